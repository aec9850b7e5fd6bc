/*
 * Checks elliptic-curve signatures against a hex-encoded public point: verifyKey builds the curve
 * with buildCurveParams, turns the key string into a spec with parsePublicKey, and hands both to
 * verifySignature, which converts the raw signature with encodeDerSignature before calling the
 * platform KeyFactory and Signature. Curve values and algorithm names are produced at run time by
 * decodeString, a 16-round block decryption, and decodeInto, a per-character mapping followed by
 * rotation and reversal; both call helper methods found through ReflectiveLoader and kept in its
 * shared methodCache. The class also implements a set of unrelated adapters (JSON value parsing,
 * component registrar processing, encoder registration, view-model and lifecycle hooks), and
 * parseValue picks its branch from the kind field. The static counters guardCounter, guardState,
 * tickA and tickB are shared mutable state that most methods rewrite, with no locking.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCharacteristics;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.workaround.FlashAvailabilityChecker;
import androidx.camera.camera2.internal.compat.workaround.UseTorchAsFlash;
import androidx.camera.core.impl.Quirks;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.decoding.cipher.BlockCipher;
import com.decoding.cipher.CipherState;
import com.google.android.gms.internal.mlkit_vision_common.*;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.ellavio.admission.common.enums.EnvisoEnvironment;

import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.EllipticCurve;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.Unit;

public class SignatureVerifier implements ComponentProvider, JsonValueParser, SessionListener, EncoderFactory, ComponentRegistrarProcessor, EventSink, StateRestorer, FlagSource, ComponentFactory, EcdsaVerifier {
   /**
    * Shared instances, one per kind value; only parseValue reads kind, where 3 selects the
    * scaled-float branch and every other value selects point parsing.
    */
   public static final SignatureVerifier KIND_1 = new SignatureVerifier(1);
   // guardCounter/guardState and tickA/tickB only feed opaque branch conditions.
   public static int guardCounter;
   public static int guardState = 1;
   /**
    * Set in the static block to a zero-length array; decodeString reads its subkey table from
    * here.
    */
   public static final int[] EMPTY_INTS;
   public static final SignatureVerifier KIND_3 = new SignatureVerifier(3);
   public static final SignatureVerifier KIND_4 = new SignatureVerifier(4);
   public static final SignatureVerifier KIND_5 = new SignatureVerifier(5);
   public static final SignatureVerifier KIND_6 = new SignatureVerifier(6);
   public static final SignatureVerifier KIND_7 = new SignatureVerifier(7);
   public static final SignatureVerifier KIND_28 = new SignatureVerifier(28);
   public static int tickA;
   public static int tickB;
   /**
    * Fixed at construction; 1 to 7 and 28 come from the static instances, 10 from the camera
    * constructor.
    */
   public final int kind;

   // Builds the parameters of the curve used to check signatures; the sizes are hidden behind
   // expressions on system values that always evaluate to the same constants.
   public static ECParameterSpec buildCurveParams() {
      // Each hex string is exactly 56 digits, matching the 56 hex digits per coordinate that
      // parsePublicKey expects; for example a thread priority of 0 gives (0 + 20) >> 6 = 0, so the
      // length is 56.
      int[] primeData = {};
      int primeLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 56;
      Object[] primeOut = new Object[1];
      decodeString(primeData, primeLength, primeOut);
      String primeHex = ((String) primeOut[0]).intern();
      // Every curve value is parsed as base-16, so a decoded string with a non-hex character fails
      // here with NumberFormatException.
      BigInteger prime = new BigInteger(primeHex, 16);
      ECFieldFp field = new ECFieldFp(prime);
      int aRotation = KeyEvent.normalizeMetaState(0) + 14;
      // TextUtils.indexOf on an empty string finds nothing and returns -1, so this length is 57 -
      // 1 = 56.
      int aLength = TextUtils.indexOf("", '0') + 57;
      int aOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 264;
      Object[] aOut = new Object[1];
      decodeInto(aRotation, aLength, aOffset,
            "",
            true, aOut);
      String aHex = ((String) aOut[0]).intern();
      BigInteger coefficientA = new BigInteger(aHex, 16);
      int bRotation = 15 - Drawable.resolveOpacity(0, 0);
      int bLength = 56 - (ViewConfiguration.getScrollBarSize() >> 8);
      int bOffset = KeyEvent.keyCodeFromString("") + 219;
      Object[] bOut = new Object[1];
      decodeInto(bRotation, bLength, bOffset,
            "",
            true, bOut);
      String bHex = ((String) bOut[0]).intern();
      BigInteger coefficientB = new BigInteger(bHex, 16);
      // compareTo returns 1 only when the prime is strictly larger, so a coefficient A equal to or
      // above the prime leaves the method without a curve: it throws or returns null depending on
      // the parity of guardCounter + 9.
      if (prime.compareTo(coefficientA) != 1) {
         int counter = guardCounter + 9;
         guardState = counter % 128;
         if (counter % 2 == 0) {
            throw null;
         }
         return null;
      }
      EllipticCurve curve = new EllipticCurve(field, coefficientA, coefficientB);
      int xRotation = KeyEvent.getDeadChar(0, 0) + 10;
      long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
      // A non-negative thread time maps to 1, giving 57 - 1 = 56 digits.
      int xLength = 57 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
      int xOffset = 219 - Gravity.getAbsoluteGravity(0, 0);
      Object[] xOut = new Object[1];
      decodeInto(xRotation, xLength, xOffset,
            "",
            false, xOut);
      String xHex = ((String) xOut[0]).intern();
      BigInteger generatorX = new BigInteger(xHex, 16);
      int yRotation = TextUtils.getTrimmedLength("") + 35;
      // getMirror returns the character itself when it has no mirrored form, so '0' (48) gives 104
      // - 48 = 56.
      int yLength = 104 - AndroidCharacter.getMirror('0');
      float maxVolume = AudioTrack.getMaxVolume();
      // getMaxVolume is positive, so its sign adds 1 and the offset becomes 219, the same as for
      // coefficient B and the x coordinate.
      int yOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 218;
      Object[] yOut = new Object[1];
      decodeInto(yRotation, yLength, yOffset,
            "",
            true, yOut);
      String yHex = ((String) yOut[0]).intern();
      BigInteger generatorY = new BigInteger(yHex, 16);
      ECPoint generator = new ECPoint(generatorX, generatorY);
      int orderRotation = 20 - View.getDefaultSize(0, 0);
      long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
      int orderLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 57;
      int orderOffset = ExpandableListView.getPackedPositionGroup(0L) + 226;
      Object[] orderOut = new Object[1];
      decodeInto(orderRotation, orderLength, orderOffset,
            "",
            false, orderOut);
      String orderHex = ((String) orderOut[0]).intern();
      BigInteger order = new BigInteger(orderHex, 16);
      // The last argument is the cofactor, fixed at 1; the order and generator come from the two
      // decoded values above.
      ECParameterSpec spec = new ECParameterSpec(curve, generator, order, 1);
      int counter = guardCounter + 95;
      guardState = counter % 128;
      if (counter % 2 == 0) {
         int unused = 77 / 0;
      }
      return spec;
   }

   // Decrypts a string packed two chars per int into out[0], keeping the first length chars.
   public static void decodeString(int[] data, int length, Object[] out) {
      try {
         // Keys into ReflectiveLoader.methodCache: each names one helper method so the class load
         // and getMethod lookup happen once per process and later calls reuse the cached Method.
         Integer finishKey = 199888556;
         Integer roundKey = 293629191;
         Integer subkeyKey = 1970688568;
         BlockCipher state = new BlockCipher();
         char[] block = new char[4];
         // Each int carries two chars (high and low 16 bits), so the output buffer holds twice as
         // many chars as there are ints; the caller's length then trims it.
         char[] chars = new char[data.length * 2];
         int[] checkedSubkeys = new int[18];
         Class<Integer> intType = int.class;
         int[] table = SignatureVerifier.EMPTY_INTS;
         Throwable failure;
         failed: {
            // First pass over the 18 table entries maps each through the cached helper; its
            // results go into checkedSubkeys and are not read again, while the second pass
            // produces the subkeys actually used.
            for (int i = 0; i < 18; i++) {
               int entry = table[i];
               int value;
               try {
                  Object[] args = {entry};
                  HashMap cache = ReflectiveLoader.methodCache;
                  Object method = cache.get(subkeyKey);
                  // On a cache miss the helper class is loaded and its single-int method stored,
                  // so the cache ends up holding the same Method under subkeyKey whichever pass
                  // filled it.
                  if (method == null) {
                     char selector = (char) (android.os.Process.myPid() >> 22);
                     long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                     Method loaded = ((Class) ReflectiveLoader.loadClass(selector,
                           (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 7,
                           ViewConfiguration.getFadingEdgeLength() >> 16)).getMethod("", intType);
                     cache.put(subkeyKey, loaded);
                     method = loaded;
                  }
                  value = (Integer) ((Method) method).invoke(null, args);
               } catch (Throwable t) {
                  failure = t;
                  break failed;
               }
               checkedSubkeys[i] = value;
            }
            int[] subkeys = new int[18];
            int[] derived = new int[18];
            tickA = (tickB + 59) % 128;
            // Second pass fills derived with the same mapping; it is then copied into subkeys so
            // the block loop can reorder subkeys freely.
            for (int i = 0; i < 18; i++) {
               tickB = (tickA + 45) % 128;
               int entry = table[i];
               int value;
               try {
                  Object[] args = {entry};
                  HashMap cache = ReflectiveLoader.methodCache;
                  Object method = cache.get(subkeyKey);
                  if (method == null) {
                     long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                     method = ((Class) ReflectiveLoader.loadClass((char) (packedPositionForGroup < 0L ? -1
                           : packedPositionForGroup == 0L ? 0 : 1), ImageFormat.getBitsPerPixel(0) + 9,
                           ImageFormat.getBitsPerPixel(0) + 1)).getMethod("", intType);
                     cache.put(subkeyKey, method);
                  }
                  value = (Integer) ((Method) method).invoke(null, args);
               } catch (Throwable t) {
                  failure = t;
                  break failed;
               }
               derived[i] = value;
            }
            System.arraycopy(derived, 0, subkeys, 0, 18);
            state.index = 0;
            // The loop ends only when the finish call below moves state.index past data.length;
            // since each block reads data[index] and data[index + 1] and writes chars[index * 2]
            // to chars[index * 2 + 3], it relies on the index moving two ints per block.
            while (state.index < data.length) {
               int position = state.index;
               int first = data[position];
               // Splits both ints into four 16-bit chars and rebuilds the two 32-bit halves from
               // them; a negative first int still rebuilds to the same bits because the low char
               // is unsigned.
               char high1 = block[0] = (char) (first >> 16);
               char low1 = block[1] = (char) first;
               position++;
               int second = data[position];
               char high2 = block[2] = (char) (second >> 16);
               char low2 = block[3] = (char) second;
               state.left = (high1 << 16) + low1;
               state.right = (high2 << 16) + low2;
               // Reversing the 18 subkeys before the rounds runs them in decryption order; the
               // second reversal after the block restores the original order for the next block,
               // so the two calls must stay paired.
               BlockCipher.reverseKeys(subkeys);
               int round = 0;
               int left;
               while (true) {
                  left = state.left;
                  // Sixteen Feistel rounds: XOR the left half with the round subkey, mix it, let
                  // the reflective round function combine it with the state, then swap halves.
                  if (round >= 16) {
                     break;
                  }
                  // state.left is updated in place before the call because the round function
                  // receives state and may read the new left value from it.
                  int mixed = BlockCipher.mix(state.left = left ^ subkeys[round]);
                  int value;
                  try {
                     Object[] args = new Object[4];
                     args[3] = state;
                     args[2] = state;
                     args[1] = mixed;
                     args[0] = state;
                     HashMap cache = ReflectiveLoader.methodCache;
                     Object method = cache.get(roundKey);
                     if (method == null) {
                        method = ((Class) ReflectiveLoader.loadClass((char) (ImageFormat.getBitsPerPixel(0) + 1),
                              8 - (ViewConfiguration.getTapTimeout() >> 16), Color.alpha(0)))
                              .getMethod("", Object.class, intType, Object.class, Object.class);
                        cache.put(roundKey, method);
                     }
                     value = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable t) {
                     failure = t;
                     break failed;
                  }
                  // Half swap: the old right becomes the new left and the round result becomes the
                  // new right.
                  state.left = state.right;
                  state.right = value;
                  round++;
               }
               int right = state.right;
               // Output whitening: after the last round the halves are swapped back and XORed with
               // subkeys 16 and 17, the two entries the rounds never use.
               int newRight = left ^ subkeys[16];
               state.right = newRight;
               int newLeft = right ^ subkeys[17];
               state.left = newLeft;
               // Unsigned shifts split each 32-bit half back into two chars; a signed shift would
               // give the same char after the narrowing cast, so only the low 16 bits of each
               // piece matter.
               block[0] = (char) (newLeft >>> 16);
               block[1] = (char) newLeft;
               block[2] = (char) (newRight >>> 16);
               block[3] = (char) newRight;
               BlockCipher.reverseKeys(subkeys);
               // Reads state.index before the finish call advances it, so this block lands at its
               // own output position.
               int offset = state.index * 2;
               chars[offset] = block[0];
               chars[offset + 1] = block[1];
               chars[offset + 2] = block[2];
               chars[offset + 3] = block[3];
               try {
                  Object[] args = new Object[2];
                  args[1] = state;
                  args[0] = state;
                  HashMap cache = ReflectiveLoader.methodCache;
                  // The finish helper receives the state twice and is what advances state.index
                  // for the next block.
                  Object method = cache.get(finishKey);
                  if (method == null) {
                     long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                     method = ((Class) ReflectiveLoader.loadClass((char) ((currentThreadTimeMillis < -1L ? -1
                           : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                           (android.os.Process.getThreadPriority(0) + 20 >> 6) + 8,
                           ViewConfiguration.getTapTimeout() >> 16))
                           .getMethod("", Object.class, Object.class);
                     cache.put(finishKey, method);
                  }
                  ((Method) method).invoke(null, args);
               } catch (Throwable t) {
                  failure = t;
                  break failed;
               }
            }
            // Keeps only the first length chars; for example two ints give four chars and a length
            // of 2 keeps the first two.
            out[0] = new String(chars, 0, length);
            return;
         }
         // Reflective invoke wraps a helper's own exception in an InvocationTargetException, so
         // its cause is rethrown when present to surface the original failure.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable t) {
         // sneakyThrow lets checked exceptions leave this method without a throws clause.
         throw sneakyThrow(t);
      }
   }

   /**
    * Returns true only when the platform verifier accepts the DER-converted signature over data
    * with a key built from spec; key, key-spec and signature errors give false, while other
    * failures propagate.
    */
   public static boolean verifySignature(ECPublicKeySpec spec, byte[] signature, byte[] data) {
      try {
         // The key factory algorithm name is decoded at run time; if the platform rejects it, a
         // second decoded name is tried, and if that also fails the NoSuchAlgorithmException
         // escapes through sneakyThrow to verifyKey.
         KeyFactory factory;
         try {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int rotation = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
            int length = Color.red(0) + 2;
            int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 231;
            Object[] out = new Object[1];
            decodeInto(rotation, length, offset, "", false, out);
            factory = KeyFactory.getInstance(((String) out[0]).intern());
         } catch (NoSuchAlgorithmException e) {
            int rotation = 2 - (ViewConfiguration.getLongPressTimeout() >> 16);
            int length = ExpandableListView.getPackedPositionChild(0L) + 6;
            int offset = 232 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] out = new Object[1];
            decodeInto(rotation, length, offset, "", true, out);
            factory = KeyFactory.getInstance(((String) out[0]).intern());
         }
         // KeyFactory.getInstance either returns a factory or throws, so this test passes whenever
         // the code reaches it.
         if (factory != null) {
            guardState = (guardCounter + 103) % 128;
            try {
               // An unusable spec, such as a point the factory rejects, throws
               // InvalidKeySpecException and is caught below as a failed verification.
               PublicKey key = factory.generatePublic(spec);
               int rotation = 2 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
               long elapsedRealtime = SystemClock.elapsedRealtime();
               int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 12;
               int offset = 247 - (android.os.Process.myPid() >> 22);
               Object[] out = new Object[1];
               decodeInto(rotation, length, offset, "", false, out);
               // The signature algorithm name is decoded separately from the key factory name; a
               // missing algorithm here throws NoSuchAlgorithmException, which is not caught in
               // this block.
               Signature verifier = Signature.getInstance(((String) out[0]).intern());
               verifier.initVerify(key);
               verifier.update(data);
               // The caller supplies raw r and s bytes, but the platform Signature expects DER, so
               // the signature is converted first.
               return verifier.verify(encodeDerSignature(signature));
            } catch (SignatureException | InvalidKeySpecException | InvalidKeyException e) {
               // An unusable key or signature counts as not verified.
            }
         }
         guardState = (guardCounter + 47) % 128;
         return false;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // Wraps a raw 56-byte r||s signature into a DER SEQUENCE of two INTEGERs.
   public static byte[] encodeDerSignature(byte[] raw) {
      guardState = (guardCounter + 123) % 128;
      // Splits the first 28 bytes as r and the next 28 as s and reads each as an unsigned number;
      // toByteArray then gives the shortest two's-complement form, which adds a leading zero when
      // the top bit is set and drops leading zero bytes.
      byte[] r = new BigInteger(1, Arrays.copyOfRange(raw, 0, 28)).toByteArray();
      byte[] s = new BigInteger(1, Arrays.copyOfRange(raw, 28, 56)).toByteArray();
      // These lengths become the DER INTEGER lengths; the array holds two headers of two bytes
      // each plus the two-byte SEQUENCE header, hence the + 6 below.
      int rLength = r.length;
      int sLength = s.length;
      if ((r[0] & 0x80) != 0) {
         rLength++;
      }
      if ((s[0] & 0x80) != 0) {
         int counter = guardCounter;
         int next = counter + 55;
         guardState = next % 128;
         if (next % 2 == 0) {
            sLength += 10;
         } else {
            sLength++;
         }
         counter += 31;
         guardState = counter % 128;
      }
      // Example: r as 28 bytes with a top byte below 0x80 and s as 29 bytes after toByteArray
      // added a zero give an array of 28 + 29 + 6 = 63 bytes with a content length of 61.
      byte[] der = new byte[rLength + sLength + 6];
      // 48 is the SEQUENCE tag 0x30 and 2 is the INTEGER tag; each length fits in one byte because
      // the total content stays well below 128.
      der[0] = 48;
      int sHeader = rLength + 4;
      // sHeader is the index of the second INTEGER tag: two bytes of SEQUENCE header, two of
      // INTEGER header and rLength bytes of r.
      der[1] = (byte) (sHeader + sLength);
      der[2] = 2;
      der[3] = (byte) rLength;
      der[sHeader] = 2;
      der[rLength + 5] = (byte) sLength;
      // The first value byte of each INTEGER is zeroed before copying, so any position the copy
      // does not fill reads as zero.
      der[4] = 0;
      rLength += 6;
      der[rLength] = 0;
      // Copies right-aligned so the value ends just before the second INTEGER tag; a shorter r
      // leaves zero bytes in front of it.
      System.arraycopy(r, 0, der, sHeader - r.length, r.length);
      // rLength has just been moved to the first value byte of s, so s is copied right-aligned to
      // end at the last byte of the array.
      System.arraycopy(s, 0, der, rLength + sLength - s.length, s.length);
      return der;
   }

   public SignatureVerifier(int kind) {
      this.kind = kind;
   }

   public SignatureVerifier(
      Camera2CameraControlImpl cameraInfo, CameraCharacteristicsCompat characteristics, Quirks quirks, Executor executor, ScheduledExecutorService settings
   ) {
      // Always kind 10; the hardware level and flash availability are queried from the
      // characteristics but neither result is stored.
      this.kind = 10;
      Integer hardwareLevel = (Integer)characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
      if (hardwareLevel != null) {
         hardwareLevel.intValue();
      }

      new UseTorchAsFlash(quirks);
      FlashAvailabilityChecker.isFlashAvailable(new CharacteristicsQuery(characteristics, 1));
   }

   @Override
   public Object closeQuietly(Object resource) {
      ((ClosableResource)resource).close();
      // Returns the Kotlin Unit singleton so the call fits a function that must return a value.
      return Unit.INSTANCE;
   }

   @Override
   public Object createDigest() {
      try {
         // On NoSuchAlgorithmException the failure goes to FailureReporter and the caller gets
         // null instead of a wrapper, so callers must handle null.
         return new DigestWrapper(MessageDigest.getInstance(""));
      } catch (NoSuchAlgorithmException e) {
         FailureReporter.report(e);
         return null;
      }
   }

   @Override
   public EncoderHandle createEncoder(CardData data) {
      // The card data argument is not read; each call creates a fresh encoder over a new store.
      return new IndexedEncoder(0, new TokenStore(9));
   }

   @Override
   public Object create(ComponentContainer container) {
      // Resolves ServiceDependency from the component container at creation time, so that
      // component must be registered before this factory runs.
      return new ServiceClient((ServiceDependency)container.get(ServiceDependency.class));
   }

   @Override
   public void flush() {
   }

   @Override
   public Object getFlag() {
      // Reading the list makes sure its holder class is initialised.
      List flags = FlagRegistry.entries;
      FlagHolders.holder.supplier.get();
      return FlagSet.enabledFlag.value();
   }

   @Override
   public String getKey() {
      return null;
   }

   public android.content.pm.Signature[] getSignatures(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
      // 64 is PackageManager.GET_SIGNATURES, without which the returned package info carries no
      // signatures; an unknown package throws NameNotFoundException to the caller.
      return manager.getPackageInfo(packageName, 64).signatures;
   }

   @Override
   public void onClose(LifecycleSession session) {
      // Only onClose releases the session; onEvent leaves it untouched.
      session.release();
   }

   @Override
   public void onEvent(LifecycleSession session) {
   }

   @Override
   public void record(long value, String message) {
   }

   @Override
   public void onRestore(Bundle bundle) {
   }

   @Override
   public Object parseValue(com.airbnb.lottie.parser.moshi.JsonReader reader, float scale) throws IOException {
      Object result;
      // kind 3 reads one float and multiplies it by scale; every other kind reads a point, so
      // shared instances with different kinds return different types.
      switch (this.kind) {
         case 3:
            result = LottieJsonParser.parseFloat(reader) * scale;
            break;
         default:
            JsonReader.Token token = reader.peek();
            // Array and object tokens both go to LottieJsonParser.parsePoint, which gets the scale
            // too.
            if (token == JsonReader.Token.BEGIN_ARRAY) {
               result = LottieJsonParser.parsePoint(reader, scale);
            } else if (token == JsonReader.Token.BEGIN_OBJECT) {
               result = LottieJsonParser.parsePoint(reader, scale);
            } else {
               if (token == JsonReader.Token.NUMBER) {
                  // A bare number token is treated as the first of two coordinates: x and y are
                  // read in order, both scaled, so the reader must hold at least two numbers here
                  // or nextDouble fails.
                  PointF point = new PointF((float)reader.nextDouble() * scale, (float)reader.nextDouble() * scale);

                  // Skips any values after x and y, such as a third coordinate, so the reader sits
                  // at the end of the enclosing container.
                  while (reader.hasNext()) {
                     reader.skipValue();
                  }

                  result = point;
               } else {
                  // Any other token is reported and null is returned, so callers must accept null.
                  ErrorReporter2.report(token, "");
                  result = null;
               }
            }
      }

      return result;
   }

   @Override
   public List processRegistrar(ComponentRegistrar registrar) {
      ArrayList components = new ArrayList();

      // Keeps the registrar's component order; a named component gets a factory wrapper that
      // carries its name, and an unnamed one is added as it is.
      for (Component component : registrar.getComponents()) {
         String name = component.getName();
         Component processed;
         if (name != null) {
            NamedComponentFactory factory = new NamedComponentFactory(2, name, component);
            // withFactory returns a copy of the component with the new factory, so the component
            // from the registrar is passed to the wrapper unchanged.
            processed = component.withFactory(factory);
         } else {
            processed = component;
         }

         components.add(processed);
      }

      return components;
   }

   /** Card-library name of verifyKey (MifareDUOX). */
   @Override
   public boolean verifyEcdsa(String publicKey, byte[] signature, byte[] hashedMessage) {
      // Passes the hashed message as the data to sign-check, so the platform Signature hashes it
      // again under the decoded algorithm.
      return verifyKey(publicKey, signature, hashedMessage);
   }

   /** Card-library name of verifyKey (DESFireLightImpl). */
   public boolean verify(String key, byte[] signature, byte[] data) {
      return verifyKey(key, signature, data);
   }

   public boolean verifyKey(String key, byte[] signature, byte[] data) {
      int counter = guardState + 125;
      guardCounter = counter % 128;
      boolean verified;
      // The curve is rebuilt on every call, so each verification pays for all six decodes; a key
      // that fails parsing gives a null spec here.
      ECPublicKeySpec spec = parsePublicKey(key, buildCurveParams());
      try {
         // verifySignature rethrows undeclared checked exceptions, so this catch can see a
         // NoSuchAlgorithmException although the call declares none.
         verified = verifySignature(spec, signature, data);
         if (counter % 2 != 0) {
            int unused = 74 / 0;
         }
      } catch (Exception e) {
         // verifySignature passes a missing algorithm on without declaring it.
         if (!(e instanceof NoSuchAlgorithmException)) {
            throw e;
         }
         // A missing algorithm is logged and reported as not verified; every other exception
         // leaves this method unchanged.
         ErrorLogger.log(e.getMessage());
         return false;
      }
      guardState = (guardCounter + 107) % 128;
      return verified;
   }

   static {
      // Runs after the static fields declared above are set, so EMPTY_INTS and tickB get their
      // values only after the earlier instances are constructed.
      int[] table = new int[0];
      EMPTY_INTS = table;
      tickB = 1;
   }

   public static TaggedDelegate buildHandler(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
      CreationExtras extras;
      // Owners that provide default creation extras pass them on; others use the empty extras, so
      // the factory always receives a non-null extras object.
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         extras = ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras();
      } else {
         extras = CreationExtras.Empty.INSTANCE;
      }

      return new TaggedDelegate(owner.getViewModelStore(), factory, extras);
   }

   public static final boolean isMainThread() {
      // Looper.myLooper returns null on a thread with no looper, so such threads compare unequal
      // to the main looper and report false.
      return Looper.myLooper() == Looper.getMainLooper();
   }

   // Parses a hex-encoded public point: a 2-char prefix, then 56 hex chars each for x and y.
   public static ECPublicKeySpec parsePublicKey(String encoded, ECParameterSpec params) {
      int counter = guardState + 25;
      guardCounter = counter % 128;
      if (counter % 2 != 0) {
         throw null;
      }

      // 114 characters are a 2-character prefix plus 56 hex digits for x and 56 for y; any other
      // length, or null, returns null without decoding anything.
      if (encoded != null && encoded.length() == 114) {
         guardState = (guardCounter + 73) % 128;
         int[] prefixData = new int[]{386364990, -1497480676};
         long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
         // A positive global-action key timeout gives a sign of 1, so 3 - 1 = 2 chars of the
         // decoded four are kept as the expected prefix.
         int prefixLength = 3 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
         Object[] out = new Object[1];
         decodeString(prefixData, prefixLength, out);
         // A key with the right length but another prefix also gives null, which verifyKey passes
         // on to verifySignature.
         if (encoded.startsWith(((String)out[0]).intern())) {
            // The x digits run from index 2 to 57 and the y digits from 58 to 113; non-hex
            // characters throw NumberFormatException from the BigInteger parse.
            String xHex = encoded.substring(2, 58);
            String yHex = encoded.substring(58, 114);
            BigInteger x = new BigInteger(xHex, 16);
            BigInteger y = new BigInteger(yHex, 16);
            ECPoint point = new ECPoint(x, y);
            // The point is not checked against the curve here; an off-curve point is left for the
            // key factory to reject.
            ECPublicKeySpec spec = new ECPublicKeySpec(point, params);
            guardState = (guardCounter + 47) % 128;
            return spec;
         }
      }

      return null;
   }

   // Decodes an obfuscated string of the given length into out[0]: each char is shifted and
   // mapped, then the result is optionally rotated and reversed.
   public static void decodeInto(int rotation, int length, int offset, String source, boolean reverse, Object[] out) {
      try {
         Integer charKey = 271332150;
         Integer advanceKey = 2077048767;
         int counter = tickA + 33;
         tickB = counter % 128;
         char[] chars;
         if (counter % 2 == 0) {
            // Only the first length chars of source are read, so a source shorter than length
            // throws ArrayIndexOutOfBoundsException in the loop below.
            chars = source.toCharArray();
            int unused = 9 / 0;
         } else {
            chars = source.toCharArray();
         }

         char[] input = chars;
         CipherState state = new CipherState();
         // Each char is shifted by offset, mapped through a cached helper, and stored; the advance
         // helper moves state.index, which is what ends this loop.
         char[] result = new char[length];
         state.index = 0;
         tickA = (tickB + 19) % 128;
         Throwable failure;
         failed: {
            while (true) {
               int position = state.index;
               if (position >= length) {
                  break;
               }

               // The shifted char is written before the call and then overwritten by the mapped
               // char, so only the mapped value remains in result.
               char shifted = result[position] = (char)(offset + (state.current = input[position]));
               HashMap cache;
               char mapped;
               try {
                  Object[] args = new Object[2];
                  args[1] = 2105204000;
                  args[0] = (int)shifted;
                  cache = ReflectiveLoader.methodCache;
                  Object method = cache.get(charKey);
                  // On first use the two-int helper is loaded and cached under charKey; the
                  // constant second argument goes with every char.
                  if (method == null) {
                     float pointLength = PointF.length(0.0F, 0.0F);
                     char selector = (char)(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                     int loaderKind = 8 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                     float minVolume = AudioTrack.getMinVolume();
                     Class loader = (Class)ReflectiveLoader.loadClass(selector, loaderKind, minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                     Class[] parameterTypes = new Class[2];
                     parameterTypes[1] = parameterTypes[0] = int.class;
                     method = loader.getMethod("", parameterTypes);
                     cache.put(charKey, method);
                  }
                  mapped = (Character)((Method)method).invoke(null, args);
               } catch (Throwable t) {
                  failure = t;
                  break failed;
               }

               result[position] = mapped;
               try {
                  Object[] args = new Object[2];
                  args[1] = state;
                  args[0] = state;
                  // Uses the cache taken in the mapping step, so the advance helper shares
                  // methodCache with the char mapping.
                  Object method = cache.get(advanceKey);
                  if (method == null) {
                     method = ((Class)ReflectiveLoader.loadClass((char)TextUtils.getCapsMode("", 0, 0), 8 - Color.alpha(0),
                           TextUtils.indexOf("", ""))).getMethod("", Object.class, Object.class);
                     cache.put(advanceKey, method);
                  }
                  ((Method)method).invoke(null, args);
               } catch (Throwable t) {
                  failure = t;
                  break failed;
               }
            }

            // Rotates left by rotation places: for example abcde with rotation 2 becomes cdeab;
            // rotation must not exceed length or the array copy fails.
            if (rotation > 0) {
               tickB = (tickA + 19) % 128;
               state.rotation = rotation;
               char[] copy = new char[length];
               System.arraycopy(result, 0, copy, 0, length);
               int tailLength = state.rotation;
               // The first rotation chars move to the end of the result.
               System.arraycopy(copy, 0, result, length - tailLength, tailLength);
               int headStart = state.rotation;
               // The remaining chars move to the front, completing the rotation.
               System.arraycopy(copy, headStart, result, 0, length - headStart);
            }

            // Reversal runs after rotation: cdeab reversed becomes baedc, so the order of the two
            // steps changes the result.
            if (reverse) {
               tickB = (tickA + 9) % 128;
               char[] reversed = new char[length];
               // Resets the shared index because the advance helper is reused here to step through
               // the reversed positions.
               state.index = 0;

               while (true) {
                  int position = state.index;
                  if (position >= length) {
                     result = reversed;
                     break;
                  }

                  tickA = (tickB + 111) % 128;
                  // Fills reversed from the far end of result, so position 0 takes the last char.
                  reversed[position] = result[length - position - 1];
                  try {
                     Object[] args = new Object[2];
                     args[1] = state;
                     args[0] = state;
                     HashMap cache = ReflectiveLoader.methodCache;
                     Object method = cache.get(advanceKey);
                     if (method == null) {
                        method = ((Class)ReflectiveLoader.loadClass((char)(ViewConfiguration.getScrollBarFadeDuration() >> 16),
                              8 - View.MeasureSpec.getMode(0), KeyEvent.normalizeMetaState(0)))
                              .getMethod("", Object.class, Object.class);
                        cache.put(advanceKey, method);
                     }
                     ((Method)method).invoke(null, args);
                  } catch (Throwable t) {
                     failure = t;
                     break failed;
                  }
               }
            }

            String decoded = new String(result);
            int finalCounter = tickB + 43;
            tickA = finalCounter % 128;
            if (finalCounter % 2 != 0) {
               throw null;
            }

            // The decoded string goes into out[0] because the method returns nothing; callers read
            // and intern it from there.
            out[0] = decoded;
            return;
         }

         // A failure from any reflective call ends up here, and the underlying cause is rethrown
         // when the invoke wrapped one.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public static EnvisoEnvironment fromCode(int code) {
      // Linear search over the declared entries; the first one whose code equals the argument
      // wins, so duplicate codes resolve to the earlier entry.
      kotlin.enums.EnumEntries entries = (kotlin.enums.EnumEntries)EnvisoEnvironment.getEntries();
      java.util.Iterator iterator = entries.iterator();

      Object match;
      do {
         if (!iterator.hasNext()) {
            match = null;
            break;
         }

         match = iterator.next();
      } while (((EnvisoEnvironment)match).getCode() != code);

      EnvisoEnvironment environment = (EnvisoEnvironment)match;
      // An unknown code falls back to PRODUCTION rather than null, so callers always receive an
      // environment.
      if (environment == null) {
         return EnvisoEnvironment.PRODUCTION;
      }

      return environment;
   }

   public void registerEncoders(EncoderRegistry registry) {
      // Binds each record class to the encoder singleton used to serialise it; a class with no
      // binding here is not handled by this registry.
      registry.register(zziy.class, SessionRecordEncoder.INSTANCE);
      registry.register(zzla.class, DeviceRecordEncoder.INSTANCE);
      registry.register(zziz.class, ApplicationRecordEncoder.INSTANCE);
      registry.register(zzjc.class, ThrowingEncoderThree.INSTANCE);
      registry.register(zzja.class, ModelRecordEncoder.INSTANCE);
      registry.register(zzjb.class, OptionsRecordEncoder.INSTANCE);
      registry.register(zzhy.class, LatencyRecordEncoder.INSTANCE);
      registry.register(zzhx.class, ThrowingEncoderOne.INSTANCE);
      registry.register(zzim.class, InferenceRecordEncoder.INSTANCE);
      registry.register(zzku.class, ImageRecordEncoder.INSTANCE);
      registry.register(zzhw.class, FrameRecordEncoder.INSTANCE);
      registry.register(zzhv.class, PipelineRecordEncoder.INSTANCE);
      registry.register(zzjl.class, DetectorRecordEncoder.INSTANCE);
      registry.register(zzlu.class, ThrowingEncoderTwo.INSTANCE);
      registry.register(zzij.class, DownloadRecordEncoder.INSTANCE);
      registry.register(zzig.class, CacheRecordEncoder.INSTANCE);
      registry.register(zzjm.class, DelegateRecordEncoder.INSTANCE);
      registry.register(zzkr.class, AcceleratorRecordEncoder.INSTANCE);
      registry.register(zzks.class, BenchmarkRecordEncoder.INSTANCE);
      registry.register(zzkq.class, ValidationRecordEncoder.INSTANCE);
      registry.register(zzjg.class, ResultRecordEncoder.INSTANCE);
      registry.register(zzlt.class, TimingRecordEncoder.INSTANCE);
      registry.register(zzjh.class, BoundsRecordEncoder.INSTANCE);
      registry.register(zzju.class, LabelRecordEncoder.INSTANCE);
      registry.register(zzjx.class, ScoreRecordEncoder.INSTANCE);
      registry.register(zzjw.class, ClassifierRecordEncoder.INSTANCE);
      registry.register(zzjv.class, SegmentRecordEncoder.INSTANCE);
      registry.register(zzkg.class, ExceptionHandlerEncoder.INSTANCE);
      registry.register(zzkh.class, SchedulerFactoryEncoder.INSTANCE);
      registry.register(zzkj.class, TextRecordEncoder.INSTANCE);
      registry.register(zzki.class, LineRecordEncoder.INSTANCE);
      registry.register(Strings.class, StringsEncoder.INSTANCE);
      registry.register(zzkk.class, SymbolRecordEncoder.INSTANCE);
      registry.register(zzkl.class, LanguageRecordEncoder.INSTANCE);
      registry.register(zzkm.class, TranslationRecordEncoder.INSTANCE);
      registry.register(zzkn.class, VocabularyRecordEncoder.INSTANCE);
      registry.register(zzkp.class, TokenRecordEncoder.INSTANCE);
      registry.register(zzko.class, PhraseRecordEncoder.INSTANCE);
      registry.register(zzkf.class, FaceRecordEncoder.INSTANCE);
      registry.register(zzit.class, LandmarkRecordEncoder.INSTANCE);
      registry.register(zzkd.class, IndexChecksEncoder.INSTANCE);
      registry.register(zzkc.class, ShadowStrategyEncoder.INSTANCE);
      registry.register(zzke.class, ThreadContextSupportEncoder.INSTANCE);
      registry.register(zzkt.class, ContourRecordEncoder.INSTANCE);
      registry.register(zzlg.class, PoseRecordEncoder.INSTANCE);
      registry.register(zzhk.class, BarcodeRecordEncoder.INSTANCE);
      registry.register(zzhi.class, FormatRecordEncoder.INSTANCE);
      registry.register(zzhh.class, DecodeRecordEncoder.INSTANCE);
      registry.register(zzhj.class, CoroutineUtils3Encoder.INSTANCE);
      registry.register(zzhm.class, CameraRecordEncoder.INSTANCE);
      registry.register(zzhl.class, SourceRecordEncoder.INSTANCE);
      registry.register(zzhn.class, TrackingRecordEncoder.INSTANCE);
      registry.register(zzho.class, ProtobufTypeEncoder.INSTANCE);
      registry.register(zzhp.class, DatastoreTypeEncoder.INSTANCE);
      registry.register(zzhq.class, ObjectRecordEncoder.INSTANCE);
      registry.register(zzhr.class, CategoryRecordEncoder.INSTANCE);
      registry.register(zzbq.class, RuntimeRecordEncoder.INSTANCE);
      registry.register(zzbs.class, Executors2Encoder.INSTANCE);
      registry.register(zzbr.class, ThreadRecordEncoder.INSTANCE);
      registry.register(zzir.class, MemoryRecordEncoder.INSTANCE);
      registry.register(zzhz.class, BatteryRecordEncoder.INSTANCE);
      registry.register(zzar.class, NetworkRecordEncoder.INSTANCE);
      registry.register(zzaq.class, ConnectionRecordEncoder.INSTANCE);
      registry.register(zzie.class, StorageRecordEncoder.INSTANCE);
      registry.register(zzat.class, FileRecordEncoder.INSTANCE);
      registry.register(zzas.class, ChecksumRecordEncoder.INSTANCE);
      registry.register(zzaz.class, VersionRecordEncoder.INSTANCE);
      registry.register(zzay.class, BuildRecordEncoder.INSTANCE);
      registry.register(zzav.class, PlatformRecordEncoder.INSTANCE);
      registry.register(FutureUtils.class, FutureUtilsEncoder.INSTANCE);
      registry.register(zzbf.class, LocaleRecordEncoder.INSTANCE);
      registry.register(zzbe.class, RegionRecordEncoder.INSTANCE);
      registry.register(zzbj.class, SettingRecordEncoder.INSTANCE);
      registry.register(zzbi.class, FeatureRecordEncoder.INSTANCE);
      registry.register(zzbp.class, ExperimentRecordEncoder.INSTANCE);
      registry.register(zzbo.class, FlagRecordEncoder.INSTANCE);
      registry.register(zzbl.class, QuotaRecordEncoder.INSTANCE);
      registry.register(zzbk.class, UsageRecordEncoder.INSTANCE);
      registry.register(zzbn.class, CounterRecordEncoder.INSTANCE);
      registry.register(zzbm.class, HistogramRecordEncoder.INSTANCE);
      registry.register(zzlo.class, EntityRecordEncoder.INSTANCE);
      registry.register(zzlh.class, AnnotationRecordEncoder.INSTANCE);
      registry.register(zzll.class, DocumentRecordEncoder.INSTANCE);
      registry.register(zzlk.class, PageRecordEncoder.INSTANCE);
      registry.register(zzli.class, BlockRecordEncoder.INSTANCE);
      registry.register(zzln.class, ConstantThrower.instance);
      registry.register(zzlm.class, ParagraphRecordEncoder.INSTANCE);
      registry.register(zzlp.class, WordRecordEncoder.INSTANCE);
      registry.register(zzlj.class, CharacterRecordEncoder.INSTANCE);
      registry.register(zzls.class, SelfieRecordEncoder.INSTANCE);
      registry.register(zzlr.class, MaskRecordEncoder.INSTANCE);
      registry.register(zzlq.class, PixelRecordEncoder.INSTANCE);
      registry.register(zzkv.class, DepthRecordEncoder.INSTANCE);
      registry.register(zziq.class, SubjectRecordEncoder.INSTANCE);
      registry.register(zziu.class, ScanRecordEncoder.INSTANCE);
      registry.register(zzhg.class, TypesEncoder.INSTANCE);
      registry.register(zzik.class, RequestRecordEncoder.INSTANCE);
      registry.register(zzis.class, ResponseRecordEncoder.INSTANCE);
      registry.register(zzif.class, StatusRecordEncoder.INSTANCE);
      registry.register(zzib.class, RetryRecordEncoder.INSTANCE);
      registry.register(zzic.class, TimeoutRecordEncoder.INSTANCE);
      registry.register(zzia.class, AuthRecordEncoder.INSTANCE);
      registry.register(zzid.class, CredentialRecordEncoder.INSTANCE);
      registry.register(Utils.class, UtilsEncoder.INSTANCE);
      registry.register(zzjd.class, QueueRecordEncoder.INSTANCE);
      registry.register(zzap.class, TaskRecordEncoder.INSTANCE);
      registry.register(zzld.class, ThrowingHandler3.instance);
      registry.register(zzlf.class, WorkerRecordEncoder.INSTANCE);
      registry.register(DiffCallback.class, DiffCallbackEncoder.INSTANCE);
      registry.register(zzhf.class, ErrorThrower2.INSTANCE);
      registry.register(zzhu.class, CallbackRecordEncoder.INSTANCE);
      registry.register(HexUtils.class, HexUtilsEncoder.INSTANCE);
      registry.register(zzhs.class, HandlerRecordEncoder.INSTANCE);
      registry.register(zzji.class, InputRecordEncoder.INSTANCE);
      registry.register(zzjk.class, OutputRecordEncoder.INSTANCE);
      registry.register(zzjj.class, TensorRecordEncoder.INSTANCE);
      registry.register(zzax.class, ThrowingConsumer2.INSTANCE);
      registry.register(zzaw.class, QuantizationRecordEncoder.INSTANCE);
      registry.register(zzjn.class, ProcessorRecordEncoder.INSTANCE);
      registry.register(zzjq.class, ThresholdRecordEncoder.INSTANCE);
      registry.register(zzjo.class, ListFactoryEncoder.INSTANCE);
      registry.register(zzjp.class, RotationRecordEncoder.INSTANCE);
      registry.register(zzbb.class, OrientationRecordEncoder.INSTANCE);
      registry.register(zzba.class, ResolutionRecordEncoder.INSTANCE);
      registry.register(zzkx.class, ColorRecordEncoder.INSTANCE);
      registry.register(zzkw.class, BrightnessRecordEncoder.INSTANCE);
      registry.register(zzlb.class, FocusRecordEncoder.INSTANCE);
      registry.register(zzlc.class, ThrowingHandlerStatic.INSTANCE);
      registry.register(zzjy.class, GestureRecordEncoder.INSTANCE);
      registry.register(zzkb.class, HandRecordEncoder.INSTANCE);
      registry.register(zzjz.class, PointRecordEncoder.INSTANCE);
      registry.register(zzka.class, KeypointRecordEncoder.INSTANCE);
      registry.register(zzbh.class, SampleRecordEncoder.INSTANCE);
      registry.register(zzbg.class, DatasetRecordEncoder.INSTANCE);
      registry.register(zzil.class, ExportRecordEncoder.INSTANCE);
      registry.register(zzih.class, ImportRecordEncoder.INSTANCE);
      registry.register(zzjr.class, ClusterRecordEncoder.INSTANCE);
      registry.register(zzjt.class, NodeRecordEncoder.INSTANCE);
      registry.register(zzjs.class, EdgeRecordEncoder.INSTANCE);
      registry.register(zzbd.class, GraphRecordEncoder.INSTANCE);
      registry.register(zzbc.class, SummaryRecordEncoder.INSTANCE);
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Type erasure removes the cast at run time, so the throwable is rethrown unchanged, checked
      // or not; the RuntimeException return type only lets callers write throw sneakyThrow(t).
      throw (T) thrown;
   }
}
