/*
 * Answers questions about contract relations by combining two sources: static contract entries
 * from StaticResourceManager, looked up by goods id or by type, and a per-type list of level
 * definitions fetched from the server. The level map starts null and is filled only by the
 * asynchronous fetchContractLevels. Any lookup that needs it while it is still null starts a fetch
 * and returns a default at once (0, "" or null), so early callers get an empty answer and must ask
 * again after the response arrives. Name lookups prefer the static entry's own text and fall back
 * to the first level definition's contract name.
 */
package app.gift;

import android.text.TextUtils;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.ContractLevelInfoBean;
import com.branebex.kuoquan.bussinessModel.api.bean.ContractLevelResult;
import com.branebex.kuoquan.common.bean.ContractListBean;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.gift.bean.ContractInfo;

import app.api.UserApi2;
import app.constants.GoodsTypeUtils;
import app.goods.StaticResourceManager;
import observer.ResultObserver;

import java.util.List;
import java.util.Map;

public class ContractManager {
    public static ContractManager instance;
    /**
     * Keyed by the contract type written as a decimal string, e.g. type 3 is stored under "3";
     * null until the first successful fetch.
     */
    public Map<String, List<ContractLevelInfoBean>> contractLevels;

    public static ContractManager getInstance() {
        if (instance == null) {
            instance = new ContractManager();
        }
        return instance;
    }

    public void refresh() {
        fetchContractLevels();
    }

    /**
     * The parameter is passed to getContractByGoodsId, so it is treated as a goods id; null covers
     * both an unknown goods id and an entry without a relationship.
     */
    public ContractListBean.Relation getRelationship(int ifContractType) {
        ContractListBean contractListBean = StaticResourceManager.getInstance().getContractByGoodsId(ifContractType);
        if (contractListBean == null) {
            return null;
        }
        ContractListBean.Relation relationship = contractListBean.relationship;
        if (relationship != null) {
            return relationship;
        }
        return null;
    }

    /**
     * Returns the score of the definition whose level equals the argument, searching only the list
     * for that contract type. For example, type 2 with levels {1:100, 2:250} and level 2 gives
     * 250. An unknown type, an unknown level or a map that is not loaded yet all give 0, and the
     * last case also starts a fetch.
     */
    public int getContractLevelScore(int contractType, int level) {
        if (contractLevels == null) {
            fetchContractLevels();
            return 0;
        }
        List<ContractLevelInfoBean> contractLevelInfoBeans = contractLevels.get(String.valueOf(contractType));
        if (contractLevelInfoBeans != null) {
            for (ContractLevelInfoBean bean : contractLevelInfoBeans) {
                if (bean.getContractLevel() == level) {
                    return bean.getContractLevelScore();
                }
            }
        }
        return 0;
    }


