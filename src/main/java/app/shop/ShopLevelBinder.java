/*
 * Fills a shop tab header row from a ShopInfoBean: the goods grade picks a description string and
 * a star count for the star view. A grade outside 1 to 5 changes nothing, so a reused row keeps
 * whatever an earlier bind set.
 */
package app.shop;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.shop.bean.ShopInfoBean;

import app.recycler.AdapterContracts.BaseViewHolder2;
import app.binding.ItemShopTabHeaderBinding;

public class ShopLevelBinder extends BaseViewHolder2<ShopInfoBean, ItemShopTabHeaderBinding> {
    @Override
    public void bindData(ShopInfoBean bean, int position) {
        // Stars run one above the grade and cap at 5: grade 1 shows 2, grade 3 shows 4, and grades
        // 4 and 5 both show 5.
        switch (bean.getGoodsGrade()) {
            case 1:
                binding.tvLevelDesc.setText(R.string.shop_level_1);
                binding.slvHeadStars.setStartCount(2);
                break;
            case 2:
                binding.tvLevelDesc.setText(R.string.shop_level_2);
                binding.slvHeadStars.setStartCount(3);
                break;
            case 3:
                binding.tvLevelDesc.setText(R.string.shop_level_3);
                binding.slvHeadStars.setStartCount(4);
                break;
            case 4:
                binding.tvLevelDesc.setText(R.string.shop_level_4);
                binding.slvHeadStars.setStartCount(5);
                break;
            case 5:
                binding.tvLevelDesc.setText(R.string.shop_level_5);
                binding.slvHeadStars.setStartCount(5);
                break;
            default:
                break;
        }
    }

    /**
     * Hands the binding to the base holder, and bindData reads it as binding.
     */
    public ShopLevelBinder(ItemShopTabHeaderBinding binding) {
        super(binding);
    }
}
