/*
 * Binds the activity_standard_selection layout, which has a LinearLayout root, to a RecyclerView
 * and a GujaratiTextView. An inflate overload builds the tree and passes it to bind, which looks
 * up both ids in order and only then builds the instance.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;
import com.welmevik.admin.utils.GujaratiTextView;

public final class ActivityStandardSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStandard;

  /**
   * Typed as GujaratiTextView, so bind fails with ClassCastException if the view under
   * text_standard_header is of another class.
   */
  @NonNull
  public final GujaratiTextView textStandardHeader;

  private ActivityStandardSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvStandard, @NonNull GujaratiTextView textStandardHeader) {
    this.rootView = rootView;
    this.rvStandard = rvStandard;
    this.textStandardHeader = textStandardHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStandardSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandardSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added explicitly, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_standard_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandardSelectionBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then holds its resource id.
    int id;
    // With two lookups, a layout lacking both views reports rvStandard, because it is checked
    // first.
    missingId: {
      id = R.id.rvStandard;
      RecyclerView rvStandard = rootView.findViewById(id);
      if (rvStandard == null) {
        break missingId;
      }

      id = R.id.text_standard_header;
      GujaratiTextView textStandardHeader = rootView.findViewById(id);
      if (textStandardHeader == null) {
        break missingId;
      }

      // The root cast comes after both lookups; a root of another type fails here.
      return new ActivityStandardSelectionBinding((LinearLayout) rootView, rvStandard,
          textStandardHeader);
    }
    // id holds the view that was not found, and its resource name becomes part of the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
