/*
 * Takes the map returned by a runtime permission request and builds one status per requested
 * permission for the listeners found on handler. Each permission becomes granted, rationale or
 * denied, in the order of the request. Equality and hashing both come from a function reference to
 * handler's onPermissionsResult.
 */
package unnamed

import com.fondesa.kpermissions.request.runtime.a
import kotlin.jvm.internal.FunctionReferenceImpl

class PermissionsResultCallback(
    @JvmField val handler: a,
) : ActivityResultListener, FunctionReferenceHolder {

    override fun getFunctionDelegate(): FunctionType =
        FunctionReferenceImpl(
            1, handler, a::class.java,
            "onPermissionsResult", "onPermissionsResult(Ljava/util/Map;)V", 0
        )

    override fun onActivityResult(result: Any?) {
        val map = result as Map<*, *>
        val handler = this.handler
        val permissions = handler.Y0
        if (permissions != null) {
            // Y0 is cleared before any listener runs, so a repeated result that finds it already
            // null does nothing.
            handler.Y0 = null
            // Listeners are looked up by the set of requested permissions, so order and duplicates
            // in the list do not affect the lookup.
            val listeners = handler.W0.get(permissions.toSet()) as Set<*>?
            if (listeners != null) {
                val context = handler.d0()
                val statuses = ArrayList<PermissionStatus>(permissions.size)
                for (permission in permissions) {
                    // Permissions missing from the result are checked directly
                    val granted = map[permission] ?: PermissionChecks.isGranted(context, permission)
                    // The cast throws if the map holds a value that is not a Boolean.
                    val status: PermissionStatus = if (granted as Boolean) {
                        GrantedStatus(permission)
                    } else {
                        val host = handler.B
                        // With B null there is no rationale check, so a refused permission counts
                        // as denied.
                        val showRationale = if (host != null) {
                            RationaleChecks.shouldShowRationale(host.activity, permission)
                        } else {
                            false
                        }
                        if (showRationale) RationaleStatus(permission) else DeniedStatus(permission)
                    }
                    statuses.add(status)
                }
                a.k0(listeners, statuses)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is ActivityResultListener && other is FunctionReferenceHolder) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
