/*
 * Inflates raw_attendance and holds typed references to its LinearLayout root, a circular image
 * view from the hdodenhof library and three TextViews. Either inflate path calls bind. bind checks
 * the four children in declaration order and creates the binding only if all are present.
 * Otherwise it reports the first absent ID through a NullPointerException.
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

public final class RawAttendanceBinding implements ViewBinding {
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

  /**
   * Reached only from bind after all four lookups returned non-null views.
   */
  private RawAttendanceBinding(@NonNull LinearLayout rootView,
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
  public static RawAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the returned root is unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build fitting layout params without attaching the view.
    // Attaching is done by the addView call below, which needs parent non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.raw_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawAttendanceBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being resolved; the error path after the block reads it.
    int id;
    missingId: {
      id = R.id.image_attendance;
      // findViewById matches by ID and is assigned straight to CircleImageView. A view with this
      // ID but of another type would fail with a ClassCastException rather than the missing-view
      // error.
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

      // Requires the inflated root to be a LinearLayout because of this cast.
      return new RawAttendanceBinding((LinearLayout) rootView, imageAttendance,
          textAttendanceStatus, textNameAttendance, textRollNoAttendance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
