package com.elbetix.android.GiftCard;

import java.util.List;

/**
 * Reply of Chk_GiftCard_No.php: whether the card can be registered, and the states.
 */
public class ChkGiftCardResponsePojo {
    private String ReasonCode;
    private String Reason;
    private List<State> State;

    public String getReasonCode() {
        return ReasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public List<State> getState() {
        return State;
    }
}
