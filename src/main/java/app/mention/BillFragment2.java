/*
 * Shows a paged list of gift bills in one of two modes, sent or received, under a single sticky
 * header whose tap flips the mode. Pulling to refresh or calling changeMode resets offset to zero
 * and asks the presenter for the first page, while loading more asks for the page at the current
 * offset. The presenter answers through showBillDealings or showBillError; both stop the spinners,
 * and on success the list, offset and load-more state are updated before the adapter redraws. The
 * adapter and view holders read items and mode straight from the fragment, so both must be set
 * before a notify call.
 */
package app.mention;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.binding.BillDealingsBinding;
import app.binding.BillDealingsHeaderBinding;
import app.binding.DealingsDetailItemBinding;
import app.config2.ConfigUtils;
import app.presenter5.BillDealingsPresenter;
import app.ui.base.BaseFragment;
import app.userpanel.BillContract2;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.NumberFormatUtils;
import app.util.RoomNavigator;

import io.reactivex.functions.Consumer;

import com.umeng.analytics.MobclickAgent;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.userCenter.bean.BillDealingsBean;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import app.recycler.AdapterContracts.BaseViewHolder2;

/**
 * 账单
 */
public class BillFragment2 extends BaseFragment<BillDealingsBinding>
        implements BillContract2.BillView {

    //发出
    public static final int TYPE_SEND = 2;
    //收到
    public static final int TYPE_RECEIVE = 4;

    /**
     * Rows asked for per request, and the step offset advances by while the reported total is
     * larger than what has been loaded.
     */
    public static final int PAGE_SIZE = 100;

    public BillContract2.BillPresenter presenter;
    public BillAdapter adapter;
    /**
     * Backing list shared with the adapter; a first page clears it and later pages are appended to
     * it.
     */
    public List<BillDealingsBean.ListBean> items = new ArrayList<>();
    //做哪一类排序
    public int mode;

    /**
     * Start index sent with the next load-more request; zero marks the next response as a first
     * page that replaces items.
     */
    public int offset;

    public static BillFragment2 newInstance() {
        return new BillFragment2();
    }

    @Override
    public BillDealingsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return BillDealingsBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        // The presenter must exist before the changeMode call at the end of this method triggers
        // the first request.
        presenter = new BillDealingsPresenter(this);

        //设置刷新
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Setting offset to zero inside the call makes showBillDealings clear items before
                // adding, so a refresh replaces the list.
                presenter.requestBills(mode, offset = 0, PAGE_SIZE);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Sends the offset left by the previous response; it only moves when a response
                // arrives, not here.
                presenter.requestBills(mode, offset, PAGE_SIZE);
            }
        });

        //列表
        adapter = new BillAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // One decoration instance is shared by the touch listener and the data observer, so both
        // act on the same header cache.
        final StickyRecyclerHeadersDecoration itemDecoration = new StickyRecyclerHeadersDecoration(adapter);
        binding.recyclerView.addItemDecoration(itemDecoration);
        StickyRecyclerHeadersTouchListener touchListener = new StickyRecyclerHeadersTouchListener(binding.recyclerView, itemDecoration) {

            @Override
            public StickyRecyclerHeadersAdapter getAdapter() {
                return adapter;
            }
        };
        touchListener.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(View view, int position, long id) {
                // A header tap toggles between sent and received and reloads from the first page
                // through changeMode; any other mode value is left unchanged.
                switch (mode) {
                    case TYPE_SEND:
                        changeMode(TYPE_RECEIVE);
                        break;
                    case TYPE_RECEIVE:
                        changeMode(TYPE_SEND);
                        break;
                    default:
                        break;
                }
            }
        });
        binding.recyclerView.addOnItemTouchListener(touchListener);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // notifyDataSetChanged reaches onChanged, and dropping the cached headers lets the
                // label be rebuilt for the current mode.
                itemDecoration.invalidateHeaders();
            }
        });

        //设置默认选中
        changeMode(TYPE_RECEIVE);
    }

    @Override
    public void showBillDealings(BillDealingsBean bean) {
        // Spinners stop first so they end on every path, including the early return for an empty
        // result.
        finishRefreshAndLoad();
        // A null bean or a zero total empties the list, shows the failed view and turns off
        // further loading.
        if (bean == null || bean.getTotal() == 0) {
            offset = 0;
            items.clear();
            adapter.notifyDataSetChanged();
            binding.failedView.showFailed();
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        // Only a response to a refresh, which set offset to zero, clears the list; load-more pages
        // are appended.
        if (offset == 0) {
            items.clear();
        }
        binding.failedView.hideFailedLayer();
        // Example with total 250: the first page moves offset from 0 to 100, the second from 100
        // to 200, and the third finds 250 not above 300, so it takes the else branch and load-more
        // stops.
        if (bean.getTotal() > offset + PAGE_SIZE) {
            offset += PAGE_SIZE;
            binding.refreshLayout.setEnableLoadMore(true);
        } else {
            if (bean.getList() != null) {
                offset = bean.getList().size();
            }
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (bean.getList() != null) {
            items.addAll(bean.getList());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showBillError(int errCode) {
        // Unlike the empty case, an error keeps the rows already shown and leaves offset
        // unchanged.
        finishRefreshAndLoad();
        AppUtils.showRequestFailedToast(errCode);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics page timing; onResume uses the same page name so start and end pair up.
        MobclickAgent.onPageEnd("BillFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BillFragment");
    }

    public final void finishRefreshAndLoad() {
        // Returns without action when the layout reference is null, so callbacks in that state
        // change nothing.
        if (binding.refreshLayout == null) {
            return;
        }
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    // Switches the sort mode and reloads the list
    public final void changeMode(int newMode) {
        // mode must be set before autoRefresh, because the refresh listener it runs reads mode to
        // build the request.
        mode = newMode;
        binding.refreshLayout.autoRefresh();
    }

    /*====================== 适配 ==========================*/
    public class BillAdapter extends RecyclerView.Adapter<BillItemViewHolder>
            implements StickyRecyclerHeadersAdapter<BaseViewHolder2> {

        @Override
        public long getHeaderId(int position) {
            // Every row returns the same id, so the whole list shares one sticky header.
            return 0;
        }

        @Override
        public BaseViewHolder2 onCreateHeaderViewHolder(ViewGroup parent) {
            return new BillHeaderViewHolder(BillDealingsHeaderBinding
                    .inflate(LayoutInflater.from(parent.getContext()),
                            parent,
                            false));
        }

        @Override
        public void onBindHeaderViewHolder(BaseViewHolder2 header, int headerPosition) {
            header.bind(headerPosition, headerPosition);
        }

        @NonNull
        @Override
        public BillItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            DealingsDetailItemBinding binding = DealingsDetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new BillItemViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull BillItemViewHolder holder, int position) {
            holder.bind(items.get(position), position);
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }
    }

    public class BillHeaderViewHolder
            extends BaseViewHolder2<Integer, BillDealingsHeaderBinding> {

        public BillHeaderViewHolder(BillDealingsHeaderBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(Integer mode, int pos) {
            // The label follows the fragment's mode field, so a rebind after changeMode and
            // invalidateHeaders shows the new sort; any other mode keeps the previous text.
            switch (BillFragment2.this.mode) {
                case TYPE_SEND:
                    binding.tvSortType.setText("送礼从多到少");
                    break;
                case TYPE_RECEIVE:
                    binding.tvSortType.setText("收礼从多到少");
                    break;
                default:
                    break;
            }
        }
    }


    public class BillItemViewHolder
            extends BaseViewHolder2<BillDealingsBean.ListBean, DealingsDetailItemBinding> {

        public BillItemViewHolder(DealingsDetailItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(BillDealingsBean.ListBean item, int pos) {
            // Each row shows the other user's avatar and name, plus received and sent worth with
            // thousands separators inserted into string resources; getToUser must not be null.
            ImageLoader2.loadImage(binding.ivUserPic, ConfigUtils.toFullImageUrl(item.getToUser().getHeadPic()));
            binding.tvUserName.setText(item.getToUser().getNickName());
            binding.tvReceiveGiftNum.setText(String.format(getString(R.string.receive_coin),
                    NumberFormatUtils.formatWithThousandsSeparators(item.getRevenueWorth(), 0 )));
            binding.tvSendGiftNum.setText(String.format(getString(R.string.send_coin),
                    NumberFormatUtils.formatWithThousandsSeparators(item.getCostWorth(),0 )));

            // Tapping the avatar opens that user's detail screen.
            ClickUtils.setOnClick(binding.ivUserPic, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomNavigator.openUserDetail(getContext(),
                            item.getToUser().getUserId(),13);
                }
            });

            ClickUtils.setOnClick(binding.ivUserPic, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomNavigator.openUserDetail(getContext(),
                            item.getToUser().getUserId(),13);
                }
            });
        }
    }
}
