/*
 * Fills one user's profile header in a list from a UserDetailBean: level scores and badges,
 * background, avatar, signature, friend and voice badges, and cards for the user's own room and
 * the room they are in now. bindData runs first and stores the bean in userDetail. The click
 * handler, the follow-view callbacks and the inner tag holder all read userDetail later. Taps on
 * the charm, wealth and avatar views go through accept to the RoomActionListener. A praise tap
 * runs an animation, calls the presenter, and the presenter reports back through onFollowChanged
 * or showFollowSuccess. ScorePopupWindow is a small self-animating hint that bindData attaches
 * above the wealth or charm frame when the user is short of the next level.
 */
package com.branebex.kuoquan.userCenter.holder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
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

import app.api.UserApi2;
import app.binding.CustomLabelBinding;
import app.binding.PopupScoreBinding;
import app.binding.UserDetailUserInfoBinding;
import app.config.AppConfigHolder;
import app.config2.ConfigUtils;
import app.dialog2.ListDialog;
import io.reactivex.functions.Consumer;
import app.gift.FriendManager2;
import app.gift.GoodsManager;
import app.gift.RewardLevelManager;
import app.goods.StaticResourceManager;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.level.LevelManager;
import app.level.LevelUtils;
import app.level.model.LevelItem;
import app.presenter5.StatePresenter;
import report.StatsReporter;
import app.session.SessionManager;
import app.stats.RoomJoinReporter;
import app.userpanel.FollowContract;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ColorUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.Logger;
import app.util.NumberFormatUtils;
import app.util.PagUtil;
import app.util.RoomNavigator;
import app.util.ScreenUtils;
import app.util.StoragePaths;
import app.util.SvgaUtils;
import app.util.TimeUtils;
import app.util.ToastHelper;

import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.common.bean.BackgroundItemBean;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.common.bean.RoomTypeTagItemBean;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.bean.LableInfoBean;
import com.branebex.kuoquan.userCenter.bean.UserDetailBean;
import com.branebex.kuoquan.userCenter.view.UserPicView;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import observer.ResultObserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import push.PushChannelManager;

public class UserDetailInfoHolder extends BaseViewHolder2<UserDetailBean, UserDetailUserInfoBinding> implements Consumer<View>, FollowContract.FollowView {

    /**
     * Set at the start of every bindData and read later by accept, the follow callbacks,
     * openChatOrProfile and TagItemHolder, so those paths need a bind to have happened first.
     */
    public UserDetailBean userDetail;
    /**
     * Receives the header's tap events. accept checks it for null, but the tag delete callback
     * calls it inside a catch-all, so a null listener there only skips the success toast.
     */
    public RoomActionListener listener;
    /**
     * Compared with 11535 in bindData and accept; that value forces the charm frame visible, fixes
     * the activity text and hands praise taps to the listener instead of the presenter.
     */
    public int fixedUserFlag;

    /**
     * Built with this holder as its FollowContract.FollowView, so the presenter's results return
     * through onFollowChanged and showFollowSuccess.
     */
    public FollowContract.FollowPresenter presenter;

    /**
     * Bold nickname, PAG view setup and the copyable ID are applied once here, since these do not
     * depend on the bound bean and would only be redone on every bind otherwise.
     */
    public UserDetailInfoHolder(UserDetailUserInfoBinding viewBinding, int fixedUserFlag, RoomActionListener listener) {
        super(viewBinding);
        this.listener = listener;
        this.fixedUserFlag = fixedUserFlag;
        presenter = new StatePresenter(this);
        binding.nickName.setTextStyle(Typeface.BOLD);
        PagUtil.setupView(binding.wealthPag, Color.WHITE);
        AppUtils.setCopyableId(binding.userSurfing, AppUtils.getStringRes(R.string.copy_id_success), R.mipmap.icon_copy);
    }

    /**
     * Copies the measured height of titleBg onto headerContainer. It reads a laid-out height, so
     * it must run after layout, which is why bindRoomCards posts it rather than calling it
     * directly.
     */
    private void syncPanelHeight() {
        try {
            int targetHeight = binding.titleBg.getHeight();

            ViewGroup.LayoutParams containerParams = binding.headerContainer.getLayoutParams();

            // A null layout params object makes the assignment throw, and the catch turns that
            // into a silent no-op that leaves the container height unchanged.
            containerParams.height = targetHeight;
            binding.headerContainer.setLayoutParams(containerParams);
        } catch (NullPointerException ignored) {

        }
    }

    /**
     * Built lazily by playPraiseAnimation and kept for the holder's life, so every later praise
     * tap replays the same set.
     */
    public AnimatorSet praiseAnim;
    /**
     * Each popup is created at most once per holder; because neither is reset to null, the
     * level-up hint shows only on the first bind that qualifies, even if the holder is rebound to
     * another user.
     */
    public ScorePopupWindow levelUpPopup, leaderboardPopup;

    /**
     * Builds the press animation once and then reuses it for every later call. The targets are
     * fixed to the ImageView of the first call, so a different iv passed later still animates the
     * first one. It scales 1.0 to 0.9 to 1.0 on both axes over 100 ms. The SVGA view is driven
     * only when its isAnimating() returns false.
     */
    public final void playPraiseAnimation(ImageView iv, SVGAImageView svgaImageView) {
        if (null == praiseAnim) {
            List<Animator> animators = new ArrayList<>();

            ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(iv, "scaleY", 1.0f, 0.9f, 1.0f);
            animators.add(scaleYAnim);

            ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(iv, "scaleX", 1.0f, 0.9f, 1.0f);
            animators.add(scaleXAnim);

            praiseAnim = new AnimatorSet();
            praiseAnim.playTogether(animators);
            praiseAnim.setDuration(100);
        }
        praiseAnim.start();
        if (!svgaImageView.isAnimating()) {
            svgaImageView.startAnimation();
        }
    }

    /**
     * In the shown code accept calls onCharmClick, onWealthClick, onPraiseClick and onPicClick,
     * and the tag delete success calls onTertiaryAction.
     */
    public interface RoomActionListener {
        void onSecondaryAction();

        void onTertiaryAction();

        void onWealthRuleClick();

        void onPraiseClick();

        void onCharmClick();

        void onWealthClick();

