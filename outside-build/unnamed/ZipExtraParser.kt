/*
 * Parses ZIP extra-field records one tag at a time. A reader positioned at each record's data
 * calls invoke with the tag and data size. Depending on flag, invoke reads either the extended
 * timestamp record or the NTFS time attribute, and stores the times in the three shared refs.
 * Malformed records are reported and make invoke return null, which signals failure to the caller.
 * Any other tag returns Unit without consuming bytes.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ZipExtraParser private constructor(
    val flag: Int,
    val reader: ByteReader, val mtime: Ref.ObjectRef<Any?>,
    val atime: Ref.ObjectRef<Any?>, val ctime: Ref.ObjectRef<Any?>
) :
    Function2<Int, Long, Any?> {

    /**
     * Gives flag 0, which parses extended timestamps.
     */
    constructor(
        reader: ByteReader, mtime: Ref.ObjectRef<Any?>,
        atime: Ref.ObjectRef<Any?>, ctime: Ref.ObjectRef<Any?>
    ) : this(0, reader, mtime, atime, ctime)

    /**
     * Has the same parameter types as the other constructor but takes mtime first, which selects
     * flag 1, the NTFS parser. The argument order at the call site therefore decides the format.
     */
    constructor(
        mtime: Ref.ObjectRef<Any?>, reader: ByteReader,
        atime: Ref.ObjectRef<Any?>, ctime: Ref.ObjectRef<Any?>
    ) : this(1, reader, mtime, atime, ctime)

    // Attribute tag 0x0001 of an NTFS extra field: modification, access and creation time
    private fun parseNtfs(tag: Int, size: Long): Any? {
        // Any tag other than 1 is skipped and counts as success.
        if (tag == 1) {
            // A non-null mtime means tag 1 was already read, so a second occurrence is rejected as
            // repeated.
            if (mtime.a == null) {
                // 24 bytes is exactly three 8-byte little-endian values.
                if (size != 24L) {
                    ErrorReporter2.report("bad zip: NTFS extra attribute tag 0x0001 size != 24")
                    return null
                }
                mtime.a = reader.readLongLe()
                atime.a = reader.readLongLe()
                ctime.a = reader.readLongLe()
            } else {
                ErrorReporter2.report("bad zip: NTFS extra attribute tag 0x0001 repeated")
                return null
            }
        }
        return Unit
    }

    // Extended timestamp extra field: a flag byte followed by the flagged 4-byte times
    private fun parseUnix(tag: Int, size: Long): Any? {
        if (tag == 0x5455) {
            if (size < 1L) {
                ErrorReporter2.report("bad zip: extended timestamp extra too short")
                return null
            }
            val flags: Int = reader.readByte().toInt()
            val mt = (flags and 1 == 1)
            val at = (flags and 2 == 2)
            val ct = (flags and 4 == 4)
            // Computes the length the flag byte promises. For example, flags 0x03 (mtime and
            // atime) give 1 + 4 + 4 = 9, so a size of 5 is reported as too short before any time
            // is read.
            var required = 1L
            if (mt) {
                required += 4L
            }
            if (at) {
                required += 4L
            }
            if (ct) {
                required += 4L
            }
            if (size < required) {
                ErrorReporter2.report("bad zip: extended timestamp extra too short")
                return null
            }
            // Times are read in mtime, atime, ctime order, which matches the bit order checked
            // above.
            if (mt) {
                mtime.a = reader.readIntLe()
            }
            if (at) {
                atime.a = (reader.readIntLe())
            }
            if (ct) {
                ctime.a = (reader.readIntLe())
            }
        }
        return Unit
    }

    /**
     * With flag 0 this dispatches to parseUnix; with any other flag it dispatches to parseNtfs.
     */
    override fun invoke(tag: Int, size: Long): Any? {
        return when (flag) {
            0 -> {
                parseUnix(tag, size)
            }
            else -> {
                parseNtfs(tag, size)
            }
        }
    }
}
