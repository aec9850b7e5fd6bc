package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.exceptions.PICCException;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.interfaces.ILogger;
import unnamed.SslPlatform;
import unnamed.LogWriter;
import unnamed.ErrorReporter;
import unnamed.Logger5;
import unnamed.StringDecoder2;

/**
 * EV3C card operations. The file-level overrides look up file settings, check the file type and
 * pick a communication mode before handing off to the EV3 parent.
 */
class DESFireEV3C extends DESFireEV3 implements IDESFireEV3C {
	/**
	 * Shared by every instance. Each method reassigns these two counters modulo 128, so after any
	 * update they hold 0 to 127.
	 */
	private static int getReader = 1;
	private static int decode;
	
	@Override
	public EV3CMFCState getMifareClassicCardState()
	{
		byte[] oldMasterKey = { 0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00 };
		LogWriter logWriter = modulesObj.logWriter;
		ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
		long elapsedRealtime = SystemClock.elapsedRealtime();
		char tagKey = (char) (55789 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
		int tagLength = 11 - (ViewConfiguration.getTapTimeout() >> 16);
		int tagOffset = Color.argb(0, 0, 0, 0) + 38;
		// decodeString writes its text into slot 0 of this one-element array; every call site
		// reads it back from there and interns it.
		Object[] tagResult = new Object[1];
		decodeString(tagKey, tagLength, tagOffset, tagResult);
		String tag = ((String) tagResult[0]).intern();
		StringBuilder builder = new StringBuilder();
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		char prefixKey = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 56050);
		int prefixLength = TextUtils.indexOf("", "") + 33;
		int prefixOffset = 90 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
		Object[] prefixResult = new Object[1];
		decodeString(prefixKey, prefixLength, prefixOffset, prefixResult);
		StringBuilder keyBuilder = builder.append(((String) prefixResult[0]).intern()).append(49);
		char suffixKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 1165);
		float complexToFloat = TypedValue.complexToFloat(0);
		int suffixLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 17;
		int suffixOffset = 123 - (ViewConfiguration.getEdgeSlop() >> 16);
		Object[] suffixResult = new Object[1];
		decodeString(suffixKey, suffixLength, suffixOffset, suffixResult);
		StringBuilder messageBuilder = keyBuilder.append(((String) suffixResult[0]).intern());
		// The key is logged as hex before the probe below, so the log shows it even if the probe
		// throws.
		logWriter.write(level, tag, StringDecoder2.appendHex((SslPlatform) mUtility, oldMasterKey, messageBuilder));
		// Probe the card state by attempting a key change with an all-zero key
		try {
			// The same array is passed as both old and new key, so a successful call leaves the
			// key as it was. Only PICCException is caught; any other exception leaves this method.
			this.changeKey(0x31, KeyType.AES128, oldMasterKey, oldMasterKey, (byte) 0x00);
		}
		catch (PICCException e) {
			LogWriter errorLogWriter = modulesObj.logWriter;
			ILogger.LogLevel errorLevel = ILogger.LogLevel.DEBUG;
			long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			char errorTagKey = (char) (55789 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
			int errorTagLength = View.combineMeasuredStates(0, 0) + 11;
			int errorTagOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 38;
			Object[] errorTagResult = new Object[1];
			decodeString(errorTagKey, errorTagLength, errorTagOffset, errorTagResult);
			String errorTag = ((String) errorTagResult[0]).intern();
			StringBuilder errorBuilder = new StringBuilder();
			char errorPrefixKey = (char) Gravity.getAbsoluteGravity(0, 0);
			int errorPrefixLength = TextUtils.indexOf("", '0', 0, 0) + 34;
			int errorPrefixOffset = KeyEvent.keyCodeFromString("") + 140;
			Object[] errorPrefixResult = new Object[1];
			decodeString(errorPrefixKey, errorPrefixLength, errorPrefixOffset, errorPrefixResult);
			errorLogWriter.write(errorLevel, errorTag, errorBuilder.append(((String) errorPrefixResult[0]).intern()).append(e.getMessage()).toString());
			String error = e.getMessage();
			char killedKey = (char) (44424 - (ViewConfiguration.getTouchSlop() >> 8));
			int killedLength = Drawable.resolveOpacity(0, 0) + 11;
			int killedOffset = 173 - TextUtils.indexOf("", "");
			Object[] killedResult = new Object[1];
			decodeString(killedKey, killedLength, killedOffset, killedResult);
			// A PICCException whose message starts with the decoded prefix means Killed. Any other
			// PICCException message falls through to Unlocked.
			if (error.startsWith(((String) killedResult[0]).intern()))
				return EV3CMFCState.Killed;
			EV3CMFCState state = EV3CMFCState.Unlocked;
			int next = decode + 95;
			getReader = next % 128;
			if (next % 2 == 0)
			{
				throw null;
			}
			return state;
		}
		// A key change that succeeds also reports Unlocked, so Unlocked covers both success and an
		// unmatched card error.
		EV3CMFCState state = EV3CMFCState.Unlocked;
		decode = (getReader + 123) % 128;
		return state;
	}
	
