/*
 * Hosts a spinning prize wheel: a full-size WheelSurfPanView with a center icon laid over it, both
 * centered in a square layout. Callers fill a WheelSurfConfig through its chained setters and pass
 * it to setConfig, which copies the values that are set into the pan view and then calls
 * applyConfig. Rotation is then driven through startRotate, stopAtPosition or rotateToPosition,
 * which reverse each position against the pan's sectorCount before handing it on. A rotate
 * listener is kept here for notifyRotateListener and is also wrapped and given to the pan view, so
 * both report to the same callbacks.
 */
package com.branebex.kuoquan.common.views.lucyturntable;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.branebex.kuoquan.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import luckdraw.LuckDrawView;

public class WheelSurfView extends RelativeLayout {

    /**
     * Drawable resource for the center icon, read from the wheelIcon attribute; it stays null when
     * the view is built without attributes and is 0 when the attribute is absent, and both cases
     * select the default icon.
     */
    public Integer iconResId;
    public ImageView centerIcon;
    /**
     * True until the first onMeasure, which clears it so that the center icon's global layout
     * listener is registered only once.
     */
    public boolean needsLayoutFix = true;

    public Context context;
    /**
     * Set in init, which every constructor calls before returning.
     */
    public WheelSurfPanView panView;
    public AnimatorSet animatorSet;
    public long timeStamp;
    public boolean stopped;
    /**
     * The caller's listener exactly as passed to setRotateListener; the pan view receives a
     * forwarding wrapper instead.
     */
    public LuckDrawView rotateListener;

    /**
     * Replaced on each setConfig call, including by null when the config carries no mapping, and
     * returned by getDrawPositionmapping.
     */
    public List<Map.Entry<Integer, Integer>> drawPositionMapping;

    public WheelSurfView(Context context) {
        super(context);
        init(context, null);
    }

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WheelSurfView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Rotates the i-th bitmap by i times 360/n degrees, so with four bitmaps the angles are 0, 90,
     * 180 and 270. An empty list yields an empty result because the loop never runs, even though
     * the division gives infinity. Each output is a new filtered bitmap sized to the bounding box
     * of the rotated image, so a non-square input turned 90 degrees comes back with its width and
     * height swapped.
     */
    public static List<Bitmap> rotateBitmaps(List<Bitmap> origin) {
        float degree = (float) (360.0 / (origin.size()));
        List<Bitmap> result = new ArrayList<>();
        for (int i = 0; i < origin.size(); i++) {
            Bitmap bmp = origin.get(i);
            int w = bmp.getWidth();
            int h = bmp.getHeight();
            Matrix matrix = new Matrix();
            // A scale of 1 leaves the size unchanged, so only the rotation takes effect.
            matrix.postScale(1, 1);
            matrix.postRotate(i * degree);
            Bitmap bitmap = Bitmap.createBitmap(bmp, 0, 0, w, h, matrix, true);
            result.add(bitmap);
        }
        return result;
    }

    public final void init(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            // The finally block recycles the TypedArray even if reading fails; getResourceId gives
            // 0 when wheelIcon is not set.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.B2);
            try {
                iconResId = a.getResourceId(R.styleable.B2_wheelIcon, 0);
            } finally {
                a.recycle();
            }
        }

        // The pan view is built from the same attributes and gets a back-reference to this view
        // before it is added.
        panView = new WheelSurfPanView(context, attrs);
        panView.setWheelSurfPanView(this);
        LayoutParams panParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        panParams.addRule(CENTER_IN_PARENT);
        panView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        panView.setLayoutParams(panParams);
        // Added before the center icon, so the icon is drawn over the wheel.
        addView(panView);

        centerIcon = new ImageView(context);
        if (iconResId == null || iconResId == 0) {
            centerIcon.setImageResource(R.mipmap.icon_node);
        } else {
            centerIcon.setImageResource(iconResId);
        }

