package com.ellavio.admission.di.encrypted_shared_preferences.module;

import android.content.Context;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.squareup.moshi.Moshi;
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
public final class EncryptedSharedPreferencesModule_ProvideEncryptedSharedPreferencesManagerFactory implements Factory<EncryptedSharedPreferencesManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  public EncryptedSharedPreferencesModule_ProvideEncryptedSharedPreferencesManagerFactory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public EncryptedSharedPreferencesManager get() {
    return provideEncryptedSharedPreferencesManager(contextProvider.get(), moshiProvider.get());
  }

  public static EncryptedSharedPreferencesModule_ProvideEncryptedSharedPreferencesManagerFactory create(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    return new EncryptedSharedPreferencesModule_ProvideEncryptedSharedPreferencesManagerFactory(contextProvider, moshiProvider);
  }

  public static EncryptedSharedPreferencesManager provideEncryptedSharedPreferencesManager(Context context, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(EncryptedSharedPreferencesModule.INSTANCE.provideEncryptedSharedPreferencesManager(context, moshi));
  }
}
