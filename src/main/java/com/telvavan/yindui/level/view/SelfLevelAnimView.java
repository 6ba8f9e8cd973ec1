/*
 * Shows the current user's own level-up in a view that dismiss removes from the WindowManager.
 * bind stores the message and picks a presentation by type. Type 3 plays a noble animation and
 * fades in text and buttons after 1500 ms; types 1 and 2 fade in a wealth or charm card that fades
 * out after 4000 ms. The fade-out ending or the confirm button removes the view and opens
 * LevelRewardDialog with the stored rewards and title; that dialog's dismiss posts
 * LevelUpdateEvent. When the config or the animation file is missing, the view is removed and the
 * event is posted directly.
 */
package com.telvavan.yindui.level.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import api.UrlUtils;

import bus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import charm.CharmLevelConfig;

import com.telvavan.yindui.R;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.level.dialog.LevelRewardDialog;

import event.LevelUpdateEvent;

import listener.ViewClickListener;

import java.io.File;

import levelconfig.LevelConfigManager;

import message.LevelUpgradeMessage;

import noble.NobleLevelConfig;

import org.libpag.PAGView;

import utils.FileUtils;
import utils.ImageUtils;
import utils.LogUtils;
import utils.PagUtils;
import utils.ResUtils;
import utils.RouteUtils;
import utils.ViewUtils;

import wealth.WealthLevelConfig;

public class SelfLevelAnimView extends FrameLayout implements ViewClickListener<View> {
    @BindView(R.id.tv_noble_desc)
    public TextView          tvDesc;
    @BindView(R.id.tv_confirm)
    public TextView          tvConfirm;
    @BindView(R.id.tv_see)
    public TextView          tvSee;
    @BindView(R.id.pag_view)
    public PAGView           pagView;
    @BindView(R.id.fl_noble_container)
    public FrameLayout       flNobleContainer;
    @BindView(R.id.ll_noble_content)
    public LinearLayout      llNobleContent;
    @BindView(R.id.ll_wealth_charm_upgrade)
    public LinearLayout      llWealthCharmUpgrade;
    @BindView(R.id.tv_wealth_charm_desc)
    public FontTextView      tvWealthCharmDesc;
    @BindView(R.id.iv_wealth_charm_icon)
    public ImageView         ivWealthCharmIcon;
    /**
     * Kept from bind so showRewardDialog can pass its rewards on; null until bind runs.
     */
    public LevelUpgradeMessage   info;
    /**
     * Dialog title set by the show methods: a fixed label for wealth and charm, the config's name
     * for noble.
     */
    public String                title;
    public static final String LOG_TAG      = "SelfNobleAnimView_";
    public static final int    ANIM_DURATION = 600;
    /**
     * fadeInAnim is used by both the noble content and the wealth/charm card.
     */
    public AlphaAnimation fadeInAnim;
    public AlphaAnimation fadeOutAnim;

