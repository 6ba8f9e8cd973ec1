package com.branebex.kuoquan.vip.bean;

/**
 * A membership product offered for sale.
 */
public class MembershipBean {
    private String productId;
    private int productType;
    private int platformType;
    private double amount;
    private double discountAmount;
    private String productDesc;

    /** Product types 1-3: auto-renewing month/quarter/year plans, 4-6: one-time month/quarter/year. */
    public static final int TYPE_RENEW_MONTH = 1;
    public static final int TYPE_RENEW_QUARTER = 2;
    public static final int TYPE_RENEW_YEAR = 3;
    public static final int TYPE_MONTH = 4;
    public static final int TYPE_QUARTER = 5;
    public static final int TYPE_YEAR = 6;

    /** Auto-renewing plans are bought one at a time and paid by agreement (the order tracks the agreement number). */
    public static boolean checkProduceType(int productType) {
        return productType >= TYPE_RENEW_MONTH && productType <= TYPE_RENEW_YEAR;
    }

    /** Months one unit of the product type grants; 0 for an unknown type. */
    public static int getVipMonth(int productType) {
        switch (productType) {
            case TYPE_RENEW_MONTH:
            case TYPE_MONTH:
                return 1;
            case TYPE_RENEW_QUARTER:
            case TYPE_QUARTER:
                return 3;
            case TYPE_RENEW_YEAR:
            case TYPE_YEAR:
                return 12;
            default:
                return 0;
        }
    }

    /** "12个月" style text, whole years as "1年". */
    public static String getVipMonthText(int months) {
        if (months > 0 && months % 12 == 0) {
            return months / 12 + "年";
        }
        return months + "个月";
    }

    public boolean checkProduceType() {
        return checkProduceType(productType);
    }

    /** The product is sold through exactly this pay channel. */
    public boolean filterProduceType(int payType) {
        return platformType == payType;
    }

    /** The product's channel is another channel of the same pay app (16 is WeChat, like 2). */
    public boolean checkPayType(int payType) {
        return payType == 2 && platformType == 16;
    }

    /** A discount applies when the discounted amount is set and below the normal amount. */
    public boolean showDiscount() {
        return discountAmount > 0 && discountAmount < amount;
    }

    /** The unit price shown: the discounted amount when a discount applies. */
    public double getShowPrice() {
        return showDiscount() ? discountAmount : amount;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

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
