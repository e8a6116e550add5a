/*
 * Gson fills these fields from the product list reply by matching JSON keys to field names, and
 * the getters return them unchanged; only the ordered quantity has a setter, so it is the one
 * value code can change after parsing.
 */
package com.elbetix.android.ProductPurchase;

import java.util.ArrayList;

/**
 * One product of a franchisee; Prod_Ordered_Qty is what the cart holds.
 */
public class ProductDetails {
    private String Product_Id;
    private String Product_Name;
    private String Product_image;
    /**
     * MRP and Point_Value arrive as strings while Sales_Cost and Business_Value are floats, so
     * callers convert the string ones before any arithmetic.
     */
    private String MRP;
    private Float Sales_Cost;
    private String Point_Value;
    private Float Business_Value;
    private Integer Prod_Stock;
    /**
     * Boxed Integer: a reply without this key leaves it null, not zero.
     */
    private Integer Prod_Ordered_Qty;
    private Float Prod_GV_Redemption;
    private String Kit_Flag;
    private ArrayList<KitDetails> KitDetails;

    public String getProduct_Id() {
        return Product_Id;
    }

    public String getProduct_Name() {
        return Product_Name;
    }

    public String getProduct_image() {
        return Product_image;
    }

    public String getMRP() {
        return MRP;
    }

    public Float getSales_Cost() {
        return Sales_Cost;
    }

    public String getPoint_Value() {
        return Point_Value;
    }

    public Float getBusiness_Value() {
        return Business_Value;
    }

    public Integer getProd_Stock() {
        return Prod_Stock;
    }

    public Integer getProd_Ordered_Qty() {
        return Prod_Ordered_Qty;
    }

    public Float getProd_GV_Redemption() {
        return Prod_GV_Redemption;
    }

    public String getKit_Flag() {
        return Kit_Flag;
    }

    public ArrayList<KitDetails> getKitDetails() {
        return KitDetails;
    }

    public void setProd_Ordered_Qty(Integer prod_Ordered_Qty) {
        Prod_Ordered_Qty = prod_Ordered_Qty;
    }
}
