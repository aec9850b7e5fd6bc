/*
 * Shows a full-screen, non-cancelable dialog with a profile image that Glide loads from url. The
 * default profile icon appears while loading and if loading fails. The dialog closes on a tap on
 * the close icon or anywhere on the root view. Like CommonDialog, it observes each owner given and
 * dismisses itself only when the stored owner is destroyed.
 */
package com.ellavio.admission.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.view.Window

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ellavio.admission.R
import com.ellavio.admission.databinding.CustomProfileLayoutBinding

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProfileDialog @Inject constructor() : DefaultLifecycleObserver {

    private var bsd: Dialog? = null
    private var bsdOwner: LifecycleOwner? = null

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (owner === bsdOwner) dismiss()
    }

    fun showDialog(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        url: Any?
    ) {
        lifecycleOwner.lifecycle.addObserver(this)
        val bsd = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        bsd.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside touches do not close the dialog. Only the two click listeners
        // or dismiss() do.
        bsd.setCancelable(false)

        val data = CustomProfileLayoutBinding.inflate(bsd.layoutInflater)
        // With DiskCacheStrategy.RESOURCE, only the decoded, transformed image is cached on disk,
        // not the original download.
        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.icn_profile_default)
            .error(R.drawable.icn_profile_default)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(data.ivExpandProfilePic)

        data.ivClose.setOnClickListener {
            bsd.dismiss()
        }
        data.root.setOnClickListener {
            bsd.dismiss()
        }
        bsd.setContentView(data.root)
        bsd.show()
        // A tap closes the dialog without clearing these fields. They keep the old dialog until
        // dismiss() runs, where the isShowing check then skips it.
        this.bsd = bsd
        bsdOwner = lifecycleOwner
    }

    /**
     * The stored dialog is closed only if it is still visible. The fields are reset in every case.
     */
    fun dismiss() {
        bsd?.let {
            if (it.isShowing) {
                it.setOnDismissListener(null)
                it.dismiss()
            }
        }
        bsd = null
        bsdOwner = null
    }

}
