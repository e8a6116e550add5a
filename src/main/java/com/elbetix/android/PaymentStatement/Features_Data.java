/*
 * A single row type for the payment statement list that holds both payment fields and
 * binary-calculation fields, with View_Flag marking which group is filled. The public constructor
 * appends a payment row and then one binary row per FSDtls of the template, so each payment is
 * followed directly by its own binary rows. Rows can be written to and read from a Parcel, which
 * moves all 22 string fields in one fixed order.
 */
package com.elbetix.android.PaymentStatement;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

class Features_Data implements Parcelable {

    /**
     * Neither building constructor sets this flag. It is changed only by its setter or restored
     * from a Parcel.
     */
    private String ClickEvt_Flag;
    /**
     * "I" for a payment row, "B" for a binary row. The adapter treats any value other than "I" as
     * binary.
     */
    private String View_Flag;

    private String SrNo1;

    private String bank;

    private String chkno;

    private String chkDate;

    private String Amount;

    private String TDS;

    private String Sc;

    private String ProdDed;

    private String chkamt;

    private String SrNo2;

    private String CalDate;

    private String codeno;

    private String PaidLPt;

    private String PaidRPt;

    private String RatioPaidLPt;

    private String RatioPaidRPt;

    private String Amt;

    private String BLCf;

    private String BRCf;

    private String Sets;

    /**
     * Appends to features_data a payment row made from template, then one binary row for each of
     * its binary calculations.
     */
    public Features_Data(PaymentStatementDetails template, ArrayList<Features_Data> features_data) {
        View_Flag = "I";
        SrNo1 = template.getSrNo1();
        bank = template.getbank();
        chkno = template.getchkno();
        chkDate = template.getchkDate();
        Amount = template.getAmount();
        TDS = template.getTDS();
        Sc = template.getSc();
        ProdDed = template.getProdDed();
        chkamt = template.getchkamt();
        // The payment row is added before the loop, so it comes ahead of its binary rows. For
        // example, a template with two FSDtls adds three rows: I, B, B.
        features_data.add(this);
        // With a null binary list only the payment row is added, and an empty list adds nothing
        // more.
        if (template.getFSDtls() != null) {
            for (FSDtls binary : template.getFSDtls()) {
                features_data.add(new Features_Data(binary));
            }
        }
    }

    /**
     * Private, so binary rows are made only through the public constructor. Payment fields stay
     * null on these rows.
     */
    private Features_Data(FSDtls binary) {
        View_Flag = "B";
        SrNo2 = binary.getSrNo2();
        CalDate = binary.getCalDate();
        codeno = binary.getCodeno();
        PaidLPt = binary.getPaidLPt();
        PaidRPt = binary.getPaidRPt();
        RatioPaidLPt = binary.getRatioPaidLPt();
        RatioPaidRPt = binary.getRatioPaidRPt();
        Amt = binary.getAmt();
        BLCf = binary.getBLCf();
        BRCf = binary.getBRCf();
        Sets = binary.getSets();
    }

    public String getView_Flag() {
        return View_Flag;
    }

    public void setView_Flag(String view_Flag) {
        View_Flag = view_Flag;
    }

    public String getClickEvt_Flag() {
        return ClickEvt_Flag;
    }

