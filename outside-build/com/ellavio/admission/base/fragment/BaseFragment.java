/*
 * Base for screens built on a view binding. The constructor takes a callback that inflates the
 * binding, N stores it and returns its root, Y runs setup in a fixed order (system bars, menu
 * host, then the onInit hooks and collectFlows that subclasses override), and P tears the view
 * state down and clears the binding. Injected managers are set through setters and read through
 * getters that throw while still unset. It also owns a reusable progress dialog, navigation
 * through a lazily created NavController, and per-API-level system bar styling.
 */
package com.ellavio.admission.base.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.b;

import com.ellavio.admission.R;
import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.networking.internet.NetworkUtils;

import java.util.WeakHashMap;

import unnamed.ActionBarBase;
import unnamed.BackStackEntry;
import unnamed.BarColors;
import unnamed.BaseViewModel;
import unnamed.Callback;
import unnamed.CoroutineBuilders;
import unnamed.CrashReporterCore;
import unnamed.CustomKeyLogger;
import unnamed.DecorViewInsets;
import unnamed.DestinationAction;
import unnamed.DialogUtils;
import unnamed.DispatchFunction;
import unnamed.DispatcherConfig;
import unnamed.DispatchersHolder;
import unnamed.FragmentLazyValue;
import unnamed.HasValue;
import unnamed.HostActivity;
import unnamed.InsetsListener;
import unnamed.Intrinsics;
import unnamed.LifecycleScope;
import unnamed.LogMessageTask;
import unnamed.MainDispatcherLoader;
import unnamed.MenuHostContract;
import unnamed.NavController;
import unnamed.NavDestination;
import unnamed.NavDirections;
import unnamed.NavOptionsAssembler;
import unnamed.NavOptionsCopy;
import unnamed.NavOptionsFactory;
import unnamed.NavOptionsSpec;
import unnamed.PreferenceStore;
import unnamed.SystemBarsController;
import unnamed.SystemBarsControllerApi20;
import unnamed.SystemBarsControllerApi23;
import unnamed.SystemBarsControllerApi26;
import unnamed.SystemBarsControllerApi30;
import unnamed.SystemBarsControllerApi35;
import unnamed.TransitionOptions;
import unnamed.ViewBinding;
import unnamed.ViewCompat;
import unnamed.ViewCompatTags;
import unnamed.ViewLifecycleOwner;

public abstract class BaseFragment extends b {

    public final Callback bindingInflater;

    /**
     * Non-null only between N and P; the getClass() calls on it below throw NullPointerException
     * when it is null.
     */
    public ViewBinding binding;

    public HostActivity menuHost;

    public PreferenceStore encryptedPrefsManager;

    public CustomKeyLogger crashlyticsManager;

    public AppTracingManager appTracingManager;

    public NetworkUtils internetManager;

    /**
     * Created once by showProgressDialog and reused; P drops it only if it was showing at that
     * moment.
     */
    public Dialog progressDialog;

    /**
     * Lazy value used as an action bar: updateSystemBars hides it when the menu shows and shows it
     * otherwise.
     */
    public final HasValue loadingIndicator;

    /**
     * Lazy value read as the NavController for back-stack and navigation calls.
     */
    public final HasValue styleManager;

    /**
     * Built once in the static block; applyStyleFor uses it when an action's options give no
     * pop-up target.
     */
    public static final TransitionOptions defaultStyle;

    public BaseFragment(Callback bindingInflater) {
        this.bindingInflater = bindingInflater;
        this.loadingIndicator = kotlin.a.a(new FragmentLazyValue(this, 0));
        this.styleManager = kotlin.a.a(new FragmentLazyValue(this, 1));
    }

    /**
     * Shows the dialog only when the activity exists, is neither finishing nor destroyed, and two
     * fragment-state checks pass. Exceptions from show() are caught and only turned into a string,
     * so callers never see them.
     */
    public static final void showProgressDialogIfAttached(BaseFragment fragment) {
        Activity activity = fragment.t();
        if (activity != null && fragment.E() && !fragment.n_2 && !activity.isFinishing() && !activity.isDestroyed()) {
            try {
                Dialog it = fragment.progressDialog;
                if (it != null) {
                    it.show();
                }
            } catch (Exception e) {
                e.toString();
            }
        }
    }

    public final void setInternetManager(NetworkUtils internetManager) {
        this.internetManager = internetManager;
    }

