/*
 * Supplies a Retrofit instance to the Dagger graph by taking an OkHttpClient and a Moshi from
 * their providers and passing both to provideRcxRetrofit on the RetrofitModule singleton.
 */
package com.ellavio.admission.di.retrofit.module;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRcxRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  public RetrofitModule_ProvideRcxRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are queried on every call, in argument order, before the module method runs,
    // so each get() asks the module for a Retrofit again.
    return provideRcxRetrofit(okHttpClientProvider.get(), moshiProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get() is called.
   */
  public static RetrofitModule_ProvideRcxRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new RetrofitModule_ProvideRcxRetrofitFactory(okHttpClientProvider, moshiProvider);
  }

  public static Retrofit provideRcxRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
    // If the module returns null, a NullPointerException is thrown here instead of null reaching
    // an injection site.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideRcxRetrofit(okHttpClient, moshi));
  }
}
