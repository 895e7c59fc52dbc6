/*
 * Holds typed references to the views of the sms_home_screen layout so callers can reach each one
 * without an id lookup of their own. Both inflate overloads build the layout from
 * R.layout.sms_home_screen and pass its root to bind. bind resolves all twenty-six ids in a fixed
 * order and throws at the first one that is not found. Only when every lookup succeeds does it
 * call the private constructor, and getRoot then returns that same root view typed as FrameLayout.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;
import com.welmevik.admin.utils.GujaratiBoldTextView;
import com.welmevik.admin.utils.GujaratiTextView;
import com.smarteist.autoimageslider.SliderView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every public field is set once in the constructor, and bind rejects any null lookup before
 * constructing, so none of them is null on an instance obtained through bind or inflate.
 */
public final class SmsHomeScreenBinding implements ViewBinding {
  /**
   * This is the exact view handed to bind; it stays private and is exposed only through getRoot
   * with the narrower FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout attendanceLayout;

  @NonNull
  public final Button btnBal;

  @NonNull
  public final LinearLayout dataLayout;

  /**
   * SliderView comes from the autoimageslider library; this class only holds the reference and
   * sets no adapter or slides.
   */
  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final ImageView imgAttendance;

  @NonNull
  public final ImageView imgFacilities;

  @NonNull
  public final ImageView imgMessages;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView ivLogoutHome;

  @NonNull
  public final ImageView ivPageHeader;

  /**
   * Typed as CircleImageView, so the view declared under R.id.ivProfileImage must be that class or
   * a subclass; otherwise bind throws ClassCastException rather than reporting the view as
   * missing.
   */
  @NonNull
  public final CircleImageView ivProfileImage;

  @NonNull
  public final ImageView ivSchoolLogo;

  @NonNull
  public final RelativeLayout lvChatMessages;

  @NonNull
  public final LinearLayout lvMenu1;

  @NonNull
  public final LinearLayout lvMenu2;

  @NonNull
  public final RelativeLayout lvSettings;

  @NonNull
  public final RelativeLayout lvTestHome;

  @NonNull
  public final LinearLayout profileLayout;

  /**
   * Declared as plain View, so any view class placed under R.id.profileView satisfies bind.
   */
  @NonNull
  public final View profileView;

  @NonNull
  public final TextView tvAttendance;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPnaingSMS;

