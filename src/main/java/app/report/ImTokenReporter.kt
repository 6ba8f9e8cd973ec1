package app.report

import analytics.PageEvent
import app.chat.model.AppMonitor

object ImTokenReporter {
    /**
     * The result of fetching the IM token: "0" on success with the IM vendor's thirdId (1 融云,
     * 2 云信), else the failure code.
     */
    fun report(resultCode: String, thirdId: Int? = null) {
        AppMonitor.dispatchEvent(PageEvent.create(
            "1-9-0-1&IM_TOKEN_RESULT", false, "result", resultCode,
            "thirdId", thirdId?.toString()))
    }
}
