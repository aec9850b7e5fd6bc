/*
 * Computes, once at load, the names used to mark coroutine boundaries in stack traces: a synthetic
 * frame, plus two class names that each fall back to a literal when the class lookup fails.
 */
package unnamed

@JvmField
internal val RECOVERY_ANDROID_FLAG: Int = 0

// Artificial stack frame named after the boundary marker class.
private val artificialFrame: StackTraceElement = run {
    val exception = Exception()
    val simpleName = CoroutineBoundary::class.java.simpleName
    // The file and line are taken from the top frame of a fresh exception, which is this
    // initializer.
    val element = exception.stackTrace[0]
    StackTraceElement("_COROUTINE.$simpleName", "_", element.fileName, element.lineNumber)
}

private val baseContinuationImplClassName: String? = runCatching {
    Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName
}.getOrElse {
    "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
}

private val stackTraceRecoveryClassName: String? = runCatching {
    Class.forName("unnamed.CoroutineDebugNamesKt").canonicalName
}.getOrElse {
    "kotlinx.coroutines.internal.StackTraceRecoveryKt"
}
