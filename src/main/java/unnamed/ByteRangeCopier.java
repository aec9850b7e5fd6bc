package unnamed;

/**
 * Copies length bytes of values, starting at start, into a new array.
 */
public interface ByteRangeCopier {
    byte[] copyRange(int start, int length, byte[] values);
}
