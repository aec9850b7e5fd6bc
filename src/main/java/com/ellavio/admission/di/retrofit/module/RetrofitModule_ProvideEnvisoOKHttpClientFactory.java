package com.ellavio.admission.di.retrofit.module;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.networking.api.EnvisoUrlInterceptor;
import com.ellavio.admission.networking.authenticator.EnvisoTokenAuthenticator;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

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
public final class RetrofitModule_ProvideEnvisoOKHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<EncryptedSharedPreferencesManager> prefsProvider;

  private final Provider<EnvisoUrlInterceptor> baseUrlInterceptorProvider;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  private final Provider<EnvisoTokenAuthenticator> authenticatorProvider;

  public RetrofitModule_ProvideEnvisoOKHttpClientFactory(Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<EncryptedSharedPreferencesManager> prefsProvider, Provider<EnvisoUrlInterceptor> baseUrlInterceptorProvider, Provider<ChuckerInterceptor> chuckerInterceptorProvider, Provider<EnvisoTokenAuthenticator> authenticatorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.prefsProvider = prefsProvider;
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideEnvisoOKHttpClient(httpLoggingInterceptorProvider.get(), prefsProvider.get(), baseUrlInterceptorProvider.get(), chuckerInterceptorProvider.get(), authenticatorProvider.get());
  }

  public static RetrofitModule_ProvideEnvisoOKHttpClientFactory create(Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<EncryptedSharedPreferencesManager> prefsProvider, Provider<EnvisoUrlInterceptor> baseUrlInterceptorProvider, Provider<ChuckerInterceptor> chuckerInterceptorProvider, Provider<EnvisoTokenAuthenticator> authenticatorProvider) {
    return new RetrofitModule_ProvideEnvisoOKHttpClientFactory(httpLoggingInterceptorProvider, prefsProvider, baseUrlInterceptorProvider, chuckerInterceptorProvider, authenticatorProvider);
  }

  public static OkHttpClient provideEnvisoOKHttpClient(HttpLoggingInterceptor httpLoggingInterceptor, EncryptedSharedPreferencesManager prefs, EnvisoUrlInterceptor baseUrlInterceptor, ChuckerInterceptor chuckerInterceptor, EnvisoTokenAuthenticator authenticator) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideEnvisoOKHttpClient(httpLoggingInterceptor, prefs, baseUrlInterceptor, chuckerInterceptor, authenticator));
  }
}
