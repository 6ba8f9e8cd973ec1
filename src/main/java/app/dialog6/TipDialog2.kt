/*
 * A confirm dialog that also closes when a DismissTipEvent is posted. It registers on the event
 * bus during listener setup, unregisters in dismiss, and handles the event on the main thread.
 */
package app.dialog6

import android.content.Context
import app.dialog2.ConfirmDialog2
import app.event2.DismissTipEvent
import app.util.EventBusUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 提示框
 */
class TipDialog2(context: Context) : ConfirmDialog2(context) {

    override fun setupListeners() {
        super.setupListeners()
        EventBusUtils.register(this)
    }

    override fun dismiss() {
        super.dismiss()
        EventBusUtils.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DismissTipEvent){
        dismiss()
    }


}
