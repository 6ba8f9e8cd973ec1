/*
 * Shows a two-column grid of ExBean entries below a full-width summary header, with a menu per
 * entry and a toolbar icon that asks to erase all. onSelected shows the toolbar, calls
 * presenter.onDismiss() and shows the loading dialog, and the presenter answers through the
 * ComplexSubmitView callbacks. showExBeans replaces the list and recomputes the counters,
 * showExBean and showExBeanDetail remove one entry, showComplexEmpty clears everything, and the
 * four int callbacks only dismiss the dialog and show a failure toast. The adapter reads friends
 * and the counters directly, so each change to them is followed by notifyDataSetChanged.
 */
package app.accompany;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ExListHeaderBinding;
import app.binding.ExListItemBinding;
import app.binding.FragmentExListBinding;
import app.config2.ConfigUtils;
import app.contract2.ComplexSubmitContract;
import app.dialog2.ListDialog;
import app.dialog2.LoadingDialog;
import app.gift.FriendListManager;
import app.gift.FriendManager;
import app.home.MessagesFragment;
import app.presenter.FriendListPresenter2;
import app.ui.base.BaseFragment;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.util.TimeUtils;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.bussinessModel.bean.ExBean;

import androidx.annotation.NonNull;

import app.recycler.AdapterContracts.BaseViewHolder2;

import java.util.ArrayList;
import java.util.List;

public class ExFriendFragment extends BaseFragment<FragmentExListBinding> implements ComplexSubmitContract.ComplexSubmitView, MessagesFragment.TabPage {
    /**
     * Stays null until the first showExBeans result. Each load replaces it rather than merging
     * into it.
     */
    public List<ExBean> friends;
    public final BaseToolBar toolBar;
    /**
     * Counts of entries whose isPassive() is true (passiveCount) and false (normalCount);
     * showExBeans recomputes them, removeFriend decrements one of them, and the header shows both.
     */
    public int passiveCount;
    public int normalCount;
    /**
     * Number of entries in friends; the header shows it, and whether it is above zero decides if
     * the toolbar's erase-all icon is visible.
     */
    public int totalCount;

    /**
     * Assigned in initView, so onSelected and the click handlers that use it must not run before
     * initView.
     */
    public ComplexSubmitContract.ComplexSubmitListener presenter;
    public FriendAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;


