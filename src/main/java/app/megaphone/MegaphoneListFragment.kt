/*
 * Shows a scrolling list of horn messages fed by HornMessageManager's live data, and lets the user
 * write and send a new one through ChatPresenter using the first highlighted item from
 * PackageManager2. A TextWatcher on etMsg keeps atUsers in step with each edit. atUsers holds at
 * most five @mentions, each stored as a start index and a length, and the watcher drops a whole
 * mention when its last character is deleted. After a successful send, onHornSent shows the combo
 * button and starts its countdown. Tapping the combo resends pendingText with a rising pageNum,
 * and resetState ends the combo when the countdown finishes, the keyboard opens, a send fails or
 * the fragment is destroyed. Row clicks send delete and mute requests through UserIdPresenter and
 * ViewRequestPresenter, and picked @users arrive as EventBus events.
 */
package app.megaphone

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.binding.FragmentMegaphoneListBinding
import app.chat.ui.EmojiPanel
import app.contract3.UserIdContract
import app.contract3.MessagePresenterApi
import app.contract3.RequestContract
import app.event2.AtUserPickedEvent
import io.reactivex.functions.Consumer
import app.gift.HornMessageManager
import app.gift.PackageManager2
import app.horn.HornListAdapter
import com.lxj.xpopup.XPopup
import app.presenter2.ChatPresenter
import app.presenter2.UserIdPresenter
import app.presenter2.ViewRequestPresenter
import app.ui.base.BaseFragment
import app.util.AppUtils
import app.util.ClickUtils
import app.util.EventBusUtils
import app.util.KeyboardHeightWatcher
import app.util.KeyboardUtils
import app.util.Logger
import app.util.RoomNavigator
import app.util.ToastHelper
import com.branebex.kuoquan.R
import com.branebex.kuoquan.gift.bean.PackageInfoBean
import com.branebex.kuoquan.lantaren.bean.AtUser
import com.branebex.kuoquan.lantaren.bean.VoiceHornMessageBean
import com.branebex.kuoquan.lantaren.bean.resp.VoiceHornResponse
import com.branebex.kuoquan.lantaren.dialog.AtUserListDialog
import com.branebex.kuoquan.lantaren.dialog.UnderHornDialog
import java.io.File
import org.greenrobot.eventbus.ThreadMode

