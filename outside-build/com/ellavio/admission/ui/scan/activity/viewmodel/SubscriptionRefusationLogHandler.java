package com.ellavio.admission.ui.scan.activity.viewmodel;

import unnamed.Callback;
import unnamed.CoroutineBuilders;
import unnamed.UnitValue;
import unnamed.ViewModelScopes;

public final class SubscriptionRefusationLogHandler implements Callback {
    public final ScanViewModel viewModel;

    public SubscriptionRefusationLogHandler(ScanViewModel scanViewModel) {
        this.viewModel = scanViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument is cast straight to String, so any other argument type throws
        // ClassCastException before anything is launched.
        String str = (String) o;
        ScanViewModel viewModel = this.viewModel;
        // Sends the refusal log from the view model's scope
        CoroutineBuilders.launch(ViewModelScopes.of(viewModel), null, null,
                new ScanViewModel$registerSubscriptionRefusationLog$1(null, viewModel, str), 3);
        // The callback must return an Object, so the shared UnitValue instance is returned and the
        // launched work is not awaited.
        return UnitValue.INSTANCE;
    }
}
