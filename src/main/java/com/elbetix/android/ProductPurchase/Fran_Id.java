/*
 * Pairs a franchisee id with a franchisee name, both strings with plain accessors and no checks,
 * so either may be null until set.
 */
package com.elbetix.android.ProductPurchase;

class Fran_Id {

	    private String FranchiseeId;
	 
	    private String FranchiseeName;

	    public String getFranchiseeId() {
	        return FranchiseeId;
	    }

	    public void setFranchiseeId(String franchiseeId) {
	        this.FranchiseeId = franchiseeId;
	   }

	    public String getFranchiseeName() {
	        return FranchiseeName;
	    }

	    public void setFranchiseeName(String franchiseeName) {
	        this.FranchiseeName = franchiseeName;
	   }
}
