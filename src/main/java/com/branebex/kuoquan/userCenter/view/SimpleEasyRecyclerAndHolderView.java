/*
 * Loads one page of a paged result into the inherited recycler list and keeps the inherited index
 * counter and the refresh layout's load-more state in step. Index 0 replaces the list contents,
 * later pages are appended, and refresh() runs last.
 */
package com.branebex.kuoquan.userCenter.view;

import android.content.Context;
import android.util.AttributeSet;

import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.userCenter.bean.HighlightsTimeSingle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class SimpleEasyRecyclerAndHolderView extends EasyRecyclerAndHolderView {
    public SimpleEasyRecyclerAndHolderView(@NonNull Context context) {
        super(context);
    }

    public SimpleEasyRecyclerAndHolderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleEasyRecyclerAndHolderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindPageBean(PageBean pageBean) {
        super.bindPageBean(pageBean);
    }

    /**
     * curList is compared with the page total to decide whether more can load. A null pageInfo
     * only resets index; a zero total resets index but still continues.
     */
    public void applyPage(PageBean pageInfo, List<HighlightsTimeSingle> curList) {
        if (pageInfo == null || pageInfo.getTotal() == 0) {
            index = 0;
            if (pageInfo == null) return;
        }
        if (pageInfo.getIndex() == 0) {
            index = 0;
            setNewDate(pageInfo.getList());

        } else {
            appendItems(pageInfo.getList());
        }

        // Example: total 20 with 20 items held sets index to this page's size and shows
        // no-more-data. With 10 held, index grows by 10 and load-more is re-enabled.
        if (pageInfo.getTotal() <= curList.size()) {
            if (pageInfo.getList() != null) index = pageInfo.getList().size();
            if (getSmartRefreshLayout() != null) getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
        } else {
            index += curList.size();
            if (getSmartRefreshLayout() != null) {
                getSmartRefreshLayout().setEnableLoadMore(true);
                getSmartRefreshLayout().setNoMoreData(false);
            }
        }

        refresh();

    }
}
