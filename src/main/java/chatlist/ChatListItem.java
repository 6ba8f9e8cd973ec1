package chatlist;

import com.branebex.kuoquan.lantaren.bean.AtUser;

import java.util.List;

/**
 * A message shown in a chat bubble (private chat or room chat): its text, the users it mentions
 * and the bubble it is drawn in.
 */
public interface ChatListItem {
    String getContent();

    List<AtUser> getAtUserList();

    int getChatBubbleId();

    String getBubbleFlag();
}
