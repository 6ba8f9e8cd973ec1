/*
 * Keeps a process-wide voice on/off flag, true at start, and posts a VoiceSwitchEvent only when
 * the value actually changes.
 */
package app.gift

import org.greenrobot.eventbus.EventBus
import event.VoiceSwitchEvent

object VoiceSwitchManager {

    private var enabled: Boolean = true

    fun setEnabled(value: Boolean) {
        if (enabled != value) {
            enabled = value
            EventBus.getDefault().post(VoiceSwitchEvent(value))
        }
    }

    fun isEnabled(): Boolean {
        return enabled
    }

}
