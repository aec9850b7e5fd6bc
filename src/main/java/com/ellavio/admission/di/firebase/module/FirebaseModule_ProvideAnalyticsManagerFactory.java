package com.ellavio.admission.di.firebase.module;

import com.ellavio.admission.di.firebase.manager.AnalyticsManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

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
public final class FirebaseModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public FirebaseModule_ProvideAnalyticsManagerFactory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public AnalyticsManager get() {
    return provideAnalyticsManager(firebaseAnalyticsProvider.get());
  }

  public static FirebaseModule_ProvideAnalyticsManagerFactory create(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new FirebaseModule_ProvideAnalyticsManagerFactory(firebaseAnalyticsProvider);
  }

  public static AnalyticsManager provideAnalyticsManager(FirebaseAnalytics firebaseAnalytics) {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideAnalyticsManager(firebaseAnalytics));
  }
}
