/*
 * Reports the current chat when tapped. It gathers up to five messages from the end of the list
 * that have item type 2 and message type 1, 3 or 4, joins their text with commas, and sends the
 * result with the target user id. The fields stay on the listener so ReportCallback can update the
 * bean, the text view and the loading dialog when the request returns.
 */
package com.branebex.kuoquan.chat.activity;

import android.view.View;
import android.widget.TextView;

import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;

import app.api.ChatApi;

import app.dialog2.LoadingDialog;

import io.reactivex.functions.Consumer;

import java.util.List;

import utils.ParseUtils;

public class ReportClickListener implements Consumer<View> {
    public final ChatActivity activity;
    public final CustomChatHistoryBean bean;
    public final String messageText;
    public final TextView textView;

    public ReportClickListener(ChatActivity activity, CustomChatHistoryBean bean,
                               String messageText, TextView textView) {
        this.activity = activity;
        this.bean = bean;
        this.messageText = messageText;
        this.textView = textView;
    }

    @Override
    public void accept(View view) throws Exception {
        List<CustomChatHistoryBean> beans = activity.messageList.getMessages();
        int count = 0;
        StringBuilder sb = new StringBuilder();
        // 从最新的消息往前取，最多取5条
        for (int i = beans.size() - 1; i >= 0; i--) {
            // This local shadows the field, so inside the loop `bean` means the list item and not
            // the reported message.
            CustomChatHistoryBean bean = beans.get(i);
            // Messages of any other item type are skipped without adding to the count.
            if (bean.messageItemType != 2) continue;
            if (bean.messageType == 1 ||
                    bean.messageType == 3 ||
                    bean.messageType == 4) {
                count++;
                sb.append(bean.message);

                // The comma is appended only when fewer than five messages have been taken. Five
                // matches give "a,b,c,d,e", while two matches leave a trailing comma, as in
                // "a,b,".
                if (count >= 5) {
                    break;
                } else {
                    sb.append(",");
                }
            }
        }

        // With no matching messages no request is sent and no loading dialog is shown.
        if (count > 0) {
            LoadingDialog.getInstance(activity).show();
            ChatApi.reportChat(ParseUtils.toInt(ChatActivity.getTargetUserId(activity))
                    , sb.toString(), new ReportCallback(this));
        }
    }
}
