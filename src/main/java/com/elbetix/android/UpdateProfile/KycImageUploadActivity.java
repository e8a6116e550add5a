/*
 * Shows a KYC form with five document pictures (self photo, Aadhar card, P.A.N. card, address
 * proof, cheque leaf) and bank fields. It loads the stored record through the ProfileManager
 * singleton on start and sends the edited fields plus any newly picked pictures back through the
 * same singleton. onCreate reads the user name and session id, requests the record, and
 * getprofiledata fills the form once onProfileResponseReceived fires. Each picture button carries
 * a two-digit flag (11 to 55) through a camera-or-gallery dialog and a permission request into a
 * request code. onActivityResult turns that code into a three-digit flag (111 to 555), which picks
 * the image view, the size limit and the Base64 field to upload. Typing an 11-character IFSC
 * triggers a lookup that fills branch and bank, and network outcomes arrive on listener callbacks
 * that hide progress, show a message and often finish the screen.
 */
package com.elbetix.android.UpdateProfile;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.elbetix.android.R;
import com.elbetix.android.Utils.AppPreference;
import com.elbetix.android.Utils.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import me.drakeet.support.toast.ToastCompat;

/**
 * Implements the three listener interfaces so ProfileManager can call back here for the KYC record
 * (Profile callbacks), the upload (EditPro callbacks) and the IFSC lookup (IFSC callbacks). No
 * callback takes an argument; each reads its result object from the ProfileManager singleton.
 */
public class KycImageUploadActivity extends Activity implements View.OnClickListener, ProfileResponseListener, EditProResponseListener, IFSCResponseListener {

    /**
     * Account-type spinner. Its adapter is built from the account types in the KYC record, and the
     * selected item sets acType.
     */
    private Spinner Actype;
    private Button Edit;
    private Button getpanpic, btn_Aadhar_Card, btn_Address_proof, btn_Self_Photo;
    private Button getchequepic;
    private ImageView BackButton;
    private TextView AppTitleTextView;
    private Toolbar toolbar;
    private LinearLayout profilelayout;

    /**
     * Shows "Yes" or "No" from the record and is disabled in both cases once the form is filled.
     */
    private EditText KYCDone;
    private EditText FullName;
    private EditText LoginName;
    private EditText MobNo;
    private EditText Email;
    private EditText Address;
    private EditText City;
    private EditText Dist;
    private EditText PhRes;
    private EditText PAN;
    private EditText AcNo;
    private EditText AcBr;
    private EditText IFSC;
    private EditText AcBank;
    private EditText Country;
    private EditText Pin1;
    private EditText Password;
    private EditText NomName;

    private EditText AadharNumber;

    private ProgressBar mProgressBar;

    /**
     * Result objects last fetched from ProfileManager; each is replaced every time a callback of
     * its kind runs.
     */
    private ProfileResponsePojo mProfileResponsePojo;
    private EditProResponsePojo mEditProResponsePojo;
    private IFSCResponsePojo mIFSCResponsePojo;

    /**
     * Trimmed copies of the form, taken in updateprofile just before the upload; acType instead
     * comes from the spinner listener.
     */
    private String login;
    private String fullname;
    private String acNo;
    private String acType;
    private String acBr;
    private String acBank;
    private String ifsc;
    private String pan;
    /**
     * Session id and user name loaded from AppPreference. Every ProfileManager request in this
     * class sends both, so they must be loaded before the first request in onCreate.
     */
    private String SesId;
    private String username;
    private String aadharcard;

    private final String TAG = KycImageUploadActivity.class.getSimpleName();


    private ImageView Pan_imageview, Adahar_Card_imageview, Address_proof_imageview, self_photo_imageview, Cheque_imageview;
    /**
     * Camera request codes, one per picture, so onActivityResult can tell which view a shot
     * belongs to. The gallery codes (1501 to 1505) are separate values, so the same picture can
     * also be told apart by its source.
     */
    private static final int RESULT_CAMERA_PIC = 1;
    private static final int RESULT_pan = 2;
    private static final int RESULT_cheque = 3;
    private static final int RESULT_AADHAR_PIC = 4;
    private static final int RESULT_ADDRESS_PIC = 5;

