/*
 * Reacts to each emitted pair of configuration type and profile by updating the visitors fragment.
 * Every emission first cancels the job stored in the shared reference. A configured RCX profile
 * then gets a newly launched job, while the other cases show a message and start nothing.
 */
package com.ellavio.admission.ui.scan.visitors.view

import android.view.View

import com.ellavio.admission.R
import com.ellavio.admission.common.enums.ConfigType
import com.ellavio.admission.di.room.entity.ProfileEntity

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The job reference is kept outside this collector, so whoever holds it sees the job currently
 * running for the latest emission.
 */
internal class RcxStateCollector(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val fragment: VisitorsFragment,
    private val scope: CoroutineScope
) : FlowCollector<Pair<ConfigType, ProfileEntity>> {

    override suspend fun emit(value: Pair<ConfigType, ProfileEntity>) {
        val (configType, profile) = value
        // Stop the collectors started for the previous configuration
        jobRef.element?.cancel()
        jobRef.element = null
        when (configType) {
            // An RCX type with an unconfigured profile shows the configure prompt, and the job
            // reference stays null.
            ConfigType.RCX -> if (profile.isRcxConfigured) {
                fragment.visitorsAdapter.rcxConfig =
                    Pair(profile.rcxWebServiceUrl, profile.rcxWebShopId)
                // The job is stored so the next emission can cancel it before anything else
                // happens.
                jobRef.element =
                    scope.launch { launchRcxCollectors(fragment) }
            } else {
                fragment.binding.contentLayout.visibility = View.GONE
                fragment.binding.messageText.text = fragment.getString(R.string.confire_rcx)
                fragment.binding.messageLayout.visibility = View.VISIBLE
            }

            // ARES shows a placeholder message and starts no job.
            ConfigType.ARES -> {
                fragment.binding.contentLayout.visibility = View.GONE
                fragment.binding.messageText.text = fragment.getString(R.string.coming_soon)
                fragment.binding.messageLayout.visibility = View.VISIBLE
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
