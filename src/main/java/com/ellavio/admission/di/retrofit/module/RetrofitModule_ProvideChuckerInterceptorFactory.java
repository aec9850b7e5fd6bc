package com.ellavio.admission.di.retrofit.module;

import android.content.Context;
import com.chuckerteam.chucker.api.ChuckerCollector;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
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
public final class RetrofitModule_ProvideChuckerInterceptorFactory implements Factory<ChuckerInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<ChuckerCollector> chuckerCollectorProvider;

  public RetrofitModule_ProvideChuckerInterceptorFactory(Provider<Context> contextProvider, Provider<ChuckerCollector> chuckerCollectorProvider) {
    this.contextProvider = contextProvider;
    this.chuckerCollectorProvider = chuckerCollectorProvider;
  }

  @Override
  public ChuckerInterceptor get() {
    return provideChuckerInterceptor(contextProvider.get(), chuckerCollectorProvider.get());
  }

  public static RetrofitModule_ProvideChuckerInterceptorFactory create(Provider<Context> contextProvider, Provider<ChuckerCollector> chuckerCollectorProvider) {
    return new RetrofitModule_ProvideChuckerInterceptorFactory(contextProvider, chuckerCollectorProvider);
  }

  public static ChuckerInterceptor provideChuckerInterceptor(Context context, ChuckerCollector chuckerCollector) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideChuckerInterceptor(context, chuckerCollector));
  }
}
