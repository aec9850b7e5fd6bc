package unnamed;

import android.view.accessibility.AccessibilityNodeProvider;

/**
 * Platform node provider for the compat provider it wraps (API levels below 26).
 */
public class NodeProviderBase extends AccessibilityNodeProvider {
    public final TaggedDelegate compat;

    public NodeProviderBase(TaggedDelegate compat) {
        this.compat = compat;
    }
}
