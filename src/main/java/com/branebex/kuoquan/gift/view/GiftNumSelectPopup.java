/*
 * Popup list of gift counts placed just above an anchor view. It holds seven labelled preset
 * counts and an "其他数量" row that opens GiftCustomNumPopup. When selectedNum is above zero it adds a
 * final row offering that remaining amount. Choices go to OnNumberChosenListener; a custom count
 * is forwarded from the nested popup, after which this list closes. Showing and dismissing both
 * fade the list over 200 ms, with the real dismissal posted after the fade.
 */
package com.branebex.kuoquan.gift.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;

import app.binding.PopGiftNumBinding;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ScreenUtils;

import app.recycler.AdapterContracts.BaseViewHolder2;

/**
 * 礼物数量选择弹窗
 */
public class GiftNumSelectPopup extends PopupWindow {

    /**
     * presetNumbers and presetLabels are parallel arrays indexed by row position, so they must
     * keep the same length.
     */
    public static final int[] presetNumbers = {1314, 520, 188, 66, 30, 10, 1};
    public static final String[] presetLabels = {"一生一世", "我爱你", "要抱抱", "一切顺利", "想你", "十全十美", "一心一意"};
    public RecyclerView recyclerView;
    /**
     * Remaining count given to showAtAnchor; above zero it adds the last row.
     */
    public int selectedNum;
    public GiftCustomNumPopup customPopup;
    public View anchorView;
    public int measuredWidth;
    public int measuredHeight;
    public Context context;

    public GiftNumSelectPopup(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //进行布局
        recyclerView = (RecyclerView) inflater.inflate(R.layout.pop_gift_num_select, null, false);
        setContentView(recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setTouchable(true);
        // Returning false leaves every touch to normal handling.
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());

        // Created once per list; its listener forwards the custom count and then closes this list.
        customPopup = new GiftCustomNumPopup(context);
        customPopup.setNumListener(new GiftCustomNumPopup.NumSelectListener() {
            @Override
            public void onNumSelected(int num) {
                if (listener != null) {
                    listener.onNumberChosen(num);
                }
                dismiss();
            }
        });
    }

    public void showAtAnchor(View anchor, int selectedNum) {
        this.selectedNum = selectedNum;
        // A fresh adapter on each show makes the row count reflect the new selectedNum.
        recyclerView.setAdapter(new NumberAdapter());
        // measure(0, 0) passes UNSPECIFIED specs, giving the content size that is used to place
        // the list above the anchor.
        recyclerView.measure(0, 0);
        measuredHeight = recyclerView.getMeasuredHeight();
        measuredWidth = recyclerView.getMeasuredWidth();
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        // Example: with the anchor at screen (100, 800), a list 400 px tall and 2 px per dp, the
        // list is shown at x = 100 - 30 = 70 and y = 800 - 400 - 12 = 388, so its bottom sits 6 dp
        // above the anchor's top.
        this.showAtLocation(anchor, Gravity.NO_GRAVITY, loc[0] - ScreenUtils.dpToPx(15.0F), loc[1] - recyclerView.getMeasuredHeight() - ScreenUtils.dpToPx(6.0F));
        recyclerView.animate().alphaBy(0f).alpha(1f).setDuration(200).start();
        // Kept for the "其他数量" row, which shows the custom popup at this view.
        anchorView = anchor;
    }

    @Override
    public void dismiss() {
        // Fades out over 200 ms, then dismisses once the fade has run.
        recyclerView.animate().alphaBy(1.0f).alpha(0f).setDuration(200).start();
        recyclerView.postDelayed(() -> dismissInternal(), 200);
    }

    private void dismissInternal() {
        super.dismiss();
    }

    public class NumberAdapter extends RecyclerView.Adapter<BaseViewHolder2<String, ?>> {

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2<String, ?> holder, int position) {
            // Rows 0 to 6 are presets, row 7 (presetNumbers.length) is the custom entry, and row 8
            // shows the remaining amount.
            if (position < presetNumbers.length) {
                holder.bindData(presetNumbers[position] + "", position);
            } else if (position == presetNumbers.length) {
                holder.bindData("其他数量", position);
            } else {
                holder.bindData("剩余数量" + selectedNum, position);
            }
        }

        @NonNull
        @Override
        public BaseViewHolder2<String, ?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new NumberViewHolder(PopGiftNumBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            // Example: 7 presets plus the custom row give 8 rows; with selectedNum 5 a ninth row
            // "剩余数量5" is added.
            return presetNumbers.length + 1 + (selectedNum > 0 ? 1 : 0);
        }
    }

    public class NumberViewHolder extends BaseViewHolder2<String, PopGiftNumBinding> {

        public NumberViewHolder(PopGiftNumBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(String data, int position) {
            // The colour is reset on every bind because holders are recycled; the remaining row
            // overrides it with c_b592ff.
            binding.numText.setTextColor(AppUtils.getColor2(R.color.c_ffc018));
            binding.numText.setText(data);
            if (position < presetNumbers.length) {
                binding.numStrText.setVisibility(View.VISIBLE);
                binding.numStrText.setText(presetLabels[position]);
            } else if (position == presetNumbers.length) {
                // The divider under the custom row shows only when a remaining row follows it.
                if (selectedNum > 0) {
                    binding.bottomLine.setVisibility(View.VISIBLE);
                } else {
                    binding.bottomLine.setVisibility(View.GONE);
                }
                binding.numStrText.setVisibility(View.GONE);
            } else {
                binding.numText.setTextColor(AppUtils.getColor2(R.color.c_b592ff));
                binding.bottomLine.setVisibility(View.GONE);
                binding.numStrText.setVisibility(View.GONE);
            }
            ClickUtils.setOnClick(itemView, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    if (position < presetNumbers.length) {
                        if (listener != null) {
                            listener.onNumberChosen(presetNumbers[position]);
                        }
                        dismiss();
                    } else if (position == presetNumbers.length) {
                        // Opens the custom input without closing this list; the list closes later,
                        // from the custom popup's listener.
                        customPopup.showAtAnchor(anchorView);
                    } else {
                        // Picking the remaining row notifies the listener but leaves the list
                        // open.
                        if (listener != null) {
                            listener.onNumberChosen(selectedNum);
                        }
                    }
                }
            });
        }

    }

    public interface OnNumberChosenListener {
        void onNumberChosen(int num);
    }

    public OnNumberChosenListener listener;

    public void setListener(OnNumberChosenListener listener) {
        this.listener = listener;
    }
}