    /**
     * Works in two parts. First, the menu flag picks insets listener variant 0 and hides the
     * action bar, or variant 1 and shows it. Then a bar controller matching the SDK level applies
     * the two light-bar flags.
     */
    public void updateSystemBars(boolean menuShowing, boolean lightStatusBar, boolean lightNavigationBar) {
        InsetsListener insetsListener;
        if (menuShowing) {
            ViewBinding viewBinding = this.binding;
            viewBinding.getClass();
            View root = viewBinding.getRoot();
            insetsListener = new InsetsListener(this, 0);
            WeakHashMap weakHashMap = ViewCompatTags.viewTags;
            ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
            ActionBarBase it = (ActionBarBase) this.loadingIndicator.getValue();
            if (it != null) {
                it.hide();
            }
        } else {
            ViewBinding viewBinding2 = this.binding;
            viewBinding2.getClass();
            View root2 = viewBinding2.getRoot();
            insetsListener = new InsetsListener(this, 1);
            WeakHashMap weakHashMap = ViewCompatTags.viewTags;
            ViewCompat.setOnApplyWindowInsetsListener(root2, insetsListener);
            ActionBarBase it2 = (ActionBarBase) this.loadingIndicator.getValue();
            if (it2 != null) {
                it2.show();
            }
        }
        // window.getClass() throws NullPointerException if there is no window, before any bar
        // styling is applied.
        Window window = c0().getWindow();
        window.getClass();
        View decorView = window.getDecorView();
        DecorViewInsets insetsController = new DecorViewInsets(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        SystemBarsController returnVal;
        // Picks the newest controller the device supports. For example, SDK 29 fails the 35 and 30
        // checks and gets SystemBarsControllerApi26, while anything below 23 falls back to Api20.
        if (sdkInt >= 35) {
            returnVal = new SystemBarsControllerApi35(window, insetsController);
        } else {
            if (sdkInt >= 30) {
                returnVal = new SystemBarsControllerApi30(window, insetsController);
            } else {
                if (sdkInt >= 26) {
                    returnVal = new SystemBarsControllerApi26(window, insetsController);
                } else {
                    if (sdkInt >= 23) {
                        returnVal = new SystemBarsControllerApi23(window, insetsController);
                    } else {
                        returnVal = new SystemBarsControllerApi20(window, insetsController);
                    }
                }
            }
        }
        returnVal.setLightStatusBars(lightStatusBar);
        returnVal.setLightNavigationBars(lightNavigationBar);
    }

    /**
     * The first call builds a non-cancelable dialog with no title (window feature 1), shows it,
     * then runs DialogUtils.configure on it. Later calls only show the existing dialog.
     */
    public final void showProgressDialog() {
        if (this.progressDialog == null) {
            Dialog dialog = new Dialog(d0(), R.style.DialogTheme);
            dialog.requestWindowFeature(1);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.dialog_progress);
            this.progressDialog = dialog;
            showProgressDialogIfAttached(this);
            Dialog it = this.progressDialog;
            if (it != null) {
                DialogUtils.configure(it);
            }
        } else {
            showProgressDialogIfAttached(this);
        }
    }

    /**
     * The block runs on the main dispatcher, whatever thread calls this.
     */
    public final void showToastMessage(String string) {
        LifecycleScope coroutineScope = androidx.lifecycle.a.a(M0);
        DispatcherConfig defaultDispatcher = DispatchersHolder.DEFAULT;
        CoroutineBuilders.launch(coroutineScope, MainDispatcherLoader.dispatcher, null, new BaseFragment$showToastMessage$1(this, string, null), 2);
    }

    @Override
    public final View N(LayoutInflater inflater, ViewGroup viewGroup) {
        inflater.getClass();
        // bindingInflater turns the inflater into this screen's binding; every later binding read
        // depends on it being stored here.
        ViewBinding viewBinding = (ViewBinding) this.bindingInflater.invoke(inflater);
        this.binding = viewBinding;
        viewBinding.getClass();
        View root = viewBinding.getRoot();
        return root;
    }

