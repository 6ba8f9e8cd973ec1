/*
 * Runs the room's top message bar: two tabs (topic and horn) toggle between none (0), topic (1)
 * and horn (2), and the choice is stored under "top_messagee_type". initView creates three child
 * pages (topic, horn and wall) and attaches them below the title row. The topic tab shows either
 * the topic page or the ring-wall page, depending on the room's roomShowDataType, and falls back
 * to horn when neither can be shown. HornMessagePage.showPage reads the same stored key, so every
 * code path writes the key before calling selectHorn. Pause, show and event-bus teardown are
 * forwarded to all three children, and onShow reapplies the stored type.
 */
package app.room.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.AppUtils
import app.util.ClickUtils
import app.util.EventBusUtils
import app.util.ScreenUtils
import app.util.SpUtils
import app.base.SliceFragment
import app.binding.TopMessageBinding
import app.event2.TopMessageTypeEvent
import app.event2.UserRoomEvent
import app.gift.RingWallManager
import app.gift.LantaRenManager
import com.branebex.kuoquan.R
import com.branebex.kuoquan.lantaren.activity.RoomActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.functions.Consumer
import app.event2.RoomSyncEvent

class TopMessageBarPage : SliceFragment<RoomActivity, TopMessageBinding>(), Consumer<View> {

    private var hornPage: HornMessagePage? = null
    /**
     * Mirrors the stored key: 0 none, 1 topic, 2 horn.
     */
    private var messageType = 1
    private var topicPage: RoomTopicPresenter? = null
    private var wallPage: RoomWallPanel? = null


    /**
     * Tapping the active tab clears the selection to 0; tapping the other tab selects it. The key
     * is stored before each select call, because the horn page decides its visibility from it.
     */
    override fun accept(view: View?) {
        when (view?.id) {
            R.id.tvTopic -> {
                if (messageType == 1) {//话题→暂无
                    SpUtils.getInstance().putInt("top_messagee_type", 0)
                    selectNone()
                    messageType = 0
                } else {//暂无 || 喇叭→话题
                    SpUtils.getInstance().putInt("top_messagee_type", 1)
                    selectTopic()
                    messageType = 1

                }
            }
            R.id.tvHorn -> {
                if (messageType == 2) {//喇叭→暂无
                    SpUtils.getInstance().putInt("top_messagee_type", 0)
                    selectNone()
                    messageType = 0
                } else {//暂无||话题→喇叭
                    SpUtils.getInstance().putInt("top_messagee_type", 2)
                    selectHorn()
                    messageType = 2
                }
            }
        }
    }

