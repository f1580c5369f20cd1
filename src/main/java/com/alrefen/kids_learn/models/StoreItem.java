/*
 * Equality and hashing use only productId, so a pack built from a product id alone matches a full
 * pack in sets, maps and indexOf. The one-argument constructor leaves the image, amount and type
 * at 0 and the price at null.
 */
package com.alrefen.kids_learn.models;

/** A store pack: reward type 1 is coins, 2 diamonds. Packs are equal when their product ids are. */
public class StoreItem {
    private int imageRes;
    private int rewardAmount;
    private final String productId;
    private String price;
    private int rewardType;

    public StoreItem(int imageRes, int rewardAmount, String productId, String price, int rewardType) {
        this.imageRes = imageRes;
        this.rewardAmount = rewardAmount;
        this.productId = productId;
        this.price = price;
        this.rewardType = rewardType;
    }

    /**
     * Lookup form for matching by equals: getPrice returns null and the reward getters return 0
     * until setPrice fills the price.
     */
    public StoreItem(String productId) {
        this.productId = productId;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getProductId() {
        return productId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getRewardType() {
        return rewardType;
    }

    @Override
    public boolean equals(Object o) {
        // A null productId makes both equals and hashCode throw NullPointerException.
        return o instanceof StoreItem && productId.equals(((StoreItem) o).productId);
    }

    @Override
    public int hashCode() {
        return productId.hashCode();
    }
}
