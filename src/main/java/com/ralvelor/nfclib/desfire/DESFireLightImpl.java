/*
 * Implements the IDESFireLight card operations on top of shared singletons. The constructor wires
 * in the logger and the APDU handler and clears any secure-messaging state. After that, most
 * public methods log their arguments, check them with ParameterValidator, build one command
 * object, hand it to MIFAREPrimeCommandController.INS and log the result. All log text, plus a few
 * values such as the verifier key string, comes from decryptString. Overloads chain downwards:
 * short forms fetch file settings from the card, settings forms unpack the communication mode and
 * access bytes, and full forms send the command. The NDEF methods combine ISO select, read-binary
 * and update-binary calls on fixed identifiers and use isT4T as a probe.
 */
package com.ralvelor.nfclib.desfire;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import unnamed.AesEcbCryptoGram;
import unnamed.CacheHolder;
import unnamed.CryptoProvider;
import unnamed.Logger4;
import unnamed.StringDecoder2;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import com.protect.runtime.IndexCounter;
import com.ralvelor.nfclib.interfaces.ILogger.LogLevel;
import java.lang.reflect.Method;
import java.util.HashMap;
import javax.crypto.spec.SecretKeySpec;
import unnamed.LogWriter;
import unnamed.CryptoProviderImpl;
import unnamed.CipherKey;
import unnamed.ReflectiveLoader;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import unnamed.SslPlatform;
import unnamed.AuthParameters;
import unnamed.ConfigUtils;
import java.util.Arrays;
import unnamed.BuilderText;
import unnamed.BuilderUtil;
import unnamed.ByteFormatter;
import unnamed.LogAppend;
import unnamed.LogText;
import unnamed.ModuleLogger;
import unnamed.CacheHolder;
import unnamed.SignatureVerifier;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.exceptions.UsageException;
import unnamed.NfcReader;
import unnamed.ErrorReporter2;
import unnamed.NdefData;
import unnamed.NdefPayload;
import com.ralvelor.nfclib.interfaces.ILogger;
import unnamed.BindingRegistry;
import unnamed.Converter;
import unnamed.DataConverter;
import unnamed.MessageBuilder;
import unnamed.TextAppender;
import unnamed.FlagTextJoiner;
import unnamed.TextJoiner;
import android.nfc.NdefMessage;
import unnamed.ByteUtility;
import unnamed.ErrorReporter;
import unnamed.LogBuilders;
import unnamed.LogStrings;
import unnamed.NdefMessageHolder;
import unnamed.ByteArrayFormatter;
import unnamed.StringBuilderUtil;
import unnamed.StringBuilderHelper;

/**
 * Apart from customModules and the helpers built from it, an instance holds no card state of its
 * own. Authentication and session data live in MFPSecureMessagingManager and the other singletons
 * the constructor touches, and the pN counter pairs are static, so every instance shares them.
 */
class DESFireLightImpl implements IDESFireLight {

   private static int cipherRound;
   private static int cipherStep = 1;
   private static long AndroidApduHandler;
   private static char[] Base64;
   /**
    * Vendor value that isNXP checks for. That method compares the first GetVersion byte against
    * the literal 4 and does not read this constant.
    */
   private static final byte NXP_VENDOR_ID = 4;
   /**
    * getTotalMemory returns this value, 640, without sending any command to the card.
    */
   private static final int TOTAL_USER_MEMORY = 640;
   private static int decode;
   /**
    * Holds the interned result of the first decryptString call in the static block below.
    */
   private static final String mPublicKey;
   /**
    * Holds the interned result of the second decryptString call in the static block.
    */
   private static final String TAG;
   /**
    * DF name of the application that format selects first. While this application is selected,
    * format authenticates, assigns the NDEF DF name and renames the two files.
    */
   private static final byte[] DEFAULT_DF_NAME_DFL_APP;
   /**
    * DF name selected before every NDEF file access. format assigns it with setApplicationDFName,
    * and isT4T, readNDEF and handleWriteNDEFMessage select by it.
    */
   private static final byte[] NDEF_APP_DFNAME;
   /**
    * Two-byte identifier passed to setApplicationDFName together with NDEF_APP_DFNAME. It is
    * reversed by mUtility.reverseBytes before it is sent.
    */
   private static final byte[] NDEF_APP_ID;
   /**
    * Identifier of the capability container file. format renames file 0x1F to number 5 under this
    * id and writes ccData into it, and isT4T reads four bytes of it back. Callers in this class
    * always pass it through reverseBytes before selecting.
    */
   private static final byte[] NDEF_CC_FID;
   /**
    * Identifier of the file that holds the length-prefixed NDEF message. format renames file 4
    * under this id and copies it into ccData at positions 9 and 10. readNDEF and
    * handleWriteNDEFMessage select it, reversed, before reading or writing.
    */
   private static final byte[] NDEF_DATA_FID;
   private static int apduExchange;
   AesEcbCryptoGram mECBdesCipher;
   /**
    * Key bytes that format wraps in a SecretKeySpec. It uses that key for both of its
    * authenticateEV2First calls on key number 0.
    */
   private final byte[] KEY_AES128_DEFAULT = new byte[]{(byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0};
   /**
    * Shared module bundle. Its settings field is the logger for the INFO and DEBUG lines, storage
    * holds the APDU handler and the reader, and sourceRef supplies the signature verifier.
    */
   private final CacheHolder customModules;
   private final Logger4 mLogger;
   /**
    * Parses GetFileSettings responses and performs the reads behind the readData overloads.
    */
   private final DESFireLightHelper mDESFireLightHelper;
   /**
    * Byte utility taken from CacheHolder.getCache(). Each use casts it to CryptoProviderImpl,
    * SslPlatform or ByteUtility to reach reverseBytes, bytesToLong, concatAll or a formatter.
    */
   private final CryptoProvider mUtility;


   /**
    * Construction changes shared state. It clears authentication and secure-session data in
    * MFPSecureMessagingManager, gives DESFireLightContext this logger, and installs
    * customModules.storage as the chaining APDU handler. Creating a second instance therefore
    * drops any session the first had set up, so authentication has to be repeated after
    * construction.
    */
   public DESFireLightImpl(CacheHolder customModules) {
      this.customModules = customModules;
      this.mLogger = customModules.settings;
      // This reset runs before the helper is built, so nothing created in this constructor starts
      // out with an earlier session marked as authenticated.
      MFPSecureMessagingManager.getIns().resetAuthStateAndClearSecureSessionData();
      DESFireLightContext.getInstance().setLogger(customModules.settings);
      // ChainingAwareMIFAREAPDUHandler.INS is a single shared object, so this call replaces
      // whatever handler a previous instance had installed.
      ChainingAwareMIFAREAPDUHandler.INS.setAPDUHandler(customModules.storage);
      this.mDESFireLightHelper = new DESFireLightHelper(customModules);
      // Comes from CacheHolder's static cache, not from the customModules argument, so every
      // instance gets the same utility object that getCache hands out.
      this.mUtility = CacheHolder.getCache();
   }

   static {
      // Runs once, when the class is loaded and before any instance exists. The assignments here
      // happen in textual order.
      apduExchange = 1;
      // Called before any string constant is built, so p2_Base64 and p2_AndroidApduHandler are set
      // by the time the decryptString calls below run.
      AndroidApduHandler();
      // Decodes the obfuscated string constants
      int i = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 114;
      int i1 = 4845 - TextUtils.indexOf("", '0', 0, 0);
      char c = (char)(android.os.Process.getGidForName("") + 41270);
      // decryptString does not return its text. It stores the result in slot 0 of the one-element
      // array it is given, and the caller casts that slot to String.
      Object[] os = new Object[1];
      decryptString(i, i1, c, os);
      // Interned, so this constant is the pooled instance of its text and compares identical to
      // any other interned copy.
      mPublicKey = ((String)os[0]).intern();
      int i2 = 16 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
      int i3 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 4542;
      char c1 = (char)((ViewConfiguration.getKeyRepeatDelay() >> 16) + 21627);
      Object[] os1 = new Object[1];
      decryptString(i2, i3, c1, os1);
      TAG = ((String)os1[0]).intern();
      // The fixed identifiers are plain literals and do not depend on the decoded strings above.
      DEFAULT_DF_NAME_DFL_APP = new byte[]{(byte)-96, (byte)0, (byte)0, (byte)3, (byte)-106, (byte)86, (byte)67, (byte)65, (byte)3, (byte)-16, (byte)21, (byte)64, (byte)0, (byte)0, (byte)0, (byte)11};
      NDEF_APP_DFNAME = new byte[]{(byte)-46, (byte)118, (byte)0, (byte)0, (byte)-123, (byte)1, (byte)1};
      NDEF_APP_ID = new byte[]{(byte)-31, (byte)16};
      NDEF_CC_FID = new byte[]{(byte)-31, (byte)3};
      NDEF_DATA_FID = new byte[]{(byte)-31, (byte)4};
      int i4 = decode + 93;
      apduExchange = i4 % 128;
      if (i4 % 2 == 0) {
         throw null;
      }
   }

    private static long p2_AndroidApduHandler;

    private static char[] p2_Base64;

    // Fills the static character table from an encoded string and sets the static key value.
    public static void AndroidApduHandler() {
        char[] cs = new char[5330];
        StringDecoder2.decode("",
                "ISO-8859-1", cs, 0, 5330);
        p2_Base64 = cs;
        p2_AndroidApduHandler = 421417274840989447L;
    }

	/**
	 * State for the log helpers, format and handleWriteNDEFMessage. Each field is assigned (other
	 * + k) % 128, and the parity of that sum chooses between branches.
	 */
	private static int decodeTurn;
	/**
	 * Field initializers run in textual order after the earlier static block. So while that
	 * block's decryptString calls run, this field still holds 0; it becomes 1 only afterwards.
	 */
	private static int decodeRound = 1;
	/**
	 * Passed as the seed argument to the mixing method for every character decryptString produces.
	 */
	private static long p3_AndroidApduHandler;
	/**
	 * Table of source characters that decryptString reads from, starting at the offset its caller
	 * gives.
	 */
	private static char[] p3_Base64;
	private static int p3_decode;
	private static int p3_apduExchange;




	/**
	 * Writes the message at level b under a tag produced by decryptString. Both branches choose
	 * the same level and differ only in the arguments used to decode the tag.
	 */
	private void logInfo(String log) {
		int step = p3_decode + 7;
		p3_apduExchange = step % 128;
		ILogger.LogLevel level;
		Object tag;
		if (step % 2 == 0) {
			level = ILogger.LogLevel.b;
			int length = 39 % Color.green(0);
			long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			int offset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 26459;
			char key = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 42) + 9462);
			Object[] result = new Object[1];
			decryptString(length, offset, key, result);
			tag = result[0];
		} else {
			level = ILogger.LogLevel.b;
			int length = 16 - Color.green(0);
			long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			int offset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 4541;
			char key = (char) (21627 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
			Object[] result = new Object[1];
			decryptString(length, offset, key, result);
			tag = result[0];
		}
		((LogWriter) mLogger).log(level, ((String) tag).intern(), log);
	}

	/**
	 * Writes the message at level d under a decoded tag. The tag is decoded before logging, so an
	 * exception from decryptString means nothing is logged.
	 */
	private void logError(String log) {
		p3_apduExchange = (p3_decode + 93) % 128;
		int length = 16 - (ViewConfiguration.getTouchSlop() >> 8);
		int offset = 4542 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
		char key = (char) (21627 - Color.blue(0));
		Object[] tag = new Object[1];
		decryptString(length, offset, key, tag);
		((LogWriter) mLogger).log(ILogger.LogLevel.d, ((String) tag[0]).intern(), log);

		int step = p3_decode + 125;
		p3_apduExchange = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Logging helper used for the before and after lines of most card operations. It writes at
	 * level a under a decoded tag, through mLogger cast to LogWriter.
	 */
	private void logDebug(String log) {
		int step = p3_decode + 105;
		p3_apduExchange = step % 128;
		ILogger.LogLevel level;
		Object tag;
		if (step % 2 == 0) {
			level = ILogger.LogLevel.a;
			int length = 62 >> KeyEvent.keyCodeFromString("");
			int offset = 8533 >> KeyEvent.keyCodeFromString("");
			char key = (char) (ExpandableListView.getPackedPositionGroup(1L) * 10606);
			Object[] result = new Object[1];
			decryptString(length, offset, key, result);
			tag = result[0];
		} else {
			level = ILogger.LogLevel.a;
			int length = 16 - KeyEvent.keyCodeFromString("");
			int offset = KeyEvent.keyCodeFromString("") + 4542;
			char key = (char) (ExpandableListView.getPackedPositionGroup(0L) + 21627);
			Object[] result = new Object[1];
			decryptString(length, offset, key, result);
			tag = result[0];
		}
		((LogWriter) mLogger).log(level, ((String) tag).intern(), log);

		int nextStep = p3_decode + 55;
		p3_apduExchange = nextStep % 128;
		if (nextStep % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Prepares the card as a Type 4 tag holding an empty NDEF message, unless isT4T already
	 * reports one; in that case it only logs and returns. Otherwise it authenticates with key 0 in
	 * the DESFire Light application and gives that application the NDEF DF name. It then makes
	 * files 4 and 0x1F plain and renames them, authenticates again under the NDEF name, and writes
	 * the capability container and the initial data file.
	 */
	private void format() {
		int step = p3_apduExchange + 33;
		p3_decode = step % 128;

		// isT4T works as a probe. It returns false instead of throwing when its selects or reads
		// fail, so a card that is not yet formatted falls through to the steps below.
		if (isT4T()) {
			p3_decode = (p3_apduExchange + 3) % 128;
			long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
			int tagLength = 15 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
			float maxVolume = AudioTrack.getMaxVolume();
			int tagOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 4541;
			char tagKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 21627);
			Object[] tag = new Object[1];
			decryptString(tagLength, tagOffset, tagKey, tag);
			String tagText = ((String) tag[0]).intern();
			int messageLength = 31 - ExpandableListView.getPackedPositionType(0L);
			int messageOffset = TextUtils.lastIndexOf("", '0') + 5057;
			char messageKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 38612);
			Object[] message = new Object[1];
			decryptString(messageLength, messageOffset, messageKey, message);
			customModules.settings.log(ILogger.LogLevel.a, tagText, ((String) message[0]).intern());

			return;
		}

		// Selects the application by its DESFire Light DF name. It gets the NDEF DF name only
		// later, in setApplicationDFName.
		isoSelectApplicationByDFName(DEFAULT_DF_NAME_DFL_APP);

		float scrollFriction = ViewConfiguration.getScrollFriction();
		int algorithmLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2;
		float complexToFloat = TypedValue.complexToFloat(0);
		int algorithmOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 5087;
		char algorithmKey = (char) (-16770491 - Color.rgb(0, 0, 0));
		Object[] algorithm = new Object[1];
		decryptString(algorithmLength, algorithmOffset, algorithmKey, algorithm);
		// The key material is KEY_AES128_DEFAULT, and the algorithm name passed to SecretKeySpec
		// comes from decryptString.
		SecretKeySpec keySpec = new SecretKeySpec(KEY_AES128_DEFAULT, ((String) algorithm[0]).intern());
		CipherKey defaultKey = new CipherKey();
		defaultKey.key = keySpec;
		// Key number 0 with no session timeout. The DF name, file settings and file renaming below
		// are all sent after this authentication.
		authenticateEV2First(0, defaultKey, null);

		// Give the application the NDEF application's DF name
		setApplicationDFName(NDEF_APP_DFNAME, ((CryptoProviderImpl) mUtility).reverseBytes(NDEF_APP_ID));

		// One settings object serves both files: plain communication, with 0x0E in each of the
		// four access bytes that DataFileSettings takes.
		MFPDESFireFile.DataFileSettings plainSettings = new MFPDESFireFile.DataFileSettings(
				MFPCard.CommunicationMode.Plain, (byte) 0x0E, (byte) 0x0E,
				(byte) 0x0E, (byte) 0x0E);
		// changeFileSettings reads each file's current settings from the card first, so each of
		// these two lines costs a GetFileSettings round trip plus the change itself.
		changeFileSettings(0x04, plainSettings);
		changeFileSettings(0x1F, plainSettings);

		// File 4 keeps its number and takes NDEF_DATA_FID. File 0x1F moves to number 5 and takes
		// NDEF_CC_FID. isT4T, readNDEF and the write path later select these files by those
		// identifiers.
		FileRenamingConfigurationStructure struct = new FileRenamingConfigurationStructure();

		struct.setFirstFileNewNumber((byte) 0x04)
				.setFirstFileOldNumber((byte) 0x04)
				.setFirstFileNewID(NDEF_DATA_FID);

		struct.setSecondFileOldNumber((byte) 0x1F)
				.setSecondFileNewNumber((byte) 0x05)
				.setSecondFileNewID(NDEF_CC_FID);

		// setConfigRenameFile validates the structure, generates the configuration bytes and sends
		// them as one SetConfiguration command.
		setConfigRenameFile(struct);

		// SELECT NDEF MESSAGE APPLICATION
		isoSelectApplicationByDFName(NDEF_APP_DFNAME);

		// Authenticates a second time with the same key, now with the application selected under
		// NDEF_APP_DFNAME, before the transaction MAC file is deleted.
		authenticateEV2First(0, defaultKey, null);

		// DELETE MAC FILE
		try {
			// The response is discarded, and any exception from the delete is swallowed by the
			// empty catch, so the capability container and data file are written either way.
			deleteTransactionMACFile(0x0F);
			p3_decode = (p3_apduExchange + 13) % 128;
		} catch (Exception e) {
			// a failed deletion does not stop formatting
		}

		// SELECT NDEF MESSAGE APPLICATION
		isoSelectApplicationByDFName(NDEF_APP_DFNAME);

		// Write the capability container pointing at the NDEF data file
		isoSelectApplicationOrFile(((CryptoProviderImpl) mUtility).reverseBytes(NDEF_CC_FID));
		// Positions 9 and 10 of the capability container hold NDEF_DATA_FID. isT4T later reads
		// four bytes from offset 9, taking the first two as the NDEF file id and the next two as
		// that file's maximum size.
		byte[] ccData = new byte[] { 0x00, 0x0F, 0x20, 0x00, 0x3B, 0x00, 0x34, 0x04, 0x06,
				(byte) NDEF_DATA_FID[0], (byte) NDEF_DATA_FID[1], 0x01, 0x00, 0x00, 0x00 };
		// Writes the container at offset 0 of the file selected on the line above. The file id
		// argument is null here, as in every isoUpdateBinary call made from this class.
		isoUpdateBinary(null, 0x00, ccData);

		// Initialise the NDEF data file
		isoSelectApplicationOrFile(((CryptoProviderImpl) mUtility).reverseBytes(NDEF_DATA_FID));
		// Bytes 0 and 1 are the length field that readNDEF and isT4T read from offset 0 of the
		// data file. The remaining three bytes land at offsets 2 to 4.
		byte[] zeroData = new byte[] { 0x00, 0x03, (byte) 0xD0, 0x00, 0x00 };
		isoUpdateBinary(null, 0x00, zeroData);

		int tagLength = 16 - (android.os.Process.myTid() >> 22);
		int tagOffset = 4542 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
		char tagKey = (char) (21627 - View.combineMeasuredStates(0, 0));
		Object[] tag = new Object[1];
		decryptString(tagLength, tagOffset, tagKey, tag);
		String tagText = ((String) tag[0]).intern();
		int messageLength = 24 - TextUtils.lastIndexOf("", '0', 0, 0);
		int messageOffset = 5090 - Drawable.resolveOpacity(0, 0);
		char messageKey = (char) Gravity.getAbsoluteGravity(0, 0);
		Object[] message = new Object[1];
		decryptString(messageLength, messageOffset, messageKey, message);
		customModules.settings.log(ILogger.LogLevel.a, tagText, ((String) message[0]).intern());
	}

	/**
	 * Writes an already length-prefixed NDEF message into the NDEF data file, starting at file
	 * offset 0, after selecting the NDEF application and then that file. Data of up to 0x32 (50)
	 * bytes goes out in a single update. Longer data is sent as 50-byte updates followed by one
	 * update holding the remainder, each written at its own byte position.
	 */
	private void handleWriteNDEFMessage(byte[] ndefData) {
		p3_apduExchange = (p3_decode + 21) % 128;

		int startTagLength = Color.blue(0) + 16;
		int startTagOffset = 4542 - TextUtils.indexOf("", "", 0, 0);
		char startTagKey = (char) (ImageFormat.getBitsPerPixel(0) + 21628);
		Object[] startTag = new Object[1];
		decryptString(startTagLength, startTagOffset, startTagKey, startTag);
		String startTagText = ((String) startTag[0]).intern();
		int startMessageLength = Color.blue(0) + 28;
		int startMessageOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 5238;
		char startMessageKey = (char) (TextUtils.getOffsetAfter("", 0) + 34588);
		Object[] startMessage = new Object[1];
		decryptString(startMessageLength, startMessageOffset, startMessageKey, startMessage);
		customModules.settings.log(ILogger.LogLevel.a, startTagText, ((String) startMessage[0]).intern());

		isoSelectApplicationByDFName(NDEF_APP_DFNAME);

		isoSelectApplicationOrFile(((CryptoProviderImpl) mUtility).reverseBytes(NDEF_DATA_FID));

		// remLen counts bytes not yet written. offset counts full chunks already written, so
		// offset * maxReadLen is both the index into ndefData and the write position in the file.
		int remLen = ndefData.length;
		int offset = 0x00;
		// Size of each update chunk, 50 bytes, even though the name says read.
		int maxReadLen = 0x32;
		if (remLen <= maxReadLen) {
			int step = p3_apduExchange + 89;
			p3_decode = step % 128;
			if (step % 2 != 0) {
				isoUpdateBinary(null, 1, ndefData);
			} else {
				isoUpdateBinary(null, 0, ndefData);
			}
		} else {
			// One 50-byte buffer is reused for every full chunk, and each update sends the whole
			// buffer.
			byte[] temp = new byte[maxReadLen];

			// write the message in chunks of maxReadLen bytes
			while (remLen > maxReadLen) {
				int step = p3_decode + 61;
				p3_apduExchange = step % 128;
				if (step % 2 == 0) {
					remLen = remLen + 0x02 * 0x31;
					System.arraycopy(ndefData, (offset % 0x37), temp, 0x01, 0x14);
					isoUpdateBinary(null, (offset >> 0x5B), temp);
					offset += 0x3B;
					continue;
				}

				// Example: 120 bytes of data first write bytes 0 to 49 at position 0, then bytes
				// 50 to 99 at position 50. That leaves remLen 20 and offset 2.
				remLen -= maxReadLen;
				System.arraycopy(ndefData, (offset * maxReadLen), temp, 0, maxReadLen);
				isoUpdateBinary(null, (offset * maxReadLen), temp);
				offset++;
			}

			// The tail buffer is exactly remLen bytes, so the last update carries no padding. In
			// the 120-byte example it writes 20 bytes at position 100. For exactly 100 bytes the
			// loop stops at remLen 50, and the tail is a full 50-byte write at position 50.
			int index = 0;
			temp = new byte[remLen];
			System.arraycopy(ndefData, offset * maxReadLen, temp, index, remLen);
			isoUpdateBinary(null, (offset * maxReadLen), temp);
		}

		int endTagLength = 15 - TextUtils.indexOf("", '0', 0, 0);
		long elapsedRealtime = SystemClock.elapsedRealtime();
		int endTagOffset = 4543 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
		char endTagKey = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 21627);
		Object[] endTag = new Object[1];
		decryptString(endTagLength, endTagOffset, endTagKey, endTag);
		String endTagText = ((String) endTag[0]).intern();
		int endMessageLength = 30 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
		int endMessageOffset = TextUtils.indexOf("", "", 0) + 5266;
		char endMessageKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
		Object[] endMessage = new Object[1];
		decryptString(endMessageLength, endMessageOffset, endMessageKey, endMessage);
		customModules.settings.log(ILogger.LogLevel.a, endTagText, ((String) endMessage[0]).intern());
	}

