/*
 * Inflates the Enviso configuration layout without a parent, looks up a fixed set of child views
 * by resource ID, and wraps the root and five of those views in a FragmentEnvisoConfigBinding.
 * Every lookup must find a view of the cast type, or creating the binding fails with an exception
 * naming the resource. The object is itself a function from LayoutInflater to binding, so it can
 * be passed wherever such a factory is expected.
 */
package com.ellavio.admission.ui.auth.profile.enviso_configure.view

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.ellavio.admission.databinding.FragmentEnvisoConfigBinding
import support.ViewLookup

internal object EnvisoConfigBindingInflater : (LayoutInflater) -> FragmentEnvisoConfigBinding {
    
    override fun invoke(inflater: LayoutInflater): FragmentEnvisoConfigBinding {
        // With a null root and attachToRoot false, the inflated hierarchy is returned detached,
        // and layout_ attributes on its root element are not resolved against any parent here.
        val inflated = inflater.inflate(2131492930, null, false)
        // Each result is cast to a nullable type, so a null lookup reaches the elvis throw, while
        // a view of another class fails the cast with ClassCastException instead.
        val button = ViewLookup.findChildView(inflated, 2131296448) as MaterialButton?
            ?: throw inflated.missingView(2131296448)
        val clEnvisoConfig = ViewLookup.findChildView(inflated, 2131296690) as AppCompatImageView?
            ?: throw inflated.missingView(2131296690)
        val ivUserIconEnviso = ViewLookup.findChildView(inflated, 2131296808) as LinearLayout?
            ?: throw inflated.missingView(2131296808)
        val loPermissionRequest1 = ViewLookup.findChildView(inflated, 2131296998) as LinearLayoutCompat? ?: throw inflated.missingView(2131296998)
        val tvEnvisoConfigSubtitle = ViewLookup.findChildView(inflated, 2131297205) as TextView?
            ?: throw inflated.missingView(2131297205)
        val tvEnvisoConfigSubtitle1 = ViewLookup.findChildView(inflated, 2131297280) as AppCompatTextView?
            ?: throw inflated.missingView(2131297280)
        val tvEnvisoConfigSubtitle2 = ViewLookup.findChildView(inflated, 2131297281) as TextView?
            ?: throw inflated.missingView(2131297281)
        val tvEnvisoConfigSubtitle3 = ViewLookup.findChildView(inflated, 2131297282) as TextView?
            ?: throw inflated.missingView(2131297282)
        val tvFlag1 = ViewLookup.findChildView(inflated, 2131297284) as TextView?
            ?: throw inflated.missingView(2131297284)
        // The layout's root must be a ConstraintLayout, or this cast throws.
        return FragmentEnvisoConfigBinding(inflated as ConstraintLayout, button,
                tvEnvisoConfigSubtitle, tvEnvisoConfigSubtitle2, tvEnvisoConfigSubtitle3, tvFlag1)
    }
    
    /**
     * getResourceName turns the numeric ID into its package:type/entry name for the message, and
     * throws Resources.NotFoundException if the ID is unknown.
     */
    private fun View.missingView(id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
