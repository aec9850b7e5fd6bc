/*
 * Forwards WebView load progress to EnvisoLoginFragment. On each progress callback, after the
 * default handling, it starts a new coroutine from the fragment's lifecycle owner and passes it
 * the fragment and the progress value.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.view;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import unnamed.CoroutineBuilders;
import unnamed.ViewLifecycleOwner;

/*
 * Передаёт изменения прогресса загрузки WebView во фрагмент EnvisoLoginFragment
 *
 * Passes page load progress changes of the WebView to EnvisoLoginFragment
 */
public final class EnvisoLoginChromeClient extends WebChromeClient {

    public final EnvisoLoginFragment fragment;

    public EnvisoLoginChromeClient(EnvisoLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // The superclass call runs first, so default WebChromeClient handling still happens before
        // the coroutine is launched.
        super.onProgressChanged(view, newProgress);
        ViewLifecycleOwner owner = fragment.B();
        owner.initialize();
        // A separate coroutine is started for every progress change, so several may be launched
        // during one page load.
        CoroutineBuilders.launch(androidx.lifecycle.a.a(owner.lifecycle), null, null,
                new EnvisoLoginFragment$chromeClient$2$1$onProgressChanged$1(fragment, newProgress, null), 3
        );
    }
}
