/*
 * Inflates the login success layout after checking that the logo image and the admission text
 * exist, with the same ordered lookup used by the other bindings. The local reserved holds the id
 * of the view being checked, so a failed lookup names that id before the NullPointerException is
 * thrown. Only the root is kept; the reserved field is always built as 0.
 */
package com.ellavio.admission.databinding

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.ellavio.admission.R
import unnamed.ErrorReporter3

class FragmentLoginSuccessBinding(
    private val rootView: ConstraintLayout,
    val reserved: Int,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): FragmentLoginSuccessBinding {
            val rootView = inflater.inflate(R.layout.fragment_login_success, null, false)
            var reserved = R.id.ivAdmissionLogo
            val bindings = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.ivAdmissionLogo)
            if (bindings != null) {
                reserved = R.id.tvAdmission
                if (ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tvAdmission) != null) {
                    // The root cast requires the layout root to be a ConstraintLayout.
                    return FragmentLoginSuccessBinding(rootView as ConstraintLayout, 0)
                }
            }
            ErrorReporter3.v("Missing required view with ID: " + rootView.resources.getResourceName(reserved))
            throw NullPointerException()
        }
    }
}
