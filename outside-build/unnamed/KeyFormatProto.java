/*
 * Protobuf-lite message holding an integer key size (field 1) and a nested KeyParamsProto (field
 * 2). The static initializer builds one default instance and registers it with the shaded message
 * base class. parseFrom and newBuilder both start from that shared default. The message runtime
 * reaches field layout, instance creation, builders and the parser through j, which dispatches on
 * the ordinal of the requested method.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeyFormatProto extends com.google.crypto.tink.shaded.protobuf.g {
    private static final KeyFormatProto DEFAULT_INSTANCE;
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    private static volatile MessageParser PARSER;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private int keySize_;
    private KeyParamsProto params_;

    static {
        KeyFormatProto keyFormatProto = new KeyFormatProto();
        DEFAULT_INSTANCE = keyFormatProto;
        com.google.crypto.tink.shaded.protobuf.g.u(KeyFormatProto.class, keyFormatProto);
    }

    public static KeyFormatProto parseFrom(ByteString byteString, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        return (KeyFormatProto) com.google.crypto.tink.shaded.protobuf.g.s(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static ProtoBytesWrapper newBuilder() {
        return (ProtoBytesWrapper) DEFAULT_INSTANCE.i();
    }

    /**
     * Ignores any earlier value and stores 32 every time.
     */
    public final void setDefaultKeySize() {
        this.keySize_ = 32;
    }

    public final void setParams(KeyParamsProto keyParamsProto) {
        this.params_ = keyParamsProto;
    }

    /**
     * Case 0 reports the message as initialized and case 2 lists the fields in field-number order
     * for the runtime's layout. Case 3 makes an empty instance, and any other ordinal goes to
     * Errors.unsupported.
     */
    @Override
    public final Object j(GeneratedMessageLite$MethodToInvoke method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"keySize_", "params_"};
                return new MessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new KeyFormatProto();
            case 4:
                return new ProtoBytesWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER, so concurrent first calls still
                // end up sharing one parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyFormatProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new InstanceParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                Errors.unsupported();
                return null;
        }
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    /**
     * Never returns null: an unset params field reads as the KeyParamsProto default instance.
     */
    public final KeyParamsProto getParams() {
        KeyParamsProto keyParamsProto = this.params_;
        return keyParamsProto == null ? KeyParamsProto.defaultInstance() : keyParamsProto;
    }
}
