package unnamed;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Writes objects as JSON to the writer. Strings, numbers, booleans, arrays, collections and maps
 * are written directly; any other object goes to the encoder registered for its class, else to
 * the fallback encoder. Encoders write named fields with add(String, Object).
 */
public class JsonEncoderContext {
    public final JsonWriter jsonWriter;
    public final Map<Class, Encoder> objectEncoders;
    public final Map<Class, Encoder> valueEncoders;
    public final Encoder fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonEncoderContext(Writer writer, Map<Class, Encoder> objectEncoders, Map<Class, Encoder> valueEncoders, Encoder fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /** Writes one named field; a null value is left out when ignoreNullValues is set. */
    public JsonEncoderContext add(String name, Object value) throws IOException {
        if (value == null && ignoreNullValues) {
            return this;
        }
        jsonWriter.name(name);
        return add(value);
    }

    public JsonEncoderContext add(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
            return this;
        }
        if (value instanceof Number) {
            jsonWriter.value((Number) value);
            return this;
        }
        if (value instanceof String) {
            jsonWriter.value((String) value);
            return this;
        }
        if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
            return this;
        }
        if (value.getClass().isArray()) {
            jsonWriter.beginArray();
            int length = Array.getLength(value);
            for (int i = 0; i < length; i++) {
                add(Array.get(value, i));
            }
            jsonWriter.endArray();
            return this;
        }
        if (value instanceof Collection) {
            jsonWriter.beginArray();
            for (Object element : (Collection) value) {
                add(element);
            }
            jsonWriter.endArray();
            return this;
        }
        if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Object entry : ((Map) value).entrySet()) {
                Map.Entry mapEntry = (Map.Entry) entry;
                add(String.valueOf(mapEntry.getKey()), mapEntry.getValue());
            }
            jsonWriter.endObject();
            return this;
        }
        Encoder valueEncoder = valueEncoders.get(value.getClass());
        if (valueEncoder != null) {
            valueEncoder.encode(value, this);
            return this;
        }
        Encoder objectEncoder = objectEncoders.get(value.getClass());
        if (objectEncoder == null) {
            if (value instanceof Enum) {
                jsonWriter.value(((Enum) value).name());
                return this;
            }
            objectEncoder = fallbackEncoder;
        }
        if (objectEncoder == null) {
            throw new IOException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
        jsonWriter.beginObject();
        objectEncoder.encode(value, this);
        jsonWriter.endObject();
        return this;
    }

    /** Flushes what was written. */
    public void finish() throws IOException {
        jsonWriter.flush();
    }
}
