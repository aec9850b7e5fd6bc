// Stand-in for the Datalogic device SDK's Trigger (com.datalogic.device.input): one hardware scan key.
package com.datalogic.device.input;

public class Trigger {
    private final int id;
    private boolean enabled = true;

    Trigger(int id) { this.id = id; }

    public int getId() { return id; }

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
