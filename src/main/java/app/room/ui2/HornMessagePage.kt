/*
 * Shows megaphone ("horn") messages as a scrolling list, fed by two LiveData streams from
 * HornMessageManager. The full-history stream replaces the list with its last 10 entries and jumps
 * to the bottom. The cached stream is queued batch by batch, and a main-thread Handler appends one
 * batch every 2000 ms, smooth-scrolling to the newest row. The `playing` flag ensures only one
 * Handler loop runs at a time. The adapter and the view holder both read the shared
 * `allMessageList`, and each row renders the sender, the colored content, an optional combo count
 * and a tap action that opens a dialog.
 */
package app.room.ui2

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.SliceFragment
import app.recycler.AdapterContracts.BaseViewHolder2
import app.binding.HornMessageBinding
import app.binding.RoomSpeakerBinding
import app.config2.ConfigUtils
import app.event2.RoomSyncEvent
import app.gift.HornMessageManager
import app.util.AppUtils
import app.util.EventBusUtils
import app.util.ImageLoader2
import app.util.SpUtils
import com.branebex.kuoquan.R
import com.branebex.kuoquan.base.application.App
import com.branebex.kuoquan.lantaren.activity.RoomActivity
import com.branebex.kuoquan.lantaren.bean.VoiceHornMessageBean
import com.branebex.kuoquan.lantaren.dialog.SpeakersAndMessagesDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.LinkedList
import com.lxj.xpopup.XPopup

class HornMessagePage : SliceFragment<RoomActivity, HornMessageBinding>() {

