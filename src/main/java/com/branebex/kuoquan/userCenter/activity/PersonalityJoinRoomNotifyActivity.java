/*
 * Lets the signed-in user edit the text shown when they enter a room and submit it for review.
 * refreshState reads the session's self user and sets up the text box, status label, clear icon
 * and save button according to examineState. A text watcher then turns save and clear on or off as
 * the user types. The save menu calls saveJoinTip, which either submits at once or first queues a
 * confirmation naming a charge of 10. submitJoinTip hands the text to the presenter, which answers
 * through showSaveResult with an error code or through onSettingsChanged, and a
 * RefreshUserInfoEvent re-runs refreshState.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import io.reactivex.functions.Consumer;

import app.gift.DialogQueue;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.login.bean.User;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.KeyboardUtils;
import app.util.ToastHelper;

import app.dialog2.LoadingDialog;
import app.dialog4.HintDialog;
import app.goods.GoodsNumManager;
import app.session.SessionManager;
import app.userpanel.UserSettingsContract;
import app.presenter5.UserInfoPresenter;
import app.dialog6.RechargeDialog2;
import app.binding.JoinRoomNotifyBinding;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.ThreadMode;

import app.userevent.RefreshUserInfoEvent;

import org.greenrobot.eventbus.Subscribe;

public class PersonalityJoinRoomNotifyActivity extends BaseActivity<JoinRoomNotifyBinding> implements Consumer<View>, UserSettingsContract.UserSettingsView {

    /**
     * Set in initViews; submitJoinTip calls it, so saving relies on initViews having run.
     */
    public UserSettingsContract.UserSettingsPresenter presenter;

    @Override
    public void initToolBar(BaseToolBar toolbar) {
        // The menu starts disabled because every branch of refreshState calls
        // setMenuEnable(false), and only afterTextChanged turns it on.
        toolbar.setMenuText("保存", v -> saveJoinTip());
        toolbar.setMenuEnableColor(R.color.sel_enable_ffffff_666666);
    }

    @Override
    public JoinRoomNotifyBinding createBinding() {
        return JoinRoomNotifyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // refreshState runs before the watcher is attached, so the text it loads here does not
        // fire afterTextChanged and save stays disabled until the user edits.
        refreshState();
        presenter = new UserInfoPresenter(this);
        // Clear icon clicks reach accept, which empties the text box.
        ClickUtils.bindClick(binding.ivClear, this);
        binding.etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null Editable only disables save and leaves the clear icon as it was.
                if (s == null) {
                    binding.toolbar.setMenuEnable(false);
                    return;
                }
                // Any non-empty text enables save, even text of only spaces; saveJoinTip rejects
                // such text later, after trimming.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.toolbar.setMenuEnable(false);
                    binding.ivClear.setVisibility(View.GONE);
                } else {
                    binding.toolbar.setMenuEnable(true);
                    binding.ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Rebuilds the screen from the session's self user. The shared setup shows the audit label,
     * hides the coin notice and free label, and loads currentIntoVoiceTips when it is not empty.
     * The switch then overrides this per examineState. State 1 shows the text under review and
     * locks the box and clear icon. State 2 shows the rejected text and keeps editing open. Any
     * other value shows the coin notice, or the free label instead when freeNum is above 0.
     */
    public final void refreshState() {
        User self = SessionManager.getInstance().getSelfUser();
        binding.tvAuditStatus.setVisibility(View.VISIBLE);
        binding.llCoinNotify.setVisibility(View.GONE);
        binding.tvFree.setVisibility(View.GONE);
        binding.toolbar.setMenuTextOnly("保存");
        if (!TextUtils.isEmpty(SessionManager.getInstance().getSelfUser().currentIntoVoiceTips)) {
            binding.etDesc.setText(SessionManager.getInstance().getSelfUser().currentIntoVoiceTips);
        }
        // In states 1 and 2 a non-empty examineIntoVoiceTips replaces the text loaded above.
        switch (self.examineState) {
            case 1:
                // 审核中
                binding.tvAuditStatus.setText("审核中");
                binding.tvAuditStatus.setTextColor(AppUtils.getColor2(R.color.c_20c8e0));
                binding.tvAuditStatus.setVisibility(View.VISIBLE);
                binding.llCoinNotify.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(SessionManager.getInstance().getSelfUser().examineIntoVoiceTips)) {
                    binding.etDesc.setText(SessionManager.getInstance().getSelfUser().examineIntoVoiceTips);
                }
                // The cursor goes to the end before the box is disabled; the same branch hides
                // clear and keeps save off, so nothing can be submitted while under review.
                binding.etDesc.setSelection(binding.etDesc.length());
                binding.toolbar.setMenuEnable(false);
                binding.ivClear.setEnabled(false);
                binding.etDesc.setEnabled(false);
                binding.ivClear.setVisibility(View.GONE);
                binding.tvFree.setVisibility(View.GONE);
                break;
            case 2:
                // 审核失败
                if (!TextUtils.isEmpty(SessionManager.getInstance().getSelfUser().examineIntoVoiceTips)) {
                    binding.etDesc.setText(SessionManager.getInstance().getSelfUser().examineIntoVoiceTips);
                }
                // Only non-empty text gets the end cursor and the visible clear icon; save stays
                // off until the user edits, because only the watcher enables it.
                if (binding.etDesc.length() > 0) {
                    binding.etDesc.setSelection(binding.etDesc.length());
                    binding.ivClear.setVisibility(View.VISIBLE);
                }
                binding.tvAuditStatus.setText("审核未通过");
                binding.tvAuditStatus.setTextColor(AppUtils.getColor2(R.color.c_e02020));
                binding.tvAuditStatus.setVisibility(View.VISIBLE);
                binding.llCoinNotify.setVisibility(View.GONE);
                binding.toolbar.setMenuTextOnly("保存");
                binding.toolbar.setMenuEnable(false);
                binding.etDesc.setEnabled(true);
                binding.ivClear.setEnabled(true);
                binding.tvFree.setVisibility(View.GONE);
                break;
            default:
                binding.toolbar.setMenuEnable(false);
                binding.tvAuditStatus.setVisibility(View.GONE);
                binding.llCoinNotify.setVisibility(View.VISIBLE);
                binding.toolbar.setMenuTextOnly("保存");
                binding.etDesc.setEnabled(true);
                binding.ivClear.setEnabled(true);
                if (binding.etDesc.length() > 0) {
                    binding.etDesc.setSelection(binding.etDesc.length());
                    binding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    binding.ivClear.setVisibility(View.GONE);
                }
                // The same freeNum test makes saveJoinTip skip the charge prompt.
                if (SessionManager.getInstance().getSelfUser().freeNum > 0) {
                    binding.llCoinNotify.setVisibility(View.GONE);
                    binding.tvFree.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Hides the keyboard, then checks the trimmed text, and blank text only shows a toast. State 2
     * and a freeNum above 0 both submit at once. Otherwise the count from getNumOfType100 is
     * compared with 10: below that, the balance dialog opens and nothing is submitted, and at 10
     * or more a confirmation dialog is queued.
     */
    public final void saveJoinTip() {
        KeyboardUtils.hideKeyboardView(binding.etDesc);
        if (TextUtils.isEmpty(binding.etDesc.getText().toString().trim())) {
            ToastHelper.showShort("请输入进房提示");
        } else {
            if (SessionManager.getInstance().getSelfUser().examineState == 2) {
                submitJoinTip();
            } else if (SessionManager.getInstance().getSelfUser().freeNum > 0) {
                submitJoinTip();
            } else {
                HintDialog hintDialog = new HintDialog(this);
                int coin = GoodsNumManager.getInstance().getNumOfType100();
                // For example, a count of 8 opens the balance dialog and returns. A count of 25
                // builds the dialog text from update_room_tip_confirm formatted with 10, followed
                // by current_coin_num formatted with 25.
                if (coin < 10) {
                    AppUtils.showBalanceInsufficientDialog();
                    return;
                }
                SpannableStringBuilder ss = new SpannableStringBuilder();
                String part1 = String.format(AppUtils.getStringRes(R.string.update_room_tip_confirm), 10);
                int color = AppUtils.getColor2(R.color.c_ffffff);
                if (coin < 10) {
                    color = AppUtils.getColor2(R.color.c_e02020);
                    hintDialog.setRightText("充值");
                }
                ss.append(part1);
                // len marks where part2 starts, so the color span covers only the count text, from
                // len to the end of the builder.
                int len = ss.length();
                String part2 = String.format(getString(R.string.current_coin_num), coin);

                ss.append(part2);
                ss.setSpan(new ForegroundColorSpan(color), len, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                hintDialog.setCanceledOnTouchOutside(false);
                hintDialog.setTitle("确认修改");
                hintDialog.getThirdText().setText(ss);
                hintDialog.getLeftText().setVisibility(View.VISIBLE);
                hintDialog.setConfirmListener(new HintDialog.HintConfirmListener() {
                    @Override
                    public void onConfirm(HintDialog hintDialog) {
                        // The count is read again when the user confirms instead of reusing coin;
                        // if it is then below 10, the recharge dialog opens and nothing is
                        // submitted.
                        if (GoodsNumManager.getInstance().getNumOfType100() < 10) {
                            RechargeDialog2.showOnCurrentActivity();
                        } else {
                            submitJoinTip();
                        }
                    }
                });
                // The dialog is shown through DialogQueue rather than by calling show on it.
                DialogQueue.getInstance().enqueueDialog(hintDialog);
            }
        }
    }

    public final void submitJoinTip() {
        // Sends the trimmed text, the same as the local copy stored in onSettingsChanged.
        // showSaveResult or onSettingsChanged dismisses the loading dialog.
        presenter.setGender(binding.etDesc.getText().toString().trim());
        LoadingDialog.showLoading(PersonalityJoinRoomNotifyActivity.this);
    }

    @Override
    public void showSaveResult(int errorCode) {
        // Dismisses the loading dialog first, then maps errorCode. 60003 opens the
        // balance-insufficient dialog, 20048 shows the personality_name_contain_key toast, and
        // every other code goes to the generic request-failed toast.
        LoadingDialog.getInstance(this).dismiss();


        switch (errorCode) {
            case 60003:
                AppUtils.showBalanceInsufficientDialog(PersonalityJoinRoomNotifyActivity.this);
                break;
            case 20048:
                ToastHelper.showShort(AppUtils.getStringRes(R.string.personality_name_contain_key));
                break;
            default:
                AppUtils.showRequestFailedToast(errorCode);
        }
    }

    @Override
    public void onSettingsChanged() {
        ToastHelper.showShort("个性进房提示已提交审核，审核通过后生效。");
        User self = SessionManager.getInstance().getSelfUser();
        // Marks the session user as under review with the submitted trimmed text, so the
        // refreshState call below draws the locked state-1 screen before the activity finishes.
        self.examineState = 1;
        self.examineIntoVoiceTips = binding.etDesc.getText().toString().trim();
        LoadingDialog.getInstance(PersonalityJoinRoomNotifyActivity.this).dismiss();
        binding.toolbar.setMenuTextOnly("成功");
        refreshState();
        finish();
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.iv_clear) {
            // Emptying the box fires afterTextChanged, which disables save and hides the clear
            // icon.
            binding.etDesc.setText("");
        }
    }

    /**
     * Delivered on the main thread because refreshState changes views; it re-reads the session
     * user each time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshUserInfoEvent event) {
        refreshState();
    }
}
