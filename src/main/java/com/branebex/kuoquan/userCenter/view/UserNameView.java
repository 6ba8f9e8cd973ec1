/*
 * Shows a nickname with an optional noble nameplate (a PAG animation or a still image), wealth and
 * charm level badges, and a VIP icon, all reached through one inflated UserNameBinding. initView
 * reads the XML attributes once. After that, setNameInfo or setNameForId, setLevels and
 * setLevelBadge fill the parts. The textSize and textColor read at inflation are reused later to
 * size icons and to restore the default colour. Two nickname text views exist, and showMainText
 * and showSubText switch which one is visible.
 */
package com.branebex.kuoquan.userCenter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import app.level.LevelManager;
import app.util.AppUtils;
import app.util.ColorUtils;
import app.util.ImageLoader2;
import app.util.PagUtil;
import app.util.StoragePaths;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import app.binding.UserNameBinding;

import app.level2.LevelData;

/**
 * 用户名view
 */
public class UserNameView extends FrameLayout {
    /**
     * Icons are square, with side textSize * SIZE_SCALE; for example a 24px name gives a 36px
     * icon.
     */
    public static final float SIZE_SCALE = 1.5f;
    public UserNameBinding binding;
    public boolean showAvatar;
    public boolean showCharm;
    public boolean showWealth;
    /**
     * Default nickname colour; setText and setNameInfo fall back to it when no role colour
     * applies, and setDefaultColor replaces it.
     */
    public int textColor;
    public int textSize;
    public boolean showBadge;
    /**
     * When false, setNameInfo ignores the level's nickname colour; starts true so it holds when no
     * attributes are given.
     */
    public boolean useRoleColor = true;

    public UserNameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public UserNameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public UserNameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * Called from every constructor; the binding is inflated first because every later step
     * reaches the children through it.
     */
    public final void initView(Context context, @Nullable AttributeSet attrs) {
        binding = UserNameBinding.inflate(LayoutInflater.from(context), this, true);

        // Without attributes, showAvatar, showBadge, textSize and textColor keep their Java
        // defaults of false and 0.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserNameView);
            showAvatar = typedArray.getBoolean(R.styleable.UserNameView_showAvatar, true);
            showCharm = typedArray.getBoolean(R.styleable.UserNameView_showCharm, false);
            showWealth = typedArray.getBoolean(R.styleable.UserNameView_showWealth, false);
            showBadge = typedArray.getBoolean(R.styleable.UserNameView_showBadge, false);
            useRoleColor = typedArray.getBoolean(R.styleable.UserNameView_useRoleColor, true);
            // getDimension returns pixels already converted from the XML unit; the 12.0f default
            // is taken as 12px and the cast drops any fraction.
            textSize = (int) typedArray.getDimension(R.styleable.UserNameView_nameTextSize, 12.0f);
            textColor = typedArray.getColor(R.styleable.UserNameView_nameTextColor,
                    AppUtils.getColor2(R.color.c_text_main_color));
            typedArray.recycle();
        }

        // Charm and wealth badges start hidden whatever the XML says; only setShowCharm and
        // setShowWealth turn them on.
        showCharm = false;
        showWealth = false;

        binding.tvNickNameCustom.setTextColor(textColor);
        // COMPLEX_UNIT_PX matches the pixel value read above, so the size is not scaled a second
        // time.
        binding.tvNickNameCustom.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        if (showAvatar) {
            applyIconSize(binding.flNobleNameplate);
        } else {
            binding.flNobleNameplate.setVisibility(GONE);
        }
        toggleBadge(showCharm, binding.flCharmNameplate, binding.tvCharmLevelName);
        toggleBadge(showWealth, binding.flWealthNameplate, binding.tvWealthLevelName);

