/*
 * Builds the byte payloads for set-configuration requests. Each public method returns a new array
 * whose first byte is an option code (5, 10, 11, 0, 8, 9, 7, or 4 passed to prependByte), followed
 * by fields taken from its arguments. Multi-byte numbers go through the SslPlatform returned by
 * CacheHolder.getCache(), and some methods check their input with ParameterValidator before
 * packing it. The static counters stateCounter, nextState, stateHolder and currentState are
 * updated modulo 128 on many paths, and their parity picks branches, so some results depend on
 * earlier calls. A private routine, transformText, builds the text for an error report and a
 * console line.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.support.cipher.CipherState;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.CacheHolder;
import unnamed.CryptoProvider;
import unnamed.ErrorReporter2;
import unnamed.ReflectiveLoader;
import unnamed.SslPlatform;

public final class MFPSetConfigDataHelper {
    /**
     * Shared mod-128 counters: stateCounter and nextState are used by transformText, and
     * stateHolder and currentState are used by the public builders.
     */
    private static int stateCounter;
    private static int nextState = 1;
    /**
     * Passed as the second int argument to the per-character method in transformText.
     */
    private static int seedValue = 2105204152;
    private static final byte OPTION_0 = 0;
    static final byte OPTION_1 = 1;
    private static final byte OPTION_10 = 10;
    private static final byte OPTION_11 = 11;
    static final byte OPTION_2 = 2;
    static final byte OPTION_3 = 3;
    private static final byte OPTION_4 = 4;
    private static final byte OPTION_5 = 5;
    static final byte OPTION_6 = 6;
    private static final byte OPTION_7 = 7;
    private static final byte OPTION_8 = 8;
    private static final byte OPTION_9 = 9;
    private static int stateHolder;
    private static int currentState = 1;

    // Decodes an encoded string and stores the result in out[0].
    private static void transformText(boolean reverse, int length, int rotation, String encoded, int base, Object[] out) {
        // For each index, the output char is base plus the input char, then replaced by the result
        // of a reflectively loaded method called with that value and seedValue. A second method is
        // then called with cipherState. After the loop the text may be rotated and reversed.
        try {
            // Keys into ReflectiveLoader.methodCache, so each Method is looked up once and reused
            // by later calls.
            Integer charMethodKey = 271332150;
            Integer stepMethodKey = 2077048767;
            int counter = stateCounter + 3;
            nextState = counter % 128;
            Object source;
            if (counter % 2 == 0) {
                int crash = 40 / 0;
                if (encoded == null) {
                    source = encoded;
                } else {
                    source = encoded.toCharArray();
                }
            } else if (encoded == null) {
                source = encoded;
            } else {
                source = encoded.toCharArray();
            }
            char[] input = (char[]) source;
            CipherState cipherState = new CipherState();
            char[] result = new char[length];
            // The loop below has no increment of its own. It only moves forward if the step method
            // changes cipherState.position.
            cipherState.position = 0;
            Throwable error;
            outer: while (true) {
                int index = cipherState.position;
                if (index >= length) {
                    // Rotates left by rotation. With length 5 and rotation 2, "abcde" becomes
                    // "cdeab": copy[0..1] goes to positions 3..4 and copy[2..4] goes to positions
                    // 0..2.
                    if (rotation > 0) {
                        cipherState.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        int shift = cipherState.rotation;
                        System.arraycopy(copy, 0, result, length - shift, shift);
                        int shiftAgain = cipherState.rotation;
                        System.arraycopy(copy, shiftAgain, result, 0, length - shiftAgain);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        // Reuses position as the reverse index, so the step call inside this loop
                        // is also what moves it forward.
                        cipherState.position = 0;
                        while (true) {
                            int reverseIndex = cipherState.position;
                            if (reverseIndex >= length) {
                                stateCounter = (nextState + 91) % 128;
                                result = reversed;
                                break;
                            }
                            reversed[reverseIndex] = result[length - reverseIndex - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cipherState;
                                args[0] = cipherState;
                                HashMap cache = ReflectiveLoader.methodCache;
                                Object method = cache.get(stepMethodKey);
                                if (method == null) {
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectiveLoader.loadClass((char) (1 - (threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1)),
                                            (android.os.Process.myPid() >> 22) + 8, TextUtils.getOffsetBefore("", 0)))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(stepMethodKey, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break outer;
                            }
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Stores the raw input char in lastChar. For example, base 155 plus input char 1
                // gives 156 before the per-character call.
                char current = result[index] = (char) (base + (cipherState.lastChar = input[index]));
                int seed = seedValue;
                HashMap cache;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) current;
                    cache = ReflectiveLoader.methodCache;
                    Object method = cache.get(charMethodKey);
                    if (method == null) {
                        char keyChar = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class loaded = (Class) ReflectiveLoader.loadClass(keyChar, 9 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = loaded.getMethod("", parameterTypes);
                        cache.put(charMethodKey, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                // Overwrites the provisional base-plus-input char with the value returned by the
                // reflected method.
                result[index] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = cipherState;
                    args[0] = cipherState;
                    Object method = cache.get(stepMethodKey);
                    if (method == null) {
                        method = ((Class) ReflectiveLoader.loadClass((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                8 - Color.green(0), ExpandableListView.getPackedPositionGroup(0L)))
                                .getMethod("", Object.class, Object.class);
                        cache.put(stepMethodKey, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // Method.invoke wraps exceptions from the target in InvocationTargetException.
            // Rethrowing the cause surfaces the real exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Lets any Throwable, checked ones included, leave without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns 11 bytes: byte 0 is 5, byte 5 is 2 when enabled (otherwise 0), bytes 9 and 10 are
     * the first two bytes of capabilityData, and all the rest are zero. capabilityData needs at
     * least two elements, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public static byte[] generateCapabilityDataConfig(boolean enabled, byte[] capabilityData) {
        byte[] configData = new byte[11];
        configData[0] = 5;
        if (enabled) {
            configData[5] = 2;
            stateHolder = (currentState + 27) % 128;
        }
        configData[9] = capabilityData[0];
        configData[10] = capabilityData[1];
        stateHolder = (currentState + 93) % 128;
        return configData;
    }

    public static byte[] generateFailedAuthenticationCounterConfig(boolean enabled, int firstCounterValue, int secondCounterValue) {
        byte[] firstBytes;
        byte[] secondBytes;
        int enabledFlag;
        int counter = currentState + 107;
        stateHolder = counter % 128;
        // The counter's parity selects the byte lengths requested from intToBytes. Either way,
        // only the first two bytes of each result are copied below.
        if (counter % 2 != 0) {
            ParameterValidator.validateSetFailedAuthenticationParams(enabled, firstCounterValue, secondCounterValue);
            firstBytes = ((SslPlatform) CacheHolder.getCache()).intToBytes(firstCounterValue, 5);
            secondBytes = ((SslPlatform) CacheHolder.getCache()).intToBytes(secondCounterValue, 4);
            if (enabled) {
                enabledFlag = 1;
            } else {
                stateHolder = (currentState + 23) % 128;
                enabledFlag = 0;
            }
        } else {
            ParameterValidator.validateSetFailedAuthenticationParams(enabled, firstCounterValue, secondCounterValue);
            firstBytes = ((SslPlatform) CacheHolder.getCache()).intToBytes(firstCounterValue, 2);
            secondBytes = ((SslPlatform) CacheHolder.getCache()).intToBytes(secondCounterValue, 2);
            if (enabled) {
                enabledFlag = 1;
            } else {
                stateHolder = (currentState + 23) % 128;
                enabledFlag = 0;
            }
        }
        // Layout: [10, enabled flag (1 or 0), first counter bytes 0-1, second counter bytes 0-1].
        byte[] configData = new byte[6];
        configData[0] = 10;
        configData[1] = (byte) enabledFlag;
        System.arraycopy(firstBytes, 0, configData, 2, 2);
        System.arraycopy(secondBytes, 0, configData, 4, 2);
        return configData;
    }

    /**
     * Both parity branches map StrongBackModulation to 1 and every other option to 0. The result
     * is {11, value}. A null option makes the switch throw NullPointerException.
     */
    public static byte[] generateHardwareConfigData(MFPCard.HardwareOption hardwareOption) {
        int counter = stateHolder + 81;
        currentState = counter % 128;
        int optionValue;
        if (counter % 2 == 0) {
            switch (hardwareOption) {
                case StrongBackModulation:
                    currentState = (stateHolder + 63) % 128;
                    optionValue = 1;
                    break;
                default:
                    optionValue = 0;
                    break;
            }
        } else {
            switch (hardwareOption) {
                case StrongBackModulation:
                    currentState = (stateHolder + 63) % 128;
                    optionValue = 1;
                    break;
                default:
                    optionValue = 0;
                    break;
            }
        }
        byte[] configData = {11, (byte) optionValue};
        stateHolder = (currentState + 113) % 128;
        return configData;
    }

    public static byte[] generatePICCConfiguration(boolean randomIdEnabled, MFPCard.RandomIDType randomIDType) {
        // Kept as 34 only for LegacyRandomID, whose case breaks without assigning.
        int optionValue = 34;
        if (randomIdEnabled) {
            int counter = stateHolder + 107;
            currentState = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            // A missing type with random ID enabled is reported through ErrorReporter2, and the
            // method returns null instead of an array. Callers must handle null.
            if (randomIDType == null) {
                // These transformText arguments are computed at runtime from platform calls.
                int textLength = 34 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                int textRotation = TextUtils.indexOf("", "", 0, 0) + 6;
                int textBase = 155 - View.combineMeasuredStates(0, 0);
                Object[] objArr = new Object[1];
                transformText(true, textLength, textRotation, "", textBase, objArr);
                ErrorReporter2.report(((String) objArr[0]).intern());
                return null;
            }
        }
        // ISOCompliantRandomID gives 2, LegacyRandomID gives 34, and any other type gives 0. With
        // random ID disabled the value is 0. The result is {0, value}.
        if (randomIdEnabled) {
            stateHolder = (currentState + 67) % 128;
            switch (randomIDType) {
                case ISOCompliantRandomID:
                    optionValue = 2;
                    break;
                case LegacyRandomID:
                    currentState = (stateHolder + 31) % 128;
                    break;
                default:
                    optionValue = 0;
                    break;
            }
        } else {
            optionValue = 0;
        }
        return new byte[]{0, (byte) optionValue};
    }

    /**
     * Builds {0, 4} when enabled and {0, 0} otherwise, and hands it to prependByte with option
     * code 4.
     */
    public static byte[] generateSecureMessagingConfig(boolean enabled) {
        int counter = (stateHolder + 121) % 128;
        currentState = counter;
        byte[] bArr;
        if (enabled) {
            counter += 117;
            stateHolder = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            bArr = new byte[]{0, 4};
        } else {
            bArr = new byte[]{0, 0};
        }
        return ((SslPlatform) CacheHolder.getCache()).prependByte((byte) 4, bArr);
    }

    public static byte[] generateSetConfigDataForRenameFile(FileRenamingConfigurationStructure fileRenamingConfigurationStructure) {
        ParameterValidator.validateFileRenamingConfiguration(fileRenamingConfigurationStructure);
        // -1 for the second file's new number means only the first file is renamed.
        boolean renameSecondFile = fileRenamingConfigurationStructure.getSecondFileNewNumber() != -1;
        // New IDs are written when either file has one.
        boolean hasNewIds = (fileRenamingConfigurationStructure.getFirstFileNewID() == null && fileRenamingConfigurationStructure.getSecondFileNewID() == null) ? false : true;
        // Write position for the second file's numbers. It becomes 6 once the first file's two ID
        // bytes occupy indexes 4-5.
        int offset = 4;
        byte option;
        int length;
        // length counts the bytes after the code and option bytes. Without IDs it starts at 2 (the
        // first file's numbers). With IDs, the counter's parity chooses option 0 with length 3 or
        // option 1 with length 4.
        if (hasNewIds) {
            int counter = currentState + 125;
            stateHolder = counter % 128;
            if (counter % 2 != 0) {
                option = 0;
                length = 3;
            } else {
                option = 1;
                length = 4;
            }
        } else {
            option = 0;
            length = 2;
        }
        // Bit 2 of option marks a second file. It adds 4 to length with IDs (numbers plus ID) or 2
        // without.
        if (renameSecondFile) {
            option |= 2;
            if (hasNewIds) {
                stateHolder = (currentState + 89) % 128;
                length += 4;
            } else {
                currentState = (stateHolder + 71) % 128;
                length += 2;
            }
        }
        PrintStream printStream = System.out;
        StringBuilder builder = new StringBuilder();
        int textLength = Color.green(0) + 13;
        int textRotation = View.resolveSize(0, 0) + 4;
        float complexToFloat = TypedValue.complexToFloat(0);
        int textBase = 152 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] objArr = new Object[1];
        transformText(true, textLength, textRotation, "", textBase, objArr);
        // Prints the built text followed by the computed length to standard output.
        printStream.println(builder.append(((String) objArr[0]).intern()).append(length).toString());
        // Example without IDs and with a second file: length 4 gives 6 bytes, [8, 2, old1, new1,
        // old2, new2]. With IDs and option 1: length 8 gives 10 bytes, with the first ID at 4-5,
        // the second file's numbers at 6-7 and the second ID at 8-9.
        byte[] bArr = new byte[length + 2];
        bArr[0] = 8;
        bArr[1] = option;
        bArr[2] = fileRenamingConfigurationStructure.getFirstFileOldNumber();
        bArr[3] = fileRenamingConfigurationStructure.getFirstFileNewNumber();
        if (hasNewIds) {
            stateHolder = (currentState + 85) % 128;
            CryptoProvider provider = CacheHolder.getCache();
            byte[] firstFileNewID = fileRenamingConfigurationStructure.getFirstFileNewID();
            // Only the first two bytes of the reversed ID are copied.
            System.arraycopy(((SslPlatform) provider).reverseBytes(firstFileNewID), 0, bArr, 4, 2);
            offset = 6;
        }
        if (renameSecondFile) {
            bArr[offset] = fileRenamingConfigurationStructure.getSecondFileOldNumber();
            bArr[offset + 1] = fileRenamingConfigurationStructure.getSecondFileNewNumber();
            if (hasNewIds) {
                int counter = currentState + 3;
                stateHolder = counter % 128;
                if (counter % 2 != 0) {
                    CryptoProvider provider = CacheHolder.getCache();
                    byte[] secondFileNewID = fileRenamingConfigurationStructure.getSecondFileNewID();
                    System.arraycopy(((SslPlatform) provider).reverseBytes(secondFileNewID), 1, bArr, 127, 2);
                    return bArr;
                }
                CryptoProvider provider = CacheHolder.getCache();
                byte[] secondFileNewID = fileRenamingConfigurationStructure.getSecondFileNewID();
                System.arraycopy(((SslPlatform) provider).reverseBytes(secondFileNewID), 0, bArr, 8, 2);
            }
        }
        return bArr;
    }

    /**
     * Packs 15 bytes: [9, file number, lower limit at 2-5, upper limit at 6-9, value at 10-13,
     * flags at 14]. The file number is narrowed to a byte.
     */
    public static byte[] generateSetConfigDataForValueFile(ValueFileConfigurationStructure valueFileConfigurationStructure) {
        int i;
        ParameterValidator.validateSetValueConfigParams(valueFileConfigurationStructure);
        byte fileNumber = (byte) valueFileConfigurationStructure.getFileNumber();
        byte[] lowerLimitBytes = ((SslPlatform) CacheHolder.getCache()).intToBytes(valueFileConfigurationStructure.getLowerLimit(), 4);
        byte[] upperLimitBytes = ((SslPlatform) CacheHolder.getCache()).intToBytes(valueFileConfigurationStructure.getUpperLimit(), 4);
        byte[] valueBytes = ((SslPlatform) CacheHolder.getCache()).intToBytes(valueFileConfigurationStructure.getValue(), 4);
        boolean isSetFreeAccessToGetValueCommand = valueFileConfigurationStructure.isSetFreeAccessToGetValueCommand();
        boolean isEnableLimitedCreditCommand = valueFileConfigurationStructure.isEnableLimitedCreditCommand();
        // In the flags byte, 2 marks free access to GetValue and 1 marks limited credit, so both
        // give 3 and neither gives 0.
        if (isSetFreeAccessToGetValueCommand) {
            if (isEnableLimitedCreditCommand) {
                i = 3;
            } else {
                currentState = (stateHolder + 85) % 128;
                i = 2;
            }
        } else if (isEnableLimitedCreditCommand) {
            stateHolder = (currentState + 31) % 128;
            i = 1;
        } else {
            stateHolder = (currentState + 81) % 128;
            i = 0;
        }
        byte[] bArr = new byte[15];
        bArr[0] = 9;
        bArr[1] = fileNumber;
        System.arraycopy(lowerLimitBytes, 0, bArr, 2, 4);
        System.arraycopy(upperLimitBytes, 0, bArr, 6, 4);
        System.arraycopy(valueBytes, 0, bArr, 10, 4);
        bArr[14] = (byte) i;
        return bArr;
    }

    /**
     * Returns [7, 1 if enabled else 0, tamperOption].
     */
    public static byte[] generateTagTamperConfigData(boolean enabled, byte tamperOption) {
        byte[] bArr = new byte[3];
        bArr[0] = 7;
        if (enabled) {
            bArr[1] = 1;
            currentState = (stateHolder + 107) % 128;
        }
        bArr[2] = tamperOption;
        int counter = stateHolder + 9;
        currentState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return bArr;
    }

    /**
     * The unchecked cast to T lets the Throwable propagate unchanged while the compiler treats it
     * as unchecked. The RuntimeException return type lets callers write throw sneakyThrow(t), but
     * the method never actually returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