    @Override
    public FragmentExListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentExListBinding.inflate(getLayoutInflater());
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void initView() {
        // Two spans per row; position 0 (the header) takes both spans and every other position
        // takes one, so entries fill two columns under a full-width header.
        layoutManager = new GridLayoutManager(getContext(), 2);
        ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 2;
                }
                return 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new FriendAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new SpacingDecoration());
        presenter = new FriendListPresenter2(this);
        toolBar.setMenuIcon(R.mipmap.ic_forget, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Confirming calls presenter.onSubmitSuccess() and shows the loading dialog; the
                // list changes only when a later view callback arrives.
                AppUtils.showItemDialog(getActivity(), getString(R.string.text_ex_del_all_confirm), getString(R.string.text_ex_del_confirm_btn), new ListDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(ListDialog.ListItem listItem, int position) {
                        presenter.onSubmitSuccess();
                        LoadingDialog.getInstance(getActivity()).show();
                    }

                    @Override
                    public void onCancel() {

                    }
                });


            }
        });
        // totalCount is still 0 here unless a result came in before initView, so the icon normally
        // starts hidden; SummaryViewHolder switches it again on every header bind.
        if (totalCount == 0) {
            toolBar.hideMenuIcon();
        } else {
            toolBar.showMenuIcon();
        }
    }

    /**
     * The toolbar is passed in rather than owned by this fragment's layout; it stays GONE until
     * onSelected shows it, and onDeselected hides it again.
     */
    public ExFriendFragment(BaseToolBar toolBar) {
        this.toolBar = toolBar;
        this.toolBar.hideBackIcon();
        this.toolBar.setVisibility(View.GONE);
    }

    public static BaseToolBar getToolBar(ExFriendFragment fragment) {
        return fragment.toolBar;
    }

    public static void openFriendMenu(ExFriendFragment fragment, ExBean bean) {
        fragment.showFriendMenu(bean);
    }

    /**
     * Header gets zero top, left and right offsets and no bottom gap. Each entry gets 16dp below
     * it, 16dp on its outer side and 8dp on its inner side, so the two columns sit 16dp apart.
     */
    public class SpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = ScreenUtils.dpToPx(0.0F);
                outRect.left = ScreenUtils.dpToPx(0.0F);
                outRect.right = ScreenUtils.dpToPx(0.0F);
                return;
            }
            outRect.bottom = ScreenUtils.dpToPx(16.0F);

            // Odd positions are the left column because the header takes position 0: position 1
            // gets left 16, right 8 and position 2 gets left 8, right 16.
            if (parent.getChildLayoutPosition(view) % 2 != 0) {
                outRect.left = ScreenUtils.dpToPx(16.0F);
                outRect.right = ScreenUtils.dpToPx(8.0F);
            } else {
                outRect.left = ScreenUtils.dpToPx(8.0F);
                outRect.right = ScreenUtils.dpToPx(16.0F);
            }
        }
    }


    /**
     * Position 0 is always the header and positions 1..n map to friends.get(position - 1); while
     * friends is null the count is 1, so only the header shows.
     */
    public class FriendAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
        public static final int TYPE_HEADER = 101;
        public static final int TYPE_ITEM = 102;

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            if (holder instanceof FriendViewHolder) {
                // Offset by one for the header: position 1 binds friends.get(0) and position n
                // binds the last entry.
                holder.bind(friends.get(position - 1), position);
            } else if (holder instanceof SummaryViewHolder) {
                // The header's data argument is only the position; SummaryViewHolder ignores it
                // and reads the fragment's counters instead.
                holder.bind(position, position);
            }
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_HEADER:
                    return new SummaryViewHolder(ExListHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case TYPE_ITEM:
                    return new FriendViewHolder(ExListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            return null;
        }

        @Override
        public int getItemCount() {
            if (friends != null) {
                return friends.size() + 1;
            }
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_HEADER;
            return TYPE_ITEM;
        }

    }

    public class FriendViewHolder extends BaseViewHolder2<ExBean, ExListItemBinding> {


        public FriendViewHolder(ExListItemBinding binding) {
            super(binding);
        }

        /**
         * Fills one entry cell: the avatar is loaded from the head picture URL resized with 200,
         * the name is set from the nickname, and the duration and break-time strings are formatted
         * into their resource templates.
         */
        @Override
        public void bindData(ExBean bean, int position) {
            ImageLoader2.load(binding.ivHead,
                    ConfigUtils.toResizedImageUrl(bean.getUserInfo().getHeadPic(), 200));
            binding.tvName.setText(bean.getUserInfo().getNickName());
            // Visibility is set in both branches so a recycled cell does not keep the previous
            // entry's ivUserBan state; only userState 2 shows it.
            if (bean.getUserInfo().getUserState() == 2) {
                binding.ivUserBan.setVisibility(View.VISIBLE);
            } else {
                binding.ivUserBan.setVisibility(View.GONE);
            }
            // The click handler is set on every bind, so a recycled holder opens the menu for the
            // bean it now shows, the same menu as showFriendMenu.
            ClickUtils.setOnClick(binding.ivHead, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    showFriendMenu(bean);
                }
            });

            binding.tvDuration.setText(String.format(getResources().getString(R.string.text_duration), TimeUtils.formatDuration(bean.getFriendTime()) + ""));
            binding.tvBreakTime.setText(String.format(getResources().getString(R.string.text_break_time), TimeUtils.formatBreakTime(bean.getBreakTime())));

        }

    }

    public class SummaryViewHolder extends BaseViewHolder2<Integer, ExListHeaderBinding> {

        public SummaryViewHolder(ExListHeaderBinding binding) {
            super(binding);
        }

        /**
         * Rebinds on every notifyDataSetChanged, so besides showing the total, normal and passive
         * counts it keeps the toolbar's erase-all icon in step with totalCount after each load or
         * removal.
         */
        @Override
        public void bindData(Integer integer, int position) {
            binding.exNumText.setText(String.format(getResources().getString(R.string.text_ex_num), totalCount + ""));
            binding.breakTimesText.setText(normalCount + "");
            binding.beBrokenTimesText.setText(passiveCount + "");

            if (totalCount > 0) {
                getToolBar(ExFriendFragment.this).showMenuIcon();
            } else {
                getToolBar(ExFriendFragment.this).hideMenuIcon();
            }
        }

    }

    /**
     * showComplexProgress, showComplexStatus, showComplexIndex and showComplexCount each only
     * dismiss the loading dialog and pass their int to showRequestFailedToast; friends and the
     * counters stay as they were.
     */
    @Override
    public void showComplexProgress(int proportion) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestFailedToast(proportion);
    }

    @Override
    public void showComplexStatus(int status) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestFailedToast(status);
    }

    @Override
    public void showComplexIndex(int index) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestFailedToast(index);
    }

    @Override
    public void showComplexCount(int count) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestFailedToast(count);
    }

    /**
     * Clears the existing list in place, so it expects friends to have been set by an earlier
     * showExBeans; totalCount is read after the clear and so becomes 0.
     */
    @Override
    public void showComplexEmpty() {
        LoadingDialog.getInstance(getActivity()).dismiss();
        friends.clear();
        passiveCount = 0;
        normalCount = 0;
        totalCount = friends.size();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showExBeans(List<ExBean> beans) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // A null or empty result is treated as an empty list, so the list and counters clear.
        if (beans == null || beans.size() == 0) {
            beans = new ArrayList<>();
        }
        // Entries whose user id FriendManager reports as apply-pending are dropped before
        // counting, so they appear in no total.
        List<ExBean> exBeans = new ArrayList<>();
        for (ExBean expBean : beans) {
            if (!FriendManager.getInstance().isApplyPending(expBean.getUserInfo().getUserId())) {
                exBeans.add(expBean);
            }
        }

        // The filtered list replaces friends rather than merging into it, and the counters are
        // rebuilt from it: 3 kept entries with one passive give total 3, passive 1, normal 2.
        friends = exBeans;
        totalCount = friends.size();
        passiveCount = 0;
        normalCount = 0;
        for (ExBean expBean : friends) {
            if (expBean.isPassive()) {
                passiveCount++;
            } else {
                normalCount++;

            }
        }
        adapter.notifyDataSetChanged();
        // Runs only after friends is updated; onDeselected makes the same call.
        FriendListManager.getInstance().syncPredecessorIds();

    }

    /**
     * Both single-entry results, this one and showExBeanDetail, dismiss the dialog and delegate to
     * removeFriend.
     */
    @Override
    public void showExBean(ExBean bean) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        removeFriend(bean);

    }

    /**
     * Runs when this tab becomes current: the shared toolbar becomes visible, the presenter is
     * called, and the loading dialog stays up until a view callback dismisses it.
     */
    @Override
    public void onSelected() {
        toolBar.setVisibility(View.VISIBLE);
        presenter.onDismiss();
        LoadingDialog.getInstance(getActivity()).show();
    }

    /**
     * The values 0, 111 and 222 are what FriendMenuCallback switches on, so changing one here
     * needs the same change there; the third item is tinted with c_e03520.
     */
    public final void showFriendMenu(final ExBean bean) {
        List<ListDialog.ListItem> items = new ArrayList<>();
        items.add(new ListDialog.ListItem("前往个人主页", 0L));
        items.add(new ListDialog.ListItem("复合", 111L));
        items.add(new ListDialog.ListItem("抹除", 222L, R.color.c_e03520));
        ListDialog dialog = new ListDialog(getActivity(), AppUtils.getStringRes(R.string.cancel), items, new FriendMenuCallback(this, bean));
        dialog.show();
    }

    /**
     * Hides the shared toolbar when another tab takes over and syncs the predecessor ids, as
     * showExBeans does after a load.
     */
    @Override
    public void onDeselected() {
        toolBar.setVisibility(View.GONE);
        FriendListManager.getInstance().syncPredecessorIds();

    }


    @Override
    public void showExBeanDetail(ExBean brokenBean) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        removeFriend(brokenBean);

    }

    /**
     * Expects brokenBean to be in friends: the counters drop by one whatever remove returns.
     * Removing a passive entry from total 3, passive 1, normal 2 leaves total 2, passive 0, normal
     * 2.
     */
    public final void removeFriend(ExBean brokenBean) {
        friends.remove(brokenBean);
        totalCount = totalCount - 1;
        if (brokenBean.isPassive()) {
            passiveCount = passiveCount - 1;
        } else {
            normalCount = normalCount - 1;

        }
        adapter.notifyDataSetChanged();
    }

}
