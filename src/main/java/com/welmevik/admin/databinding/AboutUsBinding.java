/*
 * Turns the about_us layout into one object holding typed references to its twelve required child
 * views plus the root. Both inflate overloads build the view tree and pass its root to bind, and a
 * caller with an already inflated tree can call bind directly. bind looks up each child by id in a
 * fixed order and calls the private constructor only when every lookup succeeds, so a finished
 * binding has no null fields. A missing id ends in an exception that names that id, never in a
 * partly filled binding.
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
import com.welmevik.admin.utils.GujaratiTextView;

public final class AboutUsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and handed out only by getRoot, which returns it as a
   * RelativeLayout rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imgLogo;

  /**
   * Typed as the project's GujaratiTextView, so the view carrying text_attendance_header must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GujaratiTextView textAttendanceHeader;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView txtAddress1;

  @NonNull
  public final TextView txtAddress2;

  @NonNull
  public final TextView txtAddress3;

  @NonNull
  public final TextView txtAddress4;

  @NonNull
  public final TextView txtAddress5;

  @NonNull
  public final TextView txtAppName;

  @NonNull
  public final TextView txtDevlopedBy;

  @NonNull
  public final TextView txtVersion;

  private AboutUsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageIcon,
      @NonNull ImageView imgLogo, @NonNull GujaratiTextView textAttendanceHeader,
      @NonNull LinearLayout toolbarLayout, @NonNull TextView txtAddress1,
      @NonNull TextView txtAddress2, @NonNull TextView txtAddress3, @NonNull TextView txtAddress4,
      @NonNull TextView txtAddress5, @NonNull TextView txtAppName, @NonNull TextView txtDevlopedBy,
      @NonNull TextView txtVersion) {
    // Reached only from bind after every lookup returned non-null, so each field is set once to a
    // view inside rootView's tree.
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.imgLogo = imgLogo;
    this.textAttendanceHeader = textAttendanceHeader;
    this.toolbarLayout = toolbarLayout;
    this.txtAddress1 = txtAddress1;
    this.txtAddress2 = txtAddress2;
    this.txtAddress3 = txtAddress3;
    this.txtAddress4 = txtAddress4;
    this.txtAddress5 = txtAddress5;
    this.txtAppName = txtAppName;
    this.txtDevlopedBy = txtDevlopedBy;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes in the XML are dropped; use the other overload with a parent when they
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root, which bind needs,
    // instead of the parent; attaching is done by hand just below, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result breaks out of this block at once, so only the first missing view in this order
    // is reported. If txtAddress3 were absent, the six lookups before it succeed, id holds
    // R.id.txtAddress3, and control skips the return and reaches the exception.
    missingId: {
      id = R.id.imageIcon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.text_attendance_header;
      GujaratiTextView textAttendanceHeader = rootView.findViewById(id);
      if (textAttendanceHeader == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      LinearLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.txtAddress1;
      TextView txtAddress1 = rootView.findViewById(id);
      if (txtAddress1 == null) {
        break missingId;
      }

      id = R.id.txtAddress2;
      TextView txtAddress2 = rootView.findViewById(id);
      if (txtAddress2 == null) {
        break missingId;
      }

      id = R.id.txtAddress3;
      TextView txtAddress3 = rootView.findViewById(id);
      if (txtAddress3 == null) {
        break missingId;
      }

      id = R.id.txtAddress4;
      TextView txtAddress4 = rootView.findViewById(id);
      if (txtAddress4 == null) {
        break missingId;
      }

      id = R.id.txtAddress5;
      TextView txtAddress5 = rootView.findViewById(id);
      if (txtAddress5 == null) {
        break missingId;
      }

      id = R.id.txtAppName;
      TextView txtAppName = rootView.findViewById(id);
      if (txtAppName == null) {
        break missingId;
      }

      id = R.id.txtDevlopedBy;
      TextView txtDevlopedBy = rootView.findViewById(id);
      if (txtDevlopedBy == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = rootView.findViewById(id);
      if (txtVersion == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new AboutUsBinding((RelativeLayout) rootView, imageIcon, imgLogo,
          textAttendanceHeader, toolbarLayout, txtAddress1, txtAddress2, txtAddress3, txtAddress4,
          txtAddress5, txtAppName, txtDevlopedBy, txtVersion);
    }
    // getResourceName yields a name shaped like package:id/entry, so the message ends with, for
    // example, id/txtAddress3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
