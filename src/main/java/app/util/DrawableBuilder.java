/*
 * Builds GradientDrawable backgrounds from fluent settings and can apply them straight to views.
 * Setters store shape, corner radii, stroke and fill on the builder. buildDrawable reads those
 * fields, picks a gradient or a plain drawable, and applies only the settings that suit the shape.
 * normal() and selected() keep two such builds, which buildSelector combines into a
 * StateListDrawable. init() must have stored an Application before create(), because resource
 * colors and dp conversions use its Resources.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 用代码构建背景Drawable
 */
public class DrawableBuilder implements Cloneable {


    /**
     * Must run before create(). It stores the application as the source of Resources for every
     * builder created later.
     */
    public static void init(final Application application) {
        sContextProvider = new ContextProvider() {
            @Override
            public Context getContext() {
                return application;
            }
        };
    }


    public interface ContextProvider {
        Context getContext();
    }

    /**
     * Stays null until init runs; create uses it without a check.
     */
    public static ContextProvider sContextProvider;

    /**
     * Set by create. Color-resource setters and every dp-to-px conversion read it.
     */
    public Resources resources;
    public int shape = GradientDrawable.RECTANGLE;
    /**
     * A gradient is built only when orientation and colors are both non-null.
     */
    public GradientDrawable.Orientation orientation;
    /**
     * Holds resolved ARGB values, not resource ids; colorsFromResIds and colorsFromHex do the
     * conversion.
     */
    public List<Integer> colors;
    /**
     * Fallback in dp for any corner whose own radius is 0; corners are applied only to rectangles.
     */
    public float radius;
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;

    /**
     * In dp, converted to px at build time. A stroke is drawn only when this is above 0 and
     * strokeColor is non-zero.
     */
    public float strokeWidth;
    public int strokeColor;
    /**
     * ARGB value. 0 means not set, so a fully transparent fill cannot be requested.
     */
    public int solidColor;

    /**
     * Built by normal() and selected() and read only by buildSelector.
     */
    public GradientDrawable normalDrawable;
    public GradientDrawable selectedDrawable;

    /**
     * Each call returns a new builder that shares the application's Resources. It throws
     * NullPointerException if init was never called.
     */
    public static DrawableBuilder create() {
        Resources resources = sContextProvider.getContext().getResources();
        DrawableBuilder builder = new DrawableBuilder();
        builder.setResources(resources);
        return builder;
    }

    /**
     * 设置矩形
     */
    public DrawableBuilder setShapeRect() {
        shape = GradientDrawable.RECTANGLE;
        return this;
    }

    /**
     * 设置椭圆
     */
    public DrawableBuilder setShapeOval() {
        shape = GradientDrawable.OVAL;
        return this;
    }

    /**
     * 设置线形
     */
    public DrawableBuilder setShapeLine() {
        shape = GradientDrawable.LINE;
        return this;
    }

    /**
     * 设置环状
     */
    public DrawableBuilder setShapeRing() {
        shape = GradientDrawable.RING;
        return this;
    }

    /**
     * Shared corner radius in dp. It reaches only the corners whose own radius is still 0.
     */
    public DrawableBuilder setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    /**
     * 设置左上角弧度
     */
    public DrawableBuilder setTopLeftRadius(float topLeftRadius) {
        // A value of 0 makes this corner fall back to radius.
        this.topLeftRadius = topLeftRadius;
        return this;
    }

    /**
     * 设置右上角角弧度
     */
    public DrawableBuilder setTopRightRadius(float topRightRadius) {
        this.topRightRadius = topRightRadius;
        return this;
    }

    /**
     * 设置左下角角弧度
     */
    public DrawableBuilder setBottomLeftRadius(float bottomLeftRadius) {
        this.bottomLeftRadius = bottomLeftRadius;
        return this;
    }

    /**
     * 设置右下角弧度
     */
    public DrawableBuilder setBottomRightRadius(float bottomRightRadius) {
        this.bottomRightRadius = bottomRightRadius;
        return this;
    }

    /**
     * 设置边框宽度
     */
    public DrawableBuilder setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    /**
     * 设置边框颜色
     */
    public DrawableBuilder setStrokeColor(String strokeColor) {
        // An empty string keeps the current color, while null throws from isEmpty. An unparseable
        // string stores the -1 returned by NumberUtils.parseColor.
        if (strokeColor.isEmpty()) {
            return this;
        }
        this.strokeColor = NumberUtils.parseColor(strokeColor);
        return this;
    }

    /**
     * 设置边框颜色
     */
    public DrawableBuilder setStrokeColorRes(@ColorRes int strokeColor) {
        // The color resource is resolved immediately, through the Resources set by create.
        this.strokeColor = resources.getColor(strokeColor);
        return this;
    }

