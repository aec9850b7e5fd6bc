/*
 * Produces a value chosen by kind, with no caching, so each get call repeats the work. Kind 0
 * treats value as a class name, loads that class by reflection and builds a ComponentRegistrar
 * from its no-argument constructor. Kind 1 returns value cast to ComponentRegistrar. Any other
 * kind wraps value, a FirebaseApp, in a new FirebaseAppWrapper.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.InvalidRegistrarException;

import java.lang.reflect.InvocationTargetException;

public final class ComponentRegistrarProvider implements Source {

    /**
     * Must match the runtime type of value (String for 0, ComponentRegistrar for 1, FirebaseApp
     * otherwise), or get throws ClassCastException.
     */
    public final int kind;
    public final Object value;

    public ComponentRegistrarProvider(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object value = this.value;

        switch (kind) {
            case 0:
                String className = (String) value;
                try {

                    Class<?> cls = Class.forName(className);

                    // The type check runs before construction, so a class of the wrong type is
                    // never instantiated.
                    if (!ComponentRegistrar.class.isAssignableFrom(cls)) {
                        throw new InvalidRegistrarException("Class " + className + " is not an instance of com.google.firebase.components.ComponentRegistrar");
                    }

                    // getDeclaredConstructor finds the no-argument constructor at any visibility;
                    // if Java access rules block it, IllegalAccessException is raised and mapped
                    // below.
                    return (ComponentRegistrar) cls.getDeclaredConstructor().newInstance();
                } catch (ClassNotFoundException ex) {
                    // An absent class yields null instead of an error, while every other
                    // reflective failure below becomes an InvalidRegistrarException that keeps the
                    // original cause.
                    return null;
                } catch (IllegalAccessException ex) {
                    throw new InvalidRegistrarException(ByteConverter.concat("Could not instantiate ", className, "."), ex);
                } catch (InstantiationException ex) {
                    throw new InvalidRegistrarException(ByteConverter.concat("Could not instantiate ", className, "."), ex);
                } catch (NoSuchMethodException ex) {
                    throw new InvalidRegistrarException(StringDecoder2.concat("Could not instantiate ", className), ex);
                } catch (InvocationTargetException ex) {
                    throw new InvalidRegistrarException(StringDecoder2.concat("Could not instantiate ", className), ex);
                }
            case 1:
                return (ComponentRegistrar) value;
            default:
                FirebaseApp firebaseApp = (FirebaseApp) value;
                return new FirebaseAppWrapper(firebaseApp);
        }
    }
}
