/*
 * Base class for the app's activities. It sets the view binding as content, keeps the screen on,
 * applies the chosen locale and layout direction, requests runtime permissions and shows a loading
 * dialog driven by a view model. Locale handling runs through the locale helper, which wraps the
 * base context, configuration contexts and the AppCompat delegate; the locale seen at pause is
 * compared on resume to decide whether to recreate. A brightness manager shares the window:
 * onCreate starts its dim timer from settings, each user interaction restarts it, and onDestroy
 * cancels it. Play in-app updates go from startUpdate through a registered install listener to a
 * snackbar whose action completes the update.
 */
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
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.LocaleHelperAppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.ellavio.admission.R
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.common.permission.PermissionManager
import com.ellavio.admission.di.app_tracing.AppTracingManager
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.di.firebase.manager.CrashlyticsManager
import com.ellavio.admission.googlevision.ScanModeManager
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import unnamed.ScreenBrightnessManager
import com.ellavio.admission.networking.internet.NetworkUtils
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.request.PermissionRequest
import unnamed.PermissionResultHandler
import com.zeugmasolutions.localehelper.LocaleHelper
import com.zeugmasolutions.localehelper.LocaleHelperActivityDelegateImpl
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

abstract class BaseActivity<T : ViewBinding> @JvmOverloads constructor(
    private val bindingInflater: (LayoutInflater) -> T,
    @Suppress("UNUSED_PARAMETER") defaultsMask: Int = 0
) : AppCompatActivity(),
    DialogInterface.OnDismissListener {

    /**
     * Inflated on first access with the activity's layoutInflater, then the same instance is
     * returned every time.
     */
    val binding: T by lazy { bindingInflater(layoutInflater) }
    /**
     * Starts as the default locale at construction and is overwritten in each pause, so the first
     * resume compares against that starting value.
     */
    private var localeAtPause: Locale = Locale.getDefault()
    private val localeDelegate = LocaleHelperActivityDelegateImpl()
    /**
     * Cache for getDelegate; stays null until the first getDelegate call.
     */
    private var appCompatDelegate: AppCompatDelegate? = null
    var loadingDialog: Dialog? = null
    var alertDialog: AlertDialog? = null
    var snackbar: Snackbar? = null
    /**
     * Kept together with installListener so the listener can be unregistered from the manager it
     * was registered on.
     */
    private var updateManager: AppUpdateManager? = null
    private var installListener: InstallStateUpdatedListener? = null
    @Inject lateinit var prefs: EncryptedSharedPreferencesManager
    @Inject lateinit var crashlyticsManager: CrashlyticsManager

    @Inject lateinit var appTracingManager: AppTracingManager
    lateinit var navController: NavController
    lateinit var navHostFragment: NavHostFragment

    @Inject lateinit var networkUtils: NetworkUtils
    @Inject lateinit var permissionManager: PermissionManager

    /**
     * Built from PermissionManager.RUNTIME_PERMISSIONS, with the first entry as the required first
     * argument and the rest as varargs, so that list must hold at least one permission. It is
     * created once and shared by onCreate, requestPermissions and onDestroy.
     */
    protected val lifecycleListeners: PermissionRequest by lazy { PermissionManager.RUNTIME_PERMISSIONS.let { permissionsBuilder(it[0], *it.drop(1).toTypedArray()).build() } }

    /** The view model whose loading state this activity shows; subclasses name it by one of these hooks. */
    open fun createViewModel(): BaseViewModel? = null
    /**
     * provideFlow falls back to getNavigationHost, which falls back to createViewModel, so
     * overriding any one of the three is enough. A null result means no loading dialog is ever
     * shown.
     */
    open fun getNavigationHost(): BaseViewModel? = createViewModel()
    open fun provideFlow(): BaseViewModel? = getNavigationHost()

    protected open fun collectFlow() {
        // Observed with this activity as lifecycle owner. True shows the dialog; false dismisses
        // it only if one was already built.
        provideFlow()?.loading?.observe(this) { loading ->
            if (loading) showLoadingDialog() else loadingDialog?.dismiss()
        }
    }

    private fun showLoadingDialog() {
        // Built once, untitled and not cancelable, then reused for every later loading signal.
        val dialog = loadingDialog ?: Dialog(this, R.style.DialogTheme).apply {
            requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(R.layout.dialog_progress)
        }
        loadingDialog = dialog
        // A finishing activity can no longer host the dialog, so showing is skipped then.
        if (!isFinishing) dialog.show()
    }

    fun updateLocale(locale: Locale) = localeDelegate.setLocale(this, locale)

    /** Rounds the bottom corners of the action bar's background. */
    fun setToolbarRadius() {
        // 16 dp converted to pixels: at density 2.75 this gives 44 px for each bottom corner.
        val radius = 16 * resources.displayMetrics.density
        supportActionBar?.setBackgroundDrawable(MaterialShapeDrawable(ShapeAppearanceModel.builder()
            .setBottomLeftCornerSize(radius).setBottomRightCornerSize(radius).build()).apply {
            fillColor = android.content.res.ColorStateList.valueOf(ContextCompat.getColor(this@BaseActivity, R.color.toolbarColour))
        })
    }

    /** Shows the action bar's background in [color] when [isVisible], otherwise makes it transparent. */
    fun changeToolbarBackground(isVisible: Boolean, color: Int) {
        // color is a resource id. An id of 0 counts as no colour, so the bar turns transparent
        // even when isVisible is true.
        val argb = if (isVisible && color != 0) ContextCompat.getColor(this, color) else android.graphics.Color.TRANSPARENT
        supportActionBar?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(argb))
    }

    fun navigateTo(destinationId: Int, args: Bundle?, navOptions: NavOptions) {
        // navController is lateinit, so a subclass must assign it before this call or up
        // navigation; otherwise the access throws UninitializedPropertyAccessException.
        navController.navigate(destinationId, args, navOptions)
    }

    /**
     * Sets the decor view's direction from the default locale and then runs super.onCreate itself.
     * onCreate relies on this to run the framework's creation step before setContentView.
     */
    fun setupLayoutDirection(savedInstanceState: Bundle?) {
        // Determine layout direction based on current locale
        window.decorView.layoutDirection = if (LocaleHelper.isRTL(Locale.getDefault())) {
            View.LAYOUT_DIRECTION_RTL
        } else {
            View.LAYOUT_DIRECTION_LTR
        }
        super.onCreate(savedInstanceState)
    }

    // Capture current locale before pausing
    fun captureLocale() {
        // super.onPause runs here, which is why onPause only calls this method.
        super.onPause()
        localeAtPause = Locale.getDefault()
    }

    // Check if locale has changed and recreate activity if necessary
    fun checkLocaleChange() {
        super.onResume()
        // Example: paused under en and resumed under ar, the locales differ, so the activity is
        // rebuilt and its onCreate sets the direction again.
        if (localeAtPause != Locale.getDefault()) {
            recreate() // Recreate only if locale changed
        }
    }

    fun requestPermissions() {
        // Sends the shared request; results reach the handler added in onCreate.
        lifecycleListeners.send()
    }

    /**
     * Created on first access and shared by the dim timer, onUserInteraction and onDestroy.
     */
    val brightnessManager by lazy { ScreenBrightnessManager(prefs) }

    /** Dims the screen after the given minutes without interaction ("setting_dim_display_timer"; 0 = never). */
    fun applyDimDisplayTimer(dimMinutes: Int = prefs.readIntValue("setting_dim_display_timer", 0)) {
        brightnessManager.window = window // link window
        val dimEnabled = dimMinutes > 0
        if (dimEnabled) {
            // Example: 5 minutes gives 5 × 60 × 1000 = 300000 ms. The 1000L operand makes the
            // final product a Long.
            brightnessManager.dimDelayMillis = dimMinutes * 60 * 1000L
        }
        brightnessManager.isDimEnabled = dimEnabled
        if (dimEnabled) {
            brightnessManager.resetDimTimer()
            // The enabled path ends here; the code below runs only for zero or negative minutes.
            return
        }
        // Ensure Brightness Reset if Dimming is Disabled
        brightnessManager.handler.removeCallbacks(brightnessManager.dimRunnable)
        // Pending dim callbacks were removed first, so a queued dim cannot fire after brightness
        // is restored.
        if (brightnessManager.isDimmed) {
            brightnessManager.setBrightness(-1f) // Reset to default brightness
            brightnessManager.isDimmed = false
        }
    }

    /** true when Play offers a newer version of the app (the check gives null then). */
    suspend fun updateCheckLiveData(): Boolean = ScanModeManager(applicationContext).checkApkVersion() == null

    suspend fun awaitLiveData(): Boolean = updateCheckLiveData()

    /** Starts the flexible Play update; its install states go to showUpdateSnackbar. */
    fun startUpdate() {
        val manager = ScanModeManager(applicationContext).appUpdateManager
        // Any listener from an earlier call is unregistered first, so repeated calls keep only one
        // registered.
        installListener?.let { updateManager?.unregisterListener(it) }
        val listener = InstallStateUpdatedListener { state -> showUpdateSnackbar(state.installStatus()) }
        manager.registerListener(listener)
        // Stored so onDestroy can unregister the listener.
        updateManager = manager
        installListener = listener
        // The flow starts only after update info is fetched successfully; if the fetch fails,
        // nothing starts. UPDATE_REQUEST_CODE tags the flow's result.
        manager.appUpdateInfo.addOnSuccessListener { info ->
            manager.startUpdateFlowForResult(info, this, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), UPDATE_REQUEST_CODE)
        }
    }

    fun showUpdateSnackbar(updateStatus: Int) {
        // Only status 11 builds the snackbar; every other install status is ignored.
        if (updateStatus == 11) {
            val current = snackbar
            if (current != null) {
                // Skip if the existing snackbar is still shown or queued
                val shownOrQueued = current.isShownOrQueued
                if (shownOrQueued) {
                    return
                }
            }
            // LENGTH_INDEFINITE keeps the bar up until its action is tapped or it is dismissed,
            // for example in onDestroy.
            val bar = Snackbar.make(findViewById(android.R.id.content), getString(R.string.update_downloaded_message), Snackbar.LENGTH_INDEFINITE)
            bar.setAction(getString(R.string.restart)) {
                // Installs the downloaded update; the app restarts in the new version.
                ScanModeManager(applicationContext).appUpdateManager.completeUpdate()
            }
            // Set action text color
            val actionColor = ContextCompat.getColor(this, R.color.toolbarColour)
            // The snackbar view's first child is cast to SnackbarContentLayout to reach its action
            // button.
            val snackbarView = (bar.view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout
            snackbarView.actionView.setTextColor(actionColor)

            // Set background color
            bar.view.setBackgroundColor(ContextCompat.getColor(this, R.color.textColorBlack))
            bar.show()
            // Stored so later calls can skip duplicates and onDestroy can dismiss it.
            snackbar = bar
        }
    }

    final override fun attachBaseContext(base: Context) {
        // The base context is wrapped by the locale delegate before the activity uses it, so
        // resources resolve in the chosen locale.
        super.attachBaseContext(localeDelegate.attachBaseContext(base))
    }

    final override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        val mainContext = super.createConfigurationContext(overrideConfiguration)
        // Contexts built for a configuration override also pass through LocaleHelper.onAttach.
        return LocaleHelper.onAttach(mainContext)
    }

    final override fun getApplicationContext(): Context {
        return super.getApplicationContext()
    }

    final override fun getDelegate(): AppCompatDelegate {
        // The wrapper is cached, so every call returns the same delegate instead of wrapping again.
        return appCompatDelegate ?: LocaleHelperAppCompatDelegate(super.getDelegate()).also { appCompatDelegate = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs inside this call, after the layout direction is set.
        setupLayoutDirection(savedInstanceState)
        // First access to binding, so the layout is inflated here.
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Observing starts once the content view exists, so the first loading value can already
        // show the dialog.
        collectFlow()

        val t = lifecycleListeners
        // The handler is added before the request is sent, so it receives the results.
        t.addListener(PermissionResultHandler(this))

        requestPermissions()
        appTracingManager.addLog(4, this::class.java.simpleName)
        // ✅ Log the screen name to Crashlytics
        val simpleName = this::class.java.simpleName
        crashlyticsManager.logScreenName(simpleName)
        // Reads the stored dim minutes from prefs; the window must already exist at this point.
        applyDimDisplayTimer()
    }

    override fun onDestroy() {
        // super runs first. The cleanup below then drops references to the window, snackbar,
        // update listener and showing dialogs.
        super.onDestroy()
        // Cancel the dim timer
        brightnessManager.handler.removeCallbacks(brightnessManager.dimRunnable)
        brightnessManager.window = null

        snackbar?.dismiss()
        snackbar = null
        installListener?.let { updateManager?.unregisterListener(it) }
        installListener = null
        updateManager = null
        // Avoid memory leaks
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            // Each dialog is dismissed and cleared only while it is showing.
            loadingDialog?.dismiss()
            loadingDialog = null
        }

        if (alertDialog != null && alertDialog!!.isShowing) {
            alertDialog?.dismiss()
            alertDialog = null
        }
        // 🔥 Remove all lifecycle listeners to avoid leaks
        lifecycleListeners.removeAllListeners()
        appTracingManager.addLog(5, this::class.java.simpleName)
    }

    override fun onDismiss(di: DialogInterface) {
        // Runs for dialogs that use this activity as their dismiss listener. Clearing the
        // reference leaves onDestroy nothing to dismiss.
        alertDialog = null
    }

    override fun onPause() {
        // super.onPause runs inside captureLocale.
        captureLocale()
    }

    override fun onResume() {
        // super.onResume runs inside checkLocaleChange, before the locale comparison.
        checkLocaleChange()
    }

    final override fun onUserInteraction() {
        // Declared final, so subclasses cannot skip the dim-timer reset.
        super.onUserInteraction()
        // Reset the brightness dimming countdown on any touch or interaction
        brightnessManager.resetDimTimer()
    }

    /**
     * navController.navigateUp() is tried first. super.onSupportNavigateUp() runs only when it returns false.
     */
    override fun onSupportNavigateUp(): Boolean = navController.navigateUp() || super.onSupportNavigateUp()


    companion object {
        // Request code passed to startUpdateFlowForResult in startUpdate.
        const val UPDATE_REQUEST_CODE = 530
    }
}
