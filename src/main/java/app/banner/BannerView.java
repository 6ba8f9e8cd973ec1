/*
 * Shows a top banner for a user's level message in one of two layouts: bannerType 3 uses the noble
 * container with a PAG or image background, and any other value uses the wealth container. The
 * constructor inflates and configures the layout; bindData then casts the message and routes type
 * 1 to the wealth text and type 3 to the noble text. The entrance animation runs once per
 * attachment from onMeasure. dismiss either removes the view from its window at once, or plays the
 * reverse animation and removes the view after ANIM_DURATION_MS.
 */
package app.banner;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;

import app.banner.callback.BannerCallbacks;
import app.binding.ViewLevelUpgradeBannerBinding;
import app.gift.LantaRenManager;
import app.level.LevelManager;
import app.level2.LevelData;
import app.level.model.LevelItem;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.PagUtil;
import app.util.RoomNavigator;
import app.util.ScreenUtils;
import app.util.StoragePaths;

import banner.BannerMessage;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.push.banner.view.BaseTopBannerView;

import io.reactivex.functions.Consumer;

import java.io.File;

import user.model.UserLevelMessage;

public class BannerView extends BaseTopBannerView implements BannerCallbacks.BannerListener {
    /**
     * Shared by the entrance and exit animations and also used as the delay before removal, so the
     * view leaves the window just as the exit fade reaches zero.
     */
    public static final long ANIM_DURATION_MS = 400;

    public ViewLevelUpgradeBannerBinding binding;
    /**
     * Value 3 selects the noble layout and 1 the wealth text; initView applies it to container
     * visibility only once, while the animations and binding read it each time.
     */
    public int bannerType;
    /**
     * True once the entrance animation has started for the current attachment, so repeated measure
     * passes do not restart it.
     */
    private boolean entranceStarted;

