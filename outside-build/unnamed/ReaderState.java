package unnamed;

/** Shared reader state: the lazily made instance, the parity counters, and a whole-string decoder (not decoded). */
public class ReaderState {
    public static ReaderState instance;
    public static int counter;
    public static int counterMod;

    public final int value;

    public ReaderState(int value) {
        this.value = value;
    }

    /** Decoding step; hidden strings are not decoded. */
    public static void decode(int[] encoded, String key, Object[] out) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
