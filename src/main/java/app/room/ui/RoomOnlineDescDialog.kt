/*
 * Shows the rules for the room online gift feature as a scrolling list of white text lines taken
 * from RoomOnlineHelper.onlineList, skinned red or blue by RoomOnlineHelper.isNewYear().
 * setupListeners wires the close button, turns off cancel-on-outside-touch and applies the skin.
 * Each show() first calls super.show() and then rebuilds the rule list, so the lines always match
 * the helper data held at that moment.
 */
package app.room.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.DialogRoomOnlineDescBinding
import app.dialog2.BaseDialog
import app.util.AppUtils
import app.util.ScreenUtils
import com.branebex.kuoquan.R
import com.branebex.kuoquan.base.application.App

class RoomOnlineDescDialog(ctx: Context) : BaseDialog<DialogRoomOnlineDescBinding>(ctx) {

    private val context = ctx

    fun onCloseClick(v: View?) {
        dismiss()
    }

    fun addRuleItems() {
        // Old rows are cleared first so that showing the same dialog again does not stack
        // duplicate lines; a null onlineList or rule list leaves the list empty.
        binding.llList.removeAllViews()
        val rsp = RoomOnlineHelper.onlineList
        rsp?.ruleCreativeList?.forEach {
            addRuleText(it)
        }
    }

    fun addRuleText(text: String) {
        // One TextView per rule string, 15sp, with the colour resolved through AppUtils.getColor2.
        val textView = TextView(getContext()).apply {
            this.text = text
            textSize = 15F
            setTextColor(AppUtils.getColor2(R.color.c_ffffff))
        }

        // Each rule line sits 10dp below the previous one.
        binding.llList.addView(textView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, ScreenUtils.dpToPx(10F), 0, 0)
        })
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateBackground() {
        // The header image and both container backgrounds switch together, so a new skin needs all
        // three drawables.
        if (RoomOnlineHelper.isNewYear()) {
            binding.imgDesc.setImageResource(R.drawable.ic_room_online_desc_red)
            binding.clContainer.background = App.appContext.getDrawable(R.drawable.bg_ff6369_r24)
            binding.scrollView.background = App.appContext.getDrawable(R.drawable.bg_ce1e2a_r20)
        } else {
            binding.imgDesc.setImageResource(R.drawable.ic_room_online_desc_blue)
            binding.clContainer.background = App.appContext.getDrawable(R.drawable.bg_9479ff_r24)
            binding.scrollView.background = App.appContext.getDrawable(R.drawable.bg_6455da_r20)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogRoomOnlineDescBinding {
        return DialogRoomOnlineDescBinding.inflate(inflater, container, false)
    }

    /**
     * Rules are rebuilt on every show rather than once at setup, so data refreshed while the
     * dialog was closed is picked up.
     */
    override fun show() {
        super.show()
        addRuleItems()
    }

    override fun setupListeners() {
        binding.imgClose.setOnClickListener {
            onCloseClick(it)
        }

        setCanceledOnTouchOutside(false)

        updateBackground()
    }
}
