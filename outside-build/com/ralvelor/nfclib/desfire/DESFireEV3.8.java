package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.interfaces.ICryptoGram$PaddingMethod;
import com.ralvelor.nfclib.interfaces.ILogger$LogLevel;
import unnamed.LogWriter;
import unnamed.SslPlatform;
import unnamed.AuthParameters;
import unnamed.ErrorReporter;
import unnamed.StringDecoder2;
import unnamed.ErrorReporter2;
import unnamed.CryptoProvider;
import unnamed.CipherKey;
import unnamed.ConfigUtils;

class DESFireEV3 extends DESFireEV2 implements IDESFireEV3 {

	// State stepped by the obfuscated control flow of this class
	private static int flowSeed = 1;

	private static int flowIndex;

	@Override
	public String getDeliveryType() {
		// Any card type other than DESFireEV3 gets null instead of a string.
		if (getType() == CardType.DESFireEV3) {
			int step = flowSeed + 63;
			flowIndex = step % 128;
			int totalMemory;
			int versionFlag;
			// Both parity branches read the same two values. Only the flow state differs between
			// them.
			if (step % 2 != 0) {
				totalMemory = getTotalMemory();
				// Version byte 3 equal to 2 turns on the suffix used in the formatted result.
				if (getVersion()[3] != 2) {
					versionFlag = 0;
				} else {
					versionFlag = 1;
				}
			} else {
				totalMemory = getTotalMemory();
				if (getVersion()[3] != 2) {
					versionFlag = 0;
				} else {
					versionFlag = 1;
				}
			}
			String suffix = "";
			// Total memory is matched exactly against 2560, 5120, 8192 and 16384 bytes. Any other
			// size returns a fixed string with no formatting.
			if (totalMemory != 2560) {
				if (totalMemory != 5120) {
					if (totalMemory != 8192) {
						if (totalMemory != 16384) {
							int len = 7 - View.MeasureSpec.makeMeasureSpec(0, 0);
							char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
							float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
							int offset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 155;
							Object[] out = new Object[1];
							// the decoded string is returned in out[0]
							decryptString(len, key, offset, out);
							return ((String) out[0]).intern();
						}
						int len = View.getDefaultSize(0, 0) + 10;
						char key = (char) (Drawable.resolveOpacity(0, 0) + 54795);
						int offset = (KeyEvent.getMaxKeyCode() >> 16) + 145;
						Object[] out = new Object[1];
						decryptString(len, key, offset, out);
						String format = ((String) out[0]).intern();
						if (versionFlag != 0) {
							int suffixLen = 1 - (KeyEvent.getMaxKeyCode() >> 16);
							char suffixKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
							float length = PointF.length(0.0F, 0.0F);
							int suffixOffset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 124;
							Object[] suffixOut = new Object[1];
							decryptString(suffixLen, suffixKey, suffixOffset, suffixOut);
							suffix = ((String) suffixOut[0]).intern();
						}
						// The suffix is the only format argument, and it stays empty when the
						// version flag is 0.
						return String.format(format, suffix);
					}
					int len = TextUtils.lastIndexOf("", '0', 0) + 11;
					char key = (char) KeyEvent.keyCodeFromString("");
					int offset = 134 - TextUtils.indexOf("", '0', 0, 0);
					Object[] out = new Object[1];
					decryptString(len, key, offset, out);
					String format = ((String) out[0]).intern();
					if (versionFlag != 0) {
						int suffixLen = -16777215 - Color.rgb(0, 0, 0);
						char suffixKey = (char) View.resolveSizeAndState(0, 0, 0);
						int suffixOffset = 124 - KeyEvent.getDeadChar(0, 0);
						Object[] suffixOut = new Object[1];
						decryptString(suffixLen, suffixKey, suffixOffset, suffixOut);
						suffix = ((String) suffixOut[0]).intern();
					}
					return String.format(format, suffix);
				}
				int len = ImageFormat.getBitsPerPixel(0) + 11;
				char key = (char) (Color.rgb(0, 0, 0) + 16777216);
				int offset = KeyEvent.keyCodeFromString("") + 125;
				Object[] out = new Object[1];
				decryptString(len, key, offset, out);
				String format = ((String) out[0]).intern();
				if (versionFlag != 0) {
					int nextStep = flowSeed + 39;
					flowIndex = nextStep % 128;
					if (nextStep % 2 != 0) {
						int suffixLen = Color.blue(1);
						long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
						char suffixKey = (char) ((zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1) * -1);
						int suffixOffset = 15 - (ViewConfiguration.getPressedStateDuration() - 53);
						Object[] suffixOut = new Object[1];
						decryptString(suffixLen, suffixKey, suffixOffset, suffixOut);
						suffix = ((String) suffixOut[0]).intern();
					} else {
						int suffixLen = 1 - Color.blue(0);
						long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
						char suffixKey = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
						int suffixOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 124;
						Object[] suffixOut = new Object[1];
						decryptString(suffixLen, suffixKey, suffixOffset, suffixOut);
						suffix = ((String) suffixOut[0]).intern();
					}
				} else {
					flowIndex = (flowSeed + 89) % 128;
				}
				return String.format(format, suffix);
			}
			int len = 10 - View.MeasureSpec.getSize(0);
			char key = (char) (ImageFormat.getBitsPerPixel(0) + 1);
			int offset = 114 - View.getDefaultSize(0, 0);
			Object[] out = new Object[1];
			decryptString(len, key, offset, out);
			String format = ((String) out[0]).intern();
			if (versionFlag != 0) {
				flowSeed = (flowIndex + 43) % 128;
				int suffixLen = View.combineMeasuredStates(0, 0) + 1;
				char suffixKey = (char) ExpandableListView.getPackedPositionType(0L);
				int suffixOffset = 124 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
				Object[] suffixOut = new Object[1];
				decryptString(suffixLen, suffixKey, suffixOffset, suffixOut);
				suffix = ((String) suffixOut[0]).intern();
			} else {
				flowSeed = (flowIndex + 77) % 128;
			}
			return String.format(format, suffix);
		}
		return null;
	}

