package goods;

/**
 * Rules that depend on the goods type of a gift.
 */
public class GoodsTypes {

    public static final GoodsTypes INSTANCE = new GoodsTypes();

    /** Goods type 112 goes to one receiver only, so choosing another replaces the first. */
    public static final int TYPE_SINGLE_RECEIVER = 112;

    public boolean isSingleReceiverType(int goodsType) {
        return goodsType == TYPE_SINGLE_RECEIVER;
    }
}
