/*
 * Works out the CardType of a contactless card from its version response and logs each flag it
 * reads. detectCardType gets the version bytes through the reader held in CacheHolder's storage
 * and tests three bits of byte 4. When bits 0x10 and 0x08 are both set, it opens a SecureChannel,
 * sends a command, and lets the reply's last byte pick the type; otherwise byte 5 and the flags
 * decide, and one case sends a second command. Log text comes from decodeString and an inline
 * pair-substitution pass, which both load helper methods by reflection into
 * ReflectiveLoader.methodCache. detectCardType and decodeString both rewrite the shared static
 * counters modulo 128.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.strings.decoder.DecodeBuffer2;
import com.strings.decoder.KeyedDecodeBuffer;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.interfaces.ILogger;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Every member that does work is static, and both constructors have empty bodies, so an instance
 * carries no state.
 */
public class CardTypeResolver {
    /**
     * Set by initStatics. decodeString XORs it with a fixed constant to seed
     * KeyedDecodeBuffer.expand, and also passes the raw value as the third argument of the
     * per-character helper.
     */
    public static long decodeKey;
    /**
     * Substitution grid for the pair pass in detectCardType. After each entry is mapped, it is
     * indexed as row * modulus + column, so row 2, column 3 with modulus 5 is entry 13.
     * initStatics sets it to an empty array.
     */
    public static char[] charTable;
    /**
     * Mapped through the same reflective character helper as charTable to give modulus, the number
     * of columns per grid row.
     */
    public static char marker;
    /**
     * Starts at 1. detectCardType sets it on several branches to lastIndex plus an offset, modulo
     * 128, so once changed it stays in 0..127.
     */
    public static int flipCounter = 1;
    /**
     * Paired with rotateCounter: each update sets one of them to the other plus an offset, modulo
     * 128. The parity of some of these sums picks a branch in decodeString and in the pair pass.
     */
    public static int shiftCounter;
    public static int rotateCounter = 1;
    public static CardTypeResolver instance;
    /**
     * Derived from flipCounter here and in detectCardType, while flipCounter is in turn derived
     * from it, always modulo 128.
     */
    public static int lastIndex;

    static {
        // initStatics has to run before any decoding, because decodeString reads decodeKey and the
        // pair pass reads charTable and marker.
        initStatics();
        instance = null;
        // flipCounter still holds its initial 1 here, so this gives (1 + 75) % 128 = 76.
        lastIndex = (flipCounter + 75) % 128;
    }

    private CardTypeResolver() {}