    /**
     * 设置边框宽度 颜色
     */
    public DrawableBuilder setStrokeWidthAndColorRes(float strokeWidth, @ColorRes int strokeColor) {
        this.strokeColor = resources.getColor(strokeColor);
        this.strokeWidth = strokeWidth;
        return this;
    }

    /**
     * 设置填充色
     */
    public DrawableBuilder setSolidColor(String solidColor) {
        // An empty string keeps the current fill, and null throws. An unparseable string stores
        // -1.
        if (solidColor.isEmpty()) {
            return this;
        }
        this.solidColor = NumberUtils.parseColor(solidColor);
        return this;
    }

    /**
     * 设置填充色
     */
    public DrawableBuilder setSolidColorRes(@ColorRes int solidColor) {
        this.solidColor = resources.getColor(solidColor);
        return this;
    }


    /**
     * Creates a new GradientDrawable on each call, so repeated builds never share an instance. Any
     * views passed in get it as their background; with no views it is only returned.
     */
    public GradientDrawable buildDrawable(View... views) {
        float savedTopLeft = topLeftRadius, savedTopRight = topRightRadius;
        float savedBottomLeft = bottomLeftRadius, savedBottomRight = bottomRightRadius;
        fillMissingCorners();
        GradientDrawable drawable;
        // Example: gradientFromHex(LEFT_RIGHT, "#FF0000", "#0000FF") sets both fields, giving a
        // two-stop horizontal gradient. If only colors is set, a plain drawable is made instead.
        if (orientation != null && colors != null) {
            int[] ints = new int[colors.size()];
            for (int i = 0; i < colors.size(); i++) {
                ints[i] = colors.get(i);
            }
            drawable = new GradientDrawable(orientation, ints);
        } else {
            drawable = new GradientDrawable();
        }
        // The shape is set before the per-shape settings so that they apply to the right geometry.
        drawable.setShape(shape);
        // LINE applies only the stroke and RING only the fill; the other settings are ignored for them.
        switch (shape) {
            case GradientDrawable.RECTANGLE:
                applyRectBackground(views, resources, drawable);
                break;
            case GradientDrawable.OVAL:
                applyOvalBackground(views, resources, drawable);
                break;
            case GradientDrawable.LINE:
                applyLineBackground(views, resources, drawable);
                break;
            case GradientDrawable.RING:
                applyRingBackground(views, resources, drawable);
                break;
            // Reached only if the public shape field holds some other value. The drawable is then
            // returned unstyled, and no view is updated.
            default:
                break;
        }
        topLeftRadius = savedTopLeft;
        topRightRadius = savedTopRight;
        bottomLeftRadius = savedBottomLeft;
        bottomRightRadius = savedBottomRight;
        return drawable;
    }

    /**
     * Builds with no views, so it only captures the current settings. Configure the normal look,
     * call this, then change settings and call selected().
     */
    public DrawableBuilder normal() {
        normalDrawable = buildDrawable();
        return this;
    }

    public DrawableBuilder selected() {
        selectedDrawable = buildDrawable();
        return this;
    }

    /**
     * StateListDrawable uses the first entry whose states match, so selected and focused are added
     * before the empty default. Example: a focused view that is not selected shows
     * selectedDrawable, and a view in neither state shows normalDrawable.
     */
    public StateListDrawable buildSelector(View... views) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        addStateDrawable(stateListDrawable, android.R.attr.state_selected, selectedDrawable);
        addStateDrawable(stateListDrawable, android.R.attr.state_focused, selectedDrawable);
        addDefaultState(stateListDrawable, normalDrawable);

