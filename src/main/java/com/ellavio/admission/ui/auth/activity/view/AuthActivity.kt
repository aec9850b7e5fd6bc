/*
 * Hosts the authentication navigation graph and coordinates its startup. onCreate wires the nav
 * host, and once the activity is started it waits for navigation before collecting the view
 * model's start destination, while update-screen navigation waits for the first
 * navigateToDestination call. Two CompletableDeferred values enforce that order: setupNavigation
 * completes navigationReady, and navigateToDestination completes startScreenShown. onCreate also
 * loads remote config defaults from XML, activates remote config and restarts the process when
 * newer values become active. registerDwStatusReceiver waits up to five seconds for a DataWedge
 * active-profile reply and switches to the scan screen when one arrives.
 */
package com.ellavio.admission.ui.auth.activity.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.ellavio.admission.R
import com.ellavio.admission.databinding.ActivityAuthBinding
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.ui.auth.activity.viewmodel.AuthViewModel
import com.ellavio.admission.ui.auth.profile.select_platform.view.SelectPlatformFragment
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import kotlin.system.exitProcess
import unnamed.OneShotActivityObserver

class AuthActivity : Hilt_AuthActivity(
    ActivityAuthBinding::inflate, 0
) {

    /**
     * Created lazily on first access and scoped to this activity; createViewModel hands this same
     * instance to the base class.
     */
    private val viewModel: AuthViewModel by viewModels()
    override fun createViewModel(): BaseViewModel = viewModel



    /**
     * Pops the current entry, opens the scan destination and finishes this activity, so going back
     * from the scan screen does not return here.
     */
    fun navigateToScan(){
        navController.popBackStack()
        navController.navigate(R.id.scanActivity)
        finish()
    }

    /**
     * Navigate to destination
     */
    public fun navigateToDestination(dest: Int){

        val extras = intent.extras
        // Passes the launch intent's extras as arguments to dest and pops the whole auth graph
        // inclusive, so dest replaces everything on the back stack.
        navController.navigate(dest, extras, navOptions {
            popUpTo(R.id.nav_graph_auth) {
                inclusive = true
            }
        })
        // Releases any update navigation waiting in onCreate; completing an already completed
        // deferred returns false and changes nothing, so repeat calls have no further effect.
        startScreenShown.complete(Unit)
    }

    fun setupNavigation(){
        navController = navHostFragment.navController

        // Setup toolbar
        setSupportActionBar(binding.toolbarAuth)
        // Top-level destinations come from the graph's start destination, so the toolbar shows no
        // up arrow there.
        setupActionBarWithNavController(navController, AppBarConfiguration(navController.graph))

        // Setup update
        val shouldNotUpdateAt = setOf(
            R.id.selectProfileFragment,
            R.id.profileLoginFragment,
            R.id.profileCreationFragment,
            // The update screen itself would open again on every check
            R.id.appUpdateFragment,
        )
        // Runs on every destination change, including the current destination reported when the
        // listener is added; onlyIf is false for the profile screens and for the update screen
        // itself.
        navController.addOnDestinationChangedListener { nc, nd, _ ->
            viewModel.checkForUpdate(onlyIf = nd.id !in shouldNotUpdateAt)
        }

        // Navigation is ready to be used
        navigationReady.complete(Unit)
    }


    /**
     * Show/hide back button
     */
    public fun setBackIconVisible(visible: Boolean){
        when(visible){
            true -> binding.toolbarAuth.setNavigationIcon(R.drawable.ic_nav_back)
            false -> binding.toolbarAuth.navigationIcon = null
        }
    }

    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Completed by setupNavigation; the start-destination collector awaits it because
     * navController is assigned only there.
     */
    private val navigationReady = CompletableDeferred<Unit>()

    /** The start screen replaces the whole graph, so the update screen opens only over it. */
    private val startScreenShown = CompletableDeferred<Unit>()

    /**
     * Guards against unregistering twice, because the receiver, the timeout and onDestroy all
     * reach unregisterDwStatusReceiver.
     */
    private var dwReceiverRegistered = false

    private val dwStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A reply without this extra is ignored, and the receiver stays registered until the
            // timeout.
            val status = intent?.getStringExtra("com.symbol.datawedge.api.RESULT_GET_ACTIVE_PROFILE")
            if(status == null) return

            // Unregisters first, which also cancels the timeout, so a second reply cannot trigger
            // another navigation.
            unregisterDwStatusReceiver()
            navigateToScan()
        }
    }

    fun registerDwStatusReceiver() {
        val filter = IntentFilter().apply {
            addAction("com.symbol.datawedge.api.ACTION")
            addCategory(Intent.CATEGORY_DEFAULT)
        }
        // Exported so that broadcasts from another app can reach it; a match needs both the action
        // and the default category.
        ContextCompat.registerReceiver(this, dwStatusReceiver, filter, ContextCompat.RECEIVER_EXPORTED)
        dwReceiverRegistered = true

        // Stop waiting for the status after a timeout
        dwStatusJob = lifecycleScope.launch {
            // Example: if no reply arrives within 5000 ms, the receiver is removed and the
            // activity stays on its current screen; the job also ends when lifecycleScope is
            // cancelled on destroy.
            delay(5000L)
            if(dwReceiverRegistered) {
                unregisterDwStatusReceiver()
            }
        }
    }

    /**
     * Holds the timeout coroutine so that an early reply or onDestroy can cancel it.
     */
    private var dwStatusJob: Job? = null

    private fun unregisterDwStatusReceiver() {
        if(!dwReceiverRegistered) return
        // When this runs from the timeout itself, cancelling its own job does not stop the
        // remaining lines, because none of them suspend.
        dwStatusJob?.cancel()
        dwStatusJob = null
        try {
            unregisterReceiver(dwStatusReceiver)
        } catch (e: Exception) {
            // Ignore
        } finally {
            // Cleared even when unregisterReceiver throws, so later calls return early.
            dwReceiverRegistered = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup navigation
        navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostAuthFragment)
                as NavHostFragment
        // Once the fragment has reached CREATED its navController exists, so setup can run now;
        // otherwise an observer is attached to the fragment's lifecycle, and navigationReady stays
        // incomplete until setupNavigation runs.
        when {
            navHostFragment.lifecycle.currentState >= Lifecycle.State.CREATED -> setupNavigation()
            else -> navHostFragment.lifecycle.addObserver(
                OneShotActivityObserver(navHostFragment.lifecycle, this)
            )
        }

        lifecycleScope.launch {
            // The block runs only while the activity is at least STARTED, and both child
            // coroutines are cancelled with lifecycleScope on destroy.
            whenStarted {
                launch {
                    // Wait until navigation is set up
                    navigationReady.await()
                    // Collection starts only after setupNavigation, so navController is already
                    // assigned when values arrive.
                    viewModel.startDestinationLiveData.collect(StartDestinationCollector(savedInstanceState, this@AuthActivity))
                }

                launch {
                    viewModel.updateCheckLiveData.collect {
                        // An available update opens the update screen
                        if (it == true) {
                            // Suspends until the start screen has replaced the graph; otherwise
                            // that screen's popUpTo inclusive would also remove the update screen.
                            startScreenShown.await()
                            navController.navigate(R.id.appUpdateFragment)
                        }
                    }
                }
            }
        }

        // Remote config
        val configSettings = FirebaseRemoteConfigSettings.Builder().apply {
            // Allows a new fetch 10 seconds after the last one instead of the library's much
            // longer default interval.
            minimumFetchIntervalInSeconds = 10L
        }.build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        // Read remote config defaults from XML
        val defaults = HashMap<String, Any>()
        // A parse or read error stops the loop but keeps the entries collected before it; if
        // nothing was read, an empty map is passed on.
        try {
            val xmlParser = applicationContext.resources?.getXml(R.xml.remote_config_defaults)
            xmlParser?.use {
                var eventType = it.eventType
                var currentKey: String? = null
                var currentValue: String? = null
                var tagName: String? = null

                // Example: <entry><key>k</key><value>v</value></entry> sets defaults["k"] = "v";
                // an entry missing either part is dropped, and a later entry with the same key
                // overwrites the earlier one.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    when (eventType) {
                        XmlPullParser.START_TAG -> {
                            tagName = it.name
                        }
                        XmlPullParser.TEXT -> {
                            when (tagName) {
                                "key" -> currentKey = it.text
                                "value" -> currentValue = it.text
                            }
                        }
                        XmlPullParser.END_TAG -> {
                            if (it.name == "entry") {
                                if (currentKey != null && currentValue != null) {
                                    defaults[currentKey] = currentValue
                                }
                                currentKey = null
                                currentValue = null
                            }
                            // Reset on every end tag so that whitespace text between tags is not
                            // stored as a key or value.
                            tagName = null
                        }
                    }
                    eventType = it.next()
                }
            }
        } catch (e: XmlPullParserException) {
            // Ignore errors
        } catch (e: IOException) {
            // Ignore errors
        }
        remoteConfig.setDefaultsAsync(defaults)

        // activate reports true only when newer fetched values were applied; the listener is bound
        // to this activity.
        remoteConfig.activate().addOnCompleteListener(this) { task ->
            if (task.isSuccessful && task.result == true) {
                lifecycleScope.launch {
                    // Restart application
                    delay(500L)
                    packageManager.apply {
                        val intent = packageManager.getLaunchIntentForPackage(packageName)
                        val itemName = intent!!.component
                        startActivity(Intent.makeRestartActivityTask(itemName))
                        exitProcess(0)
                    }
                }
            }
        }

        // Zebra: the DataWedge profile that hands scans to the app as intents
        if (Build.MANUFACTURER.contains("Zebra Technologies", ignoreCase = true)) lifecycleScope.launch { ScannerConfigurator(this@AuthActivity).emit(Unit) }

        // Read display values
        val density = resources.displayMetrics.density

        // Read arguments
        when{
            // Only the first matching extra shows a toast; removing it keeps the flag out of the
            // extras that navigateToDestination forwards as arguments.
            intent.hasExtra("is_blocked") -> {
                intent.removeExtra("is_blocked")
                val toastText = getString(R.string.employee_blocked)
                Toast.makeText(this, toastText, Toast.LENGTH_SHORT).show()
            }
            intent.hasExtra("is_enviso_expired") -> {
                intent.removeExtra("is_enviso_expired")
                val toastText = getString(R.string.enviso_expired)
                Toast.makeText(this, toastText, Toast.LENGTH_SHORT).show()
            }
        }
    }


    override fun onDestroy() {
        // Runs before super; the flag makes this do nothing when the receiver was never registered
        // or is already removed.
        unregisterDwStatusReceiver()
        super.onDestroy()
    }

    /**
     * Navigate up callback
     */
    override fun onSupportNavigateUp(): Boolean {
        // SelectPlatformFragment handles navigating up itself
        when(navController.currentBackStackEntry?.destination?.id){
            // Dispatches a back press through the activity's dispatcher so the fragment's own back
            // handling runs; if the fragment is not found, control falls through to the default up
            // navigation below.
            R.id.selectPlatformFragment -> {
                navHostFragment.childFragmentManager
                    .fragments
                    .find { it is SelectPlatformFragment }
                    ?.let {
                        (it as SelectPlatformFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
                        return true
                    }
            }
        }
        return super.onSupportNavigateUp()
    }

    private companion object {

        const val initialFlagValue = 0
    }

}
