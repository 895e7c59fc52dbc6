/*
 * Inflates raw_dialog_attendance and binds its RelativeLayout root and four TextViews. textResult
 * and txtResult are separate IDs and separate fields. inflate delegates to bind. bind finds the
 * children in order and throws a NullPointerException naming the first missing ID.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

public final class RawDialogAttendanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textResult;

  @NonNull
  public final TextView txtNo;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final TextView txtYes;

  /**
   * Only bind calls this, after verifying every view is non-null.
   */
  private RawDialogAttendanceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textResult, @NonNull TextView txtNo, @NonNull TextView txtResult,
      @NonNull TextView txtYes) {
    this.rootView = rootView;
    this.textResult = textResult;
    this.txtNo = txtNo;
    this.txtResult = txtResult;
    this.txtYes = txtYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDialogAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawDialogAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false even when parent is given, and addView then attaches explicitly. A
    // true attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.raw_dialog_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDialogAttendanceBinding bind(@NonNull View rootView) {
    // After a break this holds the last ID tried, which is the one not found.
    int id;
    missingId: {
      id = R.id.textResult;
      TextView textResult = rootView.findViewById(id);
      if (textResult == null) {
        break missingId;
      }

      id = R.id.txtNo;
      TextView txtNo = rootView.findViewById(id);
      if (txtNo == null) {
        break missingId;
      }

      id = R.id.txtResult;
      TextView txtResult = rootView.findViewById(id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txtYes;
      TextView txtYes = rootView.findViewById(id);
      if (txtYes == null) {
        break missingId;
      }

      // The cast fixes the root type as RelativeLayout; a different root type throws
      // ClassCastException.
      return new RawDialogAttendanceBinding((RelativeLayout) rootView, textResult, txtNo, txtResult,
          txtYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