    /**
     * Teardown: removes the insets listener, dismisses a showing progress dialog, clears the
     * binding, and logs event 9, which AppTracingManager writes as FRAGMENT_CLOSE.
     */
    @Override
    public void P() {
        Q = true;
        ViewBinding viewBinding = this.binding;
        viewBinding.getClass();
        View root = viewBinding.getRoot();
        WeakHashMap weakHashMap = ViewCompatTags.viewTags;
        // The listeners were created with this fragment, so detaching them stops them running
        // after the binding is cleared.
        ViewCompat.setOnApplyWindowInsetsListener(root, null);
        Dialog progressDialog = this.progressDialog;
        // A dialog that exists but isn't showing keeps its reference and is reused later.
        if (progressDialog != null && progressDialog.isShowing()) {
            Dialog it = this.progressDialog;
            if (it != null) {
                it.dismiss();
            }
            this.progressDialog = null;
        }
        this.binding = null;
        getAppTracingManager().logEvent(9, getClass().getSimpleName());
    }

    /**
     * Setup order matters: menuHost is stored before the onInit hooks so they can call
     * getMenuHost, and collectFlows runs after views and listeners are set up. It then logs event
     * 8 (FRAGMENT_OPEN) and records the class name with the crash reporter.
     */
    @Override
    public final void Y(View view) {
        view.getClass();
        // Default bar state: menu hidden, light status bars off, light navigation bars on.
        updateSystemBars(false, false, true);
        initMenuHost();
        onInitViews();
        onInitListeners();
        onInitObservers();
        collectFlows();
        getAppTracingManager().logEvent(8, getClass().getSimpleName());
        CustomKeyLogger customKeyLogger = this.crashlyticsManager;
        if (customKeyLogger == null) {
            // Throws if setCrashlyticsManager was not called before this setup runs.
            Intrinsics.throwUninitializedPropertyAccessException("crashlyticsManager");
            throw null;
        }
        String simpleName = getClass().getSimpleName();
        CrashReporterCore core = customKeyLogger.crashlytics.core;
        // Elapsed time since the reporter started; for example, a startTime of 1000 and a current
        // time of 6000 give 5000. The log task is queued on a background worker, not run here.
        long timestamp = System.currentTimeMillis() - core.startTime;
        core.backgroundWorkers.commonWorker.submit(new LogMessageTask(core, timestamp, simpleName, 0));
    }

    /**
     * When getCollectFlow supplies a view model, one coroutine collects from it; a second
     * coroutine is launched on every call. Both use the view lifecycle's scope, so they end with
     * the view.
     */
    public void collectFlows() {
        BaseViewModel baseViewModel = getCollectFlow();
        if (baseViewModel != null) {
            ViewLifecycleOwner viewLifecycleOwner = B();
            viewLifecycleOwner.initialize();
            LifecycleScope lifecycleScope = androidx.lifecycle.a.a(viewLifecycleOwner.lifecycleRegistry);
            CoroutineBuilders.launch(lifecycleScope, null, null, new BaseFragment$collectFlow$1$1(baseViewModel, null, this), 3);
        }
        ViewLifecycleOwner viewLifecycleOwner2 = B();
        viewLifecycleOwner2.initialize();
        LifecycleScope lifecycleScope1 = androidx.lifecycle.a.a(viewLifecycleOwner2.lifecycleRegistry);
        CoroutineBuilders.launch(lifecycleScope1, null, null, new BaseFragment$collectFlow$2(this, null), 3);
    }

    /**
     * Overridable; the default stores c0() as the menu host.
     */
    public void initMenuHost() {
        this.menuHost = c0();
    }

    /**
     * Throws UninitializedPropertyAccessException until setAppTracingManager has been called; the
     * other injected getters follow the same pattern.
     */
    public final AppTracingManager getAppTracingManager() {
        AppTracingManager appTracingManager = this.appTracingManager;
        if (appTracingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appTracingManager");
            throw null;
        }
        return appTracingManager;
    }

    public final String getVersionCode() {
        return A(R.string.version_code, "6.0.0", 3);
    }

    public final PreferenceStore getEncryptedPrefsManager() {
        PreferenceStore encryptedPrefsManager = this.encryptedPrefsManager;
        if (encryptedPrefsManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("encryptedSharedPreferencesManager");
            throw null;
        }
        return encryptedPrefsManager;
    }

    public final MenuHostContract getMenuHost() {
        HostActivity menuHost = this.menuHost;
        if (menuHost == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuHost");
            throw null;
        }
        return menuHost;
    }

    public final NavController getStyleManager() {
        return (NavController) this.styleManager.getValue();
    }

    /**
     * Subclasses return their view model to have collectFlows collect it; the default null skips
     * that coroutine.
     */
    public BaseViewModel getCollectFlow() {
        return null;
    }

