/*
 * Asks the repository to process an id and reports the result to the view: the error code on an
 * API error, or the same id on success.
 */
package app.presenter2

import app.bridge.RequestByIdImpl
import app.contract3.UserIdContract
import app.base.presenter.BasePresenter2
import com.branebex.kuoquan.base.request.exception.ApiException
import observer.ResultObserver

class UserIdPresenter(view: UserIdContract.View) :
    BasePresenter2<UserIdContract.View>(view),
    UserIdContract.Presenter {
    private val repository: RequestByIdImpl = RequestByIdImpl()


    override fun requestById(id: String) {
        repository.requestById(id, object : ResultObserver<Any>() {
            override fun onApiError(e: ApiException) {
                runOnView { view -> view.showError(e.code) }
            }

            // The response is ignored; the view gets back the id that was passed in.
            override fun onSuccess(o: Any?) {
                runOnView { view -> view.showUserId(id) }
            }
        })
    }
}
