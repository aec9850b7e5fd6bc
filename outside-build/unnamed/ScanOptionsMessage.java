/*
 * Protobuf-lite message holding scan options: several string settings, each defaulting to the
 * empty string, and two optional nested option messages. A single shared default instance is
 * registered with the base message class when the class loads. The m hook answers the base class's
 * requests for that instance, new instances, builders and schema info.
 */
package unnamed;

public final class ScanOptionsMessage extends com.google.android.gms.internal.mlkit_vision_barcode_bundled.k implements LiteMessageOrBuilder {
    /**
     * Initialized before the static block runs, so registration always sees a non-null instance.
     */
    private static final ScanOptionsMessage defaultInstance = new ScanOptionsMessage();
    private String apiKey_ = "";
    private int bitField0_;
    private String languageCode_ = "";
    private String modelName_ = "";
    private OptionsMessage primaryOptions_;
    private String region_ = "";
    private OptionsMessage secondaryOptions_;

    static {
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.k.h(ScanOptionsMessage.class, defaultInstance);
    }

    /**
     * Though declared after the static block, this is still an instance field, so each message
     * starts with the empty string like the other strings.
     */
    private String packageName_ = "";

    public static ScanOptionsMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object m(int i, com.google.android.gms.internal.mlkit_vision_barcode_bundled.k other) {
        // The request code is shifted down by one: 1 gives the byte 1, 3 schema info, 4 a new
        // message, 5 a builder on the default instance, 6 the default instance, and any other code
        // null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new MessageSchemaInfo(defaultInstance, "", new Object[]{"", "", "", "", "", "", "", ""});
        } else if (i2 == 3) {
            return new ScanOptionsMessage();
        } else {
            if (i2 == 4) {
                return new LiteMessageBuilder(defaultInstance);
            }
            if (i2 != 5) {
                return null;
            }
            return defaultInstance;
        }
    }

    public final OptionsMessage getSecondaryOptions() {
        OptionsMessage options = this.secondaryOptions_;
        // An unset nested message reads as the nested type's default instance, never null.
        return options == null ? OptionsMessage.getDefaultInstance() : options;
    }

    public final OptionsMessage getPrimaryOptions() {
        OptionsMessage options = this.primaryOptions_;
        return options == null ? OptionsMessage.getDefaultInstance() : options;
    }

    public final String getModelName() {
        return this.modelName_;
    }

    public final String getLanguageCode() {
        return this.languageCode_;
    }

    public final String getRegion() {
        return this.region_;
    }

    public final String getPackageName() {
        return this.packageName_;
    }

    public final String getApiKey() {
        return this.apiKey_;
    }
}
