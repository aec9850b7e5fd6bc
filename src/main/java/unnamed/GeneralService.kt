/*
 * Declares three suspending Retrofit POST calls under General/, each sending its argument as the
 * request body. Returning Response rather than the body lets callers check the HTTP status and
 * error body instead of getting an exception for non-2xx replies.
 */
package unnamed

import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.GetWsdlVersionRequest
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.LoadAppConfigRequestNew
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response.GetUtcOffsetResponse
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response.GetWsdlVersionResponse
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response.LoadAppConfigResultNew
import retrofit2.Response as gz2
import retrofit2.http.Body as nq
import retrofit2.http.POST as vg2

interface GeneralService {
    @vg2("General/LoadApplicationConfigurations")
    suspend fun loadApplicationConfigurations(@nq loadApplicationConfigurationsRequest: LoadAppConfigRequestNew): gz2<LoadAppConfigResultNew>

    /**
     * Sends the same request type as the WSDL version lookup.
     */
    @vg2("General/GetUtcOffset")
    suspend fun getUtcOffset(@nq context: GetWsdlVersionRequest): gz2<GetUtcOffsetResponse>

    @vg2("General/GetCurrentWsdlVersion")
    suspend fun getCurrentWsdlVersion(@nq wsdlVersionRequest: GetWsdlVersionRequest): gz2<GetWsdlVersionResponse>

}
