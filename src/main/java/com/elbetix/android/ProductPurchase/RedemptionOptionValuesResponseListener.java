/*
 * Four outcome callbacks with no arguments; an implementer has to read any reply data from
 * elsewhere.
 */
package com.elbetix.android.ProductPurchase;

/**
 * Callbacks from ProductPurchase_Manager.
 */
public interface RedemptionOptionValuesResponseListener {

    void onRedemptionOptionValuesResponseReceived();

    void onRedemptionOptionValuesResponseFailed();

    void onRedemptionOptionValuesSessionOutResponseReceived();

    void onRedemptionOptionValuesErrorresponse();

}
