/*
 * Turns the activity_add_member layout into one object holding typed references to its eighteen
 * required child views plus the root. Both inflate overloads build the tree and hand its root to
 * bind, which also works on a tree inflated by the caller. bind looks up each child by id in a
 * fixed order and reaches the private constructor only when every lookup succeeds, so no field of
 * a returned binding is null. If any id is absent, an exception names the first one missed.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of R.layout.activity_add_member. Its root is a
 * LinearLayout, so getRoot() returns that type.
 */
public final class ActivityAddMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so button_add_member, date_admission and date_dob may be any TextView
   * subclass in the layout.
   */
  @NonNull
  public final TextView buttonAddMember;

  @NonNull
  public final TextView dateAdmission;

  @NonNull
  public final TextView dateDob;

  /**
   * The seven EditText fields are looked up in the order address, email, GR number, member name,
   * mobile 1 to 3, roll number, which decides which one is reported when several are missing.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etGRNo;

  @NonNull
  public final EditText etMemberName;

  @NonNull
  public final EditText etMobile1;

  @NonNull
  public final EditText etMobile2;

  @NonNull
  public final EditText etMobile3;

  @NonNull
  public final EditText etRollNo;

  @NonNull
  public final ImageView imageDivisionMember;

  @NonNull
  public final ImageView imageGender;

  @NonNull
  public final ImageView imageStandardMember;

  /**
   * Typed as CircleImageView from the hdodenhof library, so the view with id member_profile_image
   * must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView memberProfileImage;

  /**
   * The spinners come last in the lookup order: division, gender, standard.
   */
  @NonNull
  public final Spinner spinnerDivisionMember;

  @NonNull
  public final Spinner spinnerGender;

  @NonNull
  public final Spinner spinnerStandardMember;

  private ActivityAddMemberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonAddMember, @NonNull TextView dateAdmission,
      @NonNull TextView dateDob, @NonNull EditText etAddress, @NonNull EditText etEmail,
      @NonNull EditText etGRNo, @NonNull EditText etMemberName, @NonNull EditText etMobile1,
      @NonNull EditText etMobile2, @NonNull EditText etMobile3, @NonNull EditText etRollNo,
      @NonNull ImageView imageDivisionMember, @NonNull ImageView imageGender,
      @NonNull ImageView imageStandardMember, @NonNull CircleImageView memberProfileImage,
      @NonNull Spinner spinnerDivisionMember, @NonNull Spinner spinnerGender,
      @NonNull Spinner spinnerStandardMember) {
    // Only bind calls this, and only after every lookup returned non-null, so each field refers to
    // a view in rootView's tree.
    this.rootView = rootView;
    this.buttonAddMember = buttonAddMember;
    this.dateAdmission = dateAdmission;
    this.dateDob = dateDob;
    this.etAddress = etAddress;
    this.etEmail = etEmail;
    this.etGRNo = etGRNo;
    this.etMemberName = etMemberName;
    this.etMobile1 = etMobile1;
    this.etMobile2 = etMobile2;
    this.etMobile3 = etMobile3;
    this.etRollNo = etRollNo;
    this.imageDivisionMember = imageDivisionMember;
    this.imageGender = imageGender;
    this.imageStandardMember = imageStandardMember;
    this.memberProfileImage = memberProfileImage;
    this.spinnerDivisionMember = spinnerDivisionMember;
    this.spinnerGender = spinnerGender;
    this.spinnerStandardMember = spinnerStandardMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes in the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root that bind expects
    // instead of the parent; attaching is done manually below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id left on the view it sought, so only the first
    // missing view is reported. For example, if etMobile2 and spinner_gender were both absent, the
    // eight lookups before etMobile2 succeed, the ninth fails, and spinner_gender is never
    // searched.
    missingId: {
      id = R.id.button_add_member;
      TextView buttonAddMember = rootView.findViewById(id);
      if (buttonAddMember == null) {
        break missingId;
      }

      id = R.id.date_admission;
      TextView dateAdmission = rootView.findViewById(id);
      if (dateAdmission == null) {
        break missingId;
      }

      id = R.id.date_dob;
      TextView dateDob = rootView.findViewById(id);
      if (dateDob == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etGRNo;
      EditText etGRNo = rootView.findViewById(id);
      if (etGRNo == null) {
        break missingId;
      }

      id = R.id.etMemberName;
      EditText etMemberName = rootView.findViewById(id);
      if (etMemberName == null) {
        break missingId;
      }

      id = R.id.etMobile1;
      EditText etMobile1 = rootView.findViewById(id);
      if (etMobile1 == null) {
        break missingId;
      }

      id = R.id.etMobile2;
      EditText etMobile2 = rootView.findViewById(id);
      if (etMobile2 == null) {
        break missingId;
      }

      id = R.id.etMobile3;
      EditText etMobile3 = rootView.findViewById(id);
      if (etMobile3 == null) {
        break missingId;
      }

      id = R.id.etRollNo;
      EditText etRollNo = rootView.findViewById(id);
      if (etRollNo == null) {
        break missingId;
      }

      id = R.id.image_division_member;
      ImageView imageDivisionMember = rootView.findViewById(id);
      if (imageDivisionMember == null) {
        break missingId;
      }

      id = R.id.image_gender;
      ImageView imageGender = rootView.findViewById(id);
      if (imageGender == null) {
        break missingId;
      }

      id = R.id.image_standard_member;
      ImageView imageStandardMember = rootView.findViewById(id);
      if (imageStandardMember == null) {
        break missingId;
      }

      id = R.id.member_profile_image;
      CircleImageView memberProfileImage = rootView.findViewById(id);
      if (memberProfileImage == null) {
        break missingId;
      }

      id = R.id.spinner_division_member;
      Spinner spinnerDivisionMember = rootView.findViewById(id);
      if (spinnerDivisionMember == null) {
        break missingId;
      }

      id = R.id.spinner_gender;
      Spinner spinnerGender = rootView.findViewById(id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = R.id.spinner_standard_member;
      Spinner spinnerStandardMember = rootView.findViewById(id);
      if (spinnerStandardMember == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException even if every child was found.
      return new ActivityAddMemberBinding((LinearLayout) rootView, buttonAddMember, dateAdmission,
          dateDob, etAddress, etEmail, etGRNo, etMemberName, etMobile1, etMobile2, etMobile3,
          etRollNo, imageDivisionMember, imageGender, imageStandardMember, memberProfileImage,
          spinnerDivisionMember, spinnerGender, spinnerStandardMember);
    }
    // getResourceName yields a name shaped like package:id/entry, so a missing etMobile2 gives a
    // message ending in id/etMobile2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
