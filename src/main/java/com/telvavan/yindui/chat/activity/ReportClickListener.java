/*
 * Reports recent chat content. On click it walks ChatActivity's message list from the end, joins
 * the text of up to five matching entries, and sends them with the partner's id through ReportApi.
 * ReportCallback handles the reply.
 */
package com.telvavan.yindui.chat.activity;

import android.view.View;
import android.widget.TextView;

import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;

import java.util.List;

import nm.g_2;

import og.LoadingDialog;

import tf.ReportApi;

public class ReportClickListener implements g_2<View> {
    public final ChatActivity chatActivity;
    public final CustomChatHistoryBean reportData;
    public final String safeTip;
    public final TextView textView;

    public ReportClickListener(ChatActivity activity, CustomChatHistoryBean data, String tip, TextView view) {
        this.chatActivity = activity;
        this.reportData = data;
        this.safeTip = tip;
        this.textView = view;
    }

    @Override
    public void accept(View view) throws Exception {
        List<CustomChatHistoryBean> list = ChatActivity.getMessageManager(chatActivity).getMessages();
        int count = 0;
        StringBuilder sb = new StringBuilder();
        // Collect at most the last 5 matching messages, newest first
        for (int i = list.size() - 1; i >= 0; i--) {
            // Only entries with item type 2 and message type 1, 3 or 4 count. Any other entry is
            // skipped and does not use up the five-entry limit.
            if ((list.get(i).messageItemType == 2) && (list.get(i).messageType == 1 || list.get(i).messageType == 3 || list.get(i).messageType == 4)) {
                count++;
                sb.append(list.get(i).message);
                // The break comes before the comma. Five matches give "e,d,c,b,a" with no trailing
                // comma, while three give "c,b,a," with one.
                if (count >= 5) {
                    break;
                }
                sb.append(",");
            }
        }
        // With no match the click does nothing: no dialog and no request.
        if (count > 0) {
            LoadingDialog.getInstance(chatActivity).show();
            // parseInt throws NumberFormatException if the partner id is not numeric.
            ReportApi.reportMessages(Integer.parseInt(ChatActivity.getUserId(chatActivity)), sb.toString(),
                            new ReportCallback(this));
        }
    }
}
