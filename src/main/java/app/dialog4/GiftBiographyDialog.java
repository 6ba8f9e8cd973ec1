/*
 * Shows one gift-wall entry in a dialog: its name, price, state label, ownership styling and
 * lock-level badge, plus a three-page pager of biography pages and a step bar that tracks the
 * level. bindData stores the gift and the user id, fills the header, steps and indicator dots,
 * then refreshes the adapter, whose pages read the same giftInfo. An unlock reported by a page
 * writes back into that shared giftInfo and redraws the steps and badge. setupListeners has to run
 * first, because it creates the adapter and sets the step bar's range of 1 to 3, which holds every
 * progress value updateStepsDrawable uses.
 */
package app.dialog4;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.userCenter.bean.GiftWallInfo;

import app.util.AppUtils;
import app.util.ColorUtils;
import app.util.ScreenUtils;
import app.util.ImageLoader2;
import app.util.NumberFormatUtils;
import app.util.ToastHelper;
import app.config2.ConfigUtils;
import app.dialog2.BaseDialog;
import app.binding.GiftDetailDialogBinding;
import app.gift.ui.GiftBiographyView;
import app.event.BiographyChangedEvent;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import androidx.viewpager.widget.PagerAdapter;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

public class GiftBiographyDialog extends BaseDialog<GiftDetailDialogBinding> implements Consumer<View> {
    /**
     * Index of the pager page whose indicator dot is selected. It starts at 0 to match the dot
     * that addIndicatorDots pre-selects.
     */
    public int currentPage = 0;
    /**
     * Gift shown by the dialog. bindData sets it, and the pages, the step bar and the unlock
     * callback read it; the unlock callback also writes its new lock level back here.
     */
    public GiftWallInfo giftInfo;
    public BiographyPagerAdapter adapter;
    /**
     * Parsed from the string passed to bindData and handed to every biography page.
     */
    public int userId;

