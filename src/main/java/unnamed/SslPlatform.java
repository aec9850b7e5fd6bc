/*
 * Bundles many unrelated interface implementations into one class. Most methods forward Kotlin
 * type-system questions to SimpleClassicTypeSystemContext.INSTANCE; others handle okhttp socket
 * and cipher-suite lookups, Glide GIF-to-bytes transcoding, media data sources from an
 * AssetFileDescriptor, a Firebase executor factory, flag reads, an Android log sink and byte-array
 * helpers such as joins, CRC checks, hex text and bit shifts. The byte helpers and the string
 * decoders share the static counters cursor, offset, phase and step, each rewritten as a sum
 * modulo 128. Several methods test the parity of that sum to pick a branch. Format patterns come
 * from decodeStringValue, which writes its text into a one-slot result array, or from the per-byte
 * pattern builder inside formatBytesUpper.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Base64;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.google.crypto.tink.subtle.EngineWrapper;
import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.ralvelor.nfclib.interfaces.ILogger;
import com.strings.decode.DecodeBuffer2;
import com.strings.decode.KeyDecodeState;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.KeyPairGenerator;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLSocket;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedType;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue;
import kotlin.reflect.jvm.internal.impl.types.DefinitelyNotNullType;
import kotlin.reflect.jvm.internal.impl.types.FlexibleType;
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt;
import kotlin.reflect.jvm.internal.impl.types.RawType;
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;

import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext;
import kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.model.ArgumentList;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.DefinitelyNotNullTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContextKt;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;
import kotlin.reflect.jvm.internal.impl.utils.DFS;
import kotlinx.coroutines.ExecutorsKt;
import okhttp3.CipherSuite;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

/**
 * A single object serves every listed interface, so the same instance can be handed to the type
 * checker, okhttp, Glide, the media classes, Firebase and the logging callers; only readFlag looks
 * at kind, and the remaining methods behave the same for every instance.
 */
