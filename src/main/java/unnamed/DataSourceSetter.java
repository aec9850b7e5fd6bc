package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Sets a video source (an AssetFileDescriptor) on a media extractor or metadata retriever
 * (Glide's video decoder media initializer).
 */
public interface DataSourceSetter {
    void setExtractorSource(MediaExtractor extractor, Object dataSource) throws IOException;

    void setRetrieverSource(MediaMetadataRetriever retriever, Object dataSource);
}
