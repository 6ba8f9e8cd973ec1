/*
 * Shows the goods won in a lucky draw as a grid of flipping cards. showGoods merges repeated
 * goods, fills in each item's notice type and worth from GoodsManager, syncs the counts to
 * PackageManager2, sets the grid to at most four columns and hands the list to the recycler. When
 * the dialog appears it plays upgradeAnim; when that ends, every bound card flips, the most
 * valuable one immediately and the rest after a short delay, and the confirm button bounces in as
 * cards finish. Cards reach startAnimations only through the shared entries list, which holders
 * fill as they bind.
 */
package app.dialog6;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;
import com.branebex.kuoquan.userCenter.bean.UserLuckGoodsInfoBean;

import app.binding.LucyDrawBinding;
import app.binding.LucyDrawResultGiftBinding;
import app.config2.ConfigUtils;
import app.dialog2.PreShowDialog;
import app.gift.GoodsManager;
import app.gift.PackageManager2;
import app.picture.StaticResourcePresenter;
import app.recycler.AdapterContracts;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.ScreenUtils;

import androidx.annotation.NonNull;

import anim.CardFlipAnimator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import io.reactivex.functions.Consumer;

public class LuckGoodsDialog extends PreShowDialog<LucyDrawBinding> implements Consumer<View> {

    /**
     * Each bindData call appends one entry, so the list holds only cards that have been bound, in
     * bind order.
     */
    public List<GoodsEntry> entries = new ArrayList<>();

    /**
     * Pairs a card's flip animator with its item and the delay, in milliseconds, that
     * startAnimations waits before flipping it.
     */
    public static class GoodsEntry{

        public CardFlipAnimator animator;

        public UserLuckGoodsInfoBean.LuckInfoBean goodsInfo;

        /**
         * startAnimations sets this to 0 for the most valuable card, or for a lone card; the rest
         * keep 200 ms.
         */
        public long delay = 200;

        public GoodsEntry(CardFlipAnimator animator, UserLuckGoodsInfoBean.LuckInfoBean goodsInfo) {
            this.animator = animator;
            this.goodsInfo = goodsInfo;
        }

        public static GoodsEntry create(CardFlipAnimator animator, UserLuckGoodsInfoBean.LuckInfoBean info){
            return new GoodsEntry(animator,info);
        }
    }

    public LuckGoodsDialog(@NonNull Context context) {
        super(context, R.style.RoomLuckDialog);
    }

