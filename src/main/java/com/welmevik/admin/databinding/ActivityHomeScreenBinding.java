/*
 * Wraps the home screen layout, R.layout.activity_home_screen, whose root is a FrameLayout.
 * inflate builds the tree and passes it to bind, which resolves twenty-four required children by
 * id. These are a slider, a RecyclerView, five image views, two Gujarati text view subclasses and
 * fifteen LinearLayouts. All of them go to the private constructor and are exposed as public final
 * fields. A lookup that comes back null ends binding with an exception naming that id, so no
 * partly filled binding object is ever returned.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;
import com.welmevik.admin.utils.GujaratiBoldTextView;
import com.welmevik.admin.utils.GujaratiTextView;
import com.smarteist.autoimageslider.SliderView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityHomeScreenBinding implements ViewBinding {
  /**
   * The inflated FrameLayout itself, kept private and handed out only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout attendanceLayout;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final ImageView ivLogoutHome;

  @NonNull
  public final ImageView ivPageHeader;

  /**
   * ivProfileImage and ivProfileImage1 share the CircleImageView type but are separate ids, each
   * looked up on its own. Swapping them in bind or in the constructor call would still compile but
   * bind the wrong view.
   */
  @NonNull
  public final CircleImageView ivProfileImage;

  @NonNull
  public final CircleImageView ivProfileImage1;

  @NonNull
  public final ImageView ivSchoolLogo;

  @NonNull
  public final LinearLayout layoutReply;

  @NonNull
  public final LinearLayout layoutTodayAnalysis;

  @NonNull
  public final LinearLayout llBtnAlert;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llGallery;

  @NonNull
  public final LinearLayout lvChatMessages;

  @NonNull
  public final LinearLayout lvFees;

  @NonNull
  public final LinearLayout lvLeave;

  @NonNull
  public final LinearLayout lvMenu1;

  @NonNull
  public final LinearLayout lvMenu2;

  @NonNull
  public final LinearLayout lvMenu3;

  @NonNull
  public final LinearLayout lvSettings;

  @NonNull
  public final LinearLayout lvTestHome;

  @NonNull
  public final LinearLayout lvTimeTable;

  @NonNull
  public final RecyclerView rvMenuIcons;

  @NonNull
  public final GujaratiTextView tvSchoolName;

  @NonNull
  public final GujaratiBoldTextView tvStudentNameHome;

  /**
   * Only stores references. The argument order in the call at the end of bind must match this
   * parameter list: fifteen parameters are LinearLayout, so a swap among them would not be caught
   * by the compiler.
   */
  private ActivityHomeScreenBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout attendanceLayout, @NonNull SliderView imageSlider,
      @NonNull ImageView ivLogoutHome, @NonNull ImageView ivPageHeader,
      @NonNull CircleImageView ivProfileImage, @NonNull CircleImageView ivProfileImage1,
      @NonNull ImageView ivSchoolLogo, @NonNull LinearLayout layoutReply,
      @NonNull LinearLayout layoutTodayAnalysis, @NonNull LinearLayout llBtnAlert,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llGallery,
      @NonNull LinearLayout lvChatMessages, @NonNull LinearLayout lvFees,
      @NonNull LinearLayout lvLeave, @NonNull LinearLayout lvMenu1, @NonNull LinearLayout lvMenu2,
      @NonNull LinearLayout lvMenu3, @NonNull LinearLayout lvSettings,
      @NonNull LinearLayout lvTestHome, @NonNull LinearLayout lvTimeTable,
      @NonNull RecyclerView rvMenuIcons, @NonNull GujaratiTextView tvSchoolName,
      @NonNull GujaratiBoldTextView tvStudentNameHome) {
    this.rootView = rootView;
    this.attendanceLayout = attendanceLayout;
    this.imageSlider = imageSlider;
    this.ivLogoutHome = ivLogoutHome;
    this.ivPageHeader = ivPageHeader;
    this.ivProfileImage = ivProfileImage;
    this.ivProfileImage1 = ivProfileImage1;
    this.ivSchoolLogo = ivSchoolLogo;
    this.layoutReply = layoutReply;
    this.layoutTodayAnalysis = layoutTodayAnalysis;
    this.llBtnAlert = llBtnAlert;
    this.llDownload = llDownload;
    this.llGallery = llGallery;
    this.lvChatMessages = lvChatMessages;
    this.lvFees = lvFees;
    this.lvLeave = lvLeave;
    this.lvMenu1 = lvMenu1;
    this.lvMenu2 = lvMenu2;
    this.lvMenu3 = lvMenu3;
    this.lvSettings = lvSettings;
    this.lvTestHome = lvTestHome;
    this.lvTimeTable = lvTimeTable;
    this.rvMenuIcons = rvMenuIcons;
    this.tvSchoolName = tvSchoolName;
    this.tvStudentNameHome = tvStudentNameHome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive the root's layout params from,
    // and the root is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true, addView below does it. A
    // null parent with attachToParent true therefore fails at that call.
    View root = inflater.inflate(R.layout.activity_home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // findViewById searches rootView and all its descendants, so each id may sit at any depth; if
    // an id appears twice in the tree, the first match found is bound.
    missingId: {
      id = R.id.attendanceLayout;
      LinearLayout attendanceLayout = rootView.findViewById(id);
      if (attendanceLayout == null) {
        break missingId;
      }

      // findViewById's generic result is cast to the declared type on assignment, so a view of
      // another class under imageSlider, or under any other id here, throws ClassCastException
      // instead of breaking out.
      id = R.id.imageSlider;
      SliderView imageSlider = rootView.findViewById(id);
      if (imageSlider == null) {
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

      id = R.id.ivProfileImage1;
      CircleImageView ivProfileImage1 = rootView.findViewById(id);
      if (ivProfileImage1 == null) {
        break missingId;
      }

      id = R.id.ivSchoolLogo;
      ImageView ivSchoolLogo = rootView.findViewById(id);
      if (ivSchoolLogo == null) {
        break missingId;
      }

      id = R.id.layout_reply;
      LinearLayout layoutReply = rootView.findViewById(id);
      if (layoutReply == null) {
        break missingId;
      }

      id = R.id.layout_today_analysis;
      LinearLayout layoutTodayAnalysis = rootView.findViewById(id);
      if (layoutTodayAnalysis == null) {
        break missingId;
      }

      id = R.id.ll_btn_alert;
      LinearLayout llBtnAlert = rootView.findViewById(id);
      if (llBtnAlert == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_gallery;
      LinearLayout llGallery = rootView.findViewById(id);
      if (llGallery == null) {
        break missingId;
      }

      id = R.id.lvChatMessages;
      LinearLayout lvChatMessages = rootView.findViewById(id);
      if (lvChatMessages == null) {
        break missingId;
      }

      id = R.id.lvFees;
      LinearLayout lvFees = rootView.findViewById(id);
      if (lvFees == null) {
        break missingId;
      }

      id = R.id.lvLeave;
      LinearLayout lvLeave = rootView.findViewById(id);
      if (lvLeave == null) {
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

      id = R.id.lvMenu3;
      LinearLayout lvMenu3 = rootView.findViewById(id);
      if (lvMenu3 == null) {
        break missingId;
      }

      id = R.id.lvSettings;
      LinearLayout lvSettings = rootView.findViewById(id);
      if (lvSettings == null) {
        break missingId;
      }

      id = R.id.lvTestHome;
      LinearLayout lvTestHome = rootView.findViewById(id);
      if (lvTestHome == null) {
        break missingId;
      }

      id = R.id.lvTimeTable;
      LinearLayout lvTimeTable = rootView.findViewById(id);
      if (lvTimeTable == null) {
        break missingId;
      }

      // rvMenuIcons only receives a reference here; no adapter or layout manager is set in this
      // class.
      id = R.id.rv_menuIcons;
      RecyclerView rvMenuIcons = rootView.findViewById(id);
      if (rvMenuIcons == null) {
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

      // The FrameLayout cast throws ClassCastException for any other root type. Reaching this line
      // means all twenty-four lookups succeeded.
      return new ActivityHomeScreenBinding((FrameLayout) rootView, attendanceLayout, imageSlider,
          ivLogoutHome, ivPageHeader, ivProfileImage, ivProfileImage1, ivSchoolLogo, layoutReply,
          layoutTodayAnalysis, llBtnAlert, llDownload, llGallery, lvChatMessages, lvFees, lvLeave,
          lvMenu1, lvMenu2, lvMenu3, lvSettings, lvTestHome, lvTimeTable, rvMenuIcons, tvSchoolName,
          tvStudentNameHome);
    }
    // Only the first missing id is reported. If lvFees and lvLeave are both absent, the message
    // names lvFees; once that id is restored, the next bind reports lvLeave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
