package com.branebex.kuoquan.userCenter.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格版的 TryLinearLayoutManager：布局时捕获 RecyclerView 数据与视图不一致的异常（列表在布局中
 * 被改动），不让应用崩溃
 */
public class TryGridLayoutManager extends GridLayoutManager {

    public TryGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            app.util.Logger.logException(e);
        }
    }
}
