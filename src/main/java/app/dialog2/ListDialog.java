/*
 * Bottom sheet that lists text rows in a ListView and slides its container up on show and down on
 * dismiss. Row data lives in ListItem objects read by the inner ItemAdapter; disabled items render
 * grey and ignore taps. Tapping an enabled row reports the item and its index to
 * OnItemSelectListener and then dismisses, while tapping the title view or the rl_content area
 * dismisses directly. Every dismiss also calls onCancel, including the one that follows a
 * selection.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import app.util.AppUtils;
import app.util.Logger;
import app.util.ScreenUtils;

import java.util.List;

/**
 * 底部条目滑上来弹窗
 */
public class ListDialog extends Dialog {

    /**
     * Set by addHeader; shifts ListView positions by one relative to items.
     */
    public boolean hasHeader = false;
    public List<ListItem> items;
    public OnItemSelectListener listener;

    public ItemAdapter adapter;
    public LinearLayout container;
    public ListView listView;
    public TextView titleView;
    /**
     * Pixel distance the container travels, computed once in initViews from the item count and
     * screen height.
     */
    public int slideDistance;
    public int screenHeight;
    /**
     * Stops the exit animation from restarting; it is never cleared, so this instance animates out
     * at most once.
     */
    public boolean dismissing;

    public ListDialog(Context context, String title, List<ListItem> items, OnItemSelectListener listener) {
        super(context, R.style.Dialog);

        this.items = items;
        this.listener = listener;
        // Must be read before initViews, which uses it to compute slideDistance.
        this.screenHeight = ScreenUtils.getRealScreenHeight();

        initViews(title);
        bindListeners();
    }

    public final void initViews(String title) {
        setContentView(R.layout.dialog_list);

        Window window = getWindow();
        if (window != null) {
            // Bottom gravity with a full-size window lets the rl_content area cover the screen and
            // catch taps around the list.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }

        container = findViewById(R.id.ll_container);
        titleView = findViewById(R.id.tv_cancel_dialog);
        titleView.setText(title);

        listView = findViewById(R.id.lv_content_dialog);
        adapter = new ItemAdapter();
        listView.setAdapter(adapter);

        // Estimated sheet height is 55dp per item plus two extra rows, plus 10dp; e.g. if dpToPx
        // gives 165 for 55dp and 30 for 10dp, three items on a 2400px screen give 2400 - (165*5 +
        // 30) = 1545. The size is read once, so later changes to items do not update it.
        slideDistance = screenHeight - (ScreenUtils.dpToPx(55.0F) * (this.items.size() + 2) + ScreenUtils.dpToPx(10.0F));

        findViewById(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Call after construction, since listView is created in initViews; an empty or null title adds
     * nothing and leaves position mapping unchanged.
     */
    public void addHeader(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }

        hasHeader = true;
        View view = View.inflate(getContext(), R.layout.dialog_list_headview, null);
        TextView titleText = view.findViewById(R.id.tv_title_dialog);
        view.setEnabled(false);
        view.setClickable(false);
        listView.addHeaderView(view);
        titleText.setText(title);
    }

    public final void bindListeners() {
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    if (hasHeader) {
                        // Position 0 is the header and fails the range check; e.g. with three
                        // items, position 2 selects items[1] and position 4 is ignored.
                        if (position - 1 >= 0 && position < items.size() + 1) {
                            // Taps on disabled rows return without selecting or dismissing.
                            if (!items.get(position - 1).enabled) {
                                return;
                            }

                            listener.onItemSelected(items.get(position - 1), position - 1);
                            dismiss();
                        }
                    } else {
                        // Without a header, positions equal item indexes directly.
                        if (!items.get(position).enabled) {
                            return;
                        }

                        listener.onItemSelected(items.get(position), position);
                        dismiss();
                    }
                }
            }
        });
    }


    @Override
    public void show() {
        // A BadTokenException here means the host window is gone; it is logged and nothing is
        // shown.
        try {
            super.show();
            // Moves the container vertically from slideDistance pixels below its resting place up
            // to it over 300 ms.
            Animation animation = new TranslateAnimation(1, 1, slideDistance, 0);
            animation.setDuration(300);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            container.startAnimation(animation);
        } catch (WindowManager.BadTokenException e) {
            Logger.error("创建弹窗失败，Activity已销毁");
        }
    }

    @Override
    public void dismiss() {
        if (dismissing) {
            return;
        }

        dismissing = true;
        Animation animation = new TranslateAnimation(1, 1, 0, slideDistance);
        animation.setDuration(300);
        // Fill-after holds the container at its off-screen end position until the window actually
        // closes.
        animation.setFillAfter(true);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The real close happens only once the slide-out finishes.
                ListDialog.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        container.startAnimation(animation);

        // onCancel fires as the animation starts, on every dismiss path, including right after
        // onItemSelected.
        if (listener != null) {
            listener.onCancel();
        }
    }

    public interface OnItemSelectListener {

        void onItemSelected(ListItem item, int position);

        void onCancel();
    }

    public static class ViewHolder {
        public TextView text;
    }

    public class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list yields zero rows.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            View view;
            // Recycled rows reuse the ViewHolder stored in the tag and skip inflation and view
            // lookup.
            if (convertView == null) {
                holder = new ViewHolder();
                view = View.inflate(getContext(), R.layout.dialog_list_item, null);
                holder.text = view.findViewById(R.id.tv_content_dialog_item);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) convertView.getTag();
            }
            holder.text.setText(items.get(position).text);
            holder.text.setEnabled(items.get(position).enabled);
            // Disabled rows ignore their own color and use c_cccccc.
            if (items.get(position).enabled) {
                holder.text.setTextColor(items.get(position).color);
            } else {
                holder.text.setTextColor(AppUtils.getColor2(R.color.c_cccccc));
            }
            return view;
        }
    }

    /**
     * Row model. The color constructor arguments are color resource ids, defaulting to c_242323
     * with enabled true; the four-argument constructor resolves them through AppUtils.getColor2,
     * so the color field holds the resolved value passed to setTextColor.
     */
    public static class ListItem {
        public String text;
        public long value;
        public boolean enabled;
        public int color;

        public ListItem(String text, long value) {
            this(text, value, true);
        }

        public ListItem(String text, long value, boolean enabled) {
            this(text, value, enabled, R.color.c_242323);
        }

        public ListItem(String text, long value, int color) {
            this(text, value, true, color);
        }

        public ListItem(String text, long value, boolean enabled, int color) {
            this.text = text;
            this.value = value;
            this.enabled = enabled;
            this.color =AppUtils.getColor2(color);
        }
    }
}
