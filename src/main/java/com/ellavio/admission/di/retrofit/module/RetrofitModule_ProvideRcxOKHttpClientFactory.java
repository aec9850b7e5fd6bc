package com.ellavio.admission.di.retrofit.module;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.networking.api.RcxUrlInterceptor;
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
public final class RetrofitModule_ProvideRcxOKHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<EncryptedSharedPreferencesManager> prefsProvider;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  private final Provider<RcxUrlInterceptor> baseUrlInterceptorProvider;

  public RetrofitModule_ProvideRcxOKHttpClientFactory(Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<EncryptedSharedPreferencesManager> prefsProvider, Provider<ChuckerInterceptor> chuckerInterceptorProvider, Provider<RcxUrlInterceptor> baseUrlInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.prefsProvider = prefsProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideRcxOKHttpClient(httpLoggingInterceptorProvider.get(), prefsProvider.get(), chuckerInterceptorProvider.get(), baseUrlInterceptorProvider.get());
  }

  public static RetrofitModule_ProvideRcxOKHttpClientFactory create(Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<EncryptedSharedPreferencesManager> prefsProvider, Provider<ChuckerInterceptor> chuckerInterceptorProvider, Provider<RcxUrlInterceptor> baseUrlInterceptorProvider) {
    return new RetrofitModule_ProvideRcxOKHttpClientFactory(httpLoggingInterceptorProvider, prefsProvider, chuckerInterceptorProvider, baseUrlInterceptorProvider);
  }

  public static OkHttpClient provideRcxOKHttpClient(HttpLoggingInterceptor httpLoggingInterceptor, EncryptedSharedPreferencesManager prefs, ChuckerInterceptor chuckerInterceptor, RcxUrlInterceptor baseUrlInterceptor) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideRcxOKHttpClient(httpLoggingInterceptor, prefs, chuckerInterceptor, baseUrlInterceptor));
  }
}
