package unnamed

/** Outlined throw site of the JSON adapters. */
object Errors {
    @JvmStatic fun raise(message: String): Nothing = throw NullPointerException(message)
}
