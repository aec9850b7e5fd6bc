// Stand-in for the Datalogic decode SDK's ScannerProperties (com.datalogic.decode.configuration): the scanner
// settings the app reads and writes (wedges, good-read feedback, label format). Only the groups the app uses;
// values live in this process, store() keeps them for the next edit().
package com.datalogic.decode.configuration;

import com.datalogic.decode.BarcodeManager;

public class ScannerProperties {
    private static ScannerProperties stored = new ScannerProperties();

    public static class Property<T> {
        private T value;

        Property(T value) { this.value = value; }

        public T get() { return value; }

        public void set(T value) { this.value = value; }
    }

    public static class Wedge {
        public final Property<Boolean> enable;

        Wedge(boolean enabled) { enable = new Property<>(enabled); }
    }

    public static class GoodRead {
        public final Property<Boolean> goodReadEnable = new Property<>(true);
        public final Property<Boolean> goodReadVibrateEnable = new Property<>(false);
    }

    public static class Notification {
        public final Property<ToneNotificationMode> goodReadAudioMode = new Property<>(ToneNotificationMode.NONE);
    }

    public static class Format {
        public final Property<String> labelSuffix = new Property<>("");
        public final Property<String> labelPrefix = new Property<>("");
        public final Property<String> gsSubstitution = new Property<>("");
    }

    public final Wedge keyboardWedge = new Wedge(true);
    public final Wedge webWedge = new Wedge(false);
    public final Wedge intentWedge = new Wedge(false);
    public final GoodRead goodread = new GoodRead();
    public final Notification dnotification = new Notification();
    public final Format format = new Format();

    /**
     * Ignores the manager and returns a copy of the last stored values, or of the defaults above
     * before any store. The SDK reads these values from the device's scanner.
     */
    public static ScannerProperties edit(BarcodeManager manager) {
        ScannerProperties copy = new ScannerProperties();
        copy.copyFrom(stored);
        return copy;
    }

    /**
     * Ignores both arguments and always returns 0. The SDK writes the values to the device's
     * scanner.
     */
    public int store(BarcodeManager manager, boolean permanent) {
        ScannerProperties copy = new ScannerProperties();
        copy.copyFrom(this);
        stored = copy;
        return 0;
    }

    private void copyFrom(ScannerProperties other) {
        keyboardWedge.enable.set(other.keyboardWedge.enable.get());
        webWedge.enable.set(other.webWedge.enable.get());
        intentWedge.enable.set(other.intentWedge.enable.get());
        goodread.goodReadEnable.set(other.goodread.goodReadEnable.get());
        goodread.goodReadVibrateEnable.set(other.goodread.goodReadVibrateEnable.get());
        dnotification.goodReadAudioMode.set(other.dnotification.goodReadAudioMode.get());
        format.labelSuffix.set(other.format.labelSuffix.get());
        format.labelPrefix.set(other.format.labelPrefix.get());
        format.gsSubstitution.set(other.format.gsSubstitution.get());
    }
}
