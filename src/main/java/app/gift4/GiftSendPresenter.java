/*
 * Has two send paths that call the same model.sendGift. onGiftSent passes realGiftId, 1 in the
 * sixth argument and the panel's VIP level. onGiftSentBatch passes the panel goods id, 2 and VIP
 * level 0. On success the single path prices the gift with the panel bean's goods price and can
 * re-resolve the goods item. The batch path looks the item up in GoodsManager and uses its goods
 * worth. In both paths a null response sends code -9 to the view, and API errors are reported to
 * GiftEvents before the code reaches the view.
 */
package app.gift4;

import app.gift.FriendManager2;
import app.gift.GoodsManager;
import app.gift.PackageManager2;
import app.service.ImChatMessageBridge;
import app.session.SessionManager;
import app.stats.GiftEvents;
import app.util.AppUtils;
import app.constants.GoodsTypeUtils;
import app.event2.GiftSendEvent;
import app.gift3.GiftSender;
import app.goods.GoodsNumManager;
import app.mapping.ConversationData;
import app.net.ImFailEntity;
import app.bridge2.UserDetailApiImpl;
import app.callback.DataCallback;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.GiftSendRespBean;
import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;
import com.branebex.kuoquan.login.bean.UserInfo;

import androidx.annotation.NonNull;

import mibevik.GiftSendContract;

import holder.ChatRefreshEvent;

import org.greenrobot.eventbus.EventBus;

import observer.ResultObserver;
import app.presenter5.ViewAction;

/**
 * Sends gifts through a GiftSender model and, on success, updates local goods counts, posts
 * GiftSendEvent, and sends chat messages and friend integral to each target. Every view update
 * goes through runOnView.
 */
public class GiftSendPresenter extends BasePresenter2<GiftSendContract.GiftSendPresenter> implements GiftSendContract.GiftSendView {

    /**
     * Set to a GiftSender in the constructor and used by both send paths. It is public and not
     * final, so it can be replaced.
     */
    public GiftSendContract.GiftSendDataSource model;
    public UserDetailApiImpl helper;


    /**
     * The contract's GiftSendPresenter type is what BasePresenter2 holds as its view, so every
     * runOnView action below receives that object.
     */
    public GiftSendPresenter(GiftSendContract.GiftSendPresenter presenter) {
        super(presenter);
        model = new GiftSender();
        helper = new UserDetailApiImpl();
    }



