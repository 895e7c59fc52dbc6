/*
 * Wraps the leave screen layout, R.layout.activity_leave, with a RelativeLayout root. The seven
 * required children are an ad container, a search text view, two image views, a RecyclerView and
 * two spinners. inflate creates the tree and delegates to bind, which finds each child by id and
 * either builds the object with every field set or throws naming the first absent id.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

public final class ActivityLeaveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final TextView buttonSearch;

  @NonNull
  public final ImageView imageDivisionLeave;

  @NonNull
  public final ImageView imageStandardLeave;

  @NonNull
  public final RecyclerView recycleLeave;

  @NonNull
  public final Spinner spinnerDivisionLeave;

  @NonNull
  public final Spinner spinnerStandardLeave;

  private ActivityLeaveBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsLayout,
      @NonNull TextView buttonSearch, @NonNull ImageView imageDivisionLeave,
      @NonNull ImageView imageStandardLeave, @NonNull RecyclerView recycleLeave,
      @NonNull Spinner spinnerDivisionLeave, @NonNull Spinner spinnerStandardLeave) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.buttonSearch = buttonSearch;
    this.imageDivisionLeave = imageDivisionLeave;
    this.imageStandardLeave = imageStandardLeave;
    this.recycleLeave = recycleLeave;
    this.spinnerDivisionLeave = spinnerDivisionLeave;
    this.spinnerStandardLeave = spinnerStandardLeave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is returned detached, without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because attaching is done by the direct
    // addView call below, not by the inflater.
    View root = inflater.inflate(R.layout.activity_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.ads_layout;
      LinearLayout adsLayout = rootView.findViewById(id);
      if (adsLayout == null) {
        break missingId;
      }

      // buttonSearch is bound as a TextView, so any TextView subclass under button_search, a
      // Button included, binds here.
      id = R.id.button_search;
      TextView buttonSearch = rootView.findViewById(id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.image_division_leave;
      ImageView imageDivisionLeave = rootView.findViewById(id);
      if (imageDivisionLeave == null) {
        break missingId;
      }

      id = R.id.image_standard_leave;
      ImageView imageStandardLeave = rootView.findViewById(id);
      if (imageStandardLeave == null) {
        break missingId;
      }

      id = R.id.recycle_leave;
      RecyclerView recycleLeave = rootView.findViewById(id);
      if (recycleLeave == null) {
        break missingId;
      }

      // Both spinners are checked last, after the RecyclerView. With the division and standard
      // spinners both missing, the message names spinner_division_leave.
      id = R.id.spinner_division_leave;
      Spinner spinnerDivisionLeave = rootView.findViewById(id);
      if (spinnerDivisionLeave == null) {
        break missingId;
      }

      id = R.id.spinner_standard_leave;
      Spinner spinnerStandardLeave = rootView.findViewById(id);
      if (spinnerStandardLeave == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; any other root type throws ClassCastException here after all
      // seven lookups pass.
      return new ActivityLeaveBinding((RelativeLayout) rootView, adsLayout, buttonSearch,
          imageDivisionLeave, imageStandardLeave, recycleLeave, spinnerDivisionLeave,
          spinnerStandardLeave);
    }
    // The message carries the resource name from getResourceName, of the form package:id/entry,
    // not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
