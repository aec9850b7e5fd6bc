/*
 * Packs many small callback roles into one class. Each constructor fills target with the object
 * one role needs, and kind records which constructor was used. Each method casts target to the
 * type its role expects, so a holder must be used only through the role it was built for; provide
 * also branches on kind. The roles include a metadata type table, inset handling for a navigation
 * view, a remote module-install call, integer digest updates, chaining of two factories and an
 * installed-package version check.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.material.navigation.NavigationView;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeTable;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class TypeTableHolder implements LoaderFactory, InsetsListener, MenuItemClickListener, DigestUpdater,
        LevelListener, RemoteCallHandler, InstanceProvider, SchemaInfoFactory, NetworkCallback {
    public final int kind;
    public Object target;

    public TypeTableHolder(int i) {
        this.kind = i;
    }

    public TypeTableHolder(ModuleInstallApi back, ApiFeatureRequest main) {
        this.kind = 9;
        this.target = main;
    }

    public TypeTableHolder(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public TypeTableHolder(ProtoBuf$TypeTable typeTable) {
        this.kind = 6;
        typeTable.getClass();
        Iterable typeList = typeTable.c;
        // When the lowest bit of b is set, d gives the first index to rebuild; otherwise list c is
        // kept as it is. Example: with d of 2 and four types, indices 0 and 1 are copied unchanged
        // and indices 2 and 3 are replaced.
        if ((typeTable.b & 1) == 1) {
            int firstNullable = typeTable.d;
            typeList.getClass();
            ArrayList destination = new ArrayList<>(CollectionSizes.sizeOrDefault(typeList, 10));
            int index = 0;
            for (Object next : typeList) {
                int nextIndex = index + 1;
                if (index < 0) {
                    IndexChecks.overflow();
                    throw null;
                }
                ProtoBuf$Type type = (ProtoBuf$Type) next;
                // Types from this index on are rebuilt as nullable.
                if (index >= firstNullable) {
                    type.getClass();
                    kotlin.reflect.jvm.internal.impl.metadata.m builder = ProtoBuf$Type.r(type);
                    // Bit 2 is set in the builder's d together with f. The built type must then
                    // pass its d check, or UninitializedMessageException is thrown.
                    builder.d |= 2;
                    builder.f = true;
                    type = builder.h();
                    if (!type.d()) {
                        throw new UninitializedMessageException();
                    }
                }
                destination.add(type);
                index = nextIndex;
            }
            typeList = destination;
        }
        typeList.getClass();
        this.target = typeList;
    }

    public TypeTableHolder(com.google.android.gms.measurement.internal.d source) {
        this.kind = 11;
        this.target = source.m;
    }

    public TypeTableHolder() {
        this.kind = 7;
        // Four bytes hold exactly the one int that update writes into this buffer.
        this.target = ByteBuffer.allocate(4);
    }

    public final ProtoBuf$Type getTypeAt(int i) {
        return (ProtoBuf$Type) ((List) this.target).get(i);
    }

    @Override
    public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        NavigationView navigationView = (NavigationView) this.target;
        Rect rect = navigationView.b;
        // The Rect is created on the first call, then reused and overwritten with the new insets
        // each time.
        if (rect == null) {
            rect = new Rect();
            navigationView.b = rect;
        }
        int left = insets.left();
        InsetsSnapshotImpl impl = insets.impl;
        rect.set(left, insets.top(), insets.right(), insets.bottom());
        NavMenuPresenter presenter = navigationView.j;
        presenter.getClass();
        int top = insets.top();
        int currentTop = presenter.topInset;
        boolean noInsets = false;
        // Top padding is recomputed only when the top inset changes. Example: with an inset of 24,
        // no header children and behindStatusBar true, the menu gets 24. Any header child, or
        // behindStatusBar false, gives 0. Bottom padding, by contrast, follows the inset on every
        // call.
        if (currentTop != top) {
            presenter.topInset = top;
            int paddingTop = presenter.headerLayout.getChildCount() > 0 || !presenter.behindStatusBar ? 0 : presenter.topInset;
            View menuView = presenter.menuView;
            menuView.setPadding(0, paddingTop, 0, menuView.getPaddingBottom());
        }
        View menuView = presenter.menuView;
        menuView.setPadding(0, menuView.getPaddingTop(), 0, insets.bottom());
        ViewInsets.dispatch(presenter.headerLayout, insets);
        // Drawing is turned off when the system insets equal NONE or field a is null.
        navigationView.setWillNotDraw(impl.systemWindowInsets().equals(InsetValues.NONE) || navigationView.a == null ? true : noInsets);
        navigationView.postInvalidateOnAnimation();
        return impl.consumeSystemWindowInsets();
    }

    @Override
    public void onCompleted(String s, int i, Throwable e, byte[] bytes, Map map) {
        ((com.google.android.gms.measurement.internal.d) this.target).u(s, i, e, bytes, map);
    }

    @Override
    public void accept(Object clientObject, Object sourceObject) {
        RemoteClient client = (ModuleInstallClient) clientObject;
        TaskSource taskSource = (TaskSource) sourceObject;
        StatusCallbackStub callback = new StatusCallbackStub(taskSource, 1);
        BinderProxy proxy = (ModuleInstallService) client.getService();
        ApiFeatureRequest request = (ApiFeatureRequest) this.target;
        Parcel parcel = Parcel.obtain();
        // A Parcel is read back in the order it was written, so the order here matters: interface
        // token, callback binder, the request, then a null binder, all sent with transaction code
        // 2.
        parcel.writeInterfaceToken(proxy.descriptor);
        int marker = ParcelWriter.marker;
        parcel.writeStrongBinder(callback);
        ParcelWriter.writeParcelable(parcel, request);
        parcel.writeStrongBinder(null);
        proxy.transact(parcel, 2);
    }

    @Override
    public void notifyLevel(int i) {
        ((LevelTarget) this.target).notifyLevel(i);
    }

    @Override
    public boolean isSupported(Class c) {
        // Only the first two entries of the target array are asked, in order, so the array must
        // hold at least two factories.
        for (int i = 0; i < 2; i++) {
            if (((SchemaInfoFactory[]) this.target)[i].isSupported(c)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void notifyReset() {
        ((LevelTarget) this.target).notifyReset();
    }

    @Override
    public SchemaInfo infoFor(Class c) {
        // The first factory that supports the class supplies the info, so the first entry wins
        // when both support it. If neither does, Failures.unsupported gets a message naming the
        // class, and null is returned if that call returns.
        for (int i = 0; i < 2; i++) {
            SchemaInfoFactory factory = ((SchemaInfoFactory[]) this.target)[i];
            if (factory.isSupported(c)) {
                return factory.infoFor(c);
            }
        }
        Failures.unsupported("No factory is available for message type: ".concat(c.getName()));
        return null;
    }

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest digest) {
        Integer integer = (Integer) value;
        // A null value leaves the digest untouched, key bytes included.
        if (integer == null) {
            return;
        }
        digest.update(keyBytes);
        // The shared buffer is rewound to 0 before each put so it never overflows, and the lock
        // stops concurrent updates from interleaving the rewind and the write. ByteBuffer is
        // big-endian by default, so the value 1 is hashed as the bytes 00 00 00 01.
        synchronized ((ByteBuffer) this.target) {
            ((Buffer) (ByteBuffer) this.target).position(0);
            digest.update(((ByteBuffer) this.target).putInt(integer.intValue()).array());
            return;
        }
    }

    public boolean supportsInstallReferrer() {
        MeasurementService service = (MeasurementService) this.target;
        int versionCode;
        try {
            // Any exception from the lookup is logged and gives false. Otherwise, a version code
            // of 80837299 gives false and 80837300 gives true.
            versionCode = PackageInfoLookup.of(service.context).getPackageInfo(128, "com.android.vending").versionCode;
        } catch (Exception e) {
            MeasurementLogger logger = service.logger;
            MeasurementService.requireInitialized(logger);
            logger.error.log(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
        return versionCode >= 80837300;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return ((ToolbarMenuHost) this.target).windowCallback.onMenuItemSelected(0, item);
    }

    @Override
    public Loader build(MultiLoaderFactory factory) {
        return new ResourceUriLoader((Resources) this.target, factory.build(Uri.class, AssetFileDescriptor.class));
    }

    @Override
    public Object provide() {
        // Kind 10 builds a new registry on each call, using the context from the wrapped module.
        // Every other kind delegates to the wrapped provider and passes a null result to
        // NullChecks.fail.
        switch (this.kind) {
            case 10:
                {
                    Context context = ((ContextHolder) ((ContextModule) this.target).holder).context;
                    return new InstallStatusRegistry(new TaggedLogger("AppUpdateListenerRegistry"),
                            new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS"), context);
                }
            default:
                {
                    ProvidedInstance instance = (ProvidedInstance) ((InstanceProvider) this.target).provide();
                    if (instance == null) {
                        NullChecks.fail("Cannot return null from a non-@Nullable @Provides method");
                        instance = null;
                    }
                    return instance;
                }
        }
    }
}
