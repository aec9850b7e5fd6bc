package com.ellavio.admission.ui.scan.activity.entities

import java.io.Serializable

/**
 * Serializable, so an instance can be passed whole through Java serialization.
 */
class InvalidSubscriptionReasonsData(val isExpired: Boolean, val reasonCode: Int, val statusCode: Int) : Serializable
