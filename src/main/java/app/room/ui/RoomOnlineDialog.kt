/*
 * Runs the room online gift dialog: a gift grid through RoomOnlineDialogAdapter, a countdown
 * title, a lever the user drags down to pay for a refresh, a barrage strip through DanmuManager,
 * and a bottom showcase list. show() registers this dialog with RoomOnlineHelper as tick listener,
 * data observer and fail listener, and dismiss() removes all three, so the two calls must stay
 * paired. A long enough downward drag on clSwipe calls onHandClick, which opens PayForGetDialog;
 * its onConfirm asks the helper for gifts and its onCancel puts the lever back. New data comes in
 * through onDataChanged, which cancels the pending disable message and redraws the gifts, the
 * lever and the showcase.
 */
package app.room.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import app.binding.DialogRoomLuckBinding
import app.binding.RoomOnlineBottomListBinding
import app.config2.ConfigUtils
import app.config2.HttpManager
import app.dialog2.BaseDialog
import app.dialog4.HintDialog
import app.gift.LantaRenManager
import app.im3.GiftReporter
import app.rx.IoMainSchedulers
import app.util.AppUtils
import app.util.ImageLoader2
import app.util.TimeUtils
import com.branebex.kuoquan.R
import com.branebex.kuoquan.base.request.exception.ApiException
import com.branebex.kuoquan.lantaren.bean.RoomOnlineDanmuBean
import com.branebex.kuoquan.lantaren.bean.RoomOnlineListRsp
import com.branebex.kuoquan.lantaren.bean.RoomOnlineShowListRsp
import observer.ResultObserver

