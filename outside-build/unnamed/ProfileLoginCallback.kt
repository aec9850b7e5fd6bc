/*
 * Turns each value collected from the profile login screen into a UI update or a navigation step
 * on the ProfileLoginFragment it holds. The caseIndex, fixed at construction, picks one of seven
 * numbered branches, and any other index falls through to the two-factor navigation branch. Each
 * branch casts the untyped value to the type it expects, so an instance must only collect values
 * of that type. Every instance shares the companion's urlWatchers map, which keeps re-rendering of
 * the same URL field from stacking text watchers.
 */
package unnamed

import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.ellavio.admission.R
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.ui.auth.activity.viewmodel.AuthViewModel
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.ReaderNew
import com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.model.datamodel.TwoFAModel
import com.ellavio.admission.ui.auth.profile_login.view.ProfileLoginFragment
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref

/**
 * One instance is made per index and collector, and both the fragment and the index stay fixed for
 * the object's lifetime.
 */
class ProfileLoginCallback(@JvmField val fragment: ProfileLoginFragment, @JvmField val caseIndex: Int) :
    ValueCollector {
    override fun emit(value: Any?, continuation: ContinuationRef): Any? {
        when (caseIndex) {

            0 -> {
                value as String?
                val current = fragment.dialog
                // A dialog is built only when none exists or the stored one is not showing, so
                // repeated emissions do not stack copies of the insecure-URL dialog.
                if (current == null || !current.isShowing) {
                    val builder = DialogBuilder(fragment.d0(), R.style.AlertDialogStyle)
                    val params = builder.params as DialogParams
                    params.title = params.context.getText(R.string.insecure_config_url)
                    params.message = params.context.getText(R.string.insecure_config_url_body)
                    val cancelListener = DialogClickListener(1)
                    params.negativeButtonText = params.context.getText(R.string.cancel)
                    params.negativeButtonListener = cancelListener
                    // The emitted string goes to the configure listener, so that action works on
                    // the value that raised the dialog.
                    builder.setPositiveButton(R.string.configure, ConfigureClickListener(fragment, value, 0))
                    // Not cancelable, so only the two buttons can close it.
                    params.cancelable = false
                    fragment.dialog = builder.build()
                }
            }

            1 -> {
                // A null reader clears the name text to an empty string instead of keeping the old
                // name.
                value as ReaderNew?
                (fragment.binding as ProfileLoginBinding).readerNameText.text = value?.shortName ?: ""
            }

            2 -> {
                // GONE, not INVISIBLE, so a hidden indicator takes up no layout space.
                value as Boolean
                (fragment.binding as ProfileLoginBinding).loadingIndicator.visibility =
                    if (value) View.VISIBLE else View.GONE
            }

            3 -> {
                value as Boolean
                (fragment.binding as ProfileLoginBinding).checkBox.isChecked = value
            }

            4 -> {
                // After this text is filled in, the clear icon is hidden.
                value as String?
                ((fragment.binding as ProfileLoginBinding).urlInput.editText as AppCompatEditText).setText(value)
                ((fragment.binding as ProfileLoginBinding).urlInput.clearIcon as AppCompatImageView).visibility =
                    View.GONE
            }

            5 -> {
                value as ProfileLoginState

                // This runs before any visibility change below, so all of those changes fall under
                // the same transition call.
                TransitionHelper.beginDelayedTransition((fragment.binding as ProfileLoginBinding).rootLayout, null)

                (fragment.binding as ProfileLoginBinding).clientBadgeText.text =
                    ColorResolver.resolve(2, value.clientName)
                (fragment.binding as ProfileLoginBinding).clientNameText.text = value.clientName

                // headerVisible controls the client section, its divider, the reader rows and
                // whichever URL entry control is shown, and it also decides whether the watcher is
                // reinstalled below.
                val shouldShowHeaderItems = value.headerVisible

                if (shouldShowHeaderItems) {
                    (fragment.binding as ProfileLoginBinding).clientSection.visibility = View.VISIBLE
                    (fragment.binding as ProfileLoginBinding).clientDivider.visibility = View.VISIBLE
                    (fragment.binding as ProfileLoginBinding).readerLabel.visibility = View.VISIBLE
                    (fragment.binding as ProfileLoginBinding).readerNameText.visibility = View.VISIBLE

                    // In manual entry the editable URL input is shown and the config field is
                    // hidden. Otherwise the reverse holds, so exactly one of the two is visible.
                    if (fragment.viewModel.manualUrlEntry) {
                        (fragment.binding as ProfileLoginBinding).configField.visibility = View.GONE
                        ((fragment.binding as ProfileLoginBinding).urlInput.container as LinearLayoutCompat).visibility =
                            View.VISIBLE
                    } else {
                        (fragment.binding as ProfileLoginBinding).configField.apply {
                            isClickable = true
                            // Clickable but not focusable, with no cursor, so the field reacts to
                            // taps without taking text input and shows an arrow at its end.
                            isFocusable = false
                            isCursorVisible = false
                            visibility = View.VISIBLE
                            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_settings_arrow, 0)
                        }
                        ((fragment.binding as ProfileLoginBinding).urlInput.container as LinearLayoutCompat).visibility =
                            View.GONE
                    }
                } else {
                    (fragment.binding as ProfileLoginBinding).readerLabel.visibility = View.GONE
                    (fragment.binding as ProfileLoginBinding).readerNameText.visibility = View.GONE
                    (fragment.binding as ProfileLoginBinding).clientSection.visibility = View.GONE
                    (fragment.binding as ProfileLoginBinding).clientDivider.visibility = View.GONE
                    (fragment.binding as ProfileLoginBinding).configField.visibility = View.GONE
                    ((fragment.binding as ProfileLoginBinding).urlInput.container as LinearLayoutCompat).visibility =
                        View.GONE
                }

                // loggedIn alone controls the account section, separate from the header flag.
                val shouldShowEmail = value.loggedIn

                if (shouldShowEmail) {
                    (fragment.binding as ProfileLoginBinding).accountSection.visibility = View.VISIBLE
                    (fragment.binding as ProfileLoginBinding).accountDivider.visibility = View.VISIBLE
                    (fragment.binding as ProfileLoginBinding).loggedInAsText.apply {
                        // The current profile may be null, and then a null email is passed to the
                        // format string.
                        val entity = fragment.viewModel.profileRepository.currentProfile.latest() as ProfileEntity?
                        text = fragment.getString(R.string.logged_in_as, entity?.emailId)
                        visibility = View.VISIBLE
                    }
                } else {
                    (fragment.binding as ProfileLoginBinding).accountSection.visibility = View.GONE
                    (fragment.binding as ProfileLoginBinding).accountDivider.visibility = View.GONE
                    (fragment.binding as ProfileLoginBinding).loggedInAsText.visibility = View.GONE
                }

                if (shouldShowHeaderItems) {
                    val editText = (fragment.binding as ProfileLoginBinding).urlInput.editText as AppCompatEditText
                    val onUrlChanged = FragmentAction(19, fragment)
                    // Shared flag between the focus listener and the text watcher
                    val focusFlag = Ref.BooleanRef()
                    editText.setOnFocusChangeListener(FocusChangeHandler(3, focusFlag))
                    // Each state emission runs this block again. Removing the previously stored
                    // watcher first keeps exactly one watcher on the field, so the change action
                    // does not fire once per past emission.
                    urlWatchers[editText]?.get()?.let { editText.removeTextChangedListener(it) }
                    val urlWatcher = UrlTextWatcher(focusFlag, editText, onUrlChanged)
                    editText.addTextChangedListener(urlWatcher)
                    // The map holds weak keys and a weak reference to the watcher, so neither the
                    // view nor the watcher is kept alive by this record.
                    urlWatchers[editText] = WeakReference(urlWatcher)
                }

            }

            6 -> {
                (fragment.activityViewModelLazy.value as AuthViewModel).isStarted = false
                fragment.navigate(ProceedDirection())
            }

            else -> {
                value as Pair<*, *>

                (fragment.activityViewModelLazy.value as AuthViewModel).isStarted = true

                // The first element chooses between the configured and setup directions, and both
                // of them carry the second element as a TwoFAModel.
                val isConfigured = value.first as Boolean

                if (isConfigured) {
                    val twoFAModel = value.second as TwoFAModel
                    fragment.navigate(TwoFactorConfiguredDirection(twoFAModel))
                } else {
                    val twoFAModel = value.second as TwoFAModel
                    fragment.navigate(TwoFactorSetupDirection(twoFAModel))
                }
            }
        }
        // Every branch returns the same Unit marker, and the continuation is never used.
        return UnitValue.INSTANCE
    }

    private companion object {
        /**
         * This map is static, so it is shared by every callback instance and every fragment that
         * uses this class.
         */
        private val urlWatchers = WeakHashMap<AppCompatEditText, WeakReference<TextWatcher>>()
    }
}
