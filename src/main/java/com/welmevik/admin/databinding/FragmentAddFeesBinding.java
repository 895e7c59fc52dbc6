/*
 * Inflates the fragment_add_fees layout and keeps direct references to its twenty-three child
 * views, so callers can reach the form's text fields, spinners, radio buttons, sub-layouts and
 * list without repeated lookups. Callers either use an inflate overload, which inflates the layout
 * and passes the root to bind, or call bind on a tree they inflated themselves. bind looks up each
 * view by id in a fixed order and builds the object only when every lookup succeeds; otherwise it
 * throws with the first missing id. Every field is final and set once in the private constructor,
 * so one binding always refers to one inflated tree.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

public final class FragmentAddFeesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view handed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonSubmitFees;

  @NonNull
  public final TextView dateFees;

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
  public final EditText inputSearchMember;

  @NonNull
  public final TextView labelMember;

  @NonNull
  public final LinearLayout layoutMembers;

  @NonNull
  public final LinearLayout layoutMembersAmount;

  @NonNull
  public final LinearLayout layoutPaymentMode;

  @NonNull
  public final LinearLayout layoutSearchMembers;

  @NonNull
  public final LinearLayout layoutSingleFees;

  /**
   * The two radio buttons and radioGroup are found independently by id; the binding does not check
   * that the buttons sit inside the group or react to their selection, so any switch between the
   * single and multiple sub-layouts is up to the caller.
   */
  @NonNull
  public final RadioButton multipleRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Only the view is held: no adapter or layout manager is set here, so the list shows nothing
   * until the caller attaches them.
   */
  @NonNull
  public final RecyclerView recycleAddFees;

  @NonNull
  public final RadioButton singleRadioButton;

  /**
   * The four spinners get no adapter here; until the caller sets one, each one is empty and has no
   * selection.
   */
  @NonNull
  public final Spinner spinnerDivisionAddFees;

  @NonNull
  public final Spinner spinnerMemberAddFees;

  @NonNull
  public final Spinner spinnerPayment;

  @NonNull
  public final Spinner spinnerStandardAddFees;

  /**
   * Private, so bind is the only path to an instance, which guarantees that every field was found
   * and is non-null.
   */
  private FragmentAddFeesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonSubmitFees, @NonNull TextView dateFees,
      @NonNull ImageView imageDivisionAddFees, @NonNull ImageView imageMemberAddFees,
      @NonNull ImageView imagePayment, @NonNull ImageView imageStandardAddFees,
      @NonNull EditText inputAmount, @NonNull EditText inputRemarksFees,
      @NonNull EditText inputSearchMember, @NonNull TextView labelMember,
      @NonNull LinearLayout layoutMembers, @NonNull LinearLayout layoutMembersAmount,
      @NonNull LinearLayout layoutPaymentMode, @NonNull LinearLayout layoutSearchMembers,
      @NonNull LinearLayout layoutSingleFees, @NonNull RadioButton multipleRadioButton,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView recycleAddFees,
      @NonNull RadioButton singleRadioButton, @NonNull Spinner spinnerDivisionAddFees,
      @NonNull Spinner spinnerMemberAddFees, @NonNull Spinner spinnerPayment,
      @NonNull Spinner spinnerStandardAddFees) {
    this.rootView = rootView;
    this.buttonSubmitFees = buttonSubmitFees;
    this.dateFees = dateFees;
    this.imageDivisionAddFees = imageDivisionAddFees;
    this.imageMemberAddFees = imageMemberAddFees;
    this.imagePayment = imagePayment;
    this.imageStandardAddFees = imageStandardAddFees;
    this.inputAmount = inputAmount;
    this.inputRemarksFees = inputRemarksFees;
    this.inputSearchMember = inputSearchMember;
    this.labelMember = labelMember;
    this.layoutMembers = layoutMembers;
    this.layoutMembersAmount = layoutMembersAmount;
    this.layoutPaymentMode = layoutPaymentMode;
    this.layoutSearchMembers = layoutSearchMembers;
    this.layoutSingleFees = layoutSingleFees;
    this.multipleRadioButton = multipleRadioButton;
    this.radioGroup = radioGroup;
    this.recycleAddFees = recycleAddFees;
    this.singleRadioButton = singleRadioButton;
    this.spinnerDivisionAddFees = spinnerDivisionAddFees;
    this.spinnerMemberAddFees = spinnerMemberAddFees;
    this.spinnerPayment = spinnerPayment;
    this.spinnerStandardAddFees = spinnerStandardAddFees;
  }

  /**
   * Returns the exact view passed to bind, which is the view a host puts on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddFeesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach off, so inflate returns the layout's own root rather than the
    // parent; the parent is still passed so the root's layout params are built for that parent's
    // type.
    View root = inflater.inflate(R.layout.fragment_add_fees, parent, false);
    // Attaching happens only after inflation, and it requires a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the ids below, not only one made by inflate; the root
   * must itself be a LinearLayout for the final cast.
   */
  @NonNull
  public static FragmentAddFeesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before searching, so a break leaves id holding the one that failed:
    // if date_fees is absent, button_submit_fees passes, id becomes R.id.date_fees, the lookup
    // returns null, and the message names date_fees. When several views are missing, this order
    // decides which one is reported.
    missingId: {
      id = R.id.button_submit_fees;
      // findViewById checks rootView itself and then its descendants, returning the first match,
      // so if two views share an id, only the first one is bound.
      TextView buttonSubmitFees = rootView.findViewById(id);
      if (buttonSubmitFees == null) {
        break missingId;
      }

      id = R.id.date_fees;
      TextView dateFees = rootView.findViewById(id);
      if (dateFees == null) {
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

      id = R.id.input_search_member;
      EditText inputSearchMember = rootView.findViewById(id);
      if (inputSearchMember == null) {
        break missingId;
      }

      id = R.id.label_member;
      TextView labelMember = rootView.findViewById(id);
      if (labelMember == null) {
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

      id = R.id.layout_payment_mode;
      LinearLayout layoutPaymentMode = rootView.findViewById(id);
      if (layoutPaymentMode == null) {
        break missingId;
      }

      id = R.id.layout_search_members;
      LinearLayout layoutSearchMembers = rootView.findViewById(id);
      if (layoutSearchMembers == null) {
        break missingId;
      }

      id = R.id.layout_single_fees;
      LinearLayout layoutSingleFees = rootView.findViewById(id);
      if (layoutSingleFees == null) {
        break missingId;
      }

      id = R.id.multiple_radio_button;
      RadioButton multipleRadioButton = rootView.findViewById(id);
      if (multipleRadioButton == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recycle_add_fees;
      RecyclerView recycleAddFees = rootView.findViewById(id);
      if (recycleAddFees == null) {
        break missingId;
      }

      id = R.id.single_radio_button;
      RadioButton singleRadioButton = rootView.findViewById(id);
      if (singleRadioButton == null) {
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

      // The root is cast only after every lookup has passed, so a root of the wrong type fails
      // with ClassCastException, not with the missing-view message.
      return new FragmentAddFeesBinding((LinearLayout) rootView, buttonSubmitFees, dateFees,
          imageDivisionAddFees, imageMemberAddFees, imagePayment, imageStandardAddFees, inputAmount,
          inputRemarksFees, inputSearchMember, labelMember, layoutMembers, layoutMembersAmount,
          layoutPaymentMode, layoutSearchMembers, layoutSingleFees, multipleRadioButton,
          radioGroup, recycleAddFees, singleRadioButton, spinnerDivisionAddFees,
          spinnerMemberAddFees, spinnerPayment, spinnerStandardAddFees);
    }
    // Turns the numeric id into its full resource name, for example one ending in id/date_fees, so
    // the error names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
