/*
 * Only a reason code and text; ProfileManager picks the callback from the code.
 */
package com.elbetix.android.UpdateProfile;

/**
 * Reply of Edited.php and UploadKYCImages.php.
 */
public class EditProResponsePojo {
    private String ReasonCode;
    private String Reason;

    public String getReasonCode() {
        return ReasonCode;
    }

    public String getReason() {
        return Reason;
    }
}
