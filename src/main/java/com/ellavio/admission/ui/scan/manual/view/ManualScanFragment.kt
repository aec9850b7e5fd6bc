/*
 * Lets the user type a card number, and optionally a verification code, search person cards and
 * pick one, which is then checked through the scan view model shared with the activity. The base
 * fragment calls initializeViews to wire the input fields, the keyboard toggle and the card list,
 * and collectFlow to subscribe to the view models. Four flows of ManualScanViewModel each go to a
 * ManualScanCollector built with this fragment and its own index from 0 to 3. Clear-input events
 * come from the activity's ScanViewModel.
 */
package com.ellavio.admission.ui.scan.manual.view

import android.text.InputType
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ellavio.admission.databinding.FragmentManualScanBinding
import com.ellavio.admission.ui.scan.activity.view.ScanActivity
import com.ellavio.admission.ui.scan.activity.viewmodel.ScanViewModel
import com.ellavio.admission.ui.scan.manual.viewmodel.ManualScanViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.ellavio.admission.base.fragment.BaseFragment
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.ui.scan.manual.view.adapters.CustomerSelectionAdapterNew as CustomerCardAdapter
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ManualScanCollector
import unnamed.ManualScanKeyListener
import com.ellavio.admission.utils.hideKeyboard
import com.ellavio.admission.utils.showKeyboard as openKeyboard

@AndroidEntryPoint
class ManualScanFragment : Hilt_ManualScanFragment(FragmentManualScanBinding::inflate), CustomerCardAdapter.CustomerSelectionListener {

    /**
     * Scoped to this fragment, unlike the ScanViewModel below, which is the activity's instance
     * and is shared with it.
     */
    val manualViewModel: ManualScanViewModel by viewModels()

    private val scanViewModelDelegate: ScanViewModel by activityViewModels()

    /**
     * Set only in initializeViews; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: CustomerCardAdapter

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun collectFlow() {
        super.collectFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so
            // collectors only run while the view is started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                manualViewModel.apply {
                    // The index tells the collector which stream it receives: 0 for person cards,
                    // 1 for keyboard state, 2 for card search events, 3 for keyboard events.
                    launch { personCards.collect(ManualScanCollector(this@ManualScanFragment, 0)) }
                    launch {
                        alphanumericKeyboardState.collect(
                            ManualScanCollector(
                                this@ManualScanFragment,
                                1
                            )
                        )
                    }
                    launch {
                        cardSearchEventsState.collect(
                            ManualScanCollector(
                                this@ManualScanFragment,
                                2
                            )
                        )
                    }
                    launch {
                        keyboardEventsState.collect(
                            ManualScanCollector(
                                this@ManualScanFragment,
                                3
                            )
                        )
                    }
                }
                // Outside the apply block, because this flow belongs to the activity-scoped view
                // model.
                launch {
                    scanViewModelDelegate.clearInputEvents.collect(
                        ManualScanFlowCollector(
                            this@ManualScanFragment
                        )
                    )
                }
            }
        }
    }

    override fun getCollectFlow(): BaseViewModel = manualViewModel

    override fun initializeViews() {
        (requireActivity() as ScanActivity).viewModel.nfcEnabled = true
        manualViewModel.setAlphanumericKeyboard()
        // Index 0 marks the card number field and 1 the verification field, so one listener class
        // can handle both.
        val cardNumKeyListener = ManualScanKeyListener(this, 0)
        val codeNumKeyListener = ManualScanKeyListener(this, 1)
        binding.etManualCardNum.setOnKeyListener(cardNumKeyListener)
        binding.etManualVerificationNum.setOnKeyListener(codeNumKeyListener)
        binding.etManualVerificationNum.inputType = InputType.TYPE_CLASS_NUMBER
        // A missing preference counts as false, so the verification field stays hidden unless it
        // was set.
        val checkCode = getEncryptedPrefsManager().preferences.getBoolean("prefVerifCode", false)
        if (checkCode) {
            binding.etManualVerificationNum.visibility = View.VISIBLE
            // Clears any earlier code whenever the field is shown.
            binding.etManualVerificationNum.setText("")
        } else {
            binding.etManualVerificationNum.visibility = View.GONE
        }
        // Each tap flips the boolean, so two taps restore the first state.
        binding.ivKeyboard.setOnClickListener { manualViewModel.stateFlow.value = !manualViewModel.stateFlow.value }

        // Posting this as a coroutine on the main dispatcher runs it after the current setup work;
        // the cursor goes to the end of any text, or to 0 when the text is null.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            binding.etManualCardNum.openKeyboard()
            binding.etManualCardNum.setSelection(binding.etManualCardNum.text?.length ?: 0)
        }
        adapter = CustomerCardAdapter(this)
        binding.rvCards.let {
            it.setHasFixedSize(true)
            it.adapter = adapter
        }
    }

    /** A person card chosen from the search: its card is checked. */
    override fun onCustomerSelected(response: String?, customerId: String?, cardNumber: String?, customerCardId: String?) {
        // A null card number does nothing; otherwise the same number is passed as both arguments.
        cardNumber?.let { scanViewModelDelegate.getCard(it, it) }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
