/*
 * Filled by Gson field by field from the invoice reply. The header fields, amounts included, are
 * kept as Strings exactly as sent. InvDtls is null when the reply has no line list, so a reader
 * must check it before handing it to an adapter.
 */
package com.elbetix.android.Inovice;

import java.util.ArrayList;

/**
 * Reply of MemVatInv.php: one invoice and its lines.
 */
public class InoviceResponsePojo {
    private String ReasonCode;
    private String Reason;
    private String BillNo;
    private String BillDate;
    private String FranName;
    private String TotalAmount;
    private ArrayList<InvDtl> InvDtls;

    public String getReasonCode() {
        return ReasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public String getBillNo() {
        return BillNo;
    }

    public String getBillDate() {
        return BillDate;
    }

    public String getFranName() {
        return FranName;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public ArrayList<InvDtl> getInvDtls() {
        return InvDtls;
    }
}
