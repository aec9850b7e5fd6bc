/*
 * Runs the readers request through the view model's apiHelper under the GET_READERS request type.
 * It passes GetReadersCall as the request and ReadersSuccessCheck, which accepts only a non-empty
 * readers list.
 */
package com.ellavio.admission.ui.auth.profile_login.viewmodel

import com.ellavio.admission.networking.api.ApiResult
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.GetReaderResultNew
import com.ellavio.admission.utils.RequestType
import kotlinx.coroutines.CoroutineScope

class GetReadersDeferred(private val viewModel: ProfileLoginViewModel) : suspend (CoroutineScope) -> ApiResult<GetReaderResultNew>
{
    override suspend fun invoke(scope: CoroutineScope): ApiResult<GetReaderResultNew> {
        return viewModel.apiHelper.executeAPI(RequestType.GET_READERS, GetReadersCall(viewModel), ReadersSuccessCheck)
    }
}
