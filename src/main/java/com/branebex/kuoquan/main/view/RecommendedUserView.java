/*
 * Shows a strip of recommended users that hides itself when there is nothing to show or when the
 * user has already closed it today. The view starts GONE and asks RecommendUserPresenter for users
 * at construction and again on reloadData; showRecommendUsers then decides whether it is visible.
 * Each item's action button depends on lookups in three friend managers and is wired to
 * followPresenter or userPresenter. Callbacks from those presenters dismiss the loading dialog
 * and, in some cases, rebind the list. Closing the strip stores today's date under a per-user key,
 * which keeps it hidden until the date changes.
 */
package com.branebex.kuoquan.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ItemRecommendUserBinding;
import app.binding.RecommendedUserBinding;
import app.contract.RecommendUserContract;
import app.contract2.ComplexEditContract;
import app.contract2.RoomSettingsContract;
import app.dialog2.LoadingDialog;
import app.gift.FriendListManager;
import app.gift.FriendManager;
import app.gift.FriendManager2;
import app.presenter.ComplexSubmitPresenter;
import app.presenter.RelationPresenter;
import app.presenter4.RecommendUserPresenter;
import app.recommend.RecommendUserViewHolder;
import app.recycler.AdapterContracts;
import app.report.FriendRecommendReporter;
import app.session.SessionManager;
import app.util.ClickUtils;
import app.util.RoomNavigator;
import app.util.ScreenUtils;
import app.util.SpUtils;
import app.util.TimeUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.common.bean.RecommendUser;
import com.branebex.kuoquan.login.bean.UserInfo;

import java.util.List;

public class RecommendedUserView extends FrameLayout implements RecommendUserContract.View2, ComplexEditContract.ComplexEditView, RoomSettingsContract.RoomSettingsView, Consumer<View> {
    public RecommendedUserBinding binding;
    public ComplexEditContract.ComplexEditListener followPresenter;
    public RoomSettingsContract.RoomSettingsListener userPresenter;
    public RecommendUserPresenter pagePresenter;

    public RecommendedUserView(@NonNull Context context) {
        this(context, null);
    }