    private AcTypeAdapter mAcTypeAdapter;
    /**
     * MediaStore row created in openCamera. The camera writes the full-size shot there and
     * callCameraImageloadingFunction reads it back, so it must still hold that Uri when the result
     * arrives.
     */
    private Uri mImageCaptureUri;
    /**
     * File path of the image being loaded, shared by the camera and gallery paths. After a camera
     * shot it is replaced by the path of the copy saved under the app's files directory.
     */
    private String imagePath = "";
    /**
     * Three-digit target flag (111 self photo, 222 Aadhar card, 333 P.A.N. card, 444 address
     * proof, 555 cheque), set at the start of each loading call.
     */
    private int imageViewSetFlag;
    private static final int RESULT_GALLERY_PROFILE_IMG = 1501;
    private static final int RESULT_GALLERY_PAN_IMG = 1502;
    private static final int RESULT_GALLERY_CHEQUEE_IMG = 1503;
    private static final int RESULT_GALLERY_AADHAR_IMG = 1504;
    private static final int RESULT_GALLERY_ADDRESS_IMG = 1505;
    /**
     * Permission request codes. The code tells onRequestPermissionsResult whether the camera or
     * the gallery should open once the grant comes back.
     */
    private static final int CAMERA_REQUEST_CODE_ASK_PERMISSIONS = 4547;
    private static final int GALLERY_REQUEST_CODE_ASK_PERMISSIONS = 8547;
    /**
     * 1 for camera, 2 for gallery; picks which of the two permission request codes
     * requestPermission sends.
     */
    private int camaeraGalleryPermissionFlag;
    /**
     * Two-digit picture flag (11 self photo, 22 P.A.N., 33 cheque, 44 Aadhar, 55 address proof).
     * It is stored by the dialog and read later by openCamera and openGallery, which can be after
     * the permission callback.
     */
    private int cameragalleryflag;
    /**
     * Scratch output of getdecodebase64Image. Each caller reads it right after the decode, before
     * the next decode overwrites it.
     */
    Bitmap decodedByte;
    /**
     * Hidden while a record or upload request is in flight, and made visible again by the response
     * callbacks.
     */
    private RelativeLayout updateLoader;
    /**
     * JPEG Base64 of the pictures picked during this visit. Each stays null until its picture is
     * loaded, and updateprofile passes them as they are.
     */
    private String base64_String_self_Photo, base64_String_Adahar_Card, base64_String_Address_proof, base64_String_panImage, base64_String_chequeImage;
    /**
     * Stored pictures from the KYC record as Base64, where the value "0" means none is on file.
     * They are only displayed here and are not passed to the upload.
     */
    private String string_existing_SelfPhoto, string_existing_AadharPhoto, string_existing_AddressPhoto, string_existing_PancardPhoto, string_existing_ChequePhoto;
    /**
     * Set to false by the first failing check in updateprofile; gates the upload request.
     */
    private boolean validationok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageupload);
        // Slide-in transition, paired with the reverse slide used on every exit path that calls
        // overridePendingTransition.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        mProgressBar = (ProgressBar) findViewById(R.id.profile_progressBar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        profilelayout = (LinearLayout) findViewById(R.id.editprolayout);
        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        AppTitleTextView.setText(" KYC Compliance");
        updateLoader = (RelativeLayout) findViewById(R.id.updateLoader);
        Edit = (Button) findViewById(R.id.update_button);
        getpanpic = (Button) findViewById(R.id.get_pan_card);
        btn_Aadhar_Card = (Button) findViewById(R.id.btn_Aadhar_card_id);
        btn_Address_proof = (Button) findViewById(R.id.btn_Address_proof_id);
        btn_Self_Photo = (Button) findViewById(R.id.btn_self_photo_id);
        getchequepic = (Button) findViewById(R.id.cheque_leaf_button);


        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
        BackButton.setVisibility(View.VISIBLE);
        Pan_imageview = (ImageView) findViewById(R.id.pan_card_image);
        Adahar_Card_imageview = (ImageView) findViewById(R.id.imageview_Aadhar_card_id);
        Address_proof_imageview = (ImageView) findViewById(R.id.imageview_Address_proof_id);
        self_photo_imageview = (ImageView) findViewById(R.id.imageview_Self_photo_id);
        Cheque_imageview = (ImageView) findViewById(R.id.checque_image);

        // View lookups must run before getprofiledata, which writes to these fields and to the
        // spinner.
        FindId_All_edittext();
        setAllSpinnerAdapter();

        // Must run before the request below, which sends username and SesId.
        getValues_from_apppreference();
        // Kept hidden until a response callback shows it.
        updateLoader.setVisibility(View.INVISIBLE);

        // The listener is registered before the request so the response has somewhere to go. The
        // upload listener is registered later, on each tap of the update button.
        ProfileManager.getInstance().registerGetKYCImagesListener(this);
        ProfileManager.getInstance().sendGetKYCImagesRequest(this, username, SesId);
        mProgressBar.setVisibility(View.VISIBLE);
        // Shows the spinner and locks the toolbar back arrow until a profile callback calls
        // toggleProgress(false).
        toggleProgress(true);


        Edit.setOnClickListener(this);
        getpanpic.setOnClickListener(this);
        btn_Aadhar_Card.setOnClickListener(this);
        btn_Address_proof.setOnClickListener(this);
        btn_Self_Photo.setOnClickListener(this);
        getchequepic.setOnClickListener(this);
        BackButton.setOnClickListener(this);
        // The IFSC listener is registered here, but lookups start only after getprofiledata
        // attaches the IFSC text watcher.
        ProfileManager.getInstance().registerIFSCcodeListener(this);
    }

    public void FindId_All_edittext() {

        LoginName = (EditText) findViewById(R.id.login);
        FullName = (EditText) findViewById(R.id.FullName);

        AadharNumber = (EditText) findViewById(R.id.Aadhar_no_id_edittext);

        PAN = (EditText) findViewById(R.id.PAN);
        AcNo = (EditText) findViewById(R.id.AcNo);
        AcBr = (EditText) findViewById(R.id.AcBr);
        IFSC = (EditText) findViewById(R.id.IFSC);
        KYCDone = (EditText) findViewById(R.id.KYCDone);
        AcBank = (EditText) findViewById(R.id.AcBank);

    }


    public void setAllSpinnerAdapter() {
        Actype = (Spinner) findViewById(R.id.AcType);


    }

    /**
     * Shows or hides the spinner and locks the toolbar back arrow while a request is out; the
     * system back key is not affected. The colour filter tints the indeterminate drawable each
     * time it is shown.
     */
    private void toggleProgress(boolean enable) {
        if (enable) {
            mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.progressbarcolor), PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
            BackButton.setEnabled(false);
        } else {
            mProgressBar.setVisibility(View.GONE);
            BackButton.setEnabled(true);

        }
    }


    @Override
    public void onBackPressed() {
        // Uses the reverse slide so leaving mirrors the slide-in from onCreate.
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    /**
     * Reads the stored user name and session id that every request in this class sends.
     */
    public void getValues_from_apppreference() {
        AppPreference appPreference = new AppPreference(this);
        username = appPreference.getUserName();
        SesId = appPreference.getUserSessionId();
        Log.i("TAG", "" + appPreference.getUserName());
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing its message.
     * P.A.N. is required with bounds 10 and 50, Aadhar is optional, the account number is required
     * with bounds 1 and 50, and IFSC is required with bounds 11 and 16. Only when every check
     * passes are the fields copied and the upload sent.
     */
    public void updateprofile() {

        validationok = true;
        if (PAN.getText().toString().trim().isEmpty()) {
            validationok = false;
            // On API 25 (N_MR1) most branches show their message through ToastCompat; every other
            // API level uses the platform Toast.
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: ");
                Toast.makeText(getApplicationContext(), "Please Enter P.A.N. Details!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Please Enter P.A.N. Details!", Toast.LENGTH_LONG).show();

            }
        } else if (!Utility.AlphaNumeric_Text_Check(PAN.getText().toString().trim(), 10, 50)) {
            validationok = false;
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: ");
                ToastCompat.makeText(getApplicationContext(), "Enter Min. 10 to Max. 50 Characters of P.A.N.!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Enter Min. 10 to Max. 50 Characters of P.A.N.!", Toast.LENGTH_LONG).show();

            }
        } else if (!AadharNumber.getText().toString().trim().isEmpty() && !Utility.Semi_Numeric_Digit_Check(AadharNumber.getText().toString().trim(), 12, 12)) {
            validationok = false;
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: ");
                ToastCompat.makeText(getApplicationContext(), "Enter 12 Digits of Aadhar Card No.!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Enter 12 Digits of Aadhar Card No.!", Toast.LENGTH_LONG).show();

            }
        } else if (AcNo.getText().toString().trim().isEmpty()) {
            validationok = false;
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: ");
                ToastCompat.makeText(getApplicationContext(), "Please Enter Account Number!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Please Enter Account Number!", Toast.LENGTH_LONG).show();

            }
        } else if (!Utility.AlphaNumeric_Text_Check(AcNo.getText().toString().trim(), 1, 50)) {
            validationok = false;
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: ");
                ToastCompat.makeText(getApplicationContext(), "Enter Min. 1 to Max. 50 Characters of A/c No.!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Enter Min. 1 to Max. 50 Characters of A/c No.!", Toast.LENGTH_LONG).show();

            }

        } else if (IFSC.getText().toString().trim().isEmpty()) {
            validationok = false;
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: ");
                ToastCompat.makeText(getApplicationContext(), "Please Enter IFSC!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Please Enter IFSC!", Toast.LENGTH_LONG).show();

            }
        } else if (!Utility.AlphaNumeric_Text_Check(IFSC.getText().toString().trim(), 11, 16)) {
            validationok = false;
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: ");
                ToastCompat.makeText(getApplicationContext(), "Enter Min. 11 to Max. 16 Characters of IFSC!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Enter Min. 11 to Max. 16 Characters of IFSC!", Toast.LENGTH_LONG).show();

            }
        }

        // Reached with validationok still true only when no branch of the chain above matched.
        if (validationok) {

            // Hides the form loader and shows progress until one of the upload callbacks restores
            // them.
            updateLoader.setVisibility(View.INVISIBLE);
            toggleProgress(true);

            fullname = FullName.getText().toString().trim();
            login = LoginName.getText().toString().trim();
            pan = PAN.getText().toString().trim();
            acNo = AcNo.getText().toString().trim();
            acBr = AcBr.getText().toString().trim();
            acBank = AcBank.getText().toString().trim();
            ifsc = IFSC.getText().toString().trim();
            aadharcard = AadharNumber.getText().toString().trim();


            Log.e(TAG, "updateprofileKYCCCCCCCCCCCCCCCCCCSendReqqqqqqqqqqqqqqqqqq: ");

            // The picture arguments go in the order self photo, Aadhar, P.A.N., address proof,
            // cheque, which differs from the field declaration order. Swapping two here would send
            // a picture in the wrong slot. Pictures not picked this visit go as null, and acType
            // is whatever the spinner last reported.
            ProfileManager.getInstance().sendUploadKYCImagesRequest(this, username, SesId, pan, acNo, acType, acBank, acBr, ifsc, aadharcard,
                    base64_String_self_Photo, base64_String_Adahar_Card, base64_String_panImage, base64_String_Address_proof, base64_String_chequeImage);
        }
    }


    /**
     * Fills the form from mProfileResponsePojo, so it may only run after onProfileResponseReceived
     * has set that object. For each of the five stored pictures, "0" hides the view and any other
     * value is decoded as Base64 and shown. A KYC flag of "Y" disables every input; otherwise an
     * IFSC watcher is attached before the bank fields are filled.
     */
    public void getprofiledata() {

        string_existing_SelfPhoto = mProfileResponsePojo.getExisting_SelfPhoto();
        string_existing_AadharPhoto = mProfileResponsePojo.getExisting_AadharPhoto();
        string_existing_AddressPhoto = mProfileResponsePojo.getExisting_AddressPhoto();
        string_existing_PancardPhoto = mProfileResponsePojo.getExisting_PancardPhoto();
        string_existing_ChequePhoto = mProfileResponsePojo.getExisting_ChequePhoto();

        AcBank.setText(mProfileResponsePojo.getAcBank());
        // Only the exact string "0" means no picture on file; any other value goes to the Base64
        // decoder.
        if (string_existing_SelfPhoto.equals("0")) {


            self_photo_imageview.setImageResource(R.drawable.default_user_image_512);
            self_photo_imageview.setVisibility(View.GONE);


        } else {


            // Decode first, then read decodedByte at once, because the next picture reuses the
            // same field.
            getdecodebase64Image(string_existing_SelfPhoto);
            self_photo_imageview.setVisibility(View.VISIBLE);
            self_photo_imageview.setImageBitmap(decodedByte);

        }

        if (string_existing_AadharPhoto.equals("0")) {

            Adahar_Card_imageview.setImageResource(R.drawable.default_user_image_512);
            Adahar_Card_imageview.setVisibility(View.GONE);


        } else {


            getdecodebase64Image(string_existing_AadharPhoto);
            Adahar_Card_imageview.setVisibility(View.VISIBLE);
            Adahar_Card_imageview.setImageBitmap(decodedByte);
        }

        if (string_existing_AddressPhoto.equals("0")) {

            Address_proof_imageview.setImageResource(R.drawable.default_user_image_512);
            Address_proof_imageview.setVisibility(View.GONE);


        } else {


            getdecodebase64Image(string_existing_AddressPhoto);
            Address_proof_imageview.setVisibility(View.VISIBLE);
            Address_proof_imageview.setImageBitmap(decodedByte);
        }


        if (string_existing_PancardPhoto.equals("0")) {

            Pan_imageview.setImageResource(R.drawable.default_user_image_512);
            Pan_imageview.setVisibility(View.GONE);


        } else {

            getdecodebase64Image(string_existing_PancardPhoto);
            Pan_imageview.setVisibility(View.VISIBLE);
            Pan_imageview.setImageBitmap(decodedByte);
        }


        if (string_existing_ChequePhoto.equals("0")) {

            Cheque_imageview.setImageResource(R.drawable.default_user_image_512);
            Cheque_imageview.setVisibility(View.GONE);


        } else {

            getdecodebase64Image(string_existing_ChequePhoto);
            Cheque_imageview.setVisibility(View.VISIBLE);
            Cheque_imageview.setImageBitmap(decodedByte);
        }
        LoginName.setText(username);
        FullName.setText(mProfileResponsePojo.getFullName());

        // Only the exact string "Y" locks the form. Any other value shows "No" and leaves the
        // fields editable.
        if (mProfileResponsePojo.getKYCDone().equals("Y")) {

            KYCDone.setText("Yes");
            KYCDone.setEnabled(false);
            PAN.setEnabled(false);
            AcNo.setEnabled(false);
            Actype.setEnabled(false);
            AcBank.setEnabled(false);
            AcBr.setEnabled(false);
            IFSC.setEnabled(false);
            getpanpic.setEnabled(false);
            btn_Aadhar_Card.setEnabled(false);
            btn_Address_proof.setEnabled(false);
            btn_Self_Photo.setEnabled(false);
            getchequepic.setEnabled(false);
            AadharNumber.setEnabled(false);
        } else {

            KYCDone.setText("No");
            KYCDone.setEnabled(false);
            // The watcher is added before IFSC.setText below, so loading a stored 11-character
            // IFSC sends a lookup straight away. A stored code shorter than 11, including an empty
            // one, instead clears the branch and bank values just filled from the record.
            IFSC.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                    // Fires on every change that leaves exactly 11 characters, for example typing
                    // the 11th character or deleting from 12 back to 11. Lengths 12 to 16, which
                    // validation still accepts, neither look up nor clear. The length counts
                    // untrimmed text, while the request sends the trimmed value.
                    if (s.length() == 11) {
                        ProfileManager.getInstance().sendIFSCRequest(KycImageUploadActivity.this,
                                username, SesId, IFSC.getText().toString().trim());
                    }

                    // Clears the names from any earlier lookup as soon as the code is shorter than
                    // a full 11 characters.
                    if (s.length() < 11) {

                        AcBr.setText("");
                        AcBank.setText("");

                    }


                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        PAN.setText(mProfileResponsePojo.getPAN());
        AcNo.setText(mProfileResponsePojo.getAcNo());
        AcBr.setText(mProfileResponsePojo.getAcBr());
        IFSC.setText(mProfileResponsePojo.getIFSC());
        AadharNumber.setText(mProfileResponsePojo.getAadharCard());


        // The spinner lists the account types from the record, and the selected position indexes
        // the same list to get acType, so the adapter and that list must keep the same order.
        mAcTypeAdapter = new AcTypeAdapter(getApplicationContext(), mProfileResponsePojo.getAcType());
        Actype.setAdapter(mAcTypeAdapter);
        Actype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                acType = mProfileResponsePojo.getAcType().get(position).getAc_Type();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Shows the form only after every field and picture has been set.
        profilelayout.setVisibility(View.VISIBLE);

    }

    /**
     * Decodes a Base64 string into decodedByte. Base64.decode throws IllegalArgumentException on
     * malformed input. decodeByteArray returns null for bytes that are not an image, and a null
     * bitmap clears the image view it is set on.
     */
    private void getdecodebase64Image(String s) {

        final byte[] decodedBytes = Base64.decode(s, Base64.DEFAULT);

        decodedByte = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);

    }

    @Override
    public void onClick(View view) {
        // Routes each button. Update validates and sends, each picture button opens the
        // camera/gallery dialog with its two-digit flag, and the toolbar arrow finishes with the
        // reverse slide.
        if (view.getId() == R.id.update_button) {
            // Registered on each tap, before the request, so the upload response comes back to
            // this activity.
            ProfileManager.getInstance().registerUploadKYCImagesListener(this);
            updateprofile();

        } else if (view.getId() == R.id.action_bar_back_button) {

            finish();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        } else if (view.getId() == R.id.btn_self_photo_id) {

            openDialogCameraGalleryprofilepic(11);

        } else if (view.getId() == R.id.get_pan_card) {

            openDialogCameraGalleryprofilepic(22);

        } else if (view.getId() == R.id.cheque_leaf_button) {

            openDialogCameraGalleryprofilepic(33);

        } else if (view.getId() == R.id.btn_Aadhar_card_id) {

            openDialogCameraGalleryprofilepic(44);

        } else if (view.getId() == R.id.btn_Address_proof_id) {

            openDialogCameraGalleryprofilepic(55);

        }
    }


    /**
     * On API 23 and above it asks for camera, read storage and write storage in one request and
     * returns false. The request code depends on the camera/gallery flag, so the picker opens only
     * later, from onRequestPermissionsResult. Below API 23 the permissions come from the manifest,
     * and it returns true so the caller opens the picker directly.
     */
    private boolean requestPermission(int cameragalleryflag) {
        camaeraGalleryPermissionFlag = cameragalleryflag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int camerapermission, READ_EXT_STORAGE, WRITE_EXT_STORAGE;
            camerapermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            READ_EXT_STORAGE = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            WRITE_EXT_STORAGE = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when all
            // three are granted. For example, a denied camera with both storage permissions
            // granted gives -1.
            if (camerapermission + WRITE_EXT_STORAGE + READ_EXT_STORAGE != PackageManager.PERMISSION_GRANTED) {

                if (camaeraGalleryPermissionFlag == 1) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            CAMERA_REQUEST_CODE_ASK_PERMISSIONS);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            GALLERY_REQUEST_CODE_ASK_PERMISSIONS);
                }
            } else {
                if (camaeraGalleryPermissionFlag == 1) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            CAMERA_REQUEST_CODE_ASK_PERMISSIONS);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            GALLERY_REQUEST_CODE_ASK_PERMISSIONS);
                }
            }
            return false;
        } else {
            return true;
        }
    }


    /**
     * Stores the two-digit picture flag in a field, because the choice must outlive the dialog and
     * any permission round trip. It then shows a two-option dialog; each option dismisses it and
     * asks for permissions with 1 (camera) or 2 (gallery).
     */
    private void openDialogCameraGalleryprofilepic(int cameragalleryflag) {
        this.cameragalleryflag = cameragalleryflag;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View classview = inflater.inflate(R.layout.act_dialoglayout_cameragallery, null);
        TextView Camera = (TextView) classview.findViewById(R.id.camera_id);
        TextView Gallery = (TextView) classview.findViewById(R.id.gallery_id);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(classview);
        final AlertDialog alert = builder.create();
        alert.show();
        Camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alert.dismiss();
                // True only below API 23; otherwise openCamera runs from the permission callback.
                if (requestPermission(1)) {
                    openCamera();
                }


            }
        });
        Gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                if (requestPermission(2)) {
                    openGallery();
                }

            }
        });
        builder.setCancelable(true);
    }

    /**
     * Opens the system image picker with the gallery request code that matches the picture flag. A
     * flag outside 11 to 55 launches nothing.
     */
    private void openGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        if (cameragalleryflag == 11) {
            startActivityForResult(photoPickerIntent, RESULT_GALLERY_PROFILE_IMG);
        } else if (cameragalleryflag == 22) {
            startActivityForResult(photoPickerIntent, RESULT_GALLERY_PAN_IMG);
        } else if (cameragalleryflag == 33) {
            startActivityForResult(photoPickerIntent, RESULT_GALLERY_CHEQUEE_IMG);
        } else if (cameragalleryflag == 44) {
            startActivityForResult(photoPickerIntent, RESULT_GALLERY_AADHAR_IMG);
        } else if (cameragalleryflag == 55) {
            startActivityForResult(photoPickerIntent, RESULT_GALLERY_ADDRESS_IMG);
        }
    }

    /**
     * Creates an empty MediaStore image row, titled with the current millis, and passes its Uri as
     * EXTRA_OUTPUT. The camera then saves a full-size file there instead of returning a thumbnail
     * in the result intent, which is why the camera branches of onActivityResult do not read the
     * intent.
     */
    private void openCamera() {

        String fileName = "temp_image_" + String.valueOf(System.currentTimeMillis()) + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, fileName);
        mImageCaptureUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Log.d("mImageuri", "" + mImageCaptureUri);
        //camera intent
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);


        if (cameragalleryflag == 11) {
            startActivityForResult(intent, RESULT_CAMERA_PIC);

        } else if (cameragalleryflag == 22) {
            startActivityForResult(intent, RESULT_pan);
        } else if (cameragalleryflag == 33) {

            startActivityForResult(intent, RESULT_cheque);


        }
        // This chain is separate from the one above, but the five flags are distinct, so each call
        // launches at most one camera request.
        if (cameragalleryflag == 44) {

            startActivityForResult(intent, RESULT_AADHAR_PIC);

        } else if (cameragalleryflag == 55) {

            startActivityForResult(intent, RESULT_ADDRESS_PIC);

        }

    }

    /**
     * Fills branch and bank from the lookup result; the other lookup fields are only logged.
     */
    @Override
    public void onIFSCResponseReceived() {

        mIFSCResponsePojo = ProfileManager.getInstance().getIFSCResponsePojo();

        AcBr.setText(mIFSCResponsePojo.getBank_Branch());
        AcBank.setText(mIFSCResponsePojo.getBank_Name());


        Log.e(TAG, "onIFSCResponseReceived: " + mIFSCResponsePojo.getReason());
        Log.e(TAG, "onIFSCResponseReceived: " + mIFSCResponsePojo.getReasonCode());
        Log.e(TAG, "onIFSCResponseReceived: " + mIFSCResponsePojo.getBank_Name());
        Log.e(TAG, "onIFSCResponseReceived: " + mIFSCResponsePojo.getBank_IFSC());
        Log.e(TAG, "onIFSCResponseReceived: " + mIFSCResponsePojo.getStringBank_MICR());
        Log.e(TAG, "onIFSCResponseReceived: " + mIFSCResponsePojo.getBank_Branch());
        Log.e(TAG, "onIFSCResponseReceived: " + mIFSCResponsePojo.getBank_Address());
        Log.e(TAG, "onIFSCResponseReceived: " + mIFSCResponsePojo.getBank_Contact());
        Log.e(TAG, "onIFSCResponseReceived: " + mIFSCResponsePojo.getBank_City());
        Log.e(TAG, "onIFSCResponseReceived: " + mIFSCResponsePojo.getBank_District());
        Log.e(TAG, "onIFSCResponseReceived: " + mIFSCResponsePojo.getBank_State());


    }

    /**
     * Shows the server's reason and clears branch and bank, so names from an earlier lookup do not
     * stay next to a code that failed.
     */
    @Override
    public void onIFSCResponseFailed() {

        mIFSCResponsePojo = ProfileManager.getInstance().getIFSCResponsePojo();
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N_MR1) {
            Log.e(TAG, "onComplete: ");
            ToastCompat.makeText(getApplicationContext(), mIFSCResponsePojo.getReason(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getApplicationContext(), mIFSCResponsePojo.getReason(), Toast.LENGTH_LONG).show();

        }
        AcBr.setText("");
        AcBank.setText("");

    }

    /**
     * An expired session during a lookup sends the user back to login.
     */
    @Override
    public void onIFSCSessionOutResponseReceived() {
        Log.i(TAG, "onIFSCSessionOutResponseReceived");
        toggleProgress(false);
        Utility.LoginRedirect(this);
    }

    /**
     * Shows a retry or an offline message, depending on Utility.isInternet, and closes the screen;
     * anything typed but not sent is lost.
     */
    @Override
    public void onIFSCErrorresponse() {
        Log.i(TAG, "onEditProfileErrorresponse");
        toggleProgress(false);
        if (Utility.isInternet(this)) {
            Utility.showMessage(this, "please try later ");
        } else {
            Utility.showMessage(this, "No Internet Access");
        }
        finish();
    }

    /**
     * Entry point for filling the form. It hides progress, shows the loader, takes the record from
     * ProfileManager and hands it to getprofiledata.
     */
    @Override
    public void onProfileResponseReceived() {
        Log.i(TAG, "onProfileResponseReceived");
        toggleProgress(false);
        updateLoader.setVisibility(View.VISIBLE);

        mProfileResponsePojo = ProfileManager.getInstance().getGetKYCImagesObject();
        getprofiledata();

    }

    /**
     * Shows the record's reason, or a generic message when that reason is null or empty, then
     * closes the screen because there is no record to edit.
     */
    @Override
    public void onProfileResponseFailed() {

        Log.i(TAG, "onProFILEResponseFailed");
        toggleProgress(false);
        updateLoader.setVisibility(View.VISIBLE);
        mProfileResponsePojo = ProfileManager.getInstance().getGetKYCImagesObject();

        if (mProfileResponsePojo.getReason() == null || mProfileResponsePojo.getReason().isEmpty()) {

            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: ");
                ToastCompat.makeText(KycImageUploadActivity.this, "please try later!!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(KycImageUploadActivity.this, "please try later!!", Toast.LENGTH_LONG).show();

            }

        } else {

            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: ");
                ToastCompat.makeText(KycImageUploadActivity.this, mProfileResponsePojo.getReason(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(KycImageUploadActivity.this, mProfileResponsePojo.getReason(), Toast.LENGTH_LONG).show();

            }
        }

        finish();
    }


    /**
     * An expired session while loading the record sends the user back to login.
     */
    @Override
    public void onProfileSessionOutResponseReceived() {
        Log.i(TAG, "onProfileSessionOutResponseReceived");
        toggleProgress(false);
        Utility.LoginRedirect(this);
    }

    /**
     * Shows a retry or an offline message and closes the screen, since the form was never filled.
     */
    @Override
    public void onProfileErrorresponse() {

        Log.i(TAG, "onProfileErrorresponse");
        toggleProgress(false);

        if (Utility.isInternet(this)) {
            Utility.showMessage(this, "please try later");
        } else {
            Utility.showMessage(this, "No Internet Access");
        }
        finish();

    }

    //EditProfile

    @Override
    public void OnEditProResponseReceived() {

        // The upload was accepted. It shows the server's reason, or a generic retry text when the
        // reason is null, then finishes.
        Log.i(TAG, "OnEditProResponseReceived");
        toggleProgress(false);

        updateLoader.setVisibility(View.VISIBLE);
        mEditProResponsePojo = ProfileManager.getInstance().getUploadKYCImagesObject();

        if (mEditProResponsePojo.getReason() == null) {
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: ");

                ToastCompat.makeText(KycImageUploadActivity.this, "please try later!!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(KycImageUploadActivity.this, "please try later!!", Toast.LENGTH_LONG).show();

            }

        } else {
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: ");
                ToastCompat.makeText(KycImageUploadActivity.this, mEditProResponsePojo.getReason(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(KycImageUploadActivity.this, mEditProResponsePojo.getReason(), Toast.LENGTH_LONG).show();

            }


        }

        finish();
    }


    /**
     * Unlike most other outcomes it does not finish, so the user can correct the form and tap
     * update again; that tap registers the upload listener again.
     */
    @Override
    public void OnEditProResponseFailed() {

        Log.i(TAG, "OnEditProResponseFailed");
        toggleProgress(false);
        updateLoader.setVisibility(View.VISIBLE);

        mEditProResponsePojo = ProfileManager.getInstance().getUploadKYCImagesObject();
        if (mEditProResponsePojo.getReason() != null) {
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: ");
                Toast.makeText(KycImageUploadActivity.this, mEditProResponsePojo.getReason(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(KycImageUploadActivity.this, mEditProResponsePojo.getReason(), Toast.LENGTH_LONG).show();
            }

        } else {
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: ");
                Toast.makeText(KycImageUploadActivity.this, "please try later!!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(KycImageUploadActivity.this, "please try later!!", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * An expired session during the upload sends the user back to login.
     */
    @Override
    public void onEditProSessionOutResponseReceived() {
        Log.i(TAG, "onEditProSessionOutResponseReceived");
        toggleProgress(false);
        Utility.LoginRedirect(this);
    }

    /**
     * Shows a retry or an offline message and closes the screen; pictures picked this visit are
     * not kept.
     */
    @Override
    public void onEditProfileErrorresponse() {

        Log.i(TAG, "onEditProfileErrorresponse");
        toggleProgress(false);


        if (Utility.isInternet(this)) {
            Utility.showMessage(this, "please try later ");
        } else {
            Utility.showMessage(this, "No Internet Access");
        }
        finish();

    }


    /**
     * Encodes as JPEG at quality 100, then as Base64 with the DEFAULT flag, which breaks the text
     * into 76-character lines. The input is what decodeScaledFile produced, so a 4000x3000 photo
     * with the 1024 limit is sent at 1000x750.
     */
    private String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * Resolves a MediaStore content Uri to a file path through its DATA column. It returns null
     * for a null Uri or when the query returns no cursor.
     */
    public String getPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        String res = null;
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            res = cursor.getString(column_index);
            cursor.close();
            Log.d("temp_path", res);
        }
        return res;
    }


    /**
     * The first decode reads only the dimensions; the second decodes with inSampleSize set to the
     * computed scale. Flags 111, 222 and 333 (self photo, Aadhar, P.A.N.) use a 1024 limit, and
     * 444 and 555 (address proof, cheque) use 2048. Example: a 3000x4000 photo with limit 1024
     * goes to 1500x2000 at scale 2, then 750x1000 at scale 4, and stops there. With the 2048 limit
     * it stops at scale 2.
     */
    public Bitmap decodeScaledFile(String filePath, int cameragalleryflag) {

        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, o);

        int imagewidth = o.outWidth;
        int imageHeight = o.outHeight;

        int IMAGE_MAX_SIZE = 0;

        if (cameragalleryflag == 111 || cameragalleryflag == 222 || cameragalleryflag == 333) {
            IMAGE_MAX_SIZE = 1024;
        } else if (cameragalleryflag == 444 || cameragalleryflag == 555) {
            IMAGE_MAX_SIZE = 2048;
        }

        // halve the sample size until both sides fall below the limit
        int scale = 1;
        while (imagewidth >= IMAGE_MAX_SIZE || imageHeight >= IMAGE_MAX_SIZE) {
            imagewidth /= 2;
            imageHeight /= 2;
            scale *= 2;
        }

        BitmapFactory.Options o2 = new BitmapFactory.Options();
        // The scale is always a power of two, which inSampleSize applies as given.
        o2.inSampleSize = scale;
        return BitmapFactory.decodeFile(filePath, o2);
    }

    /**
     * Opens the camera or gallery only when all three permissions came back granted. On a denial,
     * if the system would show a rationale for any of them, a dialog offers to ask again with the
     * same code. Otherwise nothing more happens, and the user must tap the picture button again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean cameraPermission = false, writePermission = false, readPermission = false;

        // The indexes follow the request order used in every call: CAMERA, READ_EXTERNAL_STORAGE,
        // WRITE_EXTERNAL_STORAGE. An interrupted request hands back no results.
        if (grantResults.length >= 3) {
            cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            readPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            writePermission = grantResults[2] == PackageManager.PERMISSION_GRANTED;
        }


        switch (requestCode) {

            case CAMERA_REQUEST_CODE_ASK_PERMISSIONS:
                // The picture flag stored by the dialog is still set, so openCamera targets the
                // button that started the request.
                if (writePermission && readPermission && cameraPermission)

                    openCamera();

                else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)||
                            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)||
                            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {


                        showMessageOKCancel("You need to allow access to both the permissions",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            ActivityCompat.requestPermissions(KycImageUploadActivity.this, new String[]{Manifest.permission.CAMERA,
                                                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                    CAMERA_REQUEST_CODE_ASK_PERMISSIONS);
                                        }
                                    }
                                });
                        // Returns early; the re-request from the dialog will arrive back in this
                        // method.
                        return;
                    }
                }
                break;

            case GALLERY_REQUEST_CODE_ASK_PERMISSIONS:

                // As with the camera case, openGallery reads the picture flag the dialog stored
                // earlier.
                if (writePermission && readPermission &&cameraPermission)

                    openGallery();

                else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)||
                            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)||
                            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                        showMessageOKCancel(
                                "It is necessary to allow both the permissions to use these features ",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            ActivityCompat.requestPermissions(KycImageUploadActivity.this, new String[]{Manifest.permission.CAMERA,
                                                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                    GALLERY_REQUEST_CODE_ASK_PERMISSIONS);
                                        }
                                    }
                                });
                        return;
                    }
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }
    }

    /**
     * OK runs the given listener; Cancel only closes the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }


    /**
     * Maps each request code to its three-digit target flag and loader. Camera results need only
     * RESULT_OK because the picture is already at mImageCaptureUri. Gallery results also need the
     * result intent, which holds the picked Uri.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            if (requestCode == RESULT_CAMERA_PIC && resultCode == RESULT_OK) {
                // The view is made visible before loading, even if the record had it hidden for
                // lack of a stored picture.
                self_photo_imageview.setVisibility(View.VISIBLE);
                callCameraImageloadingFunction(111);


            } else if (requestCode == RESULT_AADHAR_PIC && resultCode == RESULT_OK) {

                Adahar_Card_imageview.setVisibility(View.VISIBLE);
                callCameraImageloadingFunction(222);


            } else if (requestCode == RESULT_pan && resultCode == RESULT_OK) {

                Pan_imageview.setVisibility(View.VISIBLE);

                callCameraImageloadingFunction(333);


            } else if (requestCode == RESULT_ADDRESS_PIC && resultCode == RESULT_OK) {

                Address_proof_imageview.setVisibility(View.VISIBLE);

                callCameraImageloadingFunction(444);


            } else if (requestCode == RESULT_cheque && resultCode == RESULT_OK) {

                Cheque_imageview.setVisibility(View.VISIBLE);

                callCameraImageloadingFunction(555);


            } else if (requestCode == RESULT_GALLERY_PROFILE_IMG && resultCode == RESULT_OK && data != null) {


                callGalleryImageloadingFunction(111, data.getData());

            } else if (requestCode == RESULT_GALLERY_AADHAR_IMG && resultCode == RESULT_OK && data != null) {

                callGalleryImageloadingFunction(222, data.getData());

            } else if (requestCode == RESULT_GALLERY_PAN_IMG && resultCode == RESULT_OK && data != null) {


                callGalleryImageloadingFunction(333, data.getData());


            } else if (requestCode == RESULT_GALLERY_ADDRESS_IMG && resultCode == RESULT_OK && data != null) {

                callGalleryImageloadingFunction(444, data.getData());


            } else if (requestCode == RESULT_GALLERY_CHEQUEE_IMG && resultCode == RESULT_OK && data != null) {

                callGalleryImageloadingFunction(555, data.getData());


            } else if (resultCode == RESULT_CANCELED) {

                if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N_MR1) {
                    Log.e(TAG, "onComplete: ");
                    ToastCompat.makeText(this, "You haven't picked any Image", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "You haven't picked any Image", Toast.LENGTH_LONG).show();

                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Looks up the picked image's file path through the DATA column, then decodes it with the size
     * limit for its flag, shows it and stores its Base64 for upload. Unlike the camera path, it
     * applies no EXIF rotation.
     */
    private void callGalleryImageloadingFunction(int imageViewSetFlag, Uri uri) {

        this.imageViewSetFlag = imageViewSetFlag;

        String[] projection = {MediaStore.Images.Media.DATA};
        final Cursor cursor = getContentResolver().query(uri, projection, null, null, null);

        if (cursor != null) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(projection[0]);
            imagePath = cursor.getString(columnIndex);
        }
        if (imageViewSetFlag == 111) {

            self_photo_imageview.setVisibility(View.VISIBLE);
            Bitmap bitmap = decodeScaledFile(imagePath, 111);
            self_photo_imageview.setImageBitmap(bitmap);

            base64_String_self_Photo = bitmapToBase64(bitmap);
        } else if (imageViewSetFlag == 222) {

            Adahar_Card_imageview.setVisibility(View.VISIBLE);

            Bitmap bitmap = decodeScaledFile(imagePath, 222);
            Adahar_Card_imageview.setImageBitmap(bitmap);
            base64_String_Adahar_Card = bitmapToBase64(bitmap);


        } else if (imageViewSetFlag == 333) {

            Pan_imageview.setVisibility(View.VISIBLE);
            Bitmap bitmap = decodeScaledFile(imagePath, 333);
            Pan_imageview.setImageBitmap(bitmap);
            base64_String_panImage = bitmapToBase64(bitmap);
        } else if (imageViewSetFlag == 444) {

            Address_proof_imageview.setVisibility(View.VISIBLE);
            Bitmap bitmap = decodeScaledFile(imagePath, 444);
            Address_proof_imageview.setImageBitmap(bitmap);
            base64_String_Address_proof = bitmapToBase64(bitmap);
        } else if (imageViewSetFlag == 555) {

            Cheque_imageview.setVisibility(View.VISIBLE);

            Bitmap bitmap = decodeScaledFile(imagePath, 555);
            Cheque_imageview.setImageBitmap(bitmap);
            base64_String_chequeImage = bitmapToBase64(bitmap);
        }

        System.out.println("file path " + imagePath);

        // The cursor is closed only after the path has been used for decoding.
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Reads the camera file's path from mImageCaptureUri and builds a rotation matrix from its
     * EXIF tag. It decodes a scaled bitmap and shows a rotated copy, then saves that copy as a
     * JPEG under the app's files directory. Finally it stores a Base64 of a rotated copy for
     * upload. It does nothing when the path cannot be resolved.
     */
    private void callCameraImageloadingFunction(int imageViewSetFlag) {
        this.imageViewSetFlag = imageViewSetFlag;
        imagePath = getPath(mImageCaptureUri);

        if (imagePath != null) {
            Log.d("filepath", imagePath + "  _path");
            // Starts as identity, so a photo with no readable EXIF data is shown and sent as
            // decoded.
            Matrix matrix = new Matrix();
            try {
                ExifInterface exif = new ExifInterface(imagePath);
                // Only a 90 or a 180 degree orientation turns the matrix. Any other value,
                // including the default ORIENTATION_NORMAL, leaves it as identity.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:

                        Log.d("rotation", "90");
                        matrix.postRotate(90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:

                        Log.d("rotation", "180");
                        matrix.postRotate(180);
                        break;
                }
            } catch (IOException e) {
                // If the EXIF read fails, the matrix stays identity and loading carries on.
                e.printStackTrace();
            }

            Log.d("filepath", imagePath + "  _path");
            // The flag passed here (111 to 555) also sets the size limit in decodeScaledFile.
            Bitmap bitmap = decodeScaledFile(imagePath, this.imageViewSetFlag);

            if (this.imageViewSetFlag == 111) {
                // createBitmap with the matrix returns the turned image at the scaled size,
                // leaving the decoded bitmap unchanged for the upload step below.
                self_photo_imageview.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
            } else if (this.imageViewSetFlag == 222) {
                Adahar_Card_imageview.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
            } else if (this.imageViewSetFlag == 333) {

                Pan_imageview.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
            } else if (this.imageViewSetFlag == 444) {
                Address_proof_imageview.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
            } else if (this.imageViewSetFlag == 555) {
                Cheque_imageview.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
            }
            File file = null;
            try {
                // Saved in a WINFS folder inside the app's private files directory, created on
                // first use, with a millis-based name so each shot gets its own file.
                File root = new File(getFilesDir(), "WINFS");
                if (!root.exists()) {
                    root.mkdirs();
                }
                file = new File(root, "temp" + System.currentTimeMillis() + ".jpeg");
                if (!file.exists()) {
                    file.createNewFile();
                    Log.d("file", "create");
                }

                OutputStream fOutputStream = new FileOutputStream(file);
                if (this.imageViewSetFlag == 111) {
                    // The bitmap is read back from the view, so it is the turned copy set above.
                    // The cast holds because setImageBitmap installs a BitmapDrawable.
                    Bitmap bitmap_m = ((BitmapDrawable) self_photo_imageview.getDrawable()).getBitmap();
                    bitmap_m.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);

                } else if (this.imageViewSetFlag == 222) {
                    Bitmap bitmap_m = ((BitmapDrawable) Adahar_Card_imageview.getDrawable()).getBitmap();
                    bitmap_m.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);
                } else if (this.imageViewSetFlag == 333) {
                    Bitmap bitmap_m = ((BitmapDrawable) Pan_imageview.getDrawable()).getBitmap();
                    bitmap_m.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);
                } else if (this.imageViewSetFlag == 444) {
                    Bitmap bitmap_m = ((BitmapDrawable) Address_proof_imageview.getDrawable()).getBitmap();
                    bitmap_m.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);
                } else if (this.imageViewSetFlag == 555) {
                    Bitmap bitmap_m = ((BitmapDrawable) Cheque_imageview.getDrawable()).getBitmap();
                    bitmap_m.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);
                }


                // Flush and close so the JPEG is fully written before the path is recorded.
                fOutputStream.flush();
                fOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // From here imagePath points at the saved copy rather than the camera's MediaStore
            // file.
            imagePath = file.getAbsolutePath();
            // The upload is turned as the picture shown above is.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            if (this.imageViewSetFlag == 111) {

                base64_String_self_Photo = bitmapToBase64(bitmap);
            } else if (this.imageViewSetFlag == 222) {

                base64_String_Adahar_Card = bitmapToBase64(bitmap);
            } else if (this.imageViewSetFlag == 333) {

                base64_String_panImage = bitmapToBase64(bitmap);
            } else if (this.imageViewSetFlag == 444) {

                base64_String_Address_proof = bitmapToBase64(bitmap);
            } else if (this.imageViewSetFlag == 555) {

                base64_String_chequeImage = bitmapToBase64(bitmap);
            }
        }
    }

}
