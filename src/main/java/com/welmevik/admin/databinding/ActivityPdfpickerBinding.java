/*
 * Gives typed access to the two views of the activity_pdfpicker layout under a LinearLayout root.
 * The inflate overloads inflate the layout and pass the root to bind. bind either returns the
 * holder or throws a NullPointerException naming the id it could not find.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

public final class ActivityPdfpickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclePdf;

  @NonNull
  public final TextView textNoPdf;

  private ActivityPdfpickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclePdf, @NonNull TextView textNoPdf) {
    this.rootView = rootView;
    this.recyclePdf = recyclePdf;
    this.textNoPdf = textNoPdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfpickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfpickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false lets the inflater build layout params without adding the
    // view; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_pdfpicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfpickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // recycle_pdf is checked first, so if both views are missing, the message names recycle_pdf
    // and text_no_pdf is never searched.
    missingId: {
      id = R.id.recycle_pdf;
      RecyclerView recyclePdf = rootView.findViewById(id);
      if (recyclePdf == null) {
        break missingId;
      }

      id = R.id.text_no_pdf;
      TextView textNoPdf = rootView.findViewById(id);
      if (textNoPdf == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // succeeded.
      return new ActivityPdfpickerBinding((LinearLayout) rootView, recyclePdf, textNoPdf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
