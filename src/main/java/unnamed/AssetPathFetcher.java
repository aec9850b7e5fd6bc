package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * Fetches one asset path. Kind 1 opens the asset as a stream; any other kind opens its file
 * descriptor.
 */
public class AssetPathFetcher implements DataFetcher {
    public final AssetManager assetManager;
    public final String assetPath;
    public final int kind;
    public Object data;

    public AssetPathFetcher(AssetManager assetManager, String assetPath, int kind) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
        this.kind = kind;
    }

    @Override
    public Class getDataClass() {
        return kind == 1 ? InputStream.class : ParcelFileDescriptor.class;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void cleanup() {
        // Closes what loadData opened; a failure to close is ignored.
        if (data == null) {
            return;
        }
        try {
            ((Closeable) data).close();
        } catch (IOException unused) {
        }
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override
    public void loadData(Priority priority, DataCallback callback) {
        try {
            if (kind == 1) {
                data = assetManager.open(assetPath);
            } else {
                data = assetManager.openFd(assetPath).getParcelFileDescriptor();
            }
        } catch (IOException e) {
            callback.onLoadFailed(e);
            return;
        }
        callback.onDataReady(data);
    }
}
