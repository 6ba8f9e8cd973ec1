/*
 * Bottom popup for renaming a mic seat in the current room, or resetting its name, through a
 * RoomEditPresenter that answers through the upload-view callbacks. showForMic sets the mic and
 * shows the popup: the activity window switches to pan mode and the keyboard opens after a short
 * delay. Save checks the trimmed name and keeps the popup open until the presenter answers. Reset
 * asks for confirmation, closes the popup at once and sends an empty name with resetCode, so
 * onUploadResult can tell the two outcomes apart.
 */
package app.dialog6;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.bean.MicInfo;

import app.dialog2.ConfirmDialog;

import app.util.AppUtils;
import app.util.ToastHelper;

import androidx.annotation.NonNull;

import app.binding.CustomMicNameBinding;

import app.contract3.FileUploadContract;

import app.presenter2.RoomEditPresenter;

import app.gift.LantaRenManager;

import app.util.KeyboardUtils;
import app.util.ClickUtils;

import io.reactivex.functions.Consumer;

public class MicNamePopup extends PopupWindow implements Consumer<View>,
        FileUploadContract.FileUploadView {

    /**
     * Passed as the request code for a reset and handed back in onUploadResult. Save
     * passes 0, so this value must stay different from 0.
     */
    private static final int resetCode = 2323;
    private final RoomEditPresenter presenter;
    /**
     * Activity resolved from the constructor's context; initView reads its window straight away,
     * so a context that yields no activity fails there.
     */
    private Activity activity;
    private CustomMicNameBinding binding;
    /**
     * The activity window's soft input mode, captured before showAtBottom changes it.
     */
    private int originalSoftInputMode;
    /**
     * Set by showForMic; both buttons read its mic id, so it must be set before any click.
     */
    private MicInfo micInfo;

    public MicNamePopup(@NonNull Context context) {
        super(context);
        presenter = new RoomEditPresenter(this);
        this.activity = KeyboardUtils.getActivity(context);
        initView(context);
    }

    public static void showForMic(Context context, MicInfo micInfo) {
        MicNamePopup micNamePopup = new MicNamePopup(context);
        micNamePopup.micInfo = micInfo;
        micNamePopup.showAtBottom();
    }

    private void initView(Context context) {
        setAnimationStyle(R.style.PopupWindow_Animation);
        originalSoftInputMode = getActivityWindow().getAttributes().softInputMode;
        binding = CustomMicNameBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        setContentView(binding.getRoot());
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        ClickUtils.bindClick(binding.saveButton, this);
        ClickUtils.bindClick(binding.resetButton, this);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void showAtBottom() {
        binding.getRoot().setAlpha(1f);
        // The activity window pans for the keyboard, while the popup itself uses the resize mode
        // set in initView.
        if (originalSoftInputMode != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) {
            getActivityWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // The keyboard is requested 300 ms after the popup is placed on screen rather than at
        // once.
        binding.usernameInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(binding.usernameInput);
            }
        }, 300L);
    }


    private Window getActivityWindow() {
        return activity.getWindow();
    }


    @Override
    public void accept(View view) throws Exception {

        int i = view.getId();
        if (i == R.id.tv_reset_buttom) {
            ConfirmDialog confirmDialog = new ConfirmDialog(activity);
            confirmDialog.setMessage("确定恢复");
            confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Room id and type are read from LantaRenManager at confirm time, not when the
                    // popup opened.
                    int micId = micInfo.getMicId();
                    int roomId = LantaRenManager.getInstance().getRoomId();
                    int roomType = LantaRenManager.getInstance().getRoomType();
                    presenter.updateMicName(roomId, roomType, micId, "", resetCode);
                }
            });
            confirmDialog.show();
            // The popup closes as soon as the confirm dialog shows, so only the confirm dialog
            // stays on screen.
            dismiss();
        } else if (i == R.id.tv_save_buttom) {
            // The name is trimmed and empty text refused; length counts UTF-16 units, so six
            // characters such as "abcdef" exceed the five-character limit.
            String nickname = binding.usernameInput.getText().toString().trim();
            if (TextUtils.isEmpty(nickname)) {
                ToastHelper.showShort("请输入自定义名称");
                return;
            }
            int length = nickname.length();
            if (length > 5) {
                ToastHelper.showShort("最长输入5个字");
                return;
            }
            int micId = micInfo.getMicId();
            int roomId = LantaRenManager.getInstance().getRoomId();
            int roomType = LantaRenManager.getInstance().getRoomType();
            // Request code 0 marks a save; the popup stays open until onUploadResult or
            // onUploadFinished dismisses it.
            presenter.updateMicName(roomId, roomType, micId, nickname, 0);
        }
    }

    @Override
    public void onUploadResult(int code) {
        // resetCode marks a confirmed reset; any other code is treated as a save that was sent for
        // review.
        if (code == resetCode) {
            ToastHelper.showShort("重置已经生效");
        } else {
            ToastHelper.showShort(AppUtils.getStringRes(R.string.you_room_mic_name_already_upload_verify));
        }
        dismiss();
    }

    @Override
    public void onUploadFinished() {
        dismiss();
    }


    @Override
    public void onUploadStart() {
    }

    @Override
    public void onUploadProgress(int code) {
    }
}
