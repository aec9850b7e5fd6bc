/*
 * Bundles many unrelated interface implementations into one holder whose behavior depends on the
 * delegate object chosen at construction and on the kind tag. The Context constructor, reached
 * through getInstance, sets up a key store helper whose password is a hex digest of stored and
 * device identifiers. loadKey and storeKey then read and write per-alias key files with that
 * password. The cipher factory and random byte methods build engines whose algorithm names come
 * from the decodeChars and AesCmacEngine decoding helpers, and several methods step the shared
 * static counters. The remaining methods forward to the delegate (recycler adapter, menu dispatch
 * state, lock, stream, content resolver, state flow, Kotlin reflection owner), so each works only
 * on an instance built with the matching delegate type.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.runtime.support.DecodeState2;
import com.telvovex.cardreading.enums.EnumKeyType;
import com.ralvelor.nfclib.interfaces.ICrypto$CryptAlgoMode;

import j$.util.Objects;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import org.spongycastle.jce.provider.BouncyCastleProvider;

/**
 * Each instance serves only the interfaces whose methods cast delegate to the type it actually
 * holds; calling any other method fails with a ClassCastException at the cast.
 */
public class SessionHolder implements CipherProvider, RandomSource, MenuCallback, LockHandle, ContentSource, EncoderSource, ResultSink, TypeResolver, ValueResolver, DescriptorVisitor, TypeVisitor, MenuPresenter, FunctionResolver, SignatureResolver {
    /**
     * Created lazily by getInstance; only that path assigns it.
     */
    public static SessionHolder instance;
    /**
     * Shared counter stepped modulo 128 by randomBytes, createCipher, createBuffer, createPool and
     * createCipherByMode; the parity of the sums chooses branches in some of them.
     */
    public static int opaqueState;
    /**
     * Starts at 1, so the first randomBytes call computes 1 + 29 = 30, stores 30 in opaqueState
     * and takes the even branch.
     */
    public static int opaqueCounter = 1;
    /**
     * Source table that decodeChars reads at offset plus position; callers supply the offset and
     * length.
     */
    public static final char[] encodedChars = {};
    /**
     * Used by the kind 2 constructor when the reflective factory lookup throws.
     */
    public static final ConstantTable fallbackFactory = new ConstantTable(1);
    /**
     * Single-column projection for queryVideoThumbnail.
     */
    public static final String[] projection = {"_data"};
    /**
     * Role tag fixed at construction; onSuccess and onFailure switch on it, with 22 selecting the
     * completer path.
     */
    public final int kind;
    /**
     * Target of every forwarding method; its runtime type must match the method called.
     */
    public Object delegate;

    // Builds the key store holder; its password is a hash of stored and device identifiers.
    public SessionHolder(Context context) {
        // Kind 0 marks the key store role. delegate stays null until the holder is complete at the
        // end.
        kind = 0;
        int index = 0;
        MessageDigest digest = null;
        delegate = null;
        // Puts the BouncyCastle provider first so that provider-based lookups see it before the
        // others. If a provider with the same name is already installed, the call returns -1 and
        // leaves the list unchanged.
        Security.insertProviderAt(new BouncyCastleProvider(), 1);
        // holder.primary keeps the Context that storeKey later uses for preferences, and
        // holder.secondary keeps the app files directory path.
        CompatHolder holder = new CompatHolder(1);
        holder.primary = context;
        holder.secondary = context.getFilesDir().getAbsolutePath();
        SharedPreferences preferences = context.getSharedPreferences("keytore_prefs", 0);
        // The random identifier is created once and persisted with commit. Later constructions on
        // the same install reuse the same seed and therefore derive the same password.
        String seedText = preferences.getString("random_id", null);
        if (seedText == null) {
            seedText = UUID.randomUUID().toString();
            preferences.edit().putString("random_id", seedText).commit();
        }
        // May be null; it is appended only when present.
        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        // Concatenates "35" with six single digits, each being a Build string's length modulo 10;
        // because the left operand is a String, each int is appended as its decimal digit.
        // Example: lengths 12, 6, 5, 7, 8, 4 give "35265784".
        String deviceId = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.DEVICE.length() % 10
                + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10;
        // The serial is read reflectively, and any failure, including a null value whose toString
        // throws, takes the fallback. The UUID's high 64 bits come from the digit string's hash
        // and its low 64 bits from the serial's hash.
        try {
            String serial = Build.class.getField("SERIAL").get(null).toString();
            deviceId = new UUID(deviceId.hashCode(), serial.hashCode()).toString();
        } catch (Exception e1) {
            deviceId = new UUID(deviceId.hashCode(), -905839116L).toString();
        }
        if (seedText == null) {
            seedText = "";
        }
        // The seed order is random id, then android id, then device UUID. Changing the order or
        // the parts changes the password, so key files saved under the old password would no
        // longer yield their keys.
        if (androidId != null) {
            seedText = seedText.concat(androidId);
        }
        if (deviceId != null) {
            seedText = seedText.concat(deviceId);
        }
        try {
            digest = MessageDigest.getInstance("");
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        }
        digest.update(seedText.getBytes(), 0, seedText.length());
        byte[] hash = digest.digest();
        String hex = new String();
        // Hex-encodes each digest byte as two characters. Bytes 0 to 15 get a leading zero, so
        // 0x0A becomes "0" followed by "a", giving "0a".
        for (; index < hash.length; index++) {
            // Masking with 0xff maps negative bytes to the range 0 to 255, so -1 yields "ff"
            // instead of a sign-extended value.
            int value = hash[index] & 0xff;
            if (value <= 15) {
                hex = hex.concat("0");
            }
            hex = new StringBuilder(hex).append(Integer.toHexString(value)).toString();
        }
        // After uppercasing, "0a" becomes "0A". This string is the password that loadKey and
        // storeKey pass to the key store.
        holder.extra = hex.toUpperCase();
        // Assigned last, so delegate is non-null only once the password exists.
        delegate = holder;
    }

