/*
 * Shows the user's friends in a list with sticky headers and an A–Z side index. The creating
 * bundle picks one of three modes. In normal mode a tap opens chat and a swipe menu offers report
 * and break-up items; in gift mode a tap opens SendGoodsDialog for goodsInfo; in select mode the
 * picked user id is returned to the calling activity. initView wires the views, shows a loading
 * dialog and asks FriendManager2 to load. The PlaceholderMarker handler then rebuilds the friends
 * list from FriendManager2 and refreshes the adapter and title, while other EventBus events patch
 * a row's title or remarks in place. The friends list applies the clearUserId filter on every add,
 * and the adapter, side bar and header logic all read that same list.
 */
package friend.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import app.gift.FriendManager2;

import io.reactivex.functions.Consumer;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.chat.activity.ChatActivity;
import com.branebex.kuoquan.friend.activity.GrantTitleActivity;
import com.branebex.kuoquan.friend.activity.SearchFriendActivity;
import com.branebex.kuoquan.friend.activity.SearchUserAndRoomActivity;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import com.branebex.kuoquan.shop.bean.SendGoodInfo;
import com.branebex.kuoquan.shop.bean.ShopInfoBean;
import com.branebex.kuoquan.userCenter.activity.ReportActivity;
import com.branebex.kuoquan.userCenter.view.TryLinearLayoutManager;

import app.dialog2.ListDialog;
import app.dialog2.LoadingDialog;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.CropRequest;
import app.util.NumberFormatUtils;
import app.util.ScreenUtils;
import app.util.TimeUtils;
import app.util.ToastHelper;

import app.binding.FragmentRealtionWallBinding;
import app.binding.ItemRelationContentBinding;
import app.binding.RelationHeaderBinding;

import app.contract2.RemarkContract;

import app.presenter.OperationPresenter;

import app.shop.dialog.SendGoodsDialog;

import app.model.PlaceholderMarker;
import app.model.payload.FriendTitleChangedEvent;
import app.model.payload.FriendRemarksChangedEvent;
import app.model.payload.FriendTitleClearedEvent;

import app.ui.base.BaseFragment;

import app.recycler.AdapterContracts.BaseViewHolder2;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关系墙  界面
 */
