/*
 * Builds DESFire command messages in two encodings and splits them into reader-sized frames. The
 * native set is the command byte, then header bytes, then data. The ISO set wraps the command as
 * class -112 (0x90), the command as instruction, P1/P2, an Lc length byte, the body and an
 * optional Le byte. Constructors only fill mHeader, mData and the Le settings. The first call to
 * getDataToSend or to either getFrame method joins header, data and mMAC into mDataToSend and
 * caches its length, and later calls reuse that message. The framing methods are called repeatedly
 * while hasAdditionalFrame is true, and mFrameDataPointer records how far the message has been
 * sent, so each instance carries one send sequence.
 */
package com.ralvelor.nfclib.desfire;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.decoder.state.ByteCursor;
import com.ralvelor.nfclib.interfaces.ICryptoGram;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.SslPlatform;
import unnamed.CacheHolder;
import unnamed.ErrorLogger;
import unnamed.ErrorReporter3;
import unnamed.ReflectiveLoader;

class DESFireCommand {

  private static int tempStateAlt = 1, tempState;
  /**
   * 144 is 0x90; as a signed byte it equals the -112 that the ISO constructors write as the class
   * byte and that the framing code tests for.
   */
  static final byte NATIVE_ISO_CLA = (byte) 144;
  static CacheHolder modulesObj;
  /**
   * For ISO this holds class, instruction, P1, P2 and, when present, an Lc placeholder at index 4
   * that assembly overwrites; for Native it holds the command byte followed by any header bytes.
   */
  byte[] mHeader = null;
  byte[] mData = null;
  /**
   * Appended after mData when the message is assembled, so it must be set before the first
   * assembly call.
   */
  byte[] mMAC = null;
  final byte mCommand;
  final IDESFireEV1.CommunicationType mComType;
  final IDESFireEV1.CommandSet mCmdSet;
  /**
   * Cache of the assembled message; mDataToSendLength stays -1 until the first assembly and
   * afterwards holds its length.
   */
  private byte[] mDataToSend = null;
  /**
   * Written as the final byte of an ISO message only when mAddLE is true.
   */
  private byte mLE;
  private boolean mAddLE;
  private int mDataToSendLength = -1;
  private static char[] Base64 = {};
  /**
   * Read only by getFrameDESFireEV2 to choose between a one-byte and an extended length field.
   */
  private int expectedDataLength = -1;
  ICryptoGram.PaddingMethod paddingMethod = ICryptoGram.PaddingMethod.a;
  private static int exchangeState = 1, readerState;
  /**
   * Offset in mDataToSend of the next byte to frame; zero means no frame has been produced yet.
   */
  private int mFrameDataPointer = 0;
  /**
   * Stays true until the framing methods emit the last piece of the message.
   */
  private boolean mHasAdditionalFrame = true;
  public boolean mIsMacDataIncomplete = false;

  /**
   * ISO command without a body: the header has no Lc placeholder and Le is always appended, so
   * getDataToSend yields five bytes, for example {0, cmd, p1, p2, le}.
   */
  public DESFireCommand(byte cmd, byte p1, byte p2, byte le,
          IDESFireEV1.CommunicationType eCommType) {
    this.mHeader = new byte[]{(byte) 0, cmd, p1, p2};
    this.mCommand = cmd;
    this.mLE = le;
    this.mAddLE = true;
    this.mCmdSet = IDESFireEV1.CommandSet.ISO;
    this.mComType = eCommType;
  }

  /**
   * ISO command with a body and no Le: the trailing zero in the header is the Lc slot that
   * getDataToSend later fills with the body length; the data is copied, so later edits to the
   * caller's array do not reach the command.
   */
  public DESFireCommand(byte cmd, byte p1, byte p2, byte[] data,
          IDESFireEV1.CommunicationType eCommType) {

    // A null data array is reported and the constructor then ends with a NullPointerException, so
    // no instance built here has a null mData.
    if ((data == null)) {
      int[] decodeBlock;
      decodeBlock = new int[]{};
      String modName;

      Object[] resultMarker = new Object[1];
      decodeString(true, decodeBlock, "", resultMarker);
      modName = ((String) resultMarker[0]);
      ErrorReporter3.report(modName.intern());
      throw null;
    }

    this.mCommand = cmd;
    this.mHeader = new byte[]{(byte) 0, cmd, p1, p2, (byte) 0};
    this.mAddLE = false;
    this.mData = Arrays.copyOf(data, data.length);
    this.mCmdSet = IDESFireEV1.CommandSet.ISO;
    this.mComType = eCommType;
  }

