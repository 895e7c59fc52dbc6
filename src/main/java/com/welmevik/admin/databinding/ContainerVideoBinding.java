/*
 * Wraps the container_video layout: a root LinearLayout holding a save TextView, a close ImageView
 * and an EditText for a video URL. Either inflate overload inflates the layout, optionally adds it
 * to a parent, and hands it to bind. bind returns an instance only if all three children are
 * found, and otherwise throws naming the first missing one.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

public final class ContainerVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonSaveVideo;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final EditText inputVideoUrl;

  /**
   * Private, so bind is the only way to build an instance, which keeps every field non-null.
   */
  private ContainerVideoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonSaveVideo, @NonNull ImageView closeDialog,
      @NonNull EditText inputVideoUrl) {
    this.rootView = rootView;
    this.buttonSaveVideo = buttonSaveVideo;
    this.closeDialog = closeDialog;
    this.inputVideoUrl = inputVideoUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout parameters. When
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.container_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned only inside a failing branch, but every break is preceded by an assignment,
    // so id is always set when read after the block. The order is save button, close icon, then
    // URL field, and the first one absent is the one reported.
    missingId: {
      TextView buttonSaveVideo = rootView.findViewById(R.id.button_save_video);
      if (buttonSaveVideo == null) {
        id = R.id.button_save_video;
        break missingId;
      }
      ImageView closeDialog = rootView.findViewById(R.id.close_dialog);
      if (closeDialog == null) {
        id = R.id.close_dialog;
        break missingId;
      }
      EditText inputVideoUrl = rootView.findViewById(R.id.input_video_url);
      if (inputVideoUrl == null) {
        id = R.id.input_video_url;
        break missingId;
      }
      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ContainerVideoBinding((LinearLayout) rootView, buttonSaveVideo, closeDialog,
          inputVideoUrl);
    }
    // The message carries the full resource name, for example ending in id/close_dialog when the
    // close icon is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