    /**
     * Base delay; the loop waits two thirds of it between batches (3000 * 2 / 3 = 2000 ms).
     */
    private val intervalMillis: Long = 3000
    /**
     * The `what` code for the Handler message that advances the queue; it is also used to cancel
     * pending ticks.
     */
    private val nextMessageWhat = 1
    private lateinit var adapter: HornMessageAdapter
    private var hornCount = 0
    private var playing = false
    /**
     * Backing list for the adapter; both LiveData observers and the Handler write into it, so
     * every change must be followed by a notify call.
     */
    private var messageHistory = ArrayList<VoiceHornMessageBean>()
    private var allMessageList = ArrayList<VoiceHornMessageBean>()
    /**
     * FIFO of pending batches from the cached stream; each element is appended to the list as a
     * whole in one tick.
     */
    private val messageQueue = LinkedList<ArrayList<VoiceHornMessageBean>>()
    private val uiHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                nextMessageWhat -> {
                    // Takes the oldest batch, or null when the queue has drained, which ends the
                    // loop below.
                    val nextMessage = messageQueue.poll()
                    // Clears any duplicate tick before scheduling the next one, so only one
                    // delayed message is pending at a time.
                    uiHandler.removeMessages(nextMessageWhat)
                    nextMessage?.let {
                        allMessageList.addAll(it)
                        adapter.notifyDataSetChanged()
                        binding.recycleView.smoothScrollToPosition(allMessageList.size - 1)
                        // Schedules the next tick 2000 ms later. The loop keeps ticking until poll
                        // returns null.
                        uiHandler.sendEmptyMessageDelayed(nextMessageWhat, intervalMillis * 2 / 3)

                    }

                    // The queue is empty, so the loop stops; the next batch that arrives restarts
                    // it through startDisplayLoop.
                    if (nextMessage == null) {
                        playing = false
                    }
                }


            }
        }
    }

    /**
     * Becomes visible only when the stored top-bar type is 2 (horn). With no stored value the
     * default is 1, so the page hides.
     */
    override fun showPage() {
        if (isShown()) return
        if (SpUtils.getInstance().getIntOrDefault("top_messagee_type", 1) == 2) {
            super.showView(false)
        } else super.hide()

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): HornMessageBinding {
        return HornMessageBinding.inflate(inflater, container, false)
    }

    /**
     * Starts the Handler loop at once when batches are waiting, removing any pending tick first;
     * otherwise marks the loop idle.
     */
    private fun startDisplayLoop() {
        if (messageQueue.isNotEmpty()) {
            playing = true
            uiHandler.removeMessages(nextMessageWhat)
            uiHandler.sendEmptyMessage(nextMessageWhat)
        } else
            playing = false
    }

    /**
     * Opens the speakers-and-messages dialog in mode 1 as a non-draggable view-mode popup. Outside
     * taps do not dismiss it, and it is destroyed on dismiss.
     */
    private fun showSpeakersDialog() {
        val speakersDialog = SpeakersAndMessagesDialog(activity, 1);
        XPopup.Builder(activity)
            .hasShadowBg(true)
            .enableDrag(false)
            .isViewMode(true)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true).asCustom(speakersDialog).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RoomSyncEvent?) {

    }


    override fun initView() {
        EventBusUtils.register(this)
        adapter = HornMessageAdapter()
        // Scrolling is disabled, so the list only moves through the programmatic scrolls below.
        binding.recycleView.setScrollEnabled(false);

        binding.recycleView.setAdapter(adapter)
        val linearLayoutManager = LinearLayoutManager(activity)
        binding.recycleView.setLayoutManager(linearLayoutManager)
        HornMessageManager.getMessagesLiveData().observe(activity) {
            if (!it.isNullOrEmpty()) {
                allMessageList.clear()
                // Keeps only the newest 10 messages; for example, 25 incoming entries leave
                // entries 15 to 24 on screen.
                val bean: List<VoiceHornMessageBean> = it.takeLast(10)
                allMessageList.addAll(bean)
                adapter.notifyDataSetChanged()
                // Jumps without animation to the last row so the newest message is at the bottom.
                linearLayoutManager.scrollToPositionWithOffset(allMessageList.size - 1, 0);
            }
        }
        // Clears the stored value before observing; LiveData would otherwise deliver the old batch
        // right away and it would be queued again.
        HornMessageManager.getCachedMessagesLiveData().value = null
        HornMessageManager.getCachedMessagesLiveData().observe(activity) {
            if (!it.isNullOrEmpty()) {

                // Queues the batch; if a loop is already running, the batch waits its turn.
                messageQueue.offer(it)
                if (!playing) startDisplayLoop()
            }
        }


    }


    override fun unregisterEventBus() {
        super.unregisterEventBus()
        // Cancels pending ticks so the Handler stops touching the list and binding after teardown.
        uiHandler.removeMessages(nextMessageWhat)
        HornMessageManager.getMessagesLiveData().removeObservers(activity)
        HornMessageManager.getCachedMessagesLiveData().removeObservers(activity)
        EventBusUtils.unregister(this)
    }

    inner class HornMessageAdapter : RecyclerView.Adapter<BaseViewHolder2<*, *>>() {

        override fun onBindViewHolder(holder: BaseViewHolder2<*, *>, position: Int) {
            // onCreateViewHolder only builds HornMessageViewHolder, so this check always passes
            // for this adapter.
            if (holder is HornMessageViewHolder) holder.bindData(allMessageList[position], position)
        }


        override fun onCreateViewHolder(
            viewGroup: ViewGroup,
            viewType: Int,
        ): BaseViewHolder2<*, *> {
            val binding =
                RoomSpeakerBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
            return HornMessageViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return allMessageList.size
        }

    }

    inner class HornMessageViewHolder(viewBinding: RoomSpeakerBinding) :
        BaseViewHolder2<VoiceHornMessageBean, RoomSpeakerBinding>(viewBinding) {
        override fun bindData(item: VoiceHornMessageBean, position: Int) {
            item.run {
                val user = this.cacheUserSimpleInfo
                val nameColor =
                    AppUtils.getColor2(R.color.c_fa73ff)
                val builder = SpannableStringBuilder()
                // Sender nickname and the following full-width colon share one color, so they read
                // as a single label.
                val nameB = SpannableString(user.nickName)
                nameB.setSpan(ForegroundColorSpan(nameColor), 0, nameB.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.append(nameB)

                val maoB = SpannableString("：")
                maoB.setSpan(ForegroundColorSpan(nameColor), 0, maoB.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.append(maoB)


                val contentB = SpannableString(this.content)
                val alterUIListX = item.atUserList
                // Without @-mentions the whole content is white; with mentions, only the mentioned
                // ranges get a color and the rest keeps the default text color.
                if (alterUIListX.isNullOrEmpty())
                    contentB.setSpan(
                        ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)),
                        0,
                        contentB.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                else {
                    alterUIListX.forEach { at ->
                        var start = at.position.coerceAtMost(this.content.length)
                        if (start < 0) start = 0
                        var end = (at.position + at.len).coerceAtMost(this.content.length)

                        if (end < 0) end = 0

                        // Empty or inverted ranges are skipped, because setSpan would reject them.
                        if (start >= end) return@forEach
                        val atColor = AppUtils.getColor2(R.color.c_ffcc45)
                        contentB.setSpan(
                            ForegroundColorSpan(atColor),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                builder.append(contentB)
                // Repeated horns show a combo suffix; an index of 3 appends " x3 " followed by the
                // combo icon.
                if (this.hornMessageIndex > 1) {
                    val comboNumberB = SpannableString(" x${this.hornMessageIndex} ")
                    comboNumberB.setSpan(
                        ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)),
                        0,
                        comboNumberB.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    builder.append(comboNumberB)

                    val spaceB = SpannableString(" ")
                    // The drawable needs explicit bounds, otherwise the ImageSpan draws it at zero
                    // size.
                    val drawable =
                        App.appContext.resources.getDrawable(R.mipmap.ic_horn_item_combo, null)
                    drawable.setBounds(
                        0,
                        0,
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight
                    )
                    // The icon replaces the single space character, aligned to the text baseline.
                    spaceB.setSpan(
                        ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                        0,
                        1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    builder.append(spaceB)
                }

                binding.tvContent.setText(builder)
                ImageLoader2.loadImage(
                    binding.ivHeader,
                    ConfigUtils.toThumbnailUrl(user.headPic),
                    R.mipmap.ic_default_main
                )
                // Any row tap opens the same dialog, whichever message was tapped.
                binding.root.setOnClickListener {
                    showSpeakersDialog()
                }
            }
        }
    }
}
