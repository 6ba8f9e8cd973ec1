/*
 * A paged emoji panel backed by a ZenviVioPresenter. requestEmojis asks the presenter for the
 * list, and onEmojListLoaded takes the map's "normal" entry, filters it, splits it into pages and
 * installs a pager adapter and a page indicator. Each page is a GifPageView given that page's
 * emojis and the current EmojSelectListener. EmojViewHolder clicks and the presenter's results and
 * errors all go to that same listener. setNeedSvga must come before the list arrives, because the
 * filter reads it then. findAnim searches the filtered list first and falls back to FaceManager.
 */
package com.telvavan.yindui.lantaren.view;

import gifcontract.ZenviVioContract;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.yindui.common.bean.FacetemBean;
import com.telvavan.yindui.lantaren.bean.EmojInfo;

import annotation.NonNull;
import annotation.Nullable;

import gifpresenter.ZenviVioPresenter;

import gifpage.GifPageView;

import indicator.PageIndicator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import manager.FaceManager;

import utils.DensityUtils;
import utils.ImageLoader;

import base.BaseViewHolder;

import databinding.ItemGifPanelBinding;
import databinding.ViewGifPanelBinding;

import viewpager.PagerAdapter;

public class ZenviVioView extends FrameLayout implements ZenviVioContract.View {
    /**
     * Multiplied by lineNum for the emojis per page: 2000 * 5 = 10000.
     */
    private static final int ROWS_PER_PAGE = 5;
    private ViewGifPanelBinding binding;
    private int lineNum = 2000;
    /**
     * EmojViewHolder reads this at click time, but each GifPageView gets the value current when
     * its page is instantiated.
     */
    private EmojSelectListener callback;
    /**
     * When false, emojis of type 0 are dropped as the list loads.
     */
    private boolean needSvga;
    private ZenviVioContract.Presenter presenter;
    private PagerAdapter pagerAdapter;
    private PageIndicator indicatorListener;
    /**
     * Filtered list kept for findAnim; null until the first load.
     */
    private List<EmojInfo> emojList;

