/*
 * Shows a paged visitor list for the query type read from the navigator bundle, and routes row
 * taps to a user-detail screen, an edit request or a membership dialog. VisitorListPresenter loads
 * pages and answers through showVisitors or showVisitorCount, while ComplexSubmitPresenter handles
 * the edit request and answers through showEditSuccess or showEditStatus. The offset field is
 * shared by both paging paths: refresh resets it to 0, and each delivered page sets it to the
 * adapter's row count, so load-more continues after the last shown row.
 */
package com.branebex.kuoquan.vip.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityVisitorDesBinding
import app.contract2.ComplexEditContract
import app.dialog2.LoadingDialog
import app.membership.VisitorAdapter
import app.membership2.MembershipDetailDialog
import app.presenter.ComplexSubmitPresenter
import app.util.AppUtils
import app.util.SpUtils
import app.util.ToastHelper
import app.vip2.VisitorContract
import app.vip3.VisitorListPresenter
import com.branebex.kuoquan.R
import com.branebex.kuoquan.base.activity.BaseActivity
import com.branebex.kuoquan.base.custom.BaseToolBar
import com.branebex.kuoquan.userCenter.activity.UserDetailActivity
import com.branebex.kuoquan.vip.bean.VisitorBean
import com.branebex.kuoquan.vip.bean.VisitorTotalBean

class VisitorDesActivity : BaseActivity<ActivityVisitorDesBinding>(), VisitorContract.VisitorView, ComplexEditContract.ComplexEditView {

    var presenter: VisitorListPresenter? = null
    var adapter: VisitorAdapter? = null

    /**
     * Starts at 1 and is overwritten in initViews; only 1, 3 and 4 set a toolbar title, so any
     * other value leaves the title unchanged.
     */
    private var queryType: Int = 1
    /**
     * Passed both as the page-size argument of loadVisitors and as the adapter's displayMode.
     */
    private val pageSize: Int = 1

    private var offset: Int = 0

    /**
     * Taken from the first page only, so later pages are compared against the same stored time; 0
     * turns marking off.
     */
    private var pageUnselectTime: Long = 0L

    private var requestPresenter: ComplexEditContract.ComplexEditListener? = null

    override fun createBinding(): ActivityVisitorDesBinding {
        return ActivityVisitorDesBinding.inflate(layoutInflater)
    }

    override fun initToolBar(toolBar: BaseToolBar) {}

    override fun initViews(savedInstanceState: Bundle?) {
        queryType = navigator.getBundle().getInt("queryType")
        when (queryType) {
            1 -> binding?.toolBar?.setTitle(getString(R.string.text_visit_today))
            3 -> binding?.toolBar?.setTitle(getString(R.string.text_visit_album))
            4 -> binding?.toolBar?.setTitle(getString(R.string.text_visit_friendship))
        }

        presenter = VisitorListPresenter(this)
        requestPresenter = ComplexSubmitPresenter(this)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        adapter = VisitorAdapter()
        adapter?.displayMode = pageSize
        // type 1: 打开用户详情, 2: 提交请求, 3: 显示提示弹窗
        adapter?.clickListener = { type, visitor ->
            when (type) {
                1 -> {
                    val bundle = Bundle()
                    bundle.putInt("DATA_PAGE_TYPE", 11536)
                    bundle.putString("DATA_USER_ID", visitor?.userId?.toString() ?: "")
                    navigator.startActivity(UserDetailActivity::class.java, bundle)
                }
                2 -> {
                    // The dialog is dismissed only in showEditSuccess or showEditStatus, so each
                    // request must end in one of them.
                    LoadingDialog.getInstance(this).show()
                    requestPresenter?.onEditResult(visitor?.userId?.toInt() ?: 0, 18, "")
                }
                3 -> showTipDialog()
            }
        }

        binding?.recyclerView?.adapter = adapter
        binding?.refreshLayout?.setOnRefreshListener {
            offset = 0
            presenter?.loadVisitors(pageSize, queryType, offset)
        }

        binding?.refreshLayout?.setOnLoadMoreListener {
            presenter?.loadVisitors(pageSize, queryType, offset)
        }

        presenter?.loadVisitors(pageSize, queryType, offset)
    }


    // VisitorContract.VisitorView 实现
    override fun showVisitorTotal(visitorTotalBean: VisitorTotalBean?) {

    }

    override fun showVisitors(list: MutableList<VisitorBean>?, unSelectVisitors: Int) {
        stopRefreshing()
        // Clearing only when offset is 0 lets a refresh replace the list while load-more appends
        // to it.
        if (offset == 0) adapter?.clearVisitors()
        // The first page's first item visit time is the one stored. Items visited after the previous stored
        // time are marked selected.
        if (offset == 0) pageUnselectTime = list?.firstOrNull()?.let { updateUnselectTime(queryType, it.visitTime) } ?: 0L
        val unselectTime = pageUnselectTime
        if (unselectTime != 0L && list != null) {
            list.forEach {
                if (it.visitTime > unselectTime) it.setSelection(true)
            }
        }
        adapter?.addVisitors(list)
        // Example: after two one-row pages the count is 2, so the next load-more asks from offset
        // 2.
        offset = adapter?.getVisitorCount() ?: 0
        // A null or empty page ends load-more, and a non-empty page turns it back on.
        if ((list?.size ?: 0) <= 0)
            binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
        else {
            binding?.refreshLayout?.setEnableLoadMore(true)
        }
        updateEmptyView()
    }

    override fun showVisitorCount(tipStrRes: Int) {
        stopRefreshing()
        AppUtils.showRequestFailedToast(tipStrRes)
    }

    private fun stopRefreshing() {
        if (binding?.refreshLayout == null) return
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()
    }

    // 更新未取消选中时间
    private fun updateUnselectTime(type: Int, time: Long): Long {
        // Example: stored 100 and new time 150 stores 150 and returns 100, so rows with visitTime
        // above 100 are marked. If nothing was stored (0 is read), or the new time is not later,
        // it returns 0 and no rows are marked.
        val preTime: Long = SpUtils.getInstance().getLong("visitor_unselect_" + type)
        SpUtils.getInstance().putLong("visitor_unselect_" + type, time)
        if (preTime == 0L) return 0L
        return if (time > preTime) preTime else 0L
    }

    // 查看更多特权
    private fun showTipDialog() {
        MembershipDetailDialog(this, 0).show()
    }

    private fun updateEmptyView() {
        val itemCount = adapter?.itemCount
        if (itemCount == null || itemCount == 0)
            binding?.failedView?.showEmpty()
        else
            binding?.failedView?.hideFailedLayer()
    }

    override fun showEditSuccess() {
        LoadingDialog.getInstance(this).dismiss()
        // Only redraws the current rows; no page is reloaded.
        adapter?.notifyDataSetChanged()
    }

    override fun showEditStatus(tipStrRes: Int) {
        LoadingDialog.getInstance(this).dismiss()
        // This code gets its own limit toast, and every other code goes to the generic failure
        // toast.
        if (tipStrRes == 30012) {
            ToastHelper.showShortResource(R.string.text_apply_reach_limit)
        } else {
            AppUtils.showRequestFailedToast(tipStrRes)
        }
    }
}
