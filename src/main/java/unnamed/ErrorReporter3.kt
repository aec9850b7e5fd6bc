package unnamed

/** Outlined throw sites of the JSON adapters: a null value written without nullSafe(). */
object ErrorReporter3 {
    @JvmStatic fun fail(message: String): Nothing = throw NullPointerException(message)
    @JvmStatic fun report(message: String): Nothing = fail(message)
    @JvmStatic fun reportNull(message: String): Nothing = fail(message)
    @JvmStatic fun throwNullPointer(message: String): Nothing = fail(message)
    @JvmStatic fun v(message: String): Nothing = fail(message)
}
