/*
 * Models the key settings of a DESFire EV2 application and converts them to and from bytes. The
 * EV1 parent handles the first two bytes. Bit 0x10 of the second byte announces a third option
 * byte whose bits turn on key sets, VC keys and capability data. When key sets are on, up to four
 * more bytes carry the active key set version, the number of key sets, the maximum key size and
 * the roll-key-set access right. Instances come from the two constructors, the static factory or
 * the nested Builder, and toByteArray writes the same layout back out.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.obfuscation.cipher.CipherState;
import com.ralvelor.nfclib.KeyType;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.ByteUtility;
import unnamed.CacheHolder;
import unnamed.ErrorReporter2;
import unnamed.ReflectiveLoader;

/**
 * Extends the EV1 settings. The first two bytes and their flags stay in the parent, and this class
 * adds only the optional third byte and the key-set block that follows it.
 */
public class EV2ApplicationKeySettings extends EV1ApplicationKeySettings {

    /**
     * Flag in settings byte 1 (the second byte). When it is set, an option byte follows at index
     * 2. The array constructor tests this bit, and toByteArray sets it whenever any of the three
     * option flags is true.
     */
    protected static final byte KEYSETTING3_PRESENT = (byte) 0b00010000;

    /**
     * Filled from index 3 by the array constructor but from index 2 by the static factory, because
     * the factory's layout has no option byte.
     */
    protected int activeKeySetVersion;
    protected boolean applicationCapabilityData = false;
    /**
     * Gates the rest of the key-set data. The constructors read version, count, size and roll
     * right only when it is true, and toByteArray appends the four-byte key-set block only when it
     * is true.
     */
    protected boolean applicationKeySets;
    protected boolean applicationVCKeys = false;
    /**
     * Holds the raw byte widened with its sign when parsed, so a byte 0x80 is stored as -128
     * rather than 128.
     */
    protected int maxKeySize;
    protected int numberOfKeySets;
    /**
     * Only the low three bits are kept when parsed from an array; for example, a raw byte 0x0F is
     * stored as 0x07.
     */
    protected byte rollKeysetAccessRight;

    /**
     * Expects at least two bytes, because index 1 is read directly. Every later index is read only
     * after a length check, so a short array leaves the remaining fields at their defaults.
     */
    public EV2ApplicationKeySettings(byte[] inputByteArray) {
        super(inputByteArray);
        // The length test comes after the flag test. Index 2 is therefore never read from a
        // two-byte array, even when the flag is set.
        if ((inputByteArray[1] & KEYSETTING3_PRESENT) == KEYSETTING3_PRESENT && inputByteArray.length >= 3) {
            setApplicationKeySets((inputByteArray[2] & 0x01) == 0x01);
            setApplicationVCKeys((inputByteArray[2] & 0x02) == 0x02);
            setApplicationCapabilityData((inputByteArray[2] & 0x04) == 0x04);
        }
        // Each key-set field needs both the key-sets bit and enough bytes. For example, a
        // five-byte array with that bit set fills the version from index 3 and the count from
        // index 4, while maxKeySize and the roll right stay 0.
        if (isApplicationKeySetsSet() && inputByteArray.length >= 4) {
            setActiveKeySetVersion(inputByteArray[3]);
        }
        if (isApplicationKeySetsSet() && inputByteArray.length >= 5) {
            setNumberOfKeySets(inputByteArray[4]);
        }
        if (isApplicationKeySetsSet() && inputByteArray.length >= 6) {
            setMaxKeySize(inputByteArray[5]);
        }
        if (isApplicationKeySetsSet() && inputByteArray.length >= 7) {
            setRollKeysetAccessRight((byte) (inputByteArray[6] & 0x07));
        }
    }

