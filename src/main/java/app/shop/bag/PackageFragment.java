/*
 * Shows the user's packaged items in a five-column grid grouped under pinned section headers, and
 * keeps one selected item that it reports to a PackageSelectListener. requestPackages, which also
 * runs on each RefreshEvent, asks PackagePresenter for data. The answer comes back through
 * showPackages, which clears the selection and lets refreshList rebuild a flat list of header and
 * item entries. The fragment, its adapter and its view holders share packages, selectedPackage and
 * selectedPosition directly, so taps in a view holder and quantity updates in showGoodsNum both
 * edit the same state. requestPackages needs the presenter that initView creates.
 */
package app.shop.bag;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Consumer;

import app.binding.ItemHeaderBinding;
import app.binding.PackageHeadgearBinding;
import app.binding.PackageHeadgearItemBinding;
import app.callbacks.GoodsNumCallbacks;
import app.config.AppConfigHolder;
import app.config2.ConfigUtils;
import app.dialog2.LoadingDialog;
import app.presenter3.PackagePresenter;
import app.shop.dialog.PackageDecomposeDialog;
import app.ui.base.BaseFragment;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.gift.bean.PackageInfoBean;
import com.branebex.kuoquan.shop.activity.RollMachineActivity;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.PriceTextUtils;
import app.util.TimeUtils;

import androidx.annotation.NonNull;

import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import app.gift.RingWallManager.RefreshEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import app.recycler.AdapterContracts.BaseViewHolder2;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click Consumer for the give-dress button; see accept.
 */
public class PackageFragment extends BaseFragment<PackageHeadgearBinding> implements GoodsNumCallbacks.GoodsNumView, Consumer<View> {
    /**
     * Number of grid columns; header rows take all of them, so each section starts on a fresh row.
     */
    public static final int SPAN_COUNT = 5;

    public PackagePresenter presenter;
    public PackageAdapter adapter;
    /**
     * Adapter data: synthetic header entries, which have isHeaderTitle true and only a
     * comparatorid, sit between the real items, and adapter positions index straight into this
     * list.
     */
    public List<PackageInfoBean> packages = new ArrayList<>();
    public PackageSelectListener selectListener;

    /**
     * Selected item and its index in packages, with -1 meaning none; showPackages and showGoodsNum
     * reset both together, but binding a view holder may set selectedPosition on its own.
     */
    public PackageInfoBean selectedPackage = null;
    public int selectedPosition = -1;

    public static PackageFragment newInstance() {
        return new PackageFragment();
    }

    @Override
    public PackageHeadgearBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return PackageHeadgearBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        // The presenter exists only from here on, so requestPackages must not run before initView.
        this.presenter = new PackagePresenter(this);
        registerEventBus();