  /**
   * Same layout as the body-only constructor, but mAddLE makes assembly append le after the body.
   */
  public DESFireCommand(byte cmd, byte p1, byte p2, byte[] data, byte le,
          IDESFireEV1.CommunicationType eCommType) {

    if ((data == null)) {
      int[] decodeBlock;
      decodeBlock = new int[]{};
      String modName;

      Object[] resultMarker = new Object[1];
      decodeString(true, decodeBlock, "", resultMarker);
      modName = ((String) resultMarker[0]);
      ErrorReporter3.report(modName.intern());
      throw null;
    }

    this.mCommand = cmd;
    this.mHeader = new byte[]{(byte) 0, cmd, p1, p2, (byte) 0};
    this.mLE = le;
    this.mAddLE = true;
    this.mData = Arrays.copyOf(data, data.length);
    this.mCmdSet = IDESFireEV1.CommandSet.ISO;
    this.mComType = eCommType;
  }

  /**
   * Keeps header and data apart: for Native, the command byte is prepended to header; for ISO,
   * header bytes follow the Lc slot, so they are counted in Lc together with the data appended
   * later.
   */
  public DESFireCommand(byte cmd, byte[] header, byte[] data,
          IDESFireEV1.CommunicationType eCommType, IDESFireEV1.CommandSet eCmdSet) {

    if ((data == null)) {
      int[] decodeBlock;
      decodeBlock = new int[]{};
      String modName;

      Object[] resultMarker = new Object[1];
      decodeString(true, decodeBlock, "", resultMarker);
      modName = ((String) resultMarker[0]);
      ErrorReporter3.report(modName.intern());
      throw null;
    }

    this.mCommand = cmd;
    switch (eCmdSet) {
      case Native:
        // Without a header, the native header is just the command byte, built from an empty list
        // of parts.
        if ((header != null)) {
          this.mHeader = ((SslPlatform) CacheHolder.getCache()).prependByte(cmd, header);
        } else {
          this.mHeader = ((SslPlatform) CacheHolder.getCache()).concatWithPrefix(cmd, new byte[0][]);
        }
        this.mAddLE = false;
        break;

      case ISO:
        // The Lc slot is only reserved when something will follow it; with empty data and no
        // header the header stays four bytes, and adding Le 0 gives {-112, cmd, 0, 0, 0}.
        if ((data.length > 0 || header != null)) {
          this.mHeader = new byte[]{-112, cmd, 0, 0, 0};
        } else {
          this.mHeader = new byte[]{-112, cmd, 0, 0};
        }
        if ((header != null)) {
          this.mHeader = ((SslPlatform) CacheHolder.getCache()).concatAll(
                  new byte[][]{this.mHeader, header});
        }
        this.mLE = 0;
        this.mAddLE = true;
        break;

      default:
        break;
    }
    this.mData = Arrays.copyOf(data, data.length);
    this.mCmdSet = eCmdSet;
    this.mComType = eCommType;
  }

  /**
   * Here the payload is folded into mHeader itself and mData stays null, so assembly copies only
   * the header; empty payloads are rejected as well as null ones.
   */
  public DESFireCommand(byte cmd, byte[] data,
          IDESFireEV1.CommunicationType eCommType, IDESFireEV1.CommandSet eCmdSet) {
    this.mCommand = cmd;

    if ((data == null)) {
      int[] decodeBlock;
      decodeBlock = new int[]{};
      String modName;

      Object[] resultMarker = new Object[1];
      decodeString(true, decodeBlock, "", resultMarker);
      modName = ((String) resultMarker[0]);
      ErrorReporter3.report(modName.intern());
      throw null;
    }

    if ((data.length == 0)) {
      int[] decodeBlock;
      decodeBlock = new int[]{};
      String modName;

      Object[] resultMarker = new Object[1];
      decodeString(true, decodeBlock, null, resultMarker);
      modName = ((String) resultMarker[0]);
      ErrorLogger.log(modName.intern());
      throw null;
    }

    switch (eCmdSet) {
      case Native:
        this.mHeader = ((SslPlatform) CacheHolder.getCache()).prependByte(cmd, data);
        this.mAddLE = false;
        break;

      case ISO:
        // For ISO the payload follows a zeroed Lc slot, which assembly later sets to the payload
        // length, and Le 0 is appended.
        this.mHeader = new byte[]{-112, cmd, 0, 0, 0};
        this.mHeader = ((SslPlatform) CacheHolder.getCache()).concatAll(
                new byte[][]{this.mHeader, data});
        this.mLE = 0;
        this.mAddLE = true;
        break;

      default:
        break;
    }
    this.mCmdSet = eCmdSet;
    this.mComType = eCommType;
  }

  /**
   * Command with no payload: Native sends only the command byte, while ISO sends the four-byte
   * header and then Le 0.
   */
  public DESFireCommand(byte cmd, IDESFireEV1.CommunicationType eCommType,
          IDESFireEV1.CommandSet eCmdSet) {
    this.mCommand = cmd;

    switch (eCmdSet) {
      case Native:
        this.mHeader = ((SslPlatform) CacheHolder.getCache()).concatWithPrefix(cmd, new byte[0][0]);
        this.mAddLE = false;
        break;

      case ISO:
        this.mHeader = new byte[]{-112, cmd, 0, 0};
        this.mLE = 0;
        this.mAddLE = true;
        break;

      default:
        break;
    }
    this.mCmdSet = eCmdSet;
    this.mComType = eCommType;
  }

