/*
 * Gives typed access to the views of the add-timetable screen: spinners, date fields, text inputs,
 * seven day checkboxes and a submit control. One of the `inflate` overloads turns
 * `R.layout.activity_add_time_table` into a view tree, may add it to a parent, and always finishes
 * through `bind`. `bind` is the only path to the private constructor. It finds each required view
 * by id in the order written and throws with the name of the first absent id, so no instance
 * exists with a null field. After construction, `getRoot` yields the top-level `RelativeLayout`
 * and the public final fields give the children.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivityAddTimeTableBinding implements ViewBinding {
  /**
   * Kept private and typed as `RelativeLayout`. It comes from the cast in `bind`, so a layout
   * whose root is another view type cannot be bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final TextView buttonSubmitTimetable;

  /**
   * The day checkboxes are separate fields with no shared array. Code reading the selected days
   * must query each of the seven in turn.
   */
  @NonNull
  public final CheckBox checkBoxFri;

  @NonNull
  public final CheckBox checkBoxMon;

  @NonNull
  public final CheckBox checkBoxSat;

  @NonNull
  public final CheckBox checkBoxSun;

  @NonNull
  public final CheckBox checkBoxThu;

  @NonNull
  public final CheckBox checkBoxTue;

  @NonNull
  public final CheckBox checkBoxWed;

  @NonNull
  public final TextView fromDateTimeTable;

  @NonNull
  public final ImageView imageDivisionAddTimetable;

  @NonNull
  public final ImageView imageStandardAddTimetable;

  @NonNull
  public final ImageView imageSubjectAddTimetable;

  @NonNull
  public final ImageView imageTypeAddTimetable;

  @NonNull
  public final EditText inputFaculty;

  @NonNull
  public final EditText inputRemarks;

  @NonNull
  public final EditText inputTime;

  @NonNull
  public final LinearLayout layoutTimetableDays;

  @NonNull
  public final LinearLayout layoutToDate;

  @NonNull
  public final Spinner spinnerDivisionAddTimetable;

  @NonNull
  public final Spinner spinnerStandardAddTimetable;

  @NonNull
  public final Spinner spinnerSubjectAddTimetable;

  @NonNull
  public final Spinner spinnerTypeAddTimetable;

  @NonNull
  public final TextView toDateTimeTable;

  /**
   * Arguments arrive in the same order the lookups run in `bind`. Adding a view means changing the
   * field list, this signature, the assignments and the `new` call together.
   */
  private ActivityAddTimeTableBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsLayout, @NonNull TextView buttonSubmitTimetable,
      @NonNull CheckBox checkBoxFri, @NonNull CheckBox checkBoxMon, @NonNull CheckBox checkBoxSat,
      @NonNull CheckBox checkBoxSun, @NonNull CheckBox checkBoxThu, @NonNull CheckBox checkBoxTue,
      @NonNull CheckBox checkBoxWed, @NonNull TextView fromDateTimeTable,
      @NonNull ImageView imageDivisionAddTimetable, @NonNull ImageView imageStandardAddTimetable,
      @NonNull ImageView imageSubjectAddTimetable, @NonNull ImageView imageTypeAddTimetable,
      @NonNull EditText inputFaculty, @NonNull EditText inputRemarks, @NonNull EditText inputTime,
      @NonNull LinearLayout layoutTimetableDays, @NonNull LinearLayout layoutToDate,
      @NonNull Spinner spinnerDivisionAddTimetable, @NonNull Spinner spinnerStandardAddTimetable,
      @NonNull Spinner spinnerSubjectAddTimetable, @NonNull Spinner spinnerTypeAddTimetable,
      @NonNull TextView toDateTimeTable) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.buttonSubmitTimetable = buttonSubmitTimetable;
    this.checkBoxFri = checkBoxFri;
    this.checkBoxMon = checkBoxMon;
    this.checkBoxSat = checkBoxSat;
    this.checkBoxSun = checkBoxSun;
    this.checkBoxThu = checkBoxThu;
    this.checkBoxTue = checkBoxTue;
    this.checkBoxWed = checkBoxWed;
    this.fromDateTimeTable = fromDateTimeTable;
    this.imageDivisionAddTimetable = imageDivisionAddTimetable;
    this.imageStandardAddTimetable = imageStandardAddTimetable;
    this.imageSubjectAddTimetable = imageSubjectAddTimetable;
    this.imageTypeAddTimetable = imageTypeAddTimetable;
    this.inputFaculty = inputFaculty;
    this.inputRemarks = inputRemarks;
    this.inputTime = inputTime;
    this.layoutTimetableDays = layoutTimetableDays;
    this.layoutToDate = layoutToDate;
    this.spinnerDivisionAddTimetable = spinnerDivisionAddTimetable;
    this.spinnerStandardAddTimetable = spinnerStandardAddTimetable;
    this.spinnerSubjectAddTimetable = spinnerSubjectAddTimetable;
    this.spinnerTypeAddTimetable = spinnerTypeAddTimetable;
    this.toDateTimeTable = toDateTimeTable;
  }

  /**
   * Always returns the instance stored at construction, never a re-inflated view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. The caller must attach
   * the root, for example with `setContentView(binding.getRoot())`.
   */
  @NonNull
  public static ActivityAddTimeTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The `parent` argument is used by the inflater for `LayoutParams`. Attaching is decided
   * separately by `attachToParent`.
   */
  @NonNull
  public static ActivityAddTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` stays `false` because, when attaching, `LayoutInflater.inflate` returns the
    // parent instead of the new root. Attaching is done on the next lines, so `root` is always the
    // layout's own top view.
    View root = inflater.inflate(R.layout.activity_add_time_table, parent, false);
    // A true flag with a null `parent` throws a `NullPointerException` at `addView`, before any
    // view lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // `bind` runs whether or not the view was attached. A missing id therefore throws even after
    // the root has been added to `parent`.
    return bind(root);
  }

  /**
   * Usable on a tree inflated elsewhere. Every id below must be present beneath `rootView`, or the
   * call throws.
   */
  @NonNull
  public static ActivityAddTimeTableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each successful lookup falls through to the next. The first null jumps past the `return` to
    // the throw, carrying the id assigned just before it.
    missingId: {
      id = R.id.ads_layout;
      LinearLayout adsLayout = rootView.findViewById(id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.button_submit_timetable;
      TextView buttonSubmitTimetable = rootView.findViewById(id);
      if (buttonSubmitTimetable == null) {
        break missingId;
      }

      // The checkboxes are looked up Fri, Mon, Sat, Sun, Thu, Tue, Wed. If both `checkBoxMon` and
      // `checkBoxWed` are absent, only `checkBoxMon` is reported, because it is checked first.
      id = R.id.checkBoxFri;
      CheckBox checkBoxFri = rootView.findViewById(id);
      if (checkBoxFri == null) {
        break missingId;
      }

      id = R.id.checkBoxMon;
      CheckBox checkBoxMon = rootView.findViewById(id);
      if (checkBoxMon == null) {
        break missingId;
      }

      id = R.id.checkBoxSat;
      CheckBox checkBoxSat = rootView.findViewById(id);
      if (checkBoxSat == null) {
        break missingId;
      }

      id = R.id.checkBoxSun;
      CheckBox checkBoxSun = rootView.findViewById(id);
      if (checkBoxSun == null) {
        break missingId;
      }

      id = R.id.checkBoxThu;
      CheckBox checkBoxThu = rootView.findViewById(id);
      if (checkBoxThu == null) {
        break missingId;
      }

      id = R.id.checkBoxTue;
      CheckBox checkBoxTue = rootView.findViewById(id);
      if (checkBoxTue == null) {
        break missingId;
      }

      id = R.id.checkBoxWed;
      CheckBox checkBoxWed = rootView.findViewById(id);
      if (checkBoxWed == null) {
        break missingId;
      }

      // The from-date and to-date fields are separate `TextView` lookups. A layout lacking the
      // to-date one passes this step and fails only at the last lookup.
      id = R.id.from_date_time_table;
      TextView fromDateTimeTable = rootView.findViewById(id);
      if (fromDateTimeTable == null) {
        break missingId;
      }

      id = R.id.image_division_add_timetable;
      ImageView imageDivisionAddTimetable = rootView.findViewById(id);
      if (imageDivisionAddTimetable == null) {
        break missingId;
      }

      id = R.id.image_standard_add_timetable;
      ImageView imageStandardAddTimetable = rootView.findViewById(id);
      if (imageStandardAddTimetable == null) {
        break missingId;
      }

      id = R.id.image_subject_add_timetable;
      ImageView imageSubjectAddTimetable = rootView.findViewById(id);
      if (imageSubjectAddTimetable == null) {
        break missingId;
      }

      id = R.id.image_type_add_timetable;
      ImageView imageTypeAddTimetable = rootView.findViewById(id);
      if (imageTypeAddTimetable == null) {
        break missingId;
      }

      id = R.id.input_faculty;
      EditText inputFaculty = rootView.findViewById(id);
      if (inputFaculty == null) {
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

      // `layoutTimetableDays` and `layoutToDate` are containers, yet their ids are required like
      // any other. Removing one from the layout makes `bind` throw.
      id = R.id.layout_timetable_days;
      LinearLayout layoutTimetableDays = rootView.findViewById(id);
      if (layoutTimetableDays == null) {
        break missingId;
      }

      id = R.id.layout_to_date;
      LinearLayout layoutToDate = rootView.findViewById(id);
      if (layoutToDate == null) {
        break missingId;
      }

      id = R.id.spinner_division_add_timetable;
      Spinner spinnerDivisionAddTimetable = rootView.findViewById(id);
      if (spinnerDivisionAddTimetable == null) {
        break missingId;
      }

      id = R.id.spinner_standard_add_timetable;
      Spinner spinnerStandardAddTimetable = rootView.findViewById(id);
      if (spinnerStandardAddTimetable == null) {
        break missingId;
      }

      id = R.id.spinner_subject_add_timetable;
      Spinner spinnerSubjectAddTimetable = rootView.findViewById(id);
      if (spinnerSubjectAddTimetable == null) {
        break missingId;
      }

      id = R.id.spinner_type_add_timetable;
      Spinner spinnerTypeAddTimetable = rootView.findViewById(id);
      if (spinnerTypeAddTimetable == null) {
        break missingId;
      }

      id = R.id.to_date_time_table;
      TextView toDateTimeTable = rootView.findViewById(id);
      if (toDateTimeTable == null) {
        break missingId;
      }

      // All twenty-four locals are non-null here, since any null would have left the block first.
      return new ActivityAddTimeTableBinding((RelativeLayout) rootView, adsLayout,
          buttonSubmitTimetable, checkBoxFri, checkBoxMon, checkBoxSat, checkBoxSun, checkBoxThu,
          checkBoxTue, checkBoxWed, fromDateTimeTable, imageDivisionAddTimetable,
          imageStandardAddTimetable, imageSubjectAddTimetable, imageTypeAddTimetable, inputFaculty,
          inputRemarks, inputTime, layoutTimetableDays, layoutToDate, spinnerDivisionAddTimetable,
          spinnerStandardAddTimetable, spinnerSubjectAddTimetable, spinnerTypeAddTimetable,
          toDateTimeTable);
    }
    // `getResourceName` converts the int id into its readable package:type/entry form. With
    // `input_time` absent, for instance, the message ends in that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    // A `NullPointerException` is thrown rather than returning null, so callers never receive a
    // half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
