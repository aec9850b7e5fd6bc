// Stand-in for the EltaLia (cipher-lab type) barcode reader service's client API, com.eltalia.barcode.ReaderManager,
// which no registry serves. Only the members the app calls. Like the device's service it announces itself
// with SERVICE_CONNECTED when bound, keeps the reader profiles, and - while the app's profile is active -
// passes each decoded label to the app as a PASS_DATA_2_APP broadcast: a run hands it a code with deliver(...).
package com.eltalia.barcode;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.eltalia.barcode.decoder.ClResult;
import com.eltalia.barcode.decoder.KeyboardEmulationType;
import com.eltalia.barcode.decoderparams.ReaderOutputConfiguration;
import com.eltalia.barcode.decoderparams.ReaderProfile;

import java.util.ArrayList;

public class ReaderManager {
    private static final String ACTION_PREFIX = "com.eltalia.barcodebaseapi.";
    private static ReaderManager instance;

    private final Context context;
    private final ArrayList<ReaderProfile> profiles = new ArrayList<>();
    private KeyboardEmulationType keyboardEmulation = KeyboardEmulationType.InputMethod;
    private boolean active;

    private ReaderManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ReaderManager InitInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) instance = new ReaderManager(context);
        Intent connected = new Intent(ACTION_PREFIX + "SERVICE_CONNECTED");
        connected.setPackage(context.getPackageName());
        // Binding the service completes later, as on the device: the app waits for this broadcast.
        new Handler(Looper.getMainLooper()).post(() -> context.sendBroadcast(connected));
        return instance;
    }

    public void Release() {
        if (instance == this) instance = null;
    }

    public ArrayList<ReaderProfile> GetProfileList() {
        return new ArrayList<>(profiles);
    }

    public ClResult CreateProfile(ReaderProfile profile) {
        if (profile == null || profile.sPackage == null) return ClResult.Err_InvalidParameter;
        profiles.add(profile);
        return ClResult.S_OK;
    }

    public ClResult UpdateProfile(ReaderProfile profile) {
        return profiles.contains(profile) ? ClResult.S_OK : ClResult.Err_InvalidParameter;
    }

    public ClResult SetActive(boolean active, ReaderProfile profile) {
        if (!profiles.contains(profile)) return ClResult.Err_InvalidParameter;
        this.active = active;
        return ClResult.S_OK;
    }

    public ClResult Get_ReaderOutputConfiguration(ReaderOutputConfiguration config, ReaderProfile profile) {
        config.enableKeyboardEmulation = keyboardEmulation;
        return ClResult.S_OK;
    }

    public ClResult Set_ReaderOutputConfiguration(ReaderOutputConfiguration config, ReaderProfile profile) {
        keyboardEmulation = config.enableKeyboardEmulation;
        return ClResult.S_OK;
    }

    /**
     * A good read on the reader: sent to the app whose profile is enabled and active, with the label's
     * text, bytes and symbology name ("QRCode", "Aztec", "Codabar"). Returns false when nothing was sent.
     */
    public static boolean deliver(String data, byte[] rawData, String codeType) {
        ReaderManager manager = instance;
        if (manager == null || !manager.active) return false;
        for (ReaderProfile profile : manager.profiles) {
            if (profile.bProfileEnable && manager.context.getPackageName().equals(profile.sPackage)) {
                Intent intent = new Intent(ACTION_PREFIX + "PASS_DATA_2_APP");
                intent.setPackage(profile.sPackage);
                intent.putExtra("Decoder_Data", data);
                intent.putExtra("Decoder_DataArray", rawData);
                intent.putExtra("Decoder_CodeType", codeType);
                manager.context.sendBroadcast(intent);
                return true;
            }
        }
        return false;
    }
}
