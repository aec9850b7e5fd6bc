package com.ellavio.admission.di.api.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import retrofit2.Retrofit;
import unnamed.RenewTokenApi;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.ellavio.admission.di.retrofit.qualifiers.EnvisoApi"})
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
public final class ApiModule_ProvideRenewTokenApiFactory implements Factory<RenewTokenApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideRenewTokenApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RenewTokenApi get() {
    return provideRenewTokenApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideRenewTokenApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideRenewTokenApiFactory(retrofitProvider);
  }

  public static RenewTokenApi provideRenewTokenApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideRenewTokenApi(retrofit));
  }
}
