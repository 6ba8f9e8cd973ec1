/*
 * Shows or hides a bottom card whose label, ringWallNum, posts a RingWallClickEvent when tapped.
 * initView and each RingWallStateEvent read the room info from LantaRenManager. Any show-data type
 * other than 2, including missing room info, hides the card; otherwise the isShowWall flag
 * decides. The event handler then lets the event's text or enabled flag settle the final
 * visibility and label, so until the first event arrives only updateWallState governs the card.
 */
package app.room.ui2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;

import app.base.SliceFragment;
import app.binding.RoomRingWallCloseBottomBinding;
import app.event2.RingWallClickEvent;
import app.event2.RingWallStateEvent;
import app.gift.LantaRenManager;
import app.util.ClickUtils;
import app.util.DrawableBuilder;

import org.greenrobot.eventbus.ThreadMode;
import androidx.annotation.NonNull;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 包括关闭与开启扩圈卡
 */
public class RoomExpandCardView extends SliceFragment<RoomActivity, RoomRingWallCloseBottomBinding> {
    @Override
    public RoomRingWallCloseBottomBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomRingWallCloseBottomBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        registerEventBus();
        // Gives the label a rounded background with a radius of 24 and a fixed colour resource
        // before the click handler is attached.
        DrawableBuilder builder = DrawableBuilder.create().setRadius(24).setSolidColorRes(R.color.c_1affffff);
        builder.buildDrawable(binding.ringWallNum);
        ClickUtils.setOnClick(binding.ringWallNum, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                EventBus.getDefault().post(new RingWallClickEvent());
            }
        });
        updateWallState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RingWallStateEvent event) {
        int showType = LantaRenManager.getInstance().getRoomInfo() != null ? LantaRenManager.getInstance().getRoomInfo().getRoomShowDataType() : 0;
        if (showType != 2) {
            hide();
            return;
        }

        show();
        boolean isShowWall = false;
        if (LantaRenManager.getInstance().getRoomInfo() != null) {
            isShowWall = LantaRenManager.getInstance().getRoomInfo().isShowWall();
        }
        if (isShowWall) {
            show();
        } else {
            hide();
        }

        // A non-empty text becomes the label and keeps the card visible. With no text, enabled
        // true hides the card and enabled false shows it with the fixed expand label. Whatever the
        // isShowWall check above set is replaced by this branch.
        if (!TextUtils.isEmpty(event.text)) {
            binding.ringWallNum.setText(event.text);
            show();

        } else if (event.enabled) {
            hide();
        } else {
            show();
            binding.ringWallNum.setText("展开扩圈卡");
        }
    }

    /**
     * Sets visibility from the room info alone, without touching the label. initView calls it
     * once, so the card starts in the right state before any RingWallStateEvent.
     */
    public final void updateWallState() {
        int showType = LantaRenManager.getInstance().getRoomInfo() != null ? LantaRenManager.getInstance().getRoomInfo().getRoomShowDataType() : 0;
        if (showType != 2) {
            hide();
            return;
        }

        show();
        boolean isShowWall = false;
        if (LantaRenManager.getInstance().getRoomInfo() != null) {
            isShowWall = LantaRenManager.getInstance().getRoomInfo().isShowWall();
        }
        if (isShowWall) {
            show();
        } else {
            hide();
        }
    }

}
