/*
 * Keeps a pair of credentials and an attempt counter in SharedPreferences, each encrypted with
 * ByteUtils.crypt under a key built from decoded text, and points HTTPS connections at a trust
 * manager that wraps the platform's default X509 one. Preference keys, log tags, charset and
 * algorithm names and an encoded public key all come from decodeString, which reads a 1404-char
 * table that loadCharTable fills in the static initializer. dispatch is a switch shared by hashOf
 * and installTrustManager, and its selector reduces to first plus second. storeCredentials writes
 * the credential record, and verifyCredentials compares against it and clears all preferences on a
 * mismatch. loadStoredValue and saveValue round-trip the counter through the static prefs field,
 * which has to be set before any of them runs.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.state.DecodeState2;
import com.ellavio.admission.base.activity.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Holds per-instance state (activity, session, token) next to static state shared by all calls;
 * the static methods that need an instance take it as the outer or owner parameter rather than
 * using this.
 */
public final class SecurePrefs {
    /**
     * Interned result of the first decodeString call in the static initializer; it can only be
     * built after loadCharTable has filled charTable and seed.
     */
    public static final String tag;
    /**
     * Set by loadCharTable and passed as the third argument to the reflected mix step for every
     * character, so every decoded string depends on it.
     */
    public static long seed;
    /**
     * Filled once by loadCharTable; decodeString reads charTable[offset + position] for position 0
     * to length - 1, so offset + length must not exceed its 1404 entries.
     */
    public static char[] charTable;
    public static final byte[] emptyBytes;
    /**
     * Starts as 16 bytes and is overwritten with the bytes of a decoded key string before each
     * crypt call in verifyCredentials, loadStoredValue, saveValue and storeCredentials, so its
     * earlier content never reaches crypt in those methods.
     */
    public static byte[] keyBytes;
    /**
     * Only assigned null in this class; verifyCredentials, loadStoredValue, saveValue and
     * storeCredentials all dereference it, so a SharedPreferences must be stored here before any
     * of them is called.
     */
    public static SharedPreferences prefs;
    /**
     * Returned unchanged by getActivity; the constructor leaves it null.
     */
    public BaseActivity activity;
    public boolean connected;
    /**
     * Supplies app name, install id and session id to reportError; if it is null, the
     * NullPointerException raised there is caught and turned into a warning.
     */
    public StringDecryptor2 session;
    /**
     * Static and separate from the per-instance token: getToken returns this one, while setToken
     * and dispatch selector 3 use token.
     */
    public static String cachedToken;
    /**
     * Set to true by markReady; after the static initializer sets it false, no other code in this
     * class clears it.
     */
    public static boolean ready;
    public String pendingLabel;
    /**
     * Starts as an empty string in the constructor, is written by setToken and read back by
     * dispatch when first plus second equals 3.
     */
    public String token;
    /**
     * callIndex and stepIndex are rewritten by most methods as (the other + a constant) % 128, so
     * both stay within 0..127 once assigned.
     */
    public static int callIndex;
    public static int stepIndex;

    static {
        stepIndex = 1;
        // Has to come before any decodeString call, because decoding indexes charTable and mixes
        // in seed, both of which are set here.
        loadCharTable();
        KeyEvent.getModifierMetaStateMask();
        Drawable.resolveOpacity(0, 0);
        ViewConfiguration.getScrollDefaultDelay();
        android.os.Process.getGidForName("");
        ViewConfiguration.getFadingEdgeLength();
        PointF.length(0.0F, 0.0F);
        View.MeasureSpec.getSize(0);
        SystemClock.elapsedRealtime();
        PointF.length(0.0F, 0.0F);
        ExpandableListView.getPackedPositionChild(0L);
        KeyEvent.getModifierMetaStateMask();
        ViewConfiguration.getScrollBarSize();
        ViewConfiguration.getScrollBarFadeDuration();
        KeyEvent.getMaxKeyCode();
        Drawable.resolveOpacity(0, 0);
        PointF.length(0.0F, 0.0F);
        KeyEvent.getDeadChar(0, 0);
        TextUtils.indexOf("", "");
        TextUtils.lastIndexOf("", '0');
        TextUtils.indexOf("", '0', 0);
        ViewConfiguration.getEdgeSlop();
        MotionEvent.axisFromString("");
        View.getDefaultSize(0, 0);
        KeyEvent.getMaxKeyCode();
        TextUtils.indexOf("", '0');
        PointF.length(0.0F, 0.0F);
        ExpandableListView.getPackedPositionForGroup(0);
        ViewConfiguration.getDoubleTapTimeout();
        View.resolveSize(0, 0);
        TextUtils.indexOf("", '0', 0);
        View.resolveSize(0, 0);
        ViewConfiguration.getScrollFriction();
        MotionEvent.axisFromString("");
        TextUtils.lastIndexOf("", '0', 0, 0);
        TextUtils.indexOf("", '0', 0);
        ViewConfiguration.getTouchSlop();
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getMinimumFlingVelocity();
        ViewConfiguration.getJumpTapTimeout();
        // Length, table offset and key character for decodeString are computed from framework
        // queries; decodeString writes the resulting String into out[0].
        int length = 70 - (KeyEvent.getMaxKeyCode() >> 16);
        int offset = 1333 - MotionEvent.axisFromString("");
        char digit = (char) (ViewConfiguration.getTapTimeout() >> 16);
        Object[] out = new Object[1];
        decodeString(length, offset, digit, out);
        tag = ((String) out[0]).intern();
        // A shared zero-length byte array.
        emptyBytes = new byte[]{};
        // Replaced with bytes from decoded key text before each crypt call, so these initial bytes
        // are not what encrypts stored data.
        keyBytes = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        // prefs starts empty and must be supplied by a caller; cachedToken and ready start as null
        // and false.
        prefs = null;
        cachedToken = null;
        ready = false;
        // With callIndex still at its default 0, counter is 11, so stepIndex becomes 11 and the
        // odd value skips the branch below.
        int counter = callIndex + 11;
        stepIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns the updated attempt count rather than a hash: 416667242 + -416667241 = 1, so
     * dispatch takes its counter branch, which loads the saved count, adds one, saves it and logs
     * it. Each call therefore raises the persisted count by one. The identity hash is only the
     * third argument, and the selector does not depend on it.
     */
    public static int hashOf(SecurePrefs outer) {
        int counter = callIndex + 31;
        stepIndex = counter % 128;
        int attempts;
        if (counter % 2 == 0) {
            Object[] args = {outer};
            attempts = ((Integer) dispatch(416667242, -416667241, System.identityHashCode(outer), args)).intValue();
            int trap = 93 / 0;
        } else {
            Object[] args = {outer};
            attempts = ((Integer) dispatch(416667242, -416667241, System.identityHashCode(outer), args)).intValue();
        }
        int next = callIndex + 9;
        stepIndex = next % 128;
        if (next % 2 == 0) {
            int trap = 16 / 0;
        }
        return attempts;
    }

    /**
     * The decoded string is interned but not kept; only the three fields below get values, and
     * activity and session stay null here.
     */
    public SecurePrefs() {
        int length = 392 - TextUtils.getTrimmedLength("");
        int offset = Color.blue(0);
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char digit = (char) (16325 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1));
        Object[] out = new Object[1];
        decodeString(length, offset, digit, out);
        ((String) out[0]).intern();
        this.connected = false;
        this.pendingLabel = null;
        this.token = "";
    }