        ClickUtils.setOnClick(binding.tvGiveDress, this);
        adapter = new PackageAdapter();
        // Headers stay pinned at the top while scrolling; the decoration recognises them by
        // TYPE_HEADER.
        binding.recyclerView.addItemDecoration(new PinnedHeaderItemDecoration.Builder(PackageAdapter.TYPE_HEADER)
                .enableDivider(false).create());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        // Header entries span all five columns and every item takes one cell, so a section of 7
        // items fills one row and two cells of the next.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.getItemViewType(position) == PackageAdapter.TYPE_HEADER) {
                    return SPAN_COUNT;
                } else {
                    return 1;
                }
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    //扣减已选物品的数量，用完后重新选择
    @Override
    public void showGoodsNum(List<GoodsNumInfoBean> list, int tab, int count) {
        // Only results for tab 3 apply to this list; count is taken off the selected item's
        // quantity.
        if (3 == tab) {
            if (!(null == selectedPackage)) {
                selectedPackage.setGoodsNum(selectedPackage.getGoodsNum() - count);

                // Example: packages [H2, a, H1, c], a selected with quantity 1, count 1: a drops
                // to 0 and is removed at index 1, leaving [H2, H1, c]; entry 0 and entry 1 are
                // both headers, so H2 goes too, leaving [H1, c].
                if (selectedPackage.getGoodsNum() < 1) {
                    int index = packages.indexOf(selectedPackage);
                    packages.remove(selectedPackage);
                    // Drops a header left with no items: the entry before the removed item is a
                    // header and the next entry is either the end of the list or another header.
                    if (index > 0 && packages.get(index - 1).isHeaderTitle()
                            && (index == packages.size() || packages.get(index).isHeaderTitle())) {
                        packages.remove(index - 1);
                    }
                    selectedPackage = null;
                    selectedPosition = -1;
                    if (null != packages) {
                        // There is no break, so if several items have state 1, the last one in the
                        // list becomes selected.
                        for (int i = 0; i < packages.size(); i++) {
                            if (packages.get(i).getGoodsState() == 1) {
                                selectedPosition = i;
                                selectedPackage = packages.get(i);
                            }
                        }
                    }
                }
                // Reports even when the selection is now null; selectListener must already be set
                // here.
                selectListener.onSelected(selectedPackage, true);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showCount(int count) {

    }

    @Override
    public void setCount(int count, int tab) {

    }


    @Override
    public void showBuyResult(int code) {
        // Closes the loading dialog and redraws, so changed quantities show.
        LoadingDialog.getInstance(getActivity()).dismiss();
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showPackages(List<PackageInfoBean> data) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // refreshList only assigns a selection while selectedPosition is -1, so both fields are
        // cleared first.
        this.selectedPosition = -1;
        this.selectedPackage = null;
        refreshList(data);
    }

    @Override
    public void showPackageTab(int tab) {

    }

    @Override
    public void accept(View view) throws Exception {
        // Only the give-dress button is wired to this consumer; it opens RollMachineActivity.
        if (view.getId() == R.id.tv_give_dress) {
            navigator.startActivity(RollMachineActivity.class);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The page on screen reports its selection and a hidden page reports null, so the listener
        // only sees the current page's choice; selectListener must be set before the first call.
        if (isVisibleToUser) {
            selectListener.onSelected(selectedPackage, true);
        } else {
            selectListener.onSelected(null, true);
        }
    }

    public class PackageAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
        public static final int TYPE_HEADER = 101;
        public static final int TYPE_GOODS = 102;

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            if (holder instanceof HeaderViewHolder) {
                // Header holders get only the comparatorid, which chooses their label and colour.
                holder.bind(packages.get(position).getComparatorid(), position);
            } else {
                holder.bind(packages.get(position), position);
            }
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_HEADER:
                    return new HeaderViewHolder(ItemHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case TYPE_GOODS:
                    return new GoodsViewHolder(PackageHeadgearItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            // Only the two types that getItemViewType produces reach the switch.
            return null;
        }

        @Override
        public int getItemCount() {
            // Each count query also shows the empty-state view when there is nothing to show and
            // hides it otherwise.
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
            } else {
                return TYPE_GOODS;
            }
        }
    }

    public class HeaderViewHolder extends BaseViewHolder2<Integer, ItemHeaderBinding> {
        public HeaderViewHolder(ItemHeaderBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(Integer comparableid, int position) {
            // Rounded only on the right corners; the fill colour is chosen per group below.
            DrawableBuilder helper = DrawableBuilder.create().setTopRightRadius(2.0f).setBottomRightRadius(2.0f);
            // Group 2 is labelled 未使用 (unused) in the main colour, with an action that opens the
            // decompose dialog over the whole packages list unless the UI config hides it; every
            // other group is labelled 已激活 (activated), with the action hidden.
            if (comparableid == 2) {
                ClickUtils.setOnClick(binding.actionView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        PackageDecomposeDialog.showDecomposeDialog(packages);
                    }
                });
                if (AppConfigHolder.getInstance().getUiConfig().isDecomposeHidden()) {
                    binding.actionView.setVisibility(View.GONE);
                } else {
                    binding.actionView.setVisibility(View.VISIBLE);
                }

                binding.statusText.setText("未使用");

                helper.setSolidColorRes(R.color.c_bt_main_color)
                        .buildDrawable(binding.statusBackground);
            } else {
                binding.actionView.setVisibility(View.GONE);
                helper.setSolidColorRes(R.color.c_21cce3)
                        .buildDrawable(binding.statusBackground);
                binding.statusText.setText("已激活");
            }
        }
    }

    public class GoodsViewHolder extends BaseViewHolder2<PackageInfoBean, PackageHeadgearItemBinding> {
        public GoodsViewHolder(PackageHeadgearItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(PackageInfoBean info, int position) {
            //物品icon
            ImageLoader2.load(binding.headgearIcon, ConfigUtils.toFullImageUrl(info.getGoodsIoc()));
            // Binding can also pick the selection: the first item with state 1 that binds while
            // nothing is selected claims selectedPosition, but selectedPackage is left as it is.
            if (info.getGoodsState() == 1 && selectedPosition == -1) {
                selectedPosition = position;
            }

            //是否选中
            binding.content.setSelected(selectedPosition == position);
            // The handler captures position at bind time. The old and new cells are both redrawn,
            // so only one shows the selected state, then the tapped item becomes selectedPackage
            // and is reported.
            ClickUtils.setOnClick(binding.content, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (selectedPosition >= 0) {
                        int oldSelectedPosition = selectedPosition;
                        selectedPosition = position;
                        //选中不同
                        adapter.notifyItemChanged(oldSelectedPosition);
                    } else {
                        selectedPosition = position;
                    }
                    adapter.notifyItemChanged(selectedPosition);
                    selectedPackage = info;

                    if (null != selectListener) {
                        selectListener.onSelected(info, true);
                    }

                }
            });
            // State 2 uses expireTime, where 0 shows the forever label on a yellow background.
            // Timed cases format the time and apply a 0.9 relative size span from the index
            // PriceTextUtils.getLastNonDigitIndex returns. Other states format goodsExpireTime
            // instead.
            if (info.getGoodsState() == 2) {
                if (info.getExpireTime() == 0) {
                    binding.goodDay.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                    binding.goodDay.setTextColor(AppUtils.getColor2(R.color.c_text_color_black));
                    binding.goodDay.setText(AppUtils.getStringRes(R.string.forever));
                } else {
                    binding.goodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                    String time = TimeUtils.formatExpireTime(info.getExpireTime());
                    SpannableString spanString = PriceTextUtils.setRelativeSizeSpanFrom(time, 0.9f, PriceTextUtils.getLastNonDigitIndex(time));
                    binding.goodDay.setTextColor(AppUtils.getColor2(R.color.c_242323));
                    binding.goodDay.setText(spanString);
                }
            } else {
                binding.goodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                String time = TimeUtils.formatExpireTime(info.getGoodsExpireTime());
                SpannableString spanString = PriceTextUtils.setRelativeSizeSpanFrom(time, 0.9f, PriceTextUtils.getLastNonDigitIndex(time));
                binding.goodDay.setText(spanString);
            }
            // Shows the remaining quantity as plain text.
            binding.headgearCount.setText("" + info.getGoodsNum());
        }
    }

    /**
     * Runs on the main thread whenever a RefreshEvent is posted and reloads the list; it depends
     * on registerEventBus in initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        requestPackages();
    }

    public void requestPackages() {
        // Asks the presenter with "3", 0 and false; the response arrives at showPackages.
        presenter.showGoodsDialog(String.valueOf(3), 0, false);
    }

    public final void refreshList(List<PackageInfoBean> list) {
        // Rebuilds from scratch; Collections.sort orders the caller's list in place, so that list
        // is reordered too.
        packages.clear();
        Collections.sort(list, new PackageInfoBean.CompareGoodsState());
        boolean hasSelected = false;
        int lastIndex = 0;
        // A header is added before the first item and wherever the comparatorid changes from the
        // previous item. Example: sorted ids [2, 2, 1] give [H2, a, b, H1, c].
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                PackageInfoBean model = new PackageInfoBean();
                model.setComparatorid(list.get(i).getComparatorid());
                model.setHeaderTitle(true);
                packages.add(model);
            } else {
                int simple = list.get(i).getComparatorid();
                if (!(lastIndex == simple)) {
                    PackageInfoBean model = new PackageInfoBean();
                    model.setComparatorid(simple);
                    model.setHeaderTitle(true);
                    packages.add(model);
                }
            }
            // The first item with goodsState 1 wins. If no item has state 1, selectedPackage keeps
            // its old value, which is why showPackages clears it first.
            if (list.get(i).getGoodsState() == 1 && selectedPosition == -1) {
                selectedPackage = list.get(i);
                // packages.size() is the index this item takes on the next line, after any header
                // just added; in the example above, a state-1 item a gets 1.
                selectedPosition = packages.size();
            }
            packages.add(list.get(i));
            lastIndex = list.get(i).getComparatorid();
        }

        // Only the page on screen reports, matching setUserVisibleHint; hasSelected is true
        // exactly when refreshList or an earlier call left a non-null selectedPackage.
        if (getUserVisibleHint()) {
            //判断是否有选中
            if (null != selectedPackage) {
                hasSelected = true;
            }
            selectListener.onSelected(selectedPackage, hasSelected);
        }
        // The adapter is null until initView runs, so data set earlier is only stored.
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * bean is the selected item or null; the flag is true in every call except from refreshList,
     * where it tells whether bean is non-null.
     */
    public interface PackageSelectListener {
        void onSelected(PackageInfoBean bean, boolean b);
    }

    public void setSelectListener(PackageSelectListener listener) {
        this.selectListener = listener;
    }

}
