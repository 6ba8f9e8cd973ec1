/*
 * Shows a carousel of activity entry icons, taken from the activity entries that the static
 * resource manager holds and chosen by a key set in XML. The constructor reads the declared layout
 * size and that key, then keeps only the matching entries that are inside their display window
 * right now. It then calls refreshVisibility, which either hides the view or inflates a banner and
 * sets it up through setupBanner. The banner's image loader sizes each icon from the stored width,
 * and a tap goes to the registered listener or, when none is set, to the entry's deep link.
 */
package com.branebex.kuoquan.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.ActivityItemBean;
import com.branebex.kuoquan.lantaren.view.NickPendantView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;

import app.util.ClickUtils;
import app.util.RoomNavigator;

import app.goods.StaticResourceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 以轮播形式展示活动入口的View
 */
public class ActivityWindowViews extends RelativeLayout {

    /**
     * Pixel sizes read from layout_width and layout_height; both stay 0 when attrs is null and are
     * -1 when attrs is given but the value is missing. They size both the banner and each icon.
     */
    public int width, height;
    public ItemClickListener listener;
    public final Context context;

    public ActivityWindowViews(Context context) {
        this(context, null);
    }

    public ActivityWindowViews(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityWindowViews(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        if (null != attrs) {
            int[] defineStyles = new int[]{
                    android.R.attr.layout_width,
                    android.R.attr.layout_height
            };
            TypedArray localTypedArray1 = context.obtainStyledAttributes(attrs, defineStyles);
            width = localTypedArray1.getDimensionPixelSize(0, -1);
            height = localTypedArray1.getDimensionPixelSize(1, -1);

            // 以下为自定义Xml属性
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ActivityWindowViews);
            // -1 when the attribute is absent. An empty key skips loading, so the view ends up
            // GONE.
            int key = typedArray.getInt(R.styleable.ActivityWindowViews_activityKey, -1);
            String intKey = ActivityItemBean.queryIntKey(key);
            if (!TextUtils.isEmpty(intKey)) {
                ActivityItemBean activityItem = StaticResourceManager.getInstance().getActivityItem();
                if (null != activityItem) {
                    List<ActivityItemBean.ActivityEnterItem> query = activityItem.query(intKey);
                    if (null != query) {
                        List<ActivityItemBean.ActivityEnterItem> enterItems = new ArrayList<>();
                        // 过滤活动有效期（时间范围内） && 图标类型
                        for (ActivityItemBean.ActivityEnterItem item : query) {
                            // Both bounds are exclusive: an entry is kept only if now is strictly
                            // after showTime and strictly before hiddenTime, and its showType is 0
                            // or 1.
                            long now = System.currentTimeMillis();
                            if (now > item.showTime && now < item.hiddenTime) {
                                if (item.showType == 0 || item.showType == 1) {
                                    enterItems.add(item);
                                }
                            }
                        }
                        activityItems.addAll(enterItems);
                    }
                }

            }
            typedArray.recycle();
            localTypedArray1.recycle();
        }
        // Runs on every constructor path, so a view built without attrs keeps an empty list and
        // ends up GONE.
        refreshVisibility();
    }

    /**
     * Field initializers run right after the super call, so this list already exists when the
     * constructor body fills it, even though it is declared below.
     */
    public List<ActivityItemBean.ActivityEnterItem> activityItems = new ArrayList<>();


    public final void refreshVisibility() {
        if (null == activityItems) {
            setVisibility(GONE);
            return;
        }
        if (activityItems.size() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            addBannerView();
        }
    }


    public final void setupBanner(Banner banner) {
        // Passed to the banner so that up to 10 neighbouring pages on each side stay built.
        banner.setOffscreenPageLimit(10);
        banner.setImages(activityItems);
        banner.setImageLoader(new ImageLoaderInterface() {
            @Override
            public void displayImage(Context context, Object path, View view) {
                NickPendantView nickPendantView = view.findViewById(R.id.nice_icon);
                // The icon is a square 90% of the view width; for example, a width of 200 px gives
                // 180 x 180, centred horizontally.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (width * 0.9), (int) (width * 0.9));
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                nickPendantView.setLayoutParams(lp);
                // The path is always one of activityItems, since that list was handed to
                // setImages, so this cast holds.
                ActivityItemBean.ActivityEnterItem item = (ActivityItemBean.ActivityEnterItem) path;
                ClickUtils.setOnClick(view, new Consumer<View>() {
                    @Override
                    public void accept(View v) throws Exception {
                        // A listener, when set, takes over the tap completely; the deep link is
                        // only the fallback.
                        if (null != listener) {
                            listener.onItemClick(item);
                        } else {
                            // 未设置监听时按活动链接跳转
                            RoomNavigator.handleDeepLink(context, item.url);
                        }
                    }
                });
                nickPendantView.setResourceUrl(item.icon);
            }

            @Override
            public View createImageView(Context context) {
                return View.inflate(context, R.layout.item_view_activity_window, null);
            }
        });
        banner.start();
    }

    public final void addBannerView() {
        View realView = View.inflate(context, R.layout.view_activity_window, null);
        addView(realView);
        Banner banner = realView.findViewById(R.id.banner);
        // The banner gets the full width and 110% of the declared height; for example, 100 px tall
        // gives 110 px.
        banner.setLayoutParams(new LinearLayout.LayoutParams(width, (int) (height * 1.1)));
        setupBanner(banner);
    }

    /**
     * The listener is read when a tap happens, so one set after construction still applies to
     * pages already shown.
     */
    public void setConsumer(ItemClickListener listener) {
        this.listener = listener;
    }


    public interface ItemClickListener {
        void onItemClick(ActivityItemBean.ActivityEnterItem item);
    }
}
