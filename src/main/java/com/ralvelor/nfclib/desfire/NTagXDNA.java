/*
 * Drives an NTAG DNA–style tag through a shared command controller. Most public operations
 * validate their arguments, log decoded text, build an MFP or NTAG command object, run it through
 * MIFAREPrimeCommandController.INS and log the reply. Reads split into one or two frames depending
 * on whether MFPSecureMessagingManager reports an authenticated session. The originality check
 * reads certificate file 1, tests it against a stored public key, sends a fresh 16-byte challenge
 * and verifies the returned signature over a hash of both random values. NDEF access selects the
 * application and file 04 E1 and uses a two-byte length prefix. All log text comes from
 * decodeString, and all instances share the static counters and the character table.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.nfc.NdefMessage;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.protection.runtime.DecodeState2;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.interfaces.ILogger;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.CacheHolder;
import unnamed.ErrorReporter2;
import unnamed.AuthParameters;
import unnamed.LogText;
import unnamed.ByteUtils;
import unnamed.ByteUtilsImpl;
import unnamed.LogFormatter;
import unnamed.LogWriter;
import unnamed.Logger4;
import unnamed.NdefData;
import unnamed.NdefPayload;
import unnamed.NfcReader;
import unnamed.ReflectiveLoader;
import unnamed.StringDecoder2;

/**
 * Implements INTagXDNA on top of the modules in a CacheHolder. Constructing an instance also
 * clears any authenticated session held by the MFPSecureMessagingManager singleton, so an existing
 * session does not carry over to a new instance.
 */
class NTagXDNA implements INTagXDNA
{
    // Counters that drive the opaque branches inserted by the string protection.
    private static int previousState;
    /**
     * Together with previousState, decodeString reads and writes this counter as (x + constant) %
     * 128, which keeps it in 0..127.
     */
    private static int stateCounter = 1;
    /**
     * Read and written by almost every method as (other counter + constant) % 128. The parity of
     * that sum picks a branch, so the order of earlier calls on any instance decides which branch
     * runs.
     */
    private static int stepCount = 1;
    /**
     * Partner of stepCount. Each update takes its value from stepCount, or the reverse, and keeps
     * it in 0..127.
     */
    private static int apduStep;
    /**
     * Runtime class name, passed as the tag to every log helper below.
     */
    private final String TAG = getClass().getName();
    /**
     * Filled once in the static initializer with 1509 characters. decodeString reads a slice of it
     * starting at its offset argument.
     */
    private static char[] charTable;
    /**
     * Holder that supplies the logger (settings), the APDU handler, reader and transceive channel
     * (storage), and random bytes plus the signature verifier (sourceRef).
     */
    private final CacheHolder customModules;
    /**
     * Set once in the static initializer. decodeString passes it unchanged as the third argument
     * of the per-character transform.
     */
    private static long readerKey;
    /**
     * Largest single read while a secure session is active. The read helpers split at this
     * boundary using the literal 239.
     */
    private final int MAX_READ_LENGTH_WITH_AUTH = 239;
    /**
     * Largest single read without a session. The read helpers split at this boundary using the
     * literal 247.
     */
    private final int MAX_READ_LENGTH_WITHOUT_AUTH = 247;
    /**
     * Decoded in the constructor and handed to DESFireUtil.isCertificateFileOriginal during the
     * originality check.
     */
    private String originalityCertPublicKey;
    /**
     * Set to 16 random bytes by retrieveSignature. It is null until then, and doOriginalityCheck
     * hashes it together with rndB.
     */
    byte[] rndA;
    /**
     * Copied by retrieveSignature out of the internal-authenticate reply. It is null until that
     * reply has been received with at least 84 bytes.
     */
    byte[] rndB;
    private final Logger4 mLogger;
    private final byte[] appDFName = {};
    /**
     * Two-byte file identifier that readNDEF and writeNDEF select right after selecting the
     * application.
     */
    private final byte[] ndefFileId = {0x04, (byte) 0xE1 };

    /**
     * Order matters here. The public key is decoded first, any live secure session is reset, and
     * only then are the modules stored and registered. The registration gives DESFireLightContext
     * the same logger and gives ChainingAwareMIFAREAPDUHandler.INS the storage module.
     */
    public NTagXDNA(final CacheHolder sharedModule)
    {
        // The three values passed to decodeString select a slice of charTable and a per-string
        // key. The decoded text is interned and kept as the originality public key.
        final int length = (ViewConfiguration.getScrollBarSize() >> 8) + 130;
        final int offset = Color.green(0);
        final char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        final Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        this.originalityCertPublicKey = ((String) out[0]).intern();
        // Clearing the session matters for later reads. readDataHelper and
        // readDataWithCommModeAndAccessRightsHelper pick frame sizes from isAuthenticated(), so a
        // leftover session would change how reads are split.
        if (MFPSecureMessagingManager.getIns().isAuthenticated()) {
            MFPSecureMessagingManager.getIns().resetAuthStateAndClearSecureSessionData();
        }
        this.customModules = sharedModule;
        // The same settings object later serves as the LogWriter in every log helper.
        this.mLogger = sharedModule.settings;
        DESFireLightContext.getInstance().setLogger(sharedModule.settings);
        // Registers customModules.storage as the handler used by
        // ChainingAwareMIFAREAPDUHandler.INS.
        ChainingAwareMIFAREAPDUHandler.INS.setAPDUHandler(this.customModules.storage);
    }

