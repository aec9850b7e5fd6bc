package com.ralvelor.nfclib.desfire;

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

/**
 * Static checks on DESFire command parameters. A failed check decodes a message from the encoded
 * table and hands it to ErrorReporter2.reportError, or to SecureLogger.log for access rights, then
 * returns. A passing check returns without reporting.
 */
class ParameterValidator {
   // Rolling counters that only steer the opaque branches below.
   private static int cursor = 1;
   private static int phase = 1;
   private static int marker;
   // Encoded character table and key used by decodeString.
   private static char[] alphabet;
   private static long seed;
   private static int nextCursor;

   public ParameterValidator() {
   }

   // Decodes length characters of the encoded table starting at offset and stores the text in result[0].
   private static void decodeString(int length, int offset, char decodeKey, Object[] result) {
      try {
         Integer transformKey = 1079641898;
         Integer charValueKey = 1970509822;
         Integer advanceKey = -647404888;
         DecodeState2 state = new DecodeState2();
         // The first pass fills values with one transformed long per character. The second pass
         // turns them into chars, so no string is built unless every character transformed.
         long[] values = new long[length];
         state.index = 0;
         nextCursor = (cursor + 13) % 128;
         Throwable failure;
         // Nothing in this method increments state.index. Both loops rely on the reflected advance
         // call moving it toward length.
         while(true) {
            int index = state.index;
            if(index >= length) {
               char[] chars = new char[length];
               state.index = 0;
               while(true) {
                  int charIndex = state.index;
                  if(charIndex >= length) {
                     String decoded = new String(chars);
                     int counter = cursor + 111;
                     nextCursor = counter % 128;
                     if(counter % 2 != 0) {
                        int unused = 35 / 0;
                        result[0] = decoded;
                        return;
                     }
                     result[0] = decoded;
                     return;
                  }
                  // The narrowing cast keeps only the low 16 bits of each transformed value.
                  chars[charIndex] = (char)(int)values[charIndex];
                  try {
                     Object[] args = new Object[2];
                     args[1] = state;
                     args[0] = state;
                     // The three reflected methods are looked up once and cached in the shared
                     // ReflectiveLoader.methodCache under fixed integer keys. Later calls, from
                     // any validator, reuse the cached Method.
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
                     failure = thrown;
                     break;
                  }
               }
               break;
            }
            nextCursor = (cursor + 21) % 128;
            // offset plus length must stay inside alphabet. Reading past the end throws
            // ArrayIndexOutOfBoundsException, which leaves through rethrow like any other failure.
            char encoded = alphabet[offset + index];
            Object[] args;
            HashMap cache;
            Object method;
            try {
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
               if(method == null) {
                  float complexToFloat = TypedValue.complexToFloat(0);
                  float pointLength = PointF.length(0.0F, 0.0F);
                  method = ((Class)ReflectiveLoader.loadClass((char)(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 8,
                        -1 - TextUtils.lastIndexOf("", '0', 0))).getMethod("a", intType);
                  cache.put(charValueKey, method);
               }
               charValue = (Long)((Method)method).invoke(null, args);
               charValue.getClass();
            } catch (Throwable thrown) {
               failure = thrown;
               break;
            }
            // Each character's transform takes its position, re-read from state.index, together
            // with the class-wide seed and the caller's decodeKey.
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
            values[index] = transformed;
            try {
               Object[] advanceArgs = new Object[2];
               advanceArgs[1] = state;
               advanceArgs[0] = state;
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
            break;
         }
         // Method.invoke wraps anything the target throws in InvocationTargetException, so the
         // cause, when present, is rethrown instead of the wrapper.
         Throwable cause = failure.getCause();
         if(cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable thrown) {
         // Every failure, including one from a reflected call, leaves through rethrow. result[0]
         // is written only after every character has been converted, so a failed decode never
         // leaves partial text behind.
         throw rethrow(thrown);
      }
   }

   /**
    * Returns the configured size of a data file, 12 for a Transaction MAC file and 0 for any other
    * type. A DATA_FILE type must come with DataFileSettings or the cast throws ClassCastException.
    * Null settings throws NullPointerException.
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
         int fileSize = ((MFPDESFireFile.DataFileSettings)settings).fileSize;
         next += 87;
         marker = next % 128;
         return fileSize;
      }
      if(fileType == MFPDESFireFile.FileType.TRANSACTION_MAC_FILE) {
         marker = (phase + 105) % 128;
         return 12;
      }
      return 0;
   }

   /**
    * A null or empty array passes without any check.
    */
   public static void validateAccessRights(String parameterName, byte... accessRights) {
      if(accessRights != null) {
         marker = (phase + 55) % 128;
         if(accessRights.length > 0) {
            int count = accessRights.length;
            for(int index = 0; index < count; index++) {
               marker = (phase + 77) % 128;
               byte right = accessRights[index];
               // Allowed values are 0 through 4, 14 and 15. The first other value is logged with
               // parameterName, and later entries are not checked.
               if(right != 0 && right != 1 && right != 2 && right != 3 && right != 4 && right != 14 && right != 15) {
                  int length = 20 - View.MeasureSpec.getMode(0);
                  long uptimeMillis = SystemClock.uptimeMillis();
                  // While uptime is positive this offset is 943. Each call site builds its length,
                  // offset and key from platform calls with fixed results.
                  int offset = 944 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                  char decodeKey = (char)TextUtils.indexOf("", "");
                  Object[] result = new Object[1];
                  decodeString(length, offset, decodeKey, result);
                  SecureLogger.log(((String)result[0]).intern(), parameterName);
                  return;
               }
            }
         }
      }
      int counter = phase + 103;
      marker = counter % 128;
      if(counter % 2 != 0) {
         throw null;
      }
   }

   /**
    * Accepts a non-null three-byte ID other than 00 00 00. A null ID, any other length and the
    * all-zero ID each report a separate message.
    */
   public static void validateAppIDForDeleteAppDESFireEV3(byte[] appId) {
      int counter = marker + 31;
      int next = counter % 128;
      phase = next;
      if(counter % 2 == 0) {
         throw null;
      }
      if(appId != null) {
         if(appId.length == 3) {
            if(appId[0] == 0 && appId[1] == 0) {
               int nextCounter = next + 99;
               marker = nextCounter % 128;
               // Both sides of the condition test the same byte, so the counter parity does not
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
    * keyNumber must be 0 to 5 and parameters non-null; capabilities is not checked. An
    * out-of-range key and a null parameters object report different messages.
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
            // TextUtils.indexOf("", "") is 0 and AudioTrack.getMaxVolume() is 1.0, so this message
            // is read with length 27 from offset 368.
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
      int length = 87 - AndroidCharacter.getMirror('0');
      int offset = 329 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
      char decodeKey = (char)(AndroidCharacter.getMirror('0') - 48);
      Object[] result = new Object[1];
      decodeString(length, offset, decodeKey, result);
      ErrorReporter2.reportError(((String)result[0]).intern());
   }

   /**
    * The upper key bound is 3 or 5 depending on counter parity. parameters must be non-null.
    */
   public static void validateAuthenticateEV2NonFirst(int keyNumber, AuthParameters parameters) {
      if(keyNumber >= 0) {
         int counter = phase + 89;
         int next = counter % 128;
         marker = next;
         if(counter % 2 != 0 ? keyNumber <= 3 : keyNumber <= 5) {
            if(parameters != null) {
               next += 109;
               phase = next % 128;
               if(next % 2 == 0) {
                  int unused = 17 / 0;
               }
               return;
            }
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
      int length = 39 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
      // Color.rgb(0, 0, 0) is 0xFF000000, or -16777216, so this offset is 329 and the key below is
      // 0.
      int offset = -16776887 - Color.rgb(0, 0, 0);
      char decodeKey = (char)(-16777216 - Color.rgb(0, 0, 0));
      Object[] result = new Object[1];
      decodeString(length, offset, decodeKey, result);
      ErrorReporter2.reportError(((String)result[0]).intern());
   }

   /**
    * keyNumber must be 0 to 5 and key non-null and non-empty; capabilities is not checked. A null
    * key and an empty key report the same message.
    */
   public static void validateAuthenticateLRPFirstParams(int keyNumber, byte[] key, byte[] capabilities) {
      if(keyNumber >= 0) {
         int next = (marker + 121) % 128;
         phase = next;
         if(keyNumber <= 5) {
            if(key != null) {
               next += 29;
               marker = next % 128;
               if(key.length != 0) {
                  return;
               }
            }
            // -16777216 + 16777243 gives a length of 27.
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
      int length = 38 - TextUtils.indexOf("", '0', 0, 0);
      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      int offset = 329 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
      char decodeKey = (char)(android.os.Process.getGidForName("") + 1);
      Object[] result = new Object[1];
      decodeString(length, offset, decodeKey, result);
      ErrorReporter2.reportError(((String)result[0]).intern());
   }

   /**
    * Same rules as the first LRP step: keyNumber 0 to 5 and a non-empty key.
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
            int length = TextUtils.lastIndexOf("", '0', 0) + 28;
            int offset = 368 - TextUtils.indexOf("", "");
            char decodeKey = (char)TextUtils.indexOf("", "");
            Object[] result = new Object[1];
            decodeString(length, offset, decodeKey, result);
            ErrorReporter2.reportError(((String)result[0]).intern());
            return;
         }
      }
      int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 39;
      int offset = TextUtils.lastIndexOf("", '0') + 330;
      char decodeKey = (char)(48 - AndroidCharacter.getMirror('0'));
      Object[] result = new Object[1];
      decodeString(length, offset, decodeKey, result);
      ErrorReporter2.reportError(((String)result[0]).intern());
   }

   /**
    * There is no lower bound, so negative block numbers pass. The upper bound is 255 or 3129
    * depending on counter parity.
    */
   public static void validateBlockNumber(int blockNumber) {
      int counter = phase;
      int next = counter + 39;
      marker = next % 128;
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

   /**
    * Card key numbers 0 to 14 inclusive pass.
    */
   public static void validateCardKeyNumber(int keyNumber) {
      int counter = marker;
      phase = (counter + 95) % 128;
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

   /**
    * The reader ID must be exactly 16 bytes. A null ID reports the same message as a wrong length.
    */
   public static void validateCommitReaderIDParameter(byte[] readerId) {
      int counter = (marker + 61) % 128;
      phase = counter;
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

   /**
    * Null and Unknown are rejected with the same message.
    */
   public static void validateCommunicationMode(MFPCard.CommunicationMode mode) {
      int counter = marker + 75;
      phase = counter % 128;
      if(counter % 2 == 0) {
         throw null;
      }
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
    * settings is dereferenced before any check, so null settings throws NullPointerException.
    * Without the ISO file identifier flag the call is always reported. With it, isoFileId must be
    * two bytes, and dfName may be null but is otherwise limited to 16 or 23 bytes depending on
    * counter parity.
    */
   public static void validateCreateMISmartApplicationParameters(EV3ApplicationKeySettings settings, byte[] isoFileId,
         byte[] dfName) {
      int counter = phase + 117;
      marker = counter % 128;
      if(counter % 2 != 0) {
         settings.isIsoFileIdentifierPresent();
         throw null;
      }
      if(settings.isIsoFileIdentifierPresent()) {
         if(isoFileId != null) {
            if(isoFileId.length == 2) {
               if(dfName != null) {
                  int nameCounter = phase + 105;
                  marker = nameCounter % 128;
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
            int length = (ViewConfiguration.getEdgeSlop() >> 16) + 44;
            int offset = 94 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            char decodeKey = (char)View.MeasureSpec.getSize(0);
            Object[] result = new Object[1];
            decodeString(length, offset, decodeKey, result);
            ErrorReporter2.reportError(((String)result[0]).intern());
            return;
         }
         int length = 27 - TextUtils.lastIndexOf("", '0', 0, 0);
         int offset = ImageFormat.getBitsPerPixel(0) + 67;
         char decodeKey = (char)(24814 - Gravity.getAbsoluteGravity(0, 0));
         Object[] result = new Object[1];
         decodeString(length, offset, decodeKey, result);
         ErrorReporter2.reportError(((String)result[0]).intern());
         return;
      }
      int length = TextUtils.getTrimmedLength("") + 66;
      int offset = ViewConfiguration.getMaximumFlingVelocity() >> 16;
      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      char decodeKey = (char)(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
      Object[] result = new Object[1];
      decodeString(length, offset, decodeKey, result);
      ErrorReporter2.reportError(((String)result[0]).intern());
   }

   /**
    * fileNumber goes through validateFileNumber first. settings and its communication mode must be
    * non-null, key exactly 16 bytes and write access 15. key is not null-checked, so a null key
    * throws NullPointerException instead of reporting.
    */
   public static void validateCreateTMACParams(int fileNumber, MFPDESFireFile.TransactionMACFileSettings settings, byte[] key) {
      marker = (phase + 119) % 128;
      validateFileNumber(fileNumber);
      if(settings != null) {
         if(settings.getCommunicationMode() != null) {
            if(key.length == 16) {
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
         int length = 35 - MotionEvent.axisFromString("");
         long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
         int offset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 531;
         char decodeKey = (char)(ViewConfiguration.getDoubleTapTimeout() >> 16);
         Object[] result = new Object[1];
         decodeString(length, offset, decodeKey, result);
         ErrorReporter2.reportError(((String)result[0]).intern());
         return;
      }
      int length = 31 - TextUtils.indexOf("", "", 0, 0);
      float pointLength = PointF.length(0.0F, 0.0F);
      int offset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 737;
      char decodeKey = (char)(Color.blue(0) + 874);
      Object[] result = new Object[1];
      decodeString(length, offset, decodeKey, result);
      ErrorReporter2.reportError(((String)result[0]).intern());
   }
}
