/*
 * Toolbar view that inflates its own layout, applies the toolBarStyle and toolBarTitle XML
 * attributes, and exposes setters for the title, subtitle, colors, alpha and the right-hand text
 * and icon menus. The back button is wired to this view as an RxJava Consumer, and accept calls
 * onBackPressed on the Activity found from the construction context. The text menu and the first
 * icon menu replace each other when set through setMenuText or setMenuIcon, while the second icon
 * and the toolBarLeftMenu text are shown independently. setStyle picks one of three color schemes;
 * until it is called, the layout's own colors stay.
 */
package com.branebex.kuoquan.base.custom;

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

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.tabLayout.CustomTabLayout;

import app.binding.BaseToolbarBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.Bindable;

import app.util.AppUtils;
import app.util.ClickUtils;

public class BaseToolBar extends FrameLayout implements Consumer<View>, Bindable<BaseToolbarBinding> {

    /**
     * Values accepted by setStyle and by the toolBarStyle attribute; any other value is treated as
     * STYLE_DEFAULT.
     */
    public static final short STYLE_TRANSPARENT = 0;
    public static final short STYLE_DEFAULT = 1;
    public static final short STYLE_DARK = 2;
    public BaseToolbarBinding binding;

    /**
     * Found by initView from the context; null when the view is built outside an Activity.
     */
    public Activity activity;

    /**
     * Every constructor funnels into initView, so each one builds the same layout.
     */
    public BaseToolBar(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public BaseToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public BaseToolBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @Override
    public BaseToolbarBinding createBinding(Context context, ViewGroup root) {
        // Inflated without attaching to root; initView adds the root itself after the XML
        // attributes have been applied.
        return BaseToolbarBinding.inflate(LayoutInflater.from(context), root, false);
    }

    @Override
    public void accept(View view) throws Exception {
        // Only the back button is handled, and it does nothing when no Activity was found or the
        // Activity is finishing.
        switch (view.getId()) {
            case R.id.toolBarBack: {
                if (activity != null && !activity.isFinishing()) {
                    this.activity.onBackPressed();
                }
            }
            break;
            default:
                break;
        }
    }

    public CustomTabLayout getTabLayout() {
        // Calling this getter also makes the tab layout visible.
        binding.tabLayout.setVisibility(View.VISIBLE);
        return binding.tabLayout;
    }

    public final void initView(Context context, AttributeSet attrs) {
        // A ContextThemeWrapper's base context is used when it is an Activity. Any other
        // context leaves activity null, and then back does nothing.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else if (context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getBaseContext() instanceof Activity) {
            activity = (Activity) ((ContextThemeWrapper) context).getBaseContext();
        }
        // The binding must exist before the attribute loop, because setStyle and setTitle write to
        // its views.
        binding = createBinding(context, this);
        if (attrs != null) {
            // Only attributes actually set in XML are visited, through getIndexCount and getIndex;
            // the array is recycled once the loop ends.
            TypedArray attrsArray = context.obtainStyledAttributes(attrs, R.styleable.BaseToolBar, 0, 0);
            for (int i = 0; i < attrsArray.getIndexCount(); i++) {
                int attr = attrsArray.getIndex(i);
                switch (attr) {
                    // Without a style attribute, setStyle is never called and the layout's own
                    // colors stay.
                    case R.styleable.BaseToolBar_toolBarStyle: {
                        setStyle(attrsArray.getInt(attr, STYLE_DEFAULT));
                    }
                    break;
                    case R.styleable.BaseToolBar_toolBarTitle: {
                        setTitle(attrsArray.getString(attr));
                    }
                    break;
                    default:
                        break;
                }
            }
            attrsArray.recycle();
        }

        addView(binding.getRoot());
        // Back clicks are routed to accept on this view.
        ClickUtils.setClickListener(binding.toolBarBack, this);
    }

    /**
     * 隐藏返回的Icon
     */
    public void hideBackIcon() {
        binding.toolBarBack.setVisibility(View.GONE);
    }

    /**
     * 隐藏右侧菜单项颜色左侧文字
     */
    public void hideRightText() {
        // Hides toolBarLeftMenu, the same view that setRightText shows.
        binding.toolBarLeftMenu.setVisibility(View.GONE);
    }

    /**
     * 设置右侧菜单项颜色左侧文字
     */
    public void setRightText(String text, Consumer<View> rightMenuClick) {
        binding.toolBarLeftMenu.setText(text);
        binding.toolBarLeftMenu.setVisibility(View.VISIBLE);
        // This view gets its own listener, separate from the main text menu.
        ClickUtils.setClickListener(binding.toolBarLeftMenu, rightMenuClick);
    }

