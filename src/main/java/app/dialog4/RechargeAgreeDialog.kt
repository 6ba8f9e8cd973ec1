/*
 * A recharge confirmation dialog that shows an agreement sentence with a tappable link and reports
 * the user's choice. setupListeners builds the text and wires the link to a web page whose address
 * comes from config. It also binds the close and confirm views; each one calls the registered
 * DialogCallback and then dismisses the dialog.
 */
package app.dialog4

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.RechargeAgreeConfirmBinding
import app.config2.ConfigUtils
import app.dialog2.BaseDialog
import app.util.AppUtils
import app.util.ClickUtils
import app.util.RoomNavigator
import com.branebex.kuoquan.R

class RechargeAgreeDialog(context: Context) : BaseDialog<RechargeAgreeConfirmBinding>(
    context
) {
    /**
     * Stays null until setClickCallBack runs; the buttons still dismiss the dialog without it.
     */
    private var callback: DialogCallback? = null
    override fun createBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup
    ): RechargeAgreeConfirmBinding {
        return RechargeAgreeConfirmBinding.inflate(inflater, viewGroup, false)
    }

    fun setClickCallBack(clickCallBack: DialogCallback) {
        callback = clickCallBack
    }


    override fun setupListeners() {
        val txtService1 = AppUtils.getStringRes(R.string.user_recharge_agree)
        val desc = AppUtils.getStringRes(R.string.dialog_recharge_agree_confirm_desc)
        var str = String.format(desc, txtService1)
        val spannableString = SpannableString(str)
        // The link span covers the first occurrence of the agreement title in the formatted
        // description, so the description format must contain that title for the span range to be
        // valid.
        val index = str.indexOf(txtService1, startIndex = 0, ignoreCase = false)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The address is looked up when the link is tapped, not when the dialog is built.
                val url =
                    ConfigUtils.getConfigValue(AppUtils.getStringRes(R.string.key_disclaimer_recharge))
                RoomNavigator.openWebView(
                    context,
                    url
                )
            }

            // Colors the link text and removes the default underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.setColor(AppUtils.getColor2(R.color.c_bt_main_color))
                ds.setUnderlineText(false)
            }
        }, index, index + txtService1.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, the TextView does not pass taps on to the ClickableSpan.
        binding?.tvAgreement?.setMovementMethod(LinkMovementMethod.getInstance());
        binding?.tvAgreement?.setText(spannableString)
        binding?.ivClose?.let {
            ClickUtils.setOnClick(it) { v: View ->
                onCloseClick(v)
            }
        }
        binding?.tvAffirm?.let {
            ClickUtils.setOnClick(it) { v: View ->
                onConfirmClick(v)
            }
        }
    }

    /**
     * The callback fires before dismiss, so it runs while the dialog is still showing.
     */
    private fun onCloseClick(v: View) {
        callback?.onClose()
        dismiss()
    }

    private fun onConfirmClick(v: View) {
        callback?.onConfirm()
        dismiss()
    }

    interface DialogCallback {
        /**
         * 确定点击
         */
        fun onConfirm()

        /**
         * 关闭
         */
        fun onClose()
    }

}