    /**
     * Logs the key number, the parameters and the hex of array, then validates them. It then
     * starts a first authentication through AESSecureMessagingTypeInitializer, which receives the
     * key number narrowed to a byte, the array and the parameters.
     */
    @Override
    public void authenticateEV2First(final int n, final AuthParameters authenticationParameters, final byte[] array) {
        final StringBuilder sb = new StringBuilder();
        final int length = 57 - View.resolveSizeAndState(0, 0, 0);
        final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        final int offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 131;
        final long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        final char key = (char) ((packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 21306);
        final Object[] out = new Object[1];
        // Each decodeString call leaves a String in out[0]. It is appended just before the value
        // it labels.
        decodeString(length, offset, key, out);
        sb.append(((String) out[0]).intern());
        sb.append(n);
        final int length2 = 11 - View.resolveSize(0, 0);
        final int offset2 = 187 - (ViewConfiguration.getScrollBarSize() >> 8);
        final char key2 = (char) View.resolveSizeAndState(0, 0, 0);
        final Object[] out2 = new Object[1];
        decodeString(length2, offset2, key2, out2);
        sb.append(((String) out2[0]).intern());
        sb.append(authenticationParameters);
        final int length3 = 20 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        final int offset3 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 198;
        final float minVolume = AudioTrack.getMinVolume();
        final char key3 = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 51969);
        final Object[] out3 = new Object[1];
        decodeString(length3, offset3, key3, out3);
        // LogFormatter.appendLabel adds the label to sb, and StringDecoder2.appendHex appends
        // array as hex and returns the finished text for logDebug.
        this.logDebug(StringDecoder2.appendHex((ByteUtilsImpl) LogFormatter.appendLabel(sb, (String) out3[0]), array, sb));
        // Validation runs before the initializer is created, so rejected arguments never reach
        // secure-messaging setup.
        ParameterValidator.validateAuthenticateEV2FirstParams(n, authenticationParameters, array);
        // The cast to byte is applied only after validation; a key number of 2, for example, is
        // passed as (byte) 2.
        new AESSecureMessagingTypeInitializer(this.customModules).initialize((byte) n, array, authenticationParameters);
        final int length4 = 37 - ExpandableListView.getPackedPositionGroup(0L);
        final int offset4 = Drawable.resolveOpacity(0, 0) + 218;
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final char key4 = (char) (6074 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        final Object[] out4 = new Object[1];
        decodeString(length4, offset4, key4, out4);
        this.logDebug(((String) out4[0]).intern());
        apduStep = (stepCount + 111) % 128;
    }

    /**
     * Logs the key number and parameters, validates them, and then runs the initializer in
     * non-first mode with no extra data array. This differs from authenticateEV2First, which
     * passes the caller's array.
     */
    @Override
    public void authenticateEV2NonFirst(final int n, final AuthParameters authenticationParameters) {
        final StringBuilder sb = new StringBuilder();
        final long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        final int length = 61 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        final int offset = 254 - TextUtils.indexOf("", '0');
        final char key = (char) Color.red(0);
        final Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        StringDecoder2.appendLabeled(n, (String) out[0], sb);
        final int length2 = TextUtils.indexOf("", "", 0, 0) + 11;
        final int offset2 = View.resolveSizeAndState(0, 0, 0) + 187;
        final char key2 = (char) (ImageFormat.getBitsPerPixel(0) + 1);
        final Object[] out2 = new Object[1];
        decodeString(length2, offset2, key2, out2);
        this.logDebug(sb.append(((String) out2[0]).intern()).append(authenticationParameters).toString());
        ParameterValidator.validateAuthenticateEV2NonFirst(n, authenticationParameters);
        // setNonFirstAuthentication(true) is chained before initialize so that the flag is set
        // when initialization runs. The null second argument stands in for the data that the
        // first-authentication path supplies.
        new AESSecureMessagingTypeInitializer(this.customModules).setNonFirstAuthentication(true).initialize((byte) n, null, authenticationParameters);
        final int length3 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 40;
        final int offset3 = 315 - (ViewConfiguration.getEdgeSlop() >> 16);
        final char key3 = (char) KeyEvent.getDeadChar(0, 0);
        final Object[] out3 = new Object[1];
        decodeString(length3, offset3, key3, out3);
        this.logDebug(((String) out3[0]).intern());
        final int step = stepCount + 53;
        apduStep = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Runs in a fixed order. It reads the certificate file, checks it against
     * originalityCertPublicKey, asks the card to sign a fresh challenge, extracts the public key
     * from the certificate and verifies the signature over the hash of rndB and rndA. It returns
     * false as soon as the certificate check fails or no usable signature arrives.
     */
    @Override
    public boolean doOriginalityCheck() {
        // readCertificateFile selects the PICC level first, so the caller's earlier application
        // selection is replaced.
        final byte[] readCertificateFile = this.readCertificateFile();
        final StringBuilder sb = new StringBuilder();
        final int length = 18 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        final int offset = 1427 - KeyEvent.getDeadChar(0, 0);
        final char key = (char) (Color.blue(0) + 53664);
        final Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        this.logInfo(StringDecoder2.appendHex((ByteUtilsImpl) LogFormatter.appendLabel(sb, (String) out[0]), readCertificateFile, sb));
        // A certificate that fails this check stops the method before any challenge is sent, so
        // rndA and rndB keep their previous values.
        if (!DESFireUtil.isCertificateFileOriginal(readCertificateFile, this.originalityCertPublicKey, this.customModules)) {
            apduStep = (stepCount + 79) % 128;
            return false;
        }
        // retrieveSignature must run before getHashedMessageForOC below, because it is what fills
        // rndA and rndB.
        final byte[] retrieveSignature = this.retrieveSignature();
        // A null value means the transceive returned nothing or fewer than 84 bytes.
        if (retrieveSignature == null) {
            return false;
        }
        final StringBuilder sb2 = new StringBuilder();
        final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        final int length2 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 9;
        final int offset2 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1445;
        final char key2 = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
        final Object[] out2 = new Object[1];
        decodeString(length2, offset2, key2, out2);
        this.logInfo(StringDecoder2.appendHex((ByteUtilsImpl) LogFormatter.appendLabel(sb2, (String) out2[0]), retrieveSignature, sb2));
        final ByteUtilsImpl utils = CacheHolder.getCache();
        // The key is taken from the certificate read above, not from originalityCertPublicKey. The
        // stored key only gates the certificate itself.
        final byte[] publicKey = DESFireUtil.decodeASN1AndExtractPublicKey(readCertificateFile);
        // Turns the extracted key bytes into the String form that the signature verifier takes as
        // its first argument.
        final String decodeString = ((ByteUtilsImpl) utils).decodeString(publicKey);
        final StringBuilder sb3 = new StringBuilder();
        final int length3 = android.os.Process.getGidForName("") + 15;
        final int offset3 = 1453 - TextUtils.lastIndexOf("", '0');
        final char key3 = (char) (31407 - View.resolveSize(0, 0));
        final Object[] out3 = new Object[1];
        decodeString(length3, offset3, key3, out3);
        this.logInfo(sb3.append(((String) out3[0]).intern()).append(decodeString).toString());
        // The arguments go in the order card random first, then reader random. The verifier checks
        // the card's signature against this hash.
        final byte[] hashedMessageForOC = DESFireUtil.getHashedMessageForOC(this.rndB, this.rndA);
        // The result is logged below and returned as the outcome of the whole check.
        final boolean b = this.customModules.sourceRef.getSignatureVerifier().verify(decodeString, retrieveSignature, hashedMessageForOC);
        final StringBuilder sb4 = new StringBuilder();
        final int length4 = (ViewConfiguration.getScrollBarSize() >> 8) + 27;
        final float pointLength = PointF.length(0.0F, 0.0F);
        final int offset4 = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1468;
        final char key4 = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 38401);
        final Object[] out4 = new Object[1];
        decodeString(length4, offset4, key4, out4);
        this.logDebug(LogText.appendFlag((String) out4[0], sb4, b));
        final int step = stepCount + 63;
        apduStep = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return b;
    }

    /**
     * Sends MFPGetCardUIDCommand through the controller and returns its reply cast to byte[],
     * logging the request and the hex of the reply.
     */
    @Override
    public byte[] getCardUID() {
        final int length = Color.alpha(0) + 24;
        final float maxVolume = AudioTrack.getMaxVolume();
        final int offset = 1250 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        final char key = (char) (-16743577 - Color.rgb(0, 0, 0));
        final Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        this.logDebug(((String) out[0]).intern());
        // The controller returns Object, and this code relies on the reply for this command being
        // a byte array.
        final byte[] array = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPGetCardUIDCommand());
        final StringBuilder sb = new StringBuilder();
        final float scrollFriction = ViewConfiguration.getScrollFriction();
        final int length2 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 18;
        final float pointLength = PointF.length(0.0F, 0.0F);
        final int offset2 = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1273;
        final char key2 = (char) KeyEvent.keyCodeFromString("");
        final Object[] out2 = new Object[1];
        decodeString(length2, offset2, key2, out2);
        this.logDebug(LogFormatter.appendHexString((ByteUtilsImpl) LogFormatter.appendLabel(sb, (String) out2[0]), array, sb));
        stepCount = (apduStep + 73) % 128;
        return array;
    }

    /**
     * Returns a decoded constant String without any card exchange. The parity of apduStep + 27
     * chooses which set of decode arguments is used.
     */
    @Override
    public String getDeliveryType() {
        final int step = apduStep + 27;
        stepCount = step % 128;
        final Object decoded;
        if (step % 2 == 0) {
            final int length = 41 % (ViewConfiguration.getEdgeSlop() / 98);
            final int offset = 15348 % View.getDefaultSize(0, 0);
            final char key = (char) Color.argb(1, 0, 1, 0);
            final Object[] out = new Object[1];
            decodeString(length, offset, key, out);
            decoded = out[0];
        } else {
            final int length = (ViewConfiguration.getEdgeSlop() >> 16) + 10;
            final int offset = 1292 - View.getDefaultSize(0, 0);
            final char key = (char) Color.argb(0, 0, 0, 0);
            final Object[] out = new Object[1];
            decodeString(length, offset, key, out);
            decoded = out[0];
        }
        return ((String) decoded).intern();
    }

