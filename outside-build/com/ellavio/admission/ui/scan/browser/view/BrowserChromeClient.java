package com.ellavio.admission.ui.scan.browser.view;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleKt;

import unnamed.CoroutineBuilders;
import unnamed.ViewLifecycleOwner;

/**
 * Forwards each WebView load-progress update, from 0 to 100, to the owning BrowserFragment.
 */
public final class BrowserChromeClient extends WebChromeClient {
    public final BrowserFragment fragment;

    public BrowserChromeClient(BrowserFragment browserFragment) {
        this.fragment = browserFragment;
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        // Calling super keeps the default WebChromeClient handling of progress.
        super.onProgressChanged(webView, i);
        BrowserFragment fragment = this.fragment;
        ViewLifecycleOwner owner = fragment.getViewLifecycleOwner();
        // The view lifecycle owner is initialized before its registry is read, because the
        // coroutine scope is taken from that registry.
        owner.initialize();
        // Progress is forwarded to the fragment within its view lifecycle scope
        CoroutineBuilders.launch(LifecycleKt.getCoroutineScope(owner.registry), null, null,
                new BrowserFragment$chromeClient$2$1$onProgressChanged$1(fragment, i, null), 3);
    }
}
