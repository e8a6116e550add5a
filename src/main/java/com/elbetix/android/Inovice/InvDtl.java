/*
 * Holds the 19 values of one invoice detail line, all kept as Strings. It does no parsing,
 * rounding or arithmetic, so whatever text it receives comes back unchanged, and any numeric use
 * must parse these values first. Each field is public and also has a plain getter and setter, so
 * direct field writes and setter calls change the same storage.
 */
package com.elbetix.android.Inovice;

/**
 * Declared without public, so only classes in this package can name this type.
 */
class InvDtl
{
    /**
     * No constructor fills the fields, so each starts as null and a getter called before its
     * setter returns null.
     */
    public String HSN_Code;

    /**
     * Each ...Value field has a matching ...Per field. The two are stored independently, and
     * nothing here keeps them consistent with each other or with the prices below.
     */
    public String SGSTValue;

    public String SGSTPer;

    public String CGSTValue;

    public String CGSTPer;

    public String UTGSTValue;

    public String UTGSTPer;

    public String IGSTValue;

    public String IGSTPer;

    /**
     * Qty is text too, so a value such as "2.5" or an empty string is kept as given. A caller that
     * multiplies by it must parse it and handle a parse failure.
     */
    public String Qty;

    public String VatValue;

    public String DiscValue;

    public String ProdName;

    public String VatPer;

    public String SalePrice;

    public String VatAddedValue;

    public String MRP;

    public String SrNo;

    public String ProductId;

    /**
     * The getters and setters below do no validation or conversion, so setting null simply stores
     * null.
     */
    public String getHSN_Code ()
    {
        return HSN_Code;
    }

    public void setHSN_Code (String HSN_Code)
    {
        this.HSN_Code = HSN_Code;
    }

    public String getSGSTValue ()
    {
        return SGSTValue;
    }

    public void setSGSTValue (String SGSTValue)
    {
        this.SGSTValue = SGSTValue;
    }

    public String getSGSTPer ()
    {
        return SGSTPer;
    }

    public void setSGSTPer (String SGSTPer)
    {
        this.SGSTPer = SGSTPer;
    }

    public String getCGSTValue ()
    {
        return CGSTValue;
    }

    public void setCGSTValue (String CGSTValue)
    {
        this.CGSTValue = CGSTValue;
    }

    public String getCGSTPer ()
    {
        return CGSTPer;
    }

    public void setCGSTPer (String CGSTPer)
    {
        this.CGSTPer = CGSTPer;
    }

    public String getUTGSTValue ()
    {
        return UTGSTValue;
    }

    public void setUTGSTValue (String UTGSTValue)
    {
        this.UTGSTValue = UTGSTValue;
    }

    public String getUTGSTPer ()
    {
        return UTGSTPer;
    }

    public void setUTGSTPer (String UTGSTPer)
    {
        this.UTGSTPer = UTGSTPer;
    }

    public String getIGSTValue ()
    {
        return IGSTValue;
    }

    public void setIGSTValue (String IGSTValue)
    {
        this.IGSTValue = IGSTValue;
    }

    public String getIGSTPer ()
    {
        return IGSTPer;
    }

    public void setIGSTPer (String IGSTPer)
    {
        this.IGSTPer = IGSTPer;
    }

    public String getQty ()
    {
        return Qty;
    }

    public void setQty (String Qty)
    {
        this.Qty = Qty;
    }

    public String getVatValue ()
    {
        return VatValue;
    }

    public void setVatValue (String VatValue)
    {
        this.VatValue = VatValue;
    }

    public String getDiscValue ()
    {
        return DiscValue;
    }

    public void setDiscValue (String DiscValue)
    {
        this.DiscValue = DiscValue;
    }

    public String getProdName ()
    {
        return ProdName;
    }

    public void setProdName (String ProdName)
    {
        this.ProdName = ProdName;
    }

    public String getVatPer ()
    {
        return VatPer;
    }

    public void setVatPer (String VatPer)
    {
        this.VatPer = VatPer;
    }

    public String getSalePrice ()
    {
        return SalePrice;
    }

    public void setSalePrice (String SalePrice)
    {
        this.SalePrice = SalePrice;
    }

    public String getVatAddedValue ()
    {
        return VatAddedValue;
    }

    public void setVatAddedValue (String VatAddedValue)
    {
        this.VatAddedValue = VatAddedValue;
    }

    public String getMRP ()
    {
        return MRP;
    }

    public void setMRP (String MRP)
    {
        this.MRP = MRP;
    }

    public String getSrNo ()
    {
        return SrNo;
    }

    public void setSrNo (String SrNo)
    {
        this.SrNo = SrNo;
    }

    public String getProductId ()
    {
        return ProductId;
    }

    public void setProductId (String ProductId)
    {
        this.ProductId = ProductId;
    }


}
