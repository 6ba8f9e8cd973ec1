/*
 * Shows a bottom popup for choosing a user to mention. It first lists local friends, leaving out
 * the room owner, and switches to server search results when the user submits a query from the
 * keyboard. onCreate binds the views, creates the presenter and fills the friend list. The
 * presenter reports back through onSearchSuccess or onSearchError, and clearing the input goes
 * back to the friend list. Tapping a row not already in HornMessageManager.getAtUsers posts an
 * AtUserPickedEvent with the current sourceType, and both adapters grey out rows whose user is
 * already mentioned.
 */
package com.branebex.kuoquan.lantaren.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.branebex.kuoquan.R
import com.branebex.kuoquan.common.views.OvalImageView
import com.branebex.kuoquan.friend.bean.SearchFriendBean
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean
import app.gift.FriendManager2
import app.gift.HornMessageManager
import app.gift.LantaRenManager
import app.presenter.FriendSearchPresenter
import app.binding.AtUserListBinding
import app.event2.AtUserPickedEvent
import app.config2.ConfigUtils
import app.util.AppUtils
import app.util.ClickUtils
import app.util.ImageLoader2
import app.util.KeyboardUtils
import app.util.ToastHelper
import search.FriendSearchContract
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * sourceType defaults to SOURCE_TYPE_FIRST. Call setSourceType before the user taps a row, because
 * both click handlers put the current value into AtUserPickedEvent.
 */
class AtUserListDialog(context: Context) : BottomPopupView(context), FriendSearchContract.FriendSearchView {

    /**
     * These values are only stored in sourceType and passed on in the event; nothing in this class
     * branches on them.
     */
    companion object {
        const val SOURCE_TYPE_FIRST = 1
        const val SOURCE_TYPE_SECOND = 2
    }

    /**
     * binding stays null until onCreate binds popupImplView, and every access goes through ?. so
     * earlier calls do nothing.
     */
    private var binding: AtUserListBinding? = null
    private var presenter: FriendSearchContract.FriendSearchPresenterContract? = null
    /**
     * Holds the trimmed query last submitted by search().
     */
    private var searchKeyword: String? = null
    private var friendAdapter: FriendAdapter? = null
    private var searchAdapter: SearchAdapter? = null
    /**
     * A single backing list that loadFriends clears and refills from FriendManager2 on each call
     * before handing it to friendAdapter.
     */
    private val friends = ArrayList<FriendInfoBean>()
    /**
     * pageSize (50) and searchLimit (100) are used only as arguments to presenter.searchUser in
     * search().
     */
    private val pageSize = 50
    private val searchLimit = 100

    private var sourceType = SOURCE_TYPE_FIRST

    fun setSourceType(type: Int) {
        sourceType = type
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_at_user_list
    }

    /**
     * binding must exist before initFriendList and initSearchList, because they attach adapters to
     * its RecyclerViews. The presenter must exist before search() can run.
     */
    override fun onCreate() {
        super.onCreate()
        binding = AtUserListBinding.bind(popupImplView)
        presenter = FriendSearchPresenter(this)

        initFriendList()
        initSearchList()
        loadFriends()
        binding?.etSearchContent?.imeOptions = EditorInfo.IME_ACTION_SEARCH
        binding?.etSearchContent?.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }

        binding?.etSearchContent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs on every keystroke but only acts once the text becomes empty; typing never
            // starts a search, because only the IME action or Enter does.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Cleared search input: switch back to the friend list
                if (s != null && s.isEmpty()) {
                    binding?.recycleViewFriend?.visibility = View.VISIBLE
                    binding?.flSearch?.visibility = View.GONE
                    loadFriends()
                    return
                }
                if (TextUtils.isEmpty(s.toString())) {
                    binding?.recycleViewFriend?.visibility = View.VISIBLE
                    binding?.flSearch?.visibility = View.GONE
                    loadFriends()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // The close icon only dismisses the popup; it does not clear the search or post anything.
        binding?.icClose?.let {
            ClickUtils.setOnMultiClickListener(
                it,
                ClickUtils.OnMultiClickListener { v: View ->
                    onSearchIconClick(v)
                }
            )
        }
    }

