package unnamed;

/**
 * Error sink of the card library's parameter checks: an invalid argument.
 */
public final class ParameterErrors {
    private ParameterErrors() {
    }

    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }
}
