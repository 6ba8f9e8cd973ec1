/*
 * Shows a paged list of praise entries for the signed-in user. Each row shows the other user's
 * avatar, name, sex, extra info, VIP icon, activity status and praise count. The recycler view's
 * refresh listener asks UserPraisePresenter for a page using the self user id. The presenter
 * answers through showPraiseList, showPraiseEmpty or showPraiseCount, and each of these ends the
 * list's loading state in its own way. autoRefresh at the end of initViews starts the first load.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ActivityGetPraiseListBinding;
import app.binding.UserPraiseContentBinding;

import app.presenter5.UserPraisePresenter;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.userCenter.bean.resp.UserPraiseListBean;

import io.reactivex.functions.Consumer;

import app.level.LevelUtils;

import app.recycler.AdapterContracts.BaseHolderFactory;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.recycler.AdapterContracts.ItemListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.session.SessionManager;

import app.userpanel.PraiseContract;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.RoomNavigator;
import app.util.TimeUtils;

public class UserPraiseListActivity extends BaseActivity<ActivityGetPraiseListBinding> implements PraiseContract.PraiseView {


    /**
     * Created in initViews before the listener that calls it is registered.
     */
    public PraiseContract.PraisePresenter presenter;

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }

    /**
     * Receives an error code: it ends the recycler view's refresh state and shows the
     * request-failed toast for that code.
     */
    @Override
    public void showPraiseCount(int errorCode) {
        binding.recyclerView.refresh();
        AppUtils.showRequestFailedToast(errorCode);
    }

    @Override
    public void initViews(@Nullable Bundle savedState) {
        presenter = new UserPraisePresenter(this);

        binding.recyclerView.setHolderFactory(new BaseHolderFactory() {
            @Override
            public BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                return new PraiseFactory(parent).createHolder();
            }
        });
        // Page size 20 is read back by both listener callbacks, so every request asks for 20
        // entries.
        binding.recyclerView.setPageSize(20);
        // onItemChanged requests from the view's current index, while onItemSelected always
        // restarts from index 0. Both read getSelfUser().userId, so a signed-in user must exist
        // when they run.
        binding.recyclerView.setOnRefreshListener(new ItemListener() {
            @Override
            public void onItemChanged(@NonNull EasyRecyclerAndHolderView v, RefreshLayout data) {
                presenter.onPraiseChanged(
                        SessionManager.getInstance().getSelfUser().userId,
                        binding.recyclerView.getIndex(),
                        binding.recyclerView.getPageSize());
            }

            @Override
            public void onItemSelected(@NonNull EasyRecyclerAndHolderView v, RefreshLayout data) {
                presenter.onPraiseChanged(
                        SessionManager.getInstance().getSelfUser().userId, 0,
                        binding.recyclerView.getPageSize());
            }
        });
        // Starts the first load through the listener above without user interaction.
        binding.recyclerView.autoRefresh();



    }

    @Override
    public ActivityGetPraiseListBinding createBinding() {
        return ActivityGetPraiseListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showPraiseList(PageBean<UserPraiseListBean> result) {
        // Hands the page result to the recycler view, which binds it.
        binding.recyclerView.bindPageBean(result);
    }

    @Override
    public void showPraiseEmpty() {
        // With no entries, only the refresh state is ended.
        binding.recyclerView.refresh();
    }

    public class PraiseFactory extends BaseViewHolder2.HolderCreator {

        public PraiseFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseViewHolder2 createHolder() {
            return new PraiseHolder(UserPraiseContentBinding.inflate(inflater, parent, false));
        }

        public class PraiseHolder extends BaseViewHolder2<UserPraiseListBean, UserPraiseContentBinding> {

            public PraiseHolder(UserPraiseContentBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(UserPraiseListBean bean, int position) {
                // The avatar is drawn from the head picture, user state, headgear id and new-user
                // flag of the praising user.
                binding.avatar.setAvatarSimple(
                        bean.getUser().getHeadPic(),
                        bean.getUser().getUserState(),
                        bean.getUser().getHeadgearId(),
                        bean.getUser().isNewUser());
                // The click handler is set again on each bind, so a recycled row opens the user it
                // currently shows, with apply type 1.
                ClickUtils.bindClick(binding.avatar, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        RoomNavigator.openUserDetail(UserPraiseListActivity.this, bean.getUser().getUserId(), 1);
                    }
                });
                binding.nameText.setText(bean.getUser().getNickName());
                binding.sexIcon.setSex(bean.getUser().getSex());
                binding.extraInfo.setUserInfoExtra(bean.getUser());
                // The VIP icon uses the VIP type, VIP state and the level entry of type 6 from the
                // user's level list.
                AppUtils.showGoodsIcon(binding.vipIcon,
                        bean.getUser().getVipType(),
                        bean.getUser().isVipState(),
                        LevelUtils.getLevelOfType(bean.getUser().getLevelList(), (byte) 6));

                // For hidden users a fixed text replaces the last active time, so that time is not
                // shown.
                if (bean.getUser().isOnlineHidden()) {
                    //隐身模式
                    binding.activeTime.setText("隐身中");
                } else {
                    String stateTimeTip = TimeUtils.formatTime(bean.getUser().getLastActiveTime());
                    binding.activeTime.setText(String.format(AppUtils.getStringRes(R.string.time_last_active), stateTimeTip));
                }

                // The count comes from getWorth with a fixed suffix appended.
                binding.praiseNum.setText(bean.getWorth() + "次赞");


            }
        }
    }
}
