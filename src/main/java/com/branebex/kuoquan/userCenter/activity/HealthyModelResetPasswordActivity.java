/*
 * Resets the healthy-mode password through a two-page ViewPager: page 0 is ResetPasswordFragment
 * and page 1 is BindPhoneCodeFragment. sendCode and onSendCode show a loading dialog and call
 * presenter.onReset(). showPageEmpty reports the code as sent, moves to page 1 and passes the own
 * mobile number to the code fragment. onVerify sends the entered code through presenter.onQuery().
 * Then showRefreshComplete closes healthy mode and finishes, or showPageError clears the input.
 * Each callback dismisses the loading dialog.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.content.Context;
import android.os.Parcelable;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.AbstractBaseActivity;
import com.branebex.kuoquan.main.bean.HealthyManager;

import app.util.ToastHelper;

import app.dialog2.LoadingDialog;

import app.binding.HealthyModelResetPasswordBinding;

import app.session.SessionManager;

import app.mention.ResetPasswordFragment;

import app.presenter5.LoginPresenter;

import app.userpanel.AccountContract2;

import app.ui.base.BaseFragment;

import bindphone.BindPhoneCodeFragment;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * 重置防沉迷密码
 */
public class HealthyModelResetPasswordActivity extends AbstractBaseActivity<LoginPresenter, HealthyModelResetPasswordBinding> implements
        BindPhoneCodeFragment.BindPhoneCodeListener, AccountContract2.AccountView {

    /**
     * These hold the page fragments. codePresenter is also asked whether its countdown is running
     * and is told when a code was sent.
     */
    public ResetPasswordFragment resetPresenter;
    public BindPhoneCodeFragment codePresenter;
    public ResetPagerAdapter pagerAdapter;

    @Override
    public void initData() {

    }

    @Override
    public HealthyModelResetPasswordBinding createBinding() {
        return HealthyModelResetPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {

        // The adapter and fragments are created only once per activity instance.
        if (pagerAdapter == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Fragments of either page type left in the fragment manager, for example after
            // recreation, are removed.
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment instanceof ResetPasswordFragment || fragment instanceof BindPhoneCodeFragment) {
                    transaction.remove(fragment);
                }
            }
            // commitNow finishes the removal before the adapter adds new instances.
            transaction.commitNow();
            resetPresenter = ResetPasswordFragment.newInstance(this);
            codePresenter = BindPhoneCodeFragment.newInstance(this, false);
            pagerAdapter = new ResetPagerAdapter(fragmentManager, resetPresenter, codePresenter);
            binding.viewPager.setAdapter(pagerAdapter);
        }
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 300 ms after a page change, the soft keyboard is toggled with HIDE_NOT_ALWAYS.
                binding.viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the toggle if the pager is gone by the time the delayed task runs.
                        if (binding.viewPager == null)
                            return;
                        InputMethodManager inputMethodManager = (InputMethodManager) binding.viewPager.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }, 300);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public boolean isFriendCpEnabled() {
        return false;
    }

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }

    public void sendCode(String phoneNum) {
        //发送验证码接口
        if (codePresenter.isCounting()) {
            // While the code fragment's countdown runs, no new request is made. The toast says to
            // retry after a minute.
            ToastHelper.showShort("请在一分钟后重试");
            return;
        }
        LoadingDialog.getInstance(this).show();
        presenter.onReset();
    }


    /**
     * Also switches to page 1 with animation and starts the code page for the own mobile number.
     */
    @Override
    public void showPageEmpty() {
        ToastHelper.showShort("验证码发送成功！");
        binding.viewPager.setCurrentItem(1, true);
        codePresenter.onCodeSent(SessionManager.getInstance().getSelfUser().mobile);
        LoadingDialog.getInstance(this).dismiss();
    }


    @Override
    public void onSendCode(String smsCode) {
        //发送验证码接口
        presenter.onReset();
        LoadingDialog.getInstance(this).show();
    }


    @Override
    public void onVerify(String phoneNum, String verifyCode) {
        presenter.onQuery(verifyCode);
        LoadingDialog.getInstance(HealthyModelResetPasswordActivity.this).show();
    }

    /**
     * Only dismisses the loading dialog.
     */
    @Override
    public void showPageCount(int timeStamp) {
        LoadingDialog.getInstance(this).dismiss();
    }

    /**
     * Closes healthy mode locally, toasts, then finishes.
     */
    @Override
    public void showRefreshComplete() {
        HealthyManager.instance().closeHealthyModel();
        ToastHelper.showShortResource(R.string.text_close_healthy_model);
        LoadingDialog.getInstance(this).dismiss();
        finish();
    }


    /**
     * Clears the code input so the user can type a new code on the same page.
     */
    @Override
    public void showPageError(int errCode) {
        ToastHelper.showShortResource(R.string.text_input_code_err);
        codePresenter.clearInput();
        LoadingDialog.getInstance(this).dismiss();
    }

    /**
     * Back from page 1 returns to page 0. Only back from page 0 finishes.
     */
    @Override
    public void onBackPressed() {

        if (binding.viewPager.getCurrentItem() > 0) {
            binding.viewPager.setCurrentItem(0, true);
        } else finish();
    }

    public static class ResetPagerAdapter extends FragmentPagerAdapter {

        public List<BaseFragment> fragments;

        /**
         * The order is fixed: index 0 is the reset fragment and index 1 is the code fragment,
         * which matches setCurrentItem(1).
         */
        public ResetPagerAdapter(FragmentManager fm, ResetPasswordFragment resetPresenter, BindPhoneCodeFragment codePresenter) {
            super(fm);

            fragments = new ArrayList<>();
            fragments.add(resetPresenter);
            fragments.add(codePresenter);

        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        /**
         * Returns null, so the adapter saves no page state of its own.
         */
        @Nullable
        @Override
        public Parcelable saveState() {
            return null;
        }
    }


}
