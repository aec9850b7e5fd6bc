package unnamed;

/**
 * Two status bytes (SW1, SW2), used as a map key for the ISO response texts.
 */
public final class ByteKeyPair {
    public final byte first;
    public final byte second;

    public ByteKeyPair(byte first, byte second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ByteKeyPair)) {
            return false;
        }
        ByteKeyPair pair = (ByteKeyPair) other;
        return first == pair.first && second == pair.second;
    }

    @Override
    public int hashCode() {
        return ((first & 0xFF) << 8) | (second & 0xFF);
    }
}
