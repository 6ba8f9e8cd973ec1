/*
 * Keeps the room's list of selected talk topics in step with the server, the shared room info in
 * LantaRenManager, and messages from other users, and pushes the list to the view. User actions go
 * through the TopicBridge model with ResultObserver callbacks. Selecting a talk continues in
 * TalkSelectCallback or TalkCreateCallback, which call back into createTopic, addTopic and
 * refreshTopicView. Room messages arrive through EventBus on the main thread and update the same
 * list and room info.
 */
package app.presenter2;

import app.base.presenter.BasePresenter2;

import app.gift.RoomMemberManager;
import app.gift.LantaRenManager;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.resp.RoomSelectTopicBean;

import app.bridge.TopicBridge;

import app.util.EventBusUtils;

import androidx.annotation.NonNull;

import app.message.TalkMessage;
import app.message.TalkNoticeMessage;
import app.message.OperationMessage;

import app.session.SessionManager;

import app.event2.UserRoomEvent;

import observer.ResultObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.contract3.RoomTopicContract;

public class TalkTopicPresenter extends BasePresenter2<RoomTopicContract.RoomTopicView>
        implements RoomTopicContract.RoomTopicActions {

    /**
     * Shared with the callback classes, which add to it through addTopic. Index 0 is the current
     * topic: switchNextTopic drops it and a TalkNoticeMessage replaces it.
     */
    public List<RoomSelectTopicBean> topics = new ArrayList<>();

    public RoomTopicContract.RoomTopicCall model = new TopicBridge();


    /**
     * Registering here is what lets the three onEvent methods receive room messages.
     */
    public TalkTopicPresenter() {
        EventBusUtils.register(this);
    }


    @Override
    public void closeTalk() {
        int roomId = LantaRenManager.getInstance().getRoomId();
        int roomType = LantaRenManager.getInstance().getRoomType();
        // The flag is cleared on the server first; local state changes only on success, so a
        // failed call leaves the list and room info as they were.
        model.updateTopicFlag(roomId, roomType, false, new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                LantaRenManager.getInstance().getRoomInfo().setShowTalk(false);
                topics.clear();
                runOnView(RoomTopicContract.RoomTopicView::onCloseTalkSuccess);
                refreshTopicView();
                // When a wall is shown the data type becomes 2; either way a UserRoomEvent with
                // the updated room info is posted.
                if (LantaRenManager.getInstance().getRoomInfo().isShowWall()) {
                    LantaRenManager.getInstance().getRoomInfo().setRoomShowDataType(2);
                }
                EventBus.getDefault().post(new UserRoomEvent(UserInfo.buildSelf(),
                        LantaRenManager.getInstance().getRoomInfo()));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(RoomTopicContract.RoomTopicView::onCloseTalkFailed);
            }
        });
    }


    @Override
    public void loadTopics() {
        model.getSelectTalkList(LantaRenManager.getInstance().getRoomId(),
                LantaRenManager.getInstance().getRoomType(),
                new ResultObserver<List<RoomSelectTopicBean>>() {
                    @Override
                    public void onSuccess(List<RoomSelectTopicBean> data) {
                        // The list is rebuilt from scratch, and addTopic drops server entries
                        // whose talk id is already listed.
                        clearTopics();

                        for (RoomSelectTopicBean bean : data) {
                            addTopic(bean);
                        }


                        //房间信息里已有当前话题时放到首位
                        if (LantaRenManager.getInstance().getRoomInfo() != null
                                && LantaRenManager.getInstance().getRoomInfo().isShowTalk()) {
                            // A positive talk id from the room info goes to index 0 with its
                            // extern but no select time, so the talk shown in the room leads the
                            // list; zero or less adds nothing.
                            int id = LantaRenManager.getInstance().getRoomInfo().getTalkId();
                            if (id > 0) {
                                RoomSelectTopicBean l = new RoomSelectTopicBean();
                                l.setTalkId(id);
                                l.setTalkExtern(LantaRenManager.getInstance().getRoomInfo().getTalkExtern());
                                topics.add(0, l);
                            }
                        }


                        runOnView(v -> v.onTopicsLoaded(topics));
                        refreshTopicView();
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        runOnView(RoomTopicContract.RoomTopicView::onLoadTopicsFailed);
                    }
                });
    }

    @Override
    public void switchNextTopic() {
        // Needs a next topic: with zero or one entries nothing is sent and the view gets no
        // callback. For [A, B, C] the server selects B, and on success A is removed, leaving [B,
        // C].
        if (topics.size() > 1) {
            model.selectVoiceTalk(LantaRenManager.getInstance().getRoomId(),
                    LantaRenManager.getInstance().getRoomType(),
                    topics.get(1).getTalkId(), new ResultObserver() {
                        @Override
                        public void onSuccess(Object data) {
                            RoomSelectTopicBean b = topics.remove(0);
                            //talk是换了
                            b.setTalkExtern(null);
                            b.setSelectTime(0);

                            runOnView(RoomTopicContract.RoomTopicView::onSwitchTopicSuccess);
                            refreshTopicView();
                        }

                        @Override
                        public void onApiError(ApiException e) {
                            runOnView(RoomTopicContract.RoomTopicView::onSwitchTopicFailed);
                        }
                    });
        }
    }

    /**
     * On an empty list the entry is added, then the loop finds it and returns, so it appears once.
     * Otherwise it is appended only if no entry has the same talk id; adding id 7 to [5, 7]
     * changes nothing.
     */
    public final void addTopic(RoomSelectTopicBean l) {
        if (topics.size() == 0) {
            topics.add(l);
        }
        for (RoomSelectTopicBean t : topics) {
            if (t.getTalkId() == l.getTalkId()) {
                return;
            }
        }

        topics.add(l);
    }


    /**
     * Room id and type are read once and passed to whichever callback sends the second request.
     * The path depends on the room info at call time. A user who is neither owner nor member, with
     * no topic shown, gets an immediate failure and no request is sent.
     */
    @Override
    public void selectTalk(int talkId) {
        int roomId = LantaRenManager.getInstance().getRoomId();
        int roomType = LantaRenManager.getInstance().getRoomType();

        //显示的是已选话题
        if (LantaRenManager.getInstance().getRoomInfo().isShowTalk()) {
            // A topic is already shown: TalkSelectCallback runs applyTalk after
            // updateTopicFlag with true succeeds.
            model.updateTopicFlag(roomId, roomType, true,
                    new TalkSelectCallback(this, roomId, roomType, talkId));
        }

        //显示的不是已选话题，但用户可以选择
        else if (LantaRenManager.getInstance().isRoomOwner() || RoomMemberManager.getInstance().isSelfMember()) {
            // The owner or a member may start a topic: TalkCreateCallback runs selectVoiceTalk
            // after updateTopicFlag with true succeeds.
            model.updateTopicFlag(roomId, roomType, true,
                    new TalkCreateCallback(this, roomId, roomType, talkId));

        } else {
            runOnView(v -> v.onSelectTalkFailed(talkId));
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperationMessage event) {
        // Only messages carrying key "62" are handled here.
        if (!event.attrMap.containsKey("62")) return;
        //自己发的不处理
        if (event.userInfo.getUserId() == SessionManager.getInstance().getSelfUser().userId) return;

        // Boolean.parseBoolean is true only for "true" in any letter case, so any other value,
        // null included, hides the talk.
        LantaRenManager.getInstance().getRoomInfo().setShowTalk(Boolean.parseBoolean(event.attrMap.get("62")));

        // When hidden, the room's talk id, name and extern are reset and the list is emptied; a
        // true value changes only the flag.
        if (!LantaRenManager.getInstance().getRoomInfo().isShowTalk()) {
            LantaRenManager.getInstance().getRoomInfo().setTalkId(0);
            LantaRenManager.getInstance().getRoomInfo().setTalkName("");
            LantaRenManager.getInstance().getRoomInfo().setTalkExtern("");

            //刷新界面
            clearTopics();
            refreshTopicView();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkMessage message) {
        if (message.userInfo.getUserId() == SessionManager.getInstance().getSelfUser().userId) return;
        // Another user's talk is added with the current time and the sender as extern; addTopic
        // ignores it if that id is already listed.
        addTopic(createTopic(message.id, System.currentTimeMillis(), userInfoToJson(message.userInfo)));

        refreshTopicView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkNoticeMessage message) {

        if (message.userInfo.getUserId() == SessionManager.getInstance().getSelfUser().userId) return;

        //第一个要和这个id相同
        if (topics.size() != 0) {
            topics.remove(0);
            for (int i = 0; i < topics.size(); i++) {
                RoomSelectTopicBean t = topics.get(i);
                if (t.getTalkId() == message.id) {
                    //交换
                    Collections.swap(topics, 0, i);
                    break;
                }
            }
        } else {
            // On an empty list the announced talk becomes the only entry and the view shows its
            // user.
            addTopic(createTopic(message.id, System.currentTimeMillis(), userInfoToJson(message.userInfo)));
            runOnView(v -> v.showTalkUser(message.userInfo));
        }


        LantaRenManager.getInstance().getRoomInfo().setTalkId(message.id);
        LantaRenManager.getInstance().getRoomInfo().setTalkName(message.talkName);
        LantaRenManager.getInstance().getRoomInfo().setTalkExtern(userInfoToJson(message.userInfo));

        refreshTopicView();
    }

    /**
     * Callers pass the current time and a JSON string from userInfoToJson.
     */
    public final RoomSelectTopicBean createTopic(int id, long time, String extern) {
        RoomSelectTopicBean r = new RoomSelectTopicBean();
        r.setTalkId(id);
        r.setSelectTime(time);
        r.setTalkExtern(extern);
        return r;
    }

    public final void clearTopics() {
        topics.clear();
    }

    public final void refreshTopicView() {
        runOnView(v -> v.refreshTopics(topics));
    }

    /**
     * Builds a JSON object from seven user fields. If a put throws JSONException, the trace is
     * printed and the string holds only the fields put before it.
     */
    public final String userInfoToJson(@NonNull UserInfo userInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userInfo.getUserId());
            jsonObject.put("surfing", userInfo.getSurfing());
            jsonObject.put("nickName", userInfo.getNickName());
            jsonObject.put("headPic", userInfo.getHeadPic());
            jsonObject.put("birthday", userInfo.getBirthday());
            jsonObject.put("sex", userInfo.getSex());
            jsonObject.put("intro", userInfo.getIntro());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

}
