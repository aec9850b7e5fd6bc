/*
 * Builds the app's object graph with Dagger Hilt: a root singleton component creates app-wide
 * objects, and child components for retained activities, services, activities, fragments, views
 * and view models are built from it on demand and reach back through their singletonCImpl field.
 * Each singleton comes from a SwitchingProvider whose integer id picks the construction code,
 * wrapped in DoubleCheck so it is built on the first get() and reused after that. Activities and
 * fragments are filled through MembersInjector calls, while ScanManager, BatterSaverManager,
 * CardReadingLibManager and the repositories are built fresh on each request. View models are
 * found by class-name keys that two parallel maps must share.
 */
package com.ellavio.admission.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.chuckerteam.chucker.api.ChuckerCollector;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.squareup.moshi.Moshi;
import com.ellavio.admission.apptracing.UploadFirebaseFilesManager;
import com.ellavio.admission.barcode.BarcodeProcessor;
import com.ellavio.admission.base.activity.BaseActivity_MembersInjector;
import com.ellavio.admission.base.fragment.BaseFragment_MembersInjector;
import com.ellavio.admission.common.permission.PermissionManager;
import com.ellavio.admission.di.api.module.ApiModule_ProvideEnvisoAuthApiFactory;
import com.ellavio.admission.di.api.module.ApiModule_ProvideEnvisoLoginApiFactory;
import com.ellavio.admission.di.api.module.ApiModule_ProvideRcxConfigureApiFactory;
import com.ellavio.admission.di.api.module.ApiModule_ProvideRcxLoginApiFactory;
import com.ellavio.admission.di.api.module.ApiModule_ProvideScanningApiFactory;
import com.ellavio.admission.di.api.module.ApiModule_ProvideRenewTokenApiFactory;
import com.ellavio.admission.di.api.module.ApiModule_ProvideVisitorsApiFactory;
import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.di.cardreading_lib.manager.CardReadingLibManager;
import com.ellavio.admission.di.cardreading_lib.module.CardReadingLibModule_ProvideCardReadingLibFactory;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.encrypted_shared_preferences.module.EncryptedSharedPreferencesModule_ProvideEncryptedSharedPreferencesManagerFactory;
import com.ellavio.admission.di.firebase.manager.AnalyticsManager;
import com.ellavio.admission.di.firebase.manager.CrashlyticsManager;
import com.ellavio.admission.di.firebase.manager.PerformanceManager;
import com.ellavio.admission.di.firebase.module.FirebaseModule_ProvideAnalyticsManagerFactory;
import com.ellavio.admission.di.firebase.module.FirebaseModule_ProvideCrashlyticsFactory;
import com.ellavio.admission.di.firebase.module.FirebaseModule_ProvideFirebaseAnalyticsFactory;
import com.ellavio.admission.di.firebase.module.FirebaseModule_ProvidePerformanceFactory;
import com.ellavio.admission.di.retrofit.module.RetrofitModule_ProvideChuckerCollectorFactory;
import com.ellavio.admission.di.retrofit.module.RetrofitModule_ProvideChuckerInterceptorFactory;
import com.ellavio.admission.di.retrofit.module.RetrofitModule_ProvideEnvisoOKHttpClientFactory;
import com.ellavio.admission.di.retrofit.module.RetrofitModule_ProvideEnvisoRetrofitFactory;
import com.ellavio.admission.di.retrofit.module.RetrofitModule_ProvideHttpLoggingInterceptorFactory;
import com.ellavio.admission.di.retrofit.module.RetrofitModule_ProvideMoshiFactory;
import com.ellavio.admission.di.retrofit.module.RetrofitModule_ProvideOKHttpClientFactory;
import com.ellavio.admission.di.retrofit.module.RetrofitModule_ProvideRcxOKHttpClientFactory;
import com.ellavio.admission.di.retrofit.module.RetrofitModule_ProvideRcxRetrofitFactory;
import com.ellavio.admission.di.retrofit.module.RetrofitModule_ProvideRetrofitFactory;
import com.ellavio.admission.di.room.dao.ProfileDao;
import com.ellavio.admission.di.room.database.ProfileDatabase;
import com.ellavio.admission.di.room.module.RoomDatabaseModule_ProvidePassphraseFactory;
import com.ellavio.admission.di.room.module.RoomDatabaseModule_ProvideProfileDaoFactory;
import com.ellavio.admission.di.room.module.RoomDatabaseModule_ProvideProfileDatabaseFactory;
import com.ellavio.admission.di.room.module.RoomDatabaseModule_ProvideSupportFactoryFactory;
import com.ellavio.admission.di.room.repository.ProfileRepository;
import com.ellavio.admission.di.room.utils.PassphraseUtils;
import com.ellavio.admission.googlevision.CameraViewModel;
import com.ellavio.admission.googlevision.CameraViewModel_HiltModules;
import com.ellavio.admission.googlevision.ScanManager;
import com.ellavio.admission.googlevision.ScanModeManager;
import com.ellavio.admission.googlevision.ScanThrottleHelper;
import com.ellavio.admission.networking.api.ApiHelper;
import com.ellavio.admission.networking.api.EnvisoLoginUrlInterceptor;
import com.ellavio.admission.networking.api.EnvisoUrlInterceptor;
import com.ellavio.admission.networking.api.RcxUrlInterceptor;
import com.ellavio.admission.networking.authenticator.EnvisoTokenAuthenticator;
import com.ellavio.admission.networking.authenticator.LogoutManager;
import com.ellavio.admission.networking.internet.NetworkUtils;
import com.ellavio.admission.networking.refresh_token.EnvisoTokenManager;
import com.ellavio.admission.ui.auth.PlaceholderFragment;
import com.ellavio.admission.ui.auth.activity.view.AuthActivity;
import com.ellavio.admission.ui.auth.activity.viewmodel.AuthViewModel;
import com.ellavio.admission.ui.auth.activity.viewmodel.AuthViewModel_HiltModules;
import com.ellavio.admission.ui.auth.app_update.view.AppUpdateFragment;
import com.ellavio.admission.ui.auth.login_success.view.LoginSuccessFragment;
import com.ellavio.admission.ui.auth.profile.ProfileViewModel;
import com.ellavio.admission.ui.auth.profile.ProfileViewModel_HiltModules;
import com.ellavio.admission.ui.auth.profile.enviso_configure.view.EnvisoConfigurationFragment;
import com.ellavio.admission.ui.auth.profile.enviso_login.model.api.EnvisoAuthApi;
import com.ellavio.admission.ui.auth.profile.enviso_login.model.api.EnvisoLoginApi;
import com.ellavio.admission.ui.auth.profile.enviso_login.model.repository.EnvisoLoginRepository;
import com.ellavio.admission.ui.auth.profile.enviso_login.view.EnvisoLoginFragment;
import com.ellavio.admission.ui.auth.profile.enviso_scan.view.EnvisoConfigScanFragment;
import com.ellavio.admission.ui.auth.profile.enviso_scan.view.EnvisoConfigScanFragment_MembersInjector;
import com.ellavio.admission.ui.auth.profile.enviso_select_reader.SelectEnvisoReaderFragment;
import com.ellavio.admission.ui.auth.profile.enviso_select_tenant.SelectEnvisoTenantFragment;
import com.ellavio.admission.ui.auth.profile.enviso_select_zone.SelectZoneFragment;
import com.ellavio.admission.ui.auth.profile.enviso_zone_reader_selection.EnvisoZoneReaderSelectionFragment;
import com.ellavio.admission.ui.auth.profile.profile_creation.view.fragments.ProfileCreationFragment;
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.api.RcxConfigureApi;
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.repository.RcxConfigureRepository;
import com.ellavio.admission.ui.auth.profile.rcx_configure.view.RcxConfigurationFragment;
import com.ellavio.admission.ui.auth.profile.rcx_configure.view.RcxConfigurationFragment_MembersInjector;
import com.ellavio.admission.ui.auth.profile.rcx_configure_2fa.view.Configure2FAFragment;
import com.ellavio.admission.ui.auth.profile.rcx_configure_2fa.viewmodel.Configure2FAViewModel;
import com.ellavio.admission.ui.auth.profile.rcx_configure_2fa.viewmodel.Configure2FAViewModel_HiltModules;
import com.ellavio.admission.ui.auth.profile.rcx_login.model.api.RcxLoginApi;
import com.ellavio.admission.ui.auth.profile.rcx_login.model.repository.RcxLoginRepository;
import com.ellavio.admission.ui.auth.profile.rcx_login.view.RcxLoginFragment;
import com.ellavio.admission.ui.auth.profile.rcx_scan.view.RcxConfigScanFragment;
import com.ellavio.admission.ui.auth.profile.rcx_scan.view.RcxConfigScanFragment_MembersInjector;
import com.ellavio.admission.ui.auth.profile.rcx_select_employee.view.SelectEmployeeFragment;
import com.ellavio.admission.ui.auth.profile.rcx_select_reader.view.SelectReaderFragment;
import com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.view.Validate2FAFragment;
import com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.view.Validate2FAFragment_MembersInjector;
import com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.viewmodel.Validate2FAViewModel;
import com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.viewmodel.Validate2FAViewModel_HiltModules;
import com.ellavio.admission.ui.auth.profile.select_platform.view.SelectPlatformFragment;
import com.ellavio.admission.ui.auth.profile_login.view.ProfileLoginFragment;
import com.ellavio.admission.ui.auth.profile_login.viewmodel.ProfileLoginViewModel;
import com.ellavio.admission.ui.auth.profile_login.viewmodel.ProfileLoginViewModel_HiltModules;
import com.ellavio.admission.ui.auth.select_profile.view.SelectProfileFragment;
import com.ellavio.admission.ui.auth.select_profile.view.SelectProfileFragment_MembersInjector;
import com.ellavio.admission.ui.auth.select_profile.view.adapters.ProfileAdapter;
import com.ellavio.admission.ui.auth.select_profile.viewmodel.SelectProfileViewModel;
import com.ellavio.admission.ui.auth.select_profile.viewmodel.SelectProfileViewModel_HiltModules;
import com.ellavio.admission.ui.dialogs.AppDialogManager;
import com.ellavio.admission.ui.dialogs.CommonDialog;
import com.ellavio.admission.ui.dialogs.ProfileDialog;
import com.ellavio.admission.ui.dialogs.ScanMuseumPassDialog;
import com.ellavio.admission.ui.dialogs.ScanResultDialog;
import com.ellavio.admission.ui.scan.about_us.view.AboutUsFragment;
import com.ellavio.admission.ui.scan.about_us.viewmodel.AboutUsViewModel;
import com.ellavio.admission.ui.scan.about_us.viewmodel.AboutUsViewModel_HiltModules;
import com.ellavio.admission.ui.scan.activity.view.ScanActivity;
import com.ellavio.admission.ui.scan.activity.view.ScanActivity_MembersInjector;
import com.ellavio.admission.ui.scan.activity.viewmodel.ScanViewModel;
import com.ellavio.admission.ui.scan.activity.viewmodel.ScanViewModel_HiltModules;
import com.ellavio.admission.ui.scan.app_tracing.view.AppTracingFragment;
import com.ellavio.admission.ui.scan.app_tracing.viewmodel.AppTracingViewModel;
import com.ellavio.admission.ui.scan.app_tracing.viewmodel.AppTracingViewModel_HiltModules;
import com.ellavio.admission.ui.scan.browser.view.BrowserFragment;
import com.ellavio.admission.ui.scan.manual.view.ManualScanFragment;
import com.ellavio.admission.ui.scan.manual.viewmodel.ManualScanViewModel;
import com.ellavio.admission.ui.scan.manual.viewmodel.ManualScanViewModel_HiltModules;
//WAITS import com.ellavio.admission.ui.scan.multiple_membership_scan.view.MultipleMembershipScanActivity;
//WAITS import com.ellavio.admission.ui.scan.multiple_membership_scan.view.MultipleMembershipScanActivity_MembersInjector;
import com.ellavio.admission.ui.scan.multiple_membership_scan.view.viewmodel.MultipleMembershipViewModel;
import com.ellavio.admission.ui.scan.multiple_membership_scan.view.viewmodel.MultipleMembershipViewModel_HiltModules;
import com.ellavio.admission.ui.scan.museum_pass.view.ManualScanMuseumPassFragment;
import com.ellavio.admission.ui.scan.museum_pass.view.ManualScanMuseumPassFragment_MembersInjector;
import com.ellavio.admission.ui.scan.scan_result.view.InvalidSubscriptionFragmentNew;
import com.ellavio.admission.ui.scan.scan_result.view.ValidSubscriptionFragmentNew;
import com.ellavio.admission.ui.scan.scan_result.viewmodel.FindSubscriptionViewModel;
import com.ellavio.admission.ui.scan.scan_result.viewmodel.FindSubscriptionViewModel_HiltModules;
import com.ellavio.admission.ui.scan.scan_ticket.model.api.ScanApi;
import com.ellavio.admission.ui.scan.scan_ticket.model.repository.ScanRepository;
import com.ellavio.admission.ui.scan.scan_ticket.view.ScanTicketFragment;
import com.ellavio.admission.ui.scan.scan_ticket.view.ScanTicketFragment_MembersInjector;
import com.ellavio.admission.ui.scan.scan_ticket.viewmodel.ScanFragmentViewModel;
import com.ellavio.admission.ui.scan.scan_ticket.viewmodel.ScanFragmentViewModel_HiltModules;
import com.ellavio.admission.ui.scan.settings.view.NfcReadSequenceActivity;
import com.ellavio.admission.ui.scan.settings.view.SettingsFragment;
import com.ellavio.admission.ui.scan.settings.viewmodel.SettingsViewModel;
import com.ellavio.admission.ui.scan.settings.viewmodel.SettingsViewModel_HiltModules;
import com.ellavio.admission.ui.scan.visitors.model.api.VisitorsApi;
import com.ellavio.admission.ui.scan.visitors.model.repository.VisitorsRepository;
import com.ellavio.admission.ui.scan.visitors.view.VisitorsFragment;
import com.ellavio.admission.ui.scan.visitors.view.VisitorsFragment_MembersInjector;
import com.ellavio.admission.ui.scan.visitors.viewmodel.VisitorsViewModel;
import com.ellavio.admission.ui.scan.visitors.viewmodel.VisitorsViewModel_HiltModules;
import com.ellavio.admission.ui.scan.visitors_filter.VisitorsFilterManager;
import com.ellavio.admission.ui.scan.visitors_filter.view.VisitorsFilterFragment;
import com.ellavio.admission.ui.scan.visitors_filter.viewmodel.VisitorsFilterViewModel;
import com.ellavio.admission.ui.scan.visitors_filter.viewmodel.VisitorsFilterViewModel_HiltModules;
import com.ellavio.admission.utils.BatterSaverManager;
import com.ellavio.admission.utils.FeedbackManager;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.KeepFieldType;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import net.sqlcipher.database.SupportFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import unnamed.RenewTokenApi;

