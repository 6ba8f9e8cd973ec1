/*
 * Runs the membership center screen, which holds a banner of VIP users, toolbar links to web
 * pages, a bottom panel of purchase options and an eight-cell grid of membership perks. A
 * RechargePresenter created in initViews loads data on every onStart. It calls back through the
 * VipView methods, which fill the bottom panel and banner or show toasts for failure codes. Perk
 * cells are dimmed by the user's SVIP level, and tapping a cell opens a shared dialog at that
 * cell's page.
 */
package com.branebex.kuoquan.vip.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.branebex.kuoquan.R
import com.branebex.kuoquan.base.activity.BaseActivity
import com.branebex.kuoquan.base.custom.BaseToolBar
import com.branebex.kuoquan.login.bean.UserLevelBean
import com.branebex.kuoquan.vip.bean.MembershipBean
import com.branebex.kuoquan.vip.bean.VipUserBean
import app.util.AppUtils
import app.util.RoomNavigator
import app.util.ToastHelper
import app.session.SessionManager
import app.recycler.AdapterContracts.BaseViewHolder2
import app.membership.MembershipImageAdapter
import app.vip2.VipContract
import app.membership2.BannerDialog
import app.binding.MembershipCenterBinding
import app.binding.MembershipCenterDetailBinding
import app.im3.MembershipReporter
import app.vip3.RechargePresenter
import app.config2.ConfigUtils
import app.presenter5.BalancePresenter

/**
 * 会员中心
 */
