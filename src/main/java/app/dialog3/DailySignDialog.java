/*
 * Shows a reward dialog that lists the goods from a cumulative sign-in bean in a grid of up to
 * three columns, with a confirm button that closes it and notifies an optional listener. show11
 * builds the dialog on the current activity and stores the bean. onBeforeShow then wires the click
 * handler, installs a holder factory and passes in the goods list, so the bean must be set before
 * show. GoodsAdapter and its GoodsViewHolder render one goods item each.
 */
package app.dialog3;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.main.bean.DailySignInfoBean;
import com.branebex.kuoquan.main.bean.RepairSignInfoBean;

import app.binding.DailySignGoodsItemBinding;
import app.binding.DialogSignatureRewardBinding;
import app.core.ActivityLifecycleTracker;
import app.dialog2.PreShowDialog;
import app.recycler.AdapterContracts;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.PriceTextUtils;
import app.util.TimeUtils;
import app.config2.ConfigUtils;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;

import java.util.List;

public class DailySignDialog extends PreShowDialog<DialogSignatureRewardBinding> implements Consumer<View> {
    public ConfirmListener listener;
    public DailySignInfoBean.SignUserCumulativeBean cumulativeBean;

    /**
     * Creates one GoodsViewHolder per call and inflates the item layout into the given parent
     * without attaching it; inflater and parent come from the base creator.
     */
    public class GoodsAdapter extends AdapterContracts.BaseViewHolder2.HolderCreator {

        public GoodsAdapter(ViewGroup parent) {
            super(parent);
        }

        @Override
        public AdapterContracts.BaseViewHolder2 createHolder() {
            return new GoodsViewHolder(DailySignGoodsItemBinding.inflate(inflater, parent, false));
        }

        public class GoodsViewHolder extends AdapterContracts.BaseViewHolder2<RepairSignInfoBean.SignGoodsInfoBean, DailySignGoodsItemBinding> {
            public GoodsViewHolder(DailySignGoodsItemBinding binding) {
                super(binding);
                // Each item gets a rounded, radius 4 filled background built on the holder's root
                // view.
                DrawableBuilder.create().setRadius(4).setSolidColorRes(R.color.c_f5f6f7).buildDrawable(getItemView());
            }

            @Override
            public void bindData(RepairSignInfoBean.SignGoodsInfoBean bean, int i) {
                ImageLoader2.loadImage(binding.ivGoodsPic, ConfigUtils.toFullImageUrl(bean.getGoodsPic()));
                binding.tvGoodsName.setText(bean.getGoodsName());

                // Only goods types 3, 4, 6 and 7 show an expiry line. For any other type the view
                // is set to GONE, so a recycled holder does not keep a previous item's expiry.
                if (bean.getGoodsType() == 3 || bean.getGoodsType() == 4 || bean.getGoodsType() == 6 || bean.getGoodsType() == 7) {
                    String s = TimeUtils.formatExpireTime(bean.getUserGoodsExpire());
                    // The formatted expiry text is scaled to 0.9 from the index that
                    // getLastNonDigitIndex returns for it.
                    SpannableString spannableString = PriceTextUtils.setRelativeSizeSpanFrom(s, 0.9f, PriceTextUtils.getLastNonDigitIndex(s));
                    binding.tvGoodsExpire.setVisibility(View.VISIBLE);
                    binding.tvGoodsExpire.setText(spannableString);
                } else {
                    binding.tvGoodsExpire.setVisibility(View.GONE);
                }
                // The quantity is prefixed with "x", so a count of 2 shows as "x2".
                binding.tvGoodsNum.setText("x" + bean.getUserGoodsNum());
            }
        }
    }

    public DailySignDialog(@NonNull Context context) {
        super(context);

        DrawableBuilder.create().setRadius(20)
                .setSolidColorRes(R.color.c_6b9efd)
                .buildDrawable(binding.idTvConfirm);
        DrawableBuilder.create().setTopLeftRadius(12).setTopRightRadius(12).setSolidColorRes(R.color.c_6b9efd)
                .buildDrawable(binding.tvTitle);
    }

    /**
     * Does nothing when no activity is current, and the caller gets no sign that the dialog was
     * skipped.
     */
    public static void show11(DailySignInfoBean.SignUserCumulativeBean cumulativeBean) {
        Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        DailySignDialog dialog = new DailySignDialog(activity);
        dialog.setCumulativeBean(cumulativeBean);
        dialog.show();
    }

    @Override
    public void onBeforeShow() {
        ClickUtils.setClickListener(binding.idTvConfirm, this);
        // The factory ignores viewType, so every cell is a GoodsViewHolder.
        binding.easyrecyclerandholderview.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                return new GoodsAdapter(parent).createHolder();
            }
        });
        List<RepairSignInfoBean.SignGoodsInfoBean> goods = cumulativeBean.getGoods();
        // The column count equals the item count up to three: 2 goods give 2 columns, and 5 goods
        // give 3 columns over two rows.
        binding.easyrecyclerandholderview.setGridLayoutCount(goods.size() <= 3 ? goods.size() : 3);
        binding.easyrecyclerandholderview.setNewDate(goods);
    }

    @Override
    public void accept(View view) throws Exception {
        // Dismisses before notifying, so the listener runs with the dialog already closed; with no
        // listener set, a tap only closes it.
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    public DialogSignatureRewardBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogSignatureRewardBinding.inflate(inflater, parent, false);
    }

    /**
     * Returns the confirm button view, which setTitle and setTitleColor also change; setContent
     * writes to tvTitle instead.
     */
    public TextView getTitleView() {
        return binding.idTvConfirm;
    }

    public void setTitle(String title) {
        binding.idTvConfirm.setText(title);
    }

    public void setTitleColor(int color) {
        binding.idTvConfirm.setTextColor(AppUtils.getColor2(color));
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void setCumulativeBean(DailySignInfoBean.SignUserCumulativeBean cumulativeBean) {
        this.cumulativeBean = cumulativeBean;
    }

    public void setContent(String s) {
        binding.tvTitle.setText(s);
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
