/*
 * Wraps the container_test layout so callers reach its root LinearLayout and six required child
 * views as typed fields instead of repeated lookups. Both inflate overloads end in bind, and bind
 * can also be called directly on a view that is already inflated. bind looks up each child id in a
 * fixed order and stops at the first one it cannot find, throwing with that id's resource name.
 * Because of this, an instance exists only when every field holds a view.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;
import com.welmevik.admin.utils.GujaratiTextView;

public final class ContainerTestBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as the concrete LinearLayout type
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutGetTest;

  @NonNull
  public final GujaratiTextView textRoundTest;

  @NonNull
  public final GujaratiTextView textSubjectTest;

  @NonNull
  public final GujaratiTextView textTestDate;

  @NonNull
  public final GujaratiTextView textTestPassing;

  @NonNull
  public final GujaratiTextView textTestTotal;

  private ContainerTestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutGetTest, @NonNull GujaratiTextView textRoundTest,
      @NonNull GujaratiTextView textSubjectTest, @NonNull GujaratiTextView textTestDate,
      @NonNull GujaratiTextView textTestPassing, @NonNull GujaratiTextView textTestTotal) {
    this.rootView = rootView;
    this.layoutGetTest = layoutGetTest;
    this.textRoundTest = textRoundTest;
    this.textSubjectTest = textSubjectTest;
    this.textTestDate = textTestDate;
    this.textTestPassing = textTestPassing;
    this.textTestTotal = textTestTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout parameters and the add
    // happens below. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.container_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so after a break id holds exactly the view that
    // failed. Only the first missing id is reported: if text_round_test is absent, the later ids
    // are never checked.
    missingId: {
      id = R.id.layout_get_test;
      LinearLayout layoutGetTest = rootView.findViewById(id);
      if (layoutGetTest == null) {
        break missingId;
      }

      id = R.id.text_round_test;
      GujaratiTextView textRoundTest = rootView.findViewById(id);
      if (textRoundTest == null) {
        break missingId;
      }

      id = R.id.text_subject_test;
      GujaratiTextView textSubjectTest = rootView.findViewById(id);
      if (textSubjectTest == null) {
        break missingId;
      }

      id = R.id.text_test_date;
      GujaratiTextView textTestDate = rootView.findViewById(id);
      if (textTestDate == null) {
        break missingId;
      }

      id = R.id.text_test_passing;
      GujaratiTextView textTestPassing = rootView.findViewById(id);
      if (textTestPassing == null) {
        break missingId;
      }

      id = R.id.text_test_total;
      GujaratiTextView textTestTotal = rootView.findViewById(id);
      if (textTestTotal == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ContainerTestBinding((LinearLayout) rootView, layoutGetTest, textRoundTest,
          textSubjectTest, textTestDate, textTestPassing, textTestTotal);
    }
    // getResourceName returns the full package:type/entry name, so in the example above the
    // message ends in id/text_round_test.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
