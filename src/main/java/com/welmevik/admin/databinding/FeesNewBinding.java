/*
 * Wraps the fees_new layout: a root RelativeLayout holding three required TextViews used as
 * account, charges and receipt buttons. Both inflate overloads inflate the layout, attach it only
 * on request, then call bind. bind builds the binding only when all three views are found, and
 * otherwise throws naming the first missing one.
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

public final class FeesNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonAccount;

  @NonNull
  public final TextView buttonChargies;

  @NonNull
  public final TextView buttonReceipt;

  /**
   * Private, so only bind creates instances, and only after all three lookups succeed.
   */
  private FeesNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonAccount,
      @NonNull TextView buttonChargies, @NonNull TextView buttonReceipt) {
    this.rootView = rootView;
    this.buttonAccount = buttonAccount;
    this.buttonChargies = buttonChargies;
    this.buttonReceipt = buttonReceipt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeesNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps attachment out of the inflater; the parent still supplies layout parameters.
    // With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fees_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeesNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checked in the order account, charges, receipt; the first absent id is stored in id before
    // the break and reported.
    missingId: {
      TextView buttonAccount = rootView.findViewById(R.id.button_account);
      if (buttonAccount == null) {
        id = R.id.button_account;
        break missingId;
      }
      TextView buttonChargies = rootView.findViewById(R.id.button_chargies);
      if (buttonChargies == null) {
        id = R.id.button_chargies;
        break missingId;
      }
      TextView buttonReceipt = rootView.findViewById(R.id.button_receipt);
      if (buttonReceipt == null) {
        id = R.id.button_receipt;
        break missingId;
      }
      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new FeesNewBinding((RelativeLayout) rootView, buttonAccount, buttonChargies,
          buttonReceipt);
    }
    // The message gives the full resource name, for example ending in id/button_chargies when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
