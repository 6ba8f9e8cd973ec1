/*
 * Hosts the room's gift panel view as a bottom-anchored slice and turns its send callback into
 * calls on a GiftSendPresenter created in initView with this presenter as its counterpart. A send
 * first resolves the receivers from the selected user, then branches on package versus shop goods,
 * multi sends and contract goods. Contract goods may pass through a contract picker and a check of
 * the receiver's current contract, which can ask for confirmation before sending. The overridden
 * contract methods handle the outcome: success refreshes packages, posts ClosePanelEvent and hides
 * the panel, and error codes go to handleSendError. EventBus events show, hide and refresh the
 * panel view.
 */
package app.room.ui2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;

import app.base.SliceFragment;
import app.binding.SliceRoomGiftPanelBinding;
import app.constants.GoodsTypeUtils;
import app.dialog2.TwoButtonDialog;
import app.event2.ClosePanelEvent;
import app.event2.GiftSendClickEvent;
import app.event2.HideGiftPanelEvent;
import app.event2.ShowGiftPanelEvent;
import app.gift.FollowCheckTimer;
import app.gift.ContractManager;
import app.gift.ContractManager2;
import app.gift.LantaRenManager;
import app.gift.contract.ContractPanelHelper;
import app.gift4.GiftSendPresenter;
import app.giftevent.GiftSentEvent;
import events.PackageChangedEvent;
import mibevik.GiftSendContract;
import app.goods.GoodsNumManager;
import app.room.event.AnimationEvent;
import app.stats.GiftEvents;
import app.util.AppUtils;
import app.util.ToastHelper;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.bussinessModel.api.bean.UserContractInfoBean;
import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;
import com.branebex.kuoquan.gift.bean.PackageInfoBean;
import com.branebex.kuoquan.gift.view.GiftPanelView;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftPanelPresenter extends SliceFragment<RoomActivity, SliceRoomGiftPanelBinding>
    implements GiftSendContract.GiftSendPresenter {

  /**
   * Assigned in initView. Every send path in this class goes through it.
   */
  public GiftSendContract.GiftSendView giftSender;

  @Override public boolean isCancelable() {
    // Whether the panel is cancelable follows AppUtils.isFeatureAvailable().
    return AppUtils.isFeatureAvailable();
  }

  @Override public SliceRoomGiftPanelBinding createBinding(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    return SliceRoomGiftPanelBinding.inflate(inflater, parent, false);
  }

  @Override public void initView() {
    registerEventBus();
    giftSender = new GiftSendPresenter(this);
    binding.giftPanelView.setGiftPanelCallback(
        new GiftPanelView.GiftSendCallback() {
          @Override
          public void onSendGift(BaseGiftPanelBean bean, int num, boolean isPackage, boolean isMulti, int sendTimesId,
              int index, UserInfo selectedUser, boolean isQuickSend, int times, int subIndex) {
            int receiveType;
            UserInfo[] receivers;
            // Selected user id 0 sends to every user from getMultipleMicUsers with receiveType 1.
            // Id -1 uses the same list with receiveType 0. Any other id sends only to that user
            // with receiveType 0.
            if (selectedUser.getUserId() == 0) {
              receiveType = 1;
              receivers = binding.giftPanelView.getMultipleMicUsers().toArray(new UserInfo[0]);
            } else {
              if (selectedUser.getUserId() == -1) {
                receiveType = 0;
                receivers = binding.giftPanelView.getMultipleMicUsers().toArray(new UserInfo[0]);
              } else {
                receiveType = 0;
                receivers = new UserInfo[] { selectedUser };
              }
            }
            // An empty receiver list stops here with a toast, so nothing is sent and no
            // GiftSendClickEvent is posted.
            if (receivers.length == 0) {
              ToastHelper.showShortResource(R.string.text_select_user);
            } else {
              int roomId = LantaRenManager.getInstance().getRoomId();
              int roomType = LantaRenManager.getInstance().getRoomType();
              // For package items, a multi send goes to onGiftSent with send way 2 and isMulti
              // true. Single package contract goods go through the contract check, and other
              // single package items go to onGiftSentBatch.
              if (isPackage) {
                if (isMulti) {
                  giftSender.onGiftSent(roomId, roomType, bean, num, index,
                      receivers, 2,
                      sendTimesId, true, receiveType, isQuickSend, times,
                      subIndex);
                } else {
                  if (GoodsTypeUtils.INSTANCE.isContractGoods(bean.getGoodsType())) {
                    // The bean is passed again as a PackageInfoBean, so packageBean is non-null
                    // later and the batch send path is taken.
                    GiftPanelPresenter.forwardCheckContract(
                        GiftPanelPresenter.this, selectedUser, bean, index, (PackageInfoBean) bean, isQuickSend, times, subIndex);
                  } else {
                    giftSender.onGiftSentBatch(roomId, roomType, bean, num,
                        index, receivers, receiveType,
                        isQuickSend, times, subIndex);
                  }
                }
              } else {
                // Shop contract goods go through the contract check with a null package bean.
                // Other shop goods go to onGiftSent with send way 1 and the caller's isMulti.
                if (GoodsTypeUtils.INSTANCE.isContractGoods(bean.getGoodsType())) {
                  GiftPanelPresenter.forwardCheckContract(
                      GiftPanelPresenter.this, selectedUser, bean, index, null, isQuickSend, times, subIndex);
                } else {
                  giftSender.onGiftSent(roomId, roomType, bean, num,
                      index, receivers, 1,
                      sendTimesId, isMulti, receiveType, isQuickSend, times, subIndex);
                }
              }
              // Posted after every non-empty branch, including contract sends that are still
              // waiting on a picker or a confirmation dialog.
              EventBus.getDefault().post(new GiftSendClickEvent());
            }
          }
        }
    );
  }

  public final void sendGiftToUser(UserInfo selectedUser, BaseGiftPanelBean bean, int num, PackageInfoBean packageBean, int sendTimesId, boolean isQuickSend, int index, int subIndex) {
    // A null result means no contract is recorded for this receiver.
    UserContractInfoBean contract =
        ContractManager2.getInstance().findContract(selectedUser.getUserId());
    int roomId = LantaRenManager.getInstance().getRoomId();
    int roomType = LantaRenManager.getInstance().getRoomType();
    // A sendTimesId of 0 or less falls back to the goods' own send id. For example,
    // checkContractAndSend's direct path passes 0.
    if (sendTimesId <= 0) {
      sendTimesId = bean.getGoodsSendId();
    }
    // With no contract, the gift is sent at once: by onGiftSentBatch for package items and by
    // onGiftSent with send way 1 otherwise.
    if (contract == null) {
      if (packageBean != null) {
        giftSender.onGiftSentBatch(roomId, roomType, packageBean, 1,
            num, new UserInfo[] { selectedUser },
            0, isQuickSend, index, subIndex);
      } else {
        giftSender.onGiftSent(roomId, roomType, bean, 1,
            num, new UserInfo[] { selectedUser },
            1, sendTimesId, false, 0,
            isQuickSend, index, subIndex);
      }
    } else {
      // When the receiver's contract type fits this goods id, the gift is sent at once the same
      // way as with no contract.
      if (ContractManager.getInstance().isContractGoods(contract.getContractType(), bean.getRealGoodId())) {
        if (packageBean != null) {
          giftSender.onGiftSentBatch(roomId, roomType, packageBean, 1,
              num, new UserInfo[] { selectedUser },
              0, isQuickSend, index, subIndex);
        } else {
          giftSender.onGiftSent(roomId, roomType, bean, 1,
              num, new UserInfo[] { selectedUser },
              1, sendTimesId, false,
              0, isQuickSend, index, subIndex);
        }
      } else {
        // The receiver already has a contract of another type: ask before changing it
        TwoButtonDialog dialog =
            new TwoButtonDialog(this.getActivity()).setExtraText(
                R.string.text_change_contract_confirm);
        // A final copy is needed for the lambda to capture, because sendTimesId is reassigned
        // above.
        int finalSendTimesId = sendTimesId;
        dialog.setConfirmListener(
            confirmDialog -> {
              if (packageBean != null) {
                giftSender.onGiftSentBatch(roomId, roomType, packageBean, 1,
                    num, new UserInfo[] { selectedUser },
                    0, isQuickSend, index, subIndex);
              } else {
                giftSender.onGiftSent(roomId, roomType, bean, 1,
                    num, new UserInfo[] { selectedUser },
                    1, finalSendTimesId, false,
                    0, isQuickSend, index, subIndex);
              }
            }
        );
        dialog.show();
      }
    }
  }

  // Maps the server's error codes of a failed send to a user message
  public final void handleSendError(int code, int index) {
    // The listed codes show fixed messages, and any other code falls to the generic request-failed
    // toast.
    switch (code) {
      case 130003:
        ToastHelper.showShortResource(R.string.text_contract_limit);
        break;
      case 130004:
        ToastHelper.showShortResource(R.string.text_contract_limit_opposite);
        break;
      case 40015:
        ToastHelper.showShortResource(R.string.text_user_not_in_room);
        break;
      case 60039:
        ToastHelper.showShortResource(R.string.level_less);
        break;
      // For codes 300 and 60003, index 1 (from onSelectPosition) opens the balance dialog and
      // reloads goods counts from the server. Any other index, such as 2 from onComboChanged,
      // shows the package-limit toast.
      case 300:
      case 60003:
        if (index == 1) {
          AppUtils.showBalanceInsufficientDialog(getActivity());
          GoodsNumManager.getInstance().refreshFromServer();
        } else {
          ToastHelper.showShortResource(R.string.text_package_limit);
        }
        break;
      case 40075:
        ToastHelper.showShort("\u7528\u6237\u5df2\u4e0b\u5899\uff0c\u4e0d\u53ef\u9001\u793c");
        break;
      case 60009:
        ToastHelper.showShort("\u7269\u54c1\u4e0d\u53ef\u8d60\u9001");
        break;
      case 60020:
        ToastHelper.showShort("\u5546\u57ce\u7269\u54c1\u4e0d\u5b58\u5728");
        break;
      case 60023:
        ToastHelper.showShort("\u7269\u54c1\u4e0d\u53ef\u7528(\u88ab\u7981\u7528)");
        break;
      case 60028:
        ToastHelper.showShort("\u9001\u793c\u4e2d\u9519\u8bef");
        break;
      case 60045:
        ToastHelper.showShort("\u7528\u6237\u7269\u54c1\u80cc\u5305\u4e0d\u5b58\u5728");
        break;
      default:
        AppUtils.showRequestFailedToast(code);
        break;
    }
  }

  public final void checkContractAndSend(UserInfo selectedUser, BaseGiftPanelBean bean, int num, PackageInfoBean packageBean, boolean isQuickSend, int index, int subIndex) {
    // Goods that need a contract choice open a picker first, and sending waits for an item to be
    // chosen.
    if (GoodsTypeUtils.INSTANCE.needsContractSelection(bean.getGoodsType())) {
      new ContractPanelHelper(
          item -> {
            // The chosen item's goodsId is written into the bean, and its goodsSendId is passed as
            // sendTimesId, replacing the bean's default.
            bean.updateContractGoodsId(item.goodsId);
            int sendTimesId = item.goodsSendId;
            GiftPanelPresenter.forwardSendGift(
                 this, selectedUser, bean, num, packageBean, sendTimesId, isQuickSend, index, subIndex);
          }
      ).showRelationship(this.getActivity(), bean);

    } else {
      // Passing 0 makes sendGiftToUser fall back to the bean's own send id.
      sendGiftToUser(selectedUser, bean, num, packageBean, 0, isQuickSend, index, subIndex);
    }
  }

  @Override
  public Animation getShowAnimation() {
    return AnimationUtils.loadAnimation(this.getActivity(), R.anim.anim_slide_open_from_bottom);
  }

  @Override
  public Animation getHideAnimation() {
    return AnimationUtils.loadAnimation(this.getActivity(), R.anim.anim_slide_close_to_bottom);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ShowGiftPanelEvent event) {
    // A null receiver is logged as the voice scene, otherwise as the user-card scene. Both record
    // whether the panel has goods.
    if (event.receiver == null) {
      GiftEvents.INSTANCE
          .showScene(GiftEvents.GiftScene.VOICE, binding.giftPanelView.hasGoods());
    } else {
      GiftEvents.INSTANCE
          .showScene(GiftEvents.GiftScene.USER_CARD, binding.giftPanelView.hasGoods());
    }
    show();
    if (binding.giftPanelView != null) {
      binding.giftPanelView.applyShowEvent(event);
    }
  }

  @Override public void onLayoutUpdate(ConstraintSet set, int containerId) {
    super.onLayoutUpdate(set, containerId);
    // The container's bottom is tied to the parent's bottom, so the panel sits at the screen
    // bottom.
    set.connect(containerId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
  }

  @Override public void unregisterEventBus() {
    super.unregisterEventBus();
    // The panel view is released together with the event unsubscription.
    if (binding.giftPanelView != null) {
      binding.giftPanelView.release();
    }
  }

  @Override public boolean canDismiss() {
    return true;
  }

  @Override public boolean isTransparent() {
    return true;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(HideGiftPanelEvent event) {
    hide();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(GiftSentEvent event) {
    binding.giftPanelView.refreshBalance();
  }

  @Override public void show() {
    // Calls the base showView with false, then shows the panel view and refreshes its balance so
    // each opening shows a current balance.
    super.showView(false);
    binding.giftPanelView.show();
    binding.giftPanelView.refreshBalance();
  }

  @Override public void hide() {
    // Only the panel view is hidden here; the base hide is not called.
    binding.giftPanelView.hide();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(AnimationEvent event) {
    binding.giftPanelView.refreshPager();
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PackageChangedEvent event) {
    binding.giftPanelView.refreshPackages();
  }

  @Override
  public void sendGifts(UserInfo[] targets, BaseGiftPanelBean bean, int times, int sendWay,
      int goodsId) {
    // After a send: package counts are reloaded, ClosePanelEvent is posted, the panel hides and
    // FollowCheckTimer starts its check. sendGiftsQuick does the same.
    binding.giftPanelView.refreshPackages();
    EventBus.getDefault().post(new ClosePanelEvent());
    this.hide();
    FollowCheckTimer.startCheck();
  }

  @Override
  public void sendGiftsQuick(UserInfo[] targets, BaseGiftPanelBean bean, int times, int sendWay) {
    binding.giftPanelView.refreshPackages();
    EventBus.getDefault().post(new ClosePanelEvent());
    this.hide();
    FollowCheckTimer.startCheck();
  }



  @Override public void onSelectPosition(int code, int position) {
    // The index 1 here and 2 in onComboChanged decide how handleSendError treats codes 300 and
    // 60003.
    handleSendError(code, 1);
  }

  @Override public void onComboChanged(int code, int comboIndex) {
    handleSendError(code, 2);
  }

  /**
   * Static forwarders that let the anonymous send callback and the picker lambda reach the
   * instance methods.
   */
  public static void forwardCheckContract(GiftPanelPresenter presenter, UserInfo selectedUser,
      BaseGiftPanelBean bean, int num, PackageInfoBean packageBean, boolean isQuickSend, int index, int subIndex) {
    presenter.checkContractAndSend(selectedUser, bean, num, packageBean, isQuickSend, index, subIndex);
  }

  public static void forwardSendGift(GiftPanelPresenter presenter, UserInfo selectedUser,
      BaseGiftPanelBean bean, int num, PackageInfoBean packageBean, int sendTimesId, boolean isQuickSend, int index, int subIndex) {
    presenter.sendGiftToUser(selectedUser, bean, num, packageBean, sendTimesId, isQuickSend, index, subIndex);
  }
}
