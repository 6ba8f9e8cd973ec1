/*
 * Shows an agreement dialog whose text is built from a format string and two phrases, each made
 * clickable to open a web page. The page URLs are read from config keys. The close and confirm
 * views both send clicks to accept, which calls the matching listener and then dismisses the
 * dialog unless setCancelable2(false) was called. The listener setters return the dialog, so calls
 * can be chained before it is shown.
 */
package app.membership2

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ConfirmVipAgreementDialogBinding
import app.config2.ConfigUtils
import app.dialog2.BaseDialog
import app.util.AppUtils
import app.util.ClickUtils
import app.util.RoomNavigator
import com.branebex.kuoquan.R
import io.reactivex.functions.Consumer

/**
 * 会员中心确认协议对话框
 */
class MembershipDialog(context: Context) : BaseDialog<ConfirmVipAgreementDialogBinding>(context), Consumer<View> {

    private var confirmListener: ConfirmListener? = null
    private var cancelListener: CancelListener? = null
    /**
     * True by default. When false, neither button closes the dialog, and a listener must call
     * dismiss itself.
     */
    private var cancelable: Boolean = true



    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup): ConfirmVipAgreementDialogBinding {
        return ConfirmVipAgreementDialogBinding.inflate(inflater, viewGroup, false)
    }


    override fun setupListeners() {
        val txtService1 = AppUtils.getStringRes(R.string.text_membership_center_agree_1)
        val txtService2 = AppUtils.getStringRes(R.string.text_membership_center_agree_2)
        val source = AppUtils.getStringRes(R.string.text_membership_center_agree)
        // The two phrases are substituted into the template. The spans below then cover the first
        // occurrence of each phrase in the resulting text.
        val content = String.format(source, txtService1, txtService2)
        val spannableString = SpannableString(content)
        val index1 = content.indexOf(txtService1)
        val index2 = content.indexOf(txtService2)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens a web view at the URL configured under this key when the first phrase is
                // tapped.
                RoomNavigator.openWebView(context, ConfigUtils.getConfigValue("v_vip_serve"))
            }

            // Draws the phrase in the main color with no underline, so it reads as a link by color
            // alone.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = AppUtils.getColor2(R.color.c_bt_main_color)
                ds.isUnderlineText = false
            }
        }, index1, index1 + txtService1.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The second phrase works the same way but opens the URL stored under a different config
        // key.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                RoomNavigator.openWebView(context, ConfigUtils.getConfigValue("v_vip_renewal"))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = AppUtils.getColor2(R.color.c_bt_main_color)
                ds.isUnderlineText = false
            }
        }, index2, index2 + txtService2.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding?.apply {
            // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan.onClick.
            agreementText.movementMethod = LinkMovementMethod.getInstance()
            agreementText.text = spannableString
            // Both views use this dialog as their Consumer, so every click lands in accept.
            ClickUtils.bindClick(closeIcon, this@MembershipDialog)
            ClickUtils.bindClick(confirmButton, this@MembershipDialog)
        }
    }

    override fun accept(view: View) {
        // Chooses the listener by view id. Any other id calls no listener but still dismisses when
        // cancelable.
        when (view.id) {
            R.id.ivClose ->
                cancelListener?.onCancel(this)
            R.id.tvAffirm ->
                confirmListener?.onConfirm(this)
            else -> {}
        }
        if (cancelable) {
            dismiss()
        }
    }

    /**
     * Affects only whether accept dismisses the dialog after a click.
     */
    fun setCancelable2(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    /**
     * Returns this for chaining. Passing null clears the listener.
     */
    fun setCancelListener(cancelListener: CancelListener?): MembershipDialog {
        this.cancelListener = cancelListener
        return this
    }

    fun setConfirmListener(confirmListener: ConfirmListener?): MembershipDialog {
        this.confirmListener = confirmListener
        return this
    }

    interface ConfirmListener {
        fun onConfirm(membershipDialog: MembershipDialog?)
    }

    interface CancelListener {
        fun onCancel(membershipDialog: MembershipDialog?)
    }
}
