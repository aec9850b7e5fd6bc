package unnamed

/** toString helpers of the generated JSON adapters: a string built with the given capacity. */
object ByteConverter {
    @JvmStatic fun decode(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()
    @JvmStatic fun describe(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()
    @JvmStatic fun toSizedString(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()
    @JvmStatic fun withCapacity(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()
}
