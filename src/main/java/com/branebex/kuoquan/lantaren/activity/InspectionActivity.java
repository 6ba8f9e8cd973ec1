/*
 * Shows a refreshable list of users grouped under header rows by user type, loaded through
 * RoomUserListPresenter. The first automatic refresh, pull-to-refresh and the failed view's retry
 * all lead to presenter.loadUserList. The presenter answers through showUsers with the data or
 * through onListLoaded. The holder factory creates header rows from RoleViewFactory and user rows
 * from UserViewFactory. Tapping a user's avatar opens that user's detail screen.
 */
package com.branebex.kuoquan.lantaren.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.binding.ItemRoomOnlineManagerBinding;
import app.binding.RoomInspectionBinding;
import app.binding.RoomUserHeaderBinding;
import app.contract3.RankUserContract;
import app.presenter2.RoomUserListPresenter;
import app.recycler.AdapterContracts;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.RoomNavigator;
import app.util.TimeUtils;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.AbstractBaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.common.views.FailedView;
import com.branebex.kuoquan.login.bean.UserInfo;

import androidx.annotation.NonNull;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class InspectionActivity extends AbstractBaseActivity<RoomUserListPresenter, RoomInspectionBinding> implements RankUserContract.RankUserView {

    @Override
    public void initViews() {
        // Linking the failed view here lets the recycler view switch to it when showFailedLoading
        // is called.
        binding.recyclerView.setFailedView(binding.failedView);
        binding.recyclerView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            // Users are grouped under a header by their user type
            @Override
            public long getItemId(int position) {
                // Each list element is cast to UserInfo, so every item in the list must be a
                // UserInfo. The int user type widens to the long item id, and rows with equal ids
                // share one header.
                return ((UserInfo) getRecyclerView().getList().get(position)).getUserType();
            }
            @Override
            public AdapterContracts.BaseViewHolder2 createHolder(ViewGroup parent) {
                // Header rows come from this method and user rows come from createHolderForView.
                // The header holder binds a Long value.
                return new RoleViewFactory(parent).createHolder();
            }
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                return new UserViewFactory(parent).createHolder();
            }
        });
        binding.recyclerView.setOnRefreshListener(new AdapterContracts.ItemListener() {

            @Override
            public void onItemChanged(@NonNull EasyRecyclerAndHolderView container, RefreshLayout refreshLayout) {

            }

            @Override
            public void onItemSelected(@NonNull EasyRecyclerAndHolderView container, RefreshLayout refreshLayout) {
                // This is the refresh callback of the listener, and it only asks the presenter to
                // reload. The outcome arrives later through showUsers or onListLoaded.
                presenter.loadUserList();
            }
        });

        binding.failedView.setFailedCallback(new FailedView.FailedCallback() {
            @Override
            public void onRetry() {
                // Retry runs the same automatic refresh as initData, so it also goes through the
                // refresh listener and the presenter.
                binding.recyclerView.getSmartRefreshLayout().autoRefresh();
            }
        });

    }

    @Override
    public RoomInspectionBinding createBinding() {
        return RoomInspectionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initToolBar(BaseToolBar titleToolBar) {
        titleToolBar.hideLine();
    }

    @Override
    public void initData() {
        // Starting with autoRefresh instead of calling the presenter directly shows the refresh
        // indicator and reuses the refresh listener.
        binding.recyclerView.getSmartRefreshLayout().autoRefresh();
    }

    @Override
    public void onListLoaded() {
        // Switches the list to its failed view and then redraws.
        binding.recyclerView.showFailedLoading();
        binding.recyclerView.refresh();
    }

    @Override
    public void showUsers(List<UserInfo> data) {
        // Replaces the whole data set, and refresh then redraws it.
        binding.recyclerView.setNewDate(data);
        binding.recyclerView.refresh();
    }

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }


    public class RoleViewFactory extends AdapterContracts.BaseViewHolder2.HolderCreator {

        public RoleViewFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public AdapterContracts.BaseViewHolder2 createHolder() {
            // Passing false for attachToParent inflates the row against the parent's layout params
            // but leaves attaching it to RecyclerView.
            return new RoleViewHolder(RoomUserHeaderBinding.inflate(inflater, parent, false));
        }


        public class RoleViewHolder extends AdapterContracts.BaseViewHolder2<Long, RoomUserHeaderBinding> {

            public RoleViewHolder(RoomUserHeaderBinding binding) {
                super(binding);
            }

            // Header title for each user type
            @Override
            public void bindData(Long entity, int pos) {
                // The boxed Long is compared with int constants, which unboxes it, so a null
                // entity would throw. Types other than 110, 1 and 97 leave the title text
                // unchanged.
                if (entity==110){
                    binding.title.setText("视察员");
                }else if (entity==1){
                    binding.title.setText("超管");
                }else if (entity==97){
                    binding.title.setText("巡管");
                }
            }
        }
    }

    public class UserViewFactory extends AdapterContracts.BaseViewHolder2.HolderCreator {

        public UserViewFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public AdapterContracts.BaseViewHolder2 createHolder() {
            return new UserViewHolder(ItemRoomOnlineManagerBinding.inflate(inflater, parent, false));
        }


        public class UserViewHolder extends AdapterContracts.BaseViewHolder2<UserInfo, ItemRoomOnlineManagerBinding> {

            public UserViewHolder(ItemRoomOnlineManagerBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(UserInfo user, int pos) {
                // The manager button from the shared item layout is hidden for every row here.
                binding.flSetManager.setVisibility(View.GONE);
                binding.ivHead.setAvatarSimple(user.getHeadPic(), user.getUserState(), user.getHeadgearId(),user.isNewUser());
                binding.tvName.setText(user.getNickName());
                binding.ivSex.setImageResource(user.getSex() == 1 ? R.mipmap.ic_male : R.mipmap.ic_female);
                String age = String.format(AppUtils.getStringRes(R.string.age_d), TimeUtils.getAge(user.getBirthday()));
                String consellation = TimeUtils.getConstellation(user.getBirthday());
                // Example: with an empty city the location reads age, separator, constellation.
                // Otherwise a third separator and the city are appended.
                if (TextUtils.isEmpty(user.getCity())) {
                    binding.tvLocation.setText(age + "·" + consellation);
                } else {
                    binding.tvLocation.setText(age + "·" + consellation + "·" + user.getCity());
                }
                // The click listener is replaced on every bind and captures this row's user, so a
                // recycled holder opens the newly bound user.
                ClickUtils.setOnClick(binding.ivHead, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // The activity, not the item view, is passed as the navigation context.
                        RoomNavigator.openUserDetail(InspectionActivity.this, user.getUserId(),1);
                    }
                });
            }
        }
    }



}
