/*
 * Inflates raw_attachment and exposes its root LinearLayout and two child LinearLayouts. Both
 * inflate overloads feed bind. bind looks up the camera and gallery children in order and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class RawAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lvCamera;

  @NonNull
  public final LinearLayout lvGallery;

  private RawAttachmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lvCamera,
      @NonNull LinearLayout lvGallery) {
    this.rootView = rootView;
    this.lvCamera = lvCamera;
    this.lvGallery = lvGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, and any attach is done with addView. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.raw_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawAttachmentBinding bind(@NonNull View rootView) {
    // After a break, this still holds the ID whose lookup returned null.
    int id;
    missingId: {
      id = R.id.lvCamera;
      LinearLayout lvCamera = rootView.findViewById(id);
      if (lvCamera == null) {
        break missingId;
      }

      id = R.id.lvGallery;
      LinearLayout lvGallery = rootView.findViewById(id);
      if (lvGallery == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // view type.
      return new RawAttachmentBinding((LinearLayout) rootView, lvCamera, lvGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
