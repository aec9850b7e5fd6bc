package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.ralvelor.nfclib.exceptions.UsageException;
import unnamed.ErrorReporter;

/**
 * Adds EV3 checks on top of DESFireEV2 for creating files with ISO file IDs and for clearing
 * record files.
 */
class DESFireEV3 extends DESFireEV2 implements IDESFireEV3 {
	private static int opaqueCounter = 1;
	private static int opaqueIndex;

	@Override
	public void createApplication(byte[] appId, EV3ApplicationKeySettings settings,
			byte[] isoFID, byte[] isoDFName) {
	   int i = opaqueCounter + 43;
	   opaqueIndex = i%128;
	   if (i % 2 != 0) {
		super.createApplication(appId, settings, isoFID, isoDFName);
		int i2 = 69/0;
	} else {
		super.createApplication(appId, settings, isoFID, isoDFName);
	   }
	   int i3 = opaqueCounter + 43;
	   opaqueIndex = i3%128;
	   if (i3 % 2 != 0) {
		throw null;
	   }
	}

	@Override
	public void createFile(int FID, byte[] isoFileID, DESFireEV3File.EV3FileSettings fileSettings) {
	     opaqueCounter = (opaqueIndex + 41) % 128;
		int FID2;
		 try {
				DESFireUtil.checkIfApplicationSelected(mSelectedApplication);
				// Reads the selected application, so the selection check must run first. The
				// adjusted number goes into the command, while the validation below checks the
				// caller's FID.
				FID2 = DESFireUtil.updateKeyNumOrFileNumIfSAIEnabled(mSelectedApplication, iSAI, FID);
				ParameterValidator.validateISOFileID(isoFileID);
				ParameterValidator.validateNotNull(fileSettings);
				ParameterValidator.validateFileNumber(FID);
				ParameterValidator.validateValueFileCreationWithISOFID(fileSettings.type);
				ParameterValidator.validateTMACFileCreationWithISOFID(fileSettings.type);

				// The payload is the file number followed by the first two ISO file ID bytes. For
				// example, FID 3 with ID {0xE1, 0x04} gives {0x03, 0xE1, 0x04}.
				createFileIntern(new byte[]{(byte) FID2, isoFileID[0], isoFileID[1]}, fileSettings);
			} catch (ArrayIndexOutOfBoundsException e) {
				Object[] os = new Object[1];
				decodeString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 39,
						(char) ExpandableListView.getPackedPositionType(0L),
						911 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), os);
                String msg4098 = ((String) os[0]).intern();
                ErrorReporter.report(msg4098);
                return;
			}
		 opaqueCounter = (opaqueIndex + 83) % 128;
	}

	@Override
    public void clearRecordFile(int fileNo) {
	    int num = (opaqueCounter + 7) % 128;
		opaqueIndex = num;
		try {
			DESFireEV3File.EV3FileSettings fileSettings = getDESFireEV3FileSettings(fileNo);
			if (null == fileSettings) {
				long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
				Object[] os = new Object[1];
				decodeString(40 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
						(char) View.getDefaultSize(0, 0),
						TextUtils.getOffsetAfter("", 0) + 3792, os);
				throw new UsageException(((String) os[0]).intern());
			}
			// Only linear and cyclic record files can be cleared. Any other type fails before a
			// command is sent.
			if (fileSettings.type != DESFireEV3File.EV3FileType.RecordCyclic
					&& fileSettings.type != DESFireEV3File.EV3FileType.RecordLinear) {
				Object[] os = new Object[1];
				decodeString(TextUtils.getOffsetBefore("", 0) + 45,
						(char) View.resolveSize(0, 0),
						Color.alpha(0) + 3831, os);
				throw new UsageException(((String) os[0]).intern());
			}
			byte cmd = (byte) 0xEB;
			// Communication settings are resolved from the file's settings for this command code.
			clearRecordFile(fileNo, getCorrectCommunicationSettingsApplied(fileSettings, cmd));
		} catch (ArrayIndexOutOfBoundsException e) {
			Object[] os = new Object[1];
			decodeString(18 - TextUtils.lastIndexOf("", '0'),
					(char) (ViewConfiguration.getFadingEdgeLength() >> 16),
					603 - TextUtils.getOffsetAfter("", 0), os);
            String msg4634 = ((String) os[0]).intern();
            ErrorReporter.report(msg4634);
            return;
		}
		opaqueCounter = (opaqueIndex + 23) % 128;
	}
}
