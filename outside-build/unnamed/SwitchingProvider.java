/*
 * Builds the object picked by an integer id: get() switches on id, and each case pulls its
 * dependencies from the provider fields of the shared ApplicationComponent, then constructs,
 * builds or looks up exactly one object. Dependencies resolve recursively through those providers,
 * so asking for an HTTP client also triggers the bindings for preferences, interceptors and, when
 * enabled, the HTTP tracer. Client timeouts and tracing are read from SharedPreferences when a
 * case runs. The encrypted profile database is opened with a key from another provider, and the
 * Crashlytics and analytics objects come from the Firebase app registry. An id outside 0 to 47 is
 * rejected only when get() is called.
 */
package unnamed;

import android.content.Context;

import androidx.room.RoomDatabase$JournalMode;

import com.chuckerteam.chucker.api.ChuckerCollector;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.chuckerteam.chucker.api.RetentionManager$Period;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ellavio.admission.apptracing.UploadFirebaseFilesManager;
import com.ellavio.admission.barcode.cipher_lab.EltaLiaDeviceChecker;
import com.ellavio.admission.barcode.cipher_lab.EltaLiaScannerManager;
import com.ellavio.admission.common.enums.EnvisoEnvironment;
import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.di.room.database.ProfileDatabase;
import com.ellavio.admission.googlevision.ScanModeManager;
import com.ellavio.admission.googlevision.ScannerHardwareController;
import com.ellavio.admission.networking.api.ApiHelper;
import com.ellavio.admission.networking.authenticator.EnvisoTokenAuthenticator;
import com.ellavio.admission.networking.authenticator.LogoutManager;
import com.ellavio.admission.networking.internet.NetworkUtils;
import com.ellavio.admission.utils.FeedbackManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.collections.EmptySet;

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

/* Creates the binding selected by id, reading its dependencies from the component. */
public final class SwitchingProvider implements ProviderSource {
    /**
     * Sole source of every dependency the cases below look up; the reference never changes after
     * construction.
     */
    public final ApplicationComponent component;
    /**
     * Selects the single case get() runs; valid values are 0 to 47, and any other value raises
     * AssertionError from get(), not from the constructor.
     */
    public final int id;

    /**
     * Stores both values without checking them, so a wrong id or null component only shows up the
     * first time get() runs.
     */
    public SwitchingProvider(ApplicationComponent component, int id) {
        this.component = component;
        this.id = id;
    }

