/*
 * Inflates the fragment_paid layout and binds its single list view. The inflate overloads inflate
 * the layout and hand the root to bind, which finds the list by id or throws, naming the id when
 * it is absent.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

public final class FragmentPaidBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvPaid;

  /**
   * Private; only bind creates instances, after the lookup has succeeded.
   */
  private FragmentPaidBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvPaid) {
    this.rootView = rootView;
    this.rvPaid = rvPaid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept off so that the layout's own root comes back; it is then added to the parent
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_paid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaidBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rvPaid;
      // No adapter or layout manager is set here; the caller must supply them before any rows
      // show.
      RecyclerView rvPaid = rootView.findViewById(id);
      if (rvPaid == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentPaidBinding((FrameLayout) rootView, rvPaid);
    }
    // Only reached on a failed lookup, and the sole candidate is rvPaid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
