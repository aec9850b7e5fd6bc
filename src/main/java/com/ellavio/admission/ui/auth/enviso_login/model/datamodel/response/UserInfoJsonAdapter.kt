/*
 * Converts UserInfo to and from JSON with Moshi, using one delegate adapter per property type.
 * fromJson matches each key against a fixed name list and reads the value through the matching
 * delegate. It also clears one bit of a mask for each key it sees. If all seven keys appeared, it
 * calls the primary constructor; otherwise it passes the mask to a constructor that fills in
 * defaults, which is found once by reflection and cached. toJson writes all seven keys in a fixed
 * order.
 */
package com.ellavio.admission.ui.auth.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfo>() {

    /**
     * Order matters: selectName returns the position in this list, and the when branches in
     * fromJson expect 0 to be email through 6 to be twoFactor.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "id",
        "lastLoginDate", "name", "profilePictureUrl", "ssoEnabled", "twoFactor")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "email")
    /**
     * Boxed types are requested so these delegates return values that fit the nullable Int? and
     * Boolean? properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "ssoEnabled")
    private val nullableTwoFactorAdapter: JsonAdapter<TwoFactor?> =
            moshi.adapter(TwoFactor::class.java, emptySet(), "twoFactor")

    /**
     * Volatile makes a constructor stored by one thread visible to others; if two threads race,
     * the lookup simply runs more than once.
     */
    @Volatile
    private var constructorRef: Constructor<UserInfo>? = null

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("UserInfo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): UserInfo {
        var email: String? = null
        var id: Int? = null
        var lastLoginDate: String? = null
        var name: String? = null
        var profilePictureUrl: String? = null
        var ssoEnabled: Boolean? = null
        var twoFactor: TwoFactor? = null
        // All bits start set, and bit n is cleared when option n is read, so a bit still set at
        // the end marks a key that was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // instead of taking its default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    lastLoginDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    profilePictureUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    ssoEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    twoFactor = nullableTwoFactorAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 means the low seven bits are all clear, so every key was present. With only
        // email and id, mask0 ends at 0xfffffffc, so the else branch runs and the other five
        // properties take their defaults.
        return if (mask0 == 0xffffff80.toInt()) {
            UserInfo(
                    email = email,
                    id = id,
                    lastLoginDate = lastLoginDate,
                    name = name,
                    profilePictureUrl = profilePictureUrl,
                    ssoEnabled = ssoEnabled,
                    twoFactor = twoFactor
            )
        } else {
            // Takes the seven properties, an int mask and the marker type, matching the extra
            // constructor Kotlin generates for default arguments; set mask bits select which
            // arguments get defaults.
            val localConstructor: Constructor<UserInfo> = this.constructorRef ?:
            UserInfo::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, TwoFactor::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing null fills the marker parameter.
            localConstructor.newInstance(
                    email,
                    id,
                    lastLoginDate,
                    name,
                    profilePictureUrl,
                    ssoEnabled,
                    twoFactor,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserInfo?) {
        // A null root value is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; the delegates handle how a null is
        // written.
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("lastLoginDate")
        nullableStringAdapter.toJson(writer, value_.lastLoginDate)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("profilePictureUrl")
        nullableStringAdapter.toJson(writer, value_.profilePictureUrl)
        writer.name("ssoEnabled")
        nullableBooleanAdapter.toJson(writer, value_.ssoEnabled)
        writer.name("twoFactor")
        nullableTwoFactorAdapter.toJson(writer, value_.twoFactor)
        writer.endObject()
    }
}
