/*
 * Shows a self-upgrade overlay for a wealth (type 1), charm (type 2) or noble (type 3) level, and
 * then leads on to the reward dialog. bind stores the event and picks the matching show method.
 * Wealth and charm share one panel through showUpgrade: it fades in, fades out after 4 seconds,
 * and the end of fadeOut removes the view and calls onConfirm. The noble path plays an upgrade PAG
 * and reveals its content after 1.5 seconds; it closes only through the confirm button. Whenever a
 * level's resources are missing, the overlay removes itself and posts ShowNobleEvent.
 */
package app.banner;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import io.reactivex.functions.Consumer;

import app.binding.SelfLevelAnimBinding;
import level.CharmLevel;
import app.config2.ConfigUtils;
import app.level.LevelManager;
import app.level2.LevelData;
import app.reward.NobleRewardDialog;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.Logger;
import app.util.PagUtil;
import app.util.RoomNavigator;
import app.util.StoragePaths;

import com.branebex.kuoquan.R;

import app.room.event.AnimationEvent;

import androidx.annotation.NonNull;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import app.event.ShowNobleEvent;
import app.level.model.LevelItem;

/**
 * Registers itself as the click Consumer for the confirm and see buttons, and dispatches taps by
 * view id in accept.
 */
public class NobleAnimView extends FrameLayout implements Consumer<View> {
    public static final String TAG = "SelfNobleAnimView_";
    public static final int ANIM_DURATION = 600;

    public SelfLevelAnimBinding binding;
    /**
     * Heading passed to NobleRewardDialog. Each show method sets it: a fixed label for wealth and
     * charm, the level name for noble.
     */
    public String title;

    public AlphaAnimation fadeIn;
    public AlphaAnimation fadeOut;
    /**
     * Null until bind runs. onConfirm uses it to choose between opening the reward dialog and
     * posting ShowNobleEvent.
     */
    public AnimationEvent info;

