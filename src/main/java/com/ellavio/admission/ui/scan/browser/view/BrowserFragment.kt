package com.ellavio.admission.ui.scan.browser.view

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.ellavio.admission.databinding.FragmentBrowserBinding
import com.ellavio.admission.utils.setOnBackPressedListener
import kotlinx.coroutines.launch

/**
 * Shows one page (BrowserFragmentArgs.url, e.g. an AboutUsLinks entry or the help page) in a web
 * view, with the title from titleRes and a progress bar while it loads.
 */
class BrowserFragment : Hilt_BrowserFragment(FragmentBrowserBinding::inflate) {

    private val args: BrowserFragmentArgs by navArgs()

    val chromeClient by lazy { BrowserChromeClient(this) }

    lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun initializeViews() {
        toolbar?.title = getString(args.titleRes)
        webView = binding.vsBrowser.inflate() as WebView
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = chromeClient
        webView.loadUrl(args.url)
        // Back goes through the pages seen in the web view before it leaves the screen.
        setOnBackPressedListener {
            if (webView.canGoBack()) webView.goBack() else navController.navigateUp()
        }
    }

    fun onProgressChanged(progress: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            binding.lpiBrowser.isVisible = progress < 100
        }
    }
}
