/*
 * Gives typed access to the attendance row layout: a circular image and three text views under a
 * LinearLayout root. Both inflate methods create the view tree and hand it to bind, which looks up
 * each child by id and builds the binding only when all four are found. The fields are final, so
 * one binding always points at the views of one inflated tree.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutAttendanceContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageAttendance;

  @NonNull
  public final TextView textAttendanceStatus;

  @NonNull
  public final TextView textNameAttendance;

  @NonNull
  public final TextView textRollNoAttendance;

  private LayoutAttendanceContainerBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageAttendance, @NonNull TextView textAttendanceStatus,
      @NonNull TextView textNameAttendance, @NonNull TextView textRollNoAttendance) {
    this.rootView = rootView;
    this.imageAttendance = imageAttendance;
    this.textAttendanceStatus = textAttendanceStatus;
    this.textNameAttendance = textNameAttendance;
    this.textRollNoAttendance = textRollNoAttendance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttendanceContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttendanceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_attendance_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttendanceContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing id in this
    // order.
    missingId: {
      id = R.id.image_attendance;
      CircleImageView imageAttendance = rootView.findViewById(id);
      if (imageAttendance == null) {
        break missingId;
      }

      id = R.id.text_attendance_status;
      TextView textAttendanceStatus = rootView.findViewById(id);
      if (textAttendanceStatus == null) {
        break missingId;
      }

      id = R.id.text_name_attendance;
      TextView textNameAttendance = rootView.findViewById(id);
      if (textNameAttendance == null) {
        break missingId;
      }

      id = R.id.text_roll_no_attendance;
      TextView textRollNoAttendance = rootView.findViewById(id);
      if (textRollNoAttendance == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutAttendanceContainerBinding((LinearLayout) rootView, imageAttendance,
          textAttendanceStatus, textNameAttendance, textRollNoAttendance);
    }
    // getResourceName turns the number into a full resource name, so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
