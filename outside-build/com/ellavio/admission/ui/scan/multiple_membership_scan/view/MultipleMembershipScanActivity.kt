/*
 * Shows the subscriptions found for one scanned card and sends the chosen one back to the caller.
 * onCreate takes the list from a static holder or the view model, splits it into valid and invalid
 * lists on the view model, and shows either tabs over a pager or a single list. Selections arrive
 * through onMembershipSelected, either directly or through selectSubscription. Each selection
 * stores the position and, unless it is deferred, calls finishWithResult. View model events are
 * collected while the screen is started and handed to a ScanEventHandler built around this
 * activity.
 */
package com.ellavio.admission.ui.scan.multiple_membership_scan.view

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellavio.admission.R
import com.ellavio.admission.databinding.ActivityScanResultTabBinding
import com.ellavio.admission.ui.scan.activity.entities.SubscriptionData
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import unnamed.BaseBindingActivity
import unnamed.BaseViewModel
import unnamed.ContinueClickListener
import unnamed.FlowCollectorAdapter
import unnamed.MembershipPagerAdapter
import unnamed.MembershipScanCallback
import unnamed.MembershipTabListener
import unnamed.MultipleMembershipScanViewModel
import unnamed.ResultDialog
import unnamed.ScanDataHolder
import unnamed.ScanEventHandler
import unnamed.SubscriptionAdapter
import unnamed.SubscriptionClickListener
import unnamed.SubscriptionSelectionListener
import unnamed.ViewPostRunnable
import unnamed.ViewUtils
import unnamed.WindowInsetsListener

/**
 * Implements the selection, click and scan callback interfaces, so the adapters, listeners and
 * handlers that receive this instance can report choices back to it.
 */
