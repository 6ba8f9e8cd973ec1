package app.membership

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.level.LevelManager
import app.session.SessionManager
import app.util.AppUtils
import app.util.TimeUtils
import com.branebex.kuoquan.R
import com.branebex.kuoquan.login.bean.UserLevelBean
import com.branebex.kuoquan.vip.bean.VipUserBean
import com.branebex.kuoquan.vip.view.NenoTextView
import com.branebex.kuoquan.vip.view.VipUserReplaceView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Single-page adapter: getItemCount returns 1, so onBindViewHolder draws one membership card whose
 * content comes from the session's level bean and the self user's VIP fields, never from position.
 */
class MembershipImageAdapter : RecyclerView.Adapter<MembershipImageAdapter.MembershipViewHolder>() {
    /**
     * Each view reference is looked up once from the inflated item layout; an id absent from the
     * layout leaves its field null, and every later use is a safe call, so that piece is skipped.
     */
    inner class MembershipViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var vipIcon: ImageView? = null
        var vipValue: TextView? = null
        var vipSpeed: TextView? = null
        var vipRules:TextView?=null
        var vipTime: TextView? = null
        var progressBar: ProgressBar? = null
        var vipLevelText: NenoTextView? = null
        var openedGroup: Group? = null
        var notOpenedGroup: Group? = null
        var everyDayText:TextView?=null
        var vipUserView:VipUserReplaceView?=null
        init {
            vipIcon = view.findViewById(R.id.iv_vip_icon)
            vipValue = view.findViewById(R.id.tv_vip_value)
            vipSpeed = view.findViewById(R.id.tv_vip_speed)
            vipTime = view.findViewById(R.id.tv_vip_time)
            vipRules=view.findViewById(R.id.tvVipRulues)
            progressBar = view.findViewById(R.id.progress_bar)
            vipLevelText = view.findViewById(R.id.nt_vip_level)
            openedGroup = view.findViewById(R.id.gpOpened)
            notOpenedGroup = view.findViewById(R.id.gpNoOpen)
            everyDayText=view.findViewById(R.id.tvEveryDay)
            vipUserView=view.findViewById(R.id.itemVipUser)
        }
    }

    /**
     * Rotation list for the not-opened state; replaceVipUsers refills this same list in place, and
     * the rotation reads it through currentIndex.
     */
    var vipUsers = arrayListOf<VipUserBean>()

    /**
     * Index of the next vipUsers entry to show; after each show it advances modulo the list size.
     */
    var currentIndex = 0
    /**
     * Read once at construction; reloadUserLevel re-reads it, while levelConfigs is only read
     * here.
     */
    var userLevel: UserLevelBean? = SessionManager.getInstance().svipLevelBean
    /**
     * Level configs as a list; when the map is null this stays null, and both the next-tier lookup
     * and the highest-tier fallback yield null.
     */
    var levelConfigs = LevelManager.getInstance().vipLevels?.values?.toList()

    /**
     * Job of the latest startRefreshLoop call; it is cancelled before a new loop starts and by
     * stopRefresh.
     */
    private var refreshJob: Job? = null
    /**
     * The loop checks this after each posted tick; startRefreshLoop sets it and stopRefresh clears
     * it.
     */
    private var active = false
    init {
       active=true
    }
    /**
     * The opened layout needs both a level above zero (null counts as 0) and vipState; anything
     * else gets the not-opened layout.
     */
    override fun onBindViewHolder(holder: MembershipViewHolder, position: Int) {
        if ((userLevel?.level?:0)>0&& SessionManager.getInstance().getSelfUser().vipState) {
            holder.openedGroup?.visibility = View.VISIBLE
            holder.notOpenedGroup?.visibility = View.GONE
            holder.vipLevelText?.text = "VIP${userLevel?.level?:0} "
            // The next tier is the config whose level is exactly one higher, e.g. level 3 looks
            // for 4; no match means the user is treated as top tier.
            val nextLevelConfig = levelConfigs?.firstOrNull { it.level == (userLevel?.level ?: 0) + 1 }
            // 获取下一等级配置
            if (nextLevelConfig != null) {
                // Float division keeps the ratio from truncating to 0 before scaling: score 450
                // against a next-tier score of 600 gives 75.
                holder.progressBar?.progress = ((userLevel?.levelScore?.toFloat()?:0f) / nextLevelConfig.levelScore * 100).toInt()
                // The upgrade text receives the current score and the points still missing, e.g.
                // 600 - 450 = 150.
                holder.vipValue?.text = String.format(
                    AppUtils.getStringRes(R.string.text_membership_upgrade),
                    userLevel?.levelScore,
                    nextLevelConfig.levelScore - (userLevel?.levelScore ?: 0)
                )
            } else {
                // 已达到最高等级
                holder.progressBar?.progress = 100
                holder.vipValue?.text = String.format(
                    AppUtils.getStringRes(R.string.text_membership_number),
                    userLevel?.levelScore
                )
            }
            // 获取该等级对应的速度加成
            val speedLevelConfig = nextLevelConfig ?: levelConfigs?.maxBy { it.level }  // 如果没有下一级，使用最高等级
            speedLevelConfig?.let {
                // vipType 3 shows the rule text and the yearly daily bonus; other types clear the
                // rule text and use the normal bonus. toInt drops the fraction, so 2.7 shows as
                // "+2".
                if(SessionManager.getInstance().getSelfUser().vipType == 3 ){
                    holder.vipRules?.text=AppUtils.getStringRes(R.string.text_membership_speed)
                    holder.vipSpeed?.text =  "+" + it.yearVipDailyPlusValue?.toInt()
                }else{
                    holder.vipRules?.text=""
                    holder.vipSpeed?.text =  "+" + it.normalVipDailyPlusValue?.toInt()
                }
            } ?: run {
                // Reached only when no config list is available, so all three bonus texts are
                // blanked.
                holder.everyDayText?.text=""
                holder.vipRules?.text=""
                holder.vipSpeed?.text = ""
            }
            // The icon is changed only from level 10 up; lower levels keep the layout's image.
            if ((userLevel?.level?:0)>=10){
                holder.vipIcon?.setImageResource(R.mipmap.icon_membership_logo10)
            }
            // Expiry text by priority: still valid shows the date; else positive refund days; else
            // a past expiry time shows days since expiry; otherwise the text is left as it was.
            if (SessionManager.getInstance().getSelfUser().vipExpireTime > System.currentTimeMillis()) {
                holder.vipTime?.text = String.format(
                    AppUtils.getStringRes(R.string.text_membership_expire),
                    TimeUtils.formatDate(SessionManager.getInstance().getSelfUser().vipExpireTime)
                )
            } else if (SessionManager.getInstance().getSelfUser().vipRefundDays > 0) {
                // 已过期
                holder.vipTime?.text = String.format(
                    AppUtils.getStringRes(R.string.text_membership_refund),
                    TimeUtils.toDays(SessionManager.getInstance().getSelfUser().vipRefundDays)
                )
                holder.vipTime?.text = String.format(
                    AppUtils.getStringRes(R.string.text_membership_refund_tips),
                    TimeUtils.toDays(SessionManager.getInstance().getSelfUser().vipRefundDays)
                )
            } else if(SessionManager.getInstance().getSelfUser().vipExpireTime>0){
                // Milliseconds elapsed since expiry, converted to days by TimeUtils.toDays.
                holder.vipTime?.text = String.format(
                    AppUtils.getStringRes(R.string.text_membership_expired),
                    TimeUtils.toDays(System.currentTimeMillis()-SessionManager.getInstance().getSelfUser().vipExpireTime)
                )
            }
        } else{
            holder.vipLevelText?.text = "VIP "
            // The tick callback captures this holder and starts only when there is a list to
            // rotate.
            if (vipUsers.isNotEmpty()) startRefreshLoop {
                holder.vipUserView?.let { view ->
                    if ( view.message==null) {
                        view.setData(vipUsers[currentIndex])
                        // Example: size 3 and index 2 shows entry 2, then the index wraps to 0.
                        currentIndex = (currentIndex + 1) % vipUsers.size
                        view.startAnimation()
                    }else{
                        view.onMessageDismissed {view ->
                            view.setData(vipUsers[currentIndex])
                            currentIndex = (currentIndex + 1) % vipUsers.size
                            view.startAnimation()
                        }
                    }
                }
            }
            holder.openedGroup?.visibility=View.GONE
            holder.notOpenedGroup?.visibility=View.VISIBLE
        }
        // The gradient is applied in both states.
        holder.vipLevelText?.setShaderColor(shaderColors)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MembershipViewHolder {
        // Inflating with a null parent drops the root's XML layout params, so MATCH_PARENT params
        // are set explicitly.
        val view: View =
            View.inflate(parent.context, R.layout.item_member_center_image, null)
        view.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return MembershipViewHolder(view)
    }

    fun reloadUserLevel() {
        // Any running rotation is stopped before the level is re-read; a rebind in the not-opened
        // state starts a fresh loop.
        stopRefresh()
        userLevel = SessionManager.getInstance().svipLevelBean
        notifyDataSetChanged()
    }

    fun replaceVipUsers(list: MutableList<VipUserBean>) {
        vipUsers.clear()
        vipUsers.addAll(list)
        // Only the not-opened state uses the list, so a rebind is requested just in that state.
        if ((userLevel?.level?:0) <= 0 ||  !SessionManager.getInstance().getSelfUser().vipState ) {
            notifyDataSetChanged()
        }
    }

    fun startRefreshLoop(onResult: () -> Unit) {
        refreshJob?.cancel()
        refreshJob=null
        active=true
          // The first callback is posted to the main thread at once, then one more every 3000 ms;
          // the delays run on IO while each onResult runs on Dispatchers.Main.
          refreshJob= GlobalScope.launch(Dispatchers.IO) {
                // 立即执行一次
                launch(Dispatchers.Main) {
                    onResult()
                }
              if (!active) return@launch
                delay(3000)
                // 然后每3秒执行一次
                while (true) {
                    launch(Dispatchers.Main) {
                        onResult()
                    }
                    if (!active) return@launch

                    delay(3000)
                }
            }


    }

    override fun getItemCount(): Int {
        return 1
    }

    /** 停止定时任务 */
    fun stopRefresh() {
        // Clearing active lets a running loop exit at its next check, while cancel stops it at its
        // next delay.
        active = false
        refreshJob?.cancel()
        refreshJob = null
    }

    /** 释放资源 */
    fun release() {
        // GlobalScope jobs are bound to no lifecycle, so the loop keeps running until this or
        // stopRefresh ends it.
        stopRefresh()
    }

    /**
     * The gradient colors for vipLevelText, passed on every bind; assigning a new array takes
     * effect at the next bind.
     */
    var shaderColors: IntArray = intArrayOf(
        Color.parseColor("#FFFB98"),
        Color.parseColor("#FF9A8B"),
        Color.parseColor("#FF8CDD"),
        Color.parseColor("#A8BFFF")
    )

}
