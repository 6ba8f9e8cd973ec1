/*
 * Binds one recommended user into a list row and switches the row's action button. The constructor
 * builds the online-dot drawable and the idTvCp selector once per holder; onBind fills border
 * colour, nickname, avatar, online state and the reason the user is recommended. Each show* method
 * hides the other action views, shows one, and attaches a click handler that hands the user id and
 * list position to a listener or opens a screen. showApplyButton changes nothing when no top
 * activity is found.
 */
package app.recommend;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.config.AppConfigHolder;
import app.config2.ConfigUtils;
import app.contract2.ComplexEditContract;
import app.contract2.RoomSettingsContract;
import app.dialog2.LoadingDialog;
import app.gift.FriendManager;
import app.gift.panel.ComplexSubmitPopup;
import app.recycler.AdapterContracts;
import app.report.FriendRecommendReporter;
import app.binding.ItemRecommendUserBinding;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.chat.activity.ChatActivity;
import com.branebex.kuoquan.common.bean.RecommendUser;
import com.branebex.kuoquan.friend.bean.ComplexSubmitBean;
import com.branebex.kuoquan.login.bean.UserInfo;

import java.util.List;

public class RecommendUserViewHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<RecommendUser, ItemRecommendUserBinding> {

    public RecommendUserViewHolder(ViewGroup parseView) {
        super(parseView);
        // Oval dot with a 1-unit white stroke, built here because it does not depend on the bound
        // user.
        DrawableBuilder.create()
                .setShapeOval()
                .setStrokeWidthAndColorRes(1.0F, R.color.c_ffffff)
                .setSolidColorRes(R.color.c_010827)
                .buildDrawable(binding.flOnlineState);
        // Selector for idTvCp: c_1affffff in the normal state, c_bt_main_color when selected, so
        // setSelected in showApplyButton switches the button between these two fills.
        DrawableBuilder room_code_delete = DrawableBuilder.create().setRadius(16.0F);
        room_code_delete.setSolidColorRes(R.color.c_1affffff).normal();
        room_code_delete.setSolidColorRes(R.color.c_bt_main_color).selected();
        room_code_delete.buildSelector(binding.idTvCp);
    }

    /**
     * Fills the row from recommendUser; position is not used. Sex value 2 selects the c_ff3dc8
     * border, any other value c_45eaff.
     */
    @Override
    public void onBind(ItemRecommendUserBinding binding, RecommendUser recommendUser, int position) {
        //边框
        if (recommendUser.getUser().getSex() == 2) {
            binding.ivUserIcon.setBorderColor(AppUtils.getColor2(R.color.c_ff3dc8));
        } else {
            binding.ivUserIcon.setBorderColor(AppUtils.getColor2(R.color.c_45eaff));
        }
        //昵称
        binding.tvNikeName.setText(recommendUser.getUser().getNickName());
        //头像
        ImageLoader2.loadImage(binding.ivUserIcon, ConfigUtils.toThumbnailUrl(recommendUser.getUser().getHeadPic()));

        int state = recommendUser.getState();
        // State 1 shows only the online dot, 2 shows only the active-time view, and any other
        // value hides both; both views are set in every case, so a recycled row is reset.
        switch (state) {
            case 1:
                //在线
                binding.flOnlineState.setVisibility(View.VISIBLE);
                binding.vActiveTime.setVisibility(View.GONE);
                break;
            case 2:
                //離綫 --- 最近活躍
                binding.vActiveTime.setVisibility(View.VISIBLE);
                binding.flOnlineState.setVisibility(View.GONE);
                break;
            default:
                binding.flOnlineState.setVisibility(View.GONE);
                binding.vActiveTime.setVisibility(View.GONE);
                break;
        }

        int recommendType = recommendUser.getRecommendType();
        // Type 2 with commonFriendsNum 3 gives "3位共同好友"; type 3 formats commonRoomNum the same
        // way. Types outside 1 to 5 have no case, so tvFriendSource keeps whatever text it already
        // had.
        switch (recommendType) {
            case 1://好友
                binding.tvFriendSource.setText("通讯录好友");

                break;
            case 2://共同好友数量
                int commonFriendsNum = recommendUser.getCommonFriendsNum();
                binding.tvFriendSource.setText(commonFriendsNum + "位共同好友");

                break;
            case 3:
                //共同关注的房间数
                int commonRoomNum = recommendUser.getCommonRoomNum();
                binding.tvFriendSource.setText(commonRoomNum + "个共同关注房间");

                break;
            case 4:
                //房间粉丝
                binding.tvFriendSource.setText("房间粉丝");
                break;
            case 5:
                binding.tvFriendSource.setText("曾经相伴过");
                break;
        }
    }

