/*
 * Maps a JSON response holding a success flag, a message and a subscription list onto one object
 * through Gson.
 */
package com.ellavio.admission.ui.scan.activity.entities

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FindSubscriptionResult {
    /**
     * Read from the key "succes"; when the key is absent, Gson keeps the default true set by the
     * no-arg constructor.
     */
    @SerializedName("succes")
    var isSuccess = true

    @SerializedName("message")
    var message: String? = null

    @SerializedName("subscriptions")
    @Expose
    var subscriptions: List<Subscription> = ArrayList()

    companion object {
        // The result is typed as Any?, so callers must cast it back to FindSubscriptionResult.
        fun parse(json: String): Any? {
            val gson = Gson()
            val result = gson.fromJson(json, FindSubscriptionResult::class.java)
            return result
        }
    }
}
