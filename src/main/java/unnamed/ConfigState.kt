package unnamed

import android.content.Context
import com.ellavio.admission.di.cardreading_lib.manager.CardReadingLibManager

/** What the RCX configuration screen receives: the application configuration (XML), or none. */
sealed class ConfigState

class ConfigLoaded(val config: String) : ConfigState()

object ConfigNotFound : ConfigState()

/** The configuration error alert: [titleRes] over [message], shown by the card reading manager. */
fun showAlert(context: Context, titleRes: Int, manager: CardReadingLibManager, message: String) =
    manager.showErrorDialog(context.getString(titleRes), message)
