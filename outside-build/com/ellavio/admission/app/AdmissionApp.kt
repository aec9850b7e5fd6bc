package com.ellavio.admission.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.zeugmasolutions.localehelper.LocaleHelper
import java.lang.ref.WeakReference
import unnamed.AppComponentSupplier
import unnamed.AppCoroutineScope
import unnamed.AppSingletonComponent
import unnamed.ComponentManager
import unnamed.CoroutineBuilders
import unnamed.GeneratedComponentHolder
import unnamed.NightModeDelegate
import unnamed.PreferenceStore
import unnamed.ProcessLifecycle
import unnamed.SslConfig
import unnamed.WeakRefIterator

/**
 * Application entry point. It routes contexts through LocaleHelper.a and starts the lifecycle
 * observer once dependencies exist.
 */
class AdmissionApp : Application(), GeneratedComponentHolder {

    /***** DEPENDENCIES *****/
    private var dependenciesInitialized = false
    private var startupFlag: Boolean = false
    private val componentHolder = ComponentManager(AppComponentSupplier(23, this))
    override fun generatedComponent(): Any = componentHolder.generatedComponent()
    lateinit var appScope: AppCoroutineScope
    lateinit var prefs: PreferenceStore
    lateinit var appLifecycleObserver: AppLifecycleObserver

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.a(base))
    }

    override fun getApplicationContext(): Context = super.getApplicationContext().let { LocaleHelper.a(it) }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleHelper.a(this)
    }

    /**
     * The flag makes the dependency setup run at most once. super.onCreate() is called from here
     * on every call, so onCreate itself does not call it.
     */
    fun initDependencies() {
        if (!dependenciesInitialized) {
            dependenciesInitialized = true

            val applicationComponent = componentHolder.generatedComponent() as AppSingletonComponent

            appLifecycleObserver = AppLifecycleObserver(
                prefs = applicationComponent.prefsProvider.get(),
                sessionStore = applicationComponent.sessionServiceProvider.get(),
                internetMonitor = applicationComponent.networkUtilsProvider.get(),
                authenticator = applicationComponent.logoutManagerProvider.get()
            ).apply {
                // profileRepository is lateinit on the observer. It must be set before the
                // observer is registered, because its onCreate reads it.
                profileRepository = applicationComponent.profileRepositoryProvider.get()
            }
            // prefs and appScope are lateinit and are read later in onCreate, so initDependencies
            // must run first.
            prefs = applicationComponent.prefsProvider.get()
            appScope = applicationComponent.appScopeProvider.get()
        }
        super.onCreate()
    }

    override fun onCreate() {
        initDependencies()
        // Switch the default night mode to 1 and re-apply it on every active delegate
        if (NightModeDelegate.defaultNightMode != 1) {
            NightModeDelegate.defaultNightMode = 1
            synchronized(NightModeDelegate.delegatesLock) {
                val iterator = WeakRefIterator(NightModeDelegate.activeDelegates)
                while (iterator.hasNext()) {
                    // The references are weak, so a delegate may already be collected. Null
                    // entries are skipped.
                    val delegate = (iterator.next() as WeakReference<*>).get() as NightModeDelegate?
                    delegate?.applyNightMode()
                }
            }
        }
        // Registered only after initDependencies, because appLifecycleObserver is lateinit until
        // then.
        ProcessLifecycle.instance.registry.addObserver(appLifecycleObserver)
        //Chucker
        when (prefs.preferences.getBoolean("setting_http_tracing", false)) {
            true -> Unit
            else -> CoroutineBuilders.launch(appScope, SslConfig.io) {
                runCatching { deleteDatabase("chucker.db") }
            }
        }
    }
}
