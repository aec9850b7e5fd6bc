/*
 * Packs several unrelated helpers into one class: the type field picks the role an instance plays,
 * and the three Object slots primary, secondary and extra hold whatever that role needs. Each
 * constructor sets type and fills the slots. The instance methods cast those slots back to the
 * types their role stored there, so calling a method on an instance built for a different role
 * fails with a ClassCastException. The roles cover styled-attribute lookups over a Context and
 * TypedArray, camera output sizes corrected and cached per format, per-alias keystore files,
 * throttled telemetry, upload-result handling chosen by type, and deep cloning of a list of timed
 * entries.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.location.LocationManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Size;
import android.util.TypedValue;

import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;

import com.telvovex.cardreading.enums.EnumKeyType;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzlq;
import com.google.android.gms.measurement.internal.zzol;
import com.google.android.gms.measurement.internal.zzr;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.spec.SecretKeySpec;

import org.spongycastle.asn1.x500.X500Name;
import org.spongycastle.asn1.x500.X500NameBuilder;
import org.spongycastle.asn1.x500.style.BCStyle;
import org.spongycastle.asn1.x509.SubjectPublicKeyInfo;
import org.spongycastle.cert.X509v3CertificateBuilder;
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder;

public final class CompatHolder implements ResultSource, UploadCallback, ValueHolder {
    public static CompatHolder sharedInstance;
    public static CompatHolder secondaryInstance;
    // Selects which of the merged behaviours this instance provides.
    public final int type;
    /**
     * Role-dependent payload; each constructor decides what goes in these slots, for example the
     * camera constructor puts a CompatApi23 or CompatBase in primary, while the attribute
     * constructor puts a Context there.
     */
    public Object primary;
    public Object secondary;
    public Object extra;

    /**
     * Builds the output-size corrector. primary wraps the map with CompatApi23 from API 23 up and
     * with CompatBase below that, and secondary keeps the quirk store. extra becomes the
     * per-format cache that getSupportedSizes reads and fills.
     */
    public CompatHolder(StreamConfigurationMap map, LocaleStore quirks) {
        type = 2;
        extra = new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        if (Build.VERSION.SDK_INT >= 23) {
            primary = new CompatApi23(map);
        } else {
            primary = new CompatBase(map);
        }
        this.secondary = quirks;
    }

    /**
     * Issuer and subject are the same X.500 name, and the serial is the absolute value of a random
     * int. Validity runs from now until 93312000000 ms (1080 days) later. The SHA256withRSA signer
     * needs an RSA private key. Any exception is logged and yields null, so callers must check the
     * result.
     */
    public static X509Certificate createSelfSignedCertificate(PrivateKey privateKey, PublicKey publicKey) {
        try {
            BigInteger serial = BigInteger.valueOf(Math.abs(SecureRandom.getInstance("SHA1PRNG").nextInt()));
            Date notBefore = new Date(System.currentTimeMillis());
            Date notAfter = new Date(System.currentTimeMillis() + 93312000000L);
            X500NameBuilder builder = new X500NameBuilder(BCStyle.INSTANCE);
            builder.addRDN(BCStyle.CN, "Example Vendor");
            builder.addRDN(BCStyle.O, "Example Vendor");
            builder.addRDN(BCStyle.OU, "Example Unit");
            builder.addRDN(BCStyle.C, "IN");
            builder.addRDN(BCStyle.L, "Example City");
            X500Name name = builder.build();
            byte[] encoded = new X509v3CertificateBuilder(name, serial, notBefore, notAfter, name,
                    SubjectPublicKeyInfo.getInstance(publicKey.getEncoded()))
                    .build(new JcaContentSignerBuilder("SHA256withRSA").build(privateKey)).getEncoded();
            // Parses the encoded bytes again through the platform X.509 factory so the caller
            // receives a standard X509Certificate rather than the builder's holder object.
            return (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(encoded));
        } catch (Exception e) {
            ExceptionLogger.log(e);
            return null;
        }
    }

    /**
     * Resolves the attributes with no default style resource and wraps them in a type-4 holder.
     * The TypedArray stays in secondary, so the caller must call recycleAttributes once it has
     * finished reading.
     */
    public static CompatHolder obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new CompatHolder(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    @Override
    public void onUploadResult(String url, int status, Throwable error, byte[] response, Map headers) {
        Object failure = error;
        switch (this.type) {
            case 12:
                {
                    Throwable uploadError = error;
                    com.google.android.gms.measurement.internal.b service = (com.google.android.gms.measurement.internal.b) primary;
                    service.l1();
                    zzol upload = (zzol) this.extra;
                    zzlq result;
                    // The labeled blocks act as jumps. Breaking out of failed goes straight to
                    // failure logging, and breaking out of outcome skips that logging with SUCCESS
                    // already set.
                    outcome: {
                        int code;
                        failed: {
                            // 200 and 204 keep their own code, 304 keeps code 304, and all three
                            // go on to the exception check; any other status breaks straight to
                            // failure. For example, 304 with no exception yields SUCCESS, while
                            // 500 yields FAILURE or BACKOFF.
                            if (status != 200 && status != 204) {
                                code = 304;
                                if (status != 304) {
                                    code = status;
                                    break failed;
                                }
                            } else {
                                code = status;
                            }
                            // A success status still counts as a failure when an exception was
                            // passed in.
                            if (uploadError == null) {
                                MeasurementLog successLog = ((BaseService) service.b_2).logger;
                                BaseService.checkComponent(successLog);
                                successLog.verbose.log(upload.a, "[sgtm] Upload succeeded for row_id");
                                result = zzlq.SUCCESS;
                                break outcome;
                            }
                        }
                        MeasurementLog failureLog = ((BaseService) service.b_2).logger;
                        BaseService.checkComponent(failureLog);
                        failureLog.error.log("[sgtm] Upload failed for row_id. response, exception", upload.a, code, uploadError);
                        // BACKOFF applies only when the code's decimal string equals one entry of
                        // the comma-separated flag value exactly, so an entry written with
                        // surrounding spaces never matches.
                        if (Arrays.asList(((String) ConfigFlag.backoffStatusCodes.get(null)).split(",")).contains(String.valueOf(code))) {
                            result = zzlq.BACKOFF;
                        } else {
                            result = zzlq.FAILURE;
                        }
                    }
                    // The reference is the hand-off to waiting threads. Setting it while holding
                    // its monitor and then calling notifyAll wakes any thread blocked in wait on
                    // that same object.
                    AtomicReference statusRef = (AtomicReference) this.secondary;
                    ServiceClient client = ((BaseService) service.b_2).getServiceClient();
                    long rowId = upload.a;
                    zzaf statusUpdate = new zzaf(result.a, rowId, upload.f);
                    // The client must be on its worker thread and initialized before the status
                    // update task is queued on the service.
                    client.checkOnWorkerThread();
                    client.checkInitialized();
                    zzr appInfo = client.createAppInfo(true);
                    client.runOnService(new ServiceTask(client, appInfo, statusUpdate, 12));
                    MeasurementLog statusLog = ((BaseService) service.b_2).logger;
                    BaseService.checkComponent(statusLog);
                    statusLog.verbose.log("[sgtm] Updated status for row_id", rowId, result);
                    synchronized (statusRef) {
                        statusRef.set(result);
                        statusRef.notifyAll();
                    }
                    return;
                }
            case 13:
                ((com.google.android.gms.measurement.internal.d) this.extra)
                        .s(true, status, error, response, (String) primary, (ArrayList) this.secondary);
                return;
            default:
                {
                    // For a queued batch, primary holds the app id, secondary the batch and extra
                    // the service. The worker-thread check runs before any store access.
                    long rowId = ((QueuedBatch) this.secondary).rowId;
                    com.google.android.gms.measurement.internal.d service = (com.google.android.gms.measurement.internal.d) this.extra;
                    String appId = (String) primary;
                    service.L().checkOnWorkerThread();
                    service.j0();
                    try {
                        // A null body becomes empty so the failure path can still build a text
                        // snippet from it.
                        if (response == null) {
                            response = new byte[0];
                        }
                        failed: {
                            // Only 200 or 204 with no exception count as success; every other
                            // combination falls to the retry path.
                            if (status != 200) {
                                if (status != 204) {
                                    break failed;
                                }
                                status = 204;
                            }
                            if (error == null) {
                                MeasurementStore store = service.c;
                                com.google.android.gms.measurement.internal.d.Q(store);
                                // On success the batch row is deleted. If the network is still
                                // connected and the app has more queued batches, o is called with
                                // the app id and the method returns; otherwise H is called.
                                store.deleteQueuedBatch(rowId);
                                service.A().verbose.log("Successfully uploaded batch from upload queue. appId, status", appId, status);
                                NetworkMonitor monitor = service.b;
                                com.google.android.gms.measurement.internal.d.Q(monitor);
                                if (monitor.isNetworkConnected()) {
                                    MeasurementStore pendingStore = service.c;
                                    com.google.android.gms.measurement.internal.d.Q(pendingStore);
                                    if (pendingStore.hasQueuedBatches(appId)) {
                                        service.o(appId);
                                        return;
                                    }
                                }
                                service.H();
                                return;
                            }
                        }
                        // The warning shows the body only when there is no exception, cut to its
                        // first 32 characters; a 10-character body appears whole.
                        String body = new String(response, StandardCharsets.UTF_8);
                        String snippet = body.substring(0, Math.min(32, body.length()));
                        service.A().warning
                                .log("Network upload failed. Will retry later. appId, status, error", appId, status,
                                error == null ? snippet : failure);
                        MeasurementStore retryStore = service.c;
                        com.google.android.gms.measurement.internal.d.Q(retryStore);
                        // A failed batch is not deleted; only its retry count goes up.
                        retryStore.incrementRetryCount(rowId);
                        service.H();
                    } finally {
                        service.z_2 = false;
                        service.I();
                    }
                    return;
                }
        }
    }

    /**
     * Builds the output settings from the input stream's resolution and from the crop, rotation
     * and mirroring in the entry key. The camera from secondary is passed on only when the input
     * edge has a camera transform. The method must run on the main thread, the target edge must
     * still be open, and linking the same edge twice fails the state check.
     */
    public void linkConsumer(OutputEdge input, Map.Entry entry) {
        OutputEdge value = (OutputEdge) entry.getValue();
        Size resolution = input.streamSpec.resolution;
        Rect cropRect = ((OutConfig) entry.getKey()).cropRect;
        CameraHandle camera = input.hasCameraTransform ? (CameraHandle) this.secondary : null;
        int rotationDegrees = ((OutConfig) entry.getKey()).rotationDegrees;
        boolean mirroring = ((OutConfig) entry.getKey()).mirroring;
        OutputSettings settings = new OutputSettings(resolution, cropRect, camera, rotationDegrees, mirroring);
        int format = ((OutConfig) entry.getKey()).format;
        // Dereferencing value makes a null edge fail here, before any state changes.
        value.getClass();
        ThreadChecks.checkMainThread();
        value.checkNotClosed();
        StateChecks.check("Consumer can only be linked once.", !value.consumerLinked);
        // The flag is set before the surface future resolves, so a repeated call is rejected even
        // while the first link is still pending.
        value.consumerLinked = true;
        DeferredSurface surface = value.deferredSurface;
        // When the deferred surface resolves, the factory turns it into a surface output on the
        // main thread, and the callback's listener also runs on the main executor.
        ChainedFuture future = FutureChains.transformAsync(surface.getSurface(),
                new SurfaceOutputFactory(value, surface, format, settings, null), MainExecutors.mainThread());
        EdgeCallback callback = new EdgeCallback(this, value, 3, false);
        ScheduledExecutorService executor = MainExecutors.mainThread();
        future.addListener(new CallbackRunnable(0, future, callback), executor);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        switch (type) {
            case 6:
                {
                    CompatHolder copy = new CompatHolder(((TimedEntry) primary).clone());
                    for (TimedEntry entry : (ArrayList<TimedEntry>) extra) {
                        ((ArrayList) copy.extra).add(entry.clone());
                    }
                    return copy;
                }
            default:
                return super.clone();
        }
    }

    /**
     * Resolves through ColorResolver with the held context first. It falls back to the
     * TypedArray's own lookup when the attribute is unset, holds an inline value with resource id
     * 0, or the resolver returns null.
     */
    public ColorStateList getColorStateList(int index) {
        TypedArray attributes = (TypedArray) this.secondary;
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = ColorResolver.resolve((Context) primary, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return attributes.getColorStateList(index);
    }

    /**
     * Uses the same order as getColorStateList, except that a non-zero id returns whatever
     * DrawableResolver gives, null included, with no fallback.
     */
    public Drawable getDrawableCompat(int index) {
        TypedArray attributes = (TypedArray) this.secondary;
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                return DrawableResolver.resolve((Context) primary, resourceId);
            }
        }
        return attributes.getDrawable(index);
    }

    /**
     * Unlike getDrawableCompat, a missing attribute or a zero resource id gives null rather than a
     * TypedArray lookup. The manager lookup runs while holding the manager's monitor.
     */
    public Drawable getCachedDrawable(int index) {
        if (((TypedArray) secondary).hasValue(index)) {
            int resourceId = ((TypedArray) secondary).getResourceId(index, 0);
            if (resourceId != 0) {
                DrawableManager manager = DrawableManager.get();
                Context context = (Context) primary;
                Drawable drawable;
                synchronized (manager) {
                    drawable = manager.resources.getDrawable(context, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    /**
     * Returns null when the attribute has no resource id or the context is restricted. Otherwise
     * FontResources loads the font using the TypedValue kept in extra, which is created on first
     * use and reused by later calls.
     */
    public Typeface getFont(int index, int style, FontCallback callback) {
        int resourceId = ((TypedArray) secondary).getResourceId(index, 0);
        if (resourceId != 0) {
            TypedValue value = (TypedValue) this.extra;
            if (value == null) {
                value = new TypedValue();
                this.extra = value;
            }
            Context context = (Context) primary;
            ThreadLocal cache = FontResources.typedValueCache;
            if (!context.isRestricted()) {
                return FontResources.loadFont(context, resourceId, value, style, callback, true, false);
            }
        }
        return null;
    }

    /**
     * The path is the directory string in secondary, then the platform separator, then the alias;
     * for example a directory of keys and an alias of a1 gives keys/a1 on Android. A null alias is
     * reported and yields null.
     */
    public File getKeyFile(String alias) {
        if (alias != null) {
            String path = StringUtil.concat(new StringBuilder().append((String) secondary), File.separator, alias);
            return new File(path);
        }
        ErrorReporter3.reportInvalidArgument("Parameter alias should not be null.");
        return null;
    }

    /**
     * Returns corrected output sizes for a format and caches the result per format. Corrected data
     * is always handed out as a clone, so callers may change the array without touching the cache,
     * and a cached null is returned as null. When the map gives null or an empty array, that value
     * is returned unchanged and nothing is cached, so the next call asks the map again.
     */
    public Size[] getSupportedSizes(int format) {
        HashMap cache = (HashMap) this.extra;
        if (cache.containsKey(format)) {
            if ((Size[]) cache.get(format) == null) {
                return null;
            }
            return (Size[]) ((Size[]) cache.get(format)).clone();
        }
        Size[] sizes = ((CompatBase) primary).getOutputSizes(format);
        if (sizes != null && sizes.length != 0) {
            LocaleStore quirks = (LocaleStore) this.secondary;
            ArrayList list = new ArrayList<>(Arrays.asList(sizes));
            // Sizes are added only when the quirk store has the extra-size quirk and the format
            // and device build also match; in every other case the extra array is empty and the
            // list stays as it is.
            if ((ExtraSupportedOutputSizeQuirk) quirks.extraOutputSizeQuirk != null) {
                Size[] extraSizes;
                if (format == 34 && "motorola".equalsIgnoreCase(Build.BRAND) && "moto e5 play".equalsIgnoreCase(Build.MODEL)) {
                    extraSizes = new Size[]{new Size(1440, 1080), new Size(960, 720)};
                } else {
                    extraSizes = new Size[0];
                }
                if (extraSizes.length > 0) {
                    list.addAll(Arrays.asList(extraSizes));
                }
            }
            Logger4 cameraInfo = (Logger4) quirks.cameraInfo;
            List excluded;
            // Exclusions apply only when the device quirk table holds the excluded-sizes quirk.
            // Each device branch then picks sizes by camera id and format, and anything outside
            // those cases yields an empty list.
            if ((ExcludedSupportedSizesQuirk) QuirkLookup.deviceQuirks.get(ExcludedSupportedSizesQuirk.class) == null) {
                excluded = new ArrayList<>();
            } else {
                String cameraId = cameraInfo.cameraId;
                String brand = Build.BRAND;
                ArrayList sizesToExclude;
                if ("OnePlus".equalsIgnoreCase(brand) && "OnePlus6".equalsIgnoreCase(Build.DEVICE)) {
                    sizesToExclude = new ArrayList<>();
                    if (cameraId.equals("0") && format == 256) {
                        sizesToExclude.add(new Size(4160, 3120));
                        sizesToExclude.add(new Size(4000, 3000));
                    }
                    excluded = sizesToExclude;
                } else if ("OnePlus".equalsIgnoreCase(brand) && "OnePlus6T".equalsIgnoreCase(Build.DEVICE)) {
                    sizesToExclude = new ArrayList<>();
                    if (cameraId.equals("0") && format == 256) {
                        sizesToExclude.add(new Size(4160, 3120));
                        sizesToExclude.add(new Size(4000, 3000));
                    }
                    excluded = sizesToExclude;
                } else if ("HUAWEI".equalsIgnoreCase(brand) && "HWANE".equalsIgnoreCase(Build.DEVICE)) {
                    sizesToExclude = new ArrayList<>();
                    if (cameraId.equals("0") && (format == 34 || format == 35)) {
                        sizesToExclude.add(new Size(720, 720));
                        sizesToExclude.add(new Size(400, 400));
                    }
                    excluded = sizesToExclude;
                } else if (ExcludedSupportedSizesQuirk.c()) {
                    sizesToExclude = new ArrayList<>();
                    if (cameraId.equals("0")) {
                        if (format != 34) {
                            if (format == 35) {
                                sizesToExclude.add(new Size(4128, 2322));
                                sizesToExclude.add(new Size(3088, 3088));
                                sizesToExclude.add(new Size(3264, 2448));
                                sizesToExclude.add(new Size(3264, 1836));
                                sizesToExclude.add(new Size(2048, 1536));
                                sizesToExclude.add(new Size(2048, 1152));
                                sizesToExclude.add(new Size(1920, 1080));
                            }
                        } else {
                            sizesToExclude.add(new Size(4128, 3096));
                            sizesToExclude.add(new Size(4128, 2322));
                            sizesToExclude.add(new Size(3088, 3088));
                            sizesToExclude.add(new Size(3264, 2448));
                            sizesToExclude.add(new Size(3264, 1836));
                            sizesToExclude.add(new Size(2048, 1536));
                            sizesToExclude.add(new Size(2048, 1152));
                            sizesToExclude.add(new Size(1920, 1080));
                        }
                    } else if (cameraId.equals("1") && (format == 34 || format == 35)) {
                        sizesToExclude.add(new Size(3264, 2448));
                        sizesToExclude.add(new Size(3264, 1836));
                        sizesToExclude.add(new Size(2448, 2448));
                        sizesToExclude.add(new Size(1920, 1920));
                        sizesToExclude.add(new Size(2048, 1536));
                        sizesToExclude.add(new Size(2048, 1152));
                        sizesToExclude.add(new Size(1920, 1080));
                    }
                    excluded = sizesToExclude;
                } else if (ExcludedSupportedSizesQuirk.b()) {
                    sizesToExclude = new ArrayList<>();
                    if (cameraId.equals("0")) {
                        if (format != 34) {
                            if (format == 35) {
                                sizesToExclude.add(new Size(2048, 1536));
                                sizesToExclude.add(new Size(2048, 1152));
                                sizesToExclude.add(new Size(1920, 1080));
                            }
                        } else {
                            sizesToExclude.add(new Size(4128, 3096));
                            sizesToExclude.add(new Size(4128, 2322));
                            sizesToExclude.add(new Size(3088, 3088));
                            sizesToExclude.add(new Size(3264, 2448));
                            sizesToExclude.add(new Size(3264, 1836));
                            sizesToExclude.add(new Size(2048, 1536));
                            sizesToExclude.add(new Size(2048, 1152));
                            sizesToExclude.add(new Size(1920, 1080));
                        }
                    } else if (cameraId.equals("1") && (format == 34 || format == 35)) {
                        sizesToExclude.add(new Size(2576, 1932));
                        sizesToExclude.add(new Size(2560, 1440));
                        sizesToExclude.add(new Size(1920, 1920));
                        sizesToExclude.add(new Size(2048, 1536));
                        sizesToExclude.add(new Size(2048, 1152));
                        sizesToExclude.add(new Size(1920, 1080));
                    }
                    excluded = sizesToExclude;
                } else if (!"REDMI".equalsIgnoreCase(brand) || !"joyeuse".equalsIgnoreCase(Build.DEVICE)) {
                    CameraLog.debug("ExcludedSupportedSizesQuirk");
                    excluded = Collections.EMPTY_LIST;
                } else {
                    sizesToExclude = new ArrayList<>();
                    if (cameraId.equals("0") && format == 256) {
                        sizesToExclude.add(new Size(9280, 6944));
                    }
                    excluded = sizesToExclude;
                }
            }
            if (!excluded.isEmpty()) {
                // removeAll relies on Size equality, so only exact width-and-height matches are
                // dropped; excluding 1920x1080 leaves 1080x1920 in place.
                list.removeAll(excluded);
            }
            // An empty result is still cached and returned; the only sign of it is a debug line.
            if (list.isEmpty()) {
                CameraLog.debug("OutputSizesCorrector");
            }
            Size[] corrected = (Size[]) list.toArray(new Size[0]);
            cache.put(format, corrected);
            return (Size[]) corrected.clone();
        }
        CameraLog.debug("StreamConfigurationMapCompat");
        return sizes;
    }

    /**
     * After this call the TypedArray must not be read, so no attribute getter on this instance may
     * be used again.
     */
    public void recycleAttributes() {
        ((TypedArray) secondary).recycle();
    }

    /**
     * Writes the key as a secret-key entry in a new BKS keystore from the SC provider, one file
     * per alias. The password in extra protects both the entry and the store. If the alias already
     * has a file, the method returns and the new key is not written. MIFARE keys are reported as
     * unsupported instead of being stored.
     */
    public void storeKey(byte[] key, String alias, EnumKeyType type, String algorithm) {
        String password = (String) this.extra;
        if (type != EnumKeyType.MIFARE_KEY) {
            File file = null;
            try {
                file = getKeyFile(alias);
                if (file.exists()) {
                    return;
                }
                // The file is created before the keystore is written, so the catch block can
                // delete a partly written file when any later step throws.
                file.createNewFile();
                KeyStore keyStore = KeyStore.getInstance("BKS", "SC");
                // Loading from null starts an empty keystore; a keystore must be loaded before
                // entries can be set.
                keyStore.load(null);
                keyStore.setKeyEntry(alias, new SecretKeySpec(key, algorithm), password.toCharArray(), null);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    keyStore.store(out, password.toCharArray());
                }
                return;
            } catch (Exception e) {
                ExceptionLogger.log(e);
                if (file != null) {
                    file.delete();
                }
                return;
            }
        }
        ErrorReporter3.reportUnsupported("MIFARE keys cannot be stored using Bouncy castle provider.");
    }

    /**
     * extra holds the elapsed-realtime time of the last failed send, or -1 if there has been none;
     * the failure listener added below receives the current time and this holder. Synchronization
     * keeps the check and the send from interleaving between threads.
     */
    public synchronized void logEvent(long startTime, long endTime, int resultCode, int latencyMillis) {
        ((BaseService) primary).clock.getClass();
        // Elapsed realtime counts from boot, sleep included, so changes to the wall clock cannot
        // shorten or stretch the pause after a failure.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        AtomicLong lastFailure = (AtomicLong) this.extra;
        // Telemetry is skipped for 30 minutes after a failed send.
        if (lastFailure.get() == -1L || elapsedRealtime - lastFailure.get() > 1800000L) {
            TelemetryClient client = (TelemetryClient) this.secondary;
            List list = Arrays.asList(new MethodInvocation[]{new MethodInvocation(36301, resultCode, 0, startTime, endTime, null, null, 0, latencyMillis)});
            client.log(new TelemetryData(list, 0)).addFailureListener(new TelemetryFailureListener(0, elapsedRealtime, this));
            return;
        }
    }

    @Override
    public Object create() {
        Object manager = ((ResultSource) primary).create();
        ResumePredicate predicate = (ResumePredicate) ((ResultSource) secondary).create();
        Context context = ((ContextHolder) ((CompatBase) extra).target).context;
        return new UpdateComponents((UpdateManager) manager, predicate, context);
    }

    /**
     * Arguments arrive as extra, primary, secondary. The five-argument form below takes primary
     * first, and its boolean only tells the two signatures apart.
     */
    public CompatHolder(Object extra, Object primary, Object secondary, int type) {
        this.type = type;
        this.extra = extra;
        this.primary = primary;
        this.secondary = secondary;
    }

    public CompatHolder(Object primary, Object secondary, Object extra, int type, boolean unused) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
    }

    /**
     * Starts the timed-entry role with two blank entries and an empty list, which clone copies
     * entry by entry.
     */
    public CompatHolder() {
        type = 6;
        primary = new TimedEntry("", 0L, null);
        secondary = new TimedEntry("", 0L, null);
        extra = new ArrayList<>();
    }

    /**
     * Telemetry role; extra starts at -1, so the first logEvent call always sends.
     */
    public CompatHolder(Context context, BaseService service) {
        type = 9;
        extra = new AtomicLong(-1L);
        TelemetryOptions options = new TelemetryOptions("measurement:api");
        secondary = new TelemetryClient(context, TelemetryClient.API, options, ApiSettings.DEFAULT);
        primary = service;
    }

    /**
     * primary keeps the given entry itself, while secondary starts as a clone of it.
     */
    public CompatHolder(TimedEntry entry) {
        type = 6;
        primary = entry;
        secondary = entry.clone();
        extra = new ArrayList<>();
    }

    /**
     * Sets only the type; all three slots stay null.
     */
    public CompatHolder(int type) {
        this.type = type;
    }

    /**
     * Styled-attribute role used by obtain; this holder keeps the TypedArray until
     * recycleAttributes is called.
     */
    public CompatHolder(Context context, TypedArray attributes) {
        type = 4;
        primary = context;
        this.secondary = attributes;
    }

    public CompatHolder(Context context, LocationManager locationManager) {
        type = 5;
        extra = new LocationState();
        primary = context;
        this.secondary = locationManager;
    }

    /**
     * Edge-linking role; linkConsumer reads the camera from secondary.
     */
    public CompatHolder(CameraHandle camera, ProcessorHandle processor) {
        type = 3;
        this.secondary = camera;
        primary = processor;
    }
}
