/*
 * Wraps FirebaseAnalytics so callers name events and user properties with enums: each enum's
 * toString() result becomes the Firebase name, and a Value enum is likewise sent as its string.
 */
package com.ellavio.admission.di.firebase.manager

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import com.ellavio.admission.di.firebase.enums.EventName
import com.ellavio.admission.di.firebase.enums.UserProperty
import com.ellavio.admission.di.firebase.enums.Value

class AnalyticsManager(val firebaseAnalytics: FirebaseAnalytics) {
    fun logEvent(eventName: EventName, value: String){
        // Each event carries one parameter, FirebaseAnalytics.Param.VALUE; the Value overload only
        // converts its enum to a string first.
        firebaseAnalytics.logEvent(eventName.toString()) {
            param(FirebaseAnalytics.Param.VALUE, value)
        }
    }

    fun logEvent(eventName: EventName, value: Value){
        firebaseAnalytics.logEvent(eventName.toString()) {
            param(FirebaseAnalytics.Param.VALUE, value.toString())
        }
    }

    fun setUserProperty(userProperty: UserProperty, value: String){
        firebaseAnalytics.setUserProperty(userProperty.toString(), value)
    }

    fun setUserProperty(userProperty: UserProperty, value: Value){
        firebaseAnalytics.setUserProperty(userProperty.toString(), value.toString())
    }

    fun setUserId(value: String){
        firebaseAnalytics.setUserId(value)
    }
}
