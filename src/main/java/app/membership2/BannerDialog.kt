/*
 * A centered dialog that pages through a horizontal image viewer, with a row of eight dot
 * indicators under it. It slides up from below the screen and back down. The caller sets
 * currentPage through setPage before show. show then moves the viewer to that page without
 * animation and rebuilds the dots so the matching one is checked. Swiping selects the dot whose id
 * equals the new page index, and tapping the text view closes the dialog.
 */
package app.membership2

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.viewpager2.widget.ViewPager2
import app.binding.MembershipDetailImageBinding
import app.dialog2.PreShowDialog
import app.membership.MembershipAdapter
import app.util.ScreenUtils
import com.branebex.kuoquan.R

class BannerDialog(context: Context) : PreShowDialog<MembershipDetailImageBinding>(context, R.style.Dialog) {

    /**
     * Read only by updatePage, so a change made after show takes effect only when updatePage runs
     * again.
     */
    var currentPage = 0

    init {
        window!!.setGravity(Gravity.CENTER)
    }

    override fun getEnterAnimation(): Animation {
        // Starts at y equal to the full real screen height and ends at 0, so the dialog rises from
        // fully off-screen in 200 ms.
        return TranslateAnimation(
                0f, 0f,
                ScreenUtils.getRealScreenHeight().toFloat(), 0f).apply {
            duration = 200
        }
    }

    override fun getExitAnimation(): Animation {
        return TranslateAnimation(
                0f, 0f,
                0f, ScreenUtils.getRealScreenHeight().toFloat()).apply {
            duration = 200
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): MembershipDetailImageBinding {
        return MembershipDetailImageBinding.inflate(inflater, parent, false)
    }

    override fun onBeforeShow() {
    }

    override fun show() {
        // Runs before super.show so the page and dots are already set when the enter animation
        // plays.
        updatePage()
        super.show()
    }

    fun setPage(page: Int) {
        currentPage = page
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun setupListeners() {
        super.setupListeners()
        binding?.bannerView?.setAdapter(MembershipAdapter())
        binding?.text?.setOnClickListener {
            dismiss()
        }
        binding?.bannerView?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(page: Int) {
                super.onPageSelected(page)
                // Works because addIndicators gives each dot an id equal to its index 0 to 7; a
                // page index of 8 or more matches no dot id.
                binding?.rgDot?.check(page)
            }
        })
    }


    fun updatePage(){
        binding?.bannerView?.setCurrentItem(currentPage, false)
        addIndicators()
    }

    fun addIndicators() {
        // Clears the old dots first, so repeated show calls never leave more than eight.
        binding?.rgDot?.removeAllViews()
        // At 3x density m is 24 px: each dot is 24×24 with 12 px side margins, giving 24 px
        // between dots.
        val m = ScreenUtils.dpToPx(8f).toInt()
        // The count is fixed at eight, independent of how many items the adapter holds.
        for (i in 0..7) {
            val rb = RadioButton(context)
            rb.isClickable = false
            rb.id = i
            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(m, m)
            params.setMargins(m / 2, 0, m / 2, 0)
            rb.setBackgroundResource(R.drawable.selector_oval_7e4c14_4d7e4c14)
            // Removing the button drawable leaves the selector background as the only visible dot.
            rb.buttonDrawable = null
            if (currentPage == i) {
                rb.isChecked = true
            }
            binding?.rgDot?.addView(
                    rb,
                    params
            )
        }
    }
}
