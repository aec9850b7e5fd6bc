/*
 * A view model for a visitors screen. On creation it loads the logged-in profile, and both
 * getVisitors and getReaderSummary read that profile with !!, so they must not run before
 * loadProfile's coroutine has stored it. The visitor list is a paged stream fetched with the date
 * range and access type held by filterManager. That stream is combined with a search query flow,
 * so typing re-filters the loaded pages without fetching again. The reader summary builds a
 * request from the profile's credentials and publishes the reader name, visitor count and summed
 * zone visits as strings.
 */
package com.ellavio.admission.ui.scan.visitors.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter

import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.di.room.repository.ProfileRepository
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.scan.settings.enums.Language
import com.ellavio.admission.ui.scan.visitors.enums.ConfigType
import com.ellavio.admission.ui.scan.visitors.model.datamodel.VisitorDataModel
import com.ellavio.admission.ui.scan.visitors.model.datamodel.request.Criteria
import com.ellavio.admission.ui.scan.visitors.model.datamodel.request.GetReaderSummaryRequest
import com.ellavio.admission.ui.scan.visitors.model.datamodel.request.ServiceContext
import com.ellavio.admission.ui.scan.visitors.model.repository.VisitorsRepository
import com.ellavio.admission.ui.scan.visitors_filter.VisitorsFilterManager
import com.ellavio.admission.utils.CryptographyUtil

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class VisitorsViewModel @Inject constructor(
    private val visitorsRepository: VisitorsRepository,
    private val profileRepository: ProfileRepository,
    private val filterManager: VisitorsFilterManager,
    private val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager
): BaseViewModel() {

    /**
     * Read once at construction and used by both requests, so a language changed later only takes
     * effect in a new instance; a null read becomes an empty string.
     */
    private val locale = encryptedSharedPreferencesManager.readStringValue(
        "setting_language_code",
        Language.defaultLanguage
    ) ?: ""

    private val _isFilterApplied = MutableLiveData<Boolean>()
    val isFilterApplied: LiveData<Boolean>
    get() = _isFilterApplied

    private val _selectedTab = MutableLiveData(ConfigType.RECREATEX)
    val selectedTab: LiveData<ConfigType>
    get() = _selectedTab

    private val _visitorsList = MutableLiveData<PagingData<VisitorDataModel>>()
    val visitorsList: LiveData<PagingData<VisitorDataModel>>
        get() = _visitorsList

    private val _readersData = MutableLiveData<Triple<String, String, String>>()
    val readersData: LiveData<Triple<String, String, String>>
    get() = _readersData

    /**
     * Starts empty so every named visitor passes the filter. As a StateFlow it skips equal values,
     * so repeating the same query does not re-filter.
     */
    private val _queryFlow = MutableStateFlow("")

    /**
     * Kept so each new getVisitors call cancels the previous collection first; otherwise two
     * streams could keep writing to _visitorsList.
     */
    private var visitorsJob: Job? = null

    private val _profile = MutableLiveData<ProfileEntity>()
    val profile: LiveData<ProfileEntity>
    get() = _profile

    init {
        loadProfile()
    }

    private fun loadProfile() = viewModelScope.launch {
        _profile.value = profileRepository.getLoggedInProfile()
    }

    fun getVisitors() {
        visitorsJob?.cancel()
        visitorsJob = viewModelScope.launch {

            val offset = encryptedSharedPreferencesManager.readIntValue("rcx_utc_offset")

            // Throws if the profile has not been loaded yet.
            visitorsRepository.getVisitors(
                startDate = filterManager.mFilterData.fromDate,
                endDate = filterManager.mFilterData.toDate,
                accessType = filterManager.mFilterData.accessType,
                isFilterApplied = filterManager.isFilterApplied(),
                locale = locale,
                utcOffset = offset,
                profile = _profile.value!!
            )
                .cachedIn(this)
                .combine(_queryFlow) { pagingData, query ->
                    // Visitors are matched by name; other items stay only while no query is set
                    pagingData.filter { item ->
                        if (item is VisitorDataModel.Visitor)
                            // Case-insensitive substring match: the query "an" keeps a visitor
                            // whose wholeName contains "AN" or "an". A visitor with a null
                            // personBase or wholeName is dropped even when the query is empty.
                            item.log.personBase?.wholeName?.contains(query, true) == true
                        else
                            _queryFlow.value.isEmpty()
                    }
                }.collectLatest {
                    // Because of collectLatest, a newer query or page set replaces work on the
                    // previous one before it is published.
                    _visitorsList.value = it
                }
        }
    }

    fun search(query: String) = viewModelScope.launch {
        _queryFlow.emit(query)
    }

    fun getReaderSummary() = viewModelScope.launch {

        val criteria = Criteria()

        // Uses the same filter dates as the visitor list, so the summary covers the same period.
        criteria.readerId = _profile.value!!.rcxReaderId
        criteria.from = filterManager.mFilterData.fromDate
        criteria.until = filterManager.mFilterData.toDate

        val apiKey = _profile.value!!.rcxWebShopId
        val adminPassword = _profile.value!!.rcxWebServicePassword

        // The access token is derived from the web service password and the profile's public key.
        val accessToken = CryptographyUtil.generateToken(
            _profile.value!!.rcxWebServicePassword,
            _profile.value!!.rcxPublicKey
        )

        val context = ServiceContext(
            shopId = apiKey,
            password = adminPassword,
            language = locale,
            accessToken = accessToken
        )

        val getReaderSummaryRequest = GetReaderSummaryRequest().apply {
            this.context = context
            this.criteria = criteria
        }

        visitorsRepository.getReaderSummary(getReaderSummaryRequest).collectLatest {
            when (it) {
                is NetworkState.Loading -> { }

                is NetworkState.Error -> {
                    // A server-supplied message is shown as is; without one, the app maps the
                    // error code to its own message.
                    if (it.errorMessage != null) {
                        // Error coming from server
                        _toastErrorMessageServer.setValue(it.errorMessage!!)

                    } else {
                        // Error coming from app
                        _toastErrorMessage.setValue(it.code.errorMessage)
                    }
                }

                is NetworkState.Success -> {
                    if (it.data != null) {
                        // A null data or result leaves readersData unchanged, so the screen keeps
                        // its previous summary.
                        it.data!!.result?.let { result ->

                            val visitors = (result.visitors ?: 0).toString()

                            // The short name is preferred and the full name is used only when it
                            // is empty.
                            val readerName = if (_profile.value!!.rcxReaderShortName.isEmpty())
                                _profile.value!!.rcxReaderName
                            else
                                _profile.value!!.rcxReaderShortName

                            // Null zone counts count as zero, so zones with 3, null and 5 give
                            // "8". A null list gives "0", and an empty list sums to 0 and also
                            // gives "0".
                            val numberOfVisits = result
                                .zoneSummaries
                                ?.sumOf { summary ->
                                    summary.zoneVisitors ?: 0
                                }?.toString() ?: "0"

                            _readersData.value = Triple(readerName, visitors, numberOfVisits)
                        }
                    }
                }
            }
        }
    }

    fun setTab(configType: ConfigType) = viewModelScope.launch {
        // LiveData notifies observers on every set, so an equal tab is not set again, to avoid
        // redundant updates.
        if (_selectedTab.value != configType)
            _selectedTab.value = configType
    }

    fun updateFilterIcon() = viewModelScope.launch {
        // Re-reads the filter state, so it needs calling after the filter changes for the icon to
        // follow.
        _isFilterApplied.value = filterManager.isFilterApplied()
    }
}
