/*
 * Resets the healthy-mode password through a two-page ViewPager: phone entry first, then code
 * entry. The fragments call back into onRequestCode and onCodeSubmit, which call the presenter and
 * show a loading dialog. The presenter's view callbacks dismiss it. A sent code moves the pager to
 * the code page and starts its countdown. A confirmed code closes the healthy mode and finishes.
 * Pause and resume reach only the current page's fragment, while destroy reaches both.
 */
package com.telvavan.yindui.userCenter.activity;

import android.content.Context;
import android.os.Parcelable;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import base.PageLifecycle;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.AbstractBaseActivity;
import com.telvavan.yindui.main.bean.HealthyManager;

import contract.ResetPasswordContract;

import databinding.HealthyModelResetPasswordBinding;

import fragment.PhoneInputFragment;

import java.util.ArrayList;
import java.util.List;

import loading.LoadingDialog;

import presenter.ResetPasswordPresenter;

import t1.o_2;

import user.UserManager;

import utils.ToastUtils;

import verify.CodeInputFragment;

/**
 * 防沉迷密码重置：手机验证码验证通过后关闭防沉迷模式
 */
public class HealthyModelResetPasswordActivity
        extends AbstractBaseActivity<ResetPasswordPresenter, HealthyModelResetPasswordBinding>
        implements CodeInputFragment.CodeInputListener, ResetPasswordContract.ResetPasswordView {

    /** 手机号输入 */
    private PhoneInputFragment phoneFragment;
    /** 验证码输入 */
    private CodeInputFragment codeFragment;
    /** 两步 Fragment 的分页适配器 */
    public ResetPasswordPagerAdapter pagerAdapter;

    @Override
    public HealthyModelResetPasswordBinding createBinding() {
        return HealthyModelResetPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    @Override
    public void initView() {
        phoneFragment = PhoneInputFragment.create(this);
        codeFragment = CodeInputFragment.create(this, false);

        // The adapter is built only once per instance, so a repeated initView keeps the first
        // adapter.
        if (pagerAdapter == null)
            binding.viewPager.setAdapter(
                    pagerAdapter = new ResetPasswordPagerAdapter(getSupportFragmentManager(), phoneFragment, codeFragment)
            );

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The 300 ms delay lets the page switch settle before the keyboard is toggled with
                // SHOW_FORCED. The runnable runs later, so it first checks that the pager still
                // exists.
                binding.viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (binding.viewPager == null)
                            return;
                        InputMethodManager manager = (InputMethodManager) binding.viewPager.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        manager.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager.SHOW_FORCED);
                    }
                }, 300);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {

    }

    // ── CodeInputListener：发送验证码 / 提交验证 ───────────────────────────────

    @Override
    public void onRequestCode(String phoneNO) {
        presenter.sendVerifyCode();
        // Dismissed in onCodeSent or onRequestFailed.
        LoadingDialog.create(this).show();
    }

    @Override
    public void onCodeSubmit(String phoneNO, String inputCode) {
        presenter.verifyCode(inputCode);
        // Dismissed in onVerifyFailed or onRequestFailed; on success the activity finishes.
        LoadingDialog.create(this).show();
    }

    public void requestVerifyCode(String phoneNO) {
        // Refuses a new request while the code page's countdown is still running.
        if (codeFragment.isCountdownRunning()) {
            ToastUtils.showToast("请在一分钟后重试");
        } else {
            LoadingDialog.create(this).show();
            presenter.sendVerifyCode();
        }
    }

    // ── ResetPasswordView 回调 ──────────────────────────────────────────────

    @Override
    public void onCodeSent() {
        ToastUtils.showToast("验证码发送成功！");
        // Index 1 is the code page, given the order the adapter adds its fragments.
        binding.viewPager.setCurrentItem(1, true);
        // The countdown is started with the mobile number of the logged-in user held by
        // UserManager.
        codeFragment.startCountdown(UserManager.getInstance().getUserInfo().mobile);
        LoadingDialog.create(this).dismiss();
    }

    @Override
    public void onRequestFailed(int code) {
        LoadingDialog.create(this).dismiss();
    }

    @Override
    public void onHealthyModeClosed() {
        // The mode is closed locally only after the presenter reports success.
        HealthyManager.instance().closeHealthyModel();
        ToastUtils.showToast(R.string.text_close_healthy_model);
        finish();
    }

    @Override
    public void onVerifyFailed(int errorCode) {
        ToastUtils.showToast(R.string.text_input_code_err);
        // Clears the wrong code so the user can type a new one.
        codeFragment.clearInput();
        LoadingDialog.create(this).dismiss();
    }

    // ── Activity 生命周期 ───────────────────────────────────────────────────

    @Override
    public void onBackPressed() {
        // Back first returns from the code page to the phone page; only on the first page does it
        // leave.
        if (binding.viewPager.getCurrentItem() > 0)
            binding.viewPager.setCurrentItem(0, true);
        else
            finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs onDestroy on both fragments after the activity's own teardown.
        if (pagerAdapter != null)
            pagerAdapter.destroyFragments();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The count check keeps the lookup off an empty list; only the visible page is paused.
        if (pagerAdapter != null && pagerAdapter.getCount() > 0)
            pagerAdapter.a(binding.viewPager.getCurrentItem()).onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pagerAdapter != null && pagerAdapter.getCount() > 0)
            pagerAdapter.a(binding.viewPager.getCurrentItem()).onResume();
    }

    /**
     * 双 Fragment 页面适配器
     */
    public static class ResetPasswordPagerAdapter extends o_2 {

        /**
         * Fixed order: index 0 is the phone page and index 1 the code page.
         */
        private List<PageLifecycle> fragments = new ArrayList<>();

        public ResetPasswordPagerAdapter(FragmentManager fm, PhoneInputFragment phoneFragment, CodeInputFragment codeFragment) {
            super(fm);
            fragments.add(phoneFragment);
            fragments.add(codeFragment);
        }

        @Override
        public Fragment a(int position) {
            // The position must be 0 or 1, or the list lookup throws.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            if (fragments == null)
                return 0;
            return fragments.size();
        }

        public void destroyFragments() {
            if (fragments != null)
                for (PageLifecycle fragment : fragments)
                    fragment.onDestroy();
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // Returning null means the adapter keeps no pager state of its own across recreation.
            return null;
        }
    }
}
