package com.ellavio.admission.di.api.module;

import com.ellavio.admission.ui.auth.profile.enviso_login.model.api.EnvisoAuthApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.ellavio.admission.di.retrofit.qualifiers.EnvisoClient"})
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
public final class ApiModule_ProvideEnvisoAuthApiFactory implements Factory<EnvisoAuthApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideEnvisoAuthApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EnvisoAuthApi get() {
    return provideEnvisoAuthApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideEnvisoAuthApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideEnvisoAuthApiFactory(retrofitProvider);
  }

  public static EnvisoAuthApi provideEnvisoAuthApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideEnvisoAuthApi(retrofit));
  }
}
