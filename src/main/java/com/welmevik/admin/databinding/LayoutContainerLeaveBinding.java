/*
 * Binds the leave row layout to typed final fields: approve and disapprove text buttons, an image,
 * a status icon, an inner LinearLayout and four Gujarati text views. Inflating goes through
 * inflate, which builds the tree without attaching it and then calls bind. bind checks nine ids in
 * turn and either returns a fully populated binding or throws, naming the first id it could not
 * find. getRoot returns the LinearLayout that bind received.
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

public final class LayoutContainerLeaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonApproveLeave;

  @NonNull
  public final TextView buttonDisapproveLeave;

  @NonNull
  public final CircleImageView imageLeave;

  @NonNull
  public final ImageView leaveStatus;

  @NonNull
  public final LinearLayout mainLl;

  @NonNull
  public final GujaratiTextView textDateLeave;

  @NonNull
  public final GujaratiBoldTextView textNameLeave;

  @NonNull
  public final GujaratiBoldTextView textReasonLeave;

  @NonNull
  public final GujaratiTextView textRemarksLeave;

  private LayoutContainerLeaveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonApproveLeave, @NonNull TextView buttonDisapproveLeave,
      @NonNull CircleImageView imageLeave, @NonNull ImageView leaveStatus,
      @NonNull LinearLayout mainLl, @NonNull GujaratiTextView textDateLeave,
      @NonNull GujaratiBoldTextView textNameLeave, @NonNull GujaratiBoldTextView textReasonLeave,
      @NonNull GujaratiTextView textRemarksLeave) {
    this.rootView = rootView;
    this.buttonApproveLeave = buttonApproveLeave;
    this.buttonDisapproveLeave = buttonDisapproveLeave;
    this.imageLeave = imageLeave;
    this.leaveStatus = leaveStatus;
    this.mainLl = mainLl;
    this.textDateLeave = textDateLeave;
    this.textNameLeave = textNameLeave;
    this.textReasonLeave = textReasonLeave;
    this.textRemarksLeave = textRemarksLeave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContainerLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no layout params from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContainerLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always given as false here and the view is added by hand below, so inflate
    // returns the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_container_leave, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException, so
      // callers must pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContainerLeaveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still set to the id that failed. For example, if text_date_leave is absent, the first five
    // lookups succeed and the message names text_date_leave.
    missingId: {
      id = R.id.button_approve_leave;
      TextView buttonApproveLeave = rootView.findViewById(id);
      if (buttonApproveLeave == null) {
        break missingId;
      }

      id = R.id.button_disapprove_leave;
      TextView buttonDisapproveLeave = rootView.findViewById(id);
      if (buttonDisapproveLeave == null) {
        break missingId;
      }

      id = R.id.image_leave;
      CircleImageView imageLeave = rootView.findViewById(id);
      if (imageLeave == null) {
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

      id = R.id.text_date_leave;
      // findViewById infers its return type from the variable, so a view of another class under
      // this id throws ClassCastException rather than breaking.
      GujaratiTextView textDateLeave = rootView.findViewById(id);
      if (textDateLeave == null) {
        break missingId;
      }

      id = R.id.text_name_leave;
      GujaratiBoldTextView textNameLeave = rootView.findViewById(id);
      if (textNameLeave == null) {
        break missingId;
      }

      id = R.id.text_reason_leave;
      GujaratiBoldTextView textReasonLeave = rootView.findViewById(id);
      if (textReasonLeave == null) {
        break missingId;
      }

      id = R.id.text_remarks_leave;
      GujaratiTextView textRemarksLeave = rootView.findViewById(id);
      if (textRemarksLeave == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, which is what allows every field to
      // be NonNull.
      return new LayoutContainerLeaveBinding((LinearLayout) rootView, buttonApproveLeave,
          buttonDisapproveLeave, imageLeave, leaveStatus, mainLl, textDateLeave, textNameLeave,
          textReasonLeave, textRemarksLeave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, with the full resource name from
    // getResourceName in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
