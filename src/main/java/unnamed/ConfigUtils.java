package unnamed;

/** Merged StringBuilder helpers of the card library's log and error messages. */
public class ConfigUtils {
    /** Appends the interned text and returns the library's shared utility. */
    public static SslPlatform appendInternedAndGet(StringBuilder builder, String text) {
        builder.append(text.intern());
        return (SslPlatform) CacheHolder.getCache();
    }

    /** Appends the text and returns the library's shared utility. */
    public static SslPlatform appendAndGetProvider(StringBuilder builder, String text) {
        builder.append(text);
        return (SslPlatform) CacheHolder.getCache();
    }

    /** Appends the text and returns the library's shared utility. */
    public static SslPlatform appendLabel(StringBuilder builder, String text) {
        builder.append(text);
        return (SslPlatform) CacheHolder.getCache();
    }

    /** Appends the text and returns the library's shared utility. */
    public static SslPlatform appendText(StringBuilder builder, String text) {
        builder.append(text);
        return (SslPlatform) CacheHolder.getCache();
    }

    /** Appends the text and returns the library's shared utility. */
    public static SslPlatform appendPrefix(StringBuilder builder, String text) {
        builder.append(text);
        return (SslPlatform) CacheHolder.getCache();
    }

    public static String appendInternedAndInt(int value, String label, StringBuilder builder) {
        return builder.append(label.intern()).append(value).toString();
    }

    public static String buildMessage(int value, String label, StringBuilder builder) {
        return builder.append(label).append(value).toString();
    }

    public static String appendByteAndBuild(byte value, String label, StringBuilder builder) {
        return builder.append(label).append((int) value).toString();
    }

    /** Appends the bytes, as upper-case hex, and returns the builder's text. */
    public static String appendBytesAndBuild(Object utility, byte[] data, StringBuilder builder) {
        return builder.append(((SslPlatform) utility).decodeString(data)).toString();
    }

    /** Appends the bytes, as upper-case hex, and returns the builder's text. */
    public static String appendBytesAndGet(Object utility, byte[] data, StringBuilder builder) {
        return builder.append(((SslPlatform) utility).decodeString(data)).toString();
    }

    /** Appends the bytes, as upper-case hex, and returns the builder's text. */
    public static String appendEncoded(Object utility, byte[] data, StringBuilder builder) {
        return builder.append(((SslPlatform) utility).decodeString(data)).toString();
    }

    /** Appends the bytes, as upper-case hex, and returns the builder's text. */
    public static String appendHex(Object utility, byte[] data, StringBuilder builder) {
        return builder.append(((SslPlatform) utility).decodeString(data)).toString();
    }

    /** Appends the text and returns the library's shared utility. */
    public static SslPlatform append(StringBuilder builder, String text) {
        builder.append(text);
        return (SslPlatform) CacheHolder.getCache();
    }

    public static String appendInt(int value, String label, StringBuilder builder) {
        return builder.append(label).append(value).toString();
    }

    public static String buildWithNumber(int value, String label, StringBuilder builder) {
        return builder.append(label).append(value).toString();
    }

    public static String appendLabeledByteAndGet(byte value, String label, StringBuilder builder) {
        return builder.append(label).append((int) value).toString();
    }

    /** Appends the bytes, as upper-case hex, and returns the builder's text. */
    public static String appendBytes(Object utility, byte[] data, StringBuilder builder) {
        return builder.append(((SslPlatform) utility).decodeString(data)).toString();
    }

    /** Appends the bytes, as upper-case hex, and returns the builder's text. */
    public static String appendByteArray(Object utility, byte[] data, StringBuilder builder) {
        return builder.append(((SslPlatform) utility).decodeString(data)).toString();
    }

    /** The exception for a value of the wrong class. */
    public static ClassCastException throwClassCast(Object value) {
        return new ClassCastException(value == null ? "null" : value.getClass().getName());
    }

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder(text);
    }

    public static String concatClassName(Class<?> type, String text) {
        return type.getName() + text;
    }

    /** The exception for a value of the wrong class. */
    public static ClassCastException castFailure(Object value) {
        return throwClassCast(value);
    }

    /** The exception for a value that has no encoder. */
    public static IllegalArgumentException encodingFailure(Object value) {
        return new IllegalArgumentException(value == null ? "null" : value.getClass().getName());
    }

    /** Appends the class name to the builder and returns its text. */
    public static String appendClassName(Class<?> type, StringBuilder builder) {
        return builder.append(type.getName()).toString();
    }
}
