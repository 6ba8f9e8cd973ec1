/*
 * Shows a ranked list of users, each with an accompany duration, in a RecyclerView tab page. Each
 * row shows an avatar, name, age and constellation, duration, a rank badge and one relation
 * action, picked by asking three friend managers in a fixed order. Select mode swaps those actions
 * for checkboxes, and the checked user ids in selectedIds go to the presenter. A strip above the
 * list shows new entries from NewAccompanyManager. Tapping the strip scrolls to the first matching
 * row and flashes its highlight. Almost every presenter callback ends in refreshList, which
 * redraws the rows, clears the selection and rebuilds the toolbar and bottom buttons for the
 * current mode.
 */
package app.accompany;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AccompanyTimeContentBinding;
import app.binding.FragmentAccompanyTimeBinding;
import app.config.AppConfigHolder;
import app.config2.ConfigUtils;
import app.contract2.ComplexEditContract;
import app.contract2.RoomSettingsContract;
import app.dialog2.LoadingDialog;
import app.dialog2.TwoButtonDialog;
import app.gift.FriendListManager;
import app.gift.FriendManager;
import app.gift.FriendManager2;
import app.gift.NewAccompanyManager;
import app.gift.panel.ComplexSubmitPopup;
import app.gift.panel.NoSnapScroller;
import app.home.MessagesFragment;
import app.presenter.ComplexSubmitPresenter;
import app.presenter.RelationPresenter;
import app.presenter5.AccompanyTimePresenter;
import app.service.ImSwitchManager;
import app.session.SessionManager;
import app.ui.base.BaseFragment;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.userpanel.AccompanyContract;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.ObservableUtils;
import app.util.RoomNavigator;
import app.util.SpUtils;
import app.util.TimeUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import chat.menu.ListPopup;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.common.views.NiceImageView;
import com.branebex.kuoquan.friend.bean.ComplexSubmitBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.bean.AccompanyTimeBean;
import com.branebex.kuoquan.userCenter.bean.NewAccompanyBean;
import com.branebex.kuoquan.userCenter.view.TryLinearLayoutManager;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements three view contracts so the presenters built in initView can call back into it. As a
 * Consumer<View>, it also handles clicks for the three views wired at the top of initView.
 */
public class AccompanyFragment extends BaseFragment<FragmentAccompanyTimeBinding> implements AccompanyContract.AccompanyView, ComplexEditContract.ComplexEditView, RoomSettingsContract.RoomSettingsView, Consumer<View>, MessagesFragment.TabPage {

    public static final int MODE_SELECT = 111;
    public static final int MODE_NORMAL = 222;

    /**
     * Read by updateActionButtons and by every row bind. Each path that leaves select mode sets it
     * back to MODE_NORMAL before calling refreshList.
     */
    public int mode = MODE_NORMAL;

    /**
     * User ids kept as decimal strings and matched with contains. refreshList empties this list,
     * so a selection lasts only until the next refresh.
     */
    public List<String> selectedIds = new ArrayList<>();

    /**
     * Backing list read directly by the adapter. A page with status 0 replaces it, and any other
     * page is appended, so notify the adapter after every change.
     */
    public List<AccompanyTimeBean> accompanyList = new ArrayList<>();
    public BaseToolBar toolBar;
    public AccompanyAdapter adapter;
    public AccompanyTimePresenter presenter;
    public ComplexEditContract.ComplexEditListener applyHelper;
    public RoomSettingsContract.RoomSettingsListener inviteHelper;
    /**
     * Set by scrollToMatch so that rows bound next play the highlight animation. Cleared one
     * second after an animation starts, and also by onSelected and exitSelectMode.
     */
    public boolean scrolling;

    /**
     * Snapshot taken by refreshNewAccompanys. After onDeselected sets it to null, no row is
     * highlighted and findMatchIndex returns 0.
     */
    public List<NewAccompanyBean> newAccompanys;

