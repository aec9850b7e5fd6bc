package unnamed;

/**
 * Merged helpers of the library: the class-load property maps of the encoders (plain pairs, results unused by the
 * callers) and StringBuilder helpers of log and error messages.
 */
public class BindingRegistry {
    /** A property of the given annotation type with its value. */
    public static Object bind(Class<?> type, Object value) {
        return new Object[] {type, value};
    }

    /** A property of the given annotation type with its value. */
    public static Object forClass(Class<?> type, Object value) {
        return new Object[] {type, value};
    }

    /** The value with an index. */
    public static Object withIndex(Object value, int index) {
        return new Object[] {value, index};
    }

    /** The value nested one level deeper. */
    public static Object nest(Object value, int depth) {
        return new Object[] {value, depth};
    }

    /** Registers a property (nothing keeps it). */
    public static void register(Object property) {
    }

    /** Builds a property (nothing keeps it). */
    public static void build(Object property) {
    }

    /** Appends the text to the builder and returns the builder's text. */
    public static String appendAndBuild(StringBuilder builder, String text) {
        return builder.append(text).toString();
    }

    /** Appends the text to the builder and returns the builder's text. */
    public static String appendTo(StringBuilder builder, String text) {
        return builder.append(text).toString();
    }

    /** Appends the text to the builder and returns the builder's text. */
    public static String concat(StringBuilder builder, String text) {
        return builder.append(text).toString();
    }
}