    public NobleAnimView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            // Opens the web page whose address is the "nobility" config value; the overlay stays
            // open.
            case R.id.tv_see:
                RoomNavigator.openWebView(getContext(),
                        ConfigUtils.getConfigValue("nobility"));
                break;
            // Confirm removes the overlay first and then calls onConfirm, so the reward dialog is
            // shown without the overlay behind it.
            case R.id.tv_confirm:
                dismiss();
                onConfirm();
                break;
        }
    }

    /**
     * Removes this overlay from the window immediately, swallowing any exception so that repeated
     * calls from the button, the fade-out and the show paths are harmless.
     */
    public void dismiss() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        try {
            wm.removeViewImmediate(this);
        } catch (Exception e) {

        }
    }

    public final void initAnimations() {
        fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeIn.setDuration(ANIM_DURATION);

        fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeOut.setDuration(ANIM_DURATION);
        // When the wealth or charm panel finishes fading out, the overlay is removed and onConfirm
        // runs, just as with a tap on confirm.
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
                onConfirm();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public final void initView(Context context) {
        binding = SelfLevelAnimBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
        ClickUtils.addClickListener(binding.tvConfirm, this);
        ClickUtils.addClickListener(binding.tvSee, this);
        initAnimations();
        // The PAG view is configured once here; the file it plays is chosen later in
        // showNobleLevel.
        PagUtil.setupView(binding.pagView, 1);
    }

    /**
     * With a bound event, opens NobleRewardDialog with the current title and the event's rewards.
     * Without one, it posts ShowNobleEvent instead.
     */
    public final void onConfirm() {
        if (info != null) {
            new NobleRewardDialog(getContext()).showRewards(title, info.rewards);
        } else {
            EventBus.getDefault().post(new ShowNobleEvent());
        }
    }

    public void bind(AnimationEvent item) {
        this.info = item;
        // Any type other than 1 to 3 leaves the overlay without content.
        switch (item.type) {
            case 1:
                showWealthLevel(item);
                break;
            case 2:
                showCharmLevel(item);
                break;
            case 3:
                showNobleLevel(item);
                break;
            default:
                break;
        }
    }

    /**
     * The charm level's icon URL is used as a file name inside the level directory. If it is
     * empty, the overlay removes itself, posts ShowNobleEvent, logs an error and returns.
     */
    public final void showCharmLevel(AnimationEvent item) {
        CharmLevel charmLevel = LevelManager.getInstance().getCharmLevel(item.level);
        if (TextUtils.isEmpty(charmLevel.getIconUrl())) {
            dismiss();
            EventBus.getDefault().post(new ShowNobleEvent());
            Logger.e(TAG, "魅力等级资源为空");
            return;
        }

        title = "魅力等级";
        // Builds two-colour text. The 11-character prefix (including its trailing space) is
        // spanned white over 0–11; start then marks 11, and the formatted level text from 11 to
        // the end gets the room text colour.
        SpannableStringBuilder s = new SpannableStringBuilder();
        s.append("恭喜你魅力等级提升到 ");
        s.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = s.length();
        s.append(String.format(AppUtils.getStringRes(R.string.level_d), item.level));
        s.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_room_text)), start, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        showUpgrade(R.mipmap.bg_charm_upgrade, s, new File(StoragePaths.getLevelDir(), charmLevel.getIconUrl()));
    }

    /**
     * Mirrors showCharmLevel, but uses the wealth background file name both as the check for
     * present resources and as the icon.
     */
    public final void showWealthLevel(AnimationEvent item) {
        LevelItem wealthLevel = LevelManager.getInstance().getWealthLevel(item.level);
        if (TextUtils.isEmpty(wealthLevel.getWealthBgFileName())) {
            dismiss();
            EventBus.getDefault().post(new ShowNobleEvent());
            Logger.e(TAG, "财富等级资源为空");
            return;
        }
        title = "财富等级";
        SpannableStringBuilder s = new SpannableStringBuilder();
        s.append("恭喜你财富等级提升到 ");
        s.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = s.length();
        s.append(String.format(AppUtils.getStringRes(R.string.level_d), item.level));
        s.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_room_text)), start, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        showUpgrade(R.mipmap.bg_wealth_upgrade, s, new File(StoragePaths.getLevelDir(), wealthLevel.getWealthBgFileName()));
    }

    /**
     * Shows the wealth/charm panel and hides the noble container, then applies the given
     * background, text and icon file before fading the panel in.
     */
    public final void showUpgrade(int levelBackground, SpannableStringBuilder desc, File icon) {
        binding.llWealthCharmUpgrade.setVisibility(View.VISIBLE);
        binding.nobleContainer.setVisibility(View.GONE);

        binding.llWealthCharmUpgrade.setBackgroundResource(levelBackground);
        binding.tvWealthCharmDesc.setText(desc);
        ImageLoader2.loadFile(binding.ivWealthCharmIcon, icon);

        binding.llWealthCharmUpgrade.startAnimation(fadeIn);
        // After 4 seconds the panel fades out, and fadeOut's listener then closes the overlay and
        // calls onConfirm. If binding is null at that point, the overlay is removed and
        // ShowNobleEvent is posted directly.
        binding.llWealthCharmUpgrade.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding == null) {
                    dismiss();
                    EventBus.getDefault().post(new ShowNobleEvent());
                } else {
                    binding.llWealthCharmUpgrade.startAnimation(fadeOut);
                }

            }
        }, 4000);
    }

    /**
     * Uses the noble level's name both as the check for present resources and as the title. It
     * switches to the noble container and plays that level's upgrade PAG from the level directory.
     */
    public final void showNobleLevel(AnimationEvent item) {
        LevelData nobleLevel = LevelManager.getInstance().getNobleLevel(item.level);
        if (TextUtils.isEmpty(nobleLevel.getLevelName())) {
            dismiss();
            EventBus.getDefault().post(new ShowNobleEvent());
            Logger.e(TAG, "贵族等级资源为空");
            return;
        }

        title = nobleLevel.getLevelName();
        binding.llWealthCharmUpgrade.setVisibility(View.GONE);
        binding.nobleContainer.setVisibility(View.VISIBLE);
        File levelPag = new File(StoragePaths.getLevelDir(), nobleLevel.getUpgradePag());
        // A missing PAG file removes the overlay and posts ShowNobleEvent.
        if (levelPag.exists()) {
            PagUtil.playFromPath(binding.pagView, levelPag.getPath());
            binding.tvDesc.setText(String.format(AppUtils.getStringRes(R.string.self_noble_upgrade_desc), nobleLevel.getLevelName()));
            // 1.5 seconds into the PAG, the noble content is made visible and faded in. If the
            // binding or content view is missing, the overlay is just removed.
            binding.pagView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (binding == null || binding.llNobleContent == null) {
                        dismiss();
                        return;
                    }
                    binding.llNobleContent.setVisibility(View.VISIBLE);
                    binding.llNobleContent.startAnimation(fadeIn);
                }
            }, 1500);
        } else {
            dismiss();
            EventBus.getDefault().post(new ShowNobleEvent());
        }
    }
}
