/*
 * Shows the head of the room's topic queue as a card, with the first entry's user avatar, its talk
 * text and the queue size. The TalkTopicPresenter service loads topics and reports back through
 * the RoomTopicView callbacks. Loads and queue changes replace the local list, a successful switch
 * drops its head, and these changes and every UserRoomEvent all rerender through refreshTopic. The
 * next button switches to the next topic when more than one is queued, and otherwise asks to close
 * the talk.
 */
package app.room.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.common.bean.TopicItemBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;
import com.branebex.kuoquan.lantaren.bean.resp.RoomSelectTopicBean;

import app.base.SliceFragment;
import app.binding.SliceRoomTopicCardBinding;
import app.config2.ConfigUtils;
import app.contract3.RoomTopicContract;
import app.dialog2.TwoButtonDialog;
import app.event2.UserRoomEvent;
import app.gift.RoomMemberManager;
import app.gift.LantaRenManager;
import app.goods.StaticResourceManager;
import app.presenter2.TalkTopicPresenter;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.SpUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomTopicPresenter extends SliceFragment<RoomActivity, SliceRoomTopicCardBinding> implements Consumer<View> , RoomTopicContract.RoomTopicView {


    @Override
    public SliceRoomTopicCardBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return SliceRoomTopicCardBinding.inflate(inflater,parent,false);
    }

    @Override
    public void initView() {
        registerEventBus();
        ClickUtils.setOnClick(binding.llTopicNext,this);
        // Registers this slice as a service callback; unregisterEventBus removes it, so callbacks
        // stop when the slice stops listening.
        topicService = (TalkTopicPresenter) ((App) getActivity().getApplication()).getServiceWithCallback(TalkTopicPresenter.class, this);
        // Only users in the room or members see the next button.
        if (getActivity().isSelfInRoom() || RoomMemberManager.getInstance().isSelfMember()) {
            binding.llTopicNext.setVisibility(View.VISIBLE);
        }else{
            binding.llTopicNext.setVisibility(View.GONE);
        }
        // Loading runs after the callback is registered, so onTopicsLoaded reaches this slice.
        topicService.loadTopics();
    }
    public TalkTopicPresenter topicService;

    @Override
    public void onCloseTalkSuccess() {
        hide();
    }

    @Override
    public void onSelectTalkFailed(int status) {

    }

    @Override
    public void onSelectTalkSuccess(int position) {

    }

    @Override
    public void onCloseTalkFailed() {

    }

    @Override
    public void onSwitchTopicFailed() {

    }

    @Override
    public void onLoadTopicsFailed() {

    }

    @Override
    public void showTalkUser(UserInfo user) {
        refreshTopic();
    }

    @Override
    public void refreshTopics(List<RoomSelectTopicBean> roomTopics) {
        onTopicsLoaded(roomTopics); // the queue changed (a talk picked, applied for, switched to or closed): the card follows it
    }

    @Override
    public void onTopicsLoaded(List<RoomSelectTopicBean> roomTopics) {
        topics.clear();
        topics.addAll(roomTopics);
        refreshTopic();
    }
    /**
     * The local copy of the queue; index 0 is the topic the card shows.
     */
    public List<RoomSelectTopicBean> topics = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserRoomEvent event) {
        refreshTopic();
    }
    @Override
    public void onSwitchTopicSuccess() {
        // Drops the topic that was just switched away from, leaving the new head at index 0.
        topics.remove(0);
        refreshTopic();
    }

    @Override
    public void unregisterEventBus() {
        super.unregisterEventBus();
        topicService.removeCallback(this);
    }

    /**
     * The card shows only when room info exists, talk display is on, the show data type is 1 and
     * at least one topic is queued; otherwise it hides. Avatar and talk text are kept from the
     * last render when the user or talk cannot be resolved.
     */
    public final void refreshTopic() {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            hide();
            return;
        }
        int roomShowDataType = LantaRenManager.getInstance().getRoomInfo().getRoomShowDataType();
        if (roomInfo.isShowTalk() && roomShowDataType == 1 && topics.size() > 0) {
            show();
            UserInfo userInfo = topics.get(0).parseUserExtern();
            if (userInfo != null) {
                ImageLoader2.loadCircle(binding.ivHead, ConfigUtils.toResizedImageUrl(userInfo.getHeadPic(), 200), R.mipmap.ic_pic_default_oval);
            }
            TopicItemBean.TopicBean topicBean = StaticResourceManager.getInstance().findTopicTalk(topics.get(0).getTalkId());
            if (topicBean != null) {
                binding.tvTopic.setText(topicBean.talk);
            }
            // The queue size fills the title format, so three topics put "3" into
            // text_topic_title.
            binding.tvTitle.setText(String.format(getActivity().getResources().getString(R.string.text_topic_title), topics.size() + ""));
        } else {
            hide();
        }
    }

    @Override
    public void show() {
        // Showing also needs the stored "top_messagee_type" preference to be 1, which is the
        // default when it is absent; hide is not affected.
        if (SpUtils.getInstance().getIntOrDefault("top_messagee_type", 1) == 1) {
            super.show();
        }
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.ll_topic_next) {
            // With two or more topics it switches directly; with one or none it asks for
            // confirmation and then closes the talk.
            if (topics.size() > 1) {
                topicService.switchNextTopic();
            } else {
                TwoButtonDialog confirmDialog = new TwoButtonDialog(getActivity());
                confirmDialog.setExtraText(R.string.text_topic_close)
                        .setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirm(TwoButtonDialog v) {
                                topicService.closeTalk();
                            }
                        }).show();
            }
        }
    }
}
