/*
 * Custom title bar that inflates its layout through a view binding, adds the binding root as a
 * child, and exposes setters that restyle or toggle the back button, title, subtitle, menu text or
 * icon, right text, bottom line and tab layout. init finds the hosting Activity, inflates the
 * binding, then applies the two XML attributes through setTitle and setStyle, so the binding must
 * exist before any setter runs. The toolbar registers itself as the back button's click handler,
 * and accept calls the Activity's onBackPressed. Colors are passed as resource ids and resolved
 * through ResUtil.getColor.
 */
package com.telvavan.yindui.base.custom;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telvavan.yindui.R;
import com.telvavan.yindui.common.views.tabLayout.CustomTabLayout;

import e.j0_2;
import e.k0_2;

import nm.g_2;

import binding.BindingCreator;

import utils.ResUtil;
import utils.ClickUtil;

import databinding.ToolBarBinding;

public class BaseToolBar extends FrameLayout implements g_2<View>, BindingCreator<ToolBarBinding> {
    /**
     * Values matched by setStyle and read from the style attribute; any other number falls through
     * to the light style. TRANSPARENT and DARK differ only in the background color.
     */
    public static final short STYLE_TRANSPARENT = 0;//透明
    public static final short STYLE_LIGHT = 1;//明亮的
    public static final short STYLE_DARK = 2;//暗的

    /**
     * Created in init before anything else touches it; every setter dereferences it.
     */
    private ToolBarBinding binding;
    /**
     * Null when the context is neither an Activity nor a ContextThemeWrapper directly around one;
     * back clicks then do nothing.
     */
    private Activity activity;

    public BaseToolBar(@j0_2 Context context) {
        super(context);
        init(context, null);
    }

    public BaseToolBar(@j0_2 Context context, @k0_2 AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseToolBar(@j0_2 Context context, @k0_2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Only one wrapper layer is unwrapped: a ContextThemeWrapper around another wrapper leaves
        // activity null.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else if (context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getBaseContext() instanceof Activity) {
            activity = (Activity) ((ContextThemeWrapper) context).getBaseContext();
        }
        // Inflated before the attributes are read because setTitle and setStyle write into the
        // binding's views.
        binding = inflateBinding(context, this);
        if (attrs != null) {
            // No default style attribute or resource is passed, so only values set on the tag or
            // its style reach the loop.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BaseToolBar, 0, 0);
            for (int i = 0; i < ta.getIndexCount(); i++) {
                int index = ta.getIndex(i);
                // Raw styleable indices are compared: index 1 carries the title text and index 0
                // the style, defaulting to STYLE_LIGHT. Reordering the styleable entries would
                // swap them.
                if (index == 1) {
                    setTitle(ta.getString(index));
                } else if (index == 0) {
                    setStyle(ta.getInt(index, STYLE_LIGHT));
                }
            }
            // Returns the TypedArray to the pool; it must not be read after this.
            ta.recycle();
        }
        // inflateBinding does not attach the root, so it is added here by hand.
        addView(binding.getRoot());
        // This toolbar is passed as the handler, so clicks reach accept, which checks the back
        // button's id.
        ClickUtil.setClickListener(binding.toolBarBack, this);
    }

    /**
     * 添加右边的字体
     */
    public void setRightText(String menu, g_2<View> clickListener) {
        // Only rightText is touched; the menu text and icon keep their state.
        binding.rightText.setText(menu);
        binding.rightText.setVisibility(View.VISIBLE);
        ClickUtil.setClickListener(binding.rightText, clickListener);
    }

    /**
     * 设置右边的字体
     */
    public void setMenuTextAndShow(String menu, g_2<View> clickListener) {
        binding.menuText.setText(menu);
        // Menu text and menu icon share a slot: showing one hides the other, as setMenuIcon does
        // in reverse.
        binding.menuIcon.setVisibility(View.GONE);
        binding.menuText.setVisibility(View.VISIBLE);
        ClickUtil.setClickListener(binding.menuText, clickListener);
    }

