/*
 * Shows a marker image in place of text. When a String given to setText contains matchText, the
 * view displays replacementText instead, optionally recolors it and attaches the configured
 * drawable on one side. Any other String restores the default color and clears the compound
 * drawables if that drawable was among them. Attributes are read once in initAttributes; after
 * that, setText drives updateDrawable, which sizes the drawable and passes it to placeDrawable for
 * offsets and side selection. A release over a strip at the right edge, as wide as the drawable,
 * is reported to the DrawableClickListener.
 */
package com.branebex.kuoquan.lantaren.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.branebex.kuoquan.R;

/**
 * 文字区域使用特殊字符填充，以显示图片
 */
public class TextViewDrawable extends AppCompatTextView {

    /**
     * Substring whose presence in a String passed to setText switches the view to replacement
     * mode; when null or empty, setText shows every text unchanged.
     */
    public String matchText;
    public Drawable drawable;
    public String replacementText;
    /**
     * Color applied while the drawable is shown; 0 means none, so the raw value 0 cannot be used
     * as a color here.
     */
    public int drawableTextColor;
    public int drawablePosition;   // 0 左  1上  2右  3下
    public int offsetX;
    public int offsetY;
    public int rightOffset;
    public int bottomOffset;
    /**
     * Text color captured in initAttributes and restored when a non-matching String is set.
     */
    public int defaultTextColor;
    public int drawableWidth;
    public int drawableHeight;
    public DrawableClickListener drawableClickListener;
    /**
     * The last String set that contained matchText; setText resets it to an empty string on every
     * call, so updateDrawable returns early after a non-matching text.
     */
    public String currentText;

    public TextViewDrawable(Context context) {
        this(context, null);
    }

