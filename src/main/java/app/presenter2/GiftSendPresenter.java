/*
 * Forwards a gift send, with its graffiti list, to the model and reports the result to the view.
 * Before the request, one pass over the list prepares each bean and derives two values: whether
 * any bean is a package and a VIP level. The list goes out as JSON. On success, friendship points
 * are credited to each target user, a GraffitiEvent is posted on the default EventBus, and only
 * then is the view notified. On an API error the view gets only the error code.
 */
package app.presenter2;

import app.base.presenter.BasePresenter2;
import app.bridge.GiftSendBridge;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.GiftSendRespBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.view.graffiti.GraffitiBean;
import app.contract3.GiftSendContract;
import app.event2.GraffitiEvent;
import org.greenrobot.eventbus.EventBus;
import app.gift.FriendManager2;
import observer.ResultObserver;
import app.util.JsonUtil;

import java.util.List;

public class GiftSendPresenter
        extends BasePresenter2<GiftSendContract.GiftSendView>
        implements GiftSendContract.GraffitiSendCall {

    public GiftSendContract.GiftSendCall model = new GiftSendBridge();

    public GiftSendPresenter(GiftSendContract.GiftSendView view) {
        super(view);
    }

    @Override
    public void sendGraffiti(int giftTo, int giftId, UserInfo[] targetUsers, int sendNum,
                         int isAllMic, List<GraffitiBean> graffiti, final int friendship) {
        // With an empty list the loop never runs, so the flag stays false and the level sent is 0.
        boolean hasGraffiti = false;
        int vipLevel = 0;
        for (GraffitiBean bean : graffiti) {
            // Runs on each bean before JsonUtil.toJson below, so the JSON is built from the beans
            // after this call.
            bean.castLocationArray();
            if (bean.isPackage()) hasGraffiti = true;
            // A later bean with a positive level overwrites an earlier one, so the last positive
            // level wins: levels 2, 0, 5 send 5, and 5, 2 send 2.
            if (bean.vipLevel > 0) vipLevel = bean.vipLevel;
        }
        // hasGraffiti is reassigned in the loop, so the anonymous observer's lambda needs this
        // final copy.
        final boolean finalHasGraffiti = hasGraffiti;

        model.sendGift(giftTo, giftId, targetUsers, sendNum, isAllMic,
                JsonUtil.toJson(graffiti), vipLevel, new ResultObserver<GiftSendRespBean>() {
            @Override
            public void onSuccess(GiftSendRespBean data) {
                // A friendship of zero or less skips the crediting. The same amount is added once
                // per array entry, so a user listed twice is credited twice.
                if (friendship > 0) {
                    for (UserInfo t : targetUsers) {
                        FriendManager2.getInstance().addFriendIntegral(t.getUserId(), friendship);
                    }
                }
                // One event is posted when there is at least one target user
                if (targetUsers.length > 0) {
                    // The event carries the full graffiti list.
                    EventBus.getDefault().post(new GraffitiEvent(graffiti));
                }
                notifyView(v -> v.onGiftSent(data, graffiti, finalHasGraffiti));
            }
            @Override
            public void onApiError(ApiException err) {
                notifyView(v -> v.onSendError(err.getCode()));
            }
        });
    }
}
