/*
 * Drives a two-page phone binding flow in a ViewPager: the first page takes a phone number and the
 * second a verification code. Phone entry calls sendVerifyCode. A successful send stores the phone
 * and slides to the code page, where a countdown starts a second later. Code entry calls onSubmit,
 * and onBindSuccess updates the cached user and finishes with RESULT_OK. The bind type chosen in
 * initViewAndData picks the scene string sent with both the code request and the bind request, and
 * the fragments must exist before the pager adapter reads them.
 */
package com.telvavan.yindui.login.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import bi.BindPresenterImpl;
import bi.IdentityPresenter;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.login.bean.BindPhoneBean;
import com.telvavan.yindui.login.bean.User;

import e.MayBeNull;

import java.util.ArrayList;
import java.util.List;

import og.LoadingDialog;

import se.PageLifecycle;

import t1.PagerFragmentAdapter;

import ue.UserManager;

import uj.ResUtil;
import uj.ToastUtils;

import wh.BindContract;
import wh.IdentityContract;

import xh.BindPhoneSuccessEvent;

import xp.EventDispatcher;

import yh.CodeInputFragment;
import yh.PhoneInputFragment;

import zg.ActivityBindPhoneBinding;

/**
 * @desc: 绑定手机号
 */
public class BindPhoneActivity extends BaseActivity<ActivityBindPhoneBinding>
        implements BindContract.BindView,
        CodeInputFragment.CodeInputListener, IdentityContract.PhoneVerifyView {
    //进入当前page前携带的数据
    public static final String OLD_PHONE_CODE_EXTRA = "DATA_OLD_PHONE_CODE";

    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    /**
     * bindType is set once in initViewAndData from whether the current user already has a mobile
     * and whether an old-phone code was passed in; the switches in sendVerifyCode, onSubmit and
     * onBindSuccess branch on it.
     */
    public static final int TYPE_BIND = 1;//未绑定的绑定
    public static final int TYPE_MODIFY = 2; //已绑定的修改
    private int bindType;//绑定类型

    private BindContract.BindPresenter bindPresenter;
    private PhoneInputFragment phoneInputFragment;
    private CodeInputFragment codeInputFragment;
    public PagerAdapter pagerAdapter;
    private IdentityContract.PhoneVerifyPresenter phoneVerifyPresenter;

    //存储需要的一些数据
    private String oldPhoneCode;
    /**
     * Written only by onSendCodeSuccess, so it holds the number the current code was sent to.
     */
    private String phone;


    // 获取验证码流程的按钮回调
    @Override
    public void onSendCode(String phone) {
        // Delegates to sendVerifyCode, which makes no request while the code page countdown is
        // running.
        sendVerifyCode(phone);
    }

    //发送验证码失败
    @Override
    public void onSendCodeError(int code) {
        // Closes the dialog shown by sendVerifyCode, maps the known error codes to specific toasts
        // and hands any other code to ResUtil.
        LoadingDialog.getInstance(this).dismiss();
        switch (code) {
            case 10016:
                ToastUtils.showToast(R.string.the_phone_bind_other_account);
                break;
            case 10023:
            case 20032:
                ToastUtils.showToast(R.string.text_bind_limit);
                break;
            case 90007:
                ToastUtils.showToast(R.string.frequent_operation);
                break;
            case 30005:
                ToastUtils.showToast(R.string.send_verify_more_desc);
                break;
            default:
                ResUtil.handleErrorCode(code);
                break;
        }
        // Runs after every branch, so the code page is reset whatever the error was.
        codeInputFragment.resetState();
    }

    //发送验证码成功
    @Override
    public void onSendCodeSuccess(String phone) {
        LoadingDialog.getInstance(this).dismiss();
        this.phone = phone;
        // Gives the number to the code page before sliding to it; selecting page 1 schedules the
        // countdown in the page-change listener.
        codeInputFragment.setPhone(phone);
        binding.viewPager.setCurrentItem(1, true);
    }

    //绑定手机号操作流程的按钮回调
    @Override
    public void onSubmit(String phone, String code) {
        // This dialog is closed in onRequestError, or in onBindSuccess.
        LoadingDialog.getInstance(this).show();
        // The scene string matches the one sendVerifyCode used for the same bind type: "1" for a
        // first bind, "3" for a change.
        switch (bindType) {
            case TYPE_BIND:
                bindPresenter.submitBind("1", phone, code, oldPhoneCode);
                break;
            case TYPE_MODIFY:
                bindPresenter.submitBind("3", phone, code, oldPhoneCode);
                break;
        }
    }

    @Override
    public boolean isFriendCpEnabled() {
        return false;
    }

    @Override
    public void onBindSuccess(BindPhoneBean bindPhoneBean) {
        // Both branches close the dialog from onSubmit, write the phone into the cached user and
        // save it; only a first bind posts BindPhoneSuccessEvent, and only a change stores a new
        // login key and shows a success toast.
        switch (bindType) {
            case TYPE_BIND:
                LoadingDialog.getInstance(this).dismiss();
                User user = UserManager.getInstance().getUser();
                if (user != null) {
                    // Set the user's mobile to the phone from the last successful send.
                    user.mobile = phone;
                    UserManager.getInstance().saveUser(user);
                }
                setResult(Activity.RESULT_OK);
                finish();
                //绑定成功发送广播，谁关注谁接收

                EventDispatcher.getDefault().post(new BindPhoneSuccessEvent());
                break;
            case TYPE_MODIFY:
                LoadingDialog.getInstance(this).dismiss();
                User user1 = UserManager.getInstance().getUser();
                if (user1 != null) {
                    user1.mobile = phone;
                    UserManager.getInstance().saveUser(user1);
                }
                // A null bean or an empty key leaves the saved login key untouched.
                if (bindPhoneBean != null) {
                    if (!TextUtils.isEmpty(bindPhoneBean.loginKey)) {
                        UserManager.getInstance().saveLoginKey(bindPhoneBean.loginKey);
                    }
                }
                ToastUtils.showToast(R.string.text_modify_success);
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void initViewAndData(@MayBeNull Bundle savedInstanceState) {
        setKeyboardHideEnabled(false);
        // Both presenters report back to this activity through the view interfaces it implements.
        bindPresenter = new BindPresenterImpl(this);
        phoneVerifyPresenter = new IdentityPresenter(this);
        //获取携带的数据
        if (extrasHolder.getExtras() != null) {
            // Without extras oldPhoneCode stays null, so the modify branch below cannot be chosen.
            oldPhoneCode = extrasHolder.getExtras().getString(OLD_PHONE_CODE_EXTRA);
        }
        //当前用户未绑定手机号
        if (UserManager.getInstance().getUser() == null || TextUtils.isEmpty(UserManager.getInstance().getUser().mobile)) {
            // A missing user counts as unbound, so a first bind is used.
            bindType = TYPE_BIND;
        } else if (!TextUtils.isEmpty(oldPhoneCode)) {
            //已经绑定手机号需要验证旧手机号
            bindType = TYPE_MODIFY;
        }

        //创建frag
        phoneInputFragment = PhoneInputFragment.newInstance(this, bindType);
        // The fragments are built before the adapter because its constructor reads them through
        // the static getters and would otherwise store nulls.
        codeInputFragment = CodeInputFragment.newInstance(this, false);

        // The adapter is created and attached only once per activity instance.
        if (pagerAdapter == null) {
            pagerAdapter = new PagerAdapter();
            binding.viewPager.setAdapter(pagerAdapter);
        }

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                //触发每次切换动画完成
                binding.viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed run may come after the view is gone, so it checks before
                        // touching the fragment.
                        if (binding.viewPager == null) {
                            return;
                        }
                        // Example: onSendCodeSuccess moves to page 1, and one second later the
                        // code page countdown begins; going back to page 0 schedules nothing.
                        if (position == 1) {
                            getCodeInputFragment(BindPhoneActivity.this).startCountdown();
                        }

                    }
                }, 1000);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public ActivityBindPhoneBinding createBinding() {
        return ActivityBindPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onRequestError(int code, String message) {
        // Closes the dialog shown in onSubmit before mapping the error.
        LoadingDialog.getInstance(this).dismiss();
        handleCodeError(code, message);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onTimerTick(int second) {
    }


    private void handleCodeError(int code, String message) {
        switch (code) {
            // A wrong-code error clears the code input so a new code can be typed; other codes go
            // to the shared handler.
            case 10022:
            case 20025:
                ToastUtils.showToast(getString(R.string.text_input_code_err));
                codeInputFragment.clearInput();
                break;
            default:
                ResUtil.handleErrorCode(code);
                break;
        }
    }

    /**
     * 发送验证码
     */
    public void sendVerifyCode(String phoneNO) {
        //倒计时期间
        if (codeInputFragment.isCountingDown()) {
            // While the countdown from the last send runs, no request is made and no dialog is
            // shown.
            ToastUtils.showToast("请在一分钟后重试");
            return;
        }
        // The dialog is shown only when a request is sent, and is closed in onSendCodeSuccess or
        // onSendCodeError.
        switch (bindType) {
            case TYPE_BIND:
                LoadingDialog.getInstance(this).show();
                phoneVerifyPresenter.sendCode(phoneNO, "1");
                break;
            case TYPE_MODIFY:
                LoadingDialog.getInstance(this).show();
                phoneVerifyPresenter.sendCode(phoneNO, "3");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // On the code page, back returns to the phone page instead of leaving.
        if (binding.viewPager.getCurrentItem() > 0) {
            binding.viewPager.setCurrentItem(0, true);
            return;
        }
        finish();
    }

    /**
     * Holds the two pages in fixed order, phone input at index 0 and code input at index 1,
     * matching the positions used by setCurrentItem and the page listener.
     */
    public class PagerAdapter extends PagerFragmentAdapter {
        private List<PageLifecycle> fragments;

        public PagerAdapter() {
            super(getSupportFragmentManager());
            fragments = new ArrayList<>();
            fragments.add(getPhoneInputFragment(BindPhoneActivity.this));
            fragments.add(getCodeInputFragment(BindPhoneActivity.this));
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @MayBeNull
        @Override
        public Parcelable saveState() {
            // The adapter hands back no saved state for its pages.
            return null;
        }

        /**
         * Called from the activity's onDestroy to forward destruction to each page.
         */
        public void destroyFragments() {
            if (fragments != null) {
                for (PageLifecycle pageLifecycle : fragments) {
                    pageLifecycle.onDestroy();
                }
            }

        }
    }

    /**
     * Static accessors used by the adapter constructor and by the delayed countdown runnable.
     */
    public static CodeInputFragment getCodeInputFragment(BindPhoneActivity bindPhoneActivity) {
        return bindPhoneActivity.codeInputFragment;
    }

    public static PhoneInputFragment getPhoneInputFragment(BindPhoneActivity bindPhoneActivity) {
        return bindPhoneActivity.phoneInputFragment;
    }


    @Override
    public void onDestroy() {
        // The pages are destroyed before the activity's own teardown.
        if (pagerAdapter != null)
            pagerAdapter.destroyFragments();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            // Forwards the pause only to the page currently shown, not to both.
            pagerAdapter.getItem(binding.viewPager.getCurrentItem()).onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            // Like onPause, forwards the resume only to the visible page.
            pagerAdapter.getItem(binding.viewPager.getCurrentItem()).onResume();
        }
    }
}
