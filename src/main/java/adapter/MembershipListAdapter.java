package adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.vip.bean.MembershipBean;

import java.util.ArrayList;
import java.util.List;

import app.binding.MembershipCenterPriceBinding;

/**
 * The membership products of the membership panel as a row of price cards; one card is selected
 * at a time, and a tap on another card selects it and tells the listener.
 */
public class MembershipListAdapter extends RecyclerView.Adapter<MembershipListAdapter.PriceHolder> {

    public interface OnSelectListener {
        void onSelect(MembershipBean bean);
    }

    private final List<MembershipBean> items = new ArrayList<>();
    private final OnSelectListener listener;
    private int selectedPosition = -1;

    public MembershipListAdapter(OnSelectListener listener) {
        this.listener = listener;
    }

    /** Replaces the cards; the first card is selected until setSelectedBean picks another. */
    public void submitList(List<MembershipBean> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        selectedPosition = items.isEmpty() ? -1 : 0;
        notifyDataSetChanged();
    }

    /** Selects the card of this product (same product id and type); an unknown bean changes nothing. */
    public void setSelectedBean(MembershipBean bean) {
        if (bean == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            MembershipBean item = items.get(i);
            if (item == bean || (item.getProductType() == bean.getProductType()
                    && item.getProductId() != null && item.getProductId().equals(bean.getProductId()))) {
                selectedPosition = i;
                notifyDataSetChanged();
                return;
            }
        }
    }

    public int getSelectedPosition() {
        return Math.max(selectedPosition, 0);
    }

    public MembershipBean getSelectedBean() {
        return selectedPosition >= 0 && selectedPosition < items.size() ? items.get(selectedPosition) : null;
    }

    /** Back to the first card, as after a payment, before the list is loaded again. */
    public void reset() {
        selectedPosition = items.isEmpty() ? -1 : 0;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public PriceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PriceHolder(MembershipCenterPriceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PriceHolder holder, int position) {
        holder.bind(items.get(position), position == selectedPosition);
    }

    public class PriceHolder extends RecyclerView.ViewHolder {
        private final MembershipCenterPriceBinding binding;

        public PriceHolder(MembershipCenterPriceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(MembershipBean bean, boolean selected) {
            int months = MembershipBean.getVipMonth(bean.getProductType());
            String title = MembershipBean.getVipMonthText(months);
            // Auto-renewing plans are named as such (连续包月 / 连续包季 / 连续包年).
            if (bean.checkProduceType()) {
                title = months == 1 ? "连续包月" : months == 3 ? "连续包季" : "连续包年";
            }
            binding.title.setText(title);
            binding.price.setText("¥" + formatAmount(bean.getShowPrice()));
            if (bean.showDiscount()) {
                binding.discount.setVisibility(View.VISIBLE);
                binding.discount.setText("¥" + formatAmount(bean.getAmount()));
                binding.discount.setPaintFlags(binding.discount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                binding.discount.setVisibility(View.GONE);
            }
            binding.description.setText(bean.getProductDesc());
            binding.background.setSelected(selected);
            binding.getRoot().setSelected(selected);
            binding.getRoot().setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION || position == selectedPosition) {
                    return;
                }
                selectedPosition = position;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelect(items.get(position));
                }
            });
        }
    }

    /** 30.0 as "30", 29.9 as "29.9". */
    private static String formatAmount(double amount) {
        if (amount == Math.floor(amount)) {
            return String.valueOf((long) amount);
        }
        return String.valueOf(amount);
    }
}
