package com.ellavio.admission.ui.scan.browser.view;

import android.webkit.WebChromeClient;
import android.webkit.WebView;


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
        this.fragment.onProgressChanged(i);
    }
}
