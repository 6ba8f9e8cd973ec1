/*
 * Declares a contract for listing, changing and cancelling contract entries. The model loads the
 * entry list and a wait-process list and submits changes, each result arriving through a typed
 * ResultObserver, while the view shows lists, an empty state or single int updates.
 */
package app.userpanel;

import com.branebex.kuoquan.bussinessModel.api.bean.UserContractInfoBean;
import com.branebex.kuoquan.userCenter.bean.resp.ContractWaitProcessBean;

import java.util.List;

import app.base.BaseView;
import observer.ResultObserver;

public interface ContractContract {
    interface ContractView extends BaseView {
        void showEmptyView();

        void showContracts(List<UserContractInfoBean> contactList);

        void hideLoading();

        /**
         * Takes an int id, the same type that cancelContract receives.
         */
        void onContractRemoved(int id);

        void onContractStatusChanged(int status);

        void showWaitProcessList(List<ContractWaitProcessBean> waitProcessList);

    }

    interface ContractPresenter {
        void updateContracts(List<UserContractInfoBean> contact);

        void clearContracts();

        void cancelContract(int id);
    }

    interface ContractModel {
        void loadContractList(int outId, ResultObserver<List<UserContractInfoBean>> observer);

        void loadWaitProcessList(ResultObserver<List<ContractWaitProcessBean>> observer);

        /**
         * Submits the whole list in one call; the Object result type leaves the success payload
         * unspecified.
         */
        void submitContract(List<UserContractInfoBean> contract, ResultObserver<Object> observer);
    }
}
