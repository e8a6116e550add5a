/*
 * Reply to the profile photo request, filled by Gson; DisplayImageManager checks whether
 * ReasonCode equals "1".
 */
package com.elbetix.android.DrawerPhotoImage;

public class DisplayImageResponsePojo
{
    private String ReasonCode;
    private String ProfilePhoto;

    public String getProfilePhoto()
    {
        return ProfilePhoto;
    }

    public void setProfilePhoto(String profilePhoto)
    {
        ProfilePhoto = profilePhoto;
    }

    public String getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(String reasonCode) {
        ReasonCode = reasonCode;
    }
}
