/*
 * Shows a ranked list of users with how long each has accompanied the viewer, loaded page by page
 * through AccompanyPresenter, and lets the viewer greet, invite, accept or delete them. Most
 * presenter callbacks go through refreshList, which redraws the adapter, clears the selection and
 * rebuilds the title bar and bottom controls for the current mode. In MODE_NORMAL rows swipe to
 * reveal a delete item. In MODE_SELECT taps collect user ids in selectedUserIds for a batch
 * delete, or the whole list can be cleared. accompanyList is the shared backing list: onPageLoaded
 * fills it, and the adapter and delete paths read it by position.
 */
package com.telvavan.yindui.userCenter.activity;

import accompany.AccompanyContract;

import account.AccountManager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import apply.ApplyTimeCache;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.bean.AccompanyTimeBean;
import com.telvavan.yindui.userCenter.view.TryLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;

import databinding.AccompanyItemBinding;
import databinding.AccompanyTimeBinding;

import dialog.ConfirmDialog;
import dialog.LoadingDialog;

import friend.ApplyContract;
import friend.InviteContract;

import holder.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import manager.ApplyManager;
import manager.CpListLoader;
import manager.InviteManager;

import mvp.AccompanyPresenter;

import popup.InviteDialog;

import presenter.ApplyPresenterImpl;
import presenter.InvitePresenterImpl;

import rl.h_2;
import rl.k_2;
import rl.l_2;
import rl.m_2;

import user.UserManager;

import utils.ClickUtil;
import utils.DensityUtils;
import utils.DialogUtil;
import utils.ImageLoader;
import utils.LoginChecker;
import utils.PreferenceManager;
import utils.RequestUtil;
import utils.ResUtil;
import utils.TimeFormatter;
import utils.ToastUtils;

import wd.b_2;
import wd.d_2;

import web.UrlUtil;

public class AccompanyTimeActivity extends BaseActivity<AccompanyTimeBinding> implements AccompanyContract.AccompanyView, InviteContract.InviteView, ApplyContract.ApplyView {

    /**
     * Presenters are created in initViewAndData before the adapter is attached; view holders and
     * click handlers call them, so they must exist before any row binds.
     */
    private AccompanyPresenter accompanyPresenter;
    private InviteContract.InvitePresenter invitePresenter;
    private ApplyContract.ApplyPresenter applyPresenter;
    private AccompanyAdapter adapter;


    /**
     * Only equality against these two markers is checked, so their values matter only in being
     * different.
     */
    private final static int MODE_SELECT = 111;
    private final static int MODE_NORMAL = 222;

    /**
     * Read at bind time and in updateMenu, so after changing it the list must be redrawn through
     * refreshList for rows and title bar to follow.
     */
    private int mode = MODE_NORMAL;

    /**
     * Holds ids as strings of getUserId(), added and removed by toggleSelection; the delete button
     * passes this list to deleteUsers, and refreshList empties it.
     */
    public List<String> selectedUserIds = new ArrayList<>();


    /**
     * Views are reused, so bind sets the visibility of every action button in each branch and
     * rebinds every click handler, letting the handlers capture the current row's data and
     * position.
     */
    public class AccompanyViewHolder extends BaseViewHolder<AccompanyTimeBean, AccompanyItemBinding> {

        public AccompanyViewHolder(AccompanyItemBinding viewBinding) {
            super(viewBinding);
        }


        /**
         * Adds the row's id if absent and removes it if present, so a second tap undoes the first
         * and no id is stored twice. The row is then rebound to update its checkbox, and the
         * delete button follows the new count.
         */
        private void toggleSelection(AccompanyTimeBean data, int position) {
            String userId = data.toUser.getUserId() + "";
            if (selectedUserIds.contains(userId)) {
                selectedUserIds.remove(userId);
            } else {
                selectedUserIds.add(userId);
            }
            adapter.notifyItemChanged(position);
            updateDeleteButtonState();
        }

