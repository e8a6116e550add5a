/*
 * Holds one nullable Integer code number through a plain getter and setter.
 */
package com.elbetix.android.ProductPurchase;

public class Allcode {
	   private Integer CodeNo;

	    public Integer getCodeNo() {
	        return CodeNo;
	    }

	    public void setCodeNo(Integer codeNo) {
	        this.CodeNo = codeNo;
	   }
}
