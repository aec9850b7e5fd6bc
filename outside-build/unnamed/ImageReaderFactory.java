/*
 * Creates a platform ImageReader with the given size, pixel format and maximum image count, and
 * wraps it in an ImageReaderWrapper.
 */
package unnamed;

import android.media.ImageReader;

public abstract class ImageReaderFactory {

   public static ImageReaderWrapper createImageReader(int width, int height, int format, int maxImages) {
      return new ImageReaderWrapper(ImageReader.newInstance(width, height, format, maxImages));
   }
}
