/*
 * One shape serves four replies. Gson fills the code, the reason and whichever list key that reply
 * carries, and the lists a reply lacks stay null. Each list field shares its name with its element
 * type. In a position such as List<State> the name is read as the type, so the field State does
 * not clash with the imported GiftCard class.
 */
package com.elbetix.android.ProductPurchase;

import com.elbetix.android.GiftCard.State;
import java.util.List;

/**
 * Reply of FranStateShow.php, FranDistrictShow.php, FranNameShow.php and AllCode.php; each fills its own list.
 */
public class FranChooseResponsePojo {
    private String ReasonCode;
    private String Reason;
    private List<State> State;
    private List<District1> District1;
    private List<Fran_Id> Fran_Id;
    private List<Allcode> Allcode;

    public String getReasonCode() {
        return ReasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public List<State> getState() {
        return State;
    }

    public List<District1> getDistrict1() {
        return District1;
    }

    public List<Fran_Id> getFran_Id() {
        return Fran_Id;
    }

    public List<Allcode> getAllcode() {
        return Allcode;
    }
}
