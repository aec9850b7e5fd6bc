/*
 * Protobuf-lite message with three fields, version (1), params (2) and keyValue (3), built on the
 * shaded protobuf runtime. A single default instance, created in the static initializer, backs the
 * builders, the field layout and the parser, and j answers the runtime's generic requests by
 * ordinal.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite$MethodToInvoke;

public final class Key2 extends com.google.crypto.tink.shaded.protobuf.g {
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static final Key2 DEFAULT_INSTANCE;
    /**
     * Created lazily in j and published through this volatile field with double-checked locking,
     * so every caller shares one parser.
     */
    private static volatile ProtoParser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private ByteString keyValue_;
    private KeyParams params_;
    private int version_;

    static {
        Key2 key2 = new Key2();
        DEFAULT_INSTANCE = key2;
        com.google.crypto.tink.shaded.protobuf.g.u(Key2.class, key2);
    }

    public Key2() {
        ByteString byteString = ByteString.EMPTY;
        // The key value starts as the empty ByteString rather than null.
        this.keyValue_ = byteString;
    }

    public static Key2Builder newBuilder() {
        return (Key2Builder) DEFAULT_INSTANCE.i();
    }

    public static Key2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object j(GeneratedMessageLite$MethodToInvoke generatedMessageLite$MethodToInvoke) {
        switch (generatedMessageLite$MethodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Field names are listed in field-number order, matching the constants above.
                return new FieldLayoutInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "params_", "keyValue_"});
            case 3:
                return new Key2();
            case 4:
                return new Key2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (Key2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultProtoParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any ordinal past 6 is reported through Errors.unreachable.
                Errors.unreachable();
                return null;
        }
    }

    public final int getVersion() {
        return this.version_;
    }

    public final void setKeyValue(ByteString byteString) {
        this.keyValue_ = byteString;
    }

    public final void setParams(KeyParams keyParams) {
        // getClass() throws NullPointerException on a null argument, so params cannot be set back
        // to null through this method.
        keyParams.getClass();

        this.params_ = keyParams;
    }

    public final void clearVersion() {
        this.version_ = 0;
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final KeyParams getParams() {
        KeyParams keyParams = this.params_;
        // An unset params field reads as the KeyParams default instance, so callers never get null
        // here.
        return keyParams == null ? KeyParams.getDefaultInstance() : keyParams;
    }
}
