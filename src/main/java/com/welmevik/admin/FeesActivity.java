/*
 * Shows a two-page tabbed screen with a list fragment and an add fragment, toggled between a
 * charges mode and a receipts mode by two header labels. Each toggle recolours the labels, sets
 * the isCharges and isReceipt flags and the shared Constants.feesStatus (0 for charges, 1 for
 * receipts), then builds a fresh adapter and relinks the tabs so the page titles follow the mode.
 * A banner ad is loaded only when Constants.Delar_Type equals "FREE".
 */
package com.welmevik.admin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welmevik.admin.fragments.AddFeesFragment;
import com.welmevik.admin.fragments.FeesListFragment;
import com.welmevik.admin.utils.Constants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class FeesActivity extends AppCompatActivity {

    Context context;
    TabLayout tabs;
    ViewPager viewPager;
    Activity activity;
    boolean isCharges = true;
    boolean isReceipt = false;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fees_actvity);
        activity = this;
        context = getApplicationContext();
        // The back arrow goes through onBackPressed, so any behaviour added to that method also
        // applies here.
        findViewById(R.id.lvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        final TextView txt_charges = findViewById(R.id.text_charges);
        final TextView txt_receipt = findViewById(R.id.text_receipt);
        // These listeners run only after onCreate has returned, so viewPager and tabs, assigned
        // further down, are non-null when the listeners use them.
        findViewById(R.id.text_charges).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen label gets the accent background with white text, and the other label
                // gets the reverse.
                txt_charges.setBackgroundColor(activity.getResources().getColor(R.color.colorAccent));
                txt_charges.setTextColor(activity.getResources().getColor(R.color.white));
                txt_receipt.setBackgroundColor(activity.getResources().getColor(R.color.white));
                txt_receipt.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                // The flags and feesStatus are set before setupViewPager, because that method
                // reads isCharges to choose the page titles.
                isCharges = true;
                isReceipt = false;
                Constants.feesStatus = 0;
                viewPager.setOffscreenPageLimit(0);
                setupViewPager(viewPager);
                // The tabs are relinked after each new adapter so that their labels are rebuilt
                // from the new adapter's titles.
                tabs.setupWithViewPager(viewPager);
            }
        });
        findViewById(R.id.text_receipt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_charges.setBackgroundColor(activity.getResources().getColor(R.color.white));
                txt_charges.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                txt_receipt.setBackgroundColor(activity.getResources().getColor(R.color.colorAccent));
                txt_receipt.setTextColor(activity.getResources().getColor(R.color.white));
                isReceipt = true;
                isCharges = false;
                Constants.feesStatus = 1;
                viewPager.setOffscreenPageLimit(0);
                setupViewPager(viewPager);
                tabs.setupWithViewPager(viewPager);
            }
        });

        viewPager = findViewById(R.id.viewpager);
        tabs = findViewById(R.id.tabs);
        viewPager.setOffscreenPageLimit(0);
        // Charges is the starting mode, matching the initial value of isCharges, so feesStatus is
        // reset to 0 even if an earlier visit left it at 1.
        Constants.feesStatus = 0;
        setupViewPager(viewPager);
        tabs.setupWithViewPager(viewPager);
        if (Constants.Delar_Type.equals("FREE")) {
            BannerAd();
        }
    }

    /**
     * Each call creates new fragments and a new adapter. Page 0 is always the list and page 1 the
     * add form. Only isCharges picks the titles, so isReceipt plays no part here.
     */
    private void setupViewPager(ViewPager viewPager) {
        FeesActivity.ViewPagerAdapter adapter = new FeesActivity.ViewPagerAdapter(getSupportFragmentManager());
        Fragment feesListFragment = new FeesListFragment();
        if (isCharges)
            adapter.addFragment(feesListFragment, "CHARGE LIST");
        else
            adapter.addFragment(feesListFragment, "RECEIPT LIST");
        Fragment addFeesFragment = new AddFeesFragment();
        if (isCharges)
            adapter.addFragment(addFeesFragment, "ADD CHARGES");
        else
            adapter.addFragment(addFeesFragment, "ADD RECEIPT");
        viewPager.setAdapter(adapter);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Fragments and titles are kept in two parallel lists. addFragment appends to both, so index i
     * in each list describes the same page, and getItem and getPageTitle rely on that.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Looks up the layout's AdView and loads a default AdRequest into it. It is called only from
     * onCreate in FREE mode.
     */
    public void BannerAd() {
        adView = (AdView) findViewById(R.id.adData);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}
