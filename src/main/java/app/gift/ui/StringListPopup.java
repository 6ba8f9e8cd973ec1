/*
 * A small popup menu listing strings. An entry of the form "label,number" shows the label, the
 * number and a coin icon, and any other entry shows plain text. The static helpers build the popup
 * on the currently tracked activity, fill it and drop it below an anchor; nothing is shown when no
 * activity is tracked. Tapping a row dismisses the popup, then passes the row position and the raw
 * string to the ItemSelectListener. setItems sizes the window: the width grows from 120 dp to 140
 * dp if any entry has a comma, and the height is fixed to the measured content.
 */
package app.gift.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import io.reactivex.functions.Consumer;

import app.binding.PopLongClickItemBinding;
import app.binding.PopLongClickItemMenuBinding;
import app.core.ActivityLifecycleTracker;
import app.recycler.AdapterContracts;
import app.util.ClickUtils;
import app.util.ScreenUtils;

import java.util.List;

public class StringListPopup extends PopupWindow {
    public PopLongClickItemMenuBinding binding;
    public Context context;
    public ItemSelectListener listener;

    public static void showAsDropDownLeft(View view, List<String> items, ItemSelectListener listener) {
        Activity act = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (act != null) {
            StringListPopup listPopup = new StringListPopup(act);
            listPopup.listener = listener;
            listPopup.setItems(items);
            // Offset 10 dp left and 5 dp up from the anchor's bottom-left corner.
            listPopup.showAsDropDown(view, -ScreenUtils.dpToPx(10), -ScreenUtils.dpToPx(5));

        }

    }

    public static void showAsDropDownRight(View view, List<String> items, ItemSelectListener listener) {
        Activity act = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (act != null) {
            StringListPopup listPopup = new StringListPopup(act);
            listPopup.listener = listener;
            listPopup.setItems(items);
            // Offset 5 dp left and 5 dp down, so this variant sits lower than showAsDropDownLeft.
            listPopup.showAsDropDown(view, -ScreenUtils.dpToPx(5), ScreenUtils.dpToPx(5));
        }
    }

    public StringListPopup(Context context) {
        super(context);
        initView(context);
    }


    /**
     * 列表条目
     */
    public class PopupItemHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<String, PopLongClickItemBinding> {


        public PopupItemHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void onBind(PopLongClickItemBinding viewBinding, final String item, final int position) {
            // "Gift,100" splits into two parts and shows Gift, 100 and the coin. "a,b,c" shows
            // only a and b. "Gift," splits into one part, because split drops trailing empty
            // strings, so it takes the plain branch.
            String[] items = item.split(",");
            if (items.length > 1) {
                viewBinding.tvContent.setText(items[0]);
                viewBinding.tvNum.setText(items[1]);
                viewBinding.tvNum.setVisibility(View.VISIBLE);
                viewBinding.ivCoin.setVisibility(View.VISIBLE);
            } else {
                viewBinding.tvContent.setText("" + item);
                viewBinding.tvNum.setVisibility(View.GONE);
                viewBinding.ivCoin.setVisibility(View.GONE);
            }
            ClickUtils.setOnClick(holder.itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    try {
                        // The popup is dismissed before the listener runs. Any exception from
                        // either call, including one from a null listener, is caught and dropped,
                        // so a tap cannot crash the app.
                        dismiss();
                        listener.onItemSelected(position, item);
                    } catch (Throwable e) {
                    }

                }
            });
        }
    }

    /**
     * 初始化
     */
    public final void initView(Context context) {
        this.context = context;
        // Inflated with no parent, because the PopupWindow hosts the root view itself.
        binding = PopLongClickItemMenuBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.getRoot());
        setFocusable(true);
        setTouchable(true);
        setWidth(ScreenUtils.dpToPx(120));
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                // Returning false lets every touch go on to normal PopupWindow handling.
                return false;
            }
        });
        setBackgroundDrawable(new BitmapDrawable());
        binding.recyclerView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parentView) {
                // Every view type gets a PopupItemHolder, and the adapter receives the holder it
                // wraps.
                return new PopupItemHolder(parentView).getHolder();
            }
        });

    }

    /**
     * 设置弹窗指定锚点,显示位置控制在右边
     */
    public void showAtAnchor(View anchor) {
        int[] pos = new int[2];
        anchor.getLocationOnScreen(pos);
        // x puts the popup's left edge 160 dp in from the right screen edge. y lines up the
        // content's bottom with the anchor's vertical center: an anchor at 800 px with height 100
        // and content 300 gives 800 + 50 - 300 = 550. This relies on the measure done in setItems,
        // so setItems must be called first.
        showAtLocation(anchor, Gravity.NO_GRAVITY, ScreenUtils.getRealScreenWidth() - ScreenUtils.dpToPx(160), pos[1] + anchor
                .getHeight() / 2 - getContentView().getMeasuredHeight());
        binding.getRoot().setAlpha(0f);
        binding.getRoot().animate().alpha(1).setDuration(200).start();
    }

    /**
     * 设置条目内容
     */
    public void setItems(List<String> items) {
        binding.recyclerView.setNewDate(items);
        for (String item : items) {
            // One entry with a comma is enough to widen the popup. Nothing sets the width back to
            // 120 dp, so it stays at 140 dp on later calls.
            if (item.split(",").length > 1) {
                setWidth(ScreenUtils.dpToPx(140));
            }

        }
        // measure(0, 0) measures with UNSPECIFIED in both directions, which gives the content's
        // natural height for setHeight and for showAtAnchor's y.
        getContentView().measure(0, 0);
        setHeight(getContentView().getMeasuredHeight());
    }

    public interface ItemSelectListener {
        void onItemSelected(int position, String content);
    }
}
