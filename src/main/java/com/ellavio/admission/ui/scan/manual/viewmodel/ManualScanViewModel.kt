/*
 * Backs the manual card-number screen by turning a typed number into an RCX FindPersonCards call.
 * The call carries the current profile's shop id and password plus the saved language. The result
 * is published to personCards and as a one-off CardSearchEvent. Loading and error states from the
 * call go to the base view model's loading flag and toast message. A separate keyboard flag starts
 * false, and setAlphanumericKeyboard turns it on and signals keyboardEventsState.
 */
package com.ellavio.admission.ui.scan.manual.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.ellavio.admission.ui.scan.scan_ticket.model.repository.ScanRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager as PreferencesHolder
import com.ellavio.admission.di.room.repository.ProfileRepository
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.CriteriaRequest
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.GetWsdlVersionRequest
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.PersonCardNew as PersonCard
import com.ellavio.admission.ui.scan.settings.enums.Language

class ManualScanViewModel(
    profileRepository: ProfileRepository,
    private val settings: PreferencesHolder,
    private val repository: ScanRepository
) : BaseViewModel() {

    /**
     * Read through value at each search, so every search uses whichever profile is current when it
     * runs.
     */
    val handle = profileRepository.currentProfile

    private val alphanumericKeyboardFlow = MutableStateFlow(false)
    val alphanumericKeyboardState = alphanumericKeyboardFlow.asStateFlow()

    /** The keyboard button switches the card field between the alphanumeric and the number keyboard. */
    val stateFlow: MutableStateFlow<Boolean> get() = alphanumericKeyboardFlow

    private val personCardsFlow = MutableStateFlow(emptyList<PersonCard>())
    val personCards = personCardsFlow.asStateFlow()

    /**
     * There is no replay, so events emitted while nothing collects are dropped; the screen must
     * collect before a search finishes.
     */
    private val cardSearchEvents = MutableSharedFlow<CardSearchEvent>()
    val cardSearchEventsState = cardSearchEvents.asSharedFlow()

    private val keyboardEvents = MutableSharedFlow<Unit>()
    val keyboardEventsState = keyboardEvents.asSharedFlow()

    private var searchJob: Job? = null

    /**
     * Each call launches its own search and cancels the previous one, so only the latest query
     * updates personCards.
     */
    fun getFindPersonCards(query: String) {
        // Cancelling stops the previous search's collection, so a slower earlier query cannot
        // overwrite the newer result afterwards.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val cards = repository.findPersonCards(query)
            personCardsFlow.value = cards
            // A failed call or a missing profile also leaves cards empty, so those cases emit
            // NoResult as well.
            cardSearchEvents.emit(
                if (cards.isEmpty()) CardSearchEvent.NoResult else CardSearchEvent.Success(cards)
            )
        }
    }

    /**
     * RCX FindPersonCards for a short typed number, with the logged-in profile's shop context:
     * the person cards found, none on a failed call (its message goes to the toast).
     */
    private suspend fun ScanRepository.findPersonCards(number: String): List<PersonCard> {
        // With no logged-in profile, no request is made.
        val profile = handle.value ?: return emptyList()
        val context = ServiceContextRequest(
            profile.rcxWebShopId,
            settings.readStringValue("setting_language_code", Language.defaultLanguage),
            profile.rcxWebServicePassword
        )
        var cards = emptyList<PersonCard>()
        // This calls the repository's own getFindPersonCards and collects until its flow
        // completes. If several Success states arrive, the last one wins, and a Success with null
        // data gives an empty list.
        getFindPersonCards(GetWsdlVersionRequest(context, CriteriaRequest(number = number))).collect { state ->
            when (state) {
                is NetworkState.Loading -> _loading.value = state.loading
                is NetworkState.Error -> _toastErrorMessage.value = state.code.errorMessage
                is NetworkState.Success -> cards = state.data?.cards.orEmpty()
            }
        }
        return cards
    }

    fun setAlphanumericKeyboard() {
        viewModelScope.launch {
            // The flag is set before the event is emitted, so a collector reacting to the event
            // already reads true.
            alphanumericKeyboardFlow.value = true
            keyboardEvents.emit(Unit)
        }
    }

    /**
     * Delivered through cardSearchEventsState once per finished search.
     */
    sealed class CardSearchEvent {
        data class Success(val cards: List<PersonCard>) : CardSearchEvent()
        object NoResult : CardSearchEvent()
        data class Failure(val error: String) : CardSearchEvent()
        data class FailureRes(@StringRes val error: Int) : CardSearchEvent()
    }
}
