package unnamed

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.Buffer

/**
 * Uppercase digits, so escapes come out as "%2F" and not "%2f".
 */
val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')

/**
 * Returns the task's result, throwing its exception or a [CancellationException] if it was
 * cancelled; suspends until completion when it is still running.
 */
suspend fun <T> Task<T>.await(): T {
    // A completed task is answered without suspending; its exception is checked before
    // cancellation.
    if (isComplete) {
        val e = exception
        if (e != null) {
            throw e
        }
        if (isCanceled) {
            throw CancellationException("Task $this was cancelled normally.")
        }
        return result
    }
    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(ImmediateExecutor, ContinuationCompleteListener(cont, 1))
    }
}

/**
 * Resolves the arguments flagged in [defaults] and delegates to [canonicalize].
 */
fun canonicalizeWithDefaults(
    pos: Int,
    limit: Int,
    defaults: Int,
    input: String,
    encodeSet: String,
    alreadyEncoded: Boolean,
): String {
    // A set bit replaces the argument with its default: bit 1 gives start 0, bit 2 the full
    // length, bit 8 not encoded. The flags under bits 0x10, 0x20 and 0x40 are true when the bit is
    // clear. canonicalize receives 128, so none of its own default bits apply.
    val start = if ((defaults and 1) != 0) 0 else pos
    val end = if ((defaults and 2) != 0) input.length else limit
    val encoded = if ((defaults and 8) != 0) false else alreadyEncoded
    val strict = (defaults and 0x10) == 0
    val plusIsSpace = (defaults and 0x20) == 0
    val unicodeAllowed = (defaults and 0x40) == 0
    return canonicalize(input, start, end, encodeSet, encoded, strict, plusIsSpace, unicodeAllowed, 128)
}

/**
 * Percent-encodes the characters of [input] between [pos] and [limit] that are control
 * characters, in [encodeSet] or otherwise not allowed. Bits of [defaults] select default values.
 */
fun canonicalize(
    input: String,
    pos: Int,
    limit: Int,
    encodeSet: String,
    alreadyEncoded: Boolean,
    strict: Boolean,
    plusIsSpace: Boolean,
    unicodeAllowed: Boolean,
    defaults: Int,
): String {
    var start = pos
    var end = limit
    var encoded = alreadyEncoded
    var strictMode = strict
    var unicode = false
    if ((defaults and 1) != 0) {
        start = 0
    }
    if ((defaults and 2) != 0) {
        end = input.length
    }
    if ((defaults and 8) != 0) {
        encoded = false
    }
    if ((defaults and 0x10) != 0) {
        strictMode = false
    }
    // unicode stays false when bit 0x40 is set, which forces every code point above 127 to be
    // escaped.
    if ((defaults and 0x40) == 0) {
        unicode = unicodeAllowed
    }
    var i = start
    while (i < end) {
        val codePoint = input.codePointAt(i)
        // On this path every code point is allowed, and the input is returned as a substring with
        // no buffer allocated.
        if (codePoint >= 32 && codePoint != 127 && (codePoint < 128 || unicode) &&
            !encodeSet.contains(codePoint.toChar()) &&
            (codePoint != '%'.code || encoded && (!strictMode || isPercentEncodedAt(i, end, input))) &&
            (codePoint != '+'.code || !plusIsSpace)
        ) {
            i += Character.charCount(codePoint)
            continue
        }
        // Slow path: copy the untouched prefix, then encode the rest one code point at a time.
        val out = Buffer()
        out.writeUtf8(input, start, i)
        var encodedCharBuffer: Buffer? = null
        while (i < end) {
            val current = input.codePointAt(i)
            // Already encoded input drops tabs, line feeds, form feeds and carriage returns.
            if (!encoded || current != 9 && current != 10 && current != 12 && current != 13) {
                // This is a reference comparison, so a space becomes '+' only when the caller
                // passes this same constant.
                if (current == ' '.code && encodeSet === " !\"#\$&'()+,/:;<=>?@[\\]^`{|}~") {
                    out.writeUtf8("+")
                } else if (current == '+'.code && plusIsSpace) {
                    // When plusIsSpace is set, a raw '+' is escaped so it is not read back as a
                    // space. An already encoded '+' is kept as it is.
                    out.writeUtf8(if (encoded) "+" else "%2B")
                } else if (current >= 32 && current != 127 && (current < 128 || unicode) &&
                    !encodeSet.contains(current.toChar()) &&
                    (current != '%'.code || encoded && (!strictMode || isPercentEncodedAt(i, end, input)))
                ) {
                    out.writeUtf8CodePoint(current)
                } else {
                    // The buffer is created once and reused. Each UTF-8 byte becomes one escape,
                    // so 'é' (U+00E9, bytes C3 A9) becomes "%C3%A9".
                    val buffer = encodedCharBuffer ?: Buffer().also { encodedCharBuffer = it }
                    buffer.writeUtf8CodePoint(current)
                    while (!buffer.exhausted()) {
                        val b = buffer.readByte().toInt()
                        out.writeByte('%'.code)
                        // The mask drops the sign extension from readByte before the high nibble
                        // is taken.
                        out.writeByte(HEX_DIGITS[((b and 0xff) shr 4) and 0xf].code)
                        out.writeByte(HEX_DIGITS[b and 0xf].code)
                    }
                }
            }
            i += Character.charCount(current)
        }
        return out.readUtf8()
    }
    return input.substring(start, end)
}

