/*
 * Runs the screen that binds a phone number to the signed-in account, or replaces it, as a
 * two-page pager: number input on page 0, code entry on page 1. The mode is chosen in initViews
 * from the saved user and the old-phone code passed in the extras. Sending a code goes through
 * codePresenter; when it succeeds, showError moves to page 1. The entered code then goes through
 * phonePresenter, and onBindPhoneSuccess updates the saved user and closes the screen. Both
 * requests show the shared LoadingDialog, and each callback dismisses it.
 */
package com.branebex.kuoquan.login.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.binding.BindPhoneBinding;
import app.dialog2.LoadingDialog;
import app.session.SessionManager;
import app.ui.base.BaseFragment;
import app.util.AppUtils;
import app.util.ToastHelper;

import bindphone.BindPhoneCodeFragment;
import bindphone.BindPhoneInputFragment;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.login.bean.BindPhoneBean;
import com.branebex.kuoquan.login.bean.User;

import event.BindSuccessEvent;

import androidx.annotation.Nullable;

import login.AccountBindContract;
import login.BindPhoneContract;

import pager.BaseFragmentPagerAdapter;

import presenter.BindPresenter;
import presenter.BindPhonePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity<BindPhoneBinding>
        implements BindPhoneContract.View2, BindPhoneCodeFragment.BindPhoneCodeListener, AccountBindContract.View2 {
    /**
     * Extras key for the code that verified the current phone; when present for a user who has a
     * number, the screen runs in change mode.
     */
    public static final String OLD_PHONE_CODE_KEY = "DATA_OLD_PHONE_CODE";
    public static final int MODE_BIND = 1;
    public static final int MODE_CHANGE = 2;


    public BindPhonePagerAdapter pagerAdapter;
    public BindPhoneContract.Presenter phonePresenter;
    public AccountBindContract.Presenter codePresenter;


    public BindPhoneInputFragment phoneController;
    public BindPhoneCodeFragment codeController;
    /**
     * Set by showError once a code has been sent, and written to the saved user on success, so it
     * holds the number the code went to.
     */
    public String newPhone;

    public String oldPhoneCode;
    /**
     * Stays 0 when a user with a number opens the screen without an old-phone code; then neither
     * switch in requestCode or onVerify matches, and no request is made.
     */
    public int bindMode;


    @Override
    public BindPhoneBinding createBinding() {
        return BindPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }

    @Override
    public boolean isFriendCpEnabled() {
        return false;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        setTouchEnabled(false);
        phonePresenter = new BindPhonePresenter(this);
        codePresenter = new BindPresenter(this);
        if (navigator.getExtras() != null) {
            oldPhoneCode = navigator.getExtras().getString(OLD_PHONE_CODE_KEY);
        }
        if (SessionManager.getInstance().getSelfUser() == null || TextUtils.isEmpty(SessionManager.getInstance().getSelfUser().mobile)) {
            bindMode = MODE_BIND;
        } else {
            if (!TextUtils.isEmpty(oldPhoneCode)) {
                bindMode = MODE_CHANGE;
            }
        }

        // 初始化UI
        phoneController = BindPhoneInputFragment.newInstance(this, bindMode);
        codeController = BindPhoneCodeFragment.newInstance(this, false);

        // The null check keeps a second initViews call from replacing an adapter that is already
        // attached.
        if (pagerAdapter == null) {
            pagerAdapter = new BindPhonePagerAdapter();
            binding.viewPager.setAdapter(pagerAdapter);
        }
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(final int position) {
                // Waits a second after page 1 is selected before opening the keyboard, and returns
                // early if the pager view is gone by then.
                binding.viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (binding.viewPager == null) return;
                        if (position == 1) {
                            BindPhoneCodeFragment codeController = getCodeController();
                            codeController.showKeyboard();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });


    }

    @Override
    public void onBackPressed() {
        // Back on the code page returns to the input page instead of closing the screen.
        if (binding.viewPager.getCurrentItem() > 0) {
            binding.viewPager.setCurrentItem(0, true);
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (pagerAdapter != null) {
            pagerAdapter.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pagerAdapter != null) {
            if (pagerAdapter.getCount() > 0) {
                // The pager does not pass pause and resume on, so only the visible fragment is
                // told here.
                pagerAdapter.getItem(binding.viewPager.getCurrentItem()).onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pagerAdapter != null) {
            if (pagerAdapter.getCount() > 0) {
                pagerAdapter.getItem(binding.viewPager.getCurrentItem()).onResume();
            }
        }
    }

    private BindPhoneCodeFragment getCodeController() {
        return codeController;
    }

    private BindPhoneInputFragment getPhoneController() {
        return phoneController;
    }

    @Override
    public void onSendCode(String phone) {
        requestCode(phone);
    }

    /**
     * Refuses while the code page countdown is still running. Bind mode sends type "1" and change
     * mode sends "3"; the presenter answers through showError or onBindSuccess.
     */
    public void requestCode(String checkArea) {
        if (getCodeController().isCounting()) {
            ToastHelper.showShortResource(R.string.text_one_minute_limit);
        } else {
            switch (bindMode) {
                case MODE_BIND:
                    LoadingDialog.getInstance(this).show();
                    codePresenter.onBindClick(checkArea, "1");
                    break;
                case MODE_CHANGE:
                    LoadingDialog.getInstance(this).show();
                    codePresenter.onBindClick(checkArea, "3");
                    break;
            }
        }
    }


    @Override
    public void onCodeSent() {

    }

    @Override
    public void onCountdown(int countdown) {

    }

    @Override
    public void onCodeFailed(int code, String msg) {
        LoadingDialog.getInstance(this).dismiss();
        handleCodeError(code, msg);
    }

    @Override
    public void onBindSuccess(int code) {
        LoadingDialog.getInstance(this).dismiss();
        switch (code) {
            case 10023:
            case 20032:
                // 该手机号码已被绑定
                ToastHelper.showShortResource(R.string.text_bind_limit);
                break;
            case 10016:
                // 该手机号已绑定其他账号
                ToastHelper.showShortResource(R.string.the_phone_bind_other_account);
                break;
            case 90007:
                ToastHelper.showShortResource(R.string.frequent_operation);
                break;
            case 30005:
                ToastHelper.showShortResource(R.string.send_verify_more_desc);
                break;
            default:
                AppUtils.showRequestFailedToast(code);
                break;
        }
        getCodeController().enableResend();
    }

    /**
     * Called when the code was sent: it records the number, starts the code page with it, and
     * animates to page 1.
     */
    @Override
    public void showError(String phone) {
        LoadingDialog.getInstance(this).dismiss();
        newPhone = phone;
        getCodeController().onCodeSent(phone);
        binding.viewPager.setCurrentItem(1, true);
    }

    public final void handleCodeError(int code, String msg) {
        // 10022 and 20025 mean a wrong code, so the input is cleared for another try; any other
        // code gets the generic toast.
        switch (code) {
            case 10022:
            case 20025:

                ToastHelper.showShort(getString(R.string.text_input_code_err));
                getCodeController().clearInput();
                break;
            default:
                AppUtils.showRequestFailedToast(code);
                break;
        }
    }

    /**
     * Holds exactly two pages in a fixed order, input then code, so position 1 is always the code
     * fragment.
     */
    public class BindPhonePagerAdapter extends BaseFragmentPagerAdapter {
        public List<BaseFragment> fragments;

        public BindPhonePagerAdapter() {
            super(getSupportFragmentManager());
            fragments = new ArrayList<>();
            fragments.add(getPhoneController());
            fragments.add(getCodeController());
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // Returning null gives the pager no adapter state to restore.
            return null;
        }

        public void release() {
            if (fragments == null) return;
            for (BaseFragment fragment : fragments) {
                // Calls onDestroy on each fragment directly when the activity is destroyed.
                fragment.onDestroy();
            }
        }
    }

    @Override
    public void onVerify(String phoneNumber, String code) {
        LoadingDialog.getInstance(this).show();
        switch (bindMode) {
            case MODE_BIND:
                phonePresenter.onBindResult("1", phoneNumber, code, oldPhoneCode);
                break;
            case MODE_CHANGE:
                phonePresenter.onBindResult("3", phoneNumber, code, oldPhoneCode);
                break;
        }
    }

    @Override
    public void onBindPhoneSuccess(BindPhoneBean bean) {
        switch (bindMode) {
            // In MODE_BIND the loading dialog is dismissed, the result is set and the screen
            // closes. The saved user is updated only when a user exists, while the event is
            // posted either way.
            case MODE_BIND:
                LoadingDialog.getInstance(this).dismiss();
                User user = SessionManager.getInstance().getSelfUser();
                if (user != null) {
                    user.mobile = newPhone;
                    SessionManager.getInstance().saveSelfUser(user);
                }
                setResult(RESULT_OK);
                finish();
                EventBus.getDefault().post(new BindSuccessEvent());

                break;
            // Change mode also stores a non-empty loginKey from the response as the new token and
            // shows a success toast, but posts no event.
            case MODE_CHANGE:
                LoadingDialog.getInstance(this).dismiss();
                User user2 = SessionManager.getInstance().getSelfUser();
                if (user2 != null) {
                    user2.mobile = newPhone;
                    SessionManager.getInstance().saveSelfUser(user2);
                }
                if (bean != null && !TextUtils.isEmpty(bean.loginKey))
                    SessionManager.getInstance().saveToken(bean.loginKey);
                ToastHelper.showShortResource(R.string.text_modify_success);
                setResult(RESULT_OK);
                finish();
                break;
        }

    }
}
