/*
 * Shows four ranking pages in a swipeable pager, one per title. Each page is a refreshable list
 * with a header for the top entry, rows for the ranked entries, and a status row when there is
 * nothing to list. initView creates the presenter, builds the pages and hooks them to the pager
 * and the tab strip. A refresh on any page asks the presenter to load that page, and the result
 * comes back through bindRankData or showEmptyData with the same page. The page's tag, its index 0
 * to 3, is the only state the holders read to choose wealth (0 and 1) or charm (2 and 3), and
 * daily (even) or weekly (odd).
 */
package com.branebex.kuoquan.main.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import adapter.PagerViewAdapter;

import analytics.EventManager;

import app.ui.base.BaseFragment;

import butterknife.BindView;

import callback.ClickCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.common.views.NiceImageView;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.common.views.tabLayout.CustomTabLayout;
import com.branebex.kuoquan.main.bean.RankTargetsInfoBean;
import com.branebex.kuoquan.userCenter.view.UserNameView;
import com.branebex.kuoquan.R;

import config.UrlConfig;

import contract.WealthRankingContract;

import java.util.ArrayList;
import java.util.List;

import app.level.LevelUtils;

import popup.TipPopupWindow;

import presenter.WealthRankingPresenter;

import app.recycler.AdapterContracts.EasyRecyclerAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util.ClickUtils;
import app.util.ScreenUtils;
import utils.ImageUtils;
import utils.JumpUtils;
import app.util.NumberUtils;
import utils.ResourceUtils;
import utils.ShapeBuilder;

public class WealthRankingListFragment extends BaseFragment implements WealthRankingContract.IView, ClickCallback<View> {

    /**
     * Takes no arguments. All page setup happens later, in initView.
     */
    public static WealthRankingListFragment newInstance() {
        return new WealthRankingListFragment();
    }

