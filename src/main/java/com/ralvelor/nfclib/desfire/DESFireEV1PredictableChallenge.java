/*
 * Adds three stored byte arrays (application id, authentication counter, VC UID) to the DESFireEV2
 * authentication, and raises the counter after each successful authentication. authenticateHelper
 * stores the session key and logs the auth type, key number and key type using strings rebuilt by
 * decodeString. It then calls the parent's native, ISO or AES authentication, records the key
 * number and mode, and marks the object authenticated. decodeString unmasks a static 18-entry key
 * table through reflectively loaded static methods cached in ReflectiveLoader.methodCache, then
 * turns each pair of ints into four chars. Most methods also update the shared static counters
 * callCounter and callIndex.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.runtime.cipher.CipherState;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.interfaces.ILogger;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.ReflectiveLoader;
import unnamed.SslPlatform;
import unnamed.LogWriter;
import unnamed.AuthParameters;
import unnamed.ErrorReporter;
import unnamed.StringDecoder2;
import unnamed.ErrorReporter2;
import unnamed.CacheHolder;
import unnamed.CryptoProvider;

class DESFireEV1PredictableChallenge extends DESFireEV2
  implements IDESFireEV1PredictableChallenge
{
  // control-flow counters used while decoding strings
  private static int decodeIndex;
  private static int decodeCounter = 1;
  // key material for the string decoder
  private static int[] cipherKeys;
  private static final String TAG;
  // control-flow counters used by the instance methods
  private static int callCounter = 1;
  private static int callIndex = 0;
  /**
   * Set by setAID and returned as the same array by getAID; authentication in this class never
   * reads it.
   */
  private byte[] mAID;
  /**
   * Must be set through setAuthenticationCounter before a successful authentication, because each
   * success reads it, adds one and replaces it with a new 3-byte array.
   */
  private byte[] mAuthenticationCounter;
  /**
   * Stored by setVCUID and returned unchanged by getVCID; not used by authentication here.
   */
  private byte[] mVCUID;

  static
  {
    // Must run before decodeString, which reads cipherKeys for both of its key passes.
    initCipherKeys();
    int[] encodedTag = { 1528344919, -1847571521, -1978576558, -368790828, -1818399534, -260323817, -14451577, 1824383000,
        142404314, 1534133868, 470348947, -1313488735, 1362770997, 589149850, 1003806158, 759093960 };
    int tagLength = 30 - View.getDefaultSize(0, 0);
    Object[] decodedTag = new Object[1];
    // The 16 ints decode to 32 chars; getDefaultSize(0, 0) returns 0, so tagLength is 30 and the
    // first 30 chars become TAG.
    decodeString(encodedTag, tagLength, decodedTag);
    TAG = ((String) decodedTag[0]).intern();
    int flow = callCounter + 55;
    callIndex = flow % 128;
    // With callCounter starting at 1, flow is 56, which is even, so class loading does not reach
    // the throw.
    if (flow % 2 != 0)
    {
      throw null;
    }
  }

  /**
   * Only the parent is initialised, so the AID, counter and VC UID arrays start as null.
   */
  public DESFireEV1PredictableChallenge(CacheHolder cacheHolder)
  {
    super(cacheHolder);
  }

  /**
   * Public and static, so a later call resets cipherKeys to this table. Its 18 entries cover the
   * 16 rounds plus the two final keys used per block.
   */
  public static void initCipherKeys()
  {
    cipherKeys = new int[] { 1390901422, -829602547, -1608016339, 538010562, -704085623, 1452225107, -401912117,
        1599303611, -533040115, 51355766, 42343743, 2109314258, -1868364316, 410091356, -1109806647, 31523277,
        -1593339837, 526842073 };
  }

  // Decodes the encoded blocks into a string of the given length and stores it in result[0]
  private static void decodeString(int[] encoded, int length, Object[] result)
  {
    try
    {
      // These Integer keys index ReflectiveLoader.methodCache, so a Method found once is reused by
      // later lookups under the same key.
      Integer advanceMethodKey = 199888556;
      Integer roundMethodKey = 293629191;
      Integer unmaskMethodKey = 1970688568;
      CipherState state = new CipherState();
      char[] block = new char[4];
      char[] chars = new char[encoded.length * 2];
      int[] keys = cipherKeys;
      Class<Integer> intType = int.class;
      Throwable error;
      decode:
      {
        // First pass unmasks each key through static g(int). Its output only supplies keyCount
        // below, because roundKeys is filled from the second pass.
        if (keys != null)
        {
          int keyCount = keys.length;
          int[] unmaskedKeys = new int[keyCount];
          for (int k = 0; k < keyCount; k++)
          {
            int key = keys[k];
            int value;
            try
            {
              Object[] args = { key };
              HashMap cache = ReflectiveLoader.methodCache;
              Object method = cache.get(unmaskMethodKey);
              if (method == null)
              {
                char loaderChar = (char) (-1 - MotionEvent.axisFromString(""));
                int loaderLength = TextUtils.lastIndexOf("", '0') + 9;
                float maxVolume = AudioTrack.getMaxVolume();
                method = ((Class) ReflectiveLoader.loadClass(loaderChar, loaderLength, 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                    .getMethod("g", intType);
                cache.put(unmaskMethodKey, method);
              }
              value = (Integer) ((Method) method).invoke(null, args);
            }
            catch (Throwable thrown)
            {
              error = thrown;
              // A failure leaves the labeled block and goes straight to the rethrow at the end of
              // the method.
              break decode;
            }
            unmaskedKeys[k] = value;
          }
          keys = unmaskedKeys;
        }
        int keyCount = keys.length;
        int[] roundKeys = new int[keyCount];
        // Second pass over the same cipherKeys table; these unmasked values become the round keys.
        int[] sourceKeys = cipherKeys;
        if (sourceKeys != null)
        {
          decodeCounter = (decodeIndex + 93) % 128;
          int sourceCount = sourceKeys.length;
          int[] unmaskedSource = new int[sourceCount];
          int k = 0;
          while (k < sourceCount)
          {
            int flow = decodeCounter + 93;
            decodeIndex = flow % 128;
            if (flow % 2 != 0)
            {
              int key = sourceKeys[k];
              int value;
              try
              {
                Object[] args = { key };
                HashMap cache = ReflectiveLoader.methodCache;
                Object method = cache.get(unmaskMethodKey);
                if (method == null)
                {
                  method = ((Class) ReflectiveLoader.loadClass((char) View.resolveSize(0, 0),
                      8 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                      android.os.Process.getThreadPriority(0) + 20 >> 6)).getMethod("g", intType);
                  cache.put(unmaskMethodKey, method);
                }
                value = (Integer) ((Method) method).invoke(null, args);
              }
              catch (Throwable thrown)
              {
                error = thrown;
                break decode;
              }
              unmaskedSource[k] = value;
              k--;
            }
            else
            {
              int key = sourceKeys[k];
              int value;
              try
              {
                Object[] args = { key };
                HashMap cache = ReflectiveLoader.methodCache;
                Object method = cache.get(unmaskMethodKey);
                if (method == null)
                {
                  char loaderChar = (char) KeyEvent.normalizeMetaState(0);
                  int loaderLength = 8 - (KeyEvent.getMaxKeyCode() >> 16);
                  float maxVolume = AudioTrack.getMaxVolume();
                  method = ((Class) ReflectiveLoader.loadClass(loaderChar, loaderLength, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1))
                      .getMethod("g", intType);
                  cache.put(unmaskMethodKey, method);
                }
                value = (Integer) ((Method) method).invoke(null, args);
              }
              catch (Throwable thrown)
              {
                error = thrown;
                break decode;
              }
              unmaskedSource[k] = value;
              k++;
            }
          }
          sourceKeys = unmaskedSource;
        }
        // keyCount comes from the first pass over the same table, so both arrays hold 18 entries
        // and the copy fills roundKeys completely.
        System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
        state.index = 0;
        blocks:
        while (true)
        {
          int position = state.index;
          // Each step reads encoded[position] and encoded[position + 1], so an odd-length input
          // fails on its last read and the out-of-range exception is rethrown.
          if (position < encoded.length)
          {
            decodeIndex = (decodeCounter + 105) % 128;
            int first = encoded[position];
            char high1 = block[0] = (char) (first >> 16);
            char low1 = block[1] = (char) first;
            position++;
            int second = encoded[position];
            char high2 = block[2] = (char) (second >> 16);
            char low2 = block[3] = (char) second;
            // char is unsigned, so the high and low halves rebuild the original int: 0x0001FFFF
            // splits into 0x0001 and 0xFFFF and is rebuilt as 0x00010000 + 0xFFFF.
            state.left = (high1 << 16) + low1;
            state.right = (high2 << 16) + low2;
            CipherState.swapKeys(roundKeys);
            // Each round XORs left with roundKeys[round], passes the mixed value and state to h,
            // then moves right into left and h's result into right.
            for (int round = 0; round < 16; round++)
            {
              decodeIndex = (decodeCounter + 119) % 128;
              int mixed = CipherState.mix(state.left ^= roundKeys[round]);
              int value;
              try
              {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = mixed;
                args[0] = state;
                HashMap cache = ReflectiveLoader.methodCache;
                Object method = cache.get(roundMethodKey);
                if (method == null)
                {
                  method = ((Class) ReflectiveLoader.loadClass((char) Color.red(0), 7 - TextUtils.indexOf("", '0', 0, 0),
                      KeyEvent.getDeadChar(0, 0)))
                      .getMethod("h", Object.class, intType, Object.class, Object.class);
                  cache.put(roundMethodKey, method);
                }
                value = (Integer) ((Method) method).invoke(null, args);
              }
              catch (Throwable thrown)
              {
                error = thrown;
                break blocks;
              }
              state.left = state.right;
              state.right = value;
            }
            // Undoes the swap done by the last round, then XORs right with key 16 and left with
            // key 17.
            int left = state.left;
            int right = state.left = state.right;
            state.right = left;
            int newRight = left ^ roundKeys[16];
            state.right = newRight;
            int newLeft = right ^ roundKeys[17];
            state.left = newLeft;
            // Unsigned shift and char casts split each int back into its high and low 16-bit
            // chars.
            block[0] = (char) (newLeft >>> 16);
            block[1] = (char) newLeft;
            block[2] = (char) (newRight >>> 16);
            block[3] = (char) newRight;
            CipherState.swapKeys(roundKeys);
            // Each int yields two chars, so the pair at state.index fills chars[2*index] to
            // chars[2*index+3]; index 2 writes chars 4 to 7.
            int offset = state.index * 2;
            chars[offset] = block[0];
            chars[offset + 1] = block[1];
            chars[offset + 2] = block[2];
            chars[offset + 3] = block[3];
            try
            {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              HashMap cache = ReflectiveLoader.methodCache;
              Object method = cache.get(advanceMethodKey);
              if (method == null)
              {
                char loaderChar = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                float minVolume = AudioTrack.getMinVolume();
                method = ((Class) ReflectiveLoader.loadClass(loaderChar, 8 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    View.combineMeasuredStates(0, 0))).getMethod("f", Object.class, Object.class);
                cache.put(advanceMethodKey, method);
              }
              ((Method) method).invoke(null, args);
              // position is local and never written back, and only f receives state, so the loop
              // ends only when f moves state.index past encoded.length.
              continue;
            }
            catch (Throwable thrown)
            {
              error = thrown;
              break;
            }
          }
          // Chars beyond length are dropped; 16 ints give 32 chars, and a length of 30 keeps the
          // first 30. A length above encoded.length * 2 makes the String constructor throw.
          result[0] = new String(chars, 0, length);
          return;
        }
      }
      // Method.invoke wraps exceptions thrown by the called method in InvocationTargetException,
      // so the cause is rethrown in place of the wrapper when one exists.
      Throwable cause = error.getCause();
      if (cause != null)
      {
        throw cause;
      }
      throw error;
    }
    catch (Throwable thrown)
    {
      // Rethrows any throwable, checked or not, without a throws clause on decodeString.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * A null sessionKey only reports an error and changes nothing. Otherwise the key is stored
   * before logging and authentication, so it stays set even if authentication then fails.
   */
  @Override
  public void authenticateHelper(int keyNo, IDESFireEV1.AuthType authType, KeyType keyType, AuthParameters sessionKey)
  {
    callCounter = (callIndex + 53) % 128;
    if (sessionKey != null)
    {
      this.sessionKey = sessionKey;
      LogWriter logWriter = modulesObj.settings;
      ILogger.LogLevel level = ILogger.LogLevel.a;
      int[] encodedTag = { 1528344919, -1847571521, -1978576558, -368790828, -1818399534, -260323817, -14451577,
          1824383000, 142404314, 1534133868, 470348947, -1313488735, 1362770997, 589149850, 1003806158,
          759093960 };
      long elapsedRealtime = SystemClock.elapsedRealtime();
      // elapsedRealtime is positive on a running device, so the sign term is 1 and the tag length
      // is 30, as in the static initializer.
      int tagLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 29;
      Object[] decodedTag = new Object[1];
      decodeString(encodedTag, tagLength, decodedTag);
      String tag = ((String) decodedTag[0]).intern();
      // The log line joins the auth label, authType's name, a key-number part, the key-type label
      // and keyType's name.
      StringBuilder builder = new StringBuilder();
      int[] encodedAuthLabel = { -1046948060, 355342917, -1077047097, 2114154897, -61317700, -1792568437, 1144176861, -97068622,
          -1337160723, 687122800, 265044855, -660312747, -1046948060, 355342917, -1337002448, 1377495557,
          1151512906, -1742467825 };
      int authLabelLength = Color.argb(0, 0, 0, 0) + 34;
      Object[] decodedAuthLabel = new Object[1];
      decodeString(encodedAuthLabel, authLabelLength, decodedAuthLabel);
      builder.append(((String) decodedAuthLabel[0]).intern());
      builder.append(authType.name());
      int[] encodedKeyNoLabel = { -594193348, -1679844853, -2121256743, 476597983, 1731669605, -663908371, 832313381, 1188983632 };
      int keyNoLabelLength = 13 - KeyEvent.normalizeMetaState(0);
      Object[] decodedKeyNoLabel = new Object[1];
      decodeString(encodedKeyNoLabel, keyNoLabelLength, decodedKeyNoLabel);
      StringDecoder2.append(keyNo, (String) decodedKeyNoLabel[0], builder);
      int[] encodedKeyTypeLabel = { -1254806807, -2065020704, -1337002448, 1377495557, -1491122817, 670070281 };
      int keyTypeLabelLength = TextUtils.getCapsMode("", 0, 0) + 11;
      Object[] decodedKeyTypeLabel = new Object[1];
      decodeString(encodedKeyTypeLabel, keyTypeLabelLength, decodedKeyTypeLabel);
      logWriter.log(level, tag, builder.append(((String) decodedKeyTypeLabel[0]).intern()).append(keyType.name()).toString());
      try
      {
        // Cleared first, so a failure in any authenticate call, or an unhandled auth type, leaves
        // the object unauthenticated.
        this.mIsAuthenticated = false;
        switch (authType)
        {
          case Native:
          {
            authenticateNative(keyNo, keyType, sessionKey, authType);
            // Key number, mode and flag are recorded only after authenticateNative returns
            // normally.
            this.mCurrentKeyNo = keyNo;
            this.mCurrentAuth = authType;
            this.mIsAuthenticated = true;
            CryptoProvider provider = CacheHolder.getCache();
            byte[] counter = this.mAuthenticationCounter;
            // The counter is converted from bytes to a number, raised by one and re-encoded in 3
            // bytes; a stored value of 5 becomes 6.
            int nextCounter = ((SslPlatform) provider).bytesToLong(counter) + 1;
            this.mAuthenticationCounter = ((SslPlatform) CacheHolder.getCache()).intToBytes(nextCounter, 3);
            return;
          }
          case ISO:
          {
            authenticateISO(keyNo, keyType, sessionKey, authType);
            this.mCurrentKeyNo = keyNo;
            this.mCurrentAuth = authType;
            this.mIsAuthenticated = true;
            CryptoProvider provider = CacheHolder.getCache();
            byte[] counter = this.mAuthenticationCounter;
            int nextCounter = ((SslPlatform) provider).bytesToLong(counter) + 1;
            this.mAuthenticationCounter = ((SslPlatform) CacheHolder.getCache()).intToBytes(nextCounter, 3);
            // ISO breaks instead of returning, so only this path goes on to the static counter
            // update after the switch.
            break;
          }
          case AES:
          {
            authenticateAES(keyNo, keyType, sessionKey, authType);
            this.mCurrentKeyNo = keyNo;
            this.mCurrentAuth = authType;
            this.mIsAuthenticated = true;
            CryptoProvider provider = CacheHolder.getCache();
            byte[] counter = this.mAuthenticationCounter;
            int nextCounter = ((SslPlatform) provider).bytesToLong(counter) + 1;
            this.mAuthenticationCounter = ((SslPlatform) CacheHolder.getCache()).intToBytes(nextCounter, 3);
            return;
          }
          default:
          {
            // An auth type other than Native, ISO or AES is only logged, at the same level as
            // above; mIsAuthenticated stays false.
            LogWriter defaultLogWriter = modulesObj.settings;
            int[] encodedDefaultTag = { 1528344919, -1847571521, -1978576558, -368790828, -1818399534, -260323817,
                -14451577, 1824383000, 142404314, 1534133868, 470348947, -1313488735, 1362770997,
                589149850, 1003806158, 759093960 };
            int defaultTagLength = 30 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] decodedDefaultTag = new Object[1];
            decodeString(encodedDefaultTag, defaultTagLength, decodedDefaultTag);
            String defaultTag = ((String) decodedDefaultTag[0]).intern();
            int[] encodedMessage = { -1046948060, 355342917, -1077047097, 2114154897, -1195712779, 1035006281,
                290233605, -776628643, -78472486, -52093838, 1542651333, 1363286953, -1949632010,
                -1323921752, 593705242, 746202111 };
            int messageLength = TextUtils.indexOf("", "", 0) + 31;
            Object[] decodedMessage = new Object[1];
            decodeString(encodedMessage, messageLength, decodedMessage);
            defaultLogWriter.log(level, defaultTag, ((String) decodedMessage[0]).intern());
            return;
          }
        }
      }
      catch (ArrayIndexOutOfBoundsException exception)
      {
        // Only ArrayIndexOutOfBoundsException is caught here. It is reported and swallowed, so the
        // caller sees a normal return, with mIsAuthenticated false if it was thrown before the
        // flag was set. Other exceptions propagate.
        int[] encodedError = { -1926552934, 509461088, 1375880204, -319023626, -442187414, -1320493204, -107189947,
            2142371172, -521347887, -41003157, -1355106279, -834281841, -389908195, -214383584, -2084871043,
            -769222951, -453158041, 867991707, 361394183, 37595096 };
        int errorLength = 39 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] decodedError = new Object[1];
        decodeString(encodedError, errorLength, decodedError);
        ErrorReporter.report(((String) decodedError[0]).intern());
        return;
      }
      callIndex = (callCounter + 7) % 128;
      return;
    }
    // Reached only when sessionKey is null; the error is reported and no field is changed.
    int[] encodedError = { 1141078036, 68202260, -584395205, -1151521184, -1999061182, 32132969, 1048065123, 771341679,
        1325955299, -1074540794, -1254975917, -455920128, -762766967, 1678826085, 2039783573, -2127944568,
        -1087783209, 2139622183, -1408986339, -1127261288 };
    int errorLength = 40 - Color.alpha(0);
    Object[] decodedError = new Object[1];
    decodeString(encodedError, errorLength, decodedError);
    ErrorReporter2.report(((String) decodedError[0]).intern());
  }

  /**
   * Returns the stored array itself, so changes made by the caller affect this object.
   */
  public byte[] getAID()
  {
    int flow = callIndex = (callCounter + 3) % 128;
    byte[] aid = this.mAID;
    callCounter = (flow + 67) % 128;
    return aid;
  }

  @Override
  public byte[] getAuthenticationCounter()
  {
    int flow = callIndex;
    int next = flow + 1;
    callCounter = next % 128;
    int parity = next % 2;
    // The array returned is the one from setAuthenticationCounter, or the 3-byte array made by the
    // last successful authentication.
    byte[] counter = this.mAuthenticationCounter;
    if (parity == 0)
    {
      int trap = 98 / 0;
    }
    flow += 91;
    callCounter = flow % 128;
    if (flow % 2 == 0)
    {
      int trap = 49 / 0;
    }
    return counter;
  }

  public byte[] getVCID()
  {
    int flow = callCounter = (callIndex + 117) % 128;
    byte[] vcuid = this.mVCUID;
    callIndex = (flow + 103) % 128;
    return vcuid;
  }

  @Override
  public void setAID(byte[] aid)
  {
    int flow = callIndex;
    // Stores the caller's array without copying it, so later changes to it show through getAID.
    this.mAID = aid;
    callCounter = (flow + 43) % 128;
  }

  @Override
  public void setAuthenticationCounter(byte[] authenticationCounter)
  {
    int flow = callCounter;
    // Sets the value that the next successful authentication reads and raises by one.
    this.mAuthenticationCounter = authenticationCounter;
    callIndex = (flow + 79) % 128;
  }

  @Override
  public void setVCUID(byte[] vcuid)
  {
    int flow = callIndex + 65;
    callCounter = flow % 128;
    if (flow % 2 == 0)
    {
      this.mVCUID = vcuid;
      int trap = 43 / 0;
      return;
    }
    this.mVCUID = vcuid;
  }

  /**
   * The unchecked cast to the inferred type parameter lets checked throwables pass through. The
   * declared RuntimeException is never returned; callers write throw only to end control flow.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
