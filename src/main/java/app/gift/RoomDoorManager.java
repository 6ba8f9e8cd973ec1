/*
 * Keeps the goods id of the entrance effect in state 1, acting as the view of a PackagePresenter.
 * init registers for refresh events and loads the goods list. showPackages takes the first package
 * in state 1, stores its goods id in doorId, and copies it into the session's room info if one
 * exists. A postRefresh reloads the list only after init has registered this manager.
 */
package app.gift;

import com.branebex.kuoquan.gift.bean.PackageInfoBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import app.callbacks.GoodsNumCallbacks;
import app.presenter3.PackagePresenter;
import app.session.SessionManager;
import app.util.EventBusUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

//房间入场特效管理

public class RoomDoorManager implements GoodsNumCallbacks.GoodsNumView {
    private static RoomDoorManager instance;
    private PackagePresenter presenter;
    /**
     * Static; cleared on each package load, so if no package has state 1 no id is applied.
     */
    public static int doorId;

    public static RoomDoorManager getInstance() {
        if (instance == null) {
            instance = new RoomDoorManager();
        }
        return instance;
    }

    /**
     * Of the view callbacks, only showPackages does any work; the others are empty.
     */
    @Override
    public void showPackageTab(int goodType) {

    }

    @Override
    public void showPackages(List<PackageInfoBean> datas) {
        // 物品状态(1装扮)
        doorId = 0;
        // Stops at the first package in state 1. For example, states 0, 1, 1 give the second
        // package's goods id. An empty list leaves 0.
        for (PackageInfoBean packageInfoBean : datas) {
            int goodsState = packageInfoBean.getGoodsState();
            if (goodsState == 1) {
                doorId = packageInfoBean.getGoodsId();
                break;
            }
        }

        // With no room info, only the static field is updated.
        RoomInfo roomInfo = SessionManager.getInstance().getRoomInfo();
        if (roomInfo != null) {
            roomInfo.setDoorId(doorId);
        }
    }

    @Override
    public void showCount(int count) {

    }

    @Override
    public void showBuyResult(int shopType) {

    }

    @Override
    public void setCount(int count, int price) {

    }

    @Override
    public void showGoodsNum(List<GoodsNumInfoBean> datas, int goodsType, int position) {

    }

    public void init() {
        //注册事件
        EventBusUtils.register(this);

        // The presenter must exist before loadGoodsList runs, and every refresh event calls that
        // method.
        presenter = new PackagePresenter(this);
        loadGoodsList();
    }

    /**
     * 加载入场特效物品
     */
    private void loadGoodsList() {
        presenter.showGoodsDialog("4", 0, false);
    }

    //通知刷新
    public static class RefreshEvent {
    }

    public static void postRefresh() {
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent i) {
        loadGoodsList();
    }
}
