package unnamed

/**
 * Reads a value of the RCX application configuration (the other version's CardConfigs sends its values
 * through utils.AES.decrypt; that key is nowhere in the code, and the built models of the same
 * configuration, ConfigHolder2 and CardConfigsWithoutEncryption, read the values as sent). A value
 * passes as it came.
 */
object ConfigValueDecoder {
    @JvmStatic
    fun decode(value: String?): String? = value
}
