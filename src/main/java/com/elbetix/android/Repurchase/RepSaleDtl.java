/*
 * One purchase, set by parsing; toString supplies its row text in RepurchaseActivity's list.
 */
package com.elbetix.android.Repurchase;

/**
 * One purchase of the member's history.
 */
public class RepSaleDtl {
    private String BillNo;
    private String BillDate;
    private String FranName;
    private String Amount;

    public String getBillNo() {
        return BillNo;
    }

    public String getBillDate() {
        return BillDate;
    }

    public String getFranName() {
        return FranName;
    }

    public String getAmount() {
        return Amount;
    }

    @Override
    public String toString() {
        // For example, bill 101, date D, shop S and amount 250 give "101  D" on one line and "S
        // Rs. 250" below it; a null field prints as null.
        return BillNo + "  " + BillDate + "\n" + FranName + "  Rs. " + Amount;
    }
}
