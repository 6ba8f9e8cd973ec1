/*
 * Feeds a RecyclerView of visitor records, showing each one either as a full profile row or as a
 * blurred, locked row. addVisitors appends to the raw list and to the displayed filterList, then
 * prunes some repeat visits from filterList. getItemViewType decides blur from displayMode, the
 * viewer's VIP state and userLevel against the visitor's level, and onCreateViewHolder maps that
 * type to a holder. Both holders report taps through clickListener with one of the ACTION codes.
 * refreshUserLevel must run after the viewer's level changes so blur and pruning use the new
 * level.
 */
package app.membership

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.recycler.AdapterContracts.BaseViewHolder2
import app.binding.ItemBlurredVisitorBinding
import app.binding.ItemVisitorInfoBinding
import com.branebex.kuoquan.R
import com.branebex.kuoquan.base.application.App
import com.branebex.kuoquan.vip.bean.VisitorBean
import app.config.AppConfigHolder
import app.config2.ConfigUtils
import app.level.LevelManager
import app.gift.ContractManager2
import app.gift.FriendManager
import app.gift.FriendManager2
import app.session.SessionManager
import app.util.AppUtils
import app.util.ClickUtils
import app.util.ImageLoader2
import app.util.Logger
import app.util.TimeUtils

class VisitorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every record ever added, with nothing pruned; filterList is what the rows actually show.
     */
    val visitors = ArrayList<VisitorBean>()
    val filterList = ArrayList<VisitorBean>()

    // 2: the visit type is appended and highlighted, and non-VIP users only see blurred items
    var displayMode = 1
    /**
     * Read once when the adapter is built, and 0 when the session has no level bean;
     * refreshUserLevel updates it.
     */
    var userLevel = SessionManager.getInstance().svipLevelBean?.level ?: 0
    /**
     * Gets one of the ACTION codes plus the tapped record; the default ignores every tap.
     */
    var clickListener: (type: Int, bean: VisitorBean?) -> Unit = { _, _ -> }

    /**
     * Non-VIP viewers see at most six rows: 10 filtered visitors give 6 rows, 4 give 4.
     */
    override fun getItemCount(): Int {
        return if (SessionManager.getInstance().getSelfUser().vipState) {
            filterList.size
        } else {
            minOf(filterList.size, 6)
        }
    }

    /**
     * Counts the raw list, so it can differ from getItemCount after pruning or the six-row cap.
     */
    fun getVisitorCount() = visitors.size

    companion object {
        const val ACTION_PROFILE = 1
        const val ACTION_BUTTON = 2
        const val ACTION_BLUR_LOCK = 3
    }

    /**
     * Type 2 means blurred. Example: a VIP visitor with hidden access at level 3 is blurred for a
     * viewer at userLevel 3 (3 <= 3) but shown in full at userLevel 4.
     */
    override fun getItemViewType(position: Int): Int {
        val visitor = filterList[position]
        val isBlur = if (displayMode == 2 && !SessionManager.getInstance().getSelfUser().vipState) {
            true
        } else {
            visitor.isVipState && visitor.isAccessHidden && userLevel <= LevelManager.getInstance()
                .getVipLevelFromList(visitor.levelList)
        }
        return if (isBlur) 2 else 1
    }


    /**
     * Dispatches by holder class, so the type chosen in getItemViewType decides which binding is
     * used.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is UserViewHolder -> holder.bind(filterList[position], position)
            is BlurredViewHolder -> holder.bind(filterList[position], position)
        }
    }

    /**
     * Only viewType 2 gets the blurred layout; any other value falls back to the full row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 2) {
            val viewBinding =
                ItemBlurredVisitorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BlurredViewHolder(viewBinding)
        } else {
            val viewBinding =
                ItemVisitorInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            UserViewHolder(viewBinding)
        }
    }

    /**
     * A null list adds nothing, but pruning and the notify still run.
     */
    fun addVisitors(visitors: List<VisitorBean>?) {
        visitors?.let {
            this.visitors.addAll(it)
            filterList.addAll(it)
        }
        val list = ArrayList<VisitorBean>()
        // Picks hidden records the viewer may still see in full, meaning the visitor is not VIP or
        // sits below userLevel. This is the opposite of the blur test for hidden visitors.
        val hiddenVisitors = this.visitors.filter {
            it.isAccessHidden && (userLevel > LevelManager.getInstance()
                .getVipLevelFromList(it.levelList) || !it.isVipState())
        }

        // Compares each picked record with every stored record of the same user that has a
        // different visit time, and marks the older of the two. For user A with visits at 100
        // (hidden) and 200, the record at 100 is dropped. The scan covers the whole raw list, so
        // pages added earlier are pruned again.
        hiddenVisitors.forEach { hiddenVisitor ->
            this.visitors.forEach { oldVisitor ->
                if (oldVisitor.userId == hiddenVisitor.userId && oldVisitor.visitTime != hiddenVisitor.visitTime) {
                    list.add(if (oldVisitor.visitTime > hiddenVisitor.visitTime) hiddenVisitor else oldVisitor)
                }
            }
        }
        // Removes by equality from filterList; marking the same record twice does no harm.
        filterList.removeAll(list)
        notifyDataSetChanged()
    }

    /**
     * There is no notify here; the rows refresh on the next addVisitors or refreshUserLevel.
     */
    fun clearVisitors() {
        visitors.clear()
        filterList.clear()
    }

    /**
     * Types 3 and 8 to 11 share the moment text, and unknown types fall back to the home text.
     * getVisitKey must keep the same grouping so its key can be found inside this text.
     */
    fun getVisitContent(visitType: Int): String =
        when (visitType) {
            1 -> App.appContext.resources.getString(R.string.text_visitor_content_home)
            3, 8, 9, 10, 11 -> App.appContext.resources.getString(R.string.text_visitor_content_moment)
            4 -> App.appContext.resources.getString(R.string.text_visitor_content_album)
            6 -> App.appContext.resources.getString(R.string.text_visitor_content_like)
            7 -> App.appContext.resources.getString(R.string.text_visitor_content_gift)
            12 -> App.appContext.resources.getString(R.string.text_visitor_content_highlight)
            else -> App.appContext.resources.getString(R.string.text_visitor_content_home)
        }


    fun refreshUserLevel() {
        userLevel = SessionManager.getInstance().svipLevelBean?.level ?: 0
        notifyDataSetChanged()
    }


    inner class UserViewHolder constructor(viewBinding: ItemVisitorInfoBinding) :
        BaseViewHolder2<VisitorBean, ItemVisitorInfoBinding>(viewBinding) {

        /**
         * Every view state is set on each bind, because holders are recycled between visitors.
         */
        override fun bindData(item: VisitorBean?, position: Int) {
            binding?.contentLayout?.setBackgroundResource(
                if (item?.isSelection == true) R.color.c_1ad9d9d9 else R.color.c_1e1c2a
            )
            val nickname = SpannableString(item?.nickName ?: "")
            ImageLoader2.load(
                binding?.ivPic,
                ConfigUtils.toFullImageUrl(item?.headPic),
                R.mipmap.ic_pic_default_oval
            )
            binding?.idTvCp?.visibility = View.VISIBLE
            binding?.ivOnline?.visibility = if (item?.isOnline == true) View.VISIBLE else View.GONE
            binding?.ivOnRoom?.visibility =
                if ((item?.roomId ?: 0) > 0) View.VISIBLE else View.GONE
            // A missing sex is passed as 2.
            binding.ivSex.setSex(item?.sex ?: 2)
            binding?.tvName?.text = nickname
            binding?.tvDes.bindVisitInfo(item)
            binding?.tvContent.bindBirthdayCity(item)

            binding?.root?.setOnClickListener {
                onProfileClick(this@VisitorAdapter, item, it)
            }
            binding?.idTvCp?.setOnClickListener {
                onButtonClick(it)
            }
            // Resets the button state that bindFriendAction may have disabled or selected for an
            // earlier visitor.
            binding?.idTvCp?.isEnabled = true
            binding?.idTvCp?.isSelected = false
            // An empty contract type shows the friend action. A non-empty or null contract type
            // tries the contract's goods name first.
            if (item?.contractType?.isEmpty() == true) {
                bindFriendAction(item)
            } else {
                binding?.idTvCp?.setBackgroundResource(0)
                binding?.idTvCp?.setTextColor(AppUtils.getColor2(R.color.c_80ffffff))
                val contract =
                    ContractManager2.getInstance().findContract(item?.userId?.toInt() ?: 0)
                val goodsName = contract?.contractInfo?.goodsInfo?.goodsName.orEmpty()
                // If no contract or goods name is found, the friend action is shown instead.
                if (goodsName.isEmpty()) {
                    bindFriendAction(item)
                } else {
                    binding?.idTvCp?.text = goodsName

                }
            }
        }

        private fun onProfileClick(
            visitorAdapter: VisitorAdapter,
            item: VisitorBean?,
            view: View?
        ) {
            visitorAdapter.clickListener.invoke(ACTION_PROFILE, item)
        }


        private fun onButtonClick(view: View?) {

        }

        /**
         * Fills the action button. Known friends get plain styling with a fixed label. Other users
         * get the enabled button style, and the text depends on whether an application is pending
         * and on FriendManager.isFriend.
         */
        fun bindFriendAction(item: VisitorBean?) {
            val isFriendApply =
                FriendManager.getInstance().isFriend(item?.userId?.toInt() ?: 0)
            val findFriend =
                FriendManager2.getInstance().findFriendByUserId(item?.userId?.toInt() ?: 0)
            if (findFriend != null) {
                binding?.idTvCp?.setBackgroundResource(0)
                binding?.idTvCp?.setTextColor(AppUtils.getColor2(R.color.c_80ffffff))
                // State 4 shows the depth-friend text, and any other state shows the relation
                // label chosen by sex.
                if (findFriend.friendState == 4) {
                    binding?.idTvCp?.setText(R.string.text_my_depth_friend)
                } else {
                    binding?.idTvCp?.text =
                        AppConfigHolder.getInstance().uiConfig.getYourRelationLabel(item?.sex ?: 0)
                }
            } else {
                binding?.idTvCp?.setBackgroundResource(R.drawable.sel_enable_common_bt)
                binding?.idTvCp?.setTextColor(AppUtils.getColor2(R.color.sel_enable_common_bt))
                // While an application is pending, the button is disabled and selected, and it
                // reads already-accepted or already-applied depending on isFriendApply.
                if (FriendManager.getInstance()
                        .isApplyPending(item?.userId?.toInt() ?: 0)
                ) {
                    binding?.idTvCp?.isEnabled = false
                    binding?.idTvCp?.isSelected = true
                    binding?.idTvCp?.setText(if (isFriendApply) R.string.already_accept else R.string.already_apply)
                } else if (isFriendApply) {
                    binding?.idTvCp?.isSelected = false
                    binding?.idTvCp?.isEnabled = true
                    binding?.idTvCp?.setText(R.string.text_accept)
                } else {
                    binding?.idTvCp?.isSelected = false
                    binding?.idTvCp?.isEnabled = true
                    binding?.idTvCp?.text =
                        AppConfigHolder.getInstance().uiConfig.getCpRelationLabel(item?.sex ?: 0)
                }
                // Only the non-friend branch wires the tap to ACTION_BUTTON.
                binding?.idTvCp?.let { idTvCp ->
                    ClickUtils.bindClick(idTvCp) {
                        onActionClick(
                            this@VisitorAdapter,
                            item,
                            it
                        )
                    }
                }

            }
        }

        private fun onActionClick(
            visitorAdapter: VisitorAdapter,
            item: VisitorBean?,
            view: View?
        ) {
            visitorAdapter.clickListener.invoke(ACTION_BUTTON, item)
        }

        /**
         * Builds "date | count" and, in mode 2, adds " | visit text". If the visit time is not
         * positive but the count is, the text starts with the separator.
         */
        fun TextView?.bindVisitInfo(item: VisitorBean?) {
            val textView = this ?: return
            item ?: return
            val text = StringBuffer()
            if (item.visitTime > 0) {
                text.append(TimeUtils.formatDate(item.visitTime))
            }
            if (item.totalTimes > 0) {
                text.append(" | ")
                text.append(String.format(App.appContext.getString(R.string.text_visitor_total_count), item.totalTimes))
            }
            if (displayMode == 2) {
                text.append(" | ")
                text.append(getVisitContent(item.visitType))
                // The key is expected inside the visit text, and only its first occurrence is
                // coloured.
                val key = getVisitKey(item.visitType)
                val spannableString = SpannableStringBuilder(text.toString())
                // If the key is missing, indexOf gives -1 and setSpan throws. The exception is
                // logged and the text is still shown, just without colour.
                try {
                    val index = text.toString().indexOf(key)
                    spannableString.setSpan(
                        ForegroundColorSpan(AppUtils.getColor2(R.color.c_hight_global_notify)),
                        index,
                        index + key.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Exception) {
                    Logger.logException(e)
                }
                textView.text = spannableString
            } else {
                textView.text = text.toString()
            }

        }

        fun getVisitKey(visitType: Int): String =
            when (visitType) {
                1 -> App.appContext.resources.getString(R.string.text_visitor_content_home_key)
                3, 8, 9, 10, 11 -> App.appContext.resources.getString(R.string.text_visitor_content_moment_key)
                4 -> App.appContext.resources.getString(R.string.text_visitor_content_album_key)
                6 -> App.appContext.resources.getString(R.string.text_visitor_content_like_key)
                7 -> App.appContext.resources.getString(R.string.text_visitor_content_gift_key)
                12 -> App.appContext.resources.getString(R.string.text_visitor_content_highlight_key)
                else -> App.appContext.resources.getString(R.string.text_visitor_content_home_key)
            }


        /**
         * Joins age, constellation and city with "·", adding the separator only when something is
         * already written. An age of 25 with both other parts gives "age·constellation·city".
         */
        fun TextView?.bindBirthdayCity(item: VisitorBean?) {
            val textView = this ?: return
            item ?: return
            textView.text = ""
            val age = TimeUtils.getAge(item.birthday)
            // A non-positive age adds nothing, and any age under 18 is shown as 18.
            if (age <= 0) {
                textView.append("")
            } else if (age < 18) {
                textView.append(String.format(App.appContext.getString(R.string.age_d), 18))
            } else {
                textView.append(String.format(App.appContext.getString(R.string.age_d), age))
            }

            val constellation = TimeUtils.getConstellation(item.birthday)
            if (!TextUtils.isEmpty(constellation)) {
                if (textView.text.isNotEmpty()) {
                    textView.append("·")
                }
                textView.append(constellation)
            }

            val city = item.city
            if (!TextUtils.isEmpty(city)) {
                if (textView.text.isNotEmpty()) {
                    textView.append("·")
                }
                textView.append(city)
            }

        }
    }

    inner class BlurredViewHolder constructor(viewBinding: ItemBlurredVisitorBinding) :
        BaseViewHolder2<VisitorBean, ItemBlurredVisitorBinding>(viewBinding) {
        /**
         * Fixed placeholder images hide the avatar and name, while the visit type, count and time
         * are still shown.
         */
        override fun bindData(item: VisitorBean?, position: Int) {

            binding?.contentLayout?.setBackgroundResource(
                if (item?.isSelection == true) R.color.c_1ad9d9d9 else R.color.c_1e1c2a
            )
            binding?.ivPic?.setImageResource(R.mipmap.ic_pic_blur)
            // A null record uses type 0, which falls back to the home text.
            binding?.tvContent?.text = getVisitContent(item?.visitType ?: 0)
            binding?.ivNameBlur?.visibility = View.VISIBLE
            binding?.ivNameBlur?.setBackgroundResource(R.mipmap.ic_name_blur)
            binding?.tvVisitCount?.text =
                String.format(App.appContext.getString(R.string.text_visitor_count), item?.totalTimes
                )
            binding?.tvTrackInfo?.text = String.format(
                App.appContext.getString(R.string.text_membership_track_info_blur),
                TimeUtils.formatDateTime(item?.visitTime ?: 0L)
            )

            binding?.root?.setOnClickListener {
                onLockedClick(this@VisitorAdapter, item, it)
            }

        }

        /**
         * VIP viewers can still get blurred rows, for hidden visitors at or above their level, but
         * tapping one sends no callback.
         */
        private fun onLockedClick(
            visitorAdapter: VisitorAdapter,
            item: VisitorBean?,
            view: View?
        ) {
            if (SessionManager.getInstance().getSelfUser().vipState) {
                return
            }
            visitorAdapter.clickListener.invoke(ACTION_BLUR_LOCK, item)
        }

    }

}
