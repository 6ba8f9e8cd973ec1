/*
 * Keeps chat messages in display order and marks which ones show a timestamp as messages are
 * appended or prepended. Both add methods call updateShowTime on the new message and its
 * neighbour, comparing their send times against a one-minute gap.
 */
package app.chat2;

import app.gift.GoodsManager;

import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;
import com.branebex.kuoquan.common.bean.GoodsItemBean;

import java.util.ArrayList;
import java.util.List;

public class ChatHistoryList {
    /**
     * One minute; with send times 0 and 90000 the gap of 90000 exceeds it, so a timestamp is
     * shown.
     */
    public static final long TIME_GAP_MS = 60000;

    public List<CustomChatHistoryBean> messages = new ArrayList<>();

    public void addMessage(CustomChatHistoryBean bean) {
        messages.add(bean);
        updateShowTime(messages.size() - 2, messages.size() - 1, false);
    }

    public void addMessageFirst(CustomChatHistoryBean bean) {
        messages.add(0, bean);
        updateShowTime(0, 1, true);
    }

    public final void updateShowTime(int index1, int index2, boolean showFirst) {
        // A lone message always shows its time; this also covers the first append, where index1
        // would be -1.
        if (messages.size() == 1) {
            messages.get(0).isShowTime = true;
            return;
        }
        if (messages.size() < index2) {
            return;
        }
        // A message that follows one of type 3 always shows its time, whatever the gap.
        if (messages.get(index1).messageItemType == 3) {
            messages.get(index2).isShowTime = true;
            return;
        }
        // When appending, only the newer message gains a timestamp. From here, when prepending,
        // the new first message shows its time in either case, and the old first loses its time if
        // the two are within a minute.
        if (Math.abs(messages.get(index1).sendTime - messages.get(index2).sendTime) > TIME_GAP_MS) {
            if (showFirst) {
                messages.get(index1).isShowTime = true;
            } else {
                messages.get(index2).isShowTime = true;
            }
        } else {
            if (showFirst) {
                messages.get(index1).isShowTime = true;
                messages.get(index2).isShowTime = false;
            }
        }
    }

    public boolean isVipGoods(CustomChatHistoryBean item) {
        GoodsItemBean goods = GoodsManager.getInstance().findGoods(item.giftId);
        // An unknown gift id counts as not VIP.
        return goods != null && goods.goodsType == 10;
    }

    public void clearMessages() {
        messages.clear();
    }

    public void removeMessageAt(int index) {
        messages.remove(index);
    }

    public List<CustomChatHistoryBean> getMessages() {
        return messages;
    }

    public boolean removeMessage(CustomChatHistoryBean item) {
        return messages.remove(item);
    }

    public void setMessage(int index, CustomChatHistoryBean list) {
        // An out-of-range index is silently ignored.
        try {
            messages.set(index, list);
        } catch (Exception e) {
        }
    }
}
