/*
 * Shows scanned valid subscriptions in a vertical list and passes item clicks to an outside
 * listener. The constructor values are copied into the arguments bundle at creation.
 * initializeViews then reads them back, marks the first entry selected and attaches an adapter
 * that reports clicks to this fragment. The fragment looks up the clicked entry in the same list
 * and forwards it.
 */
package com.ellavio.admission.ui.scan.scan_result.view

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellavio.admission.base.fragment.BaseFragment
import com.ellavio.admission.databinding.FragmentValidResultBinding
import com.ellavio.admission.ui.scan.activity.entities.SubscriptionData
import com.ellavio.admission.ui.scan.multiple_membership_scan.view.SubscriptionDataAdapterNew
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ValidSubscriptionFragmentNew(
    private var validList: ArrayList<SubscriptionData>?,
    private var isOpenedForReason: Boolean,
    private var listener: OnSubscriptionListener?
) :
    Hilt_ValidSubscriptionFragmentNew(FragmentValidResultBinding::inflate),
    SubscriptionDataAdapterNew.SubscriptionDataClickListener {

    // The system recreates the fragment (rotation, process restore) through the no-argument
    // constructor; the list and flag come back from the arguments; the listener is not
    // kept, so item clicks then go nowhere.
    constructor() : this(null, false, null)

    init {
        // Keeping the list and flag in the arguments bundle lets initializeViews read one source,
        // whichever constructor built the fragment.
        arguments = bundleOf("validList" to validList, "isOpenedForReason" to isOpenedForReason)
    }

    private var parentList: ArrayList<SubscriptionData>? = null
    private var mTabType: String? = null
    private var IsDisplayOnly = false

    override fun initializeViews() {
        mTabType = "valid"
        parentList = requireArguments().getSerializable("validList") as ArrayList<SubscriptionData>?
        IsDisplayOnly = requireArguments().getBoolean("isOpenedForReason")
        mBinding.rvSubscriptionData.layoutManager = LinearLayoutManager(requireContext())
        // The list must hold at least one entry: a null or empty list throws here.
        parentList!![0].isSelected = true
        val subscriptionItemAdapter = SubscriptionDataAdapterNew(
            requireActivity(),
            parentList,
            encryptedSharedPreferencesManager
        )
        subscriptionItemAdapter.setOnItemClickListener(this)
        subscriptionItemAdapter.isDisplayOnly(IsDisplayOnly)
        mBinding.rvSubscriptionData.adapter = subscriptionItemAdapter
    }


    override fun onItemClick(
        position: Int,
        clickContinue: Boolean,
        isActivate: Boolean
    ) {
        // The position indexes the list the adapter was given, so it maps straight to an entry;
        // with no listener the click is dropped.
        listener?.onItemClick(parentList!![position], clickContinue, isActivate)
    }
}
