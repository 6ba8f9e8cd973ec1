/*
 * Lets the user pick a friend from the cached friend list, filtering it live as they type, then
 * either opens a membership detail dialog for that friend or submits a paid order on their behalf,
 * depending on the mode read from the launching intent. initViews reads the route bundle, wires
 * the search field and list, and shows every friend. Each text change reruns filterFriendList,
 * which rewrites friendList and searchKeyword; the adapter and view holder both read these fields.
 * Order results come back through onPayStarted and onPayFinished, which close the loading dialog
 * shown when the order was submitted.
 */
package com.branebex.kuoquan.vip.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.functions.Consumer
import com.branebex.kuoquan.R
import com.branebex.kuoquan.base.activity.BaseActivity
import com.branebex.kuoquan.base.custom.BaseToolBar
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean
import com.branebex.kuoquan.vip.bean.MembershipBean
import app.vip2.MembershipContract
import app.binding.ItemSelectUserBinding
import app.binding.MembershipSearchFriendBinding
import app.dialog2.LoadingDialog
import app.event.FriendChangeEvent
import app.gift.FriendManager2
import org.greenrobot.eventbus.EventBus
import app.membership2.MembershipDetailDialog
import app.vip3.VipMessagePresenter
import app.util.AppUtils
import app.util.ClickUtils
import app.util.KeyboardUtils
import app.util.ToastHelper
import app.recycler.AdapterContracts.BaseViewHolder2
import java.util.Locale

class SearchFriendActivity : BaseActivity<MembershipSearchFriendBinding>(), Consumer<View>, MembershipContract.MembershipView {

    /**
     * Rows the adapter shows; null counts as zero rows. Every reassignment must be followed by
     * notifyDataSetChanged so the list matches.
     */
    private var friendList: List<FriendInfoBean>? = null
    private var adapter: SearchFriendAdapter? = null
    /**
     * Trimmed search text, set by filterFriendList and also read by the view holder to highlight
     * matching characters in names.
     */
    private var searchKeyword: String? = null
    private var presenter: VipMessagePresenter? = null
    /**
     * Compared only against TYPE_SEND_FRIEND; any other value makes a row click submit an order
     * instead of opening the detail dialog.
     */
    private var type: Int = 1
    /**
     * Passed to submitOrder. It may be shifted by 3 in initViews before use.
     */
    private var productType: Int = 4
    private var num: Int = 1

    companion object {
        const val TYPE_KEY: String = "type"
        const val PRODUCT_TYPE_KEY: String = "productType"
        const val NUM_KEY: String = "num"
        const val TYPE_SEND_FRIEND: Int = 1
        const val TYPE_PAY_BY_FRIEND: Int = 2
    }

    /**
     * Treated as success: closes the loading dialog, posts FriendChangeEvent for other
     * subscribers, and finishes the screen.
     */
    override fun onPayStarted() {
        LoadingDialog.getInstance(this).dismiss()
        ToastHelper.showShortResource(R.string.text_send_success)
        EventBus.getDefault().post(FriendChangeEvent())
        finish()
    }

    /**
     * The failure path keeps the screen open so another friend can be tried. errorCode is not
     * shown to the user.
     */
    override fun onPayFinished(errorCode: Int) {
        LoadingDialog.getInstance(this).dismiss()
        ToastHelper.showShortResource(R.string.text_send_error)
    }

    override fun initToolBar(toolBar: BaseToolBar) {

    }

    override fun createBinding(): MembershipSearchFriendBinding {
        return MembershipSearchFriendBinding.inflate(layoutInflater)
    }

