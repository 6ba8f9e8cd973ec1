/*
 * Binds one user row in a room member list for admin management: avatar, name, sex, ID, an
 * age·constellation·city line, and a button that either shows the user is already an admin or
 * offers to make them one. Tapping the avatar opens the user's detail page. Tapping the button
 * checks the room's admin limit, asks for confirmation, and then hands the user to the
 * InviteListener given at construction. updateHighlight re-renders the ID and name with search
 * matches coloured, and it relies on the userInfo stored by the last bindData call.
 */
package app.blacklist;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import app.binding.ItemRoomOnlineManagerBinding;
import app.dialog2.TwoButtonDialog;
import app.gift.RoomMemberManager;
import app.gift.LantaRenManager;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.RoomNavigator;
import app.util.TimeUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.login.bean.UserInfo;

public class AdminViewHolder extends BaseUserViewHolder<ItemRoomOnlineManagerBinding> {


    /**
     * Receives the confirmed user. It may be null, in which case confirming does nothing.
     */
    public InviteListener listener;
    public UserInfo userInfo;

    public AdminViewHolder(ItemRoomOnlineManagerBinding binding, InviteListener listener) {
        super(binding);
        this.listener = listener;
    }

    @Override
    public void bindData(final UserInfo data, int position) {
        // Kept in a field so that the click handlers and updateHighlight use the user from the
        // most recent bind when this holder is recycled.
        this.userInfo = data;

        binding.ivHead.setAvatarSimple(data.getHeadPic(),
                userInfo.getUserState(),
                userInfo.getHeadgearId(), userInfo.isNewUser());

        binding.tvName.setText(userInfo.getNickName());
        binding.ivSex.setSex(userInfo.getSex());

        binding.tvUserId.setText(String.format(AppUtils.getStringRes(R.string.id_d), userInfo.getSurfing()));

        String age = String.format(AppUtils.getStringRes(R.string.age_d), TimeUtils.getAge(userInfo.getBirthday()));
        String constellation = TimeUtils.getConstellation(userInfo.getBirthday());

        // The city is appended only when present, giving for example age·constellation or
        // age·constellation·city. Both an empty and a null city take the shorter form.
        if (TextUtils.isEmpty(userInfo.getCity())) {
            binding.tvLocation.setText(age + "·" + constellation);
        } else {
            binding.tvLocation.setText(age + "·" + constellation + "·" + userInfo.getCity());
        }


        ClickUtils.setOnClick(binding.ivHead, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                RoomNavigator.openUserDetail(itemView.getContext(), userInfo.getUserId(), 1);
            }
        });

        ClickUtils.setOnClick(binding.tvManagerState, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // The limit is read at click time, not bind time, so the limit in effect when the
                // button is pressed is used. When the count from RoomMemberManager is at or above
                // it, a toast is shown and no dialog opens.
                int maxAdminNum = LantaRenManager.getInstance().getRoomInfo().getMaxAdminNum();
                //超过最大房间管理员数，就不支持继续添加管理员了
                if (RoomMemberManager.getInstance().getMemberCount() >= maxAdminNum) {
                    ToastHelper.showShort("管理员已经到达上限，移除后重试");
                    return;
                }

                new TwoButtonDialog(itemView.getContext())
                        .setExtraText("添加他为房间管理员吗？")
                        .setSubtitle(R.string.text_confirm).setTitleRes(R.string.text_cancel)
                        .setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirm(TwoButtonDialog dialog) {
                                if (listener != null) {
                                    listener.onInvite(userInfo);
                                }
                            }
                        })
                        .setCancelListener(new TwoButtonDialog.OnCancelClickListener() {
                            @Override
                            public void onCancel(TwoButtonDialog dialog) {
                            }
                        })
                        .show();
            }
        });

        // Clicks are turned off for existing admins because the handler above is attached on every
        // bind, whatever the admin state.
        if (RoomMemberManager.getInstance().isAdmin(data)) {
            binding.tvManagerState.setText("管理员");
            binding.tvManagerState.setBackgroundResource(R.drawable.bg_33000000_r16);
            binding.tvManagerState.setTextColor(AppUtils.getColor2(R.color.c_sub_title));
            binding.tvManagerState.setClickable(false);
        } else {
            binding.tvManagerState.setText("设置管理");
            binding.tvManagerState.setBackgroundResource(R.drawable.sel_room_invite);
            binding.tvManagerState.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
            binding.tvManagerState.setClickable(true);
        }
    }

    @Override
    public void updateHighlight(String keyword) {

        SpannableStringBuilder mBuilder = highlightText(keyword, String.format(AppUtils.getStringRes(R.string.id_d), userInfo.getSurfing()), AppUtils.getColor2(R.color.c_sub_title), AppUtils.getColor2(R.color.c_bt_main_color));
        binding.tvUserId.setText(mBuilder);

        mBuilder = highlightText(keyword, userInfo.getNickName(), AppUtils.getColor2(R.color.c_text_main_color), AppUtils.getColor2(R.color.c_bt_main_color));
        binding.tvName.setText(mBuilder);
    }
}