public class FriendListFragment extends BaseFragment<FragmentRealtionWallBinding> implements
        RemarkContract.RemarkView, Consumer<View> {

    /**
     * True when the caller wants a user id back instead of chatting or gifting; newInstance then
     * also sets goodsInfo, so this mode always takes the non-null goodsInfo branch of initView.
     */
    public boolean selectMode;
    public LinearLayoutManager layoutManager;
    /**
     * Created only when goodsInfo is null, so only the normal-mode swipe menu calls it.
     */
    public RemarkContract.RemarkListener presenter;
    /**
     * Null means normal friend-list mode; non-null switches initView and row taps to gift or
     * select behaviour.
     */
    public SendGoodInfo goodsInfo;
    /**
     * Once created it is reused across row taps, but the search-result callback replaces it with a
     * new dialog each time.
     */
    public SendGoodsDialog giveDialog;
    /**
     * User id to leave out of the list. A positive value also hides users whose state is 2 or 3
     * and changes the toolbar title. With the default 0, any entry whose user id is 0 is dropped.
     */
    public int clearUserId;
    public FriendAdapter adapter;

    /**
     * 列表
     */
    public List<FriendInfoBean> friends = new ArrayList<FriendInfoBean>() {
        // Every single add passes the clearUserId filter; a rejected bean returns false and leaves
        // the list unchanged.
        @Override
        public boolean add(FriendInfoBean friendInfoBean) {

            if (clearUserId > 0) {
                if (friendInfoBean.getUser().getUserState() == 2 || friendInfoBean.getUser().getUserState() == 3) {
                    return false;
                }
            }

            if (friendInfoBean.getUserId() == clearUserId) {
                return false;
            }

            return super.add(friendInfoBean);
        }

        @Override
        public boolean addAll(@NonNull Collection<? extends FriendInfoBean> c) {

            // Filters a copy so the caller's collection is not modified. For example, with
            // clearUserId 7, beans for user 7 and beans for users in state 2 or 3 are removed
            // before the super call.
            List<FriendInfoBean> badList = new ArrayList<>(c);
            Iterator<FriendInfoBean> it = badList.iterator();

            while (it.hasNext()) {
                FriendInfoBean friendInfoBean = it.next();
                if (clearUserId > 0) {
                    if (friendInfoBean.getUser().getUserState() == 2 || friendInfoBean.getUser().getUserState() == 3) {
                        it.remove();
                        continue;
                    }
                }
                if (friendInfoBean.getUserId() == clearUserId) {
                    it.remove();
                    continue;
                }
            }
            return super.addAll(badList);
        }
    };

    /**
     * 创建fragment  对象
     *
     * @param bundle 携带数据
     * @return 新的fragment
     */
    public static FriendListFragment newInstance(Bundle bundle) {
        FriendListFragment fragment = new FriendListFragment();
        if (bundle != null) {
            // A missing key leaves the matching field at null, false or 0, which selects normal
            // mode.
            fragment.goodsInfo = (SendGoodInfo) bundle.getSerializable("DATA_GOODS_INFO");
            fragment.selectMode = bundle.getBoolean("UCropEntity_DATA_CURRENT_SAVE");
            fragment.clearUserId = bundle.getInt("CLEARUSERID");
            // Select mode replaces any passed goods with an empty ShopInfoBean so that goodsInfo
            // is non-null. This keeps the star rows, swipe menu and sticky headers off and lets
            // the row click return a user id.
            if (fragment.selectMode) {
                fragment.goodsInfo = new ShopInfoBean();
            }
        }
        return fragment;
    }

    @Override
    public FragmentRealtionWallBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentRealtionWallBinding.inflate(inflater, container, false);
    }

    @Override
    public void showRemarkStatus(int messageCode) {
        // Closes the loading dialog shown by the delete confirm and shows a failure toast for the
        // given code.
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestFailedToast(messageCode);
    }

    @Override
    public void accept(View view) throws Exception {
        // Registered as the search click handler only in normal mode; gift and select modes
        // install their own listener.
        if (view == binding.searchFriend.searchLayout) {
            navigator.navigate(SearchFriendActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendTitleChangedEvent event) {
        updateFriendTitle(event.userId, event.title);
    }


    public final void updateTitle() {
        // The count comes from FriendManager2's full friend list, not from the filtered friends
        // list shown here.
        binding.toolbar.setTitle(String.format(getString(R.string.friend_num_d), FriendManager2.getInstance().getFriendList().size()));
        // When a user is being excluded, the toolbar switches to a fixed title and the count moves
        // to tvFriendNum.
        if (clearUserId > 0) {
            binding.toolbar.setTitle("选择好友");
            binding.tvFriendNum.setText("共有" + String.format(getString(R.string.friend_num_d), FriendManager2.getInstance().getFriendList().size()));
            binding.tvFriendNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        // Registered before the load request so the MAIN-thread handlers below can receive the
        // events that fill and patch the list.
        registerEventBus();
        layoutManager = new TryLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.recyclerViewRelationWall.setLayoutManager(layoutManager);
        adapter = new FriendAdapter();
        // Search, swipe menus, sticky headers and the top-right icon are all set up only in this
        // normal-mode branch.
        if (goodsInfo == null) {
            binding.searchFriend.searchLayout.setVisibility(View.VISIBLE);
            presenter = new OperationPresenter(this);
            // 设置菜单创建器。
            binding.recyclerViewRelationWall.setSwipeMenuCreator(swipeMenuCreator);
            // 菜单点击监听。
            binding.recyclerViewRelationWall.setOnItemMenuClickListener(new OnItemMenuClickListener() {
                @Override
                public void onItemClick(SwipeMenuBridge bridge, int position) {
                    bridge.closeMenu();
                    // menuPosition按菜单项添加的顺序：0为举报，1为删除
                    if (friends == null || friends.size() == 0) {
                        return;
                    }
                    try {

                        // position indexes friends directly. If the list changed under an open
                        // menu, the IndexOutOfBoundsException is caught below and shown as a
                        // data-error toast.
                        FriendInfoBean friendInfoBean = friends.get(position);

                        int menuPosition = bridge.getPosition();
                        switch (menuPosition) {
                            case 0: {
//                                举报好友
                                Bundle bundle = new Bundle();
                                bundle.putString("DATA_ID", String.valueOf(friendInfoBean.getUserId()));
                                bundle.putInt("DATA_TYPE", 1);
                                navigator.navigateWithBundle(ReportActivity.class, bundle);
                                break;
                            }
//                            删除好友
                            case 1:
                                AppUtils.showItemDialog(getContext(), getString(R.string.delete_friend_confirm), getString(R.string.text_confirm), new ListDialog.OnItemSelectListener() {
                                    @Override
                                    public void onItemSelected(ListDialog.ListItem item, int position) {
                                        LoadingDialog.getInstance(getContext()).show();
                                        // Passes the friend's id and an empty string. The result
                                        // comes back through showRemarkStatus or showRemarkError,
                                        // both of which dismiss the loading dialog shown just
                                        // above.
                                        presenter.onRemarkChanged(friendInfoBean.getUserId(), "");
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                break;

                        }

                    } catch (IndexOutOfBoundsException e) {
                        ToastHelper.showShortResource(R.string.data_error);
                    }

                }
            });
            // Header groups come from FriendAdapter.getHeaderId and header views from
            // onCreateHeaderViewHolder. Gift and select modes add no decoration, so they show no
            // headers.
            binding.recyclerViewRelationWall.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
            ClickUtils.setOnClickListener(binding.searchFriend.searchLayout, this);
            binding.toolbar.setRightIcon(R.mipmap.ic_home_contract, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    navigator.navigate(SearchUserAndRoomActivity.class);
                }
            });
        } else {
            binding.searchFriend.searchLayout.setVisibility(View.VISIBLE);
            // Gift and select modes open SearchFriendActivity for a result, passing clearUserId in
            // the bundle.
            ClickUtils.setOnClickListener(binding.searchFriend.searchLayout, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    Bundle bundle = new Bundle();
                    bundle.putInt("CLEARUSERID", clearUserId);
                    CropRequest.CropRequestBuilder.create((BaseActivity) getActivity())
                            .build()
                            .navigateWithBundle(SearchFriendActivity.class, bundle, new CropRequest.IntentCallback() {
                                @Override
                                public void onResult(Intent data) {
                                    // The chosen user id arrives under route_data, defaulting to 0
                                    // if absent.
                                    int userId = data.getIntExtra("route_data", 0);
                                    if (selectMode) {
                                        Intent returnData = new Intent();
                                        returnData.putExtra("UCropEntity_DATA_CURRENT_SAVE", userId);
                                        getActivity().setResult(Activity.RESULT_OK, returnData);
                                        getActivity().finish();
                                        return;
                                    }
                                    // The picked id is looked up in FriendManager2 and a fresh
                                    // dialog is bound to that friend and goodsInfo. Because the
                                    // field is overwritten, later row taps reuse this dialog.
                                    FriendInfoBean friendInfoBean = FriendManager2.getInstance().getFriendByUserId(userId);
                                    giveDialog = new SendGoodsDialog(getContext());
                                    giveDialog.setFriendListener(new SendGoodsDialog.FriendPickListener() {
                                        @Override
                                        public void onPick(FriendInfoBean friendInfoBean) {
                                            ToastHelper.showShort(getString(R.string.give_success));
                                            getActivity().finish();
                                        }
                                    });
                                    giveDialog.bind(friendInfoBean, goodsInfo);
                                    giveDialog.show();
                                }
                            });
                }
            });
        }
        // Set in every mode, after the optional decoration and menu setup above.
        binding.recyclerViewRelationWall.setAdapter(adapter);
        // 设置侧边索引栏
        binding.sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener()
        {
            @Override
            public void onSelectIndexItem(String index)
            {

                // Guards the scan below against an empty list before the first load arrives.
                if (friends == null || friends.size() == 0) {
                    return;
                }
                // Scans linearly to the first row whose index equals the tapped letter and stops;
                // if no row matches, the list does not scroll. Tapping ☆ lands on the starred
                // copies placed at the top.
                for (int i = 0; i < friends.size(); i++) {
                    if (friends.get(i).getPinYinIndex()
                            .equals(index))
                    {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
        // These labels must equal the values stored in getPinYinIndex for the side-bar scan to
        // match. ☆ corresponds to the starred rows built in the PlaceholderMarker handler.
        binding.sideBar.setIndexItems("☆", "A", "B", "C", "D", "E", "F", "G",
                "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
                "U", "V", "W", "X", "Y", "Z", "#");

        // The loading dialog stays visible until the PlaceholderMarker handler dismisses it.
        LoadingDialog.getInstance(getContext()).show();
        FriendManager2.getInstance().loadFriendList();
    }

    public final void updateFriendTitle(int friendUid, String title) {
        if (friends == null || friends.size() == 0) {
            return;
        }
        // There is no break, so every row with this user id is updated; a starred copy and a
        // regular row for the same friend would both change.
        for (int i = 0; i < friends.size(); i++) {
            if (friends.get(i).getUserId() == friendUid) {
                friends.get(i).setFriendTitle(title);
                adapter.notifyItemChanged(i);
            }
        }
    }

    public final void updateRemarks(int friendUid, String title) {
        if (friends == null || friends.size() == 0) {
            return;
        }
        // Same full scan as updateFriendTitle, so duplicate rows for one user stay in step.
        for (int i = 0; i < friends.size(); i++) {
            if (friends.get(i).getUserId() == friendUid) {
                friends.get(i).setRemarks(title);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendTitleClearedEvent event) {
        // The event's friendId field is used as the user id, and the friend title is cleared.
        updateFriendTitle(event.friendId, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendRemarksChangedEvent event) {
        // Forwards the new remarks; the row then shows them instead of the nickname on its next
        // bind.
        updateRemarks(event.userId, event.remarks);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderMarker event) {
        // Closes the loading dialog opened in initView.
        LoadingDialog.getInstance(getContext()).dismiss();
        // The list is rebuilt from scratch on each event, so repeated events do not duplicate
        // rows; add and addAll still apply the clearUserId filter.
        friends.clear();
        if (goodsInfo == null) {
            // Only normal mode gets the star section. Friends from getFriendsByStateFour go first,
            // and each is cloned so the ☆ index is set on a copy and not on the bean
            // FriendManager2 holds.
            List<FriendInfoBean> harems = new ArrayList<>(FriendManager2.getInstance().getFriendsByStateFour());
            for (FriendInfoBean friendInfoBean : harems) {
                FriendInfoBean friendInfoBean1 = friendInfoBean.clone();
                friendInfoBean1.setPinYinIndex("☆");
                friends.add(friendInfoBean1);
            }
        }
        // The pinyin-sorted friends follow the star rows, so rows with the same index stay
        // adjacent for the side-bar scan and the header grouping.
        friends.addAll(FriendManager2.getInstance().getFriendsSortedByPinyin());
        adapter.notifyDataSetChanged();
        // Called last so the count reflects the freshly loaded FriendManager2 list.
        updateTitle();
    }

    @Override
    public void showRemarkError(int messageCode) {
        // Only dismisses the loading dialog; unlike showRemarkStatus it shows no toast.
        LoadingDialog.getInstance(getContext()).dismiss();
    }

    /**
     * Binds one friend row; it reads the fragment's selectMode, goodsInfo, giveDialog and
     * navigator directly, so a row tap follows the fragment's current mode.
     */
    public class FriendViewHolder extends BaseViewHolder2<FriendInfoBean, ItemRelationContentBinding> {

        public FriendViewHolder(ItemRelationContentBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(FriendInfoBean data, int position) {
            binding.userPic.setAvatarSimple(data.getUser().getHeadPic(), data.getUser().getUserState(),
                    data.getUser().getHeadgearId(), data.getUser().isNewUser());
            // Only friends in state 4 show a title tag. An empty title shows a placeholder text
            // with its own colour and background, and tapping the tag in either case opens
            // GrantTitleActivity for this user.
            if (data.getFriendState() == 4) {
                binding.userTitle.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(data.getFriendTitle())) {
                    binding.userTitle.setText(FriendListFragment.this.getString(R.string.add_user_title));
                    binding.userTitle.setTextColor(AppUtils.getColor2(R.color.c_sub_title));
                    binding.userTitle.setBackgroundResource(R.drawable.bg_user_title_null);
                } else {
                    binding.userTitle.setText(data.getFriendTitle());
                    binding.userTitle.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
                    binding.userTitle.setBackgroundResource(R.drawable.bg_user_title);
                }
                ClickUtils.setOnClickListener(binding.userTitle, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        Bundle bundle = new Bundle();
                        bundle.putInt("DATA_USER_ID", data.getUserId());
                        navigator.navigateWithBundle(GrantTitleActivity.class, bundle);
                    }
                });
            } else {
                // Hidden explicitly because a recycled holder may still show the tag from a
                // state-4 row.
                binding.userTitle.setVisibility(View.GONE);
            }
            // Remarks take priority over the nickname as the displayed name.
            if (TextUtils.isEmpty(data.getRemarks())) {
                binding.userName.setNameForId(data.getUser().getNickName(),
                        data.getUser().getNobleLevel());
            } else {
                binding.userName.setNameForId(data.getRemarks(),
                        data.getUser().getNobleLevel());
            }
            binding.userName.setLevels(data.getUser().getWealthLevel(),
                    data.getUser().getCharmLevel());
            binding.cpNum.setText(NumberFormatUtils.formatWithThousandsSeparators(data.getFriendIntegral(), 0));
            // Hidden-online users show a fixed status text instead of their formatted last-active
            // time.
            if (data.getUser().isOnlineHidden()) {
                binding.activeTime.setText("隐身中");
            } else {
                String time = TimeUtils.formatTime(data.getUser().getLastActiveTime());
                binding.activeTime.setText(String.format(FriendListFragment.this.getString(R.string.time_last_active), time));
            }
            // The listener is set on every bind so it captures this row's data. The branch order
            // gives selectMode priority over gift mode, which matters because select mode also has
            // goodsInfo set.
            ClickUtils.setOnClickListener(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (selectMode) {
                        Intent returnData = new Intent();
                        returnData.putExtra("UCropEntity_DATA_CURRENT_SAVE", data.getUserId());
                        getActivity().setResult(Activity.RESULT_OK, returnData);
                        getActivity().finish();
                    } else if (goodsInfo == null) {
                        ChatActivity.start(getContext(), String.valueOf(data.getUserId()));
                    } else {
                        // The dialog is created lazily once; later taps only rebind it to the
                        // tapped friend.
                        if (giveDialog == null) {
                            giveDialog = new SendGoodsDialog(getContext());
                            giveDialog.setFriendListener(new SendGoodsDialog.FriendPickListener() {
                                @Override
                                public void onPick(FriendInfoBean friendInfoBean) {
                                    ToastHelper.showShort(getString(R.string.give_success));
                                    getActivity().finish();
                                }
                            });
                        }
                        giveDialog.bind(data, goodsInfo);
                        giveDialog.show();
                    }
                }
            });
        }
    }

    public class HaremHeaderHolder extends BaseViewHolder2<FriendInfoBean, RelationHeaderBinding> {
        public HaremHeaderHolder(RelationHeaderBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(FriendInfoBean data, int position) {
            // Starred rows get the localized harem label and icon; every other row shows its index
            // letter as the header text.
            if ("☆".equals(data.getPinYinIndex())) {
                binding.titleText.setText(AppUtils.getStringRes(R.string.harem));
                binding.iconImage.setVisibility(View.VISIBLE);
            } else {
                binding.titleText.setText(data.getPinYinIndex());
                binding.iconImage.setVisibility(View.GONE);
            }
        }
    }

    public class FriendAdapter extends RecyclerView.Adapter<BaseViewHolder2> implements
            StickyRecyclerHeadersAdapter<BaseViewHolder2> {
        /**
         * Rows that return the same id share one sticky header. An "A" row yields 65, its char
         * code. Star rows, an empty list and out-of-range positions all yield 567. A row with an
         * empty index takes the id of the row above, recursing upward until it reaches a non-empty
         * index or position 0.
         */
        @Override
        public long getHeaderId(int position) {
            if (friends == null || friends.size() == 0) {
                return 567;
            }
            if (friends.size() <= position) {
                return 567;
            }
            if ("☆".equalsIgnoreCase(friends.get(position).getPinYinIndex())) {
                return 567;
            }
            String pinYinIndex = friends.get(position).getPinYinIndex();
            if (TextUtils.isEmpty(pinYinIndex)) {
                if (position > 0) {
                    return getHeaderId(position - 1);
                } else {
                    return 567;
                }
            } else {
                return pinYinIndex.charAt(0);
            }
        }

        @Override
        public void onBindHeaderViewHolder(BaseViewHolder2 holder, int position) {
            // The header holder reads its text from the row at this position.
            holder.bind(friends.get(position), position);
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // There is a single view type, so every row is a FriendViewHolder.
            return new FriendViewHolder(ItemRelationContentBinding.inflate(LayoutInflater.from(parent.getContext())
                    , parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bind(friends.get(position), position);
        }

        @Override
        public int getItemCount() {
            // Reports 0 before the first load, which keeps the bind methods from indexing an empty
            // list.
            return friends == null ? 0 : friends.size();
        }

        @Override
        public BaseViewHolder2 onCreateHeaderViewHolder(ViewGroup parent) {
            // Header views are always HaremHeaderHolder, whether the group is the star section or
            // a letter.
            return new HaremHeaderHolder(RelationHeaderBinding.inflate(LayoutInflater.from(parent.getContext())
                    , parent, false));
        }
    }

    /**
     * 菜单创建器，在Item要创建菜单的时候调用。
     */
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu,
                      int viewType) {
            // Both items are 80 dp wide, converted to pixels, and fill the row height.
            int width = ScreenUtils.dpToPx(80.0F);
            SwipeMenuItem mReport = new SwipeMenuItem(getContext());
            mReport.setWidth(width);
            mReport.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            mReport.setBackgroundColorResource(R.color.c_text_main_color);
            mReport.setTextColor(AppUtils.getColor2(R.color.c_242323));
            mReport.setText(getString(R.string.text_report));
            // The order of the addMenuItem calls defines the menu positions that the click
            // listener in initView switches on.
            rightMenu.addMenuItem(mReport); // 添加到右侧菜单

            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
            deleteItem.setWidth(width);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            deleteItem.setBackgroundColorResource(R.color.c_e03520);
            deleteItem.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
            deleteItem.setText(getString(R.string.break_up));
            rightMenu.addMenuItem(deleteItem); // 添加到右侧菜单
        }
    };
}
