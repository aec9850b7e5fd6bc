package com.ellavio.admission.base.activity

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.SnackbarContentLayout
import com.ellavio.admission.R
import com.ellavio.admission.app.AdmissionApp
import com.ellavio.admission.di.app_tracing.AppTracingManager
import com.ellavio.admission.networking.internet.NetworkUtils
import com.zeugmasolutions.localehelper.LocaleHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Locale
import kotlin.coroutines.resume
import unnamed.UnaryCallback
import unnamed.BaseViewModel
import unnamed.HasValue
import unnamed.ScreenBrightnessManager
import unnamed.PreferencesHolder
import unnamed.CustomKeyLogger
import unnamed.AppContextProvider
import unnamed.PermissionResultHandler
import unnamed.ConnectivityListener
import unnamed.aq0
import unnamed.bq0
import unnamed.cq0
import unnamed.dq0
import unnamed.dy1
import unnamed.eq0
import unnamed.fq0
import unnamed.fy4
import unnamed.gb
import unnamed.i7
import unnamed.id4
import unnamed.iu2
import unnamed.ka2
import unnamed.na2
import unnamed.nd5
import unnamed.nj4
import unnamed.o3
import unnamed.ok3
import unnamed.qb
import unnamed.qx1
import unnamed.rw3
import unnamed.sb3
import unnamed.tc3
import unnamed.u3
import unnamed.va
import unnamed.wb0
import unnamed.wh3
import unnamed.yi3
import unnamed.zp0

