/*
 * Builds, once during class initialization, the shared dispatcher bound to Android's main looper.
 * It takes the first factory from a fixed one-element list and touches any further ones. It then
 * wraps a handler for the main looper in a LooperDispatcher. If no factory is found or there is no
 * main looper, ErrorReporter.fail is called and class initialization does not complete.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final LooperDispatcher mainDispatcher;

    static {
        int runtimeFlags = RuntimeFlags.value;
        Object factory = null;
        String fastLoaderProperty = null;
        try {
            // Reading a system property can throw SecurityException, so the value stays null when
            // reading is refused.
            fastLoaderProperty = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
            // the property stays unset when it cannot be read
        }
        if (fastLoaderProperty != null) {
            Boolean.parseBoolean(fastLoaderProperty);
        }
        Iterator iterator;
        try {
            iterator = Arrays.asList(new MainLooperDispatcherFactory[]{new MainLooperDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            // Any failure while building the factory list surfaces as ServiceConfigurationError
            // and keeps the original as its cause.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        Iterator factories = kotlin.sequences.a.l(kotlin.sequences.a.b(iterator)).iterator();
        // the first factory is used; the remaining ones are only checked
        if (factories.hasNext()) {
            factory = factories.next();
            if (factories.hasNext()) {
                ((MainLooperDispatcherFactory) factory).getClass();
                do {
                    ((MainLooperDispatcherFactory) factories.next()).getClass();
                } while (factories.hasNext());
            }
        }
        if (factory != null) {
            Looper mainLooper = Looper.getMainLooper();
            // A missing main looper is reported instead of building a dispatcher with no looper.
            if (mainLooper != null) {
                mainDispatcher = new LooperDispatcher(LooperHandlers.fromLooper(mainLooper), false);
            } else {
                ErrorReporter.fail("The main looper is not available");
                // throw null is reached only if fail returns, and it then throws
                // NullPointerException, so the final field is never left unset by a normal return.
                throw null;
            }
        } else {
            ErrorReporter.fail("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
            throw null;
        }
    }
}
