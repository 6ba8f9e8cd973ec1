/*
 * Sends a membership notice into a chat with another user and then saves it to the local chat
 * history. submitOrder builds a JSON payload: configId 0 adds product type, count and a "received
 * from friend" text, and any other configId adds only a "sent to user" text with the month count.
 * The payload goes into a self text message that is sent through the IM bridge. Only when the send
 * succeeds does saveVipMessage store the message and announce it on EventBus. Either failure
 * passes its error code to the view through onPayFinished.
 */
package app.vip3;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.vip.bean.MembershipBean;

import app.api.LantaRenApi;
import app.callback.DataCallback;
import contract2.CustomChatContract;
import app.mapping.ConversationData;
import app.net.ImFailEntity;
import app.service.ImChatMessageBridge;
import app.util.Logger;
import app.vip2.MembershipContract;
import holder.ChatHistoryHolder;
import observer.ResultObserver;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import model.CustomChatModel;

public class VipMessagePresenter extends BasePresenter2<MembershipContract.MembershipView> implements MembershipContract.MembershipDataSource {


    public CustomChatContract.CustomChatSender messageSender;

    public VipMessagePresenter(MembershipContract.MembershipView view) {
        super(view);
        this.messageSender = new CustomChatModel();
    }

    @Override
    public void submitOrder(final String userId, final int configId, final int month, int type, int num) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vipMessage_type", configId);
            if (configId == 0) {
                jsonObject.put("vipMessage_productType", type);
                jsonObject.put("vipMessage_num", num);
                // The months shown are the product's months times num, e.g. a 3-month product with
                // num 2 is described as 6 months.
                jsonObject.put("vipMessage_des", String.format(App.appContext.getString(R.string.text_message_get_vip_by_friend), MembershipBean.getVipMonthText(MembershipBean.getVipMonth(type) * num)));
            } else {
                jsonObject.put("vipMessage_des", String.format(App.appContext.getString(R.string.text_message_send_vip_to_user), MembershipBean.getVipMonthText(month)));
            }
        } catch (JSONException e) {
            Logger.error(e);
        }
        // The message text is the "unsupported type" string, and the membership content travels in
        // message_extern.
        final CustomChatHistoryBean message = CustomChatHistoryBean.createSelfTextMessage(App.appContext.getString(R.string.no_support_message_type));
        message.message_extern = LantaRenApi.mergeUserInfoJson(UserInfo.buildSelf(),jsonObject);
        // The has() checks cover a put that failed in the try block above, so a field is copied
        // only if its key really got written.
        if (jsonObject.has("vipMessage_type")) {
            message.vipMessageType = jsonObject.optInt("vipMessage_type");
        }
        if (jsonObject.has("vipMessage_des")) {
            message.vipMessageDes = jsonObject.optString("vipMessage_des");
        }
        if (jsonObject.has("vipMessage_productType")) {
            message.vipMessageProductType = jsonObject.optInt("vipMessage_productType");
        }
        if (jsonObject.has("vipMessage_num")) {
            message.vipMessageNum = jsonObject.optInt("vipMessage_num");
        }
        ImChatMessageBridge.INSTANCE.sendTimedContent(userId,
                message.toChatMessage(), System.currentTimeMillis(), new DataCallback<ConversationData>() {
                    @Override
                    public void onSuccess(ConversationData data) {
                        // The message is saved only after the send succeeds, with the SDK id taken
                        // from the returned data's getAvatar() value.
                        message.setSdkMessageId(data.getAvatar());
                        saveVipMessage(userId, message, false);
                    }

                    @Override
                    public void onError(@NonNull ImFailEntity failEntity) {
                        postAction(v -> v.onPayFinished(failEntity.getCodeOrDefault()));
                    }
                });
    }

    public final void saveVipMessage(String userId, final CustomChatHistoryBean message, final boolean showTips) {
        // Stores the sent message and then posts a ChatHistoryHolder so open chat screens can show
        // it; the view is told onPayStarted.
        messageSender.loadChatHistoryPage(userId, message, new ResultObserver() {
            @Override
            public void onSuccess(Object bean) {
                EventBus.getDefault().post(new ChatHistoryHolder(message));
                postAction(v -> v.onPayStarted());

            }

            @Override
            public void onApiError(ApiException exception) {
                postAction(v -> v.onPayFinished(exception.getCode()));
            }
        });
    }
}
