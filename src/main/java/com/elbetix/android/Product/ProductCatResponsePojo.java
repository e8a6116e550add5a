/*
 * Result of a category request: the category list, plus a reason and reason code used on failure.
 */
package com.elbetix.android.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductCatResponsePojo {
    /**
     * Starts as an empty list, so the getter returns null only if the setter was given null.
     */
    private List<ProdCatData> ProdCatData = new ArrayList<ProdCatData>();
    /**
     * ProductCatActivity shows this text on failure when it is neither null nor empty.
     */
    private String Reason;

    private Integer ReasonCode;

    public Integer getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(Integer reasonCode) {
        ReasonCode = reasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public List<ProdCatData> getProdCatData() {
        return ProdCatData;
    }

    public void setProdCatData(List<ProdCatData> prodCatData) {
        ProdCatData = prodCatData;
    }
}
