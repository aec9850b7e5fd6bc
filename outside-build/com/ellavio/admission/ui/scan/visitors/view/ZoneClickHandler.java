/*
 * Click callback for the visitors fragment; each invoke, whatever its argument, launches the
 * zoneListener coroutine with the fragment in a scope built from the fragment's view lifecycle
 * registry.
 */
package com.ellavio.admission.ui.scan.visitors.view;

import unnamed.CoroutineBuilders;
import unnamed.UnaryCallback;
import unnamed.UnitValue;
import unnamed.ViewLifecycleOwner;

public final class ZoneClickHandler implements UnaryCallback {
    public final VisitorsFragment fragment;
    public ZoneClickHandler(VisitorsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        VisitorsFragment fragment = this.fragment;
        ViewLifecycleOwner viewLifecycleOwner = fragment.B();
        viewLifecycleOwner.initialize();
        CoroutineBuilders.launch(androidx.lifecycle.a.a(viewLifecycleOwner.lifecycleRegistry), null, null,
                new VisitorsFragment$zoneListener$2$1$1(fragment, null), 3);
        // Returns the unit value at once, without waiting for the launched coroutine.
        return UnitValue.INSTANCE;
    }
}
