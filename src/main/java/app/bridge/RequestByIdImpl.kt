/*
 * Implements the by-id requester by deleting the horn message with that id via LantaRenApi.
 */
package app.bridge

import app.api.LantaRenApi
import app.contract3.RequestByIdContract
import observer.ResultObserver

internal class RequestByIdImpl : RequestByIdContract.Requester {
    override fun requestById(id: String, callback: ResultObserver<Any>) {
        LantaRenApi.deleteHornMessage(id, callback)
    }
}
