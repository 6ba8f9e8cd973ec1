/*
 * A bottom-anchored dialog that shows a membership purchase panel, either for the session user or
 * for the user named by uid. show first runs updateContent. That call sets the owner activity and
 * position and resets the panel's number. It then creates a RechargePresenter once and passes it
 * the position and target uid. When the panel submits, the request goes to that presenter. Its
 * results come back through the VipView and MembershipView callbacks, which fill the panel, show
 * toasts or dismiss. A successful purchase for another user also sends an order through the
 * VipMessagePresenter made in setupListeners.
 */
package app.membership2

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import app.binding.MembershipDetailBinding
import app.dialog2.PreShowDialog
import app.im3.MembershipReporter
import app.session.SessionManager
import app.util.AppUtils
import app.util.ScreenUtils
import app.util.ToastHelper
import app.vip2.MembershipContract
import app.vip2.VipContract
import app.vip3.RechargePresenter
import app.vip3.VipMessagePresenter
import io.reactivex.functions.Consumer
import com.branebex.kuoquan.R
import com.branebex.kuoquan.vip.bean.MembershipBean
import com.branebex.kuoquan.vip.bean.VipUserBean
import app.event.FriendChangeEvent
import org.greenrobot.eventbus.EventBus

@SuppressLint("CheckResult")
class MembershipDetailDialog(val activity: Activity, var position: Int = 0, val uid: String = "")
    : PreShowDialog<MembershipDetailBinding>(activity, R.style.Dialog), Consumer<View>, VipContract.VipView, MembershipContract.MembershipView {

    /**
     * Created once in setupListeners and used only after another user's purchase succeeds.
     */
    private var listener:MembershipContract.MembershipDataSource? = null

    /**
     * Null until updateContent finds an owner activity; until then every presenter call is
     * skipped.
     */
    private var presenter: VipContract.VipPresenter? = null

    /**
     * 上一次选中位置
     */
    var selectedPosition = 0

    var extraValue = 0

    /**
     * offset and pageSize reach the panel only through rollbackNumber in updateContent, so set
     * them before show.
     */
    var offset = 0
    /**
     * Forwarded with every submit; values 2 and 3 also hide the panel tips.
     */
    var openMode = 1
    var pageSize = 1

    init {
        window!!.setGravity(Gravity.BOTTOM)
    }

    fun setActivityAndPosition(activity: Activity, position: Int) {
        // Must run before the presenter block in updateContent, since ownerActivity is null until
        // it is set here.
        setOwnerActivity(activity)
        selectedPosition = position
        binding?.panelView?.setSelectPosition(position)
        binding?.panelView?.uid = if (isSelf()) "" else uid
        MembershipReporter.reportPrivilegeDetail(selectedPosition)
    }

    override fun setupListeners() {
        super.setupListeners()
        // Passes the chosen item, position and number with an empty uid for self or the target uid
        // otherwise, plus openMode.
        binding?.panelView?.onSumbitListener = { item, position, number ->
            presenter?.onPaySuccess(item, position, if (isSelf()) "" else uid, number, openMode)
        }
        binding?.panelView?.initViewPager()

        // The null check keeps one instance if setupListeners runs more than once.
        if(listener == null){
            listener = VipMessagePresenter(this)
        }
    }

    override fun onBeforeShow() {
    }

    override fun getEnterAnimation(): Animation {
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

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): MembershipDetailBinding {
        return MembershipDetailBinding.inflate(inflater, parent, false)
    }

    override fun accept(view: View) {
        when (view.id) {
        }
    }

    override fun show() {
        updateContent()
        super.show()
    }

    fun updateContent() {
        setActivityAndPosition(activity, position)
        binding?.panelView?.rollbackNumber(offset, pageSize)
        ownerActivity?.let {
            if (presenter == null) {
                presenter = RechargePresenter(it, this, false)
            }
            presenter?.onPayError(selectedPosition)
            presenter?.showMessage(if (isSelf()) "" else uid)
        }

        if (openMode == 2 || openMode == 3) {
            binding?.panelView?.hideTips()
        }
    }

    fun isSelf(): Boolean {
        // True for the default empty uid, or when it equals the session user's id as text, e.g.
        // "1001" against userId 1001.
        return uid.isEmpty() || uid == SessionManager.getInstance().getSelfUser().userId.toString()
    }

    override fun showMembershipList(bean: MutableList<MembershipBean>?) {
        // For another user, items whose checkProduceType() is true are removed. For self all items
        // are kept, and a null list stays null.
        binding?.panelView?.setMembershipList(bean?.filter { isSelf() || !it.checkProduceType() })
    }

    override fun showVipUsers(beans: MutableList<VipUserBean>?) {
    }

    override fun showLoadError(code: Int) {
    }

    override fun showVipStatus(status: Int) {
        ToastHelper.showLongFormattedText(String.format(AppUtils.getStringRes(R.string.text_membership_open_fail), status))
    }

    /**
     * The Int parameter shadows the uid property, so this.uid is the target user and the result's
     * uid is passed third to submitOrder.
     */
    override fun showPayResult(uid: Int) {
        ToastHelper.showLongFormattedText(AppUtils.getStringRes(R.string.text_membership_open_success))
        if(isSelf()){
            dismiss()
        }else{
            listener?.submitOrder(this.uid, 1, uid, 0, 0)
        }
    }

    override fun onPayStarted() {
        // Posts FriendChangeEvent before closing.
        EventBus.getDefault().post(FriendChangeEvent())
        dismiss()
    }

    override fun onPayFinished(code: Int) {
        dismiss()
    }

    override fun dismiss() {
        super.dismiss()
        presenter?.onDestroy()
    }
}
