package unnamed;

/**
 * Error sink of the card library's parameter checks: a file type or communication mode it does not take.
 */
public final class FileTypeErrors {
    private FileTypeErrors() {
    }

    public static void raise(String message, Object type) {
        throw new IllegalArgumentException(message + type);
    }
}
