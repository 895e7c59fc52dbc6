/*
 * Binds the no-data layout to typed fields: a try-again text button, an image, a message text and
 * the LinearLayout root, which is also exposed as lvNoDataFound. inflate builds the tree and calls
 * bind. bind finds the three children by their camel-case ids and throws with the missing name if
 * one is absent.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

public final class NoDataFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonTryAgain;

  @NonNull
  public final ImageView ivNoWifi;

  @NonNull
  public final LinearLayout lvNoDataFound;

  @NonNull
  public final TextView tvNoDataFound;

  private NoDataFoundBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonTryAgain,
      @NonNull ImageView ivNoWifi, @NonNull LinearLayout lvNoDataFound,
      @NonNull TextView tvNoDataFound) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.ivNoWifi = ivNoWifi;
    this.lvNoDataFound = lvNoDataFound;
    this.tvNoDataFound = tvNoDataFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and lacks parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_data_found, parent, false);
    // Adding the view by hand after inflating with false keeps the return value the root view; a
    // null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataFoundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.buttonTryAgain;
      TextView buttonTryAgain = rootView.findViewById(id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.ivNoWifi;
      ImageView ivNoWifi = rootView.findViewById(id);
      if (ivNoWifi == null) {
        break missingId;
      }

      // The root serves as this field without a lookup, so lvNoDataFound and rootView are one
      // object.
      LinearLayout lvNoDataFound = (LinearLayout) rootView;

      id = R.id.tvNoDataFound;
      TextView tvNoDataFound = rootView.findViewById(id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point, so every field is non-null; the cast needs
      // a LinearLayout root.
      return new NoDataFoundBinding((LinearLayout) rootView, buttonTryAgain, ivNoWifi,
          lvNoDataFound, tvNoDataFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