    public void setClickEvt_Flag(String clickEvt_Flag) {
        this.ClickEvt_Flag = clickEvt_Flag;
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

    public String getCodeno() {
        return codeno;
    }

    public void setCodeno(String codeno) {
        this.codeno = codeno;
    }

    public String getPaidLPt ()
    {
        return PaidLPt;
    }

    public void setPaidLPt (String PaidLPt)
    {
        this.PaidLPt = PaidLPt;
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

    public String getRatioPaidRPt ()
    {
        return RatioPaidRPt;
    }

    public void setRatioPaidRPt (String RatioPaidRPt)
    {
        this.RatioPaidRPt = RatioPaidRPt;
    }

    public String getAmt ()
    {
        return Amt;
    }

    public void setAmt (String Amt)
    {
        this.Amt = Amt;
    }

    public String getBLCf ()
    {
        return BLCf;
    }

    public void setBLCf (String BLCf)
    {
        this.BLCf = BLCf;
    }

    public String getBRCf ()
    {
        return BRCf;
    }

    public void setBRCf (String BRCf)
    {
        this.BRCf = BRCf;
    }

    public String getSets ()
    {
        return Sets;
    }

    public void setSets (String Sets)
    {
        this.Sets = Sets;
    }


    public String getSrNo1 () {
        return SrNo1;
    }

    public void setSrNo1 (String SrNo1)
    {
        this.SrNo1 = SrNo1;
    }

    public String getBank () {
        return bank;
    }

    public void setBank (String bank)
    {
        this.bank = bank;
    }

    public String getChkno () {
        return chkno;
    }

    public void setChkno (String chkno)
    {
        this.chkno = chkno;
    }

    public String getChkDate () {
        return chkDate;
    }

    public void setChkDate (String chkDate)
    {
        this.chkDate = chkDate;
    }

    public String getAmount () {
        return Amount;
    }

    public void setAmount (String Amount)
    {
        this.Amount = Amount;
    }

    public String getTDS () {
        return TDS;
    }

    public void setTDS (String TDS)
    {
        this.TDS = TDS;
    }

    public String getSc () {
        return Sc;
    }

    public void setSc (String Sc)
    {
        this.Sc = Sc;
    }

    public String getProdDed () {
        return ProdDed;
    }

    public void setProdDed (String ProdDed)
    {
        this.ProdDed= ProdDed;
    }

    public String getChkamt () {
        return chkamt;
    }

    public void setChkamt (String chkamt)
    {
        this.chkamt = chkamt;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel is read back by position, so this write order must match the read order in
        // Features_Data(Parcel) exactly. Adding a field means adding it in the same place in both.
        dest.writeString(ClickEvt_Flag);
        dest.writeString(View_Flag);
        dest.writeString(SrNo1);
        dest.writeString(bank);
        dest.writeString(chkno);
        dest.writeString(chkDate);
        dest.writeString(Amount);
        dest.writeString(TDS);
        dest.writeString(Sc);
        dest.writeString(ProdDed);
        dest.writeString(chkamt);
        dest.writeString(SrNo2);
        dest.writeString(CalDate);
        dest.writeString(codeno);
        dest.writeString(PaidLPt);
        dest.writeString(PaidRPt);
        dest.writeString(RatioPaidLPt);
        dest.writeString(RatioPaidRPt);
        dest.writeString(Amt);
        dest.writeString(BLCf);
        dest.writeString(BRCf);
        dest.writeString(Sets);
    }

    /**
     * Reads the 22 strings in the order writeToParcel wrote them. Any change in order moves values
     * into the wrong fields without any error.
     */
    protected Features_Data(Parcel in) {
        ClickEvt_Flag =in.readString();
        View_Flag =in.readString();
        SrNo1 =in.readString();
        bank = in.readString();
        chkno = in.readString();
        chkDate = in.readString();
        Amount = in.readString();
        TDS = in.readString();
        Sc = in.readString();
        ProdDed = in.readString();
        chkamt = in.readString();
        SrNo2 = in.readString();
        CalDate = in.readString();
        codeno = in.readString();
        PaidLPt = in.readString();
        PaidRPt = in.readString();
        RatioPaidLPt = in.readString();
        RatioPaidRPt = in.readString();
        Amt = in.readString();
        BLCf = in.readString();
        BRCf = in.readString();
        Sets = in.readString();
    }

    /**
     * Parcelable requires CREATOR: createFromParcel rebuilds one row, and newArray makes an empty
     * typed array of the given size.
     */
    public static final Creator<Features_Data> CREATOR = new Creator<Features_Data>() {
        @Override
        public Features_Data createFromParcel(Parcel in) {
            return new Features_Data(in);
        }

        @Override
        public Features_Data[] newArray(int size) {
            return new Features_Data[size];
        }
    };
}
