/*
 * A relative layout that, when inflated from XML, reads its own width, height and a style
 * attribute. It takes the activity entries stored under that style's key in the activity config
 * and shows them in a banner. An entry is kept only inside its show window and when its showType
 * is 0 or 1. If no entries are left, the view goes GONE and no banner is built. Tapping an item
 * calls the consumer if one is set, and otherwise opens the item's url.
 */
package com.telvavan.yindui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvavan.yindui.R;
import com.telvavan.yindui.common.bean.ActivityItemBean;
import com.telvavan.yindui.common.bean.ActivityItemBean.ActivityEnterItem;
import com.telvavan.yindui.lantaren.view.NickPendantView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

import nm.g_2;

import config.ConfigManager;

import utils.ClickUtil;
import utils.DialogUtil;

public class ActivityWindowViews extends RelativeLayout {

    private final Context context;
    /**
     * Pixel sizes read from the layout attributes, or -1 when an attribute is absent. They size
     * the banner and each item icon.
     */
    private int width;
    private int height;
    private List<ActivityEnterItem> items = new ArrayList<>();

    private ActivityItemConsumer consumer;

    public interface ActivityItemConsumer {
        void onItemClick(ActivityEnterItem item);
    }

    public ActivityWindowViews(Context context) {
        this(context, null);
    }

    public ActivityWindowViews(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityWindowViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        if (attrs != null) {
            // Indices 0 and 1 in the getDimensionPixelSize calls below follow this array's order:
            // width, then height.
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{
                    android.R.attr.layout_width,// 0
                    android.R.attr.layout_height// 1
            });
            width = array.getDimensionPixelSize(0, -1);
            height = array.getDimensionPixelSize(1, -1);
            array.recycle();
            array = context.obtainStyledAttributes(attrs, R.styleable.ActivityWindowViews);
            // Gives -1 when the attribute is not set. The key lookup then decides whether any
            // items are loaded.
            int style = array.getInt(0, -1);
            array.recycle();
            String stringKey = ActivityItemBean.queryIntKey(style);
            if (!TextUtils.isEmpty(stringKey)) {
                ActivityItemBean bean = ConfigManager.getInstance().getActivityConfig();
                if (bean != null) {
                    List<ActivityEnterItem> list = bean.query(stringKey);
                    if (list != null) {
                        List<ActivityEnterItem> aList = new ArrayList<>();
                        for (ActivityEnterItem item : list) {
                            // The window is exclusive at both ends. With showTime 1000 and
                            // hiddenTime 2000, an item qualifies only while the clock reads 1001
                            // to 1999 ms.
                            long curr = System.currentTimeMillis();
                            if (curr > item.showTime && curr < item.hiddenTime) {
                                if (item.showType == 0 || item.showType == 1) {
                                    aList.add(item);
                                }
                            }
                        }
                        items.addAll(aList);
                    }
                }
            }
        }
        // This runs even without attributes. A view built from code has an empty list and stays
        // GONE.
        updateVisibility();
    }

    private void updateVisibility() {
        if (items == null) {
            setVisibility(GONE);
        } else if (items.size() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            addBannerView();
        }
    }

    private void setupBanner(Banner banner) {
        banner.setOffscreenPageLimit(10);// 缓存
        banner.setImages(items);
        banner.setImageLoader(new ImageLoaderInterface<View>() {

            @Override
            public View createImageView(Context context) {
                return View.inflate(context, R.layout.item_view_activity_window, null);
            }

            @Override
            public void displayImage(Context context, Object path, View imageView) {
                NickPendantView niceIcon = imageView.findViewById(R.id.nice_icon);
                // The icon is a square at 90% of this view's width. A width of 200 px gives 180 by
                // 180, centered horizontally.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (getItemWidth(ActivityWindowViews.this)
                        * 0.9), (int) (getItemWidth(ActivityWindowViews.this) * 0.9));
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                niceIcon.setLayoutParams(layoutParams);

                // Each object passed to setImages comes back here as path, so the cast to
                // ActivityEnterItem matches the items list.
                ActivityEnterItem item = (ActivityEnterItem) path;
                ClickUtil.setOnClick(imageView, new g_2<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // The consumer is read at tap time. A setConsumer call made after the
                        // constructor built the banner still takes effect.
                        if (getConsumer(ActivityWindowViews.this) != null) {
                            getConsumer(ActivityWindowViews.this).onItemClick(item);
                        } else {
                            DialogUtil.openUrl(context, item.url);
                        }
                    }
                });
                niceIcon.setResourceUrl(item.icon);
            }
        });
        banner.start();
    }

    private void addBannerView() {
        View view = View.inflate(context, R.layout.view_activity_window, null);
        addView(view);
        Banner banner = view.findViewById(R.id.banner);
        // The banner gets the view's width and 1.1 times its height. A height of 100 px gives 110
        // px, and a height of -1 truncates back to -1.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, (int) (height * 1.1));
        banner.setLayoutParams(layoutParams);
        setupBanner(banner);
    }

    public static ActivityItemConsumer getConsumer(ActivityWindowViews target) {
        return target.consumer;
    }

    public static int getItemWidth(ActivityWindowViews target) {
        return target.width;
    }

    public void setConsumer(ActivityItemConsumer consumer) {
        this.consumer = consumer;
    }
}
