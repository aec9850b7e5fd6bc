package unnamed

/** What a scan deducted, shown under the result status. */
interface DeductionDetail

/** Every one of [count] memberships was deducted. */
data class MembershipsDeductedDetail(val count: Int) : DeductionDetail

/** [deducted] of [total] memberships were deducted, [failed] were refused. */
data class DeductionSummaryDetail(val deducted: Int, val total: Int, val failed: Int) : DeductionDetail

/** None of several memberships was deducted. */
object NoDeductionDetail : DeductionDetail
