package visitor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.branebex.kuoquan.userCenter.activity.UserDetailActivity;
import com.branebex.kuoquan.vip.bean.VisitorBean;
import com.branebex.kuoquan.vip.bean.VisitorTotalBean;

import java.util.List;

import app.binding.VisitorTrackFragmentBinding;
import app.membership.VisitorAdapter;
import app.membership2.MembershipDetailDialog;
import app.session.SessionManager;
import app.ui.base.BaseFragment;
import app.util.AppUtils;
import app.vip2.VisitorContract;
import app.vip3.VisitorListPresenter;
import kotlin.Unit;

/**
 * "我的足迹": the profiles the user visited. The track is a VIP privilege: without VIP the
 * open-membership prompt is shown instead of the list.
 */
public class VisitorTrackFragment extends BaseFragment<VisitorTrackFragmentBinding> implements VisitorContract.VisitorView {
    /** UserApi2.getVisitorList's list kind for the user's own visits (my_visit). */
    public static final int LIST_TYPE_MY_VISITS = 1;

    public VisitorListPresenter presenter;
    public VisitorAdapter adapter;
    public int offset;

    public static VisitorTrackFragment newInstance() {
        return new VisitorTrackFragment();
    }

    @Override
    public VisitorTrackFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return VisitorTrackFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        presenter = new VisitorListPresenter(this);
        adapter = new VisitorAdapter();
        adapter.setClickListener((type, visitor) -> {
            if (type == VisitorAdapter.ACTION_PROFILE && visitor != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("DATA_PAGE_TYPE", 11536);
                bundle.putString("DATA_USER_ID", String.valueOf(visitor.getUserId()));
                navigator.startActivity(UserDetailActivity.class, bundle);
            } else if (type == VisitorAdapter.ACTION_BLUR_LOCK) {
                showMembership();
            }
            return Unit.INSTANCE;
        });
        binding.trackList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.trackList.setAdapter(adapter);
        binding.openText.setOnClickListener(v -> showMembership());
        boolean vip = SessionManager.getInstance().getSelfUser().vipState;
        binding.vipGroup.setVisibility(vip ? View.GONE : View.VISIBLE);
        binding.refreshLayout.setVisibility(vip ? View.VISIBLE : View.GONE);
        if (!vip) {
            return;
        }
        binding.refreshLayout.setOnRefreshListener(layout -> {
            offset = 0;
            presenter.loadVisitors(LIST_TYPE_MY_VISITS, 0, offset);
        });
        binding.refreshLayout.setOnLoadMoreListener(layout -> presenter.loadVisitors(LIST_TYPE_MY_VISITS, 0, offset));
        offset = 0;
        presenter.loadVisitors(LIST_TYPE_MY_VISITS, 0, offset);
    }

    public void showMembership() {
        if (getActivity() != null) {
            new MembershipDetailDialog(getActivity(), 0, "").show();
        }
    }

    @Override
    public void showVisitors(List<VisitorBean> list, int nextIndex) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (offset == 0) {
            adapter.clearVisitors();
        }
        adapter.addVisitors(list);
        offset = adapter.getVisitorCount();
        if (list == null || list.isEmpty()) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (adapter.getItemCount() == 0) {
            binding.failedView.showEmpty();
        } else {
            binding.failedView.hideFailedLayer();
        }
    }

    @Override
    public void showVisitorCount(int code) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        AppUtils.showRequestFailedToast(code);
    }

    @Override
    public void showVisitorTotal(VisitorTotalBean total) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }
}
