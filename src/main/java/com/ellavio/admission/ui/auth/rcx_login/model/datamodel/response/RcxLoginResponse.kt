/*
 * Describes the JSON body of a login reply as nested Moshi data classes: RcxLoginResponse wraps a
 * Result, which holds the outcome flags and an Employee, which in turn holds address, credential,
 * department, function, name and organisation objects. Moshi's generated adapters read a reply
 * into this tree from the top class down, and nothing here keeps state or logic. Every property is
 * nullable with a default. A key missing from the JSON takes the default, but a key sent as
 * explicit null is read as null, so callers must handle both.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RcxLoginResponse(
    @Json(name = "result")
    val result: Result? = Result()
) {
    /**
     * hasSucceeded and error default to false and 0, so a reply missing both reads as a failure
     * with error 0. A non-integral number in error, such as 1.5, makes Moshi's Int adapter throw
     * while parsing. Ids and lastLoginDate stay raw strings and no date parsing happens here.
     */
    @JsonClass(generateAdapter = true)
    data class Result(
        @Json(name = "employee")
        val employee: Employee? = Employee(),
        @Json(name = "error")
        val error: Int? = 0,
        @Json(name = "hasSucceeded")
        val hasSucceeded: Boolean? = false,
        @Json(name = "lastLoginDate")
        val lastLoginDate: String? = "",
        @Json(name = "personCardId")
        val personCardId: String? = "",
        @Json(name = "personId")
        val personId: String? = ""
    ) {
        /**
         * Fields typed Any? (birthDate, picture) and the List<Any?> fields are filled by Moshi's
         * generic object adapter with Map, List, String, Double, Boolean or null, so a number 3
         * arrives as 3.0. Each Any() default is a new object compared by identity. As a result,
         * two instances built from defaults are not equal: Employee() == Employee() is false.
         */
        @JsonClass(generateAdapter = true)
        data class Employee(
            @Json(name = "address")
            val address: Address? = Address(),
            @Json(name = "allowChangeLessongroupInfo")
            val allowChangeLessongroupInfo: Boolean? = false,
            @Json(name = "allowLessonTransfers")
            val allowLessonTransfers: Boolean? = false,
            @Json(name = "allowToAddJournals")
            val allowToAddJournals: Boolean? = false,
            @Json(name = "allowToCloseJournals")
            val allowToCloseJournals: Boolean? = false,
            @Json(name = "birthDate")
            val birthDate: Any? = Any(),
            @Json(name = "code")
            val code: String? = "",
            @Json(name = "comments")
            val comments: String? = "",
            @Json(name = "credential")
            val credential: Credential? = Credential(),
            @Json(name = "department")
            val department: Department? = Department(),
            @Json(name = "email")
            val email: String? = "",
            @Json(name = "email2")
            val email2: String? = "",
            @Json(name = "employeeSkills")
            val employeeSkills: List<Any?>? = listOf(),
            @Json(name = "function")
            val function: Function? = Function(),
            @Json(name = "gender")
            val gender: Int? = 0,
            @Json(name = "id")
            val id: String? = "",
            @Json(name = "is2FAActive")
            val is2FAActive: Boolean? = false,
            @Json(name = "is2FAConfigured")
            val is2FAConfigured: Boolean? = false,
            @Json(name = "isBlocked")
            val isBlocked: Boolean? = false,
            @Json(name = "isSupervisor")
            val isSupervisor: Boolean? = false,
            @Json(name = "language")
            val language: String? = "",
            @Json(name = "name")
            val name: Name? = Name(),
            @Json(name = "onlyReadLessons")
            val onlyReadLessons: Boolean? = false,
            @Json(name = "onlyShowMyLessongroups")
            val onlyShowMyLessongroups: Boolean? = false,
            @Json(name = "organisation")
            val organisation: Organisation? = Organisation(),
            @Json(name = "phone1")
            val phone1: String? = "",
            @Json(name = "phone2")
            val phone2: String? = "",
            @Json(name = "phone3")
            val phone3: String? = "",
            @Json(name = "picture")
            val picture: Any? = Any(),
            @Json(name = "pictureUrl")
            val pictureUrl: String? = "",
            @Json(name = "sendEmailOnOrder")
            val sendEmailOnOrder: Boolean? = false,
            @Json(name = "taskflowAllowedInfrastructures")
            val taskflowAllowedInfrastructures: List<Any?>? = listOf(),
            @Json(name = "taskflowHideMyTasks")
            val taskflowHideMyTasks: Boolean? = false,
            @Json(name = "taskflowHidePrices")
            val taskflowHidePrices: Boolean? = false,
            @Json(name = "taskflowShowCustomerDetails")
            val taskflowShowCustomerDetails: Boolean? = false,
            @Json(name = "taskflowUpdateParticipantCount")
            val taskflowUpdateParticipantCount: Boolean? = false
        ) {
            // Only box, email, number, street and telephone are strings. The Any? fields hold
            // whatever JSON type arrives, so a zipCode sent as 9000 is read as the Double 9000.0
            // rather than as text.
            @JsonClass(generateAdapter = true)
            data class Address(
                @Json(name = "box")
                val box: String? = "",
                @Json(name = "country")
                val country: Any? = Any(),
                @Json(name = "countryDescription")
                val countryDescription: Any? = Any(),
                @Json(name = "email")
                val email: String? = "",
                @Json(name = "locationId")
                val locationId: Any? = Any(),
                @Json(name = "locationName")
                val locationName: Any? = Any(),
                @Json(name = "number")
                val number: String? = "",
                @Json(name = "street")
                val street: String? = "",
                @Json(name = "telephone")
                val telephone: String? = "",
                @Json(name = "town")
                val town: Any? = Any(),
                @Json(name = "zipCode")
                val zipCode: Any? = Any()
            )

            // password is Any?, so an absent password is a bare Any() with no data, while an
            // explicit null gives null. Code needs a type check before treating either case as
            // text.
            @JsonClass(generateAdapter = true)
            data class Credential(
                @Json(name = "password")
                val password: Any? = Any(),
                @Json(name = "username")
                val username: String? = ""
            )

            // Department and Function have the same three string fields but are separate types, so
            // a value of one cannot stand where the other is expected.
            @JsonClass(generateAdapter = true)
            data class Department(
                @Json(name = "code")
                val code: String? = "",
                @Json(name = "id")
                val id: String? = "",
                @Json(name = "name")
                val name: String? = ""
            )

            // Inside Employee, an unqualified Function means this class, not Kotlin's function
            // type. Outside Employee it must be written as Employee.Function.
            @JsonClass(generateAdapter = true)
            data class Function(
                @Json(name = "code")
                val code: String? = "",
                @Json(name = "id")
                val id: String? = "",
                @Json(name = "name")
                val name: String? = ""
            )

            // Every part defaults to an empty string, so joining first, middle and last for a
            // missing name gives blanks rather than null.
            @JsonClass(generateAdapter = true)
            data class Name(
                @Json(name = "first")
                val first: String? = "",
                @Json(name = "initials")
                val initials: String? = "",
                @Json(name = "last")
                val last: String? = "",
                @Json(name = "middle")
                val middle: String? = ""
            )

            // The address and name fields here resolve to the Address and Name nested inside
            // Organisation, not Employee's, because the nearest nested class wins. Moving those
            // fields out would silently switch their types.
            @JsonClass(generateAdapter = true)
            data class Organisation(
                @Json(name = "address")
                val address: Address? = Address(),
                @Json(name = "birthDate")
                val birthDate: Any? = Any(),
                @Json(name = "email")
                val email: String? = "",
                @Json(name = "id")
                val id: String? = "",
                @Json(name = "name")
                val name: Name? = Name()
            ) {
                /**
                 * Has the same keys as Employee.Address, but email and telephone are Any?. An
                 * email string arrives as String, while a numeric telephone arrives as Double.
                 * Copying between the two Address types therefore needs a conversion for these
                 * fields.
                 */
                @JsonClass(generateAdapter = true)
                data class Address(
                    @Json(name = "box")
                    val box: String? = "",
                    @Json(name = "country")
                    val country: Any? = Any(),
                    @Json(name = "countryDescription")
                    val countryDescription: Any? = Any(),
                    @Json(name = "email")
                    val email: Any? = Any(),
                    @Json(name = "locationId")
                    val locationId: Any? = Any(),
                    @Json(name = "locationName")
                    val locationName: Any? = Any(),
                    @Json(name = "number")
                    val number: String? = "",
                    @Json(name = "street")
                    val street: String? = "",
                    @Json(name = "telephone")
                    val telephone: Any? = Any(),
                    @Json(name = "town")
                    val town: Any? = Any(),
                    @Json(name = "zipCode")
                    val zipCode: Any? = Any()
                )

                /**
                 * Matches Employee.Name field for field yet is a distinct type, so one is not
                 * assignable to the other and values must be copied field by field.
                 */
                @JsonClass(generateAdapter = true)
                data class Name(
                    @Json(name = "first")
                    val first: String? = "",
                    @Json(name = "initials")
                    val initials: String? = "",
                    @Json(name = "last")
                    val last: String? = "",
                    @Json(name = "middle")
                    val middle: String? = ""
                )
            }
        }
    }
}
