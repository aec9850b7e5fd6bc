/*
 * Phantom reference that the given queue receives once the ReferenceTracker wrapper is phantom
 * reachable, carrying the shared reference set and the onFinalize object.
 */
package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupReference extends PhantomReference {
    public final Set allReferences;
    public final sq0 onFinalize;

    public CleanupReference(
            ReferenceTracker wrapper,
            ReferenceQueue queue,
            Set allReferences,
            sq0 onFinalize) {
        super((Object) wrapper, queue);
        this.allReferences = allReferences;
        this.onFinalize = onFinalize;
    }
}
