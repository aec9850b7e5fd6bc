package com.ellavio.admission.ui.scan.activity.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubscriptionRefusationLogHandler implements Function1<Object, Object> {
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
        viewModel.registerSubscriptionRefusationLog(str);
        // The callback must return an Object, so the shared UnitValue instance is returned and the
        // launched work is not awaited.
        return Unit.INSTANCE;
    }

    /** Registers the refusal of the subscription with this id. */
    public void logRefusal(String subscriptionId) {
        invoke(subscriptionId);
    }
}
