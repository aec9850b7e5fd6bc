/*
 * Article read from JSON by Gson, with a name and a turns-per-period flag that outside code can
 * only read.
 */
package com.ellavio.admission.ui.scan.activity.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Article {
    @SerializedName("checkTurnsPerPeriod")
    @Expose
    var checkTurnsPerPeriod: Boolean = false
        private set

    @SerializedName("name")
    @Expose
    var name: String? = null
        private set
}
