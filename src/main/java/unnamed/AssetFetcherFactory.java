package unnamed;

import android.content.res.AssetManager;

/**
 * Builds a fetcher for one asset path.
 */
public interface AssetFetcherFactory {
    DataFetcher buildFetcher(AssetManager assetManager, String path);
}
