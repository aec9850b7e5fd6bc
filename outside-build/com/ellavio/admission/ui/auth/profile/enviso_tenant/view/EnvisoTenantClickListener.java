package com.ellavio.admission.ui.auth.profile.enviso_tenant.view;

import unnamed.Callback;
import unnamed.CoroutineBuilders;
import unnamed.UnitValue;
import unnamed.ViewLifecycleOwner;

/*
 * Обработчик нажатия для EnvisoTenantFragment: запускает корутину в области жизненного цикла View
 *
 * Click handler for EnvisoTenantFragment: launches a coroutine in the view lifecycle scope
 */
public final class EnvisoTenantClickListener implements Callback {

    public final EnvisoTenantFragment fragment;

    public EnvisoTenantClickListener(EnvisoTenantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object view) {
        // The view argument is ignored. Every click launches a new coroutine, so a quick double
        // tap starts two and nothing here stops the second.
        EnvisoTenantFragment fragment = this.fragment;
        ViewLifecycleOwner owner = fragment.B();
        // initialize() runs before lifecycle is read; keep that order.
        owner.initialize();
        CoroutineBuilders.launch(androidx.lifecycle.a.a(owner.lifecycle),
                null, null, new EnvisoTenantFragment$setListeners$1$1(fragment, null), 3
        );
        return UnitValue.INSTANCE;
    }
}