  /**
   * GujaratiTextView and GujaratiBoldTextView are project classes; the layout must declare a
   * compatible class at these ids or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final GujaratiTextView tvSchoolName;

  @NonNull
  public final GujaratiBoldTextView tvStudentNameHome;

  @NonNull
  public final TextView tvTest;

  /**
   * Private so that instances come only from bind, which has already proved every argument
   * non-null; the constructor just stores the references.
   */
  private SmsHomeScreenBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout attendanceLayout, @NonNull Button btnBal,
      @NonNull LinearLayout dataLayout, @NonNull SliderView imageSlider,
      @NonNull ImageView imgAttendance, @NonNull ImageView imgFacilities,
      @NonNull ImageView imgMessages, @NonNull ImageView imgProfile, @NonNull ImageView ivLogoutHome,
      @NonNull ImageView ivPageHeader, @NonNull CircleImageView ivProfileImage,
      @NonNull ImageView ivSchoolLogo, @NonNull RelativeLayout lvChatMessages,
      @NonNull LinearLayout lvMenu1, @NonNull LinearLayout lvMenu2,
      @NonNull RelativeLayout lvSettings, @NonNull RelativeLayout lvTestHome,
      @NonNull LinearLayout profileLayout, @NonNull View profileView, @NonNull TextView tvAttendance,
      @NonNull TextView tvCounter, @NonNull TextView tvMessage, @NonNull TextView tvPnaingSMS,
      @NonNull GujaratiTextView tvSchoolName, @NonNull GujaratiBoldTextView tvStudentNameHome,
      @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.attendanceLayout = attendanceLayout;
    this.btnBal = btnBal;
    this.dataLayout = dataLayout;
    this.imageSlider = imageSlider;
    this.imgAttendance = imgAttendance;
    this.imgFacilities = imgFacilities;
    this.imgMessages = imgMessages;
    this.imgProfile = imgProfile;
    this.ivLogoutHome = ivLogoutHome;
    this.ivPageHeader = ivPageHeader;
    this.ivProfileImage = ivProfileImage;
    this.ivSchoolLogo = ivSchoolLogo;
    this.lvChatMessages = lvChatMessages;
    this.lvMenu1 = lvMenu1;
    this.lvMenu2 = lvMenu2;
    this.lvSettings = lvSettings;
    this.lvTestHome = lvTestHome;
    this.profileLayout = profileLayout;
    this.profileView = profileView;
    this.tvAttendance = tvAttendance;
    this.tvCounter = tvCounter;
    this.tvMessage = tvMessage;
    this.tvPnaingSMS = tvPnaingSMS;
    this.tvSchoolName = tvSchoolName;
    this.tvStudentNameHome = tvStudentNameHome;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; the caller attaches it.
   */
  @NonNull
  public static SmsHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly;
   * when it is false, parent only supplies layout params.
   */
  @NonNull
  public static SmsHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // instead of the layout root, and bind must receive the layout root to search and cast it.
    View root = inflater.inflate(R.layout.sms_home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is assigned just before each lookup, so a break leaves it holding the failing
   * id. For example, if the layout has no R.id.imgMessages, the six checks from attendanceLayout
   * through imgFacilities pass and the seventh breaks with id equal to R.id.imgMessages. The
   * thrown message then names that resource.
   */
  @NonNull
  public static SmsHomeScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.attendanceLayout;
      // findViewById searches the root and its descendants and casts the match to the local's type
      // on assignment, so a wrong view class at an id throws ClassCastException here rather than
      // breaking out.
      RelativeLayout attendanceLayout = rootView.findViewById(id);
      if (attendanceLayout == null) {
        break missingId;
      }

      id = R.id.btnBal;
      Button btnBal = rootView.findViewById(id);
      if (btnBal == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      LinearLayout dataLayout = rootView.findViewById(id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      SliderView imageSlider = rootView.findViewById(id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.imgAttendance;
      ImageView imgAttendance = rootView.findViewById(id);
      if (imgAttendance == null) {
        break missingId;
      }

      id = R.id.imgFacilities;
      ImageView imgFacilities = rootView.findViewById(id);
      if (imgFacilities == null) {
        break missingId;
      }

      id = R.id.imgMessages;
      ImageView imgMessages = rootView.findViewById(id);
      if (imgMessages == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.ivLogoutHome;
      ImageView ivLogoutHome = rootView.findViewById(id);
      if (ivLogoutHome == null) {
        break missingId;
      }

      id = R.id.ivPageHeader;
      ImageView ivPageHeader = rootView.findViewById(id);
      if (ivPageHeader == null) {
        break missingId;
      }

      id = R.id.ivProfileImage;
      CircleImageView ivProfileImage = rootView.findViewById(id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.ivSchoolLogo;
      ImageView ivSchoolLogo = rootView.findViewById(id);
      if (ivSchoolLogo == null) {
        break missingId;
      }

      id = R.id.lvChatMessages;
      RelativeLayout lvChatMessages = rootView.findViewById(id);
      if (lvChatMessages == null) {
        break missingId;
      }

      id = R.id.lvMenu1;
      LinearLayout lvMenu1 = rootView.findViewById(id);
      if (lvMenu1 == null) {
        break missingId;
      }

      id = R.id.lvMenu2;
      LinearLayout lvMenu2 = rootView.findViewById(id);
      if (lvMenu2 == null) {
        break missingId;
      }

      id = R.id.lvSettings;
      RelativeLayout lvSettings = rootView.findViewById(id);
      if (lvSettings == null) {
        break missingId;
      }

      id = R.id.lvTestHome;
      RelativeLayout lvTestHome = rootView.findViewById(id);
      if (lvTestHome == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      LinearLayout profileLayout = rootView.findViewById(id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.profileView;
      View profileView = rootView.findViewById(id);
      if (profileView == null) {
        break missingId;
      }

      // From here on, several resource ids use underscores, such as tv_attendance, while the field
      // is camel case; matching is by the R.id constant, not by the field name.
      id = R.id.tv_attendance;
      TextView tvAttendance = rootView.findViewById(id);
      if (tvAttendance == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = rootView.findViewById(id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_pnaingSMS;
      TextView tvPnaingSMS = rootView.findViewById(id);
      if (tvPnaingSMS == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      GujaratiTextView tvSchoolName = rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tvStudentNameHome;
      GujaratiBoldTextView tvStudentNameHome = rootView.findViewById(id);
      if (tvStudentNameHome == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = rootView.findViewById(id);
      if (tvTest == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed; the cast requires the layout root to be
      // a FrameLayout, so a different root type throws ClassCastException even though the children
      // were found.
      return new SmsHomeScreenBinding((FrameLayout) rootView, attendanceLayout, btnBal, dataLayout,
          imageSlider, imgAttendance, imgFacilities, imgMessages, imgProfile, ivLogoutHome,
          ivPageHeader, ivProfileImage, ivSchoolLogo, lvChatMessages, lvMenu1, lvMenu2, lvSettings,
          lvTestHome, profileLayout, profileView, tvAttendance, tvCounter, tvMessage, tvPnaingSMS,
          tvSchoolName, tvStudentNameHome, tvTest);
    }
    // getResourceName gives the id in package:type/entry form, so the message identifies which
    // layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
