/*
 * Binds the progress layout, a LinearLayout root with a SpinKitView spinner and a loading text, to
 * typed fields. bind looks up both children by id, checking spin_kit before tvLoading, and throws
 * naming the first one not found.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ProgressbarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvLoading;

  private ProgressbarLayoutBinding(@NonNull LinearLayout rootView, @NonNull SpinKitView spinKit,
      @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.spinKit = spinKit;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflater returns the root. It is added to parent below only when
    // asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.progressbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressbarLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.spin_kit;
      // The type SpinKitView comes from the variable, so a view of another class under spin_kit
      // throws ClassCastException.
      SpinKitView spinKit = rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new ProgressbarLayoutBinding((LinearLayout) rootView, spinKit, tvLoading);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
