/*
 * Binds the member row layout, whose root LinearLayout holds a circular image plus name and
 * roll-number text views. bind finds the three children by id and throws with the missing id's
 * name if one is absent. The binding then exposes the root both through getRoot and through
 * layoutViewMember.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;
import com.welmevik.admin.utils.GujaratiBoldTextView;
import com.welmevik.admin.utils.GujaratiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutMemberContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageMember;

  /**
   * Holds the same object as rootView; bind assigns it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout layoutViewMember;

  @NonNull
  public final GujaratiBoldTextView textName;

  @NonNull
  public final GujaratiTextView textRollNo;

  private LayoutMemberContainerBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageMember, @NonNull LinearLayout layoutViewMember,
      @NonNull GujaratiBoldTextView textName, @NonNull GujaratiTextView textRollNo) {
    this.rootView = rootView;
    this.imageMember = imageMember;
    this.layoutViewMember = layoutViewMember;
    this.textName = textName;
    this.textRollNo = textRollNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_member_container, parent, false);
    // Attaching needs parent to be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label marks where break lands; id keeps the last value assigned, which is the id just
    // searched for.
    missingId: {
      id = R.id.image_member;
      CircleImageView imageMember = rootView.findViewById(id);
      if (imageMember == null) {
        break missingId;
      }

      // No lookup is done here because this view is the root, so it cannot be missing and id is
      // left unchanged. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutViewMember = (LinearLayout) rootView;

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

      return new LayoutMemberContainerBinding((LinearLayout) rootView, imageMember,
          layoutViewMember, textName, textRollNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
