/*
 * Shows the company's contact details, fetched from the server through the ContactManager
 * singleton, along with a map marker at the company's location. onCreate hides the content, shows
 * the spinner, registers this activity as the listener and sends the request using the user name
 * and session id from AppPreference. ContactManager then calls back one of four methods. On
 * success the first contact entry fills the text fields and sets lat, lon and CompanyName, and
 * only then is the map requested. onMapReady places the marker from those fields, and a tap on the
 * map opens MapActivity with the same values.
 */
package com.elbetix.android.Contact;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.elbetix.android.R;
import com.elbetix.android.Utils.AppPreference;
import com.elbetix.android.Utils.Utility;

import java.util.ArrayList;

public class Contact_us_Activity extends AppCompatActivity implements View.OnClickListener,LocationListener,GoogleMap.OnMapClickListener,ContactResponceListener,OnMapReadyCallback
{
    private final String TAG=Contact_us_Activity.class.getSimpleName();
    ContactResponceListener mContactResponseListener;
    private ProgressBar mProgressBar;
    private ImageView BackButton;
    private Toolbar toolbar;
    private TextView AppTitleTextView;
    /**
     * Gets every contact entry from each success response, added in onContactResponseReceived.
     */
    private ArrayList<Contact_Arr> mAdapterData;
    private TextView Comapnyname;
    private RecyclerView mRecyclerview;
    private ContactResponcePojo mContactResponcepojo;
    private ContactRecyclerViewAdapter mContactAdapter;
    private GoogleMap googleMap;
    private String username;
    private String SessionId;
    private TextView Addres;
    private TextView Email;
    private TextView Websitee;
    private TextView CustomerCare;
    /**
     * Coordinates of the first contact entry; they stay 0.0 until a success response sets them,
     * and both onMapReady and onMapClick read them.
     */
    public double lat;
    public double lon;
    /**
     * Used as the marker title and snippet and passed to MapActivity under the key cname.
     */
    public String CompanyName;
    public String CompanyAddress;
    private TextView txtcustcare;
    private TextView txtadd;
    private TextView txtweb;
    private TextView txtemail;
    private MapFragment mapFragment;
    private LinearLayout contactlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_us);
        Log.i(TAG, "contact us activity called ");
        Log.e(TAG, "onCreate: " );
        // Slide-in animation; the back paths use the matching trans_right pair to slide out.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        mAdapterData = new ArrayList<>();
        Log.e(TAG, "latitiued "+lat );
        Log.e(TAG, "longi "+lon );

        mProgressBar=(ProgressBar)findViewById(R.id.contact_us_demo_progressBar);
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        BackButton=(ImageView)toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
        BackButton.setVisibility(View.VISIBLE);
        contactlayout =(LinearLayout) findViewById(R.id.contactlayout);
        AppTitleTextView=(TextView) toolbar.findViewById(R.id.App_Title);
        AppTitleTextView.setText("Contact Us");


        txtcustcare=(TextView)findViewById(R.id.txt_title_custcare_id);
        txtadd=(TextView)findViewById(R.id.text_address_textview);
        txtweb=(TextView)findViewById(R.id.text_web_textview);
        txtemail = (TextView)findViewById(R.id.text_email_textview);

        Comapnyname=(TextView)findViewById(R.id.contact_us_demo_cmpanyname);
        Addres=(TextView)findViewById(R.id.contact_address);
        Email=(TextView)findViewById(R.id.contact_emailId);
        Websitee=(TextView)findViewById(R.id.contact_us_website);
        CustomerCare=(TextView)findViewById(R.id.contact_us_Customercare);
        mRecyclerview=(RecyclerView)findViewById(R.id.contact_recyclerview);

        BackButton.setOnClickListener(this);

        // The content stays invisible, still taking up its layout space, until a success response
        // fills it.
        contactlayout.setVisibility(View.INVISIBLE);
        toggleProgress(true);
        // The stored user name and session id go into the contact request as credentials.
        AppPreference mAppPreference = new AppPreference(this);
        username = mAppPreference.getUserName();
        SessionId = mAppPreference.getUserSessionId();

        // Registering comes before sending so the response callback has a listener to reach.
        ContactManager.getInstance().registercontactListener(this);
        ContactManager.getInstance().sendcontactrequest(this,username, SessionId);

        BackButton.setOnClickListener(this);

    }

    /**
     * getMapAsync later delivers the map to onMapReady, which reads lat and lon, so this runs only
     * after onContactResponseReceived has set them.
     */
    private void initilizeMap()
    {
        mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * While the spinner is on, the toolbar back arrow is disabled; the system back key still goes
     * through onBackPressed. The MULTIPLY filter tints the indeterminate drawable with
     * progressbarcolor.
     */
    private void toggleProgress(boolean isOn)
    {
        if (isOn)
        {
            mProgressBar.getIndeterminateDrawable().setColorFilter( getResources().getColor(R.color.progressbarcolor), PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
            BackButton.setEnabled(false);
        }
        else
        {
            mProgressBar.setVisibility(View.GONE);
            BackButton.setEnabled(true);
        }
    }

    /**
     * This listener is attached in onMapReady, so a tap only arrives after the marker is placed.
     * With no connection it shows a message instead of opening MapActivity.
     */
    @Override
    public void onMapClick(LatLng latLng)
    {
        Log.i(TAG,"onMapClick");
        if (Utility.isInternet(Contact_us_Activity.this))
        {
            Intent itent=new Intent(Contact_us_Activity.this,MapActivity.class);
            Log.e(TAG, "latmapclick: " +lat );
            Log.e(TAG, "cname: " +CompanyName );
            // The latitude goes under lat, the longitude under log and the company name under
            // cname.
            itent.putExtra("lat", lat);
            itent.putExtra("log", lon);
            itent.putExtra("cname", CompanyName);
            startActivity(itent);
        }
        else
        {
            Utility.showMessage(Contact_us_Activity.this, "Unable to load map ,No internet Access!!");
        }
    }

    /**
     * The LocationListener callbacks below are empty, so location updates are ignored.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * The back arrow is the only view given this listener. Calling overridePendingTransition right
     * after finish applies the slide-out animation to this exit.
     */
    @Override
    public void onClick(View v)
    {
        if(v.getId()==R.id.action_bar_back_button)
          {
               finish();
             overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
           }

    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    /**
     * A null map gives only a message. Otherwise an orange marker goes at (lat, lon), the camera
     * jumps there and then animates to zoom level 10 on the marker's position.
     */
    @Override
    public void onMapReady(GoogleMap map)
    {
        if (null == map)
        {
            Utility.showMessage(Contact_us_Activity.this, "Sorry! unable to create maps");
        }
        else
        {
            LatLng latlng = new LatLng(lat, lon);
            Log.e(TAG, "latvalue1: " + lat);
            Log.e(TAG, "latvalue1: " + lon);
            Log.e(TAG,"address: "+CompanyAddress);

            Marker mMarker = map.addMarker(new MarkerOptions()
                    .position(latlng)
                    .title(CompanyName)
                    .snippet(CompanyName)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE)));
            map.moveCamera(CameraUpdateFactory.newLatLng(latlng));
            // Registering here sends map taps to onMapClick.
            map.setOnMapClickListener(this);

            map.animateCamera(CameraUpdateFactory.newLatLngZoom(mMarker.getPosition(), 10));
        }
    }

    /**
     * Reads the parsed response from ContactManager and expects getContact_Arr to hold at least
     * one entry. The whole list goes to the RecyclerView, and entry 0 alone fills the header
     * fields, the visibility checks and the map values.
     */
    @Override
    public void onContactResponseReceived()
    {
        Log.i(TAG,"onNotificationsResponseReceived");
        toggleProgress(false);
            mContactResponcepojo=ContactManager.getInstance().getmContactobject();

            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            mRecyclerview.setLayoutManager(layoutManager);


            mAdapterData.addAll(mContactResponcepojo.getContact_Arr());
            mContactAdapter = new ContactRecyclerViewAdapter(getApplicationContext(), mContactResponcepojo.getContact_Arr());
            mRecyclerview.setAdapter(mContactAdapter);
            Comapnyname.setText(String.valueOf(mContactResponcepojo.getContact_Arr().get(0).getCompanyName()));
            Addres.setText(String.valueOf(mContactResponcepojo.getContact_Arr().get(0).getAddress()));
            Email.setText(String.valueOf(mContactResponcepojo.getContact_Arr().get(0).getEmailId()));
            Websitee.setText(String.valueOf(mContactResponcepojo.getContact_Arr().get(0).getWebsite()));
            CustomerCare.setText(String.valueOf(mContactResponcepojo.getContact_Arr().get(0).getCustomerCare()));

            String address = mContactResponcepojo.getContact_Arr().get(0).getAddress();
        String website = mContactResponcepojo.getContact_Arr().get(0).getWebsite();
        String custcare = mContactResponcepojo.getContact_Arr().get(0).getCustomerCare();
        String mailid = mContactResponcepojo.getContact_Arr().get(0).getEmailId();

        // Each field that is an empty string hides both its label and its value with INVISIBLE,
        // which keeps the row's space. For example, custcare "" hides txtcustcare and CustomerCare
        // while the other rows stay visible.
        if(custcare.equals("")) {
            txtcustcare.setVisibility(View.INVISIBLE);
            CustomerCare.setVisibility(View.INVISIBLE);
        } else {
            CustomerCare.setVisibility(View.VISIBLE);
            txtcustcare.setVisibility(View.VISIBLE);
        }
        if(mailid.equals("")) {
            Email.setVisibility(View.INVISIBLE);
            txtemail.setVisibility(View.INVISIBLE);
        } else {
            Email.setVisibility(View.VISIBLE);
            txtemail.setVisibility(View.VISIBLE);
        }
        if(address.equals("")) {
            txtadd.setVisibility(View.INVISIBLE);
            Addres.setVisibility(View.INVISIBLE);
        } else {
            txtadd.setVisibility(View.VISIBLE);
            Addres.setVisibility(View.VISIBLE);
        }

        if(website.equals("")) {
            txtweb.setVisibility(View.INVISIBLE);
            Websitee.setVisibility(View.INVISIBLE);
        } else {
            txtweb.setVisibility(View.VISIBLE);
            Websitee.setVisibility(View.VISIBLE);
        }

        // These must be set before initilizeMap, because onMapReady builds the marker from them.
        CompanyAddress=mContactResponcepojo.getContact_Arr().get(0).getAddress();
          CompanyName=mContactResponcepojo.getContact_Arr().get(0).getCompanyName();
          lat=mContactResponcepojo.getContact_Arr().get(0).getLatitude();
          lon=mContactResponcepojo.getContact_Arr().get(0).getLongitude();
        Log.e(TAG, "lattitude: " +lat );
        Log.e(TAG, "longitude: " +lon);

            initilizeMap();
        // The content is shown only now that every field and visibility has been set.
        contactlayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the server's reason when the response has one, otherwise a generic retry message, then
     * closes the screen.
     */
    @Override
    public void onContactResponseFailed()
    {
        Log.i(TAG, "onNotificationsResponseFailed");
        toggleProgress(false);
        mContactResponcepojo= ContactManager.getInstance().getmContactobject();
        String responseMsg= mContactResponcepojo.getReason();
        if(responseMsg!=null)
        {
            Utility.showMessage(Contact_us_Activity.this, responseMsg);
        }
        else
        {
            Utility.showMessage(Contact_us_Activity.this, "please try later");

        }
        finish();
    }

    /**
     * Sends the user to login through Utility.LoginRedirect; this activity does not call finish
     * itself here.
     */
    @Override
    public void onContactSessionOutResponseReceived()
    {
        Log.i(TAG, "onNotificationSessionOutResponseReceived");
        toggleProgress(false);
        Utility.LoginRedirect(this);
    }

    /**
     * The message depends on whether the device is online: a retry message when connected, "No
     * Internet Access" when not. The screen then closes.
     */
    @Override
    public void onConatctErrorresponse()
    {
        Log.i(TAG, "onNotificationErrorresponse");
        toggleProgress(false);
        if(Utility.isInternet(this)){
        Utility.showMessage(Contact_us_Activity.this, "please try later");}
        else
        {
            Utility.showMessage(Contact_us_Activity.this, "No Internet Access");
        }
        finish();
    }
}
