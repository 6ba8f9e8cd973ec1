// Stand-in for com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickListener
// (oushangfeng PinnedSectionItemDecoration).
package com.oushangfeng.pinnedsectionitemdecoration.callback;

import android.view.View;

public interface OnHeaderClickListener {
    void onHeaderClick(View view, int id, int position);

    void onHeaderLongClick(View view, int id, int position);
}
