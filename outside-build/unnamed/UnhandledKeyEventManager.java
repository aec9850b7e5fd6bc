/*
 * Walks a view tree depth first, entering only views recorded in keyListenerViews, and checks each
 * view's unhandled-key listener tag after its children.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.ellavio.admission.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyEventManager {
    public static final ArrayList sRecycledList = new ArrayList<>();
    public SparseArray sparseTags;
    public WeakReference focusedView;
    public WeakHashMap keyListenerViews;

    public UnhandledKeyEventManager() {
    }

    public final View findUnhandledKeyView(View root) {
        WeakHashMap views = this.keyListenerViews;
        // A null map, or a root that isn't a key in it, ends the search at once, so unrecorded
        // subtrees are never entered.
        if (views == null || !views.containsKey(root)) {
            return null;
        }
        if (root instanceof ViewGroup) {
            ViewGroup view = (ViewGroup) root;
            // Children are tried from last to first, and the first non-null result from a child
            // ends the loop.
            for (int i = view.getChildCount() - 1; i >= 0; i--) {
                View v1 = findUnhandledKeyView(view.getChildAt(i));
                if (v1 != null) {
                    return v1;
                }
            }
        }
        ArrayList listeners = (ArrayList) root.getTag(R.id.tag_unhandled_key_listeners);
        if (listeners != null) {
            int i = listeners.size() - 1;
            if (i >= 0) {
                listeners.get(i).getClass();
                Failures.unreachable();
            }
        }
        return null;
    }
}
