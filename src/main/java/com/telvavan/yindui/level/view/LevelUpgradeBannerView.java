/*
 * Renders a top banner announcing another user's level change, in one of two layouts chosen at
 * construction: type 3 gets the noble layout and any other type gets the wealth layout. bind casts
 * the banner data to LevelUpgradeData and fills only types 1 and 3, using the level's config and
 * local asset files. It returns false when nothing could be bound. The first measure pass starts a
 * slide-down and fade-in. hide either removes the view from the WindowManager at once, or plays
 * the reverse animation and removes the view 400 ms later.
 */
package com.telvavan.yindui.level.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import banner.BannerHelper;

import bean.BannerData;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.yindui.R;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.push.banner.view.BaseTopBannerView;
import com.telvavan.yindui.lantaren.view.MarqueeTextView;

import java.io.File;

import levelconfig.LevelConfigManager;

import model.LevelUpgradeData;

import noble.NobleLevelConfig;

import org.libpag.PAGView;

import utils.DimenUtils;
import utils.FileUtils;
import utils.ImageUtils;
import utils.PagUtils;
import utils.ResUtils;

import wealth.WealthLevelConfig;

public class LevelUpgradeBannerView extends BaseTopBannerView implements BannerHelper.Callback {

    /**
     * Duration in ms of both the entrance and exit animations, and also the delay before removal
     * in an animated hide.
     */
    public static final  long        ANIM_DURATION = 400L;
    /**
     * 3 selects the noble layout and binding and 1 selects the wealth binding; set once in the
     * constructor, then read by initView, bindByType, onMeasure and hide.
     */
    public               int         bannerType;
    /**
     * Set on the first onMeasure so the entrance animation runs only once, even though measuring
     * repeats.
     */
    private              boolean     entranceAnimated;
    @BindView(R.id.iv_noble_banner_bg)
    public ImageView                 ivBannerBg;
    @BindView(R.id.pag_noble_banner)
    public PAGView                   pagNobleBanner;
    @BindView(R.id.tv_noble_desc)
    public MarqueeTextView           tvDesc;
    @BindView(R.id.pag_wealth_bg)
    public PAGView                   pagWealthBg;
    @BindView(R.id.iv_wealth_icon)
    public ImageView                 ivWealthIcon;
    @BindView(R.id.tv_wealth_name)
    public FontTextView              tvWealthName;
    @BindView(R.id.tv_wealth_desc)
    public FontTextView              tvWealthDesc;
    @BindView(R.id.fl_container)
    public FrameLayout               flContainer;
    @BindView(R.id.rl_noble_container)
    public RelativeLayout            rlNobleContainer;
    @BindView(R.id.fl_wealth_container)
    public FrameLayout               flWealthContainer;

