/*
 * Carries the seventeen values of a purchase payment, set once by the constructor in parameter
 * order; the class has no getters.
 */
package com.elbetix.android.ProductPurchase;

/**
 * Body of PaymentPurchaseMade.php. Gson turns the field names into the JSON keys.
 */
public class ProductPaymentMadeRequestPojo {
    String LoginName;
    String SesId;
    String FranId;
    String CodeNo;
    String ModeOfPayment;
    String BillName;
    String DDChequeNo;
    String BankName;
    String StateName;
    /**
     * Date is sent as whatever string is given; nothing here checks its format.
     */
    String Date;
    String Amount;
    String Flag;
    String RedemptionAmt;
    String PayableAmt;
    String DeliveryAddress;
    String ReqFor_IbdId;
    /**
     * OTP travels in the body with the rest, as given.
     */
    String OTP;

    /**
     * Every parameter is a String, so swapped arguments compile and go out under each other's
     * keys; the caller must keep this exact order.
     */
    public ProductPaymentMadeRequestPojo(String loginName, String sesId, String franId, String codeNo, String modeOfPayment, String billName, String dDChequeNo, String bankName, String stateName, String date, String amount, String flag, String redemptionAmt, String payableAmt, String deliveryAddress, String reqFor_IbdId, String oTP) {
        LoginName = loginName;
        SesId = sesId;
        FranId = franId;
        CodeNo = codeNo;
        ModeOfPayment = modeOfPayment;
        BillName = billName;
        DDChequeNo = dDChequeNo;
        BankName = bankName;
        StateName = stateName;
        Date = date;
        Amount = amount;
        Flag = flag;
        RedemptionAmt = redemptionAmt;
        PayableAmt = payableAmt;
        DeliveryAddress = deliveryAddress;
        ReqFor_IbdId = reqFor_IbdId;
        OTP = oTP;
    }
}
