/*
 * Converts TodaysVisitorsResponsePerson to and from JSON with Moshi, using one JSON name for each
 * of its 51 properties. fromJson looks each incoming name up in options and decodes its value with
 * a child adapter for that Java type, built once from the Moshi instance. It also clears a bit in
 * one of two Int masks to record which properties arrived. If every property arrived it calls the
 * constructor directly; otherwise it calls Kotlin's defaults constructor, found once by reflection
 * and cached, so the missing properties take their declared defaults. toJson writes all 51 names
 * back in the same order as options.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as DefaultMarkers
import unnamed.ErrorReporter3
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi as ApiHttpClientFactory
import unnamed.ByteConverter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

/**
 * All child adapters are resolved from the Moshi instance in the field initialisers below, so a
 * property type Moshi cannot adapt fails when this adapter is constructed, not on the first read.
 */
class TodaysVisitorsResponsePersonJsonAdapter(moshi: ApiHttpClientFactory) : JsonAdapter<TodaysVisitorsResponsePerson>() {

    /**
     * The position of a name in this list is the index selectName returns, and both the when
     * branch and the mask bit in fromJson depend on it. Entry n clears mask0 bit n when n is below
     * 32, and mask1 bit n - 32 otherwise, so inserting or reordering a name shifts every later
     * branch and bit. The backslash stops Kotlin string templating, so the first key is the
     * literal $type.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of(
        "\$type",
        "activationId",
        "address",
        "bankAccount",
        "birthDate",
        "cellPhone",
        "code",
        "comments",
        "credential",
        "email",
        "gender",
        "id",
        "isBlocked",
        "language",
        "name",
        "nationalNumber",
        "phone",
        "picture",
        "resetPasswordId",
        "settings",
        "contacts",
        "type",
        "parent",
        "disabled",
        "headOfFamily",
        "relations",
        "info1",
        "info2",
        "info3",
        "info4",
        "info5",
        "externalMasterID",
        "parentRelations",
        "invoiceAddressId",
        "pictureUrl",
        "status",
        "title",
        "iban",
        "bic",
        "allowEdit",
        "isWebBlocked",
        "group",
        "doctor",
        "website",
        "clubInfo",
        "email2",
        "phone2",
        "passwordIsChangedByUserOnWeb",
        "externCustomerNumber",
        "lastPasswordUpdate",
        "totalLlvCredits"
    )

    /**
     * There is one adapter per Java type, shared by every property of that type; the trailing name
     * only labels the lookup in Moshi's messages. This one also reads and writes bankAccount,
     * email, info1 to info5, iban and the other String properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "\$type"
    )

    /**
     * Reads the untyped properties, such as activationId, birthDate, picture, status, doctor and
     * lastPasswordUpdate. Moshi's Object adapter yields a map, list, string, double, boolean or
     * null, depending on the JSON value.
     */
    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(
        Any::class.java,
        emptySet(),
        "activationId"
    )

    /**
     * Nested model types such as Address, Credentials, Settings, Title, Bic and Group each get
     * their own adapter from Moshi, so the rules for their inner fields live in those adapters,
     * not here.
     */
    private val addressAdapter: JsonAdapter<Address?> = moshi.adapter(
        Address::class.java,
        emptySet(),
        "address"
    )

    private val credentialsAdapter: JsonAdapter<Credentials?> = moshi.adapter(
        Credentials::class.java,
        emptySet(),
        "credential"
    )

    /**
     * The boxed Int type means a JSON null is stored as null instead of failing. This adapter is
     * shared by gender, type and totalLlvCredits.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "gender"
    )

    /**
     * Uses a boxed Boolean with the same null handling, and is shared by isBlocked, parent,
     * disabled, headOfFamily, allowEdit, isWebBlocked and passwordIsChangedByUserOnWeb.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isBlocked"
    )

    private val nameAdapter: JsonAdapter<TodaysVisitorsResponseName?> = moshi.adapter(
        TodaysVisitorsResponseName::class.java,
        emptySet(),
        "name"
    )

    private val settingsAdapter: JsonAdapter<Settings?> = moshi.adapter(
        Settings::class.java,
        emptySet(),
        "settings"
    )

    /**
     * The element type is List<Any?> with a non-null list. contacts, relations and parentRelations
     * all go through this adapter, and fromJson rejects a JSON null for each of them.
     */
    private val listAdapter: JsonAdapter<List<Any?>> = moshi.adapter(
        Types.newParameterizedType(List::class.java,
            Any::class.java
        ),
        emptySet(),
        "contacts"
    )

