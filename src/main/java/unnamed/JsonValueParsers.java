/*
 * Reads colors, points and floats from a streaming JSON reader, consuming the value it is handed
 * so the caller's reader moves on to the next token. Points accept a bare number pair, an array or
 * an x/y object, and are multiplied by a scale; parsePoints calls parsePoint from inside each
 * inner array.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.ColorInt;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;

public final class JsonValueParsers {

  public static final JsonReader.Options POINT_KEYS = JsonReader.Options.of("x", "y");

  public static @ColorInt
  int parseColor(JsonReader reader) throws IOException {
    reader.beginArray();

    // Channels are read as fractions and truncated, so 0.5 gives 127 and 1.0 gives 255; any fourth
    // value, such as alpha, is skipped and the result is always opaque.
    int r = (int) (reader.nextDouble() * 255);
    int g = (int) (reader.nextDouble() * 255);
    int b = (int) (reader.nextDouble() * 255);

    while (reader.hasNext()) {
      reader.skipValue();
    }

    reader.endArray();
    return Color.argb(255, r, g, b);
  }

  public static PointF parsePoint(JsonReader reader, float scale) throws IOException {
    switch (reader.peek()) {
      // A bare number means the caller has already entered the array, so two numbers are read and
      // the rest skipped, leaving the closing bracket to the caller.
      case NUMBER:
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.hasNext()) {
          reader.skipValue();
        }
        return new PointF(x * scale, y * scale);
      case BEGIN_ARRAY:
        reader.beginArray();
        float x2 = (float) reader.nextDouble();
        float y2 = (float) reader.nextDouble();
        while (reader.peek() != JsonReader.Token.END_ARRAY) {
          reader.skipValue();
        }
        reader.endArray();
        return new PointF(x2 * scale, y2 * scale);
      case BEGIN_OBJECT:
        // A missing key leaves that coordinate at 0 before scaling; unknown keys are skipped.
        float x3 = 0;
        float y3 = 0;
        reader.beginObject();
        while (reader.hasNext()) {
          switch (reader.selectName(POINT_KEYS)) {
            case 0:
              x3 = parseFloat(reader);
              break;
            case 1:
              y3 = parseFloat(reader);
              break;
            default:
              reader.skipName();
              reader.skipValue();
          }
        }
        reader.endObject();
        return new PointF(x3 * scale, y3 * scale);
      default:
        throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
    }
  }

  public static ArrayList parsePoints(JsonReader reader, float scale) throws IOException {
    ArrayList points = new ArrayList<>();

    reader.beginArray();
    // Stops at the first element that is not an inner array, and then expects the outer array to
    // end there.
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
    switch (token) {
      case NUMBER:
        return (float) reader.nextDouble();
      // An array gives its first number, so [3.5, 7] reads as 3.5; any other token throws.
      case BEGIN_ARRAY:
        reader.beginArray();
        float val = (float) reader.nextDouble();
        while (reader.hasNext()) {
          reader.skipValue();
        }
        reader.endArray();
        return val;
      default:
        throw new IllegalArgumentException("Unknown value for token of type " + token);
    }
  }
}
