package unnamed;

/**
 * The backing array of a ByteBuffer with its offset and limit (Glide's ByteBufferUtil safe array).
 */
public final class ArraySlice {
    public final byte[] data;
    public final int offset;
    public final int limit;

    public ArraySlice(byte[] data, int offset, int limit) {
        this.data = data;
        this.offset = offset;
        this.limit = limit;
    }
}
