/*
 * Gives typed access to the views of the add-video screen: a title and link input, three video
 * image slots with link labels, three selection spinners and a send control. `inflate` creates the
 * tree from `R.layout.activity_add_video`, optionally adds it to a parent, and hands it to `bind`.
 * `bind` checks each id in sequence and either builds the immutable binding or throws for the
 * first view not found. Several of the bound views are nested `RelativeLayout` containers as well
 * as widgets, and each is required just like the controls.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

public final class ActivityAddVideoBinding implements ViewBinding {
  /**
   * Root of the tree, set from the cast in `bind`, so the layout's top element must be a
   * `RelativeLayout`.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final EditText edtVideo1;

  @NonNull
  public final ImageView imageDivision;

  @NonNull
  public final ImageView imageStandard;

  @NonNull
  public final ImageView imageSubject;

  @NonNull
  public final LinearLayout llSpinner;

  /**
   * `relSub`, `relType` and `relVideo1` are `RelativeLayout` containers below the root. The cast
   * in `bind` applies only to `rootView`, not to these.
   */
  @NonNull
  public final RelativeLayout relSub;

  @NonNull
  public final RelativeLayout relType;

  @NonNull
  public final RelativeLayout relVideo1;

  @NonNull
  public final Spinner spinnerDivision;

  @NonNull
  public final Spinner spinnerStandard;

  @NonNull
  public final Spinner spinnerSubject;

  @NonNull
  public final TextView tvLink1;

  @NonNull
  public final TextView tvLink2;

  @NonNull
  public final TextView tvLink3;

  /**
   * `video1` to `video3` are separate `ImageView`s paired by name with `tvLink1` to `tvLink3`.
   * Only the first slot has matching `edtVideo1` and `relVideo1` fields.
   */
  @NonNull
  public final ImageView video1;

  @NonNull
  public final ImageView video2;

  @NonNull
  public final ImageView video3;

  /**
   * Private, reached only from `bind` after all of its lookups succeed, so no field is ever null.
   */
  private ActivityAddVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsLayout, @NonNull TextView btnSend, @NonNull EditText edtTitle,
      @NonNull EditText edtVideo1, @NonNull ImageView imageDivision,
      @NonNull ImageView imageStandard, @NonNull ImageView imageSubject,
      @NonNull LinearLayout llSpinner, @NonNull RelativeLayout relSub,
      @NonNull RelativeLayout relType, @NonNull RelativeLayout relVideo1,
      @NonNull Spinner spinnerDivision, @NonNull Spinner spinnerStandard,
      @NonNull Spinner spinnerSubject, @NonNull TextView tvLink1, @NonNull TextView tvLink2,
      @NonNull TextView tvLink3, @NonNull ImageView video1, @NonNull ImageView video2,
      @NonNull ImageView video3) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.btnSend = btnSend;
    this.edtTitle = edtTitle;
    this.edtVideo1 = edtVideo1;
    this.imageDivision = imageDivision;
    this.imageStandard = imageStandard;
    this.imageSubject = imageSubject;
    this.llSpinner = llSpinner;
    this.relSub = relSub;
    this.relType = relType;
    this.relVideo1 = relVideo1;
    this.spinnerDivision = spinnerDivision;
    this.spinnerStandard = spinnerStandard;
    this.spinnerSubject = spinnerSubject;
    this.tvLink1 = tvLink1;
    this.tvLink2 = tvLink2;
    this.tvLink3 = tvLink3;
    this.video1 = video1;
    this.video2 = video2;
    this.video3 = video3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so attaching the root, for instance with `setContentView`, is the
   * caller's job.
   */
  @NonNull
  public static ActivityAddVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off, so the returned view is the layout root itself and not
    // `parent`. That root is what `bind` must search.
    View root = inflater.inflate(R.layout.activity_add_video, parent, false);
    // With `attachToParent` true, `parent` must be non-null, or `addView` throws before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree inflated elsewhere, provided every id below exists under `rootView`.
   */
  @NonNull
  public static ActivityAddVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ads_layout;
      LinearLayout adsLayout = rootView.findViewById(id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edt_title;
      EditText edtTitle = rootView.findViewById(id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.edt_video1;
      EditText edtVideo1 = rootView.findViewById(id);
      if (edtVideo1 == null) {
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

      id = R.id.image_subject;
      ImageView imageSubject = rootView.findViewById(id);
      if (imageSubject == null) {
        break missingId;
      }

      id = R.id.ll_spinner;
      LinearLayout llSpinner = rootView.findViewById(id);
      if (llSpinner == null) {
        break missingId;
      }

      id = R.id.rel_sub;
      RelativeLayout relSub = rootView.findViewById(id);
      if (relSub == null) {
        break missingId;
      }

      id = R.id.rel_type;
      RelativeLayout relType = rootView.findViewById(id);
      if (relType == null) {
        break missingId;
      }

      id = R.id.rel_video1;
      RelativeLayout relVideo1 = rootView.findViewById(id);
      if (relVideo1 == null) {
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

      id = R.id.spinner_subject;
      Spinner spinnerSubject = rootView.findViewById(id);
      if (spinnerSubject == null) {
        break missingId;
      }

      // The three link labels are checked in order 1, 2, 3. If `tv_link2` and `tv_link3` are both
      // absent, only `tv_link2` is named in the exception.
      id = R.id.tv_link1;
      TextView tvLink1 = rootView.findViewById(id);
      if (tvLink1 == null) {
        break missingId;
      }

      id = R.id.tv_link2;
      TextView tvLink2 = rootView.findViewById(id);
      if (tvLink2 == null) {
        break missingId;
      }

      id = R.id.tv_link3;
      TextView tvLink3 = rootView.findViewById(id);
      if (tvLink3 == null) {
        break missingId;
      }

      id = R.id.video1;
      ImageView video1 = rootView.findViewById(id);
      if (video1 == null) {
        break missingId;
      }

      id = R.id.video2;
      ImageView video2 = rootView.findViewById(id);
      if (video2 == null) {
        break missingId;
      }

      id = R.id.video3;
      ImageView video3 = rootView.findViewById(id);
      if (video3 == null) {
        break missingId;
      }

      // Reached only when none of the lookups above broke out of the block.
      return new ActivityAddVideoBinding((RelativeLayout) rootView, adsLayout, btnSend, edtTitle,
          edtVideo1, imageDivision, imageStandard, imageSubject, llSpinner, relSub, relType,
          relVideo1, spinnerDivision, spinnerStandard, spinnerSubject, tvLink1, tvLink2, tvLink3,
          video1, video2, video3);
    }
    // `id` still holds the failed lookup's value. If `video3` is the only absent view, the message
    // ends in the resource name for `R.id.video3`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
