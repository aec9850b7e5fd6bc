/*
 * Model whose clear reports an error while the buffer has entries; otherwise it nulls the slots up
 * to count and zeroes count and the garbage flag.
 */
package unnamed;

public class ListBuffer extends ScopedModel {
    public static final ViewModelFactory UNIT_SIZE = new ViewModelFactory(1);
    public final IndexedArray buffer = new IndexedArray(0);

    @Override
    public final void clear() {
        IndexedArray buf = this.buffer;
        if (buf.size() > 0) {
            // getClass serves as a null check on the first entry before the report.
            buf.valueAt(0).getClass();
            ErrorReporter2.report();
        } else {
            int count = buf.count;
            Object[] values = buf.values;
            for (int i2 = 0; i2 < count; i2++) {
                values[i2] = null;
            }
            buf.count = 0;
            buf.garbage = false;
        }
    }
}
