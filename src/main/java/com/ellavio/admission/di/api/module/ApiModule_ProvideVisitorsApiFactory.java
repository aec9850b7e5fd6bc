package com.ellavio.admission.di.api.module;

import com.ellavio.admission.ui.scan.visitors.model.api.VisitorsApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.ellavio.admission.di.retrofit.qualifiers.RcxClient"})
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
public final class ApiModule_ProvideVisitorsApiFactory implements Factory<VisitorsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVisitorsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VisitorsApi get() {
    return provideVisitorsApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideVisitorsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVisitorsApiFactory(retrofitProvider);
  }

  public static VisitorsApi provideVisitorsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideVisitorsApi(retrofit));
  }
}
