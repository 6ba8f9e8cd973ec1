/*
 * Binds one user row in a list of room users who can be invited to a mic, showing avatar, name,
 * sex, ID and an age·constellation·city line. A user already on a mic gets an on-mic label.
 * Otherwise the row shows an invite button, which is disabled once the user has been invited and
 * reports taps to the InviteListener. micMode, set through setMicMode before binding, swaps the
 * button's wording when it is 1. Tapping the row opens the user's detail page, except on the
 * signed-in user's own row.
 */
package app.blacklist;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import app.binding.RoomInviteMicBinding;
import app.gift.LantaRenManager;
import app.session.SessionManager;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.RoomNavigator;
import app.util.TimeUtils;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.login.bean.UserInfo;

public class MicUserViewHolder extends BaseUserViewHolder<RoomInviteMicBinding> {

    public InviteListener listener;
    public UserInfo userInfo;
    /**
     * Defaults to 0. Only the value 1 changes the button text in bindData.
     */
    public int micMode;

    public MicUserViewHolder(RoomInviteMicBinding binding, InviteListener listener) {
        super(binding);
        this.listener = listener;
    }

    @Override
    public void bindData(final UserInfo user, int position) {

        this.userInfo = user;

        binding.idIvHead.setAvatarWithHeadgear(userInfo.getSex(), user.getHeadPic(), userInfo.getUserState(),
                userInfo.getHeadgearId(), userInfo.isNewUser());

        binding.ivSex.setSex(userInfo.getSex());
        binding.idTvName.setText(userInfo.getNickName());
        binding.tvUserId.setText(String.format(AppUtils.getStringRes(R.string.id_d), userInfo.getSurfing()));

        String age = String.format(AppUtils.getStringRes(R.string.age_d), TimeUtils.getAge(userInfo.getBirthday()));
        String constellation = TimeUtils.getConstellation(userInfo.getBirthday());

        if (TextUtils.isEmpty(userInfo.getCity())) {
            binding.idTvLocation.setText(age + "·" + constellation);
        } else {
            binding.idTvLocation.setText(age + "·" + constellation + "·" + userInfo.getCity());
        }

        ClickUtils.setOnClick(itemView, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (SessionManager.getInstance().getSelfUser().userId == userInfo.getUserId()) {
                    return;
                }
                RoomNavigator.openUserDetail(itemView.getContext(), userInfo.getUserId(), 1);

            }
        });


        // A non-zero result is treated as the user being on a mic. Zero shows the invite button
        // instead.
        int upMicIndex = LantaRenManager.getInstance().findMicIdByUserId(userInfo.getUserId());


        if (upMicIndex != 0) {
            binding.idTvOnMic.setVisibility(View.VISIBLE);
            binding.idTvInvite.setVisibility(View.GONE);
        } else {
            binding.idTvOnMic.setVisibility(View.GONE);
            binding.idTvInvite.setVisibility(View.VISIBLE);

            // Already-invited users get a disabled button and no new handler. A handler attached
            // in an earlier bind of this recycled holder stays, but disabling the view keeps it
            // from being clicked.
            if (userInfo.isInviteMic()) {
                binding.idTvInvite.setText(R.string.text_invited);
                binding.idTvInvite.setEnabled(false);
            } else {
                binding.idTvInvite.setText(R.string.text_invite);
                binding.idTvInvite.setEnabled(true);

                ClickUtils.setOnClick(binding.idTvInvite, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (listener != null) {
                            listener.onInvite(userInfo);
                        }


                    }
                });

            }

        }


        // Runs after the branch above and, for users not on a mic, overwrites only the text and
        // enabled state. The click handler set above is kept, so mode 1 still reports taps through
        // onInvite.
        if (micMode == 1) {
            //当前麦位

            if (!(LantaRenManager.getInstance().findMicIdByUserId(user.getUserId()) != 0)) {

                if (user.isInviteMic()) {
                    binding.idTvInvite.setText(R.string.text_bao_miced);
                    binding.idTvInvite.setEnabled(false);
                } else {
                    binding.idTvInvite.setText(R.string.text_bao_mic);
                    binding.idTvInvite.setEnabled(true);
                }

            }
        }
    }

    @Override
    public void updateHighlight(String keyword) {

        SpannableStringBuilder mBuilder = highlightText(keyword, String.format(AppUtils.getStringRes(R.string.id_d), userInfo.getSurfing()), AppUtils.getColor2(R.color.c_sub_title), AppUtils.getColor2(R.color.c_bt_main_color));
        binding.tvUserId.setText(mBuilder);

        mBuilder = highlightText(keyword, userInfo.getNickName(), AppUtils.getColor2(R.color.c_text_main_color), AppUtils.getColor2(R.color.c_bt_main_color));
        binding.idTvName.setText(mBuilder);

    }


    public void setMicMode(int micMode) {
        this.micMode = micMode;
    }
}
