package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.util.Arrays;
import unnamed.ErrorReporter2;

// Each failed check decodes its message with decodeString and hands it to ErrorReporter2.report.
class ParameterValidator {
	private static int apduExchange = 1;
	private static int getReader;

	public static void validateDataFileType(MFPDESFireFile.FileSettings pDESFireFileSettings) {
		int state = apduExchange + 113;
		getReader = state % 128;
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
			int next = getReader + 119;
			apduExchange = next % 128;
			if (next % 2 == 0) {
				throw null;
			}
			return;
		}
		int length = KeyEvent.normalizeMetaState(0) + 17;
		int offset = MotionEvent.axisFromString("") + 1640;
		char key = (char) (52955 - (ViewConfiguration.getFadingEdgeLength() >> 16));
		Object[] objArr = new Object[1];
		decodeString(length, offset, key, objArr);
		ErrorReporter2.report(((String) objArr[0]).intern());
	}

	public static void validateDataForRecordFile(byte[] pData) {
		int state = ParameterValidator.apduExchange;
		int next = state + 23;
		getReader = next % 128;
		missing: {
			if (next % 2 != 0) {
				int trap = 11 / 0;
				if (pData == null) {
					break missing;
				}
			} else if (pData == null) {
				break missing;
			}
			if (pData.length != 0) {
				state += 43;
				getReader = state % 128;
				if (state % 2 != 0) {
					int trap = 77 / 0;
				}
				return;
			}
			int length = View.resolveSizeAndState(0, 0, 0) + 39;
			long elapsedRealtime = SystemClock.elapsedRealtime();
			int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 4206;
			char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
			Object[] objArr = new Object[1];
			decodeString(length, offset, key, objArr);
			ErrorReporter2.report(((String) objArr[0]).intern());
			return;
		}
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
		getReader = (apduExchange + 121) % 128;
		if (pDESFireFileSettings.type == DESFireEV3File.EV3FileType.Value) {
			getReader = (apduExchange + 89) % 128;
			return;
		}
		int length = 44 - TextUtils.indexOf("", "", 0, 0);
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		int offset = 4141 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
		char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
		Object[] objArr = new Object[1];
		decodeString(length, offset, key, objArr);
		ErrorReporter2.report(((String) objArr[0]).intern());
	}

	public static void validateFileDFName(byte[] pDFName) {
		int state = ParameterValidator.apduExchange;
		getReader = (state + 33) % 128;
		if (pDFName != null && pDFName.length != 0 && pDFName.length <= 16) {
			state += 23;
			getReader = state % 128;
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
		int state = getReader + 75;
		int next = state % 128;
		apduExchange = next;
		if (state % 2 == 0) {
			throw null;
		}
		if (pFileIdentifier != null && pFileIdentifier.length != 0) {
			next += 11;
			getReader = next % 128;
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
		int state = (apduExchange + 97) % 128;
		getReader = state;
		if (pFileNumber >= 0 && pFileNumber <= 31) {
			state += 85;
			apduExchange = state % 128;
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
		int state = ParameterValidator.getReader;
		apduExchange = (state + 71) % 128;
		if (pFileNumber >= 0) {
			state += 115;
			apduExchange = state % 128;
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
		int state = apduExchange + 99;
		int next = state % 128;
		getReader = next;
		if (state % 2 != 0 ? pFileNumber <= 64 : pFileNumber <= 31) {
			next += 47;
			apduExchange = next % 128;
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
		int state = (getReader + 93) % 128;
		apduExchange = state;
		if (pFileNumber <= 31) {
			state += 9;
			getReader = state % 128;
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
		int state = (getReader + 81) % 128;
		apduExchange = state;
		if ((pFileNumber & 0x7f) <= 31) {
			state += 115;
			getReader = state % 128;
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

	public static void validateFileRenamingConfiguration(FileRenamingConfigurationStructure fileRenamingConfigurationStructure) {
		int state = getReader + 77;
		apduExchange = state % 128;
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
				if ((fileRenamingConfigurationStructure.getFirstFileOldNumber() != -1 || fileRenamingConfigurationStructure.getFirstFileNewNumber() == -1)
						&& (fileRenamingConfigurationStructure.getFirstFileNewNumber() != -1 || fileRenamingConfigurationStructure.getFirstFileOldNumber() == -1)) {
					if (fileRenamingConfigurationStructure.getFirstFileNewNumber() == -1) {
						int next = apduExchange + 95;
						getReader = next % 128;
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
					if (fileRenamingConfigurationStructure.getFirstFileOldNumber() >= 0 && fileRenamingConfigurationStructure.getFirstFileOldNumber() <= 31) {
						if (fileRenamingConfigurationStructure.getFirstFileNewNumber() >= 0 && fileRenamingConfigurationStructure.getFirstFileNewNumber() <= 31) {
							secondPairMismatch: {
								if (fileRenamingConfigurationStructure.getSecondFileOldNumber() != -1 || fileRenamingConfigurationStructure.getSecondFileNewNumber() == -1) {
									if (fileRenamingConfigurationStructure.getSecondFileNewNumber() == -1) {
										getReader = (apduExchange + 105) % 128;
										if (fileRenamingConfigurationStructure.getSecondFileOldNumber() != -1) {
											break secondPairMismatch;
										}
									}
									if (fileRenamingConfigurationStructure.getSecondFileOldNumber() != -1) {
										apduExchange = (getReader + 121) % 128;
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
										if (fileRenamingConfigurationStructure.getSecondFileNewNumber() != -1) {
											int next = getReader + 107;
											apduExchange = next % 128;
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
											if (!Arrays.equals(fileRenamingConfigurationStructure.getFirstFileNewID(), new byte[]{0, 0})
													&& !Arrays.equals(fileRenamingConfigurationStructure.getFirstFileNewID(), new byte[]{})
													&& !Arrays.equals(fileRenamingConfigurationStructure.getFirstFileNewID(), new byte[]{})) {
												int next = apduExchange + 39;
												getReader = next % 128;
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
										if (fileRenamingConfigurationStructure.getFirstFileNewID() != null
												&& fileRenamingConfigurationStructure.getSecondFileOldNumber() != -1
												&& fileRenamingConfigurationStructure.getSecondFileNewNumber() != -1) {
											int next = getReader + 101;
											apduExchange = next % 128;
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
									if (fileRenamingConfigurationStructure.getSecondFileNewID() != null) {
										if (!Arrays.equals(fileRenamingConfigurationStructure.getSecondFileNewID(), new byte[]{0, 0})
												&& !Arrays.equals(fileRenamingConfigurationStructure.getSecondFileNewID(), new byte[]{})) {
											apduExchange = (getReader + 87) % 128;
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
									return;
								}
							}
							int length = View.MeasureSpec.getMode(0) + 74;
							int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1916;
							char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
							Object[] objArr = new Object[1];
							decodeString(length, offset, key, objArr);
							ErrorReporter2.report(((String) objArr[0]).intern());
							return;
						}
						int length = (ViewConfiguration.getTapTimeout() >> 16) + 43;
						long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
						int offset = 1872 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
						char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 51358);
						Object[] objArr = new Object[1];
						decodeString(length, offset, key, objArr);
						ErrorReporter2.report(((String) objArr[0]).intern());
						return;
					}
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
			int length = Color.argb(0, 0, 0, 0) + 73;
			long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
			int offset = 1757 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
			char key = (char) (Color.green(0) + 12912);
			Object[] objArr = new Object[1];
			decodeString(length, offset, key, objArr);
			ErrorReporter2.report(((String) objArr[0]).intern());
			return;
		}
		int length = 51 - (ViewConfiguration.getTapTimeout() >> 16);
		int offset = 1706 - TextUtils.getOffsetAfter("", 0);
		char key = (char) (KeyEvent.normalizeMetaState(0) + 41577);
		Object[] objArr = new Object[1];
		decodeString(length, offset, key, objArr);
		ErrorReporter2.report(((String) objArr[0]).intern());
	}

	public static void validateFileRenamingConfigurationStructure(FileRenamingConfigurationStructure fileRenamingConfigurationStructure) {
		int state = ParameterValidator.getReader;
		int next = state + 9;
		apduExchange = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		if (fileRenamingConfigurationStructure != null) {
			state += 21;
			apduExchange = state % 128;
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
}