        @Override
        public void bind(AccompanyTimeBean data, int position) {
            UserInfo user = data.toUser;

            // Buttons follow the first matching state, checked in this order: a CP user shows only
            // a status label, an incoming request shows the invite button, a pending invitation
            // shows the accept button, and anything else shows the apply button.
            if (CpListLoader.getInstance().isCpUser(user.getUserId())) {
                binding.acceptButton.setVisibility(View.GONE);
                binding.statusText.setVisibility(View.VISIBLE);
                binding.statusText.setText(AccountManager.getInstance().getUserConfig().getSexLabel(user.getSex()));
                binding.inviteButton.setVisibility(View.GONE);
                binding.applyButton.setVisibility(View.GONE);
            } else if (InviteManager.getInstance().hasIncomingRequest(user.getUserId())) {
                binding.acceptButton.setVisibility(View.GONE);
                binding.statusText.setVisibility(View.GONE);
                binding.applyButton.setVisibility(View.GONE);
                binding.inviteButton.setVisibility(View.VISIBLE);
                ClickUtil.bindClick(binding.inviteButton, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        InviteDialog dialog = new InviteDialog(AccompanyTimeActivity.this);
                        dialog.setOnSendListener(new InviteDialog.OnSendListener() {
                            @Override
                            public void onSend(String complexContent) {
                                // If the login check fails the invite is not sent and no loading
                                // dialog appears; otherwise the loading dialog is shown before the
                                // request goes out.
                                if (!LoginChecker.getInstance().checkLogin(AccompanyTimeActivity.this, false)) {

                                    return;
                                }
                                LoadingDialog.create(AccompanyTimeActivity.this).show();
                                invitePresenter.sendInvite(user.getUserId(), 1, complexContent);
                            }
                        });
                        dialog.showAt(binding.inviteButton);
                    }
                });
            } else if (ApplyManager.getInstance().hasInvitation(user.getUserId())) {
                binding.statusText.setVisibility(View.GONE);
                binding.applyButton.setVisibility(View.GONE);
                binding.inviteButton.setVisibility(View.GONE);
                binding.acceptButton.setVisibility(View.VISIBLE);
                binding.acceptButton.setSelected(true);
                ClickUtil.bindClick(binding.acceptButton, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        applyPresenter.acceptApply(user.getUserId() + "", position, "");
                    }
                });
            } else {
                binding.acceptButton.setVisibility(View.GONE);
                binding.statusText.setVisibility(View.GONE);
                binding.applyButton.setVisibility(View.VISIBLE);
                // A user already applied to gets a disabled button with the already_apply text, so
                // no repeat request starts from this row; otherwise the label is the greeting text
                // for the user's sex.
                if (ApplyManager.getInstance().isApplied(user.getUserId())) {
                    binding.applyButton.setEnabled(false);
                    binding.applyButton.setText(R.string.already_apply);
                } else {
                    binding.applyButton.setEnabled(true);
                    binding.applyButton.setText(AccountManager.getInstance().getUserConfig().getGreetText(user.getSex()));
                }

                ClickUtil.bindClick(binding.applyButton, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (!LoginChecker.getInstance().checkLogin(AccompanyTimeActivity.this, false)) {

                            return;
                        }
                        LoadingDialog.create(AccompanyTimeActivity.this).show();
                        // Same request as the invite dialog, but with an empty message.
                        invitePresenter.sendInvite(user.getUserId(), 1, "");
                    }
                });

                binding.inviteButton.setVisibility(View.GONE);


            }

            ImageLoader.load(binding.avatar, UrlUtil.getImageUrl(user.getHeadPic()), R.mipmap.ic_pic_default_oval);

            // Row taps matter only in select mode; in normal mode the row ignores them and the
            // avatar opens the user card instead.
            ClickUtil.bindClick(binding.getRoot(), new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (mode == MODE_SELECT) {
                        toggleSelection(data, position);
                    }
                }
            });

            ClickUtil.bindClick(binding.avatar, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (mode == MODE_SELECT) {
                        toggleSelection(data, position);
                    } else {
                        DialogUtil.showUserCard(AccompanyTimeActivity.this, user.getUserId(), 0);
                    }
                }
            });

            binding.nicknameText.setText(user.getNickName());
            // Sex value 1 picks the male icon; every other value shows the female icon.
            binding.genderIcon.setImageResource(user.getSex() == 1 ?
                    R.mipmap.ic_male : R.mipmap.ic_female);
            binding.durationText.setText("相伴时长 " + TimeFormatter.formatDuration(data.time));
            binding.tagView.setVisibility(View.GONE);
            binding.infoLayout.setVisibility(View.VISIBLE);

            // Joins age and constellation with a middle dot and appends the city only when it is
            // non-empty, so a city gives three parts and no city gives two.
            String age = String.format(ResUtil.getString(R.string.age_d), TimeFormatter.getAge(user.getBirthday()));
            String constellation = TimeFormatter.getConstellation(user.getBirthday());
            if (TextUtils.isEmpty(user.getCity())) {
                binding.detailText.setText(age + "·" + constellation);
            } else {
                binding.detailText.setText(age + "·" + constellation + "·" + user.getCity());
            }


            // order is zero-based: orders 0 to 2 show one of three rank icons and hide the number,
            // and larger orders show order + 1 as text, e.g. order 5 displays 6.
            binding.rankText.setText((data.order + 1) + "");

            if (data.order > 2) {
                binding.rankText.setVisibility(View.VISIBLE);
                binding.rankIcon.setVisibility(View.GONE);
            } else {
                binding.rankText.setVisibility(View.GONE);
                binding.rankIcon.setVisibility(View.VISIBLE);
                switch (data.order) {
                    case 0:
                        binding.rankIcon.setImageResource(R.mipmap.icon_no_one);
                        break;
                    case 1:
                        binding.rankIcon.setImageResource(R.mipmap.icon_no_two);
                        break;
                    case 2:
                        binding.rankIcon.setImageResource(R.mipmap.icon_no_three);
                        break;
                }
            }

            // Normal mode shows the action buttons and hides the checkbox; select mode swaps them,
            // so all rows change together once the list is redrawn after a mode flip.
            if (mode == MODE_NORMAL) {
                binding.normalActions.setVisibility(View.VISIBLE);
                binding.selectCheckBox.setVisibility(View.GONE);
            } else {
                binding.normalActions.setVisibility(View.GONE);
                binding.selectCheckBox.setVisibility(View.VISIBLE);
            }

            // Checkbox state is derived from selectedUserIds on every bind rather than kept in the
            // view, so a recycled row never carries another row's selection.
            String userId = data.toUser.getUserId() + "";
            if (selectedUserIds.contains(userId)) {
                binding.selectCheckBox.setSelected(true);
            } else {
                binding.selectCheckBox.setSelected(false);
            }

            ClickUtil.bindClick(binding.selectCheckBox, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    toggleSelection(data, position);
                }
            });

        }
    }


    /**
     * Backed directly by accompanyList with a single view type; every row is an
     * AccompanyViewHolder whose bind receives the list item at the same position.
     */
    public class AccompanyAdapter extends RecyclerView.Adapter<BaseViewHolder> {


        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            holder.bind(accompanyList.get(position), position);
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AccompanyViewHolder(AccompanyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            return accompanyList.size();
        }
    }


    /**
     * Shared by the adapter, the delete paths and the paging callbacks; onPageLoaded replaces it
     * when startIndex is 0 and appends to it otherwise.
     */
    private List<AccompanyTimeBean> accompanyList = new ArrayList<>();

    /**
     * Called with the adapter position from the swipe menu. It returns early on an empty list;
     * otherwise it shows a loading dialog and asks the presenter to delete a one-element id list
     * for that row.
     */
    private void deleteAccompanyAt(int position) {
        if (accompanyList == null || accompanyList.size() <= 0) {
            return;
        }
        LoadingDialog.create(this).show();
        AccompanyTimeBean item = accompanyList.get(position);
        if (item != null) {
            List<String> ids = new ArrayList<>();
            ids.add(item.toUser.getUserId() + "");
            accompanyPresenter.deleteUsers(ids);
        }
    }

    private void updateEmptyState() {
        if (accompanyList.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the bottom and title controls from list size and mode. An empty list removes the
     * right-hand title action. Normal mode enables swipe menus and offers an icon that enters
     * select mode. Select mode disables swiping, shows the delete button and offers a clear-all
     * action behind a confirmation dialog.
     */
    private void updateMenu() {
        if (accompanyList.size() == 0) {
            binding.deleteButton.setVisibility(View.GONE);
            binding.bottomBar.setVisibility(View.VISIBLE);
            binding.titleBar.clearRight();
            binding.titleBar.hideRight();
        } else {
            if (mode == MODE_NORMAL) {
                binding.recyclerView.setSwipeItemMenuEnabled(true);
                binding.deleteButton.setVisibility(View.GONE);
                binding.bottomBar.setVisibility(View.VISIBLE);
                binding.titleBar.setRightIcon(R.mipmap.icon_select_mu, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        mode = MODE_SELECT;
                        refreshList();
                    }
                });
            } else {
                binding.recyclerView.setSwipeItemMenuEnabled(false);
                binding.deleteButton.setVisibility(View.VISIBLE);
                binding.bottomBar.setVisibility(View.GONE);
                binding.titleBar.setRightText("一键清理", new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        ConfirmDialog dialog = new ConfirmDialog(AccompanyTimeActivity.this);
                        dialog.setMessage("你确定清空所有相伴榜吗？");
                        dialog.setOnConfirmListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm(ConfirmDialog dialog) {
                                LoadingDialog.create(AccompanyTimeActivity.this).show();
                                // Only a confirmed dialog sends the clear request; onListCleared
                                // then empties accompanyList locally.
                                accompanyPresenter.clear();
                            }
                        });
                        dialog.show();

                        refreshList();
                    }
                });
            }
        }
        binding.recyclerView.h2();
    }

    /**
     * Central redraw used by most callbacks. It also dismisses the loading dialog and drops the
     * selection, so each reload or mode switch starts with nothing selected and the delete button
     * disabled. It then rebuilds the menus for the current mode.
     */
    private void refreshList() {
        LoadingDialog.dismiss(this);
        adapter.notifyDataSetChanged();
        updateEmptyState();
        selectedUserIds.clear();
        updateDeleteButtonState();
        binding.refreshLayout.g();
        binding.refreshLayout.N();
        updateMenu();
    }

    private void updateDeleteButtonState() {
        if (selectedUserIds.size() > 0) {
            binding.deleteButton.setEnabled(true);
        } else {
            binding.deleteButton.setEnabled(false);
        }
    }

    @Override
    public void onDeleteSucceeded(List<String> ids) {
        // Reloads from index 0 with a count equal to the old size minus the selection, floored at
        // 0; e.g. 12 rows with 3 selected reload 9 rows. The selection is cleared and the mode
        // reset here, and the redraw comes when the page reaches onPageLoaded.
        int count = accompanyList.size() - selectedUserIds.size();
        selectedUserIds.clear();
        accompanyPresenter.loadAccompanyList(0, count <= 0 ? 0 : count);
        mode = MODE_NORMAL;
    }

    /**
     * Errors and retries fall back to refreshList, so the loading dialog is dismissed and the
     * controls are rebuilt.
     */
    @Override
    public void onRequestError(int code) {
        ResUtil.handleErrorCode(code);
        refreshList();
    }

    @Override
    public void onNetworkRetry() {
        refreshList();
    }

    @Override
    public void onListCleared() {
        accompanyList.clear();
        mode = MODE_NORMAL;
        refreshList();
    }

    @Override
    public void onItemApplyCancelled(int itemPosition) {
        // Looks up the row by the reported position to get the user id.
        AccompanyTimeBean data = accompanyList.get(itemPosition);
        int userId = data.toUser.getUserId();
        // Boxing selects the remove(Object) overload, which returns whether the id was present;
        // only then is the updated collection written to preferences under a key suffixed with the
        // current user's id.
        if (ApplyManager.getInstance().getAppliedUserIds().remove(Integer.valueOf(userId))) {
            PreferenceManager.getInstance().put(
                    "ALREADY_APPLY_USER_ID_LIST" + UserManager.getInstance().getCurrentUser().userId,
                    ApplyManager.getInstance().getAppliedUserIds());
        }


        // Records the current time as this user's apply time in ApplyTimeCache.
        ApplyTimeCache.getInstance().setApplyTime(data.toUser.getUserId(), System.currentTimeMillis());

        // The redraw is posted with a 500 ms delay argument rather than run at once.
        RequestUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshList();
            }
        }, 500L);
    }

    @Override
    public void onRequestFailed(int code) {
        LoadingDialog.dismiss(this);
        ResUtil.handleErrorCode(code);
        refreshList();
    }

    @Override
    public void onPageLoaded(int startIndex, PageBean<AccompanyTimeBean> pageBean) {
        // startIndex 0 marks a fresh load and replaces the list; any other start appends, e.g. a
        // page starting at 50 lands behind the first 50 rows.
        if (startIndex == 0) {
            accompanyList.clear();
        }
        accompanyList.addAll(pageBean.getList());
        refreshList();
    }

    @Override
    public void onInviteSent() {
        refreshList();
    }

    @Override
    public void onRefreshSucceeded() {
        refreshList();
    }

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        accompanyPresenter = new AccompanyPresenter(this);
        invitePresenter = new InvitePresenterImpl(this);
        applyPresenter = new ApplyPresenterImpl(this);

        binding.recyclerView.setLayoutManager(new TryLinearLayoutManager(this, RecyclerView.VERTICAL, false));


        // Every row gets one right-side item built from the delete string and two color resources;
        // a tap on it goes to deleteAccompanyAt with the adapter position.
        l_2 swipeMenuCreator = new l_2() {

            @Override
            public void a(rl.j_2 leftMenu, rl.j_2 rightMenu, int position) {

                m_2 deleteItem = new m_2(AccompanyTimeActivity.this);
                deleteItem.z(DensityUtils.dp2px(80.0F));
                deleteItem.o(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.k(R.color.c_e03520);
                deleteItem.u(ResUtil.getColor(R.color.c_text_main_color));
                deleteItem.s(getString(R.string.delete));

                rightMenu.a(deleteItem);
            }
        };

        binding.recyclerView.setSwipeMenuCreator(swipeMenuCreator);

        binding.recyclerView.setOnItemMenuClickListener(new h_2() {
            @Override
            public void a(k_2 menuBridge, int adapterPosition) {
                deleteAccompanyAt(adapterPosition);
            }
        });

        adapter = new AccompanyAdapter();
        binding.recyclerView.setAdapter(adapter);

        // The first callback reloads 50 rows from index 0; the second asks for 50 more starting at
        // the current list size, which onPageLoaded appends.
        binding.refreshLayout.n0(new d_2() {
            @Override
            public void m(@NonNull sd.j_2 refreshLayout) {
                accompanyPresenter.loadAccompanyList(0, 50);
            }
        });

        binding.refreshLayout.U(new b_2() {
            @Override
            public void g(@NonNull sd.j_2 refreshLayout) {
                accompanyPresenter.loadAccompanyList(accompanyList.size(), 50);
            }
        });

        binding.refreshLayout.y();

        // Batch delete sends the current selection; success is handled in onDeleteSucceeded.
        ClickUtil.bindClick(binding.deleteButton, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                LoadingDialog.create(AccompanyTimeActivity.this).show();
                accompanyPresenter.deleteUsers(selectedUserIds);
            }
        });

    }

    @Override
    public AccompanyTimeBinding createBinding() {
        return AccompanyTimeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        // Back leaves select mode first; only a back press in normal mode closes the activity.
        if (mode == MODE_SELECT) {
            mode = MODE_NORMAL;
            refreshList();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The refusal and failure callbacks of the apply view are empty, so these outcomes leave the
     * list as it is.
     */
    @Override
    public void onApplyRefused() {

    }

    @Override
    public void onItemApplyRefused(int itemPosition) {

    }

    @Override
    public void onCancelApplyFailed(int code) {

    }

    @Override
    public void onRefuseApplyFailed(int code) {

    }




    /**
     * Umeng analytics page timing pairs onPageStart in onResume with onPageEnd here, under the
     * same fixed page name.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FriendApplyListFragment");

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("FriendApplyListFragment");
    }

    @Override
    public void setActionBar(@Nullable Toolbar toolbar) {
        super.setActionBar(toolbar);
    }


    @Override
    public void onInviteError(int code) {
        LoadingDialog.create(this).dismiss();
        // Codes 30004 and 30006 share one message, 30013 and 30014 each have their own, and any
        // other code goes to the shared error handler.
        switch (code) {
            case 30004:
            case 30006:
                ToastUtils.showToast(R.string.apply_already_expired);
                break;
            case 30013:
                ToastUtils.showToast(R.string.friend_max_desc);
                break;
            case 30014:
                ToastUtils.showToast(R.string.other_friend_max_desc);
                break;
            default:
                ResUtil.handleErrorCode(code);
                break;
        }
    }

}
