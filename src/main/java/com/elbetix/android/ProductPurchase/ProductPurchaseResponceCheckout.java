/*
 * Gson fills both fields; ProductPurchase_Manager routes on ReasonCode: "1" success, "2" session
 * out, else failure.
 */
package com.elbetix.android.ProductPurchase;

/**
 * Reply of ProductCheckout.php.
 */
public class ProductPurchaseResponceCheckout {
    private String ReasonCode;
    private String Reason;

    public String getReasonCode() {
        return ReasonCode;
    }

    public String getReason() {
        return Reason;
    }
}
