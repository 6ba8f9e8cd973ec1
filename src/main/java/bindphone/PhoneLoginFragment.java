/*
 * Phone-number login screen. An 11-character number enables the get-code button. That button and
 * the two third-party buttons each pass an agreement check and then a risk statement dialog before
 * calling the hosting activity or its bindPresenter. checkAgreement lets the click through when
 * already agreed. Otherwise, depending on a switch from StaticResourceManager, it shows a toast,
 * or a confirm dialog that toggles the agreement and replays the original click 500 ms later. The
 * toolbar back view calls the presenter's onAgreementClick, and onDestroy clears the agreement
 * state.
 */
package bindphone;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.PhoneLoginBinding2;
import app.dialog.ConfirmDialog;
import app.dialog3.RiskStatementDialog;
import app.goods.StaticResourceManager;
import app.util.ClickUtils;
import app.util.Logger;
import app.util.ObservableUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.login.activity.BasePhoneLoginActivity;

public class PhoneLoginFragment extends BindPhoneInputBaseFragment<PhoneLoginBinding2> implements Consumer<View> {
    public static PhoneLoginFragment newInstance(BasePhoneLoginActivity activity) {
        PhoneLoginFragment fragment = new PhoneLoginFragment();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_delete:
                binding.idEtInputPhoneNum.setText("");
                break;
            case R.id.toolBarBack:
                // Wrapped so that a missing activity or presenter, or any other exception, is
                // logged and the click ignored.
                try {
                    activity.bindPresenter.onAgreementClick();
                } catch (Exception e) {
                    Logger.logException(e);
                }
                break;
            case R.id.iv_login_qq:
                // A false result means a toast or confirm dialog was shown instead. The click
                // stops here and may be replayed by checkAgreement.
                if (!checkAgreement(view)) {
                    return;
                }
                RiskStatementDialog.show10(new RiskStatementDialog.RiskCallback() {
                    @Override
                    public void onAgree() {
                        if (activity != null && activity.bindPresenter != null) {
                            activity.bindPresenter.onRegisterClick();
                        }
                    }

                    @Override
                    public void onRefuse(RiskStatementDialog.RiskCallback action,boolean isMeta) {

                    }

                });
                break;
            case R.id.iv_login_weChat:
                if (!checkAgreement(view)) {
                    return;
                }
                RiskStatementDialog.show10(new RiskStatementDialog.RiskCallback() {
                    @Override
                    public void onAgree() {
                        if (activity != null && activity.bindPresenter != null) {
                            activity.bindPresenter.onQqLoginClick();
                        }
                    }

                    @Override
                    public void onRefuse(RiskStatementDialog.RiskCallback action,boolean isMeta) {

                    }

                });
                break;
            case R.id.tv_get_code:
                if (!checkAgreement(view)) {
                    return;
                }
                RiskStatementDialog.show10(new RiskStatementDialog.RiskCallback() {
                    @Override
                    public void onAgree() {
                        if (activity != null) {
                            activity.requestVerifyCode(phone);
                        }
                    }
                    @Override
                    public void onRefuse(RiskStatementDialog.RiskCallback action,boolean isMeta) {

                    }

                });

                break;

        }
    }

    /**
     * Returns true only when the agreement view already reports agreed. Mode 0 shows a toast; any
     * other mode shows a confirm dialog. Confirming toggles the agreement and, 500 ms later, calls
     * performClick on the same view. That click re-enters accept and now passes this check.
     */
    public boolean checkAgreement(View viewClick) {
        if (binding.viewLoginAgree.isAgreed()) {
            return true;
        }
        if (StaticResourceManager.getInstance().getLeaderboardSwitch().getOne_click_login_mode()==0){
            //直接toast判断
            ToastHelper.showShort("请同意用户协议和隐私政策");
        }else {
            ConfirmDialog.showConfirm(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm(ConfirmDialog dialog) {
                    binding.viewLoginAgree.toggleAgreement();
                    ObservableUtils.runDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewClick.performClick();
                        }
                    }, 500);
                }
            });
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // The agreement is cleared before calling super. The null check skips this when there is
        // no binding.
        if (binding != null) {
            binding.viewLoginAgree.clearAgreement();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        ClickUtils.bindClick(binding.ivLoginWeChat, this);
        ClickUtils.bindClick(binding.ivLoginQq, this);
        ClickUtils.bindClick(binding.tvGetCode, this);
        ClickUtils.bindClick(binding.ivDelete, this);
        binding.ivLoginQq.setVisibility(View.VISIBLE);


        binding.idEtInputPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.ivDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);

                // Length alone decides here. When the length later changes, the button is disabled
                // but the stored phone keeps its last 11-character value.
                if (s.length() == 11) {
                    phone = s.toString();
                    binding.tvGetCode.setEnabled(true);
                } else {
                    binding.tvGetCode.setEnabled(false);
                }
            }
        });
        // The button starts disabled because the watcher fires only on a change. Without this, an
        // empty field would leave the button in its layout state.
        binding.tvGetCode.setEnabled(false);

        // The toolbar back view shares this click handler, and accept routes it by its toolBarBack
        // id.
        ClickUtils.bindClick(binding.toolbar.getToolBarBack(),this);
    }

    @Override
    public PhoneLoginBinding2 createBinding(LayoutInflater inflater, ViewGroup container) {
        return PhoneLoginBinding2.inflate(inflater, container, false);
    }
}
