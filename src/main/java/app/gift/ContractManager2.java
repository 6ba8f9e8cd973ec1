/*
 * Keeps the signed-in user's contract list in memory in a lazily created singleton and answers
 * lookups against it. After init registers it on the event bus, a room join, or a contract,
 * chat-notice or chat message sent by or to the signed-in user, triggers refresh. refresh replaces
 * the list with the server's copy and then asks RoomUserCache to sync. removeContract changes the
 * server first and edits the local list only once the call succeeds. getContracts hands out
 * copies, while findContract and hasContract scan the live list.
 */
package app.gift;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.UserContractInfoBean;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.bean.UserDetailContractBean;

import app.api.UserApi2;
import app.im.ChatMessage;
import app.im.ChatNotice;
import app.im.ContractMessage;
import app.model.payload.RoomJoinedEvent;
import app.session.SessionManager;
import app.util.EventBusUtils;
import observer.ResultObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractManager2 {

    /**
     * Each successful fetch replaces it wholesale, and setContracts clears it in place;
     * getContracts and findContract tolerate it being null.
     */
    public List<UserContractInfoBean> contracts = new ArrayList<>();

    public static ContractManager2 instance;

    public static ContractManager2 getInstance() {
        if (instance == null) instance = new ContractManager2();
        return instance;
    }

    /**
     * Returns the first entry whose user matches and that carries contract info. Entries for that
     * user without contract info are passed over, and null means no entry qualified.
     */
    public UserContractInfoBean findContract(int userId) {
        if (contracts != null) {
            for (UserContractInfoBean contract : contracts) {
                if (contract.getUser().getUserId() == userId && contract.getContractInfo() != null)
                    return contract;
            }
        }
        return null;
    }

    /**
     * Hands out a copy, so callers can change the result without touching the cached list; a null
     * field gives an empty list.
     */
    public List<UserContractInfoBean> getContracts() {
        return contracts == null ? new ArrayList<>() : new ArrayList<>(contracts);
    }

    /**
     * The price of this contract goods as the request dialogs show it, e.g. "520豆豆". Contract
     * goods are looked up under type 112, then 17; unknown goods give an empty text.
     */
    public String getPriceText(int goodsId) {
        GoodsItemBean goods = GoodsManager.getInstance().getGoods(112, goodsId);
        if (goods == null) {
            goods = GoodsManager.getInstance().getGoods(17, goodsId);
        }
        return goods == null ? "" : goods.goodsWorth + "豆豆";
    }

    /**
     * True only when one entry matches both the user and the goods id of its contract info, so a
     * contract with that user for other goods gives false.
     */
    public boolean hasContract(int userId, int goodsId) {
        for (UserContractInfoBean contract : contracts) {
            UserContractInfoBean user = contract;
            if (user.getUser().getUserId() == userId && contract.getContractInfo() != null
                    && contract.getContractInfo().getGoodsId() == goodsId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registration is needed before any of the onEvent handlers below receive events; the list is
     * also loaded once here.
     */
    public void init() {
        EventBusUtils.register(this);
        refresh();
    }

    /**
     * Keeps the same list object and copies the given entries into it, so code holding a reference
     * to contracts sees the new entries.
     */
    public void setContracts(List<UserContractInfoBean> list) {
        if (this.contracts == null) {
            this.contracts = new ArrayList<>();
        } else {
            this.contracts.clear();
        }
        this.contracts.addAll(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomJoinedEvent event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractMessage event) {
        // Messages between two other users are ignored; only those sent by or to the signed-in
        // user refresh the list.
        if (event.userId == SessionManager.getInstance().getSelfUser().userId ||
                event.toUserId == SessionManager.getInstance().getSelfUser().userId) {
            refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatNotice event) {
        // Same sender-or-receiver filter as for contract messages.
        if (event.userId == SessionManager.getInstance().getSelfUser().userId ||
                event.toUserId == SessionManager.getInstance().getSelfUser().userId) {
            refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatMessage event) {
        // Same sender-or-receiver filter as for contract messages.
        if (event.userId == SessionManager.getInstance().getSelfUser().userId ||
                event.toUserId == SessionManager.getInstance().getSelfUser().userId) {
            refresh();
        }
    }

    /**
     * Asks the server to remove the contract with userId on behalf of the signed-in user. On
     * success, only the first local entry for that user is dropped before observer is told. API
     * errors are passed through and leave the list untouched.
     */
    public void removeContract(final int userId, final ResultObserver observer) {
        UserApi2.removeContract(userId, UserInfo.buildSelf(), new ResultObserver() {
            @Override
            public void onSuccess(Object o) {
                int pos = -1;

                for (int i = 0; i < contracts.size(); i++) {
                    if (contracts.get(i).getUser().getUserId() == userId) {
                        pos = i;
                        break;
                    }
                }
                if (pos >= 0) {
                    contracts.remove(pos);
                }
                observer.onSuccess(o);
            }

            @Override
            public void onApiError(ApiException e) {
                observer.onApiError(e);
            }
        });
    }

    public void removeContractOf(UserDetailContractBean contract, ResultObserver observer) {
        removeContract(contract.contractData.getUser().getUserId(), observer);
    }

    public final void refresh() {
        fetchContracts(null);
    }

    /**
     * Observer may be null, as refresh passes it. On success the field takes the returned list
     * itself and the observer gets a copy. RoomUserCache is synced only after the field has been
     * updated.
     */
    public void fetchContracts(ResultObserver<List<UserContractInfoBean>> observer) {
        UserApi2.getContractList(SessionManager.getInstance().getSelfUser().userId, new ResultObserver<List<UserContractInfoBean>>() {
            @Override
            public void onApiError(ApiException e) {
                if (observer != null) observer.onApiError(e);
            }

            @Override
            public void onSuccess(List<UserContractInfoBean> userContractInfoBeans) {
                contracts = userContractInfoBeans;
                if (observer != null) observer.onSuccess(getContracts());

                RoomUserCache.getInstance().syncContracts();
            }
        });
    }
}
