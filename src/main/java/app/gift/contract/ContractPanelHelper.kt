/*
 * Fetches relationship info for a gift panel item and opens one of two selection dialogs, each
 * given the listener that receives the chosen item. A loading indicator covers the request and is
 * dismissed in both the error and success callbacks.
 */
package app.gift.contract

import android.app.Activity
import app.api.LantaRenApi
import app.dialog2.LoadingDialog
import app.dialog6.ContractParentDialog
import app.dialog6.ContractSelectDialog
import com.branebex.kuoquan.base.request.exception.ApiException
import com.branebex.kuoquan.common.bean.ContractRelationship
import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean
import observer.ResultObserver

class ContractPanelHelper(private val ruleListener: RuleSelectListener) {

    interface RuleSelectListener {
        fun onItemSelected(bean: ContractRelationship.Item)
    }

    fun showRelationship(act: Activity, bean: BaseGiftPanelBean) {
        LoadingDialog.showLoading(act)

        LantaRenApi.getRelationshipInfo(
            bean.goodsId, bean.goodsType,
            object : ResultObserver<ContractRelationship>() {
                override fun onApiError(e: ApiException?) {
                    // On failure, only the loading indicator is dismissed; no dialog opens and the
                    // listener is never called.
                    LoadingDialog.dismissLoading(act)
                }

                override fun onSuccess(t: ContractRelationship?) {
                    LoadingDialog.dismissLoading(act)

                    // uiTwoLine() on the response decides which dialog is shown.
                    if (t!!.uiTwoLine()) {
                        ContractParentDialog(act, ruleListener, bean, t).show()
                    } else {
                        ContractSelectDialog(act, ruleListener, bean, t).show()
                    }
                }
            }
        )
    }
}