	// Builds the string of the given length at the given offset of the p3_Base64 table into result[0].
	private static void decryptString(int length, int offset, char key, Object[] result) {
		// Both passes step one IndexCounter. The first pass fills mixed[] from the table; the
		// counter is then reset, and the second pass narrows each value to a char. Neither loop
		// advances counter.apduExchange itself; only the reflectively invoked method b changes it,
		// so both loops rely on b to reach length.
		try {
			// Keys under which the three reflected methods are stored in
			// ReflectiveLoader.methodCache. A class is loaded and getMethod is called only when
			// the key is missing; later calls reuse the cached Method.
			Integer mixMethodKey = 1079641898;
			Integer charMethodKey = 1970509822;
			Integer stepMethodKey = -647404888;
			IndexCounter counter = new IndexCounter();
			// A length of 0 skips the first pass and makes the second pass return at once, so
			// result[0] becomes an empty string.
			long[] mixed = new long[length];
			counter.apduExchange = 0;
			// Holds the first throwable caught from a reflective call. The break that follows
			// leaves both loops and reaches the rethrow code after them.
			Throwable failure;
			while (true) {
				int index = counter.apduExchange;
				if (index >= length) {
					// second pass: turn the mixed values into characters
					char[] chars = new char[length];
					counter.apduExchange = 0;
					while (true) {
						int charIndex = counter.apduExchange;
						if (charIndex >= length) {
							// The only normal exit. The built string goes into result[0], and the
							// caller reads it from there.
							result[0] = new String(chars);
							return;
						}
						decodeRound = (decodeTurn + 61) % 128;
						// The cast from long to char keeps only the low 16 bits of each mixed
						// value.
						chars[charIndex] = (char) (int) mixed[charIndex];
						try {
							Object[] args = new Object[2];
							args[1] = counter;
							args[0] = counter;
							HashMap methodCache = ReflectiveLoader.methodCache;
							Object method = methodCache.get(stepMethodKey);
							if (method == null) {
								long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
								method = ((Class) ReflectiveLoader.loadClass((char) ((zoomControlsTimeout < 0L ? -1
										: zoomControlsTimeout == 0L ? 0 : 1) - 1), TextUtils.indexOf("", '0') + 9,
										-1 - TextUtils.lastIndexOf("", '0', 0, 0)))
										.getMethod("b", Object.class, Object.class);
								methodCache.put(stepMethodKey, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable e) {
							failure = e;
							break;
						}
						decodeTurn = (decodeRound + 119) % 128;
					}
					break;
				}
				int step = decodeRound + 75;
				decodeTurn = step % 128;
				int parity = step % 2;
				Class<Long> longType = long.class;
				Class<Integer> intType = int.class;
				if (parity != 0) {
					char source = p3_Base64[offset >> index];
					HashMap methodCache;
					Long charValue;
					try {
						// The table character is widened to int and passed to method a, which
						// returns a Long.
						Object[] args = {(int) source};
						methodCache = ReflectiveLoader.methodCache;
						Object method = methodCache.get(charMethodKey);
						if (method == null) {
							char classKey = (char) Gravity.getAbsoluteGravity(0, 0);
							int classOffset = 7 - MotionEvent.axisFromString("");
							long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
							Method found = ((Class) ReflectiveLoader.loadClass(classKey, classOffset,
									1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
									.getMethod("a", intType);
							methodCache.put(charMethodKey, found);
							method = found;
						}
						charValue = (Long) ((Method) method).invoke(null, args);
						// Calling getClass makes a null result from method a throw
						// NullPointerException right here, and that exception is caught below like
						// any other failure.
						charValue.getClass();
					} catch (Throwable e) {
						failure = e;
						break;
					}
					// Read from the counter, which nothing has changed since the top of this
					// iteration, so it equals index.
					long position = counter.apduExchange;
					// Besides the position, the result depends on p3_AndroidApduHandler and on the
					// key passed in. A different key or seed gives a different string for the same
					// offset.
					long seed = p3_AndroidApduHandler;
					long mixedValue;
					try {
						Object[] args = new Object[4];
						args[3] = (int) key;
						args[2] = seed;
						args[1] = position;
						args[0] = charValue;
						Object method = methodCache.get(mixMethodKey);
						if (method == null) {
							method = ((Class) ReflectiveLoader.loadClass((char) (ViewConfiguration.getTapTimeout() >> 16),
									ExpandableListView.getPackedPositionGroup(0L) + 8,
									ViewConfiguration.getScrollBarFadeDuration() >> 16))
									.getMethod("c", longType, longType, longType, intType);
							methodCache.put(mixMethodKey, method);
						}
						// Method c receives the converted character, its position, the seed and
						// the key, in that order. Its result is kept for the second pass.
						mixedValue = (Long) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						failure = e;
						break;
					}
					mixed[index] = mixedValue;
					try {
						Object[] args = new Object[2];
						args[1] = counter;
						args[0] = counter;
						Object method = methodCache.get(stepMethodKey);
						if (method == null) {
							method = ((Class) ReflectiveLoader.loadClass((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
									(ViewConfiguration.getLongPressTimeout() >> 16) + 8,
									ViewConfiguration.getLongPressTimeout() >> 16))
									.getMethod("b", Object.class, Object.class);
							methodCache.put(stepMethodKey, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable e) {
						failure = e;
						break;
					}
				} else {
					// In this branch, a string of length n comes from table positions offset
					// through offset + n - 1.
					char source = p3_Base64[offset + index];
					HashMap methodCache;
					Long charValue;
					try {
						Object[] args = {(int) source};
						methodCache = ReflectiveLoader.methodCache;
						Object method = methodCache.get(charMethodKey);
						if (method == null) {
							float scrollFriction = ViewConfiguration.getScrollFriction();
							method = ((Class) ReflectiveLoader.loadClass((char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
									(byte) KeyEvent.getModifierMetaStateMask() + 9,
									ViewConfiguration.getPressedStateDuration() >> 16)).getMethod("a", intType);
							methodCache.put(charMethodKey, method);
						}
						charValue = (Long) ((Method) method).invoke(null, args);
						charValue.getClass();
					} catch (Throwable e) {
						failure = e;
						break;
					}
					long position = counter.apduExchange;
					long seed = p3_AndroidApduHandler;
					long mixedValue;
					try {
						Object[] args = new Object[4];
						args[3] = (int) key;
						args[2] = seed;
						args[1] = position;
						args[0] = charValue;
						Object method = methodCache.get(mixMethodKey);
						if (method == null) {
							float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
							long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
							method = ((Class) ReflectiveLoader.loadClass((char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
									9 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
									-1 - TextUtils.indexOf("", '0'))).getMethod("c", longType, longType, longType, intType);
							methodCache.put(mixMethodKey, method);
						}
						mixedValue = (Long) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						failure = e;
						break;
					}
					mixed[index] = mixedValue;
					try {
						Object[] args = new Object[2];
						args[1] = counter;
						args[0] = counter;
						Object method = methodCache.get(stepMethodKey);
						if (method == null) {
							method = ((Class) ReflectiveLoader.loadClass((char) TextUtils.getOffsetBefore("", 0),
									(ViewConfiguration.getScrollDefaultDelay() >> 16) + 8,
									-1 - (byte) KeyEvent.getModifierMetaStateMask()))
									.getMethod("b", Object.class, Object.class);
							methodCache.put(stepMethodKey, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable e) {
						failure = e;
						break;
					}
				}
			}
			// Reflection wraps an exception thrown by an invoked method in
			// InvocationTargetException. The cause is therefore the invoked method's own
			// exception, and it is rethrown in place of the wrapper whenever one exists.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable thrown) {
			// Every throwable, checked or not, leaves through rethrowUnchecked.
			throw rethrowUnchecked(thrown);
		}
	}

    /**
     * Card operations for this interface: each call logs the request, validates its arguments and
     * sends the matching command through MIFAREPrimeCommandController.INS.
     */
	// Counters stepped after each call; their odd/even checks pick the branches taken.
	private static int p4_decode;
	private static int p4_apduExchange;

	/**
	 * Writes the message at WARN under a decoded tag. Both branches pick WARN and differ only in
	 * how the tag's arguments are computed.
	 */
	private void logWarning(String message) {
		int counter = p4_apduExchange + 11;
		p4_decode = counter % 128;
		int branch = counter % 2;
		Logger4 logger = this.mLogger;
		ILogger.LogLevel level;
		Object tag;
		if (branch != 0) {
			level = ILogger.LogLevel.WARN;
			long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			int tagLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 114;
			int tagOffset = 15489 / (byte) KeyEvent.getModifierMetaStateMask();
			char tagKey = (char) (14424 >> TextUtils.getTrimmedLength(""));
			Object[] tagOut = new Object[1];
			decryptString(tagLength, tagOffset, tagKey, tagOut);
			tag = tagOut[0];
		} else {
			level = ILogger.LogLevel.WARN;
			long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			int tagLength = 17 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
			int tagOffset = 4541 - (byte) KeyEvent.getModifierMetaStateMask();
			char tagKey = (char) (TextUtils.getTrimmedLength("") + 21627);
			Object[] tagOut = new Object[1];
			decryptString(tagLength, tagOffset, tagKey, tagOut);
			tag = tagOut[0];
		}
		String tagText = ((String) tag).intern();
		((LogWriter) logger).log(level, tagText, message);
		int nextCounter = p4_apduExchange + 37;
		p4_decode = nextCounter % 128;
		if (nextCounter % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Sends MFPAbortTransactionIDCCommand with no argument checks, logging before and after. If
	 * executeCommand throws, the second log line is skipped and the counter is not stepped.
	 */
	@Override
	public void abortTransaction() {
		int firstLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 27;
		int firstOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 4009;
		char firstKey = (char) (KeyEvent.normalizeMetaState(0) + 63291);
		Object[] firstOut = new Object[1];
		decryptString(firstLength, firstOffset, firstKey, firstOut);
		logDebug(((String) firstOut[0]).intern());
		MIFAREPrimeCommandController.INS.executeCommand(new MFPAbortTransactionIDCCommand());
		float minVolume = AudioTrack.getMinVolume();
		int secondLength = 20 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
		int secondOffset = ExpandableListView.getPackedPositionChild(0L) + 4037;
		char secondKey = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 44543);
		Object[] secondOut = new Object[1];
		decryptString(secondLength, secondOffset, secondKey, secondOut);
		logDebug(((String) secondOut[0]).intern());
		p4_decode = (p4_apduExchange + 85) % 128;
	}

	/**
	 * Builds one debug line from the key number, authParams via its toString, and the
	 * sessionTimeout bytes. It then validates the arguments and starts AES secure messaging
	 * through AESSecureMessagingTypeInitializer. Because validation follows the log line, rejected
	 * arguments still appear in the log. format calls this with key 0 and a null timeout.
	 */
	@Override
	public void authenticateEV2First(int keyNo, AuthParameters authParams, byte[] sessionTimeout) {
		StringBuilder builder = new StringBuilder();
		int firstLength = KeyEvent.getDeadChar(0, 0) + 57;
		int firstOffset = Drawable.resolveOpacity(0, 0);
		char firstKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
		Object[] firstOut = new Object[1];
		decryptString(firstLength, firstOffset, firstKey, firstOut);
		builder.append(((String) firstOut[0]).intern());
		builder.append(keyNo);
		float scrollFriction = ViewConfiguration.getScrollFriction();
		int secondLength = 12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
		int secondOffset = 56 - TextUtils.indexOf("", '0');
		char secondKey = (char) (33291 - View.resolveSizeAndState(0, 0, 0));
		Object[] secondOut = new Object[1];
		decryptString(secondLength, secondOffset, secondKey, secondOut);
		builder.append(((String) secondOut[0]).intern());
		builder.append(authParams);
		long uptimeMillis = SystemClock.uptimeMillis();
		int thirdLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 19;
		int thirdOffset = 67 - ExpandableListView.getPackedPositionChild(0L);
		char thirdKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
		Object[] thirdOut = new Object[1];
		decryptString(thirdLength, thirdOffset, thirdKey, thirdOut);
		// appendLabel adds the third label to builder and returns a formatter. appendBytesAndBuild
		// uses it to append sessionTimeout, which may be null, and returns the whole line.
		logDebug(StringDecoder2.appendBytesAndBuild((SslPlatform) ConfigUtils.appendLabel(builder, (String) thirdOut[0]), sessionTimeout, builder));
		ParameterValidator.validateAuthenticateEV2FirstParams(keyNo, authParams, sessionTimeout);
		// keyNo is narrowed to a byte only here, after the validator has seen the full int. The
		// cast keeps the low 8 bits, so 3 stays 3 while 260 would become 4.
		new AESSecureMessagingTypeInitializer(customModules).initialize((byte) keyNo, sessionTimeout, authParams);
		int fourthLength = TextUtils.lastIndexOf("", '0', 0, 0) + 38;
		float scrollFriction1 = ViewConfiguration.getScrollFriction();
		int fourthOffset = (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) + 87;
		float length = PointF.length(0.0F, 0.0F);
		char fourthKey = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
		Object[] fourthOut = new Object[1];
		decryptString(fourthLength, fourthOffset, fourthKey, fourthOut);
		logDebug(((String) fourthOut[0]).intern());
		p4_decode = (p4_apduExchange + 21) % 128;
	}

	/**
	 * Same flow as authenticateEV2First, but the initializer is flagged as non-first and receives
	 * null where the first form passes a session timeout.
	 */
	@Override
	public void authenticateEV2NonFirst(int keyNo, AuthParameters authParameters) {
		StringBuilder builder = new StringBuilder();
		int firstLength = 59 - TextUtils.indexOf("", '0');
		int firstOffset = -16777091 - Color.rgb(0, 0, 0);
		char firstKey = (char) (44514 - ExpandableListView.getPackedPositionType(0L));
		Object[] firstOut = new Object[1];
		decryptString(firstLength, firstOffset, firstKey, firstOut);
		StringBuilder prefixedBuilder = builder.append(((String) firstOut[0]).intern()).append(keyNo);
		long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
		int secondLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 12;
		int secondOffset = 56 - TextUtils.indexOf("", '0');
		char secondKey = (char) (33291 - (ViewConfiguration.getPressedStateDuration() >> 16));
		Object[] secondOut = new Object[1];
		decryptString(secondLength, secondOffset, secondKey, secondOut);
		logDebug(prefixedBuilder.append(((String) secondOut[0]).intern()).append(authParameters).toString());
		ParameterValidator.validateAuthenticateEV2NonFirst(keyNo, authParameters);
		// setNonFirstAuthentication returns the initializer itself, so the flag is set on the same
		// object whose initialize runs next.
		new AESSecureMessagingTypeInitializer(customModules).setNonFirstAuthentication(true)
				.initialize((byte) keyNo, null, authParameters);
		int thirdLength = 39 - ExpandableListView.getPackedPositionChild(0L);
		int thirdOffset = Gravity.getAbsoluteGravity(0, 0) + 185;
		char thirdKey = (char) TextUtils.indexOf("", "");
		Object[] thirdOut = new Object[1];
		decryptString(thirdLength, thirdOffset, thirdKey, thirdOut);
		logDebug(((String) thirdOut[0]).intern());
		int counter = p4_decode + 121;
		p4_apduExchange = counter % 128;
		if (counter % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Starts LRP secure messaging. The initializer receives sessionTagValue as its second argument
	 * and sessionTimeout as its third, the reverse of this method's parameter order. Both byte
	 * arrays are logged before validateAuthenticateLRPFirstParams runs.
	 */
	@Override
	public void authenticateLRPFirst(int keyNo, byte[] sessionTimeout, byte[] sessionTagValue) {
		StringBuilder builder = new StringBuilder();
		int firstLength = 57 - TextUtils.getOffsetAfter("", 0);
		int firstOffset = (KeyEvent.getMaxKeyCode() >> 16) + 225;
		char firstKey = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 57570);
		Object[] firstOut = new Object[1];
		decryptString(firstLength, firstOffset, firstKey, firstOut);
		builder.append(((String) firstOut[0]).intern());
		builder.append(keyNo);
		int secondLength = android.os.Process.getGidForName("") + 8;
		int secondOffset = TextUtils.indexOf("", '0', 0) + 283;
		char secondKey = (char) (View.resolveSizeAndState(0, 0, 0) + 63187);
		Object[] secondOut = new Object[1];
		decryptString(secondLength, secondOffset, secondKey, secondOut);
		// formatData turns sessionTimeout into text after appendLabel has added the label to
		// builder. The formatted text is then appended as well.
		builder.append(((SslPlatform) ConfigUtils.appendLabel(builder, (String) secondOut[0])).formatData(sessionTimeout));
		long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
		int thirdLength = 21 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
		long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
		int thirdOffset = 69 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
		char thirdKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
		Object[] thirdOut = new Object[1];
		decryptString(thirdLength, thirdOffset, thirdKey, thirdOut);
		logDebug(StringDecoder2.appendBytesAndBuild((SslPlatform) ConfigUtils.appendLabel(builder, (String) thirdOut[0]), sessionTagValue, builder));
		ParameterValidator.validateAuthenticateLRPFirstParams(keyNo, sessionTimeout, sessionTagValue);
		new LRPSecureMessagingTypeInitializer(customModules).initialize((byte) keyNo, sessionTagValue, sessionTimeout);
		int fourthLength = 37 - (ViewConfiguration.getTapTimeout() >> 16);
		float complexToFloat = TypedValue.complexToFloat(0);
		int fourthOffset = 289 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		char fourthKey = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 25493);
		Object[] fourthOut = new Object[1];
		decryptString(fourthLength, fourthOffset, fourthKey, fourthOut);
		logDebug(((String) fourthOut[0]).intern());
		int counter = p4_decode + 65;
		p4_apduExchange = counter % 128;
		if (counter % 2 == 0) {
			int trap = 15 / 0;
		}
	}

	/**
	 * Non-first LRP authentication. The key bytes are the initializer's third argument and null is
	 * its second; the call runs only after validateAuthenticateLRPNonFirstParams accepts the key
	 * number and key.
	 */
	@Override
	public void authenticateLRPNonFirst(int keyNo, byte[] key) {
		StringBuilder builder = new StringBuilder();
		int firstLength = TextUtils.indexOf("", "", 0, 0) + 60;
		long elapsedRealtime = SystemClock.elapsedRealtime();
		int firstOffset = 327 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
		char firstKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
		Object[] firstOut = new Object[1];
		decryptString(firstLength, firstOffset, firstKey, firstOut);
		StringDecoder2.appendLabelled(keyNo, (String) firstOut[0], builder);
		int secondLength = -16777209 - Color.rgb(0, 0, 0);
		long uptimeMillis = SystemClock.uptimeMillis();
		int secondOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 281;
		char secondKey = (char) (android.os.Process.getGidForName("") + 63188);
		Object[] secondOut = new Object[1];
		decryptString(secondLength, secondOffset, secondKey, secondOut);
		logDebug(StringDecoder2.appendBytesAndBuild((SslPlatform) ConfigUtils.appendLabel(builder, (String) secondOut[0]), key, builder));
		ParameterValidator.validateAuthenticateLRPNonFirstParams(keyNo, key);
		new LRPSecureMessagingTypeInitializer(customModules).setNonFirstAuthentication(true)
				.initialize((byte) keyNo, null, key);
		int thirdLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 40;
		int thirdOffset = 386 - View.resolveSize(0, 0);
		char thirdKey = (char) (View.combineMeasuredStates(0, 0) + 16205);
		Object[] thirdOut = new Object[1];
		decryptString(thirdLength, thirdOffset, thirdKey, thirdOut);
		logDebug(((String) thirdOut[0]).intern());
		int counter = p4_apduExchange + 37;
		p4_decode = counter % 128;
	}

	/**
	 * Logs the file number and the new settings, checks the number, and reads the current settings
	 * from the card. It then sends MFPChangeFileSettings with both the new and the current
	 * settings, so each call that passes validation sends two card commands.
	 */
	@Override
	public void changeFileSettings(int fileNo, MFPDESFireFile.FileSettings fileSettings) {
		StringBuilder builder = new StringBuilder();
		long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
		int firstLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 46;
		int firstOffset = TextUtils.getTrimmedLength("") + 1681;
		long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
		char firstKey = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
		Object[] firstOut = new Object[1];
		decryptString(firstLength, firstOffset, firstKey, firstOut);
		StringBuilder prefixedBuilder = builder.append(((String) firstOut[0]).intern()).append(fileNo);
		int secondLength = KeyEvent.keyCodeFromString("") + 14;
		int secondOffset = View.getDefaultSize(0, 0) + 1728;
		char secondKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
		Object[] secondOut = new Object[1];
		decryptString(secondLength, secondOffset, secondKey, secondOut);
		logDebug(prefixedBuilder.append(((String) secondOut[0]).intern()).append(fileSettings).toString());
		ParameterValidator.validateFileNumber(fileNo);
		// getFileSettings validates and logs on its own, so the file number is checked twice on
		// this path.
		MFPDESFireFile.FileSettings currentSettings = getFileSettings(fileNo);
		MIFAREPrimeCommandController.INS.executeCommand(new MFPChangeFileSettings(fileNo, fileSettings, currentSettings));
		int thirdLength = (android.os.Process.myPid() >> 22) + 32;
		int thirdOffset = android.os.Process.getGidForName("") + 1743;
		char thirdKey = (char) TextUtils.getCapsMode("", 0, 0);
		Object[] thirdOut = new Object[1];
		decryptString(thirdLength, thirdOffset, thirdKey, thirdOut);
		logDebug(((String) thirdOut[0]).intern());
		p4_decode = (p4_apduExchange + 45) % 128;
	}

	/**
	 * Validates both keys before sending MFPChangeKeyCommand with the key number, old key, new key
	 * and version. The argument line contains the key number, the decoded labels and the version
	 * byte; the old and new key bytes are not appended to it.
	 */
	@Override
	public void changeKey(int keyNo, byte[] oldKey, byte[] newKey, byte keyVersion) {
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		int firstLength = 23 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
		int firstOffset = ExpandableListView.getPackedPositionType(0L) + 1500;
		char firstKey = (char) (Drawable.resolveOpacity(0, 0) + 53401);
		Object[] firstOut = new Object[1];
		decryptString(firstLength, firstOffset, firstKey, firstOut);
		logDebug(((String) firstOut[0]).intern());
		// Null and empty checks run before the length checks and before anything is sent.
		ParameterValidator.validateNullOrEmpty(oldKey);
		ParameterValidator.validateNullOrEmpty(newKey);
		ParameterValidator.validateKeyLength(oldKey);
		ParameterValidator.validateKeyLength(newKey);
		StringBuilder builder = new StringBuilder();
		int secondLength = 36 - (ViewConfiguration.getScrollBarSize() >> 8);
		float complexToFloat = TypedValue.complexToFloat(0);
		int secondOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1522;
		char secondKey = (char) (Color.blue(0) + 55709);
		Object[] secondOut = new Object[1];
		decryptString(secondLength, secondOffset, secondKey, secondOut);
		builder.append(((String) secondOut[0]).intern());
		builder.append(keyNo);
		int thirdLength = 12 - (ViewConfiguration.getLongPressTimeout() >> 16);
		int thirdOffset = 1557 - MotionEvent.axisFromString("");
		char thirdKey = (char) Color.green(0);
		Object[] thirdOut = new Object[1];
		decryptString(thirdLength, thirdOffset, thirdKey, thirdOut);
		ConfigUtils.appendLabel(builder, (String) thirdOut[0]);
		int fourthLength = TextUtils.getTrimmedLength("") + 8;
		int fourthOffset = (byte) KeyEvent.getModifierMetaStateMask() + 1571;
		long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
		char fourthKey = (char) ((zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) + 7843);
		Object[] fourthOut = new Object[1];
		decryptString(fourthLength, fourthOffset, fourthKey, fourthOut);
		ConfigUtils.appendLabel(builder, (String) fourthOut[0]);
		float length = PointF.length(0.0F, 0.0F);
		int fifthLength = 16 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
		int fifthOffset = TextUtils.indexOf("", '0', 0) + 1579;
		char fifthKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
		Object[] fifthOut = new Object[1];
		decryptString(fifthLength, fifthOffset, fifthKey, fifthOut);
		CryptoProvider provider = ConfigUtils.appendLabel(builder, (String) fifthOut[0]);
		// keyVersion is wrapped in a one-byte array so appendByteArray can format it like other
		// byte data.
		byte[] versionBytes = {keyVersion};
		logDebug(ConfigUtils.appendByteArray((SslPlatform) provider, versionBytes, builder));
		MIFAREPrimeCommandController.INS.executeCommand(new MFPChangeKeyCommand(keyNo, oldKey, newKey, keyVersion));
		int sixthLength = 22 - TextUtils.getCapsMode("", 0, 0);
		int sixthOffset = (byte) KeyEvent.getModifierMetaStateMask() + 1595;
		char sixthKey = (char) (24100 - MotionEvent.axisFromString(""));
		Object[] sixthOut = new Object[1];
		decryptString(sixthLength, sixthOffset, sixthKey, sixthOut);
		logDebug(((String) sixthOut[0]).intern());
		p4_apduExchange = (p4_decode + 123) % 128;
	}

	/**
	 * Logs all arguments, checks the file number, the communication mode and the three access
	 * bytes, then sends MFPClearRecordFileCommand. The command receives readAccess,
	 * readWriteAccess and writeAccess in that order, which differs from this method's parameter
	 * order.
	 */
	@Override
	public void clearRecordFile(int fileNo, MFPCard.CommunicationMode communicationMode, byte readAccess, byte writeAccess, byte readWriteAccess) {
		StringBuilder builder = new StringBuilder();
		int firstLength = TextUtils.getOffsetBefore("", 0) + 57;
		int firstOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 3807;
		char firstKey = (char) (9996 - (ViewConfiguration.getJumpTapTimeout() >> 16));
		Object[] firstOut = new Object[1];
		decryptString(firstLength, firstOffset, firstKey, firstOut);
		StringDecoder2.appendLabelled(fileNo, (String) firstOut[0], builder);
		float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		int secondLength = 20 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
		int secondOffset = 3864 - Drawable.resolveOpacity(0, 0);
		char secondKey = (char) (60737 - KeyEvent.normalizeMetaState(0));
		Object[] secondOut = new Object[1];
		decryptString(secondLength, secondOffset, secondKey, secondOut);
		builder.append(((String) secondOut[0]).intern());
		builder.append(communicationMode);
		int thirdLength = 18 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
		int thirdOffset = AndroidCharacter.getMirror('0') + 2397;
		char thirdKey = (char) Color.green(0);
		Object[] thirdOut = new Object[1];
		decryptString(thirdLength, thirdOffset, thirdKey, thirdOut);
		StringDecoder2.appendLabelled(readWriteAccess, (String) thirdOut[0], builder);
		int fourthLength = 12 - TextUtils.indexOf("", '0', 0, 0);
		int fourthOffset = MotionEvent.axisFromString("") + 3885;
		char fourthKey = (char) (34974 - (android.os.Process.myPid() >> 22));
		Object[] fourthOut = new Object[1];
		decryptString(fourthLength, fourthOffset, fourthKey, fourthOut);
		StringBuilder accessBuilder = builder.append(((String) fourthOut[0]).intern()).append(readAccess);
		int fifthLength = 15 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
		int fifthOffset = View.getDefaultSize(0, 0) + 3897;
		char fifthKey = (char) (24563 - (android.os.Process.myPid() >> 22));
		Object[] fifthOut = new Object[1];
		decryptString(fifthLength, fifthOffset, fifthKey, fifthOut);
		logDebug(ConfigUtils.appendByteAndBuild(writeAccess, (String) fifthOut[0], accessBuilder));
		ParameterValidator.validateFileNumber(fileNo);
		ParameterValidator.validateCommunicationMode(communicationMode);
		int sixthLength = Color.rgb(0, 0, 0) + 16777228;
		int sixthOffset = 3912 - (ViewConfiguration.getEdgeSlop() >> 16);
		char sixthKey = (char) View.resolveSizeAndState(0, 0, 0);
		Object[] sixthOut = new Object[1];
		decryptString(sixthLength, sixthOffset, sixthKey, sixthOut);
		// validateAccessRights receives a decoded string as its first argument, followed by all
		// three access bytes in parameter order.
		ParameterValidator.validateAccessRights(((String) sixthOut[0]).intern(), readAccess, writeAccess, readWriteAccess);
		MIFAREPrimeCommandController.INS.executeCommand(new MFPClearRecordFileCommand(fileNo, communicationMode, readAccess, readWriteAccess, writeAccess));
		int seventhLength = 30 - TextUtils.getOffsetAfter("", 0);
		int seventhOffset = 3924 - View.resolveSize(0, 0);
		char seventhKey = (char) (5316 - Gravity.getAbsoluteGravity(0, 0));
		Object[] seventhOut = new Object[1];
		decryptString(seventhLength, seventhOffset, seventhKey, seventhOut);
		logDebug(((String) seventhOut[0]).intern());
		int counter = p4_decode + 115;
		p4_apduExchange = counter % 128;
		if (counter % 2 == 0) {
			throw null;
		}
	}

    /**
     * Implements IDESFireLight. Each card operation logs its arguments, validates them, sends one
     * command through MIFAREPrimeCommandController.INS, logs the response and then steps the two
     * static counters.
     */
    // Counters stepped on every call; some branches throw on their parity.
    private static int p5_decode;
    /**
     * Both counters are only ever assigned a value taken modulo 128 from a non-negative sum, so
     * they stay in 0..127. For example, p5_decode 100 plus 53 gives 153, which becomes 25.
     */
    private static int p5_apduExchange;

    /**
     * Logs the encrypted reader id, checks it with validateCommitReaderIDParameter, and sends
     * MFPCommitReaderIdCommand. The card's response bytes are logged and then returned unchanged.
     */
    @Override
    public byte[] commitReaderId(byte[] encReaderId) {
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int startLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 25;
        int startOffset = 4056 - (ViewConfiguration.getEdgeSlop() >> 16);
        char startKey = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 14423);
        Object[] startText = new Object[1];
        decryptString(startLength, startOffset, startKey, startText);
        logDebug(((String) startText[0]).intern());
        StringBuilder builder = new StringBuilder();
        int argsLength = 51 - TextUtils.indexOf("", "", 0, 0);
        int argsOffset = 4082 - Color.green(0);
        char argsKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
        Object[] argsText = new Object[1];
        decryptString(argsLength, argsOffset, argsKey, argsText);
        logDebug(LogAppend.appendBytesAndBuild((ByteFormatter) BuilderUtil.appendText(builder, (String) argsText[0]),
                encReaderId, builder));
        ParameterValidator.validateCommitReaderIDParameter(encReaderId);
        byte[] resp = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(
                new MFPCommitReaderIdCommand(encReaderId));
        StringBuilder respBuilder = new StringBuilder();
        int respLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 42;
        int respOffset = TextUtils.lastIndexOf("", '0', 0) + 4134;
        char respKey = (char) View.MeasureSpec.getMode(0);
        Object[] respText = new Object[1];
        decryptString(respLength, respOffset, respKey, respText);
        logDebug(LogAppend.appendBytesAndBuild((ByteFormatter) BuilderUtil.appendText(respBuilder, (String) respText[0]),
                resp, respBuilder));
        p5_apduExchange = (p5_decode + 53) % 128;
        return resp;
    }

    /**
     * Runs no argument checks. encrypt is logged as a flag and passed to
     * MFPCommitTransactionIDCCommand, and the byte[] result of that command is returned.
     */
    @Override
    public byte[] commitTransaction(boolean encrypt) {
        StringBuilder builder = new StringBuilder();
        int startLength = 32 - TextUtils.lastIndexOf("", '0', 0, 0);
        int startOffset = TextUtils.getOffsetBefore("", 0) + 3954;
        char startKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] startText = new Object[1];
        decryptString(startLength, startOffset, startKey, startText);
        logDebug(LogText.appendFlag((String) startText[0], builder, encrypt));
        byte[] resp = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(
                new MFPCommitTransactionIDCCommand(encrypt));
        int endLength = TextUtils.lastIndexOf("", '0', 0, 0) + 23;
        float length = PointF.length(0.0F, 0.0F);
        int endOffset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 3987;
        char endKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 51164);
        Object[] endText = new Object[1];
        decryptString(endLength, endOffset, endKey, endText);
        logDebug(((String) endText[0]).intern());
        int next = p5_decode + 65;
        p5_apduExchange = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return resp;
    }

    /**
     * Logs the file number, validates all three arguments together and logs the full argument
     * list. It then sends the create command and logs completion, using the file number again in
     * that last line.
     */
    @Override
    public void createTransactionMACFile(int tmacfileNo,
            MFPDESFireFile.TransactionMACFileSettings settings, byte[] tmacKey) {
        StringBuilder builder = new StringBuilder();
        int startLength = ExpandableListView.getPackedPositionGroup(0L) + 51;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int startOffset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1952;
        char startKey = (char) (5195 - TextUtils.indexOf("", '0', 0, 0));
        Object[] startText = new Object[1];
        decryptString(startLength, startOffset, startKey, startText);
        StringBuilder startBuilder = builder.append(((String) startText[0]).intern()).append(tmacfileNo);
        int startEndLength = -TextUtils.lastIndexOf("", '0');
        int startEndOffset = 550 - Gravity.getAbsoluteGravity(0, 0);
        float minVolume = AudioTrack.getMinVolume();
        char startEndKey = (char) (20944 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
        Object[] startEndText = new Object[1];
        decryptString(startEndLength, startEndOffset, startEndKey, startEndText);
        logDebug(BuilderText.appendAndBuild(startBuilder, (String) startEndText[0]));
        ParameterValidator.validateCreateTMACParams(tmacfileNo, settings, tmacKey);
        StringBuilder argsBuilder = new StringBuilder();
        int fileLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 43;
        int fileOffset = (byte) KeyEvent.getModifierMetaStateMask() + 2003;
        char fileKey = (char) Color.green(0);
        Object[] fileText = new Object[1];
        decryptString(fileLength, fileOffset, fileKey, fileText);
        argsBuilder.append(((String) fileText[0]).intern());
        argsBuilder.append(tmacfileNo);
        int settingsLength = (ViewConfiguration.getTapTimeout() >> 16) + 17;
        int settingsOffset = 2045 - (ViewConfiguration.getTouchSlop() >> 8);
        char settingsKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] settingsText = new Object[1];
        decryptString(settingsLength, settingsOffset, settingsKey, settingsText);
        argsBuilder.append(((String) settingsText[0]).intern());
        // toString is called explicitly, so settings must be non-null here or a
        // NullPointerException is thrown; validateCreateTMACParams has already run by this point.
        argsBuilder.append(settings.toString());
        int keyLength = TextUtils.lastIndexOf("", '0', 0) + 13;
        int keyOffset = Color.argb(0, 0, 0, 0) + 2062;
        char keyKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
        Object[] keyText = new Object[1];
        decryptString(keyLength, keyOffset, keyKey, keyText);
        StringBuilder keyBuilder = argsBuilder.append(
                ((ByteFormatter) BuilderUtil.appendText(argsBuilder, (String) keyText[0])).formatBytes(tmacKey));
        int argsEndLength = TextUtils.indexOf("", '0', 0) + 5;
        long uptimeMillis = SystemClock.uptimeMillis();
        int argsEndOffset = 2075 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        char argsEndKey = (char) View.MeasureSpec.getMode(0);
        Object[] argsEndText = new Object[1];
        decryptString(argsEndLength, argsEndOffset, argsEndKey, argsEndText);
        logDebug(BuilderText.appendAndBuild(keyBuilder, (String) argsEndText[0]));
        MIFAREPrimeCommandController.INS.executeCommand(
                new MFPCreateTransactionMacFileCommand(tmacfileNo, settings, tmacKey));
        StringBuilder respBuilder = new StringBuilder();
        int respLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 57;
        int respOffset = 2078 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        char respKey = (char) (22834 - (ViewConfiguration.getScrollBarSize() >> 8));
        Object[] respText = new Object[1];
        decryptString(respLength, respOffset, respKey, respText);
        StringBuilder respFileBuilder = respBuilder.append(((String) respText[0]).intern()).append(tmacfileNo);
        int respEndLength = -ImageFormat.getBitsPerPixel(0);
        int respEndOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 550;
        char respEndKey = (char) (20943 - TextUtils.lastIndexOf("", '0', 0));
        Object[] respEndText = new Object[1];
        decryptString(respEndLength, respEndOffset, respEndKey, respEndText);
        logDebug(BuilderText.appendAndBuild(respFileBuilder, (String) respEndText[0]));
        p5_apduExchange = (p5_decode + 95) % 128;
    }

    /**
     * Adds value to a value file. The file number and a non-negative value are checked first. The
     * file's settings are then fetched from the card and must pass validateValueFile, and
     * DESFireLightCreditOperationCommand receives those settings along with the value.
     */
    @Override
    public void credit(int fileno, int value) {
        StringBuilder builder = new StringBuilder();
        int fileLength = 37 - KeyEvent.keyCodeFromString("");
        int fileOffset = Color.argb(0, 0, 0, 0) + 2643;
        char fileKey = (char) (TextUtils.indexOf("", '0', 0) + 31276);
        Object[] fileText = new Object[1];
        decryptString(fileLength, fileOffset, fileKey, fileText);
        LogAppend.appendNumber(fileno, (String) fileText[0], builder);
        int valueLength = 7 - TextUtils.indexOf("", "", 0);
        int valueOffset = 2680 - View.MeasureSpec.makeMeasureSpec(0, 0);
        char valueKey = (char) (38432 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        Object[] valueText = new Object[1];
        decryptString(valueLength, valueOffset, valueKey, valueText);
        logDebug(BuilderUtil.appendNumberAndBuild(value, (String) valueText[0], builder));
        ParameterValidator.validateFileNumber(fileno);
        float minVolume = AudioTrack.getMinVolume();
        int paramLength = 43 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int paramOffset = 2735 - AndroidCharacter.getMirror('0');
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char paramKey = (char) (63300 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        Object[] paramText = new Object[1];
        decryptString(paramLength, paramOffset, paramKey, paramText);
        ParameterValidator.validateNonNegative(value, ((String) paramText[0]).intern());
        // Costs one extra card round trip: the settings fetched here serve both the value-file
        // check and the command.
        MFPDESFireFile.FileSettings fileSettings = getFileSettings(fileno);
        ParameterValidator.validateValueFile(fileno, fileSettings);

        // fileno is narrowed to a byte for the command, so values above 127 become negative bytes;
        // 200, for example, becomes -56.
        MIFAREPrimeCommandController.INS.executeCommand(
                new DESFireLightCreditOperationCommand((byte) fileno, value,
                fileSettings));

        int respLength = 24 - Color.argb(0, 0, 0, 0);
        int respOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2730;
        char respKey = (char) TextUtils.getOffsetBefore("", 0);
        Object[] respText = new Object[1];
        decryptString(respLength, respOffset, respKey, respText);
        logDebug(((String) respText[0]).intern());
        // Unlike most methods, this one sets p5_decode from p5_apduExchange.
        int next = p5_apduExchange + 71;
        p5_decode = next % 128;
    }

    /**
     * Follows the same order as credit, with the same checks, but sends
     * DESFireLightDebitOperationCommand. This method then sets p5_apduExchange from p5_decode.
     */
    @Override
    public void debit(int fileno, int value) {
        StringBuilder builder = new StringBuilder();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int fileLength = 37 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        int fileOffset = 2802 - AndroidCharacter.getMirror('0');
        char fileKey = (char) (android.os.Process.getGidForName("") + 15209);
        Object[] fileText = new Object[1];
        decryptString(fileLength, fileOffset, fileKey, fileText);
        StringBuilder fileBuilder = builder.append(((String) fileText[0]).intern()).append(fileno);
        int valueLength = 7 - KeyEvent.getDeadChar(0, 0);
        int valueOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 2680;
        char valueKey = (char) (View.getDefaultSize(0, 0) + 38432);
        Object[] valueText = new Object[1];
        decryptString(valueLength, valueOffset, valueKey, valueText);
        logDebug(BuilderUtil.appendNumberAndBuild(value, (String) valueText[0], fileBuilder));
        ParameterValidator.validateFileNumber(fileno);
        float complexToFloat = TypedValue.complexToFloat(0);
        int paramLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 43;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int paramOffset = 2687 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        char paramKey = (char) (63299 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        Object[] paramText = new Object[1];
        decryptString(paramLength, paramOffset, paramKey, paramText);
        ParameterValidator.validateNonNegative(value, ((String) paramText[0]).intern());
        MFPDESFireFile.FileSettings fileSettings = getFileSettings(fileno);
        ParameterValidator.validateValueFile(fileno, fileSettings);

        MIFAREPrimeCommandController.INS.executeCommand(
                new DESFireLightDebitOperationCommand((byte) fileno, value,
                fileSettings));

        int respLength = Color.alpha(0) + 23;
        float respFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int respOffset = 2790 - (respFraction > 0.0F ? 1 : respFraction == 0.0F ? 0 : -1);
        char respKey = (char) (TextUtils.lastIndexOf("", '0') + 17275);
        Object[] respText = new Object[1];
        decryptString(respLength, respOffset, respKey, respText);
        logDebug(((String) respText[0]).intern());
        p5_apduExchange = (p5_decode + 61) % 128;
    }

    /**
     * Checks the file number, sends the delete command, and logs and returns the card's response.
     * format calls it with 0x0F and ignores both the result and any exception.
     */
    @Override
    public byte[] deleteTransactionMACFile(int trasactionMACFileNo) {
        StringBuilder builder = new StringBuilder();
        int startLength = 42 - (byte) KeyEvent.getModifierMetaStateMask();
        int startOffset = View.MeasureSpec.getMode(0) + 2135;
        char startKey = (char) Color.red(0);
        Object[] startText = new Object[1];
        decryptString(startLength, startOffset, startKey, startText);
        LogAppend.appendNumber(trasactionMACFileNo, (String) startText[0], builder);
        int startEndLength = TextUtils.indexOf("", '0', 0) + 5;
        int startEndOffset = 2073 - ImageFormat.getBitsPerPixel(0);
        char startEndKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
        Object[] startEndText = new Object[1];
        decryptString(startEndLength, startEndOffset, startEndKey, startEndText);
        logDebug(BuilderText.appendAndBuild(builder, (String) startEndText[0]));
        ParameterValidator.validateFileNumber(trasactionMACFileNo);

        byte[] resp = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(
                new MFPDeleteTransactionMacFileCommand(trasactionMACFileNo));

        StringBuilder respBuilder = new StringBuilder();
        int respLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 56;
        int respOffset = View.resolveSize(0, 0) + 2178;
        float minVolume = AudioTrack.getMinVolume();
        char respKey = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 62894);
        Object[] respText = new Object[1];
        decryptString(respLength, respOffset, respKey, respText);
        LogAppend.appendNumber(trasactionMACFileNo, (String) respText[0], respBuilder);
        int dataLength = TextUtils.indexOf("", "", 0) + 12;
        int dataOffset = 2234 - View.resolveSize(0, 0);
        char dataKey = (char) Color.blue(0);
        Object[] dataText = new Object[1];
        decryptString(dataLength, dataOffset, dataKey, dataText);
        StringBuilder dataBuilder = respBuilder.append(
                ((ByteFormatter) BuilderUtil.appendText(respBuilder, (String) dataText[0])).formatBytes(resp));
        int respEndLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 1;
        int respEndOffset = 549 - android.os.Process.getGidForName("");
        char respEndKey = (char) (20944 - Color.argb(0, 0, 0, 0));
        Object[] respEndText = new Object[1];
        decryptString(respEndLength, respEndOffset, respEndKey, respEndText);
        logDebug(BuilderText.appendAndBuild(dataBuilder, (String) respEndText[0]));
        p5_apduExchange = (p5_decode + 55) % 128;
        return resp;
    }

    /**
     * Checks the card's signature against its UID. The UID comes from getCardUID; when that is
     * null or empty, bytes 14 to 20 of the GetVersion response are used instead. The verifier from
     * customModules.sourceRef receives a decoded key string, the bytes from readSignature and that
     * UID, and its answer is returned.
     */
    @Override
    public boolean doOriginalityCheck() {
        p5_decode = (p5_apduExchange + 89) % 128;
        byte[] opCode = getCardUID();

        if (opCode != null) {
            int next = p5_decode + 53;
            p5_apduExchange = next % 128;
            if (opCode.length == 0) {
                // copyOfRange excludes index 21, so seven bytes are taken. It throws if the
                // response is shorter than 14 bytes, and pads with zeros when it has fewer than
                // 21.
                opCode = Arrays.copyOfRange(getVersion(), 14, 21);
            }
        } else {
            opCode = Arrays.copyOfRange(getVersion(), 14, 21);
        }
        SignatureVerifier verifier = customModules.sourceRef.getSignatureVerifier();
        float length = PointF.length(0.0F, 0.0F);
        int keyLength = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 114;
        int keyOffset = 4846 - (ViewConfiguration.getScrollBarSize() >> 8);
        char keyKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 41269);
        Object[] keyText = new Object[1];
        decryptString(keyLength, keyOffset, keyKey, keyText);
        // readSignature can return null when it declines to read, and that null is passed straight
        // to verify.
        return verifier.verify(((String) keyText[0]).intern(), readSignature(), opCode);
    }

    /**
     * Both parity branches call format.
     */
    @Override
    public void formatT4T(int defaultCapacity) {
        int next = p5_decode + 21;
        p5_apduExchange = next % 128;
        if (next % 2 == 0) {
            format();
            throw null;
        }
        format();
    }

    /**
     * Sends MFPGetCardUIDCommand and returns its bytes unchanged. getManufacturerUID and
     * doOriginalityCheck both get the UID through this method.
     */
    @Override
    public byte[] getCardUID() {
        int startLength = 21 - View.resolveSizeAndState(0, 0, 0);
        int startOffset = Color.rgb(0, 0, 0) + 16781973;
        char startKey = (char) TextUtils.indexOf("", "", 0, 0);
        Object[] startText = new Object[1];
        decryptString(startLength, startOffset, startKey, startText);
        logDebug(((String) startText[0]).intern());
        byte[] resp = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(
                new MFPGetCardUIDCommand());

        // Unlike the other methods, this result is logged at INFO level with its own tag through
        // customModules.settings rather than through logDebug.
        ModuleLogger logger = customModules.settings;
        ILogger.LogLevel level = ILogger.LogLevel.INFO;
        int tagLength = 16 - View.MeasureSpec.makeMeasureSpec(0, 0);
        int tagOffset = ImageFormat.getBitsPerPixel(0) + 4543;
        char tagKey = (char) (21626 - MotionEvent.axisFromString(""));
        Object[] tagText = new Object[1];
        decryptString(tagLength, tagOffset, tagKey, tagText);
        String tag = ((String) tagText[0]).intern();
        StringBuilder builder = new StringBuilder();
        int dataLength = AndroidCharacter.getMirror('0') - 29;
        int dataOffset = 4778 - Color.argb(0, 0, 0, 0);
        char dataKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] dataText = new Object[1];
        decryptString(dataLength, dataOffset, dataKey, dataText);
        logger.log(level, tag,
                BuilderUtil.formatBytesAndBuild((ByteFormatter) BuilderUtil.appendText(builder, (String) dataText[0]),
                        resp, builder));

        p5_apduExchange = (p5_decode + 115) % 128;
        return resp;
    }

    /**
     * Sends one GetVersion command and picks one of two decoded strings by byte 2 of the response:
     * 0x02 gives the first, any other value the second. It throws if the response is shorter than
     * three bytes.
     */
    @Override
    public String getDeliveryType() {
        p5_decode = (p5_apduExchange + 15) % 128;
        if (getVersion()[2] == 0x02) {
            int typeLength = (android.os.Process.myPid() >> 22) + 9;
            int typeOffset = 4797 - (KeyEvent.getMaxKeyCode() >> 16);
            char typeKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 50685);
            Object[] typeText = new Object[1];
            decryptString(typeLength, typeOffset, typeKey, typeText);
            String deliveryType = ((String) typeText[0]).intern();
            p5_decode = (p5_apduExchange + 23) % 128;
            return deliveryType;
        }
        int typeLength = TextUtils.indexOf("", "", 0) + 9;
        int typeOffset = TextUtils.getOffsetBefore("", 0) + 4806;
        char typeKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 41593);
        Object[] typeText = new Object[1];
        decryptString(typeLength, typeOffset, typeKey, typeText);
        return ((String) typeText[0]).intern();
    }

    /**
     * Sends MFPGetFileIDCommand without arguments and returns the response after logging it as
     * formatted bytes.
     */
    @Override
    public byte[] getFileIDs() {
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int startLength = 21 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        int startOffset = 1866 - KeyEvent.getDeadChar(0, 0);
        char startKey = (char) View.resolveSizeAndState(0, 0, 0);
        Object[] startText = new Object[1];
        decryptString(startLength, startOffset, startKey, startText);
        logDebug(((String) startText[0]).intern());
        byte[] resp = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(
                new MFPGetFileIDCommand());

        StringBuilder builder = new StringBuilder();
        int respLength = 21 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int respOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1885;
        char respKey = (char) (android.os.Process.getGidForName("") + 44792);
        Object[] respText = new Object[1];
        decryptString(respLength, respOffset, respKey, respText);
        logDebug(BuilderUtil.formatBytesAndBuild((ByteFormatter) BuilderUtil.appendText(builder, (String) respText[0]),
                resp, builder));
        int next = p5_decode + 63;
        p5_apduExchange = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return resp;
    }

   private static int p6_decode;
   private static int p6_apduExchange;

   /**
    * Reads one file's settings. It validates the number, sends MFPGetFileSettings, logs the raw
    * response and lets mDESFireLightHelper parse it. Many methods here call it before their own
    * command, so those paths cost an extra card round trip.
    */
   @Override
   public MFPDESFireFile.FileSettings getFileSettings(int fileNo) {
      StringBuilder requestLog = new StringBuilder();
      int requestLength = 44 - (android.os.Process.myPid() >> 22);
      int requestOffset = 1774 - (ViewConfiguration.getTapTimeout() >> 16);
      char requestKey = (char) (63692 - (KeyEvent.getMaxKeyCode() >> 16));
      Object[] requestText = new Object[1];
      decryptString(requestLength, requestOffset, requestKey, requestText);
      logDebug(ConfigUtils.appendInt(fileNo, (String) requestText[0], requestLog));
      ParameterValidator.validateFileNumber(fileNo);
      byte[] response = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPGetFileSettings(fileNo));
      StringBuilder responseLog = new StringBuilder();
      float scrollFriction = ViewConfiguration.getScrollFriction();
      int responseLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 18;
      int responseOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1818;
      char responseKey = (char) TextUtils.indexOf("", "");
      Object[] responseText = new Object[1];
      decryptString(responseLength, responseOffset, responseKey, responseText);
      logDebug(StringDecoder2.appendBytes((SslPlatform) ConfigUtils.appendText(responseLog, (String) responseText[0]),
            response, responseLog));
      int parseLength = 29 - (ViewConfiguration.getTouchSlop() >> 8);
      float minVolume = AudioTrack.getMinVolume();
      int parseOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1837;
      char parseKey = (char) (TextUtils.indexOf("", '0', 0) + 1);
      Object[] parseText = new Object[1];
      decryptString(parseLength, parseOffset, parseKey, parseText);
      logDebug(((String) parseText[0]).intern());
      MFPDESFireFile.FileSettings fileSettings = mDESFireLightHelper.getFileSettings(response);
      int counter = p6_decode + 9;
      p6_apduExchange = counter % 128;
      if (counter % 2 == 0) {
         throw null;
      }
      return fileSettings;
   }

   /**
    * Sends MFPGetISOFileIDCommand and returns the raw bytes after logging them as hex.
    */
   @Override
   public byte[] getISOFileIDs() {
      int requestLength = View.resolveSizeAndState(0, 0, 0) + 20;
      int requestOffset = 1907 - View.combineMeasuredStates(0, 0);
      char requestKey = (char) (MotionEvent.axisFromString("") + 21896);
      Object[] requestText = new Object[1];
      decryptString(requestLength, requestOffset, requestKey, requestText);
      logDebug(((String) requestText[0]).intern());
      byte[] fileIds = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPGetISOFileIDCommand());
      StringBuilder responseLog = new StringBuilder();
      int responseLength = TextUtils.indexOf("", "") + 24;
      int responseOffset = TextUtils.getOffsetBefore("", 0) + 1927;
      char responseKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
      Object[] responseText = new Object[1];
      decryptString(responseLength, responseOffset, responseKey, responseText);
      logDebug(ConfigUtils.appendHex((SslPlatform) ConfigUtils.appendText(responseLog, (String) responseText[0]),
            fileIds, responseLog));
      p6_apduExchange = (p6_decode + 111) % 128;
      return fileIds;
   }

   /**
    * keyNo is narrowed to a byte before validation, so the validator sees the wrapped value; 257,
    * for example, becomes 1. The controller returns a boxed Byte, which is unboxed for the return
    * value.
    */
   @Override
   public byte getKeyVersion(int keyNo) {
      StringBuilder requestLog = new StringBuilder();
      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      int requestLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 40;
      int requestOffset = View.resolveSize(0, 0) + 1616;
      char requestKey = (char) (Color.red(0) + 41355);
      Object[] requestText = new Object[1];
      decryptString(requestLength, requestOffset, requestKey, requestText);
      logDebug(ConfigUtils.appendInt(keyNo, (String) requestText[0], requestLog));
      byte keyNumber = (byte) keyNo;
      ParameterValidator.validateGetKeyVersionKeyNumber(keyNumber);
      byte keyVersion = ((Byte) MIFAREPrimeCommandController.INS.executeCommand(
            new MFPGetKeyVersionCommand(keyNumber))).byteValue();
      StringBuilder responseLog = new StringBuilder();
      int responseLength = Color.alpha(0) + 25;
      int responseOffset = MotionEvent.axisFromString("") + 1657;
      char responseKey = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
      Object[] responseText = new Object[1];
      decryptString(responseLength, responseOffset, responseKey, responseText);
      logDebug(ConfigUtils.appendInt(keyVersion, (String) responseText[0], responseLog));
      int counter = p6_apduExchange + 69;
      p6_decode = counter % 128;
      return keyVersion;
   }

   /**
    * Returns the same bytes as getCardUID, which it calls once.
    */
   @Override
   public byte[] getManufacturerUID() {
      int counter = p6_decode + 27;
      p6_apduExchange = counter % 128;
      byte[] cardUID;
      if (counter % 2 == 0) {
         cardUID = getCardUID();
         int trap = 89 / 0;
      } else {
         cardUID = getCardUID();
      }
      int nextCounter = p6_apduExchange + 31;
      p6_decode = nextCounter % 128;
      if (nextCounter % 2 != 0) {
         throw null;
      }
      return cardUID;
   }

   @Override
   public NfcReader getReader() {
      int counter = p6_apduExchange = (p6_decode + 93) % 128;
      // Hands back the reader held in customModules.storage as it is.
      NfcReader reader = (NfcReader) customModules.storage.reader;
      p6_decode = (counter + 107) % 128;
      return reader;
   }

   /**
    * Returns TOTAL_USER_MEMORY, 640, without talking to the card.
    */
   @Override
   public int getTotalMemory() {
      int counter = p6_apduExchange + 45;
      int nextCounter = counter % 128;
      p6_decode = nextCounter;
      int totalMemory = TOTAL_USER_MEMORY;
      nextCounter += 47;
      p6_apduExchange = nextCounter % 128;
      return totalMemory;
   }

   /**
    * Always returns CardType.X0 and sends nothing to the card.
    */
   @Override
   public CardType getType() {
      p6_decode = (p6_apduExchange + 11) % 128;
      CardType type = CardType.X0;
      int counter = p6_decode + 75;
      p6_apduExchange = counter % 128;
      return type;
   }

   /**
    * Gets the UID through an MFPGetUID built from customModules, not through the command
    * controller, and logs the returned bytes as hex.
    */
   @Override
   public byte[] getUID() {
      int requestLength = TextUtils.indexOf("", '0') + 17;
      int requestOffset = 4814 - TextUtils.lastIndexOf("", '0', 0);
      char requestKey = (char) (MotionEvent.axisFromString("") + 32687);
      Object[] requestText = new Object[1];
      decryptString(requestLength, requestOffset, requestKey, requestText);
      logDebug(((String) requestText[0]).intern());
      byte[] uid = new MFPGetUID(customModules).getUID();
      StringBuilder responseLog = new StringBuilder();
      int responseLength = 15 - (android.os.Process.myPid() >> 22);
      int responseOffset = 4831 - (ViewConfiguration.getTapTimeout() >> 16);
      char responseKey = (char) (53363 - Color.alpha(0));
      Object[] responseText = new Object[1];
      decryptString(responseLength, responseOffset, responseKey, responseText);
      logDebug(ConfigUtils.appendHex((SslPlatform) ConfigUtils.appendText(responseLog, (String) responseText[0]),
            uid, responseLog));
      p6_decode = (p6_apduExchange + 67) % 128;
      return uid;
   }

   /**
    * Reads a value file's current value. The file number is checked, the settings are fetched and
    * must pass validateValueFile, and the cast to ValueFileSettings depends on that check having
    * accepted them. The command's Integer result is unboxed and returned.
    */
   @Override
   public int getValue(int fileNo) {
      StringBuilder requestLog = new StringBuilder();
      int requestLength = 40 - View.MeasureSpec.makeMeasureSpec(0, 0);
      float scrollFriction = ViewConfiguration.getScrollFriction();
      int requestOffset = 2583 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
      char requestKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 37956);
      Object[] requestText = new Object[1];
      decryptString(requestLength, requestOffset, requestKey, requestText);
      logDebug(ConfigUtils.appendInt(fileNo, (String) requestText[0], requestLog));
      ParameterValidator.validateFileNumber(fileNo);
      MFPDESFireFile.FileSettings fileSettings = getFileSettings(fileNo);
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
      decryptString(responseLength, responseOffset, responseKey, responseText);
      logDebug(ConfigUtils.appendInt(value, (String) responseText[0], responseLog));
      int counter = p6_decode + 91;
      p6_apduExchange = counter % 128;
      if (counter % 2 == 0) {
         int trap = 97 / 0;
      }
      return value;
   }

   /**
    * Sends MFPGetVersionCommand and returns the raw response. Other methods index into it: isNXP
    * reads byte 0, getDeliveryType byte 2, doOriginalityCheck bytes 14 to 20, and readSignature
    * characters 28 to 41 of its decoded form.
    */
   @Override
   public byte[] getVersion() {
      int requestLength = 21 - (ViewConfiguration.getTapTimeout() >> 16);
      int requestOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 426;
      float complexToFloat = TypedValue.complexToFloat(0);
      char requestKey = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
      Object[] requestText = new Object[1];
      decryptString(requestLength, requestOffset, requestKey, requestText);
      logDebug(((String) requestText[0]).intern());
      byte[] version = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPGetVersionCommand());
      StringBuilder responseLog = new StringBuilder();
      int responseLength = 37 - (android.os.Process.myTid() >> 22);
      int responseOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 447;
      char responseKey = (char) (TextUtils.indexOf("", "", 0) + 3807);
      Object[] responseText = new Object[1];
      decryptString(responseLength, responseOffset, responseKey, responseText);
      logDebug(StringDecoder2.appendBytes((SslPlatform) ConfigUtils.appendText(responseLog, (String) responseText[0]),
            version, responseLog));
      int counter = p6_decode + 115;
      p6_apduExchange = counter % 128;
      if (counter % 2 == 0) {
         throw null;
      }
      return version;
   }

   /**
    * Sends one GetVersion command and returns true when its first byte matches the vendor value
    * checked in the taken branch, false otherwise.
    */
   @Override
   public boolean isNXP() {
      int counter = p6_decode + 31;
      p6_apduExchange = counter % 128;
      if (counter % 2 == 0 ? getVersion()[0] == 2 : getVersion()[0] == 4) {
         int nextCounter = p6_apduExchange + 39;
         p6_decode = nextCounter % 128;
         if (nextCounter % 2 != 0) {
            throw null;
         }
         return true;
      }
      return false;
   }

   /**
    * Probes for a Type 4 NDEF layout. It selects the NDEF application and the capability container
    * and reads four bytes at offset 9: the NDEF file id and the maximum size. It then selects that
    * file and reads the two-byte length at its start. It returns true only if that length fits the
    * maximum size less two. A null read, or any exception, ends in a false return instead of
    * propagating.
    */
   @Override
   public boolean isT4T() {
      p6_apduExchange = (p6_decode + 53) % 128;
      try {
         isoSelectApplicationByDFName(NDEF_APP_DFNAME);
         CryptoProvider utility = this.mUtility;
         byte[] ccFileId = NDEF_CC_FID;
         isoSelectApplicationOrFile(((SslPlatform) utility).reverseBytes(ccFileId));
         // NDEF file control TLV from the capability container: file id and maximum size
         byte[] fileControl = isoReadBinary(9, 4);
         // A null read skips everything below and reaches the false return without logging.
         if (fileControl != null) {
            LogWriter logger = customModules.settings;
            ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
            float length = PointF.length(0.0F, 0.0F);
            int tagLength = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 16;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int tagOffset = 4543 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            char tagKey = (char) (View.resolveSizeAndState(0, 0, 0) + 21627);
            Object[] tagText = new Object[1];
            decryptString(tagLength, tagOffset, tagKey, tagText);
            String tag = ((String) tagText[0]).intern();
            StringBuilder message = new StringBuilder();
            int messageLength = TextUtils.lastIndexOf("", '0') + 22;
            int messageOffset = 4959 - TextUtils.lastIndexOf("", '0', 0);
            char messageKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] messageText = new Object[1];
            decryptString(messageLength, messageOffset, messageKey, messageText);
            logger.log(level, tag, message.append(((String) messageText[0]).intern())
                  .append(((SslPlatform) this.mUtility).decodeDefault(fileControl)).toString());
            // Bytes 0 and 1 hold the file id and bytes 2 and 3 the maximum size. Each pair is
            // reversed before use, like the other identifiers in this class, and the size pair is
            // turned into a number by bytesToLong.
            byte[] ndefFileId = Arrays.copyOfRange(fileControl, 0, 2);
            byte[] maxSizeBytes = Arrays.copyOfRange(fileControl, 2, 4);
            CryptoProvider sizeUtility = CacheHolder.getCache();
            byte[] maxSizeReversed = ((SslPlatform) this.mUtility).reverseBytes(maxSizeBytes);
            int maxNdefSize = ((SslPlatform) sizeUtility).bytesToLong(maxSizeReversed);
            isoSelectApplicationOrFile(((SslPlatform) this.mUtility).reverseBytes(ndefFileId));
            // The first two bytes of the NDEF file hold the message length. writeNDEF writes them
            // as its prefix, and format writes them as part of its initial data.
            byte[] ndefLengthBytes = isoReadBinary(0, 2);
            if (ndefLengthBytes != null) {
               CryptoProvider lengthUtility = CacheHolder.getCache();
               byte[] ndefLengthReversed = ((SslPlatform) this.mUtility).reverseBytes(ndefLengthBytes);
               // The NDEF message plus its two length bytes has to fit into the file
               if (((SslPlatform) lengthUtility).bytesToLong(ndefLengthReversed) <= maxNdefSize - 2) {
                  // Example: with a maximum size of 128, any stated length up to 126 passes this
                  // check.
                  LogWriter successLogger = customModules.settings;
                  int successTagLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 16;
                  long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  int successTagOffset = 4543
                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                  char successTagKey = (char) (21627 - (android.os.Process.myTid() >> 22));
                  Object[] successTagText = new Object[1];
                  decryptString(successTagLength, successTagOffset, successTagKey, successTagText);
                  String successTag = ((String) successTagText[0]).intern();
                  float complexToFloat = TypedValue.complexToFloat(0);
                  int successLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 22;
                  long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
                  int successOffset = (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) + 5016;
                  char successKey = (char) View.resolveSizeAndState(0, 0, 0);
                  Object[] successText = new Object[1];
                  decryptString(successLength, successOffset, successKey, successText);
                  successLogger.log(level, successTag, ((String) successText[0]).intern());
                  return true;
               }
               // A stated length of 127 against a maximum of 128 reaches this point and throws
               // UsageException. If that type is an Exception, the catch below logs it and the
               // method returns false.
               int errorLength = (ViewConfiguration.getScrollBarSize() >> 8) + 36;
               int errorOffset = TextUtils.getOffsetBefore("", 0) + 4981;
               long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
               char errorKey = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                     + 33245);
               Object[] errorText = new Object[1];
               decryptString(errorLength, errorOffset, errorKey, errorText);
               String errorMessage = ((String) errorText[0]).intern();
               throw new UsageException(errorMessage);
            }
         }
      } catch (Exception e) {
         // Any exception from the selects, reads or size parsing ends here. The message is logged
         // at DEBUG and false is returned, so callers such as format and readNDEF see a failed
         // probe, not an exception.
         LogWriter logger = customModules.settings;
         ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
         int tagLength = 16 - (KeyEvent.getMaxKeyCode() >> 16);
         float complexToFloat = TypedValue.complexToFloat(0);
         int tagOffset = 4542 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
         char tagKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 21627);
         Object[] tagText = new Object[1];
         decryptString(tagLength, tagOffset, tagKey, tagText);
         String tag = ((String) tagText[0]).intern();
         StringBuilder message = new StringBuilder();
         int messageLength = 17 - (ViewConfiguration.getWindowTouchSlop() >> 8);
         float length = PointF.length(0.0F, 0.0F);
         int messageOffset = 5039 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
         float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
         char messageKey = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
         Object[] messageText = new Object[1];
         decryptString(messageLength, messageOffset, messageKey, messageText);
         logger.log(level, tag, message.append(((String) messageText[0]).intern()).append(e.getMessage()).toString());
      }
      p6_decode = (p6_apduExchange + 119) % 128;
      return false;
   }

