/*
 * Models the key settings of a DESFire EV3 application: it decodes them from card bytes, encodes
 * them back, and builds them from chosen values. The static factory splits the first byte into
 * four permission bits and a key-change access right. It then reads key count and key type from
 * the second byte, and optional key-set fields from bytes three to six. toByteArray starts from
 * the EV2 encoding and, when any of four extended features is on, sets bit 0x10 of its second byte
 * and appends an option byte, plus four key-set bytes when key sets are on. The nested Builder
 * gathers values, and build_2 copies them into a fresh instance. Its range-checked setters report
 * a message built by decryptString and return null.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.codec.state.CipherState;
import com.ralvelor.nfclib.KeyType;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.CacheHolder;
import unnamed.ErrorReporter2;
import unnamed.ReflectiveLoader;
import unnamed.SslPlatform;

/**
 * The Class EV3ApplicationKeySettings.
 */
public class EV3ApplicationKeySettings extends EV2ApplicationKeySettings {

    /**
     * Read by toByteArray: when true it sets bit 0x10 in the option byte and also makes the option
     * byte appear in the output. It is written through its setter or the Builder, not by the
     * byte-parsing factory.
     */
    protected boolean appDeletionWithAppMasterKey;

    /**
     * Instantiates a new EV3 application key settings.
     */
    public EV3ApplicationKeySettings() {}

    /**
     * Creates EV3 application key settings from the key settings bytes.
     *
     * @param stream the key settings bytes
     * @return the EV3 application key settings
     */
    public static EV3ApplicationKeySettings createEV3ApplicationKeySettings(byte[] stream)
    {
        // Needs at least two bytes, or indexing stream[1] throws ArrayIndexOutOfBoundsException.
        // Worked example: stream[0] = 0x3B gives low nibble 0x0B. Bit 0x08 makes settings
        // changeable, bit 0x01 makes the master key changeable, and bit 0x02 means no
        // authentication for file management. Bit 0x04 is clear, so authentication is required for
        // configuration data. The high nibble gives access right 3.
        EV3ApplicationKeySettings keySettings = new EV3ApplicationKeySettings();
        // Only the low nibble holds the four permission flags, so masking here lets the tests
        // below compare against single bits.
        byte fileSettings = (byte) (stream[0] & 0x0f);

        // This setting determines if the Application Key Settings are changeable or not.
        if((fileSettings & 0x08) == 8)
            keySettings.setAppKeySettingsChangeable(true);
        else
            keySettings.setAppKeySettingsChangeable(false);

        // This setting determines if the Application Master Key is changeable or not.
        if((fileSettings & 0x01) == 1)
            keySettings.setAppMasterKeyChangeable(true);
        else
            keySettings.setAppMasterKeyChangeable(false);

        // Bit 1 set: no authentication required for file management.
        if((fileSettings & 0x02) == 2)
            keySettings.setAuthenticationRequiredForFileManagement(false);
        else
            keySettings.setAuthenticationRequiredForFileManagement(true);

        // Bit 2 set: no authentication required for file configuration data.
        if((fileSettings & 0x04) == 4)
            keySettings.setAuthenticationRequiredForFileConfigurationData(false);
        else
            keySettings.setAuthenticationRequiredForFileConfigurationData(true);

        // The high nibble of the first byte becomes the key-change access right. The byte is
        // sign-extended to int before masking, so 0xE3 becomes 0xE0 after the 0xf0 mask, then 0x0E
        // after the shift and final mask.
        keySettings.appKeyChangeAccessRight = (byte)((stream[0] & 0xf0)>>4 & 0x0f);
        // Only the low nibble is the key count, so 0x8E yields 14. The key type is derived
        // separately from the whole byte by the EV1 helper.
        keySettings.setMaxNumberOfApplicationKeys((byte)(stream[1] & 0x0f));
        KeyType keytype = EV1ApplicationKeySettings.getKeyTypeBaseOnKeySettingBytes(stream[1]);
        keySettings.setKeyTypeOfApplicationKeys(keytype);
        // This decoder always marks the ISO file identifier as absent, whatever the input bytes
        // hold.
        keySettings.setIsoFileIdentifierPresent(false);

        // Bytes three to six are optional and each is read only when the array is long enough. A
        // four-byte array therefore sets the active key-set version and key-set count, and also
        // turns the key-sets feature on. Max key size and roll access right keep their defaults.
        if(stream.length>=3)
        {
            keySettings.setActiveKeySetVersion(stream[2]);
        }
        if(stream.length>=4)
        {
            keySettings.setApplicationKeySets(true);
            keySettings.setNumberOfKeySets(stream[3]);
        }
        if(stream.length>=5)
        {
            keySettings.setMaxKeySize(stream[4]);
        }
        if(stream.length>=6)
        {
            // Only the low three bits of the sixth byte are kept as the roll key-set access right,
            // so 0xFD is stored as 5.
            keySettings.setRollKeysetAccessRight((byte) (stream[5] & 0x7));
        }
        return keySettings;
    }

