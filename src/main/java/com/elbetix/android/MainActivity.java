/*
 * Builds the post-login home screen: a grid of image tiles and a side navigation drawer whose rows
 * open the same feature screens, with a header showing the user's server name and profile photo.
 * onCreate reads the login name, server name and session id from AppPreference once, and those
 * fields feed every later network call: the photo fetch in onResume, logout, and the agreement
 * status. Each network result comes back through a singleton manager. The activity registers
 * itself as that manager's listener and sends a request, and on callback it reads the stored
 * response object from the same manager. Drawer taps go through DrawerItemClickListener to
 * displayView, which maps a list position to a screen by the order rows were added in onCreate.
 */
package com.elbetix.android;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elbetix.android.Agreement.AgreementManager;
import com.elbetix.android.Agreement.AgreementResponseListener;
import com.elbetix.android.Agreement.AgreementResponsePojo;
import com.elbetix.android.AllClubId.AllClubIdActivity;
import com.elbetix.android.ChangePassword.ChangePasswordActivity;
import com.elbetix.android.CompanyProfile.Company_Profile_Activity;
import com.elbetix.android.Contact.Contact_us_Activity;
import com.elbetix.android.DrawerPhotoImage.DisplayImageManager;
import com.elbetix.android.DrawerPhotoImage.DisplayImageResponseListener;
import com.elbetix.android.DrawerPhotoImage.DisplayImageResponsePojo;
import com.elbetix.android.FAQs.FAQActivity;
import com.elbetix.android.Feedback.FeedbackActivity;
import com.elbetix.android.Franchisees.FranchiseesActivity;
import com.elbetix.android.Genology.GenologyActivity;
import com.elbetix.android.GiftCard.ChkRegistrationGiftCardActivity;
import com.elbetix.android.Login.LoginActivity;
import com.elbetix.android.Logout.LogoutManager;
import com.elbetix.android.Logout.LogoutResponseListener;
import com.elbetix.android.Logout.LogoutResponsePojo;
import com.elbetix.android.MyDirects.MyDirectActivity;
import com.elbetix.android.News.NewsActivity;
import com.elbetix.android.Notification.NotificationActivity;
import com.elbetix.android.PaymentStatement.PayStatementActivity;
import com.elbetix.android.PaymentSummary.PaymentSumActivity;
import com.elbetix.android.Product.ProductCatActivity;
import com.elbetix.android.ProductPurchase.ProdPurFranStateCityActivity;
import com.elbetix.android.ProductPurchase.ProductPurchase_Manager;
import com.elbetix.android.ProductPurchase.RedemptionOptionValuesResponse;
import com.elbetix.android.ProductPurchase.RedemptionOptionValuesResponseListener;
import com.elbetix.android.ProductShowcase.ProductShowcaseActivity;
import com.elbetix.android.QRCode.QRActivity;
import com.elbetix.android.Registration.RegistrationFormActivity;
import com.elbetix.android.RepGenealogy.RepGenealogyActivity;
import com.elbetix.android.Repurchase.RepurchaseActivity;
import com.elbetix.android.Sales.SalesActivity;
import com.elbetix.android.Training.Training_Activity;
import com.elbetix.android.UpdateProfile.KycImageUploadActivity;
import com.elbetix.android.UpdateProfile.UpdateProfileActivity;
import com.elbetix.android.Utils.AppPreference;
import com.elbetix.android.Utils.Utility;

import java.util.ArrayList;

import me.drakeet.support.toast.ToastCompat;

/**
 * Implements four listener interfaces so the singleton managers can call back into this instance.
 * No callback receives its data as an argument; each one pulls the matching response object from
 * its manager.
 */
