/*
 * Bottom popup that offers to buy one horn card. onCreate binds the inflated layout, wires the
 * cancel and buy buttons, and shows the price of the first matching goods item. Buying reads the
 * goods id from StaticResourceManager's global item and calls LantaRenApi.buyGoods with quantity 1
 * while a loading dialog is shown. Either callback hides the loading dialog and closes the popup.
 */
package com.branebex.kuoquan.lantaren.dialog

import android.content.Context
import android.view.View
import app.api.LantaRenApi
import app.binding.DialogUnderHornBinding
import app.dialog2.LoadingDialog
import app.gift.GoodsManager
import app.gift.PackageManager2
import app.goods.StaticResourceManager
import app.util.AppUtils
import app.util.ClickUtils
import app.util.ToastHelper
import app.util.UserItemUtil
import com.lxj.xpopup.core.BottomPopupView
import com.branebex.kuoquan.R
import com.branebex.kuoquan.base.request.exception.ApiException
import com.branebex.kuoquan.common.bean.GoodsItemBean
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean
import observer.ResultObserver

class UnderHornDialog constructor(context: Context) : BottomPopupView(context) {

    @JvmField
    var binding: DialogUnderHornBinding? = null

    fun onCancelClick(view: View) {
        dismiss()
    }

    fun onBuyClick(view: View) {
        buyHornCard()
    }

    fun buyHornCard() {
        val globalItemBean = StaticResourceManager.getInstance().globalItem
        // With no global item, or an id of -1, nothing is requested and the popup stays open
        // without a message.
        if (globalItemBean != null && globalItemBean.horn_card_goods_send_id != -1) {
            LoadingDialog.showLoading()
            LantaRenApi.buyGoods(globalItemBean.horn_card_goods_send_id, 1, object : ResultObserver<GoodsNumInfoBean>() {
                override fun onSuccess(bean: GoodsNumInfoBean?) {
                    ToastHelper.showShortResource(R.string.buy_success)
                    // The bought goods are applied and the package list is reloaded before the
                    // popup closes.
                    UserItemUtil.applyGoods(bean, true)
                    PackageManager2.getInstance().reloadPackages(false)
                    LoadingDialog.dismissLoading()
                    dismiss()
                }

                override fun onApiError(e: ApiException?) {
                    // The error text is formatted with the API error code, or with -1 when no
                    // exception is passed.
                    ToastHelper.showShortFormattedText(AppUtils.getStringRes(R.string.request_failed_desc).format(e?.code ?: -1))
                    LoadingDialog.dismissLoading()
                    dismiss()
                }
            })
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogUnderHornBinding.bind(popupImplView)
        binding?.tvCancel?.let {
            ClickUtils.setOnClick(it) { onCancelClick(it) }
        }
        binding?.tvBuy?.let {
            ClickUtils.setOnClick(it) { onBuyClick(it) }
        }
        // 获取商品
        val hornCardGoodsItem: GoodsItemBean? = GoodsManager.getInstance().getGoodsListByType(26)?.firstOrNull()
        // With no goods item, the button shows a price of 0.
        val price = hornCardGoodsItem?.goodsWorth ?: 0
        binding?.tvBuy?.text = context.getString(R.string.shop_gift_gold).format(price)
    }

    override fun getImplLayoutId() = R.layout.dialog_under_horn
}