/**
 * Never instantiated, since its only constructor is private; outside code reaches the graph
 * through the static builder(), and every component class below is a private nested type of this
 * holder.
 */
@SuppressWarnings("all")
public final class DaggerAdmissionApp_HiltComponents_SingletonC {
  private DaggerAdmissionApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new Builder on every call, and each build() from it creates a separate
   * SingletonCImpl with its own singletons, so objects are shared only among users of the same
   * built component.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called; build() refuses to continue while
     * it is still null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException at once on a null module, so the failure points at
     * the caller that passed it rather than at a provider that reads it much later. Calling the
     * setter a second time replaces the earlier module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public AdmissionApp_HiltComponents.SingletonC build() {
      // checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule when
      // the setter was never called; the root component is constructed only after this check
      // passes, so every SingletonCImpl holds a module.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Root component. Each app-wide binding has one Provider field holding a DoubleCheck around a
   * SwitchingProvider, so the first get() runs the matching switch case and each later get()
   * returns that same object. Child components read these fields through the singletonCImpl
   * reference they carry, which is how an activity, its fragments and its view models all receive
   * one shared preferences manager.
   */
  private static final class SingletonCImpl extends AdmissionApp_HiltComponents.SingletonC {
    /**
     * Read by every switch case that needs a Context or the Application, through the
     * ApplicationContextModule factory methods; the Context itself is never stored in a field of
     * this component.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self reference passed to every SwitchingProvider and child builder so they can read this
     * component's provider fields when they resolve dependencies.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * One Moshi instance feeds the encrypted preferences manager (case 0), all three Retrofit
     * instances (cases 3, 34 and 39) and ProfileViewModel, so whatever adapters the module
     * configures apply to all of them alike.
     */
    private Provider<Moshi> provideMoshiProvider;

    /**
     * The most widely shared object: the three OkHttp clients, the URL interceptors, Chucker's
     * collector, PassphraseUtils, ProfileRepository, several dialogs and every base activity and
     * fragment receive this same instance.
     */
    private Provider<EncryptedSharedPreferencesManager> provideEncryptedSharedPreferencesManagerProvider;

    private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

    private Provider<ChuckerCollector> provideChuckerCollectorProvider;

    private Provider<ChuckerInterceptor> provideChuckerInterceptorProvider;

    private Provider<RcxUrlInterceptor> rcxUrlInterceptorProvider;

    /**
     * The three OkHttpClient fields, like the three Retrofit fields, share one type and are told
     * apart only by the field and switch case that produce them (4, 35 and 40); consumers here
     * always pick them by field, never by type.
     */
    private Provider<OkHttpClient> provideRcxOKHttpClientProvider;

    /**
     * Rcx Retrofit, built in case 3; RcxLoginApi, ScanApi, RcxConfigureApi and VisitorsApi are all
     * created from it, so those four APIs share one client and one set of interceptors.
     */
    private Provider<Retrofit> provideRcxRetrofitProvider;

    private Provider<RcxLoginApi> provideRcxLoginApiProvider;

    private Provider<NetworkUtils> networkUtilsProvider;

    /**
     * Passphrase bytes from case 14; because DoubleCheck caches the result, the SupportFactory in
     * case 13 receives the same array object for as long as this component lives.
     */
    private Provider<byte[]> providePassphraseProvider;

    private Provider<PassphraseUtils> passphraseUtilsProvider;

    private Provider<SupportFactory> provideSupportFactoryProvider;

    /**
     * Room database opened in case 12 with the SQLCipher SupportFactory; it is created once, and
     * ProfileDao (case 11) is taken from it.
     */
    private Provider<ProfileDatabase> provideProfileDatabaseProvider;

    private Provider<ProfileDao> provideProfileDaoProvider;

    /**
     * Requested by AppTracingManager, UploadFirebaseFilesManager, EnvisoTokenAuthenticator, the
     * AppLifecycleObserver and most view models; whichever of them asks first triggers the whole
     * chain from PassphraseUtils down to the DAO.
     */
    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<FirebaseCrashlytics> provideCrashlyticsProvider;

    private Provider<CrashlyticsManager> crashlyticsManagerProvider;

    private Provider<AppTracingManager> appTracingManagerProvider;

    private Provider<PermissionManager> permissionManagerProvider;

    private Provider<FirebasePerformance> providePerformanceProvider;

    private Provider<PerformanceManager> performanceManagerProvider;

    private Provider<CommonDialog> commonDialogProvider;

    private Provider<ScanResultDialog> scanResultDialogProvider;

    private Provider<ProfileDialog> profileDialogProvider;

    private Provider<ScanMuseumPassDialog> scanMuseumPassDialogProvider;

    /**
     * Combines the four dialog singletons with the preferences manager; every activity, fragment
     * and dialog user that takes an AppDialogManager gets this one instance.
     */
    private Provider<AppDialogManager> appDialogManagerProvider;

    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

    private Provider<BarcodeProcessor> barcodeProcessorProvider;

    private Provider<ScanModeManager> scanModeManagerProvider;

    private Provider<UploadFirebaseFilesManager> uploadFirebaseFilesManagerProvider;

    private Provider<ScanApi> provideScanningApiProvider;

    private Provider<EnvisoUrlInterceptor> envisoUrlInterceptorProvider;

    /**
     * Enviso client from case 35, the only one of the three clients whose module method receives
     * EnvisoTokenAuthenticator among its arguments.
     */
    private Provider<OkHttpClient> provideEnvisoOKHttpClientProvider;

    private Provider<Retrofit> provideEnvisoRetrofitProvider;

    private Provider<EnvisoAuthApi> provideEnvisoAuthApiProvider;

    private Provider<ApiHelper> apiHelperProvider;

    private Provider<EnvisoLoginUrlInterceptor> envisoLoginUrlInterceptorProvider;

    /**
     * Client behind the Enviso login Retrofit (case 40); it is built with the login URL
     * interceptor and receives no authenticator argument.
     */
    private Provider<OkHttpClient> provideOKHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<EnvisoLoginApi> provideEnvisoLoginApiProvider;

    private Provider<RcxConfigureApi> provideRcxConfigureApiProvider;

    private Provider<EnvisoTokenManager> envisoTokenManagerProvider;

    private Provider<FeedbackManager> feedbackManagerProvider;

    private Provider<VisitorsFilterManager> visitorsFilterManagerProvider;

    private Provider<VisitorsApi> provideVisitorsApiProvider;

    private Provider<LogoutManager> logoutManagerProvider;

    private Provider<RenewTokenApi> provideRenewTokenApiProvider;

    /**
     * Cached like the rest, so the Enviso client holds one authenticator that in turn holds one
     * LogoutManager and one RenewTokenApi for the component's lifetime.
     */
    private Provider<EnvisoTokenAuthenticator> envisoTokenAuthenticatorProvider;

    /**
     * Stores the module before initializing, because switch cases read applicationContextModule.
     * The constructor only assigns provider fields and calls no get(), so building the component
     * creates no application objects; each appears on its first request.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // initialize and initialize2 together assign every provider field. Their order, and the
      // order inside each, has no effect on the result because a SwitchingProvider reads sibling
      // fields only when its get() runs, which can only happen after this constructor returns; a
      // get() before that would find null fields.
      initialize(applicationContextModuleParam);
      initialize2(applicationContextModuleParam);

    }

    /**
     * Not cached: each call constructs a new AppLifecycleObserver from the context, encrypted
     * preferences, RcxLoginApi and NetworkUtils, then field-injects ProfileRepository.
     * injectAdmissionApp2 is its only caller. Asking for RcxLoginApi here pulls in the whole Rcx
     * HTTP stack, cases 0 to 8.
     */
    private AppLifecycleObserver appLifecycleObserver() {
      return injectAppLifecycleObserver(AppLifecycleObserver_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideEncryptedSharedPreferencesManagerProvider.get(), provideRcxLoginApiProvider.get(), networkUtilsProvider.get()));
    }

    /**
     * Wraps each SwitchingProvider in DoubleCheck so its id is built at most once. Assignment
     * order differs from id order, for example Moshi (1) is set before the preferences manager
     * (0), and the repository (10) after its dependencies 15 down to 11; nothing is resolved here,
     * so the order changes nothing.
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.provideMoshiProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(singletonCImpl, 1));
      this.provideEncryptedSharedPreferencesManagerProvider = DoubleCheck.provider(new SwitchingProvider<EncryptedSharedPreferencesManager>(singletonCImpl, 0));
      this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 5));
      this.provideChuckerCollectorProvider = DoubleCheck.provider(new SwitchingProvider<ChuckerCollector>(singletonCImpl, 7));
      this.provideChuckerInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<ChuckerInterceptor>(singletonCImpl, 6));
      this.rcxUrlInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<RcxUrlInterceptor>(singletonCImpl, 8));
      this.provideRcxOKHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 4));
      this.provideRcxRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 3));
      // Trace of the first RcxLoginApi request: case 2 asks case 3 for Retrofit, which asks case 4
      // for the client; case 4 builds logging (5), the preferences manager (0, which first builds
      // Moshi 1), Chucker's interceptor (6, which builds its collector 7 with the now cached
      // preferences) and the URL interceptor (8). Case 3 then reuses the cached Moshi, and each
      // later request for any of these ids returns the stored object.
      this.provideRcxLoginApiProvider = DoubleCheck.provider(new SwitchingProvider<RcxLoginApi>(singletonCImpl, 2));
      this.networkUtilsProvider = DoubleCheck.provider(new SwitchingProvider<NetworkUtils>(singletonCImpl, 9));
      // Database chain, resolved outward from the repository: ProfileRepository (10) needs
      // ProfileDao (11), which needs ProfileDatabase (12), which needs the SupportFactory (13),
      // built from passphrase bytes (14) obtained through PassphraseUtils (15), which is
      // constructed with the encrypted preferences manager (0). Opening the database therefore
      // always builds the preferences manager and Moshi first.
      this.passphraseUtilsProvider = DoubleCheck.provider(new SwitchingProvider<PassphraseUtils>(singletonCImpl, 15));
      this.providePassphraseProvider = DoubleCheck.provider(new SwitchingProvider<byte[]>(singletonCImpl, 14));
      this.provideSupportFactoryProvider = DoubleCheck.provider(new SwitchingProvider<SupportFactory>(singletonCImpl, 13));
      this.provideProfileDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<ProfileDatabase>(singletonCImpl, 12));
      this.provideProfileDaoProvider = DoubleCheck.provider(new SwitchingProvider<ProfileDao>(singletonCImpl, 11));
      this.profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProfileRepository>(singletonCImpl, 10));
      // CrashlyticsManager (16) wraps FirebaseCrashlytics (17), which its module method obtains
      // without arguments; base activities, base fragments and ScanViewModel all share this one
      // manager.
      this.provideCrashlyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseCrashlytics>(singletonCImpl, 17));
      this.crashlyticsManagerProvider = DoubleCheck.provider(new SwitchingProvider<CrashlyticsManager>(singletonCImpl, 16));
      // AppTracingManager (18) depends on the context, preferences, ProfileRepository and
      // NetworkUtils, so if nothing has opened the database yet, its first lookup does.
      this.appTracingManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppTracingManager>(singletonCImpl, 18));
      this.permissionManagerProvider = DoubleCheck.provider(new SwitchingProvider<PermissionManager>(singletonCImpl, 19));
      this.providePerformanceProvider = DoubleCheck.provider(new SwitchingProvider<FirebasePerformance>(singletonCImpl, 21));
      this.performanceManagerProvider = DoubleCheck.provider(new SwitchingProvider<PerformanceManager>(singletonCImpl, 20));
      // The four dialogs (23 to 26) are split across both initialize methods while
      // AppDialogManager (22) is assigned after them in initialize2; since get() reads the fields
      // later, AppDialogManager would resolve the same way in any assignment order.
      this.commonDialogProvider = DoubleCheck.provider(new SwitchingProvider<CommonDialog>(singletonCImpl, 23));
      this.scanResultDialogProvider = DoubleCheck.provider(new SwitchingProvider<ScanResultDialog>(singletonCImpl, 24));
      this.profileDialogProvider = DoubleCheck.provider(new SwitchingProvider<ProfileDialog>(singletonCImpl, 25));
    }

    /**
     * Second half of the assignments: dialog manager, analytics, scanning helpers, the Enviso and
     * Enviso login HTTP stacks, token handling, visitors and logout. The unchecked suppression
     * covers the generic SwitchingProvider creations.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
      this.scanMuseumPassDialogProvider = DoubleCheck.provider(new SwitchingProvider<ScanMuseumPassDialog>(singletonCImpl, 26));
      this.appDialogManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppDialogManager>(singletonCImpl, 22));
      this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(singletonCImpl, 28));
      this.provideAnalyticsManagerProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsManager>(singletonCImpl, 27));
      // BarcodeProcessor and ScanModeManager are cached here, so every config-scan fragment and
      // view model that takes them shares one instance of each.
      this.barcodeProcessorProvider = DoubleCheck.provider(new SwitchingProvider<BarcodeProcessor>(singletonCImpl, 29));
      this.scanModeManagerProvider = DoubleCheck.provider(new SwitchingProvider<ScanModeManager>(singletonCImpl, 30));
      this.uploadFirebaseFilesManagerProvider = DoubleCheck.provider(new SwitchingProvider<UploadFirebaseFilesManager>(singletonCImpl, 31));
      this.provideScanningApiProvider = DoubleCheck.provider(new SwitchingProvider<ScanApi>(singletonCImpl, 32));
      // Enviso stack: EnvisoAuthApi (33) comes from Retrofit 34, built on client 35, which needs
      // the Enviso URL interceptor (36), the shared logging and Chucker interceptors, preferences,
      // and the token authenticator (47).
      this.envisoUrlInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<EnvisoUrlInterceptor>(singletonCImpl, 36));
      this.provideEnvisoOKHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 35));
      this.provideEnvisoRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 34));
      this.provideEnvisoAuthApiProvider = DoubleCheck.provider(new SwitchingProvider<EnvisoAuthApi>(singletonCImpl, 33));
      this.apiHelperProvider = DoubleCheck.provider(new SwitchingProvider<ApiHelper>(singletonCImpl, 37));
      // Enviso login stack: EnvisoLoginApi (38) comes from Retrofit 39, built on client 40 with
      // the login URL interceptor (41); RenewTokenApi (49) is created from the same Retrofit 39.
      this.envisoLoginUrlInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<EnvisoLoginUrlInterceptor>(singletonCImpl, 41));
      this.provideOKHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 40));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 39));
      this.provideEnvisoLoginApiProvider = DoubleCheck.provider(new SwitchingProvider<EnvisoLoginApi>(singletonCImpl, 38));
      this.provideRcxConfigureApiProvider = DoubleCheck.provider(new SwitchingProvider<RcxConfigureApi>(singletonCImpl, 42));
      // EnvisoTokenManager (43) takes EnvisoAuthApi, which Retrofit creates on the Enviso client,
      // together with preferences and ApiHelper; ScanViewModel receives it.
      this.envisoTokenManagerProvider = DoubleCheck.provider(new SwitchingProvider<EnvisoTokenManager>(singletonCImpl, 43));
      this.feedbackManagerProvider = DoubleCheck.provider(new SwitchingProvider<FeedbackManager>(singletonCImpl, 44));
      // VisitorsFilterManager is cached, so VisitorsFilterViewModel and VisitorsViewModel receive
      // the same instance even though each view model is built separately.
      this.visitorsFilterManagerProvider = DoubleCheck.provider(new SwitchingProvider<VisitorsFilterManager>(singletonCImpl, 45));
      this.provideVisitorsApiProvider = DoubleCheck.provider(new SwitchingProvider<VisitorsApi>(singletonCImpl, 46));
      this.logoutManagerProvider = DoubleCheck.provider(new SwitchingProvider<LogoutManager>(singletonCImpl, 48));
      this.provideRenewTokenApiProvider = DoubleCheck.provider(new SwitchingProvider<RenewTokenApi>(singletonCImpl, 49));
      // The authenticator is assigned last, yet the Enviso client provider assigned earlier in
      // this method already depends on it; this works because case 35 reads
      // envisoTokenAuthenticatorProvider only when its get() runs, not while fields are being
      // assigned.
      this.envisoTokenAuthenticatorProvider = DoubleCheck.provider(new SwitchingProvider<EnvisoTokenAuthenticator>(singletonCImpl, 47));
    }

    /**
     * Entry point Hilt calls for the Application object. Because the observer it sets needs
     * ProfileRepository and RcxLoginApi, this first injection builds ids 0 through 15:
     * preferences, Moshi, the whole Rcx HTTP stack, NetworkUtils and the encrypted database chain.
     */
    @Override
    public void injectAdmissionApp(AdmissionApp admissionApp) {
      injectAdmissionApp2(admissionApp);
    }

    /**
     * Returns an empty set, so no module contributes a value to this Hilt setting and Hilt uses
     * its default for its fragment getContext behaviour.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Returns a new builder on each call; every retained component built from one shares this
     * component's singletons through the reference passed in.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Same pattern for services: a new builder per call, carrying only the root reference.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Field injection runs after the constructor, so AppLifecycleObserver cannot use
     * profileRepository inside its constructor; the same instance is returned so the call can be
     * chained.
     */
    @CanIgnoreReturnValue
    private AppLifecycleObserver injectAppLifecycleObserver(AppLifecycleObserver instance) {
      AppLifecycleObserver_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
      return instance;
    }

    /**
     * Sets the application's AppLifecycleObserver field with a newly built observer and returns
     * the same application object, which injectAdmissionApp discards.
     */
    @CanIgnoreReturnValue
    private AdmissionApp injectAdmissionApp2(AdmissionApp instance) {
      AdmissionApp_MembersInjector.injectAppLifecycleObserver(instance, appLifecycleObserver());
      return instance;
    }

    /**
     * One class serves every singleton binding: the id fixed at construction selects a case in
     * get(). It keeps no cache of its own; caching comes only from the DoubleCheck wrapper, so
     * calling an unwrapped SwitchingProvider twice would build two objects.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases fetch their own dependencies through the parent's DoubleCheck fields, so resolving
        // one object builds each dependency at most once even when several cases need it, as with
        // preferences in cases 4, 7 and 8.
        switch (id) {
          case 0: // com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager 
          // Needs Moshi, so the first preferences lookup also builds case 1.
          return (T) EncryptedSharedPreferencesModule_ProvideEncryptedSharedPreferencesManagerFactory.provideEncryptedSharedPreferencesManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideMoshiProvider.get());

          case 1: // com.squareup.moshi.Moshi 
          // Takes no arguments; the result is cached by the DoubleCheck field and reused by cases
          // 0, 3, 34 and 39 and by ProfileViewModel.
          return (T) RetrofitModule_ProvideMoshiFactory.provideMoshi();

          case 2: // com.ellavio.admission.ui.auth.profile.rcx_login.model.api.RcxLoginApi 
          // Created from the Rcx Retrofit, so it inherits that client's interceptors.
          return (T) ApiModule_ProvideRcxLoginApiFactory.provideRcxLoginApi(singletonCImpl.provideRcxRetrofitProvider.get());

          case 3: // retrofit2.Retrofit 
          // Combines the Rcx client (4) with the shared Moshi; Retrofit 34 and 39 use the same
          // Moshi with different clients.
          return (T) RetrofitModule_ProvideRcxRetrofitFactory.provideRcxRetrofit(singletonCImpl.provideRcxOKHttpClientProvider.get(), singletonCImpl.provideMoshiProvider.get());

          case 4: // okhttp3.OkHttpClient 
          // Takes logging, preferences, Chucker and the Rcx URL interceptor, in that parameter
          // order; unlike case 35 it receives no authenticator.
          return (T) RetrofitModule_ProvideRcxOKHttpClientFactory.provideRcxOKHttpClient(singletonCImpl.provideHttpLoggingInterceptorProvider.get(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get(), singletonCImpl.provideChuckerInterceptorProvider.get(), singletonCImpl.rcxUrlInterceptorProvider.get());

          case 5: // okhttp3.logging.HttpLoggingInterceptor 
          // No arguments; the single logging interceptor is passed to all three clients.
          return (T) RetrofitModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor();

          case 6: // com.chuckerteam.chucker.api.ChuckerInterceptor 
          // Needs the Chucker collector (7), which itself needs preferences, so this case can
          // trigger case 0 and case 1 as well.
          return (T) RetrofitModule_ProvideChuckerInterceptorFactory.provideChuckerInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideChuckerCollectorProvider.get());

          case 7: // com.chuckerteam.chucker.api.ChuckerCollector 
          // Built from the context and the preferences manager; cached, so the one interceptor
          // from case 6 and any other user see the same collector.
          return (T) RetrofitModule_ProvideChuckerCollectorFactory.provideChuckerCollector(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());

          case 8: // com.ellavio.admission.networking.api.RcxUrlInterceptor 
          // Takes only the preferences manager; it is the Rcx client's URL interceptor, distinct
          // from the two Enviso ones in cases 36 and 41.
          return (T) new RcxUrlInterceptor(singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());

          case 9: // com.ellavio.admission.networking.internet.NetworkUtils 
          // Needs only the application Context; shared by base activities, base fragments,
          // AppTracingManager and AppTracingViewModel.
          return (T) new NetworkUtils(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // com.ellavio.admission.di.room.repository.ProfileRepository 
          // Receives the DAO and preferences; this is the point where the encrypted database chain
          // is forced open.
          return (T) new ProfileRepository(singletonCImpl.provideProfileDaoProvider.get(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());

          case 11: // com.ellavio.admission.di.room.dao.ProfileDao 
          // The DAO is taken from the cached database, so all DAO users work against one database
          // object.
          return (T) RoomDatabaseModule_ProvideProfileDaoFactory.provideProfileDao(singletonCImpl.provideProfileDatabaseProvider.get());

          case 12: // com.ellavio.admission.di.room.database.ProfileDatabase 
          // Built from the application Context and the SQLCipher SupportFactory, so the database
          // cannot be created without the passphrase chain.
          return (T) RoomDatabaseModule_ProvideProfileDatabaseFactory.provideProfileDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSupportFactoryProvider.get());

          case 13: // net.sqlcipher.database.SupportFactory 
          // The factory is built from the passphrase bytes of case 14.
          return (T) RoomDatabaseModule_ProvideSupportFactoryFactory.provideSupportFactory(singletonCImpl.providePassphraseProvider.get());

          case 14: // byte[] 
          // The module method turns PassphraseUtils into the byte array; the bytes are cached by
          // the DoubleCheck field.
          return (T) RoomDatabaseModule_ProvidePassphraseFactory.providePassphrase(singletonCImpl.passphraseUtilsProvider.get());

          case 15: // com.ellavio.admission.di.room.utils.PassphraseUtils 
          // Constructed with the preferences manager, which ties the database passphrase to
          // encrypted preferences.
          return (T) new PassphraseUtils(singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());

          case 16: // com.ellavio.admission.di.firebase.manager.CrashlyticsManager 
          // Wraps the cached FirebaseCrashlytics of case 17.
          return (T) new CrashlyticsManager(singletonCImpl.provideCrashlyticsProvider.get());

          case 17: // com.google.firebase.crashlytics.FirebaseCrashlytics 
          // No arguments; the module supplies the Firebase instance.
          return (T) FirebaseModule_ProvideCrashlyticsFactory.provideCrashlytics();

          case 18: // com.ellavio.admission.di.app_tracing.AppTracingManager 
          // Needs ProfileRepository and NetworkUtils besides context and preferences, so the first
          // tracing lookup may open the database and build NetworkUtils.
          return (T) new AppTracingManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get(), singletonCImpl.profileRepositoryProvider.get(), singletonCImpl.networkUtilsProvider.get());

          case 19: // com.ellavio.admission.common.permission.PermissionManager 
          // Needs only the application Context; injected into every base activity but into no
          // fragment.
          return (T) new PermissionManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 20: // com.ellavio.admission.di.firebase.manager.PerformanceManager 
          // Wraps the cached FirebasePerformance of case 21; ScanActivity and ScanViewModel share
          // it.
          return (T) new PerformanceManager(singletonCImpl.providePerformanceProvider.get());

          case 21: // com.google.firebase.perf.FirebasePerformance 
          return (T) FirebaseModule_ProvidePerformanceFactory.providePerformance();

          case 22: // com.ellavio.admission.ui.dialogs.AppDialogManager 
          // Takes the four cached dialogs plus preferences, so asking for it first builds cases 23
          // to 26.
          return (T) new AppDialogManager(singletonCImpl.commonDialogProvider.get(), singletonCImpl.scanResultDialogProvider.get(), singletonCImpl.profileDialogProvider.get(), singletonCImpl.scanMuseumPassDialogProvider.get(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());

          case 23: // com.ellavio.admission.ui.dialogs.CommonDialog 
          // No arguments; cached, so AppDialogManager always holds this one CommonDialog.
          return (T) new CommonDialog();

          case 24: // com.ellavio.admission.ui.dialogs.ScanResultDialog 
          // Takes preferences; like the other dialogs it is cached and reached through
          // AppDialogManager.
          return (T) new ScanResultDialog(singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());

          case 25: // com.ellavio.admission.ui.dialogs.ProfileDialog 
          // No arguments; cached like the other dialogs.
          return (T) new ProfileDialog();

          case 26: // com.ellavio.admission.ui.dialogs.ScanMuseumPassDialog 
          // Takes preferences; the fourth dialog handed to AppDialogManager.
          return (T) new ScanMuseumPassDialog(singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());

          case 27: // com.ellavio.admission.di.firebase.manager.AnalyticsManager 
          // The module builds the manager around the cached FirebaseAnalytics of case 28.
          return (T) FirebaseModule_ProvideAnalyticsManagerFactory.provideAnalyticsManager(singletonCImpl.provideFirebaseAnalyticsProvider.get());

          case 28: // com.google.firebase.analytics.FirebaseAnalytics 
          return (T) FirebaseModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics();

          case 29: // com.ellavio.admission.barcode.BarcodeProcessor 
          // No arguments; one shared processor for the config-scan fragments and ScanViewModel.
          return (T) new BarcodeProcessor();

          case 30: // com.ellavio.admission.googlevision.ScanModeManager 
          // Needs the application Context; AuthViewModel, SettingsViewModel, ScanFragmentViewModel
          // and both config-scan fragments all receive this instance.
          return (T) new ScanModeManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 31: // com.ellavio.admission.apptracing.UploadFirebaseFilesManager 
          // Needs the context and ProfileRepository; AppTracingViewModel is its consumer.
          return (T) new UploadFirebaseFilesManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.profileRepositoryProvider.get());

          case 32: // com.ellavio.admission.ui.scan.scan_ticket.model.api.ScanApi 
          // Built on the Rcx Retrofit (3), not the Enviso one, so scan calls go through the Rcx
          // client and its URL interceptor.
          return (T) ApiModule_ProvideScanningApiFactory.provideScanningApi(singletonCImpl.provideRcxRetrofitProvider.get());

          case 33: // com.ellavio.admission.ui.auth.profile.enviso_login.model.api.EnvisoAuthApi 
          // Built on the Enviso Retrofit (34), so its calls pass through the client that carries
          // the token authenticator.
          return (T) ApiModule_ProvideEnvisoAuthApiFactory.provideEnvisoAuthApi(singletonCImpl.provideEnvisoRetrofitProvider.get());

          case 34: // retrofit2.Retrofit 
          // Combines the Enviso client (35) with the shared Moshi.
          return (T) RetrofitModule_ProvideEnvisoRetrofitFactory.provideEnvisoRetrofit(singletonCImpl.provideEnvisoOKHttpClientProvider.get(), singletonCImpl.provideMoshiProvider.get());

          case 35: // okhttp3.OkHttpClient 
          // Building this client builds the authenticator (47), which builds LogoutManager (48),
          // RenewTokenApi (49) with the whole login stack (39 to 41), ApiHelper (37) with
          // AppTracingManager (18), and the database chain through ProfileRepository.
          return (T) RetrofitModule_ProvideEnvisoOKHttpClientFactory.provideEnvisoOKHttpClient(singletonCImpl.provideHttpLoggingInterceptorProvider.get(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get(), singletonCImpl.envisoUrlInterceptorProvider.get(), singletonCImpl.provideChuckerInterceptorProvider.get(), singletonCImpl.envisoTokenAuthenticatorProvider.get());

          case 36: // com.ellavio.admission.networking.api.EnvisoUrlInterceptor 
          // Takes preferences; the URL interceptor for the Enviso client only.
          return (T) new EnvisoUrlInterceptor(singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());

          case 37: // com.ellavio.admission.networking.api.ApiHelper 
          // Needs AppTracingManager, so the first ApiHelper lookup builds tracing and, through it,
          // the database chain.
          return (T) new ApiHelper(singletonCImpl.appTracingManagerProvider.get());

          case 38: // com.ellavio.admission.ui.auth.profile.enviso_login.model.api.EnvisoLoginApi 
          // Built on Retrofit 39, the same one RenewTokenApi uses.
          return (T) ApiModule_ProvideEnvisoLoginApiFactory.provideEnvisoLoginApi(singletonCImpl.provideRetrofitProvider.get());

          case 39: // retrofit2.Retrofit 
          // Combines the login client (40) with the shared Moshi.
          return (T) RetrofitModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOKHttpClientProvider.get(), singletonCImpl.provideMoshiProvider.get());

          case 40: // okhttp3.OkHttpClient 
          // Shares the logging and Chucker interceptors with the other two clients; its parameter
          // order differs from cases 4 and 35, taking the URL interceptor first and preferences
          // last.
          return (T) RetrofitModule_ProvideOKHttpClientFactory.provideOKHttpClient(singletonCImpl.envisoLoginUrlInterceptorProvider.get(), singletonCImpl.provideHttpLoggingInterceptorProvider.get(), singletonCImpl.provideChuckerInterceptorProvider.get(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());

          case 41: // com.ellavio.admission.networking.api.EnvisoLoginUrlInterceptor 
          // Takes preferences; the URL interceptor for the login client only.
          return (T) new EnvisoLoginUrlInterceptor(singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());

          case 42: // com.ellavio.admission.ui.auth.profile.rcx_configure.model.api.RcxConfigureApi 
          // Another API on the Rcx Retrofit, sharing client 4 with RcxLoginApi, ScanApi and
          // VisitorsApi.
          return (T) ApiModule_ProvideRcxConfigureApiFactory.provideRcxConfigureApi(singletonCImpl.provideRcxRetrofitProvider.get());

          case 43: // com.ellavio.admission.networking.refresh_token.EnvisoTokenManager 
          // Needs EnvisoAuthApi, preferences and ApiHelper, so its first lookup builds the Enviso
          // stack including the authenticator.
          return (T) new EnvisoTokenManager(singletonCImpl.provideEnvisoAuthApiProvider.get(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get(), singletonCImpl.apiHelperProvider.get());

          case 44: // com.ellavio.admission.utils.FeedbackManager 
          // Needs only the application Context; ScanViewModel receives it.
          return (T) new FeedbackManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 45: // com.ellavio.admission.ui.scan.visitors_filter.VisitorsFilterManager 
          // No arguments; cached, which is what lets the two visitors view models share one filter
          // manager.
          return (T) new VisitorsFilterManager();

          case 46: // com.ellavio.admission.ui.scan.visitors.model.api.VisitorsApi 
          // Built on the Rcx Retrofit; VisitorsRepository receives it.
          return (T) ApiModule_ProvideVisitorsApiFactory.provideVisitorsApi(singletonCImpl.provideRcxRetrofitProvider.get());

          // The Enviso client's 401 authenticator (35): renews through RenewTokenApi (49) over the
          // Enviso login Retrofit (39), whose client has no authenticator.
          case 47: // com.ellavio.admission.networking.authenticator.EnvisoTokenAuthenticator 
          // Also takes ProfileRepository and LogoutManager, so building the Enviso client opens
          // the database chain as well.
          return (T) new EnvisoTokenAuthenticator(singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get(), singletonCImpl.apiHelperProvider.get(), singletonCImpl.logoutManagerProvider.get(), singletonCImpl.provideRenewTokenApiProvider.get(), singletonCImpl.profileRepositoryProvider.get());

          case 48: // com.ellavio.admission.networking.authenticator.LogoutManager 
          // No arguments; cached, so the authenticator and ScanActivity hold the same
          // LogoutManager.
          return (T) new LogoutManager();

          case 49: // unnamed.RenewTokenApi 
          // Shares Retrofit 39 with EnvisoLoginApi (38), and therefore one OkHttpClient and one
          // set of interceptors.
          return (T) ApiModule_ProvideRenewTokenApiFactory.provideRenewTokenApi(singletonCImpl.provideRetrofitProvider.get());

          // Ids 0 to 49 all have a case, so this throws AssertionError carrying the id only when a
          // provider is created with a number no case handles.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Returned by retainedComponentBuilder(); gathers the SavedStateHandleHolder that Hilt supplies
   * for the activity-retained scope before build().
   */
  private static final class ActivityRetainedCBuilder implements AdmissionApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder fails here at once with NullPointerException.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public AdmissionApp_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException when the holder was never set; otherwise creates the retained
      // component with the shared root.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Activity-retained component; its only binding is the ActivityRetainedLifecycle, and it hands
   * its own reference to every activity builder made from it.
   */
  private static final class ActivityRetainedCImpl extends AdmissionApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * DoubleCheck wrapped, so all callers of getActivityRetainedLifecycle() on one retained
     * component get one lifecycle object.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // Receives the holder from the builder and sets up the single lifecycle provider.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Uses this component's own SwitchingProvider, whose only case is id 0.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Activities built from this component share its retained lifecycle and the root singletons.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Built on the first call and returned unchanged afterwards.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id dispatch as the root provider but with one case; the extra activityRetainedCImpl
     * field gives cases access to this scope.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // The module method takes no arguments; caching happens in the DoubleCheck around this
          // provider.
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 throws AssertionError with the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Gathers the Service for a service component; the service must be set before build().
   */
  private static final class ServiceCBuilder implements AdmissionApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service throws NullPointerException here.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AdmissionApp_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service(...) was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Holds only the root link; it declares no providers and no injection methods of its own.
   */
  private static final class ServiceCImpl extends AdmissionApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Created by the retained component; collects the Activity that the activity component's
   * bindings need.
   */
  private static final class ActivityCBuilder implements AdmissionApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity throws NullPointerException immediately.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AdmissionApp_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity(...) was not called, then builds the activity
      // component under the same retained component.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Activity component: injects the declared activities, offers the view model keys and factory,
   * and creates fragment and view components that carry its reference.
   */
  private static final class ActivityCImpl extends AdmissionApp_HiltComponents.ActivityC {
    /**
     * Used by cardReadingLibManager(), which passes this activity to the card reading module.
     */
    private final Activity activity;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;

    }

    /**
     * Hilt calls this for an AuthActivity; the work is in injectAuthActivity2.
     */
    @Override
    public void injectAuthActivity(AuthActivity authActivity) {
      injectAuthActivity2(authActivity);
    }

    @Override
    public void injectScanActivity(ScanActivity scanActivity) {
      injectScanActivity2(scanActivity);
    }

//WAITS     @Override
//WAITS     public void injectMultipleMembershipScanActivity(
//WAITS         MultipleMembershipScanActivity multipleMembershipScanActivity) {
//WAITS       injectMultipleMembershipScanActivity2(multipleMembershipScanActivity);
//WAITS     }

    @Override
    public void injectNfcReadSequenceActivity(NfcReadSequenceActivity nfcReadSequenceActivity) {
      // Delegates to the helper, which sets only the base activity fields.
      injectNfcReadSequenceActivity2(nfcReadSequenceActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call pairs a new key map with a new ViewModelCBuilder; Hilt's default factory uses
      // the keys to tell which classes it must build through a view model component made by that
      // builder.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Keys are fully qualified class-name strings that LazyClassKeyMap turns into Class lookups,
      // and every key must equal one in ViewModelCImpl.getHiltViewModelMap, since the two maps are
      // matched by name. The expected size only presizes the Guava builder; it does not limit the
      // entries, and this map holds 18.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(17)
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_scan_about_us_viewmodel_AboutUsViewModel, AboutUsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_scan_app_tracing_viewmodel_AppTracingViewModel, AppTracingViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_auth_activity_viewmodel_AuthViewModel, AuthViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_ellavio_admission_googlevision_CameraViewModel, CameraViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_auth_profile_rcx_configure_2fa_viewmodel_Configure2FAViewModel, Configure2FAViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_scan_scan_result_viewmodel_FindSubscriptionViewModel, FindSubscriptionViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_scan_manual_viewmodel_ManualScanViewModel, ManualScanViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_scan_multiple_membership_scan_view_viewmodel_MultipleMembershipViewModel, MultipleMembershipViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_auth_profile_login_viewmodel_ProfileLoginViewModel, ProfileLoginViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_auth_profile_ProfileViewModel, ProfileViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_scan_scan_ticket_viewmodel_ScanFragmentViewModel, ScanFragmentViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_scan_activity_viewmodel_ScanViewModel, ScanViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_auth_select_profile_viewmodel_SelectProfileViewModel, SelectProfileViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_scan_settings_viewmodel_SettingsViewModel, SettingsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_auth_profile_rcx_validate_2fa_viewmodel_Validate2FAViewModel, Validate2FAViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_scan_visitors_filter_viewmodel_VisitorsFilterViewModel, VisitorsFilterViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_scan_visitors_viewmodel_VisitorsViewModel, VisitorsViewModel_HiltModules.KeyModule.provide())
          // The membership screen's view model (ui/scan/multiple_membership), next to the other version's above.
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_scan_multiple_membership_viewmodel_MultipleMembershipViewModel, true)
          .build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder per call, carrying the root and retained references but not this activity
      // component.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragments built from this builder carry this activity component, so they can reach
      // cardReadingLibManager() and the activity's view model factory.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views attached directly to the activity get a component carrying the same three
      // references.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * The five BaseActivity setters, all fed with root singletons, in the order every activity
     * helper uses: preferences, crashlytics, tracing, network and permissions.
     */
    @CanIgnoreReturnValue
    private AuthActivity injectAuthActivity2(AuthActivity instance) {
      BaseActivity_MembersInjector.injectSetPrefs(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseActivity_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetPermissionManager(instance, singletonCImpl.permissionManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ScanActivity injectScanActivity2(ScanActivity instance) {
      BaseActivity_MembersInjector.injectSetPrefs(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseActivity_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetPermissionManager(instance, singletonCImpl.permissionManagerProvider.get());
      ScanActivity_MembersInjector.injectPerformanceManager(instance, singletonCImpl.performanceManagerProvider.get());
      // cardReadingLibManager() is not cached, so this activity's manager is a different object
      // from the one a RcxConfigurationFragment receives.
      ScanActivity_MembersInjector.injectCardReadingLibManager(instance, cardReadingLibManager());
      ScanActivity_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider.get());
      ScanActivity_MembersInjector.injectAppDialogManager(instance, singletonCImpl.appDialogManagerProvider.get());
      ScanActivity_MembersInjector.injectLogoutManager(instance, singletonCImpl.logoutManagerProvider.get());
      return instance;
    }

//WAITS     @CanIgnoreReturnValue
//WAITS     private MultipleMembershipScanActivity injectMultipleMembershipScanActivity2(
//WAITS         MultipleMembershipScanActivity instance) {
//WAITS       BaseActivity_MembersInjector.injectSetPrefs(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
//WAITS       BaseActivity_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
//WAITS       BaseActivity_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
//WAITS       BaseActivity_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
//WAITS       BaseActivity_MembersInjector.injectSetPermissionManager(instance, singletonCImpl.permissionManagerProvider.get());
//WAITS       MultipleMembershipScanActivity_MembersInjector.injectAppDialogManager(instance, singletonCImpl.appDialogManagerProvider.get());
//WAITS       return instance;
//WAITS     }

    @CanIgnoreReturnValue
    private NfcReadSequenceActivity injectNfcReadSequenceActivity2(NfcReadSequenceActivity instance) {
      // Only the five base activity setters; no other member of this activity is set from the
      // graph.
      BaseActivity_MembersInjector.injectSetPrefs(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseActivity_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetPermissionManager(instance, singletonCImpl.permissionManagerProvider.get());
      return instance;
    }

    /**
     * Built fresh on each call from this component's activity plus the tracing, dialog and
     * preferences singletons; no field keeps the result, so each caller owns its own manager.
     */
    private CardReadingLibManager cardReadingLibManager() {
      return CardReadingLibModule_ProvideCardReadingLibFactory.provideCardReadingLib(activity, singletonCImpl.appTracingManagerProvider.get(), singletonCImpl.appDialogManagerProvider.get(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
    }

    /**
     * Class names as plain strings, used as LazyClassKeyMap keys; renaming or moving a view model
     * class needs the matching string changed here and in ViewModelCImpl's copy, which must stay
     * identical.
     */
    private static final class LazyClassKeyProvider {
      static String com_ellavio_admission_ui_scan_visitors_filter_viewmodel_VisitorsFilterViewModel = "com.ellavio.admission.ui.scan.visitors_filter.viewmodel.VisitorsFilterViewModel";

      static String com_ellavio_admission_ui_auth_activity_viewmodel_AuthViewModel = "com.ellavio.admission.ui.auth.activity.viewmodel.AuthViewModel";

      static String com_ellavio_admission_ui_scan_activity_viewmodel_ScanViewModel = "com.ellavio.admission.ui.scan.activity.viewmodel.ScanViewModel";

      static String com_ellavio_admission_ui_scan_visitors_viewmodel_VisitorsViewModel = "com.ellavio.admission.ui.scan.visitors.viewmodel.VisitorsViewModel";

      static String com_ellavio_admission_ui_scan_settings_viewmodel_SettingsViewModel = "com.ellavio.admission.ui.scan.settings.viewmodel.SettingsViewModel";

      static String com_ellavio_admission_ui_auth_select_profile_viewmodel_SelectProfileViewModel = "com.ellavio.admission.ui.auth.select_profile.viewmodel.SelectProfileViewModel";

      static String com_ellavio_admission_ui_auth_profile_rcx_validate_2fa_viewmodel_Validate2FAViewModel = "com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.viewmodel.Validate2FAViewModel";

      static String com_ellavio_admission_ui_scan_scan_result_viewmodel_FindSubscriptionViewModel = "com.ellavio.admission.ui.scan.scan_result.viewmodel.FindSubscriptionViewModel";

      static String com_ellavio_admission_ui_scan_multiple_membership_scan_view_viewmodel_MultipleMembershipViewModel = "com.ellavio.admission.ui.scan.multiple_membership_scan.view.viewmodel.MultipleMembershipViewModel";

      static String com_ellavio_admission_ui_auth_profile_login_viewmodel_ProfileLoginViewModel = "com.ellavio.admission.ui.auth.profile_login.viewmodel.ProfileLoginViewModel";

      static String com_ellavio_admission_ui_auth_profile_rcx_configure_2fa_viewmodel_Configure2FAViewModel = "com.ellavio.admission.ui.auth.profile.rcx_configure_2fa.viewmodel.Configure2FAViewModel";

      static String com_ellavio_admission_googlevision_CameraViewModel = "com.ellavio.admission.googlevision.CameraViewModel";

      static String com_ellavio_admission_ui_scan_scan_ticket_viewmodel_ScanFragmentViewModel = "com.ellavio.admission.ui.scan.scan_ticket.viewmodel.ScanFragmentViewModel";

      static String com_ellavio_admission_ui_scan_manual_viewmodel_ManualScanViewModel = "com.ellavio.admission.ui.scan.manual.viewmodel.ManualScanViewModel";

      static String com_ellavio_admission_ui_scan_about_us_viewmodel_AboutUsViewModel = "com.ellavio.admission.ui.scan.about_us.viewmodel.AboutUsViewModel";

      static String com_ellavio_admission_ui_scan_app_tracing_viewmodel_AppTracingViewModel = "com.ellavio.admission.ui.scan.app_tracing.viewmodel.AppTracingViewModel";

      static String com_ellavio_admission_ui_auth_profile_ProfileViewModel = "com.ellavio.admission.ui.auth.profile.ProfileViewModel";

      static String com_ellavio_admission_ui_scan_multiple_membership_viewmodel_MultipleMembershipViewModel = "com.ellavio.admission.ui.scan.multiple_membership.viewmodel.MultipleMembershipViewModel";

      @KeepFieldType
      com.ellavio.admission.ui.scan.multiple_membership.viewmodel.MultipleMembershipViewModel com_ellavio_admission_ui_scan_multiple_membership_viewmodel_MultipleMembershipViewModel2;

      @KeepFieldType
      AboutUsViewModel com_ellavio_admission_ui_scan_about_us_viewmodel_AboutUsViewModel2;

      @KeepFieldType
      AppTracingViewModel com_ellavio_admission_ui_scan_app_tracing_viewmodel_AppTracingViewModel2;

      @KeepFieldType
      AuthViewModel com_ellavio_admission_ui_auth_activity_viewmodel_AuthViewModel2;

      @KeepFieldType
      CameraViewModel com_ellavio_admission_googlevision_CameraViewModel2;

      @KeepFieldType
      Configure2FAViewModel com_ellavio_admission_ui_auth_profile_rcx_configure_2fa_viewmodel_Configure2FAViewModel2;

      @KeepFieldType
      FindSubscriptionViewModel com_ellavio_admission_ui_scan_scan_result_viewmodel_FindSubscriptionViewModel2;

      @KeepFieldType
      ManualScanViewModel com_ellavio_admission_ui_scan_manual_viewmodel_ManualScanViewModel2;

      @KeepFieldType
      MultipleMembershipViewModel com_ellavio_admission_ui_scan_multiple_membership_scan_view_viewmodel_MultipleMembershipViewModel2;

      @KeepFieldType
      ProfileLoginViewModel com_ellavio_admission_ui_auth_profile_login_viewmodel_ProfileLoginViewModel2;

      @KeepFieldType
      ProfileViewModel com_ellavio_admission_ui_auth_profile_ProfileViewModel2;

      @KeepFieldType
      ScanFragmentViewModel com_ellavio_admission_ui_scan_scan_ticket_viewmodel_ScanFragmentViewModel2;

      @KeepFieldType
      ScanViewModel com_ellavio_admission_ui_scan_activity_viewmodel_ScanViewModel2;

      @KeepFieldType
      SelectProfileViewModel com_ellavio_admission_ui_auth_select_profile_viewmodel_SelectProfileViewModel2;

      @KeepFieldType
      SettingsViewModel com_ellavio_admission_ui_scan_settings_viewmodel_SettingsViewModel2;

      @KeepFieldType
      Validate2FAViewModel com_ellavio_admission_ui_auth_profile_rcx_validate_2fa_viewmodel_Validate2FAViewModel2;

      @KeepFieldType
      VisitorsFilterViewModel com_ellavio_admission_ui_scan_visitors_filter_viewmodel_VisitorsFilterViewModel2;

      @KeepFieldType
      VisitorsViewModel com_ellavio_admission_ui_scan_visitors_viewmodel_VisitorsViewModel2;
    }
  }

  /**
   * Gathers the Fragment for a fragment component; the fragment must be set before build().
   */
  private static final class FragmentCBuilder implements AdmissionApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment throws NullPointerException here.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AdmissionApp_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment(...) was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Fragment component: injects each declared fragment, mostly with root singletons, and builds
   * per-fragment helpers such as ScanManager and BatterSaverManager on each request.
   */
  private static final class FragmentCImpl extends AdmissionApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self reference handed to builders of views that live inside this fragment.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public void injectAppUpdateFragment(AppUpdateFragment appUpdateFragment) {
      injectAppUpdateFragment2(appUpdateFragment);
    }

    @Override
    public void injectLoginSuccessFragment(LoginSuccessFragment loginSuccessFragment) {
      injectLoginSuccessFragment2(loginSuccessFragment);
    }

    /**
     * Empty body: this fragment receives no fields from the graph.
     */
    @Override
    public void injectPlaceholderFragment(PlaceholderFragment placeholderFragment) {
    }

    @Override
    public void injectEnvisoConfigurationFragment(
        EnvisoConfigurationFragment envisoConfigurationFragment) {
      injectEnvisoConfigurationFragment2(envisoConfigurationFragment);
    }

    @Override
    public void injectEnvisoLoginFragment(EnvisoLoginFragment envisoLoginFragment) {
      injectEnvisoLoginFragment2(envisoLoginFragment);
    }

    @Override
    public void injectEnvisoConfigScanFragment(
        EnvisoConfigScanFragment envisoConfigScanFragment) {
      injectEnvisoConfigScanFragment2(envisoConfigScanFragment);
    }

    @Override
    public void injectSelectEnvisoReaderFragment(
        SelectEnvisoReaderFragment selectEnvisoReaderFragment) {
      injectSelectEnvisoReaderFragment2(selectEnvisoReaderFragment);
    }

    @Override
    public void injectSelectEnvisoTenantFragment(
        SelectEnvisoTenantFragment selectEnvisoTenantFragment) {
      injectSelectEnvisoTenantFragment2(selectEnvisoTenantFragment);
    }

    @Override
    public void injectSelectZoneFragment(SelectZoneFragment selectZoneFragment) {
      injectSelectZoneFragment2(selectZoneFragment);
    }

    @Override
    public void injectEnvisoZoneReaderSelectionFragment(
        EnvisoZoneReaderSelectionFragment envisoZoneReaderSelectionFragment) {
      injectEnvisoZoneReaderSelectionFragment2(envisoZoneReaderSelectionFragment);
    }

    @Override
    public void injectProfileCreationFragment(ProfileCreationFragment profileCreationFragment) {
      injectProfileCreationFragment2(profileCreationFragment);
    }

    @Override
    public void injectRcxConfigurationFragment(RcxConfigurationFragment rcxConfigurationFragment) {
      // The only fragment that receives a CardReadingLibManager, which it takes from the parent
      // activity component.
      injectRcxConfigurationFragment2(rcxConfigurationFragment);
    }

    @Override
    public void injectConfigure2FAFragment(Configure2FAFragment configure2FAFragment) {
      injectConfigure2FAFragment2(configure2FAFragment);
    }

    @Override
    public void injectRcxLoginFragment(RcxLoginFragment rcxLoginFragment) {
      injectRcxLoginFragment2(rcxLoginFragment);
    }

    @Override
    public void injectRcxConfigScanFragment(RcxConfigScanFragment rcxConfigScanFragment) {
      injectRcxConfigScanFragment2(rcxConfigScanFragment);
    }

    @Override
    public void injectSelectEmployeeFragment(SelectEmployeeFragment selectEmployeeFragment) {
      injectSelectEmployeeFragment2(selectEmployeeFragment);
    }

    @Override
    public void injectSelectReaderFragment(SelectReaderFragment selectReaderFragment) {
      injectSelectReaderFragment2(selectReaderFragment);
    }

    @Override
    public void injectValidate2FAFragment(Validate2FAFragment validate2FAFragment) {
      injectValidate2FAFragment2(validate2FAFragment);
    }

    @Override
    public void injectSelectPlatformFragment(SelectPlatformFragment selectPlatformFragment) {
      injectSelectPlatformFragment2(selectPlatformFragment);
    }

    @Override
    public void injectProfileLoginFragment(ProfileLoginFragment profileLoginFragment) {
      injectProfileLoginFragment2(profileLoginFragment);
    }

    @Override
    public void injectSelectProfileFragment(SelectProfileFragment selectProfileFragment) {
      // Besides the base fields, this fragment gets its own new ProfileAdapter.
      injectSelectProfileFragment2(selectProfileFragment);
    }

    @Override
    public void injectAboutUsFragment(AboutUsFragment aboutUsFragment) {
      injectAboutUsFragment2(aboutUsFragment);
    }

    @Override
    public void injectAppTracingFragment(AppTracingFragment appTracingFragment) {
      injectAppTracingFragment2(appTracingFragment);
    }

    @Override
    public void injectBrowserFragment(BrowserFragment browserFragment) {
      injectBrowserFragment2(browserFragment);
    }

    @Override
    public void injectManualScanFragment(ManualScanFragment manualScanFragment) {
      injectManualScanFragment2(manualScanFragment);
    }

    @Override
    public void injectManualScanMuseumPassFragment(
        ManualScanMuseumPassFragment manualScanMuseumPassFragment) {
      injectManualScanMuseumPassFragment2(manualScanMuseumPassFragment);
    }

    @Override
    public void injectInvalidSubscriptionFragmentNew(
        InvalidSubscriptionFragmentNew invalidSubscriptionFragmentNew) {
      injectInvalidSubscriptionFragmentNew2(invalidSubscriptionFragmentNew);
    }

    @Override
    public void injectValidSubscriptionFragmentNew(
        ValidSubscriptionFragmentNew validSubscriptionFragmentNew) {
      injectValidSubscriptionFragmentNew2(validSubscriptionFragmentNew);
    }

    /**
     * Sets the four BaseFragment fields inline rather than through a helper that returns the
     * instance; the resulting fields match those of fragments with no extra members.
     */
    @Override
    public void injectMultipleMembershipFragment(
        com.ellavio.admission.ui.scan.multiple_membership.view.MultipleMembershipFragment instance) {
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
    }

    @Override
    public void injectScanTicketFragment(ScanTicketFragment scanTicketFragment) {
      injectScanTicketFragment2(scanTicketFragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    @Override
    public void injectVisitorsFragment(VisitorsFragment visitorsFragment) {
      injectVisitorsFragment2(visitorsFragment);
    }

    @Override
    public void injectVisitorsFilterFragment(VisitorsFilterFragment visitorsFilterFragment) {
      injectVisitorsFilterFragment2(visitorsFilterFragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so a fragment's view models are resolved with the
      // same keys and builder type as its activity's.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Views inside the fragment get a component carrying this fragment component as well as the
      // three parent references.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Every fragment helper begins with the same four BaseFragment setters, each fed a root
     * singleton: encrypted preferences, CrashlyticsManager, AppTracingManager and NetworkUtils.
     * Unlike activities, fragments receive no PermissionManager. The instance is returned so calls
     * can be chained, though the public inject methods ignore it.
     */
    @CanIgnoreReturnValue
    private AppUpdateFragment injectAppUpdateFragment2(AppUpdateFragment instance) {
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private LoginSuccessFragment injectLoginSuccessFragment2(LoginSuccessFragment instance) {
      // Base fields only; no screen-specific member is injected for this fragment.
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EnvisoConfigurationFragment injectEnvisoConfigurationFragment2(
        EnvisoConfigurationFragment instance) {
      // Base fields only, the same four singletons as every other fragment.
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EnvisoLoginFragment injectEnvisoLoginFragment2(EnvisoLoginFragment instance) {
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EnvisoConfigScanFragment injectEnvisoConfigScanFragment2(
        EnvisoConfigScanFragment instance) {
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      // scanManager() and batterSaverManager() are built fresh here, so this fragment has its own
      // ScanManager with its own ScanThrottleHelper; the barcode processor, dialog manager and
      // scan mode manager are shared singletons.
      EnvisoConfigScanFragment_MembersInjector.injectScanManager(instance, scanManager());
      EnvisoConfigScanFragment_MembersInjector.injectBatterSaverManager(instance, batterSaverManager());
      EnvisoConfigScanFragment_MembersInjector.injectBarcodeProcessor(instance, singletonCImpl.barcodeProcessorProvider.get());
      EnvisoConfigScanFragment_MembersInjector.injectAppDialogManager(instance, singletonCImpl.appDialogManagerProvider.get());
      EnvisoConfigScanFragment_MembersInjector.injectScanModeManager(instance, singletonCImpl.scanModeManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SelectEnvisoReaderFragment injectSelectEnvisoReaderFragment2(
        SelectEnvisoReaderFragment instance) {
      // Base fields only; the reader, tenant and zone selection fragments all receive the same
      // four singletons.
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SelectEnvisoTenantFragment injectSelectEnvisoTenantFragment2(
        SelectEnvisoTenantFragment instance) {
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SelectZoneFragment injectSelectZoneFragment2(SelectZoneFragment instance) {
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EnvisoZoneReaderSelectionFragment injectEnvisoZoneReaderSelectionFragment2(
        EnvisoZoneReaderSelectionFragment instance) {
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProfileCreationFragment injectProfileCreationFragment2(ProfileCreationFragment instance) {
      // Base fields only.
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private RcxConfigurationFragment injectRcxConfigurationFragment2(
        RcxConfigurationFragment instance) {
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      // Asks the activity component for a new CardReadingLibManager, built from the activity
      // hosting this fragment.
      RcxConfigurationFragment_MembersInjector.injectCardReadingLibManager(instance, activityCImpl.cardReadingLibManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private Configure2FAFragment injectConfigure2FAFragment2(Configure2FAFragment instance) {
      // Base fields only for this 2FA configuration fragment.
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private RcxLoginFragment injectRcxLoginFragment2(RcxLoginFragment instance) {
      // Base fields only; the login logic sits in view models that receive their own repositories.
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private RcxConfigScanFragment injectRcxConfigScanFragment2(RcxConfigScanFragment instance) {
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      // Sets the same extra members as EnvisoConfigScanFragment but starting with the scan mode
      // manager; each call still gets a fresh ScanManager and BatterSaverManager.
      RcxConfigScanFragment_MembersInjector.injectScanModeManager(instance, singletonCImpl.scanModeManagerProvider.get());
      RcxConfigScanFragment_MembersInjector.injectScanManager(instance, scanManager());
      RcxConfigScanFragment_MembersInjector.injectBatterSaverManager(instance, batterSaverManager());
      RcxConfigScanFragment_MembersInjector.injectBarcodeProcessor(instance, singletonCImpl.barcodeProcessorProvider.get());
      RcxConfigScanFragment_MembersInjector.injectAppDialogManager(instance, singletonCImpl.appDialogManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SelectEmployeeFragment injectSelectEmployeeFragment2(SelectEmployeeFragment instance) {
      // Base fields only.
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SelectReaderFragment injectSelectReaderFragment2(SelectReaderFragment instance) {
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private Validate2FAFragment injectValidate2FAFragment2(Validate2FAFragment instance) {
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      // Adds the shared dialog manager after the base fields.
      Validate2FAFragment_MembersInjector.injectAppDialogManager(instance, singletonCImpl.appDialogManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SelectPlatformFragment injectSelectPlatformFragment2(SelectPlatformFragment instance) {
      // Base fields only.
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProfileLoginFragment injectProfileLoginFragment2(ProfileLoginFragment instance) {
      // Base fields only; ProfileLoginViewModel carries the network and repository dependencies.
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SelectProfileFragment injectSelectProfileFragment2(SelectProfileFragment instance) {
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      // A new ProfileAdapter per injection, so each SelectProfileFragment instance holds its own
      // adapter.
      SelectProfileFragment_MembersInjector.injectProfileAdapter(instance, new ProfileAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private AboutUsFragment injectAboutUsFragment2(AboutUsFragment instance) {
      // Base fields only.
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AppTracingFragment injectAppTracingFragment2(AppTracingFragment instance) {
      // Base fields only; uploads and tracing state live in AppTracingViewModel.
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BrowserFragment injectBrowserFragment2(BrowserFragment instance) {
      // Base fields only.
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ManualScanFragment injectManualScanFragment2(ManualScanFragment instance) {
      // Base fields only.
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ManualScanMuseumPassFragment injectManualScanMuseumPassFragment2(
        ManualScanMuseumPassFragment instance) {
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      // Adds the shared dialog manager, the same instance ScanActivity holds.
      ManualScanMuseumPassFragment_MembersInjector.injectAppDialogManager(instance, singletonCImpl.appDialogManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private InvalidSubscriptionFragmentNew injectInvalidSubscriptionFragmentNew2(
        InvalidSubscriptionFragmentNew instance) {
      // Base fields only; the valid and invalid subscription result fragments are set up
      // identically.
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ValidSubscriptionFragmentNew injectValidSubscriptionFragmentNew2(
        ValidSubscriptionFragmentNew instance) {
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ScanTicketFragment injectScanTicketFragment2(ScanTicketFragment instance) {
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      // Gets a fresh ScanManager and BatterSaverManager and the shared dialog manager; unlike the
      // config-scan fragments it receives no barcode processor or scan mode manager.
      ScanTicketFragment_MembersInjector.injectScanManager(instance, scanManager());
      ScanTicketFragment_MembersInjector.injectBatterSaverManager(instance, batterSaverManager());
      ScanTicketFragment_MembersInjector.injectAppDialogManager(instance, singletonCImpl.appDialogManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      // Base fields only; settings state is handled by SettingsViewModel.
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private VisitorsFragment injectVisitorsFragment2(VisitorsFragment instance) {
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      // Adds the shared dialog manager after the base fields.
      VisitorsFragment_MembersInjector.injectAppDialogManager(instance, singletonCImpl.appDialogManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private VisitorsFilterFragment injectVisitorsFilterFragment2(VisitorsFilterFragment instance) {
      // Base fields only; the filter state is reached through VisitorsFilterViewModel.
      BaseFragment_MembersInjector.injectSetEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectSetCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSetAppTracingManager(instance, singletonCImpl.appTracingManagerProvider.get());
      BaseFragment_MembersInjector.injectSetNetworkUtils(instance, singletonCImpl.networkUtilsProvider.get());
      return instance;
    }

    /**
     * Not cached: each call pairs a new ScanThrottleHelper with the shared AppTracingManager, so
     * every scanning fragment gets its own ScanManager and throttle helper.
     */
    private ScanManager scanManager() {
      return new ScanManager(new ScanThrottleHelper(), singletonCImpl.appTracingManagerProvider.get());
    }

    /**
     * Not cached: each call builds a new manager around the shared preferences.
     */
    private BatterSaverManager batterSaverManager() {
      return new BatterSaverManager(singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
    }
  }

  /**
   * Gathers the View for a view-with-fragment component; the view must be set before build().
   */
  private static final class ViewWithFragmentCBuilder implements AdmissionApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view throws NullPointerException here.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AdmissionApp_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Holds the four parent references and declares no bindings of its own.
   */
  private static final class ViewWithFragmentCImpl extends AdmissionApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Same as the fragment view builder but for views attached straight to the activity, so it
   * carries no fragment component.
   */
  private static final class ViewCBuilder implements AdmissionApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // A null view throws NullPointerException here.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AdmissionApp_HiltComponents.ViewC build() {
      // Throws IllegalStateException if view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Holds the three parent references; it declares no bindings of its own.
   */
  private static final class ViewCImpl extends AdmissionApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Hilt fills both the SavedStateHandle and the ViewModelLifecycle before build(); each view
   * model creation uses a new builder from the activity component.
   */
  private static final class ViewModelCBuilder implements AdmissionApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle throws NullPointerException here.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // A null lifecycle throws NullPointerException here.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public AdmissionApp_HiltComponents.ViewModelC build() {
      // Both requirements are checked in turn, each throwing IllegalStateException if its setter
      // was skipped.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * View model component: maps class-name keys to providers that construct each view model from
   * root singletons, repositories built here, and the SavedStateHandle of this component.
   */
  private static final class ViewModelCImpl extends AdmissionApp_HiltComponents.ViewModelC {
    /**
     * The handle given to this component's builder; it is passed to the Configure2FA,
     * ProfileLogin, Profile, ScanFragment and Validate2FA view models.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Plain SwitchingProviders without DoubleCheck: each get() builds a new view model, and
     * keeping one instance per owner is left to the AndroidX ViewModelProvider that asks for it.
     */
    private Provider<AboutUsViewModel> aboutUsViewModelProvider;

    private Provider<AppTracingViewModel> appTracingViewModelProvider;

    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<CameraViewModel> cameraViewModelProvider;

    private Provider<Configure2FAViewModel> configure2FAViewModelProvider;

    private Provider<FindSubscriptionViewModel> findSubscriptionViewModelProvider;

    private Provider<ManualScanViewModel> manualScanViewModelProvider;

    private Provider<MultipleMembershipViewModel> multipleMembershipViewModelProvider;

    private Provider<ProfileLoginViewModel> profileLoginViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ScanFragmentViewModel> scanFragmentViewModelProvider;

    private Provider<ScanViewModel> scanViewModelProvider;

    private Provider<SelectProfileViewModel> selectProfileViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<Validate2FAViewModel> validate2FAViewModelProvider;

    private Provider<VisitorsFilterViewModel> visitorsFilterViewModelProvider;

    private Provider<VisitorsViewModel> visitorsViewModelProvider;

    /**
     * Provider for the MultipleMembershipViewModel in the multiple_membership package, id 17; the
     * same simple name in the multiple_membership_scan package uses id 7.
     */
    private Provider<com.ellavio.admission.ui.scan.multiple_membership.viewmodel.MultipleMembershipViewModel> membershipScreenViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // Assigns the providers without resolving them, so no view model is built until Hilt
      // requests one through the map.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * A new ScanRepository per call over the shared ScanApi, EnvisoAuthApi and ApiHelper;
     * FindSubscriptionViewModel, ManualScanViewModel and ScanViewModel each get their own
     * repository object over those same APIs.
     */
    private ScanRepository scanRepository() {
      return new ScanRepository(singletonCImpl.provideScanningApiProvider.get(), singletonCImpl.provideEnvisoAuthApiProvider.get(), singletonCImpl.apiHelperProvider.get());
    }

    /**
     * A new repository per call; ProfileLoginViewModel, ProfileViewModel and Validate2FAViewModel
     * each receive a separate one over the same RcxLoginApi.
     */
    private RcxLoginRepository rcxLoginRepository() {
      return new RcxLoginRepository(singletonCImpl.provideRcxLoginApiProvider.get(), singletonCImpl.apiHelperProvider.get());
    }

    /**
     * A new repository per call over the shared RcxConfigureApi; only ProfileViewModel receives
     * it.
     */
    private RcxConfigureRepository rcxConfigureRepository() {
      return new RcxConfigureRepository(singletonCImpl.provideRcxConfigureApiProvider.get(), singletonCImpl.apiHelperProvider.get());
    }

    /**
     * Combines the login-stack API and the Enviso auth API, so one repository spans both Retrofit
     * 39 and 34.
     */
    private EnvisoLoginRepository envisoLoginRepository() {
      return new EnvisoLoginRepository(singletonCImpl.provideEnvisoLoginApiProvider.get(), singletonCImpl.provideEnvisoAuthApiProvider.get(), singletonCImpl.apiHelperProvider.get());
    }

    /**
     * A new repository per call over the shared VisitorsApi, tracing manager and ApiHelper;
     * VisitorsViewModel receives it.
     */
    private VisitorsRepository visitorsRepository() {
      return new VisitorsRepository(singletonCImpl.provideVisitorsApiProvider.get(), singletonCImpl.appTracingManagerProvider.get(), singletonCImpl.apiHelperProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Each id matches a case in this component's SwitchingProvider; the view model lifecycle
      // parameter is not read here.
      this.aboutUsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.appTracingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.cameraViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.configure2FAViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.findSubscriptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.manualScanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.multipleMembershipViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.profileLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.scanFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.scanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.selectProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.validate2FAViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.visitorsFilterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.visitorsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.membershipScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keys must match ActivityCImpl.getViewModelKeys entry for entry. Each Provider is cast to
      // the raw type so the javax.inject.Provider<ViewModel> map accepts providers declared for
      // concrete view model types; the expected size is only a sizing hint for the 18 entries.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(17)
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_scan_about_us_viewmodel_AboutUsViewModel, ((Provider) aboutUsViewModelProvider))
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_scan_app_tracing_viewmodel_AppTracingViewModel, ((Provider) appTracingViewModelProvider))
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_auth_activity_viewmodel_AuthViewModel, ((Provider) authViewModelProvider))
          .put(LazyClassKeyProvider.com_ellavio_admission_googlevision_CameraViewModel, ((Provider) cameraViewModelProvider))
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_auth_profile_rcx_configure_2fa_viewmodel_Configure2FAViewModel, ((Provider) configure2FAViewModelProvider))
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_scan_scan_result_viewmodel_FindSubscriptionViewModel, ((Provider) findSubscriptionViewModelProvider))
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_scan_manual_viewmodel_ManualScanViewModel, ((Provider) manualScanViewModelProvider))
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_scan_multiple_membership_scan_view_viewmodel_MultipleMembershipViewModel, ((Provider) multipleMembershipViewModelProvider))
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_auth_profile_login_viewmodel_ProfileLoginViewModel, ((Provider) profileLoginViewModelProvider))
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_auth_profile_ProfileViewModel, ((Provider) profileViewModelProvider))
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_scan_scan_ticket_viewmodel_ScanFragmentViewModel, ((Provider) scanFragmentViewModelProvider))
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_scan_activity_viewmodel_ScanViewModel, ((Provider) scanViewModelProvider))
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_auth_select_profile_viewmodel_SelectProfileViewModel, ((Provider) selectProfileViewModelProvider))
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_scan_settings_viewmodel_SettingsViewModel, ((Provider) settingsViewModelProvider))
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_auth_profile_rcx_validate_2fa_viewmodel_Validate2FAViewModel, ((Provider) validate2FAViewModelProvider))
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_scan_visitors_filter_viewmodel_VisitorsFilterViewModel, ((Provider) visitorsFilterViewModelProvider))
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_scan_visitors_viewmodel_VisitorsViewModel, ((Provider) visitorsViewModelProvider))
          .put(LazyClassKeyProvider.com_ellavio_admission_ui_scan_multiple_membership_viewmodel_MultipleMembershipViewModel, ((Provider) membershipScreenViewModelProvider))
          .build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty, so no view model here uses assisted injection and all are created through
      // getHiltViewModelMap.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Dispatches by id like the root provider but also holds this view model component, giving
     * cases access to savedStateHandle and the repository helpers.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every call builds a new object; ids 0 to 17 each have a case.
        switch (id) {
          case 0: // com.ellavio.admission.ui.scan.about_us.viewmodel.AboutUsViewModel 
          // Takes only the shared ProfileRepository.
          return (T) new AboutUsViewModel(singletonCImpl.profileRepositoryProvider.get());

          case 1: // com.ellavio.admission.ui.scan.app_tracing.viewmodel.AppTracingViewModel 
          // Needs preferences, the upload manager, tracing and NetworkUtils, so the first tracing
          // screen builds those singletons if nothing has yet.
          return (T) new AppTracingViewModel(singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get(), singletonCImpl.uploadFirebaseFilesManagerProvider.get(), singletonCImpl.appTracingManagerProvider.get(), singletonCImpl.networkUtilsProvider.get());

          case 2: // com.ellavio.admission.ui.auth.activity.viewmodel.AuthViewModel 
          // Takes the shared repository, preferences and ScanModeManager.
          return (T) new AuthViewModel(singletonCImpl.profileRepositoryProvider.get(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get(), singletonCImpl.scanModeManagerProvider.get());

          case 3: // com.ellavio.admission.googlevision.CameraViewModel 
          // The only view model given the Application object instead of singletons.
          return (T) new CameraViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 4: // com.ellavio.admission.ui.auth.profile.rcx_configure_2fa.viewmodel.Configure2FAViewModel 
          // Takes only the SavedStateHandle of this component.
          return (T) new Configure2FAViewModel(viewModelCImpl.savedStateHandle);

          case 5: // com.ellavio.admission.ui.scan.scan_result.viewmodel.FindSubscriptionViewModel 
          // Gets a new ScanRepository plus the shared preferences and ProfileRepository.
          return (T) new FindSubscriptionViewModel(viewModelCImpl.scanRepository(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get(), singletonCImpl.profileRepositoryProvider.get());

          case 6: // com.ellavio.admission.ui.scan.manual.viewmodel.ManualScanViewModel 
          // Same dependencies as FindSubscriptionViewModel but in a different parameter order,
          // with the new ScanRepository last.
          return (T) new ManualScanViewModel(singletonCImpl.profileRepositoryProvider.get(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get(), viewModelCImpl.scanRepository());

          // Sits before case 7 in the source; a switch dispatches on the value, so placement has
          // no effect. Unlike case 7, this view model also receives preferences.
          case 17: // com.ellavio.admission.ui.scan.multiple_membership.viewmodel.MultipleMembershipViewModel
          return (T) new com.ellavio.admission.ui.scan.multiple_membership.viewmodel.MultipleMembershipViewModel(singletonCImpl.profileRepositoryProvider.get(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());

          case 7: // com.ellavio.admission.ui.scan.multiple_membership_scan.view.viewmodel.MultipleMembershipViewModel 
          // Receives only ProfileRepository, distinct from the class in case 17 despite the same
          // simple name.
          return (T) new MultipleMembershipViewModel(singletonCImpl.profileRepositoryProvider.get());

          case 8: // com.ellavio.admission.ui.auth.profile_login.viewmodel.ProfileLoginViewModel 
          // Takes eight arguments: the repository, a new RcxLoginRepository, both login APIs
          // directly, preferences, analytics, the SavedStateHandle and ApiHelper.
          return (T) new ProfileLoginViewModel(singletonCImpl.profileRepositoryProvider.get(), viewModelCImpl.rcxLoginRepository(), singletonCImpl.provideRcxLoginApiProvider.get(), singletonCImpl.provideEnvisoLoginApiProvider.get(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get(), singletonCImpl.provideAnalyticsManagerProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.apiHelperProvider.get());

          case 9: // com.ellavio.admission.ui.auth.profile.ProfileViewModel 
          // Builds three new repositories (Rcx configure, Rcx login, Enviso login) for this one
          // view model, so they share APIs but not repository objects with other view models.
          return (T) new ProfileViewModel(singletonCImpl.profileRepositoryProvider.get(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get(), singletonCImpl.provideAnalyticsManagerProvider.get(), viewModelCImpl.rcxConfigureRepository(), viewModelCImpl.rcxLoginRepository(), viewModelCImpl.envisoLoginRepository(), singletonCImpl.provideMoshiProvider.get(), viewModelCImpl.savedStateHandle);

          case 10: // com.ellavio.admission.ui.scan.scan_ticket.viewmodel.ScanFragmentViewModel 
          // Takes shared preferences, tracing, scan mode, repository and analytics plus this
          // component's SavedStateHandle; it receives no repository or API of its own.
          return (T) new ScanFragmentViewModel(singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get(), singletonCImpl.appTracingManagerProvider.get(), singletonCImpl.scanModeManagerProvider.get(), singletonCImpl.profileRepositoryProvider.get(), singletonCImpl.provideAnalyticsManagerProvider.get(), viewModelCImpl.savedStateHandle);

          case 11: // com.ellavio.admission.ui.scan.activity.viewmodel.ScanViewModel 
          // Takes nine arguments; the token manager pulls in the full Enviso stack with its
          // authenticator, and the ScanRepository is new for this view model.
          return (T) new ScanViewModel(singletonCImpl.envisoTokenManagerProvider.get(), singletonCImpl.profileRepositoryProvider.get(), singletonCImpl.crashlyticsManagerProvider.get(), singletonCImpl.performanceManagerProvider.get(), singletonCImpl.appTracingManagerProvider.get(), viewModelCImpl.scanRepository(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get(), singletonCImpl.feedbackManagerProvider.get(), singletonCImpl.barcodeProcessorProvider.get());

          case 12: // com.ellavio.admission.ui.auth.select_profile.viewmodel.SelectProfileViewModel 
          // Takes the shared repository and preferences only.
          return (T) new SelectProfileViewModel(singletonCImpl.profileRepositoryProvider.get(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());

          case 13: // com.ellavio.admission.ui.scan.settings.viewmodel.SettingsViewModel 
          // Shares ScanModeManager with AuthViewModel and ScanFragmentViewModel.
          return (T) new SettingsViewModel(singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get(), singletonCImpl.profileRepositoryProvider.get(), singletonCImpl.scanModeManagerProvider.get());

          case 14: // com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.viewmodel.Validate2FAViewModel 
          // A new RcxLoginRepository plus the SavedStateHandle.
          return (T) new Validate2FAViewModel(viewModelCImpl.rcxLoginRepository(), viewModelCImpl.savedStateHandle);

          case 15: // com.ellavio.admission.ui.scan.visitors_filter.viewmodel.VisitorsFilterViewModel 
          // Receives the cached VisitorsFilterManager, the same one VisitorsViewModel gets.
          return (T) new VisitorsFilterViewModel(singletonCImpl.visitorsFilterManagerProvider.get());

          case 16: // com.ellavio.admission.ui.scan.visitors.viewmodel.VisitorsViewModel 
          // A new VisitorsRepository with the shared filter manager, so a filter set through the
          // filter view model is held by the same manager this view model reads.
          return (T) new VisitorsViewModel(viewModelCImpl.visitorsRepository(), singletonCImpl.profileRepositoryProvider.get(), singletonCImpl.visitorsFilterManagerProvider.get(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());

          // Any id outside 0 to 17 throws AssertionError with the id.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * A separate copy of the class-name strings in ActivityCImpl's LazyClassKeyProvider; both
     * copies must stay identical because the key map and the provider map are matched through
     * these names.
     */
    private static final class LazyClassKeyProvider {
      static String com_ellavio_admission_ui_scan_visitors_filter_viewmodel_VisitorsFilterViewModel = "com.ellavio.admission.ui.scan.visitors_filter.viewmodel.VisitorsFilterViewModel";

      static String com_ellavio_admission_ui_auth_activity_viewmodel_AuthViewModel = "com.ellavio.admission.ui.auth.activity.viewmodel.AuthViewModel";

      static String com_ellavio_admission_ui_scan_activity_viewmodel_ScanViewModel = "com.ellavio.admission.ui.scan.activity.viewmodel.ScanViewModel";

      static String com_ellavio_admission_ui_scan_visitors_viewmodel_VisitorsViewModel = "com.ellavio.admission.ui.scan.visitors.viewmodel.VisitorsViewModel";

      static String com_ellavio_admission_ui_scan_settings_viewmodel_SettingsViewModel = "com.ellavio.admission.ui.scan.settings.viewmodel.SettingsViewModel";

      static String com_ellavio_admission_ui_auth_select_profile_viewmodel_SelectProfileViewModel = "com.ellavio.admission.ui.auth.select_profile.viewmodel.SelectProfileViewModel";

      static String com_ellavio_admission_ui_auth_profile_rcx_validate_2fa_viewmodel_Validate2FAViewModel = "com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.viewmodel.Validate2FAViewModel";

      static String com_ellavio_admission_ui_scan_scan_result_viewmodel_FindSubscriptionViewModel = "com.ellavio.admission.ui.scan.scan_result.viewmodel.FindSubscriptionViewModel";

      static String com_ellavio_admission_ui_scan_multiple_membership_scan_view_viewmodel_MultipleMembershipViewModel = "com.ellavio.admission.ui.scan.multiple_membership_scan.view.viewmodel.MultipleMembershipViewModel";

      static String com_ellavio_admission_ui_auth_profile_login_viewmodel_ProfileLoginViewModel = "com.ellavio.admission.ui.auth.profile_login.viewmodel.ProfileLoginViewModel";

      static String com_ellavio_admission_ui_auth_profile_rcx_configure_2fa_viewmodel_Configure2FAViewModel = "com.ellavio.admission.ui.auth.profile.rcx_configure_2fa.viewmodel.Configure2FAViewModel";

      static String com_ellavio_admission_googlevision_CameraViewModel = "com.ellavio.admission.googlevision.CameraViewModel";

      static String com_ellavio_admission_ui_scan_scan_ticket_viewmodel_ScanFragmentViewModel = "com.ellavio.admission.ui.scan.scan_ticket.viewmodel.ScanFragmentViewModel";

      static String com_ellavio_admission_ui_scan_manual_viewmodel_ManualScanViewModel = "com.ellavio.admission.ui.scan.manual.viewmodel.ManualScanViewModel";

      static String com_ellavio_admission_ui_scan_about_us_viewmodel_AboutUsViewModel = "com.ellavio.admission.ui.scan.about_us.viewmodel.AboutUsViewModel";

      static String com_ellavio_admission_ui_scan_app_tracing_viewmodel_AppTracingViewModel = "com.ellavio.admission.ui.scan.app_tracing.viewmodel.AppTracingViewModel";

      static String com_ellavio_admission_ui_auth_profile_ProfileViewModel = "com.ellavio.admission.ui.auth.profile.ProfileViewModel";

      static String com_ellavio_admission_ui_scan_multiple_membership_viewmodel_MultipleMembershipViewModel = "com.ellavio.admission.ui.scan.multiple_membership.viewmodel.MultipleMembershipViewModel";

      @KeepFieldType
      com.ellavio.admission.ui.scan.multiple_membership.viewmodel.MultipleMembershipViewModel com_ellavio_admission_ui_scan_multiple_membership_viewmodel_MultipleMembershipViewModel2;

      @KeepFieldType
      VisitorsFilterViewModel com_ellavio_admission_ui_scan_visitors_filter_viewmodel_VisitorsFilterViewModel2;

      @KeepFieldType
      AuthViewModel com_ellavio_admission_ui_auth_activity_viewmodel_AuthViewModel2;

      @KeepFieldType
      ScanViewModel com_ellavio_admission_ui_scan_activity_viewmodel_ScanViewModel2;

      @KeepFieldType
      VisitorsViewModel com_ellavio_admission_ui_scan_visitors_viewmodel_VisitorsViewModel2;

      @KeepFieldType
      SettingsViewModel com_ellavio_admission_ui_scan_settings_viewmodel_SettingsViewModel2;

      @KeepFieldType
      SelectProfileViewModel com_ellavio_admission_ui_auth_select_profile_viewmodel_SelectProfileViewModel2;

      @KeepFieldType
      Validate2FAViewModel com_ellavio_admission_ui_auth_profile_rcx_validate_2fa_viewmodel_Validate2FAViewModel2;

      @KeepFieldType
      FindSubscriptionViewModel com_ellavio_admission_ui_scan_scan_result_viewmodel_FindSubscriptionViewModel2;

      @KeepFieldType
      MultipleMembershipViewModel com_ellavio_admission_ui_scan_multiple_membership_scan_view_viewmodel_MultipleMembershipViewModel2;

      @KeepFieldType
      ProfileLoginViewModel com_ellavio_admission_ui_auth_profile_login_viewmodel_ProfileLoginViewModel2;

      @KeepFieldType
      Configure2FAViewModel com_ellavio_admission_ui_auth_profile_rcx_configure_2fa_viewmodel_Configure2FAViewModel2;

      @KeepFieldType
      CameraViewModel com_ellavio_admission_googlevision_CameraViewModel2;

      @KeepFieldType
      ScanFragmentViewModel com_ellavio_admission_ui_scan_scan_ticket_viewmodel_ScanFragmentViewModel2;

      @KeepFieldType
      ManualScanViewModel com_ellavio_admission_ui_scan_manual_viewmodel_ManualScanViewModel2;

      @KeepFieldType
      AboutUsViewModel com_ellavio_admission_ui_scan_about_us_viewmodel_AboutUsViewModel2;

      @KeepFieldType
      AppTracingViewModel com_ellavio_admission_ui_scan_app_tracing_viewmodel_AppTracingViewModel2;

      @KeepFieldType
      ProfileViewModel com_ellavio_admission_ui_auth_profile_ProfileViewModel2;
    }
  }
}
