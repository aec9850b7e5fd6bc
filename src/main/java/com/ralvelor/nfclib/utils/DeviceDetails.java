/*
 * Collects device and app facts as strings for a stored Context: network country, current date and
 * time, the app label, the package name, a persistent random ID, the device name and the SDK
 * level. Service names, preference names, the name separator and fallback texts are produced by
 * the private XOR decodeString. Its key is a static long that initKey sets from the static
 * initializer, so the key is in place before any decode. getDeviceUniqueId creates a UUID on its
 * first successful call and saves it in SharedPreferences, so later calls on the same install read
 * back the same value. Most methods also step the shared static counters checkStep and checkState
 * modulo 128.
 */
package com.ralvelor.nfclib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioTrack;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.decoder.state.XorDecoderState;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.UUID;

public class DeviceDetails
{
    private static int decodeStep;
    private static int decodeState = 1;
    /**
     * Zero until initKey runs; decodeString XORs it with a 64-bit constant.
     */
    private static long decodeKey;
    private static int checkStep;
    private static final String defaultValue;
    private static int checkState;
    /**
     * Public and mutable; every instance method except getDate and getSdkVersion reads it, so it
     * must be non-null when those methods are called.
     */
    public Context ctxDevice;

    static 
    {
        checkState = 1;
        defaultValue = null;
        // Runs when the class is initialized, before any instance exists, so every decode sees the
        // final key.
        initKey();
        TextUtils.getCapsMode("", 0, 0);
        int step = checkStep + 37;
        checkState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public DeviceDetails(Context ctxDevice)
    {
        this.ctxDevice = ctxDevice;
    }

    /**
     * Looks up a system service under a decoded name, casts it to TelephonyManager and returns the
     * country code of the current network.
     */
    public String getCountryLocation(Activity activity)
    {
        int zero = 2 % 2;
        int step = checkState + 5;
        checkStep = step % 128;
        int parity = step % 2;
        // Thread priorities lie in -20..19, so (priority + 20) >> 6 is 0 and the key is 9833.
        int key = 9833 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] result = new Object[1];
        decodeString("", key, result);
        String networkCountryIso = ((TelephonyManager) activity.getSystemService(((String) result[0]).intern()))
                .getNetworkCountryIso();
        int next = checkState + 41;
        checkStep = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return networkCountryIso;
    }

    public String getDate()
    {
        int zero = 2 % 2;
        int step = checkStep + 71;
        checkState = step % 128;
        int parity = step % 2;
        // Uses the default locale's date-time style and the default time zone, so the same moment
        // can format differently on different devices.
        String s = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
        int next = checkState + 97;
        checkStep = next % 128;
        int nextParity = next % 2;
        return s;
    }

    /**
     * A labelRes of 0 means there is no label string resource, so the package name is returned
     * instead of looking one up.
     */
    public String getAppDetails()
    {
        int zero = 2 % 2;
        int step = checkState + 11;
        checkStep = step % 128;
        if (step % 2 != 0) {
            ViewConfiguration.getScrollBarFadeDuration();
            int labelRes = ctxDevice.getApplicationInfo().labelRes;
            throw null;
        }
        ViewConfiguration.getScrollBarFadeDuration();
        int labelRes = ctxDevice.getApplicationInfo().labelRes;
        String name;
        if (labelRes != 0) {
            int next = checkState + 99;
            checkStep = next % 128;
            int parity = next % 2;
            name = ctxDevice.getString(labelRes);
        } else {
            name = ctxDevice.getApplicationInfo().packageName;
        }
        return name;
    }