    public SelfLevelAnimView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View           view           = layoutInflater.inflate(R.layout.view_self_level_anim, this, false);
        ButterKnife.bind(this, view);
        addView(view);
        ViewUtils.setOnClick(tvConfirm, this);
        ViewUtils.setOnClick(tvSee, this);
        initAnimations();
        PagUtils.setRepeatCount(pagView, 1);
    }

    private void initAnimations() {
        fadeInAnim = new AlphaAnimation(0f, 1f);
        fadeInAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeInAnim.setDuration(ANIM_DURATION);

        fadeOutAnim = new AlphaAnimation(1f, 0f);
        fadeOutAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeOutAnim.setDuration(ANIM_DURATION);
        fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the wealth/charm card runs fadeOutAnim, so this is that card's route to the
                // reward dialog; the noble view gets there through the confirm button.
                dismiss();
                showRewardDialog();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void bind(LevelUpgradeMessage info) {
        this.info = info;
        // Types other than 1, 2 and 3 match no case, so nothing is shown and the view stays as it
        // is.
        switch (info.type) {
            case 3:
                showNobleUpgrade(info);
                break;
            case 1:
                showWealthUpgrade(info);
                break;
            case 2:
                showCharmUpgrade(info);
                break;
        }
    }

    private void showWealthUpgrade(LevelUpgradeMessage levelUpgradeMessage) {
        WealthLevelConfig config = LevelConfigManager.getInstance().getWealthConfig(levelUpgradeMessage.level);
        // An empty icon file name is treated as missing level assets: the view is removed and
        // LevelUpdateEvent is posted without a reward dialog.
        if (TextUtils.isEmpty(config.getIconFileName())) {
            dismiss();
            EventBus.getDefault().post(new LevelUpdateEvent());
            LogUtils.debug(LOG_TAG, "财富等级资源为空");
            return;
        }
        title = "财富等级";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The fixed sentence, trailing space included, is white; the level text from level_d
        // follows in room_text_color, starting at length.
        builder.append("恭喜你财富等级提升到 ");
        builder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_ffffff)), 0, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int length = builder.length();
        builder.append(String.format(ResUtils.getString(R.string.level_d), levelUpgradeMessage.level));
        builder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.room_text_color)), length, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        showUpgrade(R.mipmap.bg_wealth_upgrade, builder, new File(FileUtils.getDir(), config.getIconFileName()));
    }

    private void showCharmUpgrade(LevelUpgradeMessage levelUpgradeMessage) {
        CharmLevelConfig config = LevelConfigManager.getInstance().getCharmConfig(levelUpgradeMessage.level);
        if (TextUtils.isEmpty(config.getIconFileName())) {
            dismiss();
            EventBus.getDefault().post(new LevelUpdateEvent());
            LogUtils.debug(LOG_TAG, "魅力等级资源为空");
            return;
        }
        title = "魅力等级";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("恭喜你魅力等级提升到 ");
        builder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_ffffff)), 0, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int length = builder.length();
        builder.append(String.format(ResUtils.getString(R.string.level_d), levelUpgradeMessage.level));
        builder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.room_text_color)), length, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        showUpgrade(R.mipmap.bg_charm_upgrade, builder, new File(FileUtils.getDir(), config.getIconFileName()));
    }

    private void showNobleUpgrade(LevelUpgradeMessage levelUpgradeMessage) {
        NobleLevelConfig config = LevelConfigManager.getInstance().getNobleConfig(levelUpgradeMessage.level);
        if (TextUtils.isEmpty(config.getName())) {
            dismiss();
            EventBus.getDefault().post(new LevelUpdateEvent());
            LogUtils.debug(LOG_TAG, "贵族等级资源为空");
            return;
        }
        title = config.getName();
        // Switches to the noble container and hides the wealth/charm card.
        llWealthCharmUpgrade.setVisibility(View.GONE);
        flNobleContainer.setVisibility(View.VISIBLE);
        // Without the animation file, the view is removed and LevelUpdateEvent is posted directly
        // because no reward dialog will follow.
        File pagFile = new File(FileUtils.getDir(), config.getAnimPagFileName());
        if (pagFile.exists()) {
            PagUtils.play(pagView, pagFile.getPath());
            tvDesc.setText(String.format(ResUtils.getString(R.string.self_noble_upgrade_desc), config.getName()));
            // After 1500 ms the text and buttons fade in over the playing animation; if the
            // content view is null, the view is removed instead.
            pagView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (llNobleContent == null) {
                        dismiss();
                        return;
                    }
                    llNobleContent.setVisibility(View.VISIBLE);
                    llNobleContent.startAnimation(fadeInAnim);
                }
            }, 1500);
        } else {
            dismiss();
            EventBus.getDefault().post(new LevelUpdateEvent());
        }
    }

    /**
     * Shared display for wealth and charm: res picks the card background and the icon comes from
     * the given file. The card fades in and stays until 4000 ms after the fade-in starts. It then
     * fades out over 600 ms, and fadeOutAnim's end listener removes the view and opens the reward
     * dialog.
     */
    private void showUpgrade(int res, SpannableStringBuilder builder, File iconFile) {
        llWealthCharmUpgrade.setVisibility(View.VISIBLE);
        flNobleContainer.setVisibility(View.GONE);
        llWealthCharmUpgrade.setBackgroundResource(res);
        tvWealthCharmDesc.setText(builder);
        ImageUtils.loadFile(ivWealthCharmIcon, iconFile);
        llWealthCharmUpgrade.startAnimation(fadeInAnim);
        llWealthCharmUpgrade.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the card view is null the fade-out cannot run, so its end step happens here
                // instead: remove the view and post the event.
                if (llWealthCharmUpgrade == null) {
                    dismiss();
                    EventBus.getDefault().post(new LevelUpdateEvent());
                    return;
                }
                llWealthCharmUpgrade.startAnimation(fadeOutAnim);
            }
        }, 4000);
    }

    private void showRewardDialog() {
        // Without a bound message there are no rewards to pass on, so the event is posted here
        // instead of by the dialog's dismiss.
        if (info != null) {
            new LevelRewardDialog(getContext()).showRewards(title, info.rewards);
        } else {
            EventBus.getDefault().post(new LevelUpdateEvent());
        }
    }

    @Override
    public void onClick(View v) throws Exception {
        switch (v.getId()) {
            case R.id.tv_confirm:
                dismiss();
                showRewardDialog();
                break;
            case R.id.tv_see:
                // Opens the nobility page from its page URL; this view stays on screen.
                RouteUtils.navigate(getContext(), UrlUtils.getPageUrl("nobility"));
                break;
        }
    }

    public void dismiss() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        try {
            // Exceptions from removing a view that is not attached are ignored, so dismiss can be
            // called more than once, as several paths above do.
            windowManager.removeViewImmediate(this);
        } catch (Exception e) {
            // ignore this exception
        }
    }
}
