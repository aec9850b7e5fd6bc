package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import com.telvovex.cardreading.enums.CardReadingMode;
import com.telvovex.cardreading.enums.EnumKeyType;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.classic.IMFClassic;
import com.ralvelor.nfclib.desfire.IDESFireEV1;
import com.ralvelor.nfclib.desfire.IDESFireLight;
import com.ralvelor.nfclib.exceptions.NxpNfcLibException;
import com.ellavio.admission.R;
import com.ellavio.admission.base.activity.BaseActivity;
import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.di.cardreading_lib.manager.ConfigDeserializer;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.ui.dialogs.AppDialogManager;
import com.telvovex.cardreading.Utils;
import androidx.lifecycle.LifecycleOwner;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collection;

import javax.crypto.spec.SecretKeySpec;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.*;

import unnamed.CardReadingState.ScanConfig.NfcCardConfig;
import unnamed.ConfigHolder2.ReaderConfig.CustomCard;

/**
 * Holds the parsed configuration and the reader state built from it. loadConfig fills config,
 * initCardReader builds cardReaderState from config, and readCardData uses that state. Until
 * cardReaderState is set, readCardData returns null.
 */
public class NfcCardManager {

    public CardReadingState config;
    public ConfigHolder2 secondaryConfig;
    public NfcCardReader2 cardReaderState;

    public final BaseActivity activity;
    public final AppTracingManager tracer;
    public final AppDialogManager dialogHelper;
    public final EncryptedSharedPreferencesManager preferenceStore;

