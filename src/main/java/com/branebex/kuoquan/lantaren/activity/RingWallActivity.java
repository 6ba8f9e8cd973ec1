/*
 * Shows the room's wall entries held by RingWallManager and, for the room owner, a switch that
 * hides or shows the wall. Room state comes from LantaRenManager and is read when the toolbar
 * title and the switch are built. The screen then repaints on two EventBus events: RefreshEvent
 * after the wall list changes and WallSwitchEvent after the show state changes. Each row reads the
 * switch when it is bound, dimming itself and ignoring its button while the wall is hidden. A
 * row's button takes that user off the wall, and the up-wall button opens UpWallActivity.
 */
package com.branebex.kuoquan.lantaren.activity;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.binding.RingWallBinding;
import app.binding.RingWallBinding2;
import app.config2.ConfigUtils;
import app.core.ActivityLifecycleTracker;
import app.dialog2.TwoButtonDialog;
import events.WallSwitchEvent;
import app.gift.RingWallManager;
import app.gift.LantaRenManager;
import app.recycler.AdapterContracts;
import app.report.RoomReporter;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.util.TimeUtils;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.userCenter.view.swtich.RMSwitch;
import com.branebex.kuoquan.lantaren.bean.RingWallBean;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class RingWallActivity extends BaseActivity<RingWallBinding> implements Consumer<View> {

    @Override
    public RingWallBinding createBinding() {
        return RingWallBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initToolBar(BaseToolBar titleToolBar) {
        // The title counts current entries against kqWallMaxNumber; for example, 3 entries with a
        // maximum of 10 give (3/10). getRoomInfo() must be non-null here. The title is rebuilt
        // from the refresh event so the count stays current.
        titleToolBar.setTitle(String.format("扩圈墙(%d/%d)", RingWallManager.getInstance().getWalls().size(), LantaRenManager.getInstance().getRoomInfo().kqWallMaxNumber));
        titleToolBar.hideLine();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        if (LantaRenManager.getInstance().isRoomOwner()) {
            // The switch container is made visible only for the owner, and for everyone else it
            // keeps its layout default.
            binding.switchContainer.setVisibility(View.VISIBLE);
        }
        // The switch is checked while the wall is hidden
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // Missing room info falls into the checked state, which is the same as a hidden wall. This
        // state is applied before the listener below is registered.
        if (roomInfo != null && roomInfo.isShowWall()) {
            binding.wallSwitch.setChecked(false);
        } else {
            binding.wallSwitch.setChecked(true);
        }
        binding.wallSwitch.addSwitchListener(new RMSwitch.SwitchListener() {
            @Override
            public void onCheckedChanged(RMSwitch rmSwitch, boolean isChecked) {
                // Checked means hidden: the close click is reported with the current time, and
                // then the manager is asked to hide this room's wall.
                if (isChecked) {
                    RoomReporter.INSTANCE.reportRoomClickCloseKqk("1", System.currentTimeMillis());
                    RingWallManager.getInstance().hideWall(LantaRenManager.getInstance().getRoomId());
                } else if (LantaRenManager.getInstance().getRoomInfo().getRoomShowDataType() == 1
                        && RingWallManager.getInstance().getWalls().size() > 0) {
                    // The dialog uses the activity the tracker reports as current as its context.
                    Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
                    TwoButtonDialog dialog = new TwoButtonDialog(activity);
                    dialog.setExtraText(AppUtils.getStringRes(R.string.open_wall_confirm_close_topic));
                    dialog.setCanceledOnTouchOutside(false);
                    // Confirming shows the wall. Cancelling calls onEvent(WallSwitchEvent)
                    // directly, which resets the switch from the room's stored state and redraws
                    // the rows.
                    dialog.setConfirmListener(twoButtonDialog -> confirmCloseWall(twoButtonDialog)).setCancelListener(new TwoButtonDialog.OnCancelClickListener() {
                        @Override
                        public void onCancel(TwoButtonDialog dialog) {
                            onEvent(new WallSwitchEvent());
                        }
                    }).show();
                } else {
                    RingWallManager.getInstance().showWall(LantaRenManager.getInstance().getRoomId());
                }
            }

            private void confirmCloseWall(TwoButtonDialog twoButtonDialog) {
                RingWallManager.getInstance().showWall(LantaRenManager.getInstance().getRoomId());
            }
        });

        binding.recyclerView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public int getCount() {
                // Each time the adapter asks for the count, the failed view is shown for zero
                // entries and hidden otherwise. This keeps the empty state in step with the list.
                if (super.getCount() > 0) {
                    binding.failedView.setVisibility(View.GONE);
                } else {
                    binding.failedView.setVisibility(View.VISIBLE);
                }
                return super.getCount();
            }

            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                return new RingWallViewHolder(parent).getHolder();
            }
        });
        binding.recyclerView.setList(RingWallManager.getInstance().getWalls());
        ClickUtils.setOnClick(binding.upWall, this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RingWallManager.RefreshEvent event) {
        // Redraws the rows, shows the failed view when no entries remain, and rebuilds the title
        // so the count matches the list.
        binding.recyclerView.notifyAdapterChanged();
        if (RingWallManager.getInstance().getWalls().size() == 0) {
            binding.failedView.setVisibility(View.VISIBLE);
        }
        initToolBar(binding.toolbar);
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.iv_up_wall) {//上墙
            navigator.open(UpWallActivity.class);
        }
    }

    /**
     * 圈墙开关
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WallSwitchEvent event) {
        // Resyncs the switch from the room's stored state, where shown means unchecked. It then
        // redraws so rows update their dimming and button behaviour.
        if (LantaRenManager.getInstance().getRoomInfo().isShowWall()) {
            binding.wallSwitch.setChecked(false);
        } else {
            binding.wallSwitch.setChecked(true);

        }
        binding.recyclerView.notifyAdapterChanged();
    }

    public class RingWallViewHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<RingWallBean, RingWallBinding2> {

        public RingWallViewHolder(ViewGroup parent) {
            super(parent);
            // The top content bar gets a top-left to bottom-right gradient, three corners of 12
            // and a bottom-right corner of 2. The bottom button gets radius 10 and a width-1
            // stroke.
            DrawableBuilder builder = DrawableBuilder.create();
            builder.setTopLeftRadius(12);
            builder.setBottomLeftRadius(12);
            builder.setTopRightRadius(12);
            builder.setBottomRightRadius(2);
            builder.gradientColors(GradientDrawable.Orientation.TL_BR, R.color.c_6096ff, R.color.c_9c4eff)
                    .buildDrawable(binding.llContentTop);
            DrawableBuilder builder1 = DrawableBuilder.create();
            builder1.setRadius(10);
            builder1.setStrokeWidthAndColorRes(1, R.color.c_ffffff);
            builder1.buildDrawable(binding.tvButtom);
        }

        @Override
        public void onBind(RingWallBinding2 binding2, RingWallBean ringWallBean, int pos) {
            RingWallBean wall = ringWallBean;
            // Rows are dimmed to half opacity while the wall is hidden. Both branches set alpha
            // because holders are recycled.
            if (RingWallActivity.this.binding.wallSwitch.isChecked()) {
                holder.itemView.setAlpha(0.5f);
            } else {
                holder.itemView.setAlpha(1f);
            }

            // With recommend text, the top bar shows and the content block is pushed down 14dp.
            // Without it, the margin is reset to 0 so a reused holder drops the earlier offset.
            if (!TextUtils.isEmpty(wall.getRecommendContent())) {
                binding2.llContentTop.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding2.flContent.getLayoutParams();
                layoutParams.topMargin = ScreenUtils.dpToPx(14);
                binding2.flContent.setLayoutParams(layoutParams);
            } else {
                binding2.llContentTop.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding2.flContent.getLayoutParams();
                layoutParams.topMargin = 0;
                binding2.flContent.setLayoutParams(layoutParams);
            }
            // Both avatar-style images load thumbnail URLs derived by ConfigUtils from the entry's
            // head picture fields.
            ImageLoader2.loadImage(binding2.pic, ConfigUtils.toThumbnailUrl(wall.getLastEditUserHeadPic()));
            binding2.tvPicDesc.setText(wall.getRecommendContent());
            binding2.ivHead.setAvatarSimple(wall.getHeadPic(), wall.getState(), wall.getHeadgearId(), wall.isNewUser());
            if (TextUtils.isEmpty(wall.getUserDesc())) {
                binding2.ftContentDesc.setVisibility(View.GONE);
            } else {
                binding2.ftContentDesc.setVisibility(View.VISIBLE);
            }
            binding2.ftContentDesc.setText(wall.getUserDesc());
            binding2.tvName.setText(wall.getNickName());
            binding2.ivSex.setImageResource(wall.getSex() == 1 ? R.mipmap.ic_male : R.mipmap.ic_female);
            String age = String.format(AppUtils.getStringRes(R.string.age_d), TimeUtils.getAge(wall.getBirthday()));
            String consellation = TimeUtils.getConstellation(wall.getBirthday());
            binding2.tvLocation.setText(age + "·" + consellation);

            // Counts of 10000 and above show whole ten-thousands, the unit character, and the
            // thousands digit when it is nonzero. For example, 23456 gives w=2, v=3, shown as 2,
            // unit, 3, while 20456 gives v=0 and shows only 2 and the unit. Below 10000 the raw
            // number is shown, such as 9999.
            String s2 = "";
            int w = wall.getCpNumber() / 10000;
            int v = (wall.getCpNumber() % 10000) / 1000;
            if (wall.getCpNumber() >= 10000) {
                if (v > 0) {
                    s2 = s2 + v;
                }
                s2 = w + "万" + s2;
            } else {
                s2 = s2 + wall.getCpNumber();
            }
            binding2.tvApplyNum.setText(s2);
            // A count of 0 hides the whole apply block instead of showing a zero.
            if (wall.getCpNumber() == 0) {
                binding2.llApplyNum.setVisibility(View.GONE);
            } else {
                binding2.llApplyNum.setVisibility(View.VISIBLE);
            }


            ImageLoader2.loadImage(binding2.niRecommendUser, ConfigUtils.toThumbnailUrl(wall.getLastOperationUserHeadPic()));
            // Shows the last operating user's name and the update time, formatted as
            // year/month/day in the default locale.
            binding2.tvUpWallTime.setText(String.format("%s" + "在" + "%s上墙", wall.getLastOperationUserName(),
                    TimeUtils.formatTime(wall.getUpdateTime(), new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()))));

            ClickUtils.setOnClick(binding2.tvButtom, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Taps do nothing while the wall is hidden. Otherwise the user leaves the wall
                    // only if the manager still reports them on it.
                    if (RingWallActivity.this.binding.wallSwitch.isChecked()) {
                        return;
                    }
                    if (RingWallManager.getInstance().isOnWall(wall.getUserId()) == true) {
                        RingWallManager.getInstance().leaveWall(wall.getUserId());
                    }
                }
            });
        }
    }
}
