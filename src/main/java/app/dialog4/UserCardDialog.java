/*
 * A user card dialog that slides up from the bottom, fills its card view from presenter results
 * and slides back down before it closes. The constructor builds the view binding and sends both
 * the card's hide callback and clicks on the content frame to the animated dismiss. It also
 * creates a presenter that reports back to this dialog. showUserInfo and showUserDetail pass data
 * into the card view, and only showUserInfo also calls the presenter. show starts the slide-in
 * animation. dismiss plays the slide-out and only closes the real window once that animation ends.
 */
package app.dialog4;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.binding.DialogUserCardBinding;
import app.presenter5.UserDetailPresenter;
import app.userpanel.UserDetailContract;
import app.util.ClickUtils;
import app.util.Logger;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;
import com.branebex.kuoquan.userCenter.bean.UserDetailBean;
import com.branebex.kuoquan.userCenter.bean.UserDetailContractBean;
import com.branebex.kuoquan.userCenter.bean.UserDetailItem;
import com.branebex.kuoquan.lantaren.view.UserCardView;

import androidx.annotation.NonNull;

import java.util.List;

import app.profile.ProfileDialog;

import io.reactivex.functions.Consumer;

public class UserCardDialog extends Dialog implements Consumer<View>, UserDetailContract.UserDetailView, ProfileDialog {

    public DialogUserCardBinding binding;
    public UserDetailContract.UserDetailPresenter presenter;
    /**
     * Becomes true as soon as a closing animation starts, so later dismiss calls return early
     * instead of starting more animations.
     */
    public boolean dismissing;

    public UserCardDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        initView();
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // userInfo must be non-null; its numeric id goes to the presenter as text, e.g. 1024
        // becomes "1024", before the card shows the data.
        presenter.onGiftPanelOpen(String.valueOf(userInfo.getUserId()));
        binding.userCardView.setData(userInfo);
    }

    @Override
    public void dismiss() {
        if (dismissing) {
            return;
        }
        // Set before the animation starts, so a second tap during the slide-out is ignored.
        dismissing = true;
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Calls Dialog's own dismiss; calling the overridden one here would return at once
                // because dismissing is already true, and the window would never close.
                UserCardDialog.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The animation runs on the card view, not the window, so the dialog stays on screen until
        // onAnimationEnd fires.
        binding.userCardView.startAnimation(animation);
    }

    /**
     * The constructor calls this method, and final stops subclasses from overriding it while the
     * object is still being built.
     */
    public final void initView() {
        binding = DialogUserCardBinding.inflate(getLayoutInflater());
        // The binding must be set as content before its views get callbacks, and every later
        // method reads binding.userCardView.
        setContentView(binding.getRoot());
        binding.userCardView.setCardCallback(new UserCardView.CardCallback() {
            @Override
            public void hide() {
                dismiss();
            }
        });
        // Created with this dialog as its view, so showUserInfo can use presenter at any point
        // after construction.
        presenter = new UserDetailPresenter(this);
        // This dialog is the click consumer for the content frame; accept then decides what to do
        // by view id.
        ClickUtils.bindClick(binding.contentFrame, this);
    }

    @Override
    public void show() {
        try {
            // super.show must succeed before the card animates; if the host window token is no
            // longer valid, BadTokenException skips the animation and only logs.
            super.show();
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
            binding.userCardView.startAnimation(animation);
        } catch (WindowManager.BadTokenException ex) {
            Logger.error("创建弹窗失败，Activity已销毁");
        }
    }

    @Override
    public void accept(View view) throws Exception {
        // Only the content frame closes the dialog; other ids are ignored.
        if (view.getId() == binding.contentFrame.getId()) {
            dismiss();
        }
    }

    @Override
    public void showUserDetail(UserDetailBean userDetailBean) {
        // Turns the detail bean into a UserInfo, so the card gets the same type as in
        // showUserInfo, but the presenter is not called.
        binding.userCardView.setData(UserInfo.buildUserDetail(userDetailBean));
    }

    @Override
    public void showDetailItems(List<UserDetailItem> userDetailItems) {

    }

    @Override
    public void showGiftCount(int count) {

    }

    @Override
    public void showWealth(int wealth) {

    }

    @Override
    public void showLevel(int level) {

    }

    @Override
    public void showContracts(List<UserDetailContractBean> contracts) {

    }

    @Override
    public void showContract(UserDetailContractBean contractBean) {

    }

    @Override
    public void showPitCount(int count) {

    }

    @Override
    public void showTabState(int badgeNum) {

    }

    @Override
    public void showDialog() {
        // Goes through show so the entry animation and the bad-token handling also apply when the
        // dialog is opened as a ProfileDialog.
        show();
    }

    @Override
    public void showRankPosition(int type, int rank) {

    }

    @Override
    public void showAvatarFrame(int goodsId) {

    }

    @Override
    public void showGiftPanel(BaseGiftPanelBean panelBean, int roleType, boolean dependOn, GoodsNumInfoBean numBean,
                              int userCount) {

    }

    @Override
    public void showGiftSendResult(BaseGiftPanelBean sentInfo, GoodsItemBean result, int type, boolean namingSuccess,
                                   GoodsNumInfoBean usableNumBean) {

    }
}
