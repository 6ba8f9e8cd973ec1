/*
 * Lists the room's current activity entries and opens an entry's deep link when tapped.
 * hasVisibleActivities and onBeforeShow apply the same filter to entries under
 * KEY_ROOMROOMWONDERFULACTIVITIES: current time strictly between showTime and hiddenTime, showType
 * 0 or 1, and no first-recharge record with state true for the item's taskId. The first only
 * reports whether any entry remains; the second binds the list. Both read the clock and session
 * when called, so the list can differ from the earlier check. showIfAvailable shows the dialog on
 * the current activity and resets the read view's state.
 */
package app.dialog6;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.ActivityItemBean;
import com.branebex.kuoquan.main.bean.FirstRechargeStateBeanRecord;
import com.branebex.kuoquan.main.view.WonderfulActivitiesReadView;

import app.binding.DialogRoomWonderfulActivitiesBinding;
import app.binding.ItemRoomWonderfulActivitiesBinding;
import app.core.ActivityLifecycleTracker;
import app.dialog2.PreShowDialog;
import app.goods.StaticResourceManager;
import app.config2.ConfigUtils;
import app.recycler.AdapterContracts;
import app.session.SessionManager;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.RoomNavigator;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * DESC:精彩活动弹框
 */

public class WonderfulActivitiesDialog extends PreShowDialog<DialogRoomWonderfulActivitiesBinding> {

    /**
     * 是否存在可展示的精彩活动
     */
    public static boolean hasVisibleActivities() {
        ActivityItemBean activityItemBean = StaticResourceManager.getInstance().getActivityItem();
        if (null == activityItemBean) {
            return false;
        }
        List<ActivityItemBean.ActivityEnterItem> exciting = activityItemBean
                .query(ActivityItemBean.KEY_ROOMROOMWONDERFULACTIVITIES);
        // A missing or empty list means nothing to show.
        if (null == exciting || exciting.size() <= 0) {
            return false;
        }
        List<ActivityItemBean.ActivityEnterItem> toShow = new ArrayList<>();
        for (ActivityItemBean.ActivityEnterItem item : exciting) {
            long current = System.currentTimeMillis();
            // Both bounds are strict: with showTime 1000 and hiddenTime 2000, time 1500 passes
            // while 1000 and 2000 do not.
            if (current > item.showTime && current < item.hiddenTime) {
                if (item.showType == 0
                        || item.showType == 1) {
                    toShow.add(item);
                }
            }
        }
        // Second pass drops items whose task already has a first-recharge record with state true.
        Iterator<ActivityItemBean.ActivityEnterItem> iterator = toShow.iterator();
        while (iterator.hasNext()) {
            ActivityItemBean.ActivityEnterItem item = iterator.next();
            FirstRechargeStateBeanRecord record = SessionManager.getInstance().findFirstRechargeRecord(item.taskId);
            if (null != record && record.state) {
                iterator.remove();
            }
        }
        return toShow.size() > 0;
    }

    /**
     * 在当前页面上展示精彩活动弹框
     */
    public static void showIfAvailable() {
        // With no current activity nothing is shown and the read state is not reset.
        Activity currentActivity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (null != currentActivity) {
            new WonderfulActivitiesDialog(currentActivity).show();
            // The read state is reset only after show is called.
            WonderfulActivitiesReadView.resetState();
        }
    }

    public WonderfulActivitiesDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onBeforeShow() {
        // The factory is set before the early returns, so the list is configured even when no data
        // is bound.
        binding.recyclerView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                return new AdapterContracts.BaseViewHolder2.ViewHolderBuilder<ActivityItemBean.ActivityEnterItem, ItemRoomWonderfulActivitiesBinding>(parent) {
                    @Override
                    public void onBind(ItemRoomWonderfulActivitiesBinding binding, ActivityItemBean.ActivityEnterItem item, int position) {
                        ImageLoader2.loadImage(binding.ivPic, ConfigUtils.toFullImageUrl(ConfigUtils.toFullImageUrl(item.icon)));
                        ClickUtils.bindClick(holder.itemView, new Consumer<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                // item.url is used as a config key, and the value found is handled
                                // as a deep link before the dialog closes.
                                RoomNavigator.handleDeepLink(WonderfulActivitiesDialog.this.getContext(), ConfigUtils.getConfigValue(item.url));
                                WonderfulActivitiesDialog.this.dismiss();
                            }
                        });
                    }
                }.getHolder();
            }
        });
        ActivityItemBean activityItemBean = StaticResourceManager.getInstance().getActivityItem();
        if (null == activityItemBean) {
            // These returns skip setNewDate, so the list shows no items.
            return;
        }
        List<ActivityItemBean.ActivityEnterItem> exciting = activityItemBean
                .query(ActivityItemBean.KEY_ROOMROOMWONDERFULACTIVITIES);
        if (null == exciting || exciting.size() <= 0) {
            return;
        }
        List<ActivityItemBean.ActivityEnterItem> toShow = new ArrayList<>();
        for (ActivityItemBean.ActivityEnterItem item : exciting) {
            long current = System.currentTimeMillis();
            if (current > item.showTime && current < item.hiddenTime) {
                if (item.showType == 0
                        || item.showType == 1) {
                    toShow.add(item);
                }
            }
        }
        Iterator<ActivityItemBean.ActivityEnterItem> iterator = toShow.iterator();
        while (iterator.hasNext()) {
            ActivityItemBean.ActivityEnterItem item = iterator.next();
            FirstRechargeStateBeanRecord record = SessionManager.getInstance().findFirstRechargeRecord(item.taskId);
            if (null != record && record.state) {
                iterator.remove();
            }
        }
        // Binds the same filtered entries that hasVisibleActivities counts.
        binding.recyclerView.setNewDate(toShow);
    }
    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public DialogRoomWonderfulActivitiesBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogRoomWonderfulActivitiesBinding.inflate(inflater, container, false);
    }

}
