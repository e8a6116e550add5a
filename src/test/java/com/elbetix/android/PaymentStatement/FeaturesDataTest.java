/*
 * Checks that Features_Data flattens each payment into rows appended to a shared list: one "I" row
 * for the payment itself, then one "B" row per entry of its FSDtls array.
 */
package com.elbetix.android.PaymentStatement;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/** The flattening of a payment into its statement rows. */
public class FeaturesDataTest {

    @Test
    public void paymentRowComesFirstThenOneBinaryRowPerCalculation() {
        PaymentStatementDetails payment = new Gson().fromJson("{\"SrNo1\":\"7\",\"chkno\":\"C1\",\"Amount\":\"900\",\"FSDtls\":["
                + "{\"SrNo2\":\"1\",\"Amt\":\"500\"},{\"SrNo2\":\"2\",\"Amt\":\"400\"}]}", PaymentStatementDetails.class);
        ArrayList<Features_Data> rows = new ArrayList<Features_Data>();
        // The constructor appends to rows instead of returning them, so both payments land in one
        // list: I, B, B from the first.
        new Features_Data(payment, rows);
        // A payment without FSDtls adds only its own "I" row, making four rows in all.
        new Features_Data(new Gson().fromJson("{\"SrNo1\":\"8\"}", PaymentStatementDetails.class), rows);
        assertEquals(4, rows.size());
        assertEquals("I", rows.get(0).getView_Flag());
        assertEquals("C1", rows.get(0).getChkno());
        assertEquals("900", rows.get(0).getAmount());
        assertEquals("B", rows.get(2).getView_Flag());
        assertEquals("2", rows.get(2).getSrNo2());
        assertEquals("400", rows.get(2).getAmt());
        assertEquals("I", rows.get(3).getView_Flag());
        assertEquals("8", rows.get(3).getSrNo1());
    }
}
