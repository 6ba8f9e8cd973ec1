/*
 * A slide-up panel that switches the room's gif display on or off or clears it. Clicks arrive in
 * accept. Opening and closing send a settings body through firePresenter, and clearing calls
 * fireSettingPresenter.applyMute after a confirmation dialog. Each request first shows the shared
 * LoadingDialog, and each result callback dismisses it again. The three buttons are driven only by
 * RoomInfo.isShowGif() from LantaRenManager, re-read on show and on every GifStateEvent. initView
 * creates both presenters, so clicks depend on it having run.
 */
package app.room.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.SliceActivity;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import app.base.SliceFragment;
import app.binding.SliceRoomGifSettingBinding;
import app.contract3.ClearFireApi;
import app.contract3.MessageContract;
import app.dialog2.LoadingDialog;
import app.dialog2.TwoButtonDialog;
import app.event2.ShowGifSettingEvent;
import app.event2.HidePanelEvent;
import app.event2.FireSettingClickEvent;
import app.event2.GifStateEvent;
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

public class RoomGifFragment
        extends SliceFragment<RoomActivity, SliceRoomGifSettingBinding>
        implements Consumer<View>, MessageContract.MessageView, ClearFireApi.ClearFireListener {

    /**
     * Created in initView with this fragment as the MessageView, so its results come back through
     * onSettingsSaved or showSaveError.
     */
    public MessageContract.MessageActions firePresenter;
    /**
     * Created in initView with this fragment as the ClearFireListener and used only by the clear
     * confirmation; its results arrive in onSuccessCode or onErrorCode.
     */
    public ClearFireApi.ClearFireRequester fireSettingPresenter;

    @Override
    public void show() {
        // Refreshing before super.show() means the buttons already match the current room info
        // when the panel animates in.
        refreshGifVisibility();
        super.show();
    }

    @Override
    public boolean isTransparent() {
        return true;
    }

    @Override
    public void accept(View view) throws Exception {
        // root and llContainer are also wired to this listener but match no case, so taps on them
        // do nothing here.
        switch (view.getId()) {
            case R.id.slice_room_fire_setting:
                // The event is posted first and the panel is then hidden.
                EventBus.getDefault().post(new FireSettingClickEvent());
                hide();
                break;

            case R.id.tv_open_fire:
                // Opening runs at once; clearing and closing each wait for a confirmation dialog.
                sendGifSwitch(true);
                break;

            case R.id.tv_clear_fire:
                final TwoButtonDialog clearDialog = new TwoButtonDialog(getActivity());
                clearDialog.setExtraText(AppUtils.getStringRes(R.string.clear_gif_confirm));
                clearDialog.setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(TwoButtonDialog dialog) {
                        // The loading dialog goes up before the request so onSuccessCode or
                        // onErrorCode can dismiss it.
                        LoadingDialog.getInstance(getActivityStatic(RoomGifFragment.this)).show();
                        // Sends the current room id and room type with 0 as the last argument.
                        getSettingPresenterStatic(RoomGifFragment.this).applyMute(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), 0);
                    }
                });
                clearDialog.show();
                break;

            case R.id.tv_close_fire:
                final TwoButtonDialog closeDialog = new TwoButtonDialog(getActivity());
                closeDialog.setExtraText(AppUtils.getStringRes(R.string.close_gif_confirm));
                closeDialog.setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(TwoButtonDialog dialog) {
                        // Closing reuses the same settings request as opening, with false.
                        sendGifSwitchStatic(RoomGifFragment.this, false);
                    }
                });
                closeDialog.show();
                break;
        }
    }

    /**
     * The two layouts are exclusive: open shows clear and close, and closed shows only open.
     */
    public final void showGifView(boolean isOpen) {
        if (isOpen) {
            binding.tvOpenFire.setVisibility(View.GONE);
            binding.tvClearFire.setVisibility(View.VISIBLE);
            binding.tvCloseFire.setVisibility(View.VISIBLE);
        } else {
            binding.tvOpenFire.setVisibility(View.VISIBLE);
            binding.tvClearFire.setVisibility(View.GONE);
            binding.tvCloseFire.setVisibility(View.GONE);
        }
    }

    public final void refreshGifVisibility() {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // Without room info the panel falls back to the closed layout, offering only the open
        // button.
        if (roomInfo == null) {
            showGifView(false);
        } else {
            showGifView(roomInfo.isShowGif());
        }
    }

    public final void sendGifSwitch(boolean isOpen) {
        try {
            JSONObject body = new JSONObject();
            // The flag is sent as the string "true" or "false", not as a JSON boolean.
            body.put("71", isOpen ? "true" : "false");
            LoadingDialog.getInstance(getActivity()).show();
            // The response arrives asynchronously in onSettingsSaved or showSaveError, and both
            // dismiss the loading dialog shown just above.
            firePresenter.onRoomSettingsSaved(null, body);
        } catch (JSONException e) {
            LoadingDialog.getInstance(getActivity()).dismiss();
            ToastHelper.showShort(e.getLocalizedMessage());
        }
    }

    @Override
    public void showSaveError(int code) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestFailedToast(code);
    }

    @Override
    public void onSettingsSaved() {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // The buttons are set from the manager's room info, not from the value that was sent.
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) return;
        showGifView(roomInfo.isShowGif());
        // For example, isShowGif() true posts GifStateEvent(1) and false posts 2; this class's own
        // GifStateEvent subscriber then refreshes the buttons a second time.
        int eventType = roomInfo.isShowGif() ? 1 : 2;
        EventBus.getDefault().post(new GifStateEvent(eventType));
    }

    @Override
    public void onSuccessCode(int receiveGiftNum) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // A successful clear resets the manager's profits and broadcasts type 3, kept apart from
        // the 1 and 2 used by onSettingsSaved.
        LantaRenManager.getInstance().clearProfits();
        EventBus.getDefault().post(new GifStateEvent(3));
    }

    @Override
    public void onErrorCode(int code) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestFailedToast(code);
    }

    @Override
    public Animation getShowAnimation() {
        // Starts 257 dp below its rest position and slides up over 200 ms; getHideAnimation uses
        // the same distance in reverse, so change both together.
        int height = ScreenUtils.dpToPx(257);
        TranslateAnimation animation = new TranslateAnimation(0, 0, height, 0);
        animation.setDuration(200);
        return animation;
    }

    @Override
    public void initView() {
        // Registering here lets ShowGifSettingEvent, HidePanelEvent and GifStateEvent reach the
        // subscribers below.
        registerEventBus();

        firePresenter = new RoomSettingPresenter(this);
        fireSettingPresenter = new SeatPresenter(this);

        ClickUtils.setClickListener(binding.root, this);
        ClickUtils.setClickListener(binding.llContainer, this);

        ClickUtils.setClickListener(binding.tvOpenFire, this);
        ClickUtils.setClickListener(binding.tvClearFire, this);
        ClickUtils.setClickListener(binding.tvCloseFire, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowGifSettingEvent event) {
        this.show();
    }

    @Override
    public Animation getHideAnimation() {
        int height = ScreenUtils.dpToPx(257);
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, height);
        animation.setDuration(200);
        return animation;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final HidePanelEvent event) {
        this.hide();
    }

    /**
     * EventBus delivers higher priorities first, so -100 makes this refresh run after other
     * subscribers to the same event on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = -100)
    public void onEvent(final GifStateEvent event) {
        refreshGifVisibility();
    }

    @Override
    public SliceRoomGifSettingBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomGifSettingBinding.inflate(inflater, container, false);
    }

    /**
     * Used by the close dialog's anonymous listener to reach sendGifSwitch on the enclosing
     * fragment.
     */
    public static void sendGifSwitchStatic(RoomGifFragment $this, final boolean isOpen) {
        $this.sendGifSwitch(isOpen);
    }

    /**
     * Used by the clear dialog's listener to get the activity for the loading dialog.
     */
    public static SliceActivity getActivityStatic(RoomGifFragment $this) {
        return $this.getActivity();
    }

    /**
     * Used by the clear dialog's listener to reach fireSettingPresenter.
     */
    public static ClearFireApi.ClearFireRequester getSettingPresenterStatic(RoomGifFragment $this) {
        return $this.fireSettingPresenter;
    }
}