    public GiftBiographyDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public GiftDetailDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return GiftDetailDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupListeners() {
        // Created once here. bindData only calls notifyDataSetChanged on it, so bindData depends
        // on this having run.
        adapter = new BiographyPagerAdapter();
        binding.viewPager.setAdapter(adapter);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The new dot is selected before the old one is cleared, with currentPage used as
                // the previous position. currentPage then advances so the next change clears the
                // right dot. Both indexes stay within 0 to 2 because the adapter and the dot row
                // each hold three entries.
                binding.llIndicator.getChildAt(i).setSelected(true);
                // 取消选中之前的位置
                binding.llIndicator.getChildAt(currentPage).setSelected(false);
                // 更新当前选中的位置
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //徽章动画
        binding.viewGiftInfo.upgradeAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Each time the badge animation ends, upgradeAnim.playAnimation() is scheduled
                // again 2000 ms later.
                binding.viewGiftInfo.upgradeAnim.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.viewGiftInfo.upgradeAnim.playAnimation();
                    }
                }, 2000);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        // The bar is display only. Its range of 1 to 3 holds the progress values set in
        // updateStepsDrawable; for example, level 1 sets 2.
        binding.seekBar.setEnabled(false);
        binding.seekBar.setRange(1.0F, 3.0F);
    }

    /**
     * With null data the dialog shows a data-error toast and closes without touching the views.
     * Otherwise giftInfo is stored first, because updateStepsDrawable (at level 0) and the pager
     * pages read it. The adapter refresh comes last so the pages are rebuilt against the new gift.
     */
    public void bindData(GiftWallInfo data, String userIdString) {
        if (data == null) {
            ToastHelper.showShort(AppUtils.getStringRes(R.string.data_error));
            dismiss();
            return;
        }
        this.giftInfo = data;
        this.userId = ColorUtils.parseInt(userIdString);
        showGiftInfo(data);
        updateStepsDrawable(data.goodsLockLevel);
        addIndicatorDots();
        adapter.notifyDataSetChanged();
    }

    /**
     * goodsCurrentType 2 and 3 each pick their own label; 1 or any other value falls back to the
     * hot label. A count of zero shows the gift in grey, hides its frame and count, and dims the
     * name. Any other count picks the count and frame backgrounds by goodsNoticeType 0, 1 or 2;
     * other types keep whatever backgrounds the views already have. For example, getNum 5 shows
     * "x5".
     */
    public final void showGiftInfo(GiftWallInfo giftInfo) {
        binding.viewGiftInfo.giftName.setText(TextUtils.isEmpty(giftInfo.goodsName) ? "" : giftInfo.goodsName);
        binding.tvWorthNum.setText(NumberFormatUtils.formatWithThousandsSeparators(giftInfo.goodsPrice, 0));
        switch (giftInfo.goodsCurrentType) {
            case 2:
                binding.tvGiftDetailState.setText(AppUtils.getStringRes(R.string.limit_gift));
                break;
            case 3:
                binding.tvGiftDetailState.setText(AppUtils.getStringRes(R.string.out_of_print_gift));
                break;
            case 1:
            default:
                binding.tvGiftDetailState.setText(AppUtils.getStringRes(R.string.hot_gift));
                break;
        }
        updateLevelBadge(giftInfo.goodsLockLevel);
        //礼物信息
        ImageLoader2.loadImage(binding.viewGiftInfo.giftPic, ConfigUtils.toThumbnailUrl(giftInfo.goodsPic));
        ImageLoader2.setGrayscale(binding.viewGiftInfo.giftPic, giftInfo.getNum == 0);
        if (giftInfo.getNum == 0) {
            binding.viewGiftInfo.stroke.setVisibility(View.INVISIBLE);
            binding.viewGiftInfo.giftName.setTextColor(AppUtils.getColor2(R.color.c_666666));
            binding.viewGiftInfo.giftNum.setVisibility(View.INVISIBLE);
        } else {
            binding.viewGiftInfo.stroke.setVisibility(View.VISIBLE);
            switch (giftInfo.goodsNoticeType) {
                case 0:
                    binding.viewGiftInfo.giftNum.setBackgroundResource(R.drawable.bg_660070dd_bottom_r8);
                    binding.viewGiftInfo.stroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_default);
                    break;
                case 1:
                    binding.viewGiftInfo.giftNum.setBackgroundResource(R.drawable.bg_66a335ef_bottom_r8);
                    binding.viewGiftInfo.stroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_mid);
                    break;
                case 2:
                    binding.viewGiftInfo.giftNum.setBackgroundResource(R.drawable.bg_66ffcc45_bottom_r8);
                    binding.viewGiftInfo.stroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_high);
                    break;
                default:
                    break;
            }
            binding.viewGiftInfo.giftName.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
            binding.viewGiftInfo.giftNum.setVisibility(View.VISIBLE);
            binding.viewGiftInfo.giftNum.setText("x" + giftInfo.getNum);
        }
    }

    // 添加小圆点到 llIndicator
    public void addIndicatorDots() {
        // Builds three 6 dp dots with 4 dp side margins, one per pager page, and selects only the
        // first so it agrees with currentPage 0. Each call appends three more views to
        // llIndicator.
        for (int i = 0; i < 3; i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ScreenUtils.dpToPx(6.0F), ScreenUtils.dpToPx(6.0F));
            params.leftMargin = ScreenUtils.dpToPx(4.0F);
            params.rightMargin = ScreenUtils.dpToPx(4.0F);
            dot.setLayoutParams(params);
            dot.setBackgroundResource(R.drawable.selector_oval_ffffff_666666);

            if (i == 0) {
                dot.setSelected(true);
            } else {
                dot.setSelected(false);
            }
            binding.llIndicator.addView(dot);
        }
    }

    // 适配器类,用于 ViewPager 的数据显示
    public class BiographyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The page count is fixed at three, matching the three indicator dots and the three
            // bar steps, whatever the size of biographyList.
            return 3;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is the page view itself, so an identity comparison is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // 创建每一页的布局
            GiftBiographyView view = new GiftBiographyView(getContext());
            view.setUnLockCallback(new GiftBiographyView.UnlockListener() {
                @Override
                public void onUnlock(int lockLevel) {
                    // An unlock writes the new level into the shared giftInfo, refreshes the steps
                    // and badge, then hands a BiographyChangedEvent carrying giftInfo to
                    // EventBus.getDefault().post.
                    giftInfo.goodsLockLevel = lockLevel;
                    updateStepsDrawable(giftInfo.goodsLockLevel);
                    updateLevelBadge(lockLevel);
                    EventBus.getDefault().post(new BiographyChangedEvent(giftInfo));
                }
            });
            //传入生平列表，position，礼物信息，userid
            if (giftInfo.biographyList != null && giftInfo.biographyList.size() != 0) {
                try {
                    view.bind(position, giftInfo.biographyList.get(position), giftInfo, userId);
                } catch (Exception e) {
                    view.bind(position, null, giftInfo, userId);
                }
            } else {
                view.bind(position, null, giftInfo, userId);
            }

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view that instantiateItem added, so a page is built anew each time the
            // pager instantiates it.
            container.removeView((View) object);
        }
    }


    // 更新进度条的步骤显示
    public final void updateStepsDrawable(int currentStep) {
        // Maps the lock level to three step icons and a bar position. Level 0 sits at 1. Level 1
        // gives ok, lock, default at 2. Levels 2 and 3 both sit at 3 and differ only in whether
        // the last icon is lock or ok. Any other level leaves the list empty and the progress
        // unchanged, and the empty list is still passed to the bar.
        List<Integer> steps = new ArrayList<>();
        switch (currentStep) {
            case 1:
                steps.add(R.mipmap.ic_biography_ok);
                steps.add(R.mipmap.ic_biography_lock);
                steps.add(R.mipmap.ic_biography_default);
                binding.seekBar.setProgress(2.0F);
                break;
            case 2:
                steps.add(R.mipmap.ic_biography_ok);
                steps.add(R.mipmap.ic_biography_ok);
                steps.add(R.mipmap.ic_biography_lock);
                binding.seekBar.setProgress(3.0F);
                break;
            case 3:
                steps.add(R.mipmap.ic_biography_ok);
                steps.add(R.mipmap.ic_biography_ok);
                steps.add(R.mipmap.ic_biography_ok);
                binding.seekBar.setProgress(3.0F);
                break;
            case 0:

                // At level 0 the first step shows lock only for a nonzero count. With a count of
                // zero it shows default, like the other two steps.
                if (giftInfo.getNum == 0) {
                    steps.add(R.mipmap.ic_biography_default);
                } else {
                    steps.add(R.mipmap.ic_biography_lock);
                }
                steps.add(R.mipmap.ic_biography_default);
                steps.add(R.mipmap.ic_biography_default);
                binding.seekBar.setProgress(1.0F);
                break;
            default:
                break;
        }
        binding.seekBar.setStepsDrawable(steps);
    }

    // 更新等级徽章
    public final void updateLevelBadge(int level) {
        // Levels 1 to 3 map to their badge images. Level 0 and any other value leave the id at 0,
        // which hides the badge instead of animating it.
        int badgeResId = 0;
        switch (level) {
            case 1:
                badgeResId = R.mipmap.ic_biography_level_1;
                break;
            case 2:
                badgeResId = R.mipmap.ic_biography_level_2;
                break;
            case 3:
                badgeResId = R.mipmap.ic_biography_level_3;
                break;
            case 0:
            default:
                badgeResId = 0;
                break;
        }
        if (badgeResId != 0) {
            binding.viewGiftInfo.levelIcon.setVisibility(View.VISIBLE);
            int finalBadgeResId = badgeResId;
            // The badge shrinks over 300 ms, the image is swapped once it has shrunk, and it grows
            // back over 300 ms. 300 ms after that, upgradeAnim is shown and playAnimation() is
            // called. Every call queues its own chain.
            binding.viewGiftInfo.levelIcon.animate().scaleX(0).setDuration(300).start();
            binding.viewGiftInfo.levelIcon.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each delayed step returns early if upgradeAnim is null when it runs.
                    if (binding.viewGiftInfo.upgradeAnim == null) {
                        return;
                    }
                    binding.viewGiftInfo.levelIcon.setImageResource(finalBadgeResId);
                    binding.viewGiftInfo.levelIcon.animate().scaleX(1).setDuration(300).start();
                    binding.viewGiftInfo.levelIcon.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (binding.viewGiftInfo.upgradeAnim == null) {
                                return;
                            }
                            binding.viewGiftInfo.upgradeAnim.setVisibility(View.VISIBLE);
                            binding.viewGiftInfo.upgradeAnim.playAnimation();
                        }
                    }, 300);
                }
            }, 300);
        } else {
            // 隐藏等级徽章
            binding.viewGiftInfo.levelIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void accept(View view) throws Exception {

    }
}
