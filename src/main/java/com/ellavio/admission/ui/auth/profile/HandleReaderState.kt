/*
 * Maps the reader request state onto view-model state: the loading flag, an error toast, or the
 * reader list, which is typed as EnvisoZone.
 */
package com.ellavio.admission.ui.auth.profile

import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.EnvisoZone

internal suspend fun ProfileViewModel.handleReaderState(state: NetworkState<List<EnvisoZone>>) {
    when (state) {
        is NetworkState.Loading -> _loading.value = state.loading
        is NetworkState.Error -> {
            // A message sent by the server wins over the error code's message resource.
            if (state.errorMessage != null) {
                _toastErrorMessageServer.value = state.errorMessage
            } else {
                _toastErrorMessage.value = state.code.errorMessage
            }
        }

        is NetworkState.Success -> {
            // Null data becomes an empty reader list.
            _readerData.value = state.data ?: emptyList()
        }
    }
}
