/*
 * Gives typed access to the views of the activity_test layout through public final fields, each
 * filled once with a view found by id. Both inflate overloads inflate that layout and hand its
 * root to bind. bind looks up every required id in a fixed order and calls the private constructor
 * only when all of them are found. A missing id ends bind with a NullPointerException naming that
 * resource, so no field of a returned binding is null.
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

public final class ActivityTestBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot; bind casts it to RelativeLayout, so a root of
   * another class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ImageView imageDivision;

  @NonNull
  public final ImageView imageMonth;

  @NonNull
  public final ImageView imageStandard;

  @NonNull
  public final ImageView imageSubjectTest;

  @NonNull
  public final LinearLayout layoutTest;

  @NonNull
  public final ImageView menuAddTest;

  @NonNull
  public final RecyclerView recycleTest;

  @NonNull
  public final Spinner spinnerDivision;

  @NonNull
  public final Spinner spinnerMonth;

  @NonNull
  public final Spinner spinnerStandard;

  @NonNull
  public final Spinner spinnerSubjectTest;

  private ActivityTestBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsLayout,
      @NonNull TextView btnSearch, @NonNull ImageView imageDivision,
      @NonNull ImageView imageMonth, @NonNull ImageView imageStandard,
      @NonNull ImageView imageSubjectTest, @NonNull LinearLayout layoutTest,
      @NonNull ImageView menuAddTest, @NonNull RecyclerView recycleTest,
      @NonNull Spinner spinnerDivision, @NonNull Spinner spinnerMonth,
      @NonNull Spinner spinnerStandard, @NonNull Spinner spinnerSubjectTest) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.btnSearch = btnSearch;
    this.imageDivision = imageDivision;
    this.imageMonth = imageMonth;
    this.imageStandard = imageStandard;
    this.imageSubjectTest = imageSubjectTest;
    this.layoutTest = layoutTest;
    this.menuAddTest = menuAddTest;
    this.recycleTest = recycleTest;
    this.spinnerDivision = spinnerDivision;
    this.spinnerMonth = spinnerMonth;
    this.spinnerStandard = spinnerStandard;
    this.spinnerSubjectTest = spinnerSubjectTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root;
    // parent only supplies layout params. Attaching happens below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the single
    // throw after it.
    missingId: {
      // Lookups stop at the first miss: if image_month and spinner_month were both absent, the
      // break comes with id set to R.id.image_month, so only that name is reported.
      id = R.id.ads_layout;
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // local's type, so a view of another class under this id throws ClassCastException.
      LinearLayout adsLayout = rootView.findViewById(id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.image_division;
      ImageView imageDivision = rootView.findViewById(id);
      if (imageDivision == null) {
        break missingId;
      }

      id = R.id.image_month;
      ImageView imageMonth = rootView.findViewById(id);
      if (imageMonth == null) {
        break missingId;
      }

      id = R.id.image_standard;
      ImageView imageStandard = rootView.findViewById(id);
      if (imageStandard == null) {
        break missingId;
      }

      id = R.id.image_subject_test;
      ImageView imageSubjectTest = rootView.findViewById(id);
      if (imageSubjectTest == null) {
        break missingId;
      }

      id = R.id.layout_test;
      LinearLayout layoutTest = rootView.findViewById(id);
      if (layoutTest == null) {
        break missingId;
      }

      id = R.id.menu_add_test;
      ImageView menuAddTest = rootView.findViewById(id);
      if (menuAddTest == null) {
        break missingId;
      }

      id = R.id.recycle_test;
      RecyclerView recycleTest = rootView.findViewById(id);
      if (recycleTest == null) {
        break missingId;
      }

      id = R.id.spinner_division;
      Spinner spinnerDivision = rootView.findViewById(id);
      if (spinnerDivision == null) {
        break missingId;
      }

      id = R.id.spinner_month;
      Spinner spinnerMonth = rootView.findViewById(id);
      if (spinnerMonth == null) {
        break missingId;
      }

      id = R.id.spinner_standard;
      Spinner spinnerStandard = rootView.findViewById(id);
      if (spinnerStandard == null) {
        break missingId;
      }

      id = R.id.spinner_subject_test;
      Spinner spinnerSubjectTest = rootView.findViewById(id);
      if (spinnerSubjectTest == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast comes after them, so a
      // missing child is reported before a wrong root class.
      return new ActivityTestBinding((RelativeLayout) rootView, adsLayout, btnSearch, imageDivision,
          imageMonth, imageStandard, imageSubjectTest, layoutTest, menuAddTest, recycleTest,
          spinnerDivision, spinnerMonth, spinnerStandard, spinnerSubjectTest);
    }
    // Turns the failed id into its full resource name, in package:id/entry form, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
