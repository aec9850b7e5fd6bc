/*
 * Backs the visitor filter screen. On creation it loads the shared filter from
 * VisitorsFilterManager into LiveData, then lets the user adjust the hour count or pick start and
 * end dates, and writes a new model back when validate passes. Picked dates are kept twice, as
 * epoch milliseconds for constraints and saving and as formatted strings for display. Date-picker
 * constraints depend on whichever bound is already picked.
 */
package com.ellavio.admission.ui.scan.visitors_filter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.ui.scan.visitors_filter.VisitorsFilterManager
import com.ellavio.admission.ui.scan.visitors_filter.enums.FilterValidation
import com.ellavio.admission.ui.scan.visitors_filter.model.datamodel.VisitorsFilterModel
import com.ellavio.admission.utils.getFormattedDate

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VisitorsFilterViewModel @Inject constructor(private val filterManager: VisitorsFilterManager) :
    BaseViewModel() {

    private val _isWithinLastHours: MutableLiveData<Boolean> = MutableLiveData()
    private val _withinLastHours: MutableLiveData<Int> = MutableLiveData()
    private val _startDate: MutableLiveData<String> = MutableLiveData()
    private val _endDate: MutableLiveData<String> = MutableLiveData()
    /**
     * Raw epoch-millisecond bounds; DEFAULT_TIME (-1) means no date has been picked yet.
     */
    private var selectedStartDate: Long = DEFAULT_TIME
    private var selectedEndDate: Long = DEFAULT_TIME
    private val _accessType: MutableLiveData<String> = MutableLiveData()

    init {
        viewModelScope.launch {
            val filterData = filterManager.mFilterData
            _isWithinLastHours.value = filterData.isWithinLastHours
            _withinLastHours.value = filterData.hours
            // In last-hours mode the manager recomputes the stored dates on each read, so only a
            // fixed range is copied into the date fields.
            if (!filterData.isWithinLastHours) {
                setStartDate(filterData.startDate)
                setEndDate(filterData.endDate)
            }
            _accessType.value = filterData.accessType
        }
    }

    val isWithinLastHours: LiveData<Boolean>
        get() = _isWithinLastHours
    val withinLastHours: LiveData<Int>
        get() = _withinLastHours
    val startDate: LiveData<String>
        get() = _startDate
    val endDate: LiveData<String>
        get() = _endDate
    val accessType: LiveData<String>
        get() = _accessType

    fun updateHours(isInc: Boolean) = viewModelScope.launch {
        // Assumes init has already set the hour count. The value is clamped to 1..DEFAULT_HOURS,
        // so pressing up at 24 or down at 1 leaves it unchanged.
        var hours = _withinLastHours.value!!
        if (isInc) {
            if (hours < DEFAULT_HOURS)
                _withinLastHours.value = ++hours
        } else if (hours > 1)
            _withinLastHours.value = --hours
    }

    /**
     * Resets both the raw bounds and the displayed strings, so the constraints below fall back to
     * allowing dates up to now.
     */
    fun clearDates() = viewModelScope.launch {
        selectedStartDate = DEFAULT_TIME
        selectedEndDate = DEFAULT_TIME
        _startDate.value = ""
        _endDate.value = ""
    }

    fun setStartDate(timeInMillis: Long) = viewModelScope.launch {
        selectedStartDate = timeInMillis
        _startDate.value = timeInMillis.getFormattedDate()
    }

    fun setEndDate(timeInMillis: Long) {
        selectedEndDate = timeInMillis
        _endDate.value = timeInMillis.getFormattedDate()
    }

    /**
     * Start dates may be picked up to now, or only before the chosen end date once one exists.
     */
    fun getStartDateConstraints(): CalendarConstraints {
        val builder: CalendarConstraints.Builder = CalendarConstraints.Builder()
        if (selectedEndDate == DEFAULT_TIME) {
            builder.setValidator(
                DateValidatorPointBackward.now()
            )
        } else {
            builder.setValidator(
                DateValidatorPointBackward.before(selectedEndDate)
            )
        }
        return builder.build()
    }

    fun getEndDateConstraints(): CalendarConstraints {
        val builder: CalendarConstraints.Builder = CalendarConstraints.Builder()
        if (selectedStartDate == DEFAULT_TIME) {
            builder.setValidator(
                DateValidatorPointBackward.now()
            )
        } else {
            // End dates must lie both on or after the chosen start and not in the future.
            val validators: MutableList<CalendarConstraints.DateValidator> = ArrayList()
            validators.add(
                DateValidatorPointForward.from(
                    selectedStartDate
                )
            )
            validators.add(
                DateValidatorPointBackward.now()
            )
            builder.setValidator(CompositeDateValidator.allOf(validators))
        }
        return builder.build()
    }

    /**
     * Checks the inputs passed from the screen and saves a new model if they are complete. In
     * last-hours mode the window is first recomputed; otherwise a missing start or end string
     * returns the matching error before anything is saved.
     */
    fun validate(
        isWithinLastHours: Boolean,
        hours: Int,
        startDate: String,
        endDate: String,
        accessType: String
    ): FilterValidation {
        if (isWithinLastHours) {
            setWithinLastHours(hours)
        } else if (startDate.isEmpty()) {
            return FilterValidation.START_DATE_EMPTY
        } else if (endDate.isEmpty()) {
            return FilterValidation.END_DATE_EMPTY
        }

        // The saved bounds come from selectedStartDate and selectedEndDate, not from the string
        // arguments.
        saveFilterData(
            VisitorsFilterModel(
                isWithinLastHours,
                hours,
                selectedStartDate,
                selectedEndDate,
                accessType
            )
        )
        return FilterValidation.VALID
    }

    private fun saveFilterData(filterModel: VisitorsFilterModel) =
        viewModelScope.launch { filterManager.mFilterData = filterModel }

    /**
     * Sets the raw window to end now and start the given number of hours earlier, for example 6
     * hours at 15:00 gives 09:00 to 15:00.
     */
    private fun setWithinLastHours(hours: Int) = viewModelScope.launch {
        val calendar = Calendar.getInstance()
        selectedEndDate = calendar.timeInMillis
        calendar.add(Calendar.HOUR, -hours)
        selectedStartDate = calendar.timeInMillis
    }

    fun getStartDate() = selectedStartDate

    fun getEndDate() = selectedEndDate

    companion object {
        const val DEFAULT_HOURS = 24
        const val DEFAULT_TIME = -1L
    }

}
