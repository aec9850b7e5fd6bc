package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.obfuscation.runtime.DecodeState2;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.interfaces.ILogger;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.AuthParameters;
import unnamed.ByteUtility;
import unnamed.CacheHolder;
import unnamed.CipherKey;
import unnamed.ErrorReporter;
import unnamed.ErrorReporter2;
import unnamed.LogWriter;
import unnamed.ReflectiveLoader;
import unnamed.UtilityProvider;

/**
 * DESFire EV3 card object that adds formatting and reading of the NFC Forum Type 4 Tag layout on
 * top of the EV2 behaviour.
 */
class DESFireEV3 extends DESFireEV2 implements IDESFireEV3 {
    /** Rolling state counters that drive the opaque branches of this class. */
    private static int spareCounter;
    private static int spareIndex = 1;
    private static int phase = 1;
    /** Seed passed to the per-character transform of the string decoder. */
    private static long lastExchange;
    /** Encoded character data read by decodeString. */
    private static char[] decodeBuffer;
    private static int cursor;

    /**
     * Decodes {@code length} characters of {@link #decodeBuffer} starting at {@code start} with
     * {@code key}, and stores the resulting string in {@code output[0]}.
     */
    private static void decodeString(int length, char key, int start, Object[] output) {
        try {
            Integer transformKey = 1079641898;
            Integer valueKey = 1970509822;
            Integer advanceKey = -647404888;
            DecodeState2 state = new DecodeState2();
            // Every value is produced first and only turned into characters in a second pass, so
            // output[0] is set only when the whole string has been built.
            long[] values = new long[length];
            state.index = 0;
            Throwable failure;
            while (true) {
                int index = state.index;
                // The loop moves forward only through the "b" call below, which is handed the
                // shared state object; the index is never incremented here directly.
                if (index < length) {
                    spareCounter = (spareIndex + 91) % 128;
                    char encoded = decodeBuffer[start + index];
                    Object[] valueArgs;
                    HashMap cache;
                    Object valueMethod;
                    try {
                        valueArgs = new Object[]{(int) encoded};
                        cache = ReflectiveLoader.cache;
                        // Each reflective method is looked up once and kept in
                        // ReflectiveLoader.cache under its integer key, so later characters skip
                        // the loader.
                        valueMethod = cache.get(valueKey);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    Class<Integer> intClass = int.class;
                    Long value;
                    try {
                        if (valueMethod == null) {
                            char loaderKey = (char) TextUtils.getOffsetAfter("", 0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            valueMethod = ((Class) ReflectiveLoader.invokeInstanceMethod(loaderKey,
                                    8 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    ViewConfiguration.getPressedStateDuration() >> 16)).getMethod("a", intClass);
                            cache.put(valueKey, valueMethod);
                        }
                        value = (Long) ((Method) valueMethod).invoke(null, valueArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    long position = state.index;
                    long exchange = lastExchange;
                    long transformed;
                    try {
                        Object[] transformArgs = new Object[4];
                        transformArgs[3] = (int) key;
                        transformArgs[2] = exchange;
                        transformArgs[1] = position;
                        transformArgs[0] = value;
                        Object transformMethod = cache.get(transformKey);
                        if (transformMethod == null) {
                            char loaderKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                            int loaderIndex = 8 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class loaded = (Class) ReflectiveLoader.invokeInstanceMethod(loaderKey, loaderIndex,
                                    1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longClass = long.class;
                            parameterTypes[0] = longClass;
                            parameterTypes[1] = longClass;
                            parameterTypes[2] = longClass;
                            parameterTypes[3] = intClass;
                            transformMethod = loaded.getMethod("c", parameterTypes);
                            cache.put(transformKey, transformMethod);
                        }
                        transformed = (Long) ((Method) transformMethod).invoke(null, transformArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    values[index] = transformed;
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        Object advanceMethod = cache.get(advanceKey);
                        if (advanceMethod == null) {
                            char loaderKey = (char) TextUtils.indexOf("", "");
                            int loaderIndex = 8 - TextUtils.getOffsetAfter("", 0);
                            advanceMethod = ((Class) ReflectiveLoader.invokeInstanceMethod(loaderKey, loaderIndex,
                                    1 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L)))
                                    .getMethod("b", Object.class, Object.class);
                            cache.put(advanceKey, advanceMethod);
                        }
                        ((Method) advanceMethod).invoke(null, advanceArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    spareIndex = (spareCounter + 99) % 128;
                    continue;
                }
                // All values are transformed: turn them into characters.
                char[] chars = new char[length];
                state.index = 0;
                while (true) {
                    int charIndex = state.index;
                    if (charIndex >= length) {
                        output[0] = new String(chars);
                        return;
                    }
                    // Only the low 16 bits of each transformed value become the character.
                    chars[charIndex] = (char) (int) values[charIndex];
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        HashMap cache = ReflectiveLoader.cache;
                        Object advanceMethod = cache.get(advanceKey);
                        if (advanceMethod == null) {
                            advanceMethod = ((Class) ReflectiveLoader.invokeInstanceMethod(
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    KeyEvent.keyCodeFromString("") + 8, KeyEvent.getDeadChar(0, 0)))
                                    .getMethod("b", Object.class, Object.class);
                            cache.put(advanceKey, advanceMethod);
                        }
                        ((Method) advanceMethod).invoke(null, advanceArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    spareCounter = (spareIndex + 3) % 128;
                }
                break;
            }
            // Report the underlying failure of a reflective call where there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the maximum NDEF file size from the capability container of a T4T-formatted card.
     *
     * @return the maximum NDEF file size, or 0 if the card is not T4T-formatted
     */
    private int checkIsT4TAndGetMaxNdefFileSizeFromCC() {
        int roll = phase + 27;
        cursor = roll % 128;
        if (roll % 2 != 0) {
            isT4T();
            throw null;
        }
        // Returns 0 and reports through ErrorReporter2 instead of throwing when the card is not a
        // Type 4 Tag.
        if (isT4T()) {
            // Ensure we select the Master File before selecting and reading the NDEF application.
            if (mSelectedApplication != 0) {
                int masterRoll = cursor + 31;
                phase = masterRoll % 128;
                if (masterRoll % 2 == 0) {
                    isoSelectMasterFile();
                    throw null;
                }
                isoSelectMasterFile();
            }

            // Select the NDEF App
            isoSelectFile(DESFireConstants.NDEF_APP_DFNAME, (byte) 0x04);

            // Select the Capability Container file (CC) within the NDEF App
            UtilityProvider utility = this.mUtility;
            isoSelectFileEFunderDF(((ByteUtility) utility).reverseBytes(DESFireConstants.NDEF_FID_CC));

            // Read the CC File data
            byte[] responseData = isoReadBinary(11, 2);

            String dataAsHex = ((ByteUtility) CacheHolder.getCache()).decodeDefault(responseData);

            Object[] separator = new Object[1];
            decodeString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2,
                    (char) (24366 - Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L)),
                    TextUtils.lastIndexOf("", '0', 0) + 382, separator);
            // The two size bytes are read as hexadecimal, so 0x01 0x00 gives 256 and 0x00 0xFF
            // gives 255.
            return Integer.parseInt(dataAsHex.replace(((String) separator[0]).intern(), ""), 16);
        }
        Object[] notT4TMessage = new Object[1];
        decodeString((ViewConfiguration.getWindowTouchSlop() >> 8) + 24,
                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                357 - View.resolveSize(0, 0), notT4TMessage);
        ErrorReporter2.report(((String) notT4TMessage[0]).intern());
        return 0;
    }

    /**
     * Creates the NDEF application with its CC_FILE and NDEF_FILE so that the card is recognised as
     * a Type 4 Tag.
     *
     * @param privateKey new key 0 of the NDEF application, or null to leave the files without access
     *                   restrictions
     */
    private void formatT4TDESFireEV3(int maxNdefDataSize, AuthParameters authParameters, byte[] privateKey) {
        try {
            LogWriter logger = modulesObj.logger;
            ILogger.LogLevel level = ILogger.LogLevel.INFO;
            Object[] startTag = new Object[1];
            decodeString(TextUtils.indexOf("", "", 0) + 10, (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                    View.resolveSize(0, 0) + 198, startTag);
            String startTagText = ((String) startTag[0]).intern();
            StringBuilder builder = new StringBuilder();
            Object[] startMessage = new Object[1];
            decodeString((android.os.Process.getThreadPriority(0) + 20 >> 6) + 38,
                    (char) (34807 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                    438 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), startMessage);
            logger.log(level, startTagText,
                    builder.append(((String) startMessage[0]).intern()).append(maxNdefDataSize).toString());

            // A card that is already a Type 4 Tag is only logged and left unchanged.
            if (isT4T()) {
                cursor = (phase + 7) % 128;
                Object[] tag = new Object[1];
                decodeString(TextUtils.getTrimmedLength("") + 10, (char) (android.os.Process.myPid() >> 22),
                        MotionEvent.axisFromString("") + 199, tag);
                String tagText = ((String) tag[0]).intern();
                Object[] message = new Object[1];
                decodeString(Gravity.getAbsoluteGravity(0, 0) + 31, (char) (TextUtils.indexOf("", "") + 40508),
                        474 - (byte) KeyEvent.getModifierMetaStateMask(), message);
                modulesObj.logger.log(level, tagText, ((String) message[0]).intern());
                return;
            }

            // Select the master application
            selectApplication(0);

            IDESFireEV1.AuthType authType = IDESFireEV1.AuthType.Native;
            KeyType keyType = KeyType.THREEDES;

            // Authenticate first then format.
            authenticateHelper(0, authType, keyType, authParameters);

            // This check runs before a negative size is replaced by the free memory, so a negative
            // size always passes it.
            if (maxNdefDataSize > getTotalMemory()) {
                Object[] sizeMessage = new Object[1];
                decodeString(72 - TextUtils.getOffsetBefore("", 0), (char) (ViewConfiguration.getScrollBarSize() >> 8),
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 506, sizeMessage);
                throw new UsageException(((String) sizeMessage[0]).intern());
            }

            // Create a new app which is NDEF compliant
            int appIDForUse = getUniqueAppIdForNdefAppUse().intValue();

            EV3ApplicationKeySettings.Builder settingsBuilder = new EV3ApplicationKeySettings.Builder();
            settingsBuilder.setAuthenticationRequiredForDirectoryConfigurationData_2(true);
            settingsBuilder.setAuthenticationRequiredForFileManagement_2(true);
            settingsBuilder.setIsoFileIdentifierPresent_2(true);
            // Two keys and ISO file identifiers are required because the CC and NDEF files are
            // created with ISO file IDs and the application with a DF name, which ISO select
            // relies on.
            settingsBuilder.setMaxNumberOfApplicationKeys_2(2);
            settingsBuilder.setKeyTypeOfApplicationKeys_2(keyType);
            EV3ApplicationKeySettings appSetting = settingsBuilder.build_2();

            byte[] appIdBytes = ((ByteUtility) this.mUtility).intToBytes(appIDForUse, 3);
            UtilityProvider utility = this.mUtility;
            createApplication(appIdBytes, (EV1ApplicationKeySettings) appSetting,
                    (byte[]) ((ByteUtility) utility).reverseBytes(DESFireConstants.NDEF_APP_FID),
                    DESFireConstants.NDEF_APP_DFNAME);

            // Next select that application so we can add and format data
            selectApplication(appIDForUse);

            // Authenticate with the default key of the new application.
            authenticate(0, authType, keyType, getmECBdesCipher().createKey(DESFireKeyUtils.KEY_3DES_DEFAULT_24));

            IDESFireEV1.CommunicationType commType;
            // Access right 0x0E means free access and 0x00 means key 0. With a private key, one
            // access byte of each file becomes 0x00, so that access needs key 0; without one,
            // every right stays free.
            if (privateKey != null) {
                // Replace key 0 with the given key and authenticate with it
                changeKey(0, keyType, DESFireKeyUtils.KEY_3DES_DEFAULT_16, privateKey, (byte) 0);
                CipherKey cipher = getmECBdesCipher().createKey(privateKey);
                authenticate(0, authType, keyType, cipher);

                // CC file, written only with key 0
                byte[] ccFileId = ((ByteUtility) this.mUtility).reverseBytes(DESFireConstants.NDEF_FID_CC);
                commType = IDESFireEV1.CommunicationType.Plain;
                // 0x0f = 15 bytes, the exact length of the CC contents written below.
                createFile(1, ccFileId,
                        new DESFireEV3File.StdEV3DataFileSettings(commType, (byte) 0x0e, (byte) 0x0e, (byte) 0x0e,
                                (byte) 0x00, 0x0f));

                // Re-auth key for PK
                authenticate(0, authType, keyType, cipher);
            } else {
                // CC file without any auth requirement
                byte[] ccFileId = ((ByteUtility) this.mUtility).reverseBytes(DESFireConstants.NDEF_FID_CC);
                commType = IDESFireEV1.CommunicationType.Plain;
                createFile(1, ccFileId,
                        new DESFireEV3File.StdEV3DataFileSettings(commType, (byte) 0x0e, (byte) 0x0e, (byte) 0x0e,
                                (byte) 0x0e, 0x0f));
            }

            // A negative size means: use the free memory of the card.
            if (maxNdefDataSize < 0) {
                int sizeRoll = cursor + 53;
                phase = sizeRoll % 128;
                if (sizeRoll % 2 != 0) {
                    maxNdefDataSize = getFreeMemory();
                } else {
                    getFreeMemory();
                    throw null;
                }
            }

            // The CC has only two bytes for the size, so sizes up to 0xFFFF fit. The two bytes are
            // placed below in the reverse of the order intToBytes returns them.
            byte[] dataBack = ((ByteUtility) this.mUtility).intToBytes(maxNdefDataSize, 2);
            byte[] ndefFileId = DESFireConstants.NDEF_FID_DATA;

            // CC contents: CCLEN, mapping version, MLe, MLc, then the NDEF file control TLV
            byte[] fileSettings = new byte[]{
                    (byte) 0x00, (byte) 0x0f, (byte) 0x20, (byte) 0x00, (byte) 0x3b, (byte) 0x00, (byte) 0x34,
                    (byte) 0x04, (byte) 0x06,
                    ndefFileId[0], ndefFileId[1], dataBack[1], dataBack[0],
                    (byte) 0x00, (byte) 0x00};

            // The CC is written before the NDEF file exists, so any failure from here on leaves a
            // CC pointing at a missing file.
            writeDataHelper(1, 0, fileSettings);

            // We now create the NDEF file
            if (privateKey != null) {
                // With write security
                createFile(2, ((ByteUtility) utility).reverseBytes(ndefFileId),
                        new DESFireEV3File.StdEV3DataFileSettings(commType, (byte) 0x0e, (byte) 0x0e, (byte) 0x0e,
                                (byte) 0x00, maxNdefDataSize));
            } else {
                // Without any auth required
                createFile(2, ((ByteUtility) utility).reverseBytes(ndefFileId),
                        new DESFireEV3File.StdEV3DataFileSettings(commType, (byte) 0x0e, (byte) 0x0e, (byte) 0x0e,
                                (byte) 0x0e, maxNdefDataSize));
                cursor = (phase + 25) % 128;
            }

            // NLEN followed by an empty NDEF record
            byte[] ndefDefiningData = new byte[]{
                    (byte) 0x00, (byte) 0x03,
                    (byte) 0xd0,
                    (byte) 0x00,
                    (byte) 0x00};

            writeDataHelper(2, 0, ndefDefiningData);

            // Need to go back to a neutral state here
            selectApplication(0x000000);

            // Set only after every command has succeeded; any exception above leaves mIsT4T
            // unchanged.
            mIsT4T = true;

            Object[] doneTag = new Object[1];
            decodeString(Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L) + 9,
                    (char) (ViewConfiguration.getScrollBarSize() >> 8),
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 198, doneTag);
            String doneTagText = ((String) doneTag[0]).intern();
            Object[] doneMessage = new Object[1];
            decodeString(25 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    (char) (25966 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                    577 - android.os.Process.getGidForName(""), doneMessage);
            modulesObj.logger.log(level, doneTagText, ((String) doneMessage[0]).intern());
        } catch (ArrayIndexOutOfBoundsException e) {
            Object[] errorMessage = new Object[1];
            decodeString(19 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) Color.argb(0, 0, 0, 0),
                    KeyEvent.getDeadChar(0, 0) + 603, errorMessage);
            ErrorReporter.report(((String) errorMessage[0]).intern());
        }
    }

    /**
     * Chooses the communication mode for a GetValue command on a value file.
     */
    private IDESFireEV1.CommunicationType getCommModeForGetValueCmd(DESFireEV3File.EV3FileSettings settings) {
        // The cast assumes value file settings; other settings types fail here with
        // ClassCastException.
        DESFireEV3File.ValueFileSettings valueSettings = (DESFireEV3File.ValueFileSettings) settings;
        // True when read, read/write and write access are all free (access right 0xE).
        boolean freeAccess;
        // 14 is 0xE, the access right meaning free access.
        if (settings.readAccess == 14) {
            cursor = (phase + 21) % 128;
            freeAccess = settings.readWriteAccess == 14 && settings.writeAccess == 14;
        } else {
            freeAccess = false;
        }
        boolean getFreeValueEnabled = valueSettings.getFreeValueEnabled;
        // Without authentication a free read or free GetValue is plain; any other case falls
        // through to the file's own communication setting.
        if (!mIsAuthenticated) {
            if (freeAccess) {
                return IDESFireEV1.CommunicationType.Plain;
            }
            phase = (cursor + 115) % 128;
            if (getFreeValueEnabled) {
                return IDESFireEV1.CommunicationType.Plain;
            }
        } else {
            // When authenticated, free GetValue gives Plain under native authentication and MACed
            // otherwise.
            if (getFreeValueEnabled) {
                if (IDESFireEV1.AuthType.Native == mCurrentAuth) {
                    int nativeRoll = phase + 67;
                    cursor = nativeRoll % 128;
                    if (nativeRoll % 2 != 0) {
                        throw null;
                    }
                    return IDESFireEV1.CommunicationType.Plain;
                }
                return IDESFireEV1.CommunicationType.MACed;
            }
            IDESFireEV1.CommunicationType plain = IDESFireEV1.CommunicationType.Plain;
            // A plain or freely accessible file follows the same Native/MACed rule; anything else
            // keeps the file's communication setting.
            if (plain == settings.getComSettings() || freeAccess) {
                if (IDESFireEV1.AuthType.Native == mCurrentAuth) {
                    int nativeRoll = cursor + 23;
                    phase = nativeRoll % 128;
                    if (nativeRoll % 2 == 0) {
                        int unreachable = 11 / 0;
                    }
                    return plain;
                }
                return IDESFireEV1.CommunicationType.MACed;
            }
        }
        return settings.comSettings;
    }
}
