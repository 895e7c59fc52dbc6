/*
 * Inflates raw_fees and keeps typed references to its root LinearLayout, one ImageView, one inner
 * LinearLayout and four TextViews for title, amount, date and remarks. Both inflate overloads
 * converge on bind. bind looks up the six children one after another and constructs the binding
 * only when all exist. The first failed lookup ends the search with a NullPointerException
 * carrying that view's resource name.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

public final class RawFeesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFees;

  @NonNull
  public final LinearLayout lvFeesRaw;

  @NonNull
  public final TextView tvFeesAmount;

  @NonNull
  public final TextView tvFeesDate;

  @NonNull
  public final TextView tvFeesRemarks;

  @NonNull
  public final TextView tvFeesTitle;

  /**
   * Private, so callers must go through bind or inflate. Those paths check each reference for null
   * before calling.
   */
  private RawFeesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFees,
      @NonNull LinearLayout lvFeesRaw, @NonNull TextView tvFeesAmount,
      @NonNull TextView tvFeesDate, @NonNull TextView tvFeesRemarks,
      @NonNull TextView tvFeesTitle) {
    this.rootView = rootView;
    this.ivFees = ivFees;
    this.lvFeesRaw = lvFeesRaw;
    this.tvFeesAmount = tvFeesAmount;
    this.tvFeesDate = tvFeesDate;
    this.tvFeesRemarks = tvFeesRemarks;
    this.tvFeesTitle = tvFeesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawFeesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching, so the root comes back standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params, but the view is never attached here. Attaching
    // happens only through addView, which requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.raw_fees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawFeesBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it points at the missing view. For example, a
    // null result for tvFeesDate leaves it equal to R.id.tvFeesDate.
    int id;
    missingId: {
      id = R.id.ivFees;
      ImageView ivFees = rootView.findViewById(id);
      if (ivFees == null) {
        break missingId;
      }

      id = R.id.lvFeesRaw;
      LinearLayout lvFeesRaw = rootView.findViewById(id);
      if (lvFeesRaw == null) {
        break missingId;
      }

      id = R.id.tvFeesAmount;
      TextView tvFeesAmount = rootView.findViewById(id);
      if (tvFeesAmount == null) {
        break missingId;
      }

      id = R.id.tvFeesDate;
      TextView tvFeesDate = rootView.findViewById(id);
      if (tvFeesDate == null) {
        break missingId;
      }

      id = R.id.tvFeesRemarks;
      TextView tvFeesRemarks = rootView.findViewById(id);
      if (tvFeesRemarks == null) {
        break missingId;
      }

      id = R.id.tvFeesTitle;
      TextView tvFeesTitle = rootView.findViewById(id);
      if (tvFeesTitle == null) {
        break missingId;
      }

      // All six lookups succeeded. The root must still be a LinearLayout, or this cast throws
      // ClassCastException.
      return new RawFeesBinding((LinearLayout) rootView, ivFees, lvFeesRaw, tvFeesAmount,
          tvFeesDate, tvFeesRemarks, tvFeesTitle);
    }
    // Resolves the numeric ID to a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
