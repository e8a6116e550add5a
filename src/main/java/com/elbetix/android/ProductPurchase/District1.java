/*
 * Plain holder for a single district name string, read and written through its two accessors.
 */
package com.elbetix.android.ProductPurchase;

 class District1 {
	
	    private String Dist_Name;
	 
	  public String getDist_Name() {
		        return Dist_Name;
		    }

		    public void setDist_Name(String distName) {
		        this.Dist_Name = distName;
		   }
}
