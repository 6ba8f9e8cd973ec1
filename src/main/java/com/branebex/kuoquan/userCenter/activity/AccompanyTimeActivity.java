/*
 * Shows the user's companionship-time ranking as a paged, pull-to-refresh list where each entry
 * can be deleted by swiping, by multi-select in a delete mode, or by a clear-all action. Refresh
 * and load-more ask AccompanyTimePresenter for pages of 50, and showAccompanyPage fills
 * accompanyList, which the inner adapter reads directly. The mode field and selectedUserIds are
 * shared between the activity and the view holders, and refreshList re-syncs the list, empty view,
 * clear button and toolbar from them after every callback. Each row also offers a relation action
 * (apply, re-apply or accept) through two more presenters, whose results return through the edit
 * and room-status callbacks.
 */
package com.branebex.kuoquan.userCenter.activity;

import app.presenter.ComplexSubmitPresenter;
import app.presenter.RelationPresenter;
import app.presenter5.AccompanyTimePresenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toolbar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gift.FriendListManager;
import app.gift.FriendManager;
import app.gift.FriendManager2;
import app.gift.panel.ComplexSubmitPopup;

import app.dialog2.LoadingDialog;
import app.dialog2.TwoButtonDialog;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.ObservableUtils;
import app.util.RoomNavigator;
import app.util.ScreenUtils;
import app.util.SpUtils;
import app.util.TimeUtils;
import app.util.ToastHelper;

import app.config.AppConfigHolder;
import app.config2.ConfigUtils;
import app.service.ImSwitchManager;
import app.session.SessionManager;

import app.binding.AccompanyTimeContentBinding;
import app.binding.ActivityAccompanyTimeBinding;

import app.contract2.ComplexEditContract;
import app.contract2.RoomSettingsContract;

import app.userpanel.AccompanyContract;

import app.recycler.AdapterContracts.BaseViewHolder2;

import com.umeng.analytics.MobclickAgent;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.friend.bean.ComplexSubmitBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.bean.AccompanyTimeBean;
import com.branebex.kuoquan.userCenter.view.TryLinearLayoutManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import io.reactivex.functions.Consumer;

/**
 * Implements three view contracts so that one screen can receive results from the ranking
 * presenter, the relation-edit presenter and the apply presenter.
 */
public class AccompanyTimeActivity extends BaseActivity<ActivityAccompanyTimeBinding> implements AccompanyContract.AccompanyView, ComplexEditContract.ComplexEditView, RoomSettingsContract.RoomSettingsView {

    public static final int MODE_DELETE = 111; //删除模式
    public static final int MODE_NORMAL = 222; //普通模式

    /**
     * Switches between MODE_NORMAL, where swipe-to-delete and relation buttons are active, and
     * MODE_DELETE, where rows show select buttons; bindData and updateBottomBar both read it.
     */
    public int mode = MODE_NORMAL; //默认正常模式

    /**
     * Holds user ids as decimal strings, matching the string built in toggleSelection and
     * bindData; refreshList empties it on every refresh, so a selection never outlives a reload.
     */
    public List<String> selectedUserIds = new ArrayList<>(); //删除用户id集合

