/*
 * Models the JSON body of a login response as a tree of Moshi-generated data classes. The root
 * holds a result. The result holds the success flag, error code and ids, plus an employee record
 * that nests address, credential, department, function, name and organisation objects. Each
 * generated adapter reads the key named in @Json. A key missing from the payload takes its
 * constructor default, so `{}` still yields a full tree of empty objects, while a key sent as
 * explicit null stores null. The classes are immutable values with no shared state.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


/**
 * Because `result` defaults to a new Result, a body without that key parses to a Result whose
 * hasSucceeded is false and error is 0, so callers cannot tell an absent block from a failed login
 * by null alone.
 */
@JsonClass(generateAdapter = true)
data class RcxLoginResponse(
	@Json(name = "result")
	val result: Result? = Result()
) {
	/**
	 * The flag and error code come from separate keys and nothing here ties them together. For
	 * example, `{"hasSucceeded":true,"error":3}` parses with both values kept as sent.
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
		 * Properties typed Any? are filled by Moshi with whatever JSON shape arrives (map, list,
		 * string, double or boolean). When the key is absent, they hold a bare Any() instance
		 * instead, so readers must type-check before use. Inside this class, `Function` resolves
		 * to the nested data class, not to kotlin.Function.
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
			val employeeSkills: List<Any>? = listOf(),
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
			val taskflowAllowedInfrastructures: List<Any>? = listOf(),
			@Json(name = "taskflowHideMyTasks")
			val taskflowHideMyTasks: Boolean? = false,
			@Json(name = "taskflowHidePrices")
			val taskflowHidePrices: Boolean? = false,
			@Json(name = "taskflowShowCustomerDetails")
			val taskflowShowCustomerDetails: Boolean? = false,
			@Json(name = "taskflowUpdateParticipantCount")
			val taskflowUpdateParticipantCount: Boolean? = false
		) {
			// Employee's own address keeps email and telephone as String?. The organisation's
			// address of the same name types them as Any?, so the two classes are not
			// interchangeable.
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

			// `password` is Any?, so it accepts a string, null or any other JSON value without a
			// parse failure.
			@JsonClass(generateAdapter = true)
			data class Credential(
				@Json(name = "password")
				val password: Any? = Any(),
				@Json(name = "username")
				val username: String? = ""
			)

			// All three fields default to empty strings, so an absent department looks the same as
			// one sent with blank values.
			@JsonClass(generateAdapter = true)
			data class Department(
				@Json(name = "code")
				val code: String? = "",
				@Json(name = "id")
				val id: String? = "",
				@Json(name = "name")
				val name: String? = ""
			)

			// Has the same shape as Department but is a distinct type, so values cannot be passed
			// between the two without mapping.
			@JsonClass(generateAdapter = true)
			data class Function(
				@Json(name = "code")
				val code: String? = "",
				@Json(name = "id")
				val id: String? = "",
				@Json(name = "name")
				val name: String? = ""
			)

			// Any of the four parts may be an empty default or null. Code that builds a display
			// name from them should expect gaps.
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

			// `address` and `name` here resolve to the nested Organisation.Address and
			// Organisation.Name, not to Employee's classes of the same names, because the inner
			// scope wins.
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
				// Unlike Employee.Address, only box, number and street are String? here. Every
				// other field is Any?, so it may hold a decoded map, number or string.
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

				// Has the same fields as Employee.Name but is a separate class. Equality checks
				// between the two never match even when every value is the same.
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