    public ZenviVioView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public ZenviVioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ZenviVioView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        binding = ViewGifPanelBinding.inflate(LayoutInflater.from(context), this, true);
        presenter = new ZenviVioPresenter(this);
    }

    public void requestEmojis() {
        presenter.loadEmojList();
    }

    public void setZenviVioCallback(EmojSelectListener callback) {
        this.callback = callback;
    }

    public void setNeedSvga(final boolean needSvga) {
        this.needSvga = needSvga;
    }

    @Override
    public void onEmojListLoaded(Map<String, List<EmojInfo>> emojs) {
        // Copied so the filtering does not change the presenter's list; a map with no "normal"
        // entry makes the ArrayList constructor throw.
        emojList = new ArrayList<>(emojs.get("normal"));
        if (!needSvga) {
            // Removal works on a copy because removing from emojList while looping over it would
            // throw ConcurrentModificationException.
            List<EmojInfo> emojInfoList = new ArrayList<>();
            emojInfoList.addAll(emojList);
            for (EmojInfo emoji : emojList) {
                if (emoji.getEmojType() == 0) {
                    emojInfoList.remove(emoji);
                }
            }
            emojList = emojInfoList;
        }
        // An explicit Iterator allows removal during the loop.
        for (Iterator<EmojInfo> itr = emojList.iterator(); itr.hasNext(); ) {
            EmojInfo next = itr.next();
            if (next.getEmojId() == 124 || next.getEmojId() == 125) {        //过滤掉124和125这两个表情
                itr.remove();
            }
        }
        // Example: 23 emojis give 23 / 10000 = 0 full pages plus a remainder, so there is one
        // page.
        pagerAdapter = new EmojPagerAdapter(emojList);
        pagerAdapter.notifyDataSetChanged();
        // 0 makes refreshIndicator attach this new adapter and build a new indicator.
        refreshIndicator(0);
    }


    @Override
    public void onEmojListFailed(int id) {

    }

    @Override
    public void onEmojResult(int emojiId, int count) {
        if (callback != null) {
            callback.onResult(emojiId, count);
        }
    }

    @Override
    public void onEmojError(int code) {
        if (callback != null) {
            callback.onError(code);
        }
    }

    public void setOnePageLineNum(int OnePageTotalNum) {
    }

    public ZenviVioContract.Presenter getZenviVioPresenter() {
        return presenter;
    }

    /**
     * The dots are cleared and the old listener is detached on every call. Only pagerCount 0 sets
     * the adapter and builds a PageIndicator with one dot per page, sized 6 dp and 2 dp. Any other
     * value adds back the listener just removed.
     */
    public void refreshIndicator(int pagerCount) {
        binding.indicatorLayout.removeAllViews();
        if (indicatorListener != null) {
            binding.viewPager.removeOnPageChangeListener(indicatorListener);
        }
        if (pagerCount == 0) {
            binding.viewPager.setAdapter(pagerAdapter);
            indicatorListener = new PageIndicator(getContext(), binding.indicatorLayout, pagerAdapter.getCount(), DensityUtils.dp2px(6.0F),
                    DensityUtils.dp2px(2.0F));      //小点的数量直接传了pagerAdapter.getCount()，也就是有多少页就生成多少个小点
        }
        binding.viewPager.addOnPageChangeListener(indicatorListener);      //添加页码的监听
    }

    public String findAnim(String emoId) {
        // Returns "" before any list has loaded, or for an empty one, without asking FaceManager.
        if (emojList == null) {
            return "";
        }
        if (emojList.size() == 0) {
            return "";
        }
        for (EmojInfo emojInfo : emojList) {
            // Ids are compared as strings, so "07" does not match id 7 here.
            if (String.valueOf(emojInfo.getEmojId()).equals(emoId)) {
                return emojInfo.getAnim();
            }
        }
        // Reached for ids absent from the filtered list, including those removed by either filter;
        // a non-numeric emoId makes parseInt throw NumberFormatException.
        FacetemBean.FaceResourceInfo faceInfoFromId = FaceManager.getInstance().getFaceInfo(Integer.parseInt(emoId));
        if (faceInfoFromId != null) {
            EmojInfo emojInfo = faceInfoFromId.toEmojInfo();
            return emojInfo.getAnim();
        }
        return "";
    }


    public class EmojPagerAdapter extends PagerAdapter {
        public List<EmojPageAdapter> pages = new ArrayList<>();
        public int pageCount;

        public EmojPagerAdapter(List<EmojInfo> emojs) {
            if (emojs == null) {
                pageCount = 0;
                return;
            }
            // Page i covers indexes i*onePageSize up to (i+1)*onePageSize, and the last page takes
            // whatever remains.
            int onePageSize = lineNum * ROWS_PER_PAGE;
            // Rounds up: full pages, plus one more for any remainder.
            pageCount = emojs.size() / onePageSize;
            if (emojs.size() % onePageSize != 0) {
                ++pageCount;
            }
            for (int i = 0; i < pageCount; i++) {
                List<EmojInfo> pageInfo = new ArrayList<>();
                if (i == pageCount - 1) {
                    pageInfo.addAll(emojs.subList(i * onePageSize, emojs.size()));
                } else {
                    pageInfo.addAll(emojs.subList(i * onePageSize, (i + 1) * onePageSize));
                }
                pages.add(new EmojPageAdapter(pageInfo));
            }
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Each page's key object is its view, as instantiateItem returns the GifPageView it
            // added.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new GifPageView is built on each instantiation; the EmojPageAdapter in pages
            // supplies only its emoji list.
            GifPageView view = new GifPageView(container.getContext());
            view.setNewDate(pages.get(position).emojs);
            view.setZenviVioCallback(callback);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            // After the pager's own notification, every per-page adapter is notified too.
            for (EmojPageAdapter page : pages) {
                page.notifyDataSetChanged();
            }
        }
    }

    public class EmojPageAdapter extends RecyclerView.Adapter<EmojViewHolder> {
        public List<EmojInfo> emojs;

        public EmojPageAdapter(List<EmojInfo> emojs) {
            this.emojs = emojs;
        }

        @Override
        public int getItemCount() {
            return emojs.size();
        }

        @NonNull
        @Override
        public EmojViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new EmojViewHolder(ItemGifPanelBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                    false));
        }

        @Override
        public void onBindViewHolder(@NonNull EmojViewHolder holder, int position) {
            holder.bindData(emojs.get(position), position);
        }
    }

    public class EmojViewHolder extends BaseViewHolder<EmojInfo, ItemGifPanelBinding> {

        public EmojViewHolder(ItemGifPanelBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindData(EmojInfo emoj, int position) {
            ImageLoader.load(binding.ivEmoj, emoj.getEmojPic());
            binding.tvEmojName.setText(emoj.getEmojName());
            // Each bind sets a new click listener, so a recycled holder reports the emoji it now
            // shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onEmojClick(presenter, emoj);
                    }
                }
            });
        }
    }


    /**
     * EmojViewHolder calls onEmojClick with this view's presenter; onResult and onError relay
     * onEmojResult and onEmojError.
     */
    public interface EmojSelectListener {
        void onEmojClick(ZenviVioContract.Presenter presenter, EmojInfo emojInfo);

        void onError(int code);

        void onResult(int emojId, int count);
    }
}
