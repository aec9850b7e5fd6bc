/*
 * Shows the platform choice screen and drives it from ProfileViewModel, which is scoped to the
 * nav_graph_profile graph, so other screens of that graph share the same instance. onInitViews
 * lifts the RCX button and labels the main button, and onInitObservers wires both platform buttons
 * and back press to reloadStyles. collectFlows passes each profileState value to onDataCollect
 * while the view is at least started. The main button opens profile login only for a new profile
 * with a platform configured.
 */
package com.ellavio.admission.ui.auth.profile.select_platform.view

import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ellavio.admission.R
import unnamed.HiltFragment
import unnamed.BaseViewModel
import com.ellavio.admission.databinding.FragmentSelectPlatformBinding
import com.ellavio.admission.ui.auth.profile.ProfileViewModel
import com.ellavio.admission.utils.extensions.onBackPressed
import com.ellavio.admission.utils.extensions.setSafeOnClickListener
import kotlinx.coroutines.launch

class SelectPlatformFragment :
    HiltFragment<FragmentSelectPlatformBinding>(FragmentSelectPlatformBinding::inflate) {
    private val viewModel: ProfileViewModel by hiltNavGraphViewModels(R.id.nav_graph_profile)
    override fun onInitViews() {
        val marginLayoutParams = binding.btnRcx.layoutParams as ViewGroup.MarginLayoutParams
        // Unary minus applies before the division, so a 200px banner height gives -200 / 4 = -50,
        // pulling the button up by a quarter of the banner height.
        marginLayoutParams.topMargin = -resources.getDimensionPixelSize(
            R.dimen.banner_image_height
        ) / 4
        // Reassigning layoutParams makes the view lay itself out again with the changed margin.
        binding.btnRcx.layoutParams = marginLayoutParams
        binding.btnGetStarted.text =
            if (viewModel.isEdit) getString(R.string.save) else getString(R.string.get_started)
    }

    override fun onInitObservers() {
        binding.btnRcx.setSafeOnClickListener { reloadStyles() }
        binding.btnEnviso.setSafeOnClickListener { reloadStyles() }
        binding.btnGetStarted.setSafeOnClickListener { onContinueClicked() }
        onBackPressed { reloadStyles() }
    }

    override val collectFlow: BaseViewModel?
        get() = viewModel

    override fun collectFlows() {
        super.collectFlows()
        // Repeating on STARTED from the view lifecycle stops collection when the view stops and
        // restarts it on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.profileState.collect { onDataCollect(it) }
                }
            }
        }
    }

    private fun onContinueClicked() {
        // Example: a new profile with only Enviso configured navigates, while edit mode or a
        // profile with neither platform configured runs reloadStyles instead.
        if (!viewModel.isEdit &&
            viewModel.getProfile().let { it.isRcxConfigured || it.isEnvisoConfigured }
        )
            navigate(SelectPlatformFragmentDirections.actionSelectPlatformFragmentToProfileLoginFragment())
        else reloadStyles()
    }
}
