/*
 * A quantity picker with a decrease button, an increase button and a number field. Every change
 * goes through setQuantity, which stores the value, rewrites the field only when asked, refreshes
 * which controls are enabled and then notifies onQuantityChange. setQuantity stores any value as
 * given; only setMaxQuantity clamps, and updateButtons keeps button clicks inside 1..maxQuantity
 * by disabling the button at either end. Text typed into the field flows back into setQuantity
 * without being rewritten.
 */
package com.ellavio.admission.custom

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.addTextChangedListener
import com.ellavio.admission.R
import unnamed.Callback
import unnamed.ErrorReporter3
import unnamed.EditTextFocusListener
import unnamed.EditorActionListener
import unnamed.QuantityStepperBinding
import androidx.core.math.MathUtils as RangeUtils
import androidx.viewbinding.ViewBindings

class QuantityStepperView(context: Context, attr: AttributeSet?) : LinearLayoutCompat(context, attr, 0) {

    companion object {
        /**
         * Used when the field's text is not an integer, for example when it is empty, so clearing
         * the field sets the quantity to 0.
         */
        const val defaultValue = 0
    }

    private val binding: QuantityStepperBinding
    private var quantity = 1
    private var maxQuantity = 1
    /**
     * True only while setQuantity writes the field, so the text watcher ignores that change
     * instead of calling setQuantity again.
     */
    private var updatingText = false

    var onQuantityChange: Callback? = null

    /**
     * Replaces any earlier listener.
     */
    fun setOnQuantityChange(listener: (Int) -> Unit) {
        onQuantityChange = Callback(listener)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_quantity_stepper, this)

        // Look up the inflated children; the first one that is missing is reported by its resource name
        var missingId = R.id.btnDecrease
        val btnDecrease = ViewBindings.findChildViewById<android.view.View>(this, R.id.btnDecrease) as AppCompatImageButton?
        var btnIncrease: AppCompatImageButton? = null
        var etQuantity: AppCompatEditText? = null
        if (btnDecrease != null) {
            missingId = R.id.btnIncrease
            btnIncrease = ViewBindings.findChildViewById<android.view.View>(this, R.id.btnIncrease) as AppCompatImageButton?
            if (btnIncrease != null) {
                missingId = R.id.etQuantity
                etQuantity = ViewBindings.findChildViewById<android.view.View>(this, R.id.etQuantity) as AppCompatEditText?
            }
        }
        // Construction cannot go on without all three children, so after reporting through
        // ErrorReporter3.fail the constructor throws.
        if (btnDecrease == null || btnIncrease == null || etQuantity == null) {
            ErrorReporter3.fail("Missing required view with ID: " + resources.getResourceName(missingId))
            throw NullPointerException()
        }
        binding = QuantityStepperBinding(this, btnDecrease, btnIncrease, etQuantity)
        quantity = 1
        maxQuantity = 1

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // No bounds check here: the buttons can only be clicked while updateButtons leaves them
        // enabled.
        binding.btnDecrease.setOnClickListener { setQuantity(quantity - 1, updateText = true) }
        binding.btnIncrease.setOnClickListener { setQuantity(quantity + 1, updateText = true) }

        // The text is not rewritten here, so what the user typed stays as typed; the length filter
        // set in setMaxQuantity limits how many characters can be entered.
        binding.etQuantity.addTextChangedListener(afterTextChanged = {
            if (updatingText) return@addTextChangedListener

            val nextVal = it.toString().toIntOrNull() ?: defaultValue
            setQuantity(nextVal, updateText = false)
        })

        binding.etQuantity.apply{
            isCursorVisible = false
            onFocusChangeListener = EditTextFocusListener(this,this@QuantityStepperView)
            setOnEditorActionListener(EditorActionListener())
        }
    }

    /**
     * The quantity is stored before updateButtons runs so the enabled states reflect the new
     * value. When the text is written, the cursor is moved to the end. The listener is called on
     * every call, even when the value is unchanged.
     */
    fun setQuantity(newQuantity: Int, updateText: Boolean) {
        quantity = newQuantity

        if (updateText) {
            updatingText = true
            binding.etQuantity.run {
                setText(newQuantity.toString())
                setSelection(length())
            }
            updatingText = false

        }

        updateButtons()
        onQuantityChange?.onQuantityChanged(quantity)
    }

    /**
     * value is clamped into 1..newMax, and a newMax below 1 becomes 1. The field is rewritten only
     * when what it shows differs from the clamped value. With max 10 and value 3, a field showing
     * "3" is left alone. A focused, empty field counts as showing 1: with value 5 it is rewritten
     * to "5", but with value 0 (clamped to 1) it stays empty while the quantity is 1. An
     * unfocused, empty field is always rewritten.
     */
    fun setMaxQuantity(value: Int, newMax: Int) {
        // Keep max >= 1
        maxQuantity = if (newMax < 1) 1 else newMax

        // Limit input length to the number of digits of the max
        binding.etQuantity.filters = arrayOf(InputFilter.LengthFilter(maxQuantity.toString().length))

        val clampedValue = RangeUtils.clamp(value, 1, maxQuantity)

        val currentText = binding.etQuantity.text.toString().toIntOrNull()
        val resetToOne = binding.etQuantity.hasFocus() && (currentText ?: 0) < 1
        setQuantity(clampedValue, updateText = (if (resetToOne) 1 else currentText) != clampedValue)
    }

    fun updateButtons() {
        binding.btnDecrease.isEnabled = isEnabled && quantity > 1
        binding.btnIncrease.isEnabled = isEnabled && quantity < maxQuantity
        binding.etQuantity.isEnabled = isEnabled
    }

    /**
     * super.setEnabled must run first, because updateButtons reads isEnabled. When the view is
     * disabled it is dimmed to 0.45 alpha, and clicking, long-clicking and focusing the field are
     * switched off.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else 0.45f
        listOf(this, binding.btnDecrease, binding.etQuantity, binding.btnIncrease).forEach {
            it.isClickable = enabled
        }
        binding.etQuantity.run {
            isLongClickable = enabled
            isFocusable = enabled
            isFocusableInTouchMode = enabled
        }
        updateButtons()
    }
}