   /**
    * Logs the file id, offset and length, checks that the offset and length are non-negative, and
    * sends MFPReadBinaryCommand. The two-argument overload calls this with a null file id, after
    * its callers have selected the file.
    */
   @Override
   public byte[] isoReadBinary(byte[] fileId, int offset, int length) {
      StringBuilder requestLog = new StringBuilder();
      float minVolume = AudioTrack.getMinVolume();
      int fileLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 34;
      int fileOffset = 4406 - (ViewConfiguration.getFadingEdgeLength() >> 16);
      char fileKey = (char) (Color.rgb(0, 0, 0) + 16777216);
      Object[] fileText = new Object[1];
      decryptString(fileLength, fileOffset, fileKey, fileText);
      StringBuilder withFile = requestLog.append(
            ((SslPlatform) ConfigUtils.appendText(requestLog, (String) fileText[0])).formatBytes(fileId));
      float minVolume1 = AudioTrack.getMinVolume();
      int offsetLength = 9 - (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1);
      int offsetOffset = 4440 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
      char offsetKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
      Object[] offsetText = new Object[1];
      decryptString(offsetLength, offsetOffset, offsetKey, offsetText);
      StringBuilder withOffset = withFile.append(((String) offsetText[0]).intern()).append(offset);
      int lengthLength = ExpandableListView.getPackedPositionChild(0L) + 14;
      int lengthOffset = TextUtils.getOffsetAfter("", 0) + 4449;
      char lengthKey = (char) View.resolveSizeAndState(0, 0, 0);
      Object[] lengthText = new Object[1];
      decryptString(lengthLength, lengthOffset, lengthKey, lengthText);
      logDebug(ConfigUtils.appendInt(length, (String) lengthText[0], withOffset));
      int offsetNameLength = 7 - Color.green(0);
      int offsetNameOffset = 4462 - View.resolveSizeAndState(0, 0, 0);
      char offsetNameKey = (char) TextUtils.indexOf("", "");
      Object[] offsetNameText = new Object[1];
      decryptString(offsetNameLength, offsetNameOffset, offsetNameKey, offsetNameText);
      ParameterValidator.validateNonNegative(offset, ((String) offsetNameText[0]).intern());
      int lengthNameLength = 12 - Color.green(0);
      int lengthNameOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 4469;
      char lengthNameKey = (char) (41766 - Color.green(0));
      Object[] lengthNameText = new Object[1];
      decryptString(lengthNameLength, lengthNameOffset, lengthNameKey, lengthNameText);
      ParameterValidator.validateNonNegative(length, ((String) lengthNameText[0]).intern());
      byte[] data = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(
            new MFPReadBinaryCommand(fileId, offset, length));
      StringBuilder responseLog = new StringBuilder();
      int responseLength = 24 - TextUtils.indexOf("", '0', 0);
      float minVolume2 = AudioTrack.getMinVolume();
      int responseOffset = (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1) + 4481;
      char responseKey = (char) Drawable.resolveOpacity(0, 0);
      Object[] responseText = new Object[1];
      decryptString(responseLength, responseOffset, responseKey, responseText);
      logDebug(StringDecoder2.appendBytes((SslPlatform) ConfigUtils.appendText(responseLog, (String) responseText[0]),
            data, responseLog));
      p6_apduExchange = (p6_decode + 121) % 128;
      return data;
   }

