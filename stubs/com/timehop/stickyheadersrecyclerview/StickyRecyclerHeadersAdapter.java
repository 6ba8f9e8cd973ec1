// Stand-in for com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter (timehop
// sticky-headers-recyclerview; the served 0.4.3 is built on the old support RecyclerView).
package com.timehop.stickyheadersrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {
    /** The header id of the item; a negative id means no header. */
    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
