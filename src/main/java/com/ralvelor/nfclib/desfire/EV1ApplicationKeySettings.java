package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.core.ByteCursor;
import com.decoder.core.CipherState;
import com.decoder.core.DecodeState;
import com.ralvelor.nfclib.KeyType;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.ErrorReporter2;
import unnamed.ReflectiveLoader;

public class EV1ApplicationKeySettings extends EV1KeySettings {
	
	 
	/*
	 * AppKeySettings Bit Value.
	 */
	static final byte APP_MASTERKEY_CHANGEABLE = 0x01;
	static final byte AUTH_NOT_REQUIRED_FOR_FILE_MANAGEMENT=0x02;
	static final byte AUTH_NOT_REQUIRED_FILE_CONFIG_DATA=0x04;
	static final byte APP_KEYSETTINGS_CHANGEABLE=0x08;
	private static final byte ISO_FILE_IDENTIFIER_PRESENT=0x20;

    /* Key and character table used to decode the encoded message strings. */
    private static long stringKey = -4010556036974832521L;
    private static char[] encodedChars = {};
	
	/*The application Master key settings*/
	private boolean isAppMasterKeyChangeable;
	private boolean isAuthenticationRequiredForFileManagement;
	private boolean isAuthenticationRequiredForFileConfigurationData;
	private boolean isAppKeySettingsChangeable;
	
    private boolean isIsoFileIdentifierPresent;
    
    
    
	private int maxNumberOfApplicationKeys;
	private KeyType keyTypeOfApplicationKeys = KeyType.TDES; 
	byte appKeyChangeAccessRight;
    
	/**
     * Create a new {@link EV1ApplicationKeySettings} instance.
     * @param rawBytes raw bytes
     */
    public EV1ApplicationKeySettings(byte[] rawBytes) {
        if (rawBytes == null || rawBytes.length < 2) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            String message = decodeKeyed("", 40010 - Long.signum(zoomControlsTimeout));
            ErrorReporter2.report(message.intern());
            throw null;
        }
        
        setAppMasterKeyChangeable((rawBytes[0] & APP_MASTERKEY_CHANGEABLE) == (APP_MASTERKEY_CHANGEABLE));
        setAuthenticationRequiredForFileManagement(( rawBytes[0]&AUTH_NOT_REQUIRED_FOR_FILE_MANAGEMENT) != AUTH_NOT_REQUIRED_FOR_FILE_MANAGEMENT); 
        setAuthenticationRequiredForFileConfigurationData((rawBytes[0] & AUTH_NOT_REQUIRED_FILE_CONFIG_DATA) != AUTH_NOT_REQUIRED_FILE_CONFIG_DATA);
        setAppKeySettingsChangeable((rawBytes[0] & APP_KEYSETTINGS_CHANGEABLE) == APP_KEYSETTINGS_CHANGEABLE);
        
        /* The key change access right is held in the upper nibble of the first byte. */
        
