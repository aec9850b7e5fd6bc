/*
 * A generic base fragment that inflates a ViewBinding, uses injected helpers and runs a fixed
 * chain of overridable setup hooks from onViewCreated. The binding is valid only between
 * onCreateView and onDestroyView. A single progress dialog is created on each view creation,
 * toggled by view-model loading LiveData and dismissed when the view is destroyed. Subclasses
 * supply behaviour by overriding the hooks, and navigation goes through navigateScreen, which
 * applies the shared slide animations.
 */
package com.ellavio.admission.base.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuHost
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

import com.ellavio.admission.R
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.di.app_tracing.AppTracingManager
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.di.firebase.manager.CrashlyticsManager
import com.ellavio.admission.networking.internet.NetworkUtils
import com.ellavio.admission.utils.changeNavBarColor
import com.ellavio.admission.utils.changeStatusBarColor
import com.ellavio.admission.utils.safeNavigate

import javax.inject.Inject

import kotlin.system.exitProcess

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * bindingInflater is typically a generated binding's inflate reference; it receives only the
 * inflater, so the layout is inflated without a parent.
 */
abstract class BaseFragment<T : ViewBinding>(private val bindingInflater: (LayoutInflater) -> T): Fragment() {

    private var _binding: T? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null outside that window.
     */
    val mBinding get() = _binding!!

    /** The same binding under the name the Gen B screens use. */
    val binding: T get() = mBinding

    /**
     * Assigned in createMenu, so reading it before onViewCreated has run throws.
     */
    protected lateinit var menuHost: MenuHost

    // View Model
    protected open fun getViewModel(): BaseViewModel? = null

    //  Object Injection
    @Inject
    protected lateinit var networkUtils: NetworkUtils

    @Inject
    lateinit var appTracingManager: AppTracingManager
        /**
         * Readable by any caller but assignable only by subclasses.
         */
        protected set

    @Inject
    protected lateinit var encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager

    @Inject
    protected lateinit var crashlyticsManager: CrashlyticsManager

    // Animation
    companion object {
        /**
         * Shared by every instance: enter and exit play on forward navigation, and popEnter and
         * popExit play when going back.
         */
        val navOptions = navOptions {
            anim {
                enter = R.anim.slide_in_right
                exit = R.anim.slide_out_left
                popEnter = R.anim.slide_in_left
                popExit = R.anim.slide_out_right
            }
        }
    }

    // Progress Dialog
    private lateinit var progressDialog: Dialog

    // Navigation Controller
    val navController by lazy { findNavController() }

    // Toolbar
    protected val toolbar by lazy { (requireActivity() as AppCompatActivity).supportActionBar }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = bindingInflater.invoke(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Writes a tracing entry with the screen's class name; it is paired with the entry written
        // in onDestroyView.
        appTracingManager.addLog(8, javaClass.simpleName)


        crashlyticsManager.logScreenName(javaClass.simpleName) // Crashlytics

        // Initialize the functions
        initializeInternetConnection() // Initialize internet connection
        // Order matters: networkUtils must be replaced before observeLiveData reads its
        // connection, and the progress dialog must exist before any loading observer can show it.
        setToolbar() // Setting toolbar
        createProgressDialog() // Initialize Progress Dialog
        createMenu() // Creating Menu Options
        initializeViews() // This code is to initialize all view at the beginning of view create
        setAdapter() // This code using to set nested recycler view adapter
        setListeners() // Listeners is for create listener of view like on click any button etc
        observeLiveData() // observer fro getting any value from view model or livedata
        // The hooks of the screens written against the other base, in its fixed order
        onInitViews()
        onInitListeners()
        onInitObservers()
        collectFlows()
    }

