/*
 * Gson fills every field directly from the JSON key of the same name. Amounts, cheque details and
 * dates all stay as text, and FSDtls holds a nested list of FSDtls entries. PayStatementActivity
 * hands each object of this kind to Features_Data.
 */
package com.elbetix.android.PaymentStatement;

import java.util.List;

/**
 * One payment of PlanDtls.php, with the binary calculations it pays.
 */
public class PaymentStatementDetails {
    private String SrNo1;
    private String bank;
    private String chkno;
    private String chkDate;
    private String Amount;
    private String TDS;
    private String Sc;
    private String ProdDed;
    private String chkamt;
    private List<FSDtls> FSDtls;

    public String getSrNo1() {
        return SrNo1;
    }

    /**
     * Gson binds by field name, so lowercase getter names such as getbank have no effect on
     * parsing.
     */
    public String getbank() {
        return bank;
    }

    public String getchkno() {
        return chkno;
    }

    public String getchkDate() {
        return chkDate;
    }

    public String getAmount() {
        return Amount;
    }

    public String getTDS() {
        return TDS;
    }

    public String getSc() {
        return Sc;
    }

    public String getProdDed() {
        return ProdDed;
    }

    public String getchkamt() {
        return chkamt;
    }

    public List<FSDtls> getFSDtls() {
        return FSDtls;
    }
}
