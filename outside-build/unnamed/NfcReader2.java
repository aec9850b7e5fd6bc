/*
 * Holds an NFC Tag and a CacheHolder adapter. Static counters are set once when the class is
 * loaded: initSeed fixes seed, sequence becomes 1, and counter is derived from sequence.
 */
package unnamed;

import android.media.AudioTrack;
import android.nfc.Tag;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class NfcReader2 {

    public Tag tag;

    public CacheHolder adapter;
    public static int counter = 0;
    public static long seed = 0L;
    public static int sequence;

    static {
        initSeed();
        sequence = 1;
        TextUtils.lastIndexOf("", '0', 0, 0);
        AudioTrack.getMinVolume();
        TextUtils.indexOf("", "", 0, 0);
        ViewConfiguration.getFadingEdgeLength();
        // With sequence = 1 this gives (1 + 121) % 128 = 122.
        counter = (sequence + 121) % 128;
    }

    public NfcReader2() {
    }

    public static void initSeed() {
        seed = -2834526646346039171L;
    }

    public NfcReader2(int ignored) {
    }
}
