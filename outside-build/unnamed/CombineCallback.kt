package unnamed

import kotlin.jvm.internal.Ref

/**
 * Stores the latest value of one side in [mediator1] and pushes the combination with the other side's
 * latest value ([mediator2]) into [result]; type 0 passes its own value first, any other type second.
 */
class CombineCallback(
    @JvmField val mediator1: Ref.ObjectRef<Any?>,
    @JvmField val mediator2: Ref.ObjectRef<Any?>,
    @JvmField val result: MediatorData,
    @JvmField val combiner: BinaryFunction,
    @JvmField val type: Int
) : Callback {
    /**
     * The own value is stored before any check, so the other side combines with it even when
     * nothing is emitted here.
     */
    override fun call(value: Any?): Any? {
        if (type == 0) {
            mediator1.element = value
            val otherValue = mediator2.element
            // A null value clears result only when it holds something; a null other value emits
            // nothing.
            if (value == null && result.getValue() != null) {
                result.setValue(null)
            } else if (value != null && otherValue != null) {
                result.setValue(combiner.invoke(value, otherValue))
            }
        } else {
            mediator1.element = value
            val otherValue = mediator2.element
            if (value == null && result.getValue() != null) {
                result.setValue(null)
            } else if (otherValue != null && value != null) {
                // The other side's value goes first, so the combiner always gets (type 0 side,
                // type 1 side).
                result.setValue(combiner.invoke(otherValue, value))
            }
        }
        return UnitValue.INSTANCE
    }
}
