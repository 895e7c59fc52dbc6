/*
 * Exposes the views of the activity_video_gallery layout, including an AndroidX Toolbar, as typed
 * public final fields set once. inflate builds the layout and passes its root to bind, which looks
 * up nine required ids in order and constructs the binding only when all are found. The first
 * missing id is reported through a NullPointerException carrying its resource name, so fields of a
 * returned binding are never null. getRoot returns the RelativeLayout root that bind received.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

public final class ActivityVideoGalleryBinding implements ViewBinding {
  /**
   * Cast from bind's argument only after all lookups pass; a root that is not a RelativeLayout
   * throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ImageView imageDivision;

  @NonNull
  public final ImageView imageStandard;

  @NonNull
  public final ImageView menuAddVideo;

  @NonNull
  public final RecyclerView recycleVideo;

  @NonNull
  public final Spinner spinnerDivision;

  @NonNull
  public final Spinner spinnerStandard;

  /**
   * Typed as androidx.appcompat.widget.Toolbar, so the view under R.id.toolbar must be that class
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityVideoGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsLayout, @NonNull TextView btnSearch,
      @NonNull ImageView imageDivision, @NonNull ImageView imageStandard,
      @NonNull ImageView menuAddVideo, @NonNull RecyclerView recycleVideo,
      @NonNull Spinner spinnerDivision, @NonNull Spinner spinnerStandard,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.btnSearch = btnSearch;
    this.imageDivision = imageDivision;
    this.imageStandard = imageStandard;
    this.menuAddVideo = menuAddVideo;
    this.recycleVideo = recycleVideo;
    this.spinnerDivision = spinnerDivision;
    this.spinnerStandard = spinnerStandard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate hands back the layout root, not parent. Attaching, when
    // asked for, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoGalleryBinding bind(@NonNull View rootView) {
    // Holds the id under test, so the error path knows which lookup failed.
    int id;
    missingId: {
      id = R.id.ads_layout;
      LinearLayout adsLayout = rootView.findViewById(id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.image_division;
      ImageView imageDivision = rootView.findViewById(id);
      if (imageDivision == null) {
        break missingId;
      }

      id = R.id.image_standard;
      ImageView imageStandard = rootView.findViewById(id);
      if (imageStandard == null) {
        break missingId;
      }

      id = R.id.menu_add_video;
      ImageView menuAddVideo = rootView.findViewById(id);
      if (menuAddVideo == null) {
        break missingId;
      }

      id = R.id.recycle_video;
      RecyclerView recycleVideo = rootView.findViewById(id);
      if (recycleVideo == null) {
        break missingId;
      }

      id = R.id.spinner_division;
      Spinner spinnerDivision = rootView.findViewById(id);
      if (spinnerDivision == null) {
        break missingId;
      }

      id = R.id.spinner_standard;
      Spinner spinnerStandard = rootView.findViewById(id);
      if (spinnerStandard == null) {
        break missingId;
      }

      // Last check: if only the toolbar is missing, all eight earlier lookups succeed and the
      // break leaves id at R.id.toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all nine views were found.
      return new ActivityVideoGalleryBinding((RelativeLayout) rootView, adsLayout, btnSearch,
          imageDivision, imageStandard, menuAddVideo, recycleVideo, spinnerDivision, spinnerStandard,
          toolbar);
    }
    // Maps the failed id to its full package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