    /**
     * 设置带大小的图标
     */
    public void setMenuIconWithSize(int imgRes, int width, int height, g_2<View> clickListener) {
        // Width and height are raw layout values in pixels, or MATCH_PARENT and WRAP_CONTENT; the
        // icon's existing params are edited in place and set again so the new size is laid out.
        ViewGroup.LayoutParams lp = binding.menuIcon.getLayoutParams();
        lp.width = width;
        lp.height = height;
        binding.menuIcon.setLayoutParams(lp);
        setMenuIcon(imgRes, clickListener);
    }

    /**
     * 设置图标
     */
    public void setMenuIcon(int imgRes, g_2<View> clickListener) {
        binding.menuIcon.setImageResource(imgRes);
        binding.menuIcon.setVisibility(VISIBLE);
        binding.menuText.setVisibility(GONE);
        ClickUtil.setClickListener(binding.menuIcon, clickListener);
    }

    /**
     * 出现底部的线
     */
    public void showLine() {
        binding.line.setVisibility(VISIBLE);
    }

    /**
     * 显示右边的字体
     */
    public void showMenuText() {
        binding.menuText.setVisibility(VISIBLE);
    }

    /**
     * 显示右边的图标
     */
    public void showMenuIcon() {
        binding.menuIcon.setVisibility(VISIBLE);
    }

    /**
     * 隐藏底部的线
     */
    public void hideLine() {
        // INVISIBLE keeps the line's space, unlike the GONE that setStyle uses for the transparent
        // and dark styles; showLine restores either.
        binding.line.setVisibility(INVISIBLE);
    }

    /**
     * 隐藏右边的字体
     */
    public void hideMenuText() {
        binding.menuText.setVisibility(GONE);
    }

    /**
     * 隐藏右边的图标
     */
    public void hideMenuIcon() {
        binding.menuIcon.setVisibility(GONE);
    }

    /**
     * Calling this getter also makes the tab layout visible; no method here hides it again.
     */
    public CustomTabLayout getTabLayout() {
        binding.tabLayout.setVisibility(View.VISIBLE);
        return binding.tabLayout;
    }

    /**
     * 隐藏后退按钮
     */
    public void hideToolBarBack() {
        binding.toolBarBack.setVisibility(GONE);
    }

    /**
     * 设置右边的字体的内容
     *
     * @param content 右边的字体内容
     */
    public void setMenuText(String content) {
        binding.menuText.setText(content);
    }

    /**
     * 设置左边返回键图标
     */
    public void setBackIcon(int resId) {
        binding.toolBarBack.setImageResource(resId);
    }

    public void setBackgroundToolbar(int color) {
        // color is a resource id resolved by ResUtil.getColor, not an ARGB value; it paints the
        // inner toolBar view, not this FrameLayout.
        binding.toolBar.setBackgroundColor(ResUtil.getColor(color));
    }

    /**
     * 设置底部 line 颜色
     *
     * @param color 颜色值
     */
    public void setLineColor(int color) {
        binding.line.setBackgroundColor(ResUtil.getColor(color));
    }

    public void setMenuEnable(boolean enable) {
        // Only the menu text's enabled state changes; with a color state list from
        // setMenuEnableColor its color follows that state.
        binding.menuText.setEnabled(enable);
    }

    /**
     * 设置文字的可点击颜色
     *
     * @param menuColorStateRes 颜色
     */
    public void setMenuEnableColor(int menuColorStateRes) {
        ColorStateList csl = getResources().getColorStateList(menuColorStateRes);
        binding.menuText.setTextColor(csl);
    }

