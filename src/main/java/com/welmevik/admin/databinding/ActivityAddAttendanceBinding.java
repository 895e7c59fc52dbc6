/*
 * Turns the activity_add_attendance layout into one object holding typed references to its
 * eighteen required child views plus the root. Both inflate overloads build the view tree and hand
 * its root to bind, which also serves callers that inflated the tree themselves. bind looks up
 * every child by id in a fixed order and builds the binding only when all are found, so no field
 * of a returned binding is null. The first absent id stops the process with an exception naming
 * it. After construction the references never change, though the views themselves stay mutable.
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

public final class ActivityAddAttendanceBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot, whose return type is
   * narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  /**
   * Both buttons are typed as TextView, so the layout may use a TextView or any subclass for
   * button_proceed and button_submit_attendance, but not some other View.
   */
  @NonNull
  public final TextView buttonProceed;

  @NonNull
  public final TextView buttonSubmitAttendance;

  @NonNull
  public final TextView dateAttendance;

  @NonNull
  public final ImageView imageDivision;

  @NonNull
  public final ImageView imageFaculty;

  @NonNull
  public final ImageView imageLecture;

  @NonNull
  public final ImageView imageStandard;

  @NonNull
  public final ImageView imageSubject;

  @NonNull
  public final LinearLayout layoutAttendanceBase;

  /**
   * Declared as the androidx RecyclerView, so the view with id recycler_attendance must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerAttendance;

  /**
   * The five spinners are looked up in the order division, faculty, lecture, standard, subject,
   * which decides which one is reported when several are missing.
   */
  @NonNull
  public final Spinner spinnerDivision;

  @NonNull
  public final Spinner spinnerFaculty;

  @NonNull
  public final Spinner spinnerLecture;

  @NonNull
  public final Spinner spinnerStandard;

  @NonNull
  public final Spinner spinnerSubject;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRollno;

  private ActivityAddAttendanceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsLayout, @NonNull TextView buttonProceed,
      @NonNull TextView buttonSubmitAttendance, @NonNull TextView dateAttendance,
      @NonNull ImageView imageDivision, @NonNull ImageView imageFaculty,
      @NonNull ImageView imageLecture, @NonNull ImageView imageStandard,
      @NonNull ImageView imageSubject, @NonNull LinearLayout layoutAttendanceBase,
      @NonNull RecyclerView recyclerAttendance, @NonNull Spinner spinnerDivision,
      @NonNull Spinner spinnerFaculty, @NonNull Spinner spinnerLecture,
      @NonNull Spinner spinnerStandard, @NonNull Spinner spinnerSubject, @NonNull TextView tvName,
      @NonNull TextView tvRollno) {
    // Called only by bind once every lookup has returned non-null, so each field refers to a view
    // inside rootView's tree.
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.buttonProceed = buttonProceed;
    this.buttonSubmitAttendance = buttonSubmitAttendance;
    this.dateAttendance = dateAttendance;
    this.imageDivision = imageDivision;
    this.imageFaculty = imageFaculty;
    this.imageLecture = imageLecture;
    this.imageStandard = imageStandard;
    this.imageSubject = imageSubject;
    this.layoutAttendanceBase = layoutAttendanceBase;
    this.recyclerAttendance = recyclerAttendance;
    this.spinnerDivision = spinnerDivision;
    this.spinnerFaculty = spinnerFaculty;
    this.spinnerLecture = spinnerLecture;
    this.spinnerStandard = spinnerStandard;
    this.spinnerSubject = spinnerSubject;
    this.tvName = tvName;
    this.tvRollno = tvRollno;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater no container for building LayoutParams, so the root's
    // layout_ attributes in the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root, which bind needs,
    // rather than the parent; attaching happens by hand below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAttendanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still set, so only the first missing view is
    // reported. For example, if both spinner_faculty and tv_rollno were absent, the twelve lookups
    // before spinner_faculty succeed, the thirteenth fails, and tv_rollno is never searched.
    missingId: {
      id = R.id.ads_layout;
      LinearLayout adsLayout = rootView.findViewById(id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.button_proceed;
      TextView buttonProceed = rootView.findViewById(id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.button_submit_attendance;
      TextView buttonSubmitAttendance = rootView.findViewById(id);
      if (buttonSubmitAttendance == null) {
        break missingId;
      }

      id = R.id.date_attendance;
      TextView dateAttendance = rootView.findViewById(id);
      if (dateAttendance == null) {
        break missingId;
      }

      id = R.id.image_division;
      ImageView imageDivision = rootView.findViewById(id);
      if (imageDivision == null) {
        break missingId;
      }

      id = R.id.image_faculty;
      ImageView imageFaculty = rootView.findViewById(id);
      if (imageFaculty == null) {
        break missingId;
      }

      id = R.id.image_lecture;
      ImageView imageLecture = rootView.findViewById(id);
      if (imageLecture == null) {
        break missingId;
      }

      id = R.id.image_standard;
      ImageView imageStandard = rootView.findViewById(id);
      if (imageStandard == null) {
        break missingId;
      }

      id = R.id.image_subject;
      ImageView imageSubject = rootView.findViewById(id);
      if (imageSubject == null) {
        break missingId;
      }

      id = R.id.layout_attendance_base;
      LinearLayout layoutAttendanceBase = rootView.findViewById(id);
      if (layoutAttendanceBase == null) {
        break missingId;
      }

      id = R.id.recycler_attendance;
      RecyclerView recyclerAttendance = rootView.findViewById(id);
      if (recyclerAttendance == null) {
        break missingId;
      }

      id = R.id.spinner_division;
      Spinner spinnerDivision = rootView.findViewById(id);
      if (spinnerDivision == null) {
        break missingId;
      }

      id = R.id.spinner_faculty;
      Spinner spinnerFaculty = rootView.findViewById(id);
      if (spinnerFaculty == null) {
        break missingId;
      }

      id = R.id.spinner_lecture;
      Spinner spinnerLecture = rootView.findViewById(id);
      if (spinnerLecture == null) {
        break missingId;
      }

      id = R.id.spinner_standard;
      Spinner spinnerStandard = rootView.findViewById(id);
      if (spinnerStandard == null) {
        break missingId;
      }

      id = R.id.spinner_subject;
      Spinner spinnerSubject = rootView.findViewById(id);
      if (spinnerSubject == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rollno;
      TextView tvRollno = rootView.findViewById(id);
      if (tvRollno == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a different root type throws
      // ClassCastException even when every child was found.
      return new ActivityAddAttendanceBinding((RelativeLayout) rootView, adsLayout, buttonProceed,
          buttonSubmitAttendance, dateAttendance, imageDivision, imageFaculty, imageLecture,
          imageStandard, imageSubject, layoutAttendanceBase, recyclerAttendance, spinnerDivision,
          spinnerFaculty, spinnerLecture, spinnerStandard, spinnerSubject, tvName, tvRollno);
    }
    // getResourceName gives a name shaped like package:id/entry, so a missing tv_name yields a
    // message ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
