package unnamed

/** Outlined throw site of the JSON adapters: a null value written without nullSafe(). */
object ToastLogger {
    @JvmStatic fun report(message: String): Nothing = throw NullPointerException(message)
    @JvmStatic fun fail(message: String): Nothing = report(message)
    @JvmStatic fun v(message: String): Nothing = report(message)
}
