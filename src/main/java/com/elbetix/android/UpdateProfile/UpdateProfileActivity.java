/*
 * Loads the signed-in user's profile through the ProfileManager singleton, fills an edit form with
 * it, lets the user attach five document images (self photo, Aadhar card, address proof, PAN card,
 * cheque leaf) and sends the edited profile back. onCreate registers this activity as profile
 * listener and sends the request; onProfileResponseReceived stores the response and getprofiledata
 * fills the fields, images and spinners. The update button registers the edit listener and runs
 * updateprofile, which validates and then calls sendEditProfileRequest; the edit callbacks show a
 * toast and usually finish. Each image travels button code → camera/gallery dialog → permission
 * check → startActivityForResult → onActivityResult → a 111–555 flag → decode, show and
 * Base64-encode into the field updateprofile sends.
 */
package com.elbetix.android.UpdateProfile;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentValues;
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
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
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
 * UpdateProfileActivity class has all the UI to show UpdateProfileActivity.
 * This class use ProfileManager to get the data from the Profile Response.
 *
 */


public class UpdateProfileActivity extends Activity implements View.OnClickListener,ProfileResponseListener,EditProResponseListener {
    private final String TAG =UpdateProfileActivity.class.getSimpleName();
    private  Toolbar toolbar;
    private ProgressBar mProgressBar;
    private TextView AppTitleTextView;
    private RelativeLayout updateLoader;
    private Button Edit, getpanpic,btn_Aadhar_Card,btn_Address_proof,btn_Self_Photo,getchequepic;
    private ImageView CalenderImage,Pan_imageview,self_photo_imageview,Adahar_Card_imageview,Address_proof_imageview,Cheque_imageview;
    private ImageView BackButton;
    private EditText LoginName, FullName, Email, City, Dist, Pin1, PhRes, NomName, MobNo, dob,Country, Address,KYCDone;
    private EditText Password;
    private Spinner NomineeSpinner, titleSpinner,bloodGpSpinner,statespinner;
    private RelationshipAdapter mRelationshipAdapter;
    private StateAdapter mStateAdapter;
    private TitleAdapter mTitleAdapter;
    private BloodGpAdapter mBloodGpAdapter;
    private Spinner Actype;
    /**
     * Base64 JPEG text of images picked in this session; each stays null until
     * callGalleryImageloadingFunction or callCameraImageloadingFunction sets it, so an untouched
     * image is sent as null.
     */
    private String base64_String_self_Photo,base64_String_panImage,base64_String_Adahar_Card,base64_String_chequeImage,base64_String_Address_proof;
    /**
     * Base64 images from the profile response, where the value "0" means no image is stored; they
     * are only displayed, never sent back.
     */
    private String string_existing_SelfPhoto,string_existing_AadharPhoto,string_existing_AddressPhoto,string_existing_PancardPhoto,string_existing_ChequePhoto;
    private AccBankAdapter mAccBankAdapter;
    private AcTypeAdapter mAcTypeAdapter;
    private IFSCResponsePojo mIFSCResponsePojo;
    private ProfileResponsePojo mProfileResponsePojo;
    /**
     * Date of birth rebuilt by updateprofile as month/day/year from the dd/MM/yyyy text in the dob
     * field, or empty when that text is shorter than 10 characters.
     */
    private String DOB;
    /**
     * Title is set only by the title spinner's selection listener in getprofiledata.
     */
    private String Title,acType,acNo,ifsc,aadharcard,acBank,acBr,pan;
    private EditProResponsePojo mEditProResponsePojo;
    /**
     * nomRel, state1 and String_BloodGp are set only by the spinner listeners in getprofiledata;
     * the other strings are read from the edit fields by updateprofile just before sending.
     */
    private String Country1,username,SesId,Passwd,nomRel,nomName,city,dist,pin1,phRes,mobNo,email,address,fullname,login,String_BloodGp,state1;
    /**
     * cameragalleryflag holds the button code 11–55 of the image being picked,
     * camaeraGalleryPermissionFlag is 1 for camera or 2 for gallery, and imageViewSetFlag holds
     * the 111–555 code that picks the image view, Base64 field and scale limit.
     */
    private int cameragalleryflag,camaeraGalleryPermissionFlag,imageViewSetFlag;
    /**
     * Output slot of getdecodebase64Image; each caller reads it straight after the call, before
     * the next decode overwrites it.
     */
    Bitmap decodedByte;
    /**
     * Cleared by the first failed check in updateprofile; only a true value sends the edit
     * request.
     */
    private  boolean validationok;
    /**
     * Permission request codes; onRequestPermissionsResult uses them to open the camera or the
     * gallery once access is granted.
     */
    private static final int CAMERA_REQUEST_CODE_ASK_PERMISSIONS = 4547;
    private static final int GALLERY_REQUEST_CODE_ASK_PERMISSIONS = 8547;
    /**
     * Camera request codes 1–5 and gallery codes 1501–1505 are all distinct, so onActivityResult
     * can tell from the code alone both the source and the image slot.
     */
    private static final int RESULT_CAMERA_PIC = 1;
    private static final int RESULT_pan = 2;
    private static final int RESULT_cheque = 3;
    private static final int RESULT_AADHAR_PIC = 4;
    private static final int RESULT_ADDRESS_PIC = 5;
    private static final int RESULT_GALLERY_PROFILE_IMG =1501;
    private static final int RESULT_GALLERY_PAN_IMG =1502;
    private static final int RESULT_GALLERY_CHEQUEE_IMG =1503;
    private static final int RESULT_GALLERY_AADHAR_IMG =1504;
    private static final int RESULT_GALLERY_ADDRESS_IMG =1505;
    /**
     * Seed values for the date picker, taken from the profile's date of birth in getprofiledata;
     * calMonth is one-based and is decremented when the dialog is built.
     */
    private int calDay;
    private int calYear;
    private int calMonth;
    /**
     * MediaStore content Uri the camera writes the full-size photo into; onActivityResult gets
     * nothing back for camera shots, so callCameraImageloadingFunction reads the photo from this
     * Uri.
     */
    private Uri mImageCaptureUri;
    /**
     * Path of the last image loaded, shared by the gallery and camera loaders; the camera loader
     * replaces it with the path of the copy it saves.
     */
    private String imagePath = "";

    /**
     * Form container, made visible at the end of getprofiledata once all fields have been filled.
     */
    private LinearLayout profilelayout;