   /**
    * Unlike most methods here, this one validates the DF name before logging anything. It then
    * sends the select and returns the response bytes after logging them as hex.
    */
   @Override
   public byte[] isoSelectApplicationByDFName(byte[] dfName) {
      ParameterValidator.validateFileDFName(dfName);
      StringBuilder requestLog = new StringBuilder();
      int requestLength = 53 - (ViewConfiguration.getFadingEdgeLength() >> 16);
      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      int requestOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 4174;
      char requestKey = (char) (54975 - Drawable.resolveOpacity(0, 0));
      Object[] requestText = new Object[1];
      decryptString(requestLength, requestOffset, requestKey, requestText);
      logDebug(StringDecoder2.appendBytes((SslPlatform) ConfigUtils.appendText(requestLog, (String) requestText[0]),
            dfName, requestLog));
      byte[] response = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(
            new MFPSelectApplicationByDFName(dfName));
      StringBuilder responseLog = new StringBuilder();
      int responseLength = TextUtils.getOffsetBefore("", 0) + 37;
      int responseOffset = Color.red(0) + 4228;
      char responseKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
      Object[] responseText = new Object[1];
      decryptString(responseLength, responseOffset, responseKey, responseText);
      logDebug(ConfigUtils.appendHex((SslPlatform) ConfigUtils.appendText(responseLog, (String) responseText[0]),
            response, responseLog));
      p6_apduExchange = (p6_decode + 9) % 128;
      return response;
   }

