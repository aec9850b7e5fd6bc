package unnamed;

import java.util.HashMap;

/**
 * Encoders by class for JSON output. A value encoder writes a plain value, an object encoder
 * writes the fields of one JSON object; fallbackEncoder handles a class that has neither.
 */
public class ConfigBuilder {
    public final HashMap<Class, Encoder> objectEncoders = new HashMap<>();
    public final HashMap<Class, Encoder> valueEncoders = new HashMap<>();
    public Encoder fallbackEncoder;
    public boolean ignoreNullValues;

    /** Registers an object encoder; it replaces a value encoder of the same class. */
    public ConfigBuilder registerEncoder(Class type, Encoder encoder) {
        objectEncoders.put(type, encoder);
        valueEncoders.remove(type);
        return this;
    }
}
