/*
 * Lists only those subscriptions of the stored person that the server reports as invalid, each
 * with a full table of reasons showing which ones failed. When the view model's profile emits, the
 * person id read from encrypted preferences goes to callFindSubscription. The response is turned
 * into SubscriptionData rows in parentList and handed to the adapter. onItemClick looks up the
 * clicked position in that same parentList, so rows are expected to line up with it. The
 * isOpenedForReason flag travels through the arguments and switches the adapter into display-only
 * mode.
 */
package com.ellavio.admission.ui.scan.scan_result.view

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellavio.admission.R
import com.ellavio.admission.databinding.FragmentInvalidResultBinding
import com.ellavio.admission.ui.scan.activity.entities.InvalidReasons
import com.ellavio.admission.ui.scan.activity.entities.InvalidSubscriptionReasonsData
import com.ellavio.admission.ui.scan.activity.entities.SubscriptionData
import com.ellavio.admission.ui.scan.multiple_membership_scan.view.SubscriptionDataAdapterNew
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.FindSubscriptionResultNew
import com.ellavio.admission.ui.scan.scan_result.viewmodel.FindSubscriptionViewModel
import com.ellavio.admission.utils.DateUtils
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.text.SimpleDateFormat

@AndroidEntryPoint
class InvalidSubscriptionFragmentNew(
    private var isOpenedForReason: Boolean,
    private var listener: OnSubscriptionListener?
) : Hilt_InvalidSubscriptionFragmentNew(FragmentInvalidResultBinding::inflate),
    SubscriptionDataAdapterNew.SubscriptionDataClickListener {

    // The system recreates the fragment (rotation, process restore) through the no-argument
    // constructor; the flag comes back from the arguments; the listener is not
    // kept, so item clicks then go nowhere.
    constructor() : this(false, null)

    init {
        // Set in init so the bundle exists before the fragment is attached; initializeViews reads
        // the flag back from here, not from the constructor property.
        arguments = bundleOf("isOpenedForReason" to isOpenedForReason)
    }

    private lateinit var subscriptionDataAdapter: SubscriptionDataAdapterNew

    private var mLayoutManager: LinearLayoutManager? = null
    private var parentList: ArrayList<SubscriptionData>? = null

    /**
     * Copy of the argument flag, passed to the adapter to switch item interaction off.
     */
    private var IsDisplayOnly: Boolean = false


    private var pageNumber = 0
    private var PAGE_SIZE = 1000

    private var personId: String? = null
    private var mTabType: String? = null
    private val findSubscriptionViewModel: FindSubscriptionViewModel by viewModels()

    override fun initializeViews() {
        parentList = ArrayList<SubscriptionData>()
        mTabType = "invalid"
        // Read from the arguments rather than the field so the value also holds after recreation.
        IsDisplayOnly = requireArguments().getBoolean("isOpenedForReason")
        // May be null, in which case the profile observer below sends no request.
        personId =
            encryptedSharedPreferencesManager.readStringValue("Person_Id")

        mLayoutManager = LinearLayoutManager(requireContext())
        mBinding.rvInvalidSubscriptionData.layoutManager = mLayoutManager
        // The adapter receives the parentList reference while it is still empty;
        // handleFindSubscriptionCall fills it later.
        subscriptionDataAdapter = SubscriptionDataAdapterNew(
            requireActivity(),
            parentList, encryptedSharedPreferencesManager
        )
        subscriptionDataAdapter.setOnItemClickListener(this)
        subscriptionDataAdapter.isDisplayOnly(IsDisplayOnly)
        mBinding.rvInvalidSubscriptionData.adapter = subscriptionDataAdapter

    }

    override fun observeLiveData() {
        super.observeLiveData()

        // Every profile emission triggers a fresh find-subscription request for the stored person.
        findSubscriptionViewModel.profile.observe(viewLifecycleOwner) {
            personId?.let { findSubscriptionViewModel.callFindSubscription(it) }

        }

        // Null responses are ignored, so the list on screen stays as it was.
        findSubscriptionViewModel.getFindSubscriptionResponse
            .observe(viewLifecycleOwner) { fsrn ->
                if (fsrn != null) {
                    handleFindSubscriptionCall(fsrn)
                }
            }

    }


    /**
     * Builds one SubscriptionData per returned subscription, recomputes the InvalidReasons flags
     * for it, and keeps the row only if at least one reason is invalid. An empty subscriptions
     * list skips everything, leaving parentList and the adapter untouched. For example, three
     * subscriptions of which only one has a failing reason give a one-row list.
     */
    private fun handleFindSubscriptionCall(findSubscriptionResult: FindSubscriptionResultNew) {


        val size = findSubscriptionResult.subscriptions.size
        if (size > 0) {
            parentList?.clear()

            for (sn in findSubscriptionResult.subscriptions) {
                var sd: SubscriptionData? = null
                // InvalidReasons holds shared state, so it is reset for each subscription before
                // the loop below marks that subscription's reasons.
                InvalidReasons.resetEnum()

                val invalidReasonList = ArrayList<InvalidSubscriptionReasonsData>()
                val packageName = sn.article!!.name
                val subId = sn.id
                val lastEntryDate = sn.lastEntryDate
                var endDate: String? = sn.endDate
                // Converted from the raw server string, before endDate is cut and reformatted
                // below.
                val endDateInLocalDate = (DateUtils.getDate(endDate))
                var priceGroup = ""
                if (sn.priceGroup != null) {
                    // For example, code "A" and name "Adult" give "A - Adult"; the value stays
                    // empty when there is no price group.
                    priceGroup = sn.priceGroup!!.code + " - " + sn.priceGroup!!.name
                }

                // Shown as dd/MM/yyyy; if parsing fails the plain yyyy-MM-dd part is kept
                if (endDate != null) {
                    val formatData = SimpleDateFormat("yyyy-MM-dd")
                    // Keeps the first ten characters, the yyyy-MM-dd part of a longer timestamp,
                    // so the string must have at least ten characters.
                    endDate = endDate.substring(0, 10)
                    try {
                        val formatedEndDate = formatData.parse(endDate)
                        endDate = SimpleDateFormat("dd/MM/yyyy").format(formatedEndDate)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                val articleCheckTurns: Boolean = sn.checkTurns
                val articleCheckPeriod: Boolean = sn.checkPeriod
                val articleCheckTurnsPerPeriod: Boolean = sn.article!!.checkTurnsPerPeriod
                // Each branch pairs both values of checkTurnsPerPeriod, so only checkTurns and
                // checkPeriod choose the row: turns only, period only, both, or neither. The four
                // branches together cover all eight combinations, so sd is never null after them.
                if (articleCheckTurns && !articleCheckPeriod && !articleCheckTurnsPerPeriod
                    || articleCheckTurns && !articleCheckPeriod && articleCheckTurnsPerPeriod
                ) {
                    // Turns only: the remaining turns are shown as text, with the two flags after
                    // the price group set to true and false.
                    sd = SubscriptionData(
                        subId, packageName, sn.remainTurns.toString(),
                        endDate, priceGroup, true, false, sn.isMuseumPass, endDateInLocalDate,
                        lastEntryDate, sn.extraInfo1!!, sn.extraInfo2!!, sn.extraInfo3!!
                    )
                } else if (!articleCheckTurns && articleCheckPeriod && !articleCheckTurnsPerPeriod
                    || !articleCheckTurns && articleCheckPeriod &&
                    articleCheckTurnsPerPeriod
                ) {
                    // Period only: there is no turns text, and without an end date the
                    // first-activation string takes its place.
                    sd = if (endDate != null) {
                        SubscriptionData(
                            subId, packageName, null, endDate,
                            priceGroup, false, true, sn.isMuseumPass, endDateInLocalDate,
                            lastEntryDate, sn.extraInfo1!!, sn.extraInfo2!!, sn.extraInfo3!!
                        )
                    } else {
                        SubscriptionData(
                            subId, packageName, null,
                            getString(R.string.first_time_activation),
                            priceGroup, false, true, sn.isMuseumPass, endDateInLocalDate,
                            lastEntryDate, sn.extraInfo1!!, sn.extraInfo2!!, sn.extraInfo3!!
                        )
                    }
                } else if (articleCheckTurns && articleCheckPeriod && !articleCheckTurnsPerPeriod
                    || articleCheckTurns && articleCheckPeriod && articleCheckTurnsPerPeriod
                ) {
                    // Turns and period: both the remaining turns and the end date are shown, and
                    // both flags are true.
                    sd = SubscriptionData(
                        subId, packageName, sn.remainTurns.toString(), endDate,
                        priceGroup, true, true, sn.isMuseumPass, endDateInLocalDate,
                        lastEntryDate, sn.extraInfo1!!, sn.extraInfo2!!, sn.extraInfo3!!
                    )
                } else if (!articleCheckTurns && !articleCheckPeriod && articleCheckTurnsPerPeriod
                    || !articleCheckTurns && !articleCheckPeriod && !articleCheckTurnsPerPeriod
                ) {
                    // Neither check applies, so the no-additional-info string is shown where the
                    // date would be.
                    sd = SubscriptionData(
                        subId, packageName, null,
                        getString(R.string.no_addition_info),
                        priceGroup, false, false, sn.isMuseumPass, endDateInLocalDate,
                        lastEntryDate, sn.extraInfo1!!, sn.extraInfo2!!, sn.extraInfo3!!
                    )
                }
                // These raw values are copied onto the object after construction; the extra info
                // fields were already forced non-null in the constructor call.
                sd!!.remainingDays = sn.remainingDays
                sd!!.remainingTurns = sn.remainTurns
                sd!!.extraInfo1 = sn.extraInfo1
                sd!!.extraInfo2 = sn.extraInfo2
                sd!!.extraInfo3 = sn.extraInfo3

                val invalidityReasons = sn.invalidityReasons
                // Ids that getInvalidReasonForId does not map to an entry are skipped.
                for (i in invalidityReasons.indices) {
                    val invalidReasonForId: InvalidReasons? =
                        InvalidReasons.getInvalidReasonForId(invalidityReasons[i])
                    if (invalidReasonForId != null) {
                        invalidReasonForId.setReasonValid(false)
                        // Reasons 5 and 6 may be overridden by the holiday / access group settings
                        if (invalidityReasons[i] == 5) {
                            // For example, with reason 5 reported and prefHoliday true, the reason
                            // ends up valid again and no longer counts against the subscription.
                            invalidReasonForId.setReasonValid(
                                encryptedSharedPreferencesManager
                                    .readBooleanValue("prefHoliday")
                            )
                        } else if (invalidityReasons[i] == 6) {
                            invalidReasonForId.setReasonValid(
                                encryptedSharedPreferencesManager
                                    .readBooleanValue("prefAccGroup")
                            )
                        }
                    }
                }
                var isValid = true
                // Every entry goes into the list whether it failed or not; a single invalid entry
                // is enough to mark the subscription invalid. If the only reported reason is 5,
                // prefHoliday is true and no other entry is invalid, isValid stays true and the
                // subscription is left out.
                for (reason in InvalidReasons.entries) {
                    invalidReasonList.add(
                        InvalidSubscriptionReasonsData(
                            reason.getReasonId(),
                            reason.getReasonNameId(),
                            reason.isReasonValid
                        )
                    )
                    if (!reason.isReasonValid) {
                        isValid = false
                    }
                }
                if (!isValid) {
                    sd!!.invalidSubReasonData = invalidReasonList
                    sd.isValid = false

                    // Rows are added only while the fragment is attached to an activity.
                    if (activity != null && isAdded) {
                        parentList?.add(sd)
                    }
                }
            }
            // The adapter gets the finished list once, after all subscriptions are processed.
            parentList?.let { subscriptionDataAdapter.setNewList(it) }
        }
    }

    override fun onItemClick(position: Int, clickContinue: Boolean, isActivate: Boolean) {
        // Forwards the SubscriptionData behind the clicked row, with both flags passed through
        // unchanged.
        listener?.onItemClick(parentList!!.get(position), clickContinue, isActivate)
    }
}
