/*
 * Converts the Employee part of a login result between JSON and the Employee class, covering 36
 * keys. The values go through shared Moshi adapters for booleans, strings, an Int, loosely typed
 * values and lists, and through one adapter each for the nested Address, Credential, Department,
 * Function, Name and Organisation types. fromJson accepts keys in any order, keeps each value in a
 * local and marks which keys appeared by clearing bits in two Int masks, because 36 flags do not
 * fit in one Int. Once the object ends, the masks choose between the plain constructor and a
 * reflectively found one that applies defaults; toJson writes all 36 keys in options order.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.RcxLoginResponse.Result.Employee
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.RcxLoginResponse.Result.Employee.Address
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.RcxLoginResponse.Result.Employee.Credential
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.RcxLoginResponse.Result.Employee.Department
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.RcxLoginResponse.Result.Employee.Function
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.RcxLoginResponse.Result.Employee.Name
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.RcxLoginResponse.Result.Employee.Organisation
import java.lang.reflect.Constructor
import unnamed.ErrorHelper
import unnamed.ParameterizedTypes
import unnamed.StringHelper

class RcxLoginResponse_Result_EmployeeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Employee>() {

    /**
     * Thirty-six names. A name's index here is its when branch, its bit (indices 0 to 31 in mask0,
     * indices 32 to 35 in mask1 at index minus 32) and its constructor parameter position, so
     * reordering or inserting a name means renumbering all four.
     */
    private val options: JsonReader.Options
    = JsonReader.Options.of("address", "allowChangeLessongroupInfo", "allowLessonTransfers", "allowToAddJournals", "allowToCloseJournals", "birthDate", "code", "comments", "credential", "department", "email", "email2", "employeeSkills", "function", "gender", "id", "is2FAActive", "is2FAConfigured", "isBlocked", "isSupervisor", "language", "name", "onlyReadLessons", "onlyShowMyLessongroups", "organisation", "phone1", "phone2", "phone3", "picture", "pictureUrl", "sendEmailOnOrder", "taskflowAllowedInfrastructures", "taskflowHideMyTasks", "taskflowHidePrices", "taskflowShowCustomerDetails", "taskflowUpdateParticipantCount")


    /**
     * Address, Credential, Department, Function, Name and Organisation each get their own adapter
     * from Moshi, and each serves exactly one key.
     */
    private val nullableAddressAdapter: JsonAdapter<Address?> = moshi.adapter(Address::class.java, emptySet(), "address")

    /**
     * Shared by all fifteen Boolean keys; the field name passed is only the first of them.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowChangeLessongroupInfo")

    /**
     * Used for birthDate and picture, which are typed Any?; Moshi's Object adapter yields maps,
     * lists, strings, doubles, booleans or null, so a numeric value arrives as a Double.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "birthDate")

    /**
     * Shared by the ten String keys, from code through pictureUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableCredentialAdapter: JsonAdapter<Credential?> = moshi.adapter(Credential::class.java, emptySet(), "credential")

    private val nullableDepartmentAdapter: JsonAdapter<Department?> = moshi.adapter(Department::class.java, emptySet(), "department")

    /**
     * Serves both employeeSkills and taskflowAllowedInfrastructures, whose element type is left as
     * Any.
     */
    private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> = moshi.adapter(ParameterizedTypes.listOf(Any::class.java), emptySet(), "employeeSkills")

    private val nullableFunctionAdapter: JsonAdapter<Function?> = moshi.adapter(Function::class.java, emptySet(), "function")

    /**
     * Only gender uses the Int adapter; it is boxed so the property can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "gender")

    private val nullableNameAdapter: JsonAdapter<Name?> = moshi.adapter(Name::class.java, emptySet(), "name")

    private val nullableOrganisationAdapter: JsonAdapter<Organisation?> = moshi.adapter(Organisation::class.java, emptySet(), "organisation")

    override fun fromJson(reader: JsonReader): Employee {
        // All 32 bits start set. Bit i is cleared when the key at options index i (0 to 31) is
        // read, and a bit still set at the end tells the defaults constructor to use that
        // parameter's default.
        var mask0 = 0.inv()
        // The same scheme covers indices 32 to 35 in bits 0 to 3; the upper 28 bits of this mask
        // are never cleared.
        var mask1 = 0.inv()
        // Every local starts null, so an absent key and a key sent as null look the same here;
        // only the masks tell them apart.
        var address: Address? = null

        var allowChangeLessongroupInfo: Boolean? = null

        var allowLessonTransfers: Boolean? = null

        var allowToAddJournals: Boolean? = null

        var allowToCloseJournals: Boolean? = null

        var birthDate: Any? = null

        var code: String? = null

        var comments: String? = null

        var credential: Credential? = null

        var department: Department? = null

        var email: String? = null

        var email2: String? = null

        var employeeSkills: List<Any>? = null

        var function: Function? = null

        var gender: Int? = null

        var id: String? = null

        var is2FAActive: Boolean? = null

        var is2FAConfigured: Boolean? = null

        var isBlocked: Boolean? = null

        var isSupervisor: Boolean? = null

        var language: String? = null

        var name: Name? = null

        var onlyReadLessons: Boolean? = null

        var onlyShowMyLessongroups: Boolean? = null

        var organisation: Organisation? = null

        var phone1: String? = null

        var phone2: String? = null

        var phone3: String? = null

        var picture: Any? = null

        var pictureUrl: String? = null

        var sendEmailOnOrder: Boolean? = null

        var taskflowAllowedInfrastructures: List<Any>? = null

        var taskflowHideMyTasks: Boolean? = null

        var taskflowHidePrices: Boolean? = null

        var taskflowShowCustomerDetails: Boolean? = null

        var taskflowUpdateParticipantCount: Boolean? = null

        // Fails unless the next token opens a JSON object; the loop below runs until that object
        // has no more keys.
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for a
            // name that is not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, nested ones included, are skipped, so extra
                    // fields do not fail the parse and leave both masks untouched.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The bit is cleared whatever the adapter returns, so "address": null counts
                    // as present and passes null instead of the constructor default. A repeated
                    // key overwrites the local and clears the same bit again.
                    address = nullableAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    allowChangeLessongroupInfo = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    allowLessonTransfers = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    allowToAddJournals = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    allowToCloseJournals = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // birthDate is kept as a raw Any? and is not parsed into a date type, so its
                    // JSON shape passes through unchanged.
                    birthDate = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    comments = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    credential = nullableCredentialAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    department = nullableDepartmentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    email2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    employeeSkills = nullableListOfAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    function = nullableFunctionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    gender = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    is2FAActive = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    is2FAConfigured = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    isBlocked = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    isSupervisor = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    name = nullableNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    onlyReadLessons = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    onlyShowMyLessongroups = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    organisation = nullableOrganisationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    phone1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    phone2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    phone3 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    picture = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    pictureUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    sendEmailOnOrder = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    taskflowAllowedInfrastructures = nullableListOfAnyAdapter.fromJson(reader)
                    // Index 31 is the sign bit, so its mask is 0x7fffffff, which already fits in
                    // an Int and needs no toInt. mask0 can only reach 0 after this key has been
                    // read.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    // From index 32 onward, bits go into mask1 at index minus 32, so
                    // taskflowHideMyTasks clears bit 0 of mask1.
                    taskflowHideMyTasks = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    taskflowHidePrices = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    taskflowShowCustomerDetails = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    // Index 35 clears bit 3 of mask1, the highest bit used; with all four bits
                    // cleared, mask1 is 0xfffffff0.
                    taskflowUpdateParticipantCount = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
            }
        }
        // endObject consumes the closing brace; only after the whole object is read are the masks
        // complete enough to choose a constructor.
        reader.endObject()
        // Both masks must show every key read: mask0 is 0 with all 32 bits cleared, and mask1 is
        // 0xfffffff0 with its low four bits cleared. The non-short-circuit and evaluates both
        // sides. A body lacking only "picture" (index 28) ends with mask0 at 0x10000000, and one
        // lacking only "taskflowHidePrices" (index 33) ends with mask1 at 0xfffffff2; either one
        // takes the defaults path.
        return if ((mask0 == 0) and (mask1 == 0xfffffff0.toInt())) {
            // Every key was seen, so no defaults are needed and no reflection is used.
            Employee(
                address = address,
                allowChangeLessongroupInfo = allowChangeLessongroupInfo,
                allowLessonTransfers = allowLessonTransfers,
                allowToAddJournals = allowToAddJournals,
                allowToCloseJournals = allowToCloseJournals,
                birthDate = birthDate,
                code = code,
                comments = comments,
                credential = credential,
                department = department,
                email = email,
                email2 = email2,
                employeeSkills = employeeSkills,
                function = function,
                gender = gender,
                id = id,
                is2FAActive = is2FAActive,
                is2FAConfigured = is2FAConfigured,
                isBlocked = isBlocked,
                isSupervisor = isSupervisor,
                language = language,
                name = name,
                onlyReadLessons = onlyReadLessons,
                onlyShowMyLessongroups = onlyShowMyLessongroups,
                organisation = organisation,
                phone1 = phone1,
                phone2 = phone2,
                phone3 = phone3,
                picture = picture,
                pictureUrl = pictureUrl,
                sendEmailOnOrder = sendEmailOnOrder,
                taskflowAllowedInfrastructures = taskflowAllowedInfrastructures,
                taskflowHideMyTasks = taskflowHideMyTasks,
                taskflowHidePrices = taskflowHidePrices,
                taskflowShowCustomerDetails = taskflowShowCustomerDetails,
                taskflowUpdateParticipantCount = taskflowUpdateParticipantCount
            )
        } else {
            // Some fields were missing: use the synthetic constructor that fills in defaults
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Employee> = this.constructorRef ?: Employee::class.java.getDeclaredConstructor(Address::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Any::class.java, String::class.java, String::class.java, Credential::class.java, Department::class.java, String::class.java, String::class.java, List::class.java, Function::class.java, Int::class.javaObjectType, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, Name::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Organisation::class.java, String::class.java, String::class.java, String::class.java, Any::class.java, String::class.java, Boolean::class.javaObjectType, List::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The 36 values are followed by mask0 and mask1 as primitive ints and a null marker,
            // matching the parameter types in the lookup one for one. A mismatch in count or order
            // there makes getDeclaredConstructor throw NoSuchMethodException.
            localConstructor.newInstance(address, allowChangeLessongroupInfo, allowLessonTransfers, allowToAddJournals, allowToCloseJournals, birthDate, code, comments, credential, department, email, email2, employeeSkills, function, gender, id, is2FAActive, is2FAConfigured, isBlocked, isSupervisor, language, name, onlyReadLessons, onlyShowMyLessongroups, organisation, phone1, phone2, phone3, picture, pictureUrl, sendEmailOnOrder, taskflowAllowedInfrastructures, taskflowHideMyTasks, taskflowHidePrices, taskflowShowCustomerDetails, taskflowUpdateParticipantCount, mask0, mask1, null)
        }
    }

    /**
     * A null value writes nothing; its message goes to ErrorHelper.throwNullPointer, which directs
     * nullable use through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Employee?) {
        if (value == null) {
            ErrorHelper.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Each key is written as a name followed by its value, in options order, for every
        // property whatever its value; how a null shows up in the output is left to each value
        // adapter and the writer.
        writer.beginObject()
        writer.name("address")
        nullableAddressAdapter.toJson(writer, value.address)
        writer.name("allowChangeLessongroupInfo")
        nullableBooleanAdapter.toJson(writer, value.allowChangeLessongroupInfo)
        writer.name("allowLessonTransfers")
        nullableBooleanAdapter.toJson(writer, value.allowLessonTransfers)
        writer.name("allowToAddJournals")
        nullableBooleanAdapter.toJson(writer, value.allowToAddJournals)
        writer.name("allowToCloseJournals")
        nullableBooleanAdapter.toJson(writer, value.allowToCloseJournals)
        writer.name("birthDate")
        // birthDate and picture go back out through the Object adapter, which picks an adapter
        // from the runtime type of whatever was read in.
        nullableAnyAdapter.toJson(writer, value.birthDate)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("comments")
        nullableStringAdapter.toJson(writer, value.comments)
        writer.name("credential")
        nullableCredentialAdapter.toJson(writer, value.credential)
        writer.name("department")
        nullableDepartmentAdapter.toJson(writer, value.department)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("email2")
        nullableStringAdapter.toJson(writer, value.email2)
        writer.name("employeeSkills")
        // Lists are written by the same list adapter used for reading, for both list-typed
        // properties.
        nullableListOfAnyAdapter.toJson(writer, value.employeeSkills)
        writer.name("function")
        nullableFunctionAdapter.toJson(writer, value.function)
        writer.name("gender")
        nullableIntAdapter.toJson(writer, value.gender)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("is2FAActive")
        nullableBooleanAdapter.toJson(writer, value.is2FAActive)
        writer.name("is2FAConfigured")
        nullableBooleanAdapter.toJson(writer, value.is2FAConfigured)
        writer.name("isBlocked")
        nullableBooleanAdapter.toJson(writer, value.isBlocked)
        writer.name("isSupervisor")
        nullableBooleanAdapter.toJson(writer, value.isSupervisor)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value.language)
        writer.name("name")
        nullableNameAdapter.toJson(writer, value.name)
        writer.name("onlyReadLessons")
        nullableBooleanAdapter.toJson(writer, value.onlyReadLessons)
        writer.name("onlyShowMyLessongroups")
        nullableBooleanAdapter.toJson(writer, value.onlyShowMyLessongroups)
        writer.name("organisation")
        // Nested objects are written by their own adapters, each producing a value under the key
        // just named.
        nullableOrganisationAdapter.toJson(writer, value.organisation)
        writer.name("phone1")
        nullableStringAdapter.toJson(writer, value.phone1)
        writer.name("phone2")
        nullableStringAdapter.toJson(writer, value.phone2)
        writer.name("phone3")
        nullableStringAdapter.toJson(writer, value.phone3)
        writer.name("picture")
        nullableAnyAdapter.toJson(writer, value.picture)
        writer.name("pictureUrl")
        nullableStringAdapter.toJson(writer, value.pictureUrl)
        writer.name("sendEmailOnOrder")
        nullableBooleanAdapter.toJson(writer, value.sendEmailOnOrder)
        writer.name("taskflowAllowedInfrastructures")
        nullableListOfAnyAdapter.toJson(writer, value.taskflowAllowedInfrastructures)
        writer.name("taskflowHideMyTasks")
        nullableBooleanAdapter.toJson(writer, value.taskflowHideMyTasks)
        writer.name("taskflowHidePrices")
        nullableBooleanAdapter.toJson(writer, value.taskflowHidePrices)
        writer.name("taskflowShowCustomerDetails")
        nullableBooleanAdapter.toJson(writer, value.taskflowShowCustomerDetails)
        writer.name("taskflowUpdateParticipantCount")
        nullableBooleanAdapter.toJson(writer, value.taskflowUpdateParticipantCount)
        writer.endObject()
    }


    /**
     * Resolved by reflection on the first read that lacks a key and reused after that. It is
     * volatile so a constructor stored by one thread is seen by the others; two threads that race
     * both look up the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Employee>? = null

    /**
     * The capacity 54 equals the length of the returned text.
     */
    override fun toString(): String = StringHelper.withCapacity(54, "GeneratedJsonAdapter(RcxLoginResponse.Result.Employee)")
}
