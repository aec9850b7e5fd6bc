package unnamed

/** Outlined throw sites of the JSON adapters (a null value written without nullSafe()) and of the merged library code. */
object ErrorReporter3 {
    @JvmStatic fun fail(message: String): Nothing = throw NullPointerException(message)
    @JvmStatic fun report(message: String): Nothing = fail(message)
    @JvmStatic fun reportNull(message: String): Nothing = fail(message)
    @JvmStatic fun throwNullPointer(message: String): Nothing = fail(message)
    @JvmStatic fun v(message: String): Nothing = fail(message)
    @JvmStatic fun raise(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun reportError(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun error(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun warn(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun reportIllegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun reportUnreachable(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun reportInvalidArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun toast(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun reportUnsupported(message: String): Nothing = throw UnsupportedOperationException(message)
}
