/*
 * Shows the account-security screen: phone-binding state, which third-party logins are linked, and
 * ID-card verification status. Clicks are sent to binding a phone, verifying the old phone,
 * cancelling the account, or a configured account-recovery web page. Phone-bind results return
 * through onActivityResult, and ID verification state is re-read whenever a RefreshUserInfoEvent
 * arrives.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.binding.ActivityAccountSafeBinding;
import app.config2.ConfigUtils;
import app.dialog2.IdCardDialog;
import app.userevent.RefreshUserInfoEvent;
import app.session.SessionManager;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.RoomNavigator;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.login.activity.BindPhoneActivity;
import com.branebex.kuoquan.login.bean.User;

import androidx.annotation.Nullable;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class AccountSafeActivity extends BaseActivity<ActivityAccountSafeBinding> implements Consumer<View> {


    /**
     * Keys into the user's thirdLoginInfo map; the matching row is shown only when the value under
     * that key is non-empty.
     */
    public static final String KEY_FIRST_PLATFORM = "9"; //qq标识
    public static final String KEY_SECOND_PLATFORM = "8";//微信标识
    /**
     * Shared by both the bind-phone and verify-old-phone screens, so a successful result from
     * either marks the phone as bound.
     */
    public static final int REQUEST_BIND_PHONE = 55123; //绑定手机号

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {

        ClickUtils.setOnClick(binding.llBindPhone, this);
        ClickUtils.setOnClick(binding.llCancelAccount, this);
        ClickUtils.setOnClick(binding.rlFindAccount, this);

        updateUserIdBinding();
        User selfUser = SessionManager.getInstance().getSelfUser();
        if (selfUser != null) {
            //设置手机号绑定状态
            if (TextUtils.isEmpty(selfUser.mobile)) {
                binding.tvPhoneBindState.setText(AppUtils.getStringRes(R.string.no_bind));
                binding.tvPhoneBindState.setTextColor(AppUtils.getColor2(R.color.c_999999));
                binding.tvCancelAccountState.setTextColor(AppUtils.getColor2(R.color.c_666666));
            } else {
                binding.tvPhoneBindState.setText(AppUtils.getStringRes(R.string.already_bind));
                binding.tvPhoneBindState.setTextColor(AppUtils.getColor2(R.color.c_bt_main_color));
                binding.tvCancelAccountTag.setVisibility(View.GONE);
                binding.tvCancelAccountState.setTextColor(AppUtils.getColor2(R.color.c_cb1010));
            }
            //设置qq微信绑定状态
            HashMap<String, String> thirdLoginInfo = selfUser.thirdLoginInfo;
            // A missing map hides both third-party rows rather than checking each key.
            if (thirdLoginInfo == null) {
                binding.rlQqBind.setVisibility(View.GONE);
                binding.rlWeChatBind.setVisibility(View.GONE);
            } else {
                String qqPlatform = thirdLoginInfo.get(KEY_FIRST_PLATFORM);
                if (!TextUtils.isEmpty(qqPlatform)) {
                    binding.rlQqBind.setVisibility(View.VISIBLE);
                } else {
                    binding.rlQqBind.setVisibility(View.GONE);
                }
                String weChatPlatform = selfUser.thirdLoginInfo.get(KEY_SECOND_PLATFORM);
                if (!TextUtils.isEmpty(weChatPlatform)) {
                    binding.rlWeChatBind.setVisibility(View.VISIBLE);
                } else {
                    binding.rlWeChatBind.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Verified users get a fixed label and no click listener, so the row becomes inert. Unverified
     * users can tap it to open the ID-card dialog.
     */
    public final void updateUserIdBinding() {
        boolean every = SessionManager.getInstance().isIdCardVerified();
        if (every) {
            binding.textBindState.setText(R.string.user_id_bind);
            binding.rlBindId.setOnClickListener(null);
        } else {
            binding.textBindState.setText(R.string.user_id_unbind);

            binding.rlBindId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IdCardDialog dialog = new IdCardDialog(AccountSafeActivity.this);
                    dialog.show();
                }
            });

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful bind updates the labels; a cancelled result leaves the earlier state
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_BIND_PHONE) {
                //更新绑定手机状态
                binding.tvPhoneBindState.setText(getString(R.string.already_bind));
                binding.tvPhoneBindState.setTextColor(getResources().getColor(R.color.c_bt_main_color));
                binding.tvCancelAccountTag.setVisibility(View.GONE);
                binding.tvCancelAccountState.setTextColor(AppUtils.getColor2(R.color.c_cb1010));
            }
        }
    }

    @Override
    public ActivityAccountSafeBinding createBinding() {
        return ActivityAccountSafeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            //找回注销账号
            case R.id.rl_find_account:
                RoomNavigator.openWebView(this, ConfigUtils.getConfigValue("2006qqLoginApp"));
                break;
            //绑定手机
            case R.id.ll_bind_phone:
                User selfUser = SessionManager.getInstance().getSelfUser();
                // With no phone on file the user binds one directly; with a phone already bound,
                // the old number must be verified first.
                if (TextUtils.isEmpty(selfUser.mobile)) {
                    //未绑定
                    navigator.openForResult(BindPhoneActivity.class, REQUEST_BIND_PHONE);
                } else {
                    //已绑定 先验证旧手机号
                    navigator.openForResult(VerifyOldPhoneActivity.class, REQUEST_BIND_PHONE);
                }
                break;
            //注销账号
            case R.id.ll_cancel_account:
                User user = SessionManager.getInstance().getSelfUser();
                // Cancelling the account needs a signed-in user with a bound phone; otherwise the
                // tap is ignored without any message.
                if (user == null || TextUtils.isEmpty(user.mobile)) {
                    //未绑定手机号
                    return;
                }
                navigator.open(CancelAccountActivity.class);
                break;
        }
    }

    /**
     * Delivered on the main thread because it updates views; it re-reads verification state, for
     * example after the ID-card flow completes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshUserInfoEvent event) {
        updateUserIdBinding();
    }
}
