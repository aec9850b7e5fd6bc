/*
 * Click callback for the profile login fragment that starts one of two coroutine blocks in the
 * scope of the fragment's view lifecycle. The block depends on the listener type fixed at
 * construction, and each invocation returns Unit.
 */
package com.ellavio.admission.ui.auth.profile_login.view;

import unnamed.Callback;
import unnamed.CoroutineBuilders;
import unnamed.Unit;
import unnamed.ViewLifecycleOwner;

public final class ProfileLoginClickListener implements Callback {
    public final int listenerType;
    public final ProfileLoginFragment fragment;

    /**
     * listenerType is stored once, and every later invoke branches on it.
     */
    public ProfileLoginClickListener(ProfileLoginFragment profileLoginFragment, int listenerType) {
        this.listenerType = listenerType;
        this.fragment = profileLoginFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ProfileLoginFragment profileLoginFragment = this.fragment;
        // Only 0 is matched; any other value, not just 1, falls to the default branch.
        switch (this.listenerType) {
            case 0: {
                int marker = ProfileLoginFragment.INIT_MARKER;
                // The owner is initialized before its lifecycleRegistry is read, so the scope used
                // for launch comes from that view lifecycle.
                ViewLifecycleOwner viewLifecycleOwner = profileLoginFragment.getViewLifecycleOwner();
                viewLifecycleOwner.initialize();
                CoroutineBuilders.launch(androidx.lifecycle.a.a(viewLifecycleOwner.lifecycleRegistry), null, null, new ProfileLoginFragment$setListeners$3$1(profileLoginFragment, null), 3);
                return unit;
            }
            default: {
                int marker = ProfileLoginFragment.INIT_MARKER;
                ViewLifecycleOwner viewLifecycleOwner = profileLoginFragment.getViewLifecycleOwner();
                viewLifecycleOwner.initialize();
                CoroutineBuilders.launch(androidx.lifecycle.a.a(viewLifecycleOwner.lifecycleRegistry), null, null, new ProfileLoginFragment$setListeners$4$1(profileLoginFragment, null), 3);
                return unit;
            }
        }
    }
}
