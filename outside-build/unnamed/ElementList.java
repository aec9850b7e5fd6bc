/*
 * A sparse, growable array of stored values addressed by index, where count is the number of
 * filled slots rather than the highest index.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public final class ElementList extends ArrayMapBase {
    public int count;
    public Object[] elements;

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final void set(int i, StoredValue value) {
        Object[] objArr = this.elements;
        // The array grows to i + 1 or to double its length, whichever is larger; a length of 4
        // with i = 9 grows to 10.
        if (objArr.length <= i) {
            objArr = Arrays.copyOf(objArr, Math.max(i + 1, this.elements.length * 2));
            this.elements = objArr;
        }
        // Only filling an empty slot raises count, so overwriting an index leaves size unchanged.
        if (objArr[i] == null) {
            this.count++;
        }
        objArr[i] = value;
    }

    @Override
    public final Object get(int i) {
        return ArrayUtils.getOrNull(i, this.elements);
    }

    @Override
    public final Iterator iterator() {
        return new ElementListIterator(this);
    }
}