    /**
     * Sets the static ready flag and advances the two counters.
     */
    public static void markReady() {
        int counter = stepIndex = (callIndex + 57) % 128;
        ready = true;
        int next = counter + 33;
        callIndex = next % 128;
        if (next % 2 != 0) {
            int trap = 9 / 0;
        }
    }

    /**
     * Returns true only when a stored record exists and, once decrypted with the key derived
     * below, renders the same as the padded user id followed by the padded password. A missing
     * key, a null stored value, an unsupported charset or a parse failure give false and leave
     * preferences alone. A record that parses but does not match clears every preference before
     * false is returned.
     */
    public static boolean verifyCredentials(String userId, String password) {
        long cpuTime = android.os.Process.getElapsedCpuTime();
        int length = 17 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
        int offset = 392 - Drawable.resolveOpacity(0, 0);
        char digit = (char) (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] out = new Object[1];
        decodeString(length, offset, digit, out);
        // Tag used by both warning calls below.
        String logTag = ((String) out[0]).intern();
        SharedPreferences sharedPreferences = prefs;
        int length2 = 2 - TextUtils.indexOf("", "");
        int offset2 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1013;
        char digit2 = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 44820);
        Object[] out2 = new Object[1];
        decodeString(length2, offset2, digit2, out2);
        // With no record under this key nothing else runs and the result is false.
        if (sharedPreferences.contains(((String) out2[0]).intern())) {
            // getBytes uses the platform default charset, as storeCredentials does, which keeps
            // the two byte layouts equal; userId and password must be non-null here or getBytes
            // throws.
            byte[] userBytes = ByteUtils.pad(userId.getBytes());
            byte[] passwordBytes = ByteUtils.pad(password.getBytes());
            CryptoProvider cryptoProvider = CacheHolder.getCache();
            byte[][] parts = {userBytes, passwordBytes};
            // combined is the plaintext to compare against; storeCredentials encrypts the same
            // padded concatenation.
            byte[] combined = ((SslPlatform) cryptoProvider).concatAll(parts);
            SharedPreferences sharedPreferences2 = prefs;
            int length3 = Gravity.getAbsoluteGravity(0, 0) + 2;
            float pointLength = PointF.length(0.0F, 0.0F);
            int offset3 = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1013;
            char digit3 = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 44820);
            Object[] out3 = new Object[1];
            decodeString(length3, offset3, digit3, out3);
            // The stored record text, or null when nothing is stored under the key.
            String string = sharedPreferences2.getString(((String) out3[0]).intern(), null);
            try {
                int length4 = 16 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                int offset4 = Color.alpha(0) + 954;
                char digit4 = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 20346);
                Object[] out4 = new Object[1];
                decodeString(length4, offset4, digit4, out4);
                String keyText = ((String) out4[0]).intern();
                int length5 = ImageFormat.getBitsPerPixel(0) + 6;
                int offset5 = Drawable.resolveOpacity(0, 0) + 757;
                long cpuTime2 = android.os.Process.getElapsedCpuTime();
                char digit5 = (char) (59445 - (cpuTime2 < 0L ? -1 : cpuTime2 == 0L ? 0 : 1));
                Object[] out5 = new Object[1];
                decodeString(length5, offset5, digit5, out5);
                // The key text is turned into bytes using a decoded charset name; an
                // UnsupportedEncodingException ends the check with false before any decryption.
                keyBytes = keyText.getBytes(((String) out5[0]).intern());
            } catch (UnsupportedEncodingException e) {
                Logger2.warn(logTag, e.getMessage());
                return false;
            }
            callIndex = (stepIndex + 19) % 128;
            if (string != null) {
                byte[] stored;
                try {
                    // hexToBytes parses the stored text; any exception from it or the calls after
                    // it in this block is logged and yields false.
                    stored = ((SslPlatform) CacheHolder.getCache()).hexToBytes(string);
                    Logger2.debug();
                    int length4 = ExpandableListView.getPackedPositionGroup(0L) + 23;
                    int offset4 = 1043 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    char digit4 = (char) Color.green(0);
                    Object[] out4 = new Object[1];
                    decodeString(length4, offset4, digit4, out4);
                    ((String) out4[0]).intern();
                    ((SslPlatform) CacheHolder.getCache()).decodeString(stored);
                    Logger2.debug();
                } catch (Exception e) {
                    Logger2.warn(logTag, e.getMessage());
                    return false;
                }
                stepIndex = (callIndex + 73) % 128;
                // Decrypts (third argument false) with the key just derived; storeCredentials
                // encrypts with the same derivation and true.
                byte[] decrypted = ByteUtils.crypt(keyBytes, stored, false);
                String expected = ((SslPlatform) CacheHolder.getCache()).decodeString(combined);
                // Both sides pass through the cache object's decodeString before equals, so the
                // comparison is between the resulting strings, not raw byte arrays.
                if (((SslPlatform) CacheHolder.getCache()).decodeString(decrypted).equals(expected)) {
                    stepIndex = (callIndex + 9) % 128;
                    int length4 = 34 - (android.os.Process.myPid() >> 22);
                    long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int offset4 = (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 1066;
                    char digit4 = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    Object[] out4 = new Object[1];
                    decodeString(length4, offset4, digit4, out4);
                    ((String) out4[0]).intern();
                    Logger2.debug();
                    return true;
                }
                int length4 = (byte) KeyEvent.getModifierMetaStateMask() + 31;
                int offset4 = View.MeasureSpec.getMode(0) + 1100;
                char digit4 = (char) (View.resolveSize(0, 0) + 33421);
                Object[] out4 = new Object[1];
                decodeString(length4, offset4, digit4, out4);
                ((String) out4[0]).intern();
                Logger2.debug();
                // Stored credentials do not match: wipe everything
                SharedPreferences.Editor edit = prefs.edit();
                edit.clear();
                edit.apply();
                return false;
            }
        }
        // Reached when the record key is absent or its stored value is null.
        return false;
    }

    /**
     * Routes by level: 'd' writes through Logger2.debug(), 'e' and 'i' prefix msg with a decoded
     * string and send it under a decoded tag to Logger2.error or Logger2.info, and any other
     * character does nothing.
     */
    public static void log(String msg, char level) {
        switch (level) {
            case 'd': {
                int length = View.resolveSize(0, 0) + 16;
                int offset = 392 - Color.red(0);
                char digit = (char) View.MeasureSpec.getSize(0);
                Object[] out = new Object[1];
                decodeString(length, offset, digit, out);
                ((String) out[0]).intern();
                int length2 = 1 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int offset2 = 966 - AndroidCharacter.getMirror('0');
                char digit2 = (char) (KeyEvent.getMaxKeyCode() >> 16);
                Object[] out2 = new Object[1];
                decodeString(length2, offset2, digit2, out2);
                ((String) out2[0]).intern();
                Logger2.debug();
                callIndex = (stepIndex + 109) % 128;
                break;
            }
            case 'e': {
                int length = TextUtils.indexOf("", '0', 0) + 17;
                int offset = 391 - TextUtils.lastIndexOf("", '0', 0);
                char digit = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                Object[] out = new Object[1];
                decodeString(length, offset, digit, out);
                String logTag = ((String) out[0]).intern();
                StringBuilder builder = new StringBuilder();
                int length2 = View.MeasureSpec.getSize(0) + 1;
                int offset2 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 918;
                char digit2 = (char) View.resolveSizeAndState(0, 0, 0);
                Object[] out2 = new Object[1];
                decodeString(length2, offset2, digit2, out2);
                // The entry is the decoded prefix followed by msg; a null msg is appended as
                // "null" by StringBuilder.
                Logger2.error(logTag, builder.append(((String) out2[0]).intern()).append(msg).toString());
                break;
            }
            case 'i': {
                float maxVolume = AudioTrack.getMaxVolume();
                int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 15;
                int offset = 392 - Color.blue(0);
                char digit = (char) KeyEvent.keyCodeFromString("");
                Object[] out = new Object[1];
                decodeString(length, offset, digit, out);
                String logTag = ((String) out[0]).intern();
                StringBuilder builder = new StringBuilder();
                int length2 = 1 - View.MeasureSpec.getSize(0);
                int offset2 = 918 - (ViewConfiguration.getTouchSlop() >> 8);
                char digit2 = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                Object[] out2 = new Object[1];
                decodeString(length2, offset2, digit2, out2);
                // Same prefix-plus-msg layout as the 'e' branch, sent at info level.
                Logger2.info(logTag, builder.append(((String) out2[0]).intern()).append(msg).toString());
                int counter = stepIndex + 107;
                callIndex = counter % 128;
                if (counter % 2 != 0) {
                    int trap = 80 / 0;
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Returns the static cachedToken, not the per-instance token that setToken writes.
     */
    public static String getToken() {
        int counter = callIndex = (stepIndex + 57) % 128;
        String str = cachedToken;
        int next = counter + 123;
        stepIndex = next % 128;
        if (next % 2 == 0) {
            int trap = 99 / 0;
        }
        return str;
    }

    /**
     * Builds a report line from the session's app name, install id and session id plus a label and
     * hands it to RemoteLog. It returns silently when the session id is null and logs a warning
     * with the exception message when any step throws.
     */
    public static void reportError(SecurePrefs outer) {
        stepIndex = (callIndex + 61) % 128;
        // A null outer fails here with NullPointerException; this call is outside the try, so that
        // case reaches the caller.
        outer.getClass();
        done: {
            Throwable error;
            failed: {
                String summary;
                String installId;
                String sessionId;
                String defaultLabel;
                try {
                    int length = View.resolveSizeAndState(0, 0, 0) + 16;
                    int offset = MotionEvent.axisFromString("") + 393;
                    char digit = (char) (-1 - TextUtils.indexOf("", '0'));
                    Object[] out = new Object[1];
                    decodeString(length, offset, digit, out);
                    ((String) out[0]).intern();
                    int length2 = 16 - Gravity.getAbsoluteGravity(0, 0);
                    int offset2 = android.os.Process.getGidForName("") + 1131;
                    char digit2 = (char) (23472 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                    Object[] out2 = new Object[1];
                    decodeString(length2, offset2, digit2, out2);
                    ((String) out2[0]).intern();
                    Logger2.debug();
                    // A null session makes this line throw; the catch below routes that into the
                    // shared warning.
                    summary = outer.session.getAppName();
                    installId = outer.session.getInstallId();
                    sessionId = outer.session.getSessionId();
                    float pointLength = PointF.length(0.0F, 0.0F);
                    int length3 = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 19;
                    int offset3 = (ViewConfiguration.getLongPressTimeout() >> 16) + 1146;
                    char digit3 = (char) (37942 - (ViewConfiguration.getPressedStateDuration() >> 16));
                    Object[] out3 = new Object[1];
                    decodeString(length3, offset3, digit3, out3);
                    // Label used when NfcCardReader.token is null.
                    defaultLabel = ((String) out3[0]).intern();
                    // Leaves through the done label, skipping both RemoteLog and the warning.
                    if (sessionId == null) {
                        break done;
                    }
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                stepIndex = (callIndex + 73) % 128;
                // A null app name becomes an empty string, so the summary does not start with
                // "null".
                if (summary == null) {
                    summary = "";
                }
                // The install id is added to the summary only when present; the final record still
                // appends installId after its prefix, where a null is written as "null".
                if (installId != null) {
                    try {
                        StringBuilder builder = new StringBuilder().append(summary);
                        int length = 1 - (ViewConfiguration.getEdgeSlop() >> 16);
                        int offset = 1165 - Gravity.getAbsoluteGravity(0, 0);
                        char digit = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 22778);
                        Object[] out = new Object[1];
                        decodeString(length, offset, digit, out);
                        summary = builder.append(((String) out[0]).intern()).append(installId).toString();
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    stepIndex = (callIndex + 61) % 128;
                }
                try {
                    StringBuilder builder = new StringBuilder().append(summary);
                    int length = -ExpandableListView.getPackedPositionChild(0L);
                    int offset = 1165 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    char digit = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 22778);
                    Object[] out = new Object[1];
                    decodeString(length, offset, digit, out);
                    String withSession = builder.append(((String) out[0]).intern()).append(sessionId).toString();
                    String nfcToken = NfcCardReader.token;
                    // The NFC token takes precedence over the decoded default label.
                    String sessionLabel = nfcToken != null ? nfcToken : defaultLabel;
                    StringBuilder builder2 = new StringBuilder().append(withSession);
                    int length2 = 1 - (android.os.Process.myPid() >> 22);
                    int offset2 = (android.os.Process.myTid() >> 22) + 1165;
                    char digit2 = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 22778);
                    Object[] out2 = new Object[1];
                    decodeString(length2, offset2, digit2, out2);
                    // details is now summary, then session id, then label, each joined by a
                    // decoded separator; for app name A, install id I, session id S and label L it
                    // reads A, sep, I, sep, S, sep, L.
                    String details = builder2.append(((String) out2[0]).intern()).append(sessionLabel).toString();
                    RemoteLog remoteLog = RemoteLog.getInstance();
                    StringBuilder builder3 = new StringBuilder();
                    int length3 = 27 - android.os.Process.getGidForName("");
                    int offset3 = TextUtils.indexOf("", '0', 0) + 1167;
                    char digit3 = (char) Gravity.getAbsoluteGravity(0, 0);
                    Object[] out3 = new Object[1];
                    decodeString(length3, offset3, digit3, out3);
                    StringBuilder message = builder3.append(((String) out3[0]).intern()).append(installId);
                    long uptime = SystemClock.uptimeMillis();
                    int length4 = 17 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                    long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int offset4 = (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 1194;
                    char digit4 = (char) TextUtils.getOffsetBefore("", 0);
                    Object[] out4 = new Object[1];
                    decodeString(length4, offset4, digit4, out4);
                    // Final message: decoded prefix, installId, a decoded separator, then details;
                    // leaving via done skips the warning.
                    remoteLog.record(message.append(((String) out4[0]).intern()).append(details).toString());
                    break done;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Shared warning for all three catch blocks; error holds whichever exception broke
            // out.
            int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 16;
            int offset = 392 - (android.os.Process.myPid() >> 22);
            char digit = (char) (Color.rgb(0, 0, 0) + 16777216);
            Object[] out = new Object[1];
            decodeString(length, offset, digit, out);
            Logger2.warn(((String) out[0]).intern(), error.getMessage());
        }
        callIndex = (stepIndex + 65) % 128;
    }

    /**
     * Sets the two inputs decodeString needs besides its arguments, the table and the seed; the
     * static initializer calls it before any decoding.
     */
    public static void loadCharTable() {
        char[] table = new char[1404];
        // CharTableLoader.load receives the target array, start index 0 and count 1404, matching
        // the array size.
        CharTableLoader.load("",
                "ISO-8859-1", table, 0, 1404);
        // The table is published only after it has been filled.
        charTable = table;
        seed = 334799804779559069L;
    }

    /**
     * Writes the per-instance token that dispatch later returns for selector 3.
     */
    public static void setToken(SecurePrefs outer, String token) {
        int counter = callIndex + 21;
        stepIndex = counter % 128;
        int parity = counter % 2;
        outer.token = token;
        if (parity == 0) {
            int trap = 54 / 0;
        }
    }

    /**
     * Writes one info entry and one error entry under the same decoded tag and always returns
     * false; runCheck is its caller here.
     */
    public final boolean logSession() {
        int length = 16 - (ViewConfiguration.getEdgeSlop() >> 16);
        int offset = TextUtils.indexOf("", "", 0, 0) + 392;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char digit = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
        Object[] out = new Object[1];
        decodeString(length, offset, digit, out);
        String logTag = ((String) out[0]).intern();
        int length2 = TextUtils.getOffsetBefore("", 0) + 37;
        int offset2 = (android.os.Process.myTid() >> 22) + 625;
        char digit2 = (char) (TextUtils.indexOf("", "", 0, 0) + 53385);
        Object[] out2 = new Object[1];
        decodeString(length2, offset2, digit2, out2);
        Logger2.info(logTag, ((String) out2[0]).intern());
        int length3 = TextUtils.indexOf("", '0') + 34;
        int offset3 = (android.os.Process.myTid() >> 22) + 803;
        char digit3 = (char) (49961 - TextUtils.getCapsMode("", 0, 0));
        Object[] out3 = new Object[1];
        decodeString(length3, offset3, digit3, out3);
        Logger2.error(logTag, ((String) out3[0]).intern());
        return false;
    }

    /**
     * Returns outer.activity typed as Activity; it is null until a caller sets the field.
     */
    public static Activity getActivity(SecurePrefs outer) {
        int counter = stepIndex = (callIndex + 125) % 128;
        BaseActivity baseActivity = outer.activity;
        int next = counter + 59;
        callIndex = next % 128;
        if (next % 2 != 0) {
            int trap = 3 / 0;
        }
        return baseActivity;
    }

    /**
     * Reads the encrypted counter. No stored text means no counter yet, so it writes 0 through
     * saveValue and returns 0; otherwise it hex-parses and decrypts the text and converts the
     * bytes with bytesToLong. An unsupported key charset is reported through ErrorReporter3 and
     * gives 0.
     */
    public static int loadStoredValue() {
        callIndex = (stepIndex + 59) % 128;
        SharedPreferences sharedPreferences = prefs;
        int length = (byte) KeyEvent.getModifierMetaStateMask() + 6;
        int offset = 1037 - ExpandableListView.getPackedPositionChild(0L);
        char digit = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 33927);
        Object[] out = new Object[1];
        decodeString(length, offset, digit, out);
        String storeKey = ((String) out[0]).intern();
        byte[] bytes = null;
        // getString returns null when the key is absent, which selects the initialising branch
        // below.
        String string = sharedPreferences.getString(storeKey, null);
        try {
            int length2 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 16;
            int offset2 = 954 - (ViewConfiguration.getTouchSlop() >> 8);
            char digit2 = (char) (20345 - TextUtils.lastIndexOf("", '0'));
            Object[] out2 = new Object[1];
            decodeString(length2, offset2, digit2, out2);
            String keyText = ((String) out2[0]).intern();
            long threadTime = SystemClock.currentThreadTimeMillis();
            int length3 = 6 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            int offset3 = 757 - (android.os.Process.myTid() >> 22);
            char digit3 = (char) (59492 - AndroidCharacter.getMirror('0'));
            Object[] out3 = new Object[1];
            decodeString(length3, offset3, digit3, out3);
            // Same key derivation as saveValue, so decryption uses the bytes that encrypted the
            // value.
            keyBytes = keyText.getBytes(((String) out3[0]).intern());
        } catch (UnsupportedEncodingException e) {
            int length2 = 25 - Color.blue(0);
            int offset2 = Color.green(0) + 970;
            char digit2 = (char) (Color.alpha(0) + 15868);
            Object[] out2 = new Object[1];
            decodeString(length2, offset2, digit2, out2);
            ErrorReporter3.error(((String) out2[0]).intern());
            return 0;
        }
        int counter = (stepIndex + 5) % 128;
        callIndex = counter;
        if (string != null) {
            counter += 115;
            stepIndex = counter % 128;
            try {
                // On a parse or decryption failure the warning is logged, and bytes is still null
                // when it reaches bytesToLong.
                byte[] stored = ((SslPlatform) CacheHolder.getCache()).hexToBytes(string);
                bytes = ByteUtils.crypt(keyBytes, stored, false);
            } catch (Exception e) {
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int length2 = (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 15;
                int offset2 = ExpandableListView.getPackedPositionChild(0L) + 393;
                char digit2 = (char) KeyEvent.getDeadChar(0, 0);
                Object[] out2 = new Object[1];
                decodeString(length2, offset2, digit2, out2);
                Logger2.warn(((String) out2[0]).intern(), e.getMessage());
            }
            return ((SslPlatform) CacheHolder.getCache()).bytesToLong(bytes);
        }
        // First read: an encrypted 0 is stored, so the next call finds a value; dispatch's counter
        // branch then saves 1.
        saveValue(0);
        return 0;
    }

    /**
     * Encrypts value and stores it as text under a decoded key; loadStoredValue reverses the
     * steps. Each call first logs the value at 'e' level.
     */
    public static void saveValue(int value) {
        StringBuilder sb = new StringBuilder();
        int length = View.resolveSize(0, 0) + 23;
        int offset = 1015 - (ViewConfiguration.getTouchSlop() >> 8);
        char digit = (char) (ExpandableListView.getPackedPositionChild(0L) + 52925);
        Object[] out = new Object[1];
        decodeString(length, offset, digit, out);
        log(sb.append(((String) out[0]).intern()).append(value).toString(), 'e');
        // The plaintext is intToBytes(value, 4) passed through ByteUtils.pad, the same padding the
        // credential methods apply.
        byte[] padded = ByteUtils.pad(((SslPlatform) CacheHolder.getCache()).intToBytes(value, 4));
        byte[] key;
        try {
            int length2 = TextUtils.getOffsetBefore("", 0) + 16;
            int offset2 = (android.os.Process.myTid() >> 22) + 954;
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char digit2 = (char) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 20345);
            Object[] out2 = new Object[1];
            decodeString(length2, offset2, digit2, out2);
            String keyText = ((String) out2[0]).intern();
            int length3 = 5 - View.MeasureSpec.makeMeasureSpec(0, 0);
            int offset3 = 757 - Drawable.resolveOpacity(0, 0);
            char digit3 = (char) (KeyEvent.normalizeMetaState(0) + 59444);
            Object[] out3 = new Object[1];
            decodeString(length3, offset3, digit3, out3);
            // The derived key is kept in both the local key and the static keyBytes.
            key = keyBytes = keyText.getBytes(((String) out3[0]).intern());
        } catch (UnsupportedEncodingException e) {
            int length2 = 25 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int offset2 = 970 - (android.os.Process.myPid() >> 22);
            char digit2 = (char) (View.resolveSizeAndState(0, 0, 0) + 15868);
            Object[] out2 = new Object[1];
            decodeString(length2, offset2, digit2, out2);
            ErrorReporter3.error(((String) out2[0]).intern());
            return;
        }
        callIndex = (stepIndex + 91) % 128;
        // true selects encryption; loadStoredValue passes false with the same derived key.
        byte[] encrypted = ByteUtils.crypt(key, padded, true);
        // The ciphertext is turned into the text that loadStoredValue later parses with
        // hexToBytes.
        String str = ((SslPlatform) CacheHolder.getCache()).formatBytes(encrypted, "", "");
        SharedPreferences.Editor editor = prefs.edit();
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int length2 = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 5;
        long threadTime = SystemClock.currentThreadTimeMillis();
        int offset2 = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 1037;
        char digit2 = (char) (View.getDefaultSize(0, 0) + 33927);
        Object[] out2 = new Object[1];
        decodeString(length2, offset2, digit2, out2);
        editor.putString(((String) out2[0]).intern(), str);
        // apply() updates memory at once and writes in the background, so a loadStoredValue call
        // straight after sees the new value.
        editor.apply();
        int counter = stepIndex + 125;
        callIndex = counter % 128;
        if (counter % 2 != 0) {
            int trap = 49 / 0;
        }
    }

    /**
     * Encrypts the padded userId followed by the padded password and writes the result as text, in
     * the layout verifyCredentials rebuilds for comparison. A null userId or password stores
     * nothing and reports a warning through ErrorReporter3.
     */
    public static void storeCredentials(String userId, String password) {
        int counter = stepIndex + 107;
        callIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        // Both values must be non-null; if either is null, control goes straight to the warning at
        // the end.
        if (userId != null && password != null) {
            byte[] userBytes = ByteUtils.pad(userId.getBytes());
            byte[] passwordBytes = ByteUtils.pad(password.getBytes());
            CryptoProvider cryptoProvider = CacheHolder.getCache();
            byte[][] parts = {userBytes, passwordBytes};
            byte[] combined = ((SslPlatform) cryptoProvider).concatAll(parts);
            byte[] key;
            try {
                int length = 15 - MotionEvent.axisFromString("");
                int offset = android.os.Process.getGidForName("") + 955;
                char digit = (char) (20346 - ExpandableListView.getPackedPositionGroup(0L));
                Object[] out = new Object[1];
                decodeString(length, offset, digit, out);
                String keyText = ((String) out[0]).intern();
                int length2 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5;
                int offset2 = 757 - KeyEvent.normalizeMetaState(0);
                float pointLength = PointF.length(0.0F, 0.0F);
                char digit2 = (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 59444);
                Object[] out2 = new Object[1];
                decodeString(length2, offset2, digit2, out2);
                key = keyBytes = keyText.getBytes(((String) out2[0]).intern());
            } catch (UnsupportedEncodingException e) {
                int length = (ViewConfiguration.getTouchSlop() >> 8) + 25;
                int offset = Color.red(0) + 970;
                char digit = (char) (15868 - (ViewConfiguration.getScrollBarSize() >> 8));
                Object[] out = new Object[1];
                decodeString(length, offset, digit, out);
                ErrorReporter3.error(((String) out[0]).intern());
                return;
            }
            // true selects encryption with the freshly derived key.
            byte[] encrypted = ByteUtils.crypt(key, combined, true);
            String encoded = ((SslPlatform) CacheHolder.getCache()).decodeString(encrypted);
            SharedPreferences.Editor editor = prefs.edit();
            int length = 16 - TextUtils.getCapsMode("", 0, 0);
            int offset = KeyEvent.getDeadChar(0, 0) + 392;
            char digit = (char) (android.os.Process.myTid() >> 22);
            Object[] out = new Object[1];
            decodeString(length, offset, digit, out);
            ((String) out[0]).intern();
            int length2 = 18 - Color.green(0);
            int offset2 = Color.green(0) + 995;
            char digit2 = (char) TextUtils.indexOf("", "");
            Object[] out2 = new Object[1];
            decodeString(length2, offset2, digit2, out2);
            ((String) out2[0]).intern();
            Logger2.debug();
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            int length3 = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 1;
            long elapsed = SystemClock.elapsedRealtime();
            int offset3 = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 1012;
            char digit3 = (char) (ImageFormat.getBitsPerPixel(0) + 44821);
            Object[] out3 = new Object[1];
            decodeString(length3, offset3, digit3, out3);
            // Written with apply(), so a verifyCredentials call right after reads the new record
            // from memory.
            editor.putString(((String) out3[0]).intern(), encoded);
            editor.apply();
            stepIndex = (callIndex + 9) % 128;
            return;
        }
        int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 35;
        int offset = 919 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        char digit = (char) (View.resolveSize(0, 0) + 37143);
        Object[] out = new Object[1];
        decodeString(length, offset, digit, out);
        ErrorReporter3.warn(((String) out[0]).intern());
    }

    // Decodes an obfuscated string from the character table into out[0]
    public static void decodeString(int length, int offset, char key, Object[] out) {
        // Runs two passes: the first fills values[position] for each position from 0 to length -
        // 1, and the second turns each into a char and builds the String put in out[0]. Both
        // passes read state.apduExchange as their index and never increment it themselves; the
        // reflected advance method receives the state and has to move it forward for the loops to
        // end. Example: length 16 with offset 392 reads charTable[392] through charTable[407].
        try {
            // Integer keys into ReflectionCache.methods; each Method is looked up on first use,
            // cached under its key and reused by later calls.
            Integer mixKey = 1079641898;
            Integer loadKey = 1970509822;
            Integer advanceKey = -647404888;
            DecodeState2 state = new DecodeState2();
            long[] values = new long[length];
            state.apduExchange = 0;
            Throwable error;
            while (true) {
                int position = state.apduExchange;
                if (position >= length) {
                    char[] chars = new char[length];
                    // Index reset so the second pass starts again at position 0.
                    state.apduExchange = 0;
                    while (true) {
                        int charPosition = state.apduExchange;
                        if (charPosition >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        chars[charPosition] = (char) (int) values[charPosition];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = state;
                            advanceArgs[0] = state;
                            HashMap methods = ReflectionCache.methods;
                            Object advance = methods.get(advanceKey);
                            if (advance == null) {
                                advance = ((Class) ReflectionCache.loadClass((char) View.getDefaultSize(0, 0),
                                        AndroidCharacter.getMirror('0') - 40, TextUtils.lastIndexOf("", '0') + 1))
                                        .getMethod("", Object.class, Object.class);
                                methods.put(advanceKey, advance);
                            }
                            ((Method) advance).invoke(null, advanceArgs);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                // The source char; offset + position has to stay below the 1404-entry table.
                char encoded = charTable[offset + position];
                Object[] loadArgs;
                HashMap methods;
                Object load;
                try {
                    loadArgs = new Object[]{(int) encoded};
                    methods = ReflectionCache.methods;
                    load = methods.get(loadKey);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                Class<Integer> intType = int.class;
                Long loaded;
                try {
                    if (load == null) {
                        char classKey = (char) Drawable.resolveOpacity(0, 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        load = ((Class) ReflectionCache.loadClass(classKey, 9 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                ViewConfiguration.getMinimumFlingVelocity() >> 16)).getMethod("", intType);
                        methods.put(loadKey, load);
                    }
                    // The load step turns the table char into a Long; a null result fails at
                    // getClass() and ends decoding with an exception.
                    loaded = (Long) ((Method) load).invoke(null, loadArgs);
                    loaded.getClass();
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // Each stored value depends on the loaded value, its position, the seed and the
                // key character passed below.
                long index = state.apduExchange;
                long currentSeed = seed;
                long mixed;
                try {
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) key;
                    mixArgs[2] = currentSeed;
                    mixArgs[1] = index;
                    mixArgs[0] = loaded;
                    Object mix = methods.get(mixKey);
                    if (mix == null) {
                        Class mixClass = (Class) ReflectionCache.loadClass((char) TextUtils.indexOf("", "", 0),
                                (android.os.Process.myPid() >> 22) + 8, TextUtils.indexOf("", "", 0));
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = intType;
                        mix = mixClass.getMethod("", parameterTypes);
                        methods.put(mixKey, mix);
                    }
                    mixed = (Long) ((Method) mix).invoke(null, mixArgs);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                values[position] = mixed;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = state;
                    advanceArgs[0] = state;
                    Object advance = methods.get(advanceKey);
                    if (advance == null) {
                        char classKey = (char) Gravity.getAbsoluteGravity(0, 0);
                        long uptime = SystemClock.uptimeMillis();
                        advance = ((Class) ReflectionCache.loadClass(classKey, 9 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                                -1 - android.os.Process.getGidForName(""))).getMethod("", Object.class, Object.class);
                        methods.put(advanceKey, advance);
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Exceptions thrown inside invoked methods arrive wrapped in
            // InvocationTargetException, so the cause is rethrown when present; rethrow passes
            // either one on without a checked declaration.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Makes every HttpsURLConnection opened afterwards use an SSLContext whose only trust manager
     * is a DelegatingTrustManager around the platform's default X509TrustManager.
     */
    public static void installTrustManager() {
        try {
            Object[] emptyArgs = new Object[0];
            // 2091758675 + -2091758675 = 0, which matches none of 1, 2 or 3, so dispatch runs its
            // trust-manager branch; the current time only feeds the third argument, which the
            // selector ignores.
            X509TrustManager systemTm = (X509TrustManager) dispatch(2091758675, -2091758675, (int) System.currentTimeMillis(),
                    emptyArgs);
            DelegatingTrustManager trustManager = new DelegatingTrustManager();
            trustManager.delegate = systemTm;
            TrustManager[] managers = {trustManager};
            int counter = stepIndex + 101;
            callIndex = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            int length = 3 - View.MeasureSpec.makeMeasureSpec(0, 0);
            int offset = 415 - Gravity.getAbsoluteGravity(0, 0);
            char digit = (char) (64367 - View.MeasureSpec.makeMeasureSpec(0, 0));
            Object[] out = new Object[1];
            decodeString(length, offset, digit, out);
            // The protocol name comes from decodeString; an unknown name throws
            // NoSuchAlgorithmException, which rethrow passes on unchecked.
            SSLContext sslContext = SSLContext.getInstance(((String) out[0]).intern());
            // A null key-manager array means no client certificate is offered; a new SecureRandom
            // supplies randomness.
            sslContext.init(null, managers, new SecureRandom());
            // A process-wide default: it affects connections opened after this call, not those
            // already open.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
            // Sets the hostname verifier to the current default again.
            HttpsURLConnection.setDefaultHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
            callIndex = (stepIndex + 43) % 128;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Picks an operation from the mixed arguments: attempt counter, public key, token or system trust manager
    public static Object dispatch(int first, int second, int third, Object[] args) {
        try {
            int inverted = ~third;
            // The selector equals first + second for any third: in each term, each bit of third
            // picks between the matching bits of first and second, and the weights 950, -950,
            // 1900, -949 and -949 cancel to a plain sum. Traced: hashOf passes 416667242 and
            // -416667241, giving 1; installTrustManager passes 2091758675 and -2091758675, giving
            // 0.
            int selector = (~(first | third) | ~(second | inverted)) * 950
                    + ((~(inverted | first) | ~(second | third)) * -950 + ((~(~second | inverted) | ~(~first | third)) * 1900 + (second * -949 + first * -949)));
            int index = 0;
            if (selector != 1) {
                if (selector != 2) {
                    if (selector != 3) {
                        // Default branch, taken for any selector other than 1, 2 or 3.
                        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                        // A null KeyStore makes the factory use the platform's default trust
                        // store.
                        factory.init((KeyStore) null);
                        TrustManager[] trustManagers = factory.getTrustManagers();
                        int length = trustManagers.length;
                        while (index < length) {
                            TrustManager tm = trustManagers[index];
                            // The first X509TrustManager is returned; if there is none, the result
                            // is null.
                            if (tm instanceof X509TrustManager) {
                                X509TrustManager x509 = (X509TrustManager) tm;
                                callIndex = (stepIndex + 37) % 128;
                                return x509;
                            }
                            index++;
                            callIndex = (stepIndex + 45) % 128;
                        }
                        return null;
                    }
                    // Selector 3: args[0] must be a SecurePrefs, and its token field is returned.
                    SecurePrefs owner = (SecurePrefs) args[0];
                    int counter = callIndex + 3;
                    int next = counter % 128;
                    stepIndex = next;
                    int parity = counter % 2;
                    String token = owner.token;
                    if (parity == 0) {
                        throw null;
                    }
                    next += 87;
                    callIndex = next % 128;
                    return token;
                }
                // Selector 2: builds a PublicKey whose algorithm name and Base64 text both come
                // from decodeString.
                int length = 3 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                int offset = 836 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                char digit = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 14070);
                Object[] out = new Object[1];
                decodeString(length, offset, digit, out);
                KeyFactory keyFactory = KeyFactory.getInstance(((String) out[0]).intern());
                int length2 = TextUtils.lastIndexOf("", '0') + 393;
                int offset2 = TextUtils.indexOf("", "");
                char digit2 = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 16324);
                Object[] out2 = new Object[1];
                decodeString(length2, offset2, digit2, out2);
                // Base64 flag 0 is DEFAULT; the bytes must form an X.509 SubjectPublicKeyInfo, or
                // generatePublic throws InvalidKeySpecException.
                byte[] encodedKey = Base64.decode(((String) out2[0]).intern().getBytes(), 0);
                PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));
                stepIndex = (callIndex + 35) % 128;
                return publicKey;
            }
            // Selector 1: raises the persisted attempt counter and returns the new count.
            SecurePrefs owner = (SecurePrefs) args[0];
            int attempts = 0;
            counted: {
                try {
                    if (false) {
                        throw (GeneralSecurityException) null;
                    }
                    // A null owner fails here before the counter is read or written.
                    owner.getClass();
                    // Example: a stored 4 gives attempts 5, which is saved and logged; with
                    // nothing stored, loadStoredValue writes 0 and returns it, so attempts becomes
                    // 1.
                    attempts = loadStoredValue() + 1;
                    saveValue(attempts);
                    StringBuilder builder = new StringBuilder();
                    int length = Color.argb(0, 0, 0, 0) + 26;
                    int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 839;
                    char digit = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    Object[] out = new Object[1];
                    decodeString(length, offset, digit, out);
                    log(builder.append(((String) out[0]).intern()).append(attempts).toString(), 'd');
                    // From 10 onward, the count is logged at 'e' level instead of the 'd' message;
                    // it is still saved and returned, so a stored 9 becomes 10 and takes this
                    // branch.
                    if (attempts >= 10) {
                        StringBuilder builder2 = new StringBuilder();
                        int length2 = 42 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int offset2 = 865 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1);
                        char digit2 = (char) TextUtils.getCapsMode("", 0, 0);
                        Object[] out2 = new Object[1];
                        decodeString(length2, offset2, digit2, out2);
                        log(builder2.append(((String) out2[0]).intern()).append(attempts).toString(), 'e');
                        break counted;
                    }
                    int length2 = 11 - TextUtils.indexOf("", "");
                    int offset2 = ExpandableListView.getPackedPositionChild(0L) + 908;
                    char digit2 = (char) (45723 - (android.os.Process.myTid() >> 22));
                    Object[] out2 = new Object[1];
                    decodeString(length2, offset2, digit2, out2);
                    log(((String) out2[0]).intern(), 'd');
                } catch (GeneralSecurityException e) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 15;
                    int offset = 392 - TextUtils.getOffsetBefore("", 0);
                    char digit = (char) KeyEvent.getDeadChar(0, 0);
                    Object[] out = new Object[1];
                    decodeString(length, offset, digit, out);
                    Logger2.warn(((String) out[0]).intern(), e.getMessage());
                    return attempts;
                }
                callIndex = (stepIndex + 63) % 128;
                return attempts;
            }
            stepIndex = (callIndex + 57) % 128;
            return attempts;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Calls logSession only for its log entries and returns false whatever happens.
     */
    public static boolean runCheck(SecurePrefs secureContext) {
        int counter = callIndex + 45;
        stepIndex = counter % 128;
        int parity = counter % 2;
        secureContext.logSession();
        if (parity == 0) {
            int trap = 89 / 0;
        }
        return false;
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable, checked or not, leaves unchanged
     * without a throws clause at the caller; the RuntimeException return type lets callers write
     * throw rethrow(t), and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
