/*
 * RecyclerView whose touch scrolling can be switched off through scrollEnabled.
 */
package com.branebex.kuoquan.lantaren.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NoScrollRecycleView : RecyclerView {

    // When false, touch events are neither intercepted nor handled.
    @JvmField
    var scrollEnabled = true

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // The && skips the superclass when disabled, so the view never claims a gesture from its
        // children.
        return scrollEnabled && super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // Returning false leaves the touch unconsumed, so it passes to the parent views.
        return if (scrollEnabled) super.onTouchEvent(e) else false
    }

    fun setScrollEnabled(scrollEnabled: Boolean) {
        this.scrollEnabled = scrollEnabled
    }
}
