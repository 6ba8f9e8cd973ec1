/*
 * Drop-down panel for the message list with two independent option groups. The filter group has
 * FILTER_ALL, FILTER_DEPTH_FRIEND and FILTER_FRIEND; the sort group has SORT_DEFAULT, SORT_CP_NUM
 * and SORT_ACTIVE_TIME. Tapping an option updates the selected state in its group, stores the type
 * and label, notifies OnFilterChangeListener and closes the panel. A tap on the container itself
 * does nothing. The panel slides in from above the screen and slides back out, 200 ms each way.
 */
package app.dialog3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import app.binding.HomeMessageSortDialogBinding;
import app.dialog2.BaseDialog;
import app.util.ClickUtils;
import app.util.ScreenUtils;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

public class MessageFilterDialog extends BaseDialog<HomeMessageSortDialogBinding> implements Consumer<View> {

    public static final int SORT_DEFAULT = 1;
    public static final int SORT_CP_NUM = 2;
    public static final int SORT_ACTIVE_TIME = 3;

    public static final int FILTER_ALL = 1;
    public static final int FILTER_DEPTH_FRIEND = 2;
    public static final int FILTER_FRIEND = 3;

    /**
     * Label passed to the listener with the filter type. It starts as the all-messages text.
     */
    public String filterText = "全部消息";
    public String sortText = "默认排序";

    /**
     * Both fields start at 0, which matches no constant, until an option is chosen. setupListeners
     * marks the all and default views selected but does not change these fields.
     */
    public int filterType;
    public int sortType;


    public OnFilterChangeListener listener;

    public MessageFilterDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    public HomeMessageSortDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return HomeMessageSortDialogBinding.inflate(inflater, parent, false);
    }

    @Override
    public void setupListeners() {
        binding.filterAll.setSelected(true);
        binding.sortDefault.setSelected(true);

        ClickUtils.setClickListener(binding.filterAll, this);
        ClickUtils.setClickListener(binding.filterDepthFriend, this);
        ClickUtils.setClickListener(binding.filterFriend, this);
        ClickUtils.setClickListener(binding.sortActiveTime, this);
        ClickUtils.setClickListener(binding.sortDefault, this);
        ClickUtils.setClickListener(binding.sortCpNum, this);


        // The container is registered so its taps reach accept. accept returns early for it, which
        // keeps the panel open.
        ClickUtils.setClickListener(binding.filterContainer, this);


    }


    @Override
    public Animation getEnterAnimation() {
        // 创建从屏幕顶部到底部的动画
        TranslateAnimation anim = new TranslateAnimation(
                0,                     // x轴初始位置（相对自身）
                0,                     // x轴结束位置（相对自身）
                -ScreenUtils.getRealScreenHeight(), // y轴初始位置（屏幕外顶部）
                0                      // y轴结束位置（显示在原始位置）
        );
        anim.setDuration(200); // 动画持续时间，单位：毫秒
        return anim;
    }

    @Override
    public Animation getExitAnimation() {
        // 创建从屏幕底部到顶部的动画
        TranslateAnimation anim = new TranslateAnimation(
                0,
                0,
                0,
                -ScreenUtils.getRealScreenHeight()
        );
        anim.setDuration(200);
        return anim;
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.tv_sort_default: {
                selectSort(SORT_DEFAULT);
                break;
            }
            case R.id.tv_sort_cp_num: {
                selectSort(SORT_CP_NUM);
                break;
            }
            case R.id.tv_sort_active_time: {
                selectSort(SORT_ACTIVE_TIME);
                break;
            }
            case R.id.tv_filter_all: {
                selectFilter(FILTER_ALL);
                break;
            }
            case R.id.tv_filter_depth_friend: {
                selectFilter(FILTER_DEPTH_FRIEND);
                break;
            }
            case R.id.tv_filter_friend: {
                selectFilter(FILTER_FRIEND);
                break;
            }

            case R.id.ll_filter_container: {
                return;
            }

        }
        // Any option tap, and any unlisted id, closes the panel after the selection is applied.
        dismiss();
    }

    public void selectFilter(int filterType) {
        // Unlike selectSort, there is no early return on a repeat, so choosing the current filter
        // again still notifies the listener. A value outside the three constants is stored but
        // leaves the label and the views unchanged.
        this.filterType = filterType;
        switch (filterType) {
            case FILTER_ALL: {
                filterText = "全部消息";
                binding.filterAll.setSelected(true);
                binding.filterDepthFriend.setSelected(false);
                binding.filterFriend.setSelected(false);
                break;
            }
            case FILTER_DEPTH_FRIEND: {
                filterText = "后宫好友消息";
                binding.filterAll.setSelected(false);
                binding.filterDepthFriend.setSelected(true);
                binding.filterFriend.setSelected(false);

                break;
            }
            case FILTER_FRIEND: {
                filterText = "CP好友消息";

                binding.filterAll.setSelected(false);
                binding.filterDepthFriend.setSelected(false);
                binding.filterFriend.setSelected(true);
                break;
            }

        }

        // The listener gets the label and the chosen type. With no listener set, only local state
        // changes.
        if (listener != null) {
            listener.onFilterChanged(filterText, filterType);
        }


    }
    public void selectSort(int sortType) {
        // Choosing the current sort again is ignored completely, with no listener call. Because
        // sortType starts at 0, the first SORT_DEFAULT tap still goes through and notifies.
        if (sortType == this.sortType) {
            return;
        }
        this.sortType = sortType;
        switch (sortType) {
            case SORT_DEFAULT: {
                sortText = "默认排序";
                binding.sortDefault.setSelected(true);
                binding.sortCpNum.setSelected(false);
                binding.sortActiveTime.setSelected(false);

                break;
            }
            case SORT_CP_NUM: {
                sortText = "CP值排序";
                binding.sortDefault.setSelected(false);
                binding.sortCpNum.setSelected(true);
                binding.sortActiveTime.setSelected(false);

                break;
            }
            case SORT_ACTIVE_TIME: {
                sortText = "活跃时间排序";

                binding.sortDefault.setSelected(false);
                binding.sortCpNum.setSelected(false);
                binding.sortActiveTime.setSelected(true);

                break;
            }
        }

        if (listener != null) {
            listener.onSortChanged(sortText, sortType);
        }
    }

    public void setListener(OnFilterChangeListener listener) {
        this.listener = listener;
    }

    public int getFilterType() {
        return filterType;
    }

    public int getSortType() {
        return sortType;
    }
    public String getFilterText() {
        return filterText;
    }

    public String getSortText() {
        return sortText;
    }

    /**
     * The two methods are called separately, one for each option group, never together.
     */
    public interface OnFilterChangeListener {
        void onSortChanged(String text, int sortType);

        void onFilterChanged(String filterText, int filterType);
    }
}
