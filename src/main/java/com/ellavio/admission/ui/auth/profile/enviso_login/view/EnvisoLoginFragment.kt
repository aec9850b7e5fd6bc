/*
 * Hosts the web login page in a WebView and turns its outcome into navigation. onInitViews sets up
 * the WebView and a JavaScript bridge whose onLogin callback hides the page and hands the token to
 * the shared profile view model. collectFlows then reacts to that view model's login, tenant and
 * access-zone states by navigating, reloading the page or showing an error. The webView field is
 * shared by the bridge, the flow handlers and onDestroyView, which clears it, so callbacks that
 * come later find null and do nothing. onResume and onPause swap the window's soft input mode and
 * put it back.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.view

import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ellavio.admission.R
import com.ellavio.admission.base.activity.BaseActivity
import com.ellavio.admission.base.fragment.BaseFragment
import com.ellavio.admission.common.enums.EnvisoEnvironment
import com.ellavio.admission.databinding.FragmentBrowserBinding
import com.ellavio.admission.ui.auth.profile.ProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class EnvisoLoginFragment : Hilt_EnvisoLoginFragment(FragmentBrowserBinding::inflate) {

    private var webView: WebView? = null
    /**
     * Mode the host window had before onResume changed it; while null, onPause restores nothing.
     */
    private var savedSoftInputMode: Int? = null
    /**
     * Scoped to the profile nav graph, so this instance is shared with the other screens of that
     * graph rather than owned by this fragment.
     */
    private val loginViewModel by hiltNavGraphViewModels<ProfileViewModel>(R.id.nav_graph_profile)
    private val environment by lazy { loginViewModel.envisoEnvironment }
    private val chromeClient by lazy {
        object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                viewLifecycleOwner.lifecycle.coroutineScope.launch {
                    binding.lpiBrowser.apply {
                        setProgressCompat(newProgress, true)
                        // At 100 the bar is hidden and reset to 0, so the next load starts from an
                        // empty bar; any lower value makes it visible again.
                        if (newProgress == 100) {
                            visibility = View.INVISIBLE
                            this.progress = 0
                        } else if (visibility == View.INVISIBLE) visibility = View.VISIBLE
                    }
                }
            }
        }
    }
    private val webViewClient by lazy { WebViewClient() }

    override fun updateSystemBars(
        statusBar: Boolean,
        navigationBar: Boolean,
        needsDarkText: Boolean
    ) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            windowInsets.also {
                ViewCompat.onApplyWindowInsets(view, it)
            }
        }
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
        // Light status bar appearance switched off gives light status bar icons, while the
        // navigation bar keeps dark icons.
        WindowCompat.getInsetsController(requireActivity().window, requireActivity().window.decorView)
            .also {
                it.isAppearanceLightStatusBars = false
                it.isAppearanceLightNavigationBars = true
            }
    }

    override fun onDestroyView() {
        // The WebView is stopped, blanked and destroyed before the view hierarchy goes, and the
        // field is nulled so later bridge or flow callbacks skip it.
        webView?.apply {
            stopLoading()
            loadUrl("about:blank")
            clearHistory()
            removeAllViews()
            destroy()
        }
        webView = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Restore host activity soft input mode
        savedSoftInputMode?.let { mode ->
            activity?.window?.setSoftInputMode(mode)
        }
    }

    override fun onResume() {
        super.onResume()
        // Ensure WebView resizes properly with keyboard
        activity?.window?.apply {
            savedSoftInputMode = attributes.softInputMode
            // The old mode is saved first so onPause can hand the host window its own mode back.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun collectFlows() {
        super.collectFlows()
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // The collectors below only act while the view is at least started.
            whenStarted {
                launch {
                    loginViewModel.accessZoneState.collect {
                        // Null means no result yet and is ignored; each handled value is reset so
                        // the same result is not acted on twice.
                        if (it == true) {
                            loginViewModel.resetAllAccessLinks()
                            loginViewModel.resetAccessZoneState()
                            findNavController().navigate(R.id.action_fragment_enviso_login_to_fragment_access_zone)
                        } else if (it == false) {
                            // Zones refused: the login page comes back for another try.
                            loginViewModel.resetAccessZoneState()
                            webView?.apply { visibility = View.VISIBLE; loadUrl(environment.loginUrl) }
                        }
                    }
                }
                launch {
                    loginViewModel.loginResultState.collect {
                        if (it != null) {
                            // Only a true result in staging goes on, by resetting tenant state for
                            // the tenantState collector below; every other non-null result takes
                            // the else branch, which clears links and the result, shows the view
                            // model's error or a generic message, and in production starts the
                            // staging environment.
                            if (it && environment == EnvisoEnvironment.STAGING) loginViewModel.resetTenantState()
                            else {
                                loginViewModel.resetAllAccessLinks()
                                loginViewModel.resetLoginResultState()
                                showToastMessage(loginViewModel.errorMsg ?: getString(R.string.api_error_message))
                                if (environment == EnvisoEnvironment.PRODUCTION) loginViewModel.startStagingEnvironment()
                            }
                        }
                    }
                }
                launch {
                    loginViewModel.tenantState.collect {
                        // Only true navigates, to the older login screen; false is ignored.
                        if (it) findNavController().navigate(R.id.action_fragment_enviso_login_to_fragment_old_login)
                    }
                }
            }
        }
    }

    // Its loading state and the view model's messages (a refused zone list) show on this screen.
    override fun getViewModel() = loginViewModel

    override fun onInitViews() {
        binding.vsBrowser.inflate().let {
            it as WebView
        }.apply {
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                // LOAD_NO_CACHE fetches every resource from the network, so the login page is
                // never served from a cached copy.
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            webViewClient = this@EnvisoLoginFragment.webViewClient
            webChromeClient = chromeClient

            // Pages in this WebView call EnvisoLoginBridge.onLogin(token) from JavaScript; such
            // calls arrive on a background thread, hence the switch to the main dispatcher.
            addJavascriptInterface(object {
                @JavascriptInterface
                fun onLogin(token: String) {
                    viewLifecycleOwner.lifecycle.coroutineScope.launch(Dispatchers.Main) {
                        webView?.apply {
                            stopLoading()
                            // Blanking and hiding the page keeps it out of use while the token is
                            // verified; a refused zone list later reloads and shows it.
                            loadUrl("about:blank")

                            visibility = View.GONE
                        }
                        loginViewModel.verifyLogin(token, environment)
                    }
                }
            }, "EnvisoLoginBridge")

            webView = this
        }

        // All web storage is cleared before the first load, so the page starts without data saved
        // by an earlier session.
        WebStorage.getInstance().deleteAllData()
        webView?.loadUrl(environment.loginUrl)
    }
}