    /**
     * Validates the file number, then reads the file settings (one extra exchange). Counters are
     * requested only when settings exist and SDM is enabled. Otherwise it reports through
     * ErrorReporter2 and returns null.
     */
    @Override
    public byte[] getFileCounters(final int n) {
        apduStep = (stepCount + 41) % 128;
        final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        final int length = 30 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        final int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1157;
        final char key = (char) (-1 - android.os.Process.getGidForName(""));
        final Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        this.logDebug(((String) out[0]).intern());
        ParameterValidator.validateNTAGXDNAFileNumber(n);
        // getFileSettings returns whatever NTAGXDNAFileSettingsHelper.parse produced, so a null
        // here takes the error path at the end.
        final NTAGXDNAFileSettings fileSettings = this.getFileSettings(n);
        // A break out of this labeled block skips the counter request and goes straight to the
        // error report.
        notSupported: {
            if (fileSettings != null) {
                final int step = stepCount + 83;
                apduStep = step % 128;
                if (step % 2 != 0) {
                    final boolean sdmEnabled = fileSettings.isSDMEnabled();
                    int zero = 64 / 0;
                    if (!sdmEnabled) {
                        break notSupported;
                    }
                } else if (!fileSettings.isSDMEnabled()) {
                    break notSupported;
                }
                // The parsed settings go along with the file number, so the command is built with
                // what the card reported just before.
                final byte[] array = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new NTAG424GetFileCounters(n, fileSettings));
                final StringBuilder sb = new StringBuilder();
                final int length2 = 24 - Drawable.resolveOpacity(0, 0);
                final int offset2 = 1225 - Color.blue(0);
                final char key2 = (char) (-16777216 - Color.rgb(0, 0, 0));
                final Object[] out2 = new Object[1];
                decodeString(length2, offset2, key2, out2);
                this.logDebug(LogFormatter.appendHexString((ByteUtilsImpl) LogFormatter.appendLabel(sb, (String) out2[0]), array, sb));
                apduStep = (stepCount + 115) % 128;
                return array;
            }
        }
        // Shared error path for missing settings and for SDM being disabled.
        final int length3 = 39 - Color.alpha(0);
        final int offset3 = View.combineMeasuredStates(0, 0) + 1186;
        final char key3 = (char) (View.MeasureSpec.getMode(0) + 21882);
        final Object[] out3 = new Object[1];
        decodeString(length3, offset3, key3, out3);
        ErrorReporter2.report(((String) out3[0]).intern());
        return null;
    }

    /**
     * Logs the file number, validates it, sends MFPGetFileSettings, logs the raw reply and returns
     * it parsed by NTAGXDNAFileSettingsHelper. Each call is a fresh exchange, so readData and
     * getFileCounters each add one round trip.
     */
    @Override
    public NTAGXDNAFileSettings getFileSettings(final int n) {
        final StringBuilder sb = new StringBuilder();
        final int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 44;
        final int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 478;
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final char key = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        final Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        this.logDebug(LogFormatter.appendValue(n, (String) out[0], sb));
        ParameterValidator.validateNTAGXDNAFileNumber(n);
        // The raw reply bytes are kept for the log line and the parser.
        final byte[] array = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPGetFileSettings(n));
        final StringBuilder sb2 = new StringBuilder();
        final int length2 = 18 - android.os.Process.getGidForName("");
        final int offset2 = 521 - TextUtils.lastIndexOf("", '0');
        final char key2 = (char) (3892 - (ViewConfiguration.getEdgeSlop() >> 16));
        final Object[] out2 = new Object[1];
        decodeString(length2, offset2, key2, out2);
        this.logDebug(StringDecoder2.appendHex((ByteUtilsImpl) LogFormatter.appendLabel(sb2, (String) out2[0]), array, sb2));
        final int length3 = 29 - (ViewConfiguration.getEdgeSlop() >> 16);
        final int offset3 = 541 - View.MeasureSpec.getMode(0);
        final char key3 = (char) (android.os.Process.getGidForName("") + 1);
        final Object[] out3 = new Object[1];
        decodeString(length3, offset3, key3, out3);
        this.logDebug(((String) out3[0]).intern());
        // Parsing happens after both log lines, so the raw bytes are logged even if the parser
        // rejects them.
        final NTAGXDNAFileSettings parse = NTAGXDNAFileSettingsHelper.parse(array);
        final int step = stepCount + 119;
        apduStep = step % 128;
        if (step % 2 != 0) {
            int zero = 85 / 0;
        }
        return parse;
    }

    /**
     * Sends MFPGetKeyVersionCommand for the key number narrowed to a byte and returns the one-byte
     * answer. No validator runs on n before the cast.
     */
    @Override
    public byte getKeyVersion(final int n) {
        final StringBuilder sb = new StringBuilder();
        final int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 40;
        final int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 413;
        final char key = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 49822);
        final Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        this.logDebug(LogFormatter.appendValue(n, (String) out[0], sb));
        // The controller's reply is a boxed Byte here, unlike the byte[] replies of the other
        // commands.
        final byte byteValue = ((Byte) MIFAREPrimeCommandController.INS.executeCommand(new MFPGetKeyVersionCommand((byte) n))).byteValue();
        final StringBuilder sb2 = new StringBuilder();
        final int length2 = 25 - Color.alpha(0);
        final int offset2 = 453 - TextUtils.getOffsetBefore("", 0);
        final long uptimeMillis = SystemClock.uptimeMillis();
        final char key2 = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
        final Object[] out2 = new Object[1];
        decodeString(length2, offset2, key2, out2);
        this.logDebug(LogFormatter.appendValue(byteValue, (String) out2[0], sb2));
        final int step = stepCount + 49;
        apduStep = step % 128;
        if (step % 2 != 0) {
            int zero = 61 / 0;
        }
        return byteValue;
    }

    /**
     * Returns the same bytes as getCardUID, through the branch chosen by the parity of apduStep +
     * 27.
     */
    @Override
    public byte[] getManufacturerUID() {
        final int step = apduStep + 27;
        stepCount = step % 128;
        if (step % 2 == 0) {
            this.getCardUID();
            throw null;
        }
        return this.getCardUID();
    }

    /**
     * Returns the reader held by the storage module, cast to NfcReader, without talking to the
     * card.
     */
    @Override
    public NfcReader getReader() {
        final int counter = NTagXDNA.stepCount;
        apduStep = (counter + 25) % 128;
        final NfcReader reader = (NfcReader) this.customModules.storage.reader;
        final int step = counter + 35;
        apduStep = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return reader;
    }

    /**
     * Derives the memory size from a fresh getVersion reply. When byte 5 equals 27 the result is
     * 8704, or 5532 on the other parity branch. Any other value gives 16896. A reply shorter than
     * six bytes makes the index throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public int getTotalMemory() {
        if (this.getVersion()[5] == 27) {
            final int step = stepCount + 85;
            apduStep = step % 128;
            if (step % 2 != 0) {
                return 5532;
            }
            return 8704;
        }
        final int step = stepCount + 69;
        apduStep = step % 128;
        if (step % 2 != 0) {
            int zero = 85 / 0;
        }
        return 16896;
    }

    /**
     * Returns CardType.G on both branches, with no card exchange.
     */
    @Override
    public CardType getType() {
        final int step = stepCount + 71;
        apduStep = step % 128;
        final CardType type;
        if (step % 2 != 0) {
            type = CardType.G;
            int zero = 74 / 0;
        } else {
            type = CardType.G;
        }
        final int next = stepCount + 117;
        apduStep = next % 128;
        if (next % 2 != 0) {
            int zero = 44 / 0;
        }
        return type;
    }

    /**
     * Reads the UID through an MFPGetUID object built from customModules, rather than through the
     * controller command that getCardUID uses.
     */
    @Override
    public byte[] getUID() {
        final int length = 19 - View.combineMeasuredStates(0, 0);
        final int offset = 1302 - View.resolveSize(0, 0);
        final float scrollFriction = ViewConfiguration.getScrollFriction();
        final char key = (char) (106 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        final Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        this.logDebug(((String) out[0]).intern());
        // A new MFPGetUID is made on every call, so no UID is cached between calls.
        final byte[] uid = new MFPGetUID(this.customModules).getUID();
        final StringBuilder sb = new StringBuilder();
        final int length2 = (android.os.Process.myPid() >> 22) + 15;
        final int offset2 = 1321 - (ViewConfiguration.getTapTimeout() >> 16);
        final char key2 = (char) (7439 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        final Object[] out2 = new Object[1];
        decodeString(length2, offset2, key2, out2);
        this.logDebug(LogFormatter.appendHexString((ByteUtilsImpl) LogFormatter.appendLabel(sb, (String) out2[0]), uid, sb));
        final int step = stepCount + 39;
        apduStep = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return uid;
    }

    /**
     * Sends MFPGetVersionCommand and returns the raw reply. getTotalMemory and isNXP each call
     * this, so each of them costs one exchange.
     */
    @Override
    public byte[] getVersion() {
        final int length = ImageFormat.getBitsPerPixel(0) + 22;
        final int offset = 355 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        final char key = (char) (ImageFormat.getBitsPerPixel(0) + 1);
        final Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        this.logDebug(((String) out[0]).intern());
        final byte[] version = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPGetVersionCommand());
        final StringBuilder sb = new StringBuilder();
        final int length2 = View.combineMeasuredStates(0, 0) + 37;
        final int offset2 = 375 - TextUtils.indexOf("", '0', 0);
        final char key2 = (char) (44457 - Drawable.resolveOpacity(0, 0));
        final Object[] out2 = new Object[1];
        decodeString(length2, offset2, key2, out2);
        this.logDebug(StringDecoder2.appendHex((ByteUtilsImpl) LogFormatter.appendLabel(sb, (String) out2[0]), version, sb));
        stepCount = (apduStep + 53) % 128;
        return version;
    }

    /**
     * Reports whether the first byte of a fresh version reply equals 4. A reply of length zero
     * makes the index throw.
     */
    @Override
    public boolean isNXP() {
        apduStep = (stepCount + 49) % 128;
        if (this.getVersion()[0] == 4) {
            return true;
        }
        final int step = apduStep + 23;
        stepCount = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return false;
    }

    /**
     * Logs the first argument, the offset and the length, checks that the offset n and length i
     * are not negative, then sends MFPReadBinaryCommand(array, n, i). The overload without an
     * array passes null as array.
     */
    @Override
    public byte[] isoReadBinary(final byte[] array, final int n, final int i) {
        final StringBuilder sb = new StringBuilder();
        final int length = 33 - TextUtils.indexOf("", '0');
        final int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1022;
        final char key = (char) TextUtils.getOffsetBefore("", 0);
        final Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        // The first argument is converted for the log with ByteUtilsImpl.decodeString, so it goes
        // into this line in whatever form that method produces, including when it is null.
        final StringBuilder sb2 = sb.append(((ByteUtilsImpl) LogFormatter.appendLabel(sb, (String) out[0])).decodeString(array));
        final int length2 = 8 - TextUtils.indexOf("", "");
        final int offset2 = 1056 - Color.green(0);
        final char key2 = (char) View.getDefaultSize(0, 0);
        final Object[] out2 = new Object[1];
        decodeString(length2, offset2, key2, out2);
        final StringBuilder sb3 = sb2.append(((String) out2[0]).intern()).append(n);
        final int length3 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 14;
        final int offset3 = 1063 - ExpandableListView.getPackedPositionChild(0L);
        final char key3 = (char) (TextUtils.indexOf("", "", 0, 0) + 23128);
        final Object[] out3 = new Object[1];
        decodeString(length3, offset3, key3, out3);
        this.logDebug(LogFormatter.appendValue(i, (String) out3[0], sb3));
        final int length4 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 7;
        final int offset4 = 570 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        final char key4 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        final Object[] out4 = new Object[1];
        decodeString(length4, offset4, key4, out4);
        // The offset is checked before the length, so a call with both negative fails on the
        // offset first.
        ParameterValidator.validateNonNegative(n, ((String) out4[0]).intern());
        final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        final int length5 = 13 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        final int offset5 = 1078 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        final char key5 = (char) (35766 - TextUtils.lastIndexOf("", '0'));
        final Object[] out5 = new Object[1];
        decodeString(length5, offset5, key5, out5);
        ParameterValidator.validateNonNegative(i, ((String) out5[0]).intern());
        // Both values reach the command unchanged; only the sign has been checked here.
        final byte[] array2 = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadBinaryCommand(array, n, i));
        final StringBuilder sb4 = new StringBuilder();
        final int length6 = android.os.Process.getGidForName("") + 25;
        final int offset6 = 1090 - (ViewConfiguration.getLongPressTimeout() >> 16);
        final char key6 = (char) View.MeasureSpec.getSize(0);
        final Object[] out6 = new Object[1];
        decodeString(length6, offset6, key6, out6);
        this.logDebug(StringDecoder2.appendHex((ByteUtilsImpl) LogFormatter.appendLabel(sb4, (String) out6[0]), array2, sb4));
        stepCount = (apduStep + 37) % 128;
        return array2;
    }

    /**
     * Validates the DF name before logging or sending anything, then sends
     * MFPSelectApplicationByDFName and returns the card's reply.
     */
    @Override
    public byte[] isoSelectApplicationByDFName(final byte[] array) {
        ParameterValidator.validateFileDFName(array);
        final StringBuilder sb = new StringBuilder();
        final int length = View.resolveSize(0, 0) + 53;
        final int offset = 787 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        final char key = (char) (android.os.Process.getGidForName("") + 1);
        final Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        this.logDebug(StringDecoder2.appendHex((ByteUtilsImpl) LogFormatter.appendLabel(sb, (String) out[0]), array, sb));
        // readNDEF and writeNDEF call this with appDFName before selecting the NDEF file, so it
        // must accept that array.
        final byte[] array2 = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPSelectApplicationByDFName(array));
        final StringBuilder sb2 = new StringBuilder();
        final int length2 = 37 - TextUtils.indexOf("", "", 0);
        final int offset2 = 840 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        final float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        final char key2 = (char) (18793 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
        final Object[] out2 = new Object[1];
        decodeString(length2, offset2, key2, out2);
        this.logDebug(LogFormatter.appendHexString((ByteUtilsImpl) LogFormatter.appendLabel(sb2, (String) out2[0]), array2, sb2));
        final int step = stepCount + 13;
        apduStep = step % 128;
        if (step % 2 != 0) {
            int zero = 79 / 0;
        }
        return array2;
    }

    /**
     * Validates the file identifier, sends MFPSelectApplicationOrFileCommand and returns the
     * reply. readNDEF and writeNDEF use it with ndefFileId after the application select.
     */
    @Override
    public byte[] isoSelectApplicationByFileID(final byte[] array) {
        ParameterValidator.validateFileIdentifier(array);
        final StringBuilder sb = new StringBuilder();
        final int length = View.getDefaultSize(0, 0) + 61;
        final int offset = 925 - AndroidCharacter.getMirror('0');
        final float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        final char key = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        final Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        this.logDebug(StringDecoder2.appendHex((ByteUtilsImpl) LogFormatter.appendLabel(sb, (String) out[0]), array, sb));
        final byte[] array2 = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPSelectApplicationOrFileCommand(array));
        final StringBuilder sb2 = new StringBuilder();
        final int length2 = 37 - (android.os.Process.myPid() >> 22);
        final int offset2 = 937 - TextUtils.lastIndexOf("", '0', 0, 0);
        final char key2 = (char) Color.alpha(0);
        final Object[] out2 = new Object[1];
        decodeString(length2, offset2, key2, out2);
        this.logDebug(StringDecoder2.appendHex((ByteUtilsImpl) LogFormatter.appendLabel(sb2, (String) out2[0]), array2, sb2));
        stepCount = (apduStep + 81) % 128;
        return array2;
    }

    /**
     * Sends MFPSelectPICCCommand with no logging and no return value. readCertificateFile calls it
     * first so that file 1 is read at PICC level.
     */
    @Override
    public void isoSelectPICC() {
        MIFAREPrimeCommandController.INS.executeCommand(new MFPSelectPICCCommand());
        stepCount = (apduStep + 109) % 128;
    }

    /**
     * Validates only the offset and the data, logs all three arguments, then sends
     * MFPUpdateBinaryCommand. The first argument is passed on unchecked, and writeNDEF passes null
     * for it.
     */
    @Override
    public void isoUpdateBinary(final byte[] array, final int n, final byte[] array2) {
        ParameterValidator.validateUpdateBinaryParamsFor424DNA(n, array2);
        final StringBuilder sb = new StringBuilder();
        final int length = (ViewConfiguration.getTapTimeout() >> 16) + 36;
        final int offset = TextUtils.indexOf("", '0', 0, 0) + 1115;
        final char key = (char) (45438 - TextUtils.indexOf("", ""));
        final Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        // The first argument is converted with ByteUtilsImpl.decodeString only for the log text.
        sb.append(((ByteUtilsImpl) LogFormatter.appendLabel(sb, (String) out[0])).decodeString(array));
        final int length2 = 8 - Color.alpha(0);
        final int offset2 = 1055 - TextUtils.lastIndexOf("", '0', 0);
        final char key2 = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        final Object[] out2 = new Object[1];
        decodeString(length2, offset2, key2, out2);
        sb.append(((String) out2[0]).intern());
        sb.append(n);
        final int length3 = 6 - MotionEvent.axisFromString("");
        final int offset3 = -16776066 - Color.rgb(0, 0, 0);
        final char key3 = (char) View.resolveSize(0, 0);
        final Object[] out3 = new Object[1];
        decodeString(length3, offset3, key3, out3);
        this.logDebug(StringDecoder2.appendHex((ByteUtilsImpl) LogFormatter.appendLabel(sb, (String) out3[0]), array2, sb));
        // The controller's reply is not returned, so this method reports nothing to its caller.
        MIFAREPrimeCommandController.INS.executeCommand(new MFPUpdateBinaryCommand(array, n, array2));
        final int step = stepCount + 107;
        apduStep = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Full read with an explicit communication mode, key number and access code. It validates the
     * file number, the offset and length signs, and a non-null mode. Then it logs every argument,
     * fetches the file settings and reads through readDataWithCommModeAndAccessRightsHelper using
     * the file size from those settings.
     */
    @Override
    public byte[] readData(final int num, final int initialOffset, final int readLength, final MFPCard.CommunicationMode communicationMode, final byte keyNo, final byte accessCode) {
        ParameterValidator.validateNTAGXDNAFileNumber(num);
        final int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 7;
        final int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 570;
        final char key = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
        final Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        ParameterValidator.validateNonNegative(initialOffset, ((String) out[0]).intern());
        final int length2 = ExpandableListView.getPackedPositionType(0L) + 7;
        final int offset2 = TextUtils.indexOf("", "", 0) + 577;
        final char key2 = (char) View.resolveSize(0, 0);
        final Object[] out2 = new Object[1];
        decodeString(length2, offset2, key2, out2);
        ParameterValidator.validateNonNegative(readLength, ((String) out2[0]).intern());
        ParameterValidator.validateNotNull(communicationMode);
        final StringBuilder sb = new StringBuilder();
        final int length3 = 51 - TextUtils.indexOf("", "", 0, 0);
        final int offset3 = KeyEvent.getDeadChar(0, 0) + 657;
        final char key3 = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        final Object[] out3 = new Object[1];
        decodeString(length3, offset3, key3, out3);
        StringDecoder2.appendLabeled(num, (String) out3[0], sb);
        final int length4 = 9 - TextUtils.indexOf("", "", 0, 0);
        final int offset4 = 618 - TextUtils.getTrimmedLength("");
        final char key4 = (char) (10374 - Color.argb(0, 0, 0, 0));
        final Object[] out4 = new Object[1];
        decodeString(length4, offset4, key4, out4);
        final StringBuilder sb2 = sb.append(((String) out4[0]).intern()).append(initialOffset);
        final int length5 = 9 - View.MeasureSpec.makeMeasureSpec(0, 0);
        final int offset5 = 627 - Color.blue(0);
        final char key5 = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        final Object[] out5 = new Object[1];
        decodeString(length5, offset5, key5, out5);
        final StringBuilder sb3 = sb2.append(((String) out5[0]).intern()).append(readLength);
        final int length6 = View.combineMeasuredStates(0, 0) + 11;
        final int offset6 = 708 - (ViewConfiguration.getLongPressTimeout() >> 16);
        final char key6 = (char) Gravity.getAbsoluteGravity(0, 0);
        final Object[] out6 = new Object[1];
        decodeString(length6, offset6, key6, out6);
        final StringBuilder sb4 = sb3.append(((String) out6[0]).intern()).append(communicationMode);
        final int length7 = TextUtils.getTrimmedLength("") + 13;
        final int offset7 = 719 - Color.alpha(0);
        final char key7 = (char) TextUtils.getTrimmedLength("");
        final Object[] out7 = new Object[1];
        decodeString(length7, offset7, key7, out7);
        final StringBuilder sb5 = sb4.append(((String) out7[0]).intern()).append(keyNo);
        final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        final int length8 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 18;
        final int offset8 = 732 - View.resolveSizeAndState(0, 0, 0);
        final char key8 = (char) (View.getDefaultSize(0, 0) + 43438);
        final Object[] out8 = new Object[1];
        decodeString(length8, offset8, key8, out8);
        this.logDebug(LogFormatter.appendValue(accessCode, (String) out8[0], sb5));
        // This adds a GetFileSettings exchange before the read. A null result goes to the error
        // report in the else branch.
        final NTAGXDNAFileSettings fileSettings = this.getFileSettings(num);
        if (fileSettings != null) {
            // The settings are turned back into bytes only to check that they are neither null nor
            // empty. The next line requires a data file type before any read is sent.
            ParameterValidator.validateNullOrEmpty(MFPDESFireFile.FileSettings.toByteArray(fileSettings));
            ParameterValidator.validateDataFileType(fileSettings);
            // The helper takes (fileNo, length, offset, …), so readLength and initialOffset are
            // passed in that order on purpose.
            final byte[] readDataWithCommModeAndAccessRightsHelper = this.readDataWithCommModeAndAccessRightsHelper(num, readLength, initialOffset, communicationMode, keyNo, accessCode, ParameterValidator.readDataGetFileSize(fileSettings));
            final StringBuilder sb6 = new StringBuilder();
            final int length9 = 21 - TextUtils.getOffsetBefore("", 0);
            final int offset9 = 636 - Color.alpha(0);
            final char key9 = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
            final Object[] out9 = new Object[1];
            decodeString(length9, offset9, key9, out9);
            this.logDebug(LogFormatter.appendHexString((ByteUtilsImpl) LogFormatter.appendLabel(sb6, (String) out9[0]), readDataWithCommModeAndAccessRightsHelper, sb6));
            final int step = apduStep + 97;
            stepCount = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return readDataWithCommModeAndAccessRightsHelper;
        }
        else {
            // Reached only when getFileSettings returned null. It reports and returns null instead
            // of throwing.
            final int length9 = 37 - KeyEvent.getDeadChar(0, 0);
            final long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
            final int offset9 = 750 - (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1);
            final float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            final char key9 = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            final Object[] out9 = new Object[1];
            decodeString(length9, offset9, key9, out9);
            ErrorReporter2.report(((String) out9[0]).intern());
            return null;
        }
    }

    /**
     * Reads the NDEF message. It selects the application and file 04 E1, reads the 2-byte length
     * at offset 0 and then reads that many bytes from offset 2. The result is wrapped in
     * NdefPayload, or null is returned when the length read gives nothing.
     */
    @Override
    public NdefData readNDEF() {
        stepCount = (apduStep + 93) % 128;
        final int length = 15 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        final int offset = 1335 - TextUtils.indexOf("", '0', 0);
        final char key = (char) (50387 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        final Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        this.logDebug(((String) out[0]).intern());
        // Both selects must run before the binary reads, because isoReadBinary addresses the
        // currently selected file.
        this.isoSelectApplicationByDFName(this.appDFName);
        this.isoSelectApplicationByFileID(this.ndefFileId);
        // Only the two-byte length field at offset 0 is read here.
        final byte[] isoReadBinary = this.isoReadBinary(0, 2);
        // An empty or null reply ends the call with null and no second read.
        if (isoReadBinary == null || isoReadBinary.length == 0) {
            final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            final int length2 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 21;
            final int offset2 = 1368 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            final char key2 = (char) (19572 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
            final Object[] out2 = new Object[1];
            decodeString(length2, offset2, key2, out2);
            this.logDebug(((String) out2[0]).intern());
            apduStep = (stepCount + 53) % 128;
            return null;
        }
        // writeNDEF stores the length high byte first, so 26 bytes are written as 00 1A. The two
        // bytes are reversed before bytesToLong converts them, and the result is used as the read
        // length.
        final byte[] reverseBytes = ((ByteUtilsImpl) CacheHolder.getCache()).reverseBytes(isoReadBinary);
        // The message body starts at offset 2, right after the length field.
        final byte[] isoReadBinary2 = this.isoReadBinary(2, ((ByteUtilsImpl) CacheHolder.getCache()).bytesToLong(reverseBytes));
        final StringBuilder sb = new StringBuilder();
        final int length2 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 17;
        final int offset2 = Drawable.resolveOpacity(0, 0) + 1351;
        final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        final char key2 = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
        final Object[] out2 = new Object[1];
        decodeString(length2, offset2, key2, out2);
        this.logDebug(StringDecoder2.appendHex((ByteUtilsImpl) LogFormatter.appendLabel(sb, (String) out2[0]), isoReadBinary2, sb));
        // Wraps the raw bytes without checking that they hold a valid NDEF message.
        return new NdefPayload(isoReadBinary2);
    }

    /**
     * Writes an NDEF message. It selects the application and file 04 E1 and then writes the
     * two-byte big-endian length plus the message bytes at offset 0 with one isoUpdateBinary call.
     */
    @Override
    public void writeNDEF(final NdefData ndefData) {
        apduStep = (stepCount + 51) % 128;
        final int length = View.MeasureSpec.getMode(0) + 16;
        final int offset = 1390 - TextUtils.getOffsetBefore("", 0);
        final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        final char key = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
        final Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        this.logDebug(((String) out[0]).intern());
        // The selects run before validateNotNull, so a null ndefData still causes both select
        // exchanges before it is rejected.
        this.isoSelectApplicationByDFName(this.appDFName);
        this.isoSelectApplicationByFileID(this.ndefFileId);
        ParameterValidator.validateNotNull(ndefData);
        // The casts require ndefData to be an NdefPayload whose message field holds an
        // android.nfc.NdefMessage. Any other NdefData throws ClassCastException.
        final byte[] array = ((NdefMessage) ((NdefPayload) ndefData).message).toByteArray();
        final ByteUtilsImpl utils = CacheHolder.getCache();
        // Two-byte big-endian length prefix followed by the NDEF message
        final byte[][] parts = {{(byte) (array.length >> 8), (byte) array.length}, array};
        // For example, a 300-byte message gives the prefix 01 2C and a 302-byte write starting at
        // offset 0.
        this.isoUpdateBinary(null, 0, ((ByteUtilsImpl) utils).concatAll(parts));
        final int length2 = TextUtils.getOffsetBefore("", 0) + 21;
        final int offset2 = Color.alpha(0) + 1406;
        final char key2 = (char) (39592 - View.MeasureSpec.makeMeasureSpec(0, 0));
        final Object[] out2 = new Object[1];
        decodeString(length2, offset2, key2, out2);
        this.logDebug(((String) out2[0]).intern());
        stepCount = (apduStep + 83) % 128;
    }

    /**
     * Logs the offset and length and then delegates to the three-argument isoReadBinary with a
     * null first argument. readNDEF uses this form.
     */
    @Override
    public byte[] isoReadBinary(final int n, final int n2) {
        final StringBuilder sb = new StringBuilder();
        final int length = 34 - KeyEvent.getDeadChar(0, 0);
        final int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 975;
        final char key = (char) (Color.argb(0, 0, 0, 0) + 33192);
        final Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        final StringBuilder sb2 = sb.append(((String) out[0]).intern()).append(n);
        final int length2 = 13 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        final int offset2 = 1009 - ExpandableListView.getPackedPositionGroup(0L);
        final char key2 = (char) (-1 - TextUtils.lastIndexOf("", '0'));
        final Object[] out2 = new Object[1];
        decodeString(length2, offset2, key2, out2);
        this.logDebug(LogFormatter.appendValue(n2, (String) out2[0], sb2));
        // The null first argument reaches MFPReadBinaryCommand unchanged.
        final byte[] isoReadBinary = this.isoReadBinary(null, n, n2);
        final int step = apduStep + 109;
        stepCount = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return isoReadBinary;
    }

    /**
     * Reads n3 bytes from offset n2 of file n. It validates the file number and both signs, logs
     * them, fetches the file settings and reads through readDataHelper.
     */
    @Override
    public byte[] readData(final int n, final int n2, final int n3) {
        ParameterValidator.validateNTAGXDNAFileNumber(n);
        final int length = 7 - Color.blue(0);
        final int offset = Color.argb(0, 0, 0, 0) + 570;
        final char key = (char) TextUtils.getTrimmedLength("");
        final Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        // n2 is the offset and n3 the length, as the log order and the later helper call show.
        ParameterValidator.validateNonNegative(n2, ((String) out[0]).intern());
        final int length2 = 7 - ExpandableListView.getPackedPositionGroup(0L);
        final int offset2 = MotionEvent.axisFromString("") + 578;
        final char key2 = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        final Object[] out2 = new Object[1];
        decodeString(length2, offset2, key2, out2);
        ParameterValidator.validateNonNegative(n3, ((String) out2[0]).intern());
        final StringBuilder sb = new StringBuilder();
        final int length3 = 33 - TextUtils.indexOf("", '0');
        final int offset3 = TextUtils.getTrimmedLength("") + 584;
        final char key3 = (char) Color.green(0);
        final Object[] out3 = new Object[1];
        decodeString(length3, offset3, key3, out3);
        final StringBuilder sb2 = sb.append(((String) out3[0]).intern()).append(n);
        final int length4 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 9;
        final int offset4 = 618 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        final char key4 = (char) (10374 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        final Object[] out4 = new Object[1];
        decodeString(length4, offset4, key4, out4);
        final StringBuilder sb3 = sb2.append(((String) out4[0]).intern()).append(n2);
        final int length5 = Color.red(0) + 9;
        final int offset5 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 627;
        final char key5 = (char) TextUtils.indexOf("", "", 0, 0);
        final Object[] out5 = new Object[1];
        decodeString(length5, offset5, key5, out5);
        this.logDebug(LogFormatter.appendValue(n3, (String) out5[0], sb3));
        // Settings come from a fresh GetFileSettings exchange and go to the helper without a null
        // check. The helper's argument order is (fileNo, length, offset), hence n3 before n2.
        final byte[] readDataHelper = this.readDataHelper(n, n3, n2, this.getFileSettings(n));
        final StringBuilder sb4 = new StringBuilder();
        final int length6 = (ViewConfiguration.getTapTimeout() >> 16) + 21;
        final int offset6 = 636 - (ViewConfiguration.getScrollBarSize() >> 8);
        final char key6 = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        final Object[] out6 = new Object[1];
        decodeString(length6, offset6, key6, out6);
        this.logDebug(LogFormatter.appendHexString((ByteUtilsImpl) LogFormatter.appendLabel(sb4, (String) out6[0]), readDataHelper, sb4));
        apduStep = (stepCount + 81) % 128;
        return readDataHelper;
    }

    /**
     * Same as the three-argument readData, but it uses the caller's settings after
     * ParameterValidator.validateNTAGXDNAFileSettings. This saves the GetFileSettings exchange.
     */
    @Override
    public byte[] readData(final int n, final int n2, final int n3, final NTAGXDNAFileSettings ntagxdnaFileSettings) {
        ParameterValidator.validateNTAGXDNAFileNumber(n);
        final int length = 7 - KeyEvent.getDeadChar(0, 0);
        final int offset = Color.alpha(0) + 570;
        final char key = (char) Color.argb(0, 0, 0, 0);
        final Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        ParameterValidator.validateNonNegative(n2, ((String) out[0]).intern());
        final int length2 = TextUtils.getOffsetBefore("", 0) + 7;
        final int offset2 = 625 - AndroidCharacter.getMirror('0');
        final char key2 = (char) (48 - AndroidCharacter.getMirror('0'));
        final Object[] out2 = new Object[1];
        decodeString(length2, offset2, key2, out2);
        ParameterValidator.validateNonNegative(n3, ((String) out2[0]).intern());
        // The caller's settings are validated here because no card reply stands behind them.
        ParameterValidator.validateNTAGXDNAFileSettings(ntagxdnaFileSettings);
        final StringBuilder sb = new StringBuilder();
        final int length3 = 34 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        final int offset3 = TextUtils.indexOf("", "", 0) + 584;
        final float complexToFloat = TypedValue.complexToFloat(0);
        final char key3 = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        final Object[] out3 = new Object[1];
        decodeString(length3, offset3, key3, out3);
        sb.append(((String) out3[0]).intern());
        sb.append(n);
        final int length4 = 9 - (ViewConfiguration.getTouchSlop() >> 8);
        final int offset4 = 618 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        final long uptimeMillis = SystemClock.uptimeMillis();
        final char key4 = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10373);
        final Object[] out4 = new Object[1];
        decodeString(length4, offset4, key4, out4);
        StringDecoder2.appendLabeled(n2, (String) out4[0], sb);
        final int length5 = TextUtils.indexOf("", "", 0, 0) + 9;
        final int offset5 = 627 - View.resolveSizeAndState(0, 0, 0);
        final char key5 = (char) (TextUtils.indexOf("", '0') + 1);
        final Object[] out5 = new Object[1];
        decodeString(length5, offset5, key5, out5);
        this.logDebug(LogFormatter.appendValue(n3, (String) out5[0], sb));
        // Length n3 is passed before offset n2, to match the helper's parameter order.
        final byte[] readDataHelper = this.readDataHelper(n, n3, n2, ntagxdnaFileSettings);
        final StringBuilder sb2 = new StringBuilder();
        final int length6 = TextUtils.lastIndexOf("", '0', 0) + 22;
        final int offset6 = 636 - Color.argb(0, 0, 0, 0);
        final char key6 = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        final Object[] out6 = new Object[1];
        decodeString(length6, offset6, key6, out6);
        this.logDebug(LogFormatter.appendHexString((ByteUtilsImpl) LogFormatter.appendLabel(sb2, (String) out6[0]), readDataHelper, sb2));
        apduStep = (stepCount + 35) % 128;
        return readDataHelper;
    }

    /**
     * Chooses between one read and two reads. In a session, a length of 1..239 is one read. A
     * larger length is read as 239 bytes at offset and then length − 239 at offset + 239. A length
     * of 0 reads 239 and then 16. Without a session, a length over 247 reads 247 and then length −
     * 247, and 0 reads 247 and then 8. Replies are joined with concatAll.
     */
    private byte[] readDataHelper(final int fileNo, final int length, int offset, final MFPDESFireFile.FileSettings settings) {
        apduStep = (stepCount + 69) % 128;
        // The session state is sampled once, so it cannot change between the two chunks of one
        // call.
        final boolean authenticated = MFPSecureMessagingManager.getIns().isAuthenticated();
        byte[] bs = null;
        singleRead: {
            if (authenticated) {
                // A length of 0 does not take the single-read path, even though it is at most 239.
                // It falls through to the two-chunk loop.
                if (length <= 239) {
                    final int step = stepCount + 55;
                    apduStep = step % 128;
                    if (step % 2 != 0) {
                        int zero = 71 / 0;
                        if (length != 0) {
                            // The break leaves the labeled block. Because authenticated is true,
                            // the unauthenticated block is skipped as well, and control reaches
                            // the single read at the end.
                            break singleRead;
                        }
                    } else if (length != 0) {
                        break singleRead;
                    }
                }
                // Read in two chunks that fit into one authenticated frame
                int chunk = 0;
                int chunkLength = 239;
                // Always exactly two requests. For length 300, the first asks for 239 bytes at
                // offset and the second for 61 at offset + 239.
                while (chunk < 2) {
                    final ByteUtilsImpl utils = CacheHolder.getCache();
                    final byte[][] parts = {bs, (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadDataCommand((byte) fileNo, offset, chunkLength, settings))};
                    bs = ((ByteUtilsImpl) utils).concatAll(parts);
                    if (length != 0) {
                        apduStep = (stepCount + 107) % 128;
                        // After the first pass the second request covers the rest, for example 300
                        // − 239 = 61.
                        chunkLength = length - 239;
                    }
                    else {
                        // With length 0 the second request is fixed at 16 bytes, so 239 + 16 = 255
                        // bytes are requested in total.
                        chunkLength = 16;
                    }
                    chunk++;
                    // The offset moves by the first chunk's size, so the second chunk starts where
                    // the first ended.
                    offset += 239;
                }
                return bs;
            }
        }
        // Reached in a session only after the single-read break, and then this block is skipped.
        if (!authenticated) {
            final int step = apduStep + 85;
            stepCount = step % 128;
            if ((step % 2 == 0 ? length > 28882 : length > 247) || length == 0) {
                int chunk = 0;
                // For length 400 without a session, the first request is 247 bytes and the second
                // is 153 bytes at offset + 247.
                int chunkLength = 247;
                while (chunk < 2) {
                    final ByteUtilsImpl utils = CacheHolder.getCache();
                    final byte[][] parts = {bs, (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadDataCommand((byte) fileNo, offset, chunkLength, settings))};
                    bs = ((ByteUtilsImpl) utils).concatAll(parts);
                    // A length of 0 makes the second request 8 bytes, so 247 + 8 = 255 bytes are
                    // requested in total.
                    chunkLength = length != 0 ? length - 247 : 8;
                    chunk++;
                    offset += 247;
                }
                return bs;
            }
        }
        // Single read, used for session lengths 1..239 and for other lengths without a session
        // that did not take the two-chunk path.
        return (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadDataCommand((byte) fileNo, offset, length, settings));
    }

    /**
     * Same split as readDataHelper, but each request carries the communication mode, key number b,
     * access code b2 and file size. In a session, lengths of 1..239 are read once and others in
     * two requests of 239 and then the rest, or 16 for length 0. Without a session the single-read
     * range is 1..247.
     */
    private byte[] readDataWithCommModeAndAccessRightsHelper(final int fileNo, final int length, int offset, final MFPCard.CommunicationMode communicationMode, final byte b, final byte b2, final int fileSize) {
        final boolean authenticated = MFPSecureMessagingManager.getIns().isAuthenticated();
        byte[] bs = null;
        authenticatedSingleRead: {
            if (authenticated) {
                // A length of 0 skips this early exit and is read in two requests.
                if (length <= 239) {
                    stepCount = (apduStep + 93) % 128;
                    if (length != 0) {
                        break authenticatedSingleRead;
                    }
                }
                // Two passes: 239 bytes at offset, then length − 239 or 16 bytes at offset + 239.
                int chunk = 0;
                int chunkLength = 239;
                while (chunk < 2) {
                    final ByteUtilsImpl utils = CacheHolder.getCache();
                    final byte[][] parts = {bs, (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadDataCommand((byte) fileNo, offset, chunkLength, communicationMode, b, b2, fileSize))};
                    bs = ((ByteUtilsImpl) utils).concatAll(parts);
                    if (length != 0) {
                        stepCount = (apduStep + 57) % 128;
                        chunkLength = length - 239;
                    }
                    else {
                        apduStep = (stepCount + 119) % 128;
                        chunkLength = 16;
                    }
                    chunk++;
                    // The offset advances by the full first-chunk size even on the pass after the
                    // last request.
                    offset += 239;
                }
                return bs;
            }
        }
        plainSingleRead: {
            if (!authenticated) {
                // Without a session, lengths from 1 to 247 break out to the single read at the
                // end. For example, 100 bytes is one request.
                if (length <= 247) {
                    stepCount = (apduStep + 63) % 128;
                    if (length != 0) {
                        break plainSingleRead;
                    }
                }
                // Two passes: 247 bytes at offset, then the rest of the length or 8 bytes, at
                // offset + 247.
                int chunk = 0;
                int chunkLength = 247;
                while (chunk < 2) {
                    final ByteUtilsImpl utils = CacheHolder.getCache();
                    final byte[][] parts = {bs, (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadDataCommand((byte) fileNo, offset, chunkLength, communicationMode, b, b2, fileSize))};
                    bs = ((ByteUtilsImpl) utils).concatAll(parts);
                    if (length != 0) {
                        final int step = apduStep + 91;
                        stepCount = step % 128;
                        chunkLength = step % 2 == 0 ? length << 4156 : length - 247;
                    }
                    else {
                        apduStep = (stepCount + 119) % 128;
                        chunkLength = 8;
                    }
                    chunk++;
                    offset += 247;
                }
                return bs;
            }
        }
        // Single read for lengths within the frame size of the current session state.
        return (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadDataCommand((byte) fileNo, offset, length, communicationMode, b, b2, fileSize));
    }

    /**
     * Selects the PICC level and fetches the settings of file 1. It then reads the file in two
     * requests, 247 bytes at offset 3 and then 8 bytes at offset 247. Finally it joins the first
     * reply, trimmed by three bytes, a single zero byte and the combined replies with
     * concatBytesTail.
     */
    private byte[] readCertificateFile() {
        apduStep = (stepCount + 35) % 128;
        // Selecting the PICC level is needed so that file number 1 is looked up there, whatever
        // application was selected before.
        this.isoSelectPICC();
        // The settings returned here go into both read commands unchanged. No null check is made.
        final NTAGXDNAFileSettings fileSettings = this.getFileSettings(1);
        stepCount = (apduStep + 25) % 128;
        byte[] firstPart = null;
        byte[] allParts = null;
        byte[] accumulated = null;
        int i = 0;
        int n = 3;
        // The first pass reads 247 bytes from offset 3. The loop then sets the second pass to 8
        // bytes from offset 247.
        int n2 = 247;
        while (i < 2) {
            final ByteUtilsImpl utils = CacheHolder.getCache();
            final byte[][] parts = {accumulated, (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadDataCommand((byte) 1, n, n2, fileSettings))};
            accumulated = ((ByteUtilsImpl) utils).concatAll(parts);
            // firstPart keeps only the first reply. allParts, set on the second pass, keeps both
            // replies joined.
            if (i == 0) {
                firstPart = accumulated;
            }
            if (i == 1) {
                allParts = accumulated;
            }
            i++;
            n2 = 8;
            n = 247;
        }
        // Drops the last three bytes of the first reply. A reply shorter than three bytes makes
        // copyOfRange throw.
        final byte[] copyOfRange = Arrays.copyOfRange(firstPart, 0, firstPart.length - 3);
        // A full copy of both replies joined, used as the last piece of the result.
        final byte[] copyOfRange2 = Arrays.copyOfRange(allParts, 0, allParts.length);
        final ByteUtilsImpl utils = CacheHolder.getCache();
        final byte[] zero = {0};
        // The zero byte goes between the trimmed first reply and the combined data.
        final byte[] withZero = ((ByteUtilsImpl) utils).concatBytesTail(copyOfRange, zero);
        return ((ByteUtilsImpl) CacheHolder.getCache()).concatBytesTail(withZero, copyOfRange2);
    }

    /**
     * Sends the challenge and splits the card's reply. It draws 16 random bytes into rndA and
     * sends them in an APDU with header 00 88 00 01, Lc and a trailing Le of 00. From a reply of
     * at least 84 bytes it stores 16 bytes as rndB and returns 64 bytes as the signature.
     */
    private byte[] retrieveSignature() {
        // A new challenge is drawn on every call, so each check uses fresh reader randomness.
        this.rndA = this.customModules.sourceRef.randomBytes(16);
        final StringBuilder sb = new StringBuilder();
        final int length = ImageFormat.getBitsPerPixel(0) + 8;
        final int offset = 1495 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        final char key = (char) (167 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        final Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        final ByteUtilsImpl labelUtils = LogFormatter.appendLabel(sb, (String) out[0]);
        final byte[] rndA = this.rndA;
        this.logInfo(StringDecoder2.appendHex((ByteUtilsImpl) labelUtils, rndA, sb));
        final ByteUtilsImpl utils = CacheHolder.getCache();
        final byte[] challenge = this.rndA;
        final byte[][] dataParts = {challenge};
        final byte[] concatAll = ((ByteUtilsImpl) utils).concatAll(dataParts);
        final ByteUtilsImpl utils2 = CacheHolder.getCache();
        // The challenge is 16 bytes, so Lc is 0x10, and the full APDU is 4 + 1 + 16 + 1 = 22
        // bytes.
        final byte[] lengthByte = {(byte) concatAll.length};
        // ISO INTERNAL AUTHENTICATE APDU: header, Lc, data, Le
        final byte[][] apduParts = {
                new byte[]{(byte) 0x00, (byte) 0x88, (byte) 0x00, (byte) 0x01},
                lengthByte,
                concatAll,
                new byte[]{(byte) 0x00}
        };
        final byte[] concatAll2 = ((ByteUtilsImpl) utils2).concatAll(apduParts);

        // Sent straight through the storage module rather than through
        // MIFAREPrimeCommandController.
        final byte[] arr2 = this.customModules.storage.transceive(concatAll2);
        // 84 bytes is the least that the two slices below need. Anything shorter returns null, and
        // rndB keeps its previous value.
        if (arr2 == null || arr2.length < 84) {
            return null;
        }
        // Takes the 16 bytes from length − 84 up to length − 68. In an 84-byte reply these are
        // bytes 0..15.
        this.rndB = Arrays.copyOfRange(arr2, arr2.length - 84, arr2.length - 68);
        final StringBuilder sb2 = new StringBuilder();
        final int length2 = 7 - Color.argb(0, 0, 0, 0);
        final float complexToFloat = TypedValue.complexToFloat(0);
        final int offset2 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1502;
        final float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        final char key2 = (char) (15860 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
        final Object[] out2 = new Object[1];
        decodeString(length2, offset2, key2, out2);
        final ByteUtilsImpl labelUtils2 = LogFormatter.appendLabel(sb2, (String) out2[0]);
        final byte[] rndB = this.rndB;
        this.logInfo(StringDecoder2.appendHex((ByteUtilsImpl) labelUtils2, rndB, sb2));
        // Takes the 64 bytes from length − 66 up to length − 2. In an 84-byte reply these are
        // bytes 18..81. Bytes 16..17 and the last two bytes are left out.
        final byte[] copyOfRange = Arrays.copyOfRange(arr2, arr2.length - 66, arr2.length - 2);
        apduStep = (stepCount + 73) % 128;
        return copyOfRange;
    }

    static {
        // Runs once when the class loads, before any decodeString call. It sizes the table to
        // exactly 1509 characters using ISO-8859-1.
        final char[] chars = new char[1509];
        StringDecoder2.fillChars("", "ISO-8859-1", chars, 0, 1509);
        charTable = chars;
        // Fixed value handed to the per-character transform in decodeString.
        readerKey = 804204619807482867L;
    }

    // Decodes a protected string from the character table into out[0] through reflectively loaded helpers.
    private static void decodeString(final int length, final int offset, final char key, final Object[] out) {
        try {
            final Integer ALGO_ID_V = 1079641898;
            final Integer TABLE_KEY_B = 1970509822;
            final Integer DE = -647404888;
            final DecodeState2 s = new DecodeState2();
            // One slot per output character, filled by the first loop and read by the second.
            final long[] s2 = new long[length];
            s.index = 0;
            Throwable error;
            while (true) {
                final int index = s.index;
                // Once every slot is filled, the second loop starts again from index 0.
                if (index >= length) {
                    final char[] chars = new char[length];
                    s.index = 0;
                    previousState = (stateCounter + 19) % 128;
                    while (true) {
                        final int charIndex = s.index;
                        if (charIndex >= length) {
                            // The finished String goes into out[0], because this method returns
                            // nothing.
                            out[0] = new String(chars);
                            return;
                        }
                        final int step = previousState + 69;
                        stateCounter = step % 128;
                        if (step % 2 == 0) {
                            chars[charIndex] = (char) (int) s2[charIndex];
                            try {
                                final Object[] args = new Object[2];
                                args[1] = s;
                                args[0] = s;
                                final HashMap cache = ReflectiveLoader.cache;
                                Object method = cache.get(DE);
                                if (method == null) {
                                    final float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectiveLoader.loadClass((char) (complexToFloat > 0.0F ? 1
                                            : complexToFloat == 0.0F ? 0 : -1),
                                            7 - android.os.Process.getGidForName(""),
                                            ViewConfiguration.getJumpTapTimeout() >> 16))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(DE, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break;
                            }
                            int zero = 22 / 0;
                            continue;
                        }
                        chars[charIndex] = (char) (int) s2[charIndex];
                        try {
                            final Object[] args = new Object[2];
                            args[1] = s;
                            args[0] = s;
                            final HashMap cache = ReflectiveLoader.cache;
                            Object method = cache.get(DE);
                            if (method == null) {
                                method = ((Class) ReflectiveLoader.loadClass((char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                        8 - (android.os.Process.myPid() >> 22),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 1))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(DE, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    break;
                }
                final int step = previousState + 97;
                stateCounter = step % 128;
                final int parity = step % 2;
                final Class<Long> longType = long.class;
                final Class<Integer> intType = int.class;
                if (parity == 0) {
                    final char encoded = charTable[offset << index];
                    HashMap cache;
                    Long value;
                    try {
                        final Object[] args = {(int) encoded};
                        cache = ReflectiveLoader.cache;
                        Object method = cache.get(TABLE_KEY_B);
                        if (method == null) {
                            method = ((Class) ReflectiveLoader.loadClass((char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                                    KeyEvent.keyCodeFromString("") + 8, View.resolveSizeAndState(0, 0, 0)))
                                    .getMethod("", intType);
                            cache.put(TABLE_KEY_B, method);
                        }
                        // The looked-up method is stored in ReflectiveLoader.cache, so the class
                        // load and lookup happen only the first time for this key.
                        value = (Long) ((Method) method).invoke(null, args);
                        // Calling getClass() on the result makes a null return throw here rather
                        // than later.
                        value.getClass();
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    final long position = s.index;
                    final long keyValue = NTagXDNA.readerKey;
                    long decoded;
                    try {
                        final Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = position;
                        args[0] = value;
                        Object method = cache.get(ALGO_ID_V);
                        if (method == null) {
                            final char loaderKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                            final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            final float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectiveLoader.loadClass(loaderKey,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 7,
                                    complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))
                                    .getMethod("", longType, longType, longType, intType);
                            cache.put(ALGO_ID_V, method);
                        }
                        // The transform takes the table value, the position, readerKey and the key
                        // char as an int, in that order.
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    // The long is kept as it is and narrowed to a char only in the second loop.
                    s2[index] = decoded;
                    try {
                        final Object[] args = new Object[2];
                        args[1] = s;
                        args[0] = s;
                        Object method = cache.get(DE);
                        if (method == null) {
                            final long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) ReflectiveLoader.loadClass((char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                    8 - TextUtils.getOffsetAfter("", 0), View.resolveSize(0, 0)))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(DE, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable t) {
                        error = t;
                    }
                } else {
                    // Reads the character at offset + index, so the caller's offset and length
                    // must stay within the 1509-character table.
                    final char encoded = charTable[offset + index];
                    HashMap cache;
                    Long value;
                    try {
                        final Object[] args = {(int) encoded};
                        cache = ReflectiveLoader.cache;
                        Object method = cache.get(TABLE_KEY_B);
                        if (method == null) {
                            final char loaderKey = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                            final int loaderIndex = TextUtils.lastIndexOf("", '0', 0, 0) + 9;
                            final float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectiveLoader.loadClass(loaderKey, loaderIndex, minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))
                                    .getMethod("", intType);
                            cache.put(TABLE_KEY_B, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                        value.getClass();
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    final long position = s.index;
                    final long keyValue = NTagXDNA.readerKey;
                    long decoded;
                    try {
                        final Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = position;
                        args[0] = value;
                        Object method = cache.get(ALGO_ID_V);
                        if (method == null) {
                            method = ((Class) ReflectiveLoader.loadClass((char) TextUtils.getOffsetAfter("", 0),
                                    8 - (ViewConfiguration.getTapTimeout() >> 16), TextUtils.indexOf("", "", 0, 0)))
                                    .getMethod("", longType, longType, longType, intType);
                            cache.put(ALGO_ID_V, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    s2[index] = decoded;
                    try {
                        final Object[] args = new Object[2];
                        args[1] = s;
                        args[0] = s;
                        Object method = cache.get(DE);
                        if (method == null) {
                            final float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectiveLoader.loadClass((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    TextUtils.getCapsMode("", 0, 0) + 8, Drawable.resolveOpacity(0, 0)))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(DE, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable t) {
                        error = t;
                    }
                }
                break;
            }
            // The reflective calls wrap failures in InvocationTargetException. The wrapped cause
            // is rethrown when present, otherwise the error itself.
            final Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves the method without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Writes s to the logger at level LogLevel.a with TAG, then updates the counters.
     */
    private void logDebug(final String s) {
        final int step = apduStep + 99;
        stepCount = step % 128;
        final int parity = step % 2;
        final Logger4 logger = this.mLogger;
        if (parity == 0) {
            final ILogger.LogLevel debug = ILogger.LogLevel.a;
            final String tag = this.TAG;
            ((LogWriter) logger).log(debug, tag, s);
            throw null;
        }
        final ILogger.LogLevel debug = ILogger.LogLevel.a;
        final String tag = this.TAG;
        ((LogWriter) logger).log(debug, tag, s);
        final int next = stepCount + 43;
        apduStep = next % 128;
        if (next % 2 != 0) {
            int zero = 88 / 0;
        }
    }

    /**
     * Writes s at level LogLevel.d with TAG, adjusting apduStep before and after.
     */
    private void logError(final String s) {
        apduStep = (stepCount + 15) % 128;
        final Logger4 logger = this.mLogger;
        final ILogger.LogLevel error = ILogger.LogLevel.d;
        final String tag = this.TAG;
        ((LogWriter) logger).log(error, tag, s);
        apduStep = (stepCount + 77) % 128;
    }

    /**
     * Writes s at level LogLevel.b with TAG. The originality check uses this level for the
     * certificate, the challenge and the signature.
     */
    private void logInfo(final String s) {
        apduStep = (stepCount + 15) % 128;
        final Logger4 mLogger = this.mLogger;
        final ILogger.LogLevel info = ILogger.LogLevel.b;
        final String tag = this.TAG;
        ((LogWriter) mLogger).log(info, tag, s);
        final int step = stepCount + 7;
        apduStep = step % 128;
        if (step % 2 != 0) {
            int zero = 45 / 0;
        }
    }

    /**
     * Writes s at level LogLevel.c with TAG, then updates apduStep from stepCount.
     */
    private void logWarning(final String s) {
        stepCount = (apduStep + 77) % 128;
        final Logger4 mLogger = this.mLogger;
        final ILogger.LogLevel warning = ILogger.LogLevel.c;
        final String tag = this.TAG;
        ((LogWriter) mLogger).log(warning, tag, s);
        final int step = stepCount + 47;
        apduStep = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Type inference binds T to an unchecked type, so any Throwable is rethrown without being
     * wrapped. The declared RuntimeException return lets callers write throw sneakyThrow(...) so
     * that the compiler treats the path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

}
