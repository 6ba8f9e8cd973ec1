package visitor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.userCenter.activity.UserDetailActivity;
import com.branebex.kuoquan.vip.activity.VisitorDesActivity;
import com.branebex.kuoquan.vip.bean.VisitorBean;
import com.branebex.kuoquan.vip.bean.VisitorTotalBean;

import java.util.List;

import app.binding.FragmentVisitorInfoBinding;
import app.contract2.ComplexEditContract;
import app.dialog2.LoadingDialog;
import app.membership.VisitorAdapter;
import app.membership2.MembershipDetailDialog;
import app.presenter.ComplexSubmitPresenter;
import app.session.SessionManager;
import app.ui.base.BaseFragment;
import app.util.AppUtils;
import app.util.ToastHelper;
import app.vip2.VisitorContract;
import app.vip3.VisitorListPresenter;
import kotlin.Unit;

/**
 * "谁看过我": today's / album / relation visit counts (each opens VisitorDesActivity with its
 * queryType 1, 3 or 4) over the list of everyone who visited the profile. Without VIP the list
 * shows blurred rows and the open-membership prompt.
 */
public class VisitorFragment extends BaseFragment<FragmentVisitorInfoBinding>
        implements VisitorContract.VisitorView, ComplexEditContract.ComplexEditView {
    /** UserApi2.getVisitorList's list kind for the visitors of the own profile. */
    public static final int LIST_TYPE_VISITORS = 2;

    public VisitorListPresenter presenter;
    public ComplexSubmitPresenter requestPresenter;
    public VisitorAdapter adapter;
    public int offset;

    public static VisitorFragment newInstance() {
        return new VisitorFragment();
    }

    @Override
    public FragmentVisitorInfoBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentVisitorInfoBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        presenter = new VisitorListPresenter(this);
        requestPresenter = new ComplexSubmitPresenter(this);
        adapter = new VisitorAdapter();
        // Mode 2 blurs the visitors for a user without VIP.
        adapter.setDisplayMode(2);
        adapter.setClickListener((type, visitor) -> {
            onVisitorClick(type, visitor);
            return Unit.INSTANCE;
        });
        binding.rvVisitor.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvVisitor.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(layout -> reload());
        binding.refreshLayout.setOnLoadMoreListener(layout -> presenter.loadVisitors(LIST_TYPE_VISITORS, 0, offset));
        binding.ll.setOnClickListener(v -> openVisits(1));
        binding.ll3.setOnClickListener(v -> openVisits(3));
        binding.ll4.setOnClickListener(v -> openVisits(4));
        binding.tvSubmit.setOnClickListener(v -> showMembership());
        binding.tvUnread1.setVisibility(View.GONE);
        binding.tvUnread3.setVisibility(View.GONE);
        binding.tvUnread4.setVisibility(View.GONE);
        boolean vip = SessionManager.getInstance().getSelfUser().vipState;
        binding.gpRecharge.setVisibility(vip ? View.GONE : View.VISIBLE);
        binding.vMark.setVisibility(vip ? View.GONE : View.VISIBLE);
        reload();
    }

    public void reload() {
        offset = 0;
        presenter.loadVisitorTotal();
        presenter.loadVisitors(LIST_TYPE_VISITORS, 0, offset);
    }

    public void openVisits(int queryType) {
        Bundle bundle = new Bundle();
        bundle.putInt("queryType", queryType);
        navigator.startActivity(VisitorDesActivity.class, bundle);
    }

    public void showMembership() {
        if (getActivity() != null) {
            new MembershipDetailDialog(getActivity(), 0, "").show();
        }
    }

    /** 1 opens the visitor's profile, 2 sends a friend request, 3 (a blurred row) offers VIP. */
    public void onVisitorClick(int type, VisitorBean visitor) {
        switch (type) {
            case VisitorAdapter.ACTION_PROFILE:
                Bundle bundle = new Bundle();
                bundle.putInt("DATA_PAGE_TYPE", 11536);
                bundle.putString("DATA_USER_ID", visitor == null ? "" : String.valueOf(visitor.getUserId()));
                navigator.startActivity(UserDetailActivity.class, bundle);
                break;
            case VisitorAdapter.ACTION_BUTTON:
                LoadingDialog.getInstance(getContext()).show();
                requestPresenter.onEditResult(visitor == null ? 0 : visitor.getUserId(), 18, "");
                break;
            case VisitorAdapter.ACTION_BLUR_LOCK:
                showMembership();
                break;
            default:
                break;
        }
    }

    @Override
    public void showVisitors(List<VisitorBean> list, int nextIndex) {
        stopRefreshing();
        if (offset == 0) {
            adapter.clearVisitors();
        }
        adapter.addVisitors(list);
        offset = adapter.getVisitorCount();
        if (list == null || list.isEmpty()) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            binding.refreshLayout.setEnableLoadMore(true);
        }
        if (adapter.getItemCount() == 0) {
            binding.failedView.showEmpty();
        } else {
            binding.failedView.hideFailedLayer();
        }
    }

    @Override
    public void showVisitorCount(int code) {
        stopRefreshing();
        AppUtils.showRequestFailedToast(code);
    }

    @Override
    public void showVisitorTotal(VisitorTotalBean total) {
        if (total == null) {
            return;
        }
        binding.tvVisitorNumber.setText(String.valueOf(total.getTodayNum()));
        binding.tvAlbumNumber.setText(String.valueOf(total.getAlbumNum()));
        binding.tvFriendshipNumber.setText(String.valueOf(total.getRelationNum()));
    }

    public void stopRefreshing() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void showEditSuccess() {
        LoadingDialog.getInstance(getContext()).dismiss();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEditStatus(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // 30012: the daily friend request limit is reached.
        if (code == 30012) {
            ToastHelper.showShortResource(R.string.text_apply_reach_limit);
        } else {
            AppUtils.showRequestFailedToast(code);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }
}
