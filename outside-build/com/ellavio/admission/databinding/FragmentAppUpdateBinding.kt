/*
 * Inflates the app update layout and checks that five child views exist by id, keeping only the
 * root, the update button and the message text as fields. The checks run in a fixed order, and i
 * is set to each id just before that id is looked up, so a failed lookup reports the right name.
 * On failure the message goes to ErrorReporter3.v and a NullPointerException is thrown, so no
 * binding is returned with a missing view.
 */
package com.ellavio.admission.databinding

import android.view.LayoutInflater
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.ellavio.admission.R
import unnamed.ErrorReporter3

class FragmentAppUpdateBinding(
  private val rootView: NestedScrollView,
    val btnUpdate: MaterialButton,
    val tvAppUpdatedMessage: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): NestedScrollView = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): FragmentAppUpdateBinding {
            // Inflating with no parent and attachToRoot false leaves attaching the root to the
            // caller.
            val rootView = inflater.inflate(R.layout.fragment_app_update, null, false)
            var i = R.id.btnUpdate
            val btnUpdate = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.btnUpdate)
            if (btnUpdate != null) {
                i = R.id.tvAppUpdatedMessage
                val tvAppUpdatedMessage = ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.tvAppUpdatedMessage)
                if (tvAppUpdatedMessage != null) {
                    // The version, incompatibility and release note views are only checked for
                    // presence and are not kept as fields.
                    i = R.id.tvAppVersion
                    if (ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.tvAppVersion) != null) {
                        i = R.id.tvInCompatibleMessage
                        if (ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.tvInCompatibleMessage) != null) {
                            i = R.id.tvReleaseNote
                            if (ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.tvReleaseNote) != null) {
                                // The cast assumes the layout root is a NestedScrollView; any
                                // other root type throws ClassCastException here.
                                return FragmentAppUpdateBinding(rootView as NestedScrollView, btnUpdate, tvAppUpdatedMessage)
                            }
                        }
                    }
                }
            }
            ErrorReporter3.v("Missing required view with ID: " + rootView.resources.getResourceName(i))
            throw NullPointerException()
        }
    }
}
