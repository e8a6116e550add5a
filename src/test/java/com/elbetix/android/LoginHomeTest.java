/*
 * Robolectric tests that drive the launcher, login, home and account screens against the server
 * held in the inherited server field. They check what each tap starts, what it stores in
 * AppPreference and which toast the server's answer produces. Most tests begin with login, which
 * fills the form, taps the button, waits until the login screen is finishing and returns the
 * MainActivity it started; ProfileTest reuses it too. Replies are awaited with the inherited
 * waitFor and waitForToast, and started screens are read from the activity shadow's queue of
 * started intents, where each read takes one intent off the queue.
 */
package com.elbetix.android;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.elbetix.android.Agreement.AgreementManager;
import com.elbetix.android.ChangePassword.ChangePasswordActivity;
import com.elbetix.android.Contact.Contact_us_Activity;
import com.elbetix.android.FAQs.FAQActivity;
import com.elbetix.android.Login.LoginActivity;
import com.elbetix.android.OutsideProductGalleryShowcase.LoginORProductActivity;
import com.elbetix.android.OutsideProductGalleryShowcase.ProductChooseShowcaseGallery;
import com.elbetix.android.Product.ProductCatActivity;
import com.elbetix.android.ProductPurchase.ProdPurFranStateCityActivity;
import com.elbetix.android.ProductShowcase.ProductShowcaseActivity;
import com.elbetix.android.Registration.RegistrationFormActivity;
import com.elbetix.android.Repurchase.RepurchaseActivity;
import com.elbetix.android.UpdateProfile.KycImageUploadActivity;
import com.elbetix.android.UpdateProfile.UpdateProfileActivity;
import com.elbetix.android.Utils.AppPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginHomeTest extends ServerTest {

    /**
     * Builds a new AppPreference on the test application each call; the tests use it both to read
     * what the screens stored and to plant a user name or session by hand.
     */
    private static AppPreference preferences() {
        return new AppPreference(RuntimeEnvironment.getApplication());
    }

    /** Logs in through the login screen and returns the home it opens. */
    static MainActivity login(String name, String password) throws Exception {
        // The permission is granted before the screen is built and set up, so it already holds
        // during creation and when the button is tapped.
        Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_user_name_edittext)).setText(name);
        ((EditText) login.findViewById(R.id.login_user_password_edittext)).setText(password);
        click(login, R.id.login_Here_button);
        // The login screen finishing is the sign that the server accepted the login; only after
        // that is the started home screen taken from the queue.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        // Returns the started MainActivity, so callers can read its intent extras, such as
        // agreementFlag, or tap its tiles.
        return next(login, MainActivity.class);
    }

    @Test
    public void launcherLeadsToProductsLoginAndJoining() {
        LoginORProductActivity launcher = Robolectric.buildActivity(LoginORProductActivity.class).setup().get();
        click(launcher, R.id.txt_ourproducts);
        // The gallery chooser is reached from the products link, and both of its links are then
        // tapped on that same chooser instance.
        ProductChooseShowcaseGallery chooser = next(launcher, ProductChooseShowcaseGallery.class);
        click(chooser, R.id.text_login_gallery_id);
        next(chooser, ProductCatActivity.class);
        click(chooser, R.id.text_login_showcase_id);
        next(chooser, ProductShowcaseActivity.class);
        // Back on the launcher, whose earlier intents were already taken off the queue, so this
        // read sees only the login intent.
        click(launcher, R.id.txt_loginhere);
        next(launcher, LoginActivity.class);
        click(launcher, R.id.txt_NewUserId);
        // Joining is not an in-app screen: it is an ACTION_VIEW intent whose data is a web address
        // ending in the join page's path.
        Intent join = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, join.getAction());
        assertTrue(join.getDataString().endsWith("/IBD/Ibd_Join_Now.php"));
    }

    @Test
    public void loginStoresTheSessionAndOpensHome() throws Exception {
        // This member's account already carries the agreement flag "A", so no agreement dialog is
        // expected, unlike IBD10002 below.
        MainActivity home = login("IBD10001", "secret12");
        assertEquals("IBD10001", preferences().getUserName());
        assertEquals("Ravi Kumar", preferences().getUserServerName());
        assertEquals("1001", preferences().getCodeNoId());
        assertEquals("A", home.getIntent().getStringExtra("agreementFlag"));
        assertEquals("Ravi Kumar", text(home, R.id.emailTextView));
        // Null here means no dialog of any kind was shown during the login.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void wrongPasswordShowsTheServerReasonAndTheFormAgain() throws Exception {
        Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_user_name_edittext)).setText("IBD10001");
        ((EditText) login.findViewById(R.id.login_user_password_edittext)).setText("wrong123");
        click(login, R.id.login_Here_button);
        // The toast text comes from the server's reply, not from a local check.
        waitForToast("Invalid Login Id or Password");
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_layout).getVisibility());
        // The password field is emptied for another try, and the session id stays the empty string
        // rather than null.
        assertEquals("", text(login, R.id.login_user_password_edittext));
        assertEquals("", preferences().getUserSessionId());
    }

    @Test
    public void loginChecksTheFieldsBeforeSending() {
        Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Both fields are empty, so a toast appears without any request being awaited.
        click(login, R.id.login_Here_button);
        assertNotNull(ShadowToast.getLatestToast());
        ((EditText) login.findViewById(R.id.login_user_name_edittext)).setText("IBD1000#");
        ((EditText) login.findViewById(R.id.login_user_password_edittext)).setText("secret12");
        // The user name holds '#', so the tap is refused locally: the form stays visible and the
        // progress bar is never shown.
        click(login, R.id.login_Here_button);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_layout).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.login_progress_bar).getVisibility());
    }

    @Test
    public void forgotPasswordAsksTheServer() throws Exception {
        // No phone-state permission is granted here, since the forgot-password dialog is opened
        // without it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forgot_password_textview);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtForgetLoginId)).setText("IBD10001");
        ((EditText) dialog.findViewById(R.id.edtForgetMobNoId)).setText("9999999999");
        // The first try uses a mobile number that does not match the login id, to get the server's
        // refusal before the accepted try.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("Login Id and Mobile No. do not match");
        ((EditText) dialog.findViewById(R.id.edtForgetMobNoId)).setText("9876543210");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("Your password has been sent to your registered mobile number");
        // Without the server the login form comes back with the reason.
        server.stop();
        // With the server stopped, the request fails; the same dialog flow then ends in a "please
        // try later" toast with the login form still visible.
        click(login, R.id.forgot_password_textview);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtForgetLoginId)).setText("IBD10001");
        ((EditText) dialog.findViewById(R.id.edtForgetMobNoId)).setText("9876543210");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("please try later");
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_layout).getVisibility());
    }

    @Test
    public void homeTilesAndDrawerRowsOpenTheirScreens() throws Exception {
        MainActivity home = login("IBD10001", "secret12");
        // Tiles and screens are parallel arrays: tiles[i] must open screens[i], so both must keep
        // the same length and order.
        int[] tiles = {R.id.img_product_gallery, R.id.img_faqs, R.id.img_contact_us, R.id.img_registrations, R.id.img_update_profile,
                R.id.img_ProductPurchase, R.id.img_repurchase, R.id.img_kyc, R.id.img_changepasswd, R.id.img_referencelink};
        Class<?>[] screens = {ProductCatActivity.class, FAQActivity.class, Contact_us_Activity.class, RegistrationFormActivity.class,
                UpdateProfileActivity.class, ProdPurFranStateCityActivity.class, RepurchaseActivity.class, KycImageUploadActivity.class,
                ChangePasswordActivity.class, ShareRefLinkActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(home, tiles[i]);
            // Each read takes the intent off the queue, so every check sees only the intent
            // started by its own tap.
            assertEquals(screens[i].getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        ListView drawer = (ListView) home.findViewById(R.id.left_drawer_list);
        // Drawer row 4 opens the FAQ screen; row 9, read next, opens registration with the extras
        // checked below.
        drawer.performItemClick(null, 4, 4);
        assertEquals(FAQActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        drawer.performItemClick(null, 9, 9);
        Intent registration = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals("N.A.", registration.getStringExtra("memId"));
        assertEquals("LR", registration.getStringExtra("salesType"));
        // The FAQ screen is built on its own, just to check its title text.
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        assertEquals("F.A.Q.s", text(faq, R.id.App_Title));
        // Rating the app opens a store link whose data ends in this package's details page.
        click(home, R.id.img_rate_the_app);
        assertTrue(Shadows.shadowOf(home).getNextStartedActivity().getDataString().endsWith("details?id=com.elbetix.android"));
    }

    @Test
    public void drawerShowsTheMembersPhoto() throws Exception {
        final MainActivity home = login("IBD10001", "secret12");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A drawable not made from a resource reports -1 as its resource id, so the wait
                // ends once the placeholder has been replaced by a fetched image.
                return Shadows.shadowOf(((RoundedImageView) home.findViewById(R.id.profileImage)).getDrawable()).getCreatedFromResId() == -1;
            }
        });
    }

    @Test
    public void agreeingKeepsTheMemberHome() throws Exception {
        // IBD10002 has not agreed yet, so login leaves the agreement dialog showing over home.
        login("IBD10002", "newuser1");
        // The agreement object is kept so the wait below can tell when AgreementManager holds a
        // different one.
        final Object before = AgreementManager.getInstance().getAgreement();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_agreement_agree_id).performClick();
        // Compares references, not contents, so any newly stored agreement object ends the wait.
        waitFor(() -> AgreementManager.getInstance().getAgreement() != before);
        // Agreeing keeps the session: the stored session id is not empty.
        assertFalse(preferences().getUserSessionId().isEmpty());
        // The server keeps the choice: the next login passes "A" and shows no dialog.
        assertEquals("A", login("IBD10002", "newuser1").getIntent().getStringExtra("agreementFlag"));
    }

    @Test
    public void disagreeingEndsTheSession() throws Exception {
        // The same not-yet-agreed member, but the dialog is answered with disagree.
        final MainActivity home = login("IBD10002", "newuser1");
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_agreement_disagree_id).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Disagreeing clears the stored session id; the wait ends when it is empty.
                return preferences().getUserSessionId().isEmpty();
            }
        });
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The flags must be exactly NEW_TASK and CLEAR_TASK; any extra flag fails this check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
    }

    @Test
    public void logoutEndsTheSessionOnTheServer() throws Exception {
        final MainActivity home = login("IBD10001", "secret12");
        // The session id is saved before logout so the ended session can be planted again
        // afterwards.
        final String sesId = preferences().getUserSessionId();
        click(home, R.id.img_exit);
        waitForToast("Logged out successfully");
        assertEquals("", preferences().getUserSessionId());
        // After logout, the home screen starts the device's home screen.
        assertTrue(Shadows.shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        // The old session is now refused everywhere, and the app sends the member to login.
        preferences().setUserName("IBD10001");
        // Planting the old name and session back makes the next request carry the session the
        // server has already ended.
        preferences().setUserSessionId(sesId);
        final ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // The old password is right, so any refusal can only come from the ended session; the
        // change screen then finishes and opens login.
        changePassword(change, "secret12", "fresh123", "fresh123");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return change.isFinishing();
            }
        });
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(change).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Fills the old, new and repeated new password fields, then taps the change button; callers
     * wait for the resulting toast.
     */
    private static void changePassword(Activity screen, String old, String fresh, String again) {
        ((EditText) screen.findViewById(R.id.edt_old_pass_id)).setText(old);
        ((EditText) screen.findViewById(R.id.edt_new_pass_id)).setText(fresh);
        ((EditText) screen.findViewById(R.id.edt_reenter_new_pass_id)).setText(again);
        click(screen, R.id.changePassword_button);
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneDoesNot() throws Exception {
        // The login stores a live session that the change-password screen then uses.
        login("IBD10001", "secret12");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // A wrong old password is tried first, to see the server's refusal before the real change.
        changePassword(change, "wrong123", "fresh123", "fresh123");
        waitForToast("Old Password is wrong");
        changePassword(change, "secret12", "fresh123", "fresh123");
        waitForToast("Password changed successfully");
        // login() only returns once the login screen finishes, so this succeeding shows the new
        // password is accepted.
        login("IBD10001", "fresh123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_user_name_edittext)).setText("IBD10001");
        ((EditText) login.findViewById(R.id.login_user_password_edittext)).setText("secret12");
        click(login, R.id.login_Here_button);
        // The old password is now refused with the same message as any wrong password.
        waitForToast("Invalid Login Id or Password");
        // No password is written to the device log.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Checks every log line written during the whole test, for both the old and the new
            // password.
            assertFalse(item.msg, item.msg.contains("secret12") || item.msg.contains("fresh123"));
        }
    }

    @Test
    public void referralLinkIsSharedWithTheIdAndTeam() {
        // The user name is set directly, without logging in, since the share screen only needs the
        // stored id.
        preferences().setUserName("IBD10001");
        ShareRefLinkActivity share = Robolectric.buildActivity(ShareRefLinkActivity.class).setup().get();
        assertEquals("IBD10001", text(share, R.id.reference_id_edittext));
        ((Spinner) share.findViewById(R.id.sales_type_spinner)).setSelection(1);
        click(share, R.id.proceed_Share_button);
        Intent chooser = Shadows.shadowOf(share).getNextStartedActivity();
        // The started intent is a chooser; the actual send intent travels in its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("Ibd_Join_Now_Form_RefId_Chk.php?ju8iks=IBD10001&ghy7sy6=R"));
        assertEquals("Referral Link of Id: IBD10001 For Position B Team", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
