/*
 * Edits the user's personalized room-entry tip and submits it for review through
 * JoinRoomNotifyPresenter. refreshViewByState drives the screen from the cached User. It shows the
 * current tip, then, depending on examineState, locks the input under review, lets a rejected tip
 * be edited, or opens normal editing with a free-use hint when freeNum is positive. Saving goes
 * through checkBeforeSubmit, which submits at once for a rejected tip or a free use and otherwise
 * asks for confirmation at a price of 10 coins. Success marks the local user as under review and
 * closes the screen; a user-info update event redraws the state.
 */
package com.telvavan.yindui.userCenter.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.login.bean.User;

import e.k0_2;

import gj.JoinRoomNotifyContract;

import hj.ConfirmDialog;

import ij.UserInfoUpdateEvent;

import mf.DialogManager;

import nj.JoinRoomNotifyPresenter;

import nm.g_2;

import og.LoadingDialog;

import org.greenrobot.eventbus.ThreadMode;

import qg.GoodsCountManager;

import ue.UserManager;

import uj.ClickUtil;
import uj.KeyboardUtils;
import uj.ResUtil;
import uj.ToastUtils;

import xp.l_2;

import zg.PersonalityJoinRoomNotifyBinding;

/**
 * 进房提示 业务
 */
public class PersonalityJoinRoomNotifyActivity extends BaseActivity<PersonalityJoinRoomNotifyBinding> implements g_2<View>, JoinRoomNotifyContract.View {
    /**
     * Created in initViewAndData after the first refreshViewByState; submitRoomTip uses it.
     */
    private JoinRoomNotifyContract.Presenter presenter;

