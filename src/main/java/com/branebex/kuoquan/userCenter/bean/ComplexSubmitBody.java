/*
 * Request body with a user, room, apply type and goods list. It starts with globalNoticeState 0,
 * empty extern and applyMessage, and an empty goods list callers can append to without null
 * checks.
 */
package com.branebex.kuoquan.userCenter.bean;

import java.util.ArrayList;
import java.util.List;

public class ComplexSubmitBody {
    public int userId;

    public int roomId;

    public int globalNoticeState = 0;
    public String extern = "";
    public String applyMessage = "";
    public int applyType;
    public List<GoodSimple> goods = new ArrayList<>();

    public static class GoodSimple {
        public int goodsId;
        public int goodsNum;
        public int userGoodsId;
        public int goodsShopId;
        public int goodsSendId;
        public String messageExtern;
        public int goodsSendType;
    }
}
