/*
 * Builds one shared CONFIG at class load: SerializerConfig and SerializerConfigValue both get
 * Encoder.INSTANCE, and the builder is wrapped, with the number 23, in a TaggedDelegate.
 */
package unnamed;

public abstract class SerializerConfig {
    public static final TaggedDelegate CONFIG;

    static {
        ConfigBuilder configBuilder = new ConfigBuilder();
        configBuilder.registerEncoder(SerializerConfig.class, Encoder.INSTANCE);
        configBuilder.registerEncoder(SerializerConfigValue.class, Encoder.INSTANCE);
        CONFIG = new TaggedDelegate(23, configBuilder);
    }
}
