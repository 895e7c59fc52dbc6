/*
 * Binds the container_fees layout: a LinearLayout root with one ImageView, two inner LinearLayouts
 * and four GujaratiTextViews. Each child is looked up once by id in bind and kept in a final
 * field. inflate builds the tree from R.layout.container_fees and calls bind, which returns a
 * complete binding or throws for the first id not found.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;
import com.welmevik.admin.utils.GujaratiTextView;

public final class ContainerFeesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteFees;

  /**
   * Looked up under R.id.lvLeaveGet, which is camel-case unlike the snake-case ids of the other
   * fields. The layout id must keep that exact spelling for bind to find it.
   */
  @NonNull
  public final LinearLayout lvLeaveGet;

  @NonNull
  public final LinearLayout paymentLl;

  @NonNull
  public final GujaratiTextView textAmountFees;

  @NonNull
  public final GujaratiTextView textNameFees;

  @NonNull
  public final GujaratiTextView textPaymentModeFees;

  @NonNull
  public final GujaratiTextView textRollNoFees;

  /**
   * Only bind calls this, and only after all seven lookups have returned non-null.
   */
  private ContainerFeesBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteFees,
      @NonNull LinearLayout lvLeaveGet, @NonNull LinearLayout paymentLl,
      @NonNull GujaratiTextView textAmountFees, @NonNull GujaratiTextView textNameFees,
      @NonNull GujaratiTextView textPaymentModeFees, @NonNull GujaratiTextView textRollNoFees) {
    this.rootView = rootView;
    this.deleteFees = deleteFees;
    this.lvLeaveGet = lvLeaveGet;
    this.paymentLl = paymentLl;
    this.textAmountFees = textAmountFees;
    this.textNameFees = textNameFees;
    this.textPaymentModeFees = textPaymentModeFees;
    this.textRollNoFees = textRollNoFees;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerFeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used by the inflater only for LayoutParams, and addView attaches the view when
   * attachToParent is true. In that case parent must be non-null.
   */
  @NonNull
  public static ContainerFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_fees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerFeesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // The lookups run in field order, and the first null breaks out with id naming that view. For
    // example, if payment_ll and text_name_fees are both absent, only payment_ll is reported,
    // because the break happens before text_name_fees is searched.
    missingId: {
      id = R.id.delete_fees;
      ImageView deleteFees = rootView.findViewById(id);
      if (deleteFees == null) {
        break missingId;
      }

      id = R.id.lvLeaveGet;
      LinearLayout lvLeaveGet = rootView.findViewById(id);
      if (lvLeaveGet == null) {
        break missingId;
      }

      id = R.id.payment_ll;
      LinearLayout paymentLl = rootView.findViewById(id);
      if (paymentLl == null) {
        break missingId;
      }

      id = R.id.text_amount_fees;
      // The four text fields are typed as GujaratiTextView, so a plain TextView under these ids
      // fails with ClassCastException rather than the missing-view message.
      GujaratiTextView textAmountFees = rootView.findViewById(id);
      if (textAmountFees == null) {
        break missingId;
      }

      id = R.id.text_name_fees;
      GujaratiTextView textNameFees = rootView.findViewById(id);
      if (textNameFees == null) {
        break missingId;
      }

      id = R.id.text_payment_mode_fees;
      GujaratiTextView textPaymentModeFees = rootView.findViewById(id);
      if (textPaymentModeFees == null) {
        break missingId;
      }

      id = R.id.text_roll_no_fees;
      GujaratiTextView textRollNoFees = rootView.findViewById(id);
      if (textRollNoFees == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise a ClassCastException is thrown here.
      return new ContainerFeesBinding((LinearLayout) rootView, deleteFees, lvLeaveGet, paymentLl,
          textAmountFees, textNameFees, textPaymentModeFees, textRollNoFees);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
