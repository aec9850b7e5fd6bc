package com.ellavio.admission.di.retrofit.module;

import android.content.Context;
import com.chuckerteam.chucker.api.ChuckerCollector;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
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
public final class RetrofitModule_ProvideChuckerCollectorFactory implements Factory<ChuckerCollector> {
  private final Provider<Context> contextProvider;

  private final Provider<EncryptedSharedPreferencesManager> prefsProvider;

  public RetrofitModule_ProvideChuckerCollectorFactory(Provider<Context> contextProvider, Provider<EncryptedSharedPreferencesManager> prefsProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ChuckerCollector get() {
    return provideChuckerCollector(contextProvider.get(), prefsProvider.get());
  }

  public static RetrofitModule_ProvideChuckerCollectorFactory create(Provider<Context> contextProvider, Provider<EncryptedSharedPreferencesManager> prefsProvider) {
    return new RetrofitModule_ProvideChuckerCollectorFactory(contextProvider, prefsProvider);
  }

  public static ChuckerCollector provideChuckerCollector(Context context, EncryptedSharedPreferencesManager prefs) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideChuckerCollector(context, prefs));
  }
}
