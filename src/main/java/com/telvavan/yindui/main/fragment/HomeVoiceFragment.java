/*
 * Runs the home voice screen: a pager of child tab fragments, plus a create-room panel that slides
 * down over it. The panel holds a name field, a grid of room types and a grid of that type's tags.
 * The adapters and row holders read and write the fragment's selectedType and selectedTagId
 * through the static accessors, and every change ends in refreshCreateButton, which gates the
 * create button. Tapping create passes name, type and tag to CreateRoomPresenter, which answers
 * through onError or onRoomCreated. initViews must run before any click, event or refreshTab,
 * since it builds the pager, presenter and adapters.
 */
package com.telvavan.yindui.main.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import android.os.Parcelable;

import bh.ClickUtil;
import bh.DimenUtil;
import bh.LogUtil;
import bh.ResUtil;
import bh.RoomJumpUtil;
import bh.ToastUtil;
import bh.VersionUtil;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.telvavan.yindui.R;
import com.telvavan.yindui.common.bean.RoomTypeTagBean;
import com.telvavan.yindui.common.bean.RoomTypeTagItemBean;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.common.views.tabLayout.CustomTabLayout;
import com.telvavan.yindui.main.activity.WealthRankingListActivity;
import com.telvavan.yindui.main.bean.HealthyManager;
import com.telvavan.yindui.search.activity.SearchActivity;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.umeng.analytics.MobclickAgent;

import ij.SafeClickListener;

import java.util.List;

import ke.LoadingDialog;

import ld.Analytics;

import mh.CreateRoomPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rc.BaseFragment;

import se.FontType;

import t1.t_2;

import tc.RoomManager;

import uc.BaseViewHolder;

import gh.CreateRoomContract;

import ne.RoomTypeManager;

import yf.UserManager;

/**
 * Serves as its own click handler for the header and panel views and as the view side of the
 * create-room contract.
 */
public class HomeVoiceFragment extends BaseFragment implements SafeClickListener<View>, CreateRoomContract.View {

    @BindView(R.id.tabLayout)
    public CustomTabLayout    tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager          viewPager;
    @BindView(R.id.rl_search)
    public View               rlSearch;
    @BindView(R.id.iv_home_king)
    public ImageView          ivHomeKing;
    @BindView(R.id.iv_my_room)
    public ImageView          ivMyRoom;
    @BindView(R.id.recycler_view_room_type)
    public RecyclerView       recyclerViewRoomType;
    @BindView(R.id.ll_room_tag)
    public LinearLayout       llRoomTag;
    @BindView(R.id.recycler_view_room_tag)
    public RecyclerView       recyclerViewRoomTag;
    @BindView(R.id.tv_create_room)
    public TextView           tvCreateRoom;
    @BindView(R.id.et_room_Name)
    public EditText           etRoomName;
    @BindView(R.id.fl_create_room)
    public FrameLayout        flCreateRoom;
    @BindView(R.id.ll_create_room_container)
    public LinearLayout       llCreateRoomContainer;
    /**
     * Only filled in the new-version layout, where it has the same length as tabFragments; the tab
     * setup loop relies on that.
     */
    public String[] tabTitles;

    public TabPagerAdapter pagerAdapter;
    /**
     * Pages of the pager, indexed by position; refreshTab assumes index 0 exists.
     */
    public BaseFragment[]  tabFragments;

    public CreateRoomContract.Presenter      presenter;
    /**
     * Read once when the fragment is constructed; initRecyclerViews refetches it only while it is
     * null or empty, so a non-empty list is kept as is.
     */
    public List<RoomTypeTagItemBean>         roomTypes       = RoomTypeManager.getInstance().getRoomTypes();
    public RoomTagAdapter                    roomTagAdapter;
    public RoomTypeAdapter                   roomTypeAdapter;
    /**
     * Null until initSelectionFromRoom or a type tap sets it; while null, the tag grid has no
     * items and the create button stays disabled.
     */
    public RoomTypeTagItemBean               selectedType;
    /**
     * Not cleared when the type changes, so it can hold a tag of another type; refreshCreateButton
     * checks for that.
     */
    public String selectedTagId = "";

    /**
     * True between onStart and onStop.
     */
    public boolean visible = false;

    public static HomeVoiceFragment newInstance() {
        HomeVoiceFragment fragment = new HomeVoiceFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_voice;
    }

