/*
 * Single-method callback that hands a BillingProduct to its implementer through onRequest.
 */
package com.priterex.essentialkit.billingservices.common.interfaces;

import com.priterex.essentialkit.billingservices.common.BillingProduct;

public interface IExternalProductPurchaseActionListener {
    void onRequest(BillingProduct billingProduct);
}
