package unnamed

/** Outlined toString builder of the JSON adapters. */
object StringBuilders {
    @JvmStatic fun build(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()
}
