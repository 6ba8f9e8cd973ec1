/*
 * Shows a bottom panel of topics grouped under tabs, with a horizontal tab strip over a ViewPager
 * that holds one two-column grid page per group. Groups come from StaticResourceManager in
 * refreshTopics, which rebuilds the pager adapter. The tab strip and the pager both read the
 * shared topics list and currentTab. Selected talk ids live in selectedTalkIds, which every grid
 * adapter checks when it binds a row. Panel, close, refresh, page-removal and topic clicks go out
 * through TopicPanelCallback. The panel never changes the selection on a click; the host must call
 * addTalkId, removeTalkId or the other setters.
 */
package com.branebex.kuoquan.lantaren.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.binding.TopicItemBinding;
import app.binding.TopicTypeItemBinding;
import app.binding.ViewTopicPanelBinding;
import app.goods.StaticResourceManager;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ScreenUtils;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.TopicItemBean;
import com.branebex.kuoquan.lantaren.bean.resp.RoomSelectTopicBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.recycler.AdapterContracts.BaseViewHolder2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @ Description：话题面板
 */

public class TopicPanelView extends FrameLayout implements Consumer<View> {
    public static final short TYPE_DEFAULT = 101;// 默认
    public static final short TYPE_ROOM = 201;// 房间style

    public TopicPanelCallback callback;

    /**
     * Group list read by both the tab adapter and the pager adapter; it is replaced only by
     * refreshTopics.
     */
    public List<TopicItemBean> topics;
    /**
     * Selected talk ids as a plain list: add does not check for duplicates, and remove drops only
     * the first match.
     */
    public List<Integer> selectedTalkIds = new ArrayList<>();

    public ViewTopicPanelBinding binding;
    public TopicTabAdapter tabAdapter;
    public TopicPagerAdapter pagerAdapter;

    public Animation openAnimation;
    public Animation closeAnimation;

    /**
     * Index of the page the pager shows, written by onPageSelected and read by TopicTabViewHolder
     * to pick the highlighted tab.
     */
    public int currentTab = 0;
    /**
     * Only decides whether setViewTypeRoom wires the close button; nothing else reads it.
     */
    public int viewType =TYPE_DEFAULT;

    public TopicPanelView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TopicPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TopicPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        // The binding is inflated and attached to this frame first, because every later step reads
        // its child views.
        binding = ViewTopicPanelBinding.inflate(LayoutInflater.from(context), this, true);

        // Taps on the dimmed root go to accept(), which routes them by view id.
        ClickUtils.setOnClick(binding.rootContainer, this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        binding.topicTypeList.setLayoutManager(manager);
        tabAdapter = new TopicTabAdapter();
        binding.topicTypeList.setAdapter(tabAdapter);
        binding.topicTypeList.addItemDecoration(new TopicTabSpacingDecoration());

        binding.topicPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                // Every tab is rebound so the highlight moves from the old tab to the one at the
                // new position.
                tabAdapter.notifyDataSetChanged();
                binding.topicTypeList.scrollToPosition(currentTab);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Runs last because building the pager adapter needs the tab list and binding set up
        // above; it also makes pagerAdapter non-null for the selection methods.
        refreshTopics();
    }