    /**
     * Fires a request and returns immediately. A success replaces the whole map with the server's,
     * and an error only prints the trace, so the map keeps its previous value (null if never
     * loaded) and the next lookup retries.
     */
    public final void fetchContractLevels() {
        UserApi2.getContractLevel(0L, new ResultObserver<ContractLevelResult>() {
            @Override
            public void onSuccess(ContractLevelResult result) {
                contractLevels = result.getLevelMap();
            }

            @Override
            public void onApiError(ApiException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Compares the goods id of the static contract registered for this type with the given goods
     * id; an unknown type gives false.
     */
    public boolean isContractGoods(int level, int goodsId) {
        ContractListBean contractListBean = StaticResourceManager.getInstance().getContractByType(level);
        if (contractListBean == null) {
            return false;
        }
        boolean isContractGoods = contractListBean.getGoodsId() == goodsId;
        return isContractGoods;
    }

    /**
     * Checks the static contract's own name first; only if that is empty does it use the level
     * definitions, keyed by the contract's contractType, and take the contract name from the first
     * entry.
     */
    public String getContractDisplayName(int goodsId) {
        ContractListBean contractListBean = StaticResourceManager.getInstance().getContractByGoodsId(goodsId);
        if (contractListBean == null) {
            return "";
        }
        if (!TextUtils.isEmpty(contractListBean.getName())) {
            return contractListBean.getName();
        }
        if (contractLevels == null) {
            fetchContractLevels();
            return "";
        }
        List<ContractLevelInfoBean> contractLevelInfoBeans = contractLevels.get(String.valueOf(contractListBean.contractType));
        if (contractLevelInfoBeans != null && contractLevelInfoBeans.size() > 0) {
            String contractName = contractLevelInfoBeans.get(0).getContractName();
            return contractName;
        }
        return "";
    }

    /**
     * Same fallback chain as getContractDisplayName, but it looks up the static contract by type,
     * and the level list is keyed by the argument itself.
     */
    public String getDisplayName(int level) {
        ContractListBean contractListBean = StaticResourceManager.getInstance().getContractByType(level);
        if (contractListBean != null && !TextUtils.isEmpty(contractListBean.getName())) {
            return contractListBean.getName();
        }
        if (contractLevels == null) {
            fetchContractLevels();
            return "";
        }
        List<ContractLevelInfoBean> contractLevelInfoBeans = contractLevels.get(String.valueOf(level));
        if (contractLevelInfoBeans != null && contractLevelInfoBeans.size() > 0) {
            String contractName = contractLevelInfoBeans.get(0).getContractName();
            return contractName;
        }
        return "";
    }

    /**
     * Falls back to the contract name, not a peer name, when the static peer name is empty, so
     * both sides can show the same text in that case.
     */
    public String getPeerName(int level) {
        ContractListBean contractListBean = StaticResourceManager.getInstance().getContractByType(level);
        if (contractListBean != null && !TextUtils.isEmpty(contractListBean.getPeerName())) {
            return contractListBean.getPeerName();
        }
        if (contractLevels == null) {
            fetchContractLevels();
            return "";
        }
        List<ContractLevelInfoBean> contractLevelInfoBeans = contractLevels.get(String.valueOf(level));
        if (contractLevelInfoBeans != null && contractLevelInfoBeans.size() > 0) {
            String contractName = contractLevelInfoBeans.get(0).getContractName();
            return contractName;
        }
        return "";
    }

    /**
     * Returns null while the map is not loaded yet and "" when it is loaded but has no entry for
     * this type, so callers can tell "not yet known" apart from "none".
     */
    public String getLevelContractName(int contractType) {
        if (contractLevels == null) {
            fetchContractLevels();
            return null;
        }
        List<ContractLevelInfoBean> contractLevelInfoBeans = contractLevels.get(String.valueOf(contractType));
        if (contractLevelInfoBeans != null && contractLevelInfoBeans.size() > 0) {
            String contractName = contractLevelInfoBeans.get(0).getContractName();
            return contractName;
        }
        return "";
    }


    /**
     * Builds gift info only when a static contract with a positive goods id exists for this type,
     * that goods item is found and its goods type counts as a contract type. A missing contract
     * maps to -1 and is rejected by the same goodsId < 1 check as a zero id.
     */
    public ContractInfo getContractInfo(int level) {
        ContractListBean contractListBean = StaticResourceManager.getInstance().getContractByType(level);
        int goodsId = contractListBean != null ? contractListBean.goodsId : -1;
        if (goodsId < 1) {
            return null;
        }
        GoodsItemBean goods = GoodsManager.getInstance().getGoods(112, goodsId);
        if (goods == null) {
            return null;
        }
        if (GoodsTypeUtils.instance.isContractType(goods.goodsType)) {
            ContractInfo defaultGiftInfo = (ContractInfo) GiftPanelManager.getInstance().createDefaultGiftInfo(goods, 0, goods.goodsWorth, "");
            return defaultGiftInfo;
        }
        return null;
    }

}
