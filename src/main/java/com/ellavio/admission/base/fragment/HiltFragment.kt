package com.ellavio.admission.base.fragment

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * The base the select-platform screen names; it is a [BaseFragment] (the graph injects it as one).
 */
abstract class HiltFragment<T : ViewBinding>(bindingInflater: (LayoutInflater) -> T) :
    BaseFragment<T>(bindingInflater)
