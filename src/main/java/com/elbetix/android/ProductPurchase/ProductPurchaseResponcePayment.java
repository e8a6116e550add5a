/*
 * Gson fills every field from the reply by name, and nothing sets them afterwards;
 * ProductPurchase_Manager routes on ReasonCode before any screen reads the rest.
 */
package com.elbetix.android.ProductPurchase;

import com.elbetix.android.GiftCard.State;
import java.util.List;

/**
 * Reply of PaymentPurchase.php: the totals of the stored cart, where to pay, and the states.
 */
public class ProductPurchaseResponcePayment {
    private String ReasonCode;
    private String Reason;
    /**
     * The three amounts stay strings as received, and this class computes nothing from them, so
     * callers parse each one.
     */
    private String Amount;
    private String Tot_Redemption_Amt;
    private String Actual_Paid_Amt;
    private String IBDName;
    private String FranName;
    /**
     * Bank details for the payment, kept as plain strings; any of them is null when the reply
     * omits its key.
     */
    private String FBankAcType;
    private String FBankAcNo;
    private String FBankName;
    private String FBankIFSC;
    private String FBankBranch;
    /**
     * Same State type as the first screen's state list.
     */
    private List<State> States;

    public String getReasonCode() {
        return ReasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public String getAmount() {
        return Amount;
    }

    public String getTot_Redemption_Amt() {
        return Tot_Redemption_Amt;
    }

    public String getActual_Paid_Amt() {
        return Actual_Paid_Amt;
    }

    public String getIBDName() {
        return IBDName;
    }

    public String getFranName() {
        return FranName;
    }

    public String getFBankAcType() {
        return FBankAcType;
    }

    public String getFBankAcNo() {
        return FBankAcNo;
    }

    public String getFBankName() {
        return FBankName;
    }

    public String getFBankIFSC() {
        return FBankIFSC;
    }

    public String getFBankBranch() {
        return FBankBranch;
    }

    public List<State> getStates() {
        return States;
    }
}
