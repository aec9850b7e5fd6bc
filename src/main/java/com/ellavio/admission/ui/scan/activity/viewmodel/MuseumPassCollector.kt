/*
 * Turns each state of a museum pass lookup into view model updates. Loading is forwarded. An error
 * sets a toast and shows the wrong-card result. A success with a pass stores the pass in
 * dialogState, maps its allowed flag and reason to a ResultStatus, then builds a ResultPayload and
 * emits it on deductionBuffer. A success without a pass shows the wrong-card result instead. Every
 * error or success ends by re-enabling the active profile state.
 */
package com.ellavio.admission.ui.scan.activity.viewmodel

import com.ellavio.admission.R
import com.ellavio.admission.common.enums.ApiErrorCode
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.scan.result_sheet.enums.ResultStatus
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.GetMuseumPassResponse
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import unnamed.CardInfo
import unnamed.ColorResolver
import unnamed.CardDetails as DeductionSummary
import unnamed.ShowResultEvent as ResultPayload
import unnamed.WrongCardResult as ResultState

/**
 * Flow collector for museum pass verification operations.
 *
 * Handles NFC state changes, pass lookup errors, and successful pass verification responses,
 * parsing pass data and emitting result payloads for UI display.
 */
class MuseumPassCollector(private val viewModel: ScanViewModel, scope: CoroutineScope) : FlowCollector<NetworkState<GetMuseumPassResponse>> {

    override suspend fun emit(value: NetworkState<GetMuseumPassResponse>) {
        with(viewModel) {
            when (value) {
                is NetworkState.Loading -> setLoading(value)
                is NetworkState.Error -> {
                    // UNAUTHORIZED gets a fixed configuration message; any other code supplies its
                    // own message resource.
                    if (value.code == ApiErrorCode.UNAUTHORIZED) {
                        _toastErrorMessage.value = R.string.incorrect_config
                    } else {
                        _toastErrorMessage.value = value.code.errorMessage
                    }
                    showWrongCard(R.string.invalid_museum_pass)
                    updateActiveProfileState(true)
                }

                is NetworkState.Success -> {
                    val data = value.data as GetMuseumPassResponse?
                    val pass = data?.result?.museumPass
                    if (pass != null) {
                        // dialogState receives the raw pass before any mapping, so it is set even
                        // when the pass turns out to be invalid.
                        dialogState.value = pass
                        val firstName = pass.firstName
                        val lastName = pass.lastName
                        // allowed is checked first, so an allowed pass is valid whatever its
                        // reason. A pass that is not allowed and has an unlisted or null reason
                        // becomes INVALID_MUSEUM_PASS.
                        val resultState = when {
                            pass.allowed == true -> ResultStatus.VALID_MUSEUM_PASS
                            pass.reason == "EXPIRED" -> ResultStatus.MUSEUM_PASS_EXPIRED
                            pass.reason == "CARD_BLOCKED" -> ResultStatus.MUSEUM_PASS_CARD_BLOCKED
                            pass.reason == "PASSHOLDER_BLOCKED" -> ResultStatus.MUSEUM_PASS_HOLDER_BLOCKED
                            pass.reason == "MAXIMUM_UNREGISTERED_VISITS_REACHED" -> ResultStatus.MUSEUM_PASS_MAX_VISITS
                            else -> ResultStatus.INVALID_MUSEUM_PASS
                        }
                        // An invalid pass gets only a title and a fixed subtitle, with no holder
                        // details and no expiry date.
                        val payload = if (resultState == ResultStatus.INVALID_MUSEUM_PASS) {
                            ResultPayload(
                                ResultState(
                                    title = resultState,
                                    subtitle = R.string.museum_card_invalid
                                )
                            )
                        } else {
                            // Reformats the end date from yyyy-MM-dd'T'HH:mm:ss to day/month/year
                            // with a 12-hour clock and an AM/PM marker. A null date or a parse
                            // failure leaves the subtitle null.
                            val expiryDate = pass.subscriptionEndDate?.let {
                                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                                val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH)
                                try {
                                    simpleDateFormat.format(dateFormat.parse(it))
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                            }
                            // Traced cases: "Ana" and "Lee" give "Ana Lee"; "Ana" and "" give
                            // "Ana"; a blank first name with "Lee" gives "Lee"; a null first name
                            // with a null last name gives an empty string.
                            val name = when {
                                firstName != null && !firstName.isNullOrBlank() && lastName != null && lastName.isNotEmpty() -> "$firstName $lastName"
                                firstName != null && !firstName.isNullOrBlank() -> firstName
                                lastName != null -> lastName
                                else -> ""
                            }
                            // An empty name becomes null, so the summary carries no name rather
                            // than an empty one.
                            val finalName = name.ifEmpty { null }
                            // Blank picture URLs are dropped to null. Initials come from the first
                            // name only and are null when the first name is null.
                            val cardInfo = CardInfo(
                                null,
                                pictureUrl = pass.picture?.url?.takeIf { !it.isNullOrBlank() },
                                initials = firstName?.run {
                                    ColorResolver.getInitials(
                                        1,
                                        this
                                    )
                                }
                            )
                            val deductionSummary = DeductionSummary(
                                cardName = finalName,
                                cardNumber = pass.cardNumber,
                                cardInfo = cardInfo
                            )
                            // accessDeniedEvent is true for every status except VALID_MUSEUM_PASS.
                            // Expired, blocked and max-visit passes therefore still show holder
                            // details but are marked as denied.
                            ResultPayload(
                                ResultState(
                                    title = resultState,
                                    cameraDateReady = deductionSummary,
                                    subtitle = expiryDate,
                                    accessDeniedEvent = resultState != ResultStatus.VALID_MUSEUM_PASS
                                )
                            )
                        }

                        deductionBuffer.emit(payload)
                    } else {
                        showWrongCard(R.string.invalid_museum_pass)
                    }
                    // Runs after either branch, so the active profile state is re-enabled whether
                    // or not a pass was found.
                    updateActiveProfileState(true)
                }
            }
        }
    }
}
