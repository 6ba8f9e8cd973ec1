/*
 * Lets the user draw graffiti and send it as a gift to seat users chosen elsewhere. A
 * GiftSendRequestEvent stores the targets and opens the inner panel. The panel's send callback
 * passes the drawing, those targets and the current room to GiftSendPresenter, which answers
 * through onGiftSent or onSendError. A success clears and hides the drawing, syncs goods counts
 * and the backpack, and posts the send again on the EventBus. Other bus events refresh the shown
 * balance and reload the gift list.
 */
package app.room.ui2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintSet;

import com.branebex.kuoquan.bussinessModel.api.bean.GiftSendRespBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.view.graffiti.GraffitiBean;
import com.branebex.kuoquan.lantaren.view.graffiti.GraffitiPanelView;

import app.base.SliceFragment;
import app.binding.RoomGraffitiBinding;
import app.contract3.GiftSendContract;
import app.dialog2.LoadingDialog;
import app.event2.GraffitiSendEvent;
import roomevents.GiftSendRequestEvent;
import app.gift.PackageManager2;
import app.gift.LantaRenManager;
import app.presenter2.GiftSendPresenter;
import app.util.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.giftevent.GiftSentEvent;
import app.events.GraffitiLoadEvent;
import androidx.annotation.NonNull;

/**
 * Graffiti panel in room.
 */
public class GraffitiPanel extends SliceFragment<RoomActivity, RoomGraffitiBinding>
        implements GiftSendContract.GiftSendView {

    /**
     * These three fields come from the last GiftSendRequestEvent (the gift panel's graffiti entry); seatUsers must be set
     * before a send, since onEvent reads its length.
     */
    public UserInfo[] seatUsers;
    /**
     * Created in initView, so initView must run before the panel's send callback can fire.
     */
    public GiftSendContract.GraffitiSendCall graffitiActions;
    public int seatIndex;
    public int bubbleType;

    @Override
    public void initView() {
        registerEventBus();
        graffitiActions = new GiftSendPresenter(this);
        binding.graffitiPanel.setGraffitiPanelCallback(new GraffitiPanelView.GraffitiPanelCallback() {
            @Override
            public void onGraffitiSend(List<GraffitiBean> graffiti, int capacity) {
                // Room id and type are read when the user sends rather than cached, so a send goes
                // to whatever room the manager holds at that moment.
                int roomId = LantaRenManager.getInstance().getRoomId();
                int roomType = LantaRenManager.getInstance().getRoomType();

                // Shown before the request; onGiftSent and onSendError both dismiss it.
                LoadingDialog.getInstance(getActivity()).show();
                // The capacity value comes from the inner panel along with the drawing and is
                // forwarded unchanged.
                graffitiActions.sendGraffiti(roomId, roomType, seatUsers, seatIndex, bubbleType, graffiti, capacity);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftSendRequestEvent event) {
        seatIndex = event.isPrivate;
        bubbleType = event.isMic;
        seatUsers = event.users;
        // Only the number of seat users reaches the panel, not the array itself; a null users
        // array in the event would throw here.
        binding.graffitiPanel.show(event.gift, seatUsers.length);
    }

    @Override
    public void onLayoutUpdate(ConstraintSet set, int id) {
        super.onLayoutUpdate(set, id);
        // In ConstraintSet, side 4 is BOTTOM and id 0 is PARENT_ID, so this pins the panel's
        // bottom edge to its parent's bottom.
        set.connect(id, 4, 0, 4);
    }

    @Override
    public void onGiftSent(GiftSendRespBean sendRespBean, List<GraffitiBean> graffitiData, boolean refreshBackpack) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // The drawing is cleared before the panel hides, so the next opening starts with a blank
        // canvas.
        binding.graffitiPanel.binding.graffitiDrawView.clearGraffiti();
        binding.graffitiPanel.hidePanel();

        // Both the response and its goods info may be null; the goods update is then skipped.
        if (sendRespBean != null && sendRespBean.getGoodsNumInfo() != null) {
            AppUtils.applyGoodsNumInfo(sendRespBean.getGoodsNumInfo(), true);
        }
        if (refreshBackpack) {
            PackageManager2.getInstance().reloadPackages(false);
        }

        // seatUsers and bubbleType are read when the result arrives, so they reflect the latest
        // GiftSendRequestEvent. The room's messages and gift history hear it as GraffitiSendEvent.
        GraffitiSendEvent sent = new GraffitiSendEvent(UserInfo.buildSelf(), seatUsers, graffitiData, false);
        // allMic is true only when bubbleType is 1; any other value, for example 0, posts the
        // event with allMic false.
        sent.allMic = bubbleType == 1;
        EventBus.getDefault().post(sent);
    }

    @Override
    public void onSendError(int errCode) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        switch (errCode) {
            // Codes 300 and 60003 share the balance dialog; any other code, for example 500, shows
            // a generic toast carrying that code.
            case 300:
            case 60003:
                AppUtils.showBalanceInsufficientDialog(getActivity());
                break;

            default:
                AppUtils.showRequestFailedToast(errCode);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftSentEvent event) {
        // Any GiftSentEvent on the bus refreshes the shown balance, not only sends made from this
        // panel.
        binding.graffitiPanel.updateBalance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GraffitiLoadEvent event) {
        binding.graffitiPanel.loadGifts();
    }

    @Override
    public RoomGraffitiBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomGraffitiBinding.inflate(inflater, container, false);
    }
}
