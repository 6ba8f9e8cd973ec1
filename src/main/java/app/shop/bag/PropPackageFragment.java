/*
 * Shows the user's owned props (goods type 6) in a five-column grid and reports the chosen item to
 * a PackageSelectListener. Full-width header rows are inserted into the list itself to separate
 * comparator groups. requestPackages asks the PackagePresenter, created in initView with this
 * fragment as its view, for the goods. showPackages clears the selection and hands the goods to
 * buildItems, which sorts them, interleaves synthetic header beans and picks the first item in
 * goods state 1. Grid clicks, consumption through showGoodsNum and tab visibility changes share
 * the selectedPackage/selectedPosition pair, whose position indexes the mixed header-and-goods
 * list.
 */
package app.shop.bag;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.ui.base.BaseFragment;

import org.greenrobot.eventbus.Subscribe;

import app.callbacks.GoodsNumCallbacks;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.gift.bean.PackageInfoBean;
import com.branebex.kuoquan.shop.activity.RollMachineActivity;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import app.config2.ConfigUtils;

import app.binding.ItemHeaderBinding;
import app.binding.PackageHeadgearBinding;
import app.binding.PackageHeadgearItemBinding;

import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import app.shop.dialog.PackageDecomposeDialog;

import app.gift.RingWallManager.RefreshEvent;

import io.reactivex.functions.Consumer;

import app.recycler.AdapterContracts.BaseViewHolder2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.dialog2.LoadingDialog;

import org.greenrobot.eventbus.ThreadMode;

import app.presenter3.PackagePresenter;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.PriceTextUtils;
import app.util.TimeUtils;

public class PropPackageFragment extends BaseFragment<PackageHeadgearBinding> implements GoodsNumCallbacks.GoodsNumView, Consumer<View> {
    public PackageAdapter adapter;
    public PackagePresenter presenter;
    public PackageSelectListener listener;
    /**
     * Mixed list of synthetic header beans (isHeaderTitle true) and real goods; created eagerly,
     * refilled by buildItems and shrunk by showGoodsNum.
     */
    public List<PackageInfoBean> packages = new ArrayList<>();
    public PackageInfoBean selectedPackage = null;
    public int selectedPosition = -1; // 当前选中Item，用于处理高光显示

    @Override
    public void showPackageTab(int goodsType) {

    }

