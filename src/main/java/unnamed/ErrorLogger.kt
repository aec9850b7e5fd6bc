package unnamed

/** Outlined throw site of the generated navigation args: a required argument missing or null. */
object ErrorLogger {
    @JvmStatic fun log(message: String): Nothing = throw IllegalArgumentException(message)
}
