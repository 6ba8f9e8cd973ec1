/*
 * Shows a refreshable list of users grouped under role headers, with data coming from
 * InspectionPresenter through the InspectionContract.View callbacks. initData starts a refresh,
 * and the refresh listener set in initView asks the presenter for the first page. The presenter
 * answers with showUsers or onLoadError. Rows are built by two nested factories: BadgeItemFactory
 * makes group headers tied to each user's type, and UserItemFactory makes user rows. The failed
 * view's retry button repeats the same refresh path as the first load.
 */
package com.telvavan.yindui.lantaren.activity;

import ak.InspectionContract;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.AbstractBaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.common.views.FailedView;
import com.telvavan.yindui.login.bean.UserInfo;

import e.NonNull;

import hk.InspectionPresenter;

import java.util.List;

import nm.Consumer;

import sd.RefreshLayout;

import uj.ClickUtil;
import uj.DialogUtil;
import uj.ResUtil;
import uj.TimeFormatter;

import we.EasyRecyclerAdapter;

import zg.BadgeItemBinding;
import zg.InspectionBinding;
import zg.UserItemBinding;

public class InspectionActivity extends AbstractBaseActivity<InspectionPresenter, InspectionBinding>
    implements InspectionContract.View {


    @Override
    public void onLoadError() {
        // Asks the list to show the failed view registered in initView if it holds no rows, then
        // redraws it.
        binding.recyclerView.showFailedViewIfEmpty();
        binding.recyclerView.refreshAdapter();
    }

    @Override
    public void showUsers(List<UserInfo> userInfos) {
        // Hands the loaded users to the list through setNewDate, then redraws it.
        binding.recyclerView.setNewDate(userInfos);
        binding.recyclerView.refreshAdapter();
    }

    @Override
    public void initToolBar(BaseToolBar mToolBar) {
        mToolBar.hideLine();
    }

    @Override
    public void initData() {
        // Starts a refresh from code, so the first load goes through the same onRefresh listener
        // as a user pull, which calls presenter.loadFirstPage.
        binding.recyclerView.getSmartRefreshLayout().autoRefresh();
    }

    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    @Override
    public void initView() {
        // The failed view is attached before any load, so onLoadError has a view to show.
        binding.recyclerView.setFailedView(binding.failedView);
        binding.recyclerView.setHolderFactory(new EasyRecyclerAdapter.ViewHolderFactory() {
            @Override
            public long getItemType(int position) {
                // The item type is the user's type as a long. Every entry in the adapter list must
                // be a UserInfo, or this cast throws ClassCastException.
                return ((UserInfo) getAdapter().getList().get(position)).getUserType();
            }

            // Group header labelling the role of the users below it
            @Override
            public EasyRecyclerAdapter.ViewHolder createHeaderViewHolder(ViewGroup parent) {
                return new BadgeItemFactory(parent).createViewHolder();
            }

            @Override
            public EasyRecyclerAdapter.ViewHolder createViewHolder(int viewType, ViewGroup parent) {
                // Every non-header row uses the user layout, whatever viewType is passed.
                return new UserItemFactory(parent).createViewHolder();
            }

        });

        binding.recyclerView.setOnRefreshListener(new EasyRecyclerAdapter.RefreshListener() {
            @Override
            public void onRefresh(@NonNull EasyRecyclerAndHolderView recyclerView,
                                  RefreshLayout refreshLayout) {
                // Pull-to-refresh, initData and the retry button all end here and reload from the
                // first page.
                presenter.loadFirstPage();
            }

            @Override
            public void onLoadMore(@NonNull EasyRecyclerAndHolderView recyclerView,
                                   RefreshLayout refreshLayout) {
            }
        });


        binding.failedView.setFailedCallback(new FailedView.FailedCallback() {
            @Override
            public void onRetry() {
                // Retry reuses autoRefresh rather than calling the presenter directly, so the
                // refresh indicator and listener run as they do on the first load.
                binding.recyclerView.getSmartRefreshLayout().autoRefresh();
            }
        });


    }

    @Override
    public InspectionBinding createBinding() {
        return InspectionBinding.inflate(getLayoutInflater());
    }


    public class BadgeItemFactory extends EasyRecyclerAdapter.ViewHolder.ItemFactory {

        public BadgeItemFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public EasyRecyclerAdapter.ViewHolder createViewHolder() {
            return new BadgeViewHolder(BadgeItemBinding.inflate(inflater, parent, false));
        }


        public class BadgeViewHolder extends
            EasyRecyclerAdapter.ViewHolder<Long, BadgeItemBinding> {

            public BadgeViewHolder(BadgeItemBinding viewBinding) {
                super(viewBinding);
            }


            @Override
            public void bindData(Long aLong, int position) {
                // The header's data is a Long, matching the long type from getItemType. Only 110,
                // 1 and 97 set a label; any other value leaves the label text as it was.
                if (aLong.longValue() == 110L) {
                    binding.labelView.setText("视察员");
                } else if (aLong.longValue() == 1L) {
                    binding.labelView.setText("超管");
                } else if (aLong.longValue() == 97L) {
                    binding.labelView.setText("巡管");
                }
            }


        }
    }

    public class UserItemFactory extends EasyRecyclerAdapter.ViewHolder.ItemFactory {

        public UserItemFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public EasyRecyclerAdapter.ViewHolder createViewHolder() {
            return new UserViewHolder(UserItemBinding.inflate(inflater, parent, false));
        }


        public class UserViewHolder extends
            EasyRecyclerAdapter.ViewHolder<UserInfo, UserItemBinding> {

            public UserViewHolder(UserItemBinding viewBinding) {
                super(viewBinding);
            }


            @Override
            public void bindData(UserInfo user, int position) {

                // The badge is hidden on every user row, since the role label comes from the
                // header rows.
                binding.badgeView.setVisibility(View.GONE);

                binding.avatarView.setAvatarData(
                        user.getHeadPic(),
                        user.getUserState(),
                        user.getHeadgearId(),
                        user.isNewUser());

                binding.nicknameView.setText(user.getNickName());

                // Sex 1 gives the male icon; any other value, including 0, gives the female icon.
                binding.genderView.setImageResource(
                        user.getSex() == 1 ? R.mipmap.ic_male : R.mipmap.ic_female);
                // Age and constellation both come from the birthday, and the city is added only
                // when it is non-empty. With age text A and constellation C, this gives "A·C" with
                // no city and "A·C·Paris" with city Paris.
                String ageStr =
                    String.format(ResUtil.getString(R.string.age_d),
                        TimeFormatter.getAge(user.getBirthday()));
                String constellation = TimeFormatter.getConstellation(user.getBirthday());
                if (TextUtils.isEmpty(user.getCity())) {
                    binding.infoView.setText(ageStr + "·" + constellation);
                } else {
                    binding.infoView.setText(ageStr + "·" + constellation + "·" + user.getCity());
                }

                // The click is rebound on every bind, so a recycled holder opens the card of the
                // user it now shows, not the one it showed before.
                ClickUtil.bindClick(binding.avatarView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        DialogUtil.showUserCard(InspectionActivity.this, user.getUserId(), 1);
                    }
                });

            }


        }
    }
}
