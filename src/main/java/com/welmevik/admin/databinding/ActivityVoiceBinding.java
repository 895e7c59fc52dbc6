/*
 * Wraps the inflated activity_voice layout and exposes its root RelativeLayout and thirteen child
 * views as public final fields: three spinners with their icons, a file button and filename label,
 * a mic icon, a send TextView and a member container. inflate creates the view tree, and bind
 * resolves each id, so a caller that already has the view tree can call bind directly. The private
 * constructor runs only once every lookup has returned a view. Otherwise bind throws a
 * NullPointerException naming the first id it could not find.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

/**
 * View binding for {@code activity_voice.xml}: holds final references to the
 * layout's views so callers need not look them up with
 * {@link android.view.View#findViewById(int)} themselves.
 */
public final class ActivityVoiceBinding implements ViewBinding {
  /**
   * Private, with getRoot() as its only reader; the RelativeLayout type comes from the cast in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFile;

  @NonNull
  public final TextView buttonSend;

  @NonNull
  public final ImageView imageDivisionMessage;

  /**
   * Declared as a Button although its name matches the image fields. bind assigns the lookup for
   * image_member_message to a Button, so that view in the layout must be a Button or subclass, or
   * the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final Button imageMemberMessage;

  @NonNull
  public final ImageView imageMemberMessage1;

  @NonNull
  public final ImageView imageStandardMessage;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final Spinner spinnerDivisionMessage;

  @NonNull
  public final Spinner spinnerMemberMessage;

  @NonNull
  public final Spinner spinnerStandardMessage;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final TextView tvStandard;

  /**
   * Argument order must match the call in bind exactly. Adjacent parameters share types (three
   * Spinners, then two TextViews), so swapping two of them would still compile and bind the wrong
   * view to a field.
   */
  private ActivityVoiceBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFile,
      @NonNull TextView buttonSend, @NonNull ImageView imageDivisionMessage,
      @NonNull Button imageMemberMessage, @NonNull ImageView imageMemberMessage1,
      @NonNull ImageView imageStandardMessage, @NonNull ImageView ivMic,
      @NonNull LinearLayout llMember, @NonNull Spinner spinnerDivisionMessage,
      @NonNull Spinner spinnerMemberMessage, @NonNull Spinner spinnerStandardMessage,
      @NonNull TextView tvFilename, @NonNull TextView tvStandard) {
    this.rootView = rootView;
    this.btnFile = btnFile;
    this.buttonSend = buttonSend;
    this.imageDivisionMessage = imageDivisionMessage;
    this.imageMemberMessage = imageMemberMessage;
    this.imageMemberMessage1 = imageMemberMessage1;
    this.imageStandardMessage = imageStandardMessage;
    this.ivMic = ivMic;
    this.llMember = llMember;
    this.spinnerDivisionMessage = spinnerDivisionMessage;
    this.spinnerMemberMessage = spinnerMemberMessage;
    this.spinnerStandardMessage = spinnerStandardMessage;
    this.tvFilename = tvFilename;
    this.tvStandard = tvStandard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The returned root has no parent-derived
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. Attaching, when asked, is done separately so that bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.activity_voice, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before the null check, so after a break, id holds exactly the view
    // that was missing. With iv_mic absent, for instance, six lookups succeed, the seventh breaks
    // with id equal to R.id.iv_mic, and the remaining six are skipped.
    missingId: {
      id = R.id.btn_file;
      Button btnFile = rootView.findViewById(id);
      if (btnFile == null) {
        break missingId;
      }

      id = R.id.button_send;
      TextView buttonSend = rootView.findViewById(id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.image_division_message;
      ImageView imageDivisionMessage = rootView.findViewById(id);
      if (imageDivisionMessage == null) {
        break missingId;
      }

      id = R.id.image_member_message;
      // The declared Button type makes the lookup insert a cast here, so a view of another class
      // under this id fails at this line rather than later.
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

      id = R.id.iv_mic;
      ImageView ivMic = rootView.findViewById(id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = rootView.findViewById(id);
      if (llMember == null) {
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

      id = R.id.tv_filename;
      TextView tvFilename = rootView.findViewById(id);
      if (tvFilename == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      TextView tvStandard = rootView.findViewById(id);
      if (tvStandard == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups were non-null. The cast then requires the root
      // passed to bind to be a RelativeLayout.
      return new ActivityVoiceBinding((RelativeLayout) rootView, btnFile, buttonSend,
          imageDivisionMessage, imageMemberMessage, imageMemberMessage1, imageStandardMessage,
          ivMic, llMember, spinnerDivisionMessage, spinnerMemberMessage, spinnerStandardMessage,
          tvFilename, tvStandard);
    }
    // Resolves the recorded id to its full resource name, so the exception message identifies the
    // view, e.g. one ending in id/iv_mic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
