/*
 * Binds the activity_contact_us layout to a holder of typed fields: inflate creates the tree and
 * passes its root to bind, which fills each field by ID before calling the private constructor.
 * The fields are two CardViews, five ImageViews, three LinearLayouts, a ScrollView and eight
 * GujaratiTextView fields, with the RelativeLayout root reached through getRoot. A failed lookup
 * ends in a NullPointerException that names the ID, so a layout edit that drops or renames a view
 * fails at bind time.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;
import com.welmevik.admin.utils.GujaratiTextView;

/**
 * Holds all views of activity_contact_us; nineteen lookups, all of which must succeed before any
 * field is set.
 */
public final class ActivityContactUsBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; getRoot is the only way out, and it narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final CardView cvCallNow;

  @NonNull
  public final CardView cvDirection;

  @NonNull
  public final ImageView ivFb;

  @NonNull
  public final ImageView ivInsta;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivWp;

  @NonNull
  public final ImageView ivYoutube;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llMaps;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The eight text fields share the GujaratiTextView type, so each view under these IDs must be
   * that class or a subclass, or assigning the lookup result throws ClassCastException.
   */
  @NonNull
  public final GujaratiTextView tvAddress;

  @NonNull
  public final GujaratiTextView tvCall;

  @NonNull
  public final GujaratiTextView tvDirection;

  @NonNull
  public final GujaratiTextView tvEmail;

  @NonNull
  public final GujaratiTextView tvMobile;

  @NonNull
  public final GujaratiTextView tvOwner;

  @NonNull
  public final GujaratiTextView tvSchool;

  @NonNull
  public final GujaratiTextView tvWebsite;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references and checks nothing itself.
   */
  private ActivityContactUsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsLayout, @NonNull CardView cvCallNow, @NonNull CardView cvDirection,
      @NonNull ImageView ivFb, @NonNull ImageView ivInsta, @NonNull ImageView ivTwitter,
      @NonNull ImageView ivWp, @NonNull ImageView ivYoutube, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llMaps, @NonNull ScrollView scrollView,
      @NonNull GujaratiTextView tvAddress, @NonNull GujaratiTextView tvCall,
      @NonNull GujaratiTextView tvDirection, @NonNull GujaratiTextView tvEmail,
      @NonNull GujaratiTextView tvMobile, @NonNull GujaratiTextView tvOwner,
      @NonNull GujaratiTextView tvSchool, @NonNull GujaratiTextView tvWebsite) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.cvCallNow = cvCallNow;
    this.cvDirection = cvDirection;
    this.ivFb = ivFb;
    this.ivInsta = ivInsta;
    this.ivTwitter = ivTwitter;
    this.ivWp = ivWp;
    this.ivYoutube = ivYoutube;
    this.llAction = llAction;
    this.llMaps = llMaps;
    this.scrollView = scrollView;
    this.tvAddress = tvAddress;
    this.tvCall = tvCall;
    this.tvDirection = tvDirection;
    this.tvEmail = tvEmail;
    this.tvMobile = tvMobile;
    this.tvOwner = tvOwner;
    this.tvSchool = tvSchool;
    this.tvWebsite = tvWebsite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout root; parent, if non-null,
    // only supplies its LayoutParams until the addView below.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the root is added as the
      // parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    // Lookups follow this order, so with several views missing the earliest one wins: if
    // ads_layout and tv_website are both absent, only ads_layout is reported.
    missingId: {
      id = R.id.ads_layout;
      LinearLayout adsLayout = rootView.findViewById(id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.cv_callNow;
      CardView cvCallNow = rootView.findViewById(id);
      if (cvCallNow == null) {
        break missingId;
      }

      id = R.id.cv_direction;
      CardView cvDirection = rootView.findViewById(id);
      if (cvDirection == null) {
        break missingId;
      }

      id = R.id.iv_fb;
      ImageView ivFb = rootView.findViewById(id);
      if (ivFb == null) {
        break missingId;
      }

      id = R.id.iv_insta;
      ImageView ivInsta = rootView.findViewById(id);
      if (ivInsta == null) {
        break missingId;
      }

      id = R.id.iv_twitter;
      ImageView ivTwitter = rootView.findViewById(id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.iv_wp;
      ImageView ivWp = rootView.findViewById(id);
      if (ivWp == null) {
        break missingId;
      }

      id = R.id.iv_youtube;
      ImageView ivYoutube = rootView.findViewById(id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = rootView.findViewById(id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_maps;
      LinearLayout llMaps = rootView.findViewById(id);
      if (llMaps == null) {
        break missingId;
      }

      // scrollView is the one camel-case ID here; it must match the layout's android:id exactly,
      // since R.id names are generated from it.
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      GujaratiTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_call;
      GujaratiTextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      GujaratiTextView tvDirection = rootView.findViewById(id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_email;
      GujaratiTextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      GujaratiTextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_owner;
      GujaratiTextView tvOwner = rootView.findViewById(id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tv_school;
      GujaratiTextView tvSchool = rootView.findViewById(id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tv_website;
      GujaratiTextView tvWebsite = rootView.findViewById(id);
      if (tvWebsite == null) {
        break missingId;
      }

      // Every local is non-null here; the cast requires the root to be a RelativeLayout and throws
      // ClassCastException otherwise.
      return new ActivityContactUsBinding((RelativeLayout) rootView, adsLayout, cvCallNow,
          cvDirection, ivFb, ivInsta, ivTwitter, ivWp, ivYoutube, llAction, llMaps, scrollView,
          tvAddress, tvCall, tvDirection, tvEmail, tvMobile, tvOwner, tvSchool, tvWebsite);
    }
    // id is the last one assigned before the break: when the first fourteen lookups pass and
    // tv_email fails, it is R.id.tv_email and the message ends in id/tv_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
