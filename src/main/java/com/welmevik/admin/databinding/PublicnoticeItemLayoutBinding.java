/*
 * Inflates the publicnotice_item_layout resource and holds typed references to its root
 * LinearLayout and five descendant views, so callers use fields instead of repeated lookups. Both
 * inflate overloads end in bind. bind resolves each child by ID in a fixed order and builds an
 * instance only when every lookup succeeds. The first missing ID aborts with a
 * NullPointerException that names that resource.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;
import com.welmevik.admin.utils.GujaratiTextView;

public final class PublicnoticeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final FrameLayout llView;

  @NonNull
  public final TextView tvDateChat;

  @NonNull
  public final GujaratiTextView tvMessage;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private PublicnoticeItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameImage, @NonNull ImageView ivImage, @NonNull FrameLayout llView,
      @NonNull TextView tvDateChat, @NonNull GujaratiTextView tvMessage) {
    this.rootView = rootView;
    this.frameImage = frameImage;
    this.ivImage = ivImage;
    this.llView = llView;
    this.tvDateChat = tvDateChat;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicnoticeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached, with no layout params
    // supplied by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicnoticeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false, so a non-null parent still supplies
    // layout params while adding happens separately below. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.publicnotice_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicnoticeItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it identifies the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.frameImage;
      FrameLayout frameImage = rootView.findViewById(id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_View;
      FrameLayout llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tvDateChat;
      TextView tvDateChat = rootView.findViewById(id);
      if (tvDateChat == null) {
        break missingId;
      }

      id = R.id.tv_message;
      GujaratiTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails here with a
      // ClassCastException even when every child was found.
      return new PublicnoticeItemLayoutBinding((LinearLayout) rootView, frameImage, ivImage,
          llView, tvDateChat, tvMessage);
    }
    // Turns the failing ID into its full resource name for the message. For example, a missing
    // ll_View yields the form package:id/ll_View.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
