/*
 * A panel that lets the user pick a message filter and a sort order; it slides down from the top
 * and back up again. Every option click goes through accept, which maps the view id to
 * setFilterType or setSortType. Those methods update which option views are selected, store the
 * label and type, and notify the FilterChangeListener; the panel then hides. A click on the panel
 * root also hides it, while a click on the filter container returns without hiding. show and
 * showWithBadgeToggle open the panel, and hideView animates it out and then sets it GONE.
 */
package com.branebex.kuoquan.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;

import app.binding.HomeMessageSortDialogBinding;
import app.util.ClickUtils;
import app.util.ScreenUtils;

public class MessageFriendSortView extends FrameLayout implements Consumer<View> {

    /**
     * Filter codes handled by setFilterType. filterType itself starts at 0, which matches none of
     * them, even though the All option is drawn selected from the start.
     */
    public static final int FILTER_ALL = 1;
    public static final int FILTER_DEPTH_FRIEND = 2;
    public static final int FILTER_FRIEND = 3;

    /**
     * Sort codes. sortType also starts at 0, so a first setSortType(SORT_DEFAULT) passes its
     * same-value check and does notify the listener.
     */
    public static final int SORT_DEFAULT = 1;   // 默认排序
    public static final int SORT_CP_NUM = 2;    // CP值排序
    public static final int SORT_ACTIVE_TIME = 3;   // 活跃时间排序

    public HomeMessageSortDialogBinding binding;

    public int filterType;

    public int sortType;

    /**
     * These starting labels match the All filter and Default sort options that initViews marks as
     * selected.
     */
    public String filterText = "全部消息";
    public String sortText = "默认排序";

    public FilterChangeListener filterChangeListener;

    public interface FilterChangeListener {
        void onFilterChanged(String filterText, int filterType);

        void onSortChanged(String sortText, int sortType);
    }

    public MessageFriendSortView(@NonNull Context context) {
        this(context, null);
    }

