/*
 * A confirmation dialog with two modes. showPayForGet shows an amount and a countdown subtitle fed
 * by RoomOnlineHelper ticks. showRefresh hides the subtitle and never registers for ticks. Both
 * modes store the amount that confirmPayment checks against the type-100 goods count before
 * reporting onConfirm or onCancel to the callback. Back presses and outside touches don't close
 * the dialog, so the buttons or a finishing tick must close it.
 */
package app.room.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.RoomOnlineRefreshBinding
import app.dialog2.BaseDialog
import app.dialog6.RechargeDialog2
import app.goods.GoodsNumManager
import app.im3.GiftReporter
import app.util.AppUtils
import app.util.TimeUtils
import app.util.ToastHelper
import com.branebex.kuoquan.R

class PayForGetDialog(ctx: Context, callBack: PayForGetCallback?) : BaseDialog<RoomOnlineRefreshBinding>(ctx), RoomOnlineHelper.RoomOnlineTickListener {
    private val context = ctx
    val callback = callBack

    //需要支付的数量
    private var requiredAmount = 0

    fun getCtx(): Context = context

    /**
     * State 100 means drawing has finished, so the dialog closes. The subtitle is still updated
     * below with the remaining time.
     */
    override fun onTick(remainingTime: Long, state: Int) {
        if (state == 100) {
            //抽取完了
            dismiss()
        }
        binding.subTitle.text = String.format(AppUtils.getStringRes(R.string.online_in_room_dialog_progress), TimeUtils.formatTime(remainingTime))
    }

    /**
     * Unregistering here covers every close path: cancel, confirm and the state-100 tick.
     * Registration happens only in showPayForGet.
     */
    override fun dismiss() {
        super.dismiss()
        RoomOnlineHelper.removeTickListener(this)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): RoomOnlineRefreshBinding = RoomOnlineRefreshBinding.inflate(inflater, parent, false)

    private fun onCancelButtonClick(view2: View?) {
        dismiss()
        callback?.onCancel()
    }

    private fun onConfirmClick(view2: View?) {
        confirmPayment()
    }

    /**
     * The dialog closes before the balance check, so both outcomes leave it dismissed. For
     * example, requiredAmount 50 with 30 owned shows the insufficient-balance toast, opens the
     * recharge dialog and reports onCancel instead of onConfirm.
     */
    fun confirmPayment() {
        dismiss()
        //判断余额是否足够支付
        if (GoodsNumManager.getInstance().getNumOfType100() < requiredAmount) {
            ToastHelper.showLongResource(R.string.text_balance_insufficient)
            RechargeDialog2.showNonCancelable()
            callback?.onCancel()
            return
        }

        callback?.onConfirm()
    }

    /**
     * 添加观察者
     */
    fun showPayForGet(num: Int) {
        requiredAmount = num
        binding.subTitle.setVisibility(View.VISIBLE)
        binding.payNum.text = num.toString()
        // Registering only in this mode ties the countdown subtitle to pay-for-get. The refresh
        // mode keeps the subtitle hidden.
        RoomOnlineHelper.addTickListener(this)
        binding.title.setText(R.string.online_in_room_pay_for_get_title)
        binding.confirm.setText(R.string.online_in_room_pay_for_get)
        show()
        GiftReporter.reportGiftClick()
    }

    fun showRefresh(num: Int) {
        requiredAmount = num
        binding.subTitle.setVisibility(View.GONE)
        binding.payNum.text = num.toString()
        binding.title.setText(R.string.online_in_room_pay_for_refresh_title)
        binding.confirm.setText(R.string.online_in_room_pay_for_refresh)
        show()
    }

    override fun setupListeners() {
        binding.cancel.setOnClickListener(View.OnClickListener { view2: View? -> onCancelButtonClick(view2) })
        // The click target is the confirm container rather than the confirm text view.
        binding.confirmContainer.setOnClickListener(View.OnClickListener { view2: View -> onConfirmClick(view2) })
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    interface PayForGetCallback {
        fun onConfirm()

        fun onCancel()
    }
}
