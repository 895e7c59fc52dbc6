/*
 * Wraps the inflated activity_view_members layout and exposes its root RelativeLayout and eight
 * child views (a search TextView, two spinners with their icons, a container, an add icon and a
 * RecyclerView) as public final fields. Both inflate overloads end in bind, the only place views
 * are looked up. bind resolves each required id in turn and calls the private constructor only
 * after all eight are found, so an instance never carries a null field. A missing id stops
 * construction with a NullPointerException naming that id, and a root that is not a RelativeLayout
 * fails at the cast.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

/**
 * View binding for {@code activity_view_members.xml}: holds final references to the
 * layout's views so callers need not look them up with
 * {@link android.view.View#findViewById(int)} themselves.
 */
public final class ActivityViewMembersBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot(), which narrows the ViewBinding return type to
   * RelativeLayout so callers get the concrete root without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonSearch;

  @NonNull
  public final ImageView imageDivision;

  @NonNull
  public final ImageView imageStandard;

  @NonNull
  public final LinearLayout layoutBaseMembers;

  @NonNull
  public final ImageView menuAddMember;

  @NonNull
  public final RecyclerView recycleMember;

  @NonNull
  public final Spinner spinnerDivision;

  @NonNull
  public final Spinner spinnerStandard;

  private ActivityViewMembersBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonSearch, @NonNull ImageView imageDivision,
      @NonNull ImageView imageStandard, @NonNull LinearLayout layoutBaseMembers,
      @NonNull ImageView menuAddMember, @NonNull RecyclerView recycleMember,
      @NonNull Spinner spinnerDivision, @NonNull Spinner spinnerStandard) {
    this.rootView = rootView;
    this.buttonSearch = buttonSearch;
    this.imageDivision = imageDivision;
    this.imageStandard = imageStandard;
    this.layoutBaseMembers = layoutBaseMembers;
    this.menuAddMember = menuAddMember;
    this.recycleMember = recycleMember;
    this.spinnerDivision = spinnerDivision;
    this.spinnerStandard = spinnerStandard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached;
    // the caller must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand afterwards, so root is always the
    // inflated layout and not the parent; a given parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_view_members, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewMembersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and the first null breaks out of the labeled block, so
    // only the first missing view is reported. For example, if image_standard alone is absent, the
    // two earlier lookups succeed, id is left at R.id.image_standard, and the last five are never
    // tried.
    missingId: {
      id = R.id.button_search;
      TextView buttonSearch = rootView.findViewById(id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.image_division;
      ImageView imageDivision = rootView.findViewById(id);
      if (imageDivision == null) {
        break missingId;
      }

      id = R.id.image_standard;
      ImageView imageStandard = rootView.findViewById(id);
      if (imageStandard == null) {
        break missingId;
      }

      id = R.id.layout_base_members;
      LinearLayout layoutBaseMembers = rootView.findViewById(id);
      if (layoutBaseMembers == null) {
        break missingId;
      }

      id = R.id.menu_add_member;
      ImageView menuAddMember = rootView.findViewById(id);
      if (menuAddMember == null) {
        break missingId;
      }

      id = R.id.recycle_member;
      RecyclerView recycleMember = rootView.findViewById(id);
      if (recycleMember == null) {
        break missingId;
      }

      id = R.id.spinner_division;
      Spinner spinnerDivision = rootView.findViewById(id);
      if (spinnerDivision == null) {
        break missingId;
      }

      id = R.id.spinner_standard;
      Spinner spinnerStandard = rootView.findViewById(id);
      if (spinnerStandard == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a RelativeLayout. findViewById also matches
      // the view's own id, so any such view containing all eight ids can be bound.
      return new ActivityViewMembersBinding((RelativeLayout) rootView, buttonSearch, imageDivision,
          imageStandard, layoutBaseMembers, menuAddMember, recycleMember, spinnerDivision,
          spinnerStandard);
    }
    // Converts the int id into its "package:id/entry" form so the message names the view, e.g. one
    // ending in id/image_standard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
