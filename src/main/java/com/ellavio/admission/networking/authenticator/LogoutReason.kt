/*
 * Reasons a logout can happen, each with a short readable description.
 */
package com.ellavio.admission.networking.authenticator

enum class LogoutReason(
    val description: String
) {
    MANUAL("manual"),
    ENVISO_EXPIRED("enviso session expired"), RCX_BLOCKED("rcx blocked"),
}
