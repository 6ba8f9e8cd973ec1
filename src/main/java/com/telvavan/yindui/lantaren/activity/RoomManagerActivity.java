/*
 * Shows the current room's admin list and lets the user add or remove admins. initView reads the
 * room's admin cap from RoomManager, prints it in the warning text, and installs a holder factory
 * whose getCount also refreshes the count label. initData fills the list from RoomAdminManager and
 * runs again on each RoomAdminRefreshEvent. The toolbar's add action checks the row count against
 * the cap before opening RoomAddManagerActivity. A row's remove button asks for confirmation,
 * sends the user and row position to the presenter and shows a loading dialog; onDeleteAdmin then
 * drops that position, passes the removed user to AdminUpdateType.DELETE and redraws.
 */
package com.telvavan.yindui.lantaren.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.AbstractBaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.login.bean.UserInfo;

import contract.RoomManagerContract;

import databinding.ActivityRoomManagerBinding;
import databinding.ItemRoomManagerBinding;

import dialog.ConfirmDialog;
import dialog.LoadingDialog;

import event.RoomAdminRefreshEvent;

import io.reactivex.functions.Consumer;

import manager.RoomAdminManager;
import manager.RoomManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import presenter.RoomManagerPresenter;

import recycler.EasyRecyclerAdapter;

import update.AdminUpdateType;

import util.ClickUtil;
import util.DialogUtil;
import util.ResUtil;
import util.TimeFormatter;
import util.ToastUtils;

/**
 * 房间管理员界面
 */