    /**
     * Takes the option byte and the four key-set values as separate arguments instead of parsing
     * an array. Those values are stored as given, without the three-bit mask that the array
     * constructor applies to the roll right.
     */
    public EV2ApplicationKeySettings(byte inputByte1, byte inputByte2, byte keySetOptions, byte activeKeySetVersion, byte numberOfKeySets, byte maxKeySize, byte rollKeysetAccessRight) {
        super(inputByte1, inputByte2);
        // keySetOptions is ignored unless inputByte2 carries the 0x10 flag, so all three option
        // flags then keep their defaults.
        if ((inputByte2 & KEYSETTING3_PRESENT) == KEYSETTING3_PRESENT) {
            setApplicationKeySets((keySetOptions & 0x01) == 0x01);
            setApplicationVCKeys((keySetOptions & 0x02) == 0x02);
            setApplicationCapabilityData((keySetOptions & 0x04) == 0x04);
        }
        if (isApplicationKeySetsSet()) {
            setActiveKeySetVersion(activeKeySetVersion);
            setNumberOfKeySets(numberOfKeySets);
            setMaxKeySize(maxKeySize);
            setRollKeysetAccessRight(rollKeysetAccessRight);
        }
    }

    /**
     * Leaves every EV2 field at its Java default. The static factory and Builder.buildEV2 use this
     * constructor and then fill the fields through setters.
     */
    public EV2ApplicationKeySettings(){
    }

    /**
     * Parses a layout with no option byte. The EV1 flags come from byte 0 and the key count and
     * key type from byte 1, and key-set values start at index 2. For example, {0x0F, 0x0E, 0x01,
     * 0x03} makes both changeable flags true, both authentication flags false, the access right 0,
     * the key count 14 and the active version 1; key sets are turned on with a count of 3.
     */
    public static EV2ApplicationKeySettings createEV2ApplicationKeySettings(byte[] applicationKeySettings) {
        EV2ApplicationKeySettings evApplicationKey = new EV2ApplicationKeySettings();
        byte keysettings1 = applicationKeySettings[0];
        // The low nibble of byte 0 holds four independent flags, each tested by its own mask
        // below.
        byte tempByte = (byte) (keysettings1 & 0x0F);
        if ((tempByte & 0x08) == 0x08) {
            evApplicationKey.setAppKeySettingsChangeable(true);
        } else {
            evApplicationKey.setAppKeySettingsChangeable(false);
        }
        if ((tempByte & 0x01) == 0x01) {
            evApplicationKey.setAppMasterKeyChangeable(true);
        } else {
            evApplicationKey.setAppMasterKeyChangeable(false);
        }
        // The sense is inverted here: a set bit means authentication is not required. The next
        // flag follows the same rule.
        if ((tempByte & 0x02) == 0x02) {
            evApplicationKey.setAuthenticationRequiredForFileManagement(false);
        } else {
            evApplicationKey.setAuthenticationRequiredForFileManagement(true);
        }
        if ((tempByte & 0x04) == 0x04) {
            evApplicationKey.setAuthenticationRequiredForFileConfigurationData(false);
        } else {
            evApplicationKey.setAuthenticationRequiredForFileConfigurationData(true);
        }
        // Masking with 0xF0 before shifting keeps a negative byte from sign-extending. For
        // example, 0xE3 gives an access right of 14.
        tempByte = (byte) ((applicationKeySettings[0] & 0xF0) >> 4);
        // Written straight into the inherited field instead of through a setter.
        evApplicationKey.appKeyChangeAccessRight = (byte) (tempByte & 0x0F);
        byte keySettings2 = applicationKeySettings[1];
        tempByte = (byte) (keySettings2 & 0x0F);
        evApplicationKey.setMaxNumberOfApplicationKeys(tempByte);
        // The key type is derived from the whole second byte by the parent's helper, while its low
        // nibble alone gives the key count.
        evApplicationKey.setKeyTypeOfApplicationKeys(EV1ApplicationKeySettings.getKeyTypeBaseOnKeySettingBytes(keySettings2));
        // Always cleared in this layout, whatever byte 1 holds.
        evApplicationKey.setIsoFileIdentifierPresent(false);

        // A third byte is read as the active version even though key sets have not yet been turned
        // on at this point.
        if (applicationKeySettings.length >= 3) {
            evApplicationKey.setActiveKeySetVersion(applicationKeySettings[2]);
        }
        if (applicationKeySettings.length >= 4) {
            // Key sets are inferred from the array having a fourth byte, not from a flag. VC keys
            // and capability data therefore stay false for every input.
            evApplicationKey.setApplicationKeySets(true);
            evApplicationKey.setNumberOfKeySets(applicationKeySettings[3]);
        }
        if ( applicationKeySettings.length >= 5 ) {
            evApplicationKey.setMaxKeySize(applicationKeySettings[4]);
        }
        if ( applicationKeySettings.length >= 6 ) {
            // Keeps only the three access-right bits, as the array constructor does.
            evApplicationKey.setRollKeysetAccessRight((byte) (applicationKeySettings[5]& 0x07));
        }
        return evApplicationKey;
    }