    private val titleAdapter: JsonAdapter<Title?> = moshi.adapter(
        Title::class.java,
        emptySet(),
        "title"
    )

    private val bicAdapter: JsonAdapter<Bic?> = moshi.adapter(
        Bic::class.java,
        emptySet(),
        "bic"
    )

    private val groupAdapter: JsonAdapter<Group?> = moshi.adapter(
        Group::class.java,
        emptySet(),
        "group"
    )

    /**
     * Holds the defaults constructor, looked up on the first object that lacks a property and then
     * reused. It is Volatile so a value written by one thread is seen by others; if two threads
     * race, each just repeats the reflective lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<TodaysVisitorsResponsePerson>? = null

    /**
     * Reads exactly one JSON object. A name that appears twice overwrites the earlier value, and
     * its mask bit simply stays cleared.
     */
    override fun fromJson(reader: JsonReader): TodaysVisitorsResponsePerson {
        // Every local starts as null. Presence is tracked by the masks, not by these values,
        // because a missing name and an explicit JSON null both leave null here.
        var typeDiscriminator: String? = null
        var activationId: Any? = null
        var address: Address? = null
        var bankAccount: String? = null
        var birthDate: Any? = null
        var cellPhone: String? = null
        var code: String? = null
        var comments: String? = null
        var credential: Credentials? = null
        var email: String? = null
        var gender: Int? = null
        var id: String? = null
        var isBlocked: Boolean? = null
        var language: String? = null
        var name: TodaysVisitorsResponseName? = null
        var nationalNumber: String? = null
        var phone: String? = null
        var picture: Any? = null
        var resetPasswordId: Any? = null
        var settings: Settings? = null
        var contacts: List<Any?>? = null
        var type: Int? = null
        var parent: Boolean? = null
        var disabled: Boolean? = null
        var headOfFamily: Boolean? = null
        var relations: List<Any?>? = null
        var info1: String? = null
        var info2: String? = null
        var info3: String? = null
        var info4: String? = null
        var info5: String? = null
        var externalMasterID: String? = null
        var parentRelations: List<Any?>? = null
        var invoiceAddressId: String? = null
        var pictureUrl: String? = null
        var status: Any? = null
        var title: Title? = null
        var iban: String? = null
        var bic: Bic? = null
        var allowEdit: Boolean? = null
        var isWebBlocked: Boolean? = null
        var group: Group? = null
        var doctor: Any? = null
        var website: String? = null
        var clubInfo: Any? = null
        var email2: String? = null
        var phone2: String? = null
        var passwordIsChangedByUserOnWeb: Boolean? = null
        var externCustomerNumber: String? = null
        var lastPasswordUpdate: Any? = null
        var totalLlvCredits: Int? = null

        // A cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        // Properties 32 to 50 go into this second mask at bit n - 32, because one Int holds only
        // 32 bits.
        var mask1 = -1

        // Moshi's beginObject throws if the next token is not an object, for example a JSON array
        // or a bare null.
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> {
                    // A name not in options returns -1; the name and its whole value, including
                    // any nested object or array, are skipped, so extra server fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    typeDiscriminator = stringAdapter.fromJson(reader)
                    // Index 0 maps to bit 0: -1 and 0xFFFFFFFE leaves every bit set except bit 0.
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // takes the place of any default.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    activationId = anyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    address = addressAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    bankAccount = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    birthDate = anyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    cellPhone = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    code = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    comments = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    credential = credentialsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    email = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    gender = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }

                11 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }

                12 -> {
                    isBlocked = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }

                13 -> {
                    language = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }

                14 -> {
                    name = nameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }

                15 -> {
                    nationalNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }

                16 -> {
                    phone = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }

                17 -> {
                    picture = anyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFDFFFF.toInt()
                }

                18 -> {
                    resetPasswordId = anyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFBFFFF.toInt()
                }

                19 -> {
                    settings = settingsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFF7FFFF.toInt()
                }

                20 -> {
                    // Unlike most properties, a JSON null here is not stored: the code throws what
                    // DefaultMarkers.unexpectedNull builds for contacts, which stops the whole
                    // read.
                    val nonNullValue = listAdapter.fromJson(reader)
                        ?: throw DefaultMarkers.unexpectedNull("contacts", "contacts", reader)
                    contacts = nonNullValue
                    mask0 = mask0 and 0xFFEFFFFF.toInt()
                }

                21 -> {
                    // type shares integerAdapter with gender, so a JSON null becomes null and
                    // clears bit 21.
                    type = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFDFFFFF.toInt()
                }

                22 -> {
                    parent = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFBFFFFF.toInt()
                }

                23 -> {
                    disabled = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFF7FFFFF.toInt()
                }

                24 -> {
                    headOfFamily = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFEFFFFFF.toInt()
                }

                25 -> {
                    // Applies the same null rejection as contacts, here for relations, which
                    // clears bit 25.
                    val nonNullValue = listAdapter.fromJson(reader)
                        ?: throw DefaultMarkers.unexpectedNull("relations", "relations", reader)
                    relations = nonNullValue
                    mask0 = mask0 and 0xFDFFFFFF.toInt()
                }

                26 -> {
                    info1 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFBFFFFFF.toInt()
                }

                27 -> {
                    info2 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xF7FFFFFF.toInt()
                }

                28 -> {
                    info3 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xEFFFFFFF.toInt()
                }

                29 -> {
                    info4 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xDFFFFFFF.toInt()
                }

                30 -> {
                    info5 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xBFFFFFFF.toInt()
                }

                31 -> {
                    externalMasterID = stringAdapter.fromJson(reader)
                    // Index 31 uses the sign bit: 0x7FFFFFFF clears bit 31, the last bit available
                    // in mask0.
                    mask0 = mask0 and 0x7FFFFFFF.toInt()
                }

                32 -> {
                    // This is the first property in mask1, so index 32 clears bit 0. A null is
                    // rejected here as it is for contacts.
                    val nonNullValue = listAdapter.fromJson(reader)
                        ?: throw DefaultMarkers.unexpectedNull(
                            "parentRelations",
                            "parentRelations",
                            reader
                        )
                    parentRelations = nonNullValue
                    mask1 = mask1 and 0xFFFFFFFE.toInt()
                }

                33 -> {
                    invoiceAddressId = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFFD.toInt()
                }

                34 -> {
                    pictureUrl = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFFB.toInt()
                }

                35 -> {
                    status = anyAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFF7.toInt()
                }

                36 -> {
                    title = titleAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFEF.toInt()
                }

                37 -> {
                    iban = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFDF.toInt()
                }

                38 -> {
                    bic = bicAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFBF.toInt()
                }

                39 -> {
                    allowEdit = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFF7F.toInt()
                }

                40 -> {
                    isWebBlocked = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFEFF.toInt()
                }

                41 -> {
                    group = groupAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFDFF.toInt()
                }

                42 -> {
                    doctor = anyAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFBFF.toInt()
                }

                43 -> {
                    website = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFF7FF.toInt()
                }

                44 -> {
                    clubInfo = anyAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFEFFF.toInt()
                }

                45 -> {
                    email2 = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFDFFF.toInt()
                }

                46 -> {
                    phone2 = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFBFFF.toInt()
                }

                47 -> {
                    passwordIsChangedByUserOnWeb = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFF7FFF.toInt()
                }

                48 -> {
                    externCustomerNumber = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFEFFFF.toInt()
                }

                49 -> {
                    lastPasswordUpdate = anyAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFDFFFF.toInt()
                }

                50 -> {
                    totalLlvCredits = integerAdapter.fromJson(reader)
                    // Index 50 is the last property: 50 - 32 = 18, so bit 18 is cleared with
                    // 0xFFFBFFFF.
                    mask1 = mask1 and 0xFFFBFFFF.toInt()
                }
            }
        }

        reader.endObject()

        // The direct path runs only if every property arrived: mask0 must be fully cleared, and
        // mask1 must have bits 0 to 18 cleared for its 19 properties while its 13 unused high bits
        // stay set, which gives 0xFFF80000.
        if (mask0 == 0 && mask1 == 0xFFF80000.toInt()) {
            // The three !! here cannot fail: reaching this branch means contacts, relations and
            // parentRelations were all present, and each one passed its null check when it was
            // read.
            return TodaysVisitorsResponsePerson(
                `$type` = typeDiscriminator,
                activationId = activationId,
                address = address,
                bankAccount = bankAccount,
                birthDate = birthDate,
                cellPhone = cellPhone,
                code = code,
                comments = comments,
                credential = credential,
                email = email,
                gender = gender,
                id = id,
                isBlocked = isBlocked,
                language = language,
                name = name,
                nationalNumber = nationalNumber,
                phone = phone,
                picture = picture,
                resetPasswordId = resetPasswordId,
                settings = settings,
                contacts = contacts!!,
                type = type,
                parent = parent,
                disabled = disabled,
                headOfFamily = headOfFamily,
                relations = relations!!,
                info1 = info1,
                info2 = info2,
                info3 = info3,
                info4 = info4,
                info5 = info5,
                externalMasterID = externalMasterID,
                parentRelations = parentRelations!!,
                invoiceAddressId = invoiceAddressId,
                pictureUrl = pictureUrl,
                status = status,
                title = title,
                iban = iban,
                bic = bic,
                allowEdit = allowEdit,
                isWebBlocked = isWebBlocked,
                group = group,
                doctor = doctor,
                website = website,
                clubInfo = clubInfo,
                email2 = email2,
                phone2 = phone2,
                passwordIsChangedByUserOnWeb = passwordIsChangedByUserOnWeb,
                externCustomerNumber = externCustomerNumber,
                lastPasswordUpdate = lastPasswordUpdate,
                totalLlvCredits = totalLlvCredits
            )
        } else {

            // At least one property was missing. This looks up the synthetic constructor Kotlin
            // generates for default arguments. Its parameters are the 51 properties, then one Int
            // mask for each 32 parameters (two here), then a marker type. The lookup runs only
            // while the cache is empty.
            val localConstructor = cachedConstructor
                ?: TodaysVisitorsResponsePerson::class.java.getDeclaredConstructor(
                    String::class.java,
                    Any::class.java,
                    Address::class.java,
                    String::class.java,
                    Any::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Credentials::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    TodaysVisitorsResponseName::class.java,
                    String::class.java,
                    String::class.java,
                    Any::class.java,
                    Any::class.java,
                    Settings::class.java,
                    List::class.java,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Any::class.java,
                    Title::class.java,
                    String::class.java,
                    Bic::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Group::class.java,
                    Any::class.java,
                    String::class.java,
                    Any::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Any::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    DefaultMarkers.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }

            // Passes every local, including nulls for missing properties, then mask0, mask1 and
            // null for the marker. A bit still set makes the constructor use that parameter's
            // default instead of the null passed in. Example: JSON lacking only title gives mask0
            // 0 and mask1 0xFFF80010, because title is index 36 and so bit 4. title then takes its
            // default, and every other property comes from the JSON.
            val result = localConstructor.newInstance(
                typeDiscriminator,
                activationId,
                address,
                bankAccount,
                birthDate,
                cellPhone,
                code,
                comments,
                credential,
                email,
                gender,
                id,
                isBlocked,
                language,
                name,
                nationalNumber,
                phone,
                picture,
                resetPasswordId,
                settings,
                contacts,
                type,
                parent,
                disabled,
                headOfFamily,
                relations,
                info1,
                info2,
                info3,
                info4,
                info5,
                externalMasterID,
                parentRelations,
                invoiceAddressId,
                pictureUrl,
                status,
                title,
                iban,
                bic,
                allowEdit,
                isWebBlocked,
                group,
                doctor,
                website,
                clubInfo,
                email2,
                phone2,
                passwordIsChangedByUserOnWeb,
                externCustomerNumber,
                lastPasswordUpdate,
                totalLlvCredits,
                mask0,
                mask1,
                null
            )

            return result
        }
    }

    /**
     * Writes every property under its JSON name, in options order, through the same child adapter
     * used for reading. Null properties are handed to those adapters as they are, and whether a
     * name and null pair appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: TodaysVisitorsResponsePerson?
    ) {

        // Nothing is written for a null value; instead the message is handed to
        // ErrorReporter3.reportNull, and the writer is left untouched by this method.
        if (value == null) {
            ErrorReporter3.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()

            writer.name("\$type")
            // The key is the literal $type, matching the first entry in options, so written output
            // can be read back by fromJson.
            stringAdapter.toJson(writer, value.`$type`)

            writer.name("activationId")
            anyAdapter.toJson(writer, value.activationId)

            writer.name("address")
            addressAdapter.toJson(writer, value.address)

            writer.name("bankAccount")
            stringAdapter.toJson(writer, value.bankAccount)

            writer.name("birthDate")
            anyAdapter.toJson(writer, value.birthDate)

            writer.name("cellPhone")
            stringAdapter.toJson(writer, value.cellPhone)

            writer.name("code")
            stringAdapter.toJson(writer, value.code)

            writer.name("comments")
            stringAdapter.toJson(writer, value.comments)

            writer.name("credential")
            credentialsAdapter.toJson(writer, value.credential)

            writer.name("email")
            stringAdapter.toJson(writer, value.email)

            writer.name("gender")
            integerAdapter.toJson(writer, value.gender)

            writer.name("id")
            stringAdapter.toJson(writer, value.id)

            writer.name("isBlocked")
            booleanAdapter.toJson(writer, value.isBlocked)

            writer.name("language")
            stringAdapter.toJson(writer, value.language)

            writer.name("name")
            nameAdapter.toJson(writer, value.name)

            writer.name("nationalNumber")
            stringAdapter.toJson(writer, value.nationalNumber)

            writer.name("phone")
            stringAdapter.toJson(writer, value.phone)

            writer.name("picture")
            anyAdapter.toJson(writer, value.picture)

            writer.name("resetPasswordId")
            anyAdapter.toJson(writer, value.resetPasswordId)

            writer.name("settings")
            settingsAdapter.toJson(writer, value.settings)

            writer.name("contacts")
            listAdapter.toJson(writer, value.contacts)

            writer.name("type")
            integerAdapter.toJson(writer, value.type)

            writer.name("parent")
            booleanAdapter.toJson(writer, value.parent)

            writer.name("disabled")
            booleanAdapter.toJson(writer, value.disabled)

            writer.name("headOfFamily")
            booleanAdapter.toJson(writer, value.headOfFamily)

            writer.name("relations")
            listAdapter.toJson(writer, value.relations)

            writer.name("info1")
            stringAdapter.toJson(writer, value.info1)

            writer.name("info2")
            stringAdapter.toJson(writer, value.info2)

            writer.name("info3")
            stringAdapter.toJson(writer, value.info3)

            writer.name("info4")
            stringAdapter.toJson(writer, value.info4)

            writer.name("info5")
            stringAdapter.toJson(writer, value.info5)

            writer.name("externalMasterID")
            stringAdapter.toJson(writer, value.externalMasterID)

            writer.name("parentRelations")
            listAdapter.toJson(writer, value.parentRelations)

            writer.name("invoiceAddressId")
            stringAdapter.toJson(writer, value.invoiceAddressId)

            writer.name("pictureUrl")
            stringAdapter.toJson(writer, value.pictureUrl)

            writer.name("status")
            anyAdapter.toJson(writer, value.status)

            writer.name("title")
            titleAdapter.toJson(writer, value.title)

            writer.name("iban")
            stringAdapter.toJson(writer, value.iban)

            writer.name("bic")
            bicAdapter.toJson(writer, value.bic)

            writer.name("allowEdit")
            booleanAdapter.toJson(writer, value.allowEdit)

            writer.name("isWebBlocked")
            booleanAdapter.toJson(writer, value.isWebBlocked)

            writer.name("group")
            groupAdapter.toJson(writer, value.group)

            writer.name("doctor")
            anyAdapter.toJson(writer, value.doctor)

            writer.name("website")
            stringAdapter.toJson(writer, value.website)

            writer.name("clubInfo")
            anyAdapter.toJson(writer, value.clubInfo)

            writer.name("email2")
            stringAdapter.toJson(writer, value.email2)

            writer.name("phone2")
            stringAdapter.toJson(writer, value.phone2)

            writer.name("passwordIsChangedByUserOnWeb")
            booleanAdapter.toJson(writer, value.passwordIsChangedByUserOnWeb)

            writer.name("externCustomerNumber")
            stringAdapter.toJson(writer, value.externCustomerNumber)

            writer.name("lastPasswordUpdate")
            anyAdapter.toJson(writer, value.lastPasswordUpdate)

            writer.name("totalLlvCredits")
            integerAdapter.toJson(writer, value.totalLlvCredits)

            // Closes the object after the 51st property, totalLlvCredits. Every name is written on
            // every call, so output has a fixed set and order of keys whatever the value holds.
            writer.endObject()
        }
    }

    override fun toString(): String {

        return ByteConverter.describe(50, "GeneratedJsonAdapter(TodaysVisitorsResponsePerson)")
    }
}
