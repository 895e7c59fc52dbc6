/*
 * Binds the phonebook row layout to typed references: two circular images, a status icon, an inner
 * LinearLayout, name and roll-number Gujarati text views, and three mobile-number text views. A
 * caller either inflates the layout or binds an existing view; either way, bind resolves all nine
 * children before the private constructor runs, so a binding never holds a null field. The
 * LinearLayout root is kept privately and exposed through getRoot.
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
import com.welmevik.admin.utils.GujaratiBoldTextView;
import com.welmevik.admin.utils.GujaratiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutContainerPhonebookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageLeave;

  @NonNull
  public final CircleImageView imageMember;

  @NonNull
  public final ImageView leaveStatus;

  @NonNull
  public final LinearLayout mainLl;

  @NonNull
  public final GujaratiBoldTextView textName;

  @NonNull
  public final GujaratiTextView textRollNo;

  @NonNull
  public final TextView txtMobile1;

  @NonNull
  public final TextView txtMobile2;

  @NonNull
  public final TextView txtMobile3;

  private LayoutContainerPhonebookBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageLeave, @NonNull CircleImageView imageMember,
      @NonNull ImageView leaveStatus, @NonNull LinearLayout mainLl,
      @NonNull GujaratiBoldTextView textName, @NonNull GujaratiTextView textRollNo,
      @NonNull TextView txtMobile1, @NonNull TextView txtMobile2, @NonNull TextView txtMobile3) {
    this.rootView = rootView;
    this.imageLeave = imageLeave;
    this.imageMember = imageMember;
    this.leaveStatus = leaveStatus;
    this.mainLl = mainLl;
    this.textName = textName;
    this.textRollNo = textRollNo;
    this.txtMobile1 = txtMobile1;
    this.txtMobile2 = txtMobile2;
    this.txtMobile3 = txtMobile3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContainerPhonebookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the new root detached; the caller adds it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContainerPhonebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params suited to parent without being
    // attached, and makes inflate return the root itself.
    View root = inflater.inflate(R.layout.layout_container_phonebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContainerPhonebookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and each sets id first, so break exits with the id of the first
    // view that was not found.
    missingId: {
      id = R.id.image_leave;
      CircleImageView imageLeave = rootView.findViewById(id);
      if (imageLeave == null) {
        break missingId;
      }

      id = R.id.image_member;
      CircleImageView imageMember = rootView.findViewById(id);
      if (imageMember == null) {
        break missingId;
      }

      id = R.id.leave_status;
      ImageView leaveStatus = rootView.findViewById(id);
      if (leaveStatus == null) {
        break missingId;
      }

      id = R.id.main_ll;
      LinearLayout mainLl = rootView.findViewById(id);
      if (mainLl == null) {
        break missingId;
      }

      id = R.id.text_name;
      GujaratiBoldTextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_roll_no;
      GujaratiTextView textRollNo = rootView.findViewById(id);
      if (textRollNo == null) {
        break missingId;
      }

      // Each of the three mobile-number views is required. If txt_mobile2 is absent while
      // txt_mobile1 exists, the error names txt_mobile2 and txt_mobile3 is never looked up.
      id = R.id.txt_mobile1;
      TextView txtMobile1 = rootView.findViewById(id);
      if (txtMobile1 == null) {
        break missingId;
      }

      id = R.id.txt_mobile2;
      TextView txtMobile2 = rootView.findViewById(id);
      if (txtMobile2 == null) {
        break missingId;
      }

      id = R.id.txt_mobile3;
      TextView txtMobile3 = rootView.findViewById(id);
      if (txtMobile3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so the layout's top element must be a LinearLayout
      // or a ClassCastException is thrown.
      return new LayoutContainerPhonebookBinding((LinearLayout) rootView, imageLeave, imageMember,
          leaveStatus, mainLl, textName, textRollNo, txtMobile1, txtMobile2, txtMobile3);
    }
    // Converts the failing numeric id into its package-qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
