/*
 * Shows a room badge whose label counts down while progressView fills behind it as a bar.
 * Construction registers the instance with RoomOnlineHelper for per-second ticks, and
 * onDataChanged picks a progress, claimable, refresh-to-claim or hidden state from the latest list
 * response. Each state change ends in updateProgressWidth, which sizes the bar from the label's
 * width and then reshapes its corners.
 */
package app.room.ui

import androidx.core.view.doOnNextLayout
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.util.AppUtils
import app.util.ScreenUtils
import app.util.TimeUtils
import com.branebex.kuoquan.R
import com.branebex.kuoquan.lantaren.bean.RoomOnlineListRsp

class RoomLuckEntrance(
    val textCountDown: TextView,
    val progressView: View,
    val root: View,
) : RoomOnlineHelper.RoomOnlineTickListener, RoomOnlineHelper.RoomOnlineDataObserver {

    private val tag = "RoomLuckEntrance"
    private val cornerRadius = ScreenUtils.dpToPx(10f).toFloat()
    /**
     * GradientDrawable reads these as top-left, top-right, bottom-right, bottom-left, each as x
     * then y, so only the left corners are rounded and a partial bar keeps a square right edge.
     */
    private val cornerRadii = floatArrayOf(
        cornerRadius,
        cornerRadius,
        0f, 0f,
        0f, 0f,
        cornerRadius,
        cornerRadius
    )

    init {
        RoomOnlineHelper.addTickListener(this)
    }
    override fun onTick(remain: Long, progress: Int) {
        val time = TimeUtils.formatDuration(remain)
        Log.e(tag, "duration = $remain ,progress = $progress ,time = $time ")
        textCountDown.text = time
        updateProgressWidth(progress)
    }

    /**
     * Builds a new solid fill: at 100 all corners are rounded, below that only the left ones.
     * updateCorners may still reshape it afterwards.
     */
    private fun createBackground(color: Int, progress: Int): GradientDrawable {
        val drawable = GradientDrawable().apply {
            setColor(color)
            if (progress >= 100) {
                cornerRadius = this@RoomLuckEntrance.cornerRadius
            } else {
                cornerRadii = this@RoomLuckEntrance.cornerRadii
            }
        }
        return drawable
    }


    /**
     * The new-year theme uses a yellow fill with dark text; otherwise the fill is red with white
     * text. In both cases the bar is forced full.
     */
    private fun showReceiveState() {
        val bgColor = if (RoomOnlineHelper.isNewYear()) {
            AppUtils.getColor2(R.color.c_ffdf6f)
        } else {
            AppUtils.getColor2(R.color.c_fa5959)
        }
        val textColor = if(RoomOnlineHelper.isNewYear()){
            AppUtils.getColor2(R.color.c_222224)
        } else {
            AppUtils.getColor2(R.color.c_ffffff)
        }
        val background = createBackground(bgColor, 100)
        progressView.background = background
        updateProgressWidth(100)
        textCountDown.setText(R.string.online_in_room_receive)
        textCountDown.setTextColor(textColor)
    }

    private fun showProgress(progress: Int) {
        val bgColor = if (RoomOnlineHelper.isNewYear()) {
            AppUtils.getColor2(R.color.c_ffdf6f)
        } else {
            AppUtils.getColor2(R.color.c_fa5959)
        }
        val textColor = AppUtils.getColor2(R.color.c_ffffff)
        textCountDown.setTextColor(textColor)
        val background = createBackground(bgColor, progress)
        progressView.background = background
        updateProgressWidth(progress)
    }

    private fun showRefreshReceiveState() {
        val bgColor = AppUtils.getColor2(R.color.c_7c1ef4)
        val textColor = AppUtils.getColor2(R.color.c_ffffff)
        val background = createBackground(bgColor, 100)
        progressView.background = background
        updateProgressWidth(100)
        textCountDown.setText(R.string.online_in_room_receive_after_refresh)
        textCountDown.setTextColor(textColor)
    }

    /**
     * Runs after each width update and sets the final shape. From 90 up all corners are rounded,
     * so a nearly full bar already looks closed; below 90 only the left side is rounded.
     */
    private fun updateCorners(progress: Int) {
        val background = progressView.background
        if (background is GradientDrawable) {
            if (progress >= 90) {
                background.cornerRadius = cornerRadius
            } else {
                background.cornerRadii = cornerRadii
            }
        }
    }

    private fun updateProgressWidth(progress: Int) {
        // A width of zero means the label has not been laid out yet, so the same call is retried
        // once on its next layout pass.
        if (textCountDown.width > 0) {
            if (progress == 100) {
                progressView.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            } else {
                // Raises values below 10 to 10 so a fresh countdown still shows a sliver, and caps
                // values above 100.
                val realProgress = when {
                    progress < 10 -> 10
                    progress >= 100 -> 100
                    else -> progress
                }
                val totalWidth = textCountDown.width
                // The width is a share of the label's width. For a 300px label at progress 45, 300
                // / 100 * 45 = 135px; progress 5 is raised to 10 and gives 30px.
                val newWidth = ((totalWidth.toFloat() / 100f) * realProgress).toInt()
                progressView.layoutParams = FrameLayout.LayoutParams(
                    newWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        } else {
            textCountDown.doOnNextLayout {
                updateProgressWidth(progress)
            }
        }
        // This also runs when the width is deferred, so the corners change at once while the size
        // waits for layout.
        updateCorners(progress)

    }

    override fun onDataChanged(rsp: RoomOnlineListRsp?) {
        if (rsp == null) return
        
        if (!rsp.canRefreshNext() && rsp.allGetInRound()) {
            // 本轮已全部领取且不能刷新 -> 隐藏
            root.visibility = View.GONE
            return
        } else if (rsp.allGetInRound()) {
            // 本轮已全部领取 -> 显示刷新领取
            showRefreshReceiveState()
        } else {
            // The per-item state comes from RoomOnlineHelper.currentItem rather than from rsp, and
            // with no current item nothing changes. Flags other than 0 and 1 leave the badge as it
            // was.
            val item = RoomOnlineHelper.currentItem ?: return
            when (item.getFlag) {
                0 -> {
                    // 显示倒计时进度
                    showProgress(item.progress)
                }

                1 -> {
                    // 可领取，醒目显示
                    showReceiveState()
                }

            }
        }

    }

}
