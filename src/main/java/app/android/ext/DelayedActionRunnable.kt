/*
 * Runnable that runs its lambda; used by the Handler postDelayed extension.
 */
package app.android.ext

internal class DelayedActionRunnable(private val action: () -> Unit): Runnable {

    override fun run() {
        action()
    }
}
