/*
 * An emoji picker. It asks EmojiPresenter for the emoji list, and when showEmojis delivers it,
 * filters the list, splits it into fixed-size pages and shows them in a ViewPager with a dot
 * indicator. Each page is a ZenviVioContainer given one page's emojis and the selection callback.
 * Selections, send results and send errors reach the host through EmojiSelectListener. Loading
 * starts only when loadEmojis is called.
 */
package com.branebex.kuoquan.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.gift.FaceResourceManager;

import com.branebex.kuoquan.common.bean.FacetemBean;
import com.branebex.kuoquan.lantaren.bean.EmojInfo;

import app.util.ColorUtils;
import app.util.ImageLoader2;
import app.util.ScreenUtils;

import app.presenter2.EmojiPresenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zenvivio.ZenviVioContainer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.binding.EmojiListItemBinding;
import app.binding.ZenviVioBinding;

import app.contract3.EmojiContract;

import app.recycler.AdapterContracts.BaseViewHolder2;

import androidx.viewpager.widget.PagerAdapter;

import widget.PagerIndicator;

/**
 * Pages the emoji list loaded by EmojiPresenter, which reports back through showEmojis.
 */
public class ZenviVioView extends FrameLayout implements EmojiContract.EmojiView {


    public static final int ROWS_PER_PAGE = 5;
    public ZenviVioBinding binding;

    public PagerAdapter pagerAdapter;
    /**
     * Used as the second factor of the page size in EmojiPageAdapter: 5 * 2000 = 10000 emojis per
     * page.
     */
    public int delayMillis = 2000;
    public List<EmojInfo> emojis;
    public PagerIndicator indicator;
    public EmojiSelectListener callback;
    public EmojiContract.EmojiActions presenter;

    /**
     * Defaults to false, so type-0 emojis are filtered out unless setNeedSvga(true) is called
     * before showEmojis runs.
     */
    public boolean needSvga;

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

    public class EmojiPageAdapter extends PagerAdapter {
        public int pageCount;
        public List<EmojiGridAdapter> pages = new ArrayList<>();

        public EmojiPageAdapter(List<EmojInfo> emojis) {
            // A null list yields zero pages, so the pager shows nothing.
            if (emojis == null) {
                pageCount = 0;
                return;
            }
            int pageSize = ROWS_PER_PAGE * delayMillis;
            // Ceiling division: 23 emojis with a page size of 10000 give 0 full pages plus 1 for
            // the remainder, so one page holds all 23.
            pageCount = emojis.size() / pageSize;
            if (emojis.size() % pageSize != 0) {
                pageCount++;
            }
            for (int i = 0; i < pageCount; i++) {
                // Copying out of subList gives each page its own list, independent of the source
                // list it was sliced from.
                List<EmojInfo> emojList = new ArrayList<>();
                if (i == pageCount - 1) {
                    // The last page takes whatever remains up to the list end; earlier pages take
                    // exact pageSize slices.
                    emojList.addAll(emojis.subList(i * pageSize, emojis.size()));
                } else {
                    emojList.addAll(emojis.subList(i * pageSize, (i + 1) * pageSize));
                }
                pages.add(new EmojiGridAdapter(emojList));
            }
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the container view itself as the page key, so an identity
            // check is enough.
            return view == o;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            // Also refreshes every page's grid adapter.
            for (EmojiGridAdapter adapter : pages) {
                adapter.notifyDataSetChanged();
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ZenviVioContainer zenviVioContainer = new ZenviVioContainer(container.getContext());
            zenviVioContainer.setNewDate(pages.get(position).emojis);
            // The callback is read when the page is created, so a later setZenviVioCallback does
            // not reach pages already built.
            zenviVioContainer.setZenviVioCallback(callback);
            container.addView(zenviVioContainer);
            return zenviVioContainer;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the container returned by instantiateItem.
            container.removeView((View) object);
        }


    }
    public class EmojiGridAdapter extends RecyclerView.Adapter<EmojiViewHolder> {

        public EmojiGridAdapter(List<EmojInfo> emojis) {
            this.emojis = emojis;
        }

        public List<EmojInfo> emojis;

        @Override
        public void onBindViewHolder(@NonNull EmojiViewHolder holder, int position) {
            holder.bind(emojis.get(position),position);
        }

        @NonNull
        @Override
        public EmojiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new EmojiViewHolder(EmojiListItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
        }


        @Override
        public int getItemCount() {
            return emojis.size();
        }
    }

    public class EmojiViewHolder extends BaseViewHolder2<EmojInfo, EmojiListItemBinding> {

        public EmojiViewHolder(EmojiListItemBinding view) {
            super(view);
        }

