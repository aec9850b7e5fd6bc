package unnamed

/** Outlined throw site of the JSON adapters. */
object xs3 {
    @JvmStatic fun v(message: String): Nothing = throw NullPointerException(message)
}
