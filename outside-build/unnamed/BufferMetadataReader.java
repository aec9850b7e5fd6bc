/*
 * Scans a big-endian table directory for the meta table, then scans that table's entries for an
 * emoji data block. When it finds one, it switches to little-endian and fills an h62 with the
 * buffer, the position of a root table reached through an offset stored at the block start, that
 * table's vtable position, and the vtable's first short. Each failure path reports through
 * ErrorReporter2 and returns null.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

public abstract class BufferMetadataReader {
    
    public static h62 readMetadata(MappedByteBuffer byteBuffer) {
        // A duplicate shares the same content but leaves the caller's position and byte order
        // untouched.
        ByteBuffer originalByteBuffer = byteBuffer.duplicate();

        originalByteBuffer.order(ByteOrder.BIG_ENDIAN);

        // Skips the four-byte header field that comes before the 16-bit table count.
        int position = originalByteBuffer.position() + 4;
        ((Buffer) originalByteBuffer).position(position);

        int tableCount = originalByteBuffer.getShort() & 0xFFFF;
        // A count above 100 is refused as unreadable.
        if (tableCount > 100) {
            ErrorReporter2.m("Cannot read metadata.");
            return null;
        }

        // Skips six bytes to reach the first 16-byte record, which holds a tag, a skipped int, an
        // offset and another skipped int.
        position = originalByteBuffer.position() + 6;
        ((Buffer) originalByteBuffer).position(position);

        long metaOffset = -1L;
        for (int i = 0; i < tableCount; ++i) {
            int tag = originalByteBuffer.getInt();
            ((Buffer) originalByteBuffer).position(originalByteBuffer.position() + 4);

            // The mask reads the offset as unsigned, so values past Integer.MAX_VALUE stay
            // positive.
            long offset = originalByteBuffer.getInt() & 0xFFFFFFFFL;
            ((Buffer) originalByteBuffer).position(originalByteBuffer.position() + 4);

            // tag 'meta'
            if (1835365473 == tag) {
                metaOffset = offset;
                break;
            }
        }

        if (-1L == metaOffset) {
            ErrorReporter2.m("Cannot read metadata.");
            return null;
        } else {
            // skip to 'meta' table
            ((Buffer) originalByteBuffer).position(
                    originalByteBuffer.position() + (int) (metaOffset - originalByteBuffer.position()));

            ((Buffer) originalByteBuffer).position(originalByteBuffer.position() + 12);

            // After a 12-byte header, this count gives the number of 12-byte entries, each holding
            // a tag, an offset and a skipped int.
            long count = originalByteBuffer.getInt() & 0xFFFFFFFFL;
            for (int k = 0; k < count; ++k) {
                int tag = originalByteBuffer.getInt();
                // Entry offsets are relative to the meta table: meta at 200 with an offset of 40
                // places the block at 240.
                long offset = originalByteBuffer.getInt() & 0xFFFFFFFFL;

                originalByteBuffer.getInt();

                // tags 'Emji' and 'emji'
                if (1164798569 == tag || 1701669481 == tag) {
                    ((Buffer) originalByteBuffer).position((int) (offset + metaOffset));

                    h62 metadataList = new h62();
                    originalByteBuffer.order(ByteOrder.LITTLE_ENDIAN);

                    int p = originalByteBuffer.position();

                    int offsetToPos = originalByteBuffer.getInt(p);
                    int startPos = offsetToPos + p;

                    metadataList.d = originalByteBuffer;
                    metadataList.a = startPos;
                    // The int stored at the table is subtracted from the table's position, so a
                    // table at 100 holding 8 puts the vtable at 92.
                    int vtableOffset = startPos - originalByteBuffer.getInt(startPos);
                    metadataList.b = vtableOffset;
                    metadataList.c = ((ByteBuffer) metadataList.d).getShort(vtableOffset);

                    return metadataList;
                }
            }
        }

        ErrorReporter2.m("Cannot read metadata.");
        return null;
    }
}