        LayoutParams imageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageParams.addRule(CENTER_IN_PARENT);
        centerIcon.setLayoutParams(imageParams);
        addView(centerIcon);
    }

    /**
     * Sets the sector a running spin should end on and whether the pan reports the result; with
     * sectorCount 8, position 1 maps to pan sector 8 and position 8 maps to sector 1.
     */
    public void stopAtPosition(int position, boolean isCallback) {
        if (this.panView != null) {
            // The pan view counts positions from the opposite end
            this.panView.setEndPos(panView.sectorCount - position + 1);
            this.panView.setIsCallback(isCallback);
        }
    }

    /**
     * Hands the listener the center icon and this view; does nothing while no listener is set.
     */
    public void notifyRotateListener() {
        if (this.rotateListener != null) {
            this.rotateListener.onRotateBefore(centerIcon, this);
        }
    }

    public void startRotate() {
        if (this.panView != null) {
            this.panView.startRotate();
        }
    }

    /**
     * Uses the same reversal as stopAtPosition, so position 3 of 10 sectors becomes pan sector 8.
     */
    public void rotateToPosition(int position) {
        if (panView != null) {
            this.panView.rotateTo(panView.sectorCount - position + 1);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // getDefaultSize with a minimum of 0 takes the spec size for AT_MOST and EXACTLY but gives
        // 0 for UNSPECIFIED, so an unbounded width yields a zero-sized wheel.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        // Square the view: the measured width is used for both dimensions
        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);

        // The listener waits for the first layout, then pins the icon's params from wrap_content
        // to its measured pixel size.
        if (needsLayoutFix) {
            needsLayoutFix = !needsLayoutFix;
            centerIcon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @TargetApi(19)
                @Override
                public void onGlobalLayout() {
                    // Removed before setLayoutParams triggers another layout pass, so the pinning
                    // runs on one pass only.
                    centerIcon.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    float childWidth = centerIcon.getMeasuredWidth();
                    float childHeight = centerIcon.getMeasuredHeight();

                    ViewGroup.LayoutParams lp = centerIcon.getLayoutParams();
                    lp.width = (int) (childWidth);
                    lp.height = (int) (childHeight);
                    centerIcon.setLayoutParams(lp);
                }
            });
        }
        // Passing the width spec twice makes the children measure inside a square: a slot 600
        // pixels wide gives a 600 by 600 wheel whatever height was offered.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * Zero and null values in the config count as unset and leave the pan's current values alone,
     * but typeNum and drawPositionMapping are always copied, so a zero typeNum or a missing
     * mapping overwrites earlier ones. applyConfig runs last, after every setter. The config must
     * be non-null, and mainImgRes and huanImgRes must not be null, because their != 0 checks unbox
     * them.
     */
    public void setConfig(WheelSurfConfig config) {

        if (WheelSurfConfig.getDeses(config) != null) {
            this.panView.setmDeses( WheelSurfConfig.getDeses(config) );
        }

        if (WheelSurfConfig.getHuanImgRes(config) != 0) {
            this.panView.setmHuanImgRes(WheelSurfConfig.getHuanImgRes(config));
        }

        if (WheelSurfConfig.getIcons(config) != null) {
            this.panView.setmIcons(WheelSurfConfig.getIcons(config));
        }

        if (WheelSurfConfig.getMainImgRes(config) != 0) {
            this.panView.setmMainImgRes(WheelSurfConfig.getMainImgRes(config));
        }

        if (WheelSurfConfig.getMinTimes(config) != 0) {
            this.panView.setmMinTimes(WheelSurfConfig.getMinTimes(config));
        }

        if (WheelSurfConfig.getTextColor(config) != 0) {
            this.panView.setmTextColor(WheelSurfConfig.getTextColor(config));
        }

        if (WheelSurfConfig.getTextSize(config) != 0) {
            this.panView.setmTextSize(WheelSurfConfig.getTextSize(config));
        }

        if (WheelSurfConfig.getType(config) != 0) {
            this.panView.setmType(WheelSurfConfig.getType(config));
        }

        if (WheelSurfConfig.getVarTime(config) != 0) {
            this.panView.setmVarTime(WheelSurfConfig.getVarTime(config));
        }

        if (config.prices != null){
            this.panView.setPrices(config.prices);
        }

        this.panView.setmTypeNum(WheelSurfConfig.getTypeNum(config));

        drawPositionMapping = config.drawPositionMapping;
        this.panView.applyConfig();
    }

    /**
     * The pan gets a wrapper that forwards each callback to listener, while the listener itself is
     * kept for notifyRotateListener; listener must be non-null by the time the pan fires
     * callbacks, since the wrapper calls it without a check.
     */
    public void setRotateListener(final LuckDrawView listener) {
        LuckDrawView rotateListener = new LuckDrawView() {
            @Override
            public void onRotating(ValueAnimator animator) {
                listener.onRotating(animator);
            }

            @Override
            public void onRotateBefore(ImageView btn, WheelSurfView view) {
                listener.onRotateBefore(btn, view);
            }

            @Override
            public void onRotateEnd(int startNum, String msg) {
                listener.onRotateEnd(startNum, msg);
            }
        };
        panView.setRotateListener(rotateListener);
        this.rotateListener = listener;
    }

    public static ImageView getCenterIcon(WheelSurfView view) {
        return view.centerIcon;
    }

    public void markStopped() {
        stopped = true;
    }

    /**
     * Returns the mapping stored by the last setConfig, or null before any call.
     */
    public List<Map.Entry<Integer, Integer>> getDrawPositionmapping() {
        return drawPositionMapping;
    }


    /**
     * Chained settings for setConfig. Every setter returns the same instance and build returns it
     * unchanged, so a reused config carries all earlier edits. Numeric fields left at 0 count as
     * not set.
     */
    public static final class WheelSurfConfig{
        public String[] deses;
        public Integer[] iconIds;
        public Integer mainImgRes = 0, bonusTimes = 0, huanImgRes = 0;
        public List<Bitmap> icons;
        public int minTimes = 0, textColor = 0, type = 0;
        public int typeNum = 0, varTime = 0;
        public List<String> prices;
        public float textSize = 0f;
        public List<Map.Entry<Integer, Integer>> drawPositionMapping;

        public static String[] getDeses(WheelSurfConfig config) {
            return config.deses;
        }

        public static int getMinTimes(WheelSurfConfig config) {
            return config.minTimes;
        }

        public static float getTextSize(WheelSurfConfig config) {
            return config.textSize;
        }

        public static int getType(WheelSurfConfig config) {
            return config.type;
        }

        public static int getTypeNum(WheelSurfConfig config) {
            return config.typeNum;
        }

        public static int getVarTime(WheelSurfConfig config) {
            return config.varTime;
        }

        public WheelSurfConfig setDrawPositionMapping(List<Map.Entry<Integer, Integer>> drawPositionMapping) {
            this.drawPositionMapping = drawPositionMapping;
            return this;
        }

        public final WheelSurfConfig setPrices(List<String> prices) {
            this.prices = prices;

            return this;
        }

        public static List getIcons(WheelSurfConfig config) {
            return config.icons;
        }

        public static Integer getMainImgRes(WheelSurfConfig config) {
            return config.mainImgRes;
        }

        public static int getTextColor(WheelSurfConfig config) {
            return config.textColor;
        }

        public static Integer getHuanImgRes(WheelSurfConfig config) {
            return config.huanImgRes;
        }

        public final WheelSurfConfig setIconIds(Integer[] iconIds) {
            this.iconIds = iconIds;
            return this;
        }

        /**
         * Copies the list into an array, so later edits to the list are not seen; a null list
         * throws NullPointerException.
         */
        public final WheelSurfConfig setDeses(List<String> deses) {
            this.deses = deses.toArray(new String[deses.size()]);
            return this;
        }

        public final WheelSurfConfig setBonusTimes(int type) {
            this.bonusTimes = type;
            return this;
        }

        public final WheelSurfConfig setHuanImgRes(Integer resImg) {
            this.huanImgRes = resImg;
            return this;
        }

        public final WheelSurfConfig setIcons(List<Bitmap> icons) {
            this.icons = icons;
            return this;
        }

        public final WheelSurfConfig setMainImgRes(Integer res) {
            this.mainImgRes = res;
            return this;
        }

        public final WheelSurfConfig setMinTimes(int minTimes) {
            this.minTimes = minTimes;
            return this;
        }

        public final WheelSurfConfig setTextColor(int res) {
            this.textColor = res;
            return this;
        }

        public final WheelSurfConfig setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public final WheelSurfConfig setType(int type) {
            this.type = type;
            return this;
        }

        public final WheelSurfConfig setTypeNum(int type) {
            this.typeNum = type;
            return this;
        }

        public final WheelSurfConfig setVarTime(int type) {
            this.varTime = type;
            return this;
        }

        public final WheelSurfConfig build() {
            return this;
        }
    }
}