    @Override
    public void onBeforeShow() {
        // Confirm button background: a 1-unit stroke, radius 16 and a top-to-bottom gradient
        // between two color resources.
        DrawableBuilder builder = DrawableBuilder.create();
        builder.setStrokeWidthAndColorRes(1f, R.color.c_f1f1f1).setRadius(16);
        List<Integer> colors = new ArrayList<>();
        colors.add(R.color.c_d9e1e1e1);
        colors.add(R.color.c_text_main_color);
        builder.gradient(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        builder.buildDrawable(binding.confirm);
    }

    @Override
    public void accept(View s) throws Exception {
        // ClickUtils routes confirm clicks here; only a view with the tv_confirm id dismisses the
        // dialog.
        if (s.getId() == R.id.tv_confirm) {
            dismiss();
        }
    }

    /**
     * Checks only the first item. If GoodsManager does not know it, the presenter is told with the
     * "goods" key. An empty list does nothing.
     */
    public final void reportMissingGoods(List<UserLuckGoodsInfoBean.LuckInfoBean> goods) {
        if (goods.size() > 0) {
            GoodsItemBean goodsItem = GoodsManager.getInstance().getGoods(goods.get(0).getGoodsType(), goods.get(0).getGoodsId());
            if (goodsItem==null){
                new StaticResourcePresenter(null).onResourceReady("goods");
            }
        }
    }

    public LuckGoodsDialog showGoods(List<UserLuckGoodsInfoBean.LuckInfoBean> date) {

        // Merging comes first, so the report, the worth lookup and the synced counts all use
        // summed quantities.
        List<UserLuckGoodsInfoBean.LuckInfoBean> newData = mergeDuplicateGoods(date);
        reportMissingGoods(newData);

        for (UserLuckGoodsInfoBean.LuckInfoBean infoBean : newData) {
            // Items GoodsManager does not know keep their current goodsNoticeType and goodsWorth.
            GoodsItemBean goodsItem = GoodsManager.getInstance().getGoods(infoBean.getGoodsType(), infoBean.getGoodsId());
            if (goodsItem != null) {
                int goodsNoticeType = goodsItem.getGoodsNoticeType();
                int goodsWorth = goodsItem.getGoodsWorth();
                infoBean.goodsNoticeType = goodsNoticeType;
                infoBean.goodsWorth = goodsWorth;
            }
        }

        // One count record per merged item, carrying its id, type and summed quantity.
        List<GoodsNumInfoBean> goodsNums = new ArrayList<>();
        for (UserLuckGoodsInfoBean.LuckInfoBean bean : newData) {
            GoodsNumInfoBean num = new GoodsNumInfoBean();
            num.setGoodsId(bean.getGoodsId());
            num.setGoodsNum(bean.getNum());
            num.setGoodsType(bean.getGoodsType());
            goodsNums.add(num);
        }

        PackageManager2.getInstance().syncGoodsNums(goodsNums);
        PackageManager2.getInstance().reloadPackages(false);
        // Columns equal the item count up to four, so 3 items give 3 columns and 6 items give 4
        // columns over two rows, plus 10dp of left padding.
        if (newData.size()<4){
            binding.recyclerView.setGridLayoutCount(newData.size());
        }else {
            binding.recyclerView.setGridLayoutCount(4);
            binding.recyclerView.getRecyclerView().setPadding(ScreenUtils.dpToPx(10),0,0,0);
        }
        binding.recyclerView.setNewDate(newData);
        return this;
    }

    /**
     * 合并重复数据
     */
    public final List<UserLuckGoodsInfoBean.LuckInfoBean> mergeDuplicateGoods(List<UserLuckGoodsInfoBean.LuckInfoBean> date) {

        // A LinkedHashMap keeps the order in which each goods first appears, and the key joins
        // type and id. For example, (type 1, id 5, x2), (1, 5, x3) and (2, 5, x1) become (1, 5,
        // x5) and (2, 5, x1).
        List<UserLuckGoodsInfoBean.LuckInfoBean> list = new ArrayList<>();
        Map<String, UserLuckGoodsInfoBean.LuckInfoBean> array = new LinkedHashMap<>();

        for (UserLuckGoodsInfoBean.LuckInfoBean bean : date) {
            String key = bean.getGoodsType() + "_" + bean.getGoodsId();
            UserLuckGoodsInfoBean.LuckInfoBean infoBean = array.get(key);
            if (infoBean != null) {
                // Adds to the first bean with that key, so the caller's bean object itself gets
                // the summed num.
                infoBean.setNum(infoBean.getNum() + bean.getNum());
            } else {
                array.put(key, bean);
            }
        }

        list.addAll(array.values());
        return list;
    }

    /**
     * Called when upgradeAnim ends, so the cards flip only after the opening animation.
     */
    public static void onOpenAnimationEnd(LuckGoodsDialog dialog) {
        dialog.startAnimations();
    }

    /**
     * An inner class, so its holders can add to the dialog's entries list; inflater and parent
     * come from the HolderCreator base.
     */
    public class GoodsAdapter extends AdapterContracts.BaseViewHolder2.HolderCreator {

        public GoodsAdapter(ViewGroup parent) {
            super(parent);
        }

        @Override
        public AdapterContracts.BaseViewHolder2 createHolder() {
            return new GoodsViewHolder(LucyDrawResultGiftBinding.inflate(inflater, parent, false));
        }

        public class GoodsViewHolder extends AdapterContracts.BaseViewHolder2<UserLuckGoodsInfoBean.LuckInfoBean, LucyDrawResultGiftBinding> {

            public final CardFlipAnimator animator;

            public GoodsViewHolder(LucyDrawResultGiftBinding binding) {
                super(binding);
                // Name and count stay hidden until the flip-finish listener shows them.
                binding.tvGiftName.setVisibility(View.INVISIBLE);
                binding.tvGiftNum.setVisibility(View.INVISIBLE);
                animator = new CardFlipAnimator(binding.tagOtherside, binding.tagPositive);
                animator.setOnFlipFinishListener(new CardFlipAnimator.OnFlipFinishListener() {
                    @Override
                    public void stop() {
                        binding.tvGiftName.setVisibility(View.VISIBLE);
                        binding.tvGiftNum.setVisibility(View.VISIBLE);

                    }
                });
            }

            @Override
            public void bindData(UserLuckGoodsInfoBean.LuckInfoBean item, int position) {
                ImageLoader2.load(binding.ivGiftPic, ConfigUtils.toFullImageUrl(item.getPic()));
                binding.tvGiftName.setText(item.getName());
                binding.tvGiftNum.setText("x" + item.getNum());
                DrawableBuilder builder = DrawableBuilder.create().setBottomRightRadius(6)
                        .setBottomLeftRadius(6);

                // goodsNoticeType 0, 1 or 2 picks the count badge color, the frame and the
                // placeholder icon. Any other value sets none of these, so a reused view keeps
                // what it last showed.
                switch (item.goodsNoticeType) {
                    case 0:
                        builder.setSolidColorRes(R.color.c_660070dd).buildDrawable(binding.tvGiftNum);
                        binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_default);
                        binding.ivGiftPicReplace.setImageResource(R.mipmap.bg_user_detail_gift_default_icon);
                        break;
                    case 1:
                        builder.setSolidColorRes(R.color.c_66a335ef).buildDrawable(binding.tvGiftNum);
                        binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_mid);
                        binding.ivGiftPicReplace.setImageResource(R.mipmap.bg_user_detail_gift_mid_icon);
                        break;
                    case 2:
                        builder.setSolidColorRes(R.color.c_80ffcc45).buildDrawable(binding.tvGiftNum);
                        binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_high);
                        binding.ivGiftPicReplace.setImageResource(R.mipmap.bg_user_detail_gift_mid_high_icon);
                        break;
                }
                // Registers this card for startAnimations. Rebinding a holder adds another entry
                // with the same animator.
                GoodsEntry entry = GoodsEntry.create(animator, item);
                entries.add(entry);
            }
        }
    }

    public final void startAnimations() {
        // The Handler uses the looper of the calling thread, here the one running the upgradeAnim
        // end callback.
        Handler handler = new Handler();

        GoodsEntry max = null;
        // Picks the first entry whose worth is strictly highest and above 0. With worths 10, 50
        // and 50, the second entry flips at once and the others wait 200 ms. If every worth is 0,
        // no entry is picked and all wait 200 ms.
        if (entries.size() > 1) {
            int maxNum = 0;
            for (GoodsEntry entry : entries) {
                int goodsWorth = entry.goodsInfo.goodsWorth;
                if (goodsWorth > maxNum) {
                    maxNum = goodsWorth;
                    max = entry;
                }
            }
        } else {
            // A single card flips without delay.
            for (GoodsEntry entry : entries) {
                entry.delay = 0;
            }
        }

        if (max != null){
            max.delay = 0;
        }

        for (GoodsEntry entry : entries) {
            // Only the cards other than the picked one get the stop listener, so each of them, or
            // a lone card, triggers the confirm button animation when it stops.
            if (entry!=max){
                entry.animator.setOnStopListener(animationStopListener);
            }
            // Every flip is posted at once with its own delay; delays do not add up, so all
            // delayed cards start together.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    entry.animator.playFlip();
                }
            },entry.delay);
        }
    }

    /**
     * Posts to the confirm button's queue, then scales it from 0 to 1 on both axes with a bounce
     * and makes it visible. It runs once for every listening card that stops, restarting the scale
     * each time.
     */
    public CardFlipAnimator.OnStopListener animationStopListener = new CardFlipAnimator.OnStopListener() {
        @Override
        public void stop() {
            binding.confirm.post(new Runnable() {
                @Override
                public void run() {
                    List<Animator> list = new ArrayList<>();
                    list.add(ObjectAnimator.ofFloat(binding.confirm, "scaleY", 0, 1f));
                    list.add(ObjectAnimator.ofFloat(binding.confirm, "scaleX", 0, 1f));
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setInterpolator(new BounceInterpolator());
                    animatorSet.playTogether(list);
                    animatorSet.start();
                    binding.confirm.setVisibility(View.VISIBLE);
                }
            });
        }
    };


    @Override
    public void show() {
        // With an empty list, show returns without displaying anything, so showGoods has to run
        // first.
        if (binding.recyclerView.getList().size() == 0) {
            return;
        }
        super.show();
    }

    @Override
    public void setupListeners() {
        // Taps outside the dialog do not close it, so it closes through the confirm button.
        setCanceledOnTouchOutside(false);
        binding.recyclerView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                // Every view type gets a new GoodsAdapter whose holder wraps a freshly inflated
                // gift item.
                return new GoodsAdapter(parent).createHolder();
            }
        });
        ClickUtils.bindClick(binding.confirm, this);

        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The cards flip only after the opening animation finishes; the listener is added
                // each time the dialog is shown.
                binding.upgradeAnim.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        onOpenAnimationEnd(LuckGoodsDialog.this);
                    }
                });
                binding.upgradeAnim.playAnimation();
            }
        });

        // Negative offsets pull the four columns closer together, using column = position % 4.
        // Position 5, for example, is column 1 and gets -5dp left and -10dp right. A single item
        // gets no offsets.
        binding.recyclerView.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

                if (binding.recyclerView.getList().size() == 1) {
                    return;
                }
                if (parent.getChildAdapterPosition(view) % 4 == 0) {
                    outRect.right = ScreenUtils.dpToPx(-5);
                } else if (parent.getChildAdapterPosition(view) % 4 == 1) {
                    outRect.left = ScreenUtils.dpToPx(-5);
                    outRect.right = ScreenUtils.dpToPx(-10);
                } else if (parent.getChildAdapterPosition(view) % 4 == 2) {
                    outRect.left = ScreenUtils.dpToPx(-10);
                    outRect.right = ScreenUtils.dpToPx(-10);
                } else if (parent.getChildAdapterPosition(view) % 4 == 3) {
                    outRect.left = ScreenUtils.dpToPx(-15);
                }
            }
        });

    }

    public static LuckGoodsDialog create(Activity activity) {
        return new LuckGoodsDialog(activity);
    }

    @Override
    public LucyDrawBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return LucyDrawBinding.inflate(inflater, parent, false);
    }

    @Override
    public Animation getEnterAnimation() {
        // Slides in from the bottom; getExitAnimation below slides it back down.
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }
}
