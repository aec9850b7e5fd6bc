package unnamed;

/**
 * Outlined error of the type system code: appends the separator and value to the message and throws it.
 */
public final class Messages {
    private Messages() {
    }

    public static void append(StringBuilder builder, String separator, Object value) {
        builder.append(separator).append(value);
        throw new IllegalStateException(builder.toString());
    }
}
