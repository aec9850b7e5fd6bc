package com.ellavio.admission.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ellavio.admission.utils.SingleLiveEvent

/**
 * Generic base viewModel to use on each view model
 */
open class BaseViewModel : ViewModel() {

    /**
     * Subclasses write here; loading below is this same instance, typed read-only, so its
     * observers receive every value set here.
     */
    val _loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * Exposing immutable LiveData for Loading state
     *
     * @property loading
     */
    val loading: LiveData<Boolean> = _loading

    val _errorMessage: MutableLiveData<Int> = MutableLiveData<Int>()

    /**
     * Exposing immutable LiveData for Error Message
     *
     * @property errorMessage
     */
    val errorMessage: LiveData<Int> = _errorMessage

    val _toastErrorMessage: SingleLiveEvent<Int> = SingleLiveEvent()

    /**
     * Exposing immutable LiveData for showing Toast Error Message
     *
     * @property toastErrorMessage
     */
    val toastErrorMessage: LiveData<Int> = _toastErrorMessage

    /**
     * Carries message text as received, unlike the Int fields above.
     */
    val _toastErrorMessageServer: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * Exposing immutable LiveData for showing Toast Error Message from server
     *
     * @property toastErrorMessageServer
     */
    val toastErrorMessageServer: LiveData<String> = _toastErrorMessageServer
}
