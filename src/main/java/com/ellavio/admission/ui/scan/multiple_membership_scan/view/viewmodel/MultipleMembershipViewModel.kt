/*
 * Keeps a scanned list of subscriptions and splits it by isValid into a valid list and an invalid
 * list for the two tabs. It also loads the logged-in profile into LiveData when the ViewModel is
 * created. setSubscriptionParentList must run before the getters or
 * getInitialSelectedPositionForTab, because until then both split lists are null.
 */
package com.ellavio.admission.ui.scan.multiple_membership_scan.view.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.di.room.repository.ProfileRepository
import com.ellavio.admission.ui.scan.activity.entities.SubscriptionData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

class MultipleMembershipViewModel @Inject constructor(private val profileRepository: ProfileRepository) :
    BaseViewModel() {

    /**
     * Holds the caller's list reference itself, not a copy, and the split lists are rebuilt only
     * when setSubscriptionParentList runs.
     */
    private var subscriptionList: ArrayList<SubscriptionData>? = null
    private var validList: ArrayList<SubscriptionData>? = null
    private var invalidList: ArrayList<SubscriptionData>? = null

    private val _profile: MutableLiveData<ProfileEntity?> = MutableLiveData()
    val profile: LiveData<ProfileEntity?> get() = _profile

    init {
        loadProfile()
    }

    /**
     * Runs in viewModelScope, so it is cancelled when the ViewModel is cleared, and profile reads
     * null until the repository returns.
     */
    private fun loadProfile(): Job = viewModelScope.launch {
        _profile.value = profileRepository.getLoggedInProfile()
    }

    /**
     * Keeps the original order, and because setInvalidList tests the negation, each entry lands in
     * exactly one of the two lists.
     */
    private fun setValidList() {
        val validList = ArrayList<SubscriptionData>()
        for (i in 0 until subscriptionList!!.size) {
            if (subscriptionList!![i].isValid)
                validList.add(subscriptionList!![i])
        }
       this.validList =validList
    }

    private fun setInvalidList() {
        val invalidList = ArrayList<SubscriptionData>()
        for (i in 0 until subscriptionList!!.size) {
            if (!subscriptionList!![i].isValid)
                invalidList.add(subscriptionList!![i])
        }
        this.invalidList =invalidList
    }

    /**
     * Order matters here, since both splits read subscriptionList and so it must be assigned
     * first. For example, [A valid, B invalid, C valid] gives a valid list of [A, C] and an
     * invalid list of [B].
     */
    fun setSubscriptionParentList(subscriptionParentList: ArrayList<SubscriptionData>) {
        subscriptionList = subscriptionParentList
        setValidList()
        setInvalidList()
    }

    fun getValidList(): ArrayList<SubscriptionData>? {
        return validList
    }

    fun getInValidList(): ArrayList<SubscriptionData>? {
        return invalidList
    }

    // Position in the full list of the first entry of the given tab's list, or 0.
    fun getInitialSelectedPositionForTab(tabType: String): Int {
        val selectedPosition = 0
        // Any tabType other than "valid" picks the invalid list.
        val childList: java.util.ArrayList<SubscriptionData> =
            if (tabType == "valid") validList!! else invalidList!!
        if (childList.isNotEmpty()) {
            for (i in 0 until subscriptionList!!.size) {
                // The subId match ignores case, so the first full-list entry with an equal subId
                // wins. With the example above, tab "invalid" returns 1, which is B's index.
                if (subscriptionList!![i].subId.equals(childList[0].subId, true)) {
                    return i
                }
            }
        }
        return selectedPosition
    }
}
