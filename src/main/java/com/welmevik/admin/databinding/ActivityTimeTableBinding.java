/*
 * Binds the activity_time_table layout's views to typed public final fields, so callers use them
 * without their own lookups. inflate builds the layout and passes its root to bind, which checks
 * the eleven required ids one by one and constructs the binding only when all are present. The
 * first id not found is turned into its resource name and thrown inside a NullPointerException, so
 * a returned binding never holds a null view. getRoot returns the RelativeLayout given to bind.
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

public final class ActivityTimeTableBinding implements ViewBinding {
  /**
   * bind stores its argument here after casting it to RelativeLayout; another root class raises
   * ClassCastException, but only once every child lookup has passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final TextView dateTimeTable;

  @NonNull
  public final ImageView imageDivisionTimetable;

  /**
   * Declared and looked up as a TextView, so the view under image_search_timetable must be a
   * TextView or bind throws ClassCastException.
   */
  @NonNull
  public final TextView imageSearchTimetable;

  @NonNull
  public final ImageView imageStandardTimetable;

  @NonNull
  public final LinearLayout layoutBaseMembers;

  @NonNull
  public final LinearLayout layoutTimeTable;

  @NonNull
  public final ImageView menuAddTimeTable;

  @NonNull
  public final RecyclerView recycleTimetable;

  @NonNull
  public final Spinner spinnerDivisionTimetable;

  @NonNull
  public final Spinner spinnerStandardTimetable;

  private ActivityTimeTableBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsLayout, @NonNull TextView dateTimeTable,
      @NonNull ImageView imageDivisionTimetable, @NonNull TextView imageSearchTimetable,
      @NonNull ImageView imageStandardTimetable, @NonNull LinearLayout layoutBaseMembers,
      @NonNull LinearLayout layoutTimeTable, @NonNull ImageView menuAddTimeTable,
      @NonNull RecyclerView recycleTimetable, @NonNull Spinner spinnerDivisionTimetable,
      @NonNull Spinner spinnerStandardTimetable) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.dateTimeTable = dateTimeTable;
    this.imageDivisionTimetable = imageDivisionTimetable;
    this.imageSearchTimetable = imageSearchTimetable;
    this.imageStandardTimetable = imageStandardTimetable;
    this.layoutBaseMembers = layoutBaseMembers;
    this.layoutTimeTable = layoutTimeTable;
    this.menuAddTimeTable = menuAddTimeTable;
    this.recycleTimetable = recycleTimetable;
    this.spinnerDivisionTimetable = spinnerDivisionTimetable;
    this.spinnerStandardTimetable = spinnerStandardTimetable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, which bind needs; parent
    // only provides layout params. The addView below does any attaching, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_time_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeTableBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path can name whichever view was missing.
    int id;
    // Labeled block whose breaks skip the return; leaving it any other way than by the return
    // means a lookup failed.
    missingId: {
      id = R.id.ads_layout;
      LinearLayout adsLayout = rootView.findViewById(id);
      if (adsLayout == null) {
        break missingId;
      }

      // Checks run in the order written; with date_time_table missing, id holds
      // R.id.date_time_table at the break and none of the later ids are looked up.
      id = R.id.date_time_table;
      TextView dateTimeTable = rootView.findViewById(id);
      if (dateTimeTable == null) {
        break missingId;
      }

      id = R.id.image_division_timetable;
      ImageView imageDivisionTimetable = rootView.findViewById(id);
      if (imageDivisionTimetable == null) {
        break missingId;
      }

      id = R.id.image_search_timetable;
      TextView imageSearchTimetable = rootView.findViewById(id);
      if (imageSearchTimetable == null) {
        break missingId;
      }

      id = R.id.image_standard_timetable;
      ImageView imageStandardTimetable = rootView.findViewById(id);
      if (imageStandardTimetable == null) {
        break missingId;
      }

      id = R.id.layout_base_members;
      LinearLayout layoutBaseMembers = rootView.findViewById(id);
      if (layoutBaseMembers == null) {
        break missingId;
      }

      id = R.id.layout_time_table;
      LinearLayout layoutTimeTable = rootView.findViewById(id);
      if (layoutTimeTable == null) {
        break missingId;
      }

      id = R.id.menu_add_time_table;
      ImageView menuAddTimeTable = rootView.findViewById(id);
      if (menuAddTimeTable == null) {
        break missingId;
      }

      id = R.id.recycle_timetable;
      RecyclerView recycleTimetable = rootView.findViewById(id);
      if (recycleTimetable == null) {
        break missingId;
      }

      id = R.id.spinner_division_timetable;
      Spinner spinnerDivisionTimetable = rootView.findViewById(id);
      if (spinnerDivisionTimetable == null) {
        break missingId;
      }

      id = R.id.spinner_standard_timetable;
      Spinner spinnerStandardTimetable = rootView.findViewById(id);
      if (spinnerStandardTimetable == null) {
        break missingId;
      }

      // All eleven lookups succeeded, so the constructor receives only non-null references.
      return new ActivityTimeTableBinding((RelativeLayout) rootView, adsLayout, dateTimeTable,
          imageDivisionTimetable, imageSearchTimetable, imageStandardTimetable, layoutBaseMembers,
          layoutTimeTable, menuAddTimeTable, recycleTimetable, spinnerDivisionTimetable,
          spinnerStandardTimetable);
    }
    // getResourceName yields the package:id/entry name, ending in id/date_time_table for the case
    // above, and that name becomes the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
