/*
 * Shows and hides panels alongside the soft keyboard, using the kpswitch keyboard helpers. It
 * supports one panel behind one trigger, or several mutually exclusive panels inside a parent
 * view. The bind methods put click listeners on triggers and touch listeners on the input view.
 * Clicks pass through toggleVisibility or bindPairClick into showAndFocus, hideIfKeyboardShown and
 * showExclusive, and the new state is reported to a ToggleListener when one is given. Methods that
 * cast a view's context need that context to be an Activity.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.dreamtobe.kpswitch.util.ViewUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;

public class ViewToggleHelper {

    // ==================== 辅助方法 ====================

    /**
     * 获取内容区域第一个子View的fitsSystemWindows属性
     */
    @TargetApi(16)
    public static boolean hasFitsSystemWindows(Activity activity) {
        // Assumes the content view has at least one child; getFitsSystemWindows needs API 16.
        return ((ViewGroup) activity.findViewById(android.R.id.content))
                .getChildAt(0).getFitsSystemWindows();
    }

    /**
     * 根据窗口状态与fitsSystemWindows综合判断
     */
    public static boolean isKeyboardVisible(Activity activity) {
        // True for a full-screen window, or for a translucent status bar when the content's first
        // child does not fit system windows. The keyboard's actual state is not consulted.
        boolean isForced = ViewUtil.isFullScreen(activity);
        boolean isHeightZero = ViewUtil.isTranslucentStatus(activity);
        return resolveVisible(isForced, isHeightZero, hasFitsSystemWindows(activity));
    }

    public static boolean resolveVisible(boolean isForced, boolean isHeightZero, boolean isFitsSystemWindows) {
        // && binds before ||: (false, true, false) gives true, (false, true, true) gives false,
        // and isForced true gives true whatever the other two are.
        return isForced || isHeightZero && !isFitsSystemWindows;
    }

    // ==================== 单个View的显示隐藏控制 ====================

    /**
     * 显示目标View，并收起当前焦点View的软键盘
     */
    public static void showAndFocus(View target) {
        Activity activity = (Activity) target.getContext();
        // The target is shown before the keyboard is hidden.
        target.setVisibility(View.VISIBLE);
        // The keyboard is hidden from the focused view; if nothing has focus, only the target is
        // shown.
        if (activity.getCurrentFocus() != null) {
            KeyboardUtil.hideKeyboard(activity.getCurrentFocus());
        }
    }

    /**
     * 为输入View弹出软键盘，需要时将目标View设为INVISIBLE
     */
    public static void hideIfKeyboardShown(View target, View touchView) {
        Activity activity = (Activity) target.getContext();
        // The keyboard is requested first. INVISIBLE keeps the target's layout space, unlike GONE,
        // and is applied only under the isKeyboardVisible condition; otherwise the target keeps
        // its current visibility.
        KeyboardUtil.showKeyboard(touchView);
        if (isKeyboardVisible(activity)) {
            target.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 隐藏View并同时隐藏键盘
     */
    public static void hideWithKeyboard(View target) {
        Activity activity = (Activity) target.getContext();
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            KeyboardUtil.hideKeyboard(activity.getCurrentFocus());
            // Focus is cleared after the keyboard is hidden.
            focus.clearFocus();
        }
        target.setVisibility(View.GONE);
    }

    // ==================== 单个View的显示隐藏切换 ====================

    /**
     * 切换目标View的显示隐藏
     *
     * @return true表示显示，false表示隐藏
     */
    public static boolean toggleVisibility(View target, View touchView) {
        // INVISIBLE and GONE both count as hidden. The return value is the intended state, so it
        // is false even when hideIfKeyboardShown left the target visible.
        boolean shouldShow = target.getVisibility() != View.VISIBLE;
        if (!shouldShow) {
            hideIfKeyboardShown(target, touchView);
        } else {
            showAndFocus(target);
        }
        return shouldShow;
    }

    /**
     * 单个View点击切换显示隐藏
     *
     * @param target      需要显示隐藏的View
     * @param trigger     触发器View（通常是按钮）
     * @param touchView   触摸检测View（通常是输入框）
     * @param listener    状态变化监听器
     */
    public static void bindToggle(final View target, final View trigger, final View touchView,
                                  final ToggleListener listener) {
        final Activity activity = (Activity) target.getContext();

        // A null trigger skips click binding, so only the touch part can be set up.
        if (trigger != null) {
            trigger.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean shown = toggleVisibility(target, touchView);
                    if (listener != null) {
                        listener.onToggle(shown);
                    }
                }
            });
        }

        // The touch listener is attached only if the condition holds at bind time, and touchView
        // must then be non-null.
        if (isKeyboardVisible(activity)) {
            touchView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        target.setVisibility(View.INVISIBLE);
                    }
                    // Returning false leaves the touch unconsumed, so the input view still handles
                    // it.
                    return false;
                }
            });
        }
    }

    /**
     * 单个View点击切换显示隐藏（不带回调）
     */
    public static void bindSimple(View target, View trigger, View touchView) {
        bindToggle(target, trigger, touchView, null);
    }

    // ==================== 互斥View组的显示隐藏 ====================

    /**
     * ViewPair表示一个触发器及其对应的目标View
     * trigger: 触发器（如按钮），target: 目标View（如面板）
     */
    public static class ViewPair {
        public final View target;
        public final View trigger;

        public ViewPair(View target, View trigger) {
            this.target = target;
            this.trigger = trigger;
        }
    }

    /**
     * 显示指定的View，隐藏同组中的其他View
     */
    public static void showExclusive(View target, ViewPair[] group) {
        // Views are compared by identity. The target is made visible even if it belongs to no
        // pair.
        for (ViewPair pair : group) {
            if (pair.target != target) {
                pair.target.setVisibility(View.GONE);
            }
        }
        target.setVisibility(View.VISIBLE);
    }

    /**
     * 显示指定的View，隐藏同组中的其他View
     */
    public static void showGroup(View target, ViewPair[] group) {
        showExclusive(target, group);
    }

    /**
     * 互斥View组的显示隐藏控制
     * 多个View中同一时间只能显示一个，支持点击切换
     *
     * @param parentView   面板容器View
     * @param touchView    触摸检测View（通常是输入框）
     * @param listener     状态变化监听器
     * @param groups       互斥的View对（可变参数）
     */
    public static void bindGroup(final View parentView, final View touchView, final ToggleListener listener,
                                 ViewPair... groups) {
        final Activity activity = (Activity) parentView.getContext();

        // 注册每个互斥对的点击事件
        for (int i = 0; i < groups.length; i++) {
            // Each pair is given the whole group so that its click can hide the other targets.
            bindPairClick(groups[i], groups, touchView, parentView, listener);
        }

        // 触摸输入框时通知监听器面板已隐藏
        touchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Reports the panels as hidden when the finger lifts, without changing any
                // visibility; returning false lets the touch pass on.
                if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                    listener.onToggle(false);
                }
                return false;
            }
        });
    }

    /**
     * 为单个互斥对绑定点击事件
     */
    public static void bindPairClick(final ViewPair pair, final ViewPair[] allGroups,
                                     final View touchView, final View parentView,
                                     final ToggleListener listener) {
        final View trigger = pair.trigger;
        final View target = pair.target;

        trigger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean shown = null;

                // Three cases. If parent and target are both visible, the parent is closed through
                // hideIfKeyboardShown. If the parent is visible and another target is shown, the
                // visible target switches. If the parent is hidden, it is shown, the keyboard is
                // hidden and the target is shown.
                if (parentView.getVisibility() == View.VISIBLE) {
                    // 父View可见
                    if (target.getVisibility() == View.VISIBLE) {
                        // 目标View可见 -> 隐藏
                        hideIfKeyboardShown(parentView, touchView);
                        shown = false;
                    } else {
                        // 目标View不可见 -> 显示
                        showExclusive(target, allGroups);
                        shown = true;
                    }
                } else {
                    // 父View不可见 -> 显示并显示目标
                    showAndFocus(parentView);
                    shown = true;
                    showExclusive(target, allGroups);
                }

                // 触发回调
                if (listener != null && shown != null) {
                    listener.onToggle(shown);
                }
            }
        });
    }

    /**
     * 简化的互斥View组绑定（不带回调）
     */
    public static void bindGroupSimple(View parentView, View touchView, ViewPair... groups) {
        // Same as bindGroup, with no listener to notify.
        bindGroup(parentView, touchView, null, groups);
    }

    // ==================== 回调接口 ====================

    /**
     * 状态变化监听器
     */
    public interface ToggleListener {
        /**
         * @param isVisible true表示View现在可见，false表示不可见
         */
        void onToggle(boolean isVisible);
    }
}
