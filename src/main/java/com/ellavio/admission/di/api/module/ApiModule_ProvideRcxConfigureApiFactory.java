package com.ellavio.admission.di.api.module;

import com.ellavio.admission.ui.auth.profile.rcx_configure.model.api.RcxConfigureApi;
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
public final class ApiModule_ProvideRcxConfigureApiFactory implements Factory<RcxConfigureApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideRcxConfigureApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RcxConfigureApi get() {
    return provideRcxConfigureApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideRcxConfigureApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideRcxConfigureApiFactory(retrofitProvider);
  }

  public static RcxConfigureApi provideRcxConfigureApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideRcxConfigureApi(retrofit));
  }
}
