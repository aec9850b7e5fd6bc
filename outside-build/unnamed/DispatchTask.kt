/*
 * Runs one of two callbacks chosen by opcode. Opcode 0 queues a QueuedTask carrying the invoke
 * value on an executor. Any other opcode navigates a controller to a destination with a bundle and
 * a back-stack entry.
 */
package unnamed

import android.os.Bundle
import kotlin.jvm.internal.Ref
import java.util.concurrent.Executor

class DispatchTask(
    @JvmField val primary: Any?, @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?, @JvmField val quaternary: Any?, @JvmField val opcode: Int
) : UnaryCallback {
    override fun invoke(value: Any?): Any? {
        when (opcode) {
            0 -> {
                (primary as Executor).execute(QueuedTask(secondary as Ref.ObjectRef<*>, tertiary as BinaryCallback, value, quaternary as MediatorValue, 4))
            }
            else -> {
                val flag = primary as Ref.BooleanRef
                val childWrapper = secondary as AppNavController
                val parentApp = tertiary as NavNode
                val params = quaternary as Bundle
                val router = value as BackStackEntry
                // The shared flag is raised before navigate runs, so its holder sees it set once
                // this branch is taken.
                flag.element = true
                childWrapper.navigate(parentApp, params, router, emptyList())
            }
        }
        return Unit
    }
}
