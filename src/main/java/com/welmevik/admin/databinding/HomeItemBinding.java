/*
 * Inflates the home_item layout and binds its icon image together with its root linear layout.
 * Only the icon is looked up by id; the llAttendance field is the root itself, so a missing icon
 * is the only way bind can fail with the missing-view message.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

public final class HomeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llAttendance;

  /**
   * Private; bind is the only caller, and it passes the same object as both rootView and
   * llAttendance.
   */
  private HomeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llAttendance) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llAttendance = llAttendance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root comes back; it is attached to the parent only on request,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If the root itself has the id iv_icon, findViewById returns the root, and the cast to
      // ImageView fails.
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Taken straight from the root instead of searched for, so this step cannot fail the
      // missing-view check; it throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llAttendance = (LinearLayout) rootView;

      return new HomeItemBinding((LinearLayout) rootView, ivIcon, llAttendance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only iv_icon can reach this line, so the message always names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