    @BindView(R.id.tabLayout)
    public CustomTabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.iv_week_star_enter)
    public ImageView ivWeekStarEnter;

    /**
     * Created in initView. Every page's refresh listener dereferences it, so no page may refresh
     * before initView assigns it.
     */
    public WealthRankingPresenter presenter;

    /**
     * Tab titles, in order: wealth day, wealth week, charm day, charm week. This order gives each
     * page its index tag, which the holders map to wealth for 0 and 1, charm for 2 and 3, weekly
     * for odd and daily for even. Reordering the titles breaks that mapping.
     */
    public String[] titles = new String[]{"财富日榜", "财富周榜", "魅力日榜", "魅力周榜"};
    /**
     * Pages in title order. The element at index i carries tag i.
     */
    public List<EasyRecyclerAndHolderView> pageViews;
    /**
     * Built once in initView. The score area of every wealth row shows wealthTip, and that of
     * every charm row shows charmTip.
     */
    public TipPopupWindow wealthTip;
    public TipPopupWindow charmTip;

    /**
     * Header item for a page. It wraps the top entry, or holds null when the load returned none,
     * which makes the header hide its top-entry block.
     */
    public static class RankData {
        public RankTargetsInfoBean.RankTargetInfoBean rankInfo;

        public RankData() {
        }

        public RankData(RankTargetsInfoBean.RankTargetInfoBean rankInfo) {
            this.rankInfo = rankInfo;
        }

        public RankTargetsInfoBean.RankTargetInfoBean getRankInfo() {
            return rankInfo;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_wealth_rankinglist_kuoquan;
    }

    /**
     * Builds one page: a refresh-enabled list whose header cells become WealthTitleHolderView,
     * ordinary items WealthHolderView, and status items NoDate_HodlerView. Load-more does nothing,
     * so each page shows only what a single load returns.
     */
    public EasyRecyclerAndHolderView createPageView() {

        EasyRecyclerAndHolderView.Builder builder
                = EasyRecyclerAndHolderView.Builder.with(getActivity());
        builder.setRefreshEnabled(true);
        EasyRecyclerAndHolderView recyclerView = builder.build();
        recyclerView.setHolderFactory(new EasyRecyclerAdapter.HolderFactory() {
            @Override
            public EasyRecyclerAdapter.ViewHolder createHeaderHolder(int viewType, ViewGroup parent) {
                return new WealthTitleHolderView(viewType, parent);
            }

            @Override
            public EasyRecyclerAdapter.ViewHolder createItemHolder(int viewType, ViewGroup parent) {
                return new WealthHolderView(viewType, parent);
            }
        });

        recyclerView.setStatusHolderFactory(new EasyRecyclerAdapter.StatusHolderFactory<Integer>() {
            @Override
            public EasyRecyclerAdapter.ViewHolder<Integer> createHolder(int viewType, ViewGroup parent) {
                return new NoDate_HodlerView(viewType, parent);
            }
        });
        // The page itself is passed to the presenter, so the result can be routed back to this
        // page through bindRankData or showEmptyData.
        recyclerView.setOnRefreshListener(new EasyRecyclerAdapter.RefreshListener() {
            @Override
            public void onRefresh(@NonNull EasyRecyclerAndHolderView recyclerView, RefreshLayout refreshLayout) {
                presenter.loadRanking(recyclerView);
            }

            @Override
            public void onLoadMore(@NonNull EasyRecyclerAndHolderView recyclerView, RefreshLayout refreshLayout) {

            }
        });
        return recyclerView;
    }


    /**
     * Order matters here. The presenter exists before any page can refresh. The pages are added to
     * the adapter before the adapter is bound to the pager, and before the tab strip is set up
     * from the pager.
     */
    @Override
    public void initView() {
        presenter = new WealthRankingPresenter(this);
        PagerViewAdapter pagerAdapter = new PagerViewAdapter(getContext());
        pageViews = createPageViews(pagerAdapter);
        pagerAdapter.bindViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);

        // Both tips use the same open and close animations. Only their text differs.
        wealthTip = new TipPopupWindow(getContext());
        wealthTip.setTip(R.string.text_wealth_tip);
        wealthTip.setAnimations(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_activity_bottom_open_enter),
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_activity_bottom_close_exit));

        charmTip = new TipPopupWindow(getContext());
        charmTip.setTip(R.string.text_charm_tip);
        charmTip.setAnimations(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_activity_bottom_open_enter),
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_activity_bottom_close_exit));

        // Taps on the week-star entry go to this fragment's onClick.
        ClickUtils.bindClick(ivWeekStarEnter, this);
        // Makes the same call on every page's refresh layout once the presenter, the pager and the
        // tips are in place. NoDate_HodlerView makes this call on its own page when tapped.
        for (EasyRecyclerAndHolderView easyRecyclerAndHolderView : pageViews) {
            easyRecyclerAndHolderView.getSmartRefreshLayout().e();
        }

    }

    /**
     * Fills a page from a loaded result. The header always gets a RankData, empty when there is no
     * top entry, so the header renders either way. A null or empty list becomes a single Integer
     * 0, the status value for the no-data text. Otherwise the list holds the entries themselves.
     */
    @Override
    public void bindRankData(EasyRecyclerAndHolderView recyclerView, RankTargetsInfoBean bean) {
        recyclerView.finishRefresh();
        List<Object> datas = new ArrayList<>();
        if (bean.getRankTargetInfoBean() != null) {
            recyclerView.setHeaderData(new RankData(bean.getRankTargetInfoBean()));
        } else {
            recyclerView.setHeaderData(new RankData());
        }
        if (bean.getRankTargetInfoBeanList() == null || bean.getRankTargetInfoBeanList().size() == 0) {
            datas.add(0);

        } else {
            datas.addAll(bean.getRankTargetInfoBeanList());
        }
        recyclerView.setNewDate(datas);
    }

    /**
     * Failure path. The header gets an empty RankData, and the list gets a single Integer 1, which
     * NoDate_HodlerView shows as the data-error text.
     */
    @Override
    public void showEmptyData(EasyRecyclerAndHolderView recyclerView, int errorCode) {
        recyclerView.finishRefresh();
        List<Object> datas = new ArrayList<>();
        recyclerView.setHeaderData(new RankData());
        datas.add(1);
        recyclerView.setNewDate(datas);

    }


    /**
     * Creates one page per title, tags it with its index and registers it with the adapter under
     * that title. Example: i = 2 gives a page tagged 2 with the charm-day title, so its rows show
     * charm values and the daily received-gifts text.
     */
    private List<EasyRecyclerAndHolderView> createPageViews(PagerViewAdapter pagerAdapter) {
        List<EasyRecyclerAndHolderView> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            EasyRecyclerAndHolderView layout = this.createPageView();
            layout.setTag(i);
            list.add(layout);
            pagerAdapter.addPage(layout, titles[i]);
        }
        // Keeps up to two pages on each side of the current one. With four pages, from page 0 the
        // pager keeps pages 1 and 2, and page 3 may be destroyed.
        viewPager.setOffscreenPageLimit(2);
        // Logs one analytics event per selected tab. Positions outside 0 to 3 log nothing.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        EventManager.getInstance().onEvent("week_rank_select_wealth_day");
                        break;
                    case 1:
                        EventManager.getInstance().onEvent("week_rank_select_wealth_week");
                        break;
                    case 2:
                        EventManager.getInstance().onEvent("week_rank_select_charm_day");
                        break;
                    case 3:
                        EventManager.getInstance().onEvent("week_rank_select_charm_week");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        // The first page is shown without a selection callback, so its event is logged here, once.
        EventManager.getInstance().onEvent("week_rank_select_wealth_day");
        return list;
    }

    /**
     * Only the week-star entry is handled. It opens the web page configured under the
     * week_star_full key.
     */
    @Override
    public void onClick(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_week_star_enter:
                JumpUtils.openWebPage(getContext(), UrlConfig.getWebUrl("week_star_full"));
                break;

        }
    }

    /**
     * Row for one ranked entry. Besides the entry, it reads the page tag of its owning list and
     * the fragment's activity and tip popups, all of which need the enclosing fragment instance.
     */
    public class WealthHolderView extends EasyRecyclerAdapter.ViewHolder<RankTargetsInfoBean.RankTargetInfoBean> {
        @BindView(R.id.tv_position_text)
        public TextView mTvPositionText;
        @BindView(R.id.iv_position_img)
        public ImageView mIvPositionImg;
        @BindView(R.id.rl_lable)
        public RelativeLayout mRlLable;
        @BindView(R.id.iv_pic)
        public ImageView mIvPic;
        @BindView(R.id.iv_online_anim)
        public LottieAnimationView ivOnlineAnim;
        @BindView(R.id.fl_online_state)
        public FrameLayout flOnlineState;
        @BindView(R.id.fl_pic)
        public FrameLayout mFlPic;
        @BindView(R.id.id_tv_name)
        public UserNameView mIdTvName;
        @BindView(R.id.iv_icon_chare)
        public ImageView mIvIconChare;
        @BindView(R.id.tv_wealth)
        public FontTextView mTvWealth;
        @BindView(R.id.ll_wealth_right)
        public LinearLayout mLlWealthRight;
        @BindView(R.id.tv_gift_tag)
        public TextView mTvGiftTag;
        @BindView(R.id.tv_id_wealth)
        public FontTextView mTvIdWealth;


        public WealthHolderView(int viewType, ViewGroup parent) {
            super(R.layout.item_wealth_rankinglist, parent);

        }

        /**
         * Positions 0 to 2 show a medal image and hide the number. From position 3 on, the image
         * is hidden and the number shows. Example: position 1 hides the text and shows the second
         * medal; position 7 shows the text "7" and hides the image.
         */
        @Override
        public void bindData(final RankTargetsInfoBean.RankTargetInfoBean info, int position) {
            mTvPositionText.setText("" + position);
            // INVISIBLE, rather than GONE, keeps the image's layout space.
            if (position > 2) {
                mIvPositionImg.setVisibility(View.INVISIBLE);
            } else {
                mIvPositionImg.setVisibility(View.VISIBLE);
            }
            // The text is made visible before the switch, so a holder reused from a top-three row
            // shows the number again. The first three cases then hide it.
            mTvPositionText.setVisibility(View.VISIBLE);

            switch (position) {
                case 0:
                    mIvPositionImg.setImageResource(R.mipmap.icon_ranking_top1);
                    mTvPositionText.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    mTvPositionText.setVisibility(View.INVISIBLE);
                    mIvPositionImg.setImageResource(R.mipmap.icon_ranking_top2);

                    break;
                case 2:
                    mTvPositionText.setVisibility(View.INVISIBLE);
                    mIvPositionImg.setImageResource(R.mipmap.icon_ranking_top3);
                    break;
            }
            ImageUtils.loadImage(mIvPic, UrlConfig.getImageUrl(info.getPic()),
                    R.mipmap.ic_pic_default_oval);
            // Tapping the picture opens the entry's user detail, whatever its online state.
            ClickUtils.bindClick(mIvPic, new ClickCallback<View>() {
                @Override
                public void onClick(View view) throws Exception {
                    JumpUtils.openUserDetail(getActivity(), info.getTargetId(), 0);
                }
            });
            // A positive room id marks the entry as in a room: the badge shows with its animation,
            // and tapping the row enters that room. Otherwise the badge is hidden, the animation
            // stopped and the row given a callback that does nothing. A reused holder therefore
            // does not keep an earlier row's badge.
            if (info.getRoomId() > 0) {
                flOnlineState.setVisibility(View.VISIBLE);
                ivOnlineAnim.playAnimation();
                ClickUtils.bindClick(itemView, new ClickCallback<View>() {
                    @Override
                    public void onClick(View view) throws Exception {
                        JumpUtils.enterRoom(getActivity(), info.getRoomId(), 0, "");
                    }
                });
            } else {
                flOnlineState.setVisibility(View.GONE);
                ivOnlineAnim.cancelAnimation();
                ClickUtils.bindClick(itemView, new ClickCallback<View>() {
                    @Override
                    public void onClick(View view) throws Exception {

                    }
                });
            }
            // mTvIdWealth and mTvWealth both receive the same formatted score.
            mTvIdWealth.setText(NumberUtils.format(info.getScore(), 0));

            // The owning page's tag is its index 0 to 3, set as an Integer by createPageViews. Any
            // other tag type would fail this cast. Example: tag 3 gives charm colours and the
            // received-this-week text; tag 0 gives wealth colours and the sent-today text.
            final int intValue = (int) getOwnerView().getTag();
            if (intValue > 1) {
                mIdTvName.setShowWealth(false);
                mIdTvName.setShowCharm(true);
                mIvIconChare.setImageResource(R.mipmap.icon_charm_value_c);
                mTvWealth.setTextColor(ResourceUtils.getColor(R.color.c_fb5b9e));
                if (intValue % 2 == 1) {
                    mTvGiftTag.setText("本周收礼");
                } else {
                    mTvGiftTag.setText("当日收礼");
                }
                mTvWealth.setText(NumberUtils.format(info.getScore(), 0));
            } else {
                mIdTvName.setShowWealth(true);
                mIdTvName.setShowCharm(false);
                mIvIconChare.setImageResource(R.mipmap.icon_wealth_value_c);
                mTvWealth.setTextColor(ResourceUtils.getColor(R.color.c_f7b500));
                if (intValue % 2 == 1) {
                    mTvGiftTag.setText("本周送礼");
                } else {
                    mTvGiftTag.setText("当日送礼");
                }
                mTvWealth.setText(NumberUtils.format(info.getScore(), 0));
            }


            // The name's level uses selector 3 of the entry's level list, and the two extra levels
            // use selectors 1 and 2. The header holder makes the same calls.
            mIdTvName.setNameAndLevel(info.getName(),
                    LevelUtils.getLevel(info.getLevelInfoList(), (byte) 3));
            mIdTvName.setLevels(LevelUtils.getLevel(info.getLevelInfoList(), (byte) 1),
                    LevelUtils.getLevel(info.getLevelInfoList(), (byte) 2));
            // The captured page index picks the tip: charmTip for pages 2 and 3, wealthTip
            // otherwise. The offsets are the negative anchor width, and the negative popup height
            // minus 5dp. Example: a 60px anchor, a 120px popup and 5dp of 15px give (-60, -135).
            ClickUtils.bindClick(mLlWealthRight, new ClickCallback<View>() {
                @Override
                public void onClick(View view) throws Exception {
                    if (intValue > 1) {
                        charmTip.show(view, -view.getWidth(), -charmTip.getPopupHeight() - ScreenUtils.dpToPx(5));

                    } else {
                        wealthTip.show(view, -view.getWidth(), -wealthTip.getPopupHeight() - ScreenUtils.dpToPx(5));
                    }

                }
            });
        }
    }

    /**
     * Status row for a page with nothing to list. Its Integer is 0 for an empty result and 1 for a
     * failed load.
     */
    public class NoDate_HodlerView extends EasyRecyclerAdapter.ViewHolder<Integer> {

        @BindView(R.id.failed_view)
        public TextView failedView;
        @BindView(R.id.tv_chu_cp)
        public TextView tvChuCp;

        /**
         * failedView and tvChuCp are used right after the base constructor, so this relies on that
         * constructor having bound the annotated fields. The row is forced to full width and a
         * fixed 400dp height.
         */
        public NoDate_HodlerView(int viewType, ViewGroup parent) {
            super(R.layout.activity_online_nodate, parent);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtils.dpToPx(400));
            itemView.setLayoutParams(layoutParams);
            failedView.setText("暂无数据");
            // The whole row is made clickable in bindData, not just this refresh text.
            tvChuCp.setText("刷新");
        }

        @Override
        public void bindData(Integer data, int position) {
            // Tapping anywhere on the row makes the same refresh-layout call that initView makes,
            // here on the row's own page.
            ClickUtils.bindClick(itemView, new ClickCallback<View>() {
                @Override
                public void onClick(View view) throws Exception {
                    getOwnerView().getSmartRefreshLayout().e();
                }
            });
            // Only 0 gives the no-data text. Every other value, such as the 1 from showEmptyData,
            // gives the data-error text. A null Integer fails on unboxing.
            if (data == 0) {
                failedView.setText("暂无数据");

            } else {
                failedView.setText("数据出错");
            }
        }
    }


    /**
     * Header of a page. It shows the daily or weekly labels and the wealth or charm icon. When the
     * page has a top entry, it also shows that entry's picture, online state, name, levels and
     * score on a wealth or charm background.
     */
    public static class WealthTitleHolderView extends EasyRecyclerAdapter.ViewHolder<RankData> {
        @BindView(R.id.toolbar)
        public BaseToolBar toolbar;
        @BindView(R.id.tabLayout)
        public CustomTabLayout tabLayout;
        @BindView(R.id.iv_pic)
        public NiceImageView ivPic;
        @BindView(R.id.iv_online_anim)
        public LottieAnimationView ivOnlineAnim;
        @BindView(R.id.fl_online_state)
        public FrameLayout flOnlineState;
        @BindView(R.id.fl_pic)
        public FrameLayout flPic;
        @BindView(R.id.tv_wealth_top)
        public TextView tvWealthTop;
        @BindView(R.id.id_tv_name)
        public UserNameView idTvName;
        @BindView(R.id.iv_icon_chare)
        public ImageView ivIconChare;
        @BindView(R.id.tv_id_wealth)
        public FontTextView tvIdWealth;
        @BindView(R.id.ll_wealth_right)
        public LinearLayout llWealthRight;
        @BindView(R.id.iv_ranking_top)
        public ImageView ivRankingTop;
        @BindView(R.id.ll_nodate_tag)
        public LinearLayout llNodateTag;
        @BindView(R.id.ll_top_bg)
        public LinearLayout llTopBg;
        @BindView(R.id.v_botom_marker)
        public View vBotomMarker;
        @BindView(R.id.v_botom_marker_text)
        public TextView vBotomMarkerText;


        /**
         * Builds the bottom marker's shape with radius 2 and border width 2, and makes the name
         * bold. This runs once per header holder, not on every bind.
         */
        public WealthTitleHolderView(int viewType, ViewGroup parent) {
            super(R.layout.item_wealth_rankinglist_title_kuoquan, parent);
            ShapeBuilder descBuilder = ShapeBuilder.create().setRadius(2.0F).setBorderWidth(2.0F);
            descBuilder.setColor(R.color.c_bt_main_color).into(vBotomMarker);
            descBuilder.setColor(R.color.c_21cce3).into(vBotomMarker);
            idTvName.setTextStyle(Typeface.BOLD);


        }

        /**
         * Even tags are daily pages: the labels read "today's ranking" and "yesterday's top". Odd
         * tags are weekly: "this week's ranking" and "last week's top". The tag is the same
         * Integer page index the rows read.
         */
        @Override
        public void bindData(final RankData data, int position) {
            int tabPosition = (int) getOwnerView().getTag();

            if (tabPosition % 2 == 0) {
                vBotomMarkerText.setText("今日排行");
                tvWealthTop.setText("昨日榜一");
            } else {
                vBotomMarkerText.setText("本周排行");
                tvWealthTop.setText("上周榜一");
            }

            // Tags 0 and 1 are wealth pages; tags 2 and 3 are charm pages.
            if (tabPosition <= 1) {
                ivIconChare.setImageResource(R.mipmap.icon_wealth_value_c);


            } else {
                ivIconChare.setImageResource(R.mipmap.icon_charm_value_c);

            }

            // The labels and icon are set before this check, so a header without a top entry still
            // shows them. Only the top-entry block is hidden.
            if (data == null || data.getRankInfo() == null) {
                llNodateTag.setVisibility(View.GONE);
                return;
            }
            llNodateTag.setVisibility(View.VISIBLE);
            RankTargetsInfoBean.RankTargetInfoBean info = data.getRankInfo();

            ImageUtils.loadImage(ivPic, UrlConfig.getImageUrl(info.getPic()),
                    R.mipmap.ic_pic_default_oval);
            // Same online rule as the rows, but the tap target is the top-entry block rather than
            // the whole header.
            if (info.getRoomId() > 0) {
                flOnlineState.setVisibility(View.VISIBLE);
                ivOnlineAnim.playAnimation();

                ClickUtils.bindClick(llNodateTag, new ClickCallback<View>() {
                    @Override
                    public void onClick(View view) throws Exception {
                        JumpUtils.enterRoom(getContext(), info.getRoomId(), 0, "");
                    }
                });
            } else {
                flOnlineState.setVisibility(View.GONE);
                ivOnlineAnim.cancelAnimation();
                ClickUtils.bindClick(llNodateTag, new ClickCallback<View>() {
                    @Override
                    public void onClick(View view) throws Exception {

                    }
                });
            }


            // Tapping the picture opens the top entry's user detail.
            ClickUtils.bindClick(ivPic, new ClickCallback<View>() {
                @Override
                public void onClick(View view) throws Exception {
                    JumpUtils.openUserDetail(getContext(), info.getTargetId(), 0);
                }
            });
            // The charm and wealth branches differ only in the badge image, the background, and
            // which value the name view shows. The score text is the same in both.
            if (tabPosition > 1) {//魅力值
                ivRankingTop.setImageResource(R.mipmap.icon_ranking_top_charm);
                tvIdWealth.setText(NumberUtils.format(info.getScore(), 0));
                llTopBg.setBackgroundResource(R.mipmap.bg_top_charm_ranking);
                idTvName.setShowWealth(false);
                idTvName.setShowCharm(true);
            } else {//财富榜
                ivRankingTop.setImageResource(R.mipmap.icon_ranking_top_wealth);
                tvIdWealth.setText(NumberUtils.format(info.getScore(), 0));
                llTopBg.setBackgroundResource(R.mipmap.bg_top_wealt_ranking);
                idTvName.setShowWealth(true);
                idTvName.setShowCharm(false);
            }
            // Levels use the same selectors 3, 1 and 2 as the rows.
            idTvName.setNameAndLevel(info.getName(),
                    LevelUtils.getLevel(info.getLevelInfoList(), (byte) 3));
            idTvName.setLevels(LevelUtils.getLevel(info.getLevelInfoList(), (byte) 1),
                    LevelUtils.getLevel(info.getLevelInfoList(), (byte) 2));
        }
    }
}
