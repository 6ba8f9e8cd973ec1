/*
 * Runs the bottom panel for a room's fire setting, showing either an open button or the clear and
 * close buttons, chosen from the room info held by LantaRenManager. EventBus events show and hide
 * the panel, and a FireStateEvent makes it read the state again. Opening and closing go through
 * fireSwitchPresenter, and clearing goes through clearFirePresenter. Both are built in initView,
 * so initView must run before any click. Each request shows the shared loading dialog, and the
 * matching callback dismisses it and, on success, may post a FireStateEvent.
 */
package app.room.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import app.base.SliceFragment;
import app.binding.SliceRoomFireSettingBinding;
import app.contract3.ClearFireApi;
import app.contract3.MessageContract;
import app.dialog2.LoadingDialog;
import app.dialog2.TwoButtonDialog;
import app.event2.FireSettingDismissEvent;
import app.event2.FireStateEvent;
import app.event2.HideFireSettingEvent;
import app.event2.ShowFireSettingEvent;
import app.gift.LantaRenManager;
import app.presenter2.RoomSettingPresenter;
import app.presenter2.SeatPresenter;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ScreenUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click consumer and as the view for both presenters, so their results arrive on
 * the callbacks below.
 */
public class FireSettingPresenter extends SliceFragment<RoomActivity, SliceRoomFireSettingBinding>
        implements Consumer<View>, MessageContract.MessageView, ClearFireApi.ClearFireListener {


    /**
     * Sends the open and close requests; it is null until initView assigns it.
     */
    public MessageContract.MessageActions fireSwitchPresenter;
    /**
     * Sends the clear request; it is also assigned in initView.
     */
    public ClearFireApi.ClearFireRequester clearFirePresenter;


    @Override
    public void show() {
        // Reads the state before the base class shows the panel, so the buttons match the current
        // room info when it appears.
        refreshFireState();
        super.show();
    }

    @Override
    public void accept(View view) throws Exception {
        // A clicked view whose id matches no case is ignored.
        switch (view.getId()) {
            case R.id.slice_room_fire_setting:
                // Posts the dismiss event before hiding, so listeners learn that the panel was
                // closed from here.
                EventBus.getDefault().post(new FireSettingDismissEvent());
                hide();
                break;
            // Opening sends at once, while clearing and closing ask for confirmation first.
            case R.id.tv_open_fire:  // 打开火力
                requestFireSwitch(true);
                break;
            case R.id.tv_clear_fire:

                // Nothing is sent unless the user confirms in this dialog.
                TwoButtonDialog clearDia = new TwoButtonDialog(getActivity());
                clearDia.setExtraText(AppUtils.getStringRes(R.string.clear_fire_confirm));
                clearDia.setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(TwoButtonDialog dialog) {
                        // 直接清除火力值
                        LoadingDialog.getInstance(getActivity()).show();
                        // Passes the room id, the room type and 0 to applyMic; onSuccessCode or
                        // onErrorCode later dismisses the loading dialog.
                        clearFirePresenter.applyMic(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), 0);
                    }
                });
                clearDia.show();
                break;
            case R.id.tv_close_fire:
                // Closing uses the same request as opening, with false, but only after
                // confirmation.
                TwoButtonDialog closeDia = new TwoButtonDialog(getActivity());
                closeDia.setExtraText(AppUtils.getStringRes(R.string.close_fire_confirm));
                closeDia.setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(TwoButtonDialog dialog) {
                        // 关闭火力
                        requestFireSwitch(false);
                    }
                });
                closeDia.show();
                break;

        }
    }


    /**
     * 设置火力开关显示状态
     */
    public final void setFireVisible(boolean isVisible) {
        // With true, open is hidden and clear and close are shown; false is the reverse. GONE
        // frees the hidden buttons' space.
        if (isVisible) {
            binding.tvOpenFire.setVisibility(View.GONE);
            binding.tvClearFire.setVisibility(View.VISIBLE);
            binding.tvCloseFire.setVisibility(View.VISIBLE);
        } else {
            binding.tvOpenFire.setVisibility(View.VISIBLE);
            binding.tvClearFire.setVisibility(View.GONE);
            binding.tvCloseFire.setVisibility(View.GONE);
        }
    }

    public final void refreshFireState() {
        RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
        // With no room info the panel falls back to the closed state and shows only the open
        // button.
        if (info == null) {
            setFireVisible(false);
        } else {
            setFireVisible(info.isShowFire());
        }
    }

    /**
     * 请求开关火力值
     *
     * @param isOpen t开启 f关闭
     */
    public final void requestFireSwitch(boolean isOpen) {
        try {
            JSONObject object = new JSONObject();
            // The flag is sent as the text "true" or "false", not as a JSON boolean.
            object.put("56", isOpen ? "true" : "false");
            // The loading dialog stays up until onSettingsSaved or showSaveError dismisses
            // it. If building the JSON throws, the catch dismisses it.
            LoadingDialog.getInstance(getActivity()).show();
            // The first argument is null, so the JSON object alone carries the change.
            fireSwitchPresenter.onRoomSettingsSaved(null, object);
        } catch (JSONException e) {
            LoadingDialog.getInstance(getActivity()).dismiss();
            // The exception message is shown to the user as a short toast.
            ToastHelper.showShort(e.getLocalizedMessage());
        }
    }

    @Override
    public void showSaveError(int errCode) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestFailedToast(errCode);
    }

    @Override
    public void onSettingsSaved() {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // Reads the room info again after the save rather than using the requested value; when it
        // is null, only the dialog is dismissed.
        RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
        if (info == null) {
            return;
        }
        setFireVisible(info.isShowFire());
        // Posts 1 when fire is shown and 2 otherwise, and this panel's own FireStateEvent handler
        // then refreshes again.
        EventBus.getDefault().post(new FireStateEvent(info.isShowFire() ? 1 : 2));
    }

    @Override
    public void onSuccessCode(int potentialFire) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // Profits are cleared before the event is posted, so subscribers run after the clear.
        LantaRenManager.getInstance().clearProfits();
        EventBus.getDefault().post(new FireStateEvent(3));
    }

    @Override
    public void onErrorCode(int errCode) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestFailedToast(errCode);
    }

    @Override
    public SliceRoomFireSettingBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomFireSettingBinding.inflate(inflater, container, false);
    }

    @Override
    public Animation getShowAnimation() {
        // Starts 257dp below its resting place and slides up over 200 ms; getHideAnimation runs
        // the reverse.
        int height = ScreenUtils.dpToPx(257);
        TranslateAnimation showAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, height, Animation.ABSOLUTE, 0);
        showAnimation.setDuration(200);
        return showAnimation;
    }

    @Override
    public void initView() {
        // Registering here is what lets ShowFireSettingEvent open the panel later.
        registerEventBus();
        fireSwitchPresenter = new RoomSettingPresenter(this);
        clearFirePresenter = new SeatPresenter(this);

        // Five views share this consumer, and accept tells them apart by id.
        ClickUtils.addClick(binding.rootFrame, this);
        ClickUtils.addClick(binding.llContainer, this);
        ClickUtils.addClick(binding.tvOpenFire, this);
        ClickUtils.addClick(binding.tvClearFire, this);
        ClickUtils.addClick(binding.tvCloseFire, this);
    }

    @Override
    public boolean isTransparent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowFireSettingEvent event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HideFireSettingEvent event) {
        hide();
    }

    /**
     * Priority -100 ranks this below default-priority main-thread subscribers, so for the same
     * event it runs after them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = -100)
    public void onEvent(FireStateEvent event) {
        refreshFireState();
    }

    @Override
    public Animation getHideAnimation() {
        int height = ScreenUtils.dpToPx(257);
        TranslateAnimation hideAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, height);
        hideAnimation.setDuration(200);
        return hideAnimation;
    }

}
