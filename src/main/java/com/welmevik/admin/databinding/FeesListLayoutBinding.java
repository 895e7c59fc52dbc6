/*
 * Wraps the fees_list_layout layout: a root RelativeLayout with a RecyclerView, two ImageViews and
 * two Spinners for division and standard. The inflate overloads produce the view, optionally
 * attach it, and call bind. bind checks the five children in a fixed order and builds the binding
 * only when all are present; otherwise it throws naming the first missing id.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

public final class FeesListLayoutBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView feesListRecycle;

  @NonNull
  public final ImageView imageDivisionFees;

  @NonNull
  public final ImageView imageStandardFees;

  @NonNull
  public final Spinner spinnerDivisionFees;

  @NonNull
  public final Spinner spinnerStandardFees;

  /**
   * Private, so an instance can only come from bind after each of the five child lookups has
   * succeeded.
   */
  private FeesListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView feesListRecycle, @NonNull ImageView imageDivisionFees,
      @NonNull ImageView imageStandardFees, @NonNull Spinner spinnerDivisionFees,
      @NonNull Spinner spinnerStandardFees) {
    this.rootView = rootView;
    this.feesListRecycle = feesListRecycle;
    this.imageDivisionFees = imageDivisionFees;
    this.imageStandardFees = imageStandardFees;
    this.spinnerDivisionFees = spinnerDivisionFees;
    this.spinnerStandardFees = spinnerStandardFees;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeesListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeesListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, while the parent still shapes layout
    // parameters. If attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fees_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeesListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The recycler is checked first, then the images, then the spinners. A break sets id just
    // before leaving, so with both spinners absent only spinner_division_fees is reported.
    missingId: {
      RecyclerView feesListRecycle = rootView.findViewById(R.id.fees_list_recycle);
      if (feesListRecycle == null) {
        id = R.id.fees_list_recycle;
        break missingId;
      }
      ImageView imageDivisionFees = rootView.findViewById(R.id.image_division_fees);
      if (imageDivisionFees == null) {
        id = R.id.image_division_fees;
        break missingId;
      }
      ImageView imageStandardFees = rootView.findViewById(R.id.image_standard_fees);
      if (imageStandardFees == null) {
        id = R.id.image_standard_fees;
        break missingId;
      }
      Spinner spinnerDivisionFees = rootView.findViewById(R.id.spinner_division_fees);
      if (spinnerDivisionFees == null) {
        id = R.id.spinner_division_fees;
        break missingId;
      }
      Spinner spinnerStandardFees = rootView.findViewById(R.id.spinner_standard_fees);
      if (spinnerStandardFees == null) {
        id = R.id.spinner_standard_fees;
        break missingId;
      }
      // Casting the root to RelativeLayout throws ClassCastException if the layout's root is some
      // other type.
      return new FeesListLayoutBinding((RelativeLayout) rootView, feesListRecycle,
          imageDivisionFees, imageStandardFees, spinnerDivisionFees, spinnerStandardFees);
    }
    // The exception message ends with the resource name, such as id/fees_list_recycle when the
    // list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
