/*
 * Binds the container_select_pdf layout: a CardView root, exposed both as the root and as
 * cardSelectPdf, and one TextView found by id. inflate builds the tree from
 * R.layout.container_select_pdf and calls bind. bind casts the root first, then checks the single
 * child, and throws if it is absent.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

public final class ContainerSelectPdfBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, because bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final CardView cardSelectPdf;

  @NonNull
  public final TextView textPdfName;

  private ContainerSelectPdfBinding(@NonNull CardView rootView, @NonNull CardView cardSelectPdf,
      @NonNull TextView textPdfName) {
    this.rootView = rootView;
    this.cardSelectPdf = cardSelectPdf;
    this.textPdfName = textPdfName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerSelectPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static ContainerSelectPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_select_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerSelectPdfBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException before the missing-view check is reached.
    CardView cardSelectPdf = (CardView) rootView;

    int id;
    // With only text_pdf_name to check, a break here always reports that id.
    missingId: {
      id = R.id.text_pdf_name;
      TextView textPdfName = rootView.findViewById(id);
      if (textPdfName == null) {
        break missingId;
      }

      return new ContainerSelectPdfBinding((CardView) rootView, cardSelectPdf, textPdfName);
    }
    // Gives the id's "package:id/entry" name in the exception, for example "…:id/text_pdf_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
