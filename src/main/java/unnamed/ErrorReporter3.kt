package unnamed

/** Throw helper of the generated JSON adapters and view bindings. */
object ErrorReporter3 {
    @JvmStatic fun fail(message: String): Nothing = throw NullPointerException(message)
    @JvmStatic fun reportNull(message: String): Nothing = throw NullPointerException(message)
}