    /**
     * Views must be looked up before the profile request is sent, because the response callback
     * writes into them; the username and session id must be read from preferences before the
     * request that uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        mProgressBar = (ProgressBar)findViewById(R.id.profile_progressBar);
        toolbar = findViewById(R.id.toolbar);
        profilelayout = findViewById(R.id.editprolayout);
        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        AppTitleTextView.setText("Edit/Update Profile");
        updateLoader = findViewById(R.id.updateLoader);
        Edit = findViewById(R.id.update_button);
        getpanpic=findViewById(R.id.get_pan_card);
        btn_Aadhar_Card=findViewById(R.id.btn_Aadhar_card_id);
        btn_Address_proof=findViewById(R.id.btn_Address_proof_id);
        btn_Self_Photo=findViewById(R.id.btn_self_photo_id);
        getchequepic=findViewById(R.id.cheque_leaf_button);
        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
        BackButton.setVisibility(View.VISIBLE);
        CalenderImage = (ImageView) findViewById(R.id.dob_calender_image);
        Pan_imageview=(ImageView)findViewById(R.id.pan_card_image);
        Adahar_Card_imageview=(ImageView)findViewById(R.id.imageview_Aadhar_card_id);
        Address_proof_imageview=(ImageView)findViewById(R.id.imageview_Address_proof_id);
        self_photo_imageview=(ImageView)findViewById(R.id.imageview_Self_photo_id);
        Cheque_imageview=(ImageView)findViewById(R.id.checque_image);
        // Looks up the edit fields so getprofiledata and updateprofile can read and write them.
        FindId_All_edittext();
        setAllSpinnerAdapter();
        // Fills username and SesId, which the profile request below needs.
        getValues_from_apppreference();
        updateLoader.setVisibility(View.INVISIBLE);

        // request the profile data from ProfileManager
        ProfileManager.getInstance().registerProfileListener(this);
        ProfileManager.getInstance().sendProfileRequest(this, username, SesId);
        mProgressBar.setVisibility(View.VISIBLE);
        // Besides showing the spinner, this disables the toolbar back arrow until a callback turns
        // it off again.
        toggleProgress(true);

        // A single onClick dispatches on view id for every button and image registered here.
        Edit.setOnClickListener(this);
        getpanpic.setOnClickListener(this);
        btn_Aadhar_Card.setOnClickListener(this);
        btn_Address_proof.setOnClickListener(this);
        btn_Self_Photo.setOnClickListener(this);
        getchequepic.setOnClickListener(this);
        BackButton.setOnClickListener(this);
        CalenderImage.setOnClickListener(this);
    }

    /**
     * Shows a tinted progress spinner and disables the toolbar back arrow while a request is out;
     * hiding it re-enables the arrow. Only the toolbar arrow is blocked, the system back key still
     * reaches onBackPressed.
     */
    private void toggleProgress(boolean show) {

        if (show) {
            mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.progressbarcolor), PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
            BackButton.setEnabled(false);

        } else {
            mProgressBar.setVisibility(View.GONE);
            BackButton.setEnabled(true);

        }
    }

    /**
     * Plays the right-side slide so leaving mirrors the left-side slide set in onCreate.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }


    /**
     * Binds the EditText fields; updateprofile and getprofiledata both rely on these references
     * being set first.
     */
    public void FindId_All_edittext(){
        Country =(EditText)findViewById(R.id.Country_edittext_id);
        LoginName = (EditText) findViewById(R.id.login);
        FullName = (EditText) findViewById(R.id.FullName);
        Email = (EditText) findViewById(R.id.Email);
        City = (EditText) findViewById(R.id.city);
        Dist = (EditText) findViewById(R.id.Dist);
        Pin1 = (EditText) findViewById(R.id.pin);
        PhRes = (EditText) findViewById(R.id.PhRes);
        MobNo = (EditText) findViewById(R.id.MobNo);
        NomName = (EditText) findViewById(R.id.co_applicant_name);
        Address = (EditText) findViewById(R.id.Address);
        dob = (EditText) findViewById(R.id.Dob);
        Password = (EditText) findViewById(R.id.password);
        KYCDone = (EditText) findViewById(R.id.KYCDone);

    }

    /**
     * Only looks up the four spinners; their adapters and listeners are attached in
     * getprofiledata, once the response lists exist.
     */
    public void setAllSpinnerAdapter(){
        bloodGpSpinner = (Spinner) findViewById(R.id.blood_group_spinner);
        NomineeSpinner = (Spinner) findViewById(R.id.nominee_relation_type_spinner);
        statespinner = (Spinner) findViewById(R.id.state_spinner);
        titleSpinner = (Spinner) findViewById(R.id.Title_spinner);
    }

    /**
     * Reads the stored username and session id that both the profile and the edit requests carry.
     */
    public void getValues_from_apppreference(){
        AppPreference mapppreference = new AppPreference(this);
        username = mapppreference.getUserName();
        SesId = mapppreference.getUserSessionId();

        Log.i("TAG", "" + mapppreference.getUserName());
    }

    /**
     * Reads every field, converts the date, then runs an else-if chain of checks in which only the
     * first failing check shows its message, so the user fixes one field at a time. When all pass,
     * it sends the edit request with the typed values, the spinner selections and any newly picked
     * images.
     */
    public void updateprofile(){

        Country1 = Country.getText().toString().trim();
        fullname = FullName.getText().toString().trim();
        login = LoginName.getText().toString().trim();
        Passwd = Password.getText().toString().trim();
        String date = dob.getText().toString().trim();
        // A date that is not a whole dd/MM/yyyy is left empty, so the check below asks for it.
        DOB = "";
        // Example: "25/12/1990" gives day "25", month "12", year "1990", so DOB becomes
        // "12/25/1990".
        if (date.length() >= 10) {
                String day = date.substring(0, 2);
                String month = date.substring(3, 5);
                String year = date.substring(6, 10);
                DOB = month + "/" + day + "/" + year;
        }
        email = Email.getText().toString().trim();
        address = Address.getText().toString().trim();
        city = City.getText().toString().trim();
        dist = Dist.getText().toString().trim();
        pin1 = Pin1.getText().toString().trim();
        phRes = PhRes.getText().toString().trim();
        mobNo = MobNo.getText().toString().trim();
        nomName = NomName.getText().toString().trim();

            // The order of the checks decides which message the user sees first when several
            // fields are wrong.
            validationok = true;
            if (Passwd.isEmpty()) {
                validationok = false;
                // Every message in this file goes through ToastCompat on API level 25 exactly and
                // through plain Toast on all other levels.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    ToastCompat.makeText(getApplicationContext(), "Please Enter Password!", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Please Enter Password!", Toast.LENGTH_LONG).show();
                }
            } else if (!Utility.AlphaNumeric_Text_Check(Passwd, 6, 10)) {
                validationok = false;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    ToastCompat.makeText(getApplicationContext(), "Enter Min. 6 to Max. 10 Characters of Password!", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Enter Min. 6 to Max. 10 Characters of Password!", Toast.LENGTH_LONG).show();
                }
            }
            else if (DOB.isEmpty()) {
            validationok = false;
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                ToastCompat.makeText(getApplicationContext(), "Enter Date of Birth!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Enter Date of Birth!", Toast.LENGTH_LONG).show();
            }
        }   else if (!email.isEmpty() && !Utility.isValidEmail(email, 2, 50)) {
                validationok = false;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    ToastCompat.makeText(getApplicationContext(), "Enter Min. 2 to Max. 50 Characters of Email Id!", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Enter Min. 2 to Max. 50 Characters of Email Id!", Toast.LENGTH_LONG).show();
                }
        } else if (address.isEmpty()) {
                validationok = false;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    ToastCompat.makeText(getApplicationContext(), "Please Enter Address!", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Please Enter Address!", Toast.LENGTH_LONG).show();
                }
        } else if (!Utility.uf_AlphaNumeric_Address_Check(address, 2, 499)) {
                validationok = false;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    ToastCompat.makeText(getApplicationContext(), "Enter Min. 2 to Max. 499 Characters of Address!", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Enter Min. 2 to Max. 499 Characters of Address!", Toast.LENGTH_LONG).show();
                }
        } else if (city.isEmpty()) {
                validationok = false;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    ToastCompat.makeText(getApplicationContext(), "Please Enter City!", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Please Enter City!", Toast.LENGTH_LONG).show();
                }
        } else if (!Utility.uf_AlphaNumeric_Address_Check(city, 2, 50)) {
                validationok = false;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    ToastCompat.makeText(getApplicationContext(), "Enter Min. 2 to Max. 50 Characters of City!", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Enter Min. 2 to Max. 50 Characters of City!", Toast.LENGTH_LONG).show();
                }
        } else if (dist.isEmpty()) {
                validationok = false;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    ToastCompat.makeText(getApplicationContext(), "Please Enter District!", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Please Enter District!", Toast.LENGTH_LONG).show();
                }
        } else if (!Utility.uf_AlphaNumeric_Address_Check(dist, 2, 50)) {
                validationok = false;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    ToastCompat.makeText(getApplicationContext(), "Enter Min. 2 to Max. 50 Characters of District!", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Enter Min. 2 to Max. 50 Characters of District!", Toast.LENGTH_LONG).show();
                }
        }
            else if(Country1.isEmpty()){
                validationok = false;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    ToastCompat.makeText(getApplicationContext(), "Please Enter Country!", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Please Enter Country!", Toast.LENGTH_LONG).show();
                }
            }
            else if(!Utility.uf_AlphaNumeric_Address_Check(Country1, 2, 50)){
                validationok = false;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    ToastCompat.makeText(getApplicationContext(), "Enter Min. 2 to Max. 50 Characters of Country!", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Enter Min. 2 to Max. 50 Characters of Country!", Toast.LENGTH_LONG).show();
                }
            }
            else if (pin1.isEmpty()) {
                validationok = false;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    ToastCompat.makeText(getApplicationContext(), "Enter PIN / ZIP Code!", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Enter PIN / ZIP Code!", Toast.LENGTH_LONG).show();
                }
        } else if (!Utility.Semi_Numeric_Digit_Check(pin1, 5, 10)) {
                validationok = false;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    ToastCompat.makeText(getApplicationContext(), "Enter Min. 5 to Max. 10 Digits of PIN / ZIP Code!", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Enter Min. 5 to Max. 10 Digits of PIN / ZIP Code!", Toast.LENGTH_LONG).show();
                }
        } else if (!phRes.isEmpty() && !Utility.Semi_Numeric_Digit_Check(phRes, 6, 20)) {
                validationok = false;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    ToastCompat.makeText(getApplicationContext(), "Enter Min. 6 to Max. 20 Digits of Phone No.!", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Enter Min. 6 to Max. 20 Digits of Phone No.!", Toast.LENGTH_LONG).show();
                }
        } else if (mobNo.isEmpty()) {
                validationok = false;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    ToastCompat.makeText(getApplicationContext(), "Enter Mobile No!", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Enter Mobile No!", Toast.LENGTH_LONG).show();
                }
        } else if (!Utility.Semi_Numeric_Digit_Check(mobNo, 10, 10)) {
                validationok = false;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    ToastCompat.makeText(getApplicationContext(), "Enter Min. 10 Digits of Mobile No.!", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Enter Min. 10 Digits of Mobile No.!", Toast.LENGTH_LONG).show();
                }
        } else if (nomName.isEmpty()) {
                validationok = false;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    ToastCompat.makeText(getApplicationContext(), "Enter Nominee Name!", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Enter Nominee Name!", Toast.LENGTH_LONG).show();
                }
        } else if (!Utility.AlphaBetic_Name_Check(nomName, 2, 50)) {
                validationok = false;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    ToastCompat.makeText(getApplicationContext(), "Enter Min. 2 to Max. 50 Characters of Nominee Name!", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Enter Min. 2 to Max. 50 Characters of Nominee Name!", Toast.LENGTH_LONG).show();
                }
        }


        // The response arrives through the EditProResponseListener callbacks, which onClick
        // registered before calling this method.
        if (validationok) {

            updateLoader.setVisibility(View.INVISIBLE);
            toggleProgress(true);
            // login is the LoginName field, which getprofiledata fills with the stored username;
            // image arguments are null for any slot the user did not replace.
            ProfileManager.getInstance().sendEditProfileRequest(this,
                    login,
                    SesId,
                    Passwd,
                    Title,
                    fullname,
                    DOB,
                    email,
                    address,
                    city,
                    dist,
                    state1,
                    pin1,
                    phRes,
                    mobNo,
                    nomName,
                    nomRel,
                    base64_String_self_Photo,
                    base64_String_Adahar_Card,
                    base64_String_panImage,
                    base64_String_Address_proof,
                    base64_String_chequeImage,
                    Country1,
                    String_BloodGp
                    );
        }
    }

    /**
     * Runs only after onProfileResponseReceived has stored mProfileResponsePojo. It shows or hides
     * each stored image, fills the text fields, locks fields when KYC is done, seeds the date
     * picker and builds the four spinners from lists in the response.
     */
    public void getprofiledata(){

        string_existing_SelfPhoto = mProfileResponsePojo.getExisting_SelfPhoto();
        string_existing_AadharPhoto=mProfileResponsePojo.getExisting_AadharPhoto();
        string_existing_AddressPhoto=mProfileResponsePojo.getExisting_AddressPhoto();
        string_existing_PancardPhoto=mProfileResponsePojo.getExisting_PancardPhoto();
        string_existing_ChequePhoto=mProfileResponsePojo.getExisting_ChequePhoto();

        // "0" marks a missing image: the view gets the default picture and is hidden; any other
        // value is decoded as Base64.
        if(string_existing_SelfPhoto.equals("0")){
            self_photo_imageview.setImageResource(R.drawable.default_user_image_512);
            self_photo_imageview.setVisibility(View.GONE);
        }
        else {
            // getdecodebase64Image writes into the shared decodedByte field, so it must run right
            // before the matching setImageBitmap.
            getdecodebase64Image(string_existing_SelfPhoto);
            self_photo_imageview.setVisibility(View.VISIBLE);
            self_photo_imageview.setImageBitmap(decodedByte);
        }

        if(string_existing_AadharPhoto.equals("0")){
            Adahar_Card_imageview.setImageResource(R.drawable.default_user_image_512);
            Adahar_Card_imageview.setVisibility(View.GONE);
        }
        else {
            getdecodebase64Image(string_existing_AadharPhoto);
            Adahar_Card_imageview.setVisibility(View.VISIBLE);
            Adahar_Card_imageview.setImageBitmap(decodedByte);
        }

        if(string_existing_AddressPhoto.equals("0")){
            Address_proof_imageview.setImageResource(R.drawable.default_user_image_512);
            Address_proof_imageview.setVisibility(View.GONE);
        }
        else {
            getdecodebase64Image(string_existing_AddressPhoto);
            Address_proof_imageview.setVisibility(View.VISIBLE);
            Address_proof_imageview.setImageBitmap(decodedByte);
        }

        if(string_existing_PancardPhoto.equals("0")){
            Pan_imageview.setImageResource(R.drawable.default_user_image_512);
            Pan_imageview.setVisibility(View.GONE);
        }
        else {
            getdecodebase64Image(string_existing_PancardPhoto);
            Pan_imageview.setVisibility(View.VISIBLE);
            Pan_imageview.setImageBitmap(decodedByte);
        }

        if(string_existing_ChequePhoto.equals("0")){
            Cheque_imageview.setImageResource(R.drawable.default_user_image_512);
            Cheque_imageview.setVisibility(View.GONE);
        }
        else {
            getdecodebase64Image(string_existing_ChequePhoto);
            Cheque_imageview.setVisibility(View.VISIBLE);
            Cheque_imageview.setImageBitmap(decodedByte);
        }


        Country.setText(mProfileResponsePojo.getCountry());
        // Login name comes from the stored preference, not from the response.
        LoginName.setText(username);
        FullName.setText(mProfileResponsePojo.getFullName());
        Password.setText(mProfileResponsePojo.getPasswd());
        Email.setText(mProfileResponsePojo.getEmail());
        City.setText(mProfileResponsePojo.getCity());
        Dist.setText(mProfileResponsePojo.getDist());
        Pin1.setText(mProfileResponsePojo.getPin1());
        PhRes.setText(mProfileResponsePojo.getPhRes());
        MobNo.setText(mProfileResponsePojo.getMobNo());
        NomName.setText(mProfileResponsePojo.getNomName());

        // When KYC is "Y", identity, address, nominee and document controls are disabled; Email,
        // PhRes, Password, the blood group spinner and the update button remain usable.
        if(mProfileResponsePojo.getKYCDone().equals("Y")){
            KYCDone.setText("Yes");
            titleSpinner.setEnabled(false);
            FullName.setEnabled(false);
            dob.setEnabled(false);
            Address.setEnabled(false);
            City.setEnabled(false);
            Dist.setEnabled(false);
            statespinner.setEnabled(false);
            Pin1.setEnabled(false);
            MobNo.setEnabled(false);
            NomName.setEnabled(false);
            NomineeSpinner.setEnabled(false);
            KYCDone.setEnabled(false);
            getpanpic.setEnabled(false);
            btn_Aadhar_Card.setEnabled(false);
            btn_Address_proof.setEnabled(false);
            btn_Self_Photo.setEnabled(false);
            getchequepic.setEnabled(false);
            CalenderImage.setEnabled(false);
            Country.setEnabled(false);
        }
        else {
            // KYC field is read-only in both cases, only its text differs.
            KYCDone.setText("No");
            KYCDone.setEnabled(false);
        }

        Address.setText(mProfileResponsePojo.getAddress());


        // Needs ShowSalesDate to return at least 10 characters with fields at positions 0–1, 3–4
        // and 6–9, otherwise substring throws.
        String b_Date1=mProfileResponsePojo.getDob();
        String fDob=Utility.ShowSalesDate(b_Date1);
        String Daydate=fDob.substring(0,2);
        String month_nm=fDob.substring(3,5);
        String YYY=fDob.substring(6,10);
        Log.i(TAG, " forfmatted vdate" +Daydate+"/ "+month_nm+"/"+YYY );
        // Shows the first two fields swapped; e.g. a formatted "05/11/1990" is displayed as
        // "11/05/1990".
        dob.setText(month_nm+"/"+Daydate+"/"+YYY);
        // With the same example calDay becomes 11 and calMonth 5, which the date picker later
        // opens as day 11 of the fifth month.
        calDay = Integer.valueOf(month_nm);
        calMonth = Integer.valueOf(Daydate);
        calYear =Integer.valueOf(YYY);


        // Each spinner lists objects from the response, and its listener maps the chosen position
        // back into the same list to set the value sent with the edit request.
        mRelationshipAdapter = new RelationshipAdapter(getApplicationContext(), mProfileResponsePojo.getNomRel());
        NomineeSpinner.setAdapter(mRelationshipAdapter);
        NomineeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A Spinner reports its initial selection after layout, so nomRel gets the first
                // list entry even if the user never opens the spinner.
                nomRel = mProfileResponsePojo.getNomRel().get(position).getNom_Relation();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mTitleAdapter = new TitleAdapter((getApplicationContext()), mProfileResponsePojo.getTitle());
        titleSpinner.setAdapter(mTitleAdapter);
        titleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Title =mProfileResponsePojo.getTitle().get(position).getTitle();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mBloodGpAdapter = new BloodGpAdapter(getApplicationContext(), mProfileResponsePojo.getBloodGp());
        bloodGpSpinner.setAdapter(mBloodGpAdapter);
        bloodGpSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String_BloodGp =mProfileResponsePojo.getBloodGp().get(i).getBloodGp();
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mStateAdapter = new StateAdapter((getApplicationContext()), mProfileResponsePojo.getState1());
        statespinner.setAdapter(mStateAdapter);
        statespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                state1 =mProfileResponsePojo.getState1().get(i).getState_Name();

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Form is revealed only here, after every field and spinner has been filled.
        profilelayout.setVisibility(View.VISIBLE);
    }


    /**
     * Decodes Base64 text to bytes and then to a bitmap, storing the result in decodedByte instead
     * of returning it; BitmapFactory yields null for bytes it cannot decode.
     */
    private void getdecodebase64Image(String string_existing_photo){
        byte[] decodedString = Base64.decode(string_existing_photo, Base64.DEFAULT);
        decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);}

    /**
     * The five image buttons pass codes 11 (self photo), 22 (PAN), 33 (cheque), 44 (Aadhar) and 55
     * (address proof) to the picker dialog.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.update_button) {
            // Registered on every click, right before the request, so the edit callbacks reach
            // this activity.
            ProfileManager.getInstance().registerEditProfileListener(this);
            updateprofile();
        } else if (view.getId() == R.id.dob_calender_image) {
            // DatePickerDialog expects a zero-based month, hence calMonth - 1.
            DatePickerDialog mDatePickerDialog = new DatePickerDialog(this, new onDateSetListner(), calYear, (calMonth - 1), calDay);
            mDatePickerDialog.show();
        } else if(view.getId() == R.id.action_bar_back_button){
            finish();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        }
        else if(view.getId()== R.id.btn_self_photo_id){
            openDialogCameraGalleryprofilepic(11);
        }
        else if(view.getId()== R.id.get_pan_card){
            openDialogCameraGalleryprofilepic(22);
        }
        else if(view.getId()==R.id.cheque_leaf_button){
            openDialogCameraGalleryprofilepic(33);
        }
        else if(view.getId()== R.id.btn_Aadhar_card_id){
            openDialogCameraGalleryprofilepic(44);
        }
        else if(view.getId()== R.id.btn_Address_proof_id){
            openDialogCameraGalleryprofilepic(55);
        }
    }

    /**
     * Returns true only below API 23, where the caller opens camera or gallery itself. From API 23
     * it always requests the three permissions and returns false, so opening happens in
     * onRequestPermissionsResult even when everything is already granted; the request code chosen
     * from the flag decides which one opens.
     */
    private boolean requestPermission(int i) {
        camaeraGalleryPermissionFlag=i;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int writePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int READPermission=ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int CAMERAPermission=ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when all
            // three are granted; e.g. one denial gives -1.
            int sum=writePermission+READPermission+CAMERAPermission;
            if (sum != PackageManager.PERMISSION_GRANTED) {

                if(camaeraGalleryPermissionFlag==1){
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE ,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            CAMERA_REQUEST_CODE_ASK_PERMISSIONS);
                }
                else{
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE ,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            GALLERY_REQUEST_CODE_ASK_PERMISSIONS);
                }
                return false;

            } else {
                // Already-granted permissions are requested again as well, so the grant callback
                // still reaches onRequestPermissionsResult and opens the chosen source.
                if(camaeraGalleryPermissionFlag==1){
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE ,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            CAMERA_REQUEST_CODE_ASK_PERMISSIONS);
                }
                else{
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE ,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            GALLERY_REQUEST_CODE_ASK_PERMISSIONS);
                }

            }
        }
        else return true;

        // Reached only on API 23 and above, after a request has been made.
        return false;

    }


    /**
     * Stores the button code in cameragalleryflag, which openCamera and openGallery later read to
     * choose their request code, then shows a two-choice dialog.
     */
    private void openDialogCameraGalleryprofilepic(int i){
        cameragalleryflag=i;
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
        View alertLayout = inflater.inflate(R.layout.act_dialoglayout_cameragallery, null);
        TextView camera = alertLayout.findViewById(R.id.camera_id);
        TextView gallery = alertLayout.findViewById(R.id.gallery_id);

        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setView(alertLayout);
        final AlertDialog alertDog = alert.create();
        alertDog.show();
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDog.dismiss();
                // 1 and 2 select the camera or gallery permission request code, which
                // onRequestPermissionsResult uses to open the matching source.
                if(requestPermission(1)) {
                    openCamera();
                }

            }
        });
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDog.dismiss();
                if(requestPermission(2)) {
                    openGallery();
                }
            }
        });
        alert.setCancelable(true);

    }

    /**
     * Maps button code to gallery request code: 11→1501 self photo, 22→1502 PAN, 33→1503 cheque,
     * 44→1504 Aadhar, 55→1505 address proof. Any other code starts nothing.
     */
    private void openGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if(cameragalleryflag==11) {
            startActivityForResult(photoPickerIntent, RESULT_GALLERY_PROFILE_IMG);
        }
        else if(cameragalleryflag==22)
        {
            startActivityForResult(photoPickerIntent, RESULT_GALLERY_PAN_IMG);
        }
        else if(cameragalleryflag==33)
        {
            startActivityForResult(photoPickerIntent, RESULT_GALLERY_CHEQUEE_IMG);
        }
        else if(cameragalleryflag==44)
        {
            startActivityForResult(photoPickerIntent, RESULT_GALLERY_AADHAR_IMG);
        }
        else if(cameragalleryflag==55)
        {
            startActivityForResult(photoPickerIntent, RESULT_GALLERY_ADDRESS_IMG);
        }

    }

    /**
     * Creates an empty MediaStore image entry with a timestamped title and asks the camera to
     * write into it, then starts the camera with request code 1–5 chosen from the button code, as
     * in openGallery.
     */
    private void openCamera() {
        String filename="temp_image_"+String.valueOf(System.currentTimeMillis())+".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, filename);
        // Uri is kept in a field because the camera result carries no image;
        // callCameraImageloadingFunction reads the file back from it.
        mImageCaptureUri = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Log.d("mImageuri",""+mImageCaptureUri);

        Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
        if(cameragalleryflag==11) {
            startActivityForResult(intent, RESULT_CAMERA_PIC);
        }
        else if(cameragalleryflag==22)
        {
            startActivityForResult(intent, RESULT_pan);
        }
        else if(cameragalleryflag==33)
        {
            startActivityForResult(intent, RESULT_cheque);
        }
        if(cameragalleryflag==44)
        {
            startActivityForResult(intent, RESULT_AADHAR_PIC);
        }
        else if(cameragalleryflag==55)
        {
            startActivityForResult(intent, RESULT_ADDRESS_PIC);
        }
    }


    /**
     * Hides the progress spinner, shows the update area and fills the form from the stored
     * response.
     */
    @Override
    public void onProfileResponseReceived() {
    Log.i(TAG,"onProfileResponseReceived");
    toggleProgress(false);
    updateLoader.setVisibility(View.VISIBLE);
    mProfileResponsePojo = ProfileManager.getInstance().getprofileObject();
    getprofiledata();
    }

    /**
     * Shows the server's reason when there is a non-empty one, otherwise a generic retry message,
     * and closes the screen because there is no data to edit.
     */
    @Override
    public void onProfileResponseFailed() {
        Log.i(TAG,"onProFILEResponseFailed");
        toggleProgress(false);
        updateLoader.setVisibility(View.VISIBLE);
        mProfileResponsePojo = ProfileManager.getInstance().getprofileObject();

        if(mProfileResponsePojo!=null && mProfileResponsePojo.getReason()!=null && !mProfileResponsePojo.getReason().isEmpty()){
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: ");
                ToastCompat.makeText(this, mProfileResponsePojo.getReason(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, mProfileResponsePojo.getReason(), Toast.LENGTH_LONG).show();
            }
        }
        else {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: ");
                ToastCompat.makeText(this, "please try later!!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "please try later!!", Toast.LENGTH_LONG).show();
            }
        }
        finish();
    }

    /**
     * Session expired: Utility.LoginRedirect handles it; this activity does not finish itself
     * here.
     */
    @Override
    public void onProfileSessionOutResponseReceived() {
        Log.i(TAG,"onProfileSessionOutResponseReceived");
        toggleProgress(false);
        Utility.LoginRedirect(this);
    }

    /**
     * Message depends on Utility.isInternet, then the screen closes.
     */
    @Override
    public void onProfileErrorresponse() {
        Log.i(TAG,"onProfileErrorresponse");
        toggleProgress(false);
        if (Utility.isInternet(this)){
            Utility.showMessage(this, "please try later");
        }else {
            Utility.showMessage(this, "No Internet Access");
        }
        finish();
    }

    /**
     * Shows the reason returned by the server, or a retry message when there is none, and closes
     * the screen either way.
     */
    @Override
    public void OnEditProResponseReceived() {
        Log.i(TAG,"OnEditProResponseReceived");
        toggleProgress(false);
        updateLoader.setVisibility(View.VISIBLE);
        mEditProResponsePojo = ProfileManager.getInstance().getEditprofileObject();
        if(mEditProResponsePojo.getReason()==null){
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: ");
                ToastCompat.makeText(this, "please try later!!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "please try later!!", Toast.LENGTH_LONG).show();
            }

        }
        else{
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: ");
                ToastCompat.makeText(this, mEditProResponsePojo.getReason(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, mEditProResponsePojo.getReason(), Toast.LENGTH_LONG).show();
            }
        }
        finish();
    }

    /**
     * Shows the reason or a retry message but, unlike the other edit callbacks, keeps the screen
     * open so the user can change the form and press update again.
     */
    @Override
    public void OnEditProResponseFailed() {
        Log.i(TAG,"OnEditProResponseFailed");
        toggleProgress(false);
        updateLoader.setVisibility(View.VISIBLE);
        mEditProResponsePojo = ProfileManager.getInstance().getEditprofileObject();
        if (mEditProResponsePojo.getReason() != null) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: ");
                ToastCompat.makeText(this, mEditProResponsePojo.getReason(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, mEditProResponsePojo.getReason(), Toast.LENGTH_LONG).show();
            }
        }else {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    Log.e(TAG, "onComplete: ");
                    ToastCompat.makeText(this, "please try later!!", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "please try later!!", Toast.LENGTH_LONG).show();
                }
            }
        }


    @Override
    public void onEditProSessionOutResponseReceived() {
        Log.i(TAG,"onEditProSessionOutResponseReceived");
        toggleProgress(false);
        Utility.LoginRedirect(this);
    }

    /**
     * Network or server error on the edit request: message chosen by Utility.isInternet, then the
     * screen closes.
     */
    @Override
    public void onEditProfileErrorresponse() {
        Log.i(TAG,"onEditProfileErrorresponse");
        toggleProgress(false);
        if (Utility.isInternet(this)){
            Utility.showMessage(this, "please try later ");
        }else {
            Utility.showMessage(this, "No Internet Access");
        }
        finish();
    }



    /**
     * Encodes at JPEG quality 100; Base64.DEFAULT wraps the text into lines.
     */
    private String bitmapToBase64(Bitmap bitmap){

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * Resolves a content Uri to a file path through the MediaStore DATA column of the first row;
     * returns null for a null Uri or a null cursor.
     */
    public String getPath(Uri uri) {
        String temp_path=null;
        if(uri==null){
            return  null;
        }
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = UpdateProfileActivity.this.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            temp_path =  cursor.getString(column_index);
            cursor.close();
            Log.d("temp_path",temp_path);
        }

        return temp_path;
    }

    /**
     * Reads only the image bounds first, then decodes with inSampleSize halved until both sides
     * fall below a limit: 1024 for flags 111, 222 and 333, 2048 for 444 and 555.
     */
    public Bitmap decodeScaledFile(String filepath, int flag) {
        //decode image size only
        int k=2048;
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Bounds-only decode fills outWidth and outHeight without allocating pixels.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, o);
        //The new size we desired to
        if(flag==111 || flag==222 || flag==333){
            k = 1024;
        }
        else if(flag!=444 && flag!=555){
            k=0;
        }

        // Find correct scale value. It shld be the power of 2.
        int scale = 1;
        // Example with limit 1024 and a 4000×3000 image: 2000×1500 at scale 2, then 1000×750 at
        // scale 4, which stops the loop, so the decode is about 1000×750. With limit 2048 the same
        // image stops at scale 2.
        int width_tmp = o.outWidth, height_tmp = o.outHeight;
        while (true) {
            if (width_tmp >= k || height_tmp >= k) {
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            } else {
                break;
            }
        }
        // decode with inSampleSize
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        // Second decode loads pixels, subsampled by the power of two found above.
        o2.inSampleSize = scale;
        return BitmapFactory.decodeFile(filepath, o2);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An interrupted request hands back no results.
        boolean allResults = grantResults.length >= 3;
        // Results follow the order CAMERA, READ, WRITE used in every request in this file.
        boolean ACCESS_CAMERA = allResults && (grantResults[0] == PackageManager.PERMISSION_GRANTED);
        boolean ACCESS_READ = allResults && (grantResults[1] == PackageManager.PERMISSION_GRANTED);
        boolean ACCESS_WRITE = allResults && (grantResults[2] == PackageManager.PERMISSION_GRANTED);
        // Camera or gallery opens only when all three are granted; otherwise, if the system allows
        // a rationale for any one of them, a dialog offers to ask again.
        switch (requestCode) {
            case CAMERA_REQUEST_CODE_ASK_PERMISSIONS:
                if (ACCESS_WRITE && ACCESS_READ && ACCESS_CAMERA) {
                    openCamera();
                } else {
                    if (android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(UpdateProfileActivity.this, Manifest.permission.CAMERA) ||
                            android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(UpdateProfileActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                            android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(UpdateProfileActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                        showMessageOKCancel("You need to allow access to both the permissions",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    android.support.v4.app.ActivityCompat.requestPermissions(UpdateProfileActivity.this, new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE ,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            CAMERA_REQUEST_CODE_ASK_PERMISSIONS);
                                }
                            }
                        });
                        // Returns early because the OK button will trigger a fresh request and a
                        // new call here.
                        return;
                    }
                }
                // When no rationale may be shown, as after "don't ask again", the denial ends
                // silently.
                break;
            case GALLERY_REQUEST_CODE_ASK_PERMISSIONS:
                if (ACCESS_WRITE && ACCESS_READ && ACCESS_CAMERA) {
                    openGallery();
                } else {
                    if (android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(UpdateProfileActivity.this, Manifest.permission.CAMERA) ||
                            android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(UpdateProfileActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                            android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(UpdateProfileActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                        showMessageOKCancel("It is necessary to allow both the permissions to use these features ",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    android.support.v4.app.ActivityCompat.requestPermissions(UpdateProfileActivity.this, new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE ,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            GALLERY_REQUEST_CODE_ASK_PERMISSIONS);
                                }
                            }
                        });
                        return;
                    }
                }
                break;
            default:
                // Codes from other requests go to the default handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    /**
     * Dialog whose OK runs the given listener; Cancel only closes it.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }


    /**
     * Camera codes route to callCameraImageloadingFunction and gallery codes to
     * callGalleryImageloadingFunction with an image flag. The flag follows the slot, not the
     * button code: self 111, Aadhar 222, PAN 333, address proof 444, cheque 555. Exceptions thrown
     * while loading are caught here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Camera results need no Intent data because the photo was written to
            // mImageCaptureUri.
            if (requestCode == RESULT_CAMERA_PIC && resultCode == RESULT_OK) {
                self_photo_imageview.setVisibility(View.VISIBLE);
                callCameraImageloadingFunction(111);
            } else if (requestCode == RESULT_AADHAR_PIC && resultCode == RESULT_OK) {
                Adahar_Card_imageview.setVisibility(View.VISIBLE);
                callCameraImageloadingFunction(222);
            } else if (requestCode == RESULT_pan && resultCode == RESULT_OK) {
                Pan_imageview.setVisibility(View.VISIBLE);
                callCameraImageloadingFunction(333);
            }
            else if (requestCode == RESULT_ADDRESS_PIC && resultCode == RESULT_OK) {
                Address_proof_imageview.setVisibility(View.VISIBLE);
                callCameraImageloadingFunction(444);
            }
            else if(requestCode==RESULT_cheque && resultCode == RESULT_OK){
                Cheque_imageview.setVisibility(View.VISIBLE);
                callCameraImageloadingFunction(555);
            }
            else if(requestCode==RESULT_GALLERY_PROFILE_IMG && resultCode ==RESULT_OK && data!=null) {
                callGalleryImageloadingFunction(111, data.getData());
            }
            else if(requestCode==RESULT_GALLERY_AADHAR_IMG && resultCode ==RESULT_OK && data!=null) {
                callGalleryImageloadingFunction(222, data.getData());
            }
            else if(requestCode==RESULT_GALLERY_PAN_IMG && resultCode ==RESULT_OK && data!=null) {
                callGalleryImageloadingFunction(333, data.getData());
            }
            else if(requestCode==RESULT_GALLERY_ADDRESS_IMG && resultCode ==RESULT_OK && data!=null) {
                callGalleryImageloadingFunction(444, data.getData());
            }
            else if(requestCode==RESULT_GALLERY_CHEQUEE_IMG && resultCode ==RESULT_OK && data!=null) {
                callGalleryImageloadingFunction(555, data.getData());
            }
            else if (resultCode == RESULT_CANCELED) {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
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
     * Resolves the picked Uri to a file path, decodes a scaled bitmap for the slot chosen by flag,
     * shows it and stores its Base64 form in that slot's field for updateprofile.
     */
    private void callGalleryImageloadingFunction(int flag, Uri data) {

        imageViewSetFlag=flag;
        Uri selectedImage = data;
        String[] filePathColumn = { MediaStore.Images.Media.DATA };

        Cursor cursor = this.getContentResolver().query(selectedImage,
                filePathColumn, null, null, null);
        // When the query returns no cursor, imagePath keeps its previous value.
        if (cursor != null){
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            imagePath = cursor.getString(columnIndex);
        }
        if(imageViewSetFlag==111){
            self_photo_imageview.setVisibility(View.VISIBLE);
            Bitmap thumbnail = decodeScaledFile(imagePath, 111);
            self_photo_imageview.setImageBitmap(thumbnail);
            base64_String_self_Photo = bitmapToBase64(thumbnail);
        }
        else if(imageViewSetFlag==222){
            Adahar_Card_imageview.setVisibility(View.VISIBLE);
            Bitmap thumbnail = decodeScaledFile(imagePath, 222);
            Adahar_Card_imageview.setImageBitmap(thumbnail);
            base64_String_Adahar_Card = bitmapToBase64(thumbnail);
        }
        else if(imageViewSetFlag==333){
            Pan_imageview.setVisibility(View.VISIBLE);
            Bitmap thumbnail = decodeScaledFile(imagePath, 333);
            Pan_imageview.setImageBitmap(thumbnail);
            base64_String_panImage = bitmapToBase64(thumbnail);
        }
        else if(imageViewSetFlag==444){
            Address_proof_imageview.setVisibility(View.VISIBLE);
            Bitmap thumbnail = decodeScaledFile(imagePath, 444);
            Address_proof_imageview.setImageBitmap(thumbnail);
            base64_String_Address_proof = bitmapToBase64(thumbnail);
        }
        else if(imageViewSetFlag==555){
            Cheque_imageview.setVisibility(View.VISIBLE);
            Bitmap thumbnail = decodeScaledFile(imagePath, 555);
            Cheque_imageview.setImageBitmap(thumbnail);
            base64_String_chequeImage = bitmapToBase64(thumbnail);
        }
        System.out.println("file path "+imagePath);
        if(cursor!=null)
            cursor.close();

    }

    /**
     * Loads the camera photo from mImageCaptureUri, turns it upright using EXIF, shows it, saves a
     * JPEG copy in a WINFS folder on external storage and stores the rotated image's Base64 in the
     * slot's field. Nothing happens when the Uri cannot be resolved to a path.
     */
    private void callCameraImageloadingFunction(int flag) {
        imageViewSetFlag=flag;
        imagePath = getPath(mImageCaptureUri);
        if(imagePath!=null) {
            Log.d("filepath", imagePath + "  _path");

            Matrix matrix = new Matrix();
            try {
                // Only orientations 90 and 180 add a rotation; every other value leaves the matrix
                // as identity.
                ExifInterface exif = new ExifInterface(imagePath);
                int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);


                switch (exifOrientation) {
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
                e.printStackTrace();
            }
            Log.d("filepath", imagePath + "  _path");
            // Same flag sets the scale limit in decodeScaledFile, so self, Aadhar and PAN photos
            // are reduced more than address proof and cheque.
            Bitmap ori_bitmap = decodeScaledFile(imagePath, imageViewSetFlag);
            if (imageViewSetFlag == 111) {
                self_photo_imageview.setImageBitmap(Bitmap.createBitmap(ori_bitmap, 0, 0, ori_bitmap.getWidth(), ori_bitmap.getHeight(), matrix, true));
            } else if (imageViewSetFlag == 222) {
                Adahar_Card_imageview.setImageBitmap(Bitmap.createBitmap(ori_bitmap, 0, 0, ori_bitmap.getWidth(), ori_bitmap.getHeight(), matrix, true));
            } else if (imageViewSetFlag == 333) {
                Pan_imageview.setImageBitmap(Bitmap.createBitmap(ori_bitmap, 0, 0, ori_bitmap.getWidth(), ori_bitmap.getHeight(), matrix, true));
            } else if (imageViewSetFlag == 444) {
                Address_proof_imageview.setImageBitmap(Bitmap.createBitmap(ori_bitmap, 0, 0, ori_bitmap.getWidth(), ori_bitmap.getHeight(), matrix, true));
            } else if (imageViewSetFlag == 555) {
                Cheque_imageview.setImageBitmap(Bitmap.createBitmap(ori_bitmap, 0, 0, ori_bitmap.getWidth(), ori_bitmap.getHeight(), matrix, true));
            }

            // Writes the bitmap now held by the image view, already rotated, to a timestamped
            // file.
            File file = null;
            try {
                File direct = null;
                // Folder is only created when external storage is mounted, but the target path
                // below is built either way.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    direct = new File(Environment.getExternalStorageDirectory(), "WINFS");
                }

                if (direct != null && !direct.exists()) {
                    direct.mkdirs();

                }


                String ExternalStorageDirectoryPath = Environment.getExternalStorageDirectory().toString();
                String targetPath = ExternalStorageDirectoryPath + "/WINFS";
                final String fnamee = "temp" + System.currentTimeMillis();
                file = new File(targetPath, fnamee + ".jpeg");

                if (!file.exists()) {
                    file.createNewFile();
                    Log.d("file", "create");

                }
                OutputStream fout = null;
                fout = new FileOutputStream(file);

                // Cast holds because setImageBitmap stored the bitmap in the view as a
                // BitmapDrawable just above.
                if (imageViewSetFlag == 111) {
                    Bitmap bitmap = ((BitmapDrawable) self_photo_imageview.getDrawable()).getBitmap();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                } else if (imageViewSetFlag == 222) {
                    Bitmap bitmap = ((BitmapDrawable) Adahar_Card_imageview.getDrawable()).getBitmap();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                } else if (imageViewSetFlag == 333) {
                    Bitmap bitmap = ((BitmapDrawable) Pan_imageview.getDrawable()).getBitmap();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                } else if (imageViewSetFlag == 444) {
                    Bitmap bitmap = ((BitmapDrawable) Address_proof_imageview.getDrawable()).getBitmap();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                } else if (imageViewSetFlag == 555) {
                    Bitmap bitmap = ((BitmapDrawable) Cheque_imageview.getDrawable()).getBitmap();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                }
                fout.flush();
                fout.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // imagePath now names the saved copy instead of the MediaStore file.
            imagePath = file.getAbsolutePath();
            // The upload is turned as the picture shown above is.
            ori_bitmap = Bitmap.createBitmap(ori_bitmap, 0, 0, ori_bitmap.getWidth(), ori_bitmap.getHeight(), matrix, true);
            // Rotated bitmap is encoded into the field for the slot, replacing any earlier pick.
            if (imageViewSetFlag == 111) {
                base64_String_self_Photo = bitmapToBase64(ori_bitmap);
            } else if (imageViewSetFlag == 222) {
                base64_String_Adahar_Card = bitmapToBase64(ori_bitmap);
            } else if (imageViewSetFlag == 333) {
                base64_String_panImage = bitmapToBase64(ori_bitmap);
            } else if (imageViewSetFlag == 444) {
                base64_String_Address_proof = bitmapToBase64(ori_bitmap);
            } else if (imageViewSetFlag == 555) {
                base64_String_chequeImage = bitmapToBase64(ori_bitmap);
            }
        }

    }


    /**
     * Writes the picked date into the dob field as dd/MM/yyyy, the layout updateprofile slices.
     */
    class onDateSetListner implements DatePickerDialog.OnDateSetListener {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String  newDate;
                    // monthOfYear is zero-based, so one is added; a month or day below 10 gets a
                    // leading "0". Example: year 1990, monthOfYear 0, day 5 gives "05/01/1990".
                    String date= ""+dayOfMonth;
                    String month= ""+(monthOfYear+ 1);
                    if( monthOfYear< 9){month=0+month;}
                    if( dayOfMonth<10){date=0+date;}
                    newDate =date+"/"+month+"/"+year;
                    dob.setText(newDate); } }



}
