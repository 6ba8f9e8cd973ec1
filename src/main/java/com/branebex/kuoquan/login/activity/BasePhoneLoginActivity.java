/*
 * Abstract base for a two-step phone login held in a ViewPager: page 0 is the fragment from
 * createBindPresenter, and page 1 is the code fragment from createCodePresenter. A code request
 * goes to loginPresenter.onBindClick. Failures come back through onBindSuccess, which toasts and
 * re-enables resend. showError stores the phone number, tells the code fragment and moves to page
 * 1. submitBind then sends the stored number and the SMS code to bindPresenter.login, and
 * onLoginSuccess stores the session and opens HomeActivity.
 */
package com.branebex.kuoquan.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import login.ThirdPartyLoginContract;
import login.AccountBindContract;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.bean.BaseBean;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.main.activity.HomeActivity;

import app.dialog2.LoadingDialog;

import app.util.AppUtils;
import app.util.ToastHelper;

import app.stats.LoginEvents;
import app.session.SessionManager;
import app.gift.LantaRenManager;
import app.core.ActivityLifecycleTracker;
import app.binding.PhoneLoginBinding;
import app.ui.base.BaseFragment;

import bindphone.BindPhoneCodeBaseFragment;
import bindphone.BindPhoneInputBaseFragment;
import bindphone.PhoneLoginFragment;

import androidx.annotation.Nullable;

import presenter.BindPresenter;
import presenter.LoginPresenter;