    /**
     * The toolbar stays hidden until the tab is selected. The no-argument constructor leaves
     * toolBar null, yet onSelected, onDeselected and updateActionButtons all dereference it.
     */
    public AccompanyFragment(BaseToolBar toolBar) {
        this.toolBar = toolBar;
        this.toolBar.setVisibility(View.GONE);
        this.toolBar.hideBackIcon();
    }

    public AccompanyFragment() {
    }

    // Up to ten avatars; the eleventh slot shows the total count instead
    public final void addHeadAvatar(String avatar, int count) {
        // Example: with 15 new entries, children 0 to 9 show avatars, child 10 shows "15" with the
        // count suffix, and the last four calls return here.
        int childCount = binding.llnewAccompanys.getChildCount();
        if (childCount >= 11) {
            return;
        }
        // Inflating against the LinearLayout parent without attaching gives the view
        // LinearLayout.LayoutParams, which makes the cast below valid.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_connect_cp, binding.llnewAccompanys, false);
        view.measure(0, 0);
        NiceImageView head_view = view.findViewById(R.id.id_pic);
        TextView num_view = view.findViewById(R.id.tv_num);
        num_view.setVisibility(View.GONE);

        // Only the first avatar drops its left margin, so the strip starts flush with its
        // container.
        if (childCount == 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.leftMargin = 0;
            view.setLayoutParams(layoutParams);
        }

        // The count shown is the total size of the list passed in by the caller, not this avatar's
        // position.
        if (childCount == 10) {
            num_view.setVisibility(View.VISIBLE);
            num_view.setText(count + "人");
        } else {
            ImageLoader2.loadImage(head_view, ConfigUtils.toThumbnailUrl(avatar));
        }
        binding.llnewAccompanys.addView(view);
    }

