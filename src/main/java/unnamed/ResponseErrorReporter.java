package unnamed;

/**
 * Error sink of the card library: a card response status it cannot accept (DESFireEV3).
 */
public final class ResponseErrorReporter {
    private ResponseErrorReporter() {
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }
}
