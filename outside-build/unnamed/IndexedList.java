/*
 * Exposes a subclass's elementAt and elementCount through the List interface, with size reporting
 * elementCount.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class IndexedList extends AbstractList implements List, IndexedCollection {
    public IndexedList() {}

    public abstract Object elementAt(int index);

    public abstract int elementCount();

    @Override
    public final Object remove(int index) {
        return elementAt(index);
    }

    @Override
    public final int size() {
        return elementCount();
    }

    public IndexedList(int i) {}
}
