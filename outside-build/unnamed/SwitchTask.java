/*
 * Gathers many unrelated small jobs behind one FragmentListener: execute() picks a branch by
 * taskId and casts payload to the type that branch needs, so each id must be paired with a
 * matching payload or a ClassCastException follows. Branches range from building DAOs and lists,
 * clicking dialog buttons and probing for an installed package, to wiring a navigation controller
 * into a host fragment with its saved state and listing classpath roots by reading each jar's ZIP
 * central directory. Both fields are final, so one instance can run execute() repeatedly. Branches
 * that act only by side effect return Unit.INSTANCE, and every Throwable leaves through
 * sneakyThrow unwrapped.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.fragment.NavHostFragment;

import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase_Impl;
import com.chuckerteam.chucker.internal.ui.MainActivity;
import com.chuckerteam.chucker.internal.ui.transaction.PayloadType;
import com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity;
import com.chuckerteam.chucker.internal.ui.transaction.TransactionPayloadFragment;
import com.google.android.material.button.MaterialButton;
import com.ellavio.admission.R;
import com.ellavio.admission.barcode.cipher_lab.EltaLiaDeviceChecker;
import com.ellavio.admission.base.fragment.BaseFragment;
import com.ellavio.admission.di.room.database.ProfileDatabase_Impl;
import com.ellavio.admission.ui.auth.profile.enviso_tenant.view.EnvisoTenantFragment;
import com.ellavio.admission.ui.auth.profile.rcx_login.view.RcxLoginFragment;
import com.ellavio.admission.ui.auth.profile_login.view.ProfileLoginFragment;
import com.ellavio.admission.ui.scan.multiple_membership.view.MultipleMembershipFragment;
import com.ellavio.admission.ui.scan.visitors.view.VisitorsFragment;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import okhttp3.internal.http2.ErrorCode;

public final class SwitchTask implements FragmentListener {
    /**
     * Selects the branch of execute(); values 0 to 28 pick a numbered case and every other value,
     * negatives included, falls to the default branch.
     */
    public final int taskId;
    /**
     * Single input of the selected branch; its runtime type must match that branch's cast, and a
     * null payload makes most branches throw NullPointerException on first use.
     */
    public final Object payload;

    /**
     * Stores both values without checking them, so a wrong id and payload pairing shows up only
     * when execute() runs.
     */
    public SwitchTask(int taskId, Object data) {
        this.taskId = taskId;
        this.payload = data;
    }

    /**
     * Runs the branch chosen by taskId against payload and returns its result; the navigation
     * branches return null on the paths that follow Checks.fail or Requirements.fail.
     */
    @Override
    public Object execute() {
        // Checked exceptions thrown by a task are passed on unchanged.
        try {
            switch (taskId) {
                case 0:
                    // Treats payload as an object array and hands it to ArrayUtils.toList.
                    return ArrayUtils.toList((Object[]) this.payload);
                // callOnClick on the settings dialog's button runs that button's click listener as
                // if the user had tapped it.
                case 1:
                    ((MaterialButton) ((SettingsDialogBinding) ((SettingsDialog) this.payload).binding).button).callOnClick();
                    return Unit.INSTANCE;
                case 2:
                    // Builds a new transaction DAO over the given Chucker database on every call;
                    // nothing is cached here.
                    return new ChuckerTransactionDao((ChuckerDatabase_Impl) this.payload);
                case 3: {
                    EltaLiaDeviceChecker checker = (EltaLiaDeviceChecker) this.payload;
                    boolean installed;
                    try {
                        // getPackageInfo throws when the package is absent; the catch below
                        // accepts any Exception, so every failure of this lookup counts as not
                        // installed.
                        checker.context.getPackageManager().getPackageInfo("com.eltalia.clbarcodeservice", 0);
                        installed = true;
                    } catch (Exception e) {
                        installed = false;
                    }
                    return Boolean.valueOf(installed);
                }
                case 4:
                    // Returns a fresh iterator from the payload each time, so repeated runs
                    // restart iteration.
                    return ((Iterable) this.payload).iterator();
                case 5:
                    // The name ":memory:" asks SQLite for a database held only in memory, which
                    // does not persist after it is closed.
                    return ((DatabaseFactory) this.payload).open(":memory:");
                // Same click pattern as case 1, applied to the action dialog's button.
                case 6:
                    ((MaterialButton) ((ActionDialog) this.payload).binding.button).callOnClick();
                    return Unit.INSTANCE;
                case 7: {
                    int companion = EnvisoTenantFragment.Companion;
                    // Both arguments of the TenantSelection come from the fragment's navigation
                    // arguments: its tenant list and the selected tenant id.
                    return new TenantSelection(((EnvisoTenantFragmentArgs) ((EnvisoTenantFragment) this.payload).navArgsLazy.getValue()).tenants, ((EnvisoTenantFragmentArgs) ((EnvisoTenantFragment) this.payload).navArgsLazy.getValue()).selectedTenantId);
                }
                case 8: {
                    LazyDatabaseOpenHelper lazyDatabaseOpenHelper = (LazyDatabaseOpenHelper) this.payload;
                    // The helper is built from the lazy holder's context, name and callback plus a
                    // new ReaderHolder(20), and is created anew on every run of this case.
                    SQLiteOpenHelper openHelper = new androidx.sqlite.db.framework.a(lazyDatabaseOpenHelper.context, lazyDatabaseOpenHelper.name, new ReaderHolder(20), lazyDatabaseOpenHelper.callback);
                    // Copies the holder's write-ahead logging flag onto the helper before handing
                    // it out.
                    openHelper.setWriteAheadLoggingEnabled(lazyDatabaseOpenHelper.writeAheadLogging);
                    return openHelper;
                }
                case 9: {
                    List list;
                    try {
                        // The inner listener must return a List; an SSLPeerUnverifiedException
                        // from it turns into an empty list while every other exception is
                        // rethrown.
                        list = (List) ((FragmentListener) this.payload).execute();
                    } catch (Exception e) {
                        // execute() may pass on an undeclared SSLPeerUnverifiedException
                        if (!(e instanceof SSLPeerUnverifiedException)) {
                            throw e;
                        }
                        // EmptyList.INSTANCE is Kotlin's shared read-only empty list, so callers
                        // must not try to add to it.
                        list = EmptyList.INSTANCE;
                    }
                    return list;
                }
                case 10:
                    // Returns the payload itself as a List; element types are not checked here.
                    return (List) this.payload;
                case 11: {
                    Http2Session connection = (Http2Session) this.payload;
                    try {
                        // Writes a ping on the connection with arguments false, 2 and 0; an
                        // IOException from the write fails the connection with PROTOCOL_ERROR in
                        // both error-code arguments, and Unit is returned either way.
                        connection.writer.ping(false, 2, 0);
                    } catch (IOException e) {
                        connection.failConnection(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    androidx.room.c db = ((androidx.room.a) this.payload).a;
                    // Short-circuit logic: h() false gives true without calling j(); h() true then
                    // returns j(), so h()=true with j()=false gives false.
                    return Boolean.valueOf(!db.h() || db.j());
                }
                case 13: {
                    androidx.fragment.app.b fragment = (MultipleMembershipFragment) this.payload;
                    int companion = MultipleMembershipFragment.Companion;
                    // getDimensionPixelSize converts the dimension to whole pixels, rounding and
                    // keeping any nonzero size at least 1.
                    return Integer.valueOf(fragment.y().getDimensionPixelSize(R.dimen.membership_page_padding));
                }
                case 14: {
                    NavEntryState state = ((NavEntryWrapper) this.payload).state;
                    // A SavedStateHandle is handed out only when the entry has been added and its
                    // lifecycle is not DESTROYED; each of the two other states goes to Checks.fail
                    // with its own message.
                    if (state.added) {
                        if (state.lifecycleRegistry.currentState != Lifecycle.State.DESTROYED) {
                            // Obtains a SavedStateHandleViewModel through the entry and its lazily
                            // supplied default factory and returns that model's handle field.
                            return ((SavedStateHandleViewModel) ViewModelProviders.create(state.entry, (ModelFactory) state.defaultFactory.getValue()).get(ClassReferences.factory.classOf(SavedStateHandleViewModel.class))).handle;
                        }
                        Checks.fail("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.");
                    } else {
                        Checks.fail("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).");
                    }
                    return null;
                }
                case 15:
                    // Wraps the string payload as a NamedValue with both other fields null.
                    return new NamedValue((String) this.payload, null, null);
                case 16: {
                    NavHostFragment fragment = (NavHostFragment) this.payload;
                    // Everything below needs a non-null context from v(); a null one skips
                    // straight to the Checks.fail call at the end of this case.
                    Context context = fragment.v();
                    if (context != null) {
                        // A new HostNavController is built on every run; its controller's
                        // lifecycle observer, navigator registry and owner are used throughout
                        // this case.
                        HostNavController hostController = new HostNavController(context);
                        NavControllerCore controller = hostController.controller;
                        NavLifecycleObserver lifecycleObserver = controller.lifecycleObserver;
                        NavigatorRegistry navigatorProvider = controller.navigatorProvider;
                        LifecycleHost lifecycleOwner = controller.lifecycleOwner;
                        // When the current owner differs from this fragment, the observer is
                        // removed from the old owner's lifecycle (skipped if owner or lifecycle is
                        // null), the fragment becomes the owner, and the observer is passed to
                        // fragment.M0.a.
                        if (fragment != lifecycleOwner) {
                            if (lifecycleOwner != null) {
                                LifecycleRef lifecycle = lifecycleOwner.lifecycle();
                                if (lifecycle != null) {
                                    lifecycle.removeObserver(lifecycleObserver);
                                }
                            }
                            controller.lifecycleOwner = fragment;
                            fragment.M0.a(lifecycleObserver);
                        }
                        ModelStore store = fragment.h();
                        BackStackViewModel viewModel = controller.viewModel;
                        SimpleModelFactory factory = BackStackViewModels.FACTORY;
                        ModelExtras extras = ModelExtras.EMPTY;
                        // The view model is looked up under
                        // "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus the class's
                        // qualified name; both lookups in this case use that same key form.
                        ModelProvider provider = new ModelProvider(store, factory, extras);
                        ClassReferenceFactory references = ClassReferences.factory;
                        ClassReference viewModelClass = references.classOf(BackStackViewModel.class);
                        String className = viewModelClass.qualifiedName();
                        // A null qualified name means the class is local or anonymous, which ends
                        // in Requirements.fail below.
                        if (className != null) {
                            // If the store already yields the controller's current view model,
                            // nothing is replaced.
                            if (!Equality.areEqual(viewModel,
                                    (BackStackViewModel) provider.get(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className)))) {
                                // A replacement is allowed only while backQueue is empty, matching
                                // the rule that the store must be set before setGraph.
                                if (!controller.backQueue.isEmpty()) {
                                    Checks.fail("ViewModelStore should be set before setGraph call");
                                    return null;
                                }
                                // A second provider over the same store, factory and extras
                                // fetches the view model that becomes the controller's.
                                ModelProvider newProvider = new ModelProvider(store, factory, extras);
                                ClassReference newViewModelClass = references.classOf(BackStackViewModel.class);
                                String newClassName = newViewModelClass.qualifiedName();
                                if (newClassName == null) {
                                    Requirements.fail("Local and anonymous classes can not be ViewModels");
                                    return null;
                                }
                                controller.viewModel = (BackStackViewModel) newProvider.get(newViewModelClass,
                                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(newClassName));
                            }
                            // Registers the dialog navigator before the fragment navigator, both
                            // built from d0() and u(); Objects.requireNonNull throws
                            // NullPointerException if u() returns null.
                            navigatorProvider.addNavigator(new DialogScreenNavigator(fragment.d0(), Objects.requireNonNull(fragment.u())));
                            int containerId;
                            // The container id is fragment.F unless it is 0 or -1, which both fall
                            // back to R.id.nav_host_fragment_container; for example F = 0 gives
                            // the default container while F = 42 keeps 42.
                            navigatorProvider.addNavigator(new FragmentScreenNavigator(fragment.d0(), Objects.requireNonNull(fragment.u()),
                                    (containerId = fragment.F) == 0 || containerId == -1 ? R.id.nav_host_fragment_container : containerId));
                            // A non-null bundle means controller state was saved earlier and is
                            // restored below; null skips the whole restore block.
                            Bundle bundle = ((StateRegistry) fragment.Q0.c)
                                    .consumeRestoredState("android-support-nav:fragment:navControllerState");
                            if (bundle != null) {
                                // Setting the class loader lets parcelables inside the bundle be
                                // read back with the app's own classes.
                                bundle.setClassLoader(context.getClassLoader());
                                LinkedHashMap backStackStates = controller.backStackStates;
                                Bundle navigatorState;
                                // A present key holding a null bundle is an error reported through
                                // BundleErrors.missingKey, while an absent key just leaves
                                // navigatorStateToRestore null.
                                if (bundle.containsKey("android-support-nav:controller:navigatorState")) {
                                    navigatorState = bundle.getBundle("android-support-nav:controller:navigatorState");
                                    if (navigatorState == null) {
                                        BundleErrors.missingKey("android-support-nav:controller:navigatorState");
                                        // throw null raises NullPointerException in case
                                        // missingKey returns normally, so execution never
                                        // continues with a missing value.
                                        throw null;
                                    }
                                } else {
                                    navigatorState = null;
                                }
                                controller.navigatorStateToRestore = navigatorState;
                                // The saved back stack becomes an array of bundles, or null when
                                // its key is absent.
                                controller.backStackToRestore = bundle.containsKey("android-support-nav:controller:backStack")
                                        ? (Bundle[]) BundleLists.getBundleList("android-support-nav:controller:backStack", bundle)
                                        .toArray(new Bundle[0]) : null;
                                // Clears earlier saved back-stack states so only those from this
                                // bundle remain.
                                backStackStates.clear();
                                // Destination ids and back-stack ids are restored only as a pair;
                                // with either key absent, backStackMap is left as it was.
                                if (bundle.containsKey("android-support-nav:controller:backStackDestIds")
                                        && bundle.containsKey("android-support-nav:controller:backStackIds")) {
                                    int[] destinationIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds");
                                    if (destinationIds == null) {
                                        BundleErrors.missingKey("android-support-nav:controller:backStackDestIds");
                                        throw null;
                                    }
                                    List backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds");
                                    if (backStackIds == null) {
                                        BundleErrors.missingKey("android-support-nav:controller:backStackIds");
                                        throw null;
                                    }
                                    int index = 0;
                                    // Pairs each destination id with the string at the same index,
                                    // storing an empty string as null; ids [5, 7] with names ["a",
                                    // ""] map 5 to "a" and 7 to null. The name list must be at
                                    // least as long as the id array or get throws
                                    // IndexOutOfBoundsException.
                                    for (int destinationId : destinationIds) {
                                        int next = index + 1;
                                        Integer key = destinationId;
                                        controller.backStackMap.put(key,
                                                !Equality.areEqual(backStackIds.get(index), "")
                                                ? (String) backStackIds.get(index) : null);
                                        index = next;
                                    }
                                }
                                // Each listed state id that also has its own "backStackStates:"
                                // key becomes a deque of SavedEntryState in saved order; ids
                                // without such a key are skipped.
                                if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                                    Iterable stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates");
                                    if (stateIds == null) {
                                        BundleErrors.missingKey("android-support-nav:controller:backStackStates");
                                        throw null;
                                    }
                                    for (String stateId : (Iterable<String>) stateIds) {
                                        if (bundle.containsKey("android-support-nav:controller:backStackStates:"
                                                + stateId)) {
                                            List savedStates = BundleLists.getBundleList("android-support-nav:controller:backStackStates:" + stateId,
                                                    bundle);
                                            GrowableDeque entries = new GrowableDeque(savedStates.size());
                                            for (Bundle savedState : (List<Bundle>) savedStates) {
                                                entries.addLast(new SavedEntryState(savedState));
                                            }
                                            backStackStates.put(stateId, entries);
                                        }
                                    }
                                }
                                // Reading the flag with default false and then default true tells
                                // a stored value from a missing key: a missing key gives false
                                // then true and yields null, while a stored value reads the same
                                // both times.
                                boolean handled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled",
                                        false);
                                Boolean deepLinkHandled;
                                if (!handled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                                    deepLinkHandled = null;
                                } else {
                                    deepLinkHandled = handled;
                                }
                                // The null case becomes false, so a missing key and a stored false
                                // leave the same deepLinkHandled value on hostController.
                                hostController.deepLinkHandled = deepLinkHandled != null ? deepLinkHandled.booleanValue() : false;
                            }
                            ((StateRegistry) fragment.Q0.c)
                                    .registerProvider("android-support-nav:fragment:navControllerState", new StateProvider(1, hostController));
                            // After the controller-state provider is registered, a restored graph
                            // id replaces fragment.X0 when present, and a provider for that id is
                            // registered too.
                            BaseBundle graphState = ((StateRegistry) fragment.Q0.c).consumeRestoredState("android-support-nav:fragment:graphId");
                            if (graphState != null) {
                                fragment.X0 = graphState.getInt("android-support-nav:fragment:graphId");
                            }
                            ((StateRegistry) fragment.Q0.c).registerProvider("android-support-nav:fragment:graphId", new StateProvider(2, fragment));
                            // A nonzero X0 wins and is inflated with null start arguments; only
                            // when it is 0 are the graph id and start arguments taken from the
                            // bundle in fragment.g.
                            int graphId = fragment.X0;
                            LazyHolder navInflater = hostController.navInflaterLazy;
                            if (graphId != 0) {
                                controller.setGraph(((GraphInflater) navInflater.getValue()).inflate(graphId), null);
                            } else {
                                Bundle arguments = fragment.g;
                                int argumentGraphId;
                                if (arguments != null) {
                                    // getInt returns 0 for a missing key, which the check below
                                    // treats as having no graph.
                                    argumentGraphId = arguments.getInt("android-support-nav:fragment:graphId");
                                } else {
                                    argumentGraphId = 0;
                                }
                                Bundle startDestinationArgs = arguments != null
                                        ? arguments.getBundle("android-support-nav:fragment:startDestinationArgs") : null;
                                // With argumentGraphId 0, for example X0 = 0 and fragment.g null,
                                // no graph is set and the controller is returned without one.
                                if (argumentGraphId != 0) {
                                    controller.setGraph(((GraphInflater) navInflater.getValue()).inflate(argumentGraphId), startDestinationArgs);
                                }
                            }
                            return hostController;
                        }
                        // Reached only when the first qualified-name lookup returned null.
                        Requirements.fail("Local and anonymous classes can not be ViewModels");
                    } else {
                        Checks.fail("NavController cannot be created before the fragment is attached");
                    }
                    return null;
                }
                case 17: {
                    Context context = ((TransactionNotifier) this.payload).context;
                    // The intent targets Chucker's MainActivity with flag value 268435456.
                    Intent intent = new Intent(context, (Class<?>) MainActivity.class).setFlags(268435456);
                    // Flags are 67108864 | 134217728 on API 23 and above and 134217728 alone below
                    // it; request code 1138 together with the intent identifies this PendingIntent
                    // to the system.
                    return PendingIntent.getActivity(context, 1138, intent, (Build.VERSION.SDK_INT >= 23 ? 67108864 : 0) | 134217728);
                }
                case 18:
                    // Builds a new profile DAO over the given database on every call.
                    return new ProfileDao((ProfileDatabase_Impl) this.payload);
                case 19: {
                    BaseFragment fragment = (ProfileLoginFragment) this.payload;
                    int companion = ProfileLoginFragment.Companion;
                    // The binding is cast to ProfileLoginBinding, and the included layout's image
                    // view gets visibility 0.
                    ScreenBinding binding = fragment.binding;
                    ((AppCompatImageView) ((ProfileLoginBinding) binding).includedLayout.imageView).setVisibility(0);
                    return Unit.INSTANCE;
                }
                case 20: {
                    BaseFragment fragment = (RcxLoginFragment) this.payload;
                    int companion = RcxLoginFragment.Companion;
                    // The binding is cast to RcxLoginBinding and its button is clicked
                    // programmatically, running its click listener.
                    ScreenBinding binding = fragment.binding;
                    ((RcxLoginBinding) binding).button.callOnClick();
                    return Unit.INSTANCE;
                }
                case 21: {
                    // Lists classpath roots as pairs of file system and path: directory roots
                    // first, then each jar holding a manifest, opened as a ZipArchiveFileSystem
                    // rooted at ClasspathFileSystem.ROOT.
                    ClasspathFileSystem resourceFileSystem = (ClasspathFileSystem) this.payload;
                    ClassLoader classLoader = resourceFileSystem.classLoader;
                    FileSystemAccess fileSystem = resourceFileSystem.fileSystem;
                    // Only URLs with protocol "file" returned for the empty resource name are
                    // kept, each paired with the host file system and the path of its file.
                    Enumeration<URL> resources = classLoader.getResources("");
                    Iterable<URL> urlSequence = Collections.list(resources);
                    ArrayList destination = new ArrayList<>();
                    for (URL url : urlSequence) {
                        Pair pair = null;
                        if (Equality.areEqual(url.getProtocol(), "file")) {
                            String separator = FilePath.SEPARATOR;
                            // toURI() can throw the checked URISyntaxException, which leaves
                            // execute() through the outer catch and sneakyThrow.
                            pair = new Pair<>(fileSystem, PathFactory.fromFile(new File(url.toURI())));
                        }
                        if (pair != null) {
                            destination.add(pair);
                        }
                    }
                    // Jars are found through their manifest entry, so a jar without
                    // META-INF/MANIFEST.MF is not listed.
                    Enumeration<URL> resources2 = classLoader.getResources("META-INF/MANIFEST.MF");
                    Iterable<URL> urlSequence2 = Collections.list(resources2);
                    ArrayList destination2 = new ArrayList<>();
                    for (URL url : urlSequence2) {
                        String location = url.toString();
                        Pair pair2 = null;
                        // Only jar:file: URLs are read; for
                        // "jar:file:/x/lib.jar!/META-INF/MANIFEST.MF" the "!" is found and
                        // substring(4, index) drops "jar:" to give "file:/x/lib.jar", the
                        // archive's own file URI; a URL with no "!" is skipped.
                        if (location.startsWith("jar:file:")) {
                            int separatorIndex = StringUtils.indexOf(location, "!", 0, 6);
                            if (separatorIndex != -1) {
                                String separator = FilePath.SEPARATOR;
                                FilePath base = PathFactory.fromFile(new File(URI.create(location.substring(4, separatorIndex))));
                                // zipFile is closed on both outcomes: when opening fails a close
                                // error is attached as suppressed to the original, and after
                                // success a close error is ignored.
                                ReadHandle zipFile = fileSystem.openReadOnly(base);
                                ZipArchiveFileSystem zipFileSystem;
                                try {
                                    long size = zipFile.size();
                                    // The end record takes at least 22 bytes, so a shorter file is
                                    // rejected and the backward scan starts 22 bytes before the
                                    // end.
                                    long position = size - 22L;
                                    if (position < 0L) {
                                        throw new IOException("not a zip: size=" + zipFile.size());
                                    }
                                    // The scan goes back far enough to pass a trailing comment of
                                    // up to 65535 bytes, clamped at 0; a 100-byte file scans
                                    // positions 78 down to 0.
                                    long stop = Math.max(size - 65558L, 0L);
                                    LittleEndianSource src;
                                    int diskNumber;
                                    int directoryDiskNumber;
                                    long diskEntryCount;
                                    long entryCount;
                                    // Scan backwards for the end of central directory record.
                                    while (true) {
                                        // Each step opens a fresh source at the current offset and
                                        // compares a little-endian int with the end-record
                                        // signature; a miss closes it and moves one byte back.
                                        src = new LittleEndianSource(zipFile.source(position));
                                        try {
                                            if (src.readIntLe() == 101010256) {
                                                // The four 16-bit fields are read unsigned by
                                                // masking with 0xffff: this disk, the directory's
                                                // disk, entries on this disk and total entries.
                                                diskNumber = src.readShortLe() & 0xffff;
                                                directoryDiskNumber = src.readShortLe() & 0xffff;
                                                diskEntryCount = src.readShortLe() & 0xffff;
                                                entryCount = src.readShortLe() & 0xffff;
                                                // break leaves src open just past these fields, so
                                                // the block below keeps reading the same record.
                                                break;
                                            }
                                        } catch (Throwable readError) {
                                            src.close();
                                            throw readError;
                                        }
                                        src.close();
                                        position--;
                                        if (position < stop) {
                                            throw new IOException("not a zip: end of central directory signature not found");
                                        }
                                    }
                                    int commentLength;
                                    CentralDirectoryEnd record;
                                    try {
                                        // Multi-disk archives are refused: both entry counts must
                                        // match and both disk numbers must be 0.
                                        if (diskEntryCount != entryCount || diskNumber != 0 || directoryDiskNumber != 0) {
                                            throw new IOException("unsupported zip: spanned");
                                        }
                                        // Skips the 4-byte central directory size, then reads the
                                        // directory offset as an unsigned 32-bit value.
                                        src.skip(4L);
                                        long directoryOffset = src.readIntLe() & 0xffffffffL;
                                        commentLength = src.readShortLe() & 0xffff;
                                        record = new CentralDirectoryEnd(commentLength, diskEntryCount, directoryOffset);
                                        // Reads the comment only to consume it; its text is not
                                        // kept.
                                        src.readUtf8(commentLength);
                                    } catch (Throwable readError) {
                                        src.close();
                                        throw readError;
                                    }
                                    src.close();
                                    // The ZIP64 locator is 20 bytes and sits right before the end
                                    // record; if the int at that spot is not the locator
                                    // signature, the 32-bit record stays in use.
                                    long locatorPosition = position - 20L;
                                    if (locatorPosition > 0L) {
                                        // A ZIP64 locator replaces the record with its 64-bit form.
                                        LittleEndianSource src2 = new LittleEndianSource(zipFile.source(locatorPosition));
                                        try {
                                            if (src2.readIntLe() == 117853008) {
                                                int locatorDisk = src2.readIntLe();
                                                long zip64RecordOffset = src2.readLongLe();
                                                // The locator must report one disk in total and disk
                                                // 0, otherwise the archive counts as spanned.
                                                if (src2.readIntLe() != 1 || locatorDisk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                LittleEndianSource src3 = new LittleEndianSource(zipFile.source(zip64RecordOffset));
                                                CentralDirectoryEnd zip64Record;
                                                try {
                                                    int signature = src3.readIntLe();
                                                    if (signature != 101075792) {
                                                        throw new IOException("bad zip: expected "
                                                                + ZipFormat.toHex(101075792) + " but was "
                                                                + ZipFormat.toHex(signature));
                                                    }
                                                    // Skips 12 bytes, the record size and two version
                                                    // fields, to reach the disk numbers; the two 64-bit
                                                    // entry counts must then agree as in the 32-bit
                                                    // check.
                                                    src3.skip(12L);
                                                    int zip64DiskNumber = src3.readIntLe();
                                                    int zip64DirectoryDisk = src3.readIntLe();
                                                    long zip64EntryCount = src3.readLongLe();
                                                    if (zip64EntryCount != src3.readLongLe() || zip64DiskNumber != 0 || zip64DirectoryDisk != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    // Skips the 8-byte directory size to reach the
                                                    // 64-bit directory offset.
                                                    src3.skip(8L);
                                                    long zip64DirectoryOffset = src3.readLongLe();
                                                    // Keeps commentLength from the 32-bit record
                                                    // alongside the 64-bit count and offset.
                                                    zip64Record = new CentralDirectoryEnd(commentLength, zip64EntryCount, zip64DirectoryOffset);
                                                } catch (Throwable readError) {
                                                    try {
                                                        src3.close();
                                                    } catch (Throwable closeError) {
                                                        Throwables.addSuppressed(readError, closeError);
                                                    }
                                                    throw readError;
                                                }
                                                src3.close();
                                                record = zip64Record;
                                            }
                                        } catch (Throwable readError) {
                                            try {
                                                src2.close();
                                            } catch (Throwable closeError) {
                                                Throwables.addSuppressed(readError, closeError);
                                            }
                                            throw readError;
                                        }
                                        src2.close();
                                    }
                                    ArrayList arrayList = new ArrayList<>();
                                    // Reads record.entryCount central directory entries starting
                                    // at the directory offset.
                                    LittleEndianSource directorySource = new LittleEndianSource(zipFile.source(record.centralDirectoryOffset));
                                    try {
                                        long count = record.entryCount;
                                        for (long j2 = 0L; j2 < count; j2++) {
                                            ZipEntryInfo entry = ZipFormat.readEntry(directorySource);
                                            // Every local header must lie before the central
                                            // directory; an entry at or past it makes the archive
                                            // count as corrupt.
                                            if (entry.offset >= record.centralDirectoryOffset) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            FilePath root = ClasspathFileSystem.ROOT;
                                            // Only entries EntryFilter accepts go into the index.
                                            if (EntryFilter.accepts(entry.path)) {
                                                arrayList.add(entry);
                                            }
                                        }
                                    } catch (Throwable readError) {
                                        try {
                                            directorySource.close();
                                        } catch (Throwable closeError) {
                                            Throwables.addSuppressed(readError, closeError);
                                        }
                                        throw readError;
                                    }
                                    directorySource.close();
                                    // The kept entries become the index that the
                                    // ZipArchiveFileSystem over base serves from.
                                    LinkedHashMap index = ZipFormat.buildIndex(arrayList);
                                    zipFileSystem = new ZipArchiveFileSystem(base, fileSystem, index);
                                } catch (Throwable openError) {
                                    try {
                                        zipFile.close();
                                    } catch (Throwable closeError) {
                                        Throwables.addSuppressed(openError, closeError);
                                    }
                                    throw openError;
                                }
                                try {
                                    zipFile.close();
                                } catch (Throwable ignored) {
                                }
                                FilePath base2 = ClasspathFileSystem.ROOT;
                                pair2 = new Pair<>(zipFileSystem, base2);
                            }
                        }
                        if (pair2 != null) {
                            destination2.add(pair2);
                        }
                    }
                    // Combines the two lists with ListOps.plus, directory roots given first.
                    return ListOps.plus(destination, destination2);
                }
                case 22:
                    // Returns the "chucker_preferences" SharedPreferences of the given context,
                    // opened with mode 0.
                    return ((Context) this.payload).getSharedPreferences("chucker_preferences", 0);
                case 23:
                    return ModelStores.storeOf((ModelStoreOwner) this.payload);
                case 24: {
                    LifecycleHost errorDialogHost = (ErrorDialogHost) this.payload;
                    // A new HostObserver bound to the host is created per call, so repeated calls
                    // register separate observer objects.
                    errorDialogHost.lifecycle().addObserver(new HostObserver(0, errorDialogHost));
                    return Unit.INSTANCE;
                }
                case 25:
                    return this.payload;
                // Same click pattern as case 1, applied to the confirmation dialog's button.
                case 26:
                    ((MaterialButton) ((ConfirmationDialog) this.payload).binding.button).callOnClick();
                    return Unit.INSTANCE;
                case 27: {
                    Activity activity = (TransactionActivity) this.payload;
                    int companion = TransactionActivity.Companion;
                    // A missing "transaction_id" extra yields 0 through getLongExtra's default.
                    Intent intent = activity.getIntent();
                    return new TransactionFactory(intent.getLongExtra("transaction_id", 0L));
                }
                case 28: {
                    Bundle arguments = ((TransactionPayloadFragment) this.payload).g;
                    // A null argument bundle or a missing "type" key gives null; a Serializable of
                    // another type makes the cast throw ClassCastException.
                    Serializable value = arguments != null ? arguments.getSerializable("type") : null;
                    return (PayloadType) value;
                }
                default: {
                    // Every taskId not matched above lands here and needs a VisitorsFragment
                    // payload.
                    VisitorsFragment hostFragment = (VisitorsFragment) this.payload;
                    int companion = VisitorsFragment.Companion;
                    return new com.ellavio.admission.ui.scan.visitors.view.ZoneClickHandler(hostFragment);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so its return value is never used; the throw only lets
            // execute() end without a return statement.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is not checked at run time because generics are erased, so any Throwable,
     * checked or not, is thrown as-is while callers see only a RuntimeException return type and
     * need no throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
