/*
 * Runs the joining flows through the real screens: registering a new member, registering a gift
 * card, and contact us with its map. Each test logs in through LoginHomeTest.login and uses the
 * inherited helpers to type, click and wait on toasts, dialogs or started intents for the server's
 * replies. pickDate and form are shared setup: pickDate works any date picker that an image opens,
 * and form opens the registration form with fixed extras. The registration test chains the form,
 * registration, login, profile and KYC screens, so a change in any of them fails it.
 */
package com.elbetix.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elbetix.android.Contact.Contact_us_Activity;
import com.elbetix.android.Contact.MapActivity;
import com.elbetix.android.GiftCard.ChkRegistrationGiftCardActivity;
import com.elbetix.android.GiftCard.Register_giftcard_Activity;
import com.elbetix.android.Registration.RegistrationActivity;
import com.elbetix.android.Registration.RegistrationFormActivity;
import com.elbetix.android.UpdateProfile.KycImageUploadActivity;
import com.elbetix.android.UpdateProfile.UpdateProfileActivity;
import com.google.android.gms.maps.GoogleMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** New members, gift cards, and contact us with its map. */
public class JoiningTest extends ServerTest {

    /** Picks a date in the picker the image opens, as the member does. */
    private static void pickDate(Activity screen, int image, int year, int month, int day) {
        // The cast below assumes this click has just shown a DatePickerDialog. Any other dialog
        // throws a ClassCastException.
        click(screen, image);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so 5 in a call shows as 06 in the field.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the OK button posted, so the field holds the date before the caller reads
        // it.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The "N.A." ids and the "LR" sales type flow through to the next screen's intent, which is
     * why the first test checks salesType there.
     */
    private static RegistrationFormActivity form() throws Exception {
        LoginHomeTest.login("IBD10001", "secret12");
        Intent intent = new Intent().putExtra("memId", "N.A.").putExtra("codeNo", "N.A.").putExtra("salesType", "LR");
        return Robolectric.buildActivity(RegistrationFormActivity.class, intent).setup().get();
    }

    @Test
    public void formChecksTheSponsorAndOpensTheRegistration() throws Exception {
        final RegistrationFormActivity form = form();
        // An unknown sponsor id comes first, so the refusal toast is checked before the successful
        // path.
        type(form, R.id.form_spon_id, "IBD10009");
        type(form, R.id.form_ref_id, "IBD10002");
        click(form, R.id.form_submit_button);
        waitForToast("Sponsor Id not found");
        type(form, R.id.form_spon_id, "IBD10001");
        click(form, R.id.form_submit_button);
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below
        // still gets it.
        waitFor(() -> Shadows.shadowOf(form).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(form).getNextStartedActivity();
        assertEquals("Ravi Kumar", intent.getStringExtra("sponIdName"));
        assertEquals("1001", intent.getStringExtra("sponcodeNo"));
        assertEquals("1003", intent.getStringExtra("RefcodeNo"));
        assertEquals("LR", intent.getStringExtra("salesType"));
        // The state list reaches the registration screen as Parcelable extras, three entries here.
        assertEquals(3, intent.getParcelableArrayListExtra("stateNamearray").size());
    }

    @Test
    public void registrationCreatesAMemberWhoCanLogIn() throws Exception {
        final RegistrationFormActivity form = form();
        type(form, R.id.form_spon_id, "IBD10001");
        type(form, R.id.form_ref_id, "IBD10002");
        click(form, R.id.form_submit_button);
        waitFor(() -> Shadows.shadowOf(form).peekNextStartedActivity() != null);
        final RegistrationActivity registration = next(form, RegistrationActivity.class);
        assertEquals("Ravi Kumar", text(registration, R.id.reg_sponName));
        ((Spinner) registration.findViewById(R.id.title_type_spinner)).setSelection(1);
        ((Spinner) registration.findViewById(R.id.state_type_spinner)).setSelection(2);
        type(registration, R.id.full_name_edittext, "Meena Rao");
        pickDate(registration, R.id.dob_calender_image, 1992, 5, 20);
        // The registration field shows month first; the picker's month 5 becomes 06.
        assertEquals("06/20/1992", text(registration, R.id.dob_edittext));
        type(registration, R.id.address_edittext, "4 Lake Road");
        type(registration, R.id.city_edittext, "Mysuru");
        type(registration, R.id.district_edittext, "Mysuru");
        type(registration, R.id.country_edittext, "India");
        type(registration, R.id.emailId_edittext, "meena@example.com");
        // A mobile number with letters is refused before any request is sent, so the toast below
        // is read at once without waiting.
        type(registration, R.id.mobile_number_edittext, "98450abcde");
        click(registration, R.id.register_button);
        assertEquals("Invalid  Mobile No.!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(registration, R.id.mobile_number_edittext, "9845012345");
        click(registration, R.id.register_button);
        // The dialog with the new login id and password appears only after the server's reply,
        // hence the wait.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.login_id_text) != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The label prefixes are stripped so that the login below can use the bare id and
        // password.
        String loginId = ((TextView) dialog.findViewById(R.id.login_id_text)).getText().toString().replace("LoginId: ", "").trim();
        String password = ((TextView) dialog.findViewById(R.id.password_text)).getText().toString().replace("Password: ", "").trim();
        assertEquals("IBD10003", loginId);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Confirming the dialog finishes both the registration screen and the form that opened it.
        assertTrue(registration.isFinishing());
        assertTrue(form.isFinishing());
        MainActivity home = LoginHomeTest.login(loginId, password);
        assertEquals("Meena Rao", text(home, R.id.emailTextView));
        // The new member's profile holds what the registration sent, and saves once completed.
        click(home, R.id.img_update_profile);
        final UpdateProfileActivity profile = next(home, UpdateProfileActivity.class);
        waitFor(() -> profile.findViewById(R.id.editprolayout).getVisibility() == View.VISIBLE);
        // The profile shows the same birth date day first, while the registration field showed it
        // month first.
        assertEquals("20/06/1992", text(profile, R.id.Dob));
        assertEquals("meena@example.com", text(profile, R.id.Email));
        assertEquals("Mysuru", text(profile, R.id.Dist));
        // Pin and co-applicant name were not asked for at registration, so they must be filled
        // before the update can succeed.
        type(profile, R.id.pin, "570001");
        type(profile, R.id.co_applicant_name, "Ravi Rao");
        click(profile, R.id.update_button);
        waitForToast("Profile updated successfully");
        click(home, R.id.img_kyc);
        final KycImageUploadActivity kyc = next(home, KycImageUploadActivity.class);
        // The KYC layout becomes visible only after its load succeeds, so this wait checks that
        // the new member's KYC data loads.
        waitFor(() -> kyc.findViewById(R.id.editprolayout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void giftCardIsCheckedThenRegisteredOnce() throws Exception {
        MainActivity home = LoginHomeTest.login("IBD10001", "secret12");
        ((ListView) home.findViewById(R.id.left_drawer_list)).performItemClick(null, 32, 32);
        ChkRegistrationGiftCardActivity check = next(home, ChkRegistrationGiftCardActivity.class);
        type(check, R.id.giftcard_no_edittext, "GC5001");
        click(check, R.id.giftcard_check_button);
        final Register_giftcard_Activity card = next(check, Register_giftcard_Activity.class);
        waitFor(() -> card.findViewById(R.id.registergiftcard_lay).getVisibility() == View.VISIBLE);
        type(card, R.id.full_name_edittext_giftcard, "Ravi Kumar");
        pickDate(card, R.id.dob_calender_image, 1985, 3, 12);
        type(card, R.id.address_edittext_giftcard, "12 MG Road");
        type(card, R.id.city_edittext_giftcard, "Pune");
        type(card, R.id.district_edittext_giftcard, "Pune");
        type(card, R.id.pincode_edittext_giftcard, "411001");
        type(card, R.id.country_edittext_giftcard, "India");
        type(card, R.id.mobile_number_edittext_giftcard, "9876543210");
        pickDate(card, R.id.date_Purchase_calender_image, 2026, 10, 1);
        type(card, R.id.Purchase_Amount_id_giftcard, "2000");
        // The first submit leaves the title unset and the second leaves the state unset, which
        // shows that the title is checked before the state.
        click(card, R.id.register_card_button);
        waitForToast("Please Select Title");
        ((Spinner) card.findViewById(R.id.title_type_spinner)).setSelection(1);
        click(card, R.id.register_card_button);
        waitForToast("Please Select State ");
        ((Spinner) card.findViewById(R.id.state_type_spinner)).setSelection(1);
        // Lets the spinner's posted selection callback run before the next submit reads the state.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        click(card, R.id.register_card_button);
        // The success dialog carries the card number, so its text view appearing means the
        // registration went through.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.giftcard_textview) != null);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.giftcard_textview)).getText().toString().contains("GC5001"));
        // A second registration of the card is refused by the check.
        final Register_giftcard_Activity again = Robolectric.buildActivity(Register_giftcard_Activity.class,
                new Intent().putExtra("giftcardvalue", "GC5001")).setup().get();
        waitFor(again::isFinishing);
    }

    @Test
    public void contactShowsTheOfficesAndItsMapOpensThePlace() throws Exception {
        LoginHomeTest.login("IBD10001", "secret12");
        final Contact_us_Activity contact = Robolectric.buildActivity(Contact_us_Activity.class).setup().get();
        waitFor(() -> contact.findViewById(R.id.contactlayout).getVisibility() == View.VISIBLE);
        assertEquals("Elbetix Distributors Pvt. Ltd.", text(contact, R.id.contact_us_demo_cmpanyname));
        // The recycler lists one row per office in the reply, two here.
        assertEquals(2, ((RecyclerView) contact.findViewById(R.id.contact_recyclerview)).getAdapter().getItemCount());
        // In the test the map fragment's view is a TextView, whose text names the marker's title
        // and coordinates.
        View map = contact.getFragmentManager().findFragmentById(R.id.map).getView();
        assertTrue(((TextView) map).getText().toString().contains("Elbetix Distributors Pvt. Ltd. (18.5204, 73.8567)"));
        // Clicking the map starts MapActivity with the place's longitude in the "log" extra.
        map.performClick();
        Intent place = Shadows.shadowOf(contact).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), place.getComponent().getClassName());
        // The delta of 0.0001 allows for rounding of the coordinate as a double.
        assertEquals(73.8567, place.getDoubleExtra("log", 0), 0.0001);
        MapActivity shown = Robolectric.buildActivity(MapActivity.class, place).setup().get();
        assertEquals("Elbetix Distributors Pvt. Ltd.", text(shown, R.id.App_Title));
        // The map screen's text reports the zoom, 15.0, that it set for the place.
        assertTrue(((TextView) shown.getFragmentManager().findFragmentById(R.id.map).getView()).getText().toString().contains("zoom 15.0"));
    }
}