    /**
     * Each operation follows the same order: log its parameters, check them, then send one command
     * through MIFAREPrimeCommandController.INS. Bad input is rejected before anything reaches the
     * card, though the log line is written first.
     */
    // Counters stepped after each call
    private static int p7_apduExchange;
    private static int p7_decode;


    /**
     * Sends a select for the given id without validating it. Callers in this class first pass the
     * id through reverseBytes.
     */
    @Override
    public byte[] isoSelectApplicationOrFile(byte[] fileId) {
        StringBuilder appendThing = new StringBuilder();
        int check0 = (ViewConfiguration.getScrollBarSize() >> 8) + 59;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int keychar0 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 4264;
        char keychar = (char) (54545 - TextUtils.indexOf("", "", 0, 0));
        Object[] keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        logDebug(StringDecoder2.decodeAndAppend((SslPlatform) ConfigUtils.appendInternedAndGet(appendThing,
                (String) keyVals[0]), fileId, appendThing));
        byte[] resByteArr = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(
                new MFPSelectApplicationOrFileCommand(fileId));
        StringBuilder appendThing1 = new StringBuilder();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        check0 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 35;
        float maxVolume = AudioTrack.getMaxVolume();
        keychar0 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 4323;
        keychar = (char) (50492 - TextUtils.lastIndexOf("", '0', 0));
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        logDebug(StringDecoder2.decodeAndAppend((SslPlatform) ConfigUtils.appendInternedAndGet(appendThing1,
                (String) keyVals[0]), resByteArr, appendThing1));
        p7_apduExchange = (p7_decode + 59) % 128;
        return resByteArr;
    }

    /**
     * Sends the select command with no logging and no argument checks.
     */
    @Override
    public void isoSelectPICC() {
        MFPSelectPICCCommand sel = new MFPSelectPICCCommand();
        MIFAREPrimeCommandController.INS.executeCommand(sel);
        p7_apduExchange = (p7_decode + 7) % 128;
    }

    /**
     * Logs the file id, offset and data, then checks that the offset is non-negative and the data
     * non-empty before sending MFPUpdateBinaryCommand. Callers in this class pass null as the file
     * id after selecting the target file.
     */
    @Override
    public void isoUpdateBinary(byte[] fileId, int offset, byte[] data) {
        StringBuilder appendThing = new StringBuilder();
        int check0 = (ViewConfiguration.getLongPressTimeout() >> 16) + 36;
        int keychar0 = (ViewConfiguration.getEdgeSlop() >> 16) + 4506;
        char keychar = (char) Gravity.getAbsoluteGravity(0, 0);
        Object[] keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        // decodeDefault receives fileId, which is null on every call made from this class.
        appendThing.append(((SslPlatform) ConfigUtils.appendInternedAndGet(appendThing,
                (String) keyVals[0])).decodeDefault(fileId));
        check0 = 9 - KeyEvent.getDeadChar(0, 0);
        keychar0 = 4440 - ExpandableListView.getPackedPositionType(0L);
        keychar = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        appendThing.append(((String) keyVals[0]).intern());
        appendThing.append(offset);
        check0 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6;
        keychar0 = 2499 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        keychar = (char) (android.os.Process.myTid() >> 22);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        String s2 = StringDecoder2.decodeAndAppend((SslPlatform) ConfigUtils.appendInternedAndGet(appendThing,
                (String) keyVals[0]), data, appendThing);
        logDebug(s2);
        check0 = 7 - TextUtils.getOffsetBefore("", 0);
        keychar0 = 4461 - ExpandableListView.getPackedPositionChild(0L);
        keychar = (char) TextUtils.indexOf("", "");
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        ParameterValidator.validateNonNegative(offset, ((String) keyVals[0]).intern());
        ParameterValidator.validateNullOrEmpty(data);
        MIFAREPrimeCommandController.INS.executeCommand(
                new MFPUpdateBinaryCommand(fileId, offset, data));
        p7_apduExchange = (p7_decode + 19) % 128;
    }

