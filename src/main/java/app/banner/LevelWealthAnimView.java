/*
 * Shows a full-screen wealth-level upgrade overlay with a grid of reward boxes, and claims those
 * rewards when the gradient button is tapped. bind stores the event, and for type 1
 * showWealthLevel fills the level range, the description, the level artwork (a PAG animation or a
 * static image) and the reward grid, then fades the content in. After 20 seconds a timer removes
 * the overlay and posts ShowNobleEvent. Taps reach accept because the view registers itself as the
 * click Consumer. Each close path goes through dismiss, which removes the view from the
 * WindowManager and ignores failures.
 */
package app.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import io.reactivex.functions.Consumer;

import app.binding.ItemWealRewardContentBinding;
import app.binding.LevelWealthAnimBinding;
import app.dialog2.LoadingDialog;
import app.gift.RewardLevelManager;
import app.level.LevelManager;
import app.level.LevelUtils;
import app.recycler.AdapterContracts;
import app.util.ClickUtils;
import app.util.ScreenUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.Logger;
import app.util.NumberUtils;
import app.util.PagUtil;
import app.util.StoragePaths;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.common.bean.LevelItemBean;
import com.branebex.kuoquan.level.bean.NobleRewardInfo;

import app.room.event.AnimationEvent;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import observer.ResultObserver;
import app.event.ShowNobleEvent;
import app.level.model.LevelItem;

/**
 * Implements Consumer<View> so that the view itself can be passed to ClickUtils.addClickListener
 * for both clickable children; accept tells them apart by view id.
 */
public class LevelWealthAnimView extends FrameLayout implements Consumer<View> {

    public static final String TAG = "SelfLevelWealthAnimView_";
    /**
     * Length in milliseconds of both fadeIn and fadeOut.
     */
    public static final int ANIM_DURATION = 600;
    public LevelWealthAnimBinding binding;
    public AlphaAnimation fadeIn;
    public AlphaAnimation fadeOut;
    /**
     * Event last passed to bind. accept reads info.rewards, so bind must run before the claim
     * button can be tapped.
     */
    public AnimationEvent info;

