package unnamed

import com.google.firebase.sessions.d
import com.ellavio.admission.ui.scan.visitors.viewmodel.VisitorsViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.`FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1$2`
import kotlinx.coroutines.flow.catchImpl
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Flow selected by [kind]: 0 catches upstream failures of [source] and hands them to [transform],
 * 1 combines the flows in [source], 2 and other values map the values of [source].
 */
class FlowOperator(
	val kind: Int,
	val source: Any?,
	val transform: Any?,
) : Flow<Any?> {
	@Suppress("UNCHECKED_CAST")
	override suspend fun collect(collector: FlowCollector<Any?>) {
		when (kind) {
			0 -> {
				// catchImpl returns the upstream exception, or null on normal completion. Failures
				// thrown by the downstream collector are not passed to transform.
				val exception = (source as Flow<Any?>).catchImpl(collector)
				if (exception != null) {
					(transform as suspend FlowCollector<Any?>.(Throwable) -> Unit)
						.invoke(collector, exception)
				}
			}
			1 -> {
				// As with combine, nothing is emitted until every flow in source has emitted once.
				// After that, each new value triggers an emission.
				collector.combineInternal(
					source as Array<Flow<Any?>>,
					`FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1$2`(
						null, transform as Function2<Any?, Any?, Any?>
					)
				)
			}
			// Here source must itself be a FlowOperator, so operators of this class can be
			// chained.
			2 -> {
				(source as FlowOperator).collect(
					MembershipCollector(collector, transform as d)
				)
			}
			else -> {
				(source as FlowSource).collect(
					VisitorsCollector(4, collector, transform as VisitorsViewModel)
				)
			}
		}
	}
}