    /**
     * Each call runs one case, and many cases construct a fresh object every time. Cases 17, 21
     * and 27 return instances held by Firebase, and case 13 returns the DAO owned by the database.
     * Whether one instance is reused across calls depends on how the component's providers cache,
     * not on this method.
     */
    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                // The Android context is read from the component's availabilityCache field and
                // passed straight to the store together with the factory.
                Context context = this.component.availabilityCache.context;
                // The factory comes from the component's provider rather than being built here;
                // the getClass() call that follows makes a null factory fail with
                // NullPointerException before PreferenceStore is constructed.
                ApiHttpClientFactory apiHttpClientFactoryProvideApiHttpClientFactory = (ApiHttpClientFactory) this.component.provideApiHttpClientFactoryProvider.get();
                apiHttpClientFactoryProvideApiHttpClientFactory.getClass();
                return new PreferenceStore(context, apiHttpClientFactoryProvideApiHttpClientFactory);
            case 1:
                // The factory's only input is a FactoryConfig built with the fixed argument 1.
                FactoryConfig factoryConfig = new FactoryConfig(1);
                return new ApiHttpClientFactory(factoryConfig);
            case 2:
                ServiceRegistry serviceRegistry = (ServiceRegistry) this.component.provideServiceRegistryProvider.get();
                serviceRegistry.getClass();
                // The registry creates the SessionService implementation from the interface class;
                // getClass() rejects a null result before the cast.
                Object service = serviceRegistry.create(SessionService.class);
                service.getClass();
                return (SessionService) service;
            case 3:
                HttpClient httpClient = (HttpClient) this.component.provideHttpClientProvider.get();
                ApiHttpClientFactory apiHttpClientFactory = (ApiHttpClientFactory) this.component.provideApiHttpClientFactoryProvider.get();
                httpClient.getClass();
                apiHttpClientFactory.getClass();
                // Builds a JSON API client in a fixed order: a builder created with 22, then
                // prepare(), then a Gson converter backed by the shared factory appended to
                // converterFactories, then the component's HTTP client attached, and finally
                // build(), which uses all of these.
                JsonHttpClientBuilder jsonHttpClientBuilder = new JsonHttpClientBuilder(22);
                SignatureVerifier envisoEnvironment = EnvisoEnvironment.signatureVerifier;
                jsonHttpClientBuilder.prepare();
                GsonConverter gsonConverter = new GsonConverter(apiHttpClientFactory);
                ((ArrayList) jsonHttpClientBuilder.converterFactories).add(gsonConverter);
                jsonHttpClientBuilder.client = httpClient;
                return jsonHttpClientBuilder.build();
            case 4:
                PreferenceStore preferences = (PreferenceStore) this.component.provideAppSettingsProvider.get();
                SigningInterceptor headerInterceptor = (SigningInterceptor) this.component.provideHeaderInterceptorProvider.get();
                ErrorInterceptor errorInterceptorProvideErrorInterceptor = (ErrorInterceptor) this.component.provideErrorInterceptorProvider.get();
                ProviderSource providerSource = this.component.provideHttpTracerProvider;
                // A provider that is already a LazyProvider is reused; any other provider is
                // wrapped, and requireNonNull fails fast if it is missing. Nothing is asked of it
                // here, so no tracer is created unless the tracing flag below is on.
                LazyProvider lazyProvider = providerSource instanceof LazyProvider ? (LazyProvider) providerSource : new LazyProvider(Objects.requireNonNull(providerSource));
                // Extra interceptors that the final loop appends after all others.
                Iterable extraInterceptors = ImmutableSet.v();
                preferences.getClass();
                headerInterceptor.getClass();
                errorInterceptorProvideErrorInterceptor.getClass();
                extraInterceptors.getClass();
                HttpClientBuilder builder = new HttpClientBuilder();
                // Timeout in seconds from the api_time_out preference, defaulting to 30 when the
                // key is absent. A stored 45 gives 45 seconds for connect, read and write alike.
                // The key is read again for each of the three timeouts, so all three always come
                // from the same setting.
                long timeoutSeconds = preferences.sharedPreferences.getInt("api_time_out", 30);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                timeUnit.getClass();
                // DurationConverter.toTimeoutMillis converts the value before it is stored on the
                // builder; TimeUnit.SECONDS is only null-checked and is not passed to the
                // converter.
                builder.connectTimeout = DurationConverter.toTimeoutMillis(timeoutSeconds);
                long timeoutSeconds2 = preferences.sharedPreferences.getInt("api_time_out", 30);
                timeUnit.getClass();
                builder.readTimeout = DurationConverter.toTimeoutMillis(timeoutSeconds2);
                long timeoutSeconds3 = preferences.sharedPreferences.getInt("api_time_out", 30);
                timeUnit.getClass();
                builder.writeTimeout = DurationConverter.toTimeoutMillis(timeoutSeconds3);
                // This client puts everything in the application interceptor list, appended in
                // this order: header interceptor, error interceptor, optional tracer, then the
                // extras.
                ArrayList list = builder.interceptors;
                list.add(headerInterceptor);
                list.add(errorInterceptorProvideErrorInterceptor);
                // Tracing is decided once, when this case runs. The flag's value at that moment
                // decides whether the lazy tracer is fetched and wrapped in
                // HttpTracingInterceptor. Changing the setting later does not touch a client that
                // is already built.
                if (preferences.sharedPreferences.getBoolean("setting_http_tracing", false)) {
                    Object obj = lazyProvider.get();
                    obj.getClass();
                    HttpInterceptor httpInterceptor = (HttpInterceptor) obj;
                    list.add(new HttpTracingInterceptor(httpInterceptor));
                }
                // The iterator is cast to SetIterator, so extraInterceptors must yield that
                // iterator type or a ClassCastException is thrown here.
                SetIterator iterator = (SetIterator) extraInterceptors.iterator();
                while (iterator.hasNext()) {
                    HttpInterceptor httpInterceptor2 = (HttpInterceptor) iterator.next();
                    httpInterceptor2.getClass();
                    builder.interceptors.add(httpInterceptor2);
                }
                // The client is created from the fully populated builder, so every builder change
                // has to happen before this call.
                return new HttpClient(builder);
            case 5:
                PreferenceStore preferences2 = (PreferenceStore) this.component.provideAppSettingsProvider.get();
                // The signing interceptor is built only on the preferences store, which is where
                // it reads its request headers from.
                return new SigningInterceptor(preferences2);
            case 6:
                // Built with no arguments; the EmptySet value read next is not passed into the
                // interceptor.
                ErrorInterceptor errorInterceptor = new ErrorInterceptor();
                EmptySet emptySet = EmptySet.INSTANCE;
                return errorInterceptor;
            case 7:
                Context context2 = this.component.availabilityCache.context;
                ChuckerCollector chuckerCollector = (ChuckerCollector) this.component.provideHttpTracingCollectorProvider.get();
                chuckerCollector.getClass();
                // Chucker configuration: response bodies are not always read, and the collector
                // obtained above receives the captured transactions.
                ChuckerConfigBuilder chuckerConfigBuilder = new ChuckerConfigBuilder(context2);
                chuckerConfigBuilder.alwaysReadResponseBody = false;
                chuckerConfigBuilder.collector = chuckerCollector;
                // Values of these three headers are redacted in captured traffic so credentials
                // are not shown in the tracing UI.
                chuckerConfigBuilder.headersToRedact = ArraySets.setOf(new String[]{"Authorization", "x-api-key", "x-tenantsecretkey"});
                // Body keys handed to the RedactionFilter. Password and password are listed as
                // separate entries, so both spellings are covered by the set.
                Set bodyKeysToRedact = ArraySets.setOf(new String[]{"Password", "password", "token", "authToken", "refreshToken", "secret", "apiKey"});
                RedactionFilter redactionFilter = new RedactionFilter(bodyKeysToRedact);
                // CollectionMerger.plus appends the filter to the existing decoders instead of
                // replacing them, so any decoders already configured stay ahead of it.
                chuckerConfigBuilder.decoders = CollectionMerger.plus(chuckerConfigBuilder.decoders, redactionFilter);
                return new ChuckerInterceptor(chuckerConfigBuilder);
            case 8:
                Context context3 = this.component.availabilityCache.context;
                PreferenceStore preferences3 = (PreferenceStore) this.component.provideAppSettingsProvider.get();
                preferences3.getClass();
                // The tracing flag becomes the collector's show-notification argument, and
                // captured transactions are kept for one hour.
                boolean z = preferences3.sharedPreferences.getBoolean("setting_http_tracing", false);
                RetentionManager$Period retentionPeriod = RetentionManager$Period.ONE_HOUR;
                return new ChuckerCollector(context3, z, retentionPeriod);
            case 9:
                Context context4 = this.component.availabilityCache.context;
                AppCoroutineScope applicationScope = (AppCoroutineScope) this.component.provideCoroutineScopeProvider.get();
                // Network state helper given the application context and the shared coroutine
                // scope, so its background work runs in that scope.
                return new NetworkUtils(context4, applicationScope);
            case 10:
                // The job from JobFactory.supervisorJob() is combined with
                // DispatchersHolder.defaultDispatcher into one context, which
                // SchedulerFactory.create turns into the application scope.
                return SchedulerFactory.create(ContextCombiner.plus(JobFactory.supervisorJob(), DispatchersHolder.defaultDispatcher));
            case 11:
                return new LogoutManager();
            case 12:
                ProfileDao profileDao = (ProfileDao) this.component.provideProfilesDaoProvider.get();
                PreferenceStore preferences4 = (PreferenceStore) this.component.provideAppSettingsProvider.get();
                AppCoroutineScope coroutineScope = (AppCoroutineScope) this.component.provideCoroutineScopeProvider.get();
                // The repository combines DAO access, preferences and the application scope, so
                // its work runs in that shared scope.
                return new ProfileRepository(profileDao, preferences4, coroutineScope);
            case 13:
                ProfileDatabase profileDatabase = (ProfileDatabase) this.component.provideProfileDatabaseProvider.get();
                profileDatabase.getClass();
                // The DAO comes from the already built database. checkNotNull stops a null
                // accessor result from being handed to callers.
                ProfileDao profileDaoProvideProfileDao = profileDatabase.profileDao();
                ProvisionChecks.checkNotNull(profileDaoProvideProfileDao);
                return profileDaoProvideProfileDao;
            case 14:
                Context context5 = this.component.availabilityCache.context;
                DatabaseKeyProvider databaseKeyProvider = (DatabaseKeyProvider) this.component.provideDatabaseKeyProvider.get();
                databaseKeyProvider.getClass();
                // The SQLCipher native library must be loaded before SupportOpenHelperFactory is
                // created. Java ignores the repeated load each time this case runs.
                System.loadLibrary("sqlcipher");
                // The key bytes configure the encrypting open helper for profile_database. The
                // provider must return the same key on every launch or the existing file cannot be
                // opened.
                byte[] databaseKey = databaseKeyProvider.getKey();
                SupportOpenHelperFactory supportOpenHelperFactory = new SupportOpenHelperFactory(databaseKey);
                DatabaseBuilder databaseBuilder = DatabaseBuilders.databaseBuilder(context5, ProfileDatabase.class, "profile_database");
                databaseBuilder.openHelperFactory = supportOpenHelperFactory;
                // Two migrations, 5 to 6 and 6 to 7. Both loops below are bounded by 2 to match
                // this array, so adding a migration means raising both bounds.
                DatabaseMigration[] databaseMigrationArr = {ProfileDatabase.MIGRATION_5_6, ProfileDatabase.MIGRATION_6_7};
                Set set = databaseBuilder.migrationVersions;
                // Records each migration's start and end version; for 5 to 6 and 6 to 7 the set
                // ends up holding 5, 6 and 7, because the repeated 6 collapses.
                for (int i = 0; i < 2; i++) {
                    DatabaseMigration databaseMigration = databaseMigrationArr[i];
                    set.add(databaseMigration.startVersion);
                    set.add(databaseMigration.endVersion);
                }
                MigrationRegistry migrationRegistry = databaseBuilder.migrationContainer;
                // Each migration is also registered in the builder's migration container, from a
                // copy of the same two-element array.
                DatabaseMigration[] migrationArr = Arrays.copyOf(databaseMigrationArr, 2);
                for (DatabaseMigration migration : migrationArr) {
                    migrationRegistry.addMigration(migration);
                }
                // The database is opened in write-ahead-logging journal mode.
                databaseBuilder.journalMode = RoomDatabase$JournalMode.WRITE_AHEAD_LOGGING;
                // These three flags, set beside the registered migrations, tell build() how to
                // handle version changes the migrations do not cover, including downgrades.
                databaseBuilder.requireMigration = false;
                databaseBuilder.allowDestructiveMigrationOnDowngrade = true;
                databaseBuilder.dropAllTables = true;
                return (ProfileDatabase) databaseBuilder.build();
            case 15:
                PreferenceStore preferences5 = (PreferenceStore) this.component.provideAppSettingsProvider.get();
                return new DatabaseKeyProvider(preferences5);
            case 16:
                CrashlyticsClient crashlyticsClient = (CrashlyticsClient) this.component.provideCrashlyticsCoreProvider.get();
                // The logger wraps the Crashlytics client provided by the component, which case 17
                // may supply as null.
                return new CustomKeyLogger(crashlyticsClient);
            case 17:
                // Looked up in the Firebase app registry. If the component is not registered, an
                // error is logged through ToastLogger and null is returned, so users of this
                // binding may receive null.
                CrashlyticsClient crashlyticsClient2 = (CrashlyticsClient) FirebaseAppRegistry.getInstance().get(CrashlyticsClient.class);
                if (crashlyticsClient2 != null) {
                    return crashlyticsClient2;
                }
                ToastLogger.error("FirebaseCrashlytics component is not present.");
                return null;
            case 18:
                Context context6 = this.component.availabilityCache.context;
                PreferenceStore preferences6 = (PreferenceStore) this.component.provideAppSettingsProvider.get();
                ProfileRepository profileRepository = (ProfileRepository) this.component.provideProfileRepositoryProvider.get();
                NetworkUtils networkUtils = (NetworkUtils) this.component.provideNetworkUtilsProvider.get();
                // The tracing manager needs the context, preferences, profile repository and
                // network utilities, so getting it resolves all four providers first.
                return new AppTracingManager(context6, preferences6, profileRepository, networkUtils);
            case 19:
                return new AppContextProvider(this.component.availabilityCache.context);
            case 20:
                CrashlyticsInstance crashlyticsInstance = (CrashlyticsInstance) this.component.provideCrashlyticsInstanceProvider.get();
                // The logger wraps the Crashlytics instance from the component's provider.
                return new CrashReportingLogger(crashlyticsInstance);
            case 21:
                InstanceConfig defaultConfig = CrashlyticsInstance.defaultConfig;
                // Unlike the null-returning lookup in case 17, a missing instance here ends in a
                // NullPointerException from getClass().
                CrashlyticsInstance crashlyticsInstance2 = (CrashlyticsInstance) FirebaseAppRegistry.getInstance().get(CrashlyticsInstance.class);
                crashlyticsInstance2.getClass();
                return crashlyticsInstance2;
            case 22:
                NetworkConfig networkConfig = (NetworkConfig) this.component.provideNetworkConfigProvider.get();
                RequestRetryPolicy requestRetryPolicy = (RequestRetryPolicy) this.component.provideRequestRetryPolicyProvider.get();
                AppSettings appSettings = (AppSettings) this.component.provideAppSettingsProvider2.get();
                return new AppDialogManager(networkConfig, requestRetryPolicy, appSettings);
            case 23:
                NetworkConfig networkConfig2 = new NetworkConfig();
                // The config is switched on right after construction, before anyone receives it.
                networkConfig2.enabled = true;
                return networkConfig2;
            case 24:
                return new RequestRetryPolicy();
            case 25:
                PreferenceStore preferences7 = (PreferenceStore) this.component.provideAppSettingsProvider.get();
                return new AppSettings(preferences7);
            case 26:
                FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) this.component.provideFirebaseAnalyticsProvider.get();
                firebaseAnalytics.getClass();
                return new AnalyticsTracker(firebaseAnalytics);
            case 27:
                // Lazily creates the shared FirebaseAnalytics instance with double-checked locking.
                if (AnalyticsHolder.instance == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each creating an instance.
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            FirebaseAppRegistry firebaseApp = FirebaseAppRegistry.getInstance();
                            // Confirms the Firebase app is still alive before its application
                            // context is used to get the analytics instance.
                            firebaseApp.checkNotDeleted();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(firebaseApp.applicationContext);
                        }
                    }
                }
                // Read after the locked block. getClass() turns a null instance into a
                // NullPointerException here instead of at the caller.
                FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.instance;
                firebaseAnalytics2.getClass();
                return firebaseAnalytics2;
            case 28:
                Context context7 = this.component.availabilityCache.context;
                AppCoroutineScope applicationScope2 = (AppCoroutineScope) this.component.provideCoroutineScopeProvider.get();
                EltaLiaDeviceChecker eltaLiaDeviceChecker = (EltaLiaDeviceChecker) this.component.eltaLiaDeviceCheckerProvider.get();
                // The scan-mode manager gets the application scope and the device checker, so
                // resolving it also builds the checker.
                return new ScanModeManager(context7, applicationScope2, eltaLiaDeviceChecker);
            case 29:
                Context context8 = this.component.availabilityCache.context;
                // The device checker needs only the application context.
                return new EltaLiaDeviceChecker(context8);
            case 30:
                Context context9 = this.component.availabilityCache.context;
                AppCoroutineScope applicationScope3 = (AppCoroutineScope) this.component.provideCoroutineScopeProvider.get();
                EltaLiaScannerManager eltaLiaScannerManager = (EltaLiaScannerManager) this.component.provideEltaLiaScannerManagerProvider.get();
                // The hardware controller depends on the scanner manager, which itself depends on
                // the device checker, so the whole scanner chain is resolved here.
                return new ScannerHardwareController(context9, applicationScope3, eltaLiaScannerManager);
            case 31:
                Context context10 = this.component.availabilityCache.context;
                EltaLiaDeviceChecker eltaLiaDeviceChecker2 = (EltaLiaDeviceChecker) this.component.eltaLiaDeviceCheckerProvider.get();
                return new EltaLiaScannerManager(context10, eltaLiaDeviceChecker2);
            case 32:
                AppTracingManager appTracingManager = (AppTracingManager) this.component.provideAppTracingManagerProvider.get();
                // The barcode processor depends only on the app tracing manager.
                return new BarcodeProcessor(appTracingManager);
            case 33:
                Context context11 = this.component.availabilityCache.context;
                ProfileRepository profileRepository2 = (ProfileRepository) this.component.provideProfileRepositoryProvider.get();
                // The upload manager reads profiles through the shared repository.
                return new UploadFirebaseFilesManager(context11, profileRepository2);
            case 34:
                ServiceRegistry serviceRegistry2 = (ServiceRegistry) this.component.provideServiceRegistryProvider.get();
                serviceRegistry2.getClass();
                // Same registry pattern as the session service: create the implementation from
                // ApiService.class, reject null, then cast.
                Object service2 = serviceRegistry2.create(ApiService.class);
                service2.getClass();
                return (ApiService) service2;
            case 35:
                // Uses the component's second registry provider instead of
                // provideServiceRegistryProvider; the remaining steps match the other service
                // cases.
                ServiceRegistry serviceRegistry3 = (ServiceRegistry) this.component.provideEnvisoServiceRegistryProvider.get();
                serviceRegistry3.getClass();
                Object service3 = serviceRegistry3.create(EnvisoService.class);
                service3.getClass();
                return (EnvisoService) service3;
            case 36:
                HttpClient httpClient2 = (HttpClient) this.component.provideEnvisoHttpClientProvider.get();
                ApiHttpClientFactory apiHttpClientFactory2 = (ApiHttpClientFactory) this.component.provideApiHttpClientFactoryProvider.get();
                httpClient2.getClass();
                apiHttpClientFactory2.getClass();
                // Same construction as the first JSON client, differing only in the HTTP client
                // taken from the component.
                JsonHttpClientBuilder jsonHttpClientBuilder2 = new JsonHttpClientBuilder(22);
                SignatureVerifier envisoEnvironment2 = EnvisoEnvironment.signatureVerifier;
                jsonHttpClientBuilder2.prepare();
                GsonConverter gsonConverter2 = new GsonConverter(apiHttpClientFactory2);
                ((ArrayList) jsonHttpClientBuilder2.converterFactories).add(gsonConverter2);
                jsonHttpClientBuilder2.client = httpClient2;
                return jsonHttpClientBuilder2.build();
            case 37:
                PreferenceStore preferences8 = (PreferenceStore) this.component.provideAppSettingsProvider.get();
                TokenInterceptor tokenInterceptor = (TokenInterceptor) this.component.provideSigningInterceptorProvider.get();
                EnvisoTokenAuthenticator envisoTokenAuthenticator = (EnvisoTokenAuthenticator) this.component.provideEnvisoTokenAuthenticatorProvider.get();
                ErrorInterceptor errorInterceptorProvideErrorInterceptor2 = (ErrorInterceptor) this.component.provideErrorInterceptorProvider.get();
                ProviderSource providerSource2 = this.component.provideHttpTracerProvider;
                // Same lazy tracer handling as the first client: the tracer is only fetched when
                // tracing is enabled.
                LazyProvider lazyProvider2 = providerSource2 instanceof LazyProvider ? (LazyProvider) providerSource2 : new LazyProvider(Objects.requireNonNull(providerSource2));
                preferences8.getClass();
                tokenInterceptor.getClass();
                envisoTokenAuthenticator.getClass();
                errorInterceptorProvideErrorInterceptor2.getClass();
                HttpClientBuilder builder2 = new HttpClientBuilder();
                // Timeouts come from the same api_time_out preference with the 30-second default,
                // read once for each of connect, read and write.
                long timeoutSeconds4 = preferences8.sharedPreferences.getInt("api_time_out", 30);
                TimeUnit timeUnit2 = TimeUnit.SECONDS;
                timeUnit2.getClass();
                builder2.connectTimeout = DurationConverter.toTimeoutMillis(timeoutSeconds4);
                long timeoutSeconds5 = preferences8.sharedPreferences.getInt("api_time_out", 30);
                timeUnit2.getClass();
                builder2.readTimeout = DurationConverter.toTimeoutMillis(timeoutSeconds5);
                long timeoutSeconds6 = preferences8.sharedPreferences.getInt("api_time_out", 30);
                timeUnit2.getClass();
                builder2.writeTimeout = DurationConverter.toTimeoutMillis(timeoutSeconds6);
                // Only the token interceptor goes into the application list. The error interceptor
                // and optional tracer are added to networkInterceptors instead, and no extra
                // interceptors are appended.
                builder2.interceptors.add(tokenInterceptor);
                // This client is the only one given an authenticator; case 43 builds the same
                // chain without it.
                builder2.authenticator = envisoTokenAuthenticator;
                ArrayList list2 = builder2.networkInterceptors;
                list2.add(errorInterceptorProvideErrorInterceptor2);
                if (preferences8.sharedPreferences.getBoolean("setting_http_tracing", false)) {
                    Object obj2 = lazyProvider2.get();
                    obj2.getClass();
                    HttpInterceptor httpInterceptor3 = (HttpInterceptor) obj2;
                    list2.add(new HttpTracingInterceptor(httpInterceptor3));
                }
                return new HttpClient(builder2);
            case 38:
                PreferenceStore preferences9 = (PreferenceStore) this.component.provideAppSettingsProvider.get();
                return new TokenInterceptor(preferences9);
            case 39:
                PreferenceStore preferences10 = (PreferenceStore) this.component.provideAppSettingsProvider.get();
                ApiHelper apiHelper = (ApiHelper) this.component.provideApiHelperProvider.get();
                LogoutManager logoutManager = (LogoutManager) this.component.provideLogoutManagerProvider.get();
                // Java evaluates the constructor arguments left to right, so the renew-token API
                // and profile repository are resolved after the first three dependencies.
                return new EnvisoTokenAuthenticator(preferences10, apiHelper, logoutManager, (RenewTokenApi) this.component.provideEnvisoRenewTokenApiProvider.get(), (ProfileRepository) this.component.provideProfileRepositoryProvider.get());
            case 40:
                AppTracingManager appTracingManager2 = (AppTracingManager) this.component.provideAppTracingManagerProvider.get();
                ApiHttpClientFactory apiHttpClientFactory3 = (ApiHttpClientFactory) this.component.provideApiHttpClientFactoryProvider.get();
                AppDispatcher defaultDispatcher = DispatchersHolder.defaultDispatcher;
                SslConfig sslConfig = SslConfig.INSTANCE;
                // ProvisionChecks rejects a null SslConfig.INSTANCE before it reaches ApiHelper.
                ProvisionChecks.checkNotNull(sslConfig);
                return new ApiHelper(appTracingManager2, apiHttpClientFactory3, sslConfig);
            case 41:
                // Uses the component's API-key registry provider, so this service goes through
                // that registry's HTTP client.
                ServiceRegistry serviceRegistry4 = (ServiceRegistry) this.component.provideApiKeyServiceRegistryProvider.get();
                serviceRegistry4.getClass();
                Object service4 = serviceRegistry4.create(RenewTokenApi.class);
                service4.getClass();
                return (RenewTokenApi) service4;
            case 42:
                HttpClient httpClient3 = (HttpClient) this.component.provideApiKeyHttpClientProvider.get();
                ApiHttpClientFactory apiHttpClientFactory4 = (ApiHttpClientFactory) this.component.provideApiHttpClientFactoryProvider.get();
                httpClient3.getClass();
                apiHttpClientFactory4.getClass();
                // Same JSON client construction again, this time on the API-key HTTP client.
                JsonHttpClientBuilder jsonHttpClientBuilder3 = new JsonHttpClientBuilder(22);
                SignatureVerifier envisoEnvironment3 = EnvisoEnvironment.signatureVerifier;
                jsonHttpClientBuilder3.prepare();
                GsonConverter gsonConverter3 = new GsonConverter(apiHttpClientFactory4);
                ((ArrayList) jsonHttpClientBuilder3.converterFactories).add(gsonConverter3);
                jsonHttpClientBuilder3.client = httpClient3;
                return jsonHttpClientBuilder3.build();
            case 43:
                PreferenceStore preferences11 = (PreferenceStore) this.component.provideAppSettingsProvider.get();
                TokenInterceptor tokenInterceptor2 = (TokenInterceptor) this.component.provideSigningInterceptorProvider.get();
                ErrorInterceptor errorInterceptorProvideErrorInterceptor3 = (ErrorInterceptor) this.component.provideErrorInterceptorProvider.get();
                ProviderSource providerSource3 = this.component.provideHttpTracerProvider;
                // Same lazy tracer wrapping as the other client cases.
                LazyProvider lazyProvider3 = providerSource3 instanceof LazyProvider ? (LazyProvider) providerSource3 : new LazyProvider(Objects.requireNonNull(providerSource3));
                preferences11.getClass();
                tokenInterceptor2.getClass();
                errorInterceptorProvideErrorInterceptor3.getClass();
                HttpClientBuilder builder3 = new HttpClientBuilder();
                // Timeouts follow the same api_time_out preference with the 30-second default.
                long timeoutSeconds7 = preferences11.sharedPreferences.getInt("api_time_out", 30);
                TimeUnit timeUnit3 = TimeUnit.SECONDS;
                timeUnit3.getClass();
                builder3.connectTimeout = DurationConverter.toTimeoutMillis(timeoutSeconds7);
                long timeoutSeconds8 = preferences11.sharedPreferences.getInt("api_time_out", 30);
                timeUnit3.getClass();
                builder3.readTimeout = DurationConverter.toTimeoutMillis(timeoutSeconds8);
                long timeoutSeconds9 = preferences11.sharedPreferences.getInt("api_time_out", 30);
                timeUnit3.getClass();
                builder3.writeTimeout = DurationConverter.toTimeoutMillis(timeoutSeconds9);
                // Same layout as case 37 without the authenticator: the token interceptor is the
                // application interceptor, and the error interceptor plus optional tracer are
                // network interceptors.
                builder3.interceptors.add(tokenInterceptor2);
                ArrayList list3 = builder3.networkInterceptors;
                list3.add(errorInterceptorProvideErrorInterceptor3);
                if (preferences11.sharedPreferences.getBoolean("setting_http_tracing", false)) {
                    Object obj3 = lazyProvider3.get();
                    obj3.getClass();
                    HttpInterceptor httpInterceptor4 = (HttpInterceptor) obj3;
                    list3.add(new HttpTracingInterceptor(httpInterceptor4));
                }
                return new HttpClient(builder3);
            case 44:
                ServiceRegistry serviceRegistry5 = (ServiceRegistry) this.component.provideServiceRegistryProvider.get();
                serviceRegistry5.getClass();
                // Same registry pattern as the other service cases, for GeneralService.
                Object service5 = serviceRegistry5.create(GeneralService.class);
                service5.getClass();
                return (GeneralService) service5;
            case 45:
                Context context12 = this.component.availabilityCache.context;
                AppCoroutineScope applicationScope4 = (AppCoroutineScope) this.component.provideCoroutineScopeProvider.get();
                CustomKeyLogger customKeyLogger = (CustomKeyLogger) this.component.provideCustomKeyLoggerProvider.get();
                // The feedback manager gets the context, the application scope and the custom-key
                // logger, so resolving it also resolves the Crashlytics client behind that logger.
                return new FeedbackManager(context12, applicationScope4, customKeyLogger);
            case 46:
                // Built with no dependencies.
                return new EventLogger();
            case 47:
                ServiceRegistry serviceRegistry6 = (ServiceRegistry) this.component.provideServiceRegistryProvider.get();
                serviceRegistry6.getClass();
                // Last service created through the registry; the steps are the same as the other
                // service cases.
                Object service6 = serviceRegistry6.create(VisitorsService.class);
                service6.getClass();
                return (VisitorsService) service6;
            default:
                // Any id outside 0 to 47 ends here, and the id becomes the AssertionError's
                // message.
                throw new AssertionError(this.id);
        }
    }
}
