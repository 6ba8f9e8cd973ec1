package com.branebex.kuoquan.level.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branebex.kuoquan.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.binding.RoomLevelAnimBinding;
import app.config2.ConfigUtils;
import app.level.LevelManager;
import app.level.LevelUtils;
import app.level.model.LevelItem;
import app.level2.LevelData;
import app.util.AppUtils;
import app.util.ImageLoader2;
import app.util.PagUtil;
import app.util.StoragePaths;
import level.CharmLevel;
import user.model.UserLevelMessage;

/**
 * Room notice of a user's level-up: a wealth or charm card (levelType 1 or 2) or the noble card
 * with its nameplate (levelType 3). Messages are shown one after another; each card fades in,
 * stays 4 s and fades out.
 */
public class RoomLevelAnimView extends FrameLayout {
    public static final long SHOW_DURATION = 4000;
    public static final long FADE_DURATION = 600;

    public RoomLevelAnimBinding binding;
    public final List<UserLevelMessage> pending = new ArrayList<>();
    public boolean playing;

    public RoomLevelAnimView(@NonNull Context context) {
        this(context, null);
    }

    public RoomLevelAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomLevelAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = RoomLevelAnimBinding.inflate(LayoutInflater.from(context), this, true);
        binding.rootLayout.setVisibility(GONE);
    }

    /**
     * Queues the message; it plays at once when nothing else is showing.
     */
    public void play(UserLevelMessage message) {
        if (message == null || message.userInfo == null) {
            return;
        }
        pending.add(message);
        if (!playing) {
            playNext();
        }
    }

    public final void playNext() {
        if (pending.isEmpty()) {
            playing = false;
            binding.rootLayout.setVisibility(GONE);
            return;
        }
        playing = true;
        UserLevelMessage message = pending.remove(0);
        boolean shown = message.levelType == 3 ? showNoble(message) : showWealthCharm(message);
        if (!shown) {
            playNext();
            return;
        }
        binding.rootLayout.setVisibility(VISIBLE);
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(FADE_DURATION);
        binding.rootLayout.startAnimation(fadeIn);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
                fadeOut.setDuration(FADE_DURATION);
                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.rootLayout.setVisibility(GONE);
                        PagUtil.resetView(binding.pagView);
                        PagUtil.resetView(binding.protectedNameplatePag);
                        playNext();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                binding.rootLayout.startAnimation(fadeOut);
            }
        }, SHOW_DURATION);
    }

    /**
     * Wealth (1) or charm (2) card: avatar, name, "升至 Lv.n" and the level icon. False when the
     * level has no icon.
     */
    public final boolean showWealthCharm(UserLevelMessage message) {
        String icon;
        String title;
        if (message.levelType == LevelUtils.TYPE_WEALTH) {
            LevelItem item = LevelManager.getInstance().getWealthLevel(message.level);
            icon = item == null || TextUtils.isEmpty(item.getIconFile()) ? null : new File(StoragePaths.getLevelDir(), item.getIconFile()).getPath();
            title = "财富等级提升到 ";
        } else {
            CharmLevel item = LevelManager.getInstance().getCharmLevel(message.level);
            icon = item == null ? null : item.getIconUrl();
            title = "魅力等级提升到 ";
        }
        if (TextUtils.isEmpty(icon)) {
            return false;
        }
        binding.nobleProtected.setVisibility(GONE);
        binding.upgradeContainer.setVisibility(GONE);
        binding.wealthCharmUpgrade.setVisibility(VISIBLE);
        binding.wealthCharmUpgrade.setBackgroundResource(message.levelType == LevelUtils.TYPE_WEALTH
                ? R.mipmap.bg_wealth_upgrade : R.mipmap.bg_charm_upgrade);
        ImageLoader2.loadImage(binding.wealthCharmUpgradePic, ConfigUtils.toThumbnailUrl(message.userInfo.getHeadPic()), R.mipmap.ic_pic_default_oval);
        binding.wealthCharmUpgradeName.setText(message.userInfo.getNickName());
        SpannableStringBuilder builder = new SpannableStringBuilder(title);
        int start = builder.length();
        builder.append(String.format(AppUtils.getStringRes(R.string.level_d), message.level));
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.room_text_color)), start, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.wealthCharmDesc.setText(builder);
        ImageLoader2.loadImage(binding.wealthCharmIcon, icon.startsWith("/") ? new File(icon) : icon);
        return true;
    }

    /**
     * Noble card: upgrade animation, avatar, name, "成为 xx" and the nameplate (PAG when the file
     * is there, else the image). False when the level has no name.
     */
    public final boolean showNoble(UserLevelMessage message) {
        LevelData level = LevelManager.getInstance().getNobleLevel(message.level);
        if (level == null || TextUtils.isEmpty(level.getLevelName())) {
            return false;
        }
        binding.wealthCharmUpgrade.setVisibility(GONE);
        binding.nobleProtected.setVisibility(VISIBLE);
        binding.upgradeContainer.setVisibility(VISIBLE);
        ImageLoader2.loadImage(binding.protectedPic, ConfigUtils.toThumbnailUrl(message.userInfo.getHeadPic()), R.mipmap.ic_pic_default_oval);
        binding.protectedName.setText(message.userInfo.getNickName());
        binding.protectedDesc.setText(String.format(AppUtils.getStringRes(R.string.self_noble_upgrade_desc), level.getLevelName()));
        binding.upgradeDesc.setText(level.getLevelName());

        File upgradePag = TextUtils.isEmpty(level.getUpgradePag()) ? null : new File(StoragePaths.getLevelDir(), level.getUpgradePag());
        if (upgradePag != null && upgradePag.exists()) {
            binding.pagView.setVisibility(VISIBLE);
            PagUtil.playFromPath(binding.pagView, upgradePag.getPath());
        } else {
            binding.pagView.setVisibility(GONE);
        }

        File nameplatePag = TextUtils.isEmpty(level.getNameplatePag()) ? null : new File(StoragePaths.getLevelDir(), level.getNameplatePag());
        if (nameplatePag != null && nameplatePag.exists()) {
            binding.protectedNameplate.setVisibility(View.INVISIBLE);
            binding.protectedNameplatePag.setVisibility(VISIBLE);
            PagUtil.playFromPath(binding.protectedNameplatePag, nameplatePag.getPath());
        } else {
            binding.protectedNameplatePag.setVisibility(View.INVISIBLE);
            File image = TextUtils.isEmpty(level.getNameplateImage()) ? null : new File(StoragePaths.getLevelDir(), level.getNameplateImage());
            if (image != null && image.exists()) {
                binding.protectedNameplate.setVisibility(VISIBLE);
                ImageLoader2.loadFile(binding.protectedNameplate, image);
            } else {
                binding.protectedNameplate.setVisibility(GONE);
            }
        }
        return true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pending.clear();
        playing = false;
    }
}
