/*
 * Click callback for the rcx login fragment that starts one of two coroutine blocks in the scope
 * of the fragment's view lifecycle. The block depends on the listener type fixed at construction,
 * and each invocation returns Unit.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.view;

import unnamed.Callback;
import unnamed.CoroutineBuilders;
import unnamed.Unit;
import unnamed.ViewLifecycleOwner;

public final class RcxLoginClickListener implements Callback {
    public final int listenerType;
    public final RcxLoginFragment fragment;

    /**
     * listenerType is fixed here and picks the block on every later invoke.
     */
    public RcxLoginClickListener(RcxLoginFragment rcxLoginFragment, int listenerType) {
        this.listenerType = listenerType;
        this.fragment = rcxLoginFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        RcxLoginFragment rcxLoginFragment = this.fragment;
        // Only 0 is matched; every other value, not just 1, takes the default branch.
        switch (this.listenerType) {
            case 0: {
                int marker = RcxLoginFragment.INIT_MARKER;
                // initialize() runs on the owner before its lifecycleRegistry is read to build the
                // scope, so the launched block is tied to the view lifecycle obtained here.
                ViewLifecycleOwner viewLifecycleOwner = rcxLoginFragment.getViewLifecycleOwner();
                viewLifecycleOwner.initialize();
                CoroutineBuilders.launch(androidx.lifecycle.a.a(viewLifecycleOwner.lifecycleRegistry), null, null, new RcxLoginFragment$setListeners$2$1(rcxLoginFragment, null), 3);
                return unit;
            }
            default: {
                int marker = RcxLoginFragment.INIT_MARKER;
                ViewLifecycleOwner viewLifecycleOwner = rcxLoginFragment.getViewLifecycleOwner();
                viewLifecycleOwner.initialize();
                CoroutineBuilders.launch(androidx.lifecycle.a.a(viewLifecycleOwner.lifecycleRegistry), null, null, new RcxLoginFragment$setListeners$3$1(rcxLoginFragment, null), 3);
                return unit;
            }
        }
    }
}
