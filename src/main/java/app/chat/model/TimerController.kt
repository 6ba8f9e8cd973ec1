/*
 * Declares starting and stopping of a repeating timer.
 */
package app.chat.model

interface TimerController {
    fun stopTimer()
    fun startTimer()
}