        this.appKeyChangeAccessRight = (byte) (((byte)(rawBytes[0] & 0xF0) >> 4) & 0xF);
        setMaxNumberOfApplicationKeys ((byte) (rawBytes[1] & 0xF));
        setKeyTypeOfApplicationKeys(getKeyTypeBaseOnKeySettingBytes(rawBytes[1]));
        setIsoFileIdentifierPresent(((rawBytes[1] & ISO_FILE_IDENTIFIER_PRESENT) == ISO_FILE_IDENTIFIER_PRESENT));
               
    }

    /**
     * Create a new {@link EV1ApplicationKeySettings} instance from the two settings bytes.
     * @param keySettings the first key settings byte
     * @param keyConfiguration the second key settings byte
     */
    public EV1ApplicationKeySettings(byte keySettings, byte keyConfiguration) {
        setAppMasterKeyChangeable((keySettings & APP_MASTERKEY_CHANGEABLE) == APP_MASTERKEY_CHANGEABLE);
        setAuthenticationRequiredForFileManagement((keySettings & AUTH_NOT_REQUIRED_FOR_FILE_MANAGEMENT) != AUTH_NOT_REQUIRED_FOR_FILE_MANAGEMENT);
        setAuthenticationRequiredForFileConfigurationData((keySettings & AUTH_NOT_REQUIRED_FILE_CONFIG_DATA) != AUTH_NOT_REQUIRED_FILE_CONFIG_DATA);
        setAppKeySettingsChangeable((keySettings & APP_KEYSETTINGS_CHANGEABLE) == APP_KEYSETTINGS_CHANGEABLE);
        this.appKeyChangeAccessRight = (byte) (((byte) (keySettings & 0xF0) >> 4) & 0xF);
        setMaxNumberOfApplicationKeys((byte) (keyConfiguration & 0xF));
        setKeyTypeOfApplicationKeys(getKeyTypeBaseOnKeySettingBytes(keyConfiguration));
        setIsoFileIdentifierPresent((keyConfiguration & ISO_FILE_IDENTIFIER_PRESENT) == ISO_FILE_IDENTIFIER_PRESENT);
    }
    
  public EV1ApplicationKeySettings() {}
   
   /**
    * Gets the key types of application keys.
    *
    * @return the KeyType of application.
    */
   public KeyType getKeyTypeOfApplicationKeys() {
       return keyTypeOfApplicationKeys;
   }
   
   /**
    * Gets the maximum number of keys that can be stored in the application. The value is bitmapped into 4 LSbs.
    *
    * @return the int value.
    */
   public int getMaxNumberOfApplicationKeys() {
       return maxNumberOfApplicationKeys;
   }
   
   /**
    * Returns the state of app key changeable.
    * @return true if app key changeable, otherwise false.
    */
   public boolean isAppKeySettingsChangeable() {
       return isAppKeySettingsChangeable;
   }
   
   /**
    * Checks if its master key changeable.
    *
    * @return true, if it is master key changeable.
    */
   public boolean isAppMasterKeyChangeable() {
       return isAppMasterKeyChangeable;
   }
   
   /**
    * Returns the state of authentication required for file configuration data.
    * @return true if authentication required for file configuration, otherwise false.
    */
   public boolean isAuthenticationRequiredForFileConfigurationData() {
       return isAuthenticationRequiredForFileConfigurationData;
   }
   
   /**
    * Returns the state of authentication required for file management.
    * @return true if authentication required for file management, otherwise false.
    */
   public boolean isAuthenticationRequiredForFileManagement() {
       return isAuthenticationRequiredForFileManagement;
   }
   
   /**
    * Returns the MSB Nibble which corresponds to Key change access.
    * @return data in byte.
    */
   public byte getAppKeyChangeAccessRight() {
       return appKeyChangeAccessRight;
   }
   
   /**
    * Gets AppKeySettings byte array.
    *
    * @return the byte[]  AppKeySettings in byte array.
    */
   @Override
   public byte[] toByteArray() {
	   
       byte b1 = 0, b2 = 0;
       if (isAppKeySettingsChangeable()) {
           b1 |= APP_KEYSETTINGS_CHANGEABLE;
       }
       
       if (isAppMasterKeyChangeable()) {
           b1 |= APP_MASTERKEY_CHANGEABLE;
       }
       
       if (!isAuthenticationRequiredForFileManagement()) {
           b1 |= AUTH_NOT_REQUIRED_FOR_FILE_MANAGEMENT;
       }
       
       if (!isAuthenticationRequiredForFileConfigurationData()) {
           b1 |= AUTH_NOT_REQUIRED_FILE_CONFIG_DATA;
       }
       
       switch (getKeyTypeOfApplicationKeys()) {
           
           case THREEDES: // KeyType.TDES
               b2 = ((byte) 0x00); // 3DES
               break;
           case AES128: // KeyType.AES
               b2 = ((byte) 0x80); // AES
               break;
           case THREE_KEY_THREEDES: // KeyType.ThreeK3DES
               b2 = ((byte) 0x40);
               break;
           default:
               break;
       }
       
       if (isIsoFileIdentifierPresent()) {
           b2|=ISO_FILE_IDENTIFIER_PRESENT;
       }
       
       // The key change access right goes into the upper nibble of the first byte.
       b1 |= (getAppKeyChangeAccessRight() << 4);
       // The max number of keys goes into the lower nibble of the second byte.
       b2 |= getMaxNumberOfApplicationKeys();
       
       return new byte[]{b1, b2};
   }
   
   @Override
   public String toString() {

	StringBuilder str = new StringBuilder();
	str.append(decodeTable(false, "", new int[] {}).intern()).append(isAppMasterKeyChangeable);
	str.append(decodeKeyed("", 48436 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0))).intern())
			.append(isAuthenticationRequiredForFileConfigurationData);
	str.append(decodeTable(false, "", new int[] {}).intern()).append(isAuthenticationRequiredForFileManagement);
	str.append(decodeTable(true, "", new int[] {}).intern()).append(isAppKeySettingsChangeable);
	str.append(decodeKeyed("", 42359 - KeyEvent.getDeadChar(0, 0)).intern()).append(appKeyChangeAccessRight);
	str.append(decodeTable(true, "", new int[] {}).intern()).append(maxNumberOfApplicationKeys);
	str.append(decodeKeyed("", 22920 - android.os.Process.getGidForName("")).intern()).append(isIsoFileIdentifierPresent);
	str.append(decodeTable(false, "", new int[] {}).intern()).append(keyTypeOfApplicationKeys);
	str.append('}');
	return str.toString(); 
}
    
   /**
    * Creates/builds EV1ApplicationKeySettings from a base bit format
    * @return returns the EV1ApplicationKeySettings object.
    */   
    public static EV1ApplicationKeySettings createEV1ApplicationKeySettings(byte[] bytes) {
    
    EV1ApplicationKeySettings value = new EV1ApplicationKeySettings();
    byte keySettingsByte=(byte) (bytes[0] & 0x0F);
    
    	//app_key_settings_changeable tells whether the settings are constant or not. Returns MSB 1st Bit.
        if((keySettingsByte&APP_KEYSETTINGS_CHANGEABLE)==APP_KEYSETTINGS_CHANGEABLE){
        	value.setAppKeySettingsChangeable(true);
        }
        else{
        	value.setAppKeySettingsChangeable(false);
        }

        //app_master_key_changeable tells whether the master key is changeable or not.Returns 1st bit.
        if((keySettingsByte&APP_MASTERKEY_CHANGEABLE)==APP_MASTERKEY_CHANGEABLE){
        	value.setAppMasterKeyChangeable(true);
        }
        else{
        	value.setAppMasterKeyChangeable(false);
        }

        //Authentication required for file management. Returns 2nd bit.
        if((keySettingsByte&AUTH_NOT_REQUIRED_FOR_FILE_MANAGEMENT)==AUTH_NOT_REQUIRED_FOR_FILE_MANAGEMENT){
        	value.setAuthenticationRequiredForFileManagement(false);
        }
        else{
            value.setAuthenticationRequiredForFileManagement(true);        	
        	
        }

      //Authentication required for file configuration.  Returns 3rd bit.
        if((keySettingsByte&AUTH_NOT_REQUIRED_FILE_CONFIG_DATA)==AUTH_NOT_REQUIRED_FILE_CONFIG_DATA){
        	value.setAuthenticationRequiredForFileConfigurationData(false);
        }
        else{
        	value.setAuthenticationRequiredForFileConfigurationData(true);
        	
        }
        
      //Access right for change application key. Returns the four msb bit.
        value.appKeyChangeAccessRight=(byte)(((byte)(bytes[0]&0xF0)>>4)& 0x0F);
        
      //Max number of keys associated with the application. Returns four lsb bit.
        value.setMaxNumberOfApplicationKeys((byte)(bytes[1]&0x0F));
        
      //Key type of application derived from the two most significant bits of the second byte.
        value.setKeyTypeOfApplicationKeys(getKeyTypeBaseOnKeySettingBytes(bytes[1]));
        
        value.setIsoFileIdentifierPresent(false);
        
        
        return  value;
                
  }
    
    public static KeyType getKeyTypeBaseOnKeySettingBytes(byte keyTypeByte) {

        byte keyTypeBits = (byte) (keyTypeByte & 0xC0);

        switch (keyTypeBits) {
        
            case 0:
                return KeyType.TDES;
                
            case (byte) 0x80:
                return KeyType.AES;
               
            case (byte) 0x40:
                return KeyType.ThreeK3DES;
            default: {
                String message = decodeKeyed("", TextUtils.getOffsetBefore("", 0) + 13901);
                ErrorReporter2.report(message.intern());
                return null;
            }

        }
    }
   
    /**
     * Sets whether app key setting  is changeable or not.
     *
     * @param isAppKeySettingsChangeable is true if App Key Setting is changeable, otherwise false.
     */
    public void setAppKeySettingsChangeable(boolean isAppKeySettingsChangeable) {
        this.isAppKeySettingsChangeable = isAppKeySettingsChangeable;
    }

    /**
     * Sets the master key changeable.
     *
     * @param isAppMasterKeyChangeable the new master key changeable in boolean
     */
    public void setAppMasterKeyChangeable(boolean isAppMasterKeyChangeable) {
        this.isAppMasterKeyChangeable = isAppMasterKeyChangeable;
    }
    
    /**
     * Sets whether Authentication is required for file configuration data.
     * @param isAuthenticationRequiredForFileConfigurationData is true if Authentication is required for file configuration data,
     *  otherwise false.
     */
    public void setAuthenticationRequiredForFileConfigurationData(boolean isAuthenticationRequiredForFileConfigurationData) {
        this.isAuthenticationRequiredForFileConfigurationData = isAuthenticationRequiredForFileConfigurationData;
    }

    /**
     * Sets whether Authentication is required for file management.
     * @param isAuthenticationRequiredForFileManagement is true if Authentication is required for file management,
     *  otherwise false.
     */
    public void setAuthenticationRequiredForFileManagement(boolean isAuthenticationRequiredForFileManagement) {
        this.isAuthenticationRequiredForFileManagement = isAuthenticationRequiredForFileManagement;
    }
    
    /**
     * Sets the access right for changing the application keys.
     * @param data the access right nibble.
     */

    public void setAppKeyChangeAccessRight(byte data) {
        this.appKeyChangeAccessRight = data;
    }

    /**
     * Sets the iso file identifier present.
     *
     * @param isIsoFileIdentifierPresent the new iso file identifier present
     */
    public void setIsoFileIdentifierPresent(boolean isIsoFileIdentifierPresent) {
        this.isIsoFileIdentifierPresent = isIsoFileIdentifierPresent;
    }

    /**
     * Sets the key type of application keys.
     * @param keyTypeOfApplicationKeys the new key type of application keys
     */
    public void setKeyTypeOfApplicationKeys(KeyType keyTypeOfApplicationKeys) {
        this.keyTypeOfApplicationKeys = keyTypeOfApplicationKeys;
    }

    /**
     * Sets the max number of application keys.
     *
     * @param maxNumberOfApplicationKeys the new int
     */
    public void setMaxNumberOfApplicationKeys(int maxNumberOfApplicationKeys) {
        this.maxNumberOfApplicationKeys = maxNumberOfApplicationKeys;
    }

	public boolean isIsoFileIdentifierPresent() {
		return isIsoFileIdentifierPresent;
	}

    /**
     * Decodes an encoded message string with the given numeric key.
     */
    private static String decodeKeyed(String data, int key) {
        try {
            Integer transformKey = 2139151830;
            Integer advanceKey = 1047182000;
            char[] chars = data != null ? data.toCharArray() : null;
            DecodeState state = new DecodeState();
            state.key = key;
            int length = chars.length;
            long[] values = new long[length];
            state.index = 0;
            while (state.index < chars.length) {
                int i = state.index;
                long value = (Long) invokeCached(transformKey, (char) Drawable.resolveOpacity(0, 0),
                        TextUtils.indexOf("", '0', 0, 0) + 9, ViewConfiguration.getMinimumFlingVelocity() >> 16,
                        new Class<?>[] {int.class, Object.class, Object.class}, (int) chars[i], state, state);
                values[i] = value ^ (stringKey ^ 0xe6b3c7dca66c10c9L);
                invokeCached(advanceKey, (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        8 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        -1 - ExpandableListView.getPackedPositionChild(0L),
                        new Class<?>[] {Object.class, Object.class}, state, state);
            }
            char[] result = new char[length];
            state.index = 0;
            while (state.index < chars.length) {
                int i = state.index;
                result[i] = (char) values[i];
                invokeCached(advanceKey, (char) (android.os.Process.myPid() >> 22),
                        TextUtils.getOffsetBefore("", 0) + 8, View.resolveSizeAndState(0, 0, 0),
                        new Class<?>[] {Object.class, Object.class}, state, state);
            }
            return new String(result);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Decodes a message from the character table using the given mask and
     * the offset, length, shift and rotation held in {@code params}.
     */
    private static String decodeTable(boolean reverse, String mask, int[] params) {
        try {
            Integer advanceKey = -347831413;
            Integer maskedKey = 1508332103;
            Integer plainKey = -124124150;
            Integer charKey = 1969586301;
            byte[] flags = mask != null ? mask.getBytes("") : null;
            ByteCursor cursor = new ByteCursor();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = encodedChars;
            if (table != null) {
                char[] converted = new char[table.length];
                for (int i = 0; i < table.length; i++) {
                    converted[i] = (Character) invokeCached(charKey,
                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                            (KeyEvent.getMaxKeyCode() >> 16) + 8, TextUtils.getOffsetBefore("", 0),
                            new Class<?>[] {int.class}, (int) table[i]);
                }
                table = converted;
            }
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            if (flags != null) {
                char[] decoded = new char[length];
                cursor.index = 0;
                char previous = '\0';
                while (cursor.index < length) {
                    int i = cursor.index;
                    if (flags[i] == 1) {
                        decoded[i] = (Character) invokeCached(maskedKey,
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                8 - (ViewConfiguration.getScrollBarSize() >> 8), TextUtils.indexOf("", "", 0, 0),
                                new Class<?>[] {int.class, int.class}, (int) chars[i], (int) previous);
                    } else {
                        decoded[i] = (Character) invokeCached(plainKey,
                                (char) (TextUtils.lastIndexOf("", '0', 0) + 1), Color.red(0) + 8,
                                -1 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)),
                                new Class<?>[] {int.class, int.class}, (int) chars[i], (int) previous);
                    }
                    previous = decoded[cursor.index];
                    invokeCached(advanceKey, (char) View.resolveSizeAndState(0, 0, 0),
                            9 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()),
                            ExpandableListView.getPackedPositionType(0L),
                            new Class<?>[] {Object.class, Object.class}, cursor, cursor);
                }
                chars = decoded;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    int i = cursor.index;
                    reversed[i] = chars[length - i - 1];
                    cursor.index = i + 1;
                }
                chars = reversed;
            }
            if (shift > 0) {
                cursor.index = 0;
                while (cursor.index < length) {
                    int i = cursor.index;
                    chars[i] -= params[2];
                    cursor.index = i + 1;
                }
            }
            return new String(chars);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Looks up a decoding method in the shared cache, loading it on first use, and invokes it.
     * Failures are rethrown as their cause when there is one.
     */
    @SuppressWarnings("unchecked")
    private static Object invokeCached(Integer cacheKey, char classKey, int classIndex, int classFlags,
            Class<?>[] parameterTypes, Object... args) throws Throwable {
        try {
            HashMap methodCache = ReflectiveLoader.methodCache;
            Object method = methodCache.get(cacheKey);
            if (method == null) {
                method = ((Class<?>) ReflectiveLoader.loadClass(classKey, classIndex, classFlags))
                        .getMethod("", parameterTypes);
                methodCache.put(cacheKey, method);
            }
            return ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

	
    /**
     * The Class Builder.
     */
    public static class Builder {

        /* Key used to decode the encoded message strings. */
        private static long messageKey = 259500353863848133L;
        
        //Default values for all the bitfield
      boolean appMasterKeyChangeable = true;
      boolean authenticationRequiredForDirectoryConfigurationData = false;
      boolean authenticationRequiredForFileManagement = false;
      boolean appKeySettingsChangeable = true;
      byte appKeyChangeAccessRight = 0;
      int maxNumberOfApplicationKeys = 1;
      boolean isoFileIdentifierPresent = false;
      KeyType keyTypeOfApplicationKeys = KeyType.TDES;
        
       /**
        * Instantiates a new builder.
        */
       public Builder() {

        }

        /**
         * Decodes an encoded message string with the given numeric key.
         */
        private static String decodeMessage(String data, int key) {
            try {
                Integer advanceKey = -771478135;
                Integer transformKey = -95198236;
                char[] chars = data != null ? data.toCharArray() : null;
                CipherState state = new CipherState();
                char[] decoded = CipherState.prepare(messageKey ^ 0xa1c0d13b2954eb0dL, chars, key);
                state.index = 4;
                while (state.index < decoded.length) {
                    int i = state.index;
                    int position = state.position = i - 4;
                    long mixed = decoded[i] ^ decoded[i % 4];
                    decoded[i] = (Character) invokeCached(transformKey, (char) (TextUtils.indexOf("", '0') + 1),
                            Color.argb(0, 0, 0, 0) + 8, Color.green(0),
                            new Class<?>[] {long.class, long.class, long.class}, mixed, (long) position, messageKey);
                    invokeCached(advanceKey, (char) (1 - Long.signum(android.os.Process.getElapsedCpuTime())),
                            android.os.Process.getGidForName("") + 9, ViewConfiguration.getEdgeSlop() >> 16,
                            new Class<?>[] {Object.class, Object.class}, state, state);
                }
                return new String(decoded, 4, decoded.length - 4);
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

       /**
        * Builds the settings.
        *
        * @return the EV1ApplicationKeySettings
        */
       public EV1ApplicationKeySettings build() {
            EV1ApplicationKeySettings value = new EV1ApplicationKeySettings();
            
            value.setAuthenticationRequiredForFileManagement(this.authenticationRequiredForFileManagement);
            value.setAuthenticationRequiredForFileConfigurationData(this.authenticationRequiredForDirectoryConfigurationData);
            value.setAppKeySettingsChangeable(this.appKeySettingsChangeable);
            value.setAppMasterKeyChangeable(this.appMasterKeyChangeable);
            value.setAppKeyChangeAccessRight(this.appKeyChangeAccessRight);
            value.setMaxNumberOfApplicationKeys(this.maxNumberOfApplicationKeys);
            value.setIsoFileIdentifierPresent(this.isoFileIdentifierPresent);
            value.setKeyTypeOfApplicationKeys(this.keyTypeOfApplicationKeys);
            return value;
        }

        /**
         * Sets the app key change access right.
         *
         * @param data the new app key change access right in byte
         * @return the builder
         */
        public Builder setAppKeyChangeAccessRight(byte data) {
            this.appKeyChangeAccessRight = data;
            return this;
        }

        /**
         * Sets the app key settings changeable.
         *
         * @param isAppKeySettingsChangeable the new app key settings changeable value
         * @return the builder
         */
        public Builder setAppKeySettingsChangeable(boolean isAppKeySettingsChangeable) {
            this.appKeySettingsChangeable = isAppKeySettingsChangeable;
            return this;
        }

        /**
         * Sets the app master key changeable.
         *
         * @param isAppMasterKeyChangeable the new app master key changeable value
         * @return the builder
         */
        public Builder setAppMasterKeyChangeable(boolean isAppMasterKeyChangeable) {
            this.appMasterKeyChangeable = isAppMasterKeyChangeable;
            return this;
        }
        /**
         * Sets the authentication required for directory configuration 
         * @param isAuthenticationRequiredForDirectoryConfigurationData the new value.
         * @return the same instance of {@link Builder}.
         */
        public Builder setAuthenticationRequiredForDirectoryConfigurationData(boolean isAuthenticationRequiredForDirectoryConfigurationData) {
            this.authenticationRequiredForDirectoryConfigurationData = isAuthenticationRequiredForDirectoryConfigurationData;
            return this;
        }

        /**
         * Sets the authentication required for file management.
         *
         * @param isAuthenticationRequiredForFileManagement the new value
         * @return the same instance of {@link Builder}.
         */
        public Builder setAuthenticationRequiredForFileManagement(boolean isAuthenticationRequiredForFileManagement) {
            this.authenticationRequiredForFileManagement = isAuthenticationRequiredForFileManagement;
            return this;
        }

        /**
         * Sets the iso file identifier present.
         *
         * @param isIsoFileIdentifierPresent the new iso file identifier present value
         * @return the same instance of {@link Builder}.
         */
        public Builder setIsoFileIdentifierPresent(boolean isIsoFileIdentifierPresent) {
            this.isoFileIdentifierPresent = isIsoFileIdentifierPresent;
            return this;
        }

        /**
         * Sets the key type of application keys.
         *
         * @param keyType the new key type.
         * @return the same instance of {@link Builder}.
         */
        public Builder setKeyTypeOfApplicationKeys(KeyType keyType) {
            this.keyTypeOfApplicationKeys = keyType;
            return this;
        }

        /**
         * Sets the max number of application keys.
         *
         * @param maxNumberOfApplicationKeys the new int max number of application keys value.
         * @return the same instance of {@link Builder}.
         */
        public Builder setMaxNumberOfApplicationKeys(int maxNumberOfApplicationKeys) {
        	if ((maxNumberOfApplicationKeys > 14) || (maxNumberOfApplicationKeys < 0)) {
        		String message = decodeMessage("", android.os.Process.myPid() >> 22);
        		ErrorReporter2.report(message.intern());
        		return null;
        	}
            this.maxNumberOfApplicationKeys = maxNumberOfApplicationKeys;
            return this;
        }
    }

}
