package unnamed;

import java.util.HashMap;

/** Reflective cache of the library's string-decoder classes and methods; resolving them is a decoding step and is not done. */
public class ReflectiveLoader {
    public static HashMap cache = new HashMap();
    public static HashMap methodCache = new HashMap();

    /** Decoding step; hidden strings are not decoded. */
    public static Object loadClass(char key, int index, int length) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }

    /** Decoding step; hidden strings are not decoded. */
    public static Object invokeInstanceMethod(char key, int index, int length) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }

    /** Decoding step; hidden strings are not decoded. */
    public static Object resolve(char key, int index, int length) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }

    /** Decoding step; hidden strings are not decoded. */
    public static Object resolveClass(char key, int index, int length) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
