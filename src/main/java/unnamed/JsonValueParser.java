package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Lottie value parser: reads one animatable value (a point or a float) scaled by scale.
 */
public interface JsonValueParser {
    Object parseValue(JsonReader reader, float scale) throws IOException;
}