public class MainActivity extends AppCompatActivity implements LogoutResponseListener
                                ,AgreementResponseListener, DisplayImageResponseListener, RedemptionOptionValuesResponseListener
{

    /*Private Member*/
    private final String TAG = MainActivity.class.getSimpleName();

    /**
     * One tile per feature, each bound and given a click handler in onCreate. Most tiles start the
     * same screen as a drawer position in displayView, so changing a destination usually means
     * editing both places.
     */
    private ImageView img_company_profile, img_product_gallery, img_product_showcase, img_faqs,img_franchisees,img_contact_us,
            img_feedback,img_update_profile,img_registrations,img_genealogy,img_allclubids,img_mydirects,img_rep_genealogy,img_a_b_sales,
            img_repurchase,
            img_paysummary,img_paystatement,img_newsevents, img_notifications,img_training_seminar,img_qrcode,img_ProductPurchase,img_exit,img_changepasswd;
    private ImageView img_rate_the_app,img_kyc;
    private String username;
    private ArrayList<NavDrawerItem> navDrawerItems;
    private NavDrawerListAdapter adapter;
    /**
     * Copied from AppPreference in onCreate. The session id is sent with the login name on every
     * manager request, so requests carry the values as they were when this screen was created, not
     * later preference changes.
     */
    private String PreferenceSessionId,CodeNo;
    /**
     * PreferenceUserName is only displayed, in the header and in the drawer's log-out label.
     * PreferenceLoginName is what the requests send and what the agreement dialog shows as its
     * title.
     */
    private String PreferenceUserName;
    private String PreferenceLoginName;
    private AppPreference preference;
    private LogoutResponsePojo mLogoutResponseObject;
    private Context context;
    private LinearLayout profileLayout;
    private RelativeLayout navigationLayout;
    /**
     * Assigned twice in onCreate. The field ends up holding the second toggle, and that is the one
     * onConfigurationChanged forwards to.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    /*Header*/
    private TextView AppTitleTextView, AppTitleTextView2;
    private ImageView img_referencelink;
    private TextView txtRedemptionBal,txtGiftVoucherBal;
    private Toolbar toolbar;
    /**
     * Filled only by the display-image callbacks: a decoded bitmap, or the bundled default user
     * image when there is no photo or the request fails.
     */
    private RoundedImageView profileImage;
    private TextView emailText;


    /*Title*/
    private CharSequence mDrawerTitle;
    /*Nav Bar title*/
    private String[] navMenuTitles;
    private TypedArray navMenuIcons;
    /*Side Nav Bar*/
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    /**
     * agreementFlag comes from the launching intent. SelfPhoto holds the photo string from the
     * most recent display-image response.
     */
    private String agreementFlag,SessionId,SelfPhoto;
    /**
     * The three response fields below cache whatever the matching manager holds when its callback
     * fires. They are overwritten on each callback.
     */
    private AgreementResponsePojo mAgreementResponsePojo;
    private DisplayImageResponsePojo mDisplayImageResponsePojo;
    private RedemptionOptionValuesResponse mRedemptionOptionValuesResponse;
    private ProgressBar mProgressBar;

    /**
     * Refreshes the header photo every time the screen comes to the front, so a photo changed in
     * the KYC upload screen shows on return. It depends on the login name and session id set in
     * onCreate, which always runs before the first onResume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Registering before sending ensures this activity is the manager's listener by the time
        // the response callback fires.
        DisplayImageManager.getInstance().registerDisplayImageListener(this);
        DisplayImageManager.getInstance().sendDisplayImageRequest(this,PreferenceLoginName,PreferenceSessionId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Slide-in from the left on entry; onBackPressed plays the matching right-side animations
        // on the way out.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        /*Tool bar*/
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        AppTitleTextView2 = (TextView) toolbar.findViewById(R.id.App_Title2);
        // Only the first title view is used on the home screen; the second stays hidden.
        AppTitleTextView2.setVisibility(View.GONE);
        AppTitleTextView.setText(R.string.Title_Name);
        setSupportActionBar(toolbar);

        // The session values are read before any view wiring because the agreement dialog, the
        // header text and the drawer's log-out row below all use them.
        preference = new AppPreference(MainActivity.this);
        PreferenceUserName = preference.getUserServerName();
        PreferenceLoginName = preference.getUserName();
        PreferenceSessionId = preference.getUserSessionId();
        CodeNo = preference.getCodeNoId();
        navigationLayout = (RelativeLayout) findViewById(R.id.navListLayout);
        profileLayout = (LinearLayout) findViewById(R.id.profileLayout);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        profileImage = (RoundedImageView) findViewById(R.id.profileImage);
        emailText = (TextView) findViewById(R.id.emailTextView);
        txtRedemptionBal = (TextView) findViewById(R.id.txtRedemptionBalId);
        txtGiftVoucherBal = (TextView) findViewById(R.id.txtGiftVoucherBalId);
        // Application context, used here only to read the package name for the store links.
        context = getApplicationContext();
        // Login passes "agreementFlag"; any value other than "A" shows the agreement dialog over
        // this screen. A return to home (from a purchase) carries none and shows no dialog.
        agreementFlag = getIntent().getStringExtra("agreementFlag");
        if(agreementFlag != null && !agreementFlag.equals("A"))
        {
            openDialogForAgreement();
        }

        // A tile id missing from the layout would leave its field null and throw at the matching
        // setOnClickListener call further down.
        img_company_profile = (ImageView)findViewById(R.id.img_company_profile);
        img_product_gallery = (ImageView)findViewById(R.id.img_product_gallery);
        img_product_showcase = (ImageView)findViewById(R.id.img_product_showcase);
        img_faqs = (ImageView)findViewById(R.id.img_faqs);
        img_franchisees = (ImageView)findViewById(R.id.img_franchisees);
        img_contact_us = (ImageView)findViewById(R.id.img_contact_us);
        img_feedback = (ImageView)findViewById(R.id.img_feedback);
        img_update_profile = (ImageView)findViewById(R.id.img_update_profile);
        img_registrations = (ImageView)findViewById(R.id.img_registrations);
        img_genealogy = (ImageView)findViewById(R.id.img_genealogy);
        img_allclubids = (ImageView)findViewById(R.id.img_allclubids);
        img_mydirects = (ImageView)findViewById(R.id.img_mydirects);
        img_rep_genealogy = (ImageView)findViewById(R.id.img_rep_genealogy);
        img_a_b_sales = (ImageView)findViewById(R.id.img_a_b_sales);
        img_repurchase = (ImageView)findViewById(R.id.img_repurchase);
        img_paysummary = (ImageView)findViewById(R.id.img_paysummary);
        img_paystatement = (ImageView)findViewById(R.id.img_paystatement);
        img_newsevents = (ImageView)findViewById(R.id.img_newsevents);
        img_notifications = (ImageView)findViewById(R.id.img_notifications);
        img_training_seminar = (ImageView)findViewById(R.id.img_training_seminar);
        img_qrcode = (ImageView)findViewById(R.id.img_qrcode);
        img_ProductPurchase = (ImageView)findViewById(R.id.img_ProductPurchase);
        img_exit = (ImageView)findViewById(R.id.img_exit);
        img_rate_the_app = (ImageView)findViewById(R.id.img_rate_the_app);
        img_changepasswd = (ImageView)findViewById(R.id.img_changepasswd);
        img_kyc = (ImageView)findViewById(R.id.img_kyc);
        img_referencelink = (ImageView)findViewById(R.id.img_referencelink);
        // Registered once for the life of the activity, so the exit tile and drawer row 31 both
        // report back to this instance.
        LogoutManager.getInstance().registerLogoutListener(MainActivity.this);

        // When the stored server name is empty, the header keeps the text the layout gives it.
        if(!PreferenceUserName.isEmpty()) {
            emailText.setText(PreferenceUserName);
        }

        // A disabled view does not perform clicks, so the header text stays inert even with a
        // listener attached.
        emailText.setEnabled(false);

        emailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Opens the same KYC upload screen as the KYC tile and drawer row 26. On return, onResume
        // reloads the photo.
        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "selfPhoto clicked");
                Intent intent = new Intent(MainActivity.this, KycImageUploadActivity.class);
                startActivity(intent);
            }
        });

        profileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Same destination as drawer row 29 (Refer A Friend).
        img_referencelink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,ShareRefLinkActivity.class);
                startActivity(intent);
            }
        });

        // Each tile handler from here on starts its feature screen with a bare intent and no
        // extras, except the registration tile.
        img_company_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,Company_Profile_Activity.class);
                startActivity(intent);
            }
        });

        img_product_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,ProductCatActivity.class);
                startActivity(intent);
            }
        });

        img_product_showcase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,ProductShowcaseActivity.class);
                startActivity(intent);
            }
        });

        img_faqs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,FAQActivity.class);
                startActivity(intent);
            }
        });

        img_franchisees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,FranchiseesActivity.class);
                startActivity(intent);
            }
        });

        img_contact_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,Contact_us_Activity.class);
                startActivity(intent);
            }
        });

        img_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,FeedbackActivity.class);
                startActivity(intent);
            }
        });

        img_update_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "updateProfile clicked");
                Intent intent = new Intent(MainActivity.this, UpdateProfileActivity.class);
                startActivity(intent);
            }
        });

        // These placeholder member id and code number values and sales type "LR" match drawer row
        // 9 exactly, so RegistrationFormActivity gets identical input from both entry points; keep
        // the two in step.
        img_registrations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,RegistrationFormActivity.class);
                intent.putExtra("memId", "N.A.");
                intent.putExtra("codeNo", "N.A.");
                intent.putExtra("salesType", "LR");
                startActivity(intent);
            }
        });

        img_genealogy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,GenologyActivity.class);
                startActivity(intent);

            }
        });

        img_allclubids.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,AllClubIdActivity.class);
                startActivity(intent);
            }
        });

        img_mydirects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,MyDirectActivity.class);
                startActivity(intent);
            }
        });

        img_rep_genealogy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,RepGenealogyActivity.class);
                startActivity(intent);
            }
        });

        img_a_b_sales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,SalesActivity.class);
                startActivity(intent);

            }
        });

        // Same target as the profile photo tap and drawer row 26.
        img_kyc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,KycImageUploadActivity.class);
                startActivity(intent);

            }
        });

        img_repurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,RepurchaseActivity.class);
                startActivity(intent);
            }
        });

        img_paysummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,PaymentSumActivity.class);
                startActivity(intent);
            }
        });

        img_paystatement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,PayStatementActivity.class);
                startActivity(intent);
            }
        });

        img_newsevents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,NewsActivity.class);
                startActivity(intent);
            }
        });

        img_notifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,NotificationActivity.class);
                startActivity(intent);
            }
        });

        img_training_seminar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,Training_Activity.class);
                startActivity(intent);
            }
        });

        // Exit clears no local state itself. It only sends the logout request; stored session
        // fields are wiped in onLogoutResponseReceived after the server answers, and kept if it
        // fails.
        img_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogoutManager.getInstance().sendLogoutRequest(MainActivity.this, PreferenceLoginName, PreferenceSessionId);
            }
        });

        img_qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,QRActivity.class);
                startActivity(intent);
            }
        });

        img_ProductPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,ProdPurFranStateCityActivity.class);
                startActivity(intent);
            }
        });

        img_rate_the_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market scheme is handled by an installed store app, and appending the
                // package name points the link at this app's own listing.
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY drops the store from the back stack once the user leaves it.
                // NEW_DOCUMENT with MULTIPLE_TASK opens it as its own task instead of on top of
                // this screen.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // No market app installed: open the store page in a browser
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                }
            }
        });

        // Same target as drawer row 27.
        img_changepasswd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,ChangePasswordActivity.class);
                startActivity(intent);
            }
        });


        /*List drawer*/
        mDrawerList = (ListView)findViewById(R.id.left_drawer_list);
       // This first toggle receives the white arrow colour and the syncState call. It is later
       // replaced as the drawer listener by the second toggle built after the list.
       mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.openDrawer,
               R.string.closeDrawer) {

           public void onDrawerOpened(View drawerView) {
               super.onDrawerOpened(drawerView);
           }
           public void onDrawerClosed(View drawerView) {
               super.onDrawerClosed(drawerView);
           }
       };

        // Context.getColor(int) exists only from API 23 (M); older releases read the colour
        // through Resources.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            mDrawerToggle.getDrawerArrowDrawable().setColor(getColor(R.color.white));
        } else {
            mDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
        }

       mDrawerLayout.setDrawerListener(mDrawerToggle);
       // syncState matches the toolbar icon to whether the drawer is currently open.
       mDrawerToggle.syncState();



        // The order of these entries is the contract with displayView: each entry's index is the
        // position handled there, so inserting or removing a row shifts every later case.
        // One-argument entries are the section rows that displayView ignores (0, 8, 15, 18, 21,
        // 25), 31 is Log Out, and the last index is 32, for Register Gift Card.
        navDrawerItems = new ArrayList<NavDrawerItem>();
        navDrawerItems.add(new NavDrawerItem("Company"));
        navDrawerItems.add(new NavDrawerItem("Company Profile", R.drawable.appmenu_company_profile));
        navDrawerItems.add(new NavDrawerItem("Product Gallery", R.drawable.appmenu_product_gallery));
        navDrawerItems.add(new NavDrawerItem("Product Showcase", R.drawable.appmenu_product_show));
        navDrawerItems.add(new NavDrawerItem("F.A.Q.s", R.drawable.appmenu_faq));
        navDrawerItems.add(new NavDrawerItem("Franchisees", R.drawable.appmenu_franchisee_list));
        navDrawerItems.add(new NavDrawerItem("Contact Us", R.drawable.appmenu_newcontact));
        navDrawerItems.add(new NavDrawerItem("Grievance", R.drawable.appmenu_grievance));
        navDrawerItems.add(new NavDrawerItem("Distributor"));
        navDrawerItems.add(new NavDrawerItem("New Registrations", R.drawable.appmenu_newregistration));
        navDrawerItems.add(new NavDrawerItem("Update Profile", R.drawable.appmenu_newupdate));
        navDrawerItems.add(new NavDrawerItem("Genealogy", R.drawable.appmenu_newgenealogy));
        navDrawerItems.add(new NavDrawerItem("Rep. Genealogy", R.drawable.appmenu_rep_genealogy));
        navDrawerItems.add(new NavDrawerItem("A:B Sales Team", R.drawable.appmenu_newsalesteam));
        navDrawerItems.add(new NavDrawerItem("My Directs", R.drawable.appmenu_newmydirects));

        navDrawerItems.add(new NavDrawerItem("Product Inventory"));
        navDrawerItems.add(new NavDrawerItem("Purchase Product", R.drawable.appmenu_newpurchase));
        navDrawerItems.add(new NavDrawerItem("Purchase History", R.drawable.appmenu_newpurchasehistory));

        navDrawerItems.add(new NavDrawerItem("Accounts"));
        navDrawerItems.add(new NavDrawerItem("Payment Summary", R.drawable.appmenu_payment_summary));
        navDrawerItems.add(new NavDrawerItem("Payment Statement", R.drawable.appmenu_payment_statement));
        navDrawerItems.add(new NavDrawerItem("Notice Board"));
        navDrawerItems.add(new NavDrawerItem("News n Events", R.drawable.appmenu_news_events));
        navDrawerItems.add(new NavDrawerItem("Notifications", R.drawable.appmenu_newnotification));
        navDrawerItems.add(new NavDrawerItem("Training & Seminars", R.drawable.appmenu_training));

        navDrawerItems.add(new NavDrawerItem("Home"));
        navDrawerItems.add(new NavDrawerItem("KYC", R.drawable.appmenu_newkyc));
        navDrawerItems.add(new NavDrawerItem("Change Password", R.drawable.appmenu_newchangepassowrd));
        navDrawerItems.add(new NavDrawerItem("My QR Code", R.drawable.appmenu_qr_code));
        navDrawerItems.add(new NavDrawerItem("Refer A Friend", R.drawable.appmenu_refer_friend));
        navDrawerItems.add(new NavDrawerItem("Rate the App", R.drawable.appmenu_ratemyapp));
        // The label embeds the server name as read in onCreate, so it does not change if the
        // stored name changes while this screen is alive.
        navDrawerItems.add(new NavDrawerItem("Log Out if not "+PreferenceUserName, R.drawable.appmenu_exit));
        navDrawerItems.add(new NavDrawerItem("Register Gift Card", R.drawable.appmenu_newregistration));

        // The ListView shows navDrawerItems in list order, so the position reported on a tap is
        // the index used when the row was added.
        adapter = new NavDrawerListAdapter(this, R.layout.drawer_item_row, navDrawerItems);
        mDrawerList.setAdapter(adapter);

        // The second toggle calls invalidateOptionsMenu on every open and close. Setting it as the
        // drawer listener replaces the first toggle, and mDrawerToggle now refers to this one.
        mDrawerToggle = new ActionBarDrawerToggle( this, mDrawerLayout, toolbar, R.string.app_name, R.string.app_name ) {
            public void onDrawerClosed(View view) {
                invalidateOptionsMenu();
            }
            public void onDrawerOpened(View drawerView) {
                invalidateOptionsMenu();
            }
        };
        /*Toggle drawerLayout*/
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        // Row taps pass their raw position straight to displayView.
        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

    }

    /**
     * Decodes a base64 photo string into a bitmap and shows it in the header. Base64.decode throws
     * IllegalArgumentException on malformed input. decodeByteArray returns null for bytes that are
     * not an image, and setImageBitmap(null) then leaves the view empty rather than showing the
     * default drawable.
     */
    private void getdecodebase64Image(String getdecodebase64ImageProfile) {
        Log.e(TAG, "getdecodebase64Image: ");
        byte[] decodedString = Base64.decode(getdecodebase64ImageProfile, Base64.DEFAULT);
        Bitmap decodedBytePRofile = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        Log.e(TAG, "decodedBytePRofileeeeeeeeee: "+decodedBytePRofile );
        profileImage.setImageBitmap(decodedBytePRofile);

    }

    /*Agreement dialog*/
    /******************************************************************************************************************/
    private void openDialogForAgreement() {
        // Inflates the agreement layout and titles it with the login name, read fresh from
        // preferences. That read also overwrites the PreferenceLoginName field, which the
        // agreement request then sends.
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.act_dialog_agreement_page, null);
        TextView title = (TextView) layout.findViewById(R.id.title_dialig_id_for_IBD_Id);
        Button agree_btn = (Button) layout.findViewById(R.id.btn_agreement_agree_id);
        Button disagree_btn = (Button) layout.findViewById(R.id.btn_agreement_disagree_id);
        AppPreference preference = new AppPreference(this);
        PreferenceLoginName = preference.getUserName();
        title.setText(PreferenceLoginName);

        // create the builder
        AlertDialog.Builder mdBuilder = new AlertDialog.Builder(this);
        // set the layout
        mdBuilder.setView(layout);

        // Non-cancelable, so back presses and outside taps are ignored and the dialog closes only
        // through Agree or Disagree.
        final AlertDialog alert = mdBuilder.create();
        alert.setCancelable(false);
        alert.show();
        agree_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog closes first; the server's answer arrives later in one of the
                // agreement callbacks.
                alert.dismiss();
                setAgreementStatus("A");


            }
        });
        disagree_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disagree sends "D". Nothing changes locally here; what follows depends on which
                // agreement callback the manager fires.
                alert.dismiss();
                setAgreementStatus("D");

            }
        });
    }


    /**
     * Keeps the drawer toggle's icon state in line with the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
       mDrawerToggle.onConfigurationChanged(configuration);
    }



    /**
     * Most positions start a screen. Two act in place: 30 opens the store listing exactly as the
     * rate tile does, and 31 sends the logout request as the exit tile does, with its result
     * arriving in the logout callbacks.
     */
    private void displayView(int position) {
        // header rows (0, 8, 15, 18, 21, 25) do nothing
        switch (position) {
            case 0:
                break;
            case 1:
                startActivity(new Intent(MainActivity.this, Company_Profile_Activity.class));
                break;
            case 2:
                startActivity(new Intent(MainActivity.this, ProductCatActivity.class));
                break;

            case 3:
                startActivity(new Intent(MainActivity.this, ProductShowcaseActivity.class));
                break;
            case 4:
                startActivity(new Intent(MainActivity.this, FAQActivity.class));
                break;
            case 5:
                startActivity(new Intent(MainActivity.this, FranchiseesActivity.class));
                break;
            case 6:
                startActivity(new Intent(MainActivity.this, Contact_us_Activity.class));
                break;
            case 7:
                startActivity(new Intent(MainActivity.this, FeedbackActivity.class));
                break;
            case 8:
                break;
            case 9:
                // Same extras as the registration tile handler in onCreate; change both together.
                Intent intent = new Intent(MainActivity.this, RegistrationFormActivity.class);
                intent.putExtra("memId", "N.A.");
                intent.putExtra("codeNo", "N.A.");
                intent.putExtra("salesType", "LR");
                startActivity(intent);
                break;
            case 10:
                startActivity(new Intent(MainActivity.this, UpdateProfileActivity.class));
                break;
            case 11:
                startActivity(new Intent(MainActivity.this,GenologyActivity.class));
                break;
            case 12:
                startActivity(new Intent(MainActivity.this,RepGenealogyActivity.class));
                break;
            case 13:
                startActivity(new Intent(MainActivity.this,SalesActivity.class));
                break;
            case 14:
                startActivity(new Intent(MainActivity.this,MyDirectActivity.class));
                break;
            case 15:
                break;
            case 16:
                startActivity(new Intent(MainActivity.this,ProdPurFranStateCityActivity.class));
                break;
            case 17:
                startActivity(new Intent(MainActivity.this, RepurchaseActivity.class));
                break;
            case 18:

                break;
            case 19:
                startActivity(new Intent(MainActivity.this,PaymentSumActivity.class));
                break;
            case 20:
                startActivity(new Intent(MainActivity.this,PayStatementActivity.class));
                break;
            case 21:

                break;
            case 22:
                startActivity(new Intent(MainActivity.this,NewsActivity.class));
                break;
            case 23:
                startActivity(new Intent(MainActivity.this,NotificationActivity.class));
                break;
            case 24:
                startActivity(new Intent(MainActivity.this,Training_Activity.class));
                break;
            case 25:
                break;
            case 26:
                startActivity(new Intent(MainActivity.this, KycImageUploadActivity.class));
                break;
            case 27:
                startActivity(new Intent(MainActivity.this,ChangePasswordActivity.class));
                break;
            case 28:
                startActivity(new Intent(MainActivity.this,QRActivity.class));
                break;
            case 29:
                startActivity(new Intent(MainActivity.this,ShareRefLinkActivity.class));
                break;
            case 30:
                // Copy of the rate-tile handler, including the browser fallback when no app
                // handles the market link.
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                }
                break;
            case 31:
                // Sends the login name and session id captured in onCreate; the login name may
                // since have been re-read by the agreement dialog.
                LogoutManager.getInstance().sendLogoutRequest(MainActivity.this,  PreferenceLoginName, PreferenceSessionId);
                break;
            case 32:
                startActivity(new Intent(MainActivity.this, ChkRegistrationGiftCardActivity.class));
                break;
            case 33:

                break;
            default:
                Intent backintent = new Intent(MainActivity.this,MainActivity.class);
                startActivity(backintent);
                break;
        }
    }

    /**
     * Registers this activity with AgreementManager and sends the dialog's choice, "A" or "D",
     * with the current login name and session id.
     */
    private void setAgreementStatus(String agreementStatus) {
        AgreementManager.getInstance().registerAgreementListener(this);
        AgreementManager.getInstance().sendAgreementRequest(this, PreferenceLoginName,  PreferenceSessionId, agreementStatus);
    }




    /**
     * Slide menu item click listener
     * */
    private class DrawerItemClickListener implements ListView.OnItemClickListener
    {
        /**
         * The position is the row index in the adapter, which is the index used when the row was
         * added to navDrawerItems.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // display view for selected nav drawer item
            displayView(position);
        }
    }

    /**
     * Runs once the server confirms logout. It shows the server's reason, blanks the stored login
     * name, server name, photo id and session id, then opens the device home screen and finishes
     * this activity.
     */
    @Override
    public void onLogoutResponseReceived() {
        Log.i(TAG, "onLogoutResponseReceived");
        mLogoutResponseObject = LogoutManager.getInstance().getmLogoutResponseObject();
        // ToastCompat is used only on API 25 (N_MR1), and every other level uses the platform
        // Toast; the same split recurs in the callbacks below.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            Log.e(TAG, "onComplete: ");
            ToastCompat.makeText(this, mLogoutResponseObject.getReason(), ToastCompat.LENGTH_SHORT).show();

        }else {
            Toast.makeText(this, mLogoutResponseObject.getReason(), Toast.LENGTH_SHORT).show();
        }

        AppPreference preference = new AppPreference(this);
        preference.setUserName("");
        preference.setUserSereverName("");
        preference.setSelfPhotoId("");
        preference.setUserSessionId("");
        // The auto-complete user name is read and written back unchanged; unlike the four fields
        // above, it is not blanked.
        String suggestion = preference.getautoCompleteSuggestionUserName();
        preference.setautoCompleteSuggestionUserName(suggestion);
        // An ACTION_MAIN intent in CATEGORY_HOME opens the device launcher rather than a login
        // screen.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(startMain);
        finish();
    }

    /**
     * The stored session is left as is. The user sees the server's reason, or a generic retry
     * message when the manager holds no response object.
     */
    @Override
    public void onLogoutResponseFailed() {
        Log.i(TAG, "onLogoutResponseReceived");
        mLogoutResponseObject = LogoutManager.getInstance().getmLogoutResponseObject();
        if(mLogoutResponseObject==null){
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: ");
                ToastCompat.makeText(this, "Please Try Again", ToastCompat.LENGTH_SHORT).show();
            }else {
                Toast.makeText(this, "Please Try Again", Toast.LENGTH_SHORT).show();
            }
        }else {
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                ToastCompat.makeText(this, mLogoutResponseObject.getReason(), ToastCompat.LENGTH_SHORT).show();
            }else {
                Toast.makeText(this, mLogoutResponseObject.getReason(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The message depends on whether Utility.isInternet reports a connection: with one the user is
     * asked to try later, without one they are told there is no internet.
     */
    @Override
    public void onLoginErrorresponse() {
        if (Utility.isInternet(this))
            Utility.showMessage(this, "please try later");
        else
            Utility.showMessage(this, "No Internet Access");
    }

    /**
     * Hands off to Utility.LoginRedirect; no preference fields are cleared in this method.
     */
    @Override
    public void onLogoutResponseSessionOut() {
        Log.i(TAG, "onLogoutResponseSessionOut");
       Utility.LoginRedirect(this);
    }

    /**
     * super runs first so the activity finishes, then the right-side animations replace the
     * default exit transition.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

    }

    /**
     * Only caches the manager's response; the dialog is already dismissed and the screen stays as
     * is.
     */
    @Override
    public void onAgreementResponseReceived() {
        mAgreementResponsePojo = AgreementManager.getInstance().getAgreement();

    }

    /**
     * Blanks the same four stored session fields as logout, then opens LoginActivity with NEW_TASK
     * and CLEAR_TASK, which clears the task that LoginActivity starts in.
     */
    @Override
    public void onAgreementResponseFailed() {
        mAgreementResponsePojo = AgreementManager.getInstance().getAgreement();
        AppPreference preference = new AppPreference(MainActivity.this);
        preference.setUserName("");
        preference.setUserSereverName("");
        preference.setUserSessionId("");
        preference.setSelfPhotoId("");
        /*Back to login*/
        Intent returnToLogin = new Intent(MainActivity.this, LoginActivity.class);
        returnToLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(returnToLogin);

    }

    @Override
    public void onAgreementErrorresponse() {
        // Same connectivity-based message choice as the logout error callback; the agreement
        // dialog is not shown again.
        Log.i(TAG, " onCompanyErrorresponse");
        if (Utility.isInternet(MainActivity.this))
            Utility.showMessage(MainActivity.this, "please try later");
        else
            Utility.showMessage(MainActivity.this, "No Internet Access");
    }

    /**
     * A profile photo string of "0" shows the bundled default image; any other value is treated as
     * base64 and decoded into the header.
     */
    @Override
    public void onDisplayImageResponseReceived() {
        mDisplayImageResponsePojo = DisplayImageManager.getInstance().getDisplayImageResponse();
        SelfPhoto = mDisplayImageResponsePojo.getProfilePhoto();
        Log.e(TAG, "getdecodebase64ImageProfile: "+SelfPhoto );
        if(SelfPhoto.equals("0")){
            profileImage.setImageResource(R.drawable.default_user_image_512);
        }else {
            getdecodebase64Image(SelfPhoto);
        }


    }

    /**
     * Always shows the default image. The failed response's photo string is still stored in
     * SelfPhoto but is not displayed.
     */
    @Override
    public void onDisplayImageResponseFailed() {
        mDisplayImageResponsePojo = DisplayImageManager.getInstance().getDisplayImageResponse();
        SelfPhoto = mDisplayImageResponsePojo.getProfilePhoto();
        profileImage.setImageResource(R.drawable.default_user_image_512);
    }

    /**
     * Falls back to the default image without reading any response object from the manager.
     */
    @Override
    public void onDisplayImageErrorresponse() {

        profileImage.setImageResource(R.drawable.default_user_image_512);
    }

    /**
     * Stores the latest redemption-option response from ProductPurchase_Manager in the field.
     */
    @Override
    public void onRedemptionOptionValuesResponseReceived() {
        mRedemptionOptionValuesResponse = ProductPurchase_Manager.getInstance().getmRedemptionOptionValuesResponse();

    }

    /**
     * Shows the server's reason, or a generic message when the reason is null, then finishes this
     * activity.
     */
    @Override
    public void onRedemptionOptionValuesResponseFailed() {
        mRedemptionOptionValuesResponse = ProductPurchase_Manager.getInstance().getmRedemptionOptionValuesResponse();
        if(mRedemptionOptionValuesResponse.getReason()!=null){
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: ");
                ToastCompat.makeText(this, mRedemptionOptionValuesResponse.getReason(), ToastCompat.LENGTH_LONG).show();
            }else {
                Toast.makeText(this, mRedemptionOptionValuesResponse.getReason(), Toast.LENGTH_LONG).show();
            }
        }else {
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: ");
                ToastCompat.makeText(this,"please try later!!", ToastCompat.LENGTH_LONG).show();
            }else {
                Toast.makeText(this,"please try later!!", Toast.LENGTH_LONG).show();
            }
        }
        // The toast is queued before finish(), so it still appears as the home screen closes.
        finish();
    }

    @Override
    public void onRedemptionOptionValuesSessionOutResponseReceived() {
        // Session expired on the server: Utility.LoginRedirect takes over, with no local cleanup
        // here.
        Utility.LoginRedirect(this);
    }

    /**
     * Same connectivity-based message as the other error callbacks, but this one also finishes the
     * home screen afterwards.
     */
    @Override
    public void onRedemptionOptionValuesErrorresponse() {
        if (Utility.isInternet(this))
            Utility.showMessage(this, "please try later");
        else
            Utility.showMessage(this, "No Internet Access");
        finish();
    }

}
