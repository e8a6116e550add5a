/*
 * Parsed purchase-history reply: reason code and text plus the purchases; a reply with no
 * RepSaleDtls key leaves the list null.
 */
package com.elbetix.android.Repurchase;

import java.util.List;

/**
 * Reply of RepSaleDtls.php: the member's purchases.
 */
public class RepurchaseResponsePojo {
    private String ReasonCode;
    private String Reason;
    private List<RepSaleDtl> RepSaleDtls;

    public String getReasonCode() {
        return ReasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public List<RepSaleDtl> getRepSaleDtls() {
        return RepSaleDtls;
    }
}
