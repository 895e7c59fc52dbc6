/*
 * Binds the timetable_container layout: a LinearLayout root, a LinearLayout found under
 * R.id.layout_time_table_container, and three TextViews. Both inflate overloads funnel into bind,
 * which resolves the four ids in a fixed order. It stops at the first one not found and reports
 * its resource name; otherwise it builds the object through the private constructor.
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

public final class TimetableContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById also tests the root itself, so if the root carries this id, this field and
   * getRoot return the same object.
   */
  @NonNull
  public final LinearLayout layoutTimeTableContainer;

  @NonNull
  public final TextView textFacultyTimeTable;

  @NonNull
  public final TextView textSubjectTimeTable;

  @NonNull
  public final TextView textTimeTimeTable;

  private TimetableContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTimeTableContainer, @NonNull TextView textFacultyTimeTable,
      @NonNull TextView textSubjectTimeTable, @NonNull TextView textTimeTimeTable) {
    this.rootView = rootView;
    this.layoutTimeTableContainer = layoutTimeTableContainer;
    this.textFacultyTimeTable = textFacultyTimeTable;
    this.textSubjectTimeTable = textSubjectTimeTable;
    this.textTimeTimeTable = textTimeTimeTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimetableContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimetableContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent,
    // which is what bind needs to search and cast.
    View root = inflater.inflate(R.layout.timetable_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if text_subject_time_table is absent, the first two lookups pass and the
   * exception names that third id; text_time_time_table is then never searched.
   */
  @NonNull
  public static TimetableContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_time_table_container;
      LinearLayout layoutTimeTableContainer = rootView.findViewById(id);
      if (layoutTimeTableContainer == null) {
        break missingId;
      }

      id = R.id.text_faculty_time_table;
      TextView textFacultyTimeTable = rootView.findViewById(id);
      if (textFacultyTimeTable == null) {
        break missingId;
      }

      id = R.id.text_subject_time_table;
      TextView textSubjectTimeTable = rootView.findViewById(id);
      if (textSubjectTimeTable == null) {
        break missingId;
      }

      id = R.id.text_time_time_table;
      TextView textTimeTimeTable = rootView.findViewById(id);
      if (textTimeTimeTable == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TimetableContainerBinding((LinearLayout) rootView, layoutTimeTableContainer,
          textFacultyTimeTable, textSubjectTimeTable, textTimeTimeTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
