/*
 * Sends a confession gift through the model and reports the outcome to the view. Each send method
 * hands the model the receiver, the package's goodsId and the text, along with a callback that
 * holds those same inputs so the success path can pass them back. On success the callback works
 * out the remaining count and calls the view. On an API error it shows the error code. The two
 * callbacks differ only in which view method they call.
 */
package app.presenter2

import app.bridge.ConfessionRequestImpl
import app.contract3.ConfessionContract
import app.gift.PackageManager2
import app.base.presenter.BasePresenter2
import com.branebex.kuoquan.base.request.exception.ApiException
import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean
import com.branebex.kuoquan.login.bean.UserInfo
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean
import observer.ResultObserver

class GiftConfessionPresenter(view: ConfessionContract.View) :
    BasePresenter2<ConfessionContract.View>(view),
    ConfessionContract.Presenter {
    /**
     * The model is built here rather than injected, so every presenter instance owns its own
     * ConfessionRequestImpl.
     */
    private val model: ConfessionContract.Model = ConfessionRequestImpl()
    override fun sendConfession(
        receiver: UserInfo,
        packageInfo: BaseGiftPanelBean,
        confessionContent: String
    ) {
        // Plain sends are answered through ConfessionGiftCallback, which ends in
        // view.sendConfessionGift.
        model.sendConfession(receiver, packageInfo.goodsId, confessionContent, ConfessionGiftCallback(packageInfo, this, confessionContent, receiver))
    }

    override fun sendConfessionWithSlot(
        slot: Int,
        position: Int,
        receiver: UserInfo,
        packageInfo: BaseGiftPanelBean,
        confessionContent: String
    ) {
        // slot and position go only to the model; the callback never sees them and ends in
        // view.sendGift.
        model.sendConfessionWithSlot(slot, position, receiver, packageInfo.goodsId, confessionContent, ConfessionSendCallback(packageInfo, this, confessionContent, receiver))

    }

    /**
     * Holds the send inputs so onSuccess can pass them to the view alongside the count.
     */
    class ConfessionGiftCallback(
        private val packageInfo: BaseGiftPanelBean,
        private val presenter: GiftConfessionPresenter,
        private val confessionContent: String,
        private val receiver: UserInfo
    ) : ResultObserver<GoodsNumInfoBean>() {
        override fun onApiError(e: ApiException) {
            presenter.runOnView { view -> view.showError(e.code) }
        }

        override fun onSuccess(bean: GoodsNumInfoBean?) {
            // without a server count, fall back to the local package count minus the one just used
            val goodsNum = if (bean == null) {
                val managerGiftPackageBean =
                    PackageManager2.getInstance().findPackageByGoodsId(packageInfo.goodsId)
                // For example, a local package holding 5 yields 4, the count after the one just
                // sent.
                managerGiftPackageBean.goodsNum - 1
            } else {
                bean.goodsNum
            }
            // The fixed 1 passed to the view matches the single item subtracted above.
            presenter.runOnView { view ->
                view.sendConfessionGift(
                    confessionContent,
                    receiver,
                    packageInfo,
                    1,
                    goodsNum
                )
            }
        }
    }


    /**
     * Same logic as ConfessionGiftCallback, including the local fallback, but finishes with
     * view.sendGift instead of view.sendConfessionGift.
     */
    class ConfessionSendCallback(
        private val packageInfo: BaseGiftPanelBean,
        private val presenter: GiftConfessionPresenter,
        private val confessionContent: String,
        private val receiver: UserInfo
    ) : ResultObserver<GoodsNumInfoBean>() {
        override fun onApiError(e: ApiException) {
            presenter.runOnView { view -> view.showError(e.code) }
        }

        override fun onSuccess(bean: GoodsNumInfoBean?) {
            // without a server count, fall back to the local package count minus the one just used
            val goodsNum = if (bean == null) {
                val managerGiftPackageBean =
                    PackageManager2.getInstance().findPackageByGoodsId(packageInfo.goodsId)
                managerGiftPackageBean.goodsNum - 1
            } else {
                bean.goodsNum
            }
            presenter.runOnView { view ->
                view.sendGift(
                    confessionContent,
                    receiver,
                    packageInfo,
                    1,
                    goodsNum
                )
            }
        }
    }
}
