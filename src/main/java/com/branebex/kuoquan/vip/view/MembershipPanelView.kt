/*
 * Shows a membership purchase panel: a horizontal list of MembershipBean products filtered by the
 * chosen payment type, a quantity field held to 1–100, a submit button labelled with the computed
 * total, and an optional banner with dot indicators. setMembershipList keeps the full list in
 * dataList and shows a filtered, productType-sorted subset. selectPayType refilters that same
 * dataList. updateMembershipList then picks selectBean, preferring defaultProductType, and
 * setMemberShipPrice, refreshNumberTips and updatePriceText refresh the labels. The view is itself
 * the click Consumer for its clickable children, and accept dispatches on view id. Submitting
 * needs the agreement toggle or a confirmation in a dialog, then hands bean, payType and quantity
 * to onSumbitListener.
 */
package com.branebex.kuoquan.vip.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.membership.MembershipAdapter
import adapter.MembershipListAdapter
import io.reactivex.functions.Consumer
import com.branebex.kuoquan.R
import com.branebex.kuoquan.vip.activity.SearchFriendActivity
import com.branebex.kuoquan.vip.bean.MembershipBean
import app.config2.ConfigUtils
import app.core.ActivityLifecycleTracker
import app.binding.MembershipPanelBinding
import app.membership2.MembershipDialog
import app.level.LevelManager
import app.session.SessionManager
import app.util.AppUtils
import app.util.ClickUtils
import app.util.FuncSwitchUtils
import app.util.KeyboardUtils
import app.util.Logger
import app.util.RoomNavigator
import app.util.ScreenUtils
import app.util.SpUtils
import app.util.ToastHelper
import vip.VipInfo

class MembershipPanelView : FrameLayout, Consumer<View> {

    private lateinit var binding: MembershipPanelBinding
    /**
     * Page the banner starts on and the dot that buildIndicators checks; setSelectPosition updates
     * it.
     */
    var defaultSelectPosition = 0
    /**
     * Receives the selected bean, payType and a quantity already checked to be within 1..100 by
     * submit.
     */
    var onSumbitListener: ((MembershipBean, Int, Int) -> Unit)? = null

    var uid: String = ""
    /**
     * Last accepted quantity. setMemberShipPrice writes it back into the field when a bean is
     * shown whose checkProduceType() is false.
     */
    var oldNum = 1
    /**
     * 2 matches the v_wx_pay view and 3 matches v_alipay. It is overwritten at init by
     * restoreLastPayType.
     */
    var payType = 3
    var selectBean: MembershipBean? = null
    private var adapter: MembershipListAdapter? = null
    /**
     * -1 means no preference. Otherwise updateMembershipList reselects the bean with this
     * productType after each refilter.
     */
    var defaultProductType = -1
    /**
     * The unfiltered list, kept so that selectPayType can refilter it without the caller supplying
     * the data again.
     */
    var dataList = arrayListOf<MembershipBean>()

