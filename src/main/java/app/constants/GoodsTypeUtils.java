package app.constants;

import android.widget.ImageView;
import android.widget.TextView;

import app.util.ImageLoader2;

/**
 * 物品类型：2礼物，3头像挂件，4门牌，5积分物品，6聊天气泡，7昵称挂件，10福袋，17/112契约礼物，107幸运草
 */
public class GoodsTypeUtils {

    public static final int TYPE_GIFT = 2;
    public static final int TYPE_HEAD_PENDANT = 3;
    public static final int TYPE_DOOR_PLATE = 4;
    public static final int TYPE_INTEGRAL_GOODS = 5;
    public static final int TYPE_CHAT_BUBBLE = 6;
    public static final int TYPE_NICK_PENDANT = 7;
    public static final int TYPE_LUCKY_BAG = 10;
    public static final int TYPE_CONTRACT = 17;
    /** The contract goods themselves are looked up under this type with the real goods id. */
    public static final int TYPE_CONTRACT_GOODS = 112;
    public static final int TYPE_CLOVER = 107;

    public static final GoodsTypeUtils INSTANCE = new GoodsTypeUtils();
    public static final GoodsTypeUtils instance = INSTANCE;
    public static final GoodsTypeUtils checker = INSTANCE;
    public static final GoodsTypeUtils typeChecker = INSTANCE;
    public static final GoodsTypeUtils contractChecker = INSTANCE;
    public static final GoodsTypeUtils helper = INSTANCE;

    /* ==================== 契约礼物 ==================== */

    /** 契约礼物: sent only to one user after a relation rule is picked. */
    public boolean isContract(int goodsType) {
        return goodsType == TYPE_CONTRACT || goodsType == TYPE_CONTRACT_GOODS;
    }

    public boolean isContractGoods(int goodsType) {
        return isContract(goodsType);
    }

    public boolean isContractType(int goodsType) {
        return isContract(goodsType);
    }

    public boolean needsContractSelection(int goodsType) {
        return isContract(goodsType);
    }

    /** Contract goods are looked up again under type 112 with their real goods id. */
    public boolean needsGoodsRefresh(int goodsType) {
        return isContract(goodsType);
    }

    /** Goods that go through the contract check before they are sent. */
    public boolean isSpecialGoods(int goodsType) {
        return isContract(goodsType);
    }

    /** Goods that the private chat sends through its own gift panel path (the contract check). */
    public boolean isChatGoodsType(int goodsType) {
        return isContract(goodsType);
    }

    /** Goods announced to the whole server with the contract notice. */
    public boolean isGlobalType(int goodsType) {
        return isContract(goodsType);
    }

    /* ==================== 分类 ==================== */

    /** Gifts: plain gifts and contract gifts. */
    public boolean isGiftType(int goodsType) {
        return goodsType == TYPE_GIFT || isContract(goodsType);
    }

    /** Dress-up goods kept in the package: head and nick pendants, door plates, chat bubbles. */
    public boolean isValidType(int goodsType) {
        return goodsType == TYPE_HEAD_PENDANT || goodsType == TYPE_DOOR_PLATE
                || goodsType == TYPE_CHAT_BUBBLE || goodsType == TYPE_NICK_PENDANT;
    }

    /** The type label; "" for a type without one. */
    public String getTypeName(int goodsType) {
        switch (goodsType) {
            case TYPE_GIFT:
                return "礼物";
            case TYPE_HEAD_PENDANT:
                return "头像挂件";
            case TYPE_DOOR_PLATE:
                return "门牌";
            case TYPE_INTEGRAL_GOODS:
                return "积分物品";
            case TYPE_CHAT_BUBBLE:
                return "聊天气泡";
            case TYPE_NICK_PENDANT:
                return "昵称挂件";
            case TYPE_LUCKY_BAG:
                return "福袋";
            case TYPE_CONTRACT:
            case TYPE_CONTRACT_GOODS:
                return "契约礼物";
            case TYPE_CLOVER:
                return "幸运草";
            default:
                return "";
        }
    }

    public String getName(int goodsType) {
        return getTypeName(goodsType);
    }

    /** Shows the goods name and icon. */
    public void showGoods(int goodsType, String goodsName, TextView nameView, String iconUrl, ImageView iconView) {
        if (nameView != null) {
            nameView.setText(goodsName);
        }
        if (iconView != null) {
            ImageLoader2.loadImage(iconView, iconUrl);
        }
    }
}
