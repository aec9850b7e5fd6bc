/*
 * Stand-in for com.timehop.stickyheadersrecyclerview (the served 0.4.3 AAR is built on the old
 * android.support RecyclerView and cannot load beside AndroidX): the adapter contract the app's
 * list adapters implement.
 */
package com.timehop.stickyheadersrecyclerview;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {
    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
