/*
 * Shows the user's ex entries in a two-column grid under a full-width header of counts, and routes
 * per-entry actions to a presenter. initViews builds the grid and presenter, shows the loading
 * dialog and asks for data. The presenter answers through the show* callbacks, each of which
 * dismisses that dialog. exBeans and the three counters are shared state: showExBeans rebuilds
 * them, while removeBean and showComplexEmpty shrink them. Every change ends in
 * notifyDataSetChanged, so the header and the toolbar menu are redrawn from that state.
 */
package com.branebex.kuoquan.friend.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityExListBinding;
import app.binding.ExListHeaderBinding;
import app.binding.ExListItemBinding;
import app.contract2.ComplexSubmitContract;
import app.dialog2.ListDialog;
import app.dialog2.LoadingDialog;
import app.gift.FriendListManager;
import app.gift.FriendManager;
import app.presenter.FriendListPresenter2;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.util.TimeUtils;
import app.config2.ConfigUtils;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.bussinessModel.bean.ExBean;

import java.util.ArrayList;
import java.util.List;

import holder.BaseBindingHolder;

public class ExListActivity extends BaseActivity<ActivityExListBinding> implements ComplexSubmitContract.ComplexSubmitView {

    /**
     * Entries on screen, null until the first non-empty showExBeans; adapter position p shows
     * exBeans.get(p - 1).
     */
    public List<ExBean> exBeans;
    /**
     * After showExBeans, totalCount equals activeCount + passiveCount; the header text and the
     * toolbar menu visibility read these three values.
     */
    public int totalCount;
    public int activeCount;
    public int passiveCount;
    public ExAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Set in initViews with this activity as its view, so the show* methods here receive its
     * results.
     */
    public ComplexSubmitContract.ComplexSubmitListener presenter;


    @Override
    public void showExBeans(List<ExBean> exBean) {
        LoadingDialog.getInstance(this).dismiss();
        if (exBean != null && exBean.size() != 0) {
            List<ExBean> actualList = new ArrayList<>();
            for (ExBean bean : exBean) {
                if (!FriendManager.getInstance().isApplyPending(bean.getUserInfo().getUserId())) {
                    actualList.add(bean);
                }
            }
            this.exBeans = actualList;
            totalCount = actualList.size();
            // Counters are reset before recounting so repeated deliveries don't add onto earlier
            // totals.
            passiveCount = 0;
            activeCount = 0;
            for (ExBean bean : actualList) {
                if (bean.isPassive()) {
                    passiveCount++;
                } else {
                    activeCount++;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Both single-entry results remove the returned entry through removeBean; List.remove matches
     * it by equals.
     */
    @Override
    public void showExBeanDetail(ExBean exBean) {
        LoadingDialog.getInstance(this).dismiss();
        removeBean(exBean);
    }

    @Override
    public void showExBean(ExBean exBean) {
        LoadingDialog.getInstance(this).dismiss();
        removeBean(exBean);
    }

    /**
     * Each showComplex* callback that takes a code ends the loading state and reports that code
     * through AppUtils.showRequestFailedToast, leaving the list as it was.
     */
    @Override
    public void showComplexStatus(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestFailedToast(code);
    }

    @Override
    public void showComplexProgress(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestFailedToast(code);
    }

    @Override
    public void showComplexIndex(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestFailedToast(code);
    }

    @Override
    public void showComplexCount(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestFailedToast(code);
    }

    /**
     * Leaves only the header row, with all three counts zero; rebinding the header then hides the
     * toolbar menu text.
     */
    @Override
    public void showComplexEmpty() {
        LoadingDialog.getInstance(this).dismiss();
        exBeans.clear();
        passiveCount = activeCount = totalCount = 0;
        adapter.notifyDataSetChanged();
    }

    @Override
    public ActivityExListBinding createBinding() {
        return ActivityExListBinding.inflate(getLayoutInflater());
    }

    /**
     * The menu text opens a confirm dialog; accepting calls presenter.onSubmitSuccess and shows
     * the loading dialog, which a later view callback dismisses.
     */
    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.setMenuText(getString(R.string.text_ex_del), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                AppUtils.showItemDialog(ExListActivity.this, getString(R.string.text_ex_del_all_confirm),
                        getString(R.string.text_ex_del_confirm_btn), new ListDialog.OnItemSelectListener() {
                            @Override
                            public void onItemSelected(ListDialog.ListItem item, int position) {
                                //确认
                                presenter.onSubmitSuccess();
                                LoadingDialog.getInstance(ExListActivity.this).show();
                            }

                            @Override
                            public void onCancel() {
                                //取消
                            }
                        });
            }
        });
        // This uses totalCount as it stands at toolbar setup; ExCountViewHolder.bind applies the
        // same rule again whenever the header is rebound.
        if (totalCount == 0) {
            toolBar.hideMenuText();
        } else {
            toolBar.showMenuText();
        }
    }

    @Override public boolean isFloatingEnabled() { return false; }

    /**
     * The adapter is attached and the presenter created before onDismiss requests data, because
     * the callbacks dismiss the loading dialog and notify this adapter.
     */
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        layoutManager = new GridLayoutManager(this, 2);
        ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (position) {
                    case 0:
                        return 2;
                    default:
                        return 1;
                }
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new ExAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new ExItemDecoration());

