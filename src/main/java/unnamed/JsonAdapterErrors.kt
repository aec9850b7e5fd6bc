package unnamed

/** Outlined throw site of the JSON adapters. */
object JsonAdapterErrors {
    @JvmStatic fun throwNullPointer(message: String): Nothing = throw NullPointerException(message)
}