    /**
     * Backing list for the adapter, which indexes it by adapter position, so every change must be
     * followed by a notify call, normally through refreshList.
     */
    public List<AccompanyTimeBean> accompanyList = new ArrayList<>();
    //请求的接口
    public AccompanyTimePresenter presenter;
    public ComplexEditContract.ComplexEditListener friendPresenter;
    public RoomSettingsContract.RoomSettingsListener applyPresenter;
    public AccompanyAdapter adapter; //相伴榜适配器

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Every presenter receives this activity as its view, so its callbacks arrive on the
        // overridden show methods below.
        presenter = new AccompanyTimePresenter(this);
        friendPresenter = new ComplexSubmitPresenter(this);
        applyPresenter = new RelationPresenter(this);
        binding.recyclerView.setLayoutManager(new TryLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Every row gets a single 80dp, full-height delete item on its right side; a tap on it is
        // routed to deleteItem with the row's adapter position.
        SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(AccompanyTimeActivity.this);
            deleteItem.setWidth(ScreenUtils.dpToPx(80)).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setBackgroundColorResource(R.color.c_e03520)
                    .setTextColor(AppUtils.getColor2(R.color.c_text_main_color))
                    .setText(getString(R.string.delete));
            rightMenu.addMenuItem(deleteItem); // 添加菜单到右侧。
        };
        binding.recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        binding.recyclerView.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            deleteItem(adapterPosition);
        });
        adapter = new AccompanyAdapter();
        binding.recyclerView.setAdapter(adapter);
        // A refresh always asks for offset 0 and 50 entries, which makes showAccompanyPage replace
        // the list rather than append to it.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.onAccompanyChanged(0, 50);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The current list size is used as the offset, so after two pages (100 entries)
                // the next request starts at 100.
                presenter.onAccompanyChanged(accompanyList.size(), 50);
            }
        });
        // Starting a refresh programmatically fires onRefresh, which triggers the first page load
        // when the screen opens.
        binding.refreshLayout.autoRefresh();
        ClickUtils.setOnClick(binding.idClearButtom, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                // Submits the whole current selection for deletion; the loading dialog stays up
                // until a later callback reaches refreshList, which dismisses it.
                LoadingDialog.getInstance(AccompanyTimeActivity.this).show();
                presenter.onAccompanyNamesLoaded(selectedUserIds);
            }
        });
    }

    @Override
    public void setActionBar(@Nullable Toolbar toolbar) {
        super.setActionBar(toolbar);
    }

    @Override
    public ActivityAccompanyTimeBinding createBinding() {
        return ActivityAccompanyTimeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        // In delete mode, back only returns to normal mode and redraws the list instead of closing
        // the screen.
        if (mode == MODE_DELETE) {
            mode = MODE_NORMAL;
            refreshList();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showAccompanyPage(int requestPage, PageBean<AccompanyTimeBean> pageBean) {
        // Page 0 replaces the list; any other offset appends to it.
        if (requestPage == 0) {
            accompanyList.clear();
        }
        accompanyList.addAll(pageBean.getList());
        refreshList();
    }

    @Override
    public void showAccompanyNames(List<String> names) {
        int oldSize = accompanyList.size();
        int newSize = oldSize - selectedUserIds.size();
        selectedUserIds.clear();
        presenter.onAccompanyChanged(0, Math.max(newSize, 0));
        mode = MODE_NORMAL;
    }

    @Override
    public void showLoading() {
        // Empties the list and leaves delete mode before redrawing, so stale rows and selections
        // are not shown while a load is pending.
        accompanyList.clear();
        mode = MODE_NORMAL;
        refreshList();
    }

    @Override
    public void showEmpty() {
        refreshList();
    }

    @Override
    public void hideLoading() {
        refreshList();
    }

    @Override
    public void onAccompanyCount(int size) {
        LoadingDialog.dismissLoading(this);
        AppUtils.showRequestFailedToast(size);
        refreshList();
    }

    /**
     * 删除单条相伴记录
     */
    public final void deleteItem(int position) {
        // The position comes from the swipe menu and indexes accompanyList directly. The single
        // user id goes through the same presenter call as the bulk clear button, so success also
        // ends in showAccompanyNames.
        if (accompanyList != null && accompanyList.size() > 0) {
            LoadingDialog.getInstance(this).show();
            AccompanyTimeBean accompanyTimeBean = accompanyList.get(position);
            if (accompanyTimeBean != null) {
                ArrayList<String> strings = new ArrayList<>();
                strings.add(String.valueOf(accompanyTimeBean.toUser.getUserId()));
                presenter.onAccompanyNamesLoaded(strings);
            }
        }
    }

    public final void updateEmptyView() {
        if (accompanyList.size() == 0) {
            binding.failedView.setVisibility(View.VISIBLE);
        } else {
            binding.failedView.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the bottom bar and toolbar consistent with the list and mode. An empty list hides
     * every action. Normal mode shows the multi-select icon and enables swiping. Delete mode
     * disables swiping, shows the clear button and offers clear-all.
     */
    public final void updateBottomBar() {
        if (accompanyList.size() == 0) {
            binding.idClearButtom.setVisibility(View.GONE);
            binding.idBottomDesc.setVisibility(View.VISIBLE);
            binding.toolbar.hideRightIcon();
            binding.toolbar.hideRightText();
        } else {
            if (mode == MODE_NORMAL) {
                binding.recyclerView.setSwipeItemMenuEnabled(true);
                binding.idClearButtom.setVisibility(View.GONE);
                binding.idBottomDesc.setVisibility(View.VISIBLE);
                binding.toolbar.setRightIcon(R.mipmap.icon_select_mu, new Consumer<View>() {
                    @Override
                    public void accept(View v) throws Exception {
                        // Entering delete mode only changes the flag; refreshList rebinds every
                        // row so each one shows its select button.
                        mode = MODE_DELETE; //删除模式
                        refreshList();
                    }
                });
            } else {
                binding.recyclerView.setSwipeItemMenuEnabled(false);
                binding.idClearButtom.setVisibility(View.VISIBLE);
                binding.idBottomDesc.setVisibility(View.GONE);
                binding.toolbar.setRightText("一键清理", new Consumer<View>() {
                    @Override
                    public void accept(View v) throws Exception {
                        TwoButtonDialog dialog = new TwoButtonDialog(AccompanyTimeActivity.this);
                        dialog.setExtraText("你确定清空所有相伴榜吗？");
                        dialog.setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirm(TwoButtonDialog dialog) {
                                LoadingDialog.getInstance(AccompanyTimeActivity.this).show();
                                presenter.clear();
                            }
                        });
                        dialog.show();
                        refreshList();
                    }
                });
            }
            // Closes any swipe menu left open, because the swipe state may have just been disabled
            // or the rows rebound.
            binding.recyclerView.smoothCloseMenu();
        }

    }

    /**
     * Common redraw after most callbacks. It dismisses loading, rebinds all rows, and updates the
     * empty view. It then clears the selection before updateDeleteButton, which leaves the clear
     * button disabled. Finally it ends both refresh animations and rebuilds the bottom bar for the
     * current mode.
     */
    public final void refreshList() {
        LoadingDialog.dismissLoading(this);
        adapter.notifyDataSetChanged();
        updateEmptyView();
        selectedUserIds.clear();
        updateDeleteButton();
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        updateBottomBar();
    }

    /**
     * The clear button is enabled only while at least one user is selected.
     */
    public final void updateDeleteButton() {
        if (selectedUserIds.size() > 0) {
            binding.idClearButtom.setEnabled(true);
        } else {
            binding.idClearButtom.setEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking for analytics; the start here pairs with the end in onPause, under the
        // same page name.
        MobclickAgent.onPageStart("FriendApplyListFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FriendApplyListFragment");
    }

    @Override
    public void showRoomStatus(int position) {
        AccompanyTimeBean accompanyTimeBean = accompanyList.get(position);
        if (FriendManager.getInstance().getAppliedUserIds().remove(Integer.valueOf(accompanyTimeBean.toUser.getUserId()))) {
            SpUtils.getInstance().putObject("ALREADY_APPLY_USER_ID_LIST" + SessionManager.getInstance().getSelfUser().userId, FriendManager.getInstance().getAppliedUserIds());
        }
        if (ImSwitchManager.INSTANCE.isSwitchEnabled()) {
            FriendManager2.getInstance().sendBecomeFriendMessage(accompanyTimeBean.toUser.getUserId(), System.currentTimeMillis());
        }
        ObservableUtils.runDelayed(new Runnable() {
            @Override
            public void run() {
                refreshList();
            }
        }, 500);
    }

    @Override
    public void showEditSuccess() {
        refreshList();
    }

    @Override
    public void showEditStatus(int status) {
        AppUtils.showRequestFailedToast(status);
        refreshList();
    }

    @Override
    public void showRoomCount(int status) {
    }

    @Override
    public void showRoomLevel(int status) {
    }

    @Override
    public void showRoomEmpty() {
    }

    @Override
    public void showRoomCapacity(int status) {
    }

    @Override
    public void showRoomType(int status) {
        LoadingDialog.getInstance(this).dismiss();
        switch (status) {
            case 30004:
            case 30006:
                ToastHelper.showShortResource(R.string.apply_already_expired);
                break;
            case 30013:
                ToastHelper.showShortResource(R.string.friend_max_desc);
                break;
            case 30014:
                ToastHelper.showShortResource(R.string.other_friend_max_desc);
                break;
            default:
                AppUtils.showRequestFailedToast(status);
        }
    }

    /**
     * Binds one ranking row. It reads the activity's mode and selectedUserIds, and toggles
     * selection through the outer adapter.
     */
    public class AccompanyViewHolder extends BaseViewHolder2<AccompanyTimeBean, AccompanyTimeContentBinding> {

        public AccompanyViewHolder(AccompanyTimeContentBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(final AccompanyTimeBean bean, int position) {
            // The four relation checks are tried in order and the first match wins. Each branch
            // sets the visibility of all four relation views, because recycled holders keep the
            // state from their previous row.
            UserInfo user = bean.toUser;
            if (FriendManager2.getInstance().hasFriend(user.getUserId())) {
                binding.stateText.setVisibility(View.GONE);
                binding.tvYourCp.setVisibility(View.VISIBLE);
                binding.tvYourCp.setText(AppConfigHolder.getInstance().getUiConfig().getYourRelationLabel(user.getSex()));
                binding.tvCp.setVisibility(View.GONE);
                binding.tvRecombine.setVisibility(View.GONE);
            } else if (FriendListManager.getInstance().isFriend(user.getUserId())) {
                binding.stateText.setVisibility(View.GONE);
                binding.tvYourCp.setVisibility(View.GONE);
                binding.tvCp.setVisibility(View.GONE);
                binding.tvRecombine.setVisibility(View.VISIBLE);
                ClickUtils.setOnClick(binding.tvRecombine, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        ComplexSubmitPopup instance = new ComplexSubmitPopup(AccompanyTimeActivity.this);
                        // Restores any draft saved for this user before showing the popup. Sending
                        // forwards the content, labels and time to the edit presenter, whose
                        // result returns through showEditSuccess or showEditStatus.
                        instance.restoreDraft(user.getUserId() + "", new ComplexSubmitPopup.SendListener() {
                            @Override
                            public void onSend(PopupWindow popupWindow, String content, List<ComplexSubmitBean> labelIds, int time) {
                                LoadingDialog.getInstance(AccompanyTimeActivity.this).show();
                                friendPresenter.onEditPopup(popupWindow, user.getUserId(), 1, content, labelIds, time);
                            }
                        });
                        instance.showAt(binding.tvRecombine);
                    }
                });
            } else if (FriendManager.getInstance().isFriend(user.getUserId())) {
                binding.tvYourCp.setVisibility(View.GONE);
                binding.tvCp.setVisibility(View.GONE);
                binding.tvRecombine.setVisibility(View.GONE);
                binding.stateText.setVisibility(View.VISIBLE);
                binding.stateText.setSelected(true);
                ClickUtils.setOnClick(binding.stateText, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // The row position is passed along so that showRoomStatus can find this
                        // entry again once the request completes.
                        applyPresenter.onRoomError(user.getUserId() + "", position, "");
                    }
                });
            } else {
                binding.stateText.setVisibility(View.GONE);
                binding.tvYourCp.setVisibility(View.GONE);
                binding.tvCp.setVisibility(View.VISIBLE);
                //已申请
                if (FriendManager.getInstance().isApplyPending(user.getUserId())) {
                    binding.tvCp.setEnabled(false);
                    binding.tvCp.setText(R.string.already_apply);
                } else {
                    binding.tvCp.setEnabled(true);
                    binding.tvCp.setText(AppConfigHolder.getInstance().getUiConfig().getCpRelationLabel(user.getSex()));
                }
                ClickUtils.setOnClick(binding.tvCp, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        LoadingDialog.getInstance(AccompanyTimeActivity.this).show();
                        friendPresenter.onEditResult(user.getUserId(), 1, "");
                    }
                });
                binding.tvRecombine.setVisibility(View.GONE);

            }
            ImageLoader2.loadImage(binding.picImage, ConfigUtils.toThumbnailUrl(user.getHeadPic()), R.mipmap.ic_pic_default_oval);
            ClickUtils.setOnClick(binding.getRoot(), new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    //选择模式
                    if (mode == MODE_DELETE) {
                        //处理点击选择逻辑
                        toggleSelection(bean, position);
                    }
                }
            });
            ClickUtils.setOnClick(binding.picImage, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    //选择模式
                    if (mode == MODE_DELETE) {
                        toggleSelection(bean, position);
                    } else {
                        RoomNavigator.openUserDetail(AccompanyTimeActivity.this, user.getUserId(), 0); //跳转
                    }
                }
            });
            binding.nameText.setText(user.getNickName());
            // Sex value 1 shows the male icon; any other value shows the female icon.
            binding.sexIcon.setImageResource(user.getSex() == 1 ? R.mipmap.ic_male : R.mipmap.ic_female);
            binding.accompanyTimeText.setText("相伴时长 " + TimeUtils.formatDuration(bean.time));
            binding.complexContentText.setVisibility(View.GONE);
            binding.cityLayout.setVisibility(View.VISIBLE);
            // Builds "age·constellation" from the birthday and appends "·city" only when a city is
            // set.
            String ageText = String.format(AppUtils.getStringRes(R.string.age_d), TimeUtils.getAge(user.getBirthday()));
            String constellation = TimeUtils.getConstellation(user.getBirthday());
            if (TextUtils.isEmpty(user.getCity())) {
                binding.cityText.setText(ageText + "·" + constellation);
            } else {
                binding.cityText.setText(ageText + "·" + constellation + "·" + user.getCity());
            }
            // order is zero-based: the text shows order+1, and orders 0 to 2 use medal images
            // instead, so order 3 displays "4".
            binding.tvNo.setText((bean.order + 1) + "");
            //显示前三名
            if (bean.order > 2) {
                binding.tvNo.setVisibility(View.VISIBLE);
                binding.ivNo.setVisibility(View.GONE);
            } else {
                binding.tvNo.setVisibility(View.GONE);
                binding.ivNo.setVisibility(View.VISIBLE);
                switch (bean.order) {
                    case 0:
                        binding.ivNo.setImageResource(R.mipmap.icon_no_one);
                        break;
                    case 1:
                        binding.ivNo.setImageResource(R.mipmap.icon_no_two);
                        break;
                    case 2:
                        binding.ivNo.setImageResource(R.mipmap.icon_no_three);
                        break;
                }
            }
            //默认模式
            if (mode == MODE_NORMAL) {
                binding.flRelationship.setVisibility(View.VISIBLE);
                binding.selectButtonView.setVisibility(View.GONE);
            } else { //选择模式
                binding.flRelationship.setVisibility(View.GONE);
                binding.selectButtonView.setVisibility(View.VISIBLE);
            }
            //处理多选状态
            String userId = bean.toUser.getUserId() + "";
            // Redraws the select state from selectedUserIds, because bind can run again for a
            // recycled holder or after notifyItemChanged.
            if (selectedUserIds.contains(userId)) {
                binding.selectButtonView.setSelected(true);
            } else {
                binding.selectButtonView.setSelected(false);
            }
            ClickUtils.setOnClick(binding.selectButtonView, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    toggleSelection(bean, position);
                }
            });
        }

        // 切换选中状态的方法
        public final void toggleSelection(AccompanyTimeBean bean, int position) {
            String userId = bean.toUser.getUserId() + "";
            if (selectedUserIds.contains(userId)) {
                selectedUserIds.remove(userId);
            } else {
                selectedUserIds.add(userId);
            }
            adapter.notifyItemChanged(position);
            updateDeleteButton();
        }
    }

    /**
     * Has a single view type and reads accompanyList live, so its item count always matches the
     * current list size.
     */
    public class AccompanyAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bind(accompanyList.get(position), position);
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            AccompanyTimeContentBinding itemBinding = AccompanyTimeContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new AccompanyViewHolder(itemBinding);
        }

        @Override
        public int getItemCount() {
            return accompanyList.size();
        }
    }

}
