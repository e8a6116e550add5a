package com.elbetix.android.GiftCard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.elbetix.android.PlainScreenActivity;
import com.elbetix.android.R;
import com.elbetix.android.Utils.Utility;

/**
 * Asks for the gift card number, then opens its registration form, which checks it with the
 * server. It stays open under the form, which closes it once the card is registered.
 */
public class ChkRegistrationGiftCardActivity extends PlainScreenActivity {

    private static ChkRegistrationGiftCardActivity mInstance;

    public ChkRegistrationGiftCardActivity() {
        super("Register Gift Card", R.layout.activity_chk_giftcard);
    }

    public static ChkRegistrationGiftCardActivity getInstance() {
        return mInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;
        final EditText cardNo = (EditText) findViewById(R.id.giftcard_no_edittext);
        findViewById(R.id.giftcard_check_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String card = cardNo.getText().toString().trim();
                if (!Utility.AlphaNumeric_Text_Check(card, 1, 20)) {
                    Utility.showMessage(ChkRegistrationGiftCardActivity.this, "Enter the Gift Card No.!");
                    return;
                }
                startActivity(new Intent(ChkRegistrationGiftCardActivity.this, Register_giftcard_Activity.class).putExtra("giftcardvalue", card));
            }
        });
    }
}
