/*
 * Orders readers by shortName, comparing a null name as an empty string, so it ties with empty
 * names and sorts before the rest.
 */
package com.ellavio.admission.ui.auth.profile_login.viewmodel

import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.ReaderNew

class ReaderShortNameComparator : Comparator<ReaderNew>
{
    override fun compare(first: ReaderNew, second: ReaderNew): Int {
        return compareValues(first.shortName ?: "", second.shortName ?: "")
    }
}
