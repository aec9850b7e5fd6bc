/*
 * A dependency-injected fragment base. It wraps the host context in a ContextComponent, builds a
 * ComponentManager lazily, and injects dependencies once, on the first of the two attach callbacks
 * J and K. injectOnce casts this to Validate2FAFragment, so every concrete subclass must be that
 * fragment. It pulls each dependency from the application component's providers and hands it to
 * the fragment's setters. v and R expose the wrapped context to callers and to layout inflation.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.ellavio.admission.base.fragment.BaseFragment;
import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.networking.internet.NetworkUtils;
import com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.view.Validate2FAFragment;

public abstract class InjectedFragmentBase extends BaseFragment implements GeneratedComponentHolder {

    public ContextComponent hiltContext;
    public boolean contextReady;
    public volatile ComponentManager componentManager;
    public final Object lock;
    public boolean injected;

    public InjectedFragmentBase(BindingInflater bindingInflater) {
        super(bindingInflater);
        this.contextReady = false;
        this.lock = new Object();
        this.injected = false;
    }

    /**
     * Builds the wrapper only once. contextReady records ContextFixFlags.isEnabled for the context
     * at that moment, and v relies on it later.
     */
    public final void ensureHiltContext() {
        if (this.hiltContext == null) {
            this.hiltContext = new ContextComponent(super.v(), this);
            this.contextReady = ContextFixFlags.isEnabled(super.v());
        }
    }

    public final void injectOnce() {
        // J and K both call this, so the flag makes injection run just once per fragment instance.
        if (!this.injected) {
            this.injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            Validate2FAFragment fragment = (Validate2FAFragment) this;
            ApplicationComponent applicationComponent = ((FragmentComponentImpl) entryPoint).appComponent;
            fragment.setPreferenceStore((PreferenceStore) applicationComponent.preferenceStoreProvider.get());
            fragment.setCustomKeyLogger((CustomKeyLogger) applicationComponent.customKeyLoggerProvider.get());
            fragment.setAppTracingManager((AppTracingManager) applicationComponent.appTracingProvider.get());
            fragment.setNetworkUtils((NetworkUtils) applicationComponent.networkUtilsProvider.get());
            AppDialogManager appDialogManager = (AppDialogManager) applicationComponent.dialogManagerProvider.get();
        }
    }

    @Override
    public final void J(Activity activity) {
        boolean z = true;
        this.Q = true;
        ContextComponent contextComponent = this.hiltContext;
        // The first attach passes because no wrapper exists yet. A later attach fails the check
        // only when the activity behind the existing wrapper differs from the new one.
        if (contextComponent != null && ComponentManager.findActivity(contextComponent) != activity) {
            z = false;
        }
        HiltChecks.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        injectOnce();
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        ensureHiltContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater R(Bundle bundle) {
        LayoutInflater inflater = super.R(bundle);
        // The inflater is cloned onto a wrapper, so inflated views see the wrapped context instead
        // of the raw host context.
        return inflater.cloneInContext(new ContextComponent(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes a fully built manager visible to other
        // threads, and the inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                try {
                    if (componentManager == null) {
                        componentManager = new ComponentManager(this);
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ModelFactory d() {
        return ViewModelFactories.getFragmentFactory(this, super.d());
    }

    @Override
    public final Context v() {
        // Returns null only when the superclass has no context and contextReady is false. If the
        // flag was set, the wrapper is returned (or created) even while the superclass context is
        // null.
        if (super.v() == null && !this.contextReady) {
            return null;
        }
        ensureHiltContext();
        return this.hiltContext;
    }
}
