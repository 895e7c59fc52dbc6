/*
 * Maps the activity_splash layout, which has a FrameLayout root, to an ImageView and five
 * TextViews held in public final fields. inflate creates the tree and passes it to bind; bind can
 * also be called on a tree the caller already has. bind looks up the six ids in declaration order
 * and only builds the object once every one is found, so a caller never receives a binding with a
 * null view. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

/**
 * Instances hold no state beyond the view references set once in the constructor.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final TextView textTeachersApp;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtCmp;

  @NonNull
  public final TextView txtPby;

  @NonNull
  public final TextView txtweb;

  /**
   * Private, so only bind creates instances, and only after all six lookups succeed.
   */
  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSplash,
      @NonNull TextView textTeachersApp, @NonNull TextView textView, @NonNull TextView txtCmp,
      @NonNull TextView txtPby, @NonNull TextView txtweb) {
    this.rootView = rootView;
    this.ivSplash = ivSplash;
    this.textTeachersApp = textTeachersApp;
    this.textView = textView;
    this.txtCmp = txtCmp;
    this.txtPby = txtPby;
    this.txtweb = txtweb;
  }

  /**
   * Returns the FrameLayout given to bind, typed more narrowly than the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView
   * after inflation.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the inflater's return value as the layout's own root, which is what
    // bind and the FrameLayout cast need.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then holds its resource id.
    int id;
    // Each step assigns id before its lookup. If txtCmp is absent, the block exits with id set to
    // that view's id, and txtPby and txtweb are never checked.
    missingId: {
      id = R.id.ivSplash;
      ImageView ivSplash = rootView.findViewById(id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.text_teachers_app;
      TextView textTeachersApp = rootView.findViewById(id);
      if (textTeachersApp == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtCmp;
      TextView txtCmp = rootView.findViewById(id);
      if (txtCmp == null) {
        break missingId;
      }

      id = R.id.txtPby;
      TextView txtPby = rootView.findViewById(id);
      if (txtPby == null) {
        break missingId;
      }

      id = R.id.txtweb;
      TextView txtweb = rootView.findViewById(id);
      if (txtweb == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the lookups, so a wrong root type is reported as
      // ClassCastException.
      return new ActivitySplashBinding((FrameLayout) rootView, ivSplash, textTeachersApp, textView,
          txtCmp, txtPby, txtweb);
    }
    // getResourceName turns the integer id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
