/*
 * Adapts a list of InvDtl lines for a list view, filling two text views per row from each line's
 * fields.
 */
package com.elbetix.android.Inovice;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elbetix.android.R;

import java.util.List;

/**
 * One row per invoice line: the product, then its quantity, prices and taxes.
 */
public class InoviceDetailsAdapter extends ArrayAdapter<InvDtl> {

    public InoviceDetailsAdapter(Context context, List<InvDtl> lines) {
        super(context, R.layout.invoice_row, lines);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Reuses the recycled row when one is given; otherwise it inflates a new row without
        // attaching it, because the list view attaches it.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.invoice_row, parent, false);
        // The line is not null-checked. For SrNo 1, ProdName Soap, ProductId P01 and HSN_Code
        // 3401, the name reads "1. Soap (P01, HSN 3401)". The values text has three lines:
        // quantity times sale price, MRP and discount on the first, the four GST parts as percent
        // and amount on the second, and tax with the total on the third.
        InvDtl line = getItem(position);
        ((TextView) row.findViewById(R.id.invoice_row_name)).setText(line.SrNo + ". " + line.ProdName + " (" + line.ProductId + ", HSN " + line.HSN_Code + ")");
        ((TextView) row.findViewById(R.id.invoice_row_values)).setText("Qty " + line.Qty + " x " + line.SalePrice + "  MRP " + line.MRP
                + "  Disc. " + line.DiscValue + "\nCGST " + line.CGSTPer + "% " + line.CGSTValue + "  SGST " + line.SGSTPer + "% " + line.SGSTValue
                + "  UTGST " + line.UTGSTPer + "% " + line.UTGSTValue + "  IGST " + line.IGSTPer + "% " + line.IGSTValue
                + "\nTax " + line.VatPer + "% " + line.VatValue + "  Total " + line.VatAddedValue);
        return row;
    }
}
