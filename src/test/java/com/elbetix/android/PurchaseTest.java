/*
 * Drives the purchase screens against the server that ServerTest starts, logging in as member
 * IBD10001 and building each activity with Robolectric. Each step waits on the main looper for the
 * activity's Volley reply. The cart helper opens the product list for a mode flag and a balance
 * value. tap and rows lay the RecyclerView out before acting on it, because rows exist only once
 * laid out. Screens are chained by building the next activity from the intent the last one
 * started. A cart the server saved on proceed is what a later cart call loads.
 */
package com.elbetix.android;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.elbetix.android.ProductPurchase.KitDetailsActivity;
import com.elbetix.android.ProductPurchase.PaymentPurchaseActivity;
import com.elbetix.android.ProductPurchase.ProdPurFranStateCityActivity;
import com.elbetix.android.ProductPurchase.ProductListActivity;
import com.elbetix.android.ProductPurchase.ProductPurchase_Manager;
import com.elbetix.android.Utils.AppController;
import com.elbetix.android.Utils.AppPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Purchase from a franchisee: its choice, the cart, a kit's contents and the payment. */
public class PurchaseTest extends ServerTest {

    /**
     * Opens the product list for franchisee FR001 and member 1001 and returns once the list's
     * adapter is set. The tests pass R with the redemption balance, GV with the gift points, or WR
     * with 0.
     */
    private static ProductListActivity cart(String flag, String value) throws Exception {
        Intent intent = new Intent().putExtra("Intent_FranIdKey", "FR001").putExtra("ReqFor_IbdId", "1001")
                .putExtra("flag", flag).putExtra("value", value);
        // The member may search before the list arrives.
        AppController.getInstance().getRequestQueue().stop();
        // Built while the queue is stopped, so the product list request is held back and the
        // search call below runs with no list yet.
        final ProductListActivity cart = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        cart.onQueryTextChange("");
        AppController.getInstance().getRequestQueue().start();
        // Restarting the queue lets the held request go out. waitFor then runs the looper until
        // the reply has set the adapter.
        waitFor(() -> ((RecyclerView) cart.findViewById(R.id.recyclerViewList_Id)).getAdapter() != null);
        return cart;
    }

    /** Taps + or - of a row the list shows, as the member does. */
    private static void tap(ProductListActivity cart, int row, boolean plus) {
        RecyclerView list = (RecyclerView) cart.findViewById(R.id.recyclerViewList_Id);
        // findViewHolderForAdapterPosition finds only rows that are laid out, so the list is first
        // sized to 480 by 2000 pixels. A row outside that area gives null and the click throws.
        layOut(list, 480, 2000);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(plus ? R.id.button_add_id : R.id.button_sub_id).performClick();
    }

    /** @return the rows the list draws once its animations are over */
    private static int rows(ProductListActivity cart) {
        RecyclerView list = (RecyclerView) cart.findViewById(R.id.recyclerViewList_Id);
        // A second of looper time lets the filter's item animations finish, so rows being removed
        // are no longer counted as children.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layOut(list, 480, 2000);
        return list.getChildCount();
    }

    /**
     * Each test logs in first, before any purchase screen is opened.
     */
    private void loginAs() throws Exception {
        LoginHomeTest.login("IBD10001", "secret12");
    }

    @Test
    public void choosingTheFranchiseeAndModeOpensTheCart() throws Exception {
        loginAs();
        final ProdPurFranStateCityActivity choice = Robolectric.buildActivity(ProdPurFranStateCityActivity.class).setup().get();
        final Spinner franchisees = (Spinner) choice.findViewById(R.id.fran_name_spinner);
        // The franchisee spinner fills from a server reply, so its defaults are read only after it
        // has items.
        waitFor(() -> franchisees.getAdapter() != null && franchisees.getCount() > 0);
        assertEquals("Maharashtra", ((Spinner) choice.findViewById(R.id.fran_state_spinner)).getSelectedItem());
        assertEquals("Pune Health Store (FR001)", franchisees.getSelectedItem());
        assertEquals("Redemption Balance: 500\nGift Points: 300", text(choice, R.id.fran_balance_text));
        ((Spinner) choice.findViewById(R.id.fran_code_spinner)).setSelection(1);
        ((Spinner) choice.findViewById(R.id.fran_mode_spinner)).setSelection(2);
        // With code index 1 and mode index 2 chosen, proceed starts the cart for member 1002 with
        // flag GV and value 300, the gift points from the balance line.
        click(choice, R.id.fran_proceed_button);
        Intent intent = Shadows.shadowOf(choice).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("FR001", intent.getStringExtra("Intent_FranIdKey"));
        assertEquals("1002", intent.getStringExtra("ReqFor_IbdId"));
        assertEquals("GV", intent.getStringExtra("flag"));
        assertEquals("300", intent.getStringExtra("value"));
    }