        presenter = new FriendListPresenter2(this);

        // request data
        LoadingDialog.getInstance(this).show();
        presenter.onDismiss();

        // syncPredecessorIds runs here and again in onDestroy, at both ends of the screen's
        // lifetime.
        FriendListManager.getInstance().syncPredecessorIds();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        FriendListManager.getInstance().syncPredecessorIds();
    }


    /**
     * Decrements totalCount and either passiveCount or activeCount, chosen by the bean's own
     * isPassive flag, so the header shows the new numbers once notifyDataSetChanged rebinds it.
     */
    public final void removeBean(ExBean exBean) {
        exBeans.remove(exBean);
        totalCount--;
        if (exBean.isPassive()) {
            passiveCount--;
        } else {
            activeCount--;
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * One header row sits at position 0, followed by one row per entry.
     */
    public class ExAdapter extends RecyclerView.Adapter<BaseBindingHolder> {

        public static final int TYPE_HEADER = 101;
        public static final int TYPE_ITEM   = 102;

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_HEADER;
            else return TYPE_ITEM;
        }

        @NonNull
        @Override
        public BaseBindingHolder onCreateViewHolder(@NonNull ViewGroup parent
                , int viewType) {
            BaseBindingHolder holder = null;
            switch (viewType) {
                case TYPE_HEADER:
                    holder = new ExCountViewHolder(ExListHeaderBinding.inflate(
                            LayoutInflater.from(parent.getContext()), parent, false));
                    break;
                case TYPE_ITEM:
                    holder = new ExUserViewHolder(ExListItemBinding.inflate(
                            LayoutInflater.from(parent.getContext()), parent, false));
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseBindingHolder holder, int position) {
            // Entry rows are offset by one for the header, so position 3 binds exBeans.get(2); the
            // header ignores its data argument.
            if (holder instanceof ExUserViewHolder) {
                ((ExUserViewHolder) holder).bind(exBeans.get(position - 1), position);
            } else if (holder instanceof ExCountViewHolder) {
                ((ExCountViewHolder) holder).bind(position, position);
            }
        }

        @Override
        public int getItemCount() {
            // With 3 entries the count is 4; with exBeans null it is 1, so the header shows before
            // any data arrives.
            return exBeans != null ? 1 + exBeans.size() : 1;
        }
    }

    public class ExUserViewHolder extends BaseBindingHolder<ExBean, ExListItemBinding> {

        public ExUserViewHolder(ExListItemBinding itemView) {
            super(itemView);
        }

        @Override
        public void bind(ExBean bean, int layoutPosition) {
            // The avatar URL goes through ConfigUtils.toResizedImageUrl with size argument 200
            // before loading.
            ImageLoader2.load(binding.ivHead, ConfigUtils.toResizedImageUrl(bean.getUserInfo().getHeadPic(), 200));
            binding.tvName.setText(bean.getUserInfo().getNickName());
            // The ban icon shows only for user state 2 and is hidden explicitly otherwise, because
            // a recycled holder keeps the previous row's visibility.
            if (bean.getUserInfo().getUserState() == 2) {
                binding.ivUserBan.setVisibility(View.VISIBLE);
            } else {
                binding.ivUserBan.setVisibility(View.GONE);
            }
            // The click is rebound on every bind, so a recycled holder opens the option dialog for
            // its current bean.
            ClickUtils.setOnClick(binding.ivHead, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    openOptionsFor(ExListActivity.this, bean);
                }
            });
            // Friendship duration comes from getFriendTime, formatted by TimeUtils into the
            // text_duration string resource.
            binding.tvDuration.setText(String.format(ExListActivity.this.getResources().getString(R.string.text_duration),
                    "" + TimeUtils.formatDuration(bean.getFriendTime())));
            binding.tvBreakTime.setText(String.format(ExListActivity.this.getResources().getString(R.string.text_break_time),
                    TimeUtils.formatBreakTime(bean.getBreakTime())));//拉黑多久
        }
    }


    public class ExCountViewHolder extends BaseBindingHolder<Integer, ExListHeaderBinding> {

        public ExCountViewHolder(ExListHeaderBinding itemBinding) {
            super(itemBinding);
        }

        /**
         * Reads the activity's counters directly rather than itemData. It also toggles the toolbar
         * menu text, so after every adapter notify the delete-all menu is hidden exactly when
         * totalCount is 0.
         */
        @Override
        public void bind(Integer itemData, int layoutPosition) {
            binding.exNumText.setText(String.format(ExListActivity.this.getResources().getString(R.string.text_ex_num), "" + totalCount));
            binding.breakTimesText.setText("" + activeCount);//拉黑了
            binding.beBrokenTimesText.setText("" + passiveCount);//被拉黑了
            if (totalCount == 0) {
                ExListActivity.this.binding.toolbar.hideMenuText();
            } else {
                ExListActivity.this.binding.toolbar.showMenuText();
            }
        }
    }

    public class ExItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // The header gets no top, left or right offset. Entries get 16dp below; odd positions
            // are the left column (16dp outer, 8dp inner) and even ones the right (8dp inner, 16dp
            // outer), so the gap between columns is 16dp, the same as the edges.
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = ScreenUtils.dpToPx(0.0F);
                outRect.left = ScreenUtils.dpToPx(0.0F);
                outRect.right = ScreenUtils.dpToPx(0.0F);
            } else {
                outRect.bottom = ScreenUtils.dpToPx(16.0F);
                if (parent.getChildLayoutPosition(view) % 2 != 0) {
                    outRect.left = ScreenUtils.dpToPx(16.0F);
                    outRect.right = ScreenUtils.dpToPx(8.0F);
                } else {
                    outRect.left = ScreenUtils.dpToPx(8.0F);
                    outRect.right = ScreenUtils.dpToPx(16.0F);
                }
            }
        }
    }

    /**
     * The values 111 and 222 are the keys ExOptionListener switches on, and the second item is
     * drawn in the c_e03520 colour; each dialog gets its own listener bound to this bean.
     */
    public final void showOptionDialog(ExBean bean) {
        List<ListDialog.ListItem> items = new ArrayList<>();
        items.add(new ListDialog.ListItem("复合", 111L));
        items.add(new ListDialog.ListItem("抹除", 222L, R.color.c_e03520));
        new ListDialog(this, AppUtils.getStringRes(R.string.cancel),
                items, new ExOptionListener(this, bean)).show();
    }

    /**
     * Static entry the row click handler uses to reach showOptionDialog.
     */
    public static void openOptionsFor(ExListActivity activity, ExBean bean) {
        activity.showOptionDialog(bean);
    }

}