    public boolean isAppDeletionWithAppMasterKey() {
        return appDeletionWithAppMasterKey;
    }

    public void setAppDeletionWithAppMasterKey(boolean appDeletionWithAppMasterKey) {
        this.appDeletionWithAppMasterKey = appDeletionWithAppMasterKey;
    }

    /**
     * Output is the EV2 encoding alone unless at least one of the four extended features is on. In
     * that case the option byte follows it, and the four key-set bytes follow that only when key
     * sets are enabled.
     */
    @Override
    public byte[] toByteArray()
    {
        boolean ftPresent = false;
        // The EV2 encoding is the base, and its second byte is patched below, so this array must
        // have at least two bytes.
        byte[] keyByte = super.toByteArrayEV2();
        // Bit 0x10 in the second byte tells the reader that an option byte follows. It is set on
        // exactly the same condition that decides whether that byte is appended.
        if(applicationCapabilityData || applicationVCKeys || applicationKeySets || appDeletionWithAppMasterKey)
        {
            keyByte[1] |= 0x10;
            ftPresent= true;
        }

        // The four key-set bytes are always filled but only emitted when applicationKeySets is
        // true. Casting to byte keeps the low eight bits, so a key-set count of 16 becomes 0x10
        // and a max key size of 24 becomes 0x18.
        byte[] ftByteMain = new byte[4];
        byte[] ftByte = new byte[1];
        boolean ksPresent = false;
        ftByteMain[0] = (byte)activeKeySetVersion;
        ftByteMain[1] = (byte)numberOfKeySets;
        ftByteMain[2] = (byte)maxKeySize;
        ftByteMain[3] = rollKeysetAccessRight;
        // Option byte layout: 0x10 app deletion with master key, 0x04 capability data, 0x02 VC
        // keys, 0x01 key sets. For example, deletion plus key sets gives 0x11, and the result is
        // the EV2 bytes, then 0x11, then the four key-set bytes.
        if (appDeletionWithAppMasterKey)
        {
            ftByte[0] = (byte) (ftByte[0] | 16);
        }
        if(applicationCapabilityData)
        {
            ftByte[0] = (byte)(ftByte[0] | 4);
        }
        if(applicationVCKeys)
        {
            ftByte[0] = (byte)(ftByte[0] | 2);
        }
        if(applicationKeySets)
        {
            ftByte[0] = (byte)(ftByte[0] | 1);
            ksPresent = true;
        }
        // ftPresent and ksPresent mirror the flags tested above, so key-set bytes are never
        // appended without the option byte before them.
        if(ftPresent)
        {
            if(ksPresent)
                return ((SslPlatform) CacheHolder.getCache()).concatAll(new byte[][]{keyByte, ftByte, ftByteMain});
            return ((SslPlatform) CacheHolder.getCache()).concatAll(new byte[][]{keyByte, ftByte});
        }
        else
            return keyByte;
    }

