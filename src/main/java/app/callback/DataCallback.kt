/*
 * Like CompletionCallback, except that onSuccess carries a result of type T.
 */
package app.callback

import app.net.ImFailEntity

interface DataCallback<T> {
    fun onSuccess(data:T)
    fun onError(imError: ImFailEntity)
}
