/*
 * Binds the attachment_container layout, whose root LinearLayout holds seven LinearLayout
 * children, one per attachment source. Each child is found by id in bind and stored in a final
 * field. inflate builds the tree from R.layout.attachment_container and calls bind. bind stops at
 * the first child it cannot find and throws, so a returned binding always has all seven views.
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

public final class AttachmentContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCamera;

  @NonNull
  public final LinearLayout layoutDoc;

  @NonNull
  public final LinearLayout layoutGallery;

  @NonNull
  public final LinearLayout layoutPdf;

  @NonNull
  public final LinearLayout layoutPhoto;

  /**
   * layout_vid and layout_video are separate ids, and bind requires both. A layout that defines
   * only one of them fails with the missing-view exception.
   */
  @NonNull
  public final LinearLayout layoutVid;

  @NonNull
  public final LinearLayout layoutVideo;

  /**
   * Reached only from bind once every lookup has succeeded, so every field is non-null.
   */
  private AttachmentContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCamera, @NonNull LinearLayout layoutDoc,
      @NonNull LinearLayout layoutGallery, @NonNull LinearLayout layoutPdf,
      @NonNull LinearLayout layoutPhoto, @NonNull LinearLayout layoutVid,
      @NonNull LinearLayout layoutVideo) {
    this.rootView = rootView;
    this.layoutCamera = layoutCamera;
    this.layoutDoc = layoutDoc;
    this.layoutGallery = layoutGallery;
    this.layoutPdf = layoutPdf;
    this.layoutPhoto = layoutPhoto;
    this.layoutVid = layoutVid;
    this.layoutVideo = layoutVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but false, so it only builds LayoutParams from parent, and addView
   * attaches the view when requested. parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static AttachmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attachment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentContainerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // id is reassigned before each lookup, so on a break it names the view that was not found. For
    // example, if layout_pdf is missing, the first three lookups succeed, id becomes
    // R.id.layout_pdf, and that id goes into the message.
    missingId: {
      id = R.id.layout_camera;
      LinearLayout layoutCamera = rootView.findViewById(id);
      if (layoutCamera == null) {
        break missingId;
      }

      id = R.id.layout_doc;
      LinearLayout layoutDoc = rootView.findViewById(id);
      if (layoutDoc == null) {
        break missingId;
      }

      id = R.id.layout_gallery;
      LinearLayout layoutGallery = rootView.findViewById(id);
      if (layoutGallery == null) {
        break missingId;
      }

      id = R.id.layout_pdf;
      LinearLayout layoutPdf = rootView.findViewById(id);
      if (layoutPdf == null) {
        break missingId;
      }

      id = R.id.layout_photo;
      LinearLayout layoutPhoto = rootView.findViewById(id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layout_vid;
      LinearLayout layoutVid = rootView.findViewById(id);
      if (layoutVid == null) {
        break missingId;
      }

      id = R.id.layout_video;
      LinearLayout layoutVideo = rootView.findViewById(id);
      if (layoutVideo == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout, otherwise a ClassCastException is
      // thrown.
      return new AttachmentContainerBinding((LinearLayout) rootView, layoutCamera, layoutDoc,
          layoutGallery, layoutPdf, layoutPhoto, layoutVid, layoutVideo);
    }
    // Turns the int id into its "package:id/entry" name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
