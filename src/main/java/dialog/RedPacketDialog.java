package dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;
import com.branebex.kuoquan.gift.view.GiftPanelView;
import com.branebex.kuoquan.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import app.dialog2.ConfirmDialog2;
import app.gift.LantaRenManager;
import app.session.SessionManager;
import app.util.ToastHelper;

/**
 * Asks before a red packet from the bag is sent. The receiver is the user picked in the gift
 * panel; "all" (id 0) or a partial pick (id -1) means everyone on the mics but yourself.
 * Confirming sends it the way the panel sends any bag gift (its GiftSendCallback).
 */
public class RedPacketDialog extends ConfirmDialog2 {

    public int panelMode;
    public UserInfo receiver;
    public BaseGiftPanelBean gift;
    /** The panel that opened the dialog; its send callback takes the red packet. */
    public GiftPanelView panel;

    public RedPacketDialog(@NonNull Context context) {
        super(context);
        setConfirmText("发送");
        setCancelText("取消");
        setListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                if (send()) {
                    dismiss();
                }
            }

            @Override
            public void onCancel() {
                dismiss();
            }
        });
    }

    public void setData(int panelMode, UserInfo receiver, BaseGiftPanelBean gift) {
        this.panelMode = panelMode;
        this.receiver = receiver;
        this.gift = gift;
        String to = isToMics() ? "麦上的所有人" : receiver.getNickName();
        setTitleAndContent("发红包", String.format("将%s送给%s", gift.getGoodsName(), to));
    }

    public boolean isToMics() {
        return receiver == null || receiver.getUserId() <= 0;
    }

    /** Posts the send request; false when nobody is there to receive it. */
    public boolean send() {
        if (gift == null) {
            return false;
        }
        List<UserInfo> users = new ArrayList<>();
        if (isToMics()) {
            int self = SessionManager.getInstance().getSelfUser().userId;
            for (UserInfo user : LantaRenManager.getInstance().getMicUsers()) {
                if (user.getUserId() != self) {
                    users.add(user);
                }
            }
        } else {
            users.add(receiver);
        }
        if (users.isEmpty()) {
            ToastHelper.showShortResource(R.string.text_select_user);
            return false;
        }
        panel.giftSendCallback.onSendGift(gift, 1, true, false, gift.getGoodsSendId(), 0, receiver, panel.multiSendEnabled, panel.seatCount, panel.maxSendCount);
        return true;
    }
}
