/*
 * Describes an operation with a type code and a target; execute acts only when opType is 0, and
 * the other types do nothing there. For type 0 the target is cast to e, and when its h field holds
 * a FragmentLifecycle, that lifecycle is reset, prepared, given an ActionRunnable, committed and
 * then detached. The two-argument constructor builds non-pop operations, and the Callback
 * constructor builds pop operations of type 2.
 */
package unnamed;

import androidx.fragment.app.e;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FragmentOperation {

    public Object target;
    public boolean isPop;
    public int opType;
    public Function0 listener;
    public final CopyOnWriteArrayList listeners;

    public FragmentOperation(boolean isFragmentTransaction) {
        this.isPop = isFragmentTransaction;
        this.listeners = new CopyOnWriteArrayList<>();
    }

    public void execute() {
        switch (this.opType) {
            case 0:
                e fragment = (e) this.target;
                if (e.L(3)) {
                    Objects.toString(fragment);
                }
                if (e.L(3)) {
                    Objects.toString(fragment.h);
                }

                FragmentLifecycle fragmentLifecycle = fragment.h;
                // If h is null nothing happens. Since h is cleared at the end, a second execute on
                // the same target does no further work.
                if (fragmentLifecycle != null) {
                    fragmentLifecycle.committed = false;

                    fragmentLifecycle.prepare();
                    FragmentLifecycle fragmentLifecycle2 = fragment.h;
                    // The runnable is queued on the lifecycle's commitActions before commit() is
                    // called.
                    ActionRunnable action = new ActionRunnable(27, fragment);
                    ArrayList list = fragmentLifecycle2.commitActions;
                    // commitActions is created on first use, so a lifecycle that never got an
                    // action has no list.
                    if (list == null) {
                        list = new ArrayList<>();
                        fragmentLifecycle2.commitActions = list;
                    }

                    list.add(action);
                    fragment.h.commit();
                    // i stays true only around the A(true) and G() calls and is reset to false
                    // right after them.
                    fragment.i = true;
                    fragment.A(true);
                    fragment.G();

                    fragment.i = false;
                    fragment.h = null;
                }
                break;
        }
    }

    public FragmentOperation(int type, Object target) {
        this(false);
        this.opType = type;
        this.target = target;
    }

    /**
     * Marks the operation as a pop through the boolean constructor and stores the callback as its
     * target with type 2.
     */
    public FragmentOperation(Callback callback) {
        this(true);
        this.opType = 2;
        this.target = callback;
    }

    public final void onBackCancelled(BackEventCompat backEventCompat) {
    }

    public final void onBackProgressed(BackEventCompat backEventCompat) {
    }

    public final void onStart() {
    }
}
