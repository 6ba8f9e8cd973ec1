/*
 * Shows a list of strings in a popup near the right edge of the screen, level with an anchor view,
 * and reports the tapped row to an ItemClickListener. Both static show helpers build the popup on
 * the activity tracked as current and return silently when there is none. setItems must run before
 * showAtAnchor, because it measures the content and fixes the height that positioning reads. Each
 * row's holder dismisses the popup and then calls the listener with the row's position and text.
 */
package chat.menu;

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
import app.util.DrawableBuilder;
import app.util.ScreenUtils;

import java.util.List;

public class ListPopup extends PopupWindow {
    private Context context;
    private PopLongClickItemMenuBinding binding;
    private ItemClickListener listener;

    public ListPopup(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Same as show, except that the given width replaces the 120 dp default set in initView.
     */
    public static void showWithWidth(View view, int width, List<String> items, ItemClickListener listener) {
        Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (activity == null) return;
        ListPopup popup = new ListPopup(activity);
        popup.listener = listener;
        popup.setItems(items);
        popup.setWidth(width);
        popup.showAtAnchor(view);
    }

    public static void show(View view, List<String> items, ItemClickListener listener) {
        Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (activity == null) return;
        ListPopup popup = new ListPopup(activity);
        popup.listener = listener;
        popup.setItems(items);
        popup.showAtAnchor(view);
    }

    public final void initView(Context context) {
        this.context = context;
        binding = PopLongClickItemMenuBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.getRoot());
        setFocusable(true);
        setTouchable(true);
        // Default width; showWithWidth may replace it.
        setWidth(ScreenUtils.dpToPx(120));
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        setBackgroundDrawable(new BitmapDrawable());
        // Every row, whatever its viewType, uses TextItemHolder.
        binding.recyclerView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                return new TextItemHolder(parent).getHolder();
            }
        });
        // Paints the list with a dark fill and 4-unit rounded corners.
        DrawableBuilder.create()
            .setSolidColor("#252F56")
            .setRadius(4.0F)
            .buildDrawable(binding.recyclerView);
    }

    /**
     * Height is set explicitly to the measured content height after the data changes, because
     * showAtAnchor uses that height to place the popup.
     */
    public void setItems(List<String> items) {
        binding.recyclerView.setNewDate(items);
        getContentView().measure(0, 0);
        setHeight(getContentView().getMeasuredHeight());
    }

    /**
     * x is fixed at screen width minus 160 dp, whatever the anchor's x. y puts the popup's bottom
     * at the anchor's vertical centre: with the anchor top at 800, height 100 and popup height
     * 300, y=800+50-300=550.
     */
    public void showAtAnchor(View anchor) {
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        showAtLocation(anchor, Gravity.NO_GRAVITY, ScreenUtils.getRealScreenWidth() - ScreenUtils.dpToPx(160),
            loc[1] + anchor.getHeight() / 2 - getContentView().getMeasuredHeight());
        binding.getRoot().animate().alphaBy(0f).alpha(1f).setDuration(200).start();
    }

    public interface ItemClickListener {
        void onItemClick(int position, String item);
    }

    /**
     * Non-static inner class, so it can reach ListPopup.this and the listener.
     */
    public class TextItemHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<String, PopLongClickItemBinding> {

        public TextItemHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void onBind(PopLongClickItemBinding binding, final String item, final int position) {
            // String concatenation turns a null item into the text "null" instead of failing.
            binding.tvContent.setText(item + "");
            ClickUtils.setOnClick(holder.itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // The popup is dismissed before the callback. Any throwable, including one
                    // from a null listener, is caught and ignored.
                    try {
                        ListPopup.this.dismiss();
                        listener.onItemClick(position, item);
                    } catch (Throwable throwable) {
                    }
                }
            });
        }
    }
}
