/*
 * Lets the user pick decomposable goods, grouped by grade, and sends the checked ones for
 * decomposition. showDecomposeDialog filters the beans and opens the dialog on the current
 * activity. onBeforeShow wires a four-column grid whose header rows span the full width, then
 * rebuildItems sorts the list and inserts one header row per grade. The shared items list backs
 * the adapter, the selection logic in toggleItem and the total in refreshCount. Confirm leads
 * through decomposeSelected to a DecomposeConfirmDialog, then doDecompose passes comma-joined ids
 * to the presenter and shows a loading dialog that showGoodsNum or showCount closes.
 */
package app.shop.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.gift.bean.PackageInfoBean;
import com.branebex.kuoquan.shop.activity.RollMachineActivity;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import app.binding.BachDecompositionItemBinding;
import app.binding.BatchDecompositionBinding;
import app.binding.ItemBatchTabHeaderBinding;
import app.callbacks.GoodsNumCallbacks;
import app.core.ActivityLifecycleTracker;
import app.dialog2.ActionDialog;
import app.dialog2.LoadingDialog;
import app.dialog2.PreShowDialog;
import app.goods.GoodsNumManager;
import app.presenter3.PackagePresenter;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.PriceTextUtils;
import app.util.TimeUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import app.config2.ConfigUtils;

import androidx.annotation.NonNull;

import app.gift.RingWallManager.RefreshEvent;
import org.greenrobot.eventbus.EventBus;

import app.recycler.AdapterContracts.BaseViewHolder2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickListener;

