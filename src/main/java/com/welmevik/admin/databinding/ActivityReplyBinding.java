/*
 * Gives typed access to the six child views of the activity_reply layout, whose root is a
 * LinearLayout. inflate builds the tree, optionally adds it to a parent, and hands it to bind;
 * bind can also be called alone on an existing tree. bind resolves the ids in declaration order
 * and builds the binding only when every one is present. Otherwise it throws, so a returned
 * instance never holds a null view.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

public final class ActivityReplyBinding implements ViewBinding {
  /**
   * The root is private and reachable through getRoot, while the child views are public final
   * fields that callers read directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ImageView imageDivisionReply;

  @NonNull
  public final ImageView imageStandardReply;

  @NonNull
  public final RecyclerView recycleReply;

  @NonNull
  public final Spinner spinnerDivisionReply;

  @NonNull
  public final Spinner spinnerStandardReply;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private ActivityReplyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSearch,
      @NonNull ImageView imageDivisionReply, @NonNull ImageView imageStandardReply,
      @NonNull RecyclerView recycleReply, @NonNull Spinner spinnerDivisionReply,
      @NonNull Spinner spinnerStandardReply) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.imageDivisionReply = imageDivisionReply;
    this.imageStandardReply = imageStandardReply;
    this.recycleReply = recycleReply;
    this.spinnerDivisionReply = spinnerDivisionReply;
    this.spinnerStandardReply = spinnerStandardReply;
  }

  /**
   * Returns the LinearLayout that bind was given, typed more narrowly than the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that uses no parent and does no attaching; the caller must place getRoot in the
   * hierarchy itself.
   */
  @NonNull
  public static ActivityReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterward means bind always receives
    // the layout's own root. With attach set to true the inflater would return the parent instead.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplyBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then holds its resource id.
    int id;
    missingId: {
      // If only btn_search is absent, the message names btn_search and no later id is checked.
      id = R.id.btn_search;
      TextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.image_division_reply;
      ImageView imageDivisionReply = rootView.findViewById(id);
      if (imageDivisionReply == null) {
        break missingId;
      }

      id = R.id.image_standard_reply;
      ImageView imageStandardReply = rootView.findViewById(id);
      if (imageStandardReply == null) {
        break missingId;
      }

      id = R.id.recycle_reply;
      // The generic findViewById casts to the declared type. A view of another class under this id
      // therefore fails with ClassCastException, not with the missing-view message.
      RecyclerView recycleReply = rootView.findViewById(id);
      if (recycleReply == null) {
        break missingId;
      }

      id = R.id.spinner_division_reply;
      Spinner spinnerDivisionReply = rootView.findViewById(id);
      if (spinnerDivisionReply == null) {
        break missingId;
      }

      id = R.id.spinner_standard_reply;
      Spinner spinnerStandardReply = rootView.findViewById(id);
      if (spinnerStandardReply == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a wrong root type only surfaces after all six
      // views were found.
      return new ActivityReplyBinding((LinearLayout) rootView, btnSearch, imageDivisionReply,
          imageStandardReply, recycleReply, spinnerDivisionReply, spinnerStandardReply);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
