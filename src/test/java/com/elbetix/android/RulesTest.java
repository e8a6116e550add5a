/*
 * Checks rules that screens and managers depend on, with Robolectric giving a context and no
 * server running. The Utility text checks take a value with a minimum and maximum length and also
 * limit the characters allowed. AppPreference values persist across instances under separate keys.
 * AppController.serverUrl rewrites a URL to the base set in a system property, and SquareLayout
 * sizes itself to its smaller side. The Logout and Product managers, reached as singletons, turn a
 * reply's ReasonCode into one listener call.
 */
package com.elbetix.android;

import android.view.View;
import android.widget.LinearLayout;

import com.elbetix.android.Logout.LogoutManager;
import com.elbetix.android.Logout.LogoutResponseListener;
import com.elbetix.android.Network.NetworkManager.RequestType;
import com.elbetix.android.Product.ProductCatResponseListener;
import com.elbetix.android.Product.ProductManager;
import com.elbetix.android.Utils.AppController;
import com.elbetix.android.Utils.AppPreference;
import com.elbetix.android.Utils.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on: the text checks, the preferences, the server URL and the routing of ReasonCodes. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void textChecksKeepTheirCharactersAndLengths() {
        // "IBD10001" has 8 characters and passes, while "IBD1000" has 7 and fails, so the minimum
        // is inclusive. A space or null also fails.
        assertTrue(Utility.AlphaNumeric_Text_Check("IBD10001", 8, 12));
        assertFalse(Utility.AlphaNumeric_Text_Check("IBD1000", 8, 12));
        assertFalse(Utility.AlphaNumeric_Text_Check("IBD 10001", 8, 12));
        assertFalse(Utility.AlphaNumeric_Text_Check(null, 8, 12));
        // Exactly ten characters, all digits; one letter among them fails.
        assertTrue(Utility.Semi_Numeric_Digit_Check("9876543210", 10, 10));
        assertFalse(Utility.Semi_Numeric_Digit_Check("98765432a0", 10, 10));
        // Commas and periods are allowed in an address; angle brackets are not.
        assertTrue(Utility.uf_AlphaNumeric_Address_Check("12, M.G. Road", 2, 100));
        assertFalse(Utility.uf_AlphaNumeric_Address_Check("12 <b>Road", 2, 100));
        // The modified address check also accepts a semicolon and a line break.
        assertTrue(Utility.uf_Modified_AlphaNumeric_Address_Check("Flat 4;\nNear Bus Stand", 2, 499));
        // A period and a space are allowed in a name; digits are not.
        assertTrue(Utility.AlphaBetic_Name_Check("R. Kumar", 2, 50));
        assertFalse(Utility.AlphaBetic_Name_Check("R2D2", 2, 50));
        assertTrue(Utility.isValidEmail("ravi@example.com"));
        assertFalse(Utility.isValidEmail("ravi@"));
        // With bounds 1 to 10, the 16-character address fails on length even though its form is
        // valid.
        assertFalse(Utility.isValidEmail("ravi@example.com", 1, 10));
        // Turns yyyy-MM-dd into MM/dd/yyyy, so 1985-04-12 becomes 04/12/1985.
        assertEquals("04/12/1985", Utility.ShowSalesDate("1985-04-12"));
    }

    @Test
    public void preferencesKeepEachValueUnderOneKeyAndDefaultToEmpty() {
        AppPreference preference = new AppPreference(RuntimeEnvironment.getApplication());
        // Values never set read as empty strings, not null.
        assertEquals("", preference.getUserServerName());
        assertEquals("", preference.getRegistrationId());
        preference.setUserSereverName("Ravi Kumar");
        preference.setautoCompleteSuggestionUserName("IBD10001");
        // A new AppPreference on the same application reads the name back, so values outlive the
        // instance that wrote them.
        assertEquals("Ravi Kumar", new AppPreference(RuntimeEnvironment.getApplication()).getUserServerName());
        assertEquals("IBD10001", preference.getautoCompleteSuggestionUserName());
        // Setting the suggestion name leaves getUserName empty, because the two use separate keys.
        assertEquals("", preference.getUserName());
    }

    @Test
    public void serverUrlFollowsTheSetting() {
        String login = "https://service-host.example/App/IBD/WebServices/Login.php";
        // With the setting unset, serverUrl returns the URL unchanged.
        assertEquals(login, AppController.serverUrl(login));
        System.setProperty(AppController.BASE_URL_SETTING, "http://127.0.0.1:8089");
        try {
            // With the setting present, scheme and host are replaced and the path kept. A market:
            // link is left as it is.
            assertEquals("http://127.0.0.1:8089/App/IBD/WebServices/Login.php", AppController.serverUrl(login));
            assertEquals("market://details?id=x", AppController.serverUrl("market://details?id=x"));
        } finally {
            // Cleared in finally, so a failed assertion does not leave later tests pointed at the
            // local address.
            System.clearProperty(AppController.BASE_URL_SETTING);
        }
    }

    @Test
    public void squareTileMeasuresItsChildrenOnTheSmallerSide() {
        SquareLayout tile = new SquareLayout(RuntimeEnvironment.getApplication());
        View icon = new View(RuntimeEnvironment.getApplication());
        tile.addView(icon, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Given exactly 400 by 300, the tile measures 300 wide and its match_parent child comes
        // out 300 square.
        tile.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        assertEquals(300, tile.getMeasuredWidth());
        assertEquals(300, icon.getMeasuredWidth());
        assertEquals(300, icon.getMeasuredHeight());
    }

    @Test
    public void managersRouteTheReasonCodes() {
        final List<String> calls = new ArrayList<String>();
        // The listener records each call's name in order on the shared LogoutManager instance.
        LogoutManager.getInstance().registerLogoutListener(new LogoutResponseListener() {
            public void onLogoutResponseReceived() { calls.add("received"); }
            public void onLogoutResponseFailed() { calls.add("failed"); }
            public void onLoginErrorresponse() { calls.add("error"); }
            public void onLogoutResponseSessionOut() { calls.add("session out"); }
        });
        // For LOGOUT replies, ReasonCode 1 calls received, 2 calls session out and 0 calls failed.
        LogoutManager.getInstance().onNetworkResponseReceived("{\"ReasonCode\":\"1\"}", RequestType.LOGOUT);
        LogoutManager.getInstance().onNetworkResponseReceived("{\"ReasonCode\":\"2\"}", RequestType.LOGOUT);
        LogoutManager.getInstance().onNetworkResponseReceived("{\"ReasonCode\":\"0\",\"Reason\":\"no\"}", RequestType.LOGOUT);
        LogoutManager.getInstance().onNetworkResponseReceived("{\"ReasonCode\":\"1\"}", RequestType.LOGIN);
        LogoutManager.getInstance().onNetworkResponseFailed(RequestType.LOGOUT);
        assertEquals("[received, session out, failed, error]", calls.toString());
        // The failed reply is still parsed and kept, so its Reason can be read afterwards.
        assertEquals("no", LogoutManager.getInstance().getmLogoutResponseObject().getReason());
        calls.clear();
        // The category reply's ReasonCode is a number.
        ProductManager.getInstance().registerProductCatListener(new ProductCatResponseListener() {
            public void onProductCatResponseReceived() { calls.add("received"); }
            public void onProductCatResponseFailed() { calls.add("failed"); }
            public void onSessionOutResponseReceived() { calls.add("session out"); }
            public void onProductCatErrorresponse() { calls.add("error"); }
        });
        // Here 1 and 2 are JSON numbers, not strings, and they map to received and session out.
        ProductManager.getInstance().onNetworkResponseReceived("{\"ReasonCode\":1}", RequestType.PRODUCTCAT);
        ProductManager.getInstance().onNetworkResponseReceived("{\"ReasonCode\":2}", RequestType.PRODUCTCAT);
        assertEquals("[received, session out]", calls.toString());
    }
}
