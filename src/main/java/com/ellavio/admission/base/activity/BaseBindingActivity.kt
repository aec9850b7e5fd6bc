package com.ellavio.admission.base.activity

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.ellavio.admission.base.viewmodel.BaseViewModel

/**
 * The base the multiple-membership screen names: a [BaseActivity] (the graph injects it as one)
 * whose view-model and flow hooks carry their names.
 */
abstract class BaseBindingActivity<T : ViewBinding>(bindingInflater: (LayoutInflater) -> T) :
    BaseActivity<T>(bindingInflater) {

    open fun getViewModelOwner(): BaseViewModel? = null

    override fun createViewModel(): BaseViewModel? = getViewModelOwner()

    open fun observeFlows() {}

    override fun collectFlow() {
        super.collectFlow()
        observeFlows()
    }
}