    /**
     * 隐藏底部的线
     */
    public void hideLine() {
        binding.toolBarLine.setVisibility(View.INVISIBLE);
    }

    /**
     * 隐藏右侧的图标菜单（适用于不方便获取图标引用的布局使用）
     */
    public void hideMenuIcon() {
        binding.toolBarMenuIcon.setVisibility(View.GONE);
    }

    /**
     * 隐藏右侧的文字菜单（适用于不方便获取图标引用的布局使用）
     */
    public void hideMenuText() {
        binding.toolBarMenu.setVisibility(View.GONE);
    }

    /**
     * 显示底部的线
     */
    public void showLine() {
        binding.toolBarLine.setVisibility(View.VISIBLE);
    }

    /**
     * 显示右侧的文字菜单
     */
    public void showMenuText() {
        binding.toolBarMenu.setVisibility(View.VISIBLE);
    }

    /**
     * 显示右侧的图标菜单
     */
    public void showMenuIcon() {
        binding.toolBarMenuIcon.setVisibility(View.VISIBLE);
    }

    /**
     * 设置右侧菜单项文字
     *
     * @param text 文字内容
     */
    public void setMenuText(String text, Consumer<View> menuClick) {
        binding.toolBarMenu.setText(text);
        // Showing the text menu hides the icon menu, so after either setter at most one of the two
        // is visible.
        binding.toolBarMenuIcon.setVisibility(View.GONE);
        binding.toolBarMenu.setVisibility(View.VISIBLE);
        ClickUtils.setClickListener(binding.toolBarMenu, menuClick);
    }

    /**
     * 设置右侧菜单文字,不显示默认带提交颜色的文字菜单
     */
    public void setMenuTextOnly(String text) {
        // Only the text changes; visibility, listener and color stay as they were.
        binding.toolBarMenu.setText(text);
    }

    /**
     * 设置右侧菜单项图标并指定图标的LayoutParams
     */
    public void setMenuIconWithSize(int iconRes, int w, int h, Consumer<View> menuClick) {
        // w and h go straight into LayoutParams, so they are pixels or MATCH_PARENT/WRAP_CONTENT;
        // the size is set before setMenuIcon shows the icon.
        ViewGroup.LayoutParams lp = binding.toolBarMenuIcon.getLayoutParams();
        lp.width = w;
        lp.height = h;
        binding.toolBarMenuIcon.setLayoutParams(lp);
        setMenuIcon(iconRes, menuClick);
    }

    /**
     * 设置右侧菜单项图标
     *
     * @param iconRes 图标资源ID
     */
    public void setMenuIcon(int iconRes, Consumer<View> menuClick) {
        binding.toolBarMenuIcon.setImageResource(iconRes);
        binding.toolBarMenuIcon.setVisibility(View.VISIBLE);
        // Showing the icon hides the text menu.
        binding.toolBarMenu.setVisibility(View.GONE);
        ClickUtils.setClickListener(binding.toolBarMenuIcon, menuClick);
    }

    /**
     * 设置右侧菜单2项图标
     *
     * @param iconRes 图标资源ID
     */
    public void setRightIcon(int iconRes, Consumer<View> menuClick) {
        // Independent of the first icon and of the text menu; neither is hidden here.
        binding.toolBarMenuIcon2.setImageResource(iconRes);
        binding.toolBarMenuIcon2.setVisibility(View.VISIBLE);
        ClickUtils.setClickListener(binding.toolBarMenuIcon2, menuClick);
    }

    /**
     * 设置返回图标的资源ID
     *
     * @param iconRes 图标ID
     */
    public void setBackIcon(int iconRes) {
        binding.toolBarBack.setImageResource(iconRes);
    }

    /**
     * 设置标题栏背景颜色
     *
     * @param colorRes 颜色值ID
     */
    public void setBackgroundToolbar(int colorRes) {
        // Takes a color resource id; setBackgroundToolbarValue takes an already resolved color
        // int.
        setBackgroundToolbarValue(AppUtils.getColor2(colorRes));
    }

    public void setBackgroundToolbarValue(int value) {
        binding.toolBarBg.setBackgroundColor(value);
    }

    /**
     * 设置底部线的颜色值
     *
     * @param colorRes 颜色值ID
     */
    public void setLineColor(int colorRes) {
        binding.toolBarLine.setBackgroundColor(AppUtils.getColor2(colorRes));
    }

    /**
     * 设置右侧菜单是否启用
     *
     * @param isEnable true为启用(可点击)，false为禁用(不可点击)
     */
    public void setMenuEnable(boolean isEnable) {
        binding.toolBarMenu.setEnabled(isEnable);

    }

    /**
     * 获取右侧菜单是否启用
     *
     * @return isEnable true为启用(可点击)，false为禁用(不可点击)
     */
    public boolean isMenuEnabled() {
        return binding.toolBarMenu.isEnabled();
    }

