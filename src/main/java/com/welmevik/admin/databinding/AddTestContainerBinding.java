/*
 * Wraps the add_test_container layout: a LinearLayout root with one editable marks field and three
 * TextViews. Each child is fetched once by id in bind. The inflate overloads build the tree from
 * R.layout.add_test_container and defer to bind, which either returns a fully populated binding or
 * throws with the first absent id.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

public final class AddTestContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputMarksTest;

  @NonNull
  public final TextView textNameTest;

  @NonNull
  public final TextView textRollNoTest;

  @NonNull
  public final TextView textStatusTest;

  /**
   * Only bind calls this, after all four lookups have returned non-null, so no public field is
   * ever null.
   */
  private AddTestContainerBinding(@NonNull LinearLayout rootView, @NonNull EditText inputMarksTest,
      @NonNull TextView textNameTest, @NonNull TextView textRollNoTest,
      @NonNull TextView textStatusTest) {
    this.rootView = rootView;
    this.inputMarksTest = inputMarksTest;
    this.textNameTest = textNameTest;
    this.textRollNoTest = textRollNoTest;
    this.textStatusTest = textStatusTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTestContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for LayoutParams during inflation. It must be non-null when attachToParent is
   * true, since addView is then called on it.
   */
  @NonNull
  public static AddTestContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_test_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTestContainerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // Lookups run in field order, so only the first gap is reported. If both input_marks_test and
    // text_status_test are missing, the message names input_marks_test and says nothing about the
    // other.
    missingId: {
      id = R.id.input_marks_test;
      EditText inputMarksTest = rootView.findViewById(id);
      if (inputMarksTest == null) {
        break missingId;
      }

      id = R.id.text_name_test;
      TextView textNameTest = rootView.findViewById(id);
      if (textNameTest == null) {
        break missingId;
      }

      id = R.id.text_roll_no_test;
      TextView textRollNoTest = rootView.findViewById(id);
      if (textRollNoTest == null) {
        break missingId;
      }

      id = R.id.text_status_test;
      TextView textStatusTest = rootView.findViewById(id);
      if (textStatusTest == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, otherwise a ClassCastException is thrown
      // here.
      return new AddTestContainerBinding((LinearLayout) rootView, inputMarksTest, textNameTest,
          textRollNoTest, textStatusTest);
    }
    // The resource name, in "package:id/entry" form, makes the exception point at the exact id to
    // restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
