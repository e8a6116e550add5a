/*
 * Results of the profile photo request, as DisplayImageManager reports them.
 */
package com.elbetix.android.DrawerPhotoImage;

public interface DisplayImageResponseListener
{
    void onDisplayImageResponseReceived();

    void onDisplayImageResponseFailed();

    void onDisplayImageErrorresponse();
}
