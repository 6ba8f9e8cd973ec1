/*
 * Queries authorization and status for a message string, and reports back through an optional
 * CompletionCallback.
 */
package messaging

import app.callback.CompletionCallback

interface ReceiptCallbacks {

    fun queryAuth(message: String,callback: CompletionCallback?)

    fun queryStatus(message: String,callback: CompletionCallback?)
}
