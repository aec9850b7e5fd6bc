/*
 * Runs VisitorsFilterViewModel.validate against a real VisitorsFilterManager on a plain
 * Application. A call with false and empty dates is rejected on the start date. A call with true
 * and the same empty dates is valid, and its hours and access type end up in the manager's
 * mFilterData.
 */
package com.ellavio.admission.ui.scan.visitors_filter

import com.ellavio.admission.ui.scan.visitors.AccessType
import com.ellavio.admission.ui.scan.visitors_filter.enums.FilterValidation
import com.ellavio.admission.ui.scan.visitors_filter.viewmodel.VisitorsFilterViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VisitorsFilterTest {
    @Test
    fun dateRangeNeedsBothDatesAndAnAppliedFilterIsKept() {
        val manager = VisitorsFilterManager()
        assertFalse(manager.isFilterApplied())
        val viewModel = VisitorsFilterViewModel(manager)
        assertEquals(FilterValidation.START_DATE_EMPTY, viewModel.validate(false, 24, "", "", AccessType.ALL))
        assertEquals(FilterValidation.VALID, viewModel.validate(true, 6, "", "", AccessType.DENIED))
        // A valid call also marks the filter applied in the manager, which reported none before.
        assertTrue(manager.isFilterApplied())
        assertEquals(AccessType.DENIED, manager.mFilterData.accessType)
        assertEquals(6, manager.mFilterData.hours)
    }
}