	@Override
	public int getValue(int fileNo)
	{
		int next = decode + 1;
		getReader = next % 128;
		int parity = next % 2;
		int value;
		try {
			IDESFireEV1.CommunicationType commType;
			// Both branches run the same checks. They differ only in the byte passed to
			// getCorrectCommunicationSettingsApplied, 1 here and 108 below, chosen by the parity
			// of the counter.
			if (parity == 0)
			{
				DESFireEV3CFile.EV3CFileSettings fileSettings = getDESFireEV3CFileSettings(fileNo);
				ParameterValidator.validateNotNull(fileSettings);
				ParameterValidator.validateEV3CValueFileType(fileSettings);
				commType = getCorrectCommunicationSettingsApplied(fileSettings, (byte) 1);
			}
			else
			{
				DESFireEV3CFile.EV3CFileSettings fileSettings = getDESFireEV3CFileSettings(fileNo);
				ParameterValidator.validateNotNull(fileSettings);
				ParameterValidator.validateEV3CValueFileType(fileSettings);
				commType = getCorrectCommunicationSettingsApplied(fileSettings, (byte) 108);
			}
			// The two-argument overload does the card read, using the mode already resolved from
			// the file settings.
			value = getValue(fileNo, commType);
		}
		catch (ArrayIndexOutOfBoundsException ex1) {
			char errorKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 1851);
			int errorLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 19;
			int errorOffset = View.combineMeasuredStates(0, 0) + 71;
			Object[] errorResult = new Object[1];
			decodeString(errorKey, errorLength, errorOffset, errorResult);
			ErrorReporter.report(((String) errorResult[0]).intern());
			return 0;
		}
		decode = (getReader + 21) % 128;
		return value;
	}
	
	@Override
	public void limitedCredit(int fileNo, int amount)
	{
		getReader = (decode + 7) % 128;
		try {
			// Order matters: the file number and a non-negative amount are checked before any card
			// access. Zero is accepted, and so is any positive amount.
			ParameterValidator.validateFileNumber(fileNo);
			char amountKey = (char) ExpandableListView.getPackedPositionGroup(0L);
			int amountLength = TextUtils.indexOf("", '0') + 44;
			int amountOffset = Color.rgb(0, 0, 0) + 16779590;
			Object[] amountResult = new Object[1];
			decodeString(amountKey, amountLength, amountOffset, amountResult);
			ParameterValidator.validateNonNegative(amount, ((String) amountResult[0]).intern());
			DESFireEV3CFile.EV3CFileSettings fileSettings = getDESFireEV3CFileSettings(fileNo);
			ParameterValidator.validateNotNull(fileSettings);
			ParameterValidator.validateEV3CValueFileType(fileSettings);
			super.limitedCredit(fileNo, amount, getCorrectCommunicationSettingsApplied(fileSettings, (byte) 28));
		}
		
		catch (ArrayIndexOutOfBoundsException ex2) {
			long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
			char errorKey = (char) (1851 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
			int errorLength = 19 - Color.alpha(0);
			int errorOffset = Color.blue(0) + 71;
			Object[] errorResult = new Object[1];
			decodeString(errorKey, errorLength, errorOffset, errorResult);
			ErrorReporter.report(((String) errorResult[0]).intern());
			return;
		}
		
		decode = (getReader + 43) % 128;
	}
	
	@Override
	public byte[] readData(int fileNo, int offset, int length)
	{
		// The caller's file number is mapped through the SAI setting of the selected application.
		// The mapped number is used for both the settings lookup and the read.
		int t = DESFireUtil.updateKeyNumOrFileNumIfSAIEnabled(this.mSelectedApplication, iSAI,
                fileNo);
        try {
        
        	DESFireEV3CFile.EV3CFileSettings fileSettings = getDESFireEV3CFileSettings(t);
        	
        	// Missing settings are a usage error and no read is sent.
        	if (fileSettings == null ) {
                char missingKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                int missingLength = 28 - TextUtils.indexOf("", '0', 0, 0);
                int missingOffset = 2279 - KeyEvent.normalizeMetaState(0);
                Object[] missingResult = new Object[1];
                decodeString(missingKey, missingLength, missingOffset, missingResult);
                String message = ((String) missingResult[0]).intern();
                throw new UsageException(message);
            }
        	
        	DESFireEV3File.EV3FileType fileType = fileSettings.type;
    		// Only DataBackup, DataStandard and TransactionMac files are readable here. Any other
    		// type throws UsageException.
    		if (fileType != DESFireEV3File.EV3FileType.DataBackup) {
    			decode = (getReader + 103) % 128;
    			if (fileType != DESFireEV3File.EV3FileType.DataStandard
    					&& fileType != DESFireEV3File.EV3FileType.TransactionMac) {
    				char typeKey = (char) ((android.os.Process.myPid() >> 22) + 55692);
    				long elapsedRealtime = SystemClock.elapsedRealtime();
    				int typeLength = 25 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
    				int typeOffset = 2350 - Gravity.getAbsoluteGravity(0, 0);
    				Object[] typeResult = new Object[1];
    				decodeString(typeKey, typeLength, typeOffset, typeResult);
    				String message = ((String) typeResult[0]).intern();
    				throw new UsageException(message);
    			}
    		}
	        
	        if(fileType != DESFireEV3File.EV3FileType.TransactionMac)
	        {
	        	// This cast holds only because the type check above let through just data and
	        	// TransactionMac files. The declared fileSize is passed so the parent can bound
	        	// the read.
	        	DESFireEV3CFile.EV3CDataFileSettings dataFileSettings = (DESFireEV3CFile.EV3CDataFileSettings) fileSettings;
	        	return super.readData(t, offset, length,
	        			getCorrectCommunicationSettingsApplied(fileSettings, (byte) -67), dataFileSettings.fileSize);
	        }
	        // A TransactionMac file goes through the five-argument overload with 0 in place of a
	        // file size.
	        byte[] data = readData(t, offset, length,
	        		getCorrectCommunicationSettingsApplied(fileSettings, (byte) -67), 0);
	        int next_part = getReader + 83;
            decode = next_part % 128;
            if((next_part % 2 != 0))
            {
            	throw null;
            }
            return data;
        }
        catch (ArrayIndexOutOfBoundsException ex3) {
           char errorKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1851);
           long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
           int errorLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 19;
           int errorOffset = 71 - TextUtils.getCapsMode("", 0, 0);
           Object[] errorResult = new Object[1];
           decodeString(errorKey, errorLength, errorOffset, errorResult);
           ErrorReporter.report(((String) errorResult[0]).intern());
        }
        // Reached only after an index error was reported, so null here means failure, not an empty
        // file.
        return null;  
	}
	
	@Override
	public void restoreTransfer(int sourceFileNo, int destFileNo,
			boolean updateSource, boolean updateDestination) {
		decode = (getReader + 123) % 128;
		// Both file numbers must pass the MFC mapping range check before any bytes are built.
		ParameterValidator.validateFileNumberForMFCMapping(sourceFileNo);
		ParameterValidator.validateFileNumberForMFCMapping(destFileNo);
		byte updateSourceCmd = (byte) sourceFileNo;
		byte updateDestinationCmd = (byte) destFileNo;
		
		if(updateSource) {
			int next_part = (decode + 71) % 128;
			getReader = next_part;
			if(getReader %2 == 0) {
				updateSourceCmd |= 0x3ed8;
			} else {
				updateSourceCmd |= (byte) (0x80);
			}
		}
		
		// Bit 7 marks a file for update. For example, destFileNo 5 with updateDestination set
		// gives 0x85.
		if(updateDestination) {
			getReader = (decode + 79) % 128;
			updateDestinationCmd |= (byte) (0x80);
		}
						
		byte[] data = { updateSourceCmd, updateDestinationCmd };
		IDESFireEV1.CommunicationType commType = IDESFireEV1.CommunicationType.MACed;
		// Command 0xB1 with the two file bytes as data. It is always sent MACed, whatever the
		// files' own settings are.
		DESFireCommand cmd = new DESFireCommand((byte)0xB1, null, data, commType, getCommandSet());
		LogWriter logWriter = modulesObj.logWriter;
		ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
		char tagKey = (char) ((android.os.Process.myTid() >> 22) + 55788);
		int tagLength = android.os.Process.getGidForName("") + 12;
		int tagOffset = 38 - (ViewConfiguration.getTapTimeout() >> 16);
		Object[] tagResult = new Object[1];
		decodeString(tagKey, tagLength, tagOffset, tagResult);
		String tag = ((String) tagResult[0]).intern();
		StringBuilder builder = new StringBuilder();
		char prefixKey = (char) (android.os.Process.getGidForName("") + 1);
		int prefixLength = (ViewConfiguration.getTouchSlop() >> 8) + 23;
		int prefixOffset = 2837 - Color.green(0);
		Object[] prefixResult = new Object[1];
		decodeString(prefixKey, prefixLength, prefixOffset, prefixResult);
		StringBuilder messageBuilder = builder.append(((String) prefixResult[0]).intern());
		logWriter.write(level, tag, StringDecoder2.appendHex((SslPlatform) mUtility, data, messageBuilder));
		DESFireResponse dttResponse = new DESFireResponse(commType, getCommandSet());
		transceive(cmd, dttResponse);
		// The response is checked only after transceive returns. An error status from the card
		// surfaces here, after the command was already sent.
		dttResponse.invalidResponse();		
	}
	
	/**
	 * Builds the MFC block-mapping restriction. Each block number is cut to one byte and kept in
	 * input order.
	 */
	@Override
	public void restrictMFCUpdate(EV3CMFCMappingBlockSettings[] mfcBlocks, byte[] key, byte[] data)
	{
		int d = decode + 31;
		getReader = d % 128;
		int start = 0;
		byte[] temp;
		byte[] mappingBlockSettings;
		if(d % 2 == 0) {
			// Selector 0x00 marks block mapping. The value-pair overload uses 0x01.
			temp = new byte[] { 0x00 };
			mappingBlockSettings = new byte[1];
			mappingBlockSettings[1] = (byte) mfcBlocks[1].getBlockNumber();
		} else {
			temp = new byte[] { 0x00 };
			mappingBlockSettings = new byte[] { (byte) mfcBlocks[0].getBlockNumber() };
			start = 1;
		}
		decode = (getReader + 81) % 128;
		for (int i = start; i < mfcBlocks.length ; ) {
			int next = getReader + 5;
			decode = next % 128;
			if((next % 2 != 0))
        	{
        		byte blockNumber = (byte) mfcBlocks[i].getBlockNumber();
        		mappingBlockSettings = ((SslPlatform) mUtility).appendByte(mappingBlockSettings, blockNumber);
        		i = i + 78;
        	} else {
        		byte blockNumber = (byte) mfcBlocks[i].getBlockNumber();
        		mappingBlockSettings = ((SslPlatform) mUtility).appendByte(mappingBlockSettings, blockNumber);
        		i++;
        	}
		}
		// The raw block list is wrapped by constructMFCRestrictConfiguration before it goes to the
		// shared helper with the key and data.
		byte[] mfMappBlockSettings = constructMFCRestrictConfiguration(mappingBlockSettings);	
		restrictMFCUpdateHelper(temp, mfMappBlockSettings, key, data);

	}
	
	@Override
	public void writeData(int fileNo, int offset, byte[] data)
	{		
		Logger5 logger = Logger5.getInstance();
		char logKey = (char) (-16722508 - Color.rgb(0, 0, 0));
		int logLength = 66 - TextUtils.indexOf("", "");
		int logOffset = 2213 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
		Object[] logResult = new Object[1];
		decodeString(logKey, logLength, logOffset, logResult);
		// This log entry is written before the file lookup, so it appears even when the write is
		// then refused.
		logger.log(((String) logResult[0]).intern());
		int t = DESFireUtil.updateKeyNumOrFileNumIfSAIEnabled(this.mSelectedApplication, iSAI,
                fileNo);
        try {
        	
        	DESFireEV3CFile.EV3CFileSettings fileSettings = getDESFireEV3CFileSettings(t);
        	
        	if(fileSettings == null) {
                char missingKey = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                int missingLength = 29 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int missingOffset = MotionEvent.axisFromString("") + 2280;
                Object[] missingResult = new Object[1];
                decodeString(missingKey, missingLength, missingOffset, missingResult);
                String message = ((String) missingResult[0]).intern();
                throw new UsageException(message);
            }
        	DESFireEV3File.EV3FileType fileType = fileSettings.type;
			// Only DataBackup and DataStandard files are writable here. Unlike readData, a
			// TransactionMac file is refused with UsageException.
			if (fileType != DESFireEV3File.EV3FileType.DataBackup) {
				decode = (getReader + 101) % 128;
				if (fileType != DESFireEV3File.EV3FileType.DataStandard) {
					char typeKey = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 58652);
					float scrollFriction = ViewConfiguration.getScrollFriction();
					int typeLength = 43 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
					int typeOffset = 2308 - ExpandableListView.getPackedPositionGroup(0L);
					Object[] typeResult = new Object[1];
					decodeString(typeKey, typeLength, typeOffset, typeResult);
					String message = ((String) typeResult[0]).intern();
					throw new UsageException(message);
				}
			}
			// The mapped file number t is used, not the caller's fileNo.
			super.writeData(t, offset, data, getCorrectCommunicationSettingsApplied(fileSettings, (byte) 61));
			
			int next = decode + 5;
			getReader = next % 128;
			if((next % 2 == 0))
            {
				throw null;
            }
			return;
        }
        catch (ArrayIndexOutOfBoundsException ex4) {
            float minVolume = AudioTrack.getMinVolume();
            char errorKey = (char) (1851 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            int errorLength = TextUtils.indexOf("", "", 0, 0) + 19;
            int errorOffset = 119 - AndroidCharacter.getMirror('0');
            Object[] errorResult = new Object[1];
            decodeString(errorKey, errorLength, errorOffset, errorResult);
            ErrorReporter.report(((String) errorResult[0]).intern());
        }
	}
	
	
	@Override
	public void createFile(int fileNo, DESFireEV3CFile.EV3CFileSettings fileSettings)
	{
		decode = (getReader + 59) % 128;
		try {
            // Checks run in this order: a selected application, non-null settings, then a valid
            // file number. The number is mapped through SAI only after it passes the check.
            DESFireUtil.checkIfApplicationSelected(mSelectedApplication);
            ParameterValidator.validateNotNull(fileSettings);
            ParameterValidator.validateFileNumber(fileNo);
            byte fileNumber = (byte) DESFireUtil
                    .updateKeyNumOrFileNumIfSAIEnabled(this.mSelectedApplication, iSAI,
                            fileNo);
            // The file number is the only byte built here. createFileIntern adds whatever the
            // settings contribute.
            byte[] data = { fileNumber};
            createFileIntern(data,fileSettings);
            getReader = (decode + 111) % 128;
        } catch (ArrayIndexOutOfBoundsException ex5) {
            char errorKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            float maxVolume = AudioTrack.getMaxVolume();
            int errorLength = 40 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            float pointLength = PointF.length(0.0F, 0.0F);
            int errorOffset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 184;
            Object[] errorResult = new Object[1];
            decodeString(errorKey, errorLength, errorOffset, errorResult);
            ErrorReporter.report(((String) errorResult[0]).intern());
        }
	}
	
	@Override
	public void restrictMFCUpdate(EV3CMFCValuePairConfiguration[] mfcValues, byte[] key, byte[] data)
	{
		decode = (getReader + 99) % 128;
		// The array length is validated before any pairs are encoded, so an out-of-range count
		// fails without card access. A null array throws NullPointerException on the length read.
		ParameterValidator.validateMFCValuePairConfigurationLength(mfcValues.length);
		// Selector 0x01 marks a value-pair configuration for the shared helper.
		byte[] temp = new byte[] { 0x01 };
		byte[] mfcValuePairConfiguration = constructMFCValuePairConfiguration(mfcValues);
		restrictMFCUpdateHelper(temp,mfcValuePairConfiguration,key,data);
		
		int next = getReader + 43;
		decode = next % 128;
		if((next % 2 != 0))
        {
        	throw null;
        }
	}
	
}
