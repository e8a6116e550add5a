/*
 * Checks the purchase history list, the invoice it leads to and the payment statement against
 * fixed replies from the server. Each test logs in first through LoginHomeTest.login, then builds
 * its screen and waits for the reply to fill the screen before asserting, because the data arrives
 * after setup returns.
 */
package com.elbetix.android;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elbetix.android.Inovice.InoviceActivity;
import com.elbetix.android.Inovice.InvoiceDetailsActivity;
import com.elbetix.android.PaymentStatement.PayStatementActivity;
import com.elbetix.android.Repurchase.RepurchaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Purchase history, its invoices, and the payment statement. */
public class HistoryTest extends ServerTest {

    @Test
    public void historyListsThePurchasesAndOpensAnInvoice() throws Exception {
        LoginHomeTest.login("IBD10001", "secret12");
        final RepurchaseActivity history = Robolectric.buildActivity(RepurchaseActivity.class).setup().get();
        final ListView list = (ListView) history.findViewById(R.id.list_view);
        // The adapter is set only once the reply has been handled, so this wait also covers the
        // network round trip.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // The row text comes from the item's toString, so changing the format of that method
        // breaks this check.
        assertEquals("B1001  2026-11-20\nPune Health Store  Rs. 800.00", list.getAdapter().getItem(0).toString());
        // A null view is enough here, because the click handler only needs the position.
        list.performItemClick(null, 0, 0);
        // getNextStartedActivity removes the intent it returns, so a second call would not see
        // this one again.
        Intent invoice = Shadows.shadowOf(history).getNextStartedActivity();
        assertEquals(InoviceActivity.class.getName(), invoice.getComponent().getClassName());
        assertEquals("B1001", invoice.getStringExtra("BillNo"));
    }

    @Test
    public void invoiceListsItsLinesWithTheirTaxes() throws Exception {
        LoginHomeTest.login("IBD10001", "secret12");
        final InoviceActivity loader = Robolectric.buildActivity(InoviceActivity.class, new Intent().putExtra("BillNo", "B1001")).setup().get();
        // InoviceActivity loads the bill, starts the details screen and finishes itself, so
        // waiting for it to finish means the details screen has been started.
        waitFor(loader::isFinishing);
        InvoiceDetailsActivity details = next(loader, InvoiceDetailsActivity.class);
        ListView lines = (ListView) details.findViewById(R.id.invoice_list);
        assertEquals(1, lines.getAdapter().getCount());
        // Passing null as convertView makes the adapter inflate a new row, which can then be read
        // without any layout.
        View row = lines.getAdapter().getView(0, null, lines);
        assertEquals("1. Herbal Tonic (P11, HSN 3004)", ((TextView) row.findViewById(R.id.invoice_row_name)).getText().toString());
        String values = ((TextView) row.findViewById(R.id.invoice_row_values)).getText().toString();
        assertTrue(values, values.startsWith("Qty 2 x 400.00  MRP 450"));
        // The 61.02 figure is 800 × 9 / 118, which is the 9 percent share when the 800 total
        // already includes 18 percent tax.
        assertTrue(values, values.contains("CGST 9% 61.02  SGST 9% 61.02"));
        assertTrue(values, values.endsWith("Total 800.00"));
    }

    @Test
    public void statementShowsEachPaymentWithItsBinaryRows() throws Exception {
        LoginHomeTest.login("IBD10001", "secret12");
        final PayStatementActivity statement = Robolectric.buildActivity(PayStatementActivity.class).setup().get();
        final RecyclerView rows = (RecyclerView) statement.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter() != null);
        // The three items mix the two row types: position 0 is a payment row and position 2 is a
        // binary row.
        assertEquals(3, rows.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the list is made 4000 pixels tall so that all three rows get bound.
        layOut(rows, 480, 4000);
        View payment = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("CHQ5501", ((TextView) payment.findViewById(R.id.icd_checkno)).getText().toString());
        assertEquals("2000", ((TextView) payment.findViewById(R.id.icd_amount)).getText().toString());
        View binary = rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("1002", ((TextView) binary.findViewById(R.id.binary_codeno)).getText().toString());
        assertEquals("800", ((TextView) binary.findViewById(R.id.binary_amount)).getText().toString());
    }
}
