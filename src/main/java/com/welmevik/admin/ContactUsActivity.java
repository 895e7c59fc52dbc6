/*
 * Shows a contact card whose texts all come from the launching Intent's extras, and adds three
 * actions: a map pinned at a "lat,lng" string, a direct phone call, and social links opened in
 * WebviewActivity. onCreate hands the layout to MainActivity's two-argument onCreate, then binds
 * views before init reads extras and attaches click listeners, so that order must be kept. The
 * call path runs through isPermissionGranted; when it has to ask for CALL_PHONE, the call is
 * placed later from onRequestPermissionsResult instead. Tapping the direction card reveals the map
 * container and asks the fragment for its map, which then arrives in onMapReady.
 */
package com.welmevik.admin;

import static android.Manifest.permission.CALL_PHONE;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import com.welmevik.admin.utils.Common;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.GujaratiTextView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class ContactUsActivity extends MainActivity implements OnMapReadyCallback {

    GujaratiTextView schoolName, ownerName, address, mobileNumber, emailAddress, website;
    CardView cv_get_direction, cv_call_now;
    String GPSLocation = "";
    FrameLayout adContainerView;
    LinearLayout adslayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Bindview sets the inherited toolbar's title, so it has to run after this superclass
        // call.
        super.onCreate(savedInstanceState, R.layout.activity_contact_us);
        Bindview();
        init();



        // equals is called on the constant, so the banner is requested only when
        // Constants.Delar_Type is exactly "FREE" and that value is not null.
        if (Constants.Delar_Type.equals("FREE")) {
            Common.BannerAd(this, adslayout);
        }
    }

    private void Bindview() {
        toolbar.setTitle(getResources().getString(R.string.contact_us));
        schoolName = findViewById(R.id.tv_school);
        ownerName = findViewById(R.id.tv_owner);
        address = findViewById(R.id.tv_address);
        mobileNumber = findViewById(R.id.tv_mobile);
        emailAddress = findViewById(R.id.tv_email);
        website = findViewById(R.id.tv_website);
        cv_get_direction = findViewById(R.id.cv_direction);
        cv_call_now = findViewById(R.id.cv_callNow);
    }

    public void init() {



        schoolName.setText(getIntent().getStringExtra("Name"));
        ownerName.setText(getIntent().getStringExtra("Owner"));
        address.setText(getIntent().getStringExtra("Address"));
        mobileNumber.setText(getIntent().getStringExtra("Mobile"));
        emailAddress.setText(getIntent().getStringExtra("Email"));
        website.setText(getIntent().getStringExtra("Website"));

        // This replaces the "" default, and it is null when the extra is absent; onMapReady
        // returns early for both null and "".
        GPSLocation = getIntent().getStringExtra("GPSLocation");

        cv_get_direction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap calls getMapAsync again, so onMapReady may run once per tap and add
                // another marker at the same point.
                findViewById(R.id.ll_maps).setVisibility(View.VISIBLE);
                SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.map);
                mapFragment.getMapAsync(ContactUsActivity.this::onMapReady);
            }
        });
        cv_call_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A false result here means a permission request has just been started, and the
                // call is placed only if the user grants it.
                boolean granted = isPermissionGranted();
                if (granted) {
                    call_action();
                }
            }
        });

        findViewById(R.id.iv_fb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each social icon opens WebviewActivity with a fixed title and the link stored
                // under its own extra key ("fb", "wp", "insta", "twitter_con", "youtube").
                startActivity(new Intent(getApplicationContext(), WebviewActivity.class).putExtra("title", "Facebook").putExtra("link", getIntent().getStringExtra("fb")));
            }
        });

        findViewById(R.id.iv_wp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), WebviewActivity.class).putExtra("title", "Whatsapp").putExtra("link", getIntent().getStringExtra("wp")));
            }
        });
        findViewById(R.id.iv_insta).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), WebviewActivity.class).putExtra("title", "Instagram").putExtra("link", getIntent().getStringExtra("insta")));
            }
        });
        findViewById(R.id.iv_twitter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), WebviewActivity.class).putExtra("title", "Twitter").putExtra("link", getIntent().getStringExtra("twitter_con")));
            }
        });
        findViewById(R.id.iv_youtube).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), WebviewActivity.class).putExtra("title", "Youtube").putExtra("link", getIntent().getStringExtra("youtube")));
            }
        });
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // These zeros are never used for a marker, because every path that fails to parse both
        // values returns first.
        double lat = 0, lng = 0;

        if (GPSLocation != null && !GPSLocation.isEmpty()) {
            // For example, "23.02,72.57" gives lat 23.02 and lng 72.57; in "1,2,3" the third part
            // is ignored.
            String[] newLocation = GPSLocation.split(",");

            // A value with no comma, or with only a trailing one, splits into one element, so [1]
            // is read only when there are two.
            if (newLocation.length > 1 && !newLocation[0].isEmpty() && !newLocation[1].isEmpty()) {
                lat = Double.parseDouble(newLocation[0]);
                lng = Double.parseDouble(newLocation[1]);

            } else {
                // Returning here leaves the revealed map without a marker or camera move.
                return;
            }
        } else {
            return;
        }


        LatLng location = new LatLng(lat, lng);
        googleMap.addMarker(new MarkerOptions().position(location).title(getIntent().getStringExtra("Name")));
        // The camera jumps to the point first, and the animation that follows changes the zoom.
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(location));
        // Second argument is the zoom level (higher value = closer zoom)
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 14f));
        ScrollView mainScrollView = findViewById(R.id.scrollView);
        mainScrollView.scrollTo(0, mainScrollView.getBottom());
    }

    /**
     * The call may go ahead only when this returns true. On API 23 and above without CALL_PHONE,
     * it starts the system request with request code 1 and returns false.
     */
    public boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {

                return true;
            } else {


                // Request code 1 must match case 1 in onRequestPermissionsResult, or the granted
                // call would never be placed.
                ActivityCompat.requestPermissions(this, new String[]{CALL_PHONE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation


            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only request code 1 is handled. An empty grantResults array, which arrives when the
        // request is interrupted, is treated as a denial.
        switch (requestCode) {
            case 1:

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    //resume tasks needing this permission
                    Toast.makeText(getApplicationContext(), "Permission granted", Toast.LENGTH_SHORT).show();
                    call_action();
                } else {
                    Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void call_action() {
        // ACTION_CALL places the call at once rather than opening the dialer, which is why
        // CALL_PHONE is needed; "Mobile" = "9876543210" gives the URI "tel:9876543210".
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + getIntent().getStringExtra("Mobile")));
        startActivity(callIntent);
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP drops any activities above an existing HomeScreen, and finish removes this
        // screen, so back never returns here.
        Intent newIntent = new Intent(ContactUsActivity.this, HomeScreen.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(newIntent);
        finish();
    }
}
