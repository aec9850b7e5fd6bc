package com.ellavio.admission.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.zeugmasolutions.localehelper.LocaleHelper
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.google.firebase.FirebaseApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Application entry point. It routes contexts through LocaleHelper.onAttach and starts the lifecycle
 * observer once dependencies exist. Its Hilt base builds the application component
 * (DaggerAdmissionApp_HiltComponents_SingletonC) and injects it.
 */
class AdmissionApp : Hilt_AdmissionApp() {

    /***** DEPENDENCIES *****/
    private var dependenciesInitialized = false
    var startupFlag: Boolean = false
    lateinit var appScope: CoroutineScope
    lateinit var prefs: EncryptedSharedPreferencesManager
    @Inject
    lateinit var appLifecycleObserver: AppLifecycleObserver

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun getApplicationContext(): Context = super.getApplicationContext().let { LocaleHelper.onAttach(it) }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleHelper.onAttach(this)
    }

    /**
     * The flag makes the dependency setup run at most once. super.onCreate() is called from here
     * on every call, so onCreate itself does not call it; it injects this app first, so the
     * observer exists when it is read below.
     */
    fun initDependencies() {
        // Library manifests are not merged into the app's, so Firebase's own start-up provider
        // does not run: Firebase is set up here from the app's resources.
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this)
        super.onCreate()
        if (!dependenciesInitialized) {
            dependenciesInitialized = true
            // prefs and appScope are lateinit and are read later in onCreate, so initDependencies
            // must run first.
            prefs = appLifecycleObserver.prefs
            appScope = ProcessLifecycleOwner.get().lifecycleScope
        }
    }

    override fun onCreate() {
        initDependencies()
        // Switch the default night mode to 1 and re-apply it on every active delegate
        // AppCompatDelegate re-applies the mode on every active delegate when it changes.
        if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        // Registered only after initDependencies, because appLifecycleObserver is lateinit until
        // then.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
        //Chucker
        when (prefs.readBooleanValue("setting_http_tracing")) {
            true -> Unit
            else -> appScope.launch(Dispatchers.IO) {
                runCatching { deleteDatabase("chucker.db") }
            }
        }
    }
}
