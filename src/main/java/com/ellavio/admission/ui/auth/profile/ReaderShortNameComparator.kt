/*
 * Orders readers by shortName, treating a missing name as the empty string so unnamed readers sort
 * before named ones.
 */
package com.ellavio.admission.ui.auth.profile

import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.ReaderNew
import kotlin.comparisons.compareValues

class ReaderShortNameComparator : Comparator<ReaderNew> {
    override fun compare(reader1: ReaderNew, reader2: ReaderNew): Int {
        return compareValues(reader1.shortName ?: "", reader2.shortName ?: "")
    }
}