    /**
     * 根据形式设置标题栏
     */
    public void setStyle(int style) {
        // Transparent and dark share the white back icon, the main text color and a GONE line. The
        // light case, also used for unknown values, recolors the line but does not touch its
        // visibility, so a line hidden by an earlier transparent or dark call stays hidden until
        // showLine.
        switch (style) {
            case STYLE_TRANSPARENT:
                binding.toolBar.setBackgroundColor(ResUtil.getColor(R.color.c_transparent));
                binding.toolBarBack.setImageResource(R.mipmap.ic_back_white);
                binding.title.setTextColor(ResUtil.getColor(R.color.c_text_main_color));
                binding.subTitle.setTextColor(ResUtil.getColor(R.color.c_text_main_color));
                binding.menuText.setTextColor(ResUtil.getColor(R.color.c_text_main_color));
                binding.rightText.setTextColor(ResUtil.getColor(R.color.c_text_main_color));
                binding.line.setVisibility(GONE);
                break;
            case STYLE_DARK:
                binding.toolBar.setBackgroundColor(ResUtil.getColor(R.color.c_010827));
                binding.toolBarBack.setImageResource(R.mipmap.ic_back_white);
                binding.title.setTextColor(ResUtil.getColor(R.color.c_text_main_color));
                binding.subTitle.setTextColor(ResUtil.getColor(R.color.c_text_main_color));
                binding.menuText.setTextColor(ResUtil.getColor(R.color.c_text_main_color));
                binding.rightText.setTextColor(ResUtil.getColor(R.color.c_text_main_color));
                binding.line.setVisibility(GONE);
                break;
            case STYLE_LIGHT:
            default:
                binding.toolBar.setBackgroundColor(ResUtil.getColor(R.color.c_f8f8f8));
                binding.toolBarBack.setImageResource(R.mipmap.ic_back_black);
                binding.title.setTextColor(ResUtil.getColor(R.color.c_242323));
                binding.subTitle.setTextColor(ResUtil.getColor(R.color.c_242323));
                binding.menuText.setTextColor(ResUtil.getColor(R.color.c_242323));
                binding.rightText.setTextColor(ResUtil.getColor(R.color.c_242323));
                binding.line.setBackgroundColor(ResUtil.getColor(R.color.c_line_color));
                break;
        }
    }

    /**
     * 设置子标题
     */
    public void setSubTitle(String subTitle) {
        // Null or empty hides the subtitle entirely; any text makes it visible again.
        if (TextUtils.isEmpty(subTitle)) {
            binding.subTitle.setVisibility(GONE);
            return;
        }
        binding.subTitle.setVisibility(View.VISIBLE);
        binding.subTitle.setText(subTitle);
    }

    /**
     * 设置子标题颜色
     */
    public void setSubTitleColor(int colorRes) {
        binding.subTitle.setTextColor(ResUtil.getColor(colorRes));
    }

    public void setTitle(String title) {
        // Null and empty both clear the title; unlike the subtitle, the title view stays visible.
        if (TextUtils.isEmpty(title)) {
            binding.title.setText("");
            return;
        }
        binding.title.setText(title);
    }

    /**
     * 设置标题的透明度
     *
     * @param alpha 0-1
     */
    public void setTitleAlpha(float alpha) {
        // The subtitle fades together with the title; getTitleAlpha reads only the title's value.
        binding.title.setAlpha(alpha);
        binding.subTitle.setAlpha(alpha);
    }

    /**
     * 设置 title 颜色
     *
     * @param color 颜色值
     */
    public void setTitleColor(int color) {
        binding.title.setTextColor(ResUtil.getColor(color));
    }

    /**
     * 设置标题大小
     */
    public void setTitleSize(int size) {
        // size is taken in sp, so it scales with the user's font setting.
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public View getToolBarBack() {
        return binding.toolBarBack;
    }

    /**
     * 设置 toolbar 背景色透明度
     *
     * @param alpha 0-1
     */
    public void setToolBarAlpha(float alpha) {
        // Affects only the line and the toolBar view; title and subtitle keep their own alpha from
        // setTitleAlpha.
        binding.line.setAlpha(alpha);
        binding.toolBar.setAlpha(alpha);
    }

    public float getTitleAlpha() {
        return binding.title.getAlpha();
    }

    @Override
    public void accept(View v) throws Exception {
        // Only the back button is handled, and only when an Activity was found in init and is not
        // already finishing, so taps during closing do not call onBackPressed again.
        if (v.getId() == R.id.toolBarBack && activity != null && !activity.isFinishing()) {
            activity.onBackPressed();
        }
    }

    @Override
    public ToolBarBinding inflateBinding(Context context, ViewGroup viewParent) {
        // attachToRoot is false so init decides when the root is added.
        return ToolBarBinding.inflate(LayoutInflater.from(context), viewParent, false);
    }
}