    /**
     * Consumes the search action and the Enter key. search() runs only when event is null (a
     * soft-keyboard action) or on ACTION_DOWN, so a hardware Enter that sends down and up triggers
     * one search, not two.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return if ((actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER))
        ) {
            if (event == null || event.action == KeyEvent.ACTION_DOWN) search()
            true
        } else {
            false
        }
    }

    private fun onSearchIconClick(v: View) {
        dismiss()
    }

    inner class FriendAdapter : BaseQuickAdapter<FriendInfoBean, BaseViewHolder>(
        R.layout.item_at_user_list
    ) {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: FriendInfoBean) {
            val userHeader: OvalImageView = holder.getView(R.id.userHeader)
            val tvUserName: TextView = holder.getView(R.id.tvUserName)
            val tvId: TextView = holder.getView(R.id.tvId)
            val tvAdd: TextView = holder.getView(R.id.tvAdd)

            ImageLoader2.loadImage(
                userHeader,
                ConfigUtils.toThumbnailUrl(item.user.headPic),
                R.mipmap.ic_pic_default_oval
            )

            tvUserName.text = AppUtils.highlightMatches(
                AppUtils.getColor2(R.color.c_ffcc45),
                item.user.nickName,
                binding?.etSearchContent?.text.toString()
            )

            tvId.text = AppUtils.highlightMatches(
                AppUtils.getColor2(R.color.c_ffcc45),
                item.user.surfing.toString(),
                binding?.etSearchContent?.text.toString()
            )

            // The added state is computed at bind time, so rows change only when they are rebound
            // after getAtUsers changes.
            val atUsers = HornMessageManager.getAtUsers()
            val have = atUsers.any { it.userId == item.user.userId }
            tvAdd.alpha = if (have) 0.4f else 1f
            if (have)
                tvAdd.text = AppUtils.getStringRes(R.string.text_have_been_added)
            else
                tvAdd.text = AppUtils.getStringRes(R.string.text_add)
        }
    }

    inner class SearchAdapter : BaseQuickAdapter<SearchFriendBean.ListBean, BaseViewHolder>(
        R.layout.item_at_user_list
    ) {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: SearchFriendBean.ListBean) {
            val userHeader: OvalImageView = holder.getView(R.id.userHeader)
            val tvUserName: TextView = holder.getView(R.id.tvUserName)
            val tvId: TextView = holder.getView(R.id.tvId)
            val tvAdd: TextView = holder.getView(R.id.tvAdd)

            ImageLoader2.loadImage(
                userHeader,
                ConfigUtils.toThumbnailUrl(item.headPic),
                R.mipmap.ic_pic_default_oval
            )

            tvUserName.text = AppUtils.highlightMatches(
                AppUtils.getColor2(R.color.c_ffcc45),
                item.nickName,
                binding?.etSearchContent?.text.toString()
            )

            tvId.text = AppUtils.highlightMatches(
                AppUtils.getColor2(R.color.c_ffcc45),
                item.surfing.toString(),
                binding?.etSearchContent?.text.toString()
            )

            val atUsers = HornMessageManager.getAtUsers()
            val have = atUsers.any { it.userId == item.userId }
            tvAdd.alpha = if (have) 0.4f else 1f

            if (have)
                tvAdd.text = AppUtils.getStringRes(R.string.text_have_been_added)
            else
                tvAdd.text = AppUtils.getStringRes(R.string.text_add)
        }
    }

    /**
     * Both lists use a vertical LinearLayoutManager and the same item layout, and only one of them
     * is visible at a time.
     */
    private fun initFriendList() {
        friendAdapter = FriendAdapter()
        binding?.recycleViewFriend?.adapter = friendAdapter
        binding?.recycleViewFriend?.layoutManager = LinearLayoutManager(context)

        friendAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onFriendItemClick(adapter, view, position)
        }
    }

    private fun initSearchList() {
        searchAdapter = SearchAdapter()
        binding?.recycleViewSearch?.adapter = searchAdapter
        binding?.recycleViewSearch?.layoutManager = LinearLayoutManager(context)

        searchAdapter?.setOnItemClickListener { adapter, view, position ->
            onSearchItemClick(adapter, view, position)
        }
    }

    /**
     * An already-mentioned user is ignored and the dialog stays open. Otherwise the event is
     * posted first, then dismiss() runs.
     */
    private fun onFriendItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = friendAdapter?.getItem(position)
        val atUsers = HornMessageManager.getAtUsers()
        // Ignore users that are already mentioned
        if (atUsers.any { item != null && it.userId == item.userId })
            return
        // The friend list posts item.user directly, so the event carries that nested user object
        // and the current sourceType.
        EventBus.getDefault().post(AtUserPickedEvent(item?.user, sourceType))
        dismiss()
    }

    /**
     * Unlike the friend list, dismiss() runs before the duplicate check, so it runs even for an
     * already-mentioned user.
     */
    private fun onSearchItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        dismiss()
        val item = searchAdapter?.getItem(position)
        val atUsers = HornMessageManager.getAtUsers()
        // Ignore users that are already mentioned
        if (atUsers.any { item != null && it.userId == item.userId })
            return
        // A search row is converted with SearchFriendBean.buildUserDetail before posting, whereas
        // the friend list posts item.user as is.
        val buildUserDetail = SearchFriendBean.buildUserDetail(item)
        EventBus.getDefault().post(AtUserPickedEvent(buildUserDetail, sourceType))
    }

    /**
     * Forces the friend list visible again and rebuilds it from the FriendManager2 singleton, so
     * newly added friends appear on the next call. Only the first entry matching the room owner's
     * userId is removed, e.g. [A, owner, B] becomes [A, B].
     */
    private fun loadFriends() {
        binding?.recycleViewFriend?.visibility = View.VISIBLE
        binding?.flSearch?.visibility = View.GONE

        friends.clear()
        friends.addAll(FriendManager2.getInstance().friendList)
        if (friends.size == 0) {
            friendAdapter?.setEmptyView(R.layout.guigui_empty_view)
        } else {
            // Leave the room owner out of the list
            val roomInfo = LantaRenManager.getInstance().roomInfo
            if (roomInfo != null) {
                val index = friends.indexOfFirst { it.userId == roomInfo.userId }
                if (index >= 0)
                    friends.removeAt(index)
            }
        }
        friendAdapter?.setList(friends)
    }

    /**
     * Whitespace-only input such as "   " trims to "", so the field is reset to "". That reset
     * fires onTextChanged with empty text, which switches back to the friend list, and then the
     * toast is shown.
     */
    private fun search() {
        binding?.etSearchContent?.let { KeyboardUtils.hideKeyboardView(it) }
        val searchContent = binding?.etSearchContent?.text.toString().trim()

        if (TextUtils.isEmpty(searchContent)) {
            binding?.etSearchContent?.setText("")
            ToastHelper.showShortResource(R.string.please_input_search_content)
            return
        }

        searchKeyword = searchContent
        // The results arrive asynchronously through onSearchSuccess or onSearchError.
        presenter?.searchUser(searchContent, 0, "", 0, searchLimit, 0, pageSize)
    }

    /**
     * Visibility is not switched here, so the search adapter's empty view is seen only if the
     * search frame was already showing.
     */
    override fun onSearchError(errno: Int) {
        searchAdapter?.setEmptyView(R.layout.guigui_empty_view)
        AppUtils.showRequestFailedToast(errno)
    }

    /**
     * A successful response always brings the search frame forward, even with no results.
     */
    override fun onSearchSuccess(rsp: SearchFriendBean?) {
        binding?.recycleViewFriend?.visibility = View.GONE
        binding?.flSearch?.visibility = View.VISIBLE

        // A null response or total 0 shows the empty view, and setNewInstance replaces the data
        // with rsp?.list, which may itself be null.
        if (rsp == null || rsp.total == 0) {
            searchAdapter?.setEmptyView(R.layout.guigui_empty_view)
            searchAdapter?.setNewInstance(rsp?.list)
        } else {
            searchAdapter?.setList(rsp.list)
        }
    }
}
