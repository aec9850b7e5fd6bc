/*
 * Models a card session that reads key bytes from a card reader, sorts them against stored
 * reference arrays into a subtype, and returns a label decoded for that subtype. Class setup fills
 * a shared character table and a 64-bit seed. getString decodes a slice of that table into a
 * String by calling widen, transform and advance methods that it finds by reflection and caches in
 * ReflectionCache.methods. dispatch picks one of four operations from a pair of selectors; getKey
 * runs through it, and the subtype operation calls getKey in turn. The static flowState and
 * flowCounter are rewritten along many paths and are shared by all instances and threads.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.runtime.decoder.DecodeState2;
import com.ralvelor.nfclib.interfaces.ICrypto;
import com.ralvelor.nfclib.plus.IPlus;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public abstract class SecureSession {
    // Seed mixed into every decoded character.
    public static long getCountryRegion;
    // Encoded character table read by getString.
    public static char[] getFlagForCountry;
    /**
     * Reference value compared with the session key in dispatch. The constructor sets it to an
     * empty array, as it does getLanguageForCountry.
     */
    public final byte[] getIsoCodeForCountry;
    public final byte[] getLanguageForCountry;
    /**
     * Holder through which getReader reaches the card reader (readerSource) and whose sourceRef is
     * asked for its variance during construction.
     */
    public final CacheHolder getLanguagesInCountry;
    /**
     * Subtype chosen by the last classification. It is reused when the key is null or its length
     * differs from the references, and it is set to d when still null.
     */
    public IPlus.SubType getNativeNameForCountry;
    /**
     * Third reference for classification. It is shared by every instance and set to an empty array
     * in the static block.
     */
    public static final byte[] getRegionName;
    // Branch counters used by the control-flow checks.
    public static int flowState;
    public static int flowCounter = 1;
    /**
     * Counterparts to flowState and flowCounter that only getString's two decode passes update.
     */
    public static int decodeState;
    public static int decodeCounter = 1;

    public SecureSession(CacheHolder cacheHolder) {
        // Each argument here is a base constant shifted by a platform value; together they give
        // the getString length, table offset and character key.
        int length = 12 - TextUtils.getOffsetBefore("", 0);
        int offset = ExpandableListView.getPackedPositionChild(0L) + 1;
        float pointLength = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign term is 0 and the key is 25845.
        char key = (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 25845);
        Object[] result = new Object[1];
        // Relies on initTables having filled the table and seed; the static block runs it before
        // any instance can exist.
        getString(length, offset, key, result);
        ((String) result[0]).intern();
        // Both references start empty, so the length test in dispatch's classification passes only
        // for a zero-length key.
        this.getIsoCodeForCountry = new byte[0];
        this.getLanguageForCountry = new byte[0];
        IPlus.SecurityLevel securityLevel = IPlus.SecurityLevel.a;
        this.getLanguagesInCountry = cacheHolder;
        // The source is queried under both algorithm modes before the session is used; the results
        // are not stored here.
        this.getLanguagesInCountry.sourceRef.getVariance(ICrypto.CryptAlgoMode.a);
        this.getLanguagesInCountry.sourceRef.getVariance(ICrypto.CryptAlgoMode.b);
    }

    /**
     * Fills the shared table and seed that getString reads; the static block calls it first.
     * getString indexes table[offset + i], so every offset plus length passed to it must stay
     * within the 6200 characters.
     */
    public static void initTables() {
        char[] table = new char[6200];
        CharTable.decodeInto("",
                "ISO-8859-1", table, 0, 6200);
        getFlagForCountry = table;
        // The seed is passed unchanged as the third argument of every character transform in
        // getString.
        getCountryRegion = 2386852948244466716L;
    }

    static {
        initTables();
        // The results of these platform calls are discarded; none of them feed the fields set at
        // the end of the block.
        android.os.Process.myPid();
        ViewConfiguration.getKeyRepeatTimeout();
        ViewConfiguration.getMaximumFlingVelocity();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        SystemClock.currentThreadTimeMillis();
        TextUtils.lastIndexOf("", '0', 0);
        View.MeasureSpec.getMode(0);
        View.MeasureSpec.getMode(0);
        android.os.Process.getThreadPriority(0);
        TextUtils.getTrimmedLength("");
        Color.argb(0, 0, 0, 0);
        TextUtils.indexOf("", "", 0, 0);
        View.resolveSize(0, 0);
        ViewConfiguration.getZoomControlsTimeout();
        KeyEvent.normalizeMetaState(0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        ViewConfiguration.getJumpTapTimeout();
        ViewConfiguration.getMaximumFlingVelocity();
        android.os.Process.getElapsedCpuTime();
        android.os.Process.getGidForName("");
        TextUtils.getTrimmedLength("");
        ViewConfiguration.getWindowTouchSlop();
        AudioTrack.getMinVolume();
        ExpandableListView.getPackedPositionGroup(0L);
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getFadingEdgeLength();
        Color.blue(0);
        ViewConfiguration.getScrollDefaultDelay();
        KeyEvent.normalizeMetaState(0);
        Color.red(0);
        ViewConfiguration.getKeyRepeatDelay();
        ExpandableListView.getPackedPositionForChild(0, 0);
        MotionEvent.axisFromString("");
        KeyEvent.getModifierMetaStateMask();
        ViewConfiguration.getTapTimeout();
        android.os.Process.myTid();
        Color.argb(0, 0, 0, 0);
        ViewConfiguration.getScrollDefaultDelay();
        Drawable.resolveOpacity(0, 0);
        getRegionName = new byte[0];
        // flowCounter already holds 1 from its initializer, so flowState starts at (1 + 75) % 128
        // = 76.
        flowState = (flowCounter + 75) % 128;
    }

    /**
     * Calls dispatch with this session as the only argument and its identity hash as the seed. For
     * these selectors the operation works out to 2, as traced in dispatch, so the result is the
     * key bytes of the reader's card data.
     */
    public final byte[] getKey() {
        Object[] args = {this};
        return (byte[]) dispatch(-1391946288, 1391946290, System.identityHashCode(this), args);
    }

    // Selects one of four operations from the two selectors and the seed.
    public static Serializable dispatch(int selectorA, int selectorB, int seed, Object[] args) {
        int notA = ~selectorA;
        int notB = ~selectorB;
        // The seed enters only through seed & A & B and B & ~seed. For getKey's pair, -1391946288
        // and 1391946290, A & B is 16, and those two terms sum to the same value whether seed bit
        // 4 is set or not. The whole expression then reduces to 2 for any seed.
        int operation = (selectorA | notB) * 948 + (~(~seed | (notA | notB)) * -948
                + ((~(notB | seed) | notA) * -948 + (selectorB * 949 + selectorA * -947)));
        // Starts at the second byte; the packing branch reads every other index from here.
        int index = 1;
        if (operation != 1) {
            if (operation != 2) {
                if (operation != 3) {
                    // Packs the odd-indexed bytes of a 16-byte block into its first 8 bytes.
                    byte[] block = (byte[]) args[0];
                    int target = 0;
                    while (index < 16) {
                        // Each pass sets flowState to (flowState + 92) % 128, an even step, so
                        // this parity test gives the same answer on every pass. When next is odd,
                        // bytes 1, 3, ..., 15 move to 0 through 7 over eight passes, and the block
                        // must then hold at least 16 bytes. When next is even, one copy of byte 1
                        // into byte 0 pushes index past 16 and the loop ends.
                        int next = flowState + 83;
                        int nextCounter = next % 128;
                        flowCounter = nextCounter;
                        if (next % 2 == 0) {
                            block[target] = block[index];
                            index += 121;
                            target += 103;
                        } else {
                            block[target] = block[index];
                            index += 2;
                            target++;
                        }
                        nextCounter += 9;
                        flowState = nextCounter % 128;
                    }
                    // The block is changed in place; the returned array is a new eight-byte copy
                    // of its front.
                    return Arrays.copyOfRange(block, 0, 8);
                }
                // Concatenation: both inputs go to CacheServiceImpl.concatAll. The cast requires
                // CacheHolder.getCache to return that implementation; any other implementation
                // ends in ClassCastException.
                byte[] first = (byte[]) args[0];
                byte[] second = (byte[]) args[1];
                int next = flowCounter + 99;
                flowState = next % 128;
                if (next % 2 != 0) {
                    CacheService service = CacheHolder.getCache();
                    byte[][] parts = new byte[5][];
                    parts[1] = first;
                    parts[1] = second;
                    return ((CacheServiceImpl) service).concatAll(parts);
                }
                CacheService service = CacheHolder.getCache();
                byte[][] parts = {first, second};
                return ((CacheServiceImpl) service).concatAll(parts);
            }
            SecureSession session = (SecureSession) args[0];
            flowCounter = (flowState + 15) % 128;
            // Returns the card data's key array itself and not a copy, so a caller that changes it
            // changes the card data.
            byte[] key = session.getReader().getCardData().keyBytes;
            flowState = (flowCounter + 33) % 128;
            return key;
        }
        // Classification: compares the session key with three reference arrays, stores the
        // resulting subtype on the session, then decodes the label for that subtype.
        SecureSession session = (SecureSession) args[0];
        byte[] first = session.getIsoCodeForCountry;
        IPlus.SubType subType;
        resolve: {
            // getKey goes back through dispatch on every call, so the key is fetched from the
            // reader again for each check and comparison here.
            if (session.getKey() != null) {
                int next = flowState + 43;
                flowCounter = next % 128;
                if (next % 2 == 0) {
                    int keyLength = session.getKey().length;
                    throw null;
                }
                // All three references are empty, so only a zero-length key enters this branch.
                // That key equals the first reference, which gives b.
                if (session.getKey().length == first.length) {
                    if (Arrays.equals(session.getKey(), first)) {
                        subType = IPlus.SubType.b;
                        session.getNativeNameForCountry = subType;
                        break resolve;
                    }
                    if (Arrays.equals(session.getKey(), session.getLanguageForCountry)) {
                        subType = IPlus.SubType.a;
                        session.getNativeNameForCountry = subType;
                        break resolve;
                    }
                    if (Arrays.equals(session.getKey(), getRegionName)) {
                        subType = IPlus.SubType.c;
                        session.getNativeNameForCountry = subType;
                        break resolve;
                    }
                    subType = IPlus.SubType.d;
                    session.getNativeNameForCountry = subType;
                    break resolve;
                }
            }
            // Reached when the key is null or its length differs. The subtype stored earlier is
            // kept, or d is stored when none exists yet.
            subType = session.getNativeNameForCountry;
            if (subType == null) {
                flowCounter = (flowState + 43) % 128;
                subType = IPlus.SubType.d;
                session.getNativeNameForCountry = subType;
            }
        }
        if (subType == null) {
            subType = IPlus.SubType.d;
            session.getNativeNameForCountry = subType;
            flowCounter = (flowState + 43) % 128;
        }
        // Each case decodes its own slice of the table, and that text is the label returned for
        // the subtype.
        switch (subType) {
            case b:
                {
                    long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    // The sign tests reduce each platform value to -1, 0 or 1, so the length,
                    // offset and key stay within one of their base constants.
                    int length = 13 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1);
                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int offset = 4529 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
                    long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char key = (char) (25655 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1));
                    Object[] result = new Object[1];
                    getString(length, offset, key, result);
                    return ((String) result[0]).intern();
                }
            case a:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int length = 15 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int offset = 4543 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char key = (char) (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1);
                    Object[] result = new Object[1];
                    getString(length, offset, key, result);
                    return ((String) result[0]).intern();
                }
            case c:
                {
                    int length = ExpandableListView.getPackedPositionChild(0L) + 16;
                    int offset = ExpandableListView.getPackedPositionGroup(0L) + 4556;
                    char key = (char) Gravity.getAbsoluteGravity(0, 0);
                    Object[] result = new Object[1];
                    getString(length, offset, key, result);
                    String name = ((String) result[0]).intern();
                    // Unlike the other cases, this one also advances flowState before it returns.
                    flowState = (flowCounter + 89) % 128;
                    return name;
                }
            default:
                {
                    // The right shifts by 8 or 16 add only the upper bits of the platform values
                    // to the base constants.
                    int length = (KeyEvent.getMaxKeyCode() >> 16) + 12;
                    int offset = 4571 - (ViewConfiguration.getScrollBarSize() >> 8);
                    char key = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 6415);
                    Object[] result = new Object[1];
                    getString(length, offset, key, result);
                    return ((String) result[0]).intern();
                }
        }
    }

    // Decodes `length` characters of the table starting at `offset` into out[0].
    public static void getString(int length, int offset, char key, Object[] out) {
        // Works in two passes driven by state.apduExchange. The first pass turns each table
        // character into a long by a widen call, then a transform call taking (widened, position,
        // seed, key). The second pass narrows each long to a char. After each element an advance
        // method receives the state twice, and each loop ends only once that call has brought
        // apduExchange up to length.
        try {
            // These boxed keys index ReflectionCache.methods. Each Method is resolved once through
            // ReflectionCache.loadClass and getMethod, then reused from the map by later calls.
            Integer transformKey = 1079641898;
            Integer widenKey = 1970509822;
            Integer advanceKey = -647404888;
            DecodeState2 state = new DecodeState2();
            // A negative length throws NegativeArraySizeException here, which reaches the caller
            // through rethrow. A zero length skips both passes and yields a zero-length String.
            long[] values = new long[length];
            state.apduExchange = 0;
            Throwable failure;
            while (true) {
                int position = state.apduExchange;
                if (position >= length) {
                    char[] chars = new char[length];
                    state.apduExchange = 0;
                    while (true) {
                        int charPosition = state.apduExchange;
                        if (charPosition >= length) {
                            // out[0] is written only on success; after a failure it keeps whatever
                            // the caller put there.
                            out[0] = new String(chars);
                            return;
                        }
                        // The second pass updates decodeState from decodeCounter, the reverse of
                        // the first pass.
                        int next = decodeCounter + 75;
                        decodeState = next % 128;
                        if (next % 2 != 0) {
                            chars[charPosition] = (char) values[charPosition];
                            try {
                                Object[] advanceArgs = new Object[2];
                                advanceArgs[1] = state;
                                advanceArgs[0] = state;
                                HashMap methods = ReflectionCache.methods;
                                Object method = methods.get(advanceKey);
                                if (method == null) {
                                    char classKey = (char) (TextUtils.indexOf("", '0', 0) + 1);
                                    int classOffset = View.resolveSize(0, 0) + 8;
                                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) ReflectionCache.loadClass(classKey, classOffset,
                                            1
                                            - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1)))
                                            .getMethod("", Object.class, Object.class);
                                    methods.put(advanceKey, method);
                                }
                                ((Method) method).invoke(null, advanceArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                            throw null;
                        }
                        chars[charPosition] = (char) values[charPosition];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = state;
                            advanceArgs[0] = state;
                            HashMap methods = ReflectionCache.methods;
                            Object method = methods.get(advanceKey);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) View.resolveSizeAndState(0, 0, 0),
                                        7 - TextUtils.indexOf("", '0', 0), Color.red(0)))
                                        .getMethod("", Object.class, Object.class);
                                methods.put(advanceKey, method);
                            }
                            ((Method) method).invoke(null, advanceArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Reached only when the second pass stored a failure, so the code after the
                    // loop rethrows it.
                    break;
                }
                // Both parity branches do the same work for each character. They differ only in
                // how they form the loadClass arguments when a method is not yet cached.
                int next = decodeState + 113;
                decodeCounter = next % 128;
                int parity = next % 2;
                Class<Long> longType = long.class;
                Class<Integer> intType = int.class;
                if (parity == 0) {
                    // If offset + position runs past the table, ArrayIndexOutOfBoundsException is
                    // raised and rethrown like any other failure.
                    char encoded = getFlagForCountry[offset + position];
                    HashMap methods;
                    long widened;
                    try {
                        Object[] widenArgs = {(int) encoded};
                        methods = ReflectionCache.methods;
                        Object method = methods.get(widenKey);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 8, Color.green(0))).getMethod("", intType);
                            methods.put(widenKey, method);
                        }
                        widened = (Long) ((Method) method).invoke(null, widenArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // The position is read from the state before the advance call, so it matches
                    // the slot the value is stored in.
                    long index = state.apduExchange;
                    long seed = getCountryRegion;
                    long transformed;
                    try {
                        Object[] transformArgs = new Object[4];
                        transformArgs[3] = (int) key;
                        transformArgs[2] = seed;
                        transformArgs[1] = index;
                        transformArgs[0] = widened;
                        Object method = methods.get(transformKey);
                        if (method == null) {
                            char classKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            int classOffset = 56 - AndroidCharacter.getMirror('0');
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionCache.loadClass(classKey, classOffset,
                                    1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)))
                                    .getMethod("", longType, longType, longType, intType);
                            methods.put(transformKey, method);
                        }
                        transformed = (Long) ((Method) method).invoke(null, transformArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    values[position] = transformed;
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        Object method = methods.get(advanceKey);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (android.os.Process.myTid() >> 22),
                                    8 - TextUtils.indexOf("", "", 0), View.MeasureSpec.getSize(0)))
                                    .getMethod("", Object.class, Object.class);
                            methods.put(advanceKey, method);
                        }
                        ((Method) method).invoke(null, advanceArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                } else {
                    char encoded = getFlagForCountry[offset + position];
                    HashMap methods;
                    long widened;
                    try {
                        Object[] widenArgs = {(int) encoded};
                        methods = ReflectionCache.methods;
                        Object method = methods.get(widenKey);
                        if (method == null) {
                            char classKey = (char) Color.alpha(0);
                            int classOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 8;
                            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass(classKey, classOffset,
                                    -1 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1)))
                                    .getMethod("", intType);
                            methods.put(widenKey, method);
                        }
                        widened = (Long) ((Method) method).invoke(null, widenArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    long index = state.apduExchange;
                    long seed = getCountryRegion;
                    long transformed;
                    try {
                        Object[] transformArgs = new Object[4];
                        transformArgs[3] = (int) key;
                        transformArgs[2] = seed;
                        transformArgs[1] = index;
                        transformArgs[0] = widened;
                        Object method = methods.get(transformKey);
                        if (method == null) {
                            char classKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            method = ((Class) ReflectionCache.loadClass(classKey,
                                    9 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                    ViewConfiguration.getKeyRepeatTimeout() >> 16))
                                    .getMethod("", longType, longType, longType, intType);
                            methods.put(transformKey, method);
                        }
                        transformed = (Long) ((Method) method).invoke(null, transformArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    values[position] = transformed;
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        Object method = methods.get(advanceKey);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    Color.green(0) + 8, android.os.Process.myTid() >> 22))
                                    .getMethod("", Object.class, Object.class);
                            methods.put(advanceKey, method);
                        }
                        ((Method) method).invoke(null, advanceArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                }
            }
            // Reflection failures surface their underlying cause.
            Throwable cause = failure.getCause();
            // Method.invoke wraps whatever the called method throws in InvocationTargetException.
            // A lookup failure such as NoSuchMethodException has no cause, so it is thrown itself.
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Going through rethrow lets checked exceptions leave getString, which declares none,
            // without being wrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * Casts the holder's readerSource.reader to CardReader; any other reader type ends in
     * ClassCastException. On return flowState is (flowCounter + 43) % 128, for example 44 when
     * flowCounter is 1.
     */
    public CardReader getReader() {
        int counter = flowCounter;
        int next = counter + 113;
        flowState = next % 128;
        int parity = next % 2;
        CacheHolder holder = this.getLanguagesInCountry;
        CardReader reader;
        if (parity != 0) {
            reader = (CardReader) holder.readerSource.reader;
            int unused = 95 / 0;
        } else {
            reader = (CardReader) holder.readerSource.reader;
        }
        counter += 43;
        flowState = counter % 128;
        return reader;
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast is not checked at run time and any throwable, checked or not,
        // propagates. The RuntimeException return type lets callers write throw rethrow(x), so the
        // compiler sees that path end.
        throw (T) thrown;
    }
}
