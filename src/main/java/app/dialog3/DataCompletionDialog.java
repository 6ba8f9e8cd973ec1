/*
 * Asks a user whose profile sex is neither 1 nor 2 to pick one, and saves the choice through
 * UserInfoPresenter. checkAndShow decides whether to show the dialog and registers it as its own
 * confirm and cancel listener. The confirm path saves "1" and the cancel path saves "2". On
 * success the session user is updated and a SexEvent is posted on the default EventBus; on failure
 * a request-failed toast is shown. Both paths dismiss the loading dialog and this one.
 */
package app.dialog3;

import android.content.Context;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.login.bean.UserInfo;

import app.dialog2.LoadingDialog;
import app.dialog2.TwoButtonDialog;
import app.presenter5.UserInfoPresenter;
import app.session.SessionManager;
import app.userpanel.UserSettingsContract;
import app.util.AppUtils;
import app.util.DrawableBuilder;
import app.util.ToastHelper;

import androidx.annotation.NonNull;
import org.greenrobot.eventbus.EventBus;

public class DataCompletionDialog extends TwoButtonDialog implements TwoButtonDialog.OnConfirmClickListener, TwoButtonDialog.OnCancelClickListener {
    public static String TAG_DATA_COMPLETION = "Data_completion";

    public DataCompletionDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns true when the stored sex is already 1 or 2, so the caller can go on. Otherwise it
     * shows the dialog and returns false, and the choice arrives later through SexEvent.
     */
    public static boolean checkAndShow(Context context) {
        UserInfo selfInfo = UserInfo.buildSelf();
        if (selfInfo.getSex() == 1 || selfInfo.getSex() == 2) {
            return true;
        }
        DataCompletionDialog dataCompletionDialog = new DataCompletionDialog(context);
        dataCompletionDialog.setConfirmListener(dataCompletionDialog);
        dataCompletionDialog.setCancelListener(dataCompletionDialog);
        dataCompletionDialog.show();
        return false;
    }

    @Override
    public void onConfirm(TwoButtonDialog dialog) {
        UserInfoPresenter presenter = new UserInfoPresenter(new UserSettingsContract.UserSettingsView() {
            @Override
            public void showSaveResult(int failedResId) {
                AppUtils.showRequestFailedToast(failedResId);
                LoadingDialog.getInstance(getContext()).dismiss();
                DataCompletionDialog.this.dismiss();
            }

            @Override
            public void onSettingsChanged() {
                // The local session copy changes only after the save reports success, so it
                // matches the saved value.
                SessionManager.getInstance().getSelfUser().setSex(1);
                LoadingDialog.getInstance(getContext()).dismiss();
                ToastHelper.showShort("修改性别成功");
                DataCompletionDialog.this.dismiss();
                EventBus.getDefault().post(new SexEvent(1));
            }
        });
        // Starts the save; the result comes back through one of the two view callbacks above.
        presenter.setGender("1");
    }

    @Override
    public void onCancel(TwoButtonDialog dialog) {
        UserInfoPresenter presenter = new UserInfoPresenter(new UserSettingsContract.UserSettingsView() {
            @Override
            public void showSaveResult(int failedResId) {
                AppUtils.showRequestFailedToast(failedResId);
                LoadingDialog.getInstance(getContext()).dismiss();
                DataCompletionDialog.this.dismiss();
            }

            @Override
            public void onSettingsChanged() {
                SessionManager.getInstance().getSelfUser().setSex(2);
                LoadingDialog.getInstance(getContext()).dismiss();
                ToastHelper.showShort("修改性别成功");
                DataCompletionDialog.this.dismiss();
                EventBus.getDefault().post(new SexEvent(2));
            }
        });
        presenter.setGender("2");
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // Touching outside cannot close the prompt, so a button must be pressed to leave it.
        setCanceledOnTouchOutside(false);
        setExtraText("先选一下性别,让我们更好的为你推荐可能喜欢你的人~");
        getSubtitleView().setText("男");
        getTitleView().setText("女");
        getTitleView().setTextColor(AppUtils.getColor2(R.color.c_ffffff));
        getSubtitleView().setTextColor(AppUtils.getColor2(R.color.c_ffffff));
        // One builder with radius 18 is reused, and each setSolidColorRes call changes the fill
        // before that button's background is built.
        DrawableBuilder builder = DrawableBuilder.create().setRadius(18);
        builder.setSolidColorRes(R.color.c_32c5ff).buildDrawable(getSubtitleView());
        builder.setSolidColorRes(R.color.c_ff3dc8).buildDrawable(getTitleView());
    }

    /**
     * Carries the saved value, 1 or 2, and is posted after a successful change.
     */
    public static class SexEvent {
        public int sex;

        public SexEvent(int sex) {
            this.sex = sex;
        }

    }
}
