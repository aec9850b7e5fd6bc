/*
 * Packs many small callbacks into one class. The constructor fixes an opcode plus a target and
 * argument, and invoke picks a branch by opcode, casting those two fields and the incoming value
 * to the types that branch expects. The branches cover cancelling a pending runnable, membership
 * selection and quantity edits, dialogs, navigation options and back-stack entries, profile and
 * option picks, payload reads, scan analytics parameters and value forwarding. Only branches 5, 7
 * and 8 compute a return value; the rest return Unit. If target, argument or value do not have the
 * types an opcode expects, the cast throws ClassCastException.
 */
package unnamed

import com.ellavio.admission.common.enums.ConfigType
import com.ellavio.admission.di.app_tracing.AppTracer
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.ui.auth.select_profile.view.SelectProfileFragment
import com.ellavio.admission.ui.scan.activity.view.ScanActivity
import com.ellavio.admission.ui.scan.multiple_membership.view.MultipleMembershipFragment
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.EnvisoScanResponse
import kotlin.jvm.internal.Ref
import okio.ByteString
import java.io.IOException

/**
 * Any opcode outside 0 to 15 takes the else branch, which treats target as a callback and passes
 * it argument as a String.
 */
class ActionHandler(@JvmField val opcode: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : UnaryCallback {
    override fun invoke(value: Any?): Any? {
        when (opcode) {
            // Value is ignored here; only the pending runnable held in argument is removed from
            // the handler.
            0 -> (target as HandlerCoroutineContext).handler.removeCallbacks(argument as ResumeRunnable)
            1 -> {
                val adapter = target as ItemListAdapter
                val it = argument as MembershipRowHolder
                // When itemFor yields null, the tap is dropped.
                adapter.itemFor(it)?.let { holder ->
                    val frag = adapter.listener as MultipleMembershipFragment
                    val rid = holder.id
                    // A tap selects this membership with quantity 1.
                    frag.getMembershipViewModel().onEvent(MembershipSelectionEvent(listOf(MembershipSelection(rid, 1)), true))
                }
            }
            2 -> {
                val adapter = target as ItemListAdapter
                val it = argument as MembershipQuantityHolder
                val a = value as Int
                adapter.itemFor(it)?.let { holder ->
                    val frag = adapter.listener as MultipleMembershipFragment
                    val rid = holder.id
                    val viewModel = frag.getMembershipViewModel()
                    // Quantity edits for memberships that are not selected are ignored, so
                    // selection has to happen first.
                    if (viewModel.selectedIds.contains(rid)) {
                        // The quantity is clamped between one and the membership's maximum
                        (viewModel.memberships.getOrNull(rid) as MembershipItem?)?.let { membership ->
                            viewModel.quantities = viewModel.quantities + (rid to a.coerceIn(1, membership.maxQuantity))
                            viewModel.updateState()
                        }
                    }
                }
            }
            3 -> {
                val fragment = target as MultipleMembershipFragment
                val message = argument as String
                fragment.appDialogManager.showMessage(fragment.requireContext(), fragment.viewLifecycleOwner, message)
            }
            4 -> {
                val eaVar = target as NavNode
                val kaVar = (argument as NavHostHolder).navController
                val resources = value as NavOptionsDsl
                val builder = resources.builder
                // These four values are written on every call. The block below only adds pop-up
                // settings.
                builder.enterAnim = 0
                builder.exitAnim = 0
                builder.popEnterAnim = -1
                builder.popExitAnim = -1
                // Pop up to the start destination unless the current destination's parent is in the graph's hierarchy
                if (eaVar is NavNodeGraph &&
                    generateSequence<NavNode>(eaVar) { it.parent }.none { it == kaVar.currentDestination()?.parent }
                ) {
                    resources.popUpToId = StartDestinationResolver.resolve(kaVar.graph()).node.id
                    // Popping stops at the start destination but keeps that destination itself on
                    // the stack.
                    resources.popUpToInclusive = false
                    resources.saveState = true
                }
            }
            5 -> {
                val navigator = target as PageNavigator
                val navOptions = argument as NavigateOptions
                val config = value as BackStackEntry
                val args = config.savedArgs
                val destination = config.destination
                var result: Any? = null
                // The result is null when there is no destination or resolveNavigation returns
                // null. It is the same entry when navigation resolves to the same destination.
                // Otherwise it is a new entry with the arguments that withDefaultArgs builds from
                // the saved ones.
                if (destination != null) {
                    val next = navigator.resolveNavigation(destination, args.toBundle(), navOptions)
                    if (next != null) {
                        result = if (next == destination) {
                            config
                        } else {
                            navigator.state().createEntry(next, next.withDefaultArgs(args.toBundle()))
                        }
                    }
                }
                return result
            }
            6 -> {
                val home = target as ItemListAdapter
                val vary = argument as ProfileViewHolder
                val frag = home.listener as SelectProfileFragment?
                val pos = vary.adapterIndex()
                // Nothing happens when the holder has position -1 or the listener is not a
                // SelectProfileFragment.
                if (frag != null && pos != -1) {
                    val item = home.differ.currentList[pos] as ProfileEntity
                    val profileId = item.id
                    // With a previous back-stack entry, the id is put into that entry's saved
                    // values with the string "profile_id" and the fragment navigates up. Otherwise
                    // it navigates forward with a ProfileSelectionAction.
                    if (frag.navController().previousEntry()?.destination != null) {
                        frag.navController().previousEntry()?.let { entry ->
                            (entry.savedStateHandle.value as SavedValues?)?.put(profileId, "profile_id")
                        }
                        frag.navigateUp()
                    } else {
                        frag.navigateTo(ProfileSelectionAction(profileId))
                    }
                }
            }
            7 -> {
                val recordType = target as RecordType
                val bytes = argument as ByteString
                val reader = value as PayloadReader
                // An IOException becomes a null result. Other exceptions still propagate.
                return try {
                    reader.toString()
                    reader.readRecord(recordType, bytes)
                } catch (e: IOException) {
                    reader.toString()
                    null
                }
            }
            8 -> {
                val entryType = target as EntryType
                val bytes = argument as ByteString
                val reader = value as PayloadReader
                return try {
                    // Same contract as branch 7, for entries instead of records.
                    reader.readEntry(entryType, bytes)
                } catch (e: IOException) {
                    reader.toString()
                    null
                }
            }
            9 -> {
                val btn = target as OptionViewHolder
                val adapter = argument as OptionAdapter
                // A holder with position -1 triggers no callback.
                btn.adapterIndex().takeIf { idx -> idx != -1 }?.let { pos ->
                    val rule = (adapter.getItemAt(pos) as OptionItem).value
                    adapter.onOptionSelected.invoke(rule)
                }
            }
            10 -> {
                (target as ScanOverlay).host?.let { host ->
                    val activity = host as ScanActivity
                    activity.getAppDialogManager().showMessage(activity, activity, argument as String)
                }
            }
            11 -> {
                val scanValue = target as String
                val res = argument as EnvisoScanResponse?
                val bundle = (value as EventParamsBuilder).bundle
                bundle.putString("scan_value", scanValue)
                bundle.putString("platform", ConfigType.ENVISO.toString())
                // A null response or a null reason is recorded as "unknown".
                bundle.putString("reason", res?.reason ?: "unknown")
            }
            12 -> {
                val butt = target as ChoiceViewHolder
                val adapter = argument as ChoiceAdapter
                butt.adapterIndex().takeIf { idx -> idx != -1 }?.let { pos ->
                    adapter.run {
                        // Emits the item at the clicked position in the differ's current list.
                        selection.emit(differ.currentList[pos])
                    }
                }
            }
            13 -> {
                val tracking = target as AppTracer
                val viewModel = argument as UnaryCallback
                val input = value as String
                tracking.log(6, "Changed setting Pin")
                // Logs the change, then passes the entered string to the callback.
                viewModel.invoke(input)
            }
            14 -> {
                val owner = target as MediatorValue
                val isFirst = argument as Ref.BooleanRef
                val lastValue = owner.latestValue()
                // The first call always assigns. After that, an assignment happens only when value
                // differs from the latest value. For example, latest null with value null skips,
                // while latest "a" with value "b" assigns.
                if (isFirst.element || (lastValue == null && value != null) || (lastValue != null && lastValue != value)) {
                    // The flag is a shared Ref, so later calls on this instance see it cleared.
                    isFirst.element = false
                    owner.assign(value)
                }
            }
            // Maps value through the callback in argument and assigns the result with no
            // comparison.
            15 -> (target as MediatorValue).assign((argument as UnaryCallback).invoke(value))
            else -> (target as UnaryCallback).invoke(argument as String)
        }
        // Every branch that does not return early ends here with Unit.
        return Unit
    }
}
