package app.presenter4;

import app.util.ToastHelper;

import app.contract.SignInContract;

import app.base.presenter.BasePresenter2;

import model.SignInModel;

public class SignInPresenter extends BasePresenter2<SignInContract.View2> implements SignInContract.Presenter {
    public final SignInModel model;

    public SignInPresenter(SignInContract.View2 view) {
        super(view);
        model = new SignInModel();
    }

    @Override
    public void fetchDailySignInfo() {
    }

    @Override
    public void repairSign(final int day) {
    }

    @Override
    public void doRepairSign(int day) {
    }

    @Override
    public void fetchRepairSignInfo(final int day) {
    }

    /**
     * Maps known sign-in error codes to short toasts. Any code not listed falls through the switch
     * and shows nothing.
     */
    public final void showSignInError(int code) {
        switch (code) {
            case 180001:
                ToastHelper.showShort("已经签到");
                break;
            case 180010:
                ToastHelper.showShort("时间不是今天");
                break;
            case 180020:
                ToastHelper.showShort("签到活动过期");
                break;
            case 180030:
                ToastHelper.showShort("累加天数不够");
                break;
            case 180040:
                ToastHelper.showShort("宝箱为空");
                break;
        }
    }

}
