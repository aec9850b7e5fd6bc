/*
 * Holds the string constants used as the encrypted preferences file name and as entry keys,
 * grouped into common session state, RecreateX, Enviso, settings and database. The string values,
 * not the constant names, are what sit on disk. Renaming a constant is therefore harmless, but
 * changing its text hides any data saved under the old key.
 */
package com.ellavio.admission.di.encrypted_shared_preferences.utils

object EncryptedSharedPreferencesKeys {
    // Common
    const val ADMISSION_PREFERENCES = "admission_preferences"
    /**
     * Key styles vary, for example "Person_Id" beside "prefAuth" and "scan_state". Each string
     * must stay exactly as it is to keep matching entries that are already stored.
     */
    const val PREF_PERSON_ID = "Person_Id"
    const val PREF_AUTH = "prefAuth"
    const val PREF_DEVAL = "prefDeval"
    const val PREF_ACCOUNT_GROUP = "prefAccGroup"
    const val PREF_HOLIDAY_CALENDER = "prefHoliday"
    const val PREF_ACTIVE_MEMBERSHIP = "prefActiveMembership"
    const val PREF_PROFILE_PICTURE = "prefPic"
    const val PREF_EXTRA_INFO = "prefExtraInfo"
    const val PREF_ENVISO_INPUT_FORMAT = "prefEnvisoInputFormat"
    const val PREF_NFC_READ_SEQ = "prefNfcReadSeq"

    const val PREF_SCAN_STATE = "scan_state"
    const val PREF_VERIFICATION_CODE = "prefVerifCode"
    const val PREF_REMEMBER_ME = "remember_me"
    const val PREF_MARKDOWN_COUNT = "prefMarkDownCount"
    const val PREF_EXCLUSIVE_ACCESS_PREFIX = "prefExclusiveAccessPrefix"
    const val PREF_EXCLUSIVE_ACCESS_LENGTH = "prefExclusiveAccessLength"
    const val PREF_REVERSE_HEX = "prefReverseHEX"
    const val PREF_MULTI_MARK = "prefMultiMark"
    const val PREF_IS_PERMISSION_HANDLED = "is_permission_handled"
    const val PREF_PROFILE_PICTURE_SIZE = "profile_picture_size"

    const val LOGGED_IN_TIME = "logged_in_time"
    const val LOGGED_IN_PROFILE_ID = "logged_in_profile_id"
    const val ADMISSION_DEVELOPER_SETTINGS = "ADMISSION_DEVELOPER_SETTINGS"

    // RecreateX
    const val RCX_WEB_SERVICE_URL = "rcx_web_service_url"
    const val RCX_UTC_OFFSET = "rcx_utc_offset"
    /**
     * Grouped under RecreateX here, although its name carries no rcx prefix.
     */
    const val API_TIME_OUT = "api_time_out"

    // Enviso
    const val ENVISO_TOKEN = "enviso_token"
    const val ENVISO_REFRESH_TOKEN = "enviso_refresh_token"
    const val ENVISO_TENANT_KEY = "enviso_tenant_key"
    const val ENVISO_TENANT_ID = "enviso_tenant_id"
    const val ENVISO_ENVIRONMENT_ID = "enviso_environment_id"
    const val ENVISO_API_KEY = "enviso_api_key"
    const val ENVISO_API_SECRET = "enviso_api_secret"

    // Settings
    const val SETTINGS_PIN = "settings_pin"
    const val SETTING_LANGUAGE_CODE = "setting_language_code"
    const val SETTING_APP_TRACING = "setting_app_tracing"
    const val SETTING_HTTP_TRACING = "setting_http_tracing"
    const val SETTING_BATTERY_SAVER_MODE = "setting_battery_saver_mode"
    const val SHOW_DEVELOPER_SETTINGS = "show_developer_settings"
    const val SETTING_DIM_DISPLAY_TIMER = "setting_dim_display_timer"
    const val SETTING_ALPHANUMERIC_KEYBOARD = "setting_alphanumeric_keyboard"
    const val SETTING_SOUND = "setting_sound"
    const val SETTING_VIBRATE = "setting_vibrate"
    /**
     * No two constants may share a value, or their entries would overwrite each other in the one
     * preferences file.
     */
    const val SETTING_DEFAULT_SCANNER = "setting_default_scanner"

    // DATABASE
    const val DATABASE_ENC_KEY = "db_enc_key"
}
