package vipdialog;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.branebex.kuoquan.vip.activity.MembershipCenterActivity;

import app.dialog2.ConfirmDialog2;
import app.util.RoomNavigator;

/**
 * Asks a user without membership to open it: confirming goes to the membership centre. from says
 * where the user met the members-only item (4: the gift panel); userId is the user it is for.
 */
public class VipOpenDialog extends ConfirmDialog2 {

    public final int from;
    public final String userId;

    public VipOpenDialog(@NonNull Activity activity, int from, String userId) {
        super(activity);
        this.from = from;
        this.userId = userId;
        setTitleAndContent("会员专属", "开通会员后即可使用");
        setConfirmText("去开通");
        setCancelText("取消");
        setListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                dismiss();
                RoomNavigator.startActivitySafely(activity, MembershipCenterActivity.class);
            }

            @Override
            public void onCancel() {
                dismiss();
            }
        });
    }
}