    public int getActiveKeySetVersion() {
        return this.activeKeySetVersion;
    }

    /**
     * Returns the same field as getActiveKeySetVersion; the two names are interchangeable.
     */
    public int getApplicationKeySetVersion() {
        return this.activeKeySetVersion;
    }

    public int getMaxKeySize() {
        return this.maxKeySize;
    }

    public int getNumberOfKeySets() {
        return this.numberOfKeySets;
    }

    public byte getRollKeysetAccessRight() {
        return this.rollKeysetAccessRight;
    }

    public boolean isApplicationCapabilityDataSet() {
        return this.applicationCapabilityData;
    }

    public boolean isApplicationKeySetsSet() {
        return this.applicationKeySets;
    }

    public boolean isApplicationVCKeysSet() {
        return this.applicationVCKeys;
    }

    public void setActiveKeySetVersion(int activeKeySetVersion) {
        this.activeKeySetVersion = activeKeySetVersion;
    }

    public void setApplicationCapabilityData(boolean applicationCapabilityData) {
        this.applicationCapabilityData = applicationCapabilityData;
    }

    public void setApplicationKeySets(boolean applicationKeySets) {
        this.applicationKeySets = applicationKeySets;
    }

    public void setApplicationVCKeys(boolean applicationVCKeys) {
        this.applicationVCKeys = applicationVCKeys;
    }

    public void setMaxKeySize(int maxKeySize) {
        this.maxKeySize = maxKeySize;
    }

    public void setNumberOfKeySets(int numberOfKeySets) {
        this.numberOfKeySets = numberOfKeySets;
    }

    public void setRollKeysetAccessRight(byte rollKeysetAccessRight) {
        this.rollKeysetAccessRight = rollKeysetAccessRight;
    }

    /**
     * Starts from the parent bytes. If any option flag is true, it sets 0x10 in byte 1 and appends
     * the option byte: 0x04 for capability data, 0x02 for VC keys and 0x01 for key sets. The
     * four-byte key block is added only for key sets. For example, VC keys alone add 0x02, while
     * the default key-set values add 0x01, 0x00, 0x02, 0x18, 0x00.
     */
    @Override
    public byte[] toByteArray() {
        boolean onepresent = false;
        byte[] common = super.toByteArray();

        if (this.applicationCapabilityData || this.applicationVCKeys || this.applicationKeySets) {
            // Modifies the array returned by the parent in place before that array is concatenated
            // or returned.
            common[1] |= KEYSETTING3_PRESENT;
            onepresent = true;
        }
        // The int fields are narrowed to their low eight bits, so a maxKeySize of 300 is written
        // as 44.
        byte b = (byte) this.activeKeySetVersion;
        byte b2 = (byte) this.numberOfKeySets;
        byte b3 = (byte) this.maxKeySize;
        byte b4 = this.rollKeysetAccessRight;
        byte[] keyBlock = new byte[]{b, b2, b3, b4};
        boolean keysettingsblockpresent = false;
        // The option byte is assembled from all three flags, independent of which block is
        // appended later.
        byte keysetting3 = (byte) (0 | (this.applicationCapabilityData ? 0x04 : 0x00));
        keysetting3 |= this.applicationVCKeys ? 0x02 : 0x00;
        if (this.applicationKeySets) {
            keysettingsblockpresent = true;
            keysetting3 |= 0x01;
        }
        // With no option flag set, the result matches the parent's layout exactly and keyBlock is
        // discarded.
        if (!onepresent) {
            return common;
        }

        if (keysettingsblockpresent) {
            // The arrays are joined through the ByteUtility instance held by CacheHolder, so that
            // cache must hold a ByteUtility at this point.
            return ((ByteUtility) CacheHolder.getCache()).concatAll(new byte[][]{common, new byte[]{keysetting3}, keyBlock});
        }
        return ((ByteUtility) CacheHolder.getCache()).concatAll(new byte[][]{common, new byte[]{keysetting3}});
    }

