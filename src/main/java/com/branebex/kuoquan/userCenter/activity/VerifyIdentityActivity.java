/*
 * Runs a two-step code check in a ViewPager. Page 0 is a SendCodeFragment whose phone number goes
 * to BindPresenter.onUnbindClick. Page 1 is a VerifyCodeFragment whose code is posted on EventBus
 * as a VerifyCodeEvent. Each request shows the shared loading dialog, which is dismissed by
 * onBindSuccess, showError or the RefreshEvent handler. showError is the only place that moves the
 * pager to step 2, and leaving from step 2 asks for confirmation first.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import androidx.annotation.Nullable;

import app.binding.VerifyIdentityBinding;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;

import app.dialog2.LoadingDialog;
import app.dialog2.TwoButtonDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.event.RefreshEvent;
import app.event.VerifyCodeEvent;

import java.util.ArrayList;
import java.util.List;

import login.AccountBindContract;

import app.mention.SendCodeFragment;
import app.mention.VerifyCodeFragment;

import org.greenrobot.eventbus.ThreadMode;

import pager.BaseFragmentPagerAdapter;

import presenter.BindPresenter;

import app.ui.base.BaseFragment;

import app.util.AppUtils;
import app.util.ToastHelper;

public class VerifyIdentityActivity extends BaseActivity<VerifyIdentityBinding> implements AccountBindContract.View2 {

    /**
     * Both fragments and the presenter are created in initViews; the adapter keeps its own list of
     * the two fragments.
     */
    public StepsAdapter stepsAdapter;
    public SendCodeFragment idCardForm;
    public VerifyCodeFragment faceVerifyFragment;
    public AccountBindContract.Presenter codePresenter;

    @Override
    public void initViews(@Nullable Bundle savedState) {
        codePresenter = new BindPresenter(this);

        // The fragments must exist before StepsAdapter is constructed, because its constructor
        // copies these two fields into its page list.
        idCardForm = SendCodeFragment.newInstance(new SendCodeFragment.OnSendCodeListener() {
            @Override
            public void onSend(String phone) {
                LoadingDialog.getInstance(VerifyIdentityActivity.this).show();
                codePresenter.onUnbindClick(phone);
            }
        });
        faceVerifyFragment = VerifyCodeFragment.newInstance(new VerifyCodeFragment.OnVerifyCodeListener() {
            @Override
            public void onVerify(String phoneNumber, String code) {
                LoadingDialog.getInstance(VerifyIdentityActivity.this).show();
                // The entered code is not sent through the presenter; it is posted on the default
                // EventBus instead.
                EventBus.getDefault().post(new VerifyCodeEvent(code));
            }
        });
        stepsAdapter = new StepsAdapter();
        binding.viewPager.setAdapter(stepsAdapter);
    }

    @Override
    public VerifyIdentityBinding createBinding() {
        return VerifyIdentityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        // On any page after the first, a confirm dialog with a withdrawal warning appears, and
        // confirming dismisses it and finishes. On page 0 the activity finishes at once.
        if (binding.viewPager.getCurrentItem() > 0) {
            // 第二步
            TwoButtonDialog dialog = new TwoButtonDialog(this);
            dialog.setExtraText("退出后24小时之内无法再进行提现操作，您确定退出吗？");
            dialog.setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm(TwoButtonDialog dialog) {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releaseFragments calls onDestroy on each adapter fragment.
        if (stepsAdapter != null)
            stepsAdapter.releaseFragments();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        LoadingDialog.getInstance(this).dismiss();
        // Count 0 finishes the activity, 60033 shows the input-code error, and any other value
        // shows the generic request-failed toast.
        switch (event.count) {
            case 0:
                finish();
                break;
            case 60033:
                ToastHelper.showShort(AppUtils.getStringRes(R.string.text_input_code_err));
                break;
            default:
                AppUtils.showRequestFailedToast(event.count);
        }
    }

    @Override
    public void onBindSuccess(int errno) {
        LoadingDialog.getInstance(this).dismiss();
        // errno 20041 calls setCodeButtonState(false) on the first-step fragment; any other value
        // shows the generic toast, and the pager stays where it is.
        if (errno == 20041) {
            idCardForm.setCodeButtonState(false);
        } else {
            AppUtils.showRequestFailedToast(errno);
        }
    }

    @Override
    public void showError(String message) {
        LoadingDialog.getInstance(this).dismiss();
        // Moves to the code-entry page, resets the first step's button state and schedules the
        // keyboard for the code input.
        binding.viewPager.setCurrentItem(1);
        idCardForm.setCodeButtonState(false);
        faceVerifyFragment.scheduleShowKeyboard();
    }

    /**
     * Pages are fixed in order: index 0 is the send step and index 1 is the verify step.
     */
    public class StepsAdapter extends BaseFragmentPagerAdapter {

        public List<BaseFragment> fragments;

        public StepsAdapter() {
            super(VerifyIdentityActivity.this.getSupportFragmentManager());
            fragments = new ArrayList<>();
            fragments.add(idCardForm);
            fragments.add(faceVerifyFragment);
        }

        public void releaseFragments() {
            if (fragments == null) return;
            for (BaseFragment fragment : fragments) {
                fragment.onDestroy();
            }
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Reports 0 pages when there is no list.
            return fragments == null ? 0 : fragments.size();
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // Returns null, so the pager adapter contributes no saved state.
            return null;
        }
    }
}
