/*
 * Runs one of four unrelated actions chosen by switchId. Each action reads its three captures with
 * fixed casts and takes the invoke argument as input. Cases 0 and 2 return Unit, case 1 returns a
 * list of transaction rows, and any other switchId moves a mediator onto a new source. A capture
 * of the wrong type for the chosen case fails with ClassCastException.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.ui.auth.select_profile.view.SelectProfileFragment
import kotlin.jvm.internal.Ref

class ContinuationLambda(
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val switchId: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (this.switchId) {
            0 -> {
                val navigator = this.firstCapture as p41
                val fragment = this.secondCapture as androidx.fragment.app.b
                val entry = this.thirdCapture as l92
                val owner = value as LifecycleOwner?
                // a fragment with a pending operation is not observed yet
                val isPending = navigator.g.any { (it as Pair<*, *>).first == fragment.H }
                // Nothing happens when the owner argument is null or the navigator's list holds a
                // pair for this fragment.
                if (owner != null && !isPending) {
                    val viewLifecycleOwner = fragment.B()
                    viewLifecycleOwner.b()
                    val registry = viewLifecycleOwner.e
                    // The object built from the entry is added only once the lifecycle state is at
                    // least CREATED.
                    if (registry.c >= Lifecycle.State.CREATED) {
                        registry.a(navigator.i.invoke(entry) as hv1)
                    }
                }
                Unit
            }
            1 -> {
                val codePattern = this.firstCapture as String
                val pathPattern = this.secondCapture as String
                val operationPattern = this.thirdCapture as String
                val connection = value as w13
                // Three LIKE patterns filter by response code and by either path or GraphQL
                // operation name, newest request first.
                val statement = connection.P("SELECT id, requestDate, tookMs, protocol, method, host, path, scheme, responseCode, requestPayloadSize, responsePayloadSize, error, graphQLDetected, graphQlOperationName FROM transactions WHERE responseCode LIKE ? AND (path LIKE ? OR graphQlOperationName LIKE ?) ORDER BY requestDate DESC")

                try {
                    // Parameters are bound 1-based, in the order of the placeholders.
                    statement.q(1, codePattern)
                    statement.q(2, pathPattern)
                    statement.q(3, operationPattern)
                    val items = arrayListOf<com.chuckerteam.chucker.internal.data.entity.a>()
                    // Each row maps the 14 selected columns by index in SELECT order, and nullable
                    // columns yield null. Column 12 is read without a null check and becomes true
                    // when non-zero. No rows gives an empty list.
                    while (statement.O()) {
                        items.add(com.chuckerteam.chucker.internal.data.entity.a(
                            statement.getLong(0),
                            if (statement.isNull(1)) null else statement.getLong(1),
                            if (statement.isNull(2)) null else statement.getLong(2),
                            if (statement.isNull(3)) null else statement.z(3),
                            if (statement.isNull(4)) null else statement.z(4),
                            if (statement.isNull(5)) null else statement.z(5),
                            if (statement.isNull(6)) null else statement.z(6),
                            if (statement.isNull(7)) null else statement.z(7),
                            if (statement.isNull(8)) null else statement.getLong(8).toInt(),
                            if (statement.isNull(9)) null else statement.getLong(9),
                            if (statement.isNull(10)) null else statement.getLong(10),
                            if (statement.isNull(11)) null else statement.z(11),
                            statement.getLong(12).toInt() != 0,
                            if (statement.isNull(13)) null else statement.z(13)))
                    }
                    items
                } finally {
                    // The statement is closed even when reading fails.
                    statement.close()
                }
            }
            2 -> {
                val dialog: fc = this.firstCapture as ao
                val fragment = this.secondCapture as SelectProfileFragment
                val entity = this.thirdCapture as ProfileEntity
                // The dialog is dismissed before the selection is passed on with the mode from the
                // activity-scoped model.
                dialog.dismiss()
                fragment.getViewModel().selectProfile(
                    entity,
                    (fragment.activityViewModel.value as SharedProfileViewModel).mode,
                    SelectProfileAction(fragment, 0)
                )
                Unit
            }
            else -> {
                // Every switchId other than 0, 1 and 2 ends up here.
                val transform = this.firstCapture as (Any?) -> Any?
                val currentSource = this.secondCapture as Ref.ObjectRef<Any?>
                val mediator = this.thirdCapture as t32
                val newSource = transform(value) as mx1?
                val previousSource = currentSource.element
                // switch the mediator over to the newly produced source
                if (previousSource !== newSource) {
                    if (previousSource != null) {
                        // The entry for the old source is looked up and detached before the new
                        // source is stored and added.
                        val source = mediator.l.c(previousSource as mx1) as s32?
                        if (source != null) {
                            source.a.j(source)
                        }
                    }
                    currentSource.element = newSource
                    val forward = s(15, mediator)
                    mediator.l(newSource, tx1(forward, 2))
                }
                Unit
            }
        }
    }
}