    @Override
    public void initViews() {
        registerEventBus();
        // New-version builds show two titled tabs; otherwise the tab strip is hidden and the pager
        // holds a single page.
        if (VersionUtil.isNewVersion()) {
            /*Tab页标题*/
            tabTitles = new String[]{
                    ResUtil.getString(R.string.found),
                    ResUtil.getString(R.string.random_door)
            };
            /*Tab页内容*/
            tabFragments = new BaseFragment[]{
                    LantaRenTabFragment.newInstance(),
                    VoiceRandomFragment.newInstance()
            };
            pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            // setupWithViewPager makes one tab per adapter page, so getTabAt(i) in the loop below
            // finds a tab for each of the two titles.
            tabLayout.setupWithViewPager(viewPager);
            for (int i = 0; i < tabTitles.length; i++) {
                FontTextView itemView = new FontTextView(getContext());
                itemView.setText(tabTitles[i]);
                itemView.setGravity(Gravity.CENTER);
                // The first tab starts in the selected colour because the pager opens on page 0;
                // the listener below swaps colours as the selection moves.
                if (i == 0) {
                    itemView.setTextColor(ResUtil.getColor(R.color.c_text_main_color));
                } else {
                    itemView.setTextColor(ResUtil.getColor(R.color.c_80ffffff));
                }
                itemView.setFontType(FontType.GameFont);
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                tabLayout.getTabAt(i).setCustomView(itemView);
            }
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    ((TextView) tab.getCustomView()).setTextColor(ResUtil.getColor(R.color.c_text_main_color));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    ((TextView) tab.getCustomView()).setTextColor(ResUtil.getColor(R.color.c_80ffffff));
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } else {
            tabLayout.setVisibility(android.view.View.GONE);
            tabFragments = new BaseFragment[]{
                    LantaRenTabFragment.newInstance()
            };
            pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(pagerAdapter);
        }
        presenter = new CreateRoomPresenter(this);
        // Rechecks the create button on every edit of the room name.
        etRoomName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshCreateButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The adapters must exist before initSelectionFromRoom notifies them.
        initRecyclerViews();
        ClickUtil.setClickListener(ivMyRoom, this);
        ClickUtil.setClickListener(rlSearch, this);
        ClickUtil.setClickListener(flCreateRoom, this);
        ClickUtil.setClickListener(llCreateRoomContainer, this);
        ClickUtil.setClickListener(tvCreateRoom, this);
        ClickUtil.setClickListener(etRoomName, this);
        ClickUtil.setClickListener(ivHomeKing, this);
    }

