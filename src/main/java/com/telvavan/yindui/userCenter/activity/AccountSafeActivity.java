/*
 * Shows the account security state of the current user: whether a phone number is bound and which
 * of two third-party logins are present. Taps on its rows lead to phone binding, account
 * cancellation or an account-finding page. The activity itself is the click Consumer for all three
 * rows and dispatches on view id in accept. Phone binding is started for a result, and
 * onActivityResult restyles the phone row on success without re-reading the user.
 */
package com.telvavan.yindui.userCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.login.activity.BindPhoneActivity;
import com.telvavan.yindui.login.bean.User;

import databinding.AccountSafeBinding;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import user.UserManager;

import utils.ClickUtil;
import utils.DialogUtil;
import utils.ResUtil;

import web.UrlUtil;

public class AccountSafeActivity extends BaseActivity<AccountSafeBinding> implements Consumer<View> {

    /**
     * Keys into user.thirdLoginInfo: a non-empty value under the first shows qqBindRow, and one
     * under the second shows wechatBindRow.
     */
    private static final String KEY_THIRD_LOGIN_FIRST = "9";
    private static final String KEY_THIRD_LOGIN_SECOND = "8";
    /**
     * Shared by both phone activities, so either one returning RESULT_OK marks the phone as bound.
     */
    private static final int  REQUEST_BIND_PHONE = 55123;

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        ClickUtil.bindClick(binding.bindPhoneRow,this);
        ClickUtil.bindClick(binding.cancelAccountRow,this);

        ClickUtil.bindClick(binding.findAccountRow,this);

        // A null user leaves every row in its layout state.
        User user = UserManager.getInstance().getCurrentUser();
        if (user != null) {
            if (TextUtils.isEmpty(user.mobile)) {
                binding.phoneStatusText.setText(ResUtil.getString(R.string.no_bind));
                binding.phoneStatusText.setTextColor(ResUtil.getColor(R.color.c_999999));
                binding.phoneLabel.setTextColor(ResUtil.getColor(R.color.c_666666));
            } else {
                binding.phoneStatusText.setText(ResUtil.getString(R.string.already_bind));
                binding.phoneStatusText.setTextColor(ResUtil.getColor(R.color.c_bt_main_color));
                binding.phoneArrow.setVisibility(View.GONE);
                binding.phoneLabel.setTextColor(ResUtil.getColor(R.color.c_cb1010));
            }
            HashMap<String, String> map = user.thirdLoginInfo;
            // A null map hides both third-party rows; otherwise each row is shown only when its
            // key maps to a non-empty value.
            if (map == null) {
                binding.qqBindRow.setVisibility(View.GONE);
                binding.wechatBindRow.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(map.get(KEY_THIRD_LOGIN_FIRST))) {
                    binding.qqBindRow.setVisibility(View.GONE);
                } else {
                    binding.qqBindRow.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(user.thirdLoginInfo.get(KEY_THIRD_LOGIN_SECOND))) {
                    binding.wechatBindRow.setVisibility(View.GONE);
                } else {
                    binding.wechatBindRow.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_BIND_PHONE) {
                binding.phoneStatusText.setText(getString(R.string.already_bind));
                binding.phoneStatusText.setTextColor(getResources().getColor(R.color.c_bt_main_color));
                binding.phoneArrow.setVisibility(View.GONE);
                binding.phoneLabel.setTextColor(ResUtil.getColor(R.color.c_cb1010));
            }
        }

    }

    @Override
    public AccountSafeBinding createBinding() {
        return AccountSafeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        // With no bound number the tap starts phone binding; with one it starts verification of
        // the old number, both under the same request code.
        if (id == R.id.ll_bind_phone) {
            User user = UserManager.getInstance().getCurrentUser();
            if (user == null) {
                return;
            }
            if (TextUtils.isEmpty(user.mobile)) {
                activityHelper.startForResult(BindPhoneActivity.class, REQUEST_BIND_PHONE);
            } else {
                activityHelper.startForResult(VerifyOldPhoneActivity.class,REQUEST_BIND_PHONE);
            }
        } else if (id == R.id.ll_cancel_account) {
            User user = UserManager.getInstance().getCurrentUser();
            // Cancellation opens only when a number is bound; otherwise the tap does nothing.
            if (user != null && !TextUtils.isEmpty(user.mobile)) {
                activityHelper.start(CancelAccountActivity.class);
            }
        } else if (id == R.id.rl_find_account) {
            // Opens the page that UrlUtil builds for a fixed key.
            DialogUtil.openUrl(this, UrlUtil.getUrl("2006qqLoginApp"));
        }
    }


}
