/*
 * Fills one row of a user search list used to appoint room admins. The row shows avatar, sex,
 * nickname, id number, an age·constellation·city line and a button whose look depends on whether
 * the user is already an admin. bind stores the user in userInfo, which highlightKeyword and the
 * click handlers read later, so bind must run first. Appointing goes through a check against the
 * room's admin cap and a confirm dialog before the listener receives the user.
 */
package com.telvavan.yindui.lantaren.holder;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import utils.ClickUtils;
import utils.DateUtils;
import utils.ResUtils;
import utils.ToastUtils;
import utils.UserPageUtils;

import butterknife.BindView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.common.dialog.ConfirmDialog;
import com.telvavan.yindui.common.views.SexImageView;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.view.UserPicView;

import io.reactivex.functions.Consumer;

import search.SearchUserHolder;

import manager.RoomAdminManager;
import manager.RoomManager;

public class RoomSearchAdminHolder extends SearchUserHolder {

    @BindView(R.id.iv_head) public UserPicView      ivHead;
    @BindView(R.id.iv_sex) public SexImageView   ivSex;
    @BindView(R.id.tv_name) public FontTextView   tvName;
    @BindView(R.id.tv_user_id) public TextView    tvUserId;
    @BindView(R.id.tv_location) public TextView    tvLocation;
    @BindView(R.id.tv_manager_state) public TextView    tvManagerState;

    /**
     * Set by bind; null until the first bind, so calling highlightKeyword before bind would fail.
     */
    public UserInfo userInfo;
    public SearchUserHolder.OnUserActionListener listener;

    public RoomSearchAdminHolder(ViewGroup parent, SearchUserHolder.OnUserActionListener listener) {
        super(R.layout.item_room_online_manager, parent);
        this.listener = listener;
    }

    @Override
    public void highlightKeyword(String keyword){
        // Each field is passed to highlight with its usual text color and the shared button color.
        // The id text uses the same id_d format as bind, so the highlighted string matches the one
        // bind showed.
        SpannableStringBuilder spannableStringBuilder =
                highlight(keyword, String.format(ResUtils.getString(R.string.id_d),
                                           userInfo.getSurfing()), ResUtils.getColor(R.color.c_sub_title),
                        ResUtils.getColor(R.color.c_bt_main_color));
        tvUserId.setText(spannableStringBuilder);

        spannableStringBuilder =
                highlight(keyword, userInfo.getNickName(), ResUtils.getColor(R.color.c_text_main_color),
                        ResUtils.getColor(R.color.c_bt_main_color));
        tvName.setText(spannableStringBuilder);
    }

    @Override
    public void bind(UserInfo item, int index) {
        this.userInfo = item;

        ivHead.loadUserPic(userInfo.getHeadPic(), userInfo.getUserState(), userInfo.getHeadgearId());
        tvName.setText(userInfo.getNickName());
        ivSex.setSex(userInfo.getSex());
        tvUserId.setText(String.format(ResUtils.getString(R.string.id_d),
                                       userInfo.getSurfing()));

        String age = String.format(ResUtils.getString(R.string.age_d),
                                   DateUtils.getAge(userInfo.getBirthday()));
        String constellation = DateUtils.getConstellation(userInfo.getBirthday());
        // An empty or null city drops the last separator, giving age·constellation instead of
        // age·constellation·city.
        if (TextUtils.isEmpty(userInfo.getCity())) {
            tvLocation.setText(age + "·" + constellation);
        } else {
            tvLocation.setText(age + "·" + constellation + "·" + userInfo.getCity());
        }

        ClickUtils.setOnClick(ivHead, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                UserPageUtils.openUserDetail(itemView.getContext(), userInfo.getUserId(), 1);
            }
        });

        ClickUtils.setOnClick(tvManagerState, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // The cap is read at tap time, not at bind, so it reflects the current room info.
                int maxAdminNum =
                        RoomManager.getInstance().getRoomInfo().getMaxAdminNum();
                // A count at or above the cap blocks the dialog. With a cap of 3 and 3 admins, the
                // toast asks to remove an admin and retry.
                if (RoomAdminManager.getInstance().getAdminCount() >= maxAdminNum) {
                    ToastUtils.show("管理员已经到达上限，移除后重试");
                    return;
                }

                new ConfirmDialog(itemView.getContext()).setContent("添加他为房间管理员吗？")
                        .setConfirmText(R.string.text_confirm)
                        .setCancelText(R.string.text_cancel)
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(ConfirmDialog dialog) {
                                // Confirming hands the user to the listener, which may be null;
                                // canceling does nothing.
                                if (RoomSearchAdminHolder.this.listener != null) {
                                    RoomSearchAdminHolder.this.listener.onUserAction(
                                            userInfo);
                                }
                            }
                        })
                        .setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                            @Override
                            public void onCancel(ConfirmDialog dialog) {

                            }
                        }).show();
            }
        });

        // Existing admins get the "管理员" (admin) badge and a non-clickable button; others get the
        // "设置管理" (set as admin) button. Clickability is set here, after the tap handler is
        // attached above, so it decides whether an admin row's button takes taps.
        if (RoomAdminManager.getInstance().isAdmin(userInfo)) {
            tvManagerState.setText("管理员");
            tvManagerState.setBackgroundResource(R.drawable.bg_33000000_r16);
            tvManagerState.setTextColor(ResUtils.getColor(R.color.c_sub_title));
            tvManagerState.setClickable(false);
        } else {
            tvManagerState.setText("设置管理");
            tvManagerState.setBackgroundResource(R.drawable.sel_room_invite);
            tvManagerState.setTextColor(ResUtils.getColor(R.color.c_text_main_color));
            tvManagerState.setClickable(true);
        }
    }


}
