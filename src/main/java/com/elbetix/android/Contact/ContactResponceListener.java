/*
 * ContactManager calls one of these methods for each outcome of a contact request, including
 * transport failure.
 */
package com.elbetix.android.Contact;

/**
 * Callbacks from ContactManager.
 */
public interface ContactResponceListener {

    void onContactResponseReceived();

    void onContactResponseFailed();

    void onContactSessionOutResponseReceived();

    void onConatctErrorresponse();

}