    constructor(context: Context) : super(context) { init(context, null) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(context, attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init(context, attrs) }

    override fun accept(v: View?) {
        when (v?.id) {
            R.id.v_wx_pay -> selectPayType(2)
            R.id.v_alipay -> selectPayType(3)
            R.id.tv_submit -> {
                // Submits directly only when the agreement toggle is selected; otherwise the
                // dialog asks first.
                if (binding.ivSelectState.isSelected) submit() else showAgreementDialog()
            }
            R.id.v_edit -> {
                // Quantity editing is blocked when no bean is selected or the bean's
                // checkProduceType() is true.
                if (selectBean == null || selectBean?.checkProduceType() == true) return
                binding.etNumber.requestFocus()
                KeyboardUtils.showKeyboard(binding.etNumber)
            }
            R.id.iv_number_remove -> {
                if (selectBean?.checkProduceType() == true) return
                val num = getInputNumber() - 1
                // Stops at 1. For example, 1 - 1 = 0 is rejected and the field is left unchanged.
                if (num <= 0) return
                binding.etNumber.setText(num.toString())
                binding.etNumber.setSelection(binding.etNumber.text?.length ?: 0)
                oldNum = num
            }
            R.id.iv_number_add -> {
                if (selectBean?.checkProduceType() == true) return
                // Passing true makes an empty field count as 0, so the result is 1. The cap of 100
                // matches the text watcher and submit.
                val num = getInputNumber(true) + 1
                if (num > 100) return
                binding.etNumber.setText(num.toString())
                binding.etNumber.setSelection(binding.etNumber.text?.length ?: 0)
                oldNum = num
            }
            R.id.tv_send_friend -> {
                val bundle = Bundle().apply { putInt("type", 1) }
                RoomNavigator.startActivityWithBundle(context, SearchFriendActivity::class.java, bundle)
            }
            R.id.iv_select_state -> binding.ivSelectState.isSelected = !binding.ivSelectState.isSelected
            R.id.tv_friend_pay -> {
                val bundle = Bundle().apply {
                    putInt("type", 2)
                    // Falls back to productType 4 when nothing is selected.
                    putInt("productType", selectBean?.productType ?: 4)
                    putInt("num", getInputNumber())
                }
                RoomNavigator.startActivityWithBundle(context, SearchFriendActivity::class.java, bundle)
            }
            else -> {}
        }
    }

    /**
     * With restore set, only payType and the two backgrounds change. The list is not refiltered,
     * which suits init, when dataList is still empty.
     */
    fun selectPayType(type: Int, restore: Boolean = false) {
        payType = type
        if (type == 2) {
            binding.vWxPay.setBackgroundResource(R.mipmap.bg_membership_pay_type)
            binding.vAlipay.setBackgroundResource(R.drawable.bg_efeff7_r8)
        } else {
            binding.vAlipay.setBackgroundResource(R.mipmap.bg_membership_pay_type)
            binding.vWxPay.setBackgroundResource(R.drawable.bg_efeff7_r8)
        }
        if (!restore) {
            // A bean is kept if filterProduceType(payType) holds, or if checkPayType(payType)
            // holds and the random-door switch is on for its platformType.
            val newList = dataList.filter {
                it.filterProduceType(payType) || (it.checkPayType(payType) && FuncSwitchUtils.isRandomDoorEnabled(it.platformType))
            }.sortedWith(ProductTypeAscComparator())
            updateMembershipList(newList)
        }
    }

    // An empty field counts as 0 when adding, so the first increment yields 1
    fun getInputNumber(plus: Boolean = false): Int {
        val num = binding.etNumber.text?.toString()
        // A null text skips this check and reaches the try, where the elvis yields 1.
        if (num != null && num.isEmpty()) return if (plus) 0 else 1
        return try {
            // Non-numeric or overflowing text throws here; the exception is logged and the
            // quantity falls back to 1.
            binding.etNumber.text?.toString()?.toInt() ?: 1
        } catch (e: Exception) {
            Logger.logException(e)
            1
        }
    }

    fun restoreLastPayType() {
        // Reads the value written by saveLastPayType, defaulting to 3.
        selectPayType(SpUtils.getInstance().getIntOrDefault("vip_last_pay_type", 3), true)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        binding = MembershipPanelBinding.inflate(LayoutInflater.from(context), this, true)

        binding.rvPriceDetail.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // A tap in the price list replaces selectBean. setMemberShipPrice then also records its
        // productType as defaultProductType, so later refilters keep that choice.
        adapter = MembershipListAdapter { b ->
            selectBean = b
            setMemberShipPrice()
        }
        binding.rvPriceDetail.adapter = adapter

        val agree1 = context.getString(R.string.text_membership_center_agree_1)
        val agree2 = context.getString(R.string.text_membership_center_agree_2)
        val agree3 = context.getString(R.string.text_membership_center_agree)
        // The agreement sentence is built by formatting the two link texts into the template.
        // indexOf then finds where each one landed, so that each can get its own span.
        val s = String.format(agree3, agree1, agree2)
        val span = SpannableString(s)
        val start1 = s.indexOf(agree1)
        val start2 = s.indexOf(agree2)
        // First link span: opens the page named by the "v_vip_serve" config key. It is drawn in a
        // fixed colour with no underline.
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                RoomNavigator.openWebView(getContext(), ConfigUtils.getConfigValue("v_vip_serve"))
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = AppUtils.getColor2(R.color.c_222222)
                ds.isUnderlineText = false
            }
        }, start1, start1 + agree1.length, android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Second link span: same styling, but it opens the "v_vip_renewal" config page.
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                RoomNavigator.openWebView(getContext(), ConfigUtils.getConfigValue("v_vip_renewal"))
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = AppUtils.getColor2(R.color.c_222222)
                ds.isUnderlineText = false
            }
        }, start2, start2 + agree2.length, android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is what makes the ClickableSpans receive taps inside the TextView.
        binding.tvTips.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTips.text = span

        binding.etNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // An empty field is left alone while the user edits. getInputNumber treats it as
                // 1, or as 0 when adding.
                if (s != null && s.toString().isEmpty()) return
                try {
                    val n = "$s".toInt()
                    // Out-of-range values are rewritten, and the watcher fires again with the
                    // clamped text. For example, typing 150 sets "100", and the second pass
                    // updates the icons and sets oldNum to 100.
                    if (n <= 0) binding.etNumber.setText("1")
                    else if (n > 100) binding.etNumber.setText("100")
                    else {
                        // The minus and plus icons switch to their disabled images at the bounds 1
                        // and 100.
                        binding.ivNumberRemove.setImageResource(if (n <= 1) R.mipmap.icon_membership_pay_unremove else R.mipmap.icon_membership_pay_remove)
                        binding.ivNumberAdd.setImageResource(if (n >= 100) R.mipmap.icon_membership_pay_unadd else R.mipmap.icon_membership_pay_add)
                        oldNum = n
                        refreshNumberTips()
                    }
                } catch (e: NumberFormatException) {
                    // Non-numeric or overflowing input resets the field to 1, which re-enters the
                    // watcher as a valid value.
                    binding.etNumber.setText("1")
                }
                // Keeps the cursor at the end after any programmatic rewrite.
                binding.etNumber.setSelection(binding.etNumber.text?.length ?: 0)
            }
        })

        // Runs before any data arrives, so only the pay-type backgrounds and payType are restored.
        restoreLastPayType()

        ClickUtils.onClick(binding.tvSubmit, this)
        ClickUtils.onClickWithDuration(binding.ivNumberAdd, this, 0)
        ClickUtils.onClickWithDuration(binding.ivNumberRemove, this, 0)
        ClickUtils.onClick(binding.vWxPay, this)
        ClickUtils.onClick(binding.vAlipay, this)
        ClickUtils.onClick(binding.vEdit, this)
        ClickUtils.onClick(binding.tvSendFriend, this)
        ClickUtils.onClick(binding.tvFriendPay, this)
        ClickUtils.onClick(binding.ivSelectState, this)
    }

    private fun updatePriceText() {
        // Nothing is shown until a bean is selected.
        val b = selectBean ?: return
        val number = try {
            binding.etNumber.text?.toString()?.toInt() ?: 1
        } catch (e: Exception) {
            Logger.logException(e)
            1
        }
        // With a discount and more than one unit, only the first unit gets the discounted price.
        // For example, discountAmount 10, amount 15 and 3 units give 10 + 15 × 2 = 40. Otherwise
        // the total is showPrice × quantity.
        val total = if (b.showDiscount() && number > 1) {
            b.discountAmount + b.amount * (number - 1)
        } else {
            b.showPrice * number
        }
        val s = context?.getString(R.string.text_membership_center_submit) ?: ""
        // The total is truncated to a whole number before it is placed in the submit label.
        binding.tvSubmit.text = String.format(s, " ¥ ${total.toInt()}")
    }

    /**
     * Restores a previous quantity and product choice. The next updateMembershipList then
     * reselects the bean with that productType.
     */
    fun rollbackNumber(productType: Int, num: Int) {
        binding.etNumber.setText(num.toString())
        oldNum = num
        defaultProductType = productType
    }

    private fun showAgreementDialog() {
        val dialog = MembershipDialog(ActivityLifecycleTracker.getInstance().getCurrentActivity())
        dialog.setConfirmListener(object : MembershipDialog.ConfirmListener {
            // Confirming counts as accepting the agreement: it selects the toggle and then
            // submits.
            override fun onConfirm(d: MembershipDialog?) {
                binding.ivSelectState.isSelected = true
                submit()
            }
        })
        dialog.setCancelListener(object : MembershipDialog.CancelListener {
            override fun onCancel(d: MembershipDialog?) {
                // Cancelling leaves the toggle unselected and only shows a reminder toast.
                ToastHelper.showShortFormattedText(AppUtils.getStringRes(R.string.text_please_read_and_check_the_agreement))
            }
        })
        dialog.setCancelable2(true)
        dialog.show()
    }

    fun resetAdapter() {
        adapter?.reset()
    }

    fun saveLastPayType(type: Int) {
        SpUtils.getInstance().putInt("vip_last_pay_type", type)
    }

    fun initViewPager() {
        // Banner mode hides the send-to-friend entry and shows the banner and its mask.
        binding.tvSendFriend.visibility = View.GONE
        binding.bannerView.visibility = View.VISIBLE
        binding.vMask.visibility = View.VISIBLE
        binding.bannerView.adapter = MembershipAdapter()
        binding.bannerView.setCurrentItem(defaultSelectPosition)
        binding.bannerView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Dot ids equal their page index (see buildIndicators), so checking by position
                // selects the matching dot.
                binding.rgDot.check(position)
            }
        })
    }

    fun buildIndicators() {
        // Dots are built only after initViewPager has made the banner visible.
        if (binding.bannerView.visibility != View.VISIBLE) return
        binding.rgDot.removeAllViews()
        val w = ScreenUtils.dpToPx(8f)
        // Eight dots are created, each with id i. Each is 8dp square with a 4dp margin on either
        // side.
        for (i in 0 until 8) {
            val dot = RadioButton(context).apply { isClickable = false; id = i }
            val lp = LinearLayout.LayoutParams(w, w).apply { setMargins(w / 2, 0, w / 2, 0) }
            dot.setBackgroundResource(R.drawable.selector_oval_7e4c14_4d7e4c14)
            dot.buttonDrawable = null
            if (defaultSelectPosition == i) dot.isChecked = true
            binding.rgDot.addView(dot, lp)
        }
    }

    /**
     * refreshDefault is true for list taps and false when updateMembershipList calls it. The false
     * case leaves defaultProductType untouched, so a programmatic reselection does not overwrite
     * the user's choice.
     */
    fun setMemberShipPrice(refreshDefault: Boolean = true) {
        val b = selectBean ?: return
        if (b.checkProduceType()) {
            // When checkProduceType() is true, the quantity is forced to 1, the quantity group and
            // bottom bar are hidden, and only the tips remain visible.
            binding.etNumber.setText("1")
            binding.gpVipNum.visibility = View.GONE
            binding.llBottom.visibility = View.GONE
            binding.tvPriceTips.visibility = View.VISIBLE
        } else {
            // productType 6 shows the tips line alongside the quantity controls. Other types hide
            // it.
            if (b.productType == 6) {
                binding.gpVipNum.visibility = View.VISIBLE
                binding.tvPriceTips.visibility = View.VISIBLE
                binding.llBottom.visibility = View.VISIBLE
                binding.etNumber.setText(oldNum.toString())
            } else {
                binding.gpVipNum.visibility = View.VISIBLE
                binding.tvPriceTips.visibility = View.GONE
                binding.llBottom.visibility = View.VISIBLE
                binding.etNumber.setText(oldNum.toString())
            }
        }
        refreshNumberTips()
        binding.etNumber.setSelection(binding.etNumber.text?.length ?: 0)
        if (refreshDefault) defaultProductType = b.productType
    }

    fun refreshNumberTips() {
        // Tips are shown only when uid is empty; otherwise they are hidden. Either way, the price
        // label is refreshed at the end.
        if (uid.isEmpty()) {
            val b = selectBean ?: return
            if (b.productType == 6) {
                binding.tvPriceTips.text = ""
                val levels = LevelManager.getInstance().vipLevels
                val vipInfos = levels?.values?.toList()
                val vipInfo = SessionManager.getInstance().svipLevelBean
                // If no VIP levels are loaded, the top level defaults to 10.
                var maxLevel = 10
                if (vipInfos != null && !vipInfos.isNullOrEmpty()) {
                    maxLevel = vipInfos.maxByOrNull { it.level }?.level ?: 10
                }
                // The elvis binds tighter than ==, so a missing svip bean is matched against level
                // 1.
                val curVipInfo = vipInfos?.firstOrNull { it.level == vipInfo?.level ?: 1 }
                val num = curVipInfo?.purchaseYearVipSendValue ?: 0.0
                if (num > 0) {
                    val n = getInputNumber()
                    // Bonus points are the quantity times purchaseYearVipSendValue, truncated. For
                    // example, 2 units at 1.5 give 3.
                    val prodPoint = curVipInfo?.purchaseYearVipSendValue?.let { n * it }?.toInt() ?: 0
                    val tipsInfo = String.format(resources.getString(R.string.text_membership_pay_number_tips), n, prodPoint)
                    binding.tvPriceTips.append(tipsInfo)
                    // A missing svip bean counts as level 0, so the upgrade hint can still be
                    // shown.
                    if ((vipInfo?.level ?: 0) < maxLevel) {
                        // Highest level whose required score is reached after this purchase
                        var upgradeLevel = 1
                        if (vipInfos != null) {
                            val sorted = vipInfos.sortedWith(LevelScoreComparator())
                            // Sorting by levelScore and reversing makes the first match the
                            // highest reachable level. For example, with scores 0/100/300 for
                            // levels 1/2/3, a current score of 80 plus 50 points reaches 130,
                            // which gives level 2.
                            upgradeLevel = sorted.reversed().firstOrNull { ((vipInfo?.levelScore ?: 0) + prodPoint - it.levelScore >= 0) }?.level ?: 1
                        }
                        // The hint appears only for a real upgrade that does not pass maxLevel.
                        if (upgradeLevel > (vipInfo?.level ?: 0) && upgradeLevel <= maxLevel) {
                            val tips2 = String.format(resources.getString(R.string.text_membership_pay_number_tips_content), upgradeLevel)
                            binding.tvPriceTips.append(tips2)
                        }
                    }
                } else {
                    binding.tvPriceTips.text = b.productDesc
                }
            } else {
                binding.tvPriceTips.text = b.productDesc
            }
        } else {
            binding.tvPriceTips.visibility = View.GONE
        }
        updatePriceText()
    }

    private fun submit() {
        val b = selectBean ?: return
        val n = getInputNumber()
        // This repeats the 1..100 rule because the field may be empty or unparsable.
        // getInputNumber returns 1 in those cases.
        if (n > 100 || n <= 0) {
            ToastHelper.showShortResource(R.string.text_membership_send_number_fail)
            return
        }
        onSumbitListener?.invoke(b, payType, n)
        // The pay type is saved only after the listener is invoked, so restoreLastPayType reflects
        // the last submitted order.
        saveLastPayType(payType)
    }

    fun updateMembershipList(newList: List<MembershipBean>?) {
        adapter?.submitList(newList)
        if (newList != null && newList.isNotEmpty()) {
            // The first item is selected by default. A defaultProductType match below takes
            // precedence over it.
            newList.firstOrNull()?.let { selectBean = it }
        }
        if (defaultProductType != -1) {
            newList?.firstOrNull { it.productType == defaultProductType }?.let { selectBean = it }
            // The adapter is told about the selection only when a preferred product type is set.
            adapter?.setSelectedBean(selectBean)
        }
        // Three items or fewer wrap their content. Longer lists get width 0 and are sized by the
        // parent's layout rules.
        binding.rvPriceDetail.layoutParams.width = if ((newList?.size ?: 0) <= 3) LayoutParams.WRAP_CONTENT else 0
        setMemberShipPrice(false)
        // Scrolls so that the selected item is visible, or to the start when there is no adapter.
        binding.rvPriceDetail.scrollToPosition(adapter?.getSelectedPosition() ?: 0)
    }

    fun setMembershipList(list: List<MembershipBean>?) {
        dataList.clear()
        if (list != null) dataList.addAll(list)
        val newList = list?.filter {
            it.filterProduceType(payType) || (it.checkPayType(payType) && FuncSwitchUtils.isRandomDoorEnabled(it.platformType))
        }?.sortedWith(ProductTypeOrderComparator())
        updateMembershipList(newList)
    }

    fun setSelectPosition(position: Int) {
        defaultSelectPosition = position
        // Jumps without animation, then rebuilds the dots so that the new position is checked.
        binding.bannerView.setCurrentItem(position, false)
        buildIndicators()
    }

    fun hideTips() {
        binding.tvFriendPay.visibility = View.GONE
    }

    private class ProductTypeAscComparator : Comparator<MembershipBean> {
        /**
         * Orders beans by ascending productType.
         */
        override fun compare(o1: MembershipBean, o2: MembershipBean): Int = compareValues(o1.productType, o2.productType)
    }

    private class ProductTypeOrderComparator : Comparator<MembershipBean> {
        override fun compare(o1: MembershipBean, o2: MembershipBean): Int = compareValues(o1.productType, o2.productType)
    }

    private class LevelScoreComparator : Comparator<VipInfo> {
        /**
         * Orders levels by ascending levelScore, for the upgrade search in refreshNumberTips.
         */
        override fun compare(o1: VipInfo, o2: VipInfo): Int = compareValues(o1.levelScore, o2.levelScore)
    }
}
