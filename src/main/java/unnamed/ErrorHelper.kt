package unnamed

/** Outlined throw site of the JSON adapters. */
object ErrorHelper {
    @JvmStatic fun throwNullPointer(message: String): Nothing = throw NullPointerException(message)
}
