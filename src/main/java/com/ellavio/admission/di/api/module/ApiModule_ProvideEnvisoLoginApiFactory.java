package com.ellavio.admission.di.api.module;

import com.ellavio.admission.ui.auth.profile.enviso_login.model.api.EnvisoLoginApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import retrofit2.Retrofit;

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
public final class ApiModule_ProvideEnvisoLoginApiFactory implements Factory<EnvisoLoginApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideEnvisoLoginApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EnvisoLoginApi get() {
    return provideEnvisoLoginApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideEnvisoLoginApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideEnvisoLoginApiFactory(retrofitProvider);
  }

  public static EnvisoLoginApi provideEnvisoLoginApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideEnvisoLoginApi(retrofit));
  }
}