    @Override
    public void showGoodsNum(List<GoodsNumInfoBean> mList, int goodsType, int count) {
        if (6 == goodsType && selectedPackage != null) {
            selectedPackage.setGoodsNum(selectedPackage.getGoodsNum() - count);
            if (selectedPackage.getGoodsNum() < 1) {
                // The index is taken before removal so the neighbours can be checked afterwards;
                // if the item is absent it is -1 and no header is touched.
                int removedIndex = packages.indexOf(selectedPackage);
                packages.remove(selectedPackage);
                // The preceding header goes when the removed item was its group's only member,
                // meaning the slot it left is now the list end or another header. Example: in [H1,
                // g0, H2, g1], removing g1 at 3 leaves size 3 equal to the index, so H2 at 2 is
                // removed. Removing g0 at 1 moves H2 to 1, so H1 at 0 is removed.
                if (removedIndex > 0 && packages.get(removedIndex - 1).isHeaderTitle()
                        && (removedIndex == packages.size() || packages.get(removedIndex).isHeaderTitle())) {
                    packages.remove(removedIndex - 1);
                }
                selectedPackage = null;
                selectedPosition = -1;
                if (packages != null) {
                    // Unlike buildItems, which keeps the first state-1 item, this scan ends on the
                    // last one found.
                    for (int i = 0; i < packages.size(); i++) {
                        if (packages.get(i).getGoodsState() == 1) {
                            selectedPosition = i;
                            selectedPackage = packages.get(i);
                        }
                    }
                }
            }
            listener.onPackageSelected(selectedPackage);
            // A full refresh is needed because every row after the removed entries has shifted.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showBuyResult(int goodsType) {
        // Closes the loading dialog and redraws rows; the adapter may still be null before
        // initView.
        LoadingDialog.getInstance(getActivity()).dismiss();
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCount(int count) {

    }

    @Override
    public void setCount(int count, int PackageTypeId) {

    }

    @Override
    public void showPackages(List<PackageInfoBean> mList) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        selectedPosition = -1;
        selectedPackage = null;
        buildItems(mList);
    }

    /**
     * After sorting, a header bean carrying the comparatorid is added before the first item and
     * before each item whose comparatorid differs from the previous one. Example: sorted
     * comparatorids [1, 1, 2] give [H1, g0, g1, H2, g2], five entries.
     */
    public final void buildItems(List<PackageInfoBean> goods) {
        packages.clear();
        Collections.sort(goods, new PackageInfoBean.CompareGoodsState());
        // Holds the previous item's comparatorid; its starting 0 is never compared, because the
        // first item always gets a header.
        int index = 0;
        boolean activeFound = false;
        for (int i = 0; i < goods.size(); i++) {
            if (0 == i) {
                PackageInfoBean pack = new PackageInfoBean();
                pack.setComparatorid(goods.get(i).getComparatorid());
                pack.setHeaderTitle(true);
                packages.add(pack);
            } else {
                Integer comaratorid = goods.get(i).getComparatorid();
                if (index != comaratorid) {
                    PackageInfoBean pack = new PackageInfoBean();
                    pack.setComparatorid(comaratorid);
                    pack.setHeaderTitle(true);
                    packages.add(pack);
                }
            }
            // Only the first state-1 item becomes selectedPackage; selectedPosition stays -1 here.
            if (!activeFound && goods.get(i).getGoodsState() == 1) {
                selectedPackage = goods.get(i);
                activeFound = true;
            }
            packages.add(goods.get(i));
            index = goods.get(i).getComparatorid();
        }
        // Hidden tabs do not notify; setUserVisibleHint sends the selection once the tab is shown.
        if (getUserVisibleHint()) {
            listener.onPackageSelected(selectedPackage);
        }
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.tv_give_dress) {
            navigator.start(RollMachineActivity.class);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
            listener.onPackageSelected(selectedPackage);
        else
            listener.onPackageSelected(null);
    }

    /**
     * Grid width in columns; header rows take all of them.
     */
    public static final int SPAN_COUNT = 5;

    @Override
    public void initView() {
        presenter = new PackagePresenter(this);
        registerEventBus();
        ClickUtils.addClickListener(binding.tvGiveDress, this);
        adapter = new PackageAdapter();
        // Rows of TYPE_HEADER stay pinned at the top while their group scrolls, with dividers
        // turned off.
        binding.recyclerView.addItemDecoration(new PinnedHeaderItemDecoration.Builder(PackageAdapter.TYPE_HEADER).enableDivider(false).create());
        GridLayoutManager manager = new GridLayoutManager(getContext(), SPAN_COUNT);
        // Headers span the full SPAN_COUNT so each group starts on a new row, while goods take one
        // cell each.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = adapter.getItemViewType(position);
                return viewType == PackageAdapter.TYPE_HEADER ? SPAN_COUNT : 1;
            }
        });
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
    }

    public static PropPackageFragment newInstance() {
        return new PropPackageFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent e) {
        requestPackages();
    }

    @Override
    public PackageHeadgearBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return PackageHeadgearBinding.inflate(inflater, container, false);
    }

    public void requestPackages() {
        // Requests goods type 6, matching the type showGoodsNum acts on.
        presenter.showGoodsDialog(String.valueOf(6), 0, false);
    }

    /**
     * Two view types come from one list: getItemViewType maps isHeaderTitle beans to TYPE_HEADER
     * and everything else to TYPE_GOODS.
     */
    public class PackageAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
        public static final int TYPE_HEADER = 101;
        public static final int TYPE_GOODS = 102;

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            // Header holders bind only the comparatorid Integer, goods holders the whole bean.
            if (holder instanceof HeaderViewHolder) {
                holder.bind(packages.get(position).getComparatorid(), position);
                return;
            }
            holder.bind(packages.get(position), position);
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_GOODS:
                    return new GoodsViewHolder(PackageHeadgearItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case TYPE_HEADER:
                    return new HeaderViewHolder(ItemHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            return null;
        }

        @Override
        public int getItemCount() {
            // Also shows the failed/empty view at 0 entries and hides it otherwise; header entries
            // count too, so any non-empty goods list hides it.
            int size = packages == null ? 0 : packages.size();
            if (size > 0) {
                binding.tvFailedView.setVisibility(View.GONE);
            } else {
                binding.tvFailedView.setVisibility(View.VISIBLE);
            }
            return size;
        }

        @Override
        public int getItemViewType(int position) {
            if (packages.get(position).isHeaderTitle()) {
                return TYPE_HEADER;
            }
            return TYPE_GOODS;
        }

    }

    public class GoodsViewHolder extends BaseViewHolder2<PackageInfoBean, PackageHeadgearItemBinding> {
        public GoodsViewHolder(PackageHeadgearItemBinding mBinding) {
            super(mBinding);
        }

        @Override
        public void bindData(PackageInfoBean item, int position) {
            ImageLoader2.loadImage(binding.headgearIcon, ConfigUtils.toFullImageUrl(item.getGoodsIoc()));
            // Lazy selection: while none is set, the first state-1 cell to be bound claims the
            // highlight. Positions include header rows.
            if (item.getGoodsState() == 1 && PropPackageFragment.this.selectedPosition == -1) {
                PropPackageFragment.this.selectedPosition = position;
            }
            binding.content.setSelected(PropPackageFragment.this.selectedPosition == position);

            // Attached again on each bind, capturing this bind's position and item; the old and
            // new cells are both redrawn so only one stays highlighted.
            ClickUtils.addClickListener(binding.content, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (PropPackageFragment.this.selectedPosition >= 0) {
                        int temp = PropPackageFragment.this.selectedPosition;
                        PropPackageFragment.this.selectedPosition = position;
                        adapter.notifyItemChanged(temp);
                    } else {
                        PropPackageFragment.this.selectedPosition = position;
                    }

                    adapter.notifyItemChanged(PropPackageFragment.this.selectedPosition);
                    PropPackageFragment.this.selectedPackage = item;
                    if (listener != null)
                        listener.onPackageSelected(item);
                }
            });
            // Goods state 2 uses expireTime, with 0 shown as the forever label. Other states
            // format goodsExpireTime, sized through PriceTextUtils from the last non-digit index
            // with factor 0.9f.
            if (item.getGoodsState() == 2) {
                if (item.getExpireTime() == 0) {
                    binding.goodDay.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                    binding.goodDay.setTextColor(AppUtils.getColor2(R.color.c_text_color_black));
                    binding.goodDay.setText(AppUtils.getStringRes(R.string.forever));
                } else {
                    binding.goodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                    String numStr = TimeUtils.formatExpireTime(item.getExpireTime());
                    int start = PriceTextUtils.getLastNonDigitIndex(numStr);
                    SpannableString content = PriceTextUtils.setRelativeSizeSpanFrom(numStr, 0.9f, start);
                    binding.goodDay.setTextColor(AppUtils.getColor2(R.color.c_242323));
                    binding.goodDay.setText(content);
                }
            } else {
                binding.goodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                String numStr = TimeUtils.formatExpireTime(item.getGoodsExpireTime());
                int start = PriceTextUtils.getLastNonDigitIndex(numStr);
                SpannableString content = PriceTextUtils.setRelativeSizeSpanFrom(numStr, 0.9f, start);
                binding.goodDay.setText(content);
            }
            binding.headgearCount.setText(item.getGoodsNum() + "");
        }
    }

    public class HeaderViewHolder extends BaseViewHolder2<Integer, ItemHeaderBinding> {

        public HeaderViewHolder(ItemHeaderBinding mBinding) {
            super(mBinding);
            // The decompose button background is built once per holder, not on each bind.
            DrawableBuilder.create().setRadius(2).setSolidColorRes(R.color.c_text_color_black).buildDrawable(binding.decomposeButton);
        }

        @Override
        public void bindData(Integer item, int position) {
            DrawableBuilder builder = DrawableBuilder.create().setTopRightRadius(2).setBottomRightRadius(2);
            // Group 2 gets a decompose click listener that opens PackageDecomposeDialog with the
            // whole packages list, header beans included; the button itself is hidden in both
            // branches.
            if (item == 2) {
                ClickUtils.addClickListener(binding.decomposeButton, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        PackageDecomposeDialog.showDecomposeDialog(packages);
                    }
                });
                binding.decomposeButton.setVisibility(View.GONE);
                binding.titleText.setText("未使用");
                builder.setSolidColorRes(R.color.c_bt_main_color).buildDrawable(binding.indicatorView);
            } else {
                binding.decomposeButton.setVisibility(View.GONE);
                builder.setSolidColorRes(R.color.c_21cce3).buildDrawable(binding.indicatorView);
                binding.titleText.setText("已激活");
            }
        }
    }

    /**
     * Set this before the tab becomes visible or packages arrive, since those paths call the
     * listener without a null check.
     */
    public void setListener(PackageSelectListener packageAdapterListener) {
        this.listener = packageAdapterListener;
    }

    /**
     * Receives the chosen prop, or null when none is active or the tab is hidden.
     */
    public interface PackageSelectListener {
        void onPackageSelected(PackageInfoBean bean);
    }
}
