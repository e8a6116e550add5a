/*
 * Robolectric tests of the update-profile and KYC screens, with images supplied through a test
 * ContentProvider registered under the "media" authority. choose sets the file path the provider
 * reports, registers it, grants the camera and storage permissions, taps a button, picks camera or
 * gallery in the dialog and reports the permissions as granted. takeUprightPanPhoto writes a 40 by
 * 30 JPEG tagged to turn a quarter, and the tests check the shown and re-loaded images are 30
 * wide, so the turn is applied before showing and before sending. Each screen is loaded again
 * after saving to check what the server kept.
 */
package com.elbetix.android;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.elbetix.android.UpdateProfile.KycImageUploadActivity;
import com.elbetix.android.UpdateProfile.UpdateProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Update profile and KYC, with a document photo picked from the gallery. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends ServerTest {

    /** The device's gallery: it answers the picked image's file path, as MediaStore does. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so that choose can set it before Robolectric creates the provider instance; every
         * query answers with it.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has only the DATA column and one row, whatever uri, projection or
            // selection is asked for.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /** The camera's new picture: it is written to path. */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Nothing is written here: the returned uri resolves through query to path, where the
            // test has already written the picture.
            return Uri.withAppendedPath(uri, "8");
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deleting and updating are never needed, so they change nothing and report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static <T extends Activity> T loaded(Class<T> type) throws Exception {
        // Both screens show editprolayout once their data has loaded, so the helper serves both.
        final T screen = Robolectric.buildActivity(type).setup().get();
        waitFor(() -> screen.findViewById(R.id.editprolayout).getVisibility() == View.VISIBLE);
        return screen;
    }

    /** Taps button and then choice (camera or gallery) with the permissions granted; the device hands back picture. */
    private static void choose(Activity screen, int button, int choice, int permissionRequest, File picture) {
        // The path is set before registering, since any query answers with whatever path holds at
        // that moment.
        Gallery.path = picture.getPath();
        Robolectric.setupContentProvider(Gallery.class, "media");
        Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen, button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(choice).performClick();
        // The permission answer is delivered by hand, with 0 meaning granted for each;
        // permissionRequest must match the code the screen asks with.
        screen.onRequestPermissionsResult(permissionRequest, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0, 0, 0});
    }

    /**
     * Takes the PAN card's photo with the camera, which writes it where it is asked to: a 40 x 30 picture whose EXIF tag
     * turns it a quarter, as a phone held upright records it.
     */
    private static void takeUprightPanPhoto(Activity screen) throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "captured.jpeg");
        Bitmap green = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // A single solid colour, so any scaling or re-encoding of the image keeps the same
        // picture.
        green.eraseColor(0xFF00AA00);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            green.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ExifInterface exif = new ExifInterface(picture.getPath());
        // With a quarter turn recorded, an upright image is 30 wide and 40 high, which is what the
        // width checks rely on.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        // The camera view of the PAN card dialog, with the request code the screen uses for it.
        choose(screen, R.id.get_pan_card, R.id.camera_id, 4547, picture);
        Intent capture = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertTrue(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString().startsWith("content://media/"));
        // The camera result carries no data intent, so the screen must read the picture from the
        // output uri it gave.
        Shadows.shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
    }

    @Test
    public void profileLoadsAndItsChangeIsKept() throws Exception {
        LoginHomeTest.login("IBD10001", "secret12");
        UpdateProfileActivity profile = loaded(UpdateProfileActivity.class);
        assertEquals("Ravi Kumar", text(profile, R.id.FullName));
        assertEquals("12/04/1985", text(profile, R.id.Dob));
        // Letters in the mobile number make the update be refused, and the screen stays open.
        type(profile, R.id.MobNo, "98765abc10");
        click(profile, R.id.update_button);
        assertTrue(!profile.isFinishing());
        // An empty date of birth is refused with its own toast before anything is sent.
        type(profile, R.id.Dob, "");
        click(profile, R.id.update_button);
        assertTrue(ShadowToast.showedToast("Enter Date of Birth!"));
        type(profile, R.id.Dob, "12/04/1985");
        takeUprightPanPhoto(profile);
        // 30, not 40, shows the EXIF quarter turn was applied before the picture was shown.
        assertEquals(30, ((ImageView) profile.findViewById(R.id.pan_card_image)).getDrawable().getIntrinsicWidth());
        type(profile, R.id.MobNo, "9876500000");
        type(profile, R.id.city, "Mumbai");
        click(profile, R.id.update_button);
        waitForToast("Profile updated successfully");
        // A successful save closes the screen.
        assertTrue(profile.isFinishing());
        // A fresh screen loads from the server, so these values prove the change was stored there,
        // not only shown.
        UpdateProfileActivity again = loaded(UpdateProfileActivity.class);
        assertEquals("Mumbai", text(again, R.id.city));
        assertEquals("9876500000", text(again, R.id.MobNo));
        assertEquals("12/04/1985", text(again, R.id.Dob));
        // The server got the PAN card upright, as it was shown.
        assertEquals(30, ((ImageView) again.findViewById(R.id.pan_card_image)).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void kycLooksUpTheIfscAndSavesTheNewSelfPhoto() throws Exception {
        final MainActivity home = LoginHomeTest.login("IBD10001", "secret12");
        final KycImageUploadActivity kyc = loaded(KycImageUploadActivity.class);
        // Typing a full IFSC code starts a lookup whose answer fills the bank and branch fields.
        type(kyc, R.id.IFSC, "HDFC0000456");
        waitFor(() -> text(kyc, R.id.AcBank).equals("HDFC Bank"));
        assertEquals("Koramangala", text(kyc, R.id.AcBr));

        // The member picks a self photo from the gallery.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap green = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        green.eraseColor(0xFF00AA00);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Saved as PNG with no EXIF orientation, so the picked photo stays 40 wide.
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        choose(kyc, R.id.btn_self_photo_id, R.id.gallery_id, 8547, picture);
        Intent pick = Shadows.shadowOf(kyc).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked uri ends in 7, but the provider ignores the uri and reports the prepared
        // file's path.
        Shadows.shadowOf(kyc).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals(40, ((ImageView) kyc.findViewById(R.id.imageview_Self_photo_id)).getDrawable().getIntrinsicWidth());

        // And takes the PAN card's photo with the camera.
        takeUprightPanPhoto(kyc);
        assertEquals(30, ((ImageView) kyc.findViewById(R.id.pan_card_image)).getDrawable().getIntrinsicWidth());

        type(kyc, R.id.PAN, "ABCDE1234F");
        type(kyc, R.id.AcNo, "5012345678");
        type(kyc, R.id.Aadhar_no_id_edittext, "123412341234");
        click(kyc, R.id.update_button);
        waitForToast("KYC details updated successfully");
        KycImageUploadActivity again = loaded(KycImageUploadActivity.class);
        assertEquals("ABCDE1234F", text(again, R.id.PAN));
        assertEquals("HDFC0000456", text(again, R.id.IFSC));
        // The server got the PAN card upright, as it was shown.
        assertEquals(30, ((ImageView) again.findViewById(R.id.pan_card_image)).getDrawable().getIntrinsicWidth());
        // A stored photo leaves room for its button, so it can be replaced.
        layOut(again.getWindow().getDecorView(), 480, 3000);
        assertTrue(again.findViewById(R.id.btn_self_photo_id).getWidth() > 0);
        assertTrue(again.findViewById(R.id.get_pan_card).getWidth() > 0);
        // Home fetches the drawer photo each time it shows: now the new self photo.
        final MainActivity back = Robolectric.buildActivity(MainActivity.class, home.getIntent()).setup().get();
        waitFor(() -> ((ImageView) back.findViewById(R.id.profileImage)).getDrawable().getIntrinsicWidth() == 40);
    }
}
