/*
 * Inflates the fragment_received layout and binds its one list view, keeping the root for getRoot.
 * Callers get an instance from an inflate overload or from bind on an existing tree; bind either
 * finds the list by id or throws with the id's resource name.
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

public final class FragmentReceivedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvReceived;

  /**
   * Private, so every instance comes from bind with a non-null list.
   */
  private FragmentReceivedBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvReceived) {
    this.rootView = rootView;
    this.rvReceived = rvReceived;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root has no parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so the layout root is what comes back;
    // parent.addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceivedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rvReceived;
      // The list is returned bare; the caller attaches an adapter and layout manager.
      RecyclerView rvReceived = rootView.findViewById(id);
      if (rvReceived == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentReceivedBinding((FrameLayout) rootView, rvReceived);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when rvReceived is absent, so the message always names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
