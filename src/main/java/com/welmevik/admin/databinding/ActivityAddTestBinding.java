/*
 * Gives typed, ready-made access to the views of the add-test screen, so callers never search the
 * view tree themselves. `inflate` builds the tree from `R.layout.activity_add_test`, adds it to a
 * parent if asked, and passes the root to `bind`. `bind` finds each required child by id in a
 * fixed order and builds the object only when every lookup succeeds. Otherwise it throws, naming
 * the first id it could not find. The resulting object holds only final references, so it does not
 * change after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

public final class ActivityAddTestBinding implements ViewBinding {
  /**
   * Top of the bound tree, exposed only through `getRoot`. `bind` casts the view it is given to
   * `RelativeLayout`, so a layout whose root is another type fails there with a
   * `ClassCastException`.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is assigned once, in the constructor. It refers to a view inside
   * the `rootView` tree, not to a copy.
   */
  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final TextView buttonSubmitTest;

  @NonNull
  public final TextView dateTest;

  @NonNull
  public final ImageView imageDivision;

  @NonNull
  public final ImageView imageRound;

  @NonNull
  public final ImageView imageStandard;

  @NonNull
  public final ImageView imageSubject;

  @NonNull
  public final EditText inputPassingMarks;

  @NonNull
  public final EditText inputTotalMarks;

  @NonNull
  public final LinearLayout layoutLabelTest;

  @NonNull
  public final RecyclerView recycleTestDetails;

  @NonNull
  public final Spinner spinnerDivision;

  @NonNull
  public final Spinner spinnerRound;

  @NonNull
  public final Spinner spinnerStandard;

  @NonNull
  public final Spinner spinnerSubjectTestDetails;

  /**
   * Private, so `bind` is the only way in, and every argument has already been checked against
   * null.
   */
  private ActivityAddTestBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsLayout,
      @NonNull TextView buttonSubmitTest, @NonNull TextView dateTest,
      @NonNull ImageView imageDivision, @NonNull ImageView imageRound,
      @NonNull ImageView imageStandard, @NonNull ImageView imageSubject,
      @NonNull EditText inputPassingMarks, @NonNull EditText inputTotalMarks,
      @NonNull LinearLayout layoutLabelTest, @NonNull RecyclerView recycleTestDetails,
      @NonNull Spinner spinnerDivision, @NonNull Spinner spinnerRound,
      @NonNull Spinner spinnerStandard, @NonNull Spinner spinnerSubjectTestDetails) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.buttonSubmitTest = buttonSubmitTest;
    this.dateTest = dateTest;
    this.imageDivision = imageDivision;
    this.imageRound = imageRound;
    this.imageStandard = imageStandard;
    this.imageSubject = imageSubject;
    this.inputPassingMarks = inputPassingMarks;
    this.inputTotalMarks = inputTotalMarks;
    this.layoutLabelTest = layoutLabelTest;
    this.recycleTestDetails = recycleTestDetails;
    this.spinnerDivision = spinnerDivision;
    this.spinnerRound = spinnerRound;
    this.spinnerStandard = spinnerStandard;
    this.spinnerSubjectTestDetails = spinnerSubjectTestDetails;
  }

  /**
   * Returns the same instance `bind` received, so it can be passed to `setContentView` or added to
   * a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no `LayoutParams` from a container, and its own width
   * and height attributes have nothing to apply against until it is attached.
   */
  @NonNull
  public static ActivityAddTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies the `LayoutParams` for the inflated root even if the root is
   * not attached to it.
   */
  @NonNull
  public static ActivityAddTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `false` keeps the inflater from attaching the view. With attaching on, it would return the
    // parent rather than the layout root, and `bind` would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_add_test, parent, false);
    // A true `attachToParent` needs a non-null `parent`, since `addView` is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already-inflated tree, for example one produced outside this class, as long as it
   * contains every id checked below.
   */
  @NonNull
  public static ActivityAddTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ads_layout;
      LinearLayout adsLayout = rootView.findViewById(id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.button_submit_test;
      TextView buttonSubmitTest = rootView.findViewById(id);
      if (buttonSubmitTest == null) {
        break missingId;
      }

      id = R.id.date_test;
      TextView dateTest = rootView.findViewById(id);
      if (dateTest == null) {
        break missingId;
      }

      id = R.id.image_division;
      ImageView imageDivision = rootView.findViewById(id);
      if (imageDivision == null) {
        break missingId;
      }

      id = R.id.image_round;
      ImageView imageRound = rootView.findViewById(id);
      if (imageRound == null) {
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

      id = R.id.input_passing_marks;
      EditText inputPassingMarks = rootView.findViewById(id);
      if (inputPassingMarks == null) {
        break missingId;
      }

      id = R.id.input_total_marks;
      EditText inputTotalMarks = rootView.findViewById(id);
      if (inputTotalMarks == null) {
        break missingId;
      }

      id = R.id.layout_label_test;
      LinearLayout layoutLabelTest = rootView.findViewById(id);
      if (layoutLabelTest == null) {
        break missingId;
      }

      id = R.id.recycle_test_details;
      RecyclerView recycleTestDetails = rootView.findViewById(id);
      if (recycleTestDetails == null) {
        break missingId;
      }

      id = R.id.spinner_division;
      Spinner spinnerDivision = rootView.findViewById(id);
      if (spinnerDivision == null) {
        break missingId;
      }

      id = R.id.spinner_round;
      Spinner spinnerRound = rootView.findViewById(id);
      if (spinnerRound == null) {
        break missingId;
      }

      id = R.id.spinner_standard;
      Spinner spinnerStandard = rootView.findViewById(id);
      if (spinnerStandard == null) {
        break missingId;
      }

      id = R.id.spinner_subject_test_details;
      Spinner spinnerSubjectTestDetails = rootView.findViewById(id);
      if (spinnerSubjectTestDetails == null) {
        break missingId;
      }

      // Reached only if no lookup above hit `break`, so every local passed here is non-null.
      return new ActivityAddTestBinding((RelativeLayout) rootView, adsLayout, buttonSubmitTest,
          dateTest, imageDivision, imageRound, imageStandard, imageSubject, inputPassingMarks,
          inputTotalMarks, layoutLabelTest, recycleTestDetails, spinnerDivision, spinnerRound,
          spinnerStandard, spinnerSubjectTestDetails);
    }
    // Suppose `ads_layout` and `button_submit_test` are found but `date_test` is not. Then `id`
    // still holds `R.id.date_test`, and the message ends in its full package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