    override fun accept(view: View?) {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // All three values come from the "route_data" bundle. A missing bundle or key falls back
        // to type 1, product 4 and num 1.
        type = intent.getBundleExtra("route_data")?.getInt("type", 1) ?: 1
        productType = intent.getBundleExtra("route_data")?.getInt("productType", 4) ?: 4
        num = intent.getBundleExtra("route_data")?.getInt("num", 1) ?: 1
        // When checkProduceType accepts the value, it is offset by 3 before being used in orders,
        // e.g. 4 becomes 7.
        if (MembershipBean.checkProduceType(productType)) {
            productType += 3
        }

        binding.tvTitle.setText(if (type == TYPE_SEND_FRIEND) R.string.text_membership_send_friend else R.string.text_membership_pay_by_friend)

        presenter = VipMessagePresenter(
            this
        )

        ClickUtils.setClickListener(binding.ivContentClear) { binding.etSearchContent.setText("") }
        ClickUtils.setClickListener(binding.ivClose) { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = SearchFriendAdapter()
        binding.recyclerView.adapter = adapter;
        // The search key only hides the keyboard, because filtering already runs on every edit.
        // Returning true consumes that action, and other actions fall through.
        binding.etSearchContent.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    KeyboardUtils.hideKeyboardView(binding.etSearchContent)
                    return@setOnEditorActionListener true
                }

                else -> {
                    return@setOnEditorActionListener false
                }
            }
        }
        binding.etSearchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Shows the clear button only while text is present, then refilters. This also runs
            // when the clear button sets the text to empty, which restores the full list.
            override fun afterTextChanged(editable: Editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    binding.ivContentClear.visibility = View.GONE
                } else {
                    binding.ivContentClear.visibility = View.VISIBLE
                }
                filterFriendList()
            }

        })
        binding.failedView.hideFailedLayer()
        binding.etSearchContent.requestFocus()
        // Fills the list before any text is typed.
        showAllFriends()
    }

    /**
     * With a blank keyword, shows the whole friend list. Otherwise each friend is matched
     * case-insensitively, using the default locale, against its remark if set, else its nickname,
     * or against the user's surfing value. For example, the keyword "an" matches a friend with no
     * remark whose nickname is "Dan".
     */
    private fun filterFriendList() {
        searchKeyword = binding.etSearchContent.text.toString().trim()
        if (TextUtils.isEmpty(searchKeyword)) {
            friendList = FriendManager2.getInstance().getFriendList()
            adapter!!.notifyDataSetChanged()
            if (friendList.isNullOrEmpty()) binding.failedView.showEmpty() else binding.failedView.hideFailedLayer();
        } else {
            // Cleared first so that an empty source list or no matches leaves the adapter with
            // zero rows.
            friendList = null
            val list = FriendManager2.getInstance().getFriendList()
            if (list == null || list.size == 0) {
                adapter!!.notifyDataSetChanged()
                binding.failedView.showEmpty()
            } else {
                val temp = ArrayList<FriendInfoBean>()
                for (item in list) {
                    val remark = item.remarks
                    if (TextUtils.isEmpty(remark)) {
                        if (item.user.nickName!!.lowercase(Locale.getDefault()).contains(
                                searchKeyword!!.lowercase(Locale.getDefault())
                            ) || (item.user?.surfing?.toString() ?: "").contains(
                                searchKeyword!!, true
                            )
                        ) {
                            temp.add(item)
                        }
                    } else {
                        if (remark!!.lowercase(Locale.getDefault()).contains(
                                searchKeyword!!.lowercase(Locale.getDefault())
                            ) || (item.user?.surfing?.toString() ?: "").contains(
                                searchKeyword!!, true
                            )
                        ) {
                            temp.add(item)
                        }
                    }
                }
                // With no matches, friendList stays null, so the list empties and the empty state
                // is shown.
                if (temp.size == 0) {
                    adapter!!.notifyDataSetChanged()
                    binding.failedView.showEmpty()
                } else {
                    friendList = temp
                    binding.failedView.hideFailedLayer()
                    adapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * With an empty list, friendList is left untouched and the empty state is shown; otherwise it
     * shows every cached friend.
     */
    private fun showAllFriends() {
        val list = FriendManager2.getInstance().getFriendList()
        if (list.size == 0) {
            adapter!!.notifyDataSetChanged()
            binding.failedView.showEmpty()
        } else {
            friendList = list
            binding.failedView.hideFailedLayer()
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Holds no data of its own: it reads the activity's friendList on each call, so reassigning
     * that field plus notifyDataSetChanged is how it updates.
     */
    inner class SearchFriendAdapter : RecyclerView.Adapter<FriendViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendViewHolder {
            return FriendViewHolder(
                ItemSelectUserBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: FriendViewHolder, position: Int) {
            holder.bind(friendList?.get(position), position)
        }

        /**
         * A null friendList yields zero rows, so onBindViewHolder is never asked for a position in
         * a null list.
         */
        override fun getItemCount(): Int = friendList?.size ?: 0
    }

    inner class FriendViewHolder(viewBinding: ItemSelectUserBinding) :
        BaseViewHolder2<FriendInfoBean, ItemSelectUserBinding>(viewBinding) {

        /**
         * Hides the submit button and user id. It shows the avatar and the remark, or the nickname
         * when there is no remark, with the current searchKeyword highlighted in the main colour.
         */
        override fun bindData(data: FriendInfoBean?, position: Int) {
            if (binding != null && data != null) {
                binding?.submit?.visibility = View.GONE
                binding?.userId?.visibility = View.GONE
                binding!!.userPic.setAvatarSimple(
                    data.user.headPic,
                    data.user.userState,
                    data.user.headgearId,
                    data.user.isNewUser
                )
                val remark = data.remarks
                val name = if (TextUtils.isEmpty(remark)) {
                    data.user.nickName
                } else {
                    remark
                }
                binding?.name?.setText(
                    AppUtils.highlightMatches(AppUtils.getColor2(R.color.c_bt_main_color),
                        name, searchKeyword ?: "")
                )

                // The listener is set again on each bind so that it captures this row's data. Send
                // mode opens MembershipDetailDialog in openMode 3. Any other mode shows the
                // loading dialog and submits an order for this friend with productType and num,
                // which resolves through onPayStarted or onPayFinished.
                binding?.root?.let { root ->
                    ClickUtils.setClickListener(root) {
                        if (type == TYPE_SEND_FRIEND) {
                            val popup = MembershipDetailDialog(this@SearchFriendActivity, 0, data.userId.toString())
                            popup.openMode = 3
                            popup.show()
                        } else {
                            LoadingDialog.getInstance(this@SearchFriendActivity).show()
                            presenter?.submitOrder(
                                data.userId.toString(),
                                0,
                                0,
                                productType,
                                num
                            )
                        }
                    }
                }
            }
        }
    }

}