    public RecommendedUserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendedUserView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with a null parent drops the root's XML layout params, and addView then
        // applies FrameLayout's defaults.
        binding = RecommendedUserBinding.inflate(LayoutInflater.from(context), null, false);
        addView(binding.getRoot());
        initViews(context);
    }

    public final void initViews(Context context) {
        // Stays hidden until showRecommendUsers receives a non-empty list.
        setVisibility(GONE);
        followPresenter = new ComplexSubmitPresenter(this);
        userPresenter = new RelationPresenter(this);
        pagePresenter = new RecommendUserPresenter(this);
        binding.recyclerView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                return new UserViewHolder(parent).getHolder();
            }
        });
        pagePresenter.fetchRecommendUsers();
        ClickUtils.bindClick(binding.ivClose, this);
    }

    public void reloadData() {
        pagePresenter.fetchRecommendUsers();
    }

    @Override
    public void showRecommendCount(int count) {

    }

    @Override
    public void showRecommendLoading() {

    }

    @Override
    public void showRecommendEmpty() {

    }

    @Override
    public void showRecommendPage(PageBean<RecommendUser> beans) {

    }

    @Override
    public void showRecommendResult(int index, int sendCount) {

    }

    @Override
    public void showRecommendState(int state) {
        // The state value is used directly as a string resource id for the toast.
        ToastHelper.showShortResource(state);
    }

    @Override
    public void showRecommendFollow(int result) {
        // Any follow result, whatever its value, hides the whole strip.
        setVisibility(GONE);
    }

    @Override
    public void showRecommendUsers(List<RecommendUser> recommendUsers) {
        // The key combines a fixed prefix with the current user's id. If the stored value equals
        // today's date, the strip stays hidden: a close earlier today hides it, and on the next
        // day the dates differ so it shows again.
        if (recommendUsers == null || recommendUsers.size() == 0 || (SpUtils.getInstance().getString("KEY_RECOMMEND_USER_CURRENT_CLOSE" + SessionManager.getInstance().getSelfUser().userId).equals(TimeUtils.getCurrentDate()))) {
            setVisibility(GONE);
        } else {
            binding.recyclerView.setNewDate(recommendUsers);
            setVisibility(VISIBLE);
            // The show event is reported only when the strip actually becomes visible.
            FriendRecommendReporter.INSTANCE.reportMessageRecommendShow();
        }
    }

    @Override
    public void showEditStatus(int status) {
        LoadingDialog.dismissLoading();
    }

    @Override
    public void showEditSuccess() {
        LoadingDialog.dismissLoading();
        // Rebinding the list lets every item re-check friend status in onBind and switch its
        // button.
        binding.recyclerView.notifyAdapterChanged();
    }

    public void refreshList() {
        binding.recyclerView.notifyAdapterChanged();
    }

    @Override
    public void showRoomStatus(int status) {
        LoadingDialog.dismissLoading();
        binding.recyclerView.notifyAdapterChanged();
    }

    @Override
    public void showRoomCapacity(int capacity) {

    }

    @Override
    public void showRoomLevel(int level) {

    }

    @Override
    public void showRoomType(int status) {
        LoadingDialog.dismissLoading();
    }

    @Override
    public void showRoomCount(int index) {

    }

    @Override
    public void showRoomEmpty() {

    }

    public class UserViewHolder extends RecommendUserViewHolder {
        public UserViewHolder(ViewGroup viewGroup) {
            super(viewGroup);
            // Forces each item to 112 dp wide, whatever width the item layout specifies.
            ViewGroup.LayoutParams lp = binding.getRoot().getLayoutParams();
            lp.width = ScreenUtils.dpToPx(112.0F);
            binding.getRoot().setLayoutParams(lp);
        }

        @Override
        public void onBind(ItemRecommendUserBinding binding, RecommendUser item, int position) {
            super.onBind(binding, item, position);
            // State is captured at bind time. State 1 enters the user's room, and any other state
            // opens the user's detail page.
            int state = item.getState();
            ClickUtils.bindClick(binding.ivUserIcon, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (state == 1) {
                        RoomNavigator.enterRoomFromCurrentActivity(item.getRoomId());
                    } else {
                        RoomNavigator.openUserDetailFromTop(item.getUserId());
                    }
                    // The reported value maps state 0 to 3 and passes other states through, so
                    // state 1 reports 1 and state 0 reports 3.
                    FriendRecommendReporter.INSTANCE.reportMessageRecommendUserClick(item.getState() == 0 ? 3 : item.getState());
                }
            });
            UserInfo user = item.getUser();
            // The checks run in order and the first match wins. A user known to several managers
            // gets the chat button first, then the complex-submit button, then say-hello, and
            // apply is the fallback.
            if (FriendManager2.getInstance().hasFriend(user.getUserId())) {
                super.showChatButton(user.getUserId());
            } else if (FriendListManager.getInstance().isFriend(user.getUserId())) {
                super.showComplexSubmitButton(user.getUserId(), followPresenter, item.getRecommendType());
            } else if (FriendManager.getInstance().isFriend(user.getUserId())) {
                super.showSayHelloButton(user.getUserId(), userPresenter, position);
            } else {
                super.showApplyButton(user, followPresenter, item.getRecommendType());
            }
        }
    }

    @Override
    public void accept(View view) throws Exception {
        int viewID = view.getId();
        if (viewID == R.id.iv_close) {
            // Storing today's date is what makes later showRecommendUsers calls keep the strip
            // hidden for the rest of the day.
            SpUtils.getInstance().putString("KEY_RECOMMEND_USER_CURRENT_CLOSE" + SessionManager.getInstance().getSelfUser().userId, TimeUtils.getCurrentDate());
            setVisibility(GONE);
            FriendRecommendReporter.INSTANCE.reportMessageRecommendClose();
        }
    }
}
