/*
 * Shows a two-column grid of exes loaded through ExListPresenter, under a full-width header with
 * the total, non-passive and passive counts. The presenter answers through the ExListContract.View
 * callbacks. A load drops blacklisted users and recounts. A successful single delete or reconcile
 * removes that bean, and clearing all empties the list. Tapping an avatar opens a popup, and its
 * OptionClickListener, ReasonCallback and DeleteConfirmListener reach back into this activity's
 * presenter and the tapped bean. Each action shows the LoadingDialog just before or just after
 * calling the presenter, and every callback dismisses it.
 */
package com.telvavan.yindui.friend.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.bussinessModel.bean.ExBean;

import contract.ExListContract;

import imageurl.UrlUtil;

import annotations.NonNull;
import annotations.Nullable;

import presenter.ExListPresenter;

import holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import manager.BlacklistManager;
import manager.FriendDataManager;

import functions.ClickConsumer;

import dialog.LoadingDialog;
import dialog.PopupMenu;

import utils.ClickUtil;
import utils.DensityUtils;
import utils.ImageLoader;
import utils.ResUtil;
import utils.TimeFormatter;

import databinding.ActivityExListBinding;
import databinding.ItemExBinding;
import databinding.ItemExCountBinding;

public class ExListActivity extends BaseActivity<ActivityExListBinding> implements ExListContract.View {
    /**
     * Filtered list behind the grid; it stays null until the first non-empty load, and the
     * adapter's item count allows for that.
     */
    public List<ExBean> exList;

    public ExAdapter adapter;

    /**
     * Public so the popup listeners in this package can call delete and reconcile on it.
     */
    public ExListContract.Presenter presenter;

    /**
     * count is the size of exList and equals normalCount plus passiveCount after a load;
     * removeBean and onAllDeleted keep that sum. The header and the toolbar menu read these
     * fields.
     */
    public int count, normalCount, passiveCount;

    /**
     * The header type is used only for adapter position 0; every other position is an item.
     */
    private static final int TYPE_HEADER = 101, TYPE_ITEM = 102;

    public RecyclerView.LayoutManager layoutManager;

    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    /**
     * Static entry that ExViewHolder's avatar click uses to reach the private showOptions.
     */
    public static void openOptions(ExListActivity activity, ExBean bean) {
        activity.showOptions(bean);
    }

    private void showOptions(ExBean data) {
        // 111: reconcile, 222: erase
        List<PopupMenu.Item> options = new ArrayList<>();
        options.add(new PopupMenu.Item("复合", 111));

        options.add(new PopupMenu.Item("抹除", 222, R.color.c_e03520));

        // The tapped bean goes into the OptionClickListener, so a later delete or reconcile acts
        // on that item and no other.
        PopupMenu popupMenu = new PopupMenu(this, ResUtil.getString(R.string.cancel), options, new OptionClickListener(this, data));
        popupMenu.show();
    }

    /**
     * Runs after the presenter reports a successful delete or reconcile. It lowers count and the
     * sub-count chosen by isPassive so the sum still matches. notifyDataSetChanged then rebinds
     * the header, so its numbers and the toolbar menu follow.
     */
    private void removeBean(ExBean exBean) {
        exList.remove(exBean);

        count--;
        if (exBean.isPassive()) {
            passiveCount--;
        } else {
            normalCount--;
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public ActivityExListBinding createBinding() {
        return ActivityExListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {

        // Two columns: items fill them in pairs below the header.
        layoutManager = new GridLayoutManager(this, 2);

        // The header row spans both columns
        ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) return 2;
                return 1;
            }
        });

        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new ExAdapter();

        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.n(new SpacingDecoration());

        // The presenter must exist before loadList; the loading dialog stays up until onListLoaded
        // or onLoadError.
        presenter = new ExListPresenter(this);

        LoadingDialog.get(this).show();

        presenter.loadList();

