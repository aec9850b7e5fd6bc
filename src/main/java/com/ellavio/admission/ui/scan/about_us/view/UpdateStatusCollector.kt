/*
 * Turns each emitted profile into the about screen's update status. It waits for the host
 * activity's awaitLiveData result, then either shows a message with the profile's
 * rcxWebServiceVersion plus the update button, or shows an up-to-date message with the button
 * hidden.
 */
package com.ellavio.admission.ui.scan.about_us.view

import android.view.View
import com.ellavio.admission.R
import com.ellavio.admission.base.activity.BaseActivity
import com.ellavio.admission.di.room.entity.ProfileEntity
import kotlinx.coroutines.flow.FlowCollector

class UpdateStatusCollector(private val fragment:AboutUsFragment): FlowCollector<ProfileEntity> {
    override suspend fun emit(value: ProfileEntity) {
    updateVersionText(value)

    }

    private suspend fun updateVersionText(profile: ProfileEntity){
        // The host activity must be a BaseActivity, or this cast throws.
        val response = (fragment.requireActivity() as BaseActivity<*>).awaitLiveData()
        if (response) {
            fragment.binding.tvMessage.text = fragment.getString(
                R.string.version_message,profile.rcxWebServiceVersion
            )
            fragment.binding.btnUpdate.visibility = View.VISIBLE

        } else {

            fragment.binding.tvMessage.text = fragment.getString(R.string.your_app_is_up_to_date)
            fragment.binding.btnUpdate.visibility = View.GONE
        }
    }





}
