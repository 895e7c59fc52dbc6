/*
 * Holds the views of the activity_todays_analysis layout in typed public final fields, found once
 * by id instead of by each caller. inflate creates the layout and calls bind on its root. bind
 * checks eight required ids in order and builds the binding only if every one is found; otherwise
 * it throws a NullPointerException naming the first missing id. getRoot returns the RelativeLayout
 * that bind was given.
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

public final class ActivityTodaysAnalysisBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout: bind casts rootView to it after the lookups, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final TextView dateToday;

  @NonNull
  public final ImageView imageDivision;

  @NonNull
  public final ImageView imageStandard;

  @NonNull
  public final RecyclerView recycleTodayMessage;

  @NonNull
  public final Spinner spinnerDivision;

  @NonNull
  public final Spinner spinnerStandard;

  private ActivityTodaysAnalysisBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsLayout, @NonNull TextView btnSearch, @NonNull TextView dateToday,
      @NonNull ImageView imageDivision, @NonNull ImageView imageStandard,
      @NonNull RecyclerView recycleTodayMessage, @NonNull Spinner spinnerDivision,
      @NonNull Spinner spinnerStandard) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.btnSearch = btnSearch;
    this.dateToday = dateToday;
    this.imageDivision = imageDivision;
    this.imageStandard = imageStandard;
    this.recycleTodayMessage = recycleTodayMessage;
    this.spinnerDivision = spinnerDivision;
    this.spinnerStandard = spinnerStandard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodaysAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodaysAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the layout root itself; attachToParent true
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_todays_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodaysAnalysisBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so the throw below can report the id that failed.
    int id;
    missingId: {
      id = R.id.ads_layout;
      // The assignment casts findViewById's generic result, so a view of another class under
      // ads_layout throws ClassCastException rather than being skipped.
      LinearLayout adsLayout = rootView.findViewById(id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      // If date_today is absent, the break leaves id at R.id.date_today and the five lookups after
      // it never run.
      id = R.id.date_today;
      TextView dateToday = rootView.findViewById(id);
      if (dateToday == null) {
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

      id = R.id.recycle_today_message;
      RecyclerView recycleTodayMessage = rootView.findViewById(id);
      if (recycleTodayMessage == null) {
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

      // Every one of the eight views was found, so each constructor argument is non-null.
      return new ActivityTodaysAnalysisBinding((RelativeLayout) rootView, adsLayout, btnSearch,
          dateToday, imageDivision, imageStandard, recycleTodayMessage, spinnerDivision,
          spinnerStandard);
    }
    // Resolves the failed id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
