package unnamed

/** Outlined toString builder of the JSON adapters. */
object StringHelper {
    @JvmStatic fun withCapacity(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()
}
