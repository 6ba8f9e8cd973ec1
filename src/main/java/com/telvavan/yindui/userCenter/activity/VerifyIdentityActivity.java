/*
 * Runs a two-page check before a withdrawal: the first page takes a phone number and asks
 * IdentityPresenter for a code, and the second page takes the code. The entered code is not
 * checked here; it is posted as a CodeVerifiedEvent for WithdrawActivity to use in its withdraw
 * request. The result comes back as a ResultEvent, which dismisses the loading dialog and either
 * closes this screen or shows an error. The presenter replies through onCodeSent and
 * onVerifyFailed, which move the pager forward or reset the phone page.
 */
package com.telvavan.yindui.userCenter.activity;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import annotation.Nullable;

import basefragment.PageLifecycle;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;

import dialog.ConfirmDialog;
import dialog.LoadingDialog;

import eventbus.EventBus;
import eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pager.PagerFragmentAdapter;

import usercontract.IdentityContract;

import userpresenter.IdentityPresenter;

import util.ResUtil;
import util.ToastUtils;

import verifyfragment.CodeInputFragment;
import verifyfragment.PhoneInputFragment;

import viewbinding.VerifyIdentityBinding;

import withdrawevent.CodeVerifiedEvent;
import withdrawevent.ResultEvent;

public class VerifyIdentityActivity extends BaseActivity<VerifyIdentityBinding>
        implements IdentityContract.PhoneVerifyView {

    private IdentityContract.PhoneVerifyPresenter presenter;
    private PhoneInputFragment phoneFragment;
    private CodeInputFragment codeFragment;
    private VerifyPagerAdapter pagerAdapter;

    @Override
    public VerifyIdentityBinding createBinding() {
        return VerifyIdentityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        // Both fragments are created here, before the adapter below, because the
        // VerifyPagerAdapter constructor reads phoneFragment and codeFragment into its page list.
        presenter = new IdentityPresenter(this);
        phoneFragment = PhoneInputFragment.newInstance(new PhoneInputFragment.PhoneListener() {
            @Override
            public void onPhoneInput(String phoneNum) {
                // The dialog stays up until the presenter calls onCodeSent or onVerifyFailed, and
                // both of them dismiss it.
                LoadingDialog.with(VerifyIdentityActivity.this).show();
                presenter.requestCode(phoneNum);
            }
        });

        codeFragment = CodeInputFragment.newInstance(new CodeInputFragment.CodeListener() {
            @Override
            public void onCodeInput(String phoneNum, String inputCode) {
                // No presenter runs here, so the dialog stays up until a ResultEvent reaches
                // onEvent.
                LoadingDialog.with(VerifyIdentityActivity.this).show();
                EventBus.getDefault().post(new CodeVerifiedEvent(inputCode));
            }
        });

        pagerAdapter = new VerifyPagerAdapter();
        binding.viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onCodeSent(String phoneNum) {
        LoadingDialog.with(this).dismiss();
        // Page 1 is codeFragment, the second entry the adapter added.
        binding.viewPager.setCurrentItem(1);
        phoneFragment.setLoading(false);
        codeFragment.onCodeSent();
    }

    @Override
    public void onVerifyFailed(int event) {
        LoadingDialog.with(this).dismiss();
        // Code 20041 shows no toast and only clears the phone page's loading state. Any other code
        // shows an error toast and leaves that state as it is.
        if (event != 20041) {
            ResUtil.showErrorToast(event);
        } else {
            phoneFragment.setLoading(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving from the code page asks for confirmation first. Leaving from the phone page
        // closes the screen at once.
        if (binding.viewPager.getCurrentItem() > 0) {
            ConfirmDialog confirm = new ConfirmDialog(this);
            confirm.setContent("退出后24小时之内无法再进行提现操作，您确定退出吗？");
            confirm.setOnConfirmListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm(ConfirmDialog dialog) {
                    dialog.dismiss();
                    finish();
                }
            });
            confirm.show();
        } else {
            finish();
        }
    }

    /**
     * Serves exactly two fixed pages, phone input and then code input, from the activity's
     * fragment fields.
     */
    public class VerifyPagerAdapter extends PagerFragmentAdapter {

        private List<PageLifecycle> fragments;

        public VerifyPagerAdapter() {
            super(getSupportFragmentManager());
            fragments = new ArrayList<>();
            fragments.add(phoneFragment);
            fragments.add(codeFragment);
        }

        @Override
        @Nullable
        public Parcelable saveState() {
            return null;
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
         * Called from the activity's onDestroy so that each page gets its PageLifecycle onDestroy
         * callback.
         */
        public void destroyFragments() {
            if (fragments != null) {
                for (PageLifecycle fragment : fragments) {
                    fragment.onDestroy();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pagerAdapter != null) {
            pagerAdapter.destroyFragments();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResultEvent event) {
        LoadingDialog.with(this).dismiss();
        // WithdrawActivity posts code 0 after a successful withdrawal, which closes this screen.
        // Code 60033 shows the wrong-code text, and every other code goes to the generic error
        // toast.
        switch (event.code) {
            case 0:
                finish();
                break;
            case 60033:
                ToastUtils.showText(ResUtil.getString(R.string.text_input_code_err));
                break;
            default:
                ResUtil.showErrorToast(event.code);
                break;
        }
    }
}