class MultipleMembershipScanActivity :
    BaseBindingActivity<ActivityScanResultTabBinding>(ActivityScanResultTabBinding::inflate),
    SubscriptionSelectionListener, SubscriptionClickListener, MembershipScanCallback {

    companion object {
        /**
         * Starting value of selectedPosition, so a result sent before any selection reports
         * position 0.
         */
        const val NO_POSITION = 0
    }

    override fun getViewModelOwner(): BaseViewModel = scanViewModel

    /**
     * Index into allSubscriptions that finishWithResult returns under SELECTED_POSITION. In the
     * tabbed layout it starts from getTabIndex("valid").
     */
    var selectedPosition = NO_POSITION
    /**
     * Set from the open_reason extra. When true, the tabbed layout is never used and
     * finishWithResult closes without setting a result here.
     */
    var openReason = false
    var activeDialog: ResultDialog? = null

    private val viewModelLazy = ViewModelLazy(
        MultipleMembershipScanViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    private val scanViewModel: MultipleMembershipScanViewModel by viewModelLazy


    private var cardNumber = ""
    private var customerName = ""
    private var customerPicUrl = ""
    /**
     * Returned as markdown_counts, but only when the prefMultiMark preference is on and the count
     * is at least 1; otherwise 1 is sent.
     */
    var markdownCount = 1


    override fun observeFlows() {

        super.observeFlows()

        lifecycleScope.launch {
            // whenStarted runs the collection only while the lifecycle is at least STARTED and
            // pauses it otherwise, so events are not handled while the activity is in the
            // background.
            whenStarted {
                scanViewModel.events.collect(
                    FlowCollectorAdapter(ScanEventHandler(5, this@MultipleMembershipScanActivity), 2)
                )
            }
        }
    }

    /**
     * Matches subscriptionId ignoring case and takes the first hit. The position passed on
     * therefore indexes allSubscriptions, not the valid or invalid lists. With no list or no
     * match, nothing happens.
     */
    fun selectSubscription(data: SubscriptionData, defer: Boolean, isActive: Boolean) {

        scanViewModel.allSubscriptions?.let { list ->
            var index = -1

            run loop@{
                list.forEachIndexed { i, item ->
                    if (item.subscriptionId.equals(data.subscriptionId, true)) {
                        index = i
                        // Leaves the labelled run block, which ends forEachIndexed at the first
                        // match.
                        return@loop
                    }
                }
            }

            if (index != -1) {
                onMembershipSelected(index, defer, isActive)
            }
        }
    }

    fun finishWithResult(isActive: Boolean) {

        // Opened for a reason, so the screen closes without setting any result data.
        if (openReason)
            finish()
        else {
            // Shadows the field. Example: with prefMultiMark on and markdownCount 3, it sends 3;
            // with the preference off, or with markdownCount 0, it sends 1.
            val markdownCount =
                if (pref.preferences.getBoolean("prefMultiMark", false) && markdownCount >= 1) markdownCount else 1

            Intent().apply {
                putExtra("card_number", cardNumber)
                putExtra("markdown_counts", markdownCount)
                putExtra("SELECTED_POSITION", selectedPosition)
                putExtra("ACTIVE_MEMEBERSHIP", isActive)
            }.run {
                setResult(RESULT_OK, this)
                finish()
            }
        }
    }

    override fun onMembershipSelected(position: Int, defer: Boolean, isActive: Boolean) {

        selectedPosition = position
        // With defer true, only the position is stored, and it is sent by a later call to
        // finishWithResult.
        if (!defer)
            finishWithResult(isActive)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val binding = getBinding()

        // The top padding grows by this dimension, while the bottom padding is replaced by it.
        val extraBottomPadding = resources.getDimensionPixelSize(R.dimen.dp_20)
        binding.llUserInfo.run {
            setPadding(paddingLeft, paddingTop + extraBottomPadding, paddingRight, extraBottomPadding)
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, WindowInsetsListener(19))

        ViewUtils.applyEdgeToEdge(this, false, true)

        setSupportActionBar(binding.tbMultiMembership)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        // The subscriptions are handed over through a static holder and cleared once taken.
        (ScanDataHolder.subscriptions ?: scanViewModel.allSubscriptions)?.let {
            // The holder is cleared as soon as it is read, so a later onCreate falls back to the
            // view model and closes the screen only when neither has data.
            ScanDataHolder.subscriptions = null
            scanViewModel.run {
                allSubscriptions = it

                val valid = ArrayList<SubscriptionData>()
                // Each subscription lands in exactly one of the two lists, and both lists keep the
                // order of allSubscriptions.
                for (i in 0 until it.size) {
                    if (it[i].isValid) valid.add(it[i])
                }
                validSubscriptions = valid

                val invalid = ArrayList<SubscriptionData>()
                for (i in 0 until it.size) {
                    if (!it[i].isValid) invalid.add(it[i])
                }
                invalidSubscriptions = invalid
            }
        } ?: run {
            // Neither source had a list, so the screen closes before it reads extras or sets up
            // views.
            finish()
            return
        }

        openReason = intent.getBooleanExtra("open_reason", false)
        cardNumber = intent.getStringExtra("card_number") ?: ""
        customerName = intent.getStringExtra("customer_name") ?: ""
        customerPicUrl = intent.getStringExtra("customer_pic_url") ?: ""

        scanViewModel.run {
            val validSubs = validSubscriptions
            val invalidSubs = invalidSubscriptions
            val allSubs = allSubscriptions

            // Tabs are used only when there is more than one subscription, the screen was not
            // opened for a reason, and there is at least one valid and one invalid entry. For
            // example, three subscriptions that are all valid fall through to the single list.
            if (allSubs?.size?.let { it > 1 } == true && !openReason && (validSubs?.size
                    ?: 0) >= 1
                && (invalidSubs?.size ?: 0) >= 1
            ) {

                binding.run {
                    tabs.visibility = View.VISIBLE
                    viewPager.visibility = View.VISIBLE
                    rvSingleSubscriptionData.visibility = View.GONE

                    val pagerAdapter = MembershipPagerAdapter(this@MultipleMembershipScanActivity, supportFragmentManager)
                    viewPager.adapter = pagerAdapter

                    tabs.setupWithViewPager(viewPager)

                    tabs.addOnTabSelectedListener(MembershipTabListener(this@MultipleMembershipScanActivity, 0))

                    selectedPosition = getTabIndex("valid")
                    currentFocus?.clearFocus()
                }
            } else {
                binding.run {
                    tabs.visibility = View.GONE
                    viewPager.visibility = View.GONE
                    rvSingleSubscriptionData.visibility = View.VISIBLE


                    allSubs?.let {
                        rvSingleSubscriptionData.layoutManager = LinearLayoutManager(this@MultipleMembershipScanActivity)
                        // Marks the first subscription as selected before the adapter is built, in
                        // line with selectedPosition starting at 0.
                        it.firstOrNull()?.isSelected = true

                        val markdownAdapter = SubscriptionAdapter(this@MultipleMembershipScanActivity, it, pref)
                        markdownAdapter.listener = this@MultipleMembershipScanActivity
                        markdownAdapter.openReason = openReason
                        rvSingleSubscriptionData.adapter = markdownAdapter
                        currentFocus?.clearFocus()
                    }
                }
            }

            binding.tvName.text = customerName
            binding.tvCardNumber.text = cardNumber
        }


        // The continue button is shown only when the prefDeval preference is on; otherwise it is
        // hidden.
        if (pref.preferences.getBoolean("prefDeval", false)) {
            binding.run {
                btnContinue.visibility = View.VISIBLE

                btnContinue.post(ViewPostRunnable(2, this@MultipleMembershipScanActivity, btnContinue))

                ViewUtils.setOnClick(btnContinue, ContinueClickListener(7, this@MultipleMembershipScanActivity))
            }
        } else binding.btnContinue.visibility = View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // The toolbar up arrow goes through the back dispatcher, so it acts like a back press.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
