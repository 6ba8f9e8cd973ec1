/*
 * Holds the wall entries for the current room and a position into them, and wraps the LantaRenApi
 * calls that put users on or off the wall, hide or show it, and edit recommendations. Each change
 * to the list ends in a RefreshEvent posted through postWallChanged. Changes to the room's show
 * data type are announced with a UserRoomEvent, and visibility toggles post a WallVisibilityEvent.
 * After init registers it on the event bus, joining a room reloads the list, leaving clears it,
 * and room messages add, remove or update single entries. wallIndex is kept as page times list
 * size plus slot, and adding or removing an entry recomputes it so the slot survives size changes.
 */
package app.gift;

import android.app.Activity;
import android.text.TextUtils;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.bean.UserDetailBean;
import com.branebex.kuoquan.lantaren.bean.RingWallBean;

import app.api.FriendApi;
import app.api.UserApi2;
import app.api.LantaRenApi;
import app.core.ActivityLifecycleTracker;
import app.dialog2.LoadingDialog;
import app.dialog2.TwoButtonDialog;
import app.event2.RoomUserWallEvent;
import app.event2.UserRoomEvent;
import app.event2.ShowUserCardEvent;
import app.event2.WallVisibilityEvent;
import app.message.OperationMessage;
import app.message.RoomCheckMessage;
import app.model.payload.RoomLeftEvent;
import app.model.payload.RoomJoinedEvent;
import app.report.RoomReporter;
import app.util.AppUtils;
import app.util.ColorUtils;
import app.util.EventBusUtils;
import app.util.ToastHelper;
import observer.ResultObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RingWallManager {

    /**
     * Replaced on each full load and otherwise edited in place; getWalls returns this same list,
     * not a copy.
     */
    public List<RingWallBean> walls = new ArrayList<>();

    /**
     * Rolling position: the slot is wallIndex % walls.size() and the page is wallIndex /
     * walls.size(). For example, 31 with 3 entries is page 10, slot 1.
     */
    public int wallIndex = 0;

    public static RingWallManager instance;

    public static RingWallManager getInstance() {
        if (instance == null) instance = new RingWallManager();
        return instance;
    }

    /**
     * Shows loading first, because putOnWall's callbacks dismiss it on both outcomes.
     */
    private void onCloseConfirmed(int userId, TwoButtonDialog dialog) {
        LoadingDialog.showLoading();
        putOnWall(userId);
    }

    /**
     * API errors are swallowed and a null result is dropped, so observer hears only of a non-null
     * entry.
     */
    public void fetchWall(int userId, ResultObserver<RingWallBean> observer) {
        LantaRenApi.getUserRoomWallInfo(LantaRenManager.getInstance().getRoomId(), userId, new ResultObserver<RingWallBean>() {
            @Override
            public void onApiError(ApiException e) {

            }

            @Override
            public void onSuccess(RingWallBean ringWallBean) {
                if (ringWallBean != null) observer.onSuccess(ringWallBean);
            }
        });
    }

    /**
     * When the room's show data type is 1, the user must first confirm a dialog on the current
     * activity; in every other case the user goes on the wall at once. Both paths show loading
     * before putOnWall, which dismisses it.
     */
    public void closeWall(int userId) {

        if (LantaRenManager.getInstance().getRoomInfo().getRoomShowDataType() == 1) {
            Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();

            TwoButtonDialog twoButtonDialog = new TwoButtonDialog(activity);

            twoButtonDialog.setExtraText(AppUtils.getStringRes(R.string.show_wall_confirm_close_topic));
            twoButtonDialog.setConfirmListener((t) -> onCloseConfirmed(userId, t)).show();
        } else {
            LoadingDialog.showLoading();
            putOnWall(userId);
        }
    }

    /**
     * Loading is dismissed on both outcomes; only success shows a toast, and errors are silent.
     */
    public void uploadRecommendation(int userId, String content) {
        int roomId = LantaRenManager.getInstance().getRoomId();

        LoadingDialog.showLoading();

        LantaRenApi.recommendWallContent(roomId, userId, content, new ResultObserver() {
            @Override
            public void onSuccess(Object o) {
                LoadingDialog.dismissLoading();
                ToastHelper.showShort(AppUtils.getStringRes(R.string.recommendation_upload_verify));
            }

            @Override
            public void onApiError(ApiException e) {
                LoadingDialog.dismissLoading();
            }
        });
    }

    /**
     * Callers show loading first. On success the user is fetched into the local list through
     * addWallUser, and a show data type of 0 or 1 switches to 2 with a UserRoomEvent; type 2 is
     * left as is. Failures with the four listed codes get their own toast, while any other code
     * only dismisses loading.
     */
    public void putOnWall(int userId) {
        int roomId = LantaRenManager.getInstance().getRoomId();
        //上传埋点
        RoomReporter.INSTANCE.reportRoomWallUp("0", System.currentTimeMillis());
        LantaRenApi.upWall(roomId, userId, new ResultObserver() {
            @Override
            public void onSuccess(Object o) {
                ToastHelper.showShort(AppUtils.getStringRes(R.string.up_wall_success));
                LoadingDialog.dismissLoading();
                addWallUser(userId);

                if (LantaRenManager.getInstance().getRoomInfo().getRoomShowDataType() == 1 || LantaRenManager.getInstance().getRoomInfo().getRoomShowDataType() == 0) {
                    LantaRenManager.getInstance().getRoomInfo().setRoomShowDataType(2);
                    EventBus.getDefault().post(new UserRoomEvent(UserInfo.buildSelf(), LantaRenManager.getInstance().getRoomInfo()));
                }
            }

            @Override
            public void onApiError(ApiException e) {

                LoadingDialog.dismissLoading();
                if (e.getCode() == 20055) {
                    ToastHelper.showShort("上墙未成功，该用户不符合上墙条件");
                } else if (e.getCode() == 30015) {
                    ToastHelper.showShort("上墙失败，该用户已设置免打扰");
                } else if (e.getCode() == 40079) {
                    ToastHelper.showShort("上墙失败，已达到上限");
                } else if (e.getCode() == 40073) {
                    ToastHelper.showShort("已经上墙");
                }
            }
        });

    }

    /**
     * roomId is captured before the request, so addCpNumber can ignore the result if the current
     * room has changed by then. Error code 30005 is handled the same as success.
     */
    public void submitWallCheck(int userId, String content) {
        int roomId = LantaRenManager.getInstance().getRoomId();
        FriendApi.applyFriend("" + roomId, "" + userId, 10, content, new ArrayList<>(), 0, new ResultObserver() {
            @Override
            public void onSuccess(Object o) {
                addCpNumber(userId, roomId);
            }

            @Override
            public void onApiError(ApiException e) {
                if (e.getCode() == 30005) {
                    addCpNumber(userId, roomId);
                }
            }
        });
    }

    /**
     * Increments cpNumber on every entry for userId, then notifies even when no entry matched.
     */
    public void addCpNumber(int userId, int roomId) {
        if (LantaRenManager.getInstance().getRoomId() != roomId) return;
        for (RingWallBean wall : walls) {
            if (wall.getUserId() == userId) {
                wall.setCpNumber(wall.getCpNumber() + 1);
            }
        }
        postWallChanged(false);
    }

    /**
     * Only the first observer, if any, is told of the outcome. Success sets the show data type to
     * 1 when talk is shown and to 0 otherwise, turns the wall flag off and posts a UserRoomEvent.
     * Failure still posts a WallVisibilityEvent.
     */
    public void hideWall(int userId, ResultObserver... observers) {
        LoadingDialog.showLoading();
        //上传埋点
        RoomReporter.INSTANCE.reportRoomWallHidden("0", System.currentTimeMillis());
        LantaRenApi.closeWall(userId, new ResultObserver() {
            @Override
            public void onSuccess(Object o) {
                LoadingDialog.dismissLoading();

                ToastHelper.showShort("扩圈墙已隐藏");
                if (LantaRenManager.getInstance().getRoomInfo().isShowTalk()) {
                    LantaRenManager.getInstance().getRoomInfo().setRoomShowDataType(1);
                } else {
                    LantaRenManager.getInstance().getRoomInfo().setRoomShowDataType(0);
                }

                RingWallManager.getInstance().disableShowWall();

                EventBus.getDefault().post(new UserRoomEvent(UserInfo.buildSelf(), LantaRenManager.getInstance().getRoomInfo()));
                if (observers.length > 0) {
                    observers[0].onSuccess(o);
                }
            }

            @Override
            public void onApiError(ApiException e) {
                LoadingDialog.dismissLoading();
                if (observers.length > 0) {
                    observers[0].onApiError(e);
                }
                EventBus.getDefault().post(new WallVisibilityEvent());
            }
        });
    }

    public void disableShowWall() {

        LantaRenManager.getInstance().getRoomInfo().setShowWall(false);
        EventBus.getDefault().post(new WallVisibilityEvent());
    }

    /**
     * Example: index 32 with 3 entries is page 10, slot 2. Removing one leaves 2 entries; slot 2
     * now equals the new size, so it wraps to 0 and the index becomes 20. If nothing matched, the
     * size and index stay the same. Emptying the list resets the index to 0 and sets the show data
     * type back to 1 or 0, as hideWall does.
     */
    public void removeWallUser(int userId) {
        if (walls.isEmpty()) return;

        int lastIndex = getWallIndex() % walls.size();

        int lastPage = getWallIndex() / walls.size();

        Iterator<RingWallBean> iterator = walls.iterator();

        while (iterator.hasNext()) {
            if (iterator.next().getUserId() == userId) {
                iterator.remove();
            }
        }
        // Only a slot that now falls one past the end wraps to 0; earlier slots keep their number
        // even though later entries shifted down.
        int newIndex = lastIndex == walls.size() ? (lastIndex > 0 ? 0 : lastIndex) : lastIndex;

        setWallIndex(lastPage * walls.size() + newIndex);

        if (walls.size() == 0) {
            setWallIndex(0);

            if (LantaRenManager.getInstance().getRoomInfo().isShowTalk()) {
                LantaRenManager.getInstance().getRoomInfo().setRoomShowDataType(1);
            } else {
                LantaRenManager.getInstance().getRoomInfo().setRoomShowDataType(0);
            }

            EventBus.getDefault().post(new UserRoomEvent(UserInfo.buildSelf(), LantaRenManager.getInstance().getRoomInfo()));
        }

        postWallChanged(false);
    }

    /**
     * The local entry is removed only after the server confirms; failures leave the list
     * unchanged.
     */
    public void leaveWall(int userId) {
        LoadingDialog.showLoading();
        LantaRenApi.downWall(LantaRenManager.getInstance().getRoomId(), userId, new ResultObserver() {
            @Override
            public void onSuccess(Object o) {
                ToastHelper.showShort("下墙成功");

                removeWallUser(userId);
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onApiError(ApiException e) {
                LoadingDialog.dismissLoading();
                if (e.getCode() == 20055) {
                    ToastHelper.showShort("下墙未成功，该用户不符合下墙条件");
                } else if (e.getCode() == 30015) {
                    ToastHelper.showShort("下墙失败，该用户已设置免打扰");
                } else if (e.getCode() == 40074) {
                    ToastHelper.showShort("已经下墙");
                }
            }
        });
    }

    /**
     * Answers from the local list when the user is on it, giving an empty text for null or empty
     * content, and asks the server only otherwise. A server error gives an empty text.
     */
    public void getRecommendContent(int userId, ResultObserver<String> observer) {
        for (RingWallBean wall : getInstance().getWalls()) {
            if (wall.getUserId() == userId) {
                String content = wall.getRecommendContent();
                if (TextUtils.isEmpty(content)) {
                    observer.onSuccess("");
                    return;
                } else {
                    observer.onSuccess(content);

                    return;
                }
            }
        }

        LantaRenApi.getUserRoomWallInfo(LantaRenManager.getInstance().getRoomId(), userId, new ResultObserver<RingWallBean>() {
            @Override
            public void onApiError(ApiException e) {
                try {
                    observer.onSuccess("");
                } catch (Throwable t) {

                }
            }

            @Override
            public void onSuccess(RingWallBean ringWallBean) {
                // Any throwable here, whether from a null bean or from the observer itself, leads
                // to the observer receiving an empty text instead.
                try {
                    String content = ringWallBean.getRecommendContent();
                    observer.onSuccess(content);
                } catch (Throwable t) {
                    observer.onSuccess("");
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomJoinedEvent event) {
        loadWalls(true);
    }

    public boolean isOnWall(int userId) {
        for (RingWallBean wall : getInstance().getWalls()) {
            if (wall.getUserId() == userId) {
                return true;
            }
        }
        return false;
    }

    /**
     * With reset, the list and index are cleared at once, so readers see an empty wall until the
     * response arrives, and the wall stays empty after a failed request. On success the list is
     * replaced. With more than one entry, the index moves 10 pages ahead and keeps its slot; for
     * example, index 1 with 3 entries becomes 31.
     */
    public final void loadWalls(boolean reset) {
        if (reset) {
            wallIndex = 0;
            walls.clear();
        }

        LantaRenApi.getVoiceWallList(LantaRenManager.getInstance().getRoomId(), new ResultObserver<List<RingWallBean>>() {
            @Override
            public void onApiError(ApiException e) {

            }

            @Override
            public void onSuccess(List<RingWallBean> ringWallBeans) {
                walls.clear();
                walls.addAll(ringWallBeans);

                if (walls.size() > 1) {
                    setWallIndex(getWallIndex() + walls.size() * (10));
                }

                postWallChanged(false);
            }
        });

    }

    public final void postWallChanged(boolean refresh) {
        EventBus.getDefault().post(new RefreshEvent(refresh));
    }

    /**
     * Reports through the same hidden-wall call as hideWall, with "1" instead of "0". Success sets
     * show data type 2 only when the list has entries, turns the wall flag on and posts a
     * UserRoomEvent. Only the first observer is told, and failure also posts a
     * WallVisibilityEvent.
     */
    public void showWall(int userId, ResultObserver... observers) {
        LoadingDialog.showLoading();
        //上传埋点
        RoomReporter.INSTANCE.reportRoomWallHidden("1", System.currentTimeMillis());

        LantaRenApi.openWall(userId, new ResultObserver() {
            @Override
            public void onSuccess(Object o) {
                LoadingDialog.dismissLoading();
                ToastHelper.showShort("扩圈墙已开启");

                if (walls.size() > 0) {
                    LantaRenManager.getInstance().getRoomInfo().setRoomShowDataType(2);
                }

                RingWallManager.getInstance().enableShowWall();

                EventBus.getDefault().post(new UserRoomEvent(UserInfo.buildSelf(), LantaRenManager.getInstance().getRoomInfo()));
                if (observers.length > 0) {
                    observers[0].onSuccess(o);
                }
            }

            @Override
            public void onApiError(ApiException e) {
                LoadingDialog.dismissLoading();

                if (observers.length > 0) {
                    observers[0].onApiError(e);
                }

                EventBus.getDefault().post(new WallVisibilityEvent());
            }
        });
    }

    public void enableShowWall() {

        LantaRenManager.getInstance().getRoomInfo().setShowWall(true);
        EventBus.getDefault().post(new WallVisibilityEvent());
    }

    /**
     * Loads the cached user detail and posts it as a ShowUserCardEvent; a null UserInfo or an API
     * error shows nothing.
     */
    public void openUserInfo(int userId, int index, int page) {

        //上传埋点
        RoomReporter.INSTANCE.reportRoomClickKqk("0", System.currentTimeMillis());
        UserApi2.getCacheUserDetail("" + userId, new ResultObserver<UserDetailBean>() {
            @Override
            public void onSuccess(UserDetailBean detailBean) {
                UserInfo userInfo = UserInfo.buildUserDetail(detailBean);
                if (userInfo != null) {
                    EventBus.getDefault().post(new ShowUserCardEvent(userInfo)); // the room's user card
                }
            }

            @Override
            public void onApiError(ApiException e) {

            }
        });
    }

    /**
     * Fetches the whole wall list but takes only the entry for userId; if the server has none,
     * nothing changes. The entry is appended at the end, and the index is rebuilt from the old
     * page and slot. For example, index 31 with 3 entries (page 10, slot 1) becomes 41 with 4
     * entries, still slot 1.
     */
    public final void addWallUser(int userId) {

        LantaRenApi.getVoiceWallList(LantaRenManager.getInstance().getRoomId(), new ResultObserver<List<RingWallBean>>() {
            @Override
            public void onApiError(ApiException e) {

            }

            @Override
            public void onSuccess(List<RingWallBean> ringWallBeans) {

                RingWallBean ringWallBean = null;
                for (RingWallBean wall : ringWallBeans) {
                    if (userId == wall.getUserId()) {
                        ringWallBean = wall;
                        break;
                    }
                }

                if (ringWallBean == null) return;

                if (walls.size() == 0) {
                    walls.add(ringWallBean);
                    postWallChanged(false);
                    return;
                }

                int lastIndex = getWallIndex() % walls.size();

                int lastPage = getWallIndex() / walls.size();
                walls.add(ringWallBean);

                int newIndex = lastIndex;

                setWallIndex(lastPage * walls.size() + newIndex);

                postWallChanged(false);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomUserWallEvent event) {
        // Events for another room are ignored. When enabled is true the user is added; otherwise
        // the user is removed.
        if (LantaRenManager.getInstance().getRoomId() == event.roomId) {
            if (event.enabled) {
                addWallUser(event.userId);
            } else {
                removeWallUser(event.userId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomCheckMessage event) {
        // Copies the checked content and the last editor's head picture onto each matching entry,
        // posting one refresh per match.
        if (LantaRenManager.getInstance().getRoomId() == event.roomId) {
            for (RingWallBean wall : walls) {
                if (wall.getUserId() == event.recommendUserId) {
                    wall.setRecommendContent(event.checkContent);
                    wall.setLastEditUserHeadPic(event.lastEditUserHeadPic);
                    postWallChanged(false);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperationMessage event) {
        // The value under key "120" selects the flag: 1 turns the wall on, 2 turns it off, and any
        // other value does nothing. Only the local flag and a WallVisibilityEvent change; there is
        // no server call.
        if (event.attrMap.containsKey("120")) {
            int value = ColorUtils.parseInt(event.attrMap.get("120"));
            switch (value) {
                case 1:
                    enableShowWall();
                    break;
                case 2:
                    disableShowWall();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomLeftEvent event) {
        // wallIndex keeps its value; the next RoomJoinedEvent resets it through loadWalls(true).
        walls.clear();
    }

    public List<RingWallBean> getWalls() {
        return walls;
    }

    public int getWallIndex() {
        return wallIndex;
    }

    /**
     * Needed before any of the onEvent handlers here receive events, including the RoomJoinedEvent
     * that loads the list.
     */
    public void init() {
        EventBusUtils.register(this);
    }

    public void refreshWalls() {
        loadWalls(false);
    }

    public void setWallIndex(int index) {
        wallIndex = index;
    }

    /**
     * Carries a flag that every postWallChanged call in this class sets to false.
     */
    public static class RefreshEvent {
        public boolean refresh;

        public RefreshEvent() {
        }

        public RefreshEvent(boolean refresh) {
            this.refresh = refresh;
        }

        public boolean isRefresh() {
            return refresh;
        }
    }
}