    /**
     * Creates Application Key Settings data from a byte array.
     */
    public EV3ApplicationKeySettings(byte []keySettings)
    {
        // Parsing of the raw array is left entirely to the EV2 constructor; no EV3-only field is
        // set here.
        super(keySettings);
    }

    /**
     * Instantiates a new EV3 application key settings.
     */
    public EV3ApplicationKeySettings(final byte keyTypeOfFirstkey, final byte keyNumber,
           final byte keyVer, final byte cryptoMethod, final byte ktype, final byte keySettings, final byte  authKeyNumber)
    {
        // All seven values are passed unchanged to the EV2 constructor, so the EV3-only fields
        // keep their Java defaults.
        super(keyTypeOfFirstkey, keyNumber, keyVer, cryptoMethod, ktype, keySettings,authKeyNumber);
    }

    /**
     * The Class Builder.
     */
    public static class Builder extends EV1ApplicationKeySettings.Builder
    {

        /** The application capability data. */
        private boolean applicationCapabilityData = false;

        /** The application vc keys. */
        private boolean applicationVCKeys = false;

        /** The application key sets. */
        private boolean applicationKeySets = false;

        /** The active key set version. */
        private int activeKeySetVersion = 0;

        /** The number of key sets. */
        private int numberOfKeySets = 2;

        /** The max key size. */
        private int maxKeySize = 24;

        /** The roll keyset access right. */
        private byte rollKeysetAccessRight = 0;

        /**
         * Copied into the built instance by build_2. When true, toByteArray on the result emits
         * the option byte with bit 0x10 set.
         */
        private boolean appDeletionWithAppMasterKey = false;

        /**
         * Sets the application capability data.
         *
         * @param appCapData the app cap data
         * @return the builder
         */
        public Builder setApplicationCapabilityData(boolean appCapData)
        {
            // Stores the capability-data flag that build_2 copies to the instance, where it turns
            // on option bit 0x04 in toByteArray.
            int i = apduExchange = (AndroidApduHandler + 77) % 128;
            applicationCapabilityData = appCapData;
            int i1 = i + 51;
            AndroidApduHandler = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return this;
        }

        /**
         * Sets the application vc keys.
         *
         * @param appvcKeys the new application vc keys
         * @return the builder
         */
        public Builder setApplicationVCKeys(boolean appvcKeys)
        {
            int i = apduExchange = (AndroidApduHandler + 55) % 128;
            // Stores the VC-keys flag that build_2 copies, where it turns on option bit 0x02 and
            // forces the option byte into the encoding.
            applicationVCKeys = appvcKeys;
            int i1 = i + 39;
            AndroidApduHandler = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return this;
        }

        /**
         * Sets the application key sets.
         *
         * @param set the new application key sets
         * @return the builder
         */
        public Builder setApplicationKeySets(boolean set)
        {
            int i = AndroidApduHandler + 97;
            apduExchange = i % 128;
            if (i % 2 == 0) {
                applicationKeySets= set;
                throw null;
            }
            // The key-sets flag decides both option bit 0x01 and whether the four key-set bytes
            // are appended by toByteArray.
            applicationKeySets= set;
            return this;
        }

        /**
         * Sets the application key set version.
         *
         * @param keyVer the new application key set version
         * @return the builder
         */
        public Builder setApplicationKeySetVersion(int keyVer)
        {
            int i = AndroidApduHandler = (apduExchange + 39) % 128;
            // Writes the same field as setActiveKeySetVersion, so whichever of the two is called
            // last wins.
            activeKeySetVersion = keyVer;
            int i1 = i + 69;
            apduExchange = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }
            return this;
        }

