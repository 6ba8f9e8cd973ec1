/*
 * Binds one user-detail model to the profile header and handles its taps. bindData fills in the
 * room cards, friend section, wealth and charm levels with their level-up tips and PAG badges, the
 * background, avatar, nickname and praise count, and it registers this holder as the click
 * consumer. accept sends taps either to the UserDetailCallback or, for a praise, to the presenter.
 * The presenter reports back through onPraiseError and onClickNumAdd. detailBean is the state they
 * share: bindData sets it, and the praise tap, enterRoom and onClickNumAdd read it, so bindData
 * must run before a praise tap. The nested ScorePopupWindow is the floating tip that shows how
 * many points are left to the next level.
 */
package com.telvavan.yindui.userCenter.holder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGAImageView;
import com.telvavan.yindui.R;
import com.telvavan.yindui.common.bean.BackgroundItemBean;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.common.bean.RoomTypeTagItemBean;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.bean.UserDetailBean;
import com.telvavan.yindui.userCenter.view.UserPicView;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import account.AccountManager;

import base.BaseViewHolder;

import charm.CharmLevelRes;

import config.ConfigManager;

import contract.UserDetailContract;

import databinding.UserDetailInfoBinding;
import databinding.PopupScoreBinding;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import level.LevelUtil;
import level.ResourceManager;

import manager.Analytics;
import manager.CpListLoader;
import manager.GoodsManager;

import network.UrlUtil;

import presenter.UserDetailPresenter;

import user.UserManager;

import utils.ResUtil;
import utils.DialogUtil;
import utils.ClickUtil;
import utils.NumberFormatUtil;
import utils.DoorAnimUtil;
import utils.DensityUtils;
import utils.ImageLoader;
import utils.ToastUtils;
import utils.PagUtil;
import utils.StoragePathUtil;
import utils.TimeFormatter;

import wealth.WealthLevelRes;

