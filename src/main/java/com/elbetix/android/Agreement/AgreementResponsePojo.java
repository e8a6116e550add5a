/*
 * Holds the reason code and reason Gson reads from an agreement reply; a missing ReasonCode key
 * leaves null, which AgreementManager treats as failure.
 */
package com.elbetix.android.Agreement;

public class AgreementResponsePojo
{
    private String ReasonCode;
    private String Reason;

    public String getReasonCode()
    {
        return ReasonCode;
    }

    public void setReasonCode(String reasonCode)
    {
        ReasonCode = reasonCode;
    }

    public String getReason()
    {
        return Reason;
    }

    public void setReason(String reason)
    {
        Reason = reason;
    }

}
