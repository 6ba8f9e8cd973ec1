/*
 * Keeps a snapshot of the last gift sent and resends it as a combo when the view asks, starting or
 * stopping a countdown on the view. A GiftSendEvent with a positive price fills every snapshot
 * field and starts the countdown; any other price stops it. A UserMessage event removes a matching
 * receiver, and the countdown stops once no receivers remain. sendCombo depends on an earlier
 * GiftSendEvent: until one arrives, price is 0 and it only reports error -9.
 */
package app.presenter2;

import bridge.GiftBridge;
import contract.CountdownContract;
import app.event2.GiftSendEvent;
import app.gift.FriendManager2;
import app.gift.PackageManager2;
import app.gift.LantaRenManager;
import app.goods.GoodsNumManager;
import app.message.UserMessage;
import app.util.EventBusUtils;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.GiftSendRespBean;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import observer.ResultObserver;

import org.greenrobot.eventbus.ThreadMode;
import app.presenter5.ViewAction;

public class GiftPresenter extends BasePresenter2<CountdownContract.View> implements CountdownContract.Presenter {

    public CountdownContract.Model model;

    /**
     * The snapshot is written only by onEvent(GiftSendEvent), and receivers is also shrunk by
     * onEvent(UserMessage). Until the first such event, receivers is null and the numbers are 0.
     */
    public boolean batchFlag;
    public long price;
    public UserInfo[] receivers;
    public GoodsItemBean goods;
    public int count;
    public int sendMode;
    public int sceneType;
    public int giftType;
    public boolean comboFlag;
    public int comboCount;
    public int extra;

    public GiftPresenter() {
        model = new GiftBridge();
        EventBusUtils.register(this);
    }

    @Override
    public void sendCombo() {
        // Both guards report the same code, -9, with the current sendMode, so the view cannot tell
        // a zero price from an empty receiver list.
        if (price > 0L) {
            if (receivers.length > 0) {
                // A combo in mode 2 is sent as mode 1. sendMode 2 with comboFlag true gives 1,
                // sendMode 2 with comboFlag false stays 2, and any other mode passes through
                // unchanged. The callbacks below use the field sendMode, not finalSendMode.
                int finalSendMode = sendMode == 2 && comboFlag ? 1 : sendMode;
                // Apart from the two fixed zeros, every argument comes from the stored snapshot or
                // from the current room.
                model.sendGift(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), giftType, count, finalSendMode,
                        sceneType, UserInfo.buildSelf(), receivers, price, comboCount, batchFlag, 0, 0, extra, new ResultObserver<GiftSendRespBean>() {
                            @Override
                            public void onApiError(final ApiException e) {
                                runOnView(new ViewAction<CountdownContract.View>() {
                                    @Override
                                    public void run(CountdownContract.View view) {
                                        view.onError(e.getCode(), sendMode);
                                    }
                                });
                            }

                            @Override
                            public void onSuccess(GiftSendRespBean bean) {
                                // A null body is ignored: no stock update, no event and no
                                // integral.
                                if (bean == null) {
                                    return;
                                }
                                // The branch tests the stored sendMode, so a mode-2 combo that was
                                // sent as mode 1 still updates the package count.
                                if (sendMode == 1) {
                                    GoodsNumManager.getInstance().setNumOfType100(bean.getGoodsNumInfo().getGoodsNum());
                                } else {
                                    PackageManager2.getInstance().updateGoodsNum(bean.getGoodsNumInfo().getGoodsId(), bean.getGoodsNumInfo().getGoodsNum());
                                }
                                UserInfo sender = UserInfo.buildSelf();
                                // This class also subscribes to GiftSendEvent, so the posted event
                                // can reach onEvent below. Its price then decides whether the
                                // snapshot is replaced and the countdown restarted, or the
                                // countdown stopped.
                                EventBus.getDefault().post(new GiftSendEvent(sender, receivers, goods, count, sendMode, sceneType, bean.getSendTimesId(),
                                        bean.getSendTimes(), giftType, comboFlag, comboCount, batchFlag, extra));
                                for (UserInfo userInfo : receivers) {
                                    // Each receiver gets the full goodsWorth times count: a worth
                                    // of 10 and a count of 3 add 30 to every receiver.
                                    FriendManager2.getInstance().addFriendIntegral(userInfo.getUserId(), goods.getGoodsWorth() * count);
                                }
                            }
                        });
            } else {
                runOnView(new ViewAction<CountdownContract.View>() {
                    @Override
                    public void run(CountdownContract.View view) {
                        view.onError(-9, sendMode);
                    }
                });
            }
        } else {
            runOnView(new ViewAction<CountdownContract.View>() {
                @Override
                public void run(CountdownContract.View view) {
                    view.onError(-9, sendMode);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftSendEvent event) {
        // Only a positive price replaces the snapshot; with zero or less, the old fields stay and
        // only the countdown stops.
        if (event.price > 0L) {
            price = event.price;
            receivers = event.receivers;
            goods = event.goods;
            count = event.count;
            sendMode = event.sendMode;
            sceneType = event.sceneType;
            giftType = event.giftType;
            comboFlag = event.comboFlag;
            comboCount = event.comboCount;
            batchFlag = event.batchFlag;
            extra = event.extra;
            runOnView(new ViewAction<CountdownContract.View>() {
                @Override
                public void run(CountdownContract.View view) {
                    view.startCountdown();
                }
            });
        } else {
            runOnView(new ViewAction<CountdownContract.View>() {
                @Override
                public void run(CountdownContract.View view) {
                    view.stopCountdown();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserMessage event) {
        // Nothing to do before the first gift, or after every receiver has been removed.
        if (receivers == null || receivers.length == 0) {
            return;
        }
        // The array is copied into an ArrayList because Arrays.asList is fixed-size and does not
        // support remove. contains and remove use equals, and remove drops only the first match.
        // Receivers [A, B] and a message for A leave [B]; a later message for B leaves [] and
        // stops the countdown.
        List<UserInfo> infoList = new ArrayList<>(Arrays.asList(receivers));
        if (infoList.contains(event.userInfo)) {
            infoList.remove(event.userInfo);
            receivers = infoList.toArray(new UserInfo[0]);
            if (receivers.length <= 0) {
                runOnView(new ViewAction<CountdownContract.View>() {
                    @Override
                    public void run(CountdownContract.View view) {
                        view.stopCountdown();
                    }
                });
            }
        }
    }
}
