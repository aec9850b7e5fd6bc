/*
 * Reads Lottie animation values from a moshi JsonReader: colors, points, lists of points and
 * single floats. Token ordinals follow the JsonReader.Token enum, so 0 is BEGIN_ARRAY, 2 is
 * BEGIN_OBJECT and 6 is NUMBER. Each parser consumes its whole value, skipping unread trailing
 * elements.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

import java.util.ArrayList;

public abstract class LottieJsonParser {
    public static final JsonReader.Options POINT_NAMES = JsonReader.Options.of("x", "y");

    public static int parseColor(JsonReader reader) throws IOException {
        reader.beginArray();
        // Components arrive in 0..1 and are truncated after scaling, so [1, 0.5, 0] gives 255,
        // 127, 0.
        int red = (int) (reader.nextDouble() * 255.0d);
        int green = (int) (reader.nextDouble() * 255.0d);
        int blue = (int) (reader.nextDouble() * 255.0d);
        // A fourth (alpha) element or any extra is skipped; alpha is always forced to 255.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, red, green, blue);
    }

    public static PointF parsePoint(JsonReader reader, float scale) throws IOException {
        int ordinal = reader.peek().ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                // A bare number means the caller has already entered the array, so only x and y
                // are read and the caller closes it.
                if (ordinal == 6) {
                    float x = (float) reader.nextDouble();
                    float y = (float) reader.nextDouble();
                    while (reader.hasNext()) {
                        reader.skipValue();
                    }
                    return new PointF(x * scale, y * scale);
                }
                ErrorReporter.reportUnexpected(reader.peek(), "Unknown point starts with ");
                // Any other token is reported and null is returned.
                return null;
            }
            reader.beginObject();
            // Missing keys leave a coordinate at 0; with scale 2, {"x":3,"y":4} gives (6, 8).
            float x = 0.0f;
            float y = 0.0f;
            while (reader.hasNext()) {
                // Index 0 of POINT_NAMES is x and index 1 is y; unknown keys are skipped with
                // their values.
                int nameIndex = reader.selectName(POINT_NAMES);
                if (nameIndex != 0) {
                    if (nameIndex != 1) {
                        reader.skipName();
                        reader.skipValue();
                    } else {
                        y = parseFloat(reader);
                    }
                } else {
                    x = parseFloat(reader);
                }
            }
            reader.endObject();
            return new PointF(x * scale, y * scale);
        }
        reader.beginArray();
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.peek() != JsonReader.Token.END_ARRAY) {
            reader.skipValue();
        }
        reader.endArray();
        return new PointF(x * scale, y * scale);
    }

    public static ArrayList parsePoints(JsonReader reader, float scale) throws IOException {
        ArrayList points = new ArrayList();
        reader.beginArray();
        // Reading stops at the first element that is not an array; each inner array is entered
        // here so parsePoint sees a NUMBER token.
        while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            points.add(parsePoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();
        return points;
    }

    public static float parseFloat(JsonReader reader) throws IOException {
        JsonReader.Token token = reader.peek();
        int ordinal = token.ordinal();
        if (ordinal == 0) {
            // For an array, only the first element is used and the rest are skipped.
            reader.beginArray();
            float value = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
            return value;
        } else if (ordinal == 6) {
            return (float) reader.nextDouble();
        } else {
            ErrorReporter2.reportUnexpected(token, "Unknown value for token of type ");
            // Unexpected tokens are reported and yield 0.
            return 0.0f;
        }
    }
}
