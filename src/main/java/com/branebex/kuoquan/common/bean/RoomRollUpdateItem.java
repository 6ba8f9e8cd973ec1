/*
 * Plain data holder for one turntable room entry: an id, an icon, a name, a position and a worth.
 * It is filled either through the full constructor or through the no-argument constructor followed
 * by the setters.
 */
package com.branebex.kuoquan.common.bean;

public class RoomRollUpdateItem {
    private String id;
    private String goodsIco;
    private String goodsName;
    /**
     * Position is stored exactly as given; nothing here checks its range or whether other items
     * share it.
     */
    private int goodsPosition;
    private int goodsWorth;

    /**
     * Parameters follow the field declaration order. goodsPosition and goodsWorth are adjacent
     * ints, so swapping them still compiles.
     */
    public RoomRollUpdateItem(String id,
                              String goodsIco,
                              String goodsName,
                              int goodsPosition,
                              int goodsWorth) {
        this.id = id;
        this.goodsIco = goodsIco;
        this.goodsName = goodsName;
        this.goodsPosition = goodsPosition;
        this.goodsWorth = goodsWorth;
    }

    /**
     * Leaves the strings null and the ints zero until the setters are called.
     */
    public RoomRollUpdateItem() {
    }

    public String getGoodsIco() {
        return goodsIco;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsPosition() {
        return goodsPosition;
    }

    public int getGoodsWorth() {
        return goodsWorth;
    }

    public String getId() {
        return id;
    }

    public void setGoodsIco(String goodsIco) {
        this.goodsIco = goodsIco;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPosition(int goodsPosition) {
        this.goodsPosition = goodsPosition;
    }

    public void setGoodsWorth(int goodsWorth) {
        this.goodsWorth = goodsWorth;
    }

    public void setId(String id) {
        this.id = id;
    }
}