    public TextViewDrawable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        // The base constructor runs before initAttributes, so any text it sets reaches setText
        // while matchText is still null and is shown unchanged.
        super(context, attrs, defStyleAttr);
        // Drops any compound drawables the base constructor applied from XML before this view's
        // own attributes are read.
        setCompoundDrawables(null, null, null, null);
        initAttributes(context, attrs, defStyleAttr);
    }

    public void setDrawableClick(DrawableClickListener drawableClickListener) {
        this.drawableClickListener = drawableClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release is checked, so a gesture that starts elsewhere but ends over the
        // drawable strip also fires the listener.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 处理 drawable 上的点击事件
            if (drawable != null && drawableClickListener != null) {
                // A release counts as a drawable tap when its view-relative X lies within the
                // drawable's width of the right edge; the event still reaches the base handler either way.
                if (event.getX() >= (getWidth() - drawable.getBounds().width())) {
                    drawableClickListener.onDrawableClick(this);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Called from setText after replacementText is shown; it does nothing unless currentText
     * contains matchText.
     */
    public final void updateDrawable() {
        if (TextUtils.isEmpty(matchText)) {
            return;
        }
        if (!currentText.contains(matchText)) {
            return;
        }
        if (drawableTextColor != 0) {
            setTextColor(drawableTextColor);
        }

        if (null != drawable) {
            Drawable[] aloneDrawables = this.getCompoundDrawables();
            for (Drawable alone : aloneDrawables) {
                if (alone == drawable) {
                    break;
                }
            }


            // Bounds are rebuilt from the intrinsic size on each call, so offsets added in
            // placeDrawable do not pile up. The width and height overrides then replace right and
            // bottom: a 48x48 image with drawableWidth 30 and drawableHeight 20 ends at
            // (0,0,30,20).
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            if (drawableWidth > 0) {
                drawable.setBounds(drawable.getBounds().left, drawable.getBounds().top, this.drawableWidth, drawable.getIntrinsicHeight());
            }
            if (drawableHeight > 0) {
                drawable.setBounds(drawable.getBounds().left, drawable.getBounds().top, drawable.getBounds().right, this.drawableHeight);
            }
            placeDrawable(drawable, this.drawablePosition);

        }
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Read before the styled attributes but after the base constructor has applied any XML
        // text color, so this is the color restored later.
        defaultTextColor = this.getCurrentTextColor();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewDrawable);
        matchText = typedArray.getString(R.styleable.TextViewDrawable_tvdMatchText);
        drawable = typedArray.getDrawable(R.styleable.TextViewDrawable_tvdDrawable);
        replacementText = typedArray.getString(R.styleable.TextViewDrawable_tvdReplacementText);
        // Read with getInt, so the attribute holds a raw color integer, and 0 marks it as unset.
        drawableTextColor = typedArray.getInt(R.styleable.TextViewDrawable_tvdDrawableTextColor, 0);
        // Defaults to 2, the right side.
        drawablePosition = typedArray.getInt(R.styleable.TextViewDrawable_tvdDrawablePosition, 2);
        offsetY = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_tvdOffsetY, 0);
        offsetX = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_tvdOffsetX, 0);
        rightOffset = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_tvdRightOffset, 0);
        bottomOffset = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_tvdBottomOffset, 0);
        drawableWidth = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_tvdDrawableWidth, 0);
        drawableHeight = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_tvdDrawableHeight, 0);
        typedArray.recycle();
    }

    /**
     * Offsets are added to the current bounds in a fixed order, each only when positive. offsetY
     * and offsetX move the whole box, while rightOffset and bottomOffset only enlarge it. For
     * example, bounds (0,0,30,20) with offsetY 3, offsetX 5 and rightOffset 4 become (5,3,39,23).
     */
    public final void placeDrawable(Drawable drawable, int position) {
        // 偏移调整（先偏移再放置）
        if (this.offsetY > 0) {
            drawable.setBounds(drawable.getBounds().left, drawable.getBounds().top + this.offsetY, drawable.getBounds().right, drawable.getBounds().bottom + this.offsetY);
        }
        if (this.offsetX > 0) {
            drawable.setBounds(drawable.getBounds().left + this.offsetX, drawable.getBounds().top, drawable.getBounds().right + this.offsetX, drawable.getBounds().bottom);
        }

        if (this.rightOffset > 0) {
            drawable.setBounds(drawable.getBounds().left, drawable.getBounds().top, drawable.getBounds().right + this.rightOffset, drawable.getBounds().bottom);
        }
        if (this.bottomOffset > 0) {
            drawable.setBounds(drawable.getBounds().left, drawable.getBounds().top, drawable.getBounds().right, drawable.getBounds().bottom + this.bottomOffset);
        }

        // setCompoundDrawables fills all four sides, so any other compound drawable is cleared;
        // positions other than 0, 1 and 3 fall through to the right side.
        switch (position) {
            case 0:
                this.setCompoundDrawables(drawable, null, null, null);
                break;
            case 1:
                this.setCompoundDrawables(null, drawable, null, null);
                break;
            case 3:
                this.setCompoundDrawables(null, null, null, drawable);
                break;
            case 2:
            default:
                this.setCompoundDrawables(null, null, drawable, null);
                break;
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Cleared first so that a match from an earlier text never survives a new one.
        currentText = "";
        if (TextUtils.isEmpty(matchText)) {
            super.setText(text, type);
        } else {
            // Only String input is matched; spanned or other CharSequence text is shown as given,
            // and any drawable and color stay as they were.
            if (text instanceof String) {
                String tText = (String) text;
                if (tText.contains(matchText)) {
                    this.currentText = tText;
                    // The incoming text is kept only in currentText, while the view shows
                    // replacementText.
                    super.setText(replacementText, type);
                    updateDrawable();
                } else {
                    if (null != drawable) {
                        // Clears all four slots if the configured drawable sits in any one of
                        // them.
                        Drawable[] aloneDrawables = this.getCompoundDrawables();
                        for (Drawable alone : aloneDrawables) {
                            if (alone == drawable) {
                                this.setCompoundDrawables(null, null, null, null);
                            }
                        }
                    }
                    if (this.getCurrentTextColor() != defaultTextColor) {
                        this.setTextColor(defaultTextColor);
                    }
                    super.setText(tText, type);
                }
            } else {
                super.setText(text, type);
            }
        }


    }

    /**
     * 定义接口
     */
    public interface DrawableClickListener {
        void onDrawableClick(TextViewDrawable textViewDrawable);
    }
}
