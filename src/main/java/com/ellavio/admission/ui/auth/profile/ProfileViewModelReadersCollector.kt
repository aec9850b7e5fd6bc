/*
 * Applies reader request states to ProfileViewModel. Loading mirrors the loading flag, and errors
 * post a toast. Success publishes readers sorted by short name, then restores the saved reader id
 * from the profile when prefill is enabled and the list is non-empty.
 */
package com.ellavio.admission.ui.auth.profile

import com.ellavio.admission.R
import com.ellavio.admission.common.enums.ApiErrorCode
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.GetReaderResultNew

/**
 * Handles the network states while loading RCX readers
 */
class ProfileViewModelReadersCollector(private val viewModel: ProfileViewModel) {
    
    suspend fun emit(value: NetworkState<GetReaderResultNew>) {
        when (value) {
            is NetworkState.Loading -> viewModel._loading.value = value.loading
            is NetworkState.Error -> {
                if (value.code == ApiErrorCode.UNAUTHORIZED)
                    viewModel._toastErrorMessage.value = R.string.incorrect_config
                else
                    viewModel._toastErrorMessage.value = value.code.errorMessage
            }
            is NetworkState.Success -> {
                // A null body or reader list becomes an empty list, which clears _readerList and
                // skips restoring a selection.
                val readerList = (value.data?.readers ?: emptyList()).sortedWith(ReaderShortNameComparator())
                
                viewModel._readerList.value = readerList
                // Set saved reader
                if (readerList.isNotEmpty() && viewModel.isPrefillEnabled()) {
                    viewModel.setSelectedReader(viewModel.getProfile().rcxReaderId)
                }
            }
        }
    }
}
