/*
 * Wraps the fees screen layout, R.layout.activity_fees_actvity. inflate builds the view tree, and
 * bind looks up six child views by id: an ad view, an ad container, a tab strip, two text views
 * and a ViewPager. The private constructor stores them in public final fields next to the private
 * RelativeLayout root. Instances therefore come only from inflate or bind, and each one has every
 * field set.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welmevik.admin.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityFeesActvityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adData;

  @NonNull
  public final LinearLayout adslayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView textCharges;

  @NonNull
  public final TextView textReceipt;

  @NonNull
  public final ViewPager viewpager;

  private ActivityFeesActvityBinding(@NonNull RelativeLayout rootView, @NonNull AdView adData,
      @NonNull LinearLayout adslayout, @NonNull TabLayout tabs, @NonNull TextView textCharges,
      @NonNull TextView textReceipt, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.adData = adData;
    this.adslayout = adslayout;
    this.tabs = tabs;
    this.textCharges = textCharges;
    this.textReceipt = textReceipt;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeesActvityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeesActvityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done by addView below, so attachToParent true needs a non-null
    // parent or that call throws.
    View root = inflater.inflate(R.layout.activity_fees_actvity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeesActvityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in field order, so when several views are absent only the first in that order is
    // reported. If tabs and viewpager are both missing, the error names tabs.
    missingId: {
      id = R.id.adData;
      AdView adData = rootView.findViewById(id);
      if (adData == null) {
        break missingId;
      }

      id = R.id.adslayout;
      LinearLayout adslayout = rootView.findViewById(id);
      if (adslayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.text_charges;
      TextView textCharges = rootView.findViewById(id);
      if (textCharges == null) {
        break missingId;
      }

      id = R.id.text_receipt;
      TextView textReceipt = rootView.findViewById(id);
      if (textReceipt == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here, even when all six children were found.
      return new ActivityFeesActvityBinding((RelativeLayout) rootView, adData, adslayout, tabs,
          textCharges, textReceipt, viewpager);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message shows the layout id, e.g. ending in id/text_receipt, rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
