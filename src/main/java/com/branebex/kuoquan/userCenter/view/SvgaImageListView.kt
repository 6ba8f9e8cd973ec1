/*
 * Extends the SVGA view so that a flagged instance keeps its frames after stopping or detaching,
 * and starts its animation again each time it is attached to a window.
 */
package com.branebex.kuoquan.userCenter.view

import android.content.Context
import android.util.AttributeSet
import com.opensource.svgaplayer.SVGAImageView

class SvgaImageListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null) : SVGAImageView(context, attrs) {
    private var attachedAnimation: Boolean = false

    fun setAttachedAnimation(attachedAnimation: Boolean) {
        this.attachedAnimation = attachedAnimation
        // Passing false leaves both clear flags unchanged.
        if (attachedAnimation) {
            clearsAfterStop = false
            clearsAfterDetached = false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (attachedAnimation) {
            startAnimation()
        }
    }
}