class MegaphoneListFragment : BaseFragment<FragmentMegaphoneListBinding>(),
    MessagePresenterApi.MessageView, UserIdContract.View,
    KeyboardHeightWatcher.KeyboardListener, RequestContract.View, Consumer<View> {
    companion object {
        /**
         * Attaches an empty argument Bundle, so no state is passed in; all setup happens in
         * initView.
         */
        fun newInstance(): MegaphoneListFragment {
            val args = Bundle()
            val fragment = MegaphoneListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The host supplies this so it can close its container before a profile opens or when no
     * megaphone goods are left.
     */
    interface DismissListener {
        fun onDismiss()
    }

    private var presenter: ChatPresenter? = null
    private var emojiVisible: Boolean = false
    private var adapter: HornListAdapter? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var dismissListener: MegaphoneListFragment.DismissListener? = null
    private var deletePresenter: UserIdPresenter? = null
    private var mutePresenter: ViewRequestPresenter? = null
    /**
     * Adapter position of the last clicked row. showUserId removes this row when the delete
     * request answers, so it must still point at the same row by then.
     */
    private var selectedPosition = -1
    /**
     * Mentions in the current draft. position is the index of the '@' in etMsg, and len counts
     * '@', the nickname and the trailing space. Both adding paths refuse a sixth entry.
     */
    private val atUsers = ArrayList<AtUser>()
    /**
     * Starts at 1 and goes up by one on each successful send in a combo; resetState sets it back
     * to 1. Combo taps pass it to sendHorn, and onHornError reads a value above 1 to mean this
     * combo already succeeded.
     */
    private var pageNum = 1
    var canSend = true
    /**
     * True while the list is not at its bottom. Appended cached messages scroll the list only when
     * this is false.
     */
    private var canScrollDown = false
    /**
     * Runs on the main looper; playSendAnimation uses it to start the steady pulse after the short
     * bounce.
     */
    var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Holds the text of the last sendMessage call so combo taps can resend it. resetState sets it
     * to an empty string, and after that combo taps send nothing.
     */
    private var pendingText: String? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMegaphoneListBinding {
        return FragmentMegaphoneListBinding.inflate(inflater, container, false)
    }

    /**
     * Must run before observeLiveData, because the observers read adapter and the lateinit
     * linearLayoutManager as soon as they fire.
     */
    private fun setupRecyclerView() {
        adapter = HornListAdapter()
        binding!!.recycleView.adapter = adapter
        linearLayoutManager = LinearLayoutManager(requireContext())
        binding!!.recycleView.layoutManager = linearLayoutManager

        adapter?.setOnItemChildClickListener { adapter, view, position ->
            handleItemChildClick(adapter, view, position)
        }
        adapter?.setOnItemChildLongClickListener { adapter, view, position ->
            handleItemChildLongClick(adapter, view, position)
        }
        // Tapping an @mention inside a message closes the host first, then opens that user's
        // profile.
        adapter?.setOnAtUserClickListener(object : HornListAdapter.OnAtUserClickListener {
            override fun onAtUserClick(item: AtUser) {
                dismissListener?.onDismiss()
                RoomNavigator.openUserDetailFromTop(item.userId)
            }

        })
    }

    private fun handleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item =
            this.adapter?.getItem(position) as VoiceHornMessageBean?
        this.selectedPosition = position
        val userInfo = item?.cacheUserSimpleInfo
        when (view.id) {
            R.id.tvDel -> {
                item?.id?.let {
                    deletePresenter?.requestById(item.id)
                }
            }

            R.id.tvBannedToPost -> {
                // The ban dialog returns an id and a description. Only the id is sent, together
                // with the message author's userId, and nothing is sent when the author info is
                // null.
                AppUtils.showHornBanTimeDialog(activity) { id, desc ->
                    userInfo?.let {
                        mutePresenter?.sendRequest(it.userId, id)
                    }
                }
            }

            R.id.iv_user_header -> {
                dismissListener?.onDismiss()
                userInfo?.let {
                    RoomNavigator.openUserDetailFromTop(it.userId)
                }
            }
        }
    }

    /**
     * Always returns true, so every long press counts as handled even when no branch acts.
     */
    private fun handleItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val item =
            this.adapter?.getItem(position) as VoiceHornMessageBean?
        val userInfo = item?.cacheUserSimpleInfo
        when (view.id) {
            R.id.tvDesc -> {
                AppUtils.copyToClipboard(item?.content)
                ToastHelper.showShortFormattedText(AppUtils.getStringRes(R.string.copy_success))
            }

            R.id.iv_user_header -> {
                userInfo?.let {
                    // A blank nickname gives no mention, because the mention text would be only "@
                    // ".
                    if (TextUtils.isEmpty(it.nickName)) {
                        return true
                    }
                    val bean = AtUser()
                    // The mention starts at the cursor as it is before the insert. For the
                    // nickname "Amy", len is 3 + 2 = 5, covering "@Amy ".
                    bean.position = binding!!.etMsg.selectionStart
                    bean.len = it.nickName.length + 2
                    bean.userId = it.userId
                    if (this.atUsers.size < 5) {
                        if (!this.atUsers.contains(bean)) {
                            Logger.debug("RoomSendMessageSlice", "add atUser")
                            // The insert runs the TextWatcher before the bean is added. Existing
                            // mentions at or after the cursor are shifted by 5, and the new one
                            // keeps its own position. The watcher's '@' check sees "@Amy " rather
                            // than "@", so the picker does not open.
                            binding?.etMsg?.text?.insert(
                                bean.position,
                                "@" + it.nickName + " "
                            )
                            this.atUsers.add(bean)
                            HornMessageManager.setAtUsers(this.atUsers)
                        }
                    } else {
                        ToastHelper.showShortFormattedText(AppUtils.getStringRes(R.string.text_only_5_users))
                    }
                }
            }
        }
        return true
    }


    /**
     * All three observers are bound to the activity's lifecycle, not the fragment's, which is why
     * onDestroy removes them by hand.
     */
    private fun observeLiveData() {
        HornMessageManager.getMessagesLiveData()
            .observe(requireActivity(), object : androidx.lifecycle.Observer<ArrayList<VoiceHornMessageBean>> {
                override fun onChanged(value: ArrayList<VoiceHornMessageBean>) {
                    // A non-empty list replaces the adapter's data and jumps to the last item; an
                    // empty list only sets the empty view.
                    if (value == null || value.isEmpty()) {
                        adapter?.setEmptyView(R.layout.guigui_empty_view)
                    } else {
                        adapter?.setList(value)
                        val index = value.size - 1
                        linearLayoutManager.scrollToPositionWithOffset(index, 0)
                    }
                }
            })
        // Zeroed before observing so an old unread count is not shown when the screen opens.
        HornMessageManager.getCountLiveData().value = 0
        HornMessageManager.getCountLiveData()
            .observe(requireActivity(), object : androidx.lifecycle.Observer<Int> {
                override fun onChanged(value: Int) {
                    value?.let {
                        val linearLayoutManager = binding!!.recycleView.getLayoutManager() as LinearLayoutManager
                        val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                        val totalItemCount = adapter?.itemCount ?: 0
                        // The badge shows only when some row is visible and it is not the last
                        // one. With 20 items and row 12 last visible, a value of 3 shows the
                        // badge. With row 19 last visible, the badge is hidden.
                        if (lastVisibleItemPosition != totalItemCount - 1 && lastVisibleItemPosition != -1) {
                            if (value > 0) {
                                binding!!.tvMessageNum.visibility = View.VISIBLE
                                binding!!.tvMessageNum.text = String.format(
                                    AppUtils.getStringRes(
                                        R.string.text_new_horn_num
                                    ),
                                    value
                                )
                                HornMessageManager.setCount(value)
                            } else {
                                binding!!.tvMessageNum.visibility = View.GONE
                            }
                        } else {
                            binding!!.tvMessageNum.visibility = View.GONE
                        }
                    }
                }
            })
        // Cleared before observing so only batches posted after this point are appended. They are
        // added to the current data rather than replacing it.
        HornMessageManager.getCachedMessagesLiveData().value = null
        HornMessageManager.getCachedMessagesLiveData()
            .observe(requireActivity(), object : androidx.lifecycle.Observer<ArrayList<VoiceHornMessageBean>?> {
                override fun onChanged(it: ArrayList<VoiceHornMessageBean>?) {
                    it?.let {
                        if(it.isNotEmpty()){
                            adapter?.addData(it)
                            if (!canScrollDown) {
                                linearLayoutManager.scrollToPosition((adapter?.itemCount ?: 0) - 1)
                            }
                        }
                    }
                }
            })

    }

    /**
     * Closes the emoji panel and clears emojiVisible.
     */
    private fun hideKeyboard(height: Int) {
        binding!!.emojiPanelView.visibility = View.GONE
        emojiVisible = false
    }

    /**
     * Opening the keyboard closes the emoji panel. If a combo is running, it also ends that combo,
     * so typing new text starts a fresh send.
     */
    override fun onKeyboardShown(height: Int) {
        hideKeyboard(height)
        if (binding!!.sliceRoomHornCombo.visibility == View.VISIBLE) {
            resetState()
        }
    }

    override fun onKeyboardHidden(height: Int) {
    }

    /**
     * Order matters here. EventBus registration lets picker events arrive, the send button stays
     * disabled until the watcher sees text, the presenters exist before any click, and
     * setupRecyclerView runs before observeLiveData.
     */
    override fun initView() {
        atUsers.clear()
        EventBusUtils.register(this);
        KeyboardHeightWatcher.watch(activity, this)
        binding!!.ivSendPic.isEnabled = false
        presenter = ChatPresenter(this)
        deletePresenter = UserIdPresenter(this)
        mutePresenter = ViewRequestPresenter(this)
        binding!!.etMsg.addTextChangedListener(textWatcher)
        binding!!.etMsg.setOnEditorActionListener { view, actionId, event ->
            onEditorAction(view, actionId, event)
        }

        binding!!.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false at the bottom of the list, and there the unread
                // badge is hidden.
                canScrollDown = binding!!.recycleView.canScrollVertically(1)
                if (!canScrollDown) {
                    binding!!.tvMessageNum.visibility = View.GONE
                }
            }
        })

        ClickUtils.onClick(binding!!.ivKbEmoj) { view ->
            onEmojiToggleClick(view)
        }

        ClickUtils.onClick(binding!!.ivSendPic) { view ->
            onSendClick(view)
        }

        ClickUtils.onClick(binding!!.tvMessageNum) { view ->
            onScrollToBottomClick(view)
        }

        binding!!.emojiPanelView.setOnePageTotalNum(27)
        binding!!.emojiPanelView.setSelectListener(object : EmojiPanel.SelectListener {
            // Deletes the two characters before the cursor only when the panel knows them as one
            // emoji. A cursor at 0 or 1 does nothing, and plain characters are never deleted here.
            // With the cursor at 5, it checks text 3..5.
            override fun onDelete() {
                val startPos = binding!!.etMsg.getSelectionStart()
                if (startPos <= 1) {
                    return
                }
                val editable = binding!!.etMsg.text.toString()
                val str = editable.substring(startPos - 2, startPos)
                val isEmoji = binding!!.emojiPanelView.hasEmoji(str)
                if (isEmoji) {
                    binding!!.etMsg.getText().delete(startPos - 2, startPos)
                }
            }

            override fun onSelect(mood: String) {
                // Appends at the end of the text, not at the cursor. No mention sits past the end,
                // so the watcher shifts none.
                binding!!.etMsg.append("${mood}")
            }
        })

        // The combo stays hidden until the first successful send.
        binding!!.sliceRoomHornCombo.visibility = View.GONE
        binding!!.sliceRoomHornCombo.setOnClickListener { view ->
            onMegaphoneClick(view)
        }
        binding!!.cpvHornCombo.setCallback {
            onCountdownFinish()
        }

        updateHint()
        setupRecyclerView()
        observeLiveData()
    }

    /**
     * Each change does several things in turn. It toggles the send button and clears all mentions
     * when the text becomes empty. It drops mentions the edit touched and removes the rest of a
     * mention whose trailing character was backspaced. It shifts later mentions, caps the text at
     * 50 characters, and opens the picker when a lone '@' is typed.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Logger.debug("RoomSendMessageSlice", "onTextChanged:$s, start:$start, before:$before, count:$count")
            this@MegaphoneListFragment.binding!!.ivSendPic.setEnabled(s.length > 0)
            binding?.let {
                if (s.length == 0) {
                    atUsers.clear()
                    Logger.debug("RoomSendMessageSlice", "clear atUser")
                    return
                }
                // These start as the edited span. They become the removed mention's span after a
                // whole-mention delete, so the shift below also accounts for the extra text
                // removed.
                var cursorPosition = start
                var cursorLen = before
                //过滤掉不影响@的修改,新增字符的时候只是用来定位
                val affectAtUsers = collectAtUsersInRange(start, before, count)

                if (before == 1 && count == 0) {// delete in delete mode only one char is deleted at a time
                    affectAtUsers.forEach { bean ->
                        if (bean.position + bean.len == cursorPosition + 1) {
                            // The listener is detached during the nested delete so that edit does
                            // not run this logic again. Example: "@Amy " at 0 with len 5; a
                            // backspace gives start 4 and before 1, and 0 + 5 == 4 + 1, so text
                            // 0..4 ("@Amy") is removed too.
                            binding!!.etMsg.removeTextChangedListener(this)
                            // remove the rest of the @mention; its last character was just deleted
                            it.etMsg.text.delete(bean.position, bean.position + bean.len - 1)
                            binding!!.etMsg.addTextChangedListener(this)
                            cursorPosition = bean.position
                            cursorLen = bean.len
                        }
                    }
                    Logger.debug("RoomSendMessageSlice", "delete atUser:" + affectAtUsers.size)
                }

                // Touched mentions are dropped from both the local list and HornMessageManager's
                // list.
                atUsers.removeAll(affectAtUsers.toSet())
                HornMessageManager.getAtUsers().removeAll(affectAtUsers.toSet())

                Logger.debug("RoomSendMessageSlice", "update atUser:" + atUsers.size)
                // Mentions at or after the edit move by count - cursorLen. Typing two characters
                // at 3 moves a mention at 7 to 9. After the "@Amy " delete above, a mention at 10
                // goes to 10 - 5 + 0 = 5.
                atUsers.forEach { bean ->
                    if (bean.position >= cursorPosition) {
                        bean.position = bean.position - cursorLen + count
                    }
                }

                // Text longer than 50 characters is cut to its first 50 with the cursor at the
                // end. setText calls this watcher again with the shorter text.
                if (s.length > 50) {
                    val news = s.toString().substring(0, 50)
                    binding!!.etMsg.setText(news)
                    binding!!.etMsg.setSelection(50)
                    ToastHelper.showShortFormattedText(AppUtils.getStringRes(R.string.max_input_d))
                } else if (cursorPosition >= 0 && cursorPosition + count <= s.length) {
                    val curInputStr = s.subSequence(cursorPosition, cursorPosition + count).toString()
                    if (curInputStr.isNotEmpty() && curInputStr == "@") {
                        KeyboardUtils.hideKeyboard(requireActivity())
                        showAtUserDialog()
                    }
                }
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Both ends are strict. For a mention spanning 3..8, only positions 4 to 7 count, so an edit
     * exactly at its start or end leaves it alone.
     */
    private fun isPositionInRange(start: Int, end: Int, position: Int): Boolean {
        return start < end && position > start && position < end
    }

    /**
     * For replacements and deletions (before > 0), a mention counts when the edit's start or end
     * falls strictly inside it, or when the edit covers it whole. For pure insertions, it counts
     * only when the insertion point is strictly inside. With a mention at 2 of len 5, typing at 7
     * leaves it, while typing at 4 removes it.
     */
    private fun collectAtUsersInRange(start: Int, before: Int, count: Int): ArrayList<AtUser> {
        val affectAtUsers = ArrayList<AtUser>()
        atUsers.forEach { bean ->
            val atEndPos = bean.position + bean.len
            if (before > 0) { //替换
                val replaceEndPos = start + before
                when {
                    //左端归属再在替换中
                    isPositionInRange(bean.position, atEndPos, start) -> affectAtUsers.add(bean)
                    //右端
                    isPositionInRange(bean.position, atEndPos, replaceEndPos) -> affectAtUsers.add(bean)
                    // atuser在替换内
                    start <= bean.position && replaceEndPos >= atEndPos -> affectAtUsers.add(bean)
                }
            } else { // 一般是新增
                if (isPositionInRange(bean.position, atEndPos, start)) {
                    affectAtUsers.add(bean)
                }
            }
        }
        return affectAtUsers
    }

    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // The IME send action and any Enter key event both send, and the event is then reported as
        // consumed.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            sendMessage()
            return true
        }
        return false
    }

    /**
     * Switches the emoji panel and hides the soft keyboard in both cases.
     */
    private fun onEmojiToggleClick(view: View) {
        if (binding!!.emojiPanelView.visibility == View.VISIBLE) {
            binding!!.emojiPanelView.visibility = View.GONE
        } else {
            binding!!.emojiPanelView.visibility = View.VISIBLE
        }
        KeyboardUtils.hideKeyboardView(binding!!.etMsg)
    }

    private fun onSendClick(view: View) {
        sendMessage()
    }

    /**
     * Jumping to the bottom also sets the unread count to zero and hides the badge.
     */
    private fun onScrollToBottomClick(view: View) {
        val index = (adapter?.itemCount ?: 0) - 1
        binding!!.recycleView.smoothScrollToPosition(index)
        HornMessageManager.setCount(0)
        binding!!.tvMessageNum.visibility = View.GONE
    }

    /**
     * canSend blocks repeat taps; only onHornSent and resetState set it back to true.
     */
    private fun onMegaphoneClick(view: View) {
        if (canSend) {
            canSend = false
            // The goods check is repeated on each combo tap, because the count can run out during
            // a combo.
            val bean: PackageInfoBean? = PackageManager2.getInstance().firstHighlight
            if (bean != null && bean.goodsNum != 0) {
                playSendAnimation()
                // With no pendingText, as after resetState, the tap only plays the bounce and
                // sends nothing; canSend stays false until resetState.
                if (pendingText.isNullOrEmpty()) {
                    return
                }
                val users = HornMessageManager.getAtUsers()
                // Combo sends pass the current pageNum and HornMessageManager's mention list.
                presenter?.sendHorn(bean.goodsId, pendingText, pageNum, users)
            } else {
                // With no goods left, the combo is hidden, the no-goods dialog opens and the host
                // is asked to close.
                binding!!.sliceRoomHornCombo.visibility = View.GONE
                showNoGoodsDialog()
                dismissListener?.onDismiss()
                ToastHelper.showShortFormattedText(AppUtils.getStringRes(R.string.text_megaphone_goods_no))
            }
        }
    }

    private fun onCountdownFinish() {
        resetState()
    }

    /**
     * Returns the combo to its starting state: hidden, with its pulse stopped. It also empties
     * pendingText, clears both mention lists, sets pageNum to 1 and allows taps again.
     */
    private fun resetState() {
        binding!!.sliceRoomHornCombo.visibility = View.GONE
        binding!!.sliceRoomHornCombo.clearAnimation()
        pendingText = ""
        this.atUsers.clear()
        HornMessageManager.getAtUsers().clear()
        pageNum = 1
        canSend = true
    }


    override fun onUserActionFailed(code: Int) {
        AppUtils.showRequestFailedToast(code)
    }


    override fun onNetworkError() {
    }

    private fun sendMessage() {
        val content = binding!!.etMsg.text
        // Stores the text as pendingText before checking it, so later combo taps resend the same
        // text.
        if (content.length > 0) {
            val text = binding!!.etMsg.text.toString()
            pendingText = text
            // Text made only of characters up to ' ', such as spaces and control characters, is
            // rejected and the field is cleared.
            if (TextUtils.isEmpty(text.trim { it <= ' ' })) {
                ToastHelper.showShortFormattedText((AppUtils.getStringRes(R.string.no_send_space_message)))
                binding!!.etMsg.setText("")
                return
            }
            val goodsBean = PackageManager2.getInstance().firstHighlight
            if (goodsBean == null || goodsBean.goodsNum == 0) {
                ToastHelper.showShortFormattedText(AppUtils.getStringRes(R.string.text_megaphone_goods_no))
                showNoGoodsDialog()
            } else {
                // The first send always passes page 1 and the local atUsers list.
                presenter?.sendHorn(goodsBean.goodsId, text, 1, atUsers)
            }
        } else {
            ToastHelper.showShortFormattedText(AppUtils.getStringRes(R.string.no_send_space_message))
        }
    }

    private fun showAtUserDialog() {
        val dialog = AtUserListDialog(requireActivity())
        // Source type 1 tags this picker, so onEvent accepts only picks meant for this fragment.
        dialog.setSourceType(1)
        XPopup.Builder(requireActivity())
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .moveUpToKeyboard(true)
            .autoFocusEditText(false)
            .enableDrag(true)
            .asCustom(dialog)
            .show()
    }

    private fun showNoGoodsDialog() {
        ToastHelper.showShortFormattedText(AppUtils.getStringRes(R.string.text_megaphone_goods_no))
        // Opens the no-goods dialog and hides the keyboard, after the same out-of-goods toast.
        XPopup.Builder(requireActivity())
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .enableDrag(true)
            .asCustom(UnderHornDialog(requireActivity()))
            .show()
        KeyboardUtils.hideKeyboardView(binding!!.etMsg)
    }

    override fun onHornError(code: Int) {
        // Read before resetState, because resetState sets pageNum back to 1.
        val sentInCombo = pageNum > 1
        resetState()
        when (code) {
            // banned from sending horn messages
            40084 -> ToastHelper.showShortFormattedText(
                AppUtils.getStringRes(
                    R.string.text_ban_horn_message
                )
            )

            // no megaphone goods left
            60003 -> {
                // pageNum > 1 before the reset means at least one send in this combo succeeded, so
                // only a toast is shown instead of the out-of-goods dialog.
                if (sentInCombo) {//全部用完
                    ToastHelper.showShortFormattedText(
                        (AppUtils.getStringRes(
                            R.string.text_megaphone_goods_no
                        ))
                    )
                } else {
                    showNoGoodsDialog()
                }
            }

            else -> AppUtils.showRequestFailedToast(code)
        }
    }

    /**
     * For the first send, pageNum goes from 1 to 2 and tvNum shows 1; a third send shows 3. The
     * countdown restarts with 6000 and the pulse resumes. Clearing etMsg makes the watcher clear
     * the local atUsers. The synced goods count then updates the hint.
     */
    override fun onHornSent(list: ArrayList<VoiceHornResponse>) {
        pageNum += 1
        binding!!.tvNum.text = (pageNum - 1).toString()
        canSend = true
        binding!!.cpvHornCombo.setCountDown(6000)
        startHornAnimation()
        binding!!.etMsg.setText("")
        KeyboardUtils.hideKeyboardView(binding!!.etMsg)
        PackageManager2.getInstance().syncVoiceHornNums(list)
        updateHint()
    }

    override fun showUserId(id: String) {
        // The delete succeeded, so the row saved at click time is removed.
        adapter?.removeAt(selectedPosition)
    }

    /**
     * The mute request succeeded.
     */
    override fun showSuccess() {
        ToastHelper.showShortFormattedText("喇叭禁言成功")
    }


    /**
     * Without removeObservers, the activity-bound observers would keep firing after this fragment
     * is gone. resetState also clears the shared mention list in HornMessageManager.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(this)
        HornMessageManager.getMessagesLiveData().removeObservers(requireActivity())
        HornMessageManager.getCachedMessagesLiveData().removeObservers(requireActivity())
        HornMessageManager.getCountLiveData().removeObservers(requireActivity())
        resetState()
    }

    /**
     * Shows the combo and restarts an endless pulse. It scales from 1.0 to 1.1 around the center,
     * 750 ms each way, reversing each time.
     */
    private fun startHornAnimation() {
        if (binding!!.sliceRoomHornCombo.visibility == View.GONE) {
            binding!!.sliceRoomHornCombo.visibility = View.VISIBLE
        }
        binding!!.sliceRoomHornCombo.clearAnimation()
        val scaleAnimation = ScaleAnimation(
            1.0f,
            1.1f,
            1.0f,
            1.1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scaleAnimation.duration = 750L
        scaleAnimation.repeatMode = Animation.REVERSE
        scaleAnimation.repeatCount = Animation.INFINITE
        binding!!.sliceRoomHornCombo.startAnimation(scaleAnimation)
    }

    /**
     * A 300 ms shrink from 1.3 to 1.0 marks the tap. After 300 ms on the main handler, the steady
     * pulse starts again.
     */
    private fun playSendAnimation() {
        binding!!.sliceRoomHornCombo.clearAnimation()
        val scale = ScaleAnimation(
            1.3f,
            1.0f,
            1.3f,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scale.duration = 300
        binding!!.sliceRoomHornCombo.startAnimation(scale)
        handler.postDelayed({ onAnimationDelay() }, 300L)
    }

    private fun onAnimationDelay() {
        startHornAnimation()
    }


    /**
     * The hint shows the remaining count of the first highlighted item, or 0 when there is none.
     */
    private fun updateHint() {
        val bean: PackageInfoBean? = PackageManager2.getInstance().firstHighlight
        val num = bean?.goodsNum ?: 0
        binding!!.etMsg.hint = String.format(AppUtils.getStringRes(R.string.text_megaphone_num),num)
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onEvent(event: AtUserPickedEvent) {
        // Events from pickers with another source type are ignored.
        if (event.sourceType == 1) {
            if (event.userInfo != null && !TextUtils.isEmpty(event.userInfo.nickName)) {
                val bean = AtUser()
                // Points at the '@' just before the cursor, the one whose typing opened the
                // picker. With "hi @" and the cursor at 4, position is 3 and text 3..4 becomes
                // "@Amy ", len 5.
                bean.position = binding!!.etMsg.selectionStart - 1
                bean.len = event.userInfo.nickName.length + 2
                bean.userId = event.userInfo.userId
                if (atUsers.size < 5) {
                    if (!atUsers.contains(bean)) {
                        val atString = "@" + event.userInfo.nickName + " "
                        Logger.debug("MegaphoneListFragment", "add atUser")
                        // As with the long-press insert, the watcher runs before the bean is
                        // added, so only mentions after it are shifted.
                        binding!!.etMsg.text.replace(
                            bean.position,
                            bean.position + 1,
                            atString
                        )
                        Logger.info("MegaphoneListFragment",event.userInfo.nickName+"")
                        atUsers.add(bean)
                        Logger.info("MegaphoneListFragment", atUsers.size)
                        HornMessageManager.setAtUsers(atUsers)
                    }
                } else {
                    ToastHelper.showShortFormattedText(AppUtils.getStringRes(R.string.text_only_5_users))
                }
            }
        }
    }

    fun setDismissListener(listener: DismissListener?) {
        dismissListener = listener
    }

    fun onResumeEmpty() {

    }

    override fun showError(code: Int) {
    }

    /**
     * Send failures here show the generic request-failure toast; the contract callbacks below have
     * empty bodies.
     */
    override fun onSendErrorCode(code: Int) {
        AppUtils.showRequestFailedToast(code)
    }

    override fun onSendText(
        name: String?,
        avatar: String?
    ) {
    }

    override fun onTextSent(name: String?) {
    }

    override fun onRequestFinished() {
    }

    fun onUserSelected(userId: Int) {
    }

    override fun onFileUploaded(
        file: File?,
        taskIndex: Int
    ) {
    }

    override fun accept(t: View?) {
    }

}
