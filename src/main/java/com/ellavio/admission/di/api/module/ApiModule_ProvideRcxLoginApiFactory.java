package com.ellavio.admission.di.api.module;

import com.ellavio.admission.ui.auth.profile.rcx_login.model.api.RcxLoginApi;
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
public final class ApiModule_ProvideRcxLoginApiFactory implements Factory<RcxLoginApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideRcxLoginApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RcxLoginApi get() {
    return provideRcxLoginApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideRcxLoginApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideRcxLoginApiFactory(retrofitProvider);
  }

  public static RcxLoginApi provideRcxLoginApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideRcxLoginApi(retrofit));
  }
}
