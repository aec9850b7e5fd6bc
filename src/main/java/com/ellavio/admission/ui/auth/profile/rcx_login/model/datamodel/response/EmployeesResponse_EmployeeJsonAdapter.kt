/*
 * Converts between JSON objects and EmployeesResponse.Employee with Moshi, handing each nested
 * object and each Boolean, String or Int value to an adapter obtained from the Moshi instance
 * once, at construction. fromJson matches each key against a fixed name table by index, stores the
 * decoded value and clears that index's bit in a 32-bit mask. The mask then picks the plain
 * constructor or a default-filling constructor found by reflection and cached in a volatile field.
 * toJson writes the same 32 keys in the same order. A property's table index, mask bit and
 * constructor parameter position must stay the same number.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.EmployeesResponse.Employee
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.EmployeesResponse.Employee.Address
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.EmployeesResponse.Employee.Credential
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.EmployeesResponse.Employee.Department
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.EmployeesResponse.Employee.Function
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.EmployeesResponse.Employee.Name
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.EmployeesResponse.Employee.Organisation
import java.lang.reflect.Constructor
import unnamed.ByteConverter
import unnamed.ErrorReporter3

/**
 * Keeps no state between calls except the cached constructor; every sub-adapter field is assigned
 * once in the initializers below and only read afterwards.
 */