    @Test
    public void cartRespectsStockAndProceedSavesIt() throws Exception {
        loginAs();
        ProductListActivity cart = cart("R", "500");
        // Proceed stays off while the cart is empty.
        assertFalse(cart.findViewById(R.id.proceed_Button_ID).isEnabled());
        tap(cart, 0, true);  // out of stock
        // Row 0 has no stock, so its + leaves the ordered quantity at 0.
        assertEquals(0, (int) ProductPurchase_Manager.getInstance().getmProductPurchaseResponceList().getProductDetails().get(0).getProd_Ordered_Qty());
        // While a search shows only the tonic, its + adds the tonic, whatever the row's position was before.
        cart.onQueryTextChange("tonic");
        // Six taps add only five units. The tonic has 5 in stock: after 2 are ordered in the
        // payment test, 3 remain.
        for (int i = 0; i < 6; i++) {
            tap(cart, 0, true);
        }
        // The filter shows one row. Clearing it brings back all three, with the tonic at row 1.
        assertEquals(1, rows(cart));
        cart.onQueryTextChange("");
        assertEquals(3, rows(cart));
        // 5 tonics at 400 make 2000.00. The balance of 500 pays part of it, leaving 1500.00 to
        // pay.
        assertEquals("5", text(cart, R.id.tcartvalueid));
        assertEquals("2000.00", text(cart, R.id.txtTotalCartAmountvalueid));
        assertEquals("1500.00", text(cart, R.id.amt_id));
        // Three − taps leave 2 units, so 800 − 500 = 300.00 to pay and 40 PV at 20 per unit.
        tap(cart, 1, false);
        tap(cart, 1, false);
        tap(cart, 1, false);
        assertEquals("2", text(cart, R.id.tcartvalueid));
        assertEquals("300.00", text(cart, R.id.amt_id));
        assertEquals("40", text(cart, R.id.totpv));
        // At 1 unit the balance covers the 400 in full. Nothing is left to pay, and 500 − 400 =
        // 100.00 of the balance remains.
        tap(cart, 1, false);
        assertEquals("0", text(cart, R.id.amt_id));
        assertEquals("100.00", text(cart, R.id.txtRedemptionvalueId));
        assertTrue(cart.findViewById(R.id.proceed_Button_ID).isEnabled());
        click(cart, R.id.proceed_Button_ID);
        // The payment screen starts only after a server reply, so the test waits for the started
        // intent before reading it.
        waitFor(() -> Shadows.shadowOf(cart).peekNextStartedActivity() != null);
        Intent payment = Shadows.shadowOf(cart).getNextStartedActivity();
        assertEquals(PaymentPurchaseActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("R", payment.getStringExtra("flag"));
        // The server keeps the cart: the list opens with it.
        ProductListActivity again = cart("R", "500");
        // The reloaded cart shows the 1 tonic saved at proceed, with the same totals as before.
        assertEquals("1", text(again, R.id.tcartvalueid));
        assertEquals("400.00", text(again, R.id.txtTotalCartAmountvalueid));
        assertEquals("20", text(again, R.id.totpv));
        assertEquals("0", text(again, R.id.amt_id));
        assertEquals("100.00", text(again, R.id.txtRedemptionvalueId));
    }

    @Test
    public void kitShowsItsProducts() throws Exception {
        loginAs();
        // Opening the cart first loads the WR product list. The kit screen is then built for
        // position 2, the kit's row, which holds two products.
        cart("WR", "0");
        KitDetailsActivity kit = Robolectric.buildActivity(KitDetailsActivity.class, new Intent().putExtra("kitposition", 2)).setup().get();
        assertEquals(2, ((RecyclerView) kit.findViewById(R.id.recyclerView_kitDetails_id)).getAdapter().getItemCount());
        // The figures are named above the list.
        java.util.ArrayList<View> header = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the label. One match means the
        // label is drawn once, not once per row.
        kit.getWindow().getDecorView().findViewsWithText(header, "Paid Qty", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, header.size());
    }

    @Test
    public void paymentRecordsTheOrderAndLowersStockAndBalance() throws Exception {
        loginAs();
        ProductListActivity cart = cart("R", "500");
        // Two tonics make 800. The balance pays 500 of it, leaving 300.00.
        tap(cart, 1, true);
        tap(cart, 1, true);
        click(cart, R.id.proceed_Button_ID);
        waitFor(() -> Shadows.shadowOf(cart).peekNextStartedActivity() != null);
        // Built from the intent the cart started, so the payment screen gets the cart's extras.
        final PaymentPurchaseActivity payment = Robolectric.buildActivity(PaymentPurchaseActivity.class,
                Shadows.shadowOf(cart).getNextStartedActivity()).setup().get();
        // The main layout shows only once the payment screen's own request has returned.
        waitFor(() -> payment.findViewById(R.id.main_lay_id).getVisibility() == View.VISIBLE);
        assertEquals("800.00", text(payment, R.id.Total_amt_id));
        assertEquals("500.00", text(payment, R.id.redemption_amt_id));
        assertEquals("300.00", text(payment, R.id.payable_amt_id));
        assertEquals("Pune Health Store", text(payment, R.id.fran_Name_id));
        ((Spinner) payment.findViewById(R.id.mode_of_Payment_spinner_id)).setSelection(1);
        ((EditText) payment.findViewById(R.id.Edt_Delivery_address_id)).setText("12 MG Road, Pune");
        click(payment, R.id.Make_Payment_id);
        // Without an OTP the first click makes no payment and starts no screen.
        assertEquals(null, Shadows.shadowOf(payment).peekNextStartedActivity());
        ((EditText) payment.findViewById(R.id.Edt_OTP_id)).setText("4321");
        click(payment, R.id.Make_Payment_id);
        // Until the server answers, the payment cannot be sent again.
        assertFalse(payment.findViewById(R.id.Make_Payment_id).isEnabled());
        assertEquals(View.VISIBLE, payment.findViewById(R.id.paymentpurchase_progressBar).getVisibility());
        // The toast names the 300.00 left to pay after the balance.
        waitForToast("Order B1002 placed, Rs. 300.00 to pay");
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
        // All 500 of the redemption balance went to the order.
        assertEquals("0.00", balance());
        cart("R", "0");
        // Reopening the cart reloads the product list, where the tonic's stock has gone from 5 to
        // 3.
        assertEquals(3, (int) ProductPurchase_Manager.getInstance().getmProductPurchaseResponceList().getProductDetails().get(1).getProd_Stock());
    }

    private String balance() throws Exception {
        final ProdPurFranStateCityActivity choice = Robolectric.buildActivity(ProdPurFranStateCityActivity.class).setup().get();
        waitFor(() -> !text(choice, R.id.fran_balance_text).isEmpty());
        // Takes the first line of the balance text and drops its label: "Redemption Balance:
        // 500\nGift Points: 300" gives "500".
        return text(choice, R.id.fran_balance_text).split("\n")[0].replace("Redemption Balance: ", "");
    }

    @Test
    public void giftPointTotalsDrawEachUnitsPointsFromTheBalance() throws Exception {
        loginAs();
        ProductListActivity cart = cart("GV", "300");
        tap(cart, 2, true);  // kit: cost 1000, 100 points
        tap(cart, 2, true);
        tap(cart, 2, false);
        tap(cart, 1, true);  // tonic: cost 400, 50 points
        // 1 kit and 1 tonic cost 1400, and their points 100 + 50 = 150 come off the balance. That
        // leaves 1250.00 to pay and 300 − 150 = 150.00 of balance.
        assertEquals("1250.00", text(cart, R.id.amt_id));
        assertEquals("150.00", text(cart, R.id.txtRedemptionvalueId));
        tap(cart, 2, true);
        tap(cart, 1, true);  // balance 0: covers nothing more
        tap(cart, 1, true);
        // The second kit uses 100 more points and the second tonic the last 50, so the third tonic
        // gets none. 2×1000 + 3×400 = 3200, less 300, gives 2900.00.
        assertEquals("2900.00", text(cart, R.id.amt_id));
        tap(cart, 1, false);
        tap(cart, 1, false);
        tap(cart, 1, false);
        tap(cart, 2, false);
        tap(cart, 2, false);
        assertEquals("0", text(cart, R.id.amt_id));
        // With the cart empty there is nothing to pay, and the whole 300 shows, written without
        // decimals.
        assertEquals("300", text(cart, R.id.txtRedemptionvalueId));
        // Quantities the server holds load with the same totals.
        tap(cart, 1, true);
        tap(cart, 1, true);
        click(cart, R.id.proceed_Button_ID);
        waitFor(() -> Shadows.shadowOf(cart).peekNextStartedActivity() != null);
        ProductListActivity again = cart("GV", "300");
        // Two saved tonics load back as 800 less 100 points: 700.00 to pay, 200.00 of balance left
        // and 600.0 BV.
        assertEquals("700.00", text(again, R.id.amt_id));
        assertEquals("200.00", text(again, R.id.txtRedemptionvalueId));
        assertEquals("600.0", text(again, R.id.totbv));
    }
}
