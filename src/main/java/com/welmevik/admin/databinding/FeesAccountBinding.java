/*
 * Wraps the fees_account layout: a root RelativeLayout and sixteen required children. These are a
 * FrameLayout, layout groups, three spinners with matching image views, a submit and a pay text
 * view, two fee text views, a TabLayout and a ViewPager. Callers inflate through either overload
 * or bind an existing view. All paths meet in bind, which looks the children up one by one in
 * declaration order. Construction succeeds only when every lookup returns a view; otherwise bind
 * throws a NullPointerException naming the first id that was not found, and any later ids are left
 * unchecked.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welmevik.admin.R;
import com.google.android.material.tabs.TabLayout;

public final class FeesAccountBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name matches the layout id FeesLayout as written, which starts with a capital letter
   * unlike the others.
   */
  @NonNull
  public final FrameLayout FeesLayout;

  @NonNull
  public final TextView buttonSubmitAccount;

  @NonNull
  public final LinearLayout classDivisionLayout;

  @NonNull
  public final ImageView imageDivisionAddFees;

  @NonNull
  public final ImageView imageMemberAddFees;

  @NonNull
  public final ImageView imageStandardAddFees;

  @NonNull
  public final LinearLayout layoutMembers;

  @NonNull
  public final LinearLayout lvFeesMain;

  @NonNull
  public final TextView payOnline;

  @NonNull
  public final Spinner spinnerDivisionAddFees;

  @NonNull
  public final Spinner spinnerMemberAddFees;

  @NonNull
  public final Spinner spinnerStandardAddFees;

  /**
   * A TabLayout and ViewPager are bound side by side here; this class only hands them out, and any
   * linking between them is up to the caller.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvPendingFees;

  @NonNull
  public final TextView tvTotalFees;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private constructor taking seventeen views, the root plus sixteen children. Only bind calls
   * it, after checking that each child was found.
   */
  private FeesAccountBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout FeesLayout,
      @NonNull TextView buttonSubmitAccount, @NonNull LinearLayout classDivisionLayout,
      @NonNull ImageView imageDivisionAddFees, @NonNull ImageView imageMemberAddFees,
      @NonNull ImageView imageStandardAddFees, @NonNull LinearLayout layoutMembers,
      @NonNull LinearLayout lvFeesMain, @NonNull TextView payOnline,
      @NonNull Spinner spinnerDivisionAddFees, @NonNull Spinner spinnerMemberAddFees,
      @NonNull Spinner spinnerStandardAddFees, @NonNull TabLayout tabs,
      @NonNull TextView tvPendingFees, @NonNull TextView tvTotalFees,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.FeesLayout = FeesLayout;
    this.buttonSubmitAccount = buttonSubmitAccount;
    this.classDivisionLayout = classDivisionLayout;
    this.imageDivisionAddFees = imageDivisionAddFees;
    this.imageMemberAddFees = imageMemberAddFees;
    this.imageStandardAddFees = imageStandardAddFees;
    this.layoutMembers = layoutMembers;
    this.lvFeesMain = lvFeesMain;
    this.payOnline = payOnline;
    this.spinnerDivisionAddFees = spinnerDivisionAddFees;
    this.spinnerMemberAddFees = spinnerMemberAddFees;
    this.spinnerStandardAddFees = spinnerStandardAddFees;
    this.tabs = tabs;
    this.tvPendingFees = tvPendingFees;
    this.tvTotalFees = tvTotalFees;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeesAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeesAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only provides layout parameters; the optional add is
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.fees_account, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeesAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, and each one sets id only just before breaking. If both
    // tabs and viewpager were missing, the message would name only tabs, because it is checked
    // first.
    missingId: {
      // findViewById searches the root and its descendants, so a child nested at any depth inside
      // the RelativeLayout is found.
      FrameLayout FeesLayout = rootView.findViewById(R.id.FeesLayout);
      if (FeesLayout == null) {
        id = R.id.FeesLayout;
        break missingId;
      }
      TextView buttonSubmitAccount = rootView.findViewById(R.id.button_submit_account);
      if (buttonSubmitAccount == null) {
        id = R.id.button_submit_account;
        break missingId;
      }
      LinearLayout classDivisionLayout = rootView.findViewById(R.id.classDivisionLayout);
      if (classDivisionLayout == null) {
        id = R.id.classDivisionLayout;
        break missingId;
      }
      ImageView imageDivisionAddFees = rootView.findViewById(R.id.image_division_add_fees);
      if (imageDivisionAddFees == null) {
        id = R.id.image_division_add_fees;
        break missingId;
      }
      ImageView imageMemberAddFees = rootView.findViewById(R.id.image_member_add_fees);
      if (imageMemberAddFees == null) {
        id = R.id.image_member_add_fees;
        break missingId;
      }
      ImageView imageStandardAddFees = rootView.findViewById(R.id.image_standard_add_fees);
      if (imageStandardAddFees == null) {
        id = R.id.image_standard_add_fees;
        break missingId;
      }
      LinearLayout layoutMembers = rootView.findViewById(R.id.layout_members);
      if (layoutMembers == null) {
        id = R.id.layout_members;
        break missingId;
      }
      LinearLayout lvFeesMain = rootView.findViewById(R.id.lvFeesMain);
      if (lvFeesMain == null) {
        id = R.id.lvFeesMain;
        break missingId;
      }
      TextView payOnline = rootView.findViewById(R.id.payOnline);
      if (payOnline == null) {
        id = R.id.payOnline;
        break missingId;
      }
      Spinner spinnerDivisionAddFees = rootView.findViewById(R.id.spinner_division_add_fees);
      if (spinnerDivisionAddFees == null) {
        id = R.id.spinner_division_add_fees;
        break missingId;
      }
      Spinner spinnerMemberAddFees = rootView.findViewById(R.id.spinner_member_add_fees);
      if (spinnerMemberAddFees == null) {
        id = R.id.spinner_member_add_fees;
        break missingId;
      }
      Spinner spinnerStandardAddFees = rootView.findViewById(R.id.spinner_standard_add_fees);
      if (spinnerStandardAddFees == null) {
        id = R.id.spinner_standard_add_fees;
        break missingId;
      }
      TabLayout tabs = rootView.findViewById(R.id.tabs);
      if (tabs == null) {
        id = R.id.tabs;
        break missingId;
      }
      TextView tvPendingFees = rootView.findViewById(R.id.tvPendingFees);
      if (tvPendingFees == null) {
        id = R.id.tvPendingFees;
        break missingId;
      }
      TextView tvTotalFees = rootView.findViewById(R.id.tvTotalFees);
      if (tvTotalFees == null) {
        id = R.id.tvTotalFees;
        break missingId;
      }
      // The last required child; reaching the return below means all sixteen lookups succeeded.
      ViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        id = R.id.viewpager;
        break missingId;
      }
      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FeesAccountBinding((RelativeLayout) rootView, FeesLayout, buttonSubmitAccount,
          classDivisionLayout, imageDivisionAddFees, imageMemberAddFees, imageStandardAddFees,
          layoutMembers, lvFeesMain, payOnline, spinnerDivisionAddFees, spinnerMemberAddFees,
          spinnerStandardAddFees, tabs, tvPendingFees, tvTotalFees, viewpager);
    }
    // Resolves the failing id to its package:type/entry name, for example ending in id/tabs, and
    // builds the exception message from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