        // FriendDataManager is cleared when the screen opens and again in onDestroy.
        FriendDataManager.getInstance().clear();
    }

    @Override
    public void onListLoaded(List<ExBean> exBeanList) {
        LoadingDialog.get(this).dismiss();

        // The dialog is hidden first, so an empty or null result still removes it; exList and the
        // counts are left as they were.
        if (exBeanList == null || exBeanList.size() == 0) return;

        List<ExBean> newList = new ArrayList<>();

        for (ExBean bean : exBeanList) {
            // Blacklisted users are skipped before counting, so the header never counts hidden
            // entries. For example, 5 beans with 1 blacklisted, and 1 passive among the other 4,
            // give count 4, normalCount 3 and passiveCount 1.
            if (BlacklistManager.getInstance().isBlacklisted(bean.getUserInfo().getUserId())) continue;

            newList.add(bean);
        }

        exList = newList;

        count = exList.size();
        // The sub-counts are rebuilt from zero on each load rather than added to the previous
        // values.
        normalCount = 0;
        passiveCount = 0;

        for (ExBean exBean : exList) {
            if (exBean.isPassive()) {
                passiveCount++;
            } else {
                normalCount++;
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadError(int errCode) {
        LoadingDialog.get(this).dismiss();
        ResUtil.showError(errCode);
    }

    @Override
    public void onDeleteSuccess(ExBean exBean) {
        LoadingDialog.get(this).dismiss();
        // Delete and reconcile both end by removing the bean, so a reconciled ex also leaves this
        // list.
        removeBean(exBean);
    }

    @Override
    public void onDeleteError(int errCode) {
        LoadingDialog.get(this).dismiss();
        ResUtil.showError(errCode);
    }

    @Override
    public void onReconcileSuccess(ExBean exBean) {
        LoadingDialog.get(this).dismiss();
        removeBean(exBean);
    }

    @Override
    public void onReconcileError(int errCode) {
        LoadingDialog.get(this).dismiss();
        ResUtil.showError(errCode);
    }

    @Override
    public void onAllDeleted() {
        LoadingDialog.get(this).dismiss();

        exList.clear();
        // All three counts are zeroed together; the header rebind that follows then hides the
        // toolbar menu.
        passiveCount = normalCount = count = 0;

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClearAllError(int errCode) {
        LoadingDialog.get(this).dismiss();
        ResUtil.showError(errCode);
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        // The menu text only opens a confirm dialog; clearAll runs and the loading dialog shows
        // only when the user confirms.
        toolBar.setMenuTextAndShow(getString(R.string.text_ex_del), new ClickConsumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                ResUtil.showConfirm(ExListActivity.this, getString(R.string.text_ex_del_all_confirm), getString(R.string.text_ex_del_confirm_btn), new PopupMenu.Listener() {
                    @Override
                    public void onSelected(PopupMenu.Item option, int position) {
                        presenter.clearAll();

                        LoadingDialog.get(ExListActivity.this).show();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

        // Sets the menu's first visibility from count; afterwards CountViewHolder.bind updates it
        // on each header rebind.
        if (count == 0) {
            toolBar.hideMenuText();
        } else {
            toolBar.showMenuText();
        }
    }

    public class ExAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public int getItemCount() {
            // One extra row for the header, so 3 exes give 4 rows and a null list still shows the
            // header alone.
            return exList != null ? exList.size() + 1 : 1;
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            switch (viewType) {
                case TYPE_HEADER:
                    return new CountViewHolder(ItemExCountBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
                case TYPE_ITEM:
                    return new ExViewHolder(ItemExBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
                default:
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int position) {
            if (viewHolder instanceof ExViewHolder) {
                // Shifted by one for the header: position 2 shows exList.get(1).
                viewHolder.bind(exList.get(position - 1), position);
            } else if (viewHolder instanceof CountViewHolder) {
                // The header ignores its data argument and reads the activity's count fields.
                viewHolder.bind(position, position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_HEADER;
            return TYPE_ITEM;
        }
    }

    public class ExViewHolder extends BaseViewHolder<ExBean, ItemExBinding> {

        public ExViewHolder(ItemExBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bind(final ExBean bean, int position) {
            // The head picture URL is passed through UrlUtil.resize with 200 before loading.
            ImageLoader.load(binding.ivHead, UrlUtil.resize(bean.getUserInfo().getHeadPic(), 200));

            binding.tvNickName.setText(bean.getUserInfo().getNickName());

            if (bean.getUserInfo().getUserState() == 2) {
                binding.viewState.setVisibility(View.VISIBLE);
            } else {
                // Holders are recycled, so the else branch is needed to hide a state view left
                // visible by a previous bean.
                binding.viewState.setVisibility(View.GONE);
            }

            ClickUtil.setOnClick(binding.ivHead, new ClickConsumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Only the avatar opens the options, not the whole cell.
                    openOptions(ExListActivity.this, bean);
                }
            });

            // The formatted friend time is turned into a string to fill the placeholder in
            // text_duration.
            binding.tvDuration.setText(String.format(getResources().getString(R.string.text_duration), TimeFormatter.formatDuration(bean.getFriendTime()) + ""));

            binding.tvBreakTime.setText(String.format(getResources().getString(R.string.text_break_time), TimeFormatter.formatDate(bean.getBreakTime())));
        }
    }

    public class CountViewHolder extends BaseViewHolder<Integer, ItemExCountBinding> {

        public CountViewHolder(ItemExCountBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bind(Integer data, int position) {
            binding.tvExNum.setText(String.format(getResources().getString(R.string.text_ex_num), count + ""));

            binding.tvNormalCount.setText(normalCount + "");
            binding.tvPassiveCount.setText(passiveCount + "");

            // This runs on every header rebind (after a load, a removal or a clear), so the
            // activity's toolbar menu disappears once nothing is left to delete.
            if (count == 0) {
                ExListActivity.this.binding.toolBar.hideMenuText();
            } else {
                ExListActivity.this.binding.toolBar.showMenuText();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FriendDataManager.getInstance().clear();
    }

    // The header has no spacing; items get margins by column
    public class SpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Only the header has offsets set explicitly to 0; its bottom keeps whatever outRect
            // already holds.
            if (parent.q0(view) == 0) {
                outRect.top = DensityUtils.dp(0);
                outRect.left = DensityUtils.dp(0);
                outRect.right = DensityUtils.dp(0);
            } else {
                // Each item gets 16dp below it. An odd q0 value such as 1 gets 16dp on the left
                // and 8dp on the right. An even value such as 2 gets the mirror image, so
                // neighbours sit 16dp apart, like the outer edges.
                outRect.bottom = DensityUtils.dp(16);

                if (parent.q0(view) % 2 != 0) {
                    outRect.left = DensityUtils.dp(16);
                    outRect.right = DensityUtils.dp(8);
                } else {
                    outRect.left = DensityUtils.dp(8);
                    outRect.right = DensityUtils.dp(16);
                }

            }
        }
    }
}
