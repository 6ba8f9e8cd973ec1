/*
 * Shows a goods icon together with its name and count in a dialog that closes only through its
 * close button, because outside touches are disabled. Call bindGoods after creation to fill the
 * views.
 */
package app.dialog6

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.GoodsBinding
import app.dialog2.BaseDialog
import app.util.ClickUtils
import app.util.ImageLoader2
import com.branebex.kuoquan.R
import com.branebex.kuoquan.common.bean.GoodsItemBean

/**
 * 物品弹窗：显示物品图标、名称与数量
 */
class GoodsDialog(context: Context) : BaseDialog<GoodsBinding>(context, R.style.Dialog) {

    override fun setupListeners() {
        setCanceledOnTouchOutside(false)
        ClickUtils.addClickListener(binding.close) {
            dismiss()
        }
    }

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup): GoodsBinding {
        return GoodsBinding.inflate(inflater, viewGroup, false)
    }

    fun bindGoods(info: GoodsItemBean, num: Int){
        ImageLoader2.load(binding.ivIcon, info.goodsIoc)
        // For example, a name of Rose with num 3 displays Rosex3, with no space.
        binding.nameText.text = info.goodsName + "x" + num
    }
}
