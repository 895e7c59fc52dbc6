/*
 * Inflates raw_fees_receipt and holds typed references to its RelativeLayout root and seven
 * descendants: a delete image, an inner RelativeLayout, four TextViews and a LinearLayout. Despite
 * its txt prefix, txtTitleLayout is a LinearLayout. Both inflate overloads go through bind. bind
 * looks the seven IDs up in order and builds the binding only if each is found. A missing one
 * raises a NullPointerException with its resource name.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

public final class RawFeesReceiptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout mainlayout;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtClassDevision;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final LinearLayout txtTitleLayout;

  /**
   * Only bind constructs instances, after all seven lookups returned non-null views.
   */
  private RawFeesReceiptBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull RelativeLayout mainlayout, @NonNull TextView txtAmount,
      @NonNull TextView txtClassDevision, @NonNull TextView txtDelete, @NonNull TextView txtName,
      @NonNull LinearLayout txtTitleLayout) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.mainlayout = mainlayout;
    this.txtAmount = txtAmount;
    this.txtClassDevision = txtClassDevision;
    this.txtDelete = txtDelete;
    this.txtName = txtName;
    this.txtTitleLayout = txtTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawFeesReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawFeesReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, when given, only shapes layout params. Attaching is
    // the addView call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.raw_fees_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawFeesReceiptBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path can name whichever view was absent.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.mainlayout;
      // findViewById also checks the view it is called on. If the root itself carried this ID, it
      // would be returned here.
      RelativeLayout mainlayout = rootView.findViewById(id);
      if (mainlayout == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = rootView.findViewById(id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtClassDevision;
      TextView txtClassDevision = rootView.findViewById(id);
      if (txtClassDevision == null) {
        break missingId;
      }

      id = R.id.txtDelete;
      TextView txtDelete = rootView.findViewById(id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtTitleLayout;
      LinearLayout txtTitleLayout = rootView.findViewById(id);
      if (txtTitleLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of any other type throws ClassCastException.
      return new RawFeesReceiptBinding((RelativeLayout) rootView, ivDelete, mainlayout, txtAmount,
          txtClassDevision, txtDelete, txtName, txtTitleLayout);
    }
    // Converts the failing ID into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
