// Stand-in for the Datalogic device SDK's KeyboardManager (com.datalogic.device.input): the hardware scan
// triggers, which the app switches on and off.
package com.datalogic.device.input;

import java.util.ArrayList;
import java.util.List;

public class KeyboardManager {
    private static final List<Trigger> TRIGGERS = new ArrayList<>();

    static {
        for (int id = 0; id < 6; id++) TRIGGERS.add(new Trigger(id));
    }

    public List<Trigger> getAvailableTriggers() {
        return TRIGGERS;
    }
}
