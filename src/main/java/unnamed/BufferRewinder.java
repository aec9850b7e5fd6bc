package unnamed;

/**
 * Hands back its data rewound to the start; release frees what it holds.
 */
public interface BufferRewinder {
    Object rewindAndGet();

    void release();
}
