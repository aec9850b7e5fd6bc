/*
 * Walks a zzaf by position, forward with next and backward with previous. A single cursor sits
 * between elements, and the size is fixed when the iterator is made. Calls that would change the
 * list throw UnsupportedOperationException.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzaf;

import java.util.ListIterator;

/**
 * A read-only {@code ListIterator} for an immutable list.
 */
public final class ReadOnlyListIterator extends ListIteratorBase implements ListIterator {

    public final zzaf source;
    /**
     * This is a snapshot of source.size() taken at construction, and hasNext compares against it
     * rather than the list's current size.
     */
    public final int size;
    /**
     * The cursor lies in the range 0 to size. next reads at index and then advances, while
     * previous steps back first. For example, with size 3 and a start of 0, next yields positions
     * 0, 1 and 2, and then hasNext is false.
     */
    public int index;

    public ReadOnlyListIterator(zzaf source, int index) {
        super(2);
        int size = source.size();
        // A start index equal to size is allowed, so iteration can begin at the end and move
        // backward.
        IndexChecks.checkPositionIndex(index, size);
        this.size = size;
        this.index = index;
        this.source = source;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final Object getElementAt(int index) {
        return source.get(index);
    }

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            return getElementAt(index++);
        }
        // The following null return runs only if this call returns normally.
        ToastLogger.throwNoSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            return getElementAt(--index);
        }
        ToastLogger.throwNoSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        // At the start, with index 0, this returns -1.
        return index - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
