package com.ellavio.admission.di.firebase.module;

import com.google.firebase.perf.FirebasePerformance;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FirebaseModule_ProvidePerformanceFactory implements Factory<FirebasePerformance> {
  @Override
  public FirebasePerformance get() {
    return providePerformance();
  }

  public static FirebaseModule_ProvidePerformanceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebasePerformance providePerformance() {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.providePerformance());
  }

  private static final class InstanceHolder {
    private static final FirebaseModule_ProvidePerformanceFactory INSTANCE = new FirebaseModule_ProvidePerformanceFactory();
  }
}
