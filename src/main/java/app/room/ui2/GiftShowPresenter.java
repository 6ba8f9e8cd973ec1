/*
 * Feeds gift messages and events received on EventBus into the room's gift show view, and
 * level-change messages passed to dispatchMessage into the level change view. Handlers that look
 * up goods drop messages whose goods are unknown, then choose the view's high-gift queue, normal
 * queue or direct display call. Where a sendTimesId is set, the shown count is goodsNum times
 * sendTimes. The view's queues are cleared when the slice unregisters from EventBus.
 */
package app.room.ui2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.SliceFragment;
import app.binding.RoomGiftShowBinding;
import app.constants.GoodsTypeUtils;
import app.gift.GoodsManager;
import app.im.GoodsCommandMessage;
import app.message.BatchGiftMessage;
import app.message.LotteryResultMessage;
import app.message.SimpleMessage;
import app.model.payload.LuckBagGiftsEvent;
import app.room.event.AnimationEvent;
import app.session.SessionManager;
import app.event2.GoodsEvent;
import app.event2.GiftBroadcastEvent;
import app.event2.GraffitiEvent;
import user.model.UserLevelMessage;

import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间的礼物广播栏
 */
public class GiftShowPresenter extends SliceFragment<RoomActivity, RoomGiftShowBinding> {

  @Override public RoomGiftShowBinding createBinding(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    return RoomGiftShowBinding.inflate(inflater, parent, false);
  }

  @Override public void initView() {
    registerEventBus();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(AnimationEvent event) {
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(LotteryResultMessage message) {
    // Lottery results sent by the signed-in user are skipped here.
    if (message.userId == SessionManager.getInstance().getSelfUser().userId) {
      return;
    }
    GoodsItemBean goods = GoodsManager.getInstance().findGoods(message.goodsId);
    // Messages whose goods id is not found are dropped.
    if (goods == null) {
      return;
    }
    if (GoodsTypeUtils.INSTANCE.isContractGoods(message.goodsType)) {
      // Contract goods take the high-gift queue with only the first receiver, so getOtherUsers()
      // must not be empty here.
      binding.gifShowView.enqueueHighGift(message.getFirstUser(), message.getOtherUsers().get(0), goods);
    } else {
      // The shown count: goodsNum 10, sendTimes 3 and sendTimesId 5 give 30, while sendTimesId 0
      // gives 10. index 1 becomes the true flag.
      binding.gifShowView
          .onGiftsSent(message.getFirstUser(), message.getOtherUsers().toArray(new UserInfo[0]), goods,
              message.sendTimesId > 0 ? message.goodsNum * message.sendTimes : message.goodsNum,
              message.sendTimesId, message.index == 1);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(BatchGiftMessage message) {
    GoodsItemBean goods = GoodsManager.getInstance().getGoods(message.goodsType, message.goodsId);
    if (goods != null) {
      // Batch messages always multiply goodsNum by sendTimes, whatever sendTimesId is, and queue
      // as normal gifts with the goods' grade.
      binding.gifShowView.enqueueNormalGift(message.goodsId, message.goodsNum * message.sendTimes,
          goods.getGoodsGrade());
    }
  }

  @Override
  public void unregisterEventBus() {
    // Queued gifts are cleared before the event subscription ends.
    binding.gifShowView.clearQueues();
    super.unregisterEventBus();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(SimpleMessage message) { }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(GiftBroadcastEvent event) {
    // Uses the same count and flag rules as lottery results, with no self-sender check and no
    // goods lookup.
    binding.gifShowView
        .onGiftsSent(event.sender, event.receivers, event.goods,
            event.sendTimesId > 0 ? event.goodsNum * event.sendTimes : event.goodsNum,
            event.sendTimesId, event.index == 1);

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(GoodsCommandMessage message) {
    GoodsItemBean goods = GoodsManager.getInstance().getGoods(message.goodsType, message.goodsId);
    if (goods == null) {
      return;
    }
    List<UserInfo> list = message.getOtherUsers();
    // Command messages show goodsNum without multiplying, with sendTimesId 0 and a false flag.
    binding.gifShowView.onGiftsSent(message.getFirstUser(), list.toArray(new UserInfo[list.size()]), goods,
        message.goodsNum, 0, false);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(LuckBagGiftsEvent payload) {
    binding.gifShowView.sendGiftList(payload.sender, payload.receiver, payload.goods);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(GoodsEvent event) {
    binding.gifShowView.addGiftBean(event.goods);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(GraffitiEvent event) {
    binding.gifShowView.showGraffiti(event.graffiti);
  }

  public final void dispatchMessage(UserLevelMessage message) {
    // Only states 0 and 1 play the level change. Any other state is ignored.
    if (message.state == 0
        || message.state == 1) {
      binding.viewRoomLevelChange.play(message);
    }
  }
}