import java.util.ArrayList;
import java.util.List;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class BasePhoneLoginActivity extends BaseActivity<PhoneLoginBinding> implements
        AccountBindContract.View2, ThirdPartyLoginContract.View2 {

    public ThirdPartyLoginContract.Presenter bindPresenter;
    public AccountBindContract.Presenter loginPresenter;

    /**
     * Set by showError and sent by submitBind, so the code page must have been reached through
     * showError first.
     */
    public String phoneNumber;
    /**
     * True for 2 s after the first back press on page 0; the delayed Runnable in onKeyDown resets
     * it.
     */
    public boolean backPressedOnce;

    public BindPhoneInputBaseFragment bindModel;
    public BindPhoneCodeBaseFragment codePresenter;

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }

    @Override
    public boolean isFriendCpEnabled() {
        return false;
    }

    @Override
    public PhoneLoginBinding createBinding() {
        return PhoneLoginBinding.inflate(getLayoutInflater());
    }

    public void requestVerifyCode(String phone) {
        // While the code fragment's resend countdown runs, no request is sent and no loading
        // dialog opens.
        if (codePresenter.isCounting()) {
            ToastHelper.showShort("请在一分钟后重试");
        } else {
            LoginEvents.INSTANCE.reportClickLogin(7);
            LoadingDialog.getInstance(this).show();
            // The second argument is always an empty string on this path.
            loginPresenter.onBindClick(phone, "");
        }
    }

    @Override
    public void onLoginSuccess(User user) {
        // Saves the token the session already holds again, before login stores the user.
        SessionManager.getInstance().saveToken(SessionManager.getInstance().getToken());
        SessionManager.getInstance().login(user);
        navigator.startActivity(HomeActivity.class);
        finish();
    }

    @Override
    public void onBindSuccess(int errorCode) {
        LoginEvents.INSTANCE.reportLoginSdk(7, String.valueOf(errorCode), "");
        LoadingDialog.getInstance(this).dismiss();
        // Codes 10023 and 20032 share a message; codes without a case fall back to the generic
        // failure toast.
        switch (errorCode) {
            case 30005:
                ToastHelper.showShortResource(R.string.send_verify_more_desc);
                break;
            case 10023:
            case 20032:
                ToastHelper.showShortResource(R.string.text_bind_limit);
                break;
            case 10016:
                ToastHelper.showShortResource(R.string.the_phone_bind_other_account);
                break;
            case 90007:
                ToastHelper.showShortResource(R.string.frequent_operation);
                break;
            default:
                AppUtils.showRequestFailedToast(errorCode);
                break;
        }
        // Resend is re-enabled after every code, including the handled ones.
        codePresenter.enableResend();
    }

    @Override
    public void onResult(int httpCode, int busCode, BaseBean bean) {
        LoadingDialog.dismissLoading(this);
        // Only for httpCode 11, and only when page 0 is a PhoneLoginFragment, its toolbar is
        // hidden. The code input is cleared in every case.
        if (httpCode == 11) {
            if (bindModel instanceof PhoneLoginFragment) {
                ((PhoneLoginFragment) bindModel).binding.toolbar.setVisibility(View.INVISIBLE);
            }
        }
        if (codePresenter != null) {
            codePresenter.clearInput();
        }
    }

    @Override
    public void showError(String message) {
        LoginEvents.INSTANCE.reportLoginSdk(7, "0", "");
        LoadingDialog.getInstance(this).dismiss();
        // The callback's message is taken as the phone number. The code fragment is told before
        // the pager animates to page 1.
        phoneNumber = message;
        codePresenter.onCodeSent(message);
        binding.viewPager.setCurrentItem(1, true);
    }

    public void sendCode(String phone) {
        requestVerifyCode(phone);
    }

    public void submitBind(String token, String smsCode) {
        LoadingDialog.getInstance(this).show();
        // The token parameter is not used; the stored phoneNumber and the given smsCode are sent.
        bindPresenter.login(phoneNumber, smsCode);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        bindPresenter = new LoginPresenter(this, this);
        loginPresenter = new BindPresenter(this);
        // Fragments must exist before the adapter, because its constructor reads them through the
        // static getters. Creating them later would put nulls in the page list.
        bindModel = createBindPresenter();
        codePresenter = createCodePresenter();
        // The adapter is created and attached only when none exists yet.
        if (pagerAdapter == null) {
            pagerAdapter = new LoginPagerAdapter();
            binding.viewPager.setAdapter(pagerAdapter);
        }
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                // After 600 ms the keyboard opens, but only when the code page is still selected.
                binding.viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (binding.viewPager == null) return;
                        // The page is checked again after the delay, because the user may have
                        // swiped back to page 0 in the meantime.
                        if (position == 1 && binding.viewPager.getCurrentItem() == 1) {
                            getCodePresenter(BasePhoneLoginActivity.this).showKeyboard();
                        }
                    }
                }, 600);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (bindPresenter != null) {
            // Results are forwarded to bindPresenter once the base class has handled them.
            bindPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // From the code page, back returns to the phone input page instead of closing the screen.
        if (binding.viewPager.getCurrentItem() > 0) {
            binding.viewPager.setCurrentItem(0, true);
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (pagerAdapter != null) {
            // Each page fragment's onDestroy is called directly, then bindPresenter's, all before
            // the activity's own onDestroy.
            pagerAdapter.destroyPresenters();
        }
        if (bindPresenter != null) {
            bindPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On page 0 the back key is always consumed here. A second press within 2 s resets room
        // state, if in a room, and clears chat state, but does not call finish. On page 1, super
        // handles the key, which leads to onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.viewPager.getCurrentItem() == 0) {
            if (backPressedOnce) {
                if (LantaRenManager.getInstance().isInRoom()) {
                    LantaRenManager.getInstance().resetRoomState();
                }
                ActivityLifecycleTracker.getInstance().clearChatState();
            } else {
                ToastHelper.showShortResource(R.string.quit_app_agin_desc);
                backPressedOnce = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setBackPressedOnce(BasePhoneLoginActivity.this, false);
                    }
                }, 2000);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public abstract BindPhoneCodeBaseFragment createCodePresenter();

    public abstract BindPhoneInputBaseFragment createBindPresenter();

    public LoginPagerAdapter pagerAdapter;

    @Override
    public void onPause() {
        super.onPause();
        // The visible page fragment gets onPause and onResume forwarded by hand. The count check
        // avoids getItem on an empty list.
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            pagerAdapter.getItem(binding.viewPager.getCurrentItem()).onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            pagerAdapter.getItem(binding.viewPager.getCurrentItem()).onResume();
        }
    }

    public static BindPhoneCodeBaseFragment getCodePresenter(BasePhoneLoginActivity activity) {
        return activity.codePresenter;
    }

    /**
     * Returns the value it stores; the delayed Runnable in onKeyDown uses it to reopen the
     * two-second window.
     */
    public static boolean setBackPressedOnce(BasePhoneLoginActivity activity, boolean backPressedOnce) {
        activity.backPressedOnce = backPressedOnce;
        return backPressedOnce;
    }

    public class LoginPagerAdapter extends FragmentPagerAdapter {

        public List<BaseFragment> fragments;

        public LoginPagerAdapter() {
            super(BasePhoneLoginActivity.this.getSupportFragmentManager());
            fragments = new ArrayList<>();
            // Page order is fixed: index 0 is the input fragment and index 1 the code fragment,
            // which the page numbers used elsewhere depend on.
            fragments.add(getBindPresenter(BasePhoneLoginActivity.this));
            fragments.add(getCodePresenter(BasePhoneLoginActivity.this));
        }

        public void destroyPresenters() {
            if (fragments != null) {
                for (BaseFragment fragment : fragments) {
                    fragment.onDestroy();
                }
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instances every time rather than creating new fragments.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }

    public static BindPhoneInputBaseFragment getBindPresenter(BasePhoneLoginActivity activity) {
        return activity.bindModel;
    }
}