    /**
     * 设置右侧菜单启用时的颜色
     */
    public void setMenuEnableColor(int enableColor) {
        // The argument is a resource id resolved as a ColorStateList, which lets the text color
        // follow the enabled state that setMenuEnable sets.
        ColorStateList toolbarMenuColors = getResources().getColorStateList(enableColor);
        binding.toolBarMenu.setTextColor(toolbarMenuColors);
    }

    /**
     * 设置标题与副标题的透明度
     */
    public void setTitleAlpha(float visibility) {
        // Fades the title and subtitle together; the line and background are faded separately by
        // setToolBarAlpha.
        binding.toolBarTitle.setAlpha(visibility);
        binding.toolBarSubTitle.setAlpha(visibility);
    }

    public void setToolBarAlpha(float visibility) {
        binding.toolBarLine.setAlpha(visibility);
        binding.toolBarBg.setAlpha(visibility);
    }

    public float getTitleAlpha() {
        return binding.toolBarTitle.getAlpha();
    }

    public void setTitleSize(int titleSize) {
        // The value is read as sp, so 18 gives 18sp, scaled by the user's font setting.
        binding.toolBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
    }

    public View getToolBarBack() {
        return binding.toolBarBack;
    }

    /**
     * <p>
     * 设置标题栏样式，默认为 {@link #STYLE_DEFAULT}，
     * <p>
     *
     * @param style 取值为
     *              {@link #STYLE_TRANSPARENT}
     *              {@link #STYLE_DEFAULT}
     *              {@link #STYLE_DARK}
     */
    public void setStyle(int style) {
        // Transparent and dark hide the line, while default only recolors it and leaves its
        // visibility alone. Going from dark back to default therefore keeps the line hidden until
        // showLine is called. Unknown values fall through to the default branch.
        switch (style) {
            case STYLE_TRANSPARENT:
                binding.toolBarBg.setBackgroundColor(AppUtils.getColor2(R.color.c_transparent));
                binding.toolBarBack.setImageResource(R.mipmap.ic_back_white);
                binding.toolBarTitle.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
                binding.toolBarSubTitle.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
                binding.toolBarMenu.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
                binding.toolBarLeftMenu.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
                binding.toolBarLine.setVisibility(View.GONE);
                break;
            case STYLE_DEFAULT:
            default:
                binding.toolBarBg.setBackgroundColor(AppUtils.getColor2(R.color.c_f8f8f8));
                binding.toolBarBack.setImageResource(R.mipmap.ic_back_black);
                binding.toolBarTitle.setTextColor(AppUtils.getColor2(R.color.c_242323));
                binding.toolBarSubTitle.setTextColor(AppUtils.getColor2(R.color.c_242323));
                binding.toolBarMenu.setTextColor(AppUtils.getColor2(R.color.c_242323));
                binding.toolBarLeftMenu.setTextColor(AppUtils.getColor2(R.color.c_242323));
                binding.toolBarLine.setBackgroundColor(AppUtils.getColor2(R.color.c_line_color));
                break;
            case STYLE_DARK:
                binding.toolBarBg.setBackgroundColor(AppUtils.getColor2(R.color.c_010827));
                binding.toolBarBack.setImageResource(R.mipmap.ic_back_white);
                binding.toolBarTitle.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
                binding.toolBarSubTitle.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
                binding.toolBarMenu.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
                binding.toolBarLeftMenu.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
                binding.toolBarLine.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 设置副标题，内容为空时隐藏
     *
     * @param subTitle 副标题内容
     */
    public void setSubTitle(String subTitle) {
        // Null or empty hides the subtitle; the old text stays in the view but is not shown.
        if (TextUtils.isEmpty(subTitle)) {
            binding.toolBarSubTitle.setVisibility(GONE);
        } else {
            binding.toolBarSubTitle.setVisibility(VISIBLE);
            binding.toolBarSubTitle.setText(subTitle);
        }
    }

    public void setSubTitleColor(int colorRes) {
        binding.toolBarSubTitle.setTextColor(AppUtils.getColor2(colorRes));
    }

    public void setTitle(String title) {
        // Null becomes an empty title instead of being passed to setText.
        if (TextUtils.isEmpty(title)) {
            binding.toolBarTitle.setText("");
        } else {
            binding.toolBarTitle.setText(title);
        }
    }

    public void setTitleColor(int titleColor) {
        binding.toolBarTitle.setTextColor(AppUtils.getColor2(titleColor));
    }

    /**
     * 隐藏 setRightIcon 设置的右侧图标
     */
    public void hideRightIcon() {
        binding.toolBarMenuIcon2.setVisibility(View.GONE);
    }
}
