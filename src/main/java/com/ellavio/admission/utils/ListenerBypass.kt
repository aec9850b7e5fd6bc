/*
 * Declares an empty singleton object with no members, state or behavior.
 */
package com.ellavio.admission.utils

object ListenerBypass
