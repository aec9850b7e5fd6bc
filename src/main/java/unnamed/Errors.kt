package unnamed

/** Throw helper of the generated JSON adapters. */
object Errors {
    @JvmStatic fun raise(message: String): Nothing = throw NullPointerException(message)
}