public class UserDetailInfoHolder extends BaseViewHolder<UserDetailBean, UserDetailInfoBinding>
        implements Consumer<View>, UserDetailContract.IView {

    /**
     * Each tip is created on its first show and kept in this field. Because the show methods
     * return early once the field is non-null, each tip appears at most once for the life of this
     * holder, however often bindData runs.
     */
    public ScorePopupWindow levelOnePopup, levelTwoPopup;
    /**
     * Built in the constructor with this holder as its view, so praise results come back through
     * onPraiseError and onClickNumAdd.
     */
    private UserDetailContract.Presenter  presenter;
    private UserDetailCallback            callback;
    /**
     * The model from the most recent bindData call. It is null until the first bind, and
     * onClickNumAdd changes it in place.
     */
    private UserDetailBean                detailBean;
    /**
     * Compared against 11535 in accept and bindData to choose the heart, rank-title and
     * active-time branches.
     */
    private int                           pageType;
    // 点击爱心的动画
    private AnimatorSet                   praiseAnimatorSet;


    /**
     * One-time setup that does not depend on the bound data: a bold nickname, white tint on both
     * PAG level badges, and copy-to-clipboard on the ID text with its success toast.
     */
    public UserDetailInfoHolder(UserDetailInfoBinding viewBinding, int pageType, UserDetailCallback callback) {
        super(viewBinding);
        this.callback = callback;
        this.pageType = pageType;
        this.presenter = new UserDetailPresenter(this);
        binding.tvNickName.setTextStyle(Typeface.BOLD);

        PagUtil.setColor(binding.pagCharm, Color.WHITE);
        PagUtil.setColor(binding.pagWealth, Color.WHITE);
        ResUtil.bindCopy(binding.tvUserId,"ID号复制成功");
    }

    /**
     * Formats the points still needed into the upgrade string. It creates and shows the charm tip
     * only while levelTwoPopup is null, so later calls with a new number change nothing.
     */
    private void showLevelTwoTip(FrameLayout container, int neededNum) {
        final String content = String.format(ResUtil.getString(R.string.upgrade_what_needed), neededNum);
        if (levelTwoPopup == null) {
            levelTwoPopup = new ScorePopupWindow(container.getContext());
            levelTwoPopup.show(container, content);
        }
    }

    /**
     * Same as showLevelTwoTip, but for the wealth container and levelOnePopup.
     */
    private void showLevelOneTip(FrameLayout container, int neededNum) {
        final String content = String.format(ResUtil.getString(R.string.upgrade_what_needed), neededNum);
        if (levelOnePopup == null) {
            levelOnePopup = new ScorePopupWindow(container.getContext());
            levelOnePopup.show(container, content);
        }
    }


    /**
     * Routes every click registered with this holder by its view id. Ids not listed here are
     * ignored.
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            // Wealth and charm taps reach the callback only when the signed-in user's own info
            // allows viewing level details. Otherwise the tap does nothing.
            case R.id.fl_wealth:
                if (AccountManager.getInstance()
                        .getSelfInfo()
                        .canViewLevelDetail()) {
                    if (callback != null) {
                        callback.onWealthClick();
                    }
                }
                break;
            case R.id.fl_charm:
                if (AccountManager.getInstance()
                        .getSelfInfo()
                        .canViewLevelDetail()) {
                    if (callback != null) {
                        callback.onCharmClick();
                    }
                }
                break;
            case R.id.iv_pic:
                if (callback != null) {
                    callback.onPicClick(binding.ivPic);
                }
                break;
            // When pageType is 11535 the heart tap goes to the callback. In every other case it
            // plays the local animation and asks the presenter to praise detailBean.userId, which
            // needs bindData to have run first.
            case R.id.iv_praise:
                if (pageType == 11535) {
                    if (callback != null) {
                        callback.onHeartClick();
                    }
                } else {
                    playPraiseAnimation(binding.ivPraise, binding.svgaPraise);
                    presenter.praise(detailBean.userId);
                }

                break;
            case R.id.fl_rank:
                if (callback != null) {
                    callback.onRankClick();
                }
                break;
        }
    }

    /**
     * Fills every section from the model. The room cards are bound first, the rank row visibility
     * is decided twice (by page type, then by config), and the click handlers are attached last.
     */
    @Override
    public void bindData(UserDetailBean data, int position) {
        // Stored before anything else so that bindFriendInfo, the user-info extra view and later
        // taps all see this model.
        detailBean = data;

        bindRoomInfo(data.userRoomInfo, data.currentRoomInfo, data.showInUser);

        bindFriendInfo();

        // Read here but applied only at the end of this method, so a config value other than 1
        // hides the rank row whatever the page-type branch below decided.
        int showLeaderBoard = ConfigManager.getInstance()
                .getAppConfig()
                .getUser_detall_leaderboard();
        // With pageType 11535 the rank row is always clickable and titled as the user's own
        // hearts. On other pages it shows only if the signed-in user may view this profile's heart
        // rank.
        if (pageType == 11535) {
            ClickUtil.setOnClick(binding.flRank, this);
            binding.flRank.setVisibility(View.VISIBLE);
            binding.tvHeartTitle.setText("我的心动");
        } else {
            binding.tvHeartTitle.setText("心动贡献");
            if (AccountManager.getInstance().getSelfInfo().canViewHeartRank(data)) {
                ClickUtil.setOnClick(binding.flRank, this);
                binding.flRank.setVisibility(View.VISIBLE);
            } else {
                binding.flRank.setVisibility(View.GONE);
            }
        }

        final WealthLevelRes wealthLevel;
        final CharmLevelRes charmLevel;
        // Level types are passed as bytes: 1 is used for wealth, 2 for charm, and 3 for the
        // nickname level further down.
        if (data.levelList != null) {
            final int wealthLevelNum = LevelUtil.getLevel(data.levelList, (byte) 1);
            final int wealthLevelDes = LevelUtil.getLevelScore(data.levelList, (byte) 1);
            // Points still needed equal the threshold score for the next level minus the current
            // score. For example, if the threshold for level 6 is 1000 and the current score is
            // 800, the tip shows 200. A result of zero or less shows no tip.
            int neededToTargetLevel = LevelUtil.getLevelNeedScore(1, wealthLevelNum + 1) - wealthLevelDes;
            if (neededToTargetLevel > 0) showLevelOneTip(binding.flWealth, neededToTargetLevel);

            final int charmLevelNum = LevelUtil.getLevel(data.levelList, (byte) 2);
            final int charmLevelDes = LevelUtil.getLevelScore(data.levelList, (byte) 2);
            neededToTargetLevel = LevelUtil.getLevelNeedScore(2, charmLevelNum + 1) - charmLevelDes;
            if (neededToTargetLevel > 0) showLevelTwoTip(binding.flCharm, neededToTargetLevel);

            // Looked up by level number so that the PAG badge file can be chosen below.
            wealthLevel = ResourceManager.getInstance().getWealthLevelRes(wealthLevelNum);
            charmLevel = ResourceManager.getInstance().getCharmLevelRes(charmLevelNum);
            binding.tvCharmValue.setText(NumberFormatUtil.format(LevelUtil.getCharmValue(data.levelList), 0));
            binding.tvWealthValue.setText(NumberFormatUtil.format(LevelUtil.getWealthValue(data.levelList), 0));

            binding.tvCharmLevel.setText(String.format(ResUtil.getString(R.string.level_d), charmLevelNum));
            binding.tvWealthLevel.setText(String.format(ResUtil.getString(R.string.level_d), wealthLevelNum));

        } else {
            binding.tvCharmValue.setText(String.valueOf(0));
            binding.tvWealthValue.setText(String.valueOf(0));
            binding.tvCharmLevel.setText(String.format(ResUtil.getString(R.string.level_d), 0));
            binding.tvWealthLevel.setText(String.format(ResUtil.getString(R.string.level_d), 0));
            wealthLevel = ResourceManager.getInstance().getWealthLevelRes(0);
            charmLevel = ResourceManager.getInstance().getCharmLevelRes(0);
        }
        // The badge plays only when the resource name ends in ".pag" and the file already exists
        // in the resource directory. For example, a "lv5.pag" that has not been downloaded yet
        // keeps the badge hidden.
        File file = new File(StoragePathUtil.getResourceDir(), wealthLevel.getPagFile());
        if (!file.getPath().endsWith(".pag") || !file.exists()) {
            binding.flWealthPag.setVisibility(View.GONE);
        } else {
            binding.flWealthPag.setVisibility(View.VISIBLE);
            PagUtil.play(binding.pagWealth, file.getPath());
        }

        file = new File(StoragePathUtil.getResourceDir(), charmLevel.getPagFile());
        if (!file.getPath().endsWith(".pag") || !file.exists()) {
            binding.flCharmPag.setVisibility(View.GONE);
        } else {
            binding.flCharmPag.setVisibility(View.VISIBLE);
            PagUtil.play(binding.pagCharm, file.getPath());
        }

        // Background order: the user's own background first, then the first entry of the
        // configured user-detail background list, then the bundled default. The default also
        // serves as the placeholder while a URL loads.
        if (TextUtils.isEmpty(data.background)) {
            final BackgroundItemBean bean = ConfigManager.getInstance()
                    .getBackgroundItem();
            if (bean != null && bean.userDetailBackList != null && bean.userDetailBackList.size() != 0 && bean.userDetailBackList.get(
                    0) != null)
                ImageLoader.loadWithDefault(binding.ivBackground, UrlUtil.getFullUrl(bean.getUserDetailBackList()
                        .get(0).backgroundIcon), R.mipmap.bg_user_detail_default);
            else ImageLoader.loadResource(binding.ivBackground, R.mipmap.bg_user_detail_default);
        } else
            ImageLoader.loadWithDefault(binding.ivBackground, UrlUtil.getFullUrl(data.background), R.mipmap.bg_user_detail_default);

        binding.tvPraiseNum.setText(String.valueOf(data.clickNum));

        // Only values beginning with '#' are handed to Color.parseColor. Otherwise the ID keeps
        // its existing text color.
        if (!TextUtils.isEmpty(data.color) && data.color.startsWith("#")) {
            binding.tvUserId.setTextColor(Color.parseColor(data.color));
        }
        binding.tvUserId.setText(String.format(ResUtil.getString(R.string.id_d), data.surfing));
        // The active label is chosen in priority order: hidden-online status wins, then page type
        // 11535, then the formatted last-active time.
        if (data.onlineHidden) {
            binding.tvActiveTime.setText("隐身中");
        } else if (pageType == 11535) {
            binding.tvActiveTime.setText("刚刚活跃");
        } else {
            binding.tvActiveTime.setText(String.format(ResUtil.getString(R.string.time_last_active), TimeFormatter.formatLastActive(data.lastActiveTime)));
        }
        // While a reviewed head picture is pending for the signed-in user, it is shown with the
        // review marker in place of the model's headPic.
        if (TextUtils.isEmpty(UserManager.getInstance().getReviewHeadPic())) {
            binding.ivPic.hideReviewState();
            binding.ivPic.setUserPic(data.headPic, data.userState, data.headgearId, data.getSex(), data.newUser);
        } else {
            binding.ivPic.showReviewState();
            binding.ivPic.setUserPic(UserManager.getInstance().getReviewHeadPic(), data.userState, data.headgearId, data.getSex(), data.newUser);
        }
        binding.tvNickName.setNickName(data.nickName, LevelUtil.getLevel(data.levelList, (byte) 3));
        binding.tvNickName.setLevel(LevelUtil.getLevel(data.levelList, (byte) 1), LevelUtil.getLevel(data.levelList, (byte) 2));
        binding.ivSex.setSex(data.getSex());
        if (TextUtils.isEmpty(data.userDesc)) {
            binding.tvUserDesc.setVisibility(View.GONE);
        } else {
            binding.tvUserDesc.setText(data.userDesc);
            binding.tvUserDesc.setVisibility(View.VISIBLE);
        }

        binding.userInfoExtraView.setUserInfoExtra(detailBean);

        ClickUtil.setOnClick(binding.flCharm, this);

        ClickUtil.setOnClick(binding.flWealth, this);

        ClickUtil.setOnClick(binding.ivPic, this);

        // The praise button uses the interval variant with 0, while every other view here is
        // registered with plain setOnClick.
        ClickUtil.setOnClickWithInterval((binding.ivPraise), this,0);


        // The voice row is made visible only for durations over 60. Shorter values leave its
        // visibility exactly as it was before this bind.
        long voiceTime = data.voiceTime;
        //设置交友宣言
        if(voiceTime>60){
            binding.llVoice.setVisibility(View.VISIBLE);
            binding.tvVoiceTime.setText(TimeFormatter.formatDuration(voiceTime));
        }

        // Last word on the rank row: it overrides both page-type branches above.
        if (showLeaderBoard != 1){
            binding.flRank.setVisibility(View.GONE);
        }
    }

    /**
     * 播放点赞动画
     */
    private void playPraiseAnimation(ImageView ivPraise, SVGAImageView svgaPraise) {
        // Both axes scale from 1 to 0.9 and back in 100 ms, giving a short press dip on the heart
        // icon.
        if (praiseAnimatorSet == null) {
            List<Animator> animatorList = new ArrayList<>();
            ObjectAnimator anim = ObjectAnimator.ofFloat(ivPraise, "scaleY", 1f, 0.9f, 1f);
            animatorList.add(anim);
            anim = ObjectAnimator.ofFloat(ivPraise, "scaleX", 1f, 0.9f, 1f);
            animatorList.add(anim);
            praiseAnimatorSet = new AnimatorSet();
            praiseAnimatorSet.playTogether(animatorList);
            praiseAnimatorSet.setDuration(100);
        }
        praiseAnimatorSet.start();
        if (!svgaPraise.p()) {
            svgaPraise.y();
        }


    }

    /**
     * 绑定挚友信息
     */
    private void bindFriendInfo() {
        // Friend data comes from the shared loader keyed by the viewed user's id. With no entry
        // the whole section is hidden and nothing else is set.
        final FriendInfoBean bean = CpListLoader.getInstance()
                .getFriendInfo(detailBean.userId);
        if (bean == null) {
            binding.llFriend.setVisibility(View.GONE);
            return;
        }
        binding.llFriend.setVisibility(View.VISIBLE);
        binding.tvFriendIntegral.setText(NumberFormatUtil.format(bean.getFriendIntegral(), 0));
        // The known-since text formats the friendship creation time with the shared date pattern.
        binding.tvKnowTime.setText(String.format(ResUtil.getString(R.string.knowledge_time_s), TimeFormatter.formatTime(bean.getCreateTime(), TimeFormatter.getDatePattern())));
    }

    /**
     * 绑定房间信息
     */
    private void bindRoomInfo(RoomInfo selfRoomInfo, RoomInfo currentRoom, boolean isShowInUser) {
        // There are three layouts. With no own room, only the current-room card can show. With an
        // own room, its card shows when isShowInUser is true. The current-room card is then hidden
        // if it is the same room id and the own card is shown.
        if (selfRoomInfo == null) {
            binding.includeRoom.rlSelfRoom.setVisibility(View.GONE);
            if (currentRoom == null) {
                binding.includeRoom.rlCurrentRoom.setVisibility(View.GONE);
            } else {
                binding.includeRoom.rlCurrentRoom.setVisibility(View.VISIBLE);
                ImageLoader.load(binding.includeRoom.ivCurrentRoomPic, UrlUtil.getFullUrl(currentRoom.getRoomPic()));
                if (currentRoom.getTagIds() != null && currentRoom.getTagIds()
                        .size() != 0) {
                    final Integer tagInfo = currentRoom.getTagIds()
                            .get(0);

                    final RoomTypeTagItemBean.TagInfoBeansBean bean = ConfigManager.getInstance()
                            .getTagInfo(currentRoom.getRoomType(),
                                    String.valueOf(tagInfo));
                    if (bean == null) {

                        binding.includeRoom.tvCurrentRoomTag.setVisibility(View.GONE);
                    } else {
                        binding.includeRoom.tvCurrentRoomTag.setVisibility(View.VISIBLE);
                        binding.includeRoom.tvCurrentRoomTag.setText(bean.getName());
                    }
                } else {
                    binding.includeRoom.tvCurrentRoomTag.setVisibility(View.GONE);
                }
                bindDoor(binding.includeRoom.ivCurrentRoomDoor, binding.includeRoom.svgaCurrentRoomDoor, binding.includeRoom.ivCurrentRoomDefaultBg, currentRoom.getDoorId());
                // A positive count shows the number. Otherwise the online row becomes INVISIBLE,
                // so it keeps its space. This branch never sets it back to VISIBLE.
                if (currentRoom.getOnlineNum() > 0) {
                    binding.includeRoom.tvCurrentOnlineNum.setText(currentRoom.getOnlineNum() + "");
                } else {
                    binding.includeRoom.llCurrentOnline.setVisibility(View.INVISIBLE);
                }
                // Hot icon by online count: 10 or more shows the hot image, exactly 1 shows the
                // low image, and any other count hides it. For example, a count of 5 shows "5"
                // with no icon.
                if (currentRoom.getOnlineNum() >= 10) {
                    binding.includeRoom.ivCurrentRoomHot.setVisibility(View.VISIBLE);
                    binding.includeRoom.ivCurrentRoomHot.setImageResource(R.mipmap.ic_home_room_hot);
                } else if (currentRoom.getOnlineNum() == 1) {
                    binding.includeRoom.ivCurrentRoomHot.setVisibility(View.VISIBLE);
                    binding.includeRoom.ivCurrentRoomHot.setImageResource(R.mipmap.ic_home_room_less);
                } else {
                    binding.includeRoom.ivCurrentRoomHot.setVisibility(View.INVISIBLE);
                }

                // The owner-sex label appears only for room type 2. Sex 1 and 2 get text, and any
                // other value hides the label.
                if (currentRoom.getRoomType() != 2) {
                    binding.includeRoom.tvCurrentRoomSex.setVisibility(View.GONE);
                } else {
                    binding.includeRoom.tvCurrentRoomSex.setVisibility(View.VISIBLE);
                    if (currentRoom.getSex() == 1) {
                        binding.includeRoom.tvCurrentRoomSex.setText("房主男");
                    } else if (currentRoom.getSex() == 2) {
                        binding.includeRoom.tvCurrentRoomSex.setText("房主女");
                    } else {
                        binding.includeRoom.tvCurrentRoomSex.setVisibility(View.GONE);
                    }
                }
                binding.includeRoom.tvCurrentRoomName.setText(currentRoom.getRoomName());
                // A lock icon is shown only when passwordState equals 1.
                if (currentRoom.getPasswordState() == 1) {

                    binding.includeRoom.ivCurrentRoomLock.setVisibility(View.VISIBLE);
                } else {
                    binding.includeRoom.ivCurrentRoomLock.setVisibility(View.GONE);
                }
                // The listener captures currentRoom and enters through the static jumpToRoom, then
                // logs the same analytics event as the own-room card.
                ClickUtil.setOnClick(binding.includeRoom.rlCurrentRoom, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        jumpToRoom(UserDetailInfoHolder.this, currentRoom.getRoomId(), currentRoom.getRoomType
                                ());
                        Analytics.getInstance().onEvent("user_detail_room");
                    }
                });
            }
        } else {
            // The own-room card is filled only when isShowInUser is true. Otherwise it stays GONE,
            // but the current-room logic below still runs.
            if (isShowInUser) {
                binding.includeRoom.rlSelfRoom.setVisibility(View.VISIBLE);
                // 自己的房间
                ImageLoader.load(binding.includeRoom.ivSelfRoomPic, UrlUtil.getFullUrl(selfRoomInfo.getRoomPic()));
                binding.includeRoom.tvSelfRoomName.setText(selfRoomInfo.getRoomName());
                if (selfRoomInfo.getRoomType() != 2) {
                    binding.includeRoom.tvSelfRoomSex.setVisibility(View.GONE);
                } else {
                    binding.includeRoom.tvSelfRoomSex.setVisibility(View.VISIBLE);
                    if (selfRoomInfo.getSex() == 1) {
                        binding.includeRoom.tvSelfRoomSex.setText("房主男");
                    } else if (selfRoomInfo.getSex() == 2) {
                        binding.includeRoom.tvSelfRoomSex.setText("房主女");
                    } else {
                        binding.includeRoom.tvSelfRoomSex.setVisibility(View.GONE);
                    }
                }
                if (selfRoomInfo.getTagIds() != null && selfRoomInfo.getTagIds()
                        .size() != 0) {
                    final Integer tagInfo = selfRoomInfo.getTagIds()
                            .get(0);

                    final RoomTypeTagItemBean.TagInfoBeansBean bean = ConfigManager.getInstance()
                            .getTagInfo(selfRoomInfo.getRoomType(),
                                    String.valueOf(tagInfo));
                    if (bean == null) {

                        binding.includeRoom.tvSelfRoomTag.setVisibility(View.GONE);

                    } else {
                        binding.includeRoom.tvSelfRoomTag.setVisibility(View.VISIBLE);
                        binding.includeRoom.tvSelfRoomTag.setText(bean.getName());
                    }
                } else {
                    binding.includeRoom.tvSelfRoomTag.setVisibility(View.GONE);
                }
                bindDoor(binding.includeRoom.ivSelfRoomDoor, binding.includeRoom.svgaSelfRoomDoor, binding.includeRoom.ivSelfRoomDefaultBg, selfRoomInfo.getDoorId());

                if (selfRoomInfo.getOnlineNum() > 0) {
                    binding.includeRoom.tvSelfOnlineNum.setText(selfRoomInfo.getOnlineNum() + "");
                } else {
                    binding.includeRoom.llSelfOnline.setVisibility(View.INVISIBLE);
                }
                // Whatever this block sets, the own-room hot icon is forced INVISIBLE a few lines
                // below.
                if (selfRoomInfo.getOnlineNum() >= 10) {
                    binding.includeRoom.ivSelfRoomHot.setVisibility(View.VISIBLE);
                    binding.includeRoom.ivSelfRoomHot.setImageResource(R.mipmap.ic_home_room_hot);
                } else if (selfRoomInfo.getOnlineNum() == 1) {
                    binding.includeRoom.ivSelfRoomHot.setVisibility(View.INVISIBLE);
                    binding.includeRoom.ivSelfRoomHot.setImageResource(R.mipmap.ic_home_room_less);
                } else {
                    binding.includeRoom.ivSelfRoomHot.setVisibility(View.INVISIBLE);
                }
                if (selfRoomInfo.getPasswordState() == 1) {

                    binding.includeRoom.ivSelfRoomLock.setVisibility(View.VISIBLE);
                } else {
                    binding.includeRoom.ivSelfRoomLock.setVisibility(View.GONE);
                }

                // The own-room hot icon stays hidden unless the same-room case below makes it
                // visible.
                binding.includeRoom.ivSelfRoomHot.setVisibility(View.INVISIBLE);

                //进入主播房间
                ClickUtil.setOnClick(binding.includeRoom.rlSelfRoom, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        jumpToRoom(UserDetailInfoHolder.this, selfRoomInfo.getRoomId(), selfRoomInfo.getRoomType());
                        Analytics.getInstance().onEvent("user_detail_room");
                    }
                });
            } else {
                binding.includeRoom.rlSelfRoom.setVisibility(View.GONE);
            }
            if (currentRoom == null) {
                binding.includeRoom.rlCurrentRoom.setVisibility(View.GONE);
            } else {
                // When the user is in their own shown room, the duplicate current card is hidden
                // and the own card's hot icon marks it instead.
                if (selfRoomInfo.getRoomId() == currentRoom.getRoomId() && isShowInUser) {
                    binding.includeRoom.rlCurrentRoom.setVisibility(View.GONE);
                    binding.includeRoom.ivSelfRoomHot.setVisibility(View.VISIBLE);
                } else {
                    // Same filling steps as the no-own-room branch above, repeated for the case
                    // where the current room differs from the own room.
                    binding.includeRoom.rlCurrentRoom.setVisibility(View.VISIBLE);
                    ImageLoader.load(binding.includeRoom.ivCurrentRoomPic, UrlUtil.getFullUrl(currentRoom.getRoomPic()));
                    if (currentRoom.getTagIds() != null && currentRoom.getTagIds()
                            .size() != 0) {
                        final Integer tagInfo = currentRoom.getTagIds()
                                .get(0);

                        final RoomTypeTagItemBean.TagInfoBeansBean bean = ConfigManager.getInstance()
                                .getTagInfo(currentRoom.getRoomType(),
                                        String.valueOf(tagInfo));
                        if (bean == null) {

                            binding.includeRoom.tvCurrentRoomTag.setVisibility(View.GONE);
                        } else {
                            binding.includeRoom.tvCurrentRoomTag.setVisibility(View.VISIBLE);
                            binding.includeRoom.tvCurrentRoomTag.setText(bean.getName());
                        }
                    } else {
                        binding.includeRoom.tvCurrentRoomTag.setVisibility(View.GONE);
                    }
                    bindDoor(binding.includeRoom.ivCurrentRoomDoor, binding.includeRoom.svgaCurrentRoomDoor, binding.includeRoom.ivCurrentRoomDefaultBg, currentRoom.getDoorId());
                    if (currentRoom.getOnlineNum() > 0) {
                        binding.includeRoom.tvCurrentOnlineNum.setText(currentRoom.getOnlineNum() + "");
                    } else {
                        binding.includeRoom.llCurrentOnline.setVisibility(View.INVISIBLE);
                    }
                    if (currentRoom.getOnlineNum() >= 10) {
                        binding.includeRoom.ivCurrentRoomHot.setVisibility(View.VISIBLE);
                        binding.includeRoom.ivCurrentRoomHot.setImageResource(R.mipmap.ic_home_room_hot);
                    } else if (currentRoom.getOnlineNum() == 1) {
                        binding.includeRoom.ivCurrentRoomHot.setVisibility(View.VISIBLE);
                        binding.includeRoom.ivCurrentRoomHot.setImageResource(R.mipmap.ic_home_room_less);
                    } else {
                        binding.includeRoom.ivCurrentRoomHot.setVisibility(View.INVISIBLE);
                    }
                    if (currentRoom.getRoomType() != 2) {
                        binding.includeRoom.tvCurrentRoomSex.setVisibility(View.GONE);
                    } else {
                        binding.includeRoom.tvCurrentRoomSex.setVisibility(View.VISIBLE);
                        if (currentRoom.getSex() == 1) {
                            binding.includeRoom.tvCurrentRoomSex.setText("房主男");
                        } else if (currentRoom.getSex() == 2) {
                            binding.includeRoom.tvCurrentRoomSex.setText("房主女");
                        } else {
                            binding.includeRoom.tvCurrentRoomSex.setVisibility(View.GONE);
                        }
                    }
                    binding.includeRoom.tvCurrentRoomName.setText(currentRoom.getRoomName());
                    if (currentRoom.getPasswordState() == 1) {

                        binding.includeRoom.ivCurrentRoomLock.setVisibility(View.VISIBLE);
                    } else {
                        binding.includeRoom.ivCurrentRoomLock.setVisibility(View.GONE);
                    }
                    ClickUtil.setOnClick(binding.includeRoom.rlCurrentRoom, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            jumpToRoom(UserDetailInfoHolder.this, currentRoom.getRoomId(), currentRoom.getRoomType());
                            Analytics.getInstance().onEvent("user_detail_room");
                        }
                    });
                }

            }

        }
    }

    /**
     * Chooses what the room card shows as its door. A door id of 0, or an id the goods manager
     * does not know, shows the default background. An item with no animation resource shows a
     * static image, loaded as a GIF when the name ends in ".gif". Otherwise the door animation is
     * played with type 4.
     */
    private void bindDoor(ImageView ivDoor, SVGAImageView svgaDoor, ImageView ivDefaultRoomBg, int doorId) {
        svgaDoor.F(true);
        if (doorId == 0) {
            ivDoor.setVisibility(View.GONE);
            svgaDoor.setVisibility(View.GONE);
            ivDefaultRoomBg.setVisibility(View.VISIBLE);
        } else {
            GoodsItemBean doorItem = GoodsManager.getInstance().getGoodsItem(doorId);
            if (doorItem == null) {
                ivDoor.setVisibility(View.GONE);
                svgaDoor.setVisibility(View.GONE);
                ivDefaultRoomBg.setVisibility(View.VISIBLE);
            } else {
                ivDefaultRoomBg.setVisibility(View.GONE);
                if (TextUtils.isEmpty(doorItem.goodsResourceAnimation)) {
                    ivDoor.setVisibility(View.VISIBLE);
                    svgaDoor.setVisibility(View.GONE);
                    if (doorItem.goodsResource.endsWith(".gif")) {
                        ImageLoader.loadGif(ivDoor, UrlUtil.getFullUrl(doorItem.goodsResource));
                    } else {
                        ImageLoader.loadWithDefault(ivDoor, UrlUtil.getFullUrl(doorItem.goodsResource), R.mipmap.ic_door_default);
                    }
                } else {
                    ivDoor.setVisibility(View.GONE);
                    svgaDoor.setVisibility(View.VISIBLE);
                    DoorAnimUtil.playDoorAnim(svgaDoor, 4, doorId);
                }
            }
        }

        // Posted so that it runs after layout, when roomContainer has a measured height. It copies
        // that height onto roomBackground so the background covers the cards.
        binding.roomContainer.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int height = binding.roomContainer.getHeight();
                    ViewGroup.LayoutParams layoutparams = binding.roomBackground.getLayoutParams();
                    layoutparams.height = height;
                    binding.roomBackground.setLayoutParams(layoutparams);
                } catch (NullPointerException e) {

                }

            }
        });
    }

    /**
     * 进入房间
     */
    private void enterRoom(int roomId, int roomType) {
        // Another user's room goes through joinOtherRoom with the nickname shown on screen. The
        // signed-in user's own room, or a call made before any bind, goes through joinRoom.
        if (detailBean != null && detailBean.userId != UserInfo.buildSelf()
                .getUserId())
            //进入不是自己的房间
            DialogUtil.joinOtherRoom(itemView.getContext(), roomId, roomType, "", 1, binding.tvNickName.getText());
        else DialogUtil.joinRoom(itemView.getContext(), roomId, roomType, "");
    }

    /**
     * Static entry point that the anonymous room-card listeners call with this holder.
     */
    public static void jumpToRoom(UserDetailInfoHolder holder, int roomId, int roomType) {
        holder.enterRoom(roomId, roomType);
    }


    /**
     * Error code 130006 is the one that disables the praise button and shows the daily-limit
     * toast. Every other code is passed to the shared error display, and the button stays enabled.
     */
    @Override
    public void onPraiseError(int errorCode) {
        if (errorCode != 130006) {
            ResUtil.showErrorCode(errorCode);
            return;
        }

        //禁止继续点赞
        binding.ivPraise.setEnabled(false);
        ToastUtils.show("今天对他的点赞次数用完了哦");
    }

    /**
     * Increments the model's clickNum in place before showing it, so a later rebind with the same
     * model keeps the new count.
     */
    @Override
    public void onClickNumAdd() {
        if (detailBean != null) {
            int num = ++detailBean.clickNum;
            binding.tvPraiseNum.setText(String.valueOf(num));
        }
    }



    /**
     * Implemented by the screen that hosts this holder. Every call from accept is null-checked, so
     * a null callback just makes those taps do nothing.
     */
    public interface UserDetailCallback {
        void onWealthClick();

        void onCharmClick();

        void onPicClick(UserPicView userPicView);


        void onHeartClick();

        void onRankClick();
    }

    /**
     * A FrameLayout that wraps the inflated score-tip layout. show attaches it to a container and
     * animates the tip text in and out again.
     */
    public static class ScorePopupWindow extends FrameLayout {

        private PopupScoreBinding binding;
        private FrameLayout       container;

        public ScorePopupWindow(@NonNull Context context) {
            this(context, null);
        }

        public ScorePopupWindow(@NonNull Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public ScorePopupWindow(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            // Inflated without a parent and then added as the only child, so this frame wraps the
            // tip root.
            binding = PopupScoreBinding.inflate(LayoutInflater.from(context), null, false);
            addView(binding.getRoot());
        }

        private void setContent(String content) {
            binding.tvContent.setText(content);
        }

        /**
         * All animators run together with linear timing. For the first 300 ms the tip fades in and
         * scales up from 0.2. After a 3000 ms delay, a second 300 ms group slides it down 20 dp,
         * fades it out and shrinks it to 0, so it is gone about 3.3 s after starting.
         */
        private void playEnterAnimation(TextView tvScoreTip) {
            tvScoreTip.setVisibility(View.VISIBLE);

            List<Animator> animatorList = new ArrayList<>();
            ObjectAnimator anim = ObjectAnimator.ofFloat(tvScoreTip, "alpha", 0, 1f);
            anim.setDuration(300);
            animatorList.add(anim);
            anim = ObjectAnimator.ofFloat(tvScoreTip, "scaleY", 0.2f, 1f);
            anim.setDuration(300);
            animatorList.add(anim);
            anim = ObjectAnimator.ofFloat(tvScoreTip, "scaleX", 0.2f, 1f);
            anim.setDuration(300);
            animatorList.add(anim);

            anim = ObjectAnimator.ofFloat(tvScoreTip, "translationY", 0, DensityUtils.dp2px(20));
            anim.setDuration(300);
            anim.setStartDelay(3000);
            animatorList.add(anim);
            anim = ObjectAnimator.ofFloat(tvScoreTip, "alpha", 1f, 0);
            anim.setDuration(300);
            anim.setStartDelay(3000);
            animatorList.add(anim);
            anim = ObjectAnimator.ofFloat(tvScoreTip, "scaleY", 1f, 0);
            anim.setDuration(300);
            anim.setStartDelay(3000);
            animatorList.add(anim);
            anim = ObjectAnimator.ofFloat(tvScoreTip, "scaleX", 1f, 0);
            anim.setDuration(300);
            anim.setStartDelay(3000);
            animatorList.add(anim);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.playTogether(animatorList);
            animatorSet.start();
        }

        /**
         * Adds this view to the container, centered horizontally with wrap-content size, and
         * starts the enter animation 1000 ms later. The view is never removed from the container
         * here.
         */
        public void show(FrameLayout container, String content) {
            setContent(content);
            this.container = container;

            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                    .WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            setLayoutParams(layoutParams);
            container.addView(this);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    playEnterAnimation(binding.tvContent);
                }
            }, 1000);

        }

    }

}
