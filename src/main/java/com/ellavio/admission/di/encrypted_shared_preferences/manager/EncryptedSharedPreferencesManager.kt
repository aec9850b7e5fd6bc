/*
 * Wraps one encrypted SharedPreferences file, named by
 * EncryptedSharedPreferencesKeys.ADMISSION_PREFERENCES and protected by a Keystore master key,
 * behind typed read, write and remove helpers. The master key and the store are both set up once
 * in init, so each new instance repeats that setup. Every write opens an editor and finishes with
 * apply(), which updates the in-memory values at once and persists them in the background. Lists
 * are stored as a single JSON string under one key, converted with the injected Moshi instance.
 */
package com.ellavio.admission.di.encrypted_shared_preferences.manager

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.ellavio.admission.di.encrypted_shared_preferences.utils.EncryptedSharedPreferencesKeys
import java.io.IOException
import java.lang.reflect.ParameterizedType

class EncryptedSharedPreferencesManager(
    context: Context,
    private val moshi: Moshi
) {
    private val masterKey: MasterKey
    /**
     * Public, and also returned as is by preferences, so edits made through either bypass these
     * helpers but still land in the same encrypted file.
     */
    val sharedPreferences: SharedPreferences

    init {
        // Create or retrieve an existing master encryption key from the Android Keystore.
        masterKey = MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()

        // Create or retrieve an existing secret shared preference.
        sharedPreferences = EncryptedSharedPreferences.create(
            context,
            EncryptedSharedPreferencesKeys.ADMISSION_PREFERENCES,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /** The preferences themselves, for screens that read and edit them directly. */
    val preferences: SharedPreferences get() = sharedPreferences

    /**
     * The flag picks register or unregister, so the caller must pass the identical listener
     * instance to unregister it. SharedPreferences keeps listeners only weakly, so the caller must
     * also hold its own reference.
     */
    fun setListener(
        isEnabled: Boolean,
        listener: SharedPreferences.OnSharedPreferenceChangeListener
    ) {
        if (isEnabled) {
            sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
        } else {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }

    fun writeBooleanValue(key: String, value: Boolean) {
        val sharedPrefsEdit = sharedPreferences.edit()
        sharedPrefsEdit.putBoolean(key, value)
        sharedPrefsEdit.apply()
    }

    fun readBooleanValue(key: String, value: Boolean = false): Boolean {
        return sharedPreferences.getBoolean(key, value)
    }

    fun writeStringValue(key: String, value: String?) {
        val sharedPrefsEdit = sharedPreferences.edit()
        sharedPrefsEdit.putString(key, value)
        sharedPrefsEdit.apply()
    }

    fun readStringValue(key: String): String? {
        return sharedPreferences.getString(key, "")
    }

    fun readStringValue(key: String, default: String): String? {
        return sharedPreferences.getString(key, default)
    }

    fun writeIntValue(key: String, value: Int) {
        val sharedPrefsEdit = sharedPreferences.edit()
        sharedPrefsEdit.putInt(key, value)
        sharedPrefsEdit.apply()
    }


    fun writeLongValue(key: String, value: Long) {
        val sharedPrefsEdit = sharedPreferences.edit()
        sharedPrefsEdit.putLong(key, value)
        sharedPrefsEdit.apply()
    }

    /**
     * Defaults differ between types: a missing Int reads as 0 and a missing Long as -1, so a
     * stored 0 cannot be told apart from an absent Int key.
     */
    fun readIntValue(key: String): Int {
        return sharedPreferences.getInt(key, 0)
    }

    fun readLongValue(key: String): Long {
        return sharedPreferences.getLong(key, -1)
    }

    fun readIntValue(key: String, defaultValue: Int): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    /**
     * Generic types are erased at runtime, so the List<T> type is rebuilt from the element class
     * for Moshi. The whole list is then written as one JSON string under key.
     */
    fun <T> writeList(key: String, value: List<T>?, javaClass: Class<T>) {
        val type: ParameterizedType = Types.newParameterizedType(List::class.java, javaClass)
        val jsonAdapter: JsonAdapter<List<T>> = moshi.adapter(type)
        val sharedPrefsEdit = sharedPreferences.edit()
        sharedPrefsEdit.putString(key, jsonAdapter.toJson(value))
        sharedPrefsEdit.apply()
    }

    /**
     * A missing key, or one holding an empty string, gives an empty list rather than null. Only
     * stored text is parsed, and malformed JSON can surface as the declared IOException.
     */
    @Throws(IOException::class)
    fun <T> readList(key: String, javaClass: Class<T>): List<T>? {
        val type: ParameterizedType = Types.newParameterizedType(List::class.java, javaClass)
        val jsonAdapter: JsonAdapter<List<T>> = moshi.adapter(type)
        val temp = sharedPreferences.getString(key, "").toString()
        return if (temp.isEmpty()) {
            emptyList()
        } else {
            jsonAdapter.fromJson(temp)
        }
    }

    /**
     * After removal, the typed reads fall back to their own defaults, and readList returns an
     * empty list.
     */
    fun removeKey(key: String) {
        val sharedPrefsEdit = sharedPreferences.edit()
        sharedPrefsEdit.remove(key)
        sharedPrefsEdit.apply()
    }
}