    /**
     * Builds the horn page by hand, inflating it into the root, constraining it below the title
     * row at full width, and then calling onViewCreated with the attached view.
     */
    private fun addHornPage() {
        hornPage = HornMessagePage().also {
            it.setActivity(activity)
        }
        val view = hornPage?.createView(activity.layoutInflater, binding.root)
        val params =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.topToBottom = binding.topTitleLayout.id
                it.startToStart = binding.root.id
                it.endToEnd = binding.root.id
                it.topMargin = ScreenUtils.dpToPx(6f)
                it.marginEnd = ScreenUtils.dpToPx(8f)
            }
        binding.root.addView(view, params)
        hornPage?.onViewCreated(view!!)
    }

    private fun addTopicPage() {
        topicPage = RoomTopicPresenter().also {
            it.setActivity(activity)
        }
        val view = topicPage?.createView(activity.layoutInflater, binding.root)
        // Fixed 288 dp width, start-aligned, unlike the full-width horn and wall pages.
        val params = ConstraintLayout.LayoutParams(
            ScreenUtils.dpToPx(288f),
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).also {
            it.topToBottom = binding.topTitleLayout.id
            it.startToStart = binding.root.id
            it.marginStart = ScreenUtils.dpToPx(8f)
            it.topMargin = ScreenUtils.dpToPx(6f)
        }
        binding.root.addView(view, params)
        topicPage?.onViewCreated(view!!)
    }

    private fun addWallPage() {
        wallPage = RoomWallPanel().also {
            it.setActivity(activity)
        }
        val view = wallPage?.createView(activity.layoutInflater, binding.root)
        val params =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.topToBottom = binding.topTitleLayout.id
                it.startToStart = binding.root.id
                it.endToEnd = binding.root.id
                it.topMargin = ScreenUtils.dpToPx(6f)
            }
        // Unlike the other two pages, the wall page is added into binding.container instead of the
        // root.
        binding.container.addView(view, params)
        wallPage?.onViewCreated(view!!)
    }

    /**
     * The title row stays visible only for roomShowDataType 1 or 2; a null room info counts as
     * neither and hides it.
     */
    private fun hideUnlessShowData() {
        if (!(LantaRenManager.getInstance().roomInfo?.roomShowDataType == 1)
            && !(LantaRenManager.getInstance().roomInfo?.roomShowDataType == 2)
        ) {
            binding.topTitleLayout.visibility = View.GONE
        }

    }

    /**
     * Always hides the wall and topic pages and shows the title row first. For the horn path
     * (false) it stops there, so that selectHorn can run without recursing.
     */
    private fun applyTopicState(isSelectTopic: Boolean) {
        wallPage?.hide()
        topicPage?.hide()
        binding.topTitleLayout.visibility = View.VISIBLE
        if (!isSelectTopic) return

        when (LantaRenManager.getInstance().roomInfo?.roomShowDataType) {
            1 -> {
                // Topic mode needs isShowTalk to be true; false or null falls back to horn.
                if (LantaRenManager.getInstance().roomInfo?.isShowTalk != true) {
                    hideTopicAndSelectHorn()
                    return
                }
                binding.topicText.setText(R.string.text_topic)
                topicPage?.showPage()
            }

            2 -> {
                // Wall mode needs isShowWall to be true and at least one wall loaded; otherwise it
                // falls back to horn.
                if (LantaRenManager.getInstance().roomInfo?.isShowWall != true || RingWallManager.getInstance().walls.size == 0) {
                    hideTopicAndSelectHorn()
                    return
                }
                binding.topicText.setText(R.string.text_ring_wall)
                wallPage?.showPage()
            }

            else -> {
                hideTopicAndSelectHorn()
            }
        }

    }

    /**
     * Persists 2 before selectHorn so the horn page shows. The title row is hidden last,
     * overriding the VISIBLE set inside applyTopicState.
     */
    private fun hideTopicAndSelectHorn() {
        SpUtils.getInstance().putInt("top_messagee_type", 2)
        selectHorn()
        messageType = 2
        binding.topTitleLayout.visibility = View.GONE
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): TopMessageBinding {
        return TopMessageBinding.inflate(inflater, container, false)
    }

    /**
     * Reapplies the stored type, defaulting to 1. Any value other than 1 or 2 is treated as none.
     */
    private fun restoreMessageType() {
        messageType = SpUtils.getInstance().getIntOrDefault("top_messagee_type", 1)
        if (messageType == 1) selectTopic() else if (messageType == 2) selectHorn() else
            selectNone()
    }

    private fun selectHorn() {
        binding.hornText.setText(R.string.text_megaphone_title)
        binding.topicText.setText("")
        binding.topicText.setBackgroundResource(R.mipmap.bg_voice_message_top_select)
        binding.hornText.setBackgroundResource(R.mipmap.bg_voice_message_top_selected)
        AppUtils.setTopIcon(
            binding.topicText,
            R.mipmap.icon_voice_message_top_topic_select
        )
        AppUtils.setTopIcon(
            binding.hornText,
            R.mipmap.icon_voice_message_top_horn_selected
        )
        // Hides the topic and wall pages and briefly makes the title row visible;
        // hideUnlessShowData may hide it again below.
        applyTopicState(false)
        // Shows only if the stored key is already 2.
        hornPage?.showPage()
        hideUnlessShowData()
    }

    private fun selectNone() {
        binding.topicText.setText("")
        binding.hornText.setText("")
        binding.hornText.setBackgroundResource(R.mipmap.bg_voice_message_top_select)
        binding.topicText.setBackgroundResource(R.mipmap.bg_voice_message_top_select)
        AppUtils.setTopIcon(
            binding.topicText,
            R.mipmap.icon_voice_message_top_topic_select
        )
        AppUtils.setTopIcon(
            binding.hornText,
            R.mipmap.icon_voice_message_top_horn_select
        )
        // Keeps the tabs reachable while all three child pages are hidden.
        binding.topTitleLayout.visibility = View.VISIBLE
        hornPage?.hide()
        wallPage?.hide()
        topicPage?.hide()
    }

    private fun selectTopic() {
        binding.hornText.setText("")
        binding.hornText.setBackgroundResource(R.mipmap.bg_voice_message_top_select)
        binding.topicText.setBackgroundResource(R.mipmap.bg_voice_message_top_selected)
        AppUtils.setTopIcon(
            binding.topicText,
            R.mipmap.icon_voice_message_top_topic_selected
        )
        AppUtils.setTopIcon(
            binding.hornText,
            R.mipmap.icon_voice_message_top_horn_select
        )
        hornPage?.hide()
        // Picks the topic or wall page from roomShowDataType, or may switch to horn.
        applyTopicState(true)
    }

    override fun initView() {
        EventBusUtils.register(this)
        ClickUtils.bindClick(binding.topicText, this)
        ClickUtils.bindClick(binding.hornText, this)
        // Child pages must exist before restoreMessageType runs in onShow; before that, the
        // null-safe calls just skip them.
        addTopicPage()
        addHornPage()
        addWallPage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RoomSyncEvent?) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserRoomEvent?) {
        // Room changes reapply the stored type, which can switch to horn if the new room lacks
        // topic or wall content.
        restoreMessageType()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TopMessageTypeEvent?) {
        restoreMessageType()
    }

    override fun onPause() {
        super.onPause()
        hornPage?.onPause()
        wallPage?.onPause()
        topicPage?.onPause()
    }

    override fun unregisterEventBus() {
        super.unregisterEventBus()
        EventBusUtils.unregister(this)
        // HornMessagePage's teardown also cancels its Handler ticks and removes its LiveData
        // observers.
        hornPage?.unregisterEventBus()
        wallPage?.unregisterEventBus()
        topicPage?.unregisterEventBus()
    }

    override fun onShow() {
        super.onShow()
        hornPage?.onShow()
        wallPage?.onShow()
        topicPage?.onShow()
        // Restores the selection after the children are shown, so the stored choice decides which
        // of them stays visible.
        restoreMessageType()
    }
}
