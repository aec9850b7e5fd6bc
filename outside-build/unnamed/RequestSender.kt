/*
 * Suspending contract that sends a typed request to an endpoint and gets a typed response.
 */
package unnamed

internal interface RequestSender {

    suspend fun <Body : Any> sendRequest(endPoint: String, request: Request<Body>): ApiResponse<Body>
}
