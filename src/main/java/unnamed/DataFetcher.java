/*
 * Contract for loading data at a Glide priority into a DataCallback, reporting its data class and
 * source, with cancel and cleanup.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;

public interface DataFetcher {

    Class getDataClass();

    void cancel();

    void cleanup();

    DataSource getDataSource();

    void loadData(Priority priority, DataCallback callback);
}