    @Override
    public PersonalityJoinRoomNotifyBinding createBinding() {
        return PersonalityJoinRoomNotifyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initToolBar(BaseToolBar baseToolBar) {
        baseToolBar.setMenuTextAndShow("保存", view -> checkBeforeSubmit());
        baseToolBar.setMenuEnableColor(R.color.sel_enable_ffffff_666666);
    }

    // examineState: 1 under review, 2 rejected, anything else editable
    private void refreshViewByState() {
        // Every call first resets the status, submit area, free hint and menu text, so the switch
        // below only sets what differs for the state.
        User user = UserManager.getInstance().getUser();
        binding.statusText.setVisibility(View.VISIBLE);
        binding.submitArea.setVisibility(View.GONE);
        binding.freeTip.setVisibility(View.GONE);
        binding.toolBar.setMenuText("保存");
        // The current tip is shown first; the review and rejected states then replace it with
        // examineIntoVoiceTips when that is present.
        if (!TextUtils.isEmpty(UserManager.getInstance().getUser().currentIntoVoiceTips)) {
            binding.inputEdit.setText(UserManager.getInstance().getUser().currentIntoVoiceTips);
        }
        switch (user.examineState) {
            case 1:
                binding.statusText.setText("审核中");
                binding.statusText.setTextColor(ResUtil.getColor(R.color.c_20c8e0));
                binding.statusText.setVisibility(View.VISIBLE);
                binding.submitArea.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(UserManager.getInstance().getUser().examineIntoVoiceTips)) {
                    binding.inputEdit.setText(UserManager.getInstance().getUser().examineIntoVoiceTips);
                }
                // setSelection places the cursor at the end of the text.
                binding.inputEdit.setSelection(binding.inputEdit.length());

                // On later calls the text watcher is already attached and reacts to setText, so
                // disabling the menu after the text is set overrides whatever the watcher did.
                binding.toolBar.setMenuEnable(false);
                binding.clearIcon.setEnabled(false);
                binding.inputEdit.setEnabled(false);
                binding.clearIcon.setVisibility(View.GONE);
                binding.freeTip.setVisibility(View.GONE);
                break;
            case 2:
                if (!TextUtils.isEmpty(UserManager.getInstance().getUser().examineIntoVoiceTips)) {
                    binding.inputEdit.setText(UserManager.getInstance().getUser().examineIntoVoiceTips);
                }
                // Save stays disabled in the rejected state until an edit fires the text watcher,
                // which re-enables it for non-empty text.
                if (binding.inputEdit.length() > 0) {
                    binding.inputEdit.setSelection(binding.inputEdit.length());
                    binding.clearIcon.setVisibility(View.VISIBLE);
                }
                binding.statusText.setText("审核未通过");
                binding.statusText.setTextColor(ResUtil.getColor(R.color.c_e02020));
                binding.statusText.setVisibility(View.VISIBLE);
                binding.submitArea.setVisibility(View.GONE);
                binding.toolBar.setMenuText("保存");
                binding.toolBar.setMenuEnable(false);
                binding.inputEdit.setEnabled(true);
                binding.clearIcon.setEnabled(true);
                binding.freeTip.setVisibility(View.GONE);
                break;
            default:
                binding.toolBar.setMenuEnable(false);
                binding.statusText.setVisibility(View.GONE);
                binding.submitArea.setVisibility(View.VISIBLE);
                binding.toolBar.setMenuText("保存");
                binding.inputEdit.setEnabled(true);
                binding.clearIcon.setEnabled(true);
                if (binding.inputEdit.length() > 0) {
                    binding.inputEdit.setSelection(binding.inputEdit.length());
                    binding.clearIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.clearIcon.setVisibility(View.GONE);
                }
                // With free uses left, the submit area is hidden and the free hint is shown
                // instead.
                if (UserManager.getInstance().getUser().freeNum > 0) {
                    binding.submitArea.setVisibility(View.GONE);
                    binding.freeTip.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void submitRoomTip() {
        // Sends the trimmed text; the loading dialog is dismissed in onSubmitSuccess or
        // onSubmitError.
        presenter.submitTip(binding.inputEdit.getText().toString().trim());
        LoadingDialog.showLoading(this);
    }

    private void checkBeforeSubmit() {
        KeyboardUtils.hideKeyboard(binding.inputEdit);
        // Whitespace-only input counts as empty and stops here with a prompt.
        if (TextUtils.isEmpty(binding.inputEdit.getText().toString().trim())) {
            ToastUtils.show("请输入进房提示");
            return;
        }
        // A rejected tip is resubmitted without the coin check, as is any submission while freeNum
        // is positive.
        if (UserManager.getInstance().getUser().examineState == 2) {
            submitRoomTip();
            return;
        }
        if (UserManager.getInstance().getUser().freeNum > 0) {
            submitRoomTip();
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        // Otherwise the change costs price coins. With 8 coins the balance notice is shown and
        // nothing is sent; with 25 coins the confirm dialog appears.
        int price = 10;
        int currentCoin = GoodsCountManager.getInstance().getCoinCount();
        if (currentCoin < price) {
            ResUtil.showBalanceNotEnough();
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(String.format(ResUtil.getString(R.string.update_room_tip_confirm), price));
        int color = ResUtil.getColor(R.color.c_ffffff);
        if (currentCoin < price) {
            color = ResUtil.getColor(R.color.c_e02020);
            confirmDialog.setLeftButtonText("充值");
        }

        // index marks where the coin-count text begins, so the color span covers only that
        // appended part.
        int index = builder.length();
        builder.append(String.format(getString(R.string.current_coin_num), currentCoin));
        builder.setSpan(new ForegroundColorSpan(color), index, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setTitle("确认修改");
        confirmDialog.getContentView().setText(builder);
        confirmDialog.getTipView().setVisibility(View.VISIBLE);
        confirmDialog.setConfirmListener(dialog -> {
            // The balance is read again when confirming. If it has dropped below price since the
            // dialog opened, the user goes to MyWalletActivity instead of submitting.
            if (GoodsCountManager.getInstance().getCoinCount() < price) {
                navigator.toActivity(MyWalletActivity.class);
            } else {
                submitRoomTip();
            }
        });
        // The dialog is handed to DialogManager rather than shown directly.
        DialogManager.getInstance().addDialog(confirmDialog);
    }

    @Override
    public void initViewAndData(@k0_2 Bundle savedInstanceState) {
        // Runs before the text watcher is attached, so the initial setText inside it does not
        // reach the menu through the watcher.
        refreshViewByState();
        presenter = new JoinRoomNotifyPresenter(this);
        ClickUtil.setOnClick(binding.clearIcon, this);
        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text disables save and hides the clear icon; any non-empty text enables
                // both.
                if (null == s) {
                    binding.toolBar.setMenuEnable(false);
                } else {
                    if (TextUtils.isEmpty(s.toString())) {
                        binding.toolBar.setMenuEnable(false);
                        binding.clearIcon.setVisibility(View.GONE);
                    } else {
                        binding.toolBar.setMenuEnable(true);
                        binding.clearIcon.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void accept(View view) throws Exception {
        int i = view.getId();
        // Only the view with id iv_clear is handled; clearing the text lets the watcher disable
        // save and hide the icon.
        if (i == R.id.iv_clear) {
            binding.inputEdit.setText("");
        }
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtils.show("个性进房提示已提交审核，审核通过后生效。");
        User user = UserManager.getInstance().getUser();
        // The local user is switched to the review state with the trimmed text just sent, so
        // refreshViewByState shows it as under review before the screen closes.
        user.examineState = 1;
        user.examineIntoVoiceTips = binding.inputEdit.getText().toString().trim();
        LoadingDialog.from(this).dismiss();
        binding.toolBar.setMenuText("成功");
        refreshViewByState();
        finish();
    }

    @Override
    public void onSubmitError(int code) {
        LoadingDialog.from(this).dismiss();
        // Two codes get their own message or dialog; every other code goes to the generic error
        // toast.
        switch (code) {
            case 20048:
                ToastUtils.show(ResUtil.getString(R.string.personality_name_contain_key));
                break;
            case 60003:
                ResUtil.showBannedDialog(this);
                break;
            default:
                ResUtil.showErrorToast(code);
                break;
        }
    }


    /**
     * Delivered on the main thread, where refreshViewByState touches the views.
     */
    @l_2(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoUpdateEvent event) {
        refreshViewByState();
    }
}
