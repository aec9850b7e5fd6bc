/*
 * Sets both shared flags to true before asking the connector to connect to the received
 * ConnectionTarget with the stored retry choice and listener.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ConnectCallback(
    @JvmField val firstFlag: Ref.BooleanRef,
    @JvmField val secondFlag: Ref.BooleanRef,
    @JvmField val connector: Connector,
    @JvmField val retry: Boolean,
    @JvmField val listener: ConnectListener
) : Callback {

    override fun call(value: Any?): Any? {
        value as ConnectionTarget

        firstFlag.element = true
        secondFlag.element = true

        connector.connect(value, retry, listener)
        return UnitValue.INSTANCE
    }
}
