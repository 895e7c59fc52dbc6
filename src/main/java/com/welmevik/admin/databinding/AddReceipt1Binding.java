/*
 * Wraps the inflated add_receipt1 layout and exposes its root RelativeLayout and eighteen child
 * views as public final fields. These are four spinner-and-icon pairs, two EditText inputs for
 * amount and remarks, grouping LinearLayouts, a submit TextView, and remarks and date labels.
 * Callers use inflate to build the view tree or bind to wrap an existing one. bind resolves every
 * id in a fixed order and builds the instance only when none is missing. The first absent id
 * produces a NullPointerException carrying that id's resource name.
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

/**
 * View binding for {@code add_receipt1.xml}: holds final references to the
 * layout's views so callers need not look them up with
 * {@link android.view.View#findViewById(int)} themselves.
 */
public final class AddReceipt1Binding implements ViewBinding {
  /**
   * Returned by getRoot(), which declares RelativeLayout so callers get the concrete root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The capitalised name follows the id R.id.PaymentModeLayout that bind looks up.
   */
  @NonNull
  public final LinearLayout PaymentModeLayout;

  @NonNull
  public final TextView buttonSubmitFees;

  @NonNull
  public final LinearLayout classDivisionLayout;

  @NonNull
  public final ImageView imageDivisionAddFees;

  @NonNull
  public final ImageView imageMemberAddFees;

  @NonNull
  public final ImageView imagePayment;

  @NonNull
  public final ImageView imageStandardAddFees;

  @NonNull
  public final EditText inputAmount;

  @NonNull
  public final EditText inputRemarksFees;

  @NonNull
  public final LinearLayout layoutMembers;

  @NonNull
  public final LinearLayout layoutMembersAmount;

  @NonNull
  public final LinearLayout remarksLayout;

  @NonNull
  public final Spinner spinnerDivisionAddFees;

  @NonNull
  public final Spinner spinnerMemberAddFees;

  @NonNull
  public final Spinner spinnerPayment;

  @NonNull
  public final Spinner spinnerStandardAddFees;

  @NonNull
  public final TextView txtRemarks;

  @NonNull
  public final TextView txtSelectDateData;

