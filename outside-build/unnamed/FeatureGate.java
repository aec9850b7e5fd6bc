package unnamed;

/** Licence gate of the reader copy: enabled only when the card library is registered. */
public class FeatureGate {
    public static int counter;
    public static int counterMod;

    public static boolean isEnabled() {
        return CardTypeChecker.isReady();
    }
}
