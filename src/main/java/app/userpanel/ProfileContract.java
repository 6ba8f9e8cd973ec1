package app.userpanel;

import app.base.BaseView;

import observer.ResultObserver;

/**
 * 提现签约资料的提交（WithdrawSignActivity 用）：姓名、身份证号、手机号、账号类型、支付宝账号、
 * 证件类型、身份证正反面地址、证件起止日期，十项按此顺序传递。
 */
public interface ProfileContract {
    interface ProfileView extends BaseView {
        void showSubmitSuccess();

        void showSubmitError(int code);
    }

    interface ProfilePresenter {
        void submitProfile(String name, String idCard, String phone, String accountType, String account,
                           String cardType, String positiveUrl, String nationalUrl, String startDate, String endDate);
    }

    interface ProfileModel {
        void submitProfile(String name, String idCard, String phone, String accountType, String account,
                           String cardType, String positiveUrl, String nationalUrl, String startDate, String endDate,
                           ResultObserver<Object> observer);
    }
}
