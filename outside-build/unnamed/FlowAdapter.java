/*
 * Wraps a kotlinx flow object and exposes it through the Collector, Flow2 and Flow interfaces.
 * emit forwards the collector and continuation to the wrapped flow's a method, getValue reads its
 * l method, and fuse returns either this adapter or a fused copy.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;

public final class FlowAdapter implements Collector, Flow2, Flow {
    public final kotlinx.coroutines.flow.l flow;

    public FlowAdapter(kotlinx.coroutines.flow.l flow) {
        this.flow = flow;
    }

    @Override
    public Object emit(FlowCollector flowCollector, Continuation2 continuation2) {
        // The wrapped call's result is not returned, and the caller always receives
        // COROUTINE_SUSPENDED.
        flow.a(flowCollector, continuation2);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public Flow2 fuse(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        // For example, fuse(ctx, 1, DROP_OLDEST) returns this, while fuse(ctx, 3, DROP_OLDEST) is
        // passed to FlowOps.fuse.
        return ((i >= 0 && i < 2) || i == -2) && bufferOverflow == BufferOverflow.DROP_OLDEST
                ? this
                : FlowOps.fuse(this, coroutineContext, i, bufferOverflow);
    }

    public Object getValue() {
        return flow.l();
    }
}
