/*
 * Gives typed access to the views of the activity_message layout, whose root must be a
 * RelativeLayout. Either inflate overload inflates that layout and hands its root to bind, and
 * bind can also wrap a root inflated elsewhere. bind searches twenty-three required ids in
 * declaration order. It then either builds the holder, whose public fields are final and set once,
 * or throws a NullPointerException naming the first id that was absent. Callers read the fields
 * directly and use getRoot for the view to show.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  /**
   * Held as a TextView, not a Button. findViewById's generic result is cast on assignment in bind,
   * so the layout must declare a TextView or a subclass under this id, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView buttonSaveNotice;

  @NonNull
  public final TextView clearMsg;

  @NonNull
  public final CardView cvLoad;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView imageDivisionMessage;

  @NonNull
  public final LinearLayout imageLayout;

  /**
   * Held as a Button, while every other image-prefixed field here is an ImageView, so callers must
   * use this one through the Button type.
   */
  @NonNull
  public final Button imageMemberMessage;

  /**
   * A separate id from imageMemberMessage; both are required, and a layout lacking either one
   * fails bind.
   */
  @NonNull
  public final ImageView imageMemberMessage1;

  @NonNull
  public final ImageView imageStandardMessage;

  @NonNull
  public final ImageView imageTypeMessage;

  @NonNull
  public final EditText inputMessage;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final Spinner spinnerDivisionMessage;

  @NonNull
  public final Spinner spinnerMemberMessage;

  @NonNull
  public final Spinner spinnerStandardMessage;

  @NonNull
  public final Spinner spinnerTypeMessage;

  @NonNull
  public final TextView titleMsg;

  @NonNull
  public final TextView tvCharacter;

  @NonNull
  public final TextView tvStandard;

  /**
   * Private, so instances come only from bind. There every argument has been found non-null, which
   * is what the NonNull annotations on the fields rely on.
   */
  private ActivityMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsLayout, @NonNull TextView buttonSaveNotice,
      @NonNull TextView clearMsg, @NonNull CardView cvLoad, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView imageDivisionMessage, @NonNull LinearLayout imageLayout,
      @NonNull Button imageMemberMessage, @NonNull ImageView imageMemberMessage1,
      @NonNull ImageView imageStandardMessage, @NonNull ImageView imageTypeMessage,
      @NonNull EditText inputMessage, @NonNull LinearLayout llMember,
      @NonNull LinearLayout llText, @NonNull Spinner spinnerDivisionMessage,
      @NonNull Spinner spinnerMemberMessage, @NonNull Spinner spinnerStandardMessage,
      @NonNull Spinner spinnerTypeMessage, @NonNull TextView titleMsg,
      @NonNull TextView tvCharacter, @NonNull TextView tvStandard) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.buttonSaveNotice = buttonSaveNotice;
    this.clearMsg = clearMsg;
    this.cvLoad = cvLoad;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imageDivisionMessage = imageDivisionMessage;
    this.imageLayout = imageLayout;
    this.imageMemberMessage = imageMemberMessage;
    this.imageMemberMessage1 = imageMemberMessage1;
    this.imageStandardMessage = imageStandardMessage;
    this.imageTypeMessage = imageTypeMessage;
    this.inputMessage = inputMessage;
    this.llMember = llMember;
    this.llText = llText;
    this.spinnerDivisionMessage = spinnerDivisionMessage;
    this.spinnerMemberMessage = spinnerMemberMessage;
    this.spinnerStandardMessage = spinnerStandardMessage;
    this.spinnerTypeMessage = spinnerTypeMessage;
    this.titleMsg = titleMsg;
    this.tvCharacter = tvCharacter;
    this.tvStandard = tvStandard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false lets the inflater build layout params from the parent
    // without adding the view; adding is done just below. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the id being searched. A null result breaks out with id
    // still holding that value, so the error names the first missing view and later ids are never
    // searched. For example, if clear_msg is absent, ads_layout and button_save_notice are found,
    // the third lookup breaks, and cv_load onward is skipped.
    missingId: {
      id = R.id.ads_layout;
      LinearLayout adsLayout = rootView.findViewById(id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.button_save_notice;
      TextView buttonSaveNotice = rootView.findViewById(id);
      if (buttonSaveNotice == null) {
        break missingId;
      }

      id = R.id.clear_msg;
      TextView clearMsg = rootView.findViewById(id);
      if (clearMsg == null) {
        break missingId;
      }

      id = R.id.cv_load;
      CardView cvLoad = rootView.findViewById(id);
      if (cvLoad == null) {
        break missingId;
      }

      id = R.id.image_1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image_division_message;
      ImageView imageDivisionMessage = rootView.findViewById(id);
      if (imageDivisionMessage == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_member_message;
      // The assignment casts the found view to Button, so a plain ImageView declared under this id
      // throws ClassCastException here, not the missing-view error.
      Button imageMemberMessage = rootView.findViewById(id);
      if (imageMemberMessage == null) {
        break missingId;
      }

      id = R.id.image_member_message1;
      ImageView imageMemberMessage1 = rootView.findViewById(id);
      if (imageMemberMessage1 == null) {
        break missingId;
      }

      id = R.id.image_standard_message;
      ImageView imageStandardMessage = rootView.findViewById(id);
      if (imageStandardMessage == null) {
        break missingId;
      }

      id = R.id.image_type_message;
      ImageView imageTypeMessage = rootView.findViewById(id);
      if (imageTypeMessage == null) {
        break missingId;
      }

      id = R.id.input_message;
      EditText inputMessage = rootView.findViewById(id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = rootView.findViewById(id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.spinner_division_message;
      Spinner spinnerDivisionMessage = rootView.findViewById(id);
      if (spinnerDivisionMessage == null) {
        break missingId;
      }

      id = R.id.spinner_member_message;
      Spinner spinnerMemberMessage = rootView.findViewById(id);
      if (spinnerMemberMessage == null) {
        break missingId;
      }

      id = R.id.spinner_standard_message;
      Spinner spinnerStandardMessage = rootView.findViewById(id);
      if (spinnerStandardMessage == null) {
        break missingId;
      }

      id = R.id.spinner_type_message;
      Spinner spinnerTypeMessage = rootView.findViewById(id);
      if (spinnerTypeMessage == null) {
        break missingId;
      }

      id = R.id.title_msg;
      TextView titleMsg = rootView.findViewById(id);
      if (titleMsg == null) {
        break missingId;
      }

      id = R.id.tv_character;
      TextView tvCharacter = rootView.findViewById(id);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      TextView tvStandard = rootView.findViewById(id);
      if (tvStandard == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view error.
      return new ActivityMessageBinding((RelativeLayout) rootView, adsLayout, buttonSaveNotice,
          clearMsg, cvLoad, image1, image2, image3, imageDivisionMessage, imageLayout,
          imageMemberMessage, imageMemberMessage1, imageStandardMessage, imageTypeMessage,
          inputMessage, llMember, llText, spinnerDivisionMessage, spinnerMemberMessage,
          spinnerStandardMessage, spinnerTypeMessage, titleMsg, tvCharacter, tvStandard);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing tv_standard
    // gives a message ending in id/tv_standard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
