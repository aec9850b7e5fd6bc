package unnamed;

/**
 * Error sink of the card library: a card response it cannot accept.
 */
public final class ResponseErrors {
    private ResponseErrors() {
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }
}
