/*
 * Exposes the eight CardView children of the activity_settings layout as typed public fields on a
 * LinearLayout root. Callers get an instance from inflate, which inflates the layout and passes it
 * to bind, or from bind on an existing tree. bind looks up the cards one by one and builds the
 * binding only if all eight exist. The first absent id ends the search with a NullPointerException
 * naming it.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot; the cards below are public so callers can use
   * them directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardBalance;

  @NonNull
  public final CardView cardClass;

  @NonNull
  public final CardView cardDivision;

  @NonNull
  public final CardView cardFaculty;

  @NonNull
  public final CardView cardMembers;

  @NonNull
  public final CardView cardRound;

  @NonNull
  public final CardView cardSubject;

  @NonNull
  public final CardView cardTemplate;

  /**
   * Reached only from bind, so each card passed in has already been checked for null.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardBalance,
      @NonNull CardView cardClass, @NonNull CardView cardDivision, @NonNull CardView cardFaculty,
      @NonNull CardView cardMembers, @NonNull CardView cardRound, @NonNull CardView cardSubject,
      @NonNull CardView cardTemplate) {
    this.rootView = rootView;
    this.cardBalance = cardBalance;
    this.cardClass = cardClass;
    this.cardDivision = cardDivision;
    this.cardFaculty = cardFaculty;
    this.cardMembers = cardMembers;
    this.cardRound = cardRound;
    this.cardSubject = cardSubject;
    this.cardTemplate = cardTemplate;
  }

  /**
   * The covariant return lets callers use the root as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means bind always sees the layout's own
    // root. An attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then holds its resource id.
    int id;
    // All eight lookups share one failure exit: break jumps past the constructor call to the throw
    // below the block.
    missingId: {
      id = R.id.card_balance;
      CardView cardBalance = rootView.findViewById(id);
      if (cardBalance == null) {
        break missingId;
      }

      id = R.id.card_class;
      CardView cardClass = rootView.findViewById(id);
      if (cardClass == null) {
        break missingId;
      }

      id = R.id.card_division;
      CardView cardDivision = rootView.findViewById(id);
      if (cardDivision == null) {
        break missingId;
      }

      id = R.id.card_faculty;
      CardView cardFaculty = rootView.findViewById(id);
      if (cardFaculty == null) {
        break missingId;
      }

      // For example, if card_members and card_template were both missing, the four earlier checks
      // pass, this one breaks, and card_template is never looked up.
      id = R.id.card_members;
      CardView cardMembers = rootView.findViewById(id);
      if (cardMembers == null) {
        break missingId;
      }

      id = R.id.card_round;
      CardView cardRound = rootView.findViewById(id);
      if (cardRound == null) {
        break missingId;
      }

      id = R.id.card_subject;
      CardView cardSubject = rootView.findViewById(id);
      if (cardSubject == null) {
        break missingId;
      }

      id = R.id.card_template;
      CardView cardTemplate = rootView.findViewById(id);
      if (cardTemplate == null) {
        break missingId;
      }

      // The root type is checked last, so a non-LinearLayout root raises ClassCastException only
      // after all eight cards were found.
      return new ActivitySettingsBinding((LinearLayout) rootView, cardBalance, cardClass,
          cardDivision, cardFaculty, cardMembers, cardRound, cardSubject, cardTemplate);
    }
    // id holds the value assigned just before the failed lookup, giving a name of the form
    // package:id/card_members.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
