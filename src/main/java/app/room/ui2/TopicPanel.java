/*
 * Hosts the room's topic picker in a bottom sheet and coordinates loading, selecting and closing
 * topics with a TalkTopicPresenter obtained from the application. Pull-to-refresh requests from
 * the inner view are pooled, so only one topic load runs at a time. Whichever callback ends that
 * load, refreshTopics or onLoadTopicsFailed, finishes every pooled refresh. Topic clicks are gated
 * by the room's talk setting and by owner or member status, and some need a confirmation dialog
 * before selectTalk is sent. The presenter callback registered in initView is removed in
 * unregisterEventBus.
 */
package app.room.ui2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintSet;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.common.bean.TopicItemBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.bean.resp.RoomSelectTopicBean;
import com.branebex.kuoquan.lantaren.view.TopicPanelView;

import app.binding.TopicPanelBinding;
import app.contract3.RoomTopicContract;
import app.core.ActivityLifecycleTracker;
import app.dialog2.TwoButtonDialog;
import app.base.SliceFragment;
import app.event2.ShowTopicPanelEvent;
import app.event2.PanelActionEvent;
import app.gift.RoomMemberManager;
import app.gift.LantaRenManager;
import app.presenter2.TalkTopicPresenter;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.ThreadMode;
import androidx.annotation.NonNull;

