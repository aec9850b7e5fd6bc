/*
 * Keeps one filter model shared as an injected singleton and hands it out through mFilterData.
 * Reading it lazily builds a default (last 24 hours, empty access type). In last-hours mode each
 * read slides the window so it ends now and starts that many hours earlier, while date-range
 * filters come back as stored.
 */
package com.ellavio.admission.ui.scan.visitors_filter

import com.ellavio.admission.ui.scan.visitors_filter.model.datamodel.VisitorsFilterModel

import java.util.Calendar

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VisitorsFilterManager @Inject constructor() {
    private var _mFilterData: VisitorsFilterModel? = null

    var mFilterData: VisitorsFilterModel
        set(value) {
            _mFilterData = value
        }
        get() {
            if (_mFilterData == null) {
                val filterData = VisitorsFilterModel()
                val calendar = Calendar.getInstance()
                filterData.endDate = calendar.timeInMillis
                calendar.add(Calendar.HOUR, -filterData.hours)
                filterData.startDate = calendar.timeInMillis
                _mFilterData = filterData
            } else if (_mFilterData!!.isWithinLastHours) {
                val calendar = Calendar.getInstance()
                _mFilterData!!.endDate = calendar.timeInMillis
                calendar.add(Calendar.HOUR, -_mFilterData!!.hours)
                _mFilterData!!.startDate = calendar.timeInMillis
            }
            return _mFilterData!!
        }

    fun isFilterApplied(): Boolean {
        // Returns false only for the default state: last-hours mode, 24 hours and an empty access
        // type.
        return !(mFilterData.isWithinLastHours && mFilterData.hours == 24 && mFilterData.accessType == "")
    }
}