    /**
     * 添加选中的话题
     */
    public void addTalkId(int talkId) {
        selectedTalkIds.add(talkId);
        // The overridden notifyDataSetChanged also refreshes every page's grid, so check marks
        // update on all pages.
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * 移除选中的话题
     */
    public void removeTalkId(int talkId) {
        // The Integer cast picks List.remove(Object), which removes by value; an int argument
        // would remove by index instead.
        selectedTalkIds.remove((Integer) talkId);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * A room runs one talk at a time, so the selection becomes just this talk id.
     */
    public void setSelectedTalk(int talkId) {
        selectedTalkIds.clear();
        selectedTalkIds.add(talkId);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * 清空选中的话题
     */
    public void clearTalkIds() {
        selectedTalkIds.clear();
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the whole selection with the talk ids in data. data must not be null, because the
     * list is cleared before the loop reads it.
     */
    public void setSelectedTopics(List<RoomSelectTopicBean> data) {
        selectedTalkIds.clear();
        for (RoomSelectTopicBean bean : data) {
            selectedTalkIds.add(bean.getTalkId());
        }
        pagerAdapter.notifyDataSetChanged();
    }


    /**
     * 设置面板类型，非房间类型时绑定关闭按钮点击
     */
    public void setViewTypeRoom(int type) {
        this.viewType = type;
        // TYPE_ROOM installs no close-button listener here; any other value wires it to accept().
        // Each such call wires it again.
        if (viewType != TYPE_ROOM) {
            ClickUtils.setOnClick(binding.closeButton, this);
        }
    }

    public void setTopicPanelCallback(TopicPanelCallback callback) {
        this.callback = callback;
    }

    /**
     * Click handler for the panel root and the close button. It matches the view id against
     * fl_topic_panel and tv_topic_close, and ignores any other id or a missing callback.
     */
    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        if (id == R.id.fl_topic_panel) {
            if (callback != null) callback.onPanelClick();
        } else if (id == R.id.tv_topic_close) {
            if (callback != null) callback.onCloseClick();
        }
    }

    /**
     * Reloads the groups and builds a new pager adapter, because TopicPagerAdapter creates its
     * per-group list adapters once, in its constructor, from the current topics. currentTab keeps
     * its old value.
     */
    public final void refreshTopics() {
        topics = StaticResourceManager.getInstance().getTopicItems();
        tabAdapter.notifyDataSetChanged();

        pagerAdapter = new TopicPagerAdapter();
        binding.topicPager.setAdapter(pagerAdapter);
    }

    public void show() {
        setVisibility(VISIBLE);
        binding.rootContainer.setVisibility(VISIBLE);

        // The animation is loaded on first use and reused by later calls.
        if (openAnimation == null) {
            openAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
        }
        binding.panelContainer.startAnimation(openAnimation);
    }

    public void hide() {
        if (closeAnimation == null) {
            closeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
        }
        binding.panelContainer.startAnimation(closeAnimation);
        // Visibility is cleared 200 ms after the close animation starts. The frame becomes GONE
        // while the root container is set to INVISIBLE.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
                binding.rootContainer.setVisibility(INVISIBLE);
            }
        }, 200);
    }

    public boolean isCloseButtonShown() {
        return binding.closeButton.getVisibility() == VISIBLE;
    }

    public void showCloseButton() {
        binding.closeButton.setVisibility(VISIBLE);
    }

    public void hideCloseButton() {
        binding.closeButton.setVisibility(GONE);
    }

    public void showConfirmButton() {
        // The confirm button is shown in its normal colour; setConfirmButtonHighlighted switches
        // it to the highlight colour.
        binding.confirmButton.setTextColor(AppUtils.getColor2(R.color.c_9092a5));
        binding.confirmButton.setVisibility(VISIBLE);
    }

    public void setConfirmButtonHighlighted() {
        binding.confirmButton.setTextColor(AppUtils.getColor2(R.color.c_4fa5ff));
    }