public class TopicPanel extends SliceFragment<RoomActivity, TopicPanelBinding>
        implements RoomTopicContract.RoomTopicView, Consumer<View> {

    /**
     * Obtained in initView with this fragment as its callback; addPendingTopic calls it, so
     * refreshes need initView to have run first.
     */
    public TalkTopicPresenter topicModel;
    /**
     * True while one loadTopics() is in flight, so concurrent refresh requests share a single load.
     */
    public boolean topicsLoading;
    /**
     * Refresh layouts waiting on the load that is in flight; flushPendingTopics finishes each one
     * and empties the list.
     */
    public List<RefreshLayout> pendingTopics = new ArrayList<>();

    public final void flushPendingTopics() {
        // Example: refreshes A and B arrive during one load; both wait here and are finished
        // together, then the flag drops so the next refresh starts a new load.
        for (RefreshLayout data : pendingTopics) {
            data.finishRefresh();
        }
        pendingTopics.clear();
        topicsLoading = false;
    }

    public final void addPendingTopic(RefreshLayout data) {
        // Only a request that arrives while idle starts a load; later requests just queue. A null
        // layout still starts a load, but nothing is queued to finish.
        if (!topicsLoading) {
            topicModel.loadTopics();
            topicsLoading = true;
        }
        if (data != null) {
            pendingTopics.add(data);
        }
    }

    public final void removePendingTopic(RefreshLayout data) {
        // Called when a page is destroyed, so its layout is not finished after it is gone. The
        // load itself keeps running, and topicsLoading stays true until a flush.
        pendingTopics.remove(data);
    }

    @Override
    public boolean isTransparent() {
        return true;
    }

    @Override
    public void initView() {
        registerEventBus();

        // This registration is undone by removeCallback in unregisterEventBus.
        topicModel = ((App) getActivity().getApplication()).getServiceWithCallback(TalkTopicPresenter.class, this);

        binding.topicPanel.setViewTypeRoom(101);
        binding.topicPanel.setTopicPanelCallback(new TopicPanelView.TopicPanelCallback() {
            @Override
            public void onTopicClick(TopicItemBean.TopicBean topic, boolean isCurrent) {
                if (isCurrent) {
                    ToastHelper.showShortResource(R.string.text_topic_be_selected);
                } else {
                    // Without room info the click does nothing and shows no toast.
                    if (LantaRenManager.getInstance().getRoomInfo() == null)
                        return;

                    // The outer check lets rooms with talk shown through, but only owners or
                    // members act on a click. Any other user in such a room gets neither a
                    // selection nor a toast.
                    if (LantaRenManager.getInstance().getRoomInfo().isShowTalk()
                            || LantaRenManager.getInstance().isRoomOwner()
                            || RoomMemberManager.getInstance().isSelfMember()) {
                        if (LantaRenManager.getInstance().isRoomOwner()
                                || RoomMemberManager.getInstance().isSelfMember()) {
                            // Show data type 2 needs a confirmation before the topic is selected
                            if (LantaRenManager.getInstance().getRoomInfo().getRoomShowDataType() == 2) {
                                // The dialog is built on whatever activity the tracker reports as
                                // current, not on this fragment's activity.
                                Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
                                TwoButtonDialog dialog = new TwoButtonDialog(activity);
                                dialog.setExtraText(AppUtils.getStringRes(R.string.open_topic_confirm_close_wall));
                                dialog.setConfirmListener(dlg -> selectTopic(topic, dlg));
                                dialog.show();
                            } else {
                                binding.topicPanel.setSelectedTalk(topic.talkId);
                                topicModel.selectTalk(topic.talkId);
                            }
                        }
                    } else {
                        ToastHelper.showShortResource(R.string.text_topic_be_closed);
                    }
                }
            }

            // Marks the selection locally before the server answers; onSelectTalkFailed resets
            // it.
            private void selectTopic(TopicItemBean.TopicBean topic, TwoButtonDialog dialog) {
                binding.topicPanel.setSelectedTalk(topic.talkId);
                topicModel.selectTalk(topic.talkId);
            }

            @Override
            public void onCloseClick() {
                // The sheet hides right after the dialog is shown, and only a confirm click runs
                // onCloseConfirmed.
                TwoButtonDialog dialog = new TwoButtonDialog(TopicPanel.this.getActivity());
                dialog.setExtraText(R.string.text_topic_close)
                        .setConfirmListener(d -> onCloseConfirmed(d))
                        .show();

                EventBus.getDefault().post(new PanelActionEvent());
                TopicPanel.this.hide();
            }

            private void onCloseConfirmed(TwoButtonDialog d) {
                // Talk ids are cleared locally right after the close request; onCloseTalkSuccess
                // clears them again.
                topicModel.closeTalk();
                binding.topicPanel.clearTalkIds();
            }

            @Override
            public void onPageDestroyed(RefreshLayout data) {
                removePendingTopic(data);
            }

            @Override
            public void onPanelClick() {
                TopicPanel.this.hide();
            }

            @Override
            public void onRefresh(RefreshLayout data) {
                addPendingTopic(data);
            }
        });

        ClickUtils.setOnClick(binding.containerLayout, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowTopicPanelEvent event) {
        show();
        // This calls the inner view's refreshTopics, not this class's refreshTopics callback.
        binding.topicPanel.refreshTopics();
    }

    @Override
    public void onLayoutUpdate(ConstraintSet set, int id) {
        super.onLayoutUpdate(set, id);
        set.connect(id, 4, 0, 4);
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
        }
    }

    @Override
    public void onTopicsLoaded(List<RoomSelectTopicBean> data) {
        // The inner panel opens on its own only for owners or members, only while it is hidden,
        // and only for a non-empty list. For example, a member who receives three topics while it
        // is hidden sees it open.
        binding.topicPanel.setSelectedTopics(data);

        if ((LantaRenManager.getInstance().isRoomOwner() || RoomMemberManager.getInstance().isSelfMember())
                && !binding.topicPanel.isShown() && data.size() > 0) {
            binding.topicPanel.show();
        }
    }

    @Override
    public void unregisterEventBus() {
        // Besides leaving the bus, this detaches the fragment from the presenter it was registered
        // with in initView.
        super.unregisterEventBus();
        topicModel.removeCallback(this);
    }

    @Override
    public void showTalkUser(UserInfo data) {
    }

    @Override
    public void onSwitchTopicFailed() {
    }

    @Override
    public void onSelectTalkFailed(int selectedTopicId) {
        ToastHelper.showShortResource(R.string.text_topic_select);
        // Clears every selected talk id, undoing the local mark made before the request.
        binding.topicPanel.clearTalkIds();
    }

    @Override
    public void onSelectTalkSuccess(int position) {
        binding.topicPanel.setSelectedTalk(position);
    }

    @Override
    public void onCloseTalkSuccess() {
        binding.topicPanel.clearTalkIds();
    }

    @Override
    public void onSwitchTopicSuccess() {
        binding.topicPanel.show();
    }

    /**
     * A failed load ends any pending refreshes, so their spinners stop.
     */
    @Override
    public void onLoadTopicsFailed() {
        flushPendingTopics();
    }

    @Override
    public TopicPanelBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return TopicPanelBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCloseTalkFailed() {
    }

    @Override
    public boolean canDismiss() {
        return true;
    }

    @Override
    public void refreshTopics(List<RoomSelectTopicBean> data) {
        // A finished load releases every pooled refresh and resets the loading flag, so the next
        // onRefresh starts a new load.
        flushPendingTopics();
    }

    @Override
    public Animation getShowAnimation() {
        // The slide from the bottom matches the bottom-edge anchoring set in onLayoutUpdate.
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }
}
