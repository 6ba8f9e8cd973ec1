/*
 * Shows a fixed list of eight membership detail rows. Each row's image, title and description are
 * looked up in resources by name, using the row position plus one as a suffix.
 */
package app.membership

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDialogMembershipDetailBinding
import app.util.AppUtils
import app.util.ScreenUtils
import app.recycler.AdapterContracts.BaseViewHolder2

class MembershipAdapter : RecyclerView.Adapter<MembershipAdapter.MembershipViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            MembershipViewHolder {
        val binding: ItemDialogMembershipDetailBinding =
            ItemDialogMembershipDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return MembershipViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Fixed at eight rows, so resources with suffixes 1 to 8 must exist for every name pattern
        // used in bindDetail.
        return 8
    }

    override fun onBindViewHolder(holder: MembershipViewHolder, position: Int) {
        // Passes type 0, which bindDetail does not read; position alone selects the resources.
        holder.bindDetail(0, position)
    }

    inner class MembershipViewHolder(private val viewBinding: ItemDialogMembershipDetailBinding) :
        BaseViewHolder2<Any, ItemDialogMembershipDetailBinding>(viewBinding) {
        init {
            // Widens the background image to the real screen width once per holder, when it is
            // created rather than on each bind.
            val layoutParams = viewBinding.ivVipBg.layoutParams
            layoutParams?.let {
                it.width = ScreenUtils.getRealScreenWidth()
                viewBinding.ivVipBg.layoutParams = it
            }
        }

        /**
         * For position 2, this loads "icon_membership_detail_image_3" from mipmap and
         * "text_membership_center_detail_3" and "text_membership_detail_des_3" from string.
         */
        fun bindDetail(type: Int, position: Int) {
            viewBinding.ivVipBg.setImageResource(
                AppUtils.getResourceId(
                    viewBinding.ivVipBg.context,
                    "icon_membership_detail_image_${position + 1}",
                    "mipmap"
                )
            )
            viewBinding.tvTitle.setText(
                AppUtils.getResourceId(
                    viewBinding.tvTitle.context,
                    "text_membership_center_detail_${position + 1}",
                    "string"
                )
            )
            viewBinding.tvDes.setText(
                AppUtils.getResourceId(
                    viewBinding.tvDes.context,
                    "text_membership_detail_des_${position + 1}",
                    "string"
                )
            )
        }

        override fun bindData(`object`: Any?, position: Int) {
            // Casts the bound object to Int and forwards it as type.
            bindDetail(`object` as Int, position)
        }
    }
}
