/*
 * Picks the data class and fetcher for a source value from a kind code fixed at construction. Kind
 * 0 handles ByteBuffer. Kind 1 wraps any object in a DefaultFetcher but has no data class. Any
 * other kind handles ParcelFileDescriptor. Both methods switch on the same kind, so they stay
 * paired.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class DataFetcherFactory implements FetcherFactory {
    public final int kind;

    public DataFetcherFactory(int i) {
        this.kind = i;
    }

    @Override // unnamed.FetcherFactory
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return ByteBuffer.class;
            case 1:
                // For kind 1 this throws, even though buildFetcher still works for that kind.
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override // unnamed.FetcherFactory
    public final Fetcher buildFetcher(Object obj) {
        switch (this.kind) {
            case 0:
                return new TaggedDelegate(9, (ByteBuffer) obj);
            case 1:
                return new DefaultFetcher(obj);
            default:
                return new com.bumptech.glide.load.data.a((ParcelFileDescriptor) obj);
        }
    }
}