    public void refreshNewAccompanys() {
        // Removing the old views first stops avatars from piling up across calls. Without it, the
        // 11-child cap would also stop new ones from being added.
        binding.llnewAccompanys.removeAllViews();

        // This assignment is the snapshot that bindData and findMatchIndex compare rows against.
        newAccompanys = NewAccompanyManager.getInstance().getNewAccompanys();

        if (newAccompanys.size() > 0) {
            for (NewAccompanyBean accompanyBean : newAccompanys) {
                addHeadAvatar(accompanyBean.headPic, newAccompanys.size());
            }
            binding.llNewAccompanysContainer.setVisibility(View.VISIBLE);
        } else {
            binding.llNewAccompanysContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSelected() {
        // Clearing the flag stops rows bound during the reload from replaying the flash animation.
        scrolling = false;
        refreshNewAccompanys();

        toolBar.setVisibility(View.VISIBLE);

        // The loading dialog is dismissed in refreshList or showAccompanyPage once the presenter
        // answers this request.
        LoadingDialog.showLoading(getActivity());
        // onSelected dereferences the presenter, so it relies on initView having run first.
        presenter.onAccompanyChanged(0, 200);
        mode = MODE_NORMAL;
    }

    @Override
    public void onDeselected() {
        // Dropping the snapshot removes the row highlights on the rebind that refreshList triggers
        // below.
        newAccompanys = null;

        toolBar.setVisibility(View.GONE);
        mode = MODE_NORMAL;
        refreshList();
    }


    @Override
    public void initView() {

        DrawableBuilder.create()
                .setSolidColorRes(R.color.c_1affffff)
                .setRadius(8)
                .buildDrawable(binding.flBottomDesc);

        // These three views send their clicks to accept(View) at the end of the class.
        ClickUtils.setOnClick(binding.llNewAccompanysContainer, this);
        ClickUtils.setOnClick(binding.ivDescClose, this);
        ClickUtils.setOnClick(binding.vSelectButtom, this);

        // Each helper receives this fragment as its view and reports results through the callbacks
        // below.
        presenter = new AccompanyTimePresenter(this);
        applyHelper = new ComplexSubmitPresenter(this);
        inviteHelper = new RelationPresenter(this);
        binding.recyclerView.setLayoutManager(new TryLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new AccompanyAdapter();
        binding.recyclerView.setAdapter(adapter);

        // When every row is selected, a confirmation dialog appears first. Otherwise the ids go
        // straight to the presenter. Example: 5 of 5 selected shows the dialog, while 3 of 5 sends
        // at once.
        ClickUtils.setOnClick(binding.idClearButtom, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (selectedIds.size() == accompanyList.size()) {
                    TwoButtonDialog twoButtonDialog = new TwoButtonDialog(getActivity());
                    twoButtonDialog.setCanceledOnTouchOutside(false);
                    twoButtonDialog.setExtraText("确定清空所有相伴榜吗?");
                    twoButtonDialog.setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirm(TwoButtonDialog dlg) {
                            presenter.onAccompanyNamesLoaded(selectedIds);
                            LoadingDialog.getInstance(getActivity()).show();
                        }
                    }).show();
                } else {
                    presenter.onAccompanyNamesLoaded(selectedIds);
                    LoadingDialog.getInstance(getActivity()).show();
                }
            }
        });
    }

    @Override
    public FragmentAccompanyTimeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAccompanyTimeBinding.inflate(getLayoutInflater());
    }

    /**
     * The clear button is enabled only when at least one id is selected. The select-all view shows
     * as selected when the counts match, which includes an empty list with no selection, where 0
     * equals 0.
     */
    public final void refreshSelectAll() {
        if (selectedIds.size() > 0) {
            binding.idClearButtom.setEnabled(true);
        } else {
            binding.idClearButtom.setEnabled(false);
        }

        if (selectedIds.size() == accompanyList.size()) {
            binding.vSelectButtom.setSelected(true);
        } else {
            binding.vSelectButtom.setSelected(false);
        }
    }

    /**
     * This is the single redraw point that almost every callback uses. RecyclerView rebinds rows
     * on a later layout pass, after the clear below, so the rows come back unselected.
     */
    public final void refreshList() {

        LoadingDialog.dismissLoading(getActivity());
        adapter.notifyDataSetChanged();
        updateEmptyView();
        selectedIds.clear();
        updateActionButtons();
    }

    public final void updateEmptyView() {
        if (accompanyList.size() == 0) {
            binding.failedView.setVisibility(View.VISIBLE);
        } else {
            binding.failedView.setVisibility(View.GONE);
        }
    }

    /**
     * With no rows, both toolbar menus are hidden and the description shows, whatever the mode is.
     */
    public final void updateActionButtons() {
        if (accompanyList.size() == 0) {
            binding.llClearButtom.setVisibility(View.GONE);
            binding.flBottomDesc.setVisibility(View.VISIBLE);
            toolBar.hideMenuText();
            toolBar.hideMenuIcon();
            return;
        }

        if (mode == MODE_NORMAL) {
            binding.llClearButtom.setVisibility(View.GONE);
            binding.flBottomDesc.setVisibility(View.VISIBLE);
            // The icon enters select mode. The rows then rebind with checkboxes and the bottom bar
            // switches to the clear button.
            toolBar.setMenuIcon(R.mipmap.ic_forget, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    mode = MODE_SELECT;
                    refreshSelectAll();
                    refreshList();
                }
            });
        } else { // MODE_SELECT
            binding.llClearButtom.setVisibility(View.VISIBLE);
            binding.flBottomDesc.setVisibility(View.GONE);
            // In select mode the toolbar shows a cancel text instead, and it leads back to normal
            // mode.
            toolBar.setMenuText("取消", new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    exitSelectMode();
                }
            });
        }
    }

    /**
     * Detects select mode by the clear bar's visibility rather than by the mode field. Returns
     * true only when the press was used to leave select mode. Any throwable is swallowed and
     * reported as not handled.
     */
    public boolean handleBack() {
        try {
            if (binding.llClearButtom.getVisibility() == View.VISIBLE) {
                exitSelectMode();
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }


    /**
     * Restores the normal layout like onSelected does, but sends no new request to the presenter.
     */
    public final void exitSelectMode() {
        scrolling = false;
        refreshNewAccompanys();
        toolBar.setVisibility(View.VISIBLE);
        mode = MODE_NORMAL;
        refreshList();
    }

    @Override
    public void onAccompanyCount(int unreadCount) {
        LoadingDialog.dismissLoading(getActivity());
        AppUtils.showRequestFailedToast(unreadCount);
        refreshList();
    }

    @Override
    public void showAccompanyNames(List<String> ids) {
        // The selection is cleared and the first page is requested again. The loading dialog shown
        // by the clear click stays up until that page arrives.
        selectedIds.clear();
        presenter.onAccompanyChanged(0, 200);
        mode = MODE_NORMAL;
    }

    @Override
    public void showEditStatus(int errorNo) {
        AppUtils.showRequestFailedToast(errorNo);
        refreshList();
    }

    @Override
    public void showEditSuccess() {
        refreshList();
    }

    @Override
    public void showEmpty() {
        refreshList();
        LoadingDialog.dismissLoading(getActivity());
    }

    @Override
    public void showAccompanyPage(int status, PageBean<AccompanyTimeBean> page) {
        // Example: with 3 rows held, status 0 and a page of 2 leave 2 rows, while any other status
        // leaves 5.
        if (status == 0) {
            accompanyList.clear();
        }
        accompanyList.addAll(page.getList());
        refreshList();
        LoadingDialog.dismissLoading(getActivity());
        // The list is marked as read only after the page is drawn. The strip snapshot was taken
        // earlier, in onSelected, so the highlights survive this call.
        NewAccompanyManager.getInstance().markRead();
    }

    @Override
    public void showLoading() {
        // Resets to an empty list in normal mode, so refreshList shows the empty view.
        accompanyList.clear();
        mode = MODE_NORMAL;
        refreshList();
    }

    @Override
    public void hideLoading() {
        refreshList();
    }


    /**
     * These four room callbacks are required by RoomSettingsView and have no effect here.
     */
    @Override
    public void showRoomCount(int roomCount) {

    }

    @Override
    public void showRoomCapacity(int roomCapacity) {

    }

    @Override
    public void showRoomEmpty() {

    }

    @Override
    public void showRoomLevel(int roomLevel) {

    }

    @Override
    public void showRoomType(int errorNo) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        switch (errorNo) {
            case 30004:
            case 30006: {
                ToastHelper.showShortResource(R.string.apply_already_expired);
            }
            break;
            case 30013: {
                ToastHelper.showShortResource(R.string.friend_max_desc);
            }
            break;
            case 30014: {
                ToastHelper.showShortResource(R.string.other_friend_max_desc);
            }
            break;
            default: {
                AppUtils.showRequestFailedToast(errorNo);
            }
            break;
        }
    }

    public final void scrollToMatch() {
        // Scrolls smoothly to the first row that matches a new entry. It then sets scrolling and
        // rebinds all rows so that matching visible rows play the flash.
        NoSnapScroller smoothScroller = new NoSnapScroller(getContext());
        smoothScroller.setTargetPosition(findMatchIndex());
        binding.recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
        scrolling = true;
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * The outer loop walks the list in order, so the smallest matching index wins. Example: row
     * user ids [7, 3, 9] and new ids [9, 3] give index 1. It returns 0 when nothing matches, when
     * either list is null or empty, or when any throwable occurs.
     */
    public final int findMatchIndex() {
        try {
            if (accompanyList != null && accompanyList.size() > 0) {
                if (newAccompanys != null && newAccompanys.size() > 0) {
                    for (int i = 0; i < accompanyList.size(); i++) {
                        for (NewAccompanyBean newAccompanyBean : newAccompanys) {
                            if (accompanyList.get(i).toUser.getUserId() == newAccompanyBean.userId) {
                                return i;
                            }
                        }
                    }

                }
            }
        } catch (Throwable throwable) {
        }
        return 0;
    }

    @Override
    public void showRoomStatus(int position) {
        AccompanyTimeBean accompanyTimeBean = accompanyList.get(position);
        // Boxing with Integer.valueOf makes the call remove by value, because on a List an int
        // argument would select remove(int index). The id list is saved only when an id was
        // actually removed.
        if (FriendManager.getInstance().getAppliedUserIds().remove(Integer.valueOf(accompanyTimeBean.toUser.getUserId()))) {
            // The storage key ends with the signed-in user's id, so each account keeps its own
            // list.
            SpUtils.getInstance().putObject("ALREADY_APPLY_USER_ID_LIST" + SessionManager.getInstance().getSelfUser().userId, FriendManager.getInstance().getAppliedUserIds());
        }
        // The friend message is sent only while the IM switch is enabled.
        if (ImSwitchManager.INSTANCE.isSwitchEnabled()) {
            FriendManager2.getInstance().sendBecomeFriendMessage(accompanyTimeBean.toUser.getUserId(), System.currentTimeMillis());
        }
        // The redraw waits 500 ms instead of running at once.
        ObservableUtils.runDelayed(new Runnable() {
            @Override
            public void run() {
                refreshList();
            }
        }, 500);
    }


    /**
     * Reads the fragment's accompanyList without copying it, so its item count changes as soon as
     * that list changes.
     */
    public class AccompanyAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bindData(accompanyList.get(position), position);
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AccompanyViewHolder(AccompanyTimeContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            return accompanyList.size();
        }
    }

    public class AccompanyViewHolder extends BaseViewHolder2<AccompanyTimeBean, AccompanyTimeContentBinding> {

        /**
         * Saved at creation so that a recycled holder can restore the original colors after the
         * pending-request branch has set a grey color.
         */
        private final ColorStateList cpTextColors;

        public AccompanyViewHolder(AccompanyTimeContentBinding binding) {
            super(binding);
            cpTextColors = binding.tvCp.getTextColors();
            binding.flNo.setVisibility(View.GONE);
        }


        /**
         * Flips one id in or out of selectedIds, rebinds only that row, then updates the clear and
         * select-all buttons.
         */
        public final void toggleSelect(AccompanyTimeBean info, int position) {
            String id = "" + info.toUser.getUserId();
            if (selectedIds.contains(id)) {
                selectedIds.remove(id);
            } else {
                selectedIds.add(id);
            }
            adapter.notifyItemChanged(position);
            refreshSelectAll();
        }

        @Override
        public void bindData(AccompanyTimeBean data, int position) {

            // The rounded selector is rebuilt on every bind: translucent when normal, the main
            // color when selected.
            DrawableBuilder drawableBuilder = DrawableBuilder.create().setRadius(16);
            drawableBuilder.setSolidColorRes(R.color.c_1affffff).normal();
            drawableBuilder.setSolidColorRes(R.color.c_bt_main_color).selected();
            drawableBuilder.buildSelector(binding.tvCp);

            // Holders are recycled, so the highlight is reset before checking this row's user
            // against the new-entry snapshot.
            binding.backgroundView.setVisibility(View.GONE);
            if (newAccompanys != null && newAccompanys.size() > 0) {
                for (NewAccompanyBean newAccompanyBean : newAccompanys) {
                    if (newAccompanyBean.userId == data.toUser.getUserId()) {
                        binding.backgroundView.setVisibility(View.VISIBLE);

                        // Each fade-in lasts 500 ms and repeats three more times, about 2000 ms in
                        // total, and fillAfter keeps the view fully opaque. The flag clears after
                        // 1000 ms, so rows bound after that do not restart the flash.
                        if (scrolling) {
                            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                            alphaAnimation.setDuration(500);
                            alphaAnimation.setRepeatCount(3);
                            alphaAnimation.setFillAfter(true);
                            binding.backgroundView.startAnimation(alphaAnimation);
                            binding.backgroundView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    scrolling = false;
                                }
                            }, 1000);
                        }


                        break;
                    }
                }
            }

            UserInfo user = data.toUser;
            // The first check that succeeds picks the action. Each branch sets the visibility of
            // all four action views because the holder may show another state from an earlier
            // bind.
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
                // Opens a popup that restores a draft for this user. Sending from the popup shows
                // the loading dialog and passes the popup, the user id and the chosen items to
                // applyHelper.
                ClickUtils.setOnClick(binding.tvRecombine, new Consumer<View>() {
                    @Override
                    public void accept(View v) throws Exception {
                        ComplexSubmitPopup editCpStandPopup = new ComplexSubmitPopup(getActivity());
                        editCpStandPopup.restoreDraft("" + user.getUserId(), new ComplexSubmitPopup.SendListener() {
                            @Override
                            public void onSend(PopupWindow window, String toUserId, List<ComplexSubmitBean> stanceList, int autoChange) {
                                LoadingDialog.getInstance(getActivity()).show();
                                applyHelper.onEditPopup(window, user.getUserId(), 14, toUserId, stanceList, autoChange);
                            }
                        });
                        editCpStandPopup.showAt(binding.tvRecombine);
                    }
                });
            } else if (FriendManager.getInstance().isFriend(user.getUserId())) {
                binding.tvYourCp.setVisibility(View.GONE);
                binding.tvCp.setVisibility(View.GONE);
                binding.tvRecombine.setVisibility(View.GONE);
                binding.stateText.setVisibility(View.VISIBLE);
                binding.stateText.setSelected(true);
                // The state text forwards this user's id and the row position to inviteHelper.
                ClickUtils.setOnClick(binding.stateText, new Consumer<View>() {
                    @Override
                    public void accept(View v) throws Exception {
                        inviteHelper.onRoomError("" + user.getUserId(), position, "");
                    }
                });
            } else {
                binding.stateText.setVisibility(View.GONE);
                binding.tvYourCp.setVisibility(View.GONE);
                binding.tvCp.setVisibility(View.VISIBLE);
                // A pending request shows as unselected with grey text. Otherwise the saved colors
                // and the relation label are restored.
                if (FriendManager.getInstance().isApplyPending(user.getUserId())) {
                    binding.tvCp.setSelected(false);
                    binding.tvCp.setText(R.string.already_apply);
                    binding.tvCp.setTextColor(AppUtils.getColor2(R.color.c_80ffffff));
                } else {
                    binding.tvCp.setSelected(true);
                    binding.tvCp.setTextColor(cpTextColors);
                    binding.tvCp.setText(AppConfigHolder.getInstance().getUiConfig().getCpRelationLabel(user.getSex()));
                }
                // Tapping asks applyHelper to start a request for this user and shows the loading
                // dialog until a callback answers.
                ClickUtils.setOnClick(binding.tvCp, new Consumer<View>() {
                    @Override
                    public void accept(View v) throws Exception {
                        LoadingDialog.getInstance(getActivity()).show();
                        applyHelper.onEditResult(user.getUserId(), 14, "");
                    }
                });
                binding.tvRecombine.setVisibility(View.GONE);
            }

            ImageLoader2.loadImageWithPlaceholder(binding.picImage, ConfigUtils.toThumbnailUrl(user.getHeadPic()), R.mipmap.ic_pic_default_oval);
            // A tap on the row toggles selection only in select mode. In normal mode it does
            // nothing.
            ClickUtils.setOnClick(binding.getRoot(), new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    if (mode == MODE_SELECT) {
                        toggleSelect(data, position);
                    }
                }
            });
            // The avatar toggles selection in select mode and opens the user's detail page in
            // normal mode.
            ClickUtils.setOnClick(binding.picImage, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    if (mode == MODE_SELECT) {
                        toggleSelect(data, position);
                    } else {
                        RoomNavigator.openUserDetail(getActivity(), user.getUserId(), 0);
                    }
                }
            });
            binding.nameText.setText(user.getNickName());
            binding.sexIcon.setImageResource(user.getSex() == 1 ? R.mipmap.ic_male : R.mipmap.ic_female);
            binding.accompanyTimeText.setText("相伴时长 " + TimeUtils.formatDuration(data.time));
            binding.complexContentText.setVisibility(View.GONE);
            binding.cityLayout.setVisibility(View.VISIBLE);
            // Age and constellation are both derived from the birthday and shown joined by a dot.
            String age = String.format(AppUtils.getStringRes(R.string.age_d), TimeUtils.getAge(user.getBirthday()));
            String xz = TimeUtils.getConstellation(user.getBirthday());
            binding.cityText.setText(age + "·" + xz);

            // order is zero-based and shown plus one. Orders 0 to 2 show medal icons instead of
            // text. Example: order 3 shows "4" as text.
            binding.tvNo.setText((data.order + 1) + "");
            if (data.order > 2) {
                binding.tvNo.setVisibility(View.VISIBLE);
                binding.ivNo.setVisibility(View.GONE);
            } else {
                binding.tvNo.setVisibility(View.GONE);
                binding.ivNo.setVisibility(View.VISIBLE);
                switch (data.order) {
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

            // Normal mode shows the relation actions and select mode shows the checkbox, so
            // switching modes needs a full rebind.
            if (mode == MODE_NORMAL) {
                binding.flRelationship.setVisibility(View.VISIBLE);
                binding.selectButtonView.setVisibility(View.GONE);
            } else {
                binding.flRelationship.setVisibility(View.GONE);
                binding.selectButtonView.setVisibility(View.VISIBLE);
            }

            String id = "" + data.toUser.getUserId();
            if (selectedIds.contains(id)) {
                binding.selectButtonView.setSelected(true);
            } else {
                binding.selectButtonView.setSelected(false);
            }
            ClickUtils.setOnClick(binding.selectButtonView, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    toggleSelect(data, position);
                }
            });
            // The popup has a single item, so the clicked index is ignored. The position is the
            // one captured at bind time.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(getString(R.string.delete));
                    ListPopup.show(v, list, new ListPopup.ItemClickListener() {
                        @Override
                        public void onItemClick(int which, String s) {
                            sendInviteAt(position);
                        }
                    });
                    return true;
                }
            });
        }
    }

    /**
     * Builds a one-element id list that shadows the field, so the current multi-row selection is
     * left untouched. The presenter call is the same one the clear button uses. The position must
     * be within accompanyList.
     */
    public final void sendInviteAt(int position) {
        if (accompanyList != null && accompanyList.size() > 0) {
            LoadingDialog.getInstance(getActivity()).show();
            AccompanyTimeBean user = accompanyList.get(position);
            if (user != null) {
                ArrayList<String> selectedIds = new ArrayList<>();
                selectedIds.add(String.valueOf(user.toUser.getUserId()));
                presenter.onAccompanyNamesLoaded(selectedIds);
            }
        }
    }

    @Override
    public void accept(View v) throws Exception {
        // Handles three views: the close icon hides the description, the select-all view toggles
        // the selection, and the strip hides itself and scrolls to the match.
        int id = v.getId();
        if (id == R.id.iv_desc_close) {
            binding.flBottomDescContent.setVisibility(View.GONE);
        } else if (id == R.id.v_select_buttom) {
            // Example: 4 of 4 selected leaves none, while 2 of 4 rebuilds the list with all 4. The
            // list is cleared first so no id is added twice.
            if (selectedIds.size() == accompanyList.size()) {
                selectedIds.clear();
            } else {
                selectedIds.clear();
                for (AccompanyTimeBean info : accompanyList) {
                    selectedIds.add("" + info.toUser.getUserId());
                }
            }
            adapter.notifyDataSetChanged();
            refreshSelectAll();

        } else if (id == R.id.ll_new_accompanys_container) {
            binding.llNewAccompanysContainer.setVisibility(View.GONE);
            scrollToMatch();

        }
    }
}
