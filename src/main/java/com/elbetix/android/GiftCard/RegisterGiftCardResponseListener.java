package com.elbetix.android.GiftCard;

/**
 * Callbacks from GiftCardManager for the card registration.
 */
public interface RegisterGiftCardResponseListener {

    void onRegisterGiftCardResponseReceived();

    void onRegisterGiftCardResponseFailed();

    void onRegisterGiftCardSessionOutResponseReceived();

    void onRegisterGiftCardErrorresponse();

}