        for (View v : views) {
            v.setBackground(stateListDrawable);
        }
        return stateListDrawable;
    }

    /**
     * LINE uses only the stroke. The dp width is converted and truncated to whole pixels, e.g. 1.5
     * dp at density 1.5 gives 2.25, drawn as 2 px.
     */
    public final void applyLineBackground(View[] views, Resources resources, GradientDrawable drawable) {
        if (strokeColor != 0 && strokeWidth > 0) {
            drawable.setStroke((int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth, resources.getDisplayMetrics()), strokeColor);
        }
        for (View v : views) {
            v.setBackground(drawable);
        }
    }

    /**
     * RING uses only the fill color.
     */
    public final void applyRingBackground(View[] views, Resources resources, GradientDrawable drawable) {
        if (solidColor != 0) {
            drawable.setColor(solidColor);
        }
        for (View v : views) {
            v.setBackground(drawable);
        }
    }

    public final void applyOvalBackground(View[] views, Resources resources, GradientDrawable drawable) {
        if (strokeColor != 0 && strokeWidth > 0) {
            drawable.setStroke((int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth, resources.getDisplayMetrics()), strokeColor);
        }
        if (solidColor != 0) {
            drawable.setColor(solidColor);
        }
        for (View view : views) {
            view.setBackground(drawable);
        }
    }

    public final void applyRectBackground(View[] views, Resources resources, GradientDrawable drawable) {
        // 设置边框颜色
        if (strokeColor != 0 && strokeWidth > 0) {
            // The stroke width is converted from dp to px and truncated by the int cast.
            drawable.setStroke((int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth, resources.getDisplayMetrics()), strokeColor);
        }
        // 内部填充颜色
        if (solidColor != 0) {
            // setColor switches the drawable to this single color, replacing any gradient built
            // from colors.
            drawable.setColor(solidColor);
        }
        // Radii go in x/y pairs, in the order top-left, top-right, bottom-right, bottom-left. Each
        // pair uses one value, so every corner is circular. Example: topLeftRadius 8 dp at density
        // 2 puts 16 px in slots 0 and 1.
        float[] radiusArray = new float[8];
        radiusArray[0] = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topLeftRadius, resources.getDisplayMetrics());
        radiusArray[1] = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topLeftRadius, resources.getDisplayMetrics());
        radiusArray[2] = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topRightRadius, resources.getDisplayMetrics());
        radiusArray[3] = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topRightRadius, resources.getDisplayMetrics());
        radiusArray[4] = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomRightRadius, resources.getDisplayMetrics());
        radiusArray[5] = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomRightRadius, resources.getDisplayMetrics());
        radiusArray[6] = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomLeftRadius, resources.getDisplayMetrics());
        radiusArray[7] = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomLeftRadius, resources.getDisplayMetrics());
        drawable.setCornerRadii(radiusArray);
        for (View view : views) {
            view.setBackground(drawable);
        }
    }

    public final void fillMissingCorners() {
        // Zero means unset, so such a corner takes the shared radius, and one corner cannot be 0
        // while radius is not. The fields are overwritten, but buildDrawable restores them after
        // building, so a later setRadius still reaches those corners.
        if (topLeftRadius == 0) topLeftRadius = radius;
        if (topRightRadius == 0) topRightRadius = radius;
        if (bottomLeftRadius == 0) bottomLeftRadius = radius;
        if (bottomRightRadius == 0) bottomRightRadius = radius;
    }

    /**
     * Returns a shallow copy, so the colors list and both state drawables are shared with the
     * original. The setters replace these fields rather than changing them, so adjusting a copy
     * leaves the original intact. Because the class is Cloneable, the null branch is not reached.
     */
    public DrawableBuilder copy() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    @NonNull
    @Override
    public DrawableBuilder clone() throws CloneNotSupportedException {
        return (DrawableBuilder) super.clone();
    }

    public final void addStateDrawable(StateListDrawable stateListDrawable, int state, GradientDrawable drawable) {
        // Registers the drawable for a single state; a view in that state shows it.
        int[] intArray = new int[]{state};
        stateListDrawable.addState(intArray, drawable);
    }

    public final void addDefaultState(StateListDrawable stateListDrawable, GradientDrawable drawable) {
        // An empty state set matches any state, so this entry must be added last.
        stateListDrawable.addState(new int[]{}, drawable);
    }

    public final void setResources(Resources resources) {
        this.resources = resources;
    }


    /**
     * The given integers are treated as color resource ids and resolved at once through resources.
     */
    public DrawableBuilder gradient(GradientDrawable.Orientation orientation, List<Integer> colors) {
        this.orientation = orientation;
        colorsFromResIds(colors);
        return this;
    }

    /**
     * Boxes the varargs into a fixed-size list and passes it to gradient, so these values are also
     * resource ids. The orientation is assigned again inside gradient.
     */
    public DrawableBuilder gradientColors(GradientDrawable.Orientation orientation, Integer... colors) {
        List<Integer> list = Arrays.asList(colors);
        this.orientation = orientation;
        return gradient(orientation, list);
    }

    public DrawableBuilder colorsFromResIds(List<Integer> colors) {
        ArrayList<Integer> colorList = new ArrayList<>();
        for (Integer color : colors) {
            colorList.add(resources.getColor(color));
        }
        this.colors = colorList;
        return this;
    }

    /**
     * Parses each string with NumberUtils.parseColor, so an unparseable entry becomes -1 instead
     * of failing.
     */
    public DrawableBuilder colorsFromHex(List<String> colors) {
        ArrayList<Integer> colorList = new ArrayList<>();
        for (String color : colors) {
            colorList.add(NumberUtils.parseColor(color));
        }
        this.colors = colorList;
        return this;
    }


    /**
     * Like gradientColors, but takes hex color strings instead of resource ids.
     */
    public DrawableBuilder gradientFromHex(GradientDrawable.Orientation orientation, String... colors) {
        List<String> list = Arrays.asList(colors);
        this.orientation = orientation;
        return colorsFromHex(list);
    }
}