  /**
   * bind is the only caller, and it passes views it has already null-checked. Many neighbouring
   * parameters share a type (several LinearLayouts, two EditTexts, four Spinners, two TextViews),
   * so the order here and in bind must stay aligned or views land in the wrong fields without a
   * compile error.
   */
  private AddReceipt1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout PaymentModeLayout, @NonNull TextView buttonSubmitFees,
      @NonNull LinearLayout classDivisionLayout, @NonNull ImageView imageDivisionAddFees,
      @NonNull ImageView imageMemberAddFees, @NonNull ImageView imagePayment,
      @NonNull ImageView imageStandardAddFees, @NonNull EditText inputAmount,
      @NonNull EditText inputRemarksFees, @NonNull LinearLayout layoutMembers,
      @NonNull LinearLayout layoutMembersAmount, @NonNull LinearLayout remarksLayout,
      @NonNull Spinner spinnerDivisionAddFees, @NonNull Spinner spinnerMemberAddFees,
      @NonNull Spinner spinnerPayment, @NonNull Spinner spinnerStandardAddFees,
      @NonNull TextView txtRemarks, @NonNull TextView txtSelectDateData) {
    this.rootView = rootView;
    this.PaymentModeLayout = PaymentModeLayout;
    this.buttonSubmitFees = buttonSubmitFees;
    this.classDivisionLayout = classDivisionLayout;
    this.imageDivisionAddFees = imageDivisionAddFees;
    this.imageMemberAddFees = imageMemberAddFees;
    this.imagePayment = imagePayment;
    this.imageStandardAddFees = imageStandardAddFees;
    this.inputAmount = inputAmount;
    this.inputRemarksFees = inputRemarksFees;
    this.layoutMembers = layoutMembers;
    this.layoutMembersAmount = layoutMembersAmount;
    this.remarksLayout = remarksLayout;
    this.spinnerDivisionAddFees = spinnerDivisionAddFees;
    this.spinnerMemberAddFees = spinnerMemberAddFees;
    this.spinnerPayment = spinnerPayment;
    this.spinnerStandardAddFees = spinnerStandardAddFees;
    this.txtRemarks = txtRemarks;
    this.txtSelectDateData = txtSelectDateData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddReceipt1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root has no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddReceipt1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's root. The parent,
    // if present, only supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.add_receipt1, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddReceipt1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A labeled block replaces eighteen separate throws: every failed lookup breaks to the shared
    // code after the block, with id still set to that lookup's id. If input_amount and txtRemarks
    // were both absent, the eighth lookup breaks first, so only input_amount is named.
    missingId: {
      id = R.id.PaymentModeLayout;
      LinearLayout PaymentModeLayout = rootView.findViewById(id);
      if (PaymentModeLayout == null) {
        break missingId;
      }

      id = R.id.button_submit_fees;
      TextView buttonSubmitFees = rootView.findViewById(id);
      if (buttonSubmitFees == null) {
        break missingId;
      }

      id = R.id.classDivisionLayout;
      LinearLayout classDivisionLayout = rootView.findViewById(id);
      if (classDivisionLayout == null) {
        break missingId;
      }

      id = R.id.image_division_add_fees;
      ImageView imageDivisionAddFees = rootView.findViewById(id);
      if (imageDivisionAddFees == null) {
        break missingId;
      }

      id = R.id.image_member_add_fees;
      ImageView imageMemberAddFees = rootView.findViewById(id);
      if (imageMemberAddFees == null) {
        break missingId;
      }

      id = R.id.image_payment;
      ImageView imagePayment = rootView.findViewById(id);
      if (imagePayment == null) {
        break missingId;
      }

      id = R.id.image_standard_add_fees;
      ImageView imageStandardAddFees = rootView.findViewById(id);
      if (imageStandardAddFees == null) {
        break missingId;
      }

      id = R.id.input_amount;
      EditText inputAmount = rootView.findViewById(id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.input_remarks_fees;
      EditText inputRemarksFees = rootView.findViewById(id);
      if (inputRemarksFees == null) {
        break missingId;
      }

      id = R.id.layout_members;
      LinearLayout layoutMembers = rootView.findViewById(id);
      if (layoutMembers == null) {
        break missingId;
      }

      id = R.id.layout_members_amount;
      LinearLayout layoutMembersAmount = rootView.findViewById(id);
      if (layoutMembersAmount == null) {
        break missingId;
      }

      // The id is spelled remarks_Layout with a capital L, while the field is remarksLayout. A
      // rename in the layout must use the id as spelled here.
      id = R.id.remarks_Layout;
      LinearLayout remarksLayout = rootView.findViewById(id);
      if (remarksLayout == null) {
        break missingId;
      }

      id = R.id.spinner_division_add_fees;
      Spinner spinnerDivisionAddFees = rootView.findViewById(id);
      if (spinnerDivisionAddFees == null) {
        break missingId;
      }

      id = R.id.spinner_member_add_fees;
      Spinner spinnerMemberAddFees = rootView.findViewById(id);
      if (spinnerMemberAddFees == null) {
        break missingId;
      }

      id = R.id.spinner_payment;
      Spinner spinnerPayment = rootView.findViewById(id);
      if (spinnerPayment == null) {
        break missingId;
      }

      id = R.id.spinner_standard_add_fees;
      Spinner spinnerStandardAddFees = rootView.findViewById(id);
      if (spinnerStandardAddFees == null) {
        break missingId;
      }

      // These last two ids are camelCase rather than snake_case, so the field names match them
      // directly.
      id = R.id.txtRemarks;
      TextView txtRemarks = rootView.findViewById(id);
      if (txtRemarks == null) {
        break missingId;
      }

      id = R.id.txtSelectDateData;
      TextView txtSelectDateData = rootView.findViewById(id);
      if (txtSelectDateData == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root passed to bind must itself be a
      // RelativeLayout, or this cast throws ClassCastException.
      return new AddReceipt1Binding((RelativeLayout) rootView, PaymentModeLayout, buttonSubmitFees,
          classDivisionLayout, imageDivisionAddFees, imageMemberAddFees, imagePayment,
          imageStandardAddFees, inputAmount, inputRemarksFees, layoutMembers, layoutMembersAmount,
          remarksLayout, spinnerDivisionAddFees, spinnerMemberAddFees, spinnerPayment,
          spinnerStandardAddFees, txtRemarks, txtSelectDateData);
    }
    // getResourceName maps the int id back to a "package:id/entry" string, so the exception names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
