package unnamed

/**
 * One subscription's line in a scan result, as SubscriptionMapper builds it. [warnings] hold the
 * messages of a refused deduction (string resource ids or texts); a state with warnings failed.
 */
data class SubscriptionState(
    val title: String?,
    val code: String?,
    val isUnlimited: Boolean,
    val deducted: Int?,
    val remainingTurns: Long?,
    val row: String?,
    val seat: String?,
    val message: String?,
    val warnings: List<Any>,
    val activation: Any?,
    val expositionName: String?,
    val periodFrom: String?,
    val periodUntil: String?,
    val extraInfo1: String?,
    val extraInfo2: String?,
    val extraInfo3: String?,
    val statusIds: List<Int>,
    val lastEntry: String?,
    val showActivateMembership: Boolean
) {
    val isFailed: Boolean get() = warnings.isNotEmpty()

    /** A refused deduction stops the run over the remaining subscriptions. */
    val stopRequested: Boolean get() = isFailed
}
