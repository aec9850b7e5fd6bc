/*
 * Coroutine helpers. intercepted lazily wraps a ContinuationImpl in a DispatchingContinuation when
 * its context holds a TaskDispatcher, and caches the result on the continuation.
 * startCoroutineUninterceptedOrReturn runs a two-argument block directly against a wrapped
 * completion.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.`IntrinsicsKt__IntrinsicsJvmKt$createSimpleCoroutineForSuspendFunction$1`
import kotlin.coroutines.intrinsics.`IntrinsicsKt__IntrinsicsJvmKt$createSimpleCoroutineForSuspendFunction$2`
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Returns the cached intercepted continuation, creating and caching it on first use.
 */
public fun ContinuationRef.intercepted(): ContinuationRef {
    // Continuations that are not a ContinuationImpl are returned unchanged, with no lookup or
    // caching.
    val impl = this as? ContinuationImpl
    if (impl != null) {
        val current = impl.intercepted
        if (current == null) {
            // Without a dispatcher under InterceptorKeys.KEY the continuation itself is cached, so
            // later calls return it without another context lookup.
            val dispatcher = impl.context.get(InterceptorKeys.KEY) as TaskDispatcher?
            val wrapped: ContinuationRef = if (dispatcher != null) {
                DispatchingContinuation(dispatcher, impl)
            } else {
                impl
            }
            impl.intercepted = wrapped
            return wrapped
        }
        return current
    }
    return this
}

/**
 * Wraps [completion] in a simple continuation and invokes this block with [receiver].
 */
public fun BinaryFunction.startCoroutineUninterceptedOrReturn(
    receiver: Any?,
    completion: ContinuationRef
): Any? {
    val context = completion.context
    // An empty context gets the wrapper built from the completion alone; any other context is
    // passed to the wrapper as well.
    val wrapped: BaseContinuationImpl = if (context === EmptyCoroutineContext) {
        `IntrinsicsKt__IntrinsicsJvmKt$createSimpleCoroutineForSuspendFunction$1`(completion)
    } else {
        `IntrinsicsKt__IntrinsicsJvmKt$createSimpleCoroutineForSuspendFunction$2`(completion, context)
    }
    // The arity check comes before invoke, so a block that does not take two arguments fails
    // before it runs.
    FunctionArity.checkArity(2, this)
    return invoke(receiver, wrapped)
}
