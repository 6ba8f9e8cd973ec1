/*
 * Shows the current room's administrators and lets the user add or remove them. The list is filled
 * from RoomMemberManager in initData, and filled again whenever a RoomManagerAddedEvent arrives.
 * The toolbar's add action opens RoomAddManagerActivity only while the list is below the room's
 * administrator limit. Each row's remove button asks for confirmation, then hands the user and the
 * row position to UserManagePresenter and shows a loading dialog. The presenter's RoomMemberView
 * callbacks close that dialog.
 */
package com.branebex.kuoquan.lantaren.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.functions.Consumer;

import app.binding.ItemRoomOnlineManagerBinding;
import app.binding.RoomManagerBinding;
import app.contract3.RoomMemberContract;
import app.dialog2.LoadingDialog;
import app.dialog2.TwoButtonDialog;
import app.event2.RoomManagerAddedEvent;
import app.gift.RoomMemberManager;
import app.gift.LantaRenManager;
import app.model.payload.UserListAction;
import app.presenter2.UserManagePresenter;
import app.recycler.AdapterContracts;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.RoomNavigator;
import app.util.ToastHelper;
import app.util.TimeUtils;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.AbstractBaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class RoomManagerActivity extends AbstractBaseActivity<UserManagePresenter, RoomManagerBinding> implements RoomMemberContract.RoomMemberView {

    /**
     * Upper limit on administrators, read from the current room in initViews. It stays 0 when no
     * room info is held, and then the add menu always shows the limit toast, because any list size
     * is at least 0.
     */
    public int maxAdminNum;

    @Override
    public void initToolBar(BaseToolBar toolbar) {
        toolbar.hideLine();
        // The add menu compares the rows now shown with maxAdminNum before opening the add screen:
        // with a limit of 3, two rows open RoomAddManagerActivity, while three rows show the limit
        // toast instead.
        toolbar.setMenuText(getResources().getString(R.string.text_add), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (binding.recyclerView.getDateSize() >= maxAdminNum) {
                    ToastHelper.showShort("管理员已经到达上限，移除后重试");
                } else {
                    navigator.startActivity(RoomAddManagerActivity.class);
                }
            }
        });
    }

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }

    @Override
    public RoomManagerBinding createBinding() {
        return RoomManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo != null) {
            maxAdminNum = roomInfo.getMaxAdminNum();
        }

        // The warning label is formatted only once, here, with the limit, so a later change to the
        // room's limit does not show until the views are built again.
        binding.tvManagerCount.setText(String.format(getResources().getString(R.string.text_room_manager_warning), maxAdminNum));
        binding.recyclerView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                return new AdminHolderFactory(parent).createHolder();
            }

            // Setting the text inside getCount means the label is rewritten as a side effect of
            // every adapter size query, not by a separate update after data changes.
            @Override
            public int getCount() {
                // keeps the manager count label in sync with the list
                binding.idTvRoomManagerCount.setText(String.format(getResources().getString(R.string.text_room_manager_count), super.getCount()));
                return super.getCount();
            }
        });
    }

    @Override
    public void initData() {
        // Replaces the whole list with the members held by RoomMemberManager; this also runs again
        // on RoomManagerAddedEvent.
        binding.recyclerView.setNewDate(RoomMemberManager.getInstance().getMembers());
    }

    /**
     * Like the add callbacks below, this only closes the loading dialog opened by the remove
     * confirmation and leaves the list as it is.
     */
    @Override
    public void onRequestError(int indexInList) {
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void onAddManagerFailed(int index) {
        LoadingDialog.getInstance(this).dismiss();

    }

    @Override
    public void onManagerAdded(UserInfo userInfo) {
        LoadingDialog.getInstance(this).dismiss();

    }

    /**
     * Closes the loading dialog, takes the row at the reported index out of the list, posts the
     * removed user as a UserListAction.DELETE, then redraws the adapter. The index must still
     * point at the row that was bound when the request was sent.
     */
    @Override
    public void onRemoveFailed(int indexInList) {
        LoadingDialog.getInstance(this).dismiss();
        UserInfo userInfo = (UserInfo) binding.recyclerView.removeItemAt(indexInList);
        UserListAction.DELETE.post(userInfo);
        binding.recyclerView.notifyAdapterChanged();
    }

    /**
     * Runs on the main thread because initData touches the recycler view. Each
     * RoomManagerAddedEvent reloads the full list from RoomMemberManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomManagerAddedEvent eventA) {
        //更新数据
        initData();
    }

    /**
     * Builds one AdminHolder per row from an inflated ItemRoomOnlineManagerBinding. Being inner
     * classes, the factory and its holders reach the activity's presenter, resources and dialogs.
     */
    public class AdminHolderFactory extends BaseViewHolder2.HolderCreator {

        public AdminHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseViewHolder2 createHolder() {
            return new AdminHolder(ItemRoomOnlineManagerBinding.inflate(inflater, parent, false));
        }

        public class AdminHolder extends BaseViewHolder2<UserInfo, ItemRoomOnlineManagerBinding> {

            public AdminHolder(ItemRoomOnlineManagerBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(final UserInfo user, final int position) {
                // The remove button's text, colour and background are set on every bind, so each
                // row shows the same remove state whatever it showed before.
                binding.tvManagerState.setText("移除");
                binding.tvManagerState.setTextColor(getResources().getColor(R.color.c_text_main_color));
                binding.tvManagerState.setBackgroundResource(R.drawable.bg_33ff0000_r16);
                ClickUtils.setClickListener(binding.tvManagerState, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Confirming sends the room id, the room type, this user and this row's
                        // position to the presenter, then shows the loading dialog, which one of
                        // the callbacks above later closes. The position is what onRemoveFailed
                        // uses to find the row.
                        new TwoButtonDialog(RoomManagerActivity.this)
                                .setExtraText("要移除TA的房间管理员吗")
                                .setSubtitle(R.string.text_confirm)
                                .setTitleRes(R.string.text_cancel)
                                .setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                                    @Override
                                    public void onConfirm(TwoButtonDialog dialog) {
                                        int id = LantaRenManager.getInstance().getRoomId();
                                        int type = LantaRenManager.getInstance().getRoomType();
                                        presenter.changeMicPosition(id, type, user, position);
                                        LoadingDialog.getInstance(RoomManagerActivity.this).show();
                                    }

                                })
                                .setCancelListener(new TwoButtonDialog.OnCancelClickListener() {
                                    @Override
                                    public void onCancel(TwoButtonDialog dialog) {
                                    }

                                }).show();
                    }
                });
                binding.ivHead.setAvatarSimple(user.getHeadPic(),
                        user.getUserState(),
                        user.getHeadgearId(),
                        user.isNewUser());

                binding.tvUserId.setText(String.format(AppUtils.getStringRes(R.string.id_d), user.getSurfing()));
                binding.tvName.setText(user.getNickName());
                binding.ivSex.setSex(user.getSex());
                // Age and constellation both come from the birthday and are joined with a middle
                // dot. The city is appended as a third part only when it is non-empty, so a row
                // reads either age·constellation or age·constellation·city.
                String age = String.format(AppUtils.getStringRes(R.string.age_d), TimeUtils.getAge(user.getBirthday()));
                String constellation = TimeUtils.getConstellation(user.getBirthday());

                if (TextUtils.isEmpty(user.getCity())) {
                    binding.tvLocation.setText(age + "·" + constellation);
                } else {
                    binding.tvLocation.setText(age + "·" + constellation + "·" + user.getCity());
                }
                // Each bind installs a listener that captures this row's user, so tapping the
                // avatar opens that user's detail page through RoomNavigator.
                ClickUtils.setClickListener(binding.ivHead, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        RoomNavigator.openUserDetail(RoomManagerActivity.this, user.getUserId(), 1);
                    }
                });
            }
        }
    }
}
