/*
 * Adapts accessibility behaviour for several kinds of view, chosen by the integer type given at
 * construction. Each callback first lets the base class or the wrapped original delegate do its
 * normal work, then changes the result for that type. Type 4 treats the view as a
 * NestedScrollView: it reports it as a ScrollView, adds scroll position and scroll actions, and
 * scrolls a page at a time. Types 1 and 3 remove collection info, type 2 marks the node not
 * scrollable, and any type outside 0 to 4 hides the node. The type is final, so every call on one
 * instance takes the same branch.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.WeakHashMap;

public final class AccessibilityDelegateAdapter extends AccessibilityDelegateBase {
    /**
     * Chooses the branch in every override; in the event and action callbacks, types other than 4
     * only get the base behaviour.
     */
    public final int type;

    public AccessibilityDelegateAdapter(int type) {
        super();
        this.type = type;
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        int type = this.type;
        // Only type 4 adds scroll details. The cast below throws ClassCastException if a type-4
        // delegate is attached to a view that is not a NestedScrollView.
        if (type == 4) {
            super.onInitializeAccessibilityEvent(view, accessibilityEvent);
            NestedScrollView nestedScrollView = (NestedScrollView) view;
            accessibilityEvent.setClassName(ScrollView.class.getName());
            // The event is scrollable only when content goes past the viewport; a scroll range of
            // 0 means everything fits.
            accessibilityEvent.setScrollable(nestedScrollView.getScrollRange() > 0);
            accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
            accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
            accessibilityEvent.setMaxScrollX(nestedScrollView.getScrollX());
            accessibilityEvent.setMaxScrollY(nestedScrollView.getScrollRange());
            return;
        }
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        int type = this.type;
        // The wrapped delegate fills the node first, so each case below only changes the
        // platform's default values.
        View.AccessibilityDelegate accessibilityDelegate = this.originalDelegate;
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
        switch (type) {
            case 0:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                int[] drawerAttrs = DrawerLayout.K;
                WeakHashMap viewCache = ViewCompatCache.CACHE;
                int importantForAccessibility = view.getImportantForAccessibility();
                // Values 2 and 4 are the platform's "no" and "no, hide descendants" importance
                // settings. For those two the node is detached from its parent; for any other
                // value it is left as filled.
                if (importantForAccessibility == 4 || importantForAccessibility == 2) {
                    accessibilityNodeInfo.setParent(null);
                    return;
                }
                return;
            case 1:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                accessibilityNodeInfo.setCollectionInfo(null);
                return;
            case 2:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                nodeInfo.setScrollable(false);
                return;
            case 3:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                accessibilityNodeInfo.setCollectionInfo(null);
                return;
            case 4:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                nodeInfo.setClassName(ScrollView.class.getName());
                // A disabled view keeps the ScrollView class name but gets no scrollable flag and
                // no actions.
                if (nestedScrollView.isEnabled()) {
                    int scrollRange = nestedScrollView.getScrollRange();
                    if (scrollRange > 0) {
                        nodeInfo.setScrollable(true);
                        // Backward and up are offered only when the view is scrolled below the
                        // top; forward and down only while scrollY is below the range. With range
                        // 500, scrollY 0 adds only forward and down, and scrollY 500 adds only
                        // backward and up.
                        if (nestedScrollView.getScrollY() > 0) {
                            nodeInfo.addAction(NodeAction.SCROLL_BACKWARD);
                            nodeInfo.addAction(NodeAction.SCROLL_UP);
                        }
                        if (nestedScrollView.getScrollY() < scrollRange) {
                            nodeInfo.addAction(NodeAction.SCROLL_FORWARD);
                            nodeInfo.addAction(NodeAction.SCROLL_DOWN);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // Any type outside 0 to 4 hides the node from accessibility services.
                accessibilityNodeInfo.setVisibleToUser(false);
                return;
        }
    }

    @Override
    public boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        if (this.type != 4) {
            return super.performAccessibilityAction(view, action, arguments);
        }
        // The base handling gets the action first; scrolling happens only if it did not consume
        // it.
        if (super.performAccessibilityAction(view, action, arguments)) {
            return true;
        }
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        if (!nestedScrollView.isEnabled()) {
            return false;
        }
        int height = nestedScrollView.getHeight();
        Rect rect = new Rect();
        // When the view has no transform and is at least partly on screen, the visible height
        // replaces the full height, so a page scroll moves by what the user can actually see.
        if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
            height = rect.height();
        }
        // 4096 and 8192 are the platform's scroll-forward and scroll-backward actions. Forward and
        // the scroll-down id fall through to the downward code after this block; any other action
        // returns false.
        if (action != 4096) {
            if (action == 8192 || action == android.R.id.accessibilityActionScrollUp) {
                int viewportHeight = height - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop();
                // The target is one viewport up, but not above 0: scrollY 300 with a viewport of
                // 800 gives 0. If the view is already at 0, nothing moves and false is returned.
                int max = Math.max(nestedScrollView.getScrollY() - viewportHeight, 0);
                if (max == nestedScrollView.getScrollY()) {
                    return false;
                }
                // The arguments are offsets from the current position; the horizontal offset
                // brings scrollX back to 0.
                nestedScrollView.u(true, 0 - nestedScrollView.getScrollX(), max - nestedScrollView.getScrollY());
                return true;
            }
            if (action != android.R.id.accessibilityActionScrollDown) {
                return false;
            }
        }
        int viewportHeight = height - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop();
        // The target is one viewport down, capped at the scroll range: scrollY 100, viewport 800
        // and range 500 give 500. At the end of the range, nothing moves and false is returned.
        int min = Math.min(nestedScrollView.getScrollY() + viewportHeight, nestedScrollView.getScrollRange());
        if (min == nestedScrollView.getScrollY()) {
            return false;
        }
        nestedScrollView.u(true, 0 - nestedScrollView.getScrollX(), min - nestedScrollView.getScrollY());
        return true;
    }
}
