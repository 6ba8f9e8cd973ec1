/*
 * Sends analytics events for friend recommendations, both the recommendation shown in the message
 * list and the one on the add-friends page, with its authorization and setting switches. Every
 * method builds one PageEvent with a fixed id string, the false flag and at most two key/value
 * pairs, then hands it at once to AppMonitor.dispatchEvent. Where a time pair is sent, it is the
 * wall clock in milliseconds read at the moment of the call, not a value passed in. No state is
 * kept between calls, so the methods can be called in any order.
 */
package app.report

import analytics.PageEvent
import app.chat.model.AppMonitor

object FriendRecommendReporter {

    fun reportMessageRecommendShow() {
        PageEvent.create("3-11-0-1&MESSAGE_RECOMMEND_SHOW", false)
            .let(AppMonitor::dispatchEvent)
    }

    /**
     * The state code is sent as its decimal text, so state 2 gives the pair state="2", next to the
     * current millisecond time.
     */
    fun reportMessageRecommendUserClick(state: Int) {
        PageEvent.create(
            "3-11-0-2&MESSAGE_RECOMMEND_USER_CLICK",
            false,
            "state",
            state.toString(),
            "time",
            System.currentTimeMillis().toString()
        ).let(AppMonitor::dispatchEvent)
    }

    /**
     * Same layout as the user click event but keyed recommendType; the Int is not checked, so any
     * value, negative ones too, is sent as its text.
     */
    fun reportMessageRecommendApplyFriends(recommendType: Int) {
        PageEvent.create(
            "3-11-0-3&MESSAGE_RECOMMEND_CLICK_APPLY_FRIENDS",
            false,
            "recommendType",
            recommendType.toString(),
            "time",
            System.currentTimeMillis().toString()
        ).let(AppMonitor::dispatchEvent)
    }

    /**
     * Only the second key/value slot is filled, by name, so the earlier pair parameters keep the
     * defaults of create and the event carries just the time stamp.
     */
    fun reportMessageRecommendClose() {
        PageEvent.create(
            "3-11-0-4&MESSAGE_RECOMMEND_CLICK_CLOSE",
            false,
            customerKey2 = "time",
            customerVal2 = System.currentTimeMillis().toString()
        ).let(AppMonitor::dispatchEvent)
    }

    /**
     * Like the close event, this carries only the second-slot time stamp.
     */
    fun reportMessageRecommendClickAddFriendsPage() {
        PageEvent.create(
            "3-11-0-5&MESSAGE_RECOMMEND_CLICK_ADD_FRIENDS_PAGE",
            false,
            customerKey2 = "time",
            customerVal2 = System.currentTimeMillis().toString()
        ).let(AppMonitor::dispatchEvent)
    }
    /**
     * Add-friends page counterpart of the message recommendation show event, but unlike that one
     * it also stamps the time.
     */
    fun reportRecommendShow() {
        PageEvent.create(
            "3-11-0-6&ADD_FRIENDS_PAGE_RECOMMEND_SHOW",
            false,
            customerKey2 = "time",
            customerVal2 = System.currentTimeMillis().toString()
        ).let(AppMonitor::dispatchEvent)
    }

    /**
     * The auth page and auth state events share the type/time layout and differ only in event id,
     * so callers must pick the method that matches the step being recorded.
     */
    fun reportRecommendAuthPage(type: Int) {
        PageEvent.create(
            "3-11-0-7&ADD_FRIENDS_PAGE_RECOMMEND_AUTH",
            false,
            "type",type.toString(),
            "time",System.currentTimeMillis().toString()
        ).let(AppMonitor::dispatchEvent)
    }
    fun reportRecommendAuthState(type: Int) {
        PageEvent.create(
            "3-11-0-8&ADD_FRIENDS_PAGE_RECOMMEND_AUTH_STATE",
            false,
            "type",type.toString(),
            "time",System.currentTimeMillis().toString()
        ).let(AppMonitor::dispatchEvent)
    }

    /**
     * Mirrors the message-side user click event with the same state/time pair, but under the
     * add-friends page id.
     */
    fun reportRecommendUserClick(state: Int) {
        PageEvent.create(
            "3-11-0-9&ADD_FRIENDS_PAGE_RECOMMEND_CLICK_USER",
            false,
            "state", state.toString(),
            "time", System.currentTimeMillis().toString()
        ).let(AppMonitor::dispatchEvent)
    }
    /**
     * Unlike the message-side apply event, this one keys its code as state rather than
     * recommendType.
     */
    fun reportRecommendApplyClick(state: Int) {
        PageEvent.create(
            "3-11-0-10&ADD_FRIENDS_PAGE_RECOMMEND_CLICK_APPLY_FRIENDS",
            false,
            "state", state.toString(),
            "time", System.currentTimeMillis().toString()
        ).let(AppMonitor::dispatchEvent)
    }
    /**
     * Time-only event, filled through the second slot as in the other close and click events.
     */
    fun reportRecommendCloseClick() {
        PageEvent.create(
            "3-11-0-11&ADD_FRIENDS_PAGE_RECOMMEND_CLICK_CLOSE",
            false,
            customerKey2 = "time",
            customerVal2 = System.currentTimeMillis().toString()
        ).let(AppMonitor::dispatchEvent)
    }
    fun reportRecommendSettingClick() {
        PageEvent.create(
            "3-11-0-12&ADD_FRIENDS_PAGE_RECOMMEND_CLICK_SETTING",
            false,
            customerKey2 = "time",
            customerVal2 = System.currentTimeMillis().toString()
        ).let(AppMonitor::dispatchEvent)
    }
    /**
     * Each of the two setting switches sends its own id with the state code as text and the
     * current time.
     */
    fun reportRecommendSettingPossibleKnow(state: Int) {
        PageEvent.create(
            "3-11-0-13&ADD_FRIENDS_PAGE_RECOMMEND_SETTING_POSSIBLE_KNOW",
            false,
            "state",state.toString(),
            "time",System.currentTimeMillis().toString()
        ).let(AppMonitor::dispatchEvent)
    }
    fun reportRecommendSettingAddressPhone(state: Int) {
        PageEvent.create(
            "3-11-0-14&ADD_FRIENDS_PAGE_RECOMMEND_SETTING_ADDRESS_PHONE",
            false,
            "state",state.toString(),
            "time",System.currentTimeMillis().toString()
        ).let(AppMonitor::dispatchEvent)
    }

}
