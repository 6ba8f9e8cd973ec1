/*
 * Receives the outcome of an operation that returns no data: either success or an ImFailEntity
 * error.
 */
package app.callback

import app.net.ImFailEntity

interface CompletionCallback {
    fun onSuccess()
    fun onError(imError: ImFailEntity)
}
