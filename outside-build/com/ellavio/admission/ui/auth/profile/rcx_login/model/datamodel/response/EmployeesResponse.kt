package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.en1
import unnamed.kn1

/**
 * The list is tagged with the name "result", not "employees", so keep that string when renaming
 * the property. It defaults to an empty list but is still nullable, so callers must handle both
 * null and empty.
 */
@kn1(generateAdapter = true)
data class EmployeesResponse(
    @en1(name = "result") val employees: List<Employee>? = listOf()
) {
    /**
     * Every field has a default, and nested objects default to empty instances rather than null.
     * The types stay nullable, so an explicit null can still arrive and must be checked.
     * isSelected and displayName are mutable and are part of the data-class equals, hashCode and
     * copy, and of the parcel. Changing either one after the Employee is put in a hash-based set
     * or map breaks lookups there.
     */
    @kn1(generateAdapter = true)
    @Parcelize
    data class Employee(
        @en1(name = "address") val address: Address? = Address(),
        @en1(name = "allowChangeLessongroupInfo")
        val allowChangeLessongroupInfo: Boolean? = false,
        @en1(name = "allowLessonTransfers") val allowLessonTransfers: Boolean? = false,
        @en1(name = "allowToAddJournals") val allowToAddJournals: Boolean? = false,
        @en1(name = "allowToCloseJournals") val allowToCloseJournals: Boolean? = false,
        @en1(name = "birthDate") val birthDate: String? = "",
        @en1(name = "code") val code: String? = "",
        @en1(name = "comments") val comments: String? = "",
        @en1(name = "credential") val credential: Credential? = Credential(),
        @en1(name = "department") val department: Department? = Department(),
        @en1(name = "email") val email: String? = "",
        @en1(name = "email2") val email2: String? = "",
        @en1(name = "function") val function: Function? = Function(),
        @en1(name = "gender") val gender: Int? = 0,
        @en1(name = "id") val id: String? = "",
        @en1(name = "isBlocked") val isBlocked: Boolean? = false,
        @en1(name = "language") val language: String? = "",
        @en1(name = "name") val name: Name? = Name(),
        @en1(name = "onlyReadLessons") val onlyReadLessons: Boolean? = false,
        @en1(name = "onlyShowMyLessongroups") val onlyShowMyLessongroups: Boolean? = false,
        @en1(name = "organisation") val organisation: Organisation? = Organisation(),
        @en1(name = "phone1") val phone1: String? = "",
        @en1(name = "phone2") val phone2: String? = "",
        @en1(name = "phone3") val phone3: String? = "",
        @en1(name = "pictureUrl") val pictureUrl: String? = "",
        @en1(name = "sendEmailOnOrder") val sendEmailOnOrder: Boolean? = false,
        @en1(name = "taskflowHideMyTasks") val taskflowHideMyTasks: Boolean? = false,
        @en1(name = "taskflowHidePrices") val taskflowHidePrices: Boolean? = false,
        @en1(name = "taskflowShowCustomerDetails") val taskflowShowCustomerDetails: Boolean? = false,
        @en1(name = "taskflowUpdateParticipantCount") val taskflowUpdateParticipantCount: Boolean? = false,
        @en1(name = "is2FAActive") val is2FAActive: Boolean? = false,
        @en1(name = "is2FAConfigured") val is2FAConfigured: Boolean? = false,
        @en1(ignore = true) var isSelected: Boolean = false,
        @en1(ignore = true) var displayName: String = ""
    ) : Parcelable {

        // Each nested type must itself be Parcelable, or Employee cannot be parcelled.
        @kn1(generateAdapter = true)
        @Parcelize
        data class Address(
            @en1(name = "box") val box: String? = "",
            @en1(name = "country") val country: String? = "",
            @en1(name = "countryDescription") val countryDescription: String? = "",
            @en1(name = "email") val email: String? = "",
            @en1(name = "locationId") val locationId: String? = "",
            @en1(name = "locationName") val locationName: String? = "",
            @en1(name = "number") val number: String? = "",
            @en1(name = "street") val street: String? = "",
            @en1(name = "telephone") val telephone: String? = "",
            @en1(name = "town") val town: String? = "",
            @en1(name = "zipCode") val zipCode: String? = ""
        ) : Parcelable

        @kn1(generateAdapter = true)
        @Parcelize
        data class Credential(
            @en1(name = "password") val password: String? = "",
            @en1(name = "username") val username: String? = ""
        ) : Parcelable

        @kn1(generateAdapter = true)
        @Parcelize
        data class Department(
            @en1(name = "code") val code: String? = "",
            @en1(name = "id") val id: String? = "",
            @en1(name = "name") val name: String? = ""
        ) : Parcelable

        // Inside Employee this class shadows kotlin.Function, so the function property's type
        // resolves to this class, not the standard function interface.
        @kn1(generateAdapter = true)
        @Parcelize
        data class Function(
            @en1(name = "code") val code: String? = "",
            @en1(name = "id") val id: String? = "",
            @en1(name = "name") val name: String? = ""
        ) : Parcelable

        @kn1(generateAdapter = true)
        @Parcelize
        data class Name(
            @en1(name = "first") val first: String? = "",
            @en1(name = "initials") val initials: String? = "",
            @en1(name = "last") val last: String? = "",
            @en1(name = "middle") val middle: String? = ""
        ) : Parcelable

        // Organisation has its own Address and Name, with the same fields as Employee.Address and
        // Employee.Name but as distinct types. Values cannot be assigned across without
        // converting.
        @kn1(generateAdapter = true)
        @Parcelize
        data class Organisation(
            @en1(name = "address") val address: Address? = Address(),
            @en1(name = "birthDate") val birthDate: String? = "",
            @en1(name = "email") val email: String? = "",
            @en1(name = "id") val id: String? = "",
            @en1(name = "name") val name: Name? = Name()
        ) : Parcelable {

            /**
             * Inside Organisation this nested Address shadows Employee.Address, so
             * Organisation.address uses this type.
             */
            @kn1(generateAdapter = true)
            @Parcelize
            data class Address(
                @en1(name = "box") val box: String? = "",
                @en1(name = "country") val country: String? = "",
                @en1(name = "countryDescription") val countryDescription: String? = "",
                @en1(name = "email") val email: String? = "",
                @en1(name = "locationId") val locationId: String? = "",
                @en1(name = "locationName") val locationName: String? = "",
                @en1(name = "number") val number: String? = "",
                @en1(name = "street") val street: String? = "",
                @en1(name = "telephone") val telephone: String? = "",
                @en1(name = "town") val town: String? = "",
                @en1(name = "zipCode") val zipCode: String? = ""
            ) : Parcelable

            @kn1(generateAdapter = true)
            @Parcelize
            data class Name(
                @en1(name = "first") val first: String? = "",
                @en1(name = "initials") val initials: String? = "",
                @en1(name = "last") val last: String? = "",
                @en1(name = "middle") val middle: String? = ""
            ) : Parcelable
        }
    }
}
