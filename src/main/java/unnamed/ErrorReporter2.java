package unnamed;

/** Outlined throw sites of the card library and the merged helpers: each call raises the given error message. */
public class ErrorReporter2 {
    public static void report() {
        throw new IllegalStateException();
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }

    public static void p(String message) {
        throw new IllegalStateException(message);
    }

    /** An unexpected token met while parsing. */
    public static void report(Object token, String message) {
        throw new IllegalArgumentException(message + token);
    }

    /** An unexpected token met while parsing. */
    public static void reportUnexpected(Object token, String message) {
        throw new IllegalArgumentException(message + token);
    }

    public static void m(String message) {
        throw new IllegalStateException(message);
    }
}