class MembershipCenterActivity : BaseActivity<MembershipCenterBinding>(), VipContract.VipView,
    ViewPager.OnPageChangeListener {

    companion object {
        /**
         * The perk grid always has this many cells, and bindData looks up resources numbered 1 to
         * 8.
         */
        const val ITEM_COUNT: Int = 8

        const val TAB_FIRST = 0
        const val TAB_SECOND = 1
        const val TAB_THIRD = 2
        const val TAB_FOURTH = 3
        const val TAB_FIFTH = 4
        const val TAB_SIXTH = 5
        const val TAB_SEVENTH = 6
        const val TAB_EIGHTH = 7
    }

    /**
     * Set in initViews; onStart and the VipView callbacks reach it through ?., so calls made
     * before then do nothing.
     */
    private var presenter: VipContract.VipPresenter? = null
    private var vipAdapter: MembershipImageAdapter? = null
    private var dialogHelper: BalancePresenter? = null


    /**
     * Updated by onPageSelected with the selected page index.
     */
    var currentPosition: Int = 0
    override fun initViews(savedInstanceState: Bundle?) {
        MembershipReporter.reportDetailShown()
        // banner
        vipAdapter = MembershipImageAdapter()
        binding?.bannerView?.setAdapter(vipAdapter)

        binding?.toolbar?.setMenuIcon(R.mipmap.icon_membership_menu) {
            RoomNavigator.openWebView(this, ConfigUtils.getConfigValue("v_vip"))
        }
        binding?.toolbar?.setRightIcon(R.mipmap.ic_vip_bill) {
            RoomNavigator.openWebView(
                this,
                ConfigUtils.getConfigValue("v_vip_details")
            )
        }

        // 底部面板
        binding?.vBottomPanel?.apply {
            // A submit from the panel is passed to the presenter's onPaySuccess with the chosen
            // membership, position and quantity.
            onSumbitListener = { membership, pos, quantity ->
                presenter?.onPaySuccess(membership, pos, "", quantity, 1)
            }
        }

        binding?.rvDetail?.apply {
            // Four columns, so the eight cells form two rows.
            layoutManager = GridLayoutManager(this@MembershipCenterActivity, 4)
            adapter = DetailAdapter()
        }
        // Created here, but loadData is triggered from onStart, not from this method.
        presenter = RechargePresenter(this, this, false)
        presenter?.showMessage("")
        presenter?.hideLoading()

        // 会员等级
        userLevel = SessionManager.getInstance().getSvipLevelBean()
    }

    override fun initToolBar(toolBar: BaseToolBar) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the presenter and releases the banner adapter after the base teardown.
        presenter?.onDestroy()
        vipAdapter?.release()
    }

    override fun onStart() {
        super.onStart()
        // Reloads on every start, so returning to the screen refreshes the lists.
        presenter?.loadData()
    }

    override fun showMembershipList(list: MutableList<MembershipBean>?) {
        binding?.vBottomPanel?.setMembershipList(list)

    }

    /**
     * Codes -10 and 60017 get their own messages. Any other code, for example 500, is formatted
     * into the generic failure text.
     */
    override fun showVipStatus(code: Int) {
        when (code) {
            -10 -> ToastHelper.showShort(getString(R.string.text_Failed_to_get_order_status))
            60017 -> ToastHelper.showShort(getString(R.string.text_This_gear_is_not_supported))
            else -> ToastHelper.showShort(
                String.format(
                    AppUtils.getStringRes(R.string.text_membership_open_fail),
                    code
                )
            )
        }
    }

    override fun showLoadError(code: Int) {
    }

    override fun showVipUsers(list: MutableList<VipUserBean>) {
        // Hands the adapter a copy, so later changes to the caller's list do not reach it.
        vipAdapter?.replaceVipUsers(list.toMutableList())
    }

    override fun showPayResult(payResult: Int) {
        // After a payment, the panel is reset and the banner reloads the user level.
        binding?.vBottomPanel?.resetAdapter()
        presenter?.showMessage("")
        vipAdapter?.reloadUserLevel()
    }

    override fun createBinding(): MembershipCenterBinding =
        MembershipCenterBinding.inflate(layoutInflater)

    /**
     * Binds a fixed number of cells; each row takes no data, only its position.
     */
    inner class DetailAdapter : RecyclerView.Adapter<DetailAdapter.DetailViewHolder>() {

        override fun getItemCount(): Int {
            return ITEM_COUNT
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder =
            DetailViewHolder(
                MembershipCenterDetailBinding.inflate(
                    LayoutInflater.from(parent?.context),
                    parent,
                    false
                )
            )

        override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
            holder.bind("", position)
        }

        inner class DetailViewHolder(viewBinding: MembershipCenterDetailBinding) :
            BaseViewHolder2<String, MembershipCenterDetailBinding>(viewBinding) {
            /**
             * Resources are found by name, so position 0 uses icon_membership_detail_1 and
             * text_membership_center_detail_1.
             */
            override fun bindData(t: String?, position: Int) {
                val imageId = AppUtils.getResourceId(
                    binding?.root?.context,
                    "icon_membership_detail_${position + 1}",
                    "mipmap"
                )
                binding?.image?.setImageResource(imageId)


                val textId = AppUtils.getResourceId(
                    binding?.root?.context,
                    "text_membership_center_detail_${position + 1}",
                    "string"
                )
                binding?.text?.setText(textId)
                // By default, cells 6 and 7 (the last two) are at half opacity; this also applies
                // when userLevel is null.
                binding?.image?.alpha = if (position == 6 || position == 7) 0.5f else 1f
                binding?.text?.alpha = if (position == 6 || position == 7) 0.5f else 1f
                userLevel?.apply {
                    // Level 10 or more shows every cell at full opacity. Levels 8 and 9 dim only
                    // cell 7, so level 9 lights cell 6, and lower levels keep the default.
                    if (level >= 10) {
                        binding?.image?.alpha = 1f
                        binding?.text?.alpha = 1f
                    } else if (level == 9 || level == 8) {
                        binding?.image?.alpha = if (position == 7) 0.5f else 1f
                        binding?.text?.alpha = if (position == 7) 0.5f else 1f
                    }
                }

                // The listener is replaced on each bind, so it always uses the current position.
                binding?.root?.setOnClickListener {
                    showLevelDialog(position)
                }
            }

        }
    }

    //点击详情项时显示的弹窗
    private var levelDialog: BannerDialog? = null

    /**
     * Read at bind time; the setter only stores the value, so rows already bound are not redrawn
     * when it changes.
     */
    var userLevel: UserLevelBean? = null
        set(value) {
            field = value
        }

    private fun showLevelDialog(position: Int) {
        // One dialog is created lazily and reused; currentPage is set again before each show.
        if (levelDialog == null) {
            levelDialog = BannerDialog(this)
        }
        levelDialog?.currentPage = position
        levelDialog?.show()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        currentPosition = position
    }

    /**
     * Both of these overrides return false, so these two options are off for this screen.
     */
    override fun isFriendCpEnabled(): Boolean {
        return false
    }

    override fun isFloatingEnabled(): Boolean {
        return false
    }
}
