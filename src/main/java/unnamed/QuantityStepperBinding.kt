/*
 * Holds the stepper layout's root row, its decrease and increase buttons, and its quantity field
 * for direct access.
 */
package unnamed

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding

/** Views of layout/view_quantity_stepper (merged into the stepper itself). */
class QuantityStepperBinding(
    private val rootView: LinearLayoutCompat,
    @JvmField val btnDecrease: AppCompatImageButton,
    @JvmField val btnIncrease: AppCompatImageButton,
    @JvmField val etQuantity: AppCompatEditText,
) : ViewBinding {
    /**
     * Returns the root row given at construction.
     */
    override fun getRoot() = rootView
}
