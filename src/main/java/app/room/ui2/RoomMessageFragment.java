/*
 * Renders a room's chat feed: a RecyclerView whose adapter reads RoomMessage rows from the list
 * RoomMessageManager returns and picks an inner view holder by each message's numeric type.
 * Main-thread EventBus handlers turn added, changed and refreshed messages into adapter
 * notifications, then jump to the last row or show a new-message tip when the reader has scrolled
 * up. As the view for presenters from the host RoomActivity and for its own InvitePresenter, the
 * fragment also runs the mic and contract dialogs and rewrites invite rows from results. initView
 * sets everything up before registering for events; unregisterEventBus clears shared state and
 * detaches the presenters.
 */
package app.room.ui2;

import android.Manifest;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.InviteMxResultBean;
import com.branebex.kuoquan.bussinessModel.api.bean.UserContractInfoBean;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.common.bean.RoomRollUpdateItem;
import com.branebex.kuoquan.common.views.AppAnimView;
import com.branebex.kuoquan.common.views.NiceImageView;
import com.branebex.kuoquan.common.views.SexImageView;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.main.activity.BigImageActivity;
import com.branebex.kuoquan.main.view.StrokeTextView;
import com.branebex.kuoquan.userCenter.activity.HighlightsSingleActivity;
import com.branebex.kuoquan.userCenter.bean.HighlightsTimeSingle;
import com.branebex.kuoquan.userCenter.view.TryLinearLayoutManager;
import com.branebex.kuoquan.userCenter.view.UserNameView;
import com.branebex.kuoquan.userCenter.view.UserPicView;
import com.branebex.kuoquan.userCenter.view.chatbubble.ChatBubbleView;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.activity.RoomLuckDrawPannelActivity;
import com.branebex.kuoquan.lantaren.bean.AtUser;
import com.branebex.kuoquan.lantaren.bean.EmojInfo;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;
import com.branebex.kuoquan.lantaren.bean.RoomMessage;
import com.branebex.kuoquan.lantaren.bean.resp.VoiceHornResponse;
import com.branebex.kuoquan.lantaren.view.MicAnimPlayView;

import app.base.BasePresenter;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.base.SliceFragment;
import app.binding.ItemRoomRollUpdateGiftBinding;
import app.binding.RoomMessageListBinding;
import app.contract3.FollowContract;
import app.contract3.InviteContract;
import app.contract3.MessagePresenterApi;
import app.contract3.RoomControlContract;
import app.contract3.UserDetailContract;
import app.dialog2.TwoButtonDialog;
import app.dialog6.CountdownConfirmDialog;
import app.event2.AtUserEvent;
import app.event2.AtmosphereResumeEvent;
import app.event2.CloseDialogEvent;
import app.event2.MessageCopiedEvent;
import app.event2.SendGiftToUserEvent;
import app.event2.ShowUserInfoEvent;
import app.gift.ContractManager;
import app.gift.ContractManager2;
import app.gift.EmojiManager;
import app.gift.FaceResourceManager;
import app.gift.GoodsManager;
import app.gift.RoomMemberManager;
import app.gift.RingWallManager;
import app.gift.RoomMessageManager;
import app.gift.LantaRenManager;
import app.gift.panel.NoSnapScroller;
import app.goods.StaticResourceManager;
import app.api.UserApi2;
import app.icon.RandomIconPool;
import app.level.LevelManager;
import app.level.LevelUtils;
import app.level2.LevelData;
import app.level.model.LevelItem;
import app.message.ContractApplyMessage;
import app.message.LotteryResultMessage;
import app.message.GoodsHighLightMessage;
import app.message.GoodsLevelMessage;
import app.model.payload.ContractRefreshEvent;
import app.model.payload.PendingContractEvent;
import app.model.payload.MessageAddedEvent;
import app.model.payload.MessageListRefreshEvent;
import app.model.payload.MessageChangedEvent;
import app.model.payload.RongStateTextEvent;
import app.presenter2.ChatPresenter;
import app.presenter2.FollowPresenter;
import app.presenter2.InvitePresenter;
import app.presenter2.MessageSwitchPresenter;
import app.presenter2.MicPresenter;
import app.room.effect.ContractDialog;
import app.report.HighlightTracker;
import app.report.RoomReporter;
import app.session.SessionManager;
import app.span.CenteredImageSpan;
import app.span.ViewSpan;
import app.config2.ConfigUtils;
import app.stats.LotteryEvents;
import app.stats.MicUpReporter;
import app.stats.RoomJoinReporter;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ColorUtils;
import app.util.CropRequest;
import app.util.DrawableBuilder;
import app.util.EnterMessageBuilder;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.PagUtil;
import app.util.PriceTextUtils;
import app.util.RoomNavigator;
import app.util.ScreenUtils;
import app.util.SoundPlayer;
import app.util.StoragePaths;
import app.util.TimeUtils;
import app.util.ToastHelper;
import app.util.ImageLoader2;
import push.PushChannelManager;
import observer.ResultObserver;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.libpag.PAGView;

/**
 * 房间消息
 */
public class RoomMessageFragment extends SliceFragment<RoomActivity, RoomMessageListBinding> implements RoomControlContract.RoomControlView, UserDetailContract.UserDetailView, FollowContract.FollowView, InviteContract.InviteView, Consumer<View> {

    /**
     * Rows shown by messageAdapter, read by position for every bind and view-type lookup. The
     * insert handler below notifies at size - 1, so a new message must already be the last entry
     * of this list when MessageAddedEvent arrives.
     */
    public List<RoomMessage> messages;
    /**
     * Adapter over messages, built in initView; every event handler uses it, which is why
     * registerEventBus is called only after it exists.
     */
    public MessageAdapter messageAdapter;

    /**
     * Obtained in initView from the activity's MessageSwitchPresenter with this fragment as its
     * view, and detached in unregisterEventBus.
     */
    public RoomControlContract.RoomControlActions giftPresenter;
    /**
     * Backed by the activity's MicPresenter; InviteViewHolder locks a mic through it and the
     * mic-invite dialog refuses the invite through it.
     */
    public UserDetailContract.UserDetailActions luckBagPresenter;
    /**
     * Backed by the activity's FollowPresenter; both follow-room buttons call followRoom through
     * it.
     */
    public FollowContract.FollowActions highlightPresenter;
    /**
     * An InvitePresenter built in initView with this fragment as its view, not taken from the
     * activity; it queries invite results and sends the contract invites and refusals.
     */
    public InviteContract.InviteActions contractPresenter;

    /**
     * One ContractDialog popup reused by every row's contract icon; created on the first tap in
     * UserMessageViewHolder and set back to null in unregisterEventBus.
     */
    public ContractDialog wealthPresenter;

    @Override
    public void onUpdateMicRoleFailed(int state) {

    }

    @Override
    public void onLockMicFailed(int level) {

    }

    @Override
    public void onUserMuteUpdated(UserInfo userInfo, boolean follow) {

    }

    @Override
    public void onRequestFailed(int code) {
        // Any failed request code reported to this view is shown as the app's generic failure
        // toast.
        AppUtils.showRequestFailedToast(code);
    }

    @Override
    public void onInviteResultFailed(int code, int position) {
        // Code 20232 is handled in place instead of as a toast: the tapped invite row switches to
        // the missed state with a new icon. Any other code falls to the generic failure toast.
        if (code == 20232) {
            // The position was captured when the button was tapped; if the list has since shrunk
            // to that size or below, the result is dropped instead of throwing.
            if (messages.size() <= position) return;
            RoomMessage message = messages.get(position);
            // setType writes the row's invite state, which MxLoginViewHolder.bind reads; the
            // notifyItemChanged that follows makes the row rebind with the disabled label.
            message.setType(MxLoginViewHolder.MX_STATE_MISSED);
            message.setMxIconResource(RandomIconPool.getInstance().nextInviteFailedIcon());
            messageAdapter.notifyItemChanged(position);
        } else {
            AppUtils.showRequestFailedToast(code);
        }
    }

    @Override
    public void onInviteFailed(int from) {
        // Two codes get their own string resources; every other code uses the generic failure
        // toast.
        switch (from) {
            case 130003:
                ToastHelper.showShortResource(R.string.text_contract_limit);
                break;
            case 130004:
                ToastHelper.showShortResource(R.string.text_contract_limit_opposite);
                break;
            default:
                AppUtils.showRequestFailedToast(from);
                break;
        }
    }

