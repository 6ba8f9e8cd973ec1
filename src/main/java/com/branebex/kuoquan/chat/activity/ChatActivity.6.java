package com.branebex.kuoquan.chat.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import chatinput.BubbleHelper;
import adapter.ChatItemAdapter;
import app.chat.ui.SafeTipAdapter;
import app.callback.DataCallback;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import com.branebex.kuoquan.gift.view.GiftPanelView;
import app.config2.ConfigUtils;
import contract2.CustomChatContract;
import contract2.MibeVik;
import contract2.UserContract;
import app.binding.ActivityPrivateChatBinding;
import app.binding.ItemChatSelfMessageBinding;
import app.binding.ItemChatSystemNotifyBinding;
import app.dialog5.MailDialog;
import io.reactivex.functions.Consumer;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.mapping.ConversationData;
import app.contract2.ComplexEditContract;
import app.contract2.SignatureContract;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import util.PermissionHelper;
import app.util.RoomNavigator;
import app.util.TimeUtils;
import app.chat2.RecordButton;

import java.util.List;

public class ChatActivity extends BaseActivity<ActivityPrivateChatBinding> implements DataCallback<List<ConversationData>>, CustomChatContract.CustomChatView,
        Consumer<View>, ChatItemAdapter.OnItemClickListener, RecordButton.OnRecordFinishListener, SignatureContract.SignatureView, MibeVik.GiftView,
        PermissionHelper.PermissionCallback, UserContract.UserView, GiftPanelView.SendUserProvider,
        ComplexEditContract.ComplexEditView {

    public static final String DATA_MESSAGE_KEY = "DATA_MESSAGE_BUNDER";

    public static final int MAX_MESSAGE_COUNT2 = 50;

    public UserContract.UserAction chatListener;
    public FriendInfoBean friendInfo;
    public BubbleHelper bubbleHelper;

    public class ActivityRef extends BaseViewHolder2<CustomChatHistoryBean, ItemChatSelfMessageBinding> {

    }

    /**
     * View holder for system-notify rows. messageType 11 shows a mail image, 9 a linked station
     * card, and 14 a list of safe tips. Any other type shows plain notice text.
     */
    public class MessageAdapter extends BaseViewHolder2<CustomChatHistoryBean, ItemChatSystemNotifyBinding> {

        public MessageAdapter(ItemChatSystemNotifyBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(final CustomChatHistoryBean bean, int position) {
            switch (bean.messageType) {
                case 11:
                    binding.mailImage.setVisibility(View.VISIBLE);
                    binding.systemNotify.setVisibility(View.GONE);
                    binding.messageLayout.setVisibility(View.GONE);
                    ImageLoader2.loadImage(binding.mailImage, ConfigUtils.toFullImageUrl(bean.message), R.drawable.bg_eeeeee_rlt12_rrt12);
                    if (bean.isShowTime) {
                        binding.messageTime.setVisibility(View.VISIBLE);
                        binding.messageTime.setText(TimeUtils.formatTime(bean.sendTime));
                    } else {
                        binding.messageTime.setVisibility(View.GONE);
                    }
                    // The listener captures the final bean, so each bind replaces the previous
                    // listener and the dialog opens with this item's mail fields.
                    ClickUtils.setClickListener(binding.mailImage, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            MailDialog mailDialog = new MailDialog(ChatActivity.this);
                            mailDialog.bindMail(bean.mailBackground, bean.secondTitle, bean.title, bean.secondDesc, bean.secondUrl);
                            mailDialog.show();
                        }
                    });

                    break;
                case 9:
                    binding.mailImage.setVisibility(View.GONE);
                    binding.systemNotify.setVisibility(View.GONE);
                    binding.messageLayout.setVisibility(View.VISIBLE);
                    ImageLoader2.loadImage(binding.stationImage, ConfigUtils.toFullImageUrl(bean.message), R.drawable.bg_eeeeee_rlt12_rrt12);
                    binding.stationMessage.setText(bean.title);
                    if (bean.isShowTime) {
                        binding.messageTime.setVisibility(View.VISIBLE);
                        binding.messageTime.setText(TimeUtils.formatTime(bean.sendTime));
                    } else {
                        binding.messageTime.setVisibility(View.GONE);
                    }
                    ClickUtils.setClickListener(binding.messageLayout, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            RoomNavigator.handleDeepLink(ChatActivity.this, bean.linkUrl);
                        }
                    });
                    // This reads the text back after setText, so a null or empty title hides the
                    // caption and also drops the bubble background.
                    if (TextUtils.isEmpty(binding.stationMessage.getText().toString())) {
                        binding.stationMessage.setVisibility(View.GONE);
                        binding.messageLayout.setBackground(null);
                    } else {
                        binding.stationMessage.setVisibility(View.VISIBLE);
                        binding.messageLayout.setBackgroundResource(R.drawable.bg_404763_r12);
                    }
                    break;
                // Safe-tip items never show a send time, whatever isShowTime holds.
                case 14:
                    binding.systemNotify.setVisibility(View.GONE);
                    binding.messageLayout.setVisibility(View.GONE);
                    binding.messageTime.setVisibility(View.GONE);
                    binding.mailImage.setVisibility(View.GONE);
                    binding.safeTipRecycler.setVisibility(View.VISIBLE);
                    // A fresh layout manager and adapter are set on every bind, so the list always
                    // reflects this bean's safeMessageList rather than a recycled one.
                    binding.safeTipRecycler.setLayoutManager(new LinearLayoutManager(ChatActivity.this, LinearLayoutManager.VERTICAL, false));
                    binding.safeTipRecycler.setAdapter(new SafeTipAdapter(bean.safeMessageList, new SafeTipAdapter.OnWarningClickListener() {
                        @Override
                        public void onWarningClick(TextView view, String message) {
                            // The clicked TextView and its message are passed through, so the
                            // bubble is tied to the row that was tapped.
                            ChatActivity.bindBubbleText(ChatActivity.this, view, bean, message);
                        }
                    }));

                    break;
                default:
                    binding.systemNotify.setVisibility(View.VISIBLE);
                    binding.messageLayout.setVisibility(View.GONE);
                    binding.messageTime.setVisibility(View.GONE);
                    binding.mailImage.setVisibility(View.GONE);
                    binding.systemNotify.setText(bean.message);
                    // Prefixing "" keeps a null message from throwing: it becomes "null" and
                    // simply fails to match the tag string.
                    if (AppUtils.getStringRes(R.string.max_not_read_num_tag).equals("" + bean.message)) {
                        // This reaches the activity's own binding, not this holder's. Once hidden
                        // here, nothing in this holder shows the unread layout again.
                        ChatActivity.this.binding.chartUnreadLayout.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }
}