    public MessageFriendSortView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageFriendSortView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Making the root clickable lets a tap on the empty background reach the hide handler
        // below, instead of falling through to views beneath the panel.
        setClickable(true);
        initViews(context);
        ClickUtils.bindClick(this, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                hideView();
            }
        });
    }

    public void hideView() {
        // The listener is attached just after startAnimation. This is still in time, because the
        // animation runs on later frames, and its end sets the panel GONE.
        Animation closeAnim = getCloseAnim();
        startAnimation(closeAnim);
        closeAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void initViews(Context context) {
        // Inflates the layout straight into this FrameLayout.
        binding = HomeMessageSortDialogBinding.inflate(LayoutInflater.from(context), this, true);
        // These preset selections match the default filterText and sortText.
        binding.filterAll.setSelected(true);
        binding.sortDefault.setSelected(true);
        ClickUtils.bindClick(binding.filterAll, this);
        ClickUtils.bindClick(binding.filterDepthFriend, this);
        ClickUtils.bindClick(binding.filterFriend, this);
        ClickUtils.bindClick(binding.sortCpNum, this);
        ClickUtils.bindClick(binding.sortDefault, this);
        ClickUtils.bindClick(binding.sortActiveTime, this);
        ClickUtils.bindClick(binding.filterContainer, this);
        ClickUtils.bindClick(binding.sortActiveTimeDialog, this);
        ClickUtils.bindClick(binding.sortCpNumDialog, this);
    }

    public String getFilterText() {
        return filterText;
    }

    public int getFilterType() {
        return filterType;
    }

    public String getSortText() {
        return sortText;
    }

    public int getSortType() {
        return sortType;
    }

    public void setFilterChangeListener(FilterChangeListener filterChangeListener) {
        this.filterChangeListener = filterChangeListener;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
        // An unknown code keeps the old selection and filterText, but still stores the code and
        // notifies. For example, 5 reports the previous text together with 5.
        switch (filterType) {
            case FILTER_ALL:
                this.filterText = "全部消息";
                binding.filterAll.setSelected(true);
                binding.filterDepthFriend.setSelected(false);
                binding.filterFriend.setSelected(false);
                break;
            case FILTER_DEPTH_FRIEND:
                this.filterText = "后宫好友消息";
                binding.filterAll.setSelected(false);
                binding.filterDepthFriend.setSelected(true);
                binding.filterFriend.setSelected(false);
                break;
            case FILTER_FRIEND:
                this.filterText = "CP好友消息";
                binding.filterAll.setSelected(false);
                binding.filterDepthFriend.setSelected(false);
                binding.filterFriend.setSelected(true);
                break;
        }
        // Unlike setSortType, there is no same-value check here, so picking the current filter
        // again notifies again.
        if (filterChangeListener != null) {
            filterChangeListener.onFilterChanged(filterText, filterType);
        }
    }

    public void setSortType(int sortType) {
        // Re-tapping the current sort neither changes the selection nor notifies the listener,
        // although accept still hides the panel.
        if (sortType == this.sortType) return;
        this.sortType = sortType;
        switch (sortType) {
            case SORT_DEFAULT:
                this.sortText = "默认排序";
                binding.sortDefault.setSelected(true);
                binding.sortCpNum.setSelected(false);
                // Each sort option exists both in the panel and as a dialog variant, and both
                // views are kept in the same selected state.
                binding.sortCpNumDialog.setSelected(false);
                binding.sortActiveTime.setSelected(false);
                binding.sortActiveTimeDialog.setSelected(false);
                break;
            case SORT_CP_NUM:
                this.sortText = "CP值排序";
                binding.sortDefault.setSelected(false);
                binding.sortCpNum.setSelected(true);
                binding.sortCpNumDialog.setSelected(true);
                binding.sortActiveTime.setSelected(false);
                binding.sortActiveTimeDialog.setSelected(false);
                break;
            case SORT_ACTIVE_TIME:
                this.sortText = "活跃时间排序";
                binding.sortDefault.setSelected(false);
                binding.sortCpNum.setSelected(false);
                binding.sortCpNumDialog.setSelected(false);
                binding.sortActiveTime.setSelected(true);
                binding.sortActiveTimeDialog.setSelected(true);
                break;
        }
        if (filterChangeListener != null) {
            filterChangeListener.onSortChanged(sortText, sortType);
        }
    }

    /**
     * Does the same as setSortType but without the same-value check, so it always refreshes the
     * views and notifies, even when the type is unchanged.
     */
    public void applySortType(int sortType) {
        this.sortType = sortType;
        switch (sortType) {
            case SORT_DEFAULT:
                this.sortText = "默认排序";
                binding.sortDefault.setSelected(true);
                binding.sortCpNum.setSelected(false);
                binding.sortCpNumDialog.setSelected(false);
                binding.sortActiveTime.setSelected(false);
                binding.sortActiveTimeDialog.setSelected(false);
                break;
            case SORT_CP_NUM:
                this.sortText = "CP值排序";
                binding.sortDefault.setSelected(false);
                binding.sortCpNum.setSelected(true);
                binding.sortCpNumDialog.setSelected(true);
                binding.sortActiveTime.setSelected(false);
                binding.sortActiveTimeDialog.setSelected(false);
                break;
            case SORT_ACTIVE_TIME:
                this.sortText = "活跃时间排序";
                binding.sortDefault.setSelected(false);
                binding.sortCpNum.setSelected(false);
                binding.sortCpNumDialog.setSelected(false);
                binding.sortActiveTime.setSelected(true);
                binding.sortActiveTimeDialog.setSelected(true);
                break;
        }
        if (filterChangeListener != null) {
            filterChangeListener.onSortChanged(sortText, sortType);
        }
    }

    @Override
    public void accept(View view) throws Exception {
        // Both the panel and dialog variants of a sort option map to the same type. Any id that is
        // not listed falls through to hideView.
        switch (view.getId()) {
            case R.id.tv_filter_all:
                setFilterType(FILTER_ALL);
                break;
            case R.id.tv_filter_depth_friend:
                setFilterType(FILTER_DEPTH_FRIEND);
                break;
            case R.id.tv_filter_friend:
                setFilterType(FILTER_FRIEND);
                break;
            case R.id.tv_sort_default:
                setSortType(SORT_DEFAULT);
                break;
            case R.id.tv_sort_cp_num:
            case R.id.tv_sort_cp_num_dialog:
                setSortType(SORT_CP_NUM);
                break;
            case R.id.tv_sort_active_time:
            case R.id.tv_sort_active_time_dialog:
                setSortType(SORT_ACTIVE_TIME);
                break;
            // This early return is the only path that leaves the panel open after a click.
            case R.id.ll_filter_container:
                return;
        }
        hideView();
    }

    public void show() {
        setVisibility(VISIBLE);
        startAnimation(getOpenAnim());
    }

    public Animation getOpenAnim() {
        // Slides in from one full screen height above its place. On a 2400 px tall screen it
        // starts at y = -2400 and reaches 0 in 200 ms; getCloseAnim runs the reverse.
        Animation animation = new TranslateAnimation(0, 0, -ScreenUtils.getRealScreenHeight(), 0);
        animation.setDuration(200l);
        return animation;
    }

    public Animation getCloseAnim() {
        Animation animation = new TranslateAnimation(0, 0, 0, -ScreenUtils.getRealScreenHeight());
        animation.setDuration(200l);
        return animation;
    }

    /**
     * Passing true swaps the filter container for its dialog variant. Passing false leaves both as
     * they are, so an earlier swap stays in effect.
     */
    public void showWithBadgeToggle(boolean badgeVisibility) {
        if (badgeVisibility) {
            binding.filterContainer.setVisibility(GONE);
            binding.filterContainerDialog.setVisibility(VISIBLE);
        }
        show();
    }
}
