/*
 * Gson fills the reason code, the reason text and the list of payments from the reply keys of the
 * same names. A key missing from the JSON leaves its field null.
 */
package com.elbetix.android.PaymentStatement;

import java.util.List;

/**
 * Reply of PlanDtls.php.
 */
public class PayStatementResponsePojo {
    private String ReasonCode;
    private String Reason;
    private List<PaymentStatementDetails> PaymentStatement;

    public String getReasonCode() {
        return ReasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public List<PaymentStatementDetails> getPaymentStatement() {
        return PaymentStatement;
    }
}
