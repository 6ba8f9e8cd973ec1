/*
 * Scrolls user entries right to left across a FrameLayout, one inflated row at a time, cycling
 * through the list with wraparound. setData resets all state, shows or hides the parent, picks a
 * random start index and launches the first row. Each row's animator launches the next row once,
 * so rows trail each other at a fixed gap for as long as data remains. Running animators are
 * tracked so that reset can cancel them.
 */
package app.room.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.binding.RoomOnlineScrollBinding
import app.util.ImageLoader2
import app.util.ScreenUtils
import com.branebex.kuoquan.R
import com.branebex.kuoquan.lantaren.bean.RoomOnlineDanmuBean
import kotlin.random.Random

/**
 * 房间内在线 抽取提示
 */
class DanmuManager(private val viewParent: FrameLayout) {
    /**
     * True only while reset runs. The end and cancel callbacks that reset triggers then skip
     * removing from playingAnimations, because that list is being iterated and is cleared
     * afterwards.
     */
    private var clearing = false

    /**
     * 当前正在播放的位置，下一个从这里开始取
     */
    private var playingPosition = 0

    /**
     * 动画控制集合，用于清空操作
     */
    private val playingAnimations = ArrayList<Animator>()

    /**
     * 弹幕集合
     */
    private val dataList = ArrayList<RoomOnlineDanmuBean>()

    //弹幕item水平距离
    private val itemMargin = ScreenUtils.dpToPx(25f)

    private fun addDanmu(item: RoomOnlineDanmuBean) {
        val binding = RoomOnlineScrollBinding.inflate(LayoutInflater.from(viewParent.context))
        val itemView = binding.getRoot()
        // The tag records whether this row has already started its successor. The update listener
        // flips it once, so each row launches exactly one next row.
        itemView.setTag(false)
        bindItem(binding, item)
        viewParent.addView(itemView)
        // An UNSPECIFIED spec gives the row its natural width before any layout pass, and
        // startScroll needs that width for the travel distance and the spacing.
        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        itemView.measure(measureSpec, measureSpec)
        startScroll(itemView)
    }

    private fun startScroll(itemView: View) {
        val viewWidth = ScreenUtils.getRealScreenWidth()
        val measuredTextWidth = itemView.measuredWidth
        //动画执行时长，每秒移动屏幕宽度的五分之一
        val speed: Long = run {
            // The travel distance is screen width plus row width, at one fifth of the screen width
            // per second. For a 1080 px screen and a 300 px row: 1380 / 216 = 6.39 s, so the
            // duration is 6388 ms.
            val i = (viewWidth.toDouble() + measuredTextWidth.toDouble()) / (viewWidth / 5).toDouble()
            return@run (i * 1000).toLong()
        }
        //属性动画
        val animator = ObjectAnimator.ofFloat(itemView, View.TRANSLATION_X, viewWidth.toFloat(), -measuredTextWidth.toFloat())
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                if (animation != null) {
                    playingAnimations.add(animation)
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                // Both end and cancel detach the row. Outside of reset, they also drop the
                // animator from the tracking list.
                viewParent.removeView(itemView)
                if (!clearing) {
                    playingAnimations.remove(animation)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                viewParent.removeView(itemView)
                if (!clearing) {
                    playingAnimations.remove(animation)
                }
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        //监听动画执行过程中的值
        animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Float
            val position = value.toInt()
            val isShown = itemView.tag as Boolean
            // This fires once the row's right edge is itemMargin inside the screen's right edge.
            // For example, with a 1080 px screen, a 300 px row and a 75 px margin, the next row
            // starts when translationX falls below 705.
            if (position < viewWidth - (measuredTextWidth + itemMargin) && !isShown) {
                itemView.tag = true
                showNext()
            }
        })
        animator.setDuration(speed)
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    private fun bindItem(binding: RoomOnlineScrollBinding, item: RoomOnlineDanmuBean) {
        binding.textScrool.text = item.info
        ImageLoader2.loadImage(binding.imgUserHead, item.userHead, R.mipmap.ic_pic_default_oval)
        log("item text = " + item.info)
    }

    /**
     * 对外设置数据的接口
     *
     * @param data 数据
     */
    fun setData(data: List<RoomOnlineDanmuBean>?) {
        // Resetting first cancels old rows and empties dataList, so the new data never mixes with
        // the previous list.
        reset()
        if (data == null || data.isEmpty()) {
            viewParent.setVisibility(View.GONE)
        } else {
            viewParent.setVisibility(View.VISIBLE)
        }
        if (data != null) {
            dataList.addAll(data)
            //增加随机开始位置
            if (!data.isEmpty()) {
                // A random start index means that different calls with the same list don't always
                // begin at the first entry.
                this.playingPosition = Random.nextInt(0, dataList.size)
            }
        }
        // On empty or null data, nextDanmu returns null and nothing is scrolled.
        showNext()
    }

    private fun showNext() {
        val nextData = nextDanmu()
        if (nextData != null) {
            addDanmu(nextData)
        }
    }

    /**
     * This walks the list in a loop. For example, with size 3 and position 2, it returns item 2
     * and wraps position back to 0.
     */
    private fun nextDanmu(): RoomOnlineDanmuBean? {
        if (dataList.isEmpty()) {
            return null
        }
        val result = dataList[this.playingPosition]
        this.playingPosition++
        if (this.playingPosition >= dataList.size) {
            this.playingPosition = 0
        }
        return result
    }

    fun reset() {
        clearing = true

        // Each cancel runs the listener callbacks, which remove the row's view. Because clearing
        // is true, those callbacks leave the list alone during this loop.
        val iterator = playingAnimations.listIterator()
        while (iterator.hasNext()) {
            val playingAnimation = iterator.next()
            playingAnimation.cancel()
        }
        playingAnimations.clear()
        dataList.clear()
        // This removes any rows that are still attached, including rows whose animators have not
        // started yet.
        viewParent.removeAllViews()
        playingPosition = 0
        clearing = false
    }

    /**
     * Release has no teardown of its own beyond reset.
     */
    fun release() {
        reset()
    }

    /**
     * This has no body, so the calls to it produce no output.
     */
    private fun log(msg: String) {}
}
