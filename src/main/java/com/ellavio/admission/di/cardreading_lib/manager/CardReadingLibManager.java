package com.ellavio.admission.di.cardreading_lib.manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import com.telvovex.cardreading.CardData;
import com.telvovex.cardreading.CardReadingLib;
import com.telvovex.cardreading.enums.CardReadingMode;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.desfire.IDESFireEV1;
import com.ellavio.admission.R;
import com.ellavio.admission.base.activity.BaseActivity;
import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.ui.dialogs.AppDialogManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import androidx.lifecycle.LifecycleOwner;
import kotlin.text.StringsKt;
import org.json.JSONException;
import org.json.XML;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collection;

import javax.crypto.spec.SecretKeySpec;

import unnamed.CardReadingState;
import unnamed.CipherKey;
import unnamed.ConfigHolder2;
import unnamed.ConfigStateKt;
import unnamed.HexUtils;
import unnamed.CardReadingState.ScanConfig.NfcCardConfig;
import unnamed.ConfigHolder2.ReaderConfig.CustomCard;

/**
 * Holds the parsed configuration and the reader state built from it. loadConfig fills config,
 * initCardReader builds cardReaderState from config, and readCardData uses that state. Until
 * cardReaderState is set, readCardData returns null.
 */
public final class CardReadingLibManager {

    public CardReadingState config;
    public ConfigHolder2 secondaryConfig;
    public CardReadingLib cardReaderState;

    public final BaseActivity activity;
    public final AppTracingManager tracer;
    public final AppDialogManager dialogHelper;
    public final EncryptedSharedPreferencesManager preferenceStore;

    public CardReadingLibManager(
        Activity activity,
        AppTracingManager tracer,
        AppDialogManager dialogHelper,
        EncryptedSharedPreferencesManager preferenceStore
    ){
        this.activity = (BaseActivity) activity;
        this.tracer = tracer;
        this.dialogHelper = dialogHelper;
        this.preferenceStore = preferenceStore;
    }

    /**
     * Returns null after logging and showing the config error dialog. Each call with a missing
     * config shows the dialog again.
     */
    public final CardReadingState.ScanConfig getNfcConfig() {
        CardReadingState.ScanConfig fullConfig = config != null ? config.getConfig() : null;

        if(fullConfig==null){
            tracer.addLog(12, "showNfcConfigError");
            BaseActivity activity = this.activity;
            String message = activity.getResources().getString(R.string.app_config_error);
            ConfigStateKt.showAlert(activity, R.string.no_visitor_title, this, message);

            return null;
        }
        return config.getConfig();
    }

