/*
 * Holds typed references to the four child views of an inflated video gallery item: a card, an
 * image, a subject text and a title, so callers need not look them up again. Both inflate
 * overloads inflate the layout and pass its root to bind, which resolves every child view or
 * throws.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;
import com.welmevik.admin.utils.GujaratiBoldTextView;

public final class VideoGalleryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvLayout;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final GujaratiBoldTextView tvTitle;

  private VideoGalleryItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvLayout,
      @NonNull ImageView ivImage, @NonNull TextView tvSubject,
      @NonNull GujaratiBoldTextView tvTitle) {
    this.rootView = rootView;
    this.cvLayout = cvLayout;
    this.ivImage = ivImage;
    this.tvSubject = tvSubject;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so it still gets layout params from the
    // parent, and the root is then added by hand only when asked. The parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.video_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoGalleryItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup. When a lookup returns null and the labeled block is left, id
    // holds the ID of the first missing view for the exception message.
    int id;
    missingId: {
      id = R.id.cv_layout;
      CardView cvLayout = rootView.findViewById(R.id.cv_layout);
      if (cvLayout == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = rootView.findViewById(R.id.tv_subject);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GujaratiBoldTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view whose root has another type throws
      // ClassCastException.
      return new VideoGalleryItemBinding((RelativeLayout) rootView, cvLayout, ivImage, tvSubject,
          tvTitle);
    }
    // The numeric ID is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