        void onPicClick(UserPicView picView);
    }

    /**
     * Picks one of three views for a room door: defaultIv when doorId is 0 or unknown, doorImage
     * for a static or gif resource, doorSvga when the goods item has an animation resource.
     */
    public final void bindDoorResource(ImageView doorImage, SVGAImageView doorSvga, View defaultIv, int doorId) {
        // Stopping first clears any animation from an earlier bind of this recycled view before
        // the visibility is switched.
        doorSvga.stopAnimation(true);
        if (0 == doorId) {
            doorImage.setVisibility(View.GONE);
            doorSvga.setVisibility(View.GONE);
            defaultIv.setVisibility(View.VISIBLE);
        } else {
            // A null lookup result falls back to the default view in the same way as doorId 0.
            GoodsItemBean item = GoodsManager.getInstance().getGoodsOfType4(doorId);
            if (null == item) {
                doorImage.setVisibility(View.GONE);
                doorSvga.setVisibility(View.GONE);
                defaultIv.setVisibility(View.VISIBLE);
            } else {
                defaultIv.setVisibility(View.GONE);
                // 门
                if (TextUtils.isEmpty(item.goodsResourceAnimation)) {
                    doorImage.setVisibility(View.VISIBLE);
                    doorSvga.setVisibility(View.GONE);

                    // A .gif resource is loaded with no placeholder; any other name gets
                    // ic_door_default while it loads.
                    if (item.goodsResource.endsWith(".gif")) {
                        ImageLoader2.loadImage(doorImage,
                                ConfigUtils.toFullImageUrl(item.goodsResource));
                    } else {
                        ImageLoader2.loadImageWithPlaceholder(doorImage,
                                ConfigUtils.toFullImageUrl(item.goodsResource),
                                R.mipmap.ic_door_default);
                    }
                } else {
                    doorImage.setVisibility(View.GONE);
                    doorSvga.setVisibility(View.VISIBLE);

                    // Loads the animation by goods id with type 4, matching the getGoodsOfType4
                    // lookup above.
                    SvgaUtils.loadGoodsAnimById(doorSvga, 4, doorId);
                }
            }
        }
    }


    /**
     * Looks up the viewed user in FriendManager2's record by userDetail.userId, so it must run
     * after userDetail is set. With no record, cpNum goes INVISIBLE and hideEmptyBadges may later
     * collapse it to GONE.
     */
    public final void bindFriendInfo() {
        FriendInfoBean friendInfoBean = FriendManager2.getInstance().getFriendByUserId(userDetail.userId);
        if (null == friendInfoBean) {
            binding.cpNum.setVisibility(View.INVISIBLE);
        } else {
            binding.cpNum.setVisibility(View.VISIBLE);
            // The friend integral is shown with thousands separators and no decimals, and the
            // creation time through the date pattern.
            binding.knowledgeTime.setText(NumberFormatUtils.formatWithThousandsSeparators(friendInfoBean.getFriendIntegral(), 0));
            binding.knowledgeDate.setText(String.format(AppUtils.getStringRes(R.string.knowledge_time_s),
                    TimeUtils.formatTime(friendInfoBean.getCreateTime(), TimeUtils.getDatePattern())));
        }
    }


