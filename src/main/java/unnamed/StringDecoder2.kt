package unnamed

/**
 * toString helper of the generated JSON adapters, and the card library's merged string helpers: character-table
 * loaders of the string decoders (tables are not loaded) and StringBuilder helpers of its log messages.
 */
object StringDecoder2 {
    @JvmStatic fun withCapacity(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()

    private fun notDecoded(): Nothing = throw UnsupportedOperationException("hidden strings are not decoded")

    /** Decoding step; hidden strings are not decoded. */
    @JvmStatic fun decode(data: String, charsetName: String, dest: CharArray, offset: Int, length: Int): Unit = notDecoded()

    /** Decoding step; hidden strings are not decoded. */
    @JvmStatic fun decodeInto(data: String, charsetName: String, dest: CharArray, offset: Int, length: Int): Unit = notDecoded()

    /** Decoding step; hidden strings are not decoded. */
    @JvmStatic fun decodeChars(data: String, charsetName: String, dest: CharArray, offset: Int, length: Int): Unit = notDecoded()

    /** Decoding step; hidden strings are not decoded. */
    @JvmStatic fun readChars(data: String, charsetName: String, dest: CharArray, offset: Int, length: Int): Unit = notDecoded()

    /** Decoding step; hidden strings are not decoded. */
    @JvmStatic fun loadChars(data: String, charsetName: String, dest: CharArray, offset: Int, length: Int): Unit = notDecoded()

    /** Decoding step; hidden strings are not decoded. */
    @JvmStatic fun fillChars(data: String, charsetName: String, dest: CharArray, offset: Int, length: Int): Unit = notDecoded()

    // Label and value: the label, then the number, as the builder's text.
    @JvmStatic fun append(value: Int, label: String, builder: StringBuilder): String = builder.append(label).append(value).toString()
    @JvmStatic fun appendLabeled(value: Int, label: String, builder: StringBuilder): String = builder.append(label).append(value).toString()
    @JvmStatic fun appendLabelled(value: Int, label: String, builder: StringBuilder): String = builder.append(label).append(value).toString()
    @JvmStatic fun appendIntWithLabel(value: Int, label: String, builder: StringBuilder): String = builder.append(label).append(value).toString()
    @JvmStatic fun appendInternedAndInt(value: Int, label: String, builder: StringBuilder): String = builder.append(label.intern()).append(value).toString()
    @JvmStatic fun appendByte(value: Byte, label: String, builder: StringBuilder): String = builder.append(label).append(value.toInt()).toString()
    @JvmStatic fun appendLabeledByte(value: Byte, label: String, builder: StringBuilder): String = builder.append(label).append(value.toInt()).toString()

    // Bytes as upper-case hex through the library's shared utility (SslPlatform implements every utility alias).
    private fun hex(utility: Any, data: ByteArray, builder: StringBuilder): String = builder.append((utility as SslPlatform).decodeString(data)).toString()
    @JvmStatic fun appendBytes(utility: Any, data: ByteArray, builder: StringBuilder): String = hex(utility, data, builder)
    @JvmStatic fun appendBytesAndBuild(utility: Any, data: ByteArray, builder: StringBuilder): String = hex(utility, data, builder)
    @JvmStatic fun appendBytesAndGet(utility: Any, data: ByteArray, builder: StringBuilder): String = hex(utility, data, builder)
    @JvmStatic fun appendEncoded(utility: Any, data: ByteArray, builder: StringBuilder): String = hex(utility, data, builder)
    @JvmStatic fun appendHex(utility: Any, data: ByteArray, builder: StringBuilder): String = hex(utility, data, builder)
    @JvmStatic fun appendHexAndBuild(utility: Any, data: ByteArray, builder: StringBuilder): String = hex(utility, data, builder)
    @JvmStatic fun appendHexString(utility: Any, data: ByteArray, builder: StringBuilder): String = hex(utility, data, builder)
    @JvmStatic fun decodeAndAppend(utility: Any, data: ByteArray, builder: StringBuilder): String = hex(utility, data, builder)
    @JvmStatic fun decodeToString(utility: Any, data: ByteArray, builder: StringBuilder): String = hex(utility, data, builder)
    @JvmStatic fun describe(utility: Any, data: ByteArray, builder: StringBuilder): String = hex(utility, data, builder)
    @JvmStatic fun formatBytes(utility: Any, data: ByteArray, builder: StringBuilder): String = hex(utility, data, builder)
    @JvmStatic fun toLogString(utility: Any, data: ByteArray, builder: StringBuilder): String = hex(utility, data, builder)

    @JvmStatic fun concat(first: String, second: String): String = first + second
}
