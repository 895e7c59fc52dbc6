/*
 * Wraps the login screen layout, R.layout.activity_login_screen, with a RelativeLayout root. bind
 * resolves twelve children by id: a button, two EditText fields, eight LinearLayouts, two image
 * views and a TextView. It also exposes the root itself a second time as lvLogin. inflate builds
 * the tree and calls bind. Binding either returns an object with every field set or throws naming
 * the first missing id.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

public final class ActivityLoginScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout help;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final LinearLayout ivHelpEng;

  @NonNull
  public final LinearLayout ivHelpGuj;

  @NonNull
  public final LinearLayout ivHelpHindi;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llOtp;

  /**
   * Holds the same object as the private root, so lvLogin and getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout lvLogin;

  @NonNull
  public final LinearLayout lvMobile;

  @NonNull
  public final TextView tvNotVerified;

  private ActivityLoginScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonLogin, @NonNull EditText etMobileNumber, @NonNull EditText etPassword,
      @NonNull LinearLayout help, @NonNull ImageView ivBottom, @NonNull LinearLayout ivHelpEng,
      @NonNull LinearLayout ivHelpGuj, @NonNull LinearLayout ivHelpHindi,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llContent, @NonNull LinearLayout llOtp,
      @NonNull RelativeLayout lvLogin, @NonNull LinearLayout lvMobile,
      @NonNull TextView tvNotVerified) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.etMobileNumber = etMobileNumber;
    this.etPassword = etPassword;
    this.help = help;
    this.ivBottom = ivBottom;
    this.ivHelpEng = ivHelpEng;
    this.ivHelpGuj = ivHelpGuj;
    this.ivHelpHindi = ivHelpHindi;
    this.ivLogo = ivLogo;
    this.llContent = llContent;
    this.llOtp = llOtp;
    this.lvLogin = lvLogin;
    this.lvMobile = lvMobile;
    this.tvNotVerified = tvNotVerified;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches the root, so attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_login_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Order of the lookups decides which id is reported. If buttonLogin and etPassword are both
      // absent, the message names buttonLogin.
      id = R.id.buttonLogin;
      Button buttonLogin = rootView.findViewById(id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      EditText etMobileNumber = rootView.findViewById(id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.help;
      LinearLayout help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      // iv_help_eng, iv_help_guj and iv_help_hindi are bound as LinearLayout; a view of another
      // type under any of these ids throws ClassCastException on assignment.
      id = R.id.iv_help_eng;
      LinearLayout ivHelpEng = rootView.findViewById(id);
      if (ivHelpEng == null) {
        break missingId;
      }

      id = R.id.iv_help_guj;
      LinearLayout ivHelpGuj = rootView.findViewById(id);
      if (ivHelpGuj == null) {
        break missingId;
      }

      id = R.id.iv_help_hindi;
      LinearLayout ivHelpHindi = rootView.findViewById(id);
      if (ivHelpHindi == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_otp;
      LinearLayout llOtp = rootView.findViewById(id);
      if (llOtp == null) {
        break missingId;
      }

      // lvLogin is taken from the root by a direct cast rather than looked up. A root that is not
      // a RelativeLayout throws ClassCastException at this point, before lvMobile and
      // tvNotVerified are checked.
      RelativeLayout lvLogin = (RelativeLayout) rootView;

      id = R.id.lvMobile;
      LinearLayout lvMobile = rootView.findViewById(id);
      if (lvMobile == null) {
        break missingId;
      }

      id = R.id.tvNotVerified;
      TextView tvNotVerified = rootView.findViewById(id);
      if (tvNotVerified == null) {
        break missingId;
      }

      // The root was already cast once for lvLogin, so this second cast cannot fail once execution
      // gets here.
      return new ActivityLoginScreenBinding((RelativeLayout) rootView, buttonLogin, etMobileNumber,
          etPassword, help, ivBottom, ivHelpEng, ivHelpGuj, ivHelpHindi, ivLogo, llContent, llOtp,
          lvLogin, lvMobile, tvNotVerified);
    }
    // getResourceName gives a name of the form package:id/entry, e.g. one ending in
    // id/tvNotVerified, which the exception message carries in place of the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
