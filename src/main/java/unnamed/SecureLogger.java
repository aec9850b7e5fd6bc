package unnamed;

/**
 * Error sink of the card library's parameter checks (ParameterValidator, NTag413DNA) and of an
 * unexpected type (SslPlatform).
 */
public final class SecureLogger {
    private SecureLogger() {
    }

    public static void log(String message, String name) {
        throw new IllegalArgumentException(message + name);
    }

    public static void f(String message, String name) {
        log(message, name);
    }

    public static void logError(String message, String name) {
        log(message, name);
    }

    public static void reportUnexpected() {
        throw new IllegalStateException();
    }
}
