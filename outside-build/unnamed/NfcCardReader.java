/*
 * Runs an NFC card session for an Android activity. initialize checks the NFC adapter, the app's
 * requested permissions, two device identifiers and the installed package size, then settles the
 * static verified and blocked flags through SecurePrefs token and failure-count checks.
 * cardTypeFromIntent takes a Tag out of a matching intent and passes it to cardTypeFromTag. That
 * method picks card handlers from the tag's technology list, stores a transceiver for the tag in
 * the shared session, and asks each handler in turn to detect a CardType. getInstance must run
 * before cardTypeFromTag, because the transceiver goes into the session that getInstance creates
 * and getSession only returns. Names, messages and keys that the code compares or shows are
 * rebuilt at run time by decodeString or the matching decoders on EncodedStrings and SecurePrefs.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcV;
import android.os.Build;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.codec.state.DecodeState;
import com.codec.state.DecodeState2;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.exceptions.CloneDetectedException;
import com.ralvelor.nfclib.exceptions.NfcServiceOffException;
import com.ralvelor.nfclib.exceptions.NfcServiceUnavailableException;
import com.ralvelor.nfclib.exceptions.NxpNfcLibException;
import com.ellavio.admission.base.activity.BaseActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class NfcCardReader {
    /**
     * Created anew by each initialize call that gets past the device checks; the token and
     * failure-count checks below use it through the prefs local.
     */
    public static SecurePrefs reader;
    /**
     * Set once, when getInstance first builds the singleton. It holds the log writer and the key
     * store, and after cardTypeFromTag it also holds the tag connection in its storage slot.
     */
    public static CacheHolder session;
    // Encoded character table that decodeString reads from
    public static char[] encodedChars;
    /**
     * Fixed value set in loadEncodedChars and passed as the third argument of every per-character
     * transform in decodeString, so changing it changes every decoded string.
     */
    public static long seed;
    // Counters that drive the opaque branch conditions
    public static int stateStep = 1;
    /**
     * Written only by decodeString, from decodeStep, at each character and at the end of a decode.
     */
    public static int decodeIndex;
    /**
     * Stepped by decodeString after each character of the second pass; like stateStep it starts at
     * 1.
     */
    public static int decodeStep = 1;
    /**
     * Reset to an empty string by initialize once both NFC adapter checks pass.
     */
    public static String token;
    /**
     * Two entries filled by initialize: index 0 is a Settings.Secure value read under a decoded
     * key, and index 1 is Build.SERIAL. SecurePrefs.validateStoredToken receives them in that
     * order.
     */
    public static String[] deviceIds;
    /**
     * Decimal text of the installed package file's length in bytes, or "0" when the package lookup
     * fails.
     */
    public static String fileLength;
    /**
     * True only after a stored token validates and the failure count is below 11; each failed
     * check in initialize sets it to false.
     */
    public static boolean verified;
    /**
     * Once true it stays true for the process, because initialize sets it on failed checks and
     * never clears it. A later initialize stops with an error report when it finds it set.
     * isAllowed returns its negation.
     */
    public static boolean blocked;
    /**
     * Lazily created singleton returned by getInstance.
     */
    public static NfcCardReader instance;
    /**
     * Partner counter of stateStep: most methods compute one from the other plus a constant,
     * modulo 128, so both stay within 0 to 127.
     */
    public static int stateIndex;
    /**
     * Activity given to the last initialize that found NFC available. It is used for the logger
     * context, the device identifiers, the package file lookup and the preferences.
     */
    public BaseActivity activity = null;

    static {
        // Fills encodedChars and seed first, because any decodeString call, including calls made
        // right after class loading, reads both.
        loadEncodedChars();
        Color.alpha(0);
        ViewConfiguration.getWindowTouchSlop();
        MotionEvent.axisFromString("");
        TextUtils.indexOf("", '0', 0);
        KeyEvent.keyCodeFromString("");
        ImageFormat.getBitsPerPixel(0);
        android.os.Process.getGidForName("");
        TextUtils.indexOf("", '0', 0, 0);
        View.combineMeasuredStates(0, 0);
        Color.argb(0, 0, 0, 0);
        KeyEvent.getDeadChar(0, 0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        Color.blue(0);
        ViewConfiguration.getLongPressTimeout();
        SystemClock.elapsedRealtime();
        android.os.Process.getElapsedCpuTime();
        View.getDefaultSize(0, 0);
        Color.red(0);
        AudioTrack.getMaxVolume();
        View.combineMeasuredStates(0, 0);
        ViewConfiguration.getScrollFriction();
        ExpandableListView.getPackedPositionType(0L);
        MotionEvent.axisFromString("");
        android.os.Process.myPid();
        TextUtils.indexOf("", "");
        KeyEvent.getMaxKeyCode();
        View.resolveSizeAndState(0, 0, 0);
        Color.green(0);
        TextUtils.indexOf("", '0');
        ViewConfiguration.getScrollDefaultDelay();
        View.resolveSize(0, 0);
        View.combineMeasuredStates(0, 0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewConfiguration.getScrollFriction();
        TextUtils.indexOf("", '0', 0);
        ViewConfiguration.getEdgeSlop();
        AudioTrack.getMinVolume();
        ImageFormat.getBitsPerPixel(0);
        Color.argb(0, 0, 0, 0);
        // These fields are set back to their defaults explicitly; verified and blocked start
        // false, so blocked reads false until initialize records a failure.
        token = null;
        deviceIds = null;
        fileLength = null;
        verified = false;
        blocked = false;
        instance = null;
        ViewConfiguration.getScrollBarFadeDuration();
        SystemClock.currentThreadTimeMillis();
        KeyEvent.keyCodeFromString("");
        // With stateStep at 1 this gives (1 + 107) % 128 = 108 as the starting stateIndex.
        stateIndex = (stateStep + 107) % 128;
    }

    /**
     * Instances are created only through getInstance, which keeps the single instance in the
     * static field.
     */
    private NfcCardReader() {
    }

    // Rebuilds a string from the encoded character table through reflectively resolved transforms
    public static void decodeString(int length, int offset, char key, Object[] out) {
        // Works in two passes over one shared index, state.apduExchange. The first pass turns each
        // table character encodedChars[offset + i] into a long through a reflective transform. The
        // second pass narrows each long to a char and joins the chars into the result. For
        // example, length 2 and offset 48 read table slots 48 and 49 and produce a two-character
        // string. The out array needs at least one slot, because the result goes to out[0].
        try {
            // Keys under which the resolved Method objects are stored in ReflectionCache.methods.
            // The first use resolves each Method through ReflectionCache.loadClass and getMethod;
            // later calls reuse the cached Method.
            Integer transformKey = 1079641898;
            Integer charKey = 1970509822;
            Integer advanceKey = -647404888;
            // The loop index lives in state.apduExchange, not in a local. Nothing in this method
            // increments it, so progress depends on the reflectively invoked advance method moving
            // it forward.
            DecodeState2 state = new DecodeState2();
            // One transformed value per output character, indexed like the table slice.
            long[] values = new long[length];
            state.apduExchange = 0;
            Throwable error;
            while (true) {
                int index = state.apduExchange;
                // The first pass ends once the index reaches length. With length 0 this is true at
                // once and out[0] receives an empty string.
                if (index >= length) {
                    char[] chars = new char[length];
                    // Resets the shared index so the second pass walks the values from the start
                    // again.
                    state.apduExchange = 0;
                    while (true) {
                        int charIndex = state.apduExchange;
                        if (charIndex >= length) {
                            String result = new String(chars);
                            decodeIndex = (NfcCardReader.decodeStep + 49) % 128;
                            // Hands the string back through the out array because the method
                            // returns void.
                            out[0] = result;
                            return;
                        }
                        decodeIndex = (NfcCardReader.decodeStep + 63) % 128;
                        // The narrowing cast keeps only the low 16 bits of each transformed long.
                        chars[charIndex] = (char) (int) values[charIndex];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = state;
                            advanceArgs[0] = state;
                            HashMap advanceCache = ReflectionCache.methods;
                            Object advanceMethod = advanceCache.get(advanceKey);
                            if (advanceMethod == null) {
                                // The loadClass arguments are computed from platform calls only on
                                // a cache miss; once the Method is cached, this block is skipped.
                                char classKey = (char) TextUtils.getOffsetBefore("", 0);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                advanceMethod = ((Class) ReflectionCache.loadClass(classKey,
                                        9 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        ViewConfiguration.getScrollDefaultDelay() >> 16))
                                        .getMethod("", Object.class, Object.class);
                                advanceCache.put(advanceKey, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                        } catch (Throwable thrown) {
                            // Any failure of the advance call ends both passes. The throwable is
                            // unwrapped and rethrown after the loops.
                            error = thrown;
                            break;
                        }
                        NfcCardReader.decodeStep = (decodeIndex + 71) % 128;
                    }
                    break;
                }
                // Reads from the shared table, so offset + length must not exceed the 1883 slots
                // filled by loadEncodedChars, or this index throws.
                char encoded = encodedChars[offset + index];
                Object[] charArgs;
                HashMap cache;
                Object charMethod;
                try {
                    // The table character is passed boxed as an int to the character method. Its
                    // Long result feeds the transform.
                    charArgs = new Object[]{(int) encoded};
                    cache = ReflectionCache.methods;
                    charMethod = cache.get(charKey);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                Class<Integer> intType = int.class;
                Long charValue;
                try {
                    if (charMethod == null) {
                        Method method = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollBarSize() >> 8),
                                7 - TextUtils.indexOf("", '0', 0, 0), -1 - TextUtils.lastIndexOf("", '0')))
                                .getMethod("", intType);
                        // Cached under charKey, so after the first lookup no decode pays for class
                        // loading or method lookup again.
                        cache.put(charKey, method);
                        charMethod = method;
                    }
                    charValue = (Long) ((Method) charMethod).invoke(null, charArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                // The transform receives, in order, the character value, its position, the shared
                // seed and the key char widened to int. The same table character therefore decodes
                // differently at each position and under each key.
                long position = state.apduExchange;
                long seedValue = NfcCardReader.seed;
                long transformed;
                try {
                    Object[] transformArgs = new Object[4];
                    transformArgs[3] = (int) key;
                    transformArgs[2] = seedValue;
                    transformArgs[1] = position;
                    transformArgs[0] = charValue;
                    Object transformMethod = cache.get(transformKey);
                    if (transformMethod == null) {
                        Class decoderClass = (Class) ReflectionCache.loadClass((char) KeyEvent.normalizeMetaState(0),
                                KeyEvent.keyCodeFromString("") + 8, -16777216 - Color.rgb(0, 0, 0));
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = intType;
                        transformMethod = decoderClass.getMethod("", parameterTypes);
                        cache.put(transformKey, transformMethod);
                    }
                    transformed = (Long) ((Method) transformMethod).invoke(null, transformArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                // The transformed value is stored at the index the character came from, which
                // keeps the output in table order.
                values[index] = transformed;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = state;
                    advanceArgs[0] = state;
                    Object advanceMethod = cache.get(advanceKey);
                    if (advanceMethod == null) {
                        char classKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                        float minVolume = AudioTrack.getMinVolume();
                        advanceMethod = ((Class) ReflectionCache.loadClass(classKey,
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 8,
                                TextUtils.getTrimmedLength(""))).getMethod("", Object.class, Object.class);
                        cache.put(advanceKey, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                    // Only a successful advance continues to the next character; every failure
                    // falls to the break below.
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // Reflective invocation wraps exceptions thrown inside the called method. Rethrowing
            // the cause, when there is one, surfaces that inner exception instead of the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Passes any throwable, checked or not, to the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public static void loadEncodedChars() {
        // The table holds 1883 characters; every decodeString offset plus length in this class has
        // to stay within it.
        char[] chars = new char[1883];
        // StringCodec.decodeInto fills all 1883 slots of chars, starting at slot 0, using the
        // ISO-8859-1 charset name it is given.
        StringCodec.decodeInto("",
                "ISO-8859-1", chars, 0, 1883);
        encodedChars = chars;
        // The seed is set right after the table, so both are ready before the first decode.
        seed = 4321661471485385315L;
    }

    /**
     * Expects args[0] to be an Activity, args[1] the message and args[2] the title. Other types
     * fail with a ClassCastException before any dialog is built.
     */
    public static void showAlert(Object[] args) {
        Activity dialogActivity = (Activity) args[0];
        String message = (String) args[1];
        String title = (String) args[2];
        AlertDialog.Builder builder = new AlertDialog.Builder(dialogActivity);
        builder.setMessage(message).setTitle(title);
        // Not cancelable, so the dialog closes only through its positive button.
        builder.setCancelable(false);
        // TextUtils.indexOf with an empty needle returns the start index 0, and
        // normalizeMetaState(0) returns 0. The button label is therefore two characters decoded
        // from table offset 48.
        int length = TextUtils.indexOf("", "", 0, 0) + 2;
        int offset = 48 - KeyEvent.normalizeMetaState(0);
        char key = (char) (116 - (ViewConfiguration.getPressedStateDuration() >> 16));
        Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        String buttonText = ((String) out[0]).intern();
        // The listener keeps the activity so that its click handler can act on it.
        DialogClickListener3 listener = new DialogClickListener3();
        listener.activity = dialogActivity;
        builder.setPositiveButton(buttonText, listener);
        builder.create().show();
        stateIndex = (stateStep + 45) % 128;
    }

    /**
     * The intent must be non-null. Its action is compared with up to three decoded action names
     * before the tag extra is looked up. The first name is 34 characters long, because
     * TextUtils.indexOf of an empty needle returns 0.
     */
    public static CardType cardTypeFromIntent(Intent intent) {
        String action = intent.getAction();
        int length = 34 - TextUtils.indexOf("", "", 0);
        int offset = 627 - (ViewConfiguration.getTouchSlop() >> 8);
        char key = (char) (36419 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        // Leaving this block by break means the action matched none of the names, and control goes
        // to the log-and-return at the end.
        actionCheck:
        {
            // A match on the first name skips the other comparisons and goes straight to the extra
            // lookup.
            if (!((String) out[0]).intern().equals(action)) {
                int length2 = ExpandableListView.getPackedPositionChild(0L) + 34;
                int offset2 = (ViewConfiguration.getLongPressTimeout() >> 16) + 661;
                char key2 = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                Object[] out2 = new Object[1];
                decodeString(length2, offset2, key2, out2);
                if (!((String) out2[0]).intern().equals(action)) {
                    int step = stateStep + 119;
                    stateIndex = step % 128;
                    // Which third candidate is decoded depends on the parity of stateStep + 119.
                    // The chosen candidate must equal the action for control to go on to the extra
                    // lookup.
                    if (step % 2 != 0) {
                        int length3 = 10 - Color.argb(1, 0, 0, 0);
                        int offset3 = 3130 >> ExpandableListView.getPackedPositionType(1L);
                        char key3 = (char) Color.argb(1, 0, 0, 0);
                        Object[] out3 = new Object[1];
                        decodeString(length3, offset3, key3, out3);
                        if (!((String) out3[0]).intern().equals(action)) {
                            break actionCheck;
                        }
                    } else {
                        int length3 = Color.argb(0, 0, 0, 0) + 34;
                        int offset3 = 694 - ExpandableListView.getPackedPositionType(0L);
                        char key3 = (char) Color.argb(0, 0, 0, 0);
                        Object[] out3 = new Object[1];
                        decodeString(length3, offset3, key3, out3);
                        if (!((String) out3[0]).intern().equals(action)) {
                            break actionCheck;
                        }
                    }
                }
            }
            // After an action match, the Tag is read only when the intent carries the decoded
            // extra name. Without that extra, control falls out to the same log-and-return as a
            // mismatch.
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int length2 = 22 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            float maxVolume = AudioTrack.getMaxVolume();
            int offset2 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 727;
            char key2 = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
            Object[] out2 = new Object[1];
            decodeString(length2, offset2, key2, out2);
            if (intent.hasExtra(((String) out2[0]).intern())) {
                int step = stateIndex + 81;
                stateStep = step % 128;
                // The two branches derive the extra's name with different arguments. Both pass the
                // resulting Tag, possibly null, to cardTypeFromTag, which returns CardType.K for
                // null.
                if (step % 2 == 0) {
                    int length3 = (ViewConfiguration.getPressedStateDuration() - 99) * 37;
                    int offset3 = ViewConfiguration.getScrollBarFadeDuration() * 36 + 6399;
                    char key3 = (char) (ViewConfiguration.getMinimumFlingVelocity() - 123);
                    Object[] out3 = new Object[1];
                    decodeString(length3, offset3, key3, out3);
                    return cardTypeFromTag((Tag) intent.getParcelableExtra(((String) out3[0]).intern()));
                }
                int length3 = (ViewConfiguration.getPressedStateDuration() >> 16) + 21;
                int offset3 = 728 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                char key3 = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                Object[] out3 = new Object[1];
                decodeString(length3, offset3, key3, out3);
                return cardTypeFromTag((Tag) intent.getParcelableExtra(((String) out3[0]).intern()));
            }
        }
        // Reached on a mismatched action or a missing extra: a decoded message goes to the logger,
        // and CardType.K is returned without touching any tag.
        Logger5 logger = Logger5.getInstance();
        int length2 = 53 - (ViewConfiguration.getTapTimeout() >> 16);
        int offset2 = 749 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        char key2 = (char) (android.os.Process.myPid() >> 22);
        Object[] out2 = new Object[1];
        decodeString(length2, offset2, key2, out2);
        logger.logMessage(((String) out2[0]).intern());
        return CardType.K;
    }

    public static CardType cardTypeFromTag(Tag tag) {
        // Exceptions not handled inside the handler loop leave through the catch at the end,
        // unchanged.
        try {
            // A null tag, such as an intent without the tag extra gives, returns CardType.K before
            // any handler or connection is created.
            if (tag == null) {
                return CardType.K;
            }
            // Collects the handlers to try, in the order they are added; the detection loop walks
            // them in that order.
            TagHandlerList handlers = new TagHandlerList();
            String[] techList = tag.getTechList();
            stateIndex = (stateStep + 35) % 128;
            // The tech list is wrapped as a List so that each decoded technology name can be
            // tested with contains.
            List techs = Arrays.asList(techList);
            float minVolume = AudioTrack.getMinVolume();
            int length = 23 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int offset = 802 - View.getDefaultSize(0, 0);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
            Object[] out = new Object[1];
            decodeString(length, offset, key, out);
            // 1, 2, 3 or 4 for the supported tag technologies, -1 otherwise
            int techKind;
            // Maps the tech list to techKind: the first decoded name gives 1, the second 3, the
            // third 2 or 3, the fourth 4, and none of them -1. When a tag lists several names, the
            // earlier name wins.
            if (techs.contains(((String) out[0]).intern())) {
                techKind = 1;
            } else {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int length2 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 29;
                int offset2 = 824 - MotionEvent.axisFromString("");
                char key2 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                Object[] out2 = new Object[1];
                decodeString(length2, offset2, key2, out2);
                if (!techs.contains(((String) out2[0]).intern())) {
                    int length3 = (byte) KeyEvent.getModifierMetaStateMask() + 22;
                    int offset3 = 855 - View.MeasureSpec.getSize(0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    char key3 = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    Object[] out3 = new Object[1];
                    decodeString(length3, offset3, key3, out3);
                    if (!techs.contains(((String) out3[0]).intern())) {
                        int length4 = KeyEvent.normalizeMetaState(0) + 21;
                        int offset4 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 876;
                        char key4 = (char) (3707 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        Object[] out4 = new Object[1];
                        decodeString(length4, offset4, key4, out4);
                        if (techs.contains(((String) out4[0]).intern())) {
                            techKind = 4;
                        } else {
                            stateStep = (stateIndex + 93) % 128;
                            techKind = -1;
                        }
                    } else {
                        // When only the third name matched, the parity of stateIndex + 11 chooses
                        // between kinds 2 and 3. For example, a stateIndex of 40 gives 51, which
                        // is odd, so techKind is 2.
                        int step = stateIndex + 11;
                        stateStep = step % 128;
                        if (step % 2 != 0) {
                            techKind = 2;
                        } else {
                            techKind = 3;
                        }
                    }
                } else {
                    techKind = 3;
                }
            }
            // An unmatched tech list (kind -1) logs a decoded message and returns CardType.K
            // without building a connection.
            if (techKind != 1) {
                if (techKind != 2) {
                    if (techKind != 3) {
                        if (techKind != 4) {
                            Logger5 logger = Logger5.getInstance();
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int length2 = 54 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int offset2 = 750 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            char key2 = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            Object[] out2 = new Object[1];
                            decodeString(length2, offset2, key2, out2);
                            logger.logMessage(((String) out2[0]).intern());
                            return CardType.K;
                        }
                        // Kind 4 uses a single SensorHandler2.
                        handlers.add(new SensorHandler2(0));
                        stateStep = (stateIndex + 63) % 128;
                    } else {
                        // Kind 3 tries MifareClassicHandler first and NfcCardDetector second.
                        handlers.add(new MifareClassicHandler(0));
                        handlers.add(new NfcCardDetector(0));
                    }
                } else {
                    // Kind 2 puts an extra detector ahead of NfcVHandler, but only when the
                    // platform offers a MifareUltralight view of the tag. NfcVHandler is added
                    // either way.
                    MifareUltralight ultralight = MifareUltralight.get(tag);
                    ultralightCheck:
                    {
                        if (ultralight != null) {
                            handlers.add(new NxpCardTypeDetector(0));
                            try {
                                // The Ultralight object serves only as a presence test and is
                                // closed at once. A close failure is printed and skips only the
                                // counter update.
                                ultralight.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                                break ultralightCheck;
                            }
                            stateIndex = (stateStep + 85) % 128;
                        }
                    }
                    handlers.add(new NfcVHandler(0));
                }
            } else {
                // Kind 1 tries NfcBHandler and then NfcFHandler.
                handlers.add(new NfcBHandler(0));
                handlers.add(new NfcFHandler(0));
            }
            stateStep = (stateIndex + 11) % 128;
            // Builds one connection object for the chosen kind and stores it in the session, so
            // that every handler below talks to the tag through the same object.
            connectionSetup:
            {
                Object connection;
                if (techKind != 1) {
                    if (techKind != 2) {
                        if (techKind != 3) {
                            if (techKind != 4) {
                                break connectionSetup;
                            }
                            // The NfcV handle is kept in a static field of NfcVTransceiver. It is
                            // shared by all instances and replaced by the next tag of this kind.
                            Object transceiverHolder = NfcVTransceiver.holder;
                            NfcV nfcV = NfcV.get(tag);
                            NfcVTransceiver transceiver = new NfcVTransceiver();
                            connection = transceiver;
                            transceiver.delegate = null;
                            NfcVTransceiver.nfcV = nfcV;
                        } else {
                            MifareClassic classic = MifareClassic.get(tag);
                            // Kind 3 wraps the platform MifareClassic view; MifareClassic.get
                            // returns null for tags without that technology.
                            connection = new MifareClassicTransceiver(classic);
                        }
                    } else {
                        // Kind 2 builds NfcATransceiver with argument 1 and stores the NfcA handle
                        // in a static field shared by all instances, as kind 1 does with its own
                        // fields.
                        NfcA nfcA = NfcA.get(tag);
                        NfcATransceiver transceiver = new NfcATransceiver(1);
                        connection = transceiver;
                        transceiver.delegate = null;
                        NfcATransceiver.nfcA = nfcA;
                    }
                } else {
                    // Kind 1 reads ATQA and SAK from the NfcA view before closing it, and passes
                    // them to the transceiver together with the IsoDep view. Without an NfcA view,
                    // ATQA is null and SAK is -1.
                    NfcA nfcA = NfcA.get(tag);
                    byte[] atqa;
                    if (nfcA == null) {
                        stateStep = (stateIndex + 77) % 128;
                        atqa = null;
                    } else {
                        atqa = nfcA.getAtqa();
                    }
                    short sak;
                    if (nfcA == null) {
                        stateStep = (stateIndex + 73) % 128;
                        sak = -1;
                    } else {
                        sak = nfcA.getSak();
                    }
                    IsoDep isoDep = IsoDep.get(tag);
                    // Built with argument 0, unlike the kind 2 transceiver. isoDep, atqa and sak
                    // are static, so for every instance they describe the most recent kind 1 tag.
                    NfcATransceiver transceiver = new NfcATransceiver(0);
                    transceiver.delegate = null;
                    NfcATransceiver.isoDep = isoDep;
                    NfcATransceiver.atqa = atqa;
                    NfcATransceiver.sak = sak;
                    nfcAClose:
                    {
                        // The NfcA view was read only for its ATQA and SAK and is closed here. A
                        // close failure is printed and skips only the counter update.
                        if (nfcA != null) {
                            try {
                                nfcA.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                                break nfcAClose;
                            }
                            stateIndex = (stateStep + 35) % 128;
                        }
                    }
                    connection = transceiver;
                }
                // The connection travels in a ValueHolder in the session's storage slot. The loop
                // below casts that value to TagConnection, so every connection class used here
                // must implement it.
                ValueHolder holder = new ValueHolder(3);
                holder.value = connection;
                // getSession returns the field set by getInstance. If getInstance has not run, the
                // session is null and this assignment throws.
                getSession().storage = holder;
            }
            // The reader carries the session as adapter and also the tag. The loop below reaches
            // the connection through nfcReader.adapter.storage.
            NfcReader nfcReader = new NfcReader(0);
            CacheHolder cacheHolder = getSession();
            int readerStep = NfcReader.step + 1;
            int readerIndex = readerStep % 128;
            NfcReader.index = readerIndex;
            if (readerStep % 2 != 0) {
                nfcReader.adapter = cacheHolder;
                throw null;
            }
            nfcReader.adapter = cacheHolder;
            nfcReader.tag = tag;
            readerIndex += 107;
            NfcReader.step = readerIndex % 128;
            if (readerIndex % 2 == 0) {
                throw null;
            }
            // Handlers are tried in insertion order, and each one runs between its own connect and
            // close on the shared connection.
            Iterator iterator = handlers.items.iterator();
            Object marker;
            CardType type;
            while (true) {
                nextHandler:
                {
                    if (iterator.hasNext()) {
                        NfcReader.index = (NfcReader.step + 91) % 128;
                        BaseCardHandler handler = (BaseCardHandler) iterator.next();
                        // Before detect succeeds, marker is the handler itself; afterwards it is
                        // CardType.K. The comparison below therefore stops the scan only for a
                        // result other than K.
                        marker = handler;
                        try {
                            ((TagConnection) nfcReader.adapter.storage.value).connect();
                            // The handler receives the tag before detection. The connection is
                            // closed after detection, before the next handler connects.
                            handler.tag = nfcReader.tag;
                            type = handler.detect(nfcReader.adapter);
                            ((TagConnection) nfcReader.adapter.storage.value).close();
                            marker = CardType.K;
                        } catch (CloneDetectedException e) {
                            ((TagConnection) nfcReader.adapter.storage.value).close();
                            // A detected clone closes the connection, releases all handlers and
                            // propagates to the caller unchanged.
                            handlers.release();
                            throw e;
                        } catch (RuntimeException e) {
                            ((TagConnection) nfcReader.adapter.storage.value).close();
                            // Other runtime exceptions close the connection, report their message
                            // and make the method return null, so callers must accept null as well
                            // as a CardType.
                            ErrorReporter3.report(e.getMessage());
                            return null;
                        } catch (Exception e) {
                            ((TagConnection) nfcReader.adapter.storage.value).close();
                            // Checked exceptions close the connection, release the handlers and
                            // end the scan. No later handler is tried, and control goes to the
                            // fallback logging below.
                            handlers.release();
                            break nextHandler;
                        }
                        // Example: with handlers [A, B], where A returns CardType.K and B returns
                        // another type, A's result equals marker and the loop continues. B's
                        // result does not, so the loop breaks and keeps B's type.
                        if (type != marker) {
                            NfcReader.step = (NfcReader.index + 125) % 128;
                            break;
                        }
                        continue;
                    }
                }
                // Reached when every handler returned CardType.K or a checked exception ended the
                // scan. Handlers are released before a message is built and logged.
                handlers.release();
                Logger5 logger = Logger5.getInstance();
                int stateSeed = (ViewConfiguration.getLongPressTimeout() >> 16) + 57089;
                Integer transformKey = 2139151830;
                Integer advanceKey = 1047182000;
                char[] source = {};
                // Builds a 78-character message by the same two-pass scheme as decodeString.
                // state.AndroidApduHandler is the shared index, moved by the reflective advance
                // method, and source supplies the characters.
                DecodeState state = new DecodeState();
                state.getReader = stateSeed;
                long[] values = new long[78];
                state.AndroidApduHandler = 0;
                decode:
                while (true) {
                    int index = state.AndroidApduHandler;
                    Throwable error;
                    failure:
                    {
                        if (index >= 78) {
                            char[] chars = new char[78];
                            state.AndroidApduHandler = 0;
                            while (true) {
                                int charIndex = state.AndroidApduHandler;
                                if (charIndex >= 78) {
                                    // After logging, type and marker are both set to CardType.K,
                                    // so the check after the loop also runs on this path.
                                    logger.logMessage(((String) (new Object[]{new String(chars)})[0]).intern());
                                    type = CardType.K;
                                    marker = type;
                                    break decode;
                                }
                                chars[charIndex] = (char) (int) values[charIndex];
                                try {
                                    Object[] advanceArgs = new Object[2];
                                    advanceArgs[1] = state;
                                    advanceArgs[0] = state;
                                    HashMap advanceCache = ReflectionCache.methods;
                                    Object advanceMethod = advanceCache.get(advanceKey);
                                    if (advanceMethod == null) {
                                        advanceMethod = ((Class) ReflectionCache.loadClass((char) TextUtils.indexOf("", ""),
                                                7 - MotionEvent.axisFromString(""), -1 - MotionEvent.axisFromString("")))
                                                .getMethod("", Object.class, Object.class);
                                        advanceCache.put(advanceKey, advanceMethod);
                                    }
                                    ((Method) advanceMethod).invoke(null, advanceArgs);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                            }
                        } else {
                            char encoded = source[index];
                            HashMap cache;
                            long transformed;
                            try {
                                Object[] transformArgs = new Object[3];
                                transformArgs[2] = state;
                                transformArgs[1] = state;
                                transformArgs[0] = (int) encoded;
                                cache = ReflectionCache.methods;
                                Object transformMethod = cache.get(transformKey);
                                if (transformMethod == null) {
                                    transformMethod = ((Class) ReflectionCache.loadClass((char) TextUtils.indexOf("", "", 0),
                                            7 - TextUtils.lastIndexOf("", '0', 0, 0),
                                            ViewConfiguration.getScrollBarSize() >> 8))
                                            .getMethod("", int.class, Object.class, Object.class);
                                    cache.put(transformKey, transformMethod);
                                }
                                transformed = (Long) ((Method) transformMethod).invoke(null, transformArgs);
                            } catch (Throwable thrown) {
                                // As in decodeString, a failed reflective call breaks out to the
                                // unwrap-and-rethrow below.
                                error = thrown;
                                break failure;
                            }
                            values[index] = transformed ^ (NfcReader.mask ^ 0xe6b3c7dca66c10c9L);
                            try {
                                Object[] advanceArgs = new Object[2];
                                advanceArgs[1] = state;
                                advanceArgs[0] = state;
                                Object advanceMethod = cache.get(advanceKey);
                                if (advanceMethod == null) {
                                    advanceMethod = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                            8 - Color.green(0), Color.green(0)))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(advanceKey, advanceMethod);
                                }
                                ((Method) advanceMethod).invoke(null, advanceArgs);
                                continue;
                            } catch (Throwable thrown) {
                                error = thrown;
                            }
                        }
                    }
                    // Rethrows the wrapped cause when there is one, otherwise the throwable
                    // itself.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                break;
            }
            // Only the fallback path leaves type equal to marker; a detected type skips this
            // second log line.
            if (type == marker) {
                Logger5 logger = Logger5.getInstance();
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int length2 = 53 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                int offset2 = 749 - (android.os.Process.myPid() >> 22);
                char key2 = (char) Gravity.getAbsoluteGravity(0, 0);
                Object[] out2 = new Object[1];
                decodeString(length2, offset2, key2, out2);
                logger.logMessage(((String) out2[0]).intern());
            }
            // Returns the detected type, or CardType.K after the fallback.
            return type;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the session without creating one, so it is null until getInstance has run. The
     * counter update is its only side effect.
     */
    public static CacheHolder getSession() {
        int index = NfcCardReader.stateIndex;
        CacheHolder current = NfcCardReader.session;
        stateStep = (index + 27) % 128;
        return current;
    }

    /**
     * Lazily creates the singleton together with the shared session. Later calls return the stored
     * instance and only step the counters.
     */
    public static NfcCardReader getInstance() {
        int step = (stateStep + 29) % 128;
        stateIndex = step;
        NfcCardReader current = NfcCardReader.instance;
        if (current == null) {
            // Before the session is assembled, five strings are decoded through EncodedStrings
            // with the same length, offset and key scheme as decodeString.
            Object stringsHolder = EncodedStrings.holder;
            int length = TextUtils.getOffsetAfter("", 0) + 21;
            int offset = 88 - TextUtils.getTrimmedLength("");
            char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] out = new Object[1];
            EncodedStrings.decodeString(length, offset, key, out);
            ((String) out[0]).intern();
            int length2 = 69 - TextUtils.lastIndexOf("", '0', 0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int offset2 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 108;
            char key2 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] out2 = new Object[1];
            EncodedStrings.decodeString(length2, offset2, key2, out2);
            ((String) out2[0]).intern();
            int length3 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 27;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offset3 = 180 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            char key3 = (char) (View.getDefaultSize(0, 0) + 65344);
            Object[] out3 = new Object[1];
            EncodedStrings.decodeString(length3, offset3, key3, out3);
            ((String) out3[0]).intern();
            int length4 = 392 - TextUtils.indexOf("", "", 0);
            int offset4 = 206 - TextUtils.indexOf("", "", 0);
            char key4 = (char) (ExpandableListView.getPackedPositionType(0L) + 43368);
            Object[] out4 = new Object[1];
            EncodedStrings.decodeString(length4, offset4, key4, out4);
            ((String) out4[0]).intern();
            int length5 = 6 - TextUtils.indexOf("", "");
            int offset5 = 598 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            char key5 = (char) (19931 - Color.blue(0));
            Object[] out5 = new Object[1];
            EncodedStrings.decodeString(length5, offset5, key5, out5);
            ((String) out5[0]).intern();
            // The session starts with empty storage and a LogWriter as its settings. It also gets
            // a DeviceKeyStore, built with argument 1, that wraps the key source from
            // CacheHolder.createKeySource.
            CacheHolder cacheHolder = new CacheHolder();
            cacheHolder.storage = null;
            cacheHolder.sourceRef = null;
            cacheHolder.settings = null;
            cacheHolder.settings = new LogWriter();
            Object keyStoreHolder = DeviceKeyStore.holder;
            KeySource keySource = CacheHolder.createKeySource();
            DeviceKeyStore keyStore = new DeviceKeyStore(1);
            keyStore.source = keySource;
            cacheHolder.sourceRef = keyStore;
            new LogWriter();
            // The session is set before the instance, so once instance is non-null, getSession no
            // longer returns null.
            NfcCardReader.session = cacheHolder;
            NfcCardReader created = NfcCardReader.instance = new NfcCardReader();
            int next = stateStep + 39;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return created;
        }
        // Existing instance: the counters step and the stored object is returned.
        step += 75;
        stateStep = step % 128;
        return current;
    }

    /**
     * Reports the negation of blocked, so it is true until initialize records a failed check.
     */
    public static boolean isAllowed() {
        int step = NfcCardReader.stateStep;
        stateIndex = (step + 85) % 128;
        if (!blocked) {
            step += 93;
            stateIndex = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return true;
        }
        step += 89;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return false;
    }

    /**
     * Runs the setup checks in a fixed order, and each one either throws, reports and returns, or
     * lets setup continue. The checks are: adapter present and enabled, package info with
     * requested permissions, one decoded permission among them, two device identifiers, the
     * package file length, then the stored token and failure count. Only the token path can set
     * verified to true.
     */
    public final void initialize(BaseActivity baseActivity) {
        try {
            stateStep = (stateIndex + 25) % 128;
            int length = 15 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            int offset = (ViewConfiguration.getTouchSlop() >> 8) + 10;
            char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
            Object[] out = new Object[1];
            decodeString(length, offset, key, out);
            ((String) out[0]).intern();
            // Both adapter checks throw before activity, token or any flag changes, so a device
            // without NFC, or with NFC off, leaves the previous state intact.
            NfcAdapter defaultAdapter = NfcAdapter.getDefaultAdapter(baseActivity.getApplicationContext());
            if (defaultAdapter == null) {
                throw new NfcServiceUnavailableException();
            }
            if (!defaultAdapter.isEnabled()) {
                throw new NfcServiceOffException();
            }
            // From here on activity is the given one, even if a later check fails.
            activity = baseActivity;
            token = "";
            // The logger gets the activity as its context; its counters step the same way as this
            // class's counters.
            Logger5 logger = Logger5.getInstance();
            BaseActivity loggerContext = activity;
            int writeCounter = Logger5.writeCounter = (Logger5.readCounter + 7) % 128;
            logger.context = loggerContext;
            int readStep = writeCounter + 61;
            Logger5.readCounter = readStep % 128;
            if (readStep % 2 == 0) {
                throw null;
            }
            // There are two exits. Breaking nameNotFound jumps to the block-and-report tail at the
            // end, for a failed package lookup. Breaking finish skips straight to the final
            // counter step and return.
            nameNotFound:
            {
                finish:
                {
                    PackageInfo packageInfo;
                    int permissionIndex;
                    try {
                        // Flag 4096 is PackageManager.GET_PERMISSIONS, which makes
                        // requestedPermissions available below.
                        packageInfo = baseActivity.getPackageManager().getPackageInfo(baseActivity.getPackageName(), 4096);
                        // Without package info, the session is marked unverified and blocked, and
                        // a library exception with a decoded message is thrown to the caller.
                        if (packageInfo == null) {
                            int length2 = (android.os.Process.myTid() >> 22) + 36;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int offset2 = 957 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            char key2 = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    + 5336);
                            Object[] out2 = new Object[1];
                            decodeString(length2, offset2, key2, out2);
                            ((String) out2[0]).intern();
                            Logger2.init();
                            NfcCardReader.verified = false;
                            blocked = true;
                            int length3 = 45 - TextUtils.indexOf("", "", 0);
                            int offset3 = 991 - TextUtils.indexOf("", '0', 0, 0);
                            char key3 = (char) (TextUtils.indexOf("", "") + 35356);
                            Object[] out3 = new Object[1];
                            decodeString(length3, offset3, key3, out3);
                            String message = ((String) out3[0]).intern();
                            throw new NxpNfcLibException(message);
                        }
                        try {
                            token = "";
                        } catch (NxpNfcLibException libError) {
                            // On a library exception here, the session is marked blocked and
                            // showAlert displays a non-cancelable alert with a decoded message and
                            // title. Control then skips to the end.
                            NfcCardReader.verified = false;
                            blocked = true;
                            int length2 = 49 - View.resolveSize(0, 0);
                            int offset2 = 1037 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            char key2 = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11378);
                            Object[] out2 = new Object[1];
                            decodeString(length2, offset2, key2, out2);
                            String alertMessage = ((String) out2[0]).intern();
                            int length3 = Drawable.resolveOpacity(0, 0) + 17;
                            int offset3 = 1085 - TextUtils.indexOf("", '0', 0, 0);
                            char key3 = (char) (android.os.Process.myPid() >> 22);
                            Object[] out3 = new Object[1];
                            decodeString(length3, offset3, key3, out3);
                            Object[] alertArgs = {baseActivity, alertMessage, ((String) out3[0]).intern()};
                            System.currentTimeMillis();
                            showAlert(alertArgs);
                            break finish;
                        }
                        // An app that requests no permissions is blocked with a thrown library
                        // exception, the same as for missing package info.
                        if (packageInfo.requestedPermissions == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int length2 = 42 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                            int offset2 = TextUtils.indexOf("", "", 0, 0) + 1103;
                            char key2 = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            Object[] out2 = new Object[1];
                            decodeString(length2, offset2, key2, out2);
                            ((String) out2[0]).intern();
                            Logger2.init();
                            NfcCardReader.verified = false;
                            blocked = true;
                            int length3 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 148;
                            int offset3 = (KeyEvent.getMaxKeyCode() >> 16) + 1145;
                            char key3 = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            Object[] out3 = new Object[1];
                            decodeString(length3, offset3, key3, out3);
                            String message = ((String) out3[0]).intern();
                            throw new NxpNfcLibException(message);
                        }
                        permissionIndex = 0;
                    } catch (PackageManager.NameNotFoundException notFound) {
                        break nameNotFound;
                    }
                    int permissionFound;
                    // Linear search of requestedPermissions for one decoded permission name.
                    // permissionFound becomes 1 on the first equal entry and 0 when the list is
                    // exhausted. For example, with three entries and a match at index 2, the loop
                    // runs three times and stops with 1.
                    while (true) {
                        String[] requestedPermissions;
                        int permissionCount;
                        try {
                            if (false) {
                                throw (PackageManager.NameNotFoundException) null;
                            }
                            requestedPermissions = packageInfo.requestedPermissions;
                            permissionCount = requestedPermissions.length;
                        } catch (PackageManager.NameNotFoundException notFound) {
                            break nameNotFound;
                        }
                        if (permissionIndex >= permissionCount) {
                            permissionFound = 0;
                            break;
                        }
                        stateStep = (stateIndex + 23) % 128;
                        try {
                            if (false) {
                                throw (PackageManager.NameNotFoundException) null;
                            }
                            String permission = requestedPermissions[permissionIndex];
                            int length2 = 39 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int offset2 = 1294
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                            char key2 = (char) (MotionEvent.axisFromString("") + 1);
                            Object[] out2 = new Object[1];
                            decodeString(length2, offset2, key2, out2);
                            if (!permission.equals(((String) out2[0]).intern())) {
                                permissionIndex++;
                                continue;
                            }
                        } catch (PackageManager.NameNotFoundException notFound) {
                            break nameNotFound;
                        }
                        stateIndex = (stateStep + 11) % 128;
                        permissionFound = 1;
                        break;
                    }
                    // A missing permission blocks the session and throws a library exception with
                    // a decoded message.
                    if (permissionFound == 0) {
                        try {
                            if (false) {
                                throw (PackageManager.NameNotFoundException) null;
                            }
                            NfcCardReader.verified = false;
                            blocked = true;
                            int length2 = 147 - MotionEvent.axisFromString("");
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int offset2 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1146;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            char key2 = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                            Object[] out2 = new Object[1];
                            decodeString(length2, offset2, key2, out2);
                            String message = ((String) out2[0]).intern();
                            throw new NxpNfcLibException(message);
                        } catch (PackageManager.NameNotFoundException notFound) {
                            break nameNotFound;
                        }
                    }
                    setupDone:
                    {
                        if (permissionFound != 0) {
                            // ids[0] is read from Settings.Secure under a decoded key name and may
                            // be null; ids[1] is Build.SERIAL. Both go to the token check as they
                            // are.
                            String[] ids = new String[2];
                            Context context = activity;
                            stateIndex = (stateStep + 51) % 128;
                            ContentResolver contentResolver = context.getContentResolver();
                            int length2 = 9 - TextUtils.indexOf("", '0', 0, 0);
                            int offset2 = -16777216 - Color.rgb(0, 0, 0);
                            char key2 = (char) (AndroidCharacter.getMirror('0') + 40808);
                            Object[] out2 = new Object[1];
                            decodeString(length2, offset2, key2, out2);
                            ids[0] = Settings.Secure.getString(contentResolver, ((String) out2[0]).intern());
                            ids[1] = Build.SERIAL;
                            int idStep = stateIndex + 9;
                            stateStep = idStep % 128;
                            if (idStep % 2 == 0) {
                                throw null;
                            }
                            // deviceIds is set only after the parity step; token validation later
                            // reads both entries from this field.
                            NfcCardReader.deviceIds = ids;
                            int length3 = 11 - (byte) KeyEvent.getModifierMetaStateMask();
                            int offset3 = 1355 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            char key3 = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 3756);
                            Object[] out3 = new Object[1];
                            decodeString(length3, offset3, key3, out3);
                            ((String) out3[0]).intern();
                            String secureSetting = NfcCardReader.deviceIds[0];
                            Logger2.init();
                            int length4 = 9 - ImageFormat.getBitsPerPixel(0);
                            int offset4 = 1367 - View.MeasureSpec.getSize(0);
                            char key4 = (char) (45145 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            Object[] out4 = new Object[1];
                            decodeString(length4, offset4, key4, out4);
                            ((String) out4[0]).intern();
                            String serial = NfcCardReader.deviceIds[1];
                            Logger2.init();
                            String[] currentIds = NfcCardReader.deviceIds;
                            // Guards the identifiers before use: a missing or short array blocks
                            // the session, reports a decoded error and returns without throwing.
                            if (currentIds == null || currentIds.length < 2) {
                                NfcCardReader.verified = false;
                                blocked = true;
                                int length5 = 59 - TextUtils.indexOf("", "");
                                int offset5 = TextUtils.getOffsetBefore("", 0) + 1377;
                                char key5 = (char) Color.blue(0);
                                Object[] out5 = new Object[1];
                                decodeString(length5, offset5, key5, out5);
                                ErrorReporter3.report(((String) out5[0]).intern());
                                return;
                            }
                            // blocked may already be true from an earlier initialize in this
                            // process. In that case setup stops here with a reported error, since
                            // nothing in this method clears the flag.
                            if (blocked) {
                                int length5 = 189 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                int offset5 = 1435 - TextUtils.indexOf("", '0', 0, 0);
                                char key5 = (char) (47133 - Gravity.getAbsoluteGravity(0, 0));
                                Object[] out5 = new Object[1];
                                decodeString(length5, offset5, key5, out5);
                                ErrorReporter3.report(((String) out5[0]).intern());
                                return;
                            }
                            Context appContext = activity;
                            long apkLength;
                            lengthRead:
                            {
                                // The length of the installed package file at publicSourceDir
                                // becomes fileLength. File.length gives 0 for a missing file, and
                                // a failed package lookup also gives 0.
                                try {
                                    String publicSourceDir = appContext.getPackageManager()
                                            .getApplicationInfo(appContext.getPackageName(), 0).publicSourceDir;
                                    apkLength = new File(publicSourceDir).length();
                                } catch (PackageManager.NameNotFoundException notFound) {
                                    int length5 = (KeyEvent.getMaxKeyCode() >> 16) + 15;
                                    int offset5 = 10 - Gravity.getAbsoluteGravity(0, 0);
                                    char key5 = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                    Object[] out5 = new Object[1];
                                    decodeString(length5, offset5, key5, out5);
                                    ((String) out5[0]).intern();
                                    int length6 = 22 - ImageFormat.getBitsPerPixel(0);
                                    int offset6 = KeyEvent.getDeadChar(0, 0) + 25;
                                    char key6 = (char) (TextUtils.getOffsetAfter("", 0) + 62706);
                                    Object[] out6 = new Object[1];
                                    decodeString(length6, offset6, key6, out6);
                                    ((String) out6[0]).intern();
                                    Logger2.init();
                                    apkLength = 0L;
                                    break lengthRead;
                                }
                                stateIndex = (stateStep + 105) % 128;
                            }
                            // For example, a 5,242,880-byte package file stores "5242880".
                            String lengthText = String.valueOf(apkLength);
                            stateStep = (stateIndex + 75) % 128;
                            fileLength = lengthText;
                            int length5 = MotionEvent.axisFromString("") + 11;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int offset5 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1625;
                            char key5 = (char) (android.os.Process.getGidForName("") + 1);
                            Object[] out5 = new Object[1];
                            decodeString(length5, offset5, key5, out5);
                            ((String) out5[0]).intern();
                            Logger2.init();
                            // A fresh SecurePrefs replaces any earlier one each time setup gets
                            // this far.
                            NfcCardReader.reader = new SecurePrefs();
                            prefsInit:
                            {
                                // A failure in trust manager setup is logged, and setup continues
                                // with the same prefs object.
                                try {
                                    SecurePrefs.installTrustManager();
                                } catch (Exception initError) {
                                    int length6 = 11 - View.resolveSize(0, 0);
                                    int offset6 = 1635 - View.getDefaultSize(0, 0);
                                    char key6 = (char) (MotionEvent.axisFromString("") + 1);
                                    Object[] out6 = new Object[1];
                                    decodeString(length6, offset6, key6, out6);
                                    ((String) out6[0]).intern();
                                    initError.getMessage();
                                    Logger2.init();
                                    break prefsInit;
                                }
                                stateStep = (stateIndex + 45) % 128;
                            }
                            SecurePrefs prefs = NfcCardReader.reader;
                            BaseActivity prefsActivity = activity;
                            // The prefs object gets a StringDecryptor2 for the activity before any
                            // stored value is read.
                            prefs.session = new StringDecryptor2(prefsActivity);
                            // When SecurePrefs is already marked ready, the whole token and
                            // failure-count block is skipped and verified keeps its current value.
                            if (!SecurePrefs.ready) {
                                int stepIndex = SecurePrefs.stepIndex;
                                prefs.activity = prefsActivity;
                                int prefsStep = stepIndex + 33;
                                SecurePrefs.callIndex = prefsStep % 128;
                                SharedPreferences sharedPreferences;
                                if (prefsStep % 2 != 0) {
                                    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(prefsActivity);
                                    SecurePrefs.prefs = sharedPreferences;
                                    int fault = 18 / 0;
                                } else {
                                    // The activity's default SharedPreferences become the static
                                    // SecurePrefs.prefs, shared by all SecurePrefs users.
                                    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(prefsActivity);
                                    SecurePrefs.prefs = sharedPreferences;
                                }
                                int checkStep = SecurePrefs.stepIndex + 35;
                                SecurePrefs.callIndex = checkStep % 128;
                                if (checkStep % 2 != 0) {
                                    throw null;
                                }
                                boolean tokenValid;
                                // The stored token is checked against both device identifiers,
                                // index 0 first. A security error is logged and counts as invalid,
                                // and missing preferences also count as invalid.
                                if (sharedPreferences != null) {
                                    try {
                                        if (false) {
                                            throw (GeneralSecurityException) null;
                                        }
                                        String[] storedIds = NfcCardReader.deviceIds;
                                        tokenValid = SecurePrefs.validateStoredToken(storedIds[0], storedIds[1]);
                                    } catch (GeneralSecurityException securityError) {
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        int length6 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 15;
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        int offset6 = (globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1) + 391;
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        char key6 = (char) (complexToFraction > 0.0F ? 1
                                                : complexToFraction == 0.0F ? 0 : -1);
                                        Object[] out6 = new Object[1];
                                        SecurePrefs.decodeString(length6, offset6, key6, out6);
                                        Logger2.error(((String) out6[0]).intern(), securityError.getMessage());
                                        tokenValid = false;
                                    }
                                } else {
                                    tokenValid = false;
                                }
                                try {
                                    if (false) {
                                        throw (GeneralSecurityException) null;
                                    }
                                    // A failure count of 11 or more overrides a valid token. For
                                    // example, a token that validates with a count of 11 is still
                                    // treated as invalid, while a count of 10 keeps it valid.
                                    if (SecurePrefs.getFailureCount() >= 11) {
                                        tokenValid = false;
                                    }
                                } catch (GeneralSecurityException securityError) {
                                    int length6 = 16 - (android.os.Process.myTid() >> 22);
                                    int offset6 = Color.red(0) + 392;
                                    char key6 = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                                    Object[] out6 = new Object[1];
                                    SecurePrefs.decodeString(length6, offset6, key6, out6);
                                    Logger2.error(((String) out6[0]).intern(), securityError.getMessage());
                                }
                                // A valid token is the only way verified becomes true.
                                if (tokenValid) {
                                    int length6 = 29 - ImageFormat.getBitsPerPixel(0);
                                    int offset6 = 417 - TextUtils.lastIndexOf("", '0', 0);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    char key6 = (char) (28054
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                    Object[] out6 = new Object[1];
                                    SecurePrefs.decodeString(length6, offset6, key6, out6);
                                    SecurePrefs.log(((String) out6[0]).intern(), 'd');
                                    NfcCardReader.verified = true;
                                } else {
                                    // The connectivity service is looked up under a decoded name.
                                    // With a connected active network, the prefs target is set to
                                    // SecurePrefs.defaultTarget and a RequestTask is started for
                                    // it. Setup then ends without changing verified.
                                    int length6 = 12 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    int offset6 = 448 - TextUtils.getOffsetBefore("", 0);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    char key6 = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                                    Object[] out6 = new Object[1];
                                    SecurePrefs.decodeString(length6, offset6, key6, out6);
                                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) prefsActivity.getSystemService(((String) out6[0])
                                            .intern())).getActiveNetworkInfo();
                                    // No active network, or a network that is not connected, falls
                                    // through to the offline check below.
                                    if (activeNetworkInfo != null) {
                                        SecurePrefs.stepIndex = (SecurePrefs.callIndex + 57) % 128;
                                        if (activeNetworkInfo.isConnected()) {
                                            int length7 = TextUtils.indexOf("", "", 0, 0) + 18;
                                            int offset7 = 460 - TextUtils.indexOf("", "", 0, 0);
                                            float scrollFriction = ViewConfiguration.getScrollFriction();
                                            char key7 = (char) (28328
                                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                            Object[] out7 = new Object[1];
                                            SecurePrefs.decodeString(length7, offset7, key7, out7);
                                            SecurePrefs.log(((String) out7[0]).intern(), 'd');
                                            prefs.target = SecurePrefs.defaultTarget;
                                            int length8 = 27 - View.resolveSize(0, 0);
                                            int offset8 = 478 - Color.argb(0, 0, 0, 0);
                                            char key8 = (char) Color.blue(0);
                                            Object[] out8 = new Object[1];
                                            SecurePrefs.decodeString(length8, offset8, key8, out8);
                                            SecurePrefs.requestLabel = ((String) out8[0]).intern();
                                            new RequestTask(prefs).execute(new String[]{prefs.target});
                                            break setupDone;
                                        }
                                    }
                                    // Offline path: the session is logged, and the failure count
                                    // decides whether setup blocks.
                                    int length7 = TextUtils.getOffsetAfter("", 0) + 34;
                                    int offset7 = 505 - View.getDefaultSize(0, 0);
                                    char key7 = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 59219);
                                    Object[] out7 = new Object[1];
                                    SecurePrefs.decodeString(length7, offset7, key7, out7);
                                    SecurePrefs.log(((String) out7[0]).intern(), 'd');
                                    prefs.logSession();
                                    // failures stays 0 when reading the count fails. It keeps the
                                    // read count when only the later dispatch fails.
                                    int failures = 0;
                                    failureCount:
                                    {
                                        try {
                                            if (false) {
                                                throw (GeneralSecurityException) null;
                                            }
                                            failures = SecurePrefs.getFailureCount();
                                            StringBuilder builder = new StringBuilder();
                                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                            int length8 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                                    + 22;
                                            int offset8 = TextUtils.indexOf("", '0', 0, 0) + 540;
                                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                            char key8 = (char) (63705
                                                    - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                            Object[] out8 = new Object[1];
                                            SecurePrefs.decodeString(length8, offset8, key8, out8);
                                            SecurePrefs.log(builder.append(((String) out8[0]).intern()).append(failures).toString(),
                                                    'd');
                                            // A negative count skips the dispatch and is used as
                                            // read.
                                            if (failures < 0) {
                                                break failureCount;
                                            }
                                            // The dispatch result replaces the count; both the old
                                            // and the new count are logged.
                                            Object[] dispatchArgs = {prefs};
                                            failures = ((Integer) SecurePrefs.dispatch(416667242, -416667241, System.identityHashCode(prefs),
                                                    dispatchArgs)).intValue();
                                            StringBuilder builder2 = new StringBuilder();
                                            int length9 = View.getDefaultSize(0, 0) + 37;
                                            int offset9 = 561 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                            char key9 = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                                            Object[] out9 = new Object[1];
                                            SecurePrefs.decodeString(length9, offset9, key9, out9);
                                            SecurePrefs.log(builder2.append(((String) out9[0]).intern()).append(failures).toString(),
                                                    'd');
                                        } catch (GeneralSecurityException securityError) {
                                            float scrollFriction = ViewConfiguration.getScrollFriction();
                                            int length8 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 15;
                                            int offset8 = 392 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                            char key8 = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                                            Object[] out8 = new Object[1];
                                            SecurePrefs.decodeString(length8, offset8, key8, out8);
                                            Logger2.error(((String) out8[0]).intern(), securityError.getMessage());
                                            break failureCount;
                                        }
                                        SecurePrefs.callIndex = (SecurePrefs.stepIndex + 21) % 128;
                                    }
                                    // The offline path never verifies, whatever the count.
                                    NfcCardReader.verified = false;
                                    // A count of 11 or more blocks the session and reports a
                                    // decoded error. For example, 10 leaves blocked unchanged and
                                    // 11 sets it.
                                    if (failures >= 11) {
                                        StringBuilder builder = new StringBuilder();
                                        int length8 = 22 - KeyEvent.normalizeMetaState(0);
                                        int offset8 = AndroidCharacter.getMirror('0') + 491;
                                        char key8 = (char) (63703 - TextUtils.indexOf("", '0', 0));
                                        Object[] out8 = new Object[1];
                                        SecurePrefs.decodeString(length8, offset8, key8, out8);
                                        SecurePrefs.log(builder.append(((String) out8[0]).intern()).append(failures).toString(), 'd');
                                        blocked = true;
                                        float pointLength = PointF.length(0.0F, 0.0F);
                                        int length9 = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 27;
                                        int offset9 = 598 - TextUtils.indexOf("", "");
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        char key9 = (char) (63897
                                                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                        Object[] out9 = new Object[1];
                                        SecurePrefs.decodeString(length9, offset9, key9, out9);
                                        ErrorReporter3.report(((String) out9[0]).intern());
                                        return;
                                    }
                                    SecurePrefs.callIndex = (SecurePrefs.stepIndex + 11) % 128;
                                }
                            } else {
                                // SecurePrefs was already ready, so only the counter steps.
                                SecurePrefs.callIndex = (SecurePrefs.stepIndex + 11) % 128;
                            }
                        }
                    }
                    int finishStep = stateStep + 49;
                    stateIndex = finishStep % 128;
                    if (finishStep % 2 != 0) {
                        int fault = 19 / 0;
                    }
                }
                int returnStep = stateIndex + 25;
                stateStep = returnStep % 128;
                if (returnStep % 2 == 0) {
                    throw null;
                }
                return;
            }
            // Package lookup failed. Unlike the other checks, this path blocks, logs and reports
            // without throwing, so the caller sees a normal return.
            NfcCardReader.verified = false;
            blocked = true;
            int length2 = Drawable.resolveOpacity(0, 0) + 23;
            int offset2 = 25 - KeyEvent.normalizeMetaState(0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char key2 = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 62705);
            Object[] out2 = new Object[1];
            decodeString(length2, offset2, key2, out2);
            ((String) out2[0]).intern();
            Logger2.init();
            int length3 = (byte) KeyEvent.getModifierMetaStateMask() + 24;
            int offset3 = 1332 - Color.alpha(0);
            char key3 = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
            Object[] out3 = new Object[1];
            decodeString(length3, offset3, key3, out3);
            ErrorReporter3.report(((String) out3[0]).intern());
        } catch (Throwable thrown) {
            // Exceptions thrown above, including the adapter and library exceptions, reach the
            // caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. Callers write
        // throw sneakyThrow(...) so that the compiler sees the branch end, although the method
        // never returns.
        throw (T) thrown;
    }
}
