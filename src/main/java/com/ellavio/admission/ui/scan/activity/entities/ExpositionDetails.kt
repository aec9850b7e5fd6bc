/*
 * Exposition read from JSON by Gson, with its code, id, name, time periods and untyped prices;
 * both classes are Serializable so they can be passed in a Bundle.
 */
package com.ellavio.admission.ui.scan.activity.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ExpositionDetails : Serializable {
    /**
     * The JSON key is "$type": the dollar sign is escaped in the string, and the property name
     * needs backticks.
     */
    @SerializedName("\$type")
    @Expose
    var `$type`: String? = null

    @SerializedName("expositionCode")
    @Expose
    var expositionCode: String? = null

    @SerializedName("expositionId")
    @Expose
    var expositionId: String? = null

    @SerializedName("expositionName")
    @Expose
    var expositionName: String? = null

    @SerializedName("periods")
    @Expose
    var periods: List<Period>? = null

    @SerializedName("prices")
    @Expose
    var prices: List<Any>? = null


    /**
     * As an inner class, each Period keeps a reference to its ExpositionDetails; from and until
     * stay raw strings and occupancy is untyped.
     */
    inner class Period : Serializable {
        @SerializedName("\$type")
        @Expose
        var `$type`: String? = null

        @SerializedName("from")
        @Expose
        var from: String? = null

        @SerializedName("occupancy")
        @Expose
        var occupancy: Any? = null

        @SerializedName("until")
        @Expose
        var until: String? = null
    }
}
