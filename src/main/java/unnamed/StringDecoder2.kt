package unnamed

/** toString helper of the generated JSON adapters: a string built with the given capacity. */
object StringDecoder2 {
    @JvmStatic fun withCapacity(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()
}
