package unnamed

import android.os.Handler
import android.os.Looper
import android.view.Window
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Dims the screen of the linked window after dimDelayMillis without user interaction (setting
 * "setting_dim_display_timer", in minutes; 0 = never). resetDimTimer restores the brightness and
 * starts the countdown again.
 */
@Singleton
class ScreenBrightnessManager @Inject constructor(val preferences: EncryptedSharedPreferencesManager) {

    var window: Window? = null
    var isDimmed = false
    var isDimEnabled = false
    var dimDelayMillis = 0L
    val handler = Handler(Looper.getMainLooper())

    val dimRunnable = Runnable {
        setBrightness(DIMMED_BRIGHTNESS)
        isDimmed = true
    }

    fun resetDimTimer() {
        handler.removeCallbacks(dimRunnable)
        if (isDimmed) {
            setBrightness(-1f)
            isDimmed = false
        }
        if (isDimEnabled) {
            handler.postDelayed(dimRunnable, dimDelayMillis)
        }
    }

    /** -1 gives the window back the system brightness. */
    fun setBrightness(level: Float) {
        window?.let { it.attributes = it.attributes.apply { screenBrightness = level } }
    }

    companion object {
        const val DIMMED_BRIGHTNESS = 0.05f
    }
}
