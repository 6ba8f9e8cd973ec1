/*
 * Shows emojis in a five-column grid, passes taps with the presenter to a selection callback, and
 * on a long press floats an animated preview above the pressed item in a window overlay. The long
 * press records the screen positions of visible animated items and sets intercepting, which makes
 * onInterceptTouchEvent take later events from the list so GifPreviewPopup.onTouch can move the
 * preview to whichever recorded item is under the finger. Lifting or cancelling removes the
 * overlay, clears the recorded positions and lets ancestors intercept again. Presenter results for
 * sent emojis and send errors go straight to the same callback when one is set.
 */
package zenvivio;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.EmojiListItemBinding;
import app.config2.ConfigUtils;
import app.contract3.EmojiContract;
import app.presenter2.EmojiPresenter;
import app.recycler.AdapterContracts;
import app.util.ImageLoader2;
import app.util.Logger;
import app.util.ScreenUtils;

import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.main.view.GifView;
import com.branebex.kuoquan.lantaren.bean.EmojInfo;
import com.branebex.kuoquan.lantaren.view.ZenviVioView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZenviVioContainer extends EasyRecyclerAndHolderView implements EmojiContract.EmojiView {

    /**
     * Receives selections, sent results and send errors; every use checks it for null, so with no
     * callback set those events are dropped.
     */
    public ZenviVioView.EmojiSelectListener callback;

    public EmojiContract.EmojiActions getZenviVioPresenter() {
        return presenter;
    }

    /**
     * Built in a field initializer, which runs after the superclass constructor and before the
     * constructor body; the presenter gets this container as its view.
     */
    public EmojiContract.EmojiActions presenter = new EmojiPresenter(this);


    /**
     * Acts both as the container's touch listener and as the target of item long presses, so the
     * preview state it holds is shared by both paths.
     */
    public final GifPreviewPopup touchListener;

    public ZenviVioContainer(@NonNull Context context) {
        super(context);
        // Assigned first because setOnTouchListener below registers this same instance.
        this.touchListener = new GifPreviewPopup(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setHolderFactory(new EmojiAdapterFactory(this));
        setOnTouchListener(touchListener);
        // Five columns; GridSpacingDecoration's % 5 branches assume this same count.
        setGridLayoutCount(5);
        getRecyclerView().addItemDecoration(new GridSpacingDecoration());
    }

    @Override
    public void showEmojis(Map<String, List<EmojInfo>> result) {
    }

    @Override
    public void showSelected(int size) {

    }


    @Override
    public void showEmojiSent(int emojId, int largess) {
        if (callback != null) {
            callback.onEmojiSent(emojId, largess);
        }
    }

    @Override
    public void showSendError(int errorCode) {
        if (callback != null) {
            callback.onSendError(errorCode);
        }
    }

    /**
     * Holds the overlay and the gesture state between a long press and the release: the GifView in
     * the window, the recorded positions of animated items, and the sizes used for layout and hit
     * tests.
     */
    public class GifPreviewPopup implements OnTouchListener {

        /**
         * Fixed preview size and vertical offset in pixels, converted once from dp; previewYOffset
         * is negative, so adding it lifts the preview further above the item.
         */
        public final int previewWidth;
        public final int previewHeight;
        public final int previewYOffset;
        public final WindowManager windowManager;
        /**
         * Reused for every add and update; layoutPreview rewrites only x and y, so size, flags,
         * format and gravity stay as set in the constructor.
         */
        public final WindowManager.LayoutParams layoutParams;

        public final Context context;
        /**
         * Null before the first preview and again after removePreview; onTouch treats null as no
         * active preview.
         */
        public GifView gifView;
        public final int[] location;
        /**
         * Anim string and top-left screen point of each visible animated item, filled by
         * onItemLongPress and cleared on release or cancel.
         */
        public final List<Pair<String, Point>> itemPositions = new ArrayList<>();

        /**
         * Set from the RecyclerView's width, not an item's; layoutPreview uses it for the right
         * limit of x.
         */
        public int itemWidth;
        /**
         * Set from the pressed item's width; it is the hit-box width in onTouch and centres the
         * preview in layoutPreview.
         */
        public int itemHeight;
        /**
         * Set from the pressed item's height; it is the hit-box height in onTouch.
         */
        public int anchorHeight;

        public GifPreviewPopup(Context context) {
            this.previewWidth = ScreenUtils.dpToPx(116);
            this.previewHeight = ScreenUtils.dpToPx(135);
            this.previewYOffset = ScreenUtils.dpToPx(-15);
            location = new int[2];
            this.context = context;
            this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            this.layoutParams = new WindowManager.LayoutParams();
            // The overlay takes neither focus nor touches, so the drag keeps reaching the grid
            // underneath and onTouch can follow it.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            // Translucent format lets the overlay keep transparent pixels.
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.width = previewWidth;
            layoutParams.height = previewHeight;
            // With LEFT|TOP gravity, the x and y set in layoutPreview are offsets from the
            // top-left corner.
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        }

        /**
         * Expects gifView non-null, which onTouch checks first. It detaches only when attached,
         * since removeView throws for a view not in the window, then drops the GifView so the next
         * showPreview builds a new one.
         */
        public final void removePreview() {
            if (gifView.getParent() != null) {
                windowManager.removeView(gifView);
            }
            gifView = null;
        }

        /**
         * Always consumes the long click. Only an item with an animation makes the grid intercept
         * the rest of the gesture, as only a shown preview lets onTouch end the interception.
         */
        public boolean onItemLongPress(RecyclerView parent, View item, int childViewAdapterPosition) {
            // The position is the one captured when this item was last bound.
            EmojInfo emoji = (EmojInfo) getItem(childViewAdapterPosition);
            // Without an animation, intercepting stays false and no preview appears, so the rest
            // of the gesture goes to the list as usual.
            if (emoji == null || TextUtils.isEmpty(emoji.getAnim())) {
                return true;
            }
            intercepting = true;
            int[] itemPosition = new int[2];
            item.getLocationOnScreen(itemPosition);
            parent.getLocationOnScreen(location);
            // Captured once per press and reused by every layout and hit test until release.
            itemWidth = parent.getWidth();
            itemHeight = item.getWidth();
            anchorHeight = item.getHeight();
            // layoutPreview reads itemPosition right away, so reusing the same array in the loop
            // below does not move the preview just shown.
            showPreview(emoji.getAnim(), itemPosition);

            // remember the screen position of every visible item with an animation for hit testing
            // while dragging
            GridLayoutManager layoutManager = (GridLayoutManager) getRecyclerView().getLayoutManager();
            int start = layoutManager.findFirstVisibleItemPosition();
            int end = layoutManager.findLastVisibleItemPosition();
            // Visible positions 10 to 24 give size 14, and the inclusive loop visits 15 children,
            // mapping child index i to adapter position start + i.
            int size = end - start;
            for (int i = 0; i <= size; i++) {
                View childView = parent.getChildAt(i);
                // A missing child is skipped, and its item gets no hit box.
                if (childView == null) continue;
                childView.getLocationOnScreen(itemPosition);
                EmojInfo emoji1 = (EmojInfo) getItem(start + i);
                // Items without an animation get no entry, so moving onto them hides the preview.
                if (TextUtils.isEmpty(emoji1.getAnim())) continue;
                Point point = new Point(itemPosition[0], itemPosition[1]);
                Pair<String, Point> pair = new Pair<>(emoji1.getAnim(), point);
                itemPositions.add(pair);
            }

            return true;
        }

        /**
         * Unlike removePreview it keeps the GifView, so onTouch keeps handling the drag; clearing
         * the tag makes a later hit on the same item fail the equals check and re-attach the
         * overlay through updatePreview.
         */
        public final void hidePreview() {
            if (gifView.getParent() != null) {
                windowManager.removeView(gifView);
            }
            gifView.setTag(null);
        }

        /**
         * Creates the GifView on first use, positions and attaches it, and tags it with the anim
         * so onTouch can tell when the finger is still on the item shown.
         */
        public final void showPreview(String anim, int[] location) {
            if (gifView == null) {
                gifView = new GifView(this.context);
            }
            layoutPreview(location);
            windowManager.addView(gifView, layoutParams);
            gifView.setMovieResource(anim);
            gifView.setTag(anim);
        }

        /**
         * Used when the finger enters a different recorded item: re-attaches the overlay if
         * hidePreview detached it, otherwise moves it in place, then swaps the animation.
         */
        public final void updatePreview(String anim, int[] location) {
            layoutPreview(location);

            if (gifView.getParent() == null) {
                windowManager.addView(gifView, layoutParams);
            } else {
                windowManager.updateViewLayout(gifView, layoutParams);
            }
            gifView.setMovieResource(anim);
            gifView.setTag(anim);
        }

        /**
         * Centres the preview over the item and puts its bottom edge previewYOffset above the
         * item's top. With previewWidth 348, previewHeight 405, previewYOffset -45 and an item 200
         * wide at (600, 1200): x = 600 + 100 - 174 = 526 and y = 1200 - 405 - 45 = 750, so the
         * bottom sits at 1155.
         */
        public final void layoutPreview(int[] location) {
            layoutParams.y = location[1] - previewHeight + previewYOffset;
            layoutParams.x = location[0] + itemHeight / 2 - previewWidth / 2;

            // Near the top of the screen the preview is pinned at y 0 and can then cover the item.
            if (layoutParams.y < 0) {
                layoutParams.y = 0;
            }

            if (layoutParams.x < 0) {
                layoutParams.x = 0;
            }
            // The limit is the grid width minus half the preview width: with a grid 1080 wide and
            // a preview 348 wide, x stops at 906, so up to half the preview can reach past that
            // width.
            if (layoutParams.x > (itemWidth - previewWidth / 2)) {
                layoutParams.x = (itemWidth - previewWidth / 2);
            }
        }


        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // No GifView means no active preview, so the event is left unconsumed; this also
            // covers a second UP arriving after dispatchTouchEvent has already closed the preview.
            if (gifView == null) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Keeps the container's ancestors from taking over the drag while the preview
                    // follows the finger.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Raw coordinates are screen-based, the same space as the getLocationOnScreen
                    // points stored in itemPositions.
                    float x = event.getRawX();
                    float y = event.getRawY();

                    // Becomes true once the finger is found inside a recorded item.
                    boolean removed = false;

                    for (int i = 0, size = itemPositions.size(); i < size; i++) {
                        Pair<String, Point> item = itemPositions.get(i);
                        Point position = item.second;

                        // The hit box spans the item's width and height from its top-left point;
                        // the x test includes both edges while the y test excludes them.
                        if (x < position.x || x > (position.x + itemHeight)) {
                            continue;
                        }

                        if (y <= position.y || y >= (position.y + anchorHeight)) {
                            continue;
                        }
                        String anim = item.first;
                        // The finger is still on the item already shown, so nothing is redrawn and
                        // the event is left unconsumed.
                        if (anim.equals(gifView.getTag())) {
                            return false;
                        }
                        updatePreview(item.first, new int[]{item.second.x, item.second.y});
                        removed = true;
                        break;
                    }
                    if (!removed) {
                        // The finger is over no recorded item, for example between cells, on an
                        // item without an animation or outside the list.
                        hidePreview();
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Ends interception, lets ancestors intercept again, and drops the overlay and
                    // the recorded positions so the next long press starts from scratch.
                    intercepting = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    removePreview();
                    itemPositions.clear();
                    return true;
            }
            // Other actions, such as a new DOWN, are consumed while a preview exists.
            return true;
        }
    }

    /**
     * Builds one EmojiAdapter per view holder; each adapter binds one grid cell and wires its
     * click and long-press listeners.
     */
    private class EmojiAdapterFactory extends AdapterContracts.BaseHolderFactory {

        private final ZenviVioContainer container;

        public EmojiAdapterFactory(ZenviVioContainer zenviVioContainer) {
            this.container = zenviVioContainer;
        }

        @Override
        public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
            return new EmojiAdapter(this, parent).getHolder();
        }

        private class EmojiAdapter extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<EmojInfo, EmojiListItemBinding> {

            private final EmojiAdapterFactory factory;

            public EmojiAdapter(EmojiAdapterFactory factory, ViewGroup parent) {
                super(parent);
                this.factory = factory;
            }

            @Override
            public void onBind(EmojiListItemBinding h, EmojInfo emojInfo, int position) {
                // Online emojis have their picture passed through ConfigUtils.toFullImageUrl
                // first; the others load the stored value directly.
                if (emojInfo.isOnline()) {
                    ImageLoader2.loadImage(h.emojIcon, ConfigUtils.toFullImageUrl(emojInfo.getEmojPic()));
                } else {
                    ImageLoader2.loadImage(h.emojIcon, emojInfo.getEmojPic());
                }
                h.emojName.setText(emojInfo.getEmojName());
                // New listeners on every bind capture this bind's emoji and position, so a
                // recycled holder does not act on the item it showed before.
                holder.itemView.setOnClickListener(new EmojiClickListener(this, emojInfo));
                holder.itemView.setOnLongClickListener(new EmojiLongClickListener(this, position));
            }

            private class EmojiClickListener implements OnClickListener {
                private final EmojiAdapter adapter;
                private final EmojInfo info;

                public EmojiClickListener(EmojiAdapter adapter, EmojInfo emojInfo) {
                    this.adapter = adapter;
                    this.info = emojInfo;
                }

                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        // Passes the container's presenter along so the callback can act through
                        // it.
                        callback.onEmojiSelected(presenter, info);
                    }
                }
            }

            private class EmojiLongClickListener implements OnLongClickListener {
                private final EmojiAdapter adapter;
                private final int position;

                public EmojiLongClickListener(EmojiAdapter adapter, int position) {
                    this.adapter = adapter;
                    this.position = position;
                }

                @Override
                public boolean onLongClick(View v) {
                    // Passes the RecyclerView as parent so the popup can use its layout manager
                    // and children; the result, which is always true, consumes the long press so
                    // no click follows it.
                    return touchListener.onItemLongPress(container.getRecyclerView(), adapter.holder.itemView, this.position);
                }
            }
        }


    }

    /**
     * True from a long press that shows a preview until ACTION_UP or ACTION_CANCEL. While it is
     * true the grid intercepts every event, so its children get none and moves reach the popup.
     */
    public boolean intercepting;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Logs DOWN, MOVE and UP, and hands UP to the popup before normal dispatch.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                   Logger.log("MotionEvent", "ACTION_DOWN");

                break;
            case MotionEvent.ACTION_MOVE:
                Logger.log("MotionEvent", "ACTION_MOVE");
                break;
            case MotionEvent.ACTION_UP:
                Logger.log("MotionEvent", "ACTION_UP");
                // the popup also has to see the release to close the preview
                if (touchListener != null) {
                    // With intercepting set, the container takes the release from the list and an
                    // intercepted event becomes a CANCEL for the child instead of reaching the
                    // container's own listener, so without this call an UP with no MOVE after the
                    // long press would leave the preview up. onTouch ignores v, so null is passed.
                    // When the drag already goes to the listener, super calls onTouch again, and
                    // that call returns false because gifView is null.
                    touchListener.onTouch(null, ev);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return intercepting;
    }

    public void setZenviVioCallback(ZenviVioView.EmojiSelectListener callback) {
        this.callback = callback;
    }

    /**
     * Gives every column left and right offsets that add up to the same 6 units (the dp values
     * passed to dpToPx), so all cells lose the same width, and neighbours meet in 5-unit gaps:
     * column 0 ends with 1 and column 1 starts with 4. Both outer edges and every cell's bottom
     * also get 5.
     */
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        /**
         * The names do not match their use below: bottomSpacing also pads both outer edges, while
         * leftSpacing and rightSpacing pad inner sides.
         */
        public int leftSpacing = ScreenUtils.dpToPx(1);
        public int rightSpacing = ScreenUtils.dpToPx(2);
        public int centerSpacing = ScreenUtils.dpToPx(3);
        public int innerLeftSpacing = ScreenUtils.dpToPx(4);
        public int bottomSpacing = ScreenUtils.dpToPx(5);

        /**
         * Branches on adapter position % 5, which has to match the grid's five columns; a view
         * without an adapter position gets -1, and -1 % 5 is -1 in Java, so no branch runs and
         * outRect is left unchanged.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
           // 表情是5列
            //0%5=0,1%5=1,2%5=2,3%5=3,4%5=4;从索引0开始算
            //0,5,10,15,20
            if (parent.getChildAdapterPosition(view) % 5 == 0) {
                // Outer left column: 5 at the edge and 1 toward its neighbour.
                outRect.left = bottomSpacing;
                outRect.right = leftSpacing;
                outRect.bottom = bottomSpacing;
            }
            //1,6,11,16,21
            if (parent.getChildAdapterPosition(view) % 5 == 1) {
                outRect.left = innerLeftSpacing;
                outRect.right = rightSpacing;
                outRect.bottom = bottomSpacing;
            }

            //2,7,12,17,22
            if (parent.getChildAdapterPosition(view) % 5 == 2) {
                outRect.left = centerSpacing;
                outRect.right = centerSpacing;
                outRect.bottom = bottomSpacing;
            }

            //3,8,13,18,23
            if (parent.getChildAdapterPosition(view) % 5 == 3) {
                outRect.left = rightSpacing;
                outRect.right = innerLeftSpacing;
                outRect.bottom = bottomSpacing;
            }

            //4,9,14,19,24
            if (parent.getChildAdapterPosition(view) % 5 == 4) {
                outRect.left = leftSpacing;
                // Outer right column mirrors column 0 with 1 toward its neighbour and 5 at the
                // edge; the chained assignment also sets the bottom to 5.
                outRect.bottom = outRect.right = bottomSpacing;
            }
        }
    }
}
