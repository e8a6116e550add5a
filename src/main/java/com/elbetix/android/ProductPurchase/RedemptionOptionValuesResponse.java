/*
 * Holds four strings of a balance reply; nothing here assigns the private fields, so only
 * reflective filling, as JSON parsing does, sets them, and a key missing from the reply reads as
 * null.
 */
package com.elbetix.android.ProductPurchase;

/**
 * Reply of Prod_Purchase_RedemptionBalance.php: the member's redemption and gift-point balances.
 */
public class RedemptionOptionValuesResponse {
    private String ReasonCode;
    private String Reason;
    private String RedemptionBal;
    private String GiftVoucherBal;

    public String getReasonCode() {
        return ReasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public String getRedemptionBal() {
        return RedemptionBal;
    }

    public String getGiftVoucherBal() {
        return GiftVoucherBal;
    }
}
