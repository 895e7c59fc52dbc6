/*
 * Binds the activity_admin_details layout: inflate builds the view tree and hands its root to
 * bind, which looks up seven child views by ID and only then calls the private constructor, so
 * each final field points into that one tree. A missing child stops binding with a
 * NullPointerException naming the first ID that failed, and getRoot returns the LinearLayout at
 * the top.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;
import com.welmevik.admin.utils.GujaratiBoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAdminDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAdminPhoto;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvMobileApp;

  @NonNull
  public final TextView tvPhoneBook;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final GujaratiBoldTextView txtAdminName;

  private ActivityAdminDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAdminPhoto, @NonNull ImageView ivLogo,
      @NonNull TextView tvMobileApp, @NonNull TextView tvPhoneBook, @NonNull TextView tvSms,
      @NonNull TextView tvVoice, @NonNull GujaratiBoldTextView txtAdminName) {
    this.rootView = rootView;
    this.ivAdminPhoto = ivAdminPhoto;
    this.ivLogo = ivLogo;
    this.tvMobileApp = tvMobileApp;
    this.tvPhoneBook = tvPhoneBook;
    this.tvSms = tvSms;
    this.tvVoice = tvVoice;
    this.txtAdminName = txtAdminName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent. The
    // parent, if given, still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_admin_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    // Lookups run in this fixed order, which decides the reported ID when several are absent: if
    // both iv_logo and tv_sms are missing, the message names iv_logo.
    missingId: {
      id = R.id.iv_adminPhoto;
      CircleImageView ivAdminPhoto = rootView.findViewById(id);
      if (ivAdminPhoto == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_mobileApp;
      TextView tvMobileApp = rootView.findViewById(id);
      if (tvMobileApp == null) {
        break missingId;
      }

      id = R.id.tv_phoneBook;
      TextView tvPhoneBook = rootView.findViewById(id);
      if (tvPhoneBook == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      TextView tvSms = rootView.findViewById(id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.txt_adminName;
      GujaratiBoldTextView txtAdminName = rootView.findViewById(id);
      if (txtAdminName == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayout; any other root type throws
      // ClassCastException here, even after all seven lookups succeed.
      return new ActivityAdminDetailsBinding((LinearLayout) rootView, ivAdminPhoto, ivLogo,
          tvMobileApp, tvPhoneBook, tvSms, tvVoice, txtAdminName);
    }
    // id still holds the ID whose lookup came back null, so when only txt_adminName is absent the
    // message ends in id/txt_adminName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
