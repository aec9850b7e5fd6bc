package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader$Token;

import java.util.ArrayList;

public abstract class LottieJsonParser {
    public static final JsonReaderOptions POINT_NAMES = JsonReaderOptions.of("x", "y");

    /**
     * Reads an array of components in 0..1 and scales them to 0..255 by truncation, so 0.5 gives
     * 127. Extra components are skipped and alpha is always 255.
     */
    public static int parseColor(com.airbnb.lottie.parser.moshi.JsonReader reader) {
        reader.e();
        int red = (int) (reader.s() * 255.0d);
        int green = (int) (reader.s() * 255.0d);
        int blue = (int) (reader.s() * 255.0d);
        while (reader.o()) {
            reader.I();
        }
        reader.h();
        return Color.argb(255, red, green, blue);
    }

    public static PointF parsePoint(com.airbnb.lottie.parser.moshi.JsonReader reader, float scale) {
        // Token ordinals 0, 2 and 6 are BEGIN_ARRAY, BEGIN_OBJECT and NUMBER.
        int ordinal = reader.C().ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                // A bare number means the caller already opened the array: two numbers are read
                // and the rest skipped, but the array is not closed here.
                if (ordinal == 6) {
                    float x = (float) reader.s();
                    float y = (float) reader.s();
                    while (reader.o()) {
                        reader.I();
                    }
                    return new PointF(x * scale, y * scale);
                }
                // Any other token is reported and yields null.
                ErrorReporter.reportUnexpected(reader.C(), "Unknown point starts with ");
                return null;
            }
            reader.f();
            float x = 0.0f;
            float y = 0.0f;
            // Unknown keys are skipped, and a missing x or y stays 0.
            while (reader.o()) {
                int nameIndex = reader.F(POINT_NAMES);
                if (nameIndex != 0) {
                    if (nameIndex != 1) {
                        reader.G();
                        reader.I();
                    } else {
                        y = parseFloat(reader);
                    }
                } else {
                    x = parseFloat(reader);
                }
            }
            reader.j();
            return new PointF(x * scale, y * scale);
        }
        reader.e();
        float x = (float) reader.s();
        float y = (float) reader.s();
        while (reader.C() != JsonReader$Token.END_ARRAY) {
            reader.I();
        }
        reader.h();
        return new PointF(x * scale, y * scale);
    }

    public static ArrayList parsePoints(com.airbnb.lottie.parser.moshi.JsonReader reader, float scale) {
        ArrayList points = new ArrayList();
        reader.e();
        // Each inner array is opened here, so parsePoint takes its number branch and leaves the
        // closing to this loop.
        while (reader.C() == JsonReader$Token.BEGIN_ARRAY) {
            reader.e();
            points.add(parsePoint(reader, scale));
            reader.h();
        }
        reader.h();
        return points;
    }

    public static float parseFloat(com.airbnb.lottie.parser.moshi.JsonReader reader) {
        JsonReader$Token token = reader.C();
        int ordinal = token.ordinal();
        // An array yields its first number and skips the rest. An unexpected token is reported and
        // yields 0.
        if (ordinal == 0) {
            reader.e();
            float value = (float) reader.s();
            while (reader.o()) {
                reader.I();
            }
            reader.h();
            return value;
        } else if (ordinal == 6) {
            return (float) reader.s();
        } else {
            ErrorReporter2.reportUnexpected(token, "Unknown value for token of type ");
            return 0.0f;
        }
    }
}
