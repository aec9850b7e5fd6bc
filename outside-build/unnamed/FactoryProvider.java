/*
 * Builds a fresh object on every get() call, choosing what to build by the kind that each
 * constructor fixes. Kind 0 takes the value held by a ValueProvider and the results of three
 * providers, and passes them in that order to a constructor in the Firebase sessions package. Kind
 * 1 passes three provider results and the DelegateProvider's result to a new TaskRunner. Nothing
 * is cached, so each call asks the providers again.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class FactoryProvider implements Provider2 {
    public final int kind;
    public final Provider2 provider1;
    public final Provider2 provider2;
    public final Provider2 provider3;
    public final Provider2 source;

    public FactoryProvider(Provider2 provider1, Provider2 provider2, DelegateProvider source, Provider2 provider3) {
        this.kind = 1;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.source = source;
        this.provider3 = provider3;
    }

    @Override
    public final Object get() {
        // Any kind other than 0 takes the TaskRunner branch, and only the constructor taking a
        // DelegateProvider sets one up.
        switch (this.kind) {
            case 0:
                FirebaseAppInstance app = (FirebaseAppInstance) ((ValueProvider) this.source).value;
                com.google.firebase.sessions.settings.b settings = (com.google.firebase.sessions.settings.b) this.provider1.get();
                SessionsContext sessionsContext = (SessionsContext) this.provider2.get();
                SessionsBinder binder = (SessionsBinder) this.provider3.get();
                return new com.google.firebase.sessions.a(app, settings, sessionsContext, binder);
            default:
                return new TaskRunner((Executor) this.provider1.get(), (TaskScheduler) this.provider2.get(), (LazyValue) ((DelegateProvider) this.source).get(), (TaskScheduler) this.provider3.get());
        }
    }

    public FactoryProvider(ValueProvider source, Provider2 provider1, Provider2 provider2, Provider2 provider3) {
        this.kind = 0;
        this.source = source;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
    }
}
