package unnamed;

import android.content.res.AssetManager;

/**
 * Loads models from the AssetManager through the fetcher factory.
 */
public class AssetLoader implements DataLoader {
    public final int kind;
    public final AssetManager assetManager;
    public final AssetFetcherFactory factory;

    public AssetLoader(int kind, AssetManager assetManager, AssetFetcherFactory factory) {
        this.kind = kind;
        this.assetManager = assetManager;
        this.factory = factory;
    }
}
