/*
 * On a tap, gathers recent messages from the activity's message list and reports them for this
 * chat as one string, with ReportHistoryCallback handling the result.
 */
package com.branebex.kuoquan.chat.activity;

import android.view.View;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;

import app.dialog2.LoadingDialog;

import app.util.ColorUtils;

import app.api.UserApi2;

import java.util.List;

class ReportHistoryClickListener implements Consumer<View> {
    /**
     * These fields are public so ReportHistoryCallback can reach them when the request finishes.
     */
    public final ChatActivity activity;
    public final CustomChatHistoryBean bean;
    public final String text;
    public final TextView textView;

    public ReportHistoryClickListener(ChatActivity activity, CustomChatHistoryBean bean, String text, TextView textView) {
        this.activity = activity;
        this.bean = bean;
        this.text = text;
        this.textView = textView;
    }

    @Override
    public void accept(View view) throws Exception {
        List<CustomChatHistoryBean> lists = activity.messageList.getMessages();
        StringBuilder builder = new StringBuilder();
        int count = 0;
        // Collect up to the last five received messages of types 1, 3 and 4
        for (int i = lists.size() - 1; i >= 0; i--) {
            if (lists.get(i).messageItemType == 2
                    && (lists.get(i).messageType == 1
                    || lists.get(i).messageType == 3
                    || lists.get(i).messageType == 4)) {
                count++;
                builder.append(lists.get(i).message);
                // Joins matches newest first: three matches A, B, C give "A,B,C," with a trailing
                // comma, while the fifth match gets no comma and stops the loop, e.g. m7 to m3
                // give "m7,m6,m5,m4,m3".
                if (count < 5) {
                    builder.append(",");
                } else {
                    break;
                }
            }
        }
        // With no matching message, no loading dialog is shown and nothing is sent.
        if (count > 0) {
            LoadingDialog.getInstance(activity).show();
            // The chat id is parsed to an int for the API, and the joined text is sent as a single
            // string.
            UserApi2.reportPrivateMessage(ColorUtils.parseInt(activity.chatId), builder.toString(),
                    new ReportHistoryCallback(this));
        }
    }
}
