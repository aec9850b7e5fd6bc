/*
 * Describes one primitive array type: kind 0 means byte[] with 1-byte elements, and any other kind
 * means int[] with 4-byte elements.
 */
package unnamed;

public final class PrimitiveArrayKind {
    public final int kind;

    public PrimitiveArrayKind(int kind) {
        this.kind = kind;
    }

    public final int length(Object array) {
        switch (this.kind) {
            case 0:
                // An array that does not match the kind throws ClassCastException.
                return ((byte[]) array).length;
            default:
                return ((int[]) array).length;
        }
    }

    public final int elementSize() {
        switch (this.kind) {
            case 0:
                return 1;
            default:
                return 4;
        }
    }
}
