/*
 * Gson-mapped link between a card and a person, with its own id and the person's id. It is
 * Serializable so it can be passed in a Bundle, and all four setters are private, so outside code
 * only reads what deserialization filled in.
 */
package com.ellavio.admission.ui.scan.activity.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ellavio.admission.ui.scan.visitors.model.datamodel.response.Card
import com.ellavio.admission.ui.scan.visitors.model.datamodel.response.Person
import java.io.Serializable

class PersonCard : Serializable {
    @SerializedName("card")
    @Expose
    var card: Card? = null
        private set

    @SerializedName("id")
    @Expose
    var id: String? = null
        private set

    @SerializedName("person")
    @Expose
    var person: Person? = null
        private set

    @SerializedName("personId")
    @Expose
    var personId: String? = null
        private set
}
