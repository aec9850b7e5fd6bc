/*
 * Binds the visitors filter screen to VisitorsFilterViewModel in both directions. Observers in
 * observeViewModel copy the model's hours mode, hour count, start and end date text and access
 * type onto the views. Listeners in bindListeners send radio toggles, hour steps and picked dates
 * back to the model. Each date button opens a MaterialDatePicker built from the model's stored
 * millis and constraints, and the picked value goes back to the model's matching setter.
 */
package com.ellavio.admission.ui.scan.visitors_filter.view

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.ellavio.admission.R
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.databinding.FragmentVisitorsFilterBinding
import com.ellavio.admission.ui.scan.visitors.AccessType
import unnamed.ScreenMenuProvider
import com.ellavio.admission.ui.scan.visitors_filter.viewmodel.VisitorsFilterViewModel

/**
 * Filter of the visitors list: the last N hours or a date range, and the access type. Done saves
 * it in VisitorsFilterManager and goes back to the list.
 */
class VisitorsFilterFragment : Hilt_VisitorsFilterFragment(FragmentVisitorsFilterBinding::inflate) {

    /**
     * Scoped to this fragment, so the filter state lives as long as this screen and is not shared
     * with the list.
     */
    val filterViewModel: VisitorsFilterViewModel by viewModels()

    override fun getBaseViewModel(): BaseViewModel = filterViewModel

    override fun observeViewModel() {
        filterViewModel.isWithinLastHours.observe(viewLifecycleOwner) {
            binding.rbWithinLast.isChecked = it
            binding.rbBetween.isChecked = !it
        }
        filterViewModel.withinLastHours.observe(viewLifecycleOwner) { binding.tvWithinLastHours.text = it.toString() }
        filterViewModel.startDate.observe(viewLifecycleOwner) { binding.tvDateStart.text = it }
        filterViewModel.endDate.observe(viewLifecycleOwner) { binding.tvDateEnd.text = it }
        // Any value other than GRANTED or DENIED, including null if the LiveData allows it, checks
        // rbAll.
        filterViewModel.accessType.observe(viewLifecycleOwner) {
            when (it) {
                AccessType.GRANTED -> binding.rbAccessGranted.isChecked = true
                AccessType.DENIED -> binding.rbAccessDenied.isChecked = true
                else -> binding.rbAll.isChecked = true
            }
        }
    }

    override fun createMenu() {
        requireActivity().addMenuProvider(ScreenMenuProvider(6, this), viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * isStartDate only picks between two identical branches. The result reaches the caller only
     * through onDateSelected.
     */
    fun showDatePicker(
        isStartDate: Boolean,
        title: String,
        selectedDate: Long,
        constraints: CalendarConstraints,
        onDateSelected: (Long) -> Unit
    ) {
        val builder = MaterialDatePicker.Builder.datePicker()
            .setTheme(R.style.DatePicketDefault)
            .setTitleText(title)
            .setCalendarConstraints(constraints)
        // -1 means no date has been chosen yet, so preselect today
        if (selectedDate == -1L) {
            // Both branches preselect "today" from the same source: the picker's own UTC-midnight
            // value, which is the form the picker expects for a selection.
            if (isStartDate) {
                builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            } else {
                builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            }
        } else {
            builder.setSelection(selectedDate)
        }
        val picker = builder.build()
        picker.show(childFragmentManager, "")
        // Only the positive button reports a value, so cancelling or dismissing the picker leaves
        // the model's date as it was.
        picker.addOnPositiveButtonClickListener { onDateSelected(it) }
    }

    /**
     * The two mode radios are kept exclusive by hand. Checking rbWithinLast sets rbBetween to
     * false, and rbBetween's listener then sets rbWithinLast to true. That value is unchanged, so
     * no further event fires and the loop stops.
     */
    override fun bindListeners() {
        binding.rbWithinLast.setOnCheckedChangeListener { _, isChecked ->
            binding.rbBetween.isChecked = !isChecked
            // Switching to the hours mode drops any chosen range.
            if (isChecked) filterViewModel.clearDates()
        }
        binding.rbBetween.setOnCheckedChangeListener { _, isChecked -> binding.rbWithinLast.isChecked = !isChecked }
        binding.btnDecHour.setOnClickListener {
            filterViewModel.updateHours(false)
        }
        binding.btnIncHour.setOnClickListener {
            filterViewModel.updateHours(true)
        }
        binding.btnStartDate.setOnClickListener {
            // Picking either date switches the filter to the range mode first. Through rbBetween's
            // listener, this also unchecks rbWithinLast.
            binding.rbBetween.isChecked = true
            showDatePicker(
                true,
                getString(R.string.select_start_date),
                filterViewModel.getStartDate(),
                filterViewModel.getStartDateConstraints()
            ) {
                filterViewModel.setStartDate(it)
            }
        }
        binding.btnEndDate.setOnClickListener {
            binding.rbBetween.isChecked = true
            showDatePicker(
                false,
                getString(R.string.select_end_date),
                filterViewModel.getEndDate(),
                filterViewModel.getEndDateConstraints()
            ) {
                filterViewModel.setEndDate(it)
            }
        }
    }
}