  /**
   * Decodes a protected string from the shared alphabet; the result is stored in objArr[0].
   */
  private static void decodeString(boolean z, int[] iArr, String plainString, Object[] objArr) {
    try {
      Integer stepKey = -347831413;
      Integer xorKey = 1508332103;
      Integer mixKey = -124124150;
      Integer alphaKey = 1969586301;

      tempState = (tempStateAlt + 91) % 128;
      if (tempState % 2 != 0) {
        throw null;
      }

      byte[] plainValue = plainString != null ? plainString.getBytes("") : null;

      ByteCursor ptr = new ByteCursor();
      // iArr packs the slice start, the slice length, a value subtracted in the final pass and a
      // rotation count, in that order.
      int rStart = iArr[0], length = iArr[1], addVal = iArr[2], rShift = iArr[3];
      char[] decodeArray = Base64;
      HashMap hashKey;

      if (decodeArray != null) {
        tempStateAlt = (tempState + 17) % 128;
        int alphaLength = decodeArray.length;
        char[] unHashedAlpha = new char[alphaLength];
        int cry = 0;

        while (cry < alphaLength) {
          char curChar = decodeArray[cry];
          try {
            Object[] argObjs = new Object[]{(int) curChar};
            hashKey = ReflectiveLoader.cache;

            // Each helper method is looked up by reflection once and then kept in
            // ReflectiveLoader.cache under its key, so later characters reuse the resolved Method.
            Object mthObj = hashKey.get(alphaKey);
            if (mthObj == null) {
              mthObj = ((Class) ReflectiveLoader.invokeInstanceMethod((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), 8 - (ViewConfiguration.getScrollBarSize() >> 8), KeyEvent.keyCodeFromString("")))
                      .getMethod("", int.class);
              hashKey.put(alphaKey, mthObj);
            }
            // Any exception from the reflective call is rethrown as its cause when one exists, so
            // callers see the helper's own exception rather than the reflection wrapper.
            curChar = (Character) ((Method) mthObj).invoke(null, argObjs);
          } catch (Throwable theException) {
            Throwable t = theException.getCause();
            if (t != null) {
              throw t;
            }
            throw theException;
          }
          unHashedAlpha[cry] = curChar;
          cry++;
        }
        decodeArray = unHashedAlpha;
      }
      char[] resultArray = new char[length];
      // Only the slice [rStart, rStart + length) of the mapped alphabet is used for the result.
      System.arraycopy(decodeArray, rStart, resultArray, 0, length);
      if (plainValue != null) {
        char curChar, chrRep = '\0';
        decodeArray = new char[length];
        ptr.AndroidApduHandler = 0;
        while (ptr.AndroidApduHandler < length) {
          // Each flag byte selects which of two helper methods transforms the character at the
          // same position.
          if (plainValue[ptr.AndroidApduHandler] == 1) {
            tempState = (tempStateAlt + 75) % 128;
            curChar = resultArray[ptr.AndroidApduHandler];
            try {
              Object[] argObjs = new Object[]{(int) curChar, (int) chrRep};
              hashKey = ReflectiveLoader.cache;

              Object mthObj = hashKey.get(xorKey);
              if (mthObj == null) {
                mthObj = ((Class) ReflectiveLoader.invokeInstanceMethod((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), 7 - android.os.Process.getGidForName(""), TextUtils.getCapsMode("", 0, 0)))
                        .getMethod("", int.class, int.class);
                hashKey.put(xorKey, mthObj);
              }
              curChar = (Character) ((Method) mthObj).invoke(null, argObjs);
            } catch (Throwable theException) {
              Throwable t = theException.getCause();
              if (t != null) {
                throw t;
              }
              throw theException;
            }

            decodeArray[ptr.AndroidApduHandler] = curChar;
          } else {
            curChar = resultArray[ptr.AndroidApduHandler];
            try {
              Object[] argObjs = new Object[]{(int) curChar, (int) chrRep};
              hashKey = ReflectiveLoader.cache;

              Object mthObj = hashKey.get(mixKey);
              if (mthObj == null) {
                mthObj = ((Class) ReflectiveLoader.invokeInstanceMethod((char) (ViewConfiguration.getLongPressTimeout() >> 16), TextUtils.lastIndexOf("", '0') + 9, View.MeasureSpec.getMode(0)))
                        .getMethod("", int.class, int.class);
                hashKey.put(mixKey, mthObj);
              }
              curChar = (Character) ((Method) mthObj).invoke(null, argObjs);
            } catch (Throwable theException) {
              Throwable t = theException.getCause();
              if (t != null) {
                throw t;
              }
              throw theException;
            }

            decodeArray[ptr.AndroidApduHandler] = curChar;
          }
          // The output character is fed into the next step, so each character depends on the one
          // produced before it.
          chrRep = decodeArray[ptr.AndroidApduHandler];
          // Advances the cursor index
          try {
            Object[] argObjs = new Object[]{ptr, ptr};

            Object mthObj = hashKey.get(stepKey);
            if (mthObj == null) {
              mthObj = ((Class) ReflectiveLoader.invokeInstanceMethod((char) (-1 - TextUtils.indexOf("", '0', 0, 0)), 8 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), KeyEvent.normalizeMetaState(0)))
                      .getMethod("", Object.class, Object.class);
              hashKey.put(stepKey, mthObj);
            }
            ((Method) mthObj).invoke(null, argObjs);
          } catch (Throwable theException) {
            Throwable t = theException.getCause();
            if (t != null) {
              throw t;
            }
            throw theException;
          }
        }
        resultArray = decodeArray;
      }
      // Rotates left by rShift: with length 5, rShift 2 and "abcde", the first two characters move
      // to the end, giving "cdeab".
      if (rShift > 0) {
        tempState = (tempStateAlt + 33) % 128;
        char[] shiftBuffer = new char[length];
        System.arraycopy(resultArray, 0, shiftBuffer, 0, length);
        System.arraycopy(shiftBuffer, 0, resultArray, length - rShift, rShift);
        System.arraycopy(shiftBuffer, rShift, resultArray, 0, length - rShift);
      }
      // When z is true the characters are reversed end to end.
      if (z) {
        tempState = (tempStateAlt + 35) % 128;
        char[] reverseArray = new char[length];
        ptr.AndroidApduHandler = 0;
        while (ptr.AndroidApduHandler < length) {
          reverseArray[ptr.AndroidApduHandler] = resultArray[length - ptr.AndroidApduHandler - 1];
          ptr.AndroidApduHandler++;
        }
        resultArray = reverseArray;
      }
      if (addVal > 0) {
        tempStateAlt = (tempState + 37) % 128;
        if (tempStateAlt % 2 == 0) {
          ptr.AndroidApduHandler = 1;
        } else {
          ptr.AndroidApduHandler = 0;
        }

        while (ptr.AndroidApduHandler < length) {
          tempState = (tempStateAlt + 29) % 128;
          if (tempState % 2 != 0) {
            resultArray[ptr.AndroidApduHandler] = (char) (resultArray[ptr.AndroidApduHandler] >> iArr[3]);
            ptr.AndroidApduHandler--;
          } else {
            resultArray[ptr.AndroidApduHandler] = (char) (resultArray[ptr.AndroidApduHandler] - iArr[2]);
            ptr.AndroidApduHandler++;
          }
        }
      }
      objArr[0] = new String(resultArray);
    } catch (Throwable thrown) {
      // Checked and unchecked throwables alike leave through rethrowUnchecked unchanged, without
      // being wrapped.
      throw rethrowUnchecked(thrown);
    }
  }

  public final byte getCommand() {
    readerState = (exchangeState + 41) % 128;
    // In the native layout the command byte is prepended and sits at index 0; in the ISO layout it
    // is the instruction byte at index 1; any other set yields 0.
    switch (mCmdSet) {
      case Native:
        readerState = (exchangeState + 85) % 128;
        if (readerState % 2 != 0) {
          throw null;
        }
        return mHeader[0];
      case ISO:
        return mHeader[1];
      default:
        break;
    }
    return 0;
  }

  /**
   * Returns the byte given to the constructor, whatever the command set, unlike getCommand, which
   * reads it back from the header.
   */
  public byte getCommandCode() {
    byte b = mCommand;
    exchangeState = (readerState + 9) % 128;
    return b;
  }

  /**
   * Assembles the whole unframed message once and returns the cached array itself on later calls,
   * so callers share one array.
   */
  public final byte[] getDataToSend() {
    readerState = (exchangeState + 31) % 128;
    if ((readerState % 2 != 0)) {
      int trap = 21 / 0;
      if ((mDataToSendLength != -1)) {
        return mDataToSend;
      }
    } else if ((mDataToSendLength != -1)) {
      return mDataToSend;
    }
    readerState = (exchangeState + 69) % 128;
    // The header is copied first, so setting Lc below never changes mHeader.
    if ((mHeader != null)) {
      exchangeState = (readerState + 75) % 128;
      mDataToSend = Arrays.copyOf(mHeader, mHeader.length);
    }
    if ((mData != null)) {
      exchangeState = (readerState + 35) % 128;
      if (exchangeState % 2 == 0) {
        byte[][] parts = new byte[2][];
        parts[1] = mDataToSend;
        parts[1] = mData;
        parts[4] = mMAC;
        mDataToSend = ((SslPlatform) CacheHolder.getCache()).concatAll(parts);
      } else {
        mDataToSend = ((SslPlatform) CacheHolder.getCache()).concatAll(new byte[][]{mDataToSend, mData, mMAC});
      }
    }
    // Lc is the number of bytes after the five-byte header: a header {-112, cmd, 0, 0, 0} plus 3
    // data bytes is 8 bytes, so index 4 becomes 3; appending Le then gives 9 bytes.
    if (mCmdSet == IDESFireEV1.CommandSet.ISO) {
      if ((mDataToSend.length > 4)) {
        exchangeState = (readerState + 87) % 128;
        if ((exchangeState % 2 == 0) ? (mDataToSend.length + 3 > 0) : (mDataToSend.length - 5 > 0)) {
          mDataToSend[4] = (byte) (mDataToSend.length - 5);
        } else {
          // A five-byte message has an Lc slot but no body, so it is cut back to its four-byte
          // header.
          mDataToSend = ((SslPlatform) CacheHolder.getCache()).concatAll(new byte[][]{Arrays.copyOfRange(mDataToSend, 0, 4)});
        }
      }
      if ((mAddLE)) {
        exchangeState = (readerState + 15) % 128;
        mDataToSend = ((SslPlatform) CacheHolder.getCache()).concatAll(new byte[][]{mDataToSend, {mLE}});
      }
    }
    // Caching the length marks the message as assembled, and the framing methods then skip their
    // own assembly.
    mDataToSendLength = mDataToSend.length;
    return mDataToSend;
  }

  /**
   * Returns the next frame, at most frameSize bytes, of the message. The first call assembles it
   * as getDataToSend does, and each later call continues from mFrameDataPointer.
   */
  public final byte[] getFrameDESFireEV1(int frameSize) {

    byte[] tDataToSend, tTempFrameData;

    exchangeState = (readerState + 111) % 128;
    if ((exchangeState % 2 == 0)) {
      throw null;
    }
    if ((mDataToSendLength == -1)) {
      if ((mHeader != null)) {
        exchangeState = (readerState + 119) % 128;
        if (exchangeState % 2 == 0) {
          mDataToSend = Arrays.copyOf(mHeader, mHeader.length);
          throw null;
        }
        mDataToSend = Arrays.copyOf(mHeader, mHeader.length);
      }
      if ((mData != null)) {
        mDataToSend = ((SslPlatform) CacheHolder.getCache()).concatAll(new byte[][]{mDataToSend, mData});
      }
      if ((mMAC != null)) {
        mDataToSend = ((SslPlatform) CacheHolder.getCache()).concatAll(new byte[][]{mDataToSend, mMAC});
      }
      if (mCmdSet == IDESFireEV1.CommandSet.ISO) {
        // Same Lc rule as getDataToSend: the byte count after the five-byte header, or a four-byte
        // header when there is no body.
        if ((mDataToSend.length - 5 > 0)) {
          readerState = (exchangeState + 49) % 128;
          if (readerState % 2 != 0) {
            mDataToSend[3] = (byte) (mDataToSend.length << 3);
          } else {
            mDataToSend[4] = (byte) (mDataToSend.length - 5);
          }
        } else {
          mDataToSend = ((SslPlatform) CacheHolder.getCache()).concatAll(new byte[][]{Arrays.copyOfRange(mDataToSend, 0, 4)});
        }
        if ((mAddLE)) {
          mDataToSend = ((SslPlatform) CacheHolder.getCache()).concatAll(new byte[][]{mDataToSend, {mLE}});
        }
      }
      mDataToSendLength = mDataToSend.length;
    }
    switch (mCmdSet) {
      case Native:
        // Native framing: the first frame is up to frameSize raw bytes; each later frame is -81
        // followed by up to frameSize - 1 bytes. With 100 bytes and frameSize 40 the frames cover
        // 0..40, then -81 with 40..79, then -81 with 79..100, after which mHasAdditionalFrame is
        // false.
        if ((mHasAdditionalFrame)) {
          readerState = (exchangeState + 101) % 128;
          if ((mFrameDataPointer == 0)) {
            if ((mDataToSendLength <= frameSize)) {
              // The first slice goes in with a null leading part where continuation frames have
              // the -81 prefix.
              tDataToSend = ((SslPlatform) CacheHolder.getCache()).concatAll(new byte[][]{null, Arrays.copyOfRange(mDataToSend, mFrameDataPointer, mDataToSendLength)});
              mHasAdditionalFrame = false;
              mFrameDataPointer = mDataToSendLength;
            } else {
              tDataToSend = ((SslPlatform) CacheHolder.getCache()).concatAll(new byte[][]{null, Arrays.copyOfRange(mDataToSend, mFrameDataPointer, mFrameDataPointer + frameSize)});
              mFrameDataPointer += frameSize;
            }
          } else {
            if ((mDataToSendLength - mFrameDataPointer < frameSize - 1)) {
              readerState = (exchangeState + 57) % 128;
              mHasAdditionalFrame = false;
              tDataToSend = ((SslPlatform) CacheHolder.getCache()).concatAll(new byte[][]{{-81}, Arrays.copyOfRange(mDataToSend, mFrameDataPointer, mDataToSendLength)});
              mFrameDataPointer = mDataToSendLength;
            } else {
              tDataToSend = ((SslPlatform) CacheHolder.getCache()).concatAll(new byte[][]{{-81},
                  Arrays.copyOfRange(mDataToSend, mFrameDataPointer, frameSize + mFrameDataPointer - 1)});
              mFrameDataPointer += frameSize - 1;
            }
          }
          return tDataToSend;
        }
        // Once the last native frame has gone, further calls reach this break and return null.
        break;
      case ISO:
        int tWrittenData = mDataToSendLength;
        // A message that fits in frameSize goes out as a single copy and ends the sequence.
        if ((tWrittenData > frameSize)) {
          if ((mDataToSend[0] == -112)) {
            // Commands 0x8D and 0x8B are never split: the whole cached message is returned as one
            // frame even when it exceeds frameSize.
            if ((mCommand != ((byte) 0x8D)) && (mCommand != ((byte) 0x8B))) {
              // The first ISO frame keeps the original header, carries frameSize - 6 body bytes
              // and ends with Le 0. With frameSize 60 and a 130-byte message it copies bytes
              // 0..58, sets Lc to 54, adds a zero Le and moves the pointer to 59.
              if ((mFrameDataPointer == 0)) {
                exchangeState = (readerState + 111) % 128;
                tTempFrameData = new byte[frameSize];
                System.arraycopy(mDataToSend, 0, tTempFrameData, 0, frameSize - 1);
                tTempFrameData[4] = (byte) (frameSize - 6);
                tTempFrameData[frameSize - 1] = 0;
                mFrameDataPointer = frameSize - 1;
              } else {
                // Each middle frame has a new five-byte -112/-81 header, frameSize - 6 body bytes
                // and a zero Le; in the example above it takes bytes 59..113.
                if ((tWrittenData - mFrameDataPointer > frameSize - 6)) {
                  tTempFrameData = new byte[frameSize];
                  System.arraycopy(new byte[]{-112, -81, 0, 0, (byte) (frameSize - 6)}, 0, tTempFrameData, 0, 5);
                  System.arraycopy(mDataToSend, mFrameDataPointer, tTempFrameData, 5, frameSize - 6);
                  tTempFrameData[frameSize - 1] = 0;
                  mFrameDataPointer = mFrameDataPointer + frameSize - 6;
                } else {
                  // In the final frame, Lc is the remaining count minus one because the remaining
                  // bytes end with the message's own Le byte; with 17 bytes left, Lc is 16 and the
                  // frame is 22 bytes.
                  tTempFrameData = new byte[(tWrittenData - mFrameDataPointer) + 5];
                  System.arraycopy(new byte[]{-112, -81, 0, 0, (byte) (tWrittenData - mFrameDataPointer - 1)}, 0, tTempFrameData, 0, 5);
                  System.arraycopy(mDataToSend, mFrameDataPointer, tTempFrameData, 5, mDataToSendLength - mFrameDataPointer);
                  mFrameDataPointer = mDataToSendLength;
                  mHasAdditionalFrame = false;
                }
              }
            } else {
              mHasAdditionalFrame = false;
              tTempFrameData = mDataToSend;
            }
          } else {
            // A message that does not start with -112 and exceeds frameSize is cut to frameSize
            // bytes and treated as fully sent.
            tTempFrameData = Arrays.copyOf(mDataToSend, frameSize);
            mFrameDataPointer = mDataToSendLength;
            mHasAdditionalFrame = false;
          }
        } else {
          tTempFrameData = Arrays.copyOf(mDataToSend, tWrittenData);
          mFrameDataPointer = mDataToSendLength;
          mHasAdditionalFrame = false;
        }
        return tTempFrameData;
      default:
        break;
    }
    return null;
  }

  /**
   * Like getFrameDESFireEV1, but an ISO message can use an extended length field depending on its
   * size, expectedDataLength and the PICC frame size. setExpectedDataLength must therefore be
   * called before the first call, because the assembled message is cached.
   */
  public final byte[] getFrameDESFireEV2(int frameSize, PICCFrameSize frameSizeParam) {
    PICCFrameSize mPiccFrameSize = frameSizeParam;
    byte[] tDataToSend, tTempData;

    if ((mDataToSendLength == -1)) {
      if ((mHeader != null)) {
        mDataToSend = Arrays.copyOf(mHeader, mHeader.length);
      }
      if ((mData != null)) {
        mDataToSend = ((SslPlatform) CacheHolder.getCache()).concatAll(new byte[][]{mDataToSend, mData});
      }
      if ((mMAC != null)) {
        readerState = (exchangeState + 89) % 128;
        if (readerState % 2 != 0) {
          byte[][] parts = new byte[2][];
          parts[1] = mDataToSend;
          parts[0] = mMAC;
          mDataToSend = ((SslPlatform) CacheHolder.getCache()).concatAll(parts);
        } else {
          mDataToSend = ((SslPlatform) CacheHolder.getCache()).concatAll(new byte[][]{mDataToSend, mMAC});
        }
      }
      if (mCmdSet == IDESFireEV1.CommandSet.ISO) {
        if ((mDataToSend.length - 5 > 0)) {
          boolean shortLength = false;
          // The short one-byte Lc is used only when both the message and expectedDataLength are at
          // most 255.
          if ((mDataToSend.length <= 255)) {
            exchangeState = (readerState + 47) % 128;
            shortLength = expectedDataLength <= 255;
          }
          // With PICC_FRAME_SIZE_128 and a long exchange, the one-byte Lc at index 4 is replaced
          // by a zero followed by two length bytes in the order left by reverseBytes, and an extra
          // zero byte is appended before any Le.
          if (!shortLength && mPiccFrameSize == PICCFrameSize.PICC_FRAME_SIZE_128) {
            byte[] cBuffer = ((SslPlatform) CacheHolder.getCache()).intToBytes(
                    mDataToSend.length - 5, 2);
            cBuffer = ((SslPlatform) CacheHolder.getCache()).reverseBytes(cBuffer);

            cBuffer = ((SslPlatform) CacheHolder.getCache()).concatAll(new byte[][]{{0},
              cBuffer});
            CacheHolder.getCache();

            // Replaces the Lc byte at offset 4 with the zero-prefixed two-byte length
            byte[] source = mDataToSend;
            int seed = tempState;
            tempStateAlt = (seed + 81) % 128;
            byte[] extended;
            // If the message is empty or shorter than five bytes, or the length bytes are empty,
            // the result is an empty array.
            if (source != null && source.length != 0 && cBuffer != null) {
              tempStateAlt = (seed + 85) % 128;
              if (cBuffer.length != 0 && 5 <= source.length) {
                byte[] headerPart = Arrays.copyOfRange(source, 0, 4);
                byte[] bodyPart = Arrays.copyOfRange(source, 5, source.length);
                byte[] combined = new byte[source.length + cBuffer.length];
                extended = SslPlatform.concatBytes(SslPlatform.concatBytes(headerPart, cBuffer), bodyPart);
              } else {
                extended = new byte[0];
                tempStateAlt = (seed + 75) % 128;
              }
            } else {
              extended = new byte[0];
              tempStateAlt = (seed + 75) % 128;
            }
            mDataToSend = extended;
            mDataToSend = ((SslPlatform) CacheHolder.getCache()).appendByte(mDataToSend,
                    (byte) 0);
          } else {
            // Otherwise the single Lc byte holds the body length, as in the EV1 path.
            mDataToSend[4] = (byte) (mDataToSend.length - 5);
            readerState = (exchangeState + 45) % 128;
          }
        } else {
          mDataToSend = ((SslPlatform) CacheHolder.getCache()).concatAll(new byte[][]{Arrays.copyOfRange(mDataToSend, 0, 4)});
        }
        if ((mAddLE)) {
          readerState = (exchangeState + 99) % 128;
          mDataToSend = ((SslPlatform) CacheHolder.getCache()).concatAll(new byte[][]{mDataToSend, {mLE}});
        }
      }

      mDataToSendLength = mDataToSend.length;
    }
    switch (mCmdSet) {
      case Native:
        if ((mHasAdditionalFrame)) {
          if ((mFrameDataPointer == 0)) {
            readerState = (exchangeState + 99) % 128;
            // Unlike the EV1 path this test is strict, so a native message exactly frameSize long
            // takes the split branch: its first frame holds frameSize bytes and is followed by a
            // continuation frame.
            if ((mDataToSendLength < frameSize)) {
              tDataToSend = ((SslPlatform) CacheHolder.getCache()).concatAll(new byte[][]{null, Arrays.copyOfRange(mDataToSend, mFrameDataPointer, mDataToSendLength)});
              mHasAdditionalFrame = false;
              mFrameDataPointer = mDataToSendLength;
            } else {
              tDataToSend = ((SslPlatform) CacheHolder.getCache()).concatAll(new byte[][]{null, Arrays.copyOfRange(mDataToSend, mFrameDataPointer, mFrameDataPointer + frameSize)});
              mFrameDataPointer += frameSize;
            }
          } else {
            if ((mDataToSendLength - mFrameDataPointer < frameSize - 1)) {
              readerState = (exchangeState + 17) % 128;
              mHasAdditionalFrame = false;
              tDataToSend = ((SslPlatform) CacheHolder.getCache()).concatAll(new byte[][]{{-81}, Arrays.copyOfRange(mDataToSend, mFrameDataPointer, mDataToSendLength)});
              mFrameDataPointer = mDataToSendLength;
            } else {
              tDataToSend = ((SslPlatform) CacheHolder.getCache()).concatAll(new byte[][]{{-81},
                  Arrays.copyOfRange(mDataToSend, mFrameDataPointer, frameSize + mFrameDataPointer - 1)});
              mFrameDataPointer += frameSize - 1;
            }
          }
          return tDataToSend;
        }
        break;
      case ISO:
        int tWrittenData = mDataToSendLength;
        if ((tWrittenData > frameSize)) {
          exchangeState = (readerState + 115) % 128;
          if ((exchangeState % 2 == 0) ? (mDataToSend[0] == 120) : (mDataToSend[0] == -112)) {
            exchangeState = (readerState + 103) % 128;
            boolean framed = false;
            if ((mCommand != ((byte) 0x8D))) {
              exchangeState = (readerState + 49) % 128;
              framed = (exchangeState % 2 == 0) ? (mCommand != ((byte) 0x7B)) : (mCommand != ((byte) 0x8B));
            }
            // Commands left unframed here return the whole cached message at once, as in the EV1
            // path; the others follow the same first, middle and final frame layout, and their Lc
            // values are computed as above.
            if (framed) {
              if ((mFrameDataPointer == 0)) {
                tTempData = new byte[frameSize];
                System.arraycopy(mDataToSend, 0, tTempData, 0, frameSize - 1);
                tTempData[4] = (byte) (frameSize - 6);
                tTempData[frameSize - 1] = 0;
                mFrameDataPointer = frameSize - 1;
              } else {
                if ((tWrittenData - mFrameDataPointer > frameSize - 6)) {
                  readerState = (exchangeState + 103) % 128;
                  tTempData = new byte[frameSize];
                  System.arraycopy(new byte[]{-112, -81, 0, 0, (byte) (frameSize - 6)}, 0, tTempData, 0, 5);
                  System.arraycopy(mDataToSend, mFrameDataPointer, tTempData, 5, frameSize - 6);
                  tTempData[frameSize - 1] = 0;
                  mFrameDataPointer = mFrameDataPointer + frameSize - 6;
                } else {
                  tTempData = new byte[(tWrittenData - mFrameDataPointer) + 5];
                  System.arraycopy(new byte[]{-112, -81, 0, 0, (byte) (tWrittenData - mFrameDataPointer - 1)}, 0, tTempData, 0, 5);
                  System.arraycopy(mDataToSend, mFrameDataPointer, tTempData, 5, mDataToSendLength - mFrameDataPointer);
                  mFrameDataPointer = mDataToSendLength;
                  mHasAdditionalFrame = false;
                }
              }
            } else {
              mHasAdditionalFrame = false;
              tTempData = mDataToSend;
            }
          } else {
            // A message that does not take the framed path is cut to frameSize bytes and marked as
            // fully sent.
            tTempData = Arrays.copyOf(mDataToSend, frameSize);
            mFrameDataPointer = mDataToSendLength;
            mHasAdditionalFrame = false;
          }
        } else {
          tTempData = Arrays.copyOf(mDataToSend, tWrittenData);
          mFrameDataPointer = mDataToSendLength;
          mHasAdditionalFrame = false;
        }
        return tTempData;
      default:
        break;
    }

    return null;
  }

  public final byte[] getHeader() {
    readerState = (exchangeState + 81) % 128;
    if ((readerState % 2 != 0)) {
      mCmdSet.ordinal();
      throw null;
    }
    // Native returns the header bytes without the leading command byte; ISO returns the first five
    // bytes, and Arrays.copyOfRange pads a four-byte header with a zero.
    switch (mCmdSet) {
      case Native:
        return Arrays.copyOfRange(mHeader, 1, mHeader.length);
      case ISO:
        return Arrays.copyOfRange(mHeader, 0, 5);
      default:
        exchangeState = (readerState + 31) % 128;
        return null;
    }
  }

  /**
   * Callers keep asking for frames while this is true; it starts true and only the framing methods
   * clear it.
   */
  public final boolean hasAdditionalFrame() {
    readerState = (exchangeState + 81) % 128;
    if ((readerState % 2 != 0)) {
      throw null;
    }
    return mHasAdditionalFrame;
  }

  /**
   * Only affects messages assembled after this call, because getFrameDESFireEV2 reads it only when
   * it builds the cached message.
   */
  public void setExpectedDataLength(int value) {
    exchangeState = (readerState + 57) % 128;

    if (exchangeState % 2 == 0) {
      expectedDataLength = value;
      throw null;
    } else {
      expectedDataLength = value;
    }
  }

  /**
   * Rethrows any throwable without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // Because generics are erased, the cast does nothing at run time, so the original throwable,
    // checked or not, propagates unchanged. The RuntimeException return type lets callers write
    // throw before the call.
    throw (T) thrown;
  }
}
