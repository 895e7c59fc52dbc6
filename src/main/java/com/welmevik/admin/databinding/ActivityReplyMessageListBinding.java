/*
 * Binds the activity_reply_message_list layout, which has a RelativeLayout root, to three typed
 * fields: a Google Mobile Ads AdView, a LinearLayout and a RecyclerView. inflate creates the tree
 * and passes it to bind. bind checks each id in turn and throws rather than return a binding that
 * is missing a view.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;
import com.google.android.gms.ads.AdView;

public final class ActivityReplyMessageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The id adData is also looked up by ActivityReplyToMessageBinding, so both layouts resolve the
   * same id constant.
   */
  @NonNull
  public final AdView adData;

  @NonNull
  public final LinearLayout adslayout;

  @NonNull
  public final RecyclerView recycleReplyMessage;

  private ActivityReplyMessageListBinding(@NonNull RelativeLayout rootView, @NonNull AdView adData,
      @NonNull LinearLayout adslayout, @NonNull RecyclerView recycleReplyMessage) {
    this.rootView = rootView;
    this.adData = adData;
    this.adslayout = adslayout;
    this.recycleReplyMessage = recycleReplyMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplyMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters here. Attaching happens through addView, which
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityReplyMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reply_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplyMessageListBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then holds its resource id.
    int id;
    // A break leaves the block with id set to the absent view. For example, a layout without
    // recycle_reply_message passes the first two checks and fails on the third.
    missingId: {
      id = R.id.adData;
      AdView adData = rootView.findViewById(id);
      if (adData == null) {
        break missingId;
      }

      id = R.id.adslayout;
      LinearLayout adslayout = rootView.findViewById(id);
      if (adslayout == null) {
        break missingId;
      }

      id = R.id.recycle_reply_message;
      RecyclerView recycleReplyMessage = rootView.findViewById(id);
      if (recycleReplyMessage == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout is checked only after all three lookups have
      // succeeded.
      return new ActivityReplyMessageListBinding((RelativeLayout) rootView, adData, adslayout,
          recycleReplyMessage);
    }
    // The resource name, not the raw integer id, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