    /**
     * Reads the card that parseIntent connected, through the card library's readData (by the
     * detected card type). In UUID_READING mode the card UID is stored in both uid and cardData.
     * Types with no branch return null. Checked exceptions from
     * the card library leave through sneakyThrow unchanged, so callers see the original exception
     * type.
     */
    public final CardData readCardData(){
        try {
            CardData cardData = null;

            CardReadingLib helper = cardReaderState;
            if(helper!=null){
                cardData = helper.readData();
            }
            return cardData;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Type names match case-insensitively. With duplicate types the last entry wins. Returns null
     * when there is no config or no match.
     */
    public final NfcCardConfig findConfigEntry(String key) {
        NfcCardConfig test = null;

        if(config == null){
            tracer.addLog(12, "showNfcConfigError");
            return null;
        }

        ArrayList<NfcCardConfig> cards = config.getConfig().getCustomCards();
        if (cards == null) return null;
        for (NfcCardConfig customCard : cards) {
            if (StringsKt.equals(customCard.getType(), key, true)) {
                test =  customCard;
            }
        }

        return test;
    }

    /**
     * Same matching as findConfigEntry, with the last match winning. Here a missing
     * secondaryConfig is not logged.
     */
    public final CustomCard findSecondaryConfigEntry(String key) {

        if(secondaryConfig == null){
            return null;
        }
        ArrayList<CustomCard> cards = secondaryConfig.getConfig().getCustomCards();
        CustomCard test = null;
        for (CustomCard customCard : cards) {
            if (StringsKt.equals(customCard.getType() != null ? customCard.getType().getLabel() : null, key, true)) {
                test =  customCard;
            }
        }
        return test;
    }

    /**
     * Parses rawConfig twice: once into CardReadingState and once into ConfigHolder2. A failure
     * inside either try leaves that field null instead of throwing.
     */
    public final void loadConfig(String rawConfig) throws JSONException {

        try {
            GsonBuilder builder = new GsonBuilder();
            ConfigDeserializer deserializer = ConfigDeserializer.INSTANCE;
            // Only the CardReadingState parse is given ConfigDeserializer. The ConfigHolder2 parse
            // below uses a plain Gson.
            builder.registerTypeAdapter(CardReadingState.class, deserializer);
            Gson converter = builder.create();

            String cardReadingStateJson = XML.toJSONObject(rawConfig)
                .toString();
            config = converter.fromJson(cardReadingStateJson, CardReadingState.class);
        }catch (Exception e){
            config = null;
        }

        // If config or its scan config is missing, null is written, so the stored prefix always
        // follows the latest load.
        preferenceStore.writeStringValue("prefEnvisoInputFormat",  config == null || config.getConfig() == null ? null :config.getConfig().getExclusiveAccessPrefix());

        // This parse is outside any try. An unparsable rawConfig throws out of loadConfig here,
        // after config has already been set to null.
        String configString = XML.toJSONObject(rawConfig)
            .toString();
        try{
            secondaryConfig = new Gson().fromJson(configString, ConfigHolder2.class);
        }catch (Exception e) {
            secondaryConfig = null;
        }
    }

    /**
     * Builds a new CardReadingLib and assigns it to cardReaderState only at the end. An early
     * return for a missing config keeps the previous reader state.
     */
    public final void initCardReader() {

       CardReadingState.ScanConfig scanConfig = config != null ? config.getConfig() : null;
       if(scanConfig == null){
           tracer.addLog(12,"showNfcConfigError");
           // Posted to the main looper so the dialog runs on the UI thread whatever thread calls
           // this.
           new Handler(Looper.getMainLooper()).post(() -> showErrorDialog(activity.getResources().getString(R.string.no_visitor_title), activity.getResources().getString(R.string.app_config_error)));
           return;
       }

        BaseActivity activity = this.activity;

        tracer.addLog(12,"Inside initCardReaderLib method");
        Objects.toString(getNfcConfig());
        byte[] keyArray = null;

        String releaseKey = getNfcConfig().processNxpReleaseKey();

        getNfcConfig().processNxpDebugKey();

        getNfcConfig().getCardReadKey();

        Collection<NfcCardConfig> customCardsList = getNfcConfig().getCustomCards();

        for(int i=0; customCardsList != null && i< customCardsList.size(); i++){
            String cardType = getNfcConfig().getCustomCards().get(i).getType();
            if (Objects.equals(cardType, "MF_DESFire")) {

                String cardType_ = getNfcConfig().getCustomCards().get(i).getType();
                StringsKt.trimIndent("\n        \n        Type : " + cardType_ + "\n        ");

                String appId = getNfcConfig().getCustomCards().get(i).getAid();
                String neededKeyConfig = getNfcConfig().getCustomCards().get(i).getDfName();
                getNfcConfig().getCustomCards().get(i).processFid();
                String keyNoDE = getNfcConfig().getCustomCards().get(i).getFileNo();
                getNfcConfig().getCustomCards().get(i).processHexKey();
                String keyNo = getNfcConfig().getCustomCards().get(i).getKeyNo();

            } else if (Objects.equals(cardType, "MF_Classic")) {

                String cardType_ = getNfcConfig().getCustomCards().get(i).getType();
                StringsKt.trimIndent("\n        \n        Type : " + cardType_ + "\n        ");

                String appId =getNfcConfig().getCustomCards().get(i).getAid();
                String fileNoVal = getNfcConfig().getCustomCards().get(i).getFileNo();
                String keyA = getNfcConfig().getCustomCards().get(i).getKeyA();
                String secKey_ = getNfcConfig().getCustomCards().get(i).getSecKey();
            } else {

                String cardType_ = getNfcConfig().getCustomCards().get(i).getType();
                StringsKt.trimIndent("\n        \n        Type : " + cardType_ + "\n        ");

                String appId =getNfcConfig().getCustomCards().get(i).getKey();
            }

        }

        CardReadingState.ScanConfig readKeyConfig = getNfcConfig();
        String cardReadKey = readKeyConfig != null ? readKeyConfig.getCardReadKey() : null;
        // A blank read key leaves keyArray null, and that null is what gets stored below.
        if (cardReadKey == null || StringsKt.isBlank(cardReadKey)) {
            tracer.addLog(12,"showNfcConfigUpdateError");
            keyArray = null;
        } else {
            CardReadingState.ScanConfig keyConfig = getNfcConfig();
            String readKey = keyConfig != null ? keyConfig.getCardReadKey() : null;
            keyArray = readKey != null ? HexUtils.hexToBytes(readKey) : null;
        }

        CipherKey key = null;
        try {
            // The other version stores the key in its key store under the authType and reads it back
            // (SessionHolder, left out of the build): what it reads back is this AES key. On any
            // failure key stays null, and a dialog appears only if the exception has a message.
            if (keyArray != null) {
                key = new CipherKey();
                key.key = new SecretKeySpec(keyArray, "AES");
            }

        } catch (Exception e) {
            String exceptionMsg = e.getMessage();
           if(e.getMessage()!= null) {
               new Handler(Looper.getMainLooper()).post(() -> showErrorDialog(this.activity.getResources().getString(R.string.no_visitor_title), this.activity.getResources().getString(R.string.app_config_error)));
            }
            key = null;
        }

        // The card reader registers the card library (NxpNfcLib) with the release key. If the
        // library refuses it, the reader stays unregistered (every tap ends in
        // LIBRARY_NOT_INITIALIZED) and the rest of the setup still runs.
        CardReadingLib helper = new CardReadingLib(activity, releaseKey);

        tracer.addLog(12, "Card Reader Lib initialization");
        NfcCardConfig cardConfig = findConfigEntry("MF_DESFire");

        // The EV1 session is created only when both aid and keyNo of the MF_DESFire entry parse as
        // integers. For example, aid "5" and keyNo "1" give application 5 and key number 1.
        if (cardConfig != null) {
            String toParseAppId = cardConfig.getAid();
            if (toParseAppId != null) {
                Number number = StringsKt.toIntOrNull(toParseAppId);
                if (number != null) {
                    int appId = number.intValue();

                    cardConfig = findConfigEntry("MF_DESFire");
                    if (cardConfig != null) {
                        String keyNoString = cardConfig.getKeyNo();
                        if (keyNoString != null) {
                            Number keyNoNumber = StringsKt.toIntOrNull(keyNoString);
                            if (keyNoNumber != null) {
                                int keyNo = keyNoNumber.intValue();
                                helper.initializeDesFireCard(appId, keyNo);
                            }
                        }
                    }
                }
            }
        }

        // The Light session uses the same MF_DESFire entry. It needs only a parsable keyNo and
        // does not depend on aid.
        cardConfig = findConfigEntry("MF_DESFire");

        if (cardConfig != null) {
            String keyNoString = cardConfig.getKeyNo();
            if (keyNoString != null) {
                Number number = StringsKt.toIntOrNull(keyNoString);
                if (number != null) {
                    int keyNo = number.intValue();
                    NfcCardConfig dfNameConfig = findConfigEntry("MF_DESFire");
                    byte[] dfName = HexUtils.hexToBytes(dfNameConfig != null ? dfNameConfig.getDfName() : null);
                    helper.initializeDesFireLightCard(dfName, keyNo);
                }
            }
        }

        // The MIFARE Classic session is always created. Without an MF_Classic entry its three
        // fields stay null.
        cardConfig = findConfigEntry("MF_Classic");
        String keyANew = cardConfig != null ? cardConfig.getKeyA() : null;
        cardConfig = findConfigEntry("MF_Classic");
        String secKey2 = cardConfig != null ? cardConfig.getSecKey() : null;
        cardConfig = findConfigEntry("MF_Classic");
        String appId1 = cardConfig != null ? cardConfig.getAid() : null;
        helper.initializeMifareClassicCard(keyANew, secKey2, appId1);
        // CardReadingLib has no Ultralight handler, so the Ultra entry (key, retType) is not
        // handed on.


        // The EV1 session, when present, always authenticates with AES.
        IDESFireEV1.AuthType authType = IDESFireEV1.AuthType.AES;
        helper.setAuthType(authType);


        IDESFireEV1.CommunicationType commType = IDESFireEV1.CommunicationType.Plain;

        // One MF_Classic fileNo sets both the EV1 file read by readCardData and the Light fileNo.
        cardConfig = findConfigEntry("MF_Classic");

        if (cardConfig != null) {
            String fileNoString = cardConfig.getFileNo();
            if (fileNoString != null && StringsKt.toIntOrNull(fileNoString) != null) {
                cardConfig = findConfigEntry("MF_Classic");
                if (cardConfig != null) {
                    String fileNoValue = cardConfig.getFileNo();
                    if (fileNoValue != null) {
                        Number number = StringsKt.toIntOrNull(fileNoValue);
                        if (number != null) {
                            int fileNo = number.intValue();
                            helper.setFileNr(fileNo);
                        }
                    }
                }
            }
        }



        KeyType keyType;
        keyType = KeyType.d;
        helper.setKeyType(keyType);



        // Both DESFire sessions receive the same key, which may be
        // null.
        helper.setKeyData(key);

            helper.setCardReadingMode(CardReadingMode.SERVICE_CARD_READING);



        tracer.addLog(12,"CardReadingLib Logs Info"+helper.getLibLogsInfo());
        cardReaderState = helper;
        Objects.toString(helper);
    }


    /**
     * Walks the ContextWrapper chain from the activity to the first LifecycleOwner. If none is
     * found, nothing is shown.
     */
    public final void showErrorDialog(String title, String message) {

        BaseActivity activity = this.activity;
        Context current = activity;
        LifecycleOwner errorDialogHost = null;
        while (true) {

            if(current == null || current instanceof LifecycleOwner) {
                break;
            }
            Context baseContext = null;
            if( current instanceof ContextWrapper) {
                baseContext =  ((ContextWrapper) current).getBaseContext();
            }

            Context c = baseContext;
            // A context whose base is itself ends the walk, so the loop cannot spin forever.
            if (Objects.equals(c, current)) {
                c = null;
            }

            current = c;

        }

        errorDialogHost = current instanceof LifecycleOwner ? (LifecycleOwner) current : null;

        if(errorDialogHost != null) {

            // 1504 marks the arguments left at their default values
            AppDialogManager.showDialog(dialogHelper,
                activity,
                title,
                message,
                R.drawable.ic_warning_1,
                errorDialogHost,
                null,
                null,
                null,
                activity,
                1504
                );
        }
    }

    /**
     * A scanned code is an Enviso card when the configuration names an exclusive-access prefix and
     * the code starts with it; a configured length must match too.
     */
    public final boolean isEnvisoCard(String code) {
        CardReadingState.ScanConfig scanConfig = config != null ? config.getConfig() : null;
        String prefix = scanConfig != null ? scanConfig.getExclusiveAccessPrefix() : null;
        if (prefix == null || prefix.isEmpty() || !code.startsWith(prefix)) return false;
        String lengthText = scanConfig.getExclusiveAccessLength();
        Integer length = lengthText != null ? StringsKt.toIntOrNull(lengthText) : null;
        return length == null || code.length() == length;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
