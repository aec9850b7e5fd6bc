/*
 * Declares a Retrofit suspend POST that sends the renew-token request as the body and returns the
 * whole Response, so an HTTP error status does not throw and callers check the status themselves.
 */
package unnamed

import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request.EnvisoRenewTokenRequestNew
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.EnvisoRenewTokenResponseNew
import retrofit2.http.Body
import retrofit2.Response as ApiResponse
import retrofit2.http.POST

interface RenewTokenApi {
    @POST("systemcenterapi/v1/authentications/renew-token")
    suspend fun renewToken(
        @Body request : EnvisoRenewTokenRequestNew
    ): ApiResponse<EnvisoRenewTokenResponseNew>
}