    /**
     * Binds the whole header in a fixed order: room cards and friend badge, charm frame, levels
     * and tips, backgrounds, texts, avatar, signature, click handlers and voice badge, then
     * hideEmptyBadges, which depends on the visibility states set before it.
     */
    @Override
    public void bindData(final UserDetailBean data, int position) {
        this.userDetail = data;
        final RoomInfo userRoom = data.getUserRoomInfo();
        final RoomInfo currentRoom = data.getCurrentRoomInfo();
        bindRoomCards(userRoom, currentRoom, data.showInUser);
        bindFriendInfo();
        // The charm frame shows only when the leaderboard switch equals 1, and then either
        // fixedUserFlag is 11535 or the UI config allows it for this bean or AppUtils.isUserType1
        // is true; every other case is GONE.
        if (StaticResourceManager.getInstance().getLeaderboardSwitch().getUser_detall_leaderboard() == 1) {
            if (fixedUserFlag == 11535) {
                binding.charmFrame.setVisibility(View.VISIBLE);
            } else {
                if (AppConfigHolder.getInstance().getUiConfig().isEnabledFor(data)
                        || AppUtils.isUserType1()) {
                    binding.charmFrame.setVisibility(View.VISIBLE);
                } else {
                    binding.charmFrame.setVisibility(View.GONE);
                }
            }
        } else {
            binding.charmFrame.setVisibility(View.GONE);
        }
        // The unclaimed-reward marker is updated only when viewing one's own profile; for other
        // users its visibility is left as the layout or an earlier bind set it.
        if (SessionManager.getInstance().getUserId() == userDetail.userId) {
            if (RewardLevelManager.getInstance().hasClaimableReward(0)) {
                binding.unclaimedView.setVisibility(View.VISIBLE);
            } else {
                binding.unclaimedView.setVisibility(View.GONE);
            }
        }

        final LevelItem levelWealth;
        // Type 1 is wealth and type 2 is charm in these lookups. For each, the shortfall is
        // getLevelByScore(type, level + 1) minus the current score.
        if (null != data.levelList) {
            int wealthLeve = LevelUtils.getLevelOfType(data.levelList, (byte) 1);
            int wealthScore = LevelUtils.getScoreOfType(data.levelList, (byte) 1);
            // Example: wealth level 3 with score 800, and getLevelByScore(1, 4) returning 1000,
            // gives needWealth 200, so the tip below shows 200.
            int needWealth = LevelUtils.getLevelByScore(1, wealthLeve + 1) - wealthScore;
            if (wealthLeve == 0) {
                // Level 0 shows wealthIcon in place of a level badge; any higher level hides it.
                binding.wealthIcon.setVisibility(View.VISIBLE);
            } else {
                binding.wealthIcon.setVisibility(View.GONE);
            }
            // The wealth tip needs both a positive shortfall and a level above 0, so level-0 users
            // never get it.
            if (needWealth > 0 && wealthLeve > 0) {
                showLevelUpTip(binding.wealthFrame, needWealth);
            }
            int charmLeve = LevelUtils.getLevelOfType(data.levelList, (byte) 2);
            int charmScore = LevelUtils.getScoreOfType(data.levelList, (byte) 2);
            int needCharm = LevelUtils.getLevelByScore(2, charmLeve + 1) - charmScore;

            // The charm tip is gated on a positive shortfall and a positive charm score instead of
            // a level, so a user with charm score 0 gets no tip.
            if (needCharm > 0 && charmScore > 0) {
                showLeaderboardUpgradeTip(binding.charmFrame, needCharm);
            }
            levelWealth = LevelManager.getInstance().getWealthLevel(wealthLeve);
            LevelManager.getInstance().getCharmLevel(charmLeve);
            binding.charmScore.setText(NumberFormatUtils.formatWithThousandsSeparators(LevelUtils.getCharmScore(data.levelList),0));
            binding.wealthScore.setText(NumberFormatUtils.formatWithThousandsSeparators(LevelUtils.getWealthScore(data.levelList),0));
        } else {
            // With no level list both scores show "0" and the level-0 wealth entry is used, so
            // levelWealth is still set for the code below.
            binding.charmScore.setText(String.valueOf(0));
            binding.wealthScore.setText(String.valueOf(0));
            levelWealth = LevelManager.getInstance().getWealthLevel(0);
            LevelManager.getInstance().getCharmLevel(0);
        }

        // The visible level text is the level name with the parsed wealth icon id appended
        // directly after it.
        binding.wealthLevel.setText(levelWealth.getLevelName() + LevelUtils.parseWealthIconId(levelWealth));


        // The PAG badge plays only when the level's file name ends in .pag and the file already
        // exists in the local level folder; otherwise its frame is hidden.
        File file = new File(StoragePaths.getLevelDir(), levelWealth.getIconPagFile());
        if (file.getPath().endsWith(".pag") && file.exists()) {
            binding.pagWealthFrame.setVisibility(View.VISIBLE);
            PagUtil.playFromPath(binding.wealthPag, file.getPath());
        } else {
            binding.pagWealthFrame.setVisibility(View.GONE);

        }

        int headnearid = data.headgearId;
        // The numeric wealth badge appears only when the headgear counts as a level headgear and
        // the parsed icon id is above 0; it gets a 3sp white border.
        if (StaticResourceManager.getInstance().getGlobalItem().isLevelHeadgear(headnearid)) {
            int levelIcon = LevelUtils.parseWealthIconId(levelWealth);
            if (levelIcon > 0) {
                binding.wealthLevelName.setBorderSize(ScreenUtils.spToPx(3));
                binding.wealthLevelName.setBorderTextColor(AppUtils.getColor2(R.color.c_ffffff));
                // Only the first configured text color is used; a color that fails to parse is
                // logged and the view keeps its earlier color.
                if (null != levelWealth.getTextColors() && levelWealth.getTextColors().length > 0) {
                    try {
                        binding.wealthLevelName.setTextColor(ColorUtils.parseColor(levelWealth.getTextColors()[0]));
                    } catch (Exception ex) {
                        Logger.logException(ex);
                    }
                }
                binding.wealthLevelName.setText(levelIcon + "");
                binding.wealthLevelName.setVisibility(View.VISIBLE);
            } else {
                binding.wealthLevelName.setVisibility(View.GONE);
            }
        } else {
            binding.wealthLevelName.setVisibility(View.GONE);
        }

        // Background source in order: the user's own background, then the first entry of the
        // configured detail background list, then the bundled default image.
        if (!TextUtils.isEmpty(data.background)) {
            ImageLoader2.loadImageWithPlaceholder(binding.picBgIcon,
                    ConfigUtils.toFullImageUrl(data.background),
                    R.mipmap.bg_user_detail_default);
        } else {
            BackgroundItemBean item = StaticResourceManager.getInstance().getBackgroundItem();
            if (null != item) {
                // A null list, an empty list or a null first entry all fall back to the default
                // image.
                if (null == item.userDetailBackList || item.userDetailBackList.size() == 0 ||
                        null == item.userDetailBackList.get(0)) {
                    ImageLoader2.loadImage(binding.picBgIcon, R.mipmap.bg_user_detail_default);
                } else {
                    ImageLoader2.loadImageWithPlaceholder(binding.picBgIcon,
                            ConfigUtils.toFullImageUrl(item.getUserDetailBackList().get(0).backgroundIcon),
                            R.mipmap.bg_user_detail_default);
                }
            } else {
                ImageLoader2.loadImage(binding.picBgIcon, R.mipmap.bg_user_detail_default);
            }
        }
        // When the bean asks for a level background and its .pag file exists locally, the PAG view
        // replaces the static background; in every other case the static image view is shown.
        if (userDetail.wealthLevelBackground) {
            final File file1 = new File(StoragePaths.getLevelDir(), levelWealth.getBackgroundPagFile());
            if (file1.getAbsolutePath().endsWith(".pag") && file1.exists()) {
                binding.picBgIcon.setVisibility(View.GONE);
                binding.picBgPag.setVisibility(View.VISIBLE);
                PagUtil.setupView(binding.picBgPag, Color.WHITE);
                PagUtil.playFromPath(binding.picBgPag, file1.getAbsolutePath());
            } else {
                binding.picBgPag.setVisibility(View.GONE);
                binding.picBgIcon.setVisibility(View.VISIBLE);
            }
        } else {
            binding.picBgPag.setVisibility(View.GONE);
            binding.picBgIcon.setVisibility(View.VISIBLE);
        }

        binding.praiseNum.setText(String.valueOf(data.clickNum));
        // A custom ID color is applied only when it starts with '#'; a parse failure is swallowed
        // and the current color stays.
        if (!TextUtils.isEmpty(data.color) && data.color.startsWith("#")) {
            try {
                binding.userSurfing.setTextColor(ColorUtils.parseColor(data.color));
            } catch (Throwable ignored) {
            }
        }
        binding.userSurfing.setText(String.format(AppUtils.getStringRes(R.string.id_d), data.surfing));

        // Hidden users show a fixed "hidden" text and flag 11535 shows a fixed "just active" text;
        // only the remaining case formats lastActiveTime.
        if (data.onlineHidden) {
            binding.lastLoginTime.setText("隐身中");
        } else {
            if (fixedUserFlag == 11535) {
                binding.lastLoginTime.setText("刚刚活跃");
            } else {
                String lastLoginTime = String.format(AppUtils.getStringRes(R.string.time_last_active), TimeUtils.formatActiveTime(data.lastActiveTime));
                binding.lastLoginTime.setText(lastLoginTime);
            }
        }
        // When the session tag is non-empty it is passed as the avatar source in place of headPic
        // and the effect runs; otherwise the effect is stopped and headPic is used.
        if (TextUtils.isEmpty(SessionManager.getInstance().getTag())) {
            binding.picView.stopEffect();
            binding.picView.setAvatarAndHeadgear(data.headPic, data.userState, data.headgearId, data.getSex(), data.newUser);
        } else {
            binding.picView.startEffect();
            binding.picView.setAvatarAndHeadgear(SessionManager.getInstance().getTag(), data.userState, data.headgearId, data.getSex(), data.newUser);
        }
        // Level types as used here: 3 for the nickname, 1 (wealth) and 2 (charm) for onLayoutChanged,
        // and 6 for VIP.
        binding.nickName.setNameForId(data.nickName, LevelUtils.getLevelOfType(data.levelList, (byte) 3));
        binding.nickName.onLayoutChanged(LevelUtils.getLevelOfType(data.levelList, (byte) 1), LevelUtils.getLevelOfType(data.levelList, (byte) 2));

        binding.nickName.setLevelBadge(data.vipType, data.vipState, LevelUtils.getLevelOfType(data.levelList, (byte) 6));
        binding.sexIcon.setSex(data.getSex());

        // 签名昵称处理
        if (TextUtils.isEmpty(data.userDesc2)) {
            binding.userDesc.setVisibility(View.GONE);
        } else {
            // userDesc2 is a JSON array of objects with type, tempText and, for mentions, userId.
            // Any parse error or missing key drops to the catch, which leaves userDesc with its
            // previous text and visibility.
            try {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                JSONArray array = new JSONArray(data.userDesc2);
                for (int i = 0; i < array.length(); i++) {
                    final JSONObject item = array.getJSONObject(i);
                    // Type 1 is plain text appended as is; every other type becomes an "@name "
                    // mention span.
                    if (item.getInt("type") == 1) {
                        stringBuilder.append(item.getString("tempText"));
                    } else {
                        // Example: after "Hi " (length 3), a mention of "Ann" appends "@Ann " and
                        // spans 3 to 8, covering the @, the name and the trailing space.
                        int start = stringBuilder.length();
                        stringBuilder.append("@").append(item.getString("tempText")).append(" ");
                        stringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_0091ff)), start, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        // The click opens the mentioned user's detail page.
                        stringBuilder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                try {
                                    // userId is read from the JSON object only when tapped, so a
                                    // mention without it fails then and only prints the stack
                                    // trace.
                                    int userId = item.getInt("userId");
                                    RoomNavigator.openUserDetailFromTop(userId);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(AppUtils.getColor2(R.color.c_0091ff));
                                ds.setUnderlineText(false);
                            }
                        }, start, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }

                }
                binding.userDesc.setText(stringBuilder);
                // ClickableSpan gets no taps unless the TextView has a LinkMovementMethod.
                binding.userDesc.setMovementMethod(LinkMovementMethod.getInstance());
                binding.userDesc.setVisibility(View.VISIBLE);

            } catch (Throwable ignored) {
            }
        }

        binding.userInfoExtra.setUserInfoExtra(userDetail);

        // Handlers are set on each bind and all route to accept, which dispatches by view id.
        ClickUtils.setOnClick(binding.charmFrame, this);
        ClickUtils.setOnClick(binding.wealthFrame, this);
        ClickUtils.setOnClick(binding.picView, this);
        // The praise icon uses the interval variant with 0, while the other three use setOnClick.
        ClickUtils.setOnClickWithInterval(binding.praiseIcon, this, 0);
        final long voiceTime = data.voiceTime;
        // Only calls above 60 show the badge; exactly 60 leaves it INVISIBLE.
        if (voiceTime > 60) {
            binding.accompanyInfo.setVisibility(View.VISIBLE);
            binding.accompanyTime.setText(TimeUtils.formatVoiceDuration(voiceTime));
        } else {
            binding.accompanyInfo.setVisibility(View.INVISIBLE);
        }
        // Must run last, after cpNum and accompanyInfo have both been set for this bean.
        hideEmptyBadges();
    }


    /**
     * Routes header taps by view id. The praise case under flag 11535 goes to the listener;
     * otherwise it is handled here, and ids not listed do nothing.
     */
    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.fl_charm:
                if (null != listener) {
                    listener.onCharmClick();
                }
                break;
            case R.id.fl_wealth:
                if (null != listener) {
                    listener.onWealthClick();
                }
                break;
            case R.id.iv_praise:
                //点赞
                if (fixedUserFlag == 11535) {
                    if (null != listener) {
                        listener.onPraiseClick();
                    }
                } else {
                    // Reports event 6 for the viewed user before starting the animation and the
                    // request.
                    StatsReporter.INSTANCE.report(userDetail.userId, 6);
                    playPraiseAnimation(binding.praiseIcon, binding.praiseSvga);
                    // The result comes back asynchronously through onFollowChanged or
                    // showFollowSuccess.
                    presenter.unfollowUser(userDetail.userId);
                }
                break;
            case R.id.iv_pic:
                if (null != listener) {
                    listener.onPicClick(binding.picView);
                }
                break;
        }

    }

    /**
     * Any code other than 130006 gets the generic request-failed toast; 130006 disables the praise
     * icon and shows a fixed message.
     */
    @Override
    public void onFollowChanged(int type) {
        if (type != 130006) {
            AppUtils.showRequestFailedToast(type);
        } else {
            binding.praiseIcon.setEnabled(false);
            ToastHelper.showShort("今天对他的点赞次数用完了哦");
        }
    }

    /**
     * Adds one to the stored count and shows it, e.g. 41 becomes 42, so the bean and the label
     * agree if the holder is rebound with the same bean.
     */
    @Override
    public void showFollowSuccess() {
        if (null != userDetail) {
            int clickNum = userDetail.clickNum + 1;
            userDetail.clickNum = clickNum;
            binding.praiseNum.setText(String.valueOf(clickNum));
        }
    }

    /**
     * Opens a room from a room card. For another user's profile it passes a join tag and the
     * nickname text; for one's own profile or an unbound holder it enters the room plainly.
     */
    public final void openChatOrProfile(int roomId, int roomType) {
        if (null != userDetail && userDetail.userId != UserInfo.buildSelf().getUserId()) {
            // The static join source is set before navigating on both paths so the join is
            // attributed to this screen.
            RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.USER_DETAIL;
            RoomNavigator.enterRoomWithJoinTag(itemView.getContext(), roomId, roomType, "", 1,binding.nickName.getText());
        } else {
            RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.USER_DETAIL;
            RoomNavigator.enterRoom(itemView.getContext(), roomId, roomType, "");
        }
    }

    /**
     * Decides which room cards appear. A null userRoom shows only the current-room card when
     * present. With a userRoom, its card shows only if showInUser is set, and the current-room
     * card is hidden when it is the same room as a shown user card.
     */
    public final void bindRoomCards(final RoomInfo userRoom, final RoomInfo currentRoom, boolean showInUser) {

        if (null == userRoom) { // 用户的房间 为空

            binding.includeUserDetail.userRoomLayout.setVisibility(View.GONE); // 隐藏 用户房间

            // With no own room, the current-room card is the only one, shown whenever currentRoom
            // is non-null.
            if (null == currentRoom) {
                binding.includeUserDetail.currentRoomLayout.setVisibility(View.GONE); // 隐藏 当前所在房间
            } else {
                binding.includeUserDetail.currentRoomLayout.setVisibility(View.VISIBLE); // 显示 当前所在房间

                //房间图标
                ImageLoader2.load(binding.includeUserDetail.currentRoomPic, ConfigUtils.toFullImageUrl(currentRoom.getRoomPic()));
                // The builder is reused for the tag layout, the tag gradient and the owner-sex
                // label, so each use sets its radius and colors again first.
                DrawableBuilder drawableBuilder = DrawableBuilder.create();
                drawableBuilder.setRadius(20).gradientFromHex(GradientDrawable.Orientation.LEFT_RIGHT, "#7DD0FF", "#4098FF");
                drawableBuilder.buildDrawable(binding.includeUserDetail.currentRoomTagLayout);
                //房间标签
                if (currentRoom.getTagIds() == null || currentRoom.getTagIds().size() == 0) {
                    binding.includeUserDetail.currentRoomTagLayout.setVisibility(View.GONE);
                } else {
                    // Only the first tag id is shown; it is looked up as a string key within the
                    // room's type.
                    Integer tagId = currentRoom.getTagIds().get(0);
                    RoomTypeTagItemBean.TagInfoBeansBean tagItem = StaticResourceManager.getInstance().findRoomTagInfo(currentRoom.getRoomType(), tagId + "");
                    if (null == tagItem) {
                        binding.includeUserDetail.currentRoomTagLayout.setVisibility(View.GONE);
                    } else {
                        binding.includeUserDetail.currentRoomTagLayout.setVisibility(View.VISIBLE);
                        String[] color = new String[1];
                        // Example: "#111111,#222222" splits into two colors and gives a gradient.
                        // A single color, or a null color that throws and leaves the one-slot
                        // array, skips the gradient.
                        try {
                            color = tagItem.getColor().split(",");
                        } catch (Throwable e) {
                        }

                        if (color.length > 1) {
                            drawableBuilder.setRadius(20).gradientFromHex(GradientDrawable.Orientation.LEFT_RIGHT, color[0], color[1]);
                            drawableBuilder.buildDrawable(binding.includeUserDetail.currentRoomTagName);
                        }
                        binding.includeUserDetail.currentRoomTagName.setText(tagItem.getName());
                    }
                }

                //设置门的图标与动作
                bindDoorResource(binding.includeUserDetail.currentRoomDoorImage, binding.includeUserDetail.currentRoomDoorSvga, binding.includeUserDetail.currentRoomDoorDefault, currentRoom.getDoorId());

                // 在线人数
                if (currentRoom.getOnlineNum() > 0) {
                    binding.includeUserDetail.currentRoomOnlineNum.setText(currentRoom.getOnlineNum() + "");
                } else {
                    binding.includeUserDetail.currentRoomOnlineLayout.setVisibility(View.INVISIBLE);

                }

                // Hot icon rule: 10 or more shows the hot image, exactly 1 shows the low image,
                // any other count (0, or 2 to 9) hides it; e.g. 3 hides it.
                if (currentRoom.getOnlineNum() >= 10) {
                    binding.includeUserDetail.currentRoomHotIcon.setVisibility(View.VISIBLE);
                    binding.includeUserDetail.currentRoomHotIcon.setImageResource(R.mipmap.ic_home_room_hot);
                } else if (currentRoom.getOnlineNum() == 1) {
                    binding.includeUserDetail.currentRoomHotIcon.setVisibility(View.VISIBLE);
                    binding.includeUserDetail.currentRoomHotIcon.setImageResource(R.mipmap.ic_home_room_less);
                } else {
                    binding.includeUserDetail.currentRoomHotIcon.setVisibility(View.INVISIBLE);
                }

                //根据类型显示房主性别标签
                if (currentRoom.getRoomType() != 2) {
                    binding.includeUserDetail.currentRoomOwnerSex.setVisibility(View.GONE);
                } else {
                    // The owner-sex label is only for room type 2; sex 1 and 2 get their own text
                    // and color, and any other value hides it.
                    binding.includeUserDetail.currentRoomOwnerSex.setVisibility(View.VISIBLE);
                    drawableBuilder.setRadius(20);
                    if (currentRoom.getSex() == 1) {
                        binding.includeUserDetail.currentRoomOwnerSex.setText(String.format(AppUtils.getStringRes(R.string.owner_sex_s), "男"));
                        drawableBuilder.setSolidColor("#8032C5FF");
                        drawableBuilder.buildDrawable(binding.includeUserDetail.currentRoomOwnerSex);
                    } else if (currentRoom.getSex() == 2) {
                        binding.includeUserDetail.currentRoomOwnerSex.setText(String.format(AppUtils.getStringRes(R.string.owner_sex_s), "女"));
                        drawableBuilder.setSolidColor("#80EB53C3");
                        drawableBuilder.buildDrawable(binding.includeUserDetail.currentRoomOwnerSex);
                    } else {
                        binding.includeUserDetail.currentRoomOwnerSex.setVisibility(View.GONE);
                    }

                }

                binding.includeUserDetail.currentRoomName.setText(currentRoom.getRoomName());
                if (currentRoom.getPasswordState() == 1) {
                    binding.includeUserDetail.currentRoomLock.setVisibility(View.VISIBLE);
                } else {
                    binding.includeUserDetail.currentRoomLock.setVisibility(View.GONE);
                }
                // The click captures this currentRoom, so it opens the room from the latest bind.
                ClickUtils.setOnClick(binding.includeUserDetail.currentRoomLayout, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        openChatOrProfile(currentRoom.getRoomId(), currentRoom.getRoomType());
                    }
                });
            }
        } else { // 用户房间 不为空，显示用户房间
            // With showInUser false the user's room card is hidden even though a room exists.
            if (showInUser) {
                //房间标签
                DrawableBuilder drawableBuilder = DrawableBuilder.create();
                drawableBuilder.setRadius(20).gradientFromHex(GradientDrawable.Orientation.LEFT_RIGHT, "#7DD0FF", "#4098FF");
                drawableBuilder.buildDrawable(binding.includeUserDetail.userRoomTagLayout);

                if (userRoom.getTagIds() == null || userRoom.getTagIds().size() == 0) {
                    binding.includeUserDetail.userRoomTagLayout.setVisibility(View.GONE);
                } else {
                    Integer tagId = userRoom.getTagIds().get(0);
                    RoomTypeTagItemBean.TagInfoBeansBean tagItem = StaticResourceManager.getInstance().findRoomTagInfo(userRoom.getRoomType(), tagId + "");
                    if (null == tagItem) {
                        binding.includeUserDetail.userRoomTagLayout.setVisibility(View.GONE);
                    } else {
                        binding.includeUserDetail.userRoomTagLayout.setVisibility(View.VISIBLE);
                        String[] color = new String[1];
                        try {
                            color = tagItem.getColor().split(",");
                        } catch (Throwable e) {
                        }

                        if (color.length > 1) {
                            drawableBuilder.setRadius(20).gradientFromHex(GradientDrawable.Orientation.LEFT_RIGHT, color[0], color[1]);
                            drawableBuilder.buildDrawable(binding.includeUserDetail.userRoomTagLayout);
                        }
                        binding.includeUserDetail.userRoomTagName.setText(tagItem.getName());
                    }
                }

                binding.includeUserDetail.userRoomLayout.setVisibility(View.VISIBLE); // 显示用户房间
                //房间图标
                ImageLoader2.load(binding.includeUserDetail.userRoomPic, ConfigUtils.toFullImageUrl(userRoom.getRoomPic()));
                binding.includeUserDetail.userRoomName.setText(userRoom.getRoomName());


                //根据类型显示房主性别标签
                if (userRoom.getRoomType() != 2) {
                    binding.includeUserDetail.userRoomOwnerSex.setVisibility(View.GONE);
                } else {
                    binding.includeUserDetail.userRoomOwnerSex.setVisibility(View.VISIBLE);
                    drawableBuilder.setRadius(20);
                    if (userRoom.getSex() == 1) {
                        binding.includeUserDetail.userRoomOwnerSex.setText(String.format(AppUtils.getStringRes(R.string.owner_sex_s), "男"));
                        drawableBuilder.setSolidColor("#8032C5FF");
                        drawableBuilder.buildDrawable(binding.includeUserDetail.userRoomOwnerSex);
                    } else if (userRoom.getSex() == 2) {
                        binding.includeUserDetail.userRoomOwnerSex.setText(String.format(AppUtils.getStringRes(R.string.owner_sex_s), "女"));
                        drawableBuilder.setSolidColor("#80EB53C3");
                        drawableBuilder.buildDrawable(binding.includeUserDetail.userRoomOwnerSex);
                    } else {
                        binding.includeUserDetail.userRoomOwnerSex.setVisibility(View.GONE);
                    }
                }

                //设置门的图标与动作
                bindDoorResource(binding.includeUserDetail.userRoomDoorImage, binding.includeUserDetail.userRoomDoorSvga, binding.includeUserDetail.userRoomDoorDefault, userRoom.getDoorId());


                // 在线人数
                if (userRoom.getOnlineNum() > 0) {
                    binding.includeUserDetail.userRoomOnlineNum.setText(userRoom.getOnlineNum() + "");
                } else {
                    binding.includeUserDetail.userRoomOnlineLayout.setVisibility(View.INVISIBLE);
                }

                if (userRoom.getOnlineNum() >= 10) {
                    binding.includeUserDetail.userRoomHotIcon.setVisibility(View.VISIBLE);
                    binding.includeUserDetail.userRoomHotIcon.setImageResource(R.mipmap.ic_home_room_hot);
                } else if (userRoom.getOnlineNum() == 1) {
                    binding.includeUserDetail.userRoomHotIcon.setVisibility(View.INVISIBLE);
                    binding.includeUserDetail.userRoomHotIcon.setImageResource(R.mipmap.ic_home_room_less);
                } else {
                    binding.includeUserDetail.userRoomHotIcon.setVisibility(View.INVISIBLE);
                }
                if (userRoom.getPasswordState() == 1) {
                    binding.includeUserDetail.userRoomLock.setVisibility(View.VISIBLE);
                } else {
                    binding.includeUserDetail.userRoomLock.setVisibility(View.GONE);
                }

                // This runs after the online-count branch above, so the user card's hot icon ends
                // hidden here whatever the count; only the same-room case below shows it again.
                binding.includeUserDetail.userRoomHotIcon.setVisibility(View.INVISIBLE);

                ClickUtils.setOnClick(binding.includeUserDetail.userRoomLayout, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        openChatOrProfile(userRoom.getRoomId(), userRoom.getRoomType());
                    }
                });

            } else {
                binding.includeUserDetail.userRoomLayout.setVisibility(View.GONE);
            }
            if (null == currentRoom) {
                binding.includeUserDetail.currentRoomLayout.setVisibility(View.GONE); // 隐藏 当前所在房间
            } else {
                // Example: both rooms have id 5 and showInUser is true, so the current card is
                // hidden and the user card's hot icon is shown instead. With showInUser false, the
                // current card is shown.
                if (userRoom.getRoomId() == currentRoom.getRoomId() && showInUser) {
                    binding.includeUserDetail.currentRoomLayout.setVisibility(View.GONE); // 隐藏 当前所在房间
                    binding.includeUserDetail.userRoomHotIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.includeUserDetail.currentRoomLayout.setVisibility(View.VISIBLE); // 显示 当前所在房间

                    //房间图标
                    ImageLoader2.load(binding.includeUserDetail.currentRoomPic, ConfigUtils.toFullImageUrl(currentRoom.getRoomPic()));

                    //房间标签
                    if (currentRoom.getTagIds() == null || currentRoom.getTagIds().size() == 0) {
                        binding.includeUserDetail.currentRoomTagLayout.setVisibility(View.GONE);
                    } else {
                        Integer tagId = currentRoom.getTagIds().get(0);
                        RoomTypeTagItemBean.TagInfoBeansBean tagItem = StaticResourceManager.getInstance().findRoomTagInfo(currentRoom.getRoomType(), tagId + "");
                        if (null == tagItem) {
                            binding.includeUserDetail.currentRoomTagLayout.setVisibility(View.GONE);
                        } else {
                            binding.includeUserDetail.currentRoomTagLayout.setVisibility(View.VISIBLE);
                            binding.includeUserDetail.currentRoomTagName.setText(tagItem.getName());
                            String[] color = new String[1];
                            try {
                                color = tagItem.getColor().split(",");
                            } catch (Throwable e) {
                            }
                            if (color.length > 1) {
                                DrawableBuilder drawableBuilder = DrawableBuilder.create();
                                drawableBuilder.setRadius(20).gradientFromHex(GradientDrawable.Orientation.LEFT_RIGHT, color[0], color[1]);
                                drawableBuilder.buildDrawable(binding.includeUserDetail.currentRoomTagLayout);
                            }
                        }

                    }

                    //设置门的图标与动作
                    bindDoorResource(binding.includeUserDetail.currentRoomDoorImage, binding.includeUserDetail.currentRoomDoorSvga, binding.includeUserDetail.currentRoomDoorDefault, currentRoom.getDoorId());

                    // 在线人数
                    if (currentRoom.getOnlineNum() > 0) {
                        binding.includeUserDetail.currentRoomOnlineNum.setText(currentRoom.getOnlineNum() + "");
                    } else {
                        binding.includeUserDetail.currentRoomOnlineLayout.setVisibility(View.INVISIBLE);

                    }

                    if (currentRoom.getOnlineNum() >= 10) {
                        binding.includeUserDetail.currentRoomHotIcon.setVisibility(View.VISIBLE);
                        binding.includeUserDetail.currentRoomHotIcon.setImageResource(R.mipmap.ic_home_room_hot);
                    } else if (currentRoom.getOnlineNum() == 1) {
                        binding.includeUserDetail.currentRoomHotIcon.setVisibility(View.VISIBLE);
                        binding.includeUserDetail.currentRoomHotIcon.setImageResource(R.mipmap.ic_home_room_less);
                    } else {
                        binding.includeUserDetail.currentRoomHotIcon.setVisibility(View.INVISIBLE);
                    }

                    //根据类型显示房主性别标签
                    if (currentRoom.getRoomType() != 2) {
                        binding.includeUserDetail.currentRoomOwnerSex.setVisibility(View.GONE);
                    } else {
                        binding.includeUserDetail.currentRoomOwnerSex.setVisibility(View.VISIBLE);
                        // This branch sets fixed owner texts and no background, unlike the other
                        // two owner-sex blocks.
                        if (currentRoom.getSex() == 1) {
                            binding.includeUserDetail.currentRoomOwnerSex.setText("房主男");
                        } else if (currentRoom.getSex() == 2) {
                            binding.includeUserDetail.currentRoomOwnerSex.setText("房主女");
                        } else {
                            binding.includeUserDetail.currentRoomOwnerSex.setVisibility(View.GONE);
                        }
                    }

                    binding.includeUserDetail.currentRoomName.setText(currentRoom.getRoomName());
                    if (currentRoom.getPasswordState() == 1) {
                        binding.includeUserDetail.currentRoomLock.setVisibility(View.VISIBLE);
                    } else {
                        binding.includeUserDetail.currentRoomLock.setVisibility(View.GONE);
                    }

                    ClickUtils.setOnClick(binding.includeUserDetail.currentRoomLayout, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            openChatOrProfile(currentRoom.getRoomId(), currentRoom.getRoomType());
                        }
                    });
                }

            }
        }
        // Posted so the height sync runs after the new card contents have been laid out and
        // titleBg has its final height.
        binding.titleBg.post(() -> syncPanelHeight());

    }


    /**
     * An inner class, so its delete flow can read the outer holder's userDetail and listener.
     */
    public class TagItemHolder extends BaseViewHolder2.ViewHolderBuilder<LableInfoBean, CustomLabelBinding> {

        public TagItemHolder(ViewGroup parent) {
            super(parent);
            // The 16-radius three-color gradient is set once per created holder, not on each bind.
            DrawableBuilder.create()
                    .setRadius(16)
                    .gradientColors(GradientDrawable.Orientation.LEFT_RIGHT, R.color.c_337c3fff, R.color.c_33009aff, R.color.c_1affffff)
                    .buildDrawable(binding.getRoot());
        }

        /**
         * Sets the tag text, and adds the long-press delete menu only when the fallback push
         * channel is enabled at bind time.
         */
        @Override
        public void onBind(CustomLabelBinding binding, final LableInfoBean item, int position) {
            binding.tvLabel.setText(item.getTagInfo());

            if (PushChannelManager.getInstance().getFallbackChannel().isEnabled()) {
                ClickUtils.setOnLongClick(binding.getRoot(), new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        List<ListDialog.ListItem> list = new ArrayList<>();
                        list.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.delete), 0, R.color.c_e02020));
                        // The dialog has one red "delete" entry and a cancel button; cancel does
                        // nothing.
                        new ListDialog(ReflectionUtils.getActivity(), AppUtils.getStringRes(R.string.cancel), list, new ListDialog.OnItemSelectListener() {
                            @Override
                            public void onItemSelected(ListDialog.ListItem me, int position) {
                                // Deletes by the tag's own id together with the viewed user's id
                                // taken from the outer userDetail.
                                UserApi2.deleteUserTag(item.getUserTagId(), userDetail.userId, new ResultObserver() {
                                    @Override
                                    public void onSuccess(Object ignore) {
                                        try {
                                            // Both calls sit in a catch-all, so a null listener
                                            // skips the success toast too.
                                            listener.onTertiaryAction();
                                            ToastHelper.showShort("删除成功");
                                        } catch (Throwable ignored) {
                                        }
                                    }

                                    @Override
                                    public void onApiError(ApiException ex) {
                                        // Errors show a toast chosen from the exception's code.
                                        ToastHelper.showShortResource(ex.getCode());
                                    }
                                });


                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();
                    }
                });
            }


        }
    }

    /**
     * Formats the shortfall into the upgrade text and attaches a popup to the given frame, but
     * only the first time for this holder; later calls build the text and show nothing.
     */
    public final void showLevelUpTip(FrameLayout relativeLayout, int progress) {
        String text = String.format(AppUtils.getStringRes(R.string.upgrade_what_needed), progress);

        if (null == levelUpPopup) {
            levelUpPopup = new ScorePopupWindow(relativeLayout.getContext());
            levelUpPopup.show3(relativeLayout, text);
        }
    }

    /**
     * Same once-per-holder rule as showLevelUpTip, kept in its own field so the charm and wealth
     * hints can each appear once.
     */
    public final void showLeaderboardUpgradeTip(FrameLayout relativeLayout, int progress) {
        String text = String.format(AppUtils.getStringRes(R.string.upgrade_what_needed), progress);

        if (null == leaderboardPopup) {
            leaderboardPopup = new ScorePopupWindow(relativeLayout.getContext());
            leaderboardPopup.show3(relativeLayout, text);
        }
    }

    /**
     * Collapses the row only when both the friend badge and the voice badge are INVISIBLE; if
     * either is shown, both keep their space.
     */
    public final void hideEmptyBadges() {
        if (binding.cpNum.getVisibility() == View.INVISIBLE && binding.accompanyInfo.getVisibility() == View.INVISIBLE) {
            binding.cpNum.setVisibility(View.GONE);
            binding.accompanyInfo.setVisibility(View.GONE);
        }
    }

    /**
     * A FrameLayout that wraps the inflated popup layout and animates its text in and out once
     * after being attached.
     */
    public static class ScorePopupWindow extends FrameLayout {
        public PopupScoreBinding binding;
        public FrameLayout parentLayout;

        public ScorePopupWindow(@NonNull Context context) {
            this(context, null);
        }

        public ScorePopupWindow(@NonNull Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public ScorePopupWindow(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            // Inflated without a parent and then added as the only child, so the wrapper can be
            // given its own layout params in show3.
            binding = PopupScoreBinding.inflate(LayoutInflater.from(context), null, false);
            addView(binding.getRoot());

        }

        /**
         * Adds this view centered at the top of the parent with wrap-content size. Because a view
         * can have one parent, calling it twice on the same instance would fail, which the null
         * checks in the tip methods prevent.
         */
        public void show3(FrameLayout parent, String text) {
            setMessage(text);
            parentLayout = parent;
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            setLayoutParams(params);
            parent.addView(this);
            // The text starts animating 1 second after attachment, giving the parent time to lay
            // out.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateIn(binding.tvContent);
                }
            }, 1000);


        }


        public final void setMessage(String text) {
            binding.tvContent.setText(text);

        }

        /**
         * Timeline: from 0 to 300 ms the text fades in and grows from 0.2 to full size; from 3000
         * to 3300 ms it moves down 20dp, fades out and shrinks to zero, so it is readable for
         * about 3 seconds.
         */
        public final void animateIn(TextView tvContent) {
            tvContent.setVisibility(View.VISIBLE);
            List<Animator> popupAnimatorList = new ArrayList<>();

            ObjectAnimator anim0 = ObjectAnimator.ofFloat(tvContent, "alpha", 0.0f, 1.0f);
            anim0.setDuration(300);
            popupAnimatorList.add(anim0);

            ObjectAnimator anim = ObjectAnimator.ofFloat(tvContent, "scaleY", 0.2f, 1.0f);
            anim.setDuration(300);
            popupAnimatorList.add(anim);

            ObjectAnimator anim1 = ObjectAnimator.ofFloat(tvContent, "scaleX", 0.2f, 1.0f);
            anim1.setDuration(300);
            popupAnimatorList.add(anim1);

            // The exit animators start 3 seconds after the set starts, so they run after the entry
            // ones have ended.
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(tvContent, "translationY", 0.0f, ScreenUtils.dpToPx(20));
            anim2.setDuration(300);
            anim2.setStartDelay(3 * 1000);

            popupAnimatorList.add(anim2);

            ObjectAnimator anim3 = ObjectAnimator.ofFloat(tvContent, "alpha", 1.0f, 0.0f);
            anim3.setDuration(300);
            anim3.setStartDelay(3 * 1000);

            popupAnimatorList.add(anim3);


            ObjectAnimator anim4 = ObjectAnimator.ofFloat(tvContent, "scaleY", 1.0f, 0.0f);
            anim4.setDuration(300);
            anim4.setStartDelay(3 * 1000);
            popupAnimatorList.add(anim4);

            ObjectAnimator anim5 = ObjectAnimator.ofFloat(tvContent, "scaleX", 1.0f, 0.0f);
            anim5.setDuration(300);
            anim5.setStartDelay(3 * 1000);
            popupAnimatorList.add(anim5);


            // The linear interpolator set here applies to all child animators, both in and out.
            AnimatorSet animSet = new AnimatorSet();
            animSet.setInterpolator(new LinearInterpolator());

            animSet.playTogether(popupAnimatorList);
            animSet.start();
        }


    }
}
