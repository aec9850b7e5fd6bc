/*
 * Filters and orders lists of subscription records, with one function per sort key for each of two
 * record types, Subscription and SubscriptionData. Every function returns a new list and leaves
 * its input unchanged. No state is held, so calls can come in any order. Each sort function uses
 * its ascending flag to choose between sortedBy and sortedByDescending on the same key.
 */
package com.ellavio.admission.utils

import com.ellavio.admission.ui.scan.activity.entities.Subscription
import com.ellavio.admission.ui.scan.activity.entities.SubscriptionData

object KotlinUtils {
    /**
     * Keeps only entries whose isValid is true, in their original order; an empty input gives an
     * empty list.
     */
    fun getValidSubscriptions(subscriptionData: List<SubscriptionData>): List<SubscriptionData> {
        return subscriptionData.filter { it.isValid }
    }

    fun sortByEndDate(subData: List<Subscription>, ascending: Boolean): List<Subscription> {
        // Both sortedBy and sortedByDescending are stable, so entries with equal keys keep their
        // input order in either direction.
        return if (ascending) subData.sortedBy { it.endDateFormatted }
        else subData.sortedByDescending { it.endDateFormatted }
    }

    @Suppress("UNCHECKED_CAST")
    fun sortByCreationDate(subData: List<Subscription>, ascending: Boolean): List<Subscription> {
        // The unchecked cast makes creationDate usable as a sort key; if its runtime value is not
        // Comparable, the cast fails while sorting.
        return if (ascending) subData.sortedBy { it.creationDate as Comparable<Any> }
        else subData.sortedByDescending { it.creationDate as Comparable<Any> }
    }

    fun sortByRemainingTurns(subData: List<Subscription>, ascending: Boolean): List<Subscription> {
        return if (ascending) subData.sortedBy { it.remainTurns }
        else subData.sortedByDescending { it.remainTurns }
    }

    fun sortByRemainingDays(subData: List<Subscription>, ascending: Boolean): List<Subscription> {
        return if (ascending) subData.sortedBy { it.remainingDays }
        else subData.sortedByDescending { it.remainingDays }
    }

    fun sortByEndDateSubData(subData: List<SubscriptionData>, ascending: Boolean): List<SubscriptionData> {
        // The Subscription variant sorts on endDateFormatted, while this SubscriptionData variant
        // sorts on endDate.
        return if (ascending) subData.sortedBy { it.endDate }
        else subData.sortedByDescending { it.endDate }
    }

    fun sortByCreationDateSubData(subData: List<SubscriptionData>, ascending: Boolean): List<SubscriptionData> {
        return if (ascending) subData.sortedBy { it.creationDate }
        else subData.sortedByDescending { it.creationDate }
    }

    fun sortByRemainingTurnsSubData(subData: List<SubscriptionData>, ascending: Boolean): List<SubscriptionData> {
        return if (ascending) subData.sortedBy { it.remainingTurns }
        else subData.sortedByDescending { it.remainingTurns }
    }

    fun sortByRemainingDaysSubData(subData: List<SubscriptionData>, ascending: Boolean): List<SubscriptionData> {
        return if (ascending) subData.sortedBy { it.remainingDays }
        else subData.sortedByDescending { it.remainingDays }
    }
}
