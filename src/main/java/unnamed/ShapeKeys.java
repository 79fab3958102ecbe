package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class ShapeKeys {
  /**
   * Order matters: a reader matching these names returns the position, 0 for "nm" through 4 for
   * "hd".
   */
  public static final JsonReader.Options SHAPE_KEYS = JsonReader.Options.of("nm", "c", "o", "tr", "hd");
}