    public LevelWealthAnimView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        // dismiss runs before fadeOut starts, so fadeOut's end calls dismiss on an already removed
        // view and that throw is swallowed there. The gradient button (bgView) claims the rewards;
        // the click area only closes the overlay.
        if (id == R.id.bg_view) {
            dismiss();
            // One level id string per reward entry, in list order. For example, entries for levels
            // 3 and 4 give ["3", "4"]; duplicate levels are kept.
            List<String> levelIds = new ArrayList<>();
            for (NobleRewardInfo item : info.rewards) {
                levelIds.add("" + item.level);
            }
            // The loading indicator is hidden again in both the error and the success callback of
            // the claim request.
            LoadingDialog.showLoading();
            // Flattens the nested rewards: every NobleRewardItem of every NobleRewardInfo becomes
            // one LevelItemBean.Reward carrying its goodsId and num. For example, two levels
            // holding 2 and 3 items give 5 rewards.
            ArrayList<LevelItemBean.Reward> rewards = new ArrayList<>();
            for (NobleRewardInfo item : info.rewards) {
                for (NobleRewardInfo.NobleRewardItem rewardItem : item.reward) {
                    LevelItemBean.Reward reward = new LevelItemBean.Reward();
                    reward.goodsId = rewardItem.goodsId;
                    reward.num = rewardItem.num;
                    rewards.add(reward);
                }
            }
            RewardLevelManager.getInstance().claimLevelRewards(levelIds, rewards, new ResultObserver() {
                @Override
                public void onApiError(ApiException error) {
                    LoadingDialog.dismissLoading();
                }

                @Override
                public void onSuccess(Object data) {
                    LoadingDialog.dismissLoading();
                }
            });
            binding.getRoot().startAnimation(fadeOut);
        } else if (id == R.id.click_area) {
            dismiss();
            binding.getRoot().startAnimation(fadeOut);
        }
    }

    /**
     * Removes this overlay from the window immediately. Any exception, such as the view no longer
     * being attached, is swallowed, so the click, fade-out and timeout paths can each call it.
     */
    public void dismiss() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        try {
            wm.removeViewImmediate(this);
        } catch (Exception e) {

        }
    }

    /**
     * Builds the alpha 0→1 and 1→0 animations with ease-in-out over ANIM_DURATION. fadeOut's
     * listener calls dismiss when it ends. These animations must exist before showWealthLevel
     * starts fadeIn, which is why initView calls this from the constructor.
     */
    public final void initAnimations() {
        fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeIn.setDuration(ANIM_DURATION);

        fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeOut.setDuration(ANIM_DURATION);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public final void initView(Context context) {
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes
        // the single child of this FrameLayout.
        binding = LevelWealthAnimBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
        // The rotating background uses the rotaterepeat resource, with its cycle length overridden
        // to 10 seconds.
        Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotaterepeat);
        rotateAnimation.setDuration(10 * 1000);
        binding.rotateView.startAnimation(rotateAnimation);

        DrawableBuilder.create().setRadius(20).gradientFromHex(GradientDrawable.Orientation.LEFT_RIGHT, "#FFF7DB", "#FFDEB7").buildDrawable(binding.bgView);
        ClickUtils.addClickListener(binding.bgView, this);
        ClickUtils.addClickListener(binding.clickArea, this);
        initAnimations();
        // The fireworks effect is set up and starts playing from assets as soon as the view is
        // constructed, before any event is bound.
        PagUtil.setupView(binding.fireworksPag, 1);
        PagUtil.playFromAssets(binding.fireworksPag, "fireworks_special_effect.pag");
    }

    /**
     * Only type 1 is handled. Any other type just stores info: nothing is filled in and no timeout
     * is scheduled.
     */
    public void bind(AnimationEvent item) {
        this.info = item;
        switch (item.type) {
            case 1:
                showWealthLevel(item);
                break;
        }
    }

    /**
     * Looks up both the new and the previous wealth level. If the new level has no wealth
     * background file name, the overlay removes itself, posts ShowNobleEvent so the next step can
     * proceed, logs an error and stops.
     */
    public final void showWealthLevel(AnimationEvent item) {
        LevelItem wealthLevel = LevelManager.getInstance().getWealthLevel(item.level);
        LevelItem prevLevel = LevelManager.getInstance().getWealthLevel(item.prevLevel);
        if (TextUtils.isEmpty(wealthLevel.getWealthBgFileName())) {
            dismiss();
            EventBus.getDefault().post(new ShowNobleEvent());
            Logger.e(TAG, "财富等级资源为空");
            return;
        }
        String desc = String.format("成功解锁%s等级,获得以下专属宝箱", wealthLevel.getLevelTitle());

        // Joins the previous and new level names with a dash, for example "A-B". When prevLevel is
        // 0, only the new name "B" is shown.
        String levelRange = prevLevel.getName() + "-" + wealthLevel.getName();
        if (item.prevLevel == 0) {
            levelRange = wealthLevel.getName();
        }

        binding.levelTitle.setText(levelRange);
        binding.descText.setText(desc);

        // file is the level's PAG animation and file1 its static image; both are resolved inside
        // the local level directory.
        File file = new File(StoragePaths.getLevelDir(), wealthLevel.getPagFileName());
        File file1 = new File(StoragePaths.getLevelDir(), wealthLevel.getImageFileName());

        // Both artwork views are hidden first, so at most the branch chosen below becomes visible.
        binding.rewardIcon.setVisibility(View.GONE);
        binding.levelPag.setVisibility(View.GONE);
        // The PAG wins when its path ends in .pag and the file exists. Otherwise the static image
        // is used if it is a regular file. If neither applies, the whole level container is
        // hidden. The badge number comes from getLevelNumber here but from
        // LevelUtils.parseWealthIconId in the image branch. In both branches the badge border
        // colour is the level's first colour entry.
        if (file.getAbsolutePath().endsWith(".pag") && file.exists()) {
            binding.levelContainer.setVisibility(View.VISIBLE);
            binding.levelPag.setVisibility(View.VISIBLE);
            PagUtil.setupView(binding.levelPag, -1);
            PagUtil.playFromPath(binding.levelPag, file.getPath());
            int levelID = wealthLevel.getLevelNumber();
            binding.levelBadge.setText("" + levelID);
            binding.levelBadge.setBorderSize(ScreenUtils.spToPx(2));
            binding.levelBadge.setBorderTextColor(NumberUtils.parseColor(wealthLevel.getColors()[0]));
        } else {
            if (file1.isFile()) {
                binding.levelContainer.setVisibility(View.VISIBLE);
                binding.rewardIcon.setVisibility(View.VISIBLE);
                ImageLoader2.loadFile(binding.rewardIcon, file1);
                int levelID = LevelUtils.parseWealthIconId(wealthLevel);
                binding.levelBadge.setText("" + levelID);
                binding.levelBadge.setBorderSize(ScreenUtils.spToPx(2));
                binding.levelBadge.setBorderTextColor(NumberUtils.parseColor(wealthLevel.getColors()[0]));
            } else {
                binding.levelContainer.setVisibility(View.GONE);
            }
        }

        // Each grid cell is built by RewardItemHolder.
        binding.rewardList.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parenr) {
                return new RewardItemHolder(parenr).getHolder();
            }
        });
        // With fewer than 7 rewards, the grid gets one column per reward (for example, 4 rewards
        // give 4 columns). With more than 14, the list height is fixed at 130dp. Counts from 7 to
        // 14 keep the layout defaults.
        if (item.rewards.size() < 7) {
            binding.rewardList.setGridLayoutCount(item.rewards.size());
        } else if (item.rewards.size() > 14) {
            ViewGroup.LayoutParams lp = binding.rewardList.getLayoutParams();
            lp.height = ScreenUtils.dpToPx(130);
            binding.rewardList.setLayoutParams(lp);
        }
        binding.rewardList.setNewDate(item.rewards);
        // Fades the content in. 20 seconds later the overlay is removed and ShowNobleEvent is
        // posted, whether or not the rewards were claimed.
        binding.getRoot().startAnimation(fadeIn);
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
                EventBus.getDefault().post(new ShowNobleEvent());
            }
        }, 20 * 1000);
    }

    /**
     * Grid cell for one NobleRewardInfo. The constructor gives the cell a rounded translucent
     * background and gives the name label a dark background rounded on its top-left and
     * bottom-right corners.
     */
    public static class RewardItemHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<NobleRewardInfo, ItemWealRewardContentBinding> {
        public RewardItemHolder(ViewGroup parent) {
            super(parent);
            DrawableBuilder.create().setRadius(8).setSolidColorRes(R.color.c_33ffffff).buildDrawable(holder.itemView);
            DrawableBuilder.create().setTopLeftRadius(8).setBottomRightRadius(8).setSolidColorRes(R.color.c_80000000).buildDrawable(binding.tvGiftName);
        }

        @Override
        public void onBind(ItemWealRewardContentBinding binding, NobleRewardInfo item, int pos) {
            // Shows the level's icon file from the level directory. The label is the level name
            // with its title text removed, for example name "Star3" with title "Star" gives "3".
            LevelItem levelItem = LevelManager.getInstance().getWealthLevel(item.level);
            File file = new File(StoragePaths.getLevelDir(), levelItem.getIconFileName());
            ImageLoader2.loadFile(binding.ivGiftIcon, file);
            binding.tvGiftName.setText(levelItem.getName().replace(levelItem.getLevelTitle(), ""));

        }
    }
}
