/*
 * Gives typed access to the views of the activity_phone_book layout, whose root must be a
 * RelativeLayout. Either inflate overload inflates that layout and hands its root to bind, and
 * bind can also wrap a root inflated elsewhere. bind looks up nine required ids in declaration
 * order. It then either builds the holder with final public fields or throws a
 * NullPointerException naming the first id that was absent.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

public final class ActivityPhoneBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ImageView imageDivision;

  @NonNull
  public final ImageView imageStandard;

  @NonNull
  public final LinearLayout llSpinner;

  /**
   * Bound from the id rv_usersList, whose mixed case differs from the other snake-case ids; the
   * lookup must use that exact id.
   */
  @NonNull
  public final RecyclerView rvUsersList;

  @NonNull
  public final Spinner spinnerDivision;

  @NonNull
  public final Spinner spinnerStandard;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ActivityPhoneBookBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsLayout, @NonNull TextView btnSend,
      @NonNull ImageView imageDivision, @NonNull ImageView imageStandard,
      @NonNull LinearLayout llSpinner, @NonNull RecyclerView rvUsersList,
      @NonNull Spinner spinnerDivision, @NonNull Spinner spinnerStandard,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.btnSend = btnSend;
    this.imageDivision = imageDivision;
    this.imageStandard = imageStandard;
    this.llSpinner = llSpinner;
    this.rvUsersList = rvUsersList;
    this.spinnerDivision = spinnerDivision;
    this.spinnerStandard = spinnerStandard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false lets the inflater build layout params from the parent
    // without adding the view; adding is done just below. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_phone_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a null result breaks out with id naming the missing
    // view. For example, if ll_spinner is absent, the fifth lookup breaks, and rv_usersList, both
    // spinners and toolbar are never searched.
    missingId: {
      id = R.id.ads_layout;
      LinearLayout adsLayout = rootView.findViewById(id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.image_division;
      ImageView imageDivision = rootView.findViewById(id);
      if (imageDivision == null) {
        break missingId;
      }

      id = R.id.image_standard;
      ImageView imageStandard = rootView.findViewById(id);
      if (imageStandard == null) {
        break missingId;
      }

      id = R.id.ll_spinner;
      LinearLayout llSpinner = rootView.findViewById(id);
      if (llSpinner == null) {
        break missingId;
      }

      id = R.id.rv_usersList;
      RecyclerView rvUsersList = rootView.findViewById(id);
      if (rvUsersList == null) {
        break missingId;
      }

      id = R.id.spinner_division;
      Spinner spinnerDivision = rootView.findViewById(id);
      if (spinnerDivision == null) {
        break missingId;
      }

      id = R.id.spinner_standard;
      Spinner spinnerStandard = rootView.findViewById(id);
      if (spinnerStandard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups have succeeded, so a root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view error.
      return new ActivityPhoneBookBinding((RelativeLayout) rootView, adsLayout, btnSend,
          imageDivision, imageStandard, llSpinner, rvUsersList, spinnerDivision, spinnerStandard,
          toolbar);
    }
    // getResourceName gives the package:type/entry name, so a missing toolbar yields a message
    // ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
