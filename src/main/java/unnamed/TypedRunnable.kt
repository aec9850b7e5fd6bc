package unnamed

import android.app.Activity
import android.content.Intent

/** Work handed on to run later. Kind 8: start [intent] from [activity] (the profile selection after a logout). */
class TypedRunnable(private val kind: Int, private val activity: Activity, private val intent: Intent) : Runnable {
    override fun run() {
        activity.startActivity(intent)
    }
}
