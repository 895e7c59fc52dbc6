/*
 * Turns the activity_add_exam layout into one object holding typed references to its thirteen
 * required child views plus the root. Both inflate overloads build the tree and pass its root to
 * bind, and bind can also be called directly on a tree inflated elsewhere. bind looks up every
 * child by id in a fixed order and creates the binding only when none is missing, so a returned
 * binding has no null fields. An absent id produces an exception naming the first one missed.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

public final class ActivityAddExamBinding implements ViewBinding {
  /**
   * Top of the inflated tree, private and reachable only through getRoot, which returns it as a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final TextView buttonSubmitExam;

  @NonNull
  public final TextView dateExam;

  @NonNull
  public final ImageView imageDivisionAddExam;

  @NonNull
  public final ImageView imageStandardAddExam;

  @NonNull
  public final ImageView imageSubjectAddExam;

  @NonNull
  public final ImageView imageTypeAddExam;

  /**
   * Both inputs are typed as EditText, so the views with ids input_remarks and input_time must be
   * EditText or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final EditText inputRemarks;

  @NonNull
  public final EditText inputTime;

  /**
   * The four spinners are found in the order division, standard, subject, type; when several are
   * absent, only the earliest in that order is reported.
   */
  @NonNull
  public final Spinner spinnerDivisionAddExam;

  @NonNull
  public final Spinner spinnerStandardAddExam;

  @NonNull
  public final Spinner spinnerSubjectAddExam;

  @NonNull
  public final Spinner spinnerTypeAddExam;

  private ActivityAddExamBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsLayout,
      @NonNull TextView buttonSubmitExam, @NonNull TextView dateExam,
      @NonNull ImageView imageDivisionAddExam, @NonNull ImageView imageStandardAddExam,
      @NonNull ImageView imageSubjectAddExam, @NonNull ImageView imageTypeAddExam,
      @NonNull EditText inputRemarks, @NonNull EditText inputTime,
      @NonNull Spinner spinnerDivisionAddExam, @NonNull Spinner spinnerStandardAddExam,
      @NonNull Spinner spinnerSubjectAddExam, @NonNull Spinner spinnerTypeAddExam) {
    // Only bind calls this, after every lookup returned non-null, so each field is a view from
    // rootView's tree.
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.buttonSubmitExam = buttonSubmitExam;
    this.dateExam = dateExam;
    this.imageDivisionAddExam = imageDivisionAddExam;
    this.imageStandardAddExam = imageStandardAddExam;
    this.imageSubjectAddExam = imageSubjectAddExam;
    this.imageTypeAddExam = imageTypeAddExam;
    this.inputRemarks = inputRemarks;
    this.inputTime = inputTime;
    this.spinnerDivisionAddExam = spinnerDivisionAddExam;
    this.spinnerStandardAddExam = spinnerStandardAddExam;
    this.spinnerSubjectAddExam = spinnerSubjectAddExam;
    this.spinnerTypeAddExam = spinnerTypeAddExam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddExamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build LayoutParams for the root, so the root's layout_
    // attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root rather than the parent;
    // bind needs that root, and attaching is done by hand below only when parent is non-null.
    View root = inflater.inflate(R.layout.activity_add_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddExamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block, leaving id on the view it sought. If
    // input_time were missing, the eight lookups before it succeed, id holds R.id.input_time, and
    // control skips the return and reaches the exception.
    missingId: {
      id = R.id.ads_layout;
      LinearLayout adsLayout = rootView.findViewById(id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.button_submit_exam;
      TextView buttonSubmitExam = rootView.findViewById(id);
      if (buttonSubmitExam == null) {
        break missingId;
      }

      id = R.id.date_exam;
      TextView dateExam = rootView.findViewById(id);
      if (dateExam == null) {
        break missingId;
      }

      id = R.id.image_division_add_exam;
      ImageView imageDivisionAddExam = rootView.findViewById(id);
      if (imageDivisionAddExam == null) {
        break missingId;
      }

      id = R.id.image_standard_add_exam;
      ImageView imageStandardAddExam = rootView.findViewById(id);
      if (imageStandardAddExam == null) {
        break missingId;
      }

      id = R.id.image_subject_add_exam;
      ImageView imageSubjectAddExam = rootView.findViewById(id);
      if (imageSubjectAddExam == null) {
        break missingId;
      }

      id = R.id.image_type_add_exam;
      ImageView imageTypeAddExam = rootView.findViewById(id);
      if (imageTypeAddExam == null) {
        break missingId;
      }

      id = R.id.input_remarks;
      EditText inputRemarks = rootView.findViewById(id);
      if (inputRemarks == null) {
        break missingId;
      }

      id = R.id.input_time;
      EditText inputTime = rootView.findViewById(id);
      if (inputTime == null) {
        break missingId;
      }

      id = R.id.spinner_division_add_exam;
      Spinner spinnerDivisionAddExam = rootView.findViewById(id);
      if (spinnerDivisionAddExam == null) {
        break missingId;
      }

      id = R.id.spinner_standard_add_exam;
      Spinner spinnerStandardAddExam = rootView.findViewById(id);
      if (spinnerStandardAddExam == null) {
        break missingId;
      }

      id = R.id.spinner_subject_add_exam;
      Spinner spinnerSubjectAddExam = rootView.findViewById(id);
      if (spinnerSubjectAddExam == null) {
        break missingId;
      }

      id = R.id.spinner_type_add_exam;
      Spinner spinnerTypeAddExam = rootView.findViewById(id);
      if (spinnerTypeAddExam == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAddExamBinding((RelativeLayout) rootView, adsLayout, buttonSubmitExam,
          dateExam, imageDivisionAddExam, imageStandardAddExam, imageSubjectAddExam,
          imageTypeAddExam, inputRemarks, inputTime, spinnerDivisionAddExam,
          spinnerStandardAddExam, spinnerSubjectAddExam, spinnerTypeAddExam);
    }
    // getResourceName returns a name shaped like package:id/entry, so the message ends, for
    // example, with id/input_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
