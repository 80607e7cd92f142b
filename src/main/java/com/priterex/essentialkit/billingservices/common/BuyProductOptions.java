/*
 * Holds the options for a product purchase: quantity, tag, offer id and the identifier of a
 * previous product to replace. All four are set only by the constructor and are read back through
 * getters; the class has no setters.
 */
package com.priterex.essentialkit.billingservices.common;

public class BuyProductOptions {

    private int quantity;
    private String tag;
    private String offerId;
    private String previousProductIdentifierToReplace;

    public BuyProductOptions(int quantity, String tag, String offerId, String previousProductIdentifierToReplace) {
        this.quantity = quantity;
        this.tag = tag;
        this.offerId = offerId;
        this.previousProductIdentifierToReplace = previousProductIdentifierToReplace;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getPreviousProductIdentifierToReplace() {
        return previousProductIdentifierToReplace;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getTag() {
        return tag;
    }
}