        /**
         * Sets the active key set version.
         *
         * @param keyVer the key ver
         * @return the builder
         */
        public Builder setActiveKeySetVersion(int keyVer)
        {
            int i = AndroidApduHandler;
            // Any int is accepted, but toByteArray keeps only its low eight bits when encoding.
            activeKeySetVersion = keyVer;
            int i1 = i + 61;
            apduExchange = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }
            return this;
        }

        /**
         * Sets the number of key sets (2 to 16).
         *
         * @param noOfKsets the new number of key sets
         * @return the builder
         */
        public Builder setNumberOfKeySets(int noOfKsets)
        {
            int exchange = apduExchange;
            AndroidApduHandler = (exchange + 81) % 128;
            // Only counts from 2 to 16 inclusive are stored. For example, 1 and 17 both fall
            // through to the error path and leave the default of 2 in place.
            if (noOfKsets >= 2) {
                exchange += 59;
                int i = exchange % 128;
                AndroidApduHandler = i;
                if (noOfKsets <= 16) {
                    numberOfKeySets = noOfKsets;
                    i += 51;
                    apduExchange = i % 128;
                    return this;
                }
            }
            // Out of range: report the error
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int i = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 3;
            int i1 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 42;
            int i2 = View.getDefaultSize(0, 0) + 233;
            Object[] os = new Object[1];
            decryptString(i, i1, i2,
                    "",
                    true, os);
            ErrorReporter2.report(((String) os[0]).intern());
            // A null return means any setter chained after an out-of-range count throws
            // NullPointerException, so callers must not chain past this call unless the value is
            // known to be valid.
            return null;
        }

        /**
         * Sets the max key size.
         *
         * @param maxKeySize1 the max key size1
         * @return the builder
         */
        public Builder setMaxKeySize(int maxKeySize1)
        {
            int i = AndroidApduHandler + 13;
            int i1 = i % 128;
            apduExchange = i1;
            // Only an upper bound is checked: 0 or a negative size is stored as is. Any value
            // above 24 takes the error path and the field keeps its previous value.
            if (maxKeySize1 <= 24) {
                maxKeySize = maxKeySize1;
                i1 += 19;
                AndroidApduHandler = i1 % 128;
                if (i1 % 2 != 0) {
                    int i2 = 78 / 0;
                }
                return this;
            }
            // Out of range: report the error
            float length = PointF.length(0.0F, 0.0F);
            // These values are again the shift, length and offset for decryptString, whose output
            // becomes the reported message.
            int i2 = 24 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            int i3 = 35 - (ViewConfiguration.getPressedStateDuration() >> 16);
            int i4 = ExpandableListView.getPackedPositionType(0L) + 235;
            Object[] os = new Object[1];
            decryptString(i2, i3, i4,
                    "",
                    true, os);
            ErrorReporter2.report(((String) os[0]).intern());
            return null;
        }

        /**
         * Sets the roll keyset access right.
         *
         * @param roll the new roll keyset access right
         * @return the builder
         */
        public Builder setRollKeysetAccessRight(byte roll)
        {
            int i = AndroidApduHandler;
            int i1 = i + 113;
            apduExchange = i1 % 128;
            if (i1 % 2 == 0) {
                rollKeysetAccessRight = roll;
                throw null;
            }
            // Stored whole here, but toByteArray writes it directly as the fourth key-set byte,
            // while the byte parser keeps only its low three bits.
            rollKeysetAccessRight = roll;
            i += 17;
            apduExchange = i % 128;
            if (i % 2 == 0) {
                int i2 = 62 / 0;
            }
            return this;
        }

        public Builder setAppDeletionWithAppMasterKey(boolean appDeletionWithAppMasterKey)
        {
            int i = AndroidApduHandler + 81;
            apduExchange = i % 128;
            if (i % 2 == 0) {
                this.appDeletionWithAppMasterKey = appDeletionWithAppMasterKey;
                throw null;
            }
            // Read by build_2 as the last field copied into the new instance.
            this.appDeletionWithAppMasterKey = appDeletionWithAppMasterKey;
            return this;
        }

        /**
         * Delegates to the _2 variant, which calls the parent builder and returns this EV3
         * builder. The caller can cast the result back to reach the EV3-only setters.
         */
        @Override
        /**
         * Sets the application key change access right.
         *
         * @return the builder
         */
        public EV1ApplicationKeySettings.Builder setAppKeyChangeAccessRight(byte accesRight)
        {
            apduExchange = (AndroidApduHandler + 99) % 128;
            Builder builder = setAppKeyChangeAccessRight_2(accesRight);
            int i = apduExchange + 41;
            AndroidApduHandler = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return builder;
        }

        @Override
        /**
         * Sets whether the application key settings are changeable.
         *
         * @return the builder
         */
        public EV1ApplicationKeySettings.Builder setAppKeySettingsChangeable(boolean isAppKey)
        {
            // The value reaches the parent builder's field through setAppKeySettingsChangeable_2,
            // and build_2 later copies it to the instance.
            int i = apduExchange + 43;
            AndroidApduHandler = i % 128;
            if (i % 2 != 0) {
                setAppKeySettingsChangeable_2(isAppKey);
                throw null;
            }
            return setAppKeySettingsChangeable_2(isAppKey);
        }

        @Override
        /**
         * Sets whether the application master key is changeable.
         *
         * @return the builder
         */
        public EV1ApplicationKeySettings.Builder setAppMasterKeyChangeable(boolean isAppMasterKey)
        {
            // The master-key flag is stored by the parent builder via the _2 helper. It becomes
            // bit 0x01 of the first settings byte when parsed back.
            AndroidApduHandler = (apduExchange + 29) % 128;
            Builder builder = setAppMasterKeyChangeable_2(isAppMasterKey);
            apduExchange = (AndroidApduHandler + 43) % 128;
            return builder;
        }

        @Override
        /**
         * Sets whether authentication is required for file management.
         *
         * @return the builder
         */
        public EV1ApplicationKeySettings.Builder setAuthenticationRequiredForFileManagement(boolean isAuthenticationRequired)
        {
            // The stored value ends up in the instance's file-management flag, which the byte
            // parser links to bit 0x02 being clear.
            apduExchange = (AndroidApduHandler + 1) % 128;
            Builder builder = setAuthenticationRequiredForFileManagement_2(isAuthenticationRequired);
            int i = AndroidApduHandler + 51;
            apduExchange = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return builder;
        }

        @Override
        /**
         * Sets whether authentication is required for directory configuration data.
         *
         * @return the builder
         */
        public EV1ApplicationKeySettings.Builder setAuthenticationRequiredForDirectoryConfigurationData(boolean isAuthenticationRequired)
        {
            // The value is kept in the parent builder's directory-configuration field, which
            // build_2 stores as the instance's file-configuration flag.
            AndroidApduHandler = (apduExchange + 95) % 128;
            Builder builder = setAuthenticationRequiredForDirectoryConfigurationData_2(isAuthenticationRequired);
            apduExchange = (AndroidApduHandler + 53) % 128;
            return builder;
        }

        @Override
        /**
         * Sets whether an ISO file identifier is present.
         *
         * @return the builder
         */
        public EV1ApplicationKeySettings.Builder setIsoFileIdentifierPresent(boolean isoFileIdentifierPresent)
        {
            // The ISO identifier flag set here is copied by build_2. The byte parser, by contrast,
            // always sets it false.
            int i = AndroidApduHandler + 103;
            apduExchange = i % 128;
            if (i % 2 == 0) {
                setIsoFileIdentifierPresent_2(isoFileIdentifierPresent);
                throw null;
            }
            Builder builder = setIsoFileIdentifierPresent_2(isoFileIdentifierPresent);
            AndroidApduHandler = (apduExchange + 93) % 128;
            return builder;
        }

        @Override
        /**
         * Sets the key type of the application keys.
         *
         * @return the builder
         */
        public EV1ApplicationKeySettings.Builder setKeyTypeOfApplicationKeys(KeyType keyTypeOfApplicationKeys)
        {
            // The key type stored here is passed by build_2 to the instance unchanged.
            int i = apduExchange + 29;
            AndroidApduHandler = i % 128;
            if (i % 2 != 0) {
                setKeyTypeOfApplicationKeys_2(keyTypeOfApplicationKeys);
                throw null;
            }
            return setKeyTypeOfApplicationKeys_2(keyTypeOfApplicationKeys);
        }

        @Override
        /**
         * Sets the max number of keys for this application.
         * @return the builder
         */
        public EV1ApplicationKeySettings.Builder setMaxNumberOfApplicationKeys(int maxappKey)
        {
            // No range check is done at this level; the count is handed to the parent builder as
            // given.
            int i1 = apduExchange + 17;
            AndroidApduHandler = i1 % 128;
            if (i1 % 2 != 0) {
                setMaxNumberOfApplicationKeys_2(maxappKey);
                throw null;
            }
            Builder builder = setMaxNumberOfApplicationKeys_2(maxappKey);
            AndroidApduHandler = (apduExchange + 117) % 128;
            return builder;
        }

        /**
         * Static counters read and rewritten modulo 128 by the builder's setters, its build
         * methods and decryptString. Because they are static, every Builder instance and thread
         * shares them.
         */
        private static int decodePassCount;
        private static int decodeStepCount = 1;
        private static int AndroidApduHandler;
        private static int apduExchange = 1;
        /**
         * Passed as the second int argument to the reflectively loaded per-character method in
         * decryptString, for every character decoded.
         */
        private static int getReader = 2105203991;

        /**
         * Builds the EV3ApplicationKeySettings.
         * <br><b>usage: </b> EV3ApplicationKeySettings ev3AppKeySetting =new EV3ApplicationKeySettings
         *.Builder().build();<br>
         *@return the ApplicationKeySettings
         */
        @Override
        public EV1ApplicationKeySettings build() {
            // The actual construction happens in build_2, which returns an
            // EV3ApplicationKeySettings through the EV1 return type.
            int i = AndroidApduHandler + 39;
            apduExchange = i % 128;
            if (i % 2 == 0) {
                EV3ApplicationKeySettings settings = build_2();
                int i1 = 45 / 0;
                return settings;
            }
            return build_2();
        }

        public EV3ApplicationKeySettings build_2() {
            // Each builder field is copied into a new instance, so later builder changes never
            // affect settings already built. The parent builder's directory-configuration flag is
            // stored as the instance's file-configuration flag, the same flag the parser reads
            // from bit 0x04.
            EV3ApplicationKeySettings setting = new EV3ApplicationKeySettings();
            setting.setApplicationVCKeys(applicationVCKeys);
            setting.setApplicationKeySets(applicationKeySets);
            setting.setApplicationCapabilityData(applicationCapabilityData);
            setting.setActiveKeySetVersion(activeKeySetVersion);
            setting.setNumberOfKeySets(numberOfKeySets);
            setting.setMaxKeySize(maxKeySize);
            setting.setRollKeysetAccessRight(rollKeysetAccessRight);
            setting.setAuthenticationRequiredForFileManagement(authenticationRequiredForFileManagement);
            setting.setAuthenticationRequiredForFileConfigurationData(authenticationRequiredForDirectoryConfigurationData);
            setting.setAppKeySettingsChangeable(appKeySettingsChangeable);
            setting.setAppMasterKeyChangeable(appMasterKeyChangeable);
            setting.setAppKeyChangeAccessRight(appKeyChangeAccessRight);
            setting.setMaxNumberOfApplicationKeys(maxNumberOfApplicationKeys);
            setting.setIsoFileIdentifierPresent(isoFileIdentifierPresent);
            setting.setKeyTypeOfApplicationKeys(keyTypeOfApplicationKeys);
            setting.setAppDeletionWithAppMasterKey(appDeletionWithAppMasterKey);
            int i = apduExchange + 17;
            AndroidApduHandler = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return setting;
        }

        /**
         * Each _2 helper calls the parent builder's setter to store the value and returns this
         * typed as the EV3 Builder. That way the overriding setters above can return it and chains
         * keep the EV3 type.
         */
        public Builder setAppKeyChangeAccessRight_2(byte accessRight) {
            AndroidApduHandler = (apduExchange + 33) % 128;
            super.setAppKeyChangeAccessRight(accessRight);
            int i = apduExchange + 57;
            AndroidApduHandler = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return this;
        }

        /**
         * Stores the flag through the parent builder. build_2 later passes it to
         * setAppKeySettingsChangeable on the instance.
         */
        public Builder setAppKeySettingsChangeable_2(boolean changeable) {
            int i = apduExchange + 19;
            AndroidApduHandler = i % 128;
            if (i % 2 != 0) {
                super.setAppKeySettingsChangeable(changeable);
                int i2 = 8 / 0;
                return this;
            }
            super.setAppKeySettingsChangeable(changeable);
            return this;
        }

        /**
         * Parent storage is used because build_2 reads appMasterKeyChangeable from the inherited
         * field.
         */
        public Builder setAppMasterKeyChangeable_2(boolean changeable) {
            apduExchange = (AndroidApduHandler + 41) % 128;
            super.setAppMasterKeyChangeable(changeable);
            int i = apduExchange + 85;
            AndroidApduHandler = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return this;
        }

        /**
         * The value lands in the inherited authenticationRequiredForFileManagement field that
         * build_2 copies.
         */
        public Builder setAuthenticationRequiredForFileManagement_2(boolean required) {
            apduExchange = (AndroidApduHandler + 77) % 128;
            super.setAuthenticationRequiredForFileManagement(required);
            AndroidApduHandler = (apduExchange + 67) % 128;
            return this;
        }

        /**
         * Writes the inherited directory-configuration field, which build_2 maps onto the
         * file-configuration setting.
         */
        public Builder setAuthenticationRequiredForDirectoryConfigurationData_2(boolean required) {
            int i = apduExchange + 105;
            AndroidApduHandler = i % 128;
            if (i % 2 != 0) {
                super.setAuthenticationRequiredForDirectoryConfigurationData(required);
                throw null;
            }
            super.setAuthenticationRequiredForDirectoryConfigurationData(required);
            return this;
        }

        /**
         * Stores the presence flag in the inherited field read by build_2.
         */
        public Builder setIsoFileIdentifierPresent_2(boolean present) {
            AndroidApduHandler = (apduExchange + 29) % 128;
            super.setIsoFileIdentifierPresent(present);
            int i = apduExchange + 59;
            AndroidApduHandler = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return this;
        }

        /**
         * Stores the key type in the inherited field; build_2 copies it without checking for null.
         */
        public Builder setKeyTypeOfApplicationKeys_2(KeyType type) {
            apduExchange = (AndroidApduHandler + 125) % 128;
            super.setKeyTypeOfApplicationKeys(type);
            int i = apduExchange + 83;
            AndroidApduHandler = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return this;
        }

        /**
         * The inherited setter receives the count unchanged; any checks it makes are its own.
         */
        public Builder setMaxNumberOfApplicationKeys_2(int maxKeys) {
            AndroidApduHandler = (apduExchange + 91) % 128;
            super.setMaxNumberOfApplicationKeys(maxKeys);
            int i = apduExchange + 43;
            AndroidApduHandler = i % 128;
            if (i % 2 != 0) {
                int i2 = 95 / 0;
            }
            return this;
        }

        /**
         * Decodes an encoded string into out[0]: each character is offset and transformed,
         * then the result is rotated by shift and optionally reversed.
         */
        private static void decryptString(int shift, int length, int offset, String encoded, boolean reverse, Object[] out) {
            // The encoded text must have at least length characters, and shift must lie between 0
            // and length, or indexing and arraycopy throw. Any throwable raised inside is rethrown
            // unchecked through doFinally.
            try {
                // Both keys index ReflectiveLoader.methodCache, so each reflective method is
                // looked up once and reused on later calls.
                Integer charMethodKey = 271332150;
                Integer advanceMethodKey = 2077048767;
                char[] source = encoded != null ? encoded.toCharArray() : null;
                CipherState state = new CipherState();
                char[] result = new char[length];
                // state.decode is the loop index. It is advanced only by the reflectively invoked
                // method below, so the loop ends only if that method increments it.
                state.decode = 0;
                Throwable failure;
                decodeLoop: while (true) {
                    int index = state.decode;
                    if (index >= length) {
                        // Rotates the result left by shift. With length 5 and shift 2, "abcde"
                        // becomes "cdeab": the first two characters move to positions 3 and 4, and
                        // positions 2 to 4 move to the front.
                        if (shift > 0) {
                            decodeStepCount = (decodePassCount + 1) % 128;
                            state.apduExchange = shift;
                            char[] copy = new char[length];
                            System.arraycopy(result, 0, copy, 0, length);
                            int rotation = state.apduExchange;
                            System.arraycopy(copy, 0, result, length - rotation, rotation);
                            int rotationStart = state.apduExchange;
                            System.arraycopy(copy, rotationStart, result, 0, length - rotationStart);
                        }
                        // Reverses after rotating, so the example "cdeab" becomes "baedc". This
                        // loop also depends on the advance method to move state.decode forward.
                        if (reverse) {
                            char[] reversed = new char[length];
                            state.decode = 0;
                            decodeStepCount = (decodePassCount + 73) % 128;
                            while (true) {
                                int position = state.decode;
                                if (position >= length) {
                                    break;
                                }
                                reversed[position] = result[length - position - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    HashMap cache = ReflectiveLoader.methodCache;
                                    Object method = cache.get(advanceMethodKey);
                                    if (method == null) {
                                        // Loaded on first use and cached under advanceMethodKey.
                                        // The same cache entry is shared with the advance call in
                                        // the main loop.
                                        method = ((Class) ReflectiveLoader.loadClass((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                                7 - MotionEvent.axisFromString(""), TextUtils.indexOf("", '0', 0) + 1))
                                                .getMethod("", Object.class, Object.class);
                                        cache.put(advanceMethodKey, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    // Leaves both loops at once so the failure handling after the
                                    // outer loop runs.
                                    break decodeLoop;
                                }
                                decodePassCount = (decodeStepCount + 111) % 128;
                            }
                            result = reversed;
                        }
                        out[0] = new String(result);
                        return;
                    }
                    // First stage of each character: the source char plus offset, stored in state
                    // before the reflective transform replaces it.
                    char current = result[index] = (char) (offset + (state.AndroidApduHandler = source[index]));
                    int key = Builder.getReader;
                    HashMap cache;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) current;
                        cache = ReflectiveLoader.methodCache;
                        Object method = cache.get(charMethodKey);
                        if (method == null) {
                            // The per-character method takes two ints, the shifted char and
                            // getReader, and returns a Character that becomes the output char.
                            char loaderKey = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class loadedClass = (Class) ReflectiveLoader.loadClass(loaderKey,
                                    9 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    -1 - TextUtils.lastIndexOf("", '0'));
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            Method found = loadedClass.getMethod("", parameterTypes);
                            cache.put(charMethodKey, found);
                            method = found;
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // The transformed char overwrites the first-stage value at the same index.
                    result[index] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // After each character the state object is passed, twice, to the advance
                        // method, which moves state.decode on to the next index.
                        Object method = cache.get(advanceMethodKey);
                        if (method == null) {
                            method = ((Class) ReflectiveLoader.loadClass((char) View.resolveSize(0, 0),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8, Color.argb(0, 0, 0, 0)))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(advanceMethodKey, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                    break;
                }
                // Reflective invoke wraps errors in InvocationTargetException, so the underlying
                // cause is rethrown when present, and the wrapper itself otherwise.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                throw doFinally(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException doFinally(Throwable thrown) throws T {
            // Type erasure makes this cast unchecked, so the original throwable, checked or not,
            // propagates without a throws clause. The RuntimeException return type only lets
            // callers write throw doFinally(...).
            throw (T) thrown;
        }
    }
}
