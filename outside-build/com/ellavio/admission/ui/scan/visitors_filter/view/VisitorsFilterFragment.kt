package com.ellavio.admission.ui.scan.visitors_filter.view

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.ellavio.admission.R
import com.ellavio.admission.databinding.FragmentVisitorsFilterBinding
import unnamed.ScreenMenuProvider
import com.ellavio.admission.ui.scan.visitors_filter.viewmodel.VisitorsFilterViewModel
import kotlinx.coroutines.launch
import unnamed.BaseBindingFragment
import unnamed.BaseViewModel
import unnamed.CalendarUtils

class VisitorsFilterFragment : BaseBindingFragment<FragmentVisitorsFilterBinding>(FragmentVisitorsFilterBinding::inflate) {

    /**
     * Scoped to this fragment, so filter state survives configuration changes.
     */
    private val filterViewModel: VisitorsFilterViewModel by viewModels()

    override val viewModel: BaseViewModel
        get() = filterViewModel

    override fun onStart() {
        super.onStart()

        // Collectors live in the view's lifecycle scope, so they are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // whenCreated runs the block only while the view lifecycle is at least CREATED.
            whenCreated {
                launch {
                    filterViewModel.accessGrantedEnabled.collect { binding.rbAccessGranted.isEnabled = it }
                }
                launch {
                    filterViewModel.accessDeniedEnabled.collect { binding.rbAccessDenied.isEnabled = it }
                }
                launch {
                    filterViewModel.allEnabled.collect { binding.rbAll.isEnabled = it }
                }
                launch {
                    filterViewModel.decHourEnabled.collect { binding.btnDecHour.isEnabled = it }
                }
                launch {
                    filterViewModel.withinLastHoursText.collect { binding.tvWithinLastHours.text = it }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Tying the provider to viewLifecycleOwner removes the menu when the view is destroyed.
        requireActivity().addMenuProvider(
            object : ScreenMenuProvider(R.menu.menu_filter, this@VisitorsFilterFragment) {},
            viewLifecycleOwner
        )
    }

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
            // The two branches preselect "today" from different sources: the start date uses the
            // picker's own UTC-midnight value, the end date uses CalendarUtils.today().
            if (isStartDate) {
                builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            } else {
                builder.setSelection(CalendarUtils.today().timeInMillis)
            }
        } else {
            builder.setSelection(selectedDate)
        }
        val picker = builder.build()
        picker.show(childFragmentManager, "")
        // The selection arrives as epoch milliseconds; nothing is delivered when the picker is
        // dismissed or cancelled.
        picker.addOnPositiveButtonClickListener { onDateSelected(it) }
    }

    override fun bindListeners() {
        // Both checking and unchecking are forwarded, with isChecked telling the view model which.
        binding.rbWithinLast.setOnCheckedChangeListener { _, isChecked ->
            filterViewModel.setSelectedFilter(VisitorsFilter.WITHIN_LAST_HOURS, isChecked)
        }
        binding.btnDecHour.setOnClickListener {
            filterViewModel.decrementHours()
        }
        binding.btnIncHour.setOnClickListener {
            filterViewModel.incrementHours()
        }
        binding.rbBetween.setOnCheckedChangeListener { _, isChecked ->
            filterViewModel.setSelectedFilter(VisitorsFilter.BETWEEN_DATES, isChecked)
        }
        binding.btnStartDate.setOnClickListener {
            // Current state values are read on each click, so the picker opens on the latest
            // chosen date.
            showDatePicker(
                true,
                "Select start date",
                filterViewModel.startDate.value,
                filterViewModel.dateConstraints.value
            ) {
                filterViewModel.setStartDate(it)
            }
        }
        binding.btnEndDate.setOnClickListener {
            showDatePicker(
                false,
                "Select end date",
                filterViewModel.endDate.value,
                filterViewModel.dateConstraints.value
            ) {
                filterViewModel.setEndDate(it)
            }
        }
    }
}
