/*
 * One object plays one of many unrelated roles. Each role is an interface method that casts the
 * `delegate` field to the type that role expects and forwards to it. The roles include a Lottie
 * network cache (name, find and write files), Retrofit callbacks that resume a coroutine, future
 * completion, an image reader that re-tags frames, a Kotlin class-header annotation visitor,
 * protobuf field writing, security provider lookup, and window, drawer and menu callbacks. The
 * constructors set `kind` and build or store the matching delegate, and `build` and `close` branch
 * on `kind`. Calling a method of a role other than the one the instance was built for fails with a
 * ClassCastException.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.SettableImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.internal.CameraCaptureResultImageInfo;
import androidx.camera.core.streamsharing.VirtualCameraCaptureResult;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Preconditions;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.airbnb.lottie.network.FileExtension;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.AppBarLayoutInsets;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;
import com.google.protobuf.CodedOutputStream.OutOfSpaceException;

import java.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.KotlinNullPointerException;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Invocation;
import retrofit2.Response;

/**
 * An instance is useful only through the interfaces whose casts match its delegate, so callers
 * must pair the constructor (or the explicit kind and object) with the methods they will call.
 */
public class TaggedDelegate implements ZoomController, MenuPresenter.Callback, LoaderFactory, AssetFetcherFactory, BaseGmsClient.ConnectionProgressReportCallbacks, BufferRewinder, OnApplyWindowInsetsListener, ContentQuery, ViewFilter, ProviderPolicy, Callback, FutureCallback, CallbackToFutureAdapter.Resolver, ImageReaderProxy, KotlinJvmBinaryClass.AnnotationArgumentVisitor {

    // Selects which of the delegated roles this instance plays.
    public final int kind;
    /**
     * The wrapped object; its runtime type depends on the constructor used. Every role method
     * casts it, so this field is the only state the roles share.
     */
    public final Object delegate;

    /**
     * Fallback message-info provider used by the default branch of the kind-only constructor when
     * the reflective lookup fails.
     */
    public static final GeneratedInfoProvider DEFAULT_FACTORY = new GeneratedInfoProvider(1);
    public static final TaskDispatcher DEFAULT_DISPATCHER = new TaskDispatcher(26);

    /**
     * Image-reader role: format, size, surface and max-image queries pass straight through to the
     * wrapped reader.
     */
    @Override
    public int getImageFormat() {
        return ((ImageReaderProxy) delegate).getImageFormat();
    }

    @Override
    public ImageProxy acquireLatestImage() {
        // The latest frame is re-wrapped by wrapState, so callers get the same pixels with an
        // empty tag bundle; a null frame stays null.
        return wrapState(((ImageReaderProxy) delegate).acquireLatestImage());
    }

    /**
     * Does nothing; closing the underlying reader happens in close, not here.
     */
    @Override
    public void release() {
    }

    public AccessibilityNodeInfoCompat createNodeInfo(int i) {
        return null;
    }

    /**
     * Nested annotations are not read; returning null tells the caller to skip them.
     */
    @Override
    public KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(Name name, ClassId classId) {
        return null;
    }

    /**
     * The delegate must be a ValueHolder whose value is an AtomicReference; this clears the
     * reference to null.
     */
    public void resetDelegate() {
        ((AtomicReference) ((ValueHolder) delegate).value).set(null);
    }

    public AccessibilityNodeInfoCompat findNodeFocus(int i) {
        return null;
    }

    /**
     * Looks up a finished cache entry under the non-temp names, in the order JSON, ZIP, GZIP, and
     * returns the first that exists. If the same key has both a JSON and a ZIP file, the JSON one
     * wins; with none present the result is null.
     */
    public File findCachedFile(String str) {
        File file = new File(getCacheDirectory(), buildCacheFileName(str, FileExtension.JSON, false));
        if (file.exists()) {
            return file;
        }
        File file2 = new File(getCacheDirectory(), buildCacheFileName(str, FileExtension.ZIP, false));
        if (file2.exists()) {
            return file2;
        }
        File file3 = new File(getCacheDirectory(), buildCacheFileName(str, FileExtension.GZIP, false));
        if (file3.exists()) {
            return file3;
        }
        return null;
    }

