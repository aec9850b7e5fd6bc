/*
 * One listener class serves two click targets of EnvisoZoneReaderSelectionFragment. The selection
 * value fixed at construction decides which generated coroutine block is launched on each click.
 * Both paths take the lifecycle owner from the fragment, call initialize, then launch on a scope
 * built from its lifecycle and return UnitValue.INSTANCE.
 */
package com.ellavio.admission.ui.auth.profile.enviso_zone_reader_selection;

import unnamed.Callback;
import unnamed.CoroutineBuilders;
import unnamed.UnitValue;
import unnamed.ViewLifecycleOwner;

/*
 * Обработчик нажатия для EnvisoZoneReaderSelectionFragment;
 * selection выбирает, какая корутина будет запущена
 *
 * Click handler for EnvisoZoneReaderSelectionFragment;
 * selection picks which coroutine is launched
 */
public final class EnvisoZoneReaderClickListener implements Callback {

    /**
     * Only 0 is tested for; every other value, including negatives, takes the default branch.
     */
    public final int selection;
    public final EnvisoZoneReaderSelectionFragment fragment;

    /**
     * The constructor takes the fragment first and selection second, while the fields are declared
     * the other way round.
     */
    public EnvisoZoneReaderClickListener(EnvisoZoneReaderSelectionFragment fragment, int selection) {
        this.selection = selection;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object view) {
        EnvisoZoneReaderSelectionFragment fragment = this.fragment;
        ViewLifecycleOwner owner;
        // Example: a listener built with selection 0 launches setListeners$1$1, and one built with
        // 1 or 5 launches setListeners$2$1.
        switch (selection) {
            case 0:
                owner = fragment.B();
                owner.initialize();
                CoroutineBuilders.launch(androidx.lifecycle.a.a(owner.lifecycle),
                        null, null, new EnvisoZoneReaderSelectionFragment$setListeners$1$1(fragment, null), 3
                );
                break;
            default:
                // Same owner steps as case 0; only the launched block differs.
                owner = fragment.B();
                owner.initialize();
                CoroutineBuilders.launch(androidx.lifecycle.a.a(owner.lifecycle),
                        null, null, new EnvisoZoneReaderSelectionFragment$setListeners$2$1(fragment, null), 3
                );
                break;
        }
        // The callback result is constant, so callers get no sign of which branch ran.
        return UnitValue.INSTANCE;
    }
}
