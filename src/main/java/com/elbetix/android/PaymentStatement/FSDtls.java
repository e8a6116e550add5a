/*
 * Carries one binary-calculation record as eleven plain strings, with a getter and setter for each
 * field. No value is parsed or checked. Features_Data's private constructor copies every field
 * into a list row with flag "B".
 */
package com.elbetix.android.PaymentStatement;

public class FSDtls {
	private String Amt;

	private String SrNo2;

	private String CalDate;

	private String PaidRPt;

	private String RatioPaidLPt;

	private String BRCf;

	private String BLCf;

	private String Sets;

	private String PaidLPt;
	/**
	 * Copied into Features_Data through getCodeno and shown in the binary_codeno view.
	 */
	private String codeno;

	private String RatioPaidRPt;

	public String getAmt ()
	{
		return Amt;
	}

	public void setAmt (String Amt)
	{
		this.Amt = Amt;
	}

	public String getSrNo2 ()
	{
		return SrNo2;
	}

	public void setSrNo2 (String SrNo2)
	{
		this.SrNo2 = SrNo2;
	}

	public String getCalDate ()
	{
		return CalDate;
	}

	public void setCalDate (String CalDate)
	{
		this.CalDate = CalDate;
	}

	public String getPaidRPt ()
	{
		return PaidRPt;
	}

	public void setPaidRPt (String PaidRPt)
	{
		this.PaidRPt = PaidRPt;
	}

	public String getRatioPaidLPt ()
	{
		return RatioPaidLPt;
	}

	public void setRatioPaidLPt (String RatioPaidLPt)
	{
		this.RatioPaidLPt = RatioPaidLPt;
	}

	public String getBRCf ()
	{
		return BRCf;
	}

	public void setBRCf (String BRCf)
	{
		this.BRCf = BRCf;
	}

	public String getBLCf ()
	{
		return BLCf;
	}

	public void setBLCf (String BLCf)
	{
		this.BLCf = BLCf;
	}

	public String getSets ()
	{
		return Sets;
	}

	public void setSets (String Sets)
	{
		this.Sets = Sets;
	}

	public String getPaidLPt ()
	{
		return PaidLPt;
	}

	public void setPaidLPt (String PaidLPt)
	{
		this.PaidLPt = PaidLPt;
	}

	public String getCodeno() {
		return codeno;
	}

	public void setCodeno(String codeno) {
		this.codeno = codeno;
	}

	public String getRatioPaidRPt ()
	{
		return RatioPaidRPt;
	}

	public void setRatioPaidRPt (String RatioPaidRPt)
	{
		this.RatioPaidRPt = RatioPaidRPt;
	}

	@Override
	public String toString()
	{
		// Lists every field as "name = value" inside "ClassPojo [...]". String concatenation
		// prints unset fields as the text "null".
		return "ClassPojo [Amt = "+Amt+", SrNo2 = "+SrNo2+", CalDate = "+CalDate+", PaidRPt = "+PaidRPt+", RatioPaidLPt = "+RatioPaidLPt+", BRCf = "+BRCf+", BLCf = "+BLCf+", Sets = "+Sets+", PaidLPt = "+PaidLPt+", codeno = "+codeno +", RatioPaidRPt = "+RatioPaidRPt+"]";
	}
}
