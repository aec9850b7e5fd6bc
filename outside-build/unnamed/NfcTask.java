package unnamed;

/**
 * Base of the card read tasks of the app-side NFC stack (DesFireKeyHelper); no member is used.
 */
public abstract class NfcTask {
}
