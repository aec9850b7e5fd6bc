package unnamed;

import com.ralvelor.nfclib.NxpNfcLib;
import com.ralvelor.nfclib.exceptions.NxpNfcLibException;

/** Licence gates of the card library: a card family is enabled only when the library is registered. */
public class CardTypeChecker {
    private static boolean isRegistered() {
        try {
            NxpNfcLib.getInstance().getCustomModules();
            return true;
        } catch (NxpNfcLibException e) {
            return false;
        }
    }

    public static boolean isDESFireEnabled() {
        return isRegistered();
    }

    public static boolean isDESFireEV1Enabled() {
        return isRegistered();
    }

    public static boolean isDESFireEV2Enabled() {
        return isRegistered();
    }

    public static boolean isNTagEnabled() {
        return isRegistered();
    }

    public static boolean isReady() {
        return isRegistered();
    }

    public static boolean isSupported() {
        return isRegistered();
    }
}
