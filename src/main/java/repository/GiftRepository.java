package repository;

import com.branebex.kuoquan.common.bean.ContractRelationship;

import app.config2.ConfigUtils;
import app.config2.HttpManager;
import app.rx.IoMainSchedulers;
import callback.ApiCallback;

/**
 * Gift data loaded from the server for the gift screens.
 */
public class GiftRepository {

    /**
     * The contract relationship (members and who they may bind) of a contract gift, from the
     * server's relationship_info endpoint.
     */
    public static void getContractRelationship(int goodsId, int goodsType, ApiCallback<ContractRelationship> callback) {
        String url = ConfigUtils.getConfigValue("relationship_info");
        HttpManager.getInstance().getApiService()
                .getContractRelationship(url, goodsId, goodsType)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(callback);
    }
}
