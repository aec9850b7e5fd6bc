/*
 * Multi-purpose adapter: each constructor sets a numeric type tag and a final value, and the
 * interface methods cast value to whatever they need. Examples are a bottom-sheet dialog, an
 * action menu view, an InputStream, a camera MutableConfig or a key manager. A method works only
 * on an instance built by the matching constructor; with any other value its cast throws
 * ClassCastException. The tag is read only by getDelegate, getOptionKeys and dispatch, where 12 is
 * special. Stream reading, option lookup through ConfigSupport, key data creation and listener
 * registration share nothing but value.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.media.Image;
import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.camera.core.impl.Config$OptionPriority;
import androidx.camera.core.impl.UseCaseConfigFactory$CaptureType;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.crypto.tink.proto.KeyData$KeyMaterialType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Result;
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil$OverrideCompatibilityInfo$Result;

public class ObjectHolder implements MenuCallback, ResponseCallback, InputConfig, ImageConfig, ConfigHolder, TaskContinuation, ByteReader, ClassDataLookup, InsetsListener, FutureResolver, UseCaseConfigBuilder, PoolFactory {

    /**
     * Tag chosen by the constructor; it is not final, though no method here changes it after
     * construction.
     */
    public int type;
    /**
     * The wrapped object; its runtime class depends on which constructor ran.
     */
    public final Object value;
    public static final Object LOCK;
    public static final FlagValueSupplier DEFAULT_SCHEDULER;
    /**
     * Shared instance tagged 2 holding the OVERRIDABLE result.
     */
    public static final ObjectHolder SUCCESS;

    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot f24Var) {

        // Insets arrive on each dispatch, so the old edge callback is removed before a new one is
        // built from the fresh insets; the behavior's list then holds one current callback from
        // this dialog, not one per dispatch.
        ResultBottomSheetDialog resultBottomSheetDialog = (ResultBottomSheetDialog) value;
        EdgeInsetsCallback previous = resultBottomSheetDialog.edgeToEdgeCallback;
        if (previous != null) {
            resultBottomSheetDialog.behavior.callbacks.remove(previous);
        }
        (resultBottomSheetDialog.edgeToEdgeCallback = new EdgeInsetsCallback(resultBottomSheetDialog.bottomSheet, f24Var))
                .setWindow(resultBottomSheetDialog.getWindow());
        BottomSheetBehavior behavior = resultBottomSheetDialog.behavior;
        EdgeInsetsCallback callback = resultBottomSheetDialog.edgeToEdgeCallback;
        ArrayList callbacks = behavior.callbacks;
        // The contains check stops the same callback from being added twice.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        // Insets are returned unchanged, so this listener consumes none of them.
        return f24Var;
    }

    static {
        // Order matters: the int constructor's default branch reads DEFAULT_SCHEDULER, so it must
        // be assigned before such an instance is built.
        LOCK = new Object();
        SUCCESS = new ObjectHolder(OverridingUtil$OverrideCompatibilityInfo$Result.OVERRIDABLE, "SUCCESS");
        DEFAULT_SCHEDULER = new FlagValueSupplier(7);
    }


    /**
     * Builds value from the tag alone. 8 gives a cleared AtomicBoolean, 12 a Guard over a new
     * lock, 15 a TimedCache on the system clock, 25 a new MutableConfig with analysis defaults,
     * and 29 a Throttle of 500. Any other tag gives a SharedHolder of the default and scheduler
     * suppliers.
     */
    public ObjectHolder(int i) {
        type = i;
        switch (i) {
            case 8:
                value = new AtomicBoolean(false);
                return;
            case 12: {
                Object lock = new Object();
                // For tag 12, getDelegate ignores this Guard and returns the empty options
                // instead.
                value = new Guard(lock);
                return;
            }
            case 15: {
                TimeUnit.MINUTES.getClass();
                ClockSource source = ClockSource.SYSTEM;
                source.getClass();
                value = new TimedCache(source);
                return;
            }
            case 25:
                value = MutableConfig.create();
                // value must be assigned first, because applyAnalysisDefaults reads it.
                applyAnalysisDefaults();
                return;
            case 29:
                value = new Throttle(500L);
                return;
            default: {
                ValueSupplier[] suppliers = {SupplierDefaults.DEFAULT, DEFAULT_SCHEDULER};
                value = new SharedHolder(suppliers);
                return;
            }
        }
    }

    public ObjectHolder(int i, Object obj) {
        type = i;
        value = obj;
    }

    public ObjectHolder(SslPlatform bz) {
        this.type = 24;
        this.value = new Rect();
    }

    public ObjectHolder(Context context) {
        this.type = 26;
        this.value = new ContextHolder(context, false);
    }

    /**
     * Accepts the manager only if it has a factory for primitiveClass, or if primitiveClass is
     * Void.
     */
    public ObjectHolder(InternalKeyManager manager, Class primitiveClass) {
        this.type = 27;
        if (!((Map) manager.primitiveFactories).keySet().contains(primitiveClass) && !Void.class.equals(primitiveClass)) {
            ErrorLogger.raise(TextConcat.concat("Given internalKeyMananger ", manager.toString(), " does not support primitive class ", primitiveClass.getName()));
            // If raise returns, throw null throws a NullPointerException, so construction never
            // completes for an unsupported class.
            throw null;
        }
        this.value = manager;
    }

    /**
     * These three accessors require value to be an Image.Plane.
     */
    public ByteBuffer getBuffer2() {
        return ((Image.Plane) (value)).getBuffer();
    }

    public int getPixelStride2() {
        return ((Image.Plane) (value)).getPixelStride();
    }

    public int getRowStride2() {
        return ((Image.Plane) (value)).getRowStride();
    }


    @Override
    public void onMenuModeChange(MenuModel t42Var) {
        ActionMenuView actionMenuView = (ActionMenuView) value;
        // Forwards to the menu view's builder callback when one is set; otherwise nothing happens.
        MenuCallback delegate = actionMenuView.mMenuBuilderCallback;
        if (delegate != null) {
            delegate.onMenuModeChange(t42Var);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuModel t42Var, MenuItem menuItem) {

        // Returns false when the menu view has no click listener; otherwise that listener's target
        // must be a Toolbar.
        MenuItemClickHandler helper = ((ActionMenuView) value).mOnMenuItemClickListener;
        if (helper != null) {
            Toolbar toolbar = (Toolbar) ((SharedHolder) helper).target;
            // Menu providers are asked in order, and the first that handles the item ends the loop
            // with true; the toolbar's own click listener is asked only when none did.
            Iterator i = ((CopyOnWriteArrayList) toolbar.mMenuHostHelper.menuProviders).iterator();
            boolean operatorVal = false;
            while (true) {
                if (i.hasNext()) {
                    if (((ScreenMenuProvider) i.next()).onMenuItemSelected(menuItem)) {
                        operatorVal = true;
                        break;
                    }
                } else {
                    ToolbarItemClickListener listener = toolbar.mOnMenuItemClickListener;
                    if (listener != null) {
                        operatorVal = listener.onMenuItemClick(menuItem);
                    }
                    break;
                }
            }

            if (operatorVal) {
                return true;
            }
        }
        return false;
    }

    public void verifyState() {
        // Reports only when the input-format option is present; when it is absent the method
        // returns quietly.
        Object opt = ((ImmutableOptions) getDelegate()).retrieveOptionOrDefault(ImageConfig.OPTION_INPUT_FORMAT, null);
        if (opt == null) {
            return;
        }
        ErrorReporter2.report();
    }


    /**
     * A success resumes the continuation with the raw response, and onFailure wraps the Throwable
     * in Result.Failure, so the same continuation receives either outcome.
     */
    @Override
    public void onResult(ApiCall htVar, ApiResponse response) {
        ((ContinuationHandle) value).resume(response);
    }

    @Override
    public void onFailure(ApiCall htVar, Throwable th) {
        ((ContinuationHandle) value).resume(new Result.Failure(th));
    }


    public void hideView(View view) {
        // Visibility 8 is View.GONE; a view without a parent keeps its visibility, but the
        // listener still receives state 0.
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((ViewStateListener) this.value).onStateChanged(0);
    }

    public void addListener(final EventCallback listener) {
        MeasurementClient gh4Var = (MeasurementClient) this.value;
        ArrayList listeners = gh4Var.listeners;
        EventListenerProxy onMeasurementEventListener;
        // The duplicate check and the add share one lock on the list, so two callers adding an
        // equal listener cannot both insert it; equality is tested against each pair's first
        // element.
        synchronized (listeners) {
            for (int i2 = 0; i2 < listeners.size(); i2++) {
                if (listener.equals(((Pair) listeners.get(i2)).first)) {
                    return;
                }
            }
            onMeasurementEventListener = new EventListenerProxy(listener);
            listeners.add(new Pair(listener, onMeasurementEventListener));
        }

        // The remote registration runs after the lock is released. On success the method returns;
        // with no service, or on any listed exception, it falls through and queues a
        // MeasurementTask of kind 3 with the same proxy.
        if (gh4Var.service != null) {
            try {
                // keeps the checked RemoteException catchable
                if (false) {
                    throw (RemoteException) null;
                }
                gh4Var.service.registerOnMeasurementEventListener(onMeasurementEventListener);
                return;

            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException
                    | NetworkOnMainThreadException | NullPointerException | SecurityException
                    | UnsupportedOperationException e2) {
            }
        }
        MeasurementTask zd4Var = new MeasurementTask(gh4Var, onMeasurementEventListener, 3);
        gh4Var.enqueue(zd4Var);
    }

    /**
     * Parses the serialized key format, validates it and creates a key, then packs the type URL,
     * the key's bytes and the material type into a KeyDataMessage.
     */
    public KeyDataMessage buildKeyData(ByteString byteString) throws GeneralSecurityException {
        InternalKeyManager nr1Var = (InternalKeyManager) this.value;
        try {
            KeyFormatFactory y0Var = nr1Var.getKeyData();
            com.google.crypto.tink.shaded.protobuf.a y = y0Var.parseKeyFormat(byteString);

            y0Var.validateKeyFormat(y);

            com.google.crypto.tink.shaded.protobuf.a key = y0Var.createKey(y);

            KeyDataBuilder m = KeyDataMessage.newBuilder();
            String typeName = nr1Var.getKeyTypeName();
            // Each setter on the builder's instance is preceded by copyOnWrite, the protobuf-lite
            // builder step before mutating its message.
            m.copyOnWrite();
            ((KeyDataMessage) m.instance).setTypeUrl(typeName);
            ByteString f = key.f();
            m.copyOnWrite();
            ((KeyDataMessage) m.instance).setValue(f);
            KeyData$KeyMaterialType materialType = nr1Var.getKeyMaterialType();
            m.copyOnWrite();
            ((KeyDataMessage) m.instance).setKeyMaterialType(materialType);
            KeyDataMessage m2 = (KeyDataMessage) m.build();
            return m2;
        } catch (InvalidProtocolBufferException e) {
            // A malformed format surfaces as a GeneralSecurityException with the parse error as
            // its cause.
            throw new GeneralSecurityException("Unexpected proto", e);
        }
    }

    /**
     * Synchronized on this holder.
     */
    public synchronized Lazy getKeysetHandle() {
        return ((NdefPayload) value).currentHandle();
    }

    @Override
    public short readUnsignedByte() throws DefaultImageHeaderParser$Reader$EndOfFileException {
        try {
            int read = ((InputStream) this.value).read();
            // End of stream (-1) becomes EndOfFileException; otherwise the byte, 0 to 255, is
            // returned as a short.
            if (read == -1) {
                throw new DefaultImageHeaderParser$Reader$EndOfFileException();
            }
            return (short) read;
        } catch (Throwable undeclared) {
            // rethrowUnchecked lets a checked IOException from read escape without being declared.
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public int readUnsignedShort() throws DefaultImageHeaderParser$Reader$EndOfFileException {
        // Big-endian: Java evaluates the left read first, so bytes 0x12 then 0x34 give 0x1234.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    @Override
    public long skip(long j2) {
        try {
            InputStream inputStream = (InputStream) value;
            // A negative request skips nothing.
            if (j2 < 0) {
                return 0L;
            }
            long j3 = j2;
            while (j3 > 0) {
                long skip = inputStream.skip(j3);
                // skip may return 0 before the end; reading one byte tells a stall from end of
                // stream, and a successful read counts as one skipped byte.
                if (skip <= 0) {
                    if (inputStream.read() == -1) {
                        break;
                    }
                    skip = 1;
                }
                j3 -= skip;
            }
            // Returns the bytes actually passed. Example: asked for 10 with 4 left, the loop skips
            // 4, then read gives -1, so the result is 10 - 6 = 4.
            return j2 - j3;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public int readFully(int i2, byte[] bArr) throws DefaultImageHeaderParser$Reader$EndOfFileException {
        try {
            int i3 = 0;
            int i4 = 0;
            // Reads in chunks until i2 bytes arrive or the stream ends.
            while (i3 < i2) {
                i4 = ((InputStream) value).read(bArr, i3, i2 - i3);
                if (i4 == -1) {
                    break;
                }
                i3 += i4;
            }
            // A partial read is returned as a short count; only a stream already at its end with
            // nothing read throws. A request for 0 returns 0, since i4 stays 0.
            if (i3 != 0 || i4 != -1) {
                return i3;
            }
            throw new DefaultImageHeaderParser$Reader$EndOfFileException();
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public OptionConfig getDelegate() {
        // Tag 12 exposes the empty options instead of value; other tags require value to be an
        // OptionConfig.
        switch (type) {
            case 12:
                return ImmutableOptions.EMPTY;
            default:
                return ((OptionConfig) this.value);
        }
    }

    @Override
    public MutableConfig getConfig() {
        return (MutableConfig) this.value;
    }

    @Override
    public Set getOptionKeys() {
        // Both branches call the same helper.
        switch (type) {
            case 12:
                return ConfigSupport.getOptionKeys(this);
            default:
                return ConfigSupport.getOptionKeys(this);
        }
    }

    /**
     * The option lookups from here on delegate to ConfigSupport with this holder as the config.
     */
    @Override
    public boolean containsOption(OptionKey aVar) {
        return ConfigSupport.containsOption(this, aVar);
    }

    @Override
    public Object retrieveOption(OptionKey aVar) {
        return ConfigSupport.retrieveOption(this, aVar);
    }

    @Override
    public Object createEngine() {
        // value must be an AnnotationArgumentVisitor, whose seven fields are cast in order to the
        // constructor's parameter types.
        AnnotationArgumentVisitor b1 = (AnnotationArgumentVisitor) this.value;
        return new com.bumptech.glide.load.engine.d((TaskExecutor) b1.context, (TaskExecutor) b1.arguments,
                (TaskExecutor) b1.classDescriptor, (TaskExecutor) b1.annotationClass,
                (com.bumptech.glide.load.engine.b) b1.annotationOwner, (com.bumptech.glide.load.engine.b) b1.annotations,
                (CardData) b1.source);
    }

    @Override
    public Object attachCompleter(androidx.concurrent.futures.b completer) {
        ChainedFuture chain = (ChainedFuture) this.value;
        // A second call finds completer already set, so the check receives false.
        Checks.checkState("The result can only set once!", chain.completer == null);
        chain.completer = completer;
        // The returned object is a debug label built from the chain.
        return "FutureChain[" + chain + "]";
    }

    @Override
    public Set getPriorities(OptionKey aVar) {
        return ConfigSupport.getPriorities(this, aVar);
    }


    @Override
    public Object retrieveOptionOrDefault(OptionKey aVar, Object valuet) {
        return ConfigSupport.retrieveOptionOrDefault(this, aVar, valuet);
    }

    @Override
    public void dispatch(NavigationItemListener navigationItemListener) {
        // Tag 12 dispatches through ConfigSupport on this holder; other tags hand the listener to
        // the delegate.
        switch (type) {
            case 12:
                ConfigSupport.dispatch(this, navigationItemListener);
                return;
            default:
                getDelegate().dispatch(navigationItemListener);
                return;
        }
    }


    public ObjectHolder(Set dependencies) {
        this.type = 0;
        // An empty set leaves an empty map.
        this.value = new HashMap<>();
        Iterator<DependencyEntry> it = dependencies.iterator();
        while (it.hasNext()) {
            DependencyEntry input = it.next();
            HashMap hashMap = (HashMap) this.value;
            input.getClass();
            // Every entry goes under the same key, DependencyKey.class, so each put replaces the
            // last; the map ends with at most one value, the instance of the last entry iterated.
            hashMap.put(DependencyKey.class, input.instance);
        }

    }

    public ObjectHolder(KeysetManagerOptions builder) {
        this.type = 1;
        Context context = (Context) builder.context;
        String str = (String) builder.keysetName;
        String str2 = (String) builder.prefFileName;
        // keysetName is required; a null name raises before any preferences are touched.
        if (str == null) {
            ErrorLogger.raise("keysetName cannot be null");
            throw null;
        }
        Context applicationContext = context.getApplicationContext();
        // Opens an editor on the default preferences when no file name is given, else on the named
        // file in mode 0 (MODE_PRIVATE); the editor is not kept.
        if (str2 == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            applicationContext.getSharedPreferences(str2, 0).edit();
        }
        // Only the keyset manager is kept as value.
        this.value = (NdefPayload) builder.keysetManager;
    }


    @Override
    public Config$OptionPriority getOptionPriority(OptionKey aVar) {
        return ConfigSupport.getOptionPriority(this, aVar);
    }

    @Override
    public Object getOptionWithPriority(OptionKey aVar, Config$OptionPriority optionPriority) {
        return ConfigSupport.getOptionWithPriority(this, aVar, optionPriority);
    }


    @Override
    public ClassDataResult findClassData(ClassIdentifier classId) {
        // The getClass calls act as null checks on the id and its package.
        classId.getClass();
        FragmentProvider provider = (FragmentProvider) value;
        PackageFqName packageFqName = classId.getPackageName();
        packageFqName.getClass();
        ArrayList result = new ArrayList<>();
        // Fragments for the class's package are gathered; the first fragment of the matching type
        // whose own lookup is non-null wins, and null is returned when none answers.
        provider.collectFragments(packageFqName, result);
        for (FragmentDescriptor fragment : (ArrayList<FragmentDescriptor>) result) {
            if (fragment instanceof kotlin.reflect.jvm.internal.impl.serialization.deserialization.c) {
                ClassDataResult localResolveResult =
                        ((kotlin.reflect.jvm.internal.impl.serialization.deserialization.c) fragment).k.findClassData(classId);
                if (localResolveResult != null) {
                    return localResolveResult;
                }
            }
        }
        return null;
    }

    @Override
    public UseCaseSettings getUseCaseConfig() {
        // Wraps ImmutableOptions.from of the stored MutableConfig in an AnalysisConfig.
        return new AnalysisConfig(ImmutableOptions.from((MutableConfig) value));
    }

    public ObjectHolder(MutableConfig mutableConfig) {
        this.type = 25;
        this.value = mutableConfig;
        // Applies the same defaults as tag 25 of the int constructor, but to a supplied config.
        applyAnalysisDefaults();
    }

    // Checks the target class and fills in the image analysis capture type, target class and target name.
    private void applyAnalysisDefaults() {
        MutableConfig mutableConfig = (MutableConfig) this.value;
        Object obj = null;
        try {
            // retrieveOption throws IllegalArgumentException for an absent option; catching it
            // leaves obj null, meaning unset.
            obj = mutableConfig.retrieveOption(TargetSettings.OPTION_TARGET_CLASS);
        } catch (IllegalArgumentException e2) {
        }
        Class<?> targetClass = (Class) obj;
        // Any preset target class other than AnalysisUseCase is rejected; null passes.
        if (targetClass != null && !targetClass.equals(AnalysisUseCase.class)) {
            ToastLogger.raise("Invalid target class configuration for ", this, ": ", targetClass);
            throw null;
        }

        ((MutableConfig) this.value).insertOption(UseCaseSettings.OPTION_CAPTURE_TYPE, UseCaseConfigFactory$CaptureType.IMAGE_ANALYSIS);
        MutableConfig rVar = (MutableConfig) this.value;
        rVar.insertOption(TargetSettings.OPTION_TARGET_CLASS, AnalysisUseCase.class);
        obj = null;
        try {
            obj = rVar.retrieveOption(TargetSettings.OPTION_TARGET_NAME);
        } catch (IllegalArgumentException e3) {
        }
        // An existing target name is kept; otherwise one is made from the canonical class name, a
        // dash and a random UUID, so each fresh config gets a distinct name.
        if (obj == null) {
            String newValue = AnalysisUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();
            rVar.insertOption(TargetSettings.OPTION_TARGET_NAME, newValue);
        }
    }


    public ObjectHolder(OverridingUtil$OverrideCompatibilityInfo$Result r1, String s) {
        this.type = 2;
        // Only the result is stored; the string is not kept.
        this.value = r1;
    }

    @Override
    public PendingTask finishSession(Object obj) {
        SettingsData s73Var = (SettingsData) obj;
        TripleHolder holder = (TripleHolder) value;
        // Null settings end early; both paths return a task already completed with null.
        if (s73Var == null) {
            return TaskResults.forResult(null);
        }
        com.google.firebase.crashlytics.internal.common.a aVar =
                (com.google.firebase.crashlytics.internal.common.a) holder.third;

        aVar.e();
        aVar.m.A(aVar.e.a, null);

        aVar.q.d(null);

        return TaskResults.forResult(null);
    }

    public ObjectHolder(EditText editText) {
        this.type = 20;

        this.value = new TripleHolder(editText);
    }

    public ObjectHolder(QuirkSet worksTask) {
        this.type = 22;
        // value is whatever the quirk set returns for that quirk class.
        this.value = (CaptureSessionOnClosedNotCalledQuirk) worksTask.get(CaptureSessionOnClosedNotCalledQuirk.class);
    }


    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast is unchecked and erased, so th is thrown unchanged; callers write throw before
        // the call so the compiler sees the path end.
        throw (T) th;
    }

    public static void reportNull(int i) {
        String s = i != 1 && i != 2 && i != 3 && i != 4 ? "@NotNull method %s.%s must not return null"
                : "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        Object[] args = new Object[i != 1 && i != 2 && i != 3 && i != 4 ? 2 : 3];
        if (i != 1 && i != 2) {
            if (i == 3) {
                args[0] = "success";
            } else if (i != 4) {
                args[0] = "kotlin/reflect/jvm/internal/impl/resolve/OverridingUtil$OverrideCompatibilityInfo";
            } else {
                args[0] = "debugMessage";
            }
        } else {
            args[0] = "debugMessage";
        }
        switch (i) {
            case 1:
            case 2:
            case 3:
            case 4:
                args[1] = "kotlin/reflect/jvm/internal/impl/resolve/OverridingUtil$OverrideCompatibilityInfo";
                break;
            case 5:
                args[1] = "getResult";
                break;
            case 6:
                args[1] = "getDebugMessage";
                break;
            default:
                args[1] = "success";
                break;
        }
        // The third slot exists only for cases 1 to 4: incompatible, conflict, or <init> for 3 and
        // 4. Example: 3 yields "Argument for @NotNull parameter 'success' of
        // …OverrideCompatibilityInfo.<init> must not be null".
        if (i != 1) {
            if (i != 2) {
                if (i == 3 || i == 4) {
                    args[2] = "<init>";
                }
            } else {
                args[2] = "conflict";
            }
        } else {
            args[2] = "incompatible";
        }
        String message = String.format(s, args);
        throw i != 1 && i != 2 && i != 3 && i != 4 ? new IllegalStateException(message) : new IllegalArgumentException(message);
    }

    /**
     * Both factories build tag-2 holders through the two-argument constructor, so the message is
     * not retained.
     */
    public static ObjectHolder createConflict(String message) {
        return new ObjectHolder(OverridingUtil$OverrideCompatibilityInfo$Result.CONFLICT, message);
    }

    public static ObjectHolder createIncompatible(String message) {
        return new ObjectHolder(OverridingUtil$OverrideCompatibilityInfo$Result.INCOMPATIBLE, message);
    }
}
