package com.ellavio.admission.di.retrofit.module;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.networking.api.EnvisoLoginUrlInterceptor;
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
public final class RetrofitModule_ProvideOKHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<EnvisoLoginUrlInterceptor> baseUrlInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  private final Provider<EncryptedSharedPreferencesManager> prefsProvider;

  public RetrofitModule_ProvideOKHttpClientFactory(Provider<EnvisoLoginUrlInterceptor> baseUrlInterceptorProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<ChuckerInterceptor> chuckerInterceptorProvider, Provider<EncryptedSharedPreferencesManager> prefsProvider) {
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOKHttpClient(baseUrlInterceptorProvider.get(), httpLoggingInterceptorProvider.get(), chuckerInterceptorProvider.get(), prefsProvider.get());
  }

  public static RetrofitModule_ProvideOKHttpClientFactory create(Provider<EnvisoLoginUrlInterceptor> baseUrlInterceptorProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<ChuckerInterceptor> chuckerInterceptorProvider, Provider<EncryptedSharedPreferencesManager> prefsProvider) {
    return new RetrofitModule_ProvideOKHttpClientFactory(baseUrlInterceptorProvider, httpLoggingInterceptorProvider, chuckerInterceptorProvider, prefsProvider);
  }

  public static OkHttpClient provideOKHttpClient(EnvisoLoginUrlInterceptor baseUrlInterceptor, HttpLoggingInterceptor httpLoggingInterceptor, ChuckerInterceptor chuckerInterceptor, EncryptedSharedPreferencesManager prefs) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideOKHttpClient(baseUrlInterceptor, httpLoggingInterceptor, chuckerInterceptor, prefs));
  }
}