        @Override
        public void bindData(EmojInfo emoji, int position) {
            ImageLoader2.load(binding.emojIcon, emoji.getEmojPic());
            binding.emojName.setText(emoji.getEmojName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is checked at click time. The listener also receives the
                    // presenter so it can act on the chosen emoji through it.
                    if (callback != null) {
                        callback.onEmojiSelected(presenter, emoji);
                    }

                }
            });
        }
    }

    public final void initView(Context context, AttributeSet attrs) {
        binding = ZenviVioBinding.inflate(LayoutInflater.from(context), this, true);
        // Every constructor creates the presenter, so getZenviVioPresenter and loadEmojis never
        // see it null.
        presenter = new EmojiPresenter(this);
    }

    public EmojiContract.EmojiActions getZenviVioPresenter() {
        return presenter;
    }

    public void loadEmojis() {
        presenter.loadEmojiList();
    }

    public void setZenviVioCallback(EmojiSelectListener callback) {
        this.callback = callback;
    }


    public void setOnePageLineNum(int num) {
    }

    @Override
    public void showEmojis(Map<String, List<EmojInfo>> emojiMap) {
        // Only the "normal" category is used. If the key is missing, get returns null and the
        // ArrayList copy throws NullPointerException.
        emojis = new ArrayList<>(emojiMap.get("normal"));
        if(!needSvga){
            // Removals go into a copy while the loop walks the original list, which avoids
            // ConcurrentModificationException.
            List<EmojInfo> result=new ArrayList<>();
            result.addAll(emojis);
            for (EmojInfo emoji : emojis) {
                if (emoji.getEmojType()==0){
                    result.remove(emoji);
                }
            }
            emojis=result;
        }
        //过滤 id 为 119 的表情
        Iterator<EmojInfo> it = emojis.iterator();
        // Iterator.remove lets the list shrink during traversal without
        // ConcurrentModificationException.
        while(it.hasNext()){
            EmojInfo x = it.next();
            if(x.getEmojId() == 119){
                it.remove();
            }
        }
        // A fresh adapter is built on each delivery, and setupPager(0) installs it.
        pagerAdapter = new EmojiPageAdapter(emojis);
        pagerAdapter.notifyDataSetChanged();
        setupPager(0);
    }

    @Override
    public void showSelected(int count) {

    }

    @Override
    public void showEmojiSent(int emojId,int largess) {
        // Without a callback, send results and errors are dropped.
        if (callback != null){
            callback.onEmojiSent(emojId,largess);
        }
    }

    @Override
    public void showSendError(int errorCode) {
        if (callback != null){
            callback.onSendError(errorCode);
        }
    }

    public void setNeedSvga(boolean needSvga) {
        this.needSvga = needSvga;
    }

    public interface EmojiSelectListener {
        void onEmojiSelected(EmojiContract.EmojiActions presenter, EmojInfo emoji);
        void onSendError(int errorCode);
        void onEmojiSent(int emojId,int largess);
    }

    public void setupPager(int position) {
        // The old dots and the old indicator listener are removed first, so a reload does not
        // stack listeners.
        binding.indicator.removeAllViews();
        if (indicator != null) {
            binding.viewPager.removeOnPageChangeListener(indicator);
        }
        // Only position 0 installs the current adapter and builds a new indicator sized to its
        // page count; any other position keeps the adapter and re-adds the existing indicator.
        if (position == 0) {
            binding.viewPager.setAdapter(pagerAdapter);
            indicator = new PagerIndicator(getContext(), binding.indicator, pagerAdapter.getCount(), ScreenUtils.dpToPx(6.0F), ScreenUtils.dpToPx(2.0F));
        }
        binding.viewPager.addOnPageChangeListener(indicator);
    }

    public String getAnimByEmojiId(String emojiKey) {
        // With no loaded emojis, the lookup goes straight to FaceResourceManager.
        if (emojis != null) {
            // Matches on the decimal string of the id, so key "12" matches id 12 but "012" does
            // not. Emojis removed by the filters in showEmojis fall through to
            // FaceResourceManager.
            for (EmojInfo emoji : emojis) {
                if (String.valueOf(emoji.getEmojId()).equals(emojiKey)) {
                    return emoji.getAnim();
                }
            }
        }
        FacetemBean.FaceResourceInfo faceResource = FaceResourceManager.getInstance().getFaceResource(ColorUtils.parseInt(emojiKey));
        if (faceResource != null) {
            return faceResource.toEmojInfo().getAnim();
        }
        // An empty string means neither the loaded list nor FaceResourceManager knew the key.
        return "";
    }
}
