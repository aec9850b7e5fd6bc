/*
 * Provides Android extension helpers that screens call for common UI work: coloring system bars
 * and text cursors, showing and hiding the soft keyboard, toggling password visibility, checking
 * and formatting strings, placing tooltips, and navigating only from an expected destination. Most
 * Fragment variants resolve requireActivity() or requireContext() and then do the same work as the
 * Activity or Context versions, so they must run while the fragment is attached. The checkbox
 * helpers share one rule: setCheckedSilently puts ListenerBypass in the view tag, and
 * checkedChangeListener skips its callback while that tag is present. The LiveData helpers wrap
 * the source in a mediator or a one-shot observer and leave the source itself unchanged.
 */
package com.ellavio.admission.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.google.android.material.button.MaterialButton
import com.squareup.moshi.Moshi
import com.ellavio.admission.R
import com.ellavio.admission.base.activity.BaseActivity
import com.ellavio.admission.databinding.ItemTooltipBinding

import java.io.IOException
import java.lang.reflect.Field
import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Null or empty input returns false before the platform email pattern runs, so the matcher never
 * receives null.
 */
fun CharSequence?.isValidEmail(): Boolean = !isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun Fragment.setToolbarRadius() {
    (requireActivity() as? BaseActivity<*>)?.setToolbarRadius()
}

/**
 * A null color is passed to BaseActivity as 0; when the host is not a BaseActivity, nothing
 * happens.
 */
fun Fragment.changeToolbarBackground(isVisible: Boolean = false, @ColorRes color: Int? = null) {
    (requireActivity() as? BaseActivity<*>)?.changeToolbarBackground(isVisible, color ?: 0)
}

/**
 * Resolves the color resource to a color int for the bar; isLight true asks for dark status-bar
 * icons, which suit a light background.
 */
fun Activity.changeStatusBarColor(@ColorRes color: Int = R.color.toolbarColour, isLight: Boolean = false) {
    window.statusBarColor = ContextCompat.getColor(this, color)
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isLight
}

/**
 * Runs inside with(requireActivity()), so window is the host activity's window; this throws if the
 * fragment is detached.
 */
fun Fragment.changeStatusBarColor(@ColorRes color: Int = R.color.toolbarColour, isLight: Boolean = false) = with(requireActivity()) {
    window.statusBarColor = ContextCompat.getColor(requireContext(), color)
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isLight
}

fun Activity.changeNavBarColor(@ColorRes color: Int = R.color.bg_default, isLight: Boolean = true) {
    window.navigationBarColor = ContextCompat.getColor(this, color)
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = isLight
}

fun Fragment.changeNavBarColor(@ColorRes color: Int = R.color.bg_default, isLight: Boolean = true) = with(requireActivity()) {
    window.navigationBarColor = ContextCompat.getColor(requireContext(), color)
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = isLight
}

/**
 * The callback is bound to viewLifecycleOwner, so it is removed when the fragment's view is
 * destroyed; call this only once the view exists. block runs with the OnBackPressedCallback as
 * receiver, so it can set isEnabled = false to let back presses reach other handlers.
 */
fun Fragment.setOnBackPressedListener(block: OnBackPressedCallback.() -> Unit) {
    requireActivity()
        .onBackPressedDispatcher
        .addCallback(viewLifecycleOwner) { block() }
}

/**
 * Along with blocking clicks, a disabled button is drawn at half opacity, and enabling it restores
 * full opacity.
 */
fun MaterialButton.enabled(isEnabled: Boolean) {
    if (isEnabled) {
        this.isEnabled = true
        this.alpha = 1.0f
    }
    else {
        this.isEnabled = false
        this.alpha = 0.5f
    }
}

/**
 * Returns true for any text that toIntOrNull accepts, such as "-42"; "4.2", "" and values outside
 * the Int range give false.
 */
fun String.isValidInt(): Boolean = toIntOrNull() != null

/**
 * Only the chosen IME action is consumed: it hides the keyboard, runs listener and returns true.
 * Other actions return false, so the editor's default handling still runs.
 */
fun EditText.onAction(action: Int = EditorInfo.IME_ACTION_DONE, listener: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == action) {
            hideKeyboard()
            listener()
            true
        } else false
    }
}

