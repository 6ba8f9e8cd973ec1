/*
 * Runnable wrapper that runs the given Kotlin lambda when invoked.
 */
package app.android.ext

internal class ActionRunnable(private val action: () -> Unit): Runnable {

    override fun run() {
        action()
    }
}
