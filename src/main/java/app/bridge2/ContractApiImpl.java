/*
 * Routes three contract requests to UserApi2: submitting a list of UserContractInfoBean goes to
 * sortRelation, loading by type goes to getContractList, and the pending list comes from
 * getUnreceivedContracts.
 */
package app.bridge2;

import com.branebex.kuoquan.bussinessModel.api.bean.UserContractInfoBean;
import com.branebex.kuoquan.userCenter.bean.resp.ContractWaitProcessBean;

import java.util.List;

import app.api.UserApi2;
import app.userpanel.ContractContract;
import observer.ResultObserver;

public class ContractApiImpl
        implements ContractContract.ContractModel {
    @Override
    public void submitContract(List<UserContractInfoBean> beans, ResultObserver<Object> observer) {
        UserApi2.sortRelation(beans, observer);
    }

    @Override
    public void loadContractList(int type, ResultObserver<List<UserContractInfoBean>> observer) {
        // The type value is forwarded without validation; its meaning is fixed by getContractList.
        UserApi2.getContractList(type, observer);
    }

    @Override
    public void loadWaitProcessList(ResultObserver<List<ContractWaitProcessBean>> observer) {
        UserApi2.getUnreceivedContracts(observer);
    }
}