    /**
     * getApplicationInfo can throw when the package is not found; the catch leaves info null, and
     * the code then takes the decoded-fallback branch.
     */
    public String getApplicationName()
    {
        int zero = 2 % 2;
        PackageManager packageManager = ctxDevice.getPackageManager();
        ApplicationInfo info = null;
        lookup: {
            try {
                info = packageManager.getApplicationInfo(ctxDevice.getPackageName(), 0);
            } catch (Exception e) {
                break lookup;
            }
            int step = checkStep + 105;
            checkState = step % 128;
            int parity = step % 2;
        }
        CharSequence applicationLabel;
        if (info != null) {
            int step = checkState + 125;
            checkStep = step % 128;
            int parity = step % 2;
            try {
                // A label lookup that throws is answered with decoded text under key 24809,
                // because complexToFraction(0, ...) is 0.
                applicationLabel = packageManager.getApplicationLabel(info);
            } catch (Exception e) {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int key = 24809 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                Object[] result = new Object[1];
                decodeString("", key, result);
                return ((String) result[0]).intern();
            }
        } else {
            String fallback;
            try {
                float maxVolume = AudioTrack.getMaxVolume();
                // AudioTrack.getMaxVolume() is 1.0, so this key is also 24809 and both fallback
                // paths decode the same text.
                int key = 24810 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                Object[] result = new Object[1];
                decodeString("", key, result);
                fallback = ((String) result[0]).intern();
            } catch (Exception e) {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int key = 24809 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                Object[] result = new Object[1];
                decodeString("", key, result);
                return ((String) result[0]).intern();
            }
            int step = checkStep + 115;
            checkState = step % 128;
            if (step % 2 == 0) {
                int unusedMod = 4 % 2;
            }
            applicationLabel = fallback;
        }
        try {
            // The label is a CharSequence; a non-String kind such as a styled span makes this cast
            // throw ClassCastException, which leads to the decoded fallback below.
            return (String) applicationLabel;
        } catch (Exception e) {
            // falls through to the decoded error text
        }
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int key = 24809 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        Object[] result = new Object[1];
        decodeString("", key, result);
        return ((String) result[0]).intern();
    }

    /**
     * Returns ApplicationInfo.packageName; if reading it throws, the result is decoded text under
     * key 24809, because the global-action timeout is positive.
     */
    public String getPackageName()
    {
        int zero = 2 % 2;
        int step = checkState + 97;
        checkStep = step % 128;
        int parity = step % 2;
        String packageName;
        try {
            packageName = ctxDevice.getApplicationInfo().packageName;
        } catch (Exception e) {
            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int key = 24810 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decodeString("", key, result);
            return ((String) result[0]).intern();
        }
        int next = checkState + 123;
        checkStep = next % 128;
        int nextParity = next % 2;
        return packageName;
    }

    public String getDeviceUniqueId()
    {
        int zero = 2 % 2;
        String uniqueId = null;
        load: {
            try {
                Context context = this.ctxDevice;
                // The key-repeat timeout is far below 65536 ms, so the shift gives 0 and the
                // preference file key is 32719.
                int prefsKey = 32719 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                Object[] prefsName = new Object[1];
                decodeString("", prefsKey, prefsName);
                SharedPreferences sharedPreferences = context.getSharedPreferences(((String) prefsName[0]).intern(), 0);
                int idKey = 34871 - TextUtils.getOffsetAfter("", 0);
                Object[] idName = new Object[1];
                decodeString("", idKey, idName);
                uniqueId = sharedPreferences.getString(((String) idName[0]).intern(), null);
                // A missing stored ID means the first run, so a random UUID is created and written
                // with commit, which blocks until the write is done; its boolean result is not
                // checked.
                if (uniqueId == null) {
                    uniqueId = UUID.randomUUID().toString();
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // resolveSizeAndState(0, 0, 0) is 0, so the store key is 34871, the same base
                    // as the read key.
                    int storeKey = 34871 - View.resolveSizeAndState(0, 0, 0);
                    Object[] storeName = new Object[1];
                    decodeString("", storeKey, storeName);
                    editor.putString(((String) storeName[0]).intern(), uniqueId).commit();
                }
            } catch (Exception e) {
                // If the exception occurs after the UUID was generated, uniqueId keeps that
                // unsaved value and it is returned.
                break load;
            }
            int step = checkStep + 117;
            checkState = step % 128;
            int parity = step % 2;
        }
        if (uniqueId == null) {
            int step = checkState + 61;
            checkStep = step % 128;
            int parity = step % 2;
            // lastIndexOf on an empty string gives -1, so the fallback key is 12227.
            int key = 12226 - TextUtils.lastIndexOf("", '0', 0);
            Object[] result = new Object[1];
            decodeString("", key, result);
            uniqueId = ((String) result[0]).intern();
        }
        return uniqueId;
    }

