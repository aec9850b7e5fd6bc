/*
 * Immutable wrapper for one int fixed at construction.
 */
package unnamed;

public final class Holder {

    public final int value;

    public Holder(int i) {
        this.value = i;
    }
}
