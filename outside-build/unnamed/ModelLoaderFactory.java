/*
 * Builds load requests for a model, chosen by kind. Kind 0 accepts any object and fetches it with
 * fetcher mode 1. Kind 1 takes a File and fetches it with mode 0. Any other kind rejects every
 * model and builds nothing. INSTANCE is the kind 0 loader.
 */
package unnamed;

import java.io.File;

public final class ModelLoaderFactory implements Loader {
    public static final ModelLoaderFactory INSTANCE = new ModelLoaderFactory(0);
    public final int kind;

    public ModelLoaderFactory(int i) {
        this.kind = i;
    }

    @Override // unnamed.Loader
    public final boolean canHandle(Object obj) {
        switch (this.kind) {
            case 0:
                return true;
            case 1:
                // The cast throws if obj is not a File, so kind 1 returns true only for files.
                File file = (File) obj;
                return true;
            default:
                return false;
        }
    }

    @Override // unnamed.Loader
    public final LoadRequest buildLoadData(Object obj, int i, int i2, LoadOptions loadOptions) {
        switch (this.kind) {
            case 0:
                return new LoadRequest(new ModelKey(obj), new ModelFetcher(1, obj));
            case 1:
                File file = (File) obj;
                return new LoadRequest(new ModelKey(file), new ModelFetcher(0, file));
            default:
                // No load data is built here, matching canHandle returning false for these kinds.
                return null;
        }
    }
}
