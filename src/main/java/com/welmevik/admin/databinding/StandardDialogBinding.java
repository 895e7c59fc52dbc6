/*
 * Gives typed access to the views of the standard_dialog layout: three ImageViews, two TextViews
 * and two Spinners under a RelativeLayout root. The inflate overloads build the layout and pass
 * its root to bind. bind looks up the seven ids in a fixed order and throws on the first one not
 * found; otherwise it hands every view to the private constructor.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

public final class StandardDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSelStandard;

  /**
   * Typed as TextView, so a Button or any other TextView subclass declared at R.id.button_standard
   * also passes bind.
   */
  @NonNull
  public final TextView buttonStandard;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView imageStandardMessage;

  @NonNull
  public final ImageView imgColse;

  /**
   * Only the Spinner references are kept; this class sets no adapter or selection listener.
   */
  @NonNull
  public final Spinner spinnerDivisionMessage;

  @NonNull
  public final Spinner spinnerStandardMessage;

  private StandardDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnSelStandard, @NonNull TextView buttonStandard,
      @NonNull TextView dialogTitle, @NonNull ImageView imageStandardMessage,
      @NonNull ImageView imgColse, @NonNull Spinner spinnerDivisionMessage,
      @NonNull Spinner spinnerStandardMessage) {
    this.rootView = rootView;
    this.btnSelStandard = btnSelStandard;
    this.buttonStandard = buttonStandard;
    this.dialogTitle = dialogTitle;
    this.imageStandardMessage = imageStandardMessage;
    this.imgColse = imgColse;
    this.spinnerDivisionMessage = spinnerDivisionMessage;
    this.spinnerStandardMessage = spinnerStandardMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static StandardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, is returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.standard_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if spinner_division_message is absent, the first five lookups pass and id is left
   * at that sixth id, so the exception names it.
   */
  @NonNull
  public static StandardDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_selStandard;
      ImageView btnSelStandard = rootView.findViewById(id);
      if (btnSelStandard == null) {
        break missingId;
      }

      id = R.id.button_standard;
      TextView buttonStandard = rootView.findViewById(id);
      if (buttonStandard == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.image_standard_message;
      ImageView imageStandardMessage = rootView.findViewById(id);
      if (imageStandardMessage == null) {
        break missingId;
      }

      id = R.id.img_colse;
      ImageView imgColse = rootView.findViewById(id);
      if (imgColse == null) {
        break missingId;
      }

      id = R.id.spinner_division_message;
      Spinner spinnerDivisionMessage = rootView.findViewById(id);
      if (spinnerDivisionMessage == null) {
        break missingId;
      }

      id = R.id.spinner_standard_message;
      Spinner spinnerStandardMessage = rootView.findViewById(id);
      if (spinnerStandardMessage == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root type throws ClassCastException
      // even though every child was found.
      return new StandardDialogBinding((RelativeLayout) rootView, btnSelStandard, buttonStandard,
          dialogTitle, imageStandardMessage, imgColse, spinnerDivisionMessage,
          spinnerStandardMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