    public LevelUpgradeBannerView(@NonNull Context context, int type) {
        super(context);
        this.bannerType = type;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater  inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated against this view for its layout params but attached by the addView below;
        // ButterKnife binds the fields against the inflated root.
        View view     = inflater.inflate(R.layout.view_level_upgrade_banner, this, false);
        ButterKnife.bind(this, view);
        addView(view);
        //贵族
        if (bannerType == 3) {
            PagUtils.setRepeatCount(pagNobleBanner, -1);
            flWealthContainer.setVisibility(View.GONE);
            rlNobleContainer.setVisibility(View.VISIBLE);
        } else {//财富
            PagUtils.setRepeatCount(pagWealthBg, -1);
            flWealthContainer.setVisibility(View.VISIBLE);
            rlNobleContainer.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean bind(BannerData data) {
        // Depends on the data being a LevelUpgradeData; any other BannerData subtype makes this
        // cast throw ClassCastException.
        return bindByType((LevelUpgradeData) data);
    }

    public boolean bindByType(LevelUpgradeData data) {
        // Type 1 maps to the wealth binding and 3 to noble; any other type binds nothing and
        // returns false without hiding the view.
        switch (bannerType) {
            case 1:
                return bindWealthBanner(data);
            case 3:
                return bindNobleBanner(data);
            default:
                return false;
        }
    }

    private boolean bindWealthBanner(LevelUpgradeData data) {
        WealthLevelConfig config = LevelConfigManager.getInstance().getWealthConfig(data.level);
        // Without an icon file name or a user the banner is removed at once, and false tells the
        // caller nothing was bound.
        if (TextUtils.isEmpty(config.getIconFileName()) || data.user == null) {
            hide(true);
            return false;
        }
        // The background animation comes from a bundled asset, while the icon below is read from
        // the config file directory.
        PagUtils.loadAsset(pagWealthBg, "bg_wealth_upgrade_banner.pag");
        SpannableStringBuilder tvNameBuilder = new SpannableStringBuilder();
        tvNameBuilder.append("太壕了~恭喜");
        // Two coloured runs: the fixed prefix in white from 0 to its length, then a space plus the
        // nickname in room_text_color to the end. Worked: the prefix is 6 chars, so a nickname
        // "Abc" gets the span 6 to 10.
        tvNameBuilder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_ffffff)), 0,
                tvNameBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int length = tvNameBuilder.length();
        tvNameBuilder.append(" ").append(data.user.getNickName());
        tvNameBuilder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.room_text_color)), length,
                tvNameBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWealthName.setText(tvNameBuilder);

        SpannableStringBuilder tvDescBuilder = new SpannableStringBuilder();
        tvDescBuilder.append("财富等级提升到");
        tvDescBuilder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_ffffff)), 0,
                tvDescBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int length1 = tvDescBuilder.length();
        // The level number is formatted through the level_d string resource and coloured like the
        // nickname.
        tvDescBuilder.append(" ").append(String.format(ResUtils.getString(R.string.level_d), data.level));
        tvDescBuilder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.room_text_color)), length1,
                tvDescBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWealthDesc.setText(tvDescBuilder);
        ImageUtils.loadFileImage(ivWealthIcon, new File(FileUtils.getDir(), config.getIconFileName()));
        return true;
    }

    private boolean bindNobleBanner(LevelUpgradeData data) {
        NobleLevelConfig config = LevelConfigManager.getInstance().getNobleConfig(data.level);
        // For the noble type an empty config name, rather than an icon, decides that the level's
        // assets are unavailable; that case, or a missing user, removes the banner at once.
        if (TextUtils.isEmpty(config.getName()) || data.user == null) {
            hide(true);
            return false;
        }
        SpannableStringBuilder builder;
        // Type 1 gets the promotion wording; any other type gets the kept-level wording, which
        // ends with an extra suffix.
        if (data.type == 1) {
            builder = buildNobleText(data, config);
        } else {
            builder = buildGuardNobleText(data, config);
        }
        tvDesc.setText(builder);

        File pagFile = new File(FileUtils.getDir(), config.getPagFileName());
        // When the PAG file is present it replaces the static background, and INVISIBLE keeps the
        // hidden view's space in the layout. Otherwise the PAG view is stopped, and the background
        // image is loaded only if its file exists; if not, the image view is left unchanged.
        if (pagFile.exists()) {
            ivBannerBg.setVisibility(View.INVISIBLE);
            pagNobleBanner.setVisibility(View.VISIBLE);
            PagUtils.play(pagNobleBanner, pagFile.getPath());
        } else {
            ivBannerBg.setVisibility(View.VISIBLE);
            pagNobleBanner.setVisibility(View.INVISIBLE);
            PagUtils.stop(pagNobleBanner);
            File bgImage = new File(FileUtils.getDir(), config.getBgImageName());
            if (bgImage.exists()) {
                ImageUtils.loadFile(ivBannerBg, bgImage);
            }
        }
        return true;
    }

    /**
     * Four runs in alternating colours: fixed words in room_text_color, the nickname and the noble
     * name in white. Example with nickname "Abc" and name "Xyz": "恭喜" spans 0–2, " Abc " spans
     * 2–7, "成为贵族" spans 7–11 and " Xyz" spans 11–15.
     */
    private SpannableStringBuilder buildNobleText(LevelUpgradeData data, NobleLevelConfig config) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("恭喜");
        builder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.room_text_color)), 0, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int length1 = builder.length();
        builder.append(" ").append(data.user.getNickName()).append(" ");
        builder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_ffffff)), length1, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int length2 = builder.length();
        builder.append("成为贵族");
        builder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.room_text_color)), length2, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int length3 = builder.length();
        builder.append(" ").append(config.getName());
        builder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_ffffff)), length3, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Same colour pattern as buildNobleText with different wording, plus a fifth room_text_color
     * run for the closing suffix.
     */
    private SpannableStringBuilder buildGuardNobleText(LevelUpgradeData data, NobleLevelConfig config) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("恭喜");
        builder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.room_text_color)), 0, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int length1 = builder.length();
        builder.append(" ").append(data.user.getNickName()).append(" ");
        builder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_ffffff)), length1, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int length2 = builder.length();
        builder.append("保级贵族");
        builder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.room_text_color)), length2, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int length3 = builder.length();
        builder.append(" ").append(config.getName());
        builder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_ffffff)), length3, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int length4 = builder.length();
        builder.append("成功");
        builder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.room_text_color)), length4, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // onMeasure runs on every layout pass; the flag starts the entrance once, on the first
        // pass, when a measured height is available to start from.
        if (entranceAnimated) {
            return;
        }
        entranceAnimated = true;
        ObjectAnimator translationYAnimator;
        if (bannerType == 3) {
            // Slides the visible container from a full banner height above to 5 dp above its
            // resting place, overshooting slightly at the end. For example, a 200 px tall banner
            // starts at -200 and settles at -5 dp.
            translationYAnimator = ObjectAnimator.ofFloat(rlNobleContainer, "translationY",
                    -getMeasuredHeight(), -DimenUtils.dp(5));
        } else {
            translationYAnimator = ObjectAnimator.ofFloat(flWealthContainer, "translationY",
                    -getMeasuredHeight(), -DimenUtils.dp(5));
        }
        translationYAnimator.setInterpolator(new OvershootInterpolator());
        translationYAnimator.setDuration(ANIM_DURATION);
        // The fade targets the outer container, which holds either layout, and runs alongside the
        // slide for the same 400 ms.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(flContainer, "alpha", 0, 1f);
        alphaAnimator.setDuration(ANIM_DURATION);
        translationYAnimator.start();
        alphaAnimator.start();
    }

    @Override
    public void onClick(View v) {
        // A tap removes the banner at once, skipping the exit animation.
        hide(true);
    }

    @Override
    public void onEvent(View v, Boolean e) {
    }

    @Override
    public boolean isDismissible() {
        return true;
    }

    @Override
    public long getPlayTime() {
        // Fixed play time in ms for both banner types.
        return 5000;
    }

    @Override
    public void hide(boolean immediately) {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (immediately) {
            try {
                // removeViewImmediate throws if the view is not attached to this WindowManager;
                // the exception is swallowed, so repeated or early hides do nothing more.
                windowManager.removeViewImmediate(this);
            } catch (Exception e) {
                // ignore this exception
            }
        } else {
            flContainer.setClickable(false);
            ObjectAnimator translationYAnimator;
            if (bannerType == 3) {
                // Reverse of the entrance: from 5 dp above rest to a full height above, with an
                // anticipating ease at the start and an overshoot at the end.
                translationYAnimator = ObjectAnimator.ofFloat(rlNobleContainer, "translationY",
                        -DimenUtils.dp(5), -getMeasuredHeight());
            } else {
                translationYAnimator = ObjectAnimator.ofFloat(flWealthContainer, "translationY",
                        -DimenUtils.dp(5), -getMeasuredHeight());
            }
            translationYAnimator.setInterpolator(new AnticipateOvershootInterpolator());
            translationYAnimator.setDuration(ANIM_DURATION);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(flContainer, "alpha", 1f, 0);
            alphaAnimator.setDuration(ANIM_DURATION);
            translationYAnimator.start();
            alphaAnimator.start();
            // Removal waits for the animation's duration, and the attached check skips a view
            // already removed in the meantime, for example by an immediate hide. new Handler()
            // binds to the calling thread's Looper, so an animated hide must be called on a thread
            // that has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAttachedToWindow()) {
                        try {
                            windowManager.removeViewImmediate(LevelUpgradeBannerView.this);
                        } catch (Exception e) {
                            // ignore this exception
                        }
                    }
                }
            }, ANIM_DURATION);
        }
    }
}
