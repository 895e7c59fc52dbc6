/*
 * Inflates the layout_add_fees_container layout, whose root is a CardView, and binds an editable
 * amount field and two GujaratiTextView labels inside it. Each inflate call creates a separate
 * tree and binding, so several copies can be inflated side by side, each with its own amount
 * field. bind resolves the three ids in order and throws with the first one it cannot find.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;
import com.welmevik.admin.utils.GujaratiTextView;

public final class LayoutAddFeesContainerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText inputAmountList;

  @NonNull
  public final GujaratiTextView textMemberName;

  @NonNull
  public final GujaratiTextView textMemberRollNo;

  /**
   * Private, so bind is the only source of instances, each with all three views present.
   */
  private LayoutAddFeesContainerBinding(@NonNull CardView rootView,
      @NonNull EditText inputAmountList, @NonNull GujaratiTextView textMemberName,
      @NonNull GujaratiTextView textMemberRollNo) {
    this.rootView = rootView;
    this.inputAmountList = inputAmountList;
    this.textMemberName = textMemberName;
    this.textMemberRollNo = textMemberRollNo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddFeesContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the card comes back free-standing, and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddFeesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the CardView itself is returned; when attaching is requested, it
    // is added to the parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_add_fees_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root has to be a CardView, and the tree has to contain all three ids.
   */
  @NonNull
  public static LayoutAddFeesContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.input_amount_list;
      // Only the view is bound; no text watcher or input filter is attached here, so reading and
      // checking the entered amount is up to the caller.
      EditText inputAmountList = rootView.findViewById(id);
      if (inputAmountList == null) {
        break missingId;
      }

      id = R.id.text_member_name;
      // If the view with this id is not a GujaratiTextView, the generic findViewById makes this
      // assignment throw ClassCastException instead of going to the missing-view path.
      GujaratiTextView textMemberName = rootView.findViewById(id);
      if (textMemberName == null) {
        break missingId;
      }

      id = R.id.text_member_roll_no;
      GujaratiTextView textMemberRollNo = rootView.findViewById(id);
      if (textMemberRollNo == null) {
        break missingId;
      }

      // The cast to CardView happens only after all three lookups succeed.
      return new LayoutAddFeesContainerBinding((CardView) rootView, inputAmountList, textMemberName,
          textMemberRollNo);
    }
    // Converts the failing id into its resource name, so the message shows the name rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
