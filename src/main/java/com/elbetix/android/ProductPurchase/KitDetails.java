/*
 * One item of a product kit: a referenced product id, its name, and its paid and free quantities.
 * All four are kept as strings, and KitDtlsAdapter writes them straight into text views without
 * parsing, so any text the source supplies shows as is.
 */
package com.elbetix.android.ProductPurchase;

class KitDetails {
	
	    private String Ref_Prod_Id;
	  
	    private String Paid_Qty;
	  
	    private String Free_Qty;
	  
	    private String kitProd_Name;

	    public String getRef_Prod_Id() {
	        return Ref_Prod_Id;
	    }

	    public void setRef_Prod_Id(String refProdId) {
	        this.Ref_Prod_Id = refProdId;
	   }
	    
	    public String getPaid_Qty() {
	        return Paid_Qty;
	    }

	    public void setPaid_Qty(String paidQty) {
	        this.Paid_Qty = paidQty;
	   }
	    
	    public String getFree_Qty() {
	        return Free_Qty;
	    }

	    public void setFree_Qty(String freeQty) {
	        this.Free_Qty = freeQty;
	   }
	    
	    public String getKitProd_Name() {
	        return kitProd_Name;
	    }

	    public void setKitProd_Name(String kitProd_Name) {
	        this.kitProd_Name = kitProd_Name;
	   }

	  }
