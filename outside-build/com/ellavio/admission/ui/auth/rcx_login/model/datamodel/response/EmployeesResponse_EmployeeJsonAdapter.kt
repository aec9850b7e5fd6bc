/*
 * Converts JSON objects to and from EmployeesResponse.Employee values using Moshi. fromJson reads
 * the object key by key and matches each name against a fixed options table. It decodes each value
 * with a nested adapter for that type and clears one bit of a presence mask for each key it finds.
 * When all 30 keys were seen, it calls the constructor directly. Otherwise it finds the Kotlin
 * default-argument constructor through reflection, caches it, and passes the mask so that absent
 * properties take their declared defaults. toJson writes all 30 properties in the same fixed
 * order.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The nested adapters are fetched once from the given Moshi instance when this adapter is built,
 * then reused for every read and write. The cached constructor is the only state that changes
 * after construction.
 */
class EmployeesResponse_EmployeeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmployeesResponse.Employee>() {
    /**
     * The index of a key in this table is what selectName returns for it. fromJson pairs that
     * index with when branch i and mask bit 1 shl i. Inserting, removing or reordering a name
     * therefore means renumbering the branches and mask literals and changing the all-present
     * constant as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address",
        "allowChangeLessongroupInfo", "allowLessonTransfers", "allowToAddJournals",
        "allowToCloseJournals", "birthDate", "code", "comments", "credential", "department",
        "email", "email2", "function", "gender", "id", "isBlocked", "language", "name",
        "onlyReadLessons", "onlyShowMyLessongroups", "organisation", "phone1", "phone2", "phone3",
        "pictureUrl", "sendEmailOnOrder", "taskflowHideMyTasks", "taskflowHidePrices",
        "taskflowShowCustomerDetails", "taskflowUpdateParticipantCount")

    /**
     * Each object-valued property gets its own adapter for its nested type. The last argument
     * names the property that the lookup was made for.
     */
    private val nullableAddressAdapter: JsonAdapter<EmployeesResponse.Employee.Address?> =
        moshi.adapter<EmployeesResponse.Employee.Address?>(EmployeesResponse.Employee.Address::class.java,
        emptySet(), "address")