    public String getDeviceName()
    {
        int zero = 2 % 2;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The match is case-sensitive; if the model already starts with the manufacturer, only the
        // capitalized model is returned, which avoids repeating the name.
        if (model.startsWith(manufacturer)) {
            int step = checkStep + 53;
            checkState = step % 128;
            if (step % 2 == 0) {
                capitalize(model);
                throw null;
            }
            String name = capitalize(model);
            int next = checkStep + 115;
            checkState = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return name;
        }
        StringBuilder builder = new StringBuilder().append(capitalize(manufacturer));
        // getMaxKeyCode() is below 65536, so the separator key is 26723. For manufacturer "acme"
        // and model "X1", the result is "Acme" + separator + "X1".
        int key = 26723 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] separator = new Object[1];
        decodeString("", key, separator);
        return builder.append(((String) separator[0]).intern()).append(model).toString();
    }

    /**
     * Null and empty input both give "". Only the first character is upper-cased, so "pixel"
     * becomes "Pixel", and an input that already starts in upper case is returned unchanged.
     */
    private static String capitalize(String s)
    {
        int zero = 2 % 2;
        if (s != null) {
            int step = checkStep + 69;
            checkState = step % 128;
            if (step % 2 == 0) {
                s.length();
                ((Object) null).hashCode();
                throw null;
            }
            if (s.length() != 0) {
                char first = s.charAt(0);
                if (!Character.isUpperCase(first)) {
                    return new StringBuilder().append(Character.toUpperCase(first)).append(s.substring(1)).toString();
                }
                int next = checkState + 77;
                checkStep = next % 128;
                int parity = next % 2;
                return s;
            }
        }
        int step = checkStep + 59;
        checkState = step % 128;
        int parity = step % 2;
        return "";
    }

    public String getSdkVersion()
    {
        int zero = 2 % 2;
        int step = checkState + 81;
        checkStep = step % 128;
        if (step % 2 != 0) {
            Integer.toString(Build.VERSION.SDK_INT);
            ((Object) null).hashCode();
            throw null;
        }
        // Returns the decimal API level, for example "33".
        String version = Integer.toString(Build.VERSION.SDK_INT);
        int next = checkStep + 71;
        checkState = next % 128;
        if (next % 2 == 0) {
            int trap = 36 / 0;
        }
        return version;
    }

    // XORs each char with its index times the multiplier and the key.
    private static void decodeString(String encoded, int multiplier, Object[] out)
    {
        // Each character c at index i becomes c ^ (i * multiplier) ^ (decodeKey ^ constant),
        // computed as a long. At index 0 the multiplier term is 0, so only the key mask applies
        // there.
        Object chars = encoded;
        int zero = 2 % 2;
        if (encoded != null) {
            chars = encoded.toCharArray();
            int step = decodeStep + 89;
            decodeState = step % 128;
            int parity = step % 2;
        }
        char[] source = (char[]) chars;
        XorDecoderState state = new XorDecoderState();
        state.multiplier = multiplier;
        int length = source.length;
        long[] values = new long[length];
        state.index = 0;
        while (state.index < source.length) {
            values[state.index] = source[state.index] ^ (long) state.index * state.multiplier ^ (decodeKey ^ 0x5ade2d329c5ef74eL);
            state.index++;
        }
        char[] decoded = new char[length];
        state.index = 0;
        while (state.index < source.length) {
            int step = decodeState + 23;
            decodeStep = step % 128;
            int parity = step % 2;
            // Narrowing keeps only the low 16 bits of each value. The output has the same length
            // as the input, and empty input gives "".
            decoded[state.index] = (char) (int) values[state.index];
            state.index++;
        }
        out[0] = new String(decoded);
    }

    /**
     * Called from the static initializer; decodeKey stays 0 until this runs.
     */
    static void initKey()
    {
        decodeKey = -5085570789750842698L;
    }

}
