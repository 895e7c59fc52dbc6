/*
 * Binds the activity_exam layout: inflate builds it under an optional parent, and bind resolves
 * twelve child views by ID into the final fields of a new holder rooted at a RelativeLayout. The
 * fields are three Spinner and ImageView pairs for division, month and standard, a RecyclerView,
 * the menu_add_exam ImageView, a search TextView and three LinearLayouts. bind either returns a
 * complete holder or throws a NullPointerException naming the first ID it could not find, so no
 * half-filled instance exists.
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

public final class ActivityExamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final ImageView imageDivisionExam;

  @NonNull
  public final ImageView imageMonthExam;

  /**
   * Named image_search_exam but typed TextView; the view under that ID must be a TextView or a
   * subclass, or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final TextView imageSearchExam;

  @NonNull
  public final ImageView imageStandardExam;

  @NonNull
  public final LinearLayout layoutBaseMembers;

  @NonNull
  public final LinearLayout layoutExam;

  @NonNull
  public final ImageView menuAddExam;

  /**
   * recycleExam is only bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recycleExam;

  @NonNull
  public final Spinner spinnerDivisionExam;

  @NonNull
  public final Spinner spinnerMonthExam;

  @NonNull
  public final Spinner spinnerStandardExam;

  private ActivityExamBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsLayout,
      @NonNull ImageView imageDivisionExam, @NonNull ImageView imageMonthExam,
      @NonNull TextView imageSearchExam, @NonNull ImageView imageStandardExam,
      @NonNull LinearLayout layoutBaseMembers, @NonNull LinearLayout layoutExam,
      @NonNull ImageView menuAddExam, @NonNull RecyclerView recycleExam,
      @NonNull Spinner spinnerDivisionExam, @NonNull Spinner spinnerMonthExam,
      @NonNull Spinner spinnerStandardExam) {
    // Stores references only; bind has already checked each for null, which is why the constructor
    // is private.
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.imageDivisionExam = imageDivisionExam;
    this.imageMonthExam = imageMonthExam;
    this.imageSearchExam = imageSearchExam;
    this.imageStandardExam = imageStandardExam;
    this.layoutBaseMembers = layoutBaseMembers;
    this.layoutExam = layoutExam;
    this.menuAddExam = menuAddExam;
    this.recycleExam = recycleExam;
    this.spinnerDivisionExam = spinnerDivisionExam;
    this.spinnerMonthExam = spinnerMonthExam;
    this.spinnerStandardExam = spinnerStandardExam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_exam, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; a null one with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    // Order matters for error reporting: with spinner_month_exam and spinner_standard_exam both
    // missing, the month one is named because it is tried first.
    missingId: {
      id = R.id.ads_layout;
      LinearLayout adsLayout = rootView.findViewById(id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.image_division_exam;
      ImageView imageDivisionExam = rootView.findViewById(id);
      if (imageDivisionExam == null) {
        break missingId;
      }

      id = R.id.image_month_exam;
      ImageView imageMonthExam = rootView.findViewById(id);
      if (imageMonthExam == null) {
        break missingId;
      }

      id = R.id.image_search_exam;
      TextView imageSearchExam = rootView.findViewById(id);
      if (imageSearchExam == null) {
        break missingId;
      }

      id = R.id.image_standard_exam;
      ImageView imageStandardExam = rootView.findViewById(id);
      if (imageStandardExam == null) {
        break missingId;
      }

      id = R.id.layout_base_members;
      LinearLayout layoutBaseMembers = rootView.findViewById(id);
      if (layoutBaseMembers == null) {
        break missingId;
      }

      id = R.id.layout_exam;
      LinearLayout layoutExam = rootView.findViewById(id);
      if (layoutExam == null) {
        break missingId;
      }

      id = R.id.menu_add_exam;
      ImageView menuAddExam = rootView.findViewById(id);
      if (menuAddExam == null) {
        break missingId;
      }

      id = R.id.recycle_exam;
      RecyclerView recycleExam = rootView.findViewById(id);
      if (recycleExam == null) {
        break missingId;
      }

      id = R.id.spinner_division_exam;
      Spinner spinnerDivisionExam = rootView.findViewById(id);
      if (spinnerDivisionExam == null) {
        break missingId;
      }

      id = R.id.spinner_month_exam;
      Spinner spinnerMonthExam = rootView.findViewById(id);
      if (spinnerMonthExam == null) {
        break missingId;
      }

      id = R.id.spinner_standard_exam;
      Spinner spinnerStandardExam = rootView.findViewById(id);
      if (spinnerStandardExam == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after all
      // twelve lookups.
      return new ActivityExamBinding((RelativeLayout) rootView, adsLayout, imageDivisionExam,
          imageMonthExam, imageSearchExam, imageStandardExam, layoutBaseMembers, layoutExam,
          menuAddExam, recycleExam, spinnerDivisionExam, spinnerMonthExam, spinnerStandardExam);
    }
    // For example, if the first eleven lookups succeed and spinner_standard_exam fails, id is
    // R.id.spinner_standard_exam and the message ends in id/spinner_standard_exam.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
