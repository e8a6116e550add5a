/*
 * Holds a reason code and a reason text as received, with plain accessors. LoginActivity reads
 * getReason() and shows it, or shows a fallback message when a failure arrives with a null reason.
 */
package com.elbetix.android.Login;

public class ForgetResponsePojo
{
    private String ReasonCode;

    private String Reason;

    public String getReasonCode ()
    {
        return ReasonCode;
    }

    public void setReasonCode (String ReasonCode)
    {
        this.ReasonCode = ReasonCode;
    }

    public String getReason ()
    {
        return Reason;
    }

    public void setReason (String Reason)
    {
        this.Reason = Reason;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [ReasonCode = "+ReasonCode+", Reason = "+Reason+"]";
    }
}