    /** menuShowing hides the action bar; the light flags set the system bars' icon style. */
    open fun updateSystemBars(menuShowing: Boolean, lightStatusBar: Boolean, lightNavigationBar: Boolean) {
        // A true menuShowing hides the action bar; otherwise it is shown again.
        if (menuShowing) toolbar?.hide() else toolbar?.show()
        val window = requireActivity().window
        // A true light flag switches that bar to dark icons for use on a light background.
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = lightStatusBar
            isAppearanceLightNavigationBars = lightNavigationBar
        }
    }

    protected open fun onInitViews() {}

    protected open fun onInitListeners() {}

    protected open fun onInitObservers() {}

    /** The view model whose loading state collectFlows shows; null starts nothing. */
    protected open fun getCollectFlow(): BaseViewModel? = null

    protected open fun collectFlow() {}

    protected open fun collectFlows() {
        // A true loading value shows the dialog and a false one dismisses it; nothing is observed
        // when getCollectFlow returns null.
        getCollectFlow()?.loading?.observe(viewLifecycleOwner) {
            if (it) showProgressDialog() else hideProgressDialog()
        }
        // Runs after the loading observer is attached, as the subclass hook for its own
        // collection.
        collectFlow()
    }

    fun getEncryptedPrefsManager() = encryptedSharedPreferencesManager

    fun getVersionCode(): String = getAppVersionInfo()

    fun dismissProgressDialog() {
        // This can only be called after onViewCreated, because progressDialog is lateinit until
        // createProgressDialog runs.
        if (activity != null && progressDialog.isShowing) progressDialog.dismiss()
    }

    /** Pops the current back stack entry. */
    fun reloadStyles() {
        navController.popBackStack()
    }

    /**
     * Delegates to navigateScreen, so it gets the same option merging and animations.
     */
    fun applyStyleFor(directions: NavDirections) = navigateScreen(directions)


    private fun initializeInternetConnection() {
        // Replaces the injected instance with one built from this fragment's context;
        // observeLiveData later observes this new instance's connection.
        networkUtils = NetworkUtils(requireContext()) // Initialize object of Network Utils
    }

    protected open fun setToolbar() {
        changeStatusBarColor()
        changeNavBarColor()
        toolbar?.show()
    }

    private fun createProgressDialog() {
        // Because the dialog cannot be cancelled by back press or an outside touch, only
        // hideProgressDialog, dismissProgressDialog or onDestroyView close it.
        progressDialog = Dialog(requireContext(), R.style.DialogTheme).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setContentView(R.layout.dialog_progress)
        }
    }

    protected open fun createMenu() {
        // The hosting activity serves as the MenuHost that subclasses add menu providers to.
        menuHost = requireActivity()
    }

    protected open fun observeLiveData() {
        getViewModel()?.apply {
            loading?.observe(viewLifecycleOwner) {
                if (it) showProgressDialog() else hideProgressDialog()
            }

            errorMessage?.observe(viewLifecycleOwner) {
                // errorMessage carries a string resource id, which is resolved before being passed
                // to the subclass hook.
                showErrorMessage(getString(it))
            }

            toastErrorMessage?.observe(viewLifecycleOwner) { stringId ->
                stringId?.let { showToastMessage(getString(it)) }
            }

            toastErrorMessageServer?.observe(viewLifecycleOwner) { message ->
                message?.let { showToastMessage(it) }
            }
        }

        // Fires on every connectivity value, so each reconnect calls autoFetchApiData again and
        // each loss calls noInternetAvailable.
        networkUtils.connection.observe(viewLifecycleOwner) { isConnected ->
            if (isConnected) autoFetchApiData() else noInternetAvailable()
        }

    }

    protected open fun initializeViews() {}

    protected open fun setAdapter() {}

    protected open fun setListeners() {}

    protected open fun noInternetAvailable() {}

    protected open fun autoFetchApiData() {}

    protected open fun showErrorMessage(errorMessage: String) {}

    open fun showProgressDialog() = progressDialog.show()

    open fun hideProgressDialog() = progressDialog.dismiss()

    fun navigateScreen(navDirections: NavDirections){
        // Keep the action's own pop-up behaviour, but always apply the default animations
        val destination: NavDestination = navController.currentBackStackEntry?.destination ?: navController.graph
        // Null when the destination has no action with this id or the action carries no options.
        val actionNavOptions: NavOptions? = destination.getAction(navDirections.actionId)?.navOptions
        val options: NavOptions = actionNavOptions?.let {
            val popUpToDestination = it.popUpToId
            // popUpToId is -1 when the action sets no popUpTo. For example, an action with popUpTo
            // home and inclusive true is rebuilt with the same pop settings plus the slide
            // animations. An action without popUpTo falls back to the shared navOptions, which
            // keeps none of the action's other flags, such as launchSingleTop.
            if (popUpToDestination != -1) {
                navOptions {
                    launchSingleTop = it.shouldLaunchSingleTop()
                    popUpTo(popUpToDestination) {
                        inclusive = it.isPopUpToInclusive()
                        saveState = it.shouldPopUpToSaveState()
                    }
                    restoreState = it.shouldRestoreState()
                    anim {
                        enter = R.anim.slide_in_right
                        exit = R.anim.slide_out_left
                        popEnter = R.anim.slide_in_left
                        popExit = R.anim.slide_out_right
                    }
                }
            } else {
                navOptions
            }
        } ?: navOptions

        // Use the extension function to safely navigate
        navController.safeNavigate(navDirections, options)
    }

    //  For navigating from the current destination id to a destination id, it can also pass args
    fun navigateScreen(currentId: Int, destinationId: Int, args: Bundle? = null) {
        // Always uses the shared animation options; any args are handed to safeNavigate unchanged.
        navController.safeNavigate(currentId, destinationId, navOptions, args)
    }

    fun showToastMessage(message: String) {
        // Runs in the fragment's lifecycleScope, so a toast that has not yet run is cancelled if
        // the fragment is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    protected open fun goBack() {
        navController.popBackStack()
    }

    open fun triggerRebirth(context: Context) {
        val packageManager: PackageManager = context.packageManager
        // Throws if the package has no launch intent, because of the non-null assertion.
        val intent: Intent = packageManager.getLaunchIntentForPackage(context.packageName)!!
        // makeRestartActivityTask starts the launch activity in a cleared task, and exitProcess
        // then ends the current process.
        val mainIntent: Intent = Intent.makeRestartActivityTask(intent.component)
        context.startActivity(mainIntent)
        exitProcess(0)
    }

    fun getAppVersionInfo(): String {
        // Fills the version_code resource with fixed arguments instead of reading the installed
        // package's version.
        return getString(R.string.version_code, "5.4.1", 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed here so that a dialog left showing does not outlive the view; the next
        // onViewCreated creates a fresh dialog.
        progressDialog.dismiss() // Hide dialog before navigation
        _binding = null // Clear view binding to prevent memory leaks

        // Closes the tracing pair opened in onViewCreated.
        appTracingManager.addLog(9, javaClass.simpleName)
    }
}