/**
 * True when a '%' and two hex digits start at pos and all three lie before limit.
 */
fun isPercentEncodedAt(
    pos: Int,
    limit: Int,
    src: String,
): Boolean {
    return pos + 2 < limit && // Ensure there are at least 2 Unicode encode units are in this String.
        src.get(pos) == '%' && // Ensure we have '%' starting percent-encoding.
        HexDigits.toDigit(src.get(pos + 1)) != -1 && // Followed by a hex digit.
        HexDigits.toDigit(src.get(pos + 2)) != -1
}

/**
 * Decodes percent escapes between [pos] and [limit]; unless bit 4 of [defaults] is set,
 * '+' is decoded as a space. Bits 1 and 2 of [defaults] select the default range.
 */
fun percentDecode(pos: Int, limit: Int, defaults: Int, input: String): String {
    var start = pos
    var end = limit
    var plusIsSpace = false
    if ((defaults and 1) != 0) {
        start = 0
    }
    if ((defaults and 2) != 0) {
        end = input.length
    }
    // Bit 4 clear means '+' decodes to a space.
    if ((defaults and 4) == 0) {
        plusIsSpace = true
    }
    var i = start
    while (i < end) {
        val c = input[i]
        // If no '%' and no decodable '+' is found, the range is returned unchanged as a substring.
        if (c != '%' && (c != '+' || !plusIsSpace)) {
            i++
            continue
        }
        val out = Buffer()
        out.writeUtf8(input, start, i)
        while (i < end) {
            val codePoint = input.codePointAt(i)
            // A '%' without two hex digits before end falls through and is copied literally.
            if (codePoint == '%'.code && i + 2 < end) {
                val high = HexDigits.toDigit(input[i + 1])
                val low = HexDigits.toDigit(input[i + 2])
                if (high != -1 && low != -1) {
                    // Decoded bytes collect in the buffer, so readUtf8 joins multi-byte sequences;
                    // "%C3%A9" gives "é".
                    out.writeByte((high shl 4) + low)
                    i += 2 + Character.charCount(codePoint)
                    continue
                }
            } else if (codePoint == '+'.code && plusIsSpace) {
                out.writeByte(' '.code)
                i++
                continue
            }
            out.writeUtf8CodePoint(codePoint)
            i += Character.charCount(codePoint)
        }
        return out.readUtf8()
    }
    return input.substring(start, end)
}