public class RoomManagerActivity extends AbstractBaseActivity<RoomManagerPresenter, ActivityRoomManagerBinding>
        implements RoomManagerContract.View {

    /**
     * Cap on admins for this room, read in initView and compared with the row count by the
     * toolbar's add action through getAdminLimit; it holds 0 until initView has run.
     */
    private int maxAdminNum;

    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    @Override
    public ActivityRoomManagerBinding createBinding() {
        return ActivityRoomManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.hideLine();
        toolBar.setMenuTextAndShow(getResources().getString(R.string.text_add), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Blocks the add screen once the rows reach the cap: with a cap of 5, 5 rows show
                // the toast and 4 rows open RoomAddManagerActivity; the >= also blocks if the list
                // ever exceeds the cap.
                if (binding.recyclerView.getDateSize() >= getAdminLimit(RoomManagerActivity.this)) {
                    //房间管理员已达上限
                    ToastUtils.show("管理员已经到达上限，移除后重试");
                    return;
                }
                navigator.startActivity(RoomAddManagerActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        // Replaces the whole list with what RoomAdminManager holds now, so the event handler can
        // call this again to reload.
        binding.recyclerView.setNewDate(RoomAdminManager.getInstance().getAdminList());
    }

    @Override
    public void initView() {
        maxAdminNum = RoomManager.getInstance().getRoomInfo().getMaxAdminNum();
        // The cap is formatted into the warning string, so the on-screen limit matches the one the
        // add action enforces.
        binding.tvWarning.setText(String.format(
                getResources().getString(R.string.text_room_manager_warning), maxAdminNum));

        binding.recyclerView.setHolderFactory(new EasyRecyclerAdapter.ViewHolderFactory() {
            @Override
            public EasyRecyclerAdapter.ViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
                return new AdminViewHolderFactory(parent).createViewHolder();
            }

            // The adapter calls this whenever it counts rows, so the count label follows every
            // insert, removal or reload without a separate update call.
            @Override
            public int getCount() {
                binding.tvCount.setText(String.format(
                        getResources().getString(R.string.text_room_manager_count), super.getCount()));
                return super.getCount();
            }
        });
    }

    /**
     * Only closes the loading dialog; the list is left as it was.
     */
    @Override
    public void onAddAdminError(int code) {
        LoadingDialog.getInstance(this).dismiss();
    }

    /**
     * Only closes the loading dialog; the list itself is not changed here.
     */
    @Override
    public void onAddAdminSuccess(UserInfo userInfo) {
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void onDeleteError(int code) {
        LoadingDialog.getInstance(this).dismiss();
    }

    /**
     * Receives the position that was captured when the row was bound and passed through
     * presenter.removeAdmin.
     */
    @Override
    public void onDeleteAdmin(int position) {
        LoadingDialog.getInstance(this).dismiss();
        // Removing first yields the user object to announce; notifyDataChanged afterwards redraws
        // and makes getCount lower the count label.
        UserInfo info = (UserInfo) binding.recyclerView.removeItemAt(position);
        AdminUpdateType.DELETE.notifyChange(info);
        binding.recyclerView.notifyDataChanged();
    }

    /**
     * Gives the inner click listener the cap that initView read from the room info.
     */
    public static int getAdminLimit(RoomManagerActivity activity) {
        return activity.maxAdminNum;
    }

    public class AdminViewHolderFactory extends EasyRecyclerAdapter.ViewHolder.Factory {

        public AdminViewHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public EasyRecyclerAdapter.ViewHolder createViewHolder() {
            return new AdminViewHolder(ItemRoomManagerBinding.inflate(inflater, parent, false));
        }

        public class AdminViewHolder extends EasyRecyclerAdapter.ViewHolder<UserInfo, ItemRoomManagerBinding> {

            public AdminViewHolder(ItemRoomManagerBinding viewBinding) {
                super(viewBinding);
            }

            /**
             * Sets up the remove button, fills in the user's picture, id, name, sex and info line,
             * and makes the picture open a user card.
             */
            @Override
            public void bindData(final UserInfo user, final int position) {
                itemBinding.tvOperate.setText("移除");
                itemBinding.tvOperate.setTextColor(getResources().getColor(R.color.c_text_main_color));
                itemBinding.tvOperate.setBackgroundResource(R.drawable
                        .bg_33ff0000_r16);

                ClickUtil.setOnClick(itemBinding.tvOperate, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        new ConfirmDialog(RoomManagerActivity.this).setContent("要移除TA的房间管理员吗").setConfirmText(R.string.text_confirm).setCancelText(R.string.text_cancel).setConfirmListener(new ConfirmDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm(ConfirmDialog dialog) {
                                        // The position is the one from this bind; it comes back in
                                        // onDeleteAdmin. The loading dialog shown next is closed
                                        // by onDeleteAdmin or onDeleteError.
                                        presenter.removeAdmin(RoomManager.getInstance().getRoomId(),
                                                RoomManager.getInstance().getRoomType(), user,
                                                position);
                                        LoadingDialog.getInstance(RoomManagerActivity.this).show();
                                    }
                                }).setCancelListener(new ConfirmDialog.CancelListener() {

                                    @Override
                                    public void onCancel(ConfirmDialog dialog) {
                                    }
                                }).show();
                    }
                });
                itemBinding.userPicView.showHead(user.getHeadPic(), user.getUserState(), user.getHeadgearId(), user.isNewUser());
                itemBinding.tvUserId.setText(String.format(ResUtil.getString(R.string.id_d), user.getSurfing()));
                itemBinding.tvNickname.setText(user.getNickName());
                itemBinding.sexView.setSex(user.getSex());

                String age = String.format(ResUtil.getString(R.string.age_d), TimeFormatter.getAge(user.getBirthday()));
                String constellations = TimeFormatter.getConstellation(user.getBirthday());
                // The info line joins age and constellation with "·", adding "·" and the city only
                // when the city is non-empty.
                if (TextUtils.isEmpty(user.getCity())) {
                    itemBinding.tvUserInfo.setText(age + "·" + constellations);
                } else {
                    itemBinding.tvUserInfo.setText(age + "·" + constellations + "·" + user.getCity());
                }

                ClickUtil.setOnClick(itemBinding.userPicView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Opens the user card for this row's user id.
                        DialogUtil.showUserCard(RoomManagerActivity.this, user.getUserId(), 1);
                    }
                });


            }

        }

    }

    /**
     * Runs on the main thread, so initData can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomAdminRefreshEvent event) {
        initData();
    }
}