    /**
     * Enables the button only when the name is non-empty, a type is chosen, and either the type
     * needs no tag or selectedTagId is one of its tag ids. A type needs no tag when it has no tags
     * or its name contains 1V1 in any case. Example: name abc, type T with tags t1 and t2, and
     * selectedTagId x9 left over from another type; the loop finds no match, so the button stays
     * disabled.
     */
    private void refreshCreateButton() {
        if (TextUtils.isEmpty(etRoomName.getText().toString())) {
            tvCreateRoom.setEnabled(false);
        } else {
            if (selectedType == null) {
                tvCreateRoom.setEnabled(false);
            } else {
                if (selectedType.getTagInfoBeans() == null || selectedType.getTagInfoBeans().size() == 0
                        || selectedType.getName().toUpperCase().contains("1V1")) {
                    tvCreateRoom.setEnabled(true);
                } else {
                    if (TextUtils.isEmpty(selectedTagId)) {
                        tvCreateRoom.setEnabled(false);
                    } else {
                        //遍历找是否有标签
                        boolean haveTag = false;
                        for (RoomTypeTagItemBean.TagInfoBeansBean itemBean : selectedType.getTagInfoBeans()) {
                            if (itemBean.getRoomTagId().equals(selectedTagId)) {
                                haveTag = true;
                                break;
                            }
                        }
                        if (haveTag) {
                            tvCreateRoom.setEnabled(true);
                        } else {
                            tvCreateRoom.setEnabled(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Prefills the panel before it opens. With a current room, it uses that room's type, the
     * type's first tag and the room name. Without one, it uses the first known type and its first
     * tag. Both grids then redraw and the button is rechecked.
     */
    private void initSelectionFromRoom() {
        RoomInfo currentRoom = RoomManager.getInstance().getCurrentRoom();
        if (currentRoom != null) {
            selectedType = RoomTypeManager.getInstance().getRoomTypeByType(currentRoom.getRoomType());
            if (selectedType != null && selectedType.getTagInfoBeans() != null && selectedType.getTagInfoBeans().size() > 0) {
                selectedTagId = selectedType.getTagInfoBeans().get(0).getRoomTagId();
            }

            etRoomName.setText(currentRoom.getRoomName());
        } else {
            List<RoomTypeTagItemBean> list = RoomTypeManager.getInstance().getRoomTypes();
            if (list != null && list.size() > 0) {
                selectedType = list.get(0);
                List<RoomTypeTagItemBean.TagInfoBeansBean> tagInfoBeans = selectedType.getTagInfoBeans();
                if (tagInfoBeans != null && tagInfoBeans.size() > 0) {
                    selectedTagId = tagInfoBeans.get(0).getRoomTagId();
                }
            }
        }
        roomTypeAdapter.notifyDataSetChanged();
        roomTagAdapter.notifyDataSetChanged();
        refreshCreateButton();
    }

    /**
     * Runs on the main thread when a RoomTypeTagBean is posted. It rebuilds both grids so that
     * type data from RoomTypeManager is picked up if the held list was empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomTypeTagBean roomTypeTagBean) {
        initRecyclerViews();
    }

    /**
     * Attaches a new four-column grid layout and a new adapter to each RecyclerView. The adapters
     * hold no data and read the fragment's fields on every bind.
     */
    private void initRecyclerViews() {
        if (roomTypes == null || roomTypes.size()==0) {
            roomTypes = RoomTypeManager.getInstance().getRoomTypes();
        }
        // Room type
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        recyclerViewRoomType.setLayoutManager(gridLayoutManager);
        roomTypeAdapter = new RoomTypeAdapter();
        recyclerViewRoomType.setAdapter(roomTypeAdapter);
        // Room tag
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getContext(), 4);
        recyclerViewRoomTag.setLayoutManager(gridLayoutManager1);
        roomTagAdapter = new RoomTagAdapter();
        recyclerViewRoomTag.setAdapter(roomTagAdapter);
    }

    /**
     * Forwards the refresh only to the first page, and only while it is the page on screen; before
     * the views are bound, viewPager is null and nothing happens.
     */
    @Override
    public void refreshTab() {
        if (viewPager == null) {
            return;
        }
        if (viewPager.getCurrentItem() != 0) {
            return;
        }
        tabFragments[0].refreshTab();
    }

    /**
     * Calls onDestroy on each page fragment directly, then drops the adapters and arrays.
     * TabPagerAdapter.getCount reports 0 once tabFragments is null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tabFragments != null && tabFragments.length > 0) {
            for (BaseFragment baseFragment : tabFragments) {
                baseFragment.onDestroy();
            }
        }

        pagerAdapter = null;
        roomTagAdapter = null;
        roomTypeAdapter = null;
        tabTitles = null;
        tabFragments = null;
    }

    /**
     * 隐藏/显示回调
     *
     * @param hidden true隐藏，false显示
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            LogUtil.print("HomeVoiceFragment:隐藏");
        } else {
            // A hide/show switch does not trigger onResume, so showing the fragment again reruns
            // the healthy-mode check here.
            checkHealthy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The analytics page timing pairs this onPageEnd with onPageStart in onResume under the
        // same page name.
        MobclickAgent.onPageEnd("HomeVoiceFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HomeVoiceFragment");
        checkHealthy();
    }

    @Override
    public void onStart() {
        super.onStart();
        visible = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        visible = false;
    }

    /**
     * These static accessors let the inner adapters and holders reach the fragment's state; each
     * setter returns the value it stored.
     */
    public static BaseFragment[] getTabFragments(HomeVoiceFragment fragment) {
        return fragment.tabFragments;
    }

    public static List<RoomTypeTagItemBean> getRoomTypes(HomeVoiceFragment fragment) {
        return fragment.roomTypes;
    }

    public static RoomTypeTagItemBean getSelectedType(HomeVoiceFragment fragment) {
        return fragment.selectedType;
    }

    public static RoomTagAdapter getRoomTagAdapter(HomeVoiceFragment fragment) {
        return fragment.roomTagAdapter;
    }

    public static RoomTypeAdapter getRoomTypeAdapter(HomeVoiceFragment fragment) {
        return fragment.roomTypeAdapter;
    }

    public static String getSelectedTagId(HomeVoiceFragment fragment) {
        return fragment.selectedTagId;
    }

    public static void refreshCreateButton(HomeVoiceFragment fragment) {
        fragment.refreshCreateButton();
    }

    public static RoomTypeTagItemBean setSelectedType(HomeVoiceFragment fragment, RoomTypeTagItemBean selectedType) {
        fragment.selectedType = selectedType;
        return selectedType;
    }

    public static String setSelectedTagId(HomeVoiceFragment fragment, String selectedTagId) {
        fragment.selectedTagId = selectedTagId;
        return selectedTagId;
    }

    private void checkHealthy() {
        HealthyManager.instance().checkHealthyModel(getActivity());
    }

    /**
     * Routes clicks of the header and panel views. ll_create_room_container has no case, so its
     * taps take no action here.
     */
    @Override
    public void onClick(View v) throws Exception {
        //加Analytics埋点
        switch (v.getId()) {
            case R.id.rl_search:
                activityHelper.start(SearchActivity.class);
                Analytics.getInstance().trackEvent("home_search");
                break;
            case R.id.tv_create_room:
                //加Analytics埋点
                String roomName = etRoomName.getText().toString().trim();
                LoadingDialog.create(getContext()).show();
                presenter.createRoom(roomName, selectedType.getRoomType(), selectedTagId);
                Analytics.getInstance().trackEvent("create_room_confirm");
                break;
            case R.id.et_room_Name:
                //加Analytics埋点
                Analytics.getInstance().trackEvent("create_room_name");
                break;
            case R.id.fl_create_room:
                hideCreateRoomPanel();
                break;
            case R.id.iv_my_room:
                // A user without permission gets a toast, and the panel does not open.
                if (!UserManager.getInstance().getUserInfo().hasPermission()) {
                    ToastUtil.show(ResUtil.getString(R.string.permission_less));
                    return;
                }
                // The prefill runs before the panel becomes visible, so it opens showing the
                // current selection.
                initSelectionFromRoom();
                flCreateRoom.setVisibility(View.VISIBLE);
                flCreateRoom.startAnimation(createShowAnimation());
                Analytics.getInstance().trackEvent("home_create_room");
                break;
            case R.id.iv_home_king:
                Analytics.getInstance().trackEvent("home_week_rank_enter");
                activityHelper.start(WealthRankingListActivity.class);
                break;
        }
    }

    private Animation createHideAnimation() {
        // ABSOLUTE deltas are in pixels, so -353dp is converted first. The panel moves from its
        // own place to 353dp above it in 200 ms.
        int dp = DimenUtil.dp2px(-353);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, dp
        );
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    private Animation createShowAnimation() {
        // Mirror of the hide animation: it starts 353dp above and settles at the view's own
        // position over 200 ms. The view is made VISIBLE before the animation starts.
        int dp = DimenUtil.dp2px(-353);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, dp,
                TranslateAnimation.ABSOLUTE, 0
        );
        translateAnimation.setDuration(200);
        return translateAnimation;
    }


    /**
     * Dismisses the loading dialog. Error code 40045 shows the contain_key_desc message; any other
     * code goes to ResUtil.showErrorCode.
     */
    @Override
    public void onError(int error) {
        LoadingDialog.create(getContext()).dismiss();
        if (error == 40045) {
            ToastUtil.show(R.string.contain_key_desc);
        } else {
            ResUtil.showErrorCode(error);
        }
    }

    /**
     * Shows you_room_name_already_upload_verify when there was no current room, or when its name
     * differs from the requested one (for example, current A and requested B). It then stores the
     * new room, opens it with the selected type's room type, and closes the panel.
     */
    @Override
    public void onRoomCreated(RoomInfo roomInfo, String roomName) {
        RoomInfo currentRoom = RoomManager.getInstance().getCurrentRoom();
        if (currentRoom == null) {
            ToastUtil.show(R.string.you_room_name_already_upload_verify);
        } else {
            if (!currentRoom.getRoomName().equals(roomName)) {
                ToastUtil.show(R.string.you_room_name_already_upload_verify);
            }
        }
        // This must come after the name comparison, which reads the previous current room.
        RoomManager.getInstance().setCurrentRoom(roomInfo);
        RoomJumpUtil.jumpToRoom(getContext(), roomInfo.getRoomId(), selectedType.getRoomType(), "");
        hideCreateRoomPanel();
    }

    private void hideCreateRoomPanel() {
        Animation animation = createHideAnimation();
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A TranslateAnimation does not move the view itself, so without GONE here the
                // panel would reappear in place when the slide ends.
                flCreateRoom.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        flCreateRoom.startAnimation(animation);
    }


    /**
     * Serves tabFragments by position through a(position); getCount is 0 once onDestroy has nulled
     * the array.
     */
    public class TabPagerAdapter extends t_2 {

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment a(int position) {
            return tabFragments[position];
        }

        @Override
        public int getCount() {
            return tabFragments == null ? 0 : tabFragments.length;
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    /**
     * Lists the selected type's tags and reads selectedType on every call, so notifyDataSetChanged
     * after a type change is enough to show the new tags.
     */
    public class RoomTagAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
            // This needs no null check: getItemCount returns 0 when no type or no tag list is set,
            // so binding never runs in that case.
            final RoomTypeTagItemBean.TagInfoBeansBean itemBean = getSelectedType(HomeVoiceFragment.this).getTagInfoBeans().get(position);
            holder.bind(itemBean, position);
        }

        @Override
        public int getItemCount() {
            if (HomeVoiceFragment.this.getSelectedType(HomeVoiceFragment.this) == null) {
                return 0;
            }
            return HomeVoiceFragment.this.getSelectedType(HomeVoiceFragment.this).getTagInfoBeans() == null ? 0 :
                    HomeVoiceFragment.this.getSelectedType(HomeVoiceFragment.this).getTagInfoBeans().size();
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RoomTagItemHolder(R.layout.item_room_create_room_tag, parent);
        }
    }

    /**
     * Lists every entry of roomTypes, read from the fragment on each call.
     */
    public class RoomTypeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
            final RoomTypeTagItemBean itemBean = getRoomTypes(HomeVoiceFragment.this).get(position);
            holder.bind(itemBean, position);
        }

        @Override
        public int getItemCount() {
            return getRoomTypes(HomeVoiceFragment.this) == null ? 0 : getRoomTypes(HomeVoiceFragment.this).size();
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RoomTypeItemHolder(R.layout.item_room_create_room_type, parent);
        }
    }

    public class RoomTagItemHolder extends BaseViewHolder<RoomTypeTagItemBean.TagInfoBeansBean> {
        @BindView(R.id.item_label_tv)
        public TextView itemLabelTv;

        public RoomTagItemHolder(int layoutId, ViewGroup parent) {
            super(layoutId, parent);
        }

        @Override
        public void bind(final RoomTypeTagItemBean.TagInfoBeansBean itemBean, int pos) {

            itemLabelTv.setText(itemBean.getName());
            // Highlights the row whose id equals selectedTagId. A tap stores this id, redraws all
            // tags so the old highlight clears, and rechecks the button.
            itemLabelTv.setSelected(getSelectedTagId(HomeVoiceFragment.this).equals(itemBean.getRoomTagId()));
            ClickUtil.setClickListener(itemView, new SafeClickListener<View>() {
                @Override
                public void onClick(View v) throws Exception {
                    setSelectedTagId(HomeVoiceFragment.this, itemBean.getRoomTagId());
                    getRoomTagAdapter(HomeVoiceFragment.this).notifyDataSetChanged();
                    refreshCreateButton(HomeVoiceFragment.this);
                }
            });
        }
    }

    public class RoomTypeItemHolder extends BaseViewHolder<RoomTypeTagItemBean> {
        @BindView(R.id.item_label_tv)
        public TextView itemLabelTv;

        public RoomTypeItemHolder(int layoutId, ViewGroup parent) {
            super(layoutId, parent);
        }

        @Override
        public void bind(final RoomTypeTagItemBean itemBean, int pos) {
            itemLabelTv.setText(itemBean.getName());
            if (getSelectedType(HomeVoiceFragment.this) == null) {
                itemLabelTv.setSelected(false);
            } else {
                // Marks the row by equals against selectedType. Every bind also sets the tag
                // section's visibility from the selected type, hiding it for a type with no tags
                // or a 1v1 name. That way, redrawing the type grid also refreshes the tag grid.
                itemLabelTv.setSelected(getSelectedType(HomeVoiceFragment.this).equals(itemBean));
                if (getSelectedType(HomeVoiceFragment.this).getTagInfoBeans() == null || getSelectedType(HomeVoiceFragment.this).getTagInfoBeans().size() == 0 || getSelectedType(HomeVoiceFragment.this).getName().toLowerCase().contains("1v1")) {
                    llRoomTag.setVisibility(View.GONE);
                } else {
                    llRoomTag.setVisibility(View.VISIBLE);
                    getRoomTagAdapter(HomeVoiceFragment.this).notifyDataSetChanged();
                }
            }
            // A tap logs create_room_type_ plus the room type, stores the type, redraws the type
            // grid and rechecks the button. selectedTagId is kept, so a tag from another type
            // leaves the button disabled until a new tag is picked.
            ClickUtil.setClickListener(itemView, new SafeClickListener<View>() {
                @Override
                public void onClick(View v) throws Exception {
                    //加Analytics埋点
                    Analytics.getInstance().trackEvent(String.format("create_room_type_%s", itemBean.getRoomType()));
                    setSelectedType(HomeVoiceFragment.this, itemBean);
                    getRoomTypeAdapter(HomeVoiceFragment.this).notifyDataSetChanged();
                    refreshCreateButton(HomeVoiceFragment.this);
                }
            });
        }
    }
}
