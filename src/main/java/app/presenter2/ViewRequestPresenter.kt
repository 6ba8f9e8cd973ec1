/*
 * Forwards a request of a given type and id to the repository, then tells the view either the API
 * error code or plain success.
 */
package app.presenter2

import app.bridge.SendRequestImpl
import app.contract3.RequestContract
import app.base.presenter.BasePresenter2
import com.branebex.kuoquan.base.request.exception.ApiException
import observer.ResultObserver

class ViewRequestPresenter(view: RequestContract.View) :
    BasePresenter2<RequestContract.View>(view), RequestContract.Presenter {
    private val repository: SendRequestImpl = SendRequestImpl()

    override fun sendRequest(type: Int, id: Long) {
        repository.sendRequest(type, id, object : ResultObserver<Any>() {
            override fun onApiError(e: ApiException) {
                runOnView { view -> view.showError(e.code) }
            }

            // Any response body is discarded; success carries no data to the view.
            override fun onSuccess(o: Any?) {
                runOnView { view -> view.showSuccess() }
            }
        })
    }


}
