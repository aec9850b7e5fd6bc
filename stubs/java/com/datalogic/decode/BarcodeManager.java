// Stand-in for the Datalogic decode SDK's BarcodeManager (com.datalogic.decode), which no registry serves.
// Only the members the app calls. The device's scanner engine is one per device, so listeners are shared;
// a run hands a code to the app as the engine would with BarcodeManager.deliver(result).
package com.datalogic.decode;

import java.util.ArrayList;
import java.util.List;

public class BarcodeManager {
    private static final List<ReadListener> LISTENERS = new ArrayList<>();

    public int addReadListener(ReadListener listener) {
        synchronized (LISTENERS) {
            if (listener != null && !LISTENERS.contains(listener)) LISTENERS.add(listener);
        }
        return 0;
    }

    public int removeReadListener(ReadListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.remove(listener);
        }
        return 0;
    }

    /** What the scanner engine does on a good read: every registered listener gets the result (false: none). */
    public static boolean deliver(DecodeResult result) {
        List<ReadListener> copy;
        synchronized (LISTENERS) {
            copy = new ArrayList<>(LISTENERS);
        }
        for (ReadListener listener : copy) listener.onRead(result);
        return !copy.isEmpty();
    }
}
