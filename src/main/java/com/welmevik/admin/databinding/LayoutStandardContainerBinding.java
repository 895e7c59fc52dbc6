/*
 * Binds the standard card layout, a CardView root holding two Gujarati text views, to typed
 * fields. bind uses the root itself as cardStandard, looks up the two text views by id, and throws
 * naming the first missing one. getRoot and cardStandard therefore return the same CardView.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;
import com.welmevik.admin.utils.GujaratiTextView;

public final class LayoutStandardContainerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardStandard;

  @NonNull
  public final GujaratiTextView textStandard;

  @NonNull
  public final GujaratiTextView textStandardCount;

  private LayoutStandardContainerBinding(@NonNull CardView rootView,
      @NonNull CardView cardStandard, @NonNull GujaratiTextView textStandard,
      @NonNull GujaratiTextView textStandardCount) {
    this.rootView = rootView;
    this.cardStandard = cardStandard;
    this.textStandard = textStandard;
    this.textStandardCount = textStandardCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns CardView rather than View, narrowing the ViewBinding return type so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static LayoutStandardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStandardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root of layout_standard_container must be a CardView, since bind casts it without
    // checking.
    View root = inflater.inflate(R.layout.layout_standard_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStandardContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Assigned from the root with a cast instead of a lookup, so id is still unset at this
      // point. That is fine because no break can come before the next assignment.
      CardView cardStandard = (CardView) rootView;

      id = R.id.text_standard;
      GujaratiTextView textStandard = rootView.findViewById(id);
      if (textStandard == null) {
        break missingId;
      }

      id = R.id.text_standard_count;
      GujaratiTextView textStandardCount = rootView.findViewById(id);
      if (textStandardCount == null) {
        break missingId;
      }

      return new LayoutStandardContainerBinding((CardView) rootView, cardStandard, textStandard,
          textStandardCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