class EmployeesResponse_EmployeeJsonAdapter(moshi: Moshi) :
    JsonAdapter<EmployeesResponse.Employee>() {
    /**
     * selectName returns a key's index in this table, and that index k is also the mask bit
     * cleared for the key and parameter k of both Employee constructor calls. Inserting or
     * reordering a name therefore shifts the when cases, the bit constants, both argument lists
     * and the getDeclaredConstructor type list together. The 32 names use every bit of an Int
     * mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address",
        "allowChangeLessongroupInfo",
        "allowLessonTransfers",
        "allowToAddJournals",
        "allowToCloseJournals",
        "birthDate",
        "code",
        "comments",
        "credential",
        "department",
        "email",
        "email2",
        "function",
        "gender",
        "id",
        "isBlocked",
        "language",
        "name",
        "onlyReadLessons",
        "onlyShowMyLessongroups",
        "organisation",
        "phone1",
        "phone2",
        "phone3",
        "pictureUrl",
        "sendEmailOnOrder",
        "taskflowHideMyTasks",
        "taskflowHidePrices",
        "taskflowShowCustomerDetails",
        "taskflowUpdateParticipantCount",
        "is2FAActive",
        "is2FAConfigured"
    )

    /**
     * Each nested object type gets its own adapter from the same Moshi instance; all are looked up
     * here once, not on every read.
     */
    private val addressAdapter: JsonAdapter<Address> =
        moshi.adapter(Address::class.java, emptySet(), "address")

    /**
     * One adapter serves all 14 Boolean properties. It is requested for the boxed type to match
     * the nullable locals and the boxed constructor parameters, and the field name passed is just
     * that of the first property that uses it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowChangeLessongroupInfo")

    /**
     * Shared by all 11 String properties, named after the first of them.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "birthDate")

    private val credentialAdapter: JsonAdapter<Credential> =
        moshi.adapter(Credential::class.java, emptySet(), "credential")

    private val departmentAdapter: JsonAdapter<Department> =
        moshi.adapter(Department::class.java, emptySet(), "department")

    private val functionAdapter: JsonAdapter<Function> =
        moshi.adapter(Function::class.java, emptySet(), "function")

    /**
     * Boxed Int adapter, used only for gender.
     */
    private val integerAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "gender")

    private val nameAdapter: JsonAdapter<Name> =
        moshi.adapter(Name::class.java, emptySet(), "name")

    private val organisationAdapter: JsonAdapter<Organisation> =
        moshi.adapter(Organisation::class.java, emptySet(), "organisation")

    @Volatile private var cachedConstructor: Constructor<Employee>? = null
    /**
     * 48 is the character count of the label text passed with it.
     */
    override fun toString(): String = ByteConverter.sizedString(48, "GeneratedJsonAdapter(EmployeesResponse.Employee)")
    /**
     * Keys may arrive in any order, a repeated key overwrites its earlier value and leaves its bit
     * cleared, and keys not in options are skipped.
     */
    override fun fromJson(reader: JsonReader): Employee {
        // Each bit stays set while its property is absent; set bits select constructor defaults.
        var i = -1
        // The reader must be positioned on a JSON object; the matching endObject after the loop
        // consumes its closing brace.
        reader.beginObject()
        var address: Address?
        var allowChangeLessongroupInfo: Boolean?
        var allowLessonTransfers: Boolean?
        var allowToAddJournals: Boolean?
        var allowToCloseJournals: Boolean?
        var birthDate: String?
        var code: String?
        var comments: String?
        var credential: Credential?
        var department: Department?
        var email: String?
        var email2: String?
        var function: Function?
        var gender: Int?
        var id: String?
        var isBlocked: Boolean?
        var language: String?
        var name: Name?
        var onlyReadLessons: Boolean?
        var onlyShowMyLessongroups: Boolean?
        var organisation: Organisation?
        var phone1: String?
        var phone2: String?
        var phone3: String?
        var pictureUrl: String?
        var sendEmailOnOrder: Boolean?
        var taskflowHideMyTasks: Boolean?
        var taskflowHidePrices: Boolean?
        var taskflowShowCustomerDetails: Boolean?
        var taskflowUpdateParticipantCount: Boolean?
        var is2FAActive: Boolean?
        var is2FAConfigured: Boolean?
        address = null
        // Every local starts null, so an absent key reaches the constructor as null, but with its
        // mask bit still set, so the constructor's default replaces that null.
        allowChangeLessongroupInfo = null
        allowLessonTransfers = null
        allowToAddJournals = null
        allowToCloseJournals = null
        birthDate = null
        code = null
        comments = null
        credential = null
        department = null
        email = null
        email2 = null
        function = null
        gender = null
        id = null
        isBlocked = null
        language = null
        name = null
        onlyReadLessons = null
        onlyShowMyLessongroups = null
        organisation = null
        phone1 = null
        phone2 = null
        phone3 = null
        pictureUrl = null
        sendEmailOnOrder = null
        taskflowHideMyTasks = null
        taskflowHidePrices = null
        taskflowShowCustomerDetails = null
        taskflowUpdateParticipantCount = null
        is2FAActive = null
        is2FAConfigured = null
        // Runs once per key of this object; hasNext turns false at the closing brace.
        while (reader.hasNext()) {
            // selectName yields the key's index in options, or -1 when the key is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // A miss from selectName leaves the name unread, so skipName must come before
                    // skipValue, which discards the whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    address = addressAdapter.fromJson(reader)
                    // -2 is every bit except bit 0, so only the address bit is cleared. Case k
                    // uses -(2^k) - 1 to clear bit k, for example -3 for bit 1 and -1025 for bit
                    // 10. The bit is cleared whatever the adapter returned, so an explicit JSON
                    // null reaches the constructor as null instead of the default.
                    i = i and -2
                }
                1 -> {
                    allowChangeLessongroupInfo = booleanAdapter.fromJson(reader)
                    i = i and -3
                }
                2 -> {
                    allowLessonTransfers = booleanAdapter.fromJson(reader)
                    i = i and -5
                }
                3 -> {
                    allowToAddJournals = booleanAdapter.fromJson(reader)
                    i = i and -9
                }
                4 -> {
                    allowToCloseJournals = booleanAdapter.fromJson(reader)
                    i = i and -17
                }
                5 -> {
                    // birthDate is kept as plain text; no date parsing happens here.
                    birthDate = stringAdapter.fromJson(reader)
                    i = i and -33
                }
                6 -> {
                    code = stringAdapter.fromJson(reader)
                    i = i and -65
                }
                7 -> {
                    comments = stringAdapter.fromJson(reader)
                    i = i and -129
                }
                8 -> {
                    credential = credentialAdapter.fromJson(reader)
                    i = i and -257
                }
                9 -> {
                    department = departmentAdapter.fromJson(reader)
                    i = i and -513
                }
                10 -> {
                    email = stringAdapter.fromJson(reader)
                    i = i and -1025
                }
                11 -> {
                    email2 = stringAdapter.fromJson(reader)
                    i = i and -2049
                }
                12 -> {
                    function = functionAdapter.fromJson(reader)
                    i = i and -4097
                }
                13 -> {
                    // gender is the only Int property and uses bit 13, value 8192, hence -8193.
                    gender = integerAdapter.fromJson(reader)
                    i = i and -8193
                }
                14 -> {
                    id = stringAdapter.fromJson(reader)
                    i = i and -16385
                }
                15 -> {
                    isBlocked = booleanAdapter.fromJson(reader)
                    i = i and -32769
                }
                16 -> {
                    language = stringAdapter.fromJson(reader)
                    i = i and -65537
                }
                17 -> {
                    name = nameAdapter.fromJson(reader)
                    i = i and -131073
                }
                18 -> {
                    onlyReadLessons = booleanAdapter.fromJson(reader)
                    i = i and -262145
                }
                19 -> {
                    onlyShowMyLessongroups = booleanAdapter.fromJson(reader)
                    i = i and -524289
                }
                20 -> {
                    organisation = organisationAdapter.fromJson(reader)
                    i = i and -1048577
                }
                21 -> {
                    phone1 = stringAdapter.fromJson(reader)
                    i = i and -2097153
                }
                22 -> {
                    phone2 = stringAdapter.fromJson(reader)
                    i = i and -4194305
                }
                23 -> {
                    phone3 = stringAdapter.fromJson(reader)
                    i = i and -8388609
                }
                24 -> {
                    pictureUrl = stringAdapter.fromJson(reader)
                    i = i and -16777217
                }
                25 -> {
                    sendEmailOnOrder = booleanAdapter.fromJson(reader)
                    i = i and -33554433
                }
                26 -> {
                    taskflowHideMyTasks = booleanAdapter.fromJson(reader)
                    i = i and -67108865
                }
                27 -> {
                    taskflowHidePrices = booleanAdapter.fromJson(reader)
                    i = i and -134217729
                }
                28 -> {
                    taskflowShowCustomerDetails = booleanAdapter.fromJson(reader)
                    i = i and -268435457
                }
                29 -> {
                    taskflowUpdateParticipantCount = booleanAdapter.fromJson(reader)
                    i = i and -536870913
                }
                30 -> {
                    is2FAActive = booleanAdapter.fromJson(reader)
                    i = i and -1073741825
                }
                31 -> {
                    is2FAConfigured = booleanAdapter.fromJson(reader)
                    // Integer.MAX_VALUE is every bit except the sign bit 31, so this is the bit-31
                    // step of the same pattern; with all 32 keys seen the mask reaches 0.
                    i = i and Integer.MAX_VALUE
                }
            }
        }
        reader.endObject()
        // Zero means every one of the 32 keys was present, so the plain constructor can take all
        // values as read. Example: a body holding only id and name clears bits 14 and 17, leaving
        // -1 - 16384 - 131072 = -147457. The reflective branch then runs and the other 30
        // parameters take their defaults.
        return if (i == 0) Employee(
            address,
            allowChangeLessongroupInfo,
            allowLessonTransfers,
            allowToAddJournals,
            allowToCloseJournals,
            birthDate,
            code,
            comments,
            credential,
            department,
            email,
            email2,
            function,
            gender,
            id,
            isBlocked,
            language,
            name,
            onlyReadLessons,
            onlyShowMyLessongroups,
            organisation,
            phone1,
            phone2,
            phone3,
            pictureUrl,
            sendEmailOnOrder,
            taskflowHideMyTasks,
            taskflowHidePrices,
            taskflowShowCustomerDetails,
            taskflowUpdateParticipantCount,
            is2FAActive,
            is2FAConfigured
        ) else {
            // Synthetic constructor that fills masked parameters with their defaults.
            var constructor = cachedConstructor
            // The constructor is looked up only while the cache is empty; the local copy keeps
            // this call on one value even if another thread writes the field meanwhile.
            if (constructor == null) {
                // The type list must match Employee's declared parameters exactly and in order,
                // else the lookup fails at run time. It holds 32 types for the JSON keys, then a
                // primitive boolean and a String that have no key here, then two int masks, since
                // 34 parameters need more than one 32-bit mask, and finally the marker type.
                constructor = Employee::class.java.getDeclaredConstructor(
                    Address::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Credential::class.java,
                    Department::class.java,
                    String::class.java,
                    String::class.java,
                    Function::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Name::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Organisation::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    java.lang.Boolean.TYPE,
                    String::class.java,
                    Integer.TYPE,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            }
            // The 32 values read come first. false and null only fill the two keyless parameters,
            // whose bits in the second mask, -1, are all set, so both take their defaults. i is
            // the first mask, and the last null fills the marker slot.
            constructor.newInstance(
                address,
                allowChangeLessongroupInfo,
                allowLessonTransfers,
                allowToAddJournals,
                allowToCloseJournals,
                birthDate,
                code,
                comments,
                credential,
                department,
                email,
                email2,
                function,
                gender,
                id,
                isBlocked,
                language,
                name,
                onlyReadLessons,
                onlyShowMyLessongroups,
                organisation,
                phone1,
                phone2,
                phone3,
                pictureUrl,
                sendEmailOnOrder,
                taskflowHideMyTasks,
                taskflowHidePrices,
                taskflowShowCustomerDetails,
                taskflowUpdateParticipantCount,
                is2FAActive,
                is2FAConfigured,
                false,
                null,
                i,
                -1,
                null
            )
        }
    }

    /**
     * Writes the 32 keys in the order of options and calls writer.name for every one, null value
     * or not; how a null value appears is left to the adapter and writer. The two keyless
     * constructor parameters are not written.
     */
    override fun toJson(writer: JsonWriter, employee: Employee?) {
        if (employee == null) {
            // A null employee is handed to ErrorReporter3.report with a message that points to
            // .nullSafe(); this method writes nothing for it, not even a JSON null.
            ErrorReporter3.report("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Every writer.name call here is followed by exactly one value written by the matching
            // adapter, as JsonWriter requires between beginObject and endObject.
            writer.beginObject()
            writer.name("address")
            // Nested objects are written by their own adapters, so each one's inner keys are
            // decided there, not in this method.
            addressAdapter.toJson(writer, employee.address)
            writer.name("allowChangeLessongroupInfo")
            booleanAdapter.toJson(writer, employee.allowChangeLessongroupInfo)
            writer.name("allowLessonTransfers")
            booleanAdapter.toJson(writer, employee.allowLessonTransfers)
            writer.name("allowToAddJournals")
            booleanAdapter.toJson(writer, employee.allowToAddJournals)
            writer.name("allowToCloseJournals")
            booleanAdapter.toJson(writer, employee.allowToCloseJournals)
            writer.name("birthDate")
            stringAdapter.toJson(writer, employee.birthDate)
            writer.name("code")
            stringAdapter.toJson(writer, employee.code)
            writer.name("comments")
            stringAdapter.toJson(writer, employee.comments)
            writer.name("credential")
            credentialAdapter.toJson(writer, employee.credential)
            writer.name("department")
            departmentAdapter.toJson(writer, employee.department)
            writer.name("email")
            stringAdapter.toJson(writer, employee.email)
            writer.name("email2")
            stringAdapter.toJson(writer, employee.email2)
            writer.name("function")
            functionAdapter.toJson(writer, employee.function)
            writer.name("gender")
            integerAdapter.toJson(writer, employee.gender)
            writer.name("id")
            stringAdapter.toJson(writer, employee.id)
            writer.name("isBlocked")
            booleanAdapter.toJson(writer, employee.isBlocked)
            writer.name("language")
            stringAdapter.toJson(writer, employee.language)
            writer.name("name")
            nameAdapter.toJson(writer, employee.name)
            writer.name("onlyReadLessons")
            booleanAdapter.toJson(writer, employee.onlyReadLessons)
            writer.name("onlyShowMyLessongroups")
            booleanAdapter.toJson(writer, employee.onlyShowMyLessongroups)
            writer.name("organisation")
            organisationAdapter.toJson(writer, employee.organisation)
            writer.name("phone1")
            stringAdapter.toJson(writer, employee.phone1)
            writer.name("phone2")
            stringAdapter.toJson(writer, employee.phone2)
            writer.name("phone3")
            stringAdapter.toJson(writer, employee.phone3)
            writer.name("pictureUrl")
            stringAdapter.toJson(writer, employee.pictureUrl)
            writer.name("sendEmailOnOrder")
            booleanAdapter.toJson(writer, employee.sendEmailOnOrder)
            writer.name("taskflowHideMyTasks")
            booleanAdapter.toJson(writer, employee.taskflowHideMyTasks)
            writer.name("taskflowHidePrices")
            booleanAdapter.toJson(writer, employee.taskflowHidePrices)
            writer.name("taskflowShowCustomerDetails")
            booleanAdapter.toJson(writer, employee.taskflowShowCustomerDetails)
            writer.name("taskflowUpdateParticipantCount")
            booleanAdapter.toJson(writer, employee.taskflowUpdateParticipantCount)
            writer.name("is2FAActive")
            booleanAdapter.toJson(writer, employee.is2FAActive)
            writer.name("is2FAConfigured")
            booleanAdapter.toJson(writer, employee.is2FAConfigured)
            writer.endObject()
        }
    }

}
