package invite;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.branebex.kuoquan.chat.view.chatTip.ChatTipManager;
import com.branebex.kuoquan.chat.view.chatTip.ChatTipView;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;
import com.branebex.kuoquan.login.bean.UserInfo;

/**
 * The invitation shown when a friend opens a room: a top tip (type 6, room invite) with the
 * owner's picture and name; its buttons enter the room.
 */
public class RoomOpenInviteDialog {

    public static final int TIP_TYPE_INVITE_ROOM = 6;

    public static void showInvite(RoomInfo room) {
        if (room == null || room.getRoomId() <= 0) {
            return;
        }
        UserInfo owner = room.getOwner();
        ChatTipView.ChatTipInfo info = new ChatTipView.ChatTipInfo();
        info.type = TIP_TYPE_INVITE_ROOM;
        info.roomId = room.getRoomId();
        if (owner != null) {
            info.userId = String.valueOf(owner.getUserId());
            info.nickname = owner.getNickName();
            info.picUrl = owner.getHeadPic();
        } else {
            info.picUrl = room.getRoomPic();
        }
        String roomName = TextUtils.isEmpty(room.getRoomName()) ? "房间" : room.getRoomName();
        info.content = new SpannableStringBuilder("开启了" + roomName + "，快来加入吧");
        info.buttonText = "去看看";
        ChatTipManager.getInstance().enqueue(info);
    }
}