    /**
     * Pops the top back-stack entry of the NavController from getStyleManager.
     */
    public final void reloadStyles() {
        getStyleManager().popBackStack();
    }

    /**
     * Does nothing while t() returns null. Otherwise it dismisses only a showing dialog and keeps
     * the reference, so showProgressDialog can show it again.
     */
    public final void dismissProgressDialog() {
        if (t() == null) {
            return;
        }
        Dialog dialog = this.progressDialog;
        // True exactly when the dialog is non-null and showing.
        if (dialog != null && (!(dialog == null || !dialog.isShowing()))) {
            try {
                Dialog it = this.progressDialog;
                if (it != null) {
                    it.dismiss();
                }
            } catch (Exception e) {
                e.toString();
            }
        }
    }

    public void onInitViews() {
    }

    /**
     * Navigates by the action id in directions. It looks the action up on the current back-stack
     * destination (or on the graph when the stack is empty) and chooses options. It then navigates
     * only if the current destination also defines that action; otherwise nothing happens.
     */
    public final void applyStyleFor(NavDirections directions) {
        BackStackEntry backStack = getStyleManager().controllerImpl.getCurrentBackStackEntry();
        NavDestination from = backStack != null ? backStack.destination : null;
        if (from == null) {
            from = getStyleManager().controllerImpl.getGraph();
        }
        DestinationAction action = from.findAction(directions.getActionId());
        TransitionOptions override = action != null ? action.navOptions : null;
        TransitionOptions finalStyle = defaultStyle;
        if (override != null) {
            int popUpToId = override.popUpToId;
            TransitionOptions copiedStyle;
            // For example, an action whose options pop up to id 42 gets a copy of those options;
            // one with popUpToId -1 uses defaultStyle instead, and its other options are not used.
            if (popUpToId != -1) {
                copiedStyle = NavOptionsFactory.create(new NavOptionsCopy(override, popUpToId));
            } else {
                copiedStyle = finalStyle;
            }
            if (copiedStyle != null) {
                finalStyle = copiedStyle;
            }
        }

        NavController styleManager = getStyleManager();
        TransitionOptions reorderedStyle = finalStyle;
        styleManager.getClass();
        // Both getClass() calls throw NullPointerException on a null receiver before any lookup
        // runs.
        reorderedStyle.getClass();
        NavDestination currentDestination = styleManager.controllerImpl.getCurrentDestination();
        DestinationAction existingAction = currentDestination != null ? currentDestination.findAction(directions.getActionId()) : null;
        if (existingAction != null) {
            styleManager.navigate(directions.getActionId(), directions.getArguments(), reorderedStyle);
        }
    }

    public void onInitListeners() {
    }

    public final void setAppTracingManager(AppTracingManager appTracingManager) {
        appTracingManager.getClass();
        this.appTracingManager = appTracingManager;
    }

    public final void setCrashlyticsManager(CustomKeyLogger crashlyticsManager) {
        crashlyticsManager.getClass();
        this.crashlyticsManager = crashlyticsManager;
    }

    public final void setEncryptedPrefsManager(PreferenceStore encryptedPrefsManager) {
        encryptedPrefsManager.getClass();
        this.encryptedPrefsManager = encryptedPrefsManager;
    }

    public void onInitObservers() {
    }

    static {
        // Default options used when a navigation action defines none of its own
        NavOptionsSpec spec = new NavOptionsSpec();
        // All four bar colors start at -1, and the callback may overwrite them before they are
        // copied into the assembler.
        Callback colorsInitializer = new DispatchFunction(1);
        BarColors barColors = new BarColors();
        barColors.statusColor = -1;
        barColors.statusTextColor = -1;
        barColors.navBarColor = -1;
        barColors.navBarTextColor = -1;
        colorsInitializer.invoke(barColors);
        int statusColor = barColors.statusColor;
        NavOptionsAssembler assembler = spec.assembler;
        assembler.statusColor = statusColor;
        assembler.statusTextColor = barColors.statusTextColor;
        assembler.navBarColor = barColors.navBarColor;
        assembler.navBarTextColor = barColors.navBarTextColor;
        // The remaining fields come from the fresh spec's own defaults.
        assembler.singleTop = spec.singleTop;
        assembler.restoreState = spec.restoreState;
        assembler.setPopUpTo(spec.popUpToId, spec.popUpToInclusive, spec.popUpToSaveState);
        defaultStyle = assembler.build();
    }

}