    // Decodes a slice of the encoded character table through reflectively resolved helpers.
    public static void decodeChars(int length, int offset, char key, Object[] out) {
        try {
            // Integer keys into ReflectiveLoader.methodCache. Each Method is resolved once and
            // cached under its key, so later calls skip loadClass and getMethod.
            Integer mixKey = 1079641898;
            Integer charKey = 1970509822;
            Integer advanceKey = -647404888;
            DecodeState2 state = new DecodeState2();
            // The first pass fills values with one mixed long per output character; the second
            // pass narrows those longs to chars.
            long[] values = new long[length];
            // state.apduExchange is the loop index for both passes. This code only resets it to 0,
            // so progress depends on the method cached under advanceKey changing it.
            state.apduExchange = 0;
            Throwable failure;
            while (true) {
                int position = state.apduExchange;
                // Once the first pass has covered length entries, the index is reset and the
                // second pass begins.
                if (position >= length) {
                    char[] chars = new char[length];
                    state.apduExchange = 0;
                    while (true) {
                        int index = state.apduExchange;
                        if (index >= length) {
                            // The result goes into out[0] because the method returns void; callers
                            // read it from there and intern it.
                            out[0] = new String(chars);
                            return;
                        }
                        // The narrowing cast keeps only the low 16 bits of each mixed long.
                        chars[index] = (char) (int) values[index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            HashMap cache = ReflectiveLoader.methodCache;
                            Object method = cache.get(advanceKey);
                            if (method == null) {
                                method = ((Class) ReflectiveLoader.loadClass((char) KeyEvent.keyCodeFromString(""),
                                        8 - ExpandableListView.getPackedPositionType(0L), Drawable.resolveOpacity(0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(advanceKey, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e2) {
                            // Any failure leaves both loops through the failure variable and is
                            // rethrown below.
                            failure = e2;
                            break;
                        }
                    }
                    break;
                }
                // Reads the encoded character at offset plus the current index.
                char encoded = encodedChars[offset + position];
                Object[] charArgs;
                HashMap cache;
                Object charMethod;
                try {
                    charArgs = new Object[]{(int) encoded};
                    cache = ReflectiveLoader.methodCache;
                    charMethod = cache.get(charKey);
                } catch (Throwable e2) {
                    failure = e2;
                    break;
                }
                Class<Integer> intType = int.class;
                Long mapped;
                try {
                    if (charMethod == null) {
                        charMethod = ((Class) ReflectiveLoader.loadClass((char) Color.red(0),
                                8 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                ViewConfiguration.getScrollDefaultDelay() >> 16)).getMethod("", intType);
                        cache.put(charKey, charMethod);
                    }
                    // The char-mapping method takes the character as an int and returns a Long.
                    mapped = (Long) ((Method) charMethod).invoke(null, charArgs);
                } catch (Throwable e2) {
                    failure = e2;
                    break;
                }
                int current = state.apduExchange;
                long mixed;
                try {
                    // Arguments to the mixing method are the mapped value, the current index, a
                    // fixed constant and the caller's key char, in the order of its long, long,
                    // long, int signature.
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) key;
                    mixArgs[2] = 4573535559162413597L;
                    mixArgs[1] = (long) current;
                    mixArgs[0] = mapped;
                    Object mixMethod = cache.get(mixKey);
                    if (mixMethod == null) {
                        Class owner = (Class) ReflectiveLoader.loadClass((char) Color.green(0), Color.argb(0, 0, 0, 0) + 8,
                                Color.argb(0, 0, 0, 0));
                        Class[] types = new Class[4];
                        Class<Long> longType = long.class;
                        types[0] = longType;
                        types[1] = longType;
                        types[2] = longType;
                        types[3] = intType;
                        mixMethod = owner.getMethod("", types);
                        cache.put(mixKey, mixMethod);
                    }
                    mixed = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                } catch (Throwable e2) {
                    failure = e2;
                    break;
                }
                values[position] = mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = cache.get(advanceKey);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectiveLoader.loadClass((char) (-1
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 8,
                                KeyEvent.getDeadChar(0, 0))).getMethod("", Object.class, Object.class);
                        cache.put(advanceKey, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Returns to the top of the outer loop for the next index; only the catch path
                    // reaches the break below.
                    continue;
                } catch (Throwable e2) {
                    failure = e2;
                }
                break;
            }
            // Method.invoke wraps errors in InvocationTargetException, so the underlying cause is
            // thrown when present and the failure itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows the Throwable unchanged even though this method has no throws
            // clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Synchronized on the class, so concurrent first calls build only one instance. The Context
     * from the first call is kept and later contexts are ignored.
     */
    public static synchronized SessionHolder getInstance(Context context) {
        SessionHolder current = SessionHolder.instance;
        if (current == null) {
            current = new SessionHolder(context);
            SessionHolder.instance = current;
        }
        return current;
    }

    /**
     * Works only when delegate is a RecyclerAdapter, which only the two-argument constructor can
     * supply.
     */
    @Override
    public void notifyItemRangeChanged(int position, int count, Object payload) {
        ((RecyclerAdapter) delegate).notifyItemRangeChanged(position, count, payload);
    }

    /**
     * Delegates to startTracing, so it produces the same accessor object as the function path.
     */
    @Override
    public Object resolveValue(ValueKey key, Object data) {
        return startTracing(key, data);
    }

    /**
     * Literal operands are returned as they are. Any other operand is wrapped with the negated
     * current value of the ShadowDrawable delegate; a current value of 4 yields a NegatedOperand
     * carrying -4.
     */
    public Operand negateOperand(Operand operand) {
        if (operand instanceof LiteralOperand) {
            return operand;
        }
        return new NegatedOperand(-((ShadowDrawable) delegate).currentValue(), operand);
    }

    public byte[] randomBytes(int length) {
        // The parity of the counter sum picks one of two branches. Both allocate length bytes and
        // fill them from a SecureRandom whose algorithm name decodeChars builds from
        // platform-derived arguments.
        int next = opaqueCounter + 29;
        opaqueState = next % 128;
        byte[] bytes;
        generated: {
            Throwable failure;
            if (next % 2 != 0) {
                bytes = new byte[length];
                try {
                    int count = 116 % KeyEvent.getDeadChar(1, 0);
                    int start = ViewConfiguration.getScrollBarSize() - 28;
                    char seed = (char) Color.green(0);
                    Object[] result = new Object[1];
                    decodeChars(count, start, seed, result);
                    // The decoded name is interned before the lookup, and nextBytes fills the
                    // whole array.
                    SecureRandom.getInstance(((String) result[0]).intern()).nextBytes(bytes);
                    break generated;
                } catch (NoSuchAlgorithmException e2) {
                    failure = e2;
                }
            } else {
                bytes = new byte[length];
                try {
                    int count = 8 - KeyEvent.getDeadChar(0, 0);
                    int start = ViewConfiguration.getScrollBarSize() >> 8;
                    char seed = (char) Color.green(0);
                    Object[] result = new Object[1];
                    decodeChars(count, start, seed, result);
                    SecureRandom.getInstance(((String) result[0]).intern()).nextBytes(bytes);
                    break generated;
                } catch (NoSuchAlgorithmException e2) {
                    failure = e2;
                }
            }
            // Reached only when the algorithm lookup throws: the message is reported and the
            // allocated array is still returned.
            ErrorReporter3.report(failure.getMessage());
        }
        // Steps opaqueCounter from opaqueState before returning; for example, 30 + 113 = 143 and
        // 143 % 128 = 15.
        opaqueCounter = (opaqueState + 113) % 128;
        return bytes;
    }

    public AesCmacEngine createCipher(ICrypto$CryptAlgoMode mode) {
        int next = opaqueCounter + 11;
        opaqueState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        // Requires a CardConfig delegate. The engine keeps it as cmacHelper and records the
        // requested mode.
        CardConfig config = (CardConfig) delegate;
        AesCmacEngine engine = new AesCmacEngine(0);
        engine.cipher = null;
        engine.cmacHelper = config;
        engine.cryptMode = mode;
        try {
            // The transformation is assembled as a decoded prefix, then mode.toString(), then a
            // decoded suffix. Each decodeKeyAlgorithm call writes its text into a one-element
            // array.
            StringBuilder builder = new StringBuilder();
            int first = 1911665973 - TextUtils.indexOf("", "");
            short firstShort = (short) (KeyEvent.getMaxKeyCode() >> 16);
            byte firstByte = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) - 33);
            int firstInt = -1818950337 + TextUtils.indexOf("", '0');
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int firstLast = -103 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            Object[] prefix = new Object[1];
            AesCmacEngine.decodeKeyAlgorithm(first, firstShort, firstByte, firstInt, firstLast, prefix);
            StringBuilder transformation = builder.append(((String) prefix[0]).intern()).append(mode.toString());
            int second = 1911665955 - KeyEvent.keyCodeFromString("");
            float minVolume = AudioTrack.getMinVolume();
            short secondShort = (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            byte secondByte = (byte) (-34 - TextUtils.indexOf("", '0', 0));
            int secondInt = -1818950335 - KeyEvent.getDeadChar(0, 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int secondLast = -97 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] suffix = new Object[1];
            AesCmacEngine.decodeKeyAlgorithm(second, secondShort, secondByte, secondInt, secondLast, suffix);
            // Only looks up the transformation; no key is set on the cipher here.
            engine.cipher = Cipher.getInstance(transformation.append(((String) suffix[0]).intern()).toString());
            return engine;
        } catch (NoSuchAlgorithmException e1) {
            ErrorReporter3.report(e1.getMessage());
            return null;
        } catch (NoSuchPaddingException e1) {
            ErrorReporter3.report(e1.getMessage());
            return null;
        }
    }

    /**
     * Returns what l() yields on the delegate, cast to StateValue. The kind 15 constructor seeds
     * that delegate with Markers.marker.
     */
    public StateValue currentState() {
        return (StateValue) ((kotlinx.coroutines.flow.l) delegate).l();
    }

    public SignatureVerifier createBuffer() {
        SignatureVerifier verifier = new SignatureVerifier(2);
        // Steps opaqueCounter from opaqueState modulo 128; for example, 30 + 97 = 127.
        opaqueCounter = (opaqueState + 97) % 128;
        return verifier;
    }

    @Override
    public boolean openMenu(MenuBuilder menu) {
        // A null window callback skips the notification, but the method still returns true.
        Window.Callback callback = ((MenuBridge) delegate).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    public EcdsaVerifier createPool() {
        EcdsaVerifier verifier = new EcdsaVerifier(14);
        // opaqueCounter becomes (opaqueState + 105) % 128; for example, 30 + 105 = 135 gives 7.
        int next = opaqueState + 105;
        opaqueCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 45 / 0;
        }
        return verifier;
    }

    public CipherKey loadKey(String alias, EnumKeyType type) {
        // MIFARE_KEY always yields null, because only other types reach the key store.
        if (type != EnumKeyType.MIFARE_KEY) {
            CompatHolder holder = (CompatHolder) delegate;
            // A null alias is reported by toast and returns null before any key store access.
            if (alias == null) {
                ErrorReporter3.toast("Parameter alias should not be null.");
                return null;
            }
            Key key;
            try {
                KeyStore keyStore = KeyStore.getInstance("", "");
                if (keyStore != null) {
                    // Each alias has its own key store file; if the file is missing, there is no
                    // key and null is returned.
                    File file = holder.getKeyFile(alias);
                    if (file.exists()) {
                        // The file is loaded with a null integrity password. The entry itself is
                        // then recovered with the hex password built by the Context constructor.
                        keyStore.load(new FileInputStream(file), null);
                        key = keyStore.getKey(alias, ((String) holder.extra).toCharArray());
                    } else {
                        key = null;
                    }
                } else {
                    key = null;
                }
            } catch (Exception e1) {
                ExceptionLogger.log(e1);
                return null;
            }
            // Only a key that was found is wrapped, in the key field of a new CipherKey.
            if (key != null) {
                CipherKey cipherKey = new CipherKey();
                cipherKey.key = key;
                return cipherKey;
            }
        }
        return null;
    }

    /**
     * Builds a kind 1 engine and picks one of two decoded transformation names by mode. Modes
     * other than a and b leave engine.cipher null but still return the engine.
     */
    public AesCmacEngine createCipherByMode(ICrypto$CryptAlgoMode mode) {
        CardConfig config = (CardConfig) delegate;
        AesCmacEngine engine = new AesCmacEngine(1);
        engine.cipher = null;
        engine.cmacHelper = config;
        engine.cryptMode = mode;
        switch (mode) {
            case b:
                try {
                    byte keyByte = (byte) (121 - KeyEvent.getDeadChar(0, 0));
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int count = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 19;
                    Object[] result = new Object[1];
                    // decryptString writes the decoded transformation into result[0], using the
                    // key byte and count computed just above.
                    AesCmacEngine.decryptString(keyByte, "", count, result);
                    engine.cipher = Cipher.getInstance(((String) result[0]).intern());
                    break;
                } catch (NoSuchAlgorithmException e1) {
                    ErrorReporter3.report(e1.getMessage());
                    return null;
                } catch (NoSuchPaddingException e1) {
                    ErrorReporter3.report(e1.getMessage());
                    return null;
                }
            case a:
                try {
                    byte keyByte = (byte) (83 - (byte) KeyEvent.getModifierMetaStateMask());
                    int count = TextUtils.indexOf("", '0') + 21;
                    Object[] result = new Object[1];
                    AesCmacEngine.decryptString(keyByte, "", count, result);
                    engine.cipher = Cipher.getInstance(((String) result[0]).intern());
                    break;
                } catch (NoSuchAlgorithmException e1) {
                    ErrorReporter3.report(e1.getMessage());
                    return null;
                } catch (NoSuchPaddingException e1) {
                    ErrorReporter3.report(e1.getMessage());
                    return null;
                }
            default:
                break;
        }
        // Steps opaqueState from opaqueCounter modulo 128 before the engine is returned.
        opaqueState = (opaqueCounter + 65) % 128;
        return engine;
    }

    /**
     * Requires a FragmentHostDelegate and forwards to its helper.
     */
    public void flushPending() {
        ((FragmentHostDelegate) delegate).helper.flush();
    }

    /**
     * Clears both references before returning the item to the ArrayDeque delegate from the kind 10
     * constructor, so pooled items do not keep old payloads alive. The method is synchronized
     * because ArrayDeque itself is not thread safe.
     */
    public synchronized void recycle(PoolItem item) {
        item.data = null;
        item.extra = null;
        ((ArrayDeque) delegate).offer(item);
    }

    public void removeChildAt(int index) {
        RecyclerView recyclerView = (RecyclerView) delegate;
        View child = recyclerView.getChildAt(index);
        // A null child skips the detach callback, but removeViewAt still runs with the same index.
        if (child != null) {
            RecyclerViewHolder holder = RecyclerView.I(child);
            RecyclerAdapter adapter = recyclerView.m;
            if (adapter != null && holder != null) {
                adapter.onViewDetached(holder);
            }
            // Clears any running animation before the view is removed.
            child.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    public void storeKey(String alias, EnumKeyType type, byte[] keyBytes) {
        // A null alias or null key bytes make the call a no-op.
        if (alias != null && keyBytes != null) {
            CompatHolder holder = (CompatHolder) delegate;
            // Branches on enum declaration order: ordinal 0 stores as AES, 1 as DESede and 2 wraps
            // with RSA. Reordering the EnumKeyType constants would change which branch a type
            // takes, and ordinals above 2 store nothing.
            int ordinal = type.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    holder.storeKey(keyBytes, alias, type, "DESede");
                    return;
                }
                if (ordinal == 2) {
                    String password = (String) holder.extra;
                    try {
                        SharedPreferences preferences = ((Context) holder.primary).getSharedPreferences("keytore_prefs", 0);
                        // The RSA path runs only when the preferences have no entry for the alias,
                        // so a second call for the same alias keeps the first stored value.
                        if (preferences.getString(alias, null) == null) {
                            KeyPair pair;
                            try {
                                SecureRandom random = new SecureRandom();
                                // Generates 1024-bit RSA keys with public exponent F4 (65537) from
                                // a fresh SecureRandom. Generator failures are rethrown unchecked
                                // and caught by the outer handler.
                                RSAKeyGenParameterSpec spec = new RSAKeyGenParameterSpec(1024,
                                        RSAKeyGenParameterSpec.F4);
                                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "");
                                generator.initialize(spec, random);
                                pair = generator.generateKeyPair();
                            } catch (Exception e1) {
                                throw new RuntimeException(e1);
                            }
                            File file = holder.getKeyFile(alias);
                            // If a key store file already exists for the alias, nothing is written
                            // and the key bytes are not saved.
                            if (!file.exists()) {
                                file.createNewFile();
                                KeyStore keyStore = KeyStore.getInstance("", "");
                                // load(null) creates an empty store to hold the new entry.
                                keyStore.load(null);
                                PrivateKey privateKey = pair.getPrivate();
                                PublicKey publicKey = pair.getPublic();
                                // A private key entry needs a certificate chain, so a self-signed
                                // certificate over the new pair is built.
                                Certificate[] certificates = {CompatHolder.createSelfSignedCertificate(privateKey, publicKey)};
                                keyStore.setKeyEntry(alias, privateKey, password.toCharArray(), certificates);
                                // Both the entry and the file are protected with the hex password
                                // from the constructor, the same password loadKey uses to read
                                // them back.
                                keyStore.store(new FileOutputStream(file), password.toCharArray());
                                Cipher cipher = Cipher.getInstance("", "");
                                // Mode 1 is Cipher.ENCRYPT_MODE. The key bytes are encrypted with
                                // the public key, so reversing them needs the private key kept in
                                // the file.
                                cipher.init(1, publicKey);
                                // Base64 flag 0 is DEFAULT, which inserts line breaks into long
                                // output.
                                String encrypted = Base64.encodeToString(cipher.doFinal(keyBytes), 0);
                                preferences.edit().putString(alias, encrypted).commit();
                                return;
                            }
                        }
                    } catch (Exception e1) {
                        // Any IO, key store or cipher error is logged, and the call returns
                        // without storing anything.
                        ExceptionLogger.log(e1);
                        return;
                    }
                }
            } else {
                holder.storeKey(keyBytes, alias, type, "AES");
            }
        }
    }

    @Override
    public InsetsInfo onApplyWindowInsets(View view, InsetsInfo insets) {
        InsetsImpl impl = insets.impl;
        CoordinatorLayout layout = (CoordinatorLayout) delegate;
        // Insets equal to the stored ones skip all work and are returned without a relayout.
        if (!Objects.equals(layout.p, insets)) {
            layout.p = insets;
            int top = insets.getTopInset();
            int index = 0;
            boolean willNotDraw = true;
            boolean hasTopInset;
            if (top > 0) {
                hasTopInset = true;
            } else {
                hasTopInset = false;
            }
            // q records whether a top inset exists. With one, drawing stays enabled; without one,
            // drawing is disabled only when the layout also has no background. A top inset of 24
            // gives willNotDraw false, while a top of 0 with no background gives true.
            layout.q = hasTopInset;
            layout.setWillNotDraw(hasTopInset || layout.getBackground() != null ? false : willNotDraw);
            // Children are scanned only while the insets are not consumed. The scan stops at the
            // first child that fits system windows, has a behavior, and finds the insets consumed.
            if (!impl.isConsumed()) {
                int childCount = layout.getChildCount();
                for (; index < childCount; index++) {
                    View child = layout.getChildAt(index);
                    WeakHashMap tags = ViewCompatTags.tags;
                    if (child.getFitsSystemWindows() && ((CoordinatorLayoutParams) child.getLayoutParams()).behavior != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            // A layout pass is requested whenever the stored insets changed.
            layout.requestLayout();
        }
        return insets;
    }

    @Override
    public void onFailure(Throwable error) {
        // Kind 22 forwards the error to b on the completer delegate; every other kind closes a
        // Subscriber delegate.
        switch (kind) {
            case 22:
                {
                    ((androidx.concurrent.futures.b) delegate).b(error);
                    return;
                }
            default:
                ((Subscriber) delegate).close();
                return;
        }
    }

    public void updateState(StateValue value) {
        kotlinx.coroutines.flow.l flow = (kotlinx.coroutines.flow.l) delegate;
        Object current;
        StateValue next;
        // Retry loop: each pass reads the current value, picks next, and repeats until
        // flow.i(current, next) returns true.
        do {
            current = flow.l();
            next = (StateValue) current;
            // An EmptyState or the initial marker is always replaced by value.
            if (next instanceof EmptyState ? false : !Equality.areEqual(next, Markers.marker)) {
                // A PendingState, or a ResolvedState whose version is at least that of value, is
                // kept, because continue jumps to the loop condition with next still equal to
                // current. Example: current version 3 with value version 2 keeps 3, while value
                // version 4 replaces it.
                if (!(next instanceof ResolvedState)) {
                    if (next instanceof PendingState) {
                        continue;
                    }
                    // Any other state type is logged and the update is dropped.
                    SecureLogger.logUnexpected();
                    return;
                }
                if (value.version <= next.version) {
                    continue;
                }
            }
            next = value;
        } while (!flow.i(current, next));
    }

    @Override
    public void notifyItemRangeInserted(int position, int count) {
        ((RecyclerAdapter) delegate).notifyItemRangeInserted(position, count);
    }

    @Override
    public void onSuccess(Object result) {
        // Kind 22 passes the result to a on the completer; if that throws, the same completer
        // receives the error through b. Other kinds ignore the result.
        switch (kind) {
            case 22:
                {
                    androidx.concurrent.futures.b completer = (androidx.concurrent.futures.b) delegate;
                    try {
                        completer.a(result);
                    } catch (Throwable e1) {
                        completer.b(e1);
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void closeMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        ((MenuBridge) delegate).onMenuClosed(menu);
    }

    /**
     * Removes only the callbacks posted with menu as their token, which is the token
     * dispatchMenuItem uses.
     */
    @Override
    public void cancelPending(MenuBuilder menu, MenuItem item) {
        ((DispatchState) delegate).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public Object resolveArgument(TypeArgumentKey key, Object data) {
        return startTracing(key, data);
    }

    /**
     * Forwards to f on the stream delegate built by the InputStream constructor.
     */
    @Override
    public void release() {
        ((com.bumptech.glide.load.resource.bitmap.a) delegate).f();
    }

    /**
     * Package, class, function, property, type alias, value parameter and error visits return
     * null. Value, argument and type parameter visits go through startTracing.
     */
    @Override
    public Object visitPackage(PackageKey key, Object data) {
        return null;
    }

    @Override
    public Object visitClass(ClassKey key, Object data) {
        return null;
    }

    @Override
    public Object visitFunction(kotlin.reflect.jvm.internal.impl.descriptors.impl.b descriptor, Object data) {
        return null;
    }

    @Override
    public Object visitProperty(PropertyKey key, Object data) {
        return null;
    }

    @Override
    public Object visitTypeAlias(kotlin.reflect.jvm.internal.impl.descriptors.impl.a descriptor, Object data) {
        return null;
    }

    /**
     * Requires delegate to be a java.lang.reflect.Type.
     */
    @Override
    public Type getType() {
        return (Type) delegate;
    }

    /**
     * Requires a ReentrantLock delegate; each lock must be paired with an unlock on the same
     * instance.
     */
    @Override
    public void lock() {
        ((ReentrantLock) delegate).lock();
    }

    @Override
    public Object visitValueParameter(kotlin.reflect.jvm.internal.impl.descriptors.impl.c descriptor, Object data) {
        return null;
    }

    @Override
    public Object createObservable(SourceObservable source) {
        // The observer is subscribed with the adapter before the adapter is returned, so the
        // adapter is already connected when handed out.
        ObservableAdapter adapter = new ObservableAdapter(source);
        source.subscribe(new ObservableObserver(adapter, 1));
        return adapter;
    }

    @Override
    public void notifyItemRangeRemoved(int position, int count) {
        ((RecyclerAdapter) delegate).notifyItemRangeRemoved(position, count);
    }

    @Override
    public Object visitTypeParameterDescriptor(TypeParameterKey key, Object data) {
        return startTracing(key, data);
    }

    @Override
    public Object rewind() {
        // Resets the wrapped stream to the mark set in the InputStream constructor and returns the
        // same object, so reading can restart while no more than 5242880 bytes have been consumed.
        com.bumptech.glide.load.resource.bitmap.a stream = (com.bumptech.glide.load.resource.bitmap.a) delegate;
        stream.reset();
        return stream;
    }

    @Override
    public ResourceLoader createEncoder(CardData data) {
        // Ignores data; the loader reads through the AssetManager delegate and is given this
        // holder.
        return new AssetResourceLoader(0, (AssetManager) delegate, this);
    }

    @Override
    public void notifyItemMoved(int fromPosition, int toPosition) {
        ((RecyclerAdapter) delegate).notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public Object createAccessor(PropertyAccessor property, Object data) {
        CompatOwner owner = (CompatOwner) delegate;
        // accessorCount is 0, 1 or 2, counting the getter and setter references that are set. When
        // isDelegated is true it picks among i, j and k, otherwise among o, p and q. Example: a
        // non-delegated property with only a getter gives count 1 and p.
        int accessorCount = (property.getterRef != null ? 1 : 0) + (property.setterRef != null ? 1 : 0);
        if (property.isDelegated) {
            if (accessorCount == 0) {
                return new kotlin.reflect.jvm.internal.i(owner, property);
            }
            if (accessorCount == 1) {
                return new kotlin.reflect.jvm.internal.j(owner, property);
            }
            if (accessorCount == 2) {
                return new kotlin.reflect.jvm.internal.k(owner, property);
            }
        } else {
            if (accessorCount == 0) {
                return new kotlin.reflect.jvm.internal.o(owner, property);
            }
            if (accessorCount == 1) {
                return new kotlin.reflect.jvm.internal.p(owner, property);
            }
            if (accessorCount == 2) {
                return new kotlin.reflect.jvm.internal.q(owner, property);
            }
        }
        SecureLogger.logUnsupported(property, "Unsupported property: ");
        return null;
    }

    @Override
    public void dispatchMenuItem(MenuBuilder menu, MenuItemCallback menuItem) {
        DispatchState state = (DispatchState) delegate;
        Handler handler = state.handler;
        DispatchEntry none = null;
        // Clears every pending callback on the handler (null token) before scheduling, so only the
        // newest dispatch stays queued.
        handler.removeCallbacksAndMessages(null);
        ArrayList entries = state.entries;
        int size = entries.size();
        int index = 0;
        // Searches linearly, by identity, for the entry whose item is menu. No match leaves index
        // at -1, and nothing is posted.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (menu == ((DispatchEntry) entries.get(index)).item) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        index++;
        // Takes the entry after the match, or null when the match is last. With entries A, B, C, a
        // match on B posts with C and a match on C posts with null.
        DispatchEntry next = index < entries.size() ? (DispatchEntry) entries.get(index) : none;
        // Posted 200 ms later on the uptime clock with menu as its token, so cancelPending(menu)
        // can remove it before it runs.
        handler.postAtTime(new DispatchRunnable(this, next, menuItem, menu, 0), menu, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public Object startTracing(FunctionKey descriptor, Object data) {
        // Builds h from the CompatOwner delegate and the descriptor; data is ignored.
        return new kotlin.reflect.jvm.internal.h((CompatOwner) delegate, descriptor);
    }

    @Override
    public void unlock() {
        ((ReentrantLock) delegate).unlock();
    }

    @Override
    public Object visitTypeAliasDescriptor(TypeAliasKey key, Object data) {
        return null;
    }

    @Override
    public Cursor queryVideoThumbnail(Uri uri) {
        // Selects thumbnails of kind 1 whose video_id equals the URI's last path segment, so a URI
        // ending in 42 queries video_id 42. A URI with no path segments passes null as the
        // argument.
        String[] selectionArgs = {uri.getLastPathSegment()};
        return ((ContentResolver) delegate)
                .query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, projection, "kind = 1 AND video_id = ?", selectionArgs, null);
    }

    @Override
    public FetchHandle createFetcher(AssetManager manager, String path) {
        return new AssetFetcher(manager, path, 0);
    }

    @Override
    public Object visitError(ErrorKey key, Object data) {
        return null;
    }

    @Override
    public Object createProvider(String name) {
        // Passes name with a null second argument to the InstanceFactory delegate.
        return ((InstanceFactory) delegate).createInstance(name, null);
    }

    public SessionHolder(InputStream input, DecodeOptions options) {
        // Kind 25 marks the stream role. Marking immediately lets rewind return to the start as
        // long as no more than 5242880 bytes have been read.
        kind = 25;
        com.bumptech.glide.load.resource.bitmap.a stream = new com.bumptech.glide.load.resource.bitmap.a(input, options);
        delegate = stream;
        stream.mark(5242880);
    }

    /**
     * General form that stores any role tag and delegate as given; the forwarding methods assume
     * the delegate matches whichever method is used.
     */
    public SessionHolder(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public SessionHolder(int kind) {
        this.kind = kind;
        // Only kinds 2, 8, 10, 15, 17 and 20 create a delegate here; any other kind leaves it
        // null.
        switch (kind) {
            case 2:
                {
                    TableFactory factory;
                    try {
                        // Looks up the factory reflectively; any exception, such as the class
                        // being absent, falls back to fallbackFactory. ConstantTable.base stays
                        // first in the factories array.
                        factory = (TableFactory) Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory")
                                .getDeclaredMethod("getInstance").invoke(null);
                    } catch (Exception e1) {
                        factory = fallbackFactory;
                    }
                    TableFactory[] factories = {ConstantTable.base, factory};
                    TableSet tableSet = new TableSet();
                    tableSet.factories = factories;
                    Charset charset = CharsetHolder.defaultCharset;
                    delegate = tableSet;
                    return;
                }
            case 8:
                // Kind 8 starts with an AtomicReference holding null.
                delegate = new AtomicReference<>(null);
                return;
            case 10:
                // Kind 10 starts with an empty ArrayDeque that recycle fills.
                delegate = new ArrayDeque<>(0);
                return;
            case 15:
                // Kind 15 seeds the state flow with Markers.marker, which updateState treats as
                // replaceable by any value.
                delegate = StateFlowFactory.createStateFlow(Markers.marker);
                return;
            case 17:
                // Kinds 17 and 20 store the QuirkRegistry lookup result as returned.
                delegate = (SmallDisplaySizeQuirk) QuirkRegistry.INSTANCE.get(SmallDisplaySizeQuirk.class);
                return;
            case 20:
                delegate = (ExtraSupportedSurfaceCombinationsQuirk) QuirkRegistry.INSTANCE.get(ExtraSupportedSurfaceCombinationsQuirk.class);
                return;
            default:
                return;
        }
    }

    public SessionHolder(TextView view) {
        // Kind 18 wraps the given view in a TextViewHelper.
        kind = 18;
        delegate = new TextViewHelper(view);
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without being declared. The return
     * type lets callers write throw sneakyThrow(...) even though the method always throws.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