    public class TopicTabSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Every tab except the first gets a 20dp gap on its left. A view with no adapter
            // position (-1) gets no offset.
            int position = parent.getChildAdapterPosition(view);
            if (position > 0) {
                outRect.left = ScreenUtils.dpToPx(20.0F);
            }
        }
    }

    /**
     * Keeps one TopicListAdapter per group, built in the constructor in topic order. Recreated
     * pages reuse the same adapter for their index, and getCount stays fixed until refreshTopics
     * replaces this adapter.
     */
    public class TopicPagerAdapter extends PagerAdapter {
        public List<TopicListAdapter> listAdapters = new ArrayList<>();

        public TopicPagerAdapter() {
            for (int i = 0; i < topics.size(); i++) {
                List<TopicItemBean.TopicBean> talkList = topics.get(i).talkList;

                TopicListAdapter listAdapter = new TopicListAdapter(talkList);
                listAdapters.add(listAdapter);
            }
        }

        @Override
        public int getCount() {
            return listAdapters.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as its key, so a plain identity check
            // is enough.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.layout_topic_list, container, false);

            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
            recyclerView.setLayoutManager(manager);
            recyclerView.addItemDecoration(new TopicGridSpacingDecoration());
            // The list adapter for this position comes from listAdapters, so a destroyed and
            // rebuilt page shows the same data and selection.
            recyclerView.setAdapter(listAdapters.get(position));

            RefreshLayout refreshLayout = view.findViewById(R.id.refreshLayout);
            // Only pull-to-refresh is enabled. The RefreshLayout is handed to the callback, which
            // must end the refresh itself.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    if (callback != null) callback.onRefresh(refreshLayout);
                }
            });

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View view = (View) object;

            RefreshLayout refreshLayout = view.findViewById(R.id.refreshLayout);
            // The host is told before the page is removed, with the same RefreshLayout it received
            // in onRefresh.
            if (callback != null) callback.onPageDestroyed(refreshLayout);

            container.removeView((View) object);
        }

        @Override
        public void notifyDataSetChanged() {
            // The base PagerAdapter method only re-checks page positions, so each grid adapter is
            // notified as well to rebind its rows.
            super.notifyDataSetChanged();

            for (TopicListAdapter adapter : listAdapters) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public class TopicGridSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Even adapter positions are the left column and odd ones the right. Each column has a
            // 16dp outer margin and an 8dp inner margin, so the two columns sit 16dp apart. Every
            // cell gets 15dp above it.
            outRect.top = ScreenUtils.dpToPx(15.0F);

            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.left = ScreenUtils.dpToPx(16.0F);
                outRect.right = ScreenUtils.dpToPx(8.0F);
            } else {
                outRect.left = ScreenUtils.dpToPx(8.0F);
                outRect.right = ScreenUtils.dpToPx(16.0F);
            }
        }
    }

    public class TopicListAdapter extends RecyclerView.Adapter<TopicViewHolder> {
        public List<TopicItemBean.TopicBean> topics;

        public TopicListAdapter(List<TopicItemBean.TopicBean> topics) {
            this.topics = topics;
        }

        @NonNull
        @Override
        public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TopicViewHolder(TopicItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {
            // Selection is not stored per row. It is computed on each bind from selectedTalkIds,
            // which is why notifying the adapter is enough to refresh the check marks.
            holder.bind(topics.get(position), selectedTalkIds.contains(topics.get(position).talkId));
        }

        @Override
        public int getItemCount() {
            return topics.size();
        }
    }

    public class TopicViewHolder extends BaseViewHolder2<TopicItemBean.TopicBean, TopicItemBinding> {

        public TopicViewHolder(TopicItemBinding bind) {
            super(bind);
        }

        /**
         * The click listener is replaced on every bind and captures the selected value from that
         * bind. The callback therefore learns whether the topic was selected when it was tapped,
         * and the host decides whether to add or remove it.
         */
        public void bind(TopicItemBean.TopicBean item, boolean selected) {
            binding.topicName.setText(item.talk);
            binding.selectedLayout.setVisibility(selected ? VISIBLE : GONE);
            ClickUtils.setOnClick(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (callback != null) {
                        callback.onTopicClick(item, selected);
                    }
                }
            });
        }

        /**
         * Rows are bound through bind(item, selected) instead, because the base signature has no
         * place for the selection flag.
         */
        @Override
        public void bindData(TopicItemBean.TopicBean item, int position) {
            // do nothing
        }
    }

    public class TopicTabAdapter extends RecyclerView.Adapter<TopicTabViewHolder> {

        @NonNull
        @Override
        public TopicTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TopicTabViewHolder(TopicTypeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TopicTabViewHolder holder, int position) {
            // Each tab shows its group's name; the tab count equals the group count, as does the
            // page count, while topics is unchanged.
            holder.bindData(topics.get(position).groupName, position);
        }

        @Override
        public int getItemCount() {
            return topics.size();
        }
    }

    public class TopicTabViewHolder extends BaseViewHolder2<String, TopicTypeItemBinding> {
        public TopicTabViewHolder(TopicTypeItemBinding bind) {
            super(bind);
        }

        @Override
        public void bindData(String item, int position) {
            // A tab is highlighted when its position equals currentTab. Tapping any other tab
            // smooth-scrolls the pager there, and onPageSelected then moves the highlight.
            boolean selected = position == currentTab;
            binding.textView.setText(item);
            binding.textView.setSelected(selected);
            if (!selected) {
                ClickUtils.setOnClick(binding.textView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        TopicPanelView.this.binding.topicPager.setCurrentItem(position, true);
                    }
                });
            }
        }
    }

    /**
     * Every panel event reaches the host through these methods. Each call site checks for a null
     * callback before calling.
     */
    public interface TopicPanelCallback {
        void onPanelClick();

        void onCloseClick();

        void onRefresh(RefreshLayout refreshLayout);

        void onPageDestroyed(RefreshLayout refreshLayout);

        void onTopicClick(TopicItemBean.TopicBean item, boolean selected);
    }
}
