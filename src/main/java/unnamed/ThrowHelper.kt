package unnamed

/** Throw helper of the generated JSON adapters. */
object ThrowHelper {
    @JvmStatic fun fail(message: String): Nothing = throw NullPointerException(message)
}
