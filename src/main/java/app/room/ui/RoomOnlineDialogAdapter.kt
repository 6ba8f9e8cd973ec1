/*
 * Binds the online-gift dialog's five fixed item slots to the gift list and turns taps into claim
 * requests. setData replaces the list and rebinds slot i from item i. Each bind first cancels that
 * slot's rotation animator, resets the slot's views and then applies the gift's state flag.
 * Tapping the current gift either claims it through RoomOnlineHelper or opens a pay-for-get
 * dialog, whose confirmation comes back to onConfirm.
 */
package app.room.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.ArrayMap
import android.view.View
import android.view.animation.LinearInterpolator
import app.binding.DialogRoomLuckBinding
import app.binding.RoomLuckItemBinding
import app.config2.ConfigUtils
import app.util.AppUtils
import app.util.ImageLoader2
import com.branebex.kuoquan.R
import com.branebex.kuoquan.lantaren.bean.RoomOnlineListRsp

class RoomOnlineDialogAdapter(val dialogRoot: DialogRoomLuckBinding, val context: Context) : PayForGetDialog.PayForGetCallback {

    private val itemViews = mutableListOf<RoomLuckItemBinding>()
    private val items = mutableListOf<RoomOnlineListRsp.RoomOnlineItem>()
    private var selectedItem: RoomOnlineListRsp.RoomOnlineItem? = null
    /**
     * Holds the running glow animators keyed by slot index, so a rebind or resetViews can cancel
     * the old one instead of stacking a second animation.
     */
    private val rotateAnimators = ArrayMap<Int, ObjectAnimator?>()

    init {
        itemViews.add(dialogRoot.item1)
        itemViews.add(dialogRoot.item2)
        itemViews.add(dialogRoot.item3)
        itemViews.add(dialogRoot.item4)
        itemViews.add(dialogRoot.item5)
    }

    private fun startRotation(index: Int, view: View) {
        // One full turn is split into 60-degree keyframes and repeated forever at a steady 4
        // seconds per turn.
        val rotateAnimator = ObjectAnimator.ofFloat(
            view,
            View.ROTATION,
            0f,
            60f,
            120f,
            180f,
            240f,
            300f,
            360f
        )
        rotateAnimator.duration = 4000L
        rotateAnimator.interpolator = LinearInterpolator()
        rotateAnimator.repeatCount = ValueAnimator.INFINITE
        rotateAnimator.start()
        rotateAnimators[index] = rotateAnimator
    }

    override fun onCancel() {
    }

    /**
     * Claims the item saved by handleItemClick with canShowPayForGet false. RoomOnlineHelper sends
     * that to the server as 1 and reports it as a gift click rather than an empty event.
     */
    override fun onConfirm() {
        val item = selectedItem ?: return
        RoomOnlineHelper.requestReceiveGift(item.userGiftId, false)
    }

    fun bindItem(index: Int, dialogItem: RoomLuckItemBinding, item: RoomOnlineListRsp.RoomOnlineItem) {
        if (rotateAnimators.containsKey(index)) {
            rotateAnimators[index]?.cancel()
        }
        dialogItem.apply {
            goodsName.text = item.goodsName
            // 拼合图片url
            val iconUrl = ConfigUtils.toResizedImageUrl(item.giftIcon, 200)
            ImageLoader2.loadImageWithPlaceholder(goodsPic, iconUrl, R.mipmap.ic_pic_default_oval)
            // These defaults are applied on every bind, so a slot reused for a different gift
            // drops the previous gift's glow, got marker and dimmed text.
            goodsName.isEnabled = true
            goodsCount.setTextColor(AppUtils.getColor2(R.color.c_ffffff))
            bgLight.visibility = View.GONE
            got.visibility = View.GONE
            svgaView.visibility = View.GONE
            goodsPic.visibility = View.VISIBLE
            // A count of zero or less, or an empty label icon, hides those views.
            if (item.count > 0) {
                goodsCount.visibility = View.VISIBLE
                goodsCount.text = item.count.toString()
            } else {
                goodsCount.visibility = View.GONE
            }
            if (!item.lableIcon.isNullOrEmpty()) {
                label.visibility = View.VISIBLE
                ImageLoader2.load(label, item.lableIcon)
            } else {
                label.visibility = View.GONE
            }
            // Flag 1 lights a rotating glow, and flag 2 shows the got marker and dims the name and
            // count. Flag 0 keeps the defaults.
            when (item.getFlag) {
                1 -> {
                    bgLight.visibility = View.VISIBLE
                    startRotation(index, bgLight)
                }
                2 -> {
                    got.visibility = View.VISIBLE
                    goodsName.isEnabled = false
                    goodsCount.setTextColor(AppUtils.getColor2(R.color.c_80ffffff))
                }
            }
            dialogItem.root.setOnClickListener {
               handleItemClick(item)
            }
        }
    }


    fun handleItemClick(item: RoomOnlineListRsp.RoomOnlineItem) {
        // Only the current gift reacts. Flag 0 remembers the item and asks for payment of
        // consumeBean first; flag 1 claims directly with canShowPayForGet true. Other flags, such
        // as 2, do nothing.
        if (item.isCurrent()) {
            when (item.getFlag) {
                0 -> {
                    selectedItem = item
                    val dialog = PayForGetDialog(context, this)
                    dialog.showPayForGet(item.consumeBean)
                }

                1 -> {
                    RoomOnlineHelper.requestReceiveGift(item.userGiftId, true)
                }
            }
        }
    }

    /**
     * Replaces the whole list before rebinding. Slots beyond the new list's length are not touched
     * here.
     */
    fun setData(list: List<RoomOnlineListRsp.RoomOnlineItem>) {
        items.clear()
        items.addAll(list)
        refreshViews()
    }

    fun resetViews() {
        // Restores the placeholder look: the svga view is shown and the content is hidden. Running
        // rotation animators are cancelled as well.
        itemViews.forEachIndexed { index, itemView ->
            rotateAnimators[index]?.cancel()
            itemView.apply {
                bgLight.visibility = View.GONE
                goodsPic.visibility = View.GONE
                label.visibility = View.GONE
                goodsCount.visibility = View.GONE
                goodsName.setText("")
                goodsName.isEnabled = true
                got.visibility = View.GONE
                svgaView.visibility = View.VISIBLE
            }
        }
    }

    fun refreshViews() {
        // Item i is bound into slot i of itemViews; slots with no matching item keep their last
        // state.
        items.forEachIndexed { index, item ->
            val itemView = itemViews[index]
            bindItem(index, itemView, item)
        }
    }
}