    /**
     * Returns the card type, or null after reporting an error through ErrorReporter or
     * ErrorReporter3. Reflective, transport and parsing failures are rethrown unchanged.
     * caches.storage.reader must be an NfcReader and caches.settings must accept log calls, since
     * both are used directly.
     */
    public static CardType detectCardType(CacheHolder caches) {
        try {
            int step = flipCounter + 31;
            lastIndex = step % 128;
            byte[] version;
            // Both parity branches make the same getVersion call and length test; they differ only
            // in the counter step above.
            if (step % 2 != 0) {
                version = ((NfcReader) caches.storage.reader).getVersion().data;
                // A response of four bytes or fewer cannot hold the flag byte at index 4, so it
                // maps straight to CardType.K. Later steps also read indices 5 and 6 of this
                // array.
                if (version.length <= 4) {
                    return CardType.K;
                }
            } else {
                version = ((NfcReader) caches.storage.reader).getVersion().data;
                if (version.length <= 4) {
                    return CardType.K;
                }
            }
            // Every log line up to the secure-channel step goes through this writer at level a.
            LogWriter log = caches.settings;
            ILogger.LogLevel level = ILogger.LogLevel.a;
            int tagLength = 1 - View.getDefaultSize(0, 0);
            Object[] tagOut = new Object[1];
            // decodeString returns its result through the one-element array, and the result is
            // interned before it is used as the log tag.
            decodeString("", tagLength, tagOut);
            String tag = ((String) tagOut[0]).intern();
            Platform platform = CacheHolder.getCache();
            int separatorLength = 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] separatorOut = new Object[1];
            decodeString("", separatorLength, separatorOut);
            String separator = ((String) separatorOut[0]).intern();
            int prefixLength = 1 - TextUtils.getOffsetAfter("", 0);
            Object[] prefixOut = new Object[1];
            decodeString("", prefixLength, prefixOut);
            String prefix = ((String) prefixOut[0]).intern();
            // Logs the whole version response, formatted by SslPlatform.formatBytes with the
            // decoded separator and prefix, before any flag is tested.
            log.log(level, tag, ((SslPlatform) platform).formatBytes(version, separator, prefix));
            boolean bool;
            // Bit 0x10 of byte 4 sets bool. Together with bit 0x08 it gates the secure-channel
            // query, and on its own it chooses between the paired types for each value of byte 5
            // below.
            if ((version[4] & 0x10) != 0) {
                bool = true;
            } else {
                bool = false;
            }
            // delta is subtracted from both characters of an equal pair and from an odd trailing
            // character in the pair pass.
            byte delta = (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 25);
            long uptimeMillis = SystemClock.uptimeMillis();
            // uptimeSign is the sign of uptime: 1 when positive, 0 at exactly zero. The decoded
            // tag length is 7 minus it, so 6 in the normal case and 7 at zero, and only the 7 case
            // takes the odd-length branch.
            int uptimeSign = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
            int length = 7 - uptimeSign;
            // Fixed keys into ReflectiveLoader.methodCache. Each resolved Method is stored once
            // under its key and reused on later calls.
            Integer pairKey = -1703976148;
            Integer lookupKey = 1553005573;
            Integer charKey = 1970897105;
            int decodeStep = shiftCounter + 87;
            rotateCounter = decodeStep % 128;
            if (decodeStep % 2 == 0) {
                "".toCharArray();
                throw null;
            }
            char[] encoded = "".toCharArray();
            // state holds the pair position, both characters, and the rows and columns the helpers
            // compute. The helpers read and write it through the shared reference.
            DecodeBuffer2 state = new DecodeBuffer2();
            char[] table = charTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            // Every path inside this labeled block ends in a return. Control only reaches the code
            // after it through break decode from a failed reflective call, which leaves that
            // Throwable in failure.
            decode: {
                // Map the character table through the reflectively loaded substitution.
                if (table != null) {
                    // The mapped characters go into a fresh array, and table is replaced only
                    // after every entry succeeds; the static charTable itself is never reassigned.
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int k = 0; k < tableLength; k++) {
                        char entry = table[k];
                        char value;
                        try {
                            Object[] args = {(int) entry};
                            HashMap cache = ReflectiveLoader.methodCache;
                            Object method = cache.get(charKey);
                            // On first use the helper class is loaded through
                            // ReflectiveLoader.loadClass and the Method is cached; later calls
                            // skip the load.
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectiveLoader.loadClass((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        8 - Color.argb(0, 0, 0, 0), ExpandableListView.getPackedPositionType(0L)))
                                        .getMethod("", intType);
                                cache.put(charKey, method);
                            }
                            // The helper is invoked statically with the character widened to int,
                            // and its result is unboxed from Character.
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break decode;
                        }
                        mapped[k] = value;
                    }
                    table = mapped;
                }
                char seed = marker;
                char modulus;
                try {
                    Object[] args = {(int) seed};
                    HashMap cache = ReflectiveLoader.methodCache;
                    // This uses the same charKey as the table loop. If that loop already cached a
                    // method, this lookup returns it and the loadClass arguments below are not
                    // used.
                    Object method = cache.get(charKey);
                    if (method == null) {
                        method = ((Class) ReflectiveLoader.loadClass((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                8 - (ViewConfiguration.getScrollBarSize() >> 8), View.MeasureSpec.getMode(0)))
                                .getMethod("", intType);
                        cache.put(charKey, method);
                    }
                    // modulus is the row width for every row * modulus + column index below.
                    modulus = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    failure = e1;
                    break decode;
                }
                // Output buffer of length characters. The pair loop fills indices below limit, and
                // the odd branch fills the last index.
                char[] decoded = new char[length];
                int limit;
                // Odd length occurs only when uptimeSign is 0, giving length 7. Then limit is 6,
                // index 6 is decoded alone by subtracting delta, and pairs cover indices 0 to 5.
                if (length % 2 != 0) {
                    shiftCounter = (rotateCounter + 113) % 128;
                    limit = 6 - uptimeSign;
                    decoded[limit] = (char) (encoded[limit] - delta);
                } else {
                    limit = length;
                }
                // Decode the characters in pairs.
                if (limit > 1) {
                    int pairStep = rotateCounter + 93;
                    shiftCounter = pairStep % 128;
                    int parity = pairStep % 2;
                    // The current pair start is kept in state.AndroidApduHandler so the helpers,
                    // which receive state, can read it. It is reset to 0 before the loop.
                    state.AndroidApduHandler = 0;
                    while (true) {
                        int index = state.AndroidApduHandler;
                        if (index >= limit) {
                            break;
                        }
                        // Both characters of the pair are also stored in state (Base64 and decode)
                        // for the helpers to read.
                        char first = encoded[index];
                        state.Base64 = first;
                        int next = index + 1;
                        char second = encoded[next];
                        state.decode = second;
                        // Equal characters skip the grid, and each one is shifted down by delta.
                        if (first == second) {
                            rotateCounter = (shiftCounter + 115) % 128;
                            decoded[index] = (char) (first - delta);
                            decoded[next] = (char) (second - delta);
                        } else {
                            HashMap cache;
                            int found;
                            try {
                                // The argument order interleaves state and modulus to match the
                                // parameter types given to getMethod. The Integer result is
                                // compared with state.values below.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) modulus;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) modulus;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) modulus;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) modulus;
                                args[1] = state;
                                args[0] = state;
                                cache = ReflectiveLoader.methodCache;
                                Object method = cache.get(lookupKey);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Method loaded = ((Class) ReflectiveLoader.loadClass((char) (1
                                            - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                            8 - View.resolveSizeAndState(0, 0, 0), Drawable.resolveOpacity(0, 0)))
                                            .getMethod("", Object.class, Object.class, intType, Object.class, Object.class,
                                            intType, Object.class, Object.class, intType, Object.class, Object.class, intType,
                                            Object.class);
                                    cache.put(lookupKey, loaded);
                                    method = loaded;
                                }
                                found = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                failure = e1;
                                break decode;
                            }
                            // When the first helper's result equals state.values, a second helper
                            // supplies the first output cell directly, and the second cell is
                            // computed from state.
                            int colA = state.values;
                            if (found == colA) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) modulus;
                                    args[8] = state;
                                    args[7] = (int) modulus;
                                    args[6] = (int) modulus;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) modulus;
                                    args[2] = (int) modulus;
                                    args[1] = state;
                                    args[0] = state;
                                    // Reuses the cache map fetched for the first helper, this time
                                    // under pairKey.
                                    Object method = cache.get(pairKey);
                                    if (method == null) {
                                        method = ((Class) ReflectiveLoader.loadClass((char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                                8 - TextUtils.getTrimmedLength(""), -1 - MotionEvent.axisFromString("")))
                                                .getMethod("", Object.class, Object.class, intType, intType, Object.class,
                                                Object.class, intType, intType, Object.class, intType, Object.class);
                                        cache.put(pairKey, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    failure = e1;
                                    break decode;
                                }
                                // For example, state.getReader 1, state.values 3 and modulus 5
                                // give cell 8.
                                int secondIndex = state.getReader * modulus + state.values;
                                index = state.AndroidApduHandler;
                                decoded[index] = table[firstIndex];
                                decoded[index + 1] = table[secondIndex];
                            } else {
                                // Otherwise the first helper has left both rows (apduExchange,
                                // getReader) and both columns (values, valueOf) in state.
                                int rowA = state.apduExchange;
                                int rowB = state.getReader;
                                int colB = state.valueOf;
                                // Same row: both columns go through CodecUtil.wrapIndex with
                                // modulus and are written back into state before the grid is read.
                                // Each output keeps the shared row and takes the other character's
                                // new column.
                                if (rowA == rowB) {
                                    int wrappedB = state.valueOf = CodecUtil.wrapIndex(colB, modulus, 1, modulus);
                                    int wrappedA = state.values = CodecUtil.wrapIndex(colA, modulus, 1, modulus);
                                    index = state.AndroidApduHandler;
                                    decoded[index] = table[rowA * modulus + wrappedB];
                                    decoded[index + 1] = table[rowB * modulus + wrappedA];
                                } else {
                                    // Different rows: each output reads its own row at its own
                                    // column. For example, rows 0 and 2 with columns 4 and 1 and
                                    // modulus 5 give cells 4 and 11.
                                    index = state.AndroidApduHandler;
                                    decoded[index] = table[rowA * modulus + colA];
                                    decoded[index + 1] = table[rowB * modulus + colB];
                                }
                            }
                        }
                        // Advances by a whole pair and stores the new start in state, which the
                        // loop condition reads back.
                        index += 2;
                        state.AndroidApduHandler = index;
                        rotateCounter = (shiftCounter + 1) % 128;
                    }
                }
                // The final XOR with 0x359a is applied to every character, including an odd
                // trailing one; applying the same XOR again would restore the earlier value.
                for (int k = 0; k < length; k++) {
                    shiftCounter = (rotateCounter + 39) % 128;
                    decoded[k] ^= 0x359a;
                }
                // The decoded characters become the tag for the next log line, which reports bool.
                String hwTag = ((String) (new Object[]{new String(decoded)})[0]).intern();
                StringBuilder builder = new StringBuilder();
                int hwLabelLength = 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                Object[] hwLabelOut = new Object[1];
                decodeString("", hwLabelLength, hwLabelOut);
                // appendFlag combines the decoded label with the flag through builder, and its
                // result is logged as the message.
                log.log(level, hwTag, CodecUtil.appendFlag((String) hwLabelOut[0], builder, bool));
                boolean res;
                // Bit 0x08 of byte 4 sets res.
                if ((version[4] & 8) != 0) {
                    res = true;
                } else {
                    res = false;
                }
                ILogger.LogLevel infoLevel = ILogger.LogLevel.a;
                int resTagLength = View.MeasureSpec.getMode(0) + 1;
                Object[] resTagOut = new Object[1];
                decodeString("", resTagLength, resTagOut);
                String resTag = ((String) resTagOut[0]).intern();
                StringBuilder resBuilder = new StringBuilder();
                int resLabelLength = TextUtils.getCapsMode("", 0, 0) + 1;
                Object[] resLabelOut = new Object[1];
                decodeString("", resLabelLength, resLabelOut);
                log.log(infoLevel, resTag, CodecUtil.appendFlag((String) resLabelOut[0], resBuilder, res));
                boolean isEuro;
                // Bit 0x20 of byte 4 sets isEuro. It only changes the result when byte 5 is 1 and
                // neither bool nor res is set.
                if ((version[4] & 0x20) == 32) {
                    isEuro = true;
                } else {
                    isEuro = false;
                }
                int euroTagLength = -ImageFormat.getBitsPerPixel(0);
                Object[] euroTagOut = new Object[1];
                decodeString("", euroTagLength, euroTagOut);
                String euroTag = ((String) euroTagOut[0]).intern();
                StringBuilder euroBuilder = new StringBuilder();
                int euroLabelLength = TextUtils.indexOf("", "") + 1;
                Object[] euroLabelOut = new Object[1];
                decodeString("", euroLabelLength, euroLabelOut);
                log.log(infoLevel, euroTag, CodecUtil.appendFlag((String) euroLabelOut[0], euroBuilder, isEuro));
                // The secure-channel query runs only when bool and res are both set. If its reply
                // matches none of the three known values, control falls through to the byte-5
                // mapping, where byte 5 gives I0 for 1, H0 for 2 and Z for 3.
                if (bool) {
                    flipCounter = (lastIndex + 91) % 128;
                    if (res) {
                        int versionLength = View.MeasureSpec.getMode(0) + 1;
                        Object[] versionOut = new Object[1];
                        decodeString("", versionLength, versionOut);
                        // s is a fallback: it is replaced only when the reply's hex string has
                        // exactly 14 characters; otherwise Integer.parseInt reads this decoded
                        // value.
                        String s = ((String) versionOut[0]).intern();
                        flipCounter = (lastIndex + 53) % 128;
                        // If CardTypeChecker reports no support, a warning goes to ErrorReporter3
                        // and null is returned before any channel is built.
                        if (!CardTypeChecker.isSupported()) {
                            int warnLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1;
                            Object[] warnOut = new Object[1];
                            decodeString("",
                                    warnLength, warnOut);
                            ErrorReporter3.warn(((String) warnOut[0]).intern());
                            return null;
                        }
                        // The SecureChannel is built outside the try below, so an exception from
                        // its constructor is not logged here; it reaches the outer catch and is
                        // rethrown.
                        BaseChannel smReqHandler = new SecureChannel(caches);
                        LogWriter channelLog = smReqHandler.logger;
                        // Only the decoding and info logging are guarded. On an Exception its
                        // message is logged at error level, passed to ErrorReporter3.warn, and
                        // null is returned.
                        try {
                            byte tagKey = (byte) (98 - (ViewConfiguration.getTapTimeout() >> 16));
                            int channelTagLength = Color.blue(0) + 9;
                            Object[] channelTagOut = new Object[1];
                            SecureChannel.decodeString(tagKey, "", channelTagLength, channelTagOut);
                            String channelTag = ((String) channelTagOut[0]).intern();
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            byte messageKey = (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                    + 82);
                            int messageLength = MotionEvent.axisFromString("") + 23;
                            Object[] messageOut = new Object[1];
                            SecureChannel.decodeString(messageKey,
                                    "",
                                    messageLength, messageOut);
                            channelLog.log(infoLevel, channelTag, ((String) messageOut[0]).intern());
                        } catch (Exception e1) {
                            ILogger.LogLevel errorLevel = ILogger.LogLevel.a;
                            float pointLength = PointF.length(0.0F, 0.0F);
                            byte tagKey = (byte) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 98);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int channelTagLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 9;
                            Object[] channelTagOut = new Object[1];
                            SecureChannel.decodeString(tagKey, "", channelTagLength, channelTagOut);
                            channelLog.log(errorLevel, ((String) channelTagOut[0]).intern(), e1.getMessage());
                            ErrorReporter3.warn(e1.getMessage());
                            return null;
                        }
                        Platform hexPlatform = CacheHolder.getCache();
                        int channelCount = ChannelCounters.current;
                        // The session supplies two things: byte 6 of its data array, used as the
                        // single key byte of the payload, and through its owner the storage the
                        // command is sent on.
                        ApduPayload session = smReqHandler.session;
                        byte[] sessionData = (byte[]) session.data;
                        Platform concatPlatform = CacheHolder.getCache();
                        byte[] keyNo = {sessionData[6]};
                        int initStep = (ChannelInit.counter + 37) % 128;
                        int initCount = ChannelInit.counter;
                        int prepareStep = initStep + 105;
                        ChannelInit.counter = prepareStep % 128;
                        if (prepareStep % 2 != 0) {
                            ChannelInit.prepare();
                            throw null;
                        }
                        // ChannelInit.prepare runs before the payload is concatenated and sent.
                        ChannelInit.prepare();
                        int afterStep = (ChannelInit.counter + 33) % 128;
                        int afterCount = ChannelInit.counter;
                        ChannelInit.counter = (afterStep + 97) % 128;
                        // The payload is the key byte followed by an empty array, joined by
                        // SslPlatform.concat.
                        byte[][] parts = {keyNo, new byte[0]};
                        byte[] payload = ((SslPlatform) concatPlatform).concat(parts);
                        int counterStep = ChannelCounters.seed + 39;
                        ChannelCounters.current = counterStep % 128;
                        if (counterStep % 2 != 0) {
                            int trap = 12 / 0;
                        }
                        CardStorage storage = ((CacheHolder) session.owner).storage;
                        int frameCount = FrameCounter.value;
                        // The command is the header bytes 0x02 and 0xAB (-85 as a signed byte)
                        // followed by the payload. A null or empty payload gives a two-byte
                        // command, and a one-byte payload a three-byte one.
                        byte[] command = new byte[(payload != null && payload.length != 0 ? payload.length : 0) + 2];
                        command[0] = 2;
                        command[1] = -85;
                        if (payload != null && payload.length != 0) {
                            System.arraycopy(payload, 0, command, 2, payload.length);
                        }
                        // An absent or empty reply is reported through ErrorReporter.fail and
                        // yields null.
                        byte[] recvResp = storage.transceive(command);
                        if (recvResp == null || recvResp.length == 0) {
                            ErrorReporter.fail("");
                            return null;
                        }
                        ResponseFrame respFrame;
                        // An error status byte gives a frame whose code is the second byte (or -1
                        // for a one-byte reply) and whose payload is null. Otherwise the code is
                        // -1 and the payload is everything after byte 0, so {s, 0x11, 0x22} gives
                        // payload {0x11, 0x22}.
                        if (ResponseFrame.isError(recvResp[0])) {
                            respFrame = new ResponseFrame(recvResp[0], recvResp.length > 1 ? recvResp[1] : (byte) -1, null);
                        } else {
                            byte[] u = Arrays.copyOfRange(recvResp, 1, recvResp.length);
                            respFrame = new ResponseFrame(recvResp[0], (byte) -1, u);
                        }
                        // An error frame prints its code to System.out after a decoded label, then
                        // maps the code to a decoded message for ErrorReporter3.error and returns
                        // null.
                        if (ResponseFrame.isError(respFrame.status)) {
                            int frameStep = ResponseFrame.counter;
                            if ((frameStep + 67) % 2 != 0) {
                                throw null;
                            }
                            frameStep++;
                            if (frameStep % 2 != 0) {
                                int trap = 87 / 0;
                            }
                            PrintStream out = System.out;
                            StringBuilder errorBuilder = new StringBuilder();
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            byte code = respFrame.code;
                            int codeLabelOffset = TextUtils.indexOf("", "", 0, 0) + 1196127095;
                            Object[] codeLabelOut = new Object[1];
                            ResponseFrame.decodeString((char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1), codeLabelOffset,
                                    "",
                                    "", codeLabelOut);
                            out.println(errorBuilder.append(((String) codeLabelOut[0]).intern()).append(code).toString());
                            // The nested tests unwind in reverse order: code 64 is handled right
                            // after the switch, then codes 4, 3 and 2, and code 1 by the last
                            // block. Codes 16 to 21 have switch cases, and any other code gets the
                            // default message.
                            if (code != 1) {
                                if (code != 2) {
                                    if (code != 3) {
                                        if (code != 4) {
                                            if (code != 64) {
                                                switch (code) {
                                                    case 16:
                                                        {
                                                            int shift = TextUtils.indexOf("", "", 0) + 127;
                                                            Object[] text = new Object[1];
                                                            ResponseFrame.decodeShortString("",
                                                                    shift, text);
                                                            ErrorReporter3.error(((String) text[0]).intern());
                                                            return null;
                                                        }
                                                    case 17:
                                                        {
                                                            int shift = 127 - (ViewConfiguration.getScrollBarSize() >> 8);
                                                            Object[] text = new Object[1];
                                                            ResponseFrame.decodeShortString("",
                                                                    shift, text);
                                                            ErrorReporter3.error(((String) text[0]).intern());
                                                            return null;
                                                        }
                                                    case 18:
                                                        {
                                                            char key = (char) TextUtils.getCapsMode("", 0, 0);
                                                            int offset = 1589959004 - KeyEvent.getDeadChar(0, 0);
                                                            Object[] text = new Object[1];
                                                            ResponseFrame.decodeString(key, offset,
                                                                    "",
                                                                    "", text);
                                                            ErrorReporter3.error(((String) text[0]).intern());
                                                            return null;
                                                        }
                                                    case 19:
                                                        {
                                                            char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize()
                                                                    >> 24);
                                                            int offset = 325596755 - Color.red(0);
                                                            Object[] text = new Object[1];
                                                            ResponseFrame.decodeString(key, offset,
                                                                    "",
                                                                    "", text);
                                                            ErrorReporter3.error(((String) text[0]).intern());
                                                            return null;
                                                        }
                                                    case 20:
                                                        {
                                                            char key = (char) (ViewConfiguration.getJumpTapTimeout()
                                                                    >> 16);
                                                            int offset = Drawable.resolveOpacity(0, 0) + 641958378;
                                                            Object[] text = new Object[1];
                                                            ResponseFrame.decodeString(key, offset,
                                                                    "",
                                                                    "", text);
                                                            ErrorReporter3.error(((String) text[0]).intern());
                                                            return null;
                                                        }
                                                    case 21:
                                                        {
                                                            int shift = TextUtils.indexOf("", "", 0) + 127;
                                                            Object[] text = new Object[1];
                                                            ResponseFrame.decodeShortString("",
                                                                    shift, text);
                                                            ErrorReporter3.error(((String) text[0]).intern());
                                                            return null;
                                                        }
                                                    default:
                                                        {
                                                            float complexToFloat = TypedValue.complexToFloat(0);
                                                            int shift = (complexToFloat > 0.0F ? 1
                                                                    : complexToFloat == 0.0F ? 0 : -1) + 127;
                                                            Object[] text = new Object[1];
                                                            ResponseFrame.decodeShortString("",
                                                                    shift, text);
                                                            ErrorReporter3.error(((String) text[0]).intern());
                                                            return null;
                                                        }
                                                }
                                            }
                                            // Reached only for code 64.
                                            char key = (char) (TextUtils.indexOf("", "", 0) + 59422);
                                            int offset = AndroidCharacter.getMirror('0') + 167270839;
                                            Object[] text = new Object[1];
                                            ResponseFrame.decodeString(key, offset,
                                                    "",
                                                    "", text);
                                            ErrorReporter3.error(((String) text[0]).intern());
                                            return null;
                                        }
                                        // Reached only for code 4.
                                        int shift = 127 - View.MeasureSpec.getMode(0);
                                        Object[] text = new Object[1];
                                        ResponseFrame.decodeShortString("",
                                                shift, text);
                                        ErrorReporter3.error(((String) text[0]).intern());
                                        return null;
                                    }
                                    // Reached only for code 3.
                                    int shift = TextUtils.getCapsMode("", 0, 0) + 127;
                                    Object[] text = new Object[1];
                                    ResponseFrame.decodeShortString("",
                                            shift, text);
                                    ErrorReporter3.error(((String) text[0]).intern());
                                    return null;
                                }
                                // Reached only for code 2.
                                char key = (char) (TextUtils.getOffsetBefore("", 0) + 27865);
                                int offset = 137903453 - (ViewConfiguration.getScrollBarSize() >> 8);
                                Object[] text = new Object[1];
                                ResponseFrame.decodeString(key, offset,
                                        "",
                                        "", text);
                                ErrorReporter3.error(((String) text[0]).intern());
                                return null;
                            }
                            // Reached only for code 1. The offset comes from Color.green(0), which
                            // extracts the green byte of 0 and is therefore 0.
                            char key = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 6025);
                            int green = Color.green(0);
                            Object[] text = new Object[1];
                            ResponseFrame.decodeString(key, green,
                                    "",
                                    "", text);
                            ErrorReporter3.error(((String) text[0]).intern());
                            return null;
                        }
                        int frameStep = ResponseFrame.counter + 21;
                        int frameCounter = frameStep % 128;
                        if (frameStep % 2 != 0) {
                            int trap = 79 / 0;
                        }
                        frameCounter += 53;
                        ResponseFrame.counter = frameCounter % 128;
                        // The successful frame's payload is turned into a hex string by
                        // SslPlatform.toHexString.
                        byte[] frameData = respFrame.payload;
                        String hex = ((SslPlatform) hexPlatform).toHexString(frameData);
                        if (hex != null) {
                            int hexLength = hex.length();
                            // A 14-character string means seven payload bytes, and s becomes the
                            // last two hex digits, the final byte. For example, 01020304050620
                            // gives s = 20, which parses to 0x20 and selects L0.
                            if (hexLength == 14) {
                                hexLength -= 2;
                                s = hex.substring(hexLength);
                            }
                        }
                        // The final byte picks the type: 0x20 gives L0, 0x60 K0, 0x64 J0. A
                        // non-hex s makes parseInt throw NumberFormatException, which the outer
                        // catch rethrows.
                        if (Integer.parseInt(s, 16) == 0x20) {
                            return CardType.L0;
                        }
                        if (Integer.parseInt(s, 16) == 0x60) {
                            CardType type = CardType.K0;
                            flipCounter = (lastIndex + 51) % 128;
                            return type;
                        }
                        if (Integer.parseInt(s, 16) == 0x64) {
                            return CardType.J0;
                        }
                    }
                }
                // Byte 5 selects the family: 1 uses all three flags, 2 gives H0 or Q and 3 gives Z
                // or P depending on bool, and any other value gives K.
                byte w = version[5];
                if (w != 1) {
                    if (w != 2) {
                        if (w != 3) {
                            return CardType.K;
                        }
                        if (bool) {
                            return CardType.Z;
                        }
                        return CardType.P;
                    }
                    if (bool) {
                        return CardType.H0;
                    }
                    return CardType.Q;
                }
                // Tested in priority order: both flags give I0, bool alone R, res alone T, then
                // isEuro triggers a further query, and no flag at all gives O.
                if (bool && res) {
                    return CardType.I0;
                }
                if (bool) {
                    flipCounter = (lastIndex + 41) % 128;
                    return CardType.R;
                }
                if (res) {
                    int typeStep = flipCounter + 41;
                    lastIndex = typeStep % 128;
                    if (typeStep % 2 != 0) {
                        CardType type = CardType.T;
                        int trap = 57 / 0;
                        return type;
                    }
                    return CardType.T;
                }
                if (isEuro) {
                    flipCounter = (lastIndex + 67) % 128;
                    // Sends 0x02, 0xAB and byte 6 of a fresh version response directly through the
                    // reader rather than through a secure-channel session.
                    byte[] status = {2, -85, ((NfcReader) caches.storage.reader).getVersion().data[6]};
                    byte[] respHcf = ((NfcReader) caches.storage.reader).transceive(status);
                    // At least three bytes are needed because the flag is read from the third byte
                    // from the end.
                    if (respHcf == null || respHcf.length < 3) {
                        ErrorReporter.fail("");
                        return null;
                    }
                    // Bit 0x02 of that byte picks Y over X. For the reply {0x00, 0x02, 0x91,
                    // 0x00}, index 1 holds 0x02, so the result is Y.
                    if ((respHcf[respHcf.length - 3] & 2) == 2) {
                        lastIndex = (flipCounter + 53) % 128;
                        return CardType.Y;
                    }
                    return CardType.X;
                }
                // Byte 5 is 1 and none of the three flags is set.
                return CardType.O;
            }
            // Reflection wraps an exception thrown by the invoked method in
            // InvocationTargetException, so its cause is thrown when there is one. Other failures,
            // such as a missing method, are thrown as they are.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow itself throws the original Throwable; the throw keyword here only satisfies
            // the compiler, since rethrow never returns.
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes into out[0]. count is passed to KeyedDecodeBuffer.expand along with the derived key.
     * A reflective helper produces each character, and a second helper advances the position kept
     * in state.
     */
    public static void decodeString(String encoded, int count, Object[] out) {
        try {
            Integer advanceKey = -771478135;
            Integer charKey = -95198236;
            int step = shiftCounter + 117;
            rotateCounter = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            char[] chars = encoded.toCharArray();
            KeyedDecodeBuffer state = new KeyedDecodeBuffer();
            // expand builds the working buffer. Its first four characters act as a repeating mask
            // and are left out of the result.
            char[] buffer = KeyedDecodeBuffer.expand(decodeKey ^ 0xa1c0d13b2954eb0dL, chars, count);
            state.AndroidApduHandler = 4;
            rotateCounter = (shiftCounter + 79) % 128;
            while (true) {
                // The loop index is read back from state on every pass, so the loop ends only if
                // the advance helper moves state.AndroidApduHandler forward.
                int index = state.AndroidApduHandler;
                if (index >= buffer.length) {
                    break;
                }
                // The character's position within the output, also stored in state.getReader for
                // the helpers.
                int offset = state.getReader = index - 4;
                // Each character is XORed with the mask character at index % 4. For example, index
                // 9 uses mask character 1 and output position 5.
                long mixed = buffer[index] ^ buffer[index % 4];
                long position = offset;
                long key = decodeKey;
                Throwable failure;
                decode: {
                    HashMap cache;
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = position;
                        args[0] = mixed;
                        cache = ReflectiveLoader.methodCache;
                        Object method = cache.get(charKey);
                        if (method == null) {
                            Class loaded = (Class) ReflectiveLoader.loadClass((char) ExpandableListView.getPackedPositionType(0L),
                                    Color.green(0) + 8, ViewConfiguration.getKeyRepeatDelay() >> 16);
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = loaded.getMethod("", parameterTypes);
                            cache.put(charKey, method);
                        }
                        // The returned char overwrites the buffer in place.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        failure = e1;
                        break decode;
                    }
                    buffer[index] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        // The advance helper receives state twice, matching its two Object
                        // parameters.
                        args[0] = state;
                        Object method = cache.get(advanceKey);
                        if (method == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            method = ((Class) ReflectiveLoader.loadClass((char) ((currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                                    8 - (android.os.Process.myPid() >> 22), -1 - TextUtils.lastIndexOf("", '0', 0)))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(advanceKey, method);
                        }
                        ((Method) method).invoke(null, args);
                        // On success the loop restarts, so the failure handling below is reached
                        // only through the break or the catch.
                        continue;
                    } catch (Throwable e1) {
                        failure = e1;
                    }
                }
                // As in detectCardType, the cause of a wrapped reflective failure is thrown
                // instead of the wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The result starts after the four mask characters and covers the rest of the buffer.
            String result = new String(buffer, 4, buffer.length - 4);
            rotateCounter = (shiftCounter + 13) % 128;
            // The result is returned through the array because the method is void; callers read
            // out[0] and intern it.
            out[0] = result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Assigns the key, the empty substitution grid and marker. The static initializer calls it
     * once; because it is public, calling it again resets those three values.
     */
    public static void initStatics() {
        decodeKey = -1313106769407543882L;
        charTable = new char[]{};
        marker = '\u2fb4';
    }

    /**
     * Ignores its argument and, like the private constructor, sets no state.
     */
    public CardTypeResolver(int i) {}

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged,
        // checked or not, and the method never returns normally.
        throw (T) thrown;
    }
}
