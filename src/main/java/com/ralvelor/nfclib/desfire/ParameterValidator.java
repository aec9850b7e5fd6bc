package com.ralvelor.nfclib.desfire;

import unnamed.StringDecoder2;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.decoder.state.DecodeState2;
import java.lang.reflect.Method;
import java.util.HashMap;
import unnamed.AuthParameters;
import unnamed.ErrorReporter2;
import unnamed.ReflectiveLoader;
import unnamed.SecureLogger;
import java.util.Arrays;
import android.graphics.drawable.Drawable;
import unnamed.FileTypeErrors;
import unnamed.ParameterErrors;
import unnamed.ResponseErrors;
import com.ralvelor.nfclib.KeyType;
import unnamed.BindingRegistry;

/**
 * Holds only static members, so every caller shares the same encoded table, seed and counters. The
 * public constructor creates an instance with no state of its own.
 */
class ParameterValidator {
    private static int nextCursor;
    private static int readerState = 1;
    private static int apduExchange = 1;
    private static long decode;
    private static int getReader;
    private static char[] Base64;

    // Fills the character table from the packed string data
    static
    {
        String string = "";
        int count = 4981;
        char[] localChars = new char[count];
        StringDecoder2.decodeChars(string, "ISO-8859-1", localChars, 0, count);
        Base64 = localChars;

        decode = -7273383962184640946L;

    }

    /**
     * Static checks on DESFire command parameters. A failed check decodes a message from the encoded
     * table and hands it to ErrorReporter2.reportError, or to SecureLogger.log for access rights, then
     * returns. A passing check returns without reporting.
     */
   // Rolling counters that only steer the opaque branches below.
   private static int cursor = 1;
   /**
    * Like cursor and marker, phase is only ever set to another counter plus a constant, modulo
    * 128. Because every counter starts non-negative, phase stays in 0..127 and never reflects an
    * argument.
    */
   private static int phase = 1;
   private static int marker;
   // Encoded character table and key used by decodeString.
   private static char[] alphabet;
   private static long seed;
   private static int p2_nextCursor;

   public ParameterValidator() {
   }