    /**
     * Despite its name, returns only the parent layout, without the 0x10 flag, the option byte or
     * the key-set block.
     */
    public byte[] toByteArrayEV2() {
        return super.toByteArray();
    }

    /**
     * Accumulates EV2 values, plus the EV1 values it inherits, and copies them into a fresh
     * instance in buildEV2. Each EV1 setter is overridden to route through an EV2-named variant,
     * which calls the parent setter through super.
     */
    public static class Builder extends EV1ApplicationKeySettings.Builder {
        // Counters driving the opaque branch conditions of the string decoder
        private static int decodeCounter = 0;
        /**
         * Static, so every Builder instance and every call to decodeString updates the same
         * counters.
         */
        private static int decodeState = 1;
        /**
         * Passed as the second argument to each per-character call inside decodeString.
         */
        private static int decodeKey = 2105204176;
        // Counters driving the opaque branch conditions of the setters
        private static int flowState = 1;
        /**
         * Static like flowState, so all Builder instances share this pair of counters.
         */
        private static int flowCounter = 0;
        private boolean applicationCapabilityData = false;
        private boolean applicationKeySets = false;
        private boolean applicationVCKeys = false;
        private int activeKeySetVersion = 0;
        /**
         * The default of 24 lies within the upper limit of 25 that setMaxKeySize enforces.
         */
        private int maxKeySize = 24;
        /**
         * The default of 2 equals the smallest count that setNumberOfKeySets accepts.
         */
        private int numberOfKeySets = 2;
        private byte rollKeysetAccessRight = (byte) 0;

