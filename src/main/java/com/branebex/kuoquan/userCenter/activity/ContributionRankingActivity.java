/*
 * Shows a ranked contribution list for one user and, when that user is the logged-in one, a switch
 * bound to a session setting. initViews reads the target user id and wires the holders and the
 * switch. initData shows a loading dialog and asks the presenter for the list. The presenter
 * answers through showWorthTopList or showEmptyWorthTop, and either one closes the dialog. Switch
 * changes go out through SwitchPresenter, which reports back through showToggleState and
 * showToggleResult.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.AbstractBaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.bean.UserWorthTopInfoBean;
import com.branebex.kuoquan.userCenter.view.swtich.RMSwitch;

import app.binding.ActivityContributionRankingBinding;
import app.binding.ContributionRankingBinding;
import app.binding.NoDataHolderBinding;
import app.config2.ConfigUtils;
import app.dialog2.LoadingDialog;
import app.presenter5.SwitchPresenter;
import app.presenter5.WorthRankPresenter;
import app.recycler.AdapterContracts;
import app.session.SessionManager;
import app.userpanel.ToggleContract;
import app.userpanel.WorthTopContract;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ColorUtils;
import app.util.ImageLoader2;
import app.util.NumberFormatUtils;
import app.util.RoomNavigator;
import app.util.TimeUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ContributionRankingActivity extends AbstractBaseActivity<WorthRankPresenter, ActivityContributionRankingBinding> implements WorthTopContract.WorthTopView, ToggleContract.TogglePresenter {
    /**
     * Taken from the "DATA_USER_ID" argument in initViews; it is sent to the presenter as is and
     * compared, once parsed to int, with the logged-in user's id.
     */
    public String userId;
    public SwitchPresenter switchPresenter;

    @Override
    public void initToolBar(BaseToolBar toolbar) {
        super.initToolBar(toolbar);
        // The parsed id decides the title: another user's ranking gets the string resource, and
        // the logged-in user's own ranking gets the fixed Chinese title.
        int intId = ColorUtils.parseInt(userId);
        if (intId != UserInfo.buildSelf().getUserId()) {
            toolbar.setTitle(AppUtils.getStringRes(R.string.charm_contribute_rank));
        } else {
            toolbar.setTitle("我的魅力贡献榜");
        }
    }

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }

    @Override
    public void showEmptyWorthTop() {
        // Failure path: the dialog opened by initData is dismissed first, so the spinner does not
        // stay over the failure toast.
        LoadingDialog.getInstance(this).dismiss();
        ToastHelper.showShort("获取数据失败");
    }

    @Override
    public void showToggleState(String key, boolean isOn) {
        // Other keys are ignored. Writing to the session user's cached setting keeps the value
        // that initViews reads later in line with the switch.
        if ("155".equals(key)) {
            SessionManager.getInstance().getSelfUser().getSetting().relation = isOn;
            binding.switchCallMe.setChecked(isOn);
        }
    }

    @Override
    public void initData() {
        // Each query shows the dialog and each presenter callback dismisses it; the empty-state
        // row also calls this to retry, so a retry takes the same path.
        LoadingDialog.getInstance(this).show();
        presenter.queryWorthTop(this.userId);
    }

    @Override
    public void initViews() {
        // Must be set before initData and the bottom-bar check below, since both read it.
        this.userId = navigator.getArguments().getString("DATA_USER_ID");
        this.switchPresenter = new SwitchPresenter(this);
        User user = SessionManager.getInstance().getSelfUser();
        // Initial position comes from the session user's cached setting; a user flip sends the new
        // value to the server through switchPresenter.
        binding.switchCallMe.setChecked(user.getSetting().relation);
        binding.switchCallMe.addSwitchListener(new RMSwitch.SwitchListener() {
            @Override
            public void onCheckedChanged(RMSwitch switchView, boolean on) {
                // "155" is the setting key of the relation switch
                switchPresenter.saveToggle("155", on);
            }
        });
        // Default holder for normal rows, each bound to a UserWorthTopInfoBean.
        binding.recyclerView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                return new RankingItemHolder(parent).createHolder();
            }
        });
        // Holder typed for Integer items; it draws the placeholder marker that showWorthTopList
        // adds when the result is empty.
        binding.recyclerView.addConvertViewHolder(new AdapterContracts.HolderFactory<Integer>() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolder(int viewType, ViewGroup parent) {
                return new NoDataHolder(parent).createHolder();
            }
        });
        // The bottom bar that holds the switch appears only on the logged-in user's own ranking.
        int intId = ColorUtils.parseInt(this.userId);
        if (intId == UserInfo.buildSelf().getUserId()) {
            binding.rlBottom.setVisibility(View.VISIBLE);
        } else {
            binding.rlBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToggleResult(String key, boolean isSuccess, int result) {
        ToastHelper.showShort("修改失败，请重试");
        binding.switchCallMe.setChecked(!isSuccess);
    }

    @Override
    public void showWorthTopList(List<UserWorthTopInfoBean> workTopList) {
        // Rows are held as Objects so a ranking list and the empty marker can share one adapter.
        // An empty result becomes the single item 1, which shows one retry row instead of a blank
        // screen.
        List<Object> list = new ArrayList<>();
        list.addAll(workTopList);
        if (workTopList.size() == 0) {
            list.add(1);
        }
        binding.recyclerView.setNewDate(list);
        LoadingDialog.getInstance(this).dismiss();
        binding.recyclerView.refresh();
    }

    @Override
    public ActivityContributionRankingBinding createBinding() {
        return ActivityContributionRankingBinding.inflate(getLayoutInflater());
    }

    public class RankingItemHolder extends AdapterContracts.BaseViewHolder2.HolderCreator {
        public RankingItemHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public AdapterContracts.BaseViewHolder2 createHolder() {
            return new RankingItemViewHolder(ContributionRankingBinding.inflate(inflater, parent, false));
        }

        public class RankingItemViewHolder extends AdapterContracts.BaseViewHolder2<UserWorthTopInfoBean, ContributionRankingBinding> {

            public RankingItemViewHolder(ContributionRankingBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(final UserWorthTopInfoBean item, int position) {
                // The adapter position starts at 0, so position 0 is shown as rank 1.
                position++;
                binding.tvPositionText.setText(position + "");
                // Ranks 1 to 3 show a medal image. INVISIBLE keeps the image's space, so the rows
                // after rank 3 stay aligned with the top three.
                if (position > 3) {
                    binding.ivPositionImg.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivPositionImg.setVisibility(View.VISIBLE);
                }
                switch (position) {
                    case 1:
                        binding.ivPositionImg.setImageResource(R.mipmap.icon_ranking_top1);
                        break;
                    case 2:
                        binding.ivPositionImg.setImageResource(R.mipmap.icon_ranking_top2);
                        break;
                    case 3:
                        binding.ivPositionImg.setImageResource(R.mipmap.icon_ranking_top3);
                        break;
                }
                ImageLoader2.load(binding.ivPic, ConfigUtils.toFullImageUrl(item.user.getHeadPic()));
                binding.idTvName.setText(item.user.getNickName());
                binding.ivSex.setSex(item.user.getSex());
                // The location line joins age and constellation from the birthday with "·", adding
                // the city only when it is non-empty, for example "age·sign·city".
                String age = String.format(AppUtils.getStringRes(R.string.age_d), TimeUtils.getAge(item.user.getBirthday()));
                String constellation = TimeUtils.getConstellation(item.user.getBirthday());
                if (TextUtils.isEmpty(item.user.getCity())) {
                    binding.idTvLocation.setText(age + "·" + constellation);
                } else {
                    binding.idTvLocation.setText(age + "·" + constellation + "·" + item.user.getCity());
                }

                binding.idTvWealth.setText(NumberFormatUtils.formatWithThousandsSeparators(item.worth, 0));
                // The listener captures this row's item, so tapping the avatar opens that ranked
                // user's detail page.
                ClickUtils.setOnClickListener(binding.ivPic, new Consumer<View>() {
                    @Override
                    public void accept(View o) throws Exception {
                        RoomNavigator.openUserDetail(ContributionRankingActivity.this, item.user.getUserId(), 0);
                    }
                });
            }
        }
    }

    public class NoDataHolder extends AdapterContracts.BaseViewHolder2.HolderCreator {

        public NoDataHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public AdapterContracts.BaseViewHolder2 createHolder() {
            return new NoDataViewHolder(NoDataHolderBinding.inflate(inflater, parent, false));
        }

        public class NoDataViewHolder extends AdapterContracts.BaseViewHolder2<Integer, NoDataHolderBinding> {

            public NoDataViewHolder(NoDataHolderBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(Integer item, int position) {
                // A tap anywhere on the row runs initData again, which shows the loading dialog
                // and repeats the query.
                this.binding.failedView.showFailed();
                ClickUtils.setOnClickListener(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View o) throws Exception {
                        initData();
                    }
                });
            }
        }
    }
}