    @Override
    public void onGiftSent(int roomType
            , int source
            , BaseGiftPanelBean giftBean
            , int giftNum
            , int sendType
            , UserInfo[] targetList
            , int giftRefer
            , int realGiftId
            , boolean isPrize
            , int planId
            , boolean isBatch
            , int agentUserId
            , int groupConversationId) {
        // The sender is built from the current session before the request and goes into sendGift.
        // It is not the same object as the one used in the success event.
        UserInfo sendInfo = UserInfo.buildSelf();
        System.currentTimeMillis();

        model.sendGift(roomType
                , source
                , giftBean
                , realGiftId
                , giftNum
                , 1
                , sendType
                , sendInfo
                , targetList
                , planId
                , isBatch
                , agentUserId
                , groupConversationId
                , giftBean.getVipUseLevel()
                , new ResultObserver<GiftSendRespBean>() {

                    @Override
                    public void onSuccess(GiftSendRespBean bean) {
                        // Success is reported before the null check, so a null body still counts
                        // as a successful request in the stats.
                        GiftEvents.INSTANCE.reportRequestResult("0", "");
                        if (bean != null) {
                            // giftRefer 1 reloads packages only for dress-up goods, then stores
                            // the returned count as the type-100 count. giftRefer 2 always reloads
                            // packages. Any other value changes no local counts. Both branches
                            // rely on getGoodsNumInfo being non-null whenever the body is.
                            if (giftRefer == 1) {
                                if (giftBean.isDressUp()) {
                                    PackageManager2.getInstance().reloadPackages(false);
                                }
                                GoodsNumManager.getInstance().setNumOfType100(bean.getGoodsNumInfo().getGoodsNum());
                            } else if (giftRefer == 2) {
                                PackageManager2.getInstance().reloadPackages(false);
                            }
                            // Goods type 10 gets no GiftSendEvent, chat message or integral. The
                            // view is still told the send succeeded.
                            if (giftBean.getGoodsType() != 10) {
                                UserInfo me = UserInfo.buildSelf();
                                GoodsItemBean _goodsItemBean = giftBean.getGoodsInfo();
                                // some goods types are looked up again by their real goods id
                                if (GoodsTypeUtils.INSTANCE.needsGoodsRefresh(giftBean.getGoodsType())) {
                                    GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoods(112, giftBean.getRealGoodId());
                                    if (goodsItemBean != null) {
                                        _goodsItemBean = goodsItemBean;
                                    }
                                }
                                // The event carries a freshly built self, the resolved goods item,
                                // and the send-times id and count from the response, so listeners
                                // see server-assigned values.
                                EventBus.getDefault().post(new GiftSendEvent(me
                                        , targetList
                                        , _goodsItemBean
                                        , giftNum
                                        , giftRefer
                                        , sendType
                                        , bean.getSendTimesId()
                                        , bean.getSendTimes()
                                        , realGiftId
                                        , isPrize
                                        , planId
                                        , isBatch
                                        , giftBean.getVipUseLevel()));                           // 礼物生效
                                // Targets that are the current user are skipped, so nobody sends a
                                // chat message or integral to themselves.
                                for (UserInfo targetUser : targetList) {
                                    if (!SessionManager.getInstance().isSelf(targetUser.getUserId())) {
                                        // The chat message is sent only when the goods type has a
                                        // matching key. The integral below is added either way.
                                        if (AppUtils.hasMatchingGoodsTypeKey(giftBean.getGoodsType())) {
                                            // The message value is unit price times count. For
                                            // example, price 10 with giftNum 3 gives 30.
                                            CustomChatHistoryBean giftMsgHistory = CustomChatHistoryBean.createSelfGiftMessage(giftBean.getGoodsId()
                                                    , giftBean.getGoodsType()
                                                    , giftNum
                                                    , giftBean.getGoodsPrice() * giftNum);
                                            // The message is sent to the target's id as a string
                                            // and stamped with the current time.
                                            ImChatMessageBridge.INSTANCE.sendTimedContent(String.valueOf(targetUser.getUserId())
                                                    , giftMsgHistory.toGiftMessage()
                                                    , System.currentTimeMillis()
                                                    , new DataCallback<ConversationData>() {
                                                        @Override
                                                        public void onSuccess(ConversationData d_) {
                                                            // On delivery, a ChatRefreshEvent keyed by the same
                                                            // id string lets that conversation reload.
                                                            EventBus.getDefault().post(new ChatRefreshEvent(String.valueOf(targetUser.getUserId())));
                                                        }

                                                        // A failed delivery is ignored, and the integral is
                                                        // still added.
                                                        @Override
                                                        public void onError(@NonNull ImFailEntity d_) {
                                                        }
                                                    });
                                        }
                                        // Integral uses the same price times count as the message,
                                        // so in the example above the friend gains 30.
                                        FriendManager2.getInstance().addFriendIntegral(targetUser.getUserId(), giftBean.getGoodsPrice() * giftNum);
                                    }
                                }
                            }
                            // The view gets the targets, the gift, the count, the server's
                            // remaining goods count and giftRefer.
                            postGiftResult(view -> view.sendGifts(targetList, giftBean, giftNum, bean.getGoodsNumInfo().getGoodsNum(), giftRefer));
                        } else {
                            // A null body is reported as code -9, with 0 as the second argument.
                            postGiftEmpty(view -> view.onSelectPosition(-9, 0));
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // The error code and message are logged, then only the code reaches the
                        // view.
                        GiftEvents.INSTANCE.reportRequestResult(String.valueOf(e.getCode())
                                , e.getMessage());
                        postSendError(view -> view.onSelectPosition(e.getCode(), 0));
                    }
                }
        );
    }

    /**
     * This path has no giftRefer, realGiftId or isPrize parameters. It fixes them to 2, the panel
     * goods id and false.
     */
    @Override
    public void onGiftSentBatch(int roomType
            , int source
            , BaseGiftPanelBean giftBean
            , int giftNum
            , int sendType
            , UserInfo[] targetList
            , int planId
            , boolean isBatch
            , int agentUserId
            , int groupConversationId) {
        UserInfo sendInfo = UserInfo.buildSelf();
        System.currentTimeMillis();

        model.sendGift(roomType, source
                , giftBean, giftBean.getGoodsId()
                , giftNum, 2
                , sendType
                , sendInfo
                , targetList
                , planId
                , isBatch
                , agentUserId
                , groupConversationId
                , 0,
                new ResultObserver<GiftSendRespBean>() {
                    @Override
                    public void onSuccess(GiftSendRespBean bean) {
                        GiftEvents.INSTANCE.reportRequestResult("0", "");
                        if (bean != null) {
                            // The returned count is written for the returned goods id before the
                            // packages reload.
                            PackageManager2.getInstance().updateGoodsNum(bean.getGoodsNumInfo().getGoodsId(), bean.getGoodsNumInfo().getGoodsNum());
                            PackageManager2.getInstance().reloadPackages(false);
                            // The goods item is looked up by the panel's type and id. If none is
                            // found, or its type is 10, no event, message or integral goes out,
                            // but the view is still told of success.
                            GoodsItemBean _goodsItemBean = GoodsManager.getInstance().getGoods(giftBean.getGoodsType(), giftBean.getGoodsId());
                            if (_goodsItemBean != null && _goodsItemBean.getGoodsType() != 10) {
                                // The event reuses sendInfo from before the request and sends VIP
                                // level 0, matching what was sent to the server.
                                EventBus.getDefault().post(new GiftSendEvent(sendInfo
                                        , targetList
                                        , _goodsItemBean
                                        , giftNum
                                        , 2
                                        , sendType
                                        , bean.getSendTimesId()
                                        , bean.getSendTimes()
                                        , giftBean.getGoodsId()
                                        , false
                                        , planId
                                        , isBatch
                                        , 0));                           // 礼物生效
                                // The sender is skipped as a target here; every other target
                                // gets a message and integral.
                                for (UserInfo targetUser : targetList) {
                                    // Self-targets are skipped before any message or integral
                                    // work.
                                    if (SessionManager.getInstance().isSelf(targetUser.getUserId())) {
                                        continue;
                                    }
                                    if (AppUtils.hasMatchingGoodsTypeKey(giftBean.getGoodsType())) {
                                        CustomChatHistoryBean giftMsgHistory = CustomChatHistoryBean.createSelfGiftMessage(giftBean.getGoodsId()
                                                , giftBean.getGoodsType()
                                                , giftNum
                                                , _goodsItemBean.getGoodsWorth() * giftNum);
                                        // The send and refresh steps match the single path: a
                                        // message to the target's id string, then a
                                        // ChatRefreshEvent when delivery succeeds.
                                        ImChatMessageBridge.INSTANCE.sendTimedContent(String.valueOf(targetUser.getUserId())
                                                , giftMsgHistory.toGiftMessage()
                                                , System.currentTimeMillis()
                                                , new DataCallback<ConversationData>() {
                                                    @Override
                                                    public void onSuccess(ConversationData d_) {
                                                        EventBus.getDefault().post(new ChatRefreshEvent(String.valueOf(targetUser.getUserId())));
                                                    }

                                                    // Delivery failure is ignored here too, so the
                                                    // integral below is still added.
                                                    @Override
                                                    public void onError(@NonNull ImFailEntity d_) {
                                                    }
                                                });
                                    }
                                    // Integral uses the same worth times count, so in the example
                                    // above the friend gains 20.
                                    FriendManager2.getInstance().addFriendIntegral(targetUser.getUserId(), _goodsItemBean.getGoodsWorth() * giftNum);
                                }
                            }
                            // The quick-send view call omits giftRefer but passes the server's
                            // remaining count.
                            postSendSuccess(view -> view.sendGiftsQuick(targetList, giftBean, giftNum, bean.getGoodsNumInfo().getGoodsNum()));
                        } else {
                            // A null body sends code -9 through onComboChanged instead of
                            // onSelectPosition.
                            postSendEmpty(view -> view.onComboChanged(-9, 0));
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // Errors are logged the same way as on the single path, then passed to
                        // onComboChanged.
                        GiftEvents.INSTANCE.reportRequestResult(String.valueOf(e.getCode())
                                , e.getMessage());
                        postSendFailure(view -> view.onComboChanged(e.getCode(), 0));
                    }
                });
    }



    /**
     * Each post helper forwards its action to runOnView unchanged. Success, empty and error cases
     * differ only in the lambda each one carries.
     */
    private void postGiftResult(ViewAction<GiftSendContract.GiftSendPresenter> action) {
        runOnView(action);
    }

    private void postGiftEmpty(ViewAction<GiftSendContract.GiftSendPresenter> action) {
        runOnView(action);
    }

    private void postSendError(ViewAction<GiftSendContract.GiftSendPresenter> action) {
        runOnView(action);
    }

    /**
     * Used for the batch path's success, and it carries sendGiftsQuick.
     */
    private void postSendSuccess(ViewAction<GiftSendContract.GiftSendPresenter> action) {
        runOnView(action);
    }

    private void postSendEmpty(ViewAction<GiftSendContract.GiftSendPresenter> action) {
        runOnView(action);
    }

    /**
     * Used for batch API errors, and it carries onComboChanged with the error code.
     */
    private void postSendFailure(ViewAction<GiftSendContract.GiftSendPresenter> action) {
        runOnView(action);
    }

}
