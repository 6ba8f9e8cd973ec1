package app.chat.model

/** Runnable that reports exceptions from [execute] to [onError] instead of letting them escape. */
abstract class SafeRunnable : Runnable {
    abstract fun execute()

    open fun onError(e: Exception) {
        e.printStackTrace()
    }

    override fun run() {
        // Only Exception is caught, so Errors still propagate to the thread.
        try {
            execute()
        } catch (e: Exception) {
            onError(e)
        }

    }
}
