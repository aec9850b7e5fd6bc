/*
 * Models the JSON reply of an employee lookup. Moshi-generated adapters decode the "result" array
 * into Employee objects, and each Employee nests separate records for address, credential,
 * department, function, name and organisation. Employee and every nested record are Parcelable
 * through kotlin-parcelize, so a decoded Employee can travel in a Bundle or Intent; the
 * EmployeesResponse wrapper itself is not Parcelable. Every JSON-backed property is nullable with
 * a default: a key missing from the payload takes the default, but an explicit JSON null still
 * yields null, so readers must handle both cases. Two mutable fields that Moshi skips carry screen
 * state next to the server data.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Wraps the "result" array as employees. A payload without "result" decodes to an empty list,
 * while "result": null decodes to null.
 */
@JsonClass(generateAdapter = true)
data class EmployeesResponse(
    @Json(name = "result") val employees: List<Employee>? = listOf()
) {
    /**
     * Moshi never reads or writes the two ignored vars at the end, so after decoding they stay
     * false and "" until the UI sets them. Because they are constructor properties, they still
     * take part in equals, hashCode, copy and the parcel. An employee marked selected therefore
     * does not equal an otherwise identical unselected one.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Employee(
        @Json(name = "address") val address: Address? = Address(),
        @Json(name = "allowChangeLessongroupInfo")
        val allowChangeLessongroupInfo: Boolean? = false,
        @Json(name = "allowLessonTransfers") val allowLessonTransfers: Boolean? = false,
        @Json(name = "allowToAddJournals") val allowToAddJournals: Boolean? = false,
        @Json(name = "allowToCloseJournals") val allowToCloseJournals: Boolean? = false,
        @Json(name = "birthDate") val birthDate: String? = "",
        @Json(name = "code") val code: String? = "",
        @Json(name = "comments") val comments: String? = "",
        @Json(name = "credential") val credential: Credential? = Credential(),
        @Json(name = "department") val department: Department? = Department(),
        @Json(name = "email") val email: String? = "",
        @Json(name = "email2") val email2: String? = "",
        @Json(name = "function") val function: Function? = Function(),
        @Json(name = "gender") val gender: Int? = 0,
        @Json(name = "id") val id: String? = "",
        @Json(name = "isBlocked") val isBlocked: Boolean? = false,
        @Json(name = "language") val language: String? = "",
        @Json(name = "name") val name: Name? = Name(),
        @Json(name = "onlyReadLessons") val onlyReadLessons: Boolean? = false,
        @Json(name = "onlyShowMyLessongroups") val onlyShowMyLessongroups: Boolean? = false,
        @Json(name = "organisation") val organisation: Organisation? = Organisation(),
        @Json(name = "phone1") val phone1: String? = "",
        @Json(name = "phone2") val phone2: String? = "",
        @Json(name = "phone3") val phone3: String? = "",
        @Json(name = "pictureUrl") val pictureUrl: String? = "",
        @Json(name = "sendEmailOnOrder") val sendEmailOnOrder: Boolean? = false,
        @Json(name = "taskflowHideMyTasks") val taskflowHideMyTasks: Boolean? = false,
        @Json(name = "taskflowHidePrices") val taskflowHidePrices: Boolean? = false,
        @Json(name = "taskflowShowCustomerDetails") val taskflowShowCustomerDetails: Boolean? = false,
        @Json(name = "taskflowUpdateParticipantCount") val taskflowUpdateParticipantCount: Boolean? = false,
        @Json(name = "is2FAActive") val is2FAActive: Boolean? = false,
        @Json(name = "is2FAConfigured") val is2FAConfigured: Boolean? = false,
        @Json(ignore = true) var isSelected: Boolean = false,
        @Json(ignore = true) var displayName: String = ""
    ) : Parcelable {

        // Employee's own postal record. Organisation declares a separate Address with the same
        // fields, so values of one cannot be assigned to the other without mapping each field.
        @JsonClass(generateAdapter = true)
        @Parcelize
        data class Address(
            @Json(name = "box") val box: String? = "",
            @Json(name = "country") val country: String? = "",
            @Json(name = "countryDescription") val countryDescription: String? = "",
            @Json(name = "email") val email: String? = "",
            @Json(name = "locationId") val locationId: String? = "",
            @Json(name = "locationName") val locationName: String? = "",
            @Json(name = "number") val number: String? = "",
            @Json(name = "street") val street: String? = "",
            @Json(name = "telephone") val telephone: String? = "",
            @Json(name = "town") val town: String? = "",
            @Json(name = "zipCode") val zipCode: String? = ""
        ) : Parcelable

        // Holds the username and password strings exactly as the payload sends them. Like every
        // nested record, it is written into the parcel together with its Employee.
        @JsonClass(generateAdapter = true)
        @Parcelize
        data class Credential(
            @Json(name = "password") val password: String? = "",
            @Json(name = "username") val username: String? = ""
        ) : Parcelable

        // Has the same three fields as Function but is a distinct type, so the two are not
        // interchangeable.
        @JsonClass(generateAdapter = true)
        @Parcelize
        data class Department(
            @Json(name = "code") val code: String? = "",
            @Json(name = "id") val id: String? = "",
            @Json(name = "name") val name: String? = ""
        ) : Parcelable

        // Inside Employee, the name Function resolves to this nested class rather than
        // kotlin.Function, so it types the function property above. Code outside Employee must
        // refer to it as EmployeesResponse.Employee.Function.
        @JsonClass(generateAdapter = true)
        @Parcelize
        data class Function(
            @Json(name = "code") val code: String? = "",
            @Json(name = "id") val id: String? = "",
            @Json(name = "name") val name: String? = ""
        ) : Parcelable

        // Nothing in this file builds a full name from these parts; displayName is a separate
        // ignored field that stays "" until other code sets it.
        @JsonClass(generateAdapter = true)
        @Parcelize
        data class Name(
            @Json(name = "first") val first: String? = "",
            @Json(name = "initials") val initials: String? = "",
            @Json(name = "last") val last: String? = "",
            @Json(name = "middle") val middle: String? = ""
        ) : Parcelable

        // The address and name properties here resolve to Organisation's own nested Address and
        // Name below, not to Employee's, because the nearer nested declarations shadow the outer
        // ones.
        @JsonClass(generateAdapter = true)
        @Parcelize
        data class Organisation(
            @Json(name = "address") val address: Address? = Address(),
            @Json(name = "birthDate") val birthDate: String? = "",
            @Json(name = "email") val email: String? = "",
            @Json(name = "id") val id: String? = "",
            @Json(name = "name") val name: Name? = Name()
        ) : Parcelable {

            /**
             * Same field set as Employee.Address, but a distinct type used only by Organisation.
             */
            @JsonClass(generateAdapter = true)
            @Parcelize
            data class Address(
                @Json(name = "box") val box: String? = "",
                @Json(name = "country") val country: String? = "",
                @Json(name = "countryDescription") val countryDescription: String? = "",
                @Json(name = "email") val email: String? = "",
                @Json(name = "locationId") val locationId: String? = "",
                @Json(name = "locationName") val locationName: String? = "",
                @Json(name = "number") val number: String? = "",
                @Json(name = "street") val street: String? = "",
                @Json(name = "telephone") val telephone: String? = "",
                @Json(name = "town") val town: String? = "",
                @Json(name = "zipCode") val zipCode: String? = ""
            ) : Parcelable

            /**
             * Same field set as Employee.Name, but a distinct type used only by Organisation.
             */
            @JsonClass(generateAdapter = true)
            @Parcelize
            data class Name(
                @Json(name = "first") val first: String? = "",
                @Json(name = "initials") val initials: String? = "",
                @Json(name = "last") val last: String? = "",
                @Json(name = "middle") val middle: String? = ""
            ) : Parcelable
        }
    }
}
