/*
 * Maps an input byte array to an output array, also given the caller's index.
 */
package unnamed;

public interface ByteTransform {
    byte[] transform(int callerIndex, byte[] input);
}
