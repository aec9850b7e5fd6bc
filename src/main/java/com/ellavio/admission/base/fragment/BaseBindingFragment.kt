package com.ellavio.admission.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.ellavio.admission.base.viewmodel.BaseViewModel

/**
 * The base the newer screens name: a [BaseFragment] whose set-up hooks carry their names.
 */
abstract class BaseBindingFragment<T : ViewBinding>(bindingInflater: (LayoutInflater) -> T) :
    BaseFragment<T>(bindingInflater) {

    /** The view model whose loading state is shown while this screen is visible. */
    open fun getBaseViewModel(): BaseViewModel? = null

    override fun getCollectFlow(): BaseViewModel? = getBaseViewModel()

    /** Runs once the view and every other hook are set up. */
    open fun onViewCreated() {}

    open fun setupRecyclerView() {}

    open fun setupAdapters() {}

    open fun bindListeners() {}

    open fun setupListeners() {}

    open fun observeViewModel() {}

    open fun renderScanResult() {}

    /** Lets a screen hide or show the system bars and the bottom navigation it sits under. */
    open fun updateSystemUi(statusBar: Boolean, navigationBar: Boolean, bottomNavigation: Boolean) {}

    override fun initializeViews() {
        setupRecyclerView()
        setupAdapters()
    }

    override fun setListeners() {
        bindListeners()
        setupListeners()
    }

    override fun onInitObservers() {
        observeViewModel()
        renderScanResult()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
    }
}
