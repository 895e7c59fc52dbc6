/*
 * Wraps the fees_receipt layout: a root RelativeLayout with an add ImageView, a ListView of
 * receipts and a date TextView. The inflate overloads inflate the layout, optionally add it to a
 * parent, and pass it to bind. bind returns a binding only when all three children exist, and
 * otherwise throws naming the first missing id.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

public final class FeesReceiptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addReceipt;

  @NonNull
  public final ListView lstReceipt;

  @NonNull
  public final TextView txtSelectDateData;

  /**
   * Private, so bind is the only caller and every field is guaranteed to hold a found view.
   */
  private FeesReceiptBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addReceipt,
      @NonNull ListView lstReceipt, @NonNull TextView txtSelectDateData) {
    this.rootView = rootView;
    this.addReceipt = addReceipt;
    this.lstReceipt = lstReceipt;
    this.txtSelectDateData = txtSelectDateData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeesReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeesReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent only informs layout parameters here.
    // When attachToParent is true, parent has to be non-null.
    View root = inflater.inflate(R.layout.fees_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeesReceiptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is add icon, list, then date text; a failed lookup sets id and breaks, so only the
    // first missing view is reported.
    missingId: {
      ImageView addReceipt = rootView.findViewById(R.id.add_receipt);
      if (addReceipt == null) {
        id = R.id.add_receipt;
        break missingId;
      }
      ListView lstReceipt = rootView.findViewById(R.id.lstReceipt);
      if (lstReceipt == null) {
        id = R.id.lstReceipt;
        break missingId;
      }
      TextView txtSelectDateData = rootView.findViewById(R.id.txtSelectDateData);
      if (txtSelectDateData == null) {
        id = R.id.txtSelectDateData;
        break missingId;
      }
      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new FeesReceiptBinding((RelativeLayout) rootView, addReceipt, lstReceipt,
          txtSelectDateData);
    }
    // Resolves the failed id to its package:type/entry name, for example ending in id/lstReceipt
    // when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
