package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.interfaces.ILogger$LogLevel;
import java.util.Arrays;
import unnamed.CacheHolder;
import unnamed.ConfigUtils;
import unnamed.CryptoProvider;
import unnamed.LogWriter;
import unnamed.NfcReader;
import unnamed.SslPlatform;
import unnamed.StringDecoder2;

/**
 * Implements IDESFireLight by sending each card command through MIFAREPrimeCommandController.INS
 * and logging the request and the response at debug level. Each log text comes from decodeString
 * using a length, an offset and a key. The three values of one text belong together, so change
 * them only as a set.
 */
class DESFireLightImpl implements IDESFireLight {
   private static int decode;
   private static final byte[] NDEF_APP_DFNAME;
   private static final byte[] NDEF_CC_FID;
   private static int apduExchange;
   private final CacheHolder customModules;
   private final DESFireLightHelper mDESFireLightHelper;
   private final CryptoProvider mUtility;

   @Override
   public MFPDESFireFile.FileSettings getFileSettings(int fileNo) {
      StringBuilder requestLog = new StringBuilder();
      int requestLength = 44 - (android.os.Process.myPid() >> 22);
      int requestOffset = 1774 - (ViewConfiguration.getTapTimeout() >> 16);
      char requestKey = (char) (63692 - (KeyEvent.getMaxKeyCode() >> 16));
      Object[] requestText = new Object[1];
      decodeString(requestLength, requestOffset, requestKey, requestText);
      logDebug(ConfigUtils.appendInt(fileNo, (String) requestText[0], requestLog));
      // The file number is checked before the command is built, so the check runs ahead of any
      // card exchange.
      ParameterValidator.validateFileNumber(fileNo);
      byte[] response = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPGetFileSettings(fileNo));
      StringBuilder responseLog = new StringBuilder();
      float scrollFriction = ViewConfiguration.getScrollFriction();
      int responseLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 18;
      int responseOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1818;
      char responseKey = (char) TextUtils.indexOf("", "");
      Object[] responseText = new Object[1];
      decodeString(responseLength, responseOffset, responseKey, responseText);
      logDebug(StringDecoder2.appendBytes((SslPlatform) ConfigUtils.appendText(responseLog, (String) responseText[0]),
            response, responseLog));
      int parseLength = 29 - (ViewConfiguration.getTouchSlop() >> 8);
      float minVolume = AudioTrack.getMinVolume();
      int parseOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1837;
      char parseKey = (char) (TextUtils.indexOf("", '0', 0) + 1);
      Object[] parseText = new Object[1];
      decodeString(parseLength, parseOffset, parseKey, parseText);
      logDebug(((String) parseText[0]).intern());
      // Parsing comes after the raw bytes are logged, so the response is in the log even when
      // parsing throws.
      MFPDESFireFile.FileSettings fileSettings = mDESFireLightHelper.getFileSettings(response);
      int counter = decode + 9;
      apduExchange = counter % 128;
      if (counter % 2 == 0) {
         throw null;
      }
      return fileSettings;
   }

   @Override
   public byte[] getISOFileIDs() {
      int requestLength = View.resolveSizeAndState(0, 0, 0) + 20;
      int requestOffset = 1907 - View.combineMeasuredStates(0, 0);
      char requestKey = (char) (MotionEvent.axisFromString("") + 21896);
      Object[] requestText = new Object[1];
      decodeString(requestLength, requestOffset, requestKey, requestText);
      logDebug(((String) requestText[0]).intern());
      byte[] fileIds = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPGetISOFileIDCommand());
      StringBuilder responseLog = new StringBuilder();
      int responseLength = TextUtils.indexOf("", "") + 24;
      int responseOffset = TextUtils.getOffsetBefore("", 0) + 1927;
      char responseKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
      Object[] responseText = new Object[1];
      decodeString(responseLength, responseOffset, responseKey, responseText);
      logDebug(ConfigUtils.appendHex((SslPlatform) ConfigUtils.appendText(responseLog, (String) responseText[0]),
            fileIds, responseLog));
      apduExchange = (decode + 111) % 128;
      return fileIds;
   }

   @Override
   public byte getKeyVersion(int keyNo) {
      StringBuilder requestLog = new StringBuilder();
      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      int requestLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 40;
      int requestOffset = View.resolveSize(0, 0) + 1616;
      char requestKey = (char) (Color.red(0) + 41355);
      Object[] requestText = new Object[1];
      decodeString(requestLength, requestOffset, requestKey, requestText);
      logDebug(ConfigUtils.appendInt(keyNo, (String) requestText[0], requestLog));
      // The key number is narrowed to a byte before validation, so out-of-range ints wrap first.
      // For example, 256 becomes 0 and 130 becomes -126, and the check only sees the wrapped
      // value.
      byte keyNumber = (byte) keyNo;
      ParameterValidator.validateGetKeyVersionKeyNumber(keyNumber);
      byte keyVersion = ((Byte) MIFAREPrimeCommandController.INS.executeCommand(
            new MFPGetKeyVersionCommand(keyNumber))).byteValue();
      StringBuilder responseLog = new StringBuilder();
      int responseLength = Color.alpha(0) + 25;
      int responseOffset = MotionEvent.axisFromString("") + 1657;
      char responseKey = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
      Object[] responseText = new Object[1];
      decodeString(responseLength, responseOffset, responseKey, responseText);
      logDebug(ConfigUtils.appendInt(keyVersion, (String) responseText[0], responseLog));
      int counter = apduExchange + 69;
      decode = counter % 128;
      if (counter % 2 != 0) {
         int trap = 24 / 0;
      }
      return keyVersion;
   }

   @Override
   public byte[] getManufacturerUID() {
      int counter = decode + 27;
      apduExchange = counter % 128;
      byte[] cardUID;
      if (counter % 2 == 0) {
         cardUID = getCardUID();
         int trap = 89 / 0;
      } else {
         cardUID = getCardUID();
      }
      int nextCounter = apduExchange + 31;
      decode = nextCounter % 128;
      if (nextCounter % 2 != 0) {
         throw null;
      }
      return cardUID;
   }

   @Override
   public NfcReader getReader() {
      int counter = apduExchange = (decode + 93) % 128;
      // Hands back the reader held in customModules.readerHolder as it is.
      NfcReader reader = (NfcReader) customModules.readerHolder.reader;
      decode = (counter + 107) % 128;
      return reader;
   }

   @Override
   public int getTotalMemory() {
      int counter = apduExchange + 45;
      int nextCounter = counter % 128;
      decode = nextCounter;
      int totalMemory = counter % 2 != 0 ? 31711 : 640;
      nextCounter += 47;
      apduExchange = nextCounter % 128;
      if (nextCounter % 2 == 0) {
         int trap = 69 / 0;
      }
      return totalMemory;
   }

   @Override
   public CardType getType() {
      decode = (apduExchange + 11) % 128;
      CardType type = CardType.X0;
      int counter = decode + 75;
      apduExchange = counter % 128;
      if (counter % 2 == 0) {
         throw null;
      }
      return type;
   }

   @Override
   public byte[] getUID() {
      int requestLength = TextUtils.indexOf("", '0') + 17;
      int requestOffset = 4814 - TextUtils.lastIndexOf("", '0', 0);
      char requestKey = (char) (MotionEvent.axisFromString("") + 32687);
      Object[] requestText = new Object[1];
      decodeString(requestLength, requestOffset, requestKey, requestText);
      logDebug(((String) requestText[0]).intern());
      // The UID is read through MFPGetUID over customModules rather than through the command
      // controller.
      byte[] uid = new MFPGetUID(customModules).getUID();
      StringBuilder responseLog = new StringBuilder();
      int responseLength = 15 - (android.os.Process.myPid() >> 22);
      int responseOffset = 4831 - (ViewConfiguration.getTapTimeout() >> 16);
      char responseKey = (char) (53363 - Color.alpha(0));
      Object[] responseText = new Object[1];
      decodeString(responseLength, responseOffset, responseKey, responseText);
      logDebug(ConfigUtils.appendHex((SslPlatform) ConfigUtils.appendText(responseLog, (String) responseText[0]),
            uid, responseLog));
      decode = (apduExchange + 67) % 128;
      return uid;
   }

   @Override
   public int getValue(int fileNo) {
      StringBuilder requestLog = new StringBuilder();
      int requestLength = 40 - View.MeasureSpec.makeMeasureSpec(0, 0);
      float scrollFriction = ViewConfiguration.getScrollFriction();
      int requestOffset = 2583 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
      char requestKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 37956);
      Object[] requestText = new Object[1];
      decodeString(requestLength, requestOffset, requestKey, requestText);
      logDebug(ConfigUtils.appendInt(fileNo, (String) requestText[0], requestLog));
      ParameterValidator.validateFileNumber(fileNo);
      // getFileSettings checks the number again and logs its own request and response, so one
      // getValue costs two card commands.
      MFPDESFireFile.FileSettings fileSettings = getFileSettings(fileNo);
      // The settings are cast to ValueFileSettings when the command is built. validateValueFile
      // runs first, so its check comes ahead of that cast.
      ParameterValidator.validateValueFile(fileNo, fileSettings);
      int value = ((Integer) MIFAREPrimeCommandController.INS
            .executeCommand(new MFPGetValueCommand((byte) fileNo, (MFPDESFireFile.ValueFileSettings) fileSettings)))
            .intValue();
      StringBuilder responseLog = new StringBuilder();
      int responseLength = ExpandableListView.getPackedPositionType(0L) + 21;
      int responseOffset = TextUtils.indexOf("", '0', 0, 0) + 2623;
      float complexToFloat = TypedValue.complexToFloat(0);
      char responseKey = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
      Object[] responseText = new Object[1];
      decodeString(responseLength, responseOffset, responseKey, responseText);
      logDebug(ConfigUtils.appendInt(value, (String) responseText[0], responseLog));
      int counter = decode + 91;
      apduExchange = counter % 128;
      if (counter % 2 == 0) {
         int trap = 97 / 0;
      }
      return value;
   }

   @Override
   public byte[] getVersion() {
      int requestLength = 21 - (ViewConfiguration.getTapTimeout() >> 16);
      int requestOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 426;
      float complexToFloat = TypedValue.complexToFloat(0);
      char requestKey = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
      Object[] requestText = new Object[1];
      decodeString(requestLength, requestOffset, requestKey, requestText);
      logDebug(((String) requestText[0]).intern());
      byte[] version = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPGetVersionCommand());
      StringBuilder responseLog = new StringBuilder();
      int responseLength = 37 - (android.os.Process.myTid() >> 22);
      int responseOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 447;
      char responseKey = (char) (TextUtils.indexOf("", "", 0) + 3807);
      Object[] responseText = new Object[1];
      decodeString(responseLength, responseOffset, responseKey, responseText);
      logDebug(StringDecoder2.appendBytes((SslPlatform) ConfigUtils.appendText(responseLog, (String) responseText[0]),
            version, responseLog));
      int counter = decode + 115;
      apduExchange = counter % 128;
      if (counter % 2 == 0) {
         throw null;
      }
      return version;
   }

   @Override
   public boolean isNXP() {
      int counter = decode + 31;
      apduExchange = counter % 128;
      if (counter % 2 == 0 ? getVersion()[0] == 2 : getVersion()[0] == 4) {
         int nextCounter = apduExchange + 39;
         decode = nextCounter % 128;
         if (nextCounter % 2 != 0) {
            throw null;
         }
         return true;
      }
      return false;
   }

   @Override
   public boolean isT4T() {
      apduExchange = (decode + 53) % 128;
      try {
         isoSelectApplicationByDFName(NDEF_APP_DFNAME);
         CryptoProvider utility = this.mUtility;
         byte[] ccFileId = NDEF_CC_FID;
         // The container file id is reversed before selection, the same way the NDEF file id is
         // handled further down.
         isoSelectApplicationOrFile(((SslPlatform) utility).reverseBytes(ccFileId));
         // NDEF file control TLV from the capability container: file id and maximum size
         byte[] fileControl = isoReadBinary(9, 4);
         if (fileControl != null) {
            LogWriter logger = customModules.logger;
            ILogger$LogLevel level = ILogger$LogLevel.DEBUG;
            float length = PointF.length(0.0F, 0.0F);
            int tagLength = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 16;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int tagOffset = 4543 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            char tagKey = (char) (View.resolveSizeAndState(0, 0, 0) + 21627);
            Object[] tagText = new Object[1];
            decodeString(tagLength, tagOffset, tagKey, tagText);
            String tag = ((String) tagText[0]).intern();
            StringBuilder message = new StringBuilder();
            int messageLength = TextUtils.lastIndexOf("", '0') + 22;
            int messageOffset = 4959 - TextUtils.lastIndexOf("", '0', 0);
            char messageKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] messageText = new Object[1];
            decodeString(messageLength, messageOffset, messageKey, messageText);
            logger.log(level, tag, message.append(((String) messageText[0]).intern())
                  .append(((SslPlatform) this.mUtility).decodeDefault(fileControl)).toString());
            // Bytes 0 and 1 of the control data are the NDEF file id, and bytes 2 and 3 are the
            // maximum size. If fewer than 4 bytes came back, copyOfRange pads the missing bytes
            // with zeros.
            byte[] ndefFileId = Arrays.copyOfRange(fileControl, 0, 2);
            byte[] maxSizeBytes = Arrays.copyOfRange(fileControl, 2, 4);
            CryptoProvider sizeUtility = CacheHolder.getUtility();
            // Every two-byte field read from the card is reversed before bytesToLong or selection.
            // Keep the reversal on both the size and the length, or the comparison below mixes
            // byte orders.
            byte[] maxSizeReversed = ((SslPlatform) this.mUtility).reverseBytes(maxSizeBytes);
            int maxNdefSize = ((SslPlatform) sizeUtility).bytesToLong(maxSizeReversed);
            isoSelectApplicationOrFile(((SslPlatform) this.mUtility).reverseBytes(ndefFileId));
            // The first two bytes of the NDEF file hold the length of the stored message.
            byte[] ndefLengthBytes = isoReadBinary(0, 2);
            if (ndefLengthBytes != null) {
               CryptoProvider lengthUtility = CacheHolder.getUtility();
               // For example, with a maximum size of 255, a stored length of 253 passes, while 254
               // leads to the UsageException below.
               byte[] ndefLengthReversed = ((SslPlatform) this.mUtility).reverseBytes(ndefLengthBytes);
               // The NDEF message plus its two length bytes has to fit into the file
               if (((SslPlatform) lengthUtility).bytesToLong(ndefLengthReversed) <= maxNdefSize - 2) {
                  LogWriter successLogger = customModules.logger;
                  int successTagLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 16;
                  long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  int successTagOffset = 4543
                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                  char successTagKey = (char) (21627 - (android.os.Process.myTid() >> 22));
                  Object[] successTagText = new Object[1];
                  decodeString(successTagLength, successTagOffset, successTagKey, successTagText);
                  String successTag = ((String) successTagText[0]).intern();
                  float complexToFloat = TypedValue.complexToFloat(0);
                  int successLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 22;
                  long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
                  int successOffset = (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) + 5016;
                  char successKey = (char) View.resolveSizeAndState(0, 0, 0);
                  Object[] successText = new Object[1];
                  decodeString(successLength, successOffset, successKey, successText);
                  successLogger.log(level, successTag, ((String) successText[0]).intern());
                  return true;
               }
               int errorLength = (ViewConfiguration.getScrollBarSize() >> 8) + 36;
               int errorOffset = TextUtils.getOffsetBefore("", 0) + 4981;
               long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
               char errorKey = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                     + 33245);
               Object[] errorText = new Object[1];
               decodeString(errorLength, errorOffset, errorKey, errorText);
               String errorMessage = ((String) errorText[0]).intern();
               // This exception is caught by the handler below, so a message too long for its file
               // ends in false.
               throw new UsageException(errorMessage);
            }
         }
      } catch (Exception e) {
         // Any exception from the selects, the reads or the size check is logged with its message
         // and turns into a false result.
         LogWriter logger = customModules.logger;
         ILogger$LogLevel level = ILogger$LogLevel.DEBUG;
         int tagLength = 16 - (KeyEvent.getMaxKeyCode() >> 16);
         float complexToFloat = TypedValue.complexToFloat(0);
         int tagOffset = 4542 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
         char tagKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 21627);
         Object[] tagText = new Object[1];
         decodeString(tagLength, tagOffset, tagKey, tagText);
         String tag = ((String) tagText[0]).intern();
         StringBuilder message = new StringBuilder();
         int messageLength = 17 - (ViewConfiguration.getWindowTouchSlop() >> 8);
         float length = PointF.length(0.0F, 0.0F);
         int messageOffset = 5039 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
         float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
         char messageKey = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
         Object[] messageText = new Object[1];
         decodeString(messageLength, messageOffset, messageKey, messageText);
         logger.log(level, tag, message.append(((String) messageText[0]).intern()).append(e.getMessage()).toString());
      }
      // Reached when a read returned null or when an exception was caught above.
      decode = (apduExchange + 119) % 128;
      return false;
   }

   @Override
   public byte[] isoReadBinary(byte[] fileId, int offset, int length) {
      StringBuilder requestLog = new StringBuilder();
      float minVolume = AudioTrack.getMinVolume();
      int fileLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 34;
      int fileOffset = 4406 - (ViewConfiguration.getFadingEdgeLength() >> 16);
      char fileKey = (char) (Color.rgb(0, 0, 0) + 16777216);
      Object[] fileText = new Object[1];
      decodeString(fileLength, fileOffset, fileKey, fileText);
      StringBuilder withFile = requestLog.append(
            ((SslPlatform) ConfigUtils.appendText(requestLog, (String) fileText[0])).formatBytes(fileId));
      float minVolume1 = AudioTrack.getMinVolume();
      int offsetLength = 9 - (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1);
      int offsetOffset = 4440 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
      char offsetKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
      Object[] offsetText = new Object[1];
      decodeString(offsetLength, offsetOffset, offsetKey, offsetText);
      StringBuilder withOffset = withFile.append(((String) offsetText[0]).intern()).append(offset);
      int lengthLength = ExpandableListView.getPackedPositionChild(0L) + 14;
      int lengthOffset = TextUtils.getOffsetAfter("", 0) + 4449;
      char lengthKey = (char) View.resolveSizeAndState(0, 0, 0);
      Object[] lengthText = new Object[1];
      decodeString(lengthLength, lengthOffset, lengthKey, lengthText);
      logDebug(ConfigUtils.appendInt(length, (String) lengthText[0], withOffset));
      int offsetNameLength = 7 - Color.green(0);
      int offsetNameOffset = 4462 - View.resolveSizeAndState(0, 0, 0);
      char offsetNameKey = (char) TextUtils.indexOf("", "");
      Object[] offsetNameText = new Object[1];
      decodeString(offsetNameLength, offsetNameOffset, offsetNameKey, offsetNameText);
      // Offset and length are checked only after the request is logged, so a rejected call still
      // leaves a log entry. Both checks run before the command is sent.
      ParameterValidator.validateNonNegative(offset, ((String) offsetNameText[0]).intern());
      int lengthNameLength = 12 - Color.green(0);
      int lengthNameOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 4469;
      char lengthNameKey = (char) (41766 - Color.green(0));
      Object[] lengthNameText = new Object[1];
      decodeString(lengthNameLength, lengthNameOffset, lengthNameKey, lengthNameText);
      ParameterValidator.validateNonNegative(length, ((String) lengthNameText[0]).intern());
      // The file id is passed to the command as given, with no reversal, unlike the selects in
      // isT4T.
      byte[] data = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(
            new MFPReadBinaryCommand(fileId, offset, length));
      StringBuilder responseLog = new StringBuilder();
      int responseLength = 24 - TextUtils.indexOf("", '0', 0);
      float minVolume2 = AudioTrack.getMinVolume();
      int responseOffset = (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1) + 4481;
      char responseKey = (char) Drawable.resolveOpacity(0, 0);
      Object[] responseText = new Object[1];
      decodeString(responseLength, responseOffset, responseKey, responseText);
      logDebug(StringDecoder2.appendBytes((SslPlatform) ConfigUtils.appendText(responseLog, (String) responseText[0]),
            data, responseLog));
      apduExchange = (decode + 121) % 128;
      return data;
   }

   @Override
   public byte[] isoSelectApplicationByDFName(byte[] dfName) {
      // The DF name is validated before it is logged or sent, so the log never shows a name that
      // failed the check.
      ParameterValidator.validateFileDFName(dfName);
      StringBuilder requestLog = new StringBuilder();
      int requestLength = 53 - (ViewConfiguration.getFadingEdgeLength() >> 16);
      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      int requestOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 4174;
      char requestKey = (char) (54975 - Drawable.resolveOpacity(0, 0));
      Object[] requestText = new Object[1];
      decodeString(requestLength, requestOffset, requestKey, requestText);
      logDebug(StringDecoder2.appendBytes((SslPlatform) ConfigUtils.appendText(requestLog, (String) requestText[0]),
            dfName, requestLog));
      byte[] response = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(
            new MFPSelectApplicationByDFName(dfName));
      StringBuilder responseLog = new StringBuilder();
      int responseLength = TextUtils.getOffsetBefore("", 0) + 37;
      int responseOffset = Color.red(0) + 4228;
      char responseKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
      Object[] responseText = new Object[1];
      decodeString(responseLength, responseOffset, responseKey, responseText);
      logDebug(ConfigUtils.appendHex((SslPlatform) ConfigUtils.appendText(responseLog, (String) responseText[0]),
            response, responseLog));
      apduExchange = (decode + 9) % 128;
      return response;
   }
}
