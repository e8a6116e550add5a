package com.elbetix.android.GiftCard;

/**
 * Callbacks from GiftCardManager for the card check.
 */
public interface ChkGiftCardResponseListener {

    void onChkGiftCardResponseReceived();

    void onChkGiftCardResponseFailed();

    void onChkGiftCardSessionOutResponseReceived();

    void onChkGiftCardErrorresponse();

}
