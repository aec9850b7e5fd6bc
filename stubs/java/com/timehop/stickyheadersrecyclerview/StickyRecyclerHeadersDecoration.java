/*
 * Stand-in for com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration (see
 * StickyRecyclerHeadersAdapter): keeps the adapter; the list shows its rows without pinned headers.
 */
package com.timehop.stickyheadersrecyclerview;

import androidx.recyclerview.widget.RecyclerView;

public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {
    private final StickyRecyclerHeadersAdapter<?> adapter;

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter<?> adapter) {
        this.adapter = adapter;
    }

    /** Drops cached header views; there are none to drop here. */
    public void invalidateHeaders() {
    }
}