abstract class BaseActivity(callback: UnaryCallback) : gb(),
    DialogInterface.OnDismissListener {

    val binding: rw3 by lazy { createBinding(this, 0) }
    /**
     * Seeded with the creation locale, so a resume before any pause compares against it.
     */
    private val localeHolder = qx1(1, false).apply { b = Locale.getDefault() }
    private val delegate = callback
    private val connectivityMonitor: nj4 by lazy { createConnectivityMonitor(this, 1) }
    var loadingDialog: Dialog? = null
    var alertDialog: i7? = null
    var snackbar: sb3? = null
    lateinit var prefs: PreferencesHolder
    lateinit var brightnessManager: ScreenBrightnessManager
    lateinit var crashlyticsManager: CustomKeyLogger

    lateinit var appTracingManager: AppTracingManager
    lateinit var navController: ka2
    lateinit var navHostFragment: NavHostFragment

    lateinit var internetMonitor: NetworkUtils
    private val connectivityListener = ConnectivityListener(this)
    lateinit var contextProvider: AppContextProvider

    private val permissionLauncher: u3 = m({ }, o3(2))
    protected val lifecycleListeners: HasValue by lazy { createLifecycleListeners(this, 2) }
    private val intentLauncher: u3 = m({ }, o3(3))

    open fun provideFlow(): BaseViewModel? = null

    protected open fun collectFlow() {
        provideFlow()?.let {
            lifecycleScope.launch {
                it.collectFlow(this@BaseActivity)
            }
        }
        // The default flows are collected even when provideFlow returns null.
        lifecycleScope.launch { collectFlowsDefault(this@BaseActivity) }
    }

    suspend fun awaitLiveData(): Any {
        return suspendCancellableCoroutine { continuation ->
            connectivityMonitor.a().c(this) { task ->
                continuation.resume(task)
            }
        }
    }

    fun navigateTo(destinationId: Int, args: Bundle?, navOptions: na2) {
        navController.d(destinationId, args, navOptions)
    }

    fun setupLayoutDirection(savedInstanceState: Bundle?) {
        // Determine layout direction based on current locale
        window.decorView.layoutDirection = if ((com.zeugmasolutions.localehelper.a.f.value as Set<*>)
                .contains(Locale.getDefault().language)) {
            View.LAYOUT_DIRECTION_RTL
        } else {
            View.LAYOUT_DIRECTION_LTR
        }
        // This call runs super.onCreate, so onCreate must call it exactly once and before
        // setContentView. The layout direction is set first so the first layout already uses it.
        super.onCreate(savedInstanceState)
    }

    // Capture current locale before pausing
    fun captureLocale() {
        // This call runs super.onPause, so onPause must not call super itself. The locale is saved
        // here so checkLocaleChange can compare against it on return.
        super.onPause()
        localeHolder.b = Locale.getDefault()
    }

    // Check if locale has changed and recreate activity if necessary
    fun checkLocaleChange() {
        // This call runs super.onResume. The activity is recreated only when the default locale
        // differs from the one saved at the last pause.
        super.onResume()
        if (localeHolder.b != Locale.getDefault()) {
            recreate() // Recreate only if locale changed
        }
    }

    fun requestPermissions() {
        lifecycleScope.launch {
            requestPermissions(this@BaseActivity)
        }
    }

    fun showUpdateSnackbar(updateStatus: Int) {
        if (updateStatus == 11) {
            val current = snackbar
            if (current != null) {
                // Skip if the existing snackbar is still shown or queued
                val manager = ok3.N()
                val managerCallback = current.t
                // The check is made under the manager's lock, so a snackbar that is still shown or
                // queued is not stacked with a second one.
                val shownOrQueued = synchronized(manager.c) { manager.P(managerCallback) }
                if (shownOrQueued) {
                    return
                }
            }
            val bar = sb3.g(findViewById(android.R.id.content), getString(R.string.update_downloaded_message), -2)
            bar.h(getString(R.string.restart)) {
                recreate()
            }
            // Set action text color
            val actionColor = va.g(this, R.color.toolbarColour)
            // This cast throws if the snackbar's first child is not a SnackbarContentLayout.
            val snackbarView = bar.i.getChildAt(0) as SnackbarContentLayout
            snackbarView.actionView.setTextColor(actionColor)

            // Set background color
            bar.i.setBackgroundColor(va.g(this, R.color.textColorBlack))
            bar.i()
            // The reference is kept so the next call can detect a visible bar and onDestroy can
            // dismiss it.
            snackbar = bar
        }
    }

    fun observeConnectivity() {
        val liveData = connectivityMonitor.a()
        val listener = id4(yi3.a) { }
        liveData.b.d(listener)
        nd5.i(this).j(listener)
        liveData.v()
    }

    /**
     * The base context is wrapped so resources resolve with the locale chosen in LocaleHelper.
     */
    final override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.a(base))
    }

    /**
     * Contexts made for other configurations are wrapped the same way, so they keep that locale.
     */
    final override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        val mainContext = super.createConfigurationContext(overrideConfiguration)
        return LocaleHelper.a(mainContext)
    }

    final override fun getApplicationContext(): Context {
        return super.getApplicationContext()
    }

    final override fun n(): qb {
        val delegate = super.n()
        // The dy1 wrapper is cached in localeHolder.c, so every call returns the same delegate
        // instead of wrapping again.
        return localeHolder.c as? dy1
            ?: dy1(delegate).also { localeHolder.c = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val sdkInt = Build.VERSION.SDK_INT
        (if (sdkInt >= 31) tc3(this) else iu2(this)).k()

        val navigationBarDarkMode: (Resources) -> Boolean = { false }
        val config = wh3(0, 0, 1, navigationBarDarkMode)

        val statusBarDarkMode: (Resources) -> Boolean = { resources ->
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
        }
        val iconBrightnessConfig = wh3(0, 0, 0, statusBarDarkMode)

        val decorView = window.decorView

        // True only when the night UI mode is active. navigationBarDarkMode always returns false,
        // and its result is discarded.
        val barBrightness = statusBarDarkMode(decorView.resources)
        navigationBarDarkMode(decorView.resources)

        // Pick the edge-to-edge implementation for the running API level
        val statusBarManager: fy4 = zp0.a ?: when {
            sdkInt >= 30 -> fq0()
            sdkInt >= 29 -> eq0()
            sdkInt >= 28 -> dq0()
            sdkInt >= 26 -> cq0()
            sdkInt >= 23 -> bq0()
            else -> aq0().also { zp0.a = it }
        }

        statusBarManager.b(iconBrightnessConfig, config, window, decorView, barBrightness, false)
        statusBarManager.a(window)

        setupLayoutDirection(savedInstanceState)
        setContentView(binding.root)
        // The screen stays on for as long as this window is visible. Dimming is handled by
        // brightnessManager instead.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        collectFlow()

        val t = lifecycleListeners
        // One handler is added per onCreate. onDestroy clears the list.
        t.listeners.add(PermissionResultHandler(this))

        requestPermissions()
        appTracingManager.track(4, this::class.java.simpleName)
        // ✅ Log the screen name to Crashlytics
        val simpleName = this::class.java.simpleName
        val crashlyticsCore = crashlyticsManager.crashlytics.a
        val elapsed = System.currentTimeMillis() - crashlyticsCore.d
        crashlyticsCore.o.a.b(wb0(crashlyticsCore, elapsed, simpleName, 0))

        // Get the AdmissionApp instance
        val admissionApp = application as AdmissionApp
        // Check if this is the first activity being created after app launch
        if (!admissionApp.startupFlag) {
            admissionApp.startupFlag = true
            observeConnectivity()
        }
        brightnessManager.window = window // link window
        brightnessManager.isDimmed = false
        // ✅ Read Dim Display Timer from SharedPreferences
        val dimMinutes = brightnessManager.preferences.sharedPreferences.getInt("setting_dim_display_timer", 0)
        // Zero or a negative value turns dimming off. For example, 5 minutes gives a 300,000 ms
        // delay.
        val dimEnabled = dimMinutes > 0
        if (dimEnabled) {
            brightnessManager.dimDelayMillis = dimMinutes * 60 * 1000L
        }

        // ✅ Apply only when the dimming setting changed
        if (brightnessManager.isDimEnabled != dimEnabled) {
            brightnessManager.isDimEnabled = dimEnabled
            if (dimEnabled) {
                brightnessManager.resetDimTimer()
                return
            }
            // ✅ Ensure Brightness Reset if Dimming is Disabled
            brightnessManager.handler.removeCallbacks(brightnessManager.dimRunnable) // Remove dim timer
            if (brightnessManager.isDimmed) {
                brightnessManager.setBrightness(-1f) // Reset to default brightness
                brightnessManager.isDimmed = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancel the dim timer
        brightnessManager.handler.removeCallbacks(brightnessManager.dimRunnable)
        if (brightnessManager.isDimmed) {
            brightnessManager.setBrightness(-1f) // restore default
            brightnessManager.isDimmed = false
        }

        // Clear the brightness state
        brightnessManager.isDimmed = false
        // The window is dropped so the manager does not hold a destroyed activity's window.
        brightnessManager.window = null

        snackbar?.a(3)
        snackbar = null
        // Avoid memory leaks
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }

        if (alertDialog != null && alertDialog!!.isShowing) {
            alertDialog?.dismiss()
            alertDialog = null
        }
        // 🔥 Remove all lifecycle listeners to avoid leaks
        lifecycleListeners.listeners.clear()
        appTracingManager.track(5, this::class.java.simpleName)
        // ✅ Unregister connectivity listener
        synchronized(connectivityMonitor) {
            connectivityMonitor.b.b(connectivityListener)
        }
    }

    /**
     * A dismissed dialog is forgotten so onDestroy does not touch it again.
     */
    override fun onDismiss(di: DialogInterface?) {
        alertDialog = null
    }

    override fun onPause() {
        captureLocale()
        // ✅ Reset brightness if dim timer is active
        brightnessManager.handler.removeCallbacks(brightnessManager.dimRunnable) // Cancel dimming countdown
        if (brightnessManager.isDimmed) {
            brightnessManager.setBrightness(-1f)
            brightnessManager.isDimmed = false
        }
    }

    override fun onResume() {
        checkLocaleChange()
        // The subscription is repeated on every resume, the same way observeConnectivity does it.
        val liveData = connectivityMonitor.a()
        val listener = id4(yi3.a) { }
        liveData.b.d(listener)
        nd5.i(this).j(listener)
        liveData.v()
        // This restarts the countdown that onPause cancelled.
        brightnessManager.resetDimTimer() // Start dim countdown if enabled
    }

    final override fun onUserInteraction() {
        // Any interaction restarts the dim countdown, so the screen only dims while idle.
        super.onUserInteraction()
        // Reset the brightness dimming countdown on any touch or interaction
        brightnessManager.resetDimTimer()
    }

    /**
     * navController.e() is tried first. super.x() runs only when it returns false.
     */
    override fun x(): Boolean = navController.e() || super.x()

}