class RoomOnlineDialog(ctx: Context) : BaseDialog<DialogRoomLuckBinding>(ctx),
    RoomOnlineHelper.RoomOnlineTickListener, RoomOnlineHelper.RoomOnlineDataObserver,
    RoomOnlineHelper.RoomRefreshFailListener, PayForGetDialog.PayForGetCallback {

    private val context = ctx

    private var danmuManager: DanmuManager? = null

    private var handAnimator: ObjectAnimator? = null

    private var touchStartY = 0F

    /**
     * Lever states used by setHandState: 0 idle, with the up image; 1 pulled, with the down image;
     * 2 unable, with the up image in its disabled art.
     */
    private var dragging = false
    private val handDownState = 1
    private val handIdleState = 0
    private val handUnableState = 2

    /**
     * Minimum downward drag, in view pixels, measured from the ACTION_DOWN point, for a release to
     * count as a pull.
     */
    private var dragThreshold = 300F

    /**
     * Last showcase response from the server; updateShowList decides whether it is shown.
     */
    private var showList: RoomOnlineShowListRsp? = null


    private var giftListAdapter: RoomOnlineDialogAdapter? = null

    fun onDescClick(v: View) {
        RoomOnlineDescDialog(getContext()).show()
    }

    fun onCloseClick(v: View?) {
        dismiss()
    }

    /**
     * Requires imgLuckLightAnim's background to be an AnimationDrawable, since the cast is
     * unchecked in both branches.
     */
    fun setAnimationPlaying(playing: Boolean) {
        if (playing) {
            binding.imgLuckLightAnim.visibility = View.VISIBLE
            (binding.imgLuckLightAnim.background as AnimationDrawable).start()
        } else {
            (binding.imgLuckLightAnim.background as AnimationDrawable).stop()
            binding.imgLuckLightAnim.visibility = View.GONE
        }
    }

    /**
     * Lever visibility and state follow canRefresh(); the light animation is always stopped,
     * because this runs when new data has arrived.
     */
    fun refreshHandState() {
        if (RoomOnlineHelper.canRefresh()) {
            binding.llAnim.visibility = View.VISIBLE
            setHandState(handIdleState)
        } else {
            setHandState(handUnableState)
            binding.llAnim.visibility = View.GONE
        }
        setAnimationPlaying(false)
    }

    /**
     * Barrage results are handed to DanmuManager only while the dialog is still showing; an API
     * error leaves the barrage unchanged.
     */
    fun loadBarrage() {
        val roomId = LantaRenManager.getInstance().roomId
        val roomType = LantaRenManager.getInstance().roomType

        val key = ConfigUtils.getConfigValue("online_gift_barrage_list")
        HttpManager.getInstance().apiService
            .getRoomOnlineDanmu(key, roomId, roomType)
            .map(HttpManager.DataUnwrapper())
            .compose(IoMainSchedulers.getTransformer())
            .subscribe(object : ResultObserver<List<RoomOnlineDanmuBean>>() {
                override fun onSuccess(data: List<RoomOnlineDanmuBean>?) {
                    if (isShowing) {
                        danmuManager?.setData(data)
                    }
                }

                override fun onApiError(e: ApiException?) {

                }

            })
    }

    /**
     * The response is stored even when it will not be displayed, so updateShowList can show it
     * later when the round conditions change.
     */
    fun loadGiftShowList() {
        val roomId = LantaRenManager.getInstance().roomId
        val roomType = LantaRenManager.getInstance().roomType

        val key = ConfigUtils.getConfigValue("online_gift_show_list")
        HttpManager.getInstance().apiService
            .getRoomShowList(key, roomId, roomType)
            .map(HttpManager.DataUnwrapper())
            .compose(IoMainSchedulers.getTransformer())
            .subscribe(object : ResultObserver<RoomOnlineShowListRsp>() {
                override fun onSuccess(rsp: RoomOnlineShowListRsp?) {
                    showList = rsp
                    updateShowList()
                }

                override fun onApiError(e: ApiException?) {

                }
            })
    }

    /**
     * When the helper refuses a refresh, only a hint is shown. Otherwise the lever is drawn pulled
     * and the pay dialog is opened with the bean cost from refreshNeedBean(); this dialog is the
     * callback for that pay dialog's result.
     */
    fun onHandClick() {
        if (!RoomOnlineHelper.canRefresh()) {
            HintDialog.showHint(getContext())
            return
        }

        setHandState(handDownState)
        RoomOnlineHelper.onlineList?.let { rsp ->
            val needBean = rsp.refreshNeedBean()

            PayForGetDialog(getContext(), this).showRefresh(needBean)
        }
    }

    /**
     * Each state toggles which of the two lever images is visible and picks its red or blue
     * drawable; any other value changes nothing.
     */
    fun setHandState(state: Int) {
        when(state) {
            handDownState -> {
                binding.imgHandleDown.visibility = View.VISIBLE
                binding.imgHandleUp.visibility = View.GONE

                if (RoomOnlineHelper.isNewYear()) {
                    binding.imgHandleDown.setImageResource(R.drawable.ic_room_luck_blue_hand_down_red)
                } else {
                    binding.imgHandleDown.setImageResource(R.drawable.ic_room_luck_blue_hand_down_blue)
                }
            }
            handIdleState -> {
                binding.imgHandleDown.visibility = View.GONE
                binding.imgHandleUp.visibility = View.VISIBLE

                if (RoomOnlineHelper.isNewYear()) {
                    binding.imgHandleUp.setImageResource(R.drawable.ic_room_luck_blue_hand_up_red)
                } else {
                    binding.imgHandleUp.setImageResource(R.drawable.ic_room_luck_blue_hand_up_blue)
                }
            }
            handUnableState -> {
                binding.imgHandleDown.visibility = View.GONE
                binding.imgHandleUp.visibility = View.VISIBLE

                if (RoomOnlineHelper.isNewYear()) {
                    binding.imgHandleUp.setImageResource(R.drawable.ic_room_luck_blue_hand_unable_red)
                } else {
                    binding.imgHandleUp.setImageResource(R.drawable.ic_room_luck_blue_hand_unable_blue)
                }
            }
        }
    }


    /**
     * Title priority: when every gift in the round has been taken, the not-round text wins
     * whatever the time; at progress 100 or more the ready title is shown; below that, remainTime
     * is formatted by TimeUtils.formatTime and put into the progress string, so progress 40 shows
     * the countdown text.
     */
    fun updateRoundTitle(remainTime: Long, progress: Int) {
        val onlineData = RoomOnlineHelper.onlineList
        if (onlineData != null && onlineData.allGetInRound()) {
            binding.textTitle.setText(R.string.online_in_room_dialog_title_not_round)
            return
        }

        if (progress >= 100) {
            binding.textTitle.setText(R.string.online_in_room_dialog_title)
        } else {
            val format =
                AppUtils.getStringRes(R.string.online_in_room_dialog_progress)

            val time = TimeUtils.formatTime(remainTime)
            val sb = String.format(format, time)
            binding.textTitle.text = sb
        }
    }

    /**
     * The title is blanked while the request runs. The lever switches to unable 500 ms later,
     * unless onDataChanged or onRefreshFailed arrives first and removes that message.
     */
    override fun onConfirm() {
        RoomOnlineHelper.requestGifts(true)
        setAnimationPlaying(true)
        binding.textTitle.text = ""
        handler.sendEmptyMessageDelayed(refreshMessage, 500)

        giftListAdapter?.resetViews()
    }

    /**
     * Unregistering stops the helper from calling into a dismissed dialog; clearFailListener
     * undoes the failListener set in show().
     */
    override fun dismiss() {
        super.dismiss()
        handAnimator?.cancel()
        giftListAdapter?.resetViews()
        RoomOnlineHelper.removeTickListener(this)
        RoomOnlineHelper.removeDataObserver(this)
        RoomOnlineHelper.clearFailListener()

        danmuManager?.release()
    }

    /**
     * Going through onDataChanged also removes the pending disable message and redraws the lever
     * from canRefresh().
     */
    override fun onRefreshFailed() {
        // 刷新失败时按当前数据恢复界面
        RoomOnlineHelper.onlineList?.let {
            onDataChanged(it)
        }
        RoomOnlineHelper.currentItem?.let {
            updateRoundTitle(it.remainTime, it.progress)
        }
    }

    /**
     * The user backed out of paying, so the lever returns to idle and the light stops.
     */
    override fun onCancel() {
       setHandState(handIdleState)
       setAnimationPlaying(false)
    }

    /**
     * Message id used only for the delayed switch to the unable lever.
     */
    val refreshMessage = 432
    /**
     * The handler is bound to the looper of the thread that builds the dialog, which must have one
     * or the non-null assertion throws.
     */
    val handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            if (msg.what == refreshMessage) {
                setHandState(handUnableState)
            }
        }
    }

    /**
     * Bobs the lever container 8 px down and back every 600 ms, repeating until dismiss() cancels
     * it.
     */
    fun startHandAnimation() {
        handAnimator =
            ObjectAnimator.ofFloat(binding.llAnim, View.TRANSLATION_Y, 0f, 8f, 0f)
                .apply {
                    duration = 600
                    interpolator = LinearInterpolator()
                    repeatCount = ValueAnimator.INFINITE
                    start()
                }
    }

    override fun onTick(remainTime: Long, progress: Int) {
        updateRoundTitle(remainTime, progress)
    }

    /**
     * Registration comes first, then the UI is filled from the helper's cached data, so the dialog
     * has content before the next tick or data callback.
     */
    override fun show() {
        super.show()
        RoomOnlineHelper.addTickListener(this)
        RoomOnlineHelper.addDataObserver(this)
        RoomOnlineHelper.failListener = this

        RoomOnlineHelper.onlineList?.let { rsp ->
            rsp.giftList?.let {
                giftListAdapter?.setData(it)
            }
        }

        RoomOnlineHelper.currentItem?.let {
            updateRoundTitle(it.remainTime, it.progress)
        }

        // The lever set-up below matches refreshHandState but leaves the light animation as it is.
        if (RoomOnlineHelper.canRefresh()) {
            startHandAnimation()
        }

        if (RoomOnlineHelper.canRefresh()) {
            binding.llAnim.visibility = View.VISIBLE
            setHandState(handIdleState)
        } else {
            setHandState(handUnableState)
            binding.llAnim.visibility = View.GONE
        }

        // A new DanmuManager is made on each show, after the previous one was released in
        // dismiss().
        danmuManager = DanmuManager(binding.clDanmu)

        loadBarrage()

        loadGiftShowList()
    }

    /**
     * The showcase appears only when every gift in the round is taken, the next refresh is allowed
     * and a showcase has been loaded; otherwise it is hidden. A null onlineList leaves it as it
     * was.
     */
    fun updateShowList() {
        val rsp = RoomOnlineHelper.onlineList
        rsp?.let {
            if (rsp.allGetInRound() && rsp.canRefreshNext() && showList != null) {
                bindShowList(showList)
            } else {
                bindShowList(null)
            }
        }
    }

    /**
     * Reads RoomOnlineHelper.onlineList instead of the rsp argument.
     */
    override fun onDataChanged(rsp: RoomOnlineListRsp?) {
        handler.removeMessages(refreshMessage)

        RoomOnlineHelper.onlineList?.let { rsp ->
            rsp.giftList?.let {
                giftListAdapter?.setData(it)
            }
        }

        refreshHandState()

        updateShowList()
    }

    /**
     * A null item hides its slot; the icon URL is resized to 100 through ConfigUtils, with an oval
     * placeholder.
     */
    fun bindGiftItem(binding: RoomOnlineBottomListBinding, item: RoomOnlineListRsp.RoomOnlineItem?) {
        if (item == null) {
            binding.root.visibility = View.GONE
            return
        }

        binding.textRoomOnlineList.text = item.goodsName
        val url = ConfigUtils.toResizedImageUrl(item.giftIcon, 100)
        ImageLoader2.loadImage(binding.imgRoomOnlineList, url, R.mipmap.ic_pic_default_oval);
        binding.root.visibility = View.VISIBLE
    }

    /**
     * The bottom title is updated for any non-null response, even one whose gift list then hides
     * the block.
     */
    fun bindShowList(rsp: RoomOnlineShowListRsp?) {
        if (rsp != null) {
            rsp.showCreative?.let {
                binding.textBottomTitle.text = it
            }
        }

        if (rsp == null || rsp.giftList.isNullOrEmpty()) {
            binding.clBottomList.visibility = View.GONE
            return
        }

        binding.clBottomList.visibility = View.VISIBLE

        if (RoomOnlineHelper.isNewYear()) {
            binding.clBottomList.setBackgroundResource(R.drawable.bg_room_online_list_show_red)
        } else {
            binding.clBottomList.setBackgroundResource(R.drawable.bg_room_online_list_show_blue)
        }

        // Fills at most four slots; slots past the list size are hidden.
        rsp.giftList?.let {
            // Index 0 is read directly because the empty-list case returned above.
            bindGiftItem(binding.roomOnlineList0, it[0])
            bindGiftItem(binding.roomOnlineList1, it.getOrNull(1))
            bindGiftItem(binding.roomOnlineList2, it.getOrNull(2))
            bindGiftItem(binding.roomOnlineList3, it.getOrNull(3))
        }
    }

    /**
     * Sets the static skin of the container, lever, close button and title background from
     * isNewYear().
     */
    fun applySkin() {
        if (RoomOnlineHelper.isNewYear()) {
            binding.clContainerBg.setBackgroundResource(R.drawable.bg_room_online_red)
            binding.imgHandleDown.setImageResource(R.drawable.ic_room_luck_blue_hand_down_red)
            binding.imgHandleUp.setImageResource(R.drawable.ic_room_luck_blue_hand_up_red)
            binding.imgClose.setImageResource(R.drawable.ic_room_online_close_red)
            binding.textTitle.setBackgroundResource(R.drawable.bg_a3131d_r12)
        } else {
            binding.clContainerBg.setBackgroundResource(R.drawable.bg_room_online_blue)
            binding.imgHandleDown.setImageResource(R.drawable.ic_room_luck_blue_hand_down_blue)
            binding.imgHandleUp.setImageResource(R.drawable.ic_room_luck_blue_hand_up_blue)
            binding.imgClose.setImageResource(R.drawable.ic_room_online_close_blue)
            binding.textTitle.setBackgroundResource(R.drawable.bg_5b2ac9_r12)
        }

    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): DialogRoomLuckBinding {
        return DialogRoomLuckBinding.inflate(inflater, container, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupListeners() {
        setCanceledOnTouchOutside(false)
        binding.imgClose.setOnClickListener {
            onCloseClick(it)
        }

        // The touch listener always consumes events, so clSwipe gets no click handling of its own.
        binding.clSwipe.setOnTouchListener { v, event ->
            onHandTouch(v, event)
        }

        // The adapter is created here, and show() and onDataChanged use it through null-safe
        // calls.
        giftListAdapter = RoomOnlineDialogAdapter(binding, getContext())

        binding.textHelp.setOnClickListener {
            onDescClick(it)
        }

        applySkin()
    }

    /**
     * While a request is in flight, every touch is swallowed. dragging is recomputed on each move,
     * so moving back above the threshold before lifting cancels the pull; for example, a down at
     * y=100 and a move to y=450 gives 350 ≥ 300, and that release reports and pulls.
     */
    fun onHandTouch(v: View, event: MotionEvent): Boolean {
        if (RoomOnlineHelper.requesting) {
            return true
        }

        // 监听抬起事件，触发上报
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = event.y
                dragging = false
            }
            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    GiftReporter.reportOnlineGiftRefresh()
                    onHandClick()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                dragging = (event.y - touchStartY) >= dragThreshold
            }
        }

        return true
    }
}