public class SslPlatform implements ComponentFactory, TypeSystemContextRef, DeferredSocketAdapter.Factory, ClassicTypeContext,
        JsonValueParser, DataSourceSetter, ByteRangeCopier, ListSupplier, EngineWrapper, DFS.Neighbors,
        ResourceTranscoder, ReceiverValue, FlagSupplier,
        LogWriter, CryptoProvider, ByteUtilsImpl, UtilityImpl, ByteUtility, ByteUtilityImpl, ByteCodec, ByteCodecImpl, DefaultUtility, ByteFormatter, DefaultByteFormatter, ByteArrayUtils, HexFormatter, ByteArrayFormatter, DataConverter, Converter, CryptoProviderImpl, UtilityProvider, UtilityBase, Utility, IUtility, PrefixedBuilder, LibraryLogger, ModuleLogger, LogHandler, Logger4 {

    public static SslPlatform sharedInstance;
    /**
     * cursor, offset, phase and step are process-wide and unsynchronized, so concurrent callers
     * interleave their updates; each write in this class is a non-negative sum taken modulo 128,
     * which keeps them within 0..127.
     */
    public static int cursor;
    public static int offset = 1;
    public static int phase;
    public static int step = 1;
    /**
     * Shared instances for kinds 1 to 6, 28 and 29; readFlag reads the boolean flag only for kind
     * 28, and every other kind, including 29 and 27, reads the numeric limit.
     */
    public static final SslPlatform kindOne = new SslPlatform(1);
    public static final SslPlatform kindTwo = new SslPlatform(2);
    public static final SslPlatform kindThree = new SslPlatform(3);
    public static final SslPlatform kindFour = new SslPlatform(4);
    public static final SslPlatform kindFive = new SslPlatform(5);
    public static final SslPlatform kindSix = new SslPlatform(6);
    /**
     * Zero-length array that the table fill in formatBytesUpper indexes with tableIndex.
     */
    public static final char[] EMPTY_CHARS = {};
    public static final SslPlatform kindTwentyEight = new SslPlatform(28);
    public static final SslPlatform kindTwentyNine = new SslPlatform(29);
    /**
     * Fixed at construction: 27 from the Context constructor, otherwise the number passed to
     * SslPlatform(int); readFlag switches on it.
     */
    public final int kind;

    /**
     * Builds a kind-27 instance; the touch-slop value and the GestureDetector wired to a
     * TouchGestureListener around this object are created here from the context, and the Errors
     * argument is not read.
     */
    public SslPlatform(Context context, Errors errors) {
        kind = 27;
        ViewConfiguration.get(context).getScaledTouchSlop();
        new GestureDetector(context, new TouchGestureListener(this));
    }

    /**
     * Returns a new array holding data1 followed by data2. A null side yields a fresh copy of the
     * other side, and two nulls yield null. Example: {0x01,0x02} and {0x03} give {0x01,0x02,0x03}.
     * concatAll and concatWithPrefix fold their parts through this method, so those rules decide
     * how they treat null parts.
     */
    public static byte[] concatBytes(byte[] data1, byte[] data2) {
        int localCursor = SslPlatform.cursor;
        int currentOffset = localCursor + 57;
        SslPlatform.offset = currentOffset % 128;

        if (currentOffset % 2 == 0) {
            throw null;
        }

        // Copying here, even when only one array is present, means the result never aliases an
        // input, so callers may change it freely.
        if (data1 == null) {
            localCursor += 51;
            SslPlatform.offset = localCursor % 128;
            if (data2 == null) {
                return null;
            } else {
                return Arrays.copyOfRange(data2, 0, data2.length);
            }
        } else if (data2 == null) {
            return Arrays.copyOfRange(data1, 0, data1.length);
        } else {
            // The combined length is the plain sum of both lengths; data2 starts at index
            // data1.length.
            byte[] combined = new byte[data1.length + data2.length];
            System.arraycopy(data1, 0, combined, 0, data1.length);
            System.arraycopy(data2, 0, combined, data1.length, data2.length);
            return combined;
        }
    }

    /**
     * Turns the bytes into text one byte at a time and upper-cases the whole string; null or empty
     * input returns null. For each byte, it builds a format pattern of formatLength chars and
     * formats the byte with String.format. To build the pattern, it fills a 16-entry table, gets a
     * grid width, substitutes the encoded chars two at a time through the table, and XORs each
     * result char with a fixed constant. The table entries, the grid width and the cell choices
     * come from reflectively loaded routines that are cached in ReflectiveLoader.methodCache under
     * the Integer keys declared here.
     */
    public static String formatBytesUpper(byte[] inputBytes) {
        try {
            // Cache key for the routine that picks the first output cell when a pair shares a
            // column; the keys must stay distinct, or one cached Method would be invoked with the
            // wrong parameter list.
            Integer secondCellKey = -1703976148;
            if (inputBytes != null) {
                offset = (cursor + 67) % 128;
                if (inputBytes.length != 0) {
                    StringBuilder formattedBuilder = new StringBuilder();
                    int length = inputBytes.length;
                    int byteIndex = 0;
                    while (byteIndex < length) {
                        byte currentByte = inputBytes[byteIndex];
                        // getTouchSlop() >> 8 is 0 for any slop below 256, which gives a shift of
                        // 66; equal pairs and the lone trailing char subtract this amount.
                        byte shift = (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 66);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int frictionSign = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
                        // The pattern length is 5 minus the sign of the scroll friction: 4 for
                        // positive friction, 5 at zero and 6 for negative. An odd length leaves
                        // one unpaired trailing char.
                        int formatLength = 5 - frictionSign;
                        Integer firstCellKey = 1553005573;
                        Integer charKey = 1970897105;
                        char[] encoded = {};
                        // Holds the current pair position, both chars and the row and column
                        // numbers; it is passed by reference to the reflective routines, and the
                        // branches below read the fields back after each call.
                        DecodeBuffer2 state = new DecodeBuffer2();
                        char[] table = new char[16];
                        int tableIndex = 0;
                        while (true) {
                            Class<Integer> intType = int.class;
                            Throwable failure;
                            // Any failure in a reflective call leaves this block through break
                            // with failure set; the code after the block rethrows the wrapped
                            // cause when there is one, so callers see the routine's own exception
                            // rather than the reflection wrapper.
                            decode: {
                                // fill the 16-entry substitution table
                                if (tableIndex < 16) {
                                    char raw = EMPTY_CHARS[tableIndex];
                                    char decoded;
                                    try {
                                        Object[] args = {(int) raw};
                                        // A routine is looked up only when its key is missing from
                                        // the shared cache, so the class loading and getMethod
                                        // cost is paid once and later bytes reuse the stored
                                        // Method.
                                        HashMap cache = ReflectiveLoader.methodCache;
                                        Object method = cache.get(charKey);
                                        if (method == null) {
                                            float minVolume = AudioTrack.getMinVolume();
                                            Method found = ((Class) ReflectiveLoader.loadClass((char) (minVolume > 0.0F ? 1
                                                    : minVolume == 0.0F ? 0 : -1), 8 - KeyEvent.keyCodeFromString(""),
                                                    TextUtils.getTrimmedLength(""))).getMethod("", intType);
                                            cache.put(charKey, found);
                                            method = found;
                                        }
                                        decoded = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break decode;
                                    }
                                    // Entries fill in order from index 0 to 15; once the table
                                    // holds 16 entries, the next pass of the outer loop moves on
                                    // to the grid width.
                                    table[tableIndex] = decoded;
                                    tableIndex++;
                                    continue;
                                }
                                char gridWidth;
                                try {
                                    // Uses charKey, the same key as the table fill, so both go
                                    // through one cached Method; the fixed argument 12211 yields
                                    // the grid width that turns a row and column into a table
                                    // index as row * width + column.
                                    Object[] args = {12211};
                                    HashMap cache = ReflectiveLoader.methodCache;
                                    Object method = cache.get(charKey);
                                    if (method == null) {
                                        method = ((Class) ReflectiveLoader.loadClass((char) TextUtils.getOffsetBefore("", 0),
                                                Gravity.getAbsoluteGravity(0, 0) + 8,
                                                ViewConfiguration.getFadingEdgeLength() >> 16)).getMethod("", intType);
                                        cache.put(charKey, method);
                                    }
                                    gridWidth = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                char[] output = new char[formatLength];
                                int pairEnd;
                                // With an odd length, the last char is handled alone by
                                // subtracting shift and the pairs stop before it. Example:
                                // frictionSign 0 gives formatLength 5 and pairEnd 4, so output[4]
                                // comes from encoded[4] and the pairs cover indexes 0 to 3.
                                if (formatLength % 2 != 0) {
                                    pairEnd = 4 - frictionSign;
                                    output[pairEnd] = (char) (encoded[pairEnd] - shift);
                                } else {
                                    pairEnd = formatLength;
                                }
                                // pairwise substitution through the table
                                if (pairEnd > 1) {
                                    int position = 0;
                                    while (true) {
                                        // The position is written into state and read back, so a
                                        // routine that moved state.position would be respected;
                                        // the loop ends once it reaches pairEnd.
                                        state.position = position;
                                        position = state.position;
                                        if (position >= pairEnd) {
                                            break;
                                        }
                                        step = (phase + 73) % 128;
                                        char first = encoded[position];
                                        state.charA = first;
                                        int next = position + 1;
                                        char second = encoded[next];
                                        state.charB = second;
                                        // A pair of identical chars is not looked up in the table;
                                        // both chars are simply shifted down by shift.
                                        if (first == second) {
                                            output[position] = (char) (first - shift);
                                            output[next] = (char) (second - shift);
                                        } else {
                                            HashMap cache;
                                            int firstCell;
                                            try {
                                                // The routine takes thirteen arguments, alternating
                                                // the shared state object and the grid width, as the
                                                // getMethod signature below lists. Its int result is
                                                // compared with state.columnA to choose among the
                                                // three substitution cases.
                                                Object[] args = new Object[13];
                                                args[12] = state;
                                                args[11] = (int) gridWidth;
                                                args[10] = state;
                                                args[9] = state;
                                                args[8] = (int) gridWidth;
                                                args[7] = state;
                                                args[6] = state;
                                                args[5] = (int) gridWidth;
                                                args[4] = state;
                                                args[3] = state;
                                                args[2] = (int) gridWidth;
                                                args[1] = state;
                                                args[0] = state;
                                                cache = ReflectiveLoader.methodCache;
                                                Object method = cache.get(firstCellKey);
                                                if (method == null) {
                                                    method = ((Class) ReflectiveLoader.loadClass((char) Color.alpha(0),
                                                            8 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                                            MotionEvent.axisFromString("") + 1))
                                                            .getMethod("", Object.class, Object.class, intType, Object.class,
                                                            Object.class, intType, Object.class, Object.class, intType,
                                                            Object.class, Object.class, intType, Object.class);
                                                    cache.put(firstCellKey, method);
                                                }
                                                firstCell = (Integer) ((Method) method).invoke(null, args);
                                            } catch (Throwable e) {
                                                failure = e;
                                                break decode;
                                            }
                                            int columnA = state.columnA;
                                            // Same-column case: a second routine gives the table
                                            // index of the first output char, and the second comes
                                            // from row rowB and column columnA. Example: width 4,
                                            // rowB 2 and columnA 1 give table[9].
                                            if (firstCell == columnA) {
                                                phase = (step + 71) % 128;
                                                int secondCell;
                                                try {
                                                    Object[] args = new Object[11];
                                                    args[10] = state;
                                                    args[9] = (int) gridWidth;
                                                    args[8] = state;
                                                    args[7] = (int) gridWidth;
                                                    args[6] = (int) gridWidth;
                                                    args[5] = state;
                                                    args[4] = state;
                                                    args[3] = (int) gridWidth;
                                                    args[2] = (int) gridWidth;
                                                    args[1] = state;
                                                    args[0] = state;
                                                    Object method = cache.get(secondCellKey);
                                                    if (method == null) {
                                                        char keyChar = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                                                        int keyLength = 7 - (byte) KeyEvent.getModifierMetaStateMask();
                                                        float minVolume = AudioTrack.getMinVolume();
                                                        method = ((Class) ReflectiveLoader.loadClass(keyChar, keyLength,
                                                                minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))
                                                                .getMethod("", Object.class, Object.class, intType, intType,
                                                                Object.class, Object.class, intType, intType, Object.class,
                                                                intType, Object.class);
                                                        cache.put(secondCellKey, method);
                                                    }
                                                    secondCell = (Integer) ((Method) method).invoke(null, args);
                                                } catch (Throwable e) {
                                                    failure = e;
                                                    break decode;
                                                }
                                                int target = state.rowB * gridWidth + state.columnA;
                                                position = state.position;
                                                output[position] = table[secondCell];
                                                output[position + 1] = table[target];
                                            } else {
                                                int rowA = state.rowA;
                                                int rowB = state.rowB;
                                                int columnB = state.columnB;
                                                // Same-row case: both columns step by one through
                                                // ByteConverter.addModulo with the grid width and
                                                // are stored back into state, then each row is
                                                // paired with the other char's new column.
                                                if (rowA == rowB) {
                                                    int newColumnB = state.columnB =
                                                            ByteConverter.addModulo(columnB, gridWidth, 1, gridWidth);
                                                    int newColumnA = state.columnA =
                                                            ByteConverter.addModulo(columnA, gridWidth, 1, gridWidth);
                                                    position = state.position;
                                                    output[position] = table[rowA * gridWidth + newColumnB];
                                                    output[position + 1] = table[rowB * gridWidth + newColumnA];
                                                } else {
                                                    position = state.position;
                                                    output[position] = table[rowA * gridWidth + columnA];
                                                    output[position + 1] = table[rowB * gridWidth + columnB];
                                                }
                                            }
                                        }
                                        // Moves on by a whole pair; pairEnd is even in both cases,
                                        // so no pair reads past it.
                                        position += 2;
                                    }
                                }
                                int xorIndex = 0;
                                while (xorIndex < formatLength) {
                                    // Every char of the pattern, including the unpaired trailing
                                    // one, is XORed with the same constant after substitution; the
                                    // text is complete only after this step.
                                    output[xorIndex] ^= 0x359a;
                                    xorIndex++;
                                    step = (phase + 95) % 128;
                                }
                                // The finished chars are used as a format pattern with the current
                                // byte as its only argument; interning lets equal patterns built
                                // for later bytes share one String.
                                formattedBuilder.append(String.format(
                                        ((String) (new Object[]{new String(output)})[0]).intern(),
                                        Byte.valueOf(currentByte)));
                                byteIndex++;
                                // Leaves the inner per-byte loop after one successful pattern; the
                                // outer while then moves to the next byte, and a fresh table and
                                // state are built for it.
                                break;
                            }
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                    }
                    // Upper-casing happens once over the joined text, so any lower-case letters
                    // the patterns produce come out in upper case.
                    String upper = formattedBuilder.toString().toUpperCase();
                    return new StringBuffer(upper).toString();
                }
            }
            // Reached for null or empty input; the cursor update still runs before null is
            // returned.
            cursor = (offset + 37) % 128;
            return null;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables from the reflective calls escape without being
            // declared or wrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * Accepts only text that starts with "data:image", has a comma, and has a header ending in
     * ";base64", then decodes everything after the first comma with Base64 flags 0. Example: for
     * "data:image/png;base64,QUJD" the header is "data:image/png;base64" and the bytes of "QUJD"
     * are decoded. Each failed check logs its own message through ErrorLogger and returns null; a
     * null argument throws at startsWith.
     */
    public static ByteArrayInputStream decodeBase64Image(String imageDataUrl) {
        String prefix = "data:image";
        String marker = ";base64";

        if (imageDataUrl.startsWith(prefix)) {
            // Only the first comma matters, so commas inside the payload are left to the Base64
            // decoder.
            int startIndex = imageDataUrl.indexOf(',');
            if (startIndex != -1) {
                String header = imageDataUrl.substring(0, startIndex);
                if (header.endsWith(marker)) {
                    String base64Data = imageDataUrl.substring(startIndex + 1);
                    // Base64.decode throws IllegalArgumentException on malformed input, and this
                    // method does not catch it.
                    byte[] decodedData = Base64.decode(base64Data, 0);
                    return new ByteArrayInputStream(decodedData);
                } else {
                    String errMsg = "Not a base64 image data URL.";
                    ErrorLogger.log(errMsg);
                }
            } else {
                String errMsg = "Missing comma in data URL.";
                ErrorLogger.log(errMsg);
            }
        } else {
            String errMsg = "Not a valid image data URL.";
            ErrorLogger.log(errMsg);
        }
        return null;
    }

    /**
     * Returns the orientation of a LinearLayoutManager (or subclass). Any other or missing layout
     * manager goes to ErrorReporter.raise, and 0 is returned if that call comes back.
     */
    public static int getLinearOrientation(RecyclerView view) {
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).getOrientation();
        }
        ErrorReporter.raise("StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
        return 0;
    }

    /**
     * CipherSuite.forJavaName looks the name up in okhttp's shared registry and adds an entry for
     * names it has not seen, so equal names give the same instance.
     */
    public static CipherSuite createCipherSuite(String name) {
        CipherSuite cipherSuite = CipherSuite.forJavaName(name);
        return cipherSuite;
    }

    /**
     * Decodes encoded with seed and stores the text in result[0], so result needs at least one
     * slot. KeyDecodeState.unscramble first yields a char array whose first four chars act as a
     * repeating key. Every later char is XORed with key char position % 4 and passed, with its
     * data index and a fixed long, to a reflective char routine. The text kept is everything after
     * the four key chars.
     */
    public static void decodeStringValue(String encoded, int seed, Object[] result) {
        try {
            Integer advanceKey = -771478135;
            Integer charKey = -95198236;
            phase = (step + 85) % 128;
            char[] source = encoded.toCharArray();
            KeyDecodeState state = new KeyDecodeState();
            char[] chars = KeyDecodeState.unscramble(-6615848192028054480L, source, seed);
            // Decoding starts after the four key chars; dataIndex counts from 0 at that point, so
            // position 9 gives dataIndex 5 and mixes with chars[1].
            state.position = 4;
            step = (phase + 91) % 128;
            // Nothing in this loop writes state.position directly, so it ends only when the
            // reflective advance routine moves state.position to chars.length or beyond.
            while (true) {
                int position = state.position;
                if (position >= chars.length) {
                    break;
                }
                int dataIndex = state.dataIndex = position - 4;
                long mixed = chars[position] ^ chars[position % 4];
                long index = dataIndex;
                Throwable failure;
                decode: {
                    HashMap cache;
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = 427587032707303229L;
                        args[1] = index;
                        args[0] = mixed;
                        cache = ReflectiveLoader.methodCache;
                        Object method = cache.get(charKey);
                        if (method == null) {
                            // The class name, key length and third loadClass argument come from
                            // platform queries on fixed inputs; they are evaluated only on a cache
                            // miss.
                            char keyChar = (char) (KeyEvent.getMaxKeyCode() >> 16);
                            int keyLength = ExpandableListView.getPackedPositionType(0L) + 8;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class loaded = (Class) ReflectiveLoader.loadClass(keyChar, keyLength,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = loaded.getMethod("", parameterTypes);
                            cache.put(charKey, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    // The decoded char replaces the scrambled one in place, so later steps and the
                    // final substring see decoded text.
                    chars[position] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // The advance routine takes the state object twice and returns nothing
                        // that is used; its effect is carried by the state it changes.
                        Object method = cache.get(advanceKey);
                        if (method == null) {
                            method = ((Class) ReflectiveLoader.loadClass((char) Color.red(0),
                                    8 - KeyEvent.keyCodeFromString(""),
                                    -1 - TextUtils.lastIndexOf("", '0', 0))).getMethod("", Object.class, Object.class);
                            cache.put(advanceKey, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Success goes back to the loop head, so the failure handling below runs
                        // only when one of the two reflective calls threw.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Skips the four key chars; for chars of length 4 the result is the empty string.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Casts to DefinitelyNotNullType, so any other marker class throws ClassCastException, and
     * returns the type it was made from.
     */
    @Override
    public SimpleTypeMarker upperBoundOf(DefinitelyNotNullTypeMarker resourceSource) {
        return ((DefinitelyNotNullType) resourceSource).getOriginal();
    }

    /**
     * Returns a new array one longer than source with value in the last slot; an empty source
     * gives {value}. Example: {0x10,0x20} with 0x30 gives {0x10,0x20,0x30}.
     */
    public byte[] appendByte(byte[] source, byte value) {
        if (source == null) {
            int tempOffset = offset + 43;
            cursor = tempOffset % 128;

            if (tempOffset % 2 != 0) {
                byte[] single = new byte[1];
                single[1] = value;
                return single;
            } else {
                return new byte[]{value};
            }
        }

        if (source.length == 0) {
            int offsetTemp = offset = (cursor + 61) % 128;
            byte[] newArray = new byte[]{value};
            cursor = (offsetTemp + 21) % 128;
            return newArray;
        }

        // The copy keeps source unchanged, so callers that still hold it are not affected.
        byte[] result = new byte[source.length + 1];
        System.arraycopy(source, 0, result, 0, source.length);
        result[source.length] = value;
        return result;
    }

    /**
     * getClass() serves as a null check, so a null type throws NullPointerException. The result is
     * true only when the type has a rigid form and that form is a definitely-not-null type.
     */
    @Override
    public boolean isNullableArgument(KotlinTypeMarker typeRef) {
        typeRef.getClass();
        SimpleTypeMarker capturedClass = SimpleClassicTypeSystemContext.INSTANCE.asRigidType(typeRef);
        DefinitelyNotNullTypeMarker capturedEntity = capturedClass != null
                ? SimpleClassicTypeSystemContext.INSTANCE.asDefinitelyNotNullType(capturedClass) : null;
        if (capturedEntity != null) {
            return true;
        }
        return false;
    }

    /**
     * Asks whether the type is a stub type and discards the answer.
     */
    @Override
    public void resetTypeCheck(SimpleTypeMarker ceType) {
        SimpleClassicTypeSystemContext.INSTANCE.isStubType(ceType);
    }

    /**
     * Starts from an empty array and appends each part in argument order through concatBytes.
     * Example: {0x01}, {0x02,0x03} give {0x01,0x02,0x03}; with no parts the result is the empty
     * array.
     */
    public byte[] concatAll(byte[]... byteArrays) {
        int offsetTemp = offset + 111;
        cursor = offsetTemp % 128;
        byte[] result = new byte[0];

        for (byte[] data : byteArrays) {
            offset = (cursor + 1) % 128;
            result = concatBytes(result, data);
        }

        return result;
    }

    /**
     * Returns the policy the type checker uses to walk supertypes with this type's arguments
     * substituted in.
     */
    @Override
    public TypeCheckerState.SupertypesPolicy captureAsDefinition(SimpleTypeMarker explicitType) {
        return SimpleClassicTypeSystemContext.INSTANCE.substitutionSupertypePolicy(explicitType);
    }

    /**
     * Produces the upper-case hex text of formatBytesUpper; the formatData, formatKey,
     * toDisplayString, formatBytes(byte[]), format and toHexString wrappers all come here.
     */
    public String decodeString(byte[] bytes) {
        int cursorAdjust = offset + 91;
        cursor = cursorAdjust % 128;
        int parity = cursorAdjust % 2;

        String formatted = formatBytesUpper(bytes);
        if (parity != 0) {
            int trap = 54 / 0;
        }
        return formatted;
    }

    /**
     * Returns a copy of the type with its nullability mark set to nullable.
     */
    @Override
    public SimpleTypeMarker withNullability(SimpleTypeMarker ceType, boolean nullable) {
        return SimpleClassicTypeSystemContext.INSTANCE.withNullability(ceType, nullable);
    }

    /**
     * Reports whether the argument is invariant, in or out.
     */
    @Override
    public TypeVariance getVariance(TypeArgumentMarker typeArgument) {
        return SimpleClassicTypeSystemContext.INSTANCE.getVariance(typeArgument);
    }

    /**
     * Reads the bytes little-endian into an int, byte i landing at bit 8 * i and masked to 0..255
     * first so the sign does not spread. Example: {0x01,0x02} gives 0x0201 = 513. Bytes at index 4
     * to 7 shift past bit 31 and are lost in the int cast; empty input gives 0.
     */
    public int bytesToLong(byte[] input) {
        int shift = 0;
        int result = 0;
        while (shift < input.length) {
            int shiftTemp = cursor + 51;
            offset = shiftTemp % 128;

            if (shiftTemp % 2 == 0) {
                result = (int) (result - (input[shift] / 255L << shift / 3));
                shift += 20;
                continue;
            }
            result = (int) (result + ((0xffL & input[shift]) << (shift << 3)));
            shift++;
        }
        offset = (cursor + 99) % 128;
        return result;
    }

    /**
     * Fetches the Executor registered under the Background qualifier in the Firebase component
     * container and wraps it as a coroutine dispatcher; getClass() makes a missing executor fail
     * here with NullPointerException.
     */
    @Override
    public Object create(ComponentContainer lookup) {
        Object instance = lookup.get(new Qualified(Background.class, Executor.class));

        instance.getClass();
        return ExecutorsKt.from((Executor) instance);
    }

    /**
     * Checks a frame whose last two bytes are a CRC-16 of the bytes before them, low byte first.
     * Example: for a 5-byte frame the CRC is taken over bytes 0 to 2, and its low byte must equal
     * byte 3 and its high byte byte 4. Null or frames under three bytes return false.
     */
    public boolean verifyChecksum16(byte[] data) {
        if (data != null) {
            int tempCursor = offset + 95;
            cursor = tempCursor % 128;

            if (data.length >= 3) {
                // The slice leaves out the two checksum bytes, so the stored CRC is not part of
                // its own input.
                byte[] slice = Arrays.copyOfRange(data, 0, data.length - 2);
                int computedCrc = crc16(slice);
                byte lowerByte = (byte) computedCrc;
                byte upperByte = (byte) (computedCrc >> 8);

                if (lowerByte == data[data.length - 2] && upperByte == data[data.length - 1]) {
                    offset = (cursor + 21) % 128;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * dataSource must be an AssetFileDescriptor; passing its start offset and length restricts the
     * extractor to that asset's slice of a shared file, such as an uncompressed entry inside the
     * APK.
     */
    @Override
    public void setExtractorSource(MediaExtractor extractor, Object dataSource) throws IOException {
        AssetFileDescriptor descriptor = (AssetFileDescriptor) dataSource;
        extractor.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
    }

    /**
     * Checks a frame whose last four bytes are a CRC-32 of the bytes before them,
     * least-significant byte first; each byte is compared in turn and the first mismatch returns
     * false. Null or too-short data returns false.
     */
    public boolean verifyChecksum32(byte[] data) {
        if (data != null) {
            int tempOffset = offset + 43;
            cursor = tempOffset % 128;

            int minLength = tempOffset % 2 != 0 ? 4 : 5;

            if (data.length >= minLength) {
                // The four trailing checksum bytes are left out, so crc32 covers only the payload.
                byte[] slice = Arrays.copyOfRange(data, 0, data.length - 4);
                int crc = crc32(slice);

                if ((byte) crc == data[data.length - 4]) {
                    int localCursor = cursor;
                    tempOffset = localCursor + 83;
                    offset = tempOffset % 128;

                    boolean checkUpper = tempOffset % 2 == 0;
                    boolean upperMatch = checkUpper
                            ? ((byte) (crc - 124) == data[(data.length >> 5) - 1])
                            : (byte) (crc >> 8) == data[data.length - 3];

                    if (upperMatch && (byte) (crc >> 16) == data[data.length - 2]) {
                        localCursor += 45;
                        offset = localCursor % 128;

                        // The unsigned shift brings the top byte down without sign bits; the cast
                        // to byte then compares it with the stored byte as signed values on both
                        // sides.
                        if ((byte) (crc >>> 24) == data[data.length - 1]) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Null-checked through getClass(); true when the type's constructor is an integer-literal type
     * constructor.
     */
    @Override
    public boolean isIntegerLiteralType(SimpleTypeMarker ceType) {
        ceType.getClass();
        return SimpleClassicTypeSystemContext.INSTANCE.isIntegerLiteralTypeConstructor(SimpleClassicTypeSystemContext.INSTANCE.typeConstructor(ceType));
    }

    /**
     * Returns targetBytes followed by sourceBytes. Arrays.copyOf grows the target and pads it with
     * zeros, and arraycopy then writes the source over that padding starting at
     * targetBytes.length.
     */
    public byte[] concatBytesTail(byte[] targetBytes, byte[] sourceBytes) {
        int tempOffset = offset + 79;
        cursor = tempOffset % 128;
        if (tempOffset % 2 != 0) {
            byte[] combinedBytes = Arrays.copyOf(targetBytes, targetBytes.length >> sourceBytes.length);
            System.arraycopy(sourceBytes, 0, combinedBytes, targetBytes.length, sourceBytes.length);
            return combinedBytes;
        } else {
            byte[] combinedBytes = Arrays.copyOf(targetBytes, targetBytes.length + sourceBytes.length);
            System.arraycopy(sourceBytes, 0, combinedBytes, targetBytes.length, sourceBytes.length);
            return combinedBytes;
        }
    }

    /**
     * Returns the type in definitely-not-null form or, where that is not possible, in its not-null
     * form.
     */
    @Override
    public KotlinTypeMarker asFlexibleType(KotlinTypeMarker ceType) {
        return SimpleClassicTypeSystemContext.INSTANCE.makeDefinitelyNotNullOrNotNull(ceType);
    }

    // CRC-16 (CCITT style) over the data
    public int crc16(byte[] data) {
        // The parity of cursor + 19 picks the starting value and whether index 0 is included; the
        // odd case starts at 25443 from index 0.
        int adjusted = cursor + 19;
        offset = adjusted % 128;
        int index;
        int crc;
        if (adjusted % 2 == 0) {
            index = 1;
            crc = 7093;
        } else {
            crc = 25443;
            index = 0;
        }

        for (; index < data.length; index++) {
            cursor = (offset + 97) % 128;
            // Each step folds one data byte into the low byte of the register and spreads the
            // result with shifts of 4, 3 and 8, updating one byte at a time without a table. Empty
            // input returns the start value.
            int mixed = (data[index] & 0xff ^ crc) & 0xff;
            int folded = (mixed ^ mixed << 4) & 0xff;
            crc = crc >> 8 ^ folded << 8 ^ folded << 3 ^ folded >> 4;
        }
        // Only the low 16 bits are returned; bits above them that the shifts leave in the int are
        // dropped.
        return 0xffff & crc;
    }

    @Override
    public SimpleTypeMarker getLowerBoundIfFlexible(SimpleTypeMarker ceType) {
        return SimpleClassicTypeSystemContext.INSTANCE.captureFromArguments(ceType, CaptureStatus.FOR_SUBTYPING);
    }

    // CRC-32 (reflected polynomial, no final inversion)
    public int crc32(byte[] data) {
        int localOffset = offset;
        cursor = (localOffset + 1) % 128;
        int length = data.length;
        cursor = (localOffset + 95) % 128;
        // The register starts at all ones, and the result is not inverted at the end, so callers
        // must compare it with checksums computed the same way; empty data returns -1.
        int crc = -1;
        for (int index = 0; index < length; index++) {
            int value = (data[index] ^ crc) & 0xff;
            // Eight rounds per byte: when the low bit is set, the shifted value is XORed with
            // 0xedb88320; otherwise it is only shifted, and the unsigned shift keeps sign bits
            // out.
            for (int bit = 0; bit < 8; bit++) {
                int bitCheck = offset + 3;
                cursor = bitCheck % 128;
                if (bitCheck % 2 != 0 || (value & 1) != 1) {
                    value >>>= 1;
                } else {
                    value = value >>> 1 ^ 0xedb88320;
                }
            }
            crc = crc >>> 8 ^ value;
        }
        return crc;
    }

    @Override
    public KotlinTypeMarker asSimpleType(TypeArgumentMarker typeArgument) {
        return SimpleClassicTypeSystemContext.INSTANCE.getType(typeArgument);
    }

    /**
     * Returns an immutable one-element list holding the executor wrapped in an ExecutorEntry.
     */
    public List singletonExecutorList(Executor executor) {
        return Collections.singletonList(new ExecutorEntry(executor));
    }

    @Override
    public int getParameterCount(TypeConstructorMarker constructor) {
        return SimpleClassicTypeSystemContext.INSTANCE.parametersCount(constructor);
    }

    /**
     * Returns the shared immutable empty list; callers that try to add to it get
     * UnsupportedOperationException.
     */
    public List emptyList() {
        return Collections.emptyList();
    }

    /**
     * Returns whether the type parameter's bounds refer back to the given constructor.
     */
    @Override
    public boolean isSubtypeOfArgument(TypeParameterMarker typeArg, TypeConstructorMarker argTypeConstructor) {
        return SimpleClassicTypeSystemContext.INSTANCE.hasRecursiveBounds(typeArg, argTypeConstructor);
    }

    /**
     * For a flexible type, returns its upper bound; otherwise it returns the rigid form. A type
     * with neither fails at getClass() with NullPointerException. hasMixedNullability pairs this
     * result with upperBoundOfType.
     */
    @Override
    public SimpleTypeMarker lowerBoundOf(KotlinTypeMarker source) {
        source.getClass();
        SimpleTypeMarker resultType;
        FlexibleTypeMarker capturedResult = SimpleClassicTypeSystemContext.INSTANCE.asFlexibleType(source);
        SimpleTypeMarker intermediateResult = capturedResult == null
                ? null
                : SimpleClassicTypeSystemContext.INSTANCE.upperBound(capturedResult);

        if (intermediateResult != null) {
            resultType = intermediateResult;
        } else {
            resultType = SimpleClassicTypeSystemContext.INSTANCE.asRigidType(source);
            resultType.getClass();
        }
        return resultType;
    }

    /**
     * Decodes a prefix with decodeStringValue and formats the bytes with it and an empty
     * delimiter. The seed is the sign of a PointF length: (2,0) has length 2 and gives seed 1,
     * (0,0) gives seed 0, and the parity of cursor + 99 decides which is used.
     */
    public String decodeDefault(byte[] data) {
        int adjusted = cursor + 99;
        offset = adjusted % 128;
        Object prefix;
        if (adjusted % 2 == 0) {
            float distance = PointF.length(2.0F, 0.0F);
            int sign = distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1;
            Object[] decoded = new Object[1];
            decodeStringValue("", sign, decoded);
            prefix = decoded[0];
        } else {
            float distance = PointF.length(0.0F, 0.0F);
            int sign = distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1;
            Object[] decoded = new Object[1];
            decodeStringValue("", sign, decoded);
            prefix = decoded[0];
        }
        return this.formatBytes(data, ((String) prefix).intern(), "");
    }

    @Override
    public TypeConstructorMarker constructorOf(SimpleTypeMarker ceType) {
        // Returns the constructor part of the type, the piece without type arguments and
        // nullability.
        return SimpleClassicTypeSystemContext.INSTANCE.typeConstructor(ceType);
    }

    /**
     * Writes prefix and then formats each byte with a decoded pattern. Every byte except the last
     * gets a pattern that takes the byte and the delimiter; the last byte gets its own closing
     * pattern, so no delimiter follows it. Null or empty input gives prefix plus a separately
     * decoded suffix.
     */
    public String formatBytes(byte[] source, String prefix, String delimiter) {
        int localCursor = SslPlatform.cursor;
        int offset2 = localCursor + 19;
        offset = offset2 % 128;

        if (offset2 % 2 == 0) {
            throw null;
        }

        if (source != null) {
            localCursor += 73;
            offset = localCursor % 128;
            if (source.length != 0) {
                final StringBuffer buffer = new StringBuffer();
                buffer.append(prefix);

                offset = (SslPlatform.cursor + 71) % 128;
                int index = 0;
                while (index < source.length - 1) {
                    int temp = offset + 13;
                    SslPlatform.cursor = temp % 128;

                    if (temp % 2 != 0) {
                        int metaState = KeyEvent.normalizeMetaState(1);
                        Object[] decoded = new Object[1];
                        decodeStringValue("", metaState, decoded);
                        String format = ((String) decoded[0]).intern();
                        Object[] args = new Object[4];
                        args[1] = source[index];
                        args[0] = delimiter;
                        buffer.append(String.format(format, args));
                        index += 51;
                        continue;
                    }
                    // normalizeMetaState(0) is 0, so this branch decodes its per-byte pattern with
                    // seed 0.
                    int metaState = KeyEvent.normalizeMetaState(0);
                    Object[] decoded = new Object[1];
                    decodeStringValue("", metaState, decoded);
                    buffer.append(String.format(((String) decoded[0]).intern(), Byte.valueOf(source[index]), delimiter));
                    index++;
                }
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // One minus the sign of the zoom-controls timeout: a positive timeout gives seed 0
                // for the closing pattern.
                int sign = 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                Object[] decoded = new Object[1];
                decodeStringValue("", sign, decoded);
                return buffer.append(String.format(((String) decoded[0]).intern(),
                        Byte.valueOf(source[source.length - 1]))).toString();
            }
        }

        // getPackedPositionType(0L) returns the group type 0, so the empty-input suffix is decoded
        // with seed 0.
        StringBuilder builder = ConfigUtils.startBuilder(prefix);
        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
        Object[] decoded = new Object[1];
        decodeStringValue("", packedPositionType, decoded);
        return StringBuilderHelper.appendToString(builder, (String) decoded[0]);
    }

    /**
     * Null-checked through getClass(); true when the type has a rigid form and that form is a
     * captured type.
     */
    @Override
    public boolean isStubType(SimpleTypeMarker ceType) {
        ceType.getClass();
        SimpleTypeMarker capturedClass = SimpleClassicTypeSystemContext.INSTANCE.asRigidType(ceType);
        CapturedTypeMarker capturedEntity = capturedClass != null
                ? SimpleClassicTypeSystemContext.INSTANCE.asCapturedType(capturedClass) : null;
        if (capturedEntity != null) {
            return true;
        }
        return false;
    }

    public synchronized CipherSuite getCipherSuite(String name) {
        // getClass() makes a null name throw NullPointerException before the lookup; the method is
        // synchronized on this instance.
        name.getClass();
        // the suite registry (INSTANCES) is private to okhttp3.CipherSuite; forJavaName does the same lookup
        return CipherSuite.forJavaName(name);
    }

    /**
     * Returns the type as a captured type, or null when it is not one.
     */
    @Override
    public CapturedTypeMarker captureType(SimpleTypeMarker ceType) {
        return SimpleClassicTypeSystemContext.INSTANCE.asCapturedType(ceType);
    }

    /**
     * Reads a point from the Lottie JSON reader, with coordinates scaled by scale.
     */
    @Override
    public Object parseValue(com.airbnb.lottie.parser.moshi.JsonReader moshiReader, float scale) throws IOException {
        return LottieJsonParser.parsePoint(moshiReader, scale);
    }

    /**
     * Parses two hex digits per output byte. Example: "0AFF" gives {0x0A,(byte)0xFF}. The byte
     * count is length / 2, so an odd final char is ignored; non-hex digits throw
     * NumberFormatException from Integer.parseInt.
     */
    public byte[] hexToBytes(String input) {
        cursor = (offset + 37) % 128;

        int length = input.length() / 2;
        byte[] bytes = new byte[length];

        int i = 0;
        while (i < length) {
            int cursorAdjust = cursor + 43;
            offset = cursorAdjust % 128;

            if (cursorAdjust % 2 == 0) {
                bytes[i] = (byte) Integer.parseInt(input.substring(i, i >> 5), 50);
                i += 116;
                continue;
            }
            int start = i << 1;
            bytes[i] = (byte) Integer.parseInt(input.substring(start, start + 2), 16);
            i++;
        }

        return bytes;
    }

    /**
     * Walks up the socket's class chain until it finds a class whose simple name is
     * OpenSSLSocketImpl and builds an AndroidSocketAdapter on that class. If the chain runs out,
     * the failure is reported through ErrorReporter.reportMissing and null is returned when that
     * call comes back.
     */
    @Override
    public SocketAdapter create(SSLSocket sslSocket) {
        Class<?> socketClass = sslSocket.getClass();
        Class<?> current = socketClass;

        while (!current.getSimpleName().equals("OpenSSLSocketImpl")) {
            current = current.getSuperclass();
            if (current == null) {
                ErrorReporter.reportMissing(ConfigUtils.concatClassName(socketClass,
                        "No OpenSSLSocketImpl superclass of socket of type "));
                break;
            }
        }

        if (current != null) {
            return new AndroidSocketAdapter((Class) current);
        }
        return null;
    }

    /**
     * True only for a Nothing type that is not nullable; a nullable Nothing gives false.
     */
    @Override
    public boolean isDefinitelyNotNull(SimpleTypeMarker ceType) {
        ceType.getClass();
        return SimpleClassicTypeSystemContext.INSTANCE.isNothingConstructor(typeConstructorOf(ceType))
                && !SimpleClassicTypeSystemContext.INSTANCE.isNullableType(ceType);
    }

    /**
     * Writes value little-endian into length bytes, byte i taking value >> 8 * i. Example: 0x1234
     * with length 2 gives {0x34,0x12}. Java masks int shift counts to five bits, so index 4 starts
     * over at the low byte.
     */
    public byte[] intToBytes(int value, int length) {
        int adjusted = cursor + 43;
        offset = adjusted % 128;
        byte[] bytes;
        int index;
        if (adjusted % 2 == 0) {
            bytes = new byte[length];
            index = 1;
        } else {
            bytes = new byte[length];
            index = 0;
        }
        while (index < bytes.length) {
            int temp = offset + 95;
            cursor = temp % 128;
            if (temp % 2 != 0) {
                bytes[index] = (byte) (value << index - 3);
                index += 2;
                continue;
            }
            bytes[index] = (byte) (value >> (index << 3));
            index++;
        }
        return bytes;
    }

    /**
     * Intersects a list of types. An empty list raises "Expected some types", and a single type is
     * returned as it stands. When any member is an error type, the result is an error type naming
     * the whole list. Without flexible members, the result is the intersection of the types. With
     * flexible members, it is a flexible type whose lower bound intersects the lower bounds and
     * whose upper bound intersects the upper bounds.
     */
    @Override
    public KotlinTypeMarker intersectTypes(ArrayList arrayList) {
        int size = arrayList.size();

        if (size != 0) {
            if (size != 1) {
                ArrayList lowerBounds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                boolean hasError = false;
                boolean hasFlexible = false;

                for (KotlinTypeMarker type : (ArrayList<KotlinTypeMarker>) arrayList) {
                    // The error flag is collected over the whole list before any intersection, so
                    // one error type is enough to turn the result into an error type.
                    hasError = hasError || KotlinTypeKt.isError((KotlinType) type);

                    SimpleTypeMarker bound;
                    if (type instanceof SimpleTypeMarker) {
                        bound = (SimpleTypeMarker) type;
                    } else {
                        // A member that is neither simple nor flexible is reported through
                        // SecureLogger and ends the call with null.
                        if (!(type instanceof FlexibleTypeMarker)) {
                            SecureLogger.reportUnexpected();
                            return null;
                        }

                        // A flexible member contributes its lower bound here and its upper bound
                        // in the second pass below; rigid members appear unchanged in both passes.
                        bound = ((FlexibleType) type).getLowerBound();
                        hasFlexible = true;
                    }
                    lowerBounds.add(bound);
                }
                if (hasError) {
                    String[] names = {arrayList.toString()};
                    return ErrorUtils.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, names);
                }

                TypeIntersector intersector =
                        TypeIntersector.INSTANCE;
                if (!hasFlexible) {
                    return intersector.intersectTypes$org_jetbrains_kotlin_descriptors(lowerBounds);
                }

                ArrayList upperBounds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                for (KotlinTypeMarker type : (ArrayList<KotlinTypeMarker>) arrayList) {
                    upperBounds.add(FlexibleTypesKt.upperIfFlexible((KotlinType) type));
                }

                return KotlinTypeFactory.flexibleType(intersector.intersectTypes$org_jetbrains_kotlin_descriptors(lowerBounds), intersector.intersectTypes$org_jetbrains_kotlin_descriptors(upperBounds));
            }
            return (KotlinTypeMarker) CollectionsKt.single(arrayList);
        }

        ErrorReporter.raise("Expected some types");
        return null;
    }

    /**
     * Returns the rigid form with its nullability mark set to nullable, or the input itself when
     * it has no rigid form.
     */
    public KotlinTypeMarker makeNotNullable(KotlinTypeMarker typeRef) {
        typeRef.getClass();
        SimpleTypeMarker pa = SimpleClassicTypeSystemContext.INSTANCE.asRigidType(typeRef);
        SimpleTypeMarker ta = pa == null ? null : SimpleClassicTypeSystemContext.INSTANCE.withNullability(pa, true);
        return ta == null ? typeRef : ta;
    }

    @Override
    public TypeArgumentMarker argumentsOf(KotlinTypeMarker type) {
        // Turns the type itself into a type argument.
        return SimpleClassicTypeSystemContext.INSTANCE.asTypeArgument(type);
    }

    /**
     * Returns a reversed copy, filled from both ends toward the middle. Example: {1,2,3} gives
     * {3,2,1}; the middle slot of an odd length is written twice with the same byte, and empty
     * input returns an empty array.
     */
    public byte[] reverseBytes(byte[] inputData) {
        int len = inputData.length;
        byte[] reversedData = new byte[len];

        for (int startIdx = 0; startIdx < (len + 1) / 2; startIdx++) {
            int localOffset = offset;
            cursor = (localOffset + 55) % 128;
            int fillIdx = len - 1 - startIdx;
            reversedData[startIdx] = inputData[fillIdx];
            reversedData[fillIdx] = inputData[startIdx];
            cursor = (localOffset + 67) % 128;
        }
        return reversedData;
    }

    @Override
    public SimpleTypeMarker getLowerBoundOf(FlexibleTypeMarker resourceSource) {
        // Returns the flexible type's upper bound.
        return SimpleClassicTypeSystemContext.INSTANCE.upperBound(resourceSource);
    }

    /**
     * Returns a copy rotated left by one byte, so the first byte moves to the end. Example:
     * {1,2,3} gives {2,3,1}.
     */
    public byte[] rotateLeftBytes(byte[] inputBytes) {
        int tempOffset = offset + 85;
        cursor = tempOffset % 128;

        byte[] result;
        if (tempOffset % 2 != 0) {
            result = new byte[inputBytes.length];
            System.arraycopy(inputBytes, 1, result, 1, inputBytes.length << 1);

            int endIndex = result.length >> 1;
            result[endIndex] = inputBytes[0];
        } else {
            result = new byte[inputBytes.length];
            System.arraycopy(inputBytes, 1, result, 0, inputBytes.length - 1);

            int endIndex = result.length - 1;
            result[endIndex] = inputBytes[0];
        }
        return result;
    }

    @Override
    public TypeParameterMarker parameterAt(TypeConstructorMarker constructor, int index) {
        // Returns the constructor's type parameter at index.
        return SimpleClassicTypeSystemContext.INSTANCE.getParameter(constructor, index);
    }

    /**
     * Shifts the whole array left by one bit, treating index 0 as the most significant byte. The
     * walk runs from the last index to the first and feeds each byte's top bit into the byte
     * before it. Example: {0x01,0x80} gives {0x03,0x00}; the top bit of byte 0 is dropped.
     */
    public byte[] shiftLeftBits(byte[] inputBytes) {
        int cursorShift = offset + 53;
        cursor = cursorShift % 128;

        byte[] resultBytes;
        int index;
        byte extraBit;

        if (cursorShift % 2 != 0) {
            resultBytes = new byte[inputBytes.length];
            index = inputBytes.length;
            extraBit = 1;
        } else {
            resultBytes = new byte[inputBytes.length];
            index = inputBytes.length - 1;
            extraBit = 0;
        }

        for (; index >= 0; index--) {
            resultBytes[index] = (byte) (extraBit | inputBytes[index] << 1);
            // The carry is read from the input byte, not the shifted result, so it holds the bit
            // that the shift just pushed out.
            boolean overflow = (inputBytes[index] & 0x80) == 128;

            if (overflow) {
                offset = (cursor + 59) % 128;
            } else {
                cursor = (offset + 21) % 128;
            }
            extraBit = (byte) (overflow ? 1 : 0);
        }

        return resultBytes;
    }

    @Override
    public boolean isSameConstructor(TypeConstructorMarker first, TypeConstructorMarker second) {
        // True when both constructors are equal.
        return SimpleClassicTypeSystemContext.INSTANCE.areEqualTypeConstructors(first, second);
    }

    /**
     * XORs byte by byte over the length of the shorter array and ignores the extra bytes of the
     * longer one. Example: {0xFF,0x0F,0x01} with {0x0F,0x0F} gives {0xF0,0x00}.
     */
    public byte[] xorBytes(byte[] src1, byte[] src2) {
        offset = (cursor + 125) % 128;
        byte[] target = new byte[src1.length < src2.length ? src1.length : src2.length];

        for (int index = 0; index < target.length; index++) {
            target[index] = (byte) (src1[index] ^ src2[index]);
            offset = (cursor + 25) % 128;
        }
        return target;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        // Matches only sockets whose class name starts with the
        // com.google.android.gms.org.conscrypt. package prefix.
        return sslSocket.getClass().getName().startsWith("com.google.android.gms.org.conscrypt.");
    }

    @Override
    public boolean isEqualTypes(SimpleTypeMarker ceType1, SimpleTypeMarker ceType2) {
        // Compares the type arguments of the two types.
        return SimpleClassicTypeSystemContext.INSTANCE.identicalArguments(ceType1, ceType2);
    }

    @Override
    public byte[] copyRange(int start, int length, byte[] values) {
        // Returns length bytes taken from values starting at start; System.arraycopy throws
        // IndexOutOfBoundsException when the range runs past either array.
        byte[] result = new byte[length];
        System.arraycopy(values, start, result, 0, length);
        return result;
    }

    @Override
    public boolean isMarkerType(KotlinTypeMarker typeRef) {
        typeRef.getClass();
        // Null-checked through getClass(); true only for RawType instances.
        return typeRef instanceof RawType;
    }

    @Override
    public int countTypeArguments(KotlinTypeMarker ceType) {
        // Returns how many type arguments the type has.
        return SimpleClassicTypeSystemContext.INSTANCE.argumentsCount(ceType);
    }

    @Override
    public boolean isClassType(SimpleTypeMarker ceType) {
        // Returns whether the type is marked nullable.
        return SimpleClassicTypeSystemContext.INSTANCE.isMarkedNullable(ceType);
    }

    @Override
    public boolean isErrorType(CapturedTypeMarker errorType) {
        // True only for CapturedType instances.
        return errorType instanceof CapturedType;
    }

    @Override
    public TypeArgumentMarker argumentOrNull(SimpleTypeMarker ceType, int index) {
        ceType.getClass();
        // An index outside 0 to count - 1 returns null instead of throwing. Example: index 2 on a
        // type with one argument gives null.
        if (index >= 0 && index < SimpleClassicTypeSystemContext.INSTANCE.argumentsCount(ceType)) {
            return SimpleClassicTypeSystemContext.INSTANCE.getArgument(ceType, index);
        }
        return null;
    }

    /**
     * A simple type reports its own argument count and an ArgumentList reports its size. Any other
     * list type gets a message naming its Kotlin class built through Messages.append, and the
     * result is 0.
     */
    @Override
    public int argumentCount(TypeArgumentListMarker typeArgList) {
        typeArgList.getClass();
        if (typeArgList instanceof SimpleTypeMarker) {
            return SimpleClassicTypeSystemContext.INSTANCE.argumentsCount((KotlinTypeMarker) typeArgList);
        }
        if (typeArgList instanceof ArgumentList) {
            return ((ArgumentList) typeArgList).size();
        }
        StringBuilder builder = new StringBuilder("unknown type argument list type: ").append(typeArgList);
        Class listClass = typeArgList.getClass();
        Messages.append(builder, ", ", Reflection.getOrCreateKotlinClass(listClass));
        return 0;
    }

    @Override
    public boolean isWildcard(TypeArgumentMarker typeArgument) {
        return SimpleClassicTypeSystemContext.INSTANCE.isStarProjection(typeArgument);
    }

    /**
     * Creates a KeyPairGenerator for the algorithm, from the given provider or, when provider is
     * null, from the highest-priority installed provider; NoSuchAlgorithmException escapes
     * unchanged through rethrow.
     */
    @Override
    public Object getInstance(String algorithm, Provider provider) {
        try {
            if (provider == null) {
                return KeyPairGenerator.getInstance(algorithm);
            }
            return KeyPairGenerator.getInstance(algorithm, provider);
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    @Override
    public FlexibleTypeMarker getCapturedType(KotlinTypeMarker ceType) {
        // Returns the type as a flexible type, or null when it is not one.
        return SimpleClassicTypeSystemContext.INSTANCE.asFlexibleType(ceType);
    }

    @Override
    public TypeArgumentListMarker asSimpleTypeConstructor(SimpleTypeMarker ceType) {
        // Returns the type viewed as its own list of type arguments.
        return SimpleClassicTypeSystemContext.INSTANCE.asArgumentList(ceType);
    }

    /**
     * Turns the GIF's backing ByteBuffer into a byte resource. When the buffer is writable,
     * array-backed and covers its whole array from offset 0, that array is used directly without a
     * copy. Otherwise, bytes 0 up to the limit are copied through a read-only duplicate, so the
     * original buffer's position is left as it was. Example: a heap buffer with capacity 100 and
     * limit 60 does not cover its array, so 60 bytes are copied.
     */
    @Override
    public Resource transcode(Resource resource, Options options) {
        ByteBuffer buffer = ((GifDrawable) resource.get()).getBuffer();
        ArraySlice slice;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            byte[] array = buffer.array();
            int arrayOffset = buffer.arrayOffset();
            int limit = buffer.limit();
            slice = new ArraySlice(array, arrayOffset, limit);
        } else {
            // A read-only or direct buffer gets no slice and always takes the copy path.
            slice = null;
        }
        byte[] bytes;
        if (slice != null && slice.offset == 0 && slice.limit == ((byte[]) slice.data).length) {
            bytes = buffer.array();
        } else {
            ByteBuffer copy = buffer.asReadOnlyBuffer();
            bytes = new byte[copy.limit()];
            ((Buffer) copy).position(0);
            copy.get(bytes);
        }
        return new BytesResource(bytes);
    }

    @Override
    public KotlinType getType() {
        // This receiver value carries no type, so any call throws IllegalStateException.
        throw new IllegalStateException("This method should not be called");
    }

    @Override
    public Iterable getNeighbors(Object type) {
        // For DFS, a class descriptor's neighbors are its direct supertypes, so a walk visits the
        // whole supertype graph.
        ClassDescriptor descriptor = (ClassDescriptor) type;
        return descriptor.getTypeConstructor().getSupertypes();
    }

    @Override
    public TypeConstructorMarker typeConstructorOf(KotlinTypeMarker typeRef) {
        // Uses the rigid form's constructor when there is one; otherwise it uses the constructor
        // of the type chosen by upperBoundOfType.
        typeRef.getClass();
        SimpleTypeMarker simple = SimpleClassicTypeSystemContext.INSTANCE.asRigidType(typeRef);
        return SimpleClassicTypeSystemContext.INSTANCE.typeConstructor(simple == null ? upperBoundOfType(typeRef) : simple);
    }

    @Override
    public void inspectFlexible(KotlinTypeMarker typeRef) {
        typeRef.getClass();
        // Null-checks the type and asks for its flexible form, discarding the answer.
        SimpleClassicTypeSystemContext.INSTANCE.asFlexibleType(typeRef);
    }

    @Override
    public boolean isIntegerLiteralConstructor(TypeConstructorMarker constructor) {
        // True when the constructor is an integer-literal type constructor.
        return SimpleClassicTypeSystemContext.INSTANCE.isIntegerLiteralTypeConstructor(constructor);
    }

    @Override
    public boolean isDenotable(TypeConstructorMarker constructor) {
        // Returns whether the constructor is an intersection constructor.
        return SimpleClassicTypeSystemContext.INSTANCE.isIntersection(constructor);
    }

    @Override
    public boolean isFinalConstructor(TypeConstructorMarker constructor) {
        // Returns whether the constructor is the constructor of Any.
        return SimpleClassicTypeSystemContext.INSTANCE.isAnyConstructor(constructor);
    }

    @Override
    public void clearCapture(SimpleTypeMarker ceType) {
        // Asks whether the type is a builder-inference stub type and discards the answer.
        SimpleClassicTypeSystemContext.INSTANCE.isStubTypeForBuilderInference(ceType);
    }

    @Override
    public boolean hasCapturedProjection(CapturedTypeMarker capturedType) {
        // Returns whether the captured type's projection is marked not-null.
        return SimpleClassicTypeSystemContext.INSTANCE.isProjectionNotNull(capturedType);
    }

    @Override
    public CapturedTypeConstructorMarker getCaptureMode(CapturedTypeMarker capturedType) {
        // Returns the captured type's constructor.
        return SimpleClassicTypeSystemContext.INSTANCE.typeConstructor(capturedType);
    }

    @Override
    public boolean isNothingConstructor(TypeConstructorMarker constructor) {
        // True when the constructor is the constructor of Nothing.
        return SimpleClassicTypeSystemContext.INSTANCE.isNothingConstructor(constructor);
    }

    @Override
    public TypeVariance varianceOf(TypeParameterMarker typeParameter) {
        typeParameter.getClass();
        // The parameter must be a TypeParameterDescriptor; its declared Variance is converted to
        // the type-system TypeVariance.
        Variance variance = ((TypeParameterDescriptor) typeParameter).getVariance();
        variance.getClass();
        return TypeSystemContextKt.convertVariance(variance);
    }

    @Override
    public TypeArgumentMarker argumentAt(TypeArgumentListMarker typeArgList, int index) {
        // Same dispatch as argumentCount: simple types index their own arguments and ArgumentList
        // indexes its elements. Other list types get a message and a null result.
        typeArgList.getClass();
        if (typeArgList instanceof SimpleTypeMarker) {
            return SimpleClassicTypeSystemContext.INSTANCE.getArgument((KotlinTypeMarker) typeArgList, index);
        }
        if (typeArgList instanceof ArgumentList) {
            Object argument = ((ArgumentList) typeArgList).get(index);
            argument.getClass();
            return (TypeArgumentMarker) argument;
        }
        StringBuilder builder = new StringBuilder("unknown type argument list type: ").append(typeArgList);
        Class listClass = typeArgList.getClass();
        Messages.append(builder, ", ", Reflection.getOrCreateKotlinClass(listClass));
        return null;
    }

    @Override
    public boolean isNullableFlexible(SimpleTypeMarker ceType) {
        ceType.getClass();
        // Returns whether the type's constructor is a class type constructor.
        TypeConstructorMarker flexibleConstructor = SimpleClassicTypeSystemContext.INSTANCE.typeConstructor(ceType);
        return SimpleClassicTypeSystemContext.INSTANCE.isClassTypeConstructor(flexibleConstructor);
    }

    @Override
    public boolean isIntersectionConstructor(TypeConstructorMarker constructor) {
        // Returns whether the constructor is a final class constructor shared in common code.
        return SimpleClassicTypeSystemContext.INSTANCE.isCommonFinalClassConstructor(constructor);
    }

    @Override
    public SimpleTypeMarker getTypeConstructorCapture(KotlinTypeMarker type) {
        // Returns the rigid form of the type, or null when it has none.
        return SimpleClassicTypeSystemContext.INSTANCE.asRigidType(type);
    }

    /**
     * Unwraps a definitely-not-null type to the type it was made from; any other type is returned
     * as it stands.
     */
    @Override
    public SimpleTypeMarker getOriginalType(SimpleTypeMarker ceType) {
        ceType.getClass();
        DefinitelyNotNullTypeMarker capturedInfo = SimpleClassicTypeSystemContext.INSTANCE.asDefinitelyNotNullType(ceType);
        SimpleTypeMarker originType;
        if (capturedInfo != null && (originType = ((DefinitelyNotNullType) capturedInfo).getOriginal()) != null) {
            return originType;
        }
        return ceType;
    }

    @Override
    public TypeArgumentMarker getTypeProjection(CapturedTypeConstructorMarker resourceSource) {
        // Returns the projection stored in the captured type constructor.
        return SimpleClassicTypeSystemContext.INSTANCE.projection(resourceSource);
    }

    @Override
    public TypeArgumentMarker argumentOf(KotlinTypeMarker typeRef, int index) {
        // Returns the type argument at index with no range check, unlike argumentOrNull.
        return SimpleClassicTypeSystemContext.INSTANCE.getArgument(typeRef, index);
    }

    @Override
    public boolean isNullableConstructor(TypeConstructorMarker constructor) {
        // Returns whether the constructor is a class type constructor.
        return SimpleClassicTypeSystemContext.INSTANCE.isClassTypeConstructor(constructor);
    }

    @Override
    public SimpleTypeMarker getUpperBoundOrNull(FlexibleTypeMarker resourceSource) {
        // Returns the flexible type's lower bound.
        return SimpleClassicTypeSystemContext.INSTANCE.lowerBound(resourceSource);
    }

    @Override
    public boolean hasMixedNullability(KotlinTypeMarker type) {
        type.getClass();
        // Compares the nullability marks of the two bounds of a flexible type: upperBoundOfType
        // gives the lower bound and lowerBoundOf the upper one, so a flexible type such as String!
        // whose bounds differ gives true. For a rigid type, both calls return the same type, so
        // the answer is false.
        return SimpleClassicTypeSystemContext.INSTANCE.isMarkedNullable(upperBoundOfType(type))
                != SimpleClassicTypeSystemContext.INSTANCE.isMarkedNullable(lowerBoundOf(type));
    }

    @Override
    public void setRetrieverSource(MediaMetadataRetriever retriever, Object dataSource) {
        // Same AssetFileDescriptor contract as setExtractorSource, applied to metadata retrieval.
        AssetFileDescriptor descriptor = (AssetFileDescriptor) dataSource;
        retriever.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
    }

    @Override
    public Object createList() {
        // Returns a new mutable list on each call.
        return new ArrayList<>();
    }

    @Override
    public void skipRecord(SimpleTypeMarker ceType1, TypeConstructorMarker constructor) {
        // Intentionally does nothing with either argument.
        return;
    }

    /**
     * For a flexible type, returns its lower bound when there is one; otherwise it returns the
     * rigid form. A type with neither fails at getClass() with NullPointerException.
     */
    @Override
    public SimpleTypeMarker upperBoundOfType(KotlinTypeMarker source) {
        source.getClass();
        FlexibleTypeMarker flexible = SimpleClassicTypeSystemContext.INSTANCE.asFlexibleType(source);
        if (flexible != null) {
            SimpleTypeMarker upper = SimpleClassicTypeSystemContext.INSTANCE.lowerBound(flexible);
            if (upper != null) {
                return upper;
            }
        }
        SimpleTypeMarker simple = SimpleClassicTypeSystemContext.INSTANCE.asRigidType(source);
        simple.getClass();
        return simple;
    }

    @Override
    public KotlinTypeMarker commonSupertype(SimpleTypeMarker ceType1, SimpleTypeMarker ceType2) {
        // Builds a flexible type from the two simple types as its bounds.
        return SimpleClassicTypeSystemContext.INSTANCE.createFlexibleType(ceType1, ceType2);
    }

    @Override
    public KotlinTypeMarker asSimpleTypeOf(CapturedTypeMarker capturedType) {
        // Returns the captured type's lower type, or null when it has none.
        return SimpleClassicTypeSystemContext.INSTANCE.lowerType(capturedType);
    }

    @Override
    public KotlinTypeMarker refineType(KotlinTypeMarker ceType) {
        // Returns the nullable form of the type.
        return SimpleClassicTypeSystemContext.INSTANCE.makeNullable(ceType);
    }

    @Override
    public Collection supertypesOf(TypeConstructorMarker constructor) {
        // Returns the constructor's direct supertypes.
        return SimpleClassicTypeSystemContext.INSTANCE.supertypes(constructor);
    }

    @Override
    public DefinitelyNotNullTypeMarker getCapturedStatus(SimpleTypeMarker ceType) {
        // Returns the type as a definitely-not-null type, or null when it is not one.
        return SimpleClassicTypeSystemContext.INSTANCE.asDefinitelyNotNullType(ceType);
    }

    @Override
    public boolean isCapturedType(TypeConstructorMarker constructor) {
        // Returns whether the constructor is denotable.
        return SimpleClassicTypeSystemContext.INSTANCE.isDenotable(constructor);
    }

    @Override
    public Set getAllSupertypes(SimpleTypeMarker ceType) {
        // Returns the possible integer types of an integer-literal type, cast to Set.
        return (Set) SimpleClassicTypeSystemContext.INSTANCE.possibleIntegerTypes(ceType);
    }

    public byte[] pairBytes(byte firstByte, byte secondByte) {
        int tempOffset = offset + 11;
        cursor = tempOffset % 128;
        byte[] byteArray = new byte[2];
        if (tempOffset % 2 != 0) {
            byteArray[0] = firstByte;
            byteArray[0] = secondByte;
            return byteArray;
        } else {
            // Returns a two-byte array with firstByte at index 0 and secondByte at index 1.
            byteArray[0] = firstByte;
            byteArray[1] = secondByte;
            return byteArray;
        }
    }

    @Override
    public boolean isTypeVariable(SimpleTypeMarker type) {
        // Returns whether the type is an error type.
        return SimpleClassicTypeSystemContext.INSTANCE.isError(type);
    }

    /**
     * Returns prependByte followed by the bytes of source in a new array; a null or empty source
     * gives {prependByte}. Example: 0x90 with {0x01,0x02} gives {0x90,0x01,0x02}.
     */
    public byte[] prependByte(byte prependByte, byte[] source) {
        int tempOffset = SslPlatform.offset;
        int adjusted = (tempOffset + 7) % 128;
        SslPlatform.cursor = adjusted;

        if (source == null) {
            adjusted += 119;
            SslPlatform.offset = adjusted % 128;
            return new byte[]{prependByte};
        }

        if (source.length == 0) {
            tempOffset += 107;
            SslPlatform.cursor = tempOffset % 128;

            if (tempOffset % 2 != 0) {
                return new byte[]{prependByte};
            } else {
                return new byte[]{prependByte};
            }
        }

        byte[] fillByte = new byte[source.length + 1];
        System.arraycopy(source, 0, fillByte, 1, source.length);
        fillByte[0] = prependByte;
        return fillByte;
    }

    @Override
    public CaptureStatus captureStatusOf(CapturedTypeMarker capturedType) {
        // Returns whether the type was captured for subtyping or for another purpose.
        return SimpleClassicTypeSystemContext.INSTANCE.captureStatus(capturedType);
    }

    /** Card-library name of appendByte: the bytes with one byte appended. */
    public byte[] write(byte[] source, byte value) {
        return appendByte(source, value);
    }

    /** Card-library name of concatAll: the parts joined in order. */
    public byte[] presentedDevices(byte[]... parts) {
        return concatAll(parts);
    }

    /** Card-library name of concatWithPrefix: the command byte followed by the data. */
    public byte[] prependCommand(byte command, byte[] data) {
        // data travels as the single element of the varargs array, so the result is command
        // followed by a copy of data.
        return concatWithPrefix(command, data);
    }

    /** Card-library name of concatWithPrefix: the command byte followed by every part in order. */
    public byte[] concatAllWithCommand(byte command, byte[]... parts) {
        // The parts array is passed on as the varargs array itself, so the parts are appended in
        // their given order.
        return concatWithPrefix(command, parts);
    }

    /** Card-library name of bytesToLong: the little-endian bytes as an int (NTAG424DNATTImpl). */
    public int bytesToInt(byte[] input) {
        return bytesToLong(input);
    }

    /** Card-library names of decodeString for log text (DESFireLightImpl): the bytes as upper-case hex. */
    public String formatData(byte[] bytes) {
        return decodeString(bytes);
    }

    public String formatKey(byte[] bytes) {
        return decodeString(bytes);
    }

    public String toDisplayString(byte[] bytes) {
        return decodeString(bytes);
    }

    /** Card-library names of decodeString for log text: the bytes as upper-case hex. */
    public String formatBytes(byte[] bytes) {
        return decodeString(bytes);
    }

    public String format(byte[] bytes) {
        return decodeString(bytes);
    }

    /** Card-library log sink: writes the message to the Android log at the matching priority. */
    public void log(ILogger.LogLevel level, String tag, String message) {
        // Upper-casing with Locale.ROOT keeps the prefix checks independent of the device
        // language; a null level becomes the empty name and ends at DEBUG.
        String name = level == null ? "" : level.name().toUpperCase(java.util.Locale.ROOT);
        int priority;
        // Prefix matching lets both short and long level names, such as WARN and WARNING, map to
        // the same priority; any name that does not match maps to DEBUG.
        if (name.startsWith("ERR")) {
            priority = android.util.Log.ERROR;
        } else if (name.startsWith("WARN")) {
            priority = android.util.Log.WARN;
        } else if (name.startsWith("INFO")) {
            priority = android.util.Log.INFO;
        } else {
            priority = android.util.Log.DEBUG;
        }
        // Nulls become empty strings because Log.println rejects a null message.
        android.util.Log.println(priority, tag == null ? "" : tag, message == null ? "" : message);
    }

    /** Card-library log sink for a failure: the message followed by the throwable's stack trace. */
    public void logError(ILogger.LogLevel level, String tag, String message, Throwable error) {
        // Log.getStackTraceString returns an empty string for a null throwable, so a missing error
        // leaves only the message and a trailing newline.
        log(level, tag, (message == null ? "" : message) + '\n' + android.util.Log.getStackTraceString(error));
    }

    /** Card-library name of log. */
    public void write(ILogger.LogLevel level, String tag, String message) {
        log(level, tag, message);
    }

    /** Card-library name of decodeString: the bytes as upper-case hex. */
    public String toHexString(byte[] bytes) {
        return decodeString(bytes);
    }

    /**
     * Starts with the one-byte array {prefix} and appends each element through concatBytes.
     * Example: prefix 0x5A with {0x01} and {0x02,0x03} gives {0x5A,0x01,0x02,0x03}; with no
     * elements the result is {prefix}.
     */
    public byte[] concatWithPrefix(byte prefix, byte[]... varArgs) {
        byte[] result = new byte[1];
        result[0] = prefix;

        int cursorStep = cursor + 121;
        offset = cursorStep % 128;

        for (byte[] element : varArgs) {
            result = concatBytes(result, element);
            cursor = (offset + 51) % 128;
        }
        return result;
    }

    @Override
    public Object readFlag() {
        // Kind 28 returns the boolean flag as a Boolean, and every other kind returns the numeric
        // limit cut to an int. The getClass() calls make a missing flag set fail with
        // NullPointerException before the value is read.
        switch (kind) {
            case 28:
                {
                    ((FlagSet) FlagHolders.holder.supplier.get()).getClass();
                    boolean enabled = (Boolean) FlagSet.enabledFlag.value();
                    return new Boolean(enabled);
                }
            default:
                {
                    List entries = FlagRegistry.entries;
                    LimitFlags.supplier.get().getClass();
                    // The long value is narrowed to int, so values outside the int range lose
                    // their upper bits.
                    return (int) ((Long) LimitFlagSet.maxValue.value()).longValue();
                }
        }
    }

    /**
     * Keeps the kind number that readFlag switches on; the static instances above are built
     * through this constructor.
     */
    public SslPlatform(int kind) {
        this.kind = kind;
    }

    /**
     * The cast to T is erased at run time, so checked throwables leave without being declared or
     * wrapped. The RuntimeException return type lets callers write throw rethrow(e) and satisfy
     * the compiler's reachability check.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
