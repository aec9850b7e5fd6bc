package com.ellavio.admission.di.cardreading_lib.module;

import android.app.Activity;
import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.di.cardreading_lib.manager.CardReadingLibManager;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.ui.dialogs.AppDialogManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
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
public final class CardReadingLibModule_ProvideCardReadingLibFactory implements Factory<CardReadingLibManager> {
  private final Provider<Activity> activityProvider;

  private final Provider<AppTracingManager> appTracingManagerProvider;

  private final Provider<AppDialogManager> appDialogManagerProvider;

  private final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public CardReadingLibModule_ProvideCardReadingLibFactory(Provider<Activity> activityProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<AppDialogManager> appDialogManagerProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider) {
    this.activityProvider = activityProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.appDialogManagerProvider = appDialogManagerProvider;
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
  }

  @Override
  public CardReadingLibManager get() {
    return provideCardReadingLib(activityProvider.get(), appTracingManagerProvider.get(), appDialogManagerProvider.get(), encryptedSharedPreferencesManagerProvider.get());
  }

  public static CardReadingLibModule_ProvideCardReadingLibFactory create(
      Provider<Activity> activityProvider, Provider<AppTracingManager> appTracingManagerProvider,
      Provider<AppDialogManager> appDialogManagerProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider) {
    return new CardReadingLibModule_ProvideCardReadingLibFactory(activityProvider, appTracingManagerProvider, appDialogManagerProvider, encryptedSharedPreferencesManagerProvider);
  }

  public static CardReadingLibManager provideCardReadingLib(Activity activity,
      AppTracingManager appTracingManager, AppDialogManager appDialogManager,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager) {
    return Preconditions.checkNotNullFromProvides(CardReadingLibModule.INSTANCE.provideCardReadingLib(activity, appTracingManager, appDialogManager, encryptedSharedPreferencesManager));
  }
}