    public BannerView(@NonNull Context context, int bannerType) {
        super(context);
        this.bannerType = bannerType;
        initView(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reset so a banner that is attached again replays its entrance on the next measure pass.
        entranceStarted = false;
    }

    @Override
    public void dismiss(boolean immediately) {
        // Both removal paths use this WindowManager; exceptions from removeViewImmediate, for
        // instance when the view is no longer attached, are swallowed.
        final WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (immediately) {
            try {
                windowManager.removeViewImmediate(BannerView.this);
            } catch (Exception ignore) {
            }
            return;
        }
        // The container stops taking taps while the exit animation runs.
        binding.container.setClickable(false);
        ObjectAnimator translateAnim;
        if (bannerType == 3) {
            // The exit moves the visible container from its resting offset of -5 dp up by the full
            // measured height, the reverse of the entrance; with a 120 px banner it ends at -120
            // px, wholly above its own top edge.
            translateAnim = ObjectAnimator.ofFloat(binding.rlNobleContainer, "translationY", -ScreenUtils.dpToPx(5f), -getMeasuredHeight());
        } else {
            translateAnim = ObjectAnimator.ofFloat(binding.flWealthContainer, "translationY", -ScreenUtils.dpToPx(5f), -getMeasuredHeight());
        }
        translateAnim.setInterpolator(new AnticipateOvershootInterpolator());
        translateAnim.setDuration(ANIM_DURATION_MS);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(binding.container, "alpha", 1f, 0f);
        alphaAnim.setDuration(ANIM_DURATION_MS);
        translateAnim.start();
        alphaAnim.start();

        // The no-argument Handler posts on the calling thread's Looper, so a non-immediate dismiss
        // must come from a thread that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips removal when the view already left the window during the delay, for
                // example through dismiss(true).
                if (BannerView.this.isAttachedToWindow()) {
                    try {
                        windowManager.removeViewImmediate(BannerView.this);
                    } catch (Exception ignore) {
                    }
                }
            }
        }, ANIM_DURATION_MS);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The entrance animation starts on the first measure pass after attaching: a slide-in from
        // above to -5 dp and a fade-in.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (entranceStarted) {
            return;
        }
        entranceStarted = true;
        ObjectAnimator translateAnim;
        if (bannerType == 3) {
            // getMeasuredHeight is valid here because super.onMeasure has just run; starting at
            // minus that height places the container entirely above the view before it slides
            // down.
            translateAnim = ObjectAnimator.ofFloat(binding.rlNobleContainer, "translationY", -getMeasuredHeight(), -ScreenUtils.dpToPx(5f));
        } else {
            translateAnim = ObjectAnimator.ofFloat(binding.flWealthContainer, "translationY", -getMeasuredHeight(), -ScreenUtils.dpToPx(5f));
        }
        translateAnim.setInterpolator(new OvershootInterpolator());
        translateAnim.setDuration(ANIM_DURATION_MS);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(binding.container, "alpha", 0, 1);
        alphaAnim.setDuration(ANIM_DURATION_MS);
        translateAnim.start();
        alphaAnim.start();
    }

    @Override
    public long getPlayTime() {
        // Display time reported to the base banner, which auto-dismisses because isClosable
        // returns true.
        return 5000;
    }

    @Override
    public void onClose(View view) {
        // Closing through the listener removes the banner at once, without the exit animation.
        dismiss(true);
    }

    @Override
    public void onStateChanged(View view, Boolean position) {
    }

    @Override
    public boolean isClosable() {
        return true;
    }

    @Override
    public boolean bindData(BannerMessage message) {
        // Any other BannerMessage subtype makes this cast throw ClassCastException.
        return bindLevelMessage((UserLevelMessage) message);
    }

    public boolean bindLevelMessage(UserLevelMessage message) {
        // Unknown types return false without dismissing, unlike the failure paths inside each
        // binder, which remove the banner first.
        switch (bannerType) {
            case 1:
                return bindTypeOne(message);
            case 3:
                return bindTypeThree(message);
            default:
                return false;
        }
    }

    public final boolean bindTypeThree(UserLevelMessage message) {
        SpannableStringBuilder stringBuilder;
        LevelData levelData = LevelManager.getInstance().getNobleLevel(message.level);
        // Failing early here is what lets the text builders dereference message.userInfo without
        // their own null check.
        if (TextUtils.isEmpty(levelData.getLevelName()) || message.userInfo == null) {
            dismiss(true);
            return false;
        }
        // State 1 uses the wording for becoming noble; every other state uses the wording for
        // keeping the noble level.
        if (message.state == 1) {
            stringBuilder = buildBecomeNobleText(message, levelData);
        } else {
            stringBuilder = buildNobleSuccessText(message, levelData);
        }
        binding.tvDesc.setText(stringBuilder);
        // The animated PAG background is preferred. If its file is missing, the PAG view is hidden
        // and reset and the static image file is loaded instead; if that file is missing too, no
        // image is loaded but the bind still succeeds.
        File bannerBg = new File(StoragePaths.getLevelDir(), levelData.getNobleUpgradeBannerBgPag());
        if (bannerBg.exists()) {
            // INVISIBLE rather than GONE keeps both background views in the layout, so switching
            // between them does not resize the banner.
            binding.ivBannerBg.setVisibility(View.INVISIBLE);
            binding.pagNobleBanner.setVisibility(View.VISIBLE);
            PagUtil.playFromPath(binding.pagNobleBanner, bannerBg.getPath());
        } else {
            binding.ivBannerBg.setVisibility(View.VISIBLE);
            binding.pagNobleBanner.setVisibility(View.INVISIBLE);
            PagUtil.resetView(binding.pagNobleBanner);
            bannerBg = new File(StoragePaths.getLevelDir(), levelData.getNobleUpgradeBannerBg());
            if (bannerBg.exists()) {
                ImageLoader2.loadFile(binding.ivBannerBg, bannerBg);
            }
        }
        return true;
    }

    public final void initView(Context context) {
        binding = ViewLevelUpgradeBannerBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
        // Only the chosen layout's PAG view is set up and the other container is GONE; the
        // animations in onMeasure and dismiss move the container that is left visible here.
        if (bannerType == 3) {
            PagUtil.setupView(binding.pagNobleBanner, -1);
            binding.flWealthContainer.setVisibility(View.GONE);
            binding.rlNobleContainer.setVisibility(View.VISIBLE);
        } else {
            PagUtil.setupView(binding.pagWealthBg, -1);
            binding.flWealthContainer.setVisibility(View.VISIBLE);
            binding.rlNobleContainer.setVisibility(View.GONE);
        }
    }

    public final boolean bindTypeOne(final UserLevelMessage message) {
        LevelItem levelItem = LevelManager.getInstance().getWealthLevel(message.level);
        // An empty background file name or a missing user removes the banner and fails the bind.
        // Whether the file exists is not checked before playing.
        if (TextUtils.isEmpty(levelItem.getBgFileName()) || message.userInfo == null) {
            dismiss(true);
            return false;
        }
        File file = new File(StoragePaths.getLevelDir(), levelItem.getBgFileName());
        PagUtil.playFromPath(binding.pagWealthBg, file.getAbsolutePath());
        // The text is built piece by piece, and each span covers only the piece just appended. For
        // nickname abc and level name Lv5 it reads 恭喜 abc升级至Lv5, with 0..2 in white, 2..6 in the
        // room text color and 6..12 in white.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("恭喜");
        stringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)), 0, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = stringBuilder.length();
        stringBuilder.append(" ").append(message.userInfo.getNickName());
        stringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_room_text)), start, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = stringBuilder.length();
        stringBuilder.append("升级至").append(levelItem.getLevelName());
        stringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)), start, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvWealthDesc.setText(stringBuilder);

        // The go-to-room button shows only when the message names a room (roomId above zero) that
        // differs from the room id LantaRenManager currently holds.
        if (message.roomId > 0 && LantaRenManager.getInstance().getRoomId() != message.roomId) {
            binding.tvGoRoom.setVisibility(View.VISIBLE);
        } else {
            binding.tvGoRoom.setVisibility(View.GONE);
        }
        // The click handler is set whichever visibility was chosen above, and it captures this
        // message, so a tap enters the message's room.
        ClickUtils.click(binding.tvGoRoom, new Consumer<View>() {
            @Override
            public void accept(View t) throws Exception {
                RoomNavigator.enterRoomFromCurrentActivity(message.roomId);
            }
        });
        return true;
    }

    /**
     * Builds 恭喜 nickname 成为贵族 level name, with the fixed words in the room text color and the
     * nickname and level name in white, the reverse of the wealth banner's colouring; the spaces
     * around the nickname fall inside its white span.
     */
    public final SpannableStringBuilder buildBecomeNobleText(UserLevelMessage message, LevelData levelData) {
        SpannableStringBuilder stringBuilder;
        stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("恭喜");
        stringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_room_text)), 0, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = stringBuilder.length();
        stringBuilder.append(" ").append(message.userInfo.getNickName()).append(" ");
        stringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)), start, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = stringBuilder.length();
        stringBuilder.append("成为贵族");
        stringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_room_text)), start, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = stringBuilder.length();
        stringBuilder.append(" ").append(levelData.getLevelName());
        stringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)), start, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    /**
     * Same layout as the becoming-noble text, but with 保级贵族 in place of 成为贵族 and a trailing 成功
     * piece, giving five spans that alternate between the room text color and white.
     */
    public final SpannableStringBuilder buildNobleSuccessText(UserLevelMessage message, LevelData levelData) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("恭喜");
        stringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_room_text)), 0, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = stringBuilder.length();
        stringBuilder.append(" ").append(message.userInfo.getNickName()).append(" ");
        stringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)), start, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = stringBuilder.length();
        stringBuilder.append("保级贵族");
        stringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_room_text)), start, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = stringBuilder.length();
        stringBuilder.append(" ").append(levelData.getLevelName());
        stringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)), start, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = stringBuilder.length();
        stringBuilder.append("成功");
        stringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_room_text)), start, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }
}