    @Override
    public void onRoomTypeChanged(int roomId, int roomType) {
        // The room owner is never prompted; everyone else gets a modal choice.
        if (LantaRenManager.getInstance().isRoomOwner()) {
            return;
        }
        // Confirm resets the room state and re-enters the same room id with the new type; cancel
        // only resets the state. Either way resetRoomState runs, and touches outside the dialog do
        // not close it.
        TwoButtonDialog dialog = new TwoButtonDialog(getActivity());
        dialog.setExtraText(R.string.text_room_type_changed);
        dialog.setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(TwoButtonDialog confirmDialog) {
                LantaRenManager.getInstance().resetRoomState();
                // Set before navigating so the join that follows carries the ROOM_TO_ROOM source.
                RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.ROOM_TO_ROOM;
                RoomNavigator.enterRoomWithOptions(getActivity(), roomId, roomType, "", "", false, true);
            }
        });
        dialog.setCancelListener(new TwoButtonDialog.OnCancelClickListener() {
            @Override
            public void onCancel(TwoButtonDialog cancelDialog) {
                LantaRenManager.getInstance().resetRoomState();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void accept(View view) throws Exception {
        // Only the new-message tip is routed here, through ClickUtils.setClick in initView; other
        // ids are ignored.
        if (view.getId() == R.id.ll_new_message_tip) {
            // A NoSnapScroller animates to the last row; the tip is hidden with GONE at once
            // rather than waiting for the scroll listener to do it.
            RecyclerView.SmoothScroller scroller = new NoSnapScroller(getActivity());
            scroller.setTargetPosition(messageAdapter.getItemCount() - 1);
            binding.messageList.getLayoutManager().startSmoothScroll(scroller);
            binding.newMessageTip.setVisibility(View.GONE);
        }
    }

    /**
     * Decides whether the reader counts as being at the bottom. A null layout manager counts as
     * yes and no attached children counts as no. Otherwise the last visible row must be within the
     * last two positions and the list must be idle. Example: 50 rows give a limit of 48; last
     * visible 48 while idle gives true, 47 gives false, and 49 while still flinging gives false.
     */
    public final boolean isSlideToBottom(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return true;
        }
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        int childCount = layoutManager.getChildCount();
        int itemCount = layoutManager.getItemCount();
        int scrollState = recyclerView.getScrollState();
        if (childCount > 0) {
            // The two-row slack lets a reader whose lowest visible row is the second-to-last one
            // still count as at the bottom.
            itemCount -= 2;
            if (lastVisiblePosition >= itemCount && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called after each insert or full refresh. When the list can still move down and the reader
     * is not near the bottom, the tip is shown and the position is kept; otherwise it jumps
     * without animation to the last row. A list whose rows all fit on screen cannot scroll down,
     * so it always takes the jump branch.
     */
    public final void scrollToBottomIfNeeded() {
        if (binding.messageList.canScrollVertically(1) && !isSlideToBottom(binding.messageList)) {
            binding.newMessageTip.setVisibility(View.VISIBLE);
        } else {
            binding.messageList.scrollToPosition(messageAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void initView() {
        // Adapter positions and counts come from this list, so the events handled below are the
        // only way this fragment learns that it changed.
        messages = RoomMessageManager.getInstance().getMessages();

        TryLinearLayoutManager layoutManager = new TryLinearLayoutManager(getActivity());
        binding.messageList.setLayoutManager(layoutManager);
        // Keeps no spare holders of view type 3 (PicViewHolder) in the pool, so each new picture
        // row of that type inflates a fresh holder instead of reusing one.
        binding.messageList.getRecycledViewPool().setMaxRecycledViews(3, 0);
        // With no item animator, notifyItemChanged rebinds a row in place without a cross-fade.
        // The state changes made by onInviteResult and onInviteResultFailed then show at once.
        binding.messageList.setItemAnimator(null);

        // MessageAdapter is an inner class, so every call reads the fragment's messages field
        // directly.
        messageAdapter = new MessageAdapter();
        binding.messageList.setAdapter(messageAdapter);
        // TopSpaceDecoration puts 4dp above every row except the first.
        binding.messageList.addItemDecoration(new TopSpaceDecoration(ScreenUtils.dpToPx(4f)));

        // getPresenter takes a presenter class and this fragment as its view; the result is cast
        // to the action interface this fragment calls. These three are detached in
        // unregisterEventBus.
        giftPresenter = (RoomControlContract.RoomControlActions) getActivity().getPresenter(MessageSwitchPresenter.class, this);
        luckBagPresenter = (UserDetailContract.UserDetailActions) getActivity().getPresenter(MicPresenter.class, this);

        highlightPresenter = (FollowContract.FollowActions) getActivity().getPresenter(FollowPresenter.class, this);

        // The feed opens on the newest message rather than the oldest.
        binding.messageList.scrollToPosition(messageAdapter.getItemCount() - 1);

        // While scrolling downward with the tip showing, the tip is hidden once the list can no
        // longer scroll further down. Upward movement returns early, so the tip stays while the
        // reader moves away from the bottom.
        binding.messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy < 0) {
                    // 手动向上滑，不处理
                    return;
                }
                if (binding.newMessageTip.getVisibility() != View.VISIBLE) {
                    return;
                }
                if (!binding.messageList.canScrollVertically(1)) {
                    // INVISIBLE here, GONE in the tap handler; both pass the not-VISIBLE check
                    // above on later scrolls and let scrollToBottomIfNeeded show the tip again.
                    binding.newMessageTip.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Tapping the tip reaches accept(View) above.
        ClickUtils.setClick(binding.newMessageTip, this);
        // Created before showContractDialogs so the dialog buttons have a presenter to call;
        // registerEventBus comes last because the handlers use the adapter, list and presenters
        // set above.
        contractPresenter = new InvitePresenter(this);
        showContractDialogs();
        registerEventBus();
    }

    /**
     * Opens one confirm dialog for every pending contract request held by RoomMessageManager. It
     * runs on start and again on each PendingContractEvent (a contract invitation, room command
     * 50005, queued by RoomMessageManager), creating a dialog for every request in the list at that
     * moment.
     */
    public final void showContractDialogs() {
        // Entries with no first user are skipped, since the dialog is built from that user's
        // avatar, id and nickname.
        for (LotteryResultMessage apply : RoomMessageManager.getInstance().takePendingContracts()) {
            if (apply.getFirstUser() == null) {
                continue;
            }
            // Goods info is looked up with key 112 first and key 17 as a fallback; a miss in both
            // leaves the goods name empty in the establish text.
            GoodsItemBean bean = GoodsManager.getInstance().getGoods(112, apply.goodsId);
            if (bean == null) {
                bean = GoodsManager.getInstance().getGoods(17, apply.goodsId);
            }
            CountdownConfirmDialog dialog = new CountdownConfirmDialog(getActivity());
            dialog.setupContractStyle();
            UserPicView avatarView = dialog.getUserPicView();
            UserInfo userInfo = apply.getFirstUser();
            avatarView.setAvatarAndHeadgear(userInfo.getHeadPic(), userInfo.getUserState(), userInfo.getHeadgearId(), userInfo.getSex(), userInfo.isNewUser());
            String establishText = AppUtils.getStringRes(R.string.establish_contract);
            // When ContractManager2 already holds a contract for this user id, the replace text
            // names that contract's goods; otherwise the establish text names the offered goods.
            if (ContractManager2.getInstance().findContract(userInfo.getUserId()) != null) {
                String replaceText = AppUtils.getStringRes(R.string.establish_contractr_replace);
                UserContractInfoBean contract = ContractManager2.getInstance().findContract(userInfo.getUserId());
                String nickName = apply.getFirstUser().getNickName();
                String goodsName = contract.getContractInfo().getGoodsName();
                String priceText = ContractManager2.getInstance().getPriceText(apply.goodsId);
                String text = String.format(replaceText, nickName, goodsName, priceText);
                try {
                    // The price is colored on the assumption that it ends the formatted text: the
                    // span runs from length minus price length to the end. Example: a 30-character
                    // text ending in a 3-character price gives span 27..30. If setColorSpan
                    // throws, the catch shows the plain text instead.
                    int length = text.length();
                    int start = length - priceText.length();
                    SpannableString spannable = PriceTextUtils.setColorSpan(text, AppUtils.getColor2(R.color.c_ffcc45), start, length);
                    dialog.getContentView().setText(spannable);
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.getContentView().setText(text);
                }
            } else {
                // Without goods info the name is empty but the dialog is still shown.
                String goodsName = bean == null ? "" : bean.goodsName;
                String priceText = ContractManager2.getInstance().getPriceText(apply.goodsId);
                String text = String.format(establishText, apply.getFirstUser().getNickName(), goodsName, priceText);
                try {
                    int length = text.length();
                    // Same end-of-text price coloring and plain-text fallback as the replace
                    // branch.
                    int start = length - priceText.length();
                    SpannableString spannable = PriceTextUtils.setColorSpan(text, AppUtils.getColor2(R.color.c_ffcc45), start, length);
                    dialog.getContentView().setText(spannable);
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.getContentView().setText(text);
                }
            }
            // Confirm sends the common invite with the request's drawKey and closes the dialog.
            // Cancel does not refuse at once: it opens a second dialog asking the user to confirm
            // the refusal.
            dialog.setConfirmListener(new CountdownConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    contractPresenter.sendCommonInvite(apply.getFirstUser(), apply.drawKey);
                    dialog.dismiss();
                }
            }).setCancelListener(new CountdownConfirmDialog.CancelListener() {
                @Override
                public void onCancel() {
                    CountdownConfirmDialog refuseDialog = new CountdownConfirmDialog(getActivity());
                    // The second dialog hides the avatar and pushes the content down with a top
                    // margin of 53dp; the bottom margin of 45 is passed as raw pixels.
                    refuseDialog.getUserPicView().setVisibility(View.GONE);
                    ((RelativeLayout.LayoutParams) refuseDialog.getContentView().getLayoutParams()).setMargins(0, ScreenUtils.dpToPx(53f), 0, 45);
                    refuseDialog.setContentText(AppUtils.getStringRes(R.string.refuse_contract_content));
                    refuseDialog.setCancelText(AppUtils.getStringRes(R.string.think_again));
                    refuseDialog.setConfirmText(AppUtils.getStringRes(R.string.refuse_again));
                    // Backing out of the refusal closes only the second dialog, leaving the
                    // original request open to accept.
                    refuseDialog.setCancelListener(new CountdownConfirmDialog.CancelListener() {
                        @Override
                        public void onCancel() {
                            refuseDialog.dismiss();
                        }
                    }).setConfirmListener(new CountdownConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // A confirmed refusal goes out as sendRoomInvite with the same
                            // drawKey, and both dialogs close.
                            contractPresenter.sendRoomInvite(apply.getFirstUser(), apply.drawKey);
                            dialog.dismiss();
                            refuseDialog.dismiss();
                        }
                    }).show();
                }
            });
            // Each pending request gets its own dialog, so several requests open several dialogs.
            dialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageListRefreshEvent event) {
        try {
            // A full rebind followed by the bottom-or-tip decision. An IndexOutOfBoundsException
            // raised while the list and adapter disagree is swallowed so it does not leave this
            // handler.
            messageAdapter.notifyDataSetChanged();
            scrollToBottomIfNeeded();
        } catch (IndexOutOfBoundsException ignore) {

        }
    }

    @Override
    public void onInviteResult(InviteMxResultBean bean, UserInfo userInfo, int position) {
        // Same bound check as onInviteResultFailed: the position comes from the time of the tap.
        if (messages.size() <= position) return;

        RoomMessage message = messages.get(position);
        // grabbingType 1 marks the row joined; any other value marks it missed with a fresh icon
        // from RandomIconPool.
        if (bean.grabbingType == 1) {
            message.setType(MxLoginViewHolder.MX_STATE_JOINED);
        } else {
            message.setType(MxLoginViewHolder.MX_STATE_MISSED);
            message.setMxIconResource(RandomIconPool.getInstance().nextInviteFailedIcon());
            // A non-zero roomId in a missed result adds an emoji notice for that room naming the
            // invited user; a zero id adds nothing.
            if (bean.roomId != 0) {
                RoomMessageManager.getInstance().addEmojiNotice(bean.roomId, userInfo.getNickName());

            }
        }

        messageAdapter.notifyItemChanged(position);
    }


    @Override
    public void unregisterEventBus() {
        // super runs first; the rest drops the shared contract popup and the HTML image getter,
        // both rebuilt on next use, and detaches this fragment from the three presenters that
        // initView took from the activity.
        super.unregisterEventBus();
        if (wealthPresenter != null) {
            wealthPresenter = null;
        }
        imageGetter = null;
        if (giftPresenter != null) {
            ((BasePresenter) giftPresenter).detachView(this);
        }
        if (luckBagPresenter != null) {
            ((BasePresenter) luckBagPresenter).detachView(this);
        }
        if (highlightPresenter != null) {
            ((BasePresenter) highlightPresenter).detachView(this);
        }
    }

    @Override
    public RoomMessageListBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Passing false leaves attaching the root to the container outside this method.
        return RoomMessageListBinding.inflate(inflater, container, false);
    }

    /**
     * Resources of the host activity; holders use it for strings, colors and drawables.
     */
    public final Resources getActivityResources() {
        return getActivity().getResources();
    }


    /**
     * One Html.ImageGetter shared by every MxLoginViewHolder row, created on the first bind and
     * set to null in unregisterEventBus so the next bind creates a new one.
     */
    public Html.ImageGetter imageGetter;

    /**
     * One TwoButtonDialog reused by both mic flows below: showLoadingDialog only creates it, each
     * flow sets its own texts and listeners, and AtmosphereResumeEvent dismisses it.
     */
    public TwoButtonDialog loadingDialog;

    @Override
    public void onMicLockChanged(int micIndex) {
        // Makes sure loadingDialog exists before the success callback fills it in; nothing is
        // shown until the mic request succeeds.
        showLoadingDialog();
        // Captured before the permission and mic requests, so it reflects whether the user was
        // already on a mic when this started; the success path uses it to skip the prompt.
        final boolean myAccept = LantaRenManager.getInstance().isOnMic();
        // Asks for RECORD_AUDIO. In this callback onCancel is the path that reports the permission
        // as granted and requests the mic; onError reports it as refused and stops there.
        CropRequest.CropRequestBuilder.create(getActivity()).setMimeTypes(Manifest.permission.RECORD_AUDIO).build().request(new CropRequest.PermissionCallback() {
            @Override
            public void onCancel() {
                MicUpReporter.INSTANCE.reportPermission(true);
                // This flow passes true to requestMic; the invite flow in onMicIndexChanged passes
                // false.
                LantaRenManager.getInstance().requestMic(micIndex, true, new LantaRenManager.MicOperationCallback() {
                    @Override
                    public void onError(int from) {
                        // Four mic error codes have their own toasts and any other code uses the
                        // generic failure toast; onMicIndexChanged repeats the same mapping.
                        if (from == 40029) {
                            ToastHelper.showShortResource(R.string.text_mics_is_full);
                        } else if (from == 40034) {
                            ToastHelper.showShortResource(R.string.text_mics_need_review);
                        } else if (from == 40017) {
                            ToastHelper.showShortResource(R.string.text_mic_been_occupied);
                        } else if (from == 40016) {
                            ToastHelper.showShortResource(R.string.no_mic_can_use_tip);
                        } else {
                            AppUtils.showRequestFailedToast(from);
                        }

                    }

                    @Override
                    public void onSuccess(int i) {
                        // The sound plays even when the user was already on a mic; only the prompt
                        // is skipped then.
                        SoundPlayer.getInstance().playSoundForced(SoundPlayer.embraceSoundId);

                        if (myAccept) {
                            return;
                        }
                        // pause() runs before the prompt appears, and again if the user picks the
                        // cancel button.
                        LantaRenManager.getInstance().pause();
                        getActivity().postLeaveEvents();
                        String tip;
                        // Room type 7 gets a fixed line with no number. Other rooms format the
                        // index from onSuccess: plus one outside game rooms, as is in game rooms.
                        // Example: index 0 shows as 1 in a normal room and 0 in a game room.
                        if (LantaRenManager.getInstance().getRoomType() == 7) {
                            tip = "你已被抱到麦上";
                        } else if (!LantaRenManager.getInstance().isGameRoom()) {
                            tip = String.format(AppUtils.getStringRes(R.string.text_bao_mic_no), i + 1);
                        } else {
                            tip = String.format(AppUtils.getStringRes(R.string.text_bao_mic_no), i);
                        }

                        loadingDialog.setExtraText(tip);
                        // Confirm calls onEnterComplete and shows the un-mute toast; cancel pauses
                        // again and shows the mute toast. Both post the leave events.
                        loadingDialog.setSubtitle(AppUtils.getStringRes(R.string.text_open_mic_chat))
                                .setTitle(AppUtils.getStringRes(R.string.text_close_mic_chat))
                                .setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                                    @Override
                                    public void onConfirm(TwoButtonDialog dialog) {
                                        LantaRenManager.getInstance().onEnterComplete();
                                        ToastHelper.showShortResource(R.string.un_mute_tip);
                                        getActivity().postLeaveEvents();
                                    }
                                }).setCancelListener(new TwoButtonDialog.OnCancelClickListener() {
                            @Override
                            public void onCancel(TwoButtonDialog dialog) {
                                LantaRenManager.getInstance().pause();
                                ToastHelper.showShortResource(R.string.mute_tip);
                                getActivity().postLeaveEvents();
                            }
                        });
                        // show() is overridden in showLoadingDialog to do nothing while the dialog
                        // is showing, so a second success with the dialog open only replaces its
                        // texts and listeners.
                        loadingDialog.show();
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                MicUpReporter.INSTANCE.reportPermission(false);
            }
        });
    }

    @Override
    public void onMicIndexChanged(int micIndex) {
        // A mic invitation: report the start, prompt the user, and request the mic only after the
        // user confirms and the permission check passes.
        MicUpReporter.INSTANCE.reportStart(MicUpReporter.MicUpScene.MIC_INVITE);
        showLoadingDialog();
        // The texts and listeners below replace those of any earlier prompt on the shared dialog.
        SoundPlayer.getInstance().playSoundForced(SoundPlayer.holdWheatSoundId);
        loadingDialog.setExtraText(R.string.text_chat_on_wheat).setSubtitle("\u53ef\u4ee5\u5440 \u263a\ufe0f").setTitle("\u4e0b\u6b21\u5427 \ud83d\ude43 ")
                .setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(TwoButtonDialog dialog) {
                        // Acceptance is reported before the permission request, so it is counted
                        // even if the permission is then refused.
                        MicUpReporter.INSTANCE.reportInviteDialog(true);
                        CropRequest.CropRequestBuilder.create(getActivity()).setMimeTypes(Manifest.permission.RECORD_AUDIO).build().request(new CropRequest.PermissionCallback() {
                            @Override
                            public void onCancel() {
                                MicUpReporter.INSTANCE.reportPermission(true);
                                // Success needs no further UI in this flow; only errors are shown.
                                LantaRenManager.getInstance().requestMic(micIndex, false, new LantaRenManager.MicOperationCallback() {
                                    @Override
                                    public void onError(int from) {
                                        if (from == 40029) {
                                            ToastHelper.showShortResource(R.string.text_mics_is_full);
                                        } else if (from == 40034) {
                                            ToastHelper.showShortResource(R.string.text_mics_need_review);
                                        } else if (from == 40017) {
                                            ToastHelper.showShortResource(R.string.text_mic_been_occupied);
                                        } else if (from == 40016) {
                                            ToastHelper.showShortResource(R.string.no_mic_can_use_tip);
                                        } else {
                                            AppUtils.showRequestFailedToast(from);
                                        }
                                    }

                                    @Override
                                    public void onSuccess(int i) {
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // A refused permission is turned into a refusal of the invite, the
                                // same as tapping cancel.
                                luckBagPresenter.refuseMicInvite();
                            }
                        });
                    }
                }).setCancelListener(new TwoButtonDialog.OnCancelClickListener() {
                    @Override
                    public void onCancel(TwoButtonDialog dialog) {
                        MicUpReporter.INSTANCE.reportInviteDialog(false);
                        // Declining is reported first and then sent to the presenter as a refusal.
                        luckBagPresenter.refuseMicInvite();
                    }
                });
        loadingDialog.show();
    }

    @Override
    public void onUserDetailFailed() {

    }

    @Override
    public void onUpdateMicRoleSuccess() {

    }

    @Override
    public void onLockMicSuccess() {

    }

    @Override
    public void onLeaveMicSuccess() {

    }

    @Override
    public void onUnfollowSuccess(int count) {

    }

    @Override
    public void onLeaveMicFailed() {

    }

    @Override
    public void onInviteSuccess() {

    }

    @Override
    public void onSwitchFailed() {

    }

    @Override
    public void onMuteAllFailed() {

    }

    @Override
    public void onMuteAllSuccess() {

    }

    @Override
    public void onSwitchSuccess() {

    }

    @Override
    public void onInviteFailed() {

    }

    @Override
    public void onLoadRoomMicsSuccess() {

    }

    @Override
    public void onLoadRoomMicsFailed() {

    }

    @Override
    public void onFollowSuccess() {

    }

    @Override
    public void onAgreed() {

    }

    @Override
    public void onRefused() {

    }

    @Override
    public void onUnfollowFailed(int type) {

    }


    /**
     * Creates the shared dialog once; later calls do nothing. The anonymous subclass makes show()
     * a no-op while the dialog is already showing, so both mic flows can call show() without
     * calling Dialog.show twice.
     */
    public final void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new TwoButtonDialog(getActivity()) {
                @Override
                public void show() {
                    if (!isShowing()) {
                        super.show();
                    }
                }
            };
            // Touches outside the dialog do not close it.
            loadingDialog.setCanceledOnTouchOutside(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageAddedEvent event) {
        try {
            // Treats the event as one row appended at the end, so size - 1 is the new row's
            // position. If that does not match the adapter state, the IndexOutOfBoundsException is
            // swallowed.
            messageAdapter.notifyItemInserted(messages.size() - 1);
            scrollToBottomIfNeeded();
        } catch (IndexOutOfBoundsException ignore) {

        }
    }

    /**
     * payload.position is the adapter position of the row to rebind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageChangedEvent payload) {
        try {
            // Rebinds one row; an IndexOutOfBoundsException is swallowed like in the other message
            // events.
            messageAdapter.notifyItemChanged(payload.position);
        } catch (IndexOutOfBoundsException ignore) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PendingContractEvent event) {
        showContractDialogs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RongStateTextEvent payload) {
        // Each event adds one line to the rongState text view; nothing here trims it.
        binding.rongState.append(payload.text + "\n");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AtmosphereResumeEvent event) {
        // A null dialog means neither mic flow has run yet, so there is nothing to close.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onUserDetailLoaded(UserInfo userInfo) {

    }

    @Override
    public void onRoomNotice(UserInfo userInfo) {

    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {

    }

    @Override
    public void onFollowFailed(int count) {

    }

    /**
     * Maps each RoomMessage's getMessageType to a holder class. Several types share a class: 3 and
     * 15 pictures, 21 to 23 announcements, 45 and 46 draw announcements, and 9, 18, 19 and 39 gift
     * announcements in different modes. Types not listed, such as 7, 25, 40 and 44, fall to
     * InviteViewHolder.
     */
    public class MessageAdapter extends RecyclerView.Adapter<MessageViewHolder> {
        @NonNull
        @Override
        public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case 0:
                    return new DescViewHolder(parent);
                case 1:
                    return new ChatViewHolder(parent);
                case 2:
                    return new EmojViewHolder(parent);
                case 3:
                // Type 15 shares PicViewHolder with type 3; bind tells them apart by the message
                // type.
                case 15:
                    return new PicViewHolder(parent);
                case 4:
                    return new LockRoomViewHolder(parent);
                case 5:
                    return new FollowMessageViewHolder(parent);
                case 6:
                    return new GiftMessageViewHolder(parent);
                case 8:
                    return new AnnouncementBgViewHolder(parent);
                case 9:
                    return new GiftAnnouncementViewHolder(parent);
                case 10:
                    return new CloseChatViewHolder(parent);
                case 11:
                    return new OpenChatViewHolder(parent);
                case 12:
                    return new OpenTopicCardViewHolder(parent);
                case 13:
                    return new RefuseTextViewHolder(parent);
                case 14:
                    return new GiftViewHolder(parent);
                case 16:
                    return new UnlockRoomViewHolder(parent);
                case 17:
                    return new RoomLockedViewHolder(parent);
                case 18:
                    // Same holder as type 9 but in TYPE_TO mode, which changes the connective text
                    // between sender and receiver.
                    return new GiftAnnouncementViewHolder(parent, GiftAnnouncementViewHolder.TYPE_TO);
                case 19:
                    return new GiftAnnouncementViewHolder(parent, GiftAnnouncementViewHolder.TYPE_AND);
                case 20:
                    return new PlainTextBgViewHolder(parent);
                case 21:
                case 22:
                case 23:
                    return new AnnouncementViewHolder(parent);
                case 24:
                    return new RoomFollowViewHolder(parent);
                case 26:
                    return new EnableVoiceChangeViewHolder(parent);
                case 27:
                    return new DisableVoiceChangeViewHolder(parent);
                case 28:
                    return new EnableMixingViewHolder(parent);
                case 29:
                    return new DisableMixingViewHolder(parent);
                case 30:
                    return new LuckMaxAnnouncementViewHolder(parent);
                case 31:
                    return new LuckBagViewHolder(parent);
                case 32:
                    return new HighlightAnnouncementViewHolder(parent);
                case 33:
                    return new EmptyMessageViewHolder(parent);
                case 34:
                    return new RoomNoticeViewHolder(parent);
                case 35:
                    return new WealthTipViewHolder(parent);
                case 36:
                    return new WealthUpgradeViewHolder(parent);
                case 37:
                    return new CharmViewHolder(parent);
                case 38:
                    return new GraffitiGiftViewHolder(parent);
                case 39:
                    return new GiftAnnouncementViewHolder(parent, GiftAnnouncementViewHolder.TYPE_HAND);
                case 41:
                    return new MxLoginViewHolder(parent);
                case 42:
                    return new WelcomeViewHolder(parent);
                case 43:
                    return new PlainTextViewHolder(parent);
                case 45:
                case 46:
                    return new LuckDrawAnnouncementViewHolder(parent);
                case 47:
                    return new RollUpdateViewHolder(parent);
                case 48:
                    return new ShareWallViewHolder(parent);
                case 49:
                    return new HighlightViewHolder(parent);
                case 50:
                    return new RingWallChangeViewHolder(parent);
                case 51:
                    return new GiftUpgradeViewHolder(parent);
                case 52:
                    return new LuckBagAnnouncementViewHolder(parent);
                // Any unlisted type, including values this switch has never seen, renders as the
                // invite row.
                default:
                    return new InviteViewHolder(parent);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
            // bind receives the message object itself, so click handlers set inside bind capture
            // that message rather than a position.
            holder.bind(messages.get(position));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the message's type code, which is why the recycled-pool setting in
            // initView names type 3.
            return messages.get(position).getMessageType();
        }
    }

    /**
     * 邀请进入房间的消息格式
     */
    public class MxLoginViewHolder extends MessageViewHolder {
        /**
         * Values of message.getType() on an invite row, whose own type code is 41. bind shows a
         * button for INVITE, MISSED and ENTER_ROOM only; JOINED, ENDED and any other value hide
         * it.
         */
        public static final int MX_STATE_INVITE = 1;
        public static final int MX_STATE_JOINED = 2;
        public static final int MX_STATE_MISSED = 3;
        public static final int MX_STATE_ENTER_ROOM = 4;
        public static final int MX_STATE_ENDED = 5;
        public TextView messageText;
        public TextView confirmText;
        public ImageView mxIcon;

        /**
         * Inflates the invite layout and looks up the text, button and icon views used by bind.
         */
        public MxLoginViewHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_message_mx_login, parent, false));
            messageText = itemView.findViewById(R.id.tv_message);
            confirmText = itemView.findViewById(R.id.tv_confirm);
            mxIcon = itemView.findViewById(R.id.iv_mx_icon);
        }

        public MxLoginViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(RoomMessage message) {
            // Content is HTML; its images are resolved through the fragment-wide imageGetter,
            // created here on first use.
            if (imageGetter == null) {
                imageGetter = EnterMessageBuilder.createImageGetter();
            }
            messageText.setText(Html.fromHtml(message.getContent(), imageGetter, null));
            // An icon resource of 0 means no icon.
            if (message.getMxIconResource() == 0) {
                mxIcon.setVisibility(View.GONE);
            } else {
                mxIcon.setVisibility(View.VISIBLE);
                mxIcon.setImageResource(message.getMxIconResource());
            }
            switch (message.getType()) {
                // Invite state: an enabled outlined button that asks the presenter whether the
                // invitation can still be taken; the answer rewrites this row through
                // onInviteResult or onInviteResultFailed.
                case MX_STATE_INVITE:
                    confirmText.setVisibility(View.VISIBLE);
                    confirmText.setBackgroundResource(R.drawable.stroke_ffcc45_r24);
                    confirmText.setEnabled(true);
                    confirmText.setText("拉来玩");
                    confirmText.setTextSize(10f);
                    confirmText.setTextColor(AppUtils.getColor2(R.color.c_ffcc45));
                    ClickUtils.setClick(confirmText, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            // The position is read at tap time and comes back through
                            // onInviteResult or onInviteResultFailed, which check it against the list
                            // size.
                            contractPresenter.queryInviteResult(message.getSender(), LantaRenManager.getInstance().getRoomId(), MxLoginViewHolder.this.getAdapterPosition());
                        }
                    });
                    break;
                // Missed state: a disabled gray label with no background.
                case MX_STATE_MISSED:
                    confirmText.setVisibility(View.VISIBLE);
                    confirmText.setBackgroundResource(0);
                    confirmText.setEnabled(false);
                    confirmText.setText("手慢了");
                    confirmText.setTextSize(12f);
                    confirmText.setTextColor(AppUtils.getColor2(R.color.c_cccccc));
                    break;
                // Enter-room state: the button navigates to the room whose id is carried in
                // getNum(), tagged as a room-to-room join.
                case MX_STATE_ENTER_ROOM:
                    confirmText.setVisibility(View.VISIBLE);
                    confirmText.setBackgroundResource(R.drawable.stroke_ffcc45_r24);
                    confirmText.setEnabled(true);
                    confirmText.setText("踩过去");
                    confirmText.setTextSize(10f);
                    confirmText.setTextColor(AppUtils.getColor2(R.color.c_ffcc45));
                    ClickUtils.setClick(confirmText, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.ROOM_TO_ROOM;
                            RoomNavigator.enterRoomWithJoinTag(getActivity(), message.getNum(), 0, "", 8, "");
                        }
                    });
                    break;
                default:
                    confirmText.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Row with a sender avatar and an invite button. Whether the invite was sent is kept in the
     * message content as the text true or false, so the disabled state survives rebinding; any
     * other content parses as false.
     */
    public class InviteViewHolder extends BaseUserViewHolder {
        public TextView senderText;
        public TextView contentText;
        public TextView inviteButton;

        public InviteViewHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_message_button, parent, false));

            senderText = itemView.findViewById(R.id.id_tv_sender);
            contentText = itemView.findViewById(R.id.id_tv_content);
            // The content text is fixed when the holder is created; bind only changes the sender
            // name and the button.
            contentText.setText(R.string.text_message_first_join);
            inviteButton = itemView.findViewById(R.id.tv_follow_state);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            senderText.setText(message.getSender().getNickName());
            boolean invited = Boolean.parseBoolean(message.getContent());
            inviteButton.setEnabled(!invited);
            inviteButton.setText(invited ? R.string.text_invited : R.string.text_invite);

            ClickUtils.setClick(inviteButton, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    UserInfo userInfo = message.getSender();
                    // findMicIdByUserId returns 0 when the user holds no mic, and only then is
                    // lockMic called; a user already on a mic gets a toast instead.
                    int targetId = LantaRenManager.getInstance().findMicIdByUserId(userInfo.getUserId());
                    if (targetId == 0) {
                        luckBagPresenter.lockMic(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), message.getSender(), 0);
                    } else {
                        ToastHelper.showShort("该用户已在麦上");
                    }
                    // The row is marked invited in both branches, including when the user was
                    // already on a mic.
                    message.setContent(String.valueOf(true));
                    inviteButton.setEnabled(false);
                    inviteButton.setText(R.string.text_invited);
                }
            });
        }
    }

    /**
     * 赠送礼物的消息格式
     */
    public class GiftMessageViewHolder extends UserMessageViewHolder {
        public ImageView giftIcon;
        public TextView receiverText;
        public TextView numText;

        public GiftMessageViewHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_message_gift, parent, false));

            giftIcon = itemView.findViewById(R.id.id_iv_gift);
            receiverText = itemView.findViewById(R.id.id_tv_receiver);
            numText = itemView.findViewById(R.id.id_tv_num);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            // Content is the gift image path, loaded through a URL resized to 200; getNum is the
            // count shown after X, so num 5 shows X5.
            ImageLoader2.loadImageWithPlaceholder(giftIcon, ConfigUtils.toResizedImageUrl(message.getContent(), 200),
                    0);
            receiverText.setText(message.getReceiver().getNickName());
            numText.setText("X" + message.getNum());
        }
    }

    /**
     * 赠送全麦礼物的消息格式
     */
    public class GiftViewHolder extends UserMessageViewHolder {
        public ImageView giftIcon;
        public TextView receiverText;
        public TextView numText;

        public GiftViewHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_message_gift, parent, false));

            giftIcon = itemView.findViewById(R.id.id_iv_gift);
            receiverText = itemView.findViewById(R.id.id_tv_receiver);
            numText = itemView.findViewById(R.id.id_tv_num);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            // Shares the single-gift layout but shows a fixed all-mics receiver and hides count
            // and icon; holders are reused only within this view type, so bind hides them every
            // time.
            receiverText.setText(R.string.text_gift_all_mics);
            numText.setVisibility(View.GONE);
            giftIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 涂鸦礼物的消息格式
     */
    public class GraffitiGiftViewHolder extends UserMessageViewHolder {

        public TextView receiverText;
        public TextView totalWorthText;
        public LinearLayout totalWorthLayout;

        public GraffitiGiftViewHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_message_graffiti_gift, parent, false));

            receiverText = itemView.findViewById(R.id.tv_receiver_name);
            totalWorthText = itemView.findViewById(R.id.tv_total_worth);
            totalWorthLayout = itemView.findViewById(R.id.ll_total_worth);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            receiverText.setText(message.getReceiver().getNickName());
            // A getNum of 0 hides the worth line; otherwise the number fills the gold_d format.
            if (message.getNum() == 0) {
                totalWorthLayout.setVisibility(View.GONE);
            } else {
                totalWorthLayout.setVisibility(View.VISIBLE);
                totalWorthText.setText(String.format(AppUtils.getStringRes(R.string.gold_d), message.getNum()));
            }

        }
    }

    /**
     * 幸运礼物的消息格式
     */
    public class LuckBagViewHolder extends UserMessageViewHolder {
        public ImageView giftIcon;
        public TextView receiverText;
        public TextView luckBagNameText;

        public LuckBagViewHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_message_luck_bag, parent, false));

            giftIcon = itemView.findViewById(R.id.id_iv_gift);
            receiverText = itemView.findViewById(R.id.id_tv_receiver);
            luckBagNameText = itemView.findViewById(R.id.tv_luck_bag_name);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            // Content holds the picture path, expanded to a full image URL.
            String luckBagPic = message.getContent();
            ImageLoader2.loadImageWithPlaceholder(giftIcon, ConfigUtils.toFullImageUrl(luckBagPic),
                    0);
            receiverText.setText(message.getReceiver().getNickName());
            luckBagNameText.setText(message.getLuckBagName());
        }
    }

    /**
     * 发送图片的样式
     */
    public class PicViewHolder extends UserMessageViewHolder {

        public ImageView picView;

        public PicViewHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_message_pic, parent, false));

            picView = itemView.findViewById(R.id.id_iv_pic);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            // Type 3 content is an uploaded image URL, and a tap opens the large-image screen from
            // that view. Type 15 content is a number parsed by ColorUtils.parseInt and used as a
            // drawable resource id, with the click listener cleared.
            if (message.getMessageType() == 3) {
                ImageLoader2.loadImageWithContext(getActivity(), picView, ConfigUtils.toFullImageUrl(message.getContent()), R.mipmap.ic_default_send_pic);
                ClickUtils.setClick(picView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        BigImageActivity.startFromUrl(getActivity(), picView, message.getContent());
                    }
                });
            } else if (message.getMessageType() == 15) {
                picView.setImageResource(ColorUtils.parseInt(message.getContent()));
                picView.setOnClickListener(null);
            }
        }
    }

    /**
     * 表情的格式
     */
    public class EmojViewHolder extends UserMessageViewHolder {
        public ImageView gifView;
        public ImageView resultView;
        public MicAnimPlayView animView;

        public EmojViewHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_message_emoj, parent, false));
            gifView = itemView.findViewById(R.id.id_anim_view_gif);
            resultView = itemView.findViewById(R.id.id_iv_result);
            animView = itemView.findViewById(R.id.id_anim_view);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            String content = message.getContent();
            // Content is one or two parts joined by a vertical bar. Two parts are an animation or
            // image followed by a result image; one part is a result to show directly. Example:
            // a.svga|b.png plays the animation and then shows b.png.
            String[] strings = content.split("\\|");
            // EmojiManager is asked first, then FaceResourceManager, whose resource is converted
            // to EmojInfo; if neither knows the id, a placeholder image is shown and bind ends.
            EmojInfo emoj = EmojiManager.getInstance().findById(message.getEmojId());
            if (emoj == null && FaceResourceManager.getInstance().getFaceResource(message.getEmojId()) != null) {
                emoj = FaceResourceManager.getInstance().getFaceResource(message.getEmojId()).toEmojInfo();
            }
            if (emoj == null) {
                animView.setVisibility(View.GONE);
                gifView.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(gifView, R.mipmap.icon_occupation_map);
                return;
            }

            if (strings.length == 2) {
                resultView.setVisibility(View.INVISIBLE);

                // Only svga or pag first parts go through the animation view, which plays
                // emoj.getAnim(); any other first part is loaded as an image into gifView.
                if (strings[0].endsWith("svga") || strings[0].endsWith("pag")) {
                    animView.setVisibility(View.VISIBLE);
                    gifView.setVisibility(View.GONE);

                    final EmojInfo playingEmoj = emoj;
                    animView.setCallback(new MicAnimPlayView.AnimCallback() {
                        @Override
                        public void onStart() {
                            // Online emojis load the result from the full image URL, others from
                            // the app's assets folder.
                            if (playingEmoj.isOnline()) {
                                ImageLoader2.loadImage(resultView, ConfigUtils.toFullImageUrl(strings[1]));
                            } else {
                                ImageLoader2.loadImage(resultView, "file:///android_asset/" + strings[1]);
                            }
                            resultView.setVisibility(View.VISIBLE);
                            // Content is reduced to the result part once playback starts, so a
                            // later bind of this message splits into one part and shows the result
                            // without replaying.
                            message.setContent(strings[1]);
                        }

                        @Override
                        public void onFinish(int onMicId) {
                            animView.release();
                            animView.setVisibility(View.GONE);
                            // A positive onMicId stops here; otherwise onStart runs again,
                            // reloading the result image and keeping it visible.
                            if (onMicId > 0) {
                                return;
                            }

                            onStart();
                        }
                    });
                    animView.playScaled(emoj.getAnim(), false, 0, 0f);
                } else {
                    animView.setVisibility(View.GONE);
                    gifView.setVisibility(View.VISIBLE);
                    if (emoj.isOnline()) {
                        ImageLoader2.loadImage(gifView, ConfigUtils.toFullImageUrl(strings[0]));
                    } else {
                        ImageLoader2.loadImage(gifView, "file:///android_asset/" + strings[0]);
                    }
                }
            } else {
                // One part, or three or more, shows only the first part as a static result.
                gifView.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                resultView.setVisibility(View.VISIBLE);
                if (emoj.isOnline()) {
                    ImageLoader2.loadImage(resultView, ConfigUtils.toFullImageUrl(strings[0]));
                } else {
                    ImageLoader2.loadImage(resultView, "file:///android_asset/" + strings[0]);
                }
            }
        }
    }

    /**
     * 纯文字聊天的样式
     */
    public class ChatViewHolder extends UserMessageViewHolder {
        public ChatBubbleView bubbleView;

        public ChatViewHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_message_chat, parent, false));
            bubbleView = itemView.findViewById(R.id.tv_message);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            // ChatBubbleView builds the bubble from the whole message; the long-press handler is
            // then attached to its inner tv_content.
            bubbleView.setData(message);
            TextView content = bubbleView.findViewById(R.id.tv_content);
            content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    String text = content.getText().toString();
                    AppUtils.copyToClipboard(text);
                    ToastHelper.showShort("复制成功!");
                    EventBus.getDefault().post(new MessageCopiedEvent());
                    // Returning false leaves the long press unconsumed after the copy.
                    return false;
                }
            });
        }

    }

    /**
     * 关注房间
     */
    public class RoomFollowViewHolder extends MessageViewHolder {
        public TextView senderText;
        public TextView followButton;

        public RoomFollowViewHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_fllow_message_button, parent, false));

            senderText = itemView.findViewById(R.id.id_tv_sender);
            followButton = itemView.findViewById(R.id.tv_follow_state);
        }

        @Override
        public void bind(RoomMessage message) {
            // Needs the current room and its owner; without them bind returns early and the views
            // keep whatever an earlier bind left.
            RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
            if (info == null || info.getOwner() == null) {
                return;
            }
            senderText.setText(message.getContent());
            // Enabled only while the room is not followed; the label is the follow text either
            // way.
            followButton.setEnabled(!info.isFollow());
            followButton.setText(R.string.follow_room);

            ClickUtils.setClick(followButton, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Blocked with a toast while the fallback push channel is not allowed, and
                    // ignored when the room is already followed. Otherwise it follows and shows
                    // the followed label at once, before the presenter answers.
                    if (!PushChannelManager.getInstance().getFallbackChannel().isAllowed()) {
                        ToastHelper.showShort(AppUtils.getStringRes(R.string.permission_less));
                        return;
                    }
                    if (LantaRenManager.getInstance().getRoomInfo().isFollow()) {
                        return;
                    }
                    highlightPresenter.followRoom(info.getRoomId(), info.getRoomType());
                    followButton.setEnabled(false);
                    followButton.setText(R.string.text_followed_room);
                }
            });
        }
    }

    /**
     * 关注房间
     */
    public class FollowMessageViewHolder extends MessageViewHolder {
        public TextView senderText;
        public TextView followButton;

        public FollowMessageViewHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_fllow_message_button, parent, false));

            senderText = itemView.findViewById(R.id.id_tv_sender);
            followButton = itemView.findViewById(R.id.tv_follow_state);
        }

        @Override
        public void bind(RoomMessage message) {
            // Label is the sender's nickname plus fixed text; the followed flag lives in the
            // message content as true or false, like InviteViewHolder's invited flag.
            senderText.setText(message.getSender().getNickName() + "。" + "关注了房间");
            boolean followed = Boolean.parseBoolean(message.getContent());
            followButton.setEnabled(!followed);
            followButton.setText(followed ? R.string.text_followed_room : R.string.follow_room);

            ClickUtils.setClick(followButton, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (!PushChannelManager.getInstance().getFallbackChannel().isAllowed()) {
                        ToastHelper.showShort(AppUtils.getStringRes(R.string.permission_less));
                        return;
                    }
                    // Unlike RoomFollowViewHolder, the room info is read at tap time, and a null
                    // room ends the tap.
                    RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
                    if (info == null) {
                        return;
                    }
                    if (info.isFollow()) {
                        return;
                    }
                    highlightPresenter.followRoom(info.getRoomId(), info.getRoomType());
                    // Storing true in the content keeps the button disabled when this row is
                    // rebound.
                    message.setContent(String.valueOf(true));
                    followButton.setEnabled(false);
                    followButton.setText(R.string.text_followed_room);
                }
            });
        }
    }

    /**
     * 高光时刻的消息格式
     */
    public class HighlightViewHolder extends MessageViewHolder {
        public TextView contentText, numText, priceText, lookText;

        public NiceImageView picView;
        public View bgView;

        public LottieAnimationView lottieView;

        public HighlightViewHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_highlights_times, parent, false));

            contentText = itemView.findViewById(R.id.tv_content);
            numText = itemView.findViewById(R.id.tv_num);
            priceText = itemView.findViewById(R.id.tv_price);
            lookText = itemView.findViewById(R.id.tv_look);
            picView = itemView.findViewById(R.id.id_pic);
            bgView = itemView.findViewById(R.id.rl_bg);
            lottieView = itemView.findViewById(R.id.anim_highlight);

        }

        @Override
        public void bind(RoomMessage message) {
            // Count and worth come straight from message.messageHighLight.
            final GoodsHighLightMessage highlight = message.messageHighLight;
            numText.setText("数量:" + highlight.goodsNum);
            priceText.setText("价值:" + highlight.goodsWorth + "豆豆");

            // One listener shared by the picture and the look text: it starts the loading
            // animation, reports the click and asks UserApi2 for this highlight's details. Both
            // outcomes stop the animation; success opens HighlightsSingleActivity only when
            // showStatus is 1, otherwise the same permission toast as error 60047 is shown.
            Consumer<View> listener = new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    lottieView.playAnimation();
                    lottieView.setVisibility(View.VISIBLE);
                    // 上报高光点击
                    HighlightTracker.INSTANCE.reportRoomClick("", System.currentTimeMillis());
                    // 去请求详情弹窗
                    UserApi2.getUserHighlightInfo(highlight.receiveUserId, highlight.highLightId,
                            new ResultObserver<HighlightsTimeSingle>() {
                                @Override
                                public void onApiError(ApiException e) {
                                    lottieView.setVisibility(View.GONE);
                                    lottieView.cancelAnimation();
                                    if (e.getCode() == 60047) {
                                        ToastHelper.showShort("对方已设置权限");
                                    }
                                }

                                @Override
                                public void onSuccess(HighlightsTimeSingle highlightsTimeSingle) {
                                    lottieView.setVisibility(View.GONE);
                                    lottieView.cancelAnimation();
                                    if (highlightsTimeSingle.getShowStatus() == 1) {
                                        // The bundle carries the highlight id, the single-view
                                        // source constant and the receiver id as a string.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("DATA_HIGHLIGHT_ID", highlight.highLightId);
                                        bundle.putInt("CREATESOURCE", HighlightsSingleActivity.CREATE_SOURCE_SINGLE);
                                        bundle.putString("DATA_USER_ID", "" + highlight.receiveUserId);
                                        RoomMessageFragment.this.getPresenter().openWithBundle(HighlightsSingleActivity.class, bundle);
                                    } else {
                                        ToastHelper.showShort("对方已设置权限");
                                    }
                                }
                            });
                }
            };
            ClickUtils.setClick(picView, listener);
            ClickUtils.setClick(lookText, listener);

            // Goods unknown to GoodsManager leave the picture and text as this holder last had
            // them.
            GoodsItemBean goodsItemBean = GoodsManager.getInstance().findGoods(highlight.goodsId);
            if (goodsItemBean != null) {
                ImageLoader2.loadImage(picView, ConfigUtils.toFullImageUrl(goodsItemBean.highLightPic));
                if (SessionManager.getInstance().isSelf(highlight.receiveUserId)) {
                    contentText.setText(String.format("恭喜获得%s，这是你的第%s次高光时刻", goodsItemBean.goodsName, highlight.highLightCountToSelf));
                } else {
                    String name = highlight.receiveUserName;
                    SpannableStringBuilder builderLink = new SpannableStringBuilder(String.format("恭喜%s获得%s，这是TA的第%s次高光时刻", name, goodsItemBean.goodsName, highlight.highLightCountToOthers));
                    // The receiver's name follows the two-character prefix, so the blue span
                    // starts at 2. Example: the name Ann colors 2..5.
                    int startIndex = "恭喜".length();
                    builderLink.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_0091ff)),
                            startIndex, startIndex + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    contentText.setText(builderLink);
                }
            }
            // Runs after layout: the measured size is written back into the layout params, and the
            // background is picked from highLightLevel 1 to 4; other levels keep the previous
            // background.
            itemView.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                    layoutParams.width = itemView.getMeasuredWidth();
                    layoutParams.height = itemView.getMeasuredHeight();
                    switch (highlight.highLightLevel) {
                        case 1:
                            bgView.setBackgroundResource(R.mipmap.bg_room_highlight_one);
                            break;
                        case 2:
                            bgView.setBackgroundResource(R.mipmap.bg_room_highlight_two);
                            break;
                        case 3:
                            bgView.setBackgroundResource(R.mipmap.bg_room_highlight_three);
                            break;
                        case 4:
                            bgView.setBackgroundResource(R.mipmap.bg_room_highlight_four);
                            break;
                    }
                    itemView.setLayoutParams(layoutParams);
                }
            });
        }
    }

    /**
     * 魅力等级提升的消息格式
     */
    public class CharmViewHolder extends BaseMessageViewHolder {

        public CharmViewHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_wealth_charm_message, parent, false));
            // Icon and background are fixed when the holder is created; the text comes from
            // appendContent, built once per message by BaseMessageViewHolder.bind.
            ImageView iconView = itemView.findViewById(R.id.iv_icon);
            LinearLayout contentView = itemView.findViewById(R.id.ll_content);
            iconView.setImageResource(R.mipmap.ic_room_message_charm);
            contentView.setBackgroundResource(R.drawable.bg_room_message_charm);
        }

        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {

            // Congratulation, sender name in the room text color, fixed phrase, then the content
            // with the level suffix; content 12 ends with 12级.
            appendText(builder, "恭喜 ", AppUtils.getColor2(R.color.c_ffffff));
            appendText(builder, message.getSender().getNickName(), AppUtils.getColor2(R.color.c_room_text));
            appendText(builder, " 魅力等级提升到 ", AppUtils.getColor2(R.color.c_ffffff));
            appendText(builder, message.getContent() + "级", AppUtils.getColor2(R.color.c_room_text));
        }
    }

    /**
     * 财富等级升级通知的格式
     */
    public class WealthUpgradeViewHolder extends BaseMessageViewHolder {
        public final NiceImageView iconView;
        public final LinearLayout contentLayout;
        public final ImageView celebrateButton;

        public WealthUpgradeViewHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_wealth_upgrade_message, parent, false));
            iconView = itemView.findViewById(R.id.iv_icon);
            contentLayout = itemView.findViewById(R.id.ll_content);
            celebrateButton = itemView.findViewById(R.id.iv_celebrate_buttom);
        }

        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {
            UserInfo userInfo = message.getSender();
            // Content is the new wealth level number; its LevelItem supplies the level name and
            // the background file name.
            LevelItem levelItem = LevelManager.getInstance().getWealthLevel(ColorUtils.parseInt(message.getContent()));
            ImageLoader2.loadImage(iconView, ConfigUtils.toThumbnailUrl(userInfo.getHeadPic()));

            appendText(builder, "恭喜 ", AppUtils.getColor2(R.color.c_ffffff));
            appendText(builder, message.getSender().getNickName(), AppUtils.getColor2(R.color.c_room_text));
            appendText(builder, " 财富等级升级至", AppUtils.getColor2(R.color.c_ffffff));
            appendText(builder, "" + levelItem.getLevelName(), AppUtils.getColor2(R.color.c_ffffff));

            // The background is read from a file in the level folder; any failure is swallowed and
            // the layout keeps its previous background.
            try {
                File levelFile = new File(StoragePaths.getLevelDir(), levelItem.getBackgroundName());
                Drawable background = Drawable.createFromPath(levelFile.getAbsolutePath());
                contentLayout.setBackground(background);
            } catch (Throwable e) {

            }
            ClickUtils.setClick(iconView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    EventBus.getDefault().post(new ShowUserInfoEvent(userInfo));
                }
            });

            // The celebrate button is hidden on the user's own upgrade.
            if (SessionManager.getInstance().isSelf(userInfo.getUserId())) {
                celebrateButton.setVisibility(View.GONE);
            } else {
                celebrateButton.setVisibility(View.VISIBLE);
            }
            ClickUtils.setClick(celebrateButton, new Consumer<View>() {
                // Celebrating sends a random line from the global static resources as a normal
                // chat text with no at-users, through a new ChatPresenter whose callbacks all do
                // nothing; the callback is stored as the tapped view's tag.
                @Override
                public void accept(View view) throws Exception {
                    MessagePresenterApi.MessageView callback = new MessagePresenterApi.MessageView() {
                        @Override
                        public void onHornSent(ArrayList<VoiceHornResponse> hornResponses) {

                        }

                        @Override
                        public void onFileUploaded(File downloadFile, int progress) {

                        }

                        @Override
                        public void onRequestFinished() {

                        }

                        @Override
                        public void onUserActionFailed(int total) {

                        }

                        @Override
                        public void onSendText(String content, String extra) {

                        }

                        @Override
                        public void onSendErrorCode(int progress) {

                        }

                        @Override
                        public void onTextSent(String received) {

                        }

                        @Override
                        public void onNetworkError() {

                        }

                        @Override
                        public void onHornError(int from) {
                        }
                    };
                    view.setTag(callback);

                    String words = StaticResourceManager.getInstance().getGlobalItem().randomWords();
                    new AtUser();
                    ArrayList<AtUser> atUsers = new ArrayList<>();
                    new ChatPresenter(callback).sendText(words, atUsers);
                }
            });
        }

        /**
         * Overrides the base bind to rebuild the text on every bind instead of reusing the cached
         * builder, since appendContent here also loads the avatar, sets the background and wires
         * both click handlers for this row; skipping it on a rebind would leave another message's
         * handlers in place.
         */
        @Override
        public void bind(RoomMessage message) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            appendContent(builder, message);
            message.setSpannableStringBuilder(builder);
            contentText.setText(builder);
            contentText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * 分享墙的消息格式
     */
    public class ShareWallViewHolder extends UserMessageViewHolder {
        public TextView descText, nameText, locationText;
        public UserPicView avatarView;
        public SexImageView sexView;

        public ShareWallViewHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_message_share_wall, parent, false));

            avatarView = itemView.findViewById(R.id.iv_head);

            descText = itemView.findViewById(R.id.ft_content_desc);

            nameText = itemView.findViewById(R.id.tv_name);
            sexView = itemView.findViewById(R.id.iv_sex);
            locationText = itemView.findViewById(R.id.tv_location);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            // Content is a UserInfo in JSON; the card shows that user, while the sender is the one
            // who shared it.
            UserInfo userInfo = JsonUtil.fromJson(message.getContent(), UserInfo.class);

            // The avatar state is passed as 1 rather than taken from the user.
            avatarView.setAvatarSimple(userInfo.getHeadPic(), 1, userInfo.getHeadgearId(), userInfo.isNewUser());
            if (TextUtils.isEmpty(userInfo.getUserDesc())) {
                descText.setVisibility(View.GONE);
            } else {
                descText.setVisibility(View.VISIBLE);
            }
            descText.setText("" + userInfo.getUserDesc());

            nameText.setText(userInfo.getNickName());

            // Sex 1 shows the male icon; any other value shows the female one.
            sexView.setImageResource(userInfo.getSex() == 1 ? R.mipmap.ic_male : R.mipmap.ic_female);
            // The second line is the age then the constellation, both from the birthday, joined by
            // a middle dot.
            String age = String.format(AppUtils.getStringRes(R.string.age_d), TimeUtils.getAge(userInfo.getBirthday()));
            String constellation = TimeUtils.getConstellation(userInfo.getBirthday());
            locationText.setText(age + "·" + constellation);

            ClickUtils.setClick(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomReporter.INSTANCE.reportRoomLightUp("0", System.currentTimeMillis());
                    int sendId = message.getSender().getUserId();
                    // Opens the shown user's profile with source 2 and the sharer's id.
                    RingWallManager.getInstance().openUserInfo(userInfo.getUserId(), 2, sendId);
                }
            });
        }
    }

    /**
     * 欢迎词的格式
     */
    public class WelcomeViewHolder extends UserMessageViewHolder {
        public ChatBubbleView bubbleView;

        public WelcomeViewHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_message_welcome_words, parent, false));

            bubbleView = itemView.findViewById(R.id.tv_message);
            bubbleView.setBackgroundResource(R.drawable.bg_room_chat_default);
        }

        @Override
        public void bind(RoomMessage message) {
            try {
                // The welcome row speaks as the room owner: the sender is replaced before
                // super.bind so avatar and name show the owner. A missing room info throws and
                // lands in the catch, which blanks the row.
                message.setSender(LantaRenManager.getInstance().getRoomInfo().getOwner());
                super.bind(message);

                String content = message.getContent();
                // Every @ becomes @ plus the receiver's nickname, and the spans cover the first
                // one. Example: Hi @, welcome with nickname Ann becomes Hi @Ann, welcome with span
                // 3..7. With no @ both ends stay 0 and the spans are empty.
                content = content.replace("@", "@" + message.getReceiver().getNickName());

                SpannableStringBuilder builder = new SpannableStringBuilder(content);
                int start = 0;
                int end = 0;
                if (content.indexOf("@") != -1) {
                    start = content.indexOf("@");
                    end = content.indexOf("@") + ("@" + message.getReceiver().getNickName()).length();
                }
                ForegroundColorSpan txtSpanBlue = new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffcc45));
                builder.setSpan(txtSpanBlue, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Tapping the name posts ShowUserInfoEvent for the receiver. updateDrawState is
                // left empty so the link adds no underline or link color over the yellow span.
                builder.setSpan(new ClickableSpan() {

                    @Override
                    public void onClick(@NonNull View widget) {
                        EventBus.getDefault().post(new ShowUserInfoEvent(message.getReceiver()));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                    }
                }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                TextView contentView = bubbleView.getTvContent();
                contentView.setText(builder);
                // LinkMovementMethod is what lets the ClickableSpan receive taps.
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
            } catch (Throwable e) {
                e.printStackTrace();
                bubbleView.getTvContent().setText("");
                nickNameView.setText("");
            }
        }
    }

    /**
     * Refusal notice: the role badge is hidden, leaving avatar, name and text.
     */
    public class RefuseTextViewHolder extends OpMessageViewHolder {

        public RefuseTextViewHolder(@NonNull ViewGroup parent) {
            super(parent);

            userTypeText.setVisibility(View.GONE);
            opText.setText(R.string.text_refuse_text);
        }
    }

    /**
     * 开启话题卡的格式
     */
    public class OpenTopicCardViewHolder extends OpMessageViewHolder {
        /**
         * The operation rows below only set their text; OpMessageViewHolder.bind fills avatar,
         * name and role.
         */
        public OpenTopicCardViewHolder(@NonNull ViewGroup parent) {
            super(parent);

            opText.setText(R.string.text_open_topic_card);
        }
    }

    /**
     * 开启聊天的格式
     */
    public class OpenChatViewHolder extends OpMessageViewHolder {

        public OpenChatViewHolder(@NonNull ViewGroup parent) {
            super(parent);

            opText.setText(R.string.text_open_chat);
        }
    }

    /**
     * 关闭聊天的格式
     */
    public class CloseChatViewHolder extends OpMessageViewHolder {

        public CloseChatViewHolder(@NonNull ViewGroup parent) {
            super(parent);

            opText.setText(R.string.text_close_chat);
        }
    }

    /**
     * 锁定房间的格式
     */
    public class LockRoomViewHolder extends OpMessageViewHolder {

        public LockRoomViewHolder(@NonNull ViewGroup parent) {
            super(parent);

            opText.setText(R.string.text_lock_room);
        }

        /**
         * Room members and the owner see who locked the room with a role badge; others see only
         * the alternate text, with name, badge and avatar hidden.
         */
        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            if (RoomMemberManager.getInstance().isSelfMember() || LantaRenManager.getInstance().isRoomOwner()) {
                nameText.setText(message.getSender().getNickName());
                nameText.setVisibility(View.VISIBLE);
                userTypeText.setVisibility(View.VISIBLE);
                headView.setVisibility(View.VISIBLE);

                // The role here comes from isOwnerId and overwrites the badge that
                // OpMessageViewHolder.bind set from the room info's user id.
                if (LantaRenManager.getInstance().isOwnerId(message.getSender().getUserId())) {
                    userTypeText.setText(AppUtils.getStringRes(R.string.text_room_owner));
                    userTypeText.setBackgroundResource(R.drawable.bg_f04e62_r2);
                } else {
                    userTypeText.setText(AppUtils.getStringRes(R.string.manager));
                    userTypeText.setBackgroundResource(R.drawable.bg_5d9cec_r2);
                }
            } else {
                nameText.setVisibility(View.GONE);
                userTypeText.setVisibility(View.GONE);
                headView.setVisibility(View.GONE);
                opText.setText(R.string.text_lock_room_1);
            }
        }
    }

    /**
     * 解锁房间的格式
     */
    public class UnlockRoomViewHolder extends OpMessageViewHolder {

        public UnlockRoomViewHolder(@NonNull ViewGroup parent) {
            super(parent);

            opText.setText(R.string.text_unlock_room);
        }

        /**
         * Same visibility rule as locking, but the name is set after the branches, so it is filled
         * even when hidden.
         */
        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            if (RoomMemberManager.getInstance().isSelfMember() || LantaRenManager.getInstance().isRoomOwner()) {
                nameText.setVisibility(View.VISIBLE);
                userTypeText.setVisibility(View.VISIBLE);
                headView.setVisibility(View.VISIBLE);
                if (LantaRenManager.getInstance().isOwnerId(message.getSender().getUserId())) {
                    userTypeText.setText(AppUtils.getStringRes(R.string.text_room_owner));
                    userTypeText.setBackgroundResource(R.drawable.bg_f04e62_r2);
                } else {
                    userTypeText.setText(AppUtils.getStringRes(R.string.manager));
                    userTypeText.setBackgroundResource(R.drawable.bg_5d9cec_r2);
                }
            } else {
                nameText.setVisibility(View.GONE);
                userTypeText.setVisibility(View.GONE);
                headView.setVisibility(View.GONE);
                opText.setText(R.string.text_unlock_room_1);
            }
            nameText.setText(message.getSender().getNickName());
        }
    }

    public class EnableVoiceChangeViewHolder extends OpMessageViewHolder {

        public EnableVoiceChangeViewHolder(@NonNull ViewGroup parent) {
            super(parent);

            opText.setText("开启了变声");
        }
    }

    public class DisableVoiceChangeViewHolder extends OpMessageViewHolder {

        public DisableVoiceChangeViewHolder(@NonNull ViewGroup parent) {
            super(parent);

            opText.setText("禁用了变声");
        }
    }

    public class EnableMixingViewHolder extends OpMessageViewHolder {

        public EnableMixingViewHolder(@NonNull ViewGroup parent) {
            super(parent);

            opText.setText("开启了混响");
        }
    }


    /**
     * Ring-wall change notice: avatar, name and role badge are always visible.
     */
    public class RingWallChangeViewHolder extends BaseUserViewHolder {

        public TextView userTypeText;
        public TextView nameText;

        public RingWallChangeViewHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_message_ring_wall_change, parent, false));

            userTypeText = itemView.findViewById(R.id.tv_user_type);
            nameText = itemView.findViewById(R.id.id_tv_name);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            nameText.setText(message.getSender().getNickName());
            nameText.setVisibility(View.VISIBLE);
            userTypeText.setVisibility(View.VISIBLE);
            headView.setVisibility(View.VISIBLE);

            if (LantaRenManager.getInstance().isOwnerId(message.getSender().getUserId())) {
                userTypeText.setText(AppUtils.getStringRes(R.string.text_room_owner));
                userTypeText.setBackgroundResource(R.drawable.bg_f04e62_r2);
            } else {
                userTypeText.setText(AppUtils.getStringRes(R.string.manager));
                userTypeText.setBackgroundResource(R.drawable.bg_5d9cec_r2);
            }
            // The content is appended to the nickname in the same view; nickname Ann with content
            // ! shows Ann!.
            nameText.setText(nameText.getText().toString() + message.getContent());
        }
    }

    public class DisableMixingViewHolder extends OpMessageViewHolder {

        public DisableMixingViewHolder(@NonNull ViewGroup parent) {
            super(parent);

            opText.setText("禁用了混响");
        }
    }

    /**
     * 房间操作消息的格式
     */
    public class OpMessageViewHolder extends BaseUserViewHolder {
        /**
         * Base for the room operation rows, all inflated from the op layout; subclasses set opText
         * once in their constructors.
         */
        public TextView userTypeText;
        public TextView nameText;
        public TextView opText;

        public OpMessageViewHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_message_op, parent, false));

            userTypeText = itemView.findViewById(R.id.tv_user_type);
            nameText = itemView.findViewById(R.id.id_tv_name);
            opText = itemView.findViewById(R.id.id_tv_op);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
            // The sender counts as owner when their id equals the room info's user id; with no
            // room info every sender is labeled manager.
            if (info != null && message.getSender().getUserId() == info.getUserId()) {
                userTypeText.setText(AppUtils.getStringRes(R.string.text_room_owner));
                userTypeText.setBackgroundResource(R.drawable.bg_f04e62_r2);
            } else {
                userTypeText.setText(AppUtils.getStringRes(R.string.manager));
                userTypeText.setBackgroundResource(R.drawable.bg_5d9cec_r2);
            }
            nameText.setText(message.getSender().getNickName());
        }
    }

    /**
     * Gift level-up row. Title, button and detail line depend on lockLevel, whether the receiver
     * is the local user, the message's flag and nextLevel.
     */
    public class GiftUpgradeViewHolder extends MessageViewHolder {
        /** The fragment showing this row; callbacks refresh its adapter. */
        public final RoomMessageFragment fragment = RoomMessageFragment.this;
        public NiceImageView giftImage;
        public TextView titleText;
        public NiceImageView senderAvatar;
        public TextView contentText;
        public TextView nickNameText;
        public TextView rightButton,sendGiftText;


        public GiftUpgradeViewHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_message_gift_upgrade, parent, false));

            giftImage = itemView.findViewById(R.id.gift);
            titleText = itemView.findViewById(R.id.tv_title);
            senderAvatar = itemView.findViewById(R.id.send_user);
            contentText = itemView.findViewById(R.id.tv_content);
            nickNameText = itemView.findViewById(R.id.tv_nick_name);
            rightButton = itemView.findViewById(R.id.id_right_button);
            sendGiftText = itemView.findViewById(R.id.tv_send_gift);
        }

        @Override
        public void bind(RoomMessage message) {
            try {
                // 设置按钮蓝色 bg_0091ff_r24
                rightButton.setBackgroundResource(R.drawable.bg_0091ff_r24);
                final GoodsLevelMessage giftUpgrade = message.giftUpgradeMessage;
                final int lockLevel = giftUpgrade.lockLevel;
                final UserInfo toUserInfo = giftUpgrade.toUserInfo;
                final UserInfo fromUserInfo = giftUpgrade.userInfo;
                // A goods id unknown to GoodsManager gives null; the getGoodsName call below then
                // throws and the catch blanks the row.
                final GoodsItemBean goodsInfo = GoodsManager.getInstance().findGoods(giftUpgrade.goodsId);

                String recordName = "";
                // Levels 1 to 3 map to record names; any other level leaves the name empty.
                switch (lockLevel) {
                    case 1:
                        recordName = "传记一";
                        break;
                    case 2:
                        recordName = "传记二";
                        break;
                    case 3:
                        recordName = "传记三";
                        break;
                }
                // The title is a 3-character prefix, then @ and the receiver's nickname, so the
                // highlight span runs from 3 to nickname length + 4; nickname Ann gives 3..7 over
                // @Ann. A lockLevel above 0 uses the unlock wording, 0 the light-up wording.
                String text = String.format("恭喜 %1$s%2$s%3$s%4$s", "@" + toUserInfo.getNickName(), lockLevel > 0 ? "可以解锁" : "点亮", "【" + goodsInfo.getGoodsName() + "】", recordName);
                // 可以解锁
                final String canUnLockText = String.format("%1$s%2$s可以解锁了", "【" + goodsInfo.getGoodsName() + "】", recordName);
                if (lockLevel == 0) {
                    sendGiftText.setText("点亮人：");
                }

                ImageLoader2.loadImage(giftImage, ConfigUtils.toThumbnailUrl(goodsInfo.goodsIoc));
                SpannableStringBuilder spannable = new SpannableStringBuilder(text);
                int highLightColor = AppUtils.getColor2(R.color.c_0091ff);
                int endIndex = toUserInfo.getNickName().length() + 4;
                spannable.setSpan(new ForegroundColorSpan(highLightColor), 3, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleText.setText(spannable);
                // 如果是自己
                final boolean isSelf = SessionManager.getInstance().isSelf(toUserInfo.getUserId());
                // For the receiver, a locked level shows the unlock button and swaps the title for
                // the plain can-unlock text without the color span. A flagged message shows the
                // unlocked style with a click that does nothing; otherwise the click goes to
                // GoodsBuyListener. With lockLevel 0 the receiver sees no button.
                if (isSelf) {
                    if (lockLevel > 0) {
                        rightButton.setVisibility(View.VISIBLE);
                        rightButton.setText("解锁封印");
                        titleText.setText(canUnLockText);
                        if (giftUpgrade.flag) {
                            // 设置已解锁
                            DrawableBuilder.create().setRadius(24f).setSolidColorRes(R.color.c_4dffffff).buildDrawable(rightButton);
                            rightButton.setTextColor(AppUtils.getColor2(R.color.c_80ffffff));
                            rightButton.setText("已解锁");
                            ClickUtils.setClick(rightButton, new Consumer<View>() {
                                @Override
                                public void accept(View view) throws Exception {
                                }
                            });
                        } else {
                            rightButton.setText("解锁封印");
                            ClickUtils.setClick(rightButton, new app.room.ui2.GoodsBuyListener(this, giftUpgrade, goodsInfo, lockLevel));
                        }

                    } else {
                        rightButton.setVisibility(View.GONE);
                    }
                } else {
                    // For everyone else the button sends more: it reports the click (1 for
                    // light-up rows, 3 for unlock rows), posts CloseDialogEvent and then
                    // SendGiftToUserEvent for the receiver.
                    rightButton.setVisibility(View.VISIBLE);
                    rightButton.setText("继续送");
                    ClickUtils.setClick(rightButton, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            // 点击 继续送
                            RoomReporter.INSTANCE.reportRoomClickMessage(lockLevel == 0 ? "1" : "3", System.currentTimeMillis());
                            EventBus.getDefault().post(new CloseDialogEvent());
                            EventBus.getDefault().post(new SendGiftToUserEvent(toUserInfo));
                        }
                    });
                }

                ImageLoader2.loadImage(senderAvatar, ConfigUtils.toThumbnailUrl(fromUserInfo.getHeadPic()));
                nickNameText.setText(fromUserInfo.getNickName());
                // A positive nextLevel shows how many more gifts reach the next record name, so
                // nextLevelGoodsNum 5 with nextLevel 2 fills 5 and 传记二; zero or less hides the
                // line.
                if (giftUpgrade.nextLevel > 0) {
                    contentText.setVisibility(View.VISIBLE);
                    String nextLevel = "";
                    switch (giftUpgrade.nextLevel) {
                        case 1:
                            nextLevel = "传记一";
                            break;
                        case 2:
                            nextLevel = "传记二";
                            break;
                        case 3:
                            nextLevel = "传记三";
                            break;
                    }
                    contentText.setText(String.format("再收到%1$d个可升级为%2$s", giftUpgrade.nextLevelGoodsNum, nextLevel));
                } else {
                    contentText.setVisibility(View.GONE);
                }
            } catch (Throwable e) {
                // Any failure while binding blanks the row and hides the button and detail line.
                e.printStackTrace();
                titleText.setText("");
                nickNameText.setText("");
                giftImage.setImageDrawable(null);
                contentText.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
            }
        }

        private class GoodsBuyListener implements Consumer<View> {
            private GiftUpgradeViewHolder viewHolder;
            private GoodsLevelMessage giftUpgrade;
            private GoodsItemBean goodsItemBean;
            private int level;

            public GoodsBuyListener(GiftUpgradeViewHolder viewHolder, GoodsLevelMessage giftUpgrade, GoodsItemBean goodsItemBean, int level) {
                this.viewHolder = viewHolder;
                this.giftUpgrade = giftUpgrade;
                this.goodsItemBean = goodsItemBean;
                this.level = level;
            }

            @Override
            public void accept(View view) throws Exception {
            }
        }
    }

    /**
     * Clickable span that forwards taps to a View.OnClickListener; its onClick(View) also
     * satisfies that interface. updateDrawState only turns off the underline and does not call
     * super, so the text keeps the color of the ForegroundColorSpan laid over the same range.
     */
    public class ClickSpan extends ClickableSpan implements View.OnClickListener {
        public final View.OnClickListener listener;

        public ClickSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    /**
     * Base for rows made of one styled text: subclasses write into a SpannableStringBuilder in
     * appendContent, and bind caches the result on the message.
     */
    public abstract class BaseMessageViewHolder extends MessageViewHolder {
        public TextView contentText;

        public BaseMessageViewHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_message, parent, false));

            contentText = itemView.findViewById(R.id.tv_message);
            // A transparent highlight color hides the selection tint LinkMovementMethod draws
            // while a clickable span is pressed.
            contentText.setHighlightColor(getActivityResources().getColor(android.R.color.transparent));
        }

        public BaseMessageViewHolder(@NonNull View itemView) {
            super(itemView);

            contentText = itemView.findViewById(R.id.tv_message);
            contentText.setHighlightColor(getActivityResources().getColor(android.R.color.transparent));
        }

        /**
         * Appends the placeholder [view] and covers all six characters with a ViewSpan of the
         * given measure size, so the view is drawn in place of the text.
         */
        public void appendViewSpan(SpannableStringBuilder builder, View view, int measureWidth, int measureHeight) {
            int start = builder.length();
            builder.append("[view]");
            builder.setSpan(new ViewSpan(view, measureWidth, measureHeight), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        /**
         * Same placeholder approach with [icon] and a CenteredImageSpan; the drawable is used with
         * whatever bounds it already has.
         */
        public void appendIconSpan(SpannableStringBuilder builder, Drawable icon) {
            int start = builder.length();
            builder.append("[icon]");
            builder.setSpan(new CenteredImageSpan(icon), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        /**
         * Skips id 0, which getOwnerIcon returns for non-owners. The drawable is scaled to 70% of
         * its intrinsic size, so 40x30 becomes 28x21, and two spaces follow as a gap.
         */
        public void appendDrawableSpan(SpannableStringBuilder builder, int iconId) {
            if (iconId == 0) {
                return;
            }
            int start = builder.length();
            builder.append("[icon]");
            int end = builder.length();

            Drawable drawable = getActivityResources().getDrawable(iconId);
            drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * 0.7),
                    (int) (drawable.getIntrinsicHeight() * 0.7));
            builder.setSpan(new CenteredImageSpan(drawable), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append("  ");
        }

        public void appendText(SpannableStringBuilder builder, String text, int color) {
            appendClickableText(builder, text, color, null);
        }

        /**
         * Colors the new text range and, when a listener is given, adds a ClickSpan over the same
         * range. Example: builder length 5 and text Ann give spans 5..8.
         */
        public void appendClickableText(SpannableStringBuilder builder, String text, int color, View.OnClickListener listener) {
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            builder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (listener != null) {
                ClickSpan clickSpan = new ClickSpan(listener);
                builder.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        @Override
        public void bind(RoomMessage message) {
            // 内容只构建一次，缓存在消息上
            SpannableStringBuilder builder = message.getSpannableStringBuilder();
            // Because the builder is cached, appendContent runs only on a message's first bind;
            // later binds reuse the text even if the message changed. Work that must repeat on
            // every bind has to happen outside appendContent or in an overriding bind.
            if (builder == null) {
                builder = new SpannableStringBuilder();
                appendContent(builder, message);
                message.setSpannableStringBuilder(builder);
            }

            // RoomNoticeViewHolder sets its background inside appendContent, which a cached
            // message skips, so the background is applied here on every bind to keep a recycled
            // holder matching its message.
            if (this instanceof RoomNoticeViewHolder) {
                int wealthLevel = ColorUtils.parseInt(message.getContent());
                LevelData levelData = LevelManager.getInstance().getNobleLevel(wealthLevel);
                ((RoomNoticeViewHolder) this).applyBubbleBackground(levelData);
            }

            contentText.setText(builder);
            // LinkMovementMethod lets ClickSpan ranges, such as the watch link in luck bag
            // announcements, receive taps.
            contentText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        public abstract void appendContent(SpannableStringBuilder builder, RoomMessage message);

        /**
         * Returns the owner icon for the activity's room user and 0 otherwise; appendDrawableSpan
         * ignores 0, so the two can be chained.
         */
        public final int getOwnerIcon(int userId) {
            return getActivity().isRoomUser(userId) ? R.mipmap.ic_owner : 0;
        }
    }

    /**
     * Row with the default bubble background and no text.
     */
    public class EmptyMessageViewHolder extends BaseMessageViewHolder {

        public EmptyMessageViewHolder(@NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackground(getActivityResources().getDrawable(R.drawable.bg_room_chat_default));
            contentText.setTextSize(12);
        }


        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {

        }
    }


    /**
     * 房间提示格式
     */
    public class RoomNoticeViewHolder extends BaseMessageViewHolder {
        /**
         * Text color for the notice; white until a level with a notify color sets it in
         * applyBubbleBackground.
         */
        public int textColor;

        public RoomNoticeViewHolder(@NonNull ViewGroup parent) {
            super(parent);
            textColor = AppUtils.getColor2(R.color.c_ffffff);

            contentText.setTextSize(12);
        }

        /**
         * A level with a notify color gets a 4dp rounded rectangle in that color at alpha 33 of
         * 255, about 13%, and the text uses the same color. An empty color gives the default
         * bubble, and a failure while building the drawable falls back to it too.
         */
        public void applyBubbleBackground(LevelData levelInfo) {
            if (!TextUtils.isEmpty(levelInfo.getRoomNotifyColor())) {
                textColor = ColorUtils.parseColor(levelInfo.getRoomNotifyColor());
                try {
                    GradientDrawable bg_base_r5 = new GradientDrawable();
                    bg_base_r5.setShape(GradientDrawable.RECTANGLE);
                    bg_base_r5.setCornerRadius(ScreenUtils.dpToPx(4f));
                    bg_base_r5.setColor(textColor);
                    itemView.setBackground(bg_base_r5);
                    itemView.getBackground().setAlpha(33);
                } catch (Exception e) {
                    itemView.setBackground(getActivityResources().getDrawable(R.drawable.bg_room_chat_default));
                }

            } else {
                itemView.setBackground(getActivityResources().getDrawable(R.drawable.bg_room_chat_default));
            }
        }

        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {
            // Content is the noble level number. An empty level name or a missing sender leaves
            // the text empty. applyBubbleBackground runs before the text so textColor already
            // holds the level's color.
            int wealthLevel = ColorUtils.parseInt(message.getContent());
            LevelData levelData = LevelManager.getInstance().getNobleLevel(wealthLevel);
            if (TextUtils.isEmpty(levelData.getLevelName())) {
                return;
            }
            if (message.getSender() == null) {
                return;
            }
            applyBubbleBackground(levelData);
            // Types 2 and 3 get the server-wide label, others the room label. getNum 0 means the
            // level was kept and 1 that it was reached; any other value shows only the label.
            if (message.getType() == 2 || message.getType() == 3) {
                appendText(builder, "全服公告：", textColor);
            } else {
                appendText(builder, "房间公告：", textColor);
            }
            if (message.getNum() == 0) {
                appendText(builder, "恭喜" + message.getSender().getNickName() + "保级贵族" + levelData.getLevelName() + "成功", textColor);
            } else if (message.getNum() == 1) {
                appendText(builder, "恭喜" + message.getSender().getNickName() + "成为贵族" + levelData.getLevelName(), textColor);
            }
        }
    }

    /**
     * 贵族值提示格式
     */
    public class WealthTipViewHolder extends BaseMessageViewHolder {

        public WealthTipViewHolder(@NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackground(getActivityResources().getDrawable(R.drawable.bg_room_chat_default));
            contentText.setTextSize(12);
        }


        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {
            // Content is the noble level and getNum the points still missing, highlighted. Type 0
            // uses the keep-level sentence, type 1 the reach-level sentence, and other types stop
            // after the number.
            int wealthLevel = ColorUtils.parseInt(message.getContent());
            LevelData levelData = LevelManager.getInstance().getNobleLevel(wealthLevel);
            if (TextUtils.isEmpty(levelData.getLevelName())) {
                return;
            }
            appendText(builder, "你还差", AppUtils.getColor2(R.color.c_cccccc));
            appendText(builder, String.valueOf(message.getNum()), AppUtils.getColor2(R.color.c_room_text));
            if (message.getType() == 0) {
                appendText(builder, "贵族值即可保级贵族" + levelData.getLevelName() + ",要努力哦。", AppUtils.getColor2(R.color.c_cccccc));
            } else if (message.getType() == 1) {
                appendText(builder, "贵族值即可成为贵族" + levelData.getLevelName() + ",要加油哦。", AppUtils.getColor2(R.color.c_cccccc));
            }
        }
    }

    public class LuckMaxAnnouncementViewHolder extends BaseMessageViewHolder {

        public LuckMaxAnnouncementViewHolder(@NonNull ViewGroup parent) {
            super(parent);

            itemView.setBackground(getActivityResources().getDrawable(R.drawable.bg_30f7b500_r4));
        }


        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {
            // Content is the gold amount filled into luck_max_get_gold after the receiver's name.
            appendText(builder, getActivityResources().getString(R.string.text_annoucement), getActivityResources().getColor(R.color.c_ffffff));
            appendText(builder, message.getReceiver().getNickName(), getActivityResources().getColor(R.color.c_ffcc45));
            appendText(builder, String.format(AppUtils.getStringRes(R.string.luck_max_get_gold), message.getContent()), getActivityResources().getColor(R.color.c_ffffff));
        }
    }

    /**
     * 幸运礼物告白公告格式
     */
    public class LuckBagAnnouncementViewHolder extends BaseMessageViewHolder {


        public LuckBagAnnouncementViewHolder(@NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackgroundResource(R.drawable.bg_30f7b500_r4);
            contentText.setTextSize(12);
        }


        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {
            appendText(builder, getActivityResources().getString(R.string.text_annoucement), getActivityResources().getColor(R.color.c_ffffff));
            appendText(builder, message.getSender().getNickName(), getActivityResources().getColor(R.color.c_room_text));
            appendText(builder, " 赠送给 ", getActivityResources().getColor(R.color.c_ffffff));
            appendText(builder, message.getReceiver().getNickName(), getActivityResources().getColor(R.color.c_room_text));
            appendText(builder, " " + message.getLuckBagName(), getActivityResources().getColor(R.color.c_ffffff));
            appendText(builder, " 进行告白", getActivityResources().getColor(R.color.c_ffffff));

            // An empty content skips the quoted message.
            if (!TextUtils.isEmpty(message.getContent())) {
                appendText(builder, "：", getActivityResources().getColor(R.color.c_ffffff));
                appendText(builder, "\"" + message.getContent() + "\"", getActivityResources().getColor(R.color.c_fda5ff));
            }

            // A positive getNum is a room id, and the appended link enters that room; the lambda
            // captures this message and lives on inside the cached builder.
            if (message.getNum() > 0) {
                appendClickableText(builder, " 去围观>", getActivityResources().getColor(R.color.c_room_text), view -> RoomNavigator.enterRoomFromCurrentActivity(message.getNum()));
            }
        }
    }

    /**
     * 送出高光的消息格式
     */
    public class HighlightAnnouncementViewHolder extends BaseMessageViewHolder {


        public HighlightAnnouncementViewHolder(@NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackground(getActivityResources().getDrawable(R.drawable.bg_30f7b500_r4));
        }


        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {
            // Type 1 highlights get a tag icon for levels 1 to 4 ahead of the label; other types
            // or levels get none.
            if (message.highLightType == 1) {
                switch (message.highLightLevel) {
                    case 1:
                        appendDrawableSpan(builder, R.mipmap.ic_tag_highlight_one);
                        break;
                    case 2:
                        appendDrawableSpan(builder, R.mipmap.ic_tag_highlight_two);
                        break;
                    case 3:
                        appendDrawableSpan(builder, R.mipmap.ic_tag_highlight_three);
                        break;
                    case 4:
                        appendDrawableSpan(builder, R.mipmap.ic_tag_highlight_four);
                        break;
                }

            }
            appendText(builder, getActivityResources().getString(R.string.text_annoucement), getActivityResources().getColor(R.color.c_ffffff));
            appendText(builder, message.getSender().getNickName(), getActivityResources().getColor(R.color.c_room_text));
            appendText(builder, " 送给 ", getActivityResources().getColor(R.color.c_ffffff));
            appendText(builder, message.getReceiver().getNickName(), getActivityResources().getColor(R.color.c_room_text));
            appendText(builder, " 的 ", getActivityResources().getColor(R.color.c_ffffff));
            appendText(builder, message.getLuckBagName(), getActivityResources().getColor(R.color.c_room_text));
            appendText(builder, " 开出了 ", getActivityResources().getColor(R.color.c_ffffff));
            appendText(builder, message.getContent(), getActivityResources().getColor(R.color.c_room_text));
        }
    }

    /**
     * 赠送礼物公告格式
     */
    public class GiftAnnouncementViewHolder extends BaseMessageViewHolder {
        /**
         * Chooses the connective and the text after the receiver; set once per holder from the
         * view type in MessageAdapter: 9 send, 18 to, 19 and, 39 hand.
         */
        public int announceMode;

        public static final int TYPE_SEND = 0;
        public static final int TYPE_TO = 1;
        public static final int TYPE_AND = 2;
        public static final int TYPE_HAND = 3;

        public GiftAnnouncementViewHolder(@NonNull ViewGroup parent) {
            this(parent, TYPE_SEND);
        }

        public GiftAnnouncementViewHolder(@NonNull ViewGroup parent, int announceMode) {
            super(parent);

            this.announceMode = announceMode;
            itemView.setBackground(getActivityResources().getDrawable(R.drawable.bg_30f7b500_r4));
        }


        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {
            if (message.highLightType == 1) {
                switch (message.highLightLevel) {
                    case 1:
                        appendDrawableSpan(builder, R.mipmap.ic_tag_highlight_one);
                        break;
                    case 2:
                        appendDrawableSpan(builder, R.mipmap.ic_tag_highlight_two);
                        break;
                    case 3:
                        appendDrawableSpan(builder, R.mipmap.ic_tag_highlight_three);
                        break;
                    case 4:
                        appendDrawableSpan(builder, R.mipmap.ic_tag_highlight_four);
                        break;
                }

            }
            appendText(builder, getActivityResources().getString(R.string.text_annoucement), getActivityResources().getColor(R.color.c_ffffff));
            appendText(builder, message.getSender().getNickName(), getActivityResources().getColor(R.color.c_room_text));
            switch (announceMode) {
                case TYPE_TO:
                    appendText(builder, getActivityResources().getString(R.string.text_to), AppUtils.getColor2(R.color.c_ffffff));
                    break;
                case TYPE_AND:
                    appendText(builder, getActivityResources().getString(R.string.text_and), AppUtils.getColor2(R.color.c_ffffff));
                    break;
                case TYPE_SEND:
                case TYPE_HAND:
                    appendText(builder, " " + AppUtils.getStringRes(R.string.text_annoucement_send) + " ", getActivityResources().getColor(R.color.c_ffffff));
                    break;
            }

            appendText(builder, message.getReceiver().getNickName(), getActivityResources().getColor(R.color.c_room_text));
            // SEND adds a space before the content, HAND adds the hand-drawn gift words, and TO
            // and AND go straight to the content.
            if (announceMode == TYPE_SEND) {
                appendText(builder, " ", getActivityResources().getColor(R.color.c_ffffff));
            } else  if(announceMode == TYPE_HAND) {
                appendText(builder, " 手绘礼物", getActivityResources().getColor(R.color.c_ffffff));
            }
            appendText(builder, message.getContent(), getActivityResources().getColor(R.color.c_ffffff));
        }
    }

    /**
     * 房间/全服公告格式
     */
    public class AnnouncementViewHolder extends BaseMessageViewHolder {


        public AnnouncementViewHolder(@NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackground(getActivityResources().getDrawable(R.drawable.bg_30f7b500_r4));
        }

        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {
            // One holder serves types 21 to 23, so the wording is chosen from the message type
            // here. Type 21 adds a shop-level word only for getNum 4 or 5; type 23 shows getNum as
            // a value followed by the coin text.
            switch (message.getMessageType()) {
                case 21:
                    appendText(builder, getActivityResources().getString(R.string.text_annoucement), getActivityResources().getColor(R.color.c_ffffff));
                    appendText(builder, message.getSender().getNickName(), getActivityResources().getColor(R.color.c_room_text));
                    appendText(builder, " 鸿运当头，在扭蛋时获得了 ", getActivityResources().getColor(R.color.c_ffffff));
                    if (message.getNum() == 4) {
                        appendText(builder, AppUtils.getStringRes(R.string.shop_level_4), getActivityResources().getColor(R.color.c_room_text));
                    } else if (message.getNum() == 5) {
                        appendText(builder, AppUtils.getStringRes(R.string.shop_level_5), getActivityResources().getColor(R.color.c_room_text));
                    }
                    appendText(builder, " 装扮 ", getActivityResources().getColor(R.color.c_ffffff));
                    appendText(builder, message.getContent(), getActivityResources().getColor(R.color.c_room_text));
                    break;
                case 22:
                    appendText(builder, getActivityResources().getString(R.string.notify_mao), getActivityResources().getColor(R.color.c_ffffff));
                    appendText(builder, "6666，", getActivityResources().getColor(R.color.c_ffffff));
                    appendText(builder, message.getSender().getNickName(), getActivityResources().getColor(R.color.c_room_text));
                    appendText(builder, " 抽中了 ", getActivityResources().getColor(R.color.c_ffffff));
                    appendText(builder, message.getContent(), getActivityResources().getColor(R.color.c_room_text));
                    appendText(builder, " 礼物，真是羡煞旁人。", getActivityResources().getColor(R.color.c_ffffff));
                    break;
                case 23:
                    appendText(builder, getActivityResources().getString(R.string.text_annoucement), getActivityResources().getColor(R.color.c_ffffff));
                    appendText(builder, "6666，", getActivityResources().getColor(R.color.c_ffffff));
                    appendText(builder, message.getSender().getNickName(), getActivityResources().getColor(R.color.c_room_text));
                    appendText(builder, " 抽中了价值 ", getActivityResources().getColor(R.color.c_ffffff));
                    appendText(builder, String.valueOf(message.getNum()), getActivityResources().getColor(R.color.c_room_text));
                    appendText(builder, AppUtils.getStringRes(R.string.coin_de), getActivityResources().getColor(R.color.c_ffffff));
                    appendText(builder, message.getContent(), getActivityResources().getColor(R.color.c_room_text));
                    appendText(builder, " 礼物，真是羡煞旁人。", getActivityResources().getColor(R.color.c_ffffff));

                    break;
                default:
                    break;
            }
        }
    }

    public class LuckDrawAnnouncementViewHolder extends BaseMessageViewHolder {


        public LuckDrawAnnouncementViewHolder(@NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackground(getActivityResources().getDrawable(R.drawable.bg_30f7b500_r4));
        }

        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {
            // An unknown box goods id leaves the box name empty in the sentence.
            GoodsItemBean box = GoodsManager.getInstance().findGoods(message.getBoxGoodsId());
            String boxName = "";
            if (box != null) {
                boxName = box.getGoodsName();
            }

            String text;
            if (message.getMessageType() == 45) {
                text = getActivityResources().getString(R.string.text_room_desc);
            } else {
                text = getActivityResources().getString(R.string.text_annoucement);
            }
            // whereabouts 3 uses the light-up wording and 2 the opened wording; any other value
            // appends nothing, leaving the row empty. Type 45 uses the room-description label with
            // plain congratulations, 46 the announcement label with an extra cheer. The item is
            // content, x and the count, so content Rose with num 3 gives Rosex3.
            switch (message.whereabouts) {
                case 3:
                    if (message.getMessageType() == 45) {
                        appendText(builder, text, getActivityResources().getColor(R.color.c_ffffff));
                        appendText(builder, "恭喜 ", getActivityResources().getColor(R.color.c_ffffff));
                        appendText(builder, message.getSender().getNickName(), getActivityResources().getColor(R.color.c_room_text));
                        appendText(builder, " 从 " + boxName + " 点亮了 ", getActivityResources().getColor(R.color.c_ffffff));
                        appendText(builder, message.getContent() + "x" + message.getNum(), getActivityResources().getColor(R.color.c_room_text));
                    } else {
                        appendText(builder, text, getActivityResources().getColor(R.color.c_ffffff));
                        appendText(builder, "666， 恭喜 ", getActivityResources().getColor(R.color.c_ffffff));
                        appendText(builder, message.getSender().getNickName(), getActivityResources().getColor(R.color.c_room_text));
                        appendText(builder, " 从 " + boxName + " 点亮了 ", getActivityResources().getColor(R.color.c_ffffff));
                        appendText(builder, message.getContent() + "x" + message.getNum(), getActivityResources().getColor(R.color.c_room_text));
                    }
                    break;
                case 2:
                    if (message.getMessageType() == 45) {
                        appendText(builder, text, getActivityResources().getColor(R.color.c_ffffff));
                        appendText(builder, " 恭喜 ", getActivityResources().getColor(R.color.c_ffffff));
                        appendText(builder, message.getSender().getNickName(), getActivityResources().getColor(R.color.c_room_text));
                        appendText(builder, " 从 " + boxName + " 开出了 ", getActivityResources().getColor(R.color.c_ffffff));
                        appendText(builder, message.getContent() + "x" + message.getNum(), getActivityResources().getColor(R.color.c_room_text));
                    } else {
                        appendText(builder, text, getActivityResources().getColor(R.color.c_ffffff));
                        appendText(builder, "666， 恭喜 ", getActivityResources().getColor(R.color.c_ffffff));
                        appendText(builder, message.getSender().getNickName(), getActivityResources().getColor(R.color.c_room_text));
                        appendText(builder, " 从 " + boxName + " 开出价值连城的 ", getActivityResources().getColor(R.color.c_ffffff));
                        appendText(builder, message.getContent() + "x" + message.getNum(), getActivityResources().getColor(R.color.c_room_text));
                    }
                    break;
            }
        }
    }

    /**
     * 通知的格式
     */
    public class PlainTextViewHolder extends BaseMessageViewHolder {


        public PlainTextViewHolder(@NonNull ViewGroup parent) {
            super(parent);
            // Content shown as white text on bg_4df04e62_r4; PlainTextBgViewHolder below does
            // exactly the same.
            itemView.setBackground(getActivityResources().getDrawable(R.drawable.bg_4df04e62_r4));
        }


        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {
            appendText(builder, message.getContent(), getActivityResources().getColor(R.color.c_ffffff));
        }
    }

    /**
     * 通知的格式
     */
    public class PlainTextBgViewHolder extends BaseMessageViewHolder {


        public PlainTextBgViewHolder(@NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackground(getActivityResources().getDrawable(R.drawable.bg_4df04e62_r4));
        }


        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {
            appendText(builder, message.getContent(), getActivityResources().getColor(R.color.c_ffffff));
        }
    }

    /**
     * 房间锁格式
     */
    public class RoomLockedViewHolder extends BaseMessageViewHolder {


        public RoomLockedViewHolder(@NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackground(getActivityResources().getDrawable(R.drawable.bg_4df04e62_r4));
        }


        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {
            // Fixed locked-room text; no message field is used.
            appendText(builder, getActivityResources().getString(R.string.text_room_is_locked), getActivityResources().getColor(R.color.c_ffffff));
        }
    }



    /**
     * 房间描述的格式
     */
    public class DescViewHolder extends BaseMessageViewHolder {


        public DescViewHolder(@NonNull ViewGroup parent) {
            super(parent);
        }


        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {
            // Room-description label followed by the content.
            appendText(builder, getActivityResources().getString(R.string.text_room_desc), getActivityResources().getColor(R.color.c_ffffff));
            appendText(builder, message.getContent(), getActivityResources().getColor(R.color.c_ffffff));
        }
    }

    /**
     * 房间公告背景的格式
     */
    public class AnnouncementBgViewHolder extends BaseMessageViewHolder {


        public AnnouncementBgViewHolder(@NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackgroundResource(R.drawable.bg_1affffff_r4);
        }


        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {
            // Only the fixed room-announcement label; the message content is not used.
            appendText(builder, AppUtils.getStringRes(R.string.text_room_annoucement), getActivityResources().getColor(R.color.c_ffffff));
        }
    }

    public class TopSpaceDecoration extends RecyclerView.ItemDecoration {
        public int offset;

        public TopSpaceDecoration(int offset) {
            this.offset = offset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Position 0 and views with no adapter position (-1) get no top space, so the gap
            // appears only between rows.
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.top = offset;
            }
        }
    }

    public abstract class MessageViewHolder extends RecyclerView.ViewHolder {
        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Every row type implements this; it is given the message at the row's position on each
         * bind.
         */
        public abstract void bind(RoomMessage message);
    }

    /**
     * 带发送者头像的消息
     */
    public class BaseUserViewHolder extends MessageViewHolder {
        /**
         * Sender avatar, found by id_iv_head in every subclass layout.
         */
        public UserPicView headView;

        public BaseUserViewHolder(@NonNull View itemView) {
            super(itemView);
            headView = itemView.findViewById(R.id.id_iv_head);
        }

        @Override
        public void bind(RoomMessage message) {
            // With no sender nothing is bound, so the avatar keeps its previous image and
            // handlers.
            if (message.getSender() != null) {
                headView.setAvatarSimple(message.getSender().getHeadPic(), message.getSender().getUserState(), message.getSender().getHeadgearId(),
                        message.getSender().isNewUser());
                ClickUtils.setClick(headView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        EventBus.getDefault().post(new ShowUserInfoEvent(message.getSender()));
                    }
                });
                // Long-pressing another user's avatar posts AtUserEvent; the user's own avatar
                // does nothing. Returning true consumes the press in both cases, so the tap
                // handler does not also fire.
                headView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (message.getSender().getUserId() != SessionManager.getInstance().getSelfUser().userId) {
                            EventBus.getDefault().post(new AtUserEvent(message.getSender()));
                        }
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Adds the name line above user content: nickname with level styling, VIP icon, wealth
     * nameplate, new-user tag, name pendant and contract icon.
     */
    public class UserMessageViewHolder extends BaseUserViewHolder {
        public UserNameView nickNameView;
        public ImageView vipIcon;
        public TextView newUserTag;
        public ImageView contractIcon;

        public View wealthNameplate;
        public ImageView wealthNameplateImage;
        public StrokeTextView wealthLevelText;
        public AppAnimView nameGarnish;

        public UserMessageViewHolder(@NonNull View itemView) {
            super(itemView);

            nameGarnish = itemView.findViewById(R.id.iv_name_garnish);
            nickNameView = itemView.findViewById(R.id.tv_nick_name);
            newUserTag = itemView.findViewById(R.id.tv_new_user);
            contractIcon = itemView.findViewById(R.id.id_iv_contract);
            vipIcon = itemView.findViewById(R.id.iv_vip);

            wealthNameplate = itemView.findViewById(R.id.rl_wealth_nameplate);
            wealthNameplateImage = itemView.findViewById(R.id.iv_wealth_nameplate_im);
            wealthLevelText = itemView.findViewById(R.id.st_wealth_level_name);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            // The avatar part is bound first; without a sender the rest is skipped.
            if (message.getSender() == null) {
                return;
            }

            nickNameView.setText(message.getSender().getNickName());
            nickNameView.onLayoutChanged(message.getSender().getWealthLevel(), message.getSender().getCharmLevel());

            AppUtils.showGoodsIcon(vipIcon, message.getSender().getVipType(), message.getSender().isVipState(), message.getSender().getVipLevel());

            // The sender's wealth LevelItem decides the name colors and whether a nameplate badge
            // file exists in the level folder.
            LevelItem levelItem = LevelManager.getInstance().getWealthLevel(message.getSender().getWealthLevel());
            File levelFile = new File(StoragePaths.getLevelDir(), levelItem.getBadgeName());
            nickNameView.showMainText();
            wealthNameplateImage.setVisibility(View.GONE);
            String[] shineColors = levelItem.getShineColors();
            // Main and sub colors both come from the first nick color, and levels below 4 are
            // forced to white; level 3 shows #FFFFFF whatever its nick color.
            String mainTextColor = levelItem.getNickColors()[0];
            String subTextColor = levelItem.getNickColors()[0];

            if (levelItem.getLevel() < 4) {
                mainTextColor = "#FFFFFF";
                subTextColor = "#FFFFFF";
            }

            String shineColor = shineColors[0];
            // A badge file on disk turns on the nameplate: the image loads from the file, its text
            // is the icon id parsed from the level, with a 1sp border in the first border color
            // when one is set (a bad color is logged and skipped), and the name switches to the
            // colored sub text. Without the file the nameplate is hidden and the main text stays.
            if (levelFile.isFile()) {
                wealthNameplate.setVisibility(View.VISIBLE);
                wealthNameplateImage.setVisibility(View.VISIBLE);

                ImageLoader2.loadFile(wealthNameplateImage, levelFile);

                int iconId = LevelUtils.parseWealthIconId(levelItem);
                wealthLevelText.setText("" + iconId);
                wealthLevelText.setBorderSize(ScreenUtils.spToPx(1f));
                if (levelItem.getBorderColors().length > 0 && !TextUtils.isEmpty(levelItem.getBorderColors()[0])) {
                    try {
                        wealthLevelText.setBorderTextColor(ColorUtils.parseColor(levelItem.getBorderColors()[0]));
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                }

                nickNameView.setTextPair(mainTextColor, shineColor, subTextColor);
                Logger.logFields("tvNickName", message.getSender().getNickName(), "nick_color", mainTextColor, "shine1", shineColor, "shine2", subTextColor);
                nickNameView.showSubText();
            } else {
                wealthNameplate.setVisibility(View.GONE);
                nickNameView.showMainText();
            }

            if (message.getSender().isNewUser()) {
                newUserTag.setVisibility(View.VISIBLE);
            } else {
                newUserTag.setVisibility(View.GONE);
            }

            int nickPendantId = message.getSender().getNickPendantId();
            // Draws the nick pendant for this id; 7 and 0 are passed as they stand.
            nameGarnish.showGoodsById(nickPendantId, 7, 0);
            // The contract icon shows only when the message carries contract info with an inner
            // contract; its file is looked up in the goods folder by mic icon name.
            if (message.getSender() != null && message.getContractInfo() != null) {
                if (message.getContractInfo().getContractInfo() != null) {
                    File iconFile = new File(StoragePaths.getGoodsDir(), message.getContractInfo().getContractInfo().getMicIcon());
                    ImageLoader2.loadFile(contractIcon, iconFile);
                    contractIcon.setVisibility(View.VISIBLE);
                } else {
                    contractIcon.setVisibility(View.GONE);
                }
            } else {
                contractIcon.setVisibility(View.GONE);
            }
            // A tap reuses the single ContractDialog in wealthPresenter, creating it on first use,
            // binds it to this message's contract and shows it anchored at the icon.
            ClickUtils.setClick(contractIcon, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (wealthPresenter == null) {
                        wealthPresenter = new ContractDialog(getActivity());
                    }
                    wealthPresenter.bindContract(message.getContractInfo());
                    wealthPresenter.showAt(view);
                }
            });
        }
    }

    /**
     * Lottery roll update card: a list of prize items plus two PAG animations started once when
     * the holder is created; tapping the card opens the luck-draw panel with the VOICE source.
     */
    public class RollUpdateViewHolder extends MessageViewHolder {
        public OffsetDecoration decoration;
        public PAGView bagPag, rollIconPag;
        public View containerView;
        public RecyclerView recyclerView;

        public RollUpdateViewHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_message_roll_update, parent, false));

            bagPag = itemView.findViewById(R.id.pag_bt);
            rollIconPag = itemView.findViewById(R.id.pag_roll_icon);
            containerView = itemView.findViewById(R.id.fl_container);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            PagUtil.setupView(bagPag, 0);
            PagUtil.setupView(rollIconPag, 0);
            PagUtil.playFromAssets(bagPag, "room_roll_update_bt.pag");
            PagUtil.playFromAssets(rollIconPag, "room_roll_update_icon.pag");


            ClickUtils.setClick(containerView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomLuckDrawPannelActivity.openSlideUpWithSource(RoomMessageFragment.this.getActivity(), LotteryEvents.LotteryFrom.VOICE);
                }
            });
        }

        @Override
        public void bind(RoomMessage message) {
            // Null or fewer than 4 items lay out in one horizontal row; 4 or more use a 4-column
            // grid. The OffsetDecoration is added once per holder, with the count from the first
            // bind that took the row branch. A new RollItemAdapter is set on every bind.
            List<RoomRollUpdateItem> items = message.getRoomRollUpdateItems();
            if (items == null || items.size() < 4) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                if (decoration == null) {
                    decoration = new OffsetDecoration(items == null ? 0 : items.size());
                    recyclerView.addItemDecoration(decoration);
                }
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            }
            recyclerView.setAdapter(new RollItemAdapter(items));
        }



        /**
         * 水平滑动的偏移值
         */
        public class OffsetDecoration extends RecyclerView.ItemDecoration {
            /**
             * Number of items in the row, which decides the side padding.
             */
            public int columnCount;

            public OffsetDecoration(int columnCount) {
                this.columnCount = columnCount;
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Two items get 9dp on each side and three get 4dp; other counts get none. With
                // two items that leaves 18dp between them.
                if (columnCount == 2) {
                    outRect.left = ScreenUtils.dpToPx(9f);
                    outRect.right = ScreenUtils.dpToPx(9f);
                } else if (columnCount == 3) {
                    outRect.left = ScreenUtils.dpToPx(4f);
                    outRect.right = ScreenUtils.dpToPx(4f);
                } else {
                    outRect.left = ScreenUtils.dpToPx(0f);
                    outRect.right = ScreenUtils.dpToPx(0f);
                }
            }
        }

        public class RollItemAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
            public final List<RoomRollUpdateItem> items;

            public RollItemAdapter(List<RoomRollUpdateItem> items) {

                this.items = items;
            }

            @NonNull
            @Override
            public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                return new RollItemHolder(ItemRoomRollUpdateGiftBinding.inflate(inflater, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
                holder.bind(items.get(position), position);
            }

            @Override
            public int getItemCount() {
                // A null list counts as empty.
                return items == null ? 0 : items.size();
            }

            public class RollItemHolder extends BaseViewHolder2<RoomRollUpdateItem, ItemRoomRollUpdateGiftBinding> {
                public RollItemHolder(ItemRoomRollUpdateGiftBinding binding) {
                    super(binding);
                }

                @Override
                public void bindData(RoomRollUpdateItem item, int bindingAdapterPosition) {
                    // Icon from the full image URL, then the goods name.
                    ImageLoader2.loadImage(binding.giftIcon, ConfigUtils.toFullImageUrl(item.getGoodsIco()));
                    binding.giftNameText.setText(item.getGoodsName());
                }
            }
        }
    }

}