    public NfcCardManager(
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
            showErrorDialog(activity.getResources().getString(R.string.no_visitor_title), message);

            return null;
        }
        return config.getConfig();
    }

    /**
     * Picks a reading path from the ordinal of lastCardType. In UUID_READING mode the card UID is
     * stored in both uid and value. Ordinals with no branch return null. Checked exceptions from
     * the card library leave through sneakyThrow unchanged, so callers see the original exception
     * type.
     */
    public final CardData readCardData(){
        try {
            CardData cardData = null;

            NfcCardReader2 helper = cardReaderState;
            if(helper!=null){
                CardData result = new CardData(19);
                // The reading path depends on the position of the detected card type in CardType
                int ordinal = helper.lastCardType.ordinal();
                if (ordinal == 0) {
                    DesFireKeyHelper desFireSession = helper.desFireSession;
                    if (helper.readingMode == CardReadingMode.UUID_READING) {
                        result.uid = desFireSession.desFireCard.getUID();
                        result.value = helper.desFireSession.desFireCard.getUID();
                    } else {
                        byte[] uid = desFireSession.desFireCard.getUID();
                        desFireSession.desFireCard.getReader().c(5_000L);
                        int appId = desFireSession.fileNumber;
                        // An application id of 0 counts as missing. fileNumber is set from the
                        // MF_DESFire aid in initCardReader, so a configured aid of "0" is rejected
                        // here.
                        if (appId != 0) {

                            desFireSession.desFireCard.selectApplication(appId);
                            IDESFireEV1.AuthType authType = desFireSession.authType;
                            if (authType != null) {
                                KeyType keyType = desFireSession.keyType;
                                if (keyType != null) {
                                    CipherKey key = desFireSession.callback;
                                    if (key != null) {
                                        desFireSession.desFireCard.authenticate(desFireSession.length, authType, keyType, key);
                                        // The file number comes from offset. initCardReader fills
                                        // offset from the MF_Classic fileNo entry, not from the
                                        // MF_DESFire entry.
                                        byte[] readData = desFireSession.desFireCard.readData(desFireSession.offset, 0, 16, IDESFireEV1.CommunicationType.Enciphered, 16);
                                        CardData card = new CardData(19);
                                        String data = Utils.byteArrayToHexString(readData);
                                        card.text = data;
                                        card.value = readData;
                                        card.uid = uid;
                                        desFireSession.desFireCard.getReader().close();
                                        result = card;
                                        result.uid = helper.desFireSession.desFireCard.getUID();
                                    } else {
                                        throw new Exception("Key is missing");
                                    }
                                } else {
                                    throw new Exception("Key type is missing");
                                }
                            } else {
                                throw new Exception("Authentication type is missing");
                            }
                        } else {
                            throw new Exception("Application Id is missing");
                        }
                    }
                    cardData = result;
                } else if (ordinal == 13 || (ordinal >= 6 && ordinal <= 9)) {
                    CardData ultralightReader = helper.cardData;
                    if(helper.readingMode == CardReadingMode.UUID_READING){
                        result.uid = ((UltralightCard) ultralightReader.value).getUID();
                        result.value = ((UltralightCard) helper.cardData.value).getUID();
                    }else{
                        try {
                            // If readCard throws, result still holds the fresh CardData from
                            // above. The UID then becomes the value, and the error is visible only
                            // in helper.eventLog.
                            result = ultralightReader.readCard();
                        }catch (Exception e) {
                            String msgException = e.toString();
                            helper.eventLog = helper.eventLog + "ultraLight Throwable: " + e + "\n";
                            result.value = ((UltralightCard) helper.cardData.value).getUID();
                        }
                        result.uid = ((UltralightCard) helper.cardData.value).getUID();
                    }
                    cardData = result;
                } else if (ordinal == 44 || ordinal == 27 || ordinal == 28) {
                    CardSession mifareSession = helper.mifareSession;
                    if(helper.readingMode == CardReadingMode.UUID_READING){
                        result.uid = ((IMFClassic) mifareSession.device).getUID();
                        result.value = ((IMFClassic) helper.mifareSession.device).getUID();
                    }else{
                        try {
                            // If authenticate throws, the UID again becomes the value. Here the
                            // exception is not logged at all.
                            result = mifareSession.authenticate();
                        }catch (Exception e) {
                            result.value = ((IMFClassic) helper.mifareSession.device).getUID();
                        }
                        result.uid = ((IMFClassic) helper.mifareSession.device).getUID();
                    }
                    cardData = result;
                } else if (ordinal == 53) {
                    DesFireKeyConfig lightSession = helper.desFireLightSession;
                    if (helper.readingMode == CardReadingMode.UUID_READING) {
                        result.uid = ((IDESFireLight) lightSession.card).getUID();
                        result.value = ((IDESFireLight) helper.desFireLightSession.card).getUID();
                    } else {
                        byte[] uid = ((IDESFireLight) lightSession.card).getUID();
                        ((IDESFireLight) lightSession.card).getReader().c(5_000L);
                        byte[] dfName = (byte[]) lightSession.dfName;
                        ((IDESFireLight) lightSession.card).isoSelectApplicationByDFName(dfName);
                        // key is shared with the EV1 session. If initCardReader could not store or
                        // load it, both sessions end here with "Key is missing".
                        CipherKey key = (CipherKey) lightSession.key;
                        if (key == null) {
                            throw new Exception("Key is missing");
                        }
                        ((IDESFireLight) lightSession.card).authenticateEV2First(lightSession.keyNo, key, null);
                        byte[] readData = ((IDESFireLight) lightSession.card).readData(lightSession.fileNo, 0, 256);
                        CardData card = new CardData(19);
                        String data = Utils.byteArrayToHexString(readData);
                        card.text = data;
                        card.value = readData;
                        card.uid = uid;
                        ((IDESFireLight) lightSession.card).getReader().close();
                        result = card;
                        result.uid = ((IDESFireLight) helper.desFireLightSession.card).getUID();
                    }
                    cardData = result;
                } else if (ordinal == 26) {
                    if (helper.readingMode == CardReadingMode.UUID_READING) {
                        // For this card type, UUID mode ends in an exception. Other modes return
                        // the empty CardData.
                        throw new NullPointerException();
                    }
                    cardData = result;
                }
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
    public final void loadConfig(String rawConfig){

        try {
            GsonBuilder builder = new GsonBuilder();
            ConfigDeserializer deserializer = ConfigDeserializer.INSTANCE;
            // Only the CardReadingState parse is given ConfigDeserializer. The ConfigHolder2 parse
            // below uses a plain JsonConverter.
            builder.registerTypeAdapter(CardReadingState.class, deserializer);
            Gson converter = builder.create();

            String cardReadingStateJson = JsonParser.parseString(rawConfig)
                .toString();
            config = (CardReadingState) converter.fromJson(cardReadingStateJson, TypeToken.get(CardReadingState.class));
        }catch (Exception e){
            config = null;
        }

        // If config or its scan config is missing, null is written, so the stored prefix always
        // follows the latest load.
        preferenceStore.writeStringValue("prefEnvisoInputFormat",  config == null || config.getConfig() == null ? null :config.getConfig().getExclusiveAccessPrefix());

        // This parse is outside any try. An unparsable rawConfig throws out of loadConfig here,
        // after config has already been set to null.
        String configString = JsonParser.parseString(rawConfig)
            .toString();
        try{
            secondaryConfig = (ConfigHolder2) new Gson().fromJson(configString, TypeToken.get(ConfigHolder2.class));
        }catch (Exception e) {
            secondaryConfig = null;
        }
    }

    /**
     * Builds a new NfcCardReader2 and assigns it to cardReaderState only at the end. An early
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

        getNfcConfig().processNxpReleaseKey();

        getNfcConfig().processNxpDebugKey();

        getNfcConfig().getCardReadKey();

        Collection<NfcCardConfig> customCardsList = getNfcConfig().getCustomCards();

        for(int i=0; i< customCardsList.size(); i++){
            String cardType = getNfcConfig().getCustomCards().get(i).getType();
            if (Intrinsics.areEqual(cardType, "MF_DESFire")) {

                String cardType_ = getNfcConfig().getCustomCards().get(i).getType();
                StringsKt.trimIndent("\n        \n        Type : " + cardType_ + "\n        ");

                String appId = getNfcConfig().getCustomCards().get(i).getAid();
                String neededKeyConfig = getNfcConfig().getCustomCards().get(i).getDfName();
                getNfcConfig().getCustomCards().get(i).processFid();
                String keyNoDE = getNfcConfig().getCustomCards().get(i).getFileNo();
                getNfcConfig().getCustomCards().get(i).processHexKey();
                String keyNo = getNfcConfig().getCustomCards().get(i).getKeyNo();

            } else if (Intrinsics.areEqual(cardType, "MF_Classic")) {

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
            keyArray = readKey != null ? ByteUtils2.toBytes(readKey) : null;
        }

        CipherKey key = null;
        try {
            SessionHolder keyStore = SessionHolder.getInstance(activity);
            // The key is stored and then read back under the same authType. On any failure key
            // stays null, and a dialog appears only if the exception has a message.
            keyStore.storeKey(getNfcConfig().getAuthType(), EnumKeyType.AES_KEY, keyArray);
            key = keyStore.loadKey(getNfcConfig().getAuthType(), EnumKeyType.AES_KEY);

        } catch (Exception e) {
            String exceptionMsg = e.getMessage();
           if(e.getMessage()!= null) {
               new Handler(Looper.getMainLooper()).post(() -> showErrorDialog(this.activity.getResources().getString(R.string.no_visitor_title), this.activity.getResources().getString(R.string.app_config_error)));
            }
            key = null;
        }

        NfcCardReader2 helper = new NfcCardReader2();
        helper.lastCardType = CardType.K;
        helper.readingMode = CardReadingMode.UUID_READING;
        helper.eventLog = "";

        NfcCardReader nfcHelper = NfcCardReader.getInstance();
        helper.nfcHelper = nfcHelper;
        try {
            // If the NXP library fails to initialize, nfcHelper is cleared and the rest of the
            // setup still runs.
            nfcHelper.initialize(activity);
        } catch (NxpNfcLibException nfcEx) {
            helper.nfcHelper = null;
        }

        tracer.addLog(12, "Card Reader Lib initialization");
        NfcCardConfig cardConfig = findConfigEntry("MF_DESFire");

        // The EV1 session is created only when both aid and keyNo of the MF_DESFire entry parse as
        // integers. For example, aid "5" and keyNo "1" give fileNumber 5 and length 1.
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
                                DesFireKeyHelper desFireKeyHelper = new DesFireKeyHelper();
                                helper.desFireSession = desFireKeyHelper;
                                desFireKeyHelper.fileNumber = appId;
                                desFireKeyHelper.length = keyNo;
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
                    byte[] dfName = ByteUtils2.toBytes(dfNameConfig != null ? dfNameConfig.getDfName() : null);
                    DesFireKeyConfig desFireKeyConfig = new DesFireKeyConfig();
                    helper.desFireLightSession = desFireKeyConfig;
                    desFireKeyConfig.dfName = dfName;
                    desFireKeyConfig.keyNo = keyNo;
                }
            }
        }

        // The MIFARE Classic session is always created. Without an MF_Classic entry its three
        // fields stay null.
        CardSession cardSession;
        cardConfig = findConfigEntry("MF_Classic");
        String keyANew = cardConfig != null ? cardConfig.getKeyA() : null;
        cardConfig = findConfigEntry("MF_Classic");
        String secKey2 = cardConfig != null ? cardConfig.getSecKey() : null;
        cardConfig = findConfigEntry("MF_Classic");
        String appId1 = cardConfig != null ? cardConfig.getAid() : null;
        cardSession = new CardSession();
        helper.mifareSession = cardSession;
        helper.mifareSession.callbacks = appId1;
        helper.mifareSession.queue = keyANew;
        helper.mifareSession.owner = secKey2;
        // helper.cardData carries the Ultralight settings: uid receives the key wrapper and text
        // receives retType.
        helper.cardData = new CardData(3);

        cardConfig = findConfigEntry("Ultra");
        if (cardConfig.getKey() != null) {
            cardConfig = findConfigEntry("Ultra");
            String ultraKey = cardConfig.getKey();
            if(ultraKey.length() > 0) {
                cardConfig = findConfigEntry("Ultra");
                ultraKey = cardConfig.getKey();

                ByteUtils2.toBytes(ultraKey);
                // The Ultralight key is used as a 3DES key. It is only set when the configured hex
                // string is non-empty.
                SecretKeySpec spec = new SecretKeySpec(ByteUtils2.toBytes(ultraKey), "DESede");
                CipherKey key3 = new CipherKey();
                key3.key = spec;
                helper.cardData.uid = key3;
            }
        }

        cardConfig = findConfigEntry("Ultra");
        String retType = cardConfig != null ? cardConfig.getRetType() : null;

        if (retType == null) {
            cardConfig = findConfigEntry("Ultra");
            retType = cardConfig != null ? cardConfig.getRetType() : null;

            // Throws when the retType is still missing
            if (retType.length() > 0) {
                cardConfig = findConfigEntry("Ultra");
                retType = cardConfig != null ? cardConfig.getRetType() : null;
                helper.cardData.text = retType;
            }
        } else {

            cardConfig = findConfigEntry("Ultra");
            retType = cardConfig != null ? cardConfig.getRetType() : null;
            helper.cardData.text = retType;
        }


        // The EV1 session, when present, always authenticates with AES.
        IDESFireEV1.AuthType authType = IDESFireEV1.AuthType.AES;
        DesFireKeyHelper authTypeTarget = helper.desFireSession;
        if (authTypeTarget != null) {
            authTypeTarget.authType = authType;
        }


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
                            helper.desFireSession.offset = fileNo;
                            helper.desFireLightSession.fileNo = fileNo;
                        }
                    }
                }
            }
        }



        KeyType keyType;
        keyType = KeyType.d;
        DesFireKeyHelper keyTypeTarget = helper.desFireSession;
        if (keyTypeTarget != null) {
            keyTypeTarget.keyType = keyType;
        }



        // Both DESFire sessions receive the same key loaded from DeviceKeyStore, which may be
        // null.
        DesFireKeyHelper responseGridDf = helper.desFireSession;
        DesFireKeyConfig responseGridAuth = helper.desFireLightSession;
        if (responseGridAuth != null) {
            responseGridAuth.key = key;
        }
        if(responseGridDf != null) {
            responseGridDf.callback = key;
        }

            helper.readingMode = CardReadingMode.SERVICE_CARD_READING;



        tracer.addLog(12,"CardReadingLib Logs Info"+helper.eventLog);
        cardReaderState = helper;
        Objects.toString(helper);
    }


    /**
     * Walks the ContextWrapper chain from the activity to the first ErrorDialogHost. If none is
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
            if (Intrinsics.areEqual(c, current)) {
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

    /** ScanActivity's names for loadConfig, initCardReader, getNfcConfig and cardReaderState. */
    public final void applyConfiguration(String rawConfig) {
        loadConfig(rawConfig);
    }

    public final void initialize() {
        initCardReader();
    }

    public final CardReadingState.ScanConfig readerState() {
        return getNfcConfig();
    }

    public final NfcCardReader2 getCardReader() {
        return cardReaderState;
    }

    /** The configuration screen logs through this name. */
    public final AppTracingManager getLogger() {
        return tracer;
    }

    /**
     * A scanned code is an Enviso card when the configuration names an exclusive-access prefix and
     * the code starts with it; a configured length must match too.
     */
    public final boolean isEnvisoCard(String code) {
        CardReadingState.ScanConfig scanConfig = config != null ? config.getConfig() : null;
        String prefix = scanConfig != null ? scanConfig.getExclusiveAccessPrefix() : null;
        if (code == null || prefix == null || prefix.isEmpty() || !code.startsWith(prefix)) {
            return false;
        }
        Number length = StringsKt.toIntOrNull(scanConfig.getExclusiveAccessLength());
        return length == null || code.length() == length.intValue();
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
