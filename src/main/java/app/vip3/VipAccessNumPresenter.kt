/*
 * Loads the visitor access count for a view: loadAccessNum asks the model, and the observer routes
 * success or API error back to the view through runOnView.
 */
package app.vip3

import app.vip2.AccessNumContract
import app.base.presenter.BasePresenter2
import com.branebex.kuoquan.base.request.exception.ApiException
import com.branebex.kuoquan.vip.bean.AccessNumBean
import observer.ResultObserver
import model.AccessNumModel

class VipAccessNumPresenter(view: AccessNumContract.View) :
        BasePresenter2<AccessNumContract.View>(view), AccessNumContract.Presenter{

    @JvmField
    val accessNumModel : AccessNumContract.Model = AccessNumModel()

    override fun loadAccessNum() {
        accessNumModel.fetchAccessNum(object : ResultObserver<AccessNumBean>(){
            override fun onApiError(e: ApiException) = runOnView {
                showError(e, it)
            }

            override fun onSuccess(data: AccessNumBean?) = runOnView {
                showAccessNum(data, it)
            }
        })
    }

    private fun showError(e: ApiException, view: AccessNumContract.View){
        // The API error code goes to the view, which uses it to hide the access views.
        view.hideAccessViews(e.code)
    }

    private fun showAccessNum(data: AccessNumBean?, view: AccessNumContract.View){
        // The data may be null and is passed to the view unchanged.
        view.updateVisitorView(data)
    }
}
