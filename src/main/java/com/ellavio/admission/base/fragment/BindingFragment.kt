package com.ellavio.admission.base.fragment

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * The base the configuration-scan screen names: a [BaseFragment] whose listener hook is
 * called initializeListeners.
 */
abstract class BindingFragment<T : ViewBinding>(bindingInflater: (LayoutInflater) -> T) :
    BaseFragment<T>(bindingInflater) {

    open fun initializeListeners() {}

    override fun setListeners() {
        initializeListeners()
    }
}