/**
 * Focus is requested first and showSoftInput is posted to the view's queue, so it runs after the
 * focus request; the !! throws if the service is unavailable.
 */
fun View.showKeyboard() {
    this.requestFocus()
    val imm = ContextCompat.getSystemService(context, InputMethodManager::class.java)!!
    post {
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * Hides the keyboard using this view's window token, then clears focus so the view does not stay
 * focused.
 */
fun View.hideKeyboard() {
    val imm = ContextCompat.getSystemService(context, InputMethodManager::class.java)!!
    imm.hideSoftInputFromWindow(this.windowToken, 0)
    this.clearFocus()
}

/**
 * Acts on whichever view currently has focus in the activity window; when no view is focused, it
 * does nothing.
 */
fun Fragment.hideKeyboard() {
    val view = requireActivity().window?.currentFocus
    if (view != null) {
        val imm= ContextCompat.getSystemService(requireContext(), android.view.inputmethod.InputMethodManager::class.java)!!
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }
}
fun Activity.hideKeyboard() {
    val view = window?.currentFocus
    if (view != null) {
        val imm= ContextCompat.getSystemService(this, android.view.inputmethod.InputMethodManager::class.java)!!
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }
}

/**
 * Takes the uppercased first character of each space-separated word, up to limit words: "mary ann
 * lee" gives "MA" by default and "MAL" with limit 3. Empty pieces from repeated spaces are
 * filtered out, so "  a  b" gives "AB", and an empty string gives "".
 */
fun String.asInitials(limit: Int = 2): String {
    fun List<String>.getInitials(): String {
        val sb = StringBuffer()
        this.joinTo(buffer = sb, separator = "", prefix = "", postfix = "", limit = limit, truncated = "") { it[0].uppercase() }
        return sb.toString()
    }
    return split(' ').filter(String::isNotEmpty).getInitials()
}

/**
 * Returns the first child fragment of type T in the host's child manager, or null when none
 * matches.
 */
inline fun <reified T : Fragment> NavHostFragment.getCurrentFragment(): T? = childFragmentManager.fragments.firstOrNull { it is T } as? T


/**
 * The visibility flag is a local captured by the listener, so each call sets up its own state,
 * starting masked. The cursor position is read before the transformation changes and restored
 * afterwards. A null transformationMethod shows plain text, and ic_password_hidden is displayed
 * while the text is visible.
 */
fun ImageView.setPasswordVisibleListener(etPassword: EditText) {
    var isPasswordVisible = false
    setOnClickListener {
        etPassword.selectionStart.also { cursorPosition ->
            if (isPasswordVisible) {
                isPasswordVisible = false
                setImageResource(R.drawable.ic_password_visible)
                etPassword.transformationMethod = PasswordTransformationMethod()
            } else {
                isPasswordVisible = true
                setImageResource(R.drawable.ic_password_hidden)
                etPassword.transformationMethod = null
            }
            etPassword.setSelection(cursorPosition)
        }
    }
}

/**
 * INVISIBLE, unlike GONE, keeps the error's space in the layout, so hiding it does not move the
 * views below. Calling it with defaults shows empty text.
 */
fun AppCompatTextView.showError(errorMsg: String = "", isErrorVisible: Boolean = true) {
    text = errorMsg
    visibility = if (isErrorVisible) View.VISIBLE else View.INVISIBLE
}

/**
 * From API 33 the type-checked overload is used; earlier releases use the deprecated untyped
 * overload, which does not check T.
 */
inline fun <reified T : Parcelable> Bundle.parcelableArrayList(key: String): java.util.ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= 33) {
        getParcelableArrayList(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayList(key)
    }
}


fun Context.getColorRes(@ColorRes res: Int) = ContextCompat.getColor(this, res)

fun Fragment.getColorRes(@ColorRes res: Int) = requireContext().getColorRes(res)

/**
 * Returns a nullable Drawable, as ContextCompat.getDrawable does.
 */
fun Context.getDrawableRes(@DrawableRes res: Int) = ContextCompat.getDrawable(this, res)

fun Fragment.getDrawable(@DrawableRes res: Int) = requireContext().getDrawableRes(res)

/**
 * Wraps the handler in ActivationClickListener with the given scope and passes the clicked view to
 * onActivationClick.
 */
fun View.onClickActivated(scope: CoroutineScope, onActivationClick: (View) -> Unit) {
    setOnClickListener(ActivationClickListener(scope) { onActivationClick(it) })
}

/**
 * On API 29 and later the cursor drawable is set directly. It is a rounded rectangle in col, dp_2
 * wide and as tall as the text size in pixels. Older releases use the reflection path below.
 */
fun TextView.setCursorColor(@ColorRes col: Int = R.color.white) {
    if (Build.VERSION.SDK_INT >= 29) {
        val drawable = GradientDrawable().apply {
            setColor(context.getColorRes(col))
            setSize(resources.getDimensionPixelSize(R.dimen.dp_2), textSize.toInt())
            cornerRadius = resources.getDimension(R.dimen.dp_1)
        }
        textCursorDrawable = drawable
    } else {
        try {
            // If mEditor exists, the cursor fields are read and written on that editor object and
            // its class; otherwise the TextView and TextView's class are used.
            val editorField = TextView::class.java.getFieldByName("mEditor")
            val editor = editorField?.get(this) ?: this
            val clz = editorField?.let { editor.javaClass } ?: TextView::class.java

            val drawableResIdField = TextView::class.java.getFieldByName("mCursorDrawableRes")
            // Reads the current cursor resource id so its shape is kept and only its color
            // changes; if the id cannot be read, the method returns and the cursor is left as it
            // is.
            @DrawableRes val drawableResId = drawableResIdField?.get(this) as? Int ?: return

            val drawable = ContextCompat.getDrawable(context, drawableResId)
            val tintDrawable = drawable?.tinted(context.getColorRes(col)) ?: return

            // On API 28 a single tinted drawable goes into mDrawableForCursor when that field
            // exists; otherwise an array holding the tinted drawable twice is stored in the first
            // field found below.
            if (Build.VERSION.SDK_INT >= 28) {
                val drawableForCursorField = clz.getFieldByName("mDrawableForCursor")
                if (drawableForCursorField != null) {
                    drawableForCursorField.set(editor, tintDrawable)
                    return
                }
            }

            val drawablesField = clz.getFieldByName("mCursorDrawable", "mDrawableForCursor")
            if (drawablesField != null) {
                drawablesField.set(editor, arrayOf(tintDrawable, tintDrawable))
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}


/**
 * Tries the names in order and returns the first matching field, made accessible. Only fields
 * declared on this exact class are searched, not superclasses, and null means no name matched.
 */
fun Class<*>.getFieldByName(vararg name: String): Field? {
    name.forEach {
        try {
            val field = getDeclaredField(it)
            field.isAccessible = true
            return field
        } catch (_: Throwable) { }
    }
    return null
}

/**
 * Vector drawables get a single-color tint list directly; other drawables are tinted through
 * DrawableCompat and then unwrapped to the underlying drawable.
 */
fun Drawable.tinted(@ColorInt color: Int): Drawable = when (this) {
    is VectorDrawableCompat -> this.apply { setTintList(ColorStateList.valueOf(color)) }
    is VectorDrawable -> this.apply { setTintList(ColorStateList.valueOf(color)) }
    else -> { // Drawable
        DrawableCompat.wrap(this).apply { DrawableCompat.setTint(this, color) }.let { DrawableCompat.unwrap(it) }
    }
}

/**
 * The host activity must be a BaseActivity; with any other host, the cast throws.
 */
fun Fragment.updateLanguage(locale: Locale) = (requireActivity() as BaseActivity<*>).updateLocale(locale)

/**
 * Throws when the view's context chain does not reach an Activity.
 */
val View.activity: Activity get() = context.activityOrNull!!

/**
 * Follows baseContext links from this context. It returns the first Activity found, or null on
 * reaching an Application, a context that is not a ContextWrapper, or a base context identical to
 * the starting one.
 */
val Context.activityOrNull: Activity?
    get() {
        var context = this
        while (context !is Application) {
            if (context is Activity) {
                return context
            }
            if (context !is ContextWrapper) {
                return null
            }

            context = context.baseContext
            if (context === this) {
                return null
            }
        }
        return null
    }


/**
 * Replaces the dialog window's callback with a delegate that calls the owning activity's
 * onUserInteraction before forwarding each event, so input inside the dialog reaches the activity.
 * The activity is resolved once from the decor view. If the dialog has no window, nothing changes.
 */
fun Dialog.reportUserInteraction() {
    window?.let { window ->
        val activity = window.decorView.activity
        val wrappedCallback = window.callback
        window.callback = object : Window.Callback by wrappedCallback {
            override fun dispatchTouchEvent(event: MotionEvent): Boolean {
                // Only ACTION_DOWN is reported, so one touch gesture produces one call; the key,
                // shortcut, trackball and generic-motion overrides report every event.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    activity.onUserInteraction()
                }
                return wrappedCallback.dispatchTouchEvent(event)
            }

            override fun dispatchKeyEvent(event: KeyEvent): Boolean {
                activity.onUserInteraction()
                return wrappedCallback.dispatchKeyEvent(event)
            }

            override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
                activity.onUserInteraction()
                return wrappedCallback.dispatchKeyShortcutEvent(event)
            }

            override fun dispatchTrackballEvent(event: MotionEvent): Boolean {
                activity.onUserInteraction()
                return wrappedCallback.dispatchTrackballEvent(event)
            }

            override fun dispatchGenericMotionEvent(event: MotionEvent): Boolean {
                activity.onUserInteraction()
                return wrappedCallback.dispatchGenericMotionEvent(event)
            }
        }
    }
}


/**
 * With canBypass, the listener is skipped while the view's tag is ListenerBypass; with canBypass
 * false, it runs on every change.
 */
inline fun CompoundButton.checkedChangeListener(canBypass: Boolean = true, crossinline listener: ((CompoundButton, Boolean) -> Unit)) {
    if (canBypass)
        setOnCheckedChangeListener { view, isChecked ->
            if (view.tag != ListenerBypass) listener(view, isChecked) }
    else
        setOnCheckedChangeListener { view, isChecked -> listener(view, isChecked) }
}

/**
 * The previous tag is saved and restored around the change, so other data kept in the tag
 * survives. The checked-change listener fires inside the isChecked setter while ListenerBypass is
 * still set.
 */
fun CompoundButton.setCheckedSilently(isChecked: Boolean) {
    val tag = this.tag
    this.tag = ListenerBypass
    this.isChecked = isChecked
    this.tag = tag
}

/**
 * Drops the first value the mediator receives from the source and forwards later ones. If the
 * source already holds a value, that value is the one skipped once the mediator becomes active.
 * Each returned mediator has its own isFirst flag.
 */
fun <T> LiveData<T>.ignoreFirst(): LiveData<T> {
    val result = MediatorLiveData<T>()
    var isFirst = true
    result.addSource(this) {
        when (isFirst) {
            true -> isFirst = false
            false -> result.value = it
        }
    }
    return result
}

/**
 * Treats the Long as epoch milliseconds in the device's default time zone; Locale.ENGLISH keeps
 * digits and month names fixed. For example, 0L with the default pattern gives "01/01/1970" in
 * UTC.
 */
fun Long.getFormattedDate(pattern: String = "dd/MM/yyyy"): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(this)



/**
 * Scales offset linearly to degrees, so 0 gives 0, 0.5 gives 90 and 1 gives 180.
 */
fun View.rotateWithOffset(offset: Float) {
    rotation = offset * 180
}

private const val EXPAND_ANIM_DURATION = 200L

/**
 * Animates to the absolute angle of 180 when expanding and 0 when collapsing, so repeating a call
 * with the same state leaves the angle where it is.
 */
fun ImageView.rotateArrow(isExpand: Boolean) {
    clearAnimation()
    animate().apply {
        duration = EXPAND_ANIM_DURATION
        rotation(if (isExpand) 180f else 0f)
    }.start()
}

/**
 * Lowercases the whole string and then capitalizes only its first character, so "hELLO wORLD"
 * gives "Hello world" and "" gives "".
 */
fun String.getTitleCase(): String {
    val sb = StringBuilder()
    val str = this.lowercase()
    if (str.isNotEmpty())
        sb.append(if (str[0].isLowerCase()) str[0].titlecase(Locale.getDefault()) else str[0].toString())
            .append(str.substring(1))
    return sb.toString()
}

/**
 * The adapter is looked up from the erased class T::class.java, so a generic type such as
 * List<Foo> loses its element type.
 */
inline fun <reified T> Moshi.objectToJson(data: T): String = this.adapter(T::class.java).toJson(data)

/**
 * Returns null when the JSON value is null and propagates IOException for malformed input.
 */
@Throws(IOException::class)
inline fun <reified T> Moshi.jsonToObject(json: String): T? = this.adapter(T::class.java).fromJson(json)

@SuppressLint("InflateParams")
fun View.showToolTip(@StringRes info: Int, widthFactor: Float = 2f, heightMinus: Int = 0) {
    // The width is the screen width divided by widthFactor, so a 1080 px screen with the default
    // of 2 gives 540.
    val popupWidth = (resources.displayMetrics.widthPixels / widthFactor).toInt()
    val toolTipView =
        ItemTooltipBinding
            .inflate(LayoutInflater.from(context))
            .apply {
                tvInfo.text = context.getString(info)
                root.layoutParams = ViewGroup.LayoutParams(popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

    val popupWindow = PopupWindow(
        toolTipView.root,
        popupWidth,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    )

    // The view is measured at exactly popupWidth with unlimited height before showing, because its
    // height is needed to place the popup above the anchor.
    toolTipView.root.measure(
        View.MeasureSpec.makeMeasureSpec(popupWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.UNSPECIFIED
    )
    val popupHeight = toolTipView.root.measuredHeight

    val location = IntArray(2)
    this.getLocationOnScreen(location)
    val (startX, startY) = location

    // Centers the popup over the anchor: with an anchor 60 wide at x 100 and a popup 540 wide,
    // xOffset is 30 - 270 = -240, so the left edge is at -140. yOffset puts the popup's bottom at
    // the anchor's top, and a positive heightMinus moves it down.
    val xOffset = (this.width / 2) - (popupWidth / 2)
    val yOffset = startY - popupHeight + heightMinus

    popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, startX + xOffset, yOffset)
}



/**
 * Follows baseContext links and returns the first LifecycleOwner found. It stops with null at a
 * context that is not a ContextWrapper, a null base, or a base equal to the current context.
 */
val Context.lifecycleOwner: LifecycleOwner?
    get() {
        var currentContext: Context? = this
        while (currentContext != null) {
            if (currentContext is LifecycleOwner) {
                return currentContext
            }
            currentContext = (currentContext as? ContextWrapper)?.baseContext?.takeUnless { it == currentContext }
        }
        return null
    }

/**
 * Turns off clickability before running action and turns it back on 700 ms later, so rapid
 * repeated taps run action only once.
 */
fun View.setSafeClickListener(action: (View) -> Unit) {
    setOnClickListener { view ->
        isClickable = false
        action(view)
        postDelayed({ isClickable = true }, 700)
    }
}

/**
 * Matches digits with an optional single decimal part, such as "12" or "3.50"; "-1", ".5", "1."
 * and "" do not match.
 */
fun String.isNumber(): Boolean = Regex("\\d+(?:\\.\\d+)?").matches(this)

/**
 * Switches to Main.immediate because observeForever must be called on the main thread. If the
 * LiveData already holds a value, observeForever delivers it at once. The observer removes itself
 * after the first value, and cancellation also removes it.
 */
suspend fun <T> LiveData<T>.await(): T = withContext(Dispatchers.Main.immediate) { suspendCancellableCoroutine { continuation ->
    val observer = object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            continuation.resume(value)
        }
    }
    observeForever(observer)
    continuation.invokeOnCancellation { removeObserver(observer) }
}}

/**
 * Navigates only if the current destination defines the direction's action id; otherwise the call
 * is ignored and NavController does not throw.
 */
fun NavController.safeNavigate(direction: NavDirections, navOptions: NavOptions) {
    currentDestination?.getAction(direction.actionId)
        ?.let { navigate(direction, navOptions) }
}

/**
 * Navigates only when the current destination's id equals currentDestinationId; otherwise, and
 * when there is no current destination, nothing happens.
 */
fun NavController.safeNavigate(
    @IdRes currentDestinationId: Int,
    @IdRes destinationId: Int,
    navOptions: NavOptions,
    args: Bundle? = null
) {
    currentDestination?.apply {
        if (currentDestinationId == id)
            navigate(destinationId, args, navOptions)
    }
}
