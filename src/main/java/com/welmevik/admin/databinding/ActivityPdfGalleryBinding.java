/*
 * Gives typed access to the views of the activity_pdf_gallery layout, whose root must be a
 * RelativeLayout. Either inflate overload inflates that layout and hands its root to bind, and
 * bind can also wrap a root inflated elsewhere. bind looks up fifteen required ids in declaration
 * order. It then either builds the holder with final public fields or throws a
 * NullPointerException naming the first id that was absent.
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

public final class ActivityPdfGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a TextView, so the layout must declare a TextView or a subclass under btn_send, or
   * bind throws ClassCastException when it assigns the result.
   */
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
  public final LinearLayout llSpinner;

  /**
   * pdfFile1 to pdfFile3 are three distinct required ids; a layout missing any of them fails bind.
   */
  @NonNull
  public final ImageView pdfFile1;

  @NonNull
  public final ImageView pdfFile2;

  @NonNull
  public final ImageView pdfFile3;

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
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private ActivityPdfGalleryBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSend,
      @NonNull EditText edtCat, @NonNull EditText edtSub, @NonNull EditText edtTitle,
      @NonNull ImageView imageDivision, @NonNull ImageView imageStandard,
      @NonNull LinearLayout llSpinner, @NonNull ImageView pdfFile1, @NonNull ImageView pdfFile2,
      @NonNull ImageView pdfFile3, @NonNull RelativeLayout relCat, @NonNull RelativeLayout relSub,
      @NonNull RelativeLayout relType, @NonNull Spinner spinnerDivision,
      @NonNull Spinner spinnerStandard) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtCat = edtCat;
    this.edtSub = edtSub;
    this.edtTitle = edtTitle;
    this.imageDivision = imageDivision;
    this.imageStandard = imageStandard;
    this.llSpinner = llSpinner;
    this.pdfFile1 = pdfFile1;
    this.pdfFile2 = pdfFile2;
    this.pdfFile3 = pdfFile3;
    this.relCat = relCat;
    this.relSub = relSub;
    this.relType = relType;
    this.spinnerDivision = spinnerDivision;
    this.spinnerStandard = spinnerStandard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false lets the inflater build layout params from the parent
    // without adding the view; adding is done just below. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_pdf_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a null result breaks out with id still naming the
    // missing view. For example, if rel_sub is absent, the twelfth lookup breaks, and rel_type and
    // both spinners are never searched.
    missingId: {
      id = R.id.btn_send;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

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

      id = R.id.ll_spinner;
      LinearLayout llSpinner = rootView.findViewById(id);
      if (llSpinner == null) {
        break missingId;
      }

      id = R.id.pdf_file1;
      ImageView pdfFile1 = rootView.findViewById(id);
      if (pdfFile1 == null) {
        break missingId;
      }

      id = R.id.pdf_file2;
      ImageView pdfFile2 = rootView.findViewById(id);
      if (pdfFile2 == null) {
        break missingId;
      }

      id = R.id.pdf_file3;
      ImageView pdfFile3 = rootView.findViewById(id);
      if (pdfFile3 == null) {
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

      // The cast runs only after all fifteen lookups have succeeded, so a root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view error.
      return new ActivityPdfGalleryBinding((RelativeLayout) rootView, btnSend, edtCat, edtSub,
          edtTitle, imageDivision, imageStandard, llSpinner, pdfFile1, pdfFile2, pdfFile3, relCat,
          relSub, relType, spinnerDivision, spinnerStandard);
    }
    // getResourceName gives the package:type/entry name, so a missing edt_title yields a message
    // ending in id/edt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
