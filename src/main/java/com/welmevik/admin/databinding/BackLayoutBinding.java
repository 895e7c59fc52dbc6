/*
 * Binds the back_layout layout, whose only bound view is the root LinearLayout itself. No child
 * lookups are made, so bind cannot fail on a missing id, only on a null or wrongly typed root.
 * inflate builds the tree from R.layout.back_layout and calls bind.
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

public final class BackLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points to the same object as rootView, because bind takes it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final LinearLayout lvBack;

  private BackLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lvBack) {
    this.rootView = rootView;
    this.lvBack = lvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static BackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.back_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackLayoutBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into an exception named "rootView", despite the
    // @NonNull annotation, which Java does not enforce at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    LinearLayout lvBack = (LinearLayout) rootView;

    return new BackLayoutBinding((LinearLayout) rootView, lvBack);
  }
}
