package unnamed;

/** Outlined throw sites of the card library: each call raises the given error message. */
public class ErrorReporter {
    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }

    /** An unexpected token met while parsing. */
    public static void reportUnexpected(Object token, String message) {
        throw new IllegalArgumentException(message + token);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** An iterator with no further element. */
    public static void failNoElement() {
        throw new java.util.NoSuchElementException();
    }

    /** A class the code relies on is missing (an assertion of the merged OkHttp platform code). */
    public static void reportMissing(String message) {
        throw new AssertionError(message);
    }

    public static void warn(String message) {
        throw new IllegalStateException(message);
    }
}
