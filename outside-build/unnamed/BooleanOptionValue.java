/*
 * Passes a boolean to the superclass constructor and adds CompletionHandle.
 */
package unnamed;

public final class BooleanOptionValue extends cn1 implements CompletionHandle {
    public BooleanOptionValue(boolean z) {
        super(z);
    }
}