    /**
     * This one Boolean adapter instance serves all twelve Boolean-typed keys, not only the one
     * named here. javaObjectType asks for the boxed type, so a value can be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
        "allowChangeLessongroupInfo")

    /**
     * This adapter is shared by all eleven String-typed keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "birthDate")

    private val nullableCredentialAdapter: JsonAdapter<EmployeesResponse.Employee.Credential?> =
        moshi.adapter<EmployeesResponse.Employee.Credential?>(EmployeesResponse.Employee.Credential::class.java,
        emptySet(), "credential")

    private val nullableDepartmentAdapter: JsonAdapter<EmployeesResponse.Employee.Department?> =
        moshi.adapter<EmployeesResponse.Employee.Department?>(EmployeesResponse.Employee.Department::class.java,
        emptySet(), "department")

    private val nullableFunctionAdapter: JsonAdapter<EmployeesResponse.Employee.Function?> =
        moshi.adapter<EmployeesResponse.Employee.Function?>(EmployeesResponse.Employee.Function::class.java,
        emptySet(), "function")

    /**
     * gender is the only Int-typed key. The boxed Integer type lets an absent or null value stay
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "gender")

    private val nullableNameAdapter: JsonAdapter<EmployeesResponse.Employee.Name?> =
        moshi.adapter<EmployeesResponse.Employee.Name?>(EmployeesResponse.Employee.Name::class.java,
        emptySet(), "name")

    private val nullableOrganisationAdapter: JsonAdapter<EmployeesResponse.Employee.Organisation?> =
        moshi.adapter<EmployeesResponse.Employee.Organisation?>(EmployeesResponse.Employee.Organisation::class.java,
        emptySet(), "organisation")

    @Volatile
    private var constructorRef: Constructor<EmployeesResponse.Employee>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EmployeesResponse.Employee)"

    /**
     * Returns an Employee built from one JSON object. Keys may come in any order, and unknown keys
     * are ignored. Which keys were present decides whether defaults are applied.
     */
    public override fun fromJson(reader: JsonReader): EmployeesResponse.Employee {
        // mask0 starts with all 32 bits set. Each key found clears its own bit, so a bit still set
        // afterwards means that property was absent and should take its default.
        var mask0 = -1
        // Every local starts as null. That null is only passed for an absent key, and the set mask
        // bit then makes the constructor ignore it.
        var address: EmployeesResponse.Employee.Address? = null
        var allowChangeLessongroupInfo: Boolean? = null
        var allowLessonTransfers: Boolean? = null
        var allowToAddJournals: Boolean? = null
        var allowToCloseJournals: Boolean? = null
        var birthDate: String? = null
        var code: String? = null
        var comments: String? = null
        var credential: EmployeesResponse.Employee.Credential? = null
        var department: EmployeesResponse.Employee.Department? = null
        var email: String? = null
        var email2: String? = null
        var function: EmployeesResponse.Employee.Function? = null
        var gender: Int? = null
        var id: String? = null
        var isBlocked: Boolean? = null
        var language: String? = null
        var name: EmployeesResponse.Employee.Name? = null
        var onlyReadLessons: Boolean? = null
        var onlyShowMyLessongroups: Boolean? = null
        var organisation: EmployeesResponse.Employee.Organisation? = null
        var phone1: String? = null
        var phone2: String? = null
        var phone3: String? = null
        var pictureUrl: String? = null
        var sendEmailOnOrder: Boolean? = null
        var taskflowHideMyTasks: Boolean? = null
        var taskflowHidePrices: Boolean? = null
        var taskflowShowCustomerDetails: Boolean? = null
        var taskflowUpdateParticipantCount: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name that is not in the
            // table.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // For an unknown key, both the name and its whole value, including any nested
                    // object or array, are consumed, so extra keys do not break the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    address = this.nullableAddressAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit JSON
                    // null is kept as null instead of being replaced by the default. If a key
                    // repeats, the later value overwrites the earlier one, and the bit stays
                    // cleared.
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    allowChangeLessongroupInfo = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    allowLessonTransfers = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    allowToAddJournals = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    allowToCloseJournals = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    birthDate = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    code = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    comments = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    credential = this.nullableCredentialAdapter.fromJson(reader)
                    mask0 = mask0 and (256.inv())
                }
                9 -> {
                    department = this.nullableDepartmentAdapter.fromJson(reader)
                    mask0 = mask0 and (512.inv())
                }
                10 -> {
                    email = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1024.inv())
                }
                11 -> {
                    email2 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2048.inv())
                }
                12 -> {
                    function = this.nullableFunctionAdapter.fromJson(reader)
                    mask0 = mask0 and (4096.inv())
                }
                13 -> {
                    gender = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (8192.inv())
                }
                14 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16384.inv())
                }
                15 -> {
                    isBlocked = this.nullableBooleanAdapter.fromJson(reader)
                    // From here on, the masks are written as plain literals. For example, -32769
                    // is the complement of 32768, which is 1 shl 15, matching index 15.
                    mask0 = mask0 and -32769
                }
                16 -> {
                    language = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -65537
                }
                17 -> {
                    name = this.nullableNameAdapter.fromJson(reader)
                    mask0 = mask0 and -131073
                }
                18 -> {
                    onlyReadLessons = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -262145
                }
                19 -> {
                    onlyShowMyLessongroups = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -524289
                }
                20 -> {
                    organisation = this.nullableOrganisationAdapter.fromJson(reader)
                    mask0 = mask0 and -1048577
                }
                21 -> {
                    phone1 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2097153
                }
                22 -> {
                    phone2 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -4194305
                }
                23 -> {
                    phone3 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -8388609
                }
                24 -> {
                    pictureUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -16777217
                }
                25 -> {
                    sendEmailOnOrder = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -33554433
                }
                26 -> {
                    taskflowHideMyTasks = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -67108865
                }
                27 -> {
                    taskflowHidePrices = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -134217729
                }
                28 -> {
                    taskflowShowCustomerDetails = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -268435457
                }
                29 -> {
                    taskflowUpdateParticipantCount = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -536870913
                }
            }
        }
        reader.endObject()
        // -1073741824 is -1 with bits 0 to 29 cleared. mask0 reaches it only when every one of the
        // 30 keys appeared at least once, with null values counting. In that case no default is
        // needed, and the plain constructor is called without reflection.
        if (mask0 == -1073741824) {
            return EmployeesResponse.Employee(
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
                function = function,
                gender = gender,
                id = id,
                isBlocked = isBlocked,
                language = language,
                name = name,
                onlyReadLessons = onlyReadLessons,
                onlyShowMyLessongroups = onlyShowMyLessongroups,
                organisation = organisation,
                phone1 = phone1,
                phone2 = phone2,
                phone3 = phone3,
                pictureUrl = pictureUrl,
                sendEmailOnOrder = sendEmailOnOrder,
                taskflowHideMyTasks = taskflowHideMyTasks,
                taskflowHidePrices = taskflowHidePrices,
                taskflowShowCustomerDetails = taskflowShowCustomerDetails,
                taskflowUpdateParticipantCount = taskflowUpdateParticipantCount
            )
        }
        // Any missing key leads here. For JSON holding only id and name, mask0 is -1 - 16384 -
        // 131072 = -147457. Bits 14 and 17 are clear, so the constructor keeps those two
        // arguments, and every other set bit selects that parameter's default.
        val localConstructor: Constructor<EmployeesResponse.Employee> = constructorRef ?: run {
            // The signature lists the 30 property types, then a primitive boolean and a String
            // that have no JSON key, then the Int mask and the marker type. It must match the
            // class's constructor exactly, or getDeclaredConstructor throws NoSuchMethodException.
            val constructor =
                EmployeesResponse.Employee::class.java.getDeclaredConstructor(EmployeesResponse.Employee.Address::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, EmployeesResponse.Employee.Credential::class.java, EmployeesResponse.Employee.Department::class.java, String::class.java, String::class.java, EmployeesResponse.Employee.Function::class.java, Int::class.javaObjectType, String::class.java, Boolean::class.javaObjectType, String::class.java, EmployeesResponse.Employee.Name::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, EmployeesResponse.Employee.Organisation::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)

            constructorRef = constructor
            constructor
        }
        // false and null fill the two parameters that have no key. Bits 30 and 31 of mask0 are
        // never cleared, so both of those take their defaults. The final null goes in the marker
        // slot.
        return localConstructor.newInstance(
            address, allowChangeLessongroupInfo, allowLessonTransfers, allowToAddJournals,
            allowToCloseJournals, birthDate, code, comments, credential, department, email, email2,
            function, gender, id, isBlocked, language, name, onlyReadLessons, onlyShowMyLessongroups,
            organisation, phone1, phone2, phone3, pictureUrl, sendEmailOnOrder,
            taskflowHideMyTasks, taskflowHidePrices, taskflowShowCustomerDetails,
            taskflowUpdateParticipantCount, false, null, mask0, null
        )
    }

    /**
     * Writes the properties in options order, passing each value, nulls included, to the same
     * nested adapters used for reading. How a null value appears in the output is left to those
     * adapters and the writer.
     */
    public override fun toJson(writer: JsonWriter, value_: EmployeesResponse.Employee?) {
        if (value_ == null) {
            // A null Employee itself is rejected here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        this.nullableAddressAdapter.toJson(writer, value_.address)
        writer.name("allowChangeLessongroupInfo")
        this.nullableBooleanAdapter.toJson(writer, value_.allowChangeLessongroupInfo)
        writer.name("allowLessonTransfers")
        this.nullableBooleanAdapter.toJson(writer, value_.allowLessonTransfers)
        writer.name("allowToAddJournals")
        this.nullableBooleanAdapter.toJson(writer, value_.allowToAddJournals)
        writer.name("allowToCloseJournals")
        this.nullableBooleanAdapter.toJson(writer, value_.allowToCloseJournals)
        writer.name("birthDate")
        this.nullableStringAdapter.toJson(writer, value_.birthDate)
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value_.code)
        writer.name("comments")
        this.nullableStringAdapter.toJson(writer, value_.comments)
        writer.name("credential")
        this.nullableCredentialAdapter.toJson(writer, value_.credential)
        writer.name("department")
        this.nullableDepartmentAdapter.toJson(writer, value_.department)
        writer.name("email")
        this.nullableStringAdapter.toJson(writer, value_.email)
        writer.name("email2")
        this.nullableStringAdapter.toJson(writer, value_.email2)
        writer.name("function")
        this.nullableFunctionAdapter.toJson(writer, value_.function)
        writer.name("gender")
        this.nullableIntAdapter.toJson(writer, value_.gender)
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("isBlocked")
        this.nullableBooleanAdapter.toJson(writer, value_.isBlocked)
        writer.name("language")
        this.nullableStringAdapter.toJson(writer, value_.language)
        writer.name("name")
        this.nullableNameAdapter.toJson(writer, value_.name)
        writer.name("onlyReadLessons")
        this.nullableBooleanAdapter.toJson(writer, value_.onlyReadLessons)
        writer.name("onlyShowMyLessongroups")
        this.nullableBooleanAdapter.toJson(writer, value_.onlyShowMyLessongroups)
        writer.name("organisation")
        this.nullableOrganisationAdapter.toJson(writer, value_.organisation)
        writer.name("phone1")
        this.nullableStringAdapter.toJson(writer, value_.phone1)
        writer.name("phone2")
        this.nullableStringAdapter.toJson(writer, value_.phone2)
        writer.name("phone3")
        this.nullableStringAdapter.toJson(writer, value_.phone3)
        writer.name("pictureUrl")
        this.nullableStringAdapter.toJson(writer, value_.pictureUrl)
        writer.name("sendEmailOnOrder")
        this.nullableBooleanAdapter.toJson(writer, value_.sendEmailOnOrder)
        writer.name("taskflowHideMyTasks")
        this.nullableBooleanAdapter.toJson(writer, value_.taskflowHideMyTasks)
        writer.name("taskflowHidePrices")
        this.nullableBooleanAdapter.toJson(writer, value_.taskflowHidePrices)
        writer.name("taskflowShowCustomerDetails")
        this.nullableBooleanAdapter.toJson(writer, value_.taskflowShowCustomerDetails)
        writer.name("taskflowUpdateParticipantCount")
        this.nullableBooleanAdapter.toJson(writer, value_.taskflowUpdateParticipantCount)
        writer.endObject()
    }
}
