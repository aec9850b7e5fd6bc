/*
 * Fragment for the Enviso configuration screen that inflates through EnvisoConfigBindingInflater
 * and gives its base class an EnvisoConfigViewModel scoped to the navigation graph. It starts the
 * view model's loading and observes its state once the view exists. It also listens for a fragment
 * result under the same scan key as the other EnvisoConfigurationFragment, and wires the button
 * and an activity callback.
 */
package com.ellavio.admission.ui.auth.profile.enviso_configure.view

import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import base.ActivityCallback
import base.BaseFragment
import base.ResultListener
import base.ViewCallback
import com.ellavio.admission.R
import com.ellavio.admission.databinding.FragmentEnvisoConfigBinding
import com.ellavio.admission.ui.auth.profile.EnvisoConfigViewModel
import com.ellavio.admission.utils.setClickAction
import observers.ObserverAdapter
import support.FragmentResults
import viewmodel.BaseViewModel

class EnvisoConfigurationFragment : BaseFragment<FragmentEnvisoConfigBinding>(EnvisoConfigBindingInflater) {
    
    // Scoped to the enclosing navigation graph, so it is shared with its other destinations
    private val viewModelLazy: EnvisoConfigViewModel by hiltNavGraphViewModels(R.id.primaryNavigationFragment)
    
    override fun getViewModel(): BaseViewModel = viewModelLazy
    
    override fun loadData() {
        viewModelLazy.loadData()
    }
    
    override fun onViewCreated() {
        super.onViewCreated()
        // Observing with viewLifecycleOwner stops updates when the view is destroyed and keeps
        // observers from piling up each time the view is recreated.
        viewModelLazy.state.observe(viewLifecycleOwner, ObserverAdapter(1, ViewCallback(this, 1)))
    }
    
    override fun setupListeners() {
        FragmentResults.setResultListener(this, "enviso_configure_scan_key", ResultListener(0, this))
        binding.button.setClickAction(ViewCallback(this, 0))
    }
    
    override fun onCreate() {
        super.onCreate()
        (requireActivity() as androidx.activity.a_2).d(ActivityCallback(0, this), viewLifecycleOwner)
    }
}