        /**
         * Decodes an encoded message through reflectively loaded helpers, rotates and
         * optionally reverses it, and stores the result in {@code result[0]}.
         */
        private static void decodeString(int rotation, int length, int offset, String encoded, boolean reverse, Object[] result) {
            try {
                // These two integers key the cached Method objects in
                // ReflectiveLoader.methodCache, so each reflective lookup runs once and later
                // calls reuse it.
                Integer charMethodKey = 271332150;
                Integer advanceMethodKey = 2077048767;
                char[] source = encoded != null ? encoded.toCharArray() : null;
                CipherState state = new CipherState();
                // The output size comes from length, not from the length of encoded, and source is
                // indexed at every position below length.
                char[] decoded = new char[length];
                // state.index is the loop cursor. The loop never increments it itself, so progress
                // depends on the method invoked with state.
                state.index = 0;
                Throwable failure;
                // Normal completion returns from inside this loop. A reflective failure breaks out
                // with failure set and falls through to the rethrow below.
                decodeLoop: while (true) {
                    int index = state.index;
                    if (index < length) {
                        decodeState = (decodeCounter + 103) % 128;
                        // Each character is first shifted by offset and also kept in
                        // state.current. For example, an offset of 170 turns source code 65 into
                        // 235.
                        char c = decoded[index] = (char) (offset + (state.current = source[index]));
                        int key = decodeKey;
                        HashMap methodCache;
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = (int) c;
                            methodCache = ReflectiveLoader.methodCache;
                            // A cache miss loads a class through ReflectiveLoader from three
                            // values computed from ViewConfiguration results and looks up a static
                            // two-int method on it.
                            Object method = methodCache.get(charMethodKey);
                            if (method == null) {
                                char typeSelector = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class loadedClass = (Class) ReflectiveLoader.loadClass(typeSelector,
                                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 7,
                                        ViewConfiguration.getEdgeSlop() >> 16);
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = loadedClass.getMethod("", parameterTypes);
                                methodCache.put(charMethodKey, method);
                            }
                            // Invoked statically with the shifted character code and decodeKey.
                            // The returned Character replaces the stored character at this index.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // The throwable is kept and the loop stops; unwrapping and rethrowing
                            // happen after the loop.
                            failure = e;
                            break;
                        }
                        decoded[index] = charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Reuses the methodCache map fetched in the character step above. The
                            // second cached method takes state twice and is what moves the cursor
                            // forward.
                            Object method = methodCache.get(advanceMethodKey);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectiveLoader.loadClass((char) ((globalActionKeyTimeout < 0L ? -1
                                        : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                        8 - (ViewConfiguration.getFadingEdgeLength() >> 16), Color.argb(0, 0, 0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                methodCache.put(advanceMethodKey, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        decodeCounter = (decodeState + 103) % 128;
                        continue;
                    }
                    // Rotates the decoded characters left by rotation places. For example, "abcde"
                    // with rotation 2 becomes "cdeab". A rotation larger than length makes
                    // arraycopy throw IndexOutOfBoundsException.
                    if (rotation > 0) {
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        int shift = state.shift;
                        // First moves the leading shift characters to the tail; the next copy
                        // moves the rest to the front.
                        System.arraycopy(copy, 0, decoded, length - shift, shift);
                        int remaining = state.shift;
                        System.arraycopy(copy, remaining, decoded, 0, length - remaining);
                        decodeState = (decodeCounter + 105) % 128;
                    }
                    // Reverses into a new array, so "abc" becomes "cba". The cursor is again
                    // advanced only by the reflectively invoked method.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (true) {
                            int reverseIndex = state.index;
                            if (reverseIndex >= length) {
                                decoded = reversed;
                                break;
                            }
                            reversed[reverseIndex] = decoded[length - reverseIndex - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                HashMap methodCache = ReflectiveLoader.methodCache;
                                Object method = methodCache.get(advanceMethodKey);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    char typeSelector = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                    int classIndex = 8 - (KeyEvent.getMaxKeyCode() >> 16);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) ReflectiveLoader.loadClass(typeSelector, classIndex,
                                            complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))
                                            .getMethod("", Object.class, Object.class);
                                    methodCache.put(advanceMethodKey, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                // Leaves both loops at once so that reversal failures share the
                                // same rethrow path.
                                break decodeLoop;
                            }
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Method.invoke wraps an exception from the invoked method in
                // InvocationTargetException, so its cause, when present, is the exception
                // rethrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                // Goes through sneakyThrow so that checked throwables escape without a throws
                // clause. A failed decode therefore never returns normally.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Copies every builder field into a new instance, whether or not key sets are on. Which
         * bytes appear is decided later by toByteArray.
         */
        public EV2ApplicationKeySettings buildEV2() {
            EV2ApplicationKeySettings applicationSettings = new EV2ApplicationKeySettings();
            applicationSettings.setApplicationVCKeys(this.applicationVCKeys);
            applicationSettings.setApplicationKeySets(this.applicationKeySets);
            applicationSettings.setApplicationCapabilityData(this.applicationCapabilityData);
            applicationSettings.setActiveKeySetVersion(this.activeKeySetVersion);
            applicationSettings.setNumberOfKeySets(this.numberOfKeySets);
            applicationSettings.setMaxKeySize(this.maxKeySize);
            applicationSettings.setRollKeysetAccessRight(this.rollKeysetAccessRight);
            applicationSettings.setAuthenticationRequiredForFileManagement(this.authenticationRequiredForFileManagement);
            // The builder's directory configuration flag feeds the instance's file configuration
            // data setting.
            applicationSettings.setAuthenticationRequiredForFileConfigurationData(this.authenticationRequiredForDirectoryConfigurationData);
            applicationSettings.setAppKeySettingsChangeable(this.appKeySettingsChangeable);
            applicationSettings.setAppMasterKeyChangeable(this.appMasterKeyChangeable);
            applicationSettings.setAppKeyChangeAccessRight(this.appKeyChangeAccessRight);
            applicationSettings.setMaxNumberOfApplicationKeys(this.maxNumberOfApplicationKeys);
            applicationSettings.setIsoFileIdentifierPresent(this.isoFileIdentifierPresent);
            applicationSettings.setKeyTypeOfApplicationKeys(this.keyTypeOfApplicationKeys);
            flowState = (flowCounter + 51) % 128;
            return applicationSettings;
        }

        /**
         * No range check is applied to the version.
         */
        public Builder setActiveKeySetVersion(int activeKeySetVersion) {
            int i = flowState + 31;
            flowCounter = i % 128;
            if (i % 2 != 0) {
                this.activeKeySetVersion = activeKeySetVersion;
                int i2 = 2 / 0;
                return this;
            }
            this.activeKeySetVersion = activeKeySetVersion;
            return this;
        }

        public Builder setApplicationCapabilityData(boolean applicationCapabilityData) {
            int counter = flowCounter;
            int i = counter + 99;
            flowState = i % 128;
            if (i % 2 == 0) {
                this.applicationCapabilityData = applicationCapabilityData;
                int i2 = 8 / 0;
            } else {
                this.applicationCapabilityData = applicationCapabilityData;
            }
            flowState = (counter + 37) % 128;
            return this;
        }

        /**
         * Writes the same field as setActiveKeySetVersion, so whichever of the two is called last
         * wins.
         */
        public Builder setApplicationKeySetVersion(int applicationKeySetVersion) {
            int i = flowState;
            this.activeKeySetVersion = applicationKeySetVersion;
            flowCounter = (i + 67) % 128;
            return this;
        }

        /**
         * Decides whether the built instance serializes the option byte's 0x01 bit and the
         * four-byte key-set block.
         */
        public Builder setApplicationKeySets(boolean applicationKeySets) {
            int i = flowState;
            int i2 = i + 17;
            flowCounter = i2 % 128;
            if (i2 % 2 != 0) {
                this.applicationKeySets = applicationKeySets;
                throw null;
            }
            this.applicationKeySets = applicationKeySets;
            i += 43;
            flowCounter = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return this;
        }

        public Builder setApplicationVCKeys(boolean applicationVCKeys) {
            int i = flowState + 51;
            flowCounter = i % 128;
            if (i % 2 != 0) {
                this.applicationVCKeys = applicationVCKeys;
                int i2 = 31 / 0;
                return this;
            }
            this.applicationVCKeys = applicationVCKeys;
            return this;
        }

        /**
         * Calls the parent setter through super, so it does not re-enter the override of the same
         * name further down.
         */
        public Builder setAuthenticationRequiredForDirectoryConfigurationDataEV2(boolean authenticationRequired) {
            int i = flowCounter + 3;
            flowState = i % 128;
            if (i % 2 == 0) {
                super.setAuthenticationRequiredForDirectoryConfigurationData(authenticationRequired);
                throw null;
            }
            super.setAuthenticationRequiredForDirectoryConfigurationData(authenticationRequired);
            flowCounter = (flowState + 73) % 128;
            return this;
        }

        public Builder setAuthenticationRequiredForFileManagementEV2(boolean authenticationRequired) {
            int i = flowCounter + 109;
            flowState = i % 128;
            if (i % 2 == 0) {
                super.setAuthenticationRequiredForFileManagement(authenticationRequired);
                throw null;
            }
            super.setAuthenticationRequiredForFileManagement(authenticationRequired);
            flowCounter = (flowState + 75) % 128;
            return this;
        }

        public EV2ApplicationKeySettings.Builder setAppMasterKeyChangeableEV2(boolean appMasterKeySettingsChangeable) {
            flowCounter = (flowState + 75) % 128;
            super.setAppMasterKeyChangeable(appMasterKeySettingsChangeable);
            int i = flowState + 97;
            flowCounter = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return this;
        }

        public EV2ApplicationKeySettings.Builder setAppKeyChangeAccessRightEV2(byte appSettingsAccessRights) {
            flowCounter = (flowState + 93) % 128;
            super.setAppKeyChangeAccessRight(appSettingsAccessRights);
            flowState = (flowCounter + 69) % 128;
            return this;
        }

        /**
         * Satisfies the EV1 builder contract by returning the buildEV2 result, so callers of the
         * EV1 API receive an EV2 instance.
         */
        @Override
        public EV1ApplicationKeySettings build() {
            int i = flowState + 113;
            flowCounter = i % 128;
            if (i % 2 != 0) {
                EV2ApplicationKeySettings settings = buildEV2();
                int i2 = 52 / 0;
                return settings;
            }
            return buildEV2();
        }

        /**
         * The EV1 setter names below forward to their EV2 variants, so setting a value through
         * either name gives the same result.
         */
        @Override
        public EV1ApplicationKeySettings.Builder setMaxNumberOfApplicationKeys(int maxNumberOfKeys) {
            int i = flowState + 19;
            flowCounter = i % 128;
            if (i % 2 != 0) {
                setMaxNumberOfApplicationKeysEV2(maxNumberOfKeys);
                throw null;
            }
            return setMaxNumberOfApplicationKeysEV2(maxNumberOfKeys);
        }

        @Override
        public EV1ApplicationKeySettings.Builder setKeyTypeOfApplicationKeys(KeyType keyType) {
            int i = flowCounter + 41;
            flowState = i % 128;
            if (i % 2 == 0) {
                setKeyTypeOfApplicationKeysEV2(keyType);
                throw null;
            }
            EV2ApplicationKeySettings.Builder builder = setKeyTypeOfApplicationKeysEV2(keyType);
            flowCounter = (flowState + 35) % 128;
            return builder;
        }

        @Override
        public EV1ApplicationKeySettings.Builder setAppKeySettingsChangeable(boolean appKeySettingsChangeable) {
            int i = flowCounter + 85;
            flowState = i % 128;
            if (i % 2 == 0) {
                setAppKeySettingsChangeableEV2(appKeySettingsChangeable);
                throw null;
            }
            EV2ApplicationKeySettings.Builder builder = setAppKeySettingsChangeableEV2(appKeySettingsChangeable);
            int i2 = flowCounter + 13;
            flowState = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return builder;
        }

        @Override
        public EV1ApplicationKeySettings.Builder setAuthenticationRequiredForFileManagement(boolean authenticationRequired) {
            flowCounter = (flowState + 21) % 128;
            EV2ApplicationKeySettings.Builder builder = setAuthenticationRequiredForFileManagementEV2(authenticationRequired);
            flowState = (flowCounter + 63) % 128;
            return builder;
        }

        /**
         * Forwards to the EV2 variant, which in turn stores the value through the parent setter.
         */
        @Override
        public EV1ApplicationKeySettings.Builder setAuthenticationRequiredForDirectoryConfigurationData(boolean authenticationRequired) {
            int i = flowCounter + 103;
            flowState = i % 128;
            int parity = i % 2;
            EV2ApplicationKeySettings.Builder builder = setAuthenticationRequiredForDirectoryConfigurationDataEV2(authenticationRequired);
            if (parity == 0) {
                int i2 = 54 / 0;
            }
            return builder;
        }

        @Override
        public EV1ApplicationKeySettings.Builder setIsoFileIdentifierPresent(boolean appIsoFileIdentifier) {
            flowCounter = (flowState + 73) % 128;
            EV2ApplicationKeySettings.Builder builder = setIsoFileIdentifierPresentEV2(appIsoFileIdentifier);
            int i = flowState + 119;
            flowCounter = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return builder;
        }

        /**
         * Stores the flag through the parent setter and returns this builder typed as the EV2
         * Builder.
         */
        public EV2ApplicationKeySettings.Builder setIsoFileIdentifierPresentEV2(boolean appIsoFileIdentifier) {
            int i = flowCounter + 91;
            flowState = i % 128;
            if (i % 2 == 0) {
                super.setIsoFileIdentifierPresent(appIsoFileIdentifier);
                throw null;
            }
            super.setIsoFileIdentifierPresent(appIsoFileIdentifier);
            int i2 = flowState + 11;
            flowCounter = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return this;
        }

        /**
         * The key count is stored by the parent setter; no range is checked here.
         */
        public EV2ApplicationKeySettings.Builder setMaxNumberOfApplicationKeysEV2(int maxNumberOfKeys) {
            flowCounter = (flowState + 45) % 128;
            super.setMaxNumberOfApplicationKeys(maxNumberOfKeys);
            int i = flowCounter + 13;
            flowState = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return this;
        }

        @Override
        public EV1ApplicationKeySettings.Builder setAppKeyChangeAccessRight(byte appSettingsAccessRights) {
            flowCounter = (flowState + 103) % 128;
            EV2ApplicationKeySettings.Builder builder = setAppKeyChangeAccessRightEV2(appSettingsAccessRights);
            flowState = (flowCounter + 7) % 128;
            return builder;
        }

        @Override
        public EV1ApplicationKeySettings.Builder setAppMasterKeyChangeable(boolean appMasterKeySettingsChangeable) {
            flowState = (flowCounter + 85) % 128;
            EV2ApplicationKeySettings.Builder builder = setAppMasterKeyChangeableEV2(appMasterKeySettingsChangeable);
            flowState = (flowCounter + 115) % 128;
            return builder;
        }

        /**
         * Stores the key type through the parent setter, typed for EV2 chaining.
         */
        public EV2ApplicationKeySettings.Builder setKeyTypeOfApplicationKeysEV2(KeyType keyType) {
            int i = flowCounter + 35;
            flowState = i % 128;
            if (i % 2 == 0) {
                super.setKeyTypeOfApplicationKeys(keyType);
                throw null;
            }
            super.setKeyTypeOfApplicationKeys(keyType);
            return this;
        }

        public EV2ApplicationKeySettings.Builder setAppKeySettingsChangeableEV2(boolean appKeySettingsChangeable) {
            int i = flowCounter + 73;
            flowState = i % 128;
            if (i % 2 == 0) {
                super.setAppKeySettingsChangeable(appKeySettingsChangeable);
                int i2 = 73 / 0;
                return this;
            }
            super.setAppKeySettingsChangeable(appKeySettingsChangeable);
            return this;
        }

        /**
         * Values up to 25 are accepted with no lower bound, so 16 or -1 are stored. A value of 26
         * or more stores nothing, reports a decoded message through ErrorReporter2 and returns
         * null, so a chained call on the result would throw NullPointerException.
         */
        public EV2ApplicationKeySettings.Builder setMaxKeySize(int maxKeySize) {
            int i = flowState;
            flowCounter = (i + 111) % 128;
            if (maxKeySize <= 25) {
                this.maxKeySize = maxKeySize;
                i += 95;
                flowCounter = i % 128;
                if (i % 2 != 0) {
                    int i2 = 55 / 0;
                }
                return this;
            }
            // The three decodeString arguments are computed inline from Android framework calls,
            // and no reversal is requested here.
            int rotation = Color.argb(0, 0, 0, 0) + 31;
            int length = 35 - View.resolveSizeAndState(0, 0, 0);
            int offset = MotionEvent.axisFromString("") + 171;
            Object[] result = new Object[1];
            decodeString(rotation, length, offset,
                    "",
                    false, result);
            // decodeString leaves its text in result[0], which is interned and then reported.
            ErrorReporter2.report(((String) result[0]).intern());
            return null;
        }

        /**
         * Counts below 2 are always rejected. The upper limit depends on the parity of the shared
         * counter: 55 when it is odd, 16 when it is even. For example, with flowCounter at 0, the
         * sum 108 is even, so 20 is rejected.
         */
        public EV2ApplicationKeySettings.Builder setNumberOfKeySets(int numberOfKeySets) {
            int i = (flowCounter + 55) % 128;
            flowState = i;
            if (numberOfKeySets >= 2) {
                i += 53;
                flowCounter = i % 128;
                if (i % 2 != 0 ? numberOfKeySets <= 55 : numberOfKeySets <= 16) {
                    this.numberOfKeySets = numberOfKeySets;
                    return this;
                }
            }
            // As in setMaxKeySize, a rejected count decodes a message, this time with reversal,
            // reports it and returns null without storing anything.
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int rotation = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 5;
            int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 42;
            int offset = 167 - TextUtils.indexOf("", '0', 0);
            Object[] result = new Object[1];
            decodeString(rotation, length, offset,
                    "",
                    true, result);
            ErrorReporter2.report(((String) result[0]).intern());
            return null;
        }

        /**
         * The roll right is stored without the three-bit mask that the parsers apply.
         */
        public EV2ApplicationKeySettings.Builder setRollKeysetAccessRight(byte rollKeysetAccessRight) {
            int i = flowState;
            int i2 = i + 57;
            flowCounter = i2 % 128;
            if (i2 % 2 != 0) {
                this.rollKeysetAccessRight = rollKeysetAccessRight;
                throw null;
            }
            this.rollKeysetAccessRight = rollKeysetAccessRight;
            i += 17;
            flowCounter = i % 128;
            return this;
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so no ClassCastException occurs and the
            // original throwable propagates. The RuntimeException return type only lets callers
            // write throw sneakyThrow(...).
            throw (T) thrown;
        }
    }
}