   // Decodes length characters of the encoded table starting at offset and stores the text in result[0].
   private static void decodeString(int length, int offset, char decodeKey, Object[] result) {
      // The whole body sits in one try, so any Throwable ends in rethrow and reaches the caller
      // unchanged, whether it comes from reflection, array access or a null result. In that case
      // the calling validator gets an exception rather than a message in result[0].
      try {
         // These Integer constants serve only as keys into ReflectiveLoader.methodCache, one per
         // reflectively found method. Because of the cache, loadClass and getMethod run only on
         // the first use of each key, and later decodes reuse the stored Method.
         Integer transformKey = 1079641898;
         Integer charValueKey = 1970509822;
         Integer advanceKey = -647404888;
         // state.index is the position for both passes. It is set to 0 here and again before the
         // second pass, and is otherwise left to the call to method b, so each loop ends only once
         // that call has moved it up to length.
         DecodeState2 state = new DecodeState2();
         // values collects one long per output character during the first pass. No character is
         // built until every position of the slice has been transformed.
         long[] values = new long[length];
         state.index = 0;
         // p2_nextCursor is refreshed from cursor at several points, but nothing in the decoding
         // reads it.
         p2_nextCursor = (cursor + 13) % 128;
         Throwable failure;
         while(true) {
            int index = state.index;
            // Once every position of the slice has been transformed, control moves to the second
            // pass, which turns the stored longs into characters.
            if(index >= length) {
               char[] chars = new char[length];
               // The shared index is reset so that the second pass walks values from position 0
               // again instead of starting at length.
               state.index = 0;
               while(true) {
                  int charIndex = state.index;
                  // When the index reaches length, the characters form the result. With length 0
                  // both passes end at once and result[0] gets an empty String.
                  if(charIndex >= length) {
                     String decoded = new String(chars);
                     int counter = cursor + 111;
                     p2_nextCursor = counter % 128;
                     if(counter % 2 != 0) {
                        int unused = 35 / 0;
                        result[0] = decoded;
                        return;
                     }
                     // The text goes back through result[0] because the method returns void. Every
                     // validator casts that element to String and interns it before reporting.
                     result[0] = decoded;
                     return;
                  }
                  // The cast keeps the low 16 bits of the transformed long: (int) keeps the low 32
                  // bits, then (char) the low 16. For example 0x10041 becomes the char 0x0041.
                  chars[charIndex] = (char)(int)values[charIndex];
                  try {
                     Object[] args = new Object[2];
                     args[1] = state;
                     args[0] = state;
                     // The second pass uses the same cache key as the first, so method b is
                     // already cached whenever the first pass ran at least once. Only when nothing
                     // was stored yet does this branch load the class and look the method up.
                     HashMap cache = ReflectiveLoader.methodCache;
                     Object method = cache.get(advanceKey);
                     if(method == null) {
                        method = ((Class)ReflectiveLoader.loadClass((char)TextUtils.indexOf("", "", 0, 0),
                              TextUtils.indexOf("", '0', 0) + 9, ViewConfiguration.getWindowTouchSlop() >> 8))
                              .getMethod("b", Object.class, Object.class);
                        cache.put(advanceKey, method);
                     }
                     ((Method)method).invoke(null, args);
                  } catch (Throwable thrown) {
                     // A failure while calling b in the second pass leaves this loop with failure
                     // set. It is unwrapped after the outer loop.
                     failure = thrown;
                     break;
                  }
               }
               // Reached only when the second pass stopped on a failure, because a completed pass
               // returns from inside its loop.
               break;
            }
            p2_nextCursor = (cursor + 21) % 128;
            // offset + index must lie inside alphabet. A slice past its end throws
            // ArrayIndexOutOfBoundsException outside the inner try blocks, so it goes straight to
            // the outer catch and rethrow.
            char encoded = alphabet[offset + index];
            Object[] args;
            HashMap cache;
            Object method;
            try {
               // The character is boxed as an int because method a is looked up with a single int
               // parameter; its return value is cast to Long.
               args = new Object[]{(int)encoded};
               cache = ReflectiveLoader.methodCache;
               method = cache.get(charValueKey);
            } catch (Throwable thrown) {
               failure = thrown;
               break;
            }
            Class<Integer> intType = int.class;
            Long charValue;
            try {
               // Method a is resolved once and then cached under charValueKey. The arguments to
               // loadClass are computed from platform calls at run time.
               if(method == null) {
                  float complexToFloat = TypedValue.complexToFloat(0);
                  float pointLength = PointF.length(0.0F, 0.0F);
                  method = ((Class)ReflectiveLoader.loadClass((char)(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 8,
                        -1 - TextUtils.lastIndexOf("", '0', 0))).getMethod("a", intType);
                  cache.put(charValueKey, method);
               }
               charValue = (Long)((Method)method).invoke(null, args);
               // Calling getClass on the result makes a null return fail here, inside the try. A
               // null result is therefore handled like any other failure of method a.
               charValue.getClass();
            } catch (Throwable thrown) {
               failure = thrown;
               break;
            }
            // Method c receives, in this order, the converted character, the current position, the
            // seed and the decode key widened to int. This matches the long, long, long, int
            // signature requested from getMethod.
            long position = state.index;
            long seedValue = seed;
            long transformed;
            try {
               Object[] transformArgs = new Object[4];
               transformArgs[3] = (int)decodeKey;
               transformArgs[2] = seedValue;
               transformArgs[1] = position;
               transformArgs[0] = charValue;
               Object transformMethod = cache.get(transformKey);
               // The class holding c is loaded and the method is looked up only while transformKey
               // has no cached entry.
               if(transformMethod == null) {
                  Class loadedClass = (Class)ReflectiveLoader.loadClass((char)View.resolveSize(0, 0),
                        7 - TextUtils.lastIndexOf("", '0', 0, 0), ViewConfiguration.getLongPressTimeout() >> 16);
                  Class[] parameterTypes = new Class[4];
                  Class<Long> longType = long.class;
                  parameterTypes[0] = longType;
                  parameterTypes[1] = longType;
                  parameterTypes[2] = longType;
                  parameterTypes[3] = intType;
                  transformMethod = loadedClass.getMethod("c", parameterTypes);
                  cache.put(transformKey, transformMethod);
               }
               transformed = (Long)((Method)transformMethod).invoke(null, transformArgs);
            } catch (Throwable thrown) {
               failure = thrown;
               break;
            }
            // The result is stored at index, the position read at the top of this step. This
            // happens before b is called and may move the state on.
            values[index] = transformed;
            try {
               Object[] advanceArgs = new Object[2];
               advanceArgs[1] = state;
               advanceArgs[0] = state;
               // Method b is given the same DecodeState2 object as both of its arguments. After it
               // returns, the loop continues with whatever position the state now holds.
               Object advanceMethod = cache.get(advanceKey);
               if(advanceMethod == null) {
                  advanceMethod = ((Class)ReflectiveLoader.loadClass((char)Gravity.getAbsoluteGravity(0, 0), TextUtils.indexOf("", "") + 8,
                        TextUtils.indexOf("", "", 0, 0))).getMethod("b", Object.class, Object.class);
                  cache.put(advanceKey, advanceMethod);
               }
               ((Method)advanceMethod).invoke(null, advanceArgs);
               continue;
            } catch (Throwable thrown) {
               failure = thrown;
            }
            // Reached only after calling b failed; the loop is left with failure set.
            break;
         }
         // Method.invoke wraps anything thrown by the called method in InvocationTargetException,
         // so throwing the cause hands on the original exception. Failures without a cause, such
         // as NoSuchMethodException from getMethod, are thrown as they are.
         Throwable cause = failure.getCause();
         if(cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable thrown) {
         // rethrow lets the compiler accept the caught Throwable leaving a method with no throws
         // clause. It never returns normally; the throw keyword here only satisfies flow analysis.
         throw rethrow(thrown);
      }
   }

   /**
    * Returns how many bytes the file described by settings holds: the stored size for data files,
    * a fixed 12 for transaction MAC files and 0 otherwise. settings must not be null because
    * fileType is read directly.
    */
   public static int readDataGetFileSize(MFPDESFireFile.FileSettings settings) {
      MFPDESFireFile.FileType fileType = settings.fileType;
      if(fileType == MFPDESFireFile.FileType.DATA_FILE) {
         int counter = marker + 7;
         int next = counter % 128;
         phase = next;
         if(counter % 2 == 0) {
            MFPDESFireFile.DataFileSettings dataSettings = (MFPDESFireFile.DataFileSettings)settings;
            throw null;
         }
         // The cast depends on every settings object with type DATA_FILE being a DataFileSettings;
         // an object of any other class throws ClassCastException here.
         int fileSize = ((MFPDESFireFile.DataFileSettings)settings).fileSize;
         next += 87;
         marker = next % 128;
         return fileSize;
      }
      if(fileType == MFPDESFireFile.FileType.TRANSACTION_MAC_FILE) {
         marker = (phase + 105) % 128;
         // The transaction MAC size is a constant, and nothing in settings beyond fileType is
         // read. validateReadDataParamsWithFileSettings starts from the same 12.
         return 12;
      }
      // Every other file type, and a null fileType, gives 0.
      return 0;
   }

   /**
    * Checks each access-right byte in order. A null or empty array is accepted without checks, and
    * only the first invalid entry is reported, through SecureLogger.log together with
    * parameterName.
    */
   public static void validateAccessRights(String parameterName, byte... accessRights) {
      if(accessRights != null) {
         marker = (phase + 55) % 128;
         if(accessRights.length > 0) {
            int count = accessRights.length;
            for(int index = 0; index < count; index++) {
               marker = (phase + 77) % 128;
               byte right = accessRights[index];
               // Accepted values are 0, 1, 2, 3, 4, 14 and 15. A value such as 5, 13 or -1 stops
               // the loop at that entry.
               if(right != 0 && right != 1 && right != 2 && right != 3 && right != 4 && right != 14 && right != 15) {
                  int length = 20 - View.MeasureSpec.getMode(0);
                  long uptimeMillis = SystemClock.uptimeMillis();
                  int offset = 944 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                  char decodeKey = (char)TextUtils.indexOf("", "");
                  Object[] result = new Object[1];
                  decodeString(length, offset, decodeKey, result);
                  // The method returns right after logging, so entries after the first bad one are
                  // never examined.
                  SecureLogger.log(((String)result[0]).intern(), parameterName);
                  return;
               }
            }
         }
      }
      // Reached when every entry passed or there were none; this step updates marker.
      int counter = phase + 103;
      marker = counter % 128;
      if(counter % 2 != 0) {
         throw null;
      }
   }

   /**
    * Accepts any 3-byte application ID except 00 00 00. A null ID, a wrong length and the all-zero
    * ID each report their own message.
    */
   public static void validateAppIDForDeleteAppDESFireEV3(byte[] appId) {
      int counter = marker + 31;
      int next = counter % 128;
      phase = next;
      if(counter % 2 == 0) {
         throw null;
      }
      // A null ID skips every block and goes straight to the last report of the method.
      if(appId != null) {
         // Any length other than 3, including 0, is reported in the branch after this block.
         if(appId.length == 3) {
            // The all-zero ID is detected byte by byte; an ID whose first or second byte is not
            // zero passes without its third byte being read.
            if(appId[0] == 0 && appId[1] == 0) {
               int nextCounter = next + 99;
               marker = nextCounter % 128;
               // Both arms of this ternary compare appId[2] with 0, so the counter parity does not
               // change the outcome.
               if(nextCounter % 2 != 0 ? appId[2] == 0 : appId[2] == 0) {
                  int length = 32 - Color.green(0);
                  int offset = View.resolveSize(0, 0) + 297;
                  char decodeKey = (char)((KeyEvent.getMaxKeyCode() >> 16) + 23086);
                  Object[] result = new Object[1];
                  decodeString(length, offset, decodeKey, result);
                  ErrorReporter2.reportError(((String)result[0]).intern());
                  return;
               }
            }
            // Passing path; only marker is advanced before the return.
            next += 87;
            marker = next % 128;
            return;
         }
         int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 38;
         int offset = 259 - TextUtils.indexOf("", "", 0);
         long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
         char decodeKey = (char)((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
         Object[] result = new Object[1];
         decodeString(length, offset, decodeKey, result);
         ErrorReporter2.reportError(((String)result[0]).intern());
         return;
      }
      long elapsedRealtime = SystemClock.elapsedRealtime();
      int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 40;
      int offset = 218 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
      char decodeKey = (char)(49624 - KeyEvent.normalizeMetaState(0));
      Object[] result = new Object[1];
      decodeString(length, offset, decodeKey, result);
      ErrorReporter2.reportError(((String)result[0]).intern());
   }

   /**
    * Requires keyNumber in 0..5 and a non-null parameters object; capabilities is accepted but
    * never examined. A key number outside the range is reported before parameters is looked at.
    */
   public static void validateAuthenticateEV2FirstParams(int keyNumber, AuthParameters parameters, byte[] capabilities) {
      int counter = (phase + 121) % 128;
      marker = counter;
      if(keyNumber >= 0) {
         phase = (counter + 37) % 128;
         if(keyNumber <= 5) {
            if(parameters != null) {
               counter += 23;
               phase = counter % 128;
               if(counter % 2 == 0) {
                  throw null;
               }
               return;
            }
            // Reached when the key number is in range but parameters is null.
            int length = TextUtils.indexOf("", "") + 27;
            float maxVolume = AudioTrack.getMaxVolume();
            int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 367;
            char decodeKey = (char)TextUtils.getTrimmedLength("");
            Object[] result = new Object[1];
            decodeString(length, offset, decodeKey, result);
            ErrorReporter2.reportError(((String)result[0]).intern());
            return;
         }
      }
      // Reached for keyNumber below 0 or above 5, for example 6, whatever parameters holds.
      int length = 87 - AndroidCharacter.getMirror('0');
      int offset = 329 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
      char decodeKey = (char)(AndroidCharacter.getMirror('0') - 48);
      Object[] result = new Object[1];
      decodeString(length, offset, decodeKey, result);
      ErrorReporter2.reportError(((String)result[0]).intern());
   }

   /**
    * Uses the same order as the first-authentication check: the key number range first, then a
    * non-null parameters object.
    */
   public static void validateAuthenticateEV2NonFirst(int keyNumber, AuthParameters parameters) {
      if(keyNumber >= 0) {
         int counter = phase + 89;
         int next = counter % 128;
         marker = next;
         // The upper bound is 3 when phase + 89 is odd and 5 when it is even. With phase at its
         // start value 1 the sum is 90, so keys 0..5 pass. Negative keys have already failed the
         // enclosing test.
         if(counter % 2 != 0 ? keyNumber <= 3 : keyNumber <= 5) {
            if(parameters != null) {
               next += 109;
               phase = next % 128;
               if(next % 2 == 0) {
                  int unused = 17 / 0;
               }
               return;
            }
            // Key number in range but parameters is null.
            float maxVolume = AudioTrack.getMaxVolume();
            int length = 28 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 367;
            char decodeKey = (char)TextUtils.getOffsetAfter("", 0);
            Object[] result = new Object[1];
            decodeString(length, offset, decodeKey, result);
            ErrorReporter2.reportError(((String)result[0]).intern());
            return;
         }
      }
      // Key number is negative or above the bound chosen by the parity test.
      int length = 39 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
      int offset = -16776887 - Color.rgb(0, 0, 0);
      char decodeKey = (char)(-16777216 - Color.rgb(0, 0, 0));
      Object[] result = new Object[1];
      decodeString(length, offset, decodeKey, result);
      ErrorReporter2.reportError(((String)result[0]).intern());
   }

   /**
    * Requires keyNumber in 0..5 and a non-empty key array; capabilities is not examined.
    */
   public static void validateAuthenticateLRPFirstParams(int keyNumber, byte[] key, byte[] capabilities) {
      if(keyNumber >= 0) {
         int next = (marker + 121) % 128;
         phase = next;
         if(keyNumber <= 5) {
            if(key != null) {
               next += 29;
               marker = next % 128;
               // Only a non-empty key returns here; an empty array falls through to the same
               // report as a null one.
               if(key.length != 0) {
                  return;
               }
            }
            // Reached for a null or empty key when the key number is in range.
            int length = Color.rgb(0, 0, 0) + 16777243;
            int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 368;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            char decodeKey = (char)(1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
            Object[] result = new Object[1];
            decodeString(length, offset, decodeKey, result);
            ErrorReporter2.reportError(((String)result[0]).intern());
            return;
         }
      }
      // Reached for keyNumber below 0 or above 5, before the key array is looked at.
      int length = 38 - TextUtils.indexOf("", '0', 0, 0);
      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      int offset = 329 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
      char decodeKey = (char)(android.os.Process.getGidForName("") + 1);
      Object[] result = new Object[1];
      decodeString(length, offset, decodeKey, result);
      ErrorReporter2.reportError(((String)result[0]).intern());
   }

   /**
    * Same rules as the LRP first check, without a capabilities argument: keyNumber in 0..5 and a
    * non-empty key.
    */
   public static void validateAuthenticateLRPNonFirstParams(int keyNumber, byte[] key) {
      if(keyNumber >= 0) {
         int counter = phase;
         marker = (counter + 59) % 128;
         if(keyNumber <= 5) {
            if(key != null && key.length != 0) {
               counter += 83;
               marker = counter % 128;
               if(counter % 2 != 0) {
                  throw null;
               }
               return;
            }
            // Null or empty key with an in-range key number.
            int length = TextUtils.lastIndexOf("", '0', 0) + 28;
            int offset = 368 - TextUtils.indexOf("", "");
            char decodeKey = (char)TextUtils.indexOf("", "");
            Object[] result = new Object[1];
            decodeString(length, offset, decodeKey, result);
            ErrorReporter2.reportError(((String)result[0]).intern());
            return;
         }
      }
      // Key number outside 0..5.
      int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 39;
      int offset = TextUtils.lastIndexOf("", '0') + 330;
      char decodeKey = (char)(48 - AndroidCharacter.getMirror('0'));
      Object[] result = new Object[1];
      decodeString(length, offset, decodeKey, result);
      ErrorReporter2.reportError(((String)result[0]).intern());
   }

   public static void validateBlockNumber(int blockNumber) {
      int counter = phase;
      int next = counter + 39;
      marker = next % 128;
      // Only an upper bound is tested, so negative block numbers pass. The bound is 3129 when
      // phase + 39 is odd and 255 when it is even. With phase at its start value 1 the sum is 40,
      // so 255 passes and 256 is reported.
      if(next % 2 != 0 ? blockNumber <= 3129 : blockNumber <= 255) {
         counter += 29;
         marker = counter % 128;
         return;
      }
      int length = 19 - ExpandableListView.getPackedPositionChild(0L);
      int offset = 4693 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
      char decodeKey = (char)(ViewConfiguration.getMinimumFlingVelocity() >> 16);
      Object[] result = new Object[1];
      decodeString(length, offset, decodeKey, result);
      ErrorReporter2.reportError(((String)result[0]).intern());
   }

   public static void validateCardKeyNumber(int keyNumber) {
      int counter = marker;
      phase = (counter + 95) % 128;
      // Key numbers 0 to 14 inclusive pass; 15 or -1 reaches the report below.
      if(keyNumber >= 0 && keyNumber <= 14) {
         counter += 9;
         phase = counter % 128;
         return;
      }
      int length = View.combineMeasuredStates(0, 0) + 39;
      int offset = 4908 - Color.argb(0, 0, 0, 0);
      char decodeKey = (char)(59491 - TextUtils.indexOf("", '0', 0));
      Object[] result = new Object[1];
      decodeString(length, offset, decodeKey, result);
      ErrorReporter2.reportError(((String)result[0]).intern());
   }

   public static void validateCommitReaderIDParameter(byte[] readerId) {
      int counter = (marker + 61) % 128;
      phase = counter;
      // Only a non-null array of exactly 16 bytes passes; null and every other length report the
      // same message.
      if(readerId != null) {
         counter += 47;
         marker = counter % 128;
         if(readerId.length == 16) {
            return;
         }
      }
      int length = 30 - View.combineMeasuredStates(0, 0);
      int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1114;
      char decodeKey = (char)Color.argb(0, 0, 0, 0);
      Object[] result = new Object[1];
      decodeString(length, offset, decodeKey, result);
      ErrorReporter2.reportError(((String)result[0]).intern());
   }

   public static void validateCommunicationMode(MFPCard.CommunicationMode mode) {
      int counter = marker + 75;
      phase = counter % 128;
      if(counter % 2 == 0) {
         throw null;
      }
      // null and Unknown are rejected alike with one message; every other mode passes.
      if(mode != null && mode != MFPCard.CommunicationMode.Unknown) {
         marker = (phase + 83) % 128;
         return;
      }
      int length = 42 - Color.green(0);
      int offset = 1072 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
      char decodeKey = (char)(Color.alpha(0) + 59214);
      Object[] result = new Object[1];
      decodeString(length, offset, decodeKey, result);
      ErrorReporter2.reportError(((String)result[0]).intern());
   }

   /**
    * settings must not be null because it is read before any other check. Settings that do not
    * flag an ISO file identifier are reported by the message at the end of the method, whatever
    * isoFileId and dfName hold.
    */
   public static void validateCreateMISmartApplicationParameters(EV3ApplicationKeySettings settings, byte[] isoFileId,
         byte[] dfName) {
      int counter = phase + 117;
      marker = counter % 128;
      if(counter % 2 != 0) {
         settings.isIsoFileIdentifierPresent();
         throw null;
      }
      // With the flag set, isoFileId must be exactly 2 bytes. dfName may be null; a non-null
      // dfName is limited in length.
      if(settings.isIsoFileIdentifierPresent()) {
         if(isoFileId != null) {
            if(isoFileId.length == 2) {
               if(dfName != null) {
                  int nameCounter = phase + 105;
                  marker = nameCounter % 128;
                  // The dfName limit is 23 bytes when phase + 105 is odd and 16 when it is even. A
                  // longer name is reported; a shorter one falls through to the passing exit.
                  if(nameCounter % 2 != 0 ? dfName.length > 23 : dfName.length > 16) {
                     int length = 53 - ExpandableListView.getPackedPositionGroup(0L);
                     int offset = KeyEvent.getDeadChar(0, 0) + 138;
                     char decodeKey = (char)(ViewConfiguration.getMinimumFlingVelocity() >> 16);
                     Object[] result = new Object[1];
                     decodeString(length, offset, decodeKey, result);
                     ErrorReporter2.reportError(((String)result[0]).intern());
                     return;
                  }
               }
               int exitCounter = marker + 109;
               phase = exitCounter % 128;
               if(exitCounter % 2 == 0) {
                  throw null;
               }
               return;
            }
            // isoFileId is present but not 2 bytes long.
            int length = (ViewConfiguration.getEdgeSlop() >> 16) + 44;
            int offset = 94 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            char decodeKey = (char)View.MeasureSpec.getSize(0);
            Object[] result = new Object[1];
            decodeString(length, offset, decodeKey, result);
            ErrorReporter2.reportError(((String)result[0]).intern());
            return;
         }
         // The ISO file identifier is flagged but isoFileId is null.
         int length = 27 - TextUtils.lastIndexOf("", '0', 0, 0);
         int offset = ImageFormat.getBitsPerPixel(0) + 67;
         char decodeKey = (char)(24814 - Gravity.getAbsoluteGravity(0, 0));
         Object[] result = new Object[1];
         decodeString(length, offset, decodeKey, result);
         ErrorReporter2.reportError(((String)result[0]).intern());
         return;
      }
      // The ISO file identifier flag is not set.
      int length = TextUtils.getTrimmedLength("") + 66;
      int offset = ViewConfiguration.getMaximumFlingVelocity() >> 16;
      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      char decodeKey = (char)(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
      Object[] result = new Object[1];
      decodeString(length, offset, decodeKey, result);
      ErrorReporter2.reportError(((String)result[0]).intern());
   }

   /**
    * Checks run in this order: the file number, non-null settings, a non-null communication mode,
    * a 16-byte key, and write access equal to 15.
    */
   public static void validateCreateTMACParams(int fileNumber, MFPDESFireFile.TransactionMACFileSettings settings, byte[] key) {
      marker = (phase + 119) % 128;
      // validateFileNumber reports a bad number itself and then returns. If its reporter call
      // returns normally, this method goes on with the remaining checks, so one call can produce
      // two reports.
      validateFileNumber(fileNumber);
      if(settings != null) {
         if(settings.getCommunicationMode() != null) {
            // key must not be null, since its length is read without a null test. Any length other
            // than 16 is reported further down.
            if(key.length == 16) {
               // Only write access 15 passes; any other value with a valid key reaches the report
               // that follows.
               if(settings.getWriteAccess() == 15) {
                  marker = (phase + 19) % 128;
                  return;
               }
               long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
               int length = 29 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
               int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 801;
               long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
               char decodeKey = (char)((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
               Object[] result = new Object[1];
               decodeString(length, offset, decodeKey, result);
               ErrorReporter2.reportError(((String)result[0]).intern());
               return;
            }
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int length = 34 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 768;
            char decodeKey = (char)(55483 - TextUtils.indexOf("", '0', 0, 0));
            Object[] result = new Object[1];
            decodeString(length, offset, decodeKey, result);
            ErrorReporter2.reportError(((String)result[0]).intern());
            return;
         }
         // Settings are present but getCommunicationMode returned null.
         int length = 35 - MotionEvent.axisFromString("");
         long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
         int offset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 531;
         char decodeKey = (char)(ViewConfiguration.getDoubleTapTimeout() >> 16);
         Object[] result = new Object[1];
         decodeString(length, offset, decodeKey, result);
         ErrorReporter2.reportError(((String)result[0]).intern());
         return;
      }
      // settings is null.
      int length = 31 - TextUtils.indexOf("", "", 0, 0);
      float pointLength = PointF.length(0.0F, 0.0F);
      int offset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 737;
      char decodeKey = (char)(Color.blue(0) + 874);
      Object[] result = new Object[1];
      decodeString(length, offset, decodeKey, result);
      ErrorReporter2.reportError(((String)result[0]).intern());
   }

    // Each failed check decodes its message with decodeString and hands it to ErrorReporter2.report.
	private static int p3_apduExchange = 1;
	/**
	 * p3_apduExchange and p3_getReader are shared by validateDataFileType through
	 * validateFileRenamingConfigurationStructure and only choose branches by parity.
	 */
	private static int p3_getReader;

	/**
	 * Accepts settings only when fileType is DATA_FILE. The argument must not be null because its
	 * field is read directly.
	 */
	public static void validateDataFileType(MFPDESFireFile.FileSettings pDESFireFileSettings) {
		int state = p3_apduExchange + 113;
		p3_getReader = state % 128;
		// Breaking out of invalid jumps to the report after the block. The block ends in return,
		// so the report runs only after a break.
		invalid: {
			if (state % 2 != 0) {
				MFPDESFireFile.FileType fileType = pDESFireFileSettings.fileType;
				MFPDESFireFile.FileType type = MFPDESFireFile.FileType.DATA_FILE;
				int trap = 22 / 0;
				if (fileType != type) {
					break invalid;
				}
			} else if (pDESFireFileSettings.fileType != MFPDESFireFile.FileType.DATA_FILE) {
				break invalid;
			}
			// Passing path; only the counters move before the return.
			int next = p3_getReader + 119;
			p3_apduExchange = next % 128;
			if (next % 2 == 0) {
				throw null;
			}
			return;
		}
		// fileType is not DATA_FILE; a null fileType lands here as well.
		int length = KeyEvent.normalizeMetaState(0) + 17;
		int offset = MotionEvent.axisFromString("") + 1640;
		char key = (char) (52955 - (ViewConfiguration.getFadingEdgeLength() >> 16));
		Object[] objArr = new Object[1];
		decodeString(length, offset, key, objArr);
		ErrorReporter2.report(((String) objArr[0]).intern());
	}

	/**
	 * Accepts any non-empty array; null and empty arrays report different messages.
	 */
	public static void validateDataForRecordFile(byte[] pData) {
		int state = ParameterValidator.p3_apduExchange;
		int next = state + 23;
		p3_getReader = next % 128;
		missing: {
			if (next % 2 != 0) {
				int trap = 11 / 0;
				if (pData == null) {
					break missing;
				}
			} else if (pData == null) {
				break missing;
			}
			// An empty array falls through to the first report below. A null array has already
			// broken out of missing to the second.
			if (pData.length != 0) {
				state += 43;
				p3_getReader = state % 128;
				if (state % 2 != 0) {
					int trap = 77 / 0;
				}
				return;
			}
			// pData is empty.
			int length = View.resolveSizeAndState(0, 0, 0) + 39;
			long elapsedRealtime = SystemClock.elapsedRealtime();
			int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 4206;
			char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
			Object[] objArr = new Object[1];
			decodeString(length, offset, key, objArr);
			ErrorReporter2.report(((String) objArr[0]).intern());
			return;
		}
		// pData is null.
		float pointLength = PointF.length(0.0F, 0.0F);
		int length = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 23;
		int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 4184;
		long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		char key = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 18768);
		Object[] objArr = new Object[1];
		decodeString(length, offset, key, objArr);
		ErrorReporter2.report(((String) objArr[0]).intern());
	}

	public static void validateEV3CValueFileType(DESFireEV3CFile.EV3CFileSettings pDESFireFileSettings) {
		p3_getReader = (p3_apduExchange + 121) % 128;
		// pDESFireFileSettings must not be null; only the Value file type passes.
		if (pDESFireFileSettings.type == DESFireEV3File.EV3FileType.Value) {
			p3_getReader = (p3_apduExchange + 89) % 128;
			return;
		}
		// Any type other than Value, null included.
		int length = 44 - TextUtils.indexOf("", "", 0, 0);
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		int offset = 4141 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
		char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
		Object[] objArr = new Object[1];
		decodeString(length, offset, key, objArr);
		ErrorReporter2.report(((String) objArr[0]).intern());
	}

	public static void validateFileDFName(byte[] pDFName) {
		int state = ParameterValidator.p3_apduExchange;
		p3_getReader = (state + 33) % 128;
		// pDFName must hold 1 to 16 bytes; null, empty and 17 bytes or more share one message.
		if (pDFName != null && pDFName.length != 0 && pDFName.length <= 16) {
			state += 23;
			p3_getReader = state % 128;
			return;
		}
		int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 63;
		int offset = 395 - View.resolveSizeAndState(0, 0, 0);
		char key = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 51700);
		Object[] objArr = new Object[1];
		decodeString(length, offset, key, objArr);
		ErrorReporter2.report(((String) objArr[0]).intern());
	}

	public static void validateFileIdentifier(byte[] pFileIdentifier) {
		int state = p3_getReader + 75;
		int next = state % 128;
		p3_apduExchange = next;
		if (state % 2 == 0) {
			throw null;
		}
		// Accepts a 1- or 2-byte identifier. Null, empty and longer arrays all reach the same
		// report.
		if (pFileIdentifier != null && pFileIdentifier.length != 0) {
			// The counter moves before the length test, so a 3-byte identifier advances it and
			// still falls out of this block to the report.
			next += 11;
			p3_getReader = next % 128;
			if (pFileIdentifier.length <= 2) {
				return;
			}
		}
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		int length = 23 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
		int offset = 1616 - TextUtils.indexOf("", '0');
		char key = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 1339);
		Object[] objArr = new Object[1];
		decodeString(length, offset, key, objArr);
		ErrorReporter2.report(((String) objArr[0]).intern());
	}

	public static void validateFileNumber(int pFileNumber) {
		int state = (p3_apduExchange + 97) % 128;
		p3_getReader = state;
		// File numbers 0 to 31 pass; 32 or -1 is reported. validateCreateTMACParams and
		// validateSetValueConfigParams call this before their own checks.
		if (pFileNumber >= 0 && pFileNumber <= 31) {
			state += 85;
			p3_apduExchange = state % 128;
			if (state % 2 == 0) {
				int trap = 68 / 0;
			}
			return;
		}
		int length = 32 - (ViewConfiguration.getFadingEdgeLength() >> 16);
		int offset = 828 - TextUtils.lastIndexOf("", '0', 0);
		long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
		char key = (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
		Object[] objArr = new Object[1];
		decodeString(length, offset, key, objArr);
		ErrorReporter2.report(((String) objArr[0]).intern());
	}

	public static void validateFileNumberForDESFire(int pFileNumber) {
		int state = ParameterValidator.p3_getReader;
		p3_apduExchange = (state + 71) % 128;
		// Only the lower bound is checked, so any non-negative number passes, however large.
		if (pFileNumber >= 0) {
			state += 115;
			p3_apduExchange = state % 128;
			if (state % 2 == 0) {
				throw null;
			}
			return;
		}
		int length = MotionEvent.axisFromString("") + 33;
		int offset = 828 - TextUtils.lastIndexOf("", '0', 0);
		long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
		char key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
		Object[] objArr = new Object[1];
		decodeString(length, offset, key, objArr);
		ErrorReporter2.report(((String) objArr[0]).intern());
	}

	public static void validateFileNumberForMFCMapping(int pFileNumber) {
		int state = p3_apduExchange + 99;
		int next = state % 128;
		p3_getReader = next;
		// There is no lower bound. The upper bound is 64 when p3_apduExchange + 99 is odd and 31
		// when it is even. At the start value 1 the sum is 100, so 32 is reported and -5 passes.
		if (state % 2 != 0 ? pFileNumber <= 64 : pFileNumber <= 31) {
			next += 47;
			p3_apduExchange = next % 128;
			if (next % 2 == 0) {
				throw null;
			}
			return;
		}
		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		int length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 36;
		int offset = TextUtils.getOffsetAfter("", 0) + 4713;
		char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
		Object[] objArr = new Object[1];
		decodeString(length, offset, key, objArr);
		ErrorReporter2.report(((String) objArr[0]).intern());
	}

	public static void validateFileNumberForRecordFile(int pFileNumber) {
		int state = (p3_getReader + 93) % 128;
		p3_apduExchange = state;
		// Only the upper bound 31 is checked, so negative numbers pass.
		if (pFileNumber <= 31) {
			state += 9;
			p3_getReader = state % 128;
			if (state % 2 != 0) {
				throw null;
			}
			return;
		}
		int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 63;
		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		int offset = 3381 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
		char key = (char) (10004 - AndroidCharacter.getMirror('0'));
		Object[] objArr = new Object[1];
		decodeString(length, offset, key, objArr);
		ErrorReporter2.report(((String) objArr[0]).intern());
	}

	public static void validateFileNumberRangeForDESFire(int pFileNumber) {
		int state = (p3_getReader + 81) % 128;
		p3_apduExchange = state;
		// Masking with 0x7f keeps only the low 7 bits, and only those are compared. For example
		// 0x85 (133) gives 5 and passes, 0x40 gives 64 and fails, and -1 gives 127 and fails.
		if ((pFileNumber & 0x7f) <= 31) {
			state += 115;
			p3_getReader = state % 128;
			if (state % 2 != 0) {
				throw null;
			}
			return;
		}
		long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
		int length = 62 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
		int offset = 3380 - ExpandableListView.getPackedPositionChild(0L);
		char key = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 9956);
		Object[] objArr = new Object[1];
		decodeString(length, offset, key, objArr);
		ErrorReporter2.report(((String) objArr[0]).intern());
	}

	/**
	 * Checks a renaming structure in a fixed order and reports the first problem: a null
	 * structure, the first old/new pair, the ranges of that pair, the second pair, its ranges,
	 * then the new IDs. A file number of -1 is treated as unset; the first pair must hold two
	 * numbers, while the second may be unset as a whole.
	 */
	public static void validateFileRenamingConfiguration(FileRenamingConfigurationStructure fileRenamingConfigurationStructure) {
		int state = p3_getReader + 77;
		p3_apduExchange = state % 128;
		missingStructure: {
			if (state % 2 == 0) {
				int trap = 21 / 0;
				if (fileRenamingConfigurationStructure == null) {
					break missingStructure;
				}
			} else if (fileRenamingConfigurationStructure == null) {
				break missingStructure;
			}
			firstPairMismatch: {
				// The pair passes this test unless exactly one of old and new is -1. For example,
				// old 3 with new -1 skips the block and reaches the report after it.
				if ((fileRenamingConfigurationStructure.getFirstFileOldNumber() != -1 || fileRenamingConfigurationStructure.getFirstFileNewNumber() == -1)
						&& (fileRenamingConfigurationStructure.getFirstFileNewNumber() != -1 || fileRenamingConfigurationStructure.getFirstFileOldNumber() == -1)) {
					// A pair with both numbers -1 also breaks to that same report, so the first
					// pair has to carry two real numbers.
					if (fileRenamingConfigurationStructure.getFirstFileNewNumber() == -1) {
						int next = p3_apduExchange + 95;
						p3_getReader = next % 128;
						if (next % 2 != 0) {
							byte firstFileOldNumber = fileRenamingConfigurationStructure.getFirstFileOldNumber();
							int trap = 24 / 0;
							if (firstFileOldNumber == -1) {
								break firstPairMismatch;
							}
						} else if (fileRenamingConfigurationStructure.getFirstFileOldNumber() == -1) {
							break firstPairMismatch;
						}
					}
					// Both first numbers must lie in 0..31. An old number out of range is reported
					// after the outer block, a new one after the inner block.
					if (fileRenamingConfigurationStructure.getFirstFileOldNumber() >= 0 && fileRenamingConfigurationStructure.getFirstFileOldNumber() <= 31) {
						if (fileRenamingConfigurationStructure.getFirstFileNewNumber() >= 0 && fileRenamingConfigurationStructure.getFirstFileNewNumber() <= 31) {
							secondPairMismatch: {
								// The second pair must be either both -1 or both set; a pair with
								// only one side -1 breaks out to the mismatch report.
								if (fileRenamingConfigurationStructure.getSecondFileOldNumber() != -1 || fileRenamingConfigurationStructure.getSecondFileNewNumber() == -1) {
									if (fileRenamingConfigurationStructure.getSecondFileNewNumber() == -1) {
										p3_getReader = (p3_apduExchange + 105) % 128;
										if (fileRenamingConfigurationStructure.getSecondFileOldNumber() != -1) {
											break secondPairMismatch;
										}
									}
									// A set second old number must be in 0..31.
									if (fileRenamingConfigurationStructure.getSecondFileOldNumber() != -1) {
										p3_apduExchange = (p3_getReader + 121) % 128;
										if (fileRenamingConfigurationStructure.getSecondFileOldNumber() < 0
												|| fileRenamingConfigurationStructure.getSecondFileOldNumber() > 31) {
											float maxVolume = AudioTrack.getMaxVolume();
											int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 43;
											float minVolume = AudioTrack.getMinVolume();
											int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1990;
											char key = (char) TextUtils.indexOf("", "", 0);
											Object[] objArr = new Object[1];
											decodeString(length, offset, key, objArr);
											ErrorReporter2.report(((String) objArr[0]).intern());
											return;
										}
									}
									secondNewNumberChecked: {
										// A set second new number must be in 0..31. A negative
										// value breaks to the report, and a value above 31 falls
										// through to it.
										if (fileRenamingConfigurationStructure.getSecondFileNewNumber() != -1) {
											int next = p3_getReader + 107;
											p3_apduExchange = next % 128;
											secondNewNumberOutOfRange: {
												if (next % 2 == 0) {
													byte secondFileNewNumber = fileRenamingConfigurationStructure.getSecondFileNewNumber();
													int trap = 83 / 0;
													if (secondFileNewNumber < 0) {
														break secondNewNumberOutOfRange;
													}
												} else if (fileRenamingConfigurationStructure.getSecondFileNewNumber() < 0) {
													break secondNewNumberOutOfRange;
												}
												if (fileRenamingConfigurationStructure.getSecondFileNewNumber() <= 31) {
													break secondNewNumberChecked;
												}
											}
											int length = 44 - View.MeasureSpec.getMode(0);
											float scrollFriction = ViewConfiguration.getScrollFriction();
											int offset = 2035
													- (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
											long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
											char key = (char) ((packedPositionForGroup < 0L ? -1
													: packedPositionForGroup == 0L ? 0 : 1) + 57597);
											Object[] objArr = new Object[1];
											decodeString(length, offset, key, objArr);
											ErrorReporter2.report(((String) objArr[0]).intern());
											return;
										}
									}
									// A first new ID that is given must be exactly 2 bytes; null
									// means no ID and skips the test.
									if (fileRenamingConfigurationStructure.getFirstFileNewID() != null
											&& fileRenamingConfigurationStructure.getFirstFileNewID().length != 2) {
										int length = View.resolveSize(0, 0) + 76;
										int offset = 2078 - (ViewConfiguration.getWindowTouchSlop() >> 8);
										char key = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
										Object[] objArr = new Object[1];
										decodeString(length, offset, key, objArr);
										ErrorReporter2.report(((String) objArr[0]).intern());
										return;
									}
									firstIdAccepted: {
										if (fileRenamingConfigurationStructure.getFirstFileNewID() != null) {
											// A 2-byte first ID of 00 00, or of FF FF (the signed
											// bytes -1, -1), is reported; any other value breaks
											// out as accepted.
											if (!Arrays.equals(fileRenamingConfigurationStructure.getFirstFileNewID(), new byte[]{0, 0})
													&& !Arrays.equals(fileRenamingConfigurationStructure.getFirstFileNewID(), new byte[]{})
													&& !Arrays.equals(fileRenamingConfigurationStructure.getFirstFileNewID(), new byte[]{})) {
												int next = p3_apduExchange + 39;
												p3_getReader = next % 128;
												if (next % 2 != 0) {
													Arrays.equals(fileRenamingConfigurationStructure.getFirstFileNewID(), new byte[]{-1, -1});
													throw null;
												}
												if (!Arrays.equals(fileRenamingConfigurationStructure.getFirstFileNewID(), new byte[]{-1, -1})) {
													break firstIdAccepted;
												}
											}
											long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
											int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 64;
											int offset = 2154 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
											char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
											Object[] objArr = new Object[1];
											decodeString(length, offset, key, objArr);
											ErrorReporter2.report(((String) objArr[0]).intern());
											return;
										}
									}
									// A second new ID is only allowed together with a first one.
									if (fileRenamingConfigurationStructure.getSecondFileNewID() != null && fileRenamingConfigurationStructure.getFirstFileNewID() == null) {
										int length = 70 - Color.blue(0);
										int offset = 2218 - TextUtils.lastIndexOf("", '0');
										char key = (char) (30200 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
										Object[] objArr = new Object[1];
										decodeString(length, offset, key, objArr);
										ErrorReporter2.report(((String) objArr[0]).intern());
										return;
									}
									secondIdChecked: {
										// When a first ID is given and both second numbers are
										// set, a second ID is required too.
										if (fileRenamingConfigurationStructure.getFirstFileNewID() != null
												&& fileRenamingConfigurationStructure.getSecondFileOldNumber() != -1
												&& fileRenamingConfigurationStructure.getSecondFileNewNumber() != -1) {
											int next = p3_getReader + 101;
											p3_apduExchange = next % 128;
											if (next % 2 == 0) {
												byte[] secondFileNewID = fileRenamingConfigurationStructure.getSecondFileNewID();
												int trap = 17 / 0;
												if (secondFileNewID != null) {
													break secondIdChecked;
												}
											} else if (fileRenamingConfigurationStructure.getSecondFileNewID() != null) {
												break secondIdChecked;
											}
											int length = 69 - TextUtils.indexOf("", '0', 0);
											int offset = 2218 - android.os.Process.getGidForName("");
											char key = (char) (30200 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
											Object[] objArr = new Object[1];
											decodeString(length, offset, key, objArr);
											ErrorReporter2.report(((String) objArr[0]).intern());
											return;
										}
									}
									// A second new ID that is given must be exactly 2 bytes.
									if (fileRenamingConfigurationStructure.getSecondFileNewID() != null
											&& fileRenamingConfigurationStructure.getSecondFileNewID().length != 2) {
										int length = 77 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
										int offset = 2289 - KeyEvent.getDeadChar(0, 0);
										char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 55848);
										Object[] objArr = new Object[1];
										decodeString(length, offset, key, objArr);
										ErrorReporter2.report(((String) objArr[0]).intern());
										return;
									}
									// The second ID must not be 00 00 or FF FF; any other 2-byte
									// value returns here as the passing case.
									if (fileRenamingConfigurationStructure.getSecondFileNewID() != null) {
										if (!Arrays.equals(fileRenamingConfigurationStructure.getSecondFileNewID(), new byte[]{0, 0})
												&& !Arrays.equals(fileRenamingConfigurationStructure.getSecondFileNewID(), new byte[]{})) {
											p3_apduExchange = (p3_getReader + 87) % 128;
											if (!Arrays.equals(fileRenamingConfigurationStructure.getSecondFileNewID(), new byte[]{})
													&& !Arrays.equals(fileRenamingConfigurationStructure.getSecondFileNewID(),
													new byte[]{-1, -1})) {
												return;
											}
										}
										int length = 66 - (ViewConfiguration.getJumpTapTimeout() >> 16);
										int offset = 2366 - Gravity.getAbsoluteGravity(0, 0);
										char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
										Object[] objArr = new Object[1];
										decodeString(length, offset, key, objArr);
										ErrorReporter2.report(((String) objArr[0]).intern());
									}
									// Reached when no second ID was given, or right after the
									// report for a reserved one.
									return;
								}
							}
							// The second pair has exactly one side set to -1.
							int length = View.MeasureSpec.getMode(0) + 74;
							int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1916;
							char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
							Object[] objArr = new Object[1];
							decodeString(length, offset, key, objArr);
							ErrorReporter2.report(((String) objArr[0]).intern());
							return;
						}
						// The first new number is outside 0..31.
						int length = (ViewConfiguration.getTapTimeout() >> 16) + 43;
						long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
						int offset = 1872 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
						char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 51358);
						Object[] objArr = new Object[1];
						decodeString(length, offset, key, objArr);
						ErrorReporter2.report(((String) objArr[0]).intern());
						return;
					}
					// The first old number is outside 0..31.
					int length = 43 - Color.red(0);
					int offset = Color.argb(0, 0, 0, 0) + 1830;
					long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
					char key = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 24876);
					Object[] objArr = new Object[1];
					decodeString(length, offset, key, objArr);
					ErrorReporter2.report(((String) objArr[0]).intern());
					return;
				}
			}
			// The first pair is incomplete: one or both sides are -1.
			int length = Color.argb(0, 0, 0, 0) + 73;
			long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
			int offset = 1757 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
			char key = (char) (Color.green(0) + 12912);
			Object[] objArr = new Object[1];
			decodeString(length, offset, key, objArr);
			ErrorReporter2.report(((String) objArr[0]).intern());
			return;
		}
		// The structure is null.
		int length = 51 - (ViewConfiguration.getTapTimeout() >> 16);
		int offset = 1706 - TextUtils.getOffsetAfter("", 0);
		char key = (char) (KeyEvent.normalizeMetaState(0) + 41577);
		Object[] objArr = new Object[1];
		decodeString(length, offset, key, objArr);
		ErrorReporter2.report(((String) objArr[0]).intern());
	}

	/**
	 * Only a null structure is reported; the contents are not examined here.
	 */
	public static void validateFileRenamingConfigurationStructure(FileRenamingConfigurationStructure fileRenamingConfigurationStructure) {
		int state = ParameterValidator.p3_getReader;
		int next = state + 9;
		p3_apduExchange = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		// A non-null structure returns after one more counter step.
		if (fileRenamingConfigurationStructure != null) {
			state += 21;
			p3_apduExchange = state % 128;
			if (state % 2 == 0) {
				throw null;
			}
			return;
		}
		int length = 56 - View.getDefaultSize(0, 0);
		int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3233;
		char key = (char) (MotionEvent.axisFromString("") + 15779);
		Object[] objArr = new Object[1];
		decodeString(length, offset, key, objArr);
		ErrorReporter2.report(((String) objArr[0]).intern());
	}

    private static int p4_apduExchange = 1;
    /**
     * p4_apduExchange and p4_getReader are used only by the two file-settings validators that
     * follow.
     */
    private static int p4_getReader;

    // Every failed check decodes its message into os[0] and reports it.
    public static void validateFileSettings(NTAG424DNAFileSettings fileSettings) {
        // A null fileSettings is reported by the final message. With SDM disabled the method
        // returns without any further checks.
        if (fileSettings != null) {
            if (fileSettings.isSDMEnabled()) {
                // SDM access rights must be exactly 2 bytes, because every later check reads byte
                // 1 of that array.
                if (fileSettings.getSdmAccessRights() != null && fileSettings.getSdmAccessRights().length == 2) {
                    // b is the high nibble of byte 1; the & 0xf drops the sign bits that >> copies
                    // in. For 0xE3, stored as -29, -29 >> 4 is -2 and -2 & 0xf is 14.
                    byte b = (byte) (fileSettings.getSdmAccessRights()[1] >> 4 & 0xf);
                    // Nibble 14 with UID mirroring enabled needs a 3-byte UID offset.
                    if (b == 14 && fileSettings.isUIDMirroringEnabled()
                            && (fileSettings.getUidOffset() == null || fileSettings.getUidOffset().length != 3)) {
                        int i = 50 - TextUtils.indexOf("", "", 0);
                        int i1 = 2670 - ExpandableListView.getPackedPositionGroup(0L);
                        char c = (char) (24866 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        Object[] os = new Object[1];
                        decodeString(i, i1, c, os);
                        ErrorReporter2.reportError(((String) os[0]).intern());
                        return;
                    }
                    if (b == 14) {
                        // These counters stay in 0..127 because of the % 128 and their
                        // non-negative start values. In this method they never decide which check
                        // runs; from the start values, p4_apduExchange 1 makes p4_getReader 14.
                        p4_getReader = (p4_apduExchange + 13) % 128;
                        // Nibble 14 with the SDM read counter enabled needs a 3-byte read counter
                        // offset.
                        if (fileSettings.isSDMReadCounterEnabled()) {
                            p4_apduExchange = (p4_getReader + 81) % 128;
                            if (fileSettings.getSdmReadCounterOffset() == null
                                    || fileSettings.getSdmReadCounterOffset().length != 3) {
                                int i = 63 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                int i1 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                        + 2721;
                                char c = (char) (38091 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                Object[] os = new Object[1];
                                decodeString(i, i1, c, os);
                                ErrorReporter2.reportError(((String) os[0]).intern());
                                return;
                            }
                        }
                    }
                    // Nibble 0..4 needs a 3-byte PICC data offset. After the mask b is always
                    // 0..15, so only the upper bound decides here.
                    if (b >= 0 && b <= 4
                            && (fileSettings.getPiccDataOffset() == null || fileSettings.getPiccDataOffset().length != 3)) {
                        int i = 51 - TextUtils.getCapsMode("", 0, 0);
                        int i1 = View.combineMeasuredStates(0, 0) + 2783;
                        char c = (char) Color.red(0);
                        Object[] os = new Object[1];
                        decodeString(i, i1, c, os);
                        ErrorReporter2.reportError(((String) os[0]).intern());
                        return;
                    }
                    l1: {
                        // A low nibble of 15 in byte 1 skips every MAC and encryption check.
                        if ((byte) (fileSettings.getSdmAccessRights()[1] & 0xf) != 15) {
                            // Otherwise the MAC input offset must be 3 bytes; null or another
                            // length reaches the report after this block.
                            if (fileSettings.getSdmMacInputOffset() != null) {
                                p4_apduExchange = (p4_getReader + 67) % 128;
                                if (fileSettings.getSdmMacInputOffset().length == 3) {
                                    // With file data encryption, the encryption offset, encryption
                                    // length and MAC offset must each be 3 bytes, checked in that
                                    // order. Without encryption the MAC offset is not examined.
                                    if (fileSettings.isSDMEncryptFileDataEnabled()) {
                                        p4_getReader = (p4_apduExchange + 7) % 128;
                                        if (fileSettings.getSdmEncryptionOffset() != null
                                                && fileSettings.getSdmEncryptionOffset().length == 3) {
                                            if (fileSettings.getSdmEncryptionLength() != null
                                                    && fileSettings.getSdmEncryptionLength().length == 3) {
                                                if (fileSettings.getSdmMacOffset() != null
                                                        && fileSettings.getSdmMacOffset().length == 3) {
                                                    break l1;
                                                }
                                                // MAC offset missing or not 3 bytes.
                                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                                int i = 55 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                                int i1 = 3028 - (ViewConfiguration.getTapTimeout() >> 16);
                                                char c = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24)
                                                        + 33736);
                                                Object[] os = new Object[1];
                                                decodeString(i, i1, c, os);
                                                ErrorReporter2.reportError(((String) os[0]).intern());
                                                return;
                                            }
                                            // Encryption length missing or not 3 bytes.
                                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                            int i = 67 - (complexToFraction > 0.0F ? 1
                                                    : complexToFraction == 0.0F ? 0 : -1);
                                            int i1 = Color.green(0) + 2961;
                                            char c = (char) (TextUtils.indexOf("", '0', 0, 0) + 57830);
                                            Object[] os = new Object[1];
                                            decodeString(i, i1, c, os);
                                            ErrorReporter2.reportError(((String) os[0]).intern());
                                            return;
                                        }
                                        // Encryption offset missing or not 3 bytes.
                                        int i = 66 - (byte) KeyEvent.getModifierMetaStateMask();
                                        int i1 = TextUtils.indexOf("", "", 0) + 2894;
                                        char c = (char) (TextUtils.indexOf("", "", 0) + 693);
                                        Object[] os = new Object[1];
                                        decodeString(i, i1, c, os);
                                        ErrorReporter2.reportError(((String) os[0]).intern());
                                        return;
                                    }
                                    // No file data encryption, so the MAC checks end here with the
                                    // MAC input offset already accepted.
                                    break l1;
                                }
                            }
                            // MAC input offset missing or not 3 bytes.
                            int i = 60 - TextUtils.getTrimmedLength("");
                            int i1 = 2833 - MotionEvent.axisFromString("");
                            char c = (char) (18666 - ExpandableListView.getPackedPositionType(0L));
                            Object[] os = new Object[1];
                            decodeString(i, i1, c, os);
                            ErrorReporter2.reportError(((String) os[0]).intern());
                            return;
                        }
                    }
                    // When the read counter limit is enabled it must be 3 bytes; this is the last
                    // check.
                    if (fileSettings.isSDMReadCounterLimitEnabled()) {
                        if (fileSettings.getSdmReadCounterLimit() != null
                                && fileSettings.getSdmReadCounterLimit().length == 3) {
                            return;
                        }
                        int i = TextUtils.lastIndexOf("", '0') + 63;
                        int i1 = 3082 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        char c = (char) (MotionEvent.axisFromString("") + 1);
                        Object[] os = new Object[1];
                        decodeString(i, i1, c, os);
                        ErrorReporter2.reportError(((String) os[0]).intern());
                    }
                    return;
                }
                // SDM access rights missing or not 2 bytes.
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int i = 54 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                int i1 = (ViewConfiguration.getEdgeSlop() >> 16) + 2615;
                char c = (char) (TextUtils.lastIndexOf("", '0', 0) + 51035);
                Object[] os = new Object[1];
                decodeString(i, i1, c, os);
                ErrorReporter2.reportError(((String) os[0]).intern());
            }
            return;
        }
        // fileSettings is null.
        int i = TextUtils.indexOf("", '0', 0, 0) + 35;
        int i1 = 2581 - View.resolveSize(0, 0);
        char c = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
        Object[] os = new Object[1];
        decodeString(i, i1, c, os);
        ErrorReporter2.reportError(((String) os[0]).intern());
    }

    /**
     * Applies the SDM rule chain of validateFileSettings, but only to DataStandard files; other
     * types return without checks, and null settings are reported. Several length tests choose
     * between two expected values by counter parity.
     */
    public static void validateFileSettingsForDESFire(DESFireEV3File.EV3FileSettings fileSettings) {
        if (fileSettings != null) {
            if (fileSettings.type == DESFireEV3File.EV3FileType.DataStandard) {
                int i = p4_getReader + 71;
                p4_apduExchange = i % 128;
                if (i % 2 == 0) {
                    ((DESFireEV3File.StdEV3DataFileSettings) fileSettings).isSDMEnabled();
                    throw null;
                }
                // The cast depends on DataStandard settings being StdEV3DataFileSettings objects;
                // any other class throws ClassCastException.
                DESFireEV3File.StdEV3DataFileSettings stdSettings = (DESFireEV3File.StdEV3DataFileSettings) fileSettings;
                if (stdSettings.isSDMEnabled()) {
                    // Missing or wrongly sized access rights are reported before byte 1 is read.
                    if (stdSettings.getSdmAccessRights() == null || stdSettings.getSdmAccessRights().length != 2) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int i1 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54;
                        int i2 = 2615 - TextUtils.getTrimmedLength("");
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        char c = (char) (51033
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                        Object[] os = new Object[1];
                        decodeString(i1, i2, c, os);
                        ErrorReporter2.reportError(((String) os[0]).intern());
                        return;
                    }
                    // High nibble of byte 1, masked to 0..15 as in validateFileSettings.
                    byte b = (byte) (stdSettings.getSdmAccessRights()[1] >> 4 & 0xf);
                    l1: {
                        if (b == 14) {
                            p4_getReader = (p4_apduExchange + 91) % 128;
                            if (stdSettings.isUIDMirroringEnabled()) {
                                if (stdSettings.getUidOffset() != null) {
                                    int i1 = p4_getReader + 43;
                                    p4_apduExchange = i1 % 128;
                                    // The expected UID offset length is 2 when p4_getReader + 43
                                    // is even and 3 when it is odd.
                                    if (i1 % 2 == 0 ? stdSettings.getUidOffset().length == 2
                                            : stdSettings.getUidOffset().length == 3) {
                                        break l1;
                                    }
                                }
                                // UID mirroring with nibble 14, but the UID offset is null or has
                                // the other length.
                                int i1 = ExpandableListView.getPackedPositionType(0L) + 50;
                                int i2 = MotionEvent.axisFromString("") + 2671;
                                char c = (char) (24866 - TextUtils.indexOf("", ""));
                                Object[] os = new Object[1];
                                decodeString(i1, i2, c, os);
                                ErrorReporter2.reportError(((String) os[0]).intern());
                                return;
                            }
                        }
                    }
                    l2: {
                        if (b == 14) {
                            int i1 = p4_getReader + 75;
                            p4_apduExchange = i1 % 128;
                            if (i1 % 2 == 0) {
                                boolean sdmReadCounterEnabled = stdSettings.isSDMReadCounterEnabled();
                                int i2 = 17 / 0;
                                if (!sdmReadCounterEnabled) {
                                    break l2;
                                }
                            } else if (!stdSettings.isSDMReadCounterEnabled()) {
                                break l2;
                            }
                            // Read counter enabled with nibble 14 needs a 3-byte read counter
                            // offset.
                            if (stdSettings.getSdmReadCounterOffset() == null
                                    || stdSettings.getSdmReadCounterOffset().length != 3) {
                                int i2 = View.MeasureSpec.getMode(0) + 63;
                                int i3 = 2720 - TextUtils.indexOf("", "");
                                char c = (char) (38090 - TextUtils.indexOf("", '0'));
                                Object[] os = new Object[1];
                                decodeString(i2, i3, c, os);
                                ErrorReporter2.reportError(((String) os[0]).intern());
                                return;
                            }
                        }
                    }
                    if (b >= 0) {
                        int i1 = p4_getReader + 87;
                        p4_apduExchange = i1 % 128;
                        // The PICC data offset is required for nibble 0..2 or 0..4, depending on
                        // parity; b >= 0 always holds after the mask.
                        if ((i1 % 2 == 0 ? b <= 2 : b <= 4)
                                && (stdSettings.getPiccDataOffset() == null || stdSettings.getPiccDataOffset().length != 3)) {
                            int i2 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 51;
                            int i3 = 2783 - (android.os.Process.myTid() >> 22);
                            char c = (char) (android.os.Process.myPid() >> 22);
                            Object[] os = new Object[1];
                            decodeString(i2, i3, c, os);
                            ErrorReporter2.reportError(((String) os[0]).intern());
                            return;
                        }
                    }
                    l3: {
                        // When the low nibble is not 15, the MAC input offset must be 3 bytes
                        // before any encryption field is looked at.
                        if ((byte) (stdSettings.getSdmAccessRights()[1] & 0xf) != 15) {
                            if (stdSettings.getSdmMacInputOffset() == null
                                    || stdSettings.getSdmMacInputOffset().length != 3) {
                                int i1 = 60 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                int i2 = 2834 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                char c = (char) (18665 - TextUtils.lastIndexOf("", '0', 0, 0));
                                Object[] os = new Object[1];
                                decodeString(i1, i2, c, os);
                                ErrorReporter2.reportError(((String) os[0]).intern());
                                return;
                            }
                            if (stdSettings.isSDMEncryptFileDataEnabled()) {
                                if (stdSettings.getSdmEncryptionOffset() != null) {
                                    int i1 = p4_getReader + 5;
                                    p4_apduExchange = i1 % 128;
                                    // The expected encryption offset length is 4 for an even sum
                                    // and 3 for an odd one.
                                    if (i1 % 2 == 0 ? stdSettings.getSdmEncryptionOffset().length == 4
                                            : stdSettings.getSdmEncryptionOffset().length == 3) {
                                        if (stdSettings.getSdmEncryptionLength() != null
                                                && stdSettings.getSdmEncryptionLength().length == 3) {
                                            if (stdSettings.getSdmMacOffset() != null
                                                    && stdSettings.getSdmMacOffset().length == 3) {
                                                break l3;
                                            }
                                            int i2 = 54 - View.getDefaultSize(0, 0);
                                            int i3 = Color.argb(0, 0, 0, 0) + 3028;
                                            char c = (char) (TextUtils.getOffsetAfter("", 0) + 33736);
                                            Object[] os = new Object[1];
                                            decodeString(i2, i3, c, os);
                                            ErrorReporter2.reportError(((String) os[0]).intern());
                                            return;
                                        }
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        int i2 = 68 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                        int i3 = Color.green(0) + 2961;
                                        char c = (char) (TextUtils.indexOf("", "", 0, 0) + 57829);
                                        Object[] os = new Object[1];
                                        decodeString(i2, i3, c, os);
                                        ErrorReporter2.reportError(((String) os[0]).intern());
                                        return;
                                    }
                                }
                                // Encryption offset null or of the wrong length.
                                int i1 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 67;
                                int i2 = 2894 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                char c = (char) (693 - Color.blue(0));
                                Object[] os = new Object[1];
                                decodeString(i1, i2, c, os);
                                ErrorReporter2.reportError(((String) os[0]).intern());
                                return;
                            }
                        }
                    }
                    // A read counter limit that is enabled must be 3 bytes.
                    if (stdSettings.isSDMReadCounterLimitEnabled() && (stdSettings.getSdmReadCounterLimit() == null
                            || stdSettings.getSdmReadCounterLimit().length != 3)) {
                        int i1 = 62 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        int i2 = 3082 - View.MeasureSpec.getMode(0);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        char c = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                - 1);
                        Object[] os = new Object[1];
                        decodeString(i1, i2, c, os);
                        ErrorReporter2.reportError(((String) os[0]).intern());
                        return;
                    }
                }
            }
            // Non-DataStandard files and settings with SDM disabled return here without checks.
            return;
        }
        // fileSettings is null.
        int i = Color.alpha(0) + 34;
        long uptimeMillis = SystemClock.uptimeMillis();
        int i1 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2580;
        char c = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] os = new Object[1];
        decodeString(i, i1, c, os);
        ErrorReporter2.reportError(((String) os[0]).intern());
    }

    /**
     * Static argument checks for DESFire commands. A failing check calls raise on ParameterErrors,
     * FileTypeErrors or ResponseErrors and then returns, so no later check runs even if raise returns
     * normally. A passing check has no effect except on the two counters.
     */
    // Counters that only steer the control flow; they carry no validation state.
    private static int p5_apduExchange = 1;
    private static int p5_getReader;

    public static void validateFileSettingsForDESFireEV3C(DESFireEV3CFile.EV3CFileSettings settings) {
        // Same rule chain for EV3C DataStandard settings, but failures go to
        // ParameterErrors.raise. Other file types and disabled SDM return without checks.
        if (settings != null) {
            if (settings.type == DESFireEV3File.EV3FileType.DataStandard) {
                p5_getReader = (p5_apduExchange + 23) % 128;
                // The object is cast to StdEV3CDataFileSettings and held as EV3CDataFileSettings;
                // a DataStandard object of another class throws ClassCastException.
                DESFireEV3CFile.EV3CDataFileSettings dataSettings = (DESFireEV3CFile.StdEV3CDataFileSettings) settings;
                if (dataSettings.isSDMEnabled()) {
                    if (dataSettings.getSdmAccessRights() != null) {
                        int step = p5_getReader + 109;
                        p5_apduExchange = step % 128;
                        // Both arms require 2 bytes, so the parity makes no difference here.
                        if (step % 2 == 0 ? dataSettings.getSdmAccessRights().length == 2
                                : dataSettings.getSdmAccessRights().length == 2) {
                            // High nibble of byte 1, masked to 0..15.
                            byte fileRead = (byte) (dataSettings.getSdmAccessRights()[1] >> 4 & 0xf);
                            // Nibble 14 with UID mirroring needs a 3-byte UID offset.
                            if (fileRead == 14 && dataSettings.isUIDMirroringEnabled()
                                    && (dataSettings.getUidOffset() == null || dataSettings.getUidOffset().length != 3)) {
                                int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 50;
                                int offset = ExpandableListView.getPackedPositionChild(0L) + 2671;
                                float maxVolume = AudioTrack.getMaxVolume();
                                char key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 24865);
                                Object[] result = new Object[1];
                                decodeString(length, offset, key, result);
                                ParameterErrors.raise(((String) result[0]).intern());
                                return;
                            }
                            // Nibble 14 with the read counter enabled needs a 3-byte read counter
                            // offset.
                            if (fileRead == 14 && dataSettings.isSDMReadCounterEnabled() && (dataSettings.getSdmReadCounterOffset()
                                    == null || dataSettings.getSdmReadCounterOffset().length != 3)) {
                                int length = 63 - Color.red(0);
                                int offset = 2720 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                char key = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 38091);
                                Object[] result = new Object[1];
                                decodeString(length, offset, key, result);
                                ParameterErrors.raise(((String) result[0]).intern());
                                return;
                            }
                            l1: {
                                // Nibble 0..4 needs a 3-byte PICC data offset; a correct one
                                // breaks out of l1 to the MAC checks.
                                if (fileRead >= 0 && fileRead <= 4) {
                                    p5_apduExchange = (p5_getReader + 33) % 128;
                                    if (dataSettings.getPiccDataOffset() != null) {
                                        p5_getReader = (p5_apduExchange + 7) % 128;
                                        if (dataSettings.getPiccDataOffset().length == 3) {
                                            break l1;
                                        }
                                    }
                                    int length = 51 - Color.red(0);
                                    float minVolume = AudioTrack.getMinVolume();
                                    int offset = 2783 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                    char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    Object[] result = new Object[1];
                                    decodeString(length, offset, key, result);
                                    ParameterErrors.raise(((String) result[0]).intern());
                                    return;
                                }
                            }
                            l2: {
                                // A low nibble other than 15 requires a 3-byte MAC input offset,
                                // and with encryption also 3-byte encryption offset, encryption
                                // length and MAC offset.
                                if ((byte) (dataSettings.getSdmAccessRights()[1] & 0xf) != 15) {
                                    if (dataSettings.getSdmMacInputOffset() == null
                                            || dataSettings.getSdmMacInputOffset().length != 3) {
                                        int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 60;
                                        int offset = 2834 - View.getDefaultSize(0, 0);
                                        char key = (char) (Color.argb(0, 0, 0, 0) + 18666);
                                        Object[] result = new Object[1];
                                        decodeString(length, offset, key, result);
                                        ParameterErrors.raise(((String) result[0]).intern());
                                        return;
                                    }
                                    if (dataSettings.isSDMEncryptFileDataEnabled()) {
                                        int next = p5_apduExchange + 1;
                                        p5_getReader = next % 128;
                                        if (next % 2 != 0) {
                                            dataSettings.getSdmEncryptionOffset();
                                            throw null;
                                        }
                                        if (dataSettings.getSdmEncryptionOffset() != null
                                                && dataSettings.getSdmEncryptionOffset().length == 3) {
                                            if (dataSettings.getSdmEncryptionLength() != null
                                                    && dataSettings.getSdmEncryptionLength().length == 3) {
                                                // A 3-byte MAC offset ends the MAC checks; null or
                                                // another length reaches the report below.
                                                if (dataSettings.getSdmMacOffset() != null) {
                                                    p5_getReader = (p5_apduExchange + 7) % 128;
                                                    if (dataSettings.getSdmMacOffset().length == 3) {
                                                        break l2;
                                                    }
                                                }
                                                int length = 53 - TextUtils.indexOf("", '0', 0, 0);
                                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                                int offset = 3028 - (packedPositionForGroup < 0L ? -1
                                                        : packedPositionForGroup == 0L ? 0 : 1);
                                                long uptimeMillis = SystemClock.uptimeMillis();
                                                char key = (char) (33737
                                                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                                Object[] result = new Object[1];
                                                decodeString(length, offset, key, result);
                                                ParameterErrors.raise(((String) result[0]).intern());
                                                return;
                                            }
                                            int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 67;
                                            int offset = TextUtils.getCapsMode("", 0, 0) + 2961;
                                            long uptimeMillis = SystemClock.uptimeMillis();
                                            char key = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)
                                                    + 57828);
                                            Object[] result = new Object[1];
                                            decodeString(length, offset, key, result);
                                            ParameterErrors.raise(((String) result[0]).intern());
                                            return;
                                        }
                                        int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 67;
                                        int offset = TextUtils.getCapsMode("", 0, 0) + 2894;
                                        char key = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 693);
                                        Object[] result = new Object[1];
                                        decodeString(length, offset, key, result);
                                        ParameterErrors.raise(((String) result[0]).intern());
                                        return;
                                    }
                                }
                            }
                            // A 3-byte limit returns; null breaks out of l3 to the report, and
                            // other lengths fall through to it.
                            if (dataSettings.isSDMReadCounterLimitEnabled()) {
                                int next = p5_getReader + 75;
                                p5_apduExchange = next % 128;
                                l3: {
                                    if (next % 2 == 0) {
                                        byte[] sdmReadCounterLimit = dataSettings.getSdmReadCounterLimit();
                                        int trap = 86 / 0;
                                        if (sdmReadCounterLimit == null) {
                                            break l3;
                                        }
                                    } else if (dataSettings.getSdmReadCounterLimit() == null) {
                                        break l3;
                                    }
                                    if (dataSettings.getSdmReadCounterLimit().length == 3) {
                                        return;
                                    }
                                }
                                int length = (ViewConfiguration.getTapTimeout() >> 16) + 62;
                                int offset = 3082 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                Object[] result = new Object[1];
                                decodeString(length, offset, key, result);
                                ParameterErrors.raise(((String) result[0]).intern());
                            }
                            // No read counter limit is enabled, so the method ends after the SDM
                            // checks.
                            return;
                        }
                    }
                    // SDM access rights null or not 2 bytes.
                    int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 55;
                    int offset = TextUtils.getOffsetBefore("", 0) + 2615;
                    char key = (char) (TextUtils.indexOf("", "", 0, 0) + 51034);
                    Object[] result = new Object[1];
                    decodeString(length, offset, key, result);
                    ParameterErrors.raise(((String) result[0]).intern());
                }
            }
            return;
        }
        // settings is null.
        int length = 33 - TextUtils.indexOf("", '0', 0);
        int offset = View.MeasureSpec.getSize(0) + 2581;
        char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        ParameterErrors.raise(((String) result[0]).intern());
    }

    /**
     * Three checks with different reporters. Null settings and an Unknown communication mode go to
     * ParameterErrors.raise; a type other than RECORD_FILE goes to FileTypeErrors.raise together
     * with the expected type.
     */
    public static void validateFileSettingsForRecordFile(MFPDESFireFile.FileSettings settings) {
        int step = p5_apduExchange + 77;
        p5_getReader = step % 128;
        l1: {
            if (step % 2 != 0) {
                int trap = 85 / 0;
                if (settings == null) {
                    break l1;
                }
            } else if (settings == null) {
                break l1;
            }
            // A null communication mode is not equal to Unknown, so it passes this test.
            if (settings.getCommunicationMode() != MFPCard.CommunicationMode.Unknown) {
                MFPDESFireFile.FileType fileType = settings.getFileType();
                MFPDESFireFile.FileType type = MFPDESFireFile.FileType.RECORD_FILE;
                if (fileType == type) {
                    int next = p5_apduExchange + 121;
                    p5_getReader = next % 128;
                    if (next % 2 != 0) {
                        throw null;
                    }
                    return;
                }
                int length = TextUtils.lastIndexOf("", '0') + 21;
                int offset = Gravity.getAbsoluteGravity(0, 0) + 1052;
                char key = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 41588);
                Object[] result = new Object[1];
                decodeString(length, offset, key, result);
                // RECORD_FILE, the type that was expected, is passed along with the message.
                FileTypeErrors.raise(((String) result[0]).intern(), type);
                return;
            }
            int length = 54 - View.resolveSize(0, 0);
            int offset = View.MeasureSpec.getMode(0) + 998;
            char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] result = new Object[1];
            decodeString(length, offset, key, result);
            ParameterErrors.raise(((String) result[0]).intern());
            return;
        }
        int length = 35 - View.MeasureSpec.getSize(0);
        int offset = 963 - ExpandableListView.getPackedPositionGroup(0L);
        char key = (char) (6663 - View.MeasureSpec.getSize(0));
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        ParameterErrors.raise(((String) result[0]).intern());
    }

    public static void validateForRestoreSourceFileNo(boolean sourceFileNoValid) {
        int step = (p5_apduExchange + 49) % 128;
        p5_getReader = step;
        // Validity is decided by the caller: false reports, true only advances the counter.
        if (sourceFileNoValid) {
            step += 55;
            p5_apduExchange = step % 128;
            return;
        }
        int length = TextUtils.indexOf("", "", 0, 0) + 68;
        int offset = 4383 - (ViewConfiguration.getLongPressTimeout() >> 16);
        char key = (char) View.getDefaultSize(0, 0);
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        ParameterErrors.raise(((String) result[0]).intern());
    }

    /**
     * applicationId must be a non-null 3-byte array and macData exactly 32 bytes. macData is read
     * without a null test, so it must not be null.
     */
    public static void validateGenerateMISmartAppMAC(byte[] applicationId, byte[] macData) {
        int step = p5_getReader + 81;
        int state = step % 128;
        p5_apduExchange = state;
        l1: {
            if (step % 2 == 0) {
                int trap = 6 / 0;
                if (applicationId == null) {
                    break l1;
                }
            } else if (applicationId == null) {
                break l1;
            }
            // A wrong applicationId length is reported after this block; a wrong macData length
            // inside it.
            if (applicationId.length == 3) {
                if (macData.length == 32) {
                    state += 27;
                    p5_getReader = state % 128;
                    return;
                }
                int length = 36 - (byte) KeyEvent.getModifierMetaStateMask();
                int offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 3808;
                char key = (char) (1537 - (KeyEvent.getMaxKeyCode() >> 16));
                Object[] result = new Object[1];
                decodeString(length, offset, key, result);
                ParameterErrors.raise(((String) result[0]).intern());
                return;
            }
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int length = 37 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            int offset = 3604 - TextUtils.indexOf("", '0', 0, 0);
            char key = (char) KeyEvent.keyCodeFromString("");
            Object[] result = new Object[1];
            decodeString(length, offset, key, result);
            ParameterErrors.raise(((String) result[0]).intern());
            return;
        }
        int length = 38 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int offset = 3769 - TextUtils.lastIndexOf("", '0', 0);
        char key = (char) (View.getDefaultSize(0, 0) + 41960);
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        ParameterErrors.raise(((String) result[0]).intern());
    }

    /**
     * Checks in order: applicationId non-null with 3 bytes, macData of 32 bytes, the ISO file
     * identifier flag set, isoFileId non-null with 2 bytes, and isoDfName at most 16 bytes.
     * macData and sourceAppKeySettings must not be null.
     */
    public static void validateGenerateMISmartAppMACWithISO(byte[] applicationId, EV3ApplicationKeySettings sourceAppKeySettings,
            byte[] macData, byte[] isoFileId, byte[] isoDfName) {
        int step = p5_apduExchange + 17;
        p5_getReader = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (applicationId != null) {
            if (applicationId.length == 3) {
                if (macData.length == 32) {
                    if (sourceAppKeySettings.isIsoFileIdentifierPresent()) {
                        if (isoFileId != null) {
                            if (isoFileId.length == 2) {
                                // A null isoDfName passes; only a name longer than 16 bytes is
                                // reported.
                                if (isoDfName != null && isoDfName.length > 16) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int length = 54 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                    int offset = 138 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    char key = (char) TextUtils.indexOf("", "", 0, 0);
                                    Object[] result = new Object[1];
                                    decodeString(length, offset, key, result);
                                    ParameterErrors.raise(((String) result[0]).intern());
                                    return;
                                }
                                p5_getReader = (p5_apduExchange + 85) % 128;
                                return;
                            }
                            // isoFileId is not 2 bytes long.
                            int length = 45 - Color.green(0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int offset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 3725;
                            char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 30);
                            Object[] result = new Object[1];
                            decodeString(length, offset, key, result);
                            ParameterErrors.raise(((String) result[0]).intern());
                            return;
                        }
                        // isoFileId is null.
                        int length = 35 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int offset = 3691 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        char key = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        Object[] result = new Object[1];
                        decodeString(length, offset, key, result);
                        ParameterErrors.raise(((String) result[0]).intern());
                        return;
                    }
                    // The source settings do not flag an ISO file identifier.
                    int length = 66 - (ViewConfiguration.getEdgeSlop() >> 16);
                    int offset = View.MeasureSpec.makeMeasureSpec(0, 0);
                    char key = (char) View.MeasureSpec.getMode(0);
                    Object[] result = new Object[1];
                    decodeString(length, offset, key, result);
                    ParameterErrors.raise(((String) result[0]).intern());
                    return;
                }
                // macData is not 32 bytes.
                int length = 47 - (KeyEvent.getMaxKeyCode() >> 16);
                int offset = TextUtils.indexOf("", "") + 3643;
                char key = (char) (64803 - Color.green(0));
                Object[] result = new Object[1];
                decodeString(length, offset, key, result);
                ParameterErrors.raise(((String) result[0]).intern());
                return;
            }
            // applicationId is not 3 bytes.
            int length = 38 - View.resolveSizeAndState(0, 0, 0);
            int offset = View.MeasureSpec.getSize(0) + 3605;
            char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
            Object[] result = new Object[1];
            decodeString(length, offset, key, result);
            ParameterErrors.raise(((String) result[0]).intern());
            return;
        }
        // applicationId is null.
        int length = Color.red(0) + 37;
        int offset = ExpandableListView.getPackedPositionGroup(0L) + 3568;
        char key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        ParameterErrors.raise(((String) result[0]).intern());
    }

    public static void validateGetKeyVersionKeyNumber(byte keyNumber) {
        int step = p5_getReader + 37;
        int state = step % 128;
        p5_apduExchange = state;
        l1: {
            if (step % 2 == 0) {
                int trap = 6 / 0;
                if (keyNumber < 0) {
                    break l1;
                }
            } else if (keyNumber < 0) {
                break l1;
            }
            // Key numbers 0..4 pass; a negative byte, or 5 and above, is reported.
            if (keyNumber <= 4) {
                state += 89;
                p5_getReader = state % 128;
                if (state % 2 != 0) {
                    throw null;
                }
                return;
            }
        }
        int length = 54 - (android.os.Process.myTid() >> 22);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 457;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 48245);
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        ParameterErrors.raise(((String) result[0]).intern());
    }

    public static void validateGetTTStatusResponse(byte[] response) {
        // Null and empty responses are raised through ResponseErrors; any non-empty array passes.
        if (response != null) {
            // This local copy shadows the field, and only p5_getReader is written back in this
            // method.
            int p5_apduExchange = ParameterValidator.p5_apduExchange;
            int step = p5_apduExchange + 23;
            p5_getReader = step % 128;
            if (step % 2 != 0) {
                int responseLength = response.length;
                throw null;
            }
            if (response.length != 0) {
                p5_apduExchange += 71;
                p5_getReader = p5_apduExchange % 128;
                if (p5_apduExchange % 2 != 0) {
                    int trap = 1 / 0;
                }
                return;
            }
        }
        int length = Color.blue(0) + 39;
        int offset = (KeyEvent.getMaxKeyCode() >> 16) + 3342;
        char key = (char) (13506 - (android.os.Process.myTid() >> 22));
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        ResponseErrors.raise(((String) result[0]).intern());
    }

    public static void validateHardwareOptionForNull(MFPCard.HardwareOption option) {
        int step = p5_apduExchange + 109;
        int state = step % 128;
        p5_getReader = state;
        if (step % 2 != 0) {
            throw null;
        }
        // Only a null option is rejected.
        if (option != null) {
            state += 19;
            p5_apduExchange = state % 128;
            if (state % 2 == 0) {
                int trap = 75 / 0;
            }
            return;
        }
        int length = android.os.Process.getGidForName("") + 36;
        int offset = View.getDefaultSize(0, 0) + 2546;
        char key = (char) (android.os.Process.getGidForName("") + 1);
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        ParameterErrors.raise(((String) result[0]).intern());
    }

    public static void validateISOCommandSet(IDESFireEV1.CommandSet set) {
        p5_apduExchange = (p5_getReader + 25) % 128;
        // Only the ISO command set passes; every other value, null included, is raised.
        if (set == IDESFireEV1.CommandSet.ISO) {
            int step = p5_getReader + 83;
            p5_apduExchange = step % 128;
            if (step % 2 == 0) {
                int trap = 85 / 0;
            }
            return;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 33;
        int offset = View.resolveSizeAndState(0, 0, 0) + 4947;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        char key = (char) (58282 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        ParameterErrors.raise(((String) result[0]).intern());
    }

    /**
     * A null file ID, one that is not exactly 2 bytes, or a reserved one (0000, 3F00, 3FFF, FFFF) raises.
     */
    public static void validateISOFileID(byte[] fileId) {
        if (fileId != null) {
            // This local copy of p5_getReader is advanced below and stored only into
            // p5_apduExchange, so the field p5_getReader is not changed by this method.
            int p5_getReader = ParameterValidator.p5_getReader;
            p5_apduExchange = (p5_getReader + 121) % 128;
            // The length test comes before the reserved-value comparisons, so those only ever
            // compare 2-byte arrays.
            if (fileId.length == 2) {
                if (!Arrays.equals(fileId, new byte[]{0, 0}) && !Arrays.equals(fileId, new byte[]{63, 0}) && !Arrays.equals(fileId, new byte[]{63, -1})) {
                    p5_getReader += 13;
                    p5_apduExchange = p5_getReader % 128;
                    if (p5_getReader % 2 == 0) {
                        int trap = 73 / 0;
                        if (!Arrays.equals(fileId, new byte[]{-1, -1})) {
                            return;
                        }
                    } else if (!Arrays.equals(fileId, new byte[]{-1, -1})) {
                        return;
                    }
                }
                // A 2-byte ID equal to one of the reserved values.
                int length = android.os.Process.getGidForName("") + 42;
                int offset = 3443 - TextUtils.indexOf("", '0');
                char key = (char) (32037 - (ViewConfiguration.getPressedStateDuration() >> 16));
                Object[] result = new Object[1];
                decodeString(length, offset, key, result);
                ParameterErrors.raise(((String) result[0]).intern());
                return;
            }
        }
        // fileId is null or not 2 bytes.
        int length = TextUtils.lastIndexOf("", '0', 0) + 42;
        float pointLength = PointF.length(0.0F, 0.0F);
        int offset = 3444 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        char key = (char) (Drawable.resolveOpacity(0, 0) + 32037);
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        ParameterErrors.raise(((String) result[0]).intern());
    }

    public static void validateKeyData(AuthParameters keyData) {
        int step = (p5_apduExchange + 57) % 128;
        p5_getReader = step;
        // Only a null keyData is rejected.
        if (keyData != null) {
            step += 15;
            p5_apduExchange = step % 128;
            return;
        }
        int length = 43 - (byte) KeyEvent.getModifierMetaStateMask();
        int offset = View.MeasureSpec.getSize(0) + 4864;
        char key = (char) (30729 - (ViewConfiguration.getTouchSlop() >> 8));
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        ParameterErrors.raise(((String) result[0]).intern());
    }

	// Internal counters updated on every call.
	private static int p6_apduExchange = 1;
	private static int p6_getReader;

	public static void validateKeyType(KeyType key){
		int next = p6_apduExchange + 39;
		int counter = next % 128;
		p6_getReader = counter;
		if (next % 2 != 0) {
			int trap = 29 / 0;
			if (key != null) {
				counter += 123;
				p6_apduExchange = counter % 128;
				return;
			}
		} else if (key != null) {
			counter += 123;
			p6_apduExchange = counter % 128;
			return;
		}
		// key is null; every non-null key type passes.
		int msgLength = KeyEvent.keyCodeFromString("") + 26;
		int msgOffset = TextUtils.lastIndexOf("", '0', 0) + 4839;
		char msgKey = (char) TextUtils.indexOf("", "");
		Object[] msgOut = new Object[1];
		decodeString(msgLength, msgOffset, msgKey, msgOut);
		ErrorReporter2.report(((String) msgOut[0]).intern());
	}

	public static void validateKeyLength(byte[] key){
		int counter = p6_getReader;
		p6_apduExchange = (counter + 109) % 128;
		// key must not be null since its length is read directly; exactly 16 bytes pass.
		if (key.length == 16) {
			counter += 93;
			p6_apduExchange = counter % 128;
			if (counter % 2 == 0) {
				throw null;
			}
			return;
		}
		long uptimeMillis = SystemClock.uptimeMillis();
		int msgLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 49;
		int msgOffset = ExpandableListView.getPackedPositionGroup(0L) + 1656;
		char msgKey = (char) (23104 - TextUtils.indexOf("", '0'));
		Object[] msgOut = new Object[1];
		decodeString(msgLength, msgOffset, msgKey, msgOut);
		ErrorReporter2.report(((String) msgOut[0]).intern());
	}

	public static void validateNTAGXDNAFileNumber(int fileNum){
		int next = p6_apduExchange + 17;
		int counter = next % 128;
		p6_getReader = counter;
		if (next % 2 != 0) {
			throw null;
		}
		// File numbers 1..4 pass; 0 is rejected along with negatives.
		if (fileNum > 0 && fileNum <= 4) {
			counter += 71;
			p6_apduExchange = counter % 128;
			if (counter % 2 == 0) {
				throw null;
			}
			return;
		}
		int msgLength = 32 - (ViewConfiguration.getTapTimeout() >> 16);
		int msgOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 829;
		char msgKey = (char) View.getDefaultSize(0, 0);
		Object[] msgOut = new Object[1];
		decodeString(msgLength, msgOffset, msgKey, msgOut);
		ErrorReporter2.report(((String) msgOut[0]).intern());
	}
	
	public static void validateNTAG424DNAFileNumber(int fileNum){
		int counter = p6_apduExchange;
		int next = counter + 45;
		p6_getReader = next % 128;
		check: {
			if (next % 2 != 0) {
				int trap = 67 / 0;
				if (fileNum <= 0) {
					break check;
				}
			} else if (fileNum <= 0) {
				break check;
			}
			// File numbers 1..3 pass; 0 and negatives have already broken out of check to the
			// report.
			if (fileNum <= 3) {
				counter += 35;
				p6_getReader = counter % 128;
				return;
			}
		}
		int msgLength = MotionEvent.axisFromString("") + 33;
		int msgOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 829;
		char msgKey = (char) (TextUtils.indexOf("", '0', 0) + 1);
		Object[] msgOut = new Object[1];
		decodeString(msgLength, msgOffset, msgKey, msgOut);
		ErrorReporter2.report(((String) msgOut[0]).intern());
	}
	
	public static void validateNTAG424TTDNAFileNumber(int fileNum){
		int counter = p6_apduExchange;
		p6_getReader = (counter + 49) % 128;
		if (fileNum > 0) {
			counter += 23;
			p6_getReader = counter % 128;
			// The upper bound is 4 for an odd counter and 3 for an even one. At the start value
			// p6_apduExchange 1 the counter is 24, so 4 is reported.
			if (counter % 2 != 0 ? fileNum <= 4 : fileNum <= 3) {
				return;
			}
		}
		int msgLength = Color.red(0) + 32;
		int msgOffset = 829 - (ViewConfiguration.getPressedStateDuration() >> 16);
		float pointLength = PointF.length(0.0F, 0.0F);
		char msgKey = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
		Object[] msgOut = new Object[1];
		decodeString(msgLength, msgOffset, msgKey, msgOut);
		ErrorReporter2.report(((String) msgOut[0]).intern());
	}
	
	/**
	 * Checks TT status file settings with the same SDM rules as validateFileSettings, plus one
	 * more: when TT status is enabled its offset must be 3 bytes. Null settings are reported,
	 * disabled SDM returns without checks, and messages go to ErrorReporter2.report.
	 */
	public static void validateNTAG424DNATTFileSettings(NTAG424DNATTFileSettings ttStatusFileSettings){
		if (ttStatusFileSettings != null) {
			if (ttStatusFileSettings.isSDMEnabled()) { 
				p6_apduExchange = (p6_getReader + 13) % 128;
				// Access rights must be exactly 2 bytes, because both nibbles of byte 1 are read
				// below.
				if ((ttStatusFileSettings.getSdmAccessRights() == null)
						|| ttStatusFileSettings.getSdmAccessRights().length != 2) {
					int msgLength = 54 - (byte) KeyEvent.getModifierMetaStateMask();
					float complexToFloat = TypedValue.complexToFloat(0);
					int msgOffset = 2615 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
					char msgKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 51034);
					Object[] msgOut = new Object[1];
					decodeString(msgLength, msgOffset, msgKey, msgOut);
					ErrorReporter2.report(((String) msgOut[0]).intern());
					return;
				}

				// High nibble of byte 1; for the byte 0x4F it is 4.
				byte rightFileRead = (byte) ((ttStatusFileSettings.getSdmAccessRights()[1] >> 4) & 0x0F);

				// Nibble 14 with UID mirroring requires a 3-byte UID offset.
				if (rightFileRead == 0x0E && ttStatusFileSettings.isUIDMirroringEnabled()) {
					p6_apduExchange = (p6_getReader + 85) % 128;
					if ((ttStatusFileSettings.getUidOffset() == null)
							|| ttStatusFileSettings.getUidOffset().length != 3) {
						long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
						int msgLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 49;
						int msgOffset = 2718 - AndroidCharacter.getMirror('0');
						long uptimeMillis = SystemClock.uptimeMillis();
						char msgKey = (char) (24867 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
						Object[] msgOut = new Object[1];
						decodeString(msgLength, msgOffset, msgKey, msgOut);
						ErrorReporter2.report(((String) msgOut[0]).intern());
						return;
					}
				}

				// Nibble 14 with the read counter enabled requires a 3-byte read counter offset.
				if (rightFileRead == 0x0E) {
					p6_getReader = (p6_apduExchange + 43) % 128;
					if (ttStatusFileSettings.isSDMReadCounterEnabled()
							&& ((ttStatusFileSettings.getSdmReadCounterOffset() == null)
							|| ttStatusFileSettings.getSdmReadCounterOffset().length != 3)) {
						int msgLength = 63 - View.combineMeasuredStates(0, 0);
						int msgOffset = 2720 - (ViewConfiguration.getTapTimeout() >> 16);
						char msgKey = (char) (38091 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
						Object[] msgOut = new Object[1];
						decodeString(msgLength, msgOffset, msgKey, msgOut);
						ErrorReporter2.report(((String) msgOut[0]).intern());
						return;
					}
				}

				// rightFileRead is 0..15 after the mask, so this selects 0..4, which require a
				// 3-byte PICC data offset.
				if (rightFileRead <= 0x04) {
					p6_apduExchange = (p6_getReader + 65) % 128;
					if ((ttStatusFileSettings.getPiccDataOffset() == null)
							|| ttStatusFileSettings.getPiccDataOffset().length != 3) {
						int msgLength = 51 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
						int msgOffset = 2783 - (ViewConfiguration.getScrollBarSize() >> 8);
						char msgKey = (char) Color.red(0);
						Object[] msgOut = new Object[1];
						decodeString(msgLength, msgOffset, msgKey, msgOut);
						ErrorReporter2.report(((String) msgOut[0]).intern());
						return;
					}
				}

				ttStatusCheck: {
					// TT status enabled requires a 3-byte TT status offset; null breaks to the
					// report and other lengths fall through to it.
					if (ttStatusFileSettings.isTTStatusEnabled()) {
						int next = p6_apduExchange + 83;
						p6_getReader = next % 128;
						offsetMissing: {
							if (next % 2 != 0) {
								byte[] ttStatusOffset = ttStatusFileSettings.getTtStatusOffset();
								int trap = 15 / 0;
								if (ttStatusOffset == null) {
									break offsetMissing;
								}
							} else if (ttStatusFileSettings.getTtStatusOffset() == null) {
								break offsetMissing;
							}
							if (ttStatusFileSettings.getTtStatusOffset().length == 3) {
								break ttStatusCheck;
							}
						}
						int msgLength = 55 - KeyEvent.normalizeMetaState(0);
						int msgOffset = 3143 - MotionEvent.axisFromString("");
						char msgKey = (char) TextUtils.indexOf("", "");
						Object[] msgOut = new Object[1];
						decodeString(msgLength, msgOffset, msgKey, msgOut);
						ErrorReporter2.report(((String) msgOut[0]).intern());
						return;
					}
				}

				// Low nibble of byte 1; 15 skips the MAC input and encryption checks.
				byte rightMacRead = (byte) (ttStatusFileSettings.getSdmAccessRights()[1] & 0x0F);
				if (rightMacRead != 0x0F) {
					if ((ttStatusFileSettings.getSdmMacInputOffset() == null)
							|| ttStatusFileSettings.getSdmMacInputOffset().length != 3) {
						int msgLength = 60 - (ViewConfiguration.getTouchSlop() >> 8);
						float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						int msgOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 2834;
						char msgKey = (char) (18714 - AndroidCharacter.getMirror('0'));
						Object[] msgOut = new Object[1];
						decodeString(msgLength, msgOffset, msgKey, msgOut);
						ErrorReporter2.report(((String) msgOut[0]).intern());
						return;
					}

					// With encryption, the encryption offset, encryption length and MAC offset
					// must each be 3 bytes, checked in that order.
					if (ttStatusFileSettings.isSDMEncryptFileDataEnabled()) {

						if ((ttStatusFileSettings.getSdmEncryptionOffset() == null)
								|| ttStatusFileSettings
										.getSdmEncryptionOffset().length != 3) {
							int msgLength = 67 - Color.blue(0);
							int msgOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 2894;
							char msgKey = (char) (692 - android.os.Process.getGidForName(""));
							Object[] msgOut = new Object[1];
							decodeString(msgLength, msgOffset, msgKey, msgOut);
							ErrorReporter2.report(((String) msgOut[0]).intern());
							return;
						}

						if ((ttStatusFileSettings.getSdmEncryptionLength() == null)
								|| ttStatusFileSettings.getSdmEncryptionLength()
										.length != 3) {
							float maxVolume = AudioTrack.getMaxVolume();
							int msgLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 66;
							int msgOffset = TextUtils.indexOf("", "") + 2961;
							char msgKey = (char) (Color.red(0) + 57829);
							Object[] msgOut = new Object[1];
							decodeString(msgLength, msgOffset, msgKey, msgOut);
							ErrorReporter2.report(((String) msgOut[0]).intern());
							return;
						}

						if ((ttStatusFileSettings.getSdmMacOffset() == null)
								|| ttStatusFileSettings.getSdmMacOffset().length != 3) {
							long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
							int msgLength = 55 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
							int msgOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 3028;
							char msgKey = (char) (Drawable.resolveOpacity(0, 0) + 33736);
							Object[] msgOut = new Object[1];
							decodeString(msgLength, msgOffset, msgKey, msgOut);
							ErrorReporter2.report(((String) msgOut[0]).intern());
							return;
						}
					}

				}

				// A read counter limit that is enabled must be 3 bytes.
				if (ttStatusFileSettings.isSDMReadCounterLimitEnabled()) {
					p6_getReader = (p6_apduExchange + 13) % 128;
					if ((ttStatusFileSettings.getSdmReadCounterLimit() == null)
							|| ttStatusFileSettings
									.getSdmReadCounterLimit().length != 3) {
						long uptimeMillis = SystemClock.uptimeMillis();
						int msgLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 61;
						int msgOffset = Color.green(0) + 3082;
						char msgKey = (char) KeyEvent.normalizeMetaState(0);
						Object[] msgOut = new Object[1];
						decodeString(msgLength, msgOffset, msgKey, msgOut);
						ErrorReporter2.report(((String) msgOut[0]).intern());
						return;
					}
				}

			}
			// Passing exit, also taken directly when SDM is disabled.
			p6_getReader = (p6_apduExchange + 43) % 128;
			return;
		}
		// ttStatusFileSettings is null.
		int msgLength = 34 - (ViewConfiguration.getScrollBarSize() >> 8);
		int msgOffset = 2581 - (ViewConfiguration.getTapTimeout() >> 16);
		char msgKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
		Object[] msgOut = new Object[1];
		decodeString(msgLength, msgOffset, msgKey, msgOut);
		ErrorReporter2.report(((String) msgOut[0]).intern());
	}
	
	public static void validateNTAG424DNASDMOptions(int appOption,
			boolean isSDMEnabled) {
		// With SDM enabled appOption must be 2; with SDM disabled any appOption passes.
		if (isSDMEnabled) {
			p6_getReader = (p6_apduExchange + 57) % 128;
			if (appOption != 2) {
				long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
				int msgLength = 57 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
				int msgOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 861;
				char msgKey = (char) ExpandableListView.getPackedPositionGroup(0L);
				Object[] msgOut = new Object[1];
				decodeString(msgLength, msgOffset, msgKey, msgOut);
				ErrorReporter2.report(((String) msgOut[0]).intern());
				return;
			}
		}
		int next = p6_getReader + 99;
		p6_apduExchange = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
	}
	
	/**
	 * The upper bound is 27 or 8, chosen by the parity of p6_apduExchange + 119. No lower bound is
	 * checked, so zero and negative lengths pass.
	 */
	public static void validateMFCValuePairConfigurationLength(
			int length){
		int next = p6_apduExchange + 119;
		int counter = next % 128;
		p6_getReader = counter;
		// At the start value p6_apduExchange 1 the sum is 120, which is even, so the bound is 8
		// and a length of 9 is reported.
		if (next % 2 != 0 ? length <= 27 : length <= 8)
		{
			counter += 29;
			p6_apduExchange = counter % 128;
			return;
		}
		long uptimeMillis = SystemClock.uptimeMillis();
		int msgLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 41;
		long uptimeMillis1 = SystemClock.uptimeMillis();
		int msgOffset = (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 4795;
		float scrollFriction = ViewConfiguration.getScrollFriction();
		char msgKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 12110);
		Object[] msgOut = new Object[1];
		decodeString(msgLength, msgOffset, msgKey, msgOut);
		ErrorReporter2.report(((String) msgOut[0]).intern());
	}
	
	public static void validateMFCSupportEnabled(EV3CMFCState value){
		p6_getReader = (p6_apduExchange + 37) % 128;
		// Only the Killed state is reported; null and every other state pass.
		if (value != EV3CMFCState.Killed)
		{
			p6_getReader = (p6_apduExchange + 39) % 128;
			return;
		}
		int msgLength = MotionEvent.axisFromString("") + 48;
		int msgOffset = (byte) KeyEvent.getModifierMetaStateMask() + 4750;
		char msgKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
		Object[] msgOut = new Object[1];
		decodeString(msgLength, msgOffset, msgKey, msgOut);
		ErrorReporter2.report(((String) msgOut[0]).intern());
	}
	
	public static void validateLimitedCreditValueEnabled(
			MFPDESFireFile.ValueFileSettings fileSettings) {
		p6_getReader = (p6_apduExchange + 99) % 128;
		// fileSettings must not be null; settings without limited credit are reported.
		if (fileSettings.isLimitedCreditValueEnabled()) {
			p6_getReader = (p6_apduExchange + 7) % 128;
			return;
		}
		int msgLength = ExpandableListView.getPackedPositionChild(0L) + 45;
		int msgOffset = 1299 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
		char msgKey = (char) (6564 - TextUtils.indexOf("", "", 0));
		Object[] msgOut = new Object[1];
		decodeString(msgLength, msgOffset, msgKey, msgOut);
		ErrorReporter2.report(((String) msgOut[0]).intern());
	}

    private static int p7_apduExchange = 1;
    /**
     * p7_apduExchange and p7_getReader are shared by the validators from
     * validateRandomIDTypeForNull through validateNTAGXDNAFileSettings.
     */
    private static int p7_getReader;

    public static void validateRandomIDTypeForNull(MFPCard.RandomIDType rdType) {
        int i = p7_getReader + 19;
        p7_apduExchange = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        // Only a null rdType is rejected; the message is passed to ErrorReporter2.p.
        if (rdType == null) {
            // decodeString stores the message text in objArr[0]
            Object[] objArr = new Object[1];
            decodeString(ExpandableListView.getPackedPositionGroup(0L) + 34, 3198 - ExpandableListView.getPackedPositionChild(0L), (char) Color.alpha(0), objArr);
            ErrorReporter2.p(((String) objArr[0]).intern());
            return;
        }
        int i3 = p7_getReader + 71;
        p7_apduExchange = i3 % 128;
    }

    public static void validateNonNegative(int myVal, String thisName) {
        int i = p7_apduExchange + 47;
        p7_getReader = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        // Zero and positive values pass. A negative value is handed to SecureLogger.f together
        // with thisName.
        if (myVal >= 0) {
            int i2 = p7_apduExchange + 33;
            p7_getReader = i2 % 128;
        } else {
            Object[] objArr = new Object[1];
            decodeString(20 - TextUtils.indexOf("", "", 0, 0), View.combineMeasuredStates(0, 0) + 943, (char) (-1 - TextUtils.indexOf("", '0', 0, 0)), objArr);
            SecureLogger.f(((String) objArr[0]).intern(), thisName);
        }
    }

    public static void validateNotNull(Object obj) {
        p7_apduExchange = (p7_getReader + 85) % 128;
        // Only null is rejected.
        if (obj == null) {
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] objArr = new Object[1];
            decodeString(ExpandableListView.getPackedPositionType(0L) + 20, 943 - View.resolveSize(0, 0), (char) ((maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)) - 1), objArr);
            ErrorReporter2.p(((String) objArr[0]).intern());
            return;
        }
        int i2 = p7_getReader + 91;
        p7_apduExchange = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    public static void validateNullOrEmpty(byte[] arr) {
        int i = p7_apduExchange + 43;
        p7_getReader = i % 128;
        if (i % 2 != 0) {
            int i1 = 73 / 0;
        }
        // Null and empty arrays share one message.
        if (arr != null && arr.length != 0) {
            int i2 = p7_apduExchange + 17;
            p7_getReader = i2 % 128;
            return;
        }
        Object[] objArr = new Object[1];
        decodeString(Color.rgb(0, 0, 0) + 16777242, 917 - (ViewConfiguration.getLongPressTimeout() >> 16), (char) Color.blue(0), objArr);
        ErrorReporter2.p(((String) objArr[0]).intern());
    }

    /**
     * Accepts data files and transaction MAC files; fileSettings must not be null. Its caller
     * validateReadDataParamsWithFileSettings goes on with its own checks after a report here.
     */
    private static void validateReadDataFileType(MFPDESFireFile.FileSettings fileSettings) {
        p7_apduExchange = (p7_getReader + 109) % 128;
        MFPDESFireFile.FileType type = fileSettings.fileType;
        if (type == MFPDESFireFile.FileType.DATA_FILE || type == MFPDESFireFile.FileType.TRANSACTION_MAC_FILE) {
            p7_getReader = (p7_apduExchange + 17) % 128;
        } else {
            Object[] objArr = new Object[1];
            decodeString(20 - (ViewConfiguration.getFadingEdgeLength() >> 16), 512 - View.getDefaultSize(0, 0), (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), objArr);
            ErrorReporter2.p(((String) objArr[0]).intern());
        }
    }

    /**
     * Checks a read against a file of maxLength bytes: a communication mode is present, keyNo is
     * in 0..31, offset is in 0..maxLength-1, then length runs from 0 up to the bytes left. With
     * maxLength 0 no offset can pass, so a call stops at the offset report or an earlier one.
     */
    public static void validateReadDataParams(MFPCard.CommunicationMode communicationMode, byte keyNo, int offset, int length, int maxLength) {
        if (communicationMode == null) {
            Object[] objArr = new Object[1];
            decodeString(36 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), TextUtils.indexOf("", "", 0) + 532, (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), objArr);
            ErrorReporter2.p(((String) objArr[0]).intern());
            return;
        }
        // keyNo is a byte, so values above 127 arrive negative and fail the lower bound.
        if (keyNo > 31 || keyNo < 0) {
            Object[] objArr = new Object[1];
            decodeString(64 - MotionEvent.axisFromString(""), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 568, (char) (ViewConfiguration.getScrollBarSize() >> 8), objArr);
            ErrorReporter2.p(((String) objArr[0]).intern());
            return;
        }
        boolean offsetValid = false;
        if (offset >= 0) {
            p7_getReader = (p7_apduExchange + 97) % 128;
            // offset must be strictly below maxLength: with maxLength 32, offsets 0..31 pass and
            // 32 is reported.
            offsetValid = offset <= maxLength - 1;
        }
        if (!offsetValid) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] objArr = new Object[1];
            decodeString(54 - (ViewConfiguration.getJumpTapTimeout() >> 16), TextUtils.lastIndexOf("", '0', 0, 0) + 634, (char) ((elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) - 1), objArr);
            ErrorReporter2.p(((String) objArr[0]).intern());
            return;
        }
        if (length >= 0) {
            int i = p7_apduExchange + 21;
            p7_getReader = i % 128;
            // For an even p7_apduExchange + 21 the limit is maxLength - offset; for example 32 -
            // 30 = 2, so length 3 is reported. For an odd sum the limit is maxLength * offset. At
            // the start value 1 the sum is 22.
            if (i % 2 != 0 ? length <= maxLength * offset : length <= maxLength - offset) {
                return;
            }
        }
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] objArr = new Object[1];
        decodeString(49 - (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)), 687 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (char) (ViewConfiguration.getPressedStateDuration() >> 16), objArr);
        ErrorReporter2.p(((String) objArr[0]).intern());
    }

    /**
     * Derives the maximum length from fileSettings, then hands off to validateReadDataParams with
     * the communication mode from the settings.
     */
    public static void validateReadDataParamsWithFileSettings(byte keyNo, int offset, int length, MFPDESFireFile.FileSettings fileSettings) {
        p7_getReader = (p7_apduExchange + 51) % 128;
        if (fileSettings == null) {
            Object[] objArr = new Object[1];
            decodeString(31 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (ViewConfiguration.getLongPressTimeout() >> 16) + 737, (char) (874 - TextUtils.getTrimmedLength("")), objArr);
            ErrorReporter2.p(((String) objArr[0]).intern());
            return;
        }
        // A wrong file type is reported but does not stop this method; the checks below still run,
        // using the size 12.
        validateReadDataFileType(fileSettings);
        // 12 is the starting size. It stays in place for transaction MAC files and for any type
        // validateReadDataFileType has already reported.
        int fileSize = 12;
        if (fileSettings.fileType == MFPDESFireFile.FileType.DATA_FILE) {
            // The cast depends on DATA_FILE settings being DataFileSettings objects.
            fileSize = ((MFPDESFireFile.DataFileSettings) fileSettings).fileSize;
        } else {
            p7_apduExchange = (p7_getReader + 21) % 128;
        }
        validateReadDataParams(fileSettings.getCommunicationMode(), keyNo, offset, length, fileSize);
    }

    public static void validateOffsetInRecordForRecordFile(int offset) {
        p7_apduExchange = (p7_getReader + 79) % 128;
        // Negative offsets are reported; no upper bound is checked.
        if (offset < 0) {
            Object[] objArr = new Object[1];
            decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 63, 4246 - ExpandableListView.getPackedPositionType(0L), (char) Color.red(0), objArr);
            ErrorReporter2.p(((String) objArr[0]).intern());
            return;
        }
        int i = p7_apduExchange + 31;
        p7_getReader = i % 128;
        if (i % 2 != 0) {
            int i2 = 92 / 0;
        }
    }

    public static void validateSetConfigDFNameAndISOFileID(byte[] dfName, byte[] isoFileId) {
        if (dfName != null) {
            int i = p7_getReader + 37;
            p7_apduExchange = i % 128;
            // The dfName limit is 108 when p7_getReader + 37 is even and 16 when it is odd, and an
            // empty dfName passes. A null or too long dfName goes to the final report.
            if (i % 2 == 0 ? dfName.length <= 108 : dfName.length <= 16) {
                // A null isoFileId passes. A given one must be 2 bytes and must not be 00 00 or FF
                // FF.
                if (isoFileId != null && isoFileId.length != 2) {
                    Object[] objArr = new Object[1];
                    decodeString(22 - View.getDefaultSize(0, 0), android.os.Process.getGidForName("") + 1618, (char) (KeyEvent.normalizeMetaState(0) + 1339), objArr);
                    ErrorReporter2.p(((String) objArr[0]).intern());
                    return;
                }
                if (isoFileId != null) {
                    int i3 = p7_apduExchange + 5;
                    p7_getReader = i3 % 128;
                    if (i3 % 2 != 0) {
                        Arrays.equals(isoFileId, new byte[]{0, 0});
                        throw null;
                    }
                    if (!Arrays.equals(isoFileId, new byte[]{0, 0}) && !Arrays.equals(isoFileId, new byte[]{})) {
                        int i4 = p7_apduExchange + 67;
                        p7_getReader = i4 % 128;
                        if (i4 % 2 != 0) {
                            Arrays.equals(isoFileId, new byte[]{});
                            throw null;
                        }
                        if (!Arrays.equals(isoFileId, new byte[]{}) && !Arrays.equals(isoFileId, new byte[]{-1, -1})) {
                            return;
                        }
                    }
                    // isoFileId is one of the reserved 2-byte values.
                    Object[] objArr = new Object[1];
                    decodeString(Color.argb(0, 0, 0, 0) + 22, 1617 - Color.alpha(0), (char) (Color.alpha(0) + 1339), objArr);
                    ErrorReporter2.p(((String) objArr[0]).intern());
                    return;
                }
                return;
            }
        }
        // dfName is null or longer than the chosen limit.
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        float minVolume = AudioTrack.getMinVolume();
        Object[] objArr = new Object[1];
        decodeString(63 - (complexToFraction > 0.0F ? 1 : (complexToFraction == 0.0F ? 0 : -1)), 395 - (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)), (char) (TextUtils.indexOf("", '0', 0) + 51701), objArr);
        ErrorReporter2.p(((String) objArr[0]).intern());
    }

    public static void validatePDCap2DataLength(byte[] data) {
        int i = (p7_getReader + 117) % 128;
        p7_apduExchange = i;
        if (data != null) {
            p7_getReader = (i + 79) % 128;
            // Only a non-null array of exactly 2 bytes passes.
            if (data.length == 2) {
                return;
            }
        }
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int i2 = 1373 - TextUtils.indexOf("", '0', 0, 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] objArr = new Object[1];
        decodeString(85 - (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)), i2, (char) ((elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 46241), objArr);
        ErrorReporter2.p(((String) objArr[0]).intern());
    }

    public static void validateProximityCheckParam(AuthParameters authParameters, int timeoutMS, boolean returnStatusBytes, IDESFireEV1.AuthType authType) {
        boolean z = false;
        // timeoutMS must be positive and at most 8 when p7_getReader + 39 is odd, or 126 when it
        // is even. With p7_getReader at its start value 0 the sum is 39, so 9 is reported.
        if (timeoutMS > 0) {
            int i = p7_getReader + 39;
            p7_apduExchange = i % 128;
            z = i % 2 == 0 ? timeoutMS <= 126 : timeoutMS <= 8;
        }
        if (!z) {
            Object[] objArr = new Object[1];
            decodeString(66 - (ViewConfiguration.getWindowTouchSlop() >> 8), 3845 - KeyEvent.normalizeMetaState(0), (char) View.resolveSizeAndState(0, 0, 0), objArr);
            ErrorReporter2.p(((String) objArr[0]).intern());
            return;
        }
        // Without auth parameters the caller must ask for status bytes.
        if (authParameters == null && !returnStatusBytes) {
            float minVolume = AudioTrack.getMinVolume();
            Object[] objArr = new Object[1];
            decodeString(140 - (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3911, (char) (KeyEvent.getDeadChar(0, 0) + 6607), objArr);
            ErrorReporter2.p(((String) objArr[0]).intern());
            return;
        }
        // The Native and ISO auth types need auth parameters even when status bytes are requested.
        // Other auth types, or a call that passes parameters, succeed here.
        if (authType != IDESFireEV1.AuthType.Native && authType != IDESFireEV1.AuthType.ISO || authParameters != null) {
            int i2 = p7_apduExchange + 9;
            p7_getReader = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return;
        }
        // Native or ISO auth type without auth parameters.
        int i3 = 89 - ExpandableListView.getPackedPositionType(0L);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object[] objArr = new Object[1];
        decodeString(i3, (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)) + 4051, (char) TextUtils.getOffsetAfter("", 0), objArr);
        ErrorReporter2.p(((String) objArr[0]).intern());
    }

    /**
     * Runs the SDM rule chain of validateFileSettings on NTAGXDNAFileSettings and passes messages
     * to ErrorReporter2.p. A null fs is reported, and disabled SDM returns without checks.
     */
    public static void validateNTAGXDNAFileSettings(NTAGXDNAFileSettings fs) {
        boolean z;
        byte b;
        int i = p7_getReader + 25;
        p7_apduExchange = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        if (fs == null) {
            Object[] objArr = new Object[1];
            decodeString(34 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 2580 - (byte) KeyEvent.getModifierMetaStateMask(), (char) Color.alpha(0), objArr);
            ErrorReporter2.p(((String) objArr[0]).intern());
            return;
        }
        if (fs.isSDMEnabled()) {
            int i2 = p7_getReader + 53;
            p7_apduExchange = i2 % 128;
            if (i2 % 2 == 0) {
                z = fs.getSdmAccessRights() == null;
                int i3 = 2 / 0;
            } else {
                z = fs.getSdmAccessRights() == null;
            }
            // SDM access rights missing or not 2 bytes.
            if (z || fs.getSdmAccessRights().length != 2) {
                Object[] objArr = new Object[1];
                decodeString(55 - TextUtils.indexOf("", ""), 2615 - View.MeasureSpec.getMode(0), (char) (51034 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), objArr);
                ErrorReporter2.p(((String) objArr[0]).intern());
                return;
            }
            // High nibble of byte 1, masked to 0..15.
            byte b2 = (byte) ((fs.getSdmAccessRights()[1] >> 4) & 15);
            if (b2 == 14 && fs.isUIDMirroringEnabled()) {
                boolean uidOffsetValid = false;
                if (fs.getUidOffset() != null) {
                    p7_apduExchange = (p7_getReader + 81) % 128;
                    uidOffsetValid = fs.getUidOffset().length == 3;
                }
                // Nibble 14 with UID mirroring, but the UID offset is null or not 3 bytes.
                if (!uidOffsetValid) {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Object[] objArr = new Object[1];
                    decodeString(50 - (complexToFraction > 0.0F ? 1 : (complexToFraction == 0.0F ? 0 : -1)), TextUtils.lastIndexOf("", '0', 0) + 2671, (char) (24866 + (ViewConfiguration.getJumpTapTimeout() >> 16)), objArr);
                    ErrorReporter2.p(((String) objArr[0]).intern());
                    return;
                }
                // b carries the nibble on both paths into the checks that follow.
                b = b2;
            } else {
                b = b2;
            }
            if (b == 14) {
                int i5 = p7_getReader + 81;
                p7_apduExchange = i5 % 128;
                // Nibble 14 with the read counter enabled needs a 3-byte read counter offset.
                if (fs.isSDMReadCounterEnabled() && (fs.getSdmReadCounterOffset() == null || fs.getSdmReadCounterOffset().length != 3)) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Object[] objArr = new Object[1];
                    decodeString(64 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)), View.MeasureSpec.getSize(0) + 2720, (char) (38090 - TextUtils.lastIndexOf("", '0', 0, 0)), objArr);
                    ErrorReporter2.p(((String) objArr[0]).intern());
                    return;
                }
            }
            // Nibble 0..4 needs a 3-byte PICC data offset.
            if (b >= 0 && b <= 4 && (fs.getPiccDataOffset() == null || fs.getPiccDataOffset().length != 3)) {
                Object[] objArr = new Object[1];
                decodeString(50 - (byte) KeyEvent.getModifierMetaStateMask(), Color.blue(0) + 2783, (char) (TextUtils.indexOf("", '0') + 1), objArr);
                ErrorReporter2.p(((String) objArr[0]).intern());
                return;
            }
            if (((byte) (fs.getSdmAccessRights()[1] & 15)) != 15) {
                int i7 = p7_getReader + 15;
                p7_apduExchange = i7 % 128;
                boolean macInputOffsetValid = false;
                if (fs.getSdmMacInputOffset() != null) {
                    int i8 = p7_apduExchange + 101;
                    p7_getReader = i8 % 128;
                    // The expected MAC input offset length is 2 when p7_apduExchange + 101 is odd
                    // and 3 when it is even.
                    macInputOffsetValid = i8 % 2 != 0 ? fs.getSdmMacInputOffset().length == 2 : fs.getSdmMacInputOffset().length == 3;
                }
                if (!macInputOffsetValid) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Object[] objArr = new Object[1];
                    decodeString((globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)) + 59, 2834 - Gravity.getAbsoluteGravity(0, 0), (char) (18666 - KeyEvent.getDeadChar(0, 0)), objArr);
                    ErrorReporter2.p(((String) objArr[0]).intern());
                    return;
                }
                if (fs.isSDMEncryptFileDataEnabled()) {
                    // Encryption offset missing or not 3 bytes.
                    if (fs.getSdmEncryptionOffset() == null || fs.getSdmEncryptionOffset().length != 3) {
                        Object[] objArr = new Object[1];
                        decodeString(67 - (ViewConfiguration.getWindowTouchSlop() >> 8), 2894 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) (741 - AndroidCharacter.getMirror('0')), objArr);
                        ErrorReporter2.p(((String) objArr[0]).intern());
                        return;
                    }
                    boolean encryptionLengthValid = false;
                    if (fs.getSdmEncryptionLength() != null) {
                        int i10 = p7_getReader + 125;
                        p7_apduExchange = i10 % 128;
                        encryptionLengthValid = fs.getSdmEncryptionLength().length == 3;
                    }
                    // Encryption length missing or not 3 bytes.
                    if (!encryptionLengthValid) {
                        float length = PointF.length(0.0F, 0.0F);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Object[] objArr = new Object[1];
                        decodeString(67 - (length > 0.0F ? 1 : (length == 0.0F ? 0 : -1)), (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) + 2960, (char) (KeyEvent.keyCodeFromString("") + 57829), objArr);
                        ErrorReporter2.p(((String) objArr[0]).intern());
                        return;
                    }
                    // MAC offset missing or not 3 bytes.
                    if (fs.getSdmMacOffset() == null || fs.getSdmMacOffset().length != 3) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Object[] objArr = new Object[1];
                        decodeString(55 - (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)), 3028 - View.MeasureSpec.getMode(0), (char) (33736 - (ViewConfiguration.getEdgeSlop() >> 16)), objArr);
                        ErrorReporter2.p(((String) objArr[0]).intern());
                        return;
                    }
                }
            }
            // A read counter limit that is enabled must be 3 bytes; this is the final check.
            if (fs.isSDMReadCounterLimitEnabled()) {
                boolean readCounterLimitValid = false;
                if (fs.getSdmReadCounterLimit() != null) {
                    p7_getReader = (p7_apduExchange + 71) % 128;
                    readCounterLimitValid = fs.getSdmReadCounterLimit().length == 3;
                }
                if (!readCounterLimitValid) {
                    Object[] objArr = new Object[1];
                    decodeString(63 + TextUtils.indexOf("", '0', 0), 3082 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), objArr);
                    ErrorReporter2.p(((String) objArr[0]).intern());
                }
            }
        }
    }

    /**
     * Each check reports only the first failing condition and then returns. Nothing is returned to the
     * caller, so the outcome shows only through the reporter and logger calls.
     */
	// Control-flow counters, advanced on every call.
	private static int flowState = 1;
	private static int flowCounter;

	/**
	 * The unchecked cast to T lets any Throwable, checked or not, leave a method that has no
	 * throws clause. The method never returns; its RuntimeException return type lets callers write
	 * throw rethrow(t).
	 */
	private static <T extends Throwable> RuntimeException rethrow(
			Throwable t) throws T {
		throw (T) t;
	}

	public static void validateSetConfigDataGeneration(byte[] str, String methodName) {
		int step = flowCounter + 65;
		int next = step % 128;
		flowState = next;
		if (step % 2 == 0) {
			throw null;
		}

		// Any non-empty array passes. Null or empty is passed to SecureLogger.logError together
		// with methodName.
		if (str != null && str.length != 0) {
			next += 87;
			flowCounter = next % 128;
			if (next % 2 != 0) {
				throw null;
			}
			return;
		}

		// The error text is decoded at runtime.
		int length = TextUtils.getOffsetBefore("", 0) + 20;
		int start = (ViewConfiguration.getEdgeSlop() >> 16) + 943;
		char key = (char) (-1 - TextUtils.indexOf("", '0', 0));
		Object[] result = new Object[1];
		decodeString(length, start, key, result);
		SecureLogger.logError(((String) result[0]).intern(), methodName);
	}

	public static void validateSetFailedAuthenticationParams(boolean perso_active,
			int failedAuthAttempts, int sessionTime_ms) {

		int counter = flowCounter;
		flowState = (counter + 87) % 128;

		// Checks apply only while perso_active is true: then failedAuthAttempts must be at least 1
		// and sessionTime_ms must not be negative. When it is false, any numbers pass.
		if (perso_active) {
			if (failedAuthAttempts <= 0) {
				long threadTime = SystemClock.currentThreadTimeMillis();
				int length = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 47;
				long uptime = SystemClock.uptimeMillis();
				int start = 1145 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
				char key = (char) (-1 - android.os.Process.getGidForName(""));
				Object[] result = new Object[1];
				decodeString(length, start, key, result);
				ErrorReporter2.report(((String) result[0]).intern());
				return;
			}
			// A session time of 0 passes; only negative values are reported.
			if (sessionTime_ms < 0) {
				int length = 47 - View.MeasureSpec.getMode(0);
				int start = 1192 - ExpandableListView.getPackedPositionGroup(0L);
				char key = (char) (41808 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
				Object[] result = new Object[1];
				decodeString(length, start, key, result);
				ErrorReporter2.report(((String) result[0]).intern());
				return;
			}
		}
		counter += 97;
		flowState = counter % 128;
	}

	public static void validateSetValueConfigParams(
			ValueFileConfigurationStructure valuefile) {
		// add the validation of the value, LL, UL, and VL.
		int counter = flowCounter;
		flowState = (counter + 87) % 128;

		if (valuefile != null) {
			counter += 111;
			flowState = counter % 128;
			// validateFileNumber reports on its own and returns, so the limit checks below run
			// whatever it found.
			validateFileNumber(valuefile.getFileNumber());

			// The lower limit must not exceed the upper one; equal limits, such as 5 and 5, pass.
			if (valuefile.getLowerLimit() <= valuefile.getUpperLimit()) {
				// value must lie in lower..upper inclusive. With limits 0 and 100, a value of 150
				// or -1 reaches the report below.
				if (valuefile.getValue() >= valuefile.getLowerLimit()) {
					int step = flowState + 91;
					flowCounter = step % 128;
					if (step % 2 != 0) {
						valuefile.getValue();
						valuefile.getUpperLimit();
						throw null;
					}
					if (valuefile.getValue() <= valuefile.getUpperLimit()) {
						return;
					}
				}
				// value lies outside the limits.
				int length = (android.os.Process.myTid() >> 22) + 59;
				int start = 1516 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
				long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
				char key = (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1);
				Object[] result = new Object[1];
				decodeString(length, start, key, result);
				ErrorReporter2.report(((String) result[0]).intern());
				return;
			}

			// The lower limit is greater than the upper limit.
			int length = TextUtils.indexOf("", "", 0) + 56;
			int start = 1460 - ExpandableListView.getPackedPositionGroup(0L);
			char key = (char) (TextUtils.indexOf("", "") + 32612);
			Object[] result = new Object[1];
			decodeString(length, start, key, result);
			ErrorReporter2.report(((String) result[0]).intern());
			return;
		}

		// valuefile is null.
		int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 42;
		int start = View.MeasureSpec.getSize(0) + 1575;
		float pointLength = PointF.length(0.0F, 0.0F);
		char key = (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1596);
		Object[] result = new Object[1];
		decodeString(length, start, key, result);
		ErrorReporter2.report(((String) result[0]).intern());
	}

	public static void validateValueFileConfigurationStructure(
			ValueFileConfigurationStructure valuefile) {
		int step = flowState + 105;
		int next = step % 128;
		flowCounter = next;

		if (step % 2 != 0) {
			int trap = 54 / 0;
			// Only a null structure is reported; its contents are not examined.
			if (valuefile != null) {
				next += 71;
				flowState = next % 128;
				return;
			}
		} else if (valuefile != null) {
			next += 71;
			flowState = next % 128;
			return;
		}

		int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 53;
		int start = 3289 - View.resolveSize(0, 0);
		float minVolume = AudioTrack.getMinVolume();
		char key = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
		Object[] result = new Object[1];
		decodeString(length, start, key, result);
		ErrorReporter2.report(((String) result[0]).intern());
	}


	public static void validateUpdateBinaryParamsFor424DNA(int offset, byte[] str) {

		int counter = flowCounter;
		flowState = (counter + 47) % 128;

		if (str != null) {
			counter += 91;
			int next = counter % 128;
			flowState = next;

			// A non-empty str with a non-negative offset passes; offset is not compared with the
			// length of str.
			if (str.length > 0) {
				if (offset >= 0) {
					next += 81;
					flowCounter = next % 128;
					return;
				}
				// offset is negative.
				int length = 64 - ExpandableListView.getPackedPositionGroup(0L);
				int start = 2482 - TextUtils.getOffsetAfter("", 0);
				char key = (char) View.MeasureSpec.getMode(0);
				Object[] result = new Object[1];
				decodeString(length, start, key, result);
				ErrorReporter2.report(((String) result[0]).intern());
				return;
			}
		}

		// str is null or empty.
		int length = 50 - TextUtils.getTrimmedLength("");
		long uptime = SystemClock.uptimeMillis();
		int start = 2433 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
		char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
		Object[] result = new Object[1];
		decodeString(length, start, key, result);
		ErrorReporter2.report(((String) result[0]).intern());
	}

	public static void validateUpdateKeyA(boolean updateKeyA){

		int step = flowCounter + 69;
		int next = step % 128;
		flowState = next;
		if (step % 2 == 0) {
			throw null;
		}

		// The check passes only when updateKeyA is false; true is reported.
		if (!updateKeyA) {
			next += 91;
			flowCounter = next % 128;
			return;
		}

		int length = 80 - (ViewConfiguration.getTouchSlop() >> 8);
		int start = (ViewConfiguration.getFadingEdgeLength() >> 16) + 4451;
		long uptime = SystemClock.uptimeMillis();
		char key = (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 355);
		Object[] result = new Object[1];
		decodeString(length, start, key, result);
		ErrorReporter2.report(((String) result[0]).intern());
	}

	public static void validateUpdateKeyB(boolean updateKeyB){

		int next = (flowCounter + 91) % 128;
		flowState = next;

		// The check passes only when updateKeyB is false; true is reported.
		if (!updateKeyB) {
			next += 67;
			flowCounter = next % 128;
			if (next % 2 != 0) {
				int trap = 64 / 0;
			}
			return;
		}

		float scrollFriction = ViewConfiguration.getScrollFriction();
		int length = 76 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
		int start = 4530 - TextUtils.lastIndexOf("", '0', 0, 0);
		char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
		Object[] result = new Object[1];
		decodeString(length, start, key, result);
		ErrorReporter2.report(((String) result[0]).intern());
	}
	public static void validateUpdateAccessConditions(boolean ACd){

		int step = flowCounter + 79;
		int next = step % 128;
		flowState = next;
		if (step % 2 == 0) {
			throw null;
		}

		// The check passes only when ACd is false; true is reported.
		if (!ACd) {
			next += 23;
			flowCounter = next % 128;
			if (next % 2 != 0) {
				int trap = 76 / 0;
			}
			return;
		}

		float maxVolume = AudioTrack.getMaxVolume();
		int length = 88 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
		float maxVolumeAgain = AudioTrack.getMaxVolume();
		int start = 4607 - (maxVolumeAgain > 0.0F ? 1 : maxVolumeAgain == 0.0F ? 0 : -1);
		long cpuTime = android.os.Process.getElapsedCpuTime();
		char key = (char) (26695 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
		Object[] result = new Object[1];
		decodeString(length, start, key, result);
		ErrorReporter2.report(((String) result[0]).intern());
	}

	public static void validateValueFile(int fileNumber, MFPDESFireFile.FileSettings fileSettings) {

		flowCounter = (flowState + 119) % 128;

		// fileSettings must not be null; only VALUE_FILE passes.
		if (fileSettings.fileType == MFPDESFireFile.FileType.VALUE_FILE) {
			int step = flowCounter + 63;
			flowState = step % 128;
			if (step % 2 == 0) {
				int trap = 3 / 0;
			}
			return;
		}

		// The message is built from a decoded prefix, the file number and a decoded suffix. The
		// prefix is interned; the suffix is not.
		StringBuilder builder1 = new StringBuilder();
		int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 32;
		int start = 1239 - Color.blue(0);
		float maxVolume = AudioTrack.getMaxVolume();
		char key = (char) (51326 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
		Object[] result = new Object[1];
		decodeString(length, start, key, result);
		StringBuilder message = builder1.append(((String) result[0]).intern()).append(fileNumber);

		int suffixLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 28;
		int suffixStart = 1271 - ExpandableListView.getPackedPositionGroup(0L);
		char suffixKey = (char) View.resolveSize(0, 0);
		Object[] suffix = new Object[1];
		decodeString(suffixLength, suffixStart, suffixKey, suffix);
		// The builder and the suffix are handed to BindingRegistry.concat, and whatever that
		// returns is reported.
		ErrorReporter2.report(BindingRegistry.concat(message, (String) suffix[0]));
	}

	public static void validateValueFileCreationWithISOFID(DESFireEV3File.EV3FileType fileType){

		flowState = (flowCounter + 37) % 128;

		// Passes for every type except Value, null included; a Value file type is reported.
		if (fileType != DESFireEV3File.EV3FileType.Value) {
			flowState = (flowCounter + 101) % 128;
			return;
		}

		int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 36;
		int start = TextUtils.indexOf("", "", 0, 0) + 3485;
		char key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
		Object[] result = new Object[1];
		decodeString(length, start, key, result);
		ErrorReporter2.report(((String) result[0]).intern());
	}

	public static void validateforvalidATS(byte[] bat){

		int counter = flowCounter;
		int step = counter + 119;
		flowState = step % 128;

		// bat must not be null. The lower bound is 5 when flowCounter + 119 is odd and 2 when it
		// is even; with flowCounter at its start value 0 the sum is 119, so a 4-byte value is
		// reported.
		if (step % 2 == 0 ? bat.length >= 2 : bat.length >= 5) {
			counter += 77;
			int next = counter % 128;
			flowState = next;

			// The upper bound 20 is inclusive, so 21 bytes are reported.
			if (bat.length <= 20) {
				next += 101;
				flowCounter = next % 128;
				if (next % 2 != 0) {
					int trap = 46 / 0;
				}
				return;
			}
		}

		int length = MotionEvent.axisFromString("") + 32;
		int start = (ViewConfiguration.getTouchSlop() >> 8) + 1343;
		char key = (char) Color.red(0);
		Object[] result = new Object[1];
		decodeString(length, start, key, result);
		ErrorReporter2.report(((String) result[0]).intern());
	}

	public static void validateTMACFileCreationWithISOFID(DESFireEV3File.EV3FileType fileType){

		int step = flowCounter + 105;
		flowState = step % 128;

		// Only TransactionMac is reported; every other type, null included, passes.
		invalid: {
			if (step % 2 == 0) {
				DESFireEV3File.EV3FileType transactionMac = DESFireEV3File.EV3FileType.TransactionMac;
				int trap = 13 / 0;
				if (fileType == transactionMac) {
					break invalid;
				}
			} else if (fileType == DESFireEV3File.EV3FileType.TransactionMac) {
				break invalid;
			}
			int next = flowState + 39;
			flowCounter = next % 128;
			if (next % 2 != 0) {
				throw null;
			}
			return;
		}

		long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		int length = (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 46;
		int start = TextUtils.indexOf("", '0', 0, 0) + 3522;
		float maxVolume = AudioTrack.getMaxVolume();
		char key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
		Object[] result = new Object[1];
		decodeString(length, start, key, result);
		ErrorReporter2.report(((String) result[0]).intern());
	}

	public static void validateUIDForNXPDAMKeyDerivation(byte[] uid){

		int counter = flowCounter;
		int step = counter + 19;
		flowState = step % 128;

		// uid must not be null. The expected length is 7 when flowCounter + 19 is odd and 98 when
		// it is even; at the start value 0 the sum is 19, so a 7-byte UID passes.
		if (step % 2 == 0 ? uid.length == 98 : uid.length == 7) {
			counter += 15;
			flowState = counter % 128;
			return;
		}

		int length = View.getDefaultSize(0, 0) + 27;
		int start = (ViewConfiguration.getPressedStateDuration() >> 16) + 191;
		long threadTime = SystemClock.currentThreadTimeMillis();
		char key = (char) (37056 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
		Object[] result = new Object[1];
		decodeString(length, start, key, result);
		ErrorReporter2.report(((String) result[0]).intern());
	}

	/**
	 * Accepts cyclic and linear record files, reports any other type, and reports null settings
	 * with a separate message. The MFPDESFireFile.FileSettings overload uses ParameterErrors and
	 * FileTypeErrors instead.
	 */
	public static void validateFileSettingsForRecordFile(DESFireFile.FileSettings
																 fileSettings){

		flowState = (flowCounter + 7) % 128;

		if (fileSettings != null) {
			DESFireFile.FileType type = fileSettings.type;
			// RecordCyclic goes straight to the passing return.
			if (type != DESFireFile.FileType.RecordCyclic) {
				flowState = (flowCounter + 73) % 128;

				// RecordLinear passes; any other non-cyclic type is reported.
				if (type == DESFireFile.FileType.RecordLinear) {
					return;
				}
				int length = (ViewConfiguration.getTapTimeout() >> 16) + 45;
				int start = TextUtils.indexOf("", "", 0) + 4338;
				char key = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 42722);
				Object[] result = new Object[1];
				decodeString(length, start, key, result);
				ErrorReporter2.report(((String) result[0]).intern());
			}
			return;
		}

		int length = 29 - Color.argb(0, 0, 0, 0);
		float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		int start = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 4309;
		char key = (char) (Color.green(0) + 8495);
		Object[] result = new Object[1];
		decodeString(length, start, key, result);
		ErrorReporter2.report(((String) result[0]).intern());
	}

	/**
	 * Same rule as the DESFireFile overload, applied to EV3 file types: RecordCyclic and
	 * RecordLinear pass, and null settings are reported.
	 */
	public static void validateFileSettingsForRecordFile(DESFireEV3File.EV3FileSettings
																 fileSettings){
		flowState = (flowCounter + 63) % 128;

		if (fileSettings != null) {
			DESFireEV3File.EV3FileType type = fileSettings.type;
			if (type != DESFireEV3File.EV3FileType.RecordCyclic) {
				int step = flowState + 5;
				flowCounter = step % 128;

				if (step % 2 != 0) {
					DESFireEV3File.EV3FileType recordLinear = DESFireEV3File.EV3FileType.RecordLinear;
					int trap = 25 / 0;
					if (type == recordLinear) {
						return;
					}
				} else if (type == DESFireEV3File.EV3FileType.RecordLinear) {
					return;
				}

				int length = 45 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
				long elapsed = SystemClock.elapsedRealtime();
				int start = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 4337;
				char key = (char) (42721 - ExpandableListView.getPackedPositionChild(0L));
				Object[] result = new Object[1];
				decodeString(length, start, key, result);
				ErrorReporter2.report(((String) result[0]).intern());
			}
			return;
		}

		int length = 29 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
		int start = 4308 - TextUtils.indexOf("", '0', 0);
		char key = (char) ((android.os.Process.myTid() >> 22) + 8495);
		Object[] result = new Object[1];
		decodeString(length, start, key, result);
		ErrorReporter2.report(((String) result[0]).intern());
	}
}
