package unnamed;

/**
 * Result handed to ResultCallback.onResult; no member is used.
 */
public interface CallbackResult {
}
