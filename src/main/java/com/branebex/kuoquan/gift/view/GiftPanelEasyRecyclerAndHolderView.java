/*
 * Recycler wrapper that debounces adapter refreshes. Each notifyAdapterChanged cancels any pending
 * refresh and schedules the parent's refresh 500 ms later, so a burst of calls ends in a single
 * refresh after the last call.
 */
package com.branebex.kuoquan.gift.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;

/**
 * 刷新适配器时延迟500毫秒执行，连续调用只保留最后一次。
 */
public class GiftPanelEasyRecyclerAndHolderView extends EasyRecyclerAndHolderView {

    public GiftPanelEasyRecyclerAndHolderView(@NonNull Context context) {
        this(context, null);
    }

    public GiftPanelEasyRecyclerAndHolderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftPanelEasyRecyclerAndHolderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the view, so the
     * delayed refresh runs on that thread.
     */
    public Handler handler = new Handler();

    @Override
    public void notifyAdapterChanged() {
        // Drops every pending runnable on this handler, which collapses repeated calls. Example:
        // calls at 0, 200 and 400 ms give one refresh at 900 ms.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                GiftPanelEasyRecyclerAndHolderView.super.notifyAdapterChanged();
            }
        }, 500);
    }
}
