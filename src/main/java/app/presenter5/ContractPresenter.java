/*
 * Drives three contract requests against one ContractApiImpl model, each reported back to the same
 * view. cancelContract loads a contract list by id, clearContracts loads a wait-process list, and
 * updateContracts submits a list of contract beans. Every result or error is wrapped in a
 * ViewAction and passed to dispatch. The three methods share only the model field and keep no
 * other state, so the view must cope with their replies arriving independently.
 */
package app.presenter5;

import app.bridge2.ContractApiImpl;
import app.userpanel.ContractContract;
import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.UserContractInfoBean;
import com.branebex.kuoquan.userCenter.bean.resp.ContractWaitProcessBean;

import java.util.List;

import observer.ResultObserver;

/**
 * 合约的数据逻辑
 */
public class ContractPresenter extends BasePresenter2<ContractContract.ContractView>
        implements ContractContract.ContractPresenter {

    /**
     * Created in the constructor as a ContractApiImpl; it is public and not final, so outside code
     * can replace it with another ContractModel before a request is made.
     */
    public ContractContract.ContractModel model;

    public ContractPresenter(ContractContract.ContractView view) {
        super(view);
        model = new ContractApiImpl();
    }

    /**
     * Loads the contract list for id and hands it to showContracts; on failure only hideLoading
     * runs and the error code is dropped.
     */
    @Override
    public void cancelContract(int id) {
        model.loadContractList(id, new ResultObserver<List<UserContractInfoBean>>() {
            @Override
            public void onSuccess(final List<UserContractInfoBean> data) {
                dispatch(new ViewAction<ContractContract.ContractView>() {
                    @Override
                    public void run(ContractContract.ContractView view) {
                        view.showContracts(data);
                    }
                });
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch(new ViewAction<ContractContract.ContractView>() {
                    @Override
                    public void run(ContractContract.ContractView view) {
                        view.hideLoading();
                    }
                });
            }
        });
    }

    /**
     * Success shows the wait-process list; an API error is reported through onContractRemoved with
     * its code.
     */
    @Override
    public void clearContracts() {
        model.loadWaitProcessList(new ResultObserver<List<ContractWaitProcessBean>>() {
            @Override
            public void onSuccess(final List<ContractWaitProcessBean> data) {
                dispatch(new ViewAction<ContractContract.ContractView>() {
                    @Override
                    public void run(ContractContract.ContractView view) {
                        view.showWaitProcessList(data);
                    }
                });
            }

            @Override
            public void onApiError(final ApiException e) {
                dispatch(new ViewAction<ContractContract.ContractView>() {
                    @Override
                    public void run(ContractContract.ContractView view) {
                        // The error code is the only part of the ApiException passed on; e is
                        // final so the inner ViewAction can capture it.
                        view.onContractRemoved(e.getCode());
                    }
                });
            }
        });
    }

    /**
     * The beans list is sent to submitContract as given. Success ignores the response object and
     * only calls showEmptyView, while an error passes its code to onContractStatusChanged.
     */
    @Override
    public void updateContracts(List<UserContractInfoBean> beans) {
        model.submitContract(beans, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                dispatch(new ViewAction<ContractContract.ContractView>() {
                    @Override
                    public void run(ContractContract.ContractView view) {
                        view.showEmptyView();
                    }
                });
            }

            @Override
            public void onApiError(final ApiException e) {
                dispatch(new ViewAction<ContractContract.ContractView>() {
                    @Override
                    public void run(ContractContract.ContractView view) {
                        view.onContractStatusChanged(e.getCode());
                    }
                });
            }
        });
    }

}
