/*
 * Log kinds, each paired with a fixed integer code from zero to four.
 */
package com.ellavio.admission.ui.scan.visitors.enums

enum class LogType(val value: Int)
{
    NoAccess(0),
    Access(1),
    SubscriptionUnlinked(2),
    Swallowed(3),
    SubscriptionLinked(4)
}