	@Override
	public AuthParameters getDerivedNXPDAMKey(AuthParameters masterKey, byte[] uid) {
		flowIndex = (flowSeed + 91) % 128;
		// The UID is validated before it is concatenated, so a rejected UID never reaches the
		// cipher.
		ParameterValidator.validateUIDForNXPDAMKeyDerivation(uid);
		CryptoProvider utility = this.mUtility;
		// 0x01 || UID || 0x80 || zero fill
		byte[][] parts = {{1}, uid, {-128}, {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}};
		byte[] input = ((LogWriter) utility).concatAll(parts);
		byte[] padded = getmCbcAESCryptogram().pad(input, ICryptoGram$PaddingMethod.DEFAULT, 0);
		// CBC encryption under masterKey with an all-zero IV. The ciphertext, not the input, is
		// turned into the returned key.
		byte[] encrypted = getmCbcAESCryptogram().encrypt(padded, new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, masterKey);
		CipherKey derivedKey = getmCbcAESCryptogram().toKey(encrypted);
		flowSeed = (flowIndex + 87) % 128;
		return derivedKey;
	}

	@Override
	public String getFABIdentifier() {
		int step = flowIndex + 31;
		flowSeed = step % 128;
		// The flow parity picks the version byte that decides between the fixed answers and a card
		// query: byte 8 on even steps, byte 11 on odd ones. A nonzero byte skips to the query.
		versionCheck: {
			byte[] version;
			if (step % 2 == 0) {
				version = getVersion();
				if (version[8] != 0) {
					break versionCheck;
				}
			} else {
				version = getVersion();
				if (version[11] != 0) {
					break versionCheck;
				}
			}
			// Only the top bit of version byte 26 is tested. Values 0x80 to 0xFF mask to -128 and
			// values 0x00 to 0x7F mask to 0.
			if ((version[26] & ~0x7f) == -128) {
				float length = PointF.length(0.0F, 0.0F);
				int len = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 21;
				long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
				char key = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 41456);
				int offset = Color.alpha(0) + 4078;
				Object[] out = new Object[1];
				decryptString(len, key, offset, out);
				return ((String) out[0]).intern();
			}
			int len = 21 - KeyEvent.getDeadChar(0, 0);
			char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
			float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			int offset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 4099;
			Object[] out = new Object[1];
			decryptString(len, key, offset, out);
			return ((String) out[0]).intern();
		}
		// An empty response makes the last-byte test throw. That lands in the commandFailed path,
		// which reports an error and returns null.
		unrecognizedResponse: {
			commandFailed: {
				try {
					IDESFireEV1.CommunicationType type;
					DESFireCommand command = new DESFireCommand((byte) 96, new byte[]{1},
							type = IDESFireEV1.CommunicationType.Plain, getCommandSet());
					DESFireResponse response = new DESFireResponse(type, getCommandSet());
					transceive(command, response);
					response.invalidResponse();
					byte[] data = response.getData();
					SslPlatform logger = modulesObj.logger;
					ILogger$LogLevel level = ILogger$LogLevel.DEBUG;
					long threadTime = SystemClock.currentThreadTimeMillis();
					int tagLen = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 9;
					char tagKey = (char) (-1 - TextUtils.indexOf("", '0', 0));
					int tagOffset = 198 - View.combineMeasuredStates(0, 0);
					Object[] tagOut = new Object[1];
					decryptString(tagLen, tagKey, tagOffset, tagOut);
					String tag = ((String) tagOut[0]).intern();
					StringBuilder builder = new StringBuilder();
					int messageLen = ExpandableListView.getPackedPositionGroup(0L) + 36;
					char messageKey = (char) (14258 - TextUtils.indexOf("", '0', 0, 0));
					int messageOffset = 4120 - (ViewConfiguration.getLongPressTimeout() >> 16);
					Object[] messageOut = new Object[1];
					decryptString(messageLen, messageKey, messageOffset, messageOut);
					logger.log(level, tag, builder.append(((String) messageOut[0]).intern()).append(((LogWriter) mUtility).toHexString(data)).toString());
					// Only the final response byte is inspected. 122 and 50 each lead to a fixed
					// answer, and any other value falls through to the string at the end of the
					// method.
					if (data[data.length - 1] == 122) {
						int len = (android.os.Process.myTid() >> 22) + 21;
						char key = (char) (android.os.Process.myPid() >> 22);
						int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 4099;
						Object[] out = new Object[1];
						decryptString(len, key, offset, out);
						return ((String) out[0]).intern();
					}
					if (data[data.length - 1] != 50) {
						break unrecognizedResponse;
					}
				} catch (ArrayIndexOutOfBoundsException ignored) {
					break commandFailed;
				}
				int nextStep = flowSeed + 13;
				flowIndex = nextStep % 128;
				int parity = nextStep % 2;
				try {
					if (parity != 0) {
						int len = 7 % (ViewConfiguration.getTapTimeout() << 65);
						char key = (char) (41457 % (KeyEvent.getMaxKeyCode() - 107));
						long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
						int offset = (packedPositionForChild < 1L ? -1 : packedPositionForChild == 1L ? 0 : 1) * 19109;
						Object[] out = new Object[1];
						decryptString(len, key, offset, out);
						return ((String) out[0]).intern();
					}
					int len = 21 - (ViewConfiguration.getTapTimeout() >> 16);
					char key = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 41457);
					long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
					int offset = 4077 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
					Object[] out = new Object[1];
					decryptString(len, key, offset, out);
					return ((String) out[0]).intern();
				} catch (ArrayIndexOutOfBoundsException ignored) {
					// falls through to the error report below
				}
			}
			int len = TextUtils.getCapsMode("", 0, 0) + 19;
			char key = (char) TextUtils.indexOf("", "", 0, 0);
			int offset = TextUtils.getTrimmedLength("") + 603;
			Object[] out = new Object[1];
			decryptString(len, key, offset, out);
			ErrorReporter.report(((String) out[0]).intern());
			return null;
		}
		int len = 7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
		char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
		int offset = 155 - TextUtils.indexOf("", "");
		Object[] out = new Object[1];
		decryptString(len, key, offset, out);
		return ((String) out[0]).intern();
	}

	@Override
	public byte[] getFileCounters(int fileNo) {
		SslPlatform logger = modulesObj.logger;
		ILogger$LogLevel level = ILogger$LogLevel.DEBUG;
		int tagLen = 10 - Gravity.getAbsoluteGravity(0, 0);
		char tagKey = (char) (-1 - MotionEvent.axisFromString(""));
		int tagOffset = 198 - View.MeasureSpec.getMode(0);
		Object[] tagOut = new Object[1];
		decryptString(tagLen, tagKey, tagOffset, tagOut);
		String tag = ((String) tagOut[0]).intern();
		StringBuilder builder = new StringBuilder();
		int messageLen = 37 - Color.argb(0, 0, 0, 0);
		long threadTime = SystemClock.currentThreadTimeMillis();
		char messageKey = (char) (3000 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
		int messageOffset = 2936 - TextUtils.lastIndexOf("", '0');
		Object[] messageOut = new Object[1];
		decryptString(messageLen, messageKey, messageOffset, messageOut);
		logger.log(level, tag, ConfigUtils.buildMessage(fileNo, (String) messageOut[0], builder));
		// This is the default mode for the command. It may be lowered to plain below.
		IDESFireEV1.CommunicationType commandCommunicationMode = getCommandCommunicationMode((byte) -10);
		DESFireEV3File.EV3FileSettings desFireEV3FileSettings = getDESFireEV3FileSettings(fileNo);
		if (desFireEV3FileSettings.type == DESFireEV3File.EV3FileType.DataStandard) {
			byte[] sdmAccessRights = ((DESFireEV3File.StdEV3DataFileSettings) desFireEV3FileSettings)
					.getSdmAccessRights();
			if (sdmAccessRights != null) {
				// The mask is needed because the shift keeps the sign. For bytes {0x3E, 0xE1},
				// byte 1 gives (-31 >> 4) & 0xf = 14 and byte 0 gives 14.
				byte highNibble = (byte) (sdmAccessRights[1] >> 4 & 0xf);
				byte lowNibble = (byte) (sdmAccessRights[0] & 0xf);
				// free access (0xE) without EV2 authentication is read in plain
				if ((highNibble == 14 || lowNibble == 14) && !mIsEv2Authenticated) {
					commandCommunicationMode = IDESFireEV1.CommunicationType.Plain;
				}
			}
			byte fileNoByte = (byte) fileNo;
			DESFireCommand command = new DESFireCommand((byte) -10, new byte[]{fileNoByte}, commandCommunicationMode,
					getCommandSet());
			// Once authenticated, the response is always read enciphered, whatever mode the
			// command was sent in.
			DESFireResponse response = new DESFireResponse(mIsAuthenticated ? IDESFireEV1.CommunicationType.Enciphered
					: commandCommunicationMode, getCommandSet());
			transceive(command, response);
			// The data is taken before the response check, and the same array is both logged and
			// returned.
			byte[] data = response.getData();
			response.invalidResponse();
			SslPlatform resultLogger = modulesObj.logger;
			int resultTagLen = 10 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
			long uptimeMillis = SystemClock.uptimeMillis();
			char resultTagKey = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
			int resultTagOffset = TextUtils.getTrimmedLength("") + 198;
			Object[] resultTagOut = new Object[1];
			decryptString(resultTagLen, resultTagKey, resultTagOffset, resultTagOut);
			String resultTag = ((String) resultTagOut[0]).intern();
			StringBuilder resultBuilder = new StringBuilder();
			int resultLen = 23 - (ViewConfiguration.getFadingEdgeLength() >> 16);
			char resultKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
			int resultOffset = 3014 - android.os.Process.getGidForName("");
			Object[] resultOut = new Object[1];
			decryptString(resultLen, resultKey, resultOffset, resultOut);
			resultLogger.log(level, resultTag, StringDecoder2.appendHex((LogWriter) ConfigUtils.appendText(resultBuilder, (String) resultOut[0]), data, resultBuilder));
			return data;
		}
		// Files that are not standard data files end here.
		int len = 41 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
		float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		char key = (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 24348);
		int offset = 2974 - KeyEvent.keyCodeFromString("");
		Object[] out = new Object[1];
		decryptString(len, key, offset, out);
		ErrorReporter2.report(((String) out[0]).intern());
		return null;
	}

	@Override
	public DESFireFile.FileSettings getFileSettings(int fileNo) {
		int len = 74 - Color.argb(0, 0, 0, 0);
		char key = (char) (54376 - TextUtils.getOffsetBefore("", 0));
		int offset = 949 - TextUtils.indexOf("", '0', 0);
		Object[] out = new Object[1];
		decryptString(len, key, offset, out);
		String message = ((String) out[0]).intern();
		throw new UsageException(message);
	}

	@Override
	public EV1KeySettings getKeySettings() {
		EV3ApplicationKeySettings settings;
		try {
			DESFireCommand command = new DESFireCommand((byte) 69, getCommandCommunicationMode((byte) 69),
					getCommandSet());
			DESFireResponse response = new DESFireResponse(getCommandCommunicationMode((byte) 69), getCommandSet());
			transceive(command, response);
			DESFireUtil.invalidResponse(response);
			byte[] data = response.getData();
			SslPlatform logger = modulesObj.logger;
			ILogger$LogLevel level = ILogger$LogLevel.DEBUG;
			int tagLen = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10;
			char tagKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
			int tagOffset = View.resolveSize(0, 0) + 198;
			Object[] tagOut = new Object[1];
			decryptString(tagLen, tagKey, tagOffset, tagOut);
			String tag = ((String) tagOut[0]).intern();
			StringBuilder builder = new StringBuilder();
			int messageLen = 22 - View.MeasureSpec.getMode(0);
			char messageKey = (char) (46221 - View.MeasureSpec.getMode(0));
			int messageOffset = ExpandableListView.getPackedPositionGroup(0L) + 3125;
			Object[] messageOut = new Object[1];
			decryptString(messageLen, messageKey, messageOffset, messageOut);
			logger.log(level, tag, builder.append(((String) messageOut[0]).intern()).append(((LogWriter) mUtility).toHexString(data)).toString());
			// Application 0 is the PICC level, where only the first response byte is used. An
			// application parses the whole response.
			if (mSelectedApplication == 0) {
				return new EV3PICCKeySettings(data[0]);
			}
			settings = EV3ApplicationKeySettings.createEV3ApplicationKeySettings(data);
		} catch (ArrayIndexOutOfBoundsException e) {
			int len = 18 - TextUtils.indexOf("", '0', 0);
			char key = (char) (48 - AndroidCharacter.getMirror('0'));
			int offset = 603 - KeyEvent.getDeadChar(0, 0);
			Object[] out = new Object[1];
			decryptString(len, key, offset, out);
			ErrorReporter.report(((String) out[0]).intern());
			return null;
		}
		int step = flowIndex + 27;
		flowSeed = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return settings;
	}
}
