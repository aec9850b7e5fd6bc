/*
 * Keeps a plain-text trace log of app events in a file obtained from FileCreator, and only writes
 * to it while the "setting_app_tracing" preference or a later setAppTracing call has tracing
 * switched on. The manager is its own coroutine scope on the IO dispatcher, and every write goes
 * through writeFile, which launches a coroutine that holds one mutex while it appends. Switching
 * tracing on writes a header block with the logged-in profile, app, device and network details,
 * and switching it off writes a stop marker. Between those, addLog formats each event as "time |
 * TYPE | message" and hands it to writeFile.
 */
package com.ellavio.admission.di.app_tracing

import android.content.Context
import android.os.Build
import android.util.Log
import com.ellavio.admission.apptracing.FileCreator
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.di.room.repository.ProfileRepository
import com.ellavio.admission.networking.internet.NetworkUtils
import com.ellavio.admission.ui.scan.visitors.enums.ConfigType
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A singleton, so one mutex and one enabled flag guard the trace file for the whole app.
 */
@Singleton
class AppTracingManager @Inject constructor(
    @ApplicationContext private val context: Context,
    prefs: EncryptedSharedPreferencesManager,
    private val profileRepository: ProfileRepository,
    private val networkUtils: NetworkUtils
) : CoroutineScope {

    /**
     * Integer event codes for addLog, each printed under the label of the same name.
     */
    companion object {
        const val SERVICE_CALL_START = 0
        const val SERVICE_CALL_END = 1
        const val SERVICE_CALL_ERROR = 2
        const val ACTION_CLICK = 3
        const val SCREEN_OPEN = 4
        const val SCREEN_CLOSE = 5
        const val SETTING_CHANGED = 6
        const val EMPLOYEE_LOGIN = 7
        const val FRAGMENT_OPEN = 8
        const val FRAGMENT_CLOSE = 9
        const val SOCKET = 10
        const val EXCEPTION = 11
        const val SCAN_NFC = 12
        const val CARD_NUMBER = 13
        const val NEW_LAND_SCAN = 14
        const val CAMERA_SCAN = 15
        const val TEMP_ACTIVITY = 16
        const val MODES_SUPPORTED = 17
        const val DATALOGIC_SCAN = 18
        const val ZEBRA_SCAN = 19
        const val MT_SCAN = 20

        /**
         * The annotation is kept only in source and nothing shown checks it, so addLog still
         * accepts any Int.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class TraceLogType
    }

    /**
     * The getter builds a new context on each access, with no Job in it. Exceptions thrown by
     * launched writes are logged under "LOG_ERROR" and go no further.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
            Log.e("LOG_ERROR", "Caught $exception")
        }

    /**
     * Lets only one writeFile coroutine touch the file at a time.
     */
    private val mutex = Mutex()

    private val timeFormatter = SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH)

    /**
     * Volatile so that a value set by setAppTracing on one thread is seen by addLog on another.
     */
    @Volatile
    private var isAppTracingEnabled = prefs.readBooleanValue("setting_app_tracing")

    init {
        // Writes the header right away if tracing was already on in preferences.
        startTracing()
    }

    private fun startAppTracing() {
        writeFile { file ->
            file.appendText("\n****************************************\n")
            // The profile lookup runs inside the write coroutine while the mutex is held. With no
            // logged-in profile, the platform and account lines are left out.
            profileRepository.getLoggedInProfile()?.let {
                val builder = StringBuilder()
                // With both flags the label is the two ConfigType values joined by " | ". With
                // neither flag it stays empty and the line reads "Platform : ".
                if (it.isRcxConfigured && it.isEnvisoConfigured) {
                    builder.append(ConfigType.RECREATEX).append(" | ")
                        .append(ConfigType.ENVISO)
                } else if (it.isRcxConfigured) {
                    builder.append(ConfigType.RECREATEX)
                } else if (it.isEnvisoConfigured) {
                    builder.append(ConfigType.ENVISO)
                }

                file.appendText("\nPlatform : $builder")
                // Shop, service, employee, reader and user lines are written only for
                // RecreateX-configured profiles.
                if (it.isRcxConfigured) {
                    file.appendText("\nShop ID : ${it.rcxWebShopId}")
                    file.appendText("\nWeb Service Version : ${it.rcxWebServiceVersion}")
                    file.appendText("\nEmployee : ${it.rcxUserName}")
                    file.appendText("\nReader : ${it.rcxReaderName}")
                    file.appendText("\nUser Id : ${it.rcxUserId}")
                }
            }
            // The version name and code are fixed text here.
            file.appendText("\nApp Version Name : 5.4.1 (Build 1)")
            file.appendText("\nApp Version Code : 37")
            file.appendText("\nDevice : ${Build.MANUFACTURER} (${Build.MODEL})")
            file.appendText("\nOS Version : ${Build.VERSION.RELEASE}")
            file.appendText("\nNetwork : ${networkUtils.getNetworkType().name}\n")
            file.appendText("\n****************************************\n")
            // Uses the default-locale date format, which gives the date without a time.
            file.appendText("\n>>>>> Start Tracking : ${DateFormat.getDateInstance().format(Date())} <<<<<\n")
            file.appendText("\n")
        }
    }

    private fun stopAppTracing() {
        writeFile { file ->
            file.appendText("\n>>>>> Stop Tracking : ${DateFormat.getDateInstance().format(Date())} <<<<<\n")
            file.appendText("\n")
        }
    }

    /**
     * Returns before the file is written, because the append happens later in a launched
     * coroutine. Nothing is queued while tracing is off.
     */
    @Synchronized
    fun addLog(@TraceLogType logType: Int, message: String) {
        if (isAppTracingEnabled) {
            // Any code not listed, including CARD_NUMBER (13) and out-of-range values such as 99,
            // falls to the else branch and is labelled CARD_NUMBER.
            when (logType) {
                SERVICE_CALL_START -> addLogAsync("${timeFormatter.format(Date())} | SERVICE_CALL_START | $message")
                SERVICE_CALL_END -> addLogAsync("${timeFormatter.format(Date())} | SERVICE_CALL_END | $message")
                SERVICE_CALL_ERROR -> addLogAsync("${timeFormatter.format(Date())} | SERVICE_CALL_ERROR | $message")
                ACTION_CLICK -> addLogAsync("${timeFormatter.format(Date())} | ACTION_CLICK | $message")
                SCREEN_OPEN -> addLogAsync("${timeFormatter.format(Date())} | SCREEN_OPEN | $message")
                SCREEN_CLOSE -> addLogAsync("${timeFormatter.format(Date())} | SCREEN_CLOSE | $message")
                SETTING_CHANGED -> addLogAsync("${timeFormatter.format(Date())} | SETTING_CHANGED | $message")
                EMPLOYEE_LOGIN -> addLogAsync("${timeFormatter.format(Date())} | EMPLOYEE_LOGIN | $message")
                FRAGMENT_OPEN -> addLogAsync("${timeFormatter.format(Date())} | FRAGMENT_OPEN | $message")
                FRAGMENT_CLOSE -> addLogAsync("${timeFormatter.format(Date())} | FRAGMENT_CLOSE | $message")
                SOCKET -> addLogAsync("${timeFormatter.format(Date())} | SOCKET | $message")
                EXCEPTION -> addLogAsync("${timeFormatter.format(Date())} | EXCEPTION | $message")
                SCAN_NFC -> addLogAsync("${timeFormatter.format(Date())} | SCAN_NFC | $message")
                NEW_LAND_SCAN -> addLogAsync("${timeFormatter.format(Date())} | NEW_LAND_SCAN | $message")
                CAMERA_SCAN -> addLogAsync("${timeFormatter.format(Date())} | CAMERA_SCAN | $message")
                TEMP_ACTIVITY -> addLogAsync("${timeFormatter.format(Date())} | TEMP_ACTIVITY | $message")
                MODES_SUPPORTED -> addLogAsync("${timeFormatter.format(Date())} | MODES_SUPPORTED | $message")
                DATALOGIC_SCAN -> addLogAsync("${timeFormatter.format(Date())} | DATALOGIC_SCAN | $message")
                ZEBRA_SCAN -> addLogAsync("${timeFormatter.format(Date())} | ZEBRA_SCAN | $message")
                MT_SCAN -> addLogAsync("${timeFormatter.format(Date())} | MT_SCAN | $message")
                else -> addLogAsync("${timeFormatter.format(Date())} | CARD_NUMBER | $message")
            }
        }
    }

    /**
     * Only launches the write, and the caller does not wait for it to finish.
     */
    @Synchronized
    private fun addLogAsync(eventLog: String) {
        writeFile { file ->
            file.appendText(eventLog)
        }
    }


    /**
     * Reads the whole trace file into one string on the IO dispatcher.
     */
    private suspend fun readFileContent() = withContext(Dispatchers.IO) {
        getFile().readText()
    }

    // Appends to the trace file one writer at a time
    private fun writeFile(content: suspend (File) -> Unit) = launch(Dispatchers.IO) {
        mutex.withLock {
            val file = getFile()
            // Event strings carry no line break of their own, so this leading newline is what puts
            // each entry on its own line.
            file.appendText("\n")
            content(file)
        }
    }

    /**
     * Resolves the trace file again through FileCreator on every call, passing the
     * "_app_tracing.txt" suffix.
     */
    private fun getFile() =
        FileCreator.getAppTracingFile(context, "_app_tracing.txt")

    /**
     * The flag is set first so that later addLog calls follow the new state. Nothing checks the
     * previous state, so enabling twice writes two headers.
     */
    fun setAppTracing(isEnabled: Boolean) {
        isAppTracingEnabled = isEnabled
        if (isEnabled) {
            startAppTracing()
        } else {
            stopAppTracing()
        }
    }

    /**
     * Writes the header only when tracing is currently on.
     */
    fun startTracing() {
        if (isAppTracingEnabled) {
            startAppTracing()
        }
    }

    /**
     * Runs on the caller's thread and does not take the mutex used by the writes.
     */
    fun clear() {
        FileCreator.clear(context)
    }
}
