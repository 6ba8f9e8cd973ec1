/*
 * Notice that points the user to the privacy settings page and is shown at most once per fragment
 * class. showOncePerFragment uses the fragment's class name as a stored flag, so later calls for
 * the same fragment type are skipped while that value is stored.
 */
package app.dialog3;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.binding.FriendPrivacyTipsBinding;
import app.dialog2.BaseDialog;
import app.session.SessionManager;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.SpUtils;

import app.navigation.Navigator;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.userCenter.activity.PrivateSettingActivity;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

public class PrivacyNoticeDialog extends BaseDialog<FriendPrivacyTipsBinding> implements Consumer<View> {
    public final Context context;

    public PrivacyNoticeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        // Dark background with corner radius 8 on the root. This needs binding to be ready right
        // after the super constructor.
        DrawableBuilder.create().setRadius(8).setSolidColorRes(R.color.c_010827).buildDrawable(binding.getRoot());
    }

    public static void showOncePerFragment(Fragment fragment) {
        String sign = fragment.getClass().getName();
        // Shows only when nothing is stored under the class name, a signed-in user exists and that
        // user's disturb setting is off. The flag is written only when the dialog is shown, so a
        // user with disturb on is checked again on every call.
        if (TextUtils.isEmpty(SpUtils.getInstance().getString(sign))){
            if (SessionManager.getInstance().getSelfUser() != null && !SessionManager.getInstance().getSelfUser().getSetting().disturb) {
                new PrivacyNoticeDialog(fragment.getActivity()).show();
                SpUtils.getInstance().putString(sign, sign);
            }
        }
    }

    @Override
    public void setupListeners() {
        setCanceledOnTouchOutside(false);
        ClickUtils.setClickListener(binding.knowText, this);
        ClickUtils.setClickListener(binding.privacyText, this);

    }

    @Override
    public FriendPrivacyTipsBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FriendPrivacyTipsBinding.inflate(inflater, parent, false);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.know:
                dismiss();
                break;
            case R.id.tv_open_privacy:
                // The context must be an AppCompatActivity for this cast. showOncePerFragment
                // passes fragment.getActivity() as that context.
                Navigator navigator = new Navigator((AppCompatActivity) context);
                navigator.startActivity(PrivateSettingActivity.class);
                dismiss();
                break;
        }
    }
}
