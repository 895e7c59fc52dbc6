/*
 * Gives typed access to the today_message_container layout: a LinearLayout root, one ImageView, a
 * LinearLayout under R.id.lvLeaveGet and three GujaratiTextViews. inflate builds the layout and
 * passes the root to bind. bind resolves the five ids in order and throws with the name of the
 * first absent one; otherwise it passes all views to the private constructor.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;
import com.welmevik.admin.utils.GujaratiTextView;

public final class TodayMessageContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDeleteMessage;

  /**
   * As with any findViewById lookup, the root itself is tested first, so a root carrying
   * R.id.lvLeaveGet would be bound here as well.
   */
  @NonNull
  public final LinearLayout lvLeaveGet;

  /**
   * These three fields use the project's GujaratiTextView type, so the layout must declare that
   * class or a subclass at each id; otherwise bind throws ClassCastException.
   */
  @NonNull
  public final GujaratiTextView textNoticeMessage;

  @NonNull
  public final GujaratiTextView textNoticeType;

  @NonNull
  public final GujaratiTextView textStdDivMessage;

  private TodayMessageContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDeleteMessage, @NonNull LinearLayout lvLeaveGet,
      @NonNull GujaratiTextView textNoticeMessage, @NonNull GujaratiTextView textNoticeType,
      @NonNull GujaratiTextView textStdDivMessage) {
    this.rootView = rootView;
    this.imageDeleteMessage = imageDeleteMessage;
    this.lvLeaveGet = lvLeaveGet;
    this.textNoticeMessage = textNoticeMessage;
    this.textNoticeType = textNoticeType;
    this.textStdDivMessage = textStdDivMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayMessageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayMessageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, reaches bind; a true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.today_message_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if text_notice_type is absent, the three lookups before it pass and id holds
   * R.id.text_notice_type at the break; text_std_div_message is never searched.
   */
  @NonNull
  public static TodayMessageContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_delete_message;
      ImageView imageDeleteMessage = rootView.findViewById(id);
      if (imageDeleteMessage == null) {
        break missingId;
      }

      id = R.id.lvLeaveGet;
      LinearLayout lvLeaveGet = rootView.findViewById(id);
      if (lvLeaveGet == null) {
        break missingId;
      }

      id = R.id.text_notice_message;
      GujaratiTextView textNoticeMessage = rootView.findViewById(id);
      if (textNoticeMessage == null) {
        break missingId;
      }

      id = R.id.text_notice_type;
      GujaratiTextView textNoticeType = rootView.findViewById(id);
      if (textNoticeType == null) {
        break missingId;
      }

      id = R.id.text_std_div_message;
      GujaratiTextView textStdDivMessage = rootView.findViewById(id);
      if (textStdDivMessage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new TodayMessageContainerBinding((LinearLayout) rootView, imageDeleteMessage,
          lvLeaveGet, textNoticeMessage, textNoticeType, textStdDivMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