public class PackageDecomposeDialog extends PreShowDialog<BatchDecompositionBinding>
        implements Consumer<View>, GoodsNumCallbacks.GoodsNumView {

    public static final int MODE_SINGLE = 1;
    public static final int MODE_BATCH = 2;
    /**
     * Grid columns: a header row takes all four, each goods row takes one.
     */
    public static final int SPAN_COUNT = 4;

    /**
     * After rebuildItems this holds goods rows and synthetic header rows in display order, and
     * adapter positions index it directly. setItems must run before show(), because onBeforeShow
     * reads this list.
     */
    public List<PackageItem> items;
    public GoodsAdapter adapter;
    public PackagePresenter presenter;
    /**
     * Total fragments computed in doDecompose and shown by showGoodsNum once the result arrives.
     */
    public int decomposedCount;

    /**
     * Only beans whose getDecomposed() is 1 are offered. Nothing is shown when there is no current
     * activity. With no eligible beans an ActionDialog appears instead, and its left button closes
     * it and launches RollMachineActivity.
     */
    public static void showDecomposeDialog(List<PackageInfoBean> list) {
        ArrayList<PackageItem> wrappedItems = new ArrayList<>();
        for (PackageInfoBean bean : list) {
            if (bean.getDecomposed() == 1) {
                wrappedItems.add(PackageItem.wrap(bean));
            }
        }
        Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            if (wrappedItems.size() > 0) {
                PackageDecomposeDialog dialog = new PackageDecomposeDialog(activity);
                dialog.setItems(wrappedItems);
                dialog.show();
            } else {
                ActionDialog d = new ActionDialog(activity);
                d.setTitleText("批量分解");
                d.setExtraText("您还没有分解头像挂件呢~");
                d.setConfirmText("去获取");
                d.setLeftListener(new ActionDialog.LeftListener() {
                    @Override
                    public void onClick(ActionDialog dialog) {
                        dialog.dismiss();
                        RollMachineActivity.launch();
                    }
                }).show();
            }
        }
    }

    public PackageDecomposeDialog(@NonNull Context context) {
        super(context);
    }

    public final void setItems(List<PackageItem> items) {
        this.items = items;
    }

    @Override
    public BatchDecompositionBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        BatchDecompositionBinding inflate = BatchDecompositionBinding.inflate(inflater, viewGroup, false);
        DrawableBuilder builder = DrawableBuilder.create();
        builder.setStrokeWidthAndColorRes(1.0f, R.color.c_333f5c);
        builder
                .setSolidColorRes(R.color.c_010827)
                .setRadius(16.0f)
                .buildDrawable(inflate.getRoot());
        return inflate;
    }

    @Override
    public void onBeforeShow() {
        setCanceledOnTouchOutside(false);
        ClickUtils.click(binding.cancelText, this);
        ClickUtils.click(binding.confirmText, this);
        // The presenter takes this dialog as its view, so results come back through the
        // GoodsNumView methods below.
        presenter = new PackagePresenter(this);
        // The adapter must exist before the span lookup and rebuildItems run, since both call into
        // it.
        adapter = new GoodsAdapter();
        binding.recyclerView.addItemDecoration(
                new PinnedHeaderItemDecoration.Builder(GoodsAdapter.TYPE_HEADER)
                        .setClickIds(R.id.tv_all_selected)
                        .setHeaderClickListener(new OnHeaderClickListener() {
                            @Override
                            public void onHeaderClick(View view, int innerViewId, int position) {
                                if (R.id.tv_all_selected == innerViewId) {
                                    // position is used directly as an index into items, the same
                                    // list the adapter shows.
                                    PackageItem packageInfoBean = items.get(position);
                                    if (packageInfoBean == null) {
                                        return;
                                    }
                                    if (PackageItem.isSelected(packageInfoBean)) {
                                        PackageItem.setSelected(packageInfoBean, false);
                                    } else {
                                        PackageItem.setSelected(packageInfoBean, true);
                                    }
                                    toggleItem(packageInfoBean);
                                }
                            }

                            @Override
                            public void onHeaderLongClick(View view, int innerViewId, int position) {

                            }
                        })
                        .create()
        );
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header rows fill the whole row; goods rows take one of the four columns.
                int type = adapter.getItemViewType(position);
                return type == GoodsAdapter.TYPE_HEADER ? SPAN_COUNT : 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Runs last because it sorts, inserts headers and then notifies the adapter created above.
        rebuildItems();
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.id_tv_cancel:
                dismiss();
                break;
            case R.id.id_tv_confirm:
                // Collects the checked goods and skips header rows, whose checked flag toggleItem
                // also sets.
                ArrayList<PackageInfoBean> list = new ArrayList<>();
                for (PackageItem item : items) {
                    if (item.bean.isHeaderTitle()) continue;
                    if (item.isChecked()) {
                        list.add(item.bean);
                    }
                }
                decomposeSelected(list);
                break;
        }
    }

    public final void refreshCount() {
        // Uses the same checked, non-header filter as the confirm button, so the shown total
        // matches what would be sent.
        ArrayList<PackageInfoBean> list = new ArrayList<>();
        for (PackageItem item : items) {
            if (item.bean.isHeaderTitle()) continue;
            if (item.isChecked()) {
                list.add(item.bean);
            }
        }
        int total = 0;
        for (PackageInfoBean bean : list) {
            // Sums goodsNum × fragmentsNum over the checked goods; for example, 2 × 5 plus 1 × 3
            // shows x13.
            int n = bean.getGoodsNum() * bean.getFragmentsNum();
            total += n;
        }
        binding.countText.setText("x" + total);
    }

    /**
     * For a header row the caller has already flipped its selected flag. That flag is copied into
     * the checked flag of every row of the same grade, the header included, so the whole group is
     * checked or cleared together.
     */
    public final void toggleItem(PackageItem packageItem) {
        PackageInfoBean bean = packageItem.bean;
        boolean headerTitle = bean.isHeaderTitle();
        int goodsGrade = bean.getGoodsGrade();
        if (headerTitle) {
            if (PackageItem.isSelected(packageItem)) {
                for (PackageItem item : items) {
                    int grade = item.bean.getGoodsGrade();
                    if (goodsGrade == grade) {
                        PackageItem.setHeaderChecked(item, true);
                    }
                }
            } else {
                for (PackageItem item : items) {
                    int grade = item.bean.getGoodsGrade();
                    if (goodsGrade == grade) {
                        PackageItem.setHeaderChecked(item, false);
                    }
                }
            }
        } else {
            // For a goods row the caller has already flipped its checked flag. If the row is now
            // checked, the group's selected flag becomes true only when every goods row of that
            // grade is checked; if unchecked, it is cleared. Example: grade 3 with goods A and B,
            // checking A alone leaves the header on 全选, and checking B as well switches it to 取消.
            if (packageItem.isChecked()) {
                boolean allSelected = true;
                for (PackageItem item : items) {
                  int grade = item.bean.getGoodsGrade();
                  if (goodsGrade == grade) {
                      // Header rows are skipped so that their own checked flag does not affect the
                      // result.
                      if (item.bean.isHeaderTitle()) continue;
                      if (!item.isChecked()) {
                          allSelected = false;
                          break;
                      }
                  }
                }
                for (PackageItem item : items) {
                    int grade = item.bean.getGoodsGrade();
                    if (goodsGrade == grade) {
                        // Sets selected on every row of the grade, goods rows too; only header
                        // rows display this flag.
                        PackageItem.setSelected(item, allSelected);
                    }
                }
            } else {
                for (PackageItem item : items) {
                    int grade = item.bean.getGoodsGrade();
                    if (goodsGrade == grade) {
                        PackageItem.setSelected(item, false);
                    }
                }
            }
        }
        // Refreshes the whole list because one toggle can change every row of a grade and the
        // header label, then recomputes the total.
        adapter.notifyDataSetChanged();
        refreshCount();
    }

    @Override
    public void showGoodsNum(List<GoodsNumInfoBean> list, int fromType, int tabToType) {
        // Success path: refreshes the goods counts, shows the total stored by doDecompose, posts a
        // RefreshEvent on the default EventBus, then closes this dialog and the loading dialog.
        GoodsNumManager.getInstance().refreshFromServer();
        TextDialog textDialog = new TextDialog(getContext());
        textDialog.setTitle("恭喜您获得");
        textDialog.setMessage(decomposedCount + "");
        textDialog.show();
        EventBus.getDefault().post(new RefreshEvent());
        dismiss();
        LoadingDialog.dismissLoading(getContext());
    }

    @Override
    public void showCount(int i) {
        // Failure path: shows an error toast and closes the loading dialog, leaving this dialog
        // open with its selection intact.
        ToastHelper.showShortResource(R.string.text_room_op_error);
        LoadingDialog.dismissLoading(getContext());
    }

    @Override
    public void showPackages(List<PackageInfoBean> packages) {

    }

    @Override
    public void showPackageTab(int typeId) {

    }

    @Override
    public void setCount(int count, int typeId) {

    }

    @Override
    public void showBuyResult(int i) {

    }

    /**
     * An empty selection only shows a toast. If any selected bean has grade 4,
     * showHighGradeConfirm keeps the confirm dialog's default red-highlighted warning; otherwise
     * showConfirm sets a plain message and the 分解 button text.
     */
    public final void decomposeSelected(List<PackageInfoBean> list) {
        if (list.size() == 0) {
            ToastHelper.showShort("请选择要分解的物品");
        } else {
            for (PackageInfoBean bean : list) {
                if (bean.getGoodsGrade() == 4) {
                    showHighGradeConfirm(list);
                    return;
                }
            }
            showConfirm(list);
        }
    }

    public final void showConfirm(List<PackageInfoBean> list) {
        DecomposeConfirmDialog dialog = new DecomposeConfirmDialog(getContext());
        // A non-empty message suppresses the confirm dialog's default highlighted warning.
        dialog.setMessage("你确定要进行批量分解吗？");
        dialog.setConfirmText("分解");
        int total = 0;
        for (PackageInfoBean bean : list) {
            // Same goodsNum × fragmentsNum sum as refreshCount, passed to the confirm dialog as
            // text.
            total += bean.getGoodsNum() * bean.getFragmentsNum();
        }
        dialog.setAmount(total + "");
        dialog.setConfirmListener(new DecomposeConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                doDecompose(list);
            }
        });
        dialog.show();
    }

    public final void showHighGradeConfirm(List<PackageInfoBean> list) {
        // No message is set here, so DecomposeConfirmDialog falls back to its default warning with
        // the red span, and the confirm button keeps its layout text.
        DecomposeConfirmDialog dialog = new DecomposeConfirmDialog(getContext());
        int total = 0;
        for (PackageInfoBean bean : list) {
            total += bean.getGoodsNum() * bean.getFragmentsNum();
        }
        dialog.setAmount(total + "");
        dialog.setConfirmListener(new DecomposeConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Decomposes the list built when confirm was tapped; changing the selection
                // afterwards does not alter it.
                doDecompose(list);
            }
        });
        dialog.show();
    }

    /**
     * Joins the userGoodsId values with commas and no leading comma, so ids 12 and 34 give
     * "12,34". The total is stored in decomposedCount before the presenter call so showGoodsNum
     * can display it. The loading dialog stays up until one of the callbacks dismisses it.
     */
    public final void doDecompose(List<PackageInfoBean> lis) {
        StringBuffer userGoodsIds = new StringBuffer();
        int total = 0;
        for (PackageInfoBean bean : lis) {
            total += bean.getGoodsNum() * bean.getFragmentsNum();
            // The buffer is empty only before the first append, which decides whether a comma is
            // needed.
            if (TextUtils.isEmpty(userGoodsIds.toString())) {
                userGoodsIds.append(bean.getUserGoodsId());
            } else {
                userGoodsIds.append("," + bean.getUserGoodsId());
            }
        }
        decomposedCount = total;
        presenter.showToast(userGoodsIds.toString());
        LoadingDialog.showLoading(getContext());
    }

    // sorts by grade (highest first) and inserts a header item before each grade group
    public final void rebuildItems() {

        // compare reads o2's grade into grade1 and o1's into grade2, and returns -1 when o2 is
        // higher, so lower grades come first: grades 4, 1, 3 end as 1, 3, 4. Collections.sort is
        // stable, so rows of equal grade keep their order.
        Collections.sort(items, new Comparator<PackageItem>() {
            @Override
            public int compare(PackageItem o1, PackageItem o2) {
                int grade1 = o2.bean.getGoodsGrade();
                int grade2 = o1.bean.getGoodsGrade();
                if (grade1 > grade2) {
                    return -1;
                } else if (grade1 == grade2) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });

        // Drops old header rows so that calling this again does not duplicate them.
        Iterator<PackageItem> it = items.iterator();
        while (it.hasNext()) {
            PackageItem next = it.next();
            if (next.bean.isHeaderTitle()) {
                it.remove();
            }
        }

        // Headers are inserted into a copy, and offset counts the headers inserted so far,
        // shifting later insertion points. Example: grades 1, 1, 3 get a header at 0; at i = 1 the
        // grade changes and a header goes to 1 + 1 + 1 = 3, giving H1, 1, 1, H3, 3. An empty list
        // gets no headers.
        List<PackageItem> newList = new ArrayList<>(this.items);
        int offset = 0;

        for (int i = 0; i < this.items.size(); i++) {
            int itemGrade = this.items.get(i).bean.getGoodsGrade();
            if (i == 0) {
                if (this.items.get(i).bean.isHeaderTitle()) continue;
                // Header rows are new beans that carry only the grade and the header flag; the
                // grade ties them to their goods in toggleItem.
                PackageInfoBean data = new PackageInfoBean();
                data.setGoodsGrade(itemGrade);
                data.setHeaderTitle(true);
                newList.add(0, PackageItem.wrap(data));
                offset++;
            }

            if (i != this.items.size() - 1) {
                int nextItemGrade = this.items.get(i + 1).bean.getGoodsGrade();
                if (itemGrade != nextItemGrade) {
                    PackageInfoBean data = new PackageInfoBean();
                    data.setGoodsGrade(nextItemGrade);
                    data.setHeaderTitle(true);
                    newList.add(i + 1 + offset, PackageItem.wrap(data));
                    offset++;
                }
            }
        }

        // items now points to the list with headers; the caller's list keeps the sorted goods
        // without headers.
        this.items = newList;
        adapter.notifyDataSetChanged();
    }

    /**
     * Binds a goods row (TYPE_ITEM): icon, checked overlay, expiry badge, count and name. Tapping
     * the row flips its checked flag and runs toggleItem.
     */
    public class HeaderViewHolder extends BaseViewHolder2<PackageItem, BachDecompositionItemBinding> {
        public HeaderViewHolder(BachDecompositionItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(final PackageItem item, int position) {
            ImageLoader2.load(binding.ivHeadgearIcon, ConfigUtils.toFullImageUrl(item.bean.getGoodsIoc()));
            if (PackageItem.isHeaderChecked(item)) {
                binding.idRlSelected.setVisibility(View.VISIBLE);
            } else {
                binding.idRlSelected.setVisibility(View.GONE);
            }
            ClickUtils.click(binding.rootView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (PackageItem.isHeaderChecked(item)) {
                        PackageItem.setHeaderChecked(item, false);
                    } else {
                        PackageItem.setHeaderChecked(item, true);
                    }
                    toggleItem(item);
                }
            });
            // goodsState 2 uses getExpireTime, where 0 shows the forever badge on a yellow
            // background; any other state formats getGoodsExpireTime. Formatted times are shrunk
            // to 0.9 size from the index returned by getLastNonDigitIndex.
            if (item.bean.getGoodsState() == 2) {
                if (item.bean.getExpireTime() == 0) {
                    binding.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                    binding.tvGoodDay.setTextColor(AppUtils.getColor2(R.color.c_text_color_black));
                    binding.tvGoodDay.setText(AppUtils.getStringRes(R.string.forever));
                } else {
                    binding.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                    String timeStr = TimeUtils.formatTime(item.bean.getExpireTime());
                    SpannableString priceStr = PriceTextUtils.setRelativeSizeSpanFrom(timeStr, 0.9f,
                            PriceTextUtils.getLastNonDigitIndex(timeStr));
                    binding.tvGoodDay.setTextColor(AppUtils.getColor2(R.color.c_242323));
                    binding.tvGoodDay.setText(priceStr);
                }
            } else {
                binding.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                String timeStr = TimeUtils.formatTime(item.bean.getGoodsExpireTime());
                SpannableString priceStr = PriceTextUtils.setRelativeSizeSpanFrom(timeStr, 0.9f,
                        PriceTextUtils.getLastNonDigitIndex(timeStr));
                binding.tvGoodDay.setTextColor(AppUtils.getColor2(R.color.c_242323));
                binding.tvGoodDay.setText(priceStr);
            }
            binding.tvHeadgearCount.setText(item.bean.getGoodsNum()+"");

            binding.tvIconName.setText(item.bean.getGoodsName());

        }

    }

    /**
     * Binds a grade header row (TYPE_HEADER). The button reads 取消 when the group's selected flag
     * is set and 全选 otherwise; the level text and star count follow the grade.
     */
    public class GoodsViewHolder extends BaseViewHolder2<PackageItem, ItemBatchTabHeaderBinding> {

        public GoodsViewHolder(ItemBatchTabHeaderBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(final PackageItem item, int position) {
            if (PackageItem.isSelected(item)) {
                binding.tvAllSelected.setText("取消");
            } else {
                binding.tvAllSelected.setText("全选");
            }
            int infoBeanGoodsGrade = item.bean.getGoodsGrade();
            // Grades 4 and 5 both show five stars; grades 1 to 3 show one more star than the
            // grade.
            switch (infoBeanGoodsGrade){
                case 5:
                    binding.tvLevelDesc.setText(R.string.shop_level_5);
                    binding.slvHeadStars.setStartCount(5);
                    break;
                case 4:
                    binding.tvLevelDesc.setText(R.string.shop_level_4);
                    binding.slvHeadStars.setStartCount(5);
                    break;
                case 3:
                    binding.tvLevelDesc.setText(R.string.shop_level_3);
                    binding.slvHeadStars.setStartCount(4);
                    break;
                case 2:
                    binding.tvLevelDesc.setText(R.string.shop_level_2);
                    binding.slvHeadStars.setStartCount(3);
                    break;
                case 1:
                    binding.tvLevelDesc.setText(R.string.shop_level_1);
                    binding.slvHeadStars.setStartCount(2);
                    break;
            }
            // Flips the header's selected flag before toggleItem, which copies it into the group's
            // checked flags. The decoration's onHeaderClick does the same for taps routed through
            // it.
            binding.tvAllSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PackageItem.isSelected(item)) {
                        PackageItem.setSelected(item, false);
                    } else {
                        PackageItem.setSelected(item, true);
                    }
                    toggleItem(item);
                }
            });
        }

    }


    /**
     * Per-row state wrapper. selected is the group flag read by header rows, and headerChecked is
     * the checked flag that isChecked returns for both goods and header rows. The static setters
     * return the value just stored.
     */
    public static class PackageItem {
        public PackageInfoBean bean;
        public boolean selected;
        public boolean headerChecked;

        public PackageItem(PackageInfoBean bean) {
            this.bean = bean;
        }

        public static boolean isSelected(PackageItem item) {
            return item.selected;
        }

        public static boolean setSelected(PackageItem item, boolean selected) {
            item.selected = selected;
            return item.selected;
        }

        public static boolean isHeaderChecked(PackageItem item) {
            return item.headerChecked;
        }

        public static boolean setHeaderChecked(PackageItem item, boolean checked) {
            item.headerChecked = checked;
            return item.headerChecked;
        }

        public boolean isChecked() {
            return headerChecked;
        }

        public static PackageItem wrap(PackageInfoBean bean) {
            PackageItem item = new PackageItem(bean);
            return item;
        }
    }

    /**
     * The row type comes from the bean's header flag: TYPE_HEADER rows use GoodsViewHolder, and
     * TYPE_ITEM rows use HeaderViewHolder.
     */
    public class GoodsAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
        public static final int TYPE_HEADER = 101;
        public static final int TYPE_ITEM = 102;

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            switch (viewType) {
                case TYPE_HEADER:
                    return new GoodsViewHolder(
                            ItemBatchTabHeaderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
                case TYPE_ITEM:
                    return new HeaderViewHolder(
                            BachDecompositionItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
                default:
                    return null;
            }
        }

        @Override
        public int getItemViewType(int position) {
            PackageItem packageInfoBean = items.get(position);
            if (packageInfoBean.bean.isHeaderTitle()) {
                return TYPE_HEADER;
            }
            return TYPE_ITEM;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 baseViewHolder, int i) {
            if (baseViewHolder instanceof GoodsViewHolder) {
                ((GoodsViewHolder) baseViewHolder).bind(items.get(i), i);
            } else {
                ((HeaderViewHolder) baseViewHolder).bind(items.get(i), i);
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 while items is unset.
            return items == null ? 0 : items.size();
        }

    }
}
