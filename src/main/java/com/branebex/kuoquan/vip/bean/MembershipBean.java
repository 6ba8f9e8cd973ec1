package com.branebex.kuoquan.vip.bean;

/**
 * A membership product offered for sale.
 */
public class MembershipBean {
    private String productId;
    private int productType;
    private int platformType;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }
}
