package app.horn

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.util.AppUtils
import app.util.TimeUtils
import com.branebex.kuoquan.R
import com.branebex.kuoquan.lantaren.bean.AtUser
import com.branebex.kuoquan.lantaren.bean.VoiceHornMessageBean
import com.branebex.kuoquan.userCenter.view.UserPicView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Rows of the megaphone (大喇叭) board: avatar, nickname, message with its @-mentions, and how long
 * ago it was sent. Delete and mute are offered only to staff accounts (user type 1 or 110); taps on
 * them, on the avatar and long presses on the text reach the child click listeners.
 */
class HornListAdapter : BaseQuickAdapter<VoiceHornMessageBean, BaseViewHolder>(R.layout.item_megaphone_list) {

    interface OnAtUserClickListener {
        fun onAtUserClick(item: AtUser)
    }

    private var atUserClickListener: OnAtUserClickListener? = null

    init {
        addChildClickViewIds(R.id.tvDel, R.id.tvBannedToPost, R.id.iv_user_header)
        addChildLongClickViewIds(R.id.tvDesc, R.id.iv_user_header)
    }

    fun setOnAtUserClickListener(listener: OnAtUserClickListener?) {
        atUserClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: VoiceHornMessageBean) {
        val user = item.cacheUserSimpleInfo
        if (user != null) {
            holder.getView<UserPicView>(R.id.iv_user_header)
                .setAvatarAndHeadgear(user.headPic, user.userState, user.headgearId, user.sex, false)
            holder.setText(R.id.tvUserName, user.nickName)
        } else {
            holder.setText(R.id.tvUserName, "")
        }
        holder.setText(R.id.tvTime, item.createTime?.let { TimeUtils.formatTime(it) } ?: "")
        bindContent(holder.getView(R.id.tvDesc), item)

        val staff = AppUtils.isUserType1() || AppUtils.isUserType110()
        holder.setGone(R.id.tvDel, !staff)
        holder.setGone(R.id.tvBannedToPost, !staff)
    }

    /**
     * Each mention covers [position, position + len) of the content; ranges outside the text are
     * skipped.
     */
    private fun bindContent(textView: TextView, item: VoiceHornMessageBean) {
        val content = item.content ?: ""
        val builder = SpannableStringBuilder(content)
        item.atUserList?.forEach { atUser ->
            val start = atUser.position
            val end = atUser.position + atUser.len
            if (start >= 0 && end <= content.length && start < end) {
                builder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        atUserClickListener?.onAtUserClick(atUser)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = AppUtils.getColor2(R.color.c_fa73ff)
                        ds.isUnderlineText = false
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        textView.text = builder
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
