/*
 * Binds the views of the activity_photos_gallery layout to typed public fields, so callers can
 * reach each view without looking it up. Callers either use an inflate overload, which builds the
 * view tree and passes it to bind, or call bind directly on a tree they already hold. bind looks
 * up all fifteen child ids in a fixed order and only then builds the object through the private
 * constructor. A layout that lacks any of those ids makes bind throw instead of returning a partly
 * filled binding, so every child-view field of a returned instance is non-null.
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

/**
 * Instances never change after construction: each field is final and is set once by the
 * constructor, which only bind calls.
 */
public final class ActivityPhotosGalleryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind needs it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText edtCat;

  @NonNull
  public final EditText edtSub;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final ImageView imageDivision;

  @NonNull
  public final ImageView imageStandard;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final LinearLayout llSpinner;

  @NonNull
  public final RelativeLayout relCat;

  @NonNull
  public final RelativeLayout relSub;

  @NonNull
  public final RelativeLayout relType;

  @NonNull
  public final Spinner spinnerDivision;

  @NonNull
  public final Spinner spinnerStandard;

  /**
   * The constructor is private, so bind is the only way to create an instance, and each argument
   * has already passed its null check when it arrives here.
   */
  private ActivityPhotosGalleryBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSend,
      @NonNull EditText edtCat, @NonNull EditText edtSub, @NonNull EditText edtTitle,
      @NonNull ImageView imageDivision, @NonNull ImageView imageStandard, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull LinearLayout llSpinner,
      @NonNull RelativeLayout relCat, @NonNull RelativeLayout relSub, @NonNull RelativeLayout relType,
      @NonNull Spinner spinnerDivision, @NonNull Spinner spinnerStandard) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtCat = edtCat;
    this.edtSub = edtSub;
    this.edtTitle = edtTitle;
    this.imageDivision = imageDivision;
    this.imageStandard = imageStandard;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.llSpinner = llSpinner;
    this.relCat = relCat;
    this.relSub = relSub;
    this.relType = relType;
    this.spinnerDivision = spinnerDivision;
    this.spinnerStandard = spinnerStandard;
  }

  /**
   * Narrows the View return type declared by ViewBinding to RelativeLayout; the object returned is
   * the same view that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against any container, and the
   * view stays detached until the caller places getRoot.
   */
  @NonNull
  public static ActivityPhotosGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotosGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes yield LayoutParams. Attaching is
    // always left to the explicit addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photos_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind lookup runs whether or not the root was attached.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout and that contains all fifteen ids, either on
   * the root itself or on its descendants.
   */
  @NonNull
  public static ActivityPhotosGalleryBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then holds its resource id.
    int id;
    // The labeled block gives the method a single failure exit. A break skips the constructor call
    // and falls through to the throw, so success can only return from inside the block.
    missingId: {
      id = R.id.btn_send;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      // Order decides what is reported: if both edt_cat and img_2 were absent, the checks stop at
      // edt_cat, and only that name appears in the message.
      id = R.id.edt_cat;
      EditText edtCat = rootView.findViewById(id);
      if (edtCat == null) {
        break missingId;
      }

      id = R.id.edt_sub;
      EditText edtSub = rootView.findViewById(id);
      if (edtSub == null) {
        break missingId;
      }

      id = R.id.edt_title;
      EditText edtTitle = rootView.findViewById(id);
      if (edtTitle == null) {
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

      id = R.id.img_1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.ll_spinner;
      LinearLayout llSpinner = rootView.findViewById(id);
      if (llSpinner == null) {
        break missingId;
      }

      id = R.id.rel_cat;
      RelativeLayout relCat = rootView.findViewById(id);
      if (relCat == null) {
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

      // The root cast runs last, so a missing id is reported before a wrong root type. A root of
      // any other type fails here with ClassCastException.
      return new ActivityPhotosGalleryBinding((RelativeLayout) rootView, btnSend, edtCat, edtSub,
          edtTitle, imageDivision, imageStandard, img1, img2, img3, llSpinner, relCat, relSub,
          relType, spinnerDivision, spinnerStandard);
    }
    // getResourceName expands the numeric id into the form package:id/entry, so a missing edt_cat
    // yields a message ending in id/edt_cat.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure; the exception propagates to whichever inflate or bind call
    // started the lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
