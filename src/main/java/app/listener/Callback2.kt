/*
 * Declares a single callback that receives an ImStatus result.
 */
package app.listener

import app.net.ImStatus

interface Callback2 {
    fun onResult(status: ImStatus)
}