    /**
     * Shows tvState in its selected state and hides the other three action views. A click passes
     * the user id as a decimal string, for example 42 as "42", with the position and an empty
     * string to onRoomError.
     */
    public void showSayHelloButton(int toUserId, RoomSettingsContract.RoomSettingsListener listener, int position) {
        binding.idTvYourCp.setVisibility(View.GONE);
        binding.idTvCp.setVisibility(View.GONE);
        binding.idTvRecombine.setVisibility(View.GONE);

        binding.tvState.setVisibility(View.VISIBLE);
        binding.tvState.setSelected(true);
        ClickUtils.setOnClickListener(binding.tvState, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                listener.onRoomError("" + toUserId, position, "");
            }
        });
    }

    /**
     * Shows only idTvRecombine. The popup is built at click time on the current top activity; when
     * there is none the click does nothing.
     */
    public void showComplexSubmitButton(int toUserId, ComplexEditContract.ComplexEditListener listener, int position) {
        binding.tvState.setVisibility(View.GONE);
        binding.idTvYourCp.setVisibility(View.GONE);
        binding.idTvCp.setVisibility(View.GONE);
        binding.idTvRecombine.setVisibility(View.VISIBLE);
        binding.idTvRecombine.setBackgroundResource(R.drawable.bg_user_card_complex);
        binding.idTvRecombine.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
        //重组
        ClickUtils.setOnClickListener(binding.idTvRecombine, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                Activity activity = AppUtils.getTopActivity();
                if (activity != null) {

                    ComplexSubmitPopup submitPopup = new ComplexSubmitPopup(activity);
                    // The draft is keyed by the user id string. On send, a loading dialog is
                    // shown, then the popup, text, selected items and orderMaxCount go to
                    // onEditPopup with the fixed code 17, and the click is reported with the bound
                    // position.
                    submitPopup.restoreDraft("" + toUserId, new ComplexSubmitPopup.SendListener() {
                        @Override
                        public void onSend(PopupWindow popupWindow, String sendStr, List<ComplexSubmitBean> result, int orderMaxCount) {
                            LoadingDialog.getInstance(activity).show();
                            listener.onEditPopup(popupWindow, toUserId, 17, sendStr, result, orderMaxCount);
                            FriendRecommendReporter.INSTANCE.reportRecommendApplyClick(position);
                        }
                    });
                    submitPopup.showAt(binding.idTvRecombine);
                }
            }
        });
    }

    /**
     * Shows idTvYourCp as an enabled chat button and hides the rest; a click opens ChatActivity
     * for the user id on the top activity, or does nothing when there is none.
     */
    public void showChatButton(int toUserId) {
        binding.tvState.setVisibility(View.GONE);
        binding.idTvYourCp.setVisibility(View.VISIBLE);
        binding.idTvYourCp.setBackgroundResource(R.drawable.bg_eb53c3_r24);
        binding.idTvYourCp.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
        binding.idTvYourCp.setText(R.string.chat);
        //对话
        binding.idTvYourCp.setEnabled(true);
        ClickUtils.setOnClickListener(binding.idTvYourCp, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                Activity topActivity = AppUtils.getTopActivity();
                if (topActivity != null) {
                    ChatActivity.start(topActivity, "" + toUserId);
                }
            }
        });

        binding.idTvCp.setVisibility(View.GONE);
        binding.idTvRecombine.setVisibility(View.GONE);
    }

    /**
     * Runs only when a top activity exists; otherwise the row keeps its earlier buttons. A pending
     * application gets the unselected fill, already_apply text and c_80ffffff, else the selected
     * fill with a label from the UI config chosen by the user's sex.
     */
    public void showApplyButton(UserInfo user, ComplexEditContract.ComplexEditListener listener, int position) {
        Activity activity = AppUtils.getTopActivity();
        if (activity != null) {
            binding.tvState.setVisibility(View.GONE);
            binding.idTvYourCp.setVisibility(View.GONE);
            binding.idTvCp.setVisibility(View.VISIBLE);

            binding.idTvCp.setVisibility(View.VISIBLE);

            boolean applyPending = FriendManager.getInstance().isApplyPending(user.getUserId());
            if (applyPending) {
                binding.idTvCp.setSelected(false);
                binding.idTvCp.setText(R.string.already_apply);
                binding.idTvCp.setTextColor(AppUtils.getColor2(R.color.c_80ffffff));
            } else {
                binding.idTvCp.setSelected(true);
                binding.idTvCp.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                binding.idTvCp.setText(AppConfigHolder.getInstance().getUiConfig().getCpRelationLabel(user.getSex()));
            }

            ClickUtils.setOnClickListener(binding.idTvCp, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    // Pending state is read again at click time rather than reused from binding,
                    // so a tap once an application is pending does nothing; otherwise onEditResult
                    // gets code 17 and an empty string, and the click is reported.
                    boolean applyPending = FriendManager.getInstance().isApplyPending(user.getUserId());
                    if (applyPending) {
                        return;
                    }

                    listener.onEditResult(user.getUserId(), 17, "");
                    FriendRecommendReporter.INSTANCE.reportRecommendApplyClick(position);
                }
            });
            binding.idTvRecombine.setVisibility(View.GONE);
        }
    }

}
