/*
 * Array-backed random-access list that keeps its elements in an array plus a separate size count.
 * Each mutator first calls ensureIsMutable and then bumps modCount. When the array is full it
 * grows to length*3/2+1, never below ten, and copyWithCapacity builds a new instance over a fresh
 * array of the requested capacity.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ImmutableGrowableArrayList extends AbstractMutableList implements RandomAccess {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * Shared empty instance, built with flag false over the zero-length array; copies made by
     * copyWithCapacity pass true.
     */
    public static final ImmutableGrowableArrayList EMPTY_LIST = new ImmutableGrowableArrayList(EMPTY_ARRAY, 0, false);
    public Object[] elements;
    public int size;

    public ImmutableGrowableArrayList(Object[] parent, int size, boolean addCapacity) {
        super(addCapacity);
        this.elements = parent;
        this.size = size;
    }

    @Override
    public final void add(int i, Object obj) {
        ensureIsMutable();
        // Insertion at index size is allowed and appends at the end.
        if (i < 0 || i > this.size) {
            AesKeyFactory.failIndex(MessageFormatter.format(this.size, i, (byte) 13, "Index:", ", Size:"));
            return;
        }
        int i2 = i + 1;
        Object[] objArr = this.elements;
        int length = objArr.length;
        if (this.size < length) {
            System.arraycopy(objArr, i, objArr, i2, this.size - i);
        } else {
            // The two copies leave a gap at i. For example, length 10 and insert at 4: the new
            // array has 16 slots, [0,4) stays in place and [4,10) moves to [5,11).
            int i3 = length * 3 / 2 + 1;
            if (i3 < 10) {
                i3 = 10;
            }
            Object[] objArrGrown = new Object[i3];
            System.arraycopy(this.elements, 0, objArrGrown, 0, i);
            System.arraycopy(this.elements, i, objArrGrown, i2, this.size - i);
            this.elements = objArrGrown;
        }
        this.elements[i] = obj;
        this.size++;
        this.modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        ensureIsMutable();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        this.modCount++;
        return obj2;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            AesKeyFactory.failIndex(MessageFormatter.format(this.size, i, (byte) 13, "Index:", ", Size:"));
        }
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override
    public final ReadOnlyList copyWithCapacity(int i) {
        // A capacity below size is rejected. Capacity zero, which is only possible when the list
        // is empty, reuses EMPTY_ARRAY. For example, size 3 and capacity 8 give an 8-slot copy
        // holding 3 elements.
        if (i < this.size) {
            Errors.unsupported();
            return null;
        }
        Object[] objArr = i == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.elements, i);
        return new ImmutableGrowableArrayList(objArr, this.size, true);
    }

    @Override
    public final Object remove(int i) {
        ensureIsMutable();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object obj = objArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift, because lowering size alone drops it.
        if (i < i2 - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return obj;
    }

    @Override
    public final boolean add(Object obj) {
        ensureIsMutable();
        int i = this.size;
        Object[] objArr = this.elements;
        int length = objArr.length;
        // Growth happens only when the array is full: length 0 grows to 10, and 10 grows to 16.
        if (i == length) {
            int i2 = length * 3 / 2 + 1;
            if (i2 < 10) {
                i2 = 10;
            }
            Object[] objArrCopyOf = Arrays.copyOf(this.elements, i2);
            this.elements = objArrCopyOf;
            objArr = objArrCopyOf;
        }
        int i3 = this.size;
        this.size = i3 + 1;
        objArr[i3] = obj;
        this.modCount++;
        return true;
    }
}