    /**
     * Same order as credit, with one extra check: the fetched settings are cast to
     * ValueFileSettings and must pass validateLimitedCreditValueEnabled. The flag is logged before
     * DESFireLightLimitedCreditOperationCommand is sent.
     */
    @Override
    public void limitedCredit(int fileNo, int value) {
        StringBuilder appendThing = new StringBuilder();
        float maxVolume = AudioTrack.getMaxVolume();
        int check0 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 44;
        int keychar0 = 2813 - View.MeasureSpec.makeMeasureSpec(0, 0);
        char keychar = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        appendThing.append(((String) keyVals[0]).intern()).append(fileNo);
        check0 = TextUtils.getOffsetAfter("", 0) + 7;
        keychar0 = 2680 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        keychar = (char) (38431 - ExpandableListView.getPackedPositionChild(0L));
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        logDebug(ConfigUtils.appendInternedAndInt(value,
                (String) keyVals[0], appendThing));
        ParameterValidator.validateFileNumber(fileNo);
        check0 = 43 - (ViewConfiguration.getTapTimeout() >> 16);
        keychar0 = 2687 - Color.red(0);
        keychar = (char) (KeyEvent.keyCodeFromString("") + 63299);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        ParameterValidator.validateNonNegative(value,
                ((String) keyVals[0]).intern());
        MFPDESFireFile.FileSettings fs = getFileSettings(fileNo);
        ParameterValidator.validateValueFile(fileNo, fs);
        MFPDESFireFile.ValueFileSettings vfs =
                (MFPDESFireFile.ValueFileSettings) fs;
        ParameterValidator.validateLimitedCreditValueEnabled(vfs);
        StringBuilder appendThing1 = new StringBuilder();
        check0 = 31 - KeyEvent.getDeadChar(0, 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        keychar0 = 2859 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        keychar = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        logDebug(appendThing1.append(((String) keyVals[0]).intern())
                .append(vfs.isLimitedCreditValueEnabled()).toString());
        MIFAREPrimeCommandController.INS.executeCommand(
                new DESFireLightLimitedCreditOperationCommand((byte) fileNo, value, vfs));
        check0 = KeyEvent.keyCodeFromString("") + 35;
        keychar0 = 2889 - KeyEvent.normalizeMetaState(0);
        keychar = (char) (View.resolveSizeAndState(0, 0, 0) + 46160);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        logDebug(((String) keyVals[0]).intern());
        int counter = p7_decode + 57;
        p7_apduExchange = counter % 128;
        if (counter % 2 == 0) {
            int trap = 46 / 0;
        }
    }

    /**
     * Logs all six arguments, checks the file number, and fetches the file settings. It then
     * validates offset and length against those settings, derives the file size from them, and
     * lets mDESFireLightHelper read with the given communication mode, key number and access
     * rights.
     */
    @Override
    public byte[] readData(int fileNo, int offset, int length,
            MFPCard.CommunicationMode commMode, byte keyNo, byte accessRights) {
        byte[] readSelectedRecs;
        StringBuilder appendThing = new StringBuilder();
        int check0 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 51;
        int keychar0 = 2369 - TextUtils.indexOf("", '0');
        char keychar = (char) (TextUtils.indexOf("", "", 0) + 2565);
        Object[] keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        appendThing.append(((String) keyVals[0]).intern());
        appendThing.append(fileNo);
        check0 = 9 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        float complexToFloat = TypedValue.complexToFloat(0);
        keychar0 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2280;
        keychar = (char) ExpandableListView.getPackedPositionType(0L);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        appendThing.append(((String) keyVals[0]).intern());
        appendThing.append(offset);
        check0 = 9 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        keychar0 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 2289;
        keychar = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 17975);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        appendThing.append(((String) keyVals[0]).intern());
        appendThing.append(length);
        check0 = 11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        keychar0 = 2420 - TextUtils.indexOf("", '0', 0, 0);
        keychar = (char) (TextUtils.getTrimmedLength("") + 42339);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        appendThing.append(((String) keyVals[0]).intern());
        appendThing.append(commMode);
        check0 = 13 - (ViewConfiguration.getScrollBarSize() >> 8);
        long uptimeMillis = SystemClock.uptimeMillis();
        keychar0 = 2433 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        keychar = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        StringDecoder2.appendByte(keyNo, (String) keyVals[0], appendThing);
        check0 = TextUtils.indexOf("", "", 0, 0) + 18;
        keychar0 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2445;
        keychar = (char) TextUtils.indexOf("", "", 0);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        logDebug(ConfigUtils.appendInternedAndInt(accessRights,
                (String) keyVals[0], appendThing));
        ParameterValidator.validateFileNumber(fileNo);
        MFPDESFireFile.FileSettings fs = getFileSettings(fileNo);
        ParameterValidator.validateReadDataParamsWithFileSettings(
                (byte) fileNo, offset, length, fs);
        // The file size from the settings is passed to the helper along with the requested offset
        // and length.
        int dataLen = ParameterValidator.readDataGetFileSize(fs);
        readSelectedRecs = mDESFireLightHelper.readDataWithCommModeAndAccessRightsHelper(
                fileNo, length, offset, commMode, keyNo, accessRights, dataLen);
        StringBuilder appendThing1 = new StringBuilder();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        check0 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 20;
        keychar0 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2298;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        keychar = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 15877);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        String s1 = ConfigUtils.appendEncoded((SslPlatform) ConfigUtils.appendInternedAndGet(appendThing1,
                (String) keyVals[0]), readSelectedRecs, appendThing1);
        logDebug(s1);
        int counter = p7_apduExchange + 101;
        p7_decode = counter % 128;
        return readSelectedRecs;
    }

    /**
     * Reads the NDEF message only when isT4T reports a valid layout. It selects the NDEF
     * application and data file, reads the two-byte length at offset 0, then reads that many bytes
     * from offset 2 and wraps them in an NdefPayload. When the card is not a Type 4 tag, or the
     * stated length is not positive, it reports an error and returns null.
     */
    @Override
    public NdefData readNDEF() {

        if (isT4T()) {
            isoSelectApplicationByDFName(NDEF_APP_DFNAME);
            isoSelectApplicationOrFile(((SslPlatform) mUtility).reverseBytes(NDEF_DATA_FID));

            // Two bytes at offset 0 of the data file: the length that writeNDEF places in front of
            // the message.
            byte[] capabilityData = isoReadBinary(0, 2);
            NdefPayload ndefPayload = null;
            if (capabilityData != null) {
                int counter = p7_decode + 41;
                p7_apduExchange = counter % 128;
                byte[] ndefLen = ((SslPlatform) mUtility).reverseBytes(capabilityData);
                int ndefLengthToRead = ((SslPlatform) mUtility).bytesToLong(ndefLen);
                if (counter % 2 == 0) {
                    int trap = 33 / 0;
                }
                // A stated length of zero or less reports an error and returns null without
                // reading further.
                if (ndefLengthToRead <= 0) {
                    int check0 = MotionEvent.axisFromString("") + 35;
                    int keychar0 = 5296 - TextUtils.getCapsMode("", 0, 0);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    char keychar = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                    Object[] keyVals = new Object[1];
                    decryptString(check0, keychar0, keychar, keyVals);
                    ErrorReporter2.reportError(((String) keyVals[0]).intern());
                    return null;
                }
                byte[] data = new byte[ndefLengthToRead];
                // The second argument is the stated length, so a stated length of 26 reads 26
                // bytes.
                byte[] ndefData = isoReadBinary(2, ndefLengthToRead);
                // A null or short read leaves ndefPayload null, and null is what gets returned.
                // Longer reads are cut to the stated length by the copy.
                if (ndefData != null && ndefData.length >= ndefLengthToRead) {
                    System.arraycopy(ndefData, 0, data, 0, ndefLengthToRead);
                    ndefPayload = new NdefPayload(data);
                }
            }
            int counter = p7_decode + 25;
            p7_apduExchange = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            return ndefPayload;
        }
        // Reached when isT4T returned false. The error is reported, and null is returned without
        // any NDEF select.
        int check0 = 23 - ImageFormat.getBitsPerPixel(0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int keychar0 = 5148 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        char keychar = (char) (48003 - Drawable.resolveOpacity(0, 0));
        Object[] keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        ErrorReporter2.reportError(((String) keyVals[0]).intern());
        return null;
    }

    /**
     * Logs all six arguments, then checks the file number, the non-negative start record and
     * record count, the communication mode and the access rights. It sends MFPReadRecordCommand
     * and returns the records exactly as the command returns them.
     */
    @Override
    public byte[] readRecords(int fileNo, int startingRecNo, int numRecords,
            MFPCard.CommunicationMode comMode, byte keyNumToUse, byte byteRes) {

        StringBuilder appendThing = new StringBuilder();
        int check0 = 36 - (ViewConfiguration.getEdgeSlop() >> 16);
        int keychar0 = KeyEvent.keyCodeFromString("") + 3035;
        char keychar = (char) TextUtils.getCapsMode("", 0, 0);
        Object[] keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        appendThing.append(((String) keyVals[0]).intern()).append(fileNo);
        check0 = 15 - (ViewConfiguration.getLongPressTimeout() >> 16);
        keychar0 = 2981 - TextUtils.indexOf("", "", 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        keychar = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 40102);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        appendThing.append(((String) keyVals[0]).intern()).append(startingRecNo);
        check0 = 14 - Color.green(0);
        keychar0 = 2996 - Color.red(0);
        keychar = (char) Color.argb(0, 0, 0, 0);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        appendThing.append(((String) keyVals[0]).intern()).append(numRecords);
        float complexToFloat = TypedValue.complexToFloat(0);
        check0 = 20 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        keychar0 = 3086 - Color.argb(0, 0, 0, 0);
        keychar = (char) (58914 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        appendThing.append(((String) keyVals[0]).intern()).append(comMode);
        float maxVolume = AudioTrack.getMaxVolume();
        check0 = 15 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        keychar0 = TextUtils.indexOf("", "") + 3106;
        keychar = (char) Color.red(0);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        appendThing.append(((String) keyVals[0]).intern()).append(keyNumToUse);
        float pointLength = PointF.length(0.0F, 0.0F);
        check0 = 19 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        keychar0 = 3120 - KeyEvent.keyCodeFromString("");
        keychar = (char) TextUtils.indexOf("", "", 0, 0);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        logDebug(ConfigUtils.appendInternedAndInt(byteRes,
                (String) keyVals[0], appendThing));
        ParameterValidator.validateFileNumber(fileNo);
        check0 = 13 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        keychar0 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 3010;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        keychar = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 40480);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        ParameterValidator.validateNonNegative(startingRecNo,
                ((String) keyVals[0]).intern());
        check0 = TextUtils.indexOf("", '0', 0, 0) + 13;
        keychar0 = 3023 - Color.alpha(0);
        keychar = (char) (KeyEvent.getMaxKeyCode() >> 16);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        ParameterValidator.validateNonNegative(numRecords,
                ((String) keyVals[0]).intern());
        ParameterValidator.validateCommunicationMode(comMode);

        StringBuilder appendThing1 = new StringBuilder();
        check0 = 13 - (ViewConfiguration.getLongPressTimeout() >> 16);
        keychar0 = KeyEvent.keyCodeFromString("") + 3139;
        keychar = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        ParameterValidator.validateAccessRights(ConfigUtils.appendInternedAndInt(keyNumToUse,
                (String) keyVals[0], appendThing1), byteRes);

        byte[] resArr = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(
                new MFPReadRecordCommand(fileNo, startingRecNo, numRecords, comMode,
                        keyNumToUse, byteRes));
        StringBuilder appendThing2 = new StringBuilder();
        check0 = 22 - Color.green(0);
        keychar0 = 3152 - (ViewConfiguration.getScrollBarSize() >> 8);
        float complexToFloat1 = TypedValue.complexToFloat(0);
        keychar = (char) (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        logDebug(StringDecoder2.decodeAndAppend((SslPlatform) ConfigUtils.appendInternedAndGet(appendThing2,
                (String) keyVals[0]), resArr, appendThing2));
        p7_decode = (p7_apduExchange + 15) % 128;
        return resArr;
    }

    /**
     * Each operation validates its input, builds a command, and sends it synchronously through
     * MIFAREPrimeCommandController.INS. Log lines go to customModules.settings or logDebug.
     */
    // Scratch counters advanced along each call path; their parity selects branches.
    private static int p8_decode;
    private static int p8_apduExchange;


    /**
     * Reads the card's signature. It records whether a session is authenticated and sends
     * GetVersion. When characters 28 to 41 of the decoded version equal a decoded reference string
     * and no session is open, it reports an error and returns null. In every other case it sends
     * MFPReadSignatureCommand and logs the bytes and their length.
     */
    @Override
    public byte[] readSignature() {
        LogWriter logWriter = customModules.settings;
        ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
        int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 16;
        int start = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 4542;
        char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 21628);
        Object[] out = new Object[1];
        decryptString(length, start, key, out);
        String tag = ((String) out[0]).intern();
        length = ExpandableListView.getPackedPositionType(0L) + 32;
        start = 4558 - Color.alpha(0);
        long uptimeMillis = SystemClock.uptimeMillis();
        key = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        out = new Object[1];
        decryptString(length, start, key, out);
        logWriter.write(level, tag, ((String) out[0]).intern());
        // Read once, and used both in the version log line and in the check below.
        boolean authenticated = MFPSecureMessagingManager.getIns().isAuthenticated();
        Converter converter = CacheHolder.getCache();
        byte[] version = getVersion();
        // substring takes characters 28 to 41, fourteen in all. It throws
        // StringIndexOutOfBoundsException if the decoded text is shorter than 42 characters.
        String cardString = ((DataConverter) converter).decodeString(version).substring(28, 42);

        LogWriter versionLogWriter = customModules.settings;
        length = 15 - android.os.Process.getGidForName("");
        start = (ViewConfiguration.getTapTimeout() >> 16) + 4542;
        key = (char) (TextUtils.lastIndexOf("", '0', 0) + 21628);
        out = new Object[1];
        decryptString(length, start, key, out);
        String versionTag = ((String) out[0]).intern();
        StringBuilder builder = new StringBuilder();
        length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        start = 4591 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        float pointLength = PointF.length(0.0F, 0.0F);
        key = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        out = new Object[1];
        decryptString(length, start, key, out);
        StringBuilder versionBuilder = builder.append(((String) out[0]).intern()).append(cardString);
        length = TextUtils.indexOf("", '0', 0) + 12;
        start = View.getDefaultSize(0, 0) + 4596;
        key = (char) (Color.rgb(0, 0, 0) + 16777216);
        out = new Object[1];
        decryptString(length, start, key, out);
        versionLogWriter.write(level, versionTag, MessageBuilder.appendWithFlag((String) out[0], versionBuilder, authenticated));

        length = Gravity.getAbsoluteGravity(0, 0) + 14;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        start = 4608 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        uptimeMillis = SystemClock.uptimeMillis();
        key = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 64931);
        out = new Object[1];
        decryptString(length, start, key, out);
        // Authentication matters only when these characters match. For any other version string
        // the signature is read whether or not a session is open.
        if (cardString.equals(((String) out[0]).intern())) {
            // The % 128 keeps the counter between 0 and 127 while p8_decode stays non-negative. For
            // example, p8_decode 60 gives (60 + 73) % 128 = 5.
            p8_apduExchange = (p8_decode + 73) % 128;
            if (!authenticated) {
                length = 91 - (ViewConfiguration.getScrollBarSize() >> 8);
                start = Gravity.getAbsoluteGravity(0, 0) + 4621;
                key = (char) Gravity.getAbsoluteGravity(0, 0);
                out = new Object[1];
                decryptString(length, start, key, out);
                ErrorReporter2.report(((String) out[0]).intern());
                return null;
            }
        }

        // Sent without arguments. The response is logged as hex, and its length on a separate
        // line.
        byte[] signatureBytes = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadSignatureCommand());

        LogWriter resultLogWriter = customModules.settings;
        length = KeyEvent.normalizeMetaState(0) + 16;
        start = 4541 - TextUtils.lastIndexOf("", '0');
        key = (char) (View.combineMeasuredStates(0, 0) + 21627);
        out = new Object[1];
        decryptString(length, start, key, out);
        String resultTag = ((String) out[0]).intern();
        StringBuilder signatureBuilder = new StringBuilder();
        length = Gravity.getAbsoluteGravity(0, 0) + 26;
        start = 4711 - TextUtils.indexOf("", '0', 0, 0);
        key = (char) Color.green(0);
        out = new Object[1];
        decryptString(length, start, key, out);
        resultLogWriter.write(level, resultTag, TextAppender.appendHexAndBuild(
                (DataConverter) TextAppender.appendAndGetConverter(signatureBuilder, (String) out[0]),
                signatureBytes, signatureBuilder));

        LogWriter lengthLogWriter = customModules.settings;
        length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 16;
        start = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 4542;
        pointLength = PointF.length(0.0F, 0.0F);
        key = (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 21627);
        out = new Object[1];
        decryptString(length, start, key, out);
        String lengthTag = ((String) out[0]).intern();
        StringBuilder lengthBuilder = new StringBuilder();
        float minVolume = AudioTrack.getMinVolume();
        length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 19;
        start = (ViewConfiguration.getTouchSlop() >> 8) + 4738;
        key = (char) (33243 - MotionEvent.axisFromString(""));
        out = new Object[1];
        decryptString(length, start, key, out);
        lengthLogWriter.write(level, lengthTag, lengthBuilder.append(((String) out[0]).intern()).append(signatureBytes.length).toString());
        p8_apduExchange = (p8_decode + 107) % 128;
        return signatureBytes;
    }

    /**
     * Validates the DF name together with its ISO id, logs both, and sends
     * DESFireLightSetDFNameConfigurationCommand. format calls this with NDEF_APP_DFNAME and the
     * reversed NDEF_APP_ID.
     */
    @Override
    public void setApplicationDFName(byte[] dfName, byte[] dfID) {
        int length = 52 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int start = KeyEvent.normalizeMetaState(0) + 979;
        char key = (char) View.combineMeasuredStates(0, 0);
        Object[] out = new Object[1];
        decryptString(length, start, key, out);
        logDebug(((String) out[0]).intern());
        ParameterValidator.validateSetConfigDFNameAndISOFileID(dfName, dfID);

        StringBuilder builder = new StringBuilder();
        length = 29 - TextUtils.getOffsetAfter("", 0);
        start = (ViewConfiguration.getTouchSlop() >> 8) + 1031;
        key = (char) (View.MeasureSpec.getSize(0) + 43083);
        out = new Object[1];
        decryptString(length, start, key, out);
        StringBuilder nameBuilder = builder.append(
                ((DataConverter) TextAppender.appendAndGetConverter(builder, (String) out[0])).decodeDefault(dfName));
        logDebug(TextAppender.appendHexAndBuild((DataConverter) CacheHolder.getCache(), dfID, nameBuilder));

        MIFAREPrimeCommandController.INS.executeCommand(new DESFireLightSetDFNameConfigurationCommand(dfName, dfID));

        length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 28;
        start = TextUtils.lastIndexOf("", '0', 0, 0) + 1061;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        key = (char) (17024 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        out = new Object[1];
        decryptString(length, start, key, out);
        logDebug(((String) out[0]).intern());
        int counter = p8_decode + 101;
        p8_apduExchange = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Checks the capability data length and lets MFPSetConfigDataHelper build the configuration
     * bytes. Those are then split into option and payload and sent as MFPSetConfigurationCommand.
     */
    @Override
    public void setCapabilityData(boolean enableNDEF, byte[] pdCapabilityData) {
        StringBuilder builder = new StringBuilder();
        float minVolume = AudioTrack.getMinVolume();
        int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 44;
        float complexToFloat = TypedValue.complexToFloat(0);
        int start = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 893;
        char key = (char) (59925 - TextUtils.getOffsetAfter("", 0));
        Object[] out = new Object[1];
        decryptString(length, start, key, out);
        builder.append(((String) out[0]).intern());
        builder.append(enableNDEF);
        length = MotionEvent.axisFromString("") + 13;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        start = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 936;
        key = (char) TextUtils.getOffsetBefore("", 0);
        out = new Object[1];
        decryptString(length, start, key, out);
        logDebug(TextAppender.appendHexAndBuild(
                (DataConverter) TextAppender.appendAndGetConverter(builder, (String) out[0]), pdCapabilityData, builder));

        ParameterValidator.validatePDCap2DataLength(pdCapabilityData);
        byte[] configData = MFPSetConfigDataHelper.generateCapabilityDataConfig(enableNDEF, pdCapabilityData);
        // The first generated byte becomes the option. configData[0] throws
        // ArrayIndexOutOfBoundsException if the generator returns an empty array.
        byte option = configData[0];
        byte[] payload;
        // Example: a 5-byte result sends byte 0 as the option and bytes 1 to 4 as the payload. A
        // 1-byte result sends the option alone with a null payload. The other set-configuration
        // methods below split their data the same way.
        if (configData.length > 1) {
            int counter = p8_apduExchange + 109;
            p8_decode = counter % 128;
            payload = Arrays.copyOfRange(configData, 1, configData.length);
        } else {
            p8_apduExchange = (p8_decode + 13) % 128;
            payload = null;
        }
        MIFAREPrimeCommandController.INS.executeCommand(new MFPSetConfigurationCommand(option, payload));

        length = 30 - (ViewConfiguration.getTouchSlop() >> 8);
        float complexToFloatAgain = TypedValue.complexToFloat(0);
        start = 949 - (complexToFloatAgain > 0.0F ? 1 : complexToFloatAgain == 0.0F ? 0 : -1);
        key = (char) (TextUtils.indexOf("", "", 0, 0) + 65328);
        out = new Object[1];
        decryptString(length, start, key, out);
        logDebug(((String) out[0]).intern());
        int stateCounter = p8_decode + 11;
        p8_apduExchange = stateCounter % 128;
    }

    /**
     * Validates the rename structure, generates its configuration bytes and logs them as hex. It
     * then checks the generated data with validateSetConfigDataGeneration before splitting it and
     * sending the command.
     */
    @Override
    public void setConfigRenameFile(FileRenamingConfigurationStructure renameConfig) {
        int length = 30 - TextUtils.lastIndexOf("", '0');
        int start = 1088 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        char key = (char) TextUtils.indexOf("", "", 0);
        Object[] out = new Object[1];
        decryptString(length, start, key, out);
        logDebug(((String) out[0]).intern());
        ParameterValidator.validateFileRenamingConfigurationStructure(renameConfig);
        byte[] configData = MFPSetConfigDataHelper.generateSetConfigDataForRenameFile(renameConfig);

        StringBuilder builder = new StringBuilder();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        length = 27 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        start = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1118;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        key = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 64668);
        out = new Object[1];
        decryptString(length, start, key, out);
        logDebug(TextAppender.appendHexAndBuild(
                (DataConverter) TextAppender.appendAndGetConverter(builder, (String) out[0]), configData, builder));

        length = 24 - TextUtils.lastIndexOf("", '0', 0);
        start = TextUtils.indexOf("", "") + 586;
        key = (char) View.MeasureSpec.getMode(0);
        out = new Object[1];
        decryptString(length, start, key, out);
        // Checked after the configuration data is logged and before it is split into option and
        // payload.
        ParameterValidator.validateSetConfigDataGeneration(configData, ((String) out[0]).intern());

        byte option = configData[0];
        byte[] payload;
        if (configData.length > 1) {
            payload = Arrays.copyOfRange(configData, 1, configData.length);
            p8_decode = (p8_apduExchange + 95) % 128;
        } else {
            payload = null;
        }
        MIFAREPrimeCommandController.INS.executeCommand(new MFPSetConfigurationCommand(option, payload));
        p8_apduExchange = (p8_decode + 73) % 128;
    }

    /**
     * Logs the flag and both limits, validates them together, and builds the configuration bytes.
     * The generated data is checked before it is split and sent.
     */
    @Override
    public void setFailedAuthenticationCounterConfiguration(boolean enbleCounter, int authLimit, int authfailedAuthcounterLimit) {
        StringBuilder builder = new StringBuilder();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 87;
        int start = (ViewConfiguration.getTapTimeout() >> 16) + 1216;
        char key = (char) (63165 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        Object[] out = new Object[1];
        decryptString(length, start, key, out);
        StringBuilder counterBuilder = builder.append(((String) out[0]).intern()).append(enbleCounter);

        float maxVolume = AudioTrack.getMaxVolume();
        length = 16 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        start = 1352 - AndroidCharacter.getMirror('0');
        float scrollFrictionAgain = ViewConfiguration.getScrollFriction();
        key = (char) (1 - (scrollFrictionAgain > 0.0F ? 1 : scrollFrictionAgain == 0.0F ? 0 : -1));
        out = new Object[1];
        decryptString(length, start, key, out);
        StringBuilder limitBuilder = counterBuilder.append(((String) out[0]).intern()).append(authLimit);

        length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 19;
        start = 1319 - View.MeasureSpec.getSize(0);
        key = (char) (TextUtils.indexOf("", '0', 0) + 50524);
        out = new Object[1];
        decryptString(length, start, key, out);
        StringBuilder failedLimitBuilder = limitBuilder.append(((String) out[0]).intern()).append(authfailedAuthcounterLimit);

        length = (ViewConfiguration.getTouchSlop() >> 8) + 1;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        start = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 549;
        key = (char) (20944 - View.MeasureSpec.makeMeasureSpec(0, 0));
        out = new Object[1];
        decryptString(length, start, key, out);
        logDebug(BindingRegistry.appendTo(failedLimitBuilder, (String) out[0]));

        ParameterValidator.validateSetFailedAuthenticationParams(enbleCounter, authLimit, authfailedAuthcounterLimit);
        byte[] configData = MFPSetConfigDataHelper.generateFailedAuthenticationCounterConfig(enbleCounter, authLimit, authfailedAuthcounterLimit);

        length = 25 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        start = Color.rgb(0, 0, 0) + 16777802;
        key = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
        out = new Object[1];
        decryptString(length, start, key, out);
        ParameterValidator.validateSetConfigDataGeneration(configData, ((String) out[0]).intern());

        byte option = configData[0];
        byte[] payload;
        if (configData.length > 1) {
            int counter = p8_apduExchange + 71;
            p8_decode = counter % 128;
            payload = Arrays.copyOfRange(configData, 1, configData.length);
        } else {
            payload = null;
        }
        MIFAREPrimeCommandController.INS.executeCommand(new MFPSetConfigurationCommand(option, payload));

        length = (android.os.Process.myPid() >> 22) + 61;
        start = 1338 - TextUtils.getTrimmedLength("");
        key = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
        out = new Object[1];
        decryptString(length, start, key, out);
        logDebug(((String) out[0]).intern());
        p8_apduExchange = (p8_decode + 107) % 128;
    }

    /**
     * Logs the option, rejects a null option, builds its configuration bytes and sends them split
     * into option and payload. No separate generation check runs here.
     */
    @Override
    public void setHardwareConfiguration(MFPCard.HardwareOption hardwareOption) {
        StringBuilder builder = new StringBuilder();
        int length = 61 - TextUtils.getOffsetAfter("", 0);
        int start = TextUtils.indexOf("", "", 0) + 1399;
        char key = (char) (42894 - MotionEvent.axisFromString(""));
        Object[] out = new Object[1];
        decryptString(length, start, key, out);
        StringBuilder optionBuilder = builder.append(((String) out[0]).intern()).append(hardwareOption);

        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        length = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
        start = Color.red(0) + 550;
        key = (char) (20944 - ExpandableListView.getPackedPositionGroup(0L));
        out = new Object[1];
        decryptString(length, start, key, out);
        logDebug(BindingRegistry.appendTo(optionBuilder, (String) out[0]));

        ParameterValidator.validateHardwareOptionForNull(hardwareOption);
        byte[] configData = MFPSetConfigDataHelper.generateHardwareConfigData(hardwareOption);
        byte option = configData[0];
        byte[] payload;
        if (configData.length > 1) {
            p8_decode = (p8_apduExchange + 113) % 128;
            payload = Arrays.copyOfRange(configData, 1, configData.length);
        } else {
            payload = null;
        }
        MIFAREPrimeCommandController.INS.executeCommand(new MFPSetConfigurationCommand(option, payload));

        length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 40;
        start = TextUtils.lastIndexOf("", '0') + 1461;
        key = (char) (40272 - Gravity.getAbsoluteGravity(0, 0));
        out = new Object[1];
        decryptString(length, start, key, out);
        logDebug(((String) out[0]).intern());
        p8_decode = (p8_apduExchange + 3) % 128;
    }

    /**
     * Most operations here follow the same order: log the arguments, check them with
     * ParameterValidator, build or pass the command data, then hand exactly one command to
     * MIFAREPrimeCommandController.INS.
     */
	// Counters stepped alongside the card operations.
	private static int p9_decode;
	/**
	 * Both start at 0 and are only ever assigned (other + k) % 128 with k between 3 and 115, so
	 * each stays within 0..127. For example, p9_apduExchange 120 gives decode (120 + 17) % 128 = 9.
	 * Because they are static, every instance steps the same pair.
	 */
	private static int p9_apduExchange;

	/**
	 * Rejects a null random id type, builds the configuration from the flag and the type, logs the
	 * bytes, checks the generated data, then splits and sends it.
	 */
	@Override
	public void setPICCConfiguration(boolean pIsRandomIdEnabled, MFPCard.RandomIDType pRandomIdType) {
		StringBuilder builder = new StringBuilder();
		float minVolume = AudioTrack.getMinVolume();
		int count1 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 50;
		float maxVolume = AudioTrack.getMaxVolume();
		int start1 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 483;
		char seed1 = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 49096);
		Object[] out1 = new Object[1];
		decryptString(count1, start1, seed1, out1);
		StringBuilder withFlag = builder.append(((String) out1[0]).intern()).append(pIsRandomIdEnabled);
		int count2 = android.os.Process.getGidForName("") + 17;
		int start2 = 534 - (ViewConfiguration.getEdgeSlop() >> 16);
		char seed2 = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
		Object[] out2 = new Object[1];
		decryptString(count2, start2, seed2, out2);
		StringBuilder withType = withFlag.append(((String) out2[0]).intern()).append(pRandomIdType);
		int count3 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1;
		int start3 = 598 - AndroidCharacter.getMirror('0');
		long elapsedRealtime = SystemClock.elapsedRealtime();
		char seed3 = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 20943);
		Object[] out3 = new Object[1];
		decryptString(count3, start3, seed3, out3);
		logDebug(TextJoiner.appendAndGet(withType, (String) out3[0]));
		ParameterValidator.validateRandomIDTypeForNull(pRandomIdType);
		byte[] configData = MFPSetConfigDataHelper.generatePICCConfiguration(
				pIsRandomIdEnabled, pRandomIdType);

		StringBuilder dataBuilder = new StringBuilder();
		int count4 = View.combineMeasuredStates(0, 0) + 35;
		int start4 = TextUtils.lastIndexOf("", '0', 0, 0) + 552;
		char seed4 = (char) (60912 - (byte) KeyEvent.getModifierMetaStateMask());
		Object[] out4 = new Object[1];
		decryptString(count4, start4, seed4, out4);
		logDebug(StringDecoder2.appendBytesAndGet((SslPlatform) ConfigUtils.appendInternedAndGet(dataBuilder, (String) out4[0]), configData, dataBuilder));
		int count5 = ImageFormat.getBitsPerPixel(0) + 26;
		int start5 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 586;
		long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
		char seed5 = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
		Object[] out5 = new Object[1];
		decryptString(count5, start5, seed5, out5);
		ParameterValidator.validateSetConfigDataGeneration(configData, ((String) out5[0]).intern());
		byte option = configData[0];
		byte[] payload;
		if (configData.length > 1) {
			p9_decode = (p9_apduExchange + 17) % 128;
			payload = Arrays.copyOfRange(configData, 1, configData.length);
		} else {
			p9_decode = (p9_apduExchange + 115) % 128;
			payload = null;
		}

		MIFAREPrimeCommandController.INS
				.executeCommand(new MFPSetConfigurationCommand(option, payload));
		int count6 = Color.red(0) + 34;
		int start6 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 611;
		char seed6 = (char) (34262 - View.resolveSizeAndState(0, 0, 0));
		Object[] out6 = new Object[1];
		decryptString(count6, start6, seed6, out6);
		logDebug(((String) out6[0]).intern());
	}

	/**
	 * The flag is logged and turned into configuration bytes without a parameter check.
	 * validateSetConfigDataGeneration is the only check before the command is sent.
	 */
	@Override
	public void setSecureMessagingConfig(boolean pIsSecureMessagingConfigured) {
		StringBuilder builder = new StringBuilder();
		int count1 = 56 - Color.blue(0);
		int start1 = TextUtils.indexOf("", "", 0) + 767;
		char seed1 = (char) ((android.os.Process.myTid() >> 22) + 2041);
		Object[] out1 = new Object[1];
		decryptString(count1, start1, seed1, out1);
		logDebug(FlagTextJoiner.appendFlagAndGet((String) out1[0], builder, pIsSecureMessagingConfigured));
		byte[] configData = MFPSetConfigDataHelper
				.generateSecureMessagingConfig(pIsSecureMessagingConfigured);
		StringBuilder dataBuilder = new StringBuilder();
		int count2 = 32 - View.MeasureSpec.getSize(0);
		int start2 = 823 - ExpandableListView.getPackedPositionType(0L);
		char seed2 = (char) KeyEvent.getDeadChar(0, 0);
		Object[] out2 = new Object[1];
		decryptString(count2, start2, seed2, out2);
		logDebug(StringDecoder2.appendBytesAndGet((SslPlatform) ConfigUtils.appendInternedAndGet(dataBuilder, (String) out2[0]), configData, dataBuilder));
		int count3 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 25;
		int start3 = 586 - Color.argb(0, 0, 0, 0);
		char seed3 = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
		Object[] out3 = new Object[1];
		decryptString(count3, start3, seed3, out3);
		ParameterValidator.validateSetConfigDataGeneration(configData, ((String) out3[0]).intern());
		byte option = configData[0];
		byte[] payload;
		if (configData.length > 1) {
			p9_decode = (p9_apduExchange + 29) % 128;
			payload = Arrays.copyOfRange(configData, 1, configData.length);
		} else {
			payload = null;
		}

		MIFAREPrimeCommandController.INS
				.executeCommand(new MFPSetConfigurationCommand(option, payload));
		int count4 = TextUtils.indexOf("", "", 0, 0) + 38;
		long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
		int start4 = 854 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
		char seed4 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
		Object[] out4 = new Object[1];
		decryptString(count4, start4, seed4, out4);
		logDebug(((String) out4[0]).intern());
		// p9_apduExchange is stepped only after executeCommand returns, so if the command throws,
		// p9_apduExchange keeps its previous value.
		p9_apduExchange = (p9_decode + 85) % 128;
	}

	/**
	 * Logs the ATS bytes, rejects null or empty input, checks them with validateforvalidATS, and
	 * sends MFPSetUserATSCommand.
	 */
	@Override
	public void setUserATS(byte[] pATSBytes) {
		int count1 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 20;
		int start1 = (ViewConfiguration.getLongPressTimeout() >> 16) + 645;
		char seed1 = (char) (AndroidCharacter.getMirror('0') + 13601);
		Object[] out1 = new Object[1];
		decryptString(count1, start1, seed1, out1);
		logDebug(((String) out1[0]).intern());
		StringBuilder builder = new StringBuilder();
		int count2 = 39 - TextUtils.getOffsetAfter("", 0);
		int start2 = 664 - TextUtils.lastIndexOf("", '0', 0, 0);
		char seed2 = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
		Object[] out2 = new Object[1];
		decryptString(count2, start2, seed2, out2);
		logDebug(StringDecoder2.appendBytesAndGet((SslPlatform) ConfigUtils.appendInternedAndGet(builder, (String) out2[0]), pATSBytes, builder));
		ParameterValidator.validateNullOrEmpty(pATSBytes);
		ParameterValidator.validateforvalidATS(pATSBytes);
		MIFAREPrimeCommandController.INS
				.executeCommand(new MFPSetUserATSCommand(pATSBytes));
		p9_decode = (p9_apduExchange + 3) % 128;
	}

	/**
	 * Sends the SAK byte and mask without validation. Each is wrapped in a one-byte array only so
	 * it can be formatted for the log.
	 */
	@Override
	public void setUserSAK(byte pSAKByte, byte pSAKMask) {
		int count1 = 22 - (ViewConfiguration.getEdgeSlop() >> 16);
		int start1 = (ViewConfiguration.getTouchSlop() >> 8) + 704;
		float maxVolume = AudioTrack.getMaxVolume();
		char seed1 = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 48748);
		Object[] out1 = new Object[1];
		decryptString(count1, start1, seed1, out1);
		logDebug(((String) out1[0]).intern());
		StringBuilder builder = new StringBuilder();
		int count2 = (android.os.Process.myTid() >> 22) + 31;
		int start2 = 726 - TextUtils.getCapsMode("", 0, 0);
		char seed2 = (char) (9427 - Color.blue(0));
		Object[] out2 = new Object[1];
		decryptString(count2, start2, seed2, out2);
		CryptoProvider sakFormatter = ConfigUtils.appendInternedAndGet(builder, (String) out2[0]);
		byte[] sakBytes = {pSAKByte};
		builder.append(((SslPlatform) sakFormatter).toHexString(sakBytes));
		int count3 = (ViewConfiguration.getTouchSlop() >> 8) + 10;
		int start3 = TextUtils.getTrimmedLength("") + 757;
		char seed3 = (char) (44214 - TextUtils.indexOf("", "", 0, 0));
		Object[] out3 = new Object[1];
		decryptString(count3, start3, seed3, out3);
		CryptoProvider maskFormatter = ConfigUtils.appendInternedAndGet(builder, (String) out3[0]);
		byte[] maskBytes = {pSAKMask};
		logDebug(StringDecoder2.appendBytesAndGet((SslPlatform) maskFormatter, maskBytes, builder));
		MIFAREPrimeCommandController.INS
				.executeCommand(new MFPSetUserSAKCommand(pSAKByte,
						pSAKMask));
		p9_apduExchange = (p9_decode + 17) % 128;
	}

	/**
	 * The structure goes to the generator first and to validateValueFileConfigurationStructure
	 * after it. The generated bytes are then logged, checked, split and sent like the other
	 * configuration data.
	 */
	@Override
	public void setValueFileConfiguration(ValueFileConfigurationStructure pValueFileConfigurationStructure) {
		byte[] configData = MFPSetConfigDataHelper
				.generateSetConfigDataForValueFile(pValueFileConfigurationStructure);
		ParameterValidator
				.validateValueFileConfigurationStructure(pValueFileConfigurationStructure);

		StringBuilder builder = new StringBuilder();
		int count1 = (ViewConfiguration.getScrollBarSize() >> 8) + 27;
		int start1 = 1147 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
		char seed1 = (char) (ViewConfiguration.getTouchSlop() >> 8);
		Object[] out1 = new Object[1];
		decryptString(count1, start1, seed1, out1);
		logDebug(StringDecoder2.appendBytesAndGet((SslPlatform) ConfigUtils.appendInternedAndGet(builder, (String) out1[0]), configData, builder));
		float minVolume = AudioTrack.getMinVolume();
		int count2 = 25 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
		long elapsedRealtime = SystemClock.elapsedRealtime();
		int start2 = 587 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
		char seed2 = (char) Gravity.getAbsoluteGravity(0, 0);
		Object[] out2 = new Object[1];
		decryptString(count2, start2, seed2, out2);
		ParameterValidator.validateSetConfigDataGeneration(configData, ((String) out2[0]).intern());
		byte option = configData[0];
		byte[] payload;
		if (configData.length > 1) {
			p9_apduExchange = (p9_decode + 17) % 128;
			payload = Arrays.copyOfRange(configData, 1, configData.length);
			p9_apduExchange = (p9_decode + 107) % 128;
		} else {
			payload = null;
		}

		MIFAREPrimeCommandController.INS
				.executeCommand(new MFPSetConfigurationCommand(option, payload));

		int count3 = 42 - TextUtils.indexOf("", "", 0);
		int start3 = MotionEvent.axisFromString("") + 1175;
		float minVolumeAgain = AudioTrack.getMinVolume();
		char seed3 = (char) ((minVolumeAgain > 0.0F ? 1 : minVolumeAgain == 0.0F ? 0 : -1) + 34480);
		Object[] out3 = new Object[1];
		decryptString(count3, start3, seed3, out3);
		logDebug(((String) out3[0]).intern());
	}

	/**
	 * Logs all seven arguments. It then checks the file number, non-negative record number and
	 * size, non-empty data, communication mode, and write and read-write access. Finally it sends
	 * MFPUpdateRecordCommand with the arguments in parameter order.
	 */
	@Override
	public void updateRecord(int fileNo, int recordNo, int recSize, byte[] data, MFPCard.CommunicationMode mode, byte writeAccess, byte readWriteAccess) {
		StringBuilder builder = new StringBuilder();
		int count1 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 56;
		int start1 = MotionEvent.axisFromString("") + 3521;
		char seed1 = (char) (-1 - MotionEvent.axisFromString(""));
		Object[] out1 = new Object[1];
		decryptString(count1, start1, seed1, out1);
		builder.append(((String) out1[0]).intern());
		builder.append(fileNo);
		int count2 = 16 - TextUtils.lastIndexOf("", '0');
		int start2 = TextUtils.indexOf("", '0') + 3473;
		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		char seed2 = (char) (32234 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
		Object[] out2 = new Object[1];
		decryptString(count2, start2, seed2, out2);
		builder.append(((String) out2[0]).intern());
		builder.append(recordNo);
		int count3 = Drawable.resolveOpacity(0, 0) + 10;
		int start3 = 3489 - View.resolveSizeAndState(0, 0, 0);
		char seed3 = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
		Object[] out3 = new Object[1];
		decryptString(count3, start3, seed3, out3);
		builder.append(((String) out3[0]).intern());
		builder.append(recSize);
		int count4 = 8 - Color.alpha(0);
		float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		int start4 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 3499;
		char seed4 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
		Object[] out4 = new Object[1];
		decryptString(count4, start4, seed4, out4);
		builder.append(((SslPlatform) ConfigUtils.appendInternedAndGet(builder, (String) out4[0])).toHexString(data));
		int count5 = MotionEvent.axisFromString("") + 22;
		int start5 = (android.os.Process.myPid() >> 22) + 3591;
		long uptimeMillis = SystemClock.uptimeMillis();
		char seed5 = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
		Object[] out5 = new Object[1];
		decryptString(count5, start5, seed5, out5);
		builder.append(((String) out5[0]).intern());
		builder.append(mode);
		float minVolume = AudioTrack.getMinVolume();
		int count6 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 15;
		int start6 = 3612 - Color.red(0);
		char seed6 = (char) (ExpandableListView.getPackedPositionChild(0L) + 37814);
		Object[] out6 = new Object[1];
		decryptString(count6, start6, seed6, out6);
		StringDecoder2.appendLabeledByte(writeAccess, (String) out6[0], builder);
		int count7 = 16 - TextUtils.lastIndexOf("", '0', 0, 0);
		int start7 = 3626 - TextUtils.lastIndexOf("", '0', 0);
		char seed7 = (char) (Color.alpha(0) + 35949);
		Object[] out7 = new Object[1];
		decryptString(count7, start7, seed7, out7);
		logDebug(ConfigUtils.appendLabeledByteAndGet(readWriteAccess, (String) out7[0], builder));

		ParameterValidator.validateFileNumber(fileNo);
		int count8 = 13 - Color.red(0);
		int start8 = -16773709 - Color.rgb(0, 0, 0);
		char seed8 = (char) (52465 - (ViewConfiguration.getFadingEdgeLength() >> 16));
		Object[] out8 = new Object[1];
		decryptString(count8, start8, seed8, out8);
		ParameterValidator.validateNonNegative(recordNo, ((String) out8[0]).intern());
		int count9 = 6 - View.MeasureSpec.getMode(0);
		int start9 = (ViewConfiguration.getScrollBarSize() >> 8) + 2505;
		char seed9 = (char) (16705 - Color.green(0));
		Object[] out9 = new Object[1];
		decryptString(count9, start9, seed9, out9);
		ParameterValidator.validateNonNegative(recSize, ((String) out9[0]).intern());
		ParameterValidator.validateNullOrEmpty(data);
		ParameterValidator.validateCommunicationMode(mode);
		int count10 = (byte) KeyEvent.getModifierMetaStateMask() + 25;
		int start10 = 3644 - View.MeasureSpec.getSize(0);
		char seed10 = (char) (ViewConfiguration.getTapTimeout() >> 16);
		Object[] out10 = new Object[1];
		decryptString(count10, start10, seed10, out10);
		ParameterValidator.validateAccessRights(((String) out10[0]).intern(), writeAccess, readWriteAccess);
		MIFAREPrimeCommandController.INS
				.executeCommand(new MFPUpdateRecordCommand(fileNo,
						recordNo, recSize, data, mode, writeAccess,
						readWriteAccess));
		int count11 = Color.rgb(0, 0, 0) + 16777242;
		int start11 = 3668 - TextUtils.getOffsetBefore("", 0);
		long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		char seed11 = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
		Object[] out11 = new Object[1];
		decryptString(count11, start11, seed11, out11);
		logDebug(((String) out11[0]).intern());
		p9_decode = (p9_apduExchange + 75) % 128;
	}

	/**
	 * Takes its communication mode and access bytes from the settings object. After checking that
	 * the settings are non-null and describe a data file, it passes their write access and
	 * read-write access as the last two arguments of the six-argument overload.
	 */
	@Override
	public void writeData(int fileNo, int offset, byte[] data,
						  MFPDESFireFile.FileSettings filesettings) {
		StringBuilder builder = new StringBuilder();
		int count1 = 27 - TextUtils.indexOf("", '0');
		int start1 = 2463 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
		char seed1 = (char) Color.green(0);
		Object[] out1 = new Object[1];
		decryptString(count1, start1, seed1, out1);
		builder.append(((String) out1[0]).intern());
		builder.append(fileNo);
		int count2 = View.MeasureSpec.makeMeasureSpec(0, 0) + 8;
		int start2 = 2490 - TextUtils.indexOf("", '0');
		char seed2 = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
		Object[] out2 = new Object[1];
		decryptString(count2, start2, seed2, out2);
		builder.append(((String) out2[0]).intern());
		builder.append(offset);
		int count3 = 6 - Color.green(0);
		int start3 = -16774717 - Color.rgb(0, 0, 0);
		long uptimeMillis = SystemClock.uptimeMillis();
		char seed3 = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
		Object[] out3 = new Object[1];
		decryptString(count3, start3, seed3, out3);
		StringBuilder withData = builder.append(((SslPlatform) ConfigUtils.appendInternedAndGet(builder, (String) out3[0])).toDisplayString(data));
		int count4 = View.getDefaultSize(0, 0) + 16;
		int start4 = 2510 - MotionEvent.axisFromString("");
		char seed4 = (char) (-16777216 - Color.rgb(0, 0, 0));
		Object[] out4 = new Object[1];
		decryptString(count4, start4, seed4, out4);
		logDebug(withData.append(((String) out4[0]).intern()).append(filesettings).toString());
		ParameterValidator.validateFileNumber(fileNo);
		int count5 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6;
		int start5 = (ViewConfiguration.getLongPressTimeout() >> 16) + 2505;
		char seed5 = (char) (TextUtils.indexOf("", "") + 16705);
		Object[] out5 = new Object[1];
		decryptString(count5, start5, seed5, out5);
		ParameterValidator.validateNonNegative(offset, ((String) out5[0]).intern());
		ParameterValidator.validateNullOrEmpty(data);
		ParameterValidator.validateNotNull(filesettings);
		ParameterValidator.validateDataFileType(filesettings);
		writeData(fileNo, offset, data, filesettings.getCommunicationMode(),
				filesettings.getWriteAccess(),
				filesettings.getReadWriteAccess());
		p9_decode = (p9_apduExchange + 57) % 128;
	}

    private static int p10_decode;
    private static int p10_apduExchange;

    /**
     * Writes an NdefData that must be an NdefMessageHolder wrapping an android NdefMessage; other
     * types fail the casts. It raises an error for a null message or a card that isT4T rejects.
     * Otherwise it logs the bytes twice, prepends a two-byte length and hands the result to
     * handleWriteNDEFMessage.
     */
    @Override // com.ralvelor.nfclib.desfire.IDESFireLight
    public void writeNDEF(NdefData ndefMessage) {
        int counter = p10_apduExchange + 21;
        p10_decode = counter % 128;
        if (ndefMessage != null) {
            if (isT4T()) {
                byte[] ndefBytes = ((NdefMessage) ((NdefMessageHolder) ndefMessage).message).toByteArray();
                LogWriter logWriter = customModules.settings;
                ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
                int tagLength = 16 - (ViewConfiguration.getScrollBarSize() >> 8);
                int tagOffset = 4542 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                char tagKey = (char) (TextUtils.indexOf("", '0') + 21628);
                Object[] tagOut = new Object[1];
                decryptString(tagLength, tagOffset, tagKey, tagOut);
                String tag = ((String) tagOut[0]).intern();
                StringBuilder builder = new StringBuilder();
                int labelLength = Color.rgb(0, 0, 0) + 16777230;
                int labelOffset = 5170 - TextUtils.indexOf("", '0', 0);
                char labelKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                Object[] labelOut = new Object[1];
                decryptString(labelLength, labelOffset, labelKey, labelOut);
                StringBuilder labelBuilder = builder.append(((String) labelOut[0]).intern());
                logWriter.log(level, tag, LogStrings.appendBytesAndBuild((ByteUtility) this.mUtility, ndefBytes, labelBuilder));
                LogWriter secondLogWriter = customModules.settings;
                int secondTagLength = 16 - (android.os.Process.myTid() >> 22);
                int secondTagOffset = Drawable.resolveOpacity(0, 0) + 4542;
                float length = PointF.length(0.0F, 0.0F);
                char secondTagKey = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 21627);
                Object[] secondTagOut = new Object[1];
                decryptString(secondTagLength, secondTagOffset, secondTagKey, secondTagOut);
                String secondTag = ((String) secondTagOut[0]).intern();
                StringBuilder secondBuilder = new StringBuilder();
                int secondLabelLength = 27 - android.os.Process.getGidForName("");
                int secondLabelOffset = 5184 - ImageFormat.getBitsPerPixel(0);
                char secondLabelKey = (char) (44363 - TextUtils.indexOf("", '0', 0));
                Object[] secondLabelOut = new Object[1];
                decryptString(secondLabelLength, secondLabelOffset, secondLabelKey, secondLabelOut);
                StringBuilder secondLabelBuilder = secondBuilder.append(((String) secondLabelOut[0]).intern());
                secondLogWriter.log(level, secondTag, LogStrings.appendBytesAndBuild((ByteUtility) this.mUtility, ndefBytes, secondLabelBuilder));
                CryptoProvider utility = this.mUtility;
                // Two-byte big-endian length prefix followed by the NDEF message itself
                byte[][] prefixedMessage = {{(byte) (ndefBytes.length >> 8), (byte) ndefBytes.length}, ndefBytes};
                // Example: a 300-byte message gets the prefix 0x01 0x2C, so 302 bytes are written
                // from file offset 0. Only lengths up to 65535 fit into the two prefix bytes.
                handleWriteNDEFMessage(((ByteUtility) utility).concatAll(prefixedMessage));
                LogWriter doneLogWriter = customModules.settings;
                long uptimeMillis = SystemClock.uptimeMillis();
                int doneTagLength = 17 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                int doneTagOffset = View.resolveSize(0, 0) + 4542;
                char doneTagKey = (char) (TextUtils.indexOf("", "", 0, 0) + 21627);
                Object[] doneTagOut = new Object[1];
                decryptString(doneTagLength, doneTagOffset, doneTagKey, doneTagOut);
                String doneTag = ((String) doneTagOut[0]).intern();
                int doneLength = 25 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                int doneOffset = Color.rgb(0, 0, 0) + 16782429;
                char doneKey = (char) (android.os.Process.getGidForName("") + 1);
                Object[] doneOut = new Object[1];
                decryptString(doneLength, doneOffset, doneKey, doneOut);
                doneLogWriter.log(level, doneTag, ((String) doneOut[0]).intern());
                p10_apduExchange = (p10_decode + 1) % 128;
                return;
            }
            // The card did not pass isT4T. ErrorReporter.raise gets a decoded message and nothing
            // is written.
            int errorLength = 24 - KeyEvent.normalizeMetaState(0);
            int errorOffset = View.resolveSize(0, 0) + 5147;
            char errorKey = (char) (Color.red(0) + 48003);
            Object[] errorOut = new Object[1];
            decryptString(errorLength, errorOffset, errorKey, errorOut);
            ErrorReporter.raise(((String) errorOut[0]).intern());
            return;
        }
        // Reached only for a null message. No card command is sent.
        int errorLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 32;
        int errorOffset = TextUtils.indexOf("", "", 0) + 5115;
        char errorKey = (char) (59865 - ImageFormat.getBitsPerPixel(0));
        Object[] errorOut = new Object[1];
        decryptString(errorLength, errorOffset, errorKey, errorOut);
        ErrorReporter.raise(((String) errorOut[0]).intern());
    }

    /**
     * Logs all six arguments. It checks the file number, non-negative record number, non-empty
     * data, communication mode and both access bytes, then sends MFPWriteRecordCommand with the
     * arguments in parameter order.
     */
    @Override // com.ralvelor.nfclib.desfire.IDESFireLight
    public void writeRecord(int fileNo, int recordNo, byte[] recordData, MFPCard.CommunicationMode communicationMode, byte readRight, byte writeRight) {
        StringBuilder builder = new StringBuilder();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int fileLabelLength = 38 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int fileLabelOffset = 3328 - (ViewConfiguration.getTouchSlop() >> 8);
        char fileLabelKey = (char) (-16768888 - Color.rgb(0, 0, 0));
        Object[] fileLabelOut = new Object[1];
        decryptString(fileLabelLength, fileLabelOffset, fileLabelKey, fileLabelOut);
        builder.append(((String) fileLabelOut[0]).intern());
        builder.append(fileNo);
        int recordLabelLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 17;
        int recordLabelOffset = 3232 - View.resolveSizeAndState(0, 0, 0);
        float length = PointF.length(0.0F, 0.0F);
        char recordLabelKey = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] recordLabelOut = new Object[1];
        decryptString(recordLabelLength, recordLabelOffset, recordLabelKey, recordLabelOut);
        LogStrings.appendLabelAndValue(recordNo, (String) recordLabelOut[0], builder);
        int dataLabelLength = 6 - TextUtils.indexOf("", '0', 0, 0);
        int dataLabelOffset = View.resolveSize(0, 0) + 3249;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char dataLabelKey = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 62283);
        Object[] dataLabelOut = new Object[1];
        decryptString(dataLabelLength, dataLabelOffset, dataLabelKey, dataLabelOut);
        StringBuilder dataBuilder = builder.append(((ByteUtility) LogBuilders.appendLabel(builder, (String) dataLabelOut[0])).decodeString(recordData));
        int modeLabelLength = android.os.Process.getGidForName("") + 21;
        int modeLabelOffset = 3364 - MotionEvent.axisFromString("");
        char modeLabelKey = (char) (android.os.Process.myTid() >> 22);
        Object[] modeLabelOut = new Object[1];
        decryptString(modeLabelLength, modeLabelOffset, modeLabelKey, modeLabelOut);
        StringBuilder modeBuilder = dataBuilder.append(((String) modeLabelOut[0]).intern()).append(communicationMode);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int readLabelLength = 13 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        int readLabelOffset = 3385 - Color.red(0);
        char readLabelKey = (char) (21230 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        Object[] readLabelOut = new Object[1];
        decryptString(readLabelLength, readLabelOffset, readLabelKey, readLabelOut);
        StringBuilder readBuilder = modeBuilder.append(((String) readLabelOut[0]).intern()).append(readRight);
        int writeLabelLength = 18 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int writeLabelOffset = 2445 - View.MeasureSpec.getMode(0);
        char writeLabelKey = (char) Color.blue(0);
        Object[] writeLabelOut = new Object[1];
        decryptString(writeLabelLength, writeLabelOffset, writeLabelKey, writeLabelOut);
        logDebug(LogBuilders.appendAndBuild(writeRight, (String) writeLabelOut[0], readBuilder));
        ParameterValidator.validateFileNumber(fileNo);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int argNameLength = 6 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int argNameOffset = TextUtils.indexOf("", '0') + 2506;
        char argNameKey = (char) (16705 - (ViewConfiguration.getScrollBarSize() >> 8));
        Object[] argNameOut = new Object[1];
        decryptString(argNameLength, argNameOffset, argNameKey, argNameOut);
        ParameterValidator.validateNonNegative(recordNo, ((String) argNameOut[0]).intern());
        ParameterValidator.validateNullOrEmpty(recordData);
        ParameterValidator.validateCommunicationMode(communicationMode);
        int rightsNameLength = 12 - (byte) KeyEvent.getModifierMetaStateMask();
        long secondPackedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int rightsNameOffset = 3398 - (secondPackedPosition < 0L ? -1 : secondPackedPosition == 0L ? 0 : 1);
        char rightsNameKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 4183);
        Object[] rightsNameOut = new Object[1];
        decryptString(rightsNameLength, rightsNameOffset, rightsNameKey, rightsNameOut);
        ParameterValidator.validateAccessRights(((String) rightsNameOut[0]).intern(), readRight, writeRight);
        MIFAREPrimeCommandController.INS.executeCommand(new MFPWriteRecordCommand(fileNo, recordNo, recordData, communicationMode, readRight, writeRight));
        float secondFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int doneLength = 24 - (secondFraction > 0.0F ? 1 : secondFraction == 0.0F ? 0 : -1);
        int doneOffset = TextUtils.getOffsetBefore("", 0) + 3412;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char doneKey = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        Object[] doneOut = new Object[1];
        decryptString(doneLength, doneOffset, doneKey, doneOut);
        logDebug(((String) doneOut[0]).intern());
        p10_apduExchange = (p10_decode + 61) % 128;
    }

    /**
     * Shortest writeData form. After logging and checking the number, offset and data, it fetches
     * the file settings from the card and passes them to the settings overload.
     */
    @Override // com.ralvelor.nfclib.desfire.IDESFireLight
    public void writeData(int fileNo, int destination, byte[] dataToWrite) {
        StringBuilder builder = new StringBuilder();
        int fileLabelLength = 28 - TextUtils.indexOf("", "", 0, 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int fileLabelOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2462;
        char fileLabelKey = (char) TextUtils.getTrimmedLength("");
        Object[] fileLabelOut = new Object[1];
        decryptString(fileLabelLength, fileLabelOffset, fileLabelKey, fileLabelOut);
        builder.append(((String) fileLabelOut[0]).intern());
        builder.append(fileNo);
        int offsetLabelLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 8;
        float maxVolume = AudioTrack.getMaxVolume();
        int offsetLabelOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2490;
        char offsetLabelKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
        Object[] offsetLabelOut = new Object[1];
        decryptString(offsetLabelLength, offsetLabelOffset, offsetLabelKey, offsetLabelOut);
        builder.append(((String) offsetLabelOut[0]).intern());
        builder.append(destination);
        int dataLabelLength = 6 - View.MeasureSpec.getSize(0);
        int dataLabelOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 2499;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char dataLabelKey = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        Object[] dataLabelOut = new Object[1];
        decryptString(dataLabelLength, dataLabelOffset, dataLabelKey, dataLabelOut);
        logDebug(LogBuilders.appendHexAndBuild((ByteUtility) LogBuilders.appendLabel(builder, (String) dataLabelOut[0]), dataToWrite, builder));
        ParameterValidator.validateFileNumber(fileNo);
        int argNameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 6;
        int argNameOffset = 2505 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char argNameKey = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 16705);
        Object[] argNameOut = new Object[1];
        decryptString(argNameLength, argNameOffset, argNameKey, argNameOut);
        ParameterValidator.validateNonNegative(destination, ((String) argNameOut[0]).intern());
        ParameterValidator.validateNullOrEmpty(dataToWrite);
        // getFileSettings sends its own command first, so this path reaches the card twice before
        // the write command.
        writeData(fileNo, destination, dataToWrite, getFileSettings(fileNo));
        int counter = p10_decode + 33;
        p10_apduExchange = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Logs position and size, then delegates to the three-argument form with a null file id. That
     * form reads from the file selected last.
     */
    @Override // com.ralvelor.nfclib.desfire.IDESFireLight
    public byte[] isoReadBinary(int position, int size) {
        StringBuilder builder = new StringBuilder();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int positionLabelLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 33;
        int positionLabelOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 4359;
        char positionLabelKey = (char) (49118 - (ViewConfiguration.getTouchSlop() >> 8));
        Object[] positionLabelOut = new Object[1];
        decryptString(positionLabelLength, positionLabelOffset, positionLabelKey, positionLabelOut);
        StringBuilder positionBuilder = builder.append(((String) positionLabelOut[0]).intern()).append(position);
        int sizeLabelLength = 12 - (byte) KeyEvent.getModifierMetaStateMask();
        int sizeLabelOffset = View.combineMeasuredStates(0, 0) + 4393;
        char sizeLabelKey = (char) (55950 - View.resolveSize(0, 0));
        Object[] sizeLabelOut = new Object[1];
        decryptString(sizeLabelLength, sizeLabelOffset, sizeLabelKey, sizeLabelOut);
        logDebug(LogBuilders.appendAndBuild(size, (String) sizeLabelOut[0], positionBuilder));
        byte[] response = isoReadBinary(null, position, size);
        p10_decode = (p10_apduExchange + 55) % 128;
        return response;
    }

    /**
     * Sends MFPWriteDataCommand once the file number, non-negative offset, non-empty data and
     * communication mode have been checked. The two access bytes go to the command unchecked.
     */
    @Override // com.ralvelor.nfclib.desfire.IDESFireLight
    public void writeData(int fileNo, int destination, byte[] dataToWrite, MFPCard.CommunicationMode communicationMode, byte readAccessRight, byte writeAccessRight) {
        StringBuilder builder = new StringBuilder();
        int fileLabelLength = 32 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int fileLabelOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2527;
        char fileLabelKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 43283);
        Object[] fileLabelOut = new Object[1];
        decryptString(fileLabelLength, fileLabelOffset, fileLabelKey, fileLabelOut);
        LogStrings.appendLabelAndValue(fileNo, (String) fileLabelOut[0], builder);
        int offsetLabelLength = TextUtils.getCapsMode("", 0, 0) + 8;
        int offsetLabelOffset = 2491 - TextUtils.indexOf("", "");
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char offsetLabelKey = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        Object[] offsetLabelOut = new Object[1];
        decryptString(offsetLabelLength, offsetLabelOffset, offsetLabelKey, offsetLabelOut);
        builder.append(((String) offsetLabelOut[0]).intern());
        builder.append(destination);
        int dataLabelLength = 6 - KeyEvent.keyCodeFromString("");
        int dataLabelOffset = 2499 - (ViewConfiguration.getTouchSlop() >> 8);
        char dataLabelKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] dataLabelOut = new Object[1];
        decryptString(dataLabelLength, dataLabelOffset, dataLabelKey, dataLabelOut);
        logDebug(LogStrings.appendBytesAndBuild((ByteUtility) LogBuilders.appendLabel(builder, (String) dataLabelOut[0]), dataToWrite, builder));
        ParameterValidator.validateFileNumber(fileNo);
        int argNameLength = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int argNameOffset = 2505 - Drawable.resolveOpacity(0, 0);
        float length = PointF.length(0.0F, 0.0F);
        char argNameKey = (char) (16705 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
        Object[] argNameOut = new Object[1];
        decryptString(argNameLength, argNameOffset, argNameKey, argNameOut);
        ParameterValidator.validateNonNegative(destination, ((String) argNameOut[0]).intern());
        ParameterValidator.validateNullOrEmpty(dataToWrite);
        ParameterValidator.validateCommunicationMode(communicationMode);
        MIFAREPrimeCommandController.INS.executeCommand(new MFPWriteDataCommand(fileNo, destination, dataToWrite, communicationMode, readAccessRight, writeAccessRight));
        int doneLength = 23 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int doneOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 2559;
        char doneKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 34136);
        Object[] doneOut = new Object[1];
        decryptString(doneLength, doneOffset, doneKey, doneOut);
        logDebug(((String) doneOut[0]).intern());
        int counter = p10_decode + 5;
        p10_apduExchange = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Checks that the settings describe a record file, then passes their communication mode and
     * read, write and read-write access bytes to the five-argument overload, which sends the
     * command.
     */
    @Override // com.ralvelor.nfclib.desfire.IDESFireLight
    public void clearRecordFile(int fileNo, MFPDESFireFile.FileSettings settings) {
        StringBuilder builder = new StringBuilder();
        int fileLabelLength = 59 - (ViewConfiguration.getScrollBarSize() >> 8);
        int fileLabelOffset = 3734 - View.resolveSize(0, 0);
        char fileLabelKey = (char) (6105 - (ViewConfiguration.getTouchSlop() >> 8));
        Object[] fileLabelOut = new Object[1];
        decryptString(fileLabelLength, fileLabelOffset, fileLabelKey, fileLabelOut);
        StringBuilder fileBuilder = builder.append(((String) fileLabelOut[0]).intern()).append(fileNo);
        int settingsLabelLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 14;
        int settingsLabelOffset = TextUtils.getOffsetAfter("", 0) + 3793;
        char settingsLabelKey = (char) View.resolveSize(0, 0);
        Object[] settingsLabelOut = new Object[1];
        decryptString(settingsLabelLength, settingsLabelOffset, settingsLabelKey, settingsLabelOut);
        logDebug(fileBuilder.append(((String) settingsLabelOut[0]).intern()).append(settings).toString());
        ParameterValidator.validateFileNumber(fileNo);
        ParameterValidator.validateFileSettingsForRecordFile(settings);
        clearRecordFile(fileNo, settings.getCommunicationMode(), settings.getReadAccess(), settings.getWriteAccess(),
                settings.getReadWriteAccess());
        p10_apduExchange = (p10_decode + 101) % 128;
    }

    /**
     * Fetches the file's settings from the card and passes them to the settings overload, so
     * clearing by number alone costs an extra card round trip.
     */
    @Override // com.ralvelor.nfclib.desfire.IDESFireLight
    public void clearRecordFile(int fileNo) {
        StringBuilder builder = new StringBuilder();
        int fileLabelLength = TextUtils.indexOf("", "") + 40;
        int fileLabelOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 3694;
        char fileLabelKey = (char) (65424 - TextUtils.indexOf("", '0', 0, 0));
        Object[] fileLabelOut = new Object[1];
        decryptString(fileLabelLength, fileLabelOffset, fileLabelKey, fileLabelOut);
        logDebug(LogBuilders.appendAndBuild(fileNo, (String) fileLabelOut[0], builder));
        ParameterValidator.validateFileNumber(fileNo);
        clearRecordFile(fileNo, getFileSettings(fileNo));
        int counter = p10_apduExchange + 33;
        p10_decode = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    /**
     * Validates offset and length against the given settings and lets mDESFireLightHelper read the
     * data. The result is logged as hex and returned; no extra settings fetch is made.
     */
    @Override // com.ralvelor.nfclib.desfire.IDESFireLight
    public byte[] readData(int fileNo, int offset, int length, MFPDESFireFile.FileSettings settings) {
        StringBuilder builder = new StringBuilder();
        int fileLabelLength = 51 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int fileLabelOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2318;
        char fileLabelKey = (char) Color.blue(0);
        Object[] fileLabelOut = new Object[1];
        decryptString(fileLabelLength, fileLabelOffset, fileLabelKey, fileLabelOut);
        LogStrings.appendLabelAndValue(fileNo, (String) fileLabelOut[0], builder);
        int offsetLabelLength = TextUtils.lastIndexOf("", '0', 0, 0) + 10;
        int offsetLabelOffset = (byte) KeyEvent.getModifierMetaStateMask() + 2281;
        char offsetLabelKey = (char) (android.os.Process.myTid() >> 22);
        Object[] offsetLabelOut = new Object[1];
        decryptString(offsetLabelLength, offsetLabelOffset, offsetLabelKey, offsetLabelOut);
        LogStrings.appendLabelAndValue(offset, (String) offsetLabelOut[0], builder);
        int lengthLabelLength = 8 - TextUtils.indexOf("", '0', 0, 0);
        int lengthLabelOffset = View.MeasureSpec.getSize(0) + 2289;
        float maxVolume = AudioTrack.getMaxVolume();
        char lengthLabelKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 17974);
        Object[] lengthLabelOut = new Object[1];
        decryptString(lengthLabelLength, lengthLabelOffset, lengthLabelKey, lengthLabelOut);
        logDebug(LogBuilders.appendAndBuild(length, (String) lengthLabelOut[0], builder));
        ParameterValidator.validateReadDataParamsWithFileSettings((byte) fileNo, offset, length, settings);
        byte[] data = mDESFireLightHelper.readDataHelper(fileNo, length, offset, settings);
        StringBuilder resultBuilder = new StringBuilder();
        float secondMaxVolume = AudioTrack.getMaxVolume();
        int resultLabelLength = 22 - (secondMaxVolume > 0.0F ? 1 : secondMaxVolume == 0.0F ? 0 : -1);
        int resultLabelOffset = AndroidCharacter.getMirror('0') + 2250;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char resultLabelKey = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 15878);
        Object[] resultLabelOut = new Object[1];
        decryptString(resultLabelLength, resultLabelOffset, resultLabelKey, resultLabelOut);
        logDebug(LogBuilders.appendHexAndBuild((ByteUtility) LogBuilders.appendLabel(resultBuilder, (String) resultLabelOut[0]), data, resultBuilder));
        int counter = p10_decode + 1;
        p10_apduExchange = counter % 128;
        if (counter % 2 == 0) {
            int trap = 76 / 0;
        }
        return data;
    }

	private static int p11_decode;
	private static int p11_apduExchange;

	/**
	 * Fetches the file's settings from the card, validates the requested range against them, and
	 * reads through mDESFireLightHelper. That is one settings round trip in addition to the read
	 * itself.
	 */
	@Override
	public byte[] readData(int fileNumber, int offset, int length) {
		StringBuilder builder = new StringBuilder();
		int count = ExpandableListView.getPackedPositionType(0) + 34;
		int start = 2247 - Long.signum(ViewConfiguration.getZoomControlsTimeout());
		char key = (char) (-1 - android.os.Process.getGidForName(""));
		Object[] out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern()).append(fileNumber);


		count = TextUtils.getOffsetBefore("", 0) + 9;
		start = 2280 - View.getDefaultSize(0, 0);
		float minVolume = AudioTrack.getMinVolume();
		key = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
		out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern()).append(offset);


		float scrollFriction = ViewConfiguration.getScrollFriction();
		count = 10 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
		start = Long.signum(SystemClock.uptimeMillis()) + 2288;
		key = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 17975);
		out = new Object[1];
		decryptString(count, start, key, out);
		logDebug(StringBuilderHelper.appendAndToString(length, (String) out[0], builder));



		ParameterValidator.validateFileNumber(fileNumber);

		MFPDESFireFile.FileSettings fileSettings = getFileSettings(fileNumber);

		ParameterValidator.validateReadDataParamsWithFileSettings((byte) fileNumber, offset, length, fileSettings);

		byte[] retArr = mDESFireLightHelper.readDataHelper(fileNumber, length, offset, fileSettings);


		StringBuilder resultBuilder = new StringBuilder();
		count = 21 + (ViewConfiguration.getEdgeSlop() >> 16);
		start = 2298 + (ViewConfiguration.getFadingEdgeLength() >> 16);
		key = (char) (TextUtils.indexOf("", '0', 0, 0) + 15879);
		out = new Object[1];
		decryptString(count, start, key, out);


		logDebug(StringBuilderHelper.appendBytesAndToString((ByteArrayFormatter) StringBuilderHelper.appendText(resultBuilder, (String) out[0]), retArr, resultBuilder));
		int state = p11_apduExchange + 95;
		p11_decode = state % 128;
		if (state % 2 != 0) {
			throw null;
		}
		return retArr;
	}

	/**
	 * Checks that the settings describe a record file. It then passes offset as the record number
	 * and the settings' communication mode, write access and read-write access to the six-argument
	 * writeRecord.
	 */
	@Override
	public void writeRecord(int fileNumber, int offset, byte[] data, MFPDESFireFile.FileSettings fileSettings) {
		StringBuilder builder = new StringBuilder();
		int count = 57 - Long.signum(android.os.Process.getElapsedCpuTime());
		int start = 3256 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
		char key = (char) (12629 - TextUtils.lastIndexOf("", '0', 0));
		Object[] out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());
		builder.append(fileNumber);


		count = 16 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0));
		start = 3232 - TextUtils.indexOf("", "", 0);
		key = (char) (View.MeasureSpec.getSize(0));
		out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());
		builder.append(offset);


		count = 7 - Color.alpha(0);
		start = 3249 + TextUtils.indexOf("", "");
		key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 62285);
		out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((ByteArrayFormatter) StringBuilderHelper.appendText(builder, (String) out[0])).format(data));

		count = 16 + TextUtils.indexOf("", "", 0);
		start = 3311 - android.os.Process.getGidForName("");
		key = (char) KeyEvent.keyCodeFromString("");
		out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());

		builder.append(fileSettings);

		logDebug(builder.toString());

		ParameterValidator.validateFileNumber(fileNumber);
		float pointLength = PointF.length(0.0F, 0.0F);
		count = 6 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
		start = 2505 + Drawable.resolveOpacity(0, 0);
		key = (char) (16705 - (ViewConfiguration.getScrollBarSize() >> 8));
		out = new Object[1];
		decryptString(count, start, key, out);
		ParameterValidator.validateNonNegative(offset, ((String) out[0]).intern());



		ParameterValidator.validateNullOrEmpty(data);

		ParameterValidator.validateFileSettingsForRecordFile(fileSettings);

		writeRecord(fileNumber, offset, data, fileSettings.getCommunicationMode(), fileSettings.getWriteAccess(), fileSettings.getReadWriteAccess());

		int state = p11_decode + 9;
		p11_apduExchange = state % 128;
		if (state % 2 == 0) {
			int fault = 15 / 0;
		}
	}

	/**
	 * Fetches the settings for fileNumber from the card and passes them, with the unchanged offset
	 * and data, to the settings overload.
	 */
	@Override
	public void writeRecord(int fileNumber, int offset, byte[] data) {
		StringBuilder builder = new StringBuilder();
		int count = 58 + (ViewConfiguration.getTapTimeout() >> 16);
		int start = 3174 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
		char key = (char) (8843 + (ViewConfiguration.getPressedStateDuration() >> 16));
		Object[] out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());
		builder.append(fileNumber);

		count = 17 + (ExpandableListView.getPackedPositionGroup(0));
		start = 3232 - (View.MeasureSpec.getMode(0));
		key = (char) (Long.signum(ViewConfiguration.getZoomControlsTimeout()) - 1);
		out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());
		builder.append(offset);

		count = 7 - Color.red(0);
		start = 3249 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
		key = (char) (62284 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
		out = new Object[1];
		decryptString(count, start, key, out);
		logDebug(StringBuilderUtil.appendBytesAndToString((ByteArrayFormatter) StringBuilderHelper.appendText(builder, (String) out[0]), data, builder));


		ParameterValidator.validateFileNumber(fileNumber);

		count = 6 + (ViewConfiguration.getScrollBarFadeDuration() >> 16);
		start = 2505 - ExpandableListView.getPackedPositionGroup(0);
		key = (char) (16704 - TextUtils.lastIndexOf("", '0', 0));
		out = new Object[1];
		decryptString(count, start, key, out);
		ParameterValidator.validateNonNegative(offset, ((String) out[0]).intern());




		ParameterValidator.validateNullOrEmpty(data);

		writeRecord(fileNumber, offset, data, getFileSettings(fileNumber));

		int state = p11_apduExchange + 63;
		p11_decode = state % 128;
		if (state % 2 != 0) {
			int fault = 90 / 0;
		}
	}

	/**
	 * Passes offset as the starting record number and length as the record count. The settings'
	 * read access fills the key-number slot and their read-write access the last byte of the
	 * six-argument readRecords.
	 */
	@Override
	public byte[] readRecords(int fileNumber, int offset, int length, MFPDESFireFile.FileSettings fileSettings) {
		StringBuilder builder = new StringBuilder();
		int count = 36 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
		int start = 3035 - Gravity.getAbsoluteGravity(0, 0);
		char key = (char) (Color.blue(0));
		Object[] out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());
		builder.append(fileNumber);

		float complexFloat = TypedValue.complexToFloat(0);
		count = 15 + (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1);
		start = 2980 - TextUtils.lastIndexOf("", '0');
		key = (char) (40103 + (KeyEvent.getDeadChar(0, 0)));
		out = new Object[1];
		decryptString(count, start, key, out);
		StringBuilderUtil.appendTextAndNumber(offset, (String) out[0], builder);

		count = 14 + View.resolveSizeAndState(0, 0, 0);
		start = 2996 + TextUtils.getTrimmedLength("");
		key = (char) (View.MeasureSpec.getSize(0));
		out = new Object[1];
		decryptString(count, start, key, out);
		StringBuilderUtil.appendTextAndNumber(length, (String) out[0], builder);

		count = 15 + TextUtils.getCapsMode("", 0, 0);
		start = 3071 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
		key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
		out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());
		builder.append(fileSettings);

		logDebug(builder.toString());



		ParameterValidator.validateFileNumber(fileNumber);
		count = 12 + Long.signum(android.os.Process.getElapsedCpuTime());
		start = 3010 + View.combineMeasuredStates(0, 0);
		float complexFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		key = (char) ((complexFraction > 0.0F ? 1 : complexFraction == 0.0F ? 0 : -1) + 40481);
		out = new Object[1];
		decryptString(count, start, key, out);
		ParameterValidator.validateNonNegative(offset, ((String) out[0]).intern());

		count = 12 + (ViewConfiguration.getMinimumFlingVelocity() >> 16);
		start = 3023 + View.MeasureSpec.makeMeasureSpec(0, 0);
		key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
		out = new Object[1];
		decryptString(count, start, key, out);
		ParameterValidator.validateNonNegative(length, ((String) out[0]).intern());


		ParameterValidator.validateFileSettingsForRecordFile(fileSettings);
		byte[] data = readRecords(fileNumber, offset, length, fileSettings.getCommunicationMode(), fileSettings.getReadAccess(), fileSettings.getReadWriteAccess());
		p11_apduExchange = (p11_decode + 63) % 128;
		return data;
	}

	/**
	 * Checks the number, offset and length, fetches the file settings from the card, and delegates
	 * to the settings overload, which unpacks them.
	 */
	@Override
	public byte[] readRecords(int fileNumber, int offset, int length) {
		StringBuilder builder = new StringBuilder();
		int count = 57 + Color.green(0);
		float minVolume = AudioTrack.getMinVolume();
		int start = 2924 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
		char key = (char) Long.signum(ExpandableListView.getPackedPositionForGroup(0));
		Object[] out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());
		builder.append(fileNumber);

		count = 15 + (ViewConfiguration.getWindowTouchSlop() >> 8);
		start = 2981 + KeyEvent.keyCodeFromString("");
		key = (char) (40103 + ExpandableListView.getPackedPositionGroup(0));
		out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());
		builder.append(offset);


		count = 14 + (ViewConfiguration.getJumpTapTimeout() >> 16);
		start = 2996 - KeyEvent.normalizeMetaState(0);
		key = (char) (Long.compare(SystemClock.currentThreadTimeMillis(), -1L) - 1);
		out = new Object[1];
		decryptString(count, start, key, out);
		logDebug(StringBuilderHelper.appendAndToString(length, (String) out[0], builder));


		ParameterValidator.validateFileNumber(fileNumber);

		count = 12 - MotionEvent.axisFromString("");
		start = 3011 + ExpandableListView.getPackedPositionChild(0);
		key = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 40481);
		out = new Object[1];
		decryptString(count, start, key, out);
		ParameterValidator.validateNonNegative(offset, ((String) out[0]).intern());

		count = 12 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
		start = 3023 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
		key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
		out = new Object[1];
		decryptString(count, start, key, out);
		ParameterValidator.validateNonNegative(length, ((String) out[0]).intern());

		byte[] data = readRecords(fileNumber, offset, length, getFileSettings(fileNumber));
		p11_apduExchange = (p11_decode + 21) % 128;
		return data;
	}

	/**
	 * Passes offset as the record number and length as the record size. The settings'
	 * communication mode, write access and read-write access go to the seven-argument
	 * updateRecord, which sends the command.
	 */
	@Override
	public void updateRecord(int fileNumber, int offset, int length, byte[] data, MFPDESFireFile.FileSettings fileSettings) {
		StringBuilder builder = new StringBuilder();
		int count = 56 + Color.red(0);
		int start = 3520 - (ViewConfiguration.getWindowTouchSlop() >> 8);
		char key = (char) View.combineMeasuredStates(0, 0);
		Object[] out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());
		builder.append(fileNumber);

		count = 18 - Long.signum(android.os.Process.getElapsedCpuTime());
		start = 3472 + Color.alpha(0);
		key = (char) (32234 + (Gravity.getAbsoluteGravity(0, 0)));
		out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());
		builder.append(offset);

		count = 10 + ExpandableListView.getPackedPositionType(0);
		start = 3489 + (android.os.Process.myTid() >> 22);
		key = (char) KeyEvent.keyCodeFromString("");
		out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());
		builder.append(length);

		count = AndroidCharacter.getMirror('0') - 40;
		start = 3499 + (KeyEvent.getMaxKeyCode() >> 16);
		float complexFloat = TypedValue.complexToFloat(0);
		key = (char) (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1);
		out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((ByteArrayFormatter) StringBuilderHelper.appendText(builder, (String) out[0])).format(data));

		count = 15 + (ViewConfiguration.getLongPressTimeout() >> 16);
		start = 3577 + TextUtils.lastIndexOf("", '0', 0, 0);
		key = (char) (android.os.Process.myTid() >> 22);
		out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());
		builder.append(fileSettings);

		logDebug(builder.toString());


		ParameterValidator.validateFileNumber(fileNumber);


		count = 14 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout());
		start = -16773709 - Color.rgb(0, 0, 0);
		key = (char) (52466 + (ExpandableListView.getPackedPositionChild(0)));
		out = new Object[1];
		decryptString(count, start, key, out);
		ParameterValidator.validateNonNegative(offset, ((String) out[0]).intern());

		count = 6 - KeyEvent.keyCodeFromString("");
		start = 2505 - View.resolveSizeAndState(0, 0, 0);
		key = (char) (16705 + (ViewConfiguration.getScrollDefaultDelay() >> 16));
		out = new Object[1];
		decryptString(count, start, key, out);
		ParameterValidator.validateNonNegative(length, ((String) out[0]).intern());

		ParameterValidator.validateNullOrEmpty(data);
		ParameterValidator.validateFileSettingsForRecordFile(fileSettings);
		updateRecord(fileNumber, offset, length, data, fileSettings.getCommunicationMode(), fileSettings.getWriteAccess(), fileSettings.getReadWriteAccess());

		p11_apduExchange = (p11_decode + 33) % 128;
	}

	/**
	 * Fetches the file settings from the card after checking the number, offset, length and data,
	 * then delegates to the settings overload.
	 */
	@Override
	public void updateRecord(int fileNumber, int offset, int length, byte[] data) {
		StringBuilder builder = new StringBuilder();
		int count = 36 - Color.green(0);
		float complexFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		int start = 3436 + (complexFraction > 0.0F ? 1 : complexFraction == 0.0F ? 0 : -1);
		char key = (char) Color.argb(0, 0, 0, 0);
		Object[] out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());
		builder.append(fileNumber);

		count = 17 + (ViewConfiguration.getTouchSlop() >> 8);
		start = 3520 - AndroidCharacter.getMirror('0');
		key = (char) (32234 - (android.os.Process.myTid() >> 22));
		out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());
		builder.append(offset);

		count = 10 - (ViewConfiguration.getPressedStateDuration() >> 16);
		start = 3489 + (ViewConfiguration.getMaximumFlingVelocity() >> 16);
		key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
		out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());
		builder.append(length);

		count = 7 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0));
		float complexFloat = TypedValue.complexToFloat(0);
		start = 3499 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1);
		key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
		out = new Object[1];
		decryptString(count, start, key, out);
		logDebug(StringBuilderUtil.appendBytesAndToString((ByteArrayFormatter) StringBuilderHelper.appendText(builder, (String) out[0]), data, builder));


		ParameterValidator.validateFileNumber(fileNumber);

		count = 13 + (ViewConfiguration.getKeyRepeatTimeout() >> 16);
		start = 3508 + MotionEvent.axisFromString("");
		key = (char) (52465 + (KeyEvent.getMaxKeyCode() >> 16));
		out = new Object[1];
		decryptString(count, start, key, out);
		ParameterValidator.validateNonNegative(offset, ((String) out[0]).intern());

		count = 6 - TextUtils.indexOf("", "");
		start = 2505 - TextUtils.getTrimmedLength("");
		key = (char) (-16760511 - Color.rgb(0, 0, 0));
		out = new Object[1];
		decryptString(count, start, key, out);
		ParameterValidator.validateNonNegative(length, ((String) out[0]).intern());

		ParameterValidator.validateNullOrEmpty(data);


		updateRecord(fileNumber, offset, length, data, getFileSettings(fileNumber));

		int state = p11_decode + 97;
		p11_apduExchange = state % 128;
		if (state % 2 == 0) {
			int fault = 59 / 0;
		}
	}

	/**
	 * Rethrows <code>thrown</code> (identical object) without declaring a checked exception.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to the type variable is unchecked and erased, so the same throwable leaves
		// unchanged even when it is a checked exception. The RuntimeException return type only
		// lets callers write throw before the call; the method never returns normally.
		throw (T) thrown;
	}
}
