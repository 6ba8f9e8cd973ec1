package app.chat;

import android.view.View;
import android.widget.TextView;

import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;

import app.api.UserApi2;
import app.dialog2.LoadingDialog;
import app.util.ColorUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ReportMessageClickListener implements Consumer<View> {
    final ChatFragment fragment;
    final CustomChatHistoryBean bean;
    final String messageKey;
    final TextView reportView;

    ReportMessageClickListener(ChatFragment fragment, CustomChatHistoryBean bean, String messageKey, TextView reportView) {
        this.fragment = fragment;
        this.bean = bean;
        this.messageKey = messageKey;
        this.reportView = reportView;
    }

    @Override
    public void accept(View view) throws Exception {
        // This walks from the newest message back and collects at most 5 messages with item type 2
        // and message type 1, 3 or 4.
        List<CustomChatHistoryBean> list = ChatFragment.getMessageList(fragment).getMessages();
        StringBuilder contentBuilder = new StringBuilder();
        int reportCount = 0;
        int maxCount = 5;
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).messageItemType == 2 &&
                    (list.get(i).messageType == 1 || list.get(i).messageType == 3 ||
                            list.get(i).messageType == 4)) {
                reportCount++;
                contentBuilder.append(list.get(i).message);
                // Reaching the limit stops without a comma, but fewer matches leave one trailing.
                // Three matches give "a,b,c,", five give "a,b,c,d,e".
                if (reportCount >= maxCount) {
                    break;
                } else {
                    contentBuilder.append(",");
                }
            }
        }
        // With no matching messages there is no dialog and no request.
        if (reportCount > 0) {
            LoadingDialog.getInstance(fragment.getActivity()).show();
            UserApi2.reportPrivateMessage(ColorUtils.parseInt(ChatFragment.getFriendId(fragment)), contentBuilder.toString(), new ReportMessageCallback(this));
        }
    }
}
