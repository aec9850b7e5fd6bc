/*
 * Wraps the view model's suspend getReaders request as a function object, so that
 * GetReadersDeferred can hand it to apiHelper.executeAPI.
 */
package com.ellavio.admission.ui.auth.profile_login.viewmodel

import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.GetReaderResultNew
import retrofit2.Response

class GetReadersCall(private val viewModel: ProfileLoginViewModel) : suspend () -> Response<GetReaderResultNew>
{
    override suspend fun invoke(): Response<GetReaderResultNew> {
        return viewModel.getReaders()
    }
}
