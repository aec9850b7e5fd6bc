/*
 * Mutable fields for one drag gesture: active flag, start coordinates, pointer id and owner.
 */
package unnamed;

public final class DragState {
    public boolean dragging;
    public float initialX;
    public float initialY;
    public int pointerId;
    public androidx.fragment.app.b owner;
}