        PagUtil.setupView(binding.pagView, -1);

    }

    /**
     * The cast requires the icon's parent to be a LinearLayout and throws ClassCastException
     * otherwise; only width and height are changed.
     */
    public final void applyIconSize(View icon) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) icon.getLayoutParams();
        int iconSize = (int) (textSize * SIZE_SCALE);
        layoutParams.width = iconSize;
        layoutParams.height = iconSize;
        icon.setLayoutParams(layoutParams);
    }

    public void setTextPair(String text1, String text2, String text3) {
        binding.tvNickNameCustomSt.setColors(text1, text2, text3);
    }

    public void setNameForId(CharSequence name, int levelId) {
        LevelData levelData = LevelManager.getInstance().getNobleLevel(levelId);
        setNameInfo(name, levelData);
    }

    /**
     * A level with an empty name falls back to setText, which hides all nameplates and uses the
     * default colour. Otherwise the nameplate first tries the PAG file in the level directory,
     * then the still image. If neither file exists, the frame is hidden.
     */
    public void setNameInfo(CharSequence name, LevelData level) {
        if (TextUtils.isEmpty(level.getLevelName())) {
            setText(name);
            return;
        }

        if (useRoleColor && !TextUtils.isEmpty(level.getNickColor())) {
            binding.tvNickNameCustom.setTextColor(ColorUtils.parseColor(level.getNickColor()));
        } else {
            binding.tvNickNameCustom.setTextColor(textColor);
        }

        if (showAvatar) {
            binding.flNobleNameplate.setVisibility(View.VISIBLE);
            // isFile() is false both for a missing file and for a directory, so either case moves
            // on to the image fallback.
            File pagFile = new File(StoragePaths.getLevelDir(), level.getNameplatePag());
            if (pagFile.isFile()) {
                binding.ivNobleNameplate.setVisibility(View.INVISIBLE);
                binding.pagView.setVisibility(View.VISIBLE);

                PagUtil.playFromPath(binding.pagView, pagFile.getPath());
            } else {
                binding.ivNobleNameplate.setVisibility(View.VISIBLE);
                binding.pagView.setVisibility(View.INVISIBLE);
                // Clears the PAG view when the still image is used, since the same view may still
                // hold an animation from an earlier call.
                PagUtil.resetView(binding.pagView);

                File nameplateImage = new File(StoragePaths.getLevelDir(), level.getNameplateImage());
                if (nameplateImage.isFile()) {
                    ImageLoader2.loadFile(binding.ivNobleNameplate, nameplateImage);
                } else {
                    binding.flNobleNameplate.setVisibility(GONE);
                }
            }
        } else {
            binding.flNobleNameplate.setVisibility(GONE);
        }

        // The name is set last, after the colour, on the main nickname view only.
        binding.tvNickNameCustom.setText(name);
    }

    public void showMainText() {
        binding.tvNickNameCustom.setVisibility(View.VISIBLE);
        binding.tvNickNameCustomSt.setVisibility(View.GONE);
    }

    public void setDefaultColor(int color) {
        textColor = color;
        binding.tvNickNameCustom.setTextColor(color);
        binding.tvNickNameCustomSt.setTextColor(color);
    }

    /**
     * The VIP icon shows only when showBadge is set, isVip is true and vipLev is non-zero; every
     * other case hides it.
     */
    public void setLevelBadge(int resId, boolean isVip, int vipLev) {
        if (showBadge && isVip && vipLev != 0) {
            AppUtils.showGoodsIcon(binding.ivVipIcon, resId, true, vipLev);
        } else {
            binding.ivVipIcon.setVisibility(GONE);
        }
    }

    /**
     * Plain-name mode: puts the same text and default colour on both nickname views, so either one
     * can be shown afterwards.
     */
    public void setText(CharSequence text) {
        binding.flWealthNameplate.setVisibility(GONE);
        binding.flCharmNameplate.setVisibility(GONE);
        binding.flNobleNameplate.setVisibility(GONE);

        binding.tvNickNameCustom.setText(text);
        binding.tvNickNameCustomSt.setText(text);
        binding.tvNickNameCustom.setTextColor(textColor);
        binding.tvNickNameCustomSt.setTextColor(textColor);
    }

    public void showSubText() {
        binding.tvNickNameCustom.setVisibility(View.GONE);
        binding.tvNickNameCustomSt.setVisibility(View.VISIBLE);
    }

    public void setTextStyle(int style) {
        binding.tvNickNameCustom.setTypeface(Typeface.defaultFromStyle(style));
    }

    public void setShowCharm(boolean showCharm) {
        this.showCharm = showCharm;
        toggleBadge(showCharm, binding.flCharmNameplate, binding.tvCharmLevelName);
    }

    public void setShowWealth(boolean showWealth) {
        this.showWealth = showWealth;
        toggleBadge(showWealth, binding.flWealthNameplate, binding.tvWealthLevelName);
    }

    /**
     * Badge text is half the name size, e.g. 12px for a 24px name. Showing only resizes the frame;
     * setLevels makes it visible.
     */
    public final void toggleBadge(boolean isShow, FrameLayout iconLayout, TextView badge) {
        if (isShow) {
            applyIconSize(iconLayout);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * 0.5f);
        } else {
            iconLayout.setVisibility(GONE);
        }
    }

    /**
     * Fills the wealth and charm badges with the given levels. Each badge shows only while its
     * setShowWealth or setShowCharm flag is on.
     */
    public void setLevels(int wealthLevel, int charmLevel) {
        if (showWealth) {
            binding.flWealthNameplate.setVisibility(VISIBLE);
            binding.tvWealthLevelName.setText(String.valueOf(wealthLevel));
            // The wealth icon is a local file in the level directory and is skipped when the level
            // has no icon name; the charm icon is loaded from its URL as given.
            String icon = LevelManager.getInstance().getWealthLevel(wealthLevel).getIconFile();
            if (!TextUtils.isEmpty(icon)) {
                ImageLoader2.loadImage(binding.ivWealthNameplate, new File(StoragePaths.getLevelDir(), icon));
            }
        }
        if (showCharm) {
            binding.flCharmNameplate.setVisibility(VISIBLE);
            binding.tvCharmLevelName.setText(String.valueOf(charmLevel));
            ImageLoader2.loadImage(binding.ivCharmNameplate, LevelManager.getInstance().getCharmLevel(charmLevel).getIconUrl());
        }
    }

    public void onLayoutChanged(int levelLayout, int nameWidth) {
    }

    /**
     * Reads only the main nickname view, not the secondary one.
     */
    public String getText() {
        return binding.tvNickNameCustom.getText().toString();
    }
}
