package unnamed

import com.ellavio.admission.common.enums.ApiErrorCode
import com.ellavio.admission.networking.api.NetworkState

/** The final outcome of one API call: its success state, or the failure with message and code. */
sealed class ApiResult<out T> {
    data class Success<T>(val value: NetworkState.Success<T>?) : ApiResult<T>()

    data class Failure(val message: String? = null, val errorCode: ApiErrorCode? = null) : ApiResult<Nothing>()

    companion object {
        /** The outcome a network state stands for; null while it is still loading. */
        fun <T> of(state: NetworkState<T>): ApiResult<T>? = when (state) {
            is NetworkState.Success -> Success(state)
            is NetworkState.Error -> Failure(state.errorMessage, state.code)
            is NetworkState.Loading -> null
        }
    }
}
