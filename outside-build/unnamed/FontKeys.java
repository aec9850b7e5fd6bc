/*
 * Holds one shared JsonReaderOptions over the keys fFamily, fName, fStyle and ascent.
 */
package unnamed;

public abstract class FontKeys {
   public static final JsonReaderOptions FONT_KEYS = JsonReaderOptions.of("fFamily", "fName", "fStyle", "ascent");
}
