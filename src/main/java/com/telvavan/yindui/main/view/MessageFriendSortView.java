/*
 * A drop-down panel with three message filters and three sort orders. Clicking an option updates
 * that group's selected state and text and reports the change to the listener. The panel then
 * slides up off screen and becomes GONE. Clicks on the filter container are swallowed without
 * closing, while clicks elsewhere on the panel close it. show makes the panel visible and slides
 * it down from above.
 */
package com.telvavan.yindui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.telvavan.yindui.R;

import e.NonNull;
import e.Nullable;

import mf.Analytics;

import nm.ClickConsumer;

import uj.ClickUtil;
import uj.DensityUtils;

import zg.MessageFriendSortBinding;

public class MessageFriendSortView extends FrameLayout implements ClickConsumer<View> {

    //消息分类
    public static final int FILTER_ALL = 1;
    /**
     * The filter values 1 to 3 are matched in setFilterType and handed to the listener.
     */
    public static final int FILTER_DEPTH_FRIEND = 2;
    public static final int FILTER_FRIEND = 3;

    // 排序方式
    public static final int SORT_DEFAULT = 1;
    /**
     * The sort values 1 to 3 are matched in setSortType and handed to the listener.
     */
    public static final int SORT_CP_NUM = 2;
    public static final int SORT_ACTIVE_TIME = 3;

    private MessageFriendSortBinding binding;

    private String filterText = "全部消息";
    /**
     * Starts at 0, which matches no filter constant, so getFilterType returns 0 until
     * setFilterType is first called.
     */
    private int filterType;

    /**
     * Starts at 0, so a first setSortType(SORT_DEFAULT) passes the equality check and notifies the
     * listener.
     */
    private int sortType;

    private String sortText = "默认排序";
    private FilterChangeListener listener;

    public MessageFriendSortView(@NonNull Context context) {
        this(context, null);
    }

    public void initViews(Context context) {
        // Inflates the layout attached to this view, so the option views are children of the
        // panel.
        binding = MessageFriendSortBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvFilterAll.setSelected(true);
        binding.tvSortDefault.setSelected(true);

        ClickUtil.bindClick(binding.tvFilterAll, this);
        ClickUtil.bindClick(binding.tvFilterDepthFriend, this);
        ClickUtil.bindClick(binding.tvFilterFriend, this);
        ClickUtil.bindClick(binding.tvSortCpNum, this);
        ClickUtil.bindClick(binding.tvSortDefault, this);
        ClickUtil.bindClick(binding.tvSortActiveTime, this);
        // Binding the container lets it consume clicks inside it, which accept then ignores,
        // rather than letting them reach the panel's own dismiss handler.
        ClickUtil.bindClick(binding.llFilterContainer, this);

    }

    public interface FilterChangeListener {
        //消息分类变化
        void onFilterChanged(String text, int filterType);

        //排序方式变化
        void onSortChanged(String text, int sortType);
    }


    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.ll_filter_container:
                // 点击筛选区域本身不关闭
                return;
            case R.id.tv_filter_all:
                // The three filter options send the same analytics event, and the sort options
                // send none.
                Analytics.getInstance().track("chat_friend_filter_click");
                setFilterType(FILTER_ALL);
                break;
            case R.id.tv_filter_depth_friend:
                Analytics.getInstance().track("chat_friend_filter_click");
                setFilterType(FILTER_DEPTH_FRIEND);
                break;
            case R.id.tv_filter_friend:
                Analytics.getInstance().track("chat_friend_filter_click");
                setFilterType(FILTER_FRIEND);
                break;
            case R.id.tv_sort_cp_num:
                setSortType(SORT_CP_NUM);
                break;
            case R.id.tv_sort_default:
                setSortType(SORT_DEFAULT);
                break;
            case R.id.tv_sort_active_time:
                setSortType(SORT_ACTIVE_TIME);
                break;
            default:
                break;
        }
        // Closes after every option click, including one that picks the current choice.
        dismiss();
    }

    public MessageFriendSortView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageFriendSortView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Being clickable makes the panel consume touches on its background instead of passing
        // them to views beneath.
        setClickable(true);
        initViews(context);

        ClickUtil.bindClick(this, new ClickConsumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                dismiss();
            }
        });
    }

    public void dismiss() {
        Animation closeAnim = getCloseAnim();
        startAnimation(closeAnim);
        closeAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A view animation only moves the drawing, so without GONE the panel would be
                // drawn at its place again when the slide ends.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public Animation getCloseAnim() {
        // Moves from y offset 0 to minus the screen height in 200 ms; with a 2340 px tall screen
        // it ends 2340 px above its place.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -DensityUtils.getScreenHeight());
        translateAnimation.setDuration(200);
        return translateAnimation;
    }


    public Animation getOpenAnim() {
        // The reverse of the close animation: the panel starts one screen height above and slides
        // to its place in 200 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -DensityUtils.getScreenHeight(), 0);
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    public String getFilterText() {
        return filterText;
    }


    public int getFilterType() {
        return filterType;
    }

    public int getSortType() {
        return sortType;
    }

    public String getSortText() {
        return sortText;
    }

    /**
     * There is no equality check, so picking the current filter again still notifies the listener.
     * An unknown value is stored while the old text and selection stay, and the listener is still
     * called.
     */
    public void setFilterType(int dataType) {
        filterType = dataType;
        switch (dataType) {
            case FILTER_FRIEND:
                filterText = "CP好友消息";
                binding.tvFilterAll.setSelected(false);
                binding.tvFilterDepthFriend.setSelected(false);
                binding.tvFilterFriend.setSelected(true);
                break;
            case FILTER_DEPTH_FRIEND:
                filterText = "后宫好友消息";
                binding.tvFilterAll.setSelected(false);
                binding.tvFilterDepthFriend.setSelected(true);
                binding.tvFilterFriend.setSelected(false);
                break;
            case FILTER_ALL:
                filterText = "全部消息";
                binding.tvFilterAll.setSelected(true);
                binding.tvFilterDepthFriend.setSelected(false);
                binding.tvFilterFriend.setSelected(false);
                break;
            default:
                break;
        }
        if (listener != null) {
            listener.onFilterChanged(filterText, filterType);
        }
    }

    public void setSortType(int sortType) {
        // Returns early for the current sort, so the listener hears nothing when the same sort is
        // picked again.
        if (sortType == this.sortType) {
            return;
        }
        // An unknown value is stored here while the old sortText and selection stay, and the
        // listener is still called.
        this.sortType = sortType;
        switch (sortType) {
            case SORT_CP_NUM:
                sortText = "CP值排序";
                binding.tvSortDefault.setSelected(false);
                binding.tvSortCpNum.setSelected(true);
                binding.tvSortActiveTime.setSelected(false);
                break;
            case SORT_ACTIVE_TIME:
                sortText = "活跃时间排序";
                binding.tvSortDefault.setSelected(false);
                binding.tvSortCpNum.setSelected(false);
                binding.tvSortActiveTime.setSelected(true);
                break;
            case SORT_DEFAULT:
                sortText = "默认排序";
                binding.tvSortDefault.setSelected(true);
                binding.tvSortCpNum.setSelected(false);
                binding.tvSortActiveTime.setSelected(false);
                break;
            default:
                break;
        }
        if (listener != null) {
            listener.onSortChanged(sortText, sortType);
        }
    }

    public void setFilterChangeListener(FilterChangeListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Becomes visible before the animation starts, so the slide-in is drawn.
        setVisibility(VISIBLE);
        startAnimation(getOpenAnim());
    }
}