    /**
     * Holding the controller's monitor makes concurrent crashes record one at a time. The method
     * then blocks until the submitted task ends, even on the main thread, and any failure of that
     * wait is swallowed so crash handling goes on.
     */
    public void recordCrash(SettingsProvider settings, Thread thread, Throwable th) {
        com.google.firebase.crashlytics.internal.common.a controller = (com.google.firebase.crashlytics.internal.common.a) delegate;
        synchronized (controller) {
            Objects.toString(th);
            thread.getName();
            // The time is taken here, before submission, so the record carries the moment of the
            // crash rather than when the task runs.
            long time = System.currentTimeMillis();
            Task task = controller.e.common.submitTask(new CrashRecordTask(controller, time, th, thread, settings));
            try {
                Utils.awaitEvenIfOnMainThread(task);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * The delegate must be a WindowInsetsListener whose payload is a Context. The cache folder
     * lives under that context's cache dir.
     */
    public File getCacheDirectory() {
        File file = new File(((Context) ((WindowInsetsListener) delegate).payload).getCacheDir(), "lottie_network_cache");
        // A plain file with the folder's name would block mkdirs, so it is deleted first.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public boolean performNodeAction(int i, int i2, Bundle bundle) {
        return false;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The delegate must be the AppBarLayout these insets belong to.
        AppBarLayout appBarLayout = (AppBarLayout) delegate;
        WindowInsetsCompat applied = null;
        // Only a bar that fits system windows keeps insets; otherwise null is passed, which clears
        // what the bar stored.
        if (appBarLayout.getFitsSystemWindows()) {
            applied = insets;
        }
        // Relayout happens only when the stored insets change. Drawing is enabled only when the status bar foreground is
        // non-null and the top inset is positive. The helper does both inside the AppBarLayout package.
        AppBarLayoutInsets.onWindowInsetChanged(appBarLayout, applied);
        // The insets are returned unconsumed, so views further down still receive them.
        return insets;
    }

    @Override
    public void onFailure(Throwable th) {
        // A timeout becomes an exception on the completer. Every other failure completes with an
        // empty list, so waiting callers see no results instead of an error.
        boolean z = th instanceof TimeoutException;
        CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) delegate;
        if (z) {
            completer.setException(th);
            return;
        }
        completer.set(Collections.EMPTY_LIST);
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        Continuation continuation = (Continuation) delegate;
        continuation.resumeWith(new Result.Failure(th));
    }

    /**
     * Each class is stored under the fixed prefix plus its qualified name, giving one instance per
     * class in the store. Local and anonymous classes have no qualified name, so they are logged
     * and yield null. The getClass call throws early on a null class.
     */
    public ViewModel getViewModel(KClass kClass) {
        kClass.getClass();
        ViewModelProvider resolver = (ViewModelProvider) delegate;
        String qualifiedName = kClass.getQualifiedName();
        if (qualifiedName == null) {
            ErrorLogger.log("Local and anonymous classes can not be ViewModels");
            return null;
        }
        return resolver.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kClass);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Continuation continuation = (Continuation) delegate;
        // Three outcomes: a success with a body resumes with that body; a success with a null body
        // fails with a KotlinNullPointerException; a non-success status such as 404 fails with an
        // HttpException wrapping the response.
        if (response.isSuccessful()) {
            Object body = response.body();
            if (body == null) {
                Request request = call.request();
                request.getClass();
                KClass invocationClass = Reflection.getOrCreateKotlinClass(Invocation.class);
                // The Invocation tag attached to the request names the service interface and
                // method, used only to build the error message. The getClass call below throws if
                // the request carries no such tag.
                Object tag = JvmClassMappingKt.getJavaClass(invocationClass).cast(request.tag(JvmClassMappingKt.getJavaClass(invocationClass)));
                tag.getClass();
                Invocation invocation = (Invocation) tag;
                Class service = invocation.service();
                Method method = invocation.method();
                KotlinNullPointerException e = new KotlinNullPointerException("Response from " + service.getName() + "."
                        + method.getName() + " was null but response body type was declared as non-null");
                continuation.resumeWith(new Result.Failure(e));
                return;
            }
            continuation.resumeWith(body);
            return;
        }
        HttpException httpException = new HttpException(response);
        continuation.resumeWith(new Result.Failure(httpException));
    }

    @Override
    public void onReportServiceBinding(ConnectionResult connectionResult) {
        // A zero error code means binding went through, so the remote service is fetched with the
        // client's scopes. Any other code goes to the failure listener, and is dropped when no
        // listener is set.
        if (connectionResult.getErrorCode() == 0) {
            GmsClientBase client = (GmsClientBase) delegate;
            client.getRemoteService(null, client.getScopes());
            return;
        }
        GmsClientBase client2 = (GmsClientBase) delegate;
        BaseGmsClient.BaseOnConnectionFailedListener handler = client2.connectionFailedListener;
        if (handler != null) {
            handler.onConnectionFailed(connectionResult);
        }
    }

    @Override
    public boolean accept(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) delegate;
        // Only an open drawer whose lock mode is not 2 is closed, with animation. The result is
        // true only when this call closed it, so a locked or closed drawer returns false.
        if (!drawerLayout.isDrawerOpen(view) || drawerLayout.getDrawerLockMode(view) == 2) {
            return false;
        }
        drawerLayout.closeDrawer(view, true);
        return true;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusClosing) {
        ActivityDelegate activityDelegate = (ActivityDelegate) delegate;
        MenuBuilder root = menu.getRootMenu();
        // A submenu is traced back to its root, because panels hold only root menus.
        boolean isSubMenu = root != menu;
        if (isSubMenu) {
            menu = root;
        }
        PanelState[] panels = activityDelegate.panels;
        int length = panels != null ? panels.length : 0;
        int i = 0;
        PanelState panel;
        // Linear search over the panels for the one holding the root menu. A null or empty panel
        // array ends with panel null, and then nothing is closed.
        while (true) {
            if (i >= length) {
                panel = null;
                break;
            }
            panel = panels[i];
            if (panel != null && panel.menu == menu) {
                break;
            }
            i++;
        }
        if (panel != null) {
            // For a root menu the panel closes as the caller asked. For a submenu the panel is
            // first told it closed with the root menu, then closed in full.
            if (!isSubMenu) {
                activityDelegate.closePanel(panel, allMenusClosing);
                return;
            }
            activityDelegate.callOnPanelClosed(panel.featureId, panel, root);
            activityDelegate.closePanel(panel, true);
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        Window.Callback callback;
        ActivityDelegate activityDelegate = (ActivityDelegate) delegate;
        // The window callback hears of an opening only for a root menu, with an action bar
        // present, a callback set, and the delegate not destroyed. The method always returns true
        // either way.
        if (menu == menu.getRootMenu() && activityDelegate.hasActionBar && (callback = activityDelegate.window.getCallback()) != null && !activityDelegate.destroyed) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    public String toJson(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            ConfigBuilder configBuilder = (ConfigBuilder) delegate;
            // The encoder context is built from the builder's object encoders, value encoders,
            // fallback encoder and null-handling flag.
            JsonEncoderContext context = new JsonEncoderContext(stringWriter, configBuilder.objectEncoders, configBuilder.valueEncoders, configBuilder.fallbackEncoder, configBuilder.ignoreNullValues);
            context.add(obj);
            context.finish();
            context.jsonWriter.flush();
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    /**
     * Keeps the frame's pixels, size and timestamp but attaches an empty TagBundle through a
     * virtual capture result, dropping the original tags. A null frame gives null.
     */
    public static SettableImageProxy wrapState(ImageProxy frame) {
        if (frame == null) {
            return null;
        }
        TagBundle tags = TagBundle.emptyBundle();
        return new SettableImageProxy(frame, new Size(frame.getWidth(), frame.getHeight()), new CameraCaptureResultImageInfo(new VirtualCameraCaptureResult(tags, frame.getImageInfo().getTimestamp())));
    }

    public static String buildCacheFileName(String str, FileExtension fileExtension, boolean z) {
        String str2 = fileExtension.extension;
        // Temp files put ".temp" before the extension, so they never share a name with a finished
        // entry.
        if (z) {
            str2 = ".temp".concat(str2);
        }
        String replaceAll = str.replaceAll("\\W+", "");
        int length = str2.length();
        // When the stripped key is longer than 242 minus the suffix length, it is replaced by a
        // hex MD5 digest of itself. If MD5 is unavailable, the key is cut to that length instead.
        if (replaceAll.length() > 242 - length) {
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException unused) {
                replaceAll = replaceAll.substring(0, 242 - length);
                return StringConcat.concat("lottie_cache_", replaceAll, str2);
            }
            byte[] bytes = digest.digest(replaceAll.getBytes());
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                // %02x on a Byte prints negative values as unsigned, so each of the 16 digest
                // bytes gives exactly two lowercase hex digits, 32 characters in all.
                builder.append(String.format("%02x", Byte.valueOf(bytes[i])));
            }
            replaceAll = builder.toString();
        }
        return StringConcat.concat("lottie_cache_", replaceAll, str2);
    }

    public File writeTempCacheFile(String str, InputStream inputStream, FileExtension fileExtension) throws IOException {
        // Writing under the ".temp" name keeps a partly written file out of findCachedFile, which
        // looks only at non-temp names.
        String fileName = buildCacheFileName(str, fileExtension, true);
        File file = new File(getCacheDirectory(), fileName);
        try {
            OutputStream outputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                // Copies in 1 KB chunks until read returns -1, writing only the bytes actually
                // read.
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    @Override
    public KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor visitArray(Name symbolName) {
        String name = symbolName.asString();
        // Array arguments named "d1" and "d2" get a visitor in mode 0 or 1 that reports back to
        // this object. Any other array is skipped by returning null.
        if ("d1".equals(name)) {
            return new MetadataArrayVisitor(this, 0);
        }
        if ("d2".equals(name)) {
            return new MetadataArrayVisitor(this, 1);
        }
        return null;
    }

    @Override
    public void addRequestOption(Camera2ImplConfig.Builder builder) {
    }

    @Override
    public void visit(Name symbolName, Object obj) {
        // Header arguments are stored by name on the HeaderReader delegate, and values of an
        // unexpected type are ignored.
        HeaderReader headerReader = (HeaderReader) delegate;
        String name = symbolName.asString();
        if ("k".equals(name)) {
            if (obj instanceof Integer) {
                // An unknown kind id maps to UNKNOWN rather than leaving the kind unset.
                KotlinClassHeader.Kind headerKind = (KotlinClassHeader.Kind) KotlinClassHeader.Kind.Companion.getById((Integer) obj);
                if (headerKind == null) {
                    headerKind = KotlinClassHeader.Kind.UNKNOWN;
                }
                headerReader.headerKind = headerKind;
            }
        } else if ("mv".equals(name)) {
            if (obj instanceof int[]) {
                headerReader.metadataVersion = (int[]) obj;
            }
        } else if ("xs".equals(name)) {
            // An empty string is ignored, so a blank value never replaces an earlier one.
            if ((obj instanceof String) && !((String) obj).isEmpty()) {
                headerReader.extraString = (String) obj;
            }
        } else if ("xi".equals(name)) {
            if (obj instanceof Integer) {
                headerReader.extraInt = (Integer) obj;
            }
        } else {
            "pn".equals(name);
        }
    }

    @Override
    public void visitClassLiteral(Name symbolName, ClassLiteralValue classLiteral) {
    }

    @Override
    public DataLoader build(CardData cardData) {
        // Kind 7 builds an asset loader over an AssetManager and passes this object as its fetcher
        // factory (see buildFetcher). Every other kind expects an SslPlatform, which the kind 16
        // constructor creates.
        int i = kind;
        Object obj = delegate;
        switch (i) {
            case 7:
                return new AssetLoader(0, (AssetManager) obj, this);
            default:
                return new CachedLoader(1, (SslPlatform) obj);
        }
    }

    @Override
    public void visitEnum(Name symbolName, ClassId classId, Name entryName) {
    }

    @Override
    public void clearOnImageAvailableListener() {
        ((ImageReaderProxy) delegate).clearOnImageAvailableListener();
    }

    @Override
    public Surface getSurface() {
        return ((ImageReaderProxy) delegate).getSurface();
    }

    @Override
    public void resetZoom() {
    }

    /**
     * The minimum is fixed at 1.0, matching the floor used by getMaxZoom.
     */
    @Override
    public float getMinZoom() {
        return 1.0f;
    }

    @Override
    public int getHeight() {
        return ((ImageReaderProxy) delegate).getHeight();
    }

    @Override
    public void onSuccess(Object obj) {
        // The list is copied before completing, so later changes to the source list do not reach
        // the result. A null list throws.
        List list = (List) obj;
        list.getClass();
        ArrayList arrayList = new ArrayList(list);
        ((CallbackToFutureAdapter.Completer) delegate).set(arrayList);
    }

    @Override
    public DataFetcher buildFetcher(AssetManager assetManager, String str) {
        return new AssetPathFetcher(assetManager, str, 1);
    }

    /**
     * Setting the position back to 0 lets the same buffer be read again from the start. The limit
     * is untouched.
     */
    @Override
    public Object rewindAndGet() {
        ByteBuffer byteBuffer = (ByteBuffer) delegate;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }

    @Override
    public float getMaxZoom() {
        // The device's maximum digital zoom is used when present and at least 1.0. A missing or
        // smaller value, such as 0.5, gives 1.0, so the maximum is never below the minimum.
        Float f = (Float) ((CameraCharacteristicsCompat) delegate).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (f != null && f.floatValue() >= 1.0f) {
            return f.floatValue();
        }
        return 1.0f;
    }

    @Override
    public void onCaptureResult(TotalCaptureResult totalCaptureResult) {
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        FutureList futureList = (FutureList) delegate;
        // A FutureList accepts only one completer; a second call fails with IllegalStateException.
        // The returned string serves as the future's debug label.
        Preconditions.checkState(futureList.completer == null, "The result can only set once!");
        futureList.completer = completer;
        return "ListFuture[" + this + "]";
    }

    @Override
    public ImageProxy acquireNextImage() {
        return wrapState(((ImageReaderProxy) delegate).acquireNextImage());
    }

    @Override
    public int getMaxImages() {
        return ((ImageReaderProxy) delegate).getMaxImages();
    }

    @Override
    public void visitEnd() {
    }

    @Override
    public int getWidth() {
        return ((ImageReaderProxy) delegate).getWidth();
    }

    @Override
    public void setOnImageAvailableListener(ImageReaderProxy.OnImageAvailableListener listener, Executor executor) {
        ((ImageReaderProxy) delegate).setOnImageAvailableListener(new NavigationItemListener(10, this, listener), executor);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient client = (ContentProviderClient) delegate;
        // The client is null when no provider answered the Uri at construction, so queries then
        // return null.
        if (client == null) {
            return null;
        }
        try {
            // The selection is fixed to "query = ?", so selectionArgs supplies the searched value.
            // Remote errors turn into a null cursor.
            return client.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            return null;
        }
    }

    @Override
    public void close() {
        int i = kind;
        Object obj = delegate;
        switch (i) {
            // Kind 20 releases the provider client when one was acquired. Any other kind closes
            // the wrapped image reader, so for those kinds the delegate must be an
            // ImageReaderProxy.
            case 20:
                {
                    ContentProviderClient client = (ContentProviderClient) obj;
                    if (client != null) {
                        client.release();
                    }
                    return;
                }
            default:
                ((ImageReaderProxy) obj).close();
                return;
        }
    }

    public void writeGroup(int i, Object obj, ProtoSchema schema) throws OutOfSpaceException {
        com.google.protobuf.b output = (com.google.protobuf.b) delegate;
        com.google.protobuf.a message = (com.google.protobuf.a) obj;
        // In the protobuf wire format, wire types 3 and 4 mark the start and end of a group. The
        // schema writes the message between them, so the two calls must bracket it.
        output.m(i, 3);
        schema.writeTo(message, output.a);
        output.m(i, 4);
    }

    public void writeMessage(int i, Object obj, ProtoSchema schema) throws OutOfSpaceException {
        com.google.protobuf.b output = (com.google.protobuf.b) delegate;
        com.google.protobuf.a message = (com.google.protobuf.a) obj;
        // In the protobuf wire format, wire type 2 is a length-delimited field, so the length
        // computed from the schema has to be written before the message bytes.
        output.m(i, 2);
        output.n(message.f(schema));
        schema.writeTo(message, output.a);
    }

    /**
     * The caller picks a kind and a delegate that agree with the methods it will call; nothing
     * here checks them.
     */
    public TaggedDelegate(int i, Object obj) {
        this.kind = i;
        this.delegate = obj;
    }

    /**
     * Kind 10. From API 28 the session is wrapped directly. Older versions wrap the handler too,
     * and the handler is used only on that path.
     */
    public TaggedDelegate(CameraCaptureSession cameraCaptureSession, Handler handler) {
        this.kind = 10;
        if (Build.VERSION.SDK_INT >= 28) {
            this.delegate = new Camera2CaptureSession(cameraCaptureSession, null);
        } else {
            this.delegate = new LegacyCaptureSession(cameraCaptureSession, new HandlerWrapper(handler));
        }
    }

    /**
     * Kind 20. The unstable client can be null, which query and close both allow for.
     */
    public TaggedDelegate(Context context, Uri uri) {
        this.kind = 20;
        this.delegate = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Kind 2. The getClass calls throw at once on a null store, factory or extras rather than
     * later inside the provider.
     */
    public TaggedDelegate(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        this.kind = 2;
        store.getClass();
        factory.getClass();
        extras.getClass();
        ViewModelProvider resolver = new ViewModelProvider(store, factory, extras);
        this.delegate = resolver;
    }

    /**
     * Kind 4. The delegate is the quirk's target auto-exposure FPS range, or null when the device
     * has no such quirk.
     */
    public TaggedDelegate(Quirks quirks) {
        this.kind = 4;
        AeFpsRangeLegacyQuirk aeFpsRangeLegacyQuirk = (AeFpsRangeLegacyQuirk) quirks.get(AeFpsRangeLegacyQuirk.class);
        if (aeFpsRangeLegacyQuirk == null) {
            this.delegate = null;
            return;
        }
        Range<Integer> range = aeFpsRangeLegacyQuirk.getTargetAeFpsRange();
        this.delegate = range;
    }

    /**
     * Builds the delegate from the kind alone. Kinds 3 and 21 choose an implementation by API
     * level, and any kind not listed gets a composite message-info provider.
     */
    public TaggedDelegate(int i) {
        this.kind = i;
        switch (i) {
            case 3:
                if (Build.VERSION.SDK_INT >= 26) {
                    this.delegate = new NodeProviderApi26(this);
                    return;
                } else {
                    this.delegate = new NodeProviderBase(this);
                    return;
                }
            case 11:
                this.delegate = new ValueHolder(15, false);
                return;
            case 16:
                this.delegate = new SslPlatform(12);
                return;
            case 21:
                if (Build.VERSION.SDK_INT >= 24) {
                    this.delegate = new ModernPlatformImpl();
                    return;
                } else {
                    this.delegate = new ContextKeyTag(17);
                    return;
                }
            case 22:
                this.delegate = new RetrofitBuilder(this);
                return;
            default:
                MessageInfoProvider provider = DEFAULT_FACTORY;
                try {
                    // Looks up the descriptor-based factory by reflection. Any exception, such as
                    // the class being absent, keeps DEFAULT_FACTORY.
                    provider = (MessageInfoProvider) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
                } catch (Exception unused) {
                }
                // The generated-code provider comes first in the array and the found or fallback
                // provider second.
                MessageInfoProvider[] providers = new MessageInfoProvider[2];
                providers[0] = GeneratedInfoProvider.DEFAULT;
                providers[1] = provider;
                CompositeInfoProvider composite = new CompositeInfoProvider();
                composite.providers = providers;
                Charset utf8 = ProtoInternal.UTF_8;
                this.delegate = composite;
                return;
        }
    }

    /**
     * Kind 12 wraps the given output; writeGroup and writeMessage cast the delegate back to it.
     */
    public TaggedDelegate(com.google.protobuf.b output) {
        this.kind = 12;
        Charset utf8 = ProtoInternal.UTF_8;
        this.delegate = output;
        output.a = this;
    }

    @Override
    public Object getInstance(String str) {
        try {
            // Providers are tried in this fixed order. Names not installed are skipped, and the
            // first createInstance that succeeds is returned.
            String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
            ArrayList arrayList = new ArrayList(3);
            for (int i = 0; i < 3; i++) {
                Provider provider = Security.getProvider(providerNames[i]);
                if (provider != null) {
                    arrayList.add(provider);
                }
            }
            Iterator it = arrayList.iterator();
            Exception exc = null;
            while (it.hasNext()) {
                try {
                    return ((InstanceFactory) this.delegate).createInstance(str, (Provider) it.next());
                } catch (Exception e) {
                    // Only the first failure is kept, as the cause of the final error. If no
                    // provider is installed, the cause is null.
                    if (exc == null) {
                        exc = e;
                    }
                }
            }
            throw new GeneralSecurityException("No good Provider found.", exc);
        } catch (Throwable th) {
            // Any throwable, checked or not, leaves unchanged through rethrow, which needs no
            // throws clause.
            throw rethrow(th);
        }
    }

    /**
     * The generic type parameter makes the compiler accept a checked throwable here without
     * declaring it. The method never returns, and the RuntimeException return type only lets
     * callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
