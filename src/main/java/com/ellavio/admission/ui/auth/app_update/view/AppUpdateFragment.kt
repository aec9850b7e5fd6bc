/*
 * Shows the update screen, which reads the update check result from the hosting BaseActivity once
 * the view is created. It then either shows the update button with a new update message or hides
 * the button and shows an up to date message. Pressing the button calls startUpdate on the
 * activity.
 */
package com.ellavio.admission.ui.auth.app_update.view

import android.view.View
import androidx.lifecycle.coroutineScope
import com.ellavio.admission.R
import com.ellavio.admission.base.activity.BaseActivity
import com.ellavio.admission.databinding.FragmentAppUpdateBinding
import kotlinx.coroutines.launch


class AppUpdateFragment  :
    Hilt_AppUpdateFragment(FragmentAppUpdateBinding::inflate) {
    override fun setupListeners() {
        binding.btnUpdate.setOnClickListener {
            (requireActivity() as BaseActivity<*>).startUpdate()
        }
    }

    override fun observeViewModel() {
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // The coroutine is tied to the view lifecycle, so it stops when the view is destroyed.
            val updateAvailable = (requireActivity() as BaseActivity<*>).updateCheckLiveData()
            when (updateAvailable) {
                true -> {
                    // The fragment may have been removed while the result was awaited, and then
                    // getString and binding must not be touched.
                    if(!isAdded)
                        return@launch
                    binding.btnUpdate.visibility = View.VISIBLE
                    binding.tvAppUpdatedMessage.text = getString(R.string.new_update_available)
                }
                false -> {
                    if(!isAdded)
                        return@launch
                    binding.tvAppUpdatedMessage.text = getString(R.string.your_app_is_up_to_date)
                    binding.btnUpdate.visibility = View.GONE
                }
            }
        }

    }

}
