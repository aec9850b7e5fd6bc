/*
 * Filterable list adapter whose displayed list lives in a ListDiffer, which diffs on a
 * process-wide pool of two threads. Each row shows the item's name and an icon that is visible
 * only for the item whose id equals the query string.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ellavio.admission.R;
import com.ellavio.admission.ui.auth.select_item.model.SelectItemModel;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.EmptyList;

public final class SelectItemAdapter extends RecyclerAdapter implements Filterable {
    /**
     * One callback instance shared by every adapter's differ configuration.
     */
    public static final DiffCallback SHARED_EXECUTOR_FACTORY = new DiffCallback(4);
    public List items;
    public final ListDiffer differ;
    /**
     * Id of the item to mark; binding compares it with each item's id.
     */
    public final String query;
    public final SelectListener listener;

    public SelectItemAdapter(String query, SelectListener listener) {
        this.query = query;
        this.listener = listener;
        List emptyList = EmptyList.INSTANCE;
        this.items = emptyList;
        DiffCallback diffCallback = SHARED_EXECUTOR_FACTORY;
        DeviceKeyStore deviceKeyStore = new DeviceKeyStore(4, this);
        Object mainThreadExecutor = ListDiffer.MAIN_THREAD_EXECUTOR;
        ExecutorService executorNewFixedThreadPool;
        // The executor is created on first use under DiffExecutors.LOCK and stored, so every later
        // adapter reuses the same fixed pool of two threads.
        synchronized (DiffExecutors.LOCK) {
            executorNewFixedThreadPool = DiffExecutors.executor;
            if (executorNewFixedThreadPool == null) {
                executorNewFixedThreadPool = Executors.newFixedThreadPool(2);
                DiffExecutors.executor = executorNewFixedThreadPool;
            }
        }
        DifferConfig differConfig = new DifferConfig(11, executorNewFixedThreadPool, diffCallback);
        this.differ = new ListDiffer(deviceKeyStore, differConfig);
    }

    @Override
    public final int getItemCount() {
        // Counts the differ's current list, not the items field.
        return this.differ.currentList.size();
    }

    @Override
    public final Filter getFilter() {
        return new sd0(this);
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int i) {
        SelectItemViewHolder viewHolder = (SelectItemViewHolder) holder;

        List list = this.differ.currentList;
        Object item = list.get(i);

        SelectItemModel selectItemModel = (SelectItemModel) item;
        ItemRowBinding binding = viewHolder.binding;
        binding.label.setText(selectItemModel.name);
        // 0 and 4 are View.VISIBLE and View.INVISIBLE, so unselected rows keep the icon's space.
        binding.icon.setVisibility(EqualityUtils.areEqual(viewHolder.adapter.query, selectItemModel.id) ? 0 : 4);
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(viewGroup.getContext());
        View viewInflate = layoutInflaterFrom.inflate(R.layout.layout_select_item, viewGroup, false);

        // i2 tracks the id being looked up, so the failure message below names the first missing
        // view.
        int i2 = R.id.ivSelect;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewLookup.findChildViewById(viewInflate, R.id.ivSelect);
        if (appCompatImageView != null) {

            i2 = R.id.tvName;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewLookup.findChildViewById(viewInflate, R.id.tvName);
            if (appCompatTextView != null) {

                return new SelectItemViewHolder(this, new ItemRowBinding((LinearLayoutCompat) viewInflate, appCompatImageView, appCompatTextView, 1));
            }
        }

        String strConcat = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2));
        Failures.fail(strConcat);
        return null;
    }

    public final long getItemId(int index) {
        // A negative position gives -1; otherwise the id is the first character's code, or 45 when
        // the name is empty. For example, "Berlin" gives 66, so items sharing an initial share an
        // id.
        if (index < 0) {
            return -1L;
        }

        CharSequence name = ((SelectItemModel) this.differ.currentList.get(index)).name;
        if (name.length() > 0) {
            return name.charAt(0);
        }

        return 45L;
    }
}
